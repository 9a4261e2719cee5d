/*
 * Holds the terminal-side settings of a contactless kernel configuration and turns them into one
 * hex string of tag-length-value entries. The shared state is five capability bytes, one
 * implementation-options byte, a TTAT byte, a tag list kept as raw bytes, an optional AID value
 * and a DDOL string. Each boolean getter and setter reads or flips a single bit of one of those
 * bytes through getBitIndication, setBit or setNoBit. getPureContactlessConfig reads everything at
 * call time, so setters only count if they run before it. setTerminalAidValueSupported depends on
 * implementation option 5 already being on.
 */
package com.pos.sdk.emv.setting.contactless.config;

import java.io.ByteArrayOutputStream;

public class PureContactlessConfig {
    //MTOL默认包含Tag 8C和57
    public PureContactlessConfig() {
        // The list starts with two entries, so getMTOLValue is never empty and the MTOL tags are
        // always emitted; setMTOL can only append after them.
        mMTOLArrayOutputStream = new ByteArrayOutputStream();
        // tag2Bytes puts the low byte first, so 0x8C is stored as 8C 00 and 0x57 as 57 00, and the
        // string form begins "8C005700".
        mMTOLArrayOutputStream.write(tag2Bytes(0x8C), 0, 2);
        mMTOLArrayOutputStream.write(tag2Bytes(0x57), 0, 2);
    }

    /**
     * 默认DDOL，默认为9F3704
     */
    private String sDefaultDDOL = "9F3704";

    /**
     * TTAT，默认为0x90
     */
    private byte bTTAT = (byte) 0x90;


    /** 实现选项，使用一个byte，一个bit表示一个布尔变量。
     0: false
     1: true
     */
    private byte mImplementationOptions = (byte) 0x00;

    /**
     * Stays null unless setTerminalAidValueSupported accepts a 1 to 15 byte list; while null, the
     * DF7F entry is left out of the output.
     */
    private byte[] mTerminalAIDvalue = null;

    /**
     * Raw two-byte tag entries in insertion order; nothing here removes or resets entries.
     */
    private ByteArrayOutputStream mMTOLArrayOutputStream = null;

    /* 非接应用能力，共5个字节，每个bit表示一个布尔配置 */
    private byte cClsAppCapaByte1 = (byte) 0x20;
    /**
     * Byte 1's default 0x20 has only bit 6 set, so getEMVContactlessModeSupport starts true and
     * every other byte-1 flag starts false. That includes bit 4, so the reader starts online
     * capable.
     */
    private byte cClsAppCapaByte2 = (byte) 0x00;
    private byte cClsAppCapaByte3 = (byte) 0x00;
    private byte cClsAppCapaByte4 = (byte) 0x00;
    /**
     * 0x80 is bit 8 of byte 5. Bits 7, 6, 5, 4 and 1, which the SDA, DDA, CVM, restriction and CDA
     * flags use, all start cleared.
     */
    private byte cClsAppCapaByte5 = (byte) 0x80;


    /**
     * Bits are numbered 1 to 8 from the least significant, so flagbit 8 tests mask 0x80 and
     * flagbit 1 tests 0x01. Any flagbit outside 1..8 reports false rather than throwing. Example:
     * check 0x20 with flagbit 6 gives mask 0x20, so the result is true.
     */
    private boolean getBitIndication(final byte check, int flagbit) {
        int temp = 0;
        if ((flagbit <= 0) || (flagbit > 8)) {
            return false;
        } else {
            temp = (1 << ((flagbit) - 1));//对应二进制如果设为1
        }
        if ((check & 0xFF & temp) == temp) {//当检测的位 = 对应二进制位设为1,返回1,否则返回false
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same 1-to-8 numbering, and an out-of-range flagbit returns the byte unchanged.
     * Example: 0x20 with flagbit 4 becomes 0x28.
     */
    private byte setBit(final byte check, int flagbit) {
        int temp = 0;
        int value = (check & 0xFF);
        if ((flagbit <= 0) || (flagbit > 8)) {
            return (byte) value;
        } else {
            temp = (1 << ((flagbit) - 1));//对应二进制如果设为1
        }
        return (byte) ((value | temp) & 0xFF);//对应位置1
    }

    /**
     * Clears one bit with the same numbering and leaves the others as they were. Example: 0x28
     * with flagbit 4 gives back 0x20. An out-of-range flagbit changes nothing.
     */
    private byte setNoBit(final byte check, int flagbit) {

        int temp = 0;
        int value = (check & 0xFF);
        if ((flagbit <= 0) || (flagbit > 8)) {
            return (byte) value;
        } else {
            temp = (1 << ((flagbit) - 1));
        }
        return (byte) ((value & ~temp) & 0xFF);//对应位清0
    }

    /**
     * Keeps only the lower 16 bits of tag and writes them low byte first. 0x9F37 becomes {0x37,
     * 0x9F}, and a one-byte tag such as 0x8C gets a trailing 0x00.
     */
    private byte[] tag2Bytes(int tag) {
        return new byte[]{(byte) (tag & 0xFF), (byte) ((tag & 0xFF00) >>> 8)};
    }

    /**
     * Byte 4 holds four flags: bit 7 here, bit 6 card balance, bit 2 stop at GPO and bit 1 offline
     * CAM checking. Each getter and setter pair touches only its own bit.
     */
    public boolean getApplicationAuthenticationTransactionSupport() {
        return getBitIndication(cClsAppCapaByte4, 7);
    }

    public boolean getCDASupport() {
        return getBitIndication(cClsAppCapaByte5, 1);
    }

    public boolean getCVMSupport() {
        return getBitIndication(cClsAppCapaByte5, 5);
    }

    public boolean getDDASupport() {
        return getBitIndication(cClsAppCapaByte5, 6);
    }

    public String getDefaultDDOL() {
        return sDefaultDDOL;
    }

    /**
     * The length byte is the number of hex characters halved, so "9F3704" gives 03 and the result
     * "B4039F3704". With an odd-length string, the last nibble is not counted. A null DDOL falls
     * back to the same default text.
     */
    public String getDefaultDDOLTlvString() {
        if (sDefaultDDOL != null) {
            int iLen = sDefaultDDOL.length();
            return String.format("B4%02X%s", iLen / 2, sDefaultDDOL);
        }
        return "B4039F3704";
    }

    public boolean getEMVContactModeSupport() {
        return getBitIndication(cClsAppCapaByte1, 5);
    }

    public boolean getEMVContactlessModeSupport() {
        return getBitIndication(cClsAppCapaByte1, 6);
    }

    /**
     * Options 1 to 8 map to bits 8 down to 1. Option 1 is the top bit 0x80 and option 8 is 0x01 of
     * the byte sent under DF811B.
     */
    public boolean getImplementationOptions1() {
        return getBitIndication(mImplementationOptions, 8);
    }

    public boolean getImplementationOptions2() {
        return getBitIndication(mImplementationOptions, 7);
    }

    public boolean getImplementationOptions3() {
        return getBitIndication(mImplementationOptions, 6);
    }

    public boolean getImplementationOptions4() {
        return getBitIndication(mImplementationOptions, 5);
    }

    public boolean getImplementationOptions5() {
        return getBitIndication(mImplementationOptions, 4);
    }

    public boolean getImplementationOptions6() {
        return getBitIndication(mImplementationOptions, 3);
    }

    public boolean getImplementationOptions7() {
        return getBitIndication(mImplementationOptions, 2);
    }

    public boolean getImplementationOptions8() {
        return getBitIndication(mImplementationOptions, 1);
    }

    /**
     * Every stored byte becomes two uppercase hex characters, so the default list gives
     * "8C005700". The empty-string branch is reached only if the stream holds no bytes.
     */
    public String getMTOLValue() {
        String strMTPOL = "";
        byte[] bMTOl = mMTOLArrayOutputStream.toByteArray();
        if ((bMTOl != null) && (bMTOl.length > 0)) {
            strMTPOL = new String(bcd2Asc(bMTOl));
        }
        return strMTPOL;
    }

    public boolean getOfflieCAMChecking() {
        return getBitIndication(cClsAppCapaByte4, 1);
    }

    /**
     * Offline-only and online-capable share bit 4 of byte 1. A set bit means offline only, and
     * getOnlineCapableReader is its negation, so the two are never true together.
     */
    public boolean getOfflineOnlyReader() {
        return getBitIndication(cClsAppCapaByte1, 4);
    }

    public boolean getOnlineCapableReader() {
        return !(getBitIndication(cClsAppCapaByte1, 4));
    }

    public boolean getOnlinePinSupport() {
        return getBitIndication(cClsAppCapaByte1, 3);
    }

    public boolean getProcessingRestrictionAndTRMSupport() {
        return getBitIndication(cClsAppCapaByte5, 4);
    }

    /**
     * Builds the output by string concatenation in a fixed order: DF8B09 capabilities, DF8B18
     * TTAT, DF8B34 and DF8B35 MTOL, DF811B options, DF7F AID if present, then B4 DDOL. With all
     * defaults it returns
     * "DF8B09052000000080DF8B180190DF8B34048C005700DF8B35048C005700DF811B0100B4039F3704".
     */
    public String getPureContactlessConfig() {
        String retconfig = "";
        String strTagDDOL = getDefaultDDOL();
        byte[] byteAIDSupport = getTerminalAidValueSupported();
        String strMTOL = getMTOLValue();

        //Tag DF8B09, capabilities
        {
            // The length is fixed at 05 because exactly five capability bytes are written. Each
            // byte is masked to 0..255 so that negative Java bytes print as two hex digits instead
            // of being sign-extended.
            retconfig += String.format("DF8B0905%02X%02X%02X%02X%02X",
                    ((int) (cClsAppCapaByte1 & 0xFF)),
                    ((int) (cClsAppCapaByte2 & 0xFF)),
                    ((int) (cClsAppCapaByte3 & 0xFF)),
                    ((int) (cClsAppCapaByte4 & 0xFF)),
                    ((int) (cClsAppCapaByte5 & 0xFF)));
        }

        //Tag DF8B18
        {
            // TTAT is a single byte, so its length is fixed at 01; the default 0x90 gives
            // "DF8B180190".
            retconfig += String.format("DF8B1801%02X", ((int) (getTTAT() & 0xFF)));
        }

        //MTOL
        if ((strMTOL != null) && (strMTOL.length() > 0) && ((strMTOL.length() % 2) == 0)) {
            // The same MTOL value is written under two tags, each with a length of half its hex
            // length; for example, "8C005700" gives 04.
            retconfig += ("DF8B34" + String.format("%02X", strMTOL.length() / 2) + strMTOL);
            retconfig += ("DF8B35" + String.format("%02X", strMTOL.length() / 2) + strMTOL);
        }

        //Tag DF811B, implementation options
        {
            // One byte under its own tag, as the other contactless configs send their kernel
            // configuration, so it does not clash with the DF8B09 capabilities above.
            retconfig += String.format("DF811B01%02X", ((int) (mImplementationOptions & 0xFF)));
        }

        //AID Support
        if (byteAIDSupport != null) {
            // Here the length is the byte count of the AID array and the value is its hex text. A
            // 7-byte AID gives length 07 followed by 14 hex characters.
            retconfig += String.format("DF7F%02X%s", byteAIDSupport.length, new String(bcd2Asc(byteAIDSupport)));
        }

        //DDOL
        if (strTagDDOL == null) {
            // Mirrors getDefaultDDOLTlvString: a null DDOL is replaced by the default entry, and a
            // set one is wrapped with B4 and its half-length.
            retconfig += ("B4039F3704");
        } else {
            int len = strTagDDOL.length();
            retconfig += String.format("B4%02X%s", len / 2, strTagDDOL);
        }

        return retconfig;
    }

    public boolean getRetrievalCardBalanceAndCRMCurrencyCodeSupported() {
        return getBitIndication(cClsAppCapaByte4, 6);
    }

    public boolean getSDASupport() {
        return getBitIndication(cClsAppCapaByte5, 7);
    }

    public boolean getSignatureSupport() {
        return getBitIndication(cClsAppCapaByte1, 2);
    }

    public boolean getStopTransactionAtGPOCCIDIndicatesDeclined() {
        return getBitIndication(cClsAppCapaByte4, 2);
    }

    /**
     * Byte 3 uses bits 8 down to 5 for additional tap, consumer device CVM, echo command and long
     * tap; its low four bits have no accessor here.
     */
    public boolean getSupportEchoCommand() {
        return getBitIndication(cClsAppCapaByte3, 6);
    }

    public boolean getSupportLongTap() {
        return getBitIndication(cClsAppCapaByte3, 5);
    }

    public boolean getSupportOfAdditionalTapForIssuerResponseCommunication() {
        return getBitIndication(cClsAppCapaByte3, 8);
    }

    public boolean getSupportOfConsumerDeviceCVMChecking() {
        return getBitIndication(cClsAppCapaByte3, 7);
    }

    public byte getTTAT() {
        return bTTAT;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes to it reach the
     * next getPureContactlessConfig call.
     */
    public byte[] getTerminalAidValueSupported() {
        return mTerminalAIDvalue;
    }

    public void setApplicationAuthenticationTransactionSupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte4 = setBit(cClsAppCapaByte4, 7);
        else
            cClsAppCapaByte4 = setNoBit(cClsAppCapaByte4, 7);

    }

    public void setCDASupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte5 = setBit(cClsAppCapaByte5, 1);
        else
            cClsAppCapaByte5 = setNoBit(cClsAppCapaByte5, 1);

    }

    public void setCVMSupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte5 = setBit(cClsAppCapaByte5, 5);
        else
            cClsAppCapaByte5 = setNoBit(cClsAppCapaByte5, 5);

    }

    public void setDDASupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte5 = setBit(cClsAppCapaByte5, 6);
        else
            cClsAppCapaByte5 = setNoBit(cClsAppCapaByte5, 6);

    }

    public void setDefaultDDOL(String sDDOL) {
        sDefaultDDOL = sDDOL;
    }

    public void setEMVContactModeSupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte1 = setBit(cClsAppCapaByte1, 5);
        else
            cClsAppCapaByte1 = setNoBit(cClsAppCapaByte1, 5);

    }

    public void setEMVContactlessModeSupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte1 = setBit(cClsAppCapaByte1, 6);
        else
            cClsAppCapaByte1 = setNoBit(cClsAppCapaByte1, 6);

    }

    public void setImplementationOptions1(boolean b) {
        if (b)
            mImplementationOptions = setBit(mImplementationOptions, 8);
        else
            mImplementationOptions = setNoBit(mImplementationOptions, 8);
    }

    public void setImplementationOptions2(boolean b) {
        if (b)
            mImplementationOptions = setBit(mImplementationOptions, 7);
        else
            mImplementationOptions = setNoBit(mImplementationOptions, 7);
    }

    @Deprecated
    public void setImplementationOptions3(boolean b) {
        if (b)
            mImplementationOptions = setBit(mImplementationOptions, 6);
        else
            mImplementationOptions = setNoBit(mImplementationOptions, 6);
    }

    public void setImplementationOptions4(boolean b) {
        if (b)
            mImplementationOptions = setBit(mImplementationOptions, 5);
        else
            mImplementationOptions = setNoBit(mImplementationOptions, 5);
    }

    public void setImplementationOptions5(boolean b) {
        if (b)
            mImplementationOptions = setBit(mImplementationOptions, 4);
        else
            mImplementationOptions = setNoBit(mImplementationOptions, 4);
    }

    public void setImplementationOptions6(boolean b) {
        if (b)
            mImplementationOptions = setBit(mImplementationOptions, 3);
        else
            mImplementationOptions = setNoBit(mImplementationOptions, 3);
    }

    public void setImplementationOptions7(boolean b) {
        if (b)
            mImplementationOptions = setBit(mImplementationOptions, 2);
        else
            mImplementationOptions = setNoBit(mImplementationOptions, 2);
    }

    public void setImplementationOptions8(boolean b) {
        if (b)
            mImplementationOptions = setBit(mImplementationOptions, 1);
        else
            mImplementationOptions = setNoBit(mImplementationOptions, 1);
    }

    /**
     * Appends each tag after those already present, including the two constructor defaults.
     * Duplicates are kept, and a null or empty array changes nothing. Each tag adds two bytes:
     * {0x9F02} adds 02 9F, turning "8C005700" into "8C005700029F".
     */
    public void setMTOL(int[] iTags) {
        if ((iTags == null) || (iTags.length == 0)) return;
        for (int i = 0; i < iTags.length; i++) {
            mMTOLArrayOutputStream.write(tag2Bytes(iTags[i]), 0, 2);
        }
    }

    public void setOfflieCAMChecking(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte4 = setBit(cClsAppCapaByte4, 1);
        else
            cClsAppCapaByte4 = setNoBit(cClsAppCapaByte4, 1);

    }

    /**
     * Sets bit 4 of byte 1, and setOnlineCapableReader clears the same bit, so whichever of the
     * two is called last wins.
     */
    public void setOfflineOnlyReader() {
        cClsAppCapaByte1 = setBit(cClsAppCapaByte1, 4);
    }

    public void setOnlineCapableReader() {
        cClsAppCapaByte1 = setNoBit(cClsAppCapaByte1, 4);
    }

    public void setOnlinePinSupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte1 = setBit(cClsAppCapaByte1, 3);
        else
            cClsAppCapaByte1 = setNoBit(cClsAppCapaByte1, 3);

    }

    public void setProcessingRestrictionAndTRMSupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte5 = setBit(cClsAppCapaByte5, 4);
        else
            cClsAppCapaByte5 = setNoBit(cClsAppCapaByte5, 4);

    }

    public void setRetrievalCardBalanceAndCRMCurrencyCodeSupported(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte4 = setBit(cClsAppCapaByte4, 6);
        else
            cClsAppCapaByte4 = setNoBit(cClsAppCapaByte4, 6);

    }

    public void setSDASupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte5 = setBit(cClsAppCapaByte5, 7);
        else
            cClsAppCapaByte5 = setNoBit(cClsAppCapaByte5, 7);

    }

    public void setSignatureSupport(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte1 = setBit(cClsAppCapaByte1, 2);
        else
            cClsAppCapaByte1 = setNoBit(cClsAppCapaByte1, 2);

    }

    public void setStopTransactionAtGPOCCIDIndicatesDeclined(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte4 = setBit(cClsAppCapaByte4, 2);
        else
            cClsAppCapaByte4 = setNoBit(cClsAppCapaByte4, 2);

    }

    public void setSupportEchoCommand(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte3 = setBit(cClsAppCapaByte3, 6);
        else
            cClsAppCapaByte3 = setNoBit(cClsAppCapaByte3, 6);

    }

    public void setSupportLongTap(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte3 = setBit(cClsAppCapaByte3, 5);
        else
            cClsAppCapaByte3 = setNoBit(cClsAppCapaByte3, 5);

    }

    public void setSupportOfAdditionalTapForIssuerResponseCommunication(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte3 = setBit(cClsAppCapaByte3, 8);
        else
            cClsAppCapaByte3 = setNoBit(cClsAppCapaByte3, 8);

    }

    public void setSupportOfConsumerDeviceCVMChecking(boolean bSupport) {
        if (bSupport)
            cClsAppCapaByte3 = setBit(cClsAppCapaByte3, 7);
        else
            cClsAppCapaByte3 = setNoBit(cClsAppCapaByte3, 7);

    }

    public void setTTAT(byte byteTTAT) {
        bTTAT = byteTTAT;
    }

    /**
     * Accepts only 1 to 15 bytes, and only while implementation option 5 (bit 4) is on, so
     * setImplementationOptions5(true) must be called first. A rejected call also erases any AID
     * stored earlier. An accepted list is copied, so later changes to the caller's array do not
     * affect this config.
     */
    public void setTerminalAidValueSupported(byte[] bTerminalAIDList) {
        if ((bTerminalAIDList == null) || (bTerminalAIDList.length <= 0) || (bTerminalAIDList.length >= 16) || (!this.getImplementationOptions5())) {
            mTerminalAIDvalue = null;
            return;
        }
        mTerminalAIDvalue = new byte[bTerminalAIDList.length];
        System.arraycopy(bTerminalAIDList, 0, mTerminalAIDvalue, 0, bTerminalAIDList.length);
    }

    /**
     * Turns each byte into two uppercase hex ASCII characters, high nibble first, so it handles
     * any value and not only decimal digits. For example, 0x9F becomes '9','F' and 0x0A becomes
     * '0','A'. The output is twice the length of the input.
     */
    private byte[] bcd2Asc(final byte[] bcd) {
        byte[] asc = new byte[bcd.length * 2];
        for (int i = 0; i < bcd.length; i++) {

            // The 0xF0 mask and shift keep the nibble in 0..15 even for negative bytes. Values 10
            // to 15 map to 'A' to 'F' through 'A' - 10.
            if (((bcd[i] & 0xF0) >>> 4) <= 9) {
                asc[i * 2] = (byte) (((bcd[i] & 0xF0) >> 4) + '0');
            } else {
                asc[i * 2] = (byte) (((bcd[i] & 0xF0) >> 4) + 'A' - 10);
            }

            if ((bcd[i] & 0x0F) <= 9) {
                asc[i * 2 + 1] = (byte) ((bcd[i] & 0x0F) + '0');
            } else {
                asc[i * 2 + 1] = (byte) ((bcd[i] & 0x0F) + 'A' - 10);
            }
        }
        return asc;
    }

}
