/*
 * Holds one set of contactless risk parameters (program and kernel IDs, zero-amount options,
 * floor, transaction and CVM limits) as hex-string fields, each tied to a tag code, and turns them
 * into TLV bytes. Every field starts as an empty string. Values arrive through initCDRLBean, the
 * String setters, or the long setters, which pad an amount to 12 decimal digits. toTlvByteArray
 * packs each non-empty field into a TLV map, renders it as hex through TlvUtil, logs it, and
 * converts the text back to bytes. equals and hashCode use all nine fields.
 */
package com.bellevan.library.smartpos.bean;

import android.util.Log;

import com.bellevan.library.smartpos.util.ITag;
import com.bellevan.library.smartpos.util.PaymentTags;
import com.bellevan.library.smartpos.util.TLV;
import com.bellevan.library.smartpos.util.TlvUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CDRLBean implements Serializable {

    //tag 1f61
    protected String ProgramID_1F61 = "";

    //tag 1f60
    protected String KernelID_1F60 = "";

    //tag 1f32
    protected String StatusCheck_1F32 = "";

    //tag 1f33
    protected String ZeroAmountAllowed_1F33 = "";

    //tag 1f34
    protected String OnlineOptionOnZeroAmount_1F34 = "";

    //tag 9f1b
    protected String TerminalFloorLimit_9F1B = "";

    //tag df8123
    protected String ReaderContactlessFloorLimit_DF8123 = "";

    //tag df8126
    protected String CVMRequiredLimit_DF8126 = "";

    //tag df8124
    protected String ReaderContactlessTransactionLimit_DF8124 = "";

    public CDRLBean() {
    }

    /**
     * Sets only the program ID; every other field stays empty and is left out of the TLV output
     * until it is set.
     */
    public CDRLBean(String programID){
        this.ProgramID_1F61 = programID;
    }

    /**
     * Converts hex text to bytes two characters at a time after uppercasing, so lower-case input
     * works. An odd length gets a leading zero, so "1F" stays 0x1F and "5" becomes 0x05. Null
     * yields a single zero byte, and "" yields an empty array.
     */
    private byte[] hexToBytes(String s) {
        if (s == null) {
            return new byte[]{0};
        }
        if (s.length() % 2 == 1) {
            s = "0" + s;
        }
        s = s.toUpperCase();
        byte[] b = new byte[s.length() / 2];
        int j = 0;
        for (int i = 0; i < b.length; i++) {

            char c0 = s.charAt(j++);
            char c1 = s.charAt(j++);
            // Subtracting 48 maps '0'..'9' to 0..9, and subtracting 55 maps 'A'..'F' to 10..15.
            if (c0 <= '9') {
                c0 -= 48;
            } else {
                c0 -= 55;
            }
            if (c1 <= '9') {
                c1 -= 48;
            } else {
                c1 -= 55;
            }
            // The first character becomes the high nibble; for example "15" gives 0x15, so decimal
            // digit strings become packed digits.
            b[i] = (byte) ((c0 << 4) | c1);
        }
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CDRLBean cdrlBean = (CDRLBean) o;
        // All nine fields take part, so two beans equal here also share a hashCode, which uses the
        // same nine fields.
        return Objects.equals(ProgramID_1F61, cdrlBean.ProgramID_1F61) &&
                Objects.equals(KernelID_1F60, cdrlBean.KernelID_1F60) &&
                Objects.equals(StatusCheck_1F32, cdrlBean.StatusCheck_1F32) &&
                Objects.equals(ZeroAmountAllowed_1F33, cdrlBean.ZeroAmountAllowed_1F33) &&
                Objects.equals(OnlineOptionOnZeroAmount_1F34, cdrlBean.OnlineOptionOnZeroAmount_1F34) &&
                Objects.equals(ReaderContactlessFloorLimit_DF8123, cdrlBean.ReaderContactlessFloorLimit_DF8123) &&
                Objects.equals(CVMRequiredLimit_DF8126, cdrlBean.CVMRequiredLimit_DF8126) &&
                Objects.equals(ReaderContactlessTransactionLimit_DF8124, cdrlBean.ReaderContactlessTransactionLimit_DF8124) &&
                Objects.equals(TerminalFloorLimit_9F1B, cdrlBean.TerminalFloorLimit_9F1B);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ProgramID_1F61, KernelID_1F60, StatusCheck_1F32, ZeroAmountAllowed_1F33,
                OnlineOptionOnZeroAmount_1F34, ReaderContactlessFloorLimit_DF8123, CVMRequiredLimit_DF8126,
                ReaderContactlessTransactionLimit_DF8124, TerminalFloorLimit_9F1B);
    }

    public String getCVMRequiredLimit_DF8126() {
        return CVMRequiredLimit_DF8126;
    }

    public String getKernelID_1F60() {
        return KernelID_1F60;
    }

    public String getOnlineOptionOnZeroAmount_1F34() {
        return OnlineOptionOnZeroAmount_1F34;
    }

    public String getProgramID_1F61() {
        return ProgramID_1F61;
    }

    public String getReaderContactlessFloorLimit_DF8123() {
        return ReaderContactlessFloorLimit_DF8123;
    }

    public String getReaderContactlessTransactionLimit_DF8124() {
        return ReaderContactlessTransactionLimit_DF8124;
    }

    public String getStatusCheck_1F32() {
        return StatusCheck_1F32;
    }

    public String getTerminalFloorLimit_9F1B() {
        return TerminalFloorLimit_9F1B;
    }

    public String getZeroAmountAllowed_1F33() {
        return ZeroAmountAllowed_1F33;
    }

    /**
     * Tag names are matched ignoring case, and an unrecognised tag leaves the bean unchanged. The
     * limit tags go to the String setters, so their value is stored exactly as given, without
     * padding. A null tag throws NullPointerException.
     */
    public void initCDRLBean(String tag, String value){
        if (tag.equalsIgnoreCase("1F61")){
            setProgramID_1F61(value);
        }else if (tag.equalsIgnoreCase("1F60")){
            setKernelID_1F60(value);
        }else if (tag.equalsIgnoreCase("1F32")){
            setStatusCheck_1F32(value);
        }else if (tag.equalsIgnoreCase("1F33")){
            setZeroAmountAllowed_1F33(value);
        }else if (tag.equalsIgnoreCase("1F34")){
            setOnlineOptionOnZeroAmount_1F34(value);
        }else if (tag.equalsIgnoreCase("DF8123")){
            setReaderContactlessFloorLimit_DF8123(value);
        }else if (tag.equalsIgnoreCase("DF8124")){
            setReaderContactlessTransactionLimit_DF8124(value);
        }else if (tag.equalsIgnoreCase("DF8126")){
            setCVMRequiredLimit_DF8126(value);
        }else if (tag.equalsIgnoreCase("9F1B")){
            setTerminalFloorLimit_9F1B(value);
        }
    }

    /**
     * Stores the amount as 12 decimal digits with leading zeros, for example 1500 becomes
     * "000000001500", which hexToBytes later packs into six bytes 00 00 00 00 15 00. If the
     * decimal text is longer than 12 characters (10^12 and above), the call returns early and the
     * previous value is kept. For a negative value the minus sign counts toward the 12.
     */
    public void setCVMRequiredLimit_DF8126(long CVMRequiredLimit_DF8126) {
        String valueString = String.valueOf(CVMRequiredLimit_DF8126);
        if (valueString.length()>12){
            return;
        }
        int len = valueString.length();
        String c = "";
        for(int i = 0;i< (12-len);i++) {
            c += "0";
        }
        this.CVMRequiredLimit_DF8126 = c+valueString;
    }

    /**
     * Stores the text unchanged; the caller must supply the hex digits the TLV value should carry.
     */
    public void setCVMRequiredLimit_DF8126(String CVMRequiredLimit_DF8126) {
        this.CVMRequiredLimit_DF8126 = CVMRequiredLimit_DF8126;
    }

    public void setKernelID_1F60(String kernelID_1F60) {
        KernelID_1F60 = kernelID_1F60;
    }

    public void setOnlineOptionOnZeroAmount_1F34(String onlineOptionOnZeroAmount_1F34) {
        OnlineOptionOnZeroAmount_1F34 = onlineOptionOnZeroAmount_1F34;
    }

    public void setProgramID_1F61(String programID_1F61) {
        ProgramID_1F61 = programID_1F61;
    }

    /**
     * Same 12-digit zero padding as the CVM limit setter: 20000 becomes "000000020000". Text
     * longer than 12 characters is ignored, and the old value stays.
     */
    public void setReaderContactlessFloorLimit_DF8123(long readerContactlessFloorLimit_DF8123) {
        String valueString = String.valueOf(readerContactlessFloorLimit_DF8123);
        if (valueString.length()>12){
            return;
        }
        int len = valueString.length();
        String c = "";
        for(int i = 0;i< (12-len);i++) {
            c += "0";
        }
        this.ReaderContactlessFloorLimit_DF8123 = c+valueString;
    }

    public void setReaderContactlessFloorLimit_DF8123(String readerContactlessFloorLimit_DF8123) {
        ReaderContactlessFloorLimit_DF8123 = readerContactlessFloorLimit_DF8123;
    }

    /**
     * Same 12-digit zero padding: 0 becomes "000000000000", which is non-empty and so is still
     * sent as six zero bytes. Text longer than 12 characters is ignored.
     */
    public void setReaderContactlessTransactionLimit_DF8124(long readerContactlessTransactionLimit_DF8124) {
        String valueString = String.valueOf(readerContactlessTransactionLimit_DF8124);
        if (valueString.length()>12){
            return;
        }
        int len = valueString.length();
        String c = "";
        for(int i = 0;i< (12-len);i++) {
            c += "0";
        }
        this.ReaderContactlessTransactionLimit_DF8124 = c+valueString;
    }

    public void setReaderContactlessTransactionLimit_DF8124(String readerContactlessTransactionLimit_DF8124) {
        ReaderContactlessTransactionLimit_DF8124 = readerContactlessTransactionLimit_DF8124;
    }

    public void setStatusCheck_1F32(String statusCheck_1F32) {
        StatusCheck_1F32 = statusCheck_1F32;
    }

    /**
     * Same 12-digit padding as the other long setters; for example 999999999999 fits exactly,
     * while 1000000000000 has 13 digits and is ignored.
     */
    public void setTerminalFloorLimit_9F1B(long terminalFloorLimit_9F1B) {
        String valueString = String.valueOf(terminalFloorLimit_9F1B);
        if (valueString.length()>12){
            return;
        }
        int len = valueString.length();
        String c = "";
        for(int i = 0;i< (12-len);i++) {
            c += "0";
        }
        this.TerminalFloorLimit_9F1B = c+valueString;
    }

    /**
     * Stores the text unchanged, so a value set here is not padded to 12 digits.
     */
    public void setTerminalFloorLimit_9F1B(String terminalFloorLimit_9F1B) {
        TerminalFloorLimit_9F1B = terminalFloorLimit_9F1B;
    }

    public void setZeroAmountAllowed_1F33(String zeroAmountAllowed_1F33) {
        ZeroAmountAllowed_1F33 = zeroAmountAllowed_1F33;
    }

    public String toString() {
        return "CDRLBean{\n" +
                "ProgramID_1F61='" + ProgramID_1F61 + '\'' +"\n"+
                ", KernelID_1F60 ='" + KernelID_1F60 + '\''+ "\n"+
                ", StatusCheck_1F32 ='" + StatusCheck_1F32 + '\'' + "\n"+
                ", ZeroAmountAllowed_1F33 ='" + ZeroAmountAllowed_1F33 + '\'' + "\n"+
                ", OnlineOptionOnZeroAmount_1F34 ='" + OnlineOptionOnZeroAmount_1F34 + '\'' + "\n"+
                ", ReaderContactlessFloorLimit_DF8123 ='" + ReaderContactlessFloorLimit_DF8123 + '\'' + "\n"+
                ", CVMRequiredLimit_DF8126 ='" + CVMRequiredLimit_DF8126 + '\''+ "\n"+
                ", ReaderContactlessTransactionLimit_DF8124 ='" + ReaderContactlessTransactionLimit_DF8124 + '\''+ "\n"+
                ", TerminalFloorLimit_9F1B ='" + TerminalFloorLimit_9F1B + '\'' + "\n"+
                '}';
    }

    /**
     * Fields that are exactly "" are left out. A null field passes this test and is encoded by
     * hexToBytes as one zero byte. Each field goes under its own tag constant, and the map is
     * keyed by tag, so each tag appears at most once.
     */
    public byte[] toTlvByteArray(){
        Map<ITag, TLV> aidMap = new HashMap<ITag, TLV>();
        TLV currentTLV = null;
        ITag currentTag = null;
        if (!"".equals(this.ProgramID_1F61)) {
            currentTag = PaymentTags.FT_PROGRAM_ID;
            currentTLV = new TLV(currentTag, hexToBytes(this.ProgramID_1F61));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.KernelID_1F60)) {
            currentTag = PaymentTags.FT_KERNAL_ID;
            currentTLV = new TLV(currentTag, hexToBytes(this.KernelID_1F60));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.StatusCheck_1F32)) {
            currentTag = PaymentTags.FT_STATUS_CHECK_SUPPORT;
            currentTLV = new TLV(currentTag, hexToBytes(this.StatusCheck_1F32));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.ZeroAmountAllowed_1F33)) {
            currentTag = PaymentTags.FT_ZERO_AMOUNT_ALLOWED;
            currentTLV = new TLV(currentTag, hexToBytes(this.ZeroAmountAllowed_1F33));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.OnlineOptionOnZeroAmount_1F34)) {
            currentTag = PaymentTags.FT_ONLINE_OPTION_ON_ZERO_AMOUNT;
            currentTLV = new TLV(currentTag, hexToBytes(this.OnlineOptionOnZeroAmount_1F34));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.ReaderContactlessFloorLimit_DF8123)) {
            currentTag = PaymentTags.READER_CONTACTLESS_FLOOR_LIMIT;
            currentTLV = new TLV(currentTag, hexToBytes(this.ReaderContactlessFloorLimit_DF8123));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.ReaderContactlessTransactionLimit_DF8124)) {
            // The DF8124 field is placed under the transaction-limit tag constant and the DF8126
            // field under the CVM-required constant.
            currentTag = PaymentTags.READER_CL_TRANSACTION_LIMIT_NO_CMV;
            currentTLV = new TLV(currentTag, hexToBytes(this.ReaderContactlessTransactionLimit_DF8124));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.CVMRequiredLimit_DF8126)) {
            currentTag = PaymentTags.READER_CMV_REQUIRED_LIMIT;
            currentTLV = new TLV(currentTag, hexToBytes(this.CVMRequiredLimit_DF8126));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.TerminalFloorLimit_9F1B)) {
            currentTag = PaymentTags.TERMINAL_FLOOR_LIMIT;
            currentTLV = new TLV(currentTag, hexToBytes(this.TerminalFloorLimit_9F1B));
            aidMap.put(currentTag, currentTLV);
        }
        // The TLV map is rendered as hex text, logged, and then converted back to bytes. The
        // returned array therefore holds the encoded tag, length and value of each field that was
        // included.
        String azTrans = TlvUtil.getTlvString(aidMap);
        Log.e("FTSDK" , "DRL azTrans "+azTrans);
        return hexToBytes(azTrans);
    }
}
