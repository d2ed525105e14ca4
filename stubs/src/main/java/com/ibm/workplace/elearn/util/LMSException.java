/*
 * Stand-in of the hosting learning server, not the server itself: the base of its checked exceptions, carrying an NLS id.
 */
package com.ibm.workplace.elearn.util;

public class LMSException extends Exception {

	private static final long serialVersionUID = 1L;

	public LMSException(String nlsId) {
		super(nlsId);
	}

	public String getNLSID() {
		return getMessage();
	}
}
