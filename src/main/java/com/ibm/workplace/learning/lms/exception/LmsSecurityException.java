package com.ibm.workplace.learning.lms.exception;

/**
 * A service call refused to the caller: nobody is signed in, or the host denied the access.
 */
public class LmsSecurityException extends LmsServiceException {

	private static final long serialVersionUID = 1L;

	public LmsSecurityException(String nlsId, Throwable cause) {
		super(nlsId, cause);
	}
}
