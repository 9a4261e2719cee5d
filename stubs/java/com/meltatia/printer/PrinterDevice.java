package com.meltatia.printer;

import android.graphics.Bitmap;

import com.meltatia.Device;
import com.meltatia.DeviceException;

/**
 * Stand-in for the POS terminal SDK's printer device interface.
 */
public interface PrinterDevice extends Device {
    int STATUS_PAPER_EXIST = 1;

    void open() throws DeviceException;

    int queryStatus() throws DeviceException;

    void printText(String text) throws DeviceException;

    void printBitmap(Format format, Bitmap bitmap) throws DeviceException;
}
