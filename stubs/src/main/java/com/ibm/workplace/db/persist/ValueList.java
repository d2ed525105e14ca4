/*
 * Stand-in of the hosting learning server, not the server itself: a list of rows read by column number or name, through a cursor.
 */
package com.ibm.workplace.db.persist;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ValueList {

	private final List columns;

	private final List rows;

	private int cursor = -1;

	/**
	 * @param columns the column names (null for a column read by number only)
	 * @param rows the rows, each an Object[]
	 */
	public ValueList(String[] columns, List rows) {
		this.columns = Arrays.asList(columns);
		this.rows = rows;
	}

	public int size() {
		return this.rows.size();
	}

	public boolean next() {
		if (this.cursor + 1 >= this.rows.size()) {
			return false;
		}
		this.cursor++;
		return true;
	}

	public Object getObject(int column) {
		return ((Object[]) this.rows.get(this.cursor))[column];
	}

	public String getString(int column) {
		Object value = getObject(column);
		return value == null ? null : value.toString();
	}

	public int getInt(int column) {
		Object value = getObject(column);
		return value == null ? 0 : ((Number) value).intValue();
	}

	public boolean getBoolean(int column) {
		return Boolean.TRUE.equals(getObject(column));
	}

	public Date getDate(int column) {
		return (Date) getObject(column);
	}

	public String getString(String column) {
		return getString(this.columns.indexOf(column));
	}

	public int getInt(String column) {
		return getInt(this.columns.indexOf(column));
	}

	public boolean getBoolean(String column) {
		return getBoolean(this.columns.indexOf(column));
	}
}
