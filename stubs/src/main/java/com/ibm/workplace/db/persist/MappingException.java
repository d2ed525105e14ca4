/*
 * Stand-in of the hosting learning server, not the server itself: a record that cannot be mapped to a row.
 */
package com.ibm.workplace.db.persist;

public class MappingException extends Exception {

	private static final long serialVersionUID = 1L;

	public MappingException(String nlsId) {
		super(nlsId);
	}
}
