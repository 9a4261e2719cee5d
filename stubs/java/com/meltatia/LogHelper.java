package com.meltatia;

/**
 * Stand-in for the POS terminal SDK's log-level interface.
 */
public interface LogHelper {
    void setLogLevel(int level) throws DeviceException;
}
