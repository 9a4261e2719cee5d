/*
 * Binder plumbing for a two-method result callback. The Proxy packs onSuccess and onFailed
 * arguments into a parcel and sends it under a transaction code. On the receiving side,
 * Stub.onTransact reads the same fields in the same order and calls the implementation.
 * asInterface returns the local object when the binder lives in the same process and a Proxy
 * otherwise, so callers use a single interface either way.
 */
package com.pos.sdk.scan;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScanCallback extends IInterface {
    public static abstract class Stub extends Binder implements IScanCallback {
        private static final String DESCRIPTOR = "com.pos.sdk.scan.IScanCallback";
        /**
         * Proxy and onTransact must use the same numbers; changing only one side routes a call to
         * the other method or to super.onTransact.
         */
        static final int TRANSACTION_onFailed = 2;
        static final int TRANSACTION_onSuccess = 1;

        private static class Proxy implements IScanCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return com.pos.sdk.scan.IScanCallback.Stub.DESCRIPTOR;
            }

            public void onFailed(int errorNo, String message) throws RemoteException {
                // Both parcels come from a pool and go back in the finally block, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.pos.sdk.scan.IScanCallback.Stub.DESCRIPTOR);
                    // The int is written before the string because onTransact reads them in that
                    // order.
                    _data.writeInt(errorNo);
                    _data.writeString(message);
                    // Flags 0 make this a blocking call that waits for the reply parcel.
                    this.mRemote.transact(TRANSACTION_onFailed, _data, _reply, 0);
                    // Rethrows any exception that the receiving side recorded in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onSuccess(byte[] result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.pos.sdk.scan.IScanCallback.Stub.DESCRIPTOR);
                    _data.writeByteArray(result);
                    this.mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object, which is how asInterface avoids a Proxy within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IScanCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder whose local interface is not an IScanCallback is also wrapped in a Proxy.
            return (localInterface == null || !(localInterface instanceof IScanCallback)) ? new com.pos.sdk.scan.IScanCallback.Stub.Proxy(iBinder) : (IScanCallback) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onSuccess:
                    // Rejects the parcel unless the sender wrote this DESCRIPTOR as its interface
                    // token.
                    data.enforceInterface(DESCRIPTOR);
                    onSuccess(data.createByteArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFailed:
                    data.enforceInterface(DESCRIPTOR);
                    onFailed(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                // It answers with DESCRIPTOR and, unlike the other codes, does no
                // enforceInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    public void onFailed(int errorNo, String message) throws RemoteException;

    public void onSuccess(byte[] result) throws RemoteException;
}
