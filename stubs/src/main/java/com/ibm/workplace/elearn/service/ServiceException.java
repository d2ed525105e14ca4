/*
 * Stand-in of the hosting learning server, not the server itself: no service under a name.
 */
package com.ibm.workplace.elearn.service;

import com.ibm.workplace.elearn.util.LMSException;

public class ServiceException extends LMSException {

	private static final long serialVersionUID = 1L;

	public ServiceException(String nlsId) {
		super(nlsId);
	}
}
