package com.meltatia.sdk.util;

import android.util.Log;

/**
 * Stand-in for the POS terminal SDK's formatting logger.
 */
public class Logger {
    private static final String TAG = "POSTerminalSDK";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
