/*
 * Models one 448-byte EMV application parameter record as named fields and converts it both ways.
 * parse slices a flat byte array at fixed offsets into the fields, and packet concatenates the
 * fields back in the same order. The Parcel constructor and writeToParcel carry the same fields
 * through an Android Parcel. Array setters accept only the exact slot length, which keeps packet
 * output at 448 bytes as long as the arrays are the defaults or came through the setters. The long
 * limits travel as 8-byte longs in a Parcel but as 4-byte values in the flat layout.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class EmvAppList implements Parcelable {

	/**
	 * Sum of all slot sizes: 16+1+2+1+4+4+5+18+9+128+128+4+4+4+4+4+112 = 448, so the last byte
	 * parse reads is offset 447.
	 */
	public static final int TOTAL_SIZE = 448;
	/**
	 * Each array field starts at its slot size, so a freshly built instance already packs to the
	 * full layout.
	 */
	private byte aid[] = new byte[16];
	private byte aidLen;
	private byte version[] = new byte[2];
	private byte selFlag;
	/**
	 * Held as a long, but the flat layout gives it only 4 bytes; see the cast in packet.
	 */
	private long floorLimit;
	private long threshold;
	private byte targetPer;
	private byte maxTargetPer;
	private byte floorLimitCheck;
	private byte randTransSel;
	private byte velocityCheck;
	private byte tacDenial[] = new byte[6];
	private byte tacOnline[] = new byte[6];
	private byte tacDefault[] = new byte[6];
	private byte riskManData[] = new byte[9];
	private byte dDOL[] = new byte[128];
	private byte tDOL[] = new byte[128];
	private long termFloorLimit;
	private long transLimit;
	private long cvmLimit;
	private byte ttq[] = new byte[4];
	private byte clAppNotAllowed;
	private byte statusCheck;
	private byte hasFloorLimit;
	private byte reserved1q;
	private byte reserved[] = new byte[112];

	public EmvAppList() {

	}

	/**
	 * Reads every field in exactly writeToParcel's order and types; reordering either side shifts
	 * every later value.
	 */
	protected EmvAppList(Parcel in) {
		this.aid = ParcelableUtil.readByteArray(in);
		this.aidLen = in.readByte();
		this.version = ParcelableUtil.readByteArray(in);
		this.selFlag = in.readByte();
		// Longs come back as full 64-bit values here, not in the 4-byte form that parse reads.
		this.floorLimit = in.readLong();
		this.threshold = in.readLong();
		this.targetPer = in.readByte();
		this.maxTargetPer = in.readByte();
		this.floorLimitCheck = in.readByte();
		this.randTransSel = in.readByte();
		this.velocityCheck = in.readByte();
		this.tacDenial = ParcelableUtil.readByteArray(in);
		this.tacOnline = ParcelableUtil.readByteArray(in);
		this.tacDefault = ParcelableUtil.readByteArray(in);
		this.riskManData = ParcelableUtil.readByteArray(in);
		this.dDOL = ParcelableUtil.readByteArray(in);
		this.tDOL = ParcelableUtil.readByteArray(in);
		this.termFloorLimit = in.readLong();
		this.transLimit = in.readLong();
		this.cvmLimit = in.readLong();
		this.ttq = ParcelableUtil.readByteArray(in);
		this.clAppNotAllowed = in.readByte();
		this.statusCheck = in.readByte();
		this.hasFloorLimit = in.readByte();
		this.reserved1q = in.readByte();
		this.reserved = ParcelableUtil.readByteArray(in);
	}

	public static final Creator<EmvAppList> CREATOR = new Creator<EmvAppList>() {
		@Override
		public EmvAppList createFromParcel(Parcel in) {
			return new EmvAppList(in);
		}

		@Override
		public EmvAppList[] newArray(int size) {
			return new EmvAppList[size];
		}
	};

	public long getFloorLimit() {
		return floorLimit;
	}

	public byte getTargetPer() {
		return targetPer;
	}

	public byte getMaxTargetPer() {
		return maxTargetPer;
	}

	public byte getFloorLimitCheck() {
		return floorLimitCheck;
	}

	public byte getSelFlag() {
		return selFlag;
	}

	public void setSelFlag(byte selFlag) {
		this.selFlag = selFlag;
	}

	/**
	 * Array getters return the held array itself, so changes by the caller alter what packet and
	 * writeToParcel later emit.
	 */
	public byte[] getTtq() {
		return ttq;
	}

	public void setTtq(byte[] ttq) {
		// Every array setter follows this rule: null, or any length other than the slot size, is
		// ignored silently and the old value stays.
		if (null == ttq || ttq.length != 4) {
			return;
		}
		this.ttq = ttq;
	}

	public byte getAidLen() {
		return aidLen;
	}

	public void setAidLen(byte aidLen) {
		this.aidLen = aidLen;
	}

	public byte[] getTacDenial() {
		return tacDenial;
	}

	public void setTacDenial(byte[] tacDenial) {
		if (null == tacDenial || tacDenial.length != 6) {
			return;
		}
		this.tacDenial = tacDenial;
	}

	public byte[] getTacDefault() {
		return tacDefault;
	}

	public void setTacDefault(byte[] tacDefault) {
		if (null == tacDefault || tacDefault.length != 6) {
			return;
		}
		this.tacDefault = tacDefault;
	}

	public byte[] getTacOnline() {
		return tacOnline;
	}

	public void setTacOnline(byte[] tacOnline) {
		if (null == tacOnline || tacOnline.length != 6) {
			return;
		}
		this.tacOnline = tacOnline;
	}

	public long getThreshold() {
		return threshold;
	}

	public byte getRandTransSel() {
		return randTransSel;
	}

	public void setRandTransSel(byte randTransSel) {
		this.randTransSel = randTransSel;
	}

	public byte getVelocityCheck() {
		return velocityCheck;
	}

	public void setVelocityCheck(byte velocityCheck) {
		this.velocityCheck = velocityCheck;
	}

	public byte[] getdDOL() {
		return dDOL;
	}

	public void setdDOL(byte[] dDOL) {
		if (null == dDOL || dDOL.length != 128) {
			return;
		}
		this.dDOL = dDOL;
	}

	public byte[] gettDOL() {
		return tDOL;
	}

	public void settDOL(byte[] tDOL) {
		if (null == tDOL || tDOL.length != 128) {
			return;
		}
		this.tDOL = tDOL;
	}

	public byte[] getRiskManData() {
		return riskManData;
	}

	public void setRiskManData(byte[] riskManData) {
		if (null == riskManData || riskManData.length != 9) {
			return;
		}
		this.riskManData = riskManData;
	}

	public byte[] getAid() {
		return aid;
	}

	public byte[] getVersion() {
		return version;
	}

	public byte getReserved1q() {
		return reserved1q;
	}

	public void setFloorLimit(long floorLimit) {
		this.floorLimit = floorLimit;
	}

	public void setTargetPer(byte targetPer) {
		this.targetPer = targetPer;
	}

	public void setMaxTargetPer(byte maxTargetPer) {
		this.maxTargetPer = maxTargetPer;
	}

	public void setFloorLimitCheck(byte floorLimitCheck) {
		this.floorLimitCheck = floorLimitCheck;
	}

	public void setThreshold(long threshold) {
		this.threshold = threshold;
	}

	public long getTermFloorLimit() {
		return termFloorLimit;
	}

	public void setTermFloorLimit(long termFloorLimit) {
		this.termFloorLimit = termFloorLimit;
	}

	public long getTransLimit() {
		return transLimit;
	}

	public void setTransLimit(long transLimit) {
		this.transLimit = transLimit;
	}

	public byte getCLAppNotAllowed() {
		return clAppNotAllowed;
	}

	public void setCLAppNotAllowed(byte CLAppNotAllowed) {
		this.clAppNotAllowed = CLAppNotAllowed;
	}

	public byte getStatusCheck() {
		return statusCheck;
	}

	public void setStatusCheck(byte statusCheck) {
		this.statusCheck = statusCheck;
	}

	public void setReserved1q(byte reserved1q) {
		this.reserved1q = reserved1q;
	}

	public byte getHasFloorLimit() {
		return hasFloorLimit;
	}

	public void setHasFloorLimit(byte hasFloorLimit) {
		this.hasFloorLimit = hasFloorLimit;
	}

	public long getCvmLimit() {
		return cvmLimit;
	}

	public void setCvmLimit(long cvmLimit) {
		this.cvmLimit = cvmLimit;
	}

	public void setReserved(byte[] reserved) {
		if (null == reserved || reserved.length != 112) {
			return;
		}
		this.reserved = reserved;
	}

	/**
	 * For example, a 7-byte array is ignored and the previous 16-byte aid is kept.
	 */
	public void setAid(byte[] aid) {
		if (null == aid || aid.length != 16) {
			return;
		}
		this.aid = aid;
	}

	public void setVersion(byte[] version) {
		if (null == version || version.length != 2) {
			return;
		}
		this.version = version;
	}

	public byte[] getReserved() {
		return reserved;
	}

	public void parse(byte[] data) {
		// Shorter or null input returns early with every field unchanged; bytes past offset 447
		// are ignored.
		if (null == data || data.length < EmvAppList.TOTAL_SIZE) {
			return;
		}
		// The number before + 1 in each slice is the slot's last offset; for example, aid spans 0
		// through 15 and dDOL spans 60 through 187 (128 bytes).
		this.aid = HexUtil.subByteArray(data, 0, 15 + 1);
		this.aidLen = data[16];
		this.version = HexUtil.subByteArray(data, 17, 18 + 1);
		this.selFlag = data[19];
		// floorLimit and threshold take 4 bytes each, at 20..23 and 24..27.
		this.floorLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 20, 23 + 1), false);
		this.threshold = HexUtil.bytes2int(HexUtil.subByteArray(data, 24, 27 + 1), false);
		this.targetPer = data[28];
		this.maxTargetPer = data[29];
		this.floorLimitCheck = data[30];
		this.randTransSel = data[31];
		this.velocityCheck = data[32];
		this.tacDenial = HexUtil.subByteArray(data, 33, 38 + 1);
		this.tacOnline = HexUtil.subByteArray(data, 39, 44 + 1);
		this.tacDefault = HexUtil.subByteArray(data, 45, 50 + 1);
		this.riskManData = HexUtil.subByteArray(data, 51, 59 + 1);
		this.dDOL = HexUtil.subByteArray(data, 60, 187 + 1);
		// tDOL follows dDOL directly at offset 188 and also takes 128 bytes.
		this.tDOL = HexUtil.subByteArray(data, 188, 315 + 1);
		// The three limits at 316..327 are 4 bytes each, decoded the same way as floorLimit.
		this.termFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 316, 319 + 1), false);
		this.transLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 320, 323 + 1), false);
		this.cvmLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 324, 327 + 1), false);
		this.ttq = HexUtil.subByteArray(data, 328, 331 + 1);
		// Four single-byte flags at 332 to 335 are copied raw and keep their sign as Java bytes.
		this.clAppNotAllowed = data[332];
		this.statusCheck = data[333];
		this.hasFloorLimit = data[334];
		this.reserved1q = data[335];
		// reserved fills the final 112 bytes, offsets 336 through 447.
		this.reserved = HexUtil.subByteArray(data, 336, 447 + 1);
	}

	public byte[] packet() {
		// Writes the fields in parse's order and widths, producing 448 bytes when every array has
		// its slot size.
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		try {
			ba.write(this.aid);
			// Masking with 0xff turns the signed byte into 0..255 for write(int); for example, a
			// byte of -1 becomes 255 and is written as 0xFF.
			ba.write(aidLen & 0xff);
			ba.write(this.version);
			ba.write(selFlag & 0xff);
			// The (int) cast keeps only the low 32 bits of the long; for example, 0x100000005
			// would be packed as 5.
			ba.write(HexUtil.int2bytes((int) floorLimit, false));
			ba.write(HexUtil.int2bytes((int) threshold, false));
			ba.write(targetPer & 0xff);
			ba.write(maxTargetPer & 0xff);
			ba.write(floorLimitCheck & 0xff);
			ba.write(randTransSel & 0xff);
			ba.write(velocityCheck & 0xff);
			ba.write(tacDenial);
			ba.write(tacOnline);
			ba.write(tacDefault);
			ba.write(riskManData);
			ba.write(dDOL);
			ba.write(tDOL);
			ba.write(HexUtil.int2bytes((int) termFloorLimit, false));
			ba.write(HexUtil.int2bytes((int) transLimit, false));
			ba.write(HexUtil.int2bytes((int) cvmLimit, false));
			ba.write(ttq);
			ba.write(clAppNotAllowed & 0xff);
			ba.write(statusCheck & 0xff);
			ba.write(hasFloorLimit & 0xff);
			ba.write(reserved1q & 0xff);
			ba.write(reserved);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ba.toByteArray();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Uses writeLong for the limits, so all 64 bits survive a Parcel, unlike packet.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		ParcelableUtil.writeByteArray(dest, this.aid);
		dest.writeByte(this.aidLen);
		ParcelableUtil.writeByteArray(dest, this.version);
		dest.writeByte(this.selFlag);
		dest.writeLong(this.floorLimit);
		dest.writeLong(this.threshold);
		dest.writeByte(this.targetPer);
		dest.writeByte(this.maxTargetPer);
		dest.writeByte(this.floorLimitCheck);
		dest.writeByte(this.randTransSel);
		dest.writeByte(this.velocityCheck);
		ParcelableUtil.writeByteArray(dest, this.tacDenial);
		ParcelableUtil.writeByteArray(dest, this.tacOnline);
		ParcelableUtil.writeByteArray(dest, this.tacDefault);
		ParcelableUtil.writeByteArray(dest, this.riskManData);
		ParcelableUtil.writeByteArray(dest, this.dDOL);
		ParcelableUtil.writeByteArray(dest, this.tDOL);
		dest.writeLong(this.termFloorLimit);
		dest.writeLong(this.transLimit);
		dest.writeLong(this.cvmLimit);
		ParcelableUtil.writeByteArray(dest, this.ttq);
		dest.writeByte(this.clAppNotAllowed);
		dest.writeByte(this.statusCheck);
		dest.writeByte(this.hasFloorLimit);
		dest.writeByte(this.reserved1q);
		ParcelableUtil.writeByteArray(dest, this.reserved);
	}
}
