/*
 * Stand-in of the hosting learning server, not the server itself: a group of courses of which a minimum set is required.
 */
package com.ibm.workplace.elearn.model;

public class GroupCurriculumTreeNodeHelper extends MetaDataTreeNodeHelper {

	private final int minimumSet;

	public GroupCurriculumTreeNodeHelper(int minimumSet) {
		this.minimumSet = minimumSet;
	}

	public int getMinimumSet() {
		return this.minimumSet;
	}
}
