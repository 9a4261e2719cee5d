package com.bellevan.apiservice.aidl.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's IDeviceF100 service interface (AIDL): device information on
 * older (F100) terminals, handed out by IServiceManagerF100.getDevice().
 */
public interface IDeviceF100 extends IInterface {
    String getHardwareVersion() throws RemoteException;

    String getPosServerVersion() throws RemoteException;

    String getSecureFirmwareVersion() throws RemoteException;

    String getSerialNumber() throws RemoteException;

    String getBootloaderVersion() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceF100 {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.device.IDeviceF100";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IDeviceF100 asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IDeviceF100 ? (IDeviceF100) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
