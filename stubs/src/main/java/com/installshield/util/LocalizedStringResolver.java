package com.installshield.util;

import java.util.ResourceBundle;

/**
 * Stand-in for the installer host: looks a key up in a resource bundle.
 */
public class LocalizedStringResolver {
	public static String resolve(String bundle, String key) {
		return ResourceBundle.getBundle(bundle).getString(key);
	}
}
