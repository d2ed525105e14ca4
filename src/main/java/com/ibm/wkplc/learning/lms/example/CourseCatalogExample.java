/*
 * Runs one pass through the course catalog service as a host would. It fills the host store with a
 * catalog folder tree, a master record and a user holding two permissions, then signs that user
 * in. It then creates a physical course under the SAFETY folder and reads back the root categories
 * and the new course's details. The seeding and sign-in must come first, because each service call
 * asks the user module for the signed-in user and fails when there is none.
 */
package com.ibm.wkplc.learning.lms.example;

import com.ibm.wkplc.learning.lms.service.pojo.CourseCatalogServiceImpl;
import com.ibm.workplace.elearn.model.MasterBean;
import com.ibm.workplace.elearn.service.HostStore;
import com.ibm.workplace.elearn.service.ServiceLocator;
import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.elearn.user.UserModule;
import com.ibm.workplace.learning.lms.data.coursecatalog.Category;
import com.ibm.workplace.learning.lms.data.coursecatalog.CourseDetail;
import com.ibm.workplace.learning.lms.data.coursecatalog.PhysicalCourse;

import java.util.Locale;

/**
 * Plays the host's part: seeds the host stand-in, signs a user in, creates the course catalog
 * service and runs a few calls on what it created.
 */
public final class CourseCatalogExample {

	private CourseCatalogExample() {
	}

	public static void main(String[] args) throws Exception {
		HostStore store = HostStore.get();
		store.addFolder("ROOT", "OFFERING_CATALOG_ROOT_TITLE", null);
		// SAFETY hangs under ROOT, and the course created below goes into this folder by its id.
		store.addFolder("SAFETY", "Safety", "ROOT");
		MasterBean master = new MasterBean();
		master.oid = "M1";
		master.code = "FIRE-101";
		master.title = "Fire safety";
		// Type 1 with delivery medium 2 is what the catalog helper counts as a physical course.
		master.type = 1;
		master.deliveryMedium = 2;
		master.duration = "4h";
		store.masters.put(master.oid, master);
		User user = new User("U1");
		user.getPermissions().add(store.permission("Home_Curriculums").getPermId());
		user.getPermissions().add(store.permission("Home_Certificates").getPermId());
		store.users.put(user.getOid(), user);
		((UserModule) ServiceLocator.getService(UserModule.SERVICE_NAME)).signIn("U1");

		CourseCatalogServiceImpl service = new CourseCatalogServiceImpl();
		PhysicalCourse course = new PhysicalCourse();
		course.setTitle("Fire safety in the lab");
		// Same code as master M1; the helper's update check rejects a course whose code differs
		// from its master's.
		course.setCode("FIRE-101");
		course.setDescription("Extinguishers, exits and alarms");
		course.setMasterID("M1");
		course.setStatus(Integer.valueOf(1));
		course = service.createPhysicalCourse("SAFETY", course, Locale.ENGLISH);
		System.out.println("Created course " + course.getCatalogEntryOid());

		Category[] categories = service.getOfferingCatalogRootCategories("en");
		for (int i = 0; i < categories.length; i++) {
			System.out.println("Category " + categories[i].getCategoryId() + ": "
					+ categories[i].getCategoryName());
		}
		CourseDetail detail = service.getCourseDetails("en", course.getCatalogEntryOid());
		System.out.println("Course " + detail.getCode() + " \"" + detail.getTitle() + "\", "
				+ detail.getDescription() + ", type " + detail.getCourseType() + ", duration "
				+ detail.getDuration() + ", language " + detail.getLanguage() + ", "
				+ detail.getOfferings().length + " offerings");
	}
}
