/*
 * Holds one scheduled offering of a catalog entry, linked to that entry by catalogEntryOid, with
 * its place, dates, capacity counts, discussion link, instructors and bookings.
 * CourseCatalogService both returns it and takes it as input when it creates or updates offerings.
 * Setters store values as given and getters return them, with no checks between related fields.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

import java.util.Date;
import com.ibm.workplace.learning.lms.data.common.Instructor;

/**
 * A scheduled offering of a catalog entry. The status is the user's enrollment status (0, 6 or
 * 8); the offering status is the offering's own state (2 published, 11 removed).
 */
public class Offering {

	private String offeringOid;
	private String catalogEntryOid;
	private String city;
	private String state;
	private String country;
	/**
	 * These four fields hold mutable java.util.Date objects by reference, so changing a returned
	 * date changes this offering too. Nothing here checks that a start precedes its end or that
	 * the registration period comes before the start date.
	 */
	private Date startDate;
	private Date endDate;
	private Date startRegistrationPeriod;
	private Date endRegistrationPeriod;
	private String discussionUrl;
	private String discussionName;
	private boolean discussionNcs;
	/**
	 * enrollmentMaximum, freeSlots and totalEnrolled are three independent ints. freeSlots is not
	 * derived from the other two: with a maximum of 2 and 1 enrolled, it reads 1 only if whoever
	 * filled the object set it so. All three read 0 when unset.
	 */
	private int enrollmentMaximum;
	private int freeSlots;
	private int totalEnrolled;
	/**
	 * status is a primitive int and reads 0 when unset, while offeringStatus is an Integer and
	 * reads null when unset. Unboxing a null getOfferingStatus() into an int throws
	 * NullPointerException.
	 */
	private int status;
	private Integer offeringStatus;
	private boolean calendarAvailable;
	private boolean studentWaitListed;
	/**
	 * Holds an array of instructors despite the singular name; bookingDetails likewise holds an
	 * array of bookings.
	 */
	private Instructor[] instructor;
	private BookingDetails[] bookingDetails;

	public String getOfferingOid() {
		return this.offeringOid;
	}

	public void setOfferingOid(String offeringOid) {
		this.offeringOid = offeringOid;
	}

	public String getCatalogEntryOid() {
		return this.catalogEntryOid;
	}

	public void setCatalogEntryOid(String catalogEntryOid) {
		this.catalogEntryOid = catalogEntryOid;
	}

	public String getCity() {
		return this.city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return this.state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getStartRegistrationPeriod() {
		return this.startRegistrationPeriod;
	}

	public void setStartRegistrationPeriod(Date startRegistrationPeriod) {
		this.startRegistrationPeriod = startRegistrationPeriod;
	}

	public Date getEndRegistrationPeriod() {
		return this.endRegistrationPeriod;
	}

	public void setEndRegistrationPeriod(Date endRegistrationPeriod) {
		this.endRegistrationPeriod = endRegistrationPeriod;
	}

	public String getDiscussionUrl() {
		return this.discussionUrl;
	}

	public void setDiscussionUrl(String discussionUrl) {
		this.discussionUrl = discussionUrl;
	}

	public String getDiscussionName() {
		return this.discussionName;
	}

	public void setDiscussionName(String discussionName) {
		this.discussionName = discussionName;
	}

	public boolean isDiscussionNcs() {
		return this.discussionNcs;
	}

	public void setDiscussionNcs(boolean discussionNcs) {
		this.discussionNcs = discussionNcs;
	}

	public int getEnrollmentMaximum() {
		return this.enrollmentMaximum;
	}

	public void setEnrollmentMaximum(int enrollmentMaximum) {
		this.enrollmentMaximum = enrollmentMaximum;
	}

	public int getFreeSlots() {
		return this.freeSlots;
	}

	public void setFreeSlots(int freeSlots) {
		this.freeSlots = freeSlots;
	}

	public int getTotalEnrolled() {
		return this.totalEnrolled;
	}

	public void setTotalEnrolled(int totalEnrolled) {
		this.totalEnrolled = totalEnrolled;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Integer getOfferingStatus() {
		return this.offeringStatus;
	}

	public void setOfferingStatus(Integer offeringStatus) {
		this.offeringStatus = offeringStatus;
	}

	public boolean isCalendarAvailable() {
		return this.calendarAvailable;
	}

	public void setCalendarAvailable(boolean calendarAvailable) {
		this.calendarAvailable = calendarAvailable;
	}

	public boolean isStudentWaitListed() {
		return this.studentWaitListed;
	}

	public void setStudentWaitListed(boolean studentWaitListed) {
		this.studentWaitListed = studentWaitListed;
	}

	public Instructor[] getInstructor() {
		return this.instructor;
	}

	public void setInstructor(Instructor[] instructor) {
		this.instructor = instructor;
	}

	public BookingDetails[] getBookingDetails() {
		return this.bookingDetails;
	}

	public void setBookingDetails(BookingDetails[] bookingDetails) {
		this.bookingDetails = bookingDetails;
	}

}
