package com.meltatia.jniinterface;

/**
 * Stand-in for the POS terminal SDK's JNI wrapper of the extension serial port. There is no such
 * port here: it never opens (-19, no such device) and powers nothing.
 */
public class SerialPortExtInterface {
    private static final int NO_SUCH_DEVICE = -19;

    public static int open() {
        return NO_SUCH_DEVICE;
    }

    public static int close() {
        return 0;
    }

    public static int extPowerCtrl(int on) {
        return NO_SUCH_DEVICE;
    }
}
