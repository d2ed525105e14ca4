/*
 * Stand-in of the hosting learning server, not the server itself: a named permission.
 */
package com.ibm.workplace.elearn.permissions;

public class Permission {

	private final String name;

	private final int permId;

	public Permission(String name, int permId) {
		this.name = name;
		this.permId = permId;
	}

	public int getPermId() {
		return this.permId;
	}
}
