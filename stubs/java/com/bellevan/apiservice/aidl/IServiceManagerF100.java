package com.bellevan.apiservice.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's IServiceManagerF100 service interface (AIDL). Older (F100) terminals: the printer's
 * binder is handed out by getPrinter(), the device information's by getDevice().
 */
public interface IServiceManagerF100 extends IInterface {
    IBinder getPrinter() throws RemoteException;

    IBinder getDevice() throws RemoteException;

    abstract class Stub extends Binder implements IServiceManagerF100 {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.IServiceManagerF100";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IServiceManagerF100 asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IServiceManagerF100 ? (IServiceManagerF100) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
