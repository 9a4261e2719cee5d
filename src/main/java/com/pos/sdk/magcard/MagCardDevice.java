/*
 * Wraps an IMagCard, throwing NullPointerException at construction if it is null, and forwards
 * both calls unchanged. A RemoteException is printed and swallowed, so callers get no signal that
 * a start or stop failed.
 */
package com.pos.sdk.magcard;

import android.os.RemoteException;

import java.util.Objects;

public class MagCardDevice {
    private final IMagCard mAidlMagCard;

    public MagCardDevice(IMagCard aidlMagCard) {
        mAidlMagCard = Objects.requireNonNull(aidlMagCard);
    }

    public void stopSwipeCard() {
        try {
            mAidlMagCard.stopSwipeCard();
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    public void swipeCard(int timeout, boolean bVerbose, IMagCardListener iMagCardListener) {
        try {
            mAidlMagCard.swipeCard(timeout, bVerbose, iMagCardListener);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }
}
