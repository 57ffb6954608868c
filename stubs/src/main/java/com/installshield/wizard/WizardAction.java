package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the installer host: the base of a wizard action. The host hands it the running
 * wizard, its builder calls build, and the running wizard calls execute.
 */
public abstract class WizardAction {
	private static final Pattern VARIABLE = Pattern.compile("\\$V\\(([^)]*)\\)");
	private Wizard wizard;

	public void setWizard(Wizard newWizard) {
		wizard = newWizard;
	}

	public abstract void execute(WizardBeanEvent evt);

	public abstract void build(WizardBuilderSupport support);

	/**
	 * Returns the running wizard's service of that name.
	 */
	public Object getService(String name) throws ServiceException {
		Object service = wizard.services.get(name);
		if (service == null) {
			throw new ServiceException("No service named " + name);
		}
		return service;
	}

	/**
	 * Replaces each $V(name) with the wizard variable of that name, an unknown one with "".
	 */
	public String resolveString(String text) {
		Matcher matcher = VARIABLE.matcher(text);
		StringBuffer resolved = new StringBuffer();
		while (matcher.find()) {
			String value = wizard.variables.get(matcher.group(1));
			matcher.appendReplacement(resolved, Matcher.quoteReplacement(value == null ? "" : value));
		}
		matcher.appendTail(resolved);
		return resolved.toString();
	}

	public void logEvent(Object source, String type, Object message) {
		System.out.println(type + ": " + message);
	}
}
