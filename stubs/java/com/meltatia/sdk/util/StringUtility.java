package com.meltatia.sdk.util;

/**
 * Stand-in for the POS terminal SDK's string helper.
 */
public class StringUtility {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
