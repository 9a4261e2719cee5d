/*
 * Wraps an IC card service interface, forwarding each call to the IIcCard given at construction
 * and returning its result. A RemoteException is printed and replaced by false for exists and
 * setSignalRate and by null for send and reset, and for halt it is only printed.
 */
package com.pos.sdk.iccard;

import android.os.RemoteException;

import java.util.Objects;

public class IcCardDevice {
    private final IIcCard mAidlIcCard;

    public IcCardDevice(IIcCard aidlIcCard) {
        mAidlIcCard = Objects.requireNonNull(aidlIcCard);
    }

    public boolean exists() {
        try {
            return mAidlIcCard.exists();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void halt() {
        try {
            mAidlIcCard.halt();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * null signals a remote failure, but a service that itself returns null looks the same to the
     * caller.
     */
    public byte[] send(byte[] cmd) {
        try {
            return mAidlIcCard.send(cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] reset() {
        try {
            return mAidlIcCard.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean setSignalRate(byte rate) {
        try {
            return mAidlIcCard.setSignalRate(rate);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
