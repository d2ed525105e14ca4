/*
 * Drives the write side end to end: it creates, updates and deletes physical courses, scheduled
 * offerings and booking requirements through the service. It confirms each change by reading it
 * back through the same service or the store of CatalogFixture. The builders course, request and
 * requirement produce a valid baseline input, using the NOW and DAY offsets, which each test then
 * tweaks. Most tests pair a success path with one invalid input whose message id is checked
 * through fails. Some also show that a refused call left stored data unchanged.
 */
package com.ibm.wkplc.learning.lms.service.pojo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.wkplc.learning.lms.service.pojo.helper.CourseCatalogHelper;
import com.ibm.workplace.elearn.model.BookingHelper;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.MasterBean;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.learning.lms.data.coursecatalog.BookingDetails;
import com.ibm.workplace.learning.lms.data.coursecatalog.BookingRequirement;
import com.ibm.workplace.learning.lms.data.coursecatalog.CourseDetail;
import com.ibm.workplace.learning.lms.data.coursecatalog.Offering;
import com.ibm.workplace.learning.lms.data.coursecatalog.PhysicalCourse;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** Physical course, scheduled offering and booking calls of CourseCatalogServiceImpl, end to end. */
public class CourseCatalogEditingTest extends CatalogFixture {

	/**
	 * assertThrows returns the exception it caught. Any other exception type, or no exception at
	 * all, fails the assertion.
	 */
	private static void fails(String id, ThrowingRunnable call) {
		assertEquals(id, assertThrows(LmsServiceException.class, call).getMessage());
	}

	/**
	 * Builds a baseline request under master M_PHYS with status 2. A null oid is used for create,
	 * and an existing oid targets that entry for update.
	 */
	private static PhysicalCourse course(String oid, String title, String code) {
		PhysicalCourse course = new PhysicalCourse();
		course.setCatalogEntryOid(oid);
		course.setTitle(title);
		course.setCode(code);
		course.setMasterID("M_PHYS");
		course.setStatus(Integer.valueOf(2));
		return course;
	}

	private static Offering request(String oid, String catalogEntryOid, long start) {
		Offering offering = new Offering();
		offering.setOfferingOid(oid);
		offering.setCatalogEntryOid(catalogEntryOid);
		// A start of 0 leaves the start date null, which is how createSchedulableOffering is made
		// to fail with CAT_PARAM_START_DATE.
		offering.setStartDate(start == 0 ? null : new Date(start));
		offering.setEndDate(new Date(NOW + 5 * DAY));
		// The registration window runs from one DAY before NOW to one DAY after it.
		offering.setStartRegistrationPeriod(new Date(NOW - DAY));
		offering.setEndRegistrationPeriod(new Date(NOW + DAY));
		offering.setEnrollmentMaximum(9);
		offering.setCity("Paris");
		offering.setOfferingStatus(Integer.valueOf(2));
		return offering;
	}

	/**
	 * Builds a slot starting two DAYs after NOW and lasting DAY/12, taught by TEACHER. A null room
	 * is accepted only for the learning-event type, as createBookingRequirement shows.
	 */
	private static BookingRequirement requirement(String offeringOid, String roomOid, int type) {
		BookingRequirement booking = new BookingRequirement();
		booking.setOfferingOid(offeringOid);
		booking.setStartTime(new Date(NOW + 2 * DAY));
		booking.setEndTime(new Date(NOW + 2 * DAY + DAY / 12));
		booking.setRoomOId(roomOid);
		booking.setInstructorOids(new String[] { "TEACHER" });
		booking.setActivityType(type);
		return booking;
	}

	/**
	 * Throws if the offering has no bookings. Callers rely on the booking they just created or
	 * updated reading back in the last position.
	 */
	private BookingRequirement last(String offeringOid) throws Exception {
		BookingRequirement[] all = this.service.getBookingRequirements(offeringOid);
		return all[all.length - 1];
	}

	@Test
	public void createPhysicalCourse() throws Exception {
		String oid = this.service.createPhysicalCourse("SUB", course(null, "Fire drill", "FIRE-101"),
				Locale.ENGLISH).getCatalogEntryOid();
		CourseDetail[] listed = this.service.getOfferingCatalogSubCategoryCourses("SUB", "en")
				.getCourseDetails();
		assertEquals(1, listed.length);
		assertEquals(oid, listed[0].getCatalogEntryOid());
		assertEquals("Fire drill", this.service.getCourseDetails("en", oid).getTitle());
		// The empty title is checked before anything is created.
		fails("error.CAT_PARAM_COURSE_TITLE", () -> this.service.createPhysicalCourse("SUB",
				course(null, "", "FIRE-101"), Locale.ENGLISH));
	}

	@Test
	public void updatePhysicalCourse() throws Exception {
		this.service.updatePhysicalCourse(course("CE_PHYS", "Fire safety II", "FIRE-101"),
				Locale.ENGLISH);
		assertEquals("Fire safety II", this.service.getCourseDetails("en", "CE_PHYS").getTitle());
		// FIRE-999 differs from the code of master M_PHYS, which is FIRE-101, so the update is
		// refused.
		fails("error.MASTER_CAT_ENTRY_CODE_MISMATCH", () -> this.service.updatePhysicalCourse(
				course("CE_PHYS", "Other", "FIRE-999"), Locale.ENGLISH));
	}

	@Test
	public void deleteCourse() throws Exception {
		this.service.deleteCourse("CE_PHYS");
		fails("error.CAT_ENTRY_NOT_FOUND", () -> this.service.getCourseDetails("en", "CE_PHYS"));
		// CAT listed two courses in the browsing tests and lists one after the delete.
		assertEquals(1, this.service.getOfferingCatalogSubCategoryCourses("CAT", "en")
				.getCourseDetails().length);
		// A second delete of the same entry fails as not found, not silently.
		fails("error.CAT_ENTRY_NOT_FOUND", () -> this.service.deleteCourse("CE_PHYS"));
	}

	@Test
	public void createSchedulableOffering() throws Exception {
		Offering created = this.service.createSchedulableOffering(request(null, "CE_PHYS", NOW),
				Locale.ENGLISH);
		Offering[] all = this.service.getScheduledOfferings("CE_PHYS");
		// The new offering is appended third, after the stored OFF1 and OFF2.
		assertEquals(3, all.length);
		assertEquals(created.getOfferingOid(), all[2].getOfferingOid());
		assertEquals("Paris", all[2].getCity());
		assertEquals(9, all[2].getEnrollmentMaximum());
		fails("error.CAT_PARAM_START_DATE", () -> this.service.createSchedulableOffering(
				request(null, "CE_PHYS", 0), Locale.ENGLISH));
	}

	@Test
	public void getScheduledOfferingDetails() throws Exception {
		Offering off1 = this.service.getScheduledOfferingDetails("OFF1");
		assertEquals("CE_PHYS", off1.getCatalogEntryOid());
		assertEquals(Integer.valueOf(2), off1.getOfferingStatus());
		assertEquals(2, off1.getEnrollmentMaximum());
		assertEquals("Berlin", off1.getCity());
		assertTrue(off1.isCalendarAvailable());
		// OFF2 reports no calendar, unlike OFF1.
		assertFalse(this.service.getScheduledOfferingDetails("OFF2").isCalendarAvailable());
		// An offering stored with 11 as its third argument cannot be retrieved by this call.
		this.store.putOffering(offering("OFF3", "CE_PHYS", 11));
		fails("error.OFFERING_RETREIVAL_FAILURE",
				() -> this.service.getScheduledOfferingDetails("OFF3"));
	}

	@Test
	public void getScheduledOfferings() throws Exception {
		Offering[] all = this.service.getScheduledOfferings("CE_PHYS");
		assertEquals("OFF1", all[0].getOfferingOid());
		assertEquals("OFF2", all[1].getOfferingOid());
		assertEquals(2, all.length);
		// CE_WEB is not a physical course and is refused before any offering is listed.
		fails("error.CAT_ENTRY_NOT_PHYSICAL_COURSE",
				() -> this.service.getScheduledOfferings("CE_WEB"));
	}

	@Test
	public void getAllScheduledOfferings() throws Exception {
		// This call takes an offering oid and returns every offering of that offering's entry.
		// OFF1 comes first with one enrolled and one free slot out of its maximum of 2.
		Offering[] all = this.service.getAllScheduledOfferings("OFF2");
		assertEquals(2, all.length);
		assertEquals(1, all[0].getTotalEnrolled());
		assertEquals(1, all[0].getFreeSlots());
		assertEquals(0, all[1].getTotalEnrolled());
		fails("error.OFFERING_RETREIVAL_FAILURE", () -> this.service.getAllScheduledOfferings("NO"));
	}

	@Test
	public void updateSchedulableOffering() throws Exception {
		this.service.updateSchedulableOffering(request("OFF2", "CE_PHYS", NOW + DAY),
				Locale.ENGLISH);
		Offering off2 = this.service.getScheduledOfferingDetails("OFF2");
		assertEquals(NOW + DAY, off2.getStartDate().getTime());
		// The start moves to NOW+DAY, and the registration start reads back exactly as sent.
		assertEquals(NOW - DAY, off2.getStartRegistrationPeriod().getTime());
		assertEquals(Integer.valueOf(2), off2.getOfferingStatus());
		assertEquals("Paris", off2.getCity());
		// An update may not move an offering to another catalog entry.
		fails("error.CAT_ENTRY_UPDATE_ENTRY_CHANGED", () -> this.service.updateSchedulableOffering(
				request("OFF2", "CE_VC", NOW), Locale.ENGLISH));
	}

	@Test
	public void deleteSchedulableOffering() throws Exception {
		this.service.deleteSchedulableOffering("OFF2");
		assertEquals(1, this.service.getScheduledOfferings("CE_PHYS").length);
		fails("error.OFFERING_RETREIVAL_FAILURE",
				() -> this.service.getScheduledOfferingDetails("OFF2"));
		// An empty oid fails validation rather than lookup.
		fails("error.CAT_PARAM_OFFERING_OID", () -> this.service.deleteSchedulableOffering(""));
	}

	@Test
	public void createBookingRequirement() throws Exception {
		String oid = this.service.createBookingRequirement(requirement("OFF1", "R1",
				CourseCatalogHelper.ACTIVITY_TYPE_CLASSROOM)).getBookingOid();
		BookingRequirement stored = last("OFF1");
		assertEquals(oid, stored.getBookingOid());
		assertEquals("R1", stored.getRoomOId());
		assertArrayEquals(new String[] { "TEACHER" }, stored.getInstructorOids());
		assertEquals(3, this.service.getOfferingsAndBookingDetails("en", "CE_PHYS")[0]
				.getBookingDetails().length);
		// A classroom booking without a room is refused with IllegalArgumentException, not
		// LmsServiceException, though it still carries an error id.
		IllegalArgumentException noRoom = assertThrows(IllegalArgumentException.class,
				() -> this.service.createBookingRequirement(requirement("OFF1", null,
						CourseCatalogHelper.ACTIVITY_TYPE_CLASSROOM)));
		assertEquals("error.PARAM_ROOM_OID", noRoom.getMessage());
		// A learning event needs no room, and OFF1 reaches 4 bookings.
		this.service.createBookingRequirement(requirement("OFF1", null,
				CourseCatalogHelper.ACTIVITY_TYPE_LEARNING_EVENT));
		assertEquals(4, this.service.getBookingRequirements("OFF1").length);
	}

	@Test
	public void getBookingRequirements() throws Exception {
		BookingRequirement[] all = this.service.getBookingRequirements("OFF1");
		assertEquals(2, all.length);
		assertEquals("B1", all[0].getBookingOid());
		assertEquals("OFF1", all[0].getOfferingOid());
		assertEquals(NOW + DAY, all[0].getStartTime().getTime());
		assertArrayEquals(new String[] { "TEACHER" }, all[1].getInstructorOids());
		// An offering without bookings yields an empty array, not null.
		assertEquals(0, this.service.getBookingRequirements("OFF2").length);
		fails("error.OFFERING_RETREIVAL_FAILURE", () -> this.service.getBookingRequirements("NO"));
	}

	@Test
	public void updateBookingRequirements() throws Exception {
		// The change leaves its offering oid null and still updates B0 in OFF1. The booking oid,
		// not the offering, identifies what is changed.
		BookingRequirement change = requirement(null, "R1", CourseCatalogHelper.ACTIVITY_TYPE_CLASSROOM);
		change.setBookingOid("B0");
		this.service.updateBookingRequirements(change);
		// After its start moves to NOW+2*DAY, B0 reads back after B1.
		BookingRequirement b0 = last("OFF1");
		assertEquals("B0", b0.getBookingOid());
		assertEquals("R1", b0.getRoomOId());
		assertEquals(NOW + 2 * DAY, b0.getStartTime().getTime());
		change.setBookingOid("");
		fails("error.CAT_PARAM_BOOKING_OID", () -> this.service.updateBookingRequirements(change));
	}

	@Test
	public void deleteBookingRequirements() throws Exception {
		this.service.deleteBookingRequirements("B1");
		BookingRequirement[] left = this.service.getBookingRequirements("OFF1");
		assertEquals(1, left.length);
		assertEquals("B0", left[0].getBookingOid());
		// Deleting an unknown booking raises nothing and changes nothing.
		this.service.deleteBookingRequirements("NO");
		assertEquals(1, this.service.getBookingRequirements("OFF1").length);
	}

	@Test
	public void physicalCourseEntryIsTypeOneMediumTwoWithMastersSchedulableFlag() throws Exception {
		((MasterBean) this.store.masters.get("M_PHYS")).isSchedulable = true;
		PhysicalCourse request = course(null, "Fire drill", "FIRE-101");
		request.setSchedulable(false);
		String oid = this.service.createPhysicalCourse("SUB", request, Locale.GERMAN)
				.getCatalogEntryOid();
		CatalogEntryHelper entry = (CatalogEntryHelper) this.store.catalogEntries.get(oid);
		assertEquals(1, entry.type);
		assertEquals(2, entry.deliveryMedium);
		assertTrue(entry.isSchedulable);
		assertEquals("M_PHYS", entry.masterOid);
		// The entry's language comes from the Locale passed to create, here GERMAN giving "de".
		assertEquals("de", entry.lang);
		assertEquals("3", this.service.getCourseDetails("en", oid).getCourseType());
		this.service.createSchedulableOffering(request(null, oid, NOW), Locale.ENGLISH);
		assertEquals(1, this.service.getScheduledOfferings(oid).length);
	}

	@Test
	public void blendedScheduledCourseListsOfferingsAndOtherMediaAreRefused() throws Exception {
		// Entry CE_BL is built on master M_VC with 2 as its third argument and delivery medium 3.
		// getScheduledOfferings accepts it while createSchedulableOffering refuses it.
		CatalogEntryHelper blended = entry("CE_BL", (MasterBean) this.store.masters.get("M_VC"), 2);
		blended.deliveryMedium = 3;
		this.store.putCatalogEntry(blended);
		this.store.putOffering(offering("OFF_BL", "CE_BL", 2));
		assertEquals("OFF_BL", this.service.getScheduledOfferings("CE_BL")[0].getOfferingOid());
		fails("error.CAT_ENTRY_NOT_PHYSICAL_COURSE",
				() -> this.service.getScheduledOfferings("CE_VC"));
		fails("error.CAT_ENTRY_NOT_PHYSICAL_COURSE", () -> this.service.createSchedulableOffering(
				request(null, "CE_BL", NOW), Locale.ENGLISH));
	}

	@Test
	public void physicalCourseUpdateKeepsFieldsNotGivenAndMastersExpiry() throws Exception {
		// Null code and null status keep the stored values. The GERMAN locale does not change the
		// stored language "en" on update.
		PhysicalCourse request = course("CE_PHYS", "Fire safety II", null);
		request.setStatus(null);
		this.service.updatePhysicalCourse(request, Locale.GERMAN);
		CourseDetail detail = this.service.getCourseDetails("en", "CE_PHYS");
		assertEquals("FIRE-101", detail.getCode());
		assertEquals("Fire safety for everyone", detail.getDescription());
		assertEquals("en", detail.getLanguage());
		assertEquals(2, ((CatalogEntryHelper) this.store.catalogEntries.get("CE_PHYS")).status);
		request.setTitle("Too late");
		// 400 DAYs past NOW exceeds the master's expiry. The title then still reads from the
		// earlier update, so the refused call wrote nothing.
		request.setExpirationDate(new Date(NOW + 400 * DAY));
		fails("error.MASTER_EXPIRY_DATE_EXCEEDED",
				() -> this.service.updatePhysicalCourse(request, Locale.ENGLISH));
		assertEquals("Fire safety II", this.service.getCourseDetails("en", "CE_PHYS").getTitle());
	}

	@Test
	public void bookingTimesAndOfferingAreChecked() throws Exception {
		BookingRequirement reversed = requirement("OFF1", "R1", 0);
		// The end is NOW while the start is two DAYs later, so the end date is rejected.
		reversed.setEndTime(new Date(NOW));
		fails("error.CAT_PARAM_END_DATE", () -> this.service.createBookingRequirement(reversed));
		fails("error.CAT_PARAM_OFFERING_OID",
				() -> this.service.createBookingRequirement(requirement("", "R1", 0)));
		BookingRequirement moved = requirement("OFF2", "R1", 0);
		moved.setBookingOid("B1");
		// Moving B1 to OFF2 is refused. The two asserts that follow show that OFF1 still holds
		// both bookings and B1 keeps its NOW+DAY start.
		fails("error.BOOKING_OFFERING_CHANGED", () -> this.service.updateBookingRequirements(moved));
		assertEquals(2, this.service.getBookingRequirements("OFF1").length);
		assertEquals(NOW + DAY, this.service.getBookingRequirements("OFF1")[0].getStartTime()
				.getTime());
	}

	@Test
	public void newBookingFollowsLastOneAndCopiesRoomLocation() throws Exception {
		OfferingHelper off1 = (OfferingHelper) this.store.offerings.get("OFF1");
		((BookingHelper) off1.bookingHelpers.get(1)).dispOrder = 3;
		String oid = this.service.createBookingRequirement(requirement("OFF1", "R1", 0)).getBookingOid();
		assertEquals(4, last("OFF1").getDisplayOrder());
		this.service.createBookingRequirement(requirement("OFF2", null, 1));
		assertEquals(0, last("OFF2").getDisplayOrder());
		for (BookingDetails detail : this.service.getOfferingsAndBookingDetails("en", "CE_PHYS")[0]
				.getBookingDetails()) {
			// Only the booking just created with room R1 reports a city, Berlin. The other
			// bookings of OFF1 report null.
			assertEquals(detail.getBookingOid().equals(oid) ? "Berlin" : null, detail.getCity());
		}
	}
}
