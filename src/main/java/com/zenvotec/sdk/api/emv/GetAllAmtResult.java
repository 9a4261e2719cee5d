/*
 * Carries one byte array, the total amount, across Android IPC as a Parcelable. writeToParcel
 * writes it and the Parcel constructor reads it back through the matching ParcelableUtil helpers,
 * so the two must stay paired if a field is ever added.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class GetAllAmtResult implements Parcelable {

    public GetAllAmtResult() {
    }

    //总金额
    private byte[] bcdTotalAmt;

    protected GetAllAmtResult(Parcel in) {
        bcdTotalAmt = ParcelableUtil.readByteArray(in);
    }

    public static final Creator<GetAllAmtResult> CREATOR = new Creator<GetAllAmtResult>() {
        @Override
        public GetAllAmtResult createFromParcel(Parcel in) {
            return new GetAllAmtResult(in);
        }

        @Override
        public GetAllAmtResult[] newArray(int size) {
            return new GetAllAmtResult[size];
        }
    };

    public byte[] getBcdTotalAmt() {
        return bcdTotalAmt;
    }

    /**
     * Stores the caller's array by reference, with no length or null check.
     */
    public void setBcdTotalAmt(byte[] bcdTotalAmt) {
        this.bcdTotalAmt = bcdTotalAmt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, bcdTotalAmt);
    }
}
