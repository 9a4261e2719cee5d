package com.pos.sdk.iccard;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's contact IC card service interface (AIDL), with the calls
 * IcCardDevice makes.
 */
public interface IIcCard extends IInterface {
    boolean exists() throws RemoteException;

    void halt() throws RemoteException;

    byte[] send(byte[] cmd) throws RemoteException;

    byte[] reset() throws RemoteException;

    boolean setSignalRate(byte rate) throws RemoteException;
}
