package com.pos.sdk.dock;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the POS terminal's dock (peripheral port) service interface (AIDL), with the calls
 * DockDevice makes.
 */
public interface IDock extends IInterface {
    void clearCache() throws RemoteException;

    boolean connect(DockConnectType type, int timeout, Bundle bundle) throws RemoteException;

    boolean disconnect() throws RemoteException;

    int read(byte[] buffer, int timeoutMs) throws RemoteException;

    boolean write(byte[] buffer) throws RemoteException;
}
