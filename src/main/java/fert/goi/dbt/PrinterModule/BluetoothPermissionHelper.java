/*
 * Checks and requests the runtime Bluetooth permissions that fit the running Android version:
 * BLUETOOTH_CONNECT and BLUETOOTH_SCAN on API 31 (S) and later, BLUETOOTH and BLUETOOTH_ADMIN
 * below it. hasAll and request use the same list, and allGranted reads the grant results that come
 * back.
 */
package fert.goi.dbt.PrinterModule;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime Bluetooth permissions: CONNECT and SCAN from Android 12 on, the install-time ones before.
 */
public final class BluetoothPermissionHelper {

    private BluetoothPermissionHelper() {
    }

    private static String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        }
        return new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
    }

    public static boolean hasAll(Activity activity) {
        for (String p : permissions()) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void request(Activity activity, int reqCode) {
        ActivityCompat.requestPermissions(activity, permissions(), reqCode);
    }

    /**
     * A null or empty result array counts as refused, which is what Android reports when the
     * request is interrupted; otherwise every entry must be granted.
     */
    public static boolean allGranted(int[] grants) {
        if (grants == null || grants.length == 0) return false;
        for (int g : grants) {
            if (g != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
