package com.pos.sdk.mifare;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's Mifare card service interface (AIDL), with the calls
 * MifareDevice makes.
 */
public interface IMifare extends IInterface {
    int addValuePure(byte blockIndex, byte[] value) throws RemoteException;

    int auth(int credential, byte sectorIndex, byte[] key, byte[] iDm) throws RemoteException;

    boolean exists() throws RemoteException;

    int makeValue(byte blockIndex, byte[] value) throws RemoteException;

    int readBlock(byte blockIndex, byte[] buffer) throws RemoteException;

    byte[] readM1Storage(byte address) throws RemoteException;

    int reduceValuePure(byte blockIndex, byte[] value) throws RemoteException;

    byte[] reset() throws RemoteException;

    int writeBlock(byte blockIndex, byte[] data) throws RemoteException;

    void writeM1Storage(byte address, byte value) throws RemoteException;
}
