/*
 * Stand-in of the hosting learning server, not the server itself: a stored field of an index document.
 */
package com.ibm.learning.searchindex;

public class DocumentField {

	private final String name;

	private final String value;

	public DocumentField(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}
}
