package com.brarovik.wizarviewagentassistant.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's IPINPadManagerService service interface (AIDL): resets and
 * updates of the PIN pad's keys.
 */
public interface IPINPadManagerService extends IInterface {
    boolean resetMasterKey(int algorithm) throws RemoteException;

    boolean resetTransferKey(int algorithm) throws RemoteException;

    boolean updateTransferKeyForVisiontek(int mode, byte[] encryKey) throws RemoteException;

    /**
     * Unlike AIDL-generated code there is no onTransact or Proxy, so a remote binder gives null
     * from asInterface.
     */
    abstract class Stub extends Binder implements IPINPadManagerService {
        private static final String DESCRIPTOR = "com.brarovik.wizarviewagentassistant.aidl.IPINPadManagerService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static IPINPadManagerService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPINPadManagerService ? (IPINPadManagerService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
