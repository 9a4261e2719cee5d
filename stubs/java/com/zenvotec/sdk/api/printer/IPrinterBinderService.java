package com.zenvotec.sdk.api.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the printer service (AIDL) of the Evolte AF930 terminal. {@link StandInPrinter}
 * keeps each printed raster image (1 bit a pixel, rows of (width + 7) / 8 bytes) and answers the
 * callback at once.
 */
public interface IPrinterBinderService extends IInterface {
    void printBitmap(int offset, byte[] data, int width, int height, IPrinterCallback callback) throws RemoteException;

    BatteryLevelResult getBatteryLevel() throws RemoteException;

    abstract class Stub extends Binder implements IPrinterBinderService {
        private static final String DESCRIPTOR = "com.zenvotec.sdk.api.printer.IPrinterBinderService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in service lives in this process. */
        public static IPrinterBinderService asInterface(IBinder obj) {
            if (obj == null) return null;
            // queryLocalInterface finds nothing on a binder from another process, so this stub
            // then returns null, where an AIDL-generated Stub would return a proxy for that remote
            // service.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPrinterBinderService ? (IPrinterBinderService) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    class StandInPrinter extends Stub {
        public static class Raster {
            public final byte[] data;
            public final int width;
            public final int height;

            Raster(byte[] data, int width, int height) {
                this.data = data;
                this.width = width;
                this.height = height;
            }
        }

        private final List<Raster> printed = new ArrayList<>();

        public synchronized List<Raster> printedImages() {
            return new ArrayList<>(printed);
        }

        @Override
        public void printBitmap(int offset, byte[] data, int width, int height, IPrinterCallback callback) throws RemoteException {
            synchronized (this) {
                printed.add(new Raster(data, width, height));
            }
            callback.onResult(0, "success", 0);
        }

        @Override
        public BatteryLevelResult getBatteryLevel() {
            return new BatteryLevelResult(100);
        }
    }
}
