/*
 * Static helpers that read Android system properties and installed-package data. Every package
 * lookup asks PackageManager for a PackageInfo and, when the package is not found, logs the error
 * and returns a fallback: "", -1 or null. Property readers either delegate to the SystemProperties
 * class from the sdk common package or call android.os.SystemProperties by reflection, keeping the
 * fallback when reflection fails. The logo and model helpers build on getProperty and upper-case
 * the value, so the logo checks compare against upper-case constants.
 */
package com.meltatia.sdk.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.meltatia.sdk.common.SystemProperties;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * Helpers for system properties and installed package information.
 * 
 *
 */

public class SystemUtil {
	private static final String LOG_TAG = "SystemUtil";
	private static final String FILENAME_PROC_VERSION = "/proc/version";
	public static final String LOGO_CUSTOM_AISINO = "AISINO";
	public static final String LOGO_CUSTOM_TONGLIAN_SH = "TONGLIANSH";
	public static final String LOGO_CUSTOM_MINSHNEG = "MINSHENG";
	/**
	 * Property key read by getCustomSN.
	 */
	public static final String CUSTOM_SN = "wp.customer.serialno";

	/**
	 * Looks up the caller's own package, so the result is true unless PackageManager throws
	 * NameNotFoundException.
	 */
	public static boolean existAPP(Context context) {
		PackageManager pm = context.getPackageManager();
		boolean exist = false;
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			if (info != null) {
				exist = true;
			}
		} catch (NameNotFoundException e) {
			Debug.debug(e.getMessage());
		}
		return exist;
	}

	/**
	 * Returns "" when the package is not installed; the label comes back as a CharSequence and is
	 * cast to String.
	 */
	public static String getAPPNameByPackageName(Context context,
			String packageName) {
		PackageManager pm = context.getPackageManager();
		String appName = "";
		try {
			PackageInfo info = pm.getPackageInfo(packageName, 0);
			appName = (String) pm.getApplicationLabel(info.applicationInfo);
		} catch (NameNotFoundException e) {
			Debug.debug(e.getMessage());
		}
		Debug.debug(LOG_TAG, " appName " + appName);
		return appName;
	}

	/**
	 * Returns -1 when the package is not found, so callers can tell "absent" apart from any real
	 * version code.
	 */
	public static int getAPPVersionCodeFromAPP(Context context,
			String packageName) {
		PackageManager pm = context.getPackageManager();
		int versionCode = -1;
		try {
			PackageInfo info = pm.getPackageInfo(packageName, 0);
			versionCode = info.versionCode;
		} catch (NameNotFoundException e) {
			Debug.debug(e.getMessage());
		}
		return versionCode;
	}

	/**
	 * Returns "" only when the package is missing; an installed package with no versionName can
	 * still yield null here.
	 */
	public static String getAPPVersionNameFromAPP(Context context,
			String packageName) {
		PackageManager pm = context.getPackageManager();
		String versionName = "";
		try {
			PackageInfo info = pm.getPackageInfo(packageName, 0);
			versionName = info.versionName;// Version number
			Debug.debug(LOG_TAG, "Version name " + versionName);
		} catch (NameNotFoundException e) {
			Debug.debug(e.getMessage());
		}
		return versionName;
	}

	/**
	 * Returns null when the package is not found.
	 */
	public static Drawable getApkIconByPackageName(Context context,
			String packageName) {
		PackageManager pm = context.getPackageManager();
		Drawable icon = null;
		try {
			PackageInfo info = pm.getPackageInfo(packageName, 0);
			icon = pm.getApplicationIcon(info.applicationInfo);
		} catch (NameNotFoundException e) {
			Debug.debug(e.getMessage());
		}
		return icon;
	}

	/**
	 * Any failure leaves ret at def, including a missing class, a missing method or an invocation
	 * error.
	 */
	public static boolean getBoolean(String key, boolean def) {
		Class<?> SystemProperties;
		Boolean ret = def;
		try {
			SystemProperties = Class.forName("android.os.SystemProperties");
			Method getBoolean = SystemProperties.getMethod("getBoolean",
					String.class, boolean.class);

			// The Class object is passed as the receiver; for a static method, reflection ignores
			// the receiver.
			ret = (Boolean) getBoolean
					.invoke(SystemProperties, key, def);
		} catch (Exception e) {
			Debug.debug(e.getMessage());
		}
		return ret;
	}

	public static String getCustomSN() {
		String customSN = getProperty(CUSTOM_SN);
		Debug.debug(LOG_TAG, "customSN is " + customSN);
		return customSN;
	}

	/**
	 * Unlike the other reflective readers, ret starts as null, so a failure returns null rather
	 * than def.
	 */
	public static String getLevel(String key, String def) {
		Class<?> SystemProperties;
		String ret = null;
		try {
			SystemProperties = Class.forName("android.os.SystemProperties");

			Method getLevel = SystemProperties.getMethod("getLevel",
					String.class, String.class);

			ret = (String) getLevel.invoke(SystemProperties, key, def);
		} catch (Exception e) {
			Debug.debug(e.getMessage());
		}
		return ret;
	}

	/**
	 * Returns the process name of the running process whose pid matches, for example "1234"
	 * matching info.pid 1234; returns null when nothing matches.
	 */
	public static String getPackageNameByPid(String pid, ActivityManager am) {
		try {
			// A non-numeric pid throws NumberFormatException, which the catch below turns into a
			// null result.
			int p = Integer.parseInt(pid);
			List<ActivityManager.RunningAppProcessInfo> ids = am
					.getRunningAppProcesses();
			Iterator<ActivityManager.RunningAppProcessInfo> it = ids.iterator();
			ActivityManager.RunningAppProcessInfo info = null;
			while (it.hasNext()) {
				info = it.next();
				if (info.pid == p) {
					Debug.debug("SystemUtil", "pid of package name "
							+ info.processName);
					return info.processName;
				}
			}
		} catch (Exception ex) {
			Debug.debug("SystemUtil", "can not find" + pid
					+ " of package name ");
		}
		return null;
	}

	/**
	 * The default is boxed up front, so a reflection failure prints the stack trace and still
	 * returns def.
	 */
	public static int getProperty(String key, int def) {
		Class<?> SystemProperties;
		Object ret = def;
		try {
			SystemProperties = Class.forName("android.os.SystemProperties");
			Method getInt = SystemProperties.getMethod("getInt", String.class,
					int.class);
			ret = getInt.invoke(SystemProperties, key, def);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (Integer) ret;
	}

	public static String getProperty(String key) {
		return SystemProperties.get(key);
	}

	public static String getProperty(String key, String def) {
		return SystemProperties.get(key, def);
	}

	/**
	 * Returns the system logo in upper case.
	 */
	public static String getSystemLogo() {
		// The "" default means the upper-casing always has a string when the property is unset.
		return getProperty("ro.wp.logo", "").toUpperCase();
	}

	public static String getSystemModel() {
		// The submodel takes priority; if it is blank after trimming (for example " "), the model
		// property is used instead.
		String model = getProperty("ro.wp.product.submodel").trim();
		if (model.length() < 1) {
			model = getProperty("ro.wp.product.model").trim();
		}
		return model.toUpperCase();
	}

	/**
	 * Catches any exception, not only NameNotFoundException, and returns -1 in that case.
	 */
	public static int getVersionCode(Context context) {
		int version = -1;
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception ex) {
			Debug.level4(ex.getMessage());
		}
		return version;
	}

	public static boolean innerSDCardMounted() {
		// Only MEDIA_MOUNTED counts, so a read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static boolean isLogoAisino() {
		// getSystemLogo has already upper-cased the property, so the case of the stored value does
		// not matter.
		if (getSystemLogo().equals(LOGO_CUSTOM_AISINO)) {
			return true;
		}
		return false;
	}

	public static boolean isLogoCUP() {
		return "CUP".equals(getSystemLogo());
	}

	public static boolean isLogoMinsheng() {
		if (getSystemLogo().equals(LOGO_CUSTOM_MINSHNEG)) {
			return true;
		}
		return false;
	}

	/**
	 * Check whether the given package is running in the foreground.
	 * 
	 * @param context
	 * @param packageName
	 */
	public static boolean isRunningForeground(Context context, String packageName) {
		boolean isRunning = false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(android.content.Context.ACTIVITY_SERVICE);
		// Asks only for the single top task; its topActivity decides the answer.
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
		if (taskList.isEmpty()) {
			return false;
		}
		ComponentName topActivity = taskList.get(0).topActivity;
		String packName = topActivity.getPackageName();
		// An empty package name leaves the result false rather than comparing it.
		if (!TextUtils.isEmpty(packName)) {
			isRunning = packName.equals(packageName);
		}
		return isRunning;
	}
}
