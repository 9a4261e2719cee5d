/*
 * Carries an error code byte and a message across a Parcel. The only constructor reads them in the
 * order writeToParcel writes them, so the two must change together, and the fields are
 * package-private with no accessors here.
 */
package com.pos.sdk.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易出错时传递的数据对象
 */
public class EmvErrorInfo implements Parcelable {
    byte errorCode;
    String errorMsg;

    protected EmvErrorInfo(Parcel in) {
        errorCode = in.readByte();
        errorMsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(errorCode);
        dest.writeString(errorMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmvErrorInfo> CREATOR = new Creator<EmvErrorInfo>() {
        @Override
        public EmvErrorInfo createFromParcel(Parcel in) {
            return new EmvErrorInfo(in);
        }

        @Override
        public EmvErrorInfo[] newArray(int size) {
            return new EmvErrorInfo[size];
        }
    };
}
