/*
 * Sends one block of text to the device printer through the SDK printer manager in a single static
 * call. It opens the manager, logs the printer state, sets print gray and line spacing to 5, and
 * queues the text as one line. It then either closes at once when the state reads 4, or starts
 * printing with a listener that closes the manager when the job finishes or fails.
 */
package fert.goi.dbt.POSdevices.Oasys;

import android.content.Context;
import android.util.Log;

import com.pos.sdk.printer.POIPrinterManager;
import com.pos.sdk.printer.models.TextPrintLine;

public class Printer {

    private static final String TAG = "Printer";

    public  static  void printerTest(Context context,String printlines) {

        POIPrinterManager pOIPrinterManager = new POIPrinterManager(context); //context为上下文
                pOIPrinterManager.open();
                int printerState = pOIPrinterManager.getPrinterState();
                Log.d(TAG, "printer state = " + printerState);
                pOIPrinterManager.setPrintGray(5);
                pOIPrinterManager.setLineSpace(5);
                TextPrintLine line = new TextPrintLine(printlines);
                pOIPrinterManager.addPrintLine(line);
                POIPrinterManager.IPrinterListener listener = new POIPrinterManager.IPrinterListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        pOIPrinterManager.close();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("POIPrinterManager", "code: " + code + "msg: " + msg);
                        pOIPrinterManager.close();
                    }
                };
                // The state was read before configuration; any value other than 4 starts the job,
                // and close() is left to the listener in that branch.
                if (printerState == 4) {
                    pOIPrinterManager.close();
                } else {
                    pOIPrinterManager.beginPrint(listener);
                }
    }
}
