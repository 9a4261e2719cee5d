/*
 * Builds a soil health recommendation slip from intent data and prints it as plain text over a
 * Bluetooth RFCOMM socket to a printer the user picks. onCreate reads retailer details from shared
 * preferences, turns both recommendation lists into the str_Report text, and wires three buttons.
 * Scan enables Bluetooth if needed and opens the device list. Print writes the slip on a worker
 * thread, and the third button turns the adapter off. The chosen address comes back through
 * onActivityResult, which starts run() on a new thread to connect; mHandler then reports success
 * on the UI thread. The socket, the adapter and the progress dialog are shared between these
 * threads and callbacks.
 */
package fert.goi.dbt.PrinterBluetoothRecommendation;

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
import fert.goi.dbt.DuplicateBill.SetDataDuplicateBill;
import fert.goi.dbt.POSdevices.Analogics.PrinterDevice;
import fert.goi.dbt.PrinterBluetoothReports.DeviceListActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;
import fert.goi.dbt.SoilHealthRecommendation.SetDataSHRtoPrint;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PrintBluetoothActivityRecommendation extends AppCompatActivity implements Runnable{
	BluetoothAdapter mBluetoothAdapter;
	private BluetoothSocket mBluetoothSocket;
	BluetoothDevice mBluetoothDevice;
	private String licenceNumber = "";
	private String agencyName = "";
	private String mobileNo = "";
	private String sgst = "";
	private String cgst = "";
	private String header = "";
	private double TotalAmountDouble = 0;
	private double cgst_double = 0;
	private double sgst_double = 0;
	private double total_tax_amount = 0;
	private double TotalSubsidy = 0;
	private String key_RetailerId = "";
	private String key_pin = "";
	private String key_aadharUserId = "";
	private String key_stateShortName = "";
	private String key_loginToken = "";
	private String key_webServiceURL = "";
	private String key_agencyName ="";
	private String key_gstIn ="";
	/**
	 * Fixed service UUID passed to createRfcommSocketToServiceRecord in run() to pick the RFCOMM
	 * service on the printer.
	 */
	private UUID applicationUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private Double land_acres = 0.0;
	private String str_Report="";
	private String str_Sale="";
	private String FromActivity="";
	private String saleTitle = "";
	private String from_date = "";
	private String to_date = "";
	private String currentDate="";
	private String key_AdhaarORvirtualOrEpicOrKccOfBuyer="";
	private String selected_crop="";
	private String variety_name="";
	private String DateAndTime="";

	private String buyerName = "";
	private String buyerAddress = "";
	private String currentDateTime = "";
	private String invoiceNumber = "";
	private String buyerId = "";
	private String saleTypeId = "";
	private List<SetDataDuplicateBill> mDataList2;
	private List<SetDataSaleEntered> mDataList;
	private List<SetDataSHRtoPrint> mDataListSHR3;
	private List<SetDataSHRtoPrint> mDataListSHR4;

	protected static final String TAG = "TAG";
	private static final int REQUEST_CONNECT_DEVICE = 1;
	private static final int REQUEST_ENABLE_BT = 2;
	Button mScan, mPrint, mDisc;
	private ProgressDialog mBluetoothConnectProgressDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stock_bluetooth_printer);

		// Missing preference entries fall back to placeholder strings, or to "NA" for GSTIN and
		// agency name, so the slip still prints with those values.
		SharedPreferences spPrefs = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
		key_RetailerId = spPrefs.getString("key_RetailerId","no_key_RetailerId");
		key_pin = SetDataPin.getRetailer_pin();
		key_aadharUserId = spPrefs.getString("key_aadharUserId","no_key_aadharUserId");
		key_stateShortName = spPrefs.getString("key_stateShortName","no_key_stateShortName");
		key_loginToken = spPrefs.getString("key_loginToken","no_key_loginToken");
		key_webServiceURL = spPrefs.getString("key_webServiceURL","no_key_webServiceURL");
		key_gstIn = spPrefs.getString("key_gstIn","NA");
		agencyName = spPrefs.getString("key_agencyName","NA");
		// The created object is not kept in any field.
		new PrinterDevice(PrintBluetoothActivityRecommendation.this);

		/*Get Data from Recommendation Activity for PrintPurpose*/
		this.mDataListSHR3 = (ArrayList<SetDataSHRtoPrint>) getIntent().getSerializableExtra("mDataListSHR3");
		// Both lists must be in the intent, since the loops below call size() on them directly.
		this.mDataListSHR4 = (ArrayList<SetDataSHRtoPrint>) getIntent().getSerializableExtra("mDataListSHR4");
		selected_crop = getIntent().getExtras().getString("selected_crop");
		variety_name = getIntent().getExtras().getString("variety_name");
		// Bundle.getDouble returns 0.0 when the extra is absent, so the slip then shows 0.0 acres.
		land_acres = getIntent().getExtras().getDouble("land_acres");
		DateAndTime = getIntent().getExtras().getString("DateAndTime");

		// An empty list adds nothing; each element adds a titled block of three fertilizer rows
		// separated by dotted lines.
		for(int i=0; i<mDataListSHR3.size(); i++){

			String comb1_Fert1_name =  mDataListSHR3.get(i).getComb1_Fert1_name();
			String comb1_Fert1_Mod_dose =  mDataListSHR3.get(i).getComb1_Fert1_Mod_dose();
			String comb1_Fert1_requirement = mDataListSHR3.get(i).getComb1_Fert1_requirement();

			String comb1_Fert2_name =  mDataListSHR3.get(i).getComb1_Fert2_name();
			String comb1_Fert2_Mod_dose =  mDataListSHR3.get(i).getComb1_Fert2_Mod_dose();
			String comb1_Fert2_requirement = mDataListSHR3.get(i).getComb1_Fert2_requirement();

			String comb1_Fert3_name =  mDataListSHR3.get(i).getComb1_Fert3_name();
			String comb1_Fert3_Mod_dose =  mDataListSHR3.get(i).getComb1_Fert3_Mod_dose();
			String comb1_Fert3_requirement = mDataListSHR3.get(i).getComb1_Fert3_requirement();

			str_Report = str_Report + "\n................................" ;
			// Unlike the second loop, this line puts a newline in front of everything built so
			// far, so each entry of the first list adds one more newline at the very start of the
			// report.
			str_Report =	 "\n" + str_Report + "Recommendation1";
			str_Report = str_Report + "\n................................" ;
			// Fields are padded only to width 2, so longer values pass unchanged: name "Urea",
			// dose "120" and requirement "5" give "Urea | 120 |  5", the one-digit requirement
			// gaining a leading space; a null getter value prints as "null".
			str_Report = str_Report + "\n"+String.format("%1$-2s %2$2s %3$2s", comb1_Fert1_name+" |", comb1_Fert1_Mod_dose+" |", comb1_Fert1_requirement);
			str_Report = str_Report + "\n................................" ;
			str_Report = str_Report + "\n"+String.format("%1$-2s %2$2s %3$2s", comb1_Fert2_name+" |", comb1_Fert2_Mod_dose+" |", comb1_Fert2_requirement);
			str_Report = str_Report + "\n................................" ;
			str_Report = str_Report + "\n"+String.format("%1$-2s %2$2s %3$2s", comb1_Fert3_name+" |", comb1_Fert3_Mod_dose+" |", comb1_Fert3_requirement) ;
		}
		for(int i=0; i<mDataListSHR4.size(); i++){

			String comb2_Fert1_name =  mDataListSHR4.get(i).getComb2_Fert1_name();
			String comb2_Fert1_Mod_dose =  mDataListSHR4.get(i).getComb2_Fert1_Mod_dose();
			String comb2_Fert1_requirement = mDataListSHR4.get(i).getComb2_Fert1_requirement();

			String comb2_Fert2_name =  mDataListSHR4.get(i).getComb2_Fert2_name();
			String comb2_Fert2_Mod_dose =  mDataListSHR4.get(i).getComb2_Fert2_Mod_dose();
			String comb2_Fert2_requirement = mDataListSHR4.get(i).getComb2_Fert2_requirement();

			String comb2_Fert3_name =  mDataListSHR4.get(i).getComb2_Fert3_name();
			String comb2_Fert3_Mod_dose =  mDataListSHR4.get(i).getComb2_Fert3_Mod_dose();
			String comb2_Fert3_requirement = mDataListSHR4.get(i).getComb2_Fert3_requirement();

			str_Report = str_Report + "\n................................" ;

			str_Report = str_Report + "\nRecommendation2";

			str_Report = str_Report + "\n................................" ;
			str_Report = str_Report + "\n"+String.format("%1$-2s %2$2s %3$2s", comb2_Fert1_name+" |", comb2_Fert1_Mod_dose+" |", comb2_Fert1_requirement);
			str_Report = str_Report + "\n................................" ;
			str_Report = str_Report + "\n"+String.format("%1$-2s %2$2s %3$2s", comb2_Fert2_name+" |", comb2_Fert2_Mod_dose+" |", comb2_Fert2_requirement);
			str_Report = str_Report + "\n................................" ;
			str_Report = str_Report + "\n"+String.format("%1$-2s %2$2s %3$2s", comb2_Fert3_name+" |", comb2_Fert3_Mod_dose+" |", comb2_Fert3_requirement);
		}


		// Scan either asks the user to enable Bluetooth, which continues in onActivityResult, or
		// goes straight to DeviceListActivity; both routes end in a REQUEST_CONNECT_DEVICE result.
		mScan = findViewById(R.id.Scan);
		mScan.setOnClickListener(new View.OnClickListener() {
			public void onClick(View mView) {
				// The adapter is fetched here and again in onActivityResult, which run() relies on.
				mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
				if (mBluetoothAdapter == null) {
					Toast.makeText(PrintBluetoothActivityRecommendation.this, "Message1", Toast.LENGTH_SHORT).show();
				} else {
					if (!mBluetoothAdapter.isEnabled()) {
						Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
						startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
					} else {
						ListPairedDevices();
						Intent connectIntent = new Intent(PrintBluetoothActivityRecommendation.this, DeviceListActivity.class);
						startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
					}
				}
			}
		});

		mPrint = findViewById(R.id.mPrint);
		mPrint.setOnClickListener(new View.OnClickListener() {
			public void onClick(View mView) {
				// A non-null socket means run() has at least begun connecting and has not failed,
				// because the field is cleared only on a failed connect.
				if (mBluetoothSocket != null) {
					saleTitle = "   " + "Soil Health Recommendation" + "   \n";

					// Each tap writes on a new thread so the socket write does not hold up the UI
					// thread; any exception is only logged.
					Thread t = new Thread() {
						public void run() {
							try {
								OutputStream os = mBluetoothSocket.getOutputStream();
								// Built at tap time so it picks up current field values;
								// land_acres goes through String.valueOf, so 2 acres prints as
								// "2.0".
								String BILL = ""
										+ saleTitle+"\n"
										+"Retailer Name & Address: " +agencyName+" "
										+ "\nRetailer Id: " +key_RetailerId+"  "
										+ "\nGSTIN: " +key_gstIn+" "
								
										+ "\nDateTime: " +DateAndTime
								
										+ "\nLand Acre(s): " +String.valueOf(land_acres)
										+ "\n--------------------------------"
										+"\n" + String.format("%1$-2s %2$2s", "CropName |", "CropVariety ")
										+ "\n--------------------------------"
										+"\n" + String.format("%1$-2s %2$2s", selected_crop+" |", variety_name)

										+ "--------------------------------"
										+"\n" + String.format("%1$-2s %2$2s %3$2s", "FertName |", "Dose(Kg/ha) |", "YourRequirement(Kg)")

										+ str_Report

										+ "\n\n"
										+ "--------------------------------"
										+ "\n\n ";
								// getBytes() encodes with the platform default charset; the height
								// and width bytes below are written only after the whole slip
								// text.
								os.write(BILL.getBytes());

								// Printer-specific commands
								// Setting height
								int gs = 29;
								os.write(intToByte(gs));
								int h = 104;
								os.write(intToByte(h));
								int n = 162;
								os.write(intToByte(n));

								// Setting Width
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
					Toast.makeText(PrintBluetoothActivityRecommendation.this, "Please SCAN first", Toast.LENGTH_SHORT).show();
				}
			}
		});


		mDisc = findViewById(R.id.dis);
		mDisc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View mView) {
				// Turns the whole Bluetooth adapter off rather than closing only the socket; does
				// nothing until Scan or onActivityResult has fetched the adapter.
				if (mBluetoothAdapter != null)
					mBluetoothAdapter.disable();
			}

		});

	}
	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Closing the socket here ends the printer connection when the activity goes away; errors
		// from close() are logged and ignored.
		try {
			if (mBluetoothSocket != null)
				mBluetoothSocket.close();
			finish();

		} catch (Exception e) {
			Log.e("Tag", "Exe ", e);
		}
	}
	@Override
	public void onBackPressed() {
		try {
			if (mBluetoothSocket != null)
				mBluetoothSocket.close();
		} catch (Exception e) {
			Log.e("Tag", "Exe ", e);
		}
		// The caller gets RESULT_CANCELED on back whether or not a slip was printed.
		this.setResult(RESULT_CANCELED);
		finish();

	}
	public void onActivityResult(int mRequestCode, int mResultCode, Intent mDataIntent) {
		super.onActivityResult(mRequestCode, mResultCode, mDataIntent);
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		switch (mRequestCode) {
			case REQUEST_CONNECT_DEVICE:
				if (mResultCode == RESULT_OK) {
					// DeviceListActivity must return the chosen address under "DeviceAddress"; an
					// address in the wrong form makes getRemoteDevice throw.
					Bundle mExtra = mDataIntent.getExtras();
					String mDeviceAddress = mExtra.getString("DeviceAddress");
					Log.v(TAG, "Coming incoming address " + mDeviceAddress);
					mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mDeviceAddress);
					// The dialog is cancelable and is dismissed by mHandler once connect()
					// succeeds, or by run() when it fails.
					mBluetoothConnectProgressDialog = ProgressDialog.show(this, "Connecting...", mBluetoothDevice.getName() + " : " + mBluetoothDevice.getAddress(), true, true);
					// The activity itself is the Runnable, so this thread runs run() to open the
					// connection off the UI thread.
					Thread mBlutoothConnectThread = new Thread(this);
					mBlutoothConnectThread.start();

				}
				break;

			case REQUEST_ENABLE_BT:
				if (mResultCode == RESULT_OK) {
					// Once Bluetooth is on, the flow goes on just as a Scan tap on an enabled
					// adapter does.
					ListPairedDevices();
					Intent connectIntent = new Intent(PrintBluetoothActivityRecommendation.this, DeviceListActivity.class);
					startActivityForResult(connectIntent, REQUEST_CONNECT_DEVICE);
				} else {
					Toast.makeText(PrintBluetoothActivityRecommendation.this, "Message", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}


	/**
	 * Needs mBluetoothAdapter to be set; both callers fetch it before calling.
	 */
	public void ListPairedDevices() {
		Set<BluetoothDevice> mPairedDevices = mBluetoothAdapter.getBondedDevices();
		if (mPairedDevices.size() > 0) {
			for (BluetoothDevice mDevice : mPairedDevices) {

			}
		}
	}

	public void run() {
		try {
			// The socket is stored in the shared field before connect(), so the Print button's
			// null check sees it while the connection is still being made.
			mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(applicationUUID);
			// Discovery is stopped first because an ongoing device scan slows down a new
			// connection.
			mBluetoothAdapter.cancelDiscovery();
			mBluetoothSocket.connect();
			// Success is posted to mHandler so the dialog and toast are handled on the UI thread.
			mHandler.sendEmptyMessage(0);
		} catch (IOException e) {
			Log.d(TAG, "CouldNotConnectToSocket", e);
			// On failure the unconnected socket is closed and the field cleared, so Print shows
			// "Please SCAN first" again until a later connect succeeds.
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
	 * ByteBuffer writes big-endian, so b[3] is the lowest byte of value, the same as a plain cast:
	 * 162 becomes 0xA2, which is -94 as a signed byte.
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

	/**
	 * The no-argument Handler binds to the looper of the thread building the activity, the UI
	 * thread, so handleMessage runs there; any message is taken as a successful connect.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mBluetoothConnectProgressDialog.dismiss();
			Toast.makeText(PrintBluetoothActivityRecommendation.this, "Device Connected", Toast.LENGTH_SHORT).show();
		}
	};
}
