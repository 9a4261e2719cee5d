/*
 * Wraps a remote key-management service behind one shared object. Each public operation follows
 * the same steps. It checks the device model, then checks its own arguments. It looks up the
 * service binder through ServiceManager with the stored context, converts it with
 * IKeyManager.Stub.asInterface and forwards the call. Results come back in a service-side holder
 * (BytesValue, IntArrayValue or RsaKeyPair) and are copied into the caller's holder only when the
 * service returns 0. Model 1 makes every operation except getInstance return 21 at once. A missing
 * service or key manager gives -536674303, and -536674302 is the value left in place when a call
 * throws. Several load methods pack a group and an index into one int as group << 8 | index.
 * exchangeKeyWithECDH alone does local cryptography: it verifies a host signature, agrees an EC
 * shared secret, hashes it into a key and stores that key through loadSymKey.
 */
package com.bellevan.library.smartpos.keymanager;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.crypto.RsaKeyPair;
import com.bellevan.apiservice.aidl.data.BytesValue;
import com.bellevan.apiservice.aidl.data.IntArrayValue;
import com.bellevan.apiservice.aidl.device.IDevice;
import com.bellevan.apiservice.aidl.keymanager.IKeyManager;
import com.bellevan.library.smartpos.datautils.BytesTypeValue;
import com.bellevan.library.smartpos.datautils.IntArrayTypeValue;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.bellevan.library.smartpos.util.BytesUtils;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;

/**
 * 密钥管理，通过 AIDL 调用服务端的 IKeyManager 完成密钥的装载、删除与运算。
 * <p>
 * 设备型号为 1 时所有接口返回 21（不支持）。
 */
public class KeyManager
{

    /**
     * Context passed to ServiceManager.getServiceManager on every operation. It is the one given
     * to the first getInstance call that passed the service check, and it is never replaced
     * afterwards.
     */
    Context context;

    /**
     * Shared object, created lazily under the class lock in getInstance and kept for the rest of
     * the process.
     */
    private static KeyManager instance;

    /**
     * Private, so instances come only from getInstance and the shared context is set exactly once.
     */
    private KeyManager(Context context)
    {
        this.context = context;
    }

    /**
     * 生成 secp521r1 EC 密钥对
     * <p>
     * 本方法不能直接被调用，请通过其它API来实现功能
     */
    private static KeyPair generateKeyPair() throws GeneralSecurityException
    {
        // secp521r1 is the NIST P-521 curve, so both halves of the pair are 521-bit EC keys.
        // exchangeKeyWithECDH returns the public half's encoding to its caller.
        String curveName = "secp521r1";
        ECGenParameterSpec ecSpec =
                new ECGenParameterSpec(curveName);
        // Uses the default JCA provider. An unsupported curve surfaces as a
        // GeneralSecurityException, which exchangeKeyWithECDH turns into -536674302.
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(ecSpec);
        return g.generateKeyPair();
    }

    /**
     * Returns the shared object, or null when ServiceManager.checkServiceManager reports failure.
     * The check runs on every call, even after the object exists, so a later failure returns null
     * while the stored instance survives. Later calls use their context only for this check.
     */
    public static KeyManager getInstance(Context context)
    {
        // Locking on the class makes check-then-create atomic, so two threads racing through the
        // first call still end up with a single instance.
        synchronized (KeyManager.class)
        {//@formatter:off
            if (ServiceManager.checkServiceManager(context) == false)
            {
                return null;
            }//@formatter:on
            // Created only on the first call that passes the service check; later calls reuse it
            // whatever context they bring.
            if (instance == null)
            {
                instance = new KeyManager(context);
            }
            return instance;
        }
    }

    /**
     * <p>
     * 本方法不能直接被调用，请通过其它API来实现功能
     */
    private static byte[] sign(PrivateKey prikey, byte[] data)
            throws GeneralSecurityException
    {
        // Signs data with ECDSA over a SHA-512 digest under prikey. The whole array is fed in one
        // update before sign finishes.
        Signature ecdh = Signature.getInstance("SHA512withECDSA");
        ecdh.initSign(prikey);
        ecdh.update(data);
        return ecdh.sign();
    }

    /**
     * <p>
     * 本方法不能直接被调用，请通过其它API来实现功能
     */
    private static boolean verify(PublicKey pubkey, byte[] data, byte[] sign)
            throws GeneralSecurityException
    {
        // Counterpart of sign: recomputes the SHA-512 digest of data and checks sign against
        // pubkey, returning false on a mismatch. A badly encoded signature throws
        // SignatureException instead of returning false.
        Signature ecdh = Signature.getInstance("SHA512withECDSA");
        ecdh.initVerify(pubkey);
        ecdh.update(data);
        return ecdh.verify(sign);
    }

    /**
     * 描述：DUKPT AES 解密。keyType 不会传给服务端，服务端固定使用类型 1。
     */
    public int DukptAES_DecryptByIndex(int keyType, int dukptKeyGroupIndex, int dukptGroupKeyIndex, int keySrcType, int algorithm,
                                       byte[] KSNHexArray, int offset, byte[] data, int length, int mode,
                                       BytesTypeValue datas)
    {//@formatter:off
        // Every public operation starts with this model test, so on model 1 no argument is read
        // and no service is contacted.
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        // The output holder is required up front, although it is written only after the service
        // returns 0.
        if ( datas == null )
        {
            return -536674301 ;
        }
        // data must be non-null because its length is read directly. An empty array is rejected
        // with the same code as a missing holder.
        if ( data.length == 0 )
        {
            return -536674301 ;
        }
        // length is checked on its own and never compared with data.length, so the service
        // receives both values exactly as given.
        if ( length == 0 )
        {
            return -536674301 ;
        }
        // Service-side holder that the remote call fills. The caller's BytesTypeValue receives its
        // bytes only after a 0 result.
        BytesValue _dataOut = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            // Looked up afresh on each call; nothing from an earlier call is reused.
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            // asInterface wraps the binder from getKeyManager. A null interface is reported with
            // the same code as a missing service manager.
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.DukptAES_DecryptByIndex(1, dukptKeyGroupIndex, dukptGroupKeyIndex, keySrcType, algorithm, KSNHexArray,
                    offset, data, length, mode, _dataOut);
            // Only a 0 result copies the output. Any other code leaves datas untouched, and a
            // RemoteException leaves apiRC at -536674302.
            if ( apiRC == 0 )
            {
                datas.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            // The exception is printed and swallowed, so the caller sees only the preset code.
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：DUKPT AES 加密。keyType 不会传给服务端，服务端固定使用类型 1。
     */
    public int DukptAES_EncryptByIndex(int keyType, int dukptKeyGroupIndex, int dukptGroupKeyIndex, int keySrcType, int algorithm, byte[] KSNHexArray, int offset,
                                       byte[] data, int length, int mode, BytesTypeValue datas)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        // Same checks and flow as DukptAES_DecryptByIndex: the holder, data and length are
        // validated before the service is touched.
        if ( datas == null )
        {
            return -536674301 ;
        }
        if ( data.length == 0 )
        {
            return -536674301 ;
        }
        if ( length == 0 )
        {
            return -536674301 ;
        }
        // Receives the encrypted bytes from the service; they reach datas only on success.
        BytesValue _dataOut = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.DukptAES_EncryptByIndex(1, dukptKeyGroupIndex, dukptGroupKeyIndex, keySrcType, algorithm, KSNHexArray,
                    offset, data, length, mode, _dataOut);
            // On any nonzero code datas keeps whatever it held before the call.
            if ( apiRC == 0 )
            {
                datas.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 导出 DUKPT AES 密钥组当前的 KSN
     *
     * @param dukptKeyGroupIndex DUKPT密钥组编号
     * @param KSN                返回的KSN
     */
    public int DukptAES_exportKsn(int dukptKeyGroupIndex, BytesTypeValue KSN)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        // Only the output holder is validated; dukptKeyGroupIndex goes to the service without a
        // range check.
        if ( KSN == null )
        {
            return -536674301 ;
        }
        BytesValue _KSN = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.DukptAES_exportKsn(dukptKeyGroupIndex, _KSN);
            // The KSN bytes are handed to the caller's holder only when the service reports 0.
            if ( apiRC == 0 )
            {
                KSN.setData(_KSN.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：利用 DUKPT AES 密钥计算MAC。keyType 不会传给服务端，服务端固定使用类型 1。
     */
    public int DukptAES_macByIndex(int keyType, int dukptKeyGroupIndex, int dukptGroupKeyIndex, int algorithm, byte[] KSNHexArray, int offset,
                                   byte[] data, int length, int macMode, BytesTypeValue mac)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        // The MAC holder, data and length get the same checks as the DUKPT encrypt and decrypt
        // methods.
        if ( mac == null )
        {
            return -536674301 ;
        }
        if ( data.length == 0 )
        {
            return -536674301 ;
        }
        if ( length == 0 )
        {
            return -536674301 ;
        }
        // Service-side holder for the MAC; macMode and algorithm are passed through untouched.
        BytesValue _mac = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.DukptAES_macByIndex(1, dukptKeyGroupIndex, dukptGroupKeyIndex, algorithm, KSNHexArray, offset
                    , data, length, macMode, _mac);
            // mac stays as it was unless the service returns 0.
            if ( apiRC == 0 )
            {
                mac.setData(_mac.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }


    /**
     * 描述：由设备生成 IPEK 并导出，设备型号为 1 或 2 时不支持。
     */
    public int GenerateAndExportIpek(int keyType, byte[] keyGrpIndex, int bRsaKekIndex, byte[] RsaKekKeyIndex,
                                     int algorithm, int encType, byte[] ksn,
                                     int[] pVersion, byte[] pKeyCipher, int keyBlockLen, int piErrorCode) throws RemoteException
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        // Model 2 is also turned away with 21 here, while the other operations exclude only model
        // 1.
        if (ServiceManager.getDeviceModel() == 2)
        {
            return 21;
        }
        // 使用AIDL实现
        int apiRC;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context) ;
            if (serviceManager == null)
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager()) ;
            if (iKeyManager == null)
            {
                return -536674303 ;
            }
            //@formatter:on
            BytesValue ipekWithcrc = new BytesValue();
            // All arguments go to the service unchanged, including keyType, and its code is
            // returned as is with no holder copied by this method.
            apiRC = iKeyManager.GenerateAndExportIpek(keyType, keyGrpIndex,
                    bRsaKekIndex, RsaKekKeyIndex, algorithm, encType, ksn,
                    pVersion, pKeyCipher, keyBlockLen, piErrorCode);
            return apiRC;
            //@formatter:off
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        // Reached only after a caught RemoteException.
        return -536674302;
        //@formatter:on
    }


    /**
     * 删除所有密钥
     *
     * @return 操作成功或失败
     */
    public int deleteAllKey()
    {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }

        // Preset result returned when the call throws. The catch below takes every Exception, not
        // just RemoteException.
        int result = -536674302;

        IKeyManager iKeyManager;
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            iKeyManager = IKeyManager.Stub.asInterface(iServiceManager.getKeyManager());
            if (iKeyManager == null) {
                return -536674303;
            }
            // The service's code is returned unchanged; there is no local confirmation step before
            // everything is deleted.
            result = iKeyManager.deleteAllKey();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 删除指定的密钥
     *
     * @param keyType  密钥类型
     * @param keyIndex 密钥编号
     * @return 操作成功或失败
     */
    public int deleteKeyByIndex(int keyType, int keyIndex)
    {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }

        int result = -536674302;

        IKeyManager iKeyManager;
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            iKeyManager = IKeyManager.Stub.asInterface(iServiceManager.getKeyManager());
            if (iKeyManager == null) {
                return -536674303;
            }
            // keyType and keyIndex reach the service unchanged, with no range check and no group
            // packing.
            result = iKeyManager.deleteKeyByIndex(keyType, keyIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取系统已安装的密钥序列号
     *
     * @param keyType       密钥类型
     * @param keyIndexArray 密钥序列号数组
     * @return 操作成功或失败
     */
    public int getInstalledKey(int keyType, IntArrayTypeValue keyIndexArray)
    {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        // Only the output holder is validated; keyType is forwarded as given.
        if (keyIndexArray == null) {
            return -536674301;
        }
        int result = -536674302;


        IntArrayValue _keyIndexArray = new IntArrayValue();
        // Looked up before the try block, so this lookup is outside the RemoteException handler.
        IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
        if (iServiceManager == null) {
            return -536674303;
        }

        IKeyManager iKeyManager;
        try {
            iKeyManager = IKeyManager.Stub.asInterface(iServiceManager.getKeyManager());
            if (iKeyManager == null) {
                return -536674303;
            }
            // Fills the service-side IntArrayValue. Its array reaches the caller's holder through
            // setmData only when the result is 0.
            result = iKeyManager.getInstalledKey(keyType, _keyIndexArray);

            if (result == 0) {
                keyIndexArray.setmData(_keyIndexArray.getmData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取密钥的KCV
     *
     * @param keyType  	密钥类型
     * @param keyIndex 	密钥编号、指定密钥的索引号
     * @param KCV     	密钥的校验值
     * @return 操作成功或失败
     */
    public int getKeyKCV(int keyType, int keyIndex, BytesTypeValue KCV) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        // The KCV holder must be supplied; a null one returns -536674301 before any lookup.
        if (KCV == null) {
            return -536674301;
        }

        int result = -536674302;

        BytesValue _KCV = new BytesValue();
        IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
        if (iServiceManager == null) {
            return -536674303;
        }

        IKeyManager iKeyManager;
        try {
            iKeyManager = IKeyManager.Stub.asInterface(iServiceManager.getKeyManager());
            if (iKeyManager == null) {
                return -536674303;
            }
            // keyType and keyIndex go out unchanged, and KCV is filled only on success.
            result = iKeyManager.getKeyKCV(keyType, keyIndex, _KCV);

            if (result == 0) {
                KCV.setData(_KCV.getData());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取密钥状态
     *
     * @param keyType  	密钥类型
     * @param keyIndex 	密钥编号、指定密钥的索引号
     * @return 操作成功或失败
     */
    public int getKeyStatus(int keyType, int keyIndex) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        int result = -536674302;

        IKeyManager iKeyManager;
        try {
            IServiceManager iServiceManager = ServiceManager.getServiceManager(context);
            if (iServiceManager == null) {
                return -536674303;
            }
            iKeyManager = IKeyManager.Stub.asInterface(iServiceManager.getKeyManager());
            if (iKeyManager == null) {
                return -536674303;
            }
            // The status is the service's return code itself; no holder is involved.
            result = iKeyManager.getKeyStatus(keyType, keyIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 描述：递增DUKPT密钥的KSN。keyType 不会传给服务端，服务端固定使用类型 1。
     *
     * @param keyType     密钥类型
     * @param ipekIndex   密钥编号、指定密钥的组编号
     * @return 操作成功或失败
     */
    public int increaseKSN(int keyType, int ipekIndex)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        int result = -536674302;
        // Looked up before the try, so only the key-manager fetch and the remote call are covered
        // by the handler.
        IServiceManager serviceManager = ServiceManager.getServiceManager(context);
        if (serviceManager == null)
        {
            return -536674303;
        }
        IKeyManager iKeyManager;
        try
        {
            iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // ipekIndex is sent unchanged, without the group << 8 packing used when DUKPT keys are
            // loaded.
            result = iKeyManager.increaseKSN(1, ipekIndex);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 描述：装载 DUKPT AES 密钥。KSN 必须为 12 字节，其后 4 字节会被改写为 00 00 00 01。
     * keyType 不会传给服务端，服务端固定使用类型 1。
     *
     * @param dukptKeyGroupIndex 范围 0~15
     * @param dukptGroupKeyIndex 范围 0~255
     * @return 操作成功或失败
     */
    public int loadDukptAES(int keyType, int sysID, int keySrcType, int dukptKeyGroupIndex, int dukptGroupKeyIndex, byte[] cipherIPEK, byte[] KSN,
                            BytesTypeValue KCV)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( KCV == null )
        {
            return -536674301 ;
        }
        // cipherIPEK and KSN must be non-null, and empty arrays are rejected here. The exact
        // 12-byte KSN length is enforced only after the service lookup.
        if ( cipherIPEK.length == 0 )
        {
            return -536674301 ;
        }
        if ( KSN.length == 0 )
        {
            return -536674301 ;
        }
        BytesValue _KCV= new BytesValue( ) ;
        // These ranges make the packed index unambiguous: a group of 0 to 15 sits above an 8-bit
        // key index, so the packed value never exceeds 0x0FFF.
        if ( dukptGroupKeyIndex > 0xFF || dukptGroupKeyIndex < 0 )
        {
            return -536674301;
        }
        if ( dukptKeyGroupIndex > 0x0F || dukptKeyGroupIndex < 0 )
        {
            return -536674301 ;
        }

        int apiRC = -536674302 ;


        //@formatter:on
        //@formatter:off
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }

            // Because this check follows the lookup, a wrong-length KSN yields -536674303 when the
            // service is missing and -536674301 otherwise.
            if ( KSN.length != 12 )
            {
                return -536674301 ;
            }
            // The caller's array is changed in place. Bytes 8 to 11 become 00 00 00 01, so a KSN
            // ending AA BB CC DD is both sent and left with the caller ending 00 00 00 01. Bytes 0
            // to 7 pass through unchanged.
            KSN[ 8 ] = 0x00 ;
            KSN[ 9 ] = 0x00 ;
            KSN[ 10 ] = 0x00 ;
            KSN[ 11 ] = 0x01 ;
            //高位表示：dukptKeyGroupIndex，低8位表示：dukptGroupKeyIndex
            dukptKeyGroupIndex = dukptKeyGroupIndex << 8 | dukptGroupKeyIndex;

            // The packed int carries group and key index together: group 3 with key index 5
            // becomes 3 << 8 | 5 = 0x0305 = 773.
            apiRC = iKeyManager.loadDukptAES(1, sysID, keySrcType, dukptKeyGroupIndex, cipherIPEK, KSN, _KCV);
            // KCV is written only on success, so its prior content survives any error code.
            if ( apiRC == 0 )
            {
                KCV.setData(_KCV.getData());
            }
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：装载 DUKPT AES 密钥并校验KCV。KSN 必须为 12 字节，其后 4 字节会被改写为 00 00 00 01。
     * keyType 不会传给服务端，服务端固定使用类型 1。
     *
     * @param dukptKeyGroupIndex 范围 0~15
     * @param dukptGroupKeyIndex 范围 0~255
     */
    public int loadDukptAES_WithKCV(int keyType, int sysID, int keySrcType, int dukptKeyGroupIndex, int dukptGroupKeyIndex, byte[] cipherIPEK, byte[] KSN, byte[] KCV,
                                    int kcvLength)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        // No KCV holder is checked here because the expected KCV travels inward as a byte array
        // and nothing is copied back.
        if ( cipherIPEK.length == 0 )
        {
            return -536674301 ;
        }
        if ( KSN.length == 0 )
        {
            return -536674301 ;
        }
        // Same ranges as loadDukptAES: key index 0 to 255, group 0 to 15.
        if ( dukptGroupKeyIndex > 0xFF || dukptGroupKeyIndex < 0 )
        {
            return -536674301;
        }
        if ( dukptKeyGroupIndex > 0x0F || dukptKeyGroupIndex < 0 )
        {
            return -536674301 ;
        }


        //@formatter:on
        //@formatter:off
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }

            // Checked after the lookup, exactly as in loadDukptAES.
            if ( KSN.length != 12 )
            {
                return -536674301 ;
            }
            // Same in-place rewrite of KSN bytes 8 to 11 as loadDukptAES, visible to the caller
            // afterwards.
            KSN[ 8 ] = 0x00 ;
            KSN[ 9 ] = 0x00 ;
            KSN[ 10 ] = 0x00 ;
            KSN[ 11 ] = 0x01 ;
            //高位表示：dukptKeyGroupIndex，低8位表示：dukptGroupKeyIndex
            dukptKeyGroupIndex = dukptKeyGroupIndex << 8 | dukptGroupKeyIndex;

            // The caller's expected KCV and kcvLength go to the service, which decides the
            // outcome; its code is returned directly.
            return iKeyManager.loadDukptAES_WithKCV(1, sysID, keySrcType, dukptKeyGroupIndex, cipherIPEK, KSN, KCV, kcvLength);

        }
        catch ( RemoteException e )
        {
            // Only a RemoteException from the call lands here, after which -536674302 is returned.
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return -536674302;
    }

    /**
     * 描述：装载 DUKPT IPEK。KSN[7] 的低 5 位清零，KSN[8]、KSN[9] 改写为 00 01。
     * dukptKeyType 不会传给服务端，服务端固定使用类型 1。
     *
     * @param dukptKeyGroupIndex 范围 0~15
     * @param dukptGroupKeyIndex 范围 0~255
     * @return 操作成功或失败
     */
    public int loadDukptIpek(int dukptKeyType, int MKEKIndex, int keySrcType, int dukptKeyGroupIndex, int dukptGroupKeyIndex, byte[] cipherIPEK, byte[] KSN,
                             BytesTypeValue KCV)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( KCV == null )
        {
            return -536674301 ;
        }
        if ( cipherIPEK.length == 0 )
        {
            return -536674301 ;
        }
        // KSN must be non-null and non-empty, but no exact length is required here, unlike
        // loadDukptAES.
        if ( KSN.length == 0 )
        {
            return -536674301 ;
        }
        BytesValue _KCV= new BytesValue( ) ;
        // Group 0 to 15 and key index 0 to 255, so the packed value fits in 12 bits.
        if ( dukptGroupKeyIndex > 0xFF || dukptGroupKeyIndex < 0 )
        {
            return -536674301;
        }
        if ( dukptKeyGroupIndex > 0x0F || dukptKeyGroupIndex < 0 )
        {
            return -536674301 ;
        }

        int apiRC = -536674302 ;
        //@formatter:on

        //@formatter:off
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager
                            .getKeyManager( ));

            if ( iKeyManager == null )
            {
                return -536674303 ;
            }

            // KSN needs at least 10 bytes for these writes. KSN[7] keeps only its top 3 bits, so
            // 0x3F becomes 0x20, and bytes 8 and 9 become 00 01. All changes are made in the
            // caller's array.
            KSN[ 7 ] &= 0xE0;
            KSN[ 8 ] = 0x00 ;
            KSN[ 9 ] = 0x01 ;

            //高位表示：dukptKeyGroupIndex，低8位表示：dukptGroupKeyIndex
            dukptKeyGroupIndex = dukptKeyGroupIndex << 8 | dukptGroupKeyIndex;
            // The packed group and index go out with MKEKIndex; group 15 with index 255 packs to
            // 0x0FFF.
            apiRC = iKeyManager.loadDukptIpek(1, MKEKIndex, keySrcType, dukptKeyGroupIndex, cipherIPEK, KSN, _KCV);
            // KCV is set only on a 0 result.
            if ( apiRC == 0 )
            {
                KCV.setData(_KCV.getData());
            }
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：装载 DUKPT IPEK，dukptKeyIndex 原样传给服务端。KSN[7] 的低 5 位清零，KSN[8]、KSN[9] 改写为 00 01。
     */
    @Deprecated
    public int loadDukptIpek(int dukptKeyType, int MKEKIndex, int keySrcType, int dukptKeyIndex, byte[] cipherIPEK, byte[] KSN,
                             BytesTypeValue KCV)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( KCV == null )
        {
            return -536674301 ;
        }
        if ( cipherIPEK.length == 0 )
        {
            return -536674301 ;
        }
        if ( KSN.length == 0 )
        {
            return -536674301 ;
        }
        // Unlike the group form, dukptKeyIndex gets no range check and no packing.
        BytesValue _KCV= new BytesValue( ) ;
        int apiRC = -536674302 ;
        //@formatter:on

        //@formatter:off
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager
                            .getKeyManager( ));

            if ( iKeyManager == null )
            {
                return -536674303 ;
            }

            // Same in-place KSN rewrite as the group form, so KSN again needs at least 10 bytes.
            KSN[ 7 ] &= 0xE0;
            KSN[ 8 ] = 0x00 ;
            KSN[ 9 ] = 0x01 ;

            // dukptKeyIndex is sent exactly as the caller built it.
            apiRC = iKeyManager.loadDukptIpek(1, MKEKIndex, keySrcType, dukptKeyIndex, cipherIPEK, KSN, _KCV);
            if ( apiRC == 0 )
            {
                KCV.setData(_KCV.getData());
            }
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：装载 DUKPT IPEK，密钥索引固定为 0，KSN 原样传给服务端。
     */
    @Deprecated
    public int loadDukptIpek(int dukptKeyType, int MKEKIndex, int keySrcType, byte[] cipherIPEK, byte[] KSN,
                             BytesTypeValue KCV)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( KCV == null )
        {
            return -536674301 ;
        }
        if ( cipherIPEK.length == 0 )
        {
            return -536674301 ;
        }
        if ( KSN.length == 0 )
        {
            return -536674301 ;
        }
        BytesValue _KCV= new BytesValue( ) ;
        int apiRC = -536674302 ;
        //@formatter:on

        //@formatter:off
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager
                            .getKeyManager( ));

            if ( iKeyManager == null )
            {
                return -536674303 ;
            }

            // Sends index 0 and the KSN as given. This is the only loadDukptIpek form that leaves
            // the caller's KSN array untouched.
            apiRC = iKeyManager.loadDukptIpek(1, MKEKIndex, keySrcType, 0, cipherIPEK, KSN, _KCV);
            if ( apiRC == 0 )
            {
                KCV.setData(_KCV.getData());
            }
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：装载由 RSA 密钥加密的对称密钥
     */
    public int loadRsaEncryptedSymKey(int keyType, int kekIndex, int algorithm, int keyIndex, byte[] extData, int extDataLength,
                                      byte[] cipherKey, int cipherKeyLength, byte[] kcv, int kcvLength, int mode)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        // Only cipherKey and cipherKeyLength are validated; extData and kcv pass through as given.
        if (cipherKey.length == 0)
        {
            return -536674301;
        }
        if (cipherKeyLength == 0)
        {
            return -536674301;
        }
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // All arguments, keyType included, go to the service unchanged. Its code is returned
            // as is and no KCV is copied back.
            return iKeyManager.loadRsaEncryptedSymKey(keyType, kekIndex, algorithm, keyIndex, extData, extDataLength,
                    cipherKey, cipherKeyLength, kcv, kcvLength, mode);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * 描述：注入对称密钥，返回KCV。
     *
     * @param symKeyGroup 范围 0~15
     * @param symKeyIndex 范围 0~255
     * @return 操作成功或失败
     */
    public int loadSymKey(int keyType, int MKEKIndex, int algorithm, int symKeyGroup, int symKeyIndex, byte[] cipherSymKey,
                          int cipherTextLength, BytesTypeValue KCV)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        if (KCV == null)
        {
            return -536674301;
        }
        // Rejects a group above 15 or a key index above 255 before the cipher checks and before
        // any lookup.
        if (symKeyIndex > 0xFF || symKeyIndex < 0 || symKeyGroup > 0x0F || symKeyGroup < 0)
        {
            return -536674301;
        }
        if (cipherSymKey.length == 0)
        {
            return -536674301;
        }
        if (cipherTextLength == 0)
        {
            return -536674301;
        }
        // 使用AIDL实现
        int apiRC = -536674302;
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            BytesValue _KCV = new BytesValue();
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // Shift binds tighter than |, so this is (symKeyGroup << 8) | symKeyIndex: group 1
            // with index 2 gives 0x0102 = 258.
            apiRC = iKeyManager.loadSymKey(keyType, MKEKIndex, algorithm, symKeyGroup << 8 | symKeyIndex, cipherSymKey,
                    cipherTextLength, _KCV);
            // KCV receives the full service KCV, whatever its length, only on success.
            if (apiRC == 0)
            {
                KCV.setData(_KCV.getData());
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return apiRC;
    }

    /**
     * 描述：注入对称密钥，KCV 的前 3 字节写入 kcv。kcv 长度小于 3 时返回 7。
     *
     * @param symKeyGroup 范围 0~15
     * @param symKeyIndex 范围 0~255
     * @return 操作成功或失败
     */
    public int loadSymKey(int keyType, int MKEKIndex, int algorithm, int symKeyGroup, int symKeyIndex, byte[] cipherSymKey,
                          int cipherTextLength, byte[] kcv)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        BytesValue _KCV = new BytesValue();
        // A kcv buffer shorter than 3 bytes returns 7. This check runs before the others, so a
        // too-small buffer is reported even when cipherSymKey is also empty.
        if (kcv.length < 3)
        {
            return 7;
        }
        if (cipherSymKey.length == 0)
        {
            return -536674301;
        }
        if (cipherTextLength == 0)
        {
            return -536674301;
        }
        // Same ranges as the holder form, checked here after the cipher checks.
        if (symKeyIndex > 0xFF || symKeyIndex < 0 || symKeyGroup > 0x0F || symKeyGroup < 0)
        {
            return -536674301;
        }
        int apiRC = -536674302;
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // Packs group and index the same way as the holder form: group 0 with index 0 gives 0.
            apiRC = iKeyManager.loadSymKey(keyType, MKEKIndex, algorithm, symKeyGroup << 8 | symKeyIndex, cipherSymKey,
                    cipherTextLength, _KCV);
            if (apiRC == 0)
            {
                // Keeps only the first 3 bytes of the returned KCV; any bytes of kcv past index 2
                // keep their old values. The copy needs the service to return at least 3 bytes.
                System.arraycopy(_KCV.getData(), 0, kcv, 0, 3);
            }
        }
        catch (Exception e)
        {
            // Every Exception is caught here, including a failed copy above. apiRC keeps whatever
            // value it had when the exception was raised.
            e.printStackTrace();
        }
        return apiRC;
    }

    /**
     * 描述：注入对称密钥，symKeyIndex 原样传给服务端，返回KCV。
     */
    @Deprecated
    public int loadSymKey(int keyType, int MKEKIndex, int algorithm, int symKeyIndex, byte[] cipherSymKey, int cipherTextLength,
                          BytesTypeValue KCV)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        if (KCV == null)
        {
            return -536674301;
        }
        if (cipherSymKey.length == 0)
        {
            return -536674301;
        }
        if (cipherTextLength == 0)
        {
            return -536674301;
        }
        int apiRC = -536674302;
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            BytesValue _KCV = new BytesValue();
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // symKeyIndex reaches the service unchanged and without a range check; the newer
            // overload builds this int from a group and an index.
            apiRC = iKeyManager.loadSymKey(keyType, MKEKIndex, algorithm, symKeyIndex, cipherSymKey, cipherTextLength, _KCV);
            if (apiRC == 0)
            {
                KCV.setData(_KCV.getData());
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return apiRC;
    }

    /**
     * 描述：注入对称密钥，symKeyIndex 原样传给服务端，KCV 的前 3 字节写入 kcv。kcv 长度小于 3 时返回 7。
     */
    @Deprecated
    public int loadSymKey(int keyType, int MKEKIndex, int algorithm, int symKeyIndex, byte[] cipherSymKey, int cipherTextLength,
                          byte[] kcv)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        BytesValue _KCV = new BytesValue();
        // Same 3-byte minimum and return of 7 as the newer byte-array overload.
        if (kcv.length < 3)
        {
            return 7;
        }
        if (cipherSymKey.length == 0)
        {
            return -536674301;
        }
        if (cipherTextLength == 0)
        {
            return -536674301;
        }
        int apiRC = -536674302;
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            apiRC = iKeyManager.loadSymKey(keyType, MKEKIndex, algorithm, symKeyIndex, cipherSymKey, cipherTextLength, _KCV);
            if (apiRC == 0)
            {
                // Only the first 3 KCV bytes are copied, as in the newer overload.
                System.arraycopy(_KCV.getData(), 0, kcv, 0, 3);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return apiRC;
    }

    /**
     * 注入对称密钥并校验KCV
     *
     * @param symKeyGroup 范围 0~15
     * @param symKeyIndex 范围 0~255
     * @return 操作成功或失败
     */
    public int loadSymKeyWithKCV(int keyType, int MKEKIndex, int algorithm, int symKeyGroup, int symKeyIndex, byte[] cipherPartKey,
                                 int cipherTextLength, byte[] kcv, int kcvLength)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        if (cipherPartKey.length == 0)
        {
            return -536674301;
        }
        if (cipherTextLength == 0)
        {
            return -536674301;
        }
        // Ranges match loadSymKey: group 0 to 15, key index 0 to 255.
        if (symKeyIndex > 0xFF || symKeyIndex < 0 || symKeyGroup > 0x0F || symKeyGroup < 0)
        {
            return -536674301;
        }
        // 使用AIDL实现
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // Operands are swapped but << still binds first, so this equals symKeyGroup << 8 |
            // symKeyIndex: group 2 with index 0x10 gives 0x0210. The service's verdict on the KCV
            // is returned directly.
            return iKeyManager.loadSymKeyWithKCV(keyType, MKEKIndex, algorithm, symKeyIndex | symKeyGroup << 8,
                    cipherPartKey, cipherTextLength, kcv, kcvLength);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * 注入对称密钥并校验KCV，symKeyIndex 原样传给服务端
     *
     * @return 操作成功或失败
     */
    @Deprecated
    public int loadSymKeyWithKCV(int keyType, int MKEKIndex, int algorithm, int symKeyIndex, byte[] cipherPartKey,
                                 int cipherTextLength, byte[] kcv, int kcvLength)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        if (cipherPartKey.length == 0)
        {
            return -536674301;
        }
        if (cipherTextLength == 0)
        {
            return -536674301;
        }
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // symKeyIndex goes to the service exactly as given, without packing or range checks.
            return iKeyManager.loadSymKeyWithKCV(keyType, MKEKIndex, algorithm, symKeyIndex,
                    cipherPartKey, cipherTextLength, kcv, kcvLength);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * 装载 TR31 格式的密钥
     */
    @Deprecated
    public int loadTr31Key(byte[] cipherTR31, int cipherLength, BytesTypeValue KCV)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        if (KCV == null)
        {
            return -536674301;
        }
        // The TR-31 block must be non-null and non-empty, and cipherLength must be nonzero.
        if (cipherTR31.length == 0)
        {
            return -536674301;
        }
        if (cipherLength == 0)
        {
            return -536674301;
        }
        BytesValue _KCV = new BytesValue();
        int apiRC = -536674302;
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // The block and its length go to the service with no key type or index.
            apiRC = iKeyManager.loadTr31Key(cipherTR31, cipherLength, _KCV);
            if (apiRC == 0)
            {
                KCV.setData(_KCV.getData());
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return apiRC;
    }

    /**
     * 用指定的KEK装载 TR31 格式的密钥
     */
    public int loadTr31KeyByIndex(int keyType, int kekIndex, int keyIndex, byte[] cipherTR31, int cipherLength, BytesTypeValue KCV)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        if (cipherTR31.length == 0)
        {
            return -536674301;
        }
        if (cipherLength == 0)
        {
            return -536674301;
        }
        // Returned unchanged if the remote call throws before it assigns a result.
        int apiRC = -536674302;
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            BytesValue _KCV = new BytesValue();
            // The key type and both indexes reach the service unchanged; KCV is filled only after
            // a 0 result.
            apiRC = iKeyManager.loadTr31KeyByIndex(keyType, kekIndex, keyIndex, cipherTR31, cipherLength, _KCV);
            if (apiRC == 0)
            {
                KCV.setData(_KCV.getData());
            }
        }
        catch (Exception e)
        {
            // Any Exception is printed, and apiRC keeps its value at the moment of the throw.
            e.printStackTrace();
        }
        return apiRC;
    }

    /**
     * 描述：利用对称密钥计算MAC
     */
    public int macByIndex(int keyType, int keyIndex, int algorithm, byte[] iv, int ivLength, byte[] data, int dataLength,
                          int blkMode, int macMode, BytesTypeValue mac)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( mac == null )
        {
            return -536674301 ;
        }
        if ( data.length == 0 )
        {
            return -536674301 ;
        }
        // Only data and dataLength are validated; iv and ivLength reach the service as given.
        if ( dataLength == 0 )
        {
            return -536674301 ;
        }
        BytesValue _mac = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.macByIndex(keyType, keyIndex, algorithm, iv, ivLength, data, dataLength, blkMode, macMode, _mac);
            // mac receives the service's MAC bytes only when the result is 0.
            if ( apiRC == 0 )
            {
                mac.setData(_mac.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：用另一把密钥重新加密对称密钥
     */
    public int reEncryptSymKey(int keyType, int keyIndex, int algorithm, byte[] iv, int ivLength, byte[] data, int dataLength,
                               int blkMode, BytesTypeValue result, int mode)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            // Only the model is checked, so data, iv and their lengths are forwarded without null
            // or length checks.
            return 21 ;
        }
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            BytesValue _dataOut = new BytesValue( ) ;
            // The service's method is ReEncryptSymKey, spelled with a capital R. On success result
            // must be non-null, since its setData is called directly.
            apiRC = iKeyManager.ReEncryptSymKey(keyType, keyIndex, algorithm, iv, ivLength, data, dataLength, blkMode, _dataOut, mode);
            if ( apiRC == 0 )
            {
                result.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：ECDH 密钥交换。校验主机公钥签名，生成设备 EC P-521 密钥对和 8 字节随机 Token，
     * 由共享密钥派生 KBPK 并装载到设备，同时返回设备公钥、Token 和序列号。
     *
     * @param hostPublicKey X.509 编码的主机公钥
     * @param hostToken     主机 Token，至少 8 字节
     * @param hostSignature 主机对 公钥 + Token 的签名
     * @param algorithm     决定 KBPK 的长度：2、4 为 16 字节，3、5 为 24 字节，其它为 32 字节
     * @return 成功或错误码。
     */
    public int exchangeKeyWithECDH(byte[] hostPublicKey, byte[] hostToken, byte[] hostSignature, int kekIndex, int algorithm,
                                   BytesTypeValue devPublicKey, BytesTypeValue devToken, BytesTypeValue serialNumber)
    {
        try
        {
            // Sits inside the try but throws nothing, so model 1 still returns 21 before any
            // cryptography.
            if (ServiceManager.getDeviceModel() == 1)
            {
                return 21;
            }
            // hostPublicKey must be an X.509 encoding of an EC public key. Anything else throws
            // InvalidKeySpecException, caught below and reported as -536674302.
            X509EncodedKeySpec hostKeySpec = new X509EncodedKeySpec(hostPublicKey);
            PublicKey hostKey = KeyFactory.getInstance("EC").generatePublic(hostKeySpec);
            // The signed message is rebuilt from the parsed key's own encoding followed by exactly
            // 8 token bytes: an encoding of 158 bytes gives a 166-byte message.
            int hostKeyLength = hostKey.getEncoded().length;
            byte[] signedData = new byte[hostKeyLength + 8];
            System.arraycopy(hostKey.getEncoded(), 0, signedData, 0, hostKeyLength);
            // hostToken needs at least 8 bytes. Bytes past the eighth are ignored both here and in
            // the key derivation below.
            System.arraycopy(hostToken, 0, signedData, hostKeyLength, 8);
            Log.i("FTSDK", " ===> Step: Verify the signature");
            // The host signature is checked with SHA-256 ECDSA, not the SHA-512 variant used by
            // the private sign and verify helpers.
            Signature ecdsa = Signature.getInstance("SHA256withECDSA");
            ecdsa.initVerify(hostKey);
            ecdsa.update(signedData);
            boolean verified = ecdsa.verify(hostSignature);
            Log.d("FTSDK", " ==> Verify Result:" + verified);
            // A bad signature ends the exchange before any device key is made or any output holder
            // is written.
            if (!verified)
            {
                return -536674302;
            }
            Log.i("FTSDK", " ===> Step: Generate Device EC P-521 keypair");
            // A fresh pair is generated on every call. Its private half never leaves this method
            // and is used once for the agreement.
            KeyPair devKeyPair = generateKeyPair();
            PrivateKey devPrivateKey = devKeyPair.getPrivate();
            PublicKey devPubKey = devKeyPair.getPublic();
            // devPublicKey, and devToken below, are filled before the key load, so they hold new
            // values even when the method later returns an error.
            devPublicKey.setData(devPubKey.getEncoded());
            Log.d("FTSDK", " ==> PublicKey:" + BytesUtils.bytesToString(devPubKey.getEncoded()));
            Log.i("FTSDK", " ===> Step: Generate 8-byte Host Random Token");
            // Eight random bytes form the device token. It feeds the derivation and is returned to
            // the caller through devToken.
            SecureRandom random = new SecureRandom();
            byte[] token = new byte[8];
            random.nextBytes(token);
            devToken.setData(token);
            Log.d("FTSDK", " ==> Random Token:" + BytesUtils.bytesToString(token));
            Log.i("FTSDK", " ===> Step: SDK Calculate shared secret Z ");
            // ECDH with the device private key and the host public key yields the shared secret Z.
            // A host key on another curve makes the agreement throw, which ends in -536674302.
            KeyAgreement ecdh = KeyAgreement.getInstance("ECDH");
            ecdh.init(devPrivateKey);
            ecdh.doPhase(hostKey, true);
            SecretKey sharedSecret = ecdh.generateSecret("AES");
            Log.i("FTSDK", " ===> Step: SDK Create keying input and derive an AES-256 key");
            // 派生输入：Z || 00000001 || 主机 Token || 设备 Token，经 SHA-256 得到 KBPK
            byte[] keyingInput = new byte[sharedSecret.getEncoded().length + 20];
            // keyingInput layout: Z at offset 0, the 4-byte counter at |Z|, the host token at |Z|
            // + 4 and the device token at |Z| + 12. A 66-byte Z gives an 86-byte buffer.
            System.arraycopy(sharedSecret.getEncoded(), 0, keyingInput, 0, sharedSecret.getEncoded().length);
            int secretLength = sharedSecret.getEncoded().length;
            System.arraycopy(BytesUtils.hexStringToBytes("00000001"), 0, keyingInput, secretLength, 4);
            System.arraycopy(hostToken, 0, keyingInput, secretLength + 4, 8);
            System.arraycopy(token, 0, keyingInput, secretLength + 12, 8);
            // SHA-256 always yields 32 bytes. The whole array is later passed to loadSymKey, with
            // kbpkLength as its stated length.
            byte[] kbpk = MessageDigest.getInstance("SHA-256").digest(keyingInput);
            Log.v("FTSDK", " ===> SDK Send:PublicKey + Token + SN");
            // The service is needed only from here on, after all local cryptography has succeeded.
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IDevice device;
            try
            {
                // A RemoteException while fetching the device binder is folded into the null case
                // and reported as -536674303.
                device = IDevice.Stub.asInterface(serviceManager.getDevice());
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                device = null;
            }
            if (device == null)
            {
                return -536674303;
            }
            try
            {
                // A failed serial-number read is only printed. serialNumber keeps its previous
                // content and the key is still loaded. getBytes uses the platform default charset.
                serialNumber.setData(device.getSerialNumber().getBytes());
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
            }
            BytesTypeValue kcv = new BytesTypeValue();
            int kbpkLength;
            // Following the javadoc mapping, algorithm 3 gives 24 bytes and an unlisted code such
            // as 7 gives 32.
            if (algorithm == 2 || algorithm == 4)
            {
                kbpkLength = 16;
            }
            else if (algorithm == 3 || algorithm == 5)
            {
                kbpkLength = 24;
            }
            else
            {
                kbpkLength = 32;
            }
            // Stores the key with type 9, group 0 and index 0 (packed value 0) through the holder
            // form of loadSymKey, so its model, range and length checks apply. The returned KCV is
            // discarded.
            int loadResult = loadSymKey(9, kekIndex, algorithm, 0, 0, kbpk, kbpkLength, kcv);
            if (loadResult == 0)
            {
                Log.e("FTSDK", " ==> loadSymKey(KBPK)  Success \n");
                return 0;
            }
            Log.e("FTSDK", String.format(" ==> loadSymKey(KBPK) fail errCode =0x%x\n", Integer.valueOf(loadResult)));
            // Any nonzero code from loadSymKey, including its lookup codes, is passed back
            // unchanged.
            return loadResult;
        }
        catch (GeneralSecurityException e)
        {
            e.printStackTrace();
            // Covers every JCA failure: parsing the host key, checking the signature, generating
            // the key pair, agreeing the secret and hashing.
            return -536674302;
        }
    }

    /**
     * 导出 DUKPT 密钥的 KSN。keyType 不会传给服务端，服务端固定使用类型 1。
     */
    public int exportDukptKsn(int keyType, int dukptKeyGroupIndex, BytesTypeValue KSN)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        // Only the output holder is validated; the group index passes through without a range
        // check.
        if ( KSN == null )
        {
            return -536674301 ;
        }
        BytesValue _KSN = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.exportDukptKsn(1, dukptKeyGroupIndex, _KSN);
            // Same flow as DukptAES_exportKsn; only the remote method differs, and it also
            // receives key type 1.
            if ( apiRC == 0 )
            {
                KSN.setData(_KSN.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 生成 RSA 密钥对。KeyLong 不会传给服务端，服务端固定使用类型 11。
     */
    public int genRsaKeyPair(int KeyLong, int type, int byteLen, RsaKeyPairType rsaKeyPair)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( rsaKeyPair == null )
        {
            return -536674301 ;
        }
        // Service-side holder whose public fields are copied out on success.
        RsaKeyPair _rsaKeyPair = new RsaKeyPair( ) ;
        int apiRC = -536674302;
        //@formatter:on
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            // 模长只能为1024或2048
            if ( byteLen != 1024 && byteLen != 2048 )
            {
                // Values such as 512 or 4096 return -536674301, but only once the lookups above
                // have succeeded.
                return -536674301 ;
            }
            //@formatter:on
            apiRC = iKeyManager.genRsaKeyPair(11, type, byteLen, _rsaKeyPair);
            // Only the bit count, modulus and public exponent are copied into the caller's
            // RsaKeyPairType.
            if ( apiRC == 0 )
            {
                rsaKeyPair.setmBits(_rsaKeyPair.getmBits());
                rsaKeyPair.setmModulus(_rsaKeyPair.getmModulus());
                rsaKeyPair.setmPubExp(_rsaKeyPair.getmPubExp());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 把RSA 密钥对导入到POS上。keyType 不会传给服务端，服务端固定使用类型 11。
     *
     * @return 操作成功或失败
     */
    public int loadRsaKeyPair(int keyType, int rsaKeyIndex, int keyBits, byte[] modulus, int pubExp, byte[] privExp,
                              byte[] primeP, byte[] primeQ, byte[] primeExpP, byte[] primeExpQ)
    {//@formatter:off
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21 ;
        }
        // The lookup has its own try, so a RemoteException there returns -536674302 at once. The
        // second try covers only the load.
        IKeyManager iKeyManager;
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
            return -536674302;
        }
        // Tested after the lookup: 1025 is rejected because 1025 % 8 is 1, while 1024 gives 0 and
        // passes.
        if ( keyBits % 8 == 1 )
        {
            return -536674301 ;
        }
        try
        {
            // Every key component is forwarded unchanged with type 11. No array is checked for
            // null or length here.
            return iKeyManager.loadRsaKeyPair(11, rsaKeyIndex, keyBits, modulus, pubExp, privExp,
                    primeP, primeQ, primeExpP, primeExpQ);
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        return -536674302;
        //@formatter:on
    }

    /**
     * 导入 RSA 公钥。keyType 不会传给服务端，服务端固定使用类型 11。
     *
     * @param loadRSAKeyIndex  密钥索引
     * @param dsPubKeyBlobHex  RSA公钥数据块
     * @return 操作成功或失败
     */
    public int loadRsaPubKey(int keyType, int loadRSAKeyIndex, int keyBits, byte[] dsPubKeyBlobHex, int dsPubKeyBlobHexLen)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        IKeyManager iKeyManager;
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
            return -536674302;
        }
        // Same keyBits remainder test and ordering as loadRsaKeyPair.
        if ( keyBits % 8 == 1 )
        {
            return -536674301 ;
        }
        try
        {
            // The blob and its stated length go to the service as given; no length check is made
            // locally.
            return iKeyManager.loadRsaPubKey(11, loadRSAKeyIndex, keyBits, dsPubKeyBlobHex, dsPubKeyBlobHexLen);
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        return -536674302;
        //@formatter:on
    }

    /**
     * 描述：读取指定的 RSA 密钥信息。keyType 不会传给服务端，服务端固定使用类型 11。
     *
     * @param rsaKeyType 已加载的RSA密钥
     * @param keyPair    返回读取出来的密钥信息
     * @return 操作成功或失败
     */
    public int readRsaKey(int keyType, int rsaKeyType, RsaKeyPairType keyPair)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( keyPair == null )
        {
            return -536674301 ;
        }
        // Filled by the service and copied field by field into keyPair on success.
        RsaKeyPair _rsaKeyPair = new RsaKeyPair( ) ;
        int apiRC = -536674302;
        //@formatter:on
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.readRsaKey(11, rsaKeyType, _rsaKeyPair);
            // On success the same three public fields as genRsaKeyPair are copied. rsaKeyType is
            // sent after the fixed type 11.
            if ( apiRC == 0 )
            {
                keyPair.setmBits(_rsaKeyPair.getmBits());
                keyPair.setmModulus(_rsaKeyPair.getmModulus());
                keyPair.setmPubExp(_rsaKeyPair.getmPubExp());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * RSA 解密。keyType 不会传给服务端，服务端固定使用类型 11。
     */
    public int rsaDecryptByIndex(int keyType, int keyIndex, byte[] data, int dataLength, int RSAType, BytesTypeValue result)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( result == null )
        {
            return -536674301 ;
        }
        if ( data.length == 0 )
        {
            return -536674301 ;
        }
        // data must be non-null and non-empty, and dataLength nonzero, before the service is
        // asked.
        if ( dataLength == 0 )
        {
            return -536674301 ;
        }
        BytesValue _dataOut = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.rsaDecryptByIndex(11, keyIndex, data, dataLength, RSAType, _dataOut);
            // result receives the service output only when the code is 0.
            if ( apiRC == 0 )
            {
                result.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * RSA 加密。keyType 不会传给服务端，服务端固定使用类型 11。
     */
    public int rsaEncryptByIndex(int keyType, int keyIndex, byte[] data, int dataLength, int RSAType, BytesTypeValue result)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( result == null )
        {
            return -536674301 ;
        }
        if ( data.length == 0 )
        {
            return -536674301 ;
        }
        // Same input checks as rsaDecryptByIndex.
        if ( dataLength == 0 )
        {
            return -536674301 ;
        }
        BytesValue _dataOut = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.rsaEncryptByIndex(11, keyIndex, data, dataLength, RSAType, _dataOut);
            // Output is copied into result only on success.
            if ( apiRC == 0 )
            {
                result.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * RSA 私钥运算，通过服务端的 rsaDecryptByIndex 完成。algType 不会传给服务端，服务端固定使用类型 11。
     *
     * @param dsKEKIndex      RSA私钥索引
     * @param RSAType         操作类型
     */
    public int rsaPrivateKeyOperationByIndex(int algType, int dsKEKIndex, byte[] data, int dataLength, int RSAType, BytesTypeValue dsOutBuffer)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        // Unlike rsaDecryptByIndex, data and dataLength are not checked, so empty input reaches
        // the service.
        if ( dsOutBuffer == null )
        {
            return -536674301 ;
        }
        BytesValue _dataOut = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.rsaDecryptByIndex(11, dsKEKIndex, data, dataLength, RSAType, _dataOut);
            // Calls the service's rsaDecryptByIndex, so this method differs from rsaDecryptByIndex
            // only in the checks made before the call.
            if ( apiRC == 0 )
            {
                dsOutBuffer.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：RSA 公钥运算，通过服务端的 rsaEncryptByIndex 完成。algType 不会传给服务端，服务端固定使用类型 11。
     *
     * @param dsKEKIndex      RSA公钥索引
     * @param data            需要处理的数据
     * @param dataLength      需要处理的数据长度
     * @param RSAType         操作类型
     */
    public int rsaPublicKeyOperationByIndex(int algType, int dsKEKIndex, byte[] data, int dataLength, int RSAType, BytesTypeValue dsOutBuffer)
    {
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        // Only the output holder is checked; empty data is forwarded as is.
        if ( dsOutBuffer == null )
        {
            return -536674301 ;
        }
        BytesValue _dataOut = new BytesValue( ) ;
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.rsaEncryptByIndex(11, dsKEKIndex, data, dataLength, RSAType, _dataOut);
            // Calls the service's rsaEncryptByIndex, so this method differs from rsaEncryptByIndex
            // only in its missing data checks.
            if ( apiRC == 0 )
            {
                dsOutBuffer.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 设置密钥组名称
     */
    public int setKeyGroupName(String groupName)
    {
        if (ServiceManager.getDeviceModel() == 1)
        {
            return 21;
        }
        try
        {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null)
            {
                return -536674303;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface(serviceManager.getKeyManager());
            if (iKeyManager == null)
            {
                return -536674303;
            }
            // groupName is forwarded as is, null included, and the service's code is returned
            // directly.
            return iKeyManager.setKeyGroupName(groupName);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        return -536674302;
    }

    /**
     * 描述：用对称密钥解密数据
     */
    public int symDecryptByIndex(int keyType, int index, int algorithm, int blkMode, byte[] iv, int ivLength, byte[] inData,
                                 int inDataLength, int padding, BytesTypeValue contextValue)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( contextValue == null )
        {
            return -536674301 ;
        }
        if ( inData.length == 0 )
        {
            return -536674301 ;
        }
        // inData must be non-null and non-empty, and inDataLength nonzero. iv and padding are not
        // checked.
        if ( inDataLength == 0 )
        {
            return -536674301 ;
        }
        BytesValue _dataOut = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.symDecryptByIndex(keyType, index, algorithm, blkMode, iv, ivLength, inData, inDataLength, padding, _dataOut);
            // contextValue receives the plaintext only after a 0 result.
            if ( apiRC == 0 )
            {
                contextValue.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }

    /**
     * 描述：用对称密钥加密数据
     */
    public int symEncryptByIndex(int keyType, int index, int algorithm, int blkMode, byte[] iv, int ivLength, byte[] inData,
                                 int inDataLength, int padding, BytesTypeValue contextValue)
    {//@formatter:off
        if ( ServiceManager.getDeviceModel() == 1 )
        {
            return 21 ;
        }
        if ( contextValue == null )
        {
            return -536674301 ;
        }
        if ( inData.length == 0 )
        {
            return -536674301 ;
        }
        // Same checks as symDecryptByIndex, in the same order.
        if ( inDataLength == 0 )
        {
            return -536674301 ;
        }
        BytesValue _dataOut = new BytesValue( ) ;
        //@formatter:on
        int apiRC = -536674302;
        try
        {//@formatter:off
            IServiceManager serviceManager = ServiceManager.getServiceManager( this.context ) ;
            if ( serviceManager == null )
            {
                return -536674303 ;
            }
            IKeyManager iKeyManager = IKeyManager.Stub.asInterface( serviceManager
                    .getKeyManager( ) ) ;
            if ( iKeyManager == null )
            {
                return -536674303 ;
            }
            //@formatter:on
            apiRC = iKeyManager.symEncryptByIndex(keyType, index, algorithm, blkMode, iv, ivLength, inData, inDataLength, padding, _dataOut);
            // Mirror of symDecryptByIndex: the same arguments go to the service's
            // symEncryptByIndex, and contextValue is filled only on success.
            if ( apiRC == 0 )
            {
                contextValue.setData(_dataOut.getData());
            }
            //@formatter:off
        }
        catch ( RemoteException e )
        {
            e.printStackTrace( ) ;
        }
        //@formatter:on
        return apiRC;
    }
}
