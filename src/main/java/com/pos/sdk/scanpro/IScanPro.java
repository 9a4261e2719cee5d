/*
 * A Binder IPC contract for starting and stopping a scan and for querying a symbology list or a
 * version string, split into Stub and Proxy in the usual way. A client gets an IScanPro from
 * Stub.asInterface: in the same process it receives the service object directly, otherwise a Proxy
 * that packs each call into a Parcel and sends it as a numbered transaction. On the service side,
 * Stub.onTransact reads the arguments back in the same order and dispatches to the concrete
 * implementation. startScan returns nothing; it hands the service a ScanProBean and an
 * IScanCallback binder, while the two query methods each return one string.
 */
package com.pos.sdk.scanpro;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.scan.IScanCallback;

/**
 * 扫码服务接口
 */
public interface IScanPro extends IInterface {
    void startScan(ScanProBean aboutBean, IScanCallback callback) throws RemoteException;

    void stopScan() throws RemoteException;

    String getSymbologyList(int type) throws RemoteException;

    String getScanTerminalVersionInfo(int type ) throws RemoteException;

    public abstract static class Stub extends Binder implements IScanPro {
        /**
         * Every Proxy call writes this token first, and every onTransact case checks it with
         * enforceInterface, so both sides must use the identical string or the call fails.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.scanpro.IScanPro";
        /**
         * The transaction numbers identify each method on the wire; Proxy and onTransact must
         * agree, so changing one breaks any peer that still sends the previous value.
         */
        static final int TRANSACTION_startScan = 1;
        static final int TRANSACTION_stopScan = 2;
        static final int TRANSACTION_getSymbologyList = 3;
        static final int TRANSACTION_getScanTerminalVersionInfo = 4;

        /**
         * Registers this object under DESCRIPTOR so queryLocalInterface finds it when the caller
         * is in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the local object itself when the binder belongs to
         * this process, so no marshalling happens; otherwise it wraps the remote binder in a new
         * Proxy.
         */
        public static IScanPro asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof IScanPro) ? (IScanPro) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case must read its fields in exactly the order Proxy wrote them; unknown codes go
         * to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_startScan: {
                    data.enforceInterface(DESCRIPTOR);
                    ScanProBean _arg0;
                    // A leading int says whether a bean follows; 0 means the caller passed null,
                    // matching the writeInt(0) in Proxy.startScan.
                    if (0 != data.readInt()) {
                        _arg0 = ScanProBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // A null binder comes back as a null callback through asInterface.
                    IScanCallback _arg1 = IScanCallback.Stub.asInterface(data.readStrongBinder());
                    this.startScan(_arg0, _arg1);
                    // Writes the no-error header that Proxy's readException consumes before it
                    // reads any result.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopScan: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopScan();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSymbologyList: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getSymbologyList(data.readInt());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getScanTerminalVersionInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getScanTerminalVersionInfo(data.readInt());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // Answers the framework's query for this binder's descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side object that turns each call into a synchronous transact on mRemote; flags 0
         * make the caller block until the reply arrives.
         */
        private static class Proxy implements IScanPro {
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

            @Override
            public void startScan(ScanProBean aboutBean, IScanCallback callback) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (null != aboutBean) {
                        _data.writeInt(1);
                        aboutBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // callback may be null; writeStrongBinder then writes a null binder, which
                    // Stub turns back into a null callback.
                    IBinder aboutStart = null;
                    if (null != callback) {
                        aboutStart = callback.asBinder();
                    }
                    _data.writeStrongBinder(aboutStart);
                    this.mRemote.transact(TRANSACTION_startScan, _data, _reply, 0);
                    // Rethrows an exception the service side reported in the reply before this
                    // call returns.
                    _reply.readException();

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopScan() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_stopScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSymbologyList(int type) throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    this.mRemote.transact(TRANSACTION_getSymbologyList, _data, _reply, 0);
                    _reply.readException();
                    // Must come after readException, because the reply starts with the exception
                    // header and the string follows it.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getScanTerminalVersionInfo(int type) throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    this.mRemote.transact(TRANSACTION_getScanTerminalVersionInfo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
