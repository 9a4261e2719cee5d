package com.meltatia.sdk.util;

import android.util.Log;

/**
 * Stand-in for the POS terminal SDK's debug logger.
 */
public class Debug {
    private static final String TAG = "POSTerminalSDK";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void level2(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void level3(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void level3(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void level4(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
