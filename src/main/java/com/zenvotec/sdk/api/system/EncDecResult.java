/*
 * Holds the int status and output byte array returned by encDecResult so they can travel in a
 * Parcel. The parcel constructor must read ret and then the array in exactly the order
 * writeToParcel writes them. ISystemEncDecBinderService rebuilds this object from a reply through
 * CREATOR.
 */
package com.zenvotec.sdk.api.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 加解密返回结果
 */
public class EncDecResult implements Parcelable {
    public static final Creator<EncDecResult> CREATOR = new Creator<EncDecResult>() {
        @Override
        public EncDecResult createFromParcel(Parcel in) {
            return new EncDecResult(in);
        }

        @Override
        public EncDecResult[] newArray(int size) {
            return new EncDecResult[size];
        }
    };

    private int ret;
    private byte[] dataOut;

    public EncDecResult() {

    }

    protected EncDecResult(Parcel in) {
        ret = in.readInt();
        dataOut = ParcelableUtil.readByteArray(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Returns the stored array reference itself, so changes the caller makes show in this object.
     */
    public byte[] getTagData() {
        return dataOut;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setTagData(byte[] tagData) {
        this.dataOut = tagData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, dataOut);
    }
}
