/*
 * Defines a Binder IPC interface with one call that returns a Bundle of version data. Stub is the
 * service side: it decodes incoming transaction code 1, calls the implementation's
 * getVersionForPos and writes the result. Proxy is the client side: it writes the call into a
 * Parcel, sends it and decodes the reply. asInterface decides between the two. Both sides depend
 * on the same descriptor, the same transaction code and the same reply layout: the exception
 * header, an int flag of 1 or 0, then the Bundle only when the flag is 1.
 */
package com.pos.sdk.version;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface AidlVersionHelper extends IInterface {
    Bundle getVersionForPos() throws RemoteException;

    abstract class Stub extends Binder implements AidlVersionHelper {
        private static final java.lang.String DESCRIPTOR = "com.pos.sdk.version.AidlVersionHelper";
        static final int TRANSACTION_getVersionForPos = 1;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface return it directly for callers in the same process.
            this.attachInterface(this,DESCRIPTOR);
        }

        public static AidlVersionHelper asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
            // When the binder returns no matching local object, calls are routed through a Proxy
            // that marshals them across the binder.
            if (iinterface == null || !(iinterface instanceof AidlVersionHelper))
                return new AidlVersionHelper.Stub.Proxy(binder);
            return (AidlVersionHelper) iinterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Answers the standard descriptor query so the other side can check which
                // interface it is talking to.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getVersionForPos:
                    // Checks the interface token that Proxy writes first, and throws
                    // SecurityException if it does not match.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle bundle = getVersionForPos();
                    reply.writeNoException();
                    if (bundle != null) {
                        // The flag lets Proxy tell a null result apart from an empty Bundle,
                        // because it reads this int before it creates any Bundle.
                        reply.writeInt(1);
                        bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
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
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVersionForPos, data, reply, 0);
                    // Rethrows any exception the service side wrote, and moves past the header
                    // written by writeNoException so the next readInt reads the flag.
                    reply.readException();
                    if (0 != reply.readInt()) {
                        bundle =  Bundle.CREATOR.createFromParcel(reply);
                    }else {
                        bundle = null;
                    }
                } finally {
                    // Runs in finally so that both pooled Parcels are returned even when transact
                    // or unmarshalling throws.
                    reply.recycle(); data.recycle();
                }

                return bundle;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

}
