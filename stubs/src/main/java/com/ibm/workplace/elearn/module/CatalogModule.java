/*
 * Stand-in of the hosting learning server, not the server itself: the catalog module: the folder tree and the entries registered in it.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.db.persist.PageIterator;
import com.ibm.workplace.elearn.manager.OfferingsMgr;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.service.HostStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CatalogModule {

	public static final String SERVICE_NAME = "com.ibm.workplace.elearn.module.CatalogModule";

	/**
	 * @return rows (TYPE, OID) of the entries registered in the folder whose type is listed
	 */
	public PageIterator getFolderContentsPaged(int folderType, String folderOid, List types,
			int pageSize, boolean includeInherited, boolean sorted, String lang)
			throws MethodCheckException, SystemBusinessException {
		HostStore store = HostStore.get();
		List rows = new ArrayList();
		List entries = (List) store.folderEntries.get(folderOid);
		for (int i = 0; entries != null && i < entries.size(); i++) {
			CatalogEntryHelper entry = (CatalogEntryHelper) store.catalogEntries.get(entries.get(i));
			if (entry != null && types.contains(Integer.valueOf(entry.type))) {
				rows.add(new Object[] { Integer.valueOf(entry.type), entry.oid });
			}
		}
		return new PageIterator(new String[] { "TYPE", "OID" }, rows, pageSize);
	}

	/**
	 * @return rows (TYPE 0, OID, TITLE) of the folders in the folder, or at the top level for null
	 */
	public PageIterator getFolderContentsFoldersOnly(int folderType, String folderOid,
			int pageSize, String lang) throws MethodCheckException, SystemBusinessException {
		List rows = new ArrayList();
		for (Object each : HostStore.get().folders) {
			String[] folder = (String[]) each;
			if (Objects.equals(folder[2], folderOid)) {
				rows.add(new Object[] { Integer.valueOf(0), folder[0], folder[1] });
			}
		}
		return new PageIterator(new String[] { "TYPE", "OID", "TITLE" }, rows, pageSize);
	}

	public void registerCatalogEntry(String folderOid, String catalogEntryOid, int folderType)
			throws MethodCheckException, SystemBusinessException {
		HostStore.get().register(folderOid, catalogEntryOid);
	}
}
