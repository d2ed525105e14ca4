/*
 * Stand-in of the hosting learning server, not the server itself: a node of a course tree.
 */
package com.ibm.workplace.elearn.model;

import java.util.ArrayList;
import java.util.List;

public class MetaDataTreeNodeHelper {

	private final List children = new ArrayList();

	/**
	 * @return this node, to add further children
	 */
	public MetaDataTreeNodeHelper add(MetaDataTreeNodeHelper child) {
		this.children.add(child);
		return this;
	}

	public List getChildren() {
		return this.children;
	}
}
