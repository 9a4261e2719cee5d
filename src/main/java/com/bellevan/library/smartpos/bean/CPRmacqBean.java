/*
 * Holds one PRmacq record as four hex strings (a service id, an index, a key and a KCV) and
 * encodes the non-empty ones as TLV bytes under the RuPay tags from PaymentTags. Values arrive
 * through the constructors, the setters or initPRmacqBean, which maps a tag id such as DF48 to its
 * field. toTlvByteArray builds a tag-to-TLV map, has TlvUtil render it as a hex string and
 * converts that string back to bytes. Equality and hashing cover all four fields.
 */
package com.bellevan.library.smartpos.bean;

import android.util.Log;

import com.bellevan.library.smartpos.util.ITag;
import com.bellevan.library.smartpos.util.PaymentTags;
import com.bellevan.library.smartpos.util.TLV;
import com.bellevan.library.smartpos.util.TlvUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 这是一个PRmacq内容的实体类，
 * 含参数：ServiceID_DF16：
 * Index_DF4E:
 * Key_DF48:
 * KCV_DF54:
 */

public class CPRmacqBean {
    protected String ServiceID_DF16;
    protected String Index_DF4E;
    protected String Key_DF48;
    protected String KCV_DF54;

    public CPRmacqBean() {
        ServiceID_DF16 = "";
        Index_DF4E = "";
        Key_DF48 = "";
        KCV_DF54 = "";
    }

    /**
     * Starts with only the service id set; the other three fields are empty, so toTlvByteArray
     * leaves them out until they are set.
     */
    public CPRmacqBean(String serviceID_DF16) {
        Index_DF4E = "";
        Key_DF48 = "";
        KCV_DF54 = "";
        ServiceID_DF16 = serviceID_DF16;
    }

    /**
     * Parses pairs of hex digits into bytes after upper-casing, so 'F' gives 'F' - 'A' + 10 = 15
     * and "f0" becomes 0xF0. Odd lengths are padded with a leading zero, so "123" gives {0x01,
     * 0x23}, and null gives {0x00}. Every character is assumed to be a hex digit.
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
        // Requires exactly the same class, so a subclass instance is never equal to this one. All
        // four fields must then match, and a null field equals only a null field.
        if (getClass() != obj.getClass())
            return false;
        if (obj instanceof CPRmacqBean) {
            CPRmacqBean other = (CPRmacqBean) obj;

            return Objects.equals(ServiceID_DF16, other.ServiceID_DF16) && Objects.equals(Index_DF4E, other.Index_DF4E)
                    && Objects.equals(Key_DF48, other.Key_DF48) && Objects.equals(KCV_DF54, other.KCV_DF54);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ServiceID_DF16, Index_DF4E, Key_DF48, KCV_DF54);
    }

    public String getIndex_DF4E() {
        return Index_DF4E;
    }

    public String getKCV_DF54() {
        return KCV_DF54;
    }

    public String getKey_DF48() {
        return Key_DF48;
    }

    public String getServiceID_DF16() {
        return ServiceID_DF16;
    }


    /**
     * Routes the value by tag id, case-insensitively. An unknown tag id leaves the bean unchanged
     * and a null tagId throws NullPointerException; calling again with the same tag overwrites the
     * earlier value.
     */
    public void initPRmacqBean(String tagId, String tagValue) {
        if (tagId.equalsIgnoreCase("DF16")) {
            this.setServiceID_DF16(tagValue);
        } else if (tagId.equalsIgnoreCase("DF4E")) {
            this.setIndex_DF4E(tagValue);
        } else if (tagId.equalsIgnoreCase("DF48")) {
            this.setKey_DF48(tagValue);
        } else if (tagId.equalsIgnoreCase("DF54")) {
            this.setKCV_DF54(tagValue);
        }
    }

    public void setIndex_DF4E(String index_DF4E) {
        Index_DF4E = index_DF4E;
    }

    public void setKCV_DF54(String KCV_DF54) {
        this.KCV_DF54 = KCV_DF54;
    }

    public void setKey_DF48(String key_DF48) {
        Key_DF48 = key_DF48;
    }

    public void setServiceID_DF16(String serviceID_DF16) {
        ServiceID_DF16 = serviceID_DF16;
    }

    @Override
    public String toString() {
        return "CPRmacqBean{" +
                "\nServiceID_DF16 ='" + ServiceID_DF16 + '\'' +
                "\n, Index_DF4E ='" + Index_DF4E + '\'' +
                "\n, Key_DF48 ='" + Key_DF48 + '\'' +
                "\n, KCV_DF54 ='" + KCV_DF54 + '\'' +
                "\n}";
    }

    /**
     *
     * @return PRmacq TLV数据
     */
    public byte[] toTlvByteArray() {

        Map<ITag, TLV> azTrans = new HashMap<>();
        // Each field is added only when it is not the empty string; a null field still passes this
        // test and is encoded as the byte 0x00.
        if (!"".equals(ServiceID_DF16)) {
            TLV par = new TLV(PaymentTags.TAG_RUPAY_SERVICE_ID, hexToBytes(ServiceID_DF16));
            azTrans.put(PaymentTags.TAG_RUPAY_SERVICE_ID, par);
        }
        if (!"".equals(Index_DF4E)) {
            TLV par = new TLV(PaymentTags.TAG_RUPAY_Index, hexToBytes(Index_DF4E));
            azTrans.put(PaymentTags.TAG_RUPAY_Index, par);
        }
        if (!"".equals(Key_DF48)) {
            TLV par = new TLV(PaymentTags.TAG_RUPAY_Key, hexToBytes(Key_DF48));
            azTrans.put(PaymentTags.TAG_RUPAY_Key, par);
        }
        if (!"".equals(KCV_DF54)) {
            TLV par = new TLV(PaymentTags.TAG_RUPAY_KCV, hexToBytes(KCV_DF54));
            azTrans.put(PaymentTags.TAG_RUPAY_KCV, par);
        }
        // The whole tag map goes to TlvUtil and its hex output is decoded by hexToBytes, so a bean
        // whose four fields are all empty passes an empty map.
        String sa = TlvUtil.getTlvString(azTrans);
        Log.e("FTSDK ", "PRmacq azTrans length " + sa.length());

        return hexToBytes(sa);
    }

}
