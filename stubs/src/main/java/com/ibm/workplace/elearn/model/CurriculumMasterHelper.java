/*
 * Stand-in of the hosting learning server, not the server itself: a curriculum master and its course tree.
 */
package com.ibm.workplace.elearn.model;

public class CurriculumMasterHelper extends MasterHelper {

	public CurriculumMasterHelper(MasterBean master) {
		super(master);
	}

	public FlatMetaDataTreeHelper getFlatCourseTree() {
		return new FlatMetaDataTreeHelper(this.master.courseTree);
	}
}
