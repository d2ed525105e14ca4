package com.ibm.workplace.learning.lms.data.coursecatalog;

/**
 * A master search: every criterion must match.
 */
public class SearchRequest {

	private SearchRequestCriteria[] criteria;

	public SearchRequestCriteria[] getCriteria() {
		return this.criteria;
	}

	public void setCriteria(SearchRequestCriteria[] criteria) {
		this.criteria = criteria;
	}

}
