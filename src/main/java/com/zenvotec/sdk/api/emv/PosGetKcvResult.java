/*
 * Carries an int result code and the kcvInfo byte array between processes as an Android
 * Parcelable. The Parcel constructor and writeToParcel both handle the code first and the array
 * second, with the array going through ParcelableUtil. That order must stay the same on both
 * sides.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 *  取出PIN密钥,mac,des密钥的校验值
 */
public class PosGetKcvResult implements Parcelable {

    private int ret;// 错误码

    private byte[] kcvInfo;

    public PosGetKcvResult() {
    }

    protected PosGetKcvResult(Parcel in) {
        ret = in.readInt();
        kcvInfo = ParcelableUtil.readByteArray(in);
    }

    public static final Creator<PosGetKcvResult> CREATOR = new Creator<PosGetKcvResult>() {
        @Override
        public PosGetKcvResult createFromParcel(Parcel in) {
            return new PosGetKcvResult(in);
        }

        @Override
        public PosGetKcvResult[] newArray(int size) {
            return new PosGetKcvResult[size];
        }
    };

    public byte[] getKcvInfo() {
        return kcvInfo;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Stores the caller's array itself rather than a copy, so later changes the caller makes to it
     * show up here.
     */
    public void setKcvInfo(byte[] kcvInfo) {
        this.kcvInfo = kcvInfo;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, kcvInfo);
    }


}
