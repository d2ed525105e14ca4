/*
 * Stand-in of the hosting learning server, not the server itself: an access the server denies.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.util.LMSException;

public class AccessControlException extends LMSException {

	private static final long serialVersionUID = 1L;

	public AccessControlException(String nlsId) {
		super(nlsId);
	}
}
