/*
 * Picks a vendor-specific Device_Adapter from the device model and forwards every query to it, so
 * callers never see an exception. The constructor registers a battery receiver and a
 * signal-strength listener on the application context. initDevice then chooses the adapter by
 * Build.MODEL. Each public method logs its name, calls the adapter, and returns a fixed fallback
 * if anything is thrown. initDevice must run first: before it, device_adapter is null, so every
 * call throws inside its try and returns the fallback.
 */
package com.renratra.device_abstraction_layer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.renratra.device_abstraction_layer.utils.DeviceDiagnosticsInfo;
import com.renratra.device_abstraction_layer.utils.PhoneCustomStateListener;
import com.renratra.device_abstraction_layer.vendors.NormalAndroid;
import com.renratra.device_abstraction_layer.vendors.TopWise;
import com.renratra.device_abstraction_layer.vendors.UniPOS;
import com.renratra.device_abstraction_layer.vendors.WPOS;

public class Device_Manager {

	/**
	 * Compared case-insensitively with Build.MODEL in initDevice; a model matching none of these
	 * three gets NormalAndroid.
	 */
	private static final String UniPOS_A5 = "UniPOS A5";
	private static final String TOP_WISE = "T1";
	private static final String WPOS = "WPOS-3";

	private static final String TAG = "Device_Manager";
	private static final double DEFAULT_LOCATION = 0.0;
	/**
	 * Fallback for string queries that threw, including calls made before initDevice.
	 */
	private static final String INVALID_DATA = "INVALID_DATA";
	private static final int SUCCESS = 0;
	private static final int FAILURE = 1;
	/**
	 * Stays null until initDevice runs, and each later initDevice call replaces it with a new
	 * adapter.
	 */
	private Device_Adapter device_adapter = null;
	private final Context mContext;
	
	@SuppressLint("MissingPermission")
	public Device_Manager(Context context){

		mContext = context;
		// The receiver comes from a static field in DeviceDiagnosticsInfo and is registered on the
		// application context, so it lives with the app rather than the caller's context;
		// ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives as soon as it is
		// registered.
		mContext.getApplicationContext().registerReceiver(DeviceDiagnosticsInfo.mBatInfoReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		PhoneCustomStateListener phoneListener = new PhoneCustomStateListener();
		TelephonyManager telephonyManager = ((TelephonyManager) mContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
		// The listener is kept only by TelephonyManager, not by this class, and receives
		// signal-strength changes from this point on.
		telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	}

	/**
	 * The private wrappers print and swallow every exception, so nothing tells a caller whether
	 * the action took place.
	 */
	private void deviceFactoryReset() {
		Log.e(TAG, "deviceFactoryReset");
		try {
			device_adapter.deviceFactoryReset();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private void disableHWKeys() {
		Log.e(TAG, "disableHWKeys");
		try {
			device_adapter.disableHWKeys();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private void enableHWKeys() {
		Log.e(TAG, "enableHWKeys");
		try {
			device_adapter.enableHWKeys();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private void installAPK() {
		Log.e(TAG, "installAPK");
		try {
			device_adapter.installAPK();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private void uninstallAPK() {
		Log.e(TAG, "uninstallAPK");
		try {
			device_adapter.uninstallAPK();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	public String getDeviceDiagnostics() {
		Log.e(TAG, "getDeviceDiagnostics");
		try {
			return device_adapter.getDeviceDiagnostics();
		} catch (Exception ex) {
			ex.printStackTrace();
			return INVALID_DATA;
		}
	}

	public String getIMEINumberOne() {
		Log.e(TAG, "getIMEINumberOne");
		try {
			return device_adapter.getIMEINumberOne();
		} catch (Exception ex) {
			ex.printStackTrace();
			return INVALID_DATA;
		}
	}

	public String getIMEINumberTwo() {
		Log.e(TAG, "getIMEINumberTwo");
		try {
			return device_adapter.getIMEINumberTwo();
		} catch (Exception ex) {
			ex.printStackTrace();
			return INVALID_DATA;
		}
	}

	/**
	 * Both coordinates fall back to 0.0, so a failed read looks the same as a real reading of
	 * exactly 0.0.
	 */
	public double getLatitude() {
		Log.e(TAG, "getLatitude");
		try {
			return device_adapter.getLatitude();
		} catch (Exception ex) {
			ex.printStackTrace();
			return DEFAULT_LOCATION;
		}
	}

	public double getLongitude() {
		Log.e(TAG, "getLongitude");
		try {
			return device_adapter.getLongitude();
		} catch (Exception ex) {
			ex.printStackTrace();
			return DEFAULT_LOCATION;
		}
	}

	public String getModelName() {
		Log.e(TAG, "getModelName");
		try {
			return device_adapter.getModelName();
		} catch (Exception ex) {
			ex.printStackTrace();
			return INVALID_DATA;
		}
	}
	
	public String getSerialNumber() {
		Log.e(TAG, "getSerialNumber");
		try {
			return device_adapter.getSerialNumber();
		} catch (Exception ex) {
			ex.printStackTrace();
			return INVALID_DATA;
		}
	}

	public boolean initDevice() {
		Log.e(TAG, "initDevice");
		try {
			Log.e(TAG, "Device is : "+Build.MODEL);

			// The chain checks UniPOS A5, then WPOS-3, then T1; for example, a Build.MODEL of
			// "wpos-3" yields WPOS, and "Pixel" falls through to NormalAndroid.
			device_adapter =(Build.MODEL.equalsIgnoreCase(UniPOS_A5) ? new UniPOS(mContext):(Build.MODEL.equalsIgnoreCase(WPOS) ? new WPOS(mContext):(Build.MODEL.equalsIgnoreCase(TOP_WISE) ? new TopWise(mContext):new NormalAndroid(mContext))));
			// Returns true whenever a constructor finishes; false comes only from an exception
			// thrown while building the adapter.
			if(device_adapter != null){ return true;}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * The adapter's own status code passes through unchanged; FAILURE (1) is returned only when
	 * the call throws.
	 */
	public int injectDUKPT(int duk_slot_number, String tmk, String ksn, String ipek){
		Log.e(TAG, "injectDUKPT");

		try {
			return device_adapter.injectDUKPT(duk_slot_number,tmk,ksn,ipek);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return FAILURE;
	}

	public int injectMaster(int master_slot_number, String tmk, String masterKey) {
		Log.e(TAG, "injectMaster");
		try {
			return device_adapter.injectMaster(master_slot_number,tmk,masterKey);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return FAILURE;
	}

	public boolean isDeviceRooted() {
		Log.e(TAG, "isDeviceRooted");
		try {
			return device_adapter.isDeviceRooted();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Any exception, including a call made before initDevice, reports the device as rooted.
		return true;
	}
}
