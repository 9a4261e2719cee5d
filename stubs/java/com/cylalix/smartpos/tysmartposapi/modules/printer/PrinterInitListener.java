package com.cylalix.smartpos.tysmartposapi.modules.printer;

/**
 * Stand-in for the POS terminal SDK's printer-initialisation callback.
 */
public interface PrinterInitListener {
    void onPrinterInit(boolean inited);
}
