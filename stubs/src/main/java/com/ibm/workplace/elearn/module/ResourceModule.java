/*
 * Stand-in of the hosting learning server, not the server itself: the resource module: rooms, bookings and instructor assignments.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.db.persist.PageIterator;
import com.ibm.workplace.elearn.model.BookingHelper;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.LocationBean;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.service.HostStore;
import com.ibm.workplace.elearn.user.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ResourceModule {

	/**
	 * @return copies of the offering's bookings, or null for an unknown offering
	 */
	public List findBookingByOfferingOID(String offeringOid) throws MethodCheckException,
			SystemBusinessException {
		OfferingHelper offering = (OfferingHelper) HostStore.get().offerings.get(offeringOid);
		return offering == null ? null : offering.copy().getBookingHelpers();
	}

	/**
	 * @throws SystemBusinessException for an unknown room
	 */
	public LocationBean findRoomByOID(String roomOid) throws SystemBusinessException {
		LocationBean room = (LocationBean) HostStore.get().rooms.get(roomOid);
		if (room == null) {
			throw new SystemBusinessException("error.ROOM_NOT_FOUND");
		}
		return room;
	}

	/**
	 * Adds the booking to the offering and sets its new oid.
	 */
	public void createBooking(OfferingHelper offering, BookingHelper booking)
			throws MethodCheckException, SystemBusinessException {
		booking.oid = HostStore.get().newOid();
		booking.bookingRequirementOid = booking.oid;
		stored(offering).bookingHelpers.add(booking.copy());
	}

	public void updateBooking(OfferingHelper offering, BookingHelper booking)
			throws MethodCheckException, SystemBusinessException {
		List bookings = stored(offering).bookingHelpers;
		for (int i = 0; i < bookings.size(); i++) {
			if (((BookingHelper) bookings.get(i)).getOid().equals(booking.getOid())) {
				bookings.set(i, booking.copy());
			}
		}
	}

	public void deleteBooking(OfferingHelper offering, BookingHelper booking)
			throws MethodCheckException, SystemBusinessException {
		stored(offering).bookingHelpers.remove(HostStore.get().booking(booking.getOid()));
	}

	private static OfferingHelper stored(OfferingHelper offering) throws SystemBusinessException {
		OfferingHelper stored = (OfferingHelper) HostStore.get().offerings.get(offering.getOid());
		if (stored == null) {
			throw new SystemBusinessException("error.OFFERING_NOT_FOUND");
		}
		return stored;
	}

	/**
	 * Flags each booking of the offering that shares its room with another booking at an
	 * overlapping time.
	 */
	public void flagBookingConflicts(OfferingHelper offering) throws MethodCheckException,
			SystemBusinessException {
		List all = new ArrayList();
		for (Iterator it = HostStore.get().offerings.values().iterator(); it.hasNext();) {
			all.addAll(((OfferingHelper) it.next()).bookingHelpers);
		}
		for (Object each : stored(offering).bookingHelpers) {
			BookingHelper booking = (BookingHelper) each;
			booking.conflict = false;
			for (Object other : all) {
				BookingHelper o = (BookingHelper) other;
				booking.conflict |= o != booking && booking.roomOid != null
						&& booking.roomOid.equals(o.roomOid)
						&& booking.startTime.before(o.endTime) && o.startTime.before(booking.endTime);
			}
		}
	}

	/**
	 * @return the stored booking of that oid as a copy, or null
	 */
	public BookingHelper findBookingByOID(String bookingOid) throws MethodCheckException,
			SystemBusinessException {
		BookingHelper booking = HostStore.get().booking(bookingOid);
		return booking == null ? null : booking.copy();
	}

	/**
	 * @return rows (OFFERING_OID, CATALOGENTRY_OID, TITLE, CODE, TYPE, DELIVERY_MEDIUM,
	 *         IS_SCHEDULABLE) of the catalog entries and offerings the user instructs
	 */
	public PageIterator findCourseInfoFromInstAssignmentByUser(User user, String lang)
			throws MethodCheckException, SystemBusinessException {
		HostStore store = HostStore.get();
		List rows = new ArrayList();
		for (Iterator it = store.catalogEntries.values().iterator(); it.hasNext();) {
			CatalogEntryHelper e = (CatalogEntryHelper) it.next();
			if (HostStore.instructs(e.instructors, user.getOid())) {
				rows.add(row(null, e));
			}
			for (Iterator offerings = store.offeringsOf(e.oid).iterator(); offerings.hasNext();) {
				OfferingHelper offering = (OfferingHelper) offerings.next();
				if (HostStore.instructs(offering.instructors, user.getOid())) {
					rows.add(row(offering.oid, e));
				}
			}
		}
		return new PageIterator(new String[] { "OFFERING_OID", "CATALOGENTRY_OID", "TITLE", "CODE",
				"TYPE", "DELIVERY_MEDIUM", "IS_SCHEDULABLE" }, rows, 100);
	}

	private static Object[] row(String offeringOid, CatalogEntryHelper e) {
		return new Object[] { offeringOid, e.oid, e.title, e.code, Integer.valueOf(e.type),
				Integer.valueOf(e.deliveryMedium), Boolean.valueOf(e.isSchedulable) };
	}
}
