/*
 * Wraps a fingerprint service interface so that callers never see RemoteException: each method
 * forwards its arguments unchanged to the IFingerprint held since construction and returns the
 * remote result. When the remote call throws RemoteException, the method prints the stack trace
 * and falls back to a fixed value: null for byte arrays and ResultVerify, false for setLed, -1 for
 * getLedStatus, and nothing for the void calls. Only RemoteException is caught; any other
 * exception from the remote object propagates to the caller.
 */
package com.pos.sdk.fingerprint;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public class FingerprintDevice {
    /**
     * Set once in the constructor and never null afterwards, so no method checks it.
     */
    private final IFingerprint mAidlFingerprint;

    public FingerprintDevice(IFingerprint fingerprint) {
        // Objects.requireNonNull throws NullPointerException here, so a missing service fails at
        // construction rather than on the first call.
        mAidlFingerprint = Objects.requireNonNull(fingerprint);
    }

    /**
     * Results arrive through the listener rather than a return value, and a failed remote call
     * gives the caller no signal here.
     */
    public void open(IFingerPrintResultListener iFingerPrintResultListener) {
        try {
            mAidlFingerprint.open(iFingerPrintResultListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void close() {
        try {
            mAidlFingerprint.close();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void capture(Bundle extras, IFingerPrintResultListener fingerPrintResultListener) {
        try {
            mAidlFingerprint.capture(extras, fingerPrintResultListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null return can mean either a remote failure or a null from the service itself, and the
     * caller can't tell them apart.
     */
    public byte[] extractFeature(int format, byte[] template, int type) {
        try {
           return mAidlFingerprint.extractFeature(format, template, type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] generalizeTemplate(byte[] raw1, byte[] raw2, byte[] raw3) {
        try {
            return mAidlFingerprint.generalizeTemplate(raw1, raw2, raw3);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] rawToSpecifiedData(int format, byte[] template, int imgBgFrom, int imgBgSize, int imgBoFrom, int imgBoSize, int subType) {
        try {
            return mAidlFingerprint.rawToSpecifiedData(format, template, imgBgFrom, imgBgSize, imgBoFrom, imgBoSize, subType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] bmpToRaw(byte[] template) {
        try {
            return mAidlFingerprint.bmpToRaw(template);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void register(IFingerPrintResultListener fingerPrintResultListener) {
        try {
            mAidlFingerprint.register(fingerPrintResultListener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void unregister() {
        try {
            mAidlFingerprint.unregister();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public ResultVerify verify(int templateType1, byte[] baseTemplate1, byte[] baseTemplate2) {
        try {
            return mAidlFingerprint.verify(templateType1, baseTemplate1, baseTemplate2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * false covers both a remote failure and a service that reports false.
     */
    public boolean setLed(int color, int cmd) {
        try {
            return mAidlFingerprint.setLed(color, cmd);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns -1 on RemoteException, so a caller treating -1 as failure relies on the service
     * never reporting -1 itself.
     */
    public int getLedStatus(int color) {
        try {
            return mAidlFingerprint.getLedStatus(color);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
