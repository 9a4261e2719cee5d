package com.bellevan.apiservice.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's IOnPrinterListener service interface (AIDL). Print-job result callback.
 */
public interface IOnPrinterListener extends IInterface {
    void onSuccess() throws RemoteException;

    void onError(int error) throws RemoteException;

    abstract class Stub extends Binder implements IOnPrinterListener {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.printer.IOnPrinterListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IOnPrinterListener asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IOnPrinterListener ? (IOnPrinterListener) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
