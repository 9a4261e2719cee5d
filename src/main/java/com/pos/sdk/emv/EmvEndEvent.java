package com.pos.sdk.emv;

import android.text.TextUtils;

import com.pos.util.HexUtils;

/**
 * 交易结束事件，由 innerCode&&errorCode&&emvStatus&&extraData 格式的字符串解析
 */
public class EmvEndEvent {

    /**
     * 内部错误码
     */
    private int innerCode;

    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 内核交易状态机状态
     */
    private String emvStatus;


    /**
     * 扩展字段
     */
    private byte[] extraData;

    public EmvEndEvent(String message) throws Exception{
        if(TextUtils.isEmpty(message)){
            throw new IllegalArgumentException("error emv event data, it is empty, please double check it");
        }

        // A negative limit keeps trailing empty fields. A message with an empty last field, such as
        // "1&&2&&S&&", splits into 4 parts.
        String[] args = message.split("&&", -1);
        if(args.length != 4){
            throw new IllegalArgumentException("error emv event data, data format is wrong, please double check it");
        }

        // innerCode为十进制，errorCode为十六进制，extraData为十六进制字符串
        innerCode = Integer.parseInt(args[0]);
        // A non-numeric field throws NumberFormatException out of the constructor.
        errorCode = Integer.parseInt(args[1], 16);
        emvStatus = args[2];
        extraData = HexUtils.hexStringToByte(args[3]);
    }

    public String getEmvStatus() {
        return emvStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public int getInnerCode() {
        return innerCode;
    }

    @Override
    public String toString() {
        // innerCode is printed in decimal and errorCode in hex, the same way they are
        // parsed. For example, innerCode 16 prints as "16".
        return "EmvEndEvent{" +
                "innerCode=" + innerCode +
                ", errorCode=" + Integer.toHexString(errorCode).toUpperCase() +
                ", emvStatus='" + emvStatus + '\'' +
                ", extraData=" + HexUtils.bcd2str(extraData) +
                '}';
    }
}
