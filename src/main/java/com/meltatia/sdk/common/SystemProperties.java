/*
 * Reads Android system properties by reflection on android.os.SystemProperties. Every get overload
 * funnels into the two-argument getSystemPropertie, and the one-argument forms pass an empty
 * default. Any reflection failure is logged and the default is returned.
 */
package com.meltatia.sdk.common;

import com.meltatia.sdk.util.Debug;

import java.lang.reflect.Method;

public class SystemProperties {
	
	public static String get(String key) {
		return getSystemPropertie(key);
	}
	
	public static String get(String key, String defaultValue) {
		return getSystemPropertie(key,defaultValue);
	}

	public static String getSystemPropertie(String key) {
		return getSystemPropertie(key, "");
	}
	
	public static String getSystemPropertie(String key, String defaultValue) {
		Debug.debug("<<<<< SystemProperties getSystemPropertie");
		Object value = null;
		try {   
			Class<?> systemProperties = Class
					.forName("android.os.SystemProperties");
			Debug.debug("systemProperties",systemProperties.toString());
			Method getMethod = systemProperties.getMethod("get", new Class[] {
					String.class, String.class });
			// get is static, so invoke ignores the Class object passed as its receiver.
			value = getMethod.invoke(systemProperties, new Object[] {key, defaultValue });  
			Debug.debug("bootloaderVersion",value.getClass().toString());
		} catch (Exception e) {
			Debug.debug(e.getMessage());
		}
		Debug.debug(" SystemProperties getSystemPropertie>>>>>");
		// value stays null when reflection fails before invoke, and then defaultValue is returned.
		return value != null ? value.toString() : defaultValue;
	} 

}
