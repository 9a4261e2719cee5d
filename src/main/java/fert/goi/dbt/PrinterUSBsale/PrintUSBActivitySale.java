/*
 * Builds a plain-text sales receipt and hands it to whichever point-of-sale printer matches the
 * device model. onCreate loads retailer details from shared preferences and the sale lines, buyer
 * data and totals from intent extras, then calls probe last. probe calls textToPrint to append the
 * whole receipt to BILL, passes BILL to a device-specific helper or activity, and finishes. When
 * no model matches, the activity stays open. For one model with attached USB devices, Connect asks
 * for USB permission and mUsbReceiver enables Print once it is granted. Print queues a TaskPrint
 * on the thread pool, which rebuilds the receipt through PrintTicket.
 */
package fert.goi.dbt.PrinterUSBsale;

import android.app.Activity;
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

import com.bellevan.library.smartpos.printer.Printer;
import com.bellevan.library.smartpos.servicemanager.OnServiceConnectCallback;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.DuplicateBill.SetDataDuplicateBill;
import fert.goi.dbt.POSdevices.Access.AccessPrinterActivity;
import fert.goi.dbt.POSdevices.Analogics.PrinterDevice;
import fert.goi.dbt.POSdevices.Renratra.EvolteModel2Activity;
import fert.goi.dbt.POSdevices.Renratra.RenratraPrinterActivity;
import fert.goi.dbt.POSdevices.Mantra.MantraNewActivity2;
import fert.goi.dbt.POSdevices.MobiOcean;
import fert.goi.dbt.POSdevices.QuickPay;
import fert.goi.dbt.POSdevices.VisionTek;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrintUSBActivitySale extends Activity implements View.OnClickListener {

    private final String TAG = "ConnectUSBActivity";
    /**
     * Set to the package name in onCreate, and used both as the action of the permission
     * PendingIntent and as the receiver's filter action, so the two always match.
     */
    private static String ACTION_USB_PERMISSION;
    /**
     * Held so that toasts and runOnUiThread can be reached from anonymous listeners and from pool
     * threads.
     */
    private PrintUSBActivitySale mActivity;

    private Button btnDisconnect;
    private Button btnPrint;
    private Button btnConnect;

    /**
     * Defaults apply only until onCreate overwrites them. Bundle.getString returns null for an
     * absent key, and string concatenation in textToPrint prints that as the text null.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "",
            key_stateShortName = "", key_loginToken = "", key_webServiceURL = "", key_agencyName = "", key_gstIn = "", key_gstInNumOfBuyer = "";
    private String FromActivity = "", DateAndTime = "", str_Sale = "", saleTitle = "", from_date = "", to_date = "",
            currentDate = "", buyerId = "", buyerName = "", buyerAddress = "", currentDateTime = "", invoiceNumber = "", saleTypeId = "";
    /**
     * Bundle.getDouble returns 0.0 for an absent key. These values are printed through
     * Double.toString, so 2665 appears as 2665.0.
     */
    private double TotalSubsidy = 0.0, TotalAmountDouble = 0.0, cgst_double = 0.0, sgst_double = 0.0, total_tax_amount = 0.0;
    private String licenceNumber = "", key_AdhaarORvirtualOrEpicOrKccOfBuyer = "";
    private List<SetDataDuplicateBill> mDataList2;
    private List<SetDataSaleEntered> mDataList;
    private String header = "", paymentMode = "", key_shopUserType = "", Aadhar_Or_EpicKcc = "", key_isLandCropModule = "";
    /**
     * Print, Connect and Disconnect work runs on this pool so the UI thread is not blocked.
     */
    private ExecutorService es = Executors.newScheduledThreadPool(30);
    String invoiceORorder = "";
    /**
     * textToPrint only appends to this string and this class never clears it, so it holds every
     * receipt built during this activity's life.
     */
    private String BILL = "";

    /**
     * Static, so it can be reached without this instance. It stays null until the binding in
     * startService reports success.
     */
    public static Printer printer;                                  //a20
    /**
     * Printed only when key_isLandCropModule is Y.
     */
    private String buyerMessageforTTS = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_u_s_b_reports);

        mActivity = this;
        ACTION_USB_PERMISSION = getApplicationInfo().packageName;

        btnDisconnect = findViewById(R.id.buttonDisconnect);
        btnConnect = findViewById(R.id.buttonConnect);
        btnPrint = findViewById(R.id.buttonPrint);

        btnDisconnect.setOnClickListener(PrintUSBActivitySale.this);
        btnPrint.setOnClickListener(PrintUSBActivitySale.this);

        // Both buttons start disabled. The only place in this class that enables Print is
        // mUsbReceiver, after permission is granted.
        btnDisconnect.setEnabled(false);
        btnPrint.setEnabled(false);

        // Both printer helpers are initialised before the model is known, so they are already set
        // up if probe routes to them.
        QuickPay.getInstance().initSunmiPrinterService(PrintUSBActivitySale.this);
        new PrinterDevice(PrintUSBActivitySale.this);

        // The fallback strings are printed as they are when a key is missing, for example NA for
        // the agency name or GSTIN.
        SharedPreferences mPreferences = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);

        key_RetailerId = mPreferences.getString("key_RetailerId", "no_key_RetailerId");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = mPreferences.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = mPreferences.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = mPreferences.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = mPreferences.getString("key_webServiceURL", "no_key_webServiceURL");
        key_agencyName = mPreferences.getString("key_agencyName", "NA");
        key_gstIn = mPreferences.getString("key_gstIn", "NA");
        licenceNumber = mPreferences.getString("key_licenceNumber", "NA");
        key_AdhaarORvirtualOrEpicOrKccOfBuyer = mPreferences.getString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "NA");
        key_shopUserType = mPreferences.getString("key_shopUserTypeOfSelectedUser", "NA");      //in case of sign in for farmer order
        Aadhar_Or_EpicKcc = mPreferences.getString("Aadhar_Or_EpicKcc", "NA");
        key_isLandCropModule = mPreferences.getString("key_isLandCropModule", "NA");

        // FromActivity selects which list type is read from the extras and which header is
        // printed.
        FromActivity = getIntent().getExtras().getString("FromActivity");

        // A duplicate bill takes the buyer's GSTIN and ID number from the intent, while a new sale
        // takes them from preferences.
        if (FromActivity.equalsIgnoreCase("DuplicateBillActivity")) {
            key_gstInNumOfBuyer = getIntent().getExtras().getString("buyerGstin");
            key_AdhaarORvirtualOrEpicOrKccOfBuyer = getIntent().getExtras().getString("buyerAdhar");
            mDataList2 = (ArrayList<SetDataDuplicateBill>) getIntent().getSerializableExtra("mDataList");
            header = "***DUPLICATE BILL***";
            for (int i = 0; i < mDataList2.size(); i++) {
                String plantName = mDataList2.get(i).getProductName();
                String unitprice = mDataList2.get(i).getPrice();
                String billAmount = mDataList2.get(i).getAmount();
                String quantityWithUnit = mDataList2.get(i).getSaleQtyWithUnit();

                // A dotted separator goes before each product row.
                str_Sale += "\n................................";
                // A width of 2 only pads values shorter than two characters, so columns are joined
                // by single spaces. For example, Urea |, 10 Kg |, 266.5 | and 2665.0 become Urea |
                // 10 Kg | 266.5 | 2665.0.
                str_Sale += "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s", plantName + " |", quantityWithUnit + " |", unitprice + " |", billAmount);
            }
        } else {
            key_gstInNumOfBuyer = mPreferences.getString("key_gstInNumOfBuyer", "NA");
            key_AdhaarORvirtualOrEpicOrKccOfBuyer = mPreferences.getString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "NA");
            // The cast relies on the caller having put an ArrayList of SetDataSaleEntered under
            // mDataList.
            mDataList = (ArrayList<SetDataSaleEntered>) getIntent().getSerializableExtra("mDataList");
            header = "***CASH/CREDIT RECEIPT***";
            for (int i = 0; i < mDataList.size(); i++) {
                String plantName = mDataList.get(i).getPlantName();
                String unitprice = mDataList.get(i).getUnitPrice();
                String billAmount = mDataList.get(i).getAmountRs();
                String quantityWithUnit = mDataList.get(i).getSaleQtyWithUnit();

                str_Sale += "\n................................";
                str_Sale += "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s", plantName + " |", quantityWithUnit + " |", unitprice + " |", billAmount);
            }
        }
        // These extras are read on both paths and are needed by textToPrint.
        DateAndTime = getIntent().getExtras().getString("DateAndTime");
        buyerId = getIntent().getExtras().getString("buyerId");
        buyerName = getIntent().getExtras().getString("buyerName");
        buyerAddress = getIntent().getExtras().getString("buyerAddress");
        currentDateTime = getIntent().getExtras().getString("currentDateTime");
        invoiceNumber = getIntent().getExtras().getString("invoiceNumber");
        saleTypeId = getIntent().getExtras().getString("saleTypeId");
        TotalSubsidy = getIntent().getExtras().getDouble("TotalSubsidy");
        TotalAmountDouble = getIntent().getExtras().getDouble("TotalAmountDouble");
        cgst_double = getIntent().getExtras().getDouble("cgst_double");
        sgst_double = getIntent().getExtras().getDouble("sgst_double");
        total_tax_amount = getIntent().getExtras().getDouble("total_tax_amount");
        paymentMode = getIntent().getExtras().getString("paymentMode");

        // buyerMessageforTTS is optional, so it is read only when the key is present and otherwise
        // stays empty.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("buyerMessageforTTS")) {
                buyerMessageforTTS = getIntent().getExtras().getString("buyerMessageforTTS");
            }
        }
        // Must run last, because each routing branch calls textToPrint, which reads every field
        // loaded above.
        probe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sends teardown through the same code path as a tap on Disconnect.
        btnDisconnect.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonDisconnect:
                es.submit(new Runnable() {
                    public void run() {
                    }
                });
                break;
            case R.id.buttonPrint:
                // Disabled before the task is queued, so repeated taps do not queue more print
                // jobs.
                btnPrint.setEnabled(false);
                // Asks for a single copy; the count of 1 drives the loop in PrintTicket.
                es.submit(new TaskPrint(200, 1, 1, 1));
                break;

            default:
                break;
        }
    }

    /**
     * Carries the print settings from the button handler to PrintTicket on a pool thread.
     */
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

        public void run() {
            // Runs on the pool thread, then posts an empty task back to the UI thread.
            PrintTicket(getApplicationContext(), nPrintWidth, nPrintCount, nPrintContent,
                    nCompressMethod);
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                }
            });

        }
    }

    /**
     * Rebuilds the receipt into BILL through textToPrint, logs one line for each copy in
     * nPrintCount, and always returns 0.
     */
    public int PrintTicket(
            Context context, int nPrintWidth,
            int nPrintCount, int nPrintContent, int nCompressMethod) {
        textToPrint();
        for (int paper = 0; paper < nPrintCount; paper++) {
            Log.e(TAG, "Paper:0");
        }
        return 0;
    }

    // Get the data of image
    private static Bitmap getImageFromAssetsFile(Context current, String fileName) {
        // Returns null when the asset cannot be opened, because the IOException is swallowed, or
        // when BitmapFactory cannot decode the stream.
        Bitmap image = null;
        AssetManager am = current.getResources().getAssets();

        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
        }
        return image;
    }

    /**
     * Appends one full receipt to BILL in a fixed order: header, title, retailer block, buyer
     * block, item table, totals, optional message, subsidy and footer.
     */
    private void textToPrint() {
        // A saleTypeId other than 1, 2 or 3 leaves saleTitle at its previous value, which is empty
        // on the first call.
        if (saleTypeId.equalsIgnoreCase("1")) {
            saleTitle = "         Sale To Farmer          \n";
        } else if (saleTypeId.equalsIgnoreCase("2")) {
            saleTitle = " Sale To Mixture Manufacturers  \n";
        } else if (saleTypeId.equalsIgnoreCase("3")) {
            saleTitle = "        Sale To Planter         \n";
        }
        // Shop user type 3 overrides any sale-type title and labels the number as an order. Types
        // 1 and 2 label it as an invoice, and any other type leaves the label empty.
        if (key_shopUserType.equalsIgnoreCase("3"))
        {
            saleTitle = "      Farmer Order Details       \n";
            invoiceORorder = "Order No. : ";
        } else if (key_shopUserType.equalsIgnoreCase("1") || key_shopUserType.equalsIgnoreCase("2")) {
            invoiceORorder = "Invoice No. : ";
        }

        BILL += header + "\n";
        BILL += saleTitle + "\n";
        BILL += "\nRetailer Name & Address: " + key_agencyName + " \nRetailer Id: " + key_RetailerId + "  \nCertificate No: " + licenceNumber + "  \nGSTIN: " + key_gstIn + " \n" + invoiceORorder + invoiceNumber + " \nDateTime: " + currentDateTime + "  \n";
        BILL += "--------------------------------\n";
        BILL += "Buyer Name: " + buyerName + " \nBuyer Address: " + buyerAddress + "  \n";
        // Only sale types 2 and 3 print the buyer's GSTIN.
        if (saleTypeId.equalsIgnoreCase("2") || saleTypeId.equalsIgnoreCase("3")) {
            BILL += "GSTIN NO.: " + key_gstInNumOfBuyer + " \n";
        }
        // At most one ID line is printed, labelled by a case-insensitive match. Any other value
        // prints no ID line.
        if (Aadhar_Or_EpicKcc.equalsIgnoreCase("Aadhar")) {
            BILL += "Aadhar No: " + key_AdhaarORvirtualOrEpicOrKccOfBuyer + "  \n";
        } else if (Aadhar_Or_EpicKcc.equalsIgnoreCase("Epic")) {
            BILL += "Epic: " + key_AdhaarORvirtualOrEpicOrKccOfBuyer + "  \n";
        } else if (Aadhar_Or_EpicKcc.equalsIgnoreCase("Kcc")) {
            BILL += "Kcc: " + key_AdhaarORvirtualOrEpicOrKccOfBuyer + "  \n";
        } else if (Aadhar_Or_EpicKcc.equalsIgnoreCase("VID")) {
            BILL += "Virtual Id: " + key_AdhaarORvirtualOrEpicOrKccOfBuyer + "  \n";
        }
        BILL += "Payment Mode: " + paymentMode + "  \n";
        BILL += "--------------------------------\n";
        // The heading row uses the same format as the item rows, so it reads CPP | Qty(Unit) |
        // Price(Rs) | Amount(Rs). No newline follows, because each item row begins with one.
        BILL += String.format("%1$-2s %2$2s %3$2s %4$2s", "CPP |", "Qty(Unit) |", "Price(Rs) |", "Amount(Rs)");
        BILL += str_Sale + "\n\n";
        // The totals are concatenated raw, so 12.5 prints as 12.5 and 3 prints as 3.0.
        BILL += "Total: " + TotalAmountDouble + " \n\n";
        BILL += "CGST(RS): " + cgst_double + " \n";
        BILL += "SGST(RS): " + sgst_double + " \n";
        BILL += "Total Tax Amount: " + total_tax_amount + " \n\n";

        if (key_isLandCropModule.equalsIgnoreCase("Y")) {
            BILL += buyerMessageforTTS + "\n";
        }

        // Locale.US keeps the decimal point a dot whatever the device locale. The pattern keeps at
        // most two decimals and drops trailing zeros, so 1234.567 becomes 1234.57 and 12.0 becomes
        // 12.
        DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        BILL += "Subsidy to be borne by the government on behalf of the farmer (Rs:)::" + format.format(TotalSubsidy) + "\n";
        BILL += " 'To know the stock position at retailer , send SMS RS<space><Retailer ID> to 5550100100 or visit Farmer's corner at https://farmers-portal.example' ";
        BILL += "\n\n";
        BILL += "--------------------------------\n";
        BILL += "\n ";

    }

    // Routes the bill to the printer of the detected POS model
    private void probe() {
        // Build.MODEL is the value compared below. The other Build values are read into locals.
        String modelName = Build.MODEL;
        String deviceName = Build.DEVICE;
        String deviceBoard = Build.BOARD;
        String deviceManufaracturer = Build.MANUFACTURER;
        String deviceBuildId = Build.ID;
        String deviceSerialNumber = Build.SERIAL;
        final UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // The map is keyed by device name. Its values are iterated so that each attached device is
        // considered.
        HashMap<String, UsbDevice> usbDeviceList = usbManager.getDeviceList();
        if (usbDeviceList.size() > 0.0) {
            for (UsbDevice usbDevice : usbDeviceList.values()) {
                // On this model every attached device replaces the Connect listener, so the last
                // device iterated is the one the button acts on.
                if (modelName.equalsIgnoreCase("mTerminal00")) {
                    btnConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Requests permission if it is missing. Otherwise it disables the
                            // buttons and queues the connect work on the pool.
                            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(PrintUSBActivitySale.this, 0, new Intent(getApplicationInfo().packageName), 0);
                            if (!usbManager.hasPermission(usbDevice)) {
                                usbManager.requestPermission(usbDevice, mPermissionIntent);
                                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(mActivity, "Connecting...", Toast.LENGTH_SHORT).show();
                                btnConnect.setEnabled(false);
                                btnDisconnect.setEnabled(false);
                                btnPrint.setEnabled(false);
                                es.submit(new Runnable() {
                                    public void run() {
                                    }
                                });
                            }
                        }
                    });
                    btnConnect.setEnabled(true);
                    // A view holds one click listener, so this one replaces the listener set just
                    // above. When permission is missing, it also registers mUsbReceiver for the
                    // permission broadcast.
                    btnConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The PendingIntent's action is ACTION_USB_PERMISSION, so the system's
                            // reply reaches mUsbReceiver through the filter registered below.
                            PendingIntent mPermissionIntent = PendingIntent.getBroadcast(PrintUSBActivitySale.this, 0, new Intent(ACTION_USB_PERMISSION), 0);
                            if (!usbManager.hasPermission(usbDevice)) {
                                usbManager.requestPermission(usbDevice, mPermissionIntent);
                                IntentFilter filter = new IntentFilter();
                                filter.addAction(ACTION_USB_PERMISSION);
                                registerReceiver(mUsbReceiver, filter);
                                Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(mActivity, "Connecting...", Toast.LENGTH_SHORT).show();
                                btnDisconnect.setEnabled(false);
                                btnPrint.setEnabled(false);
                                es.submit(new Runnable() {
                                    public void run() {
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }
        // Each matched model builds BILL first, hands it to that device's printer, and then calls
        // finish, so the activity closes right after the handoff.
        if (modelName.equalsIgnoreCase("TPS900")) {       // Mobi Ocean
            textToPrint();
            MobiOcean.mobiOceanDevice(PrintUSBActivitySale.this, BILL);
            finish();
        } else if (modelName.equalsIgnoreCase("VA 21")) {       // Vision Tek
            textToPrint();
            try {
                new VisionTek().VisionTekDevice(PrintUSBActivitySale.this, BILL);
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Printing failed", Toast.LENGTH_LONG).show();
            }
            finish();
        } else if (modelName.equalsIgnoreCase("MVYOM7")) {      // Mantra
            textToPrint();
            Intent mantra = new Intent(PrintUSBActivitySale.this, MantraNewActivity2.class);
            mantra.putExtra("key_bill", BILL);
            startActivity(mantra);
            finish();
        } else if (modelName.equalsIgnoreCase("UniPOS A5")) {      // Renratra
            textToPrint();
            Intent renratra = new Intent(PrintUSBActivitySale.this, RenratraPrinterActivity.class);
            renratra.putExtra("key_bill", BILL);
            startActivity(renratra);
            finish();
        } else if (modelName.equalsIgnoreCase("AF930")) {      // Renratra
            textToPrint();
            Intent evolte = new Intent(PrintUSBActivitySale.this, EvolteModel2Activity.class);
            evolte.putExtra("key_bill", BILL);
            startActivity(evolte);
            finish();
        } else if (modelName.equalsIgnoreCase("A20") || modelName.equalsIgnoreCase("Apos A20")) {       // For Apos A20
            // The binding completes asynchronously, so printer may still be null when
            // AccessPrinterActivity starts.
            startService();
            textToPrint();
            Intent AposA20 = new Intent(PrintUSBActivitySale.this, AccessPrinterActivity.class);
            // Tells the started activity which screen sent the bill.
            AposA20.putExtra("activity_from", "PrintUSBActivitySale");
            AposA20.putExtra("key_bill", BILL);
            startActivity(AposA20);
            finish();
        } else if (modelName.equalsIgnoreCase("P2-Quickpay")) {      // QuickPay
            textToPrint();
            QuickPay.getInstance().printText(BILL, 24, false, false);
            QuickPay.getInstance().feedPaper();
            finish();
        } else if (modelName.equalsIgnoreCase("P30") || modelName.equalsIgnoreCase("i9100")) { // Analogics
            textToPrint();
            PrinterDevice.execute(0, BILL);
            finish();
        } else if (modelName.equalsIgnoreCase("P10")) {     //oasys
            textToPrint();
            fert.goi.dbt.POSdevices.Oasys.Printer.printerTest(getApplicationContext(), BILL);
            finish();
        } else {
            // No model matched, so a toast is shown and the activity stays open with its buttons.
            Toast.makeText(PrintUSBActivitySale.this, "No USB Device Connected", Toast.LENGTH_SHORT).show();
        }
    }

    private void startService() {
        // On success the static printer is filled from the bound service. On failure only a log
        // entry is written.
        ServiceManager.bindPosServer(PrintUSBActivitySale.this, new OnServiceConnectCallback() {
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
     * Handles the USB permission broadcast registered in the connect handler. Only a granted
     * permission continues; a denial leaves Print disabled until the user taps Connect again.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Acts only on the package-name action with the grant flag set. An absent flag
            // defaults to false and counts as a denial.
            if (ACTION_USB_PERMISSION.equals(action) && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                // Re-runs the Connect handler, which now sees the permission and takes the
                // connecting branch before Print is enabled.
                btnConnect.performClick();
                btnPrint.setEnabled(true);
                synchronized (this) {
                }
            }
        }
    };
}
