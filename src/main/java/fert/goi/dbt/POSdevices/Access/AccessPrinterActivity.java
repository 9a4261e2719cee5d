/*
 * Prints bill text from the launching Intent on a printer object held in a static field by
 * whichever print screen started this activity, then closes at once. onCreate reads the "key_bill"
 * and "activity_from" extras, matches the caller's name case-insensitively to pick that screen's
 * printer, and calls printReceipt before finish. printReceipt runs a chain of steps (open, start
 * caching, set gray, read status) in which each must return 0 before the next runs, and text is
 * queued and printed only when the status reports paper.
 */
package fert.goi.dbt.POSdevices.Access;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bellevan.library.smartpos.printer.OnPrinterCallback;
import com.bellevan.library.smartpos.printer.PrintStatus;
import com.bellevan.library.smartpos.printer.Printer;

import fert.goi.dbt.PrinterUSBrecommendation.PrintUSBActivityRecommendation;
import fert.goi.dbt.PrinterUSBreports.PrintUSBActivityReports;
import fert.goi.dbt.PrinterUSBsale.PrintUSBActivitySale;
import fert.goi.dbt.R;

public class AccessPrinterActivity extends AppCompatActivity {
    private Context mContext;
    private Printer printer = null;
    private String BILL = "";
    private String activity_from="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_printer);

        mContext = this;

        Intent intent = getIntent();

        // The bill is the whole receipt as one string, with lines separated by "\n"; printReceipt
        // sends it one line per call.
        BILL = intent.getStringExtra("key_bill");

        activity_from = intent.getStringExtra("activity_from");


        // If the caller name matches none of the three, printer stays null and the first call in
        // printReceipt throws into its catch block.
        if (activity_from.equalsIgnoreCase("PrintUSBActivityReports")) {
            printer = PrintUSBActivityReports.printer;

        }else if (activity_from.equalsIgnoreCase("PrintUSBActivitySale")) {
            printer = PrintUSBActivitySale.printer;

        }else if (activity_from.equalsIgnoreCase("PrintUSBActivityRecommendation")) {
            printer = PrintUSBActivityRecommendation.printer;
        }

        printReceipt();

        // The activity closes as soon as printReceipt returns, whether or not anything printed.
        finish();

    }

    /**
     * A nonzero code from any step skips every later step without telling the user; only an
     * exception shows a toast.
     */
    void printReceipt(){
        try {
            String bill = this.BILL;

            if (0 == printer.open()) {
                int code = printer.startCaching();
                if (0 == code) {
                    code = printer.setGray(3);
                    if (0 == code) {
                        PrintStatus status = new PrintStatus();
                        if (0 == printer.getStatus(status)) {
                            if (status.getmIsHavePaper()){
                                printer.setAlignStyle(1);

                                // Each line is sent with its newline put back, so "A\nB" goes out
                                // as "A\n" then "B\n"; split drops trailing empty strings, so a
                                // bill ending in "\n" adds no blank line.
                                String[] bills = bill.split("\n");
                                for (String b:bills) {
                                    printer.printStr(b+"\n");
                                }

                                printer.getUsedPaperLenManage();

                                printer.print(new OnPrinterCallback() {
                                    /**
                                     * 打印机提供完成之时回调这个方法
                                     */
                                    @Override
                                    public void onSuccess() {
                                        // The feed runs only from the success callback, after the
                                        // queued text has printed.
                                        printer.feed(0x20);
                                    }

                                    /**
                                     * 在打印机失败时回调此方法
                                     */
                                    @Override
                                    public void onError(int i) {
                                    }
                                });
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null printer, ends here; the stack trace is logged
            // and the user is told that printing failed.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Printing failed", Toast.LENGTH_LONG).show();
        }
    }

}
