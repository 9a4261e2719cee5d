/*
 * Reports terminal identity and certification details, mostly by reading system properties, and
 * schedules a daily self-reboot through a remote system-manager service in another package.
 * setSelfRebootTime binds to that service, blocks on the shared semaphore until onServiceConnected
 * releases a permit, calls setRebootTimeByEveryDay and then unbinds. serviceConnection and
 * systemManagerService are instance state shared by those steps. getUniqueCode first checks a key
 * slot through HSMInterface, then builds a prefixed code from a serial number taken from a content
 * provider, a custom serial or Build.SERIAL.
 */
package com.meltatia.sdk.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.TerminalSpec;
import com.meltatia.jniinterface.HSMInterface;
import com.meltatia.sdk.common.SystemProperties;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.StringUtility;
import com.meltatia.sdk.util.SystemUtil;
import com.brarovik.wizarviewagentassistant.aidl.ISystemManagerService;

import java.util.concurrent.Semaphore;

public class TerminalSpecImpl implements TerminalSpec {

	/**
	 * Used for binding, app version lookup and the content provider query; getUniqueCode returns
	 * null on its provider branch when this is null.
	 */
	private Context mContext;
	private static final String TAG = "TerminalSpec";

	public TerminalSpecImpl(Context mContext) {
		super();
		this.mContext = mContext;
	}

	/**
	 * Set in onServiceConnected and never cleared on unbind or disconnect, so setSelfRebootTime
	 * also checks serviceConnection before calling it.
	 */
	private ISystemManagerService systemManagerService = null;
	/**
	 * Non-null only between a successful bind and the matching unbind in setSelfRebootTime.
	 */
	private ISystemManagerServiceConnection serviceConnection;

	private final String PACKAGE_NAME = "com.brarovik.wizarviewagentassistant";
	private final String CLASS_NAME = "com.brarovik.wizarviewagentassistant.SilenceService";

	private class ISystemManagerServiceConnection implements ServiceConnection {
		public void onServiceDisconnected(ComponentName name) {
			Debug.debug("<<<<<ISystemManagerService onServiceDisconnected");
		}

		/**
		 * Releases the permit that setSelfRebootTime waits for, even if logging the service throws.
		 */
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				// asInterface wraps the raw binder in the AIDL proxy that setSelfRebootTime calls.
				systemManagerService = ISystemManagerService.Stub.asInterface(service);
				Debug.debug("<<<<<ISystemManagerService onServiceConnected"
						+ " + service=" + service.getInterfaceDescriptor());
				Debug.debug("ISystemManagerService onServiceConnected = " + service + ">>>>>");
			} catch (Exception e) {
				Debug.debug(e.toString());
			} finally {
				semaphore.release();
			}
		}
	}

	private boolean checkSdkServer() {
		// Binding is attempted only when the agent package reports version code 294 or higher;
		// otherwise setSelfRebootTime logs and returns false.
		return (SystemUtil.getAPPVersionCodeFromAPP(mContext, PACKAGE_NAME) >= 294) ? true
				: false;
	}

	public String getAPILevel() {
		return "1.0";
	}

	/*
	 * get EMV contact quality assurance level
	 */
	public String getEMVLevel1ContactID() {
		return SystemUtil.getProperty("ro.wp.emvlevel1.contact.id");
	}

	/*
	 * get EMV contactless quality assurance level
	 */
	public String getEMVLevel1ContactlessID() {
		return SystemUtil.getProperty("ro.wp.emvlevel1.contactless.id");
	}

	/*
	 * get EMV level 2 certification version number
	 */
	public String getEMVLevel2() {
		return SystemUtil.getProperty("ro.wp.emvkernel.ver");
	}

	/*
	 * get EMV level 2 CheckSum
	 */
	public String getEMVLevel2CheckSum() {
		return SystemUtil.getProperty("ro.wp.emvkernel.checksum");
	}

	/*
	 * get FLash ID
	 */
	public String getFLashID() {
		Debug.debug("<<<<<TerminalSpecImpl getFLashID");
		// The second argument is passed as the default for this property read.
		String flashID = SystemUtil.getProperty("persist.wp.terminal.flashid", "The system does not support");
		Debug.debug(" TerminalSpecImpl getFLashID" + ">>>>>");
		return flashID;
	}

	/*
	 * get the hardware version
	 */
	public String getHardwareVersion() {
		return "1.0";
	}

	/*
	 * get IFM version number
	 */
	public String getIFMVersion() {
		return SystemUtil.getProperty("ro.wp.ifm.id");
	}

	/*
	 * get the manufacturer
	 */
	public String getManufacturer() {

		Debug.debug("<<<<< TerminalSpecImpl manufacturer");
		String mfName = android.os.Build.MANUFACTURER;
		Debug.debug(" TerminalSpecImpl" + " getManufacturer=" + mfName + " >>>>>");
		return mfName;
	}

	/*
	 * get the model
	 */
	public String getModel() {
		Debug.debug("<<<<< TerminalSpecImpl getModel");
		String model = new String();
		// The raw property is normalised, e.g. " ab_12 " becomes "AB 12".
		model = SystemProperties.getSystemPropertie("ro.product.model")
				.trim().replace("_", " ").toUpperCase();
		Debug.debug(" TerminalSpecImpl getModel=" + model + ">>>>>");
		return model;
	}

	/*
	 * get module version
	 */
	public String getModuleVersion() {
		return "1.0.0";
	}

	/*
	 * get OS Version
	 */
	public String getOSVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/*
	 * check if it is separating from vending machine
	 */
	public boolean isDetachedFromVendingDevice() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/*
	 * get PCD Version number
	 */
	public String getPCDVersion() {
		return SystemUtil.getProperty("ro.wp.pcd.id");
	}

	/*
	 * get PCI ID
	 */
	public String getPCIID() {
		return SystemUtil.getProperty("ro.wp.pci.id");
	}

	/*
	 * get PCI Version number
	 */
	public String getPCIVersion() {
		return SystemUtil.getProperty("ro.wp.pci.ver");
	}

	/**
	 * get the Serial Number
	 */
	public String getSerialNumber() {

		Debug.debug("<<<<< TerminalSpecImpl getSerialNumber");
		// On this branch the custom serial is returned directly and the closing debug log is
		// skipped.
		if (SystemUtil.isLogoAisino()) {
			return SystemUtil.getCustomSN();
		}

		String serialNumber = null;
		serialNumber = Build.SERIAL;
		Debug.debug("TerminalSpecImpl getSerialNumber >>>>>");
		return serialNumber;
	}

	/**
	 * reboot specified time
	 * 
	 * @param hour
	 *            the Hour in default format 24-hour system
	 * @param minute
	 *            the minute
	 * @param second
	 *            the second
	 * @return false if set the device time error, otherwise true
	 */
	public boolean setSelfRebootTime(int hour, int minute, int second) {

		Debug.debug("<<<<<TerminalSpecImpl setSelfRebootTime");
		// Android delivers onServiceConnected on the main thread, so blocking here on the
		// semaphore from the main thread would wait forever.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("The exception that is thrown "
					+ "when an application attempts to "
					+ "perform a Time-consuming operation on its main thread.");
		}
		boolean isSet = false;
		// Out-of-range values such as minute 60 skip binding entirely, log a parameter error and
		// return false.
		if (hour <= 24 && minute <= 59 && second <= 59) {
			if (checkSdkServer()) {
				Intent intent = new Intent();
				intent.setClassName(PACKAGE_NAME,
						"com.brarovik.wizarviewagentassistant.SilenceService");

					// The connection object is reused until a call unbinds and clears
					// it.
					if (serviceConnection == null) {
						serviceConnection = new ISystemManagerServiceConnection();
					}
					// When the bind is refused no callback will come, so waiting on the semaphore
					// is avoided below.
					boolean bound = mContext.bindService(intent, serviceConnection,
							Context.BIND_AUTO_CREATE);

					try {
						if (bound) {
							// The semaphore starts with zero permits, so this waits until
							// onServiceConnected releases one for this bind.
							semaphore.acquire();
						} else {
							// A null connection makes the check below skip the remote call, so the
							// method returns false.
							serviceConnection = null;
						}
					} catch (InterruptedException e) {
						Debug.debug(PACKAGE_NAME + " bind error");
						// The interrupt flag is restored, the binding dropped and any permit
						// already released discarded, so a later call waits for its own
						// connection.
						Thread.currentThread().interrupt();
						mContext.unbindService(serviceConnection);
						serviceConnection = null;
						semaphore.drainPermits();
					}
				// Both must be set: the proxy may remain from an earlier call, while a null
				// connection means this call's bind failed or was interrupted.
				if (systemManagerService != null && serviceConnection != null) {
					try {
						isSet = systemManagerService.setRebootTimeByEveryDay(hour, minute, second);
						
					} catch (RemoteException ex) {
						Debug.level4(ex.getMessage());
					} finally {
						// Unbinding in finally runs after a RemoteException too, and clearing the
						// field makes the next call create a fresh connection.
						mContext.unbindService(serviceConnection);
						serviceConnection = null;
					}
				}
			} else {
				Debug.debug(PACKAGE_NAME + " not find");
			}
		} else {
			Debug.debug(" TerminalSpecImpl setSelfRebootTime Parameter error");
		}
		Debug.debug(" TerminalSpecImpl setSelfRebootTime= " + isSet + ">>>>>");
		return isSet;
	}

	/**
	 * Zero initial permits make acquire in setSelfRebootTime block until the connection callback
	 * releases one.
	 */
	final Semaphore semaphore = new Semaphore(0);

	/*
	 * get specified reboot time
	 */
	public String getSelfRebootTime() {

			Debug.debug("<<<<<TerminalSpecImpl getSelfRebootTime");

			String rebootTime = SystemUtil.getProperty("persist.wp.reboot.time.day");
			//IF string is empty "" we change its value to "Default".
			if (StringUtility.isEmpty(rebootTime)) {
				rebootTime = "Default";
			}
			Debug.debug("TerminalSpecImpl getSelfRebootTime = " + rebootTime + ">>>>>");
			return rebootTime;
	}

	/*
	 * get the unique code
	 */
	public String getUniqueCode() {
		Debug.debug("<<<<<TerminalSpecImpl getUniqueCode");
		// Records the prior state so the finally block closes the HSM only when this method opened
		// it.
		boolean isOpened = HSMInterface.isOpened();
		String uniqueCode = null;
		try {
			if(!isOpened) {
				HSMInterface.open();
			}
			// A missing key at slot 0, 0 returns null; the finally block still runs and closes the
			// HSM first.
			if(!HSMInterface.isKeyExist(0, 0)) {
				return null;
			}
		} catch(NoSuchMethodException ex) {
			Debug.level4(ex.getMessage());
			return null;
		} finally {
			if(!isOpened) {
				HSMInterface.close();
			}
		}
		
		if (SystemUtil.isLogoAisino()) {
			// The fixed prefix is joined directly to the custom serial with no separator.
			uniqueCode = "00001404" + SystemUtil.getCustomSN();
		} else {
			if (mContext != null) {
				Cursor cursor = null;
				String sn = null;
				try {
					// Asks the terminal provider for the serial registered for this app's package
					// name.
					cursor = mContext.getContentResolver().query(
							Uri.parse("content://com.com.meltatia.terminal.provider/query"),
							new String[] { "sn" }, "packageName=?",
							new String[] { mContext.getPackageName() }, null);

					// Only the first row is read; an empty cursor or a query exception leaves sn
					// null.
					if (cursor != null && cursor.moveToNext()) {
						sn = cursor.getString(0);
						Debug.debug(TAG, String.format("find SN : %s", sn));
					}
				} catch (Exception e) {
					Debug.debug(TAG, "find sn failed:" + e.getMessage());
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}

				// Falls back to the platform serial when the provider gave nothing.
				if (sn == null) {
					sn = Build.SERIAL;
				}

				// For example, sn "ABC123" yields "00001604ABC123".
				uniqueCode = "00001604" + sn;
			}
		}

		Debug.debug(" TerminalSpecImpl getUniqueCode>>>>>");
		return uniqueCode;
	}
}
