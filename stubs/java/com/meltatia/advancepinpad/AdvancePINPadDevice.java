package com.meltatia.advancepinpad;

import com.meltatia.Device;
import com.meltatia.DeviceException;

/**
 * Stand-in for the POS terminal SDK's advanced PIN pad device interface.
 */
public interface AdvancePINPadDevice extends Device {
    void open() throws DeviceException;

    void cancelRequest() throws DeviceException;

    boolean updateTransferKey(int mode, byte[] encryKey) throws DeviceException;
}
