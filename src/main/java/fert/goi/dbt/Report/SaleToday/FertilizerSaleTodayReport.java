/*
 * Shows today's fertilizer sale report for the logged-in retailer and offers to print it. onCreate
 * sets up the secure window, custom title and progress dialog, then init reads retailer details
 * from the "MyRetailerDetails" preferences, formats today's date and fires
 * makeRequestFertilizerSaleToday. That request posts a JSON body through a one-off Volley queue;
 * on success its records are parsed into mDataList and setDataInListView fills the header and
 * list, while a failure reply fills only the header via ShowVeryFewData. onClick passes mDataList,
 * the date and the generation time either to UniversalPrintLauncher or to a Bluetooth or USB
 * printer activity.
 */
package fert.goi.dbt.Report.SaleToday;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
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
import fert.goi.dbt.PrinterUSBreports.PrintUSBActivityReports;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;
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

public class FertilizerSaleTodayReport extends AppCompatActivity implements View.OnClickListener {
    private Config config;
    private SelectedLanguageData selecectedLangData;
    private CustomSaleTodayReportAdapter adapter;
    private ExpandableHeightListView lstVw_saleToday;
    private TextView text_agncy_naam,text_rtlrr_id,text_gstinnNumber,text_datTymRcpt,text_rprt_frm,text_company,text_plant,text_product,text_sale;
    private TextView txt_sale_withDate;
    private TextView tv_NameOfAgency, tv_RetailerID, tv_GstINnumber, tv_DateTime;
    private Button btn_sale_today_print_by_bluetooth, btn_sale_today_print_by_usb;
    /**
     * These start as empty strings and are all overwritten in init from preferences, SetDataPin or
     * the web-service host before any request is built.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "", key_webServiceURL = "";
    private String key_agencyName = "", key_gstIn = "";
    private ProgressDialog pDialog;
    private String MacAddress = "", myPackageName = "", codeHash = "", api_saleToday = "";
    private String currentDate = "", DateAndTime = "";
    /**
     * Filled by the response handler and read by both the list adapter (the same list instance,
     * not a copy) and the print intents, so it must be populated before printing for rows to
     * appear.
     */
    private List<SetDataStockTodayReport> mDataList = new ArrayList<>();
    /**
     * Captured when the activity object is created; DateAndTime is formatted from this instant,
     * not from the moment the reply arrives.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.fertilizer_sale_today_report);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar actionbar = getSupportActionBar();
        // The title is a custom TextView in the app font and the selected-language text, replacing
        // the default action bar title.
        if (actionbar != null) {
            TextView textView = new TextView(this.getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            textView.setTypeface(typeface);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // DISPLAY_SHOW_CUSTOM shows the custom view in the action bar.
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(textView);
        }
        actionbar.setDisplayHomeAsUpEnabled(true);
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // The dialog must exist before init runs, because init shows it before sending the
        // request.
        pDialog = new ProgressDialog(FertilizerSaleTodayReport.this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    private void init() {
        // The device identifier and codeHash (fileToMD5 applied to the package name) are sent as
        // request parameters and computed once here.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        lstVw_saleToday = findViewById(R.id.lstVw_saleToday);
        // With expanded mode on, the list is meant to take the height of all its rows rather than
        // scroll inside the page.
        lstVw_saleToday.setExpanded(true);

        txt_sale_withDate = findViewById(R.id.txt_sale_withDate);

        tv_NameOfAgency = findViewById(R.id.tv_NameOfAgency7);
        tv_RetailerID = findViewById(R.id.tv_RetailerID7);
        tv_GstINnumber = findViewById(R.id.tv_GstINnumber7);
        tv_DateTime = findViewById(R.id.tv_DateTime7);

        text_agncy_naam = findViewById(R.id.text_agncy_naam);
        text_rtlrr_id = findViewById(R.id.text_rtlrr_id);
        text_gstinnNumber = findViewById(R.id.text_gstinnNumber);
        text_datTymRcpt = findViewById(R.id.text_datTymRcpt);
        text_rprt_frm = findViewById(R.id.text_rprt_frm);
        text_company = findViewById(R.id.text_company);
        text_plant = findViewById(R.id.text_plant);
        text_product = findViewById(R.id.text_product);
        text_sale = findViewById(R.id.text_sale);

        btn_sale_today_print_by_bluetooth = findViewById(R.id.btn_sale_today_print_by_bluetooth);
        btn_sale_today_print_by_usb = findViewById(R.id.btn_sale_today_print_by_usb);

        text_agncy_naam.setText(SelectedLanguageData.AgencyName);
        text_rtlrr_id.setText(SelectedLanguageData.RetailerId);
        text_gstinnNumber.setText(SelectedLanguageData.GSTINNo);
        text_datTymRcpt.setText(SelectedLanguageData.DateTimeofReceiptGeneration);
        text_rprt_frm.setText(SelectedLanguageData.ReportFrom);
        text_company.setText(SelectedLanguageData.Company);
        text_plant.setText(SelectedLanguageData.Plant);
        text_product.setText(SelectedLanguageData.Product);
        text_sale.setText(SelectedLanguageData.Sale);
        btn_sale_today_print_by_bluetooth.setText(SelectedLanguageData.PrintByBluthooth);
        btn_sale_today_print_by_usb.setText(SelectedLanguageData.PrintByUSB);

        // Missing preferences fall back to placeholder strings such as "no_key_RetailerId", which
        // are then sent as-is; agency name and GSTIN fall back to "NA" for display. The PIN comes
        // from SetDataPin's static state, not from preferences.
        SharedPreferences prefs = this.getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = prefs.getString("key_RetailerId", "no_key_RetailerId");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prefs.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = prefs.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = prefs.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = prefs.getString("key_webServiceURL", "no_key_webServiceURL");
        key_agencyName = prefs.getString("key_agencyName", "NA");
        key_gstIn = prefs.getString("key_gstIn", "NA");
        api_saleToday = "https://" + key_webServiceURL + APIall.api_saleToday;

        // Both formats use the default locale and time zone; currentDate ("dd/MM/yyyy") is later
        // sent as both fromDate and toDate, so the report covers exactly one day.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = dateFormat.format(new Date());

        SimpleDateFormat datetimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        DateAndTime = datetimeFormat.format(calendar.getTime());

        // The dialog stays up until one of the two response listeners dismisses it.
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestFertilizerSaleToday();

    }

    private void makeRequestFertilizerSaleToday() {
        // A fresh queue with no cache is built and started per call, and each listener stops it
        // once its reply has been handled.
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();

        // The map is turned into the JSON request body by new JSONObject(params), so every value
        // here is sent as a string.
        Map<String, String> params = new HashMap<>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("aadharUserId", key_aadharUserId);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        params.put("fromDate", currentDate);
        params.put("toDate", currentDate);
        // The entity value tells the server which report to build; fromDate equal to toDate limits
        // it to today.
        params.put("entity", "rtdatewisesale");
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_saleToday, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissing and stopping the queue come first so they happen even if
                        // parsing below throws.
                        SafeUi.dismiss(pDialog);
                        requestQueue.stop();
                        try {
                            // The presence of retailerStockList1 is the only success test; any
                            // other reply is treated as an error and must carry a description, or
                            // getString throws and the catch block shows the toast.
                            if (response.has("retailerStockList1")) {

                                JSONArray feedArray = response.getJSONArray("retailerStockList1");
                                // Each record is copied key by key; a missing key simply leaves
                                // that setter uncalled, and an empty array leaves mDataList empty
                                // while the header is still filled.
                                for (int i = 0; i < feedArray.length(); i++) {
                                    JSONObject feedObj = feedArray.getJSONObject(i);
                                    SetDataStockTodayReport item = new SetDataStockTodayReport();
                                    if (feedObj.has("retailerName")) {
                                        item.setRetailerName(feedObj.getString("retailerName"));
                                    }
                                    if (feedObj.has("companyName")) {
                                        item.setCompanyName(feedObj.getString("companyName"));
                                    }
                                    if (feedObj.has("plantName")) {
                                        item.setPlantName(feedObj.getString("plantName"));
                                    }
                                    if (feedObj.has("productName")) {
                                        item.setProductName(feedObj.getString("productName"));
                                    }
                                    if (feedObj.has("recvd")) {
                                        item.setRecvd(feedObj.getString("recvd"));
                                    }
                                    if (feedObj.has("sold")) {
                                        item.setSold(feedObj.getString("sold"));
                                    }
                                    if (feedObj.has("cb")) {
                                        item.setCb(feedObj.getString("cb"));
                                    }
                                    if (feedObj.has("ob")) {
                                        item.setOb(feedObj.getString("ob"));
                                    }
                                    if (feedObj.has("stockDate")) {
                                        item.setStockDate(feedObj.getString("stockDate"));
                                    }
                                    if (feedObj.has("month")) {
                                        item.setMonth(feedObj.getString("month"));
                                    }
                                    if (feedObj.has("year")) {
                                        item.setYear(feedObj.getString("year"));
                                    }
                                    if (feedObj.has("state")) {
                                        item.setState(feedObj.getString("state"));
                                    }
                                    if (feedObj.has("isPos")) {
                                        item.setIsPos(feedObj.getString("isPos"));
                                    }
                                    if (feedObj.has("fromDate")) {
                                        item.setFromDate(feedObj.getString("fromDate"));
                                    }
                                    if (feedObj.has("toDate")) {
                                        item.setToDate(feedObj.getString("toDate"));
                                    }
                                    // Records are appended to mDataList, which the adapter and
                                    // print intents then share.
                                    mDataList.add(item);
                                }
                                setDataInListView();
                            } else {
                                String description = response.getString("description");

                                // statusCode defaults to an empty string so equalsIgnoreCase is
                                // never called on null when the key is absent.
                                String statusCode = "";
                                if (response.has("statusCode")) {
                                    statusCode = response.getString("statusCode");
                                }
                                // A status code of "102" is handed to
                                // AlertSuccessAndSwitchToLoginActivity; every other failure fills
                                // the header only and shows an alert that leaves this activity
                                // open.
                                if (statusCode.equalsIgnoreCase("102")) {
                                    config.AlertSuccessAndSwitchToLoginActivity(FertilizerSaleTodayReport.this, "Alert", description);
                                } else {
                                    ShowVeryFewData();
                                    config.AlertFailWithOutFinishingActivity(FertilizerSaleTodayReport.this, "Alert", description);
                                }
                            }

                        } catch (JSONException e) {
                            // On malformed JSON neither setDataInListView nor ShowVeryFewData
                            // runs, so the header and list stay as laid out.
                            CustomToastClass.mCustomToastMessage(FertilizerSaleTodayReport.this, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors end the same way as a parsing failure: dialog closed,
                // queue stopped, toast shown, nothing filled.
                SafeUi.dismiss(pDialog);
                requestQueue.stop();
                CustomToastClass.mCustomToastMessage(FertilizerSaleTodayReport.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returning a new map replaces Volley's default headers with just this
                // Content-Type.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    public void setDataInListView() {

        // The heading appends today's date in brackets, e.g. the localized title followed by " ("
        // + currentDate + ")".
        txt_sale_withDate.setText(SelectedLanguageData.FertilizerSaleToday + " (" + currentDate + ")");
        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);

        // A new adapter is built over mDataList itself, so later changes to that list appear only
        // after the ListView redraws.
        adapter = new CustomSaleTodayReportAdapter(FertilizerSaleTodayReport.this, mDataList);
        lstVw_saleToday.setAdapter(adapter);

    }

    /**
     * Fills the same header fields as setDataInListView but leaves the list without an adapter,
     * used when the server reports an error.
     */
    public void ShowVeryFewData() {

        txt_sale_withDate.setText(SelectedLanguageData.FertilizerSaleToday + " (" + currentDate + ")");
        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed so it gets the same exit animation as the back
        // key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super.onBackPressed so it applies to the activity finish
        // that call starts.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

    }

    @Override
    public void onClick(View v) {
        // Both printer buttons behave alike; they differ only in the activity started for a known
        // POS device.
        switch (v.getId()) {
            case R.id.btn_sale_today_print_by_bluetooth: {
                CustomToastClass.mCustomToastMessage(FertilizerSaleTodayReport.this, "Printing, Please wait");
                // On devices PosDeviceDetector does not recognise, printing goes through
                // UniversalPrintLauncher, with two empty strings for arguments this report does
                // not use.
                boolean knownDevice = fert.goi.dbt.PrinterModule.PosDeviceDetector.isKnownPosDevice();

                if(!knownDevice){
                    fert.goi.dbt.PrinterModule.UniversalPrintLauncher.launchStockReport(FertilizerSaleTodayReport.this,"FertilizerSaleTodayReport",DateAndTime,currentDate,"","", mDataList);
                }else {
                    Intent in = new Intent(FertilizerSaleTodayReport.this, BluetoothPrinterReportActivity.class);
                    // The list is passed as a Serializable extra; mDataList is an ArrayList, and
                    // FromActivity tells the printer activity which report layout the data belongs
                    // to.
                    in.putExtra("mDataList", (Serializable) mDataList);
                    in.putExtra("FromActivity", "FertilizerSaleTodayReport");
                    in.putExtra("DateAndTime",DateAndTime);
                    in.putExtra("currentDate",currentDate);
                    startActivity(in);
                }
            }
            break;
            case R.id.btn_sale_today_print_by_usb: {
                CustomToastClass.mCustomToastMessage(FertilizerSaleTodayReport.this, "Printing, Please wait");
                boolean knownDevice = fert.goi.dbt.PrinterModule.PosDeviceDetector.isKnownPosDevice();

                if(!knownDevice){
                    fert.goi.dbt.PrinterModule.UniversalPrintLauncher.launchStockReport(FertilizerSaleTodayReport.this,"FertilizerSaleTodayReport",DateAndTime,currentDate,"","", mDataList);
                }else {
                    Intent in = new Intent(FertilizerSaleTodayReport.this, PrintUSBActivityReports.class);
                    in.putExtra("mDataList", (Serializable) mDataList);
                    in.putExtra("FromActivity", "FertilizerSaleTodayReport");
                    in.putExtra("DateAndTime",DateAndTime);
                    in.putExtra("currentDate",currentDate);
                    startActivity(in);
                }
            }
            break;

        }
    }
}
