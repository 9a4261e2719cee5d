/*
 * Sends three notifications across a Binder boundary: onDownloading with two ints, onUpdateStart
 * with none, and onUpdateFailed with one int. A receiver extends Stub and implements the three
 * methods. A sender turns the IBinder it holds into an IFirmwareUpdateCallback with
 * Stub.asInterface and calls them. Each call becomes one blocking transaction whose code selects a
 * case in onTransact, carrying the descriptor token first and then the int arguments in call
 * order. A fallback set once through setDefaultImpl handles calls that the remote end does not
 * recognise.
 */
package com.zenvotec.sdk.api.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 固件升级回调接口
 */
public interface IFirmwareUpdateCallback extends IInterface {
    public static abstract class Stub extends Binder implements IFirmwareUpdateCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.system.IFirmwareUpdateCallback";

        /**
         * Proxy and onTransact share these codes. Renumbering only one side would route calls to
         * the wrong method.
         */
        static final int TRANSACTION_onDownloading = 1;
        static final int TRANSACTION_onUpdateStart = 2;
        static final int TRANSACTION_onUpdateFailed = 3;


        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        public static IFirmwareUpdateCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process caller gets the Stub object back and calls the methods directly, with
            // no parcelling.
            if (((iin != null) && (iin instanceof IFirmwareUpdateCallback))) {
                return (IFirmwareUpdateCallback) iin;
            }
            return new Stub.Proxy(obj);
        }


        public static IFirmwareUpdateCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }


        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query so a remote holder can learn which
                // interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onDownloading: {
                    data.enforceInterface(DESCRIPTOR);
                    // cur is read before total to match the Proxy's write order. Swapping them
                    // here would silently exchange the two values.
                    int cur = data.readInt();
                    int total = data.readInt();
                    this.onDownloading(cur, total);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateStart: {
                    data.enforceInterface(DESCRIPTOR);
                    // Nothing follows the token, so no arguments are read before the call.
                    this.onUpdateStart();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUpdateFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single int is read after the token, exactly as onUpdateFailed in the
                    // Proxy writes it.
                    int err = data.readInt();
                    this.onUpdateFailed(err);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder's own onTransact handles its reserved codes and returns false for
                    // others. A false return is what makes a Proxy fall back to the default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IFirmwareUpdateCallback {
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

            @Override
            public void onDownloading(int cur, int total) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cur);
                    _data.writeInt(total);
                    // Flag 0 makes the sender block until the receiver's onDownloading returns.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDownloading, _data, _reply, 0);
                    // The fallback is used only when transact returns false and a default has been
                    // set. Otherwise the reply is checked for a remote exception.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDownloading(cur, total);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // The finally block recycles both parcels on every path, including the early
                    // return through the default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateStart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is sent for this call.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpdateStart, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpdateStart();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUpdateFailed(int err) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(err);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onUpdateFailed, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUpdateFailed(err);
                        return;
                    }
                    // Rethrows locally any exception the receiver recorded while handling
                    // onUpdateFailed.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IFirmwareUpdateCallback sDefaultImpl;
        }

        /**
         * The default can be set only once. A call while one is set throws, while a null argument
         * returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(IFirmwareUpdateCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }


    /**
     * No-op implementation of all three callbacks whose asBinder returns null.
     */
    class Default implements IFirmwareUpdateCallback {

        @Override
        public void onDownloading(int cur, int total) throws RemoteException {
        }

        @Override
        public void onUpdateStart() throws RemoteException {
        }

        @Override
        public void onUpdateFailed(int err) throws RemoteException {
        }


        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    void onDownloading(int cur, int total) throws RemoteException;

    void onUpdateStart() throws RemoteException;

    void onUpdateFailed(int err) throws RemoteException;


}
