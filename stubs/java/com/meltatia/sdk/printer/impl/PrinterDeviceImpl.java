package com.meltatia.sdk.printer.impl;

import android.graphics.Bitmap;

import com.meltatia.DeviceException;
import com.meltatia.printer.Format;
import com.meltatia.printer.PrinterDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the POS terminal SDK's printer implementation (VisionTek VA 21), which
 * POSTerminalImpl loads by name. It is a paper-less printer with paper loaded: it must be opened
 * before use and keeps every printed text and image, read back through {@link #printedTexts()} and
 * {@link #printedImages()}.
 */
public class PrinterDeviceImpl implements PrinterDevice {

    private static PrinterDeviceImpl instance;

    private final List<String> texts = new ArrayList<>();
    private final List<Bitmap> images = new ArrayList<>();
    private boolean opened;
    private long usageCount;
    private long failCount;

    public static synchronized PrinterDeviceImpl getInstance() {
        if (instance == null) instance = new PrinterDeviceImpl();
        return instance;
    }

    public synchronized List<String> printedTexts() {
        return new ArrayList<>(texts);
    }

    public synchronized List<Bitmap> printedImages() {
        return new ArrayList<>(images);
    }

    @Override
    public synchronized void open() throws DeviceException {
        if (opened) throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "printer already opened");
        opened = true;
    }

    @Override
    public synchronized void close() throws DeviceException {
        if (!opened) throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "printer not opened");
        opened = false;
    }

    @Override
    public synchronized int queryStatus() throws DeviceException {
        checkOpened();
        return STATUS_PAPER_EXIST;
    }

    @Override
    public synchronized void printText(String text) throws DeviceException {
        checkOpened();
        texts.add(text);
        usageCount++;
    }

    /**
     * The format is ignored here and the bitmap is only kept in memory, whereas the SDK's printer
     * lays the bitmap out on paper by the format's parameters.
     */
    @Override
    public synchronized void printBitmap(Format format, Bitmap bitmap) throws DeviceException {
        checkOpened();
        images.add(bitmap);
        usageCount++;
    }

    private void checkOpened() throws DeviceException {
        if (!opened) {
            failCount++;
            throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "printer not opened");
        }
    }

    @Override
    public long getFailCount() {
        return failCount;
    }

    @Override
    public long getUsageCount() {
        return usageCount;
    }
}
