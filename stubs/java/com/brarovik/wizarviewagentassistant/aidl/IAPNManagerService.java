package com.brarovik.wizarviewagentassistant.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the POS terminal's IAPNManagerService service interface (AIDL): the terminal's
 * mobile data access points (APN).
 */
public interface IAPNManagerService extends IInterface {
    String add(String name, String value) throws RemoteException;

    String addByAllArgs(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
            String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14,
            String arg15, String arg16, String arg17, String arg18) throws RemoteException;

    String addByMCCAndMNC(String mcc, String mnc, String name, String value) throws RemoteException;

    boolean clear() throws RemoteException;

    boolean clearWithSlot(int slot) throws RemoteException;

    Map getSelected() throws RemoteException;

    List query(String name, String value) throws RemoteException;

    List queryByName(String value) throws RemoteException;

    boolean setSelected(String value) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no onTransact and no Proxy, so asInterface gives
     * null for a remote binder and remote calls never reach these methods.
     */
    abstract class Stub extends Binder implements IAPNManagerService {
        private static final String DESCRIPTOR = "com.brarovik.wizarviewagentassistant.aidl.IAPNManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static IAPNManagerService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IAPNManagerService ? (IAPNManagerService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
