/*
 * Carries the outcome of running an issuer script on the IC card across Android IPC: an int return
 * code and the card's response bytes. The Parcel constructor reads ret and then result, in the
 * order writeToParcel writes them.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.ParcelableUtil;

public class ScriptProcessResult implements Parcelable {

	/**
	 * 返回码：= 0 表示脚本执行成功 != 0  表示脚本执行失败
	 */
	private int ret;

	/**
	 * IC卡执行脚本后返回的结果，
	 * 格式参照EMV规范结构
	 */
	private byte[] result;

	public ScriptProcessResult() {

	}

	/**
	 * result stays null until it is set, either here from the parcel or through setResult.
	 */
	protected ScriptProcessResult(Parcel in) {
		ret = in.readInt();
		result = ParcelableUtil.readByteArray(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ret);
		ParcelableUtil.writeByteArray(dest, result);
	}

	public static final Parcelable.Creator<ScriptProcessResult> CREATOR = new Parcelable.Creator<ScriptProcessResult>() {

		@Override
		public ScriptProcessResult createFromParcel(Parcel source) {
			return new ScriptProcessResult(source);
		}

		@Override
		public ScriptProcessResult[] newArray(int size) {
			return new ScriptProcessResult[size];
		}
	};

	/**
	 * 获取脚本结果
	 * 
	 * @return 格式参照EMV规范结构
	 */
	public byte[] getResult() {
		return result;
	}

	/**
	 * 设置脚本结果
	 * 
	 * @param result
	 *            格式参照EMV规范结构
	 */
	public void setResult(byte[] result) {
		// Stores the caller's array by reference, with no null or length check.
		this.result = result;
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

}
