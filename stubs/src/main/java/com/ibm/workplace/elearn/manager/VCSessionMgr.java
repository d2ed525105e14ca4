/*
 * Stand-in of the hosting learning server, not the server itself: the virtual classroom session manager.
 */
package com.ibm.workplace.elearn.manager;

import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.service.HostStore;

import java.util.ArrayList;
import java.util.List;

public class VCSessionMgr {

	/**
	 * @return the VC sessions of the offering, or null for an unknown offering
	 */
	public List findListByOfferingOid(String offeringOid) {
		OfferingHelper offering = (OfferingHelper) HostStore.get().offerings.get(offeringOid);
		return offering == null ? null : new ArrayList(offering.lvcSessionHelpers);
	}
}
