package com.ibm.wkplc.learning.lms.service.pojo;

import com.ibm.workplace.elearn.service.ServiceException;
import com.ibm.workplace.elearn.service.ServiceLocator;
import com.ibm.workplace.elearn.user.User;
import com.ibm.workplace.elearn.user.UserModule;
import com.ibm.workplace.learning.lms.exception.LmsSecurityException;
import com.ibm.workplace.learning.lms.exception.LmsServiceException;

/**
 * Base of the pojo services. Locates the host's user module, lets the service locate its own
 * modules and managers in initServices, and gives each call the signed-in user.
 */
public abstract class BaseServiceImpl {

	/** The host's user module; it knows the signed-in user. */
	protected UserModule userModule;

	public BaseServiceImpl() throws LmsServiceException {
		this.userModule = (UserModule) locateService(UserModule.SERVICE_NAME);
		initServices();
	}

	/**
	 * Locates the host services the subclass uses.
	 */
	protected abstract void initServices() throws LmsServiceException;

	/**
	 * @param name the name the host serves the service under
	 * @return the service
	 * @throws LmsServiceException with the host's NLS id when no service has that name
	 */
	protected Object locateService(String name) throws LmsServiceException {
		try {
			return ServiceLocator.getService(name);
		} catch (ServiceException e) {
			throw new LmsServiceException(e.getNLSID(), e);
		}
	}

	/**
	 * Starts a service call.
	 * 
	 * @return the signed-in user
	 * @throws LmsSecurityException when nobody is signed in
	 */
	protected User initialiseLmsApiCall() throws LmsServiceException, LmsSecurityException {
		User user = this.userModule.getCurrentUser();
		if (user == null) {
			throw new LmsSecurityException("error.USER_NOT_AUTHENTICATED", null);
		}
		return user;
	}
}
