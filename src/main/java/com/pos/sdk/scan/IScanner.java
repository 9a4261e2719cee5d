/*
 * Binder interface for a scanner service with three calls: decode returns bytes for a Bundle of
 * parameters, scan starts a scan and reports through an IScanCallback, and stopScan ends it. The
 * Proxy writes each call's arguments into a parcel under a transaction code. Stub.onTransact reads
 * them back in the same order before calling the implementation. decode is the only call whose
 * reply carries a value.
 */
package com.pos.sdk.scan;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScanner extends IInterface {
    final static String WIDTH = "WIDTH";
    final static String HEIGHT = "HEIGHT";
    final static String DATA = "DATA";
    final static String CAMERA_ID = "CAMERA_ID";
    final static String TORCH = "TORCH";
    final static String BEEP = "BEEP";
    final static String CONTINUOUS = "CONTINUOUS";
    final static String TIMEOUT = "TIMEOUT";
    final static String ENHANCE = "ENHANCE";

    byte[] decode(Bundle bundle) throws RemoteException;

    void scan(Bundle bundle, IScanCallback callback) throws RemoteException;

    void stopScan() throws RemoteException;

    abstract class Stub extends Binder implements IScanner {
        private static final String DESCRIPTOR = "com.pos.sdk.scan.IScanner";
        /**
         * Proxy and onTransact must agree on these numbers; a mismatch sends a call to another
         * method or to super.onTransact.
         */
        static final int TRANSACTION_decode = 3;
        static final int TRANSACTION_scan = 1;
        static final int TRANSACTION_stopScan = 2;

        private static class Proxy implements IScanner {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public byte[] decode(Bundle params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.pos.sdk.scan.IScanner.Stub.DESCRIPTOR);
                    // A leading int marks whether a Bundle follows: 1 followed by the Bundle, or 0
                    // alone for null. onTransact mirrors this when it rebuilds the argument.
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_decode, _data, _reply, 0);
                    // The reply holds the exception status first and the byte array second, the
                    // order in which onTransact writes them.
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return com.pos.sdk.scan.IScanner.Stub.DESCRIPTOR;
            }

            public void scan(Bundle params, IScanCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.pos.sdk.scan.IScanner.Stub.DESCRIPTOR);
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The callback travels as a binder; a null callback becomes a null binder,
                    // which the receiving side turns back into null.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // The reply carries no value, so anything the scan produces can only come back
                    // through the callback.
                    this.mRemote.transact(TRANSACTION_scan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void stopScan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(com.pos.sdk.scan.IScanner.Stub.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_stopScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets asInterface return this object directly to callers
            // in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IScanner asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the Stub itself and skip parceling; all others get a Proxy
            // over the binder.
            return (localInterface == null || !(localInterface instanceof IScanner)) ? new IScanner.Stub.Proxy(iBinder) : (IScanner) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // _arg0 is shared by the scan and decode cases, and each case assigns it before using
            // it.
            Bundle _arg0;
            byte[] _result;
            switch (code) {
                case TRANSACTION_scan:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // asInterface wraps the caller's callback binder in a Proxy when it is remote,
                    // so the implementation's onSuccess and onFailed calls travel back across
                    // processes.
                    scan(_arg0, com.pos.sdk.scan.IScanCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopScan:
                    data.enforceInterface(DESCRIPTOR);
                    stopScan();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_decode:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    _result = decode(_arg0);
                    reply.writeNoException();
                    // The exception status is written before the array so that the Proxy's
                    // readException and createByteArray read them in order.
                    reply.writeByteArray(_result);
                    return true;
                // Replies with DESCRIPTOR without checking the token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
