package com.bellevan.apiservice.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's IOnPrinterListenerF100 service interface (AIDL). Print-job result callback.
 */
public interface IOnPrinterListenerF100 extends IInterface {
    void onSuccess() throws RemoteException;

    void onError(int error) throws RemoteException;

    abstract class Stub extends Binder implements IOnPrinterListenerF100 {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.printer.IOnPrinterListenerF100";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IOnPrinterListenerF100 asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IOnPrinterListenerF100 ? (IOnPrinterListenerF100) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
