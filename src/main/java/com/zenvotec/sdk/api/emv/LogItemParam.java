/*
 * Pairs a result code with one raw tagData byte array and sends both through a Parcel. ret is
 * written first, then tagData, and they are read back in that order.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class LogItemParam implements Parcelable {
    private byte[] tagData;
    private int ret;

    public LogItemParam() {
    }

    protected LogItemParam(Parcel in) {
        // This read order differs from the declaration order but matches writeToParcel, which is
        // what the Parcel stream depends on.
        ret = in.readInt();
        tagData = ParcelableUtil.readByteArray(in);
    }

    public static final Creator<LogItemParam> CREATOR = new Creator<LogItemParam>() {
        @Override
        public LogItemParam createFromParcel(Parcel in) {
            return new LogItemParam(in);
        }

        @Override
        public LogItemParam[] newArray(int size) {
            return new LogItemParam[size];
        }
    };

    public int getRet() {
        return ret;
    }

    public byte[] getTagData() {
        return tagData;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Keeps the caller's array reference, without copying or length checks.
     */
    public void setTagData(byte[] tagData) {
        this.tagData = tagData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, tagData);
    }
}
