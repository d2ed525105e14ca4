package com.ibm.workplace.learning.lms.exception;

/**
 * A failed service call. The message is the NLS id of the error; the arguments fill its text.
 */
public class LmsServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	private final Object[] args;

	public LmsServiceException(String nlsId) {
		this(nlsId, (Object[]) null);
	}

	public LmsServiceException(String nlsId, Object[] args) {
		super(nlsId);
		this.args = args;
	}

	public LmsServiceException(String nlsId, Throwable cause) {
		super(nlsId, cause);
		this.args = null;
	}

	/**
	 * @return the arguments of the error text, or null
	 */
	public Object[] getArgs() {
		return this.args;
	}
}
