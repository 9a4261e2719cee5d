package com.meltatia.advance.ext;

import android.content.Context;

import com.meltatia.DeviceException;

/**
 * Stand-in for the POS terminal SDK's base interface of the advanced (system service) devices.
 */
public interface IAdvanceDevice {
    boolean open(Context context) throws DeviceException;

    void close() throws DeviceException;

    boolean isOpened();
}
