/*
 * Stand-in of the hosting learning server, not the server itself: the permission module.
 */
package com.ibm.workplace.elearn.permissions;

import com.ibm.workplace.elearn.service.HostStore;

public class PermissionModule {

	public Permission getPermission(String name) {
		return HostStore.get().permission(name);
	}
}
