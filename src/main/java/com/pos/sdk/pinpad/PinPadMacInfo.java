/*
 * Builds MacInfo objects for MAC calculation through a fluent Builder. builder(makId, data) starts
 * with the key index, converted data, WORK_KEY mode and TYPE_X9_9. Each setter then writes
 * straight into one shared MacInfo, which build wraps. The algorithm is sent as the enum's ordinal
 * and the key mode as a fixed byte, so the enum order is part of what gets sent.
 */
package com.pos.sdk.pinpad;

import com.pos.util.HexUtils;

import java.util.Objects;

/**
 * 计算MAC的数据存储结构
 */
public class PinPadMacInfo {
    private MacInfo macInfo ;

    private PinPadMacInfo(MacInfo macInfo) {
        this.macInfo = macInfo;
    }

    public static Builder builder(int makId, byte[] data){
        return new Builder()
                .setMakId(makId)
                .setData(data)
                .setMacMode(MacMode.WORK_KEY)
                .setMacType(MacType.TYPE_X9_9);
    }

    public MacInfo getMacInfo() {
        return macInfo;
    }

    public void setMacInfo(MacInfo macInfo) {
        this.macInfo = macInfo;
    }

    public static class Builder{
        private MacInfo macInfo;

        private Builder() {
            this.macInfo = new MacInfo();
            // Key index is 0 unless builder or setMakId replaces it.
            this.setMakId(0);
        }

        public PinPadMacInfo build(){
            // The MacInfo is not copied, so later setter calls on this Builder also change a
            // PinPadMacInfo that was already built.
            return new PinPadMacInfo(macInfo);
        }

        /**
         * 设置密钥索引
         */
        public Builder setMakId(int makId) {
            // The cast keeps only the low 8 bits, so 256 becomes 0 and 255 becomes -1.
            macInfo.setWkIndex((byte) makId);
            return this;
        }

        /**
         * 设置Mac的算法类型（默认为TYPE_X9_9）
         */
        public Builder setMacType(MacType macType) {
            macInfo.setMethodType((byte) macType.ordinal());
            return this;
        }

        /**
         * 设置扩展的Mac的算法类型（默认为TYPE_X919）
         */
        public Builder setExMacType(ExMacType exType) {
            // Writes the same methodType byte as setMacType, so whichever is called last wins.
            // ExMacType.TYPE_X919 sends 0, the same byte as MacType.TYPE_X9_9.
            macInfo.setMethodType((byte) exType.ordinal());
            return this;
        }

        /**
         * 设置加密模式，工作密钥加密、过程密钥加密
         */
        public Builder setMacMode(MacMode keyMode) {
            // Only PROCESS_KEY selects -127; WORK_KEY and null both give -128.
            macInfo.setEncryptMode((keyMode == MacMode.PROCESS_KEY) ? (byte) -127 : (byte) -128);
            return this;
        }

        /**
         * 设置Mac随机数
         *
         * @param random bcd编码
         */
        public Builder setRandom(byte[] random) {
            if (random == null) {
                macInfo.setRandom(null);
            } else {
                macInfo.setRandom(HexUtils.bcd2str(random));
            }
            return this;
        }

        /**
         * 设置参与Mac计算的数据
         */
        public Builder setData(byte[] data) {
            Objects.requireNonNull(data, "This data can't be null");
            // This limit counts bytes before conversion. MacInfo.setData also silently ignores a
            // converted string longer than 2*1024*1024 characters.
            if (data.length > 1048576) {
                throw new RuntimeException("This data is too large( length > 1048576 byte)");
            }
            macInfo.setData(HexUtils.bcd2str(data));
            return this;
        }

        /**
         * 设置key value
         * @param key  key
         * @param value value
         */
        public Builder setKeyValue(String key,String value){
            // Entries go into the MacInfo's own map and are parceled with writeMap.
            macInfo.getMap().put(key,value);
            return this;
        }

    }

    /**
     * Mac类型
     */
    public enum MacType {
        /**
         * Ordinals run from 0 for TYPE_X9_9 to 10 for TYPE_AES. Reordering or inserting constants
         * changes the byte setMacType sends.
         */
        TYPE_X9_9,
        TYPE_BOC_EXTENED,
        TYPE_CUP_ECB,
        TYPE_X919,
        TYPE_X919_00,
        TYPE_X919_MP,
        TYPE_XOR_3DES,
        TYPE_CUP_SM4,
        TYPE_CUP_ECB_16,
        TYPE_SM4_CPU_ECB,
        TYPE_AES
    }

    /**
     * 扩展的Mac类型
     */
    public enum ExMacType {
        /**
         * Ordinals run from 0 for TYPE_X919 to 8 for TYPE_AES, and setExMacType sends them
         * unchanged.
         */
        TYPE_X919,
        TYPE_CUP_ECB,
        TYPE_X919_MP,
        TYPE_BOC_EXTENED,
        TYPE_X919_00,
        TYPE_XOR_3DES,
        TYPE_CUP_SM4CBC_16bit,
        TYPE_CUP_SM4CBC_8bit,
        TYPE_AES
    }

    /**
     * Mac的加密所用密钥类型
     */
    public enum MacMode {
        /**
         * Only the identity of PROCESS_KEY matters to setMacMode; the ordinals are not sent.
         */
        WORK_KEY,
        PROCESS_KEY
    }


}
