/*
 * Defines the Binder contract through which a client asks a remote service for DUKPT key
 * derivation, data transformation, MAC computation, PIN entry and IPEK loading. Stub is the
 * service side: onTransact reads each call's arguments from a Parcel by transaction code and
 * invokes the abstract method that a concrete service implements. Proxy is the client side: each
 * method writes its arguments in a fixed order, calls transact and reads the reply. Every Proxy
 * method's write order must match the read order of its onTransact case, or the arguments shift
 * and are misread.
 */
package com.pos.sdk.dukpt;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.pinpad.IPinPadPinCallback;
import com.pos.sdk.pinpad.PinInfo;

/**
 * DUKPT: Derived Unique Key Per Transaction
 */
public interface IDukpt extends IInterface {

    /**
     * DUKPT: derive a key from the currently loaded key
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param bits passed to the service
     * @param strength passed to the service
     * @return generated key
     * @throws RemoteException
     */
    byte[] dukptDerivedKey(int algo, int keyIndex, int bits, int strength) throws RemoteException;

    /**
     * The decrypted data will be returned
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param encData the input data
     * @param direction the direction flag
     * @return the result data
     * @throws RemoteException
     */
    byte[] getDecData(int algo, int keyIndex, byte[] encData, boolean direction) throws RemoteException;

    /**
     * The encrypted data will be returned
     *
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param encData the input data
     * @param direction the direction flag
     * @param algoIV the initial vector
     * @param algoExtend extended parameters, may be null
     * @return the result data
     * @throws RemoteException
     */
    byte[] getDukptData(int algo, int keyIndex, byte[] encData, boolean direction, byte[] algoIV, Bundle algoExtend)
            throws RemoteException;

    /**
     * compute a MAC
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param macMode the mac mode
     * @param data the data
     * @return the MAC
     * @throws RemoteException
     */
    byte[] getDukptMac(int algo, int keyIndex, byte macMode, byte[] data) throws RemoteException;


    /** DUKPT: enter a pin
     *
     * @param algo: the cipher algorithm
     * @param cardType : the card number handling type
     * @param pinInfo: value information
     * @param callback: a set of callback functions
     * @throws RemoteException
     */
    void getDukptPin(int algo, int cardType, PinInfo pinInfo, IPinPadPinCallback callback) throws RemoteException;

    /**
     * DUKPT: load ipek ksn
     *
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param encData the IPEK
     * @param ksn the KSN
     * @return error code
     * @throws RemoteException
     */
    int loadIPEK(int algo, int keyIndex, byte[] encData, byte[] ksn) throws RemoteException;

    /**
     * Base class for a service implementation; subclasses supply the six interface methods, and
     * asBinder returning this lets the Stub itself be handed out as the Binder.
     */
    abstract class Stub extends Binder implements IDukpt {

        /**
         * Token written at the start of every request and checked by enforceInterface, and also
         * the key attachInterface registers, so changing it on one side breaks calls from the
         * other.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.dukpt.IDukpt";

        /**
         * Codes shared by Stub and Proxy; each must stay unique and inside the Binder user range
         * that starts at FIRST_CALL_TRANSACTION, which is 1, and renumbering one side alone routes
         * calls to the wrong method.
         */
        static final int TRANSACTION_dukptDerivedKey = 1;
        static final int TRANSACTION_getDukptPin = 2;
        static final int TRANSACTION_getDukptMac = 3;
        static final int TRANSACTION_loadIPEK = 4;
        static final int TRANSACTION_getDecData = 5;
        static final int TRANSACTION_getDukptData = 6;

        /**
         * Registers this object under DESCRIPTOR so queryLocalInterface on its own Binder returns
         * it directly instead of a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null stays null, a Binder owned by this process yields the local implementation with no
         * marshalling, and any other Binder is wrapped in a new Proxy that sends each call across
         * processes.
         */
        public static IDukpt asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IDukpt) {
                return (IDukpt) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a Binder thread in the service process; returns true when the code is handled
         * and otherwise defers to Binder's own handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query without checking a token, so a client can
                // learn which interface this Binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_dukptDerivedKey: {
                    // Consumes the token the Proxy wrote first and throws SecurityException if it
                    // does not match DESCRIPTOR; without this read every later read would be
                    // offset.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    int _arg3 = data.readInt();
                    byte[] result = this.dukptDerivedKey(_arg0, _arg1, _arg2, _arg3);
                    // Writes the status header that the Proxy's readException consumes before the
                    // result; a null array is written as length -1 and read back as null.
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_getDukptPin: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    PinInfo _arg2;
                    // A leading int flags whether a PinInfo follows: 0 means null, any other value
                    // means its parcel form comes next, matching the 1 or 0 the Proxy writes.
                    if (0 != data.readInt()) {
                        _arg2 = PinInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    // Turns the client's callback Binder into an interface the service can call,
                    // so PIN results travel back through the callback while this reply carries
                    // only the status header.
                    IPinPadPinCallback _arg3 = IPinPadPinCallback.Stub.asInterface(data.readStrongBinder());
                    this.getDukptPin(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDukptMac: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    // macMode travels as a single byte, matching the Proxy's writeByte;
                    // DukptDevice narrows its int mode to byte before it gets here.
                    byte _arg2 = data.readByte();
                    byte[] _arg3 = data.createByteArray();
                    byte[] result = this.getDukptMac(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_loadIPEK: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    byte[] _arg3 = data.createByteArray();
                    int result = this.loadIPEK(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getDecData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    boolean _arg3;
                    // Any nonzero int becomes true, while the Proxy only ever writes 1 or 0.
                    if (0 != data.readInt()) {
                        _arg3 = true;
                    } else {
                        _arg3 = false;
                    }
                    byte[] result = this.getDecData(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_getDukptData: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    byte[] _arg2 = data.createByteArray();
                    boolean _arg3;
                    if (0 != data.readInt()) {
                        _arg3 = true;
                    } else {
                        _arg3 = false;
                    }
                    // The IV array is read after the direction flag, the same position the Proxy
                    // writes it.
                    byte[] _arg4 = data.createByteArray();
                    Bundle _arg5;
                    // A presence int decides whether a Bundle follows; a null algoExtend, as two
                    // DukptDevice overloads pass, leaves _arg5 null.
                    if (data.readInt() != 0) {
                        _arg5 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg5 = null;
                    }
                    byte[] result = this.getDukptData(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds the remote Binder; each method packs its arguments into a pooled Parcel, makes a
         * blocking transact call and unpacks the reply, so callers wait for the service.
         */
        private static class Proxy implements IDukpt {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the remote Binder rather than this, so passing the Proxy along hands out the
             * service's Binder.
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public byte[] dukptDerivedKey(int algo, int keyIndex, int bits,
            int strength) throws RemoteException {
                // Both parcels are recycled in finally even when transact or readException throws,
                // so no Parcel stays out of the pool on a remote failure.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(algo);
                    _data.writeInt(keyIndex);
                    _data.writeInt(bits);
                    _data.writeInt(strength);
                    // Flag 0 makes this synchronous, blocking until the Stub writes its reply; a
                    // transport failure throws RemoteException, which DukptDevice turns into its
                    // null, -9999 or onError fallback.
                    mRemote.transact(Stub.TRANSACTION_dukptDerivedKey, _data, _reply, 0);
                    // Rethrows any exception recorded by the service before reading the result,
                    // keeping reads aligned with the Stub's status-then-payload order.
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public void getDukptPin(int algo, int cardType, PinInfo pinInfo,
            IPinPadPinCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(algo);
                    _data.writeInt(cardType);
                    // The nullable Parcelable is sent as presence int 1 or 0, with its fields
                    // following only when present.
                    if (pinInfo != null) {
                        _data.writeInt(1);
                        pinInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sends the callback's Binder, or null, so the service can invoke it from its
                    // own process.
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(Stub.TRANSACTION_getDukptPin, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getDukptMac(int algo, int keyIndex, byte macMode,
            byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(algo);
                    _data.writeInt(keyIndex);
                    // Only the low 8 bits survive as one byte; DukptDevice's default mode 5 passes
                    // unchanged, while an int of 300 would arrive as 44.
                    _data.writeByte(macMode);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_getDukptMac, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public int loadIPEK(int algo, int keyIndex, byte[] encData,
            byte[] ksn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(algo);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(encData);
                    _data.writeByteArray(ksn);
                    this.mRemote.transact(Stub.TRANSACTION_loadIPEK, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] getDecData(int algo, int keyIndex, byte[] encData,
            boolean direction) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(algo);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(encData);
                    // Booleans are encoded as int 1 or 0; for example getDecData(2, 1, data, true)
                    // writes token, 2, 1, data, 1, the order the Stub reads them.
                    _data.writeInt((direction ? 1 : 0));
                    this.mRemote.transact(Stub.TRANSACTION_getDecData, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public byte[] getDukptData(int algo, int keyIndex, byte[] encData,
            boolean direction, byte[] algoIV, Bundle algoExtend) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(algo);
                    _data.writeInt(keyIndex);
                    _data.writeByteArray(encData);
                    _data.writeInt((direction ? 1 : 0));
                    // The IV may be null, in which case length -1 is written and the Stub's
                    // createByteArray yields null.
                    _data.writeByteArray(algoIV);
                    // DukptDevice's reverse overload sends a Bundle holding the ALGO_REVERSE
                    // boolean here; its other overloads pass null, so only the 0 flag is written.
                    if (algoExtend != null) {
                        _data.writeInt(1);
                        algoExtend.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_getDukptData, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }
        }
    }
}
