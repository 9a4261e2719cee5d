/*
 * Puts a printer, the MFS100 and MIS100 devices and a QR scanner behind one object. Printer
 * set-up, opening and closing go through the PrinterAPI instance stored by initPrinterAPI, while
 * every formatting and print call uses static PrinterAPI methods. Each device is created by its
 * set…Event method and cleared by its Dispose method. Until a device is created, its wrappers do
 * nothing and return -1309, an empty string, null, or 0 for UnInit.
 */
package com.rentevan.mTerminal100;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.rentevan.mTerminal100.printer.PrinterAPI;
import com.rentevan.mTerminal100.printer.PrinterCallBack;
import com.rentevan.mTerminal100.zxing.qrscanner.QRScannerActivity;
import com.rentevan.mfs100.DeviceInfo;
import com.rentevan.mfs100.FingerData;
import com.rentevan.mfs100.MFS100;
import com.rentevan.mfs100.MFS100Event;
import com.rentevan.mis100.IrisData;
import com.rentevan.mis100.MIS100;
import com.rentevan.mis100.MIS100Event;

public class MTerminal100API {

	/**
	 * Set only by initPrinterAPI; printerOpenTask and closePrinter dereference it, so
	 * initPrinterAPI must run first on this object.
	 */
	private PrinterAPI mPrinterAPI = null;
	/**
	 * Null until setMFS100Event and again after MFS100Dispose; every MFS100 wrapper checks it
	 * before calling through, as every MIS100 wrapper does for mis100.
	 */
	private MFS100 mfs100 = null;
	private MIS100 mis100 = null;

	public void initPrinterAPI(PrinterCallBack printerCallBack, Context context) {
		// Calling this again overwrites the field with whatever getInstance returns for the new
		// callback and context.
		mPrinterAPI = PrinterAPI.getInstance(printerCallBack, context);
	}

	public void printerOpenTask(UsbManager manager, UsbDevice device, Context context) {
		mPrinterAPI.performOpenTask(manager, device, context);
	}

	public void closePrinter() {
		mPrinterAPI.performTaskClose();
	}

	public boolean getIOIsOpened() {
		// A static call, so it does not read mPrinterAPI and never depends on initPrinterAPI
		// having run on this object.
		return PrinterAPI.GetIOIsOpened();
	}

	// Cut paper
	private boolean cutPaper() {
		return PrinterAPI.cutPaper();
	}

	// Open cash drawer
	private boolean kickDrawer(int pin, int delay) {
		return PrinterAPI.kickDrawer(pin, delay);
	}

	// Set paragraph attributes - alignment
	public boolean setAlign(int alignment) {
		// Like every formatting and print wrapper below, this forwards its arguments to a static
		// PrinterAPI method in the same order and returns the result unchanged.
		return PrinterAPI.setAlign(alignment);
	}

	// Set right spacing
	public boolean setRightSpacing(int space) {
		return PrinterAPI.setRightSpacing(space);
	}

	// Set area width
	private boolean setAreaWidth(int areaWidth) {
		return PrinterAPI.setAreaWidth(areaWidth);
	}

	// Set command to single-byte mode
	private boolean setSingleByteMode() {
		return PrinterAPI.setSingleByteMode();
	}

	// Set command to double-byte mode
	private boolean setDoubleByteMode() {
		return PrinterAPI.setDoubleByteMode();
	}

	// Set double-byte encoding
	public boolean setDoubleByteEncoding(int twoBytesAlignmentMode) {
		return PrinterAPI.setDoubleByteEncoding(twoBytesAlignmentMode);
	}

	// Reset printer
	public boolean reset() {
		return PrinterAPI.reset();
	}

	// Print and line feed
	public int printLineFeed() {
		return PrinterAPI.printLineFeed();
	}

	// Print image
	public int PrintImageBitmap(int alignment, int threshod, Bitmap bitmap, int algorithm) {
		return PrinterAPI.PrintImageBitmap(alignment, threshod, bitmap, algorithm);
	}

	// Print text in a given position
	public int printString(int alignment, int line_space, String strString, int font, int type, int width) {
		return PrinterAPI.PrintString(alignment, line_space, strString, font, type, width);
	}

	// Print barcode in a given position
	public int PrintBarcode(int alignment, int line_space, int barcod_unit, int barcod_width,
			int barcod_height, String strBarcodeData, int hri_position) {
		return PrinterAPI.PrintBarcode(alignment, line_space, barcod_unit, barcod_width,
				barcod_height, strBarcodeData, hri_position);
	}

	// Print QR Code barcode in a given position
	public int PrintStringQRCode(int alignment, String strDataString, int R_E_Level, int cellWidth) {
		return PrinterAPI.PrintStringQRCode(alignment, strDataString, R_E_Level, cellWidth);
	}

	// Beep
	private boolean Beep(int timesofBeep, int timeInterval) {
		return PrinterAPI.Beep(timesofBeep, timeInterval);
	}

	public void scanQRData(Activity activity) {
		Intent intentQR = new Intent(activity, QRScannerActivity.class);
		// The scanner's result returns to this activity's onActivityResult with
		// QRScannerActivity.QR_CODE_RESULT as the request code, so the caller must match on that
		// constant.
		activity.startActivityForResult(intentQR, QRScannerActivity.QR_CODE_RESULT);
	}

	public boolean isMFS100Null() {
		return mfs100 == null;
	}

	public void setMFS100Event(MFS100Event mfs100Event, Context context) {
		// Each call builds a new MFS100 and replaces any earlier one in the field; the context is
		// set here, so it is already in place before MFS100IsInit can reach Init.
		mfs100 = new MFS100(mfs100Event);
		mfs100.SetApplicationContext(context);
	}

	/**
	 * The field is cleared, so isMFS100Null returns true afterwards and later calls return -1309
	 * until setMFS100Event runs again.
	 */
	public void MFS100Dispose() {
		if (mfs100 != null) {
			mfs100.Dispose();
			mfs100 = null;
		}
	}

	public int MFS100IsInit() {
		// Despite the name, this calls Init and returns its code; -1309 is what these int wrappers
		// give when no MFS100 exists.
		if (mfs100 != null)
			return mfs100.Init();
		else
			return -1309;
	}

	public String MFS100GetErrorMsg(int err) {
		// With no instance, the string getters return an empty string and the DeviceInfo getters
		// return null, not an error code.
		if (mfs100 != null)
			return mfs100.GetErrorMsg(err);
		else
			return "";
	}

	public DeviceInfo MFS100GetDeviceInfo() {
		if (mfs100 != null)
			return mfs100.GetDeviceInfo();
		else
			return null;
	}

	public String MFS100GetCertification() {
		if (mfs100 != null)
			return mfs100.GetCertification();
		else
			return "";
	}

	public int MFS100AutoCapture(FingerData fingerData, int timeout, boolean saveLog) {
		if (mfs100 != null)
			return mfs100.AutoCapture(fingerData, timeout, saveLog);
		else
			return -1309;
	}

	public int MFS100StopAutoCapture() {
		if (mfs100 != null)
			return mfs100.StopAutoCapture();
		else
			return -1309;
	}

	public int MFS100ExtractANSITemplate(byte[] ilbRawData, byte[] ilbTemplate) {
		if (mfs100 != null)
			return mfs100.ExtractANSITemplate(ilbRawData, ilbTemplate);
		else
			return -1309;
	}

	public int MFS100ExtractISOImage(byte[] isoTemplate, byte[] iWoff) {
		if (mfs100 != null)
			return mfs100.ExtractISOImage(isoTemplate, iWoff);
		else
			return -1309;
	}

	public int MFS100ExtractWSQImage(byte[] isoTemplate, byte[] wsqBuf) {
		if (mfs100 != null)
			return mfs100.ExtractWSQImage(isoTemplate, wsqBuf);
		else
			return -1309;
	}

	public int MFS100UnInit() {
		// With no instance this returns 0 rather than -1309, so a call after MFS100Dispose reports
		// the same value as a plain 0 from UnInit.
		if (mfs100 != null)
			return mfs100.UnInit();
		else
			return 0;
	}

	public int MFS100MatchISO(byte[] probTemplate, byte[] galleryTemplate) {
		if (mfs100 != null)
			return mfs100.MatchISO(probTemplate, galleryTemplate);
		else
			return -1309;
	}

	public int MFS100LoadFirmware() {
		if (mfs100 != null)
			return mfs100.LoadFirmware();
		else
			return -1309;
	}

	public boolean isMIS100Null() {
		return mis100 == null;
	}

	public int MIS100StopAutoCapture() {
		if (mis100 != null)
			return mis100.StopAutoCapture();
		else
			return -1309;
	}

	public void setMIS100Event(MIS100Event mis100Event, Context context) {
		// Same pattern as setMFS100Event: a new MIS100 replaces any earlier one, and its context
		// is set before any other wrapper can reach it.
		mis100 = new MIS100(mis100Event);
		mis100.SetApplicationContext(context);
	}

	/**
	 * Like MFS100Dispose, this clears mis100, so isMIS100Null returns true afterwards.
	 */
	public void MIS100Dispose() {
		if (mis100 != null) {
			mis100.Dispose();
			mis100 = null;
		}
	}

	public int MIS100IsInit() {
		if (mis100 != null)
			return mis100.Init();
		else
			return -1309;
	}

	public String MIS100GetErrorMsg(int err) {
		if (mis100 != null)
			return mis100.GetErrorMsg(err);
		else
			return "";
	}

	/**
	 * Fully qualified because the imported DeviceInfo is the com.rentevan.mfs100 type, which
	 * shares this simple name.
	 */
	public com.rentevan.mis100.DeviceInfo MIS100GetDeviceInfo() {
		if (mis100 != null)
			return mis100.GetDeviceInfo();
		else
			return null;
	}

	public String MIS100GetCertification() {
		if (mis100 != null)
			return mis100.GetCertification();
		else
			return "";
	}

	public String MIS100GetSDKVersion() {
		if (mis100 != null)
			return mis100.GetSDKVersion();
		else
			return "";
	}

	public int MIS100AutoCapture(IrisData irisData, int timeout, int quality) {
		if (mis100 != null)
			return mis100.AutoCapture(irisData, timeout, quality);
		else
			return -1309;
	}

	public int MIS100UnInit() {
		// As with MFS100UnInit, a missing instance gives 0 instead of -1309.
		if (mis100 != null)
			return mis100.UnInit();
		else
			return 0;
	}
}
