/*
 * Defines a binder interface with one call, getDevice, that maps a device name to an IBinder. Stub
 * is the service side: onTransact checks the interface token, reads the name, runs the concrete
 * getDevice and writes the returned binder into the reply. asInterface gives a same-process caller
 * the Stub itself, and any other caller a Proxy that packs the name into a Parcel and sends it
 * with transact. A process-wide fallback, set once through setDefaultImpl, answers proxy calls
 * that transact reports as unhandled; Default returns null from both methods.
 */
package com.meltatia.advance.ext;

import android.os.Binder;
import android.os.IInterface;

public interface IPOSTerminalExt extends IInterface
{
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IPOSTerminalExt
    {
        /**
         * Proxy writes this token and Stub checks it, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.meltatia.advance.ext.IPOSTerminalExt";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering this stub under DESCRIPTOR lets queryLocalInterface find it, so
            // asInterface hands same-process callers the stub and skips the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPOSTerminalExt interface, generating a proxy if needed.
         */
        public static IPOSTerminalExt asInterface(android.os.IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object of the right type is returned directly, and its calls run without
            // copying any parcels.
            if (((iin != null) && (iin instanceof IPOSTerminalExt)))
            {
                return ((IPOSTerminalExt) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getDevice:
                {
                    // enforceInterface throws a SecurityException for a parcel whose token is not
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    android.os.IBinder _result = this.getDevice(_arg0);
                    // The no-exception marker goes first because the proxy calls readException
                    // before readStrongBinder.
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPOSTerminalExt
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

            @Override
            public android.os.IBinder getDevice(java.lang.String name) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                android.os.IBinder _result;
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    // Flag 0 makes this a two-way call that waits for the reply; a false result
                    // means the remote did not handle the code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getDevice, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null)
                    {
                        return getDefaultImpl().getDevice(name);
                    }
                    // Rethrows any exception the remote side wrote in place of the no-exception
                    // marker.
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                }
                finally
                {
                    // Both parcels come from a shared pool and are handed back even when an
                    // exception is thrown.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public static IPOSTerminalExt sDefaultImpl;
        }

        static final int TRANSACTION_getDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(IPOSTerminalExt impl)
        {
            // Only the first non-null impl is kept; a null argument returns false and leaves room
            // for a later call.
            if (Proxy.sDefaultImpl != null)
            {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null)
            {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IPOSTerminalExt getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }
    }

    public static class Default implements IPOSTerminalExt
    {
        @Override
        public android.os.IBinder asBinder()
        {
            return null;
        }

        @Override
        public android.os.IBinder getDevice(java.lang.String name) throws android.os.RemoteException
        {
            return null;
        }
    }

    public android.os.IBinder getDevice(java.lang.String name) throws android.os.RemoteException;

}
