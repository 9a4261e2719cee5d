package com.pos.sdk.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.Bundle;

import com.pos.sdk.printer.param.BarCodePrintItemParam;
import com.pos.sdk.printer.param.BitmapPrintItemParam;
import com.pos.sdk.printer.param.MultipleTextPrintItemParam;
import com.pos.sdk.printer.param.QrPrintItemParam;
import com.pos.sdk.printer.param.TextPrintItemParam;

/**
 * Stand-in for the POS terminal's IPrinter service interface (AIDL). Items are added to a buffer that print() sends to the paper.
 */
public interface IPrinter extends IInterface {
    boolean clearBufferArea() throws RemoteException;

    void addTextPrintItem(TextPrintItemParam param) throws RemoteException;

    void addMultipleTextPrintItem(MultipleTextPrintItemParam param) throws RemoteException;

    void addBarCodePrintItem(BarCodePrintItemParam param) throws RemoteException;

    void addQrPrintItemParam(QrPrintItemParam param) throws RemoteException;

    void addBitmapPrintItem(BitmapPrintItemParam param) throws RemoteException;

    PrinterState getPrinterState() throws RemoteException;

    void print(Bundle printerBundle, IPrinterResultListener listener) throws RemoteException;

    PrinterState printSync(Bundle printerBundle) throws RemoteException;

    void setPrinterGray(int gray) throws RemoteException;

    void setTypeface(Bundle typefaceBundle) throws RemoteException;

    abstract class Stub extends Binder implements IPrinter {
        private static final String DESCRIPTOR = "com.pos.sdk.printer.IPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IPrinter asInterface(IBinder obj) {
            // A binder from another process gives null in this stub, unlike AIDL-generated code,
            // which wraps such a binder in a proxy that forwards each call across processes.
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
