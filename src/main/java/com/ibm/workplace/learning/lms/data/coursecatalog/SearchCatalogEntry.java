/*
 * One hit of the full-text offering catalog search, returned in arrays by searchOfferingCatalog.
 * It names the catalog entry and, when the hit is an offering, that offering and its dates.
 * Accessors store and return fields without checks.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

import java.util.Date;

/**
 * A hit of the offering catalog search: the catalog entry and, for an offering hit, the offering
 * and its dates.
 */
public class SearchCatalogEntry {

	private String catalogEntryOid;
	private String code;
	private String title;
	private String description;
	private String displayLanguage;
	private int type;
	/**
	 * When left unset, as for a hit that is not an offering, offeringOid and both dates read null.
	 */
	private String offeringOid;
	private Date startDate;
	private Date endDate;
	/**
	 * The hit's score as a float; nothing here orders hits by it or bounds its range.
	 */
	private float score;

	public String getCatalogEntryOid() {
		return this.catalogEntryOid;
	}

	public void setCatalogEntryOid(String catalogEntryOid) {
		this.catalogEntryOid = catalogEntryOid;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDisplayLanguage() {
		return this.displayLanguage;
	}

	public void setDisplayLanguage(String displayLanguage) {
		this.displayLanguage = displayLanguage;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getOfferingOid() {
		return this.offeringOid;
	}

	public void setOfferingOid(String offeringOid) {
		this.offeringOid = offeringOid;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public float getScore() {
		return this.score;
	}

	public void setScore(float score) {
		this.score = score;
	}

}
