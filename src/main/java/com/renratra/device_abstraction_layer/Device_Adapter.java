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

    int injectDUKPT(int duk_slot_number, String ksn, String duk_key, String kcv);

    int injectMaster(int master_slot_number, String mKey, String mKcv);

    boolean isDeviceRooted();
}
