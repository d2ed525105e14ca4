/*
 * Stand-in of the hosting learning server, not the server itself: a keyword of a catalog entry.
 */
package com.ibm.workplace.elearn.model;

public class CatalogEntryKeywordBean {

	private final String keyword;

	public CatalogEntryKeywordBean(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return this.keyword;
	}
}
