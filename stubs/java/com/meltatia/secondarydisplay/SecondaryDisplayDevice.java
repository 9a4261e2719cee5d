package com.meltatia.secondarydisplay;

import android.graphics.Bitmap;

import com.meltatia.Device;
import com.meltatia.DeviceException;

/**
 * Stand-in for the POS terminal SDK's secondary display device interface.
 */
public interface SecondaryDisplayDevice extends Device {
    void open() throws DeviceException;

    void open(int logicalID) throws DeviceException;

    void cancelRequest() throws DeviceException;

    void beep() throws DeviceException;

    void display(Bitmap bitmap) throws DeviceException;

    void display(Bitmap bitmap, int xPosition, int yPosition) throws DeviceException;

    void resetDisplay() throws DeviceException;

    void setBackgroundColor(int RGB) throws DeviceException;
}
