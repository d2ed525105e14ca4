/*
 * Stand-in of the hosting learning server, not the server itself: a booking of an offering: time, room, instructors and activity type.
 */
package com.ibm.workplace.elearn.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookingHelper implements Cloneable {

	public String oid;
	public String bookingRequirementOid;
	public String offeringOid;
	public int dispOrder;
	public Date startTime;
	public Date endTime;
	public List instructors = new ArrayList();
	public LocationBean location;
	public String roomOid;
	public int activityType;
	public boolean conflict;

	public String getOfferingOid() {
		return this.offeringOid;
	}

	public void setOfferingOid(String offeringOid) {
		this.offeringOid = offeringOid;
	}

	public int getDispOrder() {
		return this.dispOrder;
	}

	public void setDispOrder(int dispOrder) {
		this.dispOrder = dispOrder;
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

	public List getInstructors() {
		return this.instructors;
	}

	public void setInstructors(List instructors) {
		this.instructors = instructors;
	}

	public LocationBean getLocation() {
		return this.location;
	}

	public void setLocation(LocationBean location) {
		this.location = location;
	}

	public String getRoomOid() {
		return this.roomOid;
	}

	public void setRoomOid(String roomOid) {
		this.roomOid = roomOid;
	}

	public int getActivityType() {
		return this.activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public String getOid() {
		return this.oid;
	}

	public String getBookingRequirementOid() {
		return this.bookingRequirementOid;
	}

	/**
	 * @return a copy, so that a change to it stays out of the records until it is saved
	 */
	public BookingHelper copy() {
		try {
			return (BookingHelper) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
