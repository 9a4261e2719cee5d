package com.renratra.sdkservice.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's TransactObserver service interface (AIDL). Transaction-progress observer passed to the SDK service.
 */
public interface TransactObserver extends IInterface {

    abstract class Stub extends Binder implements TransactObserver {
        private static final String DESCRIPTOR = "com.renratra.sdkservice.listener.TransactObserver";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static TransactObserver asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof TransactObserver ? (TransactObserver) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
