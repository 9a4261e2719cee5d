/*
 * Gives the app printing through a remote print service that is bound with Android bindService.
 * initPrinter starts the bind. Once the ServiceConnection delivers the IPrinter, the init listener
 * is told true, and from then on feedPaper, printBitmap and getPrinterStatus talk to that service.
 * Service statuses are turned into this class's codes: 0 ok, -1 printer error, -2 out of paper, -3
 * unknown, -4 undervoltage. -5 means bad arguments and -6 means not bound. releasePrinter unbinds
 * and clears the reference, so a later initPrinter binds again.
 */
package com.cylalix.smartpos.support.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.cylalix.smartpos.typrintermanager.aidl.IPrinter;
import com.cylalix.smartpos.tysmartposapi.modules.printer.PrinterInitListener;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;

/**
 * POS打印接口
 */
public class Printer {

    private final String TAG = "Printer";

    private final Context mContext;
    private IPrinter mPrinter;
    private PrinterInitListener mInitListener;
    private boolean mBound;

    public Printer(Context context) {
        this.mContext = context;
    }

    /**
     * 将打印服务返回的状态转换为本接口的状态码
     */
    private int checkStatus(int status) {
        // For example: 1 (no paper) gives -2; -2 (overheated) gives -1; -12 gives -4. Any code not
        // listed is returned unchanged, so 7 stays 7.
        int result;
        switch (status) {
            case 0:// success
                result = 0;
                break;
            case 1: //缺纸
                result = -2;
                break;
            case -1: //打印机异常
            case -2: //打印机过热
            case -3: //打印电压过低
                result = -1;
                break;
            case -11: //状态未知
                result = -3;
                break;
            case -12: //欠压
                result = -4;
                break;
            default:
                result = status;
        }
        return result;
    }

    /**
     * 走纸
     *
     * @param value 走纸距离
     * @return int
     */
    public int feedPaper(int value) {
        //参数错误
        if (value < 0) {
            TYLog.e(TAG, "params error !");
            return -5;
        }
        try {
            //检查缺纸,检查电压过低,检查过热
            int statusCode = getPrinterStatus();
            if (statusCode == 0) {
                mPrinter.startPrint();
                mPrinter.feedPaper(value);
            }
            // An exception from startPrint or feedPaper skips this line and ends in the -1 below.
            return statusCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //打印机异常
        return -1;
    }

    /**
     * 获取打印机状态
     */
    public int getPrinterStatus() {
        //打印服务未绑定
        if (mPrinter == null) {
            return -6;
        }
        // If the remote call throws, -1 stays and checkStatus maps it to -1.
        int statusCode = -1;
        try {
            //每次应用会话开始调用，获取打印设备的使用权
            mPrinter.startPrint();
            //检查打印状态
            statusCode = mPrinter.getPrinterDeviceStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkStatus(statusCode);
    }

    /**
     * 初始化打印机
     *
     * @param initListener
     * @return boolean
     */
    public boolean initPrinter(PrinterInitListener initListener) {
        // The listener is replaced even when the service is already bound. In that case it is
        // told at once that the printer is ready.
        this.mInitListener = initListener;
        if (mPrinter == null) {
            TYLog.d(TAG, "print service bind");
            //绑定远程Service
            Intent intent = new Intent();
            intent.setPackage("com.cylalix.smartpos.typrintermanager");
            intent.setAction("com.cylalix.smartpos.typrintermanager.PRINT_SERVICE");
            // mPrinter stays null until onServiceConnected runs. Until then getPrinterStatus and
            // feedPaper answer -6.
            mBound = mContext.getApplicationContext().bindService(intent, conn, Context.BIND_AUTO_CREATE);
            return mBound;
        }
        TYLog.d(TAG, "print service has bound");
        // When the service is already bound, the new listener is called at once on the caller's
        // thread, not through the connection.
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
        int statusCode = -1;
        //参数错误
        if (bitmap == null) {
            TYLog.e(TAG, "params is null !");
            return -5;
        }
        try {
            //每次应用会话开始调用，获取打印设备的使用权
            mPrinter.startPrint();
            //打印bitmap
            statusCode = mPrinter.printBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkStatus(statusCode);
    }

    /**
     * 关闭打印机
     */
    public void releasePrinter() {
        if (mBound) {
            TYLog.d(TAG, "print service unbind");
            //如果没有绑定Service 这里会抛出一个异常，请注意
            mContext.getApplicationContext().unbindService(conn);
            mBound = false;
            // Clearing the reference makes later calls answer -6 until initPrinter binds again.
            mPrinter = null;
            return;
        }
        TYLog.w(TAG, "print service not bound");
    }

    //绑定远程Service的链接对象
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                TYLog.i(TAG, "onServiceConnected");
                //获取IPrinter接口
                mPrinter = IPrinter.Stub.asInterface(service);
                if (mInitListener != null) mInitListener.onPrinterInit(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            TYLog.e(TAG, "onServiceDisconnected");
            // mBound is not cleared here, so releasePrinter still unbinds after the service drops.
            mPrinter = null;
            if (mInitListener != null) mInitListener.onPrinterInit(false);
        }
    };
}
