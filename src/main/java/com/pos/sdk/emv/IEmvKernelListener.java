/*
 * Declares callbacks that are invoked across processes through Android Binder, covering requests
 * such as amount, account, application choice, PIN, user authentication and the various
 * confirmations, along with the reports of a transaction result or an error. The nested Stub is
 * the receiving side: a client subclasses it and implements the callbacks, and its onTransact
 * unpacks each incoming parcel and dispatches it to the matching method. Stub.asInterface gives
 * callers either that same local object or a Proxy, which packs the arguments into a parcel and
 * sends them with a transaction code. Proxy and Stub must agree on each method's code and on the
 * order and type of every argument written and read.
 */
package com.pos.sdk.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method throws RemoteException because, through a Proxy, each call is a Binder transaction
 * that can fail if the other process dies or the call cannot be delivered.
 */
public interface IEmvKernelListener extends IInterface {

    void onRequestAmount (int amountType) throws RemoteException;
    void onRequestAccount () throws RemoteException;
    void onRequestTipsConfirm (byte[] chTipAmount, byte[] enTipAmount) throws RemoteException;
    void onRequestAidSelect (int nAidCount, String[] aids) throws RemoteException;
    void onRequestEcashTipsConfirm () throws RemoteException;
    void onConfirmCardInfo (String info) throws RemoteException;
    void onRequestPin (boolean isOnline, String PAN, int offlinePinTryCount) throws RemoteException;
    void onRequestUserAuth (int authtype, byte[] authInfo) throws RemoteException;
    void onRequestVoiceTipConfirm () throws RemoteException;
    void onConfirmFinalSelect (byte[] appNameLable) throws RemoteException;
    void onSignatureRequest () throws RemoteException;
    void onCvmFlagVerify () throws RemoteException;
    void onRequestOnline () throws RemoteException;
    void onTransResult (byte result, String transData) throws RemoteException;
    void onError (int errCode, String errMsg) throws RemoteException;
    void onCommonConfirm (byte[] confirmCode) throws RemoteException;

    /**
     * Subclasses supply the bodies of all 16 callbacks, and this class only decodes incoming
     * transactions and dispatches them.
     */
    abstract class Stub extends Binder implements IEmvKernelListener {

        /**
         * Every Proxy call writes this token first and every Stub case checks it, so both ends
         * must use the identical string.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.emv.IEmvKernelListener";

        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION in declaration order, so
         * onRequestPin, for example, is FIRST_CALL_TRANSACTION + 6. The peer process must use the
         * same numbering, which means inserting a method anywhere but the end shifts every later
         * code.
         */
        static final int TRANSACTION_onRequestAmount = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onRequestAccount = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onRequestTipsConfirm = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onRequestAidSelect = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onRequestEcashTipsConfirm = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onConfirmCardInfo = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onRequestPin = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onRequestUserAuth = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onRequestVoiceTipConfirm = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onConfirmFinalSelect = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onSignatureRequest = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_onCvmFlagVerify = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onRequestOnline = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_onTransResult = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_onCommonConfirm = IBinder.FIRST_CALL_TRANSACTION + 15;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
         * asInterface called in the same process returns it directly instead of wrapping it in a
         * Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local implementation when the binder
         * lives in this process, and otherwise wraps the binder in a new Proxy so that calls
         * become transactions.
         */
        public static IEmvKernelListener asInterface(IBinder obj) {
            if (obj == null) return null;

            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            return iInterface != null && iInterface instanceof IEmvKernelListener ? (IEmvKernelListener) iInterface : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onRequestAmount: {
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException if it is not DESCRIPTOR, so arguments are read only from
                    // parcels sent for this interface.
                    data.enforceInterface(DESCRIPTOR);
                    int amountType = data.readInt();

                    onRequestAmount(amountType);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRequestAccount: {
                    data.enforceInterface(DESCRIPTOR);
                    onRequestAccount();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRequestTipsConfirm: {
                    data.enforceInterface(DESCRIPTOR);
                    // Either array arrives as null when the sender wrote a null array.
                    byte[] chTipAmount = data.createByteArray();
                    byte[] enTipAmount = data.createByteArray();

                    onRequestTipsConfirm(chTipAmount, enTipAmount);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRequestAidSelect: {
                    data.enforceInterface(DESCRIPTOR);
                    // The count and the array are read independently, so the callee receives the
                    // count exactly as sent, whatever the array's length.
                    int nAidCount = data.readInt();
                    String[] aids = data.createStringArray();

                    onRequestAidSelect(nAidCount, aids);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRequestEcashTipsConfirm: {
                    data.enforceInterface(DESCRIPTOR);
                    onRequestEcashTipsConfirm();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onConfirmCardInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    onConfirmCardInfo(data.readString());
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRequestPin: {
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean is decoded from an int to match the Proxy's 1/0 encoding, and
                    // any non-zero value counts as true. The read order is flag, PAN, then try
                    // count.
                    boolean isOnlinePin = data.readInt() != 0;
                    String pan = data.readString();
                    int offlinePinTryCounter = data.readInt();

                    onRequestPin(isOnlinePin, pan, offlinePinTryCounter);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRequestUserAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    int authType = data.readInt();
                    byte[] authInfo = data.createByteArray();

                    onRequestUserAuth(authType, authInfo);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRequestVoiceTipConfirm: {
                    data.enforceInterface(DESCRIPTOR);
                    onRequestVoiceTipConfirm();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onConfirmFinalSelect: {
                    data.enforceInterface(DESCRIPTOR);
                    // The byte array is passed on exactly as received, null included.
                    onConfirmFinalSelect(data.createByteArray());
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onSignatureRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    onSignatureRequest();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onCvmFlagVerify: {
                    data.enforceInterface(DESCRIPTOR);
                    onCvmFlagVerify();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onRequestOnline: {
                    data.enforceInterface(DESCRIPTOR);
                    onRequestOnline();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onTransResult: {
                    data.enforceInterface(DESCRIPTOR);
                    byte result = data.readByte();
                    String resultMsg = data.readString();

                    // The callee receives the same string the sender passed to onTransResult as
                    // transData.
                    onTransResult(result, resultMsg);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onError: {
                    data.enforceInterface(DESCRIPTOR);
                    int errCode = data.readInt();
                    String errMsg = data.readString();

                    onError(errCode, errMsg);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onCommonConfirm: {
                    data.enforceInterface(DESCRIPTOR);
                    // As with onConfirmFinalSelect, the single byte array is read straight into
                    // the call and may be null.
                    onCommonConfirm(data.createByteArray());
                    reply.writeNoException();
                    return true;
                }

                default:
                    break;
            }

            // Codes not handled above go to Binder.onTransact, which serves the framework's own
            // transactions and returns false for the rest.
            return super.onTransact(code, data, reply, flag);
        }

        /**
         * Calling-side implementation for a listener in another process. Each method obtains two
         * pooled parcels, writes the token and then its arguments, makes a synchronous transact
         * with flags 0, lets readException rethrow any exception the receiver reported, and
         * recycles both parcels in finally even when transact throws.
         */
        private static class Proxy implements IEmvKernelListener {

            /**
             * Every call is sent through this binder, and asBinder returns it so callers can
             * compare it with or attach to the remote object.
             */
            private IBinder mRemote;

            Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * This method is not part of IEmvKernelListener and returns the same token that every
             * call writes.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onRequestAmount(int amountType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(amountType);
                    // Flags 0 make this a two-way call, so the caller blocks until the receiver's
                    // onRequestAmount returns and the reply arrives.
                    mRemote.transact(TRANSACTION_onRequestAmount, data, _reply, 0);
                    _reply.readException();

                } finally {
                    // Recycling returns both parcels to the pool, so neither may be touched
                    // afterwards.
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestAccount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments follow the token, but the Stub still enforces it before calling
                    // onRequestAccount.
                    mRemote.transact(TRANSACTION_onRequestAccount, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestTipsConfirm(byte[] chTipAmount, byte[] enTipAmount) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The two arrays are written in parameter order and the Stub reads them back
                    // in that order, so swapping either side swaps the values the callback sees.
                    data.writeByteArray(chTipAmount);
                    data.writeByteArray(enTipAmount);
                    mRemote.transact(TRANSACTION_onRequestTipsConfirm, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestAidSelect(int nAidCount, String[] aids) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(nAidCount);
                    // writeStringArray accepts null, in which case the Stub gets a null array.
                    // nAidCount is sent separately and is not derived from the array.
                    data.writeStringArray(aids);
                    mRemote.transact(TRANSACTION_onRequestAidSelect, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestEcashTipsConfirm() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onRequestEcashTipsConfirm, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfirmCardInfo(String info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(info);
                    mRemote.transact(TRANSACTION_onConfirmCardInfo, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestPin(boolean isOnlinePin, String PAN, int offlinePinTryCount) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as 1 or 0 because the Stub decodes it with readInt() !=
                    // 0.
                    data.writeInt(isOnlinePin ? 1 : 0);
                    data.writeString(PAN);
                    data.writeInt(offlinePinTryCount);
                    mRemote.transact(TRANSACTION_onRequestPin, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestUserAuth(int authtype, byte[] authInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(authtype);
                    // Sends authtype and then authInfo, matching the Stub's readInt followed by
                    // createByteArray.
                    data.writeByteArray(authInfo);
                    mRemote.transact(TRANSACTION_onRequestUserAuth, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestVoiceTipConfirm() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onRequestVoiceTipConfirm, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfirmFinalSelect(byte[] appNameLable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(appNameLable);
                    mRemote.transact(TRANSACTION_onConfirmFinalSelect, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSignatureRequest() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onSignatureRequest, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCvmFlagVerify() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onCvmFlagVerify, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRequestOnline() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The reply carries only a success or exception header, so the caller learns
                    // only whether onRequestOnline completed or threw.
                    mRemote.transact(TRANSACTION_onRequestOnline, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onTransResult(byte result, String transData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeByte pairs with the Stub's readByte, and result and transData must stay
                    // in this order.
                    data.writeByte(result);
                    data.writeString(transData);
                    mRemote.transact(TRANSACTION_onTransResult, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int errCode, String errMsg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Even error reports wait for a reply, so a receiver that blocks inside
                    // onError also blocks the sender.
                    data.writeInt(errCode);
                    data.writeString(errMsg);
                    mRemote.transact(TRANSACTION_onError, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCommonConfirm(byte[] confirmCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // This is the last transaction code, so a new method takes the next code after
                    // it, defined identically in Stub and Proxy.
                    data.writeByteArray(confirmCode);
                    mRemote.transact(TRANSACTION_onCommonConfirm, data, _reply, 0);
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
