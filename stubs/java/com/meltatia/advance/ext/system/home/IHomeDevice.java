package com.meltatia.advance.ext.system.home;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.IAdvanceDevice;

/**
 * Stand-in for the POS terminal SDK's launcher (home) device interface.
 */
public interface IHomeDevice extends IAdvanceDevice {
    void setNotificationBadge(boolean isShow) throws DeviceException;
}
