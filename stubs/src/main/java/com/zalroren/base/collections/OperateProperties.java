/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.collections;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Named sections of key=value properties, kept in the order they were first created, and printed
 * as [section] and key=value lines.
 */
public class OperateProperties {
	private ArrayList names = new ArrayList();
	private Hashtable sections = new Hashtable();

	/**
	 * Adds a section; a name already present gets the new keys added to it and keeps its place.
	 */
	public void createNewSection(String name, Hashtable props) throws IOException {
		Hashtable section = (Hashtable) sections.get(name);
		if (section == null) {
			section = new Hashtable();
			sections.put(name, section);
			names.add(name);
		}
		if (props != null) {
			section.putAll(props);
		}
	}

	/**
	 * The section's properties, or null when there is no such section.
	 */
	public Hashtable getSection(String name) {
		return (Hashtable) sections.get(name);
	}

	/**
	 * The value of key in the section, or null when either is absent.
	 */
	public String getProperty(String section, String key) {
		Hashtable props = getSection(section);
		return props == null ? null : (String) props.get(key);
	}

	public void print(OutputStream out) throws IOException {
		Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		for (int i = 0; i < names.size(); i++) {
			String name = (String) names.get(i);
			writer.write("[" + name + "]\n");
			Hashtable section = (Hashtable) sections.get(name);
			Enumeration keys = section.keys();
			while (keys.hasMoreElements()) {
				Object key = keys.nextElement();
				writer.write(key + "=" + section.get(key) + "\n");
			}
			writer.write("\n");
		}
		writer.flush();
	}
}
