package com.brarovik.wizarviewagentassistant.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's ISystemExtApi service interface (AIDL): the terminal's system
 * extension service (Wi-Fi networks, Bluetooth pairing, battery modes).
 */
public interface ISystemExtApi extends IInterface {
    boolean removeWifiSSID(String ssidName) throws RemoteException;

    boolean pairBTDevice(String address, String passkey) throws RemoteException;

    boolean cancelPairedBluetoothDevice(String address) throws RemoteException;

    boolean setAutoBatteryControlMode(boolean mode) throws RemoteException;

    boolean setBatteryCounterMode(boolean mode) throws RemoteException;

    /**
     * Unlike AIDL-generated code there is no onTransact or Proxy, so a binder from another process
     * gives null from asInterface.
     */
    abstract class Stub extends Binder implements ISystemExtApi {
        private static final String DESCRIPTOR = "com.brarovik.wizarviewagentassistant.aidl.ISystemExtApi";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static ISystemExtApi asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ISystemExtApi ? (ISystemExtApi) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
