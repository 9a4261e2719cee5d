/*
 * Lets a retailer choose a from and to date within the last 30 days, posts them with stored
 * retailer credentials to a web service, and shows the returned received-fertilizer rows in a list
 * under a header with agency, retailer, GSTIN and timestamp. onCreate sets up the window and
 * action bar, then init() binds views, applies translated labels, loads saved preferences, builds
 * the request URL and attaches the date pickers. Picking a date fills from_date or to_date. Submit
 * requires both, then makeRequestFertilizerReceivedDuringPeriod() rebuilds mDataList from the
 * response and setDataInListView() renders it. The print buttons forward mDataList, the dates and
 * the timestamp to a printer screen.
 */
package fert.goi.dbt.Report.ReceivedDuringAPeriod;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.google.android.material.snackbar.Snackbar;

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
import fert.goi.dbt.Report.ReceivedToday.CustomReceivedTodayReportAdapter;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceivedDuringAPeriodReport extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rows from the latest response. It is null until a response arrives and is replaced with a
     * new list on each one. It is both the adapter's data and the list handed to the print
     * screens.
     */
    private List<SetDataStockTodayReport> mDataList;
    private SelectedLanguageData selecectedLangData;
    private CustomReceivedTodayReportAdapter adapter;

    private Config config;
    private String key_RetailerId = "";
    private String key_pin = "";
    private String key_aadharUserId = "";
    private String key_stateShortName = "";
    private String key_loginToken = "";
    private String key_webServiceURL = "";
    private String key_agencyName = "";
    private String key_gstIn = "";
    private String MacAddress = "";
    private String myPackageName = "";
    private String codeHash = "";

    private ProgressDialog pDialog;
    private ExpandableHeightListView lstVw_receivedToday;

    private String api_receivedFromTo = "";
    private String currentDate = "";

    private EditText edtTxt_from_date,edtTxt_to_date;
    private Button btn_submit_dates6;
    /**
     * Tells the shared date picker callback which field to fill: 1 for the from date, 2 for the to
     * date. It is set by each field's click listener just before setDate() runs.
     */
    private int focus = 0;
    /**
     * Created when the activity object is built, so the DateAndTime derived from it in init() is
     * the moment the screen opened, not the moment of submit or print.
     */
    private Calendar currentCalendar = Calendar.getInstance();

    private DatePickerDialog picker;
    private  LinearLayout ll_receivedReport,ll_reportFrom;
    private  TextView tv_NameOfAgency,tv_RetailerID,tv_GstINnumber,
            tv_DateTime,tv_fromDateToDate,txt_fert_rcvd_prd,txt_received_withDate,text_agnc_nam,text_rtlr_id,text_gstinNum,text_dt_tym_recpt_gen,text_reportFrom,text_compny,text_plantt,text_prodct,text_rcvdd_qnty,txt_from_dat,txt_to_dat;
    private Button btn_received_today_print_by_bluetooth, btn_received_today_print_by_usb;
    /**
     * from_date and to_date are the picked dates in the d/M/yyyy text written by the picker, and
     * are what the request, header and print intents use. fromDate and toDate receive the per-row
     * values from the response.
     */
    private String from_date = "", to_date = "",fromDate = "",toDate = "";
    private String DateAndTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the report out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);

        setContentView(R.layout.received_during_a_period_report);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView textView = new TextView(getApplicationContext());
            textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }

        // The up arrow routes through onSupportNavigateUp to onBackPressed, so it plays the same
        // exit animation as the back key.
        actionBar.setDisplayHomeAsUpEnabled(true);
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());

        // One progress dialog is created here and reused for every submit. It is shown before the
        // request and dismissed in both the success and error listeners.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
    }

    private void init(){
        // The device id, package name and the Config hash derived from the package name are
        // computed once here and sent as mac, codeHash and related fields in every request.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        edtTxt_from_date = findViewById(R.id.edtTxt_from_date6);
        edtTxt_to_date = findViewById(R.id.edtTxt_to_date6);

        txt_received_withDate = findViewById(R.id.txt_received_withDate);

        lstVw_receivedToday = findViewById(R.id.lstVw_receivedToday);

        lstVw_receivedToday.setExpanded(true);
        ll_receivedReport = findViewById(R.id.ll_receivedReport);
        ll_reportFrom = findViewById(R.id.ll_reportFrom6);

        tv_NameOfAgency = findViewById(R.id.tv_NameOfAgency6);
        tv_RetailerID = findViewById(R.id.tv_RetailerID6);
        tv_GstINnumber = findViewById(R.id.tv_GstINnumber6);
        tv_DateTime = findViewById(R.id.tv_DateTime6);
        tv_fromDateToDate = findViewById(R.id.tv_fromDateToDate6);

        txt_fert_rcvd_prd = findViewById(R.id.txt_fert_rcvd_prd);
        txt_from_dat = findViewById(R.id.txt_from_dat);
        txt_to_dat = findViewById(R.id.txt_to_dat);

        btn_submit_dates6 = findViewById(R.id.btn_submit_dates6);

        text_agnc_nam = findViewById(R.id.text_agnc_nam);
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

        txt_fert_rcvd_prd.setText(SelectedLanguageData.FertilizerReceivedDuringAPeriod);
        txt_from_dat.setText(SelectedLanguageData.FromDate);
        edtTxt_from_date.setHint(SelectedLanguageData.FromDate);
        edtTxt_to_date.setHint(SelectedLanguageData.ToDate);
        txt_to_dat.setText(SelectedLanguageData.ToDate);
        btn_submit_dates6.setText(SelectedLanguageData.Submit);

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

        SharedPreferences prefs = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = prefs.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN comes from SetDataPin's static value rather than from these preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prefs.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = prefs.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = prefs.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = prefs.getString("key_webServiceURL", "no_key_webServiceURL");
        key_agencyName = prefs.getString("key_agencyName", "NA");
        key_gstIn = prefs.getString("key_gstIn", "NA");

        // The endpoint is fixed once per screen from the stored host plus the API path. A host
        // change takes effect only when the activity is recreated.
        api_receivedFromTo = "https://" + key_webServiceURL + APIall.api_receivedFromTo;

        // The timestamp uses 24-hour time with zero-padded fields, for example 07/03/… 14:05:09.
        // It is shown in the header and passed to the printers unchanged.
        DateAndTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(currentCalendar.getTime());

        edtTxt_from_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The focus value must be set before setDate(), because the picker callback reads
                // it only when the user confirms a date.
                focus = 1;
                setDate();
            }
        });

        edtTxt_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focus = 2;
                setDate();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Click handler for the two print buttons and the submit button, chosen by view id.
        int id = view.getId();
        if (id == R.id.btn_received_today_print_by_bluetooth) {

            CustomToastClass.mCustomToastMessage(ReceivedDuringAPeriodReport.this, "Printing, Please wait");

            // On devices PosDeviceDetector does not recognise, both print buttons use the same
            // generic launcher with an empty fourth argument, and the return skips the
            // device-specific screen.
            if (!PosDeviceDetector.isKnownPosDevice()) {
                UniversalPrintLauncher.launchStockReport(this, "ReceivedDuringAPeriodReport", DateAndTime, "", from_date, to_date, mDataList);
                return;}
            Intent mIntent = new Intent(ReceivedDuringAPeriodReport.this, BluetoothPrinterReportActivity.class);
            // The list is cast to Serializable so it fits in the intent. When it was built by a
            // response it is an ArrayList, which is serializable. FromActivity tells the printer
            // screen which report layout to use.
            mIntent.putExtra("mDataList", (Serializable) mDataList);
            mIntent.putExtra("FromActivity", "ReceivedDuringAPeriodReport");
            mIntent.putExtra("DateAndTime", DateAndTime);
            mIntent.putExtra("from_date", from_date);
            mIntent.putExtra("to_date", to_date);
            startActivity(mIntent);

        } else if (id == R.id.btn_received_today_print_by_usb) {

            // The USB path mirrors the Bluetooth path, differing only in the activity started for
            // known POS devices.
            CustomToastClass.mCustomToastMessage(ReceivedDuringAPeriodReport.this, "Printing, Please wait");

            if (!PosDeviceDetector.isKnownPosDevice()) {
                UniversalPrintLauncher.launchStockReport(this, "ReceivedDuringAPeriodReport", DateAndTime, "", from_date, to_date, mDataList);
                return;}
            Intent mUsbIntent = new Intent(ReceivedDuringAPeriodReport.this, PrintUSBActivityReports.class);
            mUsbIntent.putExtra("mDataList", (Serializable) mDataList);
            mUsbIntent.putExtra("FromActivity", "ReceivedDuringAPeriodReport");
            mUsbIntent.putExtra("DateAndTime", DateAndTime);
            mUsbIntent.putExtra("from_date", from_date);
            mUsbIntent.putExtra("to_date", to_date);
            startActivity(mUsbIntent);

        } else if (id == R.id.btn_submit_dates6) {

            // Only emptiness is checked. Each field is empty until a date is picked, and either
            // missing date produces the same snackbar and no request.
            if(from_date.equalsIgnoreCase(""))
            {
                Snackbar.make(view, "Please Select Date", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }
            else if(to_date.equalsIgnoreCase("")){
                Snackbar.make(view, "Please Select Date", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }
            else {
                // The dialog is shown before the call and closed in whichever Volley listener
                // runs.
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);

                makeRequestFertilizerReceivedDuringPeriod();
            }
        }
    }

    public void setDate(){
        // Selectable range: the last 30 days up to today
        Calendar mycal = Calendar.getInstance();
        // Moves the calendar back 30 days to get the earliest allowed date. For example, from the
        // 31st of May this lands on the 1st of May.
        mycal.add(Calendar.DAY_OF_MONTH, -30);
        int day = mycal.get(Calendar.DAY_OF_MONTH);
        int month = mycal.get(Calendar.MONTH);
        int year = mycal.get(Calendar.YEAR);

        // Both fields open the picker on that earliest date, not on today or on the field's
        // current value.
        picker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        if(focus == 1)
                        {
                            // DatePicker months are zero-based, so one is added. The parts are not
                            // zero-padded: day 5 with monthOfYear 0 becomes "5/1/" followed by the
                            // year.
                            edtTxt_from_date.setText(dayOfMonth + "/"
                                    + (monthOfYear + 1) + "/" + year);
                            // The value is read back from the field, so the stored date always
                            // matches the text the user sees.
                            from_date = edtTxt_from_date.getText().toString().trim();

                        }else if(focus == 2){

                            edtTxt_to_date.setText(dayOfMonth
                                    + "/" + (monthOfYear + 1) + "/" + year);

                            to_date = edtTxt_to_date.getText().toString().trim();
                        }
                    }
                }, year, month, day);
        // These bounds allow only dates from 30 days ago through today. A value earlier than now
        // is needed for setMinDate, so it is applied after setMaxDate.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.getDatePicker().setMinDate(mycal.getTimeInMillis());
        picker.show();

    }

    private void makeRequestFertilizerReceivedDuringPeriod() {

        // A new queue with no cache is built and started for each submit. It is stopped in both
        // the response and error listeners so its threads do not outlive the call.
        RequestQueue mRequestQ = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQ.start();

        // The body combines the saved credentials with the picked range. entity selects the
        // received-from-to report and interfaceType comes from Config.
        Map<String, String> params = new HashMap();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("aadharUserId", key_aadharUserId);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        params.put("fromDate", from_date);
        params.put("toDate", to_date);
        params.put("entity", "rtreceivefromto");
        params.put("loginToken", key_loginToken);
        params.put("codeHash",codeHash);

        // The map becomes the JSON POST body, and the getHeaders override below marks it as UTF-8
        // JSON.
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST,api_receivedFromTo, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Dismissing the dialog and stopping the queue happen before parsing, so
                        // they are done even if parsing throws.
                        SafeUi.dismiss(pDialog);
                        mRequestQ.stop();

                        try {

                            // The list is replaced on every response, including failures. As a
                            // result, a failed lookup shows an empty table rather than the
                            // previous rows.
                            mDataList = new ArrayList<>();

                            // Whether "retailerStockList1" is present decides success. An empty
                            // array still counts as success and shows the header over an empty
                            // list.
                            if(response.has("retailerStockList1"))
                            {
                                        JSONArray retailerStockListArr = response.getJSONArray("retailerStockList1");

                                        for (int i = 0; i < retailerStockListArr.length(); i++) {
                                            JSONObject retailerStockObj = retailerStockListArr.getJSONObject(i);


                                            SetDataStockTodayReport retailerStockModel = new SetDataStockTodayReport();

                                            // Each field is copied only when present. Absent keys
                                            // leave the model's default, so a row with no "recvd"
                                            // key shows whatever the model holds by default.
                                            if(retailerStockObj.has("retailerName"))
                                                retailerStockModel.setRetailerName(retailerStockObj.getString("retailerName"));
                                            if(retailerStockObj.has("companyName"))
                                                retailerStockModel.setCompanyName(retailerStockObj.getString("companyName"));
                                            if(retailerStockObj.has("plantName"))
                                                retailerStockModel.setPlantName(retailerStockObj.getString("plantName"));
                                            if(retailerStockObj.has("productName"))
                                                retailerStockModel.setProductName(retailerStockObj.getString("productName"));
                                            if(retailerStockObj.has("recvd"))
                                                retailerStockModel.setRecvd(retailerStockObj.getString("recvd"));
                                            if(retailerStockObj.has("sold"))
                                                retailerStockModel.setSold(retailerStockObj.getString("sold"));
                                            if(retailerStockObj.has("cb"))
                                                retailerStockModel.setCb(retailerStockObj.getString("cb"));
                                            if(retailerStockObj.has("ob"))
                                                retailerStockModel.setOb(retailerStockObj.getString("ob"));
                                            if(retailerStockObj.has("stockDate"))
                                                retailerStockModel.setStockDate(retailerStockObj.getString("stockDate"));
                                            if(retailerStockObj.has("month"))
                                                retailerStockModel.setMonth(retailerStockObj.getString("month"));
                                            if(retailerStockObj.has("year"))
                                                retailerStockModel.setYear(retailerStockObj.getString("year"));
                                            if(retailerStockObj.has("state"))
                                                retailerStockModel.setState(retailerStockObj.getString("state"));
                                            if(retailerStockObj.has("isPos"))
                                                retailerStockModel.setIsPos(retailerStockObj.getString("isPos"));
                                            // These fields are overwritten on every row, so after
                                            // the loop they hold the values from the last row.
                                            if(retailerStockObj.has("fromDate"))
                                                fromDate = (retailerStockObj.getString("fromDate"));
                                            if(retailerStockObj.has("toDate"))
                                                toDate = (retailerStockObj.getString("toDate"));

                                            // Each row also stores its own from and to dates for
                                            // the adapter and the print screens.
                                            if(retailerStockObj.has("fromDate"))
                                                retailerStockModel.setFromDate(retailerStockObj.getString("fromDate"));
                                            if(retailerStockObj.has("toDate"))
                                                retailerStockModel.setToDate(retailerStockObj.getString("toDate"));


                                            mDataList.add(retailerStockModel);

                                        }

                                        // The list is rendered once, after every row has been
                                        // added.
                                        setDataInListView();
                                    }
                                    else {
                                        // getString throws JSONException if "description" is
                                        // missing. That exception is handled by the catch that
                                        // shows the "Failed to get Response" toast.
                                        String description = response.getString("description");
                                        String statusCode = "";

                                        // statusCode stays empty when absent, which falls through
                                        // to the generic failure alert.
                                        if(response.has("statusCode"))
                                            statusCode = (response.getString("statusCode"));
                                        // Status "102" shows the description and moves the user to
                                        // the login screen through Config. Any other code keeps
                                        // the user on this screen.
                                        if (statusCode.equalsIgnoreCase("102")) {
                                            config.AlertSuccessAndSwitchToLoginActivity(ReceivedDuringAPeriodReport.this, "Alert", description);
                                        } else {
                                            // The header is filled and the list is reset to the
                                            // empty mDataList, so rows from an earlier successful
                                            // response are cleared from the screen.
                                            setDataInListView();
                                            // The alert is shown after the emptied list is
                                            // rendered, so it appears over the cleared report.
                                            config.AlertFailWithOutFinishingActivity(ReceivedDuringAPeriodReport.this, "Alert", description);
                                        }
                                    }


                        } catch (JSONException e) {

                            // Malformed or incomplete JSON gives this toast. Any other exception
                            // thrown while parsing is silently dropped, and the screen keeps
                            // whatever was last rendered.
                            CustomToastClass.mCustomToastMessage(ReceivedDuringAPeriodReport.this, "Failed to get Response, try again later");
                        }
                        catch (Exception e){
                            // other failures are ignored
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures get the same cleanup as success: the dialog is closed,
                // the queue is stopped and a toast is shown.
                SafeUi.dismiss(pDialog);
                mRequestQ.stop();
                CustomToastClass.mCustomToastMessage(ReceivedDuringAPeriodReport.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

                // Adding request to request queue
                mRequestQ.add(request_json);
    }


    /**
     * Makes the report and header sections visible and fills them from saved preferences, the
     * picked dates and the timestamp from init(). It then binds the current mDataList. It is used
     * both after a successful parse and for the empty-list failure path.
     */
    public void setDataInListView(){
        ll_receivedReport.setVisibility(View.VISIBLE);
        ll_reportFrom.setVisibility(View.VISIBLE);
        // The title pairs the translated caption with the picked range, giving text such as "…
        // (From 1/5/…) To (20/5/…)".
        txt_received_withDate.setText(SelectedLanguageData.FertilizerReceivedDuringAPeriod+" (From "+from_date+") To ("+to_date+")");
        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);
        // The report-from text puts the from and to dates on separate lines, each prefixed by its
        // translated label.
        tv_fromDateToDate.setText(SelectedLanguageData.FromDate + " - " + from_date + "\n" + SelectedLanguageData.ToDate + " - " + to_date);

        // A new adapter is built on each render, so the list always reflects the mDataList just
        // assigned.
        adapter = new CustomReceivedTodayReportAdapter(ReceivedDuringAPeriodReport.this, mDataList);
        lstVw_receivedToday.setAdapter(adapter);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled after the back behaviour has run.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reverse slide animation is applied right after finishing, matching the enter
        // animation used in onCreate.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
