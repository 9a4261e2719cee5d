package com.cylalix.smartpos.tysmartposapi.utils;

import android.util.Log;

/**
 * Stand-in for the POS terminal SDK's logger.
 */
public class TYLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
