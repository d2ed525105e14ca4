/*
 * Stand-in of the hosting learning server, not the server itself: the offerings module: catalog entries and offerings.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.model.CatalogEntryBean;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.service.HostStore;
import com.ibm.workplace.elearn.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OfferingsModule {

	public CatalogEntryHelper findCatalogEntryByOidBypassAcl(String oid,
			CatalogEntryHelper.Options options) throws MethodCheckException,
			SystemBusinessException {
		return findCatalogEntryByOid(oid, options);
	}

	/**
	 * @return a copy of the catalog entry, or null for an unknown one
	 */
	public CatalogEntryHelper findCatalogEntryByOid(String oid, CatalogEntryHelper.Options options)
			throws MethodCheckException, SystemBusinessException {
		CatalogEntryHelper entry = (CatalogEntryHelper) HostStore.get().catalogEntries.get(oid);
		return entry == null ? null : entry.copy();
	}

	/**
	 * @return the first catalog entry built on the master, or null
	 */
	public CatalogEntryBean findCatalogEntryByMasterOid(String masterOid)
			throws MethodCheckException, SystemBusinessException {
		for (Iterator it = HostStore.get().catalogEntries.values().iterator(); it.hasNext();) {
			CatalogEntryHelper entry = (CatalogEntryHelper) it.next();
			if (masterOid.equals(entry.masterOid)) {
				return entry.copy();
			}
		}
		return null;
	}

	/**
	 * @return a copy of the offering, or null for an unknown one
	 */
	public OfferingHelper findOfferingByOid(String offeringOid) throws MethodCheckException,
			SystemBusinessException {
		OfferingHelper offering = (OfferingHelper) HostStore.get().offerings.get(offeringOid);
		return offering == null ? null : offering.copy();
	}

	/**
	 * @return a new offering of the catalog entry, not yet stored
	 */
	public OfferingHelper getNewOffering(String catalogEntryOid) throws MethodCheckException,
			SystemBusinessException {
		OfferingHelper offering = new OfferingHelper();
		offering.catalogentryOid = catalogEntryOid;
		return offering;
	}

	/**
	 * Stores the offering and sets its new oid.
	 */
	public void createOffering(OfferingHelper offering) throws MethodCheckException,
			ApplicationBusinessException, SystemBusinessException {
		offering.oid = null;
		HostStore.get().putOffering(offering);
	}

	public void updateOffering(OfferingHelper offering) throws MethodCheckException,
			ApplicationBusinessException, SystemBusinessException {
		if (!HostStore.get().offerings.containsKey(offering.oid)) {
			throw new ApplicationBusinessException("error.OFFERING_NOT_FOUND");
		}
		HostStore.get().putOffering(offering);
	}

	public void deleteOffering(String offeringOid) throws MethodCheckException,
			SystemBusinessException {
		HostStore.get().removeOffering(offeringOid);
	}

	/**
	 * Stores the catalog entry and sets its new oid; registering it in the folder is the catalog
	 * module's part.
	 */
	public void createCatalogEntry(CatalogEntryHelper entry, String folderOid)
			throws MethodCheckException, ApplicationBusinessException, SystemBusinessException {
		entry.oid = null;
		HostStore.get().putCatalogEntry(entry);
	}

	public void updateCatalogEntry(CatalogEntryHelper entry) throws MethodCheckException,
			ApplicationBusinessException, SystemBusinessException {
		if (!HostStore.get().catalogEntries.containsKey(entry.oid)) {
			throw new ApplicationBusinessException("error.CAT_ENTRY_NOT_FOUND");
		}
		HostStore.get().putCatalogEntry(entry);
	}

	public void deleteCatalogEntry(String catalogEntryOid) throws MethodCheckException,
			ApplicationBusinessException, SystemBusinessException {
		if (!HostStore.get().catalogEntries.containsKey(catalogEntryOid)) {
			throw new ApplicationBusinessException("error.CAT_ENTRY_NOT_FOUND");
		}
		HostStore.get().removeCatalogEntry(catalogEntryOid);
	}

	/**
	 * @return copies of the offerings of the catalog entry
	 */
	public List findOfferingsByCatalogEntry(String catalogEntryOid) throws MethodCheckException,
			AccessControlException, SystemBusinessException {
		List found = new ArrayList();
		for (Iterator it = HostStore.get().offeringsOf(catalogEntryOid).iterator(); it.hasNext();) {
			found.add(((OfferingHelper) it.next()).copy());
		}
		return found;
	}

	/**
	 * @return whether the user instructs the catalog entry or one of its offerings
	 */
	public boolean isUserOfferingInstructor(String catalogEntryOid, User user)
			throws SystemBusinessException {
		HostStore store = HostStore.get();
		CatalogEntryHelper entry = (CatalogEntryHelper) store.catalogEntries.get(catalogEntryOid);
		boolean instructs = entry != null && HostStore.instructs(entry.instructors, user.getOid());
		for (Iterator it = store.offeringsOf(catalogEntryOid).iterator(); it.hasNext();) {
			instructs |= HostStore.instructs(((OfferingHelper) it.next()).instructors, user.getOid());
		}
		return instructs;
	}
}
