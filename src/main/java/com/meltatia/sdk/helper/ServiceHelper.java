/*
 * Finds the SDK's binder service by name through reflection on android.os.ServiceManager and keeps
 * it alive. getPOSTerminalService(context, ...) fetches the binder and, when one is found,
 * registers a death recipient through checkService. That recipient restarts the service with an
 * explicit-component start intent carrying cmd=MeltaTiaSDK. initPOSTerminalService can also be
 * called directly to start the service.
 */
package com.meltatia.sdk.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.sdk.util.Logger;

import java.lang.reflect.Method;

public class ServiceHelper {
	public static final String SDK_SERVICE_NAME = "MeltaTiaSDK";

	/**
	 * Start service forcefully
	 * 
	 * @param context
	 * @param servicePackageName
	 *            - package name of service
	 * @param serviceClassName
	 *            - class name of service
	 */
	public static void initPOSTerminalService(Context context,
			String servicePackageName, String serviceClassName) {
		Intent serviceIntent = new Intent();
		serviceIntent.setComponent(new ComponentName(servicePackageName,
				serviceClassName));
		serviceIntent.putExtra("cmd", SDK_SERVICE_NAME);
		context.startService(serviceIntent);
	}

	/**
	 * Registers a DeathRecipient on the given binder, so binderDied re-sends the start intent when
	 * the hosting process dies. A RemoteException, thrown when the binder is already dead, is only
	 * printed, and no restart is scheduled in that case.
	 */
	public static void checkService(final Context context,
			IBinder posterminalService, final String servicePackageName,
			final String serviceClassName) throws Exception {
		try {
			posterminalService.linkToDeath(new IBinder.DeathRecipient() {
				@Override
				public void binderDied() {
					initPOSTerminalService(context,
							servicePackageName, serviceClassName);
				}
			}, 1);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static IBinder getPOSTerminalService() {
		return getService(SDK_SERVICE_NAME);
	}

	public static IBinder getPOSTerminalService(Context context,
			String servicePackageName, String serviceClassName) {
		// A null binder means the name is not registered or reflection failed. It skips the death
		// link and is returned as is, so callers must check for null.
		IBinder service = getService(SDK_SERVICE_NAME);
		if (service != null) {
			try {
				checkService(context, service, servicePackageName,
						serviceClassName);
			} catch (Exception e) {
				// checkService handles RemoteException itself, so this only wraps other failures
				// as unchecked.
				throw new RuntimeException(e);
			}
		}
		return service;
	}

	/**
	 * Returns null when the class or method can't be reached or the name isn't registered.
	 * Exceptions are printed, not thrown.
	 */
	public static IBinder getService(String serviceName) {
		IBinder result = null;
		try {
			String serviceManagerClz = "android.os.ServiceManager";
			Class<?> serviceManager = Class.forName(serviceManagerClz);
			Method getServiceMethod = serviceManager.getMethod("getService",
					String.class);
			if (getServiceMethod != null) {
				result = (IBinder) getServiceMethod.invoke(serviceManager,
						serviceName);
				Logger.debug("getService = %s", String.valueOf(result));
			} else {
				Logger.debug("get %s service failed!", serviceName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
