/*
 * Holds one course row of a listing as plain fields with getters and setters; nothing is checked
 * or derived, so each value is whatever the service last set.
 */
package com.ibm.workplace.learning.lms.data.common;

/**
 * A course as a catalog listing shows it: a requirement of a certificate or curriculum, or a
 * course the user teaches.
 */
public class Course {

	/**
	 * Identifies the catalog entry this row shows.
	 */
	private String catalogEntryOid;
	private String title;
	private String code;
	private String description;
	private String courseType;
	/**
	 * An int, so a course whose status was never set reads as 0.
	 */
	private int enrollmentStatus;
	private String launchUrl;
	/**
	 * A language code as text; nothing here checks its form.
	 */
	private String language;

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

	public String getCourseType() {
		return this.courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public int getEnrollmentStatus() {
		return this.enrollmentStatus;
	}

	public void setEnrollmentStatus(int enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}

	public String getLaunchUrl() {
		return this.launchUrl;
	}

	public void setLaunchUrl(String launchUrl) {
		this.launchUrl = launchUrl;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

}
