/*
 * Carries a printer status code and message across processes as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order: the int code first, then the string
 * message.
 */
package com.pos.sdk.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 打印机状态码
 */
public class MsExPrinterState implements Parcelable {

    public static final short PRINTER_STATE_NOT_CONNECT = -1;   //未连接
    public static final short PRINTER_STATE_NORMAL = 0;         //正常
    public static final short PRINTER_STATE_OTHER = 1;          //其他错误
    /**
     * Has the same value, 1, as PRINTER_STATE_OTHER, so a code of 1 alone cannot tell the two
     * apart.
     */
    public static final short PRINTER_STATE_UNAUTHORIZED = 1;   //未授权
    public static final short PRINTER_STATE_HIGHTEMP = 8;       //高温
    public static final short PRINTER_STATE_HOT = 16;           //发热
    public static final short PRINTER_STATE_NOPAPER = 32;       //缺纸

    /**
     * Held as an int while the constants are short, so the constants widen when compared with it.
     */
    private int stateCode;
    private String stateMsg;

    public MsExPrinterState() {
    }

    public MsExPrinterState(int stateCode, String stateMsg) {
        this.stateCode = stateCode;
        this.stateMsg = stateMsg;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: code, then message.
     */
    protected MsExPrinterState(Parcel in) {
        this.stateCode = in.readInt();
        this.stateMsg = in.readString();
    }



    /**
     * Parcel uses this creator to rebuild objects through the protected constructor.
     */
    public static final Creator<MsExPrinterState> CREATOR = new Creator<MsExPrinterState>() {
        public MsExPrinterState createFromParcel(Parcel source) {
            return new MsExPrinterState(source);
        }

        public MsExPrinterState[] newArray(int size) {
            return new MsExPrinterState[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * @return 状态码
     */
    public int getStateCode() {
        return stateCode;
    }

    /**
     * @return 状态描述
     */
    public String getStateMsg() {
        return stateMsg;
    }


    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public String toString() {
        // The output is labelled PrinterState, not the class name.
        return "PrinterState{stateCode=" + this.stateCode + ", stateMsg='" + this.stateMsg + '\'' + '}';
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.stateCode);
        dest.writeString(this.stateMsg);
    }
}
