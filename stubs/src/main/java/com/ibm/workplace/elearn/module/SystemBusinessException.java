/*
 * Stand-in of the hosting learning server, not the server itself: a failure inside the server.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.util.LMSException;

public class SystemBusinessException extends LMSException {

	private static final long serialVersionUID = 1L;

	public SystemBusinessException(String nlsId) {
		super(nlsId);
	}
}
