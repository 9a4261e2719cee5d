/*
 * Implements Device_Adapter with plain Android calls and two helpers. The model comes from
 * Build.MODEL. Location, serial, IMEI and diagnostics come from a DeviceDetails built fresh on
 * each call, and root detection comes from a fresh RootBeer. Factory reset goes through
 * DevicePolicyManager. The only shared state is the Context given at construction. Failures in the
 * serial, diagnostics and root reads become INVALID_DATA or a rooted verdict, while a failed reset
 * is rethrown as IllegalStateException.
 */
package com.renratra.device_abstraction_layer.vendors;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.renratra.device_abstraction_layer.Device_Adapter;
import com.renratra.device_abstraction_layer.rootbeer.RootBeer;
import com.renratra.device_abstraction_layer.utils.DeviceDetails;

public class NormalAndroid implements Device_Adapter {

    private static final String TAG = "NormalAndroid";
    /**
     * NOT_AVAILABLE is what the IMEI getters return when DeviceDetails yields null. INVALID_DATA
     * is what the serial and diagnostics getters return when their lookup throws, so callers must
     * compare against these strings rather than expect null.
     */
    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    private static final String INVALID_DATA = "INVALID_DATA";

    /**
     * Every helper object in this class is built from this Context on demand; nothing else is kept
     * between calls.
     */
    private final Context mContext;

    public NormalAndroid(Context context){
        mContext = context;
    }

    @Override
    public void installAPK() {

    }

    @Override
    public void uninstallAPK() {

    }

    @Override
    public void disableHWKeys() {

    }

    @Override
    public void enableHWKeys() {

    }

    @Override
    public void deviceFactoryReset() {
        Log.e(TAG,"deviceFactoryReset");
        try{
            // wipeData succeeds only if this app is an active device admin with the wipe-data
            // policy. Otherwise it throws SecurityException, which is printed and rethrown here, so
            // the caller can tell that no reset happened.
            DevicePolicyManager dpm = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
            dpm.wipeData(0); // performs a real factory reset
        }catch (Exception e1){
            e1.printStackTrace();
            throw new IllegalStateException("deviceFactoryReset failed", e1);
        }
    }

    @Override
    public String getModelName() {
        Log.e(TAG,"getModelName");
        return Build.MODEL;
    }

    @Override
    public double getLatitude() {
        Log.e(TAG,"getLatitude");
        // No DeviceDetails is cached, so latitude and longitude are read through separate
        // instances, and exceptions from either read reach the caller.
        DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
        return mDeviceDetails.getLatitude();
    }

    @Override
    public double getLongitude() {
        Log.e(TAG,"getLongitude");
        DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
        return mDeviceDetails.getLongitude();
    }

    @Override
    public String getSerialNumber() {
        Log.e(TAG,"getSerialNumber");
        // An exception from building DeviceDetails or reading the serial is printed and turned
        // into INVALID_DATA.
        try{
            DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
            return mDeviceDetails.getSerialNumber();
        }catch (Exception e1){
            e1.printStackTrace();
        }
        return INVALID_DATA;
    }

    @Override
    public String getIMEINumberOne() {
        Log.e(TAG,"getIMEINumberOne");
        DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
        // getIMEIOne is called twice, once for the null test and once for the value returned, so
        // the result is the second read.
        if(mDeviceDetails.getIMEIOne() == null){
            return NOT_AVAILABLE; // IMEI is not available
        }else{
            return mDeviceDetails.getIMEIOne();
        }
    }

    @Override
    public String getIMEINumberTwo() {
        Log.e(TAG,"getIMEINumberTwo");
        DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
        // The same two-read pattern applies to the second IMEI; a null from the first read gives
        // NOT_AVAILABLE.
        if(mDeviceDetails.getIMEITwo() == null){
            return NOT_AVAILABLE; // No Second SIM on the device
        }else{
            return mDeviceDetails.getIMEITwo();
        }
    }

    @Override
    public boolean isDeviceRooted() {
        Log.e(TAG,"isDeviceRooted");
        try{
            // A new RootBeer is built on each call, and the answer is whatever
            // isRootedWithoutBusyBoxCheck returns.
            RootBeer rootBeer = new RootBeer(mContext);
            return rootBeer.isRootedWithoutBusyBoxCheck();
        }catch (Exception e1){
            e1.printStackTrace();
        }
        // Any exception during detection is reported as rooted.
        return true;
    }

    @Override
    public String getDeviceDiagnostics() {
        Log.e(TAG,"geDeviceDiagnostics");
        try{
            // The diagnostics string is passed through unchanged; any exception on the way becomes
            // INVALID_DATA.
            DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
            return mDeviceDetails.getDeviceDiagnostics();
        }catch (Exception e1){
            e1.printStackTrace();
        }
        return INVALID_DATA;
    }

    @Override
    public int injectDUKPT(int KEY_INDEX_1, String TMK, String KSN, String IPEK) {
        return 0;
    }

    @Override
    public int injectMaster(int MASTER_INDEX, String KEK, String Master) {
        return 0;
    }
}
