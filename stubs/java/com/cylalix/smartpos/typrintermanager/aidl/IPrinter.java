package com.cylalix.smartpos.typrintermanager.aidl;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's print service interface (AIDL) that support.printer.Printer
 * binds: it takes the printer for a session, feeds paper, reports the device status and prints
 * a bitmap.
 */
public interface IPrinter extends IInterface {
    void startPrint() throws RemoteException;

    void feedPaper(int value) throws RemoteException;

    int getPrinterDeviceStatus() throws RemoteException;

    int printBitmap(Bitmap bitmap) throws RemoteException;

    abstract class Stub extends Binder implements IPrinter {
        private static final String DESCRIPTOR = "com.cylalix.smartpos.typrintermanager.aidl.IPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only. */
        public static IPrinter asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPrinter ? (IPrinter) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
