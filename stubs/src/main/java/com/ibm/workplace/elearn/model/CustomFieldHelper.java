/*
 * Stand-in of the hosting learning server, not the server itself: a custom field of a kind of record (reference type 2: catalog entry), with its value on one record.
 */
package com.ibm.workplace.elearn.model;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldHelper implements Cloneable {

	public String name;
	public int refType;
	public int type;
	public String defaultValue;
	public List optionValues = new ArrayList();
	public boolean searchable;
	public String val;

	public String getName() {
		return this.name;
	}

	public int getType() {
		return this.type;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public List getOptionValues() {
		return this.optionValues;
	}

	public String getVal() {
		return this.val;
	}

	/**
	 * @return a copy, so that a change to it stays out of the records until it is saved
	 */
	public CustomFieldHelper copy() {
		try {
			return (CustomFieldHelper) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
