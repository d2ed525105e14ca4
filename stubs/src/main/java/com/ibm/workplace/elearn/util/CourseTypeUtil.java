/*
 * Stand-in of the hosting learning server, not the server itself: the course type codes.
 */
package com.ibm.workplace.elearn.util;

public final class CourseTypeUtil {

	private CourseTypeUtil() {
	}

	/**
	 * Maps a stored type (1 course, 2 curriculum, 3 certificate), delivery medium (1 online, 2
	 * physical, 3 blended) and schedulable flag to the service course type: 0 curriculum, 1
	 * certificate, 2 online course, 5 virtual classroom (a schedulable online course, launched
	 * through its VC session), 3 physical course otherwise.
	 */
	public static int databaseToServiceLayer(int type, int deliveryMedium, boolean schedulable) {
		if (type == 2) {
			return 0;
		}
		if (type == 3) {
			return 1;
		}
		if (deliveryMedium == 1) {
			return schedulable ? 5 : 2;
		}
		return 3;
	}
}
