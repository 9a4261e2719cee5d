/*
 * Wraps an IPersistStorage remote service that reads and writes small byte blocks in numbered
 * slots, checking the arguments locally before each remote call. Out-of-range arguments throw
 * RuntimeException and never reach the service. A RemoteException is caught and printed, then
 * returned as null from read or -9999 from write.
 */
package com.pos.sdk.pinpad;

import android.os.RemoteException;

import java.util.Objects;

public class PersistStorageDevice {

    private IPersistStorage mAidlPersistStorage;

    public PersistStorageDevice (IPersistStorage aidl){
        this.mAidlPersistStorage = aidl;
    }

    /**
     * 功能：银联 应用存储区域 读取数据
     * 功能：给银联使用，用于存储一些重要的数据(非银联快捷支付信息)，放在安全区域，不会因恢复出厂设置而 丢失。.
     * @param  index 存储区域的索引，范围[0-26]
     * @param  length 需要读取的数据长度，范围[0- 128]
     * @return 读取的数据，返回null表示读取失败.
     */
    public byte[] read(int index, int length) {
        // 0x1A is 26, so indices 0 through 26 inclusive pass; -1 or 27 throw.
        if(index<0|| index>0x1A){
            throw new RuntimeException("'index' should be in the the range[0-26]");
        }

        // A length of 0 passes this check and is forwarded to the service.
        if(length<0 || length > 128){
            throw new RuntimeException("'length' should be in the the range[0-128]");
        }

        try {
            return mAidlPersistStorage.read(index ,length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 功能：写入银联 应用存储区域
     * 功能：给银联使用，用于存储一些重要的数据(非银联快捷支付信息)，放在安全区域，不会因恢复出厂设置而 丢失。.
     * @param index 存储区域的索引，范围[0-26]
     * @param data 需要写入的数据，长度范围[1-128]，字节
     * @return   服务返回的结果；远程调用失败返回-9999
     */
    public int write(int index, byte[] data) {
        // Null data fails here with NullPointerException, before the index is checked.
        Objects.requireNonNull(data, "'data' should not be null");
        if(index<0|| index>0x1A){
            throw new RuntimeException("'index' should be in the the range[0-26]");
        }

        if(data.length==0|| data.length > 128){
            throw new RuntimeException("'data.length' should be in the the range[1-128]");
        }

        try {
            return mAidlPersistStorage.write(index ,data);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -9999;
        }
    }


}
