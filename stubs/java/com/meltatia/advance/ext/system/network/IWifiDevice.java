package com.meltatia.advance.ext.system.network;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.IAdvanceDevice;

/**
 * Stand-in for the POS terminal SDK's Wi-Fi device interface.
 */
public interface IWifiDevice extends IAdvanceDevice {
    boolean removeWifiSSID(String ssidName) throws DeviceException;
}
