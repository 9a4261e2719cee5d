/*
 * Shows one retailer's fertilizer sales between two dates picked from the last 30 days, and hands
 * the result to a printer. onCreate sets up the window and calls init, which binds views, sets the
 * localized labels and loads the retailer details from shared preferences. The two date fields
 * open setDate, which fills from_date or to_date depending on focus. Submit needs both dates, then
 * makeRequestFertilizerSaleDuringPeriod posts them and parses the reply into mDataList, which
 * setDataInListView shows. The print buttons send that same mDataList, plus DateAndTime and the
 * two dates, to a Bluetooth, USB or universal print path.
 */
package fert.goi.dbt.Report.SaleDuringAPeriod;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import fert.goi.dbt.Report.SaleToday.CustomSaleTodayReportAdapter;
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

/**
 * The activity is its own click listener, and onClick branches on the clicked view's id to tell
 * the print and submit buttons apart; the date fields get their own anonymous listeners in init
 * instead.
 */
public class SaleDuringAPeriodReport extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout ll_saleReport, ll_reportFrom;
    private CustomSaleTodayReportAdapter adapter;
    private ExpandableHeightListView lstVw_saleToday;
    private EditText edtTxt_from_date, edtTxt_to_date;
    private Button btn_sale_today_print_by_bluetooth, btn_sale_today_print_by_usb, btn_submit_dates7;
    private TextView tv_NameOfAgency, tv_RetailerID, tv_GstINnumber, tv_DateTime, tv_fromDateToDate, txt_sale_withDate;
    /**
     * Rows of the current report, replaced with a fresh list on each server reply; the list view
     * and both print paths read it from here.
     */
    private List<SetDataStockTodayReport> mDataList;
    private ProgressDialog pDialog;
    private Config config;
    private SelectedLanguageData selecectedLangData;
    /**
     * Retailer details read in init; any missing preference becomes the literal "NA" and is sent
     * or shown as is.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "",
            key_webServiceURL = "", key_agencyName = "", key_gstIn = "", MacAddress = "", myPackageName = "";
    /**
     * codeHash is computed once from the package name and sent with every request; api_saleFromTo
     * is the full endpoint URL built in init.
     */
    private String codeHash="", api_saleFromTo="";
    private String currentDate = "";
    private TextView txt_fert_sale_perd, txt_from_dates, txt_too_dat, text_agncy_naam, text_rtlrr_id, text_gstinnNumber,
            text_datTymRcpt, text_rprt_frm, text_company, text_plant, text_product, text_sale;
    /**
     * Tells the shared date picker callback which field to fill: 1 means the from field, 2 means
     * the to field, and any other value makes a picked date change nothing.
     */
    private int focus = 0;
    private Calendar calendar = Calendar.getInstance();
    private DatePickerDialog picker;
    /**
     * from_date and to_date are the user's picks in d/M/yyyy form and are what gets sent and
     * printed; fromDate and toDate are overwritten by each reply row that carries them, so the
     * last such row wins.
     */
    private String from_date = "", to_date = "", fromDate = "", toDate = "", DateAndTime = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the report out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        // The layout must be set before init runs, because init looks up every view with
        // findViewById.
        setContentView(R.layout.sale_during_a_period_report);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar = getSupportActionBar();
         // A plain TextView replaces the default title so it can use the bundled Amble font and
         // the localized app title.
         if (actionBar != null) {
            TextView customTitle = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customTitle.setLayoutParams(layoutParams);
            customTitle.setText(SelectedLanguageData.DBTINFertilizer);
            customTitle.setTypeface(Typeface.createFromAsset(getAssets(),  "Amble-Regular.ttf"));
            customTitle.setGravity(Gravity.LEFT);
            customTitle.setTextColor(getResources().getColor(R.color.white));
            customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(customTitle);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One progress dialog is kept for the activity's lifetime and reused for every request;
        // the transparent window background lets the custom style show through.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }


    /**
     * Binds the views, applies the localized texts and loads the retailer state, so it has to run
     * once, after setContentView and before any click can reach onClick or setDate.
     */
    private  void init(){
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
       // The hash comes from the package name resolved on the line above, so these two lines must
       // stay in this order.
       codeHash= config.fileToMD5(myPackageName);
        edtTxt_from_date = findViewById(R.id.edtTxt_from_date7);
        edtTxt_to_date = findViewById(R.id.edtTxt_to_date7);
        txt_sale_withDate = findViewById(R.id.txt_sale_withDate);

        lstVw_saleToday = findViewById(R.id.lstVw_saleToday);
        lstVw_saleToday.setExpanded(true);
        ll_saleReport = findViewById(R.id.ll_saleReport);
        ll_reportFrom = findViewById(R.id.ll_reportFrom7);

        tv_NameOfAgency = findViewById(R.id.tv_NameOfAgency7);
        tv_RetailerID = findViewById(R.id.tv_RetailerID7);
        tv_GstINnumber = findViewById(R.id.tv_GstINnumber7);
        tv_DateTime = findViewById(R.id.tv_DateTime7);
        tv_fromDateToDate = findViewById(R.id.tv_fromDateToDate7);
         txt_fert_sale_perd = findViewById(R.id.txt_fert_sale_perd);
         txt_from_dates = findViewById(R.id.txt_from_dates);
         txt_too_dat = findViewById(R.id.txt_too_dat);
         btn_submit_dates7 = findViewById(R.id.btn_submit_dates7);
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

         txt_fert_sale_perd.setText(SelectedLanguageData.FertilizerSaleDuringAperiod);
         txt_from_dates.setText(SelectedLanguageData.FromDate);
         edtTxt_from_date.setHint(SelectedLanguageData.FromDate);
         edtTxt_to_date.setHint(SelectedLanguageData.ToDate);
         txt_too_dat.setText(SelectedLanguageData.ToDate);
         btn_submit_dates7.setText(SelectedLanguageData.Submit);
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

        SharedPreferences settings = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = settings.getString("key_RetailerId", "NA");
        // The PIN comes from a static holder rather than from the preferences, so it is whatever
        // SetDataPin held when this screen opened.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = settings.getString("key_aadharUserId", "NA");
        key_stateShortName = settings.getString("key_stateShortName", "NA");
        key_loginToken = settings.getString("key_loginToken", "NA");
        key_webServiceURL = settings.getString("key_webServiceURL", "NA");
        key_agencyName = settings.getString("key_agencyName", "NA");
        key_gstIn = settings.getString("key_gstIn", "NA");
         api_saleFromTo="https://"+key_webServiceURL+ APIall.api_saleFromTo;

         // The timestamp is taken once here, when the screen is created, and it is the one shown
         // on the report header and passed to the printers; running a new request does not refresh
         // it.
         DateAndTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(calendar.getTime());

        edtTxt_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // focus has to be set before setDate opens the picker, because the picker's
                // callback reads it only when the user confirms a date.
                focus = 1;
                setDate();
            }
        });

        edtTxt_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focus = 2;
                setDate();
            }
        });

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_sale_today_print_by_bluetooth) {
            CustomToastClass.mCustomToastMessage(this, "Printing, Please wait");
            boolean isKnownDevice = PosDeviceDetector.isKnownPosDevice();
            if (!isKnownDevice) {
                UniversalPrintLauncher.launchStockReport(this, "SaleDuringAPeriodReport",
                        DateAndTime, "", from_date, to_date, mDataList);
            } else {
                Intent printIntent = new Intent(this, BluetoothPrinterReportActivity.class);
                // The list is passed as a Serializable extra, so the receiving activity gets its
                // own copy of the rows as they were at this click.
                printIntent.putExtra("mDataList",  (Serializable) mDataList);
                printIntent.putExtra("FromActivity", "SaleDuringAPeriodReport");
                printIntent.putExtra("DateAndTime", DateAndTime);
                printIntent.putExtra("from_date", from_date);
                printIntent.putExtra("to_date", to_date);
                startActivity(printIntent);
            }
        } else if (i == R.id.btn_sale_today_print_by_usb) {
            CustomToastClass.mCustomToastMessage(this, "Printing, Please wait");
            boolean isKnownDevice = PosDeviceDetector.isKnownPosDevice();
            if (!isKnownDevice) {
                UniversalPrintLauncher.launchStockReport(this, "SaleDuringAPeriodReport",
                        DateAndTime, "", from_date, to_date, mDataList);
            } else {
                Intent printIntent = new Intent(this, PrintUSBActivityReports.class);
                printIntent.putExtra("mDataList", (Serializable) mDataList);
                printIntent.putExtra("FromActivity", "SaleDuringAPeriodReport");
                printIntent.putExtra("DateAndTime", DateAndTime);
                printIntent.putExtra("from_date", from_date);
                printIntent.putExtra("to_date", to_date);
                startActivity(printIntent);
            }
        } else if (i == R.id.btn_submit_dates7) {
             // Both dates are required; each check shows the same snackbar, so the user is not
             // told which of the two is missing.
             if(from_date.equalsIgnoreCase("")){
                Snackbar.make(view, "Please Select Date", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }
            else if(to_date.equalsIgnoreCase("")){
                Snackbar.make(view, "Please Select Date", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else{

                // The dialog is shown before the request is queued and is dismissed in both the
                // success and error listeners.
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestFertilizerSaleDuringPeriod();
            }
        }
    }

    public void setDate() {
        // Only the last 30 days up to today can be picked
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);
        int date = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH); // 0 for January
        int year = cal.get(Calendar.YEAR);
        // The picker's own year, monthOfYear and dayOfMonth parameters hide the outer locals of
        // the same names inside the callback.
        picker = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if(focus==1) {
                            // The month is stored zero-based, so 1 is added; the parts are not
                            // zero-padded, so day 5 of month index 0 becomes "5/1/" followed by
                            // the year. The field text is read straight back so the stored value
                            // matches what is shown.
                            edtTxt_from_date.setText((dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
                            from_date = edtTxt_from_date.getText().toString().trim();
                        } else  if(focus==2) {
                            edtTxt_to_date.setText((dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
                             to_date = edtTxt_to_date.getText().toString().trim();
                        }
                    }
                }, year, month, date);
        // The upper limit is the current time, so today is the latest date that can be picked.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.getDatePicker().setMinDate(cal.getTimeInMillis());
        picker.show();
    }

    private void makeRequestFertilizerSaleDuringPeriod() {
        // Each call builds its own queue with no cache, so every submit goes to the server; both
        // listeners stop this queue once the single request finishes.
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        com.android.volley.RequestQueue mRequestQueue = new RequestQueue(cache, network);
        mRequestQueue.start();
        // The body is a flat JSON object with the retailer identity, the login token, the code
        // hash and the two picked dates as the user sees them; entity fixes the server operation
        // to the date-wise sale report.
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("rid", key_RetailerId);
        postParam.put("pin", key_pin);
        postParam.put("mac", MacAddress);
        postParam.put("aadharUserId", key_aadharUserId);
        postParam.put("interfaceType", Config.interfaceType);
        postParam.put("stateShortName", key_stateShortName);
        postParam.put("fromDate", from_date);
        postParam.put("toDate", to_date);
        postParam.put("entity", "rtdatewisesale");
        postParam.put("loginToken", key_loginToken);
        postParam.put("codeHash",codeHash);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                api_saleFromTo,
                new JSONObject(postParam),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject mainObject) {
                        SafeUi.dismiss(pDialog);
                        mRequestQueue.stop();
                        try {
                            // The list is replaced before parsing, so an error reply that still
                            // reaches setDataInListView shows an empty report instead of the
                            // previous one.
                            mDataList = new ArrayList<>();
                            // A reply counts as data only when retailerStockList1 is present; any
                            // reply without it goes to the error branch below.
                            if (mainObject.has("retailerStockList1")) {
                                JSONArray mainArray = mainObject.getJSONArray("retailerStockList1");
                                // Each array element becomes one row, and fields missing from an
                                // element are left unset on the item instead of failing the whole
                                // parse.
                                for (int i = 0; i < mainArray.length(); i++) {
                                    JSONObject qcObject = mainArray.getJSONObject(i);
                                    SetDataStockTodayReport item = new SetDataStockTodayReport();
                                    if (qcObject.has("retailerName")) {
                                        item.setRetailerName(qcObject.getString("retailerName"));
                                    }
                                    if (qcObject.has("companyName")) {
                                        item.setCompanyName(qcObject.getString("companyName"));
                                    }
                                    if (qcObject.has("plantName")) {
                                        item.setPlantName(qcObject.getString("plantName"));
                                    }
                                    if (qcObject.has("productName")) {
                                        item.setProductName(qcObject.getString("productName"));
                                    }
                                    if (qcObject.has("recvd")) {
                                        item.setRecvd(qcObject.getString("recvd"));
                                    }
                                    if (qcObject.has("sold")) {
                                        item.setSold(qcObject.getString("sold"));
                                    }
                                    if (qcObject.has("cb")) {
                                        item.setCb(qcObject.getString("cb"));
                                    }
                                    if (qcObject.has("ob")) {
                                        item.setOb(qcObject.getString("ob"));
                                    }
                                    if (qcObject.has("stockDate")) {
                                        item.setStockDate(qcObject.getString("stockDate"));
                                    }
                                    if (qcObject.has("month")) {
                                        item.setMonth(qcObject.getString("month"));
                                    }
                                    if (qcObject.has("year")) {
                                        item.setYear(qcObject.getString("year"));
                                    }
                                    if (qcObject.has("state")) {
                                        item.setState(qcObject.getString("state"));
                                    }
                                    if (qcObject.has("isPos")) {
                                        item.setIsPos(qcObject.getString("isPos"));
                                    }
                                    if (qcObject.has("fromDate")) {
                                        fromDate = qcObject.getString("fromDate");
                                    }
                                    if (qcObject.has("toDate")) {
                                        toDate = qcObject.getString("toDate");
                                    }
                                    if (qcObject.has("fromDate")) {
                                        item.setFromDate(qcObject.getString("fromDate"));
                                    }
                                    if (qcObject.has("toDate")) {
                                        item.setToDate(qcObject.getString("toDate"));
                                    }
                                    // An element that fails partway through throws JSONException
                                    // before this add, so rows parsed earlier stay in the list but
                                    // setDataInListView is never reached and the screen keeps its
                                    // old adapter.
                                    mDataList.add(item);
                                }
                                setDataInListView();
                            } else {
                                // getString throws when description is missing, which sends
                                // control to the JSONException toast instead of an alert.
                                String description = mainObject.getString("description");
                                String statusCode ="";
                                if (mainObject.has("statusCode")) {
                                    statusCode = mainObject.getString("statusCode");
                                }
                                // Status code 102 gets an alert that takes the user back to login;
                                // any other code keeps the user here, shows the empty report
                                // panels and then an alert with the server's description.
                                if (statusCode.equalsIgnoreCase("102")) {
                                    config.AlertSuccessAndSwitchToLoginActivity(SaleDuringAPeriodReport.this, "Alert", description);
                                } else {
                                    setDataInListView();
                                    config.AlertFailWithOutFinishingActivity(SaleDuringAPeriodReport.this, "Alert", description);
                                }
                            }
                        } catch (JSONException e) {
                            CustomToastClass.mCustomToastMessage(SaleDuringAPeriodReport.this, "Failed to get Response, try again later");
                        } catch (Exception ignored) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures land here, and the dialog is dismissed and the
                        // queue stopped just as on success, so the user can submit again.
                        SafeUi.dismiss(pDialog);
                        mRequestQueue.stop();
                        CustomToastClass.mCustomToastMessage(SaleDuringAPeriodReport.this, "Failed to get Response, try again later");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> mHeaders = new HashMap<>();
                mHeaders.put("Content-Type", "application/json; charset=utf-8");
                return mHeaders;
            }
        };
        mRequestQueue.add(jsonRequest);
    }

    /**
     * Called after both a successful parse and a non-102 error, so it must cope with an empty
     * mDataList; a new adapter is built on every call, so the list always shows the latest
     * mDataList.
     */
    public void setDataInListView() {
        ll_saleReport.setVisibility(View.VISIBLE);
        ll_reportFrom.setVisibility(View.VISIBLE);
        // The title and the header lines below use the dates the user picked, not the fromDate and
        // toDate values from the reply.
        txt_sale_withDate.setText(SelectedLanguageData.FertilizerSaleDuringAperiod +
                " (From "+ from_date +") To ("+to_date+")");

        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);
        tv_fromDateToDate.setText(SelectedLanguageData.FromDate + " - "+ from_date +"\n"+SelectedLanguageData.ToDate +" - "+to_date);
        adapter = new CustomSaleTodayReportAdapter(this, mDataList);
        lstVw_saleToday.setAdapter(adapter);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed, so it applies to the transition that
        // finishing this activity starts.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
