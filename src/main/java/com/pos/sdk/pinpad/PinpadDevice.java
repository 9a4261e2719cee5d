/*
 * Wraps a remote PIN pad binder interface so that each call becomes one remote transaction. The
 * calls cover PIN entry, encrypting and decrypting data with DEK or TDK keys, check values, MAC,
 * random bytes, and loading keys under a TEK or TMK. Index arguments are narrowed to a byte before
 * the remote call, and most methods first check for negative indexes, so argument errors reach the
 * caller as a RuntimeException or NullPointerException. A RemoteException is printed and then
 * mapped to null for byte-array results, false for boolean results, or the listener's onError for
 * PIN entry. The class keeps no state of its own beyond the binder.
 */
package com.pos.sdk.pinpad;

import android.os.RemoteException;

import java.util.Arrays;
import java.util.Objects;

public class PinpadDevice implements PinpadCommonDevice {

    /**
     * Every method delegates to this binder; the constructor rejects null, so later calls never
     * check it.
     */
    private final IPinPad mAidlPinPad;

    public PinpadDevice(IPinPad pinPad) {
        this.mAidlPinPad = Objects.requireNonNull(pinPad);
    }

    /**
     * 开启输入pin码
     * @param pinPadInfo pin输入配置信息
     * @param pinPadPinResultListener pin输入的返回监听器
     */
    @Override
    public void getPin(PinPadInfo pinPadInfo, IPinPadPinCallback pinPadPinResultListener) {
        // Only RemoteException is caught, so a null pinPadInfo throws NullPointerException to the
        // caller. On a remote failure the listener is told through onError.
        try {
            this.mAidlPinPad.getPin(pinPadInfo.getPinInfo(), pinPadPinResultListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            if (pinPadPinResultListener != null) {
                try {
                    // The listener receives -9999 and the exception message; onError sits in its
                    // own try because the callback can throw RemoteException too, and that second
                    // failure is only printed.
                    pinPadPinResultListener.onError(-9999, e.getMessage());
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 开启输入pin码，且可设置超时时间
     * @param pinPadInfo pin输入配置信息
     * @param pinPadPinResultListener pin输入的返回监听器
     * @param timeout 超时时间
     */
    @Override
    public void getPinWithTime(PinPadInfo pinPadInfo, IPinPadPinCallback pinPadPinResultListener, int timeout) {
        try {
            this.mAidlPinPad.getPinWithTime(pinPadInfo.getPinInfo(), pinPadPinResultListener, timeout);
        } catch (RemoteException e) {
            e.printStackTrace();
            // As in getPin, a remote failure here is reported to the listener with code -9999 and
            // the exception message, so a caller waiting on the callback still hears back.
            if (pinPadPinResultListener != null) {
                try {
                    pinPadPinResultListener.onError(-9999, e.getMessage());
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 取消输入pin码
     */
    public void stopGetPin(){
        try {
            // The method returns void and a remote failure is only printed, so the caller cannot
            // tell whether the stop reached the pad.
            this.mAidlPinPad.stopGetPin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认输入PIN码
     */
    public void confirmGetPin(){
        try {
            // As with stopGetPin, a remote failure here is only printed and gives the caller no
            // other sign.
            this.mAidlPinPad.confirmGetPin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public byte[] decryptDataByDek(int index, byte[] data, boolean isEncrypt){
        try {
            // The index is narrowed with a byte cast and no range check, so only its low 8 bits
            // reach the service: 300 becomes 44 and 200 becomes -56. isEncrypt is passed through
            // unchanged.
            return this.mAidlPinPad.decryptByDEK(isEncrypt, (byte)index, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates with a null check value, so the index and null checks of the four-argument form
     * apply here too.
     */
    @Override
    public byte[] decryptDataByTdk(int tdkIndex, byte[] data, boolean isEncrypt) {
        return decryptDataByTdk(tdkIndex, data, isEncrypt, null);
    }

    @Override
    public byte[] decryptDataByTdk(int tdkIndex, byte[] data, boolean isEncrypt, byte[] checkValue) {
        // The index check runs before the null check on data, and both throw before any remote
        // call; indexes above 127 still wrap in the byte cast, so 130 is sent as -126. checkValue
        // goes to the service as given and may be null.
        if(tdkIndex < 0){
            throw new RuntimeException("tdkId should be > 0");
        }
        Objects.requireNonNull(data);
        try {
            return this.mAidlPinPad.decryptByTDK(isEncrypt, (byte)tdkIndex, data, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] encryptDataByDek(int index, byte[] data, boolean isEncrypt){
        try {
            // Same shape as decryptDataByDek: the index is narrowed to a byte without a check, and
            // a remote failure returns null.
            return this.mAidlPinPad.encryptByDEK(isEncrypt, (byte)index, data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates with a null check value to the four-argument form, which checks the index and
     * data.
     */
    @Override
    public byte[] encryptDataByTdk(int tdkIndex, byte[] data, boolean isEncrypt) {
        return encryptDataByTdk(tdkIndex, data, isEncrypt, null);
    }

    @Override
    public byte[] encryptDataByTdk(int tdkIndex, byte[] data, boolean isEncrypt, byte[] checkValue) {
        if(tdkIndex < 0){
            throw new RuntimeException("tdkId should be > 0");
        }
        Objects.requireNonNull(data);
        try {
            return this.mAidlPinPad.encryptByTDK(isEncrypt, (byte) tdkIndex, data, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public byte[] getCheckValue(CheckValueType checkValueType, KeyType keyType, int id) {
        if(id < 0){
            throw new RuntimeException("keyId should be > 0");
        }
        try {
            // The service takes the key type as a byte equal to the enum's ordinal, except DEK,
            // which is sent as 16 whatever its ordinal, so reordering either enum changes the
            // bytes sent. id & 0xff keeps the low byte, so id 257 is sent as 1.
            byte keyTypeByte = (byte) keyType.ordinal();
            if(keyType == KeyType.DEK){
                //dek密钥的类型值不是其枚举序号，需要特殊处理
                keyTypeByte = 16;
            }
            return this.mAidlPinPad.getCheckValue((byte) checkValueType.ordinal(), keyTypeByte, (byte) (id & 0xff));
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the BYTE4 check value type by default.
     */
    @Override
    public byte[] getCheckValue(KeyType keyType, int id) {
        return getCheckValue(CheckValueType.BYTE4, keyType, id);
    }

    @Override
    public byte[] getMac(PinPadMacInfo pinPadMacInfo){
        try {
            // A null pinPadMacInfo throws NullPointerException to the caller; only RemoteException
            // is turned into null.
            return this.mAidlPinPad.getMac(pinPadMacInfo.getMacInfo());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取随机数
     * @return 随机数结果
     */
    @Override
    public byte[] getRandom(){
        try {
            return this.mAidlPinPad.getRandom();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Delegates with a null check value, which the three-argument form accepts.
     */
    @Override
    public boolean loadTek(int tekIndex, byte[] data) {
        return loadTek(tekIndex, data, null);
    }

    @Override
    public boolean loadTek(int tekIndex, byte[] data, byte[] checkValue) {
        // Checks run in this order: data not null, check value null or exactly 4 bytes, index not
        // negative. Each throws before the service is called.
        Objects.requireNonNull(data);
        if(checkValue != null && checkValue.length != 4){
            throw new RuntimeException("Checkvalue should be null or has 4 bytes");
        }
        if(tekIndex < 0){
            throw new RuntimeException("tekId should be > 0");
        }
        try {
            return this.mAidlPinPad.downTek((byte)tekIndex, data, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * TEK-family work-key codes are PIK 1, MAK 2 and TDK 3. The TMK family passes different codes
     * to loadTmkEncryptedWorkKey (PIK 0, TDK 1), so the two sets of codes cannot be swapped.
     */
    @Override
    public boolean loadTekEncryptedMak(int tekIndex, int makIndex, byte[] data) {
        return loadTekEncryptedWorkKey(2, tekIndex, makIndex, data, null);
    }

    @Override
    public boolean loadTekEncryptedMak(int tekIndex, int makIndex, byte[] data, byte[] checkValue) {
        return loadTekEncryptedWorkKey(2, tekIndex, makIndex, data, checkValue);
    }

    @Override
    public boolean loadTekEncryptedPik(int tekIndex, int pikIndex, byte[] data) {
        return loadTekEncryptedWorkKey(1, tekIndex, pikIndex, data, null);
    }

    @Override
    public boolean loadTekEncryptedPik(int tekIndex, int pikIndex, byte[] data, byte[] checkValue) {
        return loadTekEncryptedWorkKey(1, tekIndex, pikIndex, data, checkValue);
    }

    @Override
    public boolean loadTekEncryptedTdk(int tekIndex, int tdkIndex, byte[] data) {
        return loadTekEncryptedWorkKey(3, tekIndex, tdkIndex, data, null);
    }

    @Override
    public boolean loadTekEncryptedTdk(int tekIndex, int tdkIndex, byte[] data, byte[] checkValue) {
        return loadTekEncryptedWorkKey(3, tekIndex, tdkIndex, data, checkValue);
    }

    @Override
    public boolean loadTekEncryptedTmk(int tekIndex, int tmkIndex, byte[] data) {
        return loadTekEncryptedTmk(tekIndex, tmkIndex, data, null);
    }

    @Override
    public boolean loadTekEncryptedTmk(int tekIndex, int tmkIndex, byte[] data, byte[] checkValue) {
        Objects.requireNonNull(data);
        if(checkValue != null && checkValue.length != 4){
            throw new RuntimeException("Checkvalue should be null or has 4 bytes");
        }
        if(tekIndex < 0 || tmkIndex < 0){
            throw new RuntimeException("tekId and tmkId should be > 0");
        }
        try {
            // A TMK loaded under a TEK uses its own service call with a leading 0 byte rather than
            // loadTekEncryptedWorkKey; both indexes were checked and are narrowed to bytes.
            return mAidlPinPad.loadTekEncryptedMainkey((byte) 0, (byte) tekIndex, (byte) tmkIndex, data, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadTekEncryptedWorkKey(int pikordinal, int ekIndex, int wkeyIndex, byte[] data, byte[] checkValue) {
        // pikordinal is cast to a byte without any check, so callers must pass a code the service
        // accepts; the overloads above pass only 1, 2 or 3.
        Objects.requireNonNull(data);
        if(checkValue != null && checkValue.length != 4){
            throw new RuntimeException("Checkvalue should be null or has 4 bytes");
        }
        if(wkeyIndex < 0 || ekIndex < 0){
            throw new RuntimeException("workKeyId and tekId should be > 0");
        }
        try {
            return mAidlPinPad.loadTekEncryptedWorkKey((byte) pikordinal, (byte) ekIndex, (byte) wkeyIndex, data, checkValue);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadTmk(int tmkIndex, byte[] data) {
        Objects.requireNonNull(data);
        if(tmkIndex < 0){
            throw new RuntimeException("tmkId should be > 0");
        }
        try {
            // The TMK goes to disperseMkey as raw data with no check value, after the data and
            // index checks above.
            return this.mAidlPinPad.disperseMkey(data, (byte) tmkIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * In the TMK family, DEK uses code 6; this overload takes the four-argument path, which sends
     * no check value.
     */
    public boolean loadTmkEncryptedDek(int tmkIndex, int ekIndex, byte[] data) {
        return loadTmkEncryptedWorkKey(6, tmkIndex, ekIndex, data);
    }

    public boolean loadTmkEncryptedDek(int tmkIndex, int ekIndex, byte[] data, byte[] checkValue) {
        return loadTmkEncryptedWorkKey(6, tmkIndex, ekIndex, data, checkValue);
    }

    /**
     * TMK-family codes are PIK 0, TDK 1, MAK 2 and DEK 6. The first three match the Javadoc on
     * loadTmkEncryptedWorkKey.
     */
    @Override
    public boolean loadTmkEncryptedMak(int tmkIndex, int ekIndex, byte[] data) {
        return loadTmkEncryptedWorkKey(2, tmkIndex, ekIndex, data);
    }

    @Override
    public boolean loadTmkEncryptedMak(int tmkIndex, int ekIndex, byte[] data, byte[] checkValue) {
        return loadTmkEncryptedWorkKey(2, tmkIndex, ekIndex, data, checkValue);
    }

    @Override
    public boolean loadTmkEncryptedPik(int tmkIndex, int ekIndex, byte[] data) {
        return loadTmkEncryptedWorkKey(0, tmkIndex, ekIndex, data);
    }

    @Override
    public boolean loadTmkEncryptedPik(int tmkIndex, int ekIndex, byte[] data, byte[] checkValue) {
        return loadTmkEncryptedWorkKey(0, tmkIndex, ekIndex, data, checkValue);
    }

    @Override
    public boolean loadTmkEncryptedTdk(int tmkIndex, int ekIndex, byte[] data) {
        return loadTmkEncryptedWorkKey(1, tmkIndex, ekIndex, data);
    }

    @Override
    public boolean loadTmkEncryptedTdk(int tmkIndex, int ekIndex, byte[] data, byte[] checkValue) {
        return loadTmkEncryptedWorkKey(1, tmkIndex, ekIndex, data, checkValue);
    }

    /**
     * 下载工作密钥（WorkKey）
     *
     * @param enumworkKey
     *            = 0,下载PIN Key 密钥；
     *            = 1,下载TDK 密钥；
     *            = 2,下载MAC Key 密钥；
     *
     * @param mKeyIndex 主密钥索引
     * @param data 工作密钥数据
     * @param wKeyIndex 工作密钥索引
     */
    @Override
    public boolean loadTmkEncryptedWorkKey(int enumworkKey, int mKeyIndex, int wKeyIndex, byte[] data) {
        Objects.requireNonNull(data);
        if(wKeyIndex < 0 || mKeyIndex < 0){
            throw new RuntimeException("workKeyId and tmkId should be > 0");
        }
        try {
            // The arguments go to disperseWkey in this order: key code, key data, master index,
            // work index. Each int is narrowed to a byte.
            return this.mAidlPinPad.disperseWkey((byte)enumworkKey, data, (byte)mKeyIndex,(byte) wKeyIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean loadTmkEncryptedWorkKey(int enumworkKey, int mKeyIndex, int wKeyIndex, byte[] data, byte[] checkValue) {
        Objects.requireNonNull(data);
        // The check value is appended to the key data rather than sent as its own argument: 16 key
        // bytes plus a 4-byte check value become a 20-byte array. Only the first 4 bytes of
        // checkValue are copied, and fewer than 4 makes System.arraycopy throw
        // IndexOutOfBoundsException. With a null check value, the caller's array is passed as is.
        byte[] dataNew = data;
        int length = dataNew.length;
        if (checkValue != null) {
            dataNew = Arrays.copyOf(dataNew,  length + 4);
            System.arraycopy(checkValue, 0, dataNew, length, 4);
        }

        try {
            return this.mAidlPinPad.disperseWkey((byte) enumworkKey, dataNew, (byte) mKeyIndex, (byte) wKeyIndex);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置是否支持cbc模式
     * @param isCbcMode iscbc为是否cbc模式标志
     */
    public void setCbcMode(boolean isCbcMode){
        try {
            // The method returns void and a remote failure is only printed.
            this.mAidlPinPad.setSupportCbc(isCbcMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置按键音
     * @param isOpen true开启按键音，false关闭按键音
     * @return true设置成功; false设置失败
     */
    public boolean setKeyVoice(boolean isOpen) {
        try {
            // false comes back both when the service refuses the setting and when the remote call
            // fails, so false alone does not say which.
            return this.mAidlPinPad.setKeyVoice(isOpen);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param enable ture: 密码键盘可响应取消键，false: 密码键盘忽略取消键
     * @return true: 设置成功, false: 设置失败
     */
    public boolean setPinpadCancelMode(boolean enable) {
        // enable selects -127, otherwise -126 stays; this method only ever sends these two byte
        // values.
        byte mode = -126; //不响应取消
        if (enable) {
            mode = -127;
        }

        try {
            return mAidlPinPad.setPinpadCancelMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
