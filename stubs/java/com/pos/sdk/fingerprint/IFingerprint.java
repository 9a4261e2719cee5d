package com.pos.sdk.fingerprint;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's fingerprint service interface (AIDL), with the calls
 * FingerprintDevice makes.
 */
public interface IFingerprint extends IInterface {
    void open(IFingerPrintResultListener listener) throws RemoteException;

    void close() throws RemoteException;

    void capture(Bundle extras, IFingerPrintResultListener listener) throws RemoteException;

    byte[] extractFeature(int format, byte[] template, int type) throws RemoteException;

    byte[] generalizeTemplate(byte[] raw1, byte[] raw2, byte[] raw3) throws RemoteException;

    byte[] rawToSpecifiedData(int format, byte[] template, int imgBgFrom, int imgBgSize, int imgBoFrom, int imgBoSize,
            int subType) throws RemoteException;

    byte[] bmpToRaw(byte[] template) throws RemoteException;

    void register(IFingerPrintResultListener listener) throws RemoteException;

    void unregister() throws RemoteException;

    ResultVerify verify(int templateType1, byte[] baseTemplate1, byte[] baseTemplate2) throws RemoteException;

    boolean setLed(int color, int cmd) throws RemoteException;

    int getLedStatus(int color) throws RemoteException;
}
