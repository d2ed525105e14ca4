/*
 * Carries a catalog folder's entries as three separate arrays, one per entry kind, for the root
 * and category entry calls of CourseCatalogService. Each setter stores the caller's array
 * reference and each getter returns that same array, so changes through either side are shared; a
 * kind never set reads null.
 */
package com.ibm.workplace.learning.lms.data.coursecatalog;

/**
 * The course, certificate and curriculum details of a catalog folder.
 */
public class CourseDetailsResponse {

	private CertificateDetail[] certificateDetails;
	private CourseDetail[] courseDetails;
	private CurriculumDetail[] curriculumDetails;

	public CertificateDetail[] getCertificateDetails() {
		return this.certificateDetails;
	}

	public void setCertificateDetails(CertificateDetail[] certificateDetails) {
		this.certificateDetails = certificateDetails;
	}

	public CourseDetail[] getCourseDetails() {
		return this.courseDetails;
	}

	public void setCourseDetails(CourseDetail[] courseDetails) {
		this.courseDetails = courseDetails;
	}

	public CurriculumDetail[] getCurriculumDetails() {
		return this.curriculumDetails;
	}

	public void setCurriculumDetails(CurriculumDetail[] curriculumDetails) {
		this.curriculumDetails = curriculumDetails;
	}

}
