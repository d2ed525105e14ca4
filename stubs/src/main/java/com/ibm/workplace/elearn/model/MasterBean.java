/*
 * Stand-in of the hosting learning server, not the server itself: a master record: type 1 course, 2 curriculum, 3 certificate; a curriculum's or
 * certificate's course tree under its root node.
 */
package com.ibm.workplace.elearn.model;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class MasterBean {

	public String oid;
	public String code;
	public String title;
	public String description;
	public String lang;
	public int type;
	public int deliveryMedium;
	public boolean isSchedulable;
	public boolean hasContent;
	public Timestamp expiredate;
	public String duration;
	public List keywords = new ArrayList();
	public int certificateValidityPeriod;
	public int maxTimeToComplete;
	public boolean isRenewable;
	public MetaDataTreeNodeHelper courseTree = new MetaDataTreeNodeHelper();

	public Timestamp getExpiredate() {
		return this.expiredate;
	}

	public boolean getIsSchedulable() {
		return this.isSchedulable;
	}

	public boolean getHasContent() {
		return this.hasContent;
	}
}
