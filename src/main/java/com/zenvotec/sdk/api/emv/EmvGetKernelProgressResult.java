/*
 * Parcelable pair of an int result and a byte array. The Parcel constructor reads ret and then
 * dataOut, the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class EmvGetKernelProgressResult implements Parcelable {

	private int ret;
	private byte[] dataOut;

	public EmvGetKernelProgressResult() {

	}

	protected EmvGetKernelProgressResult(Parcel in) {
		this.ret = in.readInt();
		this.dataOut = ParcelableUtil.readByteArray(in);
	}

	public static final Creator<EmvGetKernelProgressResult> CREATOR = new Creator<EmvGetKernelProgressResult>() {
		@Override
		public EmvGetKernelProgressResult createFromParcel(Parcel in) {
			return new EmvGetKernelProgressResult(in);
		}

		@Override
		public EmvGetKernelProgressResult[] newArray(int size) {
			return new EmvGetKernelProgressResult[size];
		}
	};

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	/**
	 * getTagData and setTagData read and write dataOut, the array that writeToParcel sends; the
	 * getter hands back that array itself, not a copy.
	 */
	public byte[] getTagData() {
		return dataOut;
	}

	public void setTagData(byte[] object) {
		this.dataOut = object;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.ret);
		ParcelableUtil.writeByteArray(dest, this.dataOut);
	}
}
