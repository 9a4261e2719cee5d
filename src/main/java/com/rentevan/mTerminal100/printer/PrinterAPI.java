package com.rentevan.mTerminal100.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.lvrenyang.io.Pos;
import com.lvrenyang.io.USBPrinting;
import com.lvrenyang.io.base.IOCallBack;

/**
 * Static facade over one shared Pos bound to one USBPrinting. Every instance and every static
 * method works on the same state.
 */
public final class PrinterAPI {

    public static final int FontTypeStandardASCII = 0;
    public static final int FontTypeCompressASCII = 1;
    public static final int FontStyleNormally = 0;
    public static final int FontStyleBold = 8;
    public static final int FontStyleUnderline1DotThick = 128;
    public static final int FontStyleUnderline2DotThick = 256;
    public static final int FontStyleUpsideDown = 512;
    public static final int FontStyleWhiteBlackReverse = 1024;
    /**
     * Same value as FontStyleWhiteBlackReverse, so the two names select the same style.
     */
    public static final int FontStyleWhiteOnBlack = 1024;
    public static final int FontStyleRotate90Clockwise = 4096;
    public static final int BarcodeTypeUPC_A = 0x41;	/// commend: 0x41 <=> 'A'
    public static final int BarcodeTypeUPC_C = 0x42;	/// commend: 0x42 <=> 'B'
    public static final int BarcodeTypeJAN13EAN13 = 0x43;	/// commend: 0x43 <=> 'C'
    public static final int BarcodeTypeJAN8EAN8 = 0x44;	/// commend: 0x44 <=> 'D'
    public static final int BarcodeTypeCODE39 = 0x45;	/// commend: 0x45 <=> 'E'
    public static final int BarcodeTypeITF = 0x46;	/// commend: 0x46 <=> 'F'
    public static final int BarcodeTypeCODEBAR = 0x47;	/// commend: 0x47 <=> 'G'
    public static final int BarcodeTypeCODE93 = 0x48; /// commend: 0x48 <=> 'H'
    public static final int BarcodeTypeCODE128 = 0x49; /// commend: 0x49 <=> 'I'
    public static final int BarcodeHriNoPrinting = 0; /// no HRI printing
    public static final int BarcodeHriJustPrintAboveTheBarcode = 1; /// just above the barcode
    public static final int BarcodeHriJustPrintBelowTheBarcode = 2; /// just below the barcode
    public static final int BarcodeHriPrintBothAboveAndBelowTheBarcode = 3; /// just above and below the barcode

    /**
     * pos is bound to mUsb only inside the first getInstance call. Call getInstance before any
     * static print method.
     */
    private static Pos pos = new Pos();
    private static USBPrinting mUsb = new USBPrinting();
    private static PrinterCallBack mPrinterCallBack;
    private static PrinterAPI printerAPI = null;
    private static Context context = null;

    /*Get Instance of PrinterAPI*/
    public static PrinterAPI getInstance(PrinterCallBack printerCallBack, Context context_) {
        // Binding and IO callback registration happen once per process. Later calls only replace
        // the listener and context.
        if (printerAPI == null) {
            printerAPI = new PrinterAPI();
            pos.Set(mUsb);
            mUsb.SetCallBack(ioCallBack);
        }
        // Overwritten on every call, so only the most recent caller receives open and close
        // events.
        mPrinterCallBack = printerCallBack;
        context = context_;
        return printerAPI;
    }


    /**
     * Relays IO events to whichever listener getInstance stored last. Events are dropped while
     * that listener is null.
     */
    private static IOCallBack ioCallBack = new IOCallBack() {
        @Override
        public void OnOpen() {
            if (mPrinterCallBack != null)
                mPrinterCallBack.OnOpen();

        }

        @Override
        public void OnOpenFailed() {
            if (mPrinterCallBack != null)
                mPrinterCallBack.OnOpenFailed();

        }

        @Override
        public void OnClose() {
            if (mPrinterCallBack != null)
                mPrinterCallBack.OnClose();

        }
    };


    //Open usb printer with the context given to getInstance
    public void performOpenTask(final UsbManager usbManager, final UsbDevice usbDevice, Context context) {
        // Opens with the context stored by getInstance, so getInstance must have run first.
        mUsb.Open(usbManager, usbDevice, PrinterAPI.context);
    }


    //perform close usb printer
    public void performTaskClose() {
        mUsb.Close();
    }


    /*Cut Paper*/
    public static boolean cutPaper() {
        return pos.POS_CutPaper();
    }

    /*Set Kick Drawer Pin*/
    public static boolean kickDrawer(int m, int t1) {
        return pos.POS_KickDrawer(m, t1);
    }

    /*TO know whether io is open or not*/
    public static boolean GetIOIsOpened() {
        if (pos != null) return pos.GetIO().IsOpened();
        return false;
    }

    /*Set Line Allignment*/
    public static boolean setAlign(int nAlign) {
        return pos.POS_S_Align(nAlign);
    }

    /*Set Right Spacing*/
    public static boolean setRightSpacing(int nSpacing) {
        return pos.POS_SetRightSpacing(nSpacing);
    }

    /*Set Area Width*/
    public static boolean setAreaWidth(int nWidth) {
        return pos.POS_S_SetAreaWidth(nWidth);
    }

    /*Set Single Byte Mode*/
    public static boolean setSingleByteMode() {
        return pos.POS_SetSingleByteMode();
    }

    /**
     * Set Double Byte Mode
     **/
    public static boolean setDoubleByteMode() {
        return pos.POS_SetDoubleByteMode();
    }

    /*Set Double Byte Encoding*/
    public static boolean setDoubleByteEncoding(int nEncoding) {
        return pos.POS_SetDoubleByteEncoding(nEncoding);
    }

    /*Set to Reset to default*/
    public static boolean reset() {
        return pos.POS_Reset();
    }

    public static boolean Beep(int nTimes, int nTimeMS) {
        return pos.POS_Beep(nTimes, nTimeMS);
    }


    ///Line Feed Printing Data
    public static int printLineFeed() {
        // Result codes shared by all print methods, checked in this order with the first failure
        // winning: -7 real-time query failed, -4 status bit 0x08 set, -8 status query failed, -6
        // IO closed, -0xff (-255) sending the data failed, 0 data sent.
        int ret = -0xff;
        byte[] status = new byte[1];
        //query real-time printer status
        if (!pos.POS_RTQueryStatus(status, 1, 3 * 1000, 2)) {
            ret = -7;
            return ret;
        }
        // Any byte with bit 0x08 set, e.g. 0x18, stops the call before any data is sent.
        if ((status[0] & 0x08) != 0) {
            ret = -4;
            return ret;
        }

        ///query printer status
        if (!pos.POS_QueryStatus(status, 3 * 1000, 2)) {
            ret = -8;
            return ret;
        }
        //printer connection closed
        if (!pos.GetIO().IsOpened()) {
            ret = -6;
            return ret;
        }

        // printer working good , line feed printing
        if (!pos.POS_FeedLine())
            return ret;
        ret = 0;
        return ret;
    }
    ///////////////////////


    ///Image Print
    public static int PrintImageBitmap(int nWidth, int nAlignment, final Bitmap bitmap, int nMode) {
        int ret = -0xff;
        byte[] status = new byte[1];

        //query real-time printer status
        if (!pos.POS_RTQueryStatus(status, 1, 3 * 1000, 2)) {
            ret = -7;
            return ret;
        }
        if ((status[0] & 0x08) != 0) {
            ret = -4;
            return ret;
        }

        ///query printer status
        if (!pos.POS_QueryStatus(status, 3 * 1000, 2)) {
            ret = -8;
            return ret;
        }
        //printer connection closed
        if (!pos.GetIO().IsOpened()) {
            ret = -6;
            return ret;
        }
        // printer working good ,Image Printing
        if (bitmap == null)
            return 0;

        // width, mode, alignment
        if (!pos.POS_PrintPicture(bitmap, nWidth, nMode, nAlignment))
            return ret;

        return 0;
    }


    ////////////////////////////////////////////


    ///Text Printing

    public static int PrintString(int nWidthTimes, int nHeightTimes, String value, int nOrgx, int nFontStyle, int nFont) {
        int ret = -0xff;
        byte[] status = new byte[1];

        //query real-time printer status
        if (!pos.POS_RTQueryStatus(status, 1, 3 * 1000, 2)) {
            ret = -7;
            return ret;
        }
        if ((status[0] & 0x08) != 0) {
            ret = -4;
            return ret;
        }

        ///query printer status
        if (!pos.POS_QueryStatus(status, 3 * 1000, 2)) {
            ret = -8;
            return ret;
        }
        //printer connection closed
        if (!pos.GetIO().IsOpened()) {
            ret = -6;
            return ret;
        }
        // printer working good , Text Printing
        if (value == null || value.length() < 1) {
            return 0;
        }
        // origin x, width times, height times, font, font style
        if (!pos.POS_S_TextOut(value, nOrgx, nWidthTimes, nHeightTimes, nFont, nFontStyle))
            return ret;

        return 0;
    }
    ////////////////////////////////////////////


    //barcode printing
    public static int PrintBarcode(int nWidthX, int nHeight, int nOrgx, int nHriFontPosition, int nHriFontType, String val, int mType) {
        int ret = -0xff;
        byte[] status = new byte[1];

        //query real-time printer status
        if (!pos.POS_RTQueryStatus(status, 1, 3 * 1000, 2)) {
            ret = -7;
            return ret;
        }
        if ((status[0] & 0x08) != 0) {
            ret = -4;
            return ret;
        }

        ///query printer status
        if (!pos.POS_QueryStatus(status, 3 * 1000, 2)) {
            ret = -8;
            return ret;
        }
        //printer connection closed
        if (!pos.GetIO().IsOpened()) {
            ret = -6;
            return ret;
        }
        // printer working good , Barcode Printing
        if (val == null || val.length() < 1) {
            return 0;
        }
        // origin x, type, width x, height, HRI font type, HRI font position
        if (!pos.POS_S_SetBarcode(val, nOrgx, mType, nWidthX, nHeight, nHriFontType, nHriFontPosition))
            return ret;

        return 0;
    }


    ////////////////////////////////////////////

    //qrcode printing
    public static int PrintStringQRCode(int nVersion, String val, int nWidthX, int nErrorCorrectionLevel) {
        int ret = -0xff;
        byte[] status = new byte[1];

        //query real-time printer status
        if (!pos.POS_RTQueryStatus(status, 1, 3 * 1000, 2)) {
            ret = -7;
            return ret;
        }
        if ((status[0] & 0x08) != 0) {
            ret = -4;
            return ret;
        }

        ///query printer status
        if (!pos.POS_QueryStatus(status, 3 * 1000, 2)) {
            ret = -8;
            return ret;
        }
        //printer connection closed
        if (!pos.GetIO().IsOpened()) {
            ret = -6;
            return ret;
        }
        // printer working good , QRCode Printing
        if (val == null || val.length() < 1) {
            return 0;
        }
        // version, error correction level, module width
        if (!pos.POS_S_SetQRcode(val, nVersion, nErrorCorrectionLevel, nWidthX))
            return ret;

        return 0;
    }



}
