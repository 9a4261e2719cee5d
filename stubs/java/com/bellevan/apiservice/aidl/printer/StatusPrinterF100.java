package com.bellevan.apiservice.aidl.printer;

/**
 * Stand-in for the POS terminal service's printer-status parcelable, filled by getStatus().
 */
public class StatusPrinterF100 {
    private int mGray;
    private boolean mIsHavePaper;
    private int mTemperature;

    public int getmGray() { return mGray; }
    public void setmGray(int v) { mGray = v; }
    public boolean getmIsHavePaper() { return mIsHavePaper; }
    public void setmIsHavePaper(boolean v) { mIsHavePaper = v; }
    public int getmTemperature() { return mTemperature; }
    public void setmTemperature(int v) { mTemperature = v; }
}
