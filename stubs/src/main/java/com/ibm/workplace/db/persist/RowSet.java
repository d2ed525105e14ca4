/*
 * Stand-in of the hosting learning server, not the server itself: one page of rows.
 */
package com.ibm.workplace.db.persist;

import java.util.List;

public class RowSet extends ValueList {

	public RowSet(String[] columns, List rows) {
		super(columns, rows);
	}
}
