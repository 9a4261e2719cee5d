/*
 * Plain holder whose fields stay zero or false until the setters run.
 */
package com.bellevan.apiservice.aidl.printer;

/**
 * Stand-in for the POS terminal service's printer-status parcelable, filled by getStatus().
 */
public class StatusPrinter {
    private int mGray;
    private boolean mIsHavePaper;
    private int mTemperature;
    private boolean mIsLowBaterry;

    public boolean getmIsLowBaterry() { return mIsLowBaterry; }
    public void setmIsLowBaterry(boolean v) { mIsLowBaterry = v; }

    public int getmGray() { return mGray; }
    public void setmGray(int v) { mGray = v; }
    public boolean getmIsHavePaper() { return mIsHavePaper; }
    public void setmIsHavePaper(boolean v) { mIsHavePaper = v; }
    public int getmTemperature() { return mTemperature; }
    public void setmTemperature(int v) { mTemperature = v; }
}
