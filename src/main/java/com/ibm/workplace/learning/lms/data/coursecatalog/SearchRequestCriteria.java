package com.ibm.workplace.learning.lms.data.coursecatalog;

/**
 * One criterion of a master search: the field (code, title, ALL, description, language, keyword
 * or type) and its string or int value.
 */
public class SearchRequestCriteria {

	private String field;
	private String stringCriteria;
	private int intCriteria;

	public String getField() {
		return this.field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getStringCriteria() {
		return this.stringCriteria;
	}

	public void setStringCriteria(String stringCriteria) {
		this.stringCriteria = stringCriteria;
	}

	public int getIntCriteria() {
		return this.intCriteria;
	}

	public void setIntCriteria(int intCriteria) {
		this.intCriteria = intCriteria;
	}

}
