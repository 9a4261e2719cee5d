/*
 * Pairs an int status with a byte-array value so the two can be passed in a Parcel. Although value
 * is declared first, the parcel layout puts ret first and the array second. writeToParcel and the
 * parcel constructor must keep that same order, or the fields read back shifted.
 */
package com.zenvotec.sdk.api.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

/**
 * 获取属性的返回结果
 */
public class GetAttributeResult implements Parcelable {
    public static final Creator<GetAttributeResult> CREATOR = new Creator<GetAttributeResult>() {
        @Override
        public GetAttributeResult createFromParcel(Parcel in) {
            return new GetAttributeResult(in);
        }

        @Override
        public GetAttributeResult[] newArray(int size) {
            return new GetAttributeResult[size];
        }
    };

    private byte[] value;
    private int ret;

    public GetAttributeResult() {

    }

    protected GetAttributeResult(Parcel in) {
        ret = in.readInt();
        value = ParcelableUtil.readByteArray(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Returns the stored array reference, so edits by the caller change this object's value.
     */
    public byte[] getValue() {
        return value;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, value);
    }
}
