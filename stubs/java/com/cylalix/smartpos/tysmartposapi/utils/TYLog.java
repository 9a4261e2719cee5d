/*
 * Passes each message unchanged to android.util.Log.
 */
package com.cylalix.smartpos.tysmartposapi.utils;

import android.util.Log;

/**
 * Stand-in for the POS terminal SDK's logger.
 */
public class TYLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
