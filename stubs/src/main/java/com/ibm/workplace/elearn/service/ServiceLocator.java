/*
 * Stand-in of the hosting learning server, not the server itself: the service locator, which serves one instance of each module and manager
 * by name.
 */
package com.ibm.workplace.elearn.service;

import com.ibm.workplace.elearn.manager.CatalogEntryMgr;
import com.ibm.workplace.elearn.manager.EnrollmentMgr;
import com.ibm.workplace.elearn.manager.MastersMgr;
import com.ibm.workplace.elearn.manager.OfferingsMgr;
import com.ibm.workplace.elearn.manager.VCSessionMgr;
import com.ibm.workplace.elearn.module.CalendarUIModule;
import com.ibm.workplace.elearn.module.CatalogModule;
import com.ibm.workplace.elearn.module.CollaborationModule;
import com.ibm.workplace.elearn.module.CustomFieldModule;
import com.ibm.workplace.elearn.module.DeliverySessionFacade;
import com.ibm.workplace.elearn.module.EnrollmentModule;
import com.ibm.workplace.elearn.module.MastersModule;
import com.ibm.workplace.elearn.module.OfferingsModule;
import com.ibm.workplace.elearn.module.ResourceModule;
import com.ibm.workplace.elearn.module.VCModule;
import com.ibm.workplace.elearn.permissions.PermissionModule;
import com.ibm.workplace.elearn.serverlocator.ServerLocator;
import com.ibm.workplace.elearn.user.UserModule;

import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {

	private static final Map SERVICES = new HashMap();

	static {
		Object[] services = { new OfferingsMgr(), new CatalogEntryMgr(), new MastersMgr(),
				new EnrollmentMgr(), new VCSessionMgr(), new CalendarUIModule(),
				new EnrollmentModule(), new OfferingsModule(), new MastersModule(),
				new ResourceModule(), new VCModule(), new CustomFieldModule(),
				new CatalogModule(), new ServerLocator(), new CollaborationModule(),
				new PermissionModule(), new DeliverySessionFacade(), new UserModule() };
		for (int i = 0; i < services.length; i++) {
			SERVICES.put(services[i].getClass().getName(), services[i]);
		}
	}

	private ServiceLocator() {
	}

	/**
	 * @throws ServiceException when no service has that name
	 */
	public static Object getService(String name) throws ServiceException {
		Object service = SERVICES.get(name);
		if (service == null) {
			throw new ServiceException("error.SERVICE_NOT_FOUND");
		}
		return service;
	}
}
