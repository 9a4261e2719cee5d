/*
 * Defines a Binder callback with one method, emvGetSysTimerCallFun, which takes no arguments and
 * returns a long. Through it one process can ask another for a timer value. Proxy, obtained from
 * asInterface for a remote binder, sends just the interface token under the first user transaction
 * code and reads back an exception marker and a long. The Stub subclass on the far side answers in
 * onTransact by calling its own emvGetSysTimerCallFun and writing the long. Default returns 0 and
 * can be installed once as a fallback through setDefaultImpl.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKernelEmvSystemTimerCallback extends IInterface {
    /**
     * Default implementation for IKernelEmvSystemTimerCallback.
     */
    public static class Default implements IKernelEmvSystemTimerCallback {
        @Override
        public long emvGetSysTimerCallFun() throws RemoteException {
            return 0L;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder
            implements IKernelEmvSystemTimerCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv" +
                ".IKernelEmvSystemTimerCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zenvotec.sdk.api.emv
         * .IKernelEmvSystemTimerCallback interface,
         * generating a proxy if needed.
         */
        public static IKernelEmvSystemTimerCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // In the same process the Stub itself comes back and is used directly; otherwise calls
            // go through a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IKernelEmvSystemTimerCallback))) {
                return ((IKernelEmvSystemTimerCallback) iin);
            }
            return new IKernelEmvSystemTimerCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Sets the fallback kept in Proxy.sDefaultImpl. Only the first non-null value sticks: a
         * second call throws, and null returns false.
         */
        public static boolean setDefaultImpl(IKernelEmvSystemTimerCallback impl) {
            if (IKernelEmvSystemTimerCallback.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IKernelEmvSystemTimerCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IKernelEmvSystemTimerCallback getDefaultImpl() {
            return IKernelEmvSystemTimerCallback.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The transaction code shared by Proxy and onTransact for the single method.
         */
        static final int TRANSACTION_emvGetSysTimerCallFun = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Replies to an interface query with DESCRIPTOR so the caller can check the
                // binder's type.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_emvGetSysTimerCallFun: {
                    // Throws SecurityException if the caller's interface token does not match
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.emvGetSysTimerCallFun();
                    reply.writeNoException();
                    // Written as a long, so the Proxy must read it with readLong.
                    reply.writeLong(_result);
                    return true;
                }
                // Any other code goes to Binder's own handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IKernelEmvSystemTimerCallback {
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
             * Fallback shared by every Proxy of this interface, set through Stub.setDefaultImpl.
             */
            public static IKernelEmvSystemTimerCallback sDefaultImpl;

            @Override
            public long emvGetSysTimerCallFun() throws RemoteException {
                // Both pooled Parcels are recycled in the finally block on every path out of the
                // call.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    // Only the interface token is sent, since the method has no arguments.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_emvGetSysTimerCallFun, _data
                            , _reply, 0);
                    // When the remote side reports the code unhandled, an installed default
                    // supplies the value instead.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().emvGetSysTimerCallFun();
                    }
                    // Rethrows any exception the remote side wrote, before the long is read.
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    public long emvGetSysTimerCallFun() throws RemoteException;
}
