/*
 * Defines a one-method Binder callback, EmvCardNoConfirm, which takes a byte array and returns an
 * int, together with the plumbing to call it across processes. On the calling side, asInterface
 * wraps a remote IBinder in Proxy. Proxy writes the interface token and the array into a Parcel,
 * sends the first user transaction code, and reads back an exception marker and the int. On the
 * receiving side, a Stub subclass gets the call through onTransact, which checks the token,
 * unpacks the array, runs the subclass's EmvCardNoConfirm and writes the result. Default answers 0
 * and can be installed once through setDefaultImpl as a fallback.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKernelEmvCallback extends IInterface {
    /**
     * Default implementation for IKernelEmvCallback.
     */
    public static class Default implements IKernelEmvCallback {
        @Override
        public int EmvCardNoConfirm(byte[] strResult) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IKernelEmvCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.IKernelEmvCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zenvotec.sdk.api.emv.IKernelEmvCallback interface,
         * generating a proxy if needed.
         */
        public static IKernelEmvCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // Within the same process the binder is the Stub itself, so it is returned directly
            // and calls skip Parcel marshalling; otherwise a Proxy is built around the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IKernelEmvCallback))) {
                return ((IKernelEmvCallback) iin);
            }
            return new IKernelEmvCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Stores a process-wide fallback in Proxy.sDefaultImpl. A second installation throws, and
         * passing null returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(IKernelEmvCallback impl) {
            if (IKernelEmvCallback.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IKernelEmvCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IKernelEmvCallback getDefaultImpl() {
            return IKernelEmvCallback.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The method gets the first user transaction code; Proxy and onTransact must agree on this
         * value.
         */
        static final int TRANSACTION_EmvCardNoConfirm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION asks which interface this binder implements; replying with
                // DESCRIPTOR lets the caller check what it is bound to.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_EmvCardNoConfirm: {
                    // Throws SecurityException if the token that Proxy wrote names a different
                    // interface.
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0;
                    _arg0 = data.createByteArray();
                    int _result = this.EmvCardNoConfirm(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Any other code goes to Binder's own handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IKernelEmvCallback {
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

            /**
             * Shared by every Proxy of this interface; Stub.setDefaultImpl sets it and
             * Stub.getDefaultImpl reads it.
             */
            public static IKernelEmvCallback sDefaultImpl;

            @Override
            public int EmvCardNoConfirm(byte[] strResult)
                    throws RemoteException {
                // Both Parcels come from a pool and are returned with recycle in the finally
                // block, even when the call throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeByteArray(strResult);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_EmvCardNoConfirm, _data,
                            _reply, 0);
                    // transact returns false when the far side did not handle the code. Only then,
                    // and only if a default is installed, the local default answers instead of the
                    // reply being read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().EmvCardNoConfirm(strResult);
                    }
                    // Rethrows here any exception the remote side wrote; otherwise the int result
                    // follows in the reply.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    public int EmvCardNoConfirm(byte[] strResult) throws RemoteException;
}
