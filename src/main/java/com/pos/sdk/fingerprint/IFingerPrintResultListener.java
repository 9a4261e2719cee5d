/*
 * Defines a one-method callback for fingerprint results and the Binder plumbing that carries it
 * between processes. A Stub subclass implements onResult on the receiving side, and asInterface
 * gives a sender either that local object or a Proxy around a remote Binder. The Proxy writes the
 * description, then a presence flag, then the Bundle; the Stub's onTransact reads them back in
 * exactly that order before calling onResult. Both sides must therefore keep the layout and the
 * transaction code in step.
 */
package com.pos.sdk.fingerprint;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFingerPrintResultListener extends android.os.IInterface {
    void onResult(String description, Bundle result) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IFingerPrintResultListener {
        private static final String DESCRIPTOR = "com.pos.sdk.fingerprint.IFingerPrintResultListener";
        /**
         * This is the only transaction code, and Proxy and Stub both use it, so it must be the
         * same on both ends.
         */
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface on it return
            // itself, which is what lets asInterface skip the proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.pos.sdk.fingerprint.IFingerPrintResultListener interface,
         * generating a proxy if needed.
         */
        public static IFingerPrintResultListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the Binder lives in this process, so calls go straight to
            // the object without marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IFingerPrintResultListener))) {
                return ((IFingerPrintResultListener) iin);
            }
            return new Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    // Checks the token that Proxy writes first, rejecting a parcel meant for
                    // another interface.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.os.Bundle _arg1;
                    // The flag tells a null Bundle (0) from a present one (any other value),
                    // matching the 0 or 1 that Proxy writes.
                    if ((0 != data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onResult(_arg0, _arg1);
                    // Writes the no-exception marker that Proxy's readException expects before it
                    // returns normally.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IFingerPrintResultListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onResult(String description, Bundle result) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(description);
                    if ((result != null)) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call that waits for the reply, so onResult
                    // returns only after the receiver's onResult has run.
                    mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally so they return to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
