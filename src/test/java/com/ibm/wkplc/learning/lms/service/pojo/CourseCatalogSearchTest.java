/*
 * Searches the catalog in two ways. searchMasters takes field criteria and returns masters with
 * their type, while searchOfferingCatalog takes free text and returns scored hits for catalog
 * entries and for their offerings. Results are collected into TreeSets of "oid:type" or
 * "entry/offering" strings, so the asserts do not depend on hit order. The request, text and type
 * helpers build the criteria.
 */
package com.ibm.wkplc.learning.lms.service.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.workplace.learning.lms.data.coursecatalog.PhysicalCourse;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchCatalogEntry;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchRequest;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchRequestCriteria;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchResponseBean;

import java.sql.Timestamp;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** Searches masters and the offering catalog through CourseCatalogServiceImpl. */
public class CourseCatalogSearchTest extends CatalogFixture {

	@Test
	public void searchMastersFindsTitleWithServiceType() throws Exception {
		// "live" matches the title "Live class" regardless of case, and the VC master reports type
		// 5.
		SearchResponseBean[] found = this.service.searchMasters(request(text("title", "live"))).getResults();
		assertEquals(1, found.length);
		assertEquals("M_VC", found[0].getCatalogEntryOid());
		assertEquals("VC-1", found[0].getCode());
		assertEquals("Live class", found[0].getTitle());
		assertEquals(5, found[0].getType());
	}

	@Test
	public void searchOfferingCatalogFindsEntryAndOfferings() throws Exception {
		SearchCatalogEntry[] hits = this.service.searchOfferingCatalog("safety", "en");
		Set<String> keys = new TreeSet<String>();
		for (SearchCatalogEntry hit : hits) {
			keys.add(hit.getCatalogEntryOid() + "/" + hit.getOfferingOid());
			assertTrue(hit.getScore() > 0);
			if ("OFF1".equals(hit.getOfferingOid())) {
				assertEquals(new Timestamp(NOW), hit.getStartDate());
				assertEquals(new Timestamp(NOW + 3 * DAY), hit.getEndDate());
			} else if ("CE_PHYS".equals(hit.getCatalogEntryOid()) && hit.getOfferingOid() == null) {
				assertEquals("FIRE-101", hit.getCode());
				assertEquals("Fire safety", hit.getTitle());
				assertEquals("Fire safety for everyone", hit.getDescription());
				assertEquals("English", hit.getDisplayLanguage());
				assertEquals(3, hit.getType());
				assertNull(hit.getStartDate());
			}
		}
		// Each CE_PHYS offering gets its own hit next to the entry hit. "CE_PHYS/OFF1" sorts
		// before "CE_PHYS/null" because 'O' comes before 'n' in a String comparison.
		assertEquals("[CE_CERT/null, CE_CURR/null, CE_PHYS/OFF1, CE_PHYS/OFF2, CE_PHYS/null]",
				keys.toString());
	}

	@Test
	public void createdPhysicalCourseIsFoundByTitleWord() throws Exception {
		PhysicalCourse course = new PhysicalCourse();
		course.setTitle("Evacuation drills");
		course.setCode("FIRE-101");
		course.setMasterID("M_PHYS");
		course.setStatus(Integer.valueOf(1));
		String oid = this.service.createPhysicalCourse("CAT", course, Locale.ENGLISH).getCatalogEntryOid();
		// A newly created course can be found right away, with no offerings, so it gives a single
		// entry hit.
		SearchCatalogEntry[] hits = this.service.searchOfferingCatalog("evacuation", "en");
		assertEquals(1, hits.length);
		assertEquals(oid, hits[0].getCatalogEntryOid());
		assertEquals("Evacuation drills", hits[0].getTitle());
		assertEquals(3, hits[0].getType());
	}

	@Test
	public void requestTypesSelectMasters() throws Exception {
		// M_BLEND is created with 3 as its third argument and shows up under request type 7
		// together with M_PHYS, both reporting type 3. Type 2 returns the VC and web masters, with
		// types 5 and 2.
		master("M_BLEND", 1, 3, "BL-1", "Blended");
		assertEquals("[M_CURR:0]", masters(type(0)));
		assertEquals("[M_CERT:1]", masters(type(1)));
		assertEquals("[M_VC:5, M_WEB:2]", masters(type(2)));
		assertEquals("[M_BLEND:3, M_PHYS:3]", masters(type(7)));
	}

	@Test
	public void codeWildcardKeywordAndLanguageCriteria() throws Exception {
		// "f*101" matches FIRE-101 regardless of case. Criteria must all hold, so adding language
		// "de" excludes M_PHYS even though its code matches.
		assertEquals("[M_PHYS:3]", masters(text("code", "f*101"), text("keyword", "extinguisher"),
				text("language", "en")));
		assertEquals("[]", masters(text("code", "fire"), text("language", "de")));
		// "ALL" searches across fields, so "SAFETY" finds the certificate, the curriculum and
		// M_PHYS.
		assertEquals("[M_CERT:1, M_CURR:0, M_PHYS:3]", masters(text("ALL", "SAFETY")));
	}

	@Test
	public void expiredMasterLeftOut() throws Exception {
		// FIRE-001 would match "FIRE", but an expiry one DAY before NOW keeps M_OLD out.
		master("M_OLD", 1, 2, "FIRE-001", "Old fire").expiredate = new Timestamp(NOW - DAY);
		assertEquals("[M_PHYS:3]", masters(text("code", "FIRE")));
	}

	@Test
	public void instructedOnlyKeepsTeachersOfferings() throws Exception {
		// With the instructed-only flag, the default user gets no hits, and TEACHER gets only the
		// OFF1 offering, not the entry.
		assertEquals(0, this.service.searchOfferingCatalog("fire", "en", true).length);
		this.users.signIn("TEACHER");
		SearchCatalogEntry[] hits = this.service.searchOfferingCatalog("fire", "en", true);
		assertEquals(1, hits.length);
		assertEquals("OFF1", hits[0].getOfferingOid());
		assertEquals("CE_PHYS", hits[0].getCatalogEntryOid());
	}

	@Test
	public void hitOfAnEntryNoLongerStoredIsDropped() throws Exception {
		// After CE_CURR is removed from the store, "path" returns no hits, so a hit is only
		// returned while its entry is still stored.
		this.store.catalogEntries.remove("CE_CURR");
		SearchCatalogEntry[] hits = this.service.searchOfferingCatalog("path", "en");
		assertEquals(0, hits.length);
	}

	@Test
	public void nullQueryGivesEmptyArrayWithoutUser() throws Exception {
		// A null query returns an empty array even with nobody signed in, whereas the browsing
		// reads refuse a signed-out caller.
		this.users.signOut();
		assertEquals(0, this.service.searchOfferingCatalog(null, "en").length);
	}

	/**
	 * Returns the results as a sorted "[oid:type, ...]" string. Duplicate pairs collapse into one.
	 */
	private String masters(SearchRequestCriteria... criteria) throws Exception {
		Set<String> found = new TreeSet<String>();
		for (SearchResponseBean bean : this.service.searchMasters(request(criteria)).getResults()) {
			found.add(bean.getCatalogEntryOid() + ":" + bean.getType());
		}
		return found.toString();
	}

	private static SearchRequest request(SearchRequestCriteria... criteria) {
		SearchRequest request = new SearchRequest();
		request.setCriteria(criteria);
		return request;
	}

	private static SearchRequestCriteria text(String field, String value) {
		SearchRequestCriteria criteria = new SearchRequestCriteria();
		criteria.setField(field);
		criteria.setStringCriteria(value);
		return criteria;
	}

	private static SearchRequestCriteria type(int value) {
		// A type criterion carries a null string, and its value goes in the int criteria.
		SearchRequestCriteria criteria = text("type", null);
		criteria.setIntCriteria(value);
		return criteria;
	}
}
