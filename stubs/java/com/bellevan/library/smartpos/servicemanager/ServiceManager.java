package com.bellevan.library.smartpos.servicemanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;
import com.bellevan.apiservice.aidl.buzzer.IBuzzer;
import com.bellevan.apiservice.aidl.printer.ColumnInfo;
import com.bellevan.apiservice.aidl.printer.IOnPrinterListener;
import com.bellevan.apiservice.aidl.printer.IPrinter;
import com.bellevan.apiservice.aidl.printer.StatusPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POS SDK's ServiceManager, which binds the terminal's system POS service.
 * There is no such service off the terminal, so bindPosServer "binds" an in-process stand-in
 * service (model F200) whose printer keeps every printed page; {@link #printer()} reads it back.
 * Its buzzer keeps every beep asked of it and the frequency last set; it serves no device
 * information (getDevice() gives null).
 */
public class ServiceManager {

    private static StandInService service;

    public static void bindPosServer(Context context, OnServiceConnectCallback callback) {
        synchronized (ServiceManager.class) {
            if (service == null) service = new StandInService();
        }
        // onSuccess runs on the caller's thread before bindPosServer returns; onFail is never
        // called.
        callback.onSuccess();
    }

    public static boolean checkServiceManager(Context context) {
        return service != null;
    }

    /** 0: an F200 terminal (1 would be F100, 2 a model without printer service). */
    public static int getDeviceModel() {
        return 0;
    }

    public static IServiceManager getServiceManager(Context context) {
        return service;
    }

    public static IServiceManagerF100 getServiceManagerF100(Context context) {
        return null;
    }

    /** The stand-in terminal's printer (null before the first bindPosServer). */
    public static StandInPrinter printer() {
        return service == null ? null : service.printer;
    }

    static class StandInService extends IServiceManager.Stub {
        final StandInPrinter printer = new StandInPrinter();
        final StandInBuzzer buzzer = new StandInBuzzer();

        @Override
        public IBinder getPrinter() {
            return printer;
        }

        @Override
        public IBinder getBuzzer() {
            return buzzer;
        }

        @Override
        public IBinder getDevice() {
            return null;
        }
    }

    /** Each beep as {time, volume, interval}. */
    static class StandInBuzzer extends IBuzzer.Stub {
        final List<int[]> beeps = new ArrayList<>();
        int frequency;

        @Override public synchronized int beep(int time, int volume, int interval, int mode) {
            beeps.add(new int[]{time, volume, interval});
            return 0;
        }

        @Override public synchronized int setBuzzerFrequency(int freq) {
            frequency = freq;
            return 0;
        }
    }

    /** Records the cached lines; print() moves them to the printed pages. */
    public static class StandInPrinter extends IPrinter.Stub {
        private final StringBuilder cache = new StringBuilder();
        private final List<String> pages = new ArrayList<>();
        private boolean open;

        public synchronized List<String> printedPages() { return new ArrayList<>(pages); }

        @Override public synchronized int open() { open = true; return 0; }
        @Override public synchronized int close() { open = false; return 0; }
        /**
         * Empties the cache and returns -1 unless open() came first; printStr and the line methods
         * append either way.
         */
        @Override public synchronized int startCaching() { cache.setLength(0); return open ? 0 : -1; }
        @Override public synchronized int printStr(String text) { cache.append(text); return 0; }
        @Override public synchronized int printStrRotate(float angle, String text) { cache.append(text); return 0; }
        @Override public int printMoveTo(int x, int y) { return 0; }
        @Override public synchronized int printThreeStrInOneLine(int fontMode, int alignStyle, String left, String center, String right) {
            cache.append(left).append(center).append(right).append('\n');
            return 0;
        }
        @Override public synchronized int printMultiStringInLine(List<ColumnInfo> columns) {
            for (ColumnInfo c : columns) cache.append(c.getText());
            cache.append('\n');
            return 0;
        }
        @Override public int printQRCode(byte[] data, int size) { return 0; }
        @Override public int printQRCodeEx(byte[] data, Bundle qrParam) { return 0; }
        @Override public int printBmp(Bitmap bmp) { return 0; }
        @Override public int feed(int lines) { return 0; }
        @Override public int detectBlackMark(int type, int mode) { return 0; }
        @Override public int usedPaperLenManage(int mode, int[] usedPaper) { usedPaper[0] = 0; return 0; }
        @Override public int setFont(Bundle font) { return 0; }
        @Override public int setFontStatus(int status) { return 0; }
        @Override public int setAlignStyle(int alignStyle) { return 0; }
        @Override public int setSpace(int wordSpace, int lineSpace) { return 0; }
        @Override public int setMargin(int left, int right) { return 0; }
        @Override public int setGray(int gray) { return 0; }
        @Override public int setDoubleStatus(boolean use) { return 0; }
        @Override public int setBckColor(boolean use) { return 0; }

        /**
         * Fixed status: paper present, gray 3, temperature 30; the low-battery flag is left as
         * passed in.
         */
        @Override public int getStatus(StatusPrinter status) {
            status.setmIsHavePaper(true);
            status.setmGray(3);
            status.setmTemperature(30);
            return 0;
        }

        /**
         * Without open() this reports onError(-1) and keeps the cache; otherwise the cache becomes
         * one page and is cleared, and onSuccess runs after the lock is released.
         */
        @Override public void print(IOnPrinterListener listener) throws android.os.RemoteException {
            synchronized (this) {
                if (!open) {
                    listener.onError(-1);
                    return;
                }
                pages.add(cache.toString());
                cache.setLength(0);
            }
            listener.onSuccess();
        }
    }
}
