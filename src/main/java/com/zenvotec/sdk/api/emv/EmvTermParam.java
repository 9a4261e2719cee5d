/*
 * Holds the terminal's EMV parameters as a fixed 148-byte record and moves them two ways: packet
 * and parse convert to and from the flat byte layout, while writeToParcel and the Parcel
 * constructor carry the object across Android IPC. Both paths walk the fields in the same order:
 * capability, extended capability, five flag bytes, three reserved bytes, TTQ, four more flag
 * bytes, then 124 reserved bytes. Adding or moving a field therefore means changing packet, parse,
 * both Parcel methods and TOTAL_SIZE together. The array setters reject any other length, which
 * keeps the fixed offsets used by packet and parse lined up.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 终端信息参数
 */
public class EmvTermParam implements Parcelable {

    /**
     * Sum of the field widths: 3 + 5 + five single flag bytes + 3 + 4 + four single bytes + 124 =
     * 148. parse rejects shorter input against this value.
     */
    public static final int TOTAL_SIZE = 148;

    /**
     * Field initializers give zero-filled arrays of the record's widths, and the flag bytes start
     * at 0, so packet on a fresh instance already yields 148 zero bytes.
     */
    public EmvTermParam() {
    }

    /**
     * 终端配置
     */
    private byte[] capability = new byte[3];

    /**
     * 终端配置扩展
     */
    private byte[] exCapability = new byte[5];

    /**
     * 查黑名单[1是，2否]
     */
    private byte checkBlacklist;

    /**
     * 强制联机[1是，2否]
     */
    private byte forceOnline;

    /**
     * 获取PIN的行为[1不支持，2旁路，3在线，4脱机]
     */
    private byte getDataPIN;

    /**
     * 终端是否支持账号类型选择功能[1是，2否]
     */
    private byte supportAccTypeSel;

    /**
     * 是否支持PSE选择方式[1PSE,2候选表]
     */
    private byte supportPSESel;

    /**
     * 保留
     */
    private byte[] reserved2 = new byte[3];

    /**
     * TTQ
     */
    private byte[] ttq = new byte[4];

    /**
     * 是否支持电子现金交易[1是，2否]
     */
    private byte termIsSupEct;

    /**
     * 国密开关[1是，2否]
     */
    private byte supportSM;

    /**
     * 不支持持卡人认证[1是，2否]
     */
    private byte notSupportCVM;

    /**
     * 保留
     */
    private byte reserved2q;

    /**
     * 保留
     */
    private byte[] reservedTerm = new byte[124];


    /**
     * Reads back exactly what writeToParcel wrote, field for field in the same order. A Parcel
     * carries no field names, so reordering either side shifts every later read.
     */
    protected EmvTermParam(Parcel in) {
        capability = ParcelableUtil.readByteArray(in);
        exCapability = ParcelableUtil.readByteArray(in);
        checkBlacklist = in.readByte();
        forceOnline = in.readByte();
        getDataPIN = in.readByte();
        supportAccTypeSel = in.readByte();
        supportPSESel = in.readByte();
        reserved2 = ParcelableUtil.readByteArray(in);
        ttq = ParcelableUtil.readByteArray(in);
        termIsSupEct = in.readByte();
        supportSM = in.readByte();
        notSupportCVM = in.readByte();
        reserved2q = in.readByte();
        reservedTerm = ParcelableUtil.readByteArray(in);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<EmvTermParam> CREATOR = new Creator<EmvTermParam>() {
        @Override
        public EmvTermParam createFromParcel(Parcel in) {
            return new EmvTermParam(in);
        }

        @Override
        public EmvTermParam[] newArray(int size) {
            return new EmvTermParam[size];
        }
    };

    /**
     * Returns the stored array itself, so writing into it changes this object and the next packet
     * output; the other array getters behave the same way.
     */
    public byte[] getCapability() {
        return capability;
    }

    public byte getCheckBlacklist() {
        return checkBlacklist;
    }

    public byte[] getExCapability() {
        return exCapability;
    }

    public byte getForceOnline() {
        return forceOnline;
    }

    public byte getGetDataPIN() {
        return getDataPIN;
    }

    public byte getNotSupportCVM() {
        return notSupportCVM;
    }

    public byte[] getReserved2() {
        return reserved2;
    }

    public byte getReserved2q() {
        return reserved2q;
    }

    public byte[] getReservedTerm() {
        return reservedTerm;
    }

    public byte getSupportAccTypeSel() {
        return supportAccTypeSel;
    }

    public byte getSupportPSESel() {
        return supportPSESel;
    }

    public byte getSupportSM() {
        return supportSM;
    }

    public byte getTermIsSupEct() {
        return termIsSupEct;
    }

    public byte[] getTtq() {
        return ttq;
    }

    /**
     * Appends each field in record order, so every field lands at the offset parse reads it from.
     * With arrays of the declared widths the result is TOTAL_SIZE bytes long.
     */
    public byte[] packet() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            baos.write(capability);
            baos.write(exCapability);
            // write(int) keeps only the low eight bits, so the mask just maps a negative byte into
            // 0..255. For example, (byte) -1 becomes 255 and is written as the octet 0xFF.
            baos.write(checkBlacklist & 0xFF);
            baos.write(forceOnline & 0xFF);
            baos.write(getDataPIN & 0xFF);
            baos.write(supportAccTypeSel & 0xFF);
            baos.write(supportPSESel & 0xFF);
            baos.write(reserved2);
            baos.write(ttq);
            baos.write(termIsSupEct & 0xFF);
            baos.write(supportSM & 0xFF);
            baos.write(notSupportCVM & 0xFF);
            baos.write(reserved2q & 0xFF);
            baos.write(reservedTerm);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    /**
     * Fills every field from a record laid out as packet writes it. Null input or input shorter
     * than 148 bytes leaves the object unchanged and signals nothing. Bytes past offset 148 are
     * ignored.
     */
    public void parse(byte[] data) {
        if (data != null && data.length >= TOTAL_SIZE) {
            // Each pair of numbers is the field's start offset and the next field's start offset.
            // For example, exCapability spans offsets 3 to 8, which is five bytes.
            capability = HexUtil.subByteArray(data, 0, 3);
            exCapability = HexUtil.subByteArray(data, 3, 8);
            checkBlacklist = data[8];
            forceOnline = data[9];
            getDataPIN = data[10];
            supportAccTypeSel = data[11];
            supportPSESel = data[12];
            reserved2 = HexUtil.subByteArray(data, 13, 16);
            ttq = HexUtil.subByteArray(data, 16, 20);
            termIsSupEct = data[20];
            supportSM = data[21];
            notSupportCVM = data[22];
            reserved2q = data[23];
            reservedTerm = HexUtil.subByteArray(data, 24, 148);
        }
    }

    /**
     * Accepts only a 3-byte array; null or any other length is ignored and the old value stays.
     * The caller's array is stored by reference, so later changes to it show up here.
     */
    public void setCapability(byte[] capability) {
        if (capability != null && capability.length == 3) {
            this.capability = capability;
        }
    }

    public void setCheckBlacklist(byte checkBlacklist) {
        this.checkBlacklist = checkBlacklist;
    }

    /**
     * Same rule as setCapability, with a required length of 5.
     */
    public void setExCapability(byte[] exCapability) {
        if (exCapability != null && exCapability.length == 5) {
            this.exCapability = exCapability;
        }
    }

    public void setForceOnline(byte forceOnline) {
        this.forceOnline = forceOnline;
    }

    public void setGetDataPIN(byte getDataPIN) {
        this.getDataPIN = getDataPIN;
    }

    public void setNotSupportCVM(byte notSupportCVM) {
        this.notSupportCVM = notSupportCVM;
    }

    /**
     * Same rule as setCapability, with a required length of 3.
     */
    public void setReserved2(byte[] reserved2) {
        if (reserved2 != null && reserved2.length == 3) {
            this.reserved2 = reserved2;
        }
    }

    public void setReserved2q(byte reserved2q) {
        this.reserved2q = reserved2q;
    }

    /**
     * Same rule as setCapability, with a required length of 124, the tail of the 148-byte record.
     */
    public void setReservedTerm(byte[] reservedTerm) {
        if (reservedTerm != null && reservedTerm.length == 124) {
            this.reservedTerm = reservedTerm;
        }
    }

    public void setSupportAccTypeSel(byte supportAccTypeSel) {
        this.supportAccTypeSel = supportAccTypeSel;
    }

    public void setSupportPSESel(byte supportPSESel) {
        this.supportPSESel = supportPSESel;
    }

    public void setSupportSM(byte supportSM) {
        this.supportSM = supportSM;
    }

    public void setTermIsSupEct(byte termIsSupEct) {
        this.termIsSupEct = termIsSupEct;
    }

    /**
     * Same rule as setCapability, with a required length of 4.
     */
    public void setTtq(byte[] ttq) {
        if (ttq != null && ttq.length == 4) {
            this.ttq = ttq;
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the Parcel format that the Parcel constructor reads. Arrays go
     * through ParcelableUtil and single bytes through writeByte, matching the reads there one for
     * one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtil.writeByteArray(dest, capability);
        ParcelableUtil.writeByteArray(dest, exCapability);
        dest.writeByte(checkBlacklist);
        dest.writeByte(forceOnline);
        dest.writeByte(getDataPIN);
        dest.writeByte(supportAccTypeSel);
        dest.writeByte(supportPSESel);
        ParcelableUtil.writeByteArray(dest, reserved2);
        ParcelableUtil.writeByteArray(dest, ttq);
        dest.writeByte(termIsSupEct);
        dest.writeByte(supportSM);
        dest.writeByte(notSupportCVM);
        dest.writeByte(reserved2q);
        ParcelableUtil.writeByteArray(dest, reservedTerm);
    }
}
