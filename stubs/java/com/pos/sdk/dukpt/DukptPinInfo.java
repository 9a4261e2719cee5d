package com.pos.sdk.dukpt;

import com.pos.sdk.pinpad.PinInfo;

/**
 * Stand-in for the POS terminal SDK's DUKPT PIN request: the PIN entry it carries.
 */
public class DukptPinInfo {
    private final PinInfo mPinInfo;

    public DukptPinInfo(PinInfo pinInfo) {
        mPinInfo = pinInfo;
    }

    public PinInfo getmPinInfo() {
        return mPinInfo;
    }
}
