/*
 * Adapts the shared device interface to a payment terminal that uses a vendor key manager library.
 * Device queries each build a fresh DeviceDetails and map any failure to a fixed fallback value.
 * The two key injection methods turn hex strings into bytes and encrypt the working key under the
 * master key with Triple DES. They then erase the key store, load the plain master key and load
 * the encrypted key. The Key object is built on a background thread started by the constructor,
 * and both injection methods join that thread before their first use of mKey.
 */
package com.renratra.device_abstraction_layer.vendors;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.renratra.device_abstraction_layer.Device_Adapter;
import com.renratra.device_abstraction_layer.utils.DataUtils;
import com.renratra.device_abstraction_layer.utils.DeviceDetails;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import wangpos.sdk4.libkeymanagerbinder.Key;

public class WPOS implements Device_Adapter {

    private final Context mContext;
    private static final int SUCCESS = 0;
    /**
     * Returned by the injection methods when an exception is thrown before any key manager call
     * has stored a response.
     */
    private static final int FAILURE = 1 ;
    /**
     * Fallback returned when the serial number or diagnostics lookup throws; NOT_AVAILABLE below
     * is returned when an IMEI is null.
     */
    private static final String INVALID_DATA  =  "INVALID_DATA" ;
    private static final String NOT_AVAILABLE  =  "NOT_AVAILABLE" ;
    /**
     * ECB with no padding accepts only input whose length is a multiple of 8 bytes, so
     * tripledes_Encrypt zero-fills its input up to that size.
     */
    private static final String TRIPLE_DES = "DESede/ECB/NoPadding";
    private static final String TAG =  "WPOS";
    /**
     * Written on mKeyInitThread; reading it only after join() makes that write visible to the
     * calling thread.
     */
    private Key mKey ;
    private final Thread mKeyInitThread;

    public WPOS(Context context ){
        this.mContext = context;
        // Key construction runs off the caller's thread, so the constructor returns before mKey is
        // set.
        mKeyInitThread = new Thread(){
            @Override
            public void run(){
                mKey = new Key(mContext);
            }
        };
        mKeyInitThread.start();
    }

    @Override
    public boolean isDeviceRooted() {
        Log.e(TAG,"isDeviceRooted");
        try {
            DeviceDetails dd = new DeviceDetails(mContext);
            return dd.isDeviceRooted();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getIMEINumberOne() {
        Log.e(TAG,"getIMEINumberOne");
        DeviceDetails dd = new DeviceDetails(mContext);
        // getIMEIOne is called twice, once for the null check and once for the result.
        return dd.getIMEIOne() == null ? NOT_AVAILABLE : dd.getIMEIOne() ;
    }

    @Override
    public String getIMEINumberTwo() {
        Log.e(TAG,"getIMEINumberTwo");
        DeviceDetails dd = new DeviceDetails(mContext);
        return dd.getIMEITwo() == null ? NOT_AVAILABLE : dd.getIMEITwo() ;
    }

    @Override
    public String getModelName() {
        Log.e(TAG,"getModelName");
        return Build.MODEL;
    }

    @Override
    public String getSerialNumber() {
        Log.e(TAG,"getSerialNumber");
        try {
            DeviceDetails dd = new DeviceDetails(mContext);
            return dd.getSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INVALID_DATA;
    }

    @Override
    public double getLatitude() {
        Log.e(TAG,"getLatitude");
        DeviceDetails dd = new DeviceDetails(mContext);
        return dd.getLatitude();
    }

    @Override
    public double getLongitude() {
        Log.e(TAG,"getLongitude");
        DeviceDetails dd = new DeviceDetails(mContext);
        return dd.getLongitude();
    }

    @Override
    public void enableHWKeys() {

    }

    @Override
    public void disableHWKeys() {

    }

    @Override
    public void installAPK() {

    }

    @Override
    public void uninstallAPK() {

    }

    @Override
    public String getDeviceDiagnostics() {
        Log.e(TAG,"geDeviceDiagnostics");
        try {
            DeviceDetails dd = new DeviceDetails(mContext);
            return dd.getDeviceDiagnostics();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INVALID_DATA;
    }

    @Override
    public void deviceFactoryReset() {
        Log.e(TAG,"deviceFactoryReset");
        try {
            DeviceDetails dd = new DeviceDetails(mContext);
            dd.doDeviceFactoryReset();
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the query methods, a failed reset is rethrown so the caller cannot mistake it
            // for success.
            throw new IllegalStateException("deviceFactoryReset failed", e);
        }

    }

    @Override
    public int injectMaster(int keySlot, String tmk, String enter_master) {
        Log.e(TAG,"injectMaster");
        // Holds the last key manager response; returned as is if a later step fails
        int response = FAILURE;
        try{

            byte[] mkBuff = DataUtils.hexToBuffer(tmk);
            byte[] pinkBuffer = DataUtils.hexToBuffer(enter_master);

            //Encrypt the key with the master key
            byte[] encryptedKey = tripledes_Encrypt(mkBuff, pinkBuffer);

            byte[] anyIN = new byte[8];
            for (int i = 0; i < anyIN.length; i++) {
                anyIN[i] = 0;
            }
            byte[] seqCntBuf = new byte[1];

            // Blocks until the Key object exists; an InterruptedException is caught below and the
            // method returns FAILURE, because no response has been stored yet.
            mKeyInitThread.join();

            //Erase PED
            response = mKey.erasePED();
            Log.e(TAG, "erasePED response : " + response);

            //Update key with plain master key
            response = mKey.updateKeyEx(3, 0, anyIN, mkBuff, false, 1, seqCntBuf, mContext.getPackageName(), keySlot);
            Log.e(TAG, "Plain TMK updateKeyEx response : " + response);

            //Update key With Encrypted Master key.
            response = mKey.updateKeyWithAlgorithm(3, 0, 3, anyIN, encryptedKey, false, 1, seqCntBuf, mContext.getPackageName(), keySlot);
            Log.e(TAG, "Encrypted Master updateKeyWithAlgorithm response : " + response);

            // This check is only logged and does not change the returned value.
            Log.e(TAG, "checkKeyExist response : " + mKey.checkKeyExist(mContext.getPackageName(), 3));

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return response;
    }

    @Override
    public int injectDUKPT(int keySlot, String tmk, String enter_ksn, String enter_ipek) {
        Log.e(TAG,"injectDUKPT");
        // Holds the last key manager response; returned as is if a later step fails
        int response = FAILURE;
        try{
            byte[] mkBuff = DataUtils.hexToBuffer(tmk);
            byte[] ksnBuffer = DataUtils.hexToBuffer(enter_ksn);
            byte[] ipekBuff = DataUtils.hexToBuffer(enter_ipek);

            byte[] anyIN = new byte[8];
            for (int i = 0; i < anyIN.length; i++) {
                anyIN[i] = 0;
            }
            byte[] seqCntBuf = new byte[1];

            //Encrypt the IPEK with master key
            byte[] encryptedIpek = tripledes_Encrypt(mkBuff , ipekBuff);

            // Encryption above happens before this wait, so it runs while the Key object may still
            // be under construction.
            mKeyInitThread.join();

            //Erase PED
            response = mKey.erasePED();
            Log.e(TAG,"erasePED response : " + response);

            //Update key with plain master key
            response = mKey.updateKeyEx(4, 0, anyIN, mkBuff, false, 1, seqCntBuf, mContext.getPackageName(),keySlot);
            Log.e(TAG,"Plain master key updateKeyEx response : " + response);

            //Inject IKSN
            response = mKey.InjectIKSN(mContext.getPackageName(), ksnBuffer.length, ksnBuffer);
            Log.e(TAG,"InjectIKSN response : " + response);

            //Update key with encrypted IPEK
            response = mKey.updateKeyWithAlgorithm(4, 0, 3, anyIN, encryptedIpek, false, 1,  seqCntBuf, mContext.getPackageName(), keySlot);
            Log.e(TAG, "Encrypted IPEK updateKeyWithAlgorithm response : " + response);

            Log.e(TAG,"checkKeyExist response : " + mKey.checkKeyExist(mContext.getPackageName(), 4));

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Encrypts input with Triple DES in ECB mode after zero-padding it, and returns null for null
     * input or on any exception. A 16-byte key is extended to 24 bytes by repeating its first 8
     * bytes at the end. A key shorter than 24 bytes that is not 16 bytes makes the copy throw, so
     * the result is null.
     */
    private byte[] tripledes_Encrypt(byte[] keyBytes, byte[] input) {

        try {
            byte[] out = new byte[24];

            if (null == input)
                return null;

            // Rounds the length up to a multiple of 8; for a 20-byte input, oddBytes is 4 and
            // calculatedBytes becomes 16 + 8 = 24.
            int oddBytes = input.length %8;
            int calculatedBytes =8 * (input.length /8);

            if (oddBytes > 0) {
                calculatedBytes += 8;
            }
            byte[] dataBytes = new byte[calculatedBytes];
            // The new array starts as zeros, so the bytes after the input form the zero padding.
            System.arraycopy(input, 0, dataBytes, 0, input.length);

            if (keyBytes.length == 16) {
                System.arraycopy(keyBytes, 0, out, 0, keyBytes.length);
                // Copies key bytes 0 to 7 into positions 16 to 23, giving the K1 K2 K1 layout of a
                // double-length key.
                System.arraycopy(keyBytes, 0, out, 16, 8);
            } else {
                // Only the first 24 bytes of a longer key are used.
                System.arraycopy(keyBytes, 0, out, 0, 24);
            }
            DESedeKeySpec dks = new DESedeKeySpec(out);
            SecretKeyFactory skf = SecretKeyFactory.getInstance("DESede");
            SecretKey desKey = skf.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(TRIPLE_DES);
            cipher.init(Cipher.ENCRYPT_MODE, desKey);
            return cipher.doFinal(dataBytes);

        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
