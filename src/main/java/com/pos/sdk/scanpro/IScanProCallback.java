/*
 * A Binder contract through which results are reported back to a client: onSuccess carries a list
 * of ScanResultBean, onFailed carries an error code and a message. The Stub and Proxy work as in
 * IScanPro. The sending side holds a Proxy that writes a typed list, or an int and a string, into
 * a Parcel. On the receiving side, Stub.onTransact rebuilds those values and calls the client's
 * own implementation.
 */
package com.pos.sdk.scanpro;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IScanProCallback extends IInterface {
    // 会有多个结果
    void onSuccess(List<ScanResultBean> bean) throws RemoteException;
    void onFailed(int errCode,String errMsg) throws RemoteException;

    public abstract static class Stub extends Binder implements IScanProCallback {
        /**
         * This descriptor differs from IScanPro's, so enforceInterface rejects a parcel meant for
         * the other interface.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.scanpro.IScanProCallback";
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onFailed = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IScanProCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof IScanProCallback) ? (IScanProCallback) iin : new Stub.Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    // Rebuilds each element with ScanResultBean.CREATOR; a null list written by
                    // the proxy arrives as null, not as an empty list.
                    List<ScanResultBean> scanResultBean = data.createTypedArrayList(ScanResultBean.CREATOR);
                    onSuccess(scanResultBean);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_onFailed:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the int is read before the
                    // string, matching the write order in Proxy.onFailed.
                    onFailed(data.readInt(),data.readString());
                    reply.writeNoException();
                    return true;

                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;


                // Unknown codes return straight from the default branch, which has the same effect
                // as IScanPro's break followed by super.onTransact.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IScanProCallback {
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
            public void onSuccess(List<ScanResultBean> bean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(bean);
                    // Flags 0 make this a blocking two-way call, so the sender waits until the
                    // receiver's onTransact has returned.
                    this.mRemote.transact(TRANSACTION_onSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errCode);
                    _data.writeString(errMsg);
                    this.mRemote.transact(TRANSACTION_onFailed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
