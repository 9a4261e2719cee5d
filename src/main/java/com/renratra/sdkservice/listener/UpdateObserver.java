/*
 * Defines a Binder callback that reports the progress of an update as a single int, along with the
 * code that carries it between processes. A subclass of Stub receives the call through onTransact,
 * which reads the int and calls onUpdateProcess. Proxy writes the token and the int and sends them
 * through the remote IBinder. asInterface returns the local object when the binder is in the same
 * process, and otherwise a Proxy.
 */
package com.renratra.sdkservice.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Listener watching progress of an update operation
 */
public interface UpdateObserver extends IInterface {
    abstract class Stub extends Binder implements UpdateObserver {
        /**
         * Token checked by enforceInterface on each call; sender and receiver must agree on this
         * exact string.
         */
        private static final String DESCRIPTOR = "com.renratra.service.sdk.listener.UpdateListener";
        static final int TRANSACTION_onUpdateProcess = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UpdateObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A non-null local interface means the binder is in this process, so calls skip
            // parceling entirely.
            if (iin != null && iin instanceof UpdateObserver) {
                return (UpdateObserver) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onUpdateProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the single int that Proxy wrote after the token.
                    onUpdateProcess(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements UpdateObserver {
            private IBinder mRemote;

            Proxy(IBinder obj) {
                mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onUpdateProcess(int progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(progress);
                    // Flags 0 makes the call wait for the reply, so readException can rethrow any
                    // exception reported by the receiving side.
                    mRemote.transact(TRANSACTION_onUpdateProcess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Event called when the progress value has been changed
     * @param progress progress value
     * @throws RemoteException
     */
    void onUpdateProcess(int progress) throws RemoteException;
}
