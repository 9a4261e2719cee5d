package com.pos.sdk.utils;

/**
 * Stand-in for the POS terminal SDK's byte helper: bytes as hex text (upper case), null as null.
 */
public class PosUtils {
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
