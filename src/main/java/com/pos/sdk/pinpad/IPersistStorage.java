/*
 * Defines a Binder interface for byte storage addressed by offset. write sends an offset and a
 * byte array and gets back an int result, and read sends an offset and a length and gets back a
 * byte array. Stub decodes incoming transactions and calls the implementation, while Proxy encodes
 * calls into Parcels for a remote binder. The field order Proxy writes must match the order Stub
 * reads.
 */
package com.pos.sdk.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPersistStorage extends IInterface {

    public static abstract class Stub extends Binder implements IPersistStorage {
        private static final String DESCRIPTOR = "com.pos.sdk.pinpad.IPersistStorage";
        static final int TRANSACTION_write = 1;
        static final int TRANSACTION_read = 2;

        public Stub() {
            // Uses the same string as DESCRIPTOR. If the two ever differ, asInterface no longer
            // finds the local object and wraps it in a Proxy.
            this.attachInterface((IInterface)this, "com.pos.sdk.pinpad.IPersistStorage");
        }

        public static IPersistStorage asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IPersistStorage) {
                return (IPersistStorage)iInterface;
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
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_write:
                    data.enforceInterface(DESCRIPTOR);
                    // The offset is read before the array, matching the order Proxy.write writes
                    // them, and the int result goes after the no-exception marker.
                    int retcode = this.write(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(retcode);
                    return true;

                case TRANSACTION_read:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the offset is read first and the
                    // length second, in Proxy.read's order.
                    byte[] val = this.read(data.readInt(), data.readInt());
                    reply.writeNoException();
                    // writeByteArray accepts null, and the proxy's createByteArray turns that back
                    // into null.
                    reply.writeByteArray(val);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPersistStorage {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int write(int offset, byte[] data) throws RemoteException {
                Parcel data2 = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data2.writeInterfaceToken(DESCRIPTOR);
                    data2.writeInt(offset);
                    data2.writeByteArray(data);

                    mRemote.transact(TRANSACTION_write, data2, reply, 0);
                    reply.readException();
                    // The result can be read only after readException, because the reply begins
                    // with the exception header.
                    return reply.readInt();
                } finally{
                    reply.recycle();
                    data2.recycle();
                }
            }

            @Override
            public byte[] read(int offset, int dataLen) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(offset);
                    data.writeInt(dataLen);

                    mRemote.transact(TRANSACTION_read, data, reply, 0);
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public int write(int offset, byte[] data) throws RemoteException;

    public byte[] read(int offset, int dataLen) throws RemoteException;
}
