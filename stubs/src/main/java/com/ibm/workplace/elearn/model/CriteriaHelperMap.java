/*
 * Stand-in of the hosting learning server, not the server itself: the criteria of a master search, by key: CODE, TITLE, DESCRIPTION
 * (with * wildcards, case ignored), LANG, KEYWORD, TYPE, DELIVERY_MEDIUM (a value or a list of
 * alternatives) and EXPIREDATE (set: masters expired by that date, or by now when null, are left
 * out).
 */
package com.ibm.workplace.elearn.model;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CriteriaHelperMap {

	private final Map values = new HashMap();

	public Object setCriteriaValue(String key, Object value) {
		return this.values.put(key, value);
	}

	/**
	 * Sets a list of alternatives.
	 */
	public Object setCriteriaValue(String key, Object values, boolean alternatives) {
		return this.values.put(key, values);
	}

	public boolean matches(MasterBean master) {
		Date expiry = (Date) this.values.get("EXPIREDATE");
		return like("CODE", master.code) && like("TITLE", master.title)
				&& like("DESCRIPTION", master.description) && is("LANG", master.lang)
				&& is("TYPE", Integer.valueOf(master.type))
				&& is("DELIVERY_MEDIUM", Integer.valueOf(master.deliveryMedium))
				&& (!this.values.containsKey("KEYWORD") || master.keywords.contains(this.values.get("KEYWORD")))
				&& !(this.values.containsKey("EXPIREDATE") && master.expiredate != null
						&& master.expiredate.before(expiry == null ? new Date() : expiry));
	}

	private boolean is(String key, Object actual) {
		Object wanted = this.values.get(key);
		return wanted == null || (wanted instanceof List ? ((List) wanted).contains(actual) : wanted.equals(actual));
	}

	private boolean like(String key, String actual) {
		String wanted = (String) this.values.get(key);
		if (wanted == null) {
			return true;
		}
		String[] parts = wanted.split("\\*", -1);
		for (int i = 0; i < parts.length; i++) {
			parts[i] = Pattern.quote(parts[i]);
		}
		return Pattern.compile(String.join(".*", parts), Pattern.CASE_INSENSITIVE | Pattern.DOTALL)
				.matcher(actual == null ? "" : actual).matches();
	}
}
