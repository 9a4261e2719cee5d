package com.pos.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.pos.sdk.callback.ResultCallback;
import com.pos.sdk.printer.IPrinter;
import com.pos.sdk.printer.IPrinterResultListener;
import com.pos.sdk.printer.PrinterDevice;
import com.pos.sdk.printer.PrinterState;
import com.pos.sdk.printer.param.BarCodePrintItemParam;
import com.pos.sdk.printer.param.BitmapPrintItemParam;
import com.pos.sdk.printer.param.MultipleTextPrintItemParam;
import com.pos.sdk.printer.param.QrPrintItemParam;
import com.pos.sdk.printer.param.TextPrintItemParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POS SDK's entry point, which connects to the terminal's device service. There
 * is no terminal here, so create() answers at once with a device manager over an in-process
 * printer that keeps what it prints; {@link #printer()} reads it back.
 */
public class DevicesFactory {

    private static final StandInPrinter PRINTER = new StandInPrinter();

    public static void create(Context context, ResultCallback<DeviceManager> callback) {
        callback.onFinish(new DeviceManager(new PrinterDevice(PRINTER)));
    }

    public static StandInPrinter printer() {
        return PRINTER;
    }

    /** Text items go to a buffer; print() moves the buffer to the printed pages. */
    public static class StandInPrinter extends IPrinter.Stub {
        private final StringBuilder buffer = new StringBuilder();
        private final List<String> pages = new ArrayList<>();

        public synchronized List<String> printedPages() { return new ArrayList<>(pages); }

        @Override public synchronized boolean clearBufferArea() { buffer.setLength(0); return true; }
        @Override public synchronized void addTextPrintItem(TextPrintItemParam param) { buffer.append(param.getContent()).append('\n'); }
        @Override public synchronized void addMultipleTextPrintItem(MultipleTextPrintItemParam param) {
            for (TextPrintItemParam p : param.getTextPrintItemParam()) buffer.append(p.getContent());
            buffer.append('\n');
        }
        @Override public void addBarCodePrintItem(BarCodePrintItemParam param) { }
        @Override public void addQrPrintItemParam(QrPrintItemParam param) { }
        @Override public void addBitmapPrintItem(BitmapPrintItemParam param) { }
        @Override public PrinterState getPrinterState() { return new PrinterState(PrinterState.PRINTER_STATE_NORMAL, "normal"); }
        @Override public void setPrinterGray(int gray) { }
        @Override public void setTypeface(Bundle typefaceBundle) { }

        @Override
        public void print(Bundle printerBundle, IPrinterResultListener listener) throws RemoteException {
            printSync(printerBundle);
            listener.onPrintFinish();
        }

        @Override
        public synchronized PrinterState printSync(Bundle printerBundle) {
            pages.add(buffer.toString());
            buffer.setLength(0);
            return getPrinterState();
        }
    }
}
