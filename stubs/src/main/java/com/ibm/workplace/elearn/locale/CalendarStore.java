/*
 * Stand-in of the hosting learning server, not the server itself: calendars.
 */
package com.ibm.workplace.elearn.locale;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;

public final class CalendarStore {

	private CalendarStore() {
	}

	/**
	 * @return a new calendar in universal time, set to now
	 */
	public static Calendar getUniversalCalendar() {
		return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	}
}
