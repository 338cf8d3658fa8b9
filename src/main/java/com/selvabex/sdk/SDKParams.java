package com.selvabex.sdk;

import java.util.Properties;

/** The key/value pairs of the settings file yfysdk.properties. */
public class SDKParams {

	private final Properties properties;

	public SDKParams(Properties properties) {
		this.properties = properties;
	}

	public String getString(String key) {
		return properties.getProperty(key);
	}
}
