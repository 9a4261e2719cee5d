/*
 * Holds two Discover contactless flags and renders them as the one-byte elements DF8132 and
 * DF8133.
 */
package com.pos.sdk.emv.setting.contactless.config;

public class DiscoverContactlessConfig {
    private byte mStatusCheck = 0;
    private byte mZeroAmountAllowed = 0;

    public String getDiscoverContactlessConfig() {
        StringBuilder sb = new StringBuilder();
        sb.append("DF813201");
        // Gives 01 only for a positive byte; since byte is signed, 0x80 to 0xFF count as negative
        // and give 00, as zero does.
        sb.append(getStatusCheck() > 0 ? "01" : "00");
        sb.append("DF813301");
        sb.append(getZeroAmountAllowed() > 0 ? "01" : "00");
        return sb.toString();
    }

    public byte getStatusCheck() {
        return this.mStatusCheck;
    }

    public byte getZeroAmountAllowed() {
        return this.mZeroAmountAllowed;
    }

    public void setStatusCheck(byte statusCheck) {
        this.mStatusCheck = statusCheck;
    }

    public void setZeroAmountAllowed(byte zeroAmountAllowed) {
        this.mZeroAmountAllowed = zeroAmountAllowed;
    }
}
