package com.meltatia.sdk.util;

/**
 * Stand-in for the POS terminal SDK's native result decoder. A negative native result carries
 * the software (errno-style) code in the low byte of its magnitude and the hardware code in the
 * bits above; each comes back negated, 0 when absent. A result of 0 or more carries neither.
 */
public class ErrorCode {
    public static int transfer2SoftWareErrorCode(int result) {
        return result < 0 ? -(-result & 0xFF) : 0;
    }

    public static int transfer2HardWareErrorCode(int result) {
        return result < 0 ? -(-result >> 8) : 0;
    }
}
