/*
 * Collects device facts for callers through one Context: a last-known location from the GPS or
 * network provider, a JSON diagnostics snapshot built from DeviceDiagnosticsInfo, IMEI and serial
 * values chosen by Android version, a root check, and a device-admin factory reset. Each public
 * method works on its own and fetches system services from the stored Context at call time. Most
 * methods catch their exceptions and fall back to null, 0, an empty string or true;
 * doDeviceFactoryReset instead rethrows. getLatitude and getLongitude each run the full location
 * lookup, and the listener callbacks exist only so the instance can be registered for updates.
 */
package com.renratra.device_abstraction_layer.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.renratra.device_abstraction_layer.rootbeer.RootBeer;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements LocationListener so getLocation can pass this instance as the listener to
 * requestLocationUpdates; the Context given to the constructor is used for every permission check,
 * service lookup and settings launch.
 */
public class DeviceDetails implements  LocationListener {
    private static final String TAG = "DeviceDetails";
    private final Context mContext;
    /**
     * Minimum interval between updates in milliseconds, as requestLocationUpdates reads it; the
     * listener is removed before getLocation returns, so it only matters while that call runs.
     */
    private static final long MIN_TIME_BW_UPDATES=1;
    /**
     * Minimum movement in metres between updates, passed together with the interval above.
     */
    private static final float MIN_DISTANCE = 50;
    public DeviceDetails(Context context) {
        this.mContext = context;
    }

    /**
     * Returns a provider's last known fix or null and never waits for a new one. It needs fine or
     * coarse location permission; with either granted it prefers GPS and falls back to the network
     * provider when GPS is off or holds no fix. Example: GPS on but with no fix, and network on
     * with a fix, gives the network location; both off opens the location settings screen and
     * returns null.
     */
    private Location getLocation() {
        Location location =null;
        try {
            if (ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                // getting GPS status
                boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                Log.e(TAG,"isGPSEnabled : "+isGPSEnabled);
                // getting network status
                boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                Log.e(TAG,"isNetworkEnabled : "+isNetworkEnabled);
                // With both providers off, the settings screen is opened and null is returned; a
                // change the user makes there only affects later calls.
                if (!isGPSEnabled && !isNetworkEnabled) {
                    Log.e(TAG,"GPS and Network is not enabled");
                    openGpsEnableSetting();
                } else {
                    if (isGPSEnabled) {
                        // The listener is registered before the last-known read, but the callbacks
                        // are empty, so the returned value comes only from getLastKnownLocation.
                        // On a thread without a Looper this registration throws, and the catch
                        // below turns that into a null result.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE, this);
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                Log.e(TAG,"Location from GPS latitude : "+location.getLatitude());
                                Log.e(TAG,"Location from GPS longitude : "+location.getLongitude());
                            } else {
                                // The network provider is tried here only because GPS had no
                                // cached fix.
                                Log.e(TAG,"Location of GPS_PROVIDER is null so going for NETWORK_PROVIDER");
                                if (isNetworkEnabled) {
                                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE, this);
                                    if (locationManager != null) {
                                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                        if (location != null) {
                                            Log.e(TAG,"Location from Network latitude : "+location.getLatitude());
                                            Log.e(TAG,"Location from Network longitude : "+location.getLongitude());
                                        }
                                    }
                                }else{
                                    Log.e(TAG,"NETWORK_PROVIDER is disabled");
                                }
                            }
                        }else{
                            Log.e(TAG,"LocationManager of GPS_PROVIDER is null so going for NETWORK_PROVIDER");
                            // Same network fallback as in the branch above.
                            if (isNetworkEnabled) {
                                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE, this);
                                if (locationManager != null) {
                                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                                    if (location != null) {
                                        Log.e(TAG,"Location from Network latitude : "+location.getLatitude());
                                        Log.e(TAG,"Location from Network longitude : "+location.getLongitude());
                                    }
                                }
                            }else{
                                Log.e(TAG,"NETWORK_PROVIDER is disabled");
                            }
                        }
                    } else if (isNetworkEnabled) {
                        Log.e(TAG,"GPS_PROVIDER is disabled so going for NETWORK_PROVIDER");
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE, this);
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (location != null) {
                                Log.e(TAG,"Location from Network latitude : "+location.getLatitude());
                                Log.e(TAG,"Location from Network longitude : "+location.getLongitude());
                            }
                        }
                    }else{
                        Log.e(TAG,"GPS_PROVIDER and NETWORK_PROVIDER are disabled");
                    }
                }
                // Unregisters this listener on each granted path that gets this far without
                // throwing, including the one that opened settings, so no updates keep arriving
                // after the method returns.
                locationManager.removeUpdates(this);
            }else{
                Log.e(TAG,"ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION are not granted");
            }

        } catch (Exception e) {
            // Any failure, including a SecurityException if permission is revoked between the
            // check and the call, is printed; whatever location was assigned before the failure,
            // usually null, is returned.
            e.printStackTrace();
        }
        return location;
    }

    /**
     * The callbacks do nothing, so fixes delivered while registered are ignored and getLocation
     * relies only on cached last-known locations.
     */
    public void onLocationChanged(Location location) {

    }

    /**
     * The list overload and onFlushComplete are also empty, so batched deliveries and flush
     * results are dropped the same way.
     */
    public void onLocationChanged(List<Location> locations) {
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void onFlushComplete(int requestCode) {

    }
    private void openGpsEnableSetting() {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a Context that is not an
            // Activity; a failure to start it is printed and otherwise ignored.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //This method will perform factory reset on the device
    public void doDeviceFactoryReset() {
        try {
            // The service is fetched at call time from the stored Context, and wipeData(0)
            // requests a wipe with no extra flags.
            DevicePolicyManager manager = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
            // wipeData needs this app to be an active device admin with the wipe policy; otherwise
            // it throws SecurityException, which is printed and rethrown, so callers can tell a
            // refused wipe from a started one.
            manager.wipeData(0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("doDeviceFactoryReset failed", e);
        }
    }

    //This method will return device status like ram_usage, battery_status, internal_memory, external_memory,
    // wifi_status, bluetooth_status, sim_card details, network_operator details.
    public String getDeviceDiagnostics() {
        // Builds one JSON object whose keys name each reading. If any helper call throws, the
        // partial object is dropped and an empty string is returned. getNetworkOperator is read by
        // list position: element 0 for SIM 1 and element 1 for SIM 2, and it is called again for
        // each signal-strength check below.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Ram_Usage_In_MB", DeviceDiagnosticsInfo.getRAMUsage(mContext));
            jsonObject.put("Battery_Percentage", DeviceDiagnosticsInfo.getBatteryValue());
            // The battery fields are read directly from DeviceDiagnosticsInfo's static fields
            // after getBatteryValue has run, so they hold whatever that class stores at this
            // point.
            jsonObject.put("Battery_Technology", DeviceDiagnosticsInfo.sTechnology);
            jsonObject.put("Battery_Scale", DeviceDiagnosticsInfo.sScale);
            jsonObject.put("Battery_Health", DeviceDiagnosticsInfo.sHealth);
            jsonObject.put("Battery_Status", DeviceDiagnosticsInfo.getBatteryChargingStatus());
            jsonObject.put("Battery_Voltage", DeviceDiagnosticsInfo.sVoltage);
            jsonObject.put("Battery_Charging_Mode", DeviceDiagnosticsInfo.sChargingMode);
            jsonObject.put("Battery_Temperature", DeviceDiagnosticsInfo.sTemperature);
            jsonObject.put("Available_Internal_Memory_In_MB", DeviceDiagnosticsInfo.getAvailableInternalMemory());
            jsonObject.put("External_Memory_Status", DeviceDiagnosticsInfo.getExternalMemoryStatus(mContext));
            jsonObject.put("Available_External_Memory_IN_MB", DeviceDiagnosticsInfo.getAvailableExternalMemory(mContext));
            jsonObject.put("Wifi_Status", DeviceDiagnosticsInfo.getWifiStatus(mContext));
            jsonObject.put("Wifi_Signal_Strength", DeviceDiagnosticsInfo.getWifiStrength(mContext));
            jsonObject.put("Wifi_Mac", DeviceDiagnosticsInfo.getWifiMac(mContext));
            jsonObject.put("Bluetooth_Status", DeviceDiagnosticsInfo.getBluetoothStatus(mContext));
            jsonObject.put("Bluetooth_Name", DeviceDiagnosticsInfo.getBluetoothName(mContext));
            jsonObject.put("Bluetooth_Mac", DeviceDiagnosticsInfo.getBluetoothMac(mContext));
            jsonObject.put("Sim_Card1_Status", DeviceDiagnosticsInfo.getSimStatus(mContext, 1));
            jsonObject.put("Sim_Card2_Status", DeviceDiagnosticsInfo.getSimStatus(mContext, 2));
            jsonObject.put("Network_Operator_Sim1", DeviceDiagnosticsInfo.getNetworkOperator(mContext, 1).get(0));
            jsonObject.put("Network_Operator_Sim2", DeviceDiagnosticsInfo.getNetworkOperator(mContext, 2).get(1));
            // A SIM whose operator entry is "NA" in any letter case gets "NA" for signal strength.
            // Otherwise getSignalStrength() is written, and it is called with no slot argument for
            // either SIM.
            if(!DeviceDiagnosticsInfo.getNetworkOperator(mContext, 1).get(0).equalsIgnoreCase("NA")) {
                jsonObject.put("Network_Operator_Sim1_Signal_Strength",DeviceDiagnosticsInfo.getSignalStrength());
            }else{
                jsonObject.put("Network_Operator_Sim1_Signal_Strength","NA");
            }
            if(!DeviceDiagnosticsInfo.getNetworkOperator(mContext, 2).get(1).equalsIgnoreCase("NA")) {
                jsonObject.put("Network_Operator_Sim2_Signal_Strength", DeviceDiagnosticsInfo.getSignalStrength());
            }else{
                jsonObject.put("Network_Operator_Sim2_Signal_Strength","NA");
            }
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //This will return sim1 IMEI value
    @SuppressLint("MissingPermission")
    public String getIMEIOne() {
        // Reads the slot 0 device ID only below Android 10; on Android 10 and above null is
        // returned without querying TelephonyManager. A missing phone-state permission surfaces as
        // a SecurityException, which is printed and turned into null.
        Log.e(TAG, "getIMEIOne");
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                deviceId = telephonyManager.getDeviceId(0);
            }
            return deviceId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //This will return sim2 IMEI value
    @SuppressLint("MissingPermission")
    public String getIMEITwo() {
        // Slot 1 is read only from Android 7 up to but not including Android 10; outside that
        // range, or on any exception, the result is null.
        Log.e(TAG, "getIMEITwo");
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (telephonyManager.getDeviceId(1) == null) {
                    return null;
                }
                return telephonyManager.getDeviceId(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //This will return latitude value
    public double getLatitude() {
        Log.e(TAG, "getLatitude");
        try {
            // Each call runs the full location lookup, so a latitude and a longitude fetched one
            // after the other can come from different fixes. When no fix exists, 0 is returned,
            // which cannot be told apart from a real reading of 0 degrees.
            Location location=getLocation();
                if (location != null) {
                    return location.getLatitude();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //This will return longitude value
    public double getLongitude() {
        Log.e(TAG, "getLongitude");
        try {
            // Same lookup and 0 fallback as getLatitude.
            Location location = getLocation();
                if (location != null) {
                    return location.getLongitude();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //This will return serial number of the device
    @SuppressLint("MissingPermission")
    public String getSerialNumber() {
        // Chooses the source by Android version. Android 10 and above returns ANDROID_ID instead
        // of a hardware serial. Android 8 and 9 use the ril.serialnumber property when
        // Build.SERIAL starts with "SM", and Build.getSerial() otherwise. Android 7 uses the same
        // property or Build.SERIAL, and older versions return Build.SERIAL. Example: Android 9
        // with a serial starting "SM" takes the reflection path.
        Log.e(TAG, "getSerialNumber");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.e(TAG,"Device OS is android 10 and above");
            // This branch has no catch, so an exception from the content resolver reaches the
            // caller.
            return Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG,"Device OS is android 8 and above");
            if (Build.SERIAL.startsWith("SM")) {
                Class<?> c;
                try {
                    // SystemProperties is reached by reflection. Its get method is static, so the
                    // receiver passed to invoke is ignored, and any lookup or invoke failure
                    // returns null.
                    c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class);
                    return (String) get.invoke(c, "ril.serialnumber");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                // Build.getSerial() needs READ_PHONE_STATE; the lint check is suppressed, so a
                // missing grant throws SecurityException here, and null is returned.
                try {
                    return Build.getSerial();
                } catch (SecurityException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e(TAG,"Device OS is android 7 and above");
            if (Build.SERIAL.startsWith("SM")) {
                Class<?> c = null;
                try {
                    // Same reflection read as in the Android 8 branch.
                    c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class);
                    return (String) get.invoke(c, "ril.serialnumber");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return Build.SERIAL;
            }
        }
        // Reached only below Android 7.
        return Build.SERIAL;
    }

    //This will return true if device is rooted otherwise false
    public boolean isDeviceRooted() {
        try {
            // A new RootBeer is built on every call, so no result is cached between checks.
            return new RootBeer(mContext).isRootedWithoutBusyBoxCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // true is returned when the check itself throws, so a failed check is not taken as an
        // unrooted device.
        return true;
    }

}
