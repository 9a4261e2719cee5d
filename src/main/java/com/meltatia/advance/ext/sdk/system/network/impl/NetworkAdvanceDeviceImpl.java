/*
 * Exposes INetworkDevice over a bound AIDL connection to a system-extension service in another
 * package. It covers preferred and supported network types and the per-SIM mobile data and roaming
 * switches. getNetworkAdvanceDevice hands out one lazily created instance. open(Context) binds and
 * waits up to 30 seconds on a semaphore for onServiceConnected to store the stub and set isOpened,
 * and close() unbinds and resets. Each remote method runs the inherited checks, makes one call and
 * maps RemoteException to DeviceException.NO_IMPLEMENT. The APN, Ethernet and Wi-Fi accessors only
 * require this object to be open and return other singletons; the Ethernet and Wi-Fi ones keep
 * their own bindings and open/close cycles.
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
import com.meltatia.advance.ext.system.network.IApnDevice;
import com.meltatia.advance.ext.system.network.IEthernetDevice;
import com.meltatia.advance.ext.system.network.INetworkDevice;
import com.meltatia.advance.ext.system.network.IWifiDevice;
import com.meltatia.advance.ext.system.network.NetworkType;
import com.meltatia.sdk.util.Debug;
import com.brarovik.wizarviewagentassistant.aidl.ISystemExtApi;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class NetworkAdvanceDeviceImpl extends AbstracAdvancetDevice implements INetworkDevice{
	/**
	 * Set by onServiceConnected and cleared on disconnect or close.
	 */
	private ISystemExtApi systemExtApi;
	private ServiceConnection connection;
	private static INetworkDevice instance;
	/**
	 * Zero-permit semaphore that carries the connected signal from the binder callback to open.
	 */
	private Semaphore semaphore = new Semaphore(0);
	protected NetworkAdvanceDeviceImpl() {
	}
	
	/**
	 * get the instance of INetworkDevice
	 * @return INetworkDevice
	 */
	public synchronized static INetworkDevice getNetworkAdvanceDevice() {
		if (instance == null) {
			instance = new NetworkAdvanceDeviceImpl();
		}
		return instance;
	}
	
	/**
	 * Targets the system-extension service by explicit component; true only means the bind request
	 * was accepted.
	 */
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
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl close");
		// When no connection exists, the not-opened check runs before the unbind below.
		if (connection == null) {
			this.checkNotOpened();
		}
		this.checkContext(mContext);
		// The binding is released before the fields are nulled, so a later open creates a new
		// connection.
		mContext.unbindService(connection);
		connection = null;
		systemExtApi = null;
		this.isOpened = false;
		this.mContext = null;
		Debug.debug("NetworkAdvanceDeviceImpl close >>>>>");
	}
	
	/**
	 * Copies name and type id element by element into a new SDK array of the same length and
	 * order. Null input gives null, and an empty array gives an empty array. For two remote
	 * entries the result holds two new NetworkType objects at indices 0 and 1.
	 */
	public NetworkType[] convertNetworkType(com.brarovik.wizarviewagentassistant.aidl.NetworkType types[]){
		if(types==null){
			return null;
		}
		NetworkType[] result = new NetworkType[types.length];
		int i = 0;
		for (com.brarovik.wizarviewagentassistant.aidl.NetworkType networkType : types) {
			result[i] = new NetworkType();
			result[i].setName(networkType.getName());
			result[i].setTypeId(networkType.getTypeId());
			i++;
		}
		
		return result;	
	}

	/**
	 * get  APN
	 * @return IApnDevice
	 * @throws DeviceException
	 */
	@Override
	public IApnDevice getApnManager() throws DeviceException {
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl getApnManager");
		this.checkNotOpened();
		// Only this object's open state is checked; the APN object comes from its own singleton
		// accessor and is not opened here.
		IApnDevice apnAdvanceDevice = ApnAdvanceDeviceImpl.getApnAdvanceDevice();
		Debug.debug("NetworkAdvanceDeviceImpl getApnManager = "+apnAdvanceDevice+">>>>>");
		return apnAdvanceDevice;
	}

	/**
	 * get ethernet
	 * @return IEthernetDevice
	 * @throws DeviceException
	 */
	@Override
	public IEthernetDevice getEthernetManager() throws DeviceException {
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl getEthernetManager");
		this.checkNotOpened();
		// Returns the shared Ethernet singleton as is; it binds its own service through its own
		// open, independent of this connection.
		IEthernetDevice ethernetAdvanceDevice = EthernetAdvanceDeviceImpl.getEthernetAdvanceDevice();
		Debug.debug("NetworkAdvanceDeviceImpl getEthernetManager = "+ethernetAdvanceDevice+">>>>>");
		return ethernetAdvanceDevice;
	}

	@Override
	public int getPreferredNetworkType(int simId) throws DeviceException {
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl getPreferredNetworkType");
		this.checkNotOpened();
		this.checkAidl(systemExtApi);
		// The SIM id goes through checkPhoneId here, while the mobile-data setters use checkSlot;
		// both run before checkMethod and the remote call.
		this.checkPhoneId(simId);
		this.checkMethod(systemExtApi, "getPreferredNetworkType",int.class);
		try {
			int preferredNetworkType = systemExtApi.getPreferredNetworkType(simId);
			Debug.debug("NetworkAdvanceDeviceImpl getPreferredNetworkType = "+preferredNetworkType+">>>>>");
			return preferredNetworkType;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public NetworkType[] getSupportedNetworkTypes() throws DeviceException {
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl getSupportedNetworkTypes");
		this.checkNotOpened();
		this.checkAidl(systemExtApi);
		this.checkMethod(systemExtApi, "getSupportedNetworkTypes");
		try {
			// A null array from the service stays null, and Arrays.toString logs it as "null".
			NetworkType[] networkTypes = convertNetworkType(systemExtApi.getSupportedNetworkTypes());
			Debug.debug("NetworkAdvanceDeviceImpl getSupportedNetworkTypes = "+Arrays.toString(networkTypes)+">>>>>");
			return networkTypes;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * get WIFI
	 * @return IWifiDevice
	 * @throws DeviceException
	 */
	@Override
	public IWifiDevice getWifiManager() throws DeviceException {
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl getWifiManager");
		this.checkNotOpened();
		// The Wi-Fi singleton is returned without being opened, as with the Ethernet accessor.
		IWifiDevice wifiAdvanceDevice = WifiAdvanceDeviceImpl.getWifiAdvanceDevice();
		Debug.debug("NetworkAdvanceDeviceImpl getWifiManager = "+wifiAdvanceDevice+">>>>>");
		return wifiAdvanceDevice;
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
			Debug.debug("<<<<<NetworkAdvanceDeviceImpl open");
			// All checks come before any state change, so a rejected open leaves earlier fields
			// untouched.
			this.checkOpened();
			this.checkContext(mContext);
			this.checkThread();
			this.checkPackage(mContext,"com.brarovik.wizarviewagentassistant");
			// Binder callbacks run on the main thread, so the blocking wait below must not run
			// there.
			connection = new ServiceConnection() {

				@Override
				public void onServiceConnected(ComponentName componentName, IBinder service) {
					// Stub and flag are set before release, so isOpened is already true when
					// tryAcquire returns.
					systemExtApi = ISystemExtApi.Stub.asInterface(service);
					isOpened = true;
					semaphore.release();
				}

				@Override
				public void onServiceDisconnected(ComponentName componentName) {
					// A disconnect leaves connection set, so close can still unbind it.
					systemExtApi = null;
					isOpened = false;
				}

			};
			this.mContext = mContext;
			// Drops any leftover permit from an earlier connection, so tryAcquire waits for this
			// binding's own callback.
			semaphore.drainPermits();
			try {
				// If the bind is refused, there is no wait and isOpened is returned as it stands.
				if (this.startConnectService(connection)) {
					// After 30 seconds with no callback, the binding is released and
					// TIMEOUT_EXCEPTION is thrown.
					if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
						mContext.unbindService(connection);
						connection = null;
						throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
				// Unlike a timeout, an interrupt keeps the binding when the callback has already
				// arrived, so open still returns true; otherwise it unbinds and returns false.
				if (!isOpened) {
					mContext.unbindService(connection);
					connection = null;
				}
			}
			Debug.debug("NetworkAdvanceDeviceImpl open result = "+isOpened+" >>>>>");
			return isOpened;
		}

	}

	@Override
	public boolean setMobileDataEnabled(int simId, boolean enable) throws DeviceException {
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl setMobileDataEnabled");
		this.checkNotOpened();
		this.checkAidl(systemExtApi);
		// The SIM id passes checkSlot, and the int and boolean parameter types go to checkMethod
		// before the remote call; the service's boolean is returned unchanged.
		this.checkSlot(simId);
		this.checkMethod(systemExtApi, "setMobileDataEnabled",int.class,boolean.class);
		try {
			boolean result = systemExtApi.setMobileDataEnabled(simId, enable);
			Debug.debug("NetworkAdvanceDeviceImpl setMobileDataEnabled = "+result+">>>>>");
			return result;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean setMobileDataRoamingEnabled(int simId, int enable) throws DeviceException {
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl setMobileDataRoamingEnabled");
		this.checkNotOpened();
		this.checkAidl(systemExtApi);
		this.checkSlot(simId);
		// The int roaming flag must pass checkRoaming before it reaches the service.
		this.checkRoaming(enable);
		this.checkMethod(systemExtApi, "setMobileDataRoamingEnabled",int.class,int.class);
		try {
			boolean result = systemExtApi.setMobileDataRoamingEnabled(simId, enable);
			Debug.debug("NetworkAdvanceDeviceImpl setMobileDataRoamingEnabled = "+result+">>>>>");
			return result;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean setPreferredNetworkType(int simId, int Networktype) throws DeviceException {
		Debug.debug("<<<<<NetworkAdvanceDeviceImpl setPreferredNetworkType");
		this.checkNotOpened();
		this.checkAidl(systemExtApi);
		this.checkPhoneId(simId);
		// The network type must pass checkBelowZero and is then forwarded without any mapping.
		this.checkBelowZero(Networktype);
		this.checkMethod(systemExtApi, "setPreferredNetworkType",int.class,int.class);
		try {
			boolean result = systemExtApi.setPreferredNetworkType(simId, Networktype);
			Debug.debug("NetworkAdvanceDeviceImpl setPreferredNetworkType = "+result+">>>>>");
			return result;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

}
