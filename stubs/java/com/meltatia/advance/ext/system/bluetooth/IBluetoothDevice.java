package com.meltatia.advance.ext.system.bluetooth;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.IAdvanceDevice;

/**
 * Stand-in for the POS terminal SDK's Bluetooth pairing device interface.
 */
public interface IBluetoothDevice extends IAdvanceDevice {
    boolean pairBluetoothDevice(String address, String passkey) throws DeviceException;

    boolean cancelPairedBluetoothDevice(String address) throws DeviceException;
}
