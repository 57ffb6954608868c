/*
 * Keeps required service names once each, in insertion order, and a build-cancel flag.
 */
package com.installshield.wizard;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the installer host: what its builder hands to build.
 */
public class WizardBuilderSupport {
	private final Set<String> requiredServices = new LinkedHashSet<String>();
	private boolean buildCanceled;

	public void putRequiredService(String name) {
		requiredServices.add(name);
	}

	public Set<String> getRequiredServices() {
		return requiredServices;
	}

	public void logEvent(Object source, String type, Object message) {
		System.out.println(type + ": " + message);
	}

	public void setBuildCanceled(boolean canceled) {
		buildCanceled = canceled;
	}

	public boolean isBuildCanceled() {
		return buildCanceled;
	}
}
