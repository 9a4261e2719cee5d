package com.pos.sdk.rfcard;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's external contactless card service interface (AIDL), with the
 * calls ExRfCardDevice makes.
 */
public interface IExRFCard extends IInterface {
    boolean open() throws RemoteException;

    void close() throws RemoteException;

    boolean exists() throws RemoteException;

    void halt() throws RemoteException;

    byte[] reset() throws RemoteException;

    byte[] send(byte[] apduData) throws RemoteException;
}
