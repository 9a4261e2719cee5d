/*
 * Declares a Binder interface with one call, setNotificationBadge(boolean), in the usual AIDL
 * shape. A service subclasses Stub and implements the method. Clients pass the IBinder they
 * receive to Stub.asInterface, which returns the local object in the same process or a Proxy
 * otherwise. The Proxy writes the interface token and the flag into a Parcel, and Stub.onTransact
 * checks that token, reads the flag back and calls the implementation. A process-wide fallback can
 * be registered once, and the Proxy uses it when transact reports the call as unhandled.
 */
package com.brarovik.android.home.service.aidl;

public interface ILauncherApiService extends android.os.IInterface
{
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements ILauncherApiService
    {
        /**
         * The same string is attached in the constructor, written as the token by the Proxy and
         * enforced in onTransact, so all three must agree or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.brarovik.android.home.service.aidl.ILauncherApiService";
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
 
        /**
         * Cast an IBinder object into an ILauncherApiService interface, generating
         * a proxy if needed.
         */
        public static ILauncherApiService asInterface(android.os.IBinder obj)
        {
            // A null binder gives null. When queryLocalInterface finds this interface, the caller
            // is in the same process and gets the object itself, so its calls skip parceling.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILauncherApiService))) {
                return ((ILauncherApiService)iin);
            }
            return new Stub.Proxy(obj);
        }
 
        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }
 
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException
        {
            // Codes other than the two handled here go to Binder.onTransact. The flag travels as
            // an int, and any nonzero value is read as true.
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setNotificationBadge:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled = (data.readInt() != 0); 
                    this.setNotificationBadge(enabled);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
 
        private static class Proxy implements ILauncherApiService
        {
            private android.os.IBinder mRemote;
 
            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
 
            @Override
            public android.os.IBinder asBinder()
            {
                return mRemote;
            }
 
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            /**
             * (non-Javadoc)
             * @see com.brarovik.android.home.service.aidl.ILauncherApiService#setNotificationBadge(boolean)
             */
            @Override
            public void setNotificationBadge(boolean enabled) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((enabled ? 1 : 0));
                    // Flags 0 makes this a two-way call that waits for the reply. A false result
                    // goes to the registered default implementation if one exists; otherwise
                    // readException rethrows an exception the service side reported.
                    boolean mStatus = mRemote.transact(Stub.TRANSACTION_setNotificationBadge, _data, _reply, 0);
                    if (!mStatus && getDefaultImpl() != null) {
                        getDefaultImpl().setNotificationBadge(enabled);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels come from the pool through obtain and are recycled on every
                    // path, including the early return and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static ILauncherApiService sDefaultImpl;

        }
        static final int TRANSACTION_setNotificationBadge = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static ILauncherApiService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(ILauncherApiService impl) {
            // Registration is one-shot: once a value is stored, any further call throws
            // IllegalStateException, while passing null stores nothing and returns false.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null)
            {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
    }

    public void setNotificationBadge(boolean enabled) throws android.os.RemoteException;

    public static class Default implements ILauncherApiService
    {
        @Override
        public android.os.IBinder asBinder()
        {
            return null;
        }
        @Override
        public void setNotificationBadge(boolean enabled) throws android.os.RemoteException
        {
        }
    }
}
