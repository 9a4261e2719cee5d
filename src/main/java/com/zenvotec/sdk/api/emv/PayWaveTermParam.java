package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * PayWave portion device terminal parameters
 */

public class PayWaveTermParam implements Parcelable {
    /**
     * Total length of the parameter structure
     */
    public static final int TOTAL_SIZE = 182;

    // Terminal TTQ (terminal transaction property M, 4B)
    private byte[] ttq;

    // Check TAC-Blacklist (check blacklist terminal action code) (1B)
    //   0 - proposed error
    //   1 - need to check blacklist
    private byte checkBlacklist;

    // The root ID number of the Visa Card read data record (the root of the record number of expected files) (1B)
    private byte drl;

    // Cash transaction capability for the Visa payWave transactions (visa payWave cash transaction tags) (1B)
    private byte cashDRL;

    // Cash back transaction capability in Visa payWave transactions (1B)
    private byte cashbackDRL;

    /**********************qVSDC***********************/
    // qVSDC TTQ (terminal transaction property) (4B)
    private byte[] caTTQ;

    // qVSDC transaction status used to detect abnormal state during application selection (1B)
    //   0 - no detection
    //   1 - detection
    private byte caStatusCheck;

    // Null detection (1B)
    //   1 - allowed and authorized response code 00, request online
    //   2 - allowed and authorized response code 85, no online request
    private byte caZeroAmtCheck;

    // Zero amount option (1B)
    //   Formatting representation qVSDC Supports qVSDC with No Online PIN
    //   0 - disable
    //   1 - permit
    private byte caZeroAmtCheckOpt;

    //qVSDC transaction amount is checked and if the amount exceeds the transaction limit, then another interface is taken (1B)
    //   0 - cancel
    //   1 - enabled
    private byte caTransLimitCheck;

    // qVSDC transaction amount checks to see if the amount exceeds the CVM condition check (1B)
    //   0 - cancel
    //   1 - enabled
    private byte caCVMLimitCheck;

    // Floor limit check (1B)
    //   0 - cancel
    //   1 - enabled
    private byte caFloorLimitCheck;

    // Whether to support Floor Limit (1B)
    //   0 - no support
    //   1 - support
    private byte caHasFloorLimit;

    /************qVSDC CVM is greater than limit************/
    // Set Transaction Limit(大于此限制会重选接口) (4B)
    private long caTransLimit;

    // Set CVM upper limit (CVM needs to be above the limit) (4B)
    private long caCVMLimit;

    // Set qVSDC minimum offline transaction value amount (4B)
    private long caFloorLimit;

    /*********************payPass************************/
    // TTQ payPass (Services Interface Transaction Attribute 4B)
    private byte[] cbTTQ;

    // payPass transaction status used to detect abnormal state during application selection (1B)
    //   0 – No Check
    //   1 – Check
    private byte cbStatusCheck;

    // payPass Select or Launch and Return MSD
    // Zero amount check (0 amount transaction allowed) (enum type 1B)
    //   0 -- Not allowed
    //   1 -- Allowed and accept online authorization response code 00
    //   2 -- Allowed and accept offline authorization response code 85
    private byte cbZeroAmtCheck;

    // ZERO AMOUNT OPTION (zero transaction processing option) (1B)
    //   0: Return to MSD
    //   1: Send zero transaction to the issuer (issuer behavior is used together with zero transaction check)
    private byte cbZeroAmtCheckOpt;


    // payPass TRANSACTION LIMIT (transaction limit check enable switch) (1B)
    //   0 -- disable
    //   1 -- enabled
    private byte cbTransLimitCheck;

    // CVM Required Limit Check payPass (means 0x01) (1B)
    //   0 -- disable
    //   1 -- enabled
    private byte cbCVMLimitCheck;

    // FLOOR LIMIT CHECKING (floor limit check enabled) (1B)
    //   0 -- disable
    //   1 -- enabled
    private byte cbFloorLimitCheck;

    // payPass Whether to support Floor Limit (1B)
    //   0 - no support
    //   1 - support
    private byte cbHasFloorLimit;

    /*************payPass, CVM request is greater than limit**************/
    // TRANSACTION LIMIT (transaction limit) (4B)
    private long cbTransLimit;

    // CVM Required Limit (CVM Required Limit) (4B)
    private long cbCVMLimit;

    // Minimum transaction amount allowed for payPass Floor Limit (Floor Limit) (4B)
    private long cbFloorLimit;

    // AUC of the qVSDC and payPass parts (1B each)
    private byte caAuc;
    private byte cbAuc;

    /**
     * Reserved area
     */
    private byte[] reserved;

    /**
     * Sizes the arrays so that packet yields exactly TOTAL_SIZE bytes; every flag and limit starts
     * at 0.
     */
    public PayWaveTermParam() {
        ttq = new byte[4];
        caTTQ = new byte[4];
        cbTTQ = new byte[4];
        reserved = new byte[126];
    }

    /**
     * Must read in exactly the order that writeToParcel writes; any mismatch shifts every later
     * field.
     */
    protected PayWaveTermParam(Parcel in) {
        ttq = ParcelableUtil.readByteArray(in);
        checkBlacklist = in.readByte();
        drl = in.readByte();
        cashDRL = in.readByte();
        cashbackDRL = in.readByte();

        caTTQ = ParcelableUtil.readByteArray(in);
        caStatusCheck = in.readByte();
        caZeroAmtCheck = in.readByte();
        caZeroAmtCheckOpt = in.readByte();
        caTransLimitCheck = in.readByte();
        caCVMLimitCheck = in.readByte();
        caFloorLimitCheck = in.readByte();
        caHasFloorLimit = in.readByte();
        caTransLimit = in.readLong();
        caCVMLimit = in.readLong();
        caFloorLimit = in.readLong();

        cbTTQ = ParcelableUtil.readByteArray(in);
        cbStatusCheck = in.readByte();
        cbZeroAmtCheck = in.readByte();
        cbZeroAmtCheckOpt = in.readByte();
        cbTransLimitCheck = in.readByte();
        cbCVMLimitCheck = in.readByte();
        cbFloorLimitCheck = in.readByte();
        cbHasFloorLimit = in.readByte();
        cbTransLimit = in.readLong();
        cbCVMLimit = in.readLong();
        cbFloorLimit = in.readLong();
        caAuc = in.readByte();
        cbAuc = in.readByte();
        reserved = ParcelableUtil.readByteArray(in);
    }

    public static final Creator<PayWaveTermParam> CREATOR = new Creator<PayWaveTermParam>() {
        @Override
        public PayWaveTermParam createFromParcel(Parcel in) {
            return new PayWaveTermParam(in);
        }

        @Override
        public PayWaveTermParam[] newArray(int size) {
            return new PayWaveTermParam[size];
        }
    };

    public byte getCaAuc() {
        return caAuc;
    }

    public long getCaCVMLimit() {
        return caCVMLimit;
    }

    public byte getCaCVMLimitCheck() {
        return caCVMLimitCheck;
    }

    public long getCaFloorLimit() {
        return caFloorLimit;
    }

    public byte getCaFloorLimitCheck() {
        return caFloorLimitCheck;
    }

    public byte getCaHasFloorLimit() {
        return caHasFloorLimit;
    }

    public byte getCaStatusCheck() {
        return caStatusCheck;
    }

    /**
     * Returns the internal array itself; editing it changes what packet sends.
     */
    public byte[] getCaTTQ() {
        return caTTQ;
    }

    public long getCaTransLimit() {
        return caTransLimit;
    }

    public byte getCaTransLimitCheck() {
        return caTransLimitCheck;
    }

    public byte getCaZeroAmtCheck() {
        return caZeroAmtCheck;
    }

    public byte getCaZeroAmtCheckOpt() {
        return caZeroAmtCheckOpt;
    }

    public byte getCashDRL() {
        return cashDRL;
    }

    public byte getCashbackDRL() {
        return cashbackDRL;
    }

    public byte getCbAuc() {
        return cbAuc;
    }

    public long getCbCVMLimit() {
        return cbCVMLimit;
    }

    public byte getCbCVMLimitCheck() {
        return cbCVMLimitCheck;
    }

    public long getCbFloorLimit() {
        return cbFloorLimit;
    }

    public byte getCbFloorLimitCheck() {
        return cbFloorLimitCheck;
    }

    public byte getCbHasFloorLimit() {
        return cbHasFloorLimit;
    }

    public byte getCbStatusCheck() {
        return cbStatusCheck;
    }

    public byte[] getCbTTQ() {
        return cbTTQ;
    }

    public long getCbTransLimit() {
        return cbTransLimit;
    }

    public byte getCbTransLimitCheck() {
        return cbTransLimitCheck;
    }

    public byte getCbZeroAmtCheck() {
        return cbZeroAmtCheck;
    }

    public byte getCbZeroAmtCheckOpt() {
        return cbZeroAmtCheckOpt;
    }

    public byte getCheckBlacklist() {
        return checkBlacklist;
    }

    public byte getDrl() {
        return drl;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public byte[] getTtq() {
        return ttq;
    }


    /**
     * Packet data
     * @return byte array data
     */
    public byte[] packet() {
        // Builds the fixed TOTAL_SIZE image field by field; parse reads the same order, so moving,
        // adding or resizing a field here needs the same change there. Layout: ttq 0-3, four flags
        // 4-7, caTTQ 8-11, qVSDC flags 12-18, qVSDC limits 19-30, cbTTQ 31-34, payPass flags
        // 35-41, payPass limits 42-53, caAuc 54, cbAuc 55, reserved 56-181. That is
        // 4+4+4+7+12+4+7+12+2+126 = 182.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Array fields are written as they are, so the output is 182 bytes only while ttq,
            // caTTQ and cbTTQ hold 4 bytes and reserved holds 126.
            out.write(ttq);

            // write(int) keeps only the low 8 bits; the mask makes that explicit for negative byte
            // values.
            out.write(checkBlacklist & 0xFF);
            out.write(drl & 0xFF);
            out.write(cashDRL & 0xFF);
            out.write(cashbackDRL & 0xFF);

            out.write(caTTQ);
            out.write(caStatusCheck & 0xFF);
            out.write(caZeroAmtCheck & 0xFF);
            out.write(caZeroAmtCheckOpt & 0xFF);
            out.write(caTransLimitCheck & 0xFF);
            out.write(caCVMLimitCheck & 0xFF);
            out.write(caFloorLimitCheck & 0xFF);
            out.write(caHasFloorLimit & 0xFF);
            // Each limit takes 4 bytes, so only the low 32 bits of the long are sent. For example,
            // 0x100000001L goes out as 1. The false flag must match the one given to bytes2int in
            // parse.
            out.write(HexUtil.int2bytes((int) caTransLimit, false));
            out.write(HexUtil.int2bytes((int) caCVMLimit, false));
            out.write(HexUtil.int2bytes((int) caFloorLimit, false));

            out.write(cbTTQ);
            out.write(cbStatusCheck & 0xFF);
            out.write(cbZeroAmtCheck & 0xFF);
            out.write(cbZeroAmtCheckOpt & 0xFF);
            out.write(cbTransLimitCheck & 0xFF);
            out.write(cbCVMLimitCheck & 0xFF);
            out.write(cbFloorLimitCheck & 0xFF);
            out.write(cbHasFloorLimit & 0xFF);
            out.write(HexUtil.int2bytes((int) cbTransLimit, false));
            out.write(HexUtil.int2bytes((int) cbCVMLimit, false));
            out.write(HexUtil.int2bytes((int) cbFloorLimit, false));

            out.write(caAuc & 0xFF);
            out.write(cbAuc & 0xFF);
            out.write(reserved);

        } catch (IOException e) {
            // OutputStream.write(byte[]) declares IOException, so the catch is needed to compile;
            // an in-memory stream is not expected to throw it.
            e.printStackTrace();
        }
        return out.toByteArray();
    }


    /**
     * Fills every field from a TOTAL_SIZE image laid out as in packet. Bytes past TOTAL_SIZE are
     * ignored, and the flag values are not range checked.
     */
    public void parse(byte[] inData) {
        int i = 0;
        // Null or short input returns silently and leaves all fields as they were, so a caller
        // cannot tell this from a successful parse.
        if(null == inData || inData.length < TOTAL_SIZE) {
            return;
        }
        // Java evaluates arguments left to right, so the start is the old offset and i then moves
        // 4 bytes on. subByteArray's end is exclusive here, which is what makes reserved come out
        // at 182 - 56 = 126 bytes.
        ttq = HexUtil.subByteArray(inData, i, i += 4);
        checkBlacklist = inData[i++];
        drl = inData[i++];
        cashDRL = inData[i++];
        cashbackDRL = inData[i++];

        caTTQ = HexUtil.subByteArray(inData, i, i += 4);
        caStatusCheck = inData[i++];
        caZeroAmtCheck = inData[i++];
        caZeroAmtCheckOpt = inData[i++];
        caTransLimitCheck = inData[i++];
        caCVMLimitCheck = inData[i++];
        caFloorLimitCheck = inData[i++];
        caHasFloorLimit = inData[i++];
        // The result is stored in a long but comes from 4 bytes, so any value packet wrote above
        // 32 bits is already lost.
        caTransLimit = HexUtil.bytes2int(HexUtil.subByteArray(inData, i, i += 4), false);
        caCVMLimit = HexUtil.bytes2int(HexUtil.subByteArray(inData, i, i += 4), false);
        caFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(inData, i, i += 4), false);

        cbTTQ = HexUtil.subByteArray(inData, i, i += 4);
        cbStatusCheck = inData[i++];
        cbZeroAmtCheck = inData[i++];
        cbZeroAmtCheckOpt = inData[i++];
        cbTransLimitCheck = inData[i++];
        cbCVMLimitCheck = inData[i++];
        cbFloorLimitCheck = inData[i++];
        cbHasFloorLimit = inData[i++];
        cbTransLimit = HexUtil.bytes2int(HexUtil.subByteArray(inData, i, i += 4), false);
        cbCVMLimit = HexUtil.bytes2int(HexUtil.subByteArray(inData, i, i += 4), false);
        cbFloorLimit = HexUtil.bytes2int(HexUtil.subByteArray(inData, i, i += 4), false);
        caAuc = inData[i++];
        cbAuc = inData[i++];
        // i is 56 here, so reserved takes bytes 56 to 181. This length matches the 126 that
        // setReserved requires.
        reserved = HexUtil.subByteArray(inData, i, TOTAL_SIZE);
    }

    public void setCaAuc(byte caAuc) {
        this.caAuc = caAuc;
    }

    public void setCaCVMLimit(long caCVMLimit) {
        this.caCVMLimit = caCVMLimit;
    }

    public void setCaCVMLimitCheck(byte caCVMLimitCheck) {
        this.caCVMLimitCheck = caCVMLimitCheck;
    }

    public void setCaFloorLimit(long caFloorLimit) {
        this.caFloorLimit = caFloorLimit;
    }

    public void setCaFloorLimitCheck(byte caFloorLimitCheck) {
        this.caFloorLimitCheck = caFloorLimitCheck;
    }

    public void setCaHasFloorLimit(byte caHasFloorLimit) {
        this.caHasFloorLimit = caHasFloorLimit;
    }

    public void setCaStatusCheck(byte caStatusCheck) {
        this.caStatusCheck = caStatusCheck;
    }

    /**
     * A null array, or one that is not 4 bytes long, is ignored without error. The array is kept
     * by reference, so later changes by the caller show up in packet.
     */
    public void setCaTTQ(byte[] caTTQ) {
        if(caTTQ != null && caTTQ.length == 4) {
            this.caTTQ = caTTQ;
        }
    }

    public void setCaTransLimit(long caTransLimit) {
        this.caTransLimit = caTransLimit;
    }

    public void setCaTransLimitCheck(byte caTransLimitCheck) {
        this.caTransLimitCheck = caTransLimitCheck;
    }

    public void setCaZeroAmtCheck(byte caZeroAmtCheck) {
        this.caZeroAmtCheck = caZeroAmtCheck;
    }

    public void setCaZeroAmtCheckOpt(byte caZeroAmtCheckOpt) {
        this.caZeroAmtCheckOpt = caZeroAmtCheckOpt;
    }

    public void setCashDRL(byte cashDRL) {
        this.cashDRL = cashDRL;
    }

    public void setCashbackDRL(byte cashbackDRL) {
        this.cashbackDRL = cashbackDRL;
    }

    public void setCbAuc(byte cbAuc) {
        this.cbAuc = cbAuc;
    }

    public void setCbCVMLimit(long cbCVMLimit) {
        this.cbCVMLimit = cbCVMLimit;
    }

    public void setCbCVMLimitCheck(byte cbCVMLimitCheck) {
        this.cbCVMLimitCheck = cbCVMLimitCheck;
    }

    public void setCbFloorLimit(long cbFloorLimit) {
        this.cbFloorLimit = cbFloorLimit;
    }

    public void setCbFloorLimitCheck(byte cbFloorLimitCheck) {
        this.cbFloorLimitCheck = cbFloorLimitCheck;
    }

    public void setCbHasFloorLimit(byte cbHasFloorLimit) {
        this.cbHasFloorLimit = cbHasFloorLimit;
    }

    public void setCbStatusCheck(byte cbStatusCheck) {
        this.cbStatusCheck = cbStatusCheck;
    }

    public void setCbTTQ(byte[] cbTTQ) {
        if(null != cbTTQ && cbTTQ.length == 4) {
            this.cbTTQ = cbTTQ;
        }
    }

    public void setCbTransLimit(long cbTransLimit) {
        this.cbTransLimit = cbTransLimit;
    }

    public void setCbTransLimitCheck(byte cbTransLimitCheck) {
        this.cbTransLimitCheck = cbTransLimitCheck;
    }

    public void setCbZeroAmtCheck(byte cbZeroAmtCheck) {
        this.cbZeroAmtCheck = cbZeroAmtCheck;
    }

    public void setCbZeroAmtCheckOpt(byte cbZeroAmtCheckOpt) {
        this.cbZeroAmtCheckOpt = cbZeroAmtCheckOpt;
    }

    public void setCheckBlacklist(byte checkBlacklist) {
        this.checkBlacklist = checkBlacklist;
    }

    public void setDrl(byte drl) {
        this.drl = drl;
    }

    /**
     * Only a 126-byte array is accepted, which keeps packet at TOTAL_SIZE bytes; any other input
     * is ignored silently.
     */
    public void setReserved(byte[] reserved) {
        if(null != reserved && reserved.length == 126) {
            this.reserved = reserved;
        }
    }

    /**
     * Same rule as setCaTTQ: only a 4-byte array is stored, by reference.
     */
    public void setTtq(byte[] ttq) {
        if(null != ttq && ttq.length == 4) {
            this.ttq = ttq;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. Limits travel as full 64-bit longs
        // here, unlike the 4 bytes used in packet.
        ParcelableUtil.writeByteArray(dest, ttq);
        dest.writeByte(checkBlacklist);
        dest.writeByte(drl);
        dest.writeByte(cashDRL);
        dest.writeByte(cashbackDRL);

        ParcelableUtil.writeByteArray(dest, caTTQ);
        dest.writeByte(caStatusCheck);
        dest.writeByte(caZeroAmtCheck);
        dest.writeByte(caZeroAmtCheckOpt);
        dest.writeByte(caTransLimitCheck);
        dest.writeByte(caCVMLimitCheck);
        dest.writeByte(caFloorLimitCheck);
        dest.writeByte(caHasFloorLimit);
        // A limit above 32 bits survives a Parcel round trip but not packet and parse.
        dest.writeLong(caTransLimit);
        dest.writeLong(caCVMLimit);
        dest.writeLong(caFloorLimit);

        ParcelableUtil.writeByteArray(dest, cbTTQ);
        dest.writeByte(cbStatusCheck);
        dest.writeByte(cbZeroAmtCheck);
        dest.writeByte(cbZeroAmtCheckOpt);
        dest.writeByte(cbTransLimitCheck);
        dest.writeByte(cbCVMLimitCheck);
        dest.writeByte(cbFloorLimitCheck);
        dest.writeByte(cbHasFloorLimit);
        dest.writeLong(cbTransLimit);
        dest.writeLong(cbCVMLimit);
        dest.writeLong(cbFloorLimit);

        dest.writeByte(caAuc);
        dest.writeByte(cbAuc);
        ParcelableUtil.writeByteArray(dest, reserved);
    }
}
