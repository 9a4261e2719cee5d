package com.meltatia.advance.ext.system.battery;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.IAdvanceDevice;

/**
 * Stand-in for the POS terminal SDK's battery device interface.
 */
public interface IBatteryDevice extends IAdvanceDevice {
    int getBatteryLevel() throws DeviceException;

    boolean isAutoCounterMode() throws DeviceException;

    boolean isCounterMode() throws DeviceException;

    boolean setAutoCounterMode(boolean mode) throws DeviceException;

    boolean setCounterMode(boolean mode) throws DeviceException;
}
