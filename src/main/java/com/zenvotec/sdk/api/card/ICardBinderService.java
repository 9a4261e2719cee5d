/*
 * Defines a Binder IPC contract for card-reader operations and both ends of it. The caller-side
 * Proxy packs each call into a Parcel tagged with an interface token and a numeric transaction
 * code, and the service-side Stub.onTransact reads the same values back in the same order, calls
 * the matching method of its subclass, and writes the result or an exception status into the
 * reply. Stub.asInterface chooses between the two: it returns the local object when caller and
 * service share a process and a Proxy otherwise. Methods taking an ICardTestCallback return
 * nothing and send the callback as a binder the other process can call, while the rest return an
 * int, a byte array or a nullable Parcelable result. One process-wide fallback, set through
 * setDefaultImpl, serves Proxy calls the remote side does not handle, and Default implements every
 * method as a no-op.
 */
package com.zenvotec.sdk.api.card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Neither side of the wire checks parameter values or ranges; i, i2, bArr and str pass through
 * unchanged to whichever implementation Stub.onTransact calls. RemoteException is declared
 * because, through a Proxy, each call runs in another process and can fail there or on the way.
 */
public interface ICardBinderService extends IInterface {
    ICscDetectResult apiCscDetect(int i) throws RemoteException;

    ICscGetATSResult apiCscGetATS() throws RemoteException;

    /**
     * The byte array and the trailing int are sent as separate values. Nothing here relates i2 to
     * the length of bArr, so a mismatch reaches the implementation unchecked.
     */
    ICardCscIsoCmdResult apiDalCscIsoCmd(int i, byte[] bArr, int i2) throws RemoteException;

    ISciIsoCmdResult apiDalSciIsoCmd(int i, byte[] bArr, int i2) throws RemoteException;

    int apiDalSciPowerOff() throws RemoteException;

    ICardDataResult apiDalSciPowerOn(int i) throws RemoteException;

    ISciGetATRResult apiSciGetATR() throws RemoteException;

    int closeFindCardForEMV() throws RemoteException;

    void getMSRCardInfo(int i, ICardTestCallback iCardTestCallback) throws RemoteException;

    int openFindCardForEMV(int i, int i2) throws RemoteException;

    byte[] posBscGetTLV(int i) throws RemoteException;

    int posBscSetTLV(int i, byte[] bArr, int i2) throws RemoteException;

    void samClose(int i, ICardTestCallback iCardTestCallback) throws RemoteException;

    void samDetect(int i, ICardTestCallback iCardTestCallback) throws RemoteException;

    /**
     * This is the only method with a String argument, and it is placed between the int and the
     * callback in the Parcel layout.
     */
    void samIsoCmd(int i, String str, ICardTestCallback iCardTestCallback) throws RemoteException;

    void samPowerOn(int i, ICardTestCallback iCardTestCallback) throws RemoteException;

    void testICCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException;

    void testMSRCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException;

    void testRFCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException;

    void testSAMCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException;

    /**
     * Service-side base class. A subclass supplies the interface methods, and the Binder framework
     * hands each incoming call from another process to onTransact, which unpacks the call into
     * those methods.
     */
    public static abstract class Stub extends Binder implements ICardBinderService {
        /**
         * The Proxy writes this as the first item of every request, and enforceInterface checks it
         * in onTransact, so both ends must use this exact string. attachInterface also registers
         * it, so queryLocalInterface can find a Stub in the same process.
         */
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.card.ICardBinderService";
        /**
         * These codes are the wire contract between Proxy and onTransact in two processes, so
         * changing one here also means changing the build running in the other process.
         */
        static final int TRANSACTION_apiCscDetect = 12;
        /**
         * The constants are declared in name order, not code order. Each value from 1 through 20
         * appears once, and because they are case labels in onTransact's switch, a repeated value
         * would not compile.
         */
        static final int TRANSACTION_apiCscGetATS = 13;
        static final int TRANSACTION_apiDalCscIsoCmd = 16;
        static final int TRANSACTION_apiDalSciIsoCmd = 15;
        static final int TRANSACTION_apiDalSciPowerOff = 11;
        static final int TRANSACTION_apiDalSciPowerOn = 10;
        static final int TRANSACTION_apiSciGetATR = 14;
        static final int TRANSACTION_closeFindCardForEMV = 6;
        static final int TRANSACTION_getMSRCardInfo = 4;
        static final int TRANSACTION_openFindCardForEMV = 5;
        static final int TRANSACTION_posBscGetTLV = 7;
        static final int TRANSACTION_posBscSetTLV = 8;
        static final int TRANSACTION_samClose = 19;
        static final int TRANSACTION_samDetect = 18;
        static final int TRANSACTION_samIsoCmd = 20;
        static final int TRANSACTION_samPowerOn = 17;
        static final int TRANSACTION_testICCard = 2;
        static final int TRANSACTION_testMSRCard = 1;
        static final int TRANSACTION_testRFCard = 3;
        static final int TRANSACTION_testSAMCard = 9;

        /**
         * attachInterface records this object under DESCRIPTOR. asInterface in the same process
         * then gets this object back instead of wrapping it in a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Example: a binder received from another process has no local interface, so this returns
         * a new Proxy around it. The same call in the service's own process returns the Stub
         * itself, and its methods then run directly on the calling thread with no Parcel involved.
         * A null binder yields null, so callers must check the result.
         */
        public static ICardBinderService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check covers a local interface registered under the same descriptor
            // that is not this type; in that case a Proxy is used instead.
            if (queryLocalInterface != null && (queryLocalInterface instanceof ICardBinderService)) {
                return (ICardBinderService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Caller-side implementation that forwards every method across mRemote. It holds no
         * per-call state, since each method obtains its own pair of Parcels.
         */
        private static class Proxy implements ICardBinderService {
            /**
             * This field is static, so one fallback serves every Proxy in the process.
             * Stub.setDefaultImpl writes it and Stub.getDefaultImpl reads it.
             */
            public static ICardBinderService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the remote binder itself, so passing this Proxy into another Binder call
             * sends the original remote object onward.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Answers from the constant without contacting the remote process.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Every Proxy method follows the same pattern: obtain request and reply Parcels, write
             * the interface token and then each argument in declaration order, make a blocking
             * call (flags 0 means not one-way), then read the reply. Parcel values carry no names,
             * so the write order here must match the read order in the matching onTransact case.
             */
            public void testMSRCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                // Parcel.obtain draws from a recycled pool. The finally block returns both Parcels
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // A null callback is not rejected; it is sent as a null binder. The receiving
                    // side passes the implementation whatever ICardTestCallback.Stub.asInterface
                    // makes of that null.
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    // The callback is sent as a strong binder reference to an object living in the
                    // caller's process, so the service process can hold it and call into it.
                    data.writeStrongBinder(iBinder);
                    // transact returns false when the remote onTransact did not handle the code.
                    // Only then, and only if a default implementation is set, is the call rerouted
                    // locally. Otherwise readException rethrows any exception the remote side
                    // wrote and returns normally on success, because a void call has no further
                    // reply data.
                    if (this.mRemote.transact(TRANSACTION_testMSRCard, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        // On this fallback path readException is skipped, because no handler
                        // filled the reply.
                        Stub.getDefaultImpl().testMSRCard(i, iCardTestCallback);
                    }
                } finally {
                    // Both Parcels go back to the pool here, and neither may be used after this
                    // point.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same layout as testMSRCard (token, int, callback binder), sent under code 2.
             */
            public void testICCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(TRANSACTION_testICCard, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().testICCard(i, iCardTestCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same token, int and callback layout, sent under code 3.
             */
            public void testRFCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(TRANSACTION_testRFCard, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().testRFCard(i, iCardTestCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same token, int and callback layout, sent under code 4. The method returns nothing,
             * so the reply holds only the exception status.
             */
            public void getMSRCardInfo(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(TRANSACTION_getMSRCardInfo, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().getMSRCardInfo(i, iCardTestCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Non-void form of the pattern. The condition is inverted so the fallback returns
             * early, while the normal path reads the exception status first and then the int
             * result, in the order onTransact writes them. The return expression is evaluated
             * before the finally block recycles reply.
             */
            public int openFindCardForEMV(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // i goes first and i2 second. onTransact reads them back into the same
                    // positions through left-to-right argument evaluation.
                    data.writeInt(i);
                    data.writeInt(i2);
                    if (!this.mRemote.transact(TRANSACTION_openFindCardForEMV, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().openFindCardForEMV(i, i2);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token. The reply carries the exception status and one int.
             */
            public int closeFindCardForEMV() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_closeFindCardForEMV, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().closeFindCardForEMV();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * createByteArray reads a length prefix and then that many bytes. A length of -1,
             * which writeByteArray produces for a null array, gives null, so callers must handle a
             * null result as well as an empty one.
             */
            public byte[] posBscGetTLV(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(TRANSACTION_posBscGetTLV, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().posBscGetTLV(i);
                    }
                    reply.readException();
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int posBscSetTLV(int i, byte[] bArr, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    // writeByteArray writes the length and then the bytes, or -1 alone when bArr
                    // is null, so a null array reaches the implementation as null.
                    data.writeByteArray(bArr);
                    data.writeInt(i2);
                    if (!this.mRemote.transact(TRANSACTION_posBscSetTLV, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().posBscSetTLV(i, bArr, i2);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same token, int and callback layout, sent under code 9.
             */
            public void testSAMCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(TRANSACTION_testSAMCard, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().testSAMCard(i, iCardTestCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Parcelable results arrive behind a marker int: 0 means the service returned null,
             * and any other value means the object's fields follow. Example: a reply holding the
             * no-exception header, marker 1 and then the fields yields a fresh ICardDataResult
             * built by CREATOR; the header followed by marker 0 yields null.
             */
            public ICardDataResult apiDalSciPowerOn(int i) throws RemoteException {
                ICardDataResult iCardDataResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (this.mRemote.transact(TRANSACTION_apiDalSciPowerOn, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The marker must be consumed before createFromParcel. Otherwise the
                        // object would be read starting at the marker and every field would be
                        // shifted by one int.
                        if (reply.readInt() != 0) {
                            iCardDataResult = ICardDataResult.CREATOR.createFromParcel(reply);
                        } else {
                            iCardDataResult = null;
                        }
                    } else {
                        // The fallback's result is returned as it is and never passes through a
                        // Parcel.
                        iCardDataResult = Stub.getDefaultImpl().apiDalSciPowerOn(i);
                    }
                    return iCardDataResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the token under code 11 and reads back one int after the exception
             * status.
             */
            public int apiDalSciPowerOff() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_apiDalSciPowerOff, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().apiDalSciPowerOff();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same marker-then-object reply as apiDalSciPowerOn, with code 12 and one int
             * argument.
             */
            public ICscDetectResult apiCscDetect(int i) throws RemoteException {
                ICscDetectResult iCscDetectResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (this.mRemote.transact(TRANSACTION_apiCscDetect, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            iCscDetectResult = ICscDetectResult.CREATOR.createFromParcel(reply);
                        } else {
                            iCscDetectResult = null;
                        }
                    } else {
                        iCscDetectResult = Stub.getDefaultImpl().apiCscDetect(i);
                    }
                    return iCscDetectResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends no arguments beyond the token. The reply uses the marker scheme under code 13.
             */
            public ICscGetATSResult apiCscGetATS() throws RemoteException {
                ICscGetATSResult iCscGetATSResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_apiCscGetATS, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            iCscGetATSResult = ICscGetATSResult.CREATOR.createFromParcel(reply);
                        } else {
                            iCscGetATSResult = null;
                        }
                    } else {
                        iCscGetATSResult = Stub.getDefaultImpl().apiCscGetATS();
                    }
                    return iCscGetATSResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends no arguments beyond the token. The reply uses the marker scheme under code 14.
             */
            public ISciGetATRResult apiSciGetATR() throws RemoteException {
                ISciGetATRResult iSciGetATRResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_apiSciGetATR, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            iSciGetATRResult = ISciGetATRResult.CREATOR.createFromParcel(reply);
                        } else {
                            iSciGetATRResult = null;
                        }
                    } else {
                        iSciGetATRResult = Stub.getDefaultImpl().apiSciGetATR();
                    }
                    return iSciGetATRResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The request layout is int, byte array, int, matching the createByteArray read
             * between two readInt calls in onTransact. The result uses the marker scheme.
             */
            public ISciIsoCmdResult apiDalSciIsoCmd(int i, byte[] bArr, int i2) throws RemoteException {
                ISciIsoCmdResult iSciIsoCmdResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeByteArray(bArr);
                    data.writeInt(i2);
                    if (this.mRemote.transact(TRANSACTION_apiDalSciIsoCmd, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            iSciIsoCmdResult = ISciIsoCmdResult.CREATOR.createFromParcel(reply);
                        } else {
                            iSciIsoCmdResult = null;
                        }
                    } else {
                        iSciIsoCmdResult = Stub.getDefaultImpl().apiDalSciIsoCmd(i, bArr, i2);
                    }
                    return iSciIsoCmdResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same request layout as apiDalSciIsoCmd but with code 16 and a different result type;
             * swapping the two codes would deliver each request to the other method.
             */
            public ICardCscIsoCmdResult apiDalCscIsoCmd(int i, byte[] bArr, int i2) throws RemoteException {
                ICardCscIsoCmdResult iCardCscIsoCmdResult;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeByteArray(bArr);
                    data.writeInt(i2);
                    if (this.mRemote.transact(TRANSACTION_apiDalCscIsoCmd, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            iCardCscIsoCmdResult = ICardCscIsoCmdResult.CREATOR.createFromParcel(reply);
                        } else {
                            iCardCscIsoCmdResult = null;
                        }
                    } else {
                        iCardCscIsoCmdResult = Stub.getDefaultImpl().apiDalCscIsoCmd(i, bArr, i2);
                    }
                    return iCardCscIsoCmdResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token, int and callback binder under code 17. The reply holds only the exception
             * status.
             */
            public void samPowerOn(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(TRANSACTION_samPowerOn, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().samPowerOn(i, iCardTestCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token, int and callback binder under code 18.
             */
            public void samDetect(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(TRANSACTION_samDetect, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().samDetect(i, iCardTestCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Token, int and callback binder under code 19.
             */
            public void samClose(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(TRANSACTION_samClose, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().samClose(i, iCardTestCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * writeString goes between the int and the callback binder, and onTransact calls
             * readString in that same middle slot. A null str is written as null and read back as
             * null.
             */
            public void samIsoCmd(int i, String str, ICardTestCallback iCardTestCallback) throws RemoteException {
                IBinder iBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeString(str);
                    if (iCardTestCallback != null) {
                        iBinder = iCardTestCallback.asBinder();
                    } else {
                        iBinder = null;
                    }
                    data.writeStrongBinder(iBinder);
                    if (this.mRemote.transact(TRANSACTION_samIsoCmd, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().samIsoCmd(i, str, iCardTestCallback);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns the fallback shared by all Proxies, or null when none is set. Proxy methods
         * check it on every call, so setting it later also affects Proxies that already exist.
         */
        public static ICardBinderService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The first non-null value stays for the life of the process. Any call after that throws
         * IllegalStateException, even with null or the same object. A null first call returns
         * false and leaves the slot empty, so a later call can still succeed.
         */
        public static boolean setDefaultImpl(ICardBinderService iCardBinderService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCardBinderService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCardBinderService;
                return true;
            }
        }

        /**
         * The Stub is itself a Binder, so it returns itself. This is the object sent when the
         * service is passed to another process.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every case checks the token, reads the arguments in the Proxy's write order, calls the
         * subclass method, writes the no-exception header and then any result, and returns true to
         * mark the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's reserved query for the interface name, and
            // it is answered without any token check.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_testMSRCard:
                        // enforceInterface throws SecurityException when the token is not
                        // DESCRIPTOR, so a request built for another interface never reaches
                        // testMSRCard.
                        data.enforceInterface(DESCRIPTOR);
                        // readStrongBinder returns the caller's callback binder, and
                        // ICardTestCallback.Stub.asInterface turns it into the object passed to
                        // the implementation.
                        testMSRCard(data.readInt(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        // writeNoException runs only after the method returns. If the method
                        // throws, this line is skipped and the exception leaves onTransact
                        // instead.
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_testICCard:
                        data.enforceInterface(DESCRIPTOR);
                        testICCard(data.readInt(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_testRFCard:
                        data.enforceInterface(DESCRIPTOR);
                        testRFCard(data.readInt(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getMSRCardInfo:
                        data.enforceInterface(DESCRIPTOR);
                        getMSRCardInfo(data.readInt(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_openFindCardForEMV:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first readInt fills i and
                        // the second fills i2, matching the Proxy's write order.
                        int openFindCardForEMV = openFindCardForEMV(data.readInt(), data.readInt());
                        reply.writeNoException();
                        // The result is written after the header because the Proxy calls
                        // readException before readInt.
                        reply.writeInt(openFindCardForEMV);
                        return true;
                    case TRANSACTION_closeFindCardForEMV:
                        data.enforceInterface(DESCRIPTOR);
                        int closeFindCardForEMV = closeFindCardForEMV();
                        reply.writeNoException();
                        reply.writeInt(closeFindCardForEMV);
                        return true;
                    case TRANSACTION_posBscGetTLV:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] posBscGetTLV = posBscGetTLV(data.readInt());
                        reply.writeNoException();
                        // A null array is written as length -1, and the Proxy's createByteArray
                        // turns it back into null.
                        reply.writeByteArray(posBscGetTLV);
                        return true;
                    case TRANSACTION_posBscSetTLV:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads int, array, int in the Proxy's order. createByteArray allocates a
                        // new array that the implementation receives.
                        int posBscSetTLV = posBscSetTLV(data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(posBscSetTLV);
                        return true;
                    case TRANSACTION_testSAMCard:
                        data.enforceInterface(DESCRIPTOR);
                        testSAMCard(data.readInt(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_apiDalSciPowerOn:
                        data.enforceInterface(DESCRIPTOR);
                        ICardDataResult apiDalSciPowerOn = apiDalSciPowerOn(data.readInt());
                        reply.writeNoException();
                        // A null result is sent as a lone 0 marker. A non-null result is sent as 1
                        // followed by its own writeToParcel output, which the Proxy rebuilds with
                        // CREATOR.
                        if (apiDalSciPowerOn != null) {
                            reply.writeInt(1);
                            // PARCELABLE_WRITE_RETURN_VALUE tells the object it is being written
                            // as a return value.
                            apiDalSciPowerOn.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_apiDalSciPowerOff:
                        data.enforceInterface(DESCRIPTOR);
                        int apiDalSciPowerOff = apiDalSciPowerOff();
                        reply.writeNoException();
                        reply.writeInt(apiDalSciPowerOff);
                        return true;
                    case TRANSACTION_apiCscDetect:
                        data.enforceInterface(DESCRIPTOR);
                        // Same marker-then-object reply as the power-on case.
                        ICscDetectResult apiCscDetect = apiCscDetect(data.readInt());
                        reply.writeNoException();
                        if (apiCscDetect != null) {
                            reply.writeInt(1);
                            apiCscDetect.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_apiCscGetATS:
                        data.enforceInterface(DESCRIPTOR);
                        ICscGetATSResult apiCscGetATS = apiCscGetATS();
                        reply.writeNoException();
                        if (apiCscGetATS != null) {
                            reply.writeInt(1);
                            apiCscGetATS.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_apiSciGetATR:
                        data.enforceInterface(DESCRIPTOR);
                        ISciGetATRResult apiSciGetATR = apiSciGetATR();
                        reply.writeNoException();
                        if (apiSciGetATR != null) {
                            reply.writeInt(1);
                            apiSciGetATR.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_apiDalSciIsoCmd:
                        data.enforceInterface(DESCRIPTOR);
                        // The argument reads mirror the Proxy's int, array, int writes, and the
                        // reply uses the marker scheme.
                        ISciIsoCmdResult apiDalSciIsoCmd = apiDalSciIsoCmd(data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        if (apiDalSciIsoCmd != null) {
                            reply.writeInt(1);
                            apiDalSciIsoCmd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_apiDalCscIsoCmd:
                        data.enforceInterface(DESCRIPTOR);
                        // Same reads and marker reply as the previous case, but routed to
                        // apiDalCscIsoCmd by code 16.
                        ICardCscIsoCmdResult apiDalCscIsoCmd = apiDalCscIsoCmd(data.readInt(), data.createByteArray(), data.readInt());
                        reply.writeNoException();
                        if (apiDalCscIsoCmd != null) {
                            reply.writeInt(1);
                            apiDalCscIsoCmd.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_samPowerOn:
                        data.enforceInterface(DESCRIPTOR);
                        // Like the test cases, this returns only the header; any further outcome
                        // depends on the implementation and the callback.
                        samPowerOn(data.readInt(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_samDetect:
                        data.enforceInterface(DESCRIPTOR);
                        samDetect(data.readInt(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_samClose:
                        data.enforceInterface(DESCRIPTOR);
                        samClose(data.readInt(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_samIsoCmd:
                        data.enforceInterface(DESCRIPTOR);
                        // readString sits between the int and the binder, mirroring samIsoCmd in
                        // the Proxy.
                        samIsoCmd(data.readInt(), data.readString(), ICardTestCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes not listed here go to Binder.onTransact, which returns false for
                        // codes it does not recognize. The calling Proxy then sees transact return
                        // false and may use its default implementation.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // The framework uses this string to answer interface-name queries from other
                // processes.
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * Void methods do nothing, int methods return 0, and array and Parcelable methods return null.
     * asBinder returns null, so there is no binder to send across processes, and the object fits
     * the in-process role of Stub.setDefaultImpl.
     */
    public class Default implements ICardBinderService {
        public IBinder asBinder() {
            return null;
        }

        public void testMSRCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
        }

        public void testICCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
        }

        public void testRFCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
        }

        public void getMSRCardInfo(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
        }

        public int openFindCardForEMV(int i, int i2) throws RemoteException {
            // Callers cannot tell this 0 apart from a real 0 result from the service.
            return 0;
        }

        public int closeFindCardForEMV() throws RemoteException {
            return 0;
        }

        public byte[] posBscGetTLV(int i) throws RemoteException {
            // Returns null, not an empty array.
            return null;
        }

        public int posBscSetTLV(int i, byte[] bArr, int i2) throws RemoteException {
            return 0;
        }

        public void testSAMCard(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
        }

        public ICardDataResult apiDalSciPowerOn(int i) throws RemoteException {
            // Returns null, the same value a service's null result produces through the 0 marker,
            // so callers cannot tell the two apart.
            return null;
        }

        public int apiDalSciPowerOff() throws RemoteException {
            return 0;
        }

        public ICscDetectResult apiCscDetect(int i) throws RemoteException {
            return null;
        }

        public ICscGetATSResult apiCscGetATS() throws RemoteException {
            return null;
        }

        public ISciGetATRResult apiSciGetATR() throws RemoteException {
            return null;
        }

        public ISciIsoCmdResult apiDalSciIsoCmd(int i, byte[] bArr, int i2) throws RemoteException {
            return null;
        }

        public ICardCscIsoCmdResult apiDalCscIsoCmd(int i, byte[] bArr, int i2) throws RemoteException {
            return null;
        }

        public void samPowerOn(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
        }

        public void samDetect(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
        }

        public void samClose(int i, ICardTestCallback iCardTestCallback) throws RemoteException {
        }

        public void samIsoCmd(int i, String str, ICardTestCallback iCardTestCallback) throws RemoteException {
        }
    }
}
