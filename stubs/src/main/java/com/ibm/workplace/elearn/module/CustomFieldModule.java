/*
 * Stand-in of the hosting learning server, not the server itself: the custom field module.
 */
package com.ibm.workplace.elearn.module;

import com.ibm.workplace.elearn.model.CustomFieldHelper;
import com.ibm.workplace.elearn.permissions.MethodCheckException;
import com.ibm.workplace.elearn.service.HostStore;

import java.util.ArrayList;
import java.util.List;

public class CustomFieldModule {

	/**
	 * @return the fields of the reference type, each with its value on the record
	 */
	public List findCustomFieldsByRefOid(String refOid, int refType)
			throws MethodCheckException, SystemBusinessException {
		HostStore store = HostStore.get();
		List found = new ArrayList();
		for (Object each : store.customFields) {
			CustomFieldHelper field = (CustomFieldHelper) each;
			if (field.refType == refType) {
				CustomFieldHelper valued = field.copy();
				valued.val = (String) store.customFieldValues.get(refOid + "/" + field.name);
				found.add(valued);
			}
		}
		return found;
	}

	/**
	 * @return the searchable fields of the reference type
	 */
	public List findSearchableCustomFields(int refType) throws MethodCheckException,
			SystemBusinessException {
		List found = new ArrayList();
		for (Object each : HostStore.get().customFields) {
			CustomFieldHelper field = (CustomFieldHelper) each;
			if (field.refType == refType && field.searchable) {
				found.add(field.copy());
			}
		}
		return found;
	}
}
