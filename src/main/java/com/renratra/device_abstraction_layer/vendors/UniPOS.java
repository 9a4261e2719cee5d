/*
 * Implements Device_Adapter partly through a bound SDK service reached over AIDL. The constructor
 * starts an asynchronous bind, and the ServiceConnection stores the service proxy in a static
 * field on connect and clears it on disconnect. The serial number and both key-injection methods
 * call through that proxy, while location, IMEI, root and diagnostics go to a fresh DeviceDetails.
 * Until onServiceConnected has run, the proxy field is null, and the try blocks turn the resulting
 * exception into INVALID_DATA or FAILURE. Key injection decodes hex strings, encrypts the working
 * key under the plain key with 3DES, clears the slot, then stores the plain and encrypted keys.
 */
package com.renratra.device_abstraction_layer.vendors;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.renratra.device_abstraction_layer.Device_Adapter;
import com.renratra.device_abstraction_layer.utils.DataUtils;
import com.renratra.device_abstraction_layer.utils.DeviceDetails;
import com.renratra.sdkservice.AidlSDK;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class UniPOS implements Device_Adapter {

    private static final String TAG = "UniPOS";
    private static final int SUCCESS = 0;
    /**
     * FAILURE is returned by both injection methods whenever any step throws.
     */
    private static final int FAILURE = 1;
    private static final String NOT_AVAILABLE = "NOT_AVAILABLE";
    private static final String INVALID_DATA = "INVALID_DATA";
    /**
     * ECB with no padding requires input in whole 8-byte blocks, which tripledes_Encrypt ensures
     * by zero-padding before encrypting.
     */
    private static final String TRIPLE_DES = "DESede/ECB/NoPadding";

    private Context mContext;
    /**
     * The field is static, so every instance shares one proxy, set by whichever connection last
     * connected. It is null before the first connect and after a disconnect.
     */
    private static AidlSDK UniPOS_SDKService;

    public UniPOS(Context context){
        try{
            mContext = context;
            // The bind is started here; an exception from it is printed and the object is still
            // built, with the shared proxy left as it was.
            bindUniPOS_SDK_Service(mContext);
        }catch (Exception e1){
            e1.printStackTrace();
        }
    }

    /**
     * Encrypts src under a 16- or 24-byte key with 3DES ECB after zero-padding to 8-byte blocks.
     * It returns null for a null src, a null key or any failure; a key shorter than 24 bytes and
     * not 16 makes the copy throw and also yields null.
     */
    private byte[] tripledes_Encrypt(byte[] keybyte, byte[] src) {
        try {
            byte[] key = new byte[24];
            if (src == null) {
                return null;
            }
            // pad the data with zeros to a multiple of the block size
            byte[] byteMi = new byte[(src.length + 7) / 8 * 8];
            System.arraycopy(src, 0, byteMi, 0, src.length);

            // expand a double-length key to triple length (K1 K2 K1)
            if (keybyte.length == 16) {
                System.arraycopy(keybyte, 0, key, 0, keybyte.length);
                // Copying bytes 0 to 7 again into positions 16 to 23 turns a 16-byte key into the
                // 24 bytes DESedeKeySpec needs.
                System.arraycopy(keybyte, 0, key, 16, 8);
            } else {
                // A key longer than 24 bytes is cut to its first 24 bytes.
                System.arraycopy(keybyte, 0, key, 0, 24);
            }

            // generate secret key from binary key
            final SecretKey deskey = SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(key));
            // encrypt
            final Cipher c = Cipher.getInstance(TRIPLE_DES);
            c.init(Cipher.ENCRYPT_MODE, deskey);
            // With NoPadding, the output is exactly as long as the padded input.
            return c.doFinal(byteMi);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

    // Code to bind SDK Service
    private final ServiceConnection UniPOS_SDKService_Connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG,"UniPOS SDKService Connected");
            // The callback arrives some time after bindService returns, so code run right after
            // construction can still see a null proxy.
            UniPOS_SDKService = AidlSDK.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(TAG,"UniPOS SDKService Disconnected");
            UniPOS_SDKService = null;
        }

    };
    public void bindUniPOS_SDK_Service(Context context){
        Intent intent = new Intent();
        intent.setAction("com.renratra.service.SDKService");
        intent.setPackage("com.renratra.sdkservice");
        // BIND_AUTO_CREATE has the system create the service if needed; the action and package
        // pick which service is bound.
        context.bindService(intent, UniPOS_SDKService_Connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void installAPK() {

    }

    @Override
    public void uninstallAPK() {

    }

    @Override
    public void disableHWKeys() {

    }

    @Override
    public void enableHWKeys() {

    }

    @Override
    public void deviceFactoryReset() {
        Log.e(TAG,"deviceFactoryReset");
        try{
            DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
            mDeviceDetails.doDeviceFactoryReset();
        }catch (Exception e1){
            e1.printStackTrace();
            throw new IllegalStateException("deviceFactoryReset failed", e1);
        }
    }

    @Override
    public String getModelName() {
        Log.e(TAG,"getModelName");
        return Build.MODEL;
    }

    @Override
    public double getLatitude() {
        Log.e(TAG,"getLatitude");
        DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
        return mDeviceDetails.getLatitude();
    }

    @Override
    public double getLongitude() {
        Log.e(TAG,"getLongitude");
        DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
        return mDeviceDetails.getLongitude();
    }

    @Override
    public String getSerialNumber() {
        Log.e(TAG,"getSerialNumber");
        try{
            // If the service has not connected yet, the null proxy throws here and INVALID_DATA is
            // returned, as it is for a remote failure.
            return UniPOS_SDKService.getSerialNo();
        }catch (Exception e1){
            e1.printStackTrace();
        }
        return INVALID_DATA;
    }

    @Override
    public String getIMEINumberOne() {
        Log.e(TAG,"getIMEINumberOne");
        DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
        if(mDeviceDetails.getIMEIOne() == null){
            return NOT_AVAILABLE; // IMEI is not available
        }else{
            return mDeviceDetails.getIMEIOne();
        }
    }

    @Override
    public String getIMEINumberTwo() {
        Log.e(TAG,"getIMEINumberTwo");
        DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
        if(mDeviceDetails.getIMEITwo() == null){
            return NOT_AVAILABLE; // No Second SIM on the device
        }else{
            return mDeviceDetails.getIMEITwo();
        }
    }

    @Override
    public boolean isDeviceRooted() {
        Log.e(TAG,"isDeviceRooted");
        try{
            DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
            // An exception during this check returns false.
            return mDeviceDetails.isDeviceRooted();
        }catch (Exception e1){
            e1.printStackTrace();
        }
        return false;
    }

    @Override
    public String getDeviceDiagnostics() {
        Log.e(TAG,"geDeviceDiagnostics");
        try{
            DeviceDetails mDeviceDetails = new DeviceDetails(mContext);
            return mDeviceDetails.getDeviceDiagnostics();
        }catch (Exception e1){
            e1.printStackTrace();
        }
        return INVALID_DATA;
    }

    @Override
    public int injectDUKPT(int KEY_INDEX_1, String TMK, String KSN, String IPEK) {
        Log.e(TAG,"injectDUKPT");
        // FAILURE is returned if anything throws. Otherwise, response_code holds the result of the
        // last call.
        int response_code = FAILURE;
        try{
            // If hexToBuffer throws, the slot is untouched, because the delete has not run yet. A
            // null from tripledes_Encrypt, however, only throws at the final saveKey, after the
            // delete, the TMK save and the KSN set have run.
            byte[] pszTMK = DataUtils.hexToBuffer(TMK);
            byte[] pszKsn = DataUtils.hexToBuffer(KSN);

            byte[] ipek_Hex = DataUtils.hexToBuffer(IPEK);
            byte[] encrypted_ipek_Hex = tripledes_Encrypt(pszTMK,ipek_Hex);
            // Nonzero codes from the delete, save or KSN steps are only logged and do not stop the
            // later steps.
            response_code = UniPOS_SDKService.deleteKey(KEY_INDEX_1);
            Log.e(TAG,"Delete key response : "+response_code);
            // The key index is narrowed to a byte, so an index above 127 wraps, for example 200
            // becomes -56.
            response_code = UniPOS_SDKService.saveKey(new byte[]{(byte)KEY_INDEX_1, (byte)0x01, (byte)KEY_INDEX_1},(byte)1,pszTMK,pszTMK.length);
            Log.e(TAG,"Plain TMK save key response : "+response_code);
            // The KSN is set on the slot after the plain TMK is stored and before the encrypted
            // IPEK is saved.
            response_code = UniPOS_SDKService.setKSN(KEY_INDEX_1,pszKsn);
            Log.e(TAG,"Set KSN response : "+response_code);
            response_code = UniPOS_SDKService.saveKey(new byte[]{(byte)KEY_INDEX_1, (byte)0x06, (byte)KEY_INDEX_1},(byte)3,encrypted_ipek_Hex,encrypted_ipek_Hex.length);
            Log.e(TAG,"Encrypted IPEK save Key response : "+response_code);

            // Check Injected DUKPT Key at Key Index
            Log.e(TAG,"Check key response : "+UniPOS_SDKService.checkKey(KEY_INDEX_1));
        }catch (Exception e1){
            e1.printStackTrace();
            response_code = FAILURE;
        }
        return response_code;
    }

    @Override
    public int injectMaster(int MASTER_INDEX, String KEK, String Master) {
        Log.e(TAG,"injectMaster");
        // The steps match injectDUKPT but set no KSN; only the last saveKey code, or FAILURE on
        // any exception, is returned.
        int response_code = FAILURE;
        try{
            byte[] pszKEK = DataUtils.hexToBuffer(KEK);
            byte[] master_Hex = DataUtils.hexToBuffer(Master);
            // A null result here makes the second saveKey throw after the delete and KEK save have
            // already run. The returned code is then FAILURE.
            byte[] encrypted_Master_Hex = tripledes_Encrypt(pszKEK,master_Hex);
            response_code = UniPOS_SDKService.deleteKey(MASTER_INDEX);
            Log.e(TAG,"Delete key response : "+response_code);
            response_code = UniPOS_SDKService.saveKey(new byte[]{(byte)MASTER_INDEX, (byte)0x01, (byte)MASTER_INDEX},(byte)1,pszKEK,pszKEK.length);
            Log.e(TAG,"Plain TMK save key response : "+response_code);
            // The encrypted master key goes into the same index as the plain KEK saved just before
            // it, so the KEK save must come first.
            response_code = UniPOS_SDKService.saveKey(new byte[]{(byte)MASTER_INDEX, (byte)0x02, (byte)MASTER_INDEX},(byte)3,encrypted_Master_Hex,encrypted_Master_Hex.length);
            Log.e(TAG,"Encrypted Master key save key response : "+response_code);
            // Check Injected Master Key at Key Index
            Log.e(TAG,"Check key response : "+UniPOS_SDKService.checkKey(MASTER_INDEX));
        }catch (Exception e1){
            e1.printStackTrace();
            response_code = FAILURE;
        }
        return  response_code;
    }
}
