package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the installer host: the registry of installed software.
 */
public class RegistryService {
	private final List<SoftwareObject> installed = new ArrayList<SoftwareObject>();

	public void register(SoftwareObject software) {
		installed.add(software);
	}

	/**
	 * Returns the installed software with that UID, in the order registered.
	 */
	public SoftwareObject[] getSoftwareObjects(String uid) {
		List<SoftwareObject> found = new ArrayList<SoftwareObject>();
		for (SoftwareObject software : installed) {
			if (software.getUid().equals(uid)) {
				found.add(software);
			}
		}
		return found.toArray(new SoftwareObject[found.size()]);
	}
}
