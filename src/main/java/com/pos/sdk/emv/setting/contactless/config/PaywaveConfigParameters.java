/*
 * Holds payWave contactless settings: reader risk limits and check flags, plus fourteen
 * single-byte support switches, and packs them into fixed-layout byte arrays.
 * getPaywaveConfigParams writes the top-level risk parameters, a two-byte limit mask and the
 * switches. DynamicReaderRiskParameters packs one set of risk parameters behind a program ID. Both
 * packers rebuild the private Limit_active mask from the check bytes on every call, so the mask
 * always follows the checks as they stand at packing time.
 */
package com.pos.sdk.emv.setting.contactless.config;

import java.nio.ByteBuffer;

/**
 * @brief payWave 非接触交易参数设置
 */
public class PaywaveConfigParameters {
    /**
     * valid 值：Limit_active(终端交易限额参数有效)，ZeroAmountCheck（零金额），ContactlessTransLimitcheck(交易限额)，CVMRequirelimitcheck（需要持卡人验证的最高限额）
     * ContactlessFloorlimitCheck(底限额)
     */
    public static class ReaderRiskParameters {
        /**
         * Never set by a caller; the packing methods recompute it from the four check bytes each
         * time. Bit 0x01 means zero amount, 0x02 the transaction limit, 0x04 the CVM limit and
         * 0x08 the floor limit.
         */
        private int Limit_active; // 以下支持位，进行指示这些值是否有效
        /**
         * The packers copy these arrays whole, so they must stay six bytes long. A shorter array
         * shifts every later field, and a longer one overflows the fixed-size buffer.
         */
        public byte[] ContactlessTransLimit = new byte[6]; // 非接触式限额(不管是否强制进行联机处理)
        public byte[] CVMRequiredLimit = new byte[6];; // 阈值(或称：持卡人验证方法限额)
        public byte[] ReaderContactlessFloorLimit = new byte[6];; // 非接触式底限额
        public byte[] TerminalFloorLimit = new byte[6]; // 终端底限额
        public byte StatusCheck; // 状态检查
        public byte ZeroAmountCheck; // 零金额检查
        public byte ZeroAmountOption; // 零金额选项
        public byte ContactlessTransLimitcheck; // 交易限额
        public byte CVMRequirelimitcheck; // 需要持持卡人验证的最高限额
        public byte ContactlessFloorlimitCheck; // 底限额
    }

    /**
     * Each switch defaults to 0 and is written as one byte, in declaration order, at the end of
     * getPaywaveConfigParams.
     */
    private byte mSupportCVN17; // 是否支持CVN17
    private byte mSupportDRL; // 是否支持DRL
    private byte mSupportFormattingTrack2Data; // 支持轨道2数据格式化
    private byte mSupportConstructingTrack1Data; // 支持轨道1数据构造
    private byte mSupportTermExceptFileCheck; // 是否需要支持非接触式异常文件检查
    private byte mSupportSignatureCVM; // 是否支持签名
    private byte mSupportOnlinePINCVM; // 是否支持联机PIN码
    private byte mSupportIssuerUpdateProcessing; // 是否支持发卡行升级流程
    private byte mSupportMSD; // 是否支持MSD
    private byte mSupportQVSDC; // 是否支持qVSDC
    private byte mSupportProcrestrictionForManualcash; // 是否支持对卡片进行手动现金处理限制
    private byte mSupportProcrestrictionForCashback; // 是否支持对卡片进行返现处理限制
    private byte mSupportContactlessPoweredOn; // 是否支持使用终端上预加载的非接触式开始交易
    private byte mSupportKeyRevocationCheck; // 是否支持密钥撤销检查

    /**
     * Public and replaceable; getPaywaveConfigParams reads whatever instance is here at call time.
     */
    public ReaderRiskParameters mReaderRiskParameters = new ReaderRiskParameters();

    /**
     * @brief 动态读卡器风险参数
     */
    public static class DynamicReaderRiskParameters {
        /**
         * Must stay 16 bytes, since the buffer size assumes it; the separate length byte tells how
         * many of these bytes are meaningful.
         */
        public byte[] AppProgramId = new byte[16]; // 应用程序ID
        public byte AppProgramIdLength; // 应用程序ID 的长度
        public ReaderRiskParameters mReaderRiskParameters = new ReaderRiskParameters();

        public byte[] getDynamicReaderRiskParameters() {
            // 49 bytes: the 16-byte ID, 1 length byte, 6 single check and option bytes, 4 six-byte
            // amounts and the 2-byte mask, in exactly that order.
            ByteBuffer mByteBuffer = ByteBuffer.allocate((16 + 1 + 6 + (4 * 6) + 2));
            mByteBuffer.put(AppProgramId);
            mByteBuffer.put(AppProgramIdLength);
            mByteBuffer.put(mReaderRiskParameters.StatusCheck);
            mByteBuffer.put(mReaderRiskParameters.ZeroAmountCheck);
            mByteBuffer.put(mReaderRiskParameters.ZeroAmountOption);
            mByteBuffer.put(mReaderRiskParameters.ContactlessTransLimitcheck);
            mByteBuffer.put(mReaderRiskParameters.ContactlessTransLimit);
            mByteBuffer.put(mReaderRiskParameters.CVMRequirelimitcheck);
            mByteBuffer.put(mReaderRiskParameters.CVMRequiredLimit);
            mByteBuffer.put(mReaderRiskParameters.ContactlessFloorlimitCheck);
            mByteBuffer.put(mReaderRiskParameters.ReaderContactlessFloorLimit);
            mByteBuffer.put(mReaderRiskParameters.TerminalFloorLimit);
            // Reset before rebuilding, so a check turned off since the last call drops out of the
            // mask.
            mReaderRiskParameters.Limit_active = 0;
            // Only the value 1 counts as on; any other nonzero check byte leaves its bit clear.
            if (mReaderRiskParameters.ZeroAmountCheck == 1) {
                mReaderRiskParameters.Limit_active |= 0x01;
            }
            if (mReaderRiskParameters.ContactlessTransLimitcheck == 1) {
                mReaderRiskParameters.Limit_active |= 0x02;
            }
            if (mReaderRiskParameters.CVMRequirelimitcheck == 1) {
                mReaderRiskParameters.Limit_active |= 0x04;
            }
            if (mReaderRiskParameters.ContactlessFloorlimitCheck == 1) {
                mReaderRiskParameters.Limit_active |= 0x08;
            }
            // Low byte first. Example: ZeroAmountCheck 1 and CVMRequirelimitcheck 1 give mask
            // 0x05, written as 05 00. The high byte is always 0 because only bits up to 0x08 can
            // be set.
            mByteBuffer.put((byte) (mReaderRiskParameters.Limit_active & 0xFF));
            mByteBuffer.put((byte) ((mReaderRiskParameters.Limit_active & 0xFF00) >> 8));
            return mByteBuffer.array();
        }
    }

    public byte[] getPaywaveConfigParams() {
        // 46 bytes: the 32-byte risk block, including the mask, laid out like the dynamic version
        // without the program ID, then 14 support switch bytes.
        ByteBuffer mByteBuffer = ByteBuffer.allocate((6 + (4 * 6) + 2 + 14));
        mByteBuffer.put(mReaderRiskParameters.StatusCheck);
        mByteBuffer.put(mReaderRiskParameters.ZeroAmountCheck);
        mByteBuffer.put(mReaderRiskParameters.ZeroAmountOption);
        mByteBuffer.put(mReaderRiskParameters.ContactlessTransLimitcheck);
        mByteBuffer.put(mReaderRiskParameters.ContactlessTransLimit);
        mByteBuffer.put(mReaderRiskParameters.CVMRequirelimitcheck);
        mByteBuffer.put(mReaderRiskParameters.CVMRequiredLimit);
        mByteBuffer.put(mReaderRiskParameters.ContactlessFloorlimitCheck);
        mByteBuffer.put(mReaderRiskParameters.ReaderContactlessFloorLimit);
        mByteBuffer.put(mReaderRiskParameters.TerminalFloorLimit);
        // Same mask rebuild as in the dynamic packer, applied here to the top-level
        // mReaderRiskParameters.
        mReaderRiskParameters.Limit_active = 0;
        if (mReaderRiskParameters.ZeroAmountCheck == 1) {
            mReaderRiskParameters.Limit_active |= 0x01;
        }
        if (mReaderRiskParameters.ContactlessTransLimitcheck == 1) {
            mReaderRiskParameters.Limit_active |= 0x02;
        }
        if (mReaderRiskParameters.CVMRequirelimitcheck == 1) {
            mReaderRiskParameters.Limit_active |= 0x04;
        }
        if (mReaderRiskParameters.ContactlessFloorlimitCheck == 1) {
            mReaderRiskParameters.Limit_active |= 0x08;
        }
        mByteBuffer.put((byte) (mReaderRiskParameters.Limit_active & 0xFF));
        mByteBuffer.put((byte) ((mReaderRiskParameters.Limit_active & 0xFF00) >> 8));
        // The order of these fourteen puts is the wire layout; adding a switch means growing the
        // 14 in the allocation, or the put overflows.
        mByteBuffer.put(mSupportCVN17);
        mByteBuffer.put(mSupportDRL);
        mByteBuffer.put(mSupportFormattingTrack2Data);
        mByteBuffer.put(mSupportConstructingTrack1Data);
        mByteBuffer.put(mSupportTermExceptFileCheck);
        mByteBuffer.put(mSupportSignatureCVM);
        mByteBuffer.put(mSupportOnlinePINCVM);
        mByteBuffer.put(mSupportIssuerUpdateProcessing);
        mByteBuffer.put(mSupportMSD);
        mByteBuffer.put(mSupportQVSDC);
        mByteBuffer.put(mSupportProcrestrictionForManualcash);
        mByteBuffer.put(mSupportProcrestrictionForCashback);
        mByteBuffer.put(mSupportContactlessPoweredOn);
        mByteBuffer.put(mSupportKeyRevocationCheck);
        return mByteBuffer.array();
    }

    public byte getSupportCVN17() {
        return mSupportCVN17;
    }

    public byte getSupportConstructingTrack1Data() {
        return mSupportConstructingTrack1Data;
    }

    public byte getSupportContactlessPoweredOn() {
        return mSupportContactlessPoweredOn;
    }

    public byte getSupportDRL() {
        return mSupportDRL;
    }

    public byte getSupportFormattingTrack2Data() {
        return mSupportFormattingTrack2Data;
    }

    public byte getSupportIssuerUpdateProcessing() {
        return mSupportIssuerUpdateProcessing;
    }

    public byte getSupportKeyRevocationCheck() {
        return mSupportKeyRevocationCheck;
    }

    public byte getSupportMSD() {
        return mSupportMSD;
    }

    public byte getSupportOnlinePINCVM() {
        return mSupportOnlinePINCVM;
    }

    public byte getSupportProcrestrictionForCashback() {
        return mSupportProcrestrictionForCashback;
    }

    public byte getSupportProcrestrictionForManualcash() {
        return mSupportProcrestrictionForManualcash;
    }

    public byte getSupportQVSDC() {
        return mSupportQVSDC;
    }

    public byte getSupportSignatureCVM() {
        return mSupportSignatureCVM;
    }

    public byte getSupportTermExceptFileCheck() {
        return mSupportTermExceptFileCheck;
    }

    /**
     * The support setters store the byte unchecked; only the packers give the values meaning.
     */
    public void setSupportCVN17(byte mSupportCVN17) {
        this.mSupportCVN17 = mSupportCVN17;
    }

    public void setSupportConstructingTrack1Data(byte mSupportConstructingTrack1Data) {
        this.mSupportConstructingTrack1Data = mSupportConstructingTrack1Data;
    }

    public void setSupportContactlessPoweredOn(byte mSupportContactlessPoweredOn) {
        this.mSupportContactlessPoweredOn = mSupportContactlessPoweredOn;
    }

    public void setSupportDRL(byte mSupportDRL) {
        this.mSupportDRL = mSupportDRL;
    }

    public void setSupportFormattingTrack2Data(byte mSupportFormattingTrack2Data) {
        this.mSupportFormattingTrack2Data = mSupportFormattingTrack2Data;
    }

    public void setSupportIssuerUpdateProcessing(byte mSupportIssuerUpdateProcessing) {
        this.mSupportIssuerUpdateProcessing = mSupportIssuerUpdateProcessing;
    }

    public void setSupportKeyRevocationCheck(byte mSupportKeyRevocationCheck) {
        this.mSupportKeyRevocationCheck = mSupportKeyRevocationCheck;
    }

    public void setSupportMSD(byte mSupportMSD) {
        this.mSupportMSD = mSupportMSD;
    }

    public void setSupportOnlinePINCVM(byte mSupportOnlinePINCVM) {
        this.mSupportOnlinePINCVM = mSupportOnlinePINCVM;
    }

    public void setSupportProcrestrictionForCashback(byte mSupportProcrestrictionForCashback) {
        this.mSupportProcrestrictionForCashback = mSupportProcrestrictionForCashback;
    }

    public void setSupportProcrestrictionForManualcash(byte mSupportProcrestrictionForManualcash) {
        this.mSupportProcrestrictionForManualcash = mSupportProcrestrictionForManualcash;
    }

    public void setSupportQVSDC(byte mSupportQVSDC) {
        this.mSupportQVSDC = mSupportQVSDC;
    }

    public void setSupportSignatureCVM(byte mSupportSignatureCVM) {
        this.mSupportSignatureCVM = mSupportSignatureCVM;
    }

    public void setSupportTermExceptFileCheck(byte mSupportTermExceptFileCheck) {
        this.mSupportTermExceptFileCheck = mSupportTermExceptFileCheck;
    }

}
