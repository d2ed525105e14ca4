/*
 * Carries an instructor's identity, names and contact details as independent fields with getters
 * and setters; no field is checked, and any field left unset reads as null.
 */
package com.ibm.workplace.learning.lms.data.common;

/**
 * An instructor of a course, an offering or a booking.
 */
public class Instructor {

	/**
	 * The instructor's own key, kept apart from the group and vendor keys below.
	 */
	private String instructorOid;
	private String displayName;
	private String emailAddress;
	/**
	 * The name parts are kept apart from the display name; setting them does not change it, and
	 * setting the display name does not split it.
	 */
	private String firstName;
	private String lastName;
	private String secondName;
	/**
	 * Key of the instructor group, null when none was set.
	 */
	private String instructorGroupOid;
	private String phoneNumber;
	private String vendorOid;

	public String getInstructorOid() {
		return this.instructorOid;
	}

	public void setInstructorOid(String instructorOid) {
		this.instructorOid = instructorOid;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getEmailAddress() {
		return this.emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getSecondName() {
		return this.secondName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public String getInstructorGroupOid() {
		return this.instructorGroupOid;
	}

	public void setInstructorGroupOid(String instructorGroupOid) {
		this.instructorGroupOid = instructorGroupOid;
	}

	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getVendorOid() {
		return this.vendorOid;
	}

	public void setVendorOid(String vendorOid) {
		this.vendorOid = vendorOid;
	}

}
