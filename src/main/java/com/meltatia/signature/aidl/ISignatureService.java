/*
 * Binder IPC contract for a signature service with two calls: sign, which takes data and a timeout
 * and returns a SignatureResult, and cancelRequest, which returns an int. The service side extends
 * Stub, whose onTransact decodes each incoming parcel by transaction code and dispatches to the
 * subclass's sign or cancelRequest. On the client side, asInterface wraps a remote IBinder in a
 * Proxy. Each Proxy method writes the interface token and arguments, transacts, then reads the
 * exception status and the result in exactly the order the Stub writes them. If a transaction is
 * not handled and a default implementation was registered through setDefaultImpl, the Proxy
 * forwards the call to it.
 */
package com.meltatia.signature.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Interface by the client with the signature service.<br>
 * 客户与签名服务交流的接口
 * 
 *
 *
 */
public interface ISignatureService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements ISignatureService {
        /**
         * The token that the proxy writes first and enforceInterface checks; both sides must use
         * the identical string or the calls are rejected.
         */
        private static final String DESCRIPTOR = "com.meltatia.signature.aidl.ISignatureService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering the stub lets queryLocalInterface return this object to callers in the
            // same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.meltatia.signature.aidl.ISignatureService interface,
         * generating a proxy if needed.
         */
        public static ISignatureService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process the local object is returned and calls run directly without
            // parceling; otherwise a Proxy marshals them over the binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISignatureService))) {
                return ((ISignatureService) iin);
            }
            return new Proxy(obj);
        }

        public static ISignatureService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot: a second call after a non-null impl has been stored throws, while passing null
         * stores nothing and returns false.
         */
        public static boolean setDefaultImpl(ISignatureService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        /**
         * Both Stub and Proxy depend on these codes, so changing their order or offsets breaks
         * compatibility between client and service.
         */
        static final int TRANSACTION_sign = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_cancelRequest = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // INTERFACE_TRANSACTION answers descriptor queries, and unknown codes fall through to
            // Binder's own handling.
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_sign: {
                    data.enforceInterface(DESCRIPTOR);
                    // The read order, string then int, must match the write order in Proxy.sign.
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    SignatureResult _result = sign(_arg0, _arg1);
                    reply.writeNoException();
                    // A 1/0 presence flag precedes the parcelable so the proxy can return null
                    // without reading further.
                    if (_result != null) {
                        reply.writeInt(1);
                        // SignatureResult.writeToParcel ignores the flags argument.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_cancelRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = cancelRequest();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
        }

        private static class Proxy implements ISignatureService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
            /**
             * Static, so a single default implementation is shared by every Proxy instance.
             */
            public static ISignatureService sDefaultImpl;

            @Override
            public int cancelRequest() throws android.os.RemoteException {
                // Parcels come from a pool and are recycled in finally, even when the call throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make a synchronous call that blocks until the service replies.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cancelRequest, _data, _reply, 0);
                    // A false status means the remote did not handle the code, so the registered
                    // default implementation answers instead.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().cancelRequest();
                    }
                    // Rethrows any exception the service reported; the stub writes
                    // writeNoException before its result.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public SignatureResult sign(String datas, int timeout) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                SignatureResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(datas);
                    _data.writeInt(timeout);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_sign, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().sign(datas, timeout);
                    }
                    _reply.readException();
                    // Reads the presence flag written by onTransact; 0 means the service returned
                    // null.
                    if ((0 != _reply.readInt())) {
                        _result = SignatureResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    public SignatureResult sign(String datas, int timeout) throws RemoteException;

    public int cancelRequest() throws RemoteException;

    /**
     * No-op implementation: sign returns null, cancelRequest returns 0, and there is no binder.
     */
    class Default implements ISignatureService {
        @Override
        public SignatureResult sign(String str, int duration) throws android.os.RemoteException {
            return null;
        }

        @Override
        public int cancelRequest() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
