/*
 * Stand-in of the hosting learning server, not the server itself: the enrollment manager.
 */
package com.ibm.workplace.elearn.manager;

import com.ibm.workplace.db.persist.MappingException;
import com.ibm.workplace.elearn.model.EnrollmentBean;
import com.ibm.workplace.elearn.service.HostStore;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EnrollmentMgr {

	/**
	 * @return the user's enrollments on the catalog entry and its offerings
	 */
	public List findEnrollments(String userOid, String catalogEntryOid) throws SQLException,
			MappingException {
		List found = new ArrayList();
		for (Object each : HostStore.get().enrollments) {
			EnrollmentBean enrollment = (EnrollmentBean) each;
			if (enrollment.userOid.equals(userOid)
					&& enrollment.catalogentryOid.equals(catalogEntryOid)) {
				found.add(enrollment);
			}
		}
		return found;
	}

	/**
	 * @return how many are enrolled (state 100 or 101) in the offering
	 */
	public int getEnrollmentCount(String catalogEntryOid, String offeringOid)
			throws SQLException, MappingException {
		return HostStore.get().enrollmentCount(catalogEntryOid, offeringOid);
	}
}
