/*
 * Stand-in of the hosting learning server, not the server itself: a user and the permissions the user holds.
 */
package com.ibm.workplace.elearn.user;

import com.ibm.workplace.elearn.permissions.PermissionSet;

public class User {

	private final String oid;

	private final PermissionSet permissions = new PermissionSet();

	public User(String oid) {
		this.oid = oid;
	}

	public String getOid() {
		return this.oid;
	}

	public PermissionSet getPermissions() {
		return this.permissions;
	}
}
