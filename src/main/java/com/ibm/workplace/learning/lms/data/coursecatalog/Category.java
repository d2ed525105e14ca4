/*
 * Pairs a folder's id with its display name; both fields are plain strings with no checks.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

/**
 * A folder of the offering catalog.
 */
public class Category {

	private String categoryId;
	private String categoryName;

	public String getCategoryId() {
		return this.categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return this.categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

}
