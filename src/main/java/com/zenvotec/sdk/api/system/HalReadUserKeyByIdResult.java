/*
 * Pairs an int status with a byte array, kept in pubKey, so the two can cross a Binder call in a
 * Parcel. Both are written and read as ret first and then the array.
 */
package com.zenvotec.sdk.api.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class HalReadUserKeyByIdResult implements Parcelable {
    public static final Creator<HalReadUserKeyByIdResult> CREATOR = new Creator<HalReadUserKeyByIdResult>() {
        @Override
        public HalReadUserKeyByIdResult createFromParcel(Parcel in) {
            return new HalReadUserKeyByIdResult(in);
        }

        @Override
        public HalReadUserKeyByIdResult[] newArray(int size) {
            return new HalReadUserKeyByIdResult[size];
        }
    };

    private int ret;
    private byte[] pubKey;

    public HalReadUserKeyByIdResult() {

    }

    protected HalReadUserKeyByIdResult(Parcel in) {
        ret = in.readInt();
        pubKey = ParcelableUtil.readByteArray(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRet() {
        return ret;
    }

    /**
     * The getter and setter are named for tag data, but they read and write the pubKey field.
     */
    public byte[] getTagData() {
        return pubKey;
    }


    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setTagData(byte[] pubKey) {
        this.pubKey = pubKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the parcel constructor: the int first, then the array through ParcelableUtil.
        dest.writeInt(ret);
        ParcelableUtil.writeByteArray(dest, pubKey);
    }
}
