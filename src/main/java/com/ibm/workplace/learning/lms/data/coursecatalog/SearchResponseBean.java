/*
 * One master found by searchMasters and carried in a SearchResponse array; its fields are stored
 * and returned as given.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

/**
 * A master found by a master search, with its service course type.
 */
public class SearchResponseBean {

	private String catalogEntryOid;
	private String title;
	private String code;
	private String description;
	/**
	 * A primitive int, so a bean whose type was never set reads 0.
	 */
	private int type;

	public String getCatalogEntryOid() {
		return this.catalogEntryOid;
	}

	public void setCatalogEntryOid(String catalogEntryOid) {
		this.catalogEntryOid = catalogEntryOid;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
