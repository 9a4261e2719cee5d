/*
 * Holds one certificate revocation entry as four hex-string fields and turns it into TLV bytes.
 * Every field starts as an empty string. initCCRLBean routes a tag/value pair to the matching
 * setter. toTlvByteArray packs each non-empty field into a TLV map, renders that map through
 * TlvUtil as a hex string, logs it, and converts the string back to bytes. equals and hashCode use
 * all four fields, so two beans with the same values match as map keys or set members.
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

public class CCertRevokeListBean implements Serializable {

    //tag 1f42
    protected String RID_1F42 = "";

    //tag 9f22
    protected String CAPKIndex_9F22 ="";

    //tag 1f43
    protected String CERTSN_1F43 = "";

    //tag 1f58
    protected String AdditionData_1F58 = "";

    public CCertRevokeListBean() {
    }

    public CCertRevokeListBean(String rid){
        this.RID_1F42 = rid;
    }

    /**
     * Converts hex text to bytes two characters at a time after uppercasing, so "ab" and "AB" give
     * the same byte. An odd length gets a leading zero, so "ABC" becomes 0x0A, 0xBC. Null yields a
     * single zero byte, and "" yields an empty array.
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
            // The first character is the high nibble; for example "3F" gives c0 = 3 and c1 = 15,
            // which combine to 0x3F.
            b[i] = (byte) ((c0 << 4) | c1);
        }
        return b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CCertRevokeListBean that = (CCertRevokeListBean) o;
        return Objects.equals(RID_1F42, that.RID_1F42) &&
                Objects.equals(CAPKIndex_9F22, that.CAPKIndex_9F22) &&
                Objects.equals(CERTSN_1F43, that.CERTSN_1F43) &&
                Objects.equals(AdditionData_1F58, that.AdditionData_1F58);
    }

    @Override
    public int hashCode() {
        return Objects.hash(RID_1F42, CAPKIndex_9F22, CERTSN_1F43, AdditionData_1F58);
    }

    public String getAdditionData_1F58() {
        return AdditionData_1F58;
    }

    public String getCAPKIndex_9F22() {
        return CAPKIndex_9F22;
    }

    public String getCERTSN_1F43() {
        return CERTSN_1F43;
    }

    public String getRID_1F42() {
        return RID_1F42;
    }

    /**
     * Tag names are matched ignoring case, and an unrecognised tag leaves the bean unchanged. A
     * null tag throws NullPointerException.
     */
    public void initCCRLBean(String tag, String value){
        if (tag.equalsIgnoreCase("1F42")){
            setRID_1F42(value);
        }else if (tag.equalsIgnoreCase("9F22")){
            setCAPKIndex_9F22(value);
        }else if (tag.equalsIgnoreCase("1F43")){
            setCERTSN_1F43(value);
        }else if (tag.equalsIgnoreCase("1F58")){
            setAdditionData_1F58(value);
        }
    }

    public void setAdditionData_1F58(String additionData_1F58) {
        AdditionData_1F58 = additionData_1F58;
    }

    public void setCAPKIndex_9F22(String CAPKIndex_9F22) {
        this.CAPKIndex_9F22 = CAPKIndex_9F22;
    }

    public void setCERTSN_1F43(String CERTSN_1F43) {
        this.CERTSN_1F43 = CERTSN_1F43;
    }

    public void setRID_1F42(String RID_1F42) {
        this.RID_1F42 = RID_1F42;
    }

    public String toString() {
        return "CCertRevokeListBean{\n" +
                "RID_1F42='" + RID_1F42 + '\'' +"\n"+
                ", CAPKIndex_9F22 ='" + CAPKIndex_9F22 + '\''+ "\n"+
                ", CERTSN_1F43 =='" + CERTSN_1F43 + '\''+ "\n"+
                ", AdditionData_1F58 ='" + AdditionData_1F58 + '\'' + "\n"+
                '}';
    }

    public byte[] toTlvByteArray(){
        Map<ITag, TLV> aidMap = new HashMap<ITag, TLV>();
        TLV currentTLV = null;
        ITag currentTag = null;
        // Only an exact empty string is skipped. A null field passes this test and is encoded by
        // hexToBytes as one zero byte.
        if (!"".equals(this.RID_1F42)) {
            currentTag = PaymentTags.FT_RID;
            currentTLV = new TLV(currentTag, hexToBytes(this.RID_1F42));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.CAPKIndex_9F22)) {
            currentTag = PaymentTags.CA_PUBLIC_KEY_INDEX_TERMINAL;
            currentTLV = new TLV(currentTag, hexToBytes(this.CAPKIndex_9F22));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.CERTSN_1F43)) {
            currentTag = PaymentTags.FT_CA_CERT_SN;
            currentTLV = new TLV(currentTag, hexToBytes(this.CERTSN_1F43));
            aidMap.put(currentTag, currentTLV);
        }

        if (!"".equals(this.AdditionData_1F58)) {
            currentTag = PaymentTags.FT_CRL_ADDITION_DATA;
            currentTLV = new TLV(currentTag, hexToBytes(this.AdditionData_1F58));
            aidMap.put(currentTag, currentTLV);
        }
        // The TLV map is rendered as hex text and then converted back to bytes, so the returned
        // array holds the encoded tag, length and value of each field that was included.
        String azTrans = TlvUtil.getTlvString(aidMap);
        Log.e("FTSDK" , "CRL azTrans "+azTrans);
        return hexToBytes(azTrans);
    }
}
