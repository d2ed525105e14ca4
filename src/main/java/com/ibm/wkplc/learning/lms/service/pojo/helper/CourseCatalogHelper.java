package com.ibm.wkplc.learning.lms.service.pojo.helper;

import com.ibm.wkplc.learning.lms.util.CommonConversions;
import com.ibm.workplace.elearn.model.BookingHelper;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.InstructorBean;
import com.ibm.workplace.elearn.model.MasterHelper;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.module.CalendarUIModule;
import com.ibm.workplace.elearn.module.OfferingsModule;
import com.ibm.workplace.elearn.module.ResourceModule;
import com.ibm.workplace.elearn.module.SystemBusinessException;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.user.UserModule;
import com.ibm.workplace.elearn.util.ValidationUtil;
import com.ibm.workplace.learning.lms.data.coursecatalog.BookingRequirement;
import com.ibm.workplace.learning.lms.data.coursecatalog.Offering;
import com.ibm.workplace.learning.lms.data.coursecatalog.PhysicalCourse;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Moves the fields of physical courses, scheduled offerings and booking requirements between the
 * service data objects and the host's helpers, and checks them.
 */
public final class CourseCatalogHelper {

	/** Activity type of a classroom session. */
	public static final int ACTIVITY_TYPE_CLASSROOM = 0;

	/** Activity type of a learning event, which needs no room. */
	public static final int ACTIVITY_TYPE_LEARNING_EVENT = 1;

	private static final String[] ACTIVITY_TYPE_KEYS = { "resources.activityType.classroom",
			"resources.activityType.learningEvent" };

	private CourseCatalogHelper() {
	}

	/**
	 * Checks a new booking: it needs an offering and a start, and may not end before it starts.
	 */
	public static void validateBookingRequirementForCreate(BookingRequirement requirement)
			throws LmsServiceException {
		if (ValidationUtil.isNullOrEmpty(requirement.getOfferingOid())) {
			throw new LmsServiceException("error.CAT_PARAM_OFFERING_OID");
		}
		validateBookingTimes(requirement);
	}

	/**
	 * Checks a booking update: the booking stays with its offering, and the new times are
	 * checked as for a new booking.
	 */
	public static void validateBookingRequirementForUpdate(BookingHelper booking,
			BookingRequirement requirement) throws LmsServiceException {
		String offeringOid = requirement.getOfferingOid();
		if (!ValidationUtil.isNullOrEmpty(offeringOid)
				&& !offeringOid.equals(booking.getOfferingOid())) {
			throw new LmsServiceException("error.BOOKING_OFFERING_CHANGED",
					new Object[] { requirement.getBookingOid() });
		}
		validateBookingTimes(requirement);
	}

	private static void validateBookingTimes(BookingRequirement requirement)
			throws LmsServiceException {
		if (requirement.getStartTime() == null) {
			throw new LmsServiceException("error.CAT_PARAM_START_DATE");
		}
		if (requirement.getEndTime() != null
				&& requirement.getEndTime().before(requirement.getStartTime())) {
			throw new LmsServiceException("error.CAT_PARAM_END_DATE");
		}
	}

	/**
	 * @param activityType ACTIVITY_TYPE_CLASSROOM or ACTIVITY_TYPE_LEARNING_EVENT
	 * @return the activity type's name from the service resources, or "" for an unknown type
	 */
	public static String createStringFromBookingActivityType(int activityType) {
		if (activityType < 0 || activityType >= ACTIVITY_TYPE_KEYS.length) {
			return "";
		}
		return CommonConversions.getResourceString(ACTIVITY_TYPE_KEYS[activityType]);
	}

	/**
	 * Copies the requirement's times, room (with its location), instructors and activity type to
	 * the booking; a new booking also gets its offering and display order.
	 */
	public static void setBookingDetails(BookingHelper booking, BookingRequirement requirement,
			int dispOrder, boolean isCreate, UserModule userModule, ResourceModule resourceModule)
			throws LmsServiceException, SystemBusinessException {
		if (isCreate) {
			booking.setOfferingOid(requirement.getOfferingOid());
			booking.setDispOrder(dispOrder);
		}
		booking.setStartTime(requirement.getStartTime());
		booking.setEndTime(requirement.getEndTime());
		String roomOid = requirement.getRoomOId();
		booking.setRoomOid(roomOid);
		booking.setLocation(ValidationUtil.isNullOrEmpty(roomOid) ? null : resourceModule
				.findRoomByOID(roomOid));
		List instructors = new ArrayList();
		String[] instructorOids = requirement.getInstructorOids();
		for (int i = 0; instructorOids != null && i < instructorOids.length; i++) {
			InstructorBean instructor = userModule.findInstructorByUserOid(instructorOids[i]);
			if (instructor == null) {
				throw new LmsServiceException("error.INSTRUCTOR_NOT_FOUND",
						new Object[] { instructorOids[i] });
			}
			instructors.add(instructor);
		}
		booking.setInstructors(instructors);
		booking.setActivityType(requirement.getActivityType());
	}

	/**
	 * @return the requirement of a stored booking
	 */
	public static BookingRequirement createBookingRequirementFromBookingHelper(
			BookingHelper booking) {
		BookingRequirement requirement = new BookingRequirement();
		requirement.setBookingOid(booking.getOid());
		requirement.setOfferingOid(booking.getOfferingOid());
		requirement.setStartTime(booking.getStartTime());
		requirement.setEndTime(booking.getEndTime());
		requirement.setRoomOId(booking.getRoomOid());
		List instructors = booking.getInstructors();
		String[] instructorOids = new String[instructors.size()];
		for (int i = 0; i < instructorOids.length; i++) {
			instructorOids[i] = ((InstructorBean) instructors.get(i)).getUserOid();
		}
		requirement.setInstructorOids(instructorOids);
		requirement.setActivityType(booking.getActivityType());
		requirement.setDisplayOrder(booking.getDispOrder());
		return requirement;
	}

	/**
	 * @return a new physical course catalog entry (type 1, delivery medium 2) from the request
	 */
	public static CatalogEntryHelper createCatalogEntryHelperFromPhysicalCourse(
			UserModule userModule, PhysicalCourse course, Locale locale) {
		CatalogEntryHelper catalogEntry = new CatalogEntryHelper();
		catalogEntry.setType(1);
		catalogEntry.setDeliveryMedium(2);
		catalogEntry.setMasterOid(course.getMasterID());
		catalogEntry.setIsSchedulable(course.isSchedulable());
		catalogEntry.setLang(locale.getLanguage());
		updateCatalogEntryHelpherFromPhysicalCourse(catalogEntry, course, locale, userModule);
		return catalogEntry;
	}

	/**
	 * Copies the request's title and, where given, its code, description, language, status and
	 * expiration date to the catalog entry.
	 */
	public static void updateCatalogEntryHelpherFromPhysicalCourse(
			CatalogEntryHelper catalogEntry, PhysicalCourse course, Locale locale,
			UserModule userModule) {
		catalogEntry.setTitle(course.getTitle());
		if (course.getCode() != null) {
			catalogEntry.setCode(course.getCode());
		}
		if (course.getDescription() != null) {
			catalogEntry.setDescription(course.getDescription());
		}
		if (course.getLanguage() != null) {
			catalogEntry.setLang(course.getLanguage());
		}
		if (course.getStatus() != null) {
			catalogEntry.setStatus(course.getStatus().intValue());
		}
		if (course.getExpirationDate() != null) {
			catalogEntry.setExpirationDate(course.getExpirationDate());
		}
	}

	/**
	 * Checks an updated physical course against its master: the code must be the master's, and
	 * the expiration may not pass the master's expiry.
	 */
	public static void validatePhysicalCourseForUpdate(CatalogEntryHelper catalogEntry,
			PhysicalCourse course, MasterHelper master) throws LmsServiceException {
		if (master == null) {
			throw new LmsServiceException("error.MASTER_RECORD_NOT_FOUND",
					new Object[] { catalogEntry.getMasterOid() });
		}
		if (!master.getCode().equals(catalogEntry.getCode())) {
			throw new LmsServiceException("error.MASTER_CAT_ENTRY_CODE_MISMATCH", new Object[] {
					master.getCode(), master.getOid(), catalogEntry.getCode() });
		}
		Date expiry = master.getMasterBean().getExpiredate();
		if (catalogEntry.getExpirationDate() != null && expiry != null
				&& catalogEntry.getExpirationDate().compareTo(expiry) > 0) {
			throw new LmsServiceException("error.MASTER_EXPIRY_DATE_EXCEEDED");
		}
	}

	/**
	 * @return whether the catalog entry is a physical course (type 1, delivery medium 2)
	 */
	public static boolean isPhysicalCourse(OfferingsModule offeringsModule, String catalogEntryOid)
			throws LmsServiceException {
		CatalogEntryHelper catalogEntry = findCatalogEntry(offeringsModule, catalogEntryOid);
		return catalogEntry != null && catalogEntry.getType() == 1
				&& catalogEntry.getDeliveryMedium() == 2;
	}

	/**
	 * @return whether the catalog entry is a blended virtual classroom course (type 1, delivery
	 *         medium 3, schedulable)
	 */
	public static boolean isBlendedLVCCourse(OfferingsModule offeringsModule,
			String catalogEntryOid) throws LmsServiceException {
		CatalogEntryHelper catalogEntry = findCatalogEntry(offeringsModule, catalogEntryOid);
		return catalogEntry != null && catalogEntry.getType() == 1
				&& catalogEntry.getDeliveryMedium() == 3 && catalogEntry.getIsSchedulable();
	}

	private static CatalogEntryHelper findCatalogEntry(OfferingsModule offeringsModule,
			String catalogEntryOid) throws LmsServiceException {
		try {
			return offeringsModule.findCatalogEntryByOid(catalogEntryOid,
					CatalogEntryHelper.Options.NONE);
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * Copies the request's dates, registration period, enrollment maximum, place and, where
	 * given, its offering status to the offering.
	 */
	public static void setScheduledOfferingDetails(OfferingHelper offering, Offering request,
			boolean isCreate, ResourceModule resourceModule, Locale locale) {
		offering.setStartdate(toTimestamp(request.getStartDate()));
		offering.setEnddate(toTimestamp(request.getEndDate()));
		offering.setStartRegistration(toTimestamp(request.getStartRegistrationPeriod()));
		offering.setEndRegistration(toTimestamp(request.getEndRegistrationPeriod()));
		offering.setEnrollmentMaximum(request.getEnrollmentMaximum());
		offering.setCity(request.getCity());
		offering.setState(request.getState());
		offering.setCountry(request.getCountry());
		if (request.getOfferingStatus() != null) {
			offering.setStatus(request.getOfferingStatus().intValue());
		}
	}

	private static Timestamp toTimestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}

	/**
	 * @return the offering as the service shows it; the calendar flag tells whether the
	 *         offering has calendar entries
	 */
	public static Offering createOfferingFromOfferingHelper(OfferingHelper offeringHelper,
			CalendarUIModule calendarUIModule) {
		Offering offering = new Offering();
		offering.setOfferingOid(offeringHelper.getOid());
		offering.setCatalogEntryOid(offeringHelper.getCatalogentryOid());
		offering.setStartDate(offeringHelper.getStartdate());
		offering.setEndDate(offeringHelper.getEnddate());
		offering.setStartRegistrationPeriod(offeringHelper.getStartRegistration());
		offering.setEndRegistrationPeriod(offeringHelper.getEndRegistration());
		offering.setEnrollmentMaximum(offeringHelper.getEnrollmentMaximum());
		offering.setOfferingStatus(Integer.valueOf(offeringHelper.getStatus()));
		offering.setCity(offeringHelper.getCity());
		offering.setState(offeringHelper.getState());
		offering.setCountry(offeringHelper.getCountry());
		offering.setCalendarAvailable(!calendarUIModule.getOfferingCalendarEntries(
				offeringHelper.getOid(), new Date(0), new Date(Long.MAX_VALUE), "en").isEmpty());
		return offering;
	}

	/**
	 * @return the offerings as the service shows them, in list order
	 */
	public static Offering[] createOfferingsFromOfferingHelperList(List offeringHelpers,
			CalendarUIModule calendarUIModule) {
		Offering[] offerings = new Offering[offeringHelpers.size()];
		for (int i = 0; i < offerings.length; i++) {
			offerings[i] = createOfferingFromOfferingHelper(
					(OfferingHelper) offeringHelpers.get(i), calendarUIModule);
		}
		return offerings;
	}
}
