/*
 * Stand-in of the hosting learning server, not the server itself: the masters module.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.db.persist.PageIterator;
import com.ibm.workplace.elearn.model.CertificateMasterHelper;
import com.ibm.workplace.elearn.model.CriteriaHelperMap;
import com.ibm.workplace.elearn.model.CurriculumMasterHelper;
import com.ibm.workplace.elearn.model.MasterBean;
import com.ibm.workplace.elearn.model.MasterHelper;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.service.HostStore;

import java.util.ArrayList;
import java.util.List;

public class MastersModule {

	public CertificateMasterHelper findCertificateMasterByOIDBypassACL(String masterOid)
			throws MethodCheckException, SystemBusinessException {
		return new CertificateMasterHelper(master(masterOid));
	}

	public CurriculumMasterHelper findCurriculumMasterByOIDBypassACL(String masterOid)
			throws MethodCheckException, SystemBusinessException {
		return new CurriculumMasterHelper(master(masterOid));
	}

	private static MasterBean master(String masterOid) throws SystemBusinessException {
		MasterBean master = (MasterBean) HostStore.get().masters.get(masterOid);
		if (master == null) {
			throw new SystemBusinessException("error.MASTER_NOT_FOUND");
		}
		return master;
	}

	/**
	 * @return the course master, or null for an unknown one
	 */
	public MasterHelper findCourseMasterByOid(String masterOid) throws MethodCheckException,
			SystemBusinessException {
		MasterBean master = (MasterBean) HostStore.get().masters.get(masterOid);
		return master == null ? null : new MasterHelper(master);
	}

	public CriteriaHelperMap getMasterCriteria() throws MethodCheckException,
			SystemBusinessException {
		return new CriteriaHelperMap();
	}

	/**
	 * @return rows (OID, TITLE, CODE, DESCRIPTION, TYPE, DELIVERY_MEDIUM, IS_SCHEDULABLE) of the
	 *         masters matching every criterion, in pages of 100
	 */
	public PageIterator findMastersByCriteria(CriteriaHelperMap criteria, Object sortOrder,
			String lang) throws MethodCheckException, SystemBusinessException {
		List rows = new ArrayList();
		for (Object each : HostStore.get().masters.values()) {
			MasterBean m = (MasterBean) each;
			if (criteria.matches(m)) {
				rows.add(new Object[] { m.oid, m.title, m.code, m.description,
						Integer.valueOf(m.type), Integer.valueOf(m.deliveryMedium),
						Boolean.valueOf(m.isSchedulable) });
			}
		}
		return new PageIterator(new String[] { "OID", "TITLE", "CODE", "DESCRIPTION", "TYPE",
				"DELIVERY_MEDIUM", "IS_SCHEDULABLE" }, rows, 100);
	}
}
