/*
 * Wraps the array of masters that searchMasters found.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

/**
 * The masters found by a master search.
 */
public class SearchResponse {

	private SearchResponseBean[] results;

	/**
	 * Starts with an empty array, so getResults() gives zero results rather than null until a
	 * setter or the other constructor stores something else.
	 */
	public SearchResponse() {
		this(new SearchResponseBean[0]);
	}

	public SearchResponse(SearchResponseBean[] results) {
		this.results = results;
	}

	public SearchResponseBean[] getResults() {
		return this.results;
	}

	public void setResults(SearchResponseBean[] results) {
		this.results = results;
	}

}
