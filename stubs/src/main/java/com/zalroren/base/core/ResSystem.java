/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.core;

import com.zalroren.base.collections.OperateProperties;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * The runtime configuration, read from an ini file of [Section] lines followed by key=value lines,
 * and the log that failures are reported to. Neither is ever null.
 */
public class ResSystem {
	private static OperateProperties config = new OperateProperties();
	private static Log log = new Log();

	/**
	 * Replaces the configuration with the file's sections. A failed load keeps the current one.
	 */
	public static void initializeConfigurationFrom(String path) throws FileNotFoundException {
		OperateProperties loaded = new OperateProperties();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
			String section = null;
			Hashtable props = null;
			String raw;
			while ((raw = reader.readLine()) != null) {
				String line = raw.trim();
				if (line.length() == 0 || line.startsWith(";") || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith("[") && line.endsWith("]")) {
					if (section != null) {
						loaded.createNewSection(section, props);
					}
					section = line.substring(1, line.length() - 1).trim();
					props = new Hashtable();
				}
				else if (section != null && line.indexOf('=') > 0) {
					// The key is trimmed; the value is the text after the first '=', as it stands.
					int idx = raw.indexOf('=');
					props.put(raw.substring(0, idx).trim(), raw.substring(idx + 1));
				}
			}
			if (section != null) {
				loaded.createNewSection(section, props);
			}
		}
		catch (FileNotFoundException e) {
			throw e;
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		config = loaded;
	}

	public static OperateProperties getConfig() {
		return config;
	}

	public static Log getLog() {
		return log;
	}

	/**
	 * Reports failures on standard error.
	 */
	public static class Log {
		public void reportException(Throwable t, String msg) {
			System.err.println(msg);
			if (t != null) {
				t.printStackTrace();
			}
		}
	}
}
