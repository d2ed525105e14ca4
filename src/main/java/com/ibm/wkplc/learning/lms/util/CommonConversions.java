package com.ibm.wkplc.learning.lms.util;

import java.util.ResourceBundle;

/**
 * Conversions shared by the pojo services.
 */
public final class CommonConversions {

	private static final ResourceBundle RESOURCES = ResourceBundle
			.getBundle("com.ibm.wkplc.learning.lms.util.resources");

	private CommonConversions() {
	}

	/**
	 * @param key a key of the service resources
	 * @return its text
	 * @throws java.util.MissingResourceException when the resources have no such key
	 */
	public static String getResourceString(String key) {
		return RESOURCES.getString(key);
	}
}
