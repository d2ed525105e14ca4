/*
 * Stand-in of the hosting learning server, not the server itself: a virtual classroom session and the URL students join it at.
 */
package com.ibm.workplace.elearn.model;

public class VCSessionBean {

	public String studentUrl;

	public String getStudentUrl() {
		return this.studentUrl;
	}
}
