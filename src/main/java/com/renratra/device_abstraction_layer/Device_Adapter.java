/*
 * Declares the operations a vendor backend supplies to Device_Manager: device control, APK install
 * and removal, identity and location queries, key injection into numbered slots with int status
 * codes, and root detection.
 */
package com.renratra.device_abstraction_layer;

public interface Device_Adapter {

    void deviceFactoryReset();

    void disableHWKeys();

    void enableHWKeys();

    void installAPK();

    void uninstallAPK();

    String getDeviceDiagnostics();

    String getIMEINumberOne();

    String getIMEINumberTwo();

    double getLatitude();

    double getLongitude();

    String getModelName();

    String getSerialNumber();

    int injectDUKPT(int duk_slot_number, String tmk, String ksn, String ipek);

    int injectMaster(int master_slot_number, String tmk, String masterKey);

    boolean isDeviceRooted();
}
