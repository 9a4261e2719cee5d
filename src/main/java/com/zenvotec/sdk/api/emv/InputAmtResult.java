/*
 * Holds an int result code and two raw byte arrays, authAmt and cashbackAmt, and passes them
 * through a Parcel. The int goes first, then both arrays through ParcelableUtil's paired read and
 * write helpers. The reading side and the writing side must therefore keep the same sequence.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class InputAmtResult implements Parcelable {
    private int ret;
    private byte[] authAmt;
    private byte[] cashbackAmt;

    public InputAmtResult() {
    }

    protected InputAmtResult(Parcel in) {
        ret = in.readInt();
        // The arrays are read with the same helper and in the same order they are written:
        // authAmt, then cashbackAmt.
        authAmt = ParcelableUtil.readByteArray(in);
        cashbackAmt = ParcelableUtil.readByteArray(in);
    }

    public static final Creator<InputAmtResult> CREATOR = new Creator<InputAmtResult>() {
        @Override
        public InputAmtResult createFromParcel(Parcel in) {
            return new InputAmtResult(in);
        }

        @Override
        public InputAmtResult[] newArray(int size) {
            return new InputAmtResult[size];
        }
    };

    public byte[] getAuthAmt() {
        return authAmt;
    }

    public byte[] getCashbackAmt() {
        return cashbackAmt;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Stores the caller's array reference as is, with no length check.
     */
    public void setAuthAmt(byte[] authAmt) {
        this.authAmt = authAmt;
    }

    public void setCashbackAmt(byte[] cashbackAmt) {
        this.cashbackAmt = cashbackAmt;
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
        ParcelableUtil.writeByteArray(dest, authAmt);
        ParcelableUtil.writeByteArray(dest, cashbackAmt);
    }
}
