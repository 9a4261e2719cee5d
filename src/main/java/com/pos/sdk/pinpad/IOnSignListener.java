/*
 * Defines a Binder callback that reports how a signature capture ended: success carries a string
 * and an optional Bitmap, and failure carries an int reason. Stub runs in the receiving process,
 * checks the interface token and turns each incoming transaction into a call on the
 * implementation. Proxy runs in the calling process and packs the same arguments into a Parcel.
 * Both sides must use the same transaction codes and write and read fields in the same order, or
 * arguments are misread. ExternalPinpadDevice.startSign hands an implementation of this interface
 * to the remote pad.
 */
package com.pos.sdk.pinpad;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnSignListener extends IInterface {

    public abstract class Stub extends Binder implements IOnSignListener {
        /**
         * Interface token that Proxy writes and Stub enforces; both sides must use the identical
         * string.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.pinpad.IOnSignListener";
        /**
         * Transaction codes shared by Proxy and Stub. Renumbering one side alone routes calls to
         * the wrong method.
         */
        static final int TRANSACTION_onSignSucceed  = 1;
        static final int TRANSACTION_onSignFailed   = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process returns
            // it directly instead of wrapping it in a Proxy.
            this.attachInterface((IInterface)this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a Proxy that marshals calls across processes.
         */
        public static IOnSignListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IOnSignListener) {
                return (IOnSignListener)iInterface;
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

                case TRANSACTION_onSignSucceed:
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg0 = data.readString();
                    final Bitmap _arg1;
                    // A leading int flags whether a Bitmap follows: 0 means null, and any other
                    // value means a Bitmap was parcelled next.
                    if (0 != data.readInt()) {
                        _arg1 = android.graphics.Bitmap.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    this.onSignSucceed(_arg0, _arg1);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onSignFailed:
                    data.enforceInterface(DESCRIPTOR);
                    onSignFailed(data.readInt());
                    reply.writeNoException();
                    return true;
            }
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IOnSignListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onSignSucceed(String content, Bitmap bitmap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(content);

                    // Writes the presence flag that onTransact reads before the Bitmap itself.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.mRemote.transact(Stub.TRANSACTION_onSignSucceed,
                            data, reply, 0);
                    // Rethrows on this side any exception the receiver wrote into the reply.
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool whether or not the transaction threw.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSignFailed(int reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(reason);

                    this.mRemote.transact(Stub.TRANSACTION_onSignFailed,
                            data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public abstract void onSignSucceed(String content, Bitmap bitmap) throws RemoteException;

    public abstract void onSignFailed(int reason) throws RemoteException;
}
