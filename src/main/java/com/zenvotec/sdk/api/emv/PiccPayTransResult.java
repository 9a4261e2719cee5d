/*
 * Carries the outcome of a contactless payment transaction between processes as an Android
 * Parcelable: an int code plus a byte array of result data. writeToParcel writes the code and then
 * the array through ParcelableUtil. The Parcel constructor reads them back in that same order, so
 * the two must change together.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 闪付交易结果
 */
public class PiccPayTransResult implements Parcelable {

    private int ret;// 错误码

    private byte[] tranRes;// Picc 交易结果

    public PiccPayTransResult() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side would
     * shift every later value.
     */
    protected PiccPayTransResult(Parcel in) {
        ret = in.readInt();
        tranRes = ParcelableUtil.readByteArray(in);
    }

    public static final Creator<PiccPayTransResult> CREATOR = new Creator<PiccPayTransResult>() {
        @Override
        public PiccPayTransResult createFromParcel(Parcel in) {
            return new PiccPayTransResult(in);
        }

        @Override
        public PiccPayTransResult[] newArray(int size) {
            return new PiccPayTransResult[size];
        }
    };

    public int getRet() {
        return ret;
    }

    public byte[] getTranRes() {
        return tranRes;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setTranRes(byte[] tranRes) {
        this.tranRes = tranRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, tranRes);
    }


}
