/*
 * Holds a fixed 165-byte terminal configuration record and converts it to and from both that
 * binary form and a Parcel. packet lays the fields out back to back in declaration order, and
 * parse slices them back from the same offsets. writeToParcel and the Parcel constructor carry the
 * fields in that same order. Single-byte settings are plain bytes, while multi-byte values stay
 * raw arrays whose exact sizes every array setter checks. A record built with the no-arg
 * constructor, the setters and parse therefore always packs to 165 bytes. Nothing here interprets
 * the values; they pass through as bytes.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvotec.sdk.api.util.HexUtil;
import com.zenvotec.sdk.api.util.ParcelableUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PayPassTermParam implements Parcelable {

    /**
     * Sum of all field widths: 1+1+5+1+1+2+3+1+1+21+2+2+2+2+1+2+1+6+6+104 = 165, with the trailing
     * reserved block alone taking 104 bytes.
     */
    public static final int TOTAL_SIZE = 165;

    private byte securityCapability;                          // Security Capability,安全能力
    private byte cardDataInputCapability;                     // Card Data Input Capability，数据输入能力

    private byte[] exCapability = new byte[5];                // Extended Capability,扩展能力

    private byte transCategoryCode;                           // Terminal Transaction Category Code,终端事务类型
    private byte maxTornTransNum;                             // Terminal Maximum Number of Torn Transactions,终端撕裂事务最大数
    /**
     * Kept as two raw bytes; no byte order or numeric decoding is applied anywhere in this class.
     */
    private byte[] maxTornTransTime = new byte[2];            // 撕裂事务最大时间
    private byte[] messageHoldTime = new byte[3];             // 消息等待时间

    /**
     * Stored as raw bytes; nothing here treats them as booleans or limits them to particular
     * values.
     */
    private byte readBalanceBeforeGenAC;                      // GENERATE AC之前是否读取账户余额
    private byte readBalanceAfterGenAC;                       // GENERATE AC之后是否读取账户余额

    private byte[] merchantCustomData = new byte[21];         // Merchant Custom Terminal Data,商户指定的终端数据

    private byte[] expRRTCAPDU   = new byte[2];               // Expected RRT CAPDU,期望RRT CAPDU值
    private byte[] expRRTRAPDU   = new byte[2];               // Expected RRT RAPDU,期望RRT RAPDU值
    private byte[] minRRTGrace   = new byte[2];               // MinimumRRTGracePeriod, 最小RRT 缓冲期
    private byte[] maxRRTGrace   = new byte[2];               // MaximumRRTGracePeriod, 最大RRT 缓冲期

    private byte rrtThresholdM;                               // RRT 阈值 M (byte)
    private byte[] rrtThresholdA = new byte[2];               // RRT 阈值 A (2字节)

    private byte accountType;                                 // 终端对应账户类型

    private byte[] balanceBG = new byte[6];                   // Balance Before Gen AC

    private byte[] balanceAG = new byte[6];                   // Balance After Gen AC

    /**
     * Fills offsets 61–164 of the record, and packet writes it as-is, so the zero-filled default
     * yields 104 zero bytes.
     */
    private byte[] reserved = new byte[104];                  // 保留

    public static final Creator<PayPassTermParam> CREATOR = new Creator<PayPassTermParam>() {
        @Override
        public PayPassTermParam createFromParcel(Parcel in) {
            return new PayPassTermParam(in);
        }

        @Override
        public PayPassTermParam[] newArray(int size) {
            return new PayPassTermParam[size];
        }
    };

    public PayPassTermParam() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Inserting a field means
     * editing both methods at the same position.
     */
    protected PayPassTermParam(Parcel in) {
        securityCapability = in.readByte();
        cardDataInputCapability = in.readByte();
        exCapability = ParcelableUtil.readByteArray(in);
        transCategoryCode = in.readByte();
        maxTornTransNum = in.readByte();
        maxTornTransTime = ParcelableUtil.readByteArray(in);
        messageHoldTime = ParcelableUtil.readByteArray(in);
        readBalanceBeforeGenAC = in.readByte();
        readBalanceAfterGenAC = in.readByte();
        merchantCustomData = ParcelableUtil.readByteArray(in);
        expRRTCAPDU = ParcelableUtil.readByteArray(in);
        expRRTRAPDU = ParcelableUtil.readByteArray(in);
        minRRTGrace = ParcelableUtil.readByteArray(in);
        maxRRTGrace = ParcelableUtil.readByteArray(in);
        rrtThresholdM = in.readByte();
        rrtThresholdA = ParcelableUtil.readByteArray(in);
        accountType = in.readByte();
        balanceBG = ParcelableUtil.readByteArray(in);
        balanceAG = ParcelableUtil.readByteArray(in);
        reserved = ParcelableUtil.readByteArray(in);
    }

    public byte getAccountType() {
        return accountType;
    }

    /**
     * Getters return the live arrays, so editing a returned array changes later packet and Parcel
     * output.
     */
    public byte[] getBalanceAG() {
        return balanceAG;
    }

    public byte[] getBalanceBG() {
        return balanceBG;
    }

    public byte getCardDataInputCapability() {
        return cardDataInputCapability;
    }

    public byte[] getExCapability() {
        return exCapability;
    }

    public byte[] getExpRRTCAPDU() {
        return expRRTCAPDU;
    }

    public byte[] getExpRRTRAPDU() {
        return expRRTRAPDU;
    }

    public byte[] getMaxRRTGrace() {
        return maxRRTGrace;
    }

    public byte getMaxTornTransNum() {
        return maxTornTransNum;
    }

    public byte[] getMaxTornTransTime() {
        return maxTornTransTime;
    }

    public byte[] getMerchantCustomData() {
        return merchantCustomData;
    }

    public byte[] getMessageHoldTime() {
        return messageHoldTime;
    }

    public byte[] getMinRRTGrace() {
        return minRRTGrace;
    }

    public byte getReadBalanceAfterGenAC() {
        return readBalanceAfterGenAC;
    }

    public byte getReadBalanceBeforeGenAC() {
        return readBalanceBeforeGenAC;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public byte[] getRrtThresholdA() {
        return rrtThresholdA;
    }

    public byte getRrtThresholdM() {
        return rrtThresholdM;
    }

    public byte getSecurityCapability() {
        return securityCapability;
    }

    public byte getTransCategoryCode() {
        return transCategoryCode;
    }

    /**
     * Writes each field in declaration order with no separators. Single bytes go through
     * write(int), which keeps only the low eight bits, and arrays are written whole, giving 165
     * bytes when each array has its default size.
     */
    public byte[] packet() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write(securityCapability & 0xFF);
            byteArrayOutputStream.write(cardDataInputCapability & 0xFF);
            byteArrayOutputStream.write(exCapability);
            byteArrayOutputStream.write(transCategoryCode & 0xFF);
            byteArrayOutputStream.write(maxTornTransNum & 0xFF);
            byteArrayOutputStream.write(maxTornTransTime);
            byteArrayOutputStream.write(messageHoldTime);
            byteArrayOutputStream.write(readBalanceBeforeGenAC & 0xFF);
            byteArrayOutputStream.write(readBalanceAfterGenAC & 0xFF);
            byteArrayOutputStream.write(merchantCustomData);
            byteArrayOutputStream.write(expRRTCAPDU);
            byteArrayOutputStream.write(expRRTRAPDU);
            byteArrayOutputStream.write(minRRTGrace);
            byteArrayOutputStream.write(maxRRTGrace);
            byteArrayOutputStream.write(rrtThresholdM & 0xFF);
            byteArrayOutputStream.write(rrtThresholdA);
            byteArrayOutputStream.write(accountType & 0xFF);
            byteArrayOutputStream.write(balanceBG);
            byteArrayOutputStream.write(balanceAG);
            byteArrayOutputStream.write(reserved);
        } catch (IOException e) {
            // An IOException is only logged, and the output written so far is returned.
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * A null or shorter input leaves every field as it was and reports nothing. Longer input is
     * accepted, and bytes from offset 165 on are ignored.
     */
    public void parse(byte[] source) {
        if(source == null || source.length < TOTAL_SIZE) {
            return;
        }
        securityCapability = source[0];
        cardDataInputCapability = source[1];
        // Five bytes at offsets 2–6. End offsets are exclusive, as (2, 7) against the 5-byte field
        // shows.
        exCapability = HexUtil.subByteArray(source, 2, 7);
        transCategoryCode = source[7];
        maxTornTransNum = source[8];
        // maxTornTransTime takes offsets 9–10, and messageHoldTime the three bytes at 11–13.
        maxTornTransTime = HexUtil.subByteArray(source, 9, 11);
        messageHoldTime = HexUtil.subByteArray(source, 11, 14);
        readBalanceBeforeGenAC = source[14];
        readBalanceAfterGenAC = source[15];
        // 21 bytes at offsets 16–36, the largest field before the reserved block.
        merchantCustomData = HexUtil.subByteArray(source, 16, 37);
        expRRTCAPDU = HexUtil.subByteArray(source, 37, 39);
        expRRTRAPDU = HexUtil.subByteArray(source, 39, 41);
        minRRTGrace = HexUtil.subByteArray(source, 41, 43);
        maxRRTGrace = HexUtil.subByteArray(source, 43, 45);
        // rrtThresholdM sits alone at offset 45, so the two-byte A part starts at 46.
        rrtThresholdM = source[45];
        rrtThresholdA = HexUtil.subByteArray(source, 46, 48);
        accountType = source[48];
        balanceBG = HexUtil.subByteArray(source, 49, 55);
        balanceAG = HexUtil.subByteArray(source, 55, 61);
        // Runs exactly to TOTAL_SIZE, the end of the record.
        reserved = HexUtil.subByteArray(source, 61, 165);
    }

    public void setAccountType(byte accountType) {
        this.accountType = accountType;
    }

    /**
     * Stores the given array itself only if it is six bytes. Null or any other length is ignored
     * without notice, so setters cannot change packet's field widths.
     */
    public void setBalanceAG(byte[] balanceAG) {
        if (balanceAG != null && balanceAG.length == 6) {
            this.balanceAG = balanceAG;
        }
    }

    public void setBalanceBG(byte[] balanceBG) {
        if (balanceBG != null && balanceBG.length == 6) {
            this.balanceBG = balanceBG;
        }
    }

    public void setCardDataInputCapability(byte cardDataInputCapability) {
        this.cardDataInputCapability = cardDataInputCapability;
    }

    public void setExCapability(byte[] exCapability) {
        if (exCapability != null && exCapability.length == 5) {
            this.exCapability = exCapability;
        }
    }

    public void setExpRRTCAPDU(byte[] expRRTCAPDU) {
        if (expRRTCAPDU != null && expRRTCAPDU.length == 2) {
            this.expRRTCAPDU = expRRTCAPDU;
        }
    }

    public void setExpRRTRAPDU(byte[] expRRTRAPDU) {
        if (expRRTRAPDU != null && expRRTRAPDU.length == 2) {
            this.expRRTRAPDU = expRRTRAPDU;
        }
    }

    public void setMaxRRTGrace(byte[] maxRRTGrace) {
        if (maxRRTGrace != null && maxRRTGrace.length == 2) {
            this.maxRRTGrace = maxRRTGrace;
        }
    }

    public void setMaxTornTransNum(byte maxTornTransNum) {
        this.maxTornTransNum = maxTornTransNum;
    }

    public void setMaxTornTransTime(byte[] maxTornTransTime) {
        if (maxTornTransTime != null && maxTornTransTime.length == 2) {
            this.maxTornTransTime = maxTornTransTime;
        }
    }

    public void setMerchantCustomData(byte[] merchantCustomData) {
        if (merchantCustomData != null && merchantCustomData.length == 21) {
            this.merchantCustomData = merchantCustomData;
        }
    }

    public void setMessageHoldTime(byte[] messageHoldTime) {
        if (messageHoldTime != null && messageHoldTime.length == 3) {
            this.messageHoldTime = messageHoldTime;
        }
    }

    public void setMinRRTGrace(byte[] minRRTGrace) {
        if (minRRTGrace != null && minRRTGrace.length == 2) {
            this.minRRTGrace = minRRTGrace;
        }
    }

    public void setReadBalanceAfterGenAC(byte readBalanceAfterGenAC) {
        this.readBalanceAfterGenAC = readBalanceAfterGenAC;
    }

    public void setReadBalanceBeforeGenAC(byte readBalanceBeforeGenAC) {
        this.readBalanceBeforeGenAC = readBalanceBeforeGenAC;
    }

    /**
     * Only a full 104-byte block replaces the reserved area; anything else leaves the previous
     * block in place.
     */
    public void setReserved(byte[] reserved) {
        if (reserved != null && reserved.length == 104) {
            this.reserved = reserved;
        }
    }

    public void setRrtThresholdA(byte[] rrtThresholdA) {
        if (rrtThresholdA != null && rrtThresholdA.length == 2) {
            this.rrtThresholdA = rrtThresholdA;
        }
    }

    public void setRrtThresholdM(byte rrtThresholdM) {
        this.rrtThresholdM = rrtThresholdM;
    }

    public void setSecurityCapability(byte securityCapability) {
        this.securityCapability = securityCapability;
    }

    public void setTransCategoryCode(byte transCategoryCode) {
        this.transCategoryCode = transCategoryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses the same field order as packet and the Parcel constructor. Single bytes go through
        // writeByte, and arrays go through ParcelableUtil.
        dest.writeByte(securityCapability);
        dest.writeByte(cardDataInputCapability);
        ParcelableUtil.writeByteArray(dest, exCapability);
        dest.writeByte(transCategoryCode);
        dest.writeByte(maxTornTransNum);
        ParcelableUtil.writeByteArray(dest, maxTornTransTime);
        ParcelableUtil.writeByteArray(dest, messageHoldTime);
        dest.writeByte(readBalanceBeforeGenAC);
        dest.writeByte(readBalanceAfterGenAC);
        ParcelableUtil.writeByteArray(dest, merchantCustomData);
        ParcelableUtil.writeByteArray(dest, expRRTCAPDU);
        ParcelableUtil.writeByteArray(dest, expRRTRAPDU);
        ParcelableUtil.writeByteArray(dest, minRRTGrace);
        ParcelableUtil.writeByteArray(dest, maxRRTGrace);
        dest.writeByte(rrtThresholdM);
        ParcelableUtil.writeByteArray(dest, rrtThresholdA);
        dest.writeByte(accountType);
        ParcelableUtil.writeByteArray(dest, balanceBG);
        ParcelableUtil.writeByteArray(dest, balanceAG);
        ParcelableUtil.writeByteArray(dest, reserved);
    }
}
