/*
 * Shows today's fertilizer stock report for the logged-in retailer. On creation it secures the
 * window, builds a custom title bar and labels every header from SelectedLanguageData. It then
 * reads the retailer details from the MyRetailerDetails preferences and posts one JSON request
 * with today's date as both the from and to date. The response's retailerStockList1 array is
 * parsed into SetDataStockTodayReport rows, appended to mDataList and bound through
 * CustomStockTodayReportAdapter. Without that array, only the header fields are filled and the
 * server's description is shown in an alert. mDataList, currentDate and DateAndTime are later
 * handed to UniversalPrintLauncher or to the Bluetooth or USB print activity, depending on
 * PosDeviceDetector.
 */
package fert.goi.dbt.Report.StockToday;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.PrinterBluetoothReports.BluetoothPrinterReportActivity;
import fert.goi.dbt.PrinterModule.PosDeviceDetector;
import fert.goi.dbt.PrinterModule.UniversalPrintLauncher;
import fert.goi.dbt.PrinterUSBreports.PrintUSBActivityReports;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; onClick tells the two print buttons apart by view id.
 */
public class FertilizerStockTodayReport extends AppCompatActivity implements View.OnClickListener
{
    private CustomStockTodayReportAdapter adapter;
    private Config config;
    private SelectedLanguageData selecectedLangData;
    private ProgressDialog pDialog;
    private RequestQueue queue;
    /**
     * Captured when the activity object is created, and formatted into DateAndTime in init. The
     * printed timestamp is therefore when the screen opened, not when the data arrived.
     */
    private Calendar calendar = Calendar.getInstance();

    private TextView txt_stock_withDate,tv_NameOfAgency,tv_RetailerID,tv_GstINnumber,tv_DateTime;
    private TextView text_agnci_naam,text_rtllr_Id,text_gsttin,text_datandTym,text_reportFrommm,text_recvd_includes,text_sold_includes;
    private TextView text_companyy,text_plants,text_Productt,text_openingBlnc,text_rcvd_quantity,text_total_qty_mt,text_saale,text_closingBlnc;

    private Button btn_stock_today_print_by_bluetooth,btn_stock_today_print_by_usb;

    private ExpandableHeightListView lstVw_stockToday;

    /**
     * Each starts as "" and is replaced in init. A key missing from preferences becomes "NA", and
     * that "NA" is sent in the request unchanged.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "", key_webServiceURL = "", key_agencyName= "", key_gstIn= "";
    private String MacAddress = "", myPackageName="",codeHash="",api_stockToday="",currentDate = "",stockDate = "",DateAndTime="";

    /**
     * Rows accumulate here: each successful response appends and nothing clears the list. The same
     * instance goes to the adapter and into the print intents.
     */
    private List<SetDataStockTodayReport> mDataList = new ArrayList<SetDataStockTodayReport>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this report and hides it in the
        // recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.fertilizer_stock_today_report);

        // Setting the status bar color takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            // Create a TextView programmatically.
            TextView tv = new TextView(getApplicationContext());

            // Create a LayoutParams for TextView
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // Width of TextView
                    ViewGroup.LayoutParams.WRAP_CONTENT); // Height of TextView
            tv.setLayoutParams(lp);

            // Set the text for TextView
            tv.setText(SelectedLanguageData.DBTINFertilizer);

            // createFromAsset throws if the font file is not present under assets.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv.setTypeface(typeface);

            // Apply the Custom style to TextView
            tv.setGravity(Gravity.LEFT);

            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, including the
            // default title. The up arrow is turned back on in the next step.
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(tv);
        }
        actionbar.setDisplayHomeAsUpEnabled(true);
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // The progress dialog is shown in init and dismissed in both response callbacks.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        init();
    }

    private void init()
    {
        // The device id and a hash derived from the package name are sent with the request as mac
        // and codeHash.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        lstVw_stockToday = findViewById(R.id.lstVw_stockToday);
        lstVw_stockToday.setExpanded(true);

        txt_stock_withDate = findViewById(R.id.txt_stock_withDate);
        tv_NameOfAgency = findViewById(R.id.tv_NameOfAgency);
        tv_RetailerID = findViewById(R.id.tv_RetailerID);
        tv_GstINnumber = findViewById(R.id.tv_GstINnumber);
        tv_DateTime = findViewById(R.id.tv_DateTime);

        text_agnci_naam = findViewById(R.id.text_agnci_naam);
        text_rtllr_Id = findViewById(R.id.text_rtllr_Id);
        text_gsttin = findViewById(R.id.text_gsttin);
        text_datandTym = findViewById(R.id.text_datandTym);
        text_reportFrommm = findViewById(R.id.text_reportFrommm);

        text_recvd_includes = findViewById(R.id.text_recvd_includes);
        text_sold_includes = findViewById(R.id.text_sold_includes);

        text_companyy = findViewById(R.id.text_companyy);
        text_plants = findViewById(R.id.text_plants);
        text_Productt = findViewById(R.id.text_Productt);
        text_openingBlnc = findViewById(R.id.text_openingBlnc);
        text_rcvd_quantity = findViewById(R.id.text_rcvd_quantity);
        text_total_qty_mt = findViewById(R.id.text_total_qty_mt);
        text_saale = findViewById(R.id.text_saale);
        text_closingBlnc = findViewById(R.id.text_closingBlnc);

        btn_stock_today_print_by_bluetooth = findViewById(R.id.btn_stock_today_print_by_bluetooth);
        btn_stock_today_print_by_usb = findViewById(R.id.btn_stock_today_print_by_usb);

        text_agnci_naam.setText(SelectedLanguageData.AgencyName);
        text_rtllr_Id.setText(SelectedLanguageData.RetailerId);
        text_gsttin.setText(SelectedLanguageData.GSTINNo);
        text_datandTym.setText(SelectedLanguageData.DateTimeofReceiptGeneration);
        text_reportFrommm.setText(SelectedLanguageData.ReportFrom);
        text_recvd_includes.setText("*"+" "+SelectedLanguageData.Receivedincludesqtyfromcancelledorders);
        text_sold_includes.setText("*"+" "+SelectedLanguageData.Soldincludesqtyfromacknowledgement);

        text_companyy.setText(SelectedLanguageData.Company);
        text_plants.setText(SelectedLanguageData.Plant);
        text_Productt.setText(SelectedLanguageData.Product);
        text_openingBlnc.setText(SelectedLanguageData.OpeningBalanceMT);
        text_rcvd_quantity.setText(SelectedLanguageData.ReceivedQuantityMT);
        text_total_qty_mt.setText(SelectedLanguageData.TotalQuantityMT);
        text_saale.setText(SelectedLanguageData.Sale);
        text_closingBlnc.setText(SelectedLanguageData.ClosingBalanceMT);

        btn_stock_today_print_by_bluetooth.setText(SelectedLanguageData.PrintByBluthooth);
        btn_stock_today_print_by_usb.setText(SelectedLanguageData.PrintByUSB);

        // Retailer details come from private preferences, and any missing key yields "NA".
        SharedPreferences Settings = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = Settings.getString("key_RetailerId", "NA");
        // The PIN comes from SetDataPin's static getter, not from the preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = Settings.getString("key_aadharUserId", "NA");
        key_stateShortName = Settings.getString("key_stateShortName", "NA");
        key_loginToken = Settings.getString("key_loginToken", "NA");
        key_webServiceURL = Settings.getString("key_webServiceURL", "NA");
        key_agencyName = Settings.getString("key_agencyName", "NA");
        key_gstIn = Settings.getString("key_gstIn", "NA");

        api_stockToday = "https://"+key_webServiceURL+APIall.api_stockToday;

        // Formatted as day/month/four-digit year in the device's default zone and locale. The same
        // string is used for the request range and the heading.
        currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        // Adds 24-hour time with seconds, taken from the calendar captured at creation.
        DateAndTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(calendar.getTime());

        pDialog.setMessage("Processing...");
        // The dialog is shown before the request starts so it covers the whole network wait.
        SafeUi.show(pDialog);

        // Must run after the views and fields above are set, because the response callbacks write
        // into those views and read these fields.
        makeRequestFertilizerStockToday();
    }

    private void makeRequestFertilizerStockToday()
    {
        // A private queue with NoCache and a plain HurlStack is built for this call, so responses
        // are never cached. The queue is started here and stopped in onDestroy.
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        queue = new RequestQueue(cache, network);
        queue.start();

        Map<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("aadharUserId", key_aadharUserId);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        // Sending the same date as fromDate and toDate limits the report to one day, today.
        params.put("fromDate", currentDate);
        params.put("toDate", currentDate);

        // entity is a fixed value sent unchanged with every call.
        params.put("entity", "rtposmonthstk");
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        // The params map becomes the JSON body, and since it is a HashMap the key order in the
        // body is unspecified.
        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_stockToday, new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        // Dismissed first, so the dialog closes whether the body parses or throws.
                        SafeUi.dismiss(pDialog);
                        try {
                            // Only the presence of retailerStockList1 decides the success path,
                            // whatever status the body also carries.
                            if (response.has("retailerStockList1"))
                            {
                                JSONArray array_responseDetail = response.getJSONArray("retailerStockList1");
                                // An empty array still reaches setDataInListView, which fills the
                                // header and shows an empty list.
                                for (int j = 0; j < array_responseDetail.length(); j++)
                                {
                                    JSONObject object = array_responseDetail.getJSONObject(j);
                                    SetDataStockTodayReport u = new SetDataStockTodayReport();

                                    // Each field is copied only when its key is present; otherwise
                                    // the row keeps its "" default. getString turns a numeric
                                    // value such as 12.5 into the string "12.5".
                                    if(object.has("retailerName"))
                                        u.setRetailerName(object.getString("retailerName"));
                                    if(object.has("companyName"))
                                        u.setCompanyName(object.getString("companyName"));
                                    if(object.has("plantName"))
                                        u.setPlantName(object.getString("plantName"));
                                    if(object.has("productName"))
                                        u.setProductName(object.getString("productName"));
                                    if(object.has("recvd"))
                                        u.setRecvd(object.getString("recvd"));
                                    if(object.has("sold"))
                                        u.setSold(object.getString("sold"));
                                    if(object.has("cb"))
                                        u.setCb(object.getString("cb"));
                                    if(object.has("ob"))
                                        u.setOb(object.getString("ob"));
                                    if(object.has("stockDate"))
                                        u.setStockDate(object.getString("stockDate"));

                                    if(object.has("month"))
                                        u.setMonth(object.getString("month"));
                                    if(object.has("year"))
                                        u.setYear(object.getString("year"));
                                    if(object.has("state"))
                                        u.setState(object.getString("state"));
                                    if(object.has("isPos"))
                                        u.setIsPos(object.getString("isPos"));
                                    if(object.has("fromDate"))
                                        u.setFromDate(object.getString("fromDate"));
                                    if(object.has("toDate"))
                                        u.setToDate(object.getString("toDate"));

                                    mDataList.add(u);
                                }
                                setDataInListView();
                            }

                            else
                            {
                                // getString throws JSONException when description is missing, so
                                // that case ends in the catch and shows the toast instead of an
                                // alert.
                                String description = response.getString("description");
                                // statusCode defaults to "", so a response without a code takes
                                // the generic failure branch.
                                String statusCode="";
                                if(response.has("statusCode"))
                                    statusCode = response.getString("statusCode");

                                // Code "102" goes to the alert that switches to the login screen,
                                // and the header fields are left unfilled.
                                if(statusCode.equalsIgnoreCase("102"))
                                {
                                    config.AlertSuccessAndSwitchToLoginActivity(FertilizerStockTodayReport.this, "Alert", description);
                                }
                                else
                                {
                                    // The header is filled before the alert, so the screen still
                                    // shows the retailer details, just with no rows.
                                    ShowVeryFewData();
                                    config.AlertFailWithOutFinishingActivity(FertilizerStockTodayReport.this, "Alert", description);
                                }
                            }
                        } catch (JSONException e)
                        {
                            // If parsing fails partway through, the rows already added stay in
                            // mDataList but are never bound to the list view.
                            CustomToastClass.mCustomToastMessage(FertilizerStockTodayReport.this, "Failed to get Response, try again later");
                         }
                    }
                }, new com.android.volley.Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                // Volley sends transport errors, timeouts and non-2xx replies here, and the list
                // stays unbound.
                CustomToastClass.mCustomToastMessage(FertilizerStockTodayReport.this, "Failed to get Response, try again later");
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Adds the JSON content type as an explicit request header.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        queue.add(jsonObjectRequest);
    }

    /**
     * Fills the header and binds a new adapter over mDataList. Calling it again rebuilds the
     * adapter over the same, larger list.
     */
    public void setDataInListView()
    {
        txt_stock_withDate.setText(SelectedLanguageData.FertilizerStockToday+ " " + "(" + currentDate + ")");
        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);

        adapter = new CustomStockTodayReportAdapter(FertilizerStockTodayReport.this, mDataList);
        lstVw_stockToday.setAdapter(adapter);
    }

    /**
     * The header-only counterpart of setDataInListView, used when the server returns no row array.
     * Keep the two in step if header fields change.
     */
    public void ShowVeryFewData()
    {
        txt_stock_withDate.setText(SelectedLanguageData.FertilizerStockToday+ " " + "(" + currentDate + ")");
        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);
    }

    @Override
    protected void onDestroy()
    {
        // Stops the queue's dispatcher threads. The null check covers an activity destroyed before
        // any request was made.
        if (queue != null)
            queue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // The up arrow goes through onBackPressed so it gets the same exit animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after super.onBackPressed so the reverse transition applies to the finishing
        // activity.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btn_stock_today_print_by_bluetooth)
        {
                CustomToastClass.mCustomToastMessage(this, "Printing, Please wait");
                // On a device PosDeviceDetector does not recognise, both buttons call
                // UniversalPrintLauncher with the same arguments. Only recognised POS devices
                // reach the Bluetooth or USB print activity.
                if (!fert.goi.dbt.PrinterModule.PosDeviceDetector.isKnownPosDevice()) {
                    fert.goi.dbt.PrinterModule.UniversalPrintLauncher.launchStockReport(this,
                            "FertilizerStockTodayReport", DateAndTime, currentDate, "", "", mDataList);
                } else {
                    Intent printByBluetoothReport = new Intent(FertilizerStockTodayReport.this, BluetoothPrinterReportActivity.class);
                    // mDataList is an ArrayList of Serializable rows, so the whole list is
                    // serialized into the intent extra.
                    printByBluetoothReport.putExtra("mDataList", (Serializable) mDataList);
                    printByBluetoothReport.putExtra("FromActivity", "FertilizerStockTodayReport");
                    printByBluetoothReport.putExtra("DateAndTime", DateAndTime);
                    printByBluetoothReport.putExtra("currentDate", currentDate);
                    startActivity(printByBluetoothReport);
                }
        }
        else if (id == R.id.btn_stock_today_print_by_usb)
        {
                CustomToastClass.mCustomToastMessage(this, "Printing, Please wait");
                if (!fert.goi.dbt.PrinterModule.PosDeviceDetector.isKnownPosDevice()) {
                    fert.goi.dbt.PrinterModule.UniversalPrintLauncher.launchStockReport(this,
                            "FertilizerStockTodayReport", DateAndTime, currentDate, "", "", mDataList);
                } else {
                    // The USB path passes the same four extras as the Bluetooth path, but to the
                    // USB print activity.
                    Intent printByUSBReport = new Intent(FertilizerStockTodayReport.this, PrintUSBActivityReports.class);
                    printByUSBReport.putExtra("mDataList", (Serializable) mDataList);
                    printByUSBReport.putExtra("FromActivity", "FertilizerStockTodayReport");
                    printByUSBReport.putExtra("DateAndTime", DateAndTime);
                    printByUSBReport.putExtra("currentDate", currentDate);
                    startActivity(printByUSBReport);
                }
        }
    }

}
