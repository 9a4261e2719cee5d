/*
 * Holds one exception-list entry as two hex strings, the PAN and its sequence number, and encodes
 * them as TLV bytes. The fields are filled through the constructor, the setters or
 * initExceptionListBean, which sends a tag id to the matching setter. toTlvByteArray then turns
 * each non-empty field into a TLV, joins them with TlvUtil and converts the resulting hex string
 * back to bytes with the private hexToBytes. Equality and hashing use both fields, so entries with
 * the same PAN and sequence number count as duplicates in hash-based collections.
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

/**
 * 这是一个Exception list内容的实体类，
 * 含参数：PAN：
 * PAN sequence number：
 */

public class CExceptionListBean implements Serializable {

    protected String PAN_5A;
    protected String PANsn_5F34;

    public CExceptionListBean() {
        PAN_5A = "";
        PANsn_5F34 = "";
    }

    public CExceptionListBean(String PAN_5A, String PANsn_5F34) {
        this.PAN_5A = PAN_5A;
        this.PANsn_5F34 = PANsn_5F34;
    }

    /**
     * Converts a hex string to bytes two characters at a time, upper-casing it first so lower-case
     * digits work. An odd-length input gets a leading zero, so "A1B" becomes "0A1B" and yields
     * {0x0A, 0x1B}. Null yields the single byte 0x00, and every character is assumed to be a hex
     * digit.
     */
    private byte[] hexToBytes(String hexString) {
        if (hexString == null){
            return new byte[]{0x00};
        }

        if(hexString.length() % 2 == 1){
            hexString = "0" + hexString;
        }
        hexString = hexString.toUpperCase();
        int charIndex = 0;
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int temp;
            int b = hexString.charAt(charIndex++);
            //高4位
            temp = b > '9' ? b - 'A' + 10 : b - '0';
            bytes[i] = (byte) (temp << 4);
            //低4位
            b = hexString.charAt(charIndex++);
            temp = b > '9' ? b - 'A' + 10 : b - '0';
            bytes[i] |= (byte) temp;
        }
        return bytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because the classes must match exactly, a subclass instance never equals a
        // CExceptionListBean, even when its field values are the same.
        if (getClass() != obj.getClass())
            return false;
        if (obj instanceof CExceptionListBean) {
            CExceptionListBean other = (CExceptionListBean) obj;

            return Objects.equals(PAN_5A, other.PAN_5A) && Objects.equals(PANsn_5F34, other.PANsn_5F34);
        }
        return false;

    }

    @Override
    public int hashCode() {
        return Objects.hash(PAN_5A, PANsn_5F34);
    }

    public String getPAN_5A() {
        return PAN_5A;
    }

    public String getPANsn_5F34() {
        return PANsn_5F34;
    }


    /**
     * Tag ids are matched case-insensitively and any other tag is ignored; a null tagId throws
     * NullPointerException.
     */
    public void initExceptionListBean(String tagId, String tagValue) {
        if (tagId.equalsIgnoreCase("5A")) {
            this.setPAN_5A(tagValue);
        } else if (tagId.equalsIgnoreCase("5F34")) {
            this.setPANsn_5F34(tagValue);
        }
    }

    public void setPAN_5A(String PAN_5A) {
        this.PAN_5A = PAN_5A;
    }

    public void setPANsn_5F34(String PANsn_5F34) {
        this.PANsn_5F34 = PANsn_5F34;
    }

    @Override
    public String toString() {
        return "ExceptionListBean{" +
                "\nPAN_5A='" + PAN_5A + '\'' +
                "\n, PANsn_5F34 ='" + PANsn_5F34 + '\'' +
                "\n}";
    }

    /**
     *
     * @return exceptionlist TLV数据
     */
    public byte[] toTlvByteArray() {
        Map<ITag, TLV> azTrans = new HashMap<>();
        // Only the empty string is skipped here; a null field passes the test and is encoded as
        // the single byte 0x00.
        if (!"".equals(PAN_5A)) {
            TLV par = new TLV(PaymentTags.PAN, hexToBytes(PAN_5A));
            azTrans.put(PaymentTags.PAN, par);
        }
        if (!"".equals(PANsn_5F34)) {
            TLV par = new TLV(PaymentTags.PAN_SEQUENCE_NUMBER, hexToBytes(PANsn_5F34));
            azTrans.put(PaymentTags.PAN_SEQUENCE_NUMBER, par);
        }
        String sa = TlvUtil.getTlvString(azTrans);
        Log.e("FTSDK", "exceptionList azTrans length " + sa.length());

        return hexToBytes(sa);
    }

}
