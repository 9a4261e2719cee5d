package com.renratra.printservice;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the print service (AIDL) of the UniPOS terminal. {@link StandInPrinter} is a
 * paper-less print service: bound in place of the terminal's, it keeps the images it prints.
 */
public interface AidlPrint extends IInterface {
    int checkPaper() throws RemoteException;

    void iFlushBuffer() throws RemoteException;

    void printImg(Bitmap bitmap) throws RemoteException;

    int iGetPrinterStatus() throws RemoteException;

    abstract class Stub extends Binder implements AidlPrint {
        private static final String DESCRIPTOR = "com.renratra.printservice.AidlPrint";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in service lives in this process. */
        public static AidlPrint asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof AidlPrint ? (AidlPrint) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    class StandInPrinter extends Stub {
        /** Status and paper codes: 0 is ready / paper present. */
        private final List<Bitmap> printed = new ArrayList<>();

        public synchronized List<Bitmap> printedImages() {
            return new ArrayList<>(printed);
        }

        @Override public int checkPaper() { return 0; }
        @Override public void iFlushBuffer() { }
        @Override public synchronized void printImg(Bitmap bitmap) { printed.add(bitmap); }
        @Override public int iGetPrinterStatus() { return 0; }
    }
}
