package com.pos.sdk.psam;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's PSAM card service interface (AIDL), with the calls PsamDevice
 * makes.
 */
public interface IPsam extends IInterface {
    boolean open() throws RemoteException;

    boolean close() throws RemoteException;

    byte[] reset() throws RemoteException;

    byte[] sendApdu(byte[] data) throws RemoteException;

    boolean setCLK(byte clk) throws RemoteException;

    boolean setETU(byte etu) throws RemoteException;
}
