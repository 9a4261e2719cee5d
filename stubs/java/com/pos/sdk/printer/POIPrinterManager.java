package com.pos.sdk.printer;

import android.content.Context;

import com.pos.sdk.printer.models.TextPrintLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POS printer SDK's POIPrinterManager, which drives the terminal's built-in
 * printer. This one is a paper-less printer: lines added between open() and beginPrint() become
 * one printed page, kept for the whole run and read back through {@link #printedPages()}.
 */
public class POIPrinterManager {

    public interface IPrinterListener {
        void onStart();

        void onFinish();

        void onError(int code, String msg);
    }

    /** Printer state: ready (4 would mean out of paper / not usable). */
    public static final int STATE_NORMAL = 0;

    private static final List<String> PAGES = new ArrayList<>();

    private final StringBuilder lines = new StringBuilder();
    private boolean open;

    public POIPrinterManager(Context context) {
    }

    public static synchronized List<String> printedPages() {
        return new ArrayList<>(PAGES);
    }

    public void open() {
        open = true;
    }

    public void close() {
        open = false;
    }

    public int getPrinterState() {
        return STATE_NORMAL;
    }

    public void setPrintGray(int gray) {
    }

    public void setLineSpace(int space) {
    }

    public void addPrintLine(TextPrintLine line) {
        lines.append(line.getContent()).append('\n');
    }

    public void beginPrint(IPrinterListener listener) {
        if (!open) {
            listener.onError(-1, "printer not open");
            return;
        }
        listener.onStart();
        synchronized (POIPrinterManager.class) {
            PAGES.add(lines.toString());
        }
        lines.setLength(0);
        listener.onFinish();
    }
}
