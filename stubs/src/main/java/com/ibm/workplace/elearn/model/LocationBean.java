/*
 * Stand-in of the hosting learning server, not the server itself: a room and where it is.
 */
package com.ibm.workplace.elearn.model;

public class LocationBean {

	public String oid;
	public String city;
	public String state;
	public String country;

	public String getCity() {
		return this.city;
	}

	public String getState() {
		return this.state;
	}

	public String getCountry() {
		return this.country;
	}
}
