/*
 * Forwards IWifiDevice SSID removal through its own binding to the same system-extension service
 * that NetworkAdvanceDeviceImpl binds. A single lazily created instance is opened with
 * open(Context), which binds and blocks up to 30 seconds on a semaphore until onServiceConnected
 * stores the stub and sets isOpened; close() unbinds and clears that state. removeWifiSSID runs
 * the inherited checks, makes one remote call and maps RemoteException to
 * DeviceException.NO_IMPLEMENT.
 */
package com.meltatia.advance.ext.sdk.system.network.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.system.network.IWifiDevice;
import com.meltatia.sdk.util.Debug;
import com.brarovik.wizarviewagentassistant.aidl.ISystemExtApi;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class WifiAdvanceDeviceImpl extends AbstracAdvancetDevice implements IWifiDevice{
	private ISystemExtApi systemExtApi;
	private ServiceConnection connection;
	private static IWifiDevice instance;
	/**
	 * Zero-permit semaphore released by onServiceConnected and awaited by open.
	 */
	private Semaphore semaphore = new Semaphore(0);
	protected WifiAdvanceDeviceImpl() {
	}
	
	/**
	 * get the instance of IWifiDevice
	 * @return IWifiDevice
	 */
	public synchronized static IWifiDevice getWifiAdvanceDevice() {
		if (instance == null) {
			instance = new WifiAdvanceDeviceImpl();
		}
		return instance;
	}
	
	private boolean startConnectService(ServiceConnection connection) {
		ComponentName componentName = new ComponentName("com.brarovik.wizarviewagentassistant",
				"com.brarovik.wizarviewagentassistant.SystemExtApiService");
		Intent intent = new Intent();
		intent.setComponent(componentName);
		return mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	/**
	 * close the device
	 */
	public void close() throws DeviceException {
		Debug.debug("<<<<<WifiAdvanceDeviceImpl close");
		// Without a connection, the not-opened check runs before the unbind.
		if (connection == null) {
			this.checkNotOpened();
		}
		this.checkContext(mContext);
		mContext.unbindService(connection);
		connection = null;
		systemExtApi = null;
		this.isOpened = false;
		this.mContext = null;
		Debug.debug("WifiAdvanceDeviceImpl close >>>>>");
	}

	@Override
	public boolean isOpened() {
		return this.isOpened;
	}

	@Override
	/**
	 * open the device
	 */
	public boolean open(Context mContext) throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<WifiAdvanceDeviceImpl open");
			this.checkOpened();
			this.checkContext(mContext);
			this.checkThread();
			this.checkPackage(mContext,"com.brarovik.wizarviewagentassistant");
			// Callbacks come on the main thread, so open must be called from another thread for
			// the wait to end.
			connection = new ServiceConnection() {

				@Override
				public void onServiceConnected(ComponentName componentName, IBinder service) {
					systemExtApi = ISystemExtApi.Stub.asInterface(service);
					isOpened = true;
					semaphore.release();
				}

				@Override
				public void onServiceDisconnected(ComponentName componentName) {
					systemExtApi = null;
					isOpened = false;
				}

			};
			this.mContext = mContext;
			// Drops stale permits so the wait below is satisfied only by this binding's callback.
			semaphore.drainPermits();
			try {
				if (this.startConnectService(connection)) {
					// On timeout, the binding is released and TIMEOUT_EXCEPTION is thrown.
					if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
						mContext.unbindService(connection);
						connection = null;
						throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				// An interrupt releases the binding and restores the interrupt flag; open then
				// returns the current isOpened.
				mContext.unbindService(connection);
				connection = null;
				Thread.currentThread().interrupt();
			}
			Debug.debug("WifiAdvanceDeviceImpl open result = "+isOpened+" >>>>>");
			return isOpened;
		}

	}

	@Override
	public boolean removeWifiSSID(String ssidName) throws DeviceException {
		Debug.debug("<<<<<WifiAdvanceDeviceImpl removeWifiSSID");
		this.checkNotOpened();
		this.checkAidl(systemExtApi);
		// The SSID must pass checkStringEmpty before the service is asked; the service's boolean
		// is returned unchanged.
		this.checkStringEmpty(ssidName);
		this.checkMethod(systemExtApi, "removeWifiSSID", String.class);
		try {
			boolean result = systemExtApi.removeWifiSSID(ssidName);
			Debug.debug("WifiAdvanceDeviceImpl removeWifiSSID = "+result+">>>>>");
			return result;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

}
