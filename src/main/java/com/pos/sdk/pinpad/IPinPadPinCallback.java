/*
 * Defines the Binder callback through which a PIN entry session reports progress, cancellation,
 * success with the PIN block bytes, or an error code and message. Stub unpacks transactions and
 * dispatches them to the implementation, and Proxy packs calls into Parcels for a remote binder.
 * The two share the transaction codes and the field order. ExternalPinpadDevice.getPin and
 * getPinWithTime pass an implementation to the remote pad, and they call onError themselves with
 * code -9999 when that hand-off fails.
 */
package com.pos.sdk.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPinPadPinCallback extends IInterface {

    abstract class Stub extends Binder implements IPinPadPinCallback {
        private static final String DESCRIPTOR = "com.pos.sdk.pinpad.IPinPadPinCallback";
        /**
         * Codes 1 to 4 must agree between Proxy and Stub; a mismatch delivers the arguments to the
         * wrong callback.
         */
        static final int TRANSACTION_onReadingPin   = 1;
        static final int TRANSACTION_onReadPinCancel = 2;
        static final int TRANSACTION_onReadPinSuccess = 3;
        static final int TRANSACTION_onError = 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub when the binder is in this process, and
         * otherwise a Proxy.
         */
        public static IPinPadPinCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IPinPadPinCallback) {
                return (IPinPadPinCallback)iInterface;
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

                case TRANSACTION_onReadingPin:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the int is read before the
                    // string, matching Proxy.onReadingPin's write order.
                    onReadingPin(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onReadPinCancel:
                    data.enforceInterface(DESCRIPTOR);
                    onReadPinCancel();
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onReadPinSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray returns null when the sender wrote a null array, so
                    // implementations may receive a null PIN block.
                    onReadPinSuccess(data.createByteArray());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    // The fields are read into locals so the int comes before the string, as
                    // Proxy.onError writes them.
                    final int _arg0 = data.readInt();
                    final String _arg1 = data.readString();
                    this.onError(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPinPadPinCallback {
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
            public void onReadingPin(int keyPressedTimes, String visiblePin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(keyPressedTimes);
                    data.writeString(visiblePin);

                    // Flags of 0 make the call synchronous, so the sender blocks until the
                    // receiver's onTransact returns.
                    this.mRemote.transact(TRANSACTION_onReadingPin,
                            data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onReadPinCancel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    this.mRemote.transact(TRANSACTION_onReadPinCancel,
                            data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onReadPinSuccess(byte[] pinBlock) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null pinBlock is written as a null marker and arrives as null on the
                    // receiving side.
                    data.writeByteArray(pinBlock);

                    this.mRemote.transact(TRANSACTION_onReadPinSuccess,
                            data, reply, 0);
                    reply.readException();
                } finally {
                    // The release order does not matter here, and both Parcels are freed even if
                    // transact throws.
                    data.recycle();
                    reply.recycle();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errCode);
                    data.writeString(errMsg);

                    this.mRemote.transact(TRANSACTION_onError,
                            data, reply, 0);
                    // Exceptions written by the receiving Stub are thrown here on the sending
                    // side.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * The parameter names differ from the Proxy's keyPressedTimes and visiblePin; only position
     * matters across the Binder.
     */
    public abstract void onReadingPin(int times, String s) throws RemoteException;

    public abstract void onReadPinCancel() throws RemoteException;

    public abstract void onReadPinSuccess(byte[] pinBlock) throws RemoteException;

    public abstract void onError(int errCode, String errMsg) throws RemoteException;
}
