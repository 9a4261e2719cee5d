/*
 * Carries the inputs for one transaction: an amount string, a force-online flag, an IC or RF flow,
 * a second-pass flag, a raw TLV byte block, a list of EmvParamSettingBean entries and a Bundle of
 * extras, and parcels them for transfer between processes. Instances come from the nested Builder,
 * which gives every field a non-null default and checks the amount format before create() calls
 * the protected constructor. The receiving side rebuilds the object through CREATOR, and
 * writeToParcel and the Parcel constructor must keep exactly the same field order.
 */
package com.pos.sdk.emv;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EmvTransParam implements Parcelable {

    private static final String TAG = "EmvTransParam";

    public static final Creator<EmvTransParam> CREATOR = new Creator<EmvTransParam>() {

        @Override
        public EmvTransParam createFromParcel(Parcel source) {
            return new EmvTransParam(source);
        }

        @Override
        public EmvTransParam[] newArray(int size) {
            return new EmvTransParam[size];
        }
    };

    public enum EmvFlow {
        IC, RF
    }

    private String mAmount;
    private boolean mForceOnline;
    private EmvFlow mEmvFlow;
    private boolean mTwiceProcessEmv;
    private byte[] mProcessKernelDataTlv;
    private List<EmvParamSettingBean> mParamSettingBeanList;
    private Bundle mExtraParams;

    /**
     * Reads the fields in the order writeToParcel writes them: flow, amount, the two flags, TLV,
     * list, then Bundle. A change on one side must be mirrored on the other, or every later field
     * is misread.
     */
    protected EmvTransParam(Parcel in) {
        // writeValue stores the enum as a Serializable, so readValue is given a class loader that
        // can resolve EmvFlow.
        mEmvFlow = (EmvFlow) in.readValue(EmvFlow.class.getClassLoader());
        mAmount = in.readString();
        // Each boolean travels as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        mForceOnline = in.readByte() != 0;
        mTwiceProcessEmv = in.readByte() != 0;
        mProcessKernelDataTlv = in.createByteArray();
        mParamSettingBeanList = in.createTypedArrayList(EmvParamSettingBean.CREATOR);
        mExtraParams = in.readBundle();
    }

    protected EmvTransParam(String amount, boolean forceOnline, EmvFlow emvFlow, boolean twiceProcessEmv,
                            byte[] processKernelDataTlv, List<EmvParamSettingBean> paramSettingBeanList, Bundle extraParams) {
        mAmount = amount;
        mForceOnline = forceOnline;
        mEmvFlow = emvFlow;
        mTwiceProcessEmv = twiceProcessEmv;
        mProcessKernelDataTlv = processKernelDataTlv;
        mParamSettingBeanList = paramSettingBeanList;
        mExtraParams = extraParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mEmvFlow);
        dest.writeString(mAmount);
        dest.writeByte((byte) (mForceOnline ? 1 : 0));
        dest.writeByte((byte) (mTwiceProcessEmv ? 1 : 0));
        dest.writeByteArray(mProcessKernelDataTlv);
        dest.writeTypedList(mParamSettingBeanList);
        dest.writeBundle(mExtraParams);
    }

    public String getAmount() {
        return mAmount;
    }

    public EmvFlow getEmvFlow() {
        return mEmvFlow;
    }

    public Bundle getExtraParams() {
        return mExtraParams;
    }

    public List<EmvParamSettingBean> getParamSettingBeanList() {
        return mParamSettingBeanList;
    }

    public byte[] getProcessKernelDataTlv() {
        return mProcessKernelDataTlv;
    }

    public boolean isForceOnline() {
        return mForceOnline;
    }

    public boolean isTwiceProcessEmv() {
        return mTwiceProcessEmv;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public static class Builder {
        /**
         * Unless a setter is handed null, every field starts non-null: an empty amount, IC flow,
         * both flags off, an empty TLV array, an empty list and an empty Bundle.
         */
        private String mAmount = "";
        private boolean mForceOnline = false;
        private EmvFlow mEmvFlow = EmvFlow.IC;
        private boolean mTwiceProcessEmv = false;
        private byte[] mProcessKernelDataTlv = new byte[0];
        private List<EmvParamSettingBean> mParamSettingBeanList = new ArrayList<>();
        private Bundle mExtraParams = new Bundle();

        public Builder addParamSettingBean(EmvParamSettingBean paramSettingBean) {
            mParamSettingBeanList.add(paramSettingBean);
            return this;
        }

        /**
         * Passes the builder's own list and Bundle references rather than copies, so beans added
         * to this builder after create() also appear in the object it returned.
         */
        public EmvTransParam create() {
            return new EmvTransParam(mAmount, mForceOnline, mEmvFlow, mTwiceProcessEmv,
                    mProcessKernelDataTlv, mParamSettingBeanList, mExtraParams);
        }

        /**
         * A null or empty amount is only logged and then stored as given. Any other amount must be
         * exactly 12 decimal digits: "000000001000" passes, "10.00" fails the digit check and
         * "1000" fails the length check, each with IllegalArgumentException.
         */
        public Builder setAmount(String amount) {
            if (TextUtils.isEmpty(amount)) {
                Log.i(TAG, "setAmount is empty.");
            } else if (!amount.matches("^([0-9]*)?$")) {
                throw new IllegalArgumentException("wrong amount:" + amount);
            } else if (amount.length() != 12) {
                throw new IllegalArgumentException("wrong length of amount:" + amount);
            }

            mAmount = amount;
            return this;
        }

        public Builder setEmvFlow(EmvFlow emvFlow) {
            mEmvFlow = emvFlow;
            return this;
        }

        public Builder setExtraParams(Bundle extraParams) {
            this.mExtraParams = extraParams;
            return this;
        }

        public Builder setForceOnline(boolean forceOnline) {
            mForceOnline = forceOnline;
            return this;
        }

        public Builder setProcessKernelDataTlv(byte[] processKernelDataTlv) {
            mProcessKernelDataTlv = processKernelDataTlv;
            return this;
        }

        public Builder setTwiceProcessEmv(boolean twiceProcessEmv) {
            mTwiceProcessEmv = twiceProcessEmv;
            return this;
        }
    }
}
