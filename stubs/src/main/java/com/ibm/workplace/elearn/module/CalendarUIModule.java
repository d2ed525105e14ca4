/*
 * Stand-in of the hosting learning server, not the server itself: the calendar module: an offering's calendar entries are its bookings and
 * virtual classroom sessions.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.model.BookingHelper;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.model.VCSessionHelper;
import com.ibm.workplace.elearn.service.HostStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarUIModule {

	/**
	 * @return the offering's bookings and VC sessions that start within the window
	 */
	public List getOfferingCalendarEntries(String offeringOid, Date start, Date end, String lang) {
		List entries = new ArrayList();
		OfferingHelper offering = (OfferingHelper) HostStore.get().offerings.get(offeringOid);
		if (offering != null) {
			for (Object each : offering.bookingHelpers) {
				addWithin(entries, each, ((BookingHelper) each).getStartTime(), start, end);
			}
			for (Object each : offering.lvcSessionHelpers) {
				addWithin(entries, each, ((VCSessionHelper) each).getStartTime(), start, end);
			}
		}
		return entries;
	}

	private static void addWithin(List entries, Object entry, Date time, Date start, Date end) {
		if (time != null && !time.before(start) && !time.after(end)) {
			entries.add(entry);
		}
	}
}
