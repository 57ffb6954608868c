package com.installshield.wizard;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the installer host: the running wizard, with its services by name and its
 * variables, that the host hands to each action.
 */
public class Wizard {
	public final Map<String, Object> services = new HashMap<String, Object>();
	public final Map<String, String> variables = new HashMap<String, String>();
}
