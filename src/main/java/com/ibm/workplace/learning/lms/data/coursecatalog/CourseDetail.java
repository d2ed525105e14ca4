/*
 * Carries everything a detail view shows about one course catalog entry: its descriptive text,
 * keywords, instructors, custom fields, contact, offerings, discussion and launch links, the
 * user's enrollment and online status, and the enrollment and approval rules. Each field is set
 * and read on its own, with no checks or derived values, so a field left unset reads as null, 0 or
 * false. The array setters keep the array they are given, so later changes to that array show
 * through the getters.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

import com.ibm.workplace.learning.lms.data.common.Instructor;

/**
 * Details of a course catalog entry with its offerings and the user's enrollment.
 */
public class CourseDetail {

	/**
	 * Key of the catalog entry these details describe.
	 */
	private String catalogEntryOid;
	private String code;
	private String title;
	private String description;
	/**
	 * Duration as free text, not a number of minutes or hours.
	 */
	private String duration;
	private String language;
	/**
	 * Course type as text; the example prints it as it stands.
	 */
	private String courseType;
	private String[] keywords;
	private Instructor[] instructors;
	private CustomField[] customFields;
	/**
	 * mContact and the three contact fields after it are separate values; setting one does not
	 * fill the others.
	 */
	private String mContact;
	private String contactEmail;
	private String contactLdapId;
	private String contactDistinguishedName;
	/**
	 * One entry per scheduled offering; the catalog helper builds such arrays in the order of the
	 * host's offering list, each with a flag for whether the offering has calendar entries. Null
	 * until set.
	 */
	private Offering[] offerings;
	private String discussionUrl;
	private String discussionName;
	private boolean discussionNcs;
	/**
	 * The user's enrollment state as an int code; 0 when never set.
	 */
	private int enrollmentStatus;
	/**
	 * Kept apart from enrollment status; 0 when never set.
	 */
	private int onlineStatus;
	/**
	 * Launch and preview links are separate strings; either may be null when the other is set.
	 */
	private String launchUrl;
	private String previewUrl;
	/**
	 * Read through isHasWaitList; false unless set.
	 */
	private boolean hasWaitList;
	private String chatServerUrl;
	/**
	 * Self-enrollment and self-unenrollment are separate flags, so a course may allow one without
	 * the other.
	 */
	private boolean selfEnrollmentAllowed;
	private boolean selfUnenrollmentAllowed;
	/**
	 * Manager and approver approval are separate flags; both may be true, and both start false.
	 */
	private boolean managerApprovalRequired;
	private boolean approverApprovalRequired;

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

	public String getDuration() {
		return this.duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCourseType() {
		return this.courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String[] getKeywords() {
		return this.keywords;
	}

	public void setKeywords(String[] keywords) {
		this.keywords = keywords;
	}

	public Instructor[] getInstructors() {
		return this.instructors;
	}

	public void setInstructors(Instructor[] instructors) {
		this.instructors = instructors;
	}

	public CustomField[] getCustomFields() {
		return this.customFields;
	}

	public void setCustomFields(CustomField[] customFields) {
		this.customFields = customFields;
	}

	public String getMContact() {
		return this.mContact;
	}

	public void setMContact(String mContact) {
		this.mContact = mContact;
	}

	public String getContactEmail() {
		return this.contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getContactLdapId() {
		return this.contactLdapId;
	}

	public void setContactLdapId(String contactLdapId) {
		this.contactLdapId = contactLdapId;
	}

	public String getContactDistinguishedName() {
		return this.contactDistinguishedName;
	}

	public void setContactDistinguishedName(String contactDistinguishedName) {
		this.contactDistinguishedName = contactDistinguishedName;
	}

	public Offering[] getOfferings() {
		return this.offerings;
	}

	public void setOfferings(Offering[] offerings) {
		this.offerings = offerings;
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

	public boolean isDiscussionNcs() {
		return this.discussionNcs;
	}

	public void setDiscussionNcs(boolean discussionNcs) {
		this.discussionNcs = discussionNcs;
	}

	public int getEnrollmentStatus() {
		return this.enrollmentStatus;
	}

	public void setEnrollmentStatus(int enrollmentStatus) {
		this.enrollmentStatus = enrollmentStatus;
	}

	public int getOnlineStatus() {
		return this.onlineStatus;
	}

	public void setOnlineStatus(int onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	public String getLaunchUrl() {
		return this.launchUrl;
	}

	public void setLaunchUrl(String launchUrl) {
		this.launchUrl = launchUrl;
	}

	public String getPreviewUrl() {
		return this.previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public boolean isHasWaitList() {
		return this.hasWaitList;
	}

	public void setHasWaitList(boolean hasWaitList) {
		this.hasWaitList = hasWaitList;
	}

	public String getChatServerUrl() {
		return this.chatServerUrl;
	}

	public void setChatServerUrl(String chatServerUrl) {
		this.chatServerUrl = chatServerUrl;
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

}
