/*
 * Bridges IEthernetDevice calls to a remote Ethernet service in another package over a bound AIDL
 * connection. getEthernetAdvanceDevice hands out one lazily created instance. open(Context) binds
 * and blocks up to 30 seconds on a semaphore until onServiceConnected stores the stub and sets
 * isOpened, and close() unbinds and clears that state. Each query or setter runs the inherited
 * checks, makes one remote call, converts IpBean objects between the SDK type and the service type
 * where needed, and maps any RemoteException to DeviceException.NO_IMPLEMENT. The connection,
 * stub, context and isOpened fields are shared between the calling thread and the binder
 * callbacks.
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
import com.meltatia.advance.ext.system.network.IEthernetDevice;
import com.meltatia.advance.ext.system.network.IpBean;
import com.meltatia.sdk.util.Debug;
import com.brarovik.wizarviewagentassistant.aidl.IEth0MgrService;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * AIDL methods: getStaticIp, isStaticIp, getEthernetStatus, enableEthernet, setStaticIp
 *
 */
public class EthernetAdvanceDeviceImpl extends AbstracAdvancetDevice implements IEthernetDevice {
	/**
	 * Set by onServiceConnected and cleared by onServiceDisconnected or close, so it is null
	 * whenever no binding is live.
	 */
	private IEth0MgrService ethernetManagerService;
	private ServiceConnection connection;
	private static IEthernetDevice instance;
	/**
	 * Starts with no permits; each onServiceConnected adds one, and open waits for it.
	 */
	private Semaphore semaphore = new Semaphore(0);
	protected EthernetAdvanceDeviceImpl() {
	}
	
	/**
	 * Copies the four address fields from the service's IpBean into a new SDK IpBean; null input
	 * gives null, so a missing remote configuration passes through as null.
	 */
	public static IpBean convertToMeltatiaIpBean(com.brarovik.wizarviewagentassistant.aidl.IpBean bean){
		if(bean==null){
			return null;
		}
		IpBean ipBean = new IpBean();
		ipBean.setIpAddress(bean.getIpAddress());
		ipBean.setPrefixLength(bean.getPrefixLength());
		ipBean.setGateway(bean.getGateway());
		ipBean.setDnsServer(bean.getDnsServer());
		return ipBean;
	}
	
	/**
	 * Inverse of convertToMeltatiaIpBean, copying the same four fields; null maps to null.
	 */
	public static com.brarovik.wizarviewagentassistant.aidl.IpBean convertToWizarIpBean(IpBean bean){
		if(bean==null){
			return null;
		}
		com.brarovik.wizarviewagentassistant.aidl.IpBean ipBean = new com.brarovik.wizarviewagentassistant.aidl.IpBean();
		ipBean.setIpAddress(bean.getIpAddress());
		ipBean.setPrefixLength(bean.getPrefixLength());
		ipBean.setGateway(bean.getGateway());
		ipBean.setDnsServer(bean.getDnsServer());
		return ipBean;
	}

	/**
	 * get the instance of IEthernetDevice
	 * @return IEthernetDevice
	 */
	public synchronized static IEthernetDevice getEthernetAdvanceDevice() {
		// Creation happens under the class lock, so concurrent first calls share one instance; the
		// protected constructor limits direct creation to this package and subclasses.
		if (instance == null) {
			instance = new EthernetAdvanceDeviceImpl();
		}
		return instance;
	}

	/**
	 * Binds by explicit component, and BIND_AUTO_CREATE starts the service if it is not running.
	 * The boolean is bindService's answer: it says only that the bind was accepted, not that
	 * onServiceConnected has run.
	 */
	private boolean startConnectService(ServiceConnection connection) {
		ComponentName componentName = new ComponentName("com.brarovik.wizarviewagentassistant",
				"com.brarovik.wizarviewagentassistant.Eth0MgrService");
		Intent intent = new Intent();
		intent.setComponent(componentName);
		return mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	/**
	 * close the device
	 */
	public void close() throws DeviceException {
		Debug.debug("<<<<<EthernetAdvanceDeviceImpl close");
		// With no live connection, the not-opened check runs before the unbind below is reached.
		if (connection == null) {
			this.checkNotOpened();
		}
		this.checkContext(mContext);
		// The binding is released before the fields are cleared, so a later open builds a fresh
		// connection.
		mContext.unbindService(connection);
		connection = null;
		ethernetManagerService = null;
		this.isOpened = false;
		this.mContext = null;
		Debug.debug("EthernetAdvanceDeviceImpl close >>>>>");
	}

	/**
	 * get ip bean
	 * @return IpBean the current ip bean
	 */
	public IpBean getStaticIp() throws DeviceException {
		Debug.debug("<<<<<EthernetAdvanceDeviceImpl getStaticIp");
		this.checkNotOpened();
		// The same checks come before every remote call here: open state, then a non-null stub,
		// then the remote method's name (plus parameter types where it has any) handed to
		// checkMethod.
		this.checkAidl(ethernetManagerService);
		this.checkMethod(ethernetManagerService, "getStaticIp");
		try {
			// A null bean from the service comes back as null.
			IpBean cur_ip = convertToMeltatiaIpBean(this.ethernetManagerService.getStaticIp());
			Debug.debug("EthernetAdvanceDeviceImpl getStaticIp = "+cur_ip+">>>>>");
			return cur_ip;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * is enableEthernet
	 * @return boolean is enableEthernet
	 */
	public boolean isEnabledEthernet() throws DeviceException {
		Debug.debug("<<<<<EthernetAdvanceDeviceImpl isEnabledEthernet");
		this.checkNotOpened();
		this.checkAidl(ethernetManagerService);
		// checkMethod gets the AIDL name getEthernetStatus, not this method's SDK name.
		this.checkMethod(ethernetManagerService, "getEthernetStatus");
		try {
			boolean result = ethernetManagerService.getEthernetStatus();
			Debug.debug("EthernetAdvanceDeviceImpl isEnabledEthernet = "+result+">>>>>");
			return result;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	public boolean isOpened() {
		return isOpened;
	}

	/**
	 * whether a static ip is used
	 * @return boolean is static ip
	 */
	@Override
	public boolean isStaticIp() throws DeviceException {
		Debug.debug("<<<<<EthernetAdvanceDeviceImpl isStaticIp");
		this.checkNotOpened();
		this.checkAidl(ethernetManagerService);
		this.checkMethod(ethernetManagerService, "isStaticIp");
		try {
			boolean is_static_ip = this.ethernetManagerService.isStaticIp();
			Debug.debug("EthernetAdvanceDeviceImpl isStaticIp = "+is_static_ip+">>>>>");
			return is_static_ip;
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	@Override
	/**
	 * open the device
	 */
	public boolean open(Context mContext) throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<EthernetAdvanceDeviceImpl open");
			// All checks run before any field changes, so a rejected open leaves connection and
			// mContext as they were.
			this.checkOpened();
			this.checkContext(mContext);
			this.checkThread();
			this.checkPackage(mContext,"com.brarovik.wizarviewagentassistant");
			// Binder callbacks arrive on the application's main thread, so the blocking wait below
			// must run on another thread or the permit is never released.
			connection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName componentName, IBinder service) {
					// Stub and flag are set before the permit is released, so isOpened is already
					// true when tryAcquire succeeds.
					ethernetManagerService = IEth0MgrService.Stub.asInterface(service);
					isOpened = true;
					semaphore.release();
				}

				@Override
				public void onServiceDisconnected(ComponentName componentName) {
					// A dropped service clears the stub and flag but keeps connection, so close
					// can still unbind it.
					ethernetManagerService = null;
					isOpened = false;
				}

			};
			this.mContext = mContext;
			// Removes any permit left by an earlier connection, such as a reconnect after a
			// disconnect; otherwise tryAcquire could return at once, before this binding connects.
			semaphore.drainPermits();
			try {
				// If bindService refuses, no wait happens and the current isOpened is returned.
				if (this.startConnectService(connection)) {
					// After 30 seconds with no callback, the binding is dropped and
					// TIMEOUT_EXCEPTION is thrown instead of returning false.
					if (!semaphore.tryAcquire(30, TimeUnit.SECONDS)) {
						mContext.unbindService(connection);
						connection = null;
						throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Restores the interrupt flag for the caller, then releases the binding; open goes
				// on to return isOpened.
				Thread.currentThread().interrupt();
				mContext.unbindService(connection);
				connection = null;
			}
			Debug.debug("EthernetAdvanceDeviceImpl open result = "+isOpened+" >>>>>");
			return isOpened;
		}

	}

	@Override
	/**
	 * set Ethernet enable or disable
	 * @param isEnable is Ethernet enable
	 */
	public void setEthernet(boolean isEnable) throws DeviceException {
		Debug.debug("<<<<<EthernetAdvanceDeviceImpl setEthernet");
		this.checkNotOpened();
		this.checkAidl(ethernetManagerService);
		// boolean.class matches enableEthernet's single parameter, so checkMethod is given the
		// exact remote signature.
		this.checkMethod(ethernetManagerService, "enableEthernet", boolean.class);
		try {
			ethernetManagerService.enableEthernet(isEnable);
			Debug.debug("EthernetAdvanceDeviceImpl setEthernet "+isEnable+" >>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
	}

	/**
	 * set Ip bean
	 * @param ipBean the appoint ip bean
	 */
	@Override
	public boolean setStaticIp(IpBean ipBean) throws DeviceException {
		Debug.debug("<<<<<EthernetAdvanceDeviceImpl setStaticIp");
		this.checkNotOpened();
		this.checkAidl(ethernetManagerService);
		// The SDK bean must pass checkIpBean before conversion, so the service only receives a
		// converted copy of an argument that passed the check.
		this.checkIpBean(ipBean);
		this.checkMethod(ethernetManagerService, "setStaticIp",com.brarovik.wizarviewagentassistant.aidl.IpBean.class);
		boolean result;
		try {
			// The service's boolean is returned unchanged.
			result = this.ethernetManagerService.setStaticIp(convertToWizarIpBean(ipBean));
			Debug.debug("EthernetAdvanceDeviceImpl setStaticIp = "+result+">>>>>");
		} catch (RemoteException e) {
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		return result;
	}
}
