/*
 * Carries one result notification, made of an int error code, a text and an int argument, across a
 * Binder boundary. A receiver subclasses Stub and implements onResult. A sender wraps the IBinder
 * it holds with Stub.asInterface, which returns the local object itself or a Proxy that packs the
 * three values into a Parcel. Stub.onTransact unpacks them in the same order and calls onResult. A
 * process-wide fallback can be set once through setDefaultImpl, and the Proxy calls it when
 * transact reports that the remote end did not handle the call.
 */
package com.zenvotec.sdk.api.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 打印机回调接口
 */
public interface IPrinterCallback extends IInterface {

    public static abstract class Stub extends Binder implements IPrinterCallback {
        /**
         * The Proxy writes this string as the interface token and enforceInterface checks it on
         * the receiving side, so both ends must use exactly this value.
         */
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.printer.IPrinterCallback";

        static final int TRANSACTION_onResult = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        public static IPrinterCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A same-process caller gets the Stub object back and calls onResult directly, with no
            // parcelling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPrinterCallback))) {
                return (IPrinterCallback) iin;
            }
            return new Stub.Proxy(obj);
        }


        public static IPrinterCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }


        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query so a remote holder can learn which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    // Throws if the token does not match. The reads that follow must keep the
                    // Proxy's write order of int, string, int, or values land in the wrong
                    // parameters.
                    data.enforceInterface(DESCRIPTOR);
                    int errCode = data.readInt();
                    String txt = data.readString();
                    int arg = data.readInt();
                    this.onResult(errCode, txt, arg);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPrinterCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResult(int err, String msg, int arg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(err);
                    _data.writeString(msg);
                    _data.writeInt(arg);
                    // Flag 0 makes the call blocking until the receiver's onResult returns. A
                    // false status means the code was not handled remotely, and only then is a set
                    // default implementation used instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onResult(err, msg, arg);
                        return;
                    }
                    // Rethrows on this side any exception the receiver recorded in the reply.
                    _reply.readException();
                } finally {
                    // The finally block recycles both parcels on every path, including the early
                    // return through the default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IPrinterCallback sDefaultImpl;
        }

        /**
         * The default can be set only once. A call while one is set throws, while a null argument
         * leaves it unset and returns false.
         */
        public static boolean setDefaultImpl(IPrinterCallback impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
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
     * No-op implementation whose asBinder returns null.
     */
    class Default implements IPrinterCallback {

        @Override
        public void onResult(int err, String msg, int arg) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    void onResult(int err, String msg, int arg) throws RemoteException;

}
