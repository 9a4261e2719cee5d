package com.meltatia.jniinterface;

/**
 * Stand-in for the POS terminal SDK's JNI wrapper of the LEDs. There are no LEDs here: every call
 * but close answers -19 (no such device).
 */
public class LEDInterface {
    private static final int NO_SUCH_DEVICE = -19;

    public static int open() {
        return NO_SUCH_DEVICE;
    }

    public static int close() {
        return 0;
    }

    public static int turnOn(int logicalID) {
        return NO_SUCH_DEVICE;
    }

    public static int turnOff(int logicalID) {
        return NO_SUCH_DEVICE;
    }

    public static int getStatus(int logicalID) {
        return NO_SUCH_DEVICE;
    }
}
