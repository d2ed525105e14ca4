/*
 * Stand-in of the hosting learning server, not the server itself: a course of a course tree.
 */
package com.ibm.workplace.elearn.model;

public class MasterCurriculumTreeNodeHelper extends MetaDataTreeNodeHelper {

	private final MasterBean master;

	public MasterCurriculumTreeNodeHelper(MasterBean master) {
		this.master = master;
	}

	public BaseMasterHelper getMasterHelper() {
		return new BaseMasterHelper(this.master);
	}
}
