package com.bellevan.apiservice.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Stand-in for the POS terminal's IPrinterF100 service interface (AIDL). Older (F100) terminals.
 */
public interface IPrinterF100 extends IInterface {
    int open() throws RemoteException;

    int close() throws RemoteException;

    int startCaching() throws RemoteException;

    int printStr(String text) throws RemoteException;

    int printStrRotate(float angle, String text) throws RemoteException;

    int printMoveTo(int x, int y) throws RemoteException;

    int printThreeStrInOneLine(int fontMode, int alignStyle, String left, String center, String right) throws RemoteException;

    int printQRCode(byte[] data, int size) throws RemoteException;

    int printQRCodeEx(byte[] data, Bundle qrParam) throws RemoteException;

    int printBmp(Bitmap bmp) throws RemoteException;

    int feed(int lines) throws RemoteException;

    int usedPaperLenManage(int mode, int[] usedPaper) throws RemoteException;

    int setFont(Bundle font) throws RemoteException;

    int setFontStatus(int status) throws RemoteException;

    int setAlignStyle(int alignStyle) throws RemoteException;

    int setSpace(int wordSpace, int lineSpace) throws RemoteException;

    int setMargin(int left, int right) throws RemoteException;

    int setGray(int gray) throws RemoteException;

    int setDoubleStatus(boolean use) throws RemoteException;

    int setBckColor(boolean use) throws RemoteException;

    int getStatus(StatusPrinterF100 status) throws RemoteException;

    void print(IOnPrinterListenerF100 listener) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one has no onTransact and no Proxy class, so asInterface
     * gives null for a binder from another process, and calls sent over Binder from outside never
     * reach these methods.
     */
    abstract class Stub extends Binder implements IPrinterF100 {
        private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.printer.IPrinterF100";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Local (in-process) binders only: the stand-in services live in this process. */
        public static IPrinterF100 asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IPrinterF100 ? (IPrinterF100) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
