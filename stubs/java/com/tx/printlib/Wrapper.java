package com.tx.printlib;

/**
 * Stand-in for the USB/serial printer library's JNI wrapper: the native entry points Printer
 * calls, declared from those calls. Its native library is not part of this build.
 */
public class Wrapper {
    public static native void closePrinter();

    public static native void doFunction(int x1, int x2, int x3);

    public static native int getStatus();

    public static native int getStatus2();

    public static native void init();

    public static native void newline();

    public static native boolean openPrinter(int x1, int x2);

    public static native void outputString(byte[] text);

    public static native void outputStringLn(byte[] text);

    public static native boolean printBarcode(int x1, byte[] x2);

    public static native boolean printImage(byte[] x1);

    public static native void printQRcode(byte[] x1);

    public static native int readPrinter(byte[] sz);

    public static native void resetFont();

    public static native void setupSerial(int x1);

    public static native boolean writePrinter(byte[] x1);
}
