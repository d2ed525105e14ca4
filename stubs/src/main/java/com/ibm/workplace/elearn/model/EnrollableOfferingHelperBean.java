/*
 * Stand-in of the hosting learning server, not the server itself: the enrollment side of an offering.
 */
package com.ibm.workplace.elearn.model;

public class EnrollableOfferingHelperBean {

	public String offeringOid;
}
