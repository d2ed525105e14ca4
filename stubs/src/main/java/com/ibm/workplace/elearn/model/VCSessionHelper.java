/*
 * Stand-in of the hosting learning server, not the server itself: a virtual classroom session of an offering.
 */
package com.ibm.workplace.elearn.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VCSessionHelper extends VCSessionBean {

	public String vcRequirementOid;
	public Date startTime;
	public Date endTime;
	public List instructorBookings = new ArrayList();

	public String getVCRequirementOid() {
		return this.vcRequirementOid;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public List getInstructorBookings() {
		return this.instructorBookings;
	}
}
