/*
 * Serves catalog data about courses, certificates, curricula, offerings and bookings to API
 * callers, and writes physical courses, scheduled offerings and bookings back through the learning
 * modules. Most public methods first call the inherited initialiseLmsApiCall to obtain the current
 * user. They then read through the manager and module fields that initServices fills by service
 * name, and translate mapping, SQL, method-check and business exceptions into LmsServiceException
 * or LmsSecurityException with a message key. Read paths build a detail object from catalog-entry
 * or master rows, attach offerings, bookings and instructors, and finally overlay the current
 * user's enrolment status from that user's enrolment records. Category browsing pages through
 * catalog folders, and two search paths query either master criteria or a shared full-text index.
 */
package com.ibm.wkplc.learning.lms.service.pojo;

import com.ibm.icu.util.Calendar;
import com.ibm.learning.searchindex.DocumentField;
import com.ibm.learning.searchindex.ScoredDocument;
import com.ibm.learning.searchindex.SearchIndex;
import com.ibm.learning.searchindex.SearchIndexFactory;
import com.ibm.wkplc.learning.lms.service.pojo.helper.CourseCatalogHelper;
import com.ibm.wkplc.learning.lms.util.CommonConversions;
import com.ibm.workplace.db.persist.MappingException;
import com.ibm.workplace.db.persist.PageIterator;
import com.ibm.workplace.db.persist.RowSet;
import com.ibm.workplace.db.persist.ValueList;
import com.ibm.workplace.elearn.locale.CalendarStore;
import com.ibm.workplace.elearn.manager.CatalogEntryMgr;
import com.ibm.workplace.elearn.manager.EnrollmentMgr;
import com.ibm.workplace.elearn.manager.MastersMgr;
import com.ibm.workplace.elearn.manager.OfferingsMgr;
import com.ibm.workplace.elearn.manager.VCSessionMgr;
import com.ibm.workplace.elearn.model.BaseMasterHelper;
import com.ibm.workplace.elearn.model.BookingHelper;
import com.ibm.workplace.elearn.model.CatalogEntryBean;
import com.ibm.workplace.elearn.model.CatalogEntryHelper;
import com.ibm.workplace.elearn.model.CatalogEntryKeywordBean;
import com.ibm.workplace.elearn.model.CertificateMasterHelper;
import com.ibm.workplace.elearn.model.CollaborationBean;
import com.ibm.workplace.elearn.model.CriteriaHelperMap;
import com.ibm.workplace.elearn.model.CustomFieldHelper;
import com.ibm.workplace.elearn.model.EnrollableHelperBean;
import com.ibm.workplace.elearn.model.EnrollableOfferingHelperBean;
import com.ibm.workplace.elearn.model.EnrollmentBean;
import com.ibm.workplace.elearn.model.FlatMetaDataTreeHelper;
import com.ibm.workplace.elearn.model.GroupCurriculumTreeNodeHelper;
import com.ibm.workplace.elearn.model.InstructorBean;
import com.ibm.workplace.elearn.model.InstructorBookingHelper;
import com.ibm.workplace.elearn.model.LocationBean;
import com.ibm.workplace.elearn.model.MasterBean;
import com.ibm.workplace.elearn.model.MasterCurriculumTreeNodeHelper;
import com.ibm.workplace.elearn.model.MasterHelper;
import com.ibm.workplace.elearn.model.MetaDataTreeNodeHelper;
import com.ibm.workplace.elearn.model.OfferingBean;
import com.ibm.workplace.elearn.model.OfferingHelper;
import com.ibm.workplace.elearn.model.VCSessionBean;
import com.ibm.workplace.elearn.model.VCSessionHelper;
import com.ibm.workplace.elearn.module.AccessControlException;
import com.ibm.workplace.elearn.module.ApplicationBusinessException;
import com.ibm.workplace.elearn.module.CalendarUIModule;
import com.ibm.workplace.elearn.module.CatalogModule;
import com.ibm.workplace.elearn.module.CollaborationModule;
import com.ibm.workplace.elearn.module.CustomFieldModule;
import com.ibm.workplace.elearn.module.DeliverySessionFacade;
import com.ibm.workplace.elearn.module.EnrollmentModule;
import com.ibm.workplace.elearn.module.MastersModule;
import com.ibm.workplace.elearn.module.OfferingsModule;
import com.ibm.workplace.elearn.module.ResourceModule;
import com.ibm.workplace.elearn.module.SystemBusinessException;
import com.ibm.workplace.elearn.module.VCModule;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.permissions.Permission;
import com.ibm.workplace.elearn.permissions.PermissionModule;
import com.ibm.workplace.elearn.permissions.PermissionSet;
import com.ibm.workplace.elearn.serverlocator.ServerBean;
import com.ibm.workplace.elearn.serverlocator.ServerLocator;
import com.ibm.workplace.elearn.service.ServiceException;
import com.ibm.workplace.elearn.service.ServiceLocator;
import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.elearn.util.CourseTypeUtil;
import com.ibm.workplace.elearn.util.LMSException;
import com.ibm.workplace.elearn.util.ValidationUtil;
import com.ibm.workplace.learning.lms.data.common.Course;
import com.ibm.workplace.learning.lms.data.common.Instructor;
import com.ibm.workplace.learning.lms.data.coursecatalog.BookingDetails;
import com.ibm.workplace.learning.lms.data.coursecatalog.BookingRequirement;
import com.ibm.workplace.learning.lms.data.coursecatalog.Category;
import com.ibm.workplace.learning.lms.data.coursecatalog.CertificateDetail;
import com.ibm.workplace.learning.lms.data.coursecatalog.CourseDetail;
import com.ibm.workplace.learning.lms.data.coursecatalog.CourseDetailsResponse;
import com.ibm.workplace.learning.lms.data.coursecatalog.CourseGroupRequirement;
import com.ibm.workplace.learning.lms.data.coursecatalog.CurriculumDetail;
import com.ibm.workplace.learning.lms.data.coursecatalog.CustomField;
import com.ibm.workplace.learning.lms.data.coursecatalog.Offering;
import com.ibm.workplace.learning.lms.data.coursecatalog.PhysicalCourse;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchCatalogEntry;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchRequest;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchRequestCriteria;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchResponse;
import com.ibm.workplace.learning.lms.data.coursecatalog.SearchResponseBean;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;
import com.ibm.workplace.learning.lms.service.pojo.CourseCatalogService;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds no per-call state. Apart from the logger, the empty arrays and the search factory, every
 * field is a collaborator filled only by initServices, so any method that touches one of them
 * depends on initServices having run first. The userModule used by the create and update methods
 * is not declared in this class, so it comes from BaseServiceImpl.
 */
public class CourseCatalogServiceImpl extends BaseServiceImpl implements CourseCatalogService {

	/**
	 * This constant and the ones below are passed to List.toArray so the result has the right
	 * element type. The same instances are returned as the empty result, so callers get an empty
	 * array rather than null.
	 */
	private static final Category[] EMPTY_CATEGORY_ARRAY = new Category[0];

	private static final CourseDetail[] EMPTY_COURSE_DETAIL_ARRAY = new CourseDetail[0];

	private static final CertificateDetail[] EMPTY_CERTIFICATE_DETAIL_ARRAY = new CertificateDetail[0];
	private static final CurriculumDetail[] EMPTY_CURRICULUM_DETAIL_ARRAY = new CurriculumDetail[0];
	private static final CourseGroupRequirement[] EMPTY_GROUP_REQUIREMENT_ARRAY = new CourseGroupRequirement[0];
	private static final SearchCatalogEntry[] EMPTY_SEARCH_CATALOG_ENTRY_ARRAY = new SearchCatalogEntry[0];

	/**
	 * Used only for failures that are swallowed: a failed collaboration lookup in getChatServerUrl
	 * is logged at SEVERE, and a search hit that cannot be resolved in getSearchCatalogEntry is
	 * logged at FINE.
	 */
	private static final Logger LOGGER = Logger
			.getLogger(CourseCatalogServiceImpl.class.getName());

	/**
	 * The Mgr fields return raw ValueList rows and bean lists that this class reads by column. The
	 * Module fields return helper objects and perform the creates, updates and deletes.
	 */
	private OfferingsModule offeringsMod;

	private OfferingsMgr offeringsMgr;

	private CatalogEntryMgr catalogEntryMgr;

	private MastersModule mastersMod;

	private MastersMgr mastersMgr;

	private EnrollmentMgr enrollmentMgr;

	private CalendarUIModule calendarUIMod;

	private EnrollmentModule enrollmentMod;

	private CatalogModule catalogModule;

	private ResourceModule resourceModule;

	private VCModule vcModule;

	private CustomFieldModule cstmFldMod;

	private ServerLocator serverLocator;

	private CollaborationModule collaborationModule;

	/**
	 * Read only when building a launch URL for an enrolment in a course whose type string is "5".
	 */
	private VCSessionMgr vcSessionMgr;

	/**
	 * Nothing is set up here beyond the base constructor; the collaborators are assigned in
	 * initServices.
	 */
	public CourseCatalogServiceImpl() throws LmsServiceException {
		super();
	}

	/**
	 * 
	 * @param lang
	 * @param catalogEntryOid
	 * @return the details of the certificate
	 * @throws LmsServiceException
	 * @throws LmsSecurityException
	 */
	public CertificateDetail getCertificateDetails(String lang,
			String catalogEntryOid) throws LmsServiceException,
			LmsSecurityException {

		// Validated before initialiseLmsApiCall, so a null or empty oid fails without starting an
		// API call.
		if (ValidationUtil.isNullOrEmpty(catalogEntryOid)) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		}
		try {
			CertificateDetail certDetail = new CertificateDetail();

			User user = initialiseLmsApiCall();

			// Loads the entry with the ACL bypassed, using the same options value as
			// getCurriculumDetails. A null result is reported as error.CAT_ENTRY_NOT_FOUND with
			// the requested oid as its argument.
			CatalogEntryHelper.Options options = new CatalogEntryHelper.Options(1217);
			CatalogEntryHelper helper = offeringsMod
					.findCatalogEntryByOidBypassAcl(catalogEntryOid, options);

			if (helper == null) {
				throw new LmsServiceException("error.CAT_ENTRY_NOT_FOUND",
						new Object[] { catalogEntryOid });
			}
			// The requested language is set on the helper before any of its text getters are read
			// below.
			helper.setUserPrefLang(lang);
			certDetail.setCatalogEntryOid(helper.getOid());
			certDetail.setCode(helper.getCode());
			certDetail.setTitle(helper.getTitle());

			if (helper.getDescription() != null) {
				certDetail.setDescription(helper.getDescription());
			} else {
				certDetail.setDescription("");
			}
			// The keyword array is sized from the list and filled in iteration order. Every
			// element must therefore be a CatalogEntryKeywordBean, and getKeywords must not return
			// null. An empty list yields an empty array.
			List keywords = helper.getKeywords();
			Iterator it = keywords.iterator();
			String[] keywordsToAdd = new String[keywords.size()];
			int counter = 0;
			while (it.hasNext()) {
				CatalogEntryKeywordBean trans = (CatalogEntryKeywordBean) it
						.next();
				keywordsToAdd[counter++] = trans.getKeyword();
			}
			certDetail.setKeywords(keywordsToAdd);
			// A null language, discussion URL or discussion name is sent as an empty string, like
			// the description above, so the response never carries null text in these fields.
			if (helper.getDisplayLang() == null) {
				certDetail.setLanguage("");
			} else {
				certDetail.setLanguage(helper.getDisplayLang());
			}
			certDetail.setDiscussionNcs(helper.getIsDiscussionNcs());
			if (helper.getDiscussionUrl() == null) {
				certDetail.setDiscussionUrl("");
			} else {
				certDetail.setDiscussionUrl(helper.getDiscussionUrl());
			}
			if (helper.getDiscussionName() == null) {
				certDetail.setDiscussionName("");
			} else {
				certDetail.setDiscussionName(helper.getDiscussionName());
			}

			// The certificate master is read by the entry's master oid, again bypassing the ACL,
			// and must exist for the calls below to succeed. It supplies the validity period, the
			// completion limit, the renewal flag and the flat tree of required courses.
			CertificateMasterHelper certMaster = mastersMod
					.findCertificateMasterByOIDBypassACL(helper.getMasterOid());
			certDetail.setCertificateValidityPeriod(certMaster
					.getCertificateValidityPeriod());
			certDetail.setMaxTimeToComplete(certMaster.getMaxTimeToComplete());
			certDetail.setRenewable(certMaster.getIsRenewable());

			FlatMetaDataTreeHelper requirements = certMaster
					.getFlatCourseTree();

			// Both lists are filled in place by
			// createCertificateGroupRequirementsAndRequirementsList. Ungrouped courses go to
			// regulars, and each group node that has children becomes one CourseGroupRequirement
			// in groups.
			List regulars = new LinkedList(); // list of Course
			List groups = new LinkedList(); // list of CourseGroupRequirement

			createCertificateGroupRequirementsAndRequirementsList(requirements,
					lang, regulars, groups, user.getOid());
			Course[] regularsToAdd = (Course[]) regulars
					.toArray(ServiceConstants.EMPTY_COURSE_ARRAY);
			certDetail.setRequirements(regularsToAdd);

			CourseGroupRequirement[] groupsToAdd = (CourseGroupRequirement[]) groups
					.toArray(EMPTY_GROUP_REQUIREMENT_ARRAY);
			certDetail.setGroupRequirements(groupsToAdd);

			certDetail.setSelfEnrollmentAllowed(helper
					.getAllowselfenrollment());
			certDetail.setSelfUnenrollmentAllowed(helper
					.getAllowselfunenrollment());

			// Only enrolments on this exact entry with a null or empty offering oid are
			// considered. No enrolments at all gives status 8 and an empty oid. A considered
			// record in state 100 or 101 gives status 6 with its oid and ends the scan; any other
			// considered record gives 8 and the scan goes on. Example: records [state 100 on an
			// offering, state 101 with no offering] skip the first record and end with 6. If no
			// record is considered, neither field is set here.
			List enrollments = enrollmentMgr.findEnrollments(user.getOid(),
					helper.getOid());
			Iterator i = enrollments.iterator();
			if (enrollments.size() == 0) {
				certDetail.setEnrollmentStatus(8);
				certDetail.setEnrollmentOid("");
			} else {
				while (i.hasNext()) {
					EnrollmentBean bean = (EnrollmentBean) i.next();
					if (bean.getCatalogentryOid().equals(catalogEntryOid)
							&& (bean.getOfferingOid() == null || bean
									.getOfferingOid().equals(""))) {
						if (bean.getState() == 100
								|| bean.getState() == 101) {
							certDetail.setEnrollmentStatus(6);
							certDetail.setEnrollmentOid(bean.getOid());
							break;
						} else {
							certDetail.setEnrollmentStatus(8);
							certDetail.setEnrollmentOid("");
						}
					}
				}
			}
			certDetail.setManagerApprovalRequired(helper
					.getRequiresmanagerapproval());
			certDetail.setApproverApprovalRequired(helper
					.getRequiresapproverapproval());

			return certDetail;

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (MappingException e) {
			throw new LmsServiceException("error.CATENTRY_RETREIVAL_FAILURE", e);
		} catch (SQLException e) {
			throw new LmsServiceException("error.CATENTRY_RETREIVAL_FAILURE", e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/** transfers tree structure to Course and CourseGroupRequirement object structure */
	private void createCertificateGroupRequirementsAndRequirementsList(
			FlatMetaDataTreeHelper requirements, String lang,
			List regulars, List groups, String userOid)
			throws SQLException, MappingException {
		// Walks nodes from index 1 to size - 1, so node 0 is never turned into a course or a
		// group. Three variables carry state between nodes: currentGroup is the group being filled
		// (or null), groupinto is the child count of the most recent group node, and counter is
		// the next free slot in that group.
		int size = requirements.getSize();
		int groupinto = 0;
		int counter = 0;
		CourseGroupRequirement currentGroup = null;
		for (int i = 1; i < size; i++) {
			MetaDataTreeNodeHelper gc = requirements.getNode(i);
			// A group node with at least one child opens a new requirement. The requirement is
			// added to groups at once, with its minimum set and an empty course array that is
			// replaced when its first course arrives. A group node without children opens nothing.
			if (gc instanceof GroupCurriculumTreeNodeHelper) {
				GroupCurriculumTreeNodeHelper group = (GroupCurriculumTreeNodeHelper) gc;
				groupinto = group.getChildren().size();
				if (groupinto > 0) {
					currentGroup = new CourseGroupRequirement();
					int minimum = group.getMinimumSet();
					currentGroup.setCourses(ServiceConstants.EMPTY_COURSE_ARRAY);
					currentGroup.setMinimumSet(minimum);
					groups.add(currentGroup);
					counter = 0;
				}
			} else {
				// Every non-group node is cast to MasterCurriculumTreeNodeHelper, so the tree may
				// contain only these two node kinds.
				MasterCurriculumTreeNodeHelper mct = (MasterCurriculumTreeNodeHelper) gc;
				BaseMasterHelper masterHelper = mct.getMasterHelper();
				Course course = new Course();
				// The status comes from the user's first enrolment found on any catalog entry of
				// this master. State 100 or 101 gives 6, 110 gives 4, 111 gives 3 and 0 gives 0.
				// Any other state gives 8, and so does having no enrolment.
				EnrollmentBean enrollmentBean = findEnrollmentBeanByMasterOid(
						masterHelper.getOid(), userOid);
				if(null != enrollmentBean){
					int state = enrollmentBean.getState();
					if (state == 100
							|| state == 101) {
						course
								.setEnrollmentStatus(6);
					} else if (state == 110) {
						course
								.setEnrollmentStatus(4);
					} else if (state == 111) {
						course
								.setEnrollmentStatus(3);
					} else if (state == 0) {
						course
								.setEnrollmentStatus(0);
					} else {
						course
								.setEnrollmentStatus(8);
					}
					course.setCatalogEntryOid(enrollmentBean.getCatalogentryOid());
				}else{
					course.setEnrollmentStatus(8);
				}
				// Text is read only after the language is set on the master helper. The oid set on
				// the course below is the master's oid and is set for every node, so it replaces
				// any catalog entry oid taken from the enrolment above.
				masterHelper.setUserPrefLang(lang);
				String courseOid = masterHelper.getOid();
				String courseCode = masterHelper.getCode();
				String courseTitle = masterHelper.getTitle();
				String description = masterHelper.getDescription();
				course.setCatalogEntryOid(courseOid);
				course.setTitle(courseTitle);
				course.setCode(courseCode);
				course.setDescription(description);
				// The master's delivery medium and schedulable flag are mapped with CourseTypeUtil
				// under type 1, and the resulting number is stored as its decimal string.
				course.setCourseType(CourseTypeUtil
						.databaseToServiceLayer(
								1,
								masterHelper
										.getDeliveryMedium(),
								masterHelper
										.getIsSchedulable())
						+ "");
				// Outside a group, the course is a regular requirement. Inside one, the group's
				// array is allocated with groupinto slots on its first course and filled in order,
				// and the group closes when counter reaches groupinto. Example: a group node with
				// 2 children followed by masters A, B and C puts A and B into the group and C into
				// regulars. The code therefore expects a group's children to follow it directly in
				// the flat order.
				if (currentGroup == null) {
					regulars.add(course);
				} else {
					Course[] temp = currentGroup.getCourses();
					if (temp == null || temp.length == 0) {
						temp = new Course[groupinto];
						currentGroup.setCourses(temp);
					}
					temp[counter] = course;
					// once the group is filled up, the following courses are
					// regular requirements again
					counter++;
					if (counter == groupinto) {
						currentGroup = null;
						groupinto = 0;
					}
				}
			}
		}
	}
	
	/**
	 * Checks each catalog entry of the master in list order. Returns the first enrolment record of
	 * the first entry for which the user has any records, or null when the entry list is null or
	 * no entry has records. Each entry costs one enrolment query.
	 */
	private EnrollmentBean findEnrollmentBeanByMasterOid(String masterOid, String userOid) throws SQLException, MappingException{
		List catalogEntries = catalogEntryMgr
				.findCatalogEntriesByMasterOID(masterOid);
		if(null != catalogEntries){
			for(int i = 0 ; i < catalogEntries.size(); i++){
				CatalogEntryBean catalogEntryBean = (CatalogEntryBean)catalogEntries.get(i);
				List enrollmentList = enrollmentMgr.findEnrollments(userOid, catalogEntryBean.getOid());
				if(null != enrollmentList && enrollmentList.size() > 0){
					return (EnrollmentBean)enrollmentList.get(0);
				}
			}
		}
		return null;
	}
	
	/**
	 * Builds a curriculum detail the same way getCertificateDetails builds a certificate, minus
	 * the certificate-only validity, completion-time and renewal fields. It uses the same
	 * ACL-bypassing entry lookup, the same null-to-empty text rules, the same requirement split
	 * and the same enrolment-status rule for records without an offering.
	 */
	public CurriculumDetail getCurriculumDetails(final String lang,
			String catalogEntryOid) throws LmsServiceException,
			LmsSecurityException {

		if (ValidationUtil.isNullOrEmpty(catalogEntryOid)) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		}
		try {
			User user = initialiseLmsApiCall();
			CurriculumDetail curriDetail = new CurriculumDetail();

			CatalogEntryHelper.Options options = new CatalogEntryHelper.Options(1217);
			CatalogEntryHelper helper = offeringsMod
					.findCatalogEntryByOidBypassAcl(catalogEntryOid, options);

			if (helper == null) {
				throw new LmsServiceException("error.CAT_ENTRY_NOT_FOUND",
						new Object[] { catalogEntryOid });
			}
			helper.setUserPrefLang(lang);
			curriDetail.setCatalogEntryOid(helper.getOid());
			curriDetail.setCode(helper.getCode());
			curriDetail.setTitle(helper.getTitle());

			if (helper.getDescription() != null) {
				curriDetail.setDescription(helper.getDescription());
			} else {
				curriDetail.setDescription("");
			}
			List keywords = helper.getKeywords();
			Iterator it = keywords.iterator();
			String[] keywordsToAdd = new String[keywords.size()];
			int counter = 0;
			while (it.hasNext()) {
				CatalogEntryKeywordBean trans = (CatalogEntryKeywordBean) it.next();
				keywordsToAdd[counter] = trans.getKeyword();
				counter++;
			}
			curriDetail.setKeywords(keywordsToAdd);
			if (helper.getDisplayLang() == null) {
				curriDetail.setLanguage("");
			} else {
				curriDetail.setLanguage(helper.getDisplayLang());
			}
			curriDetail.setDiscussionNcs(helper.getIsDiscussionNcs());
			if (helper.getDiscussionUrl() == null) {
				curriDetail.setDiscussionUrl("");
			} else {
				curriDetail.setDiscussionUrl(helper.getDiscussionUrl());
			}
			if (helper.getDiscussionName() == null) {
				curriDetail.setDiscussionName("");
			} else {
				curriDetail.setDiscussionName(helper.getDiscussionName());
			}

			// The curriculum master found by the entry's master oid is dereferenced at once, so it
			// must exist. Its flat tree feeds the same requirement builder that the certificate
			// path uses.
			FlatMetaDataTreeHelper requirements = mastersMod
					.findCurriculumMasterByOIDBypassACL(helper.getMasterOid())
					.getFlatCourseTree();
			List regulars = new LinkedList(); // list of Course
			List groups = new LinkedList(); // list of
											// CourseGroupRequirement
			createCertificateGroupRequirementsAndRequirementsList(requirements,
					lang, regulars, groups, user.getOid());
			Course[] regularsToAdd = (Course[]) regulars
					.toArray(ServiceConstants.EMPTY_COURSE_ARRAY);
			curriDetail.setRequirements(regularsToAdd);

			CourseGroupRequirement[] groupsToAdd = (CourseGroupRequirement[]) groups
					.toArray(EMPTY_GROUP_REQUIREMENT_ARRAY);
			curriDetail.setGroupRequirements(groupsToAdd);
			curriDetail.setSelfEnrollmentAllowed(helper
					.getAllowselfenrollment());
			curriDetail.setSelfUnenrollmentAllowed(helper
					.getAllowselfunenrollment());
			List enrollments = enrollmentMgr.findEnrollments(user.getOid(),
					helper.getOid());
			Iterator i = enrollments.iterator();
			if (enrollments.size() == 0) {
				curriDetail.setEnrollmentStatus(8);
				curriDetail.setEnrollmentOid("");
			} else {
				while (i.hasNext()) {
					EnrollmentBean bean = (EnrollmentBean) i.next();
					if (bean.getCatalogentryOid().equals(catalogEntryOid)
							&& (bean.getOfferingOid() == null || bean
									.getOfferingOid().equals(""))) {
						if (bean.getState() == 100
								|| bean.getState() == 101) {
							curriDetail.setEnrollmentStatus(6);
							curriDetail.setEnrollmentOid(bean.getOid());
							break;
						} else {
							curriDetail.setEnrollmentStatus(8);
							curriDetail.setEnrollmentOid("");
						}
					}
				}
			}
			curriDetail.setManagerApprovalRequired(helper
					.getRequiresmanagerapproval());
			curriDetail.setApproverApprovalRequired(helper
					.getRequiresapproverapproval());

			return curriDetail;

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (MappingException e) {
			throw new LmsServiceException("error.CATENTRY_RETREIVAL_FAILURE", e);
		} catch (SQLException e) {
			throw new LmsServiceException("error.CATENTRY_RETREIVAL_FAILURE", e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * 
	 * @param lang
	 * @param courseId
	 * @return a course catalog object containing course details
	 * @throws LmsServiceException
	 * @throws LmsSecurityException
	 */
	private CourseDetail getCourseDetailsNoOfferings(final String lang,
			String courseId) throws LmsServiceException, LmsSecurityException {

		// Used for course rows when a category is listed. The detail is built without offerings,
		// and then the current user's enrolment status, launch URL and online status are applied.
		if (ValidationUtil.isNullOrEmpty(courseId) == true) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		} else {
			User user = initialiseLmsApiCall();

			CourseDetail courseDetail = this.getCourseDetail(lang, courseId, false,
					null, false);

			// Add enrolment status for the course for the current user to the
			// course detail.
			this.setCourseDetailEnrollStatusForUser(courseDetail,
					courseDetail.getCatalogEntryOid(), user, lang);

			return courseDetail;
		}
	}

	/**
	 * The oid passed on is courseDetail.getCatalogEntryOid() rather than the argument, because
	 * getCourseDetail resolves an offering oid to its catalog entry. Offerings are attached before
	 * the status step, so setCourseDetailEnrollStatusForUser also sets the status of each
	 * offering.
	 */
	public CourseDetail getCourseDetails(final String lang,
			String catalogEntryOid) throws LmsServiceException,
			LmsSecurityException {
		if (ValidationUtil.isNullOrEmpty(catalogEntryOid) == true) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		} else {
			User user = initialiseLmsApiCall();

			// get the details for the course
			CourseDetail courseDetail = this.getCourseDetail(lang, catalogEntryOid,
					false, null, false);

			// get the offerings for the course
			courseDetail.setOfferings(this.getOfferingsAndBookingDetails(lang,
					courseDetail.getCatalogEntryOid()));

			// Add enrolment status for the course for the current user to the
			// course detail.
			this.setCourseDetailEnrollStatusForUser(courseDetail,
					courseDetail.getCatalogEntryOid(), user, lang);

			return courseDetail;
		}
	}

	/**
	 * First, the entry's offering rows are turned into Offering objects, keeping only offerings in
	 * status 2. Next, each offering gets its room and virtual-class bookings and its instructors.
	 * Finally, each gets the user's enrolment status. Here ApplicationBusinessException is
	 * reported as a security exception.
	 */
	public Offering[] getOfferingsAndBookingDetails(String lang,
			String catalogEntryOid) throws LmsServiceException,
			LmsSecurityException {
		Offering[] offerings = null;

		User user = null;

		if (ValidationUtil.isNullOrEmpty(catalogEntryOid) == true) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		} else {

			user = super.initialiseLmsApiCall();

			EnrollableHelperBean enrollable = null;
			try {
				ValueList offeringDetails = this.offeringsMgr
						.findOfferingDetailsByCatalogEntryOID(catalogEntryOid);

				offerings = this.createOfferingsFromValueList(offeringDetails,
						catalogEntryOid, user, true);

				offerings = setOfferingsBookings(offerings);

				List enrollments = this.enrollmentMgr.findEnrollments(user
						.getOid(), catalogEntryOid);

				this.setOfferingEnrollmentStatusForUser(offerings, enrollments,
						catalogEntryOid);
			} catch (SystemBusinessException e) {
				throw new LmsServiceException(e.getNLSID(), e);
			} catch (ApplicationBusinessException e) {
				throw new LmsSecurityException(e.getNLSID(), e);
			} catch (MethodCheckException e) {
				throw new LmsSecurityException(e.getNLSID(), e);
			} catch (MappingException e) {
				throw new LmsServiceException("error.OFFERING_RETREIVAL_FAILURE", e);
			} catch (SQLException e) {
				throw new LmsServiceException("error.OFFERING_RETREIVAL_FAILURE", e);
			}
		}
		return offerings;
	}

	/**
	 * Offerings are loaded with the status filter on, so only offerings in status 2 are included.
	 * They are loaded without bookings, and no single offering is selected.
	 */
	public CourseDetail getCourseDetailAndOfferings(
			final String lang, String catalogEntryOid)
			throws LmsServiceException, LmsSecurityException {

		if (ValidationUtil.isNullOrEmpty(catalogEntryOid) == true) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		} else {

			User user = this.initialiseLmsApiCall();

			// get the details for the course
			CourseDetail courseDetail = this.getCourseDetail(lang, catalogEntryOid,
					true, null, true);

			// Add enrolment status for the course for the current user to the
			// course detail.
			this.setCourseDetailEnrollStatusForUser(courseDetail,
					courseDetail.getCatalogEntryOid(), user, lang);

			return courseDetail;
		}
	}

	/**
	 * Loads all offerings of the entry without the status filter, then narrows the result to the
	 * one whose oid is offeringOid and adds its instructors. getSelectedOffering throws
	 * error.OFFERING_RETREIVAL_FAILURE if no offering has that oid. A null offeringOid leaves
	 * every offering in place.
	 */
	public CourseDetail getCourseDetailAndOffering(
			final String lang, String catalogEntryOid, String offeringOid)
			throws LmsServiceException, LmsSecurityException {

		if (ValidationUtil.isNullOrEmpty(catalogEntryOid) == true) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		} else {
			User user = this.initialiseLmsApiCall();

			// get the details for the course
			CourseDetail courseDetail = this.getCourseDetail(lang, catalogEntryOid,
					true, offeringOid, false);

			// Add enrolment status for the course for the current user to the
			// course detail.
			this.setCourseDetailEnrollStatusForUser(courseDetail,
					courseDetail.getCatalogEntryOid(), user, lang);

			return courseDetail;
		}
	}

	/**
	 * 
	 * @param lang
	 * @param courseId
	 * @param includeOfferings
	 *            indicates whether to include offerings in the returned course
	 *            detail
	 * @param selectedOfferingOid
	 *            only return this offering.
	 * @param filterByStatus
	 *            indicate whether to return only those offerings which are in
	 *            "published" state.
	 * @return
	 * @throws LmsServiceException
	 */
	private CourseDetail getCourseDetail(final String lang,
			String courseId, boolean includeOfferings,
			String selectedOfferingOid, final boolean filterByStatus)
			throws LmsServiceException {

		User user = null;
		CourseDetail courseDetail = null;
		try {

			user = this.initialiseLmsApiCall();

			courseDetail = new CourseDetail();

			ValueList courseDetailData = null;

			// if in case the course id provided here is of offering then find
			// the catalog entry oid
			OfferingBean offeringBean = this.offeringsMgr.findOfferingByOid(courseId);
			String catalogEntryOid = courseId;
			if (offeringBean != null)
				catalogEntryOid = offeringBean.getCatalogentryOid();

			courseDetailData = this.offeringsMgr.findCourseDetailsByCatalogEntryOID(
					catalogEntryOid, lang);
			// The cursor is moved onto the first row before the row is inspected. If there is no
			// row, or its first column is null, the oid is treated as a master oid instead.
			courseDetailData.next();
			if (courseDetailData.size() == 0
					|| courseDetailData.getObject(0) == null) {
				// Master fallback: the master row must exist, or error.CAT_ENTRY_NOT_FOUND is
				// thrown with the original courseId. In this branch catalogEntryOid holds the
				// master oid.
				ValueList masterDetailData = this.mastersMgr
						.findMasterByMasterOID(catalogEntryOid, lang);
				if (masterDetailData == null || masterDetailData.size() == 0) {
					throw new LmsServiceException("error.CAT_ENTRY_NOT_FOUND",
							new Object[] { courseId });
				}
				try {
					// These modules are fetched from ServiceLocator here instead of from the
					// fields. A ServiceException from the lookup is wrapped under its own key.
					OfferingsModule local = (OfferingsModule) ServiceLocator
							.getService("com.ibm.workplace.elearn.module.OfferingsModule");
					CatalogEntryBean catalogEntryBean = local
							.findCatalogEntryByMasterOid(catalogEntryOid);
					// If a catalog entry exists for the master, its oid becomes the detail's oid
					// and its enrolment options are copied. Otherwise the master oid stays as the
					// oid, and the enrolment flags, the offerings and the selected offering are
					// all left unset.
					String catalogEntryId = catalogEntryOid;
					if(catalogEntryBean != null){
						catalogEntryId = catalogEntryBean.getOid();
						//set enroll options from catalog entry
                        EnrollmentModule enrollMod = (EnrollmentModule)
                               ServiceLocator.getService("com.ibm.workplace.elearn.module.EnrollmentModule");
                        EnrollableHelperBean ehb = enrollMod.getEnrollableHelper(catalogEntryId);
                        if(ehb != null) {
                        	courseDetail.setSelfEnrollmentAllowed(ehb.getAllowselfenrollment());
                        	courseDetail.setSelfUnenrollmentAllowed(ehb.getAllowselfunenrollment());
                        	courseDetail.setManagerApprovalRequired(ehb.getRequiresmanagerapproval());
                        	courseDetail.setApproverApprovalRequired(ehb.getRequiresapproverapproval());
                         }
						
					}
					// Master row columns are read by position: 0 code, 3 title, 5 duration, 4
					// description, 1 delivery type and 2 schedulable flag.
					masterDetailData.next();

					courseDetail.setCatalogEntryOid(catalogEntryId);

					courseDetail.setCode(masterDetailData.getString(0));
					courseDetail.setTitle(masterDetailData.getString(3));

					if(catalogEntryBean != null){
						if (includeOfferings) {
							ValueList offeringDetails = this.offeringsMgr
									.findOfferingDetailsByCatalogEntryOID(catalogEntryId);
							Offering[] offerings = this
									.createOfferingsFromValueList(
											offeringDetails, catalogEntryId, user,
											filterByStatus);
							
							courseDetail.setOfferings(offerings);
						}
						// The selected offering is searched for among the offerings set just
						// above, so they must already be loaded, which happens only when
						// includeOfferings is true. The detail then carries only that offering,
						// with its instructors.
						if (selectedOfferingOid != null) {
							Offering selectedOffering = this.getSelectedOffering(
									selectedOfferingOid, courseDetail
											.getOfferings());
							List instructors = offeringsMgr
									.findInstructorsForOfferingByOfferingOID(selectedOffering
										.getOfferingOid());
							selectedOffering.setInstructor(this
										.getBookingInstructors(instructors));
							Offering[] offerings = new Offering[1];
							offerings[0] = selectedOffering;
							courseDetail.setOfferings(offerings);
						}
					}
					
					String tmpDuration = masterDetailData.getString(5);
					if (tmpDuration != null) {
						courseDetail.setDuration(tmpDuration);
					} else {
						courseDetail.setDuration("");
					}

					String tmpDesc = masterDetailData.getString(4);
					if (tmpDesc != null) {
						courseDetail.setDescription(tmpDesc);
					} else {
						courseDetail.setDescription("");
					}
					int courseType = masterDetailData.getInt(1);
					boolean isSchedulable = masterDetailData.getBoolean(2);
					courseDetail.setCourseType(CourseTypeUtil
							.databaseToServiceLayer(1,
									courseType, isSchedulable)
							+ "");

					// Now add the keywords attribute to the course detail
					ValueList keywordDetails = mastersMgr
							.findKeywordsByMasterOID(catalogEntryOid, lang);

					// Keywords are looked up by the master oid. This branch returns early with an
					// empty language. It never fills the contact, instructor, discussion, preview,
					// custom-field or chat-server fields, nor the default status fields that the
					// main path sets.
					courseDetail.setKeywords(this
							.createKeywordsFromValuesList(keywordDetails));

					courseDetail.setLanguage("");

					return courseDetail;

				} catch (ServiceException se) {
					throw new LmsServiceException(se.getNLSID(), se);
				}
			}

			// Main path: offerings and the selected offering are handled as in the master branch,
			// but against the resolved catalog entry oid.
			if (includeOfferings) {
				ValueList offeringDetails = this.offeringsMgr
						.findOfferingDetailsByCatalogEntryOID(catalogEntryOid);
				courseDetail.setOfferings(this.createOfferingsFromValueList(
						offeringDetails, catalogEntryOid, user, filterByStatus));
			}
			if (selectedOfferingOid != null) {
				Offering selectedOffering = this.getSelectedOffering(
						selectedOfferingOid, courseDetail.getOfferings());
				List instructors = offeringsMgr
						.findInstructorsForOfferingByOfferingOID(selectedOffering
							.getOfferingOid());
				selectedOffering.setInstructor(this
							.getBookingInstructors(instructors));
				Offering[] offerings = new Offering[1];
				offerings[0] = selectedOffering;
				courseDetail.setOfferings(offerings);
			}

			// Catalog entry row columns are read by position: 0 code, 5 title, 10 and 11 self
			// enrol and unenrol, 24 duration, 6 description, 1 MContact, 14 contact email, 18
			// contact LDAP id, 20 distinguished name, 2 type, 21 schedulable, 4 language, 8
			// discussion URL, 12 server base URL, 15 preview flag, 19 wait list, 25 and 26
			// approvals. Null strings in these fields become empty strings.
			courseDetail.setCatalogEntryOid(catalogEntryOid);
			courseDetail.setCode(courseDetailData.getString(0));
			courseDetail.setTitle(courseDetailData.getString(5));
			courseDetail.setSelfEnrollmentAllowed(courseDetailData
					.getBoolean(10));
			courseDetail.setSelfUnenrollmentAllowed(courseDetailData
					.getBoolean(11));

			String data = courseDetailData.getString(24);
			if (data != null) {
				courseDetail.setDuration(data);
			} else {
				courseDetail.setDuration("");
			}

			String desc = courseDetailData.getString(6);
			if (desc != null) {
				courseDetail.setDescription(desc);
			} else {
				courseDetail.setDescription("");
			}

			String emailContact = courseDetailData.getString(1);
			if (emailContact != null) {
				courseDetail.setMContact(emailContact);
			} else {
				courseDetail.setMContact("");
			}

			String contactEmail = courseDetailData.getString(14);
			if (contactEmail != null) {
				courseDetail.setContactEmail(contactEmail);
			} else {
				courseDetail.setContactEmail("");
			}

			String contactLdapId = courseDetailData.getString(18);
			if (contactLdapId != null) {
				courseDetail.setContactLdapId(contactLdapId);
			} else {
				courseDetail.setContactLdapId("");
			}

			String contactDistinguishedName = courseDetailData
					.getString(20);
			if (contactDistinguishedName != null) {
				courseDetail
						.setContactDistinguishedName(contactDistinguishedName);
			} else {
				courseDetail.setContactDistinguishedName("");
			}

			int courseType = courseDetailData.getInt(2);
			boolean isSchedulable = courseDetailData.getBoolean(21);

			// Now add the keywords attribute to the course detail
			ValueList keywordDetails = this.offeringsMgr
					.findKeywordsByCatalogEntryOID(catalogEntryOid, lang);

			courseDetail.setKeywords(this
					.createKeywordsFromValuesList(keywordDetails));
			courseDetail.setCourseType(CourseTypeUtil
					.databaseToServiceLayer(1,
							courseType, isSchedulable)
					+ "");

			// setting language
			String language = courseDetailData.getString(4);
			if (language != null) {
				courseDetail.setLanguage(language);
			} else {
				courseDetail.setLanguage("");
			}
			// add the instructor also
			ValueList listOfInstructors = this.offeringsMgr
					.findInstructorsByCatalogEntryOID(catalogEntryOid);

			Instructor[] instructorListFromCourseDetail = this
					.createInstructorFromValuesList(listOfInstructors);

			courseDetail
					.setInstructors(instructorListFromCourseDetail);

			// and the discussion ID and Discussion URL
			courseDetail.setDiscussionUrl(courseDetailData.getString(8) == null ? ""
					: courseDetailData.getString(8));

			// and the discussion details
			String discussionUrlValue = courseDetailData
					.getString("DISCUSSION_URL");
			// The discussion URL taken from column 8 just above survives only when the named
			// DISCUSSION_URL column is null or blank. Otherwise the named value replaces it and
			// the discussion is flagged as NCS. A blank value also clears the discussion name.
			if (discussionUrlValue == null
					|| (discussionUrlValue != null && discussionUrlValue.trim()
							.equals(""))) {
				// course has no discussion url, no discussion
				courseDetail.setDiscussionNcs(false);
				courseDetail.setDiscussionName("");
			} else {
				// Course has discussion url, include it into the response
				courseDetail.setDiscussionNcs(true);
				courseDetail.setDiscussionUrl(discussionUrlValue);
			}

			// if the course has NCS discussion then its discussion name
			// has to be taken from NCS data else we should take DB database
			// discussion name
			// ie course.discussion_title
			if (courseDetail.isDiscussionNcs() == true) {
				// Discussion type 1 or 2 takes the DB title column. Type 5 or 6 asks a
				// CollaborationBean built from the instance and server ids for its space name, but
				// only when both ids are non-empty. Any other type, or a missing name, leaves the
				// name empty.
				int discussionType = courseDetailData.getInt("DISCUSSION_TYPE");
				String discussionName = null;
				switch (discussionType) {
				case 1:
				case 2:
					discussionName = courseDetailData
							.getString("DISCUSSION_DB_TITLE");
					break;
				case 5:
				case 6:
					String instanceID = courseDetailData
							.getString("DISCUSSION_NCS_INSTANCE_ID");
					String serverId = courseDetailData
							.getString("DISCUSSION_SERVER_ID");
					if (instanceID != null && !instanceID.equals("")) {
						if (serverId != null && !serverId.equals("")) {
							CollaborationBean collaborationBean = new CollaborationBean();
							collaborationBean
									.setDiscussionNcsInstanceId(instanceID);
							collaborationBean.setDiscussionServerId(serverId);
							discussionName = collaborationBean
									.getCollaborationSpaceName();
						}
					}
					break;
				}

				if (discussionName != null && !discussionName.equals("")) {
					courseDetail.setDiscussionName(discussionName);
				} else {
					courseDetail.setDiscussionName("");
				}
			}

			// Default enrolment status; the caller updates it from the
			// enrolments of the user.
			courseDetail.setEnrollmentStatus(0);
			// Set a default to indicate not launchable online.
			courseDetail.setLaunchUrl("");
			// These are defaults only. Every caller then runs setCourseDetailEnrollStatusForUser,
			// which resets them to status 8, an empty launch URL and online status 0 before
			// applying the user's enrolments.
			courseDetail.setOnlineStatus(0);

			// When the preview flag column is true, the preview URL is the server base URL from
			// column 12 followed by the launch path. For a base B and entry X it reads
			// B/delivery/launch.do?catalogEntryID=X&launchMode=preview.
			if (courseDetailData.getBoolean(15) == true) {

				StringBuffer previewCourseUrlBuffer = new StringBuffer(100);

				// Add the base URL of the server.
				previewCourseUrlBuffer.append(courseDetailData.getString(12));

				previewCourseUrlBuffer.append("/delivery/launch.do");
				previewCourseUrlBuffer.append("?catalogEntryID=");
				previewCourseUrlBuffer.append(catalogEntryOid);
				previewCourseUrlBuffer.append('&');
				previewCourseUrlBuffer.append("launchMode=");
				previewCourseUrlBuffer.append("preview");

				courseDetail.setPreviewUrl(previewCourseUrlBuffer.toString());
			} else {
				// the course cannot be previewed online
				courseDetail.setPreviewUrl("");
			}

			// Update the waitlist status
			boolean isWaitlistBooked = courseDetailData.getBoolean(19);
			courseDetail.setHasWaitList(isWaitlistBooked);
			
			// Custom fields of reference type 2 for the entry are copied in list order. A field
			// whose value is null or empty falls back to its default value.
			List customFieldList = this.cstmFldMod.findCustomFieldsByRefOid(catalogEntryOid, 2);
			CustomField[] customFields = new CustomField[customFieldList.size()];
			if(customFieldList != null && !customFieldList.isEmpty()) {
				Iterator temp = customFieldList.iterator();
				int j = 0;
				while(temp.hasNext()) {
					CustomFieldHelper customFieldHelper = (CustomFieldHelper)temp.next();
					CustomField custField = new CustomField();
					custField.setName(customFieldHelper.getName());
					if(customFieldHelper.getVal() != null && customFieldHelper.getVal().length() > 0) {
						custField.setValue(customFieldHelper.getVal());
					} else {
						custField.setValue(customFieldHelper.getDefaultValue());
					}
					customFields[j] = custField;
					j++;
				}
			}
			courseDetail.setCustomFields(customFields);
			
			//set the URL of the chat server
			courseDetail.setChatServerUrl(getChatServerUrl(catalogEntryOid));

			//Update approval states
			courseDetail.setManagerApprovalRequired(courseDetailData.getBoolean(25));
			courseDetail.setApproverApprovalRequired(courseDetailData.getBoolean(26));
			
			return courseDetail;

		} catch (MappingException e) {
			throw new LmsServiceException("error.CATENTRY_RETREIVAL_FAILURE", e);
		} catch (SQLException e) {
			throw new LmsServiceException("error.CATENTRY_RETREIVAL_FAILURE", e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (ApplicationBusinessException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		}
	}

	/**
	 * Returns the first offering whose oid equals offeringOid. Every element and its offering oid
	 * must be non-null.
	 * 
	 * @throws LmsServiceException error.OFFERING_RETREIVAL_FAILURE when no offering has that oid
	 */
	private Offering getSelectedOffering(String offeringOid,
			Offering[] offerings) throws LmsServiceException {
		// Linear scan; the array must be non-null.
		for (int i = 0; i < offerings.length; i++) {
			if (offerings[i].getOfferingOid().equals(offeringOid)) {
				return offerings[i];
			}
		}
		throw new LmsServiceException("error.OFFERING_RETREIVAL_FAILURE");
	}

	/**
	 * 
	 * @param offerings
	 * @return an offerings having booking details set.
	 * 
	 * @throws MethodCheckException 
	 * @throws SystemBusinessException 
	 * @throws MappingException 
	 * @throws SQLException 
	 */
	private Offering[] setOfferingsBookings(Offering[] offerings)
			throws MethodCheckException, SystemBusinessException, MappingException, SQLException {
		// Works on the given array in place and returns it. An offering gets booking details and
		// instructors only when both its room-booking list and its virtual-class session list come
		// back non-null; otherwise it is left unchanged.
		List bookings = null;
		List VCSessions = null;
		for (int i = 0; i < offerings.length; i++) {
			bookings = this.resourceModule
					.findBookingByOfferingOID(offerings[i].getOfferingOid());
			VCSessions = this.vcModule.findVCSessionsByOfferingOid(offerings[i]
					.getOfferingOid());

			if (bookings != null && VCSessions != null) {
				BookingDetails bookingDetails = null;
				List allBookingDetails = new ArrayList();
				if (bookings != null) {
					Iterator bookingIter = bookings.iterator();
					while (bookingIter.hasNext()) {
						BookingHelper writableBooking = (BookingHelper) bookingIter.next();
						String bookingID = writableBooking
								.getBookingRequirementOid();
						Date startDate = writableBooking.getStartTime();
						Date endDate = writableBooking.getEndTime();

						// iterate through the list of instructors and get the
						// details of each instructor
						List lstInstructorHelper = writableBooking
								.getInstructors();

						Instructor[] bookedInstructors = this
								.getBookingInstructors(lstInstructorHelper);

						// first create the BookingDetails object from the
						// booking
						// and the use VCBookings if available
						bookingDetails = null;
						LocationBean locationBean = writableBooking
								.getLocation();

						// A room booking with a location carries city, state and country. A
						// booking without a location uses the constructor with a false flag, while
						// the virtual-class sessions below use true.
						if (locationBean != null) {
							bookingDetails = new BookingDetails(bookingID,
									startDate, endDate, locationBean.getCity(),
									locationBean.getState(), locationBean
											.getCountry(), bookedInstructors);
							allBookingDetails.add(bookingDetails);
						} else {
							bookingDetails = new BookingDetails(bookingID,
									startDate, endDate, bookedInstructors,
									false);
							allBookingDetails.add(bookingDetails);
						}

					}
				}
				if (VCSessions != null) {
					Iterator VIter = VCSessions.iterator();
					while (VIter.hasNext()) {
						VCSessionHelper writableSession = (VCSessionHelper) VIter
								.next();
						String VCBookingID = writableSession
								.getVCRequirementOid();
						Date startDate = writableSession.getStartTime();
						Date endDate = writableSession.getEndTime();

						// iterate through the list of instructors and get the
						// details of each instructor
						List lstInstructorHelper = writableSession
								.getInstructorBookings();

						Instructor[] bookedInstructors = this
								.getBookingInstructors(lstInstructorHelper);

						bookingDetails = new BookingDetails(VCBookingID,
								startDate, endDate, bookedInstructors, true);
						allBookingDetails.add(bookingDetails);
					}
				}
				// Room and virtual-class bookings are merged into one list and sorted by the
				// natural order of BookingDetails, so BookingDetails must be Comparable.
				Collections.sort(allBookingDetails);
				
				//get the offering instructor details
				List lstInstructorHelper = offeringsMgr
				.findInstructorsForOfferingByOfferingOID(offerings[i].getOfferingOid());
				// The offering's instructors come from a separate offering-level query, not from
				// the booking instructors gathered above.
				Instructor[] bookedInstructors = this.getBookingInstructors(lstInstructorHelper);

				offerings[i].setInstructor(bookedInstructors);

				offerings[i].setBookingDetails((BookingDetails[]) allBookingDetails
						.toArray(new BookingDetails[0]));
			}
		}
		return offerings;
	}

	/**
	 * Returns null, not an empty array, for a null list. Each element is either an InstructorBean
	 * or, failing that, is cast to InstructorBookingHelper. The same nine fields are copied from
	 * either kind into the slot matching the element's position.
	 */
	private Instructor[] getBookingInstructors(List lstInstructorHelper) {
		Instructor[] bookedInstructors = null;
		if (lstInstructorHelper != null) {
			bookedInstructors = new Instructor[lstInstructorHelper.size()];
			Iterator instructorIter = lstInstructorHelper.iterator();
			int instructorCounter = 0;
			while (instructorIter.hasNext()) {
				Object instructorHelper = instructorIter.next();
				if (instructorHelper instanceof InstructorBean) {
					InstructorBean instructorBean = (InstructorBean) instructorHelper;
					bookedInstructors[instructorCounter] = new Instructor();
					bookedInstructors[instructorCounter]
							.setDisplayName(instructorBean.getDisplayName());
					bookedInstructors[instructorCounter]
							.setEmailAddress(instructorBean.getInstructorEmail());
					bookedInstructors[instructorCounter]
							.setFirstName(instructorBean.getFirstName());
					bookedInstructors[instructorCounter]
							.setLastName(instructorBean.getLastName());
					bookedInstructors[instructorCounter]
							.setInstructorOid(instructorBean.getOid());

					bookedInstructors[instructorCounter]
							.setInstructorGroupOid(instructorBean.getInstructorGroupOid());
					bookedInstructors[instructorCounter]
							.setSecondName(instructorBean.getSecondName());
					bookedInstructors[instructorCounter]
							.setPhoneNumber(instructorBean.getInstructorPhone());
					bookedInstructors[instructorCounter]
							.setVendorOid(instructorBean.getVendorOid());
				} else {
					InstructorBookingHelper tempInstructorBooking = (InstructorBookingHelper) instructorHelper;
					bookedInstructors[instructorCounter] = new Instructor();
					bookedInstructors[instructorCounter]
							.setDisplayName(tempInstructorBooking
									.getDisplayName());
					bookedInstructors[instructorCounter]
							.setEmailAddress(tempInstructorBooking
									.getInstructorEmail());
					bookedInstructors[instructorCounter]
							.setFirstName(tempInstructorBooking.getFirstName());
					bookedInstructors[instructorCounter]
							.setLastName(tempInstructorBooking.getLastName());
					bookedInstructors[instructorCounter]
							.setInstructorOid(tempInstructorBooking.getOid());

					bookedInstructors[instructorCounter]
							.setInstructorGroupOid(tempInstructorBooking
									.getInstructorGroupOid());
					bookedInstructors[instructorCounter]
							.setSecondName(tempInstructorBooking.getSecondName());
					bookedInstructors[instructorCounter]
							.setPhoneNumber(tempInstructorBooking.getInstructorPhone());
					bookedInstructors[instructorCounter]
							.setVendorOid(tempInstructorBooking.getVendorOid());
				}
				instructorCounter++;
			}
		}
		return bookedInstructors;
	}

	private String getChatServerUrl(String referenceId) {
		// A single backslash is returned whenever no server URL can be found. That happens for a
		// null or empty reference id, a missing collaboration module, a failed lookup (logged and
		// swallowed), no collaboration bean, no server locator, or no server for the bean's chat
		// server id.
		String chatServerUrl = "\\";
		
		if (referenceId != null && referenceId.length() > 0) {
			CollaborationBean collabBean = null;
			if (collaborationModule != null) {
				try {
					collabBean = collaborationModule.findCollaborationBeanByReferenceID(referenceId);
	
				} catch (SystemBusinessException sbe) {
					LOGGER.log(Level.SEVERE, sbe.getMessage(), sbe);
				}
			}
			
			ServerBean bean = null;
			
			if (collabBean != null && serverLocator != null) {
				bean = serverLocator.findServer(collabBean.getChatServerId());
			}
		
			if (bean != null) {
				chatServerUrl = bean.getBaseUrl();
			}
		}
		
		return chatServerUrl;
	}
	
	/**
	 * Adds the enrolment status and launch url attributes for this user to the
	 * course detail.
	 * 
	 * It also adds the online status attribute for the course detail.
	 * 
	 * It also sets the the course enroll status for each offering.
	 * 
	 * @param courseDetail
	 * @param catalogEntryOid
	 * @param user
	 * @param lang
	 * @throws LmsServiceException
	 */
	private void setCourseDetailEnrollStatusForUser(
			CourseDetail courseDetail, String catalogEntryOid, User user, String lang)
			throws LmsServiceException {
		List enrollmentRecords;
		try {
			enrollmentRecords = enrollmentMgr.findEnrollments(user
					.getOid(), catalogEntryOid);

			Iterator it = enrollmentRecords.iterator();

			// Resets the status to 8, the launch URL to empty and the online status to 0,
			// replacing whatever getCourseDetail left. A user with no matching record keeps these
			// values.
			courseDetail.setEnrollmentStatus(8);
			// Set a default to indicate not launchable online.
			courseDetail.setLaunchUrl("");
			courseDetail.setOnlineStatus(0);
			EnrollmentBean bean = null;
			while (it.hasNext()) {
				bean = (EnrollmentBean) it.next();
				// The first record on this entry in state 100 or 101 decides the result, whether
				// or not it names an offering. The status becomes 6, and online state 0 maps to
				// online status 1 while any other value maps to 2.
				if (bean.getCatalogentryOid().equals(catalogEntryOid)) {
					if (bean.getState() == 100
							|| bean.getState() == 101) {
						courseDetail.setEnrollmentStatus(6);
						
						String launchString = null;
						// The type is compared as a string because getCourseDetail stores it as a
						// decimal string. A null master counts as having no content.
						String courseType = courseDetail.getCourseType();
						MasterBean masterBean = mastersMgr.findMasterByEnrollmentOid(bean.getOid());
						boolean isSCORM = false;
						if (masterBean != null) isSCORM = masterBean.getHasContent();
						if (isSCORM) {
						    // have the delivery session facade generate the launch URL for this user.
						    DeliverySessionFacade sessionFacade = (DeliverySessionFacade)
								ServiceLocator.getService(DeliverySessionFacade.SERVICE_NAME);
						    launchString = sessionFacade.getLaunchURLForCourse(bean.getOid());
						} else if (courseType.equals(Integer.toString(5))) {
							List vcSessions = this.vcSessionMgr.findListByOfferingOid(bean.getOfferingOid());
							if (vcSessions != null && vcSessions.size() > 0) {
								VCSessionBean vcSessionBean = (VCSessionBean)vcSessions.get(0);
								if (vcSessionBean != null) {
									launchString = vcSessionBean.getStudentUrl(); 
								}
							}
					    }
						// For a master with content, the DeliverySessionFacade builds the URL from
						// the enrolment oid. For type "5", the student URL of the first session of
						// the enrolled offering is used. Otherwise, or when no session exists,
						// null is stored rather than an empty string.
						courseDetail.setLaunchUrl(launchString);
						// now check its online status
						if (bean.getOnlinestate() == 0)
							courseDetail.setOnlineStatus(1);
						else
							courseDetail.setOnlineStatus(2);

						break;
					}
				}
			}
			// now check the offering enroll status
			if ((courseDetail.getOfferings() != null)
					&& (courseDetail.getOfferings().length > 0)) {
				this.setOfferingEnrollmentStatusForUser(courseDetail
						.getOfferings(), enrollmentRecords, catalogEntryOid);
			}

		} catch (MappingException e) {
			throw new LmsServiceException("error.ENRL_RETREIVAL_FAILURE", e);
		} catch (SQLException e) {
			throw new LmsServiceException("error.ENRL_RETREIVAL_FAILURE", e);
		} catch (ServiceException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * Builds a lighter course detail from one findCatalogEntryByOid lookup with all options. Text
	 * fields are copied as they are, without the null-to-empty rule used elsewhere. Instructors
	 * get only four fields, keyword elements are read as Strings, and null lists give empty
	 * arrays. No enrolment status is set.
	 */
	private CourseDetail getCourseDetailsForOffering(
			String catalogEntryOid) throws LmsSecurityException,
			LmsServiceException {
		try {
			CatalogEntryHelper catalogEntry = offeringsMod
					.findCatalogEntryByOid(catalogEntryOid,
							CatalogEntryHelper.Options.ALL);

			if (catalogEntry == null) {
				throw new LmsServiceException("error.CAT_ENTRY_NOT_FOUND",
						new Object[] { catalogEntryOid });
			}

			CourseDetail courseDetail = new CourseDetail();

			courseDetail.setCatalogEntryOid(catalogEntryOid);
			courseDetail.setCode(catalogEntry.getCode());
			courseDetail.setTitle(catalogEntry.getTitle());

			courseDetail.setDescription(catalogEntry.getDescription());

			courseDetail.setCourseType(CourseTypeUtil
					.databaseToServiceLayer(1,
							catalogEntry.getDeliveryMedium(), catalogEntry
									.getIsSchedulable())
					+ "");
			courseDetail.setLanguage(catalogEntry.getLang());

			// set discussion ncs
			courseDetail.setDiscussionNcs(catalogEntry.getIsDiscussionNcs());

			courseDetail.setMContact(catalogEntry.getEmailContactDisplayName());

			// set instructor's name
			List instructors = catalogEntry.getInstructors();
			Instructor[] instructorList;
			if (instructors != null) {
				instructorList = new Instructor[instructors
						.size()];
				for (int instructorCounter = 0; instructorCounter < instructors
						.size(); instructorCounter++) {
					InstructorBean instructorBean = (InstructorBean) instructors
							.get(instructorCounter);
					Instructor instructor = new Instructor();

					instructor.setDisplayName(instructorBean.getDisplayName());
					instructor.setFirstName(instructorBean.getFirstName());
					instructor.setLastName(instructorBean.getLastName());
					instructor
							.setEmailAddress(instructorBean.getInstructorEmail());

					instructorList[instructorCounter] = instructor;
				}
			} else {
				instructorList = new Instructor[0];
			}
			courseDetail.setInstructors(instructorList);

			// Now add the keywords attribute to the course detail
			String[] keywordList;
			List keywords = catalogEntry.getKeywords();
			if (keywords != null) {
				int size = keywords.size();
				keywordList = new String[size];
				for (int keywordCounter = 0; keywordCounter < size; keywordCounter++) {
					keywordList[keywordCounter] = (String) keywords
							.get(keywordCounter);
				}
			} else {
				keywordList = new String[0];
			}
			courseDetail.setKeywords(keywordList);
			
			//set the URL of the chat server
			courseDetail.setChatServerUrl(getChatServerUrl(catalogEntryOid));
			
			return courseDetail;

		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		}

	}

	/**
	 * Takes an array of Offering objects along with the user enrollment
	 * enrollment records and updates the Offering objects with enroll status
	 * for the particular user.
	 * 
	 * @param offerings
	 * @param enrollmentRecords
	 * @param catalogEntryOid
	 */
	private void setOfferingEnrollmentStatusForUser(Offering[] offerings,
			List enrollmentRecords, String catalogEntryOid) {

		// For each non-null offering, the records on this entry whose offering oid equals the
		// offering's are scanned in order. State 100 or 101 sets status 6 and stops the scan; any
		// other state sets 8 and the scan continues. Example: records [state 0 on O1, state 100 on
		// O1] give O1 status 8, then 6. An offering with no matching record keeps its current
		// status.
		for (Offering offering: offerings) {
			if (offering != null) {
				String offeringOid = offering.getOfferingOid();
				Iterator it = enrollmentRecords.iterator();
				while (it.hasNext()) {
					EnrollmentBean bean = (EnrollmentBean) it
							.next();
					if (bean.getCatalogentryOid().equals(catalogEntryOid)) {
						if (offeringOid.equals(bean.getOfferingOid())) {
							if (bean.getState() == 100
									|| bean.getState() == 101) {
								// user has enrolled into the course
								offering.setStatus(6);
								break;
							} else {
								offering.setStatus(8);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * 
	 * @param valueList
	 *            list of instructor details
	 * @return array of course instructors
	 */
	private Instructor[] createInstructorFromValuesList(ValueList valueList) {

		// Reads one row per slot and advances the cursor before each read, so the list must be
		// positioned before its first row. Column 0 is the instructor oid, 1 the display name and
		// 2 the email; a null name or email is sent as an empty string.
		int size = valueList.size();
		Instructor[] instructorList = new Instructor[size];
		for (int i = 0; i < size; i++) {

			valueList.next();
			Instructor instructor = new Instructor();
			String tmpDisplayName = valueList.getString(1);
			if (tmpDisplayName != null) {
				instructor.setDisplayName(tmpDisplayName);
			} else {
				instructor.setDisplayName("");
			}

			String tmpEmail = valueList.getString(2);
			if (tmpEmail != null) {
				instructor.setEmailAddress(tmpEmail);
			} else {
				instructor.setEmailAddress("");
			}
			instructor.setInstructorOid(valueList.getString(0));
			instructorList[i] = instructor;
		}
		return instructorList;
	}

	/**
	 * A null list gives the shared empty string array. Otherwise column 0 of each row is taken in
	 * row order, nulls included.
	 */
	private String[] createKeywordsFromValuesList(ValueList valueList) {
		if(valueList == null)
			return ServiceConstants.EMPTY_STRING_ARRAY;
		int size = valueList.size();
		String[] keywordList = new String[valueList.size()];
		for (int i = 0; i < size; i++) {
			valueList.next();
			keywordList[i] = valueList.getString(0);
		}
		return keywordList;
	}

	private Offering[] createOfferingsFromValueList(ValueList userData,
			String catalogEntryOid, User user,
			boolean returnOnlyPublishedOfferings) throws MappingException,
			LmsServiceException, SQLException, MethodCheckException,
			SystemBusinessException, ApplicationBusinessException {

		// Stops at whichever comes first: the end of the rows or size rows. When filtering, each
		// row costs one extra offering lookup, and rows whose offering status is not 2 are skipped
		// before any other column is read.
		int size = userData.size();
		List offeringsList = new ArrayList();

		Offering offering = null;
		for (int i=0;userData.next() && i <size;i++) {
			int idx = 0;

			String offeringOid = userData.getString(idx++);
			boolean returnThisOffering = true;

			if (returnOnlyPublishedOfferings == true) {
				// if the status is published then only return this offering
				int status = this.offeringsMgr.findOfferingByOid(offeringOid).getStatus();
				if (status != 2) {
					returnThisOffering = false;
				}
			}
			if (returnThisOffering) {

				// process this offering
				offering = new Offering();

				// Columns after the oid are read in this order: 1 city, 2 state, 3 country, 4 end
				// date, 5 start date, 6 registration end, 7 registration start. Null location text
				// becomes empty. The discussion fields are read by name and the enrolment maximum
				// from fixed column 10.
				String tmpLocation = userData.getString(idx++);
				if (tmpLocation != null) {
					offering.setCity(tmpLocation);
				} else {
					offering.setCity("");
				}
				tmpLocation = userData.getString(idx++);
				if (tmpLocation != null) {
					offering.setState(tmpLocation);
				} else {
					offering.setState("");
				}
				tmpLocation = userData.getString(idx++);
				if (tmpLocation != null) {
					offering.setCountry(tmpLocation);
				} else {
					offering.setCountry("");
				}

				offering.setEndDate(userData.getDate(idx++));
				offering.setStartDate(userData.getDate(idx++));
				offering.setEndRegistrationPeriod(userData.getDate(idx++));
				offering
						.setStartRegistrationPeriod(userData.getDate(idx++));

				String discUrl = userData.getString("DISCUSSION_URL");
				if (discUrl != null && !discUrl.equals("")) {
					offering.setDiscussionUrl(discUrl);
					offering.setDiscussionNcs(true);
				} else {
					offering.setDiscussionUrl("");
				}
				String discussionTitle = userData
						.getString("DISCUSSION_DB_TITLE");
				if (discussionTitle != null && !discussionTitle.equals("")) {
					offering.setDiscussionName(discussionTitle);
				} else {
					offering.setDiscussionName("");
				}

				offering
						.setEnrollmentMaximum(userData.getInt(10));
				// Status 0 is a placeholder that setOfferingEnrollmentStatusForUser overwrites
				// when a record matches this offering.
				offering.setStatus(0);

				offering.setCatalogEntryOid(catalogEntryOid);
				// Costs one calendar query per returned offering.
				offering
						.setCalendarAvailable(this.getOfferingHasCalendar(offeringOid));
				offering.setOfferingOid(offeringOid);

				// if its capacity has been set then get the free slot and if the free
				// slots is 0 then look if this user is waitlisted.
				if (offering.getEnrollmentMaximum() > 0) {
                    // retrieve the offering's current enrollments
                    int totalEnrolled = this.enrollmentMgr.getEnrollmentCount(
                    						catalogEntryOid, offeringOid);

					// Reached only when the maximum is positive. A maximum of 20 with 20 enrolled
					// gives 0 free slots, and with 22 enrolled gives -2. In both cases the
					// offering counts as full and the user's wait-list flag is looked up.
					offering.setFreeSlots(offering
							.getEnrollmentMaximum()
							- totalEnrolled);

					if (offering.getFreeSlots() <= 0) {
						// the offering is full, so check whether this user is waitlisted.
						EnrollableOfferingHelperBean eohb
							= enrollmentMod.getEnrollableOfferingHelper(offeringOid);
						// The wait-list check needs the offering's enrollable helper and runs only
						// for full offerings, so offerings with free slots keep the default flag.
						offering.setStudentWaitListed(enrollmentMod.isUserWaitListed(eohb, user));
					}
				}
				offeringsList.add(offering);
			}
		}

		return (Offering[]) offeringsList.toArray(new Offering[0]);
	}

	private boolean getOfferingHasCalendar(String offeringOid)
			throws LmsServiceException {

		try {
			// Searches a window of ten years on either side of now. The calendar is moved forward
			// ten years to get the end, then back twenty years from there to get the start, so a
			// call in year Y covers Y-10 to Y+10 at the same day and time. Entries are requested
			// with language "en". Any failure is wrapped with its message used as the key.
			Date startTime = new Date();
			Date endTime = null;

			Calendar cal1 = CalendarStore.getUniversalCalendar();
			cal1.setTime(startTime);
			cal1.add(Calendar.YEAR, 10);
			endTime = cal1.getTime();

			cal1.add(Calendar.YEAR, -20);
			startTime = cal1.getTime();

			Iterator iter = this.calendarUIMod
					.getOfferingCalendarEntries(offeringOid, startTime, endTime,
							"en").iterator();

			if (iter.hasNext() == true) {
				// the calendar has an entry in it which means the calendar is
				// created for this offering
				return true;
			} else
				return false;

		} catch (Exception e) {
			throw new LmsServiceException(e.getMessage(), e);
		}

	}

	/**
	 * Steps run in this order: validate the request, check that any given room exists, require a
	 * room unless the activity type is the learning-event type, load the offering, compute the
	 * display order, fill and create the booking, and flag conflicts on the offering. The request
	 * object itself is returned, with the new booking oid set.
	 */
	public BookingRequirement createBookingRequirement(
			BookingRequirement requirement) throws LmsServiceException,
			LmsSecurityException {

		BookingRequirement returnRequirement = null;
		try {
			// initialise service call.
			User user = this.initialiseLmsApiCall();

			// validate the booking requirement
			CourseCatalogHelper.validateBookingRequirementForCreate(requirement);

			// check whether the room oid exists
			String roomOid = requirement.getRoomOId();
			// Only a non-null room oid is looked up. Any exception from the lookup, whatever its
			// cause, becomes error.ROOM_OID_LOOKUP_FAILED with the oid.
			try {
				if (roomOid != null) {
					resourceModule.findRoomByOID(roomOid);
				}
			} catch (Exception exception) {
				throw new LmsServiceException("error.ROOM_OID_LOOKUP_FAILED",
						new Object[] { roomOid });
			}

			// check the mandatory fields in the request.
			// If the activity type is LE then room oid is not required.
			if ((!CommonConversions.getResourceString("resources.activityType.learningEvent")
					.equalsIgnoreCase(CourseCatalogHelper
							.createStringFromBookingActivityType(requirement.getActivityType()))
				) && (null == roomOid || roomOid.length() == 0)) {
				// The activity type is turned into its string and compared, ignoring case, with
				// the learning-event resource string. For any other type, a null or empty room oid
				// is rejected with an unchecked IllegalArgumentException rather than an LMS
				// exception.
				throw new IllegalArgumentException("error.PARAM_ROOM_OID");
			}
			// retrieve the offering
			OfferingHelper offering = offeringsMod
					.findOfferingByOid(requirement.getOfferingOid());
			// An offering in status 11 is treated the same as a missing one.
			if (offering == null || offering.getStatus() == 11) {
				throw new LmsServiceException("error.OFFERING_RETREIVAL_FAILURE");
			}

			// now create a booking helper
			BookingHelper bookingHelper = new BookingHelper();
			// The new booking is ordered after the last booking in the offering's list: if that
			// one has display order 3, the new one gets 4. An offering without bookings starts at
			// 0. The list's last element is used, not the one with the highest order.
			int dispOrder = 0;
			List listOfTheBookings = offering.getBookingHelpers();
			if (listOfTheBookings.size() > 0) {
				BookingHelper lastBooking = (BookingHelper) listOfTheBookings
						.get(listOfTheBookings.size() - 1);
				dispOrder = lastBooking.getDispOrder() + 1;

			}

			// The true flag marks this as a create. The update path passes false and a display
			// order of 0 instead.
			CourseCatalogHelper.setBookingDetails(bookingHelper, requirement, dispOrder, true
					, userModule, resourceModule);
			// create the booking in the database
			this.resourceModule.createBooking(offering, bookingHelper);
			this.resourceModule.flagBookingConflicts(offering);

			returnRequirement = requirement;
			returnRequirement.setBookingOid(bookingHelper.getOid());

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			// SystemBusinessException is reported as a security exception here, unlike in most
			// methods of this class.
			throw new LmsSecurityException(e.getNLSID(), e);
		}
		return returnRequirement;
	}
	
	/**
	 * All request fields are checked before the API call is initialised. The master must exist and
	 * its code must match the request code exactly. A request expiration date later than the
	 * master's expiry date is rejected; an equal one passes. The schedulable flag is copied from
	 * the master into the request, the entry is created in the folder titleCategory and registered
	 * there, and the request object is returned with the new catalog entry oid.
	 */
	public PhysicalCourse createPhysicalCourse(String titleCategory,
			PhysicalCourse courseData, Locale userLocale)
			throws LmsServiceException, LmsSecurityException {

		PhysicalCourse returnCourse = null;

		// check for the mandatory fields
		if (ValidationUtil.isNullOrEmpty(titleCategory) == true) {
			throw new LmsServiceException("error.CAT_PARAM_FOLDER_ID");
		}
		if (ValidationUtil.isNullOrEmpty(courseData.getTitle()) == true) {
			throw new LmsServiceException("error.CAT_PARAM_COURSE_TITLE");
		}
		String code = courseData.getCode();
		if (ValidationUtil.isNullOrEmpty(code) == true) {
			throw new LmsServiceException("error.CAT_PARAM_COURSE_CODE");
		}
		String masterOid = courseData.getMasterID();
		if (ValidationUtil.isNullOrEmpty(masterOid) == true) {
			throw new LmsServiceException("error.CAT_PARAM_MASTER_ID");
		}

		try {
			User user = this.initialiseLmsApiCall();

			// retrieve the master helper.
			MasterHelper masterHelper = this.mastersMod
					.findCourseMasterByOid(masterOid);

			// check whether a master record exists in the database or not.
			if (masterHelper == null) {
				throw new LmsServiceException("error.MASTER_RECORD_NOT_FOUND",
						new Object[] { masterOid });
			}

			String masterCode = masterHelper.getCode();
			// Case-sensitive comparison. The error carries the master code, the master oid and the
			// requested code, in that order.
			if (!masterCode.equals(code)) {
				throw new LmsServiceException("error.MASTER_CAT_ENTRY_CODE_MISMATCH",
						new Object[] { masterCode, masterOid, code });
			}
			
			// the status type is mandatory
			if (courseData.getStatus() == null) {
				throw new LmsServiceException("error.CAT_PARAM_COURSE_STATUS");
			}

			// check whether the master expiriation date allows this course
			// creation or not.
			Date offeringEndDate = courseData.getExpirationDate();
			if (offeringEndDate != null) {
				Timestamp masterExpDate = masterHelper.getMasterBean()
						.getExpiredate();
				if (masterExpDate != null) {
					if (offeringEndDate.compareTo(masterExpDate) > 0) {
						throw new LmsServiceException(
								"error.MASTER_EXPIRY_DATE_EXCEEDED");
					}
				}
			}
			courseData.setSchedulable(masterHelper.getMasterBean()
					.getIsSchedulable());
			// build the catalog entry from the course data passed as the request.
			CatalogEntryHelper catalogEntry =
				CourseCatalogHelper
						.createCatalogEntryHelperFromPhysicalCourse(userModule, courseData, userLocale);
			// userLocale must be non-null; its language becomes the helper's preferred language
			// before the entry is created.
			catalogEntry.setUserPrefLang(userLocale.getLanguage());
			offeringsMod.createCatalogEntry(catalogEntry,
					titleCategory);
			// Registration reads the oid that createCatalogEntry gave the helper, so the create
			// must come first.
			catalogModule.registerCatalogEntry(titleCategory, catalogEntry
					.getOid(), 1);

			returnCourse = courseData;
			returnCourse.setCatalogEntryOid(catalogEntry.getOid());

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (ApplicationBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
		return returnCourse;
	}

	/**
	 * Unlike createPhysicalCourse, the API call is initialised before the request is checked. The
	 * catalog entry must exist, must not be in status 11 and must be a physical course. The new
	 * offering starts with empty booking and virtual-class session lists before the request
	 * details are applied, and the returned Offering is rebuilt from the saved helper.
	 */
	public Offering createSchedulableOffering(Offering offeringRequest, Locale userLocale)
			throws LmsServiceException, LmsSecurityException {

		User user = this.initialiseLmsApiCall();

		Offering offering = null;

		String catalogEntryOid = offeringRequest.getCatalogEntryOid();
		if (ValidationUtil.isNullOrEmpty(catalogEntryOid) == true) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		}

		// Make sure we have a start date.
		if (offeringRequest.getStartDate() == null) {
			throw new LmsServiceException("error.CAT_PARAM_START_DATE");
		}

		if (offeringRequest.getOfferingStatus() == null) {
			throw new LmsServiceException("error.CAT_PARAM_OFFERING_STATUS");
		}

		try {
			// retrieve the catalog entry bean from the database
			CatalogEntryHelper catHelper = offeringsMod
					.findCatalogEntryByOid(catalogEntryOid,
							CatalogEntryHelper.Options.NONE);
			if (catHelper == null
					|| catHelper.getStatus() == 11) {
				throw new LmsServiceException("error.CAT_ENTRY_NOT_FOUND",
						new Object[] { catalogEntryOid });
			}

			// throw an exception if the catalog entry is not a physical course
			// catalog entry
			if (CourseCatalogHelper.isPhysicalCourse(offeringsMod,
					catalogEntryOid) == false) {

				throw new LmsServiceException(
						"error.CAT_ENTRY_NOT_PHYSICAL_COURSE",
						new Object[] { catalogEntryOid });
			}

			// now create a new offering
			OfferingHelper offeringHelper = offeringsMod
					.getNewOffering(catalogEntryOid);

			// set the offering data
			offeringHelper.setBookingHelpers(new ArrayList(0));
			offeringHelper.setLVCSessionHelpers(new ArrayList(0));
			CourseCatalogHelper.setScheduledOfferingDetails(offeringHelper, offeringRequest,
					true, resourceModule, userLocale);

			this.offeringsMod.createOffering(offeringHelper);

			offering = CourseCatalogHelper
					.createOfferingFromOfferingHelper(offeringHelper, calendarUIMod);

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (ApplicationBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
		return offering;
	}

	/**
	 * An empty oid is reported under the offering-oid key. An oid that matches no booking is
	 * ignored without error; otherwise the booking is deleted in the context of its offering.
	 */
	public void deleteBookingRequirements(String bookingOid)
			throws LmsServiceException, LmsSecurityException {

		try {
			User user = this.initialiseLmsApiCall();

			if (ValidationUtil.isNullOrEmpty(bookingOid) == true) {
				throw new LmsServiceException("error.CAT_PARAM_OFFERING_OID");
			}

			BookingHelper booking = this.resourceModule
					.findBookingByOID(bookingOid);
			
			if (booking != null) {
				OfferingHelper offering = offeringsMod
				.findOfferingByOid(booking.getOfferingOid());
				resourceModule.deleteBooking(offering, booking);
			}
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * The oid is checked before the API call is initialised. ApplicationBusinessException and
	 * SystemBusinessException both map to service exceptions.
	 */
	public void deleteCourse(String courseOid) throws LmsServiceException,
			LmsSecurityException {

		User user = null;

		try {

			if (ValidationUtil.isNullOrEmpty(courseOid)) {
				throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
			}

			user = this.initialiseLmsApiCall();

			this.offeringsMod.deleteCatalogEntry(courseOid);
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (ApplicationBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	public void deleteSchedulableOffering(String offeringOid)
			throws LmsServiceException, LmsSecurityException {

		User user = null;

		try {
			// check if the offering oid is set, if not throw an exception
			if (ValidationUtil.isNullOrEmpty(offeringOid) == true) {
				throw new LmsServiceException("error.CAT_PARAM_OFFERING_OID");
			}

			user = this.initialiseLmsApiCall();

			this.offeringsMod.deleteOffering(offeringOid);

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * The offering oid is not checked up front. A missing offering, or one in status 11, gives
	 * error.OFFERING_RETREIVAL_FAILURE. One requirement is produced per booking helper, in the
	 * offering's list order.
	 */
	public BookingRequirement[] getBookingRequirements(String offeringOid)
			throws LmsServiceException, LmsSecurityException {

		BookingRequirement[] offeringBookingRequirements = null;

		try {

			User user = this.initialiseLmsApiCall();

			// retrieve the offering
			OfferingHelper offering = offeringsMod
					.findOfferingByOid(offeringOid);
			if (offering == null
					|| offering.getStatus() == 11) {
				throw new LmsServiceException("error.OFFERING_RETREIVAL_FAILURE");
			}

			List listOfTheBookings = offering.getBookingHelpers();
			offeringBookingRequirements = new BookingRequirement[listOfTheBookings
					.size()];
			Iterator bookingIterator = listOfTheBookings
					.iterator();
			int counter = 0;
			while (bookingIterator.hasNext()) {
				BookingHelper bookingHelper = (BookingHelper) bookingIterator
						.next();
				offeringBookingRequirements[counter++] = CourseCatalogHelper
						.createBookingRequirementFromBookingHelper(
								bookingHelper);
			}

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
		return offeringBookingRequirements;
	}

	public Course[] getOfferingFolderCourseEntries(String folderOid)
			throws LmsServiceException, LmsSecurityException {

		// not supported, always returns null
		return null;
	}

	/**
	 * A missing offering, or one in status 11, fails with error.OFFERING_RETREIVAL_FAILURE. The
	 * calendar module is passed to the conversion.
	 */
	public Offering getScheduledOfferingDetails(String offeringOid)
			throws LmsServiceException, LmsSecurityException {

		Offering offering = null;

		try {

			User user = this.initialiseLmsApiCall();

			// retrieve the offering
			OfferingHelper offeringHelper = offeringsMod
					.findOfferingByOid(offeringOid);
			if (offeringHelper == null
					|| offeringHelper.getStatus() == 11) {

				throw new LmsServiceException("error.OFFERING_RETREIVAL_FAILURE");
			}
			offering = CourseCatalogHelper
					.createOfferingFromOfferingHelper(offeringHelper, calendarUIMod);

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
		return offering;
	}

	/**
	 * The course-kind check runs before the try block: the entry must be either a physical course
	 * or a blended virtual-class course. An AccessControlException from the offering lookup is
	 * reported as a security exception.
	 */
	public Offering[] getScheduledOfferings(String catalogEntryOid)
			throws LmsServiceException, LmsSecurityException {

		User user = this.initialiseLmsApiCall();

		Offering[] offerings = null;

		// throw an exception if the catalog entry is neither a physical course
		// nor a blended LVC course
		if (CourseCatalogHelper.isPhysicalCourse(offeringsMod, catalogEntryOid) == false && 
				CourseCatalogHelper.isBlendedLVCCourse(offeringsMod, catalogEntryOid) == false) {
			throw new LmsServiceException(
					"error.CAT_ENTRY_NOT_PHYSICAL_COURSE",
					new Object[] { catalogEntryOid });
		}
		try {

			// retrieve the offerings for the catalog entry
			List offeringsList = offeringsMod
					.findOfferingsByCatalogEntry(catalogEntryOid);

			offerings = CourseCatalogHelper
					.createOfferingsFromOfferingHelperList(offeringsList, calendarUIMod);

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (AccessControlException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
		return offerings;
	}

	/**
	 * Composes three steps. The offering yields its catalog entry, all offerings of that entry are
	 * loaded, and each offering gets its total enrolment and free slots. Free slots are the
	 * maximum minus the enrolled count, so a maximum of 15 with 12 enrolled gives 3, and a maximum
	 * of 0 with 2 enrolled gives -2.
	 */
	public Offering[] getAllScheduledOfferings(String offeringOid)
			throws LmsServiceException, LmsSecurityException {

		User user = this.initialiseLmsApiCall();

		Offering[] offerings = null;
		Offering offering = null;
		String catalogEntryOid;

		offering = this.getScheduledOfferingDetails(offeringOid);
		catalogEntryOid = offering.getCatalogEntryOid();

		offerings = this.getScheduledOfferings(catalogEntryOid);

		try {
			for (int i = 0; i < offerings.length; i++) {
				// retrieve the total number users enrolled into the offering
				int currentEnrolled = this.enrollmentMod.getEnrollmentCount(
						catalogEntryOid, offerings[i].getOfferingOid());
				offerings[i].setTotalEnrolled(currentEnrolled);

				int freeSlots = offerings[i].getEnrollmentMaximum()
						- currentEnrolled;
				offerings[i].setFreeSlots(freeSlots);

			}
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
		return offerings;
	}

	/**
	 * The booking must exist, must pass the update validation, and must belong to an offering that
	 * exists and is not in status 11. Details are applied with display order 0 and the update
	 * path's false flag. Conflicts are flagged after the update, in the same order as in
	 * createBookingRequirement.
	 */
	public void updateBookingRequirements(BookingRequirement bookingReqData)
			throws LmsServiceException, LmsSecurityException {

		try {

			User user = this.initialiseLmsApiCall();

			String bookingOid = bookingReqData.getBookingOid();
			if (null == bookingOid || bookingOid.length() == 0) {
				throw new LmsServiceException("error.CAT_PARAM_BOOKING_OID");
			}

			BookingHelper booking = this.resourceModule
					.findBookingByOID(bookingOid);

			// check whether a booking exists for the that booking oid or not
			if (booking == null) {
				throw new LmsServiceException("error.BOOKING_LOOKUP_FAILURE");
			}

			// now check whether the booking can be updated or not
			CourseCatalogHelper.validateBookingRequirementForUpdate(booking,
					bookingReqData);

			// get the offering helper to set the status flag.
			OfferingHelper writableOffering = this.offeringsMod
					.findOfferingByOid(booking.getOfferingOid());

			if (writableOffering == null
					|| writableOffering.getStatus() == 11) {
				throw new LmsServiceException("error.OFFERING_RETREIVAL_FAILURE");
			}

			// now set the booking details which are changeable as a part of the
			// update operation.
			CourseCatalogHelper.setBookingDetails(booking, bookingReqData, 0, false
					, userModule, resourceModule);

			// update the booking.
			this.resourceModule.updateBooking(writableOffering, booking);
			this.resourceModule.flagBookingConflicts(writableOffering);

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * The entry is loaded for saving and must exist, must not be in status 11, must be of type 1
	 * and must have delivery medium 2. The request is merged into the helper first and validated
	 * against the course master afterwards, so the validation sees the merged values; only then is
	 * the entry saved.
	 */
	public void updatePhysicalCourse(PhysicalCourse course, Locale pobjLocale)
			throws LmsServiceException, LmsSecurityException {

		try {
			// initialise service call for the current user.
			User user = this.initialiseLmsApiCall();

			// validate the physical course oid and title
			String catalogEntryOid = course.getCatalogEntryOid();
			if (ValidationUtil.isNullOrEmpty(course.getTitle()) == true) {
				throw new LmsServiceException("error.CAT_PARAM_COURSE_TITLE");
			}
			if (ValidationUtil.isNullOrEmpty(catalogEntryOid) == true) {
				throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
			}

			CatalogEntryHelper catalogEntry = offeringsMod
					.findCatalogEntryByOid(catalogEntryOid,
							CatalogEntryHelper.Options.SAVABLE);

			// check if the catalog entry exists or not
			if (catalogEntry == null
					|| catalogEntry.getStatus() == 11) {
				throw new LmsServiceException("error.CAT_ENTRY_NOT_FOUND",
						new Object[] { catalogEntryOid });
			}

			// check if the catalog entry is a course or not.
			if (catalogEntry.getType() != 1) {
				throw new LmsServiceException("error.CAT_ENTRY_NOT_COURSE",
						new Object[] { catalogEntryOid });
			}

			// check if it is a physical course
			if (catalogEntry.getDeliveryMedium() != 2) {
				throw new LmsServiceException(
						"error.CAT_ENTRY_NOT_PHYSICAL_COURSE",
						new Object[] { catalogEntryOid });
			}

			// now update the catalog entry
			CourseCatalogHelper
					.updateCatalogEntryHelpherFromPhysicalCourse(catalogEntry, course, pobjLocale, userModule);

			// validate if everything is OK before persisting the data.
			CourseCatalogHelper
					.validatePhysicalCourseForUpdate(
							catalogEntry,
							course,
							this.mastersMod
									.findCourseMasterByOid(catalogEntry
											.getMasterOid()));

			// persist the data
			this.offeringsMod.updateCatalogEntry(catalogEntry);

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (ApplicationBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * The catalog entry and offering oids are checked before the try block. The offering must
	 * exist, but its status is not checked here. Its catalog entry oid must equal the one in the
	 * request, so an update cannot move an offering to another entry. Details are applied with the
	 * update flag false and then saved.
	 */
	public void updateSchedulableOffering(Offering newOfferingData, Locale userLocale) throws LmsServiceException, LmsSecurityException {
		User user = this.initialiseLmsApiCall();

		OfferingHelper targetOfferingHelper = null;

		String catalogEntryOid = newOfferingData.getCatalogEntryOid();
		if (ValidationUtil.isNullOrEmpty(catalogEntryOid) == true) {
			throw new LmsServiceException("error.CAT_PARAM_CAT_ENTRY_OID");
		}
		String offeringOid = newOfferingData.getOfferingOid();
		if (ValidationUtil.isNullOrEmpty(offeringOid) == true) {
			throw new LmsServiceException("error.CAT_PARAM_OFFERING_OID");
		}

		try {
			// Start a service session.
			this.initialiseLmsApiCall();

			// Get the offering data.
			targetOfferingHelper = this.offeringsMod.findOfferingByOid(offeringOid);

			if (targetOfferingHelper == null) {
				throw new LmsServiceException("error.OFFERING_RETREIVAL_FAILURE");
			}

			// Validate the catalog entry oid.
			String targetOfferingCatalogEntryOid = targetOfferingHelper.getCatalogentryOid();
			if (!catalogEntryOid.equals(targetOfferingCatalogEntryOid)) {
				throw new LmsServiceException("error.CAT_ENTRY_UPDATE_ENTRY_CHANGED", new Object[] {catalogEntryOid});
			}
			CourseCatalogHelper.setScheduledOfferingDetails(targetOfferingHelper, newOfferingData,
					false, resourceModule, userLocale);
			//persist the data
			this.offeringsMod.updateOffering(targetOfferingHelper);

		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (ApplicationBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * Collects and returns a list of top level categories in the offering
	 * catalog.
	 * 
	 * @param lang
	 *            the language in which the categories are collected.
	 * @return a non-null but possibly empty list of category entries.
	 */
	public Category[] getOfferingCatalogRootCategories(String lang)
			throws LmsSecurityException, LmsServiceException {
		// Obtain the current user object so that permission checks can be made
		// against the user.
		User user = super.initialiseLmsApiCall();

		// First, obtain the set of categories that exist at the top level.
		Category[] rootCategories = getRootOfferingCatalogCategories(lang);

		// A sole root named OFFERING_CATALOG_ROOT_TITLE is replaced by its children. Example:
		// roots [that title] give that root's child folders, while roots [A, B], or a single root
		// with any other name, are returned as they are.
		if ((rootCategories.length == 1)
				&& "OFFERING_CATALOG_ROOT_TITLE"
						.equals(rootCategories[0].getCategoryName())) {
			// if the root category is the virtual root then return a list of the
			// children of the virtual root because the virtual root is
			// not something that API callers should be aware of.
			rootCategories = getOfferingCatalogCategories(rootCategories[0]
					.getCategoryId(), lang);
		}

		return rootCategories;
	}

	/**
	 * Collects and returns a list of top level categories in the offering
	 * catalog.
	 * 
	 * @param lang
	 *            the language in which the categories are collected.
	 * @return a non-null but possibly empty list of category entries.
	 */
	private Category[] getRootOfferingCatalogCategories(String lang)
			throws LmsSecurityException, LmsServiceException {
		// A null category id asks for the top-level folders. A null or empty result becomes the
		// shared empty array, so callers can read its length without a null check.
		Category[] rootCategories = getOfferingCatalogCategories(null, lang);

		if ((rootCategories == null) || (rootCategories.length == 0)) {
			// fall back to an empty list
			rootCategories = EMPTY_CATEGORY_ARRAY;
		}

		return rootCategories;
	}

	/**
	 * Collects and returns a list of categories that are contained within the category identified by the categoryId
	 * parameter.
	 * 
	 * @param categoryId
	 *            the identifier of the category in whose context a list of sub
	 *            categories will be obtained.
	 * @param lang
	 *            the language in which the sub categories are collected.
	 * @return a non-null but possibly empty list of category entries.
	 */
	public Category[] getOfferingCatalogSubCategories(String categoryId, String lang)
			throws LmsSecurityException, LmsServiceException {
		User user = super.initialiseLmsApiCall();

		return getOfferingCatalogCategories(categoryId, lang);
	}

	/**
	 * Collects and returns a list of top level catalog entries (courses,
	 * certificates and curriculums) that are contained in the root offering
	 * catalog.
	 * 
	 * @param lang
	 *            the language in which the entries are collected.
	 * @return a non-null but possibly empty response.
	 */
	public CourseDetailsResponse getOfferingCatalogRootCourses(final String lang) throws LmsSecurityException,
			LmsServiceException {
		User user = super.initialiseLmsApiCall();

		Category[] rootCategories = getRootOfferingCatalogCategories(lang);

		// Entries are returned only under the virtual root. With any other root layout, the
		// response is a new CourseDetailsResponse with none of its arrays set.
		if ((rootCategories.length == 1)
				&& "OFFERING_CATALOG_ROOT_TITLE"
						.equals(rootCategories[0].getCategoryName())) {
			// if the root category is the virtual root then return the entries
			// of the virtual root because the virtual root is
			// not something that API callers should be aware of.
			return getCategoryCourses(1, rootCategories[0]
					.getCategoryId(), user, lang);
		} else {
			return new CourseDetailsResponse();
		}
	}

	/**
	 * Collects and returns a list of catalog entries (courses, certificates and
	 * curriculums) that are contained within the category identified by the
	 * categoryId parameter.
	 * 
	 * @param categoryId
	 *            the identifier of the category in whose context a list of
	 *            sub-entries will be obtained.
	 * @param lang
	 *            the language in which the entries are collected.
	 * @return a non-null but possibly empty response.
	 */
	public CourseDetailsResponse getOfferingCatalogSubCategoryCourses(
			String categoryId, final String lang) throws LmsSecurityException,
			LmsServiceException{
		// The category id is checked before the API call is initialised.
		if (ValidationUtil.isNullOrEmpty(categoryId) == true) {
			throw new LmsServiceException("error.CAT_PARAM_CATEGORY_ID");
		}
		User user = super.initialiseLmsApiCall();

		return getCategoryCourses(1, categoryId, user, lang);
	}

	/**
	 * Collects and returns a list of catalog entries (courses, certificates and
	 * curriculums) that are contained within the category identified by the
	 * categoryId parameter.
	 * 
	 * @param folderType
	 *            the type of the folder tree.
	 * @param categoryId
	 *            the identifier of the category in whose context a list of
	 *            sub-entries will be obtained.
	 * @param user
	 *            the currently authenticated user.
	 * @param lang
	 *            the language in which the entries are collected.
	 * @return a non-null but possibly empty response.
	 */
	private CourseDetailsResponse getCategoryCourses(int folderType, String categoryId,
			User user, final String lang) throws LmsSecurityException,
			LmsServiceException {
		// Course types 1 and 4 are always listed; types 2 and 5 need the Home_Curriculums
		// permission, and types 3 and 6 the Home_Certificates permission. Folder contents are read
		// in pages of 100, and each row is expanded into a full detail by its TYPE, so every row
		// costs a detail lookup and a fresh API initialisation. Rows of any other type are
		// ignored, and each result array keeps folder order.
		try {
			PermissionModule permissionModule = (PermissionModule) ServiceLocator
					.getService("com.ibm.workplace.elearn.permissions.PermissionModule");
			// determine what permissions are available for the current user.
			Permission coursePermission = permissionModule
					.getPermission("Home_Curriculums");
			Permission certificatePermission = permissionModule
					.getPermission("Home_Certificates");
			PermissionSet userPermissions = user.getPermissions();

			boolean includeCurriculums = userPermissions
					.contains(coursePermission.getPermId());
			boolean includeCertificates = userPermissions
					.contains(certificatePermission.getPermId());

			List courses = new LinkedList();
			List certificates = new LinkedList();
			List curriculums = new LinkedList();

			// always include the course types
			ArrayList typesToInclude = new ArrayList();
			typesToInclude.add(new Integer(1));
			typesToInclude.add(new Integer(4));

			if (includeCurriculums) {
				typesToInclude.add(new Integer(2));
				typesToInclude.add(new Integer(5));
			}
			if (includeCertificates) {
				typesToInclude.add(new Integer(3));
				typesToInclude.add(new Integer(6));
			}

			PageIterator iterator = catalogModule.getFolderContentsPaged(
					folderType, categoryId, typesToInclude, 100,
					true, true, lang);

			RowSet objectRowSet = null;
			CourseDetail courseDetail = null;
			CertificateDetail certificateDetail = null;
			CurriculumDetail curriculumDetail = null;
			int objectType;
			if (iterator != null) {
				while (iterator.hasNextPage()) {
					objectRowSet = iterator.getNextPage();

					// for each row in the current page determine what type of
					// object it is representing and then retrieve the complete
					// data object and add it to the matching list
					while (objectRowSet.next()) {
						objectType = objectRowSet.getInt("TYPE");

						if ((objectType == 1)
								|| (objectType == 4)) {
							// get the course details
							courseDetail = getCourseDetailsNoOfferings(lang,
									objectRowSet
											.getString("OID"));
							courses.add(courseDetail);
						} else if ((objectType == 3)
								|| (objectType == 6)) {
							// get the certificate details
							certificateDetail = getCertificateDetails(lang,
									objectRowSet
											.getString("OID"));
							certificates.add(certificateDetail);
						} else if ((objectType == 2)
								|| (objectType == 5)) {
							// get the curriculum details
							curriculumDetail = getCurriculumDetails(lang,
									objectRowSet
											.getString("OID"));
							curriculums.add(curriculumDetail);
						}
					}
				}
			}

			// Empty lists give the shared empty arrays, so all three arrays are always set on this
			// response.
			CourseDetailsResponse courseDetailsResponse = new CourseDetailsResponse();

			courseDetailsResponse
					.setCertificateDetails((CertificateDetail[]) certificates
							.toArray(EMPTY_CERTIFICATE_DETAIL_ARRAY));
			courseDetailsResponse
					.setCourseDetails((CourseDetail[]) courses
							.toArray(EMPTY_COURSE_DETAIL_ARRAY));
			courseDetailsResponse
					.setCurriculumDetails((CurriculumDetail[]) curriculums
							.toArray(EMPTY_CURRICULUM_DETAIL_ARRAY));

			return courseDetailsResponse;

		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (MappingException e) {
			throw new LmsServiceException("error.CAT_FOLDER_GETCONTENTS_FAILURE", e);
		} catch (SQLException e) {
			throw new LmsServiceException("error.CAT_FOLDER_GETCONTENTS_FAILURE", e);
		} catch (ServiceException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}

	}

	/**
	 * Lists folder tree type 1 in pages of 100. Only rows with TYPE 0 become categories, taking
	 * OID as the id and TITLE as the name. The result is never null: no iterator or no rows gives
	 * the empty array.
	 */
	private Category[] getOfferingCatalogCategories(String categoryId,
			final String lang) throws LmsSecurityException,
			LmsServiceException {
		try {
			PageIterator iterator = catalogModule.getFolderContentsFoldersOnly(
					1,
					categoryId, 100, lang);

			List folders = new LinkedList();
			if (iterator != null) {
				RowSet folderRowSet = null;
				while (iterator.hasNextPage()) {
					folderRowSet = iterator.getNextPage();

					while (folderRowSet.next()) {
						if (folderRowSet.getInt("TYPE") == 0) {
							Category category = new Category();

							category.setCategoryId(folderRowSet
									.getString("OID"));
							category.setCategoryName(folderRowSet
									.getString("TITLE"));

							folders.add(category);
						}
					}
				}
			}

			return (Category[]) folders.toArray(EMPTY_CATEGORY_ARRAY);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (MappingException e) {
			throw new LmsServiceException("error.CAT_FOLDER_GETCONTENTS_FAILURE", e);
		} catch (SQLException e) {
			throw new LmsServiceException("error.CAT_FOLDER_GETCONTENTS_FAILURE", e);
		}
	}

	public boolean isCourseInstructor(String catalogEntryOid) throws LmsServiceException,
			LmsSecurityException {

		try {
			User user = super.initialiseLmsApiCall();

			return this.offeringsMod.isUserOfferingInstructor(
					catalogEntryOid, user);

		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * Does not initialise an API call. Searchable fields of types 2 and 4 are joined by appending
	 * the type 4 list to the list returned for type 2. A field of type 1 keeps type 1 and every
	 * other type is reported as 2. Each field's option values list must be non-null.
	 */
	public CustomField[] getCustomFields() throws LmsServiceException, LmsSecurityException {

		try {

			List customFieldList = this.cstmFldMod.findSearchableCustomFields(2);
			customFieldList.addAll(this.cstmFldMod.findSearchableCustomFields(4));

			CustomField[] customFields = new CustomField[customFieldList.size()];
			if (customFieldList != null && !customFieldList.isEmpty()) {
				Iterator temp = customFieldList.iterator();
				int i = 0;
				while (temp.hasNext()) {
					CustomFieldHelper helper = (CustomFieldHelper) temp.next();
					CustomField custField = new CustomField();
					custField.setName(helper.getName());
					custField.setType(helper.getType() == 1
							? 1
							: 2);
					custField.setValues((String[]) helper.getOptionValues()
							.toArray(ServiceConstants.EMPTY_STRING_ARRAY));
					custField.setDefaultValue(helper.getDefaultValue());
					customFields[i] = custField;
					i++;
				}
			}
			return customFields;
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} 
	}
	
	/**
	 * A null userOid means the current user. Each row's OFFERING_OID is used as the course oid,
	 * falling back to CATALOGENTRY_OID when it is null or empty. The page iterator is used without
	 * a null check, so it must be non-null.
	 */
	public Course[] getCoursesImTeaching(String userOid, String lang) throws LmsServiceException, LmsSecurityException {
		User user = super.initialiseLmsApiCall();
		
		if (userOid == null) {
			userOid = user.getOid();
		}
		
		try {
			List objectList = new LinkedList();
			PageIterator iterator = resourceModule.findCourseInfoFromInstAssignmentByUser(new User(userOid), lang);
			while (iterator.hasNextPage()) {
				RowSet objectRowSet = iterator.getNextPage();

				while (objectRowSet.next()) {
						Course course = new Course();
						String objectOid = objectRowSet.getString("OFFERING_OID");
						if (objectOid == null || objectOid.equals("")) {
							objectOid = objectRowSet.getString("CATALOGENTRY_OID");
						}
							
						course.setCatalogEntryOid(objectOid);
						course.setTitle(objectRowSet.getString("TITLE"));
						course.setCode(objectRowSet.getString("CODE"));
						int courseType = objectRowSet.getInt("TYPE");
						int deliveryMedium = objectRowSet.getInt("DELIVERY_MEDIUM");
						boolean isSchedulable = objectRowSet.getBoolean("IS_SCHEDULABLE");
						String normalizedCourseType = CourseTypeUtil.databaseToServiceLayer(courseType, deliveryMedium, isSchedulable) + "";
						course.setCourseType(normalizedCourseType);
						
						//finally set "dummy" values that aren't relevant in this case
						course.setEnrollmentStatus(0);
						course.setLaunchUrl(""); 
						course.setLanguage("LANG");

						// finally save the course in the list declared above.
						objectList.add(course);
				}
			}

			return (Course[]) objectList.toArray(ServiceConstants.EMPTY_COURSE_ARRAY);

		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (MethodCheckException e) {
			throw new LmsSecurityException(e.getNLSID(), e);
		} catch (MappingException e) {
			throw new LmsServiceException("error.CATENTRY_RETREIVAL_FAILURE", e);
		} catch (SQLException e) {
			throw new LmsServiceException("error.CATENTRY_RETREIVAL_FAILURE", e);
		} 
	}

	/**
	 * Builds master criteria from each request criterion by field name, compared case-sensitively;
	 * unknown field names are ignored. Code, title (also used for ALL) and description values are
	 * wrapped in asterisks, so "java" becomes "*java*". Language and keyword values are passed
	 * unchanged.
	 */
	public SearchResponse searchMasters(SearchRequest request) throws LmsServiceException,
			LmsSecurityException {

		// authenticate the current user
		super.initialiseLmsApiCall();

		try {
			// now it is time to create the Criteria objects
			CriteriaHelperMap criteria = mastersMod
					.getMasterCriteria();

			SearchRequestCriteria[] searchRequestCriteria = request
					.getCriteria();

			for (int i = 0; i < searchRequestCriteria.length; i++) {
				// go through each criteria and set it one by one.
				if (searchRequestCriteria[i].getField().equals("code")) {
					criteria
							.setCriteriaValue(
									"CODE", "*"
											+ searchRequestCriteria[i]
													.getStringCriteria() + "*");
				} else if (searchRequestCriteria[i].getField().equals("title") || searchRequestCriteria[i].getField().equals("ALL")) {
					criteria
							.setCriteriaValue(
									"TITLE", "*"
											+ searchRequestCriteria[i]
													.getStringCriteria() + "*");
				} else if (searchRequestCriteria[i].getField().equals(
						"description")) {
					criteria
							.setCriteriaValue(
									"DESCRIPTION",
									"*"
											+ searchRequestCriteria[i]
													.getStringCriteria() + "*");
				} else if (searchRequestCriteria[i].getField().equals(
						"language")) {
					criteria.setCriteriaValue(
							"LANG",
							searchRequestCriteria[i].getStringCriteria());
				} else if (searchRequestCriteria[i].getField().equals("keyword")) {
					criteria
							.setCriteriaValue(
									"KEYWORD",
									searchRequestCriteria[i].getStringCriteria());
				} else if (searchRequestCriteria[i].getField().equals("type")) {
					// now from the incoming value provide the master types.
					switch (searchRequestCriteria[i].getIntCriteria()) {
					// Type criterion: 2 selects TYPE 1 with DELIVERY_MEDIUM 1, 1 selects TYPE 3
					// and 0 selects TYPE 2. Any other value selects TYPE 1 with the
					// DELIVERY_MEDIUM list [3, 2].
					case 2:
						// online course
						criteria.setCriteriaValue(
								"TYPE", new Integer(1));
						criteria
								.setCriteriaValue(
										"DELIVERY_MEDIUM",
										new Integer(1));
						break;
					case 1:
						// certificate
						criteria.setCriteriaValue(
								"TYPE", new Integer(3));
						break;
					case 0:
						// curriculum
						criteria.setCriteriaValue(
								"TYPE", new Integer(2));
						break;
					default:
						// anything else will be treated as a physical course
						criteria.setCriteriaValue(
								"TYPE", new Integer(1));
						ArrayList arrayListDeliveryMediumTypes = new ArrayList(
								2);
						arrayListDeliveryMediumTypes
								.add(new Integer(3));
						arrayListDeliveryMediumTypes
								.add(new Integer(2));
						criteria
								.setCriteriaValue(
										"DELIVERY_MEDIUM",
										arrayListDeliveryMediumTypes, true);
						break;
					}
				}
			}

			// we don't want any course/curriculum/certificate which has already
			// expired and that's why we are setting that filter criteria also here.
			criteria.setCriteriaValue(
					"EXPIREDATE", null);

			// now that we have created the search criteria properly now it is
			// time to perform a search and get the page iterator
			// add the result to a row set, create the response bean and embed
			// this bean inside the response
			List searchResultsLst = new LinkedList();
			// The search always runs with language "en" and a null second argument, and a null
			// iterator gives an empty SearchResponse. The page number is set to -1 before paging,
			// which the other paged loops in this class do not do.
			PageIterator iterator = mastersMod.findMastersByCriteria(criteria,
					null, "en");
			if (null == iterator) {
				return new SearchResponse();
			}
			SearchResponseBean responseBean = null;
			RowSet objectRowSet = null;
			iterator.setCurrentPageNum(-1);
			while (iterator.hasNextPage()) {
				objectRowSet = iterator.getNextPage();

				while (objectRowSet.next()) {
					responseBean = new SearchResponseBean();

					responseBean.setCatalogEntryOid(objectRowSet
							.getString("OID"));
					responseBean.setTitle(objectRowSet
							.getString("TITLE"));
					responseBean.setCode(objectRowSet
							.getString("CODE"));
					responseBean.setDescription(objectRowSet
							.getString("DESCRIPTION"));

					// The bean is added to the list before its type is set. The list holds the
					// same object, so the type still reaches the response.
					searchResultsLst.add(responseBean);

					// set the type for the search response bean
					responseBean.setType(CourseTypeUtil
							.databaseToServiceLayer(objectRowSet
									.getInt("TYPE"),
									objectRowSet
											.getInt("DELIVERY_MEDIUM"),
									objectRowSet
											.getBoolean("IS_SCHEDULABLE")));
				}
			}
			SearchResponseBean[] responseBeanArray = new SearchResponseBean[searchResultsLst
					.size()];
			for (int i = 0; i < responseBeanArray.length; i++) {
				responseBeanArray[i] = (SearchResponseBean) searchResultsLst
						.get(i);
			}

			return new SearchResponse(responseBeanArray);
		} catch (MappingException e) {
			throw new LmsServiceException("error.CRITERIA_RETRIEVAL_FAILURE", e);
		} catch (SQLException e) {
			throw new LmsServiceException("error.CRITERIA_RETRIEVAL_FAILURE", e);
		} catch (SystemBusinessException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} catch (MethodCheckException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		} 
	}
	
	/**
	 * Returns null when the catalog entry oid is null, when the accessor is not permitted, when the
	 * catalog entry is no longer found, or on an LMSException, which is logged at FINE. The caller
	 * drops such hits.
	 */
	private SearchCatalogEntry getSearchCatalogEntry(String accessorOid, String catalogEntryOid,
			 String scheduledOfferingOid, final String lang) {
		
		SearchCatalogEntry searchEntry = null;
		
		if (catalogEntryOid != null) {
			OfferingHelper offering = null;
			try {
				// The offering is loaded only when the hit names one. With an accessor oid, the
				// hit is kept only if that user is an instructor of the loaded offering, so a hit
				// without an offering is dropped. Without an accessor, every hit is kept.
				if (scheduledOfferingOid != null) {
					offering = offeringsMod.findOfferingByOid(scheduledOfferingOid);
				}
				boolean permitted = false;
				if (accessorOid != null) {
					permitted = isOfferingInstructor(offering, accessorOid);
				} else {
					permitted = true;
				}
				
				if (permitted) {
					// The entry is loaded with a fixed options value, and its text is read after
					// the language is set. The offering oid and the offering's start and end dates
					// are added only when an offering was loaded.
					CatalogEntryHelper.Options options = new CatalogEntryHelper.Options(1024);
					CatalogEntryHelper helper = offeringsMod.findCatalogEntryByOid(catalogEntryOid, options);
					if (helper == null) {
						return null;
					}
					helper.setUserPrefLang(lang);
					
					String catalogEntryCode = helper.getCode();
					String catalogEntryDescription = helper.getDescription();
					String catalogEntryDisplayLanguage = helper.getDisplayLang();
					String catalogEntryTitle = helper.getTitle();
					int type = helper.getType();
					int deliveryMedium = helper.getDeliveryMedium();
					boolean isSchedulable = helper.getIsSchedulable();
					searchEntry = new SearchCatalogEntry();
					searchEntry.setCatalogEntryOid(catalogEntryOid);
					searchEntry.setCode(catalogEntryCode);
					searchEntry.setDescription(catalogEntryDescription);
					searchEntry.setDisplayLanguage(catalogEntryDisplayLanguage);
					searchEntry.setTitle(catalogEntryTitle);
					searchEntry.setType(CourseTypeUtil
							.databaseToServiceLayer(type,
									deliveryMedium,
									isSchedulable));
					if (offering != null) {
						Timestamp offeringStartDate = offering.getStartdate();
						Timestamp offeringEndDate = offering.getEnddate();
						searchEntry.setOfferingOid(scheduledOfferingOid);
						searchEntry.setStartDate(offeringStartDate);
						searchEntry.setEndDate(offeringEndDate);
					}
				}

			} catch (LMSException e) {
				LOGGER.log(Level.FINE, e.getMessage(), e);
			}
		}
		
		return searchEntry;
	}
	
	
	/**
	 * Compares the accessor with each instructor's user oid and stops at the first match; a null
	 * offering or accessor gives false. Instructor list elements must be InstructorBean.
	 */
	private static boolean isOfferingInstructor(OfferingHelper offering, final String accessorOid) {
		boolean accessorIsInstructorOfOffering = false;
		if (offering != null && accessorOid != null) {
			Iterator it = offering.getInstructors().iterator();
			while (it.hasNext()) {
				InstructorBean instructor = (InstructorBean)it.next();
				if (accessorOid.equals(instructor.getUserOid())) {
					accessorIsInstructorOfOffering = true;
					break;
				}
			}
		}
		return accessorIsInstructorOfOffering;
	}

	public SearchCatalogEntry[] searchOfferingCatalog(String query, String lang) throws LmsSecurityException,
			LmsServiceException {
		// search the whole catalog
		return searchOfferingCatalog(query, lang, false);
	}
	
	/**
	 * A null query returns the empty array without initialising an API call. For a search limited
	 * to instructed offerings, the current user's oid becomes the accessor.
	 */
	public SearchCatalogEntry[] searchOfferingCatalog(String query, String lang, boolean searchOnlyInstructedOfferings) throws LmsSecurityException,
			LmsServiceException {
		SearchCatalogEntry[] searchEntries;
		if (query != null) {
			//get the user
			User user = initialiseLmsApiCall();
			//get the accessor oid
			String accessorOid;
			if (searchOnlyInstructedOfferings) {
				accessorOid = user.getOid();
			} else {
				accessorOid = null;
			}
			//use the factory to get the index.
			SearchIndex index = s_searchIndexFactory.getIndex();
			try {
				//perform the search
				ScoredDocument[] scoredDocuments = index.search(query);
				if (scoredDocuments != null) {
					int length = scoredDocuments.length;
					//create a list of results
					List searchEntriesList = new ArrayList(length);
					// Hits are processed in the order the index returns them. A hit with no
					// fields, or one that cannot be turned into an entry, is dropped; each kept
					// entry takes the hit's score.
					for (int i=0; i<length; ++i) {
						ScoredDocument scoredDocument = scoredDocuments[i];
						//get the fields
						DocumentField[] fields = scoredDocument.getFields();
						if (fields != null) {
							//we want to extract the catalog entry/offering oids
							String catalogEntryOid = null;
							String offeringOid = null;
							// Reads field pairs until both the catalog entry oid and the offering
							// oid are known; a repeated field name seen before that point
							// overwrites the earlier value. A hit without a catalog entry oid
							// yields null from getSearchCatalogEntry and is skipped.
							for (int j=0; j<fields.length; ++j) {
								//extract the key value data
								DocumentField field = fields[j];
								String key = field.getName();
								String value = field.getValue();
								if (key.equals("catalog_entry_oid")) {
									//we've got the catalog entry oid
									catalogEntryOid = value;
									if (offeringOid != null) {
										break;
									}
								} else if (key.equals("scheduled_offering_oid")) {
									//we've got the offering oid
									offeringOid = value;
									if (catalogEntryOid != null) {
										break;
									}
								}
							}
							SearchCatalogEntry searchEntry = getSearchCatalogEntry(accessorOid,
									catalogEntryOid,
									offeringOid,
									lang);
							if (searchEntry != null) {
								searchEntry.setScore(scoredDocument.getScore());
								searchEntriesList.add(searchEntry);
							}

						}
					}
					//create the array
					searchEntries = (SearchCatalogEntry[])searchEntriesList.toArray(EMPTY_SEARCH_CATALOG_ENTRY_ARRAY);
				} else {
					searchEntries = EMPTY_SEARCH_CATALOG_ENTRY_ARRAY;
				}
			} catch (IOException e) {
				// An index read failure is wrapped with its message used as the key.
				throw new LmsServiceException(e.getMessage(), e);
			}
		} else {
			searchEntries = EMPTY_SEARCH_CATALOG_ENTRY_ARRAY;
		}
		return searchEntries;
	}

	/**
	 * Resolves each collaborator by service name through locateService. The permission module, the
	 * delivery session facade, and the modules used in the master fallback of getCourseDetail are
	 * instead looked up per call through ServiceLocator.
	 */
	protected void initServices() throws LmsServiceException {
		this.offeringsMgr = (OfferingsMgr) locateService("com.ibm.workplace.elearn.manager.OfferingsMgr");
		this.catalogEntryMgr = (CatalogEntryMgr) locateService("com.ibm.workplace.elearn.manager.CatalogEntryMgr");
		this.mastersMgr = (MastersMgr) locateService("com.ibm.workplace.elearn.manager.MastersMgr");
		this.enrollmentMgr = (EnrollmentMgr) locateService("com.ibm.workplace.elearn.manager.EnrollmentMgr");
		
		this.calendarUIMod = (CalendarUIModule) locateService("com.ibm.workplace.elearn.module.CalendarUIModule");
		this.enrollmentMod = (EnrollmentModule) locateService("com.ibm.workplace.elearn.module.EnrollmentModule");
		this.offeringsMod = (OfferingsModule) locateService("com.ibm.workplace.elearn.module.OfferingsModule");
		this.mastersMod = (MastersModule) locateService("com.ibm.workplace.elearn.module.MastersModule");
		this.catalogModule = (CatalogModule) locateService(CatalogModule.SERVICE_NAME);
		this.resourceModule = (ResourceModule) locateService("com.ibm.workplace.elearn.module.ResourceModule");
		this.vcModule = (VCModule) locateService("com.ibm.workplace.elearn.module.VCModule");
		this.cstmFldMod = (CustomFieldModule) locateService("com.ibm.workplace.elearn.module.CustomFieldModule");
		this.serverLocator = (ServerLocator) locateService(ServerLocator.SERVICE_NAME);
		this.collaborationModule = (CollaborationModule) locateService(CollaborationModule.SERVICE_NAME);
		this.vcSessionMgr = (VCSessionMgr) locateService("com.ibm.workplace.elearn.manager.VCSessionMgr");
	}

    /**
     * Static and shared by all instances: the factory for the "offeringCatalog" index is obtained
     * once, when the class is initialised, and each search asks it for the index.
     */
    private static SearchIndexFactory s_searchIndexFactory = SearchIndexFactory.getInstance("offeringCatalog");
}
