/*
 * Stand-in of the hosting learning server, not the server itself: the permission ids a user holds.
 */
package com.ibm.workplace.elearn.permissions;

import java.util.HashSet;
import java.util.Set;

public class PermissionSet {

	private final Set ids = new HashSet();

	public void add(int permId) {
		this.ids.add(Integer.valueOf(permId));
	}

	public boolean contains(int permId) {
		return this.ids.contains(Integer.valueOf(permId));
	}
}
