/*
 * Carries four int values of a payWave transaction outcome between processes as a Parcelable.
 * writeToParcel() and the Parcel constructor move the fields in the same order: ret, cvm, online,
 * needIssuerUpdate. Beyond plain storage, the class does no checking or conversion.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class PayWaveResult implements Parcelable {

	private int ret;
	// CVM模式
	private int cvm;
	// 是否联机
	private int online;
	// 是否需要发卡行更新
	private int needIssuerUpdate;

	public static final Parcelable.Creator<PayWaveResult> CREATOR = new Parcelable.Creator<PayWaveResult>() {

		@Override
		public PayWaveResult createFromParcel(Parcel source) {
			return new PayWaveResult(source);
		}

		@Override
		public PayWaveResult[] newArray(int size) {
			return new PayWaveResult[size];
		}

	};

	public PayWaveResult() {
	}

	protected PayWaveResult(Parcel in) {
		this.ret = in.readInt();
		this.cvm = in.readInt();
		this.online = in.readInt();
		this.needIssuerUpdate = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getCvm() {
		return cvm;
	}

	public int getNeedIssuerUpdate() {
		return needIssuerUpdate;
	}

	public int getOnline() {
		return online;
	}

	public int getRet() {
		return ret;
	}

	public void setCvm(int cvm) {
		this.cvm = cvm;
	}

	public void setNeedIssuerUpdate(int needIssuerUpdate) {
		this.needIssuerUpdate = needIssuerUpdate;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay in the same order as the reads in the Parcel constructor, or values land in
		// the wrong fields.
		dest.writeInt(this.ret);
		dest.writeInt(this.cvm);
		dest.writeInt(this.online);
		dest.writeInt(this.needIssuerUpdate);
	}

}
