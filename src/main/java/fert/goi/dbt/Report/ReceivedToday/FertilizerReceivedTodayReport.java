/*
 * Shows the retailer's fertilizer-received report for the current day. On creation the activity
 * reads saved retailer details, posts them as a JSON body to a received-today endpoint, and turns
 * each entry of the returned list into a row model held in mDataList. A successful response fills
 * the header fields and binds mDataList to a CustomReceivedTodayReportAdapter. An error response
 * fills only the headers and shows an alert, or switches to login when the status code is 102. The
 * same list and the two formatted timestamps are later handed to a print path, chosen by whether
 * the device is a known POS device.
 */
package fert.goi.dbt.Report.ReceivedToday;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class FertilizerReceivedTodayReport extends AppCompatActivity implements View.OnClickListener {

    private Config config;
    /**
     * The text_ views get fixed labels from SelectedLanguageData, while the tv_ views get the
     * retailer's own values in the report header.
     */
    private TextView text_agnc_nam, text_rtlr_id, text_gstinNum, text_dt_tym_recpt_gen, txt_received_withDate, text_reportFrom, text_compny,
            text_plantt, text_prodct, text_rcvdd_qnty, tv_GstINnumber, tv_DateTime, tv_RetailerID, tv_NameOfAgency;
    private ProgressDialog pDialog;
    private ExpandableHeightListView lstVw_receivedToday;
    private CustomReceivedTodayReportAdapter adapter;
    private Button btn_received_today_print_by_bluetooth, btn_received_today_print_by_usb;

    /**
     * The empty defaults last only until init fills these from shared preferences and SetDataPin.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "", key_webServiceURL = "", key_agencyName = "", key_gstIn = "";
    private String MacAddress = "", myPackageName = "", codeHash = "";
    /**
     * api_receivedToday is built in init; currentDate goes in the report title and DateAndTime in
     * the header, and both are also passed on to the print paths.
     */
    private String api_receivedToday = "", currentDate = "",DateAndTime = "";


    /**
     * Shared by the response parser, the adapter and the print paths. Rows are only ever appended
     * to it, and init sends one request per activity instance.
     */
    private List<SetDataStockTodayReport> mDataList = new ArrayList<>();

    /**
     * Captured when the activity object is created, so DateAndTime reflects that moment rather
     * than the later call to init.
     */
    private Calendar calendar = Calendar.getInstance();

    private SelectedLanguageData selecectedLangData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the report contents out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.fertilizer_received_today_report);

        // The status bar colour set next only takes effect while the window draws the system bar
        // backgrounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Create a TextView programmatically.
            TextView titleTV = new TextView(getApplicationContext());
            // Create a LayoutParams for TextView
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // Width of TextView
                    ViewGroup.LayoutParams.WRAP_CONTENT); // Height of TextView
            titleTV.setLayoutParams(lp);
            titleTV.setText(SelectedLanguageData.DBTINFertilizer);
            titleTV.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            titleTV.setGravity(Gravity.LEFT);
            titleTV.setTextColor(getResources().getColor(R.color.white));
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // DISPLAY_SHOW_CUSTOM replaces every other display option, so the title appears only
            // through the custom view, and the up arrow has to be switched back on below.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(titleTV);

        }

        // Re-adds the up arrow cleared by setDisplayOptions; pressing it is handled by
        // onSupportNavigateUp.
        actionBar.setDisplayHomeAsUpEnabled(true);


        // Config must exist before init, which uses it for the device identifier, the package name
        // and the hash.
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());



        // Created before init because init shows it straight away; the transparent window
        // background leaves only the styled dialog content visible.
        pDialog = new ProgressDialog(FertilizerReceivedTodayReport.this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();


    }


    private void init() {

        // MacAddress is sent as mac and codeHash as codeHash; myPackageName only feeds the hash.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        lstVw_receivedToday = findViewById(R.id.lstVw_receivedToday);

        lstVw_receivedToday.setExpanded(true);

        txt_received_withDate = findViewById(R.id.txt_received_withDate);
        tv_NameOfAgency = findViewById(R.id.tv_NameOfAgency6);
        tv_RetailerID = findViewById(R.id.tv_RetailerID6);
        text_agnc_nam = findViewById(R.id.text_agnc_nam);
        tv_GstINnumber = findViewById(R.id.tv_GstINnumber6);
        tv_DateTime = findViewById(R.id.tv_DateTime6);
        text_rtlr_id = findViewById(R.id.text_rtlr_id);
        text_gstinNum = findViewById(R.id.text_gstinNum);
        text_dt_tym_recpt_gen = findViewById(R.id.text_dt_tym_recpt_gen);
        text_reportFrom = findViewById(R.id.text_reportFrom);
        text_compny = findViewById(R.id.text_compny);
        text_plantt = findViewById(R.id.text_plantt);
        text_prodct = findViewById(R.id.text_prodct);
        text_rcvdd_qnty = findViewById(R.id.text_rcvdd_qnty);

        btn_received_today_print_by_bluetooth = findViewById(R.id.btn_received_today_print_by_bluetooth);
        btn_received_today_print_by_usb = findViewById(R.id.btn_received_today_print_by_usb);

        // Every label text comes from static fields of SelectedLanguageData, so the labels follow
        // whatever language those fields hold at this point.
        text_agnc_nam.setText(SelectedLanguageData.AgencyName);
        text_rtlr_id.setText(SelectedLanguageData.RetailerId);
        text_gstinNum.setText(SelectedLanguageData.GSTINNo);
        text_dt_tym_recpt_gen.setText(SelectedLanguageData.DateTimeofReceiptGeneration);
        text_reportFrom.setText(SelectedLanguageData.ReportFrom);
        text_compny.setText(SelectedLanguageData.Company);
        text_plantt.setText(SelectedLanguageData.Plant);
        text_prodct.setText(SelectedLanguageData.Product);
        text_rcvdd_qnty.setText(SelectedLanguageData.ReceivedQuantity);
        btn_received_today_print_by_bluetooth.setText(SelectedLanguageData.PrintByBluthooth);
        btn_received_today_print_by_usb.setText(SelectedLanguageData.PrintByUSB);

        SharedPreferences prefs = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = prefs.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN is not read from preferences; it comes from SetDataPin.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prefs.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = prefs.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = prefs.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = prefs.getString("key_webServiceURL", "no_key_webServiceURL");
        key_agencyName = prefs.getString("key_agencyName", "NA");
        key_gstIn = prefs.getString("key_gstIn", "NA");


        // The host from preferences and the path from APIall are joined as they are, with no
        // separator added.
        api_receivedToday = "https://" + key_webServiceURL + APIall.api_receivedToday;

        // currentDate is formatted from a fresh Date, while DateAndTime adds 24-hour time and uses
        // the calendar captured when the activity object was created.
        currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        DateAndTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(calendar.getTime());
        // The dialog stays up until either the success listener or the error listener dismisses
        // it.
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestFertilizerReceivedToday();

    }

    /**
     * Builds a single-use RequestQueue with no cache, sends the parameter map as a JSON object
     * body, and stops the queue in whichever listener runs. Each call therefore owns and shuts
     * down its own queue.
     */
    private void makeRequestFertilizerReceivedToday() {
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        HashMap<String, String> param = new HashMap<>();
        param.put("rid", key_RetailerId);
        param.put("pin", key_pin);
        param.put("mac", MacAddress);
        param.put("aadharUserId", key_aadharUserId);
        param.put("interfaceType", Config.interfaceType);
        param.put("stateShortName", key_stateShortName);
        // A fixed entity value, sent alongside the retailer, device and login fields on every
        // request from this screen.
        param.put("entity", "rtdatewiserecev");
        param.put("loginToken", key_loginToken);
        param.put("codeHash", codeHash);
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, api_receivedToday, new JSONObject(param),
                new Response.Listener<JSONObject>() {
                    // response listener
                    @Override
                    public void onResponse(JSONObject response) {
                        // Stopping first ends this queue's dispatcher threads, since the queue is
                        // never reused.
                        queue.stop();
                        SafeUi.dismiss(pDialog);
                        try {
                            // The presence of retailerStockList1 alone marks success; an empty
                            // array still counts and shows the headers with no rows.
                            if (response.has("retailerStockList1")) {
                                JSONArray jsonArray2 = response.getJSONArray("retailerStockList1");
                                SetDataStockTodayReport setDataStockTodayReport;
                                // Each array element becomes one SetDataStockTodayReport. A field
                                // is set only when its key exists, so absent keys keep the model's
                                // default. getString coerces non-string values, so a numeric recvd
                                // of 25 is stored as "25".
                                for (int n = 0; n < jsonArray2.length(); n++) {
                                    JSONObject object2 = jsonArray2.getJSONObject(n);
                                    setDataStockTodayReport = new SetDataStockTodayReport();
                                    if (object2.has("retailerName")) {
                                        setDataStockTodayReport.setRetailerName(object2.getString("retailerName"));
                                    }

                                    if (object2.has("companyName")) {
                                        setDataStockTodayReport.setCompanyName(object2.getString("companyName"));
                                    }


                                    if (object2.has("plantName")) {
                                        setDataStockTodayReport.setPlantName(object2.getString("plantName"));
                                    }


                                    if (object2.has("productName")) {
                                        setDataStockTodayReport.setProductName(object2.getString("productName"));
                                    }


                                    if (object2.has("recvd")) {
                                        setDataStockTodayReport.setRecvd(object2.getString("recvd"));
                                    }
                                    if (object2.has("sold")) {
                                        setDataStockTodayReport.setSold(object2.getString("sold"));
                                    }
                                    if (object2.has("cb")) {
                                        setDataStockTodayReport.setCb(object2.getString("cb"));
                                    }
                                    if (object2.has("ob")) {
                                        setDataStockTodayReport.setOb(object2.getString("ob"));
                                    }
                                    if (object2.has("stockDate")) {
                                        setDataStockTodayReport.setStockDate(object2.getString("stockDate"));
                                    }
                                    if (object2.has("month")) {
                                        setDataStockTodayReport.setMonth(object2.getString("month"));
                                    }
                                    if (object2.has("year")) {
                                        setDataStockTodayReport.setYear(object2.getString("year"));
                                    }

                                    if (object2.has("state")) {
                                        setDataStockTodayReport.setState(object2.getString("state"));
                                    }
                                    if (object2.has("isPos")) {
                                        setDataStockTodayReport.setIsPos(object2.getString("isPos"));
                                    }
                                    if (object2.has("fromDate")) {
                                        setDataStockTodayReport.setFromDate(object2.getString("fromDate"));
                                    }
                                    if (object2.has("toDate")) {
                                        setDataStockTodayReport.setToDate(object2.getString("toDate"));
                                    }

                                    // Rows are appended in array order, which is the order the
                                    // list and the printouts show.
                                    mDataList.add(setDataStockTodayReport);

                                }
                                // Called once after the loop, so the adapter is built over the
                                // complete list.
                                setDataInListView();

                            }

                            else {
                                // getString throws when description is absent; that lands in the
                                // catch below and shows the generic toast instead of an alert.
                                String message = response.getString("description");
                                String errorStatusCode = "";
                                if (response.has("statusCode")) {
                                    errorStatusCode = response.getString("statusCode");
                                }
                                // Status code 102 gets the alert that switches to login. Any other
                                // code, or a missing one left as "", fills the headers and shows a
                                // failure alert while this screen stays open.
                                if (errorStatusCode.equalsIgnoreCase("102")) {
                                    config.AlertSuccessAndSwitchToLoginActivity(FertilizerReceivedTodayReport.this, "Alert", message);
                                }else {
                                    ShowVeryFewData();
                                    config.AlertFailWithOutFinishingActivity(FertilizerReceivedTodayReport.this, "Alert", message);
                                }

                            }
                        }catch (JSONException e){
                            // If an entry fails part-way through the array, parsing stops. Rows
                            // already appended stay in mDataList, but setDataInListView is
                            // skipped, so neither headers nor rows are shown.
                            CustomToastClass.mCustomToastMessage(FertilizerReceivedTodayReport.this,"Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures get the same cleanup as a success, then a
                        // toast; the header fields stay empty.
                        queue.stop();
                        SafeUi.dismiss(pDialog);
                        CustomToastClass.mCustomToastMessage(FertilizerReceivedTodayReport.this,"Failed to get Response, try again later");
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        queue.add(postRequest);
    }

    /**
     * Fills the header from the values read in init, then binds a new adapter that holds mDataList
     * itself, so the rows shown are the list as it stands.
     */
    public void setDataInListView() {
        txt_received_withDate.setText(SelectedLanguageData.FertilizerReceivedToday+ " ("+currentDate+")");
        // Make headers
        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);
        adapter = new CustomReceivedTodayReportAdapter(FertilizerReceivedTodayReport.this, mDataList);
        lstVw_receivedToday.setAdapter(adapter);
    }

    /**
     * Fills the same header as setDataInListView but attaches no adapter; it is used when the
     * response carries no list.
     */
    public void ShowVeryFewData() {
        txt_received_withDate.setText(SelectedLanguageData.FertilizerReceivedToday+ " ("+currentDate+")");
        // Make headers
        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through onBackPressed, so both ways out play the same transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the closing animation replaces the default one.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_received_today_print_by_bluetooth) {
            CustomToastClass.mCustomToastMessage(FertilizerReceivedTodayReport.this, "Printing, Please wait");

            // On devices not recognised as known POS devices, both buttons go to
            // UniversalPrintLauncher with identical arguments, so the Bluetooth or USB choice only
            // matters on known POS devices.
            if (!PosDeviceDetector.isKnownPosDevice()) {
                UniversalPrintLauncher.launchStockReport(
                        FertilizerReceivedTodayReport.this,
                        "FertilizerReceivedTodayReport",
                        DateAndTime,
                        currentDate,
                        "",
                        "",
                        mDataList
                );
                // Returning here keeps the POS printing activity from also starting.
                return;
            }

            Intent intent = new Intent(FertilizerReceivedTodayReport.this, BluetoothPrinterReportActivity.class);
            // The list goes in as a Serializable extra. FromActivity names this report for the
            // receiving activity, alongside the same timestamps shown on screen.
            intent.putExtra("mDataList", (Serializable) mDataList);
            intent.putExtra("FromActivity", "FertilizerReceivedTodayReport");
            intent.putExtra("DateAndTime", DateAndTime);
            intent.putExtra("currentDate", currentDate);
            startActivity(intent);

        }
        else if (id == R.id.btn_received_today_print_by_usb) {

            CustomToastClass.mCustomToastMessage(FertilizerReceivedTodayReport.this, "Printing, Please wait");

            if (!PosDeviceDetector.isKnownPosDevice()) {

                UniversalPrintLauncher.launchStockReport(
                        FertilizerReceivedTodayReport.this,
                        "FertilizerReceivedTodayReport",
                        DateAndTime,
                        currentDate,
                        "",
                        "",
                        mDataList
                );

                return;
            }

            // The USB path mirrors the Bluetooth one and differs only in its target activity.
            Intent intent = new Intent(FertilizerReceivedTodayReport.this, PrintUSBActivityReports.class);
            intent.putExtra("mDataList", (Serializable) mDataList);
            intent.putExtra("FromActivity", "FertilizerReceivedTodayReport");
            intent.putExtra("DateAndTime", DateAndTime);
            intent.putExtra("currentDate", currentDate);
            startActivity(intent);
        }

    }
}
