/*
 * Holds one curriculum catalog entry as plain fields: its descriptive text, its discussion link,
 * the courses it requires, and the user's enrollment and enrollment rules;
 * CourseCatalogService.getCurriculumDetails returns it. Accessors only store and return values,
 * with no checks, so arrays and strings are shared by reference and unset fields read null, false
 * or 0.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

import com.ibm.workplace.learning.lms.data.common.Course;

/**
 * Details of a curriculum catalog entry: its regular and group requirements and the user's
 * enrollment.
 */
public class CurriculumDetail {

	private String catalogEntryOid;
	private String code;
	private String title;
	private String description;
	private String language;
	private String[] keywords;
	/**
	 * discussionNcs, discussionUrl and discussionName together describe the entry's discussion,
	 * but nothing here keeps them consistent, so a URL may be present while the flag is false, or
	 * the reverse.
	 */
	private boolean discussionNcs;
	private String discussionUrl;
	private String discussionName;
	/**
	 * Courses required one by one; courses that count only toward a minimum sit in
	 * groupRequirements instead, each CourseGroupRequirement carrying its own courses and
	 * minimumSet. Neither setter turns null into an empty array, so a caller can meet either.
	 */
	private Course[] requirements;
	private CourseGroupRequirement[] groupRequirements;
	/**
	 * These four flags default to false when never set, which reads the same as an explicit "not
	 * allowed" or "not required".
	 */
	private boolean selfEnrollmentAllowed;
	private boolean selfUnenrollmentAllowed;
	private boolean managerApprovalRequired;
	private boolean approverApprovalRequired;
	/**
	 * A primitive int, so an unset status reads 0 and cannot be told from a stored 0;
	 * enrollmentOid, by contrast, reads null when unset.
	 */
	private int enrollmentStatus;
	private String enrollmentOid;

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

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String[] getKeywords() {
		return this.keywords;
	}

	public void setKeywords(String[] keywords) {
		this.keywords = keywords;
	}

	public boolean isDiscussionNcs() {
		return this.discussionNcs;
	}

	public void setDiscussionNcs(boolean discussionNcs) {
		this.discussionNcs = discussionNcs;
	}

	public String getDiscussionUrl() {
		return this.discussionUrl;
	}

	public void setDiscussionUrl(String discussionUrl) {
		this.discussionUrl = discussionUrl;
	}

	public String getDiscussionName() {
		return this.discussionName;
	}

	public void setDiscussionName(String discussionName) {
		this.discussionName = discussionName;
	}

	public Course[] getRequirements() {
		return this.requirements;
	}

	public void setRequirements(Course[] requirements) {
		this.requirements = requirements;
	}

	public CourseGroupRequirement[] getGroupRequirements() {
		return this.groupRequirements;
	}

	public void setGroupRequirements(CourseGroupRequirement[] groupRequirements) {
		this.groupRequirements = groupRequirements;
	}

	public boolean isSelfEnrollmentAllowed() {
		return this.selfEnrollmentAllowed;
	}

	public void setSelfEnrollmentAllowed(boolean selfEnrollmentAllowed) {
		this.selfEnrollmentAllowed = selfEnrollmentAllowed;
	}

	public boolean isSelfUnenrollmentAllowed() {
		return this.selfUnenrollmentAllowed;
	}

	public void setSelfUnenrollmentAllowed(boolean selfUnenrollmentAllowed) {
		this.selfUnenrollmentAllowed = selfUnenrollmentAllowed;
	}

	public boolean isManagerApprovalRequired() {
		return this.managerApprovalRequired;
	}

	public void setManagerApprovalRequired(boolean managerApprovalRequired) {
		this.managerApprovalRequired = managerApprovalRequired;
	}

	public boolean isApproverApprovalRequired() {
		return this.approverApprovalRequired;
	}

	public void setApproverApprovalRequired(boolean approverApprovalRequired) {
		this.approverApprovalRequired = approverApprovalRequired;
	}

	public int getEnrollmentStatus() {
		return this.enrollmentStatus;
	}

	public void setEnrollmentStatus(int enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}

	public String getEnrollmentOid() {
		return this.enrollmentOid;
	}

	public void setEnrollmentOid(String enrollmentOid) {
		this.enrollmentOid = enrollmentOid;
	}

}
