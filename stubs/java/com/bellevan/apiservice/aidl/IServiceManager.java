package com.bellevan.apiservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's IServiceManager service interface (AIDL). The printer's binder is handed out by getPrinter(),
 * the buzzer's by getBuzzer(), the device information's by getDevice().
 */
public interface IServiceManager extends IInterface {
    IBinder getPrinter() throws RemoteException;

    IBinder getBuzzer() throws RemoteException;

    IBinder getDevice() throws RemoteException;

    abstract class Stub extends Binder implements IServiceManager {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.IServiceManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IServiceManager asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IServiceManager ? (IServiceManager) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
