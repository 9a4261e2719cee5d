/*
 * Defines a Binder callback for card-reader events, along with the code that carries each call
 * between processes. Stub is the receiving side: a subclass implements the two callbacks, and
 * onTransact unpacks each incoming Parcel and calls them. Proxy is the sending side: it packs the
 * arguments into a Parcel and sends them through the remote IBinder. asInterface chooses between
 * the two, so a caller in the same process calls the object directly. Proxy must write arguments
 * in exactly the order onTransact reads them, under the same transaction code.
 */
package com.renratra.sdkservice.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.renratra.sdkservice.CardMap;

/**
 * Listener for card reader events: waiting for a card to be swiped
 * and the result of a card check.
 */
public interface CardObserver extends IInterface {
    abstract class Stub extends Binder implements CardObserver {
        /**
         * Interface token written first into every request and checked on receipt; both processes
         * must use this exact string, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.renratra.service.sdk.listener.CardObserver";
        /**
         * Transaction codes shared by Proxy and onTransact; each value must match on both sides.
         */
        static final int TRANSACTION_onWaitingForCardSwipe = 1;
        static final int TRANSACTION_onCheckCardCompleted = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // returns it instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static CardObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so the object is used
            // directly with no parceling; otherwise calls go through a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof CardObserver) {
                return (CardObserver) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onWaitingForCardSwipe: {
                    data.enforceInterface(DESCRIPTOR);
                    onWaitingForCardSwipe();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCheckCardCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the reads follow the write order
                    // in Proxy: two ints, two strings, then a presence flag where non-zero means a
                    // CardMap follows.
                    onCheckCardCompleted(data.readInt(), data.readInt(), data.readString(), data.readString(), data.readInt() != 0 ? CardMap.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements CardObserver {
            private IBinder mRemote;

            Proxy(IBinder obj) {
                mRemote = obj;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onWaitingForCardSwipe() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call that waits for the reply; readException
                    // then rethrows any exception the receiving side wrote into the reply.
                    mRemote.transact(TRANSACTION_onWaitingForCardSwipe, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _data.recycle();
                    _reply.recycle();
                }
            }

            @Override
            public void onCheckCardCompleted(int returnCode, int cardType, String traceData, String proxyData, CardMap cardInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(returnCode);
                    _data.writeInt(cardType);
                    _data.writeString(traceData);
                    _data.writeString(proxyData);
                    // Writes 1 followed by the CardMap, or 0 alone for null, matching the flag
                    // check in onTransact.
                    if (cardInfo != null) {
                        _data.writeInt(1);
                        cardInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onCheckCardCompleted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Parcels come from a shared pool and are returned in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Event called by card reader, when waiting for a card to be swiped by user
     * @throws RemoteException
     */
    void onWaitingForCardSwipe() throws RemoteException;

    /**
     * Event called by card reader when a card has been read
     * @param returnCode return code of the operation
     * @param cardType type of the card
     * @param cardNumber card number
     * @param expirationDate expiry date
     * @param stCardInfo card information
     * @throws RemoteException
     */
    void onCheckCardCompleted(int returnCode, int cardType, String cardNumber, String expirationDate, CardMap stCardInfo) throws RemoteException;

}
