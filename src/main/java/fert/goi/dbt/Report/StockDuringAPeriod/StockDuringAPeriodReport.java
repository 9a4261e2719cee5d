/*
 * Shows a retailer's fertilizer stock over a chosen date range and lets the retailer print it.
 * onCreate styles the window and then calls init, which binds the views, applies the translated
 * labels, loads the stored retailer details and attaches date pickers to the two date fields. Each
 * date pick writes from_date or to_date, chosen by the focus flag. The submit button needs both
 * dates and then posts them with the retailer credentials. The parsed rows go into mDataList,
 * which setDataInListView shows and the print buttons pass on together with DateAndTime and the
 * two dates.
 */
package fert.goi.dbt.Report.StockDuringAPeriod;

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
import fert.goi.dbt.Report.StockToday.CustomStockTodayReportAdapter;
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

public class StockDuringAPeriodReport extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Created in onCreate before init runs; supplies the device id, package name, code hash and
     * the alert dialogs used after a response.
     */
    private Config objConfig;
    /**
     * Filled in init, mostly from the "MyRetailerDetails" preferences, where any missing key reads
     * as "NA"; every request sends these values and setDataInListView prints them in the report
     * header.
     */
    private String key_RetailerId="",key_pin="",key_aadharUserId="",key_stateShortName="",key_loginToken="",key_webServiceURL="",key_agencyName="",key_gstIn="",MacAddress="",myPackageName="",codeHash="";
    private String api_stockToday="";
    /**
     * Stays null until the first response arrives, then each response replaces it with a new list.
     * That list is given to the list adapter and to whichever print path is chosen.
     */
    private List<SetDataStockTodayReport> mDataList;

    private ExpandableHeightListView lstVw_stockToday;
    private  CustomStockTodayReportAdapter adapter;
    private LinearLayout ll_stockReport,ll_reportFrom;
    private TextView tv_NameOfAgency,tv_RetailerID,tv_GstINnumber,tv_DateTime,tv_fromDateToDate,txt_stock_withDate;
    private Button btn_stock_today_print_by_bluetooth,btn_stock_today_print_by_usb;
    private ProgressDialog pDialog;

    //---Language translation----
    private SelectedLanguageData selecectedLangData;
    private TextView text_stock_during,text_fromDat,text_ToDate,text_agnci_naam,text_rtllr_Id,text_gsttin,text_datandTym,text_reportFrommm,text_plants;
    private TextView text_recvd_includes,text_sold_includes,text_companyy,text_Productt;
    private TextView text_openingBlnc,text_rcvd_quantity,text_total_qty_mt,text_saale,text_closingBlnc;
    private Button btn_submit_dates;


    private String currentDate="";
    private EditText edtTxt_from_date,edtTxt_to_date;
    private DatePickerDialog picker;
    /**
     * 0 until a date field is tapped; 1 means the picker result goes to the from field and 2 to
     * the to field, and onDateSet ignores any other value.
     */
    private int focus = 0;
    /**
     * Read once in init for DateAndTime, so it holds the moment the field was created, not the
     * moment of submission.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Picker text in d/M/yyyy form. Both stay empty until picked, and the submit check relies on
     * that empty value.
     */
    private String from_date = "";
    private String to_date = "";
    /**
     * Overwritten with the server's fromDate and toDate of the last parsed row that has them.
     */
    private String fromDate="";
    private String toDate="";

    /**
     * Formatted once in init as dd/MM/yyyy HH:mm:ss. The same value is shown in the header and
     * sent to every print request made from this screen.
     */
    private String DateAndTime="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system treat the window as secure, so its content is blocked from
        // screenshots and from non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter,R.anim.exit);
        setContentView(R.layout.stock_during_a_period_report);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            // Replaces the default action bar title with a centred-width TextView that uses the
            // bundled Amble font and the translated app title.
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(lp);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface tf = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            textView.setTypeface(tf);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(this.getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }
        // Shows the up arrow; tapping it goes through onSupportNavigateUp to onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true);

        objConfig = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());

        // One progress dialog is reused for every request. Submit shows it, and both the success
        // and the error listener dismiss it.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // init has to run after objConfig is created, because it starts by reading the device id,
        // package name and code hash from it.
        init();
    }

    private void init(){
        // MacAddress and codeHash are sent as the "mac" and "codeHash" fields of each request
        // body.
        MacAddress=objConfig.getUIDAndroid();
        myPackageName=objConfig.getPackageName(getApplicationContext());
        codeHash=objConfig.fileToMD5(myPackageName);

        edtTxt_from_date=findViewById(R.id.edtTxt_from_date);
        edtTxt_to_date=findViewById(R.id.edtTxt_to_date);


        txt_stock_withDate=findViewById(R.id.txt_stock_withDate);
        lstVw_stockToday=findViewById(R.id.lstVw_stockToday);
        // Expanded mode is set on the list, which sits inside the scrolling report layout.
        lstVw_stockToday.setExpanded(true);
        ll_stockReport=findViewById(R.id.ll_stockReport);
        ll_reportFrom=findViewById(R.id.ll_reportFrom);
        tv_NameOfAgency=findViewById(R.id.tv_NameOfAgency);
        tv_RetailerID=findViewById(R.id.tv_RetailerID);
        tv_GstINnumber=findViewById(R.id.tv_GstINnumber);
        tv_DateTime=findViewById(R.id.tv_DateTime);
        tv_fromDateToDate=findViewById(R.id.tv_fromDateToDate);

        text_stock_during=findViewById(R.id.text_stock_during);
        text_fromDat=findViewById(R.id.text_fromDat);
        text_ToDate=findViewById(R.id.text_ToDate);
        btn_submit_dates=findViewById(R.id.btn_submit_dates);

        text_agnci_naam=findViewById(R.id.text_agnci_naam);
        text_rtllr_Id=findViewById(R.id.text_rtllr_Id);
        text_gsttin=findViewById(R.id.text_gsttin);
        text_datandTym=findViewById(R.id.text_datandTym);
        text_reportFrommm=findViewById(R.id.text_reportFrommm);

        text_recvd_includes=findViewById(R.id.text_recvd_includes);
        text_sold_includes=findViewById(R.id.text_sold_includes);

        text_companyy=findViewById(R.id.text_companyy);
        text_plants=findViewById(R.id.text_plants);
        text_Productt=findViewById(R.id.text_Productt);
        text_openingBlnc=findViewById(R.id.text_openingBlnc);
        text_rcvd_quantity=findViewById(R.id.text_rcvd_quantity);
        text_total_qty_mt=findViewById(R.id.text_total_qty_mt);
        text_saale=findViewById(R.id.text_saale);
        text_closingBlnc=findViewById(R.id.text_closingBlnc);


        btn_stock_today_print_by_bluetooth=findViewById(R.id.btn_stock_today_print_by_bluetooth);
        btn_stock_today_print_by_usb=findViewById(R.id.btn_stock_today_print_by_usb);



        // All visible labels and hints come from the static SelectedLanguageData strings, so they
        // follow the language those strings currently hold.
        text_stock_during.setText(SelectedLanguageData.FertilizerStockDuringAperiod);
        text_fromDat.setText(SelectedLanguageData.FromDate);
        edtTxt_from_date.setHint(SelectedLanguageData.FromDate);
        edtTxt_to_date.setHint(SelectedLanguageData.ToDate);
        text_ToDate.setText(SelectedLanguageData.ToDate);
        btn_submit_dates.setText(SelectedLanguageData.Submit);

        text_agnci_naam.setText(SelectedLanguageData.AgencyName);
        text_rtllr_Id.setText(SelectedLanguageData.RetailerId);
        text_gsttin.setText(SelectedLanguageData.GSTINNo);
        text_datandTym.setText(SelectedLanguageData.DateTimeofReceiptGeneration);
        text_reportFrommm.setText(SelectedLanguageData.ReportFrom);

        text_recvd_includes.setText(SelectedLanguageData.Receivedincludesqtyfromcancelledorders);
        text_sold_includes.setText(SelectedLanguageData.Soldincludesqtyfromacknowledgement);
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


        //---- fetching saved data of Retailer----
        SharedPreferences sharedPreferencesRd=getSharedPreferences("MyRetailerDetails",MODE_PRIVATE);
        key_RetailerId=sharedPreferencesRd.getString("key_RetailerId","NA");
        // The PIN comes from SetDataPin, not from the preferences.
        key_pin=SetDataPin.getRetailer_pin();

        key_aadharUserId=sharedPreferencesRd.getString("key_aadharUserId","NA");
        key_stateShortName=sharedPreferencesRd.getString("key_stateShortName","NA");
        key_loginToken=sharedPreferencesRd.getString("key_loginToken","NA");
        key_webServiceURL=sharedPreferencesRd.getString("key_webServiceURL","NA");
        key_agencyName=sharedPreferencesRd.getString("key_agencyName","NA");
        key_gstIn=sharedPreferencesRd.getString("key_gstIn","NA");

        api_stockToday = "https://"+key_webServiceURL+ APIall.api_stockToday;



        // Pattern example: minute 5 past hour 9 gives "09:05:00" for the time part.
        DateAndTime=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(calendar.getTime());



        // Each field sets focus before opening the shared picker, so one DatePickerDialog listener
        // can tell which field to fill.
        edtTxt_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Dispatches on the clicked view's id; ids outside these three cases fall through with no
     * action.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_stock_today_print_by_bluetooth:
                CustomToastClass.mCustomToastMessage(this,"Printing, Please wait");
                // Devices that PosDeviceDetector does not recognise go through
                // UniversalPrintLauncher. The break ends the case there, so the Bluetooth activity
                // below is only started for known POS devices.
                if (!PosDeviceDetector.isKnownPosDevice()) {
                    UniversalPrintLauncher.launchStockReport(this, "FertilizerStockDuringAPeriodReport", DateAndTime, "", from_date, to_date, mDataList);
                    break;
                }
                Intent bluetoothIntent = new Intent(this, BluetoothPrinterReportActivity.class);
                // List itself is not Serializable, so the cast selects the putExtra(String,
                // Serializable) overload. The list built in the response handler is an ArrayList,
                // which is Serializable.
                bluetoothIntent.putExtra("mDataList", (Serializable) mDataList);
                bluetoothIntent.putExtra("FromActivity", "FertilizerStockDuringAPeriodReport");
                bluetoothIntent.putExtra("DateAndTime", DateAndTime);
                bluetoothIntent.putExtra("from_date", from_date);
                bluetoothIntent.putExtra("to_date", to_date);
                startActivity(bluetoothIntent);
                break;

            case R.id.btn_stock_today_print_by_usb:
                CustomToastClass.mCustomToastMessage(this,"Printing, Please wait");
                // Same split as the Bluetooth case: the USB report activity is only started for
                // recognised POS devices.
                if (!PosDeviceDetector.isKnownPosDevice()) {
                    UniversalPrintLauncher.launchStockReport(this, "FertilizerStockDuringAPeriodReport", DateAndTime, "", from_date, to_date, mDataList);
                    break;
                }
                Intent usbIntent = new Intent(this, PrintUSBActivityReports.class);
                usbIntent.putExtra("mDataList", (Serializable) mDataList);
                usbIntent.putExtra("FromActivity", "FertilizerStockDuringAPeriodReport");
                usbIntent.putExtra("DateAndTime", DateAndTime);
                usbIntent.putExtra("from_date", from_date);
                usbIntent.putExtra("to_date", to_date);
                startActivity(usbIntent);
                break;

            case R.id.btn_submit_dates:
                // from_date is checked first and to_date second, and both checks show the same
                // message; the request is only sent when both hold a picked date.
                if(from_date.equalsIgnoreCase("")){
                    Snackbar.make(view, "Please Select Date", Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }else if(to_date.equalsIgnoreCase("")){
                    Snackbar.make(view, "Please Select Date", Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }else{
                    //------- HitApi of Stock During A Period Report----
                    pDialog.setMessage("Processing...");
                    // The dialog goes up before the request is queued and stays until one of the
                    // request listeners dismisses it.
                    SafeUi.show(pDialog);

                    makeRequestFertilizerStockDuringPeriod();
                }
                break;
        }
    }
    /**
     * Builds a new picker on every tap and limits the selectable range to the last 30 days up to
     * now. The picker opens on the earliest allowed day, not on any date already chosen.
     */
    public void setDate() {
        // picker opens 30 days back, which is also the earliest selectable date
        Calendar earliestDate = Calendar.getInstance();
        earliestDate.add(Calendar.DAY_OF_MONTH, -30);
        final int mYear = earliestDate.get(Calendar.YEAR);
        final int mMonth = earliestDate.get(Calendar.MONTH);
        final int mDay = earliestDate.get(Calendar.DAY_OF_MONTH);

        picker = new DatePickerDialog(StockDuringAPeriodReport.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (focus == 1) {
                    // Month is zero-based in the callback, hence the +1. Day and month are not
                    // zero-padded, so day 5 with monthOfYear 2 yields "5/3/" followed by the year.
                    edtTxt_from_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    // Reads the value back from the field, so from_date holds exactly the text
                    // that is shown.
                    from_date = edtTxt_from_date.getText().toString().trim();
                } else if (focus == 2) {
                    edtTxt_to_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    to_date = edtTxt_to_date.getText().toString().trim();
                }
            }

        }, mYear, mMonth, mDay);
        // Max is the current instant and min is the same instant 30 days back. Days outside that
        // window cannot be picked.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.getDatePicker().setMinDate(earliestDate.getTimeInMillis());
        picker.show();
    }

    /**
     * Builds a dedicated Volley queue for this single call, with NoCache so nothing is served from
     * cache, and starts it. Both listeners stop the queue once a reply or an error arrives. The
     * body is a JSON object made from the stored retailer fields and the two picked dates.
     */
    private void makeRequestFertilizerStockDuringPeriod() {

        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        final RequestQueue requestQueue = new RequestQueue(cache, network);
        requestQueue.start();

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("aadharUserId", key_aadharUserId);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("stateShortName", key_stateShortName);
        // The picked dates go out in the same unpadded d/M/yyyy text the user sees.
        jsonParams.put("fromDate", from_date);
        jsonParams.put("toDate", to_date);
        jsonParams.put("entity", "rtposmonthstk");
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);
        JSONObject parameter = new JSONObject(jsonParams);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_stockToday, parameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The queue is stopped first because it exists only for this request.
                requestQueue.stop();
                SafeUi.dismiss(pDialog);
                try {
                    // The list is reset before parsing. An error reply therefore clears earlier
                    // rows, and setDataInListView then shows an empty table.
                    mDataList = new ArrayList<>();
                    if(response.has("retailerStockList1")){
                        JSONArray retailerStockList1Array = response.getJSONArray("retailerStockList1");
                        // Each array element becomes one SetDataStockTodayReport, the row type
                        // reused from the stock-today report. A key missing from an element leaves
                        // that setter uncalled, so the property keeps whatever the row class
                        // starts with.
                        for(int i = 0; i<retailerStockList1Array.length(); i++){
                            JSONObject dataObj = retailerStockList1Array.getJSONObject(i);
                            SetDataStockTodayReport det = new SetDataStockTodayReport();

                            if(dataObj.has("retailerName")) {
                                det.setRetailerName(dataObj.getString("retailerName"));
                            }
                            if(dataObj.has("companyName")) {
                                det.setCompanyName(dataObj.getString("companyName"));
                            }
                            if(dataObj.has("plantName")) {
                                det.setPlantName(dataObj.getString("plantName"));
                            }
                            if(dataObj.has("productName")) {
                                det.setProductName(dataObj.getString("productName"));
                            }
                            // Quantities are copied as strings exactly as the server sends them;
                            // nothing is parsed or summed here.
                            if(dataObj.has("recvd")) {
                                det.setRecvd(dataObj.getString("recvd"));
                            }
                            if(dataObj.has("sold")) {
                                det.setSold(dataObj.getString("sold"));
                            }
                            if(dataObj.has("cb")) {
                                det.setCb(dataObj.getString("cb"));
                            }
                            if(dataObj.has("ob")) {
                                det.setOb(dataObj.getString("ob"));
                            }
                            if(dataObj.has("stockDate")) {
                                det.setStockDate(dataObj.getString("stockDate"));
                            }
                            if(dataObj.has("month")) {
                                det.setMonth(dataObj.getString("month"));
                            }
                            if(dataObj.has("year")) {
                                det.setYear(dataObj.getString("year"));
                            }
                            if(dataObj.has("state")) {
                                det.setState(dataObj.getString("state"));
                            }
                            if(dataObj.has("isPos")) {
                                det.setIsPos(dataObj.getString("isPos"));
                            }
                            if(dataObj.has("fromDate")) {
                                fromDate=dataObj.getString("fromDate");
                            }
                            if(dataObj.has("toDate")) {
                                toDate=dataObj.getString("toDate");
                            }
                            if(dataObj.has("fromDate")) {
                                det.setFromDate(dataObj.getString("fromDate"));
                            }
                            if(dataObj.has("toDate")) {
                                det.setToDate(dataObj.getString("toDate"));
                            }
                            mDataList.add(det);
                        }
                        // The list is shown once, after every row has been added. An empty array
                        // still shows the header with no rows.
                        setDataInListView();

                    }else {
                        // With no stock array the reply must carry "description"; if it is
                        // missing, getString throws JSONException and the catch below shows the
                        // failure toast.
                        String description = response.getString("description");

                        String statusCode = "";
                        if (response.has("statusCode")) {
                            statusCode = response.getString("statusCode");

                        }

                        // Status "102" is sent to the config's alert that switches to login. Any
                        // other status, including a missing one (empty string), shows the emptied
                        // report and then a failure alert that leaves this screen open.
                        if (statusCode.equalsIgnoreCase("102")) {
                            objConfig.AlertSuccessAndSwitchToLoginActivity(StockDuringAPeriodReport.this, "Alert", description);
                        } else {
                            setDataInListView();
                            objConfig.AlertFailWithOutFinishingActivity(StockDuringAPeriodReport.this, "Alert", description);
                        }
                    }

                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(StockDuringAPeriodReport.this,"Failed to get Response, try again later");
                }catch (Exception e){}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                SafeUi.dismiss(pDialog);
                // Network failures, timeouts and HTTP error statuses all reach this listener and
                // get the same generic toast.
                CustomToastClass.mCustomToastMessage(StockDuringAPeriodReport.this,"Failed to get Response, try again later");

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };

        // Nothing is sent until the request is added to the queue started above.
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Makes the report sections visible and fills the header from the stored retailer values,
     * DateAndTime and the picked dates. A new adapter is built over mDataList on every call, so
     * the table always matches the latest response.
     */
    public void setDataInListView(){
        ll_stockReport.setVisibility(View.VISIBLE);
        ll_reportFrom.setVisibility(View.VISIBLE);
        // The title uses the user's picked dates, not the fromDate and toDate returned by the
        // server.
        txt_stock_withDate.setText(SelectedLanguageData.FertilizerStockDuringAperiod+" (From "+from_date+") To ("+to_date+")");


        tv_NameOfAgency.setText(key_agencyName);
        tv_RetailerID.setText(key_RetailerId);
        tv_GstINnumber.setText(key_gstIn);
        tv_DateTime.setText(DateAndTime);
        tv_fromDateToDate.setText(SelectedLanguageData.FromDate+" - "+from_date+"\n"+SelectedLanguageData.ToDate+" - "+to_date);

        adapter= new CustomStockTodayReportAdapter(this, mDataList);
        lstVw_stockToday.setAdapter(adapter);

    }



    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back handling so both exits play the same transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the reverse slide animation replaces the default exit transition of
        // the finishing activity.
        overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
    }


}
