/*
 * Stand-in of the hosting learning server, not the server itself: the identity of a catalog entry.
 */
package com.ibm.workplace.elearn.model;

public class CatalogEntryBean implements Cloneable {

	public String oid;

	public String getOid() {
		return this.oid;
	}
}
