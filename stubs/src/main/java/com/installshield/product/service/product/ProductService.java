package com.installshield.product.service.product;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the installer host: the product service, with the install summary that the host
 * gave it and the product bean properties that actions set.
 */
public class ProductService {
	private final String summary;
	private final Map<String, Object> retained = new HashMap<String, Object>();

	public ProductService(String summary) {
		this.summary = summary;
	}

	/**
	 * Returns the summary under summary.msg, lines split by \n; level and format are not used.
	 */
	public Properties getProductSummary(String productURL, int level, String format) {
		Properties properties = new Properties();
		properties.setProperty("summary.msg", summary);
		return properties;
	}

	public void setRetainedProductBeanProperty(String productURL, String beanId, String property, Object value) {
		retained.put(productURL + "#" + beanId + "." + property, value);
	}

	public Object getRetainedProductBeanProperty(String productURL, String beanId, String property) {
		return retained.get(productURL + "#" + beanId + "." + property);
	}
}
