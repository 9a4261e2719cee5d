/*
 * Holds a fixed 266-byte status record: a 4-byte return code, a 2-byte sw, a 4-byte length and a
 * 256-byte fciTemplate. parse and packet convert this record to and from a flat byte array with
 * HexUtil. The Parcel constructor and writeToParcel carry the same four fields through an Android
 * Parcel in matching order. The array setters reject wrong sizes, which keeps the flat layout
 * fixed.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CommonPPSEStatus implements Parcelable {

	/**
	 * 4 + 2 + 4 + 256 = 266, the minimum length parse accepts.
	 */
	public static final int TOTAL_SIZE = 266;
	private int retCode;
	private byte[] sw = new byte[2];
	private int fciTemplateLen;
	private byte[] fciTemplate = new byte[256];

	public CommonPPSEStatus() {

	}

	protected CommonPPSEStatus(Parcel in) {
		this.retCode = in.readInt();
		this.sw = ParcelableUtil.readByteArray(in);
		this.fciTemplateLen = in.readInt();
		this.fciTemplate = ParcelableUtil.readByteArray(in);
	}

	public static final Creator<CommonPPSEStatus> CREATOR = new Creator<CommonPPSEStatus>() {
		@Override
		public CommonPPSEStatus createFromParcel(Parcel in) {
			return new CommonPPSEStatus(in);
		}

		@Override
		public CommonPPSEStatus[] newArray(int size) {
			return new CommonPPSEStatus[size];
		}
	};

	public int getRetCode() {
		return retCode;
	}

	public byte[] getSw() {
		return sw;
	}

	public int getFciTemplateLen() {
		return fciTemplateLen;
	}

	public byte[] getFciTemplate() {
		return fciTemplate;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public void setSw(byte[] sw) {
		// A null or non-2-byte array is dropped silently and the previous sw stays.
		if (null == sw || sw.length != 2) {
			return;
		}
		this.sw = sw;
	}

	public void setFciTemplateLen(int fciTemplateLen) {
		this.fciTemplateLen = fciTemplateLen;
	}

	public void setFciTemplate(byte[] fciTemplate) {
		if (null == fciTemplate || fciTemplate.length != 256) {
			return;
		}
		this.fciTemplate = fciTemplate;
	}

	public void parse(byte[] data) {
		// Shorter or null input returns with every field unchanged; bytes beyond offset 265 are
		// ignored.
		if (null == data || data.length < CommonPPSEStatus.TOTAL_SIZE) {
			return;
		}
		this.retCode = HexUtil.bytes2int(HexUtil.subByteArray(data, 0, 4), false);
		this.sw = HexUtil.subByteArray(data, 4, 5 + 1);
		this.fciTemplateLen = HexUtil.bytes2int(HexUtil.subByteArray(data, 6, 9 + 1), false);
		this.fciTemplate = HexUtil.subByteArray(data, 10, 265 + 1);
	}

	public byte[] packet() {
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		try {
			// Writes the fields in the same order and widths that parse reads them.
			ba.write(HexUtil.int2bytes(this.retCode, false));
			ba.write(this.sw);
			ba.write(HexUtil.int2bytes(this.fciTemplateLen, false));
			ba.write(this.fciTemplate);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ba.toByteArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.retCode);
		ParcelableUtil.writeByteArray(dest, this.sw);
		dest.writeInt(this.fciTemplateLen);
		ParcelableUtil.writeByteArray(dest, this.fciTemplate);
	}
}
