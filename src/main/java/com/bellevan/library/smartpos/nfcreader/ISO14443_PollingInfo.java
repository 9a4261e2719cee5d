/*
 * Holds the byte fields returned when polling an ISO 14443 card, plus a type value, and prints
 * them as upper-case hex. The setters store the caller's arrays by reference and the getters
 * return those same arrays, so changes on either side are shared.
 */
package com.bellevan.library.smartpos.nfcreader;

public class ISO14443_PollingInfo {
    private byte[] ATQA;
    private byte[] ATQB;
    private byte[] ATS;
    private byte[] ATTRIBResp;
    private byte[] PUPI;
    private byte[] SAK;
    private int type;
    private byte[] UID;

    /**
     * Masks each byte with 255 to get 0..255 and pads it to two hex digits; for example {0x0A,
     * (byte) 0xFF} gives "0AFF". An empty array gives an empty string and a null array throws, so
     * callers test for null first.
     */
    private static String Bytes2HexString(byte[] bytes) {
        String str = "";
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                hexString = "0" + hexString;
            }
            str = str + hexString.toUpperCase();
        }
        return str;
    }

    public byte[] getATQA() {
        return this.ATQA;
    }

    public byte[] getATQB() {
        return this.ATQB;
    }

    public byte[] getATS() {
        return this.ATS;
    }

    public byte[] getATTRIBResp() {
        return this.ATTRIBResp;
    }

    public byte[] getPUPI() {
        return this.PUPI;
    }

    public byte[] getSAK() {
        return this.SAK;
    }

    public int getType() {
        return this.type;
    }

    public byte[] getUID() {
        return this.UID;
    }

    public void setATQA(byte[] atqa) {
        this.ATQA = atqa;
    }

    public void setATQB(byte[] atqb) {
        this.ATQB = atqb;
    }

    public void setATS(byte[] ats) {
        this.ATS = ats;
    }

    public void setATTRIBResp(byte[] attribResp) {
        this.ATTRIBResp = attribResp;
    }

    public void setPUPI(byte[] pupi) {
        this.PUPI = pupi;
    }

    public void setSAK(byte[] sak) {
        this.SAK = sak;
    }

    /**
     * Keeps only the low 8 bits: setType(300) stores 44 and setType(-1) stores 255.
     */
    public void setType(int i) {
        this.type = i & 255;
    }

    public void setUID(byte[] uid) {
        this.UID = uid;
    }

    /**
     * Prints only non-null fields, one per line, in the order ATQA, ATQB, ATS, ATTRIBResp, PUPI,
     * UID; the SAK line always appears, empty after the colon when SAK is null, and type is never
     * printed.
     */
    @Override
    public String toString() {
        String str = this.ATQA != null ? "ISO14443_PollingInfo:\nATQA:" + Bytes2HexString(this.ATQA) + "\n" : "ISO14443_PollingInfo:\n";
        if (this.ATQB != null) {
            str = str + "ATQB:" + Bytes2HexString(this.ATQB) + "\n";
        }
        if (this.ATS != null) {
            str = str + "ATS:" + Bytes2HexString(this.ATS) + "\n";
        }
        if (this.ATTRIBResp != null) {
            str = str + "ATTRIBResp:" + Bytes2HexString(this.ATTRIBResp) + "\n";
        }
        if (this.PUPI != null) {
            str = str + "PUPI:" + Bytes2HexString(this.PUPI) + "\n";
        }
        if (this.UID != null) {
            str = str + "UID:" + Bytes2HexString(this.UID) + "\n";
        }
        return str + "SAK:" + (this.SAK != null ? Bytes2HexString(this.SAK) : "") + "\n";
    }
}
