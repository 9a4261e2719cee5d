/*
 * Defines a Binder interface that carries a printer status callback, a paper-present flag and an
 * integer code, across processes. The receiving side subclasses Stub and implements update.
 * Senders call asInterface, which gives back the local object inside the same process and
 * otherwise wraps the binder in a Proxy. The Proxy writes the interface token, then the flag as 1
 * or 0, then the code. Stub.onTransact reads them back in that same order and calls update.
 */
package com.renratra.printservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UpdateListener extends IInterface {

    void update(boolean hasPaper, int code) throws RemoteException;

    abstract class Stub extends Binder implements UpdateListener {
        private static final String DESCRIPTOR = "com.renratra.printservice.UpdateListener";
        /**
         * The transaction code must be the same on the Proxy and the Stub side for the call to be
         * routed.
         */
        static final int TRANSACTION_update = 1;


        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UpdateListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A local object is used directly, which skips parceling; any other binder goes
                // through a Proxy.
                return iInterface != null && iInterface instanceof UpdateListener ? (UpdateListener) iInterface : new Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_update:
                    // Rejects a parcel whose interface token does not match DESCRIPTOR, so calls
                    // meant for another interface are not decoded.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order the Proxy wrote them, and any nonzero int is
                    // read as true.
                    update(data.readInt() != 0, data.readInt());
                    reply.writeNoException();
                    return true;
                // Answers the standard descriptor query that Binder sends to identify the
                // interface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements UpdateListener {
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

            public void update(boolean hasPaper, int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(hasPaper ? 1 : 0);
                    data.writeInt(code);
                    // Flags 0 makes the call synchronous: it blocks until the remote update
                    // returns, and readException rethrows any exception it reported.
                    mRemote.transact(TRANSACTION_update, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
