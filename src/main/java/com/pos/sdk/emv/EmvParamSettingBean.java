/*
 * Holds one parameter setting as a byte index paired with a byte array value, and moves it between
 * processes through Android's Parcel mechanism, writing the index and then the value and reading
 * them back in that same order.
 */
package com.pos.sdk.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvParamSettingBean implements Parcelable {

    public static final Creator<EmvParamSettingBean> CREATOR = new Creator<EmvParamSettingBean>() {

        @Override
        public EmvParamSettingBean createFromParcel(Parcel source) {
            return new EmvParamSettingBean(source);
        }

        @Override
        public EmvParamSettingBean[] newArray(int size) {
            return new EmvParamSettingBean[size];
        }
    };

    private byte index;
    /**
     * The constructor, getter and setter store and return this array by reference, with no copy or
     * check, so a null array is kept and parcels as null.
     */
    private byte[] value;

    public EmvParamSettingBean(byte index, byte[] value) {
        this.index = index;
        this.value = value;
    }

    protected EmvParamSettingBean(Parcel in) {
        index = in.readByte();
        value = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(index);
        dest.writeByteArray(value);
    }

    public byte getIndex() {
        return index;
    }

    public byte[] getValue() {
        return value;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
