/*
 * Holds one payWave application's terminal settings and converts them between three forms: a fixed
 * 174-byte block, an Android Parcel, and getter/setter access. packet() writes the fields in a
 * fixed order, and parse() reads them back from the same offsets. The constructor that takes a
 * Parcel and writeToParcel() must also use one shared field order. In the Parcel, each limit is a
 * full 8-byte long, but in the byte block each limit takes only 4 bytes.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * payWave终端应用数据类
 */
public class PayWaveAppList implements Parcelable {

	/**
	 * Size of the block that packet() writes and parse() reads: 16 aid + 1 aidLen + 4
	 * termFloorLimit + 8 one-byte flags + 3×4 limits + 128 reserved + 1 clAppNotAllowed + 4 ttq =
	 * 174.
	 */
	public static final int TOTAL_SIZE = 174;

	// 应用AID(Application Identifier)
	private byte[] aid = new byte[16];
	// AID的有效字节长度
	private byte aidLen;
	// 终端阈值(4字节)
	private long termFloorLimit;
	// 应用选择标志
	private byte selFlag;
	// 0－不检查应用状态, 1-检查应用状态
	private byte statusCheck;
	// 0－不检查0元限制, 1-检查0元限制
	private byte zeroAmtCheck;
	// 0－关闭0元检查选项, 1-启用0元检查选项
	private byte zeroAmtCheckOpt;
	// 0－不检查交易限额, 1-检查交易限额
	private byte transLimitCheck;
	// 0－不检查CVM限额, 1-检查CVM限额
	private byte cvmLimitCheck;
	// 0－不检查终端下限, 1－检查终端下限
	private byte floorLimitCheck;
	// 是否有终端下限
	private byte hasFloorLimit;
	// 交易限额(4字节)
	private long transLimit;
	// 需持卡人验证最低消费额(4字节)
	private long cvmLimit;
	// 与终端下限比较的金额(4字节)
	private long floorLimit;
	// 预留
	private byte[] reserved = new byte[128];
	// 禁止paywave
	private byte clAppNotAllowed;
	// TTQ
	private byte[] ttq = new byte[4];

	/**
	 * Android uses this to rebuild instances on the receiving side of a Parcel, through the Parcel
	 * constructor below.
	 */
	public static final Parcelable.Creator<PayWaveAppList> CREATOR = new Parcelable.Creator<PayWaveAppList>() {

		@Override
		public PayWaveAppList createFromParcel(Parcel source) {
			return new PayWaveAppList(source);
		}

		@Override
		public PayWaveAppList[] newArray(int size) {
			return new PayWaveAppList[size];
		}

	};

	public PayWaveAppList() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel() writes them; changing one order without
	 * the other would shift every later field. The three arrays are taken as ParcelableUtil
	 * returns them, so their lengths are not rechecked here.
	 */
	protected PayWaveAppList(Parcel in) {
		this.aid = ParcelableUtil.readByteArray(in);
		this.aidLen = in.readByte();
		this.termFloorLimit = in.readLong();
		this.selFlag = in.readByte();
		this.statusCheck = in.readByte();
		this.zeroAmtCheck = in.readByte();
		this.zeroAmtCheckOpt = in.readByte();
		this.transLimitCheck = in.readByte();
		this.cvmLimitCheck = in.readByte();
		this.floorLimitCheck = in.readByte();
		this.hasFloorLimit = in.readByte();
		this.transLimit = in.readLong();
		this.cvmLimit = in.readLong();
		this.floorLimit = in.readLong();
		this.reserved = ParcelableUtil.readByteArray(in);
		this.clAppNotAllowed = in.readByte();
		this.ttq = ParcelableUtil.readByteArray(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public byte[] getAid() {
		return aid;
	}

	public byte getAidLen() {
		return aidLen;
	}

	public byte getClAppNotAllowed() {
		return clAppNotAllowed;
	}

	public long getCvmLimit() {
		return cvmLimit;
	}

	public byte getCvmLimitCheck() {
		return cvmLimitCheck;
	}

	public long getFloorLimit() {
		return floorLimit;
	}

	public byte getFloorLimitCheck() {
		return floorLimitCheck;
	}

	public byte getHasFloorLimit() {
		return hasFloorLimit;
	}

	public byte[] getReserved() {
		return reserved;
	}

	public byte getSelFlag() {
		return selFlag;
	}

	public byte getStatusCheck() {
		return statusCheck;
	}

	public long getTermFloorLimit() {
		return termFloorLimit;
	}

	public long getTransLimit() {
		return transLimit;
	}

	public byte getTransLimitCheck() {
		return transLimitCheck;
	}

	public byte[] getTtq() {
		return ttq;
	}

	public byte getZeroAmtCheck() {
		return zeroAmtCheck;
	}

	public byte getZeroAmtCheckOpt() {
		return zeroAmtCheckOpt;
	}

	/**
	 * 按原始结构打包成字节数组
	 *
	 * @return
	 */
	public byte[] packet() {
		// Builds the result by appending the fields in layout order. The result is 174 bytes when
		// aid, reserved and ttq keep their 16, 128 and 4 byte lengths, which the setters enforce.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			bos.write(this.aid);
			// write(int) emits only the low 8 bits of its argument, so each byte field becomes
			// exactly one output byte.
			bos.write(this.aidLen & 0xff);
			// The (int) cast keeps the low 32 bits of the long, which HexUtil turns into the
			// 4-byte field; the same encoding is used for the other three limits.
			bos.write(HexUtil.int2bytes((int) this.termFloorLimit, false));
			bos.write(this.selFlag & 0xff);
			bos.write(this.statusCheck & 0xff);
			bos.write(this.zeroAmtCheck & 0xff);
			bos.write(this.zeroAmtCheckOpt & 0xff);
			bos.write(this.transLimitCheck & 0xff);
			bos.write(this.cvmLimitCheck & 0xff);
			bos.write(this.floorLimitCheck & 0xff);
			bos.write(this.hasFloorLimit & 0xff);
			bos.write(HexUtil.int2bytes((int) this.transLimit, false));
			bos.write(HexUtil.int2bytes((int) this.cvmLimit, false));
			bos.write(HexUtil.int2bytes((int) this.floorLimit, false));
			bos.write(this.reserved);
			bos.write(this.clAppNotAllowed & 0xff);
			bos.write(this.ttq);
		} catch (IOException e) {
			// write(byte[]) is declared by OutputStream to throw IOException, so this catch is
			// needed for the code to compile; whatever was written before any failure is still
			// returned.
			e.printStackTrace();
		}
		return bos.toByteArray();

	}

	/**
	 * 直接就是内部保存了, 直接去调用getter方法就OK了
	 *
	 * @param data
	 */
	public void parse(byte[] data) {
		// A null or too-short array leaves every field unchanged without reporting anything. For
		// example, 170 bytes is ignored, while 200 bytes is parsed and the bytes after 174 are
		// skipped.
		if ((data != null) && (data.length >= TOTAL_SIZE)) {
			this.aid = HexUtil.subByteArray(data, 0, 16);
			this.aidLen = data[16];
			// The end index is exclusive, so offsets 17 to 20 give the 4-byte limit. The int
			// result widens to long with its sign, so a value with the top bit set becomes
			// negative.
			this.termFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 17, 21), false);
			this.selFlag = data[21];
			this.statusCheck = data[22];
			this.zeroAmtCheck = data[23];
			this.zeroAmtCheckOpt = data[24];
			this.transLimitCheck = data[25];
			this.cvmLimitCheck = data[26];
			this.floorLimitCheck = data[27];
			this.hasFloorLimit = data[28];
			this.transLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 29, 33), false);
			this.cvmLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 33, 37), false);
			this.floorLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 37, 41), false);
			// Bytes 41 up to 169 are the 128 reserved bytes. They are followed by clAppNotAllowed
			// at 169 and the 4 ttq bytes from 170.
			this.reserved = HexUtil.subByteArray(data, 41, 169);
			this.clAppNotAllowed = data[169];
			this.ttq = HexUtil.subByteArray(data, 170, 174);
		}
	}

	public void setAid(byte[] aid) {
		// A null array or one that is not 16 bytes is silently ignored and the previous array is
		// kept. An accepted array is stored by reference, not copied. The reserved and ttq setters
		// follow the same rule for 128 and 4 bytes.
		if ((aid != null) && (aid.length == 16)) {
			this.aid = aid;
		}
	}

	public void setAidLen(byte aidLen) {
		this.aidLen = aidLen;
	}

	public void setClAppNotAllowed(byte clAppNotAllowed) {
		this.clAppNotAllowed = clAppNotAllowed;
	}

	public void setCvmLimit(long cvmLimit) {
		this.cvmLimit = cvmLimit;
	}

	public void setCvmLimitCheck(byte cvmLimitCheck) {
		this.cvmLimitCheck = cvmLimitCheck;
	}

	public void setFloorLimit(long floorLimit) {
		this.floorLimit = floorLimit;
	}

	public void setFloorLimitCheck(byte floorLimitCheck) {
		this.floorLimitCheck = floorLimitCheck;
	}

	public void setHasFloorLimit(byte hasFloorLimit) {
		this.hasFloorLimit = hasFloorLimit;
	}

	public void setReserved(byte[] reserved) {
		if ((reserved != null) && (reserved.length == 128)) {
			this.reserved = reserved;
		}
	}

	public void setSelFlag(byte selFlag) {
		this.selFlag = selFlag;
	}

	public void setStatusCheck(byte statusCheck) {
		this.statusCheck = statusCheck;
	}

	public void setTermFloorLimit(long termFloorLimit) {
		this.termFloorLimit = termFloorLimit;
	}

	public void setTransLimit(long transLimit) {
		this.transLimit = transLimit;
	}

	public void setTransLimitCheck(byte transLimitCheck) {
		this.transLimitCheck = transLimitCheck;
	}

	public void setTtq(byte[] ttq) {
		if ((ttq != null) && (ttq.length == 4)) {
			this.ttq = ttq;
		}
	}

	public void setZeroAmtCheck(byte zeroAmtCheck) {
		this.zeroAmtCheck = zeroAmtCheck;
	}

	public void setZeroAmtCheckOpt(byte zeroAmtCheckOpt) {
		this.zeroAmtCheckOpt = zeroAmtCheckOpt;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must match the Parcel constructor. Limits go in as 8-byte longs, unlike
		// the 4-byte form that packet() uses.
		ParcelableUtil.writeByteArray(dest, this.aid);
		dest.writeByte(this.aidLen);
		dest.writeLong(this.termFloorLimit);
		dest.writeByte(this.selFlag);
		dest.writeByte(this.statusCheck);
		dest.writeByte(this.zeroAmtCheck);
		dest.writeByte(this.zeroAmtCheckOpt);
		dest.writeByte(this.transLimitCheck);
		dest.writeByte(this.cvmLimitCheck);
		dest.writeByte(this.floorLimitCheck);
		dest.writeByte(this.hasFloorLimit);
		dest.writeLong(this.transLimit);
		dest.writeLong(this.cvmLimit);
		dest.writeLong(this.floorLimit);
		ParcelableUtil.writeByteArray(dest, this.reserved);
		dest.writeByte(this.clAppNotAllowed);
		ParcelableUtil.writeByteArray(dest, this.ttq);
	}

}
