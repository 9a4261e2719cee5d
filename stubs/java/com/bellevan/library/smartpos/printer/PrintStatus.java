package com.bellevan.library.smartpos.printer;

/**
 * Stand-in for the POS SDK's printer status holder that Printer.getStatus() fills.
 */
public class PrintStatus {
    private int mGray;
    private boolean mIsHavePaper;
    private int mTemperature;
    private boolean mIsLowBattery;

    public void setmGray(int v) { mGray = v; }
    public boolean getmIsHavePaper() { return mIsHavePaper; }
    public void setmIsHavePaper(boolean v) { mIsHavePaper = v; }
    public void setmTemperature(int v) { mTemperature = v; }
    public void setmIsLowBattery(boolean v) { mIsLowBattery = v; }
}
