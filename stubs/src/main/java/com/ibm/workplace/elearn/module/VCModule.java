/*
 * Stand-in of the hosting learning server, not the server itself: the virtual classroom module.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.manager.VCSessionMgr;
import com.ibm.workplace.elearn.permissions.MethodCheckException;

import java.util.List;

public class VCModule {

	/**
	 * @return the VC sessions of the offering, or null for an unknown offering
	 */
	public List findVCSessionsByOfferingOid(String offeringOid) throws MethodCheckException,
			SystemBusinessException {
		return new VCSessionMgr().findListByOfferingOid(offeringOid);
	}
}
