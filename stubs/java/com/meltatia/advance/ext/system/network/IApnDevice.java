package com.meltatia.advance.ext.system.network;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.IAdvanceDevice;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the POS terminal SDK's access point (APN) device interface.
 */
public interface IApnDevice extends IAdvanceDevice {
    String add(String name, String value) throws DeviceException;

    String addByAllArgs(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
            String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14,
            String arg15, String arg16, String arg17, String arg18) throws DeviceException;

    String addByMCCAndMNC(String mcc, String mnc, String name, String value) throws DeviceException;

    boolean clear() throws DeviceException;

    boolean clearWithSlot(int slot) throws DeviceException;

    Map getSelected() throws DeviceException;

    List query(String name, String value) throws DeviceException;

    List queryByName(String value) throws DeviceException;

    boolean setSelected(String value) throws DeviceException;
}
