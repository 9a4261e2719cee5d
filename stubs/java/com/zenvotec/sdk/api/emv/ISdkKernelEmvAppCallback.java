package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ISdkKernelEmvAppCallback callback (AIDL) of the Evolte AF930 EMV service; the SDK files here only
 * pass it as a binder.
 */
public interface ISdkKernelEmvAppCallback extends IInterface {
    abstract class Stub extends Binder implements ISdkKernelEmvAppCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.ISdkKernelEmvAppCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static ISdkKernelEmvAppCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ISdkKernelEmvAppCallback ? (ISdkKernelEmvAppCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
