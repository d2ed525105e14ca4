/*
 * Stand-in of the hosting learning server, not the server itself: a certificate master: a curriculum with validity and renewal.
 */
package com.ibm.workplace.elearn.model;

public class CertificateMasterHelper extends CurriculumMasterHelper {

	public CertificateMasterHelper(MasterBean master) {
		super(master);
	}

	public int getCertificateValidityPeriod() {
		return this.master.certificateValidityPeriod;
	}

	public int getMaxTimeToComplete() {
		return this.master.maxTimeToComplete;
	}

	public boolean getIsRenewable() {
		return this.master.isRenewable;
	}
}
