package com.ibm.workplace.learning.lms.data.coursecatalog;

import com.ibm.workplace.learning.lms.data.common.Instructor;

import java.util.Date;

/**
 * A booking or virtual classroom session of an offering, as a course detail lists it. Ordered by
 * start date; a booking without a start date comes first.
 */
public class BookingDetails implements Comparable {

	private String bookingOid;

	private Date startDate;

	private Date endDate;

	private String city;

	private String state;

	private String country;

	private Instructor[] instructors;

	private boolean vcSession;

	/**
	 * A booking with a location.
	 */
	public BookingDetails(String bookingOid, Date startDate, Date endDate, String city,
			String state, String country, Instructor[] instructors) {
		this(bookingOid, startDate, endDate, instructors, false);
		this.city = city;
		this.state = state;
		this.country = country;
	}

	/**
	 * A booking without a location (vcSession false) or a virtual classroom session (true).
	 */
	public BookingDetails(String bookingOid, Date startDate, Date endDate,
			Instructor[] instructors, boolean vcSession) {
		this.bookingOid = bookingOid;
		this.startDate = startDate;
		this.endDate = endDate;
		this.instructors = instructors;
		this.vcSession = vcSession;
	}

	public int compareTo(Object other) {
		Date otherStart = ((BookingDetails) other).startDate;
		if (this.startDate == null || otherStart == null) {
			return (this.startDate == null ? 0 : 1) - (otherStart == null ? 0 : 1);
		}
		return this.startDate.compareTo(otherStart);
	}

	public String getBookingOid() {
		return this.bookingOid;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public String getCity() {
		return this.city;
	}

	public String getState() {
		return this.state;
	}

	public String getCountry() {
		return this.country;
	}

	public Instructor[] getInstructors() {
		return this.instructors;
	}

	public boolean isVcSession() {
		return this.vcSession;
	}
}
