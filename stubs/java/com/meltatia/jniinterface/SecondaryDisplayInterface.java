package com.meltatia.jniinterface;

/**
 * Stand-in for the POS terminal SDK's JNI wrapper of the customer-facing secondary display. There
 * is no such display here: every call but close answers -19 (no such device).
 */
public class SecondaryDisplayInterface {
    private static final int NO_SUCH_DEVICE = -19;

    public static int open() {
        return NO_SUCH_DEVICE;
    }

    public static int close() {
        return 0;
    }

    public static int buzzerBeep() {
        return NO_SUCH_DEVICE;
    }

    public static int writePicture(int x, int y, int width, int height, byte[] data, int length) {
        return NO_SUCH_DEVICE;
    }

    public static int displayDefaultScreen() {
        return NO_SUCH_DEVICE;
    }

    public static int setBackground(int rgb) {
        return NO_SUCH_DEVICE;
    }
}
