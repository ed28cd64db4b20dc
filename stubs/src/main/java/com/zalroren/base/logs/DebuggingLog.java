/*
 * Stand-in for the maker's framework class of the same name, which is not available here.
 * Written from this project's callers: only the members they call.
 */
package com.zalroren.base.logs;

import com.zalroren.base.core.ResSystem;

/**
 * Detailed debug output, on when [Debugging Log] DebugLevel is 5 or more.
 */
public class DebuggingLog {
	private static final int DETAILED_LEVEL = 5;

	public static boolean willPrintDetailedInfo() {
		String level = ResSystem.getConfig().getProperty("Debugging Log", "DebugLevel");
		try {
			return level != null && Integer.parseInt(level.trim()) >= DETAILED_LEVEL;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	public static void printDetailedInfo(String msg) {
		System.out.println(msg);
	}
}
