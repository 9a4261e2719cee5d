/*
 * Holds one decoded result as a name plus raw bytes, and is parcelable so IScanProCallback can
 * send lists of them across Binder. The string is written before the byte array, and the Parcel
 * constructor reads them back in the same order; a null array comes back as null.
 */
package com.pos.sdk.scanpro;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanResultBean implements Parcelable {
    protected ScanResultBean(Parcel in) {
        mName = in.readString();
        mBytes = in.createByteArray();
    }

    public ScanResultBean() {
    }

    public static final Creator<ScanResultBean> CREATOR = new Creator<ScanResultBean>() {
        @Override
        public ScanResultBean createFromParcel(Parcel in) {
            return new ScanResultBean(in);
        }

        @Override
        public ScanResultBean[] newArray(int size) {
            return new ScanResultBean[size];
        }
    };

    /**
     * Keeps the array reference as given, so later changes to that array by the caller show
     * through this bean.
     */
    public ScanResultBean(String name, byte[] bytes) {
        mName = name;
        mBytes = bytes;
    }

    public byte[] getmBytes() {
        return mBytes;
    }

    public String getmName() {
        return mName;
    }

    public void setmBytes(byte[] mBytes) {
        this.mBytes = mBytes;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    private String mName;
    private byte[] mBytes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeByteArray(mBytes);
    }
}
