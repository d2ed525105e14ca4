/*
 * Stand-in of the hosting learning server, not the server itself: the one store of its records,
 * kept in memory. Callers seed it; its modules and managers answer from it and write to it.
 */
package com.ibm.workplace.elearn.service;

import com.ibm.learning.searchindex.DocumentField;
import com.ibm.learning.searchindex.SearchIndex;
import com.ibm.learning.searchindex.SearchIndexFactory;
import com.ibm.workplace.elearn.model.BookingHelper;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.EnrollmentBean;
import com.ibm.workplace.elearn.model.InstructorBean;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.permissions.Permission;
import com.ibm.workplace.elearn.user.User;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HostStore {

	private static HostStore current = new HostStore();

	/** User by oid. */
	public final Map users = new LinkedHashMap();

	/** Permission by name. */
	public final Map permissions = new LinkedHashMap();

	/** MasterBean by oid. */
	public final Map masters = new LinkedHashMap();

	/** CatalogEntryHelper by oid; written through putCatalogEntry. */
	public final Map catalogEntries = new LinkedHashMap();

	/** OfferingHelper by oid; written through putOffering. */
	public final Map offerings = new LinkedHashMap();

	/** Folders of the catalog tree, each {oid, title, parent oid or null}. */
	public final List folders = new ArrayList();

	/** The catalog entry oids registered in a folder, by folder oid. */
	public final Map folderEntries = new HashMap();

	/** Rooms (LocationBean) by oid. */
	public final Map rooms = new HashMap();

	/** InstructorBean records. */
	public final List instructors = new ArrayList();

	/** EnrollmentBean records. */
	public final List enrollments = new ArrayList();

	/** CustomFieldHelper definitions. */
	public final List customFields = new ArrayList();

	/** Custom field values by record oid + "/" + field name. */
	public final Map customFieldValues = new HashMap();

	/** CollaborationBean records. */
	public final List collaborations = new ArrayList();

	/** ServerBean by oid. */
	public final Map servers = new HashMap();

	/** The signed-in user, or null. */
	public User signedIn;

	private int lastOid;

	public static HostStore get() {
		return current;
	}

	/**
	 * Starts over with no records and an empty search index.
	 */
	public static synchronized void reset() {
		current = new HostStore();
		try {
			index().clear();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static SearchIndex index() {
		return SearchIndexFactory.getInstance("offeringCatalog").getIndex();
	}

	public synchronized String newOid() {
		return "OID" + (++this.lastOid);
	}

	/**
	 * @return the permission of that name, made on first use
	 */
	public Permission permission(String name) {
		Permission permission = (Permission) this.permissions.get(name);
		if (permission == null) {
			permission = new Permission(name, this.permissions.size() + 1);
			this.permissions.put(name, permission);
		}
		return permission;
	}

	public void addFolder(String oid, String title, String parentOid) {
		this.folders.add(new String[] { oid, title, parentOid });
	}

	public void register(String folderOid, String catalogEntryOid) {
		List entries = (List) this.folderEntries.get(folderOid);
		if (entries == null) {
			entries = new ArrayList();
			this.folderEntries.put(folderOid, entries);
		}
		entries.add(catalogEntryOid);
	}

	/**
	 * Stores a copy of the entry, giving it an oid when it has none, and indexes it and its
	 * offerings.
	 */
	public void putCatalogEntry(CatalogEntryHelper entry) {
		if (entry.oid == null) {
			entry.oid = newOid();
		}
		this.catalogEntries.put(entry.oid, entry.copy());
		index(entry.oid, new DocumentField[] { new DocumentField("catalog_entry_oid", entry.oid) },
				entry);
		for (Iterator it = offeringsOf(entry.oid).iterator(); it.hasNext();) {
			putOffering((OfferingHelper) it.next());
		}
	}

	/**
	 * Stores a copy of the offering, giving it an oid when it has none, and indexes it with its
	 * catalog entry's text.
	 */
	public void putOffering(OfferingHelper offering) {
		if (offering.oid == null) {
			offering.oid = newOid();
		}
		this.offerings.put(offering.oid, offering.copy());
		index(offering.oid, new DocumentField[] {
				new DocumentField("catalog_entry_oid", offering.catalogentryOid),
				new DocumentField("scheduled_offering_oid", offering.oid) },
				(CatalogEntryHelper) this.catalogEntries.get(offering.catalogentryOid));
	}

	/**
	 * Removes the entry with its offerings and folder registrations.
	 */
	public void removeCatalogEntry(String oid) {
		for (Iterator it = offeringsOf(oid).iterator(); it.hasNext();) {
			removeOffering(((OfferingHelper) it.next()).oid);
		}
		this.catalogEntries.remove(oid);
		for (Iterator it = this.folderEntries.values().iterator(); it.hasNext();) {
			((List) it.next()).remove(oid);
		}
		unindex(oid);
	}

	public void removeOffering(String oid) {
		this.offerings.remove(oid);
		unindex(oid);
	}

	/**
	 * @return the stored offerings of a catalog entry
	 */
	public List offeringsOf(String catalogEntryOid) {
		List found = new ArrayList();
		for (Iterator it = this.offerings.values().iterator(); it.hasNext();) {
			OfferingHelper offering = (OfferingHelper) it.next();
			if (catalogEntryOid.equals(offering.catalogentryOid)) {
				found.add(offering);
			}
		}
		return found;
	}

	/**
	 * @return the stored booking of that oid, or null
	 */
	public BookingHelper booking(String bookingOid) {
		for (Iterator it = this.offerings.values().iterator(); it.hasNext();) {
			List bookings = ((OfferingHelper) it.next()).bookingHelpers;
			for (int i = 0; i < bookings.size(); i++) {
				if (((BookingHelper) bookings.get(i)).getOid().equals(bookingOid)) {
					return (BookingHelper) bookings.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * @return the catalog entry of the enrollment, or null
	 */
	public CatalogEntryHelper enrolledEntry(String enrollmentOid) {
		for (Iterator it = this.enrollments.iterator(); it.hasNext();) {
			EnrollmentBean enrollment = (EnrollmentBean) it.next();
			if (enrollment.oid.equals(enrollmentOid)) {
				return (CatalogEntryHelper) this.catalogEntries.get(enrollment.catalogentryOid);
			}
		}
		return null;
	}

	/**
	 * @return how many are enrolled (state 100 or 101) in the offering
	 */
	public int enrollmentCount(String catalogEntryOid, String offeringOid) {
		int count = 0;
		for (Iterator it = this.enrollments.iterator(); it.hasNext();) {
			EnrollmentBean enrollment = (EnrollmentBean) it.next();
			if (enrollment.catalogentryOid.equals(catalogEntryOid)
					&& Objects.equals(enrollment.offeringOid, offeringOid)
					&& (enrollment.state == 100 || enrollment.state == 101)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * @return whether one of the instructors is the user
	 */
	public static boolean instructs(List instructors, String userOid) {
		for (int i = 0; i < instructors.size(); i++) {
			if (userOid.equals(((InstructorBean) instructors.get(i)).getUserOid())) {
				return true;
			}
		}
		return false;
	}

	private void index(String key, DocumentField[] fields, CatalogEntryHelper entry) {
		List words = new ArrayList();
		if (entry != null) {
			words.add(entry.code);
			words.add(entry.title);
			words.add(entry.description);
			words.addAll(entry.keywords);
		}
		words.removeIf(word -> word == null);
		String text = String.join(" ", words);
		try {
			index().index(key, fields, text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void unindex(String key) {
		try {
			index().remove(key);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
