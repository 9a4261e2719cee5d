/*
 * Wraps two bound Android services behind one lazily created singleton that answers system
 * settings and power requests through AIDL proxies. open() records the context, binds both
 * services with one shared ServiceConnection, and blocks on a semaphore until both proxies have
 * arrived or a wait expires; the Connection callbacks fill in the proxy fields and set the
 * inherited isOpened flag. After that, each public call runs a chain of inherited checks, forwards
 * its arguments to one proxy, and returns the remote result. close() unbinds and clears the
 * proxies, the open flag and the context, so the same singleton can be opened again later.
 */
package com.meltatia.advance.ext.sdk.system.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.sdk.system.admin.impl.AdminAdvanceDeviceImpl;
import com.meltatia.advance.ext.sdk.system.app.impl.AppAdvanceDeviceImpl;
import com.meltatia.advance.ext.sdk.system.battery.impl.BatteryAdvanceDeviceImpl;
import com.meltatia.advance.ext.sdk.system.bluetooth.impl.BluetoothAdvanceDeviceImpl;
import com.meltatia.advance.ext.sdk.system.home.impl.HomeAdvanceDeviceImpl;
import com.meltatia.advance.ext.sdk.system.location.impl.LocationAdvanceDeviceImpl;
import com.meltatia.advance.ext.sdk.system.network.impl.NetworkAdvanceDeviceImpl;
import com.meltatia.advance.ext.system.ISystemDevice;
import com.meltatia.advance.ext.system.admin.IAdminDevice;
import com.meltatia.advance.ext.system.app.IUpdateAppDevice;
import com.meltatia.advance.ext.system.battery.IBatteryDevice;
import com.meltatia.advance.ext.system.bluetooth.IBluetoothDevice;
import com.meltatia.advance.ext.system.home.IHomeDevice;
import com.meltatia.advance.ext.system.location.ILocationDevice;
import com.meltatia.advance.ext.system.network.INetworkDevice;
import com.meltatia.sdk.util.Debug;
import com.brarovik.wizarviewagentassistant.aidl.ISystemExtApi;
import com.brarovik.wizarviewagentassistant.aidl.ISystemManagerService;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Singleton front for two services in the com.brarovik.wizarviewagentassistant package: open()
 * binds both, and each call then goes through one of the two AIDL proxies. Calls that use
 * systemManagerService cover reboot, shutdown, daily reboot time and background restriction; all
 * the others use systemExtApi. The manager getters return their own singletons and only check the
 * open state.
 */
public class SystemAdvanceDeviceImpl extends AbstracAdvancetDevice implements
		ISystemDevice {
	/**
	 * Volatile, so the double-checked locking in getInstance() never hands another thread a
	 * reference to a half-built object.
	 */
	private volatile static ISystemDevice instance;
	/**
	 * Set only from Connection.onServiceConnected when a binder reports the manager-service
	 * descriptor. It is cleared on disconnect, on close, and on a failed open, so any call that
	 * goes through it must tolerate null.
	 */
	private ISystemManagerService systemManagerService;
	/**
	 * Proxy for the extension API. It follows the same lifecycle as systemManagerService and is
	 * used by most of the setting getters and setters.
	 */
	private ISystemExtApi systemExtApi;
	/**
	 * One connection object is bound to both services. A single unbindService(connection)
	 * therefore releases both bindings, and close and unbindIfNotOpened depend on that.
	 */
	private ServiceConnection connection;
	/**
	 * Counts service connections that matched a known descriptor. open() drains it before binding
	 * and then needs two permits, one for each service.
	 */
	private Semaphore semaphore = new Semaphore(0);

	/**
	 * Private, so instances come only from getInstance().
	 */
	private SystemAdvanceDeviceImpl() {
	}

	/**
	 * Double-checked locking: the unlocked null test keeps the usual path free of locks. The
	 * second test inside the class lock stops two racing threads from each creating an instance.
	 */
	public static ISystemDevice getInstance() {
		if (instance == null) {
			synchronized (SystemAdvanceDeviceImpl.class) {
				if (instance == null) {
					instance = new SystemAdvanceDeviceImpl();
				}
			}
		}
		return instance;
	}

	/**
	 * Sends both bind requests and reports true only when the framework accepted both of them.
	 * Acceptance does not mean connected; the proxies arrive later through mConnection.
	 */
	private boolean startConnectService(ServiceConnection mConnection) {
		final ComponentName name = new ComponentName(
				"com.brarovik.wizarviewagentassistant",
				"com.brarovik.wizarviewagentassistant.SilenceService");
		final ComponentName name2 = new ComponentName(
				"com.brarovik.wizarviewagentassistant",
				"com.brarovik.wizarviewagentassistant.SystemExtApiService");
		// The same Intent is reused for both bind calls. Only its component is switched between
		// them.
		Intent intent = new Intent();
		intent.setComponent(name);
		boolean silenceServiceBound = mContext.bindService(intent, mConnection,
				Context.BIND_AUTO_CREATE);
		// The second bind is attempted even when the first was refused. Because both use the same
		// connection, a later unbind releases whichever one succeeded.
		intent.setComponent(name2);
		boolean systemExtApiBound = mContext.bindService(intent, mConnection,
				Context.BIND_AUTO_CREATE);
		// For example, if the first bind succeeds and the second is refused, the result is false.
		// open() then skips the wait and unbinds.
		return silenceServiceBound && systemExtApiBound;
	}

	/**
	 * Releases the bindings made by an open() that did not complete, so no binding outlives it.
	 */
	private void unbindIfNotOpened() {
		// Once isOpened is true, both proxies have connected, so this branch is skipped and the
		// bindings are kept.
		if (!isOpened) {
			// This needs the connection and mContext that open() stored before binding, which is
			// why open() assigns them first.
			mContext.unbindService(connection);
			connection = null;
			systemExtApi = null;
			systemManagerService = null;
		}
	}

	@Override
	public void close() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl close");
		// With no connection recorded, this routes to checkNotOpened, which leaves close to the
		// inherited not-opened handling instead of unbinding here.
		if (connection == null) {
			checkNotOpened();
		}
		// The context is checked before unbinding because unbindService is called on it.
		checkContext(mContext);
		// Unbinds before the proxies are cleared. After this, no further onServiceConnected
		// callback should arrive to refill the fields being reset below.
		mContext.unbindService(connection);
		connection = null;
		systemExtApi = null;
		systemManagerService = null;
		isOpened = false;
		// The context is released last because the unbind above still needs it. A later open()
		// supplies a new one.
		mContext = null;
		Debug.debug("SystemAdvanceDeviceImpl close >>>>>");
	}

	/**
	 * Always fails with NO_IMPLEMENT, whatever the open state, because no open check runs first.
	 */
	@Override
	public String getAccessibilityService() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/**
	 * Like the other manager getters, this returns a shared instance obtained from a static
	 * accessor. It needs only the open check, not a proxy.
	 */
	@Override
	public IAdminDevice getAdminManager() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getAdminManager");
		checkNotOpened();
		IAdminDevice adminManager = AdminAdvanceDeviceImpl
				.getAdminAdvanceDevice();
		Debug.debug("SystemAdvanceDeviceImpl getAdminManager = " + adminManager
				+ ">>>>>");
		return adminManager;
	}

	@Override
	public IBatteryDevice getBatteryManager() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getBatteryManager");
		checkNotOpened();
		IBatteryDevice batteryManager = BatteryAdvanceDeviceImpl
				.getBatteryAdvanceDevice();
		Debug.debug("SystemAdvanceDeviceImpl getBatteryManager = "
				+ batteryManager + ">>>>>");
		return batteryManager;
	}

	@Override
	public IBluetoothDevice getBluetoothManager() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getBluetoothManager");
		checkNotOpened();
		IBluetoothDevice bluetoothManager = BluetoothAdvanceDeviceImpl
				.getBluetoothAdvanceDevice();
		Debug.debug("SystemAdvanceDeviceImpl getBluetoothManager = "
				+ bluetoothManager + ">>>>>");
		return bluetoothManager;
	}

	@Override
	public IHomeDevice getHomeManager() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getAdminManager");
		checkNotOpened();
		IHomeDevice accessibilityDevice = HomeAdvanceDeviceImpl
				.getHomeAdvanceDevice();
		Debug.debug("SystemAdvanceDeviceImpl getHomeManager = "
				+ accessibilityDevice + ">>>>>");
		return accessibilityDevice;
	}

	@Override
	public ILocationDevice getLocationManager() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getLocationManager");
		checkNotOpened();
		ILocationDevice locationManager = LocationAdvanceDeviceImpl
				.getLocationAdvanceDevice();
		Debug.debug("SystemAdvanceDeviceImpl getLocationManager = "
				+ locationManager + ">>>>>");
		return locationManager;
	}

	/**
	 * The pattern for proxy-backed calls: log entry, the open check, checkAidl on the proxy,
	 * checkMethod with the remote method name, then the remote call. A RemoteException becomes
	 * DeviceException.NO_IMPLEMENT.
	 */
	@Override
	public boolean getMtpStatus() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getMtpStatus");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "getMtpStatus");
		try {
			boolean mtpStatus = systemExtApi.getMtpStatus();
			Debug.debug("SystemAdvanceDeviceImpl getMtpStatus = " + mtpStatus
					+ ">>>>>");
			return mtpStatus;
		} catch (RemoteException e) {
			// Every proxy call in this class maps a RemoteException to NO_IMPLEMENT. Callers
			// therefore cannot tell a failed remote call from an unsupported one by the error code
			// alone.
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public INetworkDevice getNetworkManager() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getNetworkManager");
		checkNotOpened();
		INetworkDevice networkManager = NetworkAdvanceDeviceImpl
				.getNetworkAdvanceDevice();
		Debug.debug("SystemAdvanceDeviceImpl getNetworkManager = "
				+ networkManager + ">>>>>");
		return networkManager;
	}

	/**
	 * This goes through systemManagerService, not systemExtApi, so it depends on the other bound
	 * service having connected.
	 */
	@Override
	public String getRebootTimeByEveryDay() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getRebootTimeByEveryDay");
		checkNotOpened();
		checkAidl(systemManagerService);
		checkMethod(systemManagerService, "getRebootTimeByEveryDay");
		try {
			// The returned string is passed through unchanged, including null if the service sends
			// null.
			String rebootTimeByEveryDay = systemManagerService
					.getRebootTimeByEveryDay();
			Debug.debug("SystemAdvanceDeviceImpl getRebootTimeByEveryDay = "
					+ rebootTimeByEveryDay + ">>>>>");
			return rebootTimeByEveryDay;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean getShowTouchesState() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getShowTouchesState");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "getShowTouchesState");
		try {
			boolean showTouchesState = systemExtApi.getShowTouchesState();
			Debug.debug("SystemAdvanceDeviceImpl getShowTouchesState = "
					+ showTouchesState + ">>>>>");
			return showTouchesState;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean getStatusbarSettingsButtonVisibility()
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getStatusbarSettingsButtonVisibility");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "getStatusbarSettingsButtonVisibility");
		try {
			boolean statusbarSettingsButtonVisibility = systemExtApi
					.getStatusbarSettingsButtonVisibility();
			Debug.debug("SystemAdvanceDeviceImpl getStatusbarSettingsButtonVisibility = "
					+ statusbarSettingsButtonVisibility + ">>>>>");
			return statusbarSettingsButtonVisibility;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public String getTouchScreenWakeupValue() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getTouchScreenWakeupValue");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "getTouchScreenWakeupValue");
		try {
			String touchScreenWakeupValue = systemExtApi
					.getTouchScreenWakeupValue();
			Debug.debug("SystemAdvanceDeviceImpl getTouchScreenWakeupValue = "
					+ touchScreenWakeupValue + ">>>>>");
			return touchScreenWakeupValue;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public IUpdateAppDevice getUpdateAppManager() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl getUpdateAppManager");
		checkNotOpened();
		IUpdateAppDevice appAdvanceDevice = AppAdvanceDeviceImpl
				.getAppAdvanceDevice();
		Debug.debug("SystemAdvanceDeviceImpl getUpdateAppManager = "
				+ appAdvanceDevice + ">>>>>");
		return appAdvanceDevice;
	}

	@Override
	public boolean isEnableAutoTime() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isEnableAutoTime");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "isEnableAutoTime");
		try {
			boolean enableAutoTime = systemExtApi.isEnableAutoTime();
			Debug.debug("SystemAdvanceDeviceImpl isEnableAutoTime = "
					+ enableAutoTime + ">>>>>");
			return enableAutoTime;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isEnableAutoTimeGUI() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isEnableAutoTimeGUI");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "isEnableAutoTimeGUI");
		try {
			boolean enableAutoTimeGUI = systemExtApi.isEnableAutoTimeGUI();
			Debug.debug("SystemAdvanceDeviceImpl isEnableAutoTimeGUI = "
					+ enableAutoTimeGUI + ">>>>>");
			return enableAutoTimeGUI;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isEnableAutoTimezone() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isEnableAutoTimezone");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "isEnableAutoTimezone");
		try {
			boolean enableAutoTimezone = systemExtApi.isEnableAutoTimezone();
			Debug.debug("SystemAdvanceDeviceImpl isEnableAutoTimezone = "
					+ enableAutoTimezone + ">>>>>");
			return enableAutoTimezone;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isEnableAutoTimezoneGUI() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isEnableAutoTimezoneGUI");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "isEnableAutoTimezoneGUI");
		try {
			boolean enableAutoTimezoneGUI = systemExtApi
					.isEnableAutoTimezoneGUI();
			Debug.debug("SystemAdvanceDeviceImpl isEnableAutoTimezoneGUI = "
					+ enableAutoTimezoneGUI + ">>>>>");
			return enableAutoTimezoneGUI;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * This group of calls also runs checkVersion against the service package, after the proxy
	 * check and before the method check.
	 */
	@Override
	public boolean isEnableBluetooth() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isEnableBluetooth");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "isEnableBluetooth");
		try {
			boolean isEnableBluetooth = systemExtApi.isEnableBluetooth();
			Debug.debug("SystemAdvanceDeviceImpl isEnableBluetooth = "
					+ isEnableBluetooth + ">>>>>");
			return isEnableBluetooth;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isEnableCamera() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isEnableCamera");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "isEnableCamera");
		try {
			boolean isEnableCamera = systemExtApi.isEnableCamera();
			Debug.debug("SystemAdvanceDeviceImpl isEnableCamera = "
					+ isEnableCamera + ">>>>>");
			return isEnableCamera;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isEnableUsb() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isEnableUsb");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "isEnableUsb");
		try {
			boolean isEnableUsb = systemExtApi.isEnableUsb();
			Debug.debug("SystemAdvanceDeviceImpl isEnableUsb = " + isEnableUsb
					+ ">>>>>");
			return isEnableUsb;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isEnableWifi() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isEnableWifi");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "isEnableWifi");
		try {
			boolean isEnableWifi = systemExtApi.isEnableWifi();
			Debug.debug("SystemAdvanceDeviceImpl isEnableWifi = "
					+ isEnableWifi + ">>>>>");
			return isEnableWifi;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * Reads the inherited flag without any check. It becomes false as soon as either service
	 * disconnects.
	 */
	@Override
	public boolean isOpened() {
		return isOpened;
	}

	@Override
	public boolean isPowerKeyBlocked() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isPowerKeyBlocked");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "isPowerKeyBlocked");
		try {
			boolean powerKeyBlocked = systemExtApi.isPowerKeyBlocked();
			Debug.debug("SystemAdvanceDeviceImpl isPowerKeyBlocked = "
					+ powerKeyBlocked + ">>>>>");
			return powerKeyBlocked;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isTerminalRooted() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl isTerminalRooted");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "isTerminalRooted");
		try {
			boolean isTerminalRooted = systemExtApi.isTerminalRooted();
			Debug.debug("SystemAdvanceDeviceImpl isTerminalRooted = "
					+ isTerminalRooted + ">>>>>");
			return isTerminalRooted;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * The whole method runs under the instance lock, so two concurrent open() calls cannot
	 * interleave binding and waiting. The proxy-backed calls do not take this lock.
	 */
	@Override
	public boolean open(Context context) throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<SystemAdvanceDeviceImpl open");
			// The state checks run before any field is touched. A rejected call therefore leaves
			// an existing connection and context intact.
			checkOpened();
			checkContext(context);
			checkThread();
			checkPackage(context, "com.brarovik.wizarviewagentassistant");
			// A fresh Connection is created for each open. The unbind in close or after a failure
			// then only affects the bindings made here.
			connection = new Connection();
			mContext = context;
			// Discards permits left over from earlier connections, for example reconnections after
			// a service restart. Without this, stale permits could let the wait below finish
			// before this open's services have connected.
			semaphore.drainPermits();
			try {
				// If either bind request is refused there is no wait, the bindings are released,
				// and the result is whatever isOpened already holds. The onServiceConnected callbacks arrive on the main
				// thread, so this wait only completes when open runs on a different thread.
				if (startConnectService(connection)) {
					// one permit per bound service
					for (int i = 0; i < 2; i++) {
						// Each permit has its own 30-second limit. If one service connects at 10
						// seconds and the other at 35 seconds, the first acquire returns at 10 and
						// the second at 35, so the worst case before a timeout is about 60
						// seconds.
						if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
							unbindIfNotOpened();
							throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
						}
					}
				} else {
					// Reached when at least one bind request was refused. Any binding that was
					// accepted is released here.
					unbindIfNotOpened();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Restores the interrupt status that the InterruptedException cleared, so code
				// further up the stack can still see it. The method then returns isOpened instead
				// of throwing.
				Thread.currentThread().interrupt();
				unbindIfNotOpened();
			}
			Debug.debug("SystemAdvanceDeviceImpl open result = " + isOpened
					+ " >>>>>");
			// After both permits arrive this is normally true, because onServiceConnected sets
			// isOpened before releasing its permit. That callback sets the flag only once both
			// proxies are non-null.
			return isOpened;
		}
	}

	@Override
	public boolean reboot() throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl reboot");
		checkNotOpened();
		checkAidl(systemManagerService);
		checkMethod(systemManagerService, "reboot");
		try {
			// The service's reboot takes one argument, and null is passed for it.
			boolean reboot = systemManagerService.reboot(null);
			Debug.debug("SystemAdvanceDeviceImpl reboot = " + reboot + ">>>>>");
			return reboot;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * Always fails with NO_IMPLEMENT, and its arguments are ignored.
	 */
	@Override
	public boolean setAccessibilityService(boolean enable,
			String accessibilityService, String accessibilityEnable)
			throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/**
	 * The method name checked is enableAirplaneMode with a boolean parameter, matching the remote
	 * call below rather than this method's own name.
	 */
	@Override
	public void setAirplaneMode(boolean enable) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setAirplaneMode");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "enableAirplaneMode", boolean.class);
		try {
			systemExtApi.enableAirplaneMode(enable);
			Debug.debug("SystemAdvanceDeviceImpl setAirplaneMode " + enable
					+ " >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setAutoTime(boolean autotime) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setAutoTime");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "enableAutoTime", boolean.class);
		try {
			systemExtApi.enableAutoTime(autotime);
			Debug.debug("SystemAdvanceDeviceImpl setAutoTime " + autotime
					+ " >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setAutoTimeGUI(boolean autotime) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setAutoTimeGUI");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "enableAutoTimeGUI", boolean.class);
		try {
			systemExtApi.enableAutoTimeGUI(autotime);
			Debug.debug("SystemAdvanceDeviceImpl setAutoTimeGUI " + autotime
					+ " >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setAutoTimezone(boolean autotimezone) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setAutoTimezone");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "enableAutoTimezone", boolean.class);
		try {
			systemExtApi.enableAutoTimezone(autotimezone);
			Debug.debug("SystemAdvanceDeviceImpl setAutoTimezone "
					+ autotimezone + " >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setAutoTimezoneGUI(boolean autotimezone)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setAutoTimezoneGUI");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "enableAutoTimezoneGUI", boolean.class);
		try {
			systemExtApi.enableAutoTimezoneGUI(autotimezone);
			Debug.debug("SystemAdvanceDeviceImpl setAutoTimezoneGUI "
					+ autotimezone + " >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean setBluetooth(boolean enable) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setBluetooth");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "setBluetooth");
		try {
			boolean setBluetooth = systemExtApi.setBluetooth(enable);
			Debug.debug("SystemAdvanceDeviceImpl setBluetooth " + enable
					+ " = " + setBluetooth + ">>>>>");
			return setBluetooth;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean setCamera(boolean enable) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setUsb" + enable);
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "setCamera");
		// The caller's own package must hold the named permission before the remote call is made.
		// Here the context's package is passed, not the service package.
		checkPermission(mContext, mContext.getPackageName(),
				"android.permission.USB");
		try {
			boolean setCamera = systemExtApi.setCamera(enable);
			Debug.debug("SystemAdvanceDeviceImpl setCamera " + enable + " = "
					+ setCamera + ">>>>>");
			return setCamera;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * Key and value go to the remote setUsrProp unchanged. This layer does not check either of
	 * them.
	 */
	@Override
	public boolean setCustomAttribute(final String key, final String value)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setCustomAttribute");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "setUsrProp", String.class, String.class);
		try {
			boolean setUsrProp = systemExtApi.setUsrProp(key, value);
			Debug.debug("SystemAdvanceDeviceImpl setCustomAttribute = "
					+ setUsrProp + ">>>>>");
			return setUsrProp;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean setDeviceOwner(String packageName, String className)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setDeviceOwner");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "setDeviceOwner", String.class, String.class);
		try {
			boolean setDeviceOwner = systemExtApi.setDeviceOwner(packageName,
					className);
			Debug.debug("SystemAdvanceDeviceImpl setDeviceOwner = "
					+ setDeviceOwner + ">>>>>");
			return setDeviceOwner;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean setLanguage(String language, String country, String variant)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setLanguage");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "setLanguage", String.class, String.class,
				String.class);
		try {
			boolean setLanguage = systemExtApi.setLanguage(language, country,
					variant);
			Debug.debug("SystemAdvanceDeviceImpl setLanguage = " + setLanguage
					+ ">>>>>");
			return setLanguage;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setMtp(boolean enableMtp) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setMtp");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "enableMtp", boolean.class);
		try {
			systemExtApi.enableMtp(enableMtp);
			Debug.debug("SystemAdvanceDeviceImpl setMtp " + enableMtp
					+ " >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setPasswordLock(boolean open, String password)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setPasswordLock");
		checkNotOpened();
		checkAidl(systemExtApi);
		// The password is checked before checkMethod and the remote call, so a rejected password
		// never reaches the service.
		checkPassword(password);
		checkMethod(systemExtApi, "setPasswordLock", String.class);
		try {
			systemExtApi.setPasswordLock(open, password);
			Debug.debug("SystemAdvanceDeviceImpl setPasswordLock >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * As with the password and PIN setters, the input runs through its own check first and is then
	 * forwarded as the string it was given.
	 */
	@Override
	public void setPatternLock(boolean open, String pattern)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setPatternLock");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkPattern(pattern);
		checkMethod(systemExtApi, "setPatternLock", int[].class);
		try {
			systemExtApi.setPatternLock(open, pattern);
			Debug.debug("SystemAdvanceDeviceImpl setPatternLock >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setPinLock(boolean open, String pin) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setPinLock");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkPin(pin);
		checkMethod(systemExtApi, "setPinLock", String.class);
		try {
			systemExtApi.setPinLock(open, pin);
			Debug.debug("SystemAdvanceDeviceImpl setPinLock >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setPowerKeyBlocked(boolean blocked) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setPowerKeyBlocked");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "setPowerKeyBlocked", boolean.class);
		try {
			systemExtApi.setPowerKeyBlocked(blocked);
			Debug.debug("SystemAdvanceDeviceImpl setPowerKeyBlocked >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * The flag, hour and minute are forwarded unchanged. For example, 3 and 30 arrive as 3 and 30,
	 * and this class does no range check on them.
	 */
	@Override
	public boolean setRebootTimeByEveryDay(int flag, int hour, int min)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setRebootTimeByEveryDay");
		checkNotOpened();
		checkAidl(systemManagerService);
		checkMethod(systemManagerService, "setRebootTimeByEveryDay", int.class,
				int.class, int.class);
		try {
			boolean setRebootTimeByEveryDay = systemManagerService
					.setRebootTimeByEveryDay(flag, hour, min);
			Debug.debug("SystemAdvanceDeviceImpl setRebootTimeByEveryDay = "
					+ setRebootTimeByEveryDay + ">>>>>");
			return setRebootTimeByEveryDay;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * This is routed through systemManagerService, like reboot, shutdown and the daily reboot time
	 * calls.
	 */
	@Override
	public boolean setRestrictBackground(boolean background)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setRestrictBackground");
		checkNotOpened();
		checkAidl(systemManagerService);
		checkMethod(systemManagerService, "setRestrictBackground",
				boolean.class);
		try {
			boolean setRestrictBackground = systemManagerService
					.setRestrictBackground(background);
			Debug.debug("SystemAdvanceDeviceImpl setRestrictBackground "
					+ background + " = " + setRestrictBackground + ">>>>>");
			return setRestrictBackground;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * The value is passed on in milliseconds without any conversion. For example, 30000 reaches
	 * the service as 30000.
	 */
	@Override
	public boolean setScreenOffTimeout(int milliseconds) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setScreenOffTimeout");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "setScreenOffTimeout", int.class);
		try {
			boolean setScreenOffTimeout = systemExtApi
					.setScreenOffTimeout(milliseconds);
			Debug.debug("SystemAdvanceDeviceImpl setScreenOffTimeout = "
					+ setScreenOffTimeout + ">>>>>");
			return setScreenOffTimeout;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setShowTouches(boolean env) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setShowTouches");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "enableShowTouches", boolean.class);
		try {
			systemExtApi.enableShowTouches(env);
			Debug.debug("SystemAdvanceDeviceImpl setShowTouches " + env
					+ " >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setStatusBarLocked(boolean locked) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setStatusBarLocked");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "setStatusBarLocked", boolean.class);
		try {
			systemExtApi.setStatusBarLocked(locked);
			Debug.debug("SystemAdvanceDeviceImpl setStatusBarLocked >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public void setStatusbarSettingsButtonVisibility(boolean show)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setStatusbarSettingsButtonVisibility");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "setStatusbarSettingsButtonVisibility",
				boolean.class);
		try {
			systemExtApi.setStatusbarSettingsButtonVisibility(show);
			Debug.debug("SystemAdvanceDeviceImpl setStatusbarSettingsButtonVisibility "
					+ show + " >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean setTouchScreenWakeupValue(String value)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl ");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "setTouchScreenWakeupValue", String.class);
		try {
			boolean setTouchScreenWakeupValue = systemExtApi
					.setTouchScreenWakeupValue(value);
			Debug.debug("SystemAdvanceDeviceImpl setTouchScreenWakeupValue = "
					+ setTouchScreenWakeupValue + ">>>>>");
			return setTouchScreenWakeupValue;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * The remote result is returned as given, with the package name and flag forwarded unchanged.
	 */
	@Override
	public boolean setUnknownSources(String packageName, boolean enable)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setUnknownSources");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkMethod(systemExtApi, "enableUnknownSourceApp", String.class,
				boolean.class);
		try {
			boolean enableUnkownSourceApp = systemExtApi
					.enableUnkownSourceApp(packageName, enable);
			Debug.debug("SystemAdvanceDeviceImpl setUnknownSources = "
					+ enableUnkownSourceApp + ">>>>>");
			return enableUnkownSourceApp;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * The same check chain as setWifi: version, method, then permission. The permission is the
	 * only step that differs between the two.
	 */
	@Override
	public boolean setUsb(boolean enable) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setUsb" + enable);
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "setUsb");
		checkPermission(mContext, mContext.getPackageName(),
				"android.permission.USB");
		try {
			boolean setUsb = systemExtApi.setUsb(enable);
			Debug.debug("SystemAdvanceDeviceImpl setUsb " + enable + " = "
					+ setUsb + ">>>>>");
			return setUsb;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean setWifi(boolean enable) throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl setWifi");
		checkNotOpened();
		checkAidl(systemExtApi);
		checkVersion(mContext, "com.brarovik.wizarviewagentassistant");
		checkMethod(systemExtApi, "setWifi");
		checkPermission(mContext, mContext.getPackageName(),
				"android.permission.WIFI");
		try {
			boolean setWifi = systemExtApi.setWifi(enable);
			Debug.debug("SystemAdvanceDeviceImpl setWifi " + enable + " = "
					+ setWifi + ">>>>>");
			return setWifi;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean shutdown(boolean confirm, String reason, boolean wait)
			throws DeviceException {
		Debug.debug("<<<<<SystemAdvanceDeviceImpl shutdown");
		checkNotOpened();
		checkAidl(systemManagerService);
		checkMethod(systemManagerService, "shutdown", boolean.class,
				String.class, boolean.class);
		try {
			// Only confirm and wait are forwarded to the service.
			boolean shutdown = systemManagerService.shutdown(confirm, wait);
			Debug.debug("SystemAdvanceDeviceImpl shutdown = " + shutdown
					+ ">>>>>");
			return shutdown;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * Receives the connection callbacks for both bindings, since both use the same instance. It
	 * tells the two services apart by the binder's interface descriptor on connect and by the
	 * component class name on disconnect.
	 */
	private class Connection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Tracks whether this binder matched either known interface. An unmatched binder
			// releases no permit, so open() waits until its timeout for it.
			boolean matched = false;
			try {
				// The descriptor is read from the binder itself, so routing does not depend on
				// which component name the framework reports.
				String descriptor = service.getInterfaceDescriptor();
				Debug.debug(descriptor);
				if (descriptor
						.equals("com.brarovik.wizarviewagentassistant.aidl.ISystemManagerService")) {
					systemManagerService = ISystemManagerService.Stub
							.asInterface(service);
					matched = true;
				}
				if (descriptor
						.equals("com.brarovik.wizarviewagentassistant.aidl.ISystemExtApi")) {
					systemExtApi = ISystemExtApi.Stub.asInterface(service);
					matched = true;
				}
			} catch (RemoteException e) {
				// A RemoteException here is rethrown unchecked, on the thread that delivers the
				// callback, not in open().
				throw new RuntimeException(e);
			}
			// isOpened turns true only when both proxies are set. The first callback leaves it
			// false, and the second sets it.
			if (systemManagerService != null && systemExtApi != null) {
				isOpened = true;
			}
			// The permit is released after isOpened has been updated. When open() wakes on the
			// second permit, it therefore sees the final flag.
			if (matched) {
				semaphore.release();
			}
		}

		/**
		 * Only the proxy for the disconnected component is cleared. The binding itself is kept, so
		 * the framework may reconnect and onServiceConnected can restore the field.
		 */
		@Override
		public void onServiceDisconnected(ComponentName name) {
			if (name.getClassName().equals(
					"com.brarovik.wizarviewagentassistant.SilenceService")) {
				// With this proxy null, calls routed through systemManagerService no longer have a
				// live proxy until it reconnects.
				systemManagerService = null;
			} else if (name
					.getClassName()
					.equals("com.brarovik.wizarviewagentassistant.SystemExtApiService")) {
				systemExtApi = null;
			}
			// Losing either service marks the device as not opened, even though the other proxy
			// may still be set.
			isOpened = false;
		}
	}
}
