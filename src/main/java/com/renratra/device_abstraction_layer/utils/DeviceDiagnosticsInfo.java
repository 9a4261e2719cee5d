/*
 * Collects device diagnostics as display strings: Bluetooth and Wi-Fi state, battery level and
 * charging, OS type and version, storage and RAM in MiB, SIM presence, carrier names, signal
 * strength and mobile and Wi-Fi data used since midnight. Apart from the battery and signal
 * getters, the static methods read the platform on each call, and every static method catches any
 * exception and falls back to "NA", "0" or a partial list. The battery getters read static fields
 * that mBatInfoReceiver overwrites on each broadcast, and getSignalStrength reads the static label
 * kept by PhoneCustomStateListener. getNetworkOperator asks getSimStatus first, passing the same
 * slot choice. The data-usage methods are instance methods that share getSubscriberId and
 * getCurrentMillisForMidnight to query network statistics from local midnight to now.
 */
package com.renratra.device_abstraction_layer.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeviceDiagnosticsInfo {
    /**
     * These fields hold values from the most recent battery broadcast. Health, voltage and
     * temperature are the raw integer extras as text, or "-1" when an extra is absent.
     */
    public static String sTechnology, sHealth, sVoltage, sTemperature, sChargingMode;
    public static int iChargingMode;
    /**
     * Raw EXTRA_SCALE from the last broadcast, used as the divisor for the percentage, or -1 when
     * the extra is missing.
     */
    public static int sScale;
    public static boolean isCharging;
    /**
     * Whole-number battery percentage as text. It stays null until the receiver has run, and
     * getBatteryValue reports that as "0".
     */
    public static String batteryValue;

    /**
     * Nothing in this class registers this receiver. The battery getters return their defaults
     * until it is registered for battery broadcasts and one arrives, and each later broadcast
     * overwrites every field above except, in some cases, sChargingMode.
     */
    public static BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            sScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery also counts as charging here, so getBatteryChargingStatus then
            // reports "Charging".
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            // The level is scaled to a percentage before rounding. Level 45 with scale 60 gives
            // 75.0 and "75". Level 45 with scale 200 gives 22.5, which DecimalFormat's default
            // half-even rounding turns into "22".
            float per =((float)  level*100/(float)sScale);
            DecimalFormat round = new DecimalFormat("#");
            batteryValue = round.format(per);

            sTechnology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            sHealth = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1));
            sVoltage = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1));
            sTemperature = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
            // iChargingMode is always overwritten, but sChargingMode is written only for the four
            // plug types tested below.
            iChargingMode = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            if (iChargingMode == BatteryManager.BATTERY_PLUGGED_AC) {
                sChargingMode = "BATTERY_PLUGGED_AC";
            } else if (iChargingMode == BatteryManager.BATTERY_PLUGGED_USB) {
                sChargingMode = "BATTERY_PLUGGED_USB";
            } else if (iChargingMode == BatteryManager.BATTERY_PLUGGED_DOCK) {
                sChargingMode = "BATTERY_PLUGGED_DOCK";
            } else if (iChargingMode == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                sChargingMode = "BATTERY_PLUGGED_WIRELESS";
            } else {
                // This is the last step, so returning only leaves sChargingMode holding the label
                // from an earlier broadcast, while iChargingMode already has the new value.
                return;
            }
        }
    };

    /**
     * The adapter comes from BluetoothManager on API 23 and later and from the default adapter
     * before that. A device with no adapter reports "Disabled", and "NA" is kept for exceptions.
     */
    public static String getBluetoothStatus(Context context) {
        try {
            BluetoothAdapter bluetoothAdapter;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
                bluetoothAdapter = bluetoothManager.getAdapter();
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            if (bluetoothAdapter == null) {
                // Device does not support Bluetooth
                return "Disabled";
            }

            if (!bluetoothAdapter.isEnabled()) {
                // Bluetooth is not enabled
                return "Disabled";
            } else {
                return "Enabled";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "NA";
        }
    }

    /**
     * Uses the same adapter lookup as getBluetoothStatus and returns the adapter's own name. It
     * gives "NA" when there is no adapter or when the lookup throws.
     */
    public static String getBluetoothName(Context context) {
        try {

            BluetoothAdapter bluetoothAdapter;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
                bluetoothAdapter = bluetoothManager.getAdapter();
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            if (bluetoothAdapter == null) {
                // Device does not support Bluetooth
                return "NA";
            } else {
                return bluetoothAdapter.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "NA";
        }
    }

    /**
     * Uses the same adapter lookup and returns whatever address the adapter reports. Both a
     * missing adapter and an exception end in "NA".
     */
    public static String getBluetoothMac(Context context){
        try {
            BluetoothAdapter bluetoothAdapter;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
                bluetoothAdapter = bluetoothManager.getAdapter();
            } else {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            if (bluetoothAdapter == null) {
                // Device does not support Bluetooth
                return "NA";
            } else {
                return bluetoothAdapter.getAddress();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "NA";
    }


    public static String getBatteryValue() {
        try {
            // A null value means no battery broadcast has been handled yet.
            if (batteryValue == null) {
                return "0";
            }
            return batteryValue;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0";
    }

    /**
     * isCharging starts as false, so before the first broadcast this reports "Not Charging" rather
     * than "NA".
     */
    public static String getBatteryChargingStatus() {
        try {
            if (isCharging) {
                return "Charging";
            } else {
                return "Not Charging";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "NA";
        }
    }

    //For wifi manager
    public static String getWifiStatus(Context context) {
        // Reports only whether the Wi-Fi radio is switched on, not whether it is connected. Any
        // exception on the way gives "NA".
        try {
            String macAddr = null;
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            macAddr = wifiInfo.getMacAddress();
            if (wifiMan == null || !wifiMan.isWifiEnabled()) {
                return "Disabled";
            }
            return "Enabled";
        } catch (Exception e) {
            e.printStackTrace();
            return "NA";
        }
    }

    /**
     * The connection's RSSI is mapped to ten levels, 0 to 9, and then to three bands. A disabled
     * radio or an exception gives "NA".
     */
    public static String getWifiStrength(Context context) {
        WifiManager wifiManager = null;

        try {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                int numberOfLevels = 10;
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numberOfLevels);
                float temp = (float) level / (float) 10;
                // The level becomes a score of about level × 10. Level 2 gives 20 and "Low", level
                // 5 gives 50 and "Medium", and level 9 gives 90 and "High".
                int i = (int) (temp * 100);
                if (i <= 30) {
                    return "Low";
                } else if (i <= 70) {
                    return "Medium";
                } else if (i <= 100) {
                    return "High";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }

    /**
     * Reads the MAC from the current connection info but returns it only while Wi-Fi is enabled.
     * Otherwise, and on any exception, the result is "NA".
     */
    public static String getWifiMac(Context context) {

        String macAddr = null;
        WifiManager wifiMan = null;
        try {
            wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            macAddr = wifiInfo.getMacAddress();

            if (wifiMan != null && wifiMan.isWifiEnabled()) {
                return macAddr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }

    //OS
    public static String getOsType(Context context) {
        // Any result other than ConnectionResult.SUCCESS is labelled "Managed". That includes Play
        // services being missing, disabled or needing an update.
        try {
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (resultCode == ConnectionResult.SUCCESS) {
                return "GMS";
            } else {
                return "Managed";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }

    //OS
    public static String getOsVersion() {
        try {
            // Build.VERSION.RELEASE is the user-visible release string, passed through unchanged.
            return String.valueOf(Build.VERSION.RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }


    //Memory
    public static String getAvailableInternalMemory() {
        // Queries the file system behind Environment.getExternalStorageDirectory and returns its
        // free space in whole MiB, truncated by integer division. For example, 1,000,000 available
        // blocks of 4096 bytes make 4,096,000,000 bytes, or 3906.25 MiB, which is reported as
        // "3906".
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = statFs.getBlockSizeLong();
            long totalBlocks = statFs.getBlockCountLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            long totalSize = totalBlocks * blockSize;
            long availSize = availableBlocks * blockSize;
            // Both operands are long, so the byte product is formed without int overflow before
            // dividing.
            availSize = availableBlocks * blockSize / (1024 * 1024);
            totalSize = totalBlocks * blockSize / (1024 * 1024);
            return String.valueOf(availSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * A removable card counts as present only when two conditions hold. At least two app-specific
     * external directories must exist, and on API 24 and later the second storage volume's
     * description must contain "SD card".
     */
    public static String getExternalMemoryStatus(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                File[] files = ContextCompat.getExternalFilesDirs(context, null);
                // !!! This will return one or two files
                if (files.length >= 2) {
                    try {
                        StorageManager storage = context.getSystemService(StorageManager.class);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Only the second volume is examined. If the list holds fewer than
                            // two, get(1) throws and the inner catch lets the method fall through
                            // to "NA".
                            StorageVolume storageEmulated = storage.getStorageVolumes().get(1);

                            if (storageEmulated.toString().contains("SD card")) {
                                return "Available";
                            } else {
                                return "Not Available";
                            }
                        } else {
                            // Only API 23 reaches this branch, because getStorageVolumes needs API
                            // 24.
                            return "NA";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    return "Not Available";
                }
            } else {
                return "NA";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }

    /**
     * Detects a card the same way as getExternalMemoryStatus, then measures it at "/storage/" plus
     * the volume UUID and returns its free space in whole MiB. Every path that finds no card, and
     * any exception, yields "0".
     */
    public static String getAvailableExternalMemory(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                File[] files = ContextCompat.getExternalFilesDirs(context, null);
                // !!! This will return one or two files
                if (files.length >= 2) {
                    try {
                        StorageManager storage = context.getSystemService(StorageManager.class);
                        StorageVolume storageEmulated;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            storageEmulated = storage.getStorageVolumes().get(1);
                        } else {
                            return "0";
                        }

                        // When the second volume's description lacks "SD card", the try block ends
                        // without returning and the method falls through to "0".
                        if (storageEmulated.toString().contains("SD card")) {
                            String uuid = storageEmulated.getUuid();
                            // If StatFs can't read the built path, the exception is caught here
                            // and the method returns "0".
                            StatFs statFs = new StatFs("/storage/" + uuid);

                            long totalBlocks = statFs.getBlockCountLong();
                            long blockSize = statFs.getBlockSizeLong();
                            long totalSize = blockSize * totalBlocks;
                            // Free space is block size times available blocks, truncated to whole
                            // MiB as in getAvailableInternalMemory.
                            long availSize = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong() / (1024 * 1024);
                            totalSize = blockSize * totalBlocks / (1024 * 1024);
                            return String.valueOf(availSize);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    return "0";
                }
            } else {
                return "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Both totals are truncated to MiB before subtracting, so used RAM is the difference of two
     * rounded-down values. totalMem of 3,000,000,000 bytes gives 2861, availMem of 1,000,000,000
     * gives 953, and the result is "1908".
     */
    public static String getRAMUsage(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            long totalRAM = mi.totalMem / (1024 * 1024);
            long availableRAM = mi.availMem / (1024 * 1024);
            long usedRAM = totalRAM - availableRAM;
            return String.valueOf(usedRAM);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }


    //Network operator
    public static List<String> getNetworkOperator(Context context, int userselect) {
        // On any exception the list is returned with whatever was added so far, which can be
        // empty.
        List<String> lst = new ArrayList<>();
        try {
            // getSimStatus decides the branch: userselect 1 checks slot 0 and 2 checks slot 1. Any
            // answer other than "Present" yields ["NA", "NA"].
            if (getSimStatus(context, userselect).equalsIgnoreCase("Present")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                        // Carrier names follow the order of the active subscription list, one
                        // entry per subscription.
                        for (int j = 0; j < subscriptionInfoList.size(); j++) {
                            lst.add(subscriptionInfoList.get(j).getCarrierName().toString());
                        }
                        // With one active subscription, "NA" is inserted on the other side so that
                        // index 0 stands for slot 0 and index 1 for slot 1. For example, a single
                        // SIM in slot 1 named X gives ["NA", X].
                        if (lst.size() == 1) {
                            if (subscriptionInfoList.get(0).getSimSlotIndex() == 0) {
                                lst.add(1, "NA");
                            } else if (subscriptionInfoList.get(0).getSimSlotIndex() == 1) {
                                lst.add(0, "NA");
                            }
                        }
                    } else {
                        // Without READ_PHONE_STATE, and before API 23, only the current operator
                        // name is read, so the list has a single entry.
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        lst.add(telephonyManager.getNetworkOperatorName());
                    }
                else {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    lst.add(telephonyManager.getNetworkOperatorName());
                }
            } else {
                lst.add(0, "NA");
                lst.add(1, "NA");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lst;
    }


    /**
     * Returns the label last published by PhoneCustomStateListener. It stays "NA" until a
     * registered listener has received a signal-strength callback.
     */
    public static String getSignalStrength() {
        try {
            if (PhoneCustomStateListener.networkSignalStrength == null)
                return "NA";
            else
                return PhoneCustomStateListener.networkSignalStrength;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }

    /**
     * userselect 1 asks about slot 0 and 2 asks about slot 1.
     */
    public static String getSimStatus(Context context, int userselect) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                    List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (subscriptionInfoList == null) {
                        return "Not Present";
                    }
                    try {
                        // For slot 0 only the first subscription is checked; for slot 1 the first
                        // is checked and then the second. A missing index throws and is reported
                        // as "Not Present", for example an empty list, or userselect 2 with a
                        // single SIM in slot 0.
                        if (userselect == 1) {
                            if (subscriptionInfoList.get(0).getSimSlotIndex() == 0) {
                                return "Present";
                            }
                        } else if (userselect == 2) {
                            if (subscriptionInfoList.get(0).getSimSlotIndex() == 1) {
                                return "Present";
                            } else if (subscriptionInfoList.get(1).getSimSlotIndex() == 1) {
                                return "Present";
                            }
                        }
                        // Reached when the subscriptions present are not in the requested slot,
                        // for example userselect 1 with the only SIM in slot 1. It is also reached
                        // when userselect is neither 1 nor 2.
                        return "NA";
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "Not Present";
                    }
                } else {
                    // Without the permission, the answer reflects the device's SIM state and
                    // ignores userselect. ABSENT maps to "Not Present", READY to "Present", and
                    // states such as locked or unknown to "NA".
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    switch (tm.getSimState()) {
                        case TelephonyManager.SIM_STATE_ABSENT:
                            return "Not Present";
                        case TelephonyManager.SIM_STATE_READY:
                            return "Present";
                        default:
                            return "NA";
                    }
                }
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                switch (tm.getSimState()) {
                    case TelephonyManager.SIM_STATE_ABSENT:
                        return "Not Present";
                    case TelephonyManager.SIM_STATE_READY:
                        return "Present";
                    default:
                        return "NA";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";

    }

    /**
     * This is an instance method, unlike the getters above. It sums mobile bytes from local
     * midnight to now for the subscriber id of the first active subscription and reports "0.00"
     * below API 23.
     */
    public String getMobileDataUsageSinceStartOfDay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats.Bucket bucket = null;
            try {
                // getSubscriberId returns null above API 29, so on those versions this query is
                // made with a null subscriber id.
                bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE,
                        getSubscriberId(context, 0),
                        getCurrentMillisForMidnight(),
                        System.currentTimeMillis());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Rx plus tx is divided by 1048576.0, so the fraction of a MiB is kept. For example,
            // 5,500,000 bytes prints as "5.25". Only zero usage triggers the second-subscription
            // query below.
            double byteUsage = (bucket.getRxBytes() + bucket.getTxBytes()) / (1024.0 * 1024); //m
            double totalByteUsage = byteUsage;
            if (totalByteUsage == 0.0) {
                try {
                    bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE,
                            getSubscriberId(context, 1),
                            getCurrentMillisForMidnight(),
                            System.currentTimeMillis());
                    byteUsage = (bucket.getRxBytes() + bucket.getTxBytes()) / (1024.0 * 1024); //m
                    totalByteUsage = byteUsage;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // String.format uses the default locale, so the decimal separator may be a comma
            // instead of a period.
            return String.format("%.2f", totalByteUsage);
        } else {
            double usage = 0;
            return String.format("%.2f", usage);
        }
    }

    /**
     * Looks up the subscriber id for the active subscription at index userselect by calling
     * TelephonyManager.getSubscriberId(int) through reflection. It gives "" when READ_PHONE_STATE
     * is not granted or the lookup throws. Below API 23 and above API 29 it returns null whatever
     * the lookup found.
     */
    private String getSubscriberId(Context context, int userselect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            String subscriberId = "";
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    int subscriptionId = subscriptionManager.getActiveSubscriptionInfoList().get(userselect).getSubscriptionId();
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Any failure to find or invoke the per-subscription method is caught below
                    // and leaves the id as "".
                    Class<?> aClass = Class.forName("android.telephony.TelephonyManager");
                    Method method = aClass.getMethod("getSubscriberId", int.class);
                    subscriberId = (String) method.invoke(telephonyManager, subscriptionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                return null;
            }
            return subscriberId;
        }
        return null;
    }

    /**
     * Builds the start of the current day. The calendar date and midnight both use the device's
     * default time zone.
     */
    private long getCurrentMillisForMidnight() {
        Calendar cal = Calendar.getInstance();
        Date d = cal.getTime();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Date d2 = null;
        try {
            // Parsing today's date with a fixed T00:00:00 suffix drops the time of day. Both
            // formats use the same default locale, so the text round-trips.
            d2 = fmt.parse(date + "T00:00:00");
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return d2.getTime();
    }

    /**
     * This is an instance method. It uses the same midnight-to-now window as the mobile query and
     * returns received plus sent Wi-Fi bytes in MiB with two decimals, or "0.00" below API 23.
     */
    public String getWifiUsageSinceStartOfDay(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats.Bucket bucket = null;
            try {
                // Wi-Fi usage is queried with an empty subscriber id. The fraction of a MiB is
                // kept, as for mobile data.
                bucket = networkStatsManager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI,
                        "",
                        getCurrentMillisForMidnight(),
                        System.currentTimeMillis());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            double byteUsage = (bucket.getRxBytes() + bucket.getTxBytes()) / (1024.0 * 1024); //m
            return String.format("%.2f", byteUsage);
        } else {
            double usage = 0;
            return String.format("%.2f", usage);
        }
    }

    public String[] getValuesFromDataLossSharedPreference(Context context) {
        // Reads stored mobile and Wi-Fi usage strings and their date from the "dataLossPreference"
        // file and returns {mobile, wifi, date}. Missing keys read as "".
        SharedPreferences prefs = context.getSharedPreferences("dataLossPreference", Context.MODE_PRIVATE);
        String Mobile = prefs.getString("mobileDataUsed", "");
        String Wifi = prefs.getString("wifiDataUsed", "");
        String date = prefs.getString("date", "");

        Date dt1 = new Date();
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        String s1 = format1.format(dt1);
        // A stored "0.00" is treated as no value. That is the usage methods' two-decimal form of
        // zero in locales whose decimal separator is a period.
        if (Wifi.equalsIgnoreCase("0.00")) {
            Wifi = "";
        }
        if (Mobile.equalsIgnoreCase("0.00")) {
            Mobile = "";
        }

        // Figures dated today, in the same yyyy-MM-dd form, are removed from the preferences and
        // returned as three empty strings. So only figures stored under another date come back to
        // the caller.
        if (date.equalsIgnoreCase(s1)) {
            SharedPreferences.Editor sharedPreferences = context.getSharedPreferences("dataLossPreference", Context.MODE_PRIVATE).edit();
            sharedPreferences.putString("mobileDataUsed", "");
            sharedPreferences.putString("wifiDataUsed", "");
            sharedPreferences.putString("date", "");
            sharedPreferences.apply();
            date = "";
            Mobile = "";
            Wifi = "";
        }
        return new String[]{Mobile, Wifi, date};
    }

}
