/*
 * Parcels three int values, writing and reading them in one fixed order; unlike the parameter
 * classes beside it, it has no byte-array form.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 结果返回
 * 内容：
 * ret: 结果
 * cvmType: 认证方法
 * canRemoveCard: 是否可以去卡
 */

public class PayPassResult implements Parcelable {
    /**
     * No range or code list is enforced on these values; any int passes through writeToParcel and
     * the Parcel constructor unchanged.
     */
    private int ret;
    private int cvmType;
    private int canRemoveCard;

    public static final Creator<PayPassResult> CREATOR = new Creator<PayPassResult>() {
        @Override
        public PayPassResult createFromParcel(Parcel in) {
            return new PayPassResult(in);
        }

        @Override
        public PayPassResult[] newArray(int size) {
            return new PayPassResult[size];
        }
    };

    public PayPassResult() {
    }

    /**
     * Reads the values in the order writeToParcel writes them; swapping either side would mix up
     * the values without any error.
     */
    protected PayPassResult(Parcel in) {
        ret = in.readInt();
        cvmType = in.readInt();
        canRemoveCard = in.readInt();
    }

    public int getCanRemoveCard() {
        return canRemoveCard;
    }

    public int getCvmType() {
        return cvmType;
    }

    public int getRet() {
        return ret;
    }

    public void setCanRemoveCard(int canRemoveCard) {
        this.canRemoveCard = canRemoveCard;
    }

    public void setCvmType(int cvmType) {
        this.cvmType = cvmType;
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
        dest.writeInt(cvmType);
        dest.writeInt(canRemoveCard);
    }
}
