/*
 * Stand-in of the hosting learning server, not the server itself: the masters manager.
 */
package com.ibm.workplace.elearn.manager;

import com.ibm.workplace.db.persist.MappingException;
import com.ibm.workplace.db.persist.ValueList;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.MasterBean;
import com.ibm.workplace.elearn.service.HostStore;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MastersMgr {

	/**
	 * @return the master's row (0 code, 1 delivery medium, 2 schedulable, 3 title, 4
	 *         description, 5 duration), or null for an unknown master
	 */
	public ValueList findMasterByMasterOID(String masterOid, String lang) throws SQLException,
			MappingException {
		MasterBean m = (MasterBean) HostStore.get().masters.get(masterOid);
		if (m == null) {
			return null;
		}
		List rows = new ArrayList();
		rows.add(new Object[] { m.code, Integer.valueOf(m.deliveryMedium),
				Boolean.valueOf(m.isSchedulable), m.title, m.description, m.duration });
		return new ValueList(new String[6], rows);
	}

	/**
	 * @return the master's keywords, one per row, or null for an unknown master
	 */
	public ValueList findKeywordsByMasterOID(String masterOid, String lang) throws SQLException,
			MappingException {
		MasterBean master = (MasterBean) HostStore.get().masters.get(masterOid);
		return master == null ? null : OfferingsMgr.keywordRows(master.keywords);
	}

	/**
	 * @return the master of the enrollment's catalog entry, or null
	 */
	public MasterBean findMasterByEnrollmentOid(String enrollmentOid) {
		CatalogEntryHelper entry = HostStore.get().enrolledEntry(enrollmentOid);
		return entry == null ? null : (MasterBean) HostStore.get().masters.get(entry.masterOid);
	}
}
