package com.meltatia;

/**
 * Stand-in for the POS terminal SDK's base device interface.
 */
public interface Device {
    void close() throws DeviceException;

    long getFailCount();

    long getUsageCount();
}
