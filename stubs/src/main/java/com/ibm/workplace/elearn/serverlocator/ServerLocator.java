/*
 * Stand-in of the hosting learning server, not the server itself: the server locator.
 */
package com.ibm.workplace.elearn.serverlocator;

import com.ibm.workplace.elearn.service.HostStore;

public class ServerLocator {

	public static final String SERVICE_NAME = "com.ibm.workplace.elearn.serverlocator.ServerLocator";

	/**
	 * @return the stored server of that oid, or null
	 */
	public ServerBean findServer(String serverId) {
		return (ServerBean) HostStore.get().servers.get(serverId);
	}
}
