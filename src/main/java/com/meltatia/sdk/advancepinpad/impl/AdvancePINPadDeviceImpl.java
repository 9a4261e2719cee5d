/*
 * A singleton PIN pad device that opens by binding to a service in the agent assistant package,
 * then sends transfer-key updates through that service's AIDL interface. open() gets the Android
 * context and calls bindAdapterAidl(), which blocks on the semaphore until AdapterConnection
 * stores the service, sets isOpened and releases a permit. updateTransferKey and close() depend on
 * that open state, and close() unbinds the same connection object.
 */
package com.meltatia.sdk.advancepinpad.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advancepinpad.AdvancePINPadDevice;
import com.meltatia.jniinterface.SDKConstant;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.SystemUtil;
import com.brarovik.wizarviewagentassistant.aidl.IPINPadManagerService;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class AdvancePINPadDeviceImpl extends AbstractDevice implements AdvancePINPadDevice {
	private Context mContext;
	private AdapterConnection pinpadManagerConn;
	private IPINPadManagerService pinpadManagerService;
	private static AdvancePINPadDevice instance;
	/**
	 * Starts with zero permits, so tryAcquire blocks until onServiceConnected releases one or
	 * three seconds pass.
	 */
	final Semaphore semaphore = new Semaphore(0);

	/**
	 * Synchronized lazy creation, so concurrent first calls all receive the same object.
	 */
	public static synchronized AdvancePINPadDevice getInstance() {
		if (instance == null) {
			instance = new AdvancePINPadDeviceImpl();
		}
		return instance;
	}

	private void bindAdapterAidl() throws DeviceException {
		Debug.debug("<<<<<pinpad manager IPINPadManagerService");

		Intent i = new Intent();
		String packageName = SDKConstant.getAgentAssistantName();
		i.setClassName(packageName, packageName + ".PINPadMgrService");
		int version = SystemUtil.getAPPVersionCodeFromAPP(mContext, packageName);
		// The check runs before the service is started, so for example version 249 throws
		// NO_IMPLEMENT with nothing bound, while 250 continues.
		if (version < 250) {
			Debug.debug("The version of the system app is too low, the aidl api is not supported.(current app version code is " + version + ")");
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		mContext.startService(i);
		// The connection object is kept and reused across opens, so close() and the failure path
		// unbind the same object that was bound.
		if (pinpadManagerConn == null)
			pinpadManagerConn = new AdapterConnection();
		try {
			mContext.bindService(i, pinpadManagerConn, Context.BIND_AUTO_CREATE);
			// wait up to 3 seconds for onServiceConnected
			semaphore.tryAcquire(3, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Debug.level4(e.getMessage());
			// Restores the interrupt flag for the caller; the isOpened check below still turns
			// this case into a DeviceException.
			Thread.currentThread().interrupt();
		}
		// A failed bind, a connection later than the wait or an interrupt leaves the device closed:
		// release the binding and report it.
		if (!isOpened) {
			mContext.unbindService(pinpadManagerConn);
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "bind IPINPadManagerService failed,IPINPadManagerService =" + pinpadManagerService);
		}
		Debug.debug("pinpad manager IPINPadManagerService>>>>>");
	}

	private class AdapterConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				Debug.debug("<<<<<pinpad manager AdapterConnection onServiceConnected + service=" + service.getInterfaceDescriptor());
				pinpadManagerService = IPINPadManagerService.Stub.asInterface(service);
				isOpened = true;
				semaphore.release();
				Debug.debug("pinpad manager onServiceConnected IPINPadManagerService = " + pinpadManagerService + ">>>>>");
			} catch (RemoteException e) {
				Debug.debug(e.getMessage());
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	}

	@Override
	public void cancelRequest() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	@Override
	public void close() throws DeviceException {
		Debug.debug("<<<<<pinpad AdvancePINPadDeviceImpl close");
		checkNotOpened();
		try {
			if (pinpadManagerConn != null)
				mContext.unbindService(pinpadManagerConn);
			isOpened = false;
		} catch (Exception e) {
			Debug.level4(e.getMessage());
		}
		Debug.debug("pinpad AdvancePINPadDeviceImpl close>>>>>");
	}

	@Override
	public void open() throws DeviceException {
		Debug.debug("<<<<<pinpad AdvancePINPadDeviceImpl open");
		checkOpened();
		// The context is fetched again on each open; a null context throws ARGUMENT_EXCEPTION
		// before any service is started.
		mContext = POSTerminalImpl.getAndoridContext();
		if (mContext == null) {
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		bindAdapterAidl();
		Debug.debug("pinpad AdvancePINPadDeviceImpl open>>>>>");
	}

	@Override
	public boolean updateTransferKey(int mode, byte[] encryKey) throws DeviceException {
		Debug.debug("<<<<<pinpad AdvancePINPadDeviceImpl updateTransferKey, slot=" + mode + ",key.length=" + (encryKey == null ? "null" : encryKey.length));
		boolean ret;
		try {
			checkNotOpened();
			checkIntLess0(mode);
			checkNull(encryKey);
			ret = pinpadManagerService.updateTransferKeyForVisiontek(mode,encryKey);
		} catch (RemoteException e) {
			Debug.level4(e.getMessage());
			ret = false;
		}
		Debug.debug("pinpad AdvancePINPadDeviceImpl updateTransferKey>>>>>");
		return ret;
	}

}
