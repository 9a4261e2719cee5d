/*
 * Gives callers admin and user password checks, password changes, user-login-mode switching and
 * login-state queries by binding to a password service in another package and reading system
 * properties. The class is a single shared instance from getAdminAdvanceDevice, and open must
 * succeed before any other call. open binds through startConnectService and blocks until the
 * connection callback stores the binder and releases the semaphore. The password methods call that
 * binder, while the login-state queries read properties only. close unbinds and clears the binder,
 * connection and context, so a new open is needed afterwards.
 */
package com.meltatia.advance.ext.sdk.system.admin.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.system.admin.IAdminDevice;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.SystemUtil;
import com.brarovik.wizarviewagentassistant.aidl.IModifyAdminPwdService;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AdminAdvanceDeviceImpl extends AbstracAdvancetDevice implements IAdminDevice {

	/**
	 * Lazily created shared instance, guarded by the class lock in getAdminAdvanceDevice.
	 */
	private static IAdminDevice instance;
	/**
	 * Starts with no permits; onServiceConnected releases one, and open waits on it to learn that
	 * the bind has completed.
	 */
	private Semaphore semaphore = new Semaphore(0);

	protected AdminAdvanceDeviceImpl() {
	}

	public static IAdminDevice getAdminAdvanceDevice() {
		synchronized (AdminAdvanceDeviceImpl.class) {
			if (instance == null) {
				instance = new AdminAdvanceDeviceImpl();
			}
			return instance;
		}
	}

	/**
	 * Binds to a fixed component with BIND_AUTO_CREATE and returns bindService's result, so false
	 * means the bind was not started. It reads mContext, so open assigns the context before
	 * calling it.
	 */
	private boolean startConnectService(ServiceConnection connection) {
		ComponentName componentName = new ComponentName("com.brarovik.wizarviewagentassistant", "com.brarovik.wizarviewagentassistant.AdminPwdMainService");
		Intent intent = new Intent();
		intent.setComponent(componentName);
		return mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Set only by onServiceConnected and cleared on disconnect or close, so the remote calls below
	 * need the connection to be up.
	 */
	private IModifyAdminPwdService adminManagerService;
	private ServiceConnection connection;

	/**
	 * When no connection exists, checkNotOpened runs first; otherwise the connection is unbound
	 * and every piece of connection state is reset.
	 */
	@Override
	public void close() throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl close");
		if (connection == null) {
			checkNotOpened();
		}
		checkContext(mContext);
		mContext.unbindService(connection);
		connection = null;
		adminManagerService = null;
		isOpened = false;
		mContext = null;
		Debug.debug("AdminAdvanceDeviceImpl close >>>>>");
	}

	/**
	 * Checks run in order: opened state, binder, non-empty argument, then that the binder has the
	 * named method with a String parameter. A RemoteException from the call is rethrown as
	 * DeviceException.NO_IMPLEMENT.
	 */
	@Override
	public boolean forceModifyAdminPwd(String newAdminPwd) throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl forceModifyAdminPwd");
		checkNotOpened();
		checkAidl(adminManagerService);
		checkStringEmpty(newAdminPwd);
		checkMethod(adminManagerService, "forceModifyAdminPwd", String.class);
		try {
			boolean res = adminManagerService.forceModifyAdminPwd(newAdminPwd);
			Debug.debug("AdminAdvanceDeviceImpl forceModifyAdminPwd = " + res + ">>>>>");
			return res;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean forceModifyUserPwd(String newSupervisoryPwd) throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl forceModifyUserPwd");
		checkNotOpened();
		checkAidl(adminManagerService);
		checkStringEmpty(newSupervisoryPwd);
		checkMethod(adminManagerService, "forceModifyUserPwd", String.class);
		try {
			boolean res = adminManagerService.forceModifyUserPwd(newSupervisoryPwd);
			Debug.debug("AdminAdvanceDeviceImpl forceModifyUserPwd = " + res + ">>>>>");
			return res;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * Values read from the "wp.admin" property: 1 for admin, 2 for user, and 0 as the default when
	 * the property is not set.
	 */
	private final int ADMIN_STATUS_LOGIN = 1;
	private final int ADMIN_STATUS_LOGOUT = 0;
	private final int USER_STATUS_LOGIN = 2;
	private final String ADMIN_STATUS = "wp.admin";

	/**
	 * Reads the property rather than asking the service, so no binder check is made. Only the
	 * value 1 counts, so status 2 gives false.
	 */
	@Override
	public boolean isAdminLoggedIn() throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl isAdminLoggedIn");
		checkNotOpened();
		int status = SystemUtil.getProperty(ADMIN_STATUS, ADMIN_STATUS_LOGOUT);
		Debug.debug("AdminAdvanceDeviceImpl isAdminLoggedIn = " + (status == ADMIN_STATUS_LOGIN) + ">>>>>");
		return (status == ADMIN_STATUS_LOGIN);
	}

	@Override
	public boolean isAdminPwd(String adminPwd) throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl isAdminPwd");
		checkNotOpened();
		checkAidl(adminManagerService);
		checkStringEmpty(adminPwd);
		checkMethod(adminManagerService, "isAdminPwd", String.class);
		try {
			boolean res = adminManagerService.isAdminPwd(adminPwd);
			Debug.debug("AdminAdvanceDeviceImpl isAdminPwd = " + res + ">>>>>");
			return res;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isOpened() {
		return isOpened;
	}

	/**
	 * Either login value counts here: status 2 gives true in this method but false in
	 * isAdminLoggedIn, and the default 0 gives false in both.
	 */
	@Override
	public boolean isUserLoggedIn() throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl isUserLoggedIn");
		checkNotOpened();
		int status = SystemUtil.getProperty(ADMIN_STATUS, ADMIN_STATUS_LOGOUT);
		Debug.debug("AdminAdvanceDeviceImpl isUserLoggedIn = " + ((status == ADMIN_STATUS_LOGIN) || (status == USER_STATUS_LOGIN)) + ">>>>>");
		return (status == ADMIN_STATUS_LOGIN || status == USER_STATUS_LOGIN);
	}

	@Override
	public boolean isUserLoginMode() throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl isUserLoginMode");
		checkNotOpened();
		final String SUPPORTUSERROLE = "persist.wp.supportuserrole";
		int status = SystemUtil.getProperty(SUPPORTUSERROLE, 0);

		Debug.debug("AdminAdvanceDeviceImpl isUserLoginMode = " + (status == 1) + ">>>>>");
		return (status == 1);
	}

	@Override
	public boolean open(final Context context) throws DeviceException {
		// Holds the instance lock for the whole bind-and-wait so that two open calls cannot
		// interleave their connection setup.
		synchronized (this) {
			Debug.debug("<<<<<AdminAdvanceDeviceImpl open");
			checkOpened();
			checkContext(context);
			checkThread();
			checkPackage(context, "com.brarovik.wizarviewagentassistant");
			// Android delivers these callbacks on the app's main thread, so the wait below can
			// only succeed if open is running on another thread.
			this.connection = new ServiceConnection() {

				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					adminManagerService = IModifyAdminPwdService.Stub.asInterface(service);
					isOpened = true;
					semaphore.release();
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
					adminManagerService = null;
					isOpened = false;
				}

			};
			mContext = context;
			// Discards any permit left from an earlier connection so that the wait below is
			// satisfied only by this bind.
			semaphore.drainPermits();
			try {
				if (startConnectService(connection)) {
					// If bindService returned false, there is no wait and the method returns
					// isOpened. On a 30-second timeout, the binding is undone, all state is
					// cleared, and TIMEOUT_EXCEPTION is thrown.
					if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
						mContext.unbindService(connection);
						semaphore.drainPermits();
						connection = null;
						adminManagerService = null;
						isOpened = false;
						mContext = null;
						throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Re-sets the interrupt flag that tryAcquire cleared, so the caller can still see
				// the interruption.
				Thread.currentThread().interrupt();
				mContext.unbindService(connection);
				connection = null;
			}

			Debug.debug("AdminAdvanceDeviceImpl open result = " + isOpened + " >>>>>");
			// Reports the state set by the callback, so this is true only if onServiceConnected
			// ran.
			return isOpened;
		}
	}

	/**
	 * There is no string argument to check, and the call goes to the service's enableUserLogin
	 * method.
	 */
	@Override
	public boolean setUserLoginMode(boolean status) throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl setUserLoginMode");
		checkNotOpened();
		checkAidl(adminManagerService);
		checkMethod(adminManagerService, "enableUserLogin", boolean.class);
		try {
			boolean res = adminManagerService.enableUserLogin(status);
			Debug.debug("AdminAdvanceDeviceImpl setUserLoginMode " + status + " = " + res + ">>>>>");
			return res;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * Calls the service's isUserPwd method with the given password.
	 */
	@Override
	public boolean verifyUserPwd(String supervisoryPwd) throws DeviceException {
		Debug.debug("<<<<<AdminAdvanceDeviceImpl verifyUserPwd");
		checkNotOpened();
		checkAidl(adminManagerService);
		checkStringEmpty(supervisoryPwd);
		checkMethod(adminManagerService, "isUserPwd", String.class);
		try {
			boolean res = adminManagerService.isUserPwd(supervisoryPwd);
			Debug.debug("AdminAdvanceDeviceImpl verifyUserPwd = " + res + ">>>>>");
			return res;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

}
