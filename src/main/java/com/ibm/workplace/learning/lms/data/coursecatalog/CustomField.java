package com.ibm.workplace.learning.lms.data.coursecatalog;

/**
 * A custom field: its value on a catalog entry, or its definition with type, option values and
 * default. Type 1 is kept as it is stored, every other type is 2.
 */
public class CustomField {

	private String name;
	private String value;
	private int type;
	private String[] values;
	private String defaultValue;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String[] getValues() {
		return this.values;
	}

	public void setValues(String[] values) {
		this.values = values;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

}
