package com.bellevan.library.smartpos.printer;

/**
 * Stand-in for the POS SDK's column description used by Printer.printMultiStringInLine().
 */
public class PrinterColumnInfo {
    private String text;
    private int columnWidth;
    private int columnSpace;
    private int alignMode;

    public String getText() { return text; }
    public int getColumnWidth() { return columnWidth; }
    public int getColumnSpace() { return columnSpace; }
    public int getAlignMode() { return alignMode; }
}
