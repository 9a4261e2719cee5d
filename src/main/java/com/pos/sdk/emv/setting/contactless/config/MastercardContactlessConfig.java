/*
 * Holds the terminal-side Mastercard contactless settings as bytes and short hex strings, and
 * turns them into one hex-encoded TLV string for the kernel. The constructor or the setters fill
 * in the fields, and getMastercardContactlessConfig then reads them back through the getters in a
 * fixed tag order. Three capability bytes come from a six-digit hex string. Several setters and
 * the kernel-configure setters flip single bits through setIntValue, so the result depends on
 * every earlier call. The string setters ignore input of the wrong length or null and keep the
 * previous value.
 */
package com.pos.sdk.emv.setting.contactless.config;

import java.util.Locale;

public class MastercardContactlessConfig {
    /**
     * Only these four values get past setAccountType; getAccountType prints the stored one as two
     * hex digits.
     */
    public final static byte ACCOUNT_TYPE_DEFAULT = 0x00;//缺省/不存在
    public final static byte ACCOUNT_TYPE_CREDIT = 0x30;//信用卡
    public final static byte ACCOUNT_TYPE_SAVINGS = 0x10;//储蓄卡
    public final static byte ACCOUNT_TYPE_CHEQUE_DEBIT = 0x20;//借记卡


    /**
     * Plain byte values for the two magstripe CVM fields; the 0xF0 default of
     * iMagStripeCVMRequired equals MAG_CVM_NA.
     */
    public final static int MAG_CVM_NA = 0xF0;
    public final static int MAG_CVM_ONLINE_PIN = 0x20;
    public final static int MAG_CVM_NO_CVM = 0x00;
    public final static int MAG_CVM_OBTAIN_SIGNATURE = 0x10;

    /**
     * Bit field written by the contactless mode, on-device CVM and relay-resistance setters. In
     * the two mode bits, 0 means supported, so the default 0x00 enables both modes.
     */
    private int iKernelConfigure = 0x00;
    /**
     * The three bytes of the terminal capabilities; byte 2 holds the CVM bits (0x40, 0x20, 0x08)
     * and byte 3 holds bit 0x08 for getSecurityCapability.
     */
    private int terminalCapaByte1 = 0xE0;
    private int terminalCapaByte2 = 0x00;
    private int terminalCapaByte3 = 0x00;
    private int iLifeTime = 0x00;
    private byte bMaxTornNumber = 0x00;
    private String sAppVersionNoReader = "0002";
    private String sMagstripeVersionNoReader = "0001";
    private String sTermRiskData = "0000000000000000";
    private String sMerchantCustomData = "0000000000000000000000000000000000000000";
    private int iMagStripeCVMRequired = 0xF0;
    private int iMagStripeNoCVMRequired = MAG_CVM_NO_CVM;
    private byte mAccountType = ACCOUNT_TYPE_DEFAULT;
    private int iMobileSupportIndicator = 0x01;
    private String mTransactionCategoryCode = "00";
    private String mMerchantCategoryCode = "0000";
    private String mPhoneMessageTable = null;

    /**
     * Lengths in hex characters: 16 characters make the 8 bytes announced by "9F1D08".
     */
    final static int TERMINAL_RISK_DATA_LENGTH = 16;
    //商户自定义数据
    final static int MERCHANT_CUSTOM_DATA = 40;

    public MastercardContactlessConfig() {
    }

    /**
     * 根据终端性能初始化
     *
     * @param terminalCapabilities 6个字符的十六进制终端性能，解析失败时使用E00000
     */
    public MastercardContactlessConfig(String terminalCapabilities) {
        // Input that is null or not six characters long leaves the E0 00 00 defaults. A six-digit
        // string that fails to parse also falls back to 0xE00000. For example, "E0F8C8" splits
        // into 0xE0, 0xF8 and 0xC8.
        if (terminalCapabilities != null && terminalCapabilities.length() == 6) {
            int iCapabilities;
            try {
                iCapabilities = Integer.parseInt(terminalCapabilities, 16);
            } catch (Exception e) {
                e.printStackTrace();
                iCapabilities = 0xE00000;
            }
            terminalCapaByte1 = iCapabilities >> 16 & 0xFF;
            terminalCapaByte2 = iCapabilities >> 8 & 0xFF;
            terminalCapaByte3 = iCapabilities & 0xFF;
        }
    }

    // 置位或清除value中的bites位
    private int setIntValue(boolean isOn, int value, int bites) {
        // Returns value with the bites mask set when isOn is true, or cleared when it is false;
        // for example, value 0x28, mask 0x08 and isOn false give 0x20.
        if (isOn)
            return value | bites;
        return ~bites & value;

    }

    public String get9F1DTagValue() {
        return sTermRiskData;
    }

    public String getAccountType() {
        return String.format(Locale.CHINA, "%02X", mAccountType & 0xFF);
    }

    public String getApplicationVersionNumberReader() {
        return sAppVersionNoReader;
    }

    public String getCVMCapabilityCVMRequired() {
        // Keeps only the upper nibble of capability byte 2. After
        // setCVMSupportedAboveCVMRequiredLimit(true, true) and
        // setCVMCapabilityNoCVMRequiredSupported(true), byte 2 is 0x68, so this returns "60" and
        // the No-CVM getter returns "08".
        return String.format(Locale.CHINA, "%02X", terminalCapaByte2 & 0xF0);
    }

    public String getCVMCapabilityNoCVMRequired() {
        return String.format(Locale.CHINA, "%02X", terminalCapaByte2 & 0x08);
    }

    public String getCardDataInputCapability() {
        return String.format(Locale.CHINA, "%02X", terminalCapaByte1);
    }

    public String getKernelConfigure() {
        return String.format(Locale.CHINA, "%02X", iKernelConfigure);
    }

    public String getMagicStripeCVMCapabilityCVMRequired() {
        return String.format(Locale.CHINA, "%02X", iMagStripeCVMRequired);
    }

    public String getMagstripeApplicationVersionNumberReader() {
        return sMagstripeVersionNoReader;
    }

    public String getMagstripeCVMCapabilityNoCVMRequired() {
        return String.format(Locale.CHINA, "%02X", iMagStripeNoCVMRequired);
    }

    /**
     * 获取TLV格式的Mastercard Contactless参数
     */
    public String getMastercardContactlessConfig() {
        // Each entry is a tag, then a length in bytes, then the getter's hex value, so each getter
        // has to return exactly twice that many characters. The phone message table is added last
        // and only when it is set.
        return "9F6D02" + getMagstripeApplicationVersionNumberReader()
                + "9F0902" + getApplicationVersionNumberReader()
                + "9F7E01" + getMobileSupportIndicator()
                + "9F1D08" + get9F1DTagValue()
                + "DF811701" + getCardDataInputCapability()
                + "DF811801" + getCVMCapabilityCVMRequired()
                + "DF811901" + getCVMCapabilityNoCVMRequired()
                + "DF811B01" + getKernelConfigure()
                + "DF811C02" + getMaxLifetimeOfTornTransactionLogRecord()
                + "DF811D01" + getMaxNumberOfTornTransactionLogRecords()
                + "DF811E01" + getMagicStripeCVMCapabilityCVMRequired()
                + "DF811F01" + getSecurityCapability()
                + "DF812C01" + getMagstripeCVMCapabilityNoCVMRequired()
                + getPhoneMessageTableTlv();
    }

    public String getMaxLifetimeOfTornTransactionLogRecord() {
        // The range check in the setter keeps this at four hex digits, which matches the two-byte
        // length written before it.
        return String.format(Locale.CHINA, "%04X", iLifeTime);
    }

    public String getMaxNumberOfTornTransactionLogRecords() {
        // The 0xFF mask makes negative bytes print as two digits: (byte)0x80 becomes "80", not a
        // sign-extended value.
        return String.format(Locale.CHINA, "%02X", bMaxTornNumber & 0xFF);
    }

    public String getMerchantCategoryCode() {
        return mMerchantCategoryCode;
    }

    public String getMerchantCustomData() {
        return sMerchantCustomData;
    }

    public String getMobileSupportIndicator() {
        return String.format(Locale.CHINA, "%02X", iMobileSupportIndicator);
    }

    /**
     * 获取Phone message table
     */
    public String getPhoneMessageTable() {
        return mPhoneMessageTable;
    }

    /**
     * Builds the DF8131 entry from the table, which already holds hex. Lengths up to 0x7F bytes
     * take one length byte. Longer tables take a 0x8n prefix, where n is the number of length
     * bytes that follow.
     */
    public String getPhoneMessageTableTlv() {
        if (mPhoneMessageTable == null || mPhoneMessageTable.length() == 0)
            return "";
        int iLen = mPhoneMessageTable.length() / 2;

        // Example: 272 characters give 136 = 0x88 bytes, producing "DF81318188" + table. 512
        // characters give 0x100, which is padded to "0100" and prefixed "82".
        if (iLen > 0x7F) {
            String sLen = String.format("%02X", iLen);
            if ((sLen.length() & 0x01) == 0x01)
                sLen = "0" + sLen;
            return String.format(Locale.CHINA, "DF8131" + "8%d" + sLen + mPhoneMessageTable, sLen.length() / 2);
        } else {
            // Example: a 16-character table gives 8 bytes, producing "DF813108" + table.
            return String.format("DF8131%02X", iLen) + mPhoneMessageTable;
        }
    }

    public String getSecurityCapability() {
        return String.format(Locale.CHINA, "%02X", terminalCapaByte3 & 0x08);
    }

    public String getTerminalCapabilities() {
        return String.format(Locale.CHINA, "%02X%02X%02X", terminalCapaByte1, terminalCapaByte2, terminalCapaByte3);
    }

    public String getTransactionCategoryCode() {
        return mTransactionCategoryCode;
    }

    /**
     * 添加应用风险数据
     *
     * @param sRiskData 16个字符自定义数据，比如全部“0”，数字或字母
     */
    public void set9F1DTagValue(String sRiskData) {
        // Strings of any other length are ignored. Upper-casing keeps the hex output in one case.
        if (sRiskData != null && TERMINAL_RISK_DATA_LENGTH == sRiskData.length()) {
            sTermRiskData = sRiskData.toUpperCase();
        }
    }

    public void setAccountType(byte nType) {
        // Other values fall through with no change, so an unknown type keeps the previous setting.
        switch (nType) {
            case ACCOUNT_TYPE_DEFAULT:
            case ACCOUNT_TYPE_SAVINGS:
            case ACCOUNT_TYPE_CHEQUE_DEBIT:
            case ACCOUNT_TYPE_CREDIT:
                mAccountType = nType;
                break;
        }
    }

    /**
     * 是否支持附加功能
     * @param additionalServicesSupported
     * @deprecated 无法设置
     */
    @Deprecated
    public void setAdditionalServicesSupported(boolean additionalServicesSupported) {
    }

    /**
     * 设置reader的application版本号
     * @param sAppVersion 4个字符
     */
    public void setApplicationVersionNumberReader(String sAppVersion) {
        // Anything but a four-character string is silently dropped; four characters make the two
        // bytes that "9F0902" announces.
        if (sAppVersion != null && sAppVersion.length() == 4)
            sAppVersionNoReader = sAppVersion;

    }

    public void setCVMCapabilityNoCVMRequiredSupported(boolean cvmCapabilityNoCVMRequiredSupported) {
        terminalCapaByte2 = setIntValue(cvmCapabilityNoCVMRequiredSupported, terminalCapaByte2, 0x08);
    }

    /**
     * CVM设置
     * @param cvmCapabilityCVMRequiredSupported 控制0x40位
     * @param onlinePinSupported 控制0x20位
     *
     */
    public void setCVMSupportedAboveCVMRequiredLimit(boolean cvmCapabilityCVMRequiredSupported, boolean onlinePinSupported) {

        // Both bits are rewritten on every call, so passing false clears a bit set earlier.
        terminalCapaByte2 = setIntValue(cvmCapabilityCVMRequiredSupported, terminalCapaByte2, 0x40);
        terminalCapaByte2 = setIntValue(onlinePinSupported, terminalCapaByte2, 0x20);

    }

    /**
     * 支持contactless交易
     *
     * @param contactlessEMVModeSupported 是否支持非接触交易
     */
    public void setContactlessEMVModeSupported(boolean contactlessEMVModeSupported) {

        // The logic is inverted: bit 0x40 is set when EMV mode is not supported.
        iKernelConfigure = setIntValue(!contactlessEMVModeSupported, iKernelConfigure, 0x40);
    }

    public void setContactlessMagStripeModeSupported(boolean contactlessMagStripeModeSupported) {
        // Also inverted: false sets 0x80. For example, this with false plus
        // setContactlessODCVMSupported(true) gives a kernel configure byte of 0xA0.
        iKernelConfigure = setIntValue(!contactlessMagStripeModeSupported, iKernelConfigure, 0x80);
    }

    /**
     * 支持设备获取CVM
     *
     * @param contactlessODCVMSupported
     */
    public void setContactlessODCVMSupported(boolean contactlessODCVMSupported) {
        iKernelConfigure = setIntValue(contactlessODCVMSupported, iKernelConfigure, 0x20);
    }

    public void setMagicStripeCVMCapabilityCVMRequired(int iMagicStripeCVMCapabilityCVMRequired) {
        // No range check; the TLV entry assumes a one-byte value such as one of the MAG_CVM_
        // constants.
        iMagStripeCVMRequired = iMagicStripeCVMCapabilityCVMRequired;
    }

    public void setMagstripeApplicationVersionNumberReader(String sMagstripeVerReader) {
        if (sMagstripeVerReader != null && sMagstripeVerReader.length() == 4)
            sMagstripeVersionNoReader = sMagstripeVerReader;
    }

    public void setMagstripeCVMCapabilityNoCVMRequired(int iMagstripeCVMCapabilityNoCVMRequired) {
        iMagStripeNoCVMRequired = iMagstripeCVMCapabilityNoCVMRequired;
    }

    public void setMaxLifetimeOfTornTransactionLogRecord(int iLifeTime) {
        // Values outside 0..0xFFFF are ignored and the previous lifetime is kept.
        if (iLifeTime >= 0x00 && iLifeTime <= 0xFFFF)
            this.iLifeTime = iLifeTime;
    }

    public void setMaxNumberOfTornTransactionLogRecords(byte nMaxNumberOfTornTransactionLogRecords) {
        this.bMaxTornNumber = nMaxNumberOfTornTransactionLogRecords;
    }

    public void setMerchantCategoryCode(String mMerchantCategoryCode) {
        if (mMerchantCategoryCode != null && 4 == mMerchantCategoryCode.length())
            this.mMerchantCategoryCode = mMerchantCategoryCode;
    }

    /**
     * 商户自定义数据
     *
     * @param data 40个字符自定义数据
     */
    public void setMerchantCustomData(String data) {
        // Only exactly 40 characters are accepted. This value is read through
        // getMerchantCustomData and is not part of getMastercardContactlessConfig.
        if (data != null && data.length() == MERCHANT_CUSTOM_DATA)
            this.sMerchantCustomData = data;
    }

    /**
     * 支持手机支付
     *
     * @param mobileSupported
     */
    public void setMobileSupported(boolean mobileSupported) {
        // Changes only bit 0x01 of the indicator, which starts as 0x01, so false turns it into
        // 0x00.
        iMobileSupportIndicator = setIntValue(mobileSupported, iMobileSupportIndicator, 0x01);
    }

    public void setOfflineCAMSupported(boolean offlineCAMSupported) {
        // Sets or clears bit 0x08 of capability byte 3, the only bit that getSecurityCapability
        // reports.
        terminalCapaByte3 = setIntValue(offlineCAMSupported, terminalCapaByte3, 0x08);
    }

    /**
     * 设置手机信息表格
     *
     * @param mTable 长度须为16的倍数
     */
    public void setPhoneMessageTable(String mTable) {
        // Null, empty or non-multiple-of-16 strings are ignored, so once a table is set this
        // setter cannot clear it.
        if (mTable != null && mTable.length() > 0 && mTable.length() % 16 == 0)
            this.mPhoneMessageTable = mTable;
    }

    public void setRelayResistanceProtocolActivated(boolean relayResistanceProtocolActivated) {
        // Bit 0x10 of the kernel configure byte, with normal sense: true sets it.
        iKernelConfigure = setIntValue(relayResistanceProtocolActivated, iKernelConfigure, 0x10);
    }

    public void setTransactionCategoryCode(String category) {
        if (category != null && 2 == category.length())
            this.mTransactionCategoryCode = category;
    }
}
