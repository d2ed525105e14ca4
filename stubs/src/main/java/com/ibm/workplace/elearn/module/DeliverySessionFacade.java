/*
 * Stand-in of the hosting learning server, not the server itself: the delivery session facade.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.serverlocator.ServerBean;
import com.ibm.workplace.elearn.service.HostStore;

public class DeliverySessionFacade {

	public static final String SERVICE_NAME = "com.ibm.workplace.elearn.module.DeliverySessionFacade";

	/**
	 * @return the URL that launches the enrollment's content on its catalog entry's server, or
	 *         null for an unknown one
	 */
	public String getLaunchURLForCourse(String enrollmentOid) {
		CatalogEntryHelper entry = HostStore.get().enrolledEntry(enrollmentOid);
		if (entry == null) {
			return null;
		}
		ServerBean server = (ServerBean) HostStore.get().servers.get(entry.serverId);
		return (server == null ? "" : server.baseUrl) + "/delivery/launch.do?enrollmentID="
				+ enrollmentOid;
	}
}
