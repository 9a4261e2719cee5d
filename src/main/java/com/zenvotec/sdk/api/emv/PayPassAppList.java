/*
 * Holds one configuration record as fixed-size byte arrays, single bytes and four limits, and
 * converts it to and from two formats. packet and parse map the record onto a flat 326-byte layout
 * whose offsets are fixed in parse. writeToParcel and the Parcel constructor carry the same
 * fields, in the same order, through an Android Parcel. The array setters accept only arrays of
 * the declared length, which keeps packet's output at TOTAL_SIZE bytes. The limits are stored as
 * long but take four bytes each in the flat layout.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PayPassAppList implements Parcelable {
    /**
     * Each array starts at the width its slot takes in the packet/parse layout, so a new instance
     * packs to TOTAL_SIZE bytes with zero-filled arrays.
     */
    private byte[] version = new byte[2];
    private byte[] aid = new byte[16];
    /**
     * aid is held as a fixed 16-byte slot, and nothing in this class ties aidLen to how many of
     * those bytes are used.
     */
    private byte aidLen;
    private byte[] magStripeAVN = new byte[2];
    private byte[] riskManData = new byte[9];
    private byte kernelID;
    private byte kernelConfig;
    private byte cvmCapabilityCVM;
    private byte cvmCapabilityNoCVM;
    private byte magCVMCapabilityCVM;
    private byte magCVMCapabilityNoCVM;
    /**
     * The four limits are stored as long, but packet narrows each one to int and writes four
     * bytes, and parse rebuilds them from four bytes. Only values that fit in an int therefore
     * come back unchanged from a packet/parse round trip.
     */
    private long transLimitODCVM;
    private long transLimitNoODCVM;
    private long cvmLimit;
    private long floorLimit;
    private byte[] tacDenial = new byte[6];
    private byte[] tacOnline = new byte[6];
    private byte[] tacDefault = new byte[6];
    private byte[] uDOL = new byte[128];
    private byte[] reserved = new byte[128];

    /**
     * Sum of the slot widths in the flat layout: 2 version + 16 aid + 1 aidLen + 2 magStripeAVN +
     * 9 riskManData = 30, plus 6 single bytes = 36, plus 4x4 limits = 52, plus 3x6 TACs = 70, plus
     * 128 uDOL and 128 reserved = 326.
     */
    public static final int TOTAL_SIZE = 326;

    public PayPassAppList() {
    }

    protected PayPassAppList(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them. Arrays take whatever length
        // was written, so the fixed lengths that the setters guard are not rechecked here.
        version = ParcelableUtil.readByteArray(in);
        aid = ParcelableUtil.readByteArray(in);
        aidLen = in.readByte();
        magStripeAVN = ParcelableUtil.readByteArray(in);
        riskManData = ParcelableUtil.readByteArray(in);
        kernelID = in.readByte();
        kernelConfig = in.readByte();
        cvmCapabilityCVM = in.readByte();
        cvmCapabilityNoCVM = in.readByte();
        magCVMCapabilityCVM = in.readByte();
        magCVMCapabilityNoCVM = in.readByte();
        transLimitODCVM = in.readLong();
        transLimitNoODCVM = in.readLong();
        cvmLimit = in.readLong();
        floorLimit = in.readLong();
        tacDenial = ParcelableUtil.readByteArray(in);
        tacOnline = ParcelableUtil.readByteArray(in);
        tacDefault = ParcelableUtil.readByteArray(in);
        uDOL = ParcelableUtil.readByteArray(in);
        reserved = ParcelableUtil.readByteArray(in);
    }

    public static final Creator<PayPassAppList> CREATOR = new Creator<PayPassAppList>() {
        @Override
        public PayPassAppList createFromParcel(Parcel in) {
            return new PayPassAppList(in);
        }

        @Override
        public PayPassAppList[] newArray(int size) {
            return new PayPassAppList[size];
        }
    };

    public byte[] getAid() {
        return aid;
    }

    public byte getAidLen() {
        return aidLen;
    }

    public byte getCvmCapabilityCVM() {
        return cvmCapabilityCVM;
    }

    public byte getCvmCapabilityNoCVM() {
        return cvmCapabilityNoCVM;
    }

    public long getCvmLimit() {
        return cvmLimit;
    }

    public long getFloorLimit() {
        return floorLimit;
    }

    public byte getKernelConfig() {
        return kernelConfig;
    }

    public byte getKernelID() {
        return kernelID;
    }

    public byte getMagCVMCapabilityCVM() {
        return magCVMCapabilityCVM;
    }

    public byte getMagCVMCapabilityNoCVM() {
        return magCVMCapabilityNoCVM;
    }

    public byte[] getMagStripeAVN() {
        return magStripeAVN;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public byte[] getRiskManData() {
        return riskManData;
    }

    public byte[] getTacDefault() {
        return tacDefault;
    }

    public byte[] getTacDenial() {
        return tacDenial;
    }

    public byte[] getTacOnline() {
        return tacOnline;
    }

    public long getTransLimitNoODCVM() {
        return transLimitNoODCVM;
    }

    public long getTransLimitODCVM() {
        return transLimitODCVM;
    }

    public byte[] getVersion() {
        return version;
    }

    public byte[] getuDOL() {
        return uDOL;
    }

    /**
     * 把类组成字节流
     */
    public byte[] packet() {
        // Writes fields in the order parse reads them. The result is TOTAL_SIZE bytes only while
        // every array holds its declared length.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(version);
            byteArrayOutputStream.write(aid);
            // write(int) keeps only the low eight bits. Masking with 0xFF passes the byte's bit
            // pattern as a non-negative int: (byte)0x9F becomes 159 and is written back as the
            // byte 0x9F.
            byteArrayOutputStream.write(aidLen & 0xFF);
            byteArrayOutputStream.write(magStripeAVN);
            byteArrayOutputStream.write(riskManData);
            byteArrayOutputStream.write(kernelID & 0xFF);
            byteArrayOutputStream.write(kernelConfig & 0xFF);
            byteArrayOutputStream.write(cvmCapabilityCVM & 0xFF);
            byteArrayOutputStream.write(cvmCapabilityNoCVM & 0xFF);
            byteArrayOutputStream.write(magCVMCapabilityCVM & 0xFF);
            byteArrayOutputStream.write(magCVMCapabilityNoCVM & 0xFF);
            // Each limit goes through HexUtil.int2bytes with the same false argument that parse
            // passes to bytes2int, which keeps the two conversions paired; the results land at
            // offsets 36, 40, 44 and 48.
            byteArrayOutputStream.write(HexUtil.int2bytes((int) transLimitODCVM, false));
            byteArrayOutputStream.write(HexUtil.int2bytes((int) transLimitNoODCVM, false));
            byteArrayOutputStream.write(HexUtil.int2bytes((int) cvmLimit, false));
            byteArrayOutputStream.write(HexUtil.int2bytes((int) floorLimit, false));
            byteArrayOutputStream.write(tacDenial);
            byteArrayOutputStream.write(tacOnline);
            byteArrayOutputStream.write(tacDefault);
            byteArrayOutputStream.write(uDOL);
            byteArrayOutputStream.write(reserved);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public void parse(byte[] data) {
        // A null array, or one shorter than 326 bytes, is ignored and every field keeps its
        // previous value. Longer input is accepted, and bytes past offset 326 are not read.
        if (data == null || data.length < 326) {
            return;
        }
        // Slice bounds follow the layout: version 0-2, aid 2-18, aidLen at 18, magStripeAVN 19-21,
        // riskManData 21-30, then six single bytes at offsets 30 to 35.
        version = HexUtil.subByteArray(data, 0, 2);
        aid = HexUtil.subByteArray(data, 2, 18);
        aidLen = data[18];
        magStripeAVN = HexUtil.subByteArray(data, 19, 21);
        riskManData = HexUtil.subByteArray(data, 21, 30);
        kernelID = data[30];
        kernelConfig = data[31];
        cvmCapabilityCVM = data[32];
        cvmCapabilityNoCVM = data[33];
        magCVMCapabilityCVM = data[34];
        magCVMCapabilityNoCVM = data[35];
        // The limits occupy 36-40, 40-44, 44-48 and 48-52, and each is decoded as an int before it
        // is widened to long.
        transLimitODCVM = HexUtil.bytes2int(HexUtil.subByteArray(data, 36, 40), false);
        transLimitNoODCVM = HexUtil.bytes2int(HexUtil.subByteArray(data, 40, 44), false);
        cvmLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 44, 48), false);
        floorLimit = HexUtil.bytes2int(HexUtil.subByteArray(data, 48, 52), false);
        // The three TACs take 6 bytes each from 52 to 70, uDOL takes 70-198 and reserved takes
        // 198-326, ending exactly at TOTAL_SIZE.
        tacDenial = HexUtil.subByteArray(data, 52, 58);
        tacOnline = HexUtil.subByteArray(data, 58, 64);
        tacDefault = HexUtil.subByteArray(data, 64, 70);
        uDOL = HexUtil.subByteArray(data, 70, 198);
        reserved = HexUtil.subByteArray(data, 198, 326);
    }

    public void setAid(byte[] aid) {
        // As with the other array setters, a null or wrong-length argument is ignored silently and
        // the previous array stays, which preserves the fixed widths packet relies on.
        if (aid == null || aid.length != 16) {
            return;
        }
        this.aid = aid;
    }

    public void setAidLen(byte aidLen) {
        this.aidLen = aidLen;
    }

    public void setCvmCapabilityCVM(byte cvmCapabilityCVM) {
        this.cvmCapabilityCVM = cvmCapabilityCVM;
    }

    public void setCvmCapabilityNoCVM(byte cvmCapabilityNoCVM) {
        this.cvmCapabilityNoCVM = cvmCapabilityNoCVM;
    }

    public void setCvmLimit(long cvmLimit) {
        this.cvmLimit = cvmLimit;
    }

    public void setFloorLimit(long floorLimit) {
        this.floorLimit = floorLimit;
    }

    public void setKernelConfig(byte kernelConfig) {
        this.kernelConfig = kernelConfig;
    }

    public void setKernelID(byte kernelID) {
        this.kernelID = kernelID;
    }

    public void setMagCVMCapabilityCVM(byte magCVMCapabilityCVM) {
        this.magCVMCapabilityCVM = magCVMCapabilityCVM;
    }

    public void setMagCVMCapabilityNoCVM(byte magCVMCapabilityNoCVM) {
        this.magCVMCapabilityNoCVM = magCVMCapabilityNoCVM;
    }

    public void setMagStripeAVN(byte[] magStripeAVN) {
        if (magStripeAVN == null || magStripeAVN.length != 2) {
            return;
        }
        this.magStripeAVN = magStripeAVN;
    }

    public void setReserved(byte[] reserved) {
        if (reserved == null || reserved.length != 128) {
            return;
        }
        this.reserved = reserved;
    }

    public void setRiskManData(byte[] riskManData) {
        if (riskManData == null || riskManData.length != 9) {
            return;
        }
        this.riskManData = riskManData;
    }

    public void setTacDefault(byte[] tacDefault) {
        if (tacDefault == null || tacDefault.length != 6) {
            return;
        }
        this.tacDefault = tacDefault;
    }

    public void setTacDenial(byte[] tacDenial) {
        if (tacDenial == null || tacDenial.length != 6) {
            return;
        }
        this.tacDenial = tacDenial;
    }

    public void setTacOnline(byte[] tacOnline) {
        if (tacOnline == null || tacOnline.length != 6) {
            return;
        }
        this.tacOnline = tacOnline;
    }

    public void setTransLimitNoODCVM(long transLimitNoODCVM) {
        this.transLimitNoODCVM = transLimitNoODCVM;
    }

    public void setTransLimitODCVM(long transLimitODCVM) {
        this.transLimitODCVM = transLimitODCVM;
    }

    public void setVersion(byte[] version) {
        if (version == null || version.length != 2) {
            return;
        }
        this.version = version;
    }

    public void setuDOL(byte[] uDOL) {
        if (uDOL == null || uDOL.length != 128) {
            return;
        }
        this.uDOL = uDOL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the exact order the Parcel constructor reads. Here the limits go as full
        // longs, unlike the four-byte form that packet uses.
        ParcelableUtil.writeByteArray(dest, version);
        ParcelableUtil.writeByteArray(dest, aid);
        dest.writeByte(aidLen);
        ParcelableUtil.writeByteArray(dest, magStripeAVN);
        ParcelableUtil.writeByteArray(dest, riskManData);
        dest.writeByte(kernelID);
        dest.writeByte(kernelConfig);
        dest.writeByte(cvmCapabilityCVM);
        dest.writeByte(cvmCapabilityNoCVM);
        dest.writeByte(magCVMCapabilityCVM);
        dest.writeByte(magCVMCapabilityNoCVM);
        dest.writeLong(transLimitODCVM);
        dest.writeLong(transLimitNoODCVM);
        dest.writeLong(cvmLimit);
        dest.writeLong(floorLimit);
        ParcelableUtil.writeByteArray(dest, tacDenial);
        ParcelableUtil.writeByteArray(dest, tacOnline);
        ParcelableUtil.writeByteArray(dest, tacDefault);
        ParcelableUtil.writeByteArray(dest, uDOL);
        ParcelableUtil.writeByteArray(dest, reserved);
    }
}
