package com.meltatia.serialportext;

import com.meltatia.Device;
import com.meltatia.DeviceException;

/**
 * Stand-in for the POS terminal SDK's extension serial port device interface.
 */
public interface SerialPortExtDevice extends Device {
    void open() throws DeviceException;

    void cancelRequest() throws DeviceException;
}
