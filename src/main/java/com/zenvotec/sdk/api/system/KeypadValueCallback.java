/*
 * Delivers keypad results as a Binder callback: the side that reads the keypad calls
 * onKeypadValueReceived with a value or onKeypadValueFail with a code, and the receiving process
 * implements Stub to get them. Proxy writes the interface token plus one int per call and sends it
 * with flags 0, so the caller blocks until the receiver's handler returns. Stub.onTransact checks
 * the token, reads the int and calls the matching method. If the receiver does not handle a code,
 * Proxy passes the call to the default implementation registered once through setDefaultImpl, when
 * there is one.
 */
package com.zenvotec.sdk.api.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KeypadValueCallback extends IInterface {
    void onKeypadValueFail(int code) throws RemoteException;

    void onKeypadValueReceived(int value) throws RemoteException;

    public static abstract class Stub extends Binder implements KeypadValueCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.system.KeypadValueCallback";
        static final int TRANSACTION_onKeypadValueFail = 2;
        /**
         * Received is 1 and fail is 2; Proxy and onTransact must use the same numbers.
         */
        static final int TRANSACTION_onKeypadValueReceived = 1;

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the in-process callback when one is attached under
         * the descriptor; otherwise it returns a Proxy that forwards through transact.
         */
        public static KeypadValueCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof KeypadValueCallback)) {
                return new Proxy(binder);
            }
            return (KeypadValueCallback) localInterface;
        }

        /**
         * enforceInterface runs before the int is read, so a parcel sent under another descriptor
         * is rejected before any handler runs. Codes other than 1, 2 and INTERFACE_TRANSACTION go
         * to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_onKeypadValueReceived) {
                if (code != TRANSACTION_onKeypadValueFail) {
                    if (code == IBinder.INTERFACE_TRANSACTION) {
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                onKeypadValueFail(data.readInt());
                // The reply carries only the no-exception marker, which the Proxy's readException
                // consumes.
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onKeypadValueReceived(data.readInt());
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements KeypadValueCallback {
            public static KeypadValueCallback sDefaultImpl;
            private IBinder mRemote;

            public IBinder asBinder() {
                return this.mRemote;
            }

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onKeypadValueReceived(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(value);
                    // If transact returns false and a default is registered, the value goes to
                    // that default; otherwise readException rethrows any exception the receiver
                    // reported.
                    if (this.mRemote.transact(TRANSACTION_onKeypadValueReceived, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onKeypadValueReceived(value);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onKeypadValueFail(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(code);
                    if (this.mRemote.transact(TRANSACTION_onKeypadValueFail, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onKeypadValueFail(code);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static KeypadValueCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null registration is kept: a later call throws, and null returns
         * false without storing anything.
         */
        public static boolean setDefaultImpl(KeypadValueCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }
    }

    /**
     * Ignores both events and has no binder.
     */
    public static class Default implements KeypadValueCallback {
        @Override
        public void onKeypadValueFail(int code) throws RemoteException {
        }

        @Override
        public void onKeypadValueReceived(int value) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
