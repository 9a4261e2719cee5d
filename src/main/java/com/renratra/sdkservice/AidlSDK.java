/*
 * Defines a Binder IPC contract for a remote device service and both of its ends. Proxy turns each
 * interface call into a Parcel sent under a numeric transaction code, and Stub.onTransact reads
 * that Parcel back, calls the service's own implementation and writes the outcome into the reply.
 * Stub.asInterface chooses which end a client gets: the local object when the binder lives in the
 * same process, otherwise a Proxy around the remote binder. Every proxy method writes the
 * interface token first and then its arguments in a fixed order, and onTransact must read them in
 * exactly that order. Output byte arrays travel inward as a length only; the service fills a fresh
 * array of that length, and the proxy copies the bytes back into the caller's array.
 */
package com.renratra.sdkservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.renratra.sdkservice.listener.CardObserver;
import com.renratra.sdkservice.listener.TransactObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method throws RemoteException because, through Proxy, each one is a blocking Binder
 * transaction that fails when the call cannot be delivered or the service process has gone away.
 * When asInterface returns a local Stub, the same methods are plain Java calls with no
 * marshalling.
 */
public interface AidlSDK extends IInterface {
    /**
     * Takes no arguments; the proxy reads the result with readString, so a null written by the
     * service arrives as null.
     */
    String getFirmwareVer() throws RemoteException;

    /**
     * Sends the two ints and the observer's binder; the reply carries nothing but the exception
     * marker, so anything the service reports for this request can only come back through obs.
     */
    void checkCard(int mode, int delay, CardObserver obs) throws RemoteException;

    /**
     * No arguments and no return value, yet the proxy still waits for the reply, so an exception
     * the service writes is rethrown to the caller here.
     */
    void abortCheckCard() throws RemoteException;

    /**
     * Returns whatever int the service's buzzerOnDevice produced, unchanged; nothing in this file
     * gives meaning to particular values.
     */
    int buzzerOnDevice(int mode) throws RemoteException;

    /**
     * Both ints are sent in the order led then status, and the stub reads them back in that order.
     */
    int ledStatusOnDevice(int led, int status) throws RemoteException;

    /**
     * trackData is copied to the service, while arr is output only: just its length crosses, the
     * service writes into a fresh zeroed array of that length, and those bytes are copied back
     * into arr after the call. The boolean travels as 1 or 0.
     */
    int authorizationProcess(boolean isOnline, byte[] trackData, int length, byte[] arr, TransactObserver observer) throws RemoteException;

    /**
     * All four arguments are inputs; key and kcv are copied to the service and neither is written
     * back, so changes the service makes to them never reach a remote caller.
     */
    int saveKey(byte[] key, byte index, byte[] kcv, int mode) throws RemoteException;

    /**
     * pin is output only and sized by the caller, while from is input only. This overload is
     * routed under code 10; the String overload further down uses a different code.
     */
    int inputOnlinePIN(byte[] pan, int length, byte[] pin, byte[] from) throws RemoteException;

    /**
     * mac is output only; its length, not its contents, is sent, and the service's bytes are
     * copied back into it after the call.
     */
    int calc8583MAC(int len, int mode, byte[] arr, int length, byte[] mac) throws RemoteException;

    /**
     * Parameters are matched by position, not by name, across interface, proxy and stub; the last
     * array, src here, is the only output buffer, while dst, mArr and octets are sent as inputs.
     */
    int dataEncrypt(byte[] dst, byte len, byte[] mArr, int length, byte[] octets, int out, byte[] src) throws RemoteException;

    /**
     * out is output only; it must be as large as the service needs, because the reply carries back
     * exactly out.length bytes.
     */
    int initSAMCard(int mode, byte[] out) throws RemoteException;

    /**
     * Sends in plus the separate length int; out receives the response with a size fixed by the
     * caller. For example, a 256-byte out gets 256 bytes back, and any bytes the service does not
     * write stay zero because the stub's array starts zeroed.
     */
    int ICCSendRecv(byte[] in, int length, byte[] out) throws RemoteException;

    /**
     * Same wire layout as ICCSendRecv, under its own code 15.
     */
    int NFCSendRecv(byte[] in, int length, byte[] out) throws RemoteException;

    /**
     * Same wire layout as ICCSendRecv, under code 16: input array, length int, then the output
     * buffer's length.
     */
    int onSecureModule(byte[] data, int length, byte[] out) throws RemoteException;

    /**
     * No arguments; only the int result comes back.
     */
    int RFOff() throws RemoteException;

    /**
     * Only the int index is sent, and the int result returns unchanged.
     */
    int checkKey(int index) throws RemoteException;

    int deleteKey(int index) throws RemoteException;

    /**
     * enc is input only here, unlike getKSN, where the same position is an output buffer.
     */
    int setKSN(int ksn, byte[] enc) throws RemoteException;

    /**
     * enc is output only: its length is sent, and the service's bytes are copied back into it
     * after the call.
     */
    int getKSN(int ksn, byte[] enc) throws RemoteException;

    int increaseKSN(int key) throws RemoteException;

    /**
     * in is sent whole together with its own length int, and the two travel independently; out is
     * the output buffer, sent as a length and filled on return.
     */
    int dukptEncrpyt(int key, int Algo, byte[] in, int inLen, byte[] out) throws RemoteException;

    /**
     * Takes no arguments and reads the result with readString.
     */
    String getSerialNo() throws RemoteException;

    /**
     * Sent as a one-element boolean array, and the stub reads into a one-element array, so the
     * lengths agree.
     */
    void setLogEnable(boolean enable) throws RemoteException;

    /**
     * Only mode.getValue() crosses; the stub turns it back into Fps_Iris or Host by comparing
     * values and falls back to Device for any other number. A null mode throws
     * NullPointerException in the proxy before anything is sent.
     */
    int switchUSB(Mode mode) throws RemoteException;

    /**
     * One int out, one int result back.
     */
    int ICCSlotSelect(int mode) throws RemoteException;

    /**
     * atr is output only; the caller's array length decides how many bytes come back.
     */
    int SLE4442_Atr(byte[] atr) throws RemoteException;

    /**
     * data is output only and is sent first as its length; addr and len follow and the stub reads
     * them in that order.
     */
    int SLE4442_ReadMainMemory(byte[] data, int addr, int len) throws RemoteException;

    /**
     * buffer is output only, sized by the caller.
     */
    int SLE4442_ReadSecurityMemory(byte[] buffer) throws RemoteException;

    /**
     * One byte value and one int address; the byte is written with writeByte and read back with
     * readByte.
     */
    int SLE4442_UpdateMainMemory(byte value, int address) throws RemoteException;

    int SLE4442_UpdateSecurityMemory(byte value, int address) throws RemoteException;

    /**
     * secret is input only; nothing but the int result returns.
     */
    int SLE4442_CheckSecret(byte[] secret) throws RemoteException;

    /**
     * Same layout as SLE4442_Atr under its own code 41.
     */
    int SLE4428_Atr(byte[] atr) throws RemoteException;

    /**
     * Same layout as SLE4442_ReadMainMemory: output buffer length, then addr, then length.
     */
    int SLE4428_ReadMainMemoryNP(byte[] data, int addr, int length) throws RemoteException;

    int SLE4428_UpdateMainMemoryNP(byte value, int address) throws RemoteException;

    int SLE4428_CheckSecret(byte[] secret) throws RemoteException;

    /**
     * Same layout as the byte-array overload except that pan is a String, sent under code 45 so
     * the stub can tell the two apart. Java picks the overload from pan's static type, so passing
     * a bare null literal for pan needs a cast to compile.
     */
    int inputOnlinePIN(String pan, int length, byte[] pin, byte[] from) throws RemoteException;

    /**
     * Two ints followed by one String, read by the stub in the same order.
     */
    int setAdditionalPINConfig(int tag, int offset, String value) throws RemoteException;

    /**
     * aids is copied into a List and sent with writeStringList; the stub rebuilds a String[] of
     * the same size and order. A null array throws NullPointerException in the proxy's loop.
     */
    int set_CTLS_AIDs(String[] aids) throws RemoteException;

    /**
     * No arguments and no return value.
     */
    void setStopFlag() throws RemoteException;

    /**
     * Six ints, then the time-zone string, read in the same order; the proxy passes the numbers
     * through without checking their ranges.
     */
    int setTime(int year, int month, int day, int hour, int minute, int second, String timeZone) throws RemoteException;

    int syncTime() throws RemoteException;

    /**
     * A single int flag is sent and an int result is returned.
     */
    int enableTimeSync(int enable) throws RemoteException;

    /**
     * Returns the service's String result as read by readString.
     */
    String getCurrentUSBState() throws RemoteException;

    int setPreviousUSBState() throws RemoteException;

    /**
     * This and the three NFC methods after it take no arguments and return one int each.
     */
    int NFC_PowerOn() throws RemoteException;

    int NFC_PowerOff() throws RemoteException;

    int NFC_Polling() throws RemoteException;

    int NFC_Reset() throws RemoteException;

    /**
     * Returns the service's String result as read by readString.
     */
    String getAllDeviceDetails() throws RemoteException;

    int SecurityStatus() throws RemoteException;

    int SecurityClear() throws RemoteException;

    /**
     * Mixed arguments are sent in declaration order; arr0 is output only and data is input only.
     * The observer's binder is written before data, and the stub reads it before data as well.
     */
    int simplyTransProcess(int tag, int amount, String txnRef, String stan, String rrn, int length, byte[] arr0, TransactObserver observer, byte[] data) throws RemoteException;


    /**
     * Base class a service implements: it is the Binder that receives transactions, and onTransact
     * decodes each code into a call on the subclass's own methods. The constructor registers this
     * object under the descriptor so asInterface can hand it back directly in the same process.
     */
    public static abstract class Stub extends Binder implements AidlSDK {
        /**
         * Interface token; Proxy writes this same text, mostly as a literal, and enforceInterface
         * compares against it, so changing it means changing every copy on both ends or calls fail
         * the check.
         */
        private static final String DESCRIPTOR = "com.renratra.service.sdk.AidlSDK";
        /**
         * Transaction codes shared by Proxy and onTransact, listed by name rather than by number.
         * A code must be identical on both ends: a client whose copy of this class numbers a
         * method differently reaches a different method or none.
         */
        static final int TRANSACTION_AUTO_TIME_SYNC_FLAG = 51;
        static final int TRANSACTION_GET_ALL_DEVICE_DETAILS = 59;
        static final int TRANSACTION_GET_USB_STATE = 52;
        static final int TRANSACTION_ICCSendRecv = 14;
        static final int TRANSACTION_ICCSlotSelect = 27;
        static final int TRANSACTION_NFCSendRecv = 15;
        static final int TRANSACTION_NFC_Active = 57;
        static final int TRANSACTION_NFC_Polling = 56;
        static final int TRANSACTION_NFC_PowerOff = 55;
        static final int TRANSACTION_NFC_PowerOn = 54;
        static final int TRANSACTION_NFC_Reset = 58;
        static final int TRANSACTION_RFOff = 17;
        static final int TRANSACTION_SECURITY_CLEAR = 61;
        static final int TRANSACTION_SECURITY_STATUS = 60;
        static final int TRANSACTION_SET_PREVIOUS_USB_STATE = 53;
        static final int TRANSACTION_SET_TIME = 49;
        static final int TRANSACTION_SLE4428_Atr = 41;
        static final int TRANSACTION_SLE4428_CheckSecret = 44;
        static final int TRANSACTION_SLE4428_ReadMainMemoryNP = 42;
        static final int TRANSACTION_SLE4428_UpdateMainMemoryNP = 43;
        static final int TRANSACTION_SLE4442_Atr = 31;
        static final int TRANSACTION_SLE4442_CheckSecret = 36;
        static final int TRANSACTION_SLE4442_ReadMainMemory = 32;
        static final int TRANSACTION_SLE4442_ReadSecurityMemory = 33;
        static final int TRANSACTION_SLE4442_UpdateMainMemory = 34;
        static final int TRANSACTION_SLE4442_UpdateSecurityMemory = 35;
        static final int TRANSACTION_Set_CTLS_AIDs = 47;
        static final int TRANSACTION_Set_Stop_Flag = 48;
        static final int TRANSACTION_TIME_SYNC = 50;
        static final int TRANSACTION_abortCheckCard = 3;
        static final int TRANSACTION_authorizationProcess = 8;
        static final int TRANSACTION_buzzerOnDevice = 4;
        static final int TRANSACTION_calc8583MAC = 11;
        static final int TRANSACTION_checkCard = 2;
        static final int TRANSACTION_checkKey = 18;
        static final int TRANSACTION_dataEncrypt = 12;
        static final int TRANSACTION_deleteKey = 19;
        static final int TRANSACTION_dukptEncrpyt = 23;
        static final int TRANSACTION_getFirmwareVer = 1;
        static final int TRANSACTION_getKSN = 21;
        static final int TRANSACTION_getSerialNo = 24;
        static final int TRANSACTION_increaseKSN = 22;
        static final int TRANSACTION_initSAMCard = 13;
        static final int TRANSACTION_inputOnlinePIN = 10;
        /**
         * Kept distinct from code 10 so the String-pan overload of inputOnlinePIN is dispatched
         * separately from the byte-array one.
         */
        static final int TRANSACTION_inputOnlinePINStr = 45;
        static final int TRANSACTION_ledStatusOnDevice = 5;
        static final int TRANSACTION_onSecureModule = 16;
        static final int TRANSACTION_saveKey = 9;
        static final int TRANSACTION_setAdditionalPINConfig = 46;
        static final int TRANSACTION_setKSN = 20;
        static final int TRANSACTION_setLogEnable = 25;
        static final int TRANSACTION_simplyTransProcess = 7;
        static final int TRANSACTION_switchUSB = 26;
        static final int TRANSACTION_updateFirmware = 6;

        /**
         * Client-side implementation used when the service lives in another process; it holds only
         * the remote binder, so each call marshals its arguments, blocks on transact and
         * unmarshals, with no state kept between calls.
         */
        private static class Proxy implements AidlSDK {
            /**
             * Binder of the remote Stub; every proxy method transacts on it.
             */
            private final IBinder mRemote;

            /**
             * Answers locally from the constant, without a round trip to the service.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Output-buffer pattern shared by the methods below that take an array the service
             * fills: only the array's length is sent, and after the call the returned bytes are
             * copied into reads.
             */
            public int getKSN(int index, byte[] reads) throws RemoteException {
                // Parcels come from a pool; both are handed back in the finally block.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, since the stub's enforceInterface reads it before
                    // any argument.
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(index);
                    // -1 marks a null buffer. For a 10-byte reads the proxy writes 10, the stub
                    // allocates new byte[10], and the reply carries those 10 bytes back.
                    if (reads == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(reads.length);
                    }
                    // Flags 0 makes this a two-way call: the thread blocks until the service has
                    // run getKSN and written its reply, so it should not be called from a thread
                    // that must stay responsive.
                    this.mRemote.transact(Stub.TRANSACTION_getKSN, data, reply, 0);
                    // Must precede reading results: if the service wrote an exception instead of
                    // the no-exception marker, this rethrows it and the result is never read.
                    reply.readException();
                    // The return value is read before the buffer because the stub writes them in
                    // that order.
                    int _result = reply.readInt();
                    // Copies into the caller's own array; the lengths agree because the stub
                    // allocated exactly reads.length.
                    reply.readByteArray(reads);
                    return _result;
                } finally {
                    // Recycled in finally so the pooled parcels go back even when transact or
                    // readException throws; neither may be used after this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Wraps a binder that asInterface found to have no local AidlSDK.
             */
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, so passing this proxy back over Binder sends the
             * service's own object rather than a new one.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Only the token is sent; the reply holds the exception marker and then the string.
             */
            @Override
            public String getFirmwareVer() throws RemoteException {
                String _result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(Stub.TRANSACTION_getFirmwareVer, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The observer is sent as a binder reference, not copied; the service gets a handle it
             * can call back on.
             */
            @Override
            public void checkCard(int mode, int delay, CardObserver obs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(mode);
                    data.writeInt(delay);
                    // A null observer is written as a null binder rather than failing, and the
                    // stub turns it back with CardObserver.Stub.asInterface.
                    data.writeStrongBinder(obs != null ? obs.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_checkCard, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token; returns once the service has replied.
             */
            @Override
            public void abortCheckCard() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(Stub.TRANSACTION_abortCheckCard, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Single int argument and int result; the reply is read as exception marker, then int.
             */
            @Override
            public int buzzerOnDevice(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(mode);
                    this.mRemote.transact(Stub.TRANSACTION_buzzerOnDevice, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Two ints written in parameter order, one int read back.
             */
            @Override
            public int ledStatusOnDevice(int led, int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(led);
                    data.writeInt(status);
                    this.mRemote.transact(Stub.TRANSACTION_ledStatusOnDevice, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Parameter names here differ from the interface's; only their position matters on the
             * wire.
             */
            @Override
            public int authorizationProcess(boolean isDUKPT, byte[] cardData, int flag, byte[] ret, TransactObserver obs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    // The flag is encoded as 1 or 0, and the stub treats any nonzero value as
                    // true.
                    data.writeInt(isDUKPT ? 1 : 0);
                    // cardData is copied whole, length included, so the service works on a
                    // separate array.
                    data.writeByteArray(cardData);
                    data.writeInt(flag);
                    if (ret == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(ret.length);
                    }
                    // Written after the buffer length, matching the stub, which reads the length
                    // first and the binder as the last call argument.
                    data.writeStrongBinder(obs != null ? obs.asBinder() : null);
                    this.mRemote.transact(Stub.TRANSACTION_authorizationProcess, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    // ret receives the service's output only after the whole call returns; if the
                    // observer is called back during the call, ret has not been updated yet.
                    reply.readByteArray(ret);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The byte index is written with writeByte between the two arrays; the stub reads
             * array, byte, array, int in the same order because Java evaluates call arguments left
             * to right.
             */
            @Override
            public int saveKey(byte[] key, byte index, byte[] kcv, int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByteArray(key);
                    data.writeByte(index);
                    data.writeByteArray(kcv);
                    data.writeInt(mode);
                    this.mRemote.transact(Stub.TRANSACTION_saveKey, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * pin is the output buffer; its length is written between timeout and ksn, so the stub
             * must read that length before the array for ksn.
             */
            @Override
            public int inputOnlinePIN(byte[] pan, int timeout, byte[] pin, byte[] ksn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByteArray(pan);
                    data.writeInt(timeout);
                    if (pin == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(pin.length);
                    }
                    data.writeByteArray(ksn);
                    this.mRemote.transact(Stub.TRANSACTION_inputOnlinePIN, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(pin);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * mode and algo go first, then the data array and its length, then the output buffer's
             * length last.
             */
            @Override
            public int calc8583MAC(int mode, int algo, byte[] data2, int len, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(mode);
                    data.writeInt(algo);
                    data.writeByteArray(data2);
                    data.writeInt(len);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_calc8583MAC, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Seven arguments in order: three input arrays and a byte interleaved with ints, then
             * the output length last.
             */
            @Override
            public int dataEncrypt(byte[] key, byte algo, byte[] iv, int ivLen, byte[] in, int len, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByteArray(key);
                    // A single byte, matched by the stub's readByte in the second argument
                    // position.
                    data.writeByte(algo);
                    data.writeByteArray(iv);
                    data.writeInt(ivLen);
                    data.writeByteArray(in);
                    data.writeInt(len);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_dataEncrypt, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The int mode, then the output buffer's length; the service's bytes come back into
             * out.
             */
            @Override
            public int initSAMCard(int mode, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(mode);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_initSAMCard, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * len is sent separately from in, so the service receives both and the proxy does not
             * derive one from the other.
             */
            @Override
            public int ICCSendRecv(byte[] in, int len, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByteArray(in);
                    data.writeInt(len);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_ICCSendRecv, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Identical to ICCSendRecv except for the transaction code.
             */
            @Override
            public int NFCSendRecv(byte[] in, int len, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByteArray(in);
                    data.writeInt(len);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_NFCSendRecv, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The local name data2 avoids clashing with the request parcel named data; the layout
             * is input array, length, output buffer length.
             */
            @Override
            public int onSecureModule(byte[] data2, int len, byte[] outBuf) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByteArray(data2);
                    data.writeInt(len);
                    if (outBuf == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(outBuf.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_onSecureModule, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(outBuf);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only, one int result.
             */
            @Override
            public int RFOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(Stub.TRANSACTION_RFOff, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int checkKey(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(index);
                    this.mRemote.transact(Stub.TRANSACTION_checkKey, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int deleteKey(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(index);
                    this.mRemote.transact(Stub.TRANSACTION_deleteKey, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * enc is written as a full array; the reply carries only the int result, so enc is not
             * updated.
             */
            @Override
            public int setKSN(int ksn, byte[] enc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(ksn);
                    data.writeByteArray(enc);
                    this.mRemote.transact(Stub.TRANSACTION_setKSN, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int increaseKSN(int key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(key);
                    this.mRemote.transact(Stub.TRANSACTION_increaseKSN, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * key and Algo, then the input array, then src as a separate int, then the output
             * buffer's length.
             */
            @Override
            public int dukptEncrpyt(int key, int Algo, byte[] In, int src, byte[] out) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(key);
                    data.writeInt(Algo);
                    data.writeByteArray(In);
                    data.writeInt(src);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_dukptEncrpyt, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The empty-string initial value is always replaced before the method returns: either
             * readString assigns it or an exception leaves the method.
             */
            @Override
            public String getSerialNo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result = "";
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(Stub.TRANSACTION_getSerialNo, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The flag is wrapped in a one-element array and written with writeBooleanArray, which
             * carries a length as well as the value.
             */
            @Override
            public void setLogEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    boolean[] flags = new boolean[1];
                    flags[0] = enable;
                    data.writeBooleanArray(flags);
                    this.mRemote.transact(Stub.TRANSACTION_setLogEnable, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only the enum's numeric value crosses, so mode must not be null.
             */
            @Override
            public int switchUSB(Mode mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(mode.getValue());
                    this.mRemote.transact(Stub.TRANSACTION_switchUSB, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int in, one int out.
             */
            @Override
            public int ICCSlotSelect(int slot) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(slot);
                    this.mRemote.transact(Stub.TRANSACTION_ICCSlotSelect, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int SLE4442_Atr(byte[] atr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    if (atr == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(atr.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_SLE4442_Atr, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(atr);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The buffer length goes before addr and len; the stub allocates the buffer first and
             * then reads addr and len as the call's second and third arguments.
             */
            @Override
            public int SLE4442_ReadMainMemory(byte[] out, int addr, int len) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    data.writeInt(addr);
                    data.writeInt(len);
                    this.mRemote.transact(Stub.TRANSACTION_SLE4442_ReadMainMemory, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only the buffer's length is sent; the service's bytes are copied back into it.
             */
            @Override
            public int SLE4442_ReadSecurityMemory(byte[] bytes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    if (bytes == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(bytes.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_SLE4442_ReadSecurityMemory, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(bytes);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The byte is written before the address, matching the stub's readByte then readInt.
             */
            @Override
            public int SLE4442_UpdateMainMemory(byte value, int address) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByte(value);
                    data.writeInt(address);
                    this.mRemote.transact(Stub.TRANSACTION_SLE4442_UpdateMainMemory, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same layout as SLE4442_UpdateMainMemory under its own code.
             */
            @Override
            public int SLE4442_UpdateSecurityMemory(byte value, int address) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByte(value);
                    data.writeInt(address);
                    this.mRemote.transact(Stub.TRANSACTION_SLE4442_UpdateSecurityMemory, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The secret is sent whole with writeByteArray; nothing but the int result returns.
             */
            @Override
            public int SLE4442_CheckSecret(byte[] key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByteArray(key);
                    this.mRemote.transact(Stub.TRANSACTION_SLE4442_CheckSecret, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same pattern as SLE4442_Atr under code 41.
             */
            @Override
            public int SLE4428_Atr(byte[] atr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    if (atr == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(atr.length);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_SLE4428_Atr, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(atr);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same order as the SLE4442 read: buffer length, addr, len.
             */
            @Override
            public int SLE4428_ReadMainMemoryNP(byte[] out, int addr, int len) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    data.writeInt(addr);
                    data.writeInt(len);
                    this.mRemote.transact(Stub.TRANSACTION_SLE4428_ReadMainMemoryNP, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Byte value, then int address.
             */
            @Override
            public int SLE4428_UpdateMainMemoryNP(byte value, int address) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByte(value);
                    data.writeInt(address);
                    this.mRemote.transact(Stub.TRANSACTION_SLE4428_UpdateMainMemoryNP, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Secret array in, int result out.
             */
            @Override
            public int SLE4428_CheckSecret(byte[] key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeByteArray(key);
                    this.mRemote.transact(Stub.TRANSACTION_SLE4428_CheckSecret, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /*inputOnlinePINStr*/
            @Override
            public int inputOnlinePIN(String pan, int timeout, byte[] pin, byte[] ksn) throws RemoteException {
                // pan goes with writeString, so a null String is sent as null; the rest matches
                // the byte-array overload, but under code 45.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeString(pan);
                    data.writeInt(timeout);
                    if (pin == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(pin.length);
                    }
                    data.writeByteArray(ksn);
                    this.mRemote.transact(Stub.TRANSACTION_inputOnlinePINStr, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(pin);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Ints tag and offset, then the String value, one int result.
             */
            @Override
            public int setAdditionalPINConfig(int tag, int offset, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(tag);
                    data.writeInt(offset);
                    data.writeString(value);
                    this.mRemote.transact(TRANSACTION_setAdditionalPINConfig, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * A null aids fails in the for loop below before the transaction starts.
             */
            @Override
            public int set_CTLS_AIDs(String[] aids) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    // The array is copied into a List because writeStringList takes a List; the
                    // order is kept, so the stub's array holds the strings in the caller's order.
                    List<String> args = new ArrayList<>();
                    for (String add : aids) {
                        args.add(add);
                    }
                    data.writeStringList(args);
                    this.mRemote.transact(TRANSACTION_Set_CTLS_AIDs, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only, with no result beyond the exception marker.
             */
            @Override
            public void setStopFlag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(TRANSACTION_Set_Stop_Flag, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Seven values in parameter order; no checking is done on this side.
             */
            @Override
            public int setTime(int year, int month, int day, int hour, int minute, int second, String timeZone) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(year);
                    data.writeInt(month);
                    data.writeInt(day);
                    data.writeInt(hour);
                    data.writeInt(minute);
                    data.writeInt(second);
                    data.writeString(timeZone);
                    this.mRemote.transact(TRANSACTION_SET_TIME, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only, one int result.
             */
            @Override
            public int syncTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(TRANSACTION_TIME_SYNC, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * One int flag in, one int result out.
             */
            @Override
            public int enableTimeSync(int flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    data.writeInt(flag);
                    this.mRemote.transact(TRANSACTION_AUTO_TIME_SYNC_FLAG, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Recycles data before reply, the reverse of most methods; the order does not matter
             * since both are returned in finally.
             */
            @Override
            public String getCurrentUSBState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    mRemote.transact(TRANSACTION_GET_USB_STATE, data, reply, 0);
                    reply.readException();
                    String _result = reply.readString();
                    return _result;
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }

            /**
             * Token only, one int result.
             */
            @Override
            public int setPreviousUSBState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    mRemote.transact(TRANSACTION_SET_PREVIOUS_USB_STATE, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only, one int result, under code 54.
             */
            @Override
            public int NFC_PowerOn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(Stub.TRANSACTION_NFC_PowerOn, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int NFC_PowerOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(Stub.TRANSACTION_NFC_PowerOff, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int NFC_Polling() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(Stub.TRANSACTION_NFC_Polling, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int NFC_Reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(Stub.TRANSACTION_NFC_Reset, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The result is assigned inside try and returned after finally; if transact or
             * readException throws, the exception propagates and details is never returned.
             */
            @Override
            public String getAllDeviceDetails() throws RemoteException {
                String details;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    mRemote.transact(TRANSACTION_GET_ALL_DEVICE_DETAILS, data, reply, 0);
                    reply.readException();
                    details = reply.readString();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
                return details;
            }

            /**
             * Token only, one int result.
             */
            @Override
            public int SecurityStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(TRANSACTION_SECURITY_STATUS, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token only, one int result.
             */
            @Override
            public int SecurityClear() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.renratra.service.sdk.AidlSDK");
                    this.mRemote.transact(TRANSACTION_SECURITY_CLEAR, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Uses the DESCRIPTOR constant instead of the literal; both hold the same text.
             */
            @Override
            public int simplyTransProcess(int tag, int amount, String txnRef, String stan, String rrn, int length, byte[] out, TransactObserver transactObserver, byte[] extraData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(AidlSDK.Stub.DESCRIPTOR);
                    data.writeInt(tag);
                    data.writeInt(amount);
                    data.writeString(txnRef);
                    data.writeString(stan);
                    data.writeString(rrn);
                    // length is the caller's own int argument; the output buffer's size follows
                    // separately below.
                    data.writeInt(length);
                    if (out == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(out.length);
                    }
                    // The observer binder is written before extraData, and the stub's argument
                    // evaluation order reads them the same way.
                    data.writeStrongBinder(transactObserver != null ? transactObserver.asBinder() : null);
                    data.writeByteArray(extraData);
                    mRemote.transact(AidlSDK.Stub.TRANSACTION_simplyTransProcess, data, reply, 0);
                    reply.readException();
                    int _result = reply.readInt();
                    reply.readByteArray(out);
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * attachInterface ties this object to the descriptor, and asInterface's
         * queryLocalInterface relies on it to return this object instead of a Proxy in the same
         * process.
         */
        public Stub() {
            attachInterface(this, "com.renratra.service.sdk.AidlSDK");
        }

        /**
         * Null in, null out. In the same process the local Stub comes back and calls skip Parcel
         * entirely: arrays are passed by reference, output arrays are the caller's own rather than
         * fresh zeroed ones, and enforceInterface never runs.
         */
        public static AidlSDK asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.renratra.service.sdk.AidlSDK");
            // A local interface registered under this descriptor that is not an AidlSDK is not
            // returned; that binder gets wrapped in a Proxy instead.
            if (iin == null || !(iin instanceof AidlSDK)) {
                return new Proxy(obj);
            }
            return (AidlSDK) iin;
        }

        /**
         * A Stub is its own binder.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a Binder thread of the service process for each incoming call. The method cases
         * check the token, read arguments in the proxy's write order, call the subclass's method,
         * then write the no-exception marker, the result and any output buffer, and return true.
         * The nested switches in the default branches act as one switch over all codes.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Scratch variables reused across cases; every case returns before another case could
            // read them.
            int addr;
            byte[] outBuf = null;
            int length;
            int _result;
            switch (code) {
                case TRANSACTION_getFirmwareVer:
                    // Throws SecurityException if the token the proxy wrote differs from the
                    // descriptor, before any argument is read.
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    String _result2 = getFirmwareVer();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case TRANSACTION_checkCard /*2*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // Arguments are read left to right, so mode, delay and the observer binder
                    // line up with the proxy's write order.
                    checkCard(data.readInt(), data.readInt(), CardObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_abortCheckCard /*3*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    abortCheckCard();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_buzzerOnDevice /*4*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // The parsed int goes straight to the implementation; its int result follows
                    // the no-exception marker.
                    _result = buzzerOnDevice(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_ledStatusOnDevice /*5*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    _result = ledStatusOnDevice(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_simplyTransProcess /*7*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // Seven reads in the proxy's order: two ints, three strings, the length int,
                    // then the buffer size.
                    int intArg0 = data.readInt();
                    int intArg1 = data.readInt();
                    String strArg2 = data.readString();
                    String strArg3 = data.readString();
                    String strArg4 = data.readString();
                    int intArg5 = data.readInt();
                    length = data.readInt();
                    // Any negative length, such as the -1 for a null proxy buffer, gives null; any
                    // other gives a zeroed array the implementation fills, for example 64 gives
                    // new byte[64] and 0 gives an empty array.
                    byte[] transBuf = length < 0 ? null : new byte[length];
                    // readStrongBinder is evaluated before createByteArray because Java evaluates
                    // arguments left to right, matching the proxy writing the observer before
                    // extraData.
                    _result = simplyTransProcess(intArg0, intArg1, strArg2, strArg3, strArg4, intArg5, transBuf, com.renratra.sdkservice.listener.TransactObserver.Stub.asInterface(data.readStrongBinder()), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    // Written after the result so the proxy's readInt and then readByteArray line
                    // up.
                    reply.writeByteArray(transBuf);
                    return true;
                case TRANSACTION_authorizationProcess /*8*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // Any nonzero int decodes as true, matching the proxy's 1 or 0.
                    boolean _arg0 = data.readInt() != 0;
                    byte[] _arg1 = data.createByteArray();
                    int _arg2 = data.readInt();
                    length = data.readInt();
                    outBuf = length < 0 ? null : new byte[length];
                    _result = authorizationProcess(_arg0, _arg1, _arg2, outBuf, com.renratra.sdkservice.listener.TransactObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(outBuf);
                    return true;
                case TRANSACTION_saveKey /*9*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // The four reads run left to right: array, byte, array, int, the same order
                    // saveKey's proxy wrote them.
                    _result = saveKey(data.createByteArray(), data.readByte(), data.createByteArray(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_inputOnlinePIN /*10*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    byte[] _arg02 = data.createByteArray();
                    int _arg12 = data.readInt();
                    length = data.readInt();
                    outBuf = length < 0 ? null : new byte[length];
                    // The ksn array is read after the buffer length, matching the proxy's order of
                    // pin length, then ksn.
                    _result = inputOnlinePIN(_arg02, _arg12, outBuf, data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(outBuf);
                    return true;
                case TRANSACTION_calc8583MAC /*11*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // intArg0, intArg1 and _arg3 were declared in earlier cases; all cases of this
                    // switch share one block, so later cases may assign and reuse them.
                    intArg0 = data.readInt();
                    intArg1 = data.readInt();
                    byte[] _arg22 = data.createByteArray();
                    int _arg3 = data.readInt();
                    length = data.readInt();
                    outBuf = length < 0 ? null : new byte[length];
                    _result = calc8583MAC(intArg0, intArg1, _arg22, _arg3, outBuf);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(outBuf);
                    return true;
                case TRANSACTION_dataEncrypt /*12*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    byte[] _arg03 = data.createByteArray();
                    byte _arg13 = data.readByte();
                    byte[] _arg23 = data.createByteArray();
                    int _arg32 = data.readInt();
                    byte[] _arg4 = data.createByteArray();
                    int _arg5 = data.readInt();
                    length = data.readInt();
                    // Same rule as every output buffer: negative length gives null, otherwise a
                    // zeroed array of that size.
                    outBuf = length < 0 ? null : new byte[length];
                    _result = dataEncrypt(_arg03, _arg13, _arg23, _arg32, _arg4, _arg5, outBuf);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(outBuf);
                    return true;
                case TRANSACTION_initSAMCard /*13*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    intArg0 = data.readInt();
                    length = data.readInt();
                    // The service fills samBuf, and the reply carries it after the int result.
                    byte[] samBuf = length < 0 ? null : new byte[length];
                    _result = initSAMCard(intArg0, samBuf);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(samBuf);
                    return true;
                case TRANSACTION_ICCSendRecv /*14*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    byte[] _arg04 = data.createByteArray();
                    intArg0 = data.readInt();
                    length = data.readInt();
                    outBuf = length < 0 ? null : new byte[length];
                    _result = ICCSendRecv(_arg04, intArg0, outBuf);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(outBuf);
                    return true;
                case TRANSACTION_NFCSendRecv /*15*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    byte[] _arg05 = data.createByteArray();
                    intArg0 = data.readInt();
                    length = data.readInt();
                    outBuf = length < 0 ? null : new byte[length];
                    _result = NFCSendRecv(_arg05, intArg0, outBuf);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(outBuf);
                    return true;
                case TRANSACTION_onSecureModule /*16*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    byte[] _arg06 = data.createByteArray();
                    intArg0 = data.readInt();
                    length = data.readInt();
                    outBuf = length < 0 ? null : new byte[length];
                    _result = onSecureModule(_arg06, intArg0, outBuf);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(outBuf);
                    return true;
                case TRANSACTION_RFOff /*17*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    _result = RFOff();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_checkKey /*18*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    _result = checkKey(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_deleteKey /*19*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    _result = deleteKey(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_setKSN /*20*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // The int comes first, then the array, both evaluated in argument order.
                    _result = setKSN(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_getKSN /*21*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    intArg0 = data.readInt();
                    length = data.readInt();
                    // The array the service fills; its bytes follow the result in the reply.
                    byte[] ksnBuf = length < 0 ? null : new byte[length];
                    _result = getKSN(intArg0, ksnBuf);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(ksnBuf);
                    return true;
                case TRANSACTION_increaseKSN /*22*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    _result = increaseKSN(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_dukptEncrpyt /*23*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    intArg0 = data.readInt();
                    intArg1 = data.readInt();
                    byte[] _arg24 = data.createByteArray();
                    _arg3 = data.readInt();
                    length = data.readInt();
                    outBuf = length < 0 ? null : new byte[length];
                    _result = dukptEncrpyt(intArg0, intArg1, _arg24, _arg3, outBuf);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    reply.writeByteArray(outBuf);
                    return true;
                case TRANSACTION_getSerialNo /*24*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    String _result3 = getSerialNo();
                    reply.writeNoException();
                    reply.writeString(_result3);
                    return true;
                case TRANSACTION_setLogEnable /*25*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // The array is sized 1 to match the one-element array the proxy writes;
                    // readBooleanArray fills it in place.
                    boolean[] flagsArr = new boolean[1];
                    data.readBooleanArray(flagsArr);
                    setLogEnable(flagsArr[0]);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_switchUSB /*26*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // Device is the fallback: the int is compared with Fps_Iris and Host only, and
                    // any other value leaves mode as Device. For example, if the int equals
                    // Host.getValue(), Host is passed on.
                    Mode mode = Mode.Device;
                    // _result here holds the raw mode number, not a method result; addr then
                    // carries the return value.
                    _result = data.readInt();
                    if (_result == Mode.Fps_Iris.getValue()) {
                        mode = Mode.Fps_Iris;
                    } else if (_result == Mode.Host.getValue()) {
                        mode = Mode.Host;
                    }
                    addr = switchUSB(mode);
                    reply.writeNoException();
                    reply.writeInt(addr);
                    return true;
                case TRANSACTION_ICCSlotSelect /*27*/:
                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                    // addr simply holds the int result here.
                    addr = ICCSlotSelect(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(addr);
                    return true;
                default:
                    // Continues dispatch for the codes the switch above did not match; codes with
                    // no case here go on to the next nested switch.
                    switch (code) {
                        case TRANSACTION_SLE4442_Atr /*31*/:
                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                            length = data.readInt();
                            outBuf = length < 0 ? null : new byte[length];
                            _result = SLE4442_Atr(outBuf);
                            reply.writeNoException();
                            reply.writeInt(_result);
                            reply.writeByteArray(outBuf);
                            return true;
                        case TRANSACTION_SLE4442_ReadMainMemory /*32*/:
                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                            length = data.readInt();
                            outBuf = length < 0 ? null : new byte[length];
                            // The buffer length is read first, then addr and len as the second and
                            // third arguments, matching the proxy.
                            _result = SLE4442_ReadMainMemory(outBuf, data.readInt(), data.readInt());
                            reply.writeNoException();
                            reply.writeInt(_result);
                            reply.writeByteArray(outBuf);
                            return true;
                        case TRANSACTION_SLE4442_ReadSecurityMemory /*33*/:
                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                            length = data.readInt();
                            outBuf = length < 0 ? null : new byte[length];
                            _result = SLE4442_ReadSecurityMemory(outBuf);
                            reply.writeNoException();
                            reply.writeInt(_result);
                            reply.writeByteArray(outBuf);
                            return true;
                        case TRANSACTION_SLE4442_UpdateMainMemory /*34*/:
                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                            // readByte then readInt, matching the proxy's writeByte then writeInt.
                            _result = SLE4442_UpdateMainMemory(data.readByte(), data.readInt());
                            reply.writeNoException();
                            reply.writeInt(_result);
                            return true;
                        case TRANSACTION_SLE4442_UpdateSecurityMemory /*35*/:
                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                            _result = SLE4442_UpdateSecurityMemory(data.readByte(), data.readInt());
                            reply.writeNoException();
                            reply.writeInt(_result);
                            return true;
                        case TRANSACTION_SLE4442_CheckSecret /*36*/:
                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                            _result = SLE4442_CheckSecret(data.createByteArray());
                            reply.writeNoException();
                            reply.writeInt(_result);
                            return true;
                        default:
                            // Third level of dispatch, covering codes 41 to 56.
                            switch (code) {
                                case TRANSACTION_SLE4428_Atr /*41*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    length = data.readInt();
                                    outBuf = length < 0 ? null : new byte[length];
                                    _result = SLE4428_Atr(outBuf);
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    reply.writeByteArray(outBuf);
                                    return true;
                                case TRANSACTION_SLE4428_ReadMainMemoryNP /*42*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    length = data.readInt();
                                    outBuf = length < 0 ? null : new byte[length];
                                    // Same read order as the SLE4442 read: buffer length, then
                                    // addr, then len.
                                    _result = SLE4428_ReadMainMemoryNP(outBuf, data.readInt(), data.readInt());
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    reply.writeByteArray(outBuf);
                                    return true;
                                case TRANSACTION_SLE4428_UpdateMainMemoryNP /*43*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    _result = SLE4428_UpdateMainMemoryNP(data.readByte(), data.readInt());
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    return true;
                                case TRANSACTION_SLE4428_CheckSecret /*44*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    _result = SLE4428_CheckSecret(data.createByteArray());
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    return true;
                                // This is the overload whose pan is a String. The byte-array overload arrives as code 10. The
                                // same method name reaches two different codes, chosen by the
                                // static type of pan at the call site.
                                case TRANSACTION_inputOnlinePINStr:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    String _arg07 = data.readString();
                                    // _arg12 was declared in the code-10 case; it is visible here
                                    // because the nested switch sits inside that same switch
                                    // block, and it is assigned before use.
                                    _arg12 = data.readInt();
                                    int _arg25 = data.readInt();
                                    // Same null-or-allocate rule as the other output buffers,
                                    // written as an if.
                                    if (_arg25 < 0) {
                                        outBuf = null;
                                    } else {
                                        outBuf = new byte[_arg25];
                                    }
                                    _result = inputOnlinePIN(_arg07, _arg12, outBuf, data.createByteArray());
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    reply.writeByteArray(outBuf);
                                    return true;
                                case TRANSACTION_setAdditionalPINConfig /*46*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    _result = setAdditionalPINConfig(data.readInt(), data.readInt(), data.readString());
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    return true;
                                case TRANSACTION_Set_CTLS_AIDs /*47*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    // readStringList fills the list it is given, so the list
                                    // starts empty; the strings are then copied into a String[] of
                                    // the same size for the implementation.
                                    List<String> _arg08 = new ArrayList<>();
                                    data.readStringList(_arg08);
                                    int _size = _arg08.size();
                                    String[] _arg14 = new String[_size];
                                    for (addr = 0; addr < _size; addr++) {
                                        _arg14[addr] = _arg08.get(addr);
                                    }
                                    _result = set_CTLS_AIDs(_arg14);
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    return true;
                                case TRANSACTION_Set_Stop_Flag /*48*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    setStopFlag();
                                    reply.writeNoException();
                                    return true;
                                case TRANSACTION_SET_TIME /*49*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    // Arguments are read in call order: year, month, day, hour,
                                    // minute, second, then the time-zone string.
                                    int _result4 = setTime(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readString());
                                    reply.writeNoException();
                                    reply.writeInt(_result4);
                                    return true;
                                case TRANSACTION_TIME_SYNC /*50*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    int _result5 = syncTime();
                                    reply.writeNoException();
                                    reply.writeInt(_result5);
                                    return true;
                                case TRANSACTION_AUTO_TIME_SYNC_FLAG /*51*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    int _result6 = enableTimeSync(data.readInt());
                                    reply.writeNoException();
                                    reply.writeInt(_result6);
                                    return true;
                                case TRANSACTION_GET_USB_STATE /*52*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    // A null String from the implementation is written as null and
                                    // read back as null by the proxy.
                                    String _result7 = getCurrentUSBState();
                                    reply.writeNoException();
                                    reply.writeString(_result7);
                                    return true;
                                case TRANSACTION_SET_PREVIOUS_USB_STATE /*53*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    int _result8 = setPreviousUSBState();
                                    reply.writeNoException();
                                    reply.writeInt(_result8);
                                    return true;
                                case TRANSACTION_NFC_PowerOn /*54*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    _result = NFC_PowerOn();
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    return true;
                                case TRANSACTION_NFC_PowerOff /*55*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    _result = NFC_PowerOff();
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    return true;
                                case TRANSACTION_NFC_Polling /*56*/:
                                    data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                    _result = NFC_Polling();
                                    reply.writeNoException();
                                    reply.writeInt(_result);
                                    return true;
                                default:
                                    // Last level of dispatch, covering codes 58 to 61 and the
                                    // Binder interface query.
                                    switch (code) {
                                        case TRANSACTION_NFC_Reset /*58*/:
                                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                            _result = NFC_Reset();
                                            reply.writeNoException();
                                            reply.writeInt(_result);
                                            return true;
                                        case TRANSACTION_GET_ALL_DEVICE_DETAILS /*59*/:
                                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                            String _result9 = getAllDeviceDetails();
                                            reply.writeNoException();
                                            reply.writeString(_result9);
                                            return true;
                                        case TRANSACTION_SECURITY_STATUS /*60*/:
                                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                            int _result10 = SecurityStatus();
                                            reply.writeNoException();
                                            reply.writeInt(_result10);
                                            return true;
                                        case TRANSACTION_SECURITY_CLEAR /*61*/:
                                            data.enforceInterface("com.renratra.service.sdk.AidlSDK");
                                            int _result11 = SecurityClear();
                                            reply.writeNoException();
                                            reply.writeInt(_result11);
                                            return true;
                                        // INTERFACE_TRANSACTION is the standard Binder query for
                                        // the descriptor; it is answered without calling the
                                        // implementation and without a token check.
                                        case INTERFACE_TRANSACTION:
                                            reply.writeString("com.renratra.service.sdk.AidlSDK");
                                            return true;
                                        default:
                                            // Binder.onTransact handles its own standard codes and
                                            // returns false for any other, which tells the caller
                                            // the code was not handled.
                                            return super.onTransact(code, data, reply, flags);
                                    }
                            }
                    }
            }
        }
    }
}
