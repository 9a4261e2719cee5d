package fert.goi.dbt.PrinterBluetoothReports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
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
import fert.goi.dbt.POSdevices.Analogics.PrinterDevice;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

/*
        This activity prints the Fertilizer Stock, Fertilizer Received and Fertilizer Sale reports
        (today or during a period) on a Bluetooth printer.
        The report rows are received as a list from the previous activity and printed
        in a fixed column format.
        */

public class BluetoothPrinterReportActivity extends AppCompatActivity implements Runnable {

    Button mScan, mPrint, mDisc;
    BluetoothAdapter mBluetoothAdapter;
    /**
     * Well-known Serial Port Profile UUID, used to open an RFCOMM serial channel to the printer in
     * run().
     */
    private UUID applicationUUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    private ProgressDialog mBluetoothConnectProgressDialog;
    /**
     * Assigned on the connect thread in run() and read on the UI thread by the Print, back and
     * destroy paths.
     */
    private BluetoothSocket mBluetoothSocket;
    BluetoothDevice mBluetoothDevice;

    // Intializing the shared keys;
    private String key_RetailerId =  "";
    private String key_pin =  "";
    private String key_aadharUserId =  "";
    private String key_stateShortName =  "";
    private String key_loginToken =  "";
    private String key_webServiceURL =  "";
    private String key_agencyName = "";
    private String key_gstIn = "";

    // Variables Declaration;
    private String str_Report = "";
    private String FromActivity = "", saleTitle = "", DateAndTime = "";
    private String from_date = "", to_date = "", currentDate = "";

    // Final Text String
    private String BILL = "";

    @Override
    public void onCreate(Bundle mSaveInstanceState) {
        super.onCreate(mSaveInstanceState);
        setContentView(R.layout.activity_stock_bluetooth_printer);

        // Retriving data (retailer shared details)from application.
        SharedPreferences sharedPreferences = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = sharedPreferences.getString("key_RetailerId", "no_key_RetailerId");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sharedPreferences.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = sharedPreferences.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken =  sharedPreferences.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = sharedPreferences.getString("key_webServiceURL", "no_key_webServiceURL");
        // These two defaults are printed as-is in the bill header when the preference is missing.
        key_agencyName = sharedPreferences.getString("key_agencyName", "NA");
        key_gstIn = sharedPreferences.getString("key_gstIn", "NA");

        // Accessing Previous Activity object;
        final ArrayList<SetDataStockTodayReport> mDataList =
                (ArrayList<SetDataStockTodayReport>) getIntent().getSerializableExtra("mDataList");

        // getting from activity and setting variables for report
        FromActivity = getIntent().getExtras().getString("FromActivity");
        DateAndTime = getIntent().getExtras().getString("DateAndTime");

        // Printer device setup
        new PrinterDevice(this);

        // Build the report rows from the received list
        for (int i = 0; i < mDataList.size(); i++) {
            String CompanyName = mDataList.get(i).getCompanyName();
            String PlantName = mDataList.get(i).getPlantName();
            String ProductName = mDataList.get(i).getProductName();
            mDataList.get(i).getRetailerName();
            mDataList.get(i).getStockDate();
            mDataList.get(i).getFromDate();
            mDataList.get(i).getToDate();
            mDataList.get(i).getIsPos();
            String ob = mDataList.get(i).getOb();
            String recvd = mDataList.get(i).getRecvd();
            String sold = mDataList.get(i).getSold();
            String cb = mDataList.get(i).getCb();

            // Separator printed before every row
            str_Report = str_Report + "\n" + "................................";

            // For Stock Related reports
            if ((FromActivity.equalsIgnoreCase("FertilizerStockTodayReport")) ||
                    (FromActivity.equalsIgnoreCase("FertilizerStockDuringAPeriodReport"))) {
                // A width of 2 pads only values shorter than two characters, and every argument
                // but the last ends in " |", so rows are not aligned into fixed columns and long
                // values wrap on the printer. Keep the argument order in step with the header
                // written in the Print click handler.
                str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s %5$2s %6$2s %7$2s",
                        PlantName + " |", ProductName + " |",
                        ob + " |", recvd + " |", mDataList.get(i).getTotal() + " |", sold + " |", cb);
            }
            // For Received report
            else if ((FromActivity.equalsIgnoreCase("FertilizerReceivedTodayReport")) ||
                    (FromActivity.equalsIgnoreCase("ReceivedDuringAPeriodReport"))) {
                // A FromActivity value not matched by any branch adds only the separator line for
                // each row.
                str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s",
                        CompanyName + " |", PlantName + " |",
                        ProductName + " |", recvd);
            }
            // For Sale report
            else if ((FromActivity.equalsIgnoreCase("FertilizerSaleTodayReport")) ||
                    (FromActivity.equalsIgnoreCase("SaleDuringAPeriodReport"))) {
                str_Report = str_Report + "\n" + String.format("%1$-2s %2$2s %3$2s %4$2s",
                        CompanyName + " |", PlantName + " |",
                        ProductName + " |", sold);
            }
        } // end of For loop

        // For Searching bluetooth device;
        mScan = findViewById(R.id.Scan);

        // Onclick opertaion is doing for search the blue tooth devices
        mScan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View mView) {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(BluetoothPrinterReportActivity.this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
                } else {
                    if (mBluetoothAdapter.isEnabled()) {
                        ListPairedDevices();
                        Intent connectIntent = new Intent(BluetoothPrinterReportActivity.this,
                                DeviceListActivity.class);
                        startActivityForResult(connectIntent,
                                REQUEST_CONNECT_DEVICE);
                    } else {
                        Intent enableBtIntent = new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent,
                                REQUEST_ENABLE_BT);
                    }// else closing
                }// else closing
            }// onclick closing
        }); // Onclick operation closing

        // Finding the button which will print the data whenever it is present.
        mPrint = findViewById(R.id.mPrint);

        // on click operation is doing for bill print
        mPrint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View mView) {
                // The socket is created only in run(), which is started after a device is picked
                // through Scan.
                if (mBluetoothSocket != null) {

                    // Printing of Fertilizer Stock Today report
                    // Along with Date.
                    if (FromActivity.equalsIgnoreCase("FertilizerStockTodayReport")) {
                        // Title extras are read again on every click, so each print uses the
                        // current intent values.
                        currentDate = getIntent().getExtras().getString("currentDate");

                        // Variable which will hold the Title
                        saleTitle = "     Fertilizer Stock Today     \n" + currentDate;
                    }

                    // Report Title depends on the received from and To Date.
                    else if (FromActivity.equalsIgnoreCase("FertilizerStockDuringAPeriodReport")) {
                        from_date = getIntent().getExtras().getString("from_date");
                        to_date = getIntent().getExtras().getString("to_date");

                        // Variable which will hold the Title
                        saleTitle = "Fertilizer Stock During A Period--" + "FromDate(" + from_date +
                                ") ToDate(" + to_date + ")";
                    }

                    // Printing of Fertilizer Received Today report
                    // Along with Date.
                    else if (FromActivity.equalsIgnoreCase("FertilizerReceivedTodayReport")) {
                        currentDate = getIntent().getExtras().getString("currentDate");

                        // Variable which will hold the Title
                        saleTitle = "   Fertilizer Received Today    \n" + currentDate;
                    }

                    // Report Title depends on the received from and To Date.
                    else if (FromActivity.equalsIgnoreCase("ReceivedDuringAPeriodReport")) {
                        from_date = getIntent().getExtras().getString("from_date");
                        to_date = getIntent().getExtras().getString("to_date");

                        // Variable which will hold the Title
                        saleTitle = "Fertilizer Received During A Period--" + "FromDate(" + from_date +
                                ") ToDate(" + to_date + ")";
                    }

                    // Printing of Fertilizer Sale Today report
                    // Along with Date.
                    else if (FromActivity.equalsIgnoreCase("FertilizerSaleTodayReport")) {
                        currentDate = getIntent().getExtras().getString("currentDate");

                        // Variable which will hold the Title
                        saleTitle = "   Fertilizer Sale Today    \n" + currentDate;
                    }

                    // Report Title depends on the received from and To Date.
                    else if (FromActivity.equalsIgnoreCase("SaleDuringAPeriodReport")) {
                        from_date = getIntent().getExtras().getString("from_date");
                        to_date = getIntent().getExtras().getString("to_date");

                        // Variable which will hold the Title
                        saleTitle = "Fertilizer Sale During A Period--" + "FromDate(" + from_date +
                                ") ToDate(" + to_date + ")";
                    }

                    // thread is started
                    Thread mBlutoothPrintThread = new Thread() {
                        public void run() {
                            super.run();
                            try {
                                OutputStream mOutputStream = mBluetoothSocket
                                        .getOutputStream();

                                // Here Title is taken, for every report its format will be different
                                BILL = (saleTitle) + "\n" +
                                        "\n" + "Retailer Name & Address: " + key_agencyName + " \n"
                                        + "Retailer Id: " + key_RetailerId + "  \n"
                                        + "GSTIN: " + key_gstIn
                                        + " \n" + "DateTime: " + DateAndTime + "  \n";

                                // Border will be printed after Title line
                                BILL = BILL + "--------------------------------\n";

                                // Column header depends on the report type
                                if (!FromActivity.equalsIgnoreCase("FertilizerStockTodayReport") &&
                                        !FromActivity.equalsIgnoreCase("FertilizerStockDuringAPeriodReport")) {

                                    // Printing format for Fertilizer Received Report
                                    if (FromActivity.equalsIgnoreCase("FertilizerReceivedTodayReport")
                                            || FromActivity.equalsIgnoreCase("ReceivedDuringAPeriodReport")) {
                                        BILL = BILL + String.format("%1$-2s %2$2s %3$2s %4$2s",
                                                "Company" + " |", "Plant" + " |", "Product" + " |", "Received Quantity");
                                    }

                                    // Printing format for Fertilizer Sale Report
                                    else if (FromActivity.equalsIgnoreCase("FertilizerSaleTodayReport")
                                            || FromActivity.equalsIgnoreCase("SaleDuringAPeriodReport")) {
                                        BILL = BILL + String.format("%1$-2s %2$2s %3$2s %4$2s",
                                                "Company" + " |", "Plant" + " |", "Product" + " |", "Sale");
                                    }
                                } else {
                                    // Notes, border and column header for Fertiliser Stock Report
                                    BILL = BILL + "* Received includes qty from cancelled orders\n";
                                    BILL = BILL + "* Sold includes qty from acknowledgement reversed\n";
                                    BILL = BILL + "--------------------------------\n";
                                    BILL = BILL + String.format("%1$-2s %2$2s %3$2s %4$2s %5$2s %6$2s %7$2s",
                                            "Plant" + " |", "Product" + " |",
                                            "OB" + " |", "Recv" + " |", "Total" + " |", "Sale" + " |", "Close");
                                }

                                // String report added to the BILL string.
                                BILL = BILL + str_Report;
                                BILL = BILL + "\n" + "\n";

                                // Border is printed after complete bill
                                BILL = BILL + "--------------------------------\n";

                                // Trailing newline and space at the end of the bill
                                BILL = BILL + "\n" + " ";

                                // Printing the final bill;
                                mOutputStream.write(BILL.getBytes());
                                mOutputStream.flush();

                                // Trailing printer command bytes (GS h, GS w)
                                mOutputStream.write(intToByte(0x1d));
                                mOutputStream.write(intToByte(0x68));
                                mOutputStream.write(intToByte(0xa2));
                                mOutputStream.write(intToByte(0x1d));
                                mOutputStream.write(intToByte(0x77)); mOutputStream.write(intToByte(0x02));
                            } // try closing

                            // catch closing
                            catch (Exception e) {
                                // Failures are only logged; the user gets no message that the
                                // print did not go out.
                                Log.e("MainActivity", "Exe ", e);
                            }// catch closing
                        } // run operation of thread closing
                    }; // thread closing

                    mBlutoothPrintThread.start();
                } else {
                    Toast.makeText(BluetoothPrinterReportActivity.this, "Please SCAN first", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // For disconnecting the blue tooth
        mDisc = findViewById(R.id.dis);
        mDisc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View mView) {
                // mBluetoothAdapter stays null until Scan is pressed, so before that this click
                // does nothing. It switches the whole adapter off; the socket itself is closed
                // only in onDestroy and onBackPressed.
                if (mBluetoothAdapter != null)
                    mBluetoothAdapter.disable();
            }
        });

    } // end of oncreate operation

    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mBluetoothSocket != null)
                mBluetoothSocket.close();
            finish();
        } catch (Exception e) {
            Log.e("Tag", "Exe ", e);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();

        try {
            // Closing the socket ends the printer link so that the next screen can connect again.
            if (mBluetoothSocket != null)
                mBluetoothSocket.close();
        } catch (Exception e) {
            Log.e("Tag", "Exe ", e);
        }

        setResult(RESULT_CANCELED);
        finish();
    }

    protected static final String TAG = "TAG";
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;

    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread,
     * where the dialog may be dismissed. run() sends a message only after a successful connect.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            mBluetoothConnectProgressDialog.dismiss();
            Toast.makeText(BluetoothPrinterReportActivity.this, "Device Connected", Toast.LENGTH_SHORT)
                    .show();
        }
    };

    /**
     * Both request codes are started from the Scan button or from this method. The adapter is
     * fetched again here, as the result may arrive in a new instance of this screen.
     */
    public void onActivityResult(int mRequestCode, int mResultCode, Intent mDataIntent) {
        super.onActivityResult(mRequestCode, mResultCode, mDataIntent);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        switch (mRequestCode) {

            case REQUEST_CONNECT_DEVICE:

                if (mResultCode == Activity.RESULT_OK) {
                    // The picked address comes back in the "DeviceAddress" extra of the
                    // DeviceListActivity result.
                    Bundle mExtra = mDataIntent.getExtras();
                    String mDeviceAddress = mExtra.getString("DeviceAddress");
                    Log.v(TAG, "Coming incoming address " + mDeviceAddress);
                    // getRemoteDevice throws IllegalArgumentException if the address is not a
                    // valid Bluetooth address.
                    mBluetoothDevice = mBluetoothAdapter
                            .getRemoteDevice(mDeviceAddress);
                    // The last argument makes the dialog cancelable, so the user can dismiss it
                    // with back while the connect goes on.
                    mBluetoothConnectProgressDialog = ProgressDialog.show(this,
                            "Connecting...", mBluetoothDevice.getName() + " : "
                                    + mBluetoothDevice.getAddress(), true, true);
                    // connect() blocks until it succeeds or fails, so it runs on its own thread
                    // with this activity as the Runnable.
                    Thread mBlutoothConnectThread = new Thread(this);
                    mBlutoothConnectThread.start();

                }
                break;

            case REQUEST_ENABLE_BT:

                // Once Bluetooth has been turned on, this goes straight to the device picker, just
                // as Scan does when Bluetooth is already on.
                if (mResultCode == Activity.RESULT_OK) {
                    ListPairedDevices();
                    Intent connectIntent = new Intent(BluetoothPrinterReportActivity.this,
                            DeviceListActivity.class);
                    startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
                } else {
                    // A refused or cancelled enable request leaves no socket, so Print keeps
                    // showing "Please SCAN first".
                    Toast.makeText(BluetoothPrinterReportActivity.this, "Message", Toast.LENGTH_SHORT).show();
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
     * Body of the connect thread started in onActivityResult.
     */
    public void run() {
        try {
            mBluetoothSocket = mBluetoothDevice
                    .createRfcommSocketToServiceRecord(applicationUUID);
            // An active discovery slows down an RFCOMM connect, so it is cancelled first.
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothSocket.connect();
            // The message content is ignored; any message dismisses the progress dialog and shows
            // "Device Connected".
            mHandler.sendEmptyMessage(0);
        } catch (IOException eConnectException) {
            Log.d(TAG, "CouldNotConnectToSocket", eConnectException);
            // On failure the closed socket is dropped, so Print asks for a scan again, and the
            // dialog is dismissed (dismiss() posts itself to the UI thread).
            closeSocket(mBluetoothSocket);
            mBluetoothSocket = null;
            mBluetoothConnectProgressDialog.dismiss();
            return;
        }
    }

    private void closeSocket(BluetoothSocket nOpenSocket) {
        try {
            nOpenSocket.close();
            Log.d(TAG, "SocketClosed");
        } catch (IOException ex) {
            Log.d(TAG, "CouldNotCloseSocket");
        }
    }
    /**
     * Returns the least significant byte of value, not an array: the int is stored big-endian in 4
     * bytes, so b[3] is the low byte. For example, 0xa2 gives 00 00 00 a2, and the result is
     * (byte) 0xa2, which is -94 as a signed byte.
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
        buffer.flip();
        return buffer.array();
    }
}
