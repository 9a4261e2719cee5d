/*
 * Forwards decode, scan and stopScan to an IScanner and catches RemoteException, so callers get
 * null or a silent return instead.
 */
package com.pos.sdk.scan;

import android.os.Bundle;
import android.os.RemoteException;

public class ScanDevice {
    private final IScanner mScanner;

    public ScanDevice(IScanner mScanner) {
        // There is no null check, so a null scanner shows up as a NullPointerException on the
        // first call; the RemoteException handlers do not catch it.
        this.mScanner = mScanner;
    }

    public byte[] decode(Bundle config) {
        try {
            return mScanner.decode(config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void scan(Bundle config, IScanCallback callback) {
        try {
            mScanner.scan(config, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopScan() {
        try {
            mScanner.stopScan();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
