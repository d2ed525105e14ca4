/*
 * Stand-in of the hosting learning server, not the server itself: the enrollment options of a catalog entry.
 */
package com.ibm.workplace.elearn.model;

public class EnrollableHelperBean {

	private final CatalogEntryHelper entry;

	public EnrollableHelperBean(CatalogEntryHelper entry) {
		this.entry = entry;
	}

	public boolean getAllowselfenrollment() {
		return this.entry.getAllowselfenrollment();
	}

	public boolean getAllowselfunenrollment() {
		return this.entry.getAllowselfunenrollment();
	}

	public boolean getRequiresmanagerapproval() {
		return this.entry.getRequiresmanagerapproval();
	}

	public boolean getRequiresapproverapproval() {
		return this.entry.getRequiresapproverapproval();
	}
}
