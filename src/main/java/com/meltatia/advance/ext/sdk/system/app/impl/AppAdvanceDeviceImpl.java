/*
 * Installs, installs-and-launches, and uninstalls APK packages through a system-manager service
 * that runs in another package, using a single shared instance. open binds to that service and
 * blocks until the connection callback stores the binder and releases the semaphore, with a
 * 30-second limit. Each operation checks the opened state, the binder, its arguments and that the
 * binder has the matching method before making the remote call, and any RemoteException becomes
 * NO_IMPLEMENT. close unbinds the service and drops the binder, connection and context.
 */
package com.meltatia.advance.ext.sdk.system.app.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.system.app.IUpdateAppDevice;
import com.meltatia.sdk.util.Debug;
import com.brarovik.wizarviewagentassistant.aidl.ISystemManagerService;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AppAdvanceDeviceImpl extends AbstracAdvancetDevice implements IUpdateAppDevice {

	/**
	 * Lazily created singleton, guarded by the class lock in getAppAdvanceDevice.
	 */
	private static IUpdateAppDevice instance ;
	private Semaphore semaphore = new Semaphore(0);

	protected AppAdvanceDeviceImpl() {
	}

	public static IUpdateAppDevice getAppAdvanceDevice() {
		synchronized (AppAdvanceDeviceImpl.class) {
			if (instance == null) {
				instance = new AppAdvanceDeviceImpl();
			}
			return instance;
		}
	}

	/**
	 * Binds to the SilenceService component with BIND_AUTO_CREATE; mContext must already be set,
	 * and open assigns it just before this call.
	 */
	private boolean startConnectService(ServiceConnection connection) {
		ComponentName componentName = new ComponentName("com.brarovik.wizarviewagentassistant", "com.brarovik.wizarviewagentassistant.SilenceService");
		Intent intent = new Intent();
		intent.setComponent(componentName);
		return mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}
	
	private ISystemManagerService updateAppManagerService ;
	private ServiceConnection connection ;
	
	/**
	 * Runs checkNotOpened only when no connection is held, then unbinds the service and resets the
	 * binder, opened flag and context.
	 */
	@Override
	public void close() throws DeviceException {
		Debug.debug("<<<<<AppAdvanceDeviceImpl close");
		if (connection == null) {
			checkNotOpened();
		}
		checkContext(mContext);
		mContext.unbindService(connection);
		connection = null ;
		updateAppManagerService = null ;
		isOpened = false ;
		mContext=null;
		Debug.debug("AppAdvanceDeviceImpl close >>>>>");
	}

	/**
	 * fileName and uri are checked for emptiness and uid goes through checkType, while userId is
	 * passed to the service's installAndWakeUp method unchecked.
	 */
	@Override
	public boolean installAndLaunchApkFile(String fileName, int uid, String userId, String uri) throws DeviceException {
		Debug.debug("<<<<<UpdateAppAdvanceDeviceImpl installAndLaunchApkFile");
		checkNotOpened();
		checkAidl(updateAppManagerService);
		checkStringEmpty(fileName);
		checkType(uid);
		checkStringEmpty(uri);
		checkMethod(updateAppManagerService, "installAndWakeUp", String.class,int.class,String.class,String.class);
		try {
			boolean res = updateAppManagerService.installAndWakeUp(fileName, uid, userId, uri);
			Debug.debug("UpdateAppAdvanceDeviceImpl installAndLaunchApkFile = "+res+">>>>>");
			return res;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * Returns the service's integer result without interpreting it.
	 */
	@Override
	public int installApkFile(String fileName) throws DeviceException {
		Debug.debug("<<<<<UpdateAppAdvanceDeviceImpl installApkFile");
		checkNotOpened();
		checkAidl(updateAppManagerService);
		checkStringEmpty(fileName);
		checkMethod(updateAppManagerService, "installApkFile", String.class);
		try {
			int res = updateAppManagerService.installApkFile(fileName);
			Debug.debug("UpdateAppAdvanceDeviceImpl installApkFile = "+res+">>>>>");
			return res ;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isOpened() {
		return isOpened;
	}

	@Override
	public boolean open(final Context context) throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<AppAdvanceDeviceImpl open");
			checkOpened();
			checkContext(context);
			checkThread();
			// The assistant package must be present before any binding is attempted.
			checkPackage(context, "com.brarovik.wizarviewagentassistant");
			this.connection = new ServiceConnection() {

				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					updateAppManagerService = ISystemManagerService.Stub.asInterface(service);
					isOpened = true;
					semaphore.release();
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
					updateAppManagerService = null;
					isOpened = false;
				}

			};
			mContext = context ;
			// Drains leftover permits so that only a callback from this bind can end the wait.
			semaphore.drainPermits();
			try {
				if(startConnectService(connection)){
					// On timeout, the connection is unbound and the connection field is cleared
					// before TIMEOUT_EXCEPTION is thrown.
					if(!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
						mContext.unbindService(connection);
						connection = null;
						throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Restores the interrupt status that the interrupted tryAcquire cleared.
				Thread.currentThread().interrupt();
				mContext.unbindService(connection);
				connection = null;
			}
			
			Debug.debug("AppAdvanceDeviceImpl open result = "+ isOpened+" >>>>>");
			// Reports the flag set by onServiceConnected; it stays false if bindService returned
			// false.
			return isOpened;
		}
	}
	
	@Override
	public boolean uninstall(String packageName) throws DeviceException {
		Debug.debug("<<<<<UpdateAppAdvanceDeviceImpl uninstall");
		checkNotOpened();
		checkAidl(updateAppManagerService);
		checkStringEmpty(packageName);
		checkMethod(updateAppManagerService, "uninstall", String.class, String.class);
		try {
			// Only the package name is checked; the service's second String parameter is always
			// given null.
			boolean res = updateAppManagerService.uninstall(packageName,null);
			Debug.debug("UpdateAppAdvanceDeviceImpl uninstall = "+res+">>>>>");
			return res ;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

}
