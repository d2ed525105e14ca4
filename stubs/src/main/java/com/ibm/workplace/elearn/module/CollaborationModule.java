/*
 * Stand-in of the hosting learning server, not the server itself: the collaboration module.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.model.CollaborationBean;
import com.ibm.workplace.elearn.service.HostStore;

public class CollaborationModule {

	public static final String SERVICE_NAME = "com.ibm.workplace.elearn.module.CollaborationModule";

	/**
	 * @return the collaboration space of the record, or null
	 */
	public CollaborationBean findCollaborationBeanByReferenceID(String referenceId)
			throws SystemBusinessException {
		for (Object each : HostStore.get().collaborations) {
			if (referenceId.equals(((CollaborationBean) each).referenceId)) {
				return (CollaborationBean) each;
			}
		}
		return null;
	}
}
