package com.pos.sdk.version;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder contract for reading the POS version info; the returned Bundle may be null.
 */
public interface AidlVersionHelper extends IInterface {
    Bundle getVersionForPos() throws RemoteException;

    abstract class Stub extends Binder implements AidlVersionHelper {
        private static final java.lang.String DESCRIPTOR = "com.pos.sdk.version.AidlVersionHelper";
        /**
         * Transaction code shared by Stub and Proxy; both sides must use the same value.
         */
        static final int TRANSACTION_getVersionForPos = 1;

        public Stub() {
            this.attachInterface(this,DESCRIPTOR);
        }

        /**
         * A null binder gives null. An in-process binder returns the local object with no
         * marshalling; anything else is wrapped in a Proxy.
         */
        public static AidlVersionHelper asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iinterface == null || !(iinterface instanceof AidlVersionHelper))
                return new AidlVersionHelper.Stub.Proxy(binder);
            return (AidlVersionHelper) iinterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1)
                throws RemoteException {
            switch (i) {
                default:
                    return super.onTransact(i, parcel, parcel1, i1);
                case INTERFACE_TRANSACTION:
                    parcel1.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getVersionForPos:
                    parcel.enforceInterface(DESCRIPTOR);
                    Bundle bundle = getVersionForPos();
                    // Reply layout is the exception header, then 1 plus the Bundle, or 0 for null.
                    // Proxy reads it in this exact order.
                    parcel1.writeNoException();
                    if (bundle != null) {
                        parcel1.writeInt(1);
                        bundle.writeToParcel(parcel1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        parcel1.writeInt(0);
                    }
                    return true;
            }
        }

        private static class Proxy implements AidlVersionHelper {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public Bundle getVersionForPos() throws RemoteException {
                Bundle bundle;
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVersionForPos, parcel, parcel1, 0);
                    parcel1.readException();
                    if (0 != parcel1.readInt()) {
                        bundle =  Bundle.CREATOR.createFromParcel(parcel1);
                    }else {
                        bundle = null;
                    }
                } finally {
                    // Recycled in finally so both parcels go back to the pool even when transact
                    // or readException throws.
                    parcel1.recycle(); parcel.recycle();
                }

                return bundle;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

}
