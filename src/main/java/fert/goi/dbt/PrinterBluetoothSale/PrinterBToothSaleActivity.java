/*
 * Prints a sale bill, or a duplicate bill, on a Bluetooth printer. onCreate reads retailer details
 * from shared preferences and the sale from the launching intent, then builds the item rows once.
 * Scan asks for Bluetooth to be enabled if needed and opens DeviceListActivity. onActivityResult
 * takes the chosen address and starts a connect thread that runs this activity's run(). Print only
 * works once mBluetoothSocket is set; it assembles the whole bill on a worker thread and writes it
 * and a few control bytes to the socket. Back and destroy close the socket.
 */
package fert.goi.dbt.PrinterBluetoothSale;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.DuplicateBill.SetDataDuplicateBill;
import fert.goi.dbt.POSdevices.Analogics.PrinterDevice;
import fert.goi.dbt.PrinterBluetoothReports.DeviceListActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Implements Runnable so that the connect thread started in onActivityResult can use run()
 * directly, sharing this activity's fields.
 */
public class PrinterBToothSaleActivity  extends AppCompatActivity implements Runnable{

    /**
     * Both request codes are matched in onActivityResult to tell the device-picker result from the
     * enable-Bluetooth result.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    BluetoothAdapter mBluetoothAdapter;
    private ProgressDialog mBluetoothConnectProgressDialog;
    /**
     * Null means no connected printer. The Print button tests this, run() sets it on connect, and
     * run() resets it to null when the connection fails.
     */
    private BluetoothSocket mBluetoothSocket;
    BluetoothDevice mBluetoothDevice;
    private String licenceNumber="";
    private String agencyName = "";
    private String mobileNo="";
    private String sgst = "";
    private String cgst = "";
    private String header = "";
    private String key_isLandCropModule ="";
    private double TotalAmountDouble=0.0;
    private double cgst_double = 0.0;
    private double sgst_double = 0.0;
    private double total_tax_amount = 0.0;
    private double TotalSubsidy = 0.0;
    private String key_RetailerId = "";
    private String key_pin = "";
    private String key_aadharUserId = "";
    private String key_stateShortName = "";
    private String key_loginToken = "";
    private String key_webServiceURL = "";
    private String key_agencyName = "";
    private String key_gstIn  = "";
    private String key_gstInNumOfBuyer = "";
    /**
     * Passed to createRfcommSocketToServiceRecord in run() as the service record to connect to.
     */
    private UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Built once in onCreate, with one dotted separator line and one formatted row for each item.
     * The Print thread appends it under the column header.
     */
    private String str_Sale = "";
    private String FromActivity = "";
    private String saleTitle = "";
    private String from_date = "";
    private String to_date = "";
    private String currentDate = "";
    private String key_AdhaarORvirtualOrEpicOrKccOfBuyer = "";
    private String buyerName = "";
    private String buyerAddress = "";
    private String currentDateTime = "";
    private String invoiceNumber = "";
    private String buyerId = "";
    private String saleTypeId = "";
    private String paymentMode = "";
    private String key_shopUserType = "";
    /**
     * Chooses which ID label, if any, the bill shows for the buyer's ID value. Any value other
     * than Aadhar, Epic, Kcc or VID prints no ID line.
     */
    private String Aadhar_Or_EpicKcc="";
    private List<SetDataSaleEntered> mDataList;
    private List<SetDataDuplicateBill> mDataList2;
    String invoiceORorder = "";
    String buyerMessageforTTS ="";
    String buyerMessageforTTS_Eng ="";
    protected static final String TAG = "TAG";
    Button mScan, mPrint,mDisc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_bluetooth_printer);

        // Missing keys fall back to placeholder strings or "NA", so the bill prints "NA" rather
        // than failing when a detail was never saved.
        SharedPreferences prefs = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = prefs.getString("key_RetailerId", "no_key_RetailerId");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prefs.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = prefs.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = prefs.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = prefs.getString("key_webServiceURL", "no_key_webServiceURL");
        key_agencyName = prefs.getString("key_agencyName", "NA");
        key_gstIn = prefs.getString("key_gstIn", "NA");
        agencyName = prefs.getString("key_agencyName", "NA");
        licenceNumber = prefs.getString("key_licenceNumber", "NA");
        mobileNo  = prefs.getString("key_mobileNo", "NA");
        sgst = prefs.getString("key_sgst", "NA");
        cgst = prefs.getString("key_cgst", "NA");
        key_shopUserType = prefs.getString("key_shopUserType","NA");
        Aadhar_Or_EpicKcc = prefs.getString("Aadhar_Or_EpicKcc","NA");
        key_isLandCropModule = prefs.getString("key_isLandCropModule", "NA");

        new PrinterDevice(this);
        // The intent must carry a "FromActivity" extra. Otherwise the equalsIgnoreCase call below
        // is made on null and onCreate throws.
        Bundle extras = getIntent().getExtras();
        FromActivity = extras.getString("FromActivity");
        // A duplicate bill takes the buyer GSTIN, the buyer ID and the item list from intent
        // extras. A normal sale takes GSTIN and ID from preferences and its list type from a
        // different extra class.
        if(FromActivity.equalsIgnoreCase("DuplicateBillActivity")){
            key_gstInNumOfBuyer = getIntent().getExtras().getString("buyerGstin");
            key_AdhaarORvirtualOrEpicOrKccOfBuyer = getIntent().getExtras().getString("buyerAdhar");
            mDataList2 = (ArrayList<SetDataDuplicateBill>) getIntent().getSerializableExtra("mDataList");
            header ="***DUPLICATE BILL***";
            for (int i = 0; i < mDataList2.size(); ++i) {
                String plantName = mDataList2.get(i).getProductName();
                String unitPrice = mDataList2.get(i).getPrice();
                String AmountRs = mDataList2.get(i).getAmount();
                String Qty = mDataList2.get(i).getSaleQtyWithUnit();
                str_Sale = str_Sale+"\n................................";
                // Widths of 2 are minimums, and each value with its " |" suffix is usually longer,
                // so columns are not aligned. For example Urea, 2 Bag, 266.5 and 533.0 give "Urea
                // | 2 Bag | 266.5 | 533.0".
                str_Sale = str_Sale+"\n"+String.format("%1$-2s %2$2s %3$2s %4$2s", plantName+" |",Qty+" |", unitPrice+" |",AmountRs);
            }
        }
        else{
            // Buyer identifiers for a live sale come from preferences saved earlier in the sale
            // flow, not from the intent.
            key_gstInNumOfBuyer = prefs.getString("key_gstInNumOfBuyer", "NA");
            key_AdhaarORvirtualOrEpicOrKccOfBuyer = prefs.getString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "NA");


            mDataList = (ArrayList<SetDataSaleEntered>) getIntent().getSerializableExtra("mDataList");
            header ="***CASH/CREDIT RECEIPT***";
            for (int i = 0; i < mDataList.size(); ++i) {
                String plantName = mDataList.get(i).getPlantName();
                String unitPrice = mDataList.get(i).getUnitPrice();
                String AmountRs = mDataList.get(i).getAmountRs();
                String Qty = mDataList.get(i).getSaleQtyWithUnit();
                str_Sale = str_Sale+"\n................................";
                str_Sale = str_Sale+"\n"+String.format("%1$-2s %2$2s %3$2s %4$2s", plantName+" |",Qty+" |", unitPrice+" |",AmountRs);
            }
        }

        buyerId = getIntent().getExtras().getString("buyerId");
        buyerName = getIntent().getExtras().getString("buyerName");
        buyerAddress = getIntent().getExtras().getString("buyerAddress");
        currentDateTime = getIntent().getExtras().getString("currentDateTime");
        invoiceNumber = getIntent().getExtras().getString("invoiceNumber");
        saleTypeId = getIntent().getExtras().getString("saleTypeId");
        // getDouble returns 0.0 when a key is absent, so missing totals print as 0.0.
        TotalAmountDouble = getIntent().getExtras().getDouble("TotalAmountDouble");
        cgst_double = getIntent().getExtras().getDouble("cgst_double");
        sgst_double = getIntent().getExtras().getDouble("sgst_double");
        total_tax_amount = getIntent().getExtras().getDouble("total_tax_amount");
        TotalSubsidy = getIntent().getExtras().getDouble("TotalSubsidy");
        paymentMode = getIntent().getExtras().getString("paymentMode");
        // This is the only extra checked before reading. When it is absent the message stays
        // empty.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("buyerMessageforTTS")) {
            buyerMessageforTTS = getIntent().getExtras().getString("buyerMessageforTTS");
        }

        mScan = findViewById(R.id.Scan);
        // Scan either requests Bluetooth enabling, with the flow continuing in onActivityResult
        // under REQUEST_ENABLE_BT, or goes straight to the device picker.
        mScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(PrinterBToothSaleActivity.this, "Message1", Toast.LENGTH_SHORT).show();
                } else {
                    if (!mBluetoothAdapter.isEnabled()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    } else {
                        ListPairedDevices();
                        Intent connectIntent = new Intent(PrinterBToothSaleActivity.this,
                                DeviceListActivity.class);
                        startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
                    }
                }
            }
        });


        mPrint = findViewById(R.id.mPrint);
        mPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // Printing needs a socket created and connected by run(). Without one the user is
                // told to scan first.
                if (mBluetoothSocket != null) {
                    // Titles come from saleTypeId, except for SoilHealthCard. A saleTypeId other
                    // than 1, 2 or 3 leaves saleTitle unchanged from any earlier print, which is
                    // initially empty.
                    if(FromActivity.equalsIgnoreCase("SoilHealthCard")){
                        saleTitle = "         Sale To Farmer          \n";
                    }
                    else{
                        if(saleTypeId.equalsIgnoreCase("1")){saleTitle =   "         Sale To Farmer          \n";}
                        if(saleTypeId.equalsIgnoreCase("2")){saleTitle =   " Sale To Mixture Manufacturers  \n";}
                        if(saleTypeId.equalsIgnoreCase("3")){saleTitle =   "        Sale To Planter         \n";}
                    }
                    // Shop type 3 labels the number as an order, and types 1 and 2 label it as an
                    // invoice. Other types keep the previous label, which is initially empty.
                    if(key_shopUserType.equalsIgnoreCase("3")) {
                        invoiceORorder ="Order No. : " ;}
                    else if(key_shopUserType.equalsIgnoreCase("1") || key_shopUserType.equalsIgnoreCase("2") ){
                        invoiceORorder ="Invoice No. : " ;
                    }
                    // Socket writes block, so the bill is written off the UI thread. Each press
                    // starts a new thread.
                    Thread t = new Thread() {
                        public void run() {
                            try {
                                OutputStream os = mBluetoothSocket
                                        .getOutputStream();
                                String BILL =""+header+"\n"+saleTitle
                                        + "\n\nRetailer Name & Address: "+key_agencyName
                                        + " \n" + "Retailer Id: "+key_RetailerId
                                        + "  \n" + "Certificate No: "+licenceNumber
                                        + "  \n" + "GSTIN: "+key_gstIn
                                        +" \n"+invoiceORorder +invoiceNumber
                                        + " \n" + "DateTime: "+currentDateTime
                                        + "  \n" + "--------------------------------\n"
                                        + "Buyer Name: "+buyerName
                                        + " \n" + "Buyer Address: "+buyerAddress
                                        +"  \n";

                                // Only sales to mixture manufacturers or planters (types 2 and 3)
                                // print the buyer's GSTIN.
                                if(saleTypeId.equalsIgnoreCase("2")||saleTypeId.equalsIgnoreCase("3")){
                                    BILL += "GSTIN NO.: "+key_gstInNumOfBuyer+" \n";
                                }
                                if(Aadhar_Or_EpicKcc.equalsIgnoreCase("Aadhar")){
                                    BILL += "Aadhar No: "+key_AdhaarORvirtualOrEpicOrKccOfBuyer+"  \n";
                                }
                                else if(Aadhar_Or_EpicKcc.equalsIgnoreCase("Epic")){
                                    BILL += "Epic: "+key_AdhaarORvirtualOrEpicOrKccOfBuyer+"  \n";
                                }
                                else if(Aadhar_Or_EpicKcc.equalsIgnoreCase("Kcc")){
                                    BILL += "Kcc: "+key_AdhaarORvirtualOrEpicOrKccOfBuyer+"  \n";
                                }
                                else if(Aadhar_Or_EpicKcc.equalsIgnoreCase("VID")){
                                    BILL += "Virtual Id: "+key_AdhaarORvirtualOrEpicOrKccOfBuyer+"  \n";
                                }

                                // The totals are concatenated as doubles, so they print in Java's
                                // default form, such as 533.0 or 1.2E7 for large values. Only the
                                // subsidy goes through the DecimalFormat below.
                                BILL += "Payment Mode: "+paymentMode+"  \n" + "--------------------------------\n" +
                                        String.format("%1$-2s %2$2s %3$2s %4$2s", "CPP |","Qty(Unit) |","Price(Rs) |","Amount(Rs)")+str_Sale+ "\n\n" +
                                        "Total: "+TotalAmountDouble+ " \n\n" +
                                        "CGST(RS): "+cgst_double+" \n" + "SGST(RS): "+sgst_double+ " \n"
                                        + "Total Tax Amount: "+total_tax_amount+" \n\n";

                                // The extra buyer message is appended only when the land/crop
                                // module flag is "Y". Otherwise it is ignored even when the intent
                                // supplied one.
                                if(key_isLandCropModule.equalsIgnoreCase("Y")) {
                                    BILL += buyerMessageforTTS + "\n";
                                }
                                // Shows at most two decimals with a dot separator whatever the
                                // device locale. For example 1234.567 gives "1234.57", 12.5 gives
                                // "12.5" and 100.0 gives "100".
                                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                BILL += "Subsidy to be borne by the government on behalf of the farmer (Rs:)::"+df.format(TotalSubsidy)  +"\n 'To know the stock position at retailer , send SMS RS<space><Retailer ID> to 5550100100 or visit Farmer's corner at https://farmer-portal.example' \n"
                                        + "\n--------------------------------\n\n ";
                                // getBytes uses the platform default charset, so the printer
                                // receives the bill text encoded that way.
                                os.write(BILL.getBytes());
                                // Printer control bytes: GS h n (height)
                                int gs = 29;
                                // Each control value goes through intToByte, which keeps its low
                                // byte. For example 162 is sent as 0xA2.
                                os.write(intToByte(gs));
                                int h = 104;
                                os.write(intToByte(h));
                                int n = 162;
                                os.write(intToByte(n));
                                // GS w n (width)
                                int gs_width = 29;
                                os.write(intToByte(gs_width));
                                int w = 119;
                                os.write(intToByte(w));
                                int n_width = 2;

                                os.write(intToByte(n_width));

                            } catch (Exception e) {
                                Log.e("MainActivity", "Exe ", e);
                            }
                        }
                    };
                    t.start();
                } else {
                    Toast.makeText(PrinterBToothSaleActivity.this, "Please SCAN first",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        mDisc = findViewById(R.id.dis);
        mDisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // Turns the whole Bluetooth adapter off without closing mBluetoothSocket first.
                if (mBluetoothAdapter != null)
                    mBluetoothAdapter.disable();
            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the socket here releases the printer connection when the activity goes away.
        try {
            if(mBluetoothSocket!=null)
                mBluetoothSocket.close();
            finish();
        } catch (Exception e) {
            Log.e("Tag", "Exe ", e);
        }

    }


    @Override
    public void onBackPressed() {
        try {
            if(mBluetoothSocket!=null)
                mBluetoothSocket.close();
        } catch (Exception e) {
            Log.e("Tag", "Exe ", e);
        }
        // Leaving by Back always reports RESULT_CANCELED to the caller, even after a successful
        // print.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter is fetched again so the field is set before getRemoteDevice, whichever path
        // led here.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        switch (requestCode) {
            case REQUEST_CONNECT_DEVICE:
                if (resultCode == RESULT_OK) {
                    Bundle mExtra = data.getExtras();
                    // The address is the "DeviceAddress" extra returned by DeviceListActivity.
                    String mDeviceAddress = mExtra.getString("DeviceAddress");
                    Log.v(TAG, "Coming incoming address " + mDeviceAddress);
                    // If the default adapter was null, this call throws. In practice this result
                    // is reached only after Scan found an adapter.
                    mBluetoothDevice = mBluetoothAdapter
                            .getRemoteDevice(mDeviceAddress);
                    // The dialog is indeterminate and cancelable. It is dismissed by mHandler once
                    // connect() succeeds, or by run() when it fails.
                    mBluetoothConnectProgressDialog = ProgressDialog.show(this,"Connecting...", mBluetoothDevice.getName() + " : "
                                    + mBluetoothDevice.getAddress(), true, true);
                    // The new thread executes this activity's run(), which connects and then
                    // notifies mHandler or cleans up.
                    Thread mBlutoothConnectThread = new Thread(this);
                    mBlutoothConnectThread.start();
                }
                break;

            case REQUEST_ENABLE_BT:
                if (resultCode == RESULT_OK) {
                    // Once Bluetooth is enabled, the flow continues exactly as Scan does when it
                    // was already on.
                    ListPairedDevices();
                    Intent connectIntent = new Intent(PrinterBToothSaleActivity.this,
                            DeviceListActivity.class);
                    startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
                } else {
                    Toast.makeText(PrinterBToothSaleActivity.this, "Message", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void ListPairedDevices() {
        Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter
                .getBondedDevices();
        if (mPairedDevices.size() > 0) {
            for (BluetoothDevice mDevice : mPairedDevices) {
            }
        }
    }

    /**
     * Runs on the connect thread. On success it tells mHandler to update the UI. On IOException it
     * closes the socket, clears it so Print asks for a scan again, and dismisses the dialog
     * (dismiss() posts itself to the UI thread).
     */
    public void run() {
        try {
            mBluetoothSocket = mBluetoothDevice
                    .createRfcommSocketToServiceRecord(applicationUUID);
            // Discovery is cancelled before connect() because an ongoing device scan slows down or
            // disturbs RFCOMM connections.
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothSocket.connect();
            // The message content is unused. It only gets the dialog dismissal and toast onto the
            // handler's thread.
            mHandler.sendEmptyMessage(0);
        } catch (IOException eConnectException) {
            Log.d(TAG, "CouldNotConnectToSocket", eConnectException);
            closeSocket(mBluetoothSocket);
            mBluetoothSocket = null;
            mBluetoothConnectProgressDialog.dismiss();
            return;
        }
    }

    /**
     * Close failures are only logged, so callers continue as if the socket was closed.
     */
    private void closeSocket(BluetoothSocket nOpenSocket) {
        try {
            nOpenSocket.close();
            Log.d(TAG, "SocketClosed");
        } catch (IOException ex) {
            Log.d(TAG, "CouldNotCloseSocket");
        }
    }

    /**
     * Created during activity construction, so it delivers to the UI thread. Each message,
     * whatever its contents, dismisses the connect dialog and shows "Device Connected".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mBluetoothConnectProgressDialog.dismiss();
            Toast.makeText(PrinterBToothSaleActivity.this, "Device Connected", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Writes the int big-endian into four bytes and returns the last, lowest-order one. For
     * example, 29 gives 0x1D and 300 (0x12C) gives 0x2C, so values above 255 lose their high bits.
     */
    public static byte intToByte(int value) {

        byte[] b = ByteBuffer.allocate(4).putInt(value).array();
        for (int k = 0; k < b.length; k++) {

        }
        return b[3];
    }

    public byte[] sel(int val) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putInt(val);
        ((Buffer) buffer).flip();
        return buffer.array();
    }

}
