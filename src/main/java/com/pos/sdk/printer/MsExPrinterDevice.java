/*
 * Wraps a remote printer interface as a chainable builder. Each add call hands one text, bar code,
 * QR code, multi-column text or bitmap item to the printer service and returns this, and print or
 * printSync then runs the job. The String and byte[] overloads build a fresh parameter object, set
 * only the fields passed in and leave the rest at that class's defaults. A RemoteException is
 * printed and swallowed: add and setter methods still return this, clearBufferArea returns false,
 * and getPrinterState and printSync return null. Apart from the constructor's null check,
 * setPrinterGray is the only method that validates its argument.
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

public class MsExPrinterDevice {

    /**
     * Never null; every method forwards to this interface.
     */
    private final IPrinter mPrinter;

    public MsExPrinterDevice(IPrinter msPrinter) {
        this.mPrinter = Objects.requireNonNull(msPrinter);
    }

    /**
     * 打印一维码
     * @param printItemParam 一维码参数
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addBarCodePrintItem(BarCodePrintItemParam printItemParam) {
        try {
            // A failed add is only printed and the chain continues, so a later print can run
            // without this item.
            this.mPrinter.addBarCodePrintItem(printItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印一维码
     *
     * @param content 一维码内容
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addBarCodePrintItem(String content) {
        try {
            // Only the content is set; alignment and every other field keep
            // BarCodePrintItemParam's defaults.
            BarCodePrintItemParam barCodePrintItemParam = new BarCodePrintItemParam();
            barCodePrintItemParam.setBarcodeContent(content);
            this.mPrinter.addBarCodePrintItem(barCodePrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * 打印一维码
     *
     * @param content 一维码内容
     * @param itemAlign 对齐方式
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addBarCodePrintItem(String content, PrintItemAlign itemAlign) {
        try {
            BarCodePrintItemParam printBarCodePrintItem = new BarCodePrintItemParam();
            printBarCodePrintItem.setBarcodeContent(content);
            // Alignment is the one field set beyond the content.
            printBarCodePrintItem.setItemAlign(itemAlign);
            this.mPrinter.addBarCodePrintItem(printBarCodePrintItem);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * 打印图片
     * @param bitmapPrintItemParam 图片参数
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addBitmapPrintItem(BitmapPrintItemParam bitmapPrintItemParam) {
        try {
            this.mPrinter.addBitmapPrintItem(bitmapPrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印图片
     *
     * @param imgBytes 图片数据
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addBitmapPrintItem(byte[] imgBytes) {
        try {
            BitmapPrintItemParam printBitmapPrintItem = new BitmapPrintItemParam();
            // imgBytes is stored as given; this method does no decoding and no null check.
            printBitmapPrintItem.setBitmap(imgBytes);
            this.mPrinter.addBitmapPrintItem(printBitmapPrintItem);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印图片
     *
     * @param imgBytes 图片数据
     * @param itemAlign 对齐方式
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addBitmapPrintItem(byte[] imgBytes, PrintItemAlign itemAlign) {
        try {
            BitmapPrintItemParam printBitmapPrintItem = new BitmapPrintItemParam();
            printBitmapPrintItem.setBitmap(imgBytes);
            printBitmapPrintItem.setItemAlign(itemAlign);
            this.mPrinter.addBitmapPrintItem(printBitmapPrintItem);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印多列文字
     * @param multipleTextPrintItemParam 多列文字参数
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addMultipleTextPrintItem(MultipleTextPrintItemParam multipleTextPrintItemParam) {
        try {
            // The caller's parameter object is forwarded as is.
            this.mPrinter.addMultipleTextPrintItem(multipleTextPrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * 打印二维码
     * @param qrPrintItemParam 二维码参数
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addQrPrintItemParam(QrPrintItemParam qrPrintItemParam) {
        try {
            this.mPrinter.addQrPrintItemParam(qrPrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印二维码
     *
     * @param content 二维码内容
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addQrPrintItemParam(String content) {
        try {
            QrPrintItemParam qrPrintItemParam = new QrPrintItemParam();
            // Only the QR content is set; width and alignment keep their defaults.
            qrPrintItemParam.setQRCode(content);
            this.mPrinter.addQrPrintItemParam(qrPrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印二维码
     *
     * @param content 二维码内容
     * @param itemAlign 对齐方式
     *
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addQrPrintItemParam(String content, PrintItemAlign itemAlign) {
        try {
            QrPrintItemParam qrPrintItemParam = new QrPrintItemParam();
            qrPrintItemParam.setQRCode(content);
            qrPrintItemParam.setItemAlign(itemAlign);
            this.mPrinter.addQrPrintItemParam(qrPrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印二维码
     * @param content 二维码内容
     * @param qrWidth 二维码宽度
     * @param itemAlign 二维码对齐方式
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addQrPrintItemParam(String content, int qrWidth, PrintItemAlign itemAlign) {
        try {
            QrPrintItemParam printQRCodePrintItem = new QrPrintItemParam();
            printQRCodePrintItem.setQRCode(content);
            // qrWidth is forwarded without a range check, unlike the gray level.
            printQRCodePrintItem.setQrWidth(qrWidth);
            printQRCodePrintItem.setItemAlign(itemAlign);
            this.mPrinter.addQrPrintItemParam(printQRCodePrintItem);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印文字
     * @param textPrintItemParam 文字参数
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addTextPrintItem(TextPrintItemParam textPrintItemParam) {
        try {
            this.mPrinter.addTextPrintItem(textPrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印文字
     *
     * @param content 文字内容
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addTextPrintItem(String content) {
        try {
            TextPrintItemParam textPrintItemParam = new TextPrintItemParam();
            // Only the content is set; text size and alignment keep TextPrintItemParam's defaults.
            textPrintItemParam.setContent(content);
            this.mPrinter.addTextPrintItem(textPrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印文字
     *
     * @param content 文字内容
     * @param textSize 字体大小
     *
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addTextPrintItem(String content, int textSize) {
        try {
            TextPrintItemParam textPrintItemParam = new TextPrintItemParam();
            textPrintItemParam.setContent(content);
            textPrintItemParam.setTextSize(textSize);
            this.mPrinter.addTextPrintItem(textPrintItemParam);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 打印文字
     * @param content 文字内容
     * @param textSize 字体大小
     * @param itemAlign 对齐方式
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice addTextPrintItem(String content, int textSize, PrintItemAlign itemAlign) {
        try {
            TextPrintItemParam printTextPrintItem = new TextPrintItemParam();
            printTextPrintItem.setContent(content);
            printTextPrintItem.setTextSize(textSize);
            printTextPrintItem.setItemAlign(itemAlign);
            this.mPrinter.addTextPrintItem(printTextPrintItem);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return this;
    }

    /**
     * 清除打印任务缓存区
     * @return true清除成功，false清除失败
     */
    public boolean clearBufferArea() {
        try {
            // false means either that the service reported failure or that the remote call failed.
            return this.mPrinter.clearBufferArea();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取打印机状态
     * @return PrinterState 打印机状态
     * @see PrinterState
     */
    public PrinterState getPrinterState() {
        try {
            // null on a remote failure, so callers must check for null before reading the state.
            return this.mPrinter.getPrinterState();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 打印指令执行
     *
     * @param printParams 打印参数
     * @param listener 接收打印返回结果
     */
    public void print(Bundle printParams, IPrinterResultListener listener) {
        try {
            // Catches every Exception, not only RemoteException, so any failure of this call is
            // only printed and the caller gets no other sign. The outcome otherwise arrives
            // through the listener's onPrintFinish or onPrintError.
            this.mPrinter.print(printParams, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印指令执行-同步方法
     * @param printParams 打印参数
     * @return PrinterState 打印机状态
     *
     * @see PrinterState
     */
    public PrinterState printSync(Bundle printParams) {
        try {
            // Returns the state that the service hands back for the job, or null if the remote
            // call fails.
            return this.mPrinter.printSync(printParams);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置打印的灰度
     * @param grayLevel 灰度级别，范围0x10~0x40。
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice setPrinterGray(int grayLevel) {
        // Accepts 16 to 64 inclusive: 0x20 (32) passes, while 0x0F or 0x41 throw
        // IllegalArgumentException before the service is called.
        if(grayLevel < 0x10 || grayLevel > 0x40) {
            throw new IllegalArgumentException("gray level range 0x10~0x40");
        }
        try {
            // As in print, every Exception is caught here, and this still returns this.
            this.mPrinter.setPrinterGray(grayLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置字体样式
     *
     * @param typefaceParams 字体参数
     * @return MsExPrinterDevice
     */
    public MsExPrinterDevice setTypeface(Bundle typefaceParams) {
        try {
            // The Bundle is forwarded unchanged; this method does not check its keys.
            this.mPrinter.setTypeface(typefaceParams);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return this;
    }
}
