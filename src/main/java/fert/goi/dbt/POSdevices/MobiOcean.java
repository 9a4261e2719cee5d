/*
 * Prints a block of text on a USB thermal printer through the Telpo library, setting mono spacing,
 * text size and gray level before queuing the string, printing it and feeding paper. Library
 * errors are logged, and only the no-paper and overheat cases are shown to the user.
 */
package fert.goi.dbt.POSdevices;

import android.content.Context;
import android.widget.Toast;

import com.telpo.tps550.api.TelpoException;
import com.telpo.tps550.api.printer.UsbThermalPrinter;

public class MobiOcean {
    public static void mobiOceanDevice(Context ctx, String finalPrintText) {
        UsbThermalPrinter mUsbThermalPrinter = new UsbThermalPrinter(ctx);
        try {
            // Reset first so settings from an earlier job do not carry into this one.
            mUsbThermalPrinter.reset();
            mUsbThermalPrinter.setMonoSpace(true);
            mUsbThermalPrinter.setTextSize(24);
            mUsbThermalPrinter.setGray(5);
            mUsbThermalPrinter.addString(finalPrintText);
            mUsbThermalPrinter.printString();
            mUsbThermalPrinter.walkPaper(4);

        } catch (TelpoException e) {
            e.printStackTrace();
            String msg = e.toString();
            // Throwable.toString() gives the bare class name only when the exception has no
            // message, so this match depends on that.
            if (msg.equals("com.telpo.tps550.api.printer.NoPaperException")) {
                Toast.makeText(ctx, "No Paper", Toast.LENGTH_SHORT).show();
            } else if (msg.equals("com.telpo.tps550.api.printer.OverHeatException")) {
                Toast.makeText(ctx, "Over Heated", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
