/*
 * Defines the Binder contract through which a client process calls a service that exposes these
 * EMV kernel, application-list, log, key-file and contactless operations, together with the code
 * that carries each call between processes. A client turns a raw Binder into this interface with
 * Stub.asInterface. In the service's own process it gets the Stub subclass back and calls it
 * directly. Elsewhere it gets a Proxy that writes the arguments into a Parcel, sends them under a
 * fixed transaction code and reads the result back. On the service side Stub.onTransact checks the
 * interface token, unpacks the arguments in the same order, calls the implementation and writes
 * the reply; if the peer does not handle a code, Proxy falls back to an implementation registered
 * once through setDefaultImpl.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Each method has exactly one wire form, shared by two pieces of code. Proxy writes the arguments
 * and Stub.onTransact reads them in the same order, so changing a signature means changing both of
 * them and the peer together. Through a Proxy every call can throw RemoteException from the
 * transport, for instance a DeadObjectException when the service process has died. A caller
 * holding the Stub itself in the service's process calls the implementation directly, so no
 * transport failure can occur on that path.
 */
public interface IEmvBinderService extends IInterface {
    /**
     * The result is written with writeByteArray and read with createByteArray, so a null array
     * from the service reaches the caller as null and an empty one as a zero-length array.
     */
    byte[] getVer() throws RemoteException;

    /**
     * The int is the service's value passed through unchanged; the transport adds no meaning to
     * it. The Default implementation also returns 0 here, as it does for every int method, so a 0
     * does not by itself show that the service ran.
     */
    int init() throws RemoteException;

    byte[] getChkSumKernel() throws RemoteException;

    byte[] getChkSumConfig() throws RemoteException;

    /**
     * Through a Proxy the caller gets a fresh EmvTermParam rebuilt from the reply by its CREATOR,
     * so editing it changes nothing in the service. In the service's own process the caller gets
     * whatever object the implementation returns, with no copy made.
     */
    EmvTermParam paramGet() throws RemoteException;

    /**
     * Across processes the argument is one-way: the service receives a copy rebuilt by
     * EmvTermParam.CREATOR and nothing is written back, so changes the service makes to it never
     * reach the caller's object. A null argument travels as a 0 marker and arrives as null. In the
     * same process the service gets the caller's own object.
     */
    void paramSet(EmvTermParam param) throws RemoteException;

    /**
     * Marshalled exactly like paramSet but under its own transaction code, so only the service
     * implementation tells the two apart.
     */
    void paramSave(EmvTermParam param) throws RemoteException;

    int appInit() throws RemoteException;

    /**
     * The int is written before the long and the Stub reads them in that order; swapping the
     * Proxy's two writes would hand the service parts of one value as the other.
     */
    int appSelect(int value, long transParam) throws RemoteException;

    void appClear() throws RemoteException;

    /**
     * Like paramSet, the list crosses as a copy behind a 1/0 presence marker. Only the int result
     * comes back, so additions or edits the service makes to its copy are not seen by a remote
     * caller.
     */
    int appAdd(EmvAppList appList) throws RemoteException;

    /**
     * The index is passed as a plain int with no range check in either Proxy or Stub; what an
     * out-of-range index yields, including a null result, is decided by the service.
     */
    EmvAppList appGet(int index) throws RemoteException;

    /**
     * The aid bytes are written with writeByteArray and arrive as a new array from
     * createByteArray, so a null argument reaches the service as null.
     */
    int appDel(byte[] aid) throws RemoteException;

    int readAppData() throws RemoteException;

    int procTrans() throws RemoteException;

    /**
     * A null result from the service is signalled by a 0 marker in the reply and arrives as null,
     * so callers must handle that case as well as a real object.
     */
    NeedOnlineParam actAnalysisInPOS() throws RemoteException;

    ScriptProcessResult scriptProcess() throws RemoteException;

    /**
     * Both arrays are output buffers. Only their lengths cross to the service, which receives
     * zero-filled arrays of those lengths. After the call the bytes the service stored are copied
     * back into the caller's own arrays, so anything the caller placed in them beforehand is never
     * sent.
     */
    void setTradeAmt(byte[] amtAuthNum, byte[] amtOtherNum) throws RemoteException;

    int logAppSelect() throws RemoteException;

    /**
     * The Proxy names this parameter logType, but a single int is sent and the Stub passes it
     * straight through as this index.
     */
    int logReadRecord(int index) throws RemoteException;

    /**
     * Sends one int and rebuilds a LogItemParam from the reply, or returns null when the reply
     * carries a 0 marker.
     */
    LogItemParam logGetItem(int logType) throws RemoteException;

    /**
     * Arguments travel in declared order: one byte, then four arrays. The Stub must read them with
     * readByte and four createByteArray calls in that same order. All four arrays are in-only, so
     * the service cannot hand data back through them; only the int result returns.
     */
    int complete(byte cardType, byte[] cardRc, byte[] cardLabel, byte[] revRsp, byte[] revRspFlag) throws RemoteException;

    void clear() throws RemoteException;

    int offlineDataAuth() throws RemoteException;

    int processRestriction() throws RemoteException;

    int cardholderVfy() throws RemoteException;

    int riskManagement() throws RemoteException;

    void addAppExp() throws RemoteException;

    /**
     * No result comes back, yet the caller still blocks until the service returns, because every
     * transaction in this interface is sent with flags 0 rather than as one-way.
     */
    void piccPayInit(int value) throws RemoteException;

    /**
     * The three arrays are inputs sent whole in this order, and only the PiccPayTransResult comes
     * back. Unlike setTradeAmt, the amount arrays here are not buffers the service fills.
     */
    PiccPayTransResult piccPayTrans(byte[]
                                            amtAuthNum, byte[]
                                            amtOtherNum, byte[]
                                            acquirerId) throws RemoteException;

    int apiPosBscInit() throws RemoteException;

    void apiEmvCapkListInit() throws RemoteException;

    void emvKernelInit() throws RemoteException;

    /**
     * The input array is sent in full and arrives as a new array; the only value returned is the
     * int.
     */
    int apiEmvKernelProcess(byte[] in) throws RemoteException;

    /**
     * Same one-array-in, int-out form as apiEmvKernelProcess, under its own transaction code.
     */
    int apiEmvKernelAfterOnlineProcess(byte[] in) throws RemoteException;

    void apiEmvKernelJniPbocLogswitch(int value) throws RemoteException;

    /**
     * The tag is a plain int. The value comes back as a new byte array, or as null if the service
     * returns null.
     */
    byte[] apiKernelEmvGetTlv(int tag) throws RemoteException;

    /**
     * The array and inputLength travel as separate values. The array's own length is carried
     * inside writeByteArray, while inputLength is passed through untouched. The service therefore
     * sees both even when they differ, for example a 10-byte array sent with inputLength 4.
     */
    int apiKernelEmvSetTlv(int tag, byte[] input, int inputLength) throws RemoteException;

    int apiKernelEmvCompletion() throws RemoteException;

    int apiKernelEmvScriptProcessing2() throws RemoteException;

    /**
     * Registers a callback object. Only its Binder crosses the boundary, which lets the service
     * call back into the caller's process later. Passing null sends a null Binder.
     */
    void apiSetEmvCardNoConfirmCallBack(IKernelEmvCallback emvCallBack) throws RemoteException;

    void apiSetEmvLicenseConfirmCallBack(IKernelEmvLicenseCallback emvLicenseCallBack) throws RemoteException;

    /**
     * Same registration form as apiSetEmvCardNoConfirmCallBack, carrying a different callback
     * interface.
     */
    void apiSetEmvAppConfirmCallBack(ISdkKernelEmvAppCallback cb) throws RemoteException;

    void apiSDKEmvInPutConfirmCallBack(ISdkKernelEmvInputPINCallback cb) throws RemoteException;

    /**
     * out is an output buffer like the setTradeAmt arrays. Only its length is sent, and after the
     * call the service's bytes are copied into it. The int status is read from the reply before
     * those bytes.
     */
    int apiEmvGetKernelProcessResult(byte[] out) throws RemoteException;

    /**
     * Returns null, or a fresh object rebuilt from the reply, in the same marker-framed form as
     * the other object results.
     */
    EmvGetKernelProgressResult emvGetKernelProgressResult() throws RemoteException;

    void apiSDKSetEmvlcdPrintfExCallFun(IKernelEmvlcdPrintExCallback cb) throws RemoteException;

    void apiSDKGetEmvSystemTimerCall(IKernelEmvSystemTimerCallback cb) throws RemoteException;

    /**
     * writeString and readString carry a null String as null, so callers must expect null as well
     * as text.
     */
    String EmvKernelGetVersion() throws RemoteException;

    /**
     * The list is sent with writeStringList. On the service side createStringArrayList builds a
     * new ArrayList that keeps element order, and a null list arrives as null.
     */
    int saveAid(List<String> aidList,String filePath) throws RemoteException;

    /**
     * The only method with a long result: the Stub writes it with writeLong and the Proxy reads it
     * with readLong, so a value outside the int range survives the trip.
     */
    long addSingleAID(String aidFilePath,String aidString) throws RemoteException;

    int delAID(String aidFilePath,String aidString) throws RemoteException;

    int delAllAID(String aidFilePath) throws RemoteException;

    String queryAID(String aidFilePath) throws RemoteException;

    int saveCapk(List<String> capkList,String filePath) throws RemoteException;

    /**
     * Three strings are sent in the order path, RID, CAPKINDEX and the Stub reads them in that
     * order. Swapping two writes would silently swap the service's arguments, because all three
     * have the same type.
     */
    int delCapk(String capkFilePath,String RID,String CAPKINDEX) throws RemoteException;

    int delAllCapk(String capkFilePath) throws RemoteException;

    String queryCapk(String capkFilePath) throws RemoteException;

    int apiDALCscIsMifare() throws RemoteException;
    String apiDALcscMifareGetInfo() throws RemoteException;

    /**
     * recvRespBuf and _ptRecvRespBufLength are in-out: their full contents are sent, the service
     * may overwrite them, and after the result they are copied back into the caller's arrays.
     * cmdApdu is in-only. cmdApduLength and recvRespBufLength travel as separate ints, independent
     * of the arrays' real lengths.
     */
    DalcscIsoMifareCmdResult apiDALcscIsoMifareCmd(int inputType, byte[] cmdApdu,
                                                   int cmdApduLength,
                                                   int recvRespBufLength,
                                                   byte[] recvRespBuf,
                                                   int[] _ptRecvRespBufLength) throws RemoteException;

    /**
     * Implements every method as a no-op returning null, 0 or 0L, and asBinder returns null, so an
     * instance is tied to no Binder. An instance can be registered through Stub.setDefaultImpl,
     * which every Proxy consults when the peer does not handle a transaction code. On that path a
     * caller cannot tell a default 0 from a 0 the service returned.
     */
    class Default implements IEmvBinderService {
        @Override
        public byte[] getVer() throws RemoteException {
            return null;
        }

        @Override
        public int init() throws RemoteException {
            return 0;
        }

        @Override
        public byte[] getChkSumKernel() throws RemoteException {
            return null;
        }

        @Override
        public byte[] getChkSumConfig() throws RemoteException {
            return null;
        }

        @Override
        public EmvTermParam paramGet() throws RemoteException {
            return null;
        }

        @Override
        public void paramSet(EmvTermParam param) throws RemoteException {
        }

        @Override
        public void paramSave(EmvTermParam param) throws RemoteException {
        }

        @Override
        public int appInit() throws RemoteException {
            return 0;
        }

        @Override
        public int appSelect(int value, long transParam) throws RemoteException {
            return 0;
        }

        @Override
        public void appClear() throws RemoteException {
        }

        @Override
        public int appAdd(EmvAppList appList) throws RemoteException {
            return 0;
        }

        @Override
        public EmvAppList appGet(int index) throws RemoteException {
            return null;
        }

        @Override
        public int appDel(byte[] aid) throws RemoteException {
            return 0;
        }

        @Override
        public int readAppData() throws RemoteException {
            return 0;
        }

        @Override
        public int procTrans() throws RemoteException {
            return 0;
        }

        @Override
        public NeedOnlineParam actAnalysisInPOS() throws RemoteException {
            return null;
        }

        @Override
        public ScriptProcessResult scriptProcess() throws RemoteException {
            return null;
        }

        /**
         * Leaves both arrays untouched, so on the fallback path the caller's buffers keep whatever
         * they held before the call.
         */
        @Override
        public void setTradeAmt(byte[] amtAuthNum, byte[] amtOtherNum) throws RemoteException {
        }

        @Override
        public int logAppSelect() throws RemoteException {
            return 0;
        }

        @Override
        public int logReadRecord(int index) throws RemoteException {
            return 0;
        }

        @Override
        public LogItemParam logGetItem(int logType) throws RemoteException {
            return null;
        }

        @Override
        public int complete(byte cardType, byte[] cardRc, byte[] cardLabel, byte[] revRsp, byte[] revRspFlag) throws RemoteException {
            return 0;
        }

        @Override
        public void clear() throws RemoteException {
        }

        @Override
        public int offlineDataAuth() throws RemoteException {
            return 0;
        }

        @Override
        public int processRestriction() throws RemoteException {
            return 0;
        }

        @Override
        public int cardholderVfy() throws RemoteException {
            return 0;
        }

        @Override
        public int riskManagement() throws RemoteException {
            return 0;
        }

        @Override
        public void addAppExp() throws RemoteException {
        }

        @Override
        public void piccPayInit(int value) throws RemoteException {
        }

        @Override
        public PiccPayTransResult piccPayTrans(byte[] amtAuthNum, byte[] amtOtherNum, byte[] acquirerId) throws RemoteException {
            return null;
        }

        @Override
        public int apiPosBscInit() throws RemoteException {
            return 0;
        }

        @Override
        public void apiEmvCapkListInit() throws RemoteException {
        }

        @Override
        public void emvKernelInit() throws RemoteException {
        }

        @Override
        public int apiEmvKernelProcess(byte[] in) throws RemoteException {
            return 0;
        }

        @Override
        public int apiEmvKernelAfterOnlineProcess(byte[] in) throws RemoteException {
            return 0;
        }

        @Override
        public void apiEmvKernelJniPbocLogswitch(int value) throws RemoteException {
        }

        @Override
        public byte[] apiKernelEmvGetTlv(int tag) throws RemoteException {
            return null;
        }

        @Override
        public int apiKernelEmvSetTlv(int tag, byte[] input, int inputLength) throws RemoteException {
            return 0;
        }

        @Override
        public int apiKernelEmvCompletion() throws RemoteException {
            return 0;
        }

        @Override
        public int apiKernelEmvScriptProcessing2() throws RemoteException {
            return 0;
        }

        @Override
        public void apiSetEmvCardNoConfirmCallBack(IKernelEmvCallback emvCallBack) throws RemoteException {
        }

        @Override
        public void apiSetEmvLicenseConfirmCallBack(IKernelEmvLicenseCallback emvLicenseCallBack) throws RemoteException {
        }

        @Override
        public void apiSetEmvAppConfirmCallBack(ISdkKernelEmvAppCallback cb) throws RemoteException {
        }

        @Override
        public void apiSDKEmvInPutConfirmCallBack(ISdkKernelEmvInputPINCallback cb) throws RemoteException {
        }

        /**
         * Leaves out unchanged and returns 0, so on the fallback path the caller's buffer still
         * holds its previous contents.
         */
        @Override
        public int apiEmvGetKernelProcessResult(byte[] out) throws RemoteException {
            return 0;
        }

        @Override
        public EmvGetKernelProgressResult emvGetKernelProgressResult() throws RemoteException {
            return null;
        }

        @Override
        public void apiSDKSetEmvlcdPrintfExCallFun(IKernelEmvlcdPrintExCallback cb) throws RemoteException {
        }

        @Override
        public void apiSDKGetEmvSystemTimerCall(IKernelEmvSystemTimerCallback cb) throws RemoteException {
        }

        @Override
        public String EmvKernelGetVersion() throws RemoteException {
            return null;
        }

        @Override
        public int saveAid(List<String> aidList, String filePath) throws RemoteException {
            return 0;
        }

        @Override
        public long addSingleAID(String aidFilePath, String aidString) throws RemoteException {
            return 0L;
        }

        @Override
        public int delAID(String aidFilePath, String aidString) throws RemoteException {
            return 0;
        }

        @Override
        public int delAllAID(String aidFilePath) throws RemoteException {
            return 0;
        }

        @Override
        public String queryAID(String aidFilePath) throws RemoteException {
            return null;
        }

        @Override
        public int saveCapk(List<String> capkList, String filePath) throws RemoteException {
            return 0;
        }

        @Override
        public int delCapk(String capkFilePath, String RID, String CAPKINDEX) throws RemoteException {
            return 0;
        }

        @Override
        public int delAllCapk(String capkFilePath) throws RemoteException {
            return 0;
        }

        @Override
        public String queryCapk(String capkFilePath) throws RemoteException {
            return null;
        }

        @Override
        public int apiDALCscIsMifare() throws RemoteException {
            return 0;
        }

        @Override
        public String apiDALcscMifareGetInfo() throws RemoteException {
            return null;
        }

        /**
         * Returns null and leaves recvRespBuf and _ptRecvRespBufLength exactly as the caller
         * passed them.
         */
        @Override
        public DalcscIsoMifareCmdResult apiDALcscIsoMifareCmd(int inputType, byte[] cmdApdu, int cmdApduLength,
                                                              int recvRespBufLength, byte[] recvRespBuf,
                                                              int[] _ptRecvRespBufLength) throws RemoteException {
            return null;
        }

        /**
         * Returns null instead of a Binder, so code that calls asBinder on an instance of this
         * class must handle null.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Service side. A concrete service extends Stub and implements the interface methods, and the
     * Binder framework calls onTransact for each incoming transaction. onTransact decodes the
     * Parcel and calls those methods on this object. Incoming calls run on the service process's
     * binder threads, so an implementation may see several calls at once.
     */
    abstract class Stub extends Binder implements IEmvBinderService {
        /**
         * The descriptor names the interface on the wire: Proxy writes it as the interface token
         * and Stub checks it with enforceInterface. Each call uses the same string as a literal
         * rather than this constant, so renaming the interface means changing every occurrence and
         * the peer together.
         */
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.IEmvBinderService";
        /**
         * These numbers are the wire contract between caller and service. A peer that uses a
         * different number for a method dispatches to the wrong method, or to none. New calls are
         * appended after the last number.
         */
        static final int TRANSACTION_getVer = 1;
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, with getVer. User codes
         * must stay at or below IBinder.LAST_CALL_TRANSACTION so that they never collide with the
         * framework's own codes, which super.onTransact handles.
         */
        static final int TRANSACTION_init = 2;
        static final int TRANSACTION_getChkSumKernel = 3;
        static final int TRANSACTION_getChkSumConfig = 4;
        static final int TRANSACTION_paramGet = 5;
        static final int TRANSACTION_paramSet = 6;
        static final int TRANSACTION_paramSave = 7;
        static final int TRANSACTION_appInit = 8;
        static final int TRANSACTION_appSelect = 9;
        static final int TRANSACTION_appClear = 10;
        static final int TRANSACTION_appAdd = 11;
        static final int TRANSACTION_appGet = 12;
        static final int TRANSACTION_appDel = 13;
        static final int TRANSACTION_readAppData = 14;
        static final int TRANSACTION_procTrans = 15;
        static final int TRANSACTION_actAnalysisInPOS = 16;
        static final int TRANSACTION_scriptProcess = 17;
        static final int TRANSACTION_setTradeAmt = 18;
        static final int TRANSACTION_logAppSelect = 19;
        static final int TRANSACTION_logReadRecord = 20;
        static final int TRANSACTION_logGetItem = 21;
        static final int TRANSACTION_complete = 22;
        static final int TRANSACTION_clear = 23;
        static final int TRANSACTION_offlineDataAuth = 24;
        static final int TRANSACTION_processRestriction = 25;
        static final int TRANSACTION_cardholderVfy = 26;
        static final int TRANSACTION_riskManagement = 27;
        static final int TRANSACTION_addAppExp = 28;
        static final int TRANSACTION_piccPayInit = 29;
        static final int TRANSACTION_piccPayTrans = 30;
        static final int TRANSACTION_apiPosBscInit = 31;
        static final int TRANSACTION_apiEmvCapkListInit = 32;
        static final int TRANSACTION_emvKernelInit = 33;
        static final int TRANSACTION_apiEmvKernelProcess = 34;
        static final int TRANSACTION_apiEmvKernelAfterOnlineProcess = 35;
        static final int TRANSACTION_apiEmvKernelJniPbocLogswitch = 36;
        static final int TRANSACTION_apiKernelEmvGetTlv = 37;
        static final int TRANSACTION_apiKernelEmvSetTlv = 38;
        static final int TRANSACTION_apiKernelEmvCompletion = 39;
        static final int TRANSACTION_apiKernelEmvScriptProcessing2 = 40;
        static final int TRANSACTION_apiSetEmvCardNoConfirmCallBack = 41;
        static final int TRANSACTION_apiSetEmvLicenseConfirmCallBack = 42;
        static final int TRANSACTION_apiSetEmvAppConfirmCallBack = 43;
        static final int TRANSACTION_apiSDKEmvInPutConfirmCallBack = 44;
        static final int TRANSACTION_apiEmvGetKernelProcessResult = 45;
        static final int TRANSACTION_emvGetKernelProgressResult = 46;
        static final int TRANSACTION_apiSDKSetEmvlcdPrintfExCallFun = 47;
        static final int TRANSACTION_apiSDKGetEmvSystemTimerCall = 48;
        static final int TRANSACTION_EmvKernelGetVersion = 49;
        static final int TRANSACTION_saveAid = 50;
        static final int TRANSACTION_addSingleAID = 51;
        static final int TRANSACTION_delAID = 52;
        static final int TRANSACTION_delAllAID = 53;
        static final int TRANSACTION_queryAID = 54;
        static final int TRANSACTION_saveCapk = 55;
        static final int TRANSACTION_delCapk = 56;
        static final int TRANSACTION_delAllCapk = 57;
        static final int TRANSACTION_queryCapk = 58;
        static final int TRANSACTION_apiDALCscIsMifare = 59;
        static final int TRANSACTION_apiDALcscMifareGetInfo = 60;
        /**
         * The highest code in use. onTransact's default branch passes any code above it, along
         * with the framework's codes, to Binder.onTransact.
         */
        static final int TRANSACTION_apiDALcscIsoMifareCmd = 61;

        public Stub() {
            // attachInterface records this object under the descriptor. That record is what lets
            // queryLocalInterface in asInterface find the object in the same process and skip the
            // Parcel path entirely.
            this.attachInterface(this, "com.zenvotec.sdk.api.emv.IEmvBinderService");
        }

        /**
         * Converts a raw Binder into this interface. Inside the service's own process obj is this
         * Stub, so queryLocalInterface returns it and calls run directly with no copying. From
         * another process queryLocalInterface returns null, and a new Proxy wrapping obj is built
         * on each call. A null Binder gives null.
         */
        public static IEmvBinderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                // The instanceof test covers a local object registered under this descriptor that
                // does not implement the interface; such an object is also wrapped in a Proxy
                // instead of being cast.
                return iin != null && iin instanceof IEmvBinderService ? (IEmvBinderService) iin : new IEmvBinderService.Stub.Proxy(obj);
            }
        }

        /**
         * A Stub is its own Binder. Handing that Binder to another process is what lets
         * asInterface there build a Proxy around it.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on code. Every branch has the same shape: verify the token, read the
         * arguments in the exact order the Proxy wrote them, call the implementation, write
         * writeNoException, then write the results. Returning true tells the framework the code
         * was handled. If the implementation throws, the branch is left before writeNoException is
         * written.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without checking a token, which lets a
                // peer ask which interface this Binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    return true;
                }
                case TRANSACTION_getVer: {
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException if it names another interface, so a call meant for a
                    // different interface never reaches the implementation. It also advances past
                    // the token, and every later read depends on that.
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    byte[] _result = this.getVer();
                    // writeNoException must come before the result because the Proxy's
                    // readException reads that header before any value. Writing the result first
                    // would make the caller misread both.
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_init: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The implementation's int is written as-is after the header; the Proxy reads
                    // it with readInt.
                    int _result = this.init();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getChkSumKernel: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    byte[] _result = this.getChkSumKernel();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_getChkSumConfig: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    byte[] _result = this.getChkSumConfig();
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_paramGet: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    EmvTermParam _result = this.paramGet();
                    reply.writeNoException();
                    // Results that are objects are framed with a 1/0 marker so that null can cross
                    // the boundary. PARCELABLE_WRITE_RETURN_VALUE marks the write as a return
                    // value.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_paramSet: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    EmvTermParam _arg0;
                    // The 1/0 marker written by the Proxy decides whether an object body follows.
                    // On 0 nothing more is read and the service receives null.
                    if (data.readInt() != 0) {
                        // CREATOR builds a new instance from the Parcel, so a remote caller's
                        // object is never the one the service sees.
                        _arg0 = EmvTermParam.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.paramSet(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_paramSave: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    EmvTermParam _arg0;
                    if (data.readInt() != 0) {
                        _arg0 = EmvTermParam.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.paramSave(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_appInit: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.appInit();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_appSelect: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Java evaluates arguments left to right, so readInt runs before readLong,
                    // matching the Proxy's write order.
                    int _result = this.appSelect(data.readInt(), data.readLong());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_appClear: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // A void call still writes the exception header so that the Proxy's
                    // readException has something to consume and can tell success from a reported
                    // failure.
                    this.appClear();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_appAdd: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    EmvAppList _arg0;
                    if (data.readInt() != 0) {
                        _arg0 = EmvAppList.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    // The list is unpacked behind the same presence marker as paramSet before the
                    // service's appAdd runs; only its int result is written back.
                    int _result = this.appAdd(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_appGet: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The index arrives as an int, and a null result from the service is encoded
                    // with the 0 marker below.
                    EmvAppList _result = this.appGet(data.readInt());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_appDel: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // createByteArray returns null for a null array written by the Proxy and a new
                    // array otherwise.
                    int _result = this.appDel(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_readAppData: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.readAppData();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_procTrans: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.procTrans();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_actAnalysisInPOS: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    NeedOnlineParam _result = this.actAnalysisInPOS();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_scriptProcess: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    ScriptProcessResult _result = this.scriptProcess();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_setTradeAmt: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Only a length was sent, and a negative length, which the Proxy writes for a
                    // null array, becomes null here. Example: lengths 6 and -1 give a zeroed
                    // byte[6] and null.
                    int _arg0_length = data.readInt();
                    byte[] _arg0 = _arg0_length < 0 ? null : new byte[_arg0_length];
                    int _arg1_length = data.readInt();
                    byte[] _arg1 = _arg1_length < 0 ? null : new byte[_arg1_length];
                    // The implementation fills the arrays in place, so their contents, not a
                    // return value, are the result of this call.
                    this.setTradeAmt(_arg0, _arg1);
                    reply.writeNoException();
                    // The arrays are written after writeNoException and in the order the Proxy
                    // reads them back; the Proxy copies these bytes into the caller's own arrays.
                    reply.writeByteArray(_arg0);
                    reply.writeByteArray(_arg1);
                    return true;
                }
                case TRANSACTION_logAppSelect: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.logAppSelect();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_logReadRecord: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.logReadRecord(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_logGetItem: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    LogItemParam _result = this.logGetItem(data.readInt());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_complete: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The four createByteArray calls run left to right after readByte, mirroring
                    // the Proxy's writeByte followed by four writeByteArray calls.
                    int _result = this.complete(data.readByte(), data.createByteArray(), data.createByteArray(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_clear: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // No arguments and no result; the reply holds only the exception header.
                    this.clear();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_offlineDataAuth: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.offlineDataAuth();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_processRestriction: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.processRestriction();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cardholderVfy: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.cardholderVfy();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_riskManagement: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.riskManagement();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addAppExp: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.addAppExp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_piccPayInit: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The int is read and passed straight through; nothing but the header is
                    // written back.
                    this.piccPayInit(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_piccPayTrans: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The arrays are read in the order amtAuthNum, amtOtherNum, acquirerId, and
                    // only the result object is written back, behind its marker.
                    PiccPayTransResult _result = this.piccPayTrans(data.createByteArray(), data.createByteArray(), data.createByteArray());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_apiPosBscInit: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.apiPosBscInit();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_apiEmvCapkListInit: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.apiEmvCapkListInit();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_emvKernelInit: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.emvKernelInit();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_apiEmvKernelProcess: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.apiEmvKernelProcess(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_apiEmvKernelAfterOnlineProcess: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.apiEmvKernelAfterOnlineProcess(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_apiEmvKernelJniPbocLogswitch: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.apiEmvKernelJniPbocLogswitch(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_apiKernelEmvGetTlv: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The tag is read as an int and the returned array is written with
                    // writeByteArray, which keeps null distinct from empty.
                    byte[] _result = this.apiKernelEmvGetTlv(data.readInt());
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_apiKernelEmvSetTlv: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Reads tag, array, then inputLength, in the Proxy's write order. inputLength
                    // is not compared with the array's length here.
                    int _result = this.apiKernelEmvSetTlv(data.readInt(), data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_apiKernelEmvCompletion: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.apiKernelEmvCompletion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_apiKernelEmvScriptProcessing2: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.apiKernelEmvScriptProcessing2();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_apiSetEmvCardNoConfirmCallBack: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // readStrongBinder yields the caller's callback Binder, and the callback
                    // interface's own Stub.asInterface wraps it. When the service invokes it from
                    // another process, each callback call is a transaction sent back into the
                    // caller's process.
                    this.apiSetEmvCardNoConfirmCallBack(com.zenvotec.sdk.api.emv.IKernelEmvCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_apiSetEmvLicenseConfirmCallBack: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.apiSetEmvLicenseConfirmCallBack(com.zenvotec.sdk.api.emv.IKernelEmvLicenseCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_apiSetEmvAppConfirmCallBack: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.apiSetEmvAppConfirmCallBack(com.zenvotec.sdk.api.emv.ISdkKernelEmvAppCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_apiSDKEmvInPutConfirmCallBack: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.apiSDKEmvInPutConfirmCallBack(com.zenvotec.sdk.api.emv.ISdkKernelEmvInputPINCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_apiEmvGetKernelProcessResult: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The out-buffer pattern of setTradeAmt: an array is allocated from the sent
                    // length, or null for a negative length, the service fills it, and it is
                    // returned after the int status.
                    int _arg0_length1 = data.readInt();
                    byte[] _arg0_1 = _arg0_length1 < 0 ? null : new byte[_arg0_length1];
                    int _result = this.apiEmvGetKernelProcessResult(_arg0_1);
                    reply.writeNoException();
                    // The int status is written before the buffer, and the Proxy reads them in
                    // that order.
                    reply.writeInt(_result);
                    reply.writeByteArray(_arg0_1);
                    return true;
                }
                case TRANSACTION_emvGetKernelProgressResult: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The progress result is framed with the same 1/0 marker as the other object
                    // results.
                    EmvGetKernelProgressResult _result = this.emvGetKernelProgressResult();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case TRANSACTION_apiSDKSetEmvlcdPrintfExCallFun: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.apiSDKSetEmvlcdPrintfExCallFun(com.zenvotec.sdk.api.emv.IKernelEmvlcdPrintExCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_apiSDKGetEmvSystemTimerCall: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    this.apiSDKGetEmvSystemTimerCall(com.zenvotec.sdk.api.emv.IKernelEmvSystemTimerCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_EmvKernelGetVersion: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // A null String from the implementation is written as null and reaches the
                    // caller as null.
                    String _result = this.EmvKernelGetVersion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_saveAid: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // createStringArrayList returns null for a null list and a new ArrayList
                    // otherwise. filePath is read after it because the Proxy wrote the list first.
                    List<String> aidList = data.createStringArrayList();
                    String filePath = data.readString();
                    int _result = this.saveAid(aidList,filePath);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addSingleAID: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    String aidFilePath = data.readString();
                    String aidString = data.readString();
                    // writeLong pairs with the Proxy's readLong; the full eight-byte value carries
                    // the long result.
                    long _result = this.addSingleAID(aidFilePath,aidString);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_delAID: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    String aidFilePath = data.readString();
                    String aidString = data.readString();
                    int _result = this.delAID(aidFilePath,aidString);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_delAllAID: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    String aidFilePath = data.readString();
                    int _result = this.delAllAID(aidFilePath);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryAID: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    String aidFilePath = data.readString();
                    String _result = this.queryAID(aidFilePath);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_saveCapk: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    List<String> capkList = data.createStringArrayList();
                    String filePath = data.readString();
                    int _result = this.saveCapk(capkList,filePath);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_delCapk: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The three strings are read in write order: path, RID, then CAPKINDEX.
                    String capkPath = data.readString();
                    String RID = data.readString();
                    String CAPKINDEX = data.readString();
                    int _result = this.delCapk(capkPath,RID,CAPKINDEX);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_delAllCapk: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    String capkPath = data.readString();
                    int _result = this.delAllCapk(capkPath);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_queryCapk: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    String capkPath = data.readString();
                    String _result = this.queryCapk(capkPath);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_apiDALCscIsMifare: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    int _result = this.apiDALCscIsMifare();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_apiDALcscMifareGetInfo: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    String _result = this.apiDALcscMifareGetInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_apiDALcscIsoMifareCmd: {
                    data.enforceInterface("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Reads the six arguments in the Proxy's write order. recvRespBuf and
                    // _ptRecvRespBufLength are unpacked with their full contents, so the service
                    // starts from the values the caller placed in them.
                    int inputType = data.readInt();
                    byte[]  cmdApdu= data.createByteArray();
                    int cmdApduLength = data.readInt();
                    int recvRespBufLength = data.readInt();
                    byte[] recvRespBuf = data.createByteArray();
                    // createIntArray returns a new array holding the caller's values, or null if
                    // the Proxy wrote a null array.
                    int[] _ptRecvRespBufLength = data.createIntArray();
                    DalcscIsoMifareCmdResult _result = this.apiDALcscIsoMifareCmd(inputType,cmdApdu, cmdApduLength,recvRespBufLength,recvRespBuf, _ptRecvRespBufLength);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    // After the result's marker and body come the in-out arrays, byte array first
                    // and int array second, which is the order the Proxy reads them. The lengths
                    // sent back equal those received, because the very arrays that were unpacked
                    // are written.
                    reply.writeByteArray(recvRespBuf);
                    reply.writeIntArray(_ptRecvRespBufLength);
                    return true;
                }

                default: {
                    // Codes outside this switch go to Binder.onTransact, which handles the
                    // framework's own codes and returns false for any other. A false here makes
                    // the calling Proxy's transact return false, which is when it turns to the
                    // registered default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Returns the fallback stored by setDefaultImpl, or null if none was set. Every Proxy
         * method checks it after a transact that returns false.
         */
        public static IEmvBinderService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Registers the fallback at most once per process. Example: the first call with a non-null
         * impl stores it and returns true. A call with null before that returns false and stores
         * nothing. Any call after a successful one throws IllegalStateException, even a call with
         * null.
         */
        public static boolean setDefaultImpl(IEmvBinderService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Client side: wraps a remote Binder and turns each interface call into one synchronous
         * transaction. Every method obtains two Parcels and writes the token and the arguments. It
         * then transacts and reads the exception header and the results in the order the Stub
         * wrote them. Finally it recycles both Parcels in a finally block.
         */
        private static class Proxy implements IEmvBinderService {
            /**
             * Static and shared by every Proxy in the process; Stub.setDefaultImpl and
             * getDefaultImpl are the only accessors the methods below use.
             */
            public static IEmvBinderService sDefaultImpl;
            /**
             * The remote Binder every call goes through, set once by the constructor.
             */
            private IBinder mRemote;

            /**
             * Stores the Binder without checking it; asInterface only builds a Proxy for a
             * non-null Binder.
             */
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped remote Binder, not this Proxy. Passing that Binder to
             * asInterface in this process yields a new Proxy over the same remote object.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.zenvotec.sdk.api.emv.IEmvBinderService";
            }

            public byte[] getVer() throws RemoteException {
                // Parcels come from a shared pool. Each one obtained here is returned by recycle
                // in finally and must not be touched after that.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte[] _result;
                try {
                    // The token must be the first thing written, because the Stub's
                    // enforceInterface reads it before any argument.
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // transact with flags 0 blocks until the service replies. It returns false
                    // when the peer does not handle the code. Only then, and only if a fallback
                    // was registered, is the fallback called with the same arguments. Otherwise
                    // execution continues to readException.
                    if (!this.mRemote.transact(TRANSACTION_getVer, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        // The early return inside try still runs finally, so both Parcels are
                        // recycled on the fallback path too.
                        _result = IEmvBinderService.Stub.getDefaultImpl().getVer();
                        return _result;
                    }

                    // readException consumes the header the Stub wrote with writeNoException. If
                    // the service side reported an exception instead, it is rethrown here in the
                    // caller.
                    _reply.readException();
                    // createByteArray builds a new array, so the result stays valid after the
                    // reply Parcel is recycled.
                    _result = _reply.createByteArray();
                } finally {
                    // Recycling in finally covers every path: a normal return, the fallback
                    // return, and an exception from transact or readException.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int init() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_init, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().init();
                        return _result;
                    }

                    _reply.readException();
                    // The int status follows the header directly, with no marker, because a
                    // primitive result cannot be null.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public byte[] getChkSumKernel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte[] _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_getChkSumKernel, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().getChkSumKernel();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public byte[] getChkSumConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte[] _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_getChkSumConfig, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().getChkSumConfig();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public EmvTermParam paramGet() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                EmvTermParam _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_paramGet, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().paramGet();
                        return _result;
                    }

                    _reply.readException();
                    // Reads the 1/0 marker the Stub wrote; the object body follows only on 1.
                    // CREATOR rebuilds the object from the reply before the Parcel is recycled, so
                    // the result does not depend on the pooled Parcel.
                    if (_reply.readInt() != 0) {
                        _result = EmvTermParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void paramSet(EmvTermParam param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Arguments are written with flags 0, not PARCELABLE_WRITE_RETURN_VALUE,
                    // because this is an input value, not a returned one. The 1/0 marker lets the
                    // Stub pass null through.
                    if (param != null) {
                        _data.writeInt(1);
                        param.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_paramSet, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        // The fallback receives the caller's own object, not a copy, so unlike the
                        // remote path it could change that object.
                        IEmvBinderService.Stub.getDefaultImpl().paramSet(param);
                        return;
                    }

                    // A void call still reads the header, so an exception reported by the service
                    // reaches the caller instead of being lost.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void paramSave(EmvTermParam param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (param != null) {
                        _data.writeInt(1);
                        param.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_paramSave, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().paramSave(param);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int appInit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_appInit, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().appInit();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int appSelect(int value, long transParam) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The order int then long must match the Stub's readInt then readLong.
                    _data.writeInt(value);
                    _data.writeLong(transParam);
                    if (!this.mRemote.transact(TRANSACTION_appSelect, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().appSelect(value, transParam);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void appClear() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_appClear, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().appClear();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int appAdd(EmvAppList appList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The same presence marker as paramSet; the Stub reads it with readInt before
                    // deciding whether to unparcel a list.
                    if (appList != null) {
                        _data.writeInt(1);
                        appList.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (!this.mRemote.transact(TRANSACTION_appAdd, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().appAdd(appList);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public EmvAppList appGet(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                EmvAppList _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeInt(index);
                    if (!this.mRemote.transact(TRANSACTION_appGet, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().appGet(index);
                        return _result;
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = EmvAppList.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int appDel(byte[] aid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // writeByteArray records a null aid as a null array, and the Stub's
                    // createByteArray hands null to the service.
                    _data.writeByteArray(aid);
                    if (!this.mRemote.transact(TRANSACTION_appDel, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().appDel(aid);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int readAppData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_readAppData, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().readAppData();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int procTrans() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_procTrans, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().procTrans();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public NeedOnlineParam actAnalysisInPOS() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                NeedOnlineParam _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_actAnalysisInPOS, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().actAnalysisInPOS();
                        return _result;
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = NeedOnlineParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public ScriptProcessResult scriptProcess() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                ScriptProcessResult _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_scriptProcess, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().scriptProcess();
                        return _result;
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = ScriptProcessResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void setTradeAmt(byte[] amtAuthNum, byte[] amtOtherNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Only the lengths are sent, with -1 standing for null, so the arrays'
                    // contents never leave this process. Example: a 6-byte amtAuthNum and a null
                    // amtOtherNum send 6 and -1.
                    if (amtAuthNum == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(amtAuthNum.length);
                    }

                    if (amtOtherNum == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(amtOtherNum.length);
                    }

                    if (!this.mRemote.transact(TRANSACTION_setTradeAmt, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        // On the fallback path the caller's own arrays go to the fallback, which
                        // would fill them directly.
                        IEmvBinderService.Stub.getDefaultImpl().setTradeAmt(amtAuthNum, amtOtherNum);
                        return;
                    }

                    _reply.readException();
                    // readByteArray copies the service's bytes into the caller's existing array
                    // instead of making a new one. It requires the length in the reply to equal
                    // the array's length and throws RuntimeException otherwise. That holds because
                    // the Stub writes back the array it sized from the length sent.
                    _reply.readByteArray(amtAuthNum);
                    _reply.readByteArray(amtOtherNum);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int logAppSelect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_logAppSelect, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().logAppSelect();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The parameter is named logType here and index in the interface; either way the int
             * is sent as-is and the Stub passes it through unchanged.
             */
            public int logReadRecord(int logType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeInt(logType);
                    if (!this.mRemote.transact(TRANSACTION_logReadRecord, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().logReadRecord(logType);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public LogItemParam logGetItem(int logType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                LogItemParam _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeInt(logType);
                    if (!this.mRemote.transact(TRANSACTION_logGetItem, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().logGetItem(logType);
                        return _result;
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = LogItemParam.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int complete(byte cardType, byte[] cardRc, byte[] cardLabel, byte[] revRsp, byte[] revRspFlag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Write order is one byte, then the four arrays; the Stub reads readByte and
                    // then four createByteArray calls in the same order. Reordering any write
                    // shifts every argument after it.
                    _data.writeByte(cardType);
                    _data.writeByteArray(cardRc);
                    _data.writeByteArray(cardLabel);
                    _data.writeByteArray(revRsp);
                    _data.writeByteArray(revRspFlag);
                    if (!this.mRemote.transact(TRANSACTION_complete, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().complete(cardType, cardRc, cardLabel, revRsp, revRspFlag);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void clear() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_clear, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().clear();
                        return;
                    }

                    // As for every void call, only the header is read, which still surfaces a
                    // service-side exception.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int offlineDataAuth() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_offlineDataAuth, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().offlineDataAuth();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int processRestriction() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_processRestriction, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().processRestriction();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int cardholderVfy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_cardholderVfy, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().cardholderVfy();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int riskManagement() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_riskManagement, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().riskManagement();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void addAppExp() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_addAppExp, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().addAppExp();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void piccPayInit(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The single int is the only argument; nothing beyond the header returns.
                    _data.writeInt(value);
                    if (!this.mRemote.transact(TRANSACTION_piccPayInit, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().piccPayInit(value);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public PiccPayTransResult piccPayTrans(byte[] amtAuthNum, byte[] amtOtherNum, byte[] acquirerId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                PiccPayTransResult _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The three arrays are written whole and in order. The service gets copies and
                    // nothing is copied back into them, unlike the setTradeAmt buffers.
                    _data.writeByteArray(amtAuthNum);
                    _data.writeByteArray(amtOtherNum);
                    _data.writeByteArray(acquirerId);
                    if (!this.mRemote.transact(TRANSACTION_piccPayTrans, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().piccPayTrans(amtAuthNum, amtOtherNum, acquirerId);
                        return _result;
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = PiccPayTransResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int apiPosBscInit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_apiPosBscInit, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiPosBscInit();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void apiEmvCapkListInit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_apiEmvCapkListInit, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().apiEmvCapkListInit();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void emvKernelInit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_emvKernelInit, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().emvKernelInit();
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int apiEmvKernelProcess(byte[] in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The whole input array is written; the Stub rebuilds it as a new array and
                    // returns only an int.
                    _data.writeByteArray(in);
                    if (!this.mRemote.transact(TRANSACTION_apiEmvKernelProcess, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiEmvKernelProcess(in);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int apiEmvKernelAfterOnlineProcess(byte[] in) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeByteArray(in);
                    if (!this.mRemote.transact(TRANSACTION_apiEmvKernelAfterOnlineProcess, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiEmvKernelAfterOnlineProcess(in);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void apiEmvKernelJniPbocLogswitch(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeInt(value);
                    if (!this.mRemote.transact(TRANSACTION_apiEmvKernelJniPbocLogswitch, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().apiEmvKernelJniPbocLogswitch(value);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public byte[] apiKernelEmvGetTlv(int tag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                byte[] _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // The tag goes out as an int. The reply carries the header and then the value
                    // array, which may be null.
                    _data.writeInt(tag);
                    if (!this.mRemote.transact(TRANSACTION_apiKernelEmvGetTlv, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiKernelEmvGetTlv(tag);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int apiKernelEmvSetTlv(int tag, byte[] input, int inputLength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // tag, array, then inputLength are three separate writes, read back in the
                    // same order. inputLength is not derived from input.length here.
                    _data.writeInt(tag);
                    _data.writeByteArray(input);
                    _data.writeInt(inputLength);
                    if (!this.mRemote.transact(TRANSACTION_apiKernelEmvSetTlv, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiKernelEmvSetTlv(tag, input, inputLength);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int apiKernelEmvCompletion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_apiKernelEmvCompletion, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiKernelEmvCompletion();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public int apiKernelEmvScriptProcessing2() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_apiKernelEmvScriptProcessing2, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiKernelEmvScriptProcessing2();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void apiSetEmvCardNoConfirmCallBack(IKernelEmvCallback emvCallBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Only the callback's Binder is written, or a null Binder for a null callback.
                    // The service then reaches the callback through that Binder, and each of its
                    // calls is a transaction back into this process.
                    _data.writeStrongBinder(emvCallBack != null ? emvCallBack.asBinder() : null);
                    if (!this.mRemote.transact(TRANSACTION_apiSetEmvCardNoConfirmCallBack, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().apiSetEmvCardNoConfirmCallBack(emvCallBack);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void apiSetEmvLicenseConfirmCallBack(IKernelEmvLicenseCallback emvLicenseCallBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeStrongBinder(emvLicenseCallBack != null ? emvLicenseCallBack.asBinder() : null);
                    if (!this.mRemote.transact(TRANSACTION_apiSetEmvLicenseConfirmCallBack, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().apiSetEmvLicenseConfirmCallBack(emvLicenseCallBack);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void apiSetEmvAppConfirmCallBack(ISdkKernelEmvAppCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    if (!this.mRemote.transact(TRANSACTION_apiSetEmvAppConfirmCallBack, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().apiSetEmvAppConfirmCallBack(cb);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void apiSDKEmvInPutConfirmCallBack(ISdkKernelEmvInputPINCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    if (!this.mRemote.transact(TRANSACTION_apiSDKEmvInPutConfirmCallBack, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().apiSDKEmvInPutConfirmCallBack(cb);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public int apiEmvGetKernelProcessResult(byte[] out) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // out is sent as a length only, -1 for null, like the setTradeAmt buffers; its
                    // current contents stay here.
                    if (out == null) {
                        _data.writeInt(-1);
                    } else {
                        _data.writeInt(out.length);
                    }

                    if (!this.mRemote.transact(TRANSACTION_apiEmvGetKernelProcessResult, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiEmvGetKernelProcessResult(out);
                        return _result;
                    }

                    _reply.readException();
                    // The status is read before the buffer because the Stub writes it first.
                    // Reversing these reads would take the status's four bytes as the array
                    // length.
                    _result = _reply.readInt();
                    // Copies the service's bytes into the caller's out array. As in setTradeAmt,
                    // the reply length equals out.length because the Stub returns the array it
                    // allocated from that length.
                    _reply.readByteArray(out);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public EmvGetKernelProgressResult emvGetKernelProgressResult() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                EmvGetKernelProgressResult _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_emvGetKernelProgressResult, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().emvGetKernelProgressResult();
                        return _result;
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        // The marker decides between null and a progress object rebuilt by its
                        // CREATOR from the reply.
                        _result = EmvGetKernelProgressResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public void apiSDKSetEmvlcdPrintfExCallFun(IKernelEmvlcdPrintExCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Same registration form as the other callback setters: the callback's Binder,
                    // or a null Binder, and nothing else.
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    if (!this.mRemote.transact(TRANSACTION_apiSDKSetEmvlcdPrintfExCallFun, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().apiSDKSetEmvlcdPrintfExCallFun(cb);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void apiSDKGetEmvSystemTimerCall(IKernelEmvSystemTimerCallback cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    if (!this.mRemote.transact(TRANSACTION_apiSDKGetEmvSystemTimerCall, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        IEmvBinderService.Stub.getDefaultImpl().apiSDKGetEmvSystemTimerCall(cb);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public String EmvKernelGetVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_EmvKernelGetVersion, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().EmvKernelGetVersion();
                        return _result;
                    }

                    _reply.readException();
                    // readString returns null when the Stub wrote a null String.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int saveAid(List<String> aidList,String filePath) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // writeStringList writes the count and then each string. A null list and null
                    // elements both arrive as null on the service side.
                    _data.writeStringList(aidList);
                    _data.writeString(filePath);
                    if (!this.mRemote.transact(TRANSACTION_saveAid, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().saveAid(aidList,filePath);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public long addSingleAID(String aidFilePath, String aidString) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                long _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeString(aidFilePath);
                    _data.writeString(aidString);
                    if (!this.mRemote.transact(TRANSACTION_addSingleAID, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().addSingleAID(aidFilePath,aidString);
                        return _result;
                    }

                    _reply.readException();
                    // readLong pairs with the Stub's writeLong for the one long result in the
                    // interface.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int delAID(String aidFilePath, String aidString) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeString(aidFilePath);
                    _data.writeString(aidString);
                    if (!this.mRemote.transact(TRANSACTION_delAID, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().delAID(aidFilePath,aidString);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int delAllAID(String aidFilePath) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeString(aidFilePath);
                    if (!this.mRemote.transact(TRANSACTION_delAllAID, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().delAllAID(aidFilePath);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public String queryAID(String aidFilePath) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeString(aidFilePath);
                    if (!this.mRemote.transact(TRANSACTION_queryAID, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().queryAID(aidFilePath);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int saveCapk(List<String> capkList,String filePath) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeStringList(capkList);
                    _data.writeString(filePath);
                    if (!this.mRemote.transact(TRANSACTION_saveCapk, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().saveCapk(capkList,filePath);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int delCapk(String capkPath,String RID,String CAPKINDEX) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Path, RID and CAPKINDEX are written in the order the Stub reads them.
                    _data.writeString(capkPath);
                    _data.writeString(RID);
                    _data.writeString(CAPKINDEX);
                    if (!this.mRemote.transact(TRANSACTION_delCapk, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().delCapk(capkPath,RID,CAPKINDEX);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public int delAllCapk(String capkPath) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeString(capkPath);
                    if (!this.mRemote.transact(TRANSACTION_delAllCapk, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().delAllCapk(capkPath);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public String queryCapk(String capkPath) throws RemoteException{
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    _data.writeString(capkPath);
                    if (!this.mRemote.transact(TRANSACTION_queryCapk, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().queryCapk(capkPath);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }


            public int apiDALCscIsMifare() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_apiDALCscIsMifare, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiDALCscIsMifare();
                        return _result;
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
            public String apiDALcscMifareGetInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    if (!this.mRemote.transact(TRANSACTION_apiDALcscMifareGetInfo, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiDALcscMifareGetInfo();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public DalcscIsoMifareCmdResult apiDALcscIsoMifareCmd(int inputType, byte[] cmdApdu, int cmdApduLength,
                                                                  int recvRespBufLength, byte[] recvRespBuf,
                                                                  int[] _ptRecvRespBufLength) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                DalcscIsoMifareCmdResult _result;
                try {
                    _data.writeInterfaceToken("com.zenvotec.sdk.api.emv.IEmvBinderService");
                    // Six arguments are written in the Stub's read order. recvRespBuf and
                    // _ptRecvRespBufLength go with their full contents, so a caller passing, say,
                    // a 256-byte buffer sends all 256 bytes as well as receiving them back.
                    _data.writeInt(inputType);
                    _data.writeByteArray(cmdApdu);

                    _data.writeInt(cmdApduLength);
                    _data.writeInt(recvRespBufLength);
                    _data.writeByteArray(recvRespBuf);
                    _data.writeIntArray(_ptRecvRespBufLength);
                    // On the fallback path the caller's own arrays go to the fallback, which could
                    // write into them directly.
                    if (!this.mRemote.transact(TRANSACTION_apiDALcscIsoMifareCmd, _data, _reply, 0) && IEmvBinderService.Stub.getDefaultImpl() != null) {
                        _result = IEmvBinderService.Stub.getDefaultImpl().apiDALcscIsoMifareCmd(inputType,cmdApdu,cmdApduLength,recvRespBufLength,recvRespBuf,_ptRecvRespBufLength);
                        return _result;
                    }
                    _reply.readException();
                    // The result's marker and body are read first and then the two arrays,
                    // matching the Stub's write order after writeNoException.
                    if (0 != _reply.readInt()) {
                        _result = DalcscIsoMifareCmdResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    // readByteArray and readIntArray copy into the caller's arrays in place. Each
                    // requires the reply length to equal the array's length and throws
                    // RuntimeException otherwise. This holds here because the Stub sends back the
                    // same arrays it unpacked. Example: a 256-byte buffer and an int[1] come back
                    // as 256 bytes and one int.
                    _reply.readByteArray(recvRespBuf);
                    _reply.readIntArray(_ptRecvRespBufLength);
                } finally {
                    // Both Parcels are recycled only after every read above has finished, because
                    // a recycled Parcel may be reused by another call.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

        }
    }
}
