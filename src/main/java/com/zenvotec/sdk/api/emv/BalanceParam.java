/*
 * Parcelable holder for an int result code and a byte array, so both can cross Android Parcel
 * boundaries; CREATOR rebuilds each instance through the protected Parcel constructor.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class BalanceParam implements Parcelable {

	private int ret;
	private byte bcdBalance[];

	public BalanceParam() {

	}

	/**
	 * Reads ret and then bcdBalance, the exact order writeToParcel writes them. Parcel values
	 * carry no field names, so swapping the calls on either side would misread the stream.
	 */
	protected BalanceParam(Parcel in) {
		this.ret = in.readInt();
		this.bcdBalance = ParcelableUtil.readByteArray(in);
	}

	public static final Creator<BalanceParam> CREATOR = new Creator<BalanceParam>() {
		@Override
		public BalanceParam createFromParcel(Parcel in) {
			return new BalanceParam(in);
		}

		@Override
		public BalanceParam[] newArray(int size) {
			return new BalanceParam[size];
		}
	};

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	/**
	 * Returns the held array itself, not a copy, so edits by the caller reach later parcels.
	 */
	public byte[] getBcdBalance() {
		return bcdBalance;
	}

	public void setBcdBalance(byte[] bcdBalance) {
		this.bcdBalance = bcdBalance;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ret);
		ParcelableUtil.writeByteArray(dest, this.bcdBalance);
	}
}
