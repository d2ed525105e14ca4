/*
 * Stand-in of the hosting learning server, not the server itself: the user module, which knows the signed-in user.
 */
package com.ibm.workplace.elearn.user;

import com.ibm.workplace.elearn.model.InstructorBean;
import com.ibm.workplace.elearn.service.HostStore;

public class UserModule {

	public static final String SERVICE_NAME = "com.ibm.workplace.elearn.user.UserModule";

	/**
	 * Signs in the stored user of that oid.
	 */
	public void signIn(String userOid) {
		HostStore.get().signedIn = (User) HostStore.get().users.get(userOid);
	}

	public void signOut() {
		HostStore.get().signedIn = null;
	}

	/**
	 * @return the signed-in user, or null
	 */
	public User getCurrentUser() {
		return HostStore.get().signedIn;
	}

	/**
	 * @return the instructor record of the user, or null when the user does not teach
	 */
	public InstructorBean findInstructorByUserOid(String userOid) {
		for (Object each : HostStore.get().instructors) {
			if (userOid.equals(((InstructorBean) each).getUserOid())) {
				return (InstructorBean) each;
			}
		}
		return null;
	}
}
