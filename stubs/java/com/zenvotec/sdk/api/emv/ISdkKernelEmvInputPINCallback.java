package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ISdkKernelEmvInputPINCallback callback (AIDL) of the Evolte AF930 EMV service; the SDK files here only
 * pass it as a binder.
 */
public interface ISdkKernelEmvInputPINCallback extends IInterface {
    abstract class Stub extends Binder implements ISdkKernelEmvInputPINCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.ISdkKernelEmvInputPINCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static ISdkKernelEmvInputPINCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ISdkKernelEmvInputPINCallback ? (ISdkKernelEmvInputPINCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
