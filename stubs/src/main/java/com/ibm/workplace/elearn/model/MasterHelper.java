/*
 * Stand-in of the hosting learning server, not the server itself: a course master.
 */
package com.ibm.workplace.elearn.model;

public class MasterHelper extends BaseMasterHelper {

	public MasterHelper(MasterBean master) {
		super(master);
	}

	public MasterBean getMasterBean() {
		return this.master;
	}
}
