/*
 * Holds the three capability bytes of the EMV Terminal Capabilities value as separate ints, seeded
 * either with the defaults E0 00 00 or from a six-hex-digit string. Boolean setters each set or
 * clear one bit in one byte through setIntValue. The bytes are read back as six uppercase hex
 * digits, alone or after the tag-and-length header 9F3303.
 */
package com.pos.sdk.emv.setting.config;

public class TerminalCapabilities {
    /**
     * Six hex digits, the three bytes as text; a null string or any other length leaves the
     * defaults in place.
     */
    static final int TERMINAL_CAPABILITIES_LENHTH = 6;
    int iCardAuthMethods;
    int iCardInputCapabilites;
    int iCardholderVerificationMethods;

    public TerminalCapabilities() {
        // 224 is 0xE0, so this byte starts with the 0x80, 0x40 and 0x20 masks set, which are the
        // masks setManualKeyEntry, setMagneticStripe and setICWithContacts control.
        this.iCardInputCapabilites = 224;
        this.iCardholderVerificationMethods = 0;
        this.iCardAuthMethods = 0;
    }

    public TerminalCapabilities(String capabilities) {
        int parseInt;
        this.iCardInputCapabilites = 224;
        this.iCardholderVerificationMethods = 0;
        this.iCardAuthMethods = 0;
        if (capabilities != null && capabilities.length() == TERMINAL_CAPABILITIES_LENHTH) {
            try {
                parseInt = Integer.parseInt(capabilities, 16);
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse error the value falls back to 0xE00000, which splits into E0 00 00,
                // the same bytes as the defaults.
                parseInt = 14680064;
            }
            // Splits the 24-bit value into bytes, high byte first: "E0F8C8" gives 0xE0, 0xF8 and
            // 0xC8.
            this.iCardInputCapabilites = (parseInt >> 16) & 255;
            this.iCardholderVerificationMethods = (parseInt >> 8) & 255;
            this.iCardAuthMethods = 255 & parseInt;
        }
    }

    /**
     * Returns value with mask ORed in when enabled, or with mask cleared otherwise, leaving other
     * bits untouched: (true, 0x00, 0x08) gives 0x08 and (false, 0xC8, 0x08) gives 0xC0.
     */
    private int setIntValue(boolean enabled, int value, int mask) {
        return enabled ? value | mask : value & ~mask;
    }

    public String getTerminalCapabilities() {
        // 9F33 is the tag and 03 the length in bytes, so the defaults give 9F3303E00000.
        return "9F3303" + String.format("%02X%02X%02X", new Object[]{Integer.valueOf(this.iCardInputCapabilites), Integer.valueOf(this.iCardholderVerificationMethods), Integer.valueOf(this.iCardAuthMethods)});
    }

    public String getTerminalCapabilitiesValue() {
        return String.format("%02X%02X%02X", new Object[]{Integer.valueOf(this.iCardInputCapabilites), Integer.valueOf(this.iCardholderVerificationMethods), Integer.valueOf(this.iCardAuthMethods)});
    }

    public void setCDA(boolean enabled) {
        this.iCardAuthMethods = setIntValue(enabled, this.iCardAuthMethods, 8);
    }

    public void setCardCapture(boolean enabled) {
        this.iCardAuthMethods = setIntValue(enabled, this.iCardAuthMethods, 32);
    }

    public void setDDA(boolean enabled) {
        this.iCardAuthMethods = setIntValue(enabled, this.iCardAuthMethods, 64);
    }

    public void setEncipheredPINForOfflineVerification(boolean enabled) {
        this.iCardholderVerificationMethods = setIntValue(enabled, this.iCardholderVerificationMethods, 16);
    }

    public void setEncipheredPINForOnlineVerification(boolean enabled) {
        this.iCardholderVerificationMethods = setIntValue(enabled, this.iCardholderVerificationMethods, 64);
    }

    public void setICWithContacts(boolean enabled) {
        this.iCardInputCapabilites = setIntValue(enabled, this.iCardInputCapabilites, 32);
    }

    public void setMagneticStripe(boolean enabled) {
        this.iCardInputCapabilites = setIntValue(enabled, this.iCardInputCapabilites, 64);
    }

    public void setManualKeyEntry(boolean enabled) {
        this.iCardInputCapabilites = setIntValue(enabled, this.iCardInputCapabilites, 128);
    }

    public void setNoCVMRequired(boolean enabled) {
        this.iCardholderVerificationMethods = setIntValue(enabled, this.iCardholderVerificationMethods, 8);
    }

    public void setPlaintextPINForICCVerification(boolean enabled) {
        this.iCardholderVerificationMethods = setIntValue(enabled, this.iCardholderVerificationMethods, 128);
    }

    public void setSDA(boolean enabled) {
        this.iCardAuthMethods = setIntValue(enabled, this.iCardAuthMethods, 128);
    }

    public void setSignature(boolean enabled) {
        this.iCardholderVerificationMethods = setIntValue(enabled, this.iCardholderVerificationMethods, 32);
    }
}
