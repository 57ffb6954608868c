package com.installshield.wizard;

import java.util.EventObject;

/**
 * Stand-in for the installer host: the event that the running wizard hands to execute.
 */
public class WizardBeanEvent extends EventObject {
	public WizardBeanEvent(Object source) {
		super(source);
	}
}
