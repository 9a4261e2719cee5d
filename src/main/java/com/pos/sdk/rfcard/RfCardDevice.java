/*
 * Adapts an IRFCard binding into calls that catch RemoteException and return false, 0, null or
 * nothing instead. Most methods forward directly. The FeliCa setters both go through
 * setFelicaParam, passing 1 with the system code and 0 with the timeout. The timeout is first
 * packed into eight bytes by long2byte and then reversed in place by arrayReverse.
 */
package com.pos.sdk.rfcard;

import android.os.RemoteException;

import java.util.Objects;

public class RfCardDevice {
    private final IRFCard mAidlRfCard;

    public RfCardDevice(IRFCard mAidlRfCard) {
        this.mAidlRfCard = Objects.requireNonNull(mAidlRfCard);
    }

    /**
     * Swaps pairs from both ends toward the middle, so with an odd length the centre byte stays
     * put, and an empty array is left unchanged.
     */
    private void arrayReverse(byte[] arr) {
        int len = arr.length;
        for (int i = 0; i < len / 2; i++) {
            byte temp;
            temp = arr[i];
            arr[i] = arr[len - i - 1];
            arr[len - i -1] = temp;
        }
    }

    /**
     * Puts the highest byte first; each cast keeps only the low eight bits of the shifted value.
     */
    private byte[] long2byte(long res) {
        byte[] buffer = new byte[8];
        buffer[0] = (byte) (res >> 56);
        buffer[1] = (byte) (res >> 48);
        buffer[2] = (byte) (res >> 40);
        buffer[3] = (byte) (res >> 32);
        buffer[4] = (byte) (res >> 24);
        buffer[5] = (byte) (res >> 16);
        buffer[6] = (byte) (res >> 8);
        buffer[7] = (byte) res;
        return buffer;
    }

    public boolean exists() {
        try {
            return mAidlRfCard.exists();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void halt() {
        try {
            mAidlRfCard.halt();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int readCardType() {
        try {
            return mAidlRfCard.readCardType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // 0 stands for a failed call here, so a service reply of 0 looks the same as a failure.
        return 0;
    }

    public byte[] reset() {
        try {
            return mAidlRfCard.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] resetCard(byte cardType) {
        try {
            return mAidlRfCard.resetCard(cardType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] send(byte[] data) {
        try {
            return mAidlRfCard.send(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setFelicaSystemCode(byte[] systemCode) {
        try {
            return mAidlRfCard.setFelicaParam(1, systemCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setFelicaTimeout(long timeout) {
        byte[] timeoutBytes;
        try {
            // the service expects the timeout in little-endian byte order
            timeoutBytes = long2byte(timeout);
            // For a timeout of 1000 (0x3E8), long2byte gives 00 00 00 00 00 00 03 E8, and the
            // reversal turns it into E8 03 00 00 00 00 00 00.
            arrayReverse(timeoutBytes);
            return mAidlRfCard.setFelicaParam(0, timeoutBytes);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
