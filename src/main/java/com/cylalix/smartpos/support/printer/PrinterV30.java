/*
 * Prints through a newer remote printer service bound with Android bindService. Each job is
 * described by a shared ReceiptBuilder, built into a ReceiptObject and sent with print. The
 * builder is cleared after every job, whether the job succeeded or threw. initPrinter binds, and
 * the ServiceConnection stores the IPrinterInterface, turns on its debug mode and tells the init
 * listener. Until then every job method answers -6. PrinterResult errors are mapped to 0 ok, -2
 * out of paper, -3 low power, -4 overheated, and -1 for anything else. These codes differ from the
 * ones Printer uses for -3 and -4.
 */
package com.cylalix.smartpos.support.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.cylalix.smartpos.printerreceipt.PrinterResult;
import com.cylalix.smartpos.printerreceipt.ReceiptBuilder;
import com.cylalix.smartpos.printerreceipt.ReceiptObject;
import com.cylalix.smartpos.typrintermanager.IPrinterInterface;
import com.cylalix.smartpos.tysmartposapi.modules.printer.PrinterInitListener;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;

/**
 * POS打印接口
 */
public class PrinterV30 {

    private final String TAG = "PrinterV30";

    private final Context mContext;
    private IPrinterInterface mPrinterService;
    private PrinterInitListener mInitListener;
    private boolean mBound;
    /**
     * A single builder is reused for every job. Its contents build up until clearBuilder runs in
     * each job's finally block.
     */
    private ReceiptBuilder mBuilder;

    public PrinterV30(Context context) {
        this.mContext = context;
        mBuilder = new ReceiptBuilder();
    }

    /**
     * 走纸
     *
     * @param dot 走纸距离（单位：毫米）
     * @return int
     */
    public int feedPaper(int dot) {
        //打印服务未绑定
        if (mPrinterService == null) {
            return -6;
        }
        //参数错误
        if (dot < 0) {
            TYLog.e(TAG, "params error !");
            return -5;
        }
        int statusCode = -1;
        try {
            // The value is passed as millimetres, and the receipt holds only this paper-feed step.
            ReceiptObject receiptObject = mBuilder.setFeedPaperMm(dot).build();
            PrinterResult result = mPrinterService.print(receiptObject);
            // For example, the error code of PRINTER_OK becomes 0, and an error code outside the
            // four listed constants becomes -1. If print throws, statusCode stays -1.
            statusCode = result.getError();
            result.getMessage();
            //打印成功
            if (statusCode == PrinterResult.PRINTER_OK.getError()) {
                statusCode = 0;
            }
            //打印机缺纸
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_OUT_OF_PAPER.getError()) {
                statusCode = -2;
            }
            //打印机电压过低
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_PRINT_LOW_POWER.getError()) {
                statusCode = -3;
            }
            //打印机过热
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_PRINT_OVERHEATED.getError()) {
                statusCode = -4;
            }
            //其他错误
            else {
                statusCode = -1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing in finally means a failed job cannot leave steps that would be printed with
            // the next one.
            mBuilder.clearBuilder();
        }
        return statusCode;
    }

    /**
     * 获取打印机状态
     */
    public int getPrinterStatus() {
        //打印服务未绑定
        if (mPrinterService == null) {
            TYLog.e(TAG, "print service not bound !");
            return -6;
        }
        int statusCode = -1;
        try {
            // This is a status query only. It does not use the builder, so there is nothing to
            // clear.
            PrinterResult result = mPrinterService.checkPrinterStatus();
            // The same four-way mapping as in feedPaper applies: for example, the out-of-paper
            // code becomes -2.
            statusCode = result.getError();
            //打印成功
            if (statusCode == PrinterResult.PRINTER_OK.getError()) {
                statusCode = 0;
            }
            //打印机缺纸
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_OUT_OF_PAPER.getError()) {
                statusCode = -2;
            }
            //打印机电压过低
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_PRINT_LOW_POWER.getError()) {
                statusCode = -3;
            }
            //打印机过热
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_PRINT_OVERHEATED.getError()) {
                statusCode = -4;
            }
            //其他错误
            else {
                statusCode = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusCode;
    }

    /**
     * 初始化打印机
     *
     * @param initListener
     * @return boolean
     */
    public boolean initPrinter(PrinterInitListener initListener) {
        this.mInitListener = initListener;
        // The bind starts only while no service reference is held. Once connected, repeated calls
        // use the branch below.
        if (mPrinterService == null && conn != null) {
            TYLog.d(TAG, "print service bind");
            //绑定远程Service
            Intent intent = new Intent();
            intent.setClassName("com.cylalix.smartpos.typrintermanager", "com.cylalix.smartpos.typrintermanager.PrinterService");
            intent.setAction("com.cylalix.smartpos.typrintermanager.PrinterService.ACTION_BIND");
            boolean bound = mContext.getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
            // mBound is set only when the bind is accepted. A refused bind returns false and
            // leaves the flag as it was.
            if (bound) mBound = true;
            return bound;
        }
        TYLog.d(TAG, "print service has bound");
        // The new listener is told true at once, on the caller's thread.
        if (mInitListener != null) mInitListener.onPrinterInit(true);
        return true;
    }

    /**
     * 打印图片
     *
     * @param bitmap 要打印的图片
     * @return int
     */
    public int printBitmap(Bitmap bitmap) {
        //打印服务未绑定
        if (mPrinterService == null) {
            return -6;
        }
        //参数错误
        if (bitmap == null) {
            TYLog.e(TAG, "params is null !");
            return -5;
        }
        int statusCode = -1;
        try {
            // The bitmap is added to the shared builder and built into a one-image receipt, which
            // the finally block then clears.
            ReceiptObject receiptObject = mBuilder.writeToBuf(0, bitmap).build();
            PrinterResult result = mPrinterService.print(receiptObject);
            statusCode = result.getError();
            result.getMessage();
            //打印成功
            if (statusCode == PrinterResult.PRINTER_OK.getError()) {
                statusCode = 0;
            }
            //打印机缺纸
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_OUT_OF_PAPER.getError()) {
                statusCode = -2;
            }
            //打印机电压过低
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_PRINT_LOW_POWER.getError()) {
                statusCode = -3;
            }
            //打印机过热
            else if (statusCode == PrinterResult.ERROR_PRINTER_DRIVER_PRINT_OVERHEATED.getError()) {
                statusCode = -4;
            }
            //其他错误
            else {
                statusCode = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mBuilder.clearBuilder();
        }
        return statusCode;
    }

    /**
     * 关闭打印机
     */
    public void releasePrinter() {
        if (mBound) {
            TYLog.d(TAG, "print service unbind");
            //如果没有绑定Service 这里会抛出一个异常，请注意
            mContext.getApplicationContext().unbindService(conn);
            // Clearing the flag and reference makes a second release only log. A later initPrinter then
            // binds again.
            mBound = false;
            mPrinterService = null;
            return;
        }
        TYLog.d(TAG, "print service not bound");
    }

    //绑定远程Service的链接对象
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                TYLog.i(TAG, "onServiceConnected");
                //获取IPrinterInterface接口
                mPrinterService = IPrinterInterface.Stub.asInterface(service);
                // mPrinterService is already set when this runs. If enableDebug throws, the job
                // methods still work, but the init listener is never told.
                mPrinterService.enableDebug(true);
                if (mInitListener != null) mInitListener.onPrinterInit(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            TYLog.e(TAG, "onServiceDisconnected");
            // mBound stays true, so releasePrinter still unbinds after a disconnect, and the job
            // methods answer -6 until the service reconnects.
            mPrinterService = null;
            if (mInitListener != null) mInitListener.onPrinterInit(false);
        }
    };
}
