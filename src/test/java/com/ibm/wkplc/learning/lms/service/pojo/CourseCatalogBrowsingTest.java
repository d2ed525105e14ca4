/*
 * Exercises the read side of the catalog service against the store, user session and service that
 * CatalogFixture provides. The read side covers category and course listings, course, certificate
 * and curriculum details, instructor checks and custom fields. Several tests first change store
 * objects directly, by adding keywords, instructors, tree nodes, folders or users. They then read
 * the change back through the service within the same test. Tests that never call signIn run as
 * the fixture's default user, who teaches nothing. Expected failures go through the Call lambdas,
 * and thrown and assertId assert the type or message id of the LmsServiceException.
 */
package com.ibm.wkplc.learning.lms.service.pojo;

import static org.junit.Assert.*;

import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.CustomFieldHelper;
import com.ibm.workplace.elearn.model.EnrollmentBean;
import com.ibm.workplace.elearn.model.MasterBean;
import com.ibm.workplace.elearn.model.MasterCurriculumTreeNodeHelper;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.learning.lms.data.common.Course;
import com.ibm.workplace.learning.lms.data.coursecatalog.*;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import org.junit.Test;

/** Catalog browsing, detail, instructor and custom field calls of CourseCatalogServiceImpl. */
public class CourseCatalogBrowsingTest extends CatalogFixture {

	/**
	 * Unlike Runnable, run may throw any checked exception, so service calls fit directly into
	 * lambdas and into the Call array of nobodySignedInIsRefused.
	 */
	private interface Call {
		void run() throws Exception;
	}

	@Test
	public void rootCategoriesAreTheVirtualRootsChildren() throws Exception {
		// With only one folder at the top, the virtual root is skipped and its single child CAT is
		// returned. virtualRootIsUnwrappedOnlyWhenAlone shows the opposite case with two top
		// folders.
		Category[] categories = this.service.getOfferingCatalogRootCategories("en");
		assertEquals(1, categories.length);
		assertEquals("CAT", categories[0].getCategoryId());
		assertEquals("Safety", categories[0].getCategoryName());
	}

	@Test
	public void subCategories() throws Exception {
		Category[] categories = this.service.getOfferingCatalogSubCategories("CAT", "en");
		assertEquals(1, categories.length);
		assertEquals("SUB", categories[0].getCategoryId());
		assertEquals("Fire", categories[0].getCategoryName());
	}

	@Test
	public void rootCoursesListCurriculaAndCertificates() throws Exception {
		// In this unwrapped case the course array is empty rather than null, while curricula and
		// certificates each hold one entry.
		CourseDetailsResponse response = this.service.getOfferingCatalogRootCourses("en");
		assertEquals(0, response.getCourseDetails().length);
		assertEquals(1, response.getCurriculumDetails().length);
		assertEquals("CURR-1", response.getCurriculumDetails()[0].getCode());
		assertEquals(1, response.getCertificateDetails().length);
		assertEquals("CERT-1", response.getCertificateDetails()[0].getCode());
	}

	@Test
	public void subCategoryCoursesCarryTheUsersStatus() throws Exception {
		CourseDetail[] courses = this.service.getOfferingCatalogSubCategoryCourses("CAT", "en")
				.getCourseDetails();
		// The listing leaves offerings null (asserted below), while getCourseDetails fills them
		// for the same entry. FIRE-101 and VC-1 report different enrollment statuses for the same
		// user: 6 and 8.
		assertEquals(2, courses.length);
		assertEquals("FIRE-101", courses[0].getCode());
		assertEquals(6, courses[0].getEnrollmentStatus());
		assertNull(courses[0].getOfferings());
		assertEquals("VC-1", courses[1].getCode());
		assertEquals(8, courses[1].getEnrollmentStatus());
	}

	@Test
	public void courseDetails() throws Exception {
		CourseDetail detail = this.service.getCourseDetails("en", "CE_PHYS");
		assertEquals("FIRE-101", detail.getCode());
		assertEquals("Fire safety", detail.getTitle());
		assertEquals("4h", detail.getDuration());
		assertEquals("3", detail.getCourseType());
		assertArrayEquals(new String[] { "fire" }, detail.getKeywords());
		assertEquals("Tina Teacher", detail.getInstructors()[0].getDisplayName());
		assertTrue(detail.isDiscussionNcs());
		assertEquals("http://talk.test/fire", detail.getDiscussionUrl());
		assertEquals("Fire talk", detail.getDiscussionName());
		// The preview URL is the server base, plus the delivery launch path with catalogEntryID
		// and launchMode=preview. The chat server URL is the bare base.
		assertEquals("http://lms.test/delivery/launch.do?catalogEntryID=CE_PHYS&launchMode=preview",
				detail.getPreviewUrl());
		assertEquals("http://lms.test", detail.getChatServerUrl());
		assertEquals("4711", detail.getCustomFields()[0].getValue());
		assertEquals(6, detail.getEnrollmentStatus());
		assertEquals(1, detail.getOnlineStatus());
		assertEquals(1, detail.getOfferings().length);
		assertEquals(6, detail.getOfferings()[0].getStatus());
	}

	@Test
	public void offeringsWithSortedBookings() throws Exception {
		Offering[] offerings = this.service.getOfferingsAndBookingDetails("en", "CE_PHYS");
		Offering offering = offerings[0];
		assertEquals("OFF1", offering.getOfferingOid());
		assertEquals("Berlin", offering.getCity());
		assertEquals(2, offering.getEnrollmentMaximum());
		// The enrollment maximum is 2 and one slot is free. fullOfferingReportsTheWaitList adds a
		// second enrollment and brings free slots down to 0.
		assertEquals(1, offering.getFreeSlots());
		assertTrue(offering.isCalendarAvailable());
		assertEquals(6, offering.getStatus());
		assertEquals("tina@lms.test", offering.getInstructor()[0].getEmailAddress());
		BookingDetails[] bookings = offering.getBookingDetails();
		// This call returns B0 before B1, while getBookingRequirements in the editing tests lists
		// B1 first.
		assertEquals(2, bookings.length);
		assertEquals("B0", bookings[0].getBookingOid());
		assertEquals("B1", bookings[1].getBookingOid());
	}

	@Test
	public void courseDetailAndOfferingsWithoutBookings() throws Exception {
		CourseDetail detail = this.service.getCourseDetailAndOfferings("en", "CE_VC");
		assertEquals("none", detail.getCustomFields()[0].getValue());
		assertEquals(8, detail.getEnrollmentStatus());
		Offering offering = detail.getOfferings()[0];
		assertEquals("OFF_VC", offering.getOfferingOid());
		assertTrue(offering.isCalendarAvailable());
		// No bookings are reported here. After the student enrolls, getCourseDetails returns the
		// VC1 session for the same offering, as launchThroughVcSessionOrDeliveryFacade shows.
		assertNull(offering.getBookingDetails());
	}

	@Test
	public void courseDetailAndOneOffering() throws Exception {
		Offering[] offerings = this.service.getCourseDetailAndOffering("en", "CE_PHYS", "OFF1")
				.getOfferings();
		assertEquals(1, offerings.length);
		assertEquals(6, offerings[0].getStatus());
		assertEquals("I1", offerings[0].getInstructor()[0].getInstructorOid());
	}

	@Test
	public void certificateDetails() throws Exception {
		((CatalogEntryHelper) this.store.catalogEntries.get("CE_CERT")).keywords.add("safety");
		CertificateDetail detail = this.service.getCertificateDetails("en", "CE_CERT");
		assertArrayEquals(new String[] { "safety" }, detail.getKeywords());
		assertEquals("English", detail.getLanguage());
		assertEquals(12, detail.getCertificateValidityPeriod());
		assertEquals(6, detail.getMaxTimeToComplete());
		assertTrue(detail.isRenewable());
		assertEquals("FIRE-101", detail.getRequirements()[0].getCode());
		assertEquals(2, detail.getGroupRequirements()[0].getCourses().length);
		assertEquals(8, detail.getEnrollmentStatus());
		// This user has no enrollment in the certificate, so the status reads 8 and the enrollment
		// oid is an empty string rather than null.
		assertEquals("", detail.getEnrollmentOid());
	}

	@Test
	public void curriculumDetails() throws Exception {
		CurriculumDetail detail = this.service.getCurriculumDetails("en", "CE_CURR");
		assertEquals("CURR-1", detail.getCode());
		assertEquals(1, detail.getGroupRequirements().length);
		assertEquals(6, detail.getEnrollmentStatus());
		assertEquals("E3", detail.getEnrollmentOid());
	}

	@Test
	public void courseInstructorOfEntryOrOffering() throws Exception {
		// The default user is not an instructor of CE_PHYS. After TEACHER signs in, CE_PHYS is
		// reported, CE_VC is not, until an instructor is added to one of its offerings.
		assertFalse(this.service.isCourseInstructor("CE_PHYS"));
		this.users.signIn("TEACHER");
		assertTrue(this.service.isCourseInstructor("CE_PHYS"));
		assertFalse(this.service.isCourseInstructor("CE_VC"));
		((OfferingHelper) this.store.offerings.get("OFF_VC")).instructors
				.add(this.store.instructors.get(0));
		assertTrue(this.service.isCourseInstructor("CE_VC"));
	}

	@Test
	public void coursesImTeaching() throws Exception {
		// A null user id means the signed-in user. Passing "TEACHER" explicitly works even while
		// another user is signed in.
		assertEquals(0, this.service.getCoursesImTeaching(null, "en").length);
		assertEquals(2, this.service.getCoursesImTeaching("TEACHER", "en").length);
		this.users.signIn("TEACHER");
		Course[] courses = this.service.getCoursesImTeaching(null, "en");
		assertEquals(2, courses.length);
		// The result mixes the entry CE_PHYS and the offering OFF1. For the offering, its own oid
		// is placed in catalogEntryOid and the code comes from its course.
		assertEquals("CE_PHYS", courses[0].getCatalogEntryOid());
		assertEquals("OFF1", courses[1].getCatalogEntryOid());
		assertEquals("FIRE-101", courses[1].getCode());
	}

	@Test
	public void searchableCustomFieldsOfTypes2And4() throws Exception {
		CustomFieldHelper flag = new CustomFieldHelper();
		flag.name = "Internal";
		flag.refType = 4;
		flag.type = 1;
		flag.searchable = true;
		// Two fields are added: a searchable one and an unsearchable copy. Only the searchable one
		// joins the stored "Cost center" field, which gives 2 results.
		this.store.customFields.add(flag);
		CustomFieldHelper hidden = flag.copy();
		hidden.searchable = false;
		this.store.customFields.add(hidden);
		CustomField[] fields = this.service.getCustomFields();
		assertEquals(2, fields.length);
		assertEquals("Cost center", fields[0].getName());
		assertEquals(2, fields[0].getType());
		// A field of type 2 carries its value list and default value, here "none" and "4711".
		assertArrayEquals(new String[] { "none", "4711" }, fields[0].getValues());
		assertEquals("none", fields[0].getDefaultValue());
		assertEquals("Internal", fields[1].getName());
		assertEquals(1, fields[1].getType());
	}

	@Test
	public void groupRequirementsAndCourseStatuses() throws Exception {
		MasterBean web = (MasterBean) this.store.masters.get("M_WEB");
		((MasterBean) this.store.masters.get("M_CURR")).courseTree
				.add(new MasterCurriculumTreeNodeHelper(web));
		CurriculumDetail detail = this.service.getCurriculumDetails("en", "CE_CURR");
		Course[] regulars = detail.getRequirements();
		assertEquals(2, regulars.length);
		assertEquals("M_PHYS", regulars[0].getCatalogEntryOid());
		assertEquals("WEB-1", regulars[1].getCode());
		CourseGroupRequirement group = detail.getGroupRequirements()[0];
		assertEquals(1, group.getMinimumSet());
		assertEquals("WEB-1", group.getCourses()[0].getCode());
		assertEquals(6, group.getCourses()[0].getEnrollmentStatus());
		assertEquals("VC-1", group.getCourses()[1].getCode());
		assertEquals("5", group.getCourses()[1].getCourseType());
		assertEquals(8, group.getCourses()[1].getEnrollmentStatus());
		EnrollmentBean enrollment = (EnrollmentBean) this.store.enrollments.get(0);
		// Each pair maps a raw state to the reported status: 101 gives 6, 110 gives 4, 111 gives
		// 3, 0 gives 0 and 7 gives 8. Each pass mutates the first stored enrollment and then
		// rereads the curriculum. That enrollment must be the one behind the first requirement,
		// since its state alone changes that status.
		int[][] states = { { 101, 6 }, { 110, 4 }, { 111, 3 }, { 0, 0 }, { 7, 8 } };
		for (int[] state : states) {
			enrollment.state = state[0];
			assertEquals(state[1], this.service.getCurriculumDetails("en", "CE_CURR")
					.getRequirements()[0].getEnrollmentStatus());
		}
	}

	@Test
	public void onlyPublishedOfferingsUnlessOneIsSelected() throws Exception {
		Offering[] published = this.service.getCourseDetailAndOfferings("en", "CE_PHYS")
				.getOfferings();
		// Only OFF1 is listed for the entry. OFF2 appears only when it is named explicitly, and it
		// then has status 0 and an empty, non-null instructor array.
		assertEquals(1, published.length);
		assertEquals("OFF1", published[0].getOfferingOid());
		Offering[] selected = this.service.getCourseDetailAndOffering("en", "CE_PHYS", "OFF2")
				.getOfferings();
		assertEquals("OFF2", selected[0].getOfferingOid());
		assertEquals(0, selected[0].getStatus());
		assertEquals(0, selected[0].getInstructor().length);
	}

	@Test
	public void virtualRootIsUnwrappedOnlyWhenAlone() throws Exception {
		// A folder with a null parent becomes a second top-level folder. The virtual root is then
		// returned as a category whose name is the untranslated key, and the root course arrays
		// become null instead of empty.
		this.store.addFolder("OTHER", "Other", null);
		Category[] top = this.service.getOfferingCatalogRootCategories("en");
		assertEquals(2, top.length);
		assertEquals("OFFERING_CATALOG_ROOT_TITLE", top[0].getCategoryName());
		assertEquals("OTHER", top[1].getCategoryId());
		CourseDetailsResponse response = this.service.getOfferingCatalogRootCourses("en");
		assertNull(response.getCourseDetails());
		assertNull(response.getCurriculumDetails());
		assertNull(response.getCertificateDetails());
	}

	@Test
	public void curriculaAndCertificatesNeedPermissions() throws Exception {
		User user = new User("CERTIFIED");
		// Granting only the Home_Certificates permission yields one certificate but no curricula,
		// so the two lists are filtered by separate permissions.
		user.getPermissions().add(this.store.permission("Home_Certificates").getPermId());
		this.store.users.put("CERTIFIED", user);
		this.users.signIn("CERTIFIED");
		CourseDetailsResponse response = this.service.getOfferingCatalogRootCourses("en");
		assertEquals(0, response.getCurriculumDetails().length);
		assertEquals(1, response.getCertificateDetails().length);
	}

	@Test
	public void masterOidGivesTheMastersData() throws Exception {
		// master creates M_NEW without any catalog entry. Details then come from the master's own
		// fields, with an empty language, an empty offering array and status 8.
		MasterBean master = master("M_NEW", 1, 2, "NEW-1", "New course");
		master.duration = "2h";
		master.keywords.add("new");
		CourseDetail detail = this.service.getCourseDetails("en", "M_NEW");
		assertEquals("M_NEW", detail.getCatalogEntryOid());
		assertEquals("NEW-1", detail.getCode());
		assertEquals("New course", detail.getTitle());
		assertEquals("2h", detail.getDuration());
		assertArrayEquals(new String[] { "new" }, detail.getKeywords());
		assertEquals("", detail.getLanguage());
		assertEquals(0, detail.getOfferings().length);
		assertEquals(8, detail.getEnrollmentStatus());
		// M_PHYS has the catalog entry CE_PHYS, so asking by master oid returns the entry's oid
		// and its offering OFF1.
		CourseDetail withEntry = this.service.getCourseDetails("en", "M_PHYS");
		assertEquals("CE_PHYS", withEntry.getCatalogEntryOid());
		assertEquals("OFF1", withEntry.getOfferings()[0].getOfferingOid());
	}

	@Test
	public void fullOfferingReportsTheWaitList() throws Exception {
		// Enrolling TEACHER in OFF1 fills its second and last slot. With STUDENT then on the wait
		// list, free slots drop to 0 and both wait-list flags turn true.
		enroll("E9", "TEACHER", "CE_PHYS", "OFF1", 101);
		((OfferingHelper) this.store.offerings.get("OFF1")).waitList.add("STUDENT");
		CourseDetail detail = this.service.getCourseDetails("en", "CE_PHYS");
		assertTrue(detail.isHasWaitList());
		assertEquals(0, detail.getOfferings()[0].getFreeSlots());
		assertTrue(detail.getOfferings()[0].isStudentWaitListed());
	}

	@Test
	public void launchThroughVcSessionOrDeliveryFacade() throws Exception {
		// With the student enrolled in OFF_VC, the launch URL comes from the VC session instead of
		// the delivery launch path.
		enroll("E4", "STUDENT", "CE_VC", "OFF_VC", 101);
		CourseDetail vc = this.service.getCourseDetails("en", "CE_VC");
		assertEquals(6, vc.getEnrollmentStatus());
		assertEquals("http://vc.test/join", vc.getLaunchUrl());
		BookingDetails session = vc.getOfferings()[0].getBookingDetails()[0];
		assertEquals("VC1", session.getBookingOid());
		assertTrue(session.isVcSession());
		((EnrollmentBean) this.store.enrollments.get(1)).onlinestate = 1;
		CourseDetail web = this.service.getCourseDetails("en", "CE_WEB");
		assertEquals("http://lms.test/delivery/launch.do?enrollmentID=E2", web.getLaunchUrl());
		assertEquals(2, web.getOnlineStatus());
	}

	@Test
	public void harmlessMistakesGiveTheirIds() throws Exception {
		// An empty or null entry oid fails on parameter validation before any lookup. An unknown
		// oid gives error.CAT_ENTRY_NOT_FOUND.
		String oid = "error.CAT_PARAM_CAT_ENTRY_OID";
		assertId(oid, () -> this.service.getCourseDetails("en", ""));
		assertId(oid, () -> this.service.getOfferingsAndBookingDetails("en", null));
		assertId(oid, () -> this.service.getCourseDetailAndOfferings("en", ""));
		assertId(oid, () -> this.service.getCourseDetailAndOffering("en", "", "OFF1"));
		assertId(oid, () -> this.service.getCertificateDetails("en", ""));
		assertId(oid, () -> this.service.getCurriculumDetails("en", ""));
		assertId("error.CAT_PARAM_CATEGORY_ID",
				() -> this.service.getOfferingCatalogSubCategoryCourses("", "en"));
		String unknown = "error.CAT_ENTRY_NOT_FOUND";
		assertId(unknown, () -> this.service.getCourseDetails("en", "NOPE"));
		assertId(unknown, () -> this.service.getCertificateDetails("en", "NOPE"));
		assertId(unknown, () -> this.service.getCurriculumDetails("en", "NOPE"));
		String offering = "error.OFFERING_RETREIVAL_FAILURE";
		// OFF_VC does not belong to CE_PHYS and is refused, including when CE_PHYS is reached
		// through its master M_PHYS.
		assertId(offering, () -> this.service.getCourseDetailAndOffering("en", "CE_PHYS", "OFF_VC"));
		assertId(offering, () -> this.service.getCourseDetailAndOffering("en", "M_PHYS", "OFF_VC"));
	}

	@Test
	public void nobodySignedInIsRefused() throws Exception {
		// After signOut, every read call listed is refused. thrown only catches
		// LmsServiceException, so the LmsSecurityException must be one of those to reach the
		// instanceof check.
		this.users.signOut();
		Call[] calls = { () -> this.service.getOfferingCatalogRootCategories("en"),
				() -> this.service.getOfferingCatalogSubCategories("CAT", "en"),
				() -> this.service.getOfferingCatalogRootCourses("en"),
				() -> this.service.getOfferingCatalogSubCategoryCourses("CAT", "en"),
				() -> this.service.getCourseDetails("en", "CE_PHYS"),
				() -> this.service.getOfferingsAndBookingDetails("en", "CE_PHYS"),
				() -> this.service.getCourseDetailAndOfferings("en", "CE_PHYS"),
				() -> this.service.getCourseDetailAndOffering("en", "CE_PHYS", "OFF1"),
				() -> this.service.getCertificateDetails("en", "CE_CERT"),
				() -> this.service.getCurriculumDetails("en", "CE_CURR"),
				() -> this.service.isCourseInstructor("CE_PHYS"),
				() -> this.service.getCoursesImTeaching(null, "en") };
		for (Call call : calls) {
			assertTrue(thrown(call) instanceof LmsSecurityException);
		}
	}

	/**
	 * The service reports errors by putting the error id in the exception message.
	 */
	private static void assertId(String id, Call call) throws Exception {
		assertEquals(id, thrown(call).getMessage());
	}

	/**
	 * Returns the caught exception for inspection. Any other exception propagates and errors the
	 * test, and normal completion fails it. The trailing return null is there only because the
	 * compiler does not know that fail always throws.
	 */
	private static LmsServiceException thrown(Call call) throws Exception {
		try {
			call.run();
		} catch (LmsServiceException e) {
			return e;
		}
		fail("no LmsServiceException");
		return null;
	}
}
