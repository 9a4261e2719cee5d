package com.meltatia.advance.ext.system.app;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.IAdvanceDevice;

/**
 * Stand-in for the POS terminal SDK's app install and uninstall device interface.
 */
public interface IUpdateAppDevice extends IAdvanceDevice {
    boolean installAndLaunchApkFile(String fileName, int uid, String userId, String uri) throws DeviceException;

    int installApkFile(String fileName) throws DeviceException;

    boolean uninstall(String packageName) throws DeviceException;
}
