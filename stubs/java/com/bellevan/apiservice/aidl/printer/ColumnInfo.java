package com.bellevan.apiservice.aidl.printer;

/**
 * Stand-in for the POS terminal service's column parcelable (one column of a multi-column line).
 */
public class ColumnInfo {
    private String text;
    private int columnWidth;
    private int columnSpace;
    private int alignMode;

    public void setText(String text) { this.text = text; }
    public void setColumnWidth(int columnWidth) { this.columnWidth = columnWidth; }
    public void setColumnSpace(int columnSpace) { this.columnSpace = columnSpace; }
    public void setAlignMode(int alignMode) { this.alignMode = alignMode; }
    public String getText() { return text; }
}
