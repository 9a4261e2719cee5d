/*
 * Defines a two-call remote interface for starting and stopping a card swipe, plus the Android
 * Binder plumbing it runs on. Stub.asInterface returns the local object for an in-process binder.
 * For any other binder it returns a Proxy that writes each call's arguments into a Parcel and
 * sends it with transact. On the serving side, Stub.onTransact reads the fields in the same order
 * and dispatches to the abstract methods, so the Proxy's write order and onTransact's read order
 * must stay in step.
 */
package com.pos.sdk.magcard;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMagCard extends IInterface {
    void stopSwipeCard() throws RemoteException;

    void swipeCard(int timeout, boolean isKeep, IMagCardListener listener) throws RemoteException;

    public static abstract class Stub extends Binder implements IMagCard {
        /**
         * Each Proxy call sends this as the interface token, and onTransact checks it with
         * enforceInterface, so both peers need the identical string.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.magcard.IMagCard";
        /**
         * These codes are the wire protocol, so renumbering means changing the remote peer too.
         */
        static final int TRANSACTION_stopSwipeCard = 2;
        static final int TRANSACTION_swipeCard = 1;

        public Stub() {
            // Lets queryLocalInterface in asInterface find this object, so in-process callers skip
            // the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IMagCard asInterface(IBinder obj) {
            if(obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin != null && iin instanceof IMagCard ? (IMagCard)iin : new IMagCard.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_swipeCard:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads timeout first, then the boolean as an int where any non-zero value is
                    // true, then the listener binder, which arrives as null if none was sent.
                    this.swipeCard(data.readInt(), 0 != data.readInt(), IMagCardListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopSwipeCard:
                    data.enforceInterface(DESCRIPTOR);
                    this.stopSwipeCard();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flag);
            }
        }

        private static class Proxy implements IMagCard {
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

            public void stopSwipeCard() throws RemoteException {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call; readException rethrows any
                    // exception the serving side wrote in place of writeNoException.
                    mRemote.transact(TRANSACTION_stopSwipeCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void swipeCard(int timeout, boolean isKeep, IMagCardListener listener) throws RemoteException {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(timeout);
                    // Example: true goes out as 1, and the Stub decodes 0 != 1 as true.
                    _data.writeInt(isKeep ? 1 : 0);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_swipeCard, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
