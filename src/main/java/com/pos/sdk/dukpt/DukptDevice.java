package com.pos.sdk.dukpt;

import android.os.Bundle;
import android.os.RemoteException;

import com.pos.sdk.pinpad.IPinPadPinCallback;

import java.util.Objects;

public class DukptDevice {

    private final IDukpt mAidlDukpt;

    public DukptDevice(IDukpt iDukpt) {
        mAidlDukpt = Objects.requireNonNull(iDukpt);
    }

    /**
     * Any constant not listed maps to 0. A null algo throws NullPointerException at the switch, so
     * every overload rejects null, even those without requireNonNull.
     */
    private int getAigoInt(DukptAlgo algo) {
        switch (algo) {
            case TDES_168:
                return 1;
            case AES_128:
                return 2;
            case AES_192:
                return 3;
            case AES_256:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * derive a key using the default bits and strength
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @return the derived key, null on a remote failure
     */
    public byte[] derivedKey(DukptAlgo algo, int keyIndex) {
        // 11 and 2097151 are passed through unchanged as bits and strength.
        return derivedKey(algo, keyIndex, 11, 2097151);
    }

    /**
     * DUKPT: derive a key from the currently loaded key
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param bits passed to the service
     * @param strength passed to the service
     * @return the derived key, null on a remote failure
     */
    public byte[] derivedKey(DukptAlgo algo, int keyIndex, int bits, int strength) {
        Objects.requireNonNull(algo);
        byte[] key = null;
        try {
            key = mAidlDukpt.dukptDerivedKey(getAigoInt(algo), keyIndex, bits, strength);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * get data from the service with direction set to true
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param input the input data
     * @return the result data, null on a remote failure
     */
    public byte[] getDecData(DukptAlgo algo, int keyIndex, byte[] input) {
        byte[] decData = null;
        try {
            // This overload always sends direction true.
            decData = mAidlDukpt.getDecData(getAigoInt(algo), keyIndex, input, true);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return decData;
    }

    public byte[] getDecData(DukptAlgo algo, int keyIndex, byte[] input, boolean direction) {
        Objects.requireNonNull(algo);
        byte[] decData = null;
        try {
            decData = mAidlDukpt.getDecData(getAigoInt(algo), keyIndex, input, direction);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return decData;
    }

    public byte[] getDukptData(DukptAlgo algo, int keyIndex, byte[] buffer) {
        Objects.requireNonNull(algo);
        byte[] encData = null;
        try {
            // The short form sends direction true, no IV and no extension bundle.
            encData = mAidlDukpt.getDukptData(getAigoInt(algo), keyIndex, buffer, true, null, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return encData;
    }

    public byte[] getDukptData(DukptAlgo algo, int keyIndex, byte[] input, boolean direction, byte[] iv) {
        Objects.requireNonNull(algo);
        byte[] encData = null;
        try {
            encData = mAidlDukpt.getDukptData(getAigoInt(algo), keyIndex, input, direction, iv, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return encData;
    }

    public byte[] getDukptData(DukptAlgo algo, int keyIndex, byte[] input, boolean direction, byte[] algoIV,
            boolean algoReverse) {
        Objects.requireNonNull(algo);
        byte[] encData = null;
        Bundle bundle = new Bundle();
        // The bundle is always non-null here, so the service always receives the ALGO_REVERSE
        // entry.
        bundle.putBoolean("ALGO_REVERSE", algoReverse);
        try {
            encData = mAidlDukpt.getDukptData(getAigoInt(algo), keyIndex, input, direction, algoIV, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return encData;
    }

    /**
     * compute a MAC with the default mac mode 5
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param buffer the data
     * @return the MAC, null on a remote failure
     */
    public byte[] getDukptMac(DukptAlgo algo, int keyIndex, byte[] buffer) {
        // 5 is only the default mode forwarded to the service.
        return getDukptMac(algo, keyIndex, buffer, 5);
    }

    public byte[] getDukptMac(DukptAlgo algo, int keyIndex, byte[] data, int macMode) {
        Objects.requireNonNull(algo);
        byte[] mac = null;
        try {
            // macMode is narrowed to a byte, so values outside -128..127 wrap. For example, 261 is
            // sent as 5.
            mac = mAidlDukpt.getDukptMac(getAigoInt(algo), keyIndex, (byte) macMode, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return mac;
    }

    public void getDukptPin(DukptAlgo algo, DukptPinInfo pinInfo, IPinPadPinCallback callback) {
        Objects.requireNonNull(algo);
        try {
            // A null pinInfo throws NullPointerException here, before any remote call. The card
            // type comes from the PinInfo itself.
            mAidlDukpt.getDukptPin(getAigoInt(algo), pinInfo.getmPinInfo().getCardNoDealType(), pinInfo.getmPinInfo(),
                    callback);
        } catch (RemoteException e) {
            e.printStackTrace();
            // The callback still receives an outcome, -9999, when the call itself fails. If the
            // callback fails too, that failure is only printed.
            if (callback != null) {
                try {
                    callback.onError(-9999, e.getMessage());
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * load IPEK
     *
     * @param algo the cipher algorithm
     * @param keyIndex the key index
     * @param cipherKey the IPEK
     * @param cipherKcv passed to the service as the second data block
     * @return the result code, -9999 on a remote failure
     */
    public int loadIpek(DukptAlgo algo, int keyIndex, byte[] cipherKey, byte[] cipherKcv) {
        Objects.requireNonNull(algo);
        int ret;
        try {
            ret = mAidlDukpt.loadIPEK(getAigoInt(algo), keyIndex, cipherKey, cipherKcv);
        } catch (RemoteException e) {
            e.printStackTrace();
            // -9999 is the same code the PIN path reports for a remote failure.
            ret = -9999;
        }
        return ret;
    }
}
