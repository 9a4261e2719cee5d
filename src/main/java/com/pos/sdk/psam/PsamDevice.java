/*
 * Wraps an IPsam service binding so that each PSAM operation (open, close, reset, APDU exchange,
 * clock and ETU setting) is a plain call that never throws a remote failure. On failure it prints
 * the stack trace and returns false or null instead.
 */
package com.pos.sdk.psam;

import android.os.RemoteException;

import java.util.Objects;

public class PsamDevice {
    private final IPsam mPsam;

    public PsamDevice(IPsam mPsam) {
        // A null binding fails here with NullPointerException rather than on the first device
        // call.
        this.mPsam = Objects.requireNonNull(mPsam);
    }

    public boolean close() {
        try {
            return mPsam.close();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean open() {
        try {
            return mPsam.open();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public byte[] reset() {
        try {
            // Null means either that the service replied with null or that the call threw.
            return mPsam.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] sendApdu(byte[] data) {
        try {
            return mPsam.sendApdu(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setCLK(byte clk) {
        try {
            return mPsam.setCLK(clk);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setETU(byte etu) {
        try {
            return mPsam.setETU(etu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
