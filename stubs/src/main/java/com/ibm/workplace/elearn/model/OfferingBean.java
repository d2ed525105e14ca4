/*
 * Stand-in of the hosting learning server, not the server itself: an offering record: status 2 is published.
 */
package com.ibm.workplace.elearn.model;

public class OfferingBean implements Cloneable {

	public String oid;
	public String catalogentryOid;
	public int status;

	public String getOid() {
		return this.oid;
	}

	public String getCatalogentryOid() {
		return this.catalogentryOid;
	}

	public void setCatalogentryOid(String catalogentryOid) {
		this.catalogentryOid = catalogentryOid;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
