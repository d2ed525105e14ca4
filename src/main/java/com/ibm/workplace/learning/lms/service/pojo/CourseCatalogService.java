package com.ibm.workplace.learning.lms.service.pojo;

import com.ibm.workplace.learning.lms.data.common.Course;
import com.ibm.workplace.learning.lms.data.coursecatalog.BookingRequirement;
import com.ibm.workplace.learning.lms.data.coursecatalog.Category;
import com.ibm.workplace.learning.lms.data.coursecatalog.CertificateDetail;
import com.ibm.workplace.learning.lms.data.coursecatalog.CourseDetail;
import com.ibm.workplace.learning.lms.data.coursecatalog.CourseDetailsResponse;
import com.ibm.workplace.learning.lms.data.coursecatalog.CurriculumDetail;
import com.ibm.workplace.learning.lms.data.coursecatalog.CustomField;
import com.ibm.workplace.learning.lms.data.coursecatalog.Offering;
import com.ibm.workplace.learning.lms.data.coursecatalog.PhysicalCourse;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchCatalogEntry;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchRequest;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchResponse;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

import java.util.Locale;

/**
 * The course catalog calls of the learning management server. Each throws LmsServiceException
 * with an NLS id when it fails, and LmsSecurityException when the caller may not make it.
 */
public interface CourseCatalogService {

	/**
	 * Returns the certificate detail of a catalog entry, with its requirements and the user's enrollment.
	 */
	CertificateDetail getCertificateDetails(String lang, String catalogEntryOid) throws LmsServiceException;

	/**
	 * Returns the curriculum detail of a catalog entry, with its requirements and the user's enrollment.
	 */
	CurriculumDetail getCurriculumDetails(String lang, String catalogEntryOid) throws LmsServiceException;

	/**
	 * Returns the course detail of a catalog entry (or master) with its offerings and bookings.
	 */
	CourseDetail getCourseDetails(String lang, String catalogEntryOid) throws LmsServiceException;

	/**
	 * Returns the published offerings of a catalog entry with their bookings and the user's status.
	 */
	Offering[] getOfferingsAndBookingDetails(String lang, String catalogEntryOid) throws LmsServiceException;

	/**
	 * Returns the course detail with its published offerings, without bookings.
	 */
	CourseDetail getCourseDetailAndOfferings(String lang, String catalogEntryOid) throws LmsServiceException;

	/**
	 * Returns the course detail narrowed to one offering and its instructors.
	 */
	CourseDetail getCourseDetailAndOffering(String lang, String catalogEntryOid, String offeringOid) throws LmsServiceException;

	/**
	 * Creates a booking of an offering and returns it with its new oid.
	 */
	BookingRequirement createBookingRequirement(BookingRequirement requirement) throws LmsServiceException;

	/**
	 * Creates a physical course from a course master in a catalog folder.
	 */
	PhysicalCourse createPhysicalCourse(String titleCategory, PhysicalCourse courseData, Locale userLocale) throws LmsServiceException;

	/**
	 * Creates an offering of a physical course.
	 */
	Offering createSchedulableOffering(Offering offeringRequest, Locale userLocale) throws LmsServiceException;

	/**
	 * Deletes a booking; an unknown oid is ignored.
	 */
	void deleteBookingRequirements(String bookingOid) throws LmsServiceException;

	/**
	 * Deletes a catalog entry.
	 */
	void deleteCourse(String courseOid) throws LmsServiceException;

	/**
	 * Deletes an offering.
	 */
	void deleteSchedulableOffering(String offeringOid) throws LmsServiceException;

	/**
	 * Returns the bookings of an offering.
	 */
	BookingRequirement[] getBookingRequirements(String offeringOid) throws LmsServiceException;

	/**
	 * Not supported: returns null.
	 */
	Course[] getOfferingFolderCourseEntries(String folderOid) throws LmsServiceException;

	/**
	 * Returns one offering.
	 */
	Offering getScheduledOfferingDetails(String offeringOid) throws LmsServiceException;

	/**
	 * Returns the offerings of a physical or blended virtual classroom course.
	 */
	Offering[] getScheduledOfferings(String catalogEntryOid) throws LmsServiceException;

	/**
	 * Returns every offering of the course of an offering, with enrolled and free counts.
	 */
	Offering[] getAllScheduledOfferings(String offeringOid) throws LmsServiceException;

	/**
	 * Updates a booking.
	 */
	void updateBookingRequirements(BookingRequirement bookingReqData) throws LmsServiceException;

	/**
	 * Updates a physical course.
	 */
	void updatePhysicalCourse(PhysicalCourse course, Locale locale) throws LmsServiceException;

	/**
	 * Updates an offering.
	 */
	void updateSchedulableOffering(Offering newOfferingData, Locale userLocale) throws LmsServiceException;

	/**
	 * Returns the top level categories of the offering catalog.
	 */
	Category[] getOfferingCatalogRootCategories(String lang) throws LmsServiceException;

	/**
	 * Returns the sub categories of a category.
	 */
	Category[] getOfferingCatalogSubCategories(String categoryId, String lang) throws LmsServiceException;

	/**
	 * Returns the entries of the catalog's virtual root.
	 */
	CourseDetailsResponse getOfferingCatalogRootCourses(String lang) throws LmsServiceException;

	/**
	 * Returns the entries of a category.
	 */
	CourseDetailsResponse getOfferingCatalogSubCategoryCourses(String categoryId, String lang) throws LmsServiceException;

	/**
	 * Whether the signed-in user instructs the course.
	 */
	boolean isCourseInstructor(String catalogEntryOid) throws LmsServiceException;

	/**
	 * Returns the searchable custom fields of catalog entries.
	 */
	CustomField[] getCustomFields() throws LmsServiceException;

	/**
	 * Returns the courses and offerings the user of that oid teaches; a null oid means the signed-in user.
	 */
	Course[] getCoursesImTeaching(String userOid, String lang) throws LmsServiceException;

	/**
	 * Returns the masters matching every criterion of the request.
	 */
	SearchResponse searchMasters(SearchRequest request) throws LmsServiceException;

	/**
	 * Returns the full-text hits of the offering catalog.
	 */
	SearchCatalogEntry[] searchOfferingCatalog(String query, String lang) throws LmsServiceException;

	/**
	 * Returns the full-text hits of the offering catalog, or only of the offerings the user instructs.
	 */
	SearchCatalogEntry[] searchOfferingCatalog(String query, String lang, boolean searchOnlyInstructedOfferings) throws LmsServiceException;
}
