/*
 * Wraps a pin pad device interface and a terminal file interface behind one lazily created shared
 * instance. Key, MAC, PIN block, DUKPT and keyboard-screen calls go straight to the device
 * interface, while RSA key pairs and certificates are kept as text files through the terminal
 * interface. Several convenience overloads read the current key group from the device and turn it
 * into a slot number, group * KEY_COUNT + offset, before calling the index-based overload. When an
 * initialization vector is given, those overloads first send cipher mode 1 and then the vector to
 * the device, and only after that issue the key operation. Key pairs are written as hex strings of
 * their X.509 and PKCS#8 encodings under alias.pub and alias.priv and read back the same way.
 */
package com.cylalix.smartpos.tysmartposapi.inner.helper;

import android.util.Log;

import com.cylalix.smartpos.tysmartposapi.inner.api.DeviceApi;
import com.cylalix.smartpos.tysmartposapi.inner.api.TerminalApi;
import com.cylalix.smartpos.tysmartposapi.inner.model.CommandResponseData;
import com.cylalix.smartpos.tysmartposapi.inner.model.GetSignResponseEntity;
import com.cylalix.smartpos.tysmartposapi.inner.model.X500Principal;
import com.cylalix.smartpos.tysmartposapi.utils.GPMethods;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PinPadHelper {
    /**
     * Number of key slots in each key group; a slot is group * KEY_COUNT + offset, so group 2 with
     * offset 3 is slot 13.
     */
    public static final int KEY_COUNT = 5;
    /**
     * Shared instance created on the first getInstance call.
     */
    private static PinPadHelper mPinPadHelper;
    private final String TAG = this.getClass().getSimpleName();
    private final DeviceApi mDeviceApi;
    private final TerminalApi mTerminalApi;

    private PinPadHelper(DeviceApi deviceApi,TerminalApi terminalApi){
        this.mDeviceApi = deviceApi;
        this.mTerminalApi = terminalApi;
    }
    /**
     * Double-checked lazy creation: the first call fixes both interfaces for the life of the
     * process, and later calls return that same instance whatever arguments they pass.
     */
    public static PinPadHelper getInstance(DeviceApi deviceApi,TerminalApi terminalApi){
        if(null == mPinPadHelper){
            synchronized(PinPadHelper.class){
                if(null == mPinPadHelper){
                    mPinPadHelper = new PinPadHelper(deviceApi,terminalApi);
                }
            }
        }
        return mPinPadHelper;
    }
    public CommandResponseData calculateMac(int keyIndex,String varLenText,int macMode){
        return mDeviceApi.calculateMac(keyIndex,varLenText,macMode);
    }

    /**
     * 计算MAC，使用当前密钥组的首个密钥索引。
     * 传入初始向量时切换为CBC模式。
     */
    public CommandResponseData calculateMac(String varLenText, int macMode, String initVector) {
        // The current group comes from the device on every call, so a prior selectKeyGroup decides
        // which keys are used.
        int keyGroup = getKeyGroup();
        // Offset 0 picks the first key of the group, so group 1 gives slot 5.
        int keyType = 0;
        byte[] iv = null;
        // A null or empty vector leaves the cipher mode as it is; otherwise mode 1 is sent before
        // the vector, and both go out before the MAC request.
        if (initVector != null && initVector.length() > 0) {
            iv = GPMethods.str2bytes(initVector);
            setCipherMode(1);
            setInitVector(iv);
        }

        int slot = keyGroup * KEY_COUNT + keyType;
        return calculateMac(slot, varLenText, macMode);
    }

    /**
     * Loads the key pair stored under privateKeyName and decrypts with its private key using
     * RSA/ECB/PKCS1Padding; returns null when the pair cannot be loaded or when decryption throws,
     * for example on a wrong key or bad padding.
     */
    public byte[] decrypt(int algorithm, String privateKeyName,byte[] encryptedData){
        KeyPair keyPair = loadKeyPair(privateKeyName);
        if(null == keyPair)return null;
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE,keyPair.getPrivate());
            byte[] decryptedData = cipher.doFinal(encryptedData);
            // Only the length of the plaintext is logged.
            TYLog.d(TAG,"decrypt: "+decryptedData.length+" bytes");
            return decryptedData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean deleteCertificate(int type, String alias){
        // Certificates live in files named alias + ".crt", the same name used by the inject and
        // get methods.
        String fileName = alias+".crt";
        return mTerminalApi.deleteSystemFile(fileName);
    }

    /**
     * Reads alias.pub and alias.priv, converts each with str2bytes, and rebuilds an RSA public key
     * from its X.509 encoding and a private key from its PKCS#8 encoding; any exception while
     * loading or parsing gives null.
     */
    private KeyPair loadKeyPair(String alias){
        try{
            String fileName = alias+".pub";
            byte[] encodedPublicKey = GPMethods.str2bytes(mTerminalApi.loadSystemFile(fileName));

            fileName = alias+".priv";
            byte[] encodedPrivateKey = GPMethods.str2bytes(mTerminalApi.loadSystemFile(fileName));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return new KeyPair(keyFactory.generatePublic(new X509EncodedKeySpec(encodedPublicKey)),
                    keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encodedPrivateKey)));
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Counterpart of loadKeyPair: each key's encoded bytes are turned into a hex string with
     * bytesToHexString and saved, public key first, then private key.
     */
    private void saveKeyPair(String alias,KeyPair keyPair){
        PrivateKey privateKey = keyPair.getPrivate();
        PublicKey publicKey = keyPair.getPublic();

        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKey.getEncoded());
        String fileName = alias+".pub";
        String keyHex = GPMethods.bytesToHexString(x509EncodedKeySpec.getEncoded());
        mTerminalApi.saveSystemFile(fileName,keyHex);

        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKey.getEncoded());
        fileName = alias+".priv";
        keyHex = GPMethods.bytesToHexString(pkcs8EncodedKeySpec.getEncoded());
        mTerminalApi.saveSystemFile(fileName,keyHex);
    }

    /**
     * Both files are deleted even when the first delete fails; the result is true only when both
     * report success, and false if either call throws.
     */
    public boolean deleteKeyPair(String alias){
        try {
            String fileName = alias+".pub";
            boolean pubDeleted = mTerminalApi.deleteSystemFile(fileName);
            fileName = alias+".priv";
            boolean privDeleted = mTerminalApi.deleteSystemFile(fileName);
            return pubDeleted && privDeleted;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public CommandResponseData dukptEncrypt(int dukptIndex, int encryptMode,byte[] inputData){
        return mDeviceApi.dukptEncrypt(dukptIndex,encryptMode,inputData);
    }
    public CommandResponseData dukptGetKsn(int dukptIndex){
        return mDeviceApi.dukptGetKsn(dukptIndex);
    }
    public CommandResponseData dukptKsnIncrease(int dukptIndex){
        return mDeviceApi.dukptKsnIncrease(dukptIndex);
    }
    public CommandResponseData dukptUpdateBDK(int dukptIndex, String bdk){
        return mDeviceApi.dukptUpdateBDK(dukptIndex,bdk);
    }
    public CommandResponseData dukptUpdateIPEK(int dukptIndex, String ipek){
        return mDeviceApi.dukptUpdateIPEK(dukptIndex,ipek);
    }
    /**
     * The KSN arguments reach the device as one array.
     */
    public CommandResponseData dukptUpdateKSN(int dukptIndex, String... ksn){
        return mDeviceApi.dukptUpdateKSN(dukptIndex,ksn);
    }
    public CommandResponseData dukptUpdateKey(int dukptIndex, int keyLen, int keySrc, String keyValue, String ksn){
        return mDeviceApi.dukptUpdateKey(dukptIndex,keyLen,keySrc,keyValue,ksn);
    }

    /**
     * Builds the command as hex text: the key's character count via Int2HexStr with width 2, the
     * key text via str2HexStr, the data length via Int2HexStr with width 4, then the data bytes in
     * hex; the whole string is converted with str2bytes and sent with the algorithm.
     */
    public byte[] encrypt(int algorithm,String publicKey,byte[] dataToEncrypt){
        String publicKeyLength = GPMethods.Int2HexStr(publicKey.length(), 2);
        String dataLength = GPMethods.Int2HexStr(dataToEncrypt.length, 4);
        String cmd = ""+publicKeyLength+GPMethods.str2HexStr(publicKey)+dataLength+GPMethods.bytesToHexString(dataToEncrypt);
        return mDeviceApi.encrypt(algorithm,GPMethods.str2bytes(cmd));
    }

    public CommandResponseData encryptData(int dataType,int keyIndex,byte[] inputData){
        return mDeviceApi.encryptData(dataType,keyIndex,inputData);
    }

    /**
     * 用当前密钥组中由type选定的密钥加密数据。
     * 传入初始向量时切换为CBC模式。
     */
    public CommandResponseData encryptData(int type, byte[] inputData, int encryptMode, byte[]... initVector) {
        byte[] iv = null;
        // Mode 1 and the vector are sent before the type is checked, so they reach the device even
        // for types 0 and 1.
        if (initVector != null && initVector.length > 0) {
            iv = initVector[0];
            setCipherMode(1);
            setInitVector(iv);
        }

        // type 0 和 1 不支持，其余映射为密钥组内的偏移
        int keyType = 0;
        // Type 2 maps to offset 1, 3 to 2, 4 to 0, 5 to 3, and any other value, including negative
        // ones, to 4; types 0 and 1 return status 0x6D00 with no data and no device key call.
        switch (type) {
            case 1:
                return new CommandResponseData(0x6D00,null);
            case 0:
                return new CommandResponseData(0x6D00,null);
            case 3:
                keyType = 2;
                break;
            case 2:
                keyType = 1;
                break;
            case 4:
                keyType = 0;
                break;
            case 5:
                keyType = 3;
                break;
            default:
                keyType = 4;
                break;
        }
        // Example: group 1 with type 3 gives offset 2 and slot 1 * 5 + 2 = 7.
        int slot = getKeyGroup() * KEY_COUNT + keyType;
        return encryptData(slot, encryptMode, inputData);
    }
    public byte[] generateCSR(String alias, X500Principal subjectDN){
        return new byte[0];
    }

    /**
     * A key size other than 2048 or an algorithm other than 1 is only logged; generation still
     * runs as RSA with the given size, and if the generator throws, the trace is printed and
     * nothing is saved.
     */
    public void generateKeyPair(String alias,int algorithm,int keysize){
        if(keysize != 2048){
            TYLog.w(TAG,"Unsupport keySize="+keysize);
        }
        if(algorithm != 1){
            TYLog.e(TAG,"Unsupport algorithm="+algorithm);
        }
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
            keyPairGenerator.initialize(keysize);
            KeyPair kp = keyPairGenerator.generateKeyPair();
            saveKeyPair(alias,kp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] getCertificate(int type, String alias, int option){
        String fileName = alias+".crt";
        // Returns the file text encoded with the platform default charset.
        return mTerminalApi.loadSystemFile(fileName).getBytes();
    }
    public CommandResponseData getEncPinblock(int pinblockIndex,String tranDate,String accountNo){
        return mDeviceApi.getEncPinblock(pinblockIndex,tranDate,accountNo);
    }


    /**
     * 加密pin，使用当前密钥组的偏移2密钥。
     * pinLen、pinBlockFormat和initVector未使用。
     * @param accountNo 账号
     * @param tranDataTime 交易时间
     */
    public CommandResponseData getEncPinblock(String accountNo, int pinLen, byte pinBlockFormat, String initVector, String tranDataTime) {
        int keyGroup = getKeyGroup();
        // Example: group 3 gives slot 3 * 5 + 2 = 17, the same slot that updateWorkKey(2, ...)
        // writes while group 3 is selected.
        int slot = keyGroup * KEY_COUNT + 2;
        return getEncPinblock(slot, accountNo, tranDataTime);
    }

    /**
     * 获取加密的唯一设备序列号
     */
    public CommandResponseData getEncryptedUnionDefinedTerminalSN(byte[] RND, byte[] checkValue) {
        return mDeviceApi.getEncryptedUnionDefinedTerminalSN(RND, checkValue);
    }

    /**
     * 获取密钥组
     */
    public int getKeyGroup() {
        return mDeviceApi.getKeyGroup();
    }
    public CommandResponseData getRandom() {
        return mDeviceApi.getRandom();
    }
    /**
     * Decodes the device reply: 4 bytes are sign count, button id and a 2-byte status, and 2 bytes
     * are the status alone; a null or empty reply returns a fresh entity with nothing set.
     */
    public GetSignResponseEntity getSignNum() {
        GetSignResponseEntity getSignResponseEntity = new GetSignResponseEntity();
        byte[] responseSignData = mDeviceApi.getSignNum();
        if (null == responseSignData || 0 == responseSignData.length)
            return getSignResponseEntity;
        String responseStr = GPMethods.bytesToHexString(responseSignData);
        Log.e("TAG", "command response: " + responseStr);
        // For reply 03 01 90 00 the hex string is "03019000": button id 1, status taken from
        // characters 4 to 8 ("9000"), and sign count 3.
        if (responseSignData.length == 0x04) {
            getSignResponseEntity.setButtonID(responseSignData[1]);
            getSignResponseEntity.setResCode(responseStr.substring(0x04, 0x08));
            //处理正常结果
            if (responseStr.startsWith("9000", 4)) {
                Log.d(TAG, "输入完成");
            }
            //键盘未打开，或键盘超时，或键盘取消
            else if (responseStr.startsWith("6985", 4)) {
                Log.d(TAG, "使用条件不满足，还未打开键盘");
            } else if (responseStr.startsWith("8004", 4)) {
                Log.d(TAG, "输入超时");
            } else if (responseStr.startsWith("8005", 4)) {
                Log.d(TAG, "取消");
            }//循环去获取结果
            else {
                // Any 4-byte status other than 9000, 6985, 8004 or 8005, such as 8900 while input
                // is in progress, sets needLoop to 1 so the caller polls again.
                getSignResponseEntity.setNeedLoop(1);
                if (responseStr.startsWith("8900", 4)) {
                    Log.d(TAG, "输入中");
                } else if (responseStr.startsWith("8902", 4)) {
                    Log.d(TAG, "输入超过最大长度");
                } else if (responseStr.startsWith("8903", 4)) {
                    Log.d(TAG, "输入不足最小长度");
                }
            }
        } else if (responseSignData.length != 0x02) {
            Log.d(TAG, "未知的指令回复");
        } else {
            getSignResponseEntity.setResCode(responseStr);
            Log.d(TAG, "设备只返回了状态码");
            //处理错误结果
            if (responseStr.equals("6985")) {
                Log.d(TAG, "使用条件不满足，还未打开键盘");
            } else if (responseStr.equals("8004")) {
                Log.d(TAG, "输入超时");
            } else if (responseStr.equals("8005")) {
                Log.d(TAG, "取消");
            }
        }
        // Byte 0 is stored as sign count for every non-empty reply; in a 2-byte reply it is the
        // first status byte.
        getSignResponseEntity.setSignCount(responseSignData[0]);
        return getSignResponseEntity;
    }
    public boolean injectPrivateKey(byte[] privateKeyData,int algorithmIdentifier){
        // The file name is fixed, so each call replaces the same file whatever algorithmIdentifier
        // is.
        String fileName = "client2048.pem";
        return mTerminalApi.saveSystemFile(fileName,new String(privateKeyData));
    }

    public boolean injectPublicKeyCertificate(String keyName,String issuerAlias,byte[] certificateData,int type){
        // Saved as keyName + ".crt", so getCertificate or deleteCertificate with alias equal to
        // keyName reach the same file.
        String fileName = keyName+".crt";
        return mTerminalApi.saveSystemFile(fileName,new String(certificateData));
    }

    public boolean injectRootCertificate(int type,String alias,byte[] cerContent,int encodingType){
        String fileName = alias+".crt";
        return mTerminalApi.saveSystemFile(fileName,new String(cerContent));
    }

    public String[] queryCertificates(int type){
        // The query always passes "pem", whatever type is.
        return mTerminalApi.querySystemFile("pem");
    }

    public boolean releaseK21ScreenControl(){
        return mDeviceApi.releaseK21ScreenControl();
    }

    public CommandResponseData selectKeyGroup(int groupIndex) {
        return mDeviceApi.selectKeyGroup(groupIndex);
    }

    public CommandResponseData setCipherMode(int cipherMode){
        return mDeviceApi.setCipherMode(cipherMode);
    }
    public CommandResponseData setEnAlgorithm(int enAlgorithm){
        return mDeviceApi.setEnAlgorithm(enAlgorithm);
    }
    public CommandResponseData setInitVector(byte[] initVector){
        return mDeviceApi.setInitVector(initVector);
    }
    public int setPinBlockFormat(int formatNumber) {
        return mDeviceApi.setPinBlockFormat(formatNumber);
    }

    public boolean switchScreenControlToK21(String[] modeTypes,int keyboardStyle,int isScramble,int threshold){
        // Joins the mode strings as given, then appends keyboardStyle, isScramble and threshold,
        // each cast to one byte and written as two hex characters; threshold 300 becomes byte 44
        // (2C). The whole string is converted with str2bytes.
        StringBuilder modeTypeBuilder = new StringBuilder();
        for(String modeType : modeTypes){
            modeTypeBuilder.append(modeType);
        }
        modeTypeBuilder.append(GPMethods.bytesToHexString(new byte[]{(byte)keyboardStyle}));
        modeTypeBuilder.append(GPMethods.bytesToHexString(new byte[]{(byte)isScramble}));
        modeTypeBuilder.append(GPMethods.bytesToHexString(new byte[]{(byte)threshold}));
        return mDeviceApi.switchScreenControlToK21(GPMethods.str2bytes(modeTypeBuilder.toString()));
    }

    /**
     * 以当前密钥组作为密钥索引和密钥组更新主密钥
     * @param mainKey 主密钥密文
     * @param mainKeyCheckValue 主密钥校验值
     */
    public CommandResponseData updateMainKey(String mainKey, String mainKeyCheckValue) {
        int keyGroup = getKeyGroup();
        // The main key is addressed by the group number itself, not by group * KEY_COUNT: group 2
        // sends index 2 and group 2.
        int keyIndex = keyGroup;
        return updateMainKey(keyIndex, keyGroup, mainKey, mainKeyCheckValue);
    }
    public CommandResponseData updateMainKey(int keyIndex, String mainKeyCPK) {
        return mDeviceApi.updateMainKey(keyIndex, mainKeyCPK);
    }
    public CommandResponseData updateMainKey(int keyIndex, int keyGroup, String mainKeyCPK, String mainKeyCV) {
        return mDeviceApi.updateMainKey(keyIndex,keyGroup,mainKeyCPK,mainKeyCV);
    }

    /**
     * 以当前密钥组更新传输密钥
     * @param tranPwk 传输密钥密文
     */
    public CommandResponseData updateTransKey(String tranPwk) {
        int keyGroup = getKeyGroup();
        // The transfer key index is the group number itself, so group 4 writes index 4.
        return updateTransKey(keyGroup, tranPwk);
    }
    public CommandResponseData updateTransKey(int keyIndex, String transPwk) {
        return mDeviceApi.updateTransKey(keyIndex,transPwk);
    }

    /**
     * 更新当前密钥组中偏移为keyType的工作密钥
     * @param pin 工作密钥密文
     * @param pincv 工作密钥校验值
     */
    public CommandResponseData updateWorkKey(int keyType, String pin, String pincv) {
        int keyGroup = getKeyGroup();
        // Work keys use the slot group * KEY_COUNT + keyType: group 1 with keyType 2 gives slot 7,
        // the slot the PIN block overload reads for group 1.
        return updateWorkKey(keyGroup, keyGroup * KEY_COUNT + keyType, pin, pincv);
    }
    public CommandResponseData updateWorkKey(int keyIndex, String workPwk) {
        return mDeviceApi.updateWorkKey(keyIndex,workPwk);
    }
    public CommandResponseData updateWorkKey(int keyGroup, int keyIndex, String pin, String pincv) {
        return mDeviceApi.updateWorkKey(keyGroup,keyIndex,pin,pincv);
    }
}
