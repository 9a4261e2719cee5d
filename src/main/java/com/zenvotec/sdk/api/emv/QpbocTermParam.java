/*
 * Holds contactless terminal settings and converts them between a fixed 147-byte record and an
 * Android Parcel: capabilities, extended capabilities, seven one-byte flags, the TTQ and a
 * 128-byte reserved block. packet() writes the fields in declaration order with no gaps, and
 * parse() reads them back from the same offsets, so the two methods together define the record
 * layout. The Parcel constructor and writeToParcel use that same field order. The array setters
 * accept only arrays of the record size.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class QpbocTermParam implements Parcelable {

	/**
	 * 3 (capability) + 5 (exCapability) + 7 flag bytes + 4 (ttq) + 128 (reserved) = 147.
	 */
	public static final int TOTAL_SIZE = 147;

	/**
	 * Terminal Capabilities 终端能力,设备属性(EMV_POS)
	 */
	private byte[] capability = new byte[3];

	/**
	 * 扩展能力（EMV_POS）
	 */
	private byte[] exCapability = new byte[5];

	/**
	 * 是否check黑名单
	 */
	private byte checkBlacklist;

	/**
	 * 强制联机ARQC（EMV_POS）
	 */
	private byte forceOnline;

	/**
	 * 获取输入的密码
	 */
	private byte getDataPIN;

	/**
	 * 应用选择时是否支持账户类型选择（EMV_POS）
	 */
	private byte supportAccTypeSel;

	/**
	 * 如果应用不允许，是否进行joinlist（EMV_POS）
	 */
	private byte termIsSupEct;

	/**
	 * 是否支持国密算法
	 */
	private byte supportSM;

	/**
	 * 标识应用是否支持非接触CVM
	 */
	private byte notSupportCVM;

	/**
	 * TerminalTransactionQualifiers：可选的
	 */
	private byte[] ttq = new byte[4];

	/**
	 * 保留参考pboc
	 */
	private byte[] reserved = new byte[128];

	public QpbocTermParam() {

	}

	/**
	 * Must read fields in the order writeToParcel writes them. Array lengths taken from the parcel
	 * are not checked here.
	 */
	protected QpbocTermParam(Parcel in) {
		capability = ParcelableUtil.readByteArray(in);
		exCapability = ParcelableUtil.readByteArray(in);
		checkBlacklist = in.readByte();
		forceOnline = in.readByte();
		getDataPIN = in.readByte();
		supportAccTypeSel = in.readByte();
		termIsSupEct = in.readByte();
		supportSM = in.readByte();
		notSupportCVM = in.readByte();
		ttq = ParcelableUtil.readByteArray(in);
		reserved = ParcelableUtil.readByteArray(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelableUtil.writeByteArray(dest, capability);
		ParcelableUtil.writeByteArray(dest, exCapability);
		dest.writeByte(checkBlacklist);
		dest.writeByte(forceOnline);
		dest.writeByte(getDataPIN);
		dest.writeByte(supportAccTypeSel);
		dest.writeByte(termIsSupEct);
		dest.writeByte(supportSM);
		dest.writeByte(notSupportCVM);
		ParcelableUtil.writeByteArray(dest, ttq);
		ParcelableUtil.writeByteArray(dest, reserved);
	}

	public static final Parcelable.Creator<QpbocTermParam> CREATOR = new Parcelable.Creator<QpbocTermParam>() {

		@Override
		public QpbocTermParam createFromParcel(Parcel source) {
			return new QpbocTermParam(source);
		}

		@Override
		public QpbocTermParam[] newArray(int size) {
			return new QpbocTermParam[size];
		}
	};

	/**
	 * Concatenates the fields into the record parse() expects. The result is 147 bytes only while
	 * every array holds its record size, since nothing is padded or trimmed. An IOException is
	 * printed, and the bytes written so far are returned.
	 */
	public byte[] packet() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			baos.write(capability);
			baos.write(exCapability);

			// Masking gives the unsigned value 0 to 255, and write(int) stores its low 8 bits as
			// one record byte.
			baos.write(checkBlacklist & 0xff);
			baos.write(forceOnline & 0xff);
			baos.write(getDataPIN & 0xff);
			baos.write(supportAccTypeSel & 0xff);
			baos.write(termIsSupEct & 0xff);
			baos.write(supportSM & 0xff);
			baos.write(notSupportCVM & 0xff);

			baos.write(ttq);

			baos.write(reserved);

		} catch (IOException e) {
			e.printStackTrace();
		}

		return baos.toByteArray();
	}

	/**
	 * 从原始的数据中填充终端信息
	 * 
	 * @param byteArray
	 */
	public void parse(byte[] byteArray) {

		// Null or short input leaves all fields unchanged, and only the first 147 bytes are read.
		if (byteArray != null && byteArray.length >= TOTAL_SIZE) {
			capability = HexUtil.subByteArray(byteArray, 0, 3);
			// Slices run from the start offset up to the end offset, so exCapability takes offsets
			// 3 to 7 (five bytes), right after the three capability bytes.
			exCapability = HexUtil.subByteArray(byteArray, 3, 8);

			// Offsets 8 to 14 hold the seven flag bytes in the same order packet() writes them.
			checkBlacklist = byteArray[8];
			forceOnline = byteArray[9];
			getDataPIN = byteArray[10];

			supportAccTypeSel = byteArray[11];
			termIsSupEct = byteArray[12];
			supportSM = byteArray[13];
			notSupportCVM = byteArray[14];

			ttq = HexUtil.subByteArray(byteArray, 15, 19);
			// Offsets 19 to 146 give the 128-byte reserved block, which ends exactly at
			// TOTAL_SIZE.
			reserved = HexUtil.subByteArray(byteArray, 19, 147);

		}
	}

	/**
	 * 设备属性
	 */
	public byte[] getCapability() {
		return capability;
	}

	/**
	 * 设置设备属性
	 * 
	 * @param capability
	 */
	public void setCapability(byte[] capability) {
		// A null or wrongly sized array is ignored silently. An accepted array is stored by
		// reference, not copied.
		if (capability != null && capability.length == 3) {
			this.capability = capability;
		}
	}

	/**
	 * 扩展功能
	 */
	public byte[] getExCapability() {
		return exCapability;
	}

	/**
	 * 设置扩展功能
	 * 
	 * @param exCapability
	 */
	public void setExCapability(byte[] exCapability) {
		// Same rule as setCapability, with five bytes.
		if (exCapability != null && exCapability.length == 5) {
			this.exCapability = exCapability;
		}
	}

	/**
	 * 是否检查黑名单
	 */
	public byte getCheckBlacklist() {
		return checkBlacklist;
	}

	/**
	 * 设置是否检查黑名单
	 * 
	 * @param checkBlacklist
	 */
	public void setCheckBlacklist(byte checkBlacklist) {
		this.checkBlacklist = checkBlacklist;
	}

	/**
	 * 在允许的情况下是否进行强制联机
	 */
	public byte getForceOnline() {
		return forceOnline;
	}

	/**
	 * 设置是否强制联机
	 * 
	 * @param forceOnline
	 */
	public void setForceOnline(byte forceOnline) {
		this.forceOnline = forceOnline;
	}

	/**
	 * 密码获取
	 */
	public byte getGetDataPIN() {
		return getDataPIN;
	}

	/**
	 * 设置密码获取种类
	 * 
	 * @param getDataPIN
	 */
	public void setGetDataPIN(byte getDataPIN) {
		this.getDataPIN = getDataPIN;
	}

	/**
	 * 应用选择时是否支持账户类型选择
	 */
	public byte getSupportAccTypeSel() {
		return supportAccTypeSel;
	}

	/**
	 * 设置应用选择时是否支持账户类型选择
	 * 
	 * @param supportAccTypeSel
	 */
	public void setSupportAccTypeSel(byte supportAccTypeSel) {
		this.supportAccTypeSel = supportAccTypeSel;
	}

	/**
	 * 如果应用不允许，是否joinlist
	 */
	public byte getTermIsSupEct() {
		return termIsSupEct;
	}

	/**
	 * 是否进行joinlist
	 * 
	 * @param termIsSupEct
	 */
	public void setTermIsSupEct(byte termIsSupEct) {
		this.termIsSupEct = termIsSupEct;
	}

	/**
	 * 是否支持国密算法
	 */
	public byte getSupportSM() {
		return supportSM;
	}

	/**
	 * 是否支持国密算法
	 * 
	 * @param supportSM
	 */
	public void setSupportSM(byte supportSM) {
		this.supportSM = supportSM;
	}

	/**
	 * 标识应用是否支持非接触CVM
	 */
	public byte getNotSupportCVM() {
		return notSupportCVM;
	}

	/**
	 * 标识应用是否支持非接触CVM
	 * 
	 * @param notSupportCVM
	 */
	public void setNotSupportCVM(byte notSupportCVM) {
		this.notSupportCVM = notSupportCVM;
	}

	/**
	 * TerminalTransactionQualifiers：可选的
	 */
	public byte[] getTtq() {
		return ttq;
	}

	public void setTtq(byte[] ttq) {
		// Same rule as setCapability, with four bytes at offsets 15 to 18.
		if (ttq != null && ttq.length == 4) {
			this.ttq = ttq;
		}
	}

	/**
	 * 保留参考pboc
	 */
	public byte[] getReserved() {
		return reserved;
	}

	/**
	 * 参数中保留的pboc
	 * 
	 * @param reserved
	 */
	public void setReserved(byte[] reserved) {
		// Same rule as setCapability, with the 128 bytes that close the record.
		if (reserved != null && reserved.length == 128) {
			this.reserved = reserved;
		}
	}

}
