/*
 * Stand-in of the hosting learning server, not the server itself: a catalog entry record: type 1 course, 2 curriculum, 3 certificate;
 * delivery medium 1 online, 2 physical, 3 blended; status 11 removed.
 */
package com.ibm.workplace.elearn.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CatalogEntryHelper extends CatalogEntryBean {

	/**
	 * What a lookup loads; the stand-in always loads the whole entry.
	 */
	public static class Options {

		public static final Options ALL = new Options(-1);

		public static final Options NONE = new Options(0);

		public static final Options SAVABLE = new Options(1);

		public final int flags;

		public Options(int flags) {
			this.flags = flags;
		}
	}

	public String masterOid;
	public String code;
	public String title;
	public String description;
	public String lang;
	public int type;
	public int deliveryMedium;
	public boolean isSchedulable;
	public int status;
	public Date expirationDate;
	public String discussionUrl;
	public String discussionName;
	public int discussionType;
	public String discussionNcsInstanceId;
	public String discussionServerId;
	public String emailContactDisplayName;
	public String contactEmail;
	public String contactLdapId;
	public String contactDistinguishedName;
	public String serverId;
	public boolean previewable;
	public boolean allowselfenrollment;
	public boolean allowselfunenrollment;
	public boolean requiresmanagerapproval;
	public boolean requiresapproverapproval;
	public List keywords = new ArrayList();
	public List instructors = new ArrayList();
	public String userPrefLang;

	public String getMasterOid() {
		return this.masterOid;
	}

	public void setMasterOid(String masterOid) {
		this.masterOid = masterOid;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLang() {
		return this.lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDeliveryMedium() {
		return this.deliveryMedium;
	}

	public void setDeliveryMedium(int deliveryMedium) {
		this.deliveryMedium = deliveryMedium;
	}

	public int getStatus() {
		return this.status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Date getExpirationDate() {
		return this.expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public boolean getIsSchedulable() {
		return this.isSchedulable;
	}

	public void setIsSchedulable(boolean isSchedulable) {
		this.isSchedulable = isSchedulable;
	}

	public String getDiscussionUrl() {
		return this.discussionUrl;
	}

	public String getDiscussionName() {
		return this.discussionName;
	}

	public String getEmailContactDisplayName() {
		return this.emailContactDisplayName;
	}

	public boolean getAllowselfenrollment() {
		return this.allowselfenrollment;
	}

	public boolean getAllowselfunenrollment() {
		return this.allowselfunenrollment;
	}

	public boolean getRequiresmanagerapproval() {
		return this.requiresmanagerapproval;
	}

	public boolean getRequiresapproverapproval() {
		return this.requiresapproverapproval;
	}

	public List getInstructors() {
		return this.instructors;
	}

	public boolean getIsDiscussionNcs() {
		return this.discussionUrl != null && this.discussionUrl.trim().length() > 0;
	}

	public void setUserPrefLang(String userPrefLang) {
		this.userPrefLang = userPrefLang;
	}

	/**
	 * @return the entry's language, named in the user's preferred language
	 */
	public String getDisplayLang() {
		return this.lang == null ? null : new Locale(this.lang).getDisplayLanguage(
				new Locale(this.userPrefLang == null ? "en" : this.userPrefLang));
	}

	/**
	 * @return the keywords as CatalogEntryKeywordBean elements
	 */
	public List getKeywords() {
		List beans = new ArrayList();
		for (int i = 0; i < this.keywords.size(); i++) {
			beans.add(new CatalogEntryKeywordBean((String) this.keywords.get(i)));
		}
		return beans;
	}

	public CatalogEntryHelper copy() {
		try {
			return (CatalogEntryHelper) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
