/*
 * Carries one booking between a caller and the catalog helper, which checks it, copies it onto the
 * host's booking and builds it back from a stored booking.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

import java.util.Date;

/**
 * A booking of an offering: its time, room, instructors (by user oid), activity type and display
 * order. Activity type 0 is a classroom session, 1 a learning event, which needs no room.
 */
public class BookingRequirement {

	private String bookingOid;
	/**
	 * Must be non-empty for a new booking, and on update may not name a different offering than
	 * the stored booking's.
	 */
	private String offeringOid;
	private Date startTime;
	/**
	 * May be null; when set it may not be before the start time, which is required.
	 */
	private Date endTime;
	/**
	 * Null or empty means the booking gets no location.
	 */
	private String roomOId;
	/**
	 * Each oid must match an instructor or the booking is refused; null means no instructors.
	 */
	private String[] instructorOids;
	private int activityType;
	private int displayOrder;

	public String getBookingOid() {
		return this.bookingOid;
	}

	public void setBookingOid(String bookingOid) {
		this.bookingOid = bookingOid;
	}

	public String getOfferingOid() {
		return this.offeringOid;
	}

	public void setOfferingOid(String offeringOid) {
		this.offeringOid = offeringOid;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getRoomOId() {
		return this.roomOId;
	}

	public void setRoomOId(String roomOId) {
		this.roomOId = roomOId;
	}

	public String[] getInstructorOids() {
		return this.instructorOids;
	}

	public void setInstructorOids(String[] instructorOids) {
		this.instructorOids = instructorOids;
	}

	public int getActivityType() {
		return this.activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public int getDisplayOrder() {
		return this.displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

}
