/*
 * Wraps an ILed so callers can switch a color on or off without handling RemoteException; a failed
 * call is printed and otherwise ignored, so the caller gets no sign that it didn't take effect.
 */
package com.pos.sdk.led;

import android.os.RemoteException;

import java.util.Objects;

public class LedDevice {
    private final ILed mAidlLed;

    public LedDevice(ILed aidlLed) {
        mAidlLed = Objects.requireNonNull(aidlLed);
    }

    public void turnOn(LedColor color) {
        try {
            mAidlLed.turnOn(color);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void turnOff(LedColor color) {
        try {
            mAidlLed.turnOff(color);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
