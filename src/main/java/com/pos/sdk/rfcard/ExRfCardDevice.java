/*
 * Adapts an IExRFCard binding into calls that catch RemoteException and print its stack trace.
 * Boolean queries then yield false, byte-array calls yield null, and void calls simply return.
 */
package com.pos.sdk.rfcard;

import android.os.RemoteException;

import java.util.Objects;

public class ExRfCardDevice {
    private final IExRFCard mAidlRfCard;

    public ExRfCardDevice(IExRFCard mAidlRfCard) {
        // Rejecting null here leaves remote failures as the only error the later calls have to
        // handle.
        this.mAidlRfCard = Objects.requireNonNull(mAidlRfCard);
    }

    public void close() {
        try {
            mAidlRfCard.close();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean exists() {
        try {
            return mAidlRfCard.exists();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False covers both a negative answer and a failed remote call, and callers cannot tell
        // them apart.
        return false;
    }

    public void halt() {
        try {
            mAidlRfCard.halt();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean open () {
        try {
            return mAidlRfCard.open();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public byte[] reset() {
        try {
            return mAidlRfCard.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] send(byte[] apduData) {
        try {
            // Null comes back when the remote call fails and also when the service itself replies
            // with null.
            return mAidlRfCard.send(apduData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
