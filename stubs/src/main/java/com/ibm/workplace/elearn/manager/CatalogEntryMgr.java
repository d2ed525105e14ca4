/*
 * Stand-in of the hosting learning server, not the server itself: the catalog entry manager.
 */
package com.ibm.workplace.elearn.manager;

import com.ibm.workplace.db.persist.MappingException;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.service.HostStore;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CatalogEntryMgr {

	/**
	 * @return the catalog entries built on the master
	 */
	public List findCatalogEntriesByMasterOID(String masterOid) throws SQLException,
			MappingException {
		List found = new ArrayList();
		for (Iterator it = HostStore.get().catalogEntries.values().iterator(); it.hasNext();) {
			CatalogEntryHelper entry = (CatalogEntryHelper) it.next();
			if (masterOid.equals(entry.masterOid)) {
				found.add(entry.copy());
			}
		}
		return found;
	}
}
