/*
 * Base class for the catalog service tests. Before every test, seed() resets HostStore and fills
 * it with folders, masters, entries, offerings, bookings, a custom field, users and enrollments.
 * It then signs STUDENT in, and only after that creates the CourseCatalogServiceImpl that
 * subclasses call. master() and enroll() also put what they build into the store, whereas entry(),
 * offering() and booking() only return it. Every time value is NOW plus a multiple of DAY.
 */
package com.ibm.wkplc.learning.lms.service.pojo;

import com.ibm.workplace.elearn.model.BookingHelper;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.CollaborationBean;
import com.ibm.workplace.elearn.model.CustomFieldHelper;
import com.ibm.workplace.elearn.model.EnrollmentBean;
import com.ibm.workplace.elearn.model.GroupCurriculumTreeNodeHelper;
import com.ibm.workplace.elearn.model.InstructorBean;
import com.ibm.workplace.elearn.model.LocationBean;
import com.ibm.workplace.elearn.model.MasterBean;
import com.ibm.workplace.elearn.model.MasterCurriculumTreeNodeHelper;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.model.VCSessionHelper;
import com.ibm.workplace.elearn.serverlocator.ServerBean;
import com.ibm.workplace.elearn.service.HostStore;
import com.ibm.workplace.elearn.service.ServiceLocator;
import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.elearn.user.UserModule;

import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.Before;

/**
 * Seeds the host stand-in as the host would hold it, signs STUDENT in and creates the service.
 * Folders: ROOT (the virtual root) > CAT "Safety" > SUB "Fire". ROOT holds CE_CURR and CE_CERT,
 * CAT holds CE_PHYS and CE_VC. Masters M_PHYS (physical course), M_WEB (online, with content),
 * M_VC (online, schedulable), M_CURR (curriculum: M_PHYS, then a group of minimum 1 holding M_WEB
 * and M_VC) and M_CERT (certificate with the same tree). Offerings of CE_PHYS: OFF1 (published,
 * 2 places, bookings B1 at DAY+1 in room R1 and B0 at DAY, both taught by TEACHER) and OFF2 (not
 * published). OFF_VC of CE_VC has a VC session. STUDENT is enrolled (state 100) in CE_PHYS/OFF1
 * and on CE_WEB, CE_CURR (state 100, no offering).
 */
public abstract class CatalogFixture {

	/**
	 * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000. Because DAY is a long, products
	 * such as 365 * DAY (31,536,000,000) exceed the int range without overflowing.
	 */
	protected static final long DAY = 86400000L;

	/**
	 * Taken once when the class loads, so every seed() in the run reuses the same base instant and
	 * times built from it agree across tests.
	 */
	protected static final long NOW = System.currentTimeMillis();

	protected HostStore store;

	protected UserModule users;

	protected CourseCatalogServiceImpl service;

	@Before
	public void seed() throws Exception {
		HostStore.reset();
		this.store = HostStore.get();
		this.store.addFolder("ROOT", "OFFERING_CATALOG_ROOT_TITLE", null);
		this.store.addFolder("CAT", "Safety", "ROOT");
		this.store.addFolder("SUB", "Fire", "CAT");
		// S1 is the oid later used by the entries' serverId, by discussionServerId and by the
		// space's chatServerId.
		ServerBean server = new ServerBean();
		server.oid = "S1";
		server.baseUrl = "http://lms.test";
		this.store.servers.put(server.oid, server);

		MasterBean phys = master("M_PHYS", 1, 2, "FIRE-101", "Fire safety");
		phys.expiredate = new Timestamp(NOW + 365 * DAY);
		phys.duration = "4h";
		phys.keywords.add("extinguisher");
		MasterBean web = master("M_WEB", 1, 1, "WEB-1", "Web basics");
		web.hasContent = true;
		MasterBean vc = master("M_VC", 1, 1, "VC-1", "Live class");
		vc.isSchedulable = true;
		MasterBean curr = master("M_CURR", 2, 1, "CURR-1", "Safety path");
		curr.courseTree.add(new MasterCurriculumTreeNodeHelper(phys)).add(
				new GroupCurriculumTreeNodeHelper(1).add(new MasterCurriculumTreeNodeHelper(web))
						.add(new MasterCurriculumTreeNodeHelper(vc)));
		MasterBean cert = master("M_CERT", 3, 1, "CERT-1", "Safety certificate");
		// Assigns the same tree object, not a copy, so M_CERT and M_CURR share one course tree and
		// any change to it shows in both.
		cert.courseTree = curr.courseTree;
		cert.certificateValidityPeriod = 12;
		cert.maxTimeToComplete = 6;
		cert.isRenewable = true;

		InstructorBean teacher = new InstructorBean();
		teacher.oid = "I1";
		teacher.userOid = "TEACHER";
		teacher.displayName = "Tina Teacher";
		teacher.instructorEmail = "tina@lms.test";
		this.store.instructors.add(teacher);
		LocationBean room = new LocationBean();
		room.oid = "R1";
		room.city = "Berlin";
		room.country = "DE";
		this.store.rooms.put(room.oid, room);

		// CE_PHYS gets status 2 while the other four entries get 1, and it alone carries preview,
		// contact and discussion settings.
		CatalogEntryHelper physEntry = entry("CE_PHYS", phys, 2);
		physEntry.serverId = "S1";
		physEntry.previewable = true;
		physEntry.contactEmail = "office@lms.test";
		physEntry.discussionUrl = "http://talk.test/fire";
		physEntry.discussionType = 5;
		physEntry.discussionNcsInstanceId = "N1";
		physEntry.discussionServerId = "S1";
		// The same InstructorBean object is reused on this entry, on OFF1 and on both bookings, so
		// they all point at one instructor.
		physEntry.instructors.add(teacher);
		physEntry.keywords.add("fire");
		this.store.putCatalogEntry(physEntry);
		// CE_WEB is stored but never passed to register(), so it sits in no folder even though
		// enrollment E2 names it.
		CatalogEntryHelper webEntry = entry("CE_WEB", web, 1);
		webEntry.serverId = "S1";
		this.store.putCatalogEntry(webEntry);
		this.store.putCatalogEntry(entry("CE_VC", vc, 1));
		this.store.putCatalogEntry(entry("CE_CURR", curr, 1));
		this.store.putCatalogEntry(entry("CE_CERT", cert, 1));
		this.store.register("ROOT", "CE_CURR");
		this.store.register("ROOT", "CE_CERT");
		this.store.register("CAT", "CE_PHYS");
		this.store.register("CAT", "CE_VC");

		// The space names CE_PHYS as its reference and repeats that entry's discussion ids, N1 and
		// S1.
		CollaborationBean space = new CollaborationBean();
		space.referenceId = "CE_PHYS";
		space.chatServerId = "S1";
		space.discussionNcsInstanceId = "N1";
		space.discussionServerId = "S1";
		space.spaceName = "Fire talk";
		this.store.collaborations.add(space);

		OfferingHelper off1 = offering("OFF1", "CE_PHYS", 2);
		off1.enrollmentMaximum = 2;
		off1.city = "Berlin";
		off1.instructors.add(teacher);
		// B1 is added before B0 although B0 starts a day earlier, so the booking list is not in
		// start-time order. B0 also has no room.
		off1.bookingHelpers.add(booking("B1", "OFF1", NOW + DAY, "R1", teacher));
		off1.bookingHelpers.add(booking("B0", "OFF1", NOW, null, teacher));
		this.store.putOffering(off1);
		this.store.putOffering(offering("OFF2", "CE_PHYS", 1));
		OfferingHelper offVc = offering("OFF_VC", "CE_VC", 2);
		VCSessionHelper session = new VCSessionHelper();
		session.vcRequirementOid = "VC1";
		session.startTime = new Timestamp(NOW + 2 * DAY);
		session.studentUrl = "http://vc.test/join";
		offVc.lvcSessionHelpers.add(session);
		this.store.putOffering(offVc);

		CustomFieldHelper field = new CustomFieldHelper();
		field.name = "Cost center";
		field.refType = 2;
		field.type = 3;
		field.defaultValue = "none";
		field.optionValues = Arrays.asList("none", "4711");
		field.searchable = true;
		this.store.customFields.add(field);
		this.store.customFieldValues.put("CE_PHYS/Cost center", "4711");

		this.store.users.put("TEACHER", new User("TEACHER"));
		User student = new User("STUDENT");
		// Permission ids are looked up by name from the store and given to STUDENT only; TEACHER
		// gets none.
		student.getPermissions().add(this.store.permission("Home_Curriculums").getPermId());
		student.getPermissions().add(this.store.permission("Home_Certificates").getPermId());
		this.store.users.put("STUDENT", student);
		enroll("E1", "STUDENT", "CE_PHYS", "OFF1", 100);
		enroll("E2", "STUDENT", "CE_WEB", null, 100);
		enroll("E3", "STUDENT", "CE_CURR", null, 100);

		// The user module comes from ServiceLocator, and STUDENT is signed in before the service
		// is constructed.
		this.users = (UserModule) ServiceLocator.getService(UserModule.SERVICE_NAME);
		this.users.signIn("STUDENT");
		this.service = new CourseCatalogServiceImpl();
	}

	/**
	 * An instance method because it writes into this.store, so it works only after seed() has set
	 * store. Every master gets lang "en".
	 */
	protected MasterBean master(String oid, int type, int deliveryMedium, String code, String title) {
		MasterBean master = new MasterBean();
		master.oid = oid;
		master.type = type;
		master.deliveryMedium = deliveryMedium;
		master.code = code;
		master.title = title;
		master.lang = "en";
		this.store.masters.put(oid, master);
		return master;
	}

	/**
	 * Copies code, title, type, delivery medium and the schedulable flag from the master, and
	 * builds the description from the title; for M_PHYS this gives code FIRE-101 and description
	 * "Fire safety for everyone".
	 */
	protected static CatalogEntryHelper entry(String oid, MasterBean master, int status) {
		CatalogEntryHelper entry = new CatalogEntryHelper();
		entry.oid = oid;
		entry.masterOid = master.oid;
		entry.code = master.code;
		entry.title = master.title;
		entry.description = master.title + " for everyone";
		entry.lang = "en";
		entry.type = master.type;
		entry.deliveryMedium = master.deliveryMedium;
		entry.isSchedulable = master.isSchedulable;
		entry.status = status;
		return entry;
	}

	/**
	 * Each offering starts at NOW and ends at NOW + 3 × DAY, that is, 259,200,000 ms later.
	 */
	protected static OfferingHelper offering(String oid, String catalogEntryOid, int status) {
		OfferingHelper offering = new OfferingHelper();
		offering.oid = oid;
		offering.catalogentryOid = catalogEntryOid;
		offering.status = status;
		offering.startdate = new Timestamp(NOW);
		offering.enddate = new Timestamp(NOW + 3 * DAY);
		return offering;
	}

	/**
	 * The booking and its requirement share one oid, and each booking lasts DAY / 24 = 3,600,000
	 * ms, one hour; B1 thus runs from NOW + DAY to NOW + DAY + one hour.
	 */
	protected static BookingHelper booking(String oid, String offeringOid, long start,
			String roomOid, InstructorBean instructor) {
		BookingHelper booking = new BookingHelper();
		booking.oid = oid;
		booking.bookingRequirementOid = oid;
		booking.offeringOid = offeringOid;
		booking.startTime = new Timestamp(start);
		booking.endTime = new Timestamp(start + DAY / 24);
		booking.roomOid = roomOid;
		booking.instructors.add(instructor);
		return booking;
	}

	protected void enroll(String oid, String userOid, String catalogEntryOid, String offeringOid,
			int state) {
		EnrollmentBean enrollment = new EnrollmentBean();
		enrollment.oid = oid;
		enrollment.userOid = userOid;
		enrollment.catalogentryOid = catalogEntryOid;
		enrollment.offeringOid = offeringOid;
		enrollment.state = state;
		this.store.enrollments.add(enrollment);
	}
}
