package com.cylalix.smartpos.tysmartposapi.modules.printer;

/**
 * Stand-in for the POS terminal SDK's print-progress callback.
 */
public interface PrinterListener {
    void onPrinterStart(String templateName);

    void onPrinterEnd(String templateName);

    void onPrinterError(int errorCode, String errorMsg);

    void onPrinterOutOfPaper();
}
