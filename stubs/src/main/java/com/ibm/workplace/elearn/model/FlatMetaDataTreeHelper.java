/*
 * Stand-in of the hosting learning server, not the server itself: a course tree flattened in pre-order: the root first, each group
 * followed by its courses.
 */
package com.ibm.workplace.elearn.model;

import java.util.ArrayList;
import java.util.List;

public class FlatMetaDataTreeHelper {

	private final List nodes = new ArrayList();

	public FlatMetaDataTreeHelper(MetaDataTreeNodeHelper root) {
		add(root);
	}

	private void add(MetaDataTreeNodeHelper node) {
		this.nodes.add(node);
		for (int i = 0; i < node.getChildren().size(); i++) {
			add((MetaDataTreeNodeHelper) node.getChildren().get(i));
		}
	}

	public int getSize() {
		return this.nodes.size();
	}

	public MetaDataTreeNodeHelper getNode(int index) {
		return (MetaDataTreeNodeHelper) this.nodes.get(index);
	}
}
