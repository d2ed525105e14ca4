/*
 * Stand-in of the hosting learning server, not the server itself: an instructor as booked for a session.
 */
package com.ibm.workplace.elearn.model;

public class InstructorBookingHelper {

	public String oid;
	public String displayName;
	public String firstName;
	public String lastName;
	public String secondName;
	public String instructorEmail;
	public String instructorPhone;
	public String instructorGroupOid;
	public String vendorOid;

	public String getOid() {
		return this.oid;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public String getSecondName() {
		return this.secondName;
	}

	public String getInstructorEmail() {
		return this.instructorEmail;
	}

	public String getInstructorPhone() {
		return this.instructorPhone;
	}

	public String getInstructorGroupOid() {
		return this.instructorGroupOid;
	}

	public String getVendorOid() {
		return this.vendorOid;
	}
}
