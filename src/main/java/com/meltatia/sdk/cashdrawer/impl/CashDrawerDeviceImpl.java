/*
 * Singleton cash-drawer driver with two back ends, chosen by the model string that getInstance
 * reads once. On D3, W22 and rk3288 (case-insensitive), open binds to an API adapter Android
 * service and kickOut calls it over AIDL; on every other model the native CashDrawerInterface is
 * used. A Semaphore with no initial permits connects the binder callback to the thread waiting in
 * bindAdapterAidl. open and close lock on the instance, while kickOut relies on checkNotOpened.
 * cancelRequest and queryStatus always throw NO_IMPLEMENT.
 */
package com.meltatia.sdk.cashdrawer.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.apiadapter.aidl.IApiAdapterService;
import com.meltatia.cashdrawer.CashDrawerDevice;
import com.meltatia.jniinterface.CashDrawerInterface;
import com.meltatia.jniinterface.SDKConstant;
import com.meltatia.sdk.common.Common;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.Debug;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class CashDrawerDeviceImpl extends AbstractDevice implements
		CashDrawerDevice {

	protected CashDrawerDeviceImpl() {
	}
	
	/**
	 * The package and service class used to start and bind the adapter, read from SDKConstant when
	 * the instance is built.
	 */
	private final String PACKAGE_NAME = SDKConstant.getApiAdapterPackageName();
	private final String SERVICE_NAME = SDKConstant.getApiAdapterPackageService();
	static private CashDrawerDevice instance;
	/**
	 * Stays empty until getInstance creates the instance; every back-end choice compares it with
	 * equalsIgnoreCase.
	 */
	private static String wpModel = "";
	
	private IApiAdapterService apiAdapterService;
	/**
	 * Stores the binder proxy and releases a semaphore permit, which wakes the wait in
	 * bindAdapterAidl.
	 */
	private class AdapterConnection implements ServiceConnection{

		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				Debug.debug("<<<<<api adapter AdapterConnection onServiceConnected" + " + service=" + service.getInterfaceDescriptor());
				apiAdapterService = IApiAdapterService.Stub.asInterface(service);
				// The release comes after the assignment, so a thread woken by tryAcquire sees
				// apiAdapterService set, because a semaphore release happens-before the matching
				// acquire.
				semaphore.release();
				Debug.debug("api adapter onServiceConnected IApiAdapterService = " + apiAdapterService + ">>>>>");
			} catch (RemoteException e) {
				Debug.debug(e.getMessage());
			}
		}

		/**
		 * Does nothing, so apiAdapterService keeps its last value after a disconnect.
		 */
		public void onServiceDisconnected(ComponentName name) {
		}
		
	}
	
	private AdapterConnection apiAdapterConn;
	
	/**
	 * Starts with zero permits, so tryAcquire blocks until onServiceConnected releases one or the
	 * timeout ends.
	 */
	final Semaphore semaphore = new Semaphore(0);
	
	private void bindAdapterAidl() throws DeviceException {
		Debug.debug("<<<<<api adapter bindPrinterAidl");

		Context androidContext = POSTerminalImpl.getAndoridContext();

		Intent i = new Intent();
		i.setClassName(PACKAGE_NAME, SERVICE_NAME);
		// A service that has been started stays alive after close calls unbindService, until it is
		// stopped.
		androidContext.startService(i);
		
		if(apiAdapterConn == null){
			apiAdapterConn = new AdapterConnection();
		}

		try {
			androidContext.bindService(i, apiAdapterConn, Context.BIND_AUTO_CREATE);
			// Waits at most 3 seconds. If no callback arrives, apiAdapterService stays null and
			// checkNotOpened waits again later.
			semaphore.tryAcquire(3L,TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Debug.debug(e.getMessage());
			// Restores the interrupt flag, which catching InterruptedException had cleared, so
			// callers can still see it.
			Thread.currentThread().interrupt();
		} 
		
		if (!isOpened) {
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "bind IApiAdapterService failed,IApiAdapterService ="+apiAdapterService);
		}
		
		Debug.debug("api adapter bindPrinterAidl>>>>>");
	}


	/**
	 * Synchronized so that concurrent first calls create only one instance and read wpModel only
	 * once.
	 */
	public static synchronized CashDrawerDevice getInstance() {
		if (instance == null) {
			instance = new CashDrawerDeviceImpl();
			wpModel = Common.getWPModel();
		}
		return instance;
	}

	public void cancelRequest() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	@Override
	public void checkNotOpened() throws DeviceException {
		super.checkNotOpened();
		if(apiAdapterService == null){
			// Gives the binding a further chance, passing 3000 to waitUntilNotifyOrTimeout, before
			// failing with NO_IMPLEMENT.
			waitUntilNotifyOrTimeout(3000);
			if (apiAdapterService == null) {
				throw new DeviceException(DeviceException.NO_IMPLEMENT, "bind apiAdapterService failed,apiAdapterService ="+apiAdapterService);
			}
		}
	}

	public void close() throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<cashdrawer close");
			checkNotOpened();

			// Cleared before the back-end close, so even if the native close returns an error and
			// throws, the device counts as closed and can be opened again.
			isOpened = false;
			if(wpModel.equalsIgnoreCase("D3") || wpModel.equalsIgnoreCase("W22") || wpModel.equalsIgnoreCase("rk3288")){
				POSTerminalImpl.getAndoridContext().unbindService(apiAdapterConn);
			}
			else{
				int res = CashDrawerInterface.close();
				if (res < 0) {
					throwsExceptionByErrorResult(res);
				}
			}
			Debug.debug("cashdrawer close" + ">>>>>");
		}
	}

	public void kickOut() throws DeviceException {
		Debug.debug("<<<<<cashdrawer kickout");
		checkNotOpened();
		if(wpModel.equalsIgnoreCase("D3") || wpModel.equalsIgnoreCase("W22") || wpModel.equalsIgnoreCase("rk3288")){
			// A RemoteException leaves res at -1, which is reported through
			// throwsExceptionByErrorResult like any device error.
			int res = -1;
			try {
				res = apiAdapterService.kickOut();
			} catch (RemoteException e) {
				Debug.debug(e.getMessage());
			}
			if (res < 0) {
				throwsExceptionByErrorResult(res);
			}
		}
		else{
			int res = CashDrawerInterface.kickOut();
			if (res < 0) {
				// On a native failure the driver is closed and isOpened cleared before the throw,
				// so the caller must call open again.
				CashDrawerInterface.close();
				isOpened = false;
				throwsExceptionByErrorResult(res);
			}
		}
		Debug.debug("cashdrawer kickout" + ">>>>>");
	}

	public void open() throws DeviceException {
		// The no-argument form always uses id 0.
		this.open(0);
	}

	public void open(int id) throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<cashdrawer open");
			// The ID and open-state checks run inside the lock, so two threads cannot both pass
			// them and open the drawer twice.
			checkDefaultID(id);
			checkOpened();
			if(wpModel.equalsIgnoreCase("D3") || wpModel.equalsIgnoreCase("W22") || wpModel.equalsIgnoreCase("rk3288")){
				isOpened = true;
				// Blocks for up to 3 seconds while the service connects.
				bindAdapterAidl();
			}
			else{
				int res = CashDrawerInterface.open();
				if (res < 0) {
					throwsExceptionByErrorResult(res);
				} else {
					isOpened = true;
					// currentID is recorded only after the native open succeeds.
					currentID = id;
				}
			}
			Debug.debug("cashdrawer open" + ">>>>>");
		}
	}

	public int queryStatus() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

}
