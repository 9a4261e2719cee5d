package com.telpo.tps550.api.printer;

import android.content.Context;

import com.telpo.tps550.api.TelpoException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Telpo terminal SDK's built-in thermal printer (TPS900). Strings added with
 * addString() are printed by printString(); the printed texts are kept for the whole run and read
 * back through {@link #printedTexts()}.
 */
public class UsbThermalPrinter {

    private static final List<String> PRINTED = new ArrayList<>();

    private final StringBuilder buffer = new StringBuilder();
    private boolean started;

    public UsbThermalPrinter(Context context) {
    }

    public static synchronized List<String> printedTexts() {
        return new ArrayList<>(PRINTED);
    }

    public void reset() throws TelpoException {
        started = true;
        buffer.setLength(0);
    }

    public void setMonoSpace(boolean monoSpace) throws TelpoException {
    }

    public void setTextSize(int size) throws TelpoException {
    }

    public void setGray(int gray) throws TelpoException {
    }

    public void addString(String text) throws TelpoException {
        buffer.append(text).append('\n');
    }

    public void printString() throws TelpoException {
        if (!started) throw new TelpoException("printer not started");
        synchronized (UsbThermalPrinter.class) {
            PRINTED.add(buffer.toString());
        }
        buffer.setLength(0);
    }

    public void walkPaper(int lines) throws TelpoException {
    }
}
