package com.pos.sdk.rfcard;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's contactless card service interface (AIDL), with the calls
 * RfCardDevice makes.
 */
public interface IRFCard extends IInterface {
    boolean exists() throws RemoteException;

    void halt() throws RemoteException;

    int readCardType() throws RemoteException;

    byte[] reset() throws RemoteException;

    byte[] resetCard(byte cardType) throws RemoteException;

    byte[] send(byte[] data) throws RemoteException;

    boolean setFelicaParam(int type, byte[] param) throws RemoteException;
}
