package com.zenvotec.sdk.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.zenvotec.sdk.api.constant.ServiceID;
import com.zenvotec.sdk.api.printer.IPrinterBinderService;

/**
 * Stand-in for the SDK service manager (AIDL) of the Evolte AF930 terminal, which hands out one
 * binder per service id (3: printer). {@link StandInService} is bound in place of the terminal's
 * and serves a paper-less printer.
 */
public interface ISdkServiceManager extends IInterface {
    IBinder getService(int serviceId) throws RemoteException;

    abstract class Stub extends Binder implements ISdkServiceManager {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.ISdkServiceManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in service lives in this process. */
        public static ISdkServiceManager asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ISdkServiceManager ? (ISdkServiceManager) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    class StandInService extends Stub {
        public final IPrinterBinderService.StandInPrinter printer = new IPrinterBinderService.StandInPrinter();

        @Override
        public IBinder getService(int serviceId) {
            return serviceId == ServiceID.SERVICE_ID_PRINTER ? printer : null;
        }
    }
}
