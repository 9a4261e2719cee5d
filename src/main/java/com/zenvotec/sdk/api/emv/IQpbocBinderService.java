/*
 * Defines a Binder interface to a bank-card transaction service and carries its calls between
 * processes. A client calls Stub.asInterface, which returns the service object itself when it
 * lives in the same process and otherwise wraps the remote IBinder in a Proxy. Each Proxy method
 * writes the interface token and its arguments into a Parcel, sends them under a fixed transaction
 * code and reads an exception marker and then the result from the reply. On the service side
 * Stub.onTransact matches the code, checks the token, reads the arguments in the same order, calls
 * the method the service implements and writes the marker and result back. Both sides must agree
 * on every code and on the order and encoding of each value, including the 1 or 0 flag written
 * before each nullable Parcelable. A single process-wide fallback answers calls the remote side
 * does not handle, and Default gives do-nothing answers.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * 银行卡后台对外的服务接口控制即
 */

public interface IQpbocBinderService extends IInterface {

    /**
     * Sent with no arguments. Whatever int the service returns comes back unchanged, so callers
     * check it against the service's codes themselves.
     */
    int init() throws RemoteException; //交易初始化 返回0表示成功，其他为错误码

    /**
     * Both arrays are written card number first and amount second, and the service reads them in
     * that order. A null array arrives as null because Parcel encodes it with a length of -1.
     */
    int preProcess(byte[] sCardNo,byte[] sAmount) throws RemoteException; //交易预处理

    /**
     * The reply holds either a 1 followed by the parcelled status, or only a 0. A null from the
     * service therefore reaches the caller as null, not as an empty status object.
     */
    CommonPPSEStatus selPPSE() throws RemoteException; //返回PPSE结构体 含状态码（返回为0表示成功，其他见错误码）

    /**
     * Both ints are sent by value, device type first and block mode second, and the service's int
     * reply is returned as it is.
     */
    int apiPosBscIccTypeSet(int pDevType,int pBlkMod) throws RemoteException; //检测接口设置

    /**
     * Takes the same status type that selPPSE returns. The status may be null and is then sent as
     * a lone 0 flag. The amount travels as a 64-bit long after the status.
     */
    int selectApp(CommonPPSEStatus pPPSEStatus,long lAmount) throws RemoteException; //选择支持的应用

    /**
     * Through a Proxy the result is a new InitAppResult rebuilt from the reply, or null. In the
     * same process asInterface returns the service itself, so the caller gets the service's own
     * instance.
     */
    InitAppResult initApp() throws RemoteException; //初始化应用 返回InitAppResult结构体

    /**
     * Takes no arguments and returns only an int code. No application data travels back in this
     * call.
     */
    int readAppData() throws RemoteException; //读取应用数据 返回0表示成功，其他为错误码

    /**
     * Same shape as readAppData: no arguments, and the int result is read after the exception
     * marker.
     */
    int offlineDataAuth() throws RemoteException; //脱机数据认证

    /**
     * Returns the same result type as qpbocTransaction, sent with a presence flag so that a null
     * result survives the trip.
     */
    QpbocResult verifyCardholder() throws RemoteException; //验证持卡人

    /**
     * Takes the same nullable status object as selectApp but no amount, so the request is only the
     * token, the flag and the object.
     */
    int selectAppForLog(CommonPPSEStatus commParam) throws RemoteException; //返回0表示成功，其他见错误码

    /**
     * Sends one int record number and gets back one int. No record contents come back in this
     * call.
     */
    int readLogRecord(int rRecNo) throws RemoteException;

    /**
     * Returns a LogItemParam for the given record number, or null when the service returns none.
     */
    LogItemParam getLogItem(int pRecNumber) throws RemoteException;

    /**
     * The app list may be null and is then sent as a lone 0 flag. The service receives a rebuilt
     * copy when it is called through a Proxy.
     */
    int addApp(QpbocAppList pAppList) throws RemoteException; //电子现金增加应用信息

    /**
     * Looks up by an int id and returns a rebuilt QpbocAppList, or null when the service has none
     * for that id.
     */
    QpbocAppList getApp(int pId) throws RemoteException;//电子现金获取应用信息

    /**
     * Even with no return value the caller waits for the reply, so an exception reported by the
     * service still reaches it through readException.
     */
    void clearApp() throws RemoteException;

    /**
     * The byte array is sent length-prefixed, and null survives as null. The service's int result
     * is returned unchanged.
     */
    int delApp(byte[] AIDNO) throws RemoteException;

    /**
     * Returns the terminal parameter object or null, using the same presence flag as the other
     * object results.
     */
    QpbocTermParam getParam() throws RemoteException;

    /**
     * Has the same signature and encoding as saveParam. Only the transaction code, and so the
     * service method that is reached, differs.
     */
    void setParam(QpbocTermParam termParam) throws RemoteException; //保存电子现金公共参数

    /**
     * Encoded exactly like setParam: a presence flag, then the parameter object if it is not null.
     */
    void saveParam(QpbocTermParam termParam) throws RemoteException;

    /**
     * Sends the callback's Binder rather than a copy, so the service can call back into the
     * client's process. A null callback is sent as a null binder.
     */
    void setCallback(IQpbocBinderCallback callback) throws RemoteException;//设置回调

    /**
     * Returns a raw byte array that travels length-prefixed. Null is preserved as null.
     */
    byte[] getVersion() throws RemoteException; //获得版本信息

    /**
     * Sends one int index and returns one int, like readLogRecord but under its own transaction
     * code.
     */
    int readELoadLogRecord(int lnIndex) throws RemoteException;

    /**
     * Returns a LogItemParam or null, like getLogItem but under a separate transaction code.
     */
    LogItemParam getELoadLogItem(int pRecNumber) throws RemoteException;

    /**
     * Returns a rebuilt BalanceParam, or null when the service returns none.
     */
    BalanceParam getBalance() throws RemoteException; //获取电子现金余额结构体

    /**
     * Takes no arguments. The transaction outcome comes back as a QpbocResult, or as null if the
     * service returns none.
     */
    QpbocResult qpbocTransaction() throws RemoteException; //qpboc交易

    /**
     * Returns the same InitAppResult type as initApp but under its own transaction code.
     */
    InitAppResult qpbocAppInitReadData() throws RemoteException; //应用初始化 读取2A

    /**
     * Server-side base class. A subclass implements the interface methods, and that same object is
     * the Binder that receives and decodes incoming transactions.
     */
    abstract class Stub extends Binder implements IQpbocBinderService {
        /**
         * Token written at the start of every request and checked by enforceInterface. It is also
         * the key under which the local object is registered, so both sides must use exactly this
         * string.
         */
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.IQpbocBinderService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it when caller and service share a process. Without this step every call would
            // go through a Proxy and be parcelled.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zenvotec.sdk.api.emv.IQpbocBinderService interface,
         * generating a proxy if needed.
         */
        public static IQpbocBinderService asInterface(IBinder obj) {
            // A null binder yields a null interface rather than a Proxy around null.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder is a local one registered
            // under this same descriptor. For a binder from another process it returns null.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IQpbocBinderService) {
                // Same-process case: calls go straight to the implementation with no parcelling,
                // so arguments and results are passed as the very same objects.
                return (IQpbocBinderService) iInterface;
            }
            // Remote case: each asInterface call wraps the binder in a new Proxy.
            return new Proxy(obj);
        }

        /**
         * 返回当前对象
         */
        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it returns itself.
            return this;
        }

        /**
         * Runs in the service process once per incoming call. Every case follows the same steps:
         * check the token, read the arguments in the order the Proxy wrote them, call the
         * implementation, write the no-exception marker and then write the result. Returning true
         * tells Binder the code was handled, which the Proxy sees as a true transact status.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query from the other side. It has no token check because
                // such a query carries no interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_init: {
                    // Throws SecurityException if the request's leading token is not this
                    // descriptor, before any argument is read or any method is run.
                    data.enforceInterface(DESCRIPTOR);
                    int result = this.init();
                    // The marker must come before the result, because the Proxy's readException
                    // consumes it first and only then reads the int.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_preProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray reads a length and then that many bytes. A length of -1
                    // gives null, matching what writeByteArray writes for a null array.
                    byte[] _arg0 = data.createByteArray();
                    byte[] _arg1 = data.createByteArray();
                    // The card number is the first array read and the amount the second, mirroring
                    // the Proxy's write order. Swapping the reads would swap the two values.
                    int result = this.preProcess(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_selPPSE: {
                    data.enforceInterface(DESCRIPTOR);
                    CommonPPSEStatus result = this.selPPSE();
                    reply.writeNoException();
                    // Writes a 1 then the object, or only a 0, so the Proxy can tell a null result
                    // from a real one before it tries to unparcel anything.
                    if ((result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written as a
                        // return value, which a Parcelable may use to release what it owns once
                        // written.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_apiPosBscIccTypeSet: {
                    data.enforceInterface(DESCRIPTOR);
                    // pDevType is read first and pBlkMod second, the same order the Proxy writes
                    // them.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int result = this.apiPosBscIccTypeSet(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_selectApp: {
                    data.enforceInterface(DESCRIPTOR);
                    CommonPPSEStatus _arg0;
                    // The flag has to be read before deciding whether to unparcel. For a null
                    // status the Proxy wrote only 0, so reading an object anyway would consume the
                    // amount's bytes as status data.
                    if ((0 != data.readInt())) {
                        _arg0 = CommonPPSEStatus.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // The amount follows the status data. Example: with a null status the request
                    // holds the token, then 0, then the 8-byte long.
                    long _arg1 = data.readLong();
                    int result = this.selectApp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_initApp: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same reply shape as selPPSE: the marker, then a 1 and the object, or only a
                    // 0.
                    InitAppResult result = this.initApp();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readAppData: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments to read after the token check. The int result follows the
                    // marker.
                    int result = this.readAppData();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_offlineDataAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same shape as readAppData. The int result is written unchanged.
                    int result = this.offlineDataAuth();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }

                case TRANSACTION_verifyCardholder: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null QpbocResult is sent as a lone 0 and the Proxy turns it back into
                    // null.
                    QpbocResult result = this.verifyCardholder();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_selectAppForLog: {
                    data.enforceInterface(DESCRIPTOR);
                    CommonPPSEStatus _arg0;
                    // Same presence-flag decoding as selectApp. Here nothing follows the object.
                    if ((0 != data.readInt())) {
                        _arg0 = CommonPPSEStatus.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int result = this.selectAppForLog(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_readLogRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // One int argument, then one int result, written after the marker.
                    int _arg0 = data.readInt();
                    int result = this.readLogRecord(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getLogItem: {
                    data.enforceInterface(DESCRIPTOR);
                    // The record number is read as an int and handed straight to the
                    // implementation without any range check here.
                    int _arg0 = data.readInt();
                    LogItemParam result = this.getLogItem(_arg0);
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_addApp: {
                    data.enforceInterface(DESCRIPTOR);
                    QpbocAppList _arg0;
                    // A 0 flag makes the argument null, and the implementation is called with null
                    // rather than an empty list.
                    if ((0 != data.readInt())) {
                        _arg0 = QpbocAppList.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    int result = this.addApp(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getApp: {
                    data.enforceInterface(DESCRIPTOR);
                    // The id is passed unchanged, and the result uses the 1-or-0 presence flag.
                    int _arg0 = data.readInt();
                    QpbocAppList result = this.getApp(_arg0);
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_clearApp: {
                    data.enforceInterface(DESCRIPTOR);
                    // The reply carries only the marker. The Proxy still reads it, so an exception
                    // written by Binder reaches the caller.
                    this.clearApp();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_delApp: {
                    data.enforceInterface(DESCRIPTOR);
                    // A -1 length in the request becomes a null AIDNO array for the
                    // implementation.
                    byte[] _arg0 = data.createByteArray();
                    int result = this.delApp(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getParam: {
                    data.enforceInterface(DESCRIPTOR);
                    // Written with the same presence flag the Proxy checks in getParam.
                    QpbocTermParam result = this.getParam();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setParam: {
                    data.enforceInterface(DESCRIPTOR);
                    QpbocTermParam _arg0;
                    // Decoded the same way as addApp: flag first, then the object only when the
                    // flag is not 0.
                    if ((0 != data.readInt())) {
                        _arg0 = QpbocTermParam.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.setParam(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_saveParam: {
                    data.enforceInterface(DESCRIPTOR);
                    QpbocTermParam _arg0;
                    // Identical decoding to setParam. Only the method called differs.
                    if ((0 != data.readInt())) {
                        _arg0 = QpbocTermParam.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.saveParam(_arg0);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_setCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IQpbocBinderCallback _arg0;
                    // The client sent its callback's Binder. IQpbocBinderCallback.Stub.asInterface
                    // turns it into an object the service can call, and a null binder is passed on
                    // as whatever that method returns for null.
                    _arg0 = IQpbocBinderCallback.Stub.asInterface(data.readStrongBinder());
                    this.setCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] result = this.getVersion();
                    reply.writeNoException();
                    // writeByteArray writes -1 for a null array, so the Proxy's createByteArray
                    // returns null in that case.
                    reply.writeByteArray(result);
                    return true;
                }

                case TRANSACTION_readELoadLogRecord: {
                    data.enforceInterface(DESCRIPTOR);
                    // The index is read as a plain int and passed on without any check here.
                    int _arg0 = data.readInt();
                    int result = this.readELoadLogRecord(_arg0);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getELoadLogItem: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Same reply encoding as getLogItem under its own code.
                    LogItemParam result = this.getELoadLogItem(_arg0);
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_getBalance: {
                    data.enforceInterface(DESCRIPTOR);
                    // Null balance becomes a lone 0 in the reply.
                    BalanceParam result = this.getBalance();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_qpbocTransaction: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same reply encoding as verifyCardholder.
                    QpbocResult result = this.qpbocTransaction();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                case TRANSACTION_qpbocAppInitReadData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same reply encoding as initApp.
                    InitAppResult result = this.qpbocAppInitReadData();
                    reply.writeNoException();
                    if ((result != null)) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // An unknown code goes to Binder's default handling. That handles its own system codes
            // and otherwise returns false, which the calling Proxy receives as a false transact
            // status and which triggers its fallback.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes are offsets from IBinder.FIRST_CALL_TRANSACTION in declaration order. Since that
         * constant is 1, init is 1 and selectApp is 1 + 4 = 5. A Proxy and Stub from different
         * builds only interoperate if every number matches, and inserting a method in the middle
         * would shift later codes and send calls to the wrong method.
         */
        static final int TRANSACTION_init = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_preProcess = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_selPPSE = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_apiPosBscIccTypeSet = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_selectApp = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_initApp = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_readAppData = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_offlineDataAuth = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_verifyCardholder = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_selectAppForLog = (IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_readLogRecord = (IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_getLogItem = (IBinder.FIRST_CALL_TRANSACTION + 11);

        /**
         * Codes 12 to 18 cover the application list and the terminal parameter calls. setParam and
         * saveParam differ only by their codes, 17 and 18.
         */
        static final int TRANSACTION_addApp = (IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_getApp = (IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_clearApp = (IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_delApp = (IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_getParam = (IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_setParam = (IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_saveParam = (IBinder.FIRST_CALL_TRANSACTION + 18);

        /**
         * Codes 19 to 24 continue the same numbering. The callback code must match on both sides
         * like any other.
         */
        static final int TRANSACTION_setCallback = (IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_readELoadLogRecord = (IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_getELoadLogItem = (IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_getBalance = (IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_qpbocTransaction = (IBinder.FIRST_CALL_TRANSACTION + 24);

        /**
         * The last code is offset 25, so a method appended later would take offset 26 and leave
         * every existing code unchanged.
         */
        static final int TRANSACTION_qpbocAppInitReadData = (IBinder.FIRST_CALL_TRANSACTION + 25);

        /**
         * Installs the fallback that every Proxy in this process uses when a transaction is not
         * handled. Once one is set, a second call throws IllegalStateException. Passing null
         * installs nothing and returns false, so a later non-null call still succeeds.
         */
        public static boolean setDefaultImpl(IQpbocBinderService impl) {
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
         * Returns null until setDefaultImpl has stored a non-null implementation.
         */
        public static IQpbocBinderService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements IQpbocBinderService {

            /**
             * The binder given to asInterface. Every transaction is sent through it, and asBinder
             * returns it.
             */
            private IBinder mRemote;

            /**
             * Static, so one fallback serves every Proxy in the process. It is written only by
             * setDefaultImpl.
             */
            public static IQpbocBinderService sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the same token that each request begins with.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so passing this object on hands
                // over the real service binder.
                return mRemote;
            }


            /**
             * Parcels come from a pool through obtain and are recycled in the finally block, even
             * when the call returns early through the fallback. Flag 0 makes the call synchronous,
             * so the thread waits for the reply.
             */
            @Override
            public int init() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    // _status is false when the service did not handle the code. A non-null
                    // fallback then answers instead. With no fallback set, the reply is read as
                    // usual.
                    boolean _status =mRemote.transact(Stub.TRANSACTION_init,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().init();
                    }
                    // Reads the marker the Stub wrote and rethrows any exception the service
                    // reported, so the int is read only after a call that succeeded.
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int preProcess(byte[] sCardNo, byte[] sAmount) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(sCardNo);
                    data.writeByteArray(sAmount);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_preProcess,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().preProcess(sCardNo,sAmount);
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public CommonPPSEStatus selPPSE() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                CommonPPSEStatus _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_selPPSE,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().selPPSE();
                    }
                    reply.readException();
                    // A 0 here means the service returned null, and nothing more follows in the
                    // reply.
                    if (0 != reply.readInt()) {
                        _result = CommonPPSEStatus.CREATOR.createFromParcel(reply);
                    }else{
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int apiPosBscIccTypeSet(int pDevType, int pBlkMod) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pDevType);
                    data.writeInt(pBlkMod);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_apiPosBscIccTypeSet,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().apiPosBscIccTypeSet(pDevType,pBlkMod);
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int selectApp(CommonPPSEStatus pPPSEStatus, long lAmount) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A 1 flag is written before the status and a lone 0 for null, which is the
                    // shape the Stub reads.
                    if (pPPSEStatus != null) {
                        data.writeInt(1);
                        // Flag 0 marks an ordinary argument write, unlike the return-value flag
                        // the Stub uses for results.
                        pPPSEStatus.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    // Written after the status, so the Stub reads it only once the status has been
                    // read or skipped.
                    data.writeLong(lAmount);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_selectApp,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().selectApp(pPPSEStatus,lAmount);
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public InitAppResult initApp() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                InitAppResult _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_initApp,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().initApp();
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = InitAppResult.CREATOR.createFromParcel(reply);
                    }else{
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int readAppData() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_readAppData,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().readAppData();
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int offlineDataAuth() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_offlineDataAuth,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().offlineDataAuth();
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public QpbocResult verifyCardholder() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                QpbocResult _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_verifyCardholder,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().verifyCardholder();
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = QpbocResult.CREATOR.createFromParcel(reply);
                    }else{
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int selectAppForLog(CommonPPSEStatus commParam) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (commParam != null) {
                        data.writeInt(1);
                        commParam.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    boolean _status =mRemote.transact(Stub.TRANSACTION_selectAppForLog,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().selectAppForLog(commParam);
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int readLogRecord(int rRecNo) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(rRecNo);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_readLogRecord,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().readLogRecord(rRecNo);
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public LogItemParam getLogItem(int pRecNumber) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                LogItemParam _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pRecNumber);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_getLogItem,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().getLogItem(pRecNumber);
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = LogItemParam.CREATOR.createFromParcel(reply);
                    }else{
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int addApp(QpbocAppList pAppList) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (pAppList != null) {
                        data.writeInt(1);
                        pAppList.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    boolean _status =mRemote.transact(Stub.TRANSACTION_addApp,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().addApp(pAppList);
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public QpbocAppList getApp(int pId) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                QpbocAppList _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pId);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_getApp,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().getApp(pId);
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = QpbocAppList.CREATOR.createFromParcel(reply);
                    }else {
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void clearApp() throws RemoteException {

                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_clearApp,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        IQpbocBinderService.Stub.getDefaultImpl().clearApp();
                        return;
                    }
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int delApp(byte[] AIDNO) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeByteArray(AIDNO);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_delApp,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                       return IQpbocBinderService.Stub.getDefaultImpl().delApp(AIDNO);
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public QpbocTermParam getParam() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                QpbocTermParam _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_getParam,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().getParam();
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = QpbocTermParam.CREATOR.createFromParcel(reply);
                    }else{
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void setParam(QpbocTermParam termParam) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (termParam != null) {
                        data.writeInt(1);
                        termParam.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    boolean _status =mRemote.transact(Stub.TRANSACTION_setParam,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        IQpbocBinderService.Stub.getDefaultImpl().setParam(termParam);
                        return;
                    }
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void saveParam(QpbocTermParam termParam) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (termParam != null) {
                        data.writeInt(1);
                        termParam.writeToParcel(data, 0);
                    }else{
                        data.writeInt(0);
                    }
                    boolean _status =mRemote.transact(Stub.TRANSACTION_saveParam,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        IQpbocBinderService.Stub.getDefaultImpl().saveParam(termParam);
                        return;
                    }
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCallback(IQpbocBinderCallback callback) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder. Otherwise its asBinder result is
                    // sent, and the service uses that to reach it.
                    data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    boolean _status =mRemote.transact(Stub.TRANSACTION_setCallback,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        IQpbocBinderService.Stub.getDefaultImpl().setCallback(callback);
                        return;
                    }
                    reply.readException();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public byte[] getVersion() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                byte[] _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_getVersion,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    _result = reply.createByteArray();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public int readELoadLogRecord(int lnIndex) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                int _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(lnIndex);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_readELoadLogRecord,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().readELoadLogRecord(lnIndex);
                    }
                    reply.readException();
                    _result = reply.readInt();
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public LogItemParam getELoadLogItem(int pRecNumber) throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                LogItemParam _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pRecNumber);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_getELoadLogItem,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().getELoadLogItem(pRecNumber);
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = LogItemParam.CREATOR.createFromParcel(reply);
                    }else{
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
            @Override
            public BalanceParam getBalance() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                BalanceParam _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_getBalance,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().getBalance();
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = BalanceParam.CREATOR.createFromParcel(reply);
                    }else {
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public QpbocResult qpbocTransaction() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                QpbocResult _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_qpbocTransaction,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().qpbocTransaction();
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = QpbocResult.CREATOR.createFromParcel(reply);
                    }else{
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public InitAppResult qpbocAppInitReadData() throws RemoteException {
                Parcel data =Parcel.obtain();
                Parcel reply=Parcel.obtain();
                InitAppResult _result;
                try{
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =mRemote.transact(Stub.TRANSACTION_qpbocAppInitReadData,data,reply,0);
                    if (!_status&& IQpbocBinderService.Stub.getDefaultImpl() != null) {
                        return IQpbocBinderService.Stub.getDefaultImpl().qpbocAppInitReadData();
                    }
                    reply.readException();
                    if (0 != reply.readInt()) {
                        _result = InitAppResult.CREATOR.createFromParcel(reply);
                    }else{
                        _result = null;
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }


    /**
     * Do-nothing implementation: each int method returns 0, each object method returns null, the
     * void methods do nothing and asBinder returns null. Since the interface's comments treat 0 as
     * success for several calls, code given this object sees success with no card work done. It
     * can be passed to setDefaultImpl, or extended to override only chosen methods.
     */
    class Default implements IQpbocBinderService {
        @Override
        public int init() throws RemoteException {
            // Returns 0, which the interface comment for init describes as success.
            return 0;
        }

        @Override
        public int preProcess(byte[] sCardNo, byte[] sAmount) throws RemoteException {
            return 0;
        }

        @Override
        public CommonPPSEStatus selPPSE() throws RemoteException {
            // Returns null, which callers see the same way as a remote null status.
            return null;
        }

        @Override
        public int apiPosBscIccTypeSet(int pDevType, int pBlkMod) throws RemoteException {
            return 0;
        }

        @Override
        public int selectApp(CommonPPSEStatus pPPSEStatus, long lAmount) throws RemoteException {
            // Reports 0 whatever status or amount is passed.
            return 0;
        }

        @Override
        public InitAppResult initApp() throws RemoteException {
            return null;
        }

        @Override
        public int readAppData() throws RemoteException {
            return 0;
        }

        @Override
        public int offlineDataAuth() throws RemoteException {
            return 0;
        }

        @Override
        public QpbocResult verifyCardholder() throws RemoteException {
            // No result object is produced.
            return null;
        }

        @Override
        public int selectAppForLog(CommonPPSEStatus commParam) throws RemoteException {
            return 0;
        }

        @Override
        public int readLogRecord(int rRecNo) throws RemoteException {
            return 0;
        }

        @Override
        public LogItemParam getLogItem(int pRecNumber) throws RemoteException {
            return null;
        }

        @Override
        public int addApp(QpbocAppList pAppList) throws RemoteException {
            // Reports 0 and keeps nothing from the argument.
            return 0;
        }

        @Override
        public QpbocAppList getApp(int pId) throws RemoteException {
            return null;
        }

        @Override
        public void clearApp() throws RemoteException {

        }

        @Override
        public int delApp(byte[] AIDNO) throws RemoteException {
            return 0;
        }

        @Override
        public QpbocTermParam getParam() throws RemoteException {
            return null;
        }

        @Override
        public void setParam(QpbocTermParam termParam) throws RemoteException {

        }

        @Override
        public void saveParam(QpbocTermParam termParam) throws RemoteException {

        }

        @Override
        public void setCallback(IQpbocBinderCallback callback) throws RemoteException {

        }

        @Override
        public byte[] getVersion() throws RemoteException {
            // Returns null, the same value a remote null array would give.
            return null;
        }

        @Override
        public int readELoadLogRecord(int lnIndex) throws RemoteException {
            return 0;
        }

        @Override
        public LogItemParam getELoadLogItem(int pRecNumber) throws RemoteException {
            return null;
        }

        @Override
        public BalanceParam getBalance() throws RemoteException {
            // No balance is produced.
            return null;
        }

        @Override
        public QpbocResult qpbocTransaction() throws RemoteException {
            return null;
        }

        @Override
        public InitAppResult qpbocAppInitReadData() throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            // Returns null because no Binder stands behind this object, so it cannot be sent to
            // another process.
            return null;
        }
    }

}
