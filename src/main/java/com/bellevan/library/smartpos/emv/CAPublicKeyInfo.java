/*
 * Holds the fields of one CA public key as raw bytes behind plain accessors. The only logic is
 * setIndex(String), which keeps the hex text and converts it to a byte through hexToBytes.
 */
package com.bellevan.library.smartpos.emv;

public class CAPublicKeyInfo {
    private byte mAlg;
    private byte[] mDigest;
    private byte mDigestFlag;
    private byte[] mExpDate;
    private byte[] mExponent;
    private byte mIndex;
    private byte[] mPubKey;
    private byte[] mRid;
    /**
     * Text form of the index, stored only by setIndex(String); setIndex(byte) leaves it as it was,
     * so the two can disagree.
     */
    private String index;

    /**
     * Converts hex text two characters at a time; an odd length gets a leading '0' first, so "A"
     * becomes "0A" and yields {0x0A}.
     */
    private byte[] hexToBytes(String hex) {
        if (hex == null)
            return new byte[]{0};
        String str = hex;
        if (str.length() % 2 == 1)
            str = "0" + str;
        str = str.toUpperCase();
        byte[] bytes = new byte[str.length() / 2];
        int j = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Digits subtract '0'; letters, upper-cased above, subtract '7' (code 55), so 'A' (65)
            // becomes 10. For "1F" the high nibble is 1, the low is 15, and the byte is 0x1F.
            int high = str.charAt(j) <= '9' ? str.charAt(j) - '0' : str.charAt(j) - '7';
            int low = str.charAt(j + 1) <= '9' ? str.charAt(j + 1) - '0' : str.charAt(j + 1) - '7';
            bytes[i] = (byte) (low | high << 4);
            j += 2;
        }
        return bytes;
    }

    public byte getAlg() {
        return this.mAlg;
    }

    public byte[] getDigest() {
        return this.mDigest;
    }

    public byte getDigestFlag() {
        return this.mDigestFlag;
    }

    public byte[] getExpDate() {
        return this.mExpDate;
    }

    public byte[] getExponent() {
        return this.mExponent;
    }

    public byte getIndex() {
        return this.mIndex;
    }

    public byte[] getPubKey() {
        return this.mPubKey;
    }

    public byte[] getRid() {
        return this.mRid;
    }

    public void setAlg(byte alg) {
        this.mAlg = alg;
    }

    public void setDigest(byte[] digest) {
        this.mDigest = digest;
    }

    public void setDigestFlag(byte digestFlag) {
        this.mDigestFlag = digestFlag;
    }

    public void setExpDate(byte[] expDate) {
        this.mExpDate = expDate;
    }

    public void setExponent(byte[] exponent) {
        this.mExponent = exponent;
    }

    public void setIndex(byte index) {
        this.mIndex = index;
    }

    public void setIndex(String index) {
        this.index = index;
        // Only the first converted byte is kept, so "1F2A" sets mIndex to 0x1F. Null becomes {0},
        // giving 0, while an empty string gives an empty array and indexing it throws
        // ArrayIndexOutOfBoundsException.
        this.mIndex = hexToBytes(index)[0];
    }

    public void setPubKey(byte[] pubKey) {
        this.mPubKey = pubKey;
    }

    public void setRid(byte[] rid) {
        this.mRid = rid;
    }
}
