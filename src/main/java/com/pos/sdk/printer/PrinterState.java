/*
 * Carries a printer status code and message between processes as a Parcelable. PrinterDevice
 * returns it from getPrinterState and printSync. The named codes are 0 and the single-bit values 1
 * through 32, while the stored code is a plain int.
 */
package com.pos.sdk.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterState implements Parcelable {

    /**
     * Meant to hold one of the PRINTER_STATE constants; a default-constructed instance keeps 0,
     * which equals PRINTER_STATE_NORMAL.
     */
    private int stateCode;
    private String stateMsg;

    public static final short PRINTER_STATE_NORMAL =0;
    public static final short PRINTER_STATE_OTHER =1;
    public static final short PRINTER_STATE_DATA_ERROR = 2;
    public static final short PRINTER_STATE_LOW_POWER = 4;

    public static final short PRINTER_STATE_HIGHTEMP = 8;
    public static final short PRINTER_STATE_HOT = 16;
    public static final short PRINTER_STATE_NOPAPER = 32;

    public PrinterState() {

    }

    public PrinterState(int stateCode, String stateMsg) {
        this.stateCode = stateCode;
        this.stateMsg = stateMsg;
    }

    /**
     * Reads the int first and then the string, so the order must stay in step with writeToParcel
     * or the fields will be misread.
     */
    protected PrinterState(Parcel in) {
        stateCode = in.readInt();
        stateMsg = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances and arrays from a Parcel on the
     * receiving side.
     */
    public static final Creator<PrinterState> CREATOR = new Creator<PrinterState>() {
        @Override
        public PrinterState createFromParcel(Parcel in) {
            return new PrinterState(in);
        }

        @Override
        public PrinterState[] newArray(int size) {
            return new PrinterState[size];
        }
    };

    public int getStateCode() {
        return stateCode;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int and a String are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, code and then message, must match the Parcel constructor.
        dest.writeInt(stateCode);
        dest.writeString(stateMsg);
    }

    @Override
    public String toString() {
        return "PrinterState{" +
                "stateCode=" + stateCode +
                ", stateMsg='" + stateMsg + '\'' +
                '}';
    }
}
