/*
 * Carries a PIN-entry outcome across Android IPC: an int result code and an optional byte array.
 * writeToParcel sends the int first and the array second, and the Parcel constructor reads them in
 * that same order. Swapping either side would misread both fields.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class GetHolderPwdResult implements Parcelable {

    public GetHolderPwdResult() {
    }

    private int ret;

    //返回加密后的密钥数据，可空
    private byte[] pszPin;

    protected GetHolderPwdResult(Parcel in) {
        ret = in.readInt();
        pszPin = ParcelableUtil.readByteArray(in);
    }

    public static final Creator<GetHolderPwdResult> CREATOR = new Creator<GetHolderPwdResult>() {
        @Override
        public GetHolderPwdResult createFromParcel(Parcel in) {
            return new GetHolderPwdResult(in);
        }

        @Override
        public GetHolderPwdResult[] newArray(int size) {
            return new GetHolderPwdResult[size];
        }
    };

    public byte[] getPszPin() {
        return pszPin;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Keeps the caller's array by reference, with no length check.
     */
    public void setPszPin(byte[] pszPin) {
        this.pszPin = pszPin;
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
        ParcelableUtil.writeByteArray(dest, pszPin);
    }
}
