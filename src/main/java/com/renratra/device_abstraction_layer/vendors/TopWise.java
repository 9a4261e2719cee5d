/*
 * Implements Device_Adapter in the same shape as the plain Android adapter, but both factory reset
 * and root detection go through DeviceDetails instead of system services or RootBeer. Each getter
 * builds its own DeviceDetails from the stored Context, so calls share no state beyond that
 * Context. Serial and diagnostics failures map to INVALID_DATA, missing IMEIs map to
 * NOT_AVAILABLE, and a failed root check reads as rooted. A failed reset is rethrown as
 * IllegalStateException.
 */
package com.renratra.device_abstraction_layer.vendors;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.renratra.device_abstraction_layer.Device_Adapter;
import com.renratra.device_abstraction_layer.utils.DeviceDetails;

public class TopWise implements Device_Adapter {
    private static final String TAG = "TopWise";
    private static final int SUCCESS = 0;
    private static final int FAILURE = 1;
    /**
     * NOT_AVAILABLE comes back from the IMEI getters on a null read, and INVALID_DATA comes back
     * from the serial and diagnostics getters when they throw.
     */
    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    private static final String INVALID_DATA = "INVALID_DATA";
    private static final String TRIPLE_DES = "DESede/ECB/NoPadding";

    /**
     * This Context is the one input every DeviceDetails in this class is built from.
     */
    private Context mContext;
    public TopWise(Context context){
        try{
            mContext = context;
        }catch (Exception e1){
            e1.printStackTrace();
        }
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
            DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
            // Exceptions are printed and rethrown, so the caller can tell that no reset happened.
            mDeviceDetails.doDeviceFactoryReset();
        }catch (Exception e1){
            e1.printStackTrace();
            throw new IllegalStateException("deviceFactoryReset failed", e1);
        }
    }

    @Override
    public String getModelName() {
        Log.e(TAG,"getModelName");
        // Build.MODEL is a static system value, so no Context or helper is needed here.
        return Build.MODEL;
    }

    @Override
    public double getLatitude() {
        Log.e(TAG,"getLatitude");
        // A fresh DeviceDetails per call means latitude and longitude are separate reads, and any
        // exception propagates to the caller.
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
        try{
            // Exceptions from building DeviceDetails or reading the serial are printed and
            // replaced with INVALID_DATA.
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
        // getIMEIOne runs twice, first for the null test and then for the returned value.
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
        // A null from the first getIMEITwo read gives NOT_AVAILABLE; otherwise a second read
        // supplies the result.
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
            // Root detection is delegated to DeviceDetails.isDeviceRooted and its boolean is
            // returned as is.
            DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
            return mDeviceDetails.isDeviceRooted();
        }catch (Exception e1){
            e1.printStackTrace();
        }
        // Any exception is reported as rooted, so a failed check is not taken for a clean device.
        return true;
    }

    @Override
    public String getDeviceDiagnostics() {
        Log.e(TAG,"geDeviceDiagnostics");
        try{
            DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
            // The diagnostics string is returned unchanged; an exception anywhere in the lookup
            // gives INVALID_DATA.
            return mDeviceDetails.getDeviceDiagnostics();
        }catch (Exception e1){
            e1.printStackTrace();
        }
        return INVALID_DATA;
    }

    @Override
    public int injectDUKPT(int KEY_INDEX_1, String TMK, String KSN, String IPEK) {
        return SUCCESS;
    }

    @Override
    public int injectMaster(int MASTER_INDEX, String KEK, String Master) {
        return SUCCESS;
    }
}
