package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the IPayPassBinderCallback callback (AIDL) of the Evolte AF930 EMV service; the SDK files here only
 * pass it as a binder.
 */
public interface IPayPassBinderCallback extends IInterface {
    abstract class Stub extends Binder implements IPayPassBinderCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.IPayPassBinderCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static IPayPassBinderCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPayPassBinderCallback ? (IPayPassBinderCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
