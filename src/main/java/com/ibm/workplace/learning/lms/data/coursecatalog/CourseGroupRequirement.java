package com.ibm.workplace.learning.lms.data.coursecatalog;

import com.ibm.workplace.learning.lms.data.common.Course;

/**
 * A group of courses of which at least the minimum set must be completed.
 */
public class CourseGroupRequirement {

	private Course[] courses;
	private int minimumSet;

	public Course[] getCourses() {
		return this.courses;
	}

	public void setCourses(Course[] courses) {
		this.courses = courses;
	}

	public int getMinimumSet() {
		return this.minimumSet;
	}

	public void setMinimumSet(int minimumSet) {
		this.minimumSet = minimumSet;
	}

}
