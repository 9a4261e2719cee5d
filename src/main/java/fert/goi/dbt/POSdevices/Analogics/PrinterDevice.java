/*
 * Sends bill text to a POS printer through a smart-POS API instance kept in a static field, so the
 * constructor must run with an Activity before the static execute is called. execute initialises
 * the printer with a new listener, prints the text only when type is 0, and returns the contents
 * of the shared result buffer. The listener classes only log printer start, end, error and
 * out-of-paper events. The private helpers scale a bitmap, encode it as PNG and return it as
 * Base64 text.
 */
package fert.goi.dbt.POSdevices.Analogics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.cylalix.smartpos.tysmartposapi.ITYSmartPosApi;
import com.cylalix.smartpos.tysmartposapi.modules.printer.PrinterInitListener;
import com.cylalix.smartpos.tysmartposapi.modules.printer.PrinterListener;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;

import java.io.ByteArrayOutputStream;

public class PrinterDevice {

    static Context act;

    public static ITYSmartPosApi smartPosApi;

    /**
     * Nothing in this class appends to result, so execute returns only what other code has put
     * into it.
     */
    public static StringBuffer result = new StringBuffer();

    public PrinterDevice(Activity activity) {
        PrinterDevice.act = activity;
        smartPosApi = ITYSmartPosApi.get(activity);
    }

    public static String execute(int type,String Bill) {

        // printText is called straight after initPrinter, without waiting for the listener's
        // onPrinterInit callback.
        smartPosApi.initPrinter(new MyPrinterListener());

        if (type == 0 ){
            smartPosApi.printText(Bill);
        }

        return result.toString();
    }

    private byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The target size is fixed at 300 by 130 pixels whatever the source's shape, so a 600 by
        // 200 image is halved in width but shrunk to 65% in height.
        Bitmap resizebitmap = Bitmap.createScaledBitmap(bm, 300, 130, true);

        // PNG is lossless, so Android ignores the quality value 20 for this format.
        resizebitmap.compress(Bitmap.CompressFormat.PNG, 20, baos);
        resizebitmap.recycle();
        return baos.toByteArray();
    }

    private String getPicture(Bitmap bitmap) {
        byte[] data = bitmap2Bytes(bitmap);
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    static class MyPrinterInitListener implements PrinterInitListener {

        @Override
        public void onPrinterInit(boolean inited) {

        }
    }

    /**
     * Implementing both interfaces lets one object be passed to initPrinter; its init callback
     * does nothing.
     */
    static class MyPrinterListener implements PrinterListener , PrinterInitListener{

        @Override
        public void onPrinterInit(boolean inited) {

        }

        @Override
        public void onPrinterStart(String templateName) {
            TYLog.i("PrinterDevice", "onPrinterStart");
            TYLog.i("PrinterDevice", "templateName : " + templateName);
        }

        @Override
        public void onPrinterEnd(String templateName) {
            TYLog.i("PrinterDevice", "onPrinterEnd");
            TYLog.i("PrinterDevice", "templateName : " + templateName);
        }

        @Override
        public void onPrinterError(int errorCode, String errorMsg) {
            TYLog.i("PrinterDevice", "onPrinterError");
            TYLog.i("PrinterDevice", "errorCode : " + errorCode);
            TYLog.i("PrinterDevice", "errorMsg : " + errorMsg);
        }

        @Override
        public void onPrinterOutOfPaper() {
            TYLog.i("PrinterDevice", "onPrinterOutOfPaper");
        }
    }
}
