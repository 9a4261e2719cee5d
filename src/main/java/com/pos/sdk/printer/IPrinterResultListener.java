/*
 * Defines the callback a printer service uses to report how a print job ended, together with the
 * binder code that carries these two calls between processes. Stub is the receiving side: a
 * listener extends it, and onTransact maps incoming transaction codes back to onPrintFinish or
 * onPrintError. Proxy is the sending side: asInterface wraps a remote binder in it, and each of
 * its methods writes the interface token and arguments into a Parcel and transacts. Both sides
 * must agree on the descriptor, the transaction codes and the argument order.
 */
package com.pos.sdk.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 安卓接口回调,需实现如下两个回调。
 */
public interface IPrinterResultListener extends IInterface {
    /**
     * 打印完成
     */
    public void onPrintFinish() throws RemoteException;

    /**
     * 打印失败
     * @param code 错误码
     * @param msg 错误消息
     */
    public void onPrintError(int code, String msg) throws RemoteException;

    public static abstract class Stub extends Binder implements IPrinterResultListener {
        /**
         * Proxy writes this descriptor as the interface token and Stub checks it with
         * enforceInterface, so a parcel meant for another interface is rejected.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.printer.IPrinterResultListener";
        /**
         * These codes must match on both sides; changing one breaks any peer that still uses the
         * old value.
         */
        static final int TRANSACTION_onPrintError = 2;
        static final int TRANSACTION_onPrintFinish = 1;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface find it, so
            // callers in the same process get the object directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPrinterResultListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // A binder from the same process returns the local listener; any other binder is
                // wrapped in a Proxy that marshals the calls.
                return iInterface != null && iInterface instanceof IPrinterResultListener ? (IPrinterResultListener) iInterface : new Proxy(iBinder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onPrintFinish:
                    data.enforceInterface(DESCRIPTOR);
                    this.onPrintFinish();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPrintError:
                    data.enforceInterface(DESCRIPTOR);
                    // The int is read before the string, the same order Proxy.onPrintError writes
                    // them.
                    int code0 = data.readInt();
                    String msg = data.readString();
                    this.onPrintError(code0, msg);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes other than these fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPrinterResultListener {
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

            public void onPrintFinish() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a two-way call that waits for the reply; readException
                    // rethrows an exception raised by the remote listener, and the finally block
                    // recycles both parcels even on failure.
                    this.mRemote.transact(TRANSACTION_onPrintFinish, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void onPrintError(int code, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(msg);
                    this.mRemote.transact(TRANSACTION_onPrintError, data, reply, 0);
                    // Same call pattern as onPrintFinish, with code and msg written after the
                    // token in the order Stub reads them.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
