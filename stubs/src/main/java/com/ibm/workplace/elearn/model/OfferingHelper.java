/*
 * Stand-in of the hosting learning server, not the server itself: an offering record with its dates, place, capacity, bookings, virtual classroom
 * sessions, instructors and wait list (user oids).
 */
package com.ibm.workplace.elearn.model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class OfferingHelper extends OfferingBean {

	public Timestamp startdate;
	public Timestamp enddate;
	public Timestamp startRegistration;
	public Timestamp endRegistration;
	public int enrollmentMaximum;
	public String city;
	public String state;
	public String country;
	public String discussionUrl;
	public String discussionDbTitle;
	public List bookingHelpers = new ArrayList();
	public List lvcSessionHelpers = new ArrayList();
	public List instructors = new ArrayList();
	public List waitList = new ArrayList();

	public Timestamp getStartdate() {
		return this.startdate;
	}

	public void setStartdate(Timestamp startdate) {
		this.startdate = startdate;
	}

	public Timestamp getEnddate() {
		return this.enddate;
	}

	public void setEnddate(Timestamp enddate) {
		this.enddate = enddate;
	}

	public Timestamp getStartRegistration() {
		return this.startRegistration;
	}

	public void setStartRegistration(Timestamp startRegistration) {
		this.startRegistration = startRegistration;
	}

	public Timestamp getEndRegistration() {
		return this.endRegistration;
	}

	public void setEndRegistration(Timestamp endRegistration) {
		this.endRegistration = endRegistration;
	}

	public int getEnrollmentMaximum() {
		return this.enrollmentMaximum;
	}

	public void setEnrollmentMaximum(int enrollmentMaximum) {
		this.enrollmentMaximum = enrollmentMaximum;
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

	public List getBookingHelpers() {
		return this.bookingHelpers;
	}

	public void setBookingHelpers(List bookingHelpers) {
		this.bookingHelpers = bookingHelpers;
	}

	public void setLVCSessionHelpers(List lvcSessionHelpers) {
		this.lvcSessionHelpers = lvcSessionHelpers;
	}

	public List getInstructors() {
		return this.instructors;
	}

	/**
	 * @return a copy with copies of the bookings, so that a change to it stays out of the records
	 *         until it is saved
	 */
	public OfferingHelper copy() {
		try {
			OfferingHelper copy = (OfferingHelper) clone();
			copy.bookingHelpers = new ArrayList();
			for (int i = 0; i < this.bookingHelpers.size(); i++) {
				copy.bookingHelpers.add(((BookingHelper) this.bookingHelpers.get(i)).copy());
			}
			copy.lvcSessionHelpers = new ArrayList(this.lvcSessionHelpers);
			copy.instructors = new ArrayList(this.instructors);
			copy.waitList = new ArrayList(this.waitList);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
