/*
 * Carries a return code and a byte array of button battery values between processes as a
 * Parcelable.
 */
package com.zenvotec.sdk.api.system;

import android.os.Parcel;
import android.os.Parcelable;

public class VbatStateParam implements Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<VbatStateParam> CREATOR = new Parcelable.Creator<VbatStateParam>() {

        @Override // android.os.Parcelable.Creator
        public VbatStateParam createFromParcel(Parcel parcel) {
            return new VbatStateParam(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public VbatStateParam[] newArray(int size) {
            return new VbatStateParam[size];
        }
    };
    private byte[] buttonBatteryValue;
    private int ret;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public VbatStateParam() {
    }

    /**
     * Reads ret before the array, the same order writeToParcel writes them; createByteArray yields
     * null when a null array was written.
     */
    protected VbatStateParam(Parcel parcel) {
        this.ret = parcel.readInt();
        this.buttonBatteryValue = parcel.createByteArray();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.ret);
        parcel.writeByteArray(this.buttonBatteryValue);
    }

    public int getRet() {
        return this.ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns the stored array itself, so changes made to it show in this object.
     */
    public byte[] getButtonBatteryValue() {
        return this.buttonBatteryValue;
    }

    public void setButtonBatteryValue(byte[] buttonBatteryValue) {
        this.buttonBatteryValue = buttonBatteryValue;
    }
}
