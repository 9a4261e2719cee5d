/*
 * Holds a fixed-layout binary record of 152 bytes, optionally followed by a variable-length torn
 * record, and carries the same fields across processes as a Parcelable. parse slices a received
 * byte array into the fields at hard-coded offsets, and packet writes them back in the same order
 * and widths. writeToParcel and the Parcel constructor move the fields in their own matching
 * sequence. The array fields start at their layout sizes, and their setters ignore arrays of any
 * other length, so those paths keep each field's width.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PayPassOutParam implements Parcelable {

    /**
     * Minimum length parse accepts. It is the sum of the fixed fields,
     * 8+22+6+1+6+6+4+56+4+16+4+16+1+1+1 = 152, with each length counted as the four bytes parse
     * reads it from.
     */
    public static final int TOTAL_SIZE      = 152;
    private byte[] ops   = new byte[8];               //输出参数选项状态
    private byte[] uird  = new byte[22];
    private byte[] ei    = new byte[6];               //错误指示
    private byte ddType;
    private byte[] readPostGacBalance = new byte[6];  //查询后GAC余额
    private byte[] readAfterGacBalance = new byte[6]; //查询GAC后余额
    /**
     * Kept apart from the 56-byte buffer; no method here compares this length with the buffer size
     * or with the bytes actually stored.
     */
    private int d2CardTrack1DataLen;
    private byte[] d2CardTrack1Data = new byte[56];
    private int d2CardTrack2DataLen;
    private byte[] d2CardTrack2Data = new byte[16];
    private int dsSummary3DataLen;
    private byte[] dsSummary3Data = new byte[16];
    private byte dsSummaryStatus;
    private byte postGenACPutDataStatus;
    private byte preGenACPutDataStatus;
    /**
     * Null by default. It is set by parse only when the source runs past 152 bytes, and otherwise
     * by setTornRecord or from a Parcel; packet skips it while null.
     */
    private byte[] tornRecord;//固定长度之后的附加数据，可为空

    public static final Creator<PayPassOutParam> CREATOR = new Creator<PayPassOutParam>() {
        @Override
        public PayPassOutParam createFromParcel(Parcel in) {
            return new PayPassOutParam(in);
        }

        @Override
        public PayPassOutParam[] newArray(int size) {
            return new PayPassOutParam[size];
        }
    };

    public PayPassOutParam() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only would shift every later field.
     */
    protected PayPassOutParam(Parcel in) {
        ops = ParcelableUtil.readByteArray(in);
        uird = ParcelableUtil.readByteArray(in);
        ei = ParcelableUtil.readByteArray(in);
        ddType = in.readByte();
        readPostGacBalance = ParcelableUtil.readByteArray(in);
        readAfterGacBalance = ParcelableUtil.readByteArray(in);
        d2CardTrack1DataLen = in.readInt();
        d2CardTrack1Data = ParcelableUtil.readByteArray(in);
        d2CardTrack2DataLen = in.readInt();
        d2CardTrack2Data = ParcelableUtil.readByteArray(in);
        dsSummary3DataLen = in.readInt();
        dsSummary3Data = ParcelableUtil.readByteArray(in);
        dsSummaryStatus = in.readByte();
        postGenACPutDataStatus = in.readByte();
        preGenACPutDataStatus = in.readByte();
        tornRecord = ParcelableUtil.readByteArray(in);
    }

    /**
     * Getters hand out the live arrays, so writing into a returned array changes what packet and
     * writeToParcel emit later.
     */
    public byte[] getD2CardTrack1Data() {
        return d2CardTrack1Data;
    }

    public int getD2CardTrack1DataLen() {
        return d2CardTrack1DataLen;
    }

    public byte[] getD2CardTrack2Data() {
        return d2CardTrack2Data;
    }

    public int getD2CardTrack2DataLen() {
        return d2CardTrack2DataLen;
    }

    public byte getDdType() {
        return ddType;
    }

    public byte[] getDsSummary3Data() {
        return dsSummary3Data;
    }

    public int getDsSummary3DataLen() {
        return dsSummary3DataLen;
    }

    public byte getDsSummaryStatus() {
        return dsSummaryStatus;
    }

    public byte[] getEi() {
        return ei;
    }

    public byte[] getOps() {
        return ops;
    }

    public byte getPostGenACPutDataStatus() {
        return postGenACPutDataStatus;
    }

    public byte getPreGenACPutDataStatus() {
        return preGenACPutDataStatus;
    }

    public byte[] getReadAfterGacBalance() {
        return readAfterGacBalance;
    }

    public byte[] getReadPostGacBalance() {
        return readPostGacBalance;
    }

    public byte[] getTornRecord() {
        return tornRecord;
    }

    public byte[] getUird() {
        return uird;
    }

    /**
     * Writes the fields in the order and widths parse reads them. The three lengths go through
     * int2bytes with the same false flag that parse passes to bytes2int, so the two stay
     * consistent.
     */
    public byte[] packet() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(ops);
            byteArrayOutputStream.write(uird);
            byteArrayOutputStream.write(ei);
            // write(int) emits only the low eight bits, so each single-byte field takes exactly
            // one byte of output.
            byteArrayOutputStream.write(ddType & 0xFF);
            byteArrayOutputStream.write(readPostGacBalance);
            byteArrayOutputStream.write(readAfterGacBalance);
            byteArrayOutputStream.write(HexUtil.int2bytes(d2CardTrack1DataLen, false));
            byteArrayOutputStream.write(d2CardTrack1Data);
            byteArrayOutputStream.write(HexUtil.int2bytes(d2CardTrack2DataLen, false));
            byteArrayOutputStream.write(d2CardTrack2Data);
            byteArrayOutputStream.write(HexUtil.int2bytes(dsSummary3DataLen, false));
            byteArrayOutputStream.write(dsSummary3Data);
            byteArrayOutputStream.write(dsSummaryStatus & 0xFF);
            byteArrayOutputStream.write(postGenACPutDataStatus & 0xFF);
            byteArrayOutputStream.write(preGenACPutDataStatus & 0xFF);
            // With no torn record the output ends right after the fixed fields.
            if (tornRecord != null) {
                byteArrayOutputStream.write(tornRecord);
            }
        } catch (IOException e) {
            // An IOException is only logged, and the caller still gets whatever bytes were written
            // before it.
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * A null source, or one shorter than 152 bytes, returns without touching any field and reports
     * nothing to the caller. End offsets are exclusive: (0, 8) yields the eight ops bytes, and (8,
     * 30) yields the 22 uird bytes.
     */
    public void parse(byte[] source) {
        if(source == null || source.length < TOTAL_SIZE) {
            return;
        }
        ops = HexUtil.subByteArray(source, 0, 8);
        uird = HexUtil.subByteArray(source, 8, 30);
        ei = HexUtil.subByteArray(source, 30, 36);
        ddType = source[36];
        readPostGacBalance = HexUtil.subByteArray(source, 37, 43);
        readAfterGacBalance = HexUtil.subByteArray(source, 43, 49);
        // Each length is a four-byte integer placed just before its data, for example the track 1
        // length at 49–52 and its data at 53–108.
        d2CardTrack1DataLen = HexUtil.bytes2int(HexUtil.subByteArray(source,49,53), false);
        d2CardTrack1Data = HexUtil.subByteArray(source, 53, 109);
        d2CardTrack2DataLen = HexUtil.bytes2int(HexUtil.subByteArray(source,109,113), false);
        d2CardTrack2Data = HexUtil.subByteArray(source, 113, 129);
        dsSummary3DataLen = HexUtil.bytes2int(HexUtil.subByteArray(source,129,133), false);
        dsSummary3Data = HexUtil.subByteArray(source, 133, 149);
        dsSummaryStatus = source[149];
        postGenACPutDataStatus = source[150];
        preGenACPutDataStatus = source[151];
        // Bytes past 152 become the torn record, so a 160-byte source yields an 8-byte record.
        // With exactly 152 bytes the field keeps the value it held before.
        if (source.length > 152) {
            tornRecord = HexUtil.subByteArray(source, 152, source.length);
        }
    }

    /**
     * Stores the caller's array itself only when it is exactly 56 bytes; null or any other length
     * is ignored silently, keeping the old buffer. Later edits to the passed array show up in this
     * object.
     */
    public void setD2CardTrack1Data(byte[] d2CardTrack1Data) {
        if (d2CardTrack1Data != null && d2CardTrack1Data.length == 56) {
            this.d2CardTrack1Data = d2CardTrack1Data;
        }
    }

    public void setD2CardTrack1DataLen(int d2CardTrack1DataLen) {
        this.d2CardTrack1DataLen = d2CardTrack1DataLen;
    }

    public void setD2CardTrack2Data(byte[] d2CardTrack2Data) {
        if (d2CardTrack2Data != null && d2CardTrack2Data.length == 16) {
            this.d2CardTrack2Data = d2CardTrack2Data;
        }
    }

    public void setD2CardTrack2DataLen(int d2CardTrack2DataLen) {
        this.d2CardTrack2DataLen = d2CardTrack2DataLen;
    }

    public void setDdType(byte ddType) {
        this.ddType = ddType;
    }

    public void setDsSummary3Data(byte[] dsSummary3Data) {
        if (dsSummary3Data != null && dsSummary3Data.length == 16) {
            this.dsSummary3Data = dsSummary3Data;
        }
    }

    public void setDsSummary3DataLen(int dsSummary3DataLen) {
        this.dsSummary3DataLen = dsSummary3DataLen;
    }

    public void setDsSummaryStatus(byte dsSummaryStatus) {
        this.dsSummaryStatus = dsSummaryStatus;
    }

    public void setEi(byte[] ei) {
        if (ei != null && ei.length == 6) {
            this.ei = ei;
        }
    }

    public void setOps(byte[] ops) {
        if (ops != null && ops.length == 8) {
            this.ops = ops;
        }
    }

    public void setPostGenACPutDataStatus(byte postGenACPutDataStatus) {
        this.postGenACPutDataStatus = postGenACPutDataStatus;
    }

    public void setPreGenACPutDataStatus(byte preGenACPutDataStatus) {
        this.preGenACPutDataStatus = preGenACPutDataStatus;
    }

    public void setReadAfterGacBalance(byte[] readAfterGacBalance) {
        if (readAfterGacBalance != null && readAfterGacBalance.length == 6) {
            this.readAfterGacBalance = readAfterGacBalance;
        }
    }

    public void setReadPostGacBalance(byte[] readPostGacBalance) {
        if (readPostGacBalance != null && readPostGacBalance.length == 6) {
            this.readPostGacBalance = readPostGacBalance;
        }
    }

    /**
     * Unlike the fixed fields, any length or null is accepted here, because this field is the
     * variable tail of the packet.
     */
    public void setTornRecord(byte[] tornRecord) {
        this.tornRecord = tornRecord;
    }

    public void setUird(byte[] uird) {
        if (uird != null && uird.length == 22) {
            this.uird = uird;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's order. The length ints travel as Parcel ints rather
        // than in packet's byte form.
        ParcelableUtil.writeByteArray(dest, ops);
        ParcelableUtil.writeByteArray(dest, uird);
        ParcelableUtil.writeByteArray(dest, ei);
        dest.writeByte(ddType);
        ParcelableUtil.writeByteArray(dest, readPostGacBalance);
        ParcelableUtil.writeByteArray(dest, readAfterGacBalance);
        dest.writeInt(d2CardTrack1DataLen);
        ParcelableUtil.writeByteArray(dest, d2CardTrack1Data);
        dest.writeInt(d2CardTrack2DataLen);
        ParcelableUtil.writeByteArray(dest, d2CardTrack2Data);
        dest.writeInt(dsSummary3DataLen);
        ParcelableUtil.writeByteArray(dest, dsSummary3Data);
        dest.writeByte(dsSummaryStatus);
        dest.writeByte(postGenACPutDataStatus);
        dest.writeByte(preGenACPutDataStatus);
        ParcelableUtil.writeByteArray(dest ,tornRecord);
    }
}
