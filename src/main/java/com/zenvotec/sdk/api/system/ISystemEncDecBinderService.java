/*
 * Exposes one remote call, encDecResult. It sends source bytes, a length, a key name, an operation
 * code and a vector, and gets back an EncDecResult plus the contents of a caller-supplied output
 * buffer. The Proxy writes the arrays and ints in a fixed order and sends only the output buffer's
 * length, not its bytes. Stub.onTransact allocates a zeroed buffer of that length, lets the
 * implementation fill it, and writes the result and then the buffer into the reply. The Proxy
 * reads the reply in that same order and copies the returned bytes into the caller's array.
 */
package com.zenvotec.sdk.api.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * 加解密相关函数
 */
public interface ISystemEncDecBinderService extends IInterface {
    public static abstract class Stub extends Binder implements ISystemEncDecBinderService {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.system.ISystemEncDecBinderService";

        /**
         * The Proxy and onTransact must agree on this code.
         */
        static final int TRANSACTION_encDecResult = 1;


        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        public static ISystemEncDecBinderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the implementation is called directly, so dstData is the
            // caller's own array and is filled in place.
            if (((iin != null) && (iin instanceof ISystemEncDecBinderService))) {
                return (ISystemEncDecBinderService) iin;
            }
            return new Stub.Proxy(obj);
        }


        public static ISystemEncDecBinderService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }


        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_encDecResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // The reads mirror the Proxy's write order: array, int, array, int, array,
                    // then the output length.
                    byte[] srcData = data.createByteArray();
                    int srcLen = data.readInt();
                    byte[] keyName = data.createByteArray();
                    int opCode = data.readInt();
                    byte[] vector = data.createByteArray();
                    int len = data.readInt();
                    // A length of -1 means the caller passed null, so the implementation receives
                    // null. Otherwise, for a 16-byte dstData the Proxy sends 16, and here a new
                    // all-zero 16-byte array is handed over.
                    byte[] arr = null;
                    if (len >= 0) {
                        arr = new byte[len];
                    }
                    EncDecResult _result = this.encDecResult(srcData, srcLen, keyName, opCode, vector, arr);
                    reply.writeNoException();
                    // Presence flag: 1 followed by the result's fields, or 0 when the
                    // implementation returned null.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    // Sends the filled buffer back after the result, which is the order the Proxy
                    // reads them in.
                    reply.writeByteArray(arr);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ISystemEncDecBinderService {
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
            public EncDecResult encDecResult(byte[] srcData, int srcLen, byte[] keyName, int opCode, byte[] vector, byte[] dstData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                EncDecResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(srcData);
                    _data.writeInt(srcLen);
                    _data.writeByteArray(keyName);
                    _data.writeInt(opCode);
                    _data.writeByteArray(vector);
                    // Only the length travels here. The current contents of dstData are not sent
                    // to the service.
                    if (dstData == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(dstData.length);
                    }

                    // Flag 0 makes the call blocking, so dstData is filled by the time this method
                    // returns.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_encDecResult, _data, _reply, 0);
                    // The default implementation receives the caller's own dstData and would write
                    // into it directly.
                    if (!_status && getDefaultImpl() != null) {
                        _result = getDefaultImpl().encDecResult(srcData, srcLen, keyName, opCode, vector, dstData);
                        return _result;
                    }
                    _reply.readException();
                    // Mirrors the presence flag in onTransact: a nonzero value means EncDecResult
                    // fields follow.
                    if (0 != _reply.readInt()) {
                        _result = EncDecResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    // Parcel.readByteArray(byte[]) copies the returned bytes into the existing
                    // dstData, and throws if the returned length differs from dstData.length.
                    _reply.readByteArray(dstData);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static ISystemEncDecBinderService sDefaultImpl;
        }

        /**
         * The default can be set only once. A call while one is set throws, while a null argument
         * returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(ISystemEncDecBinderService impl) {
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
     * No-op fallback: returns null and leaves dstData untouched.
     */
    class Default implements ISystemEncDecBinderService {

        @Override
        public EncDecResult encDecResult(byte[] srcData, int srcLen, byte[] keyName, int opCode, byte[] vector, byte[] dstData) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    EncDecResult encDecResult(byte[] srcData, int srcLen, byte[] keyName, int opCode, byte[] vector, byte[] dstData) throws RemoteException;
}
