/*
 * Wraps an IMifare, throwing at construction if it is null, and forwards each call with its
 * arguments unchanged. When the remote call throws RemoteException, the trace is printed and a
 * fallback is returned: Integer.MIN_VALUE for int results, false from exists, null for byte-array
 * results, and nothing from writeM1Storage.
 */
package com.pos.sdk.mifare;

import android.os.RemoteException;

import java.util.Objects;

public class MifareDevice {
    private final IMifare mAidlMifare;

    public MifareDevice(IMifare aidlMifare) {
        this.mAidlMifare = Objects.requireNonNull(aidlMifare);
    }

    public int addValuePure(byte blockIndex, byte[] value) {
        try {
            return this.mAidlMifare.addValuePure(blockIndex, value);
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        // Integer.MIN_VALUE is the shared failure result for every int-returning method here, so a
        // caller checks for it before using the value.
        return Integer.MIN_VALUE;
    }

    public int auth(int credential, byte sectorIndex, byte[] key, byte[] iDm) {
        try {
            return this.mAidlMifare.auth(credential, sectorIndex, key, iDm);
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        return Integer.MIN_VALUE;
    }

    public boolean exists() {
        try {
            return this.mAidlMifare.exists();
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        // A failed remote call reads as false, the same value the remote side can return, so the
        // caller sees both cases alike.
        return false;
    }

    public int makeValue(byte blockIndex, byte[] value) {
        try {
            return this.mAidlMifare.makeValue(blockIndex, value);
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        return Integer.MIN_VALUE;
    }

    public int readBlock(byte blockIndex, byte[] buffer) {
        try {
            return this.mAidlMifare.readBlock(blockIndex, buffer);
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        return Integer.MIN_VALUE;
    }

    public byte[] readM1Storage(byte address) {
        try {
            return this.mAidlMifare.readM1Storage(address);
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        // Null marks the RemoteException path for the byte-array methods.
        return null;
    }

    public int reduceValuePure(byte blockIndex, byte[] value) {
        try {
            return this.mAidlMifare.reduceValuePure(blockIndex, value);
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        // -2147483648 equals Integer.MIN_VALUE, so this failure result matches the other int
        // methods.
        return -2147483648;
    }

    public byte[] reset() {
        try {
            return this.mAidlMifare.reset();
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    public int writeBlock(byte blockIndex, byte[] data) {
        try {
            return this.mAidlMifare.writeBlock(blockIndex, data);
        }
        catch(RemoteException e) {
            e.printStackTrace();
        }

        return Integer.MIN_VALUE;
    }

    public void writeM1Storage(byte address, byte value) {
        try {
            this.mAidlMifare.writeM1Storage(address, value);
        }
        catch(RemoteException e) {
            // With no return value, a failed write shows only in the printed trace.
            e.printStackTrace();
        }
    }
}
