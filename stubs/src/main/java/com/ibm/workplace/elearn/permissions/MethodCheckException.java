/*
 * Stand-in of the hosting learning server, not the server itself: a call the user's permissions do not allow.
 */
package com.ibm.workplace.elearn.permissions;

import com.ibm.workplace.elearn.util.LMSException;

public class MethodCheckException extends LMSException {

	private static final long serialVersionUID = 1L;

	public MethodCheckException(String nlsId) {
		super(nlsId);
	}
}
