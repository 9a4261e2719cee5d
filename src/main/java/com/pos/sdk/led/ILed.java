/*
 * Defines the remote interface for switching a colored LED on or off, plus the Binder Stub and
 * Proxy that carry each call across processes. Each call writes the interface token, a presence
 * flag and, when the color isn't null, the color's own parcel form. The Stub reads these in the
 * same order and calls the matching method on the implementation. The two methods are told apart
 * only by transaction code, so Proxy and Stub must agree on both codes.
 */
package com.pos.sdk.led;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILed extends IInterface {
    void turnOn(LedColor color) throws RemoteException;
    void turnOff(LedColor color) throws RemoteException;
    abstract class Stub extends Binder implements ILed {
        private static final String DESCRIPTOR = "com.pos.sdk.led.ILed";
        static final int TRANSACTION_turnOn = IBinder.FIRST_CALL_TRANSACTION;
        /**
         * turnOff takes the code after turnOn; renumbering or swapping them on one side only would
         * make a turnOn request switch the LED off.
         */
        static final int TRANSACTION_turnOff = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.pos.sdk.led.ILed interface,
         * generating a proxy if needed.
         */
        public static ILed asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // An in-process Stub is returned as itself, so calls skip marshalling and colors are
            // passed by reference.
            if (((iin != null) && (iin instanceof ILed))) {
                return ((ILed) iin);
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_turnOn: {
                    data.enforceInterface(DESCRIPTOR);
                    LedColor _arg0;
                    // A zero flag delivers null to turnOn, so the implementation has to cope with
                    // a null color; any other value makes LedColor.CREATOR read the ordinal that
                    // follows.
                    if ((0 != data.readInt())) {
                        _arg0 = LedColor.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.turnOn(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_turnOff: {
                    data.enforceInterface(DESCRIPTOR);
                    LedColor _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = LedColor.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.turnOff(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes go to Binder's default handling instead of being treated as an LED
            // command.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILed {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void turnOn(LedColor color) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // color.writeToParcel writes only the ordinal, so the Stub side decodes the
                    // same constant only while both sides list LedColor in the same order.
                    if ((color != null)) {
                        _data.writeInt(1);
                        color.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // With flags 0 the call blocks until the Stub finishes turnOn, and
                    // readException rethrows any exception the Stub reported.
                    mRemote.transact(Stub.TRANSACTION_turnOn, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void turnOff(LedColor color) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((color != null)) {
                        _data.writeInt(1);
                        color.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_turnOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
