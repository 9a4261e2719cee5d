/*
 * Defines a one-method Binder callback, EmvLicenseConfirm, which takes a byte code and a byte
 * array and returns an int, plus the code to call it across processes. A caller gets an
 * implementation from asInterface: the local object when in the same process, or else a Proxy.
 * Proxy marshals the interface token, the byte and then the array, and sends them under the first
 * user transaction code. The receiving Stub subclass unpacks them in the same order in onTransact,
 * runs its own EmvLicenseConfirm and sends the int back. Default returns 0 and serves as an
 * optional one-time fallback through setDefaultImpl.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKernelEmvLicenseCallback extends IInterface {
    /**
     * Default implementation for IKernelEmvLicenseCallback.
     */
    public static class Default implements IKernelEmvLicenseCallback {
        @Override
        public int EmvLicenseConfirm(byte ucCode, byte[] strResult)
                throws RemoteException {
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
    public static abstract class Stub extends Binder implements IKernelEmvLicenseCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv" +
                ".IKernelEmvLicenseCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zenvotec.sdk.api.emv.IKernelEmvLicenseCallback interface,
         * generating a proxy if needed.
         */
        public static IKernelEmvLicenseCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface finds the Stub when caller and implementation share a process,
            // so no Parcel round trip happens; otherwise a Proxy is built.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IKernelEmvLicenseCallback))) {
                return ((IKernelEmvLicenseCallback) iin);
            }
            return new IKernelEmvLicenseCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Installs the process-wide fallback used by Proxy when a transaction is not handled. It
         * may be set once: a second call throws, and a null argument returns false without storing
         * anything.
         */
        public static boolean setDefaultImpl(IKernelEmvLicenseCallback impl) {
            if (IKernelEmvLicenseCallback.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IKernelEmvLicenseCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IKernelEmvLicenseCallback getDefaultImpl() {
            return IKernelEmvLicenseCallback.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The interface's only method takes the first user transaction code, the value both Proxy
         * and onTransact switch on.
         */
        static final int TRANSACTION_EmvLicenseConfirm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers an interface query with DESCRIPTOR so the caller can confirm the
                // binder's type.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_EmvLicenseConfirm: {
                    // Throws SecurityException if the interface token at the head of the Parcel
                    // does not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are read in the order Proxy writes them: the byte first, then the
                    // array.
                    byte _arg0;
                    _arg0 = data.readByte();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    int _result = this.EmvLicenseConfirm(_arg0, _arg1);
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

        private static class Proxy implements IKernelEmvLicenseCallback {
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
             * One fallback shared by every Proxy of this interface, set through
             * Stub.setDefaultImpl.
             */
            public static IKernelEmvLicenseCallback sDefaultImpl;

            @Override
            public int EmvLicenseConfirm(byte ucCode, byte[] strResult)
                    throws RemoteException {
                // Pooled Parcels are released in the finally block, so they are freed whether the
                // call returns normally, falls back or throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The byte goes before the array, because onTransact reads them in that order.
                    _data.writeByte(ucCode);
                    _data.writeByteArray(strResult);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_EmvLicenseConfirm, _data,
                            _reply, 0);
                    // transact returns false when the remote side did not handle the code. In that
                    // case an installed default answers with the same arguments, and the reply is
                    // not read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().EmvLicenseConfirm(ucCode, strResult);
                    }
                    // Rethrows here any exception the remote side recorded; only then is the int
                    // result read.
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

    public int EmvLicenseConfirm(byte ucCode, byte[] strResult) throws RemoteException;
}
