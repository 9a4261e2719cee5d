/*
 * Holds JCB contactless kernel settings and renders them into one hex TLV string in
 * getJCBContactlessConfig. The elements always appear in the same order: terminal type, card data
 * input, kernel configuration, torn-log limit, combination options and the static terminal
 * interchange profile. The combination-option setters only store booleans, which
 * getCombinationOptions packs into a byte on each call. The other setters set or clear a mask in
 * an int through setIntValue.
 */
package com.pos.sdk.emv.setting.contactless.config;

import java.util.Locale;

public class JCBContactlessConfig {
    private String terminalType;
    private int mKernelConfig;
    private int TIPStaticCardholderAuthMethod;
    private int TIPStaticByte2;
    private int TIPStaticByte3;
    private int terminalCapaByte1;
    private boolean bEMVModeSupported = false;
    private boolean bExceptionFileCheckRequired = false;
    private boolean bLegacyModeSupported = false;
    private byte bMaxTornNumber = 0;
    private boolean bMagStripeModeSupported = false;
    private boolean bOfflineDataAuthSupported = false;
    private boolean bRandomTransactionSelectionSupported = false;
    private boolean bStatusCheckSupported = false;

    public JCBContactlessConfig(String terminalType) {
        // Starts as "22" and takes the argument only when it is exactly two characters; null or
        // any other length keeps "22", and the characters are not checked as hex.
        this.terminalType = "22";
        // Starts at 0x08, the mask setOwnCVMPolicySignature controls, so that option is on by
        // default.
        this.mKernelConfig = 8;
        this.TIPStaticCardholderAuthMethod = 0;
        this.TIPStaticByte2 = 0;
        this.TIPStaticByte3 = 0;
        this.bStatusCheckSupported = false;
        this.bOfflineDataAuthSupported = false;
        this.bExceptionFileCheckRequired = false;
        this.bRandomTransactionSelectionSupported = false;
        this.bMagStripeModeSupported = false;
        this.bEMVModeSupported = false;
        this.bLegacyModeSupported = false;
        // 224 is 0xE0, printed as the DF8117 value; no setter here changes it.
        this.terminalCapaByte1 = 224;
        this.bMaxTornNumber = 0;
        if (terminalType != null && terminalType.length() == 2) {
            this.terminalType = terminalType;
        }
    }

    private int setIntValue(boolean enabled, int value, int mask) {
        return enabled ? value | mask : value & ~mask;
    }

    private String valueString(boolean value) {
        return value ? "1" : "0";
    }

    public String getCardDataInputCapability() {
        return String.format(Locale.CHINA, "%02X", new Object[]{Integer.valueOf(this.terminalCapaByte1)});
    }

    public String getCombinationOptions() {
        int i = 34;
        try {
            // Builds "0" plus seven flag digits, status check first and legacy mode last, and
            // parses them as binary: with only EMV and legacy modes on the string is 00000011,
            // giving 03.
            i = Integer.parseInt("0" + valueString(this.bStatusCheckSupported) + valueString(this.bOfflineDataAuthSupported) + valueString(this.bExceptionFileCheckRequired) + valueString(this.bRandomTransactionSelectionSupported) + valueString(this.bMagStripeModeSupported) + valueString(this.bEMVModeSupported) + valueString(this.bLegacyModeSupported), 2);
        } catch (Exception ignored) {
        }
        // The second byte is always 00, so status check plus EMV mode (01000010) gives 4200.
        return String.format("%02X%02X", new Object[]{Integer.valueOf(i), 0});
    }

    public String getJCBContactlessConfig() {
        // Each header is a tag and a one-byte length, so DF850202 carries two bytes and DF850303
        // three; the defaults give 9F350122 DF811701E0 DF811B0108 DF811D0100 DF8502020000
        // DF850303000000 without the spaces.
        return "9F3501" + getTerminalType() + "DF811701" + getCardDataInputCapability() + "DF811B01" + getKernelConfigure() + "DF811D01" + getMaxNumberOfTornTransactionLogRecords() + "DF850202" + getCombinationOptions() + "DF850303" + getTerminalInterchangeProfileStatic();
    }

    public String getKernelConfigure() {
        return String.format("%02X", new Object[]{Integer.valueOf(this.mKernelConfig)});
    }

    public String getMaxNumberOfTornTransactionLogRecords() {
        // Masks with 255 so the byte prints unsigned.
        return String.format(Locale.CHINA, "%02X", new Object[]{Integer.valueOf(this.bMaxTornNumber & 255)});
    }

    public String getTerminalInterchangeProfileStatic() {
        // The first byte collects the masks 0x80 to 0x02 set by the CVM and reader setters, the
        // second takes the issuer update mask 0x80, and the third has no setter here, so it stays
        // 00.
        return String.format("%02X%02X%02X", new Object[]{Integer.valueOf(this.TIPStaticCardholderAuthMethod & 255), Integer.valueOf(this.TIPStaticByte2 & 255), Integer.valueOf(this.TIPStaticByte3 & 255)});
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public void setCVMrequiredbyreader(boolean enabled) {
        this.TIPStaticCardholderAuthMethod = setIntValue(enabled, this.TIPStaticCardholderAuthMethod, 128);
    }

    public void setContactlessCVMLimitSupported(boolean enabled) {
    }

    public void setContactlessFloorLimitSupported(boolean enabled) {
    }

    public void setEMVModeSupported(boolean enabled) {
        this.bEMVModeSupported = enabled;
    }

    public void setEMVcontactchipsupported(boolean enabled) {
        this.TIPStaticCardholderAuthMethod = setIntValue(enabled, this.TIPStaticCardholderAuthMethod, 2);
    }

    public void setExceptionFileCheckRequired(boolean enabled) {
        this.bExceptionFileCheckRequired = enabled;
    }

    public void setIssuerUpdatesupported(boolean enabled) {
        this.TIPStaticByte2 = setIntValue(enabled, this.TIPStaticByte2, 128);
    }

    public void setLegacyModeSupported(boolean enabled) {
        this.bLegacyModeSupported = enabled;
    }

    public void setMagStripeModeSupported(boolean enabled) {
        this.bMagStripeModeSupported = enabled;
    }

    public void setMaxNumberOfTornTransactionLogRecords(byte count) {
        // Any positive count stores 1; zero or a negative byte leaves the current value, so this
        // method cannot set the value back to 0.
        this.bMaxTornNumber = count > 0 ? (byte) 1 : this.bMaxTornNumber;
    }

    public void setOfflineDataAuthSupported(boolean enabled) {
        this.bOfflineDataAuthSupported = enabled;
    }

    public void setOnDeviceCVMsupported(boolean enabled) {
        this.TIPStaticCardholderAuthMethod = setIntValue(enabled, this.TIPStaticCardholderAuthMethod, 16);
    }

    public void setOnlinePINsupported(boolean enabled) {
        this.TIPStaticCardholderAuthMethod = setIntValue(enabled, this.TIPStaticCardholderAuthMethod, 32);
    }

    public void setOwnCVMPolicySignature(boolean enabled) {
        this.mKernelConfig = setIntValue(enabled, this.mKernelConfig, 8);
    }

    public void setRandomTransactionSelectionSupported(boolean enabled) {
        this.bRandomTransactionSelectionSupported = enabled;
    }

    public void setReaderisaTransitReader(boolean enabled) {
        this.TIPStaticCardholderAuthMethod = setIntValue(enabled, this.TIPStaticCardholderAuthMethod, 4);
    }

    public void setSignaturesupported(boolean enabled) {
        this.TIPStaticCardholderAuthMethod = setIntValue(enabled, this.TIPStaticCardholderAuthMethod, 64);
    }

    public void setStatusCheckSupported(boolean enabled) {
        this.bStatusCheckSupported = enabled;
    }

    public void setVersionCtrl(boolean enabled) {
        // Inverted: enabling clears mask 0x10 and disabling sets it, so the default byte is 08 and
        // setVersionCtrl(false) makes it 18.
        this.mKernelConfig = setIntValue(!enabled, this.mKernelConfig, 16);
    }
}
