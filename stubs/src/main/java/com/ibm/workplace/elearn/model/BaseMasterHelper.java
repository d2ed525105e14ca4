/*
 * Stand-in of the hosting learning server, not the server itself: the common view of a master.
 */
package com.ibm.workplace.elearn.model;

public class BaseMasterHelper {

	protected final MasterBean master;

	protected String userPrefLang;

	public BaseMasterHelper(MasterBean master) {
		this.master = master;
	}

	public String getOid() {
		return this.master.oid;
	}

	public String getCode() {
		return this.master.code;
	}

	public String getTitle() {
		return this.master.title;
	}

	public String getDescription() {
		return this.master.description;
	}

	public int getDeliveryMedium() {
		return this.master.deliveryMedium;
	}

	public boolean getIsSchedulable() {
		return this.master.isSchedulable;
	}

	public void setUserPrefLang(String userPrefLang) {
		this.userPrefLang = userPrefLang;
	}
}
