package com.installshield.product;

/**
 * Stand-in for the installer host: an installed product, its UID and its install location.
 */
public class SoftwareObject {
	private final String uid;
	private final String installLocation;

	public SoftwareObject(String uid, String installLocation) {
		this.uid = uid;
		this.installLocation = installLocation;
	}

	public String getUid() {
		return uid;
	}

	public String getInstallLocation() {
		return installLocation;
	}
}
