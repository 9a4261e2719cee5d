/*
 * Builds a plain-text soil health fertilizer recommendation receipt from intent extras and stored
 * retailer details, then hands it to a printer path chosen by the device model. onCreate reads
 * preferences and the two recommendation lists, init renders them once into str_Report, and probe
 * picks the path. Each model branch calls textToPrint to wrap str_Report in a header as BILL and
 * then finishes the activity. For one model with USB devices attached, probe instead wires the
 * Connect button to a USB permission flow whose grant returns through mUsbReceiver, and connect
 * and print work is submitted to the executor es off the UI thread.
 */
package fert.goi.dbt.PrinterUSBrecommendation;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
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

import androidx.appcompat.app.AppCompatActivity;

import com.bellevan.library.smartpos.printer.Printer;
import com.bellevan.library.smartpos.servicemanager.OnServiceConnectCallback;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.POSdevices.Access.AccessPrinterActivity;
import fert.goi.dbt.POSdevices.Analogics.PrinterDevice;
import fert.goi.dbt.POSdevices.Renratra.EvolteModel2Activity;
import fert.goi.dbt.POSdevices.Renratra.RenratraPrinterActivity;
import fert.goi.dbt.POSdevices.Mantra.MantraNewActivity2;
import fert.goi.dbt.POSdevices.MobiOcean;
import fert.goi.dbt.POSdevices.QuickPay;
import fert.goi.dbt.POSdevices.VisionTek;
import fert.goi.dbt.R;
import fert.goi.dbt.SoilHealthRecommendation.SetDataSHRtoPrint;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as the click listener for Disconnect and Print; Connect gets its listeners only inside
 * probe.
 */
public class PrintUSBActivityRecommendation extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "ConnectUSBActivity";
    /**
     * Lets inner classes reach the activity for toasts and runOnUiThread without qualifying this.
     */
    private PrintUSBActivityRecommendation mActivity;
    /**
     * Static and set to the package name in onCreate; the PendingIntent action and the receiver's
     * IntentFilter both use it, so the grant broadcast only matches while the two stay the same
     * string.
     */
    private static String ACTION_USB_PERMISSION;
    private Button btnDisconnect;
    private Button btnConnect;
    private Button btnPrint;
    /**
     * Empty until onCreate, which fills them from preferences, or from SetDataPin for the pin.
     */
    private String key_RetailerId="",key_pin="",key_aadharUserId="",key_stateShortName="",key_loginToken="",key_webServiceURL="",key_agencyName="",key_gstIn="";
    private String FromActivity = "";
    private String DateAndTime = "";
    /**
     * Holds the recommendation rows rendered once by init; textToPrint appends it to every BILL it
     * builds.
     */
    private String str_Report = "";
    private String saleTitle = "";

    private String from_date = "";
    private String to_date = "";
    private String currentDate = "";

    private List<SetDataSHRtoPrint> mDataListSHR3;
    private List<SetDataSHRtoPrint> mDataListSHR4;
    private String selected_crop = "";
    private String variety_name = "";
    /**
     * Stays 0.0 when the intent has no land_acres extra, because Bundle.getDouble defaults to 0.0.
     */
    private Double land_acres = 0.0;
    /**
     * Scheduled pool with 30 core threads; connect, disconnect and print runnables run here rather
     * than on the UI thread.
     */
    private ExecutorService es = Executors.newScheduledThreadPool(30);
    /**
     * Rebuilt from scratch by each textToPrint call, so repeated calls never duplicate the header
     * or str_Report.
     */
    private String BILL = "";
    /**
     * Static and null until the POS service bind in startService reports success.
     */
    public static Printer printer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_u_s_b_reports);
        mActivity = this;
        ACTION_USB_PERMISSION = getApplicationInfo().packageName;

        btnDisconnect = findViewById(R.id.buttonDisconnect);
        btnConnect = findViewById(R.id.buttonConnect);
        btnPrint = findViewById(R.id.buttonPrint);

        btnDisconnect.setOnClickListener(this);
        btnPrint.setOnClickListener(this);
        // Print stays disabled until a USB permission grant reaches mUsbReceiver, which re-enables
        // it.
        btnDisconnect.setEnabled(false);
        btnPrint.setEnabled(false);

        SharedPreferences pref = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = pref.getString("key_RetailerId", "no_key_RetailerId");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = pref.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = pref.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = pref.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = pref.getString("key_webServiceURL", "no_key_webServiceURL");
        // Missing agency name or GSTIN print as "NA" in the receipt header rather than as a
        // placeholder key.
        key_agencyName = pref.getString("key_agencyName", "NA");
        key_gstIn = pref.getString("key_gstIn", "NA");

        // Unchecked casts of serializable extras; if either list extra is absent the field is null
        // and init throws on size().
        mDataListSHR3 = (List<SetDataSHRtoPrint>) getIntent().getSerializableExtra("mDataListSHR3");
        mDataListSHR4 = (List<SetDataSHRtoPrint>) getIntent().getSerializableExtra("mDataListSHR4");
        // getExtras() is assumed non-null here; an intent without extras would throw before init
        // runs.
        selected_crop =getIntent().getExtras().getString("selected_crop");
        variety_name = getIntent().getExtras().getString("variety_name");
        land_acres = getIntent().getExtras().getDouble("land_acres");
        DateAndTime = getIntent().getExtras().getString("DateAndTime");



        new PrinterDevice(PrintUSBActivityRecommendation.this);


        // init must run before probe, because probe's model branches call textToPrint immediately
        // and that reads the finished str_Report.
        init();
        probe();

    }

    private void init() {
        // Each SHR3 entry adds one "Recommendation1" block: a dotted rule, the header, then three
        // fertilizer rows each preceded by a dotted rule. An empty list adds nothing.
        for (int i = 0; i < mDataListSHR3.size(); i++) {
            String comb1_Fert1_name = mDataListSHR3.get(i).getComb1_Fert1_name();
            String comb1_Fert1_Mod_dose = mDataListSHR3.get(i).getComb1_Fert1_Mod_dose();
            String comb1_Fert1_requirement = mDataListSHR3.get(i).getComb1_Fert1_requirement();
            String comb1_Fert2_name = mDataListSHR3.get(i).getComb1_Fert2_name();
            String comb1_Fert2_Mod_dose = mDataListSHR3.get(i).getComb1_Fert2_Mod_dose();
            String comb1_Fert2_requirement = mDataListSHR3.get(i).getComb1_Fert2_requirement();
            String comb1_Fert3_name = mDataListSHR3.get(i).getComb1_Fert3_name();
            String comb1_Fert3_Mod_dose = mDataListSHR3.get(i).getComb1_Fert3_Mod_dose();
            String comb1_Fert3_requirement = mDataListSHR3.get(i).getComb1_Fert3_requirement();

            str_Report = str_Report + "\n................................";
            str_Report = str_Report + "\nRecommendation1";
            str_Report = str_Report + "\n................................";
            // The widths are minimums: "%1$-2s" pads only values shorter than two characters, so
            // "Urea |", "100 |", "50" render as "Urea | 100 | 50". A null field renders as "null".
            str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s", comb1_Fert1_name + " |", comb1_Fert1_Mod_dose + " |", comb1_Fert1_requirement);
            str_Report = str_Report + "\n................................";
            str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s",comb1_Fert2_name + " |",  comb1_Fert2_Mod_dose + " |", comb1_Fert2_requirement);
            str_Report = str_Report + "\n................................";
            str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s", comb1_Fert3_name + " |", comb1_Fert3_Mod_dose + " |" , comb1_Fert3_requirement);

        }
        // Same layout as the loop above, labelled "Recommendation2" and read from the comb2
        // getters of SHR4 entries.
        for (int i = 0; i < mDataListSHR4.size(); i++) {
            String comb2_Fert1_name = mDataListSHR4.get(i).getComb2_Fert1_name();
            String comb2_Fert1_Mod_dose = mDataListSHR4.get(i).getComb2_Fert1_Mod_dose();
            String comb2_Fert1_requirement = mDataListSHR4.get(i).getComb2_Fert1_requirement();
            String comb2_Fert2_name = mDataListSHR4.get(i).getComb2_Fert2_name();
            String comb2_Fert2_Mod_dose = mDataListSHR4.get(i).getComb2_Fert2_Mod_dose();
            String comb2_Fert2_requirement = mDataListSHR4.get(i).getComb2_Fert2_requirement();
            String comb2_Fert3_name = mDataListSHR4.get(i).getComb2_Fert3_name();
            String comb2_Fert3_Mod_dose = mDataListSHR4.get(i).getComb2_Fert3_Mod_dose();
            String comb2_Fert3_requirement = mDataListSHR4.get(i).getComb2_Fert3_requirement();

            str_Report = str_Report + "\n................................";
            str_Report = str_Report + "\nRecommendation2";
            str_Report = str_Report + "\n................................";
            str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s", comb2_Fert1_name + " |", comb2_Fert1_Mod_dose + " |", comb2_Fert1_requirement);
            str_Report = str_Report + "\n................................";
            str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s",comb2_Fert2_name + " |",  comb2_Fert2_Mod_dose + " |", comb2_Fert2_requirement);
            str_Report = str_Report + "\n................................";
            str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s", comb2_Fert3_name + " |", comb2_Fert3_Mod_dose + " |" , comb2_Fert3_requirement);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Routes teardown through the Disconnect case of onClick rather than calling its work
        // directly.
        btnDisconnect.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonDisconnect:
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                break;

            case R.id.buttonPrint:
                // Disabling first means a second tap cannot queue another TaskPrint while one is
                // pending; the button stays disabled after the job.
                btnPrint.setEnabled(false);
                // The arguments map to paper width 200 and one copy.
                es.submit(new TaskPrint(200, 1,
                        1, 1));
                break;
        }
    }


    /**
     * Carries the four print parameters from the Print click to PrintTicket on an executor thread.
     */
    class TaskPrint implements Runnable {
        int nPrintWidth;
        int nPrintCount;
        int nPrintContent;
        int nCompressMethod;

        TaskPrint(int paperWidth, int printCount, int printContent,
                  int compressMethod) {
            nPrintWidth = paperWidth;
            nPrintCount = printCount;
            nPrintContent = printContent;
            nCompressMethod = compressMethod;
        }

        @Override
        public void run() {
            // Uses the application context, so the job does not need the activity to still be
            // showing.
            PrintTicket(getApplicationContext(), nPrintWidth, nPrintCount, nPrintContent, nCompressMethod);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Rebuilds BILL with textToPrint, then loops nPrintCount times, resetting ret to 0 and logging
     * it. With a count of 0 or less, the loop is skipped and ret stays 0.
     */
    public int PrintTicket(Context pContext, int nPrintWidth, int nPrintCount, int nPrintContent, int nCompressMethod) {
        int ret = 0;


        textToPrint();
        // Guards the loop so a zero or negative count only rebuilds BILL.
        if (nPrintCount > 0) {
            for (int i = 0; i < nPrintCount; i++) {
                ret=0;
                Log.e(TAG, "Paper:" + ret);
            }
        }
        return ret;
    }

    /**
     * Opens the named asset and decodes it to a bitmap. An IOException is swallowed and null
     * returned, and a stream BitmapFactory cannot decode also yields null.
     */
    private static Bitmap getImageFromAssetsFile(Context pContext, String fileName) {
        Bitmap image = null;
        AssetManager am = pContext.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
        }
        return image;
    }


    /**
     * Assembles BILL: title, retailer and date lines, land area, a crop and variety table, the
     * fertilizer column header, then str_Report and closing blank lines and a rule.
     */
    private void textToPrint() {

        saleTitle = "   Soil Health Recommendation   " + "\n";
        // DateAndTime and land_acres come straight from the intent; land_acres prints in Double's
        // default form, e.g. 2.5 or 0.0.
        BILL = saleTitle + "\nRetailer Name & Address: " + key_agencyName + " \nRetailer Id: " + key_RetailerId + "  \nGSTIN: " + key_gstIn + " \nDateTime: " + DateAndTime + "\nLand Acre(s): " + land_acres + "\n";
        BILL = BILL + "--------------------------------" + "\n";
        BILL = BILL + String.format("%1$-2s %2$2s", "CropName |", "CropVariety ") + "\n";
        BILL = BILL + "--------------------------------" + "\n";
        BILL = BILL + String.format("%1$-2s %2$2s", selected_crop + " |", variety_name) + "\n";
        BILL = BILL + "--------------------------------" + "\n";
        // No trailing newline here because every str_Report block starts with "\n", which puts its
        // first dotted rule on a new line.
        BILL = BILL + String.format("%1$-2s %2$2s %3$2s", "FertName |", "Dose(Kg/ha) |",  "YourRequirement(Kg)");

        BILL = BILL + str_Report;
        BILL = BILL + "\n\n";
        BILL = BILL + "--------------------------------" + "\n";
        BILL = BILL + "\n ";
    }

    // Chooses the print path by device model
    private void probe()
    {
        String model = Build.MODEL;
        String device = Build.DEVICE;
        String board = Build.BOARD;
        String manufacturer = Build.MANUFACTURER;
        String id = Build.ID;
        String serialno = Build.SERIAL;
        // Lists attached USB devices; the model checks after this block run whether or not any
        // device is present.
        UsbManager manager = (UsbManager) getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> device_list = manager.getDeviceList();
        // The Connect wiring only happens with at least one device attached; with none, Connect
        // keeps no listener.
        if(device_list.size() > 0)
        {

            // Each device replaces Connect's listener, so with several devices the one iterated
            // last is used.
            for (final UsbDevice usbDevice : device_list.values()) {

                // Only this model gets Connect wiring; its name matches no dispatch branch below,
                // so it also reaches the final "No USB Device Connected" toast.
                if (model.equalsIgnoreCase("mTerminal00")) {
                    btnConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(PrintUSBActivityRecommendation.this, "VID:" + usbDevice.getVendorId() +
                                    "PID:" + usbDevice.getProductId(), Toast.LENGTH_LONG).show();

                            Log.e("VId:", String.valueOf(usbDevice.getVendorId()));
                            Log.e("PId:", String.valueOf(usbDevice.getProductId()));
                            // Uses the package name as the broadcast action, the same value as
                            // ACTION_USB_PERMISSION.
                            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(PrintUSBActivityRecommendation.this, 0, new Intent(getApplicationInfo().packageName), 0);
                            if (!manager.hasPermission(usbDevice)) {
                                manager.requestPermission(usbDevice, mPermissionIntent);
                                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_LONG).show();
                                return;
                            }


                            Toast.makeText(mActivity, "Connecting...", Toast.LENGTH_SHORT).show();
                            btnConnect.setEnabled(false);
                            btnDisconnect.setEnabled(false);
                            btnPrint.setEnabled(false);
                            es.submit(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });

                        }
                    });


                    // Connect is enabled only after a matching device is found.
                    btnConnect.setEnabled(true);


                    // setOnClickListener keeps one listener per view, so this one replaces the
                    // listener set just above and is the one Connect runs.
                    btnConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            final PendingIntent mPermissionIntent;
                            // requestPermission returns at once; the user's answer arrives later
                            // as this broadcast, which mUsbReceiver handles.
                            mPermissionIntent = PendingIntent.getBroadcast(PrintUSBActivityRecommendation.this, 0, new Intent(ACTION_USB_PERMISSION), 0);
                            if (!manager.hasPermission(usbDevice)) {
                                manager.requestPermission(usbDevice, mPermissionIntent);
                                IntentFilter filter = new IntentFilter();
                                filter.addAction(ACTION_USB_PERMISSION);
                                // The receiver is registered only when permission is missing, so a
                                // device that already has permission skips straight to connecting.
                                registerReceiver(mUsbReceiver, filter);
                                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_LONG).show();
                                return;
                            }

                            Toast.makeText(mActivity, "Connecting...", Toast.LENGTH_SHORT).show();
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

        // Each branch matches Build.MODEL exactly, ignoring case, builds BILL, passes it to that
        // model's printer code, and finishes the activity, so the on-screen buttons are unused on
        // these devices.
        if (model.equalsIgnoreCase("TPS900")) {
            textToPrint();
            MobiOcean.mobiOceanDevice(PrintUSBActivityRecommendation.this, BILL);
            finish();
        } else if (model.equalsIgnoreCase("VA 21")) {
            textToPrint();
            try {
                new VisionTek().VisionTekDevice(PrintUSBActivityRecommendation.this, BILL);
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Printing failed", Toast.LENGTH_LONG).show();
            }
            finish();
        }else if (model.equalsIgnoreCase("MVYOM7")) {
            textToPrint();
            // Device-specific printer activities receive the receipt as the "key_bill" extra.
            Intent trackIntent = new Intent(PrintUSBActivityRecommendation.this
                    , MantraNewActivity2.class);
            trackIntent.putExtra("key_bill",  BILL);
            startActivity(trackIntent);
            finish();
        } else if (model.equalsIgnoreCase("UniPOS A5")) {
            textToPrint();
            Intent trackIntent = new Intent(PrintUSBActivityRecommendation.this
                    , RenratraPrinterActivity.class);
            trackIntent.putExtra("key_bill",  BILL);
            startActivity(trackIntent);
            finish();
        } else if (model.equalsIgnoreCase("AF930")) {
            textToPrint();
            Intent trackIntent = new Intent(PrintUSBActivityRecommendation.this
                    , EvolteModel2Activity.class);
            trackIntent.putExtra("key_bill",  BILL);
            startActivity(trackIntent);
            finish();
        } else if (model.equalsIgnoreCase("A20")|| model.equalsIgnoreCase("Apos A20")) {
            startService();
            textToPrint();
            Intent trackIntent = new Intent(PrintUSBActivityRecommendation.this
                    , AccessPrinterActivity.class);
            // Also tells the target activity which screen launched it.
            trackIntent.putExtra("activity_from","PrintUSBActivityRecommendation");
            trackIntent.putExtra("key_bill",  BILL);
            startActivity(trackIntent);
            finish();
        } else if (model.equalsIgnoreCase("P2-Quickpay")) {
            textToPrint();
            // Prints BILL with the arguments 24, false, false, then feeds paper so the end of the
            // receipt clears the printer.
            QuickPay.getInstance().printText(BILL, 24, false, false);
            QuickPay.getInstance().feedPaper();
            finish();
        }else if (model.equalsIgnoreCase("P30")||model.equalsIgnoreCase("i9100")) {
            textToPrint();
            // The first argument passed with BILL is 0.
            PrinterDevice.execute(0,BILL);
            finish();
        }else if(model.equalsIgnoreCase("P10")){
            textToPrint();
            fert.goi.dbt.POSdevices.Oasys.Printer.printerTest(getApplicationContext(),BILL);
            finish();
        }
        else {
            // Reached by every model not listed above, whether or not a USB device is attached.
            Toast.makeText(this, "No USB Device Connected", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Binds the POS service with a callback; printer is assigned only when onSuccess runs.
     */
    private void startService() {
        ServiceManager.bindPosServer(this, new OnServiceConnectCallback() {
            @Override
            public void onSuccess() {
                // Uses the application context so the static instance does not hold this activity.
                printer = Printer.getInstance(getApplicationContext());
            }

            @Override
            public void onFail(int error) {
                // Failure is only logged, and printer stays null.
                Log.e("binding", "onFail");
            }
        });
    }

    /**
     * Acts only on a granted permission: clicking connect again then re-checks hasPermission and
     * connects. A refused request leaves Print disabled until the user taps Connect again.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        // Reacts only to the package-name action carrying EXTRA_PERMISSION_GRANTED true; a missing
        // extra counts as refused.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action) && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                // Re-runs the Connect listener, which now passes hasPermission and submits the
                // connect task.
                btnConnect.performClick();
                btnPrint.setEnabled(true);
                synchronized (this) {
                }
            }
        }
    };


}
