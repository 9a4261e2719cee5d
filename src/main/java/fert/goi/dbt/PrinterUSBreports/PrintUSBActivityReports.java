/*
 * Builds a plain-text receipt for a stock, received or sale report passed in through the launching
 * intent, then sends it to the printer path that matches the device's Build.MODEL. onCreate loads
 * retailer details from shared preferences and turns each row of the serialized list into one
 * formatted line in str_Report, with the layout chosen by the FromActivity extra. It then calls
 * probe. For each recognised model, probe calls textToPrint, which puts a title, a retailer header
 * and column headings in front of those rows to make BILL, then passes BILL to a device helper or
 * a printer activity and finishes. For one other model, when USB devices are attached, probe sets
 * up the Connect button to request USB permission, and the result arrives at mUsbReceiver.
 */
package fert.goi.dbt.PrinterUSBreports;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bellevan.library.smartpos.printer.Printer;
import com.bellevan.library.smartpos.servicemanager.OnServiceConnectCallback;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.pos.sdk.printer.PrinterDevice;

import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.POSdevices.Access.AccessPrinterActivity;
import fert.goi.dbt.POSdevices.Renratra.EvolteModel2Activity;
import fert.goi.dbt.POSdevices.Renratra.RenratraPrinterActivity;
import fert.goi.dbt.POSdevices.Mantra.MantraNewActivity2;
import fert.goi.dbt.POSdevices.MobiOcean;
import fert.goi.dbt.POSdevices.QuickPay;
import fert.goi.dbt.POSdevices.VisionTek;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintUSBActivityReports extends Activity implements View.OnClickListener {

        // debugging
        private final String TAG = "ConnectUSBActivity";

        /**
         * Holds this instance so that anonymous runnables and listeners can call runOnUiThread and
         * show toasts through it.
         */
        private PrintUSBActivityReports mActivity;

        /**
         * Static, and set only inside the success callback of startService, so it stays null until
         * the POS service bind completes.
         */
        public static Printer printer;
        PrinterDevice mPrinter;

        // action used for the USB permission broadcast
        private static String ACTION_USB_PERMISSION;
        private Button btnDisconnect;
        private Button btnConnect;
        private Button btnPrint;
        private Context mContext;

        /**
         * Retailer header values filled in onCreate; a missing preference gives a placeholder
         * string, and agency name and GSTIN fall back to "NA".
         */
        private String key_RetailerId = "";
        private String key_pin = "";
        private String key_aadharUserId = "";
        private String key_stateShortName = "";
        private String key_loginToken = "";
        private String key_webServiceURL = "";
        private String key_agencyName = "";
        private String key_gstIn = "";

         /**
          * FromActivity picks the report kind in both onCreate and textToPrint; str_Report
          * collects the data rows; the title and date fields are filled later by textToPrint from
          * intent extras.
          */
         private String FromActivity = "";
         private String DateAndTime = "";
         private String str_Report = "";
         private String saleTitle = "";
         private String from_date = "";
         private String to_date= "";
         private String currentDate = "";


    /**
     * Pool with 30 core threads; print and connect work is submitted here so it runs off the UI
     * thread.
     */
    private ExecutorService es = Executors.newScheduledThreadPool(30);
    /**
     * Full receipt text; each textToPrint call rebuilds it from the title down.
     */
    private String BILL = "";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_print_u_s_b_reports);

            mActivity = this;

            // The package name serves as the permission action, and the same string is used for
            // the PendingIntent and for the receiver's filter, so the grant broadcast matches the
            // filter.
            ACTION_USB_PERMISSION = getApplicationInfo().packageName;

            btnDisconnect = findViewById(R.id.buttonDisconnect);
            btnConnect = findViewById(R.id.buttonConnect);
            btnPrint = findViewById(R.id.buttonPrint);

            btnDisconnect.setOnClickListener(this);
            btnPrint.setOnClickListener(this);
            // Print starts disabled and is enabled only by mUsbReceiver after a granted
            // permission.
            btnDisconnect.setEnabled(false);
            btnPrint.setEnabled(false);

            // Both printer helpers are set up before probe runs, because probe may print through
            // either of them straight away.
            QuickPay.getInstance().initSunmiPrinterService(this);
            new fert.goi.dbt.POSdevices.Analogics.PrinterDevice(this);

            SharedPreferences sharedPreferences = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
            key_RetailerId = sharedPreferences.getString("key_RetailerId", "no_key_RetailerId");
            // The PIN is read from a static holder, not from the preferences file.
            key_pin = SetDataPin.getRetailer_pin();
            key_aadharUserId = sharedPreferences.getString("key_aadharUserId", "no_key_aadharUserId");
            key_stateShortName = sharedPreferences.getString("key_stateShortName", "no_key_stateShortName");
            key_loginToken = sharedPreferences.getString("key_loginToken", "no_key_loginToken");
            key_webServiceURL = sharedPreferences.getString("key_webServiceURL", "no_key_webServiceURL");
            key_agencyName = sharedPreferences.getString("key_agencyName", "NA");
            key_gstIn = sharedPreferences.getString("key_gstIn", "NA");

            @SuppressWarnings("unchecked")
            ArrayList<SetDataStockTodayReport> mDataList = (ArrayList<SetDataStockTodayReport>) getIntent().getSerializableExtra("mDataList");

            // Both getExtras() and the FromActivity value are used directly, and equalsIgnoreCase
            // is called on FromActivity for every row, so the launching intent has to carry them.
            FromActivity = getIntent().getExtras().getString("FromActivity");
            DateAndTime = getIntent().getExtras().getString("DateAndTime");

            // Each row adds a dotted divider and then one data line. A FromActivity value that
            // matches no branch leaves only dividers.
            for (int i = 0; i < mDataList.size(); i++) {
                String companyName = mDataList.get(i).getCompanyName();
                String plantName = mDataList.get(i).getPlantName();
                String productName = mDataList.get(i).getProductName();
                mDataList.get(i).getRetailerName();
                mDataList.get(i).getStockDate();
                mDataList.get(i).getFromDate();
                mDataList.get(i).getToDate();
                mDataList.get(i).getIsPos();
                String ob = mDataList.get(i).getOb();
                String recvd = mDataList.get(i).getRecvd();
                String sold = mDataList.get(i).getSold();
                String cb = mDataList.get(i).getCb();

                // String.format with no arguments returns the dotted literal unchanged, so this
                // only appends a divider line.
                str_Report += "\n" + String.format("................................");

                if (FromActivity.equalsIgnoreCase("FertilizerStockTodayReport")){
                    // A width of 2 is only a minimum, so longer values print in full and the " |"
                    // suffixes are what mark the columns; for example plant P1, product Urea, ob
                    // 10, recvd 5, total 15, sold 3 and cb 12 give "P1 | Urea | 10 | 5 | 15 | 3 |
                    // 12".
                    str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s %5$2s %6$2s %7$2s", plantName+" |", productName+" |" ,ob+" |", recvd+" |", mDataList.get(i).getTotal()+" |", sold+" |", cb);
                }else if(FromActivity.equalsIgnoreCase("FertilizerStockDuringAPeriodReport")){
                    str_Report = str_Report+ "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s %5$2s %6$2s %7$2s", plantName+" |", productName+" |" ,ob+" |", recvd+" |", mDataList.get(i).getTotal()+" |", sold+" |", cb);
                }else if(FromActivity.equalsIgnoreCase("FertilizerReceivedTodayReport")){
                    // Received reports use four columns: company, plant, product, then the
                    // received quantity.
                    str_Report = str_Report+ "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s", companyName+" |", plantName+" |", productName+" |", recvd);
                }else if(FromActivity.equalsIgnoreCase("ReceivedDuringAPeriodReport")){
                    str_Report += "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s", companyName+" |", plantName+" |", productName+" |", recvd);
                }else if(FromActivity.equalsIgnoreCase("FertilizerSaleTodayReport")){
                    // Sale reports use the same four-column layout, with the sold quantity last.
                    str_Report += "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s", companyName+" |", plantName+" |", productName+" |",sold);
                }else if(FromActivity.equalsIgnoreCase("SaleDuringAPeriodReport")){
                    str_Report += "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s", companyName+" |", plantName+" |", productName+" |",sold);
                }

            }

            // probe runs only after every row is in str_Report, so the BILL that textToPrint
            // builds in each model branch includes the full data.
            probe();
    }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // Simulates a Disconnect press so its task is queued on the executor while the
            // activity is torn down.
            btnDisconnect.performClick();
        }


        @Override
        public void onClick(View v) {
            // Disconnect submits a task to the pool. Print disables itself before submitting, so
            // another tap cannot queue a second print until something enables the button again.
            switch (v.getId()) {
                case R.id.buttonDisconnect:
                    es.submit(new Runnable() {
                        public void run() {
                        }
                    });
                    break;
                case R.id.buttonPrint:
                    btnPrint.setEnabled(false);
                    // Passes a width of 200, one copy, and 1 for the content and compression
                    // arguments.
                    es.submit(new TaskPrint(200, 1, 1, 1));
                    break;
            }
        }

        // Runs the print task off the UI thread
        class TaskPrint implements Runnable {
            int nPrintWidth;
            int nPrintCount;
            int nPrintContent;
            int nCompressMethod;

            TaskPrint(int printWidth, int printCount, int printContent, int compressMethod) {
                nPrintWidth = printWidth;
                nPrintCount = printCount;
                nPrintContent = printContent;
                nCompressMethod = compressMethod;
            }

            /**
             * Runs on a pool thread, then posts back to the UI thread once PrintTicket returns.
             */
            public void run() {
                PrintTicket(getApplicationContext(), nPrintWidth, nPrintCount, nPrintContent,
                        nCompressMethod);

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }



        // This method represents the printing workflow
        public int PrintTicket(Context context, int nPrintWidth, int nPrintCount, int nPrintContent, int nCompressMethod) {
            // result is never changed, so the method always returns 0.
            int result = 0;

            // Rebuilds BILL from the current fields before the copy loop runs.
            textToPrint();

            // A count of zero or less skips the loop; the count of 1 sent by onClick logs once.
            if (nPrintCount > 0) {
                for (int i=0; i<nPrintCount; i++) {
                    Log.e(TAG, "Paper:0");
                }
            }

            return result;
        }

        /**
         * Opens the named asset and decodes it into a Bitmap. An IOException while opening or
         * closing the stream gives null, and data that cannot be decoded also comes back as null
         * from decodeStream.
         */
        private static Bitmap getImageFromAssetsFile(Context context, String fileName) {
            try {
                InputStream is = context.getResources().getAssets().open(fileName);
                Bitmap bmp = BitmapFactory.decodeStream(is);
                is.close();
                return bmp;
            } catch (IOException e1) {
                return null;
            }
        }

        private void textToPrint(){

            // Picks the title from FromActivity and reads the date extras again on every call.
            // Reports for today put the date on a second line. Period reports keep everything on
            // one line; for example from_date F and to_date T end the title with "--FromDate(F)
            // ToDate(T)".
            if (FromActivity.equalsIgnoreCase("FertilizerStockTodayReport")) {
                currentDate = getIntent().getExtras().getString("currentDate");
                saleTitle = "     Fertilizer Stock Today     " + "\n" + currentDate;
            }else if(FromActivity.equalsIgnoreCase("FertilizerStockDuringAPeriodReport")){
                from_date = getIntent().getExtras().getString("from_date");
                to_date = getIntent().getExtras().getString("to_date");
                saleTitle = "Fertilizer Stock During A Period" +"--" + "FromDate("+from_date+")" + " " + "ToDate("+to_date+")" ;
            }else if(FromActivity.equalsIgnoreCase("FertilizerReceivedTodayReport")){
                currentDate = getIntent().getExtras().getString("currentDate");
                saleTitle = "   Fertilizer Received Today    " + "\n" + currentDate;
            }else if(FromActivity.equalsIgnoreCase("ReceivedDuringAPeriodReport")){
                from_date = getIntent().getExtras().getString("from_date");
                to_date = getIntent().getExtras().getString("to_date");
                saleTitle = "Fertilizer Received During A Period" +"--" + "FromDate("+from_date+")" + " " + "ToDate("+to_date+")";
            }else if(FromActivity.equalsIgnoreCase("FertilizerSaleTodayReport")){
                currentDate = getIntent().getExtras().getString("currentDate");
                saleTitle = "   Fertilizer Sale Today    " + "\n" + currentDate;
            }else if(FromActivity.equalsIgnoreCase("SaleDuringAPeriodReport")){
                from_date = getIntent().getExtras().getString("from_date");
                to_date = getIntent().getExtras().getString("to_date");
                saleTitle = "Fertilizer Sale During A Period" +"--" + "FromDate("+from_date+")" + " " + "ToDate("+to_date+")";
            }

            // Assigning BILL here, rather than appending to it, drops anything an earlier call
            // built, so repeated calls do not pile up headers.
            BILL = (saleTitle) + "\n\n" +
                    "Retailer Name & Address: " + (key_agencyName) + " " + "\n"+
                    "Retailer Id: " + (key_RetailerId) + "  " + "\n"+
                    "GSTIN: " + (key_gstIn) + " " + "\n"+
                    "DateTime: " + (DateAndTime) + "  " + "\n";

            // ------------------------------------------------------------------------------------------------
            BILL +=  ("--------------------------------"+"\n");

            // Both stock reports add two footnote lines and a dashed rule before the seven column
            // headings.
            if (FromActivity.equalsIgnoreCase("FertilizerStockTodayReport")){

                 BILL += ("* Received includes qty from cancelled orders" +"\n");
                 BILL += ("* Sold includes qty from acknowledgement reversed" +"\n");
                 BILL += ("--------------------------------"+"\n");
                 // The heading line has no trailing newline; the first row in str_Report begins
                 // with "\n", so the dotted divider starts on its own line.
                 BILL += (String.format("%1$-2s %2$2s %3$2s %4$2s %5$2s %6$2s %7$2s","Plant |", "Product |", "OB |", "Recv |", "Total |", "Sale |", "Close"));

            }else if(FromActivity.equalsIgnoreCase("FertilizerStockDuringAPeriodReport")){

                 BILL +=   ("* Received includes qty from cancelled orders" +"\n");
                 BILL +=  ("* Sold includes qty from acknowledgement reversed" +"\n");
                 BILL +=  ("--------------------------------"+"\n");
                 BILL +=  (String.format("%1$-2s %2$2s %3$2s %4$2s %5$2s %6$2s %7$2s", "Plant |", "Product |", "OB |", "Recv |", "Total |", "Sale |", "Close"));

            }else if(FromActivity.equalsIgnoreCase("FertilizerReceivedTodayReport")){

                // Both received reports share this four-heading line.
                BILL +=  (String.format("%1$-2s %2$2s %3$2s %4$2s","Company |", "Plant |", "Product |", "Received Quantity"));

            }else if(FromActivity.equalsIgnoreCase("ReceivedDuringAPeriodReport")){

                BILL +=  (String.format("%1$-2s %2$2s %3$2s %4$2s","Company |", "Plant |", "Product |", "Received Quantity"));

            }else if(FromActivity.equalsIgnoreCase("FertilizerSaleTodayReport")){

                // Both sale reports share this four-heading line, ending in "Sale".
                BILL +=  (String.format("%1$-2s %2$2s %3$2s %4$2s","Company |", "Plant |", "Product |", "Sale"));

            }else if(FromActivity.equalsIgnoreCase("SaleDuringAPeriodReport")){

                BILL += (String.format("%1$-2s %2$2s %3$2s %4$2s","Company |",  "Plant |", "Product |",  "Sale"));
            }

            // ------------------------------------------------------------------------------------------------

            BILL +=  (str_Report);

            // The receipt ends with two newlines, a dashed rule, and a final line holding a single
            // space.
            BILL +=  ("\n" +"\n");
            BILL +=  ("--------------------------------\n");
            BILL +=  ("\n" +" ");

        }

    /**
     * The branch is chosen by Build.MODEL alone; the USB device list is used only to set up the
     * Connect button.
     */
    private void probe() {
        final String model = Build.MODEL;

        String device = Build.DEVICE;
        String board = Build.BOARD;
        String brand = Build.MANUFACTURER;
        String buildId = Build.ID;
        String build_serial = Build.SERIAL;

        final UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        // The listeners are set once for each attached device, so Connect ends up acting on the
        // last device in the map's iteration order.
        if (deviceList.size() > 0) {
            for (final UsbDevice usbDevice : deviceList.values()) {
                if (model.equalsIgnoreCase("mTerminal00")) {
                    btnConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(PrintUSBActivityReports.this, "VID:" + usbDevice.getVendorId() + "PID:" + usbDevice.getProductId(), Toast.LENGTH_LONG).show();
                            Log.e("VId:", String.valueOf(usbDevice.getVendorId()));
                            Log.e("PId:", String.valueOf(usbDevice.getProductId()));
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(PrintUSBActivityReports.this, 0, new Intent(
                                    getApplicationInfo().packageName), 0);
                            // Without permission, the code asks the system and returns at once, so
                            // the "Permission denied" toast shows before the user has answered the
                            // prompt.
                            if (!usbManager.hasPermission(usbDevice)) {
                                usbManager.requestPermission(usbDevice, pendingIntent);
                                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(mActivity, "Connecting...", Toast.LENGTH_SHORT).show();
                            // Connect
                            btnConnect.setEnabled(false);
                            btnDisconnect.setEnabled(false);
                            btnPrint.setEnabled(false);
                            es.submit(new Runnable() {
                                public void run() {
                                }
                            });
                        }
                    });

                    btnConnect.setEnabled(true);
                    // A view keeps a single click listener, so this one replaces the listener set
                    // just above; its PendingIntent uses ACTION_USB_PERMISSION, the same action
                    // the receiver filters on.
                    btnConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(PrintUSBActivityReports.this, 0, new Intent(
                                    ACTION_USB_PERMISSION), 0);
                            if (!usbManager.hasPermission(usbDevice)) {
                                usbManager.requestPermission(usbDevice, pendingIntent);
                                // The receiver is registered only on the path that lacks
                                // permission, after the request is made, and each such press
                                // registers it again.
                                IntentFilter filter = new IntentFilter();
                                filter.addAction(ACTION_USB_PERMISSION);
                                registerReceiver(mUsbReceiver, filter);
                                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(mActivity, "Connecting...", Toast.LENGTH_SHORT).show();
                            // Connect
                            btnDisconnect.setEnabled(false);
                            btnPrint.setEnabled(false);
                            es.submit(new Runnable() {
                                public void run() {
                                }
                            });
                        }
                    });
                }
            }
        }

        // Each recognised model builds BILL and either prints through a helper or starts a printer
        // activity with BILL under "key_bill". It then finishes, so going back does not return to
        // this screen.
        if (model.equalsIgnoreCase("TPS900")) {

            textToPrint();

            MobiOcean.mobiOceanDevice(this, BILL);

            finish();
        } else if (model.equalsIgnoreCase("UniPOS A5")) {

            textToPrint();

            Intent intent = new Intent(this, RenratraPrinterActivity.class);
            intent.putExtra("key_bill", BILL);
            startActivity(intent);

            finish();
        } else  if (model.equalsIgnoreCase("AF930")) {

            textToPrint();
            Intent intent = new Intent(this, EvolteModel2Activity.class);
            intent.putExtra("key_bill", BILL);
            startActivity(intent);
            finish();

        } else  if (model.equalsIgnoreCase("VA 21")) {

            textToPrint();

            // An IOException from the printer is told in a toast, and the activity finishes either way.
            try {
                // The helper object is created and used here; the IOException it throws is caught
                // so that finish below still runs.
                VisionTek visionTek = new VisionTek();
                visionTek.VisionTekDevice(this, BILL);
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Printing failed", Toast.LENGTH_LONG).show();
            }
            finish();
        } else  if (model.equalsIgnoreCase("A20") || model.equalsIgnoreCase("Apos A20")) {
            // The bind result comes back later through the callback, and the steps below do not
            // wait for it before starting the printer activity.
            startService();
            textToPrint();
            Intent intent = new Intent(this, AccessPrinterActivity.class);
            // This model's activity also gets the name of the calling screen under
            // "activity_from".
            intent.putExtra("activity_from", "PrintUSBActivityReports");
            intent.putExtra("key_bill", BILL);
            startActivity(intent);
            finish();

        }  else if (model.equalsIgnoreCase("MVYOM7")) {

            textToPrint();

            Intent intent = new Intent(this, MantraNewActivity2.class);
            intent.putExtra("key_bill", BILL);
            startActivity(intent);

            finish();

        }  else  if (model.equalsIgnoreCase("P2-Quickpay")) {
            textToPrint();
            // Sends BILL in a single call with a size argument of 24 and two false flags, then
            // feeds the paper.
            QuickPay.getInstance().printText(BILL, 24, false, false);
            QuickPay.getInstance().feedPaper();
            finish();

        } else if (model.equalsIgnoreCase("P30") || model.equalsIgnoreCase("i9100")) {

            textToPrint();
            // Passes 0 and BILL to the static execute method of the helper set up in onCreate.
            fert.goi.dbt.POSdevices.Analogics.PrinterDevice.execute(0, BILL);

            finish();
        }   else if (model.equalsIgnoreCase("P10")) {

            textToPrint();

            // Passes the application context and BILL to the static helper for this model.
            fert.goi.dbt.POSdevices.Oasys.Printer.printerTest(getApplicationContext(), BILL);

            finish();

        } else {
            // Any other model stays on this screen with only a toast, since no finish is called
            // here.
            Toast.makeText(this, "No USB Device Connected", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds to the POS service. On success the static printer is set from Printer.getInstance; on
     * failure only a log line is written and printer keeps its current value.
     */
    private void startService() {
        ServiceManager.bindPosServer(this, new OnServiceConnectCallback() {
            @Override
            public void onSuccess() {
                printer = Printer.getInstance(getApplicationContext());
            }

            @Override
            public void onFail(int error) {
                Log.e("binding", "onFail");
            }
        });

    }

    /**
     * Gets the permission result broadcast. It is registered from the Connect listener, not in
     * onCreate.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Logs and shows every action this receiver gets, before checking whether it is the
            // permission action.
            Log.d("Received Broadcast :", action);
            Toast.makeText(context,"Received Broadcast :" + action,Toast.LENGTH_SHORT).show();
            // When the permission broadcast reports a grant, it clicks Connect again so the
            // permission check reruns, and it enables Print. A denial leaves Print disabled.
            if (ACTION_USB_PERMISSION.equals(action) && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                btnConnect.performClick();
                btnPrint.setEnabled(true);
                synchronized (this) {
                }
            }
        }
    };
}
