/*
 * Carries the outcome of a contactless transaction step across Android IPC as three ints: a return
 * code, the CVM type the reader must perform, and whether the reader needs to go online.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class QpbocResult implements Parcelable{
	
	/**
	 * 返回码
	 */
	private int ret;

	/**
	 * 读写器此次交易需执行的CVM方法
	 */
	private int cvmType;

	/**
	 * 读写器是否需要进行联机
	 */
	private int needOnline;

	public QpbocResult() {

	}

	/**
	 * Reads ret, cvmType and needOnline in the order writeToParcel writes them, so the two methods
	 * must change together.
	 */
	protected QpbocResult(Parcel in) {
		ret = in.readInt();
		cvmType = in.readInt();
		needOnline = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ret);
		dest.writeInt(cvmType);
		dest.writeInt(needOnline);
	}
	
	public static final Parcelable.Creator<QpbocResult> CREATOR = new Parcelable.Creator<QpbocResult>() {

		@Override
		public QpbocResult createFromParcel(Parcel source) {
			return new QpbocResult(source);
		}

		@Override
		public QpbocResult[] newArray(int size) {
			return new QpbocResult[size];
		}
	};

	public int getCvmType() {
		return cvmType;
	}

	public void setCvmType(int cvmType) {
		this.cvmType = cvmType;
	}

	public int getNeedOnline() {
		return needOnline;
	}

	public void setNeedOnline(int needOnline) {
		this.needOnline = needOnline;
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

}
