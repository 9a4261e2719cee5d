/*
 * Forwards version, symbology-list and scan calls to an IScanPro. A RemoteException becomes a
 * printed stack trace plus a null result or a silent return.
 */
package com.pos.sdk.scan;

import android.os.RemoteException;

import com.pos.sdk.scanpro.IScanPro;
import com.pos.sdk.scanpro.ScanProBean;

public class ScanProDevice {
    private final IScanPro mScanX;

    public ScanProDevice(IScanPro mScanX) {
        // A null here is accepted and only fails, with an uncaught NullPointerException, when a
        // method is first called.
        this.mScanX = mScanX;
    }

    public String getScanTerminalVersionInfo(int v) {
        try {
            return mScanX.getScanTerminalVersionInfo(v);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getSymbologyList(int v) {
        try {
            return mScanX.getSymbologyList(v);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
    public void startScan(ScanProBean sb, IScanCallback callback) {
        try {
            // The callback is passed through unchanged; this wrapper does nothing with it itself.
            mScanX.startScan(sb, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopScan() {
        try {
            mScanX.stopScan();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
