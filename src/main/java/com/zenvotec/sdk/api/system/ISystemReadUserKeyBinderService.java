/*
 * Carries two calls across a Binder boundary: one asks how many user keys exist, and the other
 * reads one key by id into a buffer the caller supplies and returns a result object.
 * Stub.asInterface hands back the local object when the binder lives in the same process.
 * Otherwise it wraps the binder in Proxy, which writes the arguments into a Parcel and reads the
 * reply, while Stub.onTransact on the serving side reads them in the same order and calls the
 * implementing subclass. Both sides must agree on transaction codes and field order. A
 * process-wide default implementation, set at most once, answers when the remote side does not
 * handle a code.
 */
package com.zenvotec.sdk.api.system;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ISystemReadUserKeyBinderService extends IInterface {
    HalReadUserKeyByIdResult halReadUserKeyById(int id, byte[] buffer, int size) throws RemoteException;

    int halReadUserKeyNum() throws RemoteException;

    public static abstract class Stub extends Binder implements ISystemReadUserKeyBinderService {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.system.ISystemReadUserKeyBinderService";
        /**
         * Proxy sends these numbers and onTransact matches them, so both ends must use the same
         * values; changing one breaks calls to a peer built with the other.
         */
        static final int TRANSACTION_halReadUserKeyById = 2;
        static final int TRANSACTION_halReadUserKeyNum = 1;

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the same-process implementation when
         * queryLocalInterface finds one of this type; otherwise it returns a new Proxy that
         * forwards each call through transact.
         */
        public static ISystemReadUserKeyBinderService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ISystemReadUserKeyBinderService)) {
                return new Proxy(binder);
            }
            return (ISystemReadUserKeyBinderService) localInterface;
        }

        /**
         * Dispatches by code: 1 returns the key count, 2 reads a key by id, INTERFACE_TRANSACTION
         * replies with the descriptor, and any other code goes to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_halReadUserKeyNum) {
                if (code != TRANSACTION_halReadUserKeyById) {
                    if (code == IBinder.INTERFACE_TRANSACTION) {
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(DESCRIPTOR);
                int id = data.readInt();
                // Only the buffer's length crosses the wire, not its contents. A length of -1,
                // which Proxy sends for a null buffer, leaves buffer null; any other length gives
                // the implementation a zeroed array of that size to fill.
                int bufferLength = data.readInt();
                byte[] buffer = null;
                if (bufferLength >= 0) {
                    buffer = new byte[bufferLength];
                }
                HalReadUserKeyByIdResult result = halReadUserKeyById(id, buffer, data.readInt());
                reply.writeNoException();
                // A leading 1 or 0 tells the Proxy whether a result object follows, so a null
                // result costs a single int.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                // The buffer is written after the result so the Proxy can copy the filled bytes
                // back into the caller's array; a null buffer is written as a -1 length.
                reply.writeByteArray(buffer);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            int halReadUserKeyNum = halReadUserKeyNum();
            reply.writeNoException();
            reply.writeInt(halReadUserKeyNum);
            return true;
        }

        private static class Proxy implements ISystemReadUserKeyBinderService {
            public static ISystemReadUserKeyBinderService sDefaultImpl;
            private IBinder mRemote;

            public IBinder asBinder() {
                return this.mRemote;
            }

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public int halReadUserKeyNum() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A false return from transact means the remote did not handle the code. In
                    // that case the call goes to the registered default implementation if there is
                    // one; otherwise the reply is read as usual.
                    if (this.mRemote.transact(TRANSACTION_halReadUserKeyNum, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    return Stub.getDefaultImpl().halReadUserKeyNum();
                } finally {
                    // Both parcels come from a shared pool and are recycled even when transact or
                    // reading the reply throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public HalReadUserKeyByIdResult halReadUserKeyById(int id, byte[] buffer, int size) throws RemoteException {
                HalReadUserKeyByIdResult result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(id);
                    // -1 marks a null buffer; the caller's bytes are never sent, only the length
                    // the server should allocate.
                    if (buffer == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(buffer.length);
                    }
                    data.writeInt(size);
                    if (this.mRemote.transact(TRANSACTION_halReadUserKeyById, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = HalReadUserKeyByIdResult.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        // Parcel.readByteArray copies the returned bytes into the caller's array
                        // in place, and it needs the written length to equal that array's length;
                        // these reads must follow the order onTransact wrote.
                        reply.readByteArray(buffer);
                        return result;
                    }
                    return Stub.getDefaultImpl().halReadUserKeyById(id, buffer, size);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ISystemReadUserKeyBinderService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Registers the fallback Proxy uses when the remote does not handle a code. A second call
         * after a successful one throws IllegalStateException, and a null argument is not stored
         * and returns false.
         */
        public static boolean setDefaultImpl(ISystemReadUserKeyBinderService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }
    }

    /**
     * Placeholder implementation that reports zero keys, returns a null result and has no binder.
     */
    public static class Default implements ISystemReadUserKeyBinderService {
        @Override
        public HalReadUserKeyByIdResult halReadUserKeyById(int id, byte[] buffer, int size) throws RemoteException {
            return null;
        }

        @Override
        public int halReadUserKeyNum() throws RemoteException {
            return 0;
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
