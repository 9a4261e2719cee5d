/*
 * Adapts a remote external PIN pad, reached through the IExternalPinPad Binder interface, to the
 * PinpadCommonDevice API. Most methods check their arguments locally, narrow ids and type codes to
 * bytes, and forward one call to the remote pad. The TMK work-key loads that take a check value
 * are different: after the load they read the key's check value back with getCheckValue and
 * compare. Every RemoteException is caught and becomes false, null, a silent no-op or a callback
 * error, so callers never see a checked exception. The only state is the remote handle, which is
 * fixed at construction.
 */
package com.pos.sdk.pinpad;

import android.os.RemoteException;

import java.util.Arrays;
import java.util.Objects;

/**
 * @brief External Pinpad
 */
public class ExternalPinpadDevice implements PinpadCommonDevice {
    /**
     * Remote pad handle; the constructor rejects null with NullPointerException, so it is never
     * null afterwards.
     */
    private final IExternalPinPad mAidlPinPad;

    public ExternalPinpadDevice(IExternalPinPad aidlPinPad) {
        mAidlPinPad = Objects.requireNonNull(aidlPinPad);
    }

    /**
     * Returns false both when the pad reports it is absent and when the Binder call fails, so
     * callers cannot tell the two cases apart.
     */
    public boolean isExist() {
        try {
            return mAidlPinPad.isExist();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A transport failure is only printed; the caller gets no sign that the reset did not reach
     * the pad.
     */
    public void reset() {
        try {
            mAidlPinPad.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean loadTek(int tekId, byte[] key) {
        // Delegates with a null check value, which the three-argument overload passes through to
        // the pad unchanged.
        return loadTek(tekId, key, null);
    }

    @Override
    public boolean loadTek(int tekId, byte[] key, byte[] checkValue) {
        Objects.requireNonNull(key);
        // A check value, when present, must be exactly 4 bytes; any other length throws before the
        // pad is contacted.
        if (checkValue != null && checkValue.length != 4) {
            throw new RuntimeException("Checkvalue should be null or has 4 bytes");
        }
        // Only negative ids are rejected, so 0 passes. The (byte) cast below keeps only the low 8
        // bits, so an id of 256 reaches the pad as 0.
        if (tekId < 0) {
            throw new RuntimeException("tekId should be > 0");
        }
        try {
            return mAidlPinPad.downTek((byte) tekId, key, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadTmk(int tmkId, byte[] key) {
        Objects.requireNonNull(key);
        if (tmkId < 0) {
            throw new RuntimeException("tmkId should be > 0");
        }
        try {
            // The remote argument order differs from downTek: key first, then id.
            return mAidlPinPad.disperseMkey(key, (byte) tmkId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    // TMK work key types: 0 = PIK, 1 = TDK, 2 = MAK
    @Override
    public boolean loadTmkEncryptedWorkKey(int keyType, int tmkId, int workKeyId, byte[] key) {
        // Loads without any verification, and keyType is sent raw, so it must follow the TMK
        // numbering in the comment above.
        Objects.requireNonNull(key);
        if (workKeyId < 0 || tmkId < 0) {
            throw new RuntimeException("workKeyId and tmkId should be > 0");
        }
        try {
            return mAidlPinPad.disperseWkey((byte) keyType, key, (byte) tmkId, (byte) workKeyId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The check value length is not validated here. Its length only chooses which check value size
     * is read back from the pad.
     */
    @Override
    public boolean loadTmkEncryptedWorkKey(int keyType, int tmkId, int workKeyId, byte[] key, byte[] checkValue) {
        Objects.requireNonNull(key);
        if (workKeyId < 0 || tmkId < 0) {
            throw new RuntimeException("workKeyId and tmkId should be > 0");
        }
        try {
            // Succeeds when the key loads and, if a check value is given, the loaded key matches it
            if (mAidlPinPad.disperseWkey((byte) keyType, key, (byte) tmkId, (byte) workKeyId)) {
                // Maps TMK numbering to KeyType: 1 gives TDK, 2 gives MAK, and every other value,
                // including 0, gives PIK. For example, keyType 2 passes the first test, fails the
                // second and yields MAK.
                KeyType type = keyType != 1 ? keyType != 2 ? KeyType.PIK : KeyType.MAK : KeyType.TDK;
                // A 4-byte value selects BYTE4 and any other length selects BYTE8, so a 3-byte
                // value is compared against an 8-byte read-back and fails. A null read-back also
                // fails. Nothing here removes the key from the pad when the comparison fails.
                return checkValue == null || Arrays.equals(getCheckValue(checkValue.length == 4 ? CheckValueType.BYTE4 : CheckValueType.BYTE8,
                        type, workKeyId), checkValue);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached when disperseWkey returns false and on RemoteException.
        return false;
    }

    /**
     * The type argument drives the check-value lookup, while keyType is the raw code sent to the
     * pad, so both must name the same kind of key. Unlike the overloads above, this method does no
     * range check on the ids.
     */
    public boolean loadTmkEncryptedWorkKey(KeyType type, int keyType, int tmkId, int workKeyId, byte[] key, byte[] checkValue) {
        Objects.requireNonNull(key);
        try {
            if (mAidlPinPad.disperseWkey((byte) keyType, key, (byte) tmkId, (byte) workKeyId)) {
                return checkValue == null || Arrays.equals(getCheckValue(checkValue.length == 4 ? CheckValueType.BYTE4 : CheckValueType.BYTE8,
                        type, workKeyId), checkValue);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    // TEK work key types: 1 = PIK, 2 = MAK, 3 = TDK
    @Override
    public boolean loadTekEncryptedWorkKey(int keyType, int tekId, int workKeyId, byte[] key, byte[] checkValue) {
        Objects.requireNonNull(key);
        if (checkValue != null && checkValue.length != 4) {
            throw new RuntimeException("Checkvalue should be null or has 4 bytes");
        }
        if (workKeyId < 0 || tekId < 0) {
            throw new RuntimeException("workKeyId and tekId should be > 0");
        }
        try {
            // On the TEK path the pad receives the check value directly, and no read-back
            // comparison happens here.
            return mAidlPinPad.loadTekEncryptedWorkKey((byte) keyType, (byte) tekId, (byte) workKeyId, key, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadTekEncryptedTmk(int tekId, int tmkId, byte[] key) {
        return loadTekEncryptedTmk(tekId, tmkId, key, null);
    }

    @Override
    public boolean loadTekEncryptedTmk(int tekId, int tmkId, byte[] key, byte[] checkValue) {
        Objects.requireNonNull(key);
        if (checkValue != null && checkValue.length != 4) {
            throw new RuntimeException("Checkvalue should be null or has 4 bytes");
        }
        if (tekId < 0 || tmkId < 0) {
            throw new RuntimeException("tekId and tmkId should be > 0");
        }
        try {
            // The leading 0 is a fixed first argument of the remote call, and tekId and tmkId
            // follow it in that order.
            return mAidlPinPad.loadTekEncryptedMainkey((byte) 0, (byte) tekId, (byte) tmkId, key, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadTmkEncryptedTdk(int tmkId, int tdkId, byte[] key) {
        // TDK is code 1 in the TMK numbering, but the TEK overloads below use 3 for TDK, so the
        // codes are not interchangeable between the two families.
        return loadTmkEncryptedWorkKey(1, tmkId, tdkId, key);
    }

    @Override
    public boolean loadTmkEncryptedTdk(int tmkId, int tdkId, byte[] key, byte[] checkValue) {
        // Passes KeyType.TDK for the read-back and raw code 1 for the load. Changing one without
        // the other makes verification query a different key type than the one loaded.
        return loadTmkEncryptedWorkKey(KeyType.TDK, 1, tmkId, tdkId, key, checkValue);
    }

    @Override
    public boolean loadTmkEncryptedMak(int tmkId, int makId, byte[] key) {
        return loadTmkEncryptedWorkKey(2, tmkId, makId, key);
    }

    @Override
    public boolean loadTmkEncryptedMak(int tmkId, int makId, byte[] key, byte[] checkValue) {
        return loadTmkEncryptedWorkKey(KeyType.MAK, 2, tmkId, makId, key, checkValue);
    }

    @Override
    public boolean loadTmkEncryptedPik(int tmkId, int pikId, byte[] key) {
        // PIK is 0 under the TMK numbering but 1 under the TEK numbering used by
        // loadTekEncryptedPik.
        return loadTmkEncryptedWorkKey(0, tmkId, pikId, key);
    }

    @Override
    public boolean loadTmkEncryptedPik(int tmkId, int pikId, byte[] key, byte[] checkValue) {
        return loadTmkEncryptedWorkKey(KeyType.PIK, 0, tmkId, pikId, key, checkValue);
    }

    @Override
    public boolean loadTekEncryptedTdk(int tekId, int tdkId, byte[] key) {
        // TEK numbering, where 3 is TDK.
        return loadTekEncryptedWorkKey(3, tekId, tdkId, key, null);
    }

    @Override
    public boolean loadTekEncryptedTdk(int tekId, int tdkId, byte[] key, byte[] checkValue) {
        return loadTekEncryptedWorkKey(3, tekId, tdkId, key, checkValue);
    }

    @Override
    public boolean loadTekEncryptedMak(int tekId, int makId, byte[] key) {
        return loadTekEncryptedWorkKey(2, tekId, makId, key, null);
    }

    @Override
    public boolean loadTekEncryptedMak(int tekId, int makId, byte[] key, byte[] checkValue) {
        return loadTekEncryptedWorkKey(2, tekId, makId, key, checkValue);
    }

    @Override
    public boolean loadTekEncryptedPik(int tekId, int pikId, byte[] key) {
        return loadTekEncryptedWorkKey(1, tekId, pikId, key, null);
    }

    @Override
    public boolean loadTekEncryptedPik(int tekId, int pikId, byte[] key, byte[] checkValue) {
        return loadTekEncryptedWorkKey(1, tekId, pikId, key, checkValue);
    }

    /**
     * Always returns false without contacting the pad.
     */
    @Deprecated
    public boolean setPinpadCancelMode(boolean isEnable) {
        return false;
    }

    @Override
    public void getPin(PinPadInfo pinPadInfo, IPinPadPinCallback callback) {
        try {
            // A null pinPadInfo throws NullPointerException, which is not caught. On
            // RemoteException the callback is notified with code -9999.
            mAidlPinPad.getPin(pinPadInfo.getPinInfo(), callback);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (callback != null) {
                try {
                    callback.onError(-9999, e.getMessage());
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getPinWithTime(PinPadInfo pinPadInfo, IPinPadPinCallback callback, int timeout) {
        try {
            mAidlPinPad.getPinWithTime(pinPadInfo.getPinInfo(), callback, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (callback != null) {
                try {
                    // As in getPin, a transport failure here is reported through the callback
                    // with code -9999, so a caller waiting on the callback still gets an answer.
                    callback.onError(-9999, e.getMessage());
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing, and no remote call is made.
     */
    @Deprecated
    public void confirmGetPin() {

    }

    /**
     * Forwards stopGetPin to the pad. A transport failure is only printed, so the caller cannot
     * tell whether the request was delivered.
     */
    public void stopGetPin() {
        try {
            mAidlPinPad.stopGetPin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns false, and the pad is not contacted.
     */
    @Deprecated
    public boolean setKeyVoice(boolean enable) {
        return false;
    }

    @Override
    public byte[] getRandom() {
        // Null on transport failure, so callers must check the result before using the bytes.
        try {
            return mAidlPinPad.getRandom();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * If the Binder call fails, the listener is never notified, because this method sends it no
     * error.
     */
    public void startSign(String promptInfo, IOnSignListener callback) {
        try {
            mAidlPinPad.startSign(promptInfo, callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encryptDataByTdk(final int tdkId, final byte[] data, final boolean enablePadding) {
        return encryptDataByTdk(tdkId, data, enablePadding, null);
    }

    @Override
    public byte[] encryptDataByTdk(final int tekId, final byte[] data, final boolean enablePadding, final byte[] ivData) {
        // The first parameter is the TDK slot despite its name. Negative values throw before the
        // pad is contacted, and ivData may be null, as the three-argument overload passes.
        if (tekId < 0) {
            throw new RuntimeException("tdkId should be > 0");
        }

        Objects.requireNonNull(data);

        try {
            // Null is returned on RemoteException, and the pad itself may also return null.
            return mAidlPinPad.encryptByTDK(enablePadding, (byte) tekId, data, ivData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public byte[] decryptDataByTdk(final int tdkId, final byte[] data, final boolean enablePadding) {
        return decryptDataByTdk(tdkId, data, enablePadding, null);
    }

    @Override
    public byte[] decryptDataByTdk(final int tekId, final byte[] data, final boolean enablePadding, final byte[] ivData) {
        // Same id check and null handling as encryptDataByTdk, and the padding flag is again the
        // first remote argument.
        if (tekId < 0) {
            throw new RuntimeException("tdkId should be > 0");
        }

        Objects.requireNonNull(data);

        try {
            return mAidlPinPad.decryptByTDK(enablePadding, (byte) tekId, data, ivData);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public byte[] getMac(PinPadMacInfo macInfo) {
        try {
            // A null macInfo throws NullPointerException before the remote call; a RemoteException
            // yields null.
            return mAidlPinPad.getMac(macInfo.getMacInfo());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public byte[] getCheckValue(final CheckValueType checkLength, final KeyType keyType, final int keyId) {
        if (keyId < 0) {
            throw new RuntimeException("keyId should be > 0");
        }

        try {
            // Sends enum ordinals as bytes, so the wire codes depend on the declaration order of
            // CheckValueType and KeyType. Reordering either enum changes what the pad is asked
            // for.
            return mAidlPinPad.getCheckValue((byte) checkLength.ordinal(), (byte) keyType.ordinal(), (byte) keyId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public byte[] getCheckValue(final KeyType keyType, final int keyId) {
        // Defaults to a 4-byte check value.
        return getCheckValue(CheckValueType.BYTE4, keyType, keyId);
    }
}
