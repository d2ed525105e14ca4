package com.ibm.workplace.learning.lms.data.coursecatalog;

/**
 * Details of a certificate catalog entry: a curriculum detail with the certificate's validity
 * period, maximum time to complete and renewal.
 */
public class CertificateDetail extends CurriculumDetail {

	private int certificateValidityPeriod;
	private int maxTimeToComplete;
	private boolean renewable;

	public int getCertificateValidityPeriod() {
		return this.certificateValidityPeriod;
	}

	public void setCertificateValidityPeriod(int certificateValidityPeriod) {
		this.certificateValidityPeriod = certificateValidityPeriod;
	}

	public int getMaxTimeToComplete() {
		return this.maxTimeToComplete;
	}

	public void setMaxTimeToComplete(int maxTimeToComplete) {
		this.maxTimeToComplete = maxTimeToComplete;
	}

	public boolean isRenewable() {
		return this.renewable;
	}

	public void setRenewable(boolean renewable) {
		this.renewable = renewable;
	}

}
