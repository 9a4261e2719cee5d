package com.zenvotec.sdk.api.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the IKernelEmvlcdPrintExCallback callback (AIDL) of the Evolte AF930 EMV service; the SDK files here only
 * pass it as a binder.
 */
public interface IKernelEmvlcdPrintExCallback extends IInterface {
    abstract class Stub extends Binder implements IKernelEmvlcdPrintExCallback {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.emv.IKernelEmvlcdPrintExCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static IKernelEmvlcdPrintExCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IKernelEmvlcdPrintExCallback ? (IKernelEmvlcdPrintExCallback) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
