/*
 * Stand-in of the hosting learning server, not the server itself: an instructor record, linked to the user who teaches.
 */
package com.ibm.workplace.elearn.model;

public class InstructorBean extends InstructorBookingHelper {

	public String userOid;

	public String getUserOid() {
		return this.userOid;
	}
}
