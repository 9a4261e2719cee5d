/*
 * One shared instance for every context; initPrinter reports success at once and keeps the
 * listener for progress callbacks only if it also implements PrinterListener.
 */
package com.cylalix.smartpos.tysmartposapi;

import android.content.Context;

import com.cylalix.smartpos.tysmartposapi.modules.printer.PrinterInitListener;
import com.cylalix.smartpos.tysmartposapi.modules.printer.PrinterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POS terminal SDK's API facade (P30 / i9100 terminals). It drives no hardware:
 * its printer keeps each printed text, read back through {@link #printedTexts()}.
 */
public class ITYSmartPosApi {

    private static ITYSmartPosApi instance;

    private final List<String> printed = new ArrayList<>();
    private boolean printerReady;
    private PrinterListener printerListener;

    private ITYSmartPosApi() {
    }

    public static synchronized ITYSmartPosApi get(Context context) {
        if (instance == null) instance = new ITYSmartPosApi();
        return instance;
    }

    public void initPrinter(PrinterInitListener listener) {
        printerReady = true;
        printerListener = listener instanceof PrinterListener ? (PrinterListener) listener : null;
        listener.onPrinterInit(true);
    }

    public void printText(String text) {
        if (!printerReady) {
            if (printerListener != null) printerListener.onPrinterError(-1, "printer not initialised");
            return;
        }
        if (printerListener != null) printerListener.onPrinterStart("text");
        synchronized (printed) {
            printed.add(text);
        }
        if (printerListener != null) printerListener.onPrinterEnd("text");
    }

    public List<String> printedTexts() {
        synchronized (printed) {
            return new ArrayList<>(printed);
        }
    }
}
