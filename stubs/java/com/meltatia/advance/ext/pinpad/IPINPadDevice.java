package com.meltatia.advance.ext.pinpad;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.IAdvanceDevice;

/**
 * Stand-in for the POS terminal SDK's advanced PIN pad device interface: key resets.
 */
public interface IPINPadDevice extends IAdvanceDevice {
    boolean resetMasterKey(int algorithm) throws DeviceException;

    boolean resetTransferKey(int algorithm) throws DeviceException;
}
