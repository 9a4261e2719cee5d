/*
 * Holds one contactless application's parameters and converts them between three forms: the AID,
 * version, selection and status flags, four amount limits, a 128-byte reserved block and the TTQ.
 * packet() flattens the fields into a fixed 171-byte record, and parse() fills them back from such
 * a record using the same order and offsets. writeToParcel and the Parcel constructor carry the
 * same fields across Android IPC in their own matching order. The array fields start at their
 * record sizes, and their setters accept only arrays of those sizes, so values set through setters
 * keep packet() at TOTAL_SIZE.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class QpbocAppList implements Parcelable {

	/**
	 * Record length produced by packet() and required by parse(): 16 (aid) + 1 (aidLen) + 2
	 * (version) + 3 flag bytes + 4 limits of 4 bytes + 128 (reserved) + 1 (clAppNotAllowed) + 4
	 * (ttq) = 171.
	 */
	public static final int TOTAL_SIZE = 171;

	/**
	 * "A000000333010101",  //AID (ADF Name)
	 */
	private byte[] aid = new byte[16];

	/**
	 * 应用长度
	 */
	private byte aidLen;

	/**
	 * 0002 //appVerNum 0x9f09
	 */
	private byte[] version = new byte[2];

	/**
	 * 应用选择标识 0:部分应用名匹配 1:全部匹配
	 */
	private byte selFlag;

	/**
	 * 是否进行状态检查 0:不进行 1:进行
	 */
	private byte statusCheck;

	/**
	 * 标识是否设置了floorLimit
	 */
	private byte hasFloorLimit;

	/**
	 * 终端最低限额
	 */
	private long termFloorLimit;

	/**
	 * 非接触交易限额
	 */
	private long transLimit;

	/**
	 * 非接触触发CVM限额
	 */
	private long cvmLimit;

	/**
	 * 非接触最低限额
	 */
	private long floorLimit;

	/**
	 * 参考PBOC
	 */
	private byte[] reserved = new byte[128];

	/**
	 * 应用是否允许
	 */
	private byte clAppNotAllowed;

	/**
	 * TTQ
	 */
	private byte[] ttq = new byte[4];

	public QpbocAppList() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
	 * reordering a field in one method without the other shifts every later read. Array lengths
	 * come from the parcel and are not checked against the record sizes here.
	 */
	protected QpbocAppList(Parcel in) {
		aid = ParcelableUtil.readByteArray(in);
		aidLen = in.readByte();
		version = ParcelableUtil.readByteArray(in);
		selFlag = in.readByte();
		statusCheck = in.readByte();
		hasFloorLimit = in.readByte();
		termFloorLimit = in.readLong();
		transLimit = in.readLong();
		cvmLimit = in.readLong();
		floorLimit = in.readLong();
		reserved = ParcelableUtil.readByteArray(in);
		clAppNotAllowed = in.readByte();
		ttq = ParcelableUtil.readByteArray(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelableUtil.writeByteArray(dest, aid);
		dest.writeByte(aidLen);
		ParcelableUtil.writeByteArray(dest, version);
		dest.writeByte(selFlag);
		dest.writeByte(statusCheck);
		dest.writeByte(hasFloorLimit);
		dest.writeLong(termFloorLimit);
		dest.writeLong(transLimit);
		dest.writeLong(cvmLimit);
		dest.writeLong(floorLimit);
		ParcelableUtil.writeByteArray(dest, reserved);
		dest.writeByte(clAppNotAllowed);
		ParcelableUtil.writeByteArray(dest, ttq);
	}

	public static final Parcelable.Creator<QpbocAppList> CREATOR = new Parcelable.Creator<QpbocAppList>() {

		@Override
		public QpbocAppList createFromParcel(Parcel source) {
			return new QpbocAppList(source);
		}

		@Override
		public QpbocAppList[] newArray(int size) {
			return new QpbocAppList[size];
		}
	};

	/**
	 * AID输出长度为171byte（十进制数字）
	 */
	public byte[] packet() {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		try {
			baos.write(aid);  //1-16
			baos.write(aidLen & 0xff); //17
			baos.write(version); //18-19
			baos.write(selFlag & 0xff); //20
			baos.write(statusCheck & 0xff);  //21
			baos.write(hasFloorLimit & 0xff);  //22

			// Each limit is narrowed from long to int and encoded as 4 bytes, so only the low 32
			// bits of the long reach the record; parse() decodes them with the same HexUtil flag.
			baos.write(HexUtil.int2bytes(((int) termFloorLimit), false));  //23--26
			baos.write(HexUtil.int2bytes(((int) transLimit), false));  //27--30
			baos.write(HexUtil.int2bytes(((int) cvmLimit), false));  //31-- 34
			baos.write(HexUtil.int2bytes(((int) floorLimit), false));  //35--38

			baos.write(reserved);  //39--166
			baos.write(clAppNotAllowed & 0xff); //167
			baos.write(ttq);  //168--171

		} catch (IOException e) {
			// The exception is only printed, and the method still returns whatever bytes were
			// written before it.
			e.printStackTrace();
		}

		// The result is 171 bytes only while every array field holds its record size, because
		// nothing is padded or trimmed here.
		return baos.toByteArray();
	}

	/**
	 * 将byte数组填充到QpbocAppList，长度不足TOTAL_SIZE时不做处理
	 * 
	 * @param byteArray
	 */
	public void parse(byte[] byteArray) {

		// Null input, or input shorter than 171 bytes, leaves every field as it was; bytes past
		// offset 170 are ignored.
		if (byteArray != null && byteArray.length >= TOTAL_SIZE) {

			aid = HexUtil.subByteArray(byteArray, 0, 16); //1-16
			aidLen = byteArray[16]; //17

			// Slices run from a start offset up to, but not including, the end offset, as the
			// position comments show: offsets 17 and 18 are the record's 18th and 19th bytes, and
			// termFloorLimit below takes offsets 22 to 25.
			version = HexUtil.subByteArray(byteArray, 17, 19); 
			selFlag = byteArray[19]; //20
			statusCheck = byteArray[20];  //21
			hasFloorLimit = byteArray[21];  //22
			
			 //23--26
			termFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(byteArray, 22, 26), false);
			 //27--30
			transLimit = HexUtil.bytes2int(HexUtil.subByteArray(byteArray, 26, 30), false);
			 //31-- 34
			cvmLimit = HexUtil.bytes2int(HexUtil.subByteArray(byteArray, 30, 34), false);
		    //35--38
			floorLimit = HexUtil.bytes2int(HexUtil.subByteArray(byteArray, 34, 38), false);

			reserved = HexUtil.subByteArray(byteArray, 38, 166);  //39--166
			clAppNotAllowed = byteArray[166]; //167
			ttq = HexUtil.subByteArray(byteArray, 167, 171);  //168--171
		}
	}

	/**
	 * 应用标识
	 */
	public byte[] getAid() {
		return aid;
	}

	/**
	 * 应用标识
	 * 
	 * @param aid
	 */
	public void setAid(byte[] aid) {
		// A null or wrongly sized array is ignored without error and keeps the current value. A
		// valid one is stored by reference, so later changes to the caller's array show up in
		// packet().
		if (aid != null && aid.length == 16) {
			this.aid = aid;
		}
	}

	/**
	 * 应用标识长度
	 */
	public byte getAidLen() {
		return aidLen;
	}

	/**
	 * 应用标识长度
	 * 
	 * @param aidLen
	 */
	public void setAidLen(byte aidLen) {
		// Not checked against the aid array; packet() writes whatever value is stored.
		this.aidLen = aidLen;
	}

	/**
	 * 应用版本号
	 */
	public byte[] getVersion() {
		return version;
	}

	/**
	 * 应用版本号
	 * 
	 * @param version
	 */
	public void setVersion(byte[] version) {
		// Same rule as setAid, for the 2-byte version.
		if (version != null && version.length == 2) {
			this.version = version;
		}
	}

	/**
	 * 应用选择标识
	 */
	public byte getSelFlag() {
		return selFlag;
	}

	/**
	 * 应用选择标识
	 * 
	 * @param selFlag
	 */
	public void setSelFlag(byte selFlag) {
		this.selFlag = selFlag;
	}

	/**
	 * 是否状态检查，1表示TRUE，0表示FALSE
	 */
	public byte getStatusCheck() {
		return statusCheck;
	}

	/**
	 * 是否状态检查
	 * 
	 * @param statusCheck
	 */
	public void setStatusCheck(byte statusCheck) {
		this.statusCheck = statusCheck;
	}

	/**
	 * 标识是否设置了FloorLimit
	 */
	public byte getHasFloorLimit() {
		return hasFloorLimit;
	}

	/**
	 * 是否有底线限额
	 * 
	 * @param hasFloorLimit
	 */
	public void setHasFloorLimit(byte hasFloorLimit) {
		this.hasFloorLimit = hasFloorLimit;
	}

	/**
	 * 终端底线限额
	 */
	public long getTermFloorLimit() {
		return termFloorLimit;
	}

	/**
	 * 终端底线限额
	 * 
	 * @param termFloorLimit
	 */
	public void setTermFloorLimit(long termFloorLimit) {
		this.termFloorLimit = termFloorLimit;
	}

	/**
	 * 读写器事务限制量
	 */
	public long getTransLimit() {
		return transLimit;
	}

	/**
	 * 读写器事务限制量
	 * 
	 * @param transLimit
	 */
	public void setTransLimit(long transLimit) {
		this.transLimit = transLimit;
	}

	/**
	 * 读写器CVMRequired最低限额
	 */
	public long getCvmLimit() {
		return cvmLimit;
	}

	/**
	 * CVMRequired最低限额
	 * 
	 * @param cvmLimit
	 */
	public void setCvmLimit(long cvmLimit) {
		this.cvmLimit = cvmLimit;
	}

	/**
	 * 读写器联机最低交易限额
	 */
	public long getFloorLimit() {
		return floorLimit;
	}

	/**
	 * 读写器联机最低交易限额
	 * 
	 * @param floorLimit
	 */
	public void setFloorLimit(long floorLimit) {
		this.floorLimit = floorLimit;
	}

	/**
	 * 参考PBOC。
	 */
	public byte[] getReserved() {
		return reserved;
	}

	public void setReserved(byte[] reserved) {
		// Same rule as setAid, for the 128-byte block that fills record positions 39 to 166.
		if (reserved != null && reserved.length == 128) {
			this.reserved = reserved;
		}
	}

	/**
	 * 非接触禁用应用指示器，1 禁止
	 */
	public byte getClAppNotAllowed() {
		return clAppNotAllowed;
	}

	/**
	 * 设置非接禁用应用指示器
	 * 
	 * @param clAppNotAllowed
	 */
	public void setClAppNotAllowed(byte clAppNotAllowed) {
		this.clAppNotAllowed = clAppNotAllowed;
	}

	public byte[] getTtq() {
		return ttq;
	}

	public void setTtq(byte[] ttq) {
		// Same rule as setAid, for the 4-byte TTQ at the end of the record.
		if (ttq != null && ttq.length == 4) {
			this.ttq = ttq;
		}
	}

}
