/*
 * Defines a cross-process interface over Android Binder and the pieces that carry its calls.
 * Default's methods do nothing and return null or 0. Stub is the service-side base: its onTransact
 * unpacks each incoming Parcel, calls the matching method and writes the result back. Proxy packs
 * the arguments, sends a numbered transaction and reads the reply. Stub.asInterface returns the
 * local object in-process and a Proxy otherwise. Both sides must agree on DESCRIPTOR, the
 * transaction numbers and the write order of every argument and result. One static fallback, set
 * once through setDefaultImpl, serves Proxy calls that the remote side leaves unhandled.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Binder;

/**
 * Every call may throw RemoteException when the binder transaction fails. Exceptions the service
 * side writes into the reply are rethrown on the client by readException. Parcelable arguments and
 * results may be null, because both directions send an int flag before the object.
 */
public interface IPayPassBinderService extends android.os.IInterface {
    /**
     * The byte array comes back as the service produced it, null included, because writeByteArray
     * and createByteArray carry a length prefix that can mark null.
     */
    byte[] versionGet() throws android.os.RemoteException;

    /**
     * The int result is passed through unchanged; neither Stub nor Proxy interprets it.
     */
    int init() throws android.os.RemoteException;

    /**
     * Both arrays cross the wire in the order bCapk then bAid, and Stub reads them back in that
     * order. Changing the order on one side only would swap the two arguments.
     */
    int preProcess(byte[] bCapk, byte[] bAid) throws android.os.RemoteException;

    /**
     * A null commonPPSEStatus is sent as a 0 flag and reaches the service method as null.
     */
    int selApp(CommonPPSEStatus commonPPSEStatus) throws android.os.RemoteException;

    /**
     * The result comes back behind a 1 or 0 flag, so the client sees null exactly when the service
     * method returned null.
     */
    InitAppResult appInitReadData() throws android.os.RemoteException;


    PayPassResult mChipTransaction() throws android.os.RemoteException;

    NeedOnlineParam tranComplete() throws android.os.RemoteException;


    int msTranProcess() throws android.os.RemoteException;

    /**
     * mChipTransaction and msTranComplete share the PayPassResult type and its CREATOR but use
     * separate transaction codes, 6 and 9.
     */
    PayPassResult msTranComplete() throws android.os.RemoteException;

    PayPassOutParam getOutcome() throws android.os.RemoteException;

    /**
     * Carries no arguments and no result. The reply holds only the exception status, which the
     * Proxy still reads so that a service-side exception reaches the caller.
     */
    void clearApp() throws android.os.RemoteException;

    /**
     * The list is written with flags 0, so it is flattened as an argument rather than as a return
     * value.
     */
    int addApp(PayPassAppList appList) throws android.os.RemoteException;

    /**
     * mode is sent as a plain int and handed to the service unchanged; neither side checks its
     * range.
     */
    PayPassAppList getApp(int mode) throws android.os.RemoteException;

    /**
     * A null bAID reaches the service as null rather than as an empty array.
     */
    int delApp(byte[] bAID) throws android.os.RemoteException;

    PayPassTermParam getParam() throws android.os.RemoteException;

    void setParam(PayPassTermParam term) throws android.os.RemoteException;

    /**
     * setParam and saveParam send identical payloads and differ only in transaction code, 16
     * versus 17. What each one does with term is decided entirely by the service implementation.
     */
    void saveParam(PayPassTermParam term) throws android.os.RemoteException;

    /**
     * Only the callback's binder crosses the wire, and the service receives an object rebuilt from
     * it. A null callback is sent as a null binder.
     */
    void setCallback(IPayPassBinderCallback callback) throws android.os.RemoteException;


    /**
     * No-op implementation returning default values.
     */
    class Default implements IPayPassBinderService {
        @Override
        public byte[] versionGet() throws android.os.RemoteException {
            return null;
        }

        @Override
        public int init() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int preProcess(byte[] bCapk, byte[] bAid) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int selApp(CommonPPSEStatus commonPPSEStatus) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public InitAppResult appInitReadData() throws android.os.RemoteException {
            return null;
        }

        @Override
        public PayPassResult mChipTransaction() throws android.os.RemoteException {
            return null;
        }

        @Override
        public NeedOnlineParam tranComplete() throws android.os.RemoteException {
            return null;
        }

        @Override
        public int msTranProcess() throws android.os.RemoteException {
            return 0;
        }

        @Override
        public PayPassResult msTranComplete() throws android.os.RemoteException {
            return null;
        }

        @Override
        public PayPassOutParam getOutcome() throws android.os.RemoteException {
            return null;
        }

        @Override
        public void clearApp() throws android.os.RemoteException {
        }

        @Override
        public int addApp(PayPassAppList appList) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public PayPassAppList getApp(int mode) throws android.os.RemoteException {
            return null;
        }

        @Override
        public int delApp(byte[] bAID) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public PayPassTermParam getParam() throws android.os.RemoteException {
            return null;
        }

        @Override
        public void setParam(PayPassTermParam term) throws android.os.RemoteException {
        }

        @Override
        public void saveParam(PayPassTermParam term) throws android.os.RemoteException {
        }

        @Override
        public void setCallback(IPayPassBinderCallback callback) throws android.os.RemoteException {
        }

        /**
         * Default has no binder of its own, so this returns null instead of an IBinder.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }


    /**
     * Service implementations extend this class and supply the eighteen interface methods. Binder
     * delivers each incoming call to onTransact on a binder thread, which dispatches it by
     * transaction code.
     */
    abstract class Stub extends Binder implements IPayPassBinderService {
        /**
         * Interface token that Proxy writes first into every request and that enforceInterface
         * checks in onTransact. It is also the key that attachInterface registers and
         * queryLocalInterface looks up, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.IPayPassBinderService";

        /**
         * Each code selects one case in onTransact and must equal the code Proxy sends for the
         * same method. Renumbering one side without the other routes calls to the wrong method,
         * and the codes must stay distinct from INTERFACE_TRANSACTION.
         */
        static final int TRANSACTION_versionGet = 1;
        static final int TRANSACTION_init = 2;
        static final int TRANSACTION_preProcess = 3;
        static final int TRANSACTION_selApp = 4;
        static final int TRANSACTION_appInitReadData = 5;
        static final int TRANSACTION_mChipTransaction = 6;
        static final int TRANSACTION_tranComplete = 7;
        static final int TRANSACTION_msTranProcess = 8;
        static final int TRANSACTION_msTranComplete = 9;
        static final int TRANSACTION_getOutcome = 10;
        static final int TRANSACTION_clearApp = 11;
        static final int TRANSACTION_addApp = 12;
        static final int TRANSACTION_getApp = 13;
        static final int TRANSACTION_delApp = 14;
        static final int TRANSACTION_getParam = 15;
        static final int TRANSACTION_setParam = 16;
        static final int TRANSACTION_saveParam = 17;
        static final int TRANSACTION_setCallback = 18;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface on this binder
            // return it, which is how asInterface skips the Proxy for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zenvotec.sdk.api.emv.IPayPassBinderService interface,
         * generating a proxy if needed.
         */
        public static IPayPassBinderService asInterface(android.os.IBinder obj) {
            // A null binder maps straight to a null interface.
            if ((obj == null)) {
                return null;
            }
            // When the binder belongs to this process and was registered by the Stub constructor,
            // queryLocalInterface returns that object. Calls then run directly, without any
            // Parcel.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPayPassBinderService))) {
                return ((IPayPassBinderService) iin);
            }
            // Any other binder, such as one from another process, is wrapped in a new Proxy on
            // each call; asInterface keeps no cache.
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Returns true for each code handled here. Each case checks the interface token, reads the
         * arguments in the exact order the Proxy wrote them, then calls the method. It writes the
         * no-exception header before any result, so that readException on the client finds the
         * header first.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the standard descriptor query without a token check, so a client can
                // learn which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_versionGet: {
                    // enforceInterface throws SecurityException when the request's token is not
                    // DESCRIPTOR, so a call meant for another interface never reaches versionGet.
                    data.enforceInterface(DESCRIPTOR);
                    byte[] bArray = this.versionGet();
                    reply.writeNoException();
                    reply.writeByteArray(bArray);
                    return true;
                }
                case TRANSACTION_init: {
                    data.enforceInterface(DESCRIPTOR);
                    int nResult = this.init();
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }
                case TRANSACTION_preProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray undoes writeByteArray and returns null for a null array sent
                    // by the Proxy.
                    byte[] _bCapk = data.createByteArray();
                    byte[] _bAid = data.createByteArray();
                    int nResult = this.preProcess(_bCapk, _bAid);
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }
                case TRANSACTION_setCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is turned back into an
                    // IPayPassBinderCallback through that type's Stub.asInterface.
                    IPayPassBinderCallback arg0 = IPayPassBinderCallback
                            .Stub.asInterface(data.readStrongBinder());
                    this.setCallback(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_selApp: {
                    data.enforceInterface(DESCRIPTOR);
                    CommonPPSEStatus tlv;
                    // The Proxy writes 1 before a present object and 0 for null. For example,
                    // selApp(null) sends the token then 0, so this branch passes null and
                    // createFromParcel is never called.
                    if ((0 != data.readInt())) {
                        tlv = CommonPPSEStatus.CREATOR.createFromParcel(data);
                    } else {
                        tlv = null;
                    }
                    int nResult = this.selApp(tlv);
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }

                case TRANSACTION_appInitReadData: {
                    data.enforceInterface(DESCRIPTOR);
                    InitAppResult result = this.appInitReadData();
                    reply.writeNoException();
                    // Writes 1 then the object, or only 0 for null. Proxy.appInitReadData reads
                    // this flag before deciding whether to call CREATOR.
                    if ((result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is a
                        // return value, the counterpart of the 0 flags the Proxy uses for
                        // arguments.
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }


                // mode is the only argument. With getApp(2) the request holds the token then 2.
                // The reply holds the status header, then 1 and the list, or 0 when the service
                // returns null.
                case TRANSACTION_getApp: {
                    data.enforceInterface(DESCRIPTOR);
                    int mode = data.readInt();
                    PayPassAppList appList = this.getApp(mode);
                    reply.writeNoException();
                    if ((appList != null)) {
                        reply.writeInt(1);
                        appList.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_addApp: {
                    data.enforceInterface(DESCRIPTOR);
                    PayPassAppList appList;
                    if ((0 != data.readInt())) {
                        appList = PayPassAppList.CREATOR.createFromParcel(data);
                    } else {
                        appList = null;
                    }
                    int nResult = this.addApp(appList);
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }
                case TRANSACTION_clearApp: {
                    data.enforceInterface(DESCRIPTOR);
                    this.clearApp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_mChipTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    PayPassResult result = this.mChipTransaction();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Same flag-then-object reply shape as appInitReadData, here for NeedOnlineParam.
                // The Proxy's tranComplete reads it with NeedOnlineParam.CREATOR, so the types on
                // the two sides must match.
                case TRANSACTION_tranComplete: {
                    data.enforceInterface(DESCRIPTOR);
                    NeedOnlineParam result = this.tranComplete();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_msTranProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    int nResult = this.msTranProcess();
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }
                case TRANSACTION_msTranComplete: {
                    data.enforceInterface(DESCRIPTOR);
                    PayPassResult result = this.msTranComplete();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getOutcome: {
                    data.enforceInterface(DESCRIPTOR);
                    PayPassOutParam param = this.getOutcome();
                    reply.writeNoException();
                    if ((param != null)) {
                        reply.writeInt(1);
                        param.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_delApp: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] bAID = data.createByteArray();
                    int nResult = this.delApp(bAID);
                    reply.writeNoException();
                    reply.writeInt(nResult);
                    return true;
                }
                // Like the saveParam case below, this reads the same flag-and-object payload and
                // writes no result; only the method it calls differs.
                case TRANSACTION_setParam: {
                    data.enforceInterface(DESCRIPTOR);
                    PayPassTermParam term;
                    if ((0 != data.readInt())) {
                        term = PayPassTermParam.CREATOR.createFromParcel(data);
                    } else {
                        term = null;
                    }
                    this.setParam(term);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getParam: {
                    data.enforceInterface(DESCRIPTOR);
                    PayPassTermParam result = this.getParam();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_saveParam: {
                    data.enforceInterface(DESCRIPTOR);
                    PayPassTermParam term;
                    if ((0 != data.readInt())) {
                        term = PayPassTermParam.CREATOR.createFromParcel(data);
                    } else {
                        term = null;
                    }
                    this.saveParam(term);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not matched above go to Binder.onTransact. When that returns false, the Proxy
            // sees a false transact status and takes its fallback path.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation. Each method obtains two pooled Parcels, writes the token and
         * arguments, performs a blocking transact with flags 0 and reads the reply. It holds no
         * state besides the remote binder, and its calls run on the caller's thread.
         */
        private static class Proxy implements com.zenvotec.sdk.api.emv.IPayPassBinderService {
            /**
             * Remote binder that every call is sent through; asBinder returns it so the same
             * binder can be written into other Parcels.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface; returns the token that every request starts with.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public byte[] versionGet() throws android.os.RemoteException {
                // Parcels come from a shared pool and are handed back in the finally block, even
                // when transact throws or a fallback returns early.
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                byte[] bArray;
                try {
                    // The token must be written first, because the Stub's enforceInterface reads
                    // it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous, so transact blocks until the service has
                    // filled _reply. The status is false when the remote side did not handle the
                    // code.
                    final boolean _status = mRemote.transact(TRANSACTION_versionGet, _data, _reply, 0);
                    // The call is diverted only when the code was unhandled and a fallback is
                    // installed. With no fallback, the reply is read as usual.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().versionGet();
                    }
                    // readException consumes the status header the Stub wrote first and rethrows
                    // any exception the service reported, so it must come before reading the
                    // result.
                    _reply.readException();
                    // The result is read before the finally block recycles _reply. createByteArray
                    // allocates a new array, so it stays valid afterwards.
                    bArray = _reply.createByteArray();
                } finally {
                    // _reply is recycled first, then _data; neither may be touched after this
                    // point.
                    _reply.recycle();
                    _data.recycle();
                }
                return bArray;
            }

            @Override
            public int init() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                int nResult;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean _status = mRemote.transact(TRANSACTION_init, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // The fallback takes the place of the remote side and its result is
                        // returned as is; the finally block still recycles both Parcels.
                        return getDefaultImpl().init();
                    }
                    _reply.readException();
                    nResult = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public int preProcess(byte[] _bCapk, byte[] _bAid) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                int nResult;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The write order here defines the read order in the Stub: bCapk first, then
                    // bAid.
                    _data.writeByteArray(_bCapk);
                    _data.writeByteArray(_bAid);
                    final boolean _status = mRemote.transact(TRANSACTION_preProcess, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().preProcess(_bCapk, _bAid);
                    }
                    _reply.readException();
                    nResult = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public void setCallback(IPayPassBinderCallback callback) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback's binder is sent, or null when callback is null.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    final boolean _status = mRemote.transact(TRANSACTION_setCallback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setCallback(callback);
                        // A void fallback must return here; otherwise execution would go on to
                        // read the reply of an unhandled transaction.
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int selApp(CommonPPSEStatus tlv) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                int nResult;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 1 precedes the object and 0 stands for null, matching the flag check in
                    // the Stub's selApp case.
                    if ((tlv != null)) {
                        _data.writeInt(1);
                        tlv.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    final boolean _status = mRemote.transact(TRANSACTION_selApp, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().selApp(tlv);
                    }
                    _reply.readException();
                    nResult = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public InitAppResult appInitReadData() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                InitAppResult result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);


                    final boolean _status = mRemote.transact(TRANSACTION_appInitReadData, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().appInitReadData();
                    }

                    _reply.readException();
                    // A 0 flag means the service returned null, so CREATOR is skipped and null is
                    // returned. Otherwise the object is rebuilt from the bytes right after the
                    // flag.
                    if ((0 != _reply.readInt())) {
                        result = InitAppResult.CREATOR.createFromParcel(_reply);
                    } else {
                        result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public PayPassResult mChipTransaction() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                PayPassResult result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean _status = mRemote.transact(TRANSACTION_mChipTransaction, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().mChipTransaction();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        result = PayPassResult.CREATOR.createFromParcel(_reply);
                    } else {
                        result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }


            @Override
            public NeedOnlineParam tranComplete() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                NeedOnlineParam result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean _status = mRemote.transact(TRANSACTION_tranComplete, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().tranComplete();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        result = NeedOnlineParam.CREATOR.createFromParcel(_reply);
                    } else {
                        result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }


            @Override
            public int msTranProcess() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                int nResult;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean _status = mRemote.transact(TRANSACTION_msTranProcess, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().msTranProcess();
                    }
                    _reply.readException();
                    nResult = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public PayPassResult msTranComplete() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                PayPassResult result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean _status = mRemote.transact(TRANSACTION_msTranComplete, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().msTranComplete();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        result = PayPassResult.CREATOR.createFromParcel(_reply);
                    } else {
                        result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public PayPassOutParam getOutcome() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();


                PayPassOutParam param;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    final boolean _status = mRemote.transact(TRANSACTION_getOutcome, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getOutcome();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        param = PayPassOutParam.CREATOR.createFromParcel(_reply);
                    } else {
                        param = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return param;
            }

            @Override
            public void clearApp() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean _status = mRemote.transact(TRANSACTION_clearApp, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().clearApp();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int addApp(PayPassAppList appList) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                int nResult;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((appList != null)) {
                        _data.writeInt(1);
                        appList.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    final boolean _status = mRemote.transact(TRANSACTION_addApp, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().addApp(appList);
                    }
                    _reply.readException();
                    nResult = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public PayPassAppList getApp(int mode) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                PayPassAppList appList;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // mode travels as a bare int, and the Stub reads it back with readInt at the
                    // same position.
                    _data.writeInt(mode);
                    final boolean _status = mRemote.transact(TRANSACTION_getApp, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getApp(mode);
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        appList = PayPassAppList.CREATOR.createFromParcel(_reply);
                    } else {
                        appList = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return appList;
            }

            @Override
            public int delApp(byte[] bAID) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                int nResult;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(bAID);
                    final boolean _status = mRemote.transact(TRANSACTION_delApp, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().delApp(bAID);
                    }
                    _reply.readException();
                    nResult = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return nResult;
            }

            @Override
            public PayPassTermParam getParam() throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                PayPassTermParam result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    final boolean _status = mRemote.transact(TRANSACTION_getParam, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getParam();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        result = PayPassTermParam.CREATOR.createFromParcel(_reply);
                    } else {
                        result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public void setParam(PayPassTermParam term) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((term != null)) {
                        _data.writeInt(1);
                        term.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    final boolean _status = mRemote.transact(TRANSACTION_setParam, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setParam(term);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void saveParam(PayPassTermParam term) throws android.os.RemoteException {
                final android.os.Parcel _data = android.os.Parcel.obtain();
                final android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((term != null)) {
                        _data.writeInt(1);
                        term.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The Stub's saveParam case writes only the status header, so nothing follows
                    // readException here.
                    final boolean _status = mRemote.transact(TRANSACTION_saveParam, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().saveParam(term);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback shared by every Proxy and read through getDefaultImpl. It
             * stays null until setDefaultImpl stores a non-null value.
             */
            public static com.zenvotec.sdk.api.emv.IPayPassBinderService sDefaultImpl;
        }

        /**
         * Proxy methods consult this only after a false transact status, so they see whatever is
         * installed at that moment.
         */
        public static com.zenvotec.sdk.api.emv.IPayPassBinderService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Allows only one installation: once a non-null value is stored, any further call throws
         * IllegalStateException. A null impl leaves the field unchanged and returns false. For
         * example, setDefaultImpl(null) returns false, a later setDefaultImpl(x) returns true, and
         * a third call with y throws.
         */
        public static boolean setDefaultImpl(com.zenvotec.sdk.api.emv.IPayPassBinderService impl) {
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
}
