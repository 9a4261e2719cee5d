/*
 * Defines the callback interface through which a swipe started by IMagCard.swipeCard reports its
 * outcome: timeout, an error code, success with track data, failure, or cancellation. The caller
 * builds a listener that extends Stub and passes it as a binder inside swipeCard. The serving side
 * wraps that binder with asInterface and gets a Proxy, whose methods send a Parcel back to the
 * caller's Stub.onTransact, which dispatches to the caller's implementation. Only
 * onSwipeCardException and onSwipeCardSuccess carry arguments; the other three send just the
 * interface token.
 */
package com.pos.sdk.magcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMagCardListener extends IInterface {
    void onCancelSwipeCard() throws RemoteException;

    void onSwipeCardException(int error) throws RemoteException;

    void onSwipeCardFail() throws RemoteException;

    void onSwipeCardSuccess(TrackData trackData) throws RemoteException;

    void onSwipeCardTimeout() throws RemoteException;

    public abstract static class Stub extends Binder implements IMagCardListener {
        /**
         * Each Proxy call writes this string and onTransact checks it with enforceInterface before
         * any argument is read, so it must match the string the other process uses.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.magcard.IMagCardListener";
        /**
         * Each code must match between the Proxy's transact call and the onTransact switch. The
         * numbers overlap IMagCard's codes without conflict because each interface's calls arrive
         * at its own binder object.
         */
        static final int TRANSACTION_onCancelSwipeCard = 5;
        static final int TRANSACTION_onSwipeCardException = 2;
        static final int TRANSACTION_onSwipeCardFail = 4;
        static final int TRANSACTION_onSwipeCardSuccess = 3;
        static final int TRANSACTION_onSwipeCardTimeout = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMagCardListener asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Null stays null. A binder from this process is cast directly, so callbacks run as
            // plain method calls; otherwise a Proxy forwards them across processes.
            return iin != null && iin instanceof IMagCardListener ? (IMagCardListener)iin : new IMagCardListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    // Replies to the framework's descriptor query; no interface token is expected
                    // here.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSwipeCardTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    this.onSwipeCardTimeout();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSwipeCardException:
                    data.enforceInterface(DESCRIPTOR);
                    // The error code arrives as a single int and is handed on unchanged.
                    this.onSwipeCardException(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSwipeCardSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is a presence flag written by the Proxy: 0 means a null
                    // TrackData, and any other value means CREATOR must read the object that
                    // follows. Example: a non-null trackData is sent as 1 followed by its fields,
                    // so createFromParcel rebuilds it; after a 0, nothing more is read.
                    this.onSwipeCardSuccess(data.readInt() != 0 ? TrackData.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onSwipeCardFail:
                    data.enforceInterface(DESCRIPTOR);
                    this.onSwipeCardFail();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancelSwipeCard:
                    data.enforceInterface(DESCRIPTOR);
                    this.onCancelSwipeCard();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flag);
            }
        }

        private static class Proxy implements IMagCardListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onCancelSwipeCard() throws RemoteException {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call, so the serving side waits until
                    // the caller's implementation returns; readException rethrows anything the
                    // callee reported.
                    mRemote.transact(Stub.TRANSACTION_onCancelSwipeCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    // Recycling in finally returns both parcels to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }

            public void onSwipeCardException(int error) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(error);
                    mRemote.transact(Stub.TRANSACTION_onSwipeCardException, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onSwipeCardFail() throws RemoteException {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSwipeCardFail, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onSwipeCardSuccess(TrackData trackData) throws RemoteException {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1/0 flag lets a null argument cross the wire, and the receiving
                    // onTransact reads it before deciding whether to call createFromParcel.
                    if (trackData != null) {
                        _data.writeInt(1);
                        // Flags 0 requests an ordinary write rather than one marked as a return
                        // value.
                        trackData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onSwipeCardSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onSwipeCardTimeout() throws RemoteException {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onSwipeCardTimeout, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
