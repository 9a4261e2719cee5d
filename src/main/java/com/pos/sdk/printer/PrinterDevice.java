/*
 * Wraps a remote printer service so callers can build a print job as a chain of calls and then
 * start it. The add methods either forward a caller-built item parameter or build one from plain
 * values and forward it. Gray level and typeface are also set on the service. Printing then starts
 * with print, which reports through a listener, or printSync, which returns a PrinterState. When
 * the service call fails, the error is only printed: chained methods still return this,
 * clearBufferArea returns false, and state-returning methods return null.
 */
package com.pos.sdk.printer;

import android.os.Bundle;
import android.os.RemoteException;

import com.pos.sdk.printer.param.BarCodePrintItemParam;
import com.pos.sdk.printer.param.BitmapPrintItemParam;
import com.pos.sdk.printer.param.MultipleTextPrintItemParam;
import com.pos.sdk.printer.param.PrintItemAlign;
import com.pos.sdk.printer.param.QrPrintItemParam;
import com.pos.sdk.printer.param.TextPrintItemParam;

import java.util.Objects;

/**
 * This is an interface to a service that allows printing
 */
public class PrinterDevice {

    /**
     * Every method forwards to this remote interface; it is set once in the constructor and is
     * never null after that.
     */
    private final IPrinter mPrinter;

    public PrinterDevice(IPrinter printer) {
        // Fails fast with a NullPointerException when the device is built, so no later method
        // needs a null check on mPrinter.
        mPrinter = Objects.requireNonNull(printer);
    }

    /**
     * clear the printer internal buffer data
     * @return clear printer cache result, true: success; false: failure
     */
    public boolean clearBufferArea() {
        try {
            return mPrinter.clearBufferArea();
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException maps to false, so callers cannot tell a lost connection from a
            // failure reported by the service.
            return false;
        }
    }

    public PrinterDevice addBarCodePrintItem(BarCodePrintItemParam printItemParam) {
        try {
            mPrinter.addBarCodePrintItem(printItemParam);
            // Both paths return this so a call chain keeps going; a caller cannot tell whether
            // this item actually reached the service.
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addBarCodePrintItem(String barCode) {
        try {
            // Only the content is set; every other field keeps the default that
            // BarCodePrintItemParam gives it.
            BarCodePrintItemParam barCodePrintItemParam = new BarCodePrintItemParam();
            barCodePrintItemParam.setBarcodeContent(barCode);
            mPrinter.addBarCodePrintItem(barCodePrintItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addBarCodePrintItem(String barCode, PrintItemAlign algin) {
        try {
            BarCodePrintItemParam barCodePrintItemParam = new BarCodePrintItemParam();
            barCodePrintItemParam.setBarcodeContent(barCode);
            // The alignment is passed through without any null check here.
            barCodePrintItemParam.setItemAlign(algin);
            mPrinter.addBarCodePrintItem(barCodePrintItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addBitmapPrintItem(BitmapPrintItemParam bitmapPrintItem) {
        try {
            mPrinter.addBitmapPrintItem(bitmapPrintItem);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addBitmapPrintItem(byte[] bitmap) {
        try {
            BitmapPrintItemParam bitmapPrintItem = new BitmapPrintItemParam();
            // The byte array goes to the parameter object as given, and no size or format check
            // happens here.
            bitmapPrintItem.setBitmap(bitmap);
            mPrinter.addBitmapPrintItem(bitmapPrintItem);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addBitmapPrintItem(byte[] bitmap, PrintItemAlign algin) {
        try {
            BitmapPrintItemParam bitmapPrintItem = new BitmapPrintItemParam();
            bitmapPrintItem.setBitmap(bitmap);
            bitmapPrintItem.setItemAlign(algin);
            mPrinter.addBitmapPrintItem(bitmapPrintItem);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * Forwards a caller-built QR parameter object unchanged to the service.
     */
    public PrinterDevice addQrPrintItemParam(QrPrintItemParam qrPrintItemParam) {
        try {
            mPrinter.addQrPrintItemParam(qrPrintItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addQrPrintItemParam(String qrCode) {
        try {
            QrPrintItemParam printItemParam = new QrPrintItemParam();
            printItemParam.setQRCode(qrCode);
            mPrinter.addQrPrintItemParam(printItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addQrPrintItemParam(String qrCode, PrintItemAlign algin) {
        try {
            QrPrintItemParam printItemParam = new QrPrintItemParam();
            printItemParam.setQRCode(qrCode);
            printItemParam.setItemAlign(algin);
            mPrinter.addQrPrintItemParam(printItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addQrPrintItemParam(String qrCode, int qrWidth, PrintItemAlign algin) {
        try {
            QrPrintItemParam printItemParam = new QrPrintItemParam();
            printItemParam.setQRCode(qrCode);
            // The width is not range-checked here; any limits would be applied by QrPrintItemParam
            // or the service.
            printItemParam.setQrWidth(qrWidth);
            printItemParam.setItemAlign(algin);
            mPrinter.addQrPrintItemParam(printItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * Unlike the other item kinds, multi-column text has no overload that builds its parameter
     * object; callers must fill in MultipleTextPrintItemParam themselves.
     */
    public PrinterDevice addMultipleTextPrintItem(MultipleTextPrintItemParam multipleTextPrintItem) {
        try {
            mPrinter.addMultipleTextPrintItem(multipleTextPrintItem);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addTextPrintItem(TextPrintItemParam printItemParam) {
        try {
            mPrinter.addTextPrintItem(printItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addTextPrintItem(String string) {
        try {
            // Builds a text item with only the content set, so size and alignment keep the
            // TextPrintItemParam defaults.
            TextPrintItemParam printItemParam = new TextPrintItemParam();
            printItemParam.setContent(string);
            mPrinter.addTextPrintItem(printItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addTextPrintItem(String string, int textSize) {
        try {
            TextPrintItemParam printItemParam = new TextPrintItemParam();
            printItemParam.setContent(string);
            // The size is passed through unchecked.
            printItemParam.setTextSize(textSize);
            mPrinter.addTextPrintItem(printItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice addTextPrintItem(String string, int textSize, PrintItemAlign algin) {
        try {
            TextPrintItemParam printItemParam = new TextPrintItemParam();
            printItemParam.setContent(string);
            printItemParam.setTextSize(textSize);
            printItemParam.setItemAlign(algin);
            mPrinter.addTextPrintItem(printItemParam);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

    /**
     * get the printer state
     * @return printer state, use constants in the {@link PrinterState}
     */
    public PrinterState getPrinterState() {
        try {
            return mPrinter.getPrinterState();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Returns null on a RemoteException, so callers must null-check the result before
            // calling getStateCode.
            return null;
        }
    }

    /**
     * indicate the start of printing, retrurn result by {@link IPrinterResultListener}
     * @param printerBundle printer typeface, please use {@link #setTypeface(Bundle)}
     * @param printerResultListener callback
     */
    public void print(Bundle printerBundle, IPrinterResultListener printerResultListener) {
        try {
            // The outcome comes back only through the listener; this method never calls the
            // listener itself.
            mPrinter.print(printerBundle, printerResultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * indicate the start of synchronous printing
     * @param printerBundle printer typeface, please use {@link #setTypeface(Bundle)}
     */
    public PrinterState printSync(Bundle printerBundle) {
        try {
            // Blocks until the service returns a state, and returns null if the remote call
            // throws.
            return mPrinter.printSync(printerBundle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * set printer gray level
     * @param gray gray level range 0x10~0x40
     * @throws IllegalArgumentException when gray < 0x10 or gray > 0x40
     */
    public PrinterDevice setPrinterGray(int gray) {
        // The range check runs before the try, so an out-of-range value throws to the caller and
        // never reaches the service. For example, 0x0F throws, while 0x10 and 0x40 are both
        // accepted.
        if (gray < 0x10 || gray > 0x40)
            throw new IllegalArgumentException("gray level range 0x10~0x40");
        try {
            mPrinter.setPrinterGray(gray);
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return this;
        }
    }

    public PrinterDevice setTypeface(Bundle typefaceBundle) {
        try {
            // The Bundle is forwarded unchanged; the print methods' comments name this method as
            // the way to set the typeface.
            mPrinter.setTypeface(typefaceBundle);
            return this;
        } catch (RemoteException e) {
            e.printStackTrace();
            return this;
        }
    }

}
