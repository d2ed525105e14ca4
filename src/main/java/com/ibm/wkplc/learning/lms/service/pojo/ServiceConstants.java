package com.ibm.wkplc.learning.lms.service.pojo;

import com.ibm.workplace.learning.lms.data.common.Course;

/**
 * Constants shared by the pojo services.
 */
public final class ServiceConstants {

	/** A zero-length course array: a toArray template and the courses of a new group. */
	public static final Course[] EMPTY_COURSE_ARRAY = new Course[0];

	/** A zero-length string array: a toArray template and an empty result. */
	public static final String[] EMPTY_STRING_ARRAY = new String[0];

	private ServiceConstants() {
	}
}
