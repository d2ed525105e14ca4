/*
 * Stand-in of the hosting learning server, not the server itself: input checks.
 */
package com.ibm.workplace.elearn.util;

public final class ValidationUtil {

	private ValidationUtil() {
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}
}
