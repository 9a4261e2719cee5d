/*
 * Collects Amex contactless kernel settings as bit fields and amount strings and renders them into
 * one hex TLV string in getAmexContactlessConfig. A four-byte array holds the enhanced reader
 * capabilities, and eight booleans build the single reader-capabilities byte. Separate ints hold
 * the card data input, kernel configuration and security bytes, and a map keyed 0 to 15 holds
 * optional dynamic limit sets. The setExpresspay methods overwrite the eight booleans with a fixed
 * pattern. The CVM and terminal capability getters copy the second enhanced byte into
 * terminalCapaByte2, so what they return follows the latest enhanced-byte setters.
 */
package com.pos.sdk.emv.setting.contactless.config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class AmexContactlessConfig {
    static final String AMEX_CLS_ENHANCED_READER_CAPABILITIES = "9F6E04";
    static final String AMEX_CLS_READER_CAPABILITIES = "9F6D01";
    private boolean bit1 = false;
    private boolean bit2 = false;
    private boolean bit3 = false;
    private boolean bit4 = false;
    private boolean bit5 = false;
    private boolean bit6 = false;
    private boolean bit7 = false;
    private boolean bit8 = false;
    /**
     * The initial first byte 88 is 0x58, so the 0x40, 0x10 and 0x08 masks used by
     * setExpresspayMagStripeModeSupported, setExpresspayEMVPartialOnlineModeSupported and
     * setExpresspayMobileSupported start set; bytes 1 to 3 start at zero.
     */
    private byte[] bytesEnhancedClsReaderCapa = {88, 0, 0, 0};
    private boolean bSuppurtDynamicLimits = false;
    /**
     * Holds at most one 36-hex-digit entry per index 0 to 15, because setDynamicLimits rejects
     * other indexes and put replaces the entry for a repeated index.
     */
    private Map<Integer, String> mDynamicLimitsMap = new HashMap(16);
    /**
     * Three 12-digit zero amounts, 36 hex digits, matching the fixed length 0x12 (18 bytes)
     * written after DF8103.
     */
    private String mDynamicLimitsDefault = "000000000000000000000000000000000000";
    private boolean mExpresspay_1_0 = false;
    private boolean mExpresspay_2_0_EMVMagstripe = false;
    private boolean mExpresspay_2_0_MagStripeCVMNotRequired = false;
    private boolean mExpresspay_3_0_EMVMagStripeCVMNoRequired = false;
    private boolean mExpresspay_3_0_EMVMagStripeCVMRequired = false;
    private boolean mExpresspay_3_0_MagstripeCVMRequired = false;
    private int mKernelConfig = 0;
    private int terminalCapaByte1 = 224;
    private int terminalCapaByte2 = 0;
    /**
     * 136 is 0x88, the two masks controlled by setSDASupport (0x80) and setCDASupport (0x08);
     * getSecurityCapability keeps only those two bits.
     */
    private int terminalCapaByte3 = 136;

    public AmexContactlessConfig() {
        // The default mode gives the reader-capabilities byte bits 8, 7 and 4, which
        // getContactlessReaderCapabilities renders as C8.
        setExpresspay_3_0_EMVMagStripeCVMRequired();
    }

    // Left-pads the amount with zeros to 12 digits; invalid or null input yields all zeros.
    private String getAmountValue(String amount) {
        String zeros = "000000000000";
        if (amount != null) {
            if (!isDigit(amount)) {
                return "000000000000";
            }
            String padded = zeros + amount;
            int length = padded.length();
            // Keeps the last 12 characters, so "1500" becomes 000000001500 and a longer input
            // loses its leading characters.
            return padded.substring(length - 12, length);
        }
        return zeros;
    }

    private void initAllBit() {
        this.bit8 = false;
        this.bit7 = false;
        this.bit6 = false;
        this.bit5 = false;
        this.bit4 = false;
        this.bit3 = false;
        this.bit2 = false;
        this.bit1 = false;
    }

    private boolean isDigit(String value) {
        // Accepts digits and the letter F in either case, and also the empty string, which
        // getAmountValue then pads to all zeros.
        return Pattern.compile("[0-9F]*").matcher(value.toUpperCase()).matches();
    }

    private int setIntValue(boolean enabled, int value, int mask) {
        return enabled ? value | mask : value & ~mask;
    }

    private String valueString(boolean value) {
        return value ? "1" : "0";
    }

    public String getAmexContactlessConfig() {
        String dynamicLimits = getDynamicLimits();
        String dynamicLimitsTlv;
        // An empty map yields no DF8102 element here at all.
        if (dynamicLimits != null && dynamicLimits.length() != 0) {
            int length = dynamicLimits.length() / 2;
            // Above 127 bytes the length needs the long form: all 16 entries give 576 hex digits,
            // or 288 bytes, and %02X gives "120", which is padded to "0120", so the header becomes
            // DF8102 82 0120.
            if (length > 127) {
                // Long-form length: "8N" followed by N length bytes
                String lengthBytes = String.format(Locale.CHINA, "%02X", new Object[]{Integer.valueOf(length)});
                if ((lengthBytes.length() & 1) == 1) {
                    lengthBytes = "0" + lengthBytes;
                }
                // %d writes the count of length bytes after the 8, so one length byte gives 81 and
                // two give 82.
                dynamicLimitsTlv = String.format(Locale.CHINA, "DF81028%d" + lengthBytes + dynamicLimits, new Object[]{Integer.valueOf(lengthBytes.length() / 2)});
            } else {
                // Short form with one length byte: a single 36-digit entry gives the header
                // DF810212.
                dynamicLimitsTlv = String.format(Locale.CHINA, "DF8102%02X" + dynamicLimits, new Object[]{Integer.valueOf(length)});
            }
        } else {
            dynamicLimitsTlv = "";
        }
        // Elements follow in a fixed order: 9F6E, 9F6D, DF8117, DF811B, DF811F, then the
        // dynamic-limit part. With dynamic limits off, DF8102 and DF8103 are still sent, each with
        // zero length.
        return AMEX_CLS_ENHANCED_READER_CAPABILITIES + getEnhancedContactlessReaderCapabilities() + AMEX_CLS_READER_CAPABILITIES + getContactlessReaderCapabilities() + "DF811701" + getCardDataInputCapability() + "DF811B01" + getKernelConfigure() + "DF811F01" + getSecurityCapability() + (getSuppurtDynamicLimits() ? "DF810312" + getDynamicLimitsDefault() + dynamicLimitsTlv : "DF810200DF810300");
    }

    public String getCVMCapabilityCVMRequired() {
        // Refreshes terminalCapaByte2 from the second enhanced byte before masking with 0xF0, so
        // the result covers the masks 0x80 to 0x10 set by setMobileCVMSupport,
        // setOnlinePINSupport, setSignature and setPlaintextOfflinePIN.
        this.terminalCapaByte2 = this.bytesEnhancedClsReaderCapa[1] & 255;
        return String.format(Locale.CHINA, "%02X", new Object[]{Integer.valueOf(this.terminalCapaByte2 & 240)});
    }

    public String getCVMCapabilityNoCVMRequired() {
        // Same refresh, but keeps only mask 0x08, which none of the setters in this class changes,
        // so with these setters it reads 00.
        this.terminalCapaByte2 = this.bytesEnhancedClsReaderCapa[1] & 255;
        return String.format(Locale.CHINA, "%02X", new Object[]{Integer.valueOf(this.terminalCapaByte2 & 8)});
    }

    public String getCardDataInputCapability() {
        return String.format(Locale.CHINA, "%02X", new Object[]{Integer.valueOf(this.terminalCapaByte1)});
    }

    public String getContactlessReaderCapabilities() {
        // Joins bit8 down to bit1 into an 8-digit binary string, parses it and narrows it to a
        // byte; %X on a Byte adds 256 to negatives, so 11001000 (200, byte -56) prints as C8.
        return String.format(Locale.CHINA, "%02X", new Object[]{Byte.valueOf(Integer.valueOf(valueString(this.bit8) + valueString(this.bit7) + valueString(this.bit6) + valueString(this.bit5) + valueString(this.bit4) + valueString(this.bit3) + valueString(this.bit2) + valueString(this.bit1), 2).byteValue())});
    }

    public String getDynamicLimits() {
        if (this.mDynamicLimitsMap == null) {
            return "";
        }
        String limits = "";
        // Looks up keys 0 to 15 in order and appends each entry that is set. Example: with only
        // index 3 set, the result is that single entry.
        for (int i = 0; i < 16; i++) {
            String entry = this.mDynamicLimitsMap.get(i);
            if (entry != null) {
                limits = limits + entry;
            }
        }
        return limits;
    }

    public String getDynamicLimitsDefault() {
        return this.mDynamicLimitsDefault;
    }

    public String getEnhancedContactlessReaderCapabilities() {
        return String.format(Locale.CHINA, "%02X%02X%02X%02X", new Object[]{Integer.valueOf(this.bytesEnhancedClsReaderCapa[0] & 255), Integer.valueOf(this.bytesEnhancedClsReaderCapa[1] & 255), Integer.valueOf(this.bytesEnhancedClsReaderCapa[2] & 255), Integer.valueOf(this.bytesEnhancedClsReaderCapa[3] & 255)});
    }

    public String getKernelConfigure() {
        return String.format("%02X", new Object[]{Integer.valueOf(this.mKernelConfig)});
    }

    public String getSecurityCapability() {
        return String.format(Locale.CHINA, "%02X", new Object[]{Integer.valueOf(this.terminalCapaByte3 & 136)});
    }

    public boolean getSuppurtDynamicLimits() {
        return this.bSuppurtDynamicLimits;
    }

    public String getTerminalCapabilities() {
        // Gives terminalCapaByte1, the refreshed second enhanced byte and terminalCapaByte3; the
        // defaults produce E00088.
        this.terminalCapaByte2 = this.bytesEnhancedClsReaderCapa[1] & 255;
        return String.format(Locale.CHINA, "%02X%02X%02X", new Object[]{Integer.valueOf(this.terminalCapaByte1 & 255), Integer.valueOf(this.terminalCapaByte2 & 255), Integer.valueOf(this.terminalCapaByte3 & 255)});
    }

    public boolean isExpresspay_1_0() {
        return this.mExpresspay_1_0;
    }

    public boolean isExpresspay_2_0_EMVMagstripe() {
        return this.mExpresspay_2_0_EMVMagstripe;
    }

    public boolean isExpresspay_2_0_MagStripeCVMNotRequired() {
        return this.mExpresspay_2_0_MagStripeCVMNotRequired;
    }

    public boolean isExpresspay_3_0_EMVMagStripeCVMNoRequired() {
        return this.mExpresspay_3_0_EMVMagStripeCVMNoRequired;
    }

    public boolean isExpresspay_3_0_EMVMagStripeCVMRequired() {
        return this.mExpresspay_3_0_EMVMagStripeCVMRequired;
    }

    public boolean isExpresspay_3_0_MagstripeCVMRequired() {
        return this.mExpresspay_3_0_MagstripeCVMRequired;
    }

    public void setAEIPSContactModeSupported(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        // Masks the byte with 255 before setIntValue so sign extension cannot set high bits, then
        // narrows the result back to a byte; the same steps repeat in each enhanced-byte setter.
        capabilities[0] = (byte) setIntValue(enabled, capabilities[0] & 255, 128);
    }

    public void setCDASupport(boolean enabled) {
        this.terminalCapaByte3 = setIntValue(enabled, this.terminalCapaByte3, 8);
    }

    public void setDelayedAuthorisationsSupport(boolean enabled) {
        this.mKernelConfig = setIntValue(enabled, this.mKernelConfig, 128);
    }

    public void setDynamicLimits(int index, String firstAmount, String secondAmount, String thirdAmount) {
        if (index >= 0 && index < 16) {
            // Stores three 12-digit amounts as one 36-digit entry and replaces any entry at the
            // same index; indexes outside 0 to 15 are ignored without an error.
            this.mDynamicLimitsMap.put(Integer.valueOf(index), getAmountValue(firstAmount) + getAmountValue(secondAmount) + getAmountValue(thirdAmount));
        }
    }

    public void setDynamicLimitsDefault(String firstAmount, String secondAmount, String thirdAmount) {
        this.mDynamicLimitsDefault = getAmountValue(firstAmount) + getAmountValue(secondAmount) + getAmountValue(thirdAmount);
    }

    public void setExpresspayEMVFullOnlineModenotSupported(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        capabilities[0] = (byte) setIntValue(enabled, capabilities[0] & 255, 32);
    }

    public void setExpresspayEMVPartialOnlineModeSupported(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        capabilities[0] = (byte) setIntValue(enabled, capabilities[0] & 255, 16);
    }

    public void setExpresspayMagStripeModeSupported(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        capabilities[0] = (byte) setIntValue(enabled, capabilities[0] & 255, 64);
    }

    public void setExpresspayMobileSupported(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        capabilities[0] = (byte) setIntValue(enabled, capabilities[0] & 255, 8);
    }

    public void setExpresspay_1_0() {
        this.mExpresspay_1_0 = true;
        // Clears all eight bits, so the reader-capabilities byte reads 00; this mode flag stays
        // true, and flags set by earlier mode calls are not cleared.
        initAllBit();
    }

    public void setExpresspay_2_0_EMVMagstripe() {
        this.mExpresspay_2_0_EMVMagstripe = true;
        initAllBit();
        // Bit pattern 10000000, rendered as 80.
        this.bit8 = true;
    }

    public void setExpresspay_2_0_MagStripeCVMNotRequired() {
        this.mExpresspay_2_0_MagStripeCVMNotRequired = true;
        initAllBit();
        // Bit pattern 01000000, rendered as 40.
        this.bit7 = true;
    }

    public void setExpresspay_3_0_EMVMagStripeCVMNoRequired() {
        this.mExpresspay_3_0_EMVMagStripeCVMNoRequired = true;
        initAllBit();
        this.bit8 = true;
        // Bit pattern 11000000, rendered as C0.
        this.bit7 = true;
    }

    public void setExpresspay_3_0_EMVMagStripeCVMRequired() {
        this.mExpresspay_3_0_EMVMagStripeCVMRequired = true;
        initAllBit();
        this.bit8 = true;
        this.bit7 = true;
        // Bit pattern 11001000, rendered as C8, the constructor's default.
        this.bit4 = true;
    }

    public void setExpresspay_3_0_MagstripeCVMRequired() {
        this.mExpresspay_3_0_MagstripeCVMRequired = true;
        initAllBit();
        this.bit7 = true;
        // Bit pattern 01001000, rendered as 48.
        this.bit4 = true;
    }

    public void setMobileCVMSupport(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        capabilities[1] = (byte) setIntValue(enabled, capabilities[1] & 255, 128);
    }

    public void setOnlinePINSupport(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        capabilities[1] = (byte) setIntValue(enabled, capabilities[1] & 255, 64);
    }

    public void setPlaintextOfflinePIN(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        capabilities[1] = (byte) setIntValue(enabled, capabilities[1] & 255, 16);
    }

    public void setSDASupport(boolean enabled) {
        this.terminalCapaByte3 = setIntValue(enabled, this.terminalCapaByte3, 128);
    }

    public void setSignature(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        capabilities[1] = (byte) setIntValue(enabled, capabilities[1] & 255, 32);
    }

    public void setSuppurtDynamicLimits(boolean bSuppurtDynamicLimits) {
        this.bSuppurtDynamicLimits = bSuppurtDynamicLimits;
    }

    public void setTerminalIsOfflineOnly(boolean enabled) {
        byte[] capabilities = this.bytesEnhancedClsReaderCapa;
        // Uses mask 0x80 on the third enhanced byte; the fourth byte has no setter and stays 00.
        capabilities[2] = (byte) setIntValue(enabled, capabilities[2] & 255, 128);
    }

    public void setUnableOnline(boolean enabled) {
        // mKernelConfig starts at 0, so with this setter and setDelayedAuthorisationsSupport the
        // byte is one of 00, 40, 80 or C0.
        this.mKernelConfig = setIntValue(enabled, this.mKernelConfig, 64);
    }
}
