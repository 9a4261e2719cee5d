/*
 * Prints text on the printer device of a meltatia POS terminal by rendering the text into a
 * 384-pixel-wide bitmap. VisionTekDevice opens the device, builds the format, calls printTextData,
 * feeds blank lines and closes the device, also closing it on failure. The static printerDevice is
 * shared by all instances, and ctx is set only in VisionTekDevice, so that method must run before
 * printTextData is called directly.
 */
package fert.goi.dbt.POSdevices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.Toast;

import com.meltatia.DeviceException;
import com.meltatia.POSTerminal;
import com.meltatia.printer.Format;
import com.meltatia.printer.PrinterDevice;

import java.io.IOException;

public class VisionTek {
    static PrinterDevice printerDevice;
    Context ctx;
    public void VisionTekDevice(Context ctx, String finalPrintText) throws IOException {
        this.ctx = ctx;
        printerDevice = (PrinterDevice)
                POSTerminal.getInstance(ctx)
                        .getDevice("meltatia.device.printer");

        try {
            try {
                // An open failure is only logged, and printing is still attempted.
                printerDevice.open();
            } catch (DeviceException e) {
                e.printStackTrace();
            }
            Format format = new Format();
            // set text size in format
            format.setParameter("size", "medium");
            // set text align in format
            format.setParameter("align", "left");
            printTextData(finalPrintText,format);
            printerDevice.printText("\n\n\n");
        } catch (Exception e) {
            try {
                printerDevice.printText("\n\n\n");
            } catch (DeviceException e1) {
            }
            try {
                printerDevice.close();
            } catch (DeviceException e1) {
            }
            throw new IOException(e);
        } catch (Throwable e) {
            try {
                printerDevice.printText("\n\n\n");
                printerDevice.close();
            } catch (Exception e1) {
            }
            throw e;
        }
        // Closes Printer Service
        try {
            printerDevice.close();
        } catch (DeviceException e) {
        }
    }
    public void printTextData(String data, final Format format) {
        try {
            // query printer status; 1 means paper is present
            final int status = printerDevice.queryStatus();
            if (status == 1) {
                printerDevice.printBitmap(format,textAsBitmap(data));
            } else {
                Toast.makeText(ctx, "Please Insert Paper", Toast.LENGTH_SHORT).show();
            }
        } catch (DeviceException e) {
            e.printStackTrace();
            //check printer exception
            Toast.makeText(ctx, "Print Failed " + e.getLocalizedMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
    public  Bitmap textAsBitmap(String text) {
        TextPaint tp = new TextPaint();
        tp.setTextSize(22);
        tp.setFakeBoldText(true);
        StaticLayout mTextLayout = new StaticLayout(text, 0, text.length(), tp, 384, Layout.Alignment.ALIGN_NORMAL, 1.0F, 1.0F, false);
        // Height is the line count times the truncated line height; for example, an ascent of
        // -20.5 and a descent of 5.3 give 20 + 5.3 + 1 = 26.3, cast to 26, so three lines are 78
        // pixels.
        Bitmap bm = Bitmap.createBitmap(384, mTextLayout.getLineCount() * ((int) ((int) -tp.ascent() + tp.descent() + 1.0F)), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        // A new ARGB bitmap is transparent, so it is filled with opaque white before the text is
        // drawn.
        c.drawARGB(255, 255, 255, 255);
        mTextLayout.draw(c);
        return bm;
    }


}
