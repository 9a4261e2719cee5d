package com.meltatia.led;

import com.meltatia.Device;
import com.meltatia.DeviceException;

/**
 * Stand-in for the POS terminal SDK's LED device interface.
 */
public interface LEDDevice extends Device {
    void open() throws DeviceException;

    void open(int logicalID) throws DeviceException;

    void cancelRequest() throws DeviceException;

    int getLogicalID() throws DeviceException;

    int getStatus() throws DeviceException;

    void turnOn() throws DeviceException;

    void turnOff() throws DeviceException;

    void blink(byte color, long showTime, long endTime, int loopTime) throws DeviceException;

    void blink(long showTime, long endTime, int loops) throws DeviceException;

    void startBlink(byte color, long showTime, long endTime, int loops) throws DeviceException;

    void startBlink(long showTime, long endTime) throws DeviceException;

    void startBlink(long showTime, long endTime, int loops) throws DeviceException;

    void cancelBlink() throws DeviceException;
}
