/*
 * Stand-in of the hosting learning server, not the server itself: a server and its base URL.
 */
package com.ibm.workplace.elearn.serverlocator;

public class ServerBean {

	public String oid;

	public String baseUrl;

	public String getBaseUrl() {
		return this.baseUrl;
	}
}
