/*
 * Stand-in of the hosting learning server, not the server itself: the enrollment module.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.EnrollableHelperBean;
import com.ibm.workplace.elearn.model.EnrollableOfferingHelperBean;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.service.HostStore;
import com.ibm.workplace.elearn.user.User;

public class EnrollmentModule {

	/**
	 * @return the enrollment options of the catalog entry, or null for an unknown one
	 */
	public EnrollableHelperBean getEnrollableHelper(String catalogEntryOid)
			throws MethodCheckException, SystemBusinessException {
		CatalogEntryHelper entry = (CatalogEntryHelper) HostStore.get().catalogEntries
				.get(catalogEntryOid);
		return entry == null ? null : new EnrollableHelperBean(entry);
	}

	public EnrollableOfferingHelperBean getEnrollableOfferingHelper(String offeringOid)
			throws MethodCheckException, SystemBusinessException {
		EnrollableOfferingHelperBean helper = new EnrollableOfferingHelperBean();
		helper.offeringOid = offeringOid;
		return helper;
	}

	/**
	 * @return whether the user is on the offering's wait list
	 */
	public boolean isUserWaitListed(EnrollableOfferingHelperBean offering, User user)
			throws MethodCheckException, SystemBusinessException {
		OfferingHelper stored = (OfferingHelper) HostStore.get().offerings.get(offering.offeringOid);
		return stored != null && stored.waitList.contains(user.getOid());
	}

	/**
	 * @return how many are enrolled in the offering
	 */
	public int getEnrollmentCount(String catalogEntryOid, String offeringOid)
			throws MethodCheckException, SystemBusinessException {
		return HostStore.get().enrollmentCount(catalogEntryOid, offeringOid);
	}
}
