/*
 * Stand-in of the hosting learning server, not the server itself: an enrollment record: state 100 or 101 is enrolled, online state 0 launchable.
 */
package com.ibm.workplace.elearn.model;

public class EnrollmentBean {

	public String oid;
	public String userOid;
	public String catalogentryOid;
	public String offeringOid;
	public int state;
	public int onlinestate;

	public String getOid() {
		return this.oid;
	}

	public String getCatalogentryOid() {
		return this.catalogentryOid;
	}

	public String getOfferingOid() {
		return this.offeringOid;
	}

	public int getState() {
		return this.state;
	}

	public int getOnlinestate() {
		return this.onlinestate;
	}
}
