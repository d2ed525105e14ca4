/*
 * Stand-in of the hosting learning server, not the server itself: the offerings manager: catalog entry and offering rows.
 */
package com.ibm.workplace.elearn.manager;

import com.ibm.workplace.db.persist.MappingException;
import com.ibm.workplace.db.persist.ValueList;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.InstructorBean;
import com.ibm.workplace.elearn.model.MasterBean;
import com.ibm.workplace.elearn.model.OfferingBean;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.serverlocator.ServerBean;
import com.ibm.workplace.elearn.service.HostStore;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class OfferingsMgr {

	private static final String[] DETAIL_COLUMNS = columns(27, "DISCUSSION_URL", "DISCUSSION_TYPE",
			"DISCUSSION_DB_TITLE", "DISCUSSION_NCS_INSTANCE_ID", "DISCUSSION_SERVER_ID");

	private static final String[] OFFERING_COLUMNS = columns(11, "DISCUSSION_URL",
			"DISCUSSION_DB_TITLE");

	/**
	 * @return column names: the given ones after that many read by number only
	 */
	public static String[] columns(int unnamed, String... names) {
		String[] columns = new String[unnamed + names.length];
		System.arraycopy(names, 0, columns, unnamed, names.length);
		return columns;
	}

	/**
	 * One row per offering: 0 oid, 1 city, 2 state, 3 country, 4 end, 5 start, 6 end and 7 start
	 * of registration, 10 enrollment maximum, then the discussion URL and title.
	 */
	public ValueList findOfferingDetailsByCatalogEntryOID(String catalogEntryOid)
			throws SQLException, MappingException {
		List rows = new ArrayList();
		for (Iterator it = HostStore.get().offeringsOf(catalogEntryOid).iterator(); it.hasNext();) {
			OfferingHelper o = (OfferingHelper) it.next();
			rows.add(new Object[] { o.oid, o.city, o.state, o.country, o.enddate, o.startdate,
					o.endRegistration, o.startRegistration, null, null,
					Integer.valueOf(o.enrollmentMaximum), o.discussionUrl, o.discussionDbTitle });
		}
		return new ValueList(OFFERING_COLUMNS, rows);
	}

	/**
	 * @return the offering, or null when the oid is not an offering's
	 */
	public OfferingBean findOfferingByOid(String oid) throws SQLException, MappingException {
		OfferingHelper offering = (OfferingHelper) HostStore.get().offerings.get(oid);
		return offering == null ? null : offering.copy();
	}

	/**
	 * The detail row of a catalog entry (no row for an unknown one): see the row layout of the
	 * course catalog service. The duration is the master's, the base URL the entry's server's, the
	 * wait list flag whether any of its offerings has a wait list.
	 */
	public ValueList findCourseDetailsByCatalogEntryOID(String catalogEntryOid, String lang)
			throws SQLException, MappingException {
		HostStore store = HostStore.get();
		CatalogEntryHelper e = (CatalogEntryHelper) store.catalogEntries.get(catalogEntryOid);
		List rows = new ArrayList();
		if (e != null) {
			MasterBean master = (MasterBean) store.masters.get(e.masterOid);
			ServerBean server = (ServerBean) store.servers.get(e.serverId);
			boolean waitList = false;
			for (Iterator it = store.offeringsOf(e.oid).iterator(); it.hasNext();) {
				waitList |= !((OfferingHelper) it.next()).waitList.isEmpty();
			}
			rows.add(new Object[] { e.code, e.emailContactDisplayName,
					Integer.valueOf(e.deliveryMedium), null, e.lang, e.title, e.description, null,
					e.discussionUrl, null, Boolean.valueOf(e.allowselfenrollment),
					Boolean.valueOf(e.allowselfunenrollment), server == null ? null : server.baseUrl,
					null, e.contactEmail, Boolean.valueOf(e.previewable), null, null,
					e.contactLdapId, Boolean.valueOf(waitList), e.contactDistinguishedName,
					Boolean.valueOf(e.isSchedulable), null, null,
					master == null ? null : master.duration,
					Boolean.valueOf(e.requiresmanagerapproval),
					Boolean.valueOf(e.requiresapproverapproval), e.discussionUrl,
					Integer.valueOf(e.discussionType), e.discussionName,
					e.discussionNcsInstanceId, e.discussionServerId });
		}
		return new ValueList(DETAIL_COLUMNS, rows);
	}

	/**
	 * @return the InstructorBean records of the offering, or null for an unknown offering
	 */
	public List findInstructorsForOfferingByOfferingOID(String offeringOid)
			throws SQLException, MappingException {
		OfferingHelper offering = (OfferingHelper) HostStore.get().offerings.get(offeringOid);
		return offering == null ? null : new ArrayList(offering.instructors);
	}

	/**
	 * @return the keywords of the entry, one per row, or null for an unknown entry
	 */
	public ValueList findKeywordsByCatalogEntryOID(String catalogEntryOid, String lang)
			throws SQLException, MappingException {
		CatalogEntryHelper entry = (CatalogEntryHelper) HostStore.get().catalogEntries
				.get(catalogEntryOid);
		return entry == null ? null : keywordRows(entry.keywords);
	}

	public static ValueList keywordRows(List keywords) {
		List rows = new ArrayList();
		for (int i = 0; i < keywords.size(); i++) {
			rows.add(new Object[] { keywords.get(i) });
		}
		return new ValueList(new String[] { "KEYWORD" }, rows);
	}

	/**
	 * @return a row per instructor of the entry: 0 oid, 1 display name, 2 email
	 */
	public ValueList findInstructorsByCatalogEntryOID(String catalogEntryOid)
			throws SQLException, MappingException {
		CatalogEntryHelper entry = (CatalogEntryHelper) HostStore.get().catalogEntries
				.get(catalogEntryOid);
		List rows = new ArrayList();
		List instructors = entry == null ? Arrays.asList() : entry.instructors;
		for (int i = 0; i < instructors.size(); i++) {
			InstructorBean instructor = (InstructorBean) instructors.get(i);
			rows.add(new Object[] { instructor.oid, instructor.displayName,
					instructor.instructorEmail });
		}
		return new ValueList(new String[3], rows);
	}
}
