/*
 * Parcelable holder for an int length and a byte array, passed between processes; CREATOR builds
 * each instance through the protected Parcel constructor.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class DalcscIsoMifareCmdResult implements Parcelable {
    /**
     * Set independently of m1_opt_data; nothing here checks that it matches the array's actual
     * length.
     */
    private int m1_opt_data_len;
    private byte[] m1_opt_data;
    /**
     * The read order, length first and then array, must stay in step with writeToParcel, since
     * Parcel values carry no field names.
     */
    protected DalcscIsoMifareCmdResult(Parcel in) {
        this.m1_opt_data_len = in.readInt();
        this.m1_opt_data = ParcelableUtil.readByteArray(in);
    }

    public DalcscIsoMifareCmdResult() {
    }

    public int getM1_opt_data_len() {
        return m1_opt_data_len;
    }

    public void setM1_opt_data_len(int m1_opt_data_len) {
        this.m1_opt_data_len = m1_opt_data_len;
    }

    public byte[] getM1_opt_data() {
        return m1_opt_data;
    }

    /**
     * Stores the caller's array as given, with no null or length check.
     */
    public void setM1_opt_data(byte[] m1_opt_data) {
        this.m1_opt_data = m1_opt_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.m1_opt_data_len);
        ParcelableUtil.writeByteArray(dest, this.m1_opt_data);
    }

    public static final Creator<DalcscIsoMifareCmdResult> CREATOR = new Creator<DalcscIsoMifareCmdResult>() {
        @Override
        public DalcscIsoMifareCmdResult createFromParcel(Parcel in) {
            return new DalcscIsoMifareCmdResult(in);
        }

        @Override
        public DalcscIsoMifareCmdResult[] newArray(int size) {
            return new DalcscIsoMifareCmdResult[size];
        }
    };
}
