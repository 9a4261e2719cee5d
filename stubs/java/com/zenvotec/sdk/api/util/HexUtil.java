package com.zenvotec.sdk.api.util;

import java.util.Arrays;

/**
 * Stand-in for the byte helpers of the Evolte AF930 SDK that the EMV parameter classes use to
 * pack and parse their kernel records: slices and 4-byte integers, big- or little-endian.
 */
public class HexUtil {
    /** The bytes from start up to, not including, end. */
    public static byte[] subByteArray(byte[] data, int start, int end) {
        return Arrays.copyOfRange(data, start, end);
    }

    public static byte[] int2bytes(int value, boolean bigEndian) {
        byte[] out = new byte[4];
        for (int i = 0; i < 4; i++) {
            out[bigEndian ? 3 - i : i] = (byte) (value >>> (8 * i));
        }
        return out;
    }

    public static int bytes2int(byte[] data, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (data[bigEndian ? 3 - i : i] & 0xFF) << (8 * i);
        }
        return value;
    }
}
