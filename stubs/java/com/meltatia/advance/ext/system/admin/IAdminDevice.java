package com.meltatia.advance.ext.system.admin;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.IAdvanceDevice;

/**
 * Stand-in for the POS terminal SDK's administrator and user password device interface.
 */
public interface IAdminDevice extends IAdvanceDevice {
    boolean forceModifyAdminPwd(String newAdminPwd) throws DeviceException;

    boolean forceModifyUserPwd(String newSupervisoryPwd) throws DeviceException;

    boolean isAdminLoggedIn() throws DeviceException;

    boolean isAdminPwd(String adminPwd) throws DeviceException;

    boolean isUserLoggedIn() throws DeviceException;

    boolean isUserLoginMode() throws DeviceException;

    boolean setUserLoginMode(boolean status) throws DeviceException;

    boolean verifyUserPwd(String supervisoryPwd) throws DeviceException;
}
