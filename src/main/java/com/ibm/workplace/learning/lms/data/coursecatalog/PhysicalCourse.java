/*
 * Describes a classroom catalog entry, tied by masterID to the course master it is built from.
 * CourseCatalogService takes it to create and update physical courses and returns it from
 * creation. Fields are only stored and returned, with no checks.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

import java.util.Date;

/**
 * A physical (classroom) course catalog entry built on a course master.
 */
public class PhysicalCourse {

	private String catalogEntryOid;
	private String title;
	private String code;
	private String description;
	private String language;
	/**
	 * status is an Integer and expirationDate a Date, so both read null when unset, and unboxing a
	 * null status into an int throws NullPointerException. The Date is held by reference, so
	 * changing it changes this course.
	 */
	private Integer status;
	private Date expirationDate;
	private boolean schedulable;
	private String masterID;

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

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Integer getStatus() {
		return this.status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getExpirationDate() {
		return this.expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public boolean isSchedulable() {
		return this.schedulable;
	}

	public void setSchedulable(boolean schedulable) {
		this.schedulable = schedulable;
	}

	public String getMasterID() {
		return this.masterID;
	}

	public void setMasterID(String masterID) {
		this.masterID = masterID;
	}

}
