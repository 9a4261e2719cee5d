package com.bellevan.apiservice.aidl.device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Stand-in for the POS terminal's IDevice service interface (AIDL): device information and
 * control on F200 terminals, handed out by IServiceManager.getDevice().
 */
public interface IDevice extends IInterface {
    String getHardwareVersion() throws RemoteException;

    String getPosServerVersion() throws RemoteException;

    String getSecureFirmwareVersion() throws RemoteException;

    String getSerialNumber() throws RemoteException;

    Map getSystemModulesVersion() throws RemoteException;

    Map getEMVKernelNameVersion() throws RemoteException;

    int cancel() throws RemoteException;

    int getPosServerStatus() throws RemoteException;

    int setNfcFieldIntensity(int nfcField, int mode) throws RemoteException;

    abstract class Stub extends Binder implements IDevice {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.device.IDevice";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IDevice asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IDevice ? (IDevice) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
