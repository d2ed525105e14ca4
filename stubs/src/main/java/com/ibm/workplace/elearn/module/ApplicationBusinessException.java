/*
 * Stand-in of the hosting learning server, not the server itself: a request the server's rules refuse.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.util.LMSException;

public class ApplicationBusinessException extends LMSException {

	private static final long serialVersionUID = 1L;

	public ApplicationBusinessException(String nlsId) {
		super(nlsId);
	}
}
