/*
 * Shows a retailer's farmer orders for a chosen date range and status, fetched from the RBK order
 * report web service and listed in an expanding list. onCreate sets up the window and action bar,
 * then init binds the views, loads the stored session from the MyRetailerDetails preferences,
 * builds both endpoint URLs and starts the active-users request that fills the RBK user spinner.
 * The date fields open a picker limited to the last 30 days, the status spinner maps its label to
 * a condition code, and the submit handler sends everything as an XML body to the report service.
 * Dates, status code and the selected user's aadhar id live in shared fields that the request body
 * reads at send time, so the picker and spinners must have fired before a submit carries real
 * filters.
 */
package fert.goi.dbt.RBKmodule.OrderDetailsStatusWise;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.LoginPkg.SetDataFetchActiveUsers;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.io.UnsupportedEncodingException;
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
 * Implements View.OnClickListener so onClick below handles the submit button by its view id; any
 * other view passed in falls through the switch and does nothing.
 */
public class OrderDetailsStatusWiseActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Filled only by the picker callback in setDate, which also copies the text into from_date and
     * to_date.
     */
    private EditText edtTxt_from_date44, edtTxt_to_date44;
    /**
     * spnrStatus44 holds the six status labels; spnr_rbk_users lists only users of shopUserType 3
     * and starts hidden until the RBK-wise radio option is checked.
     */
    private Spinner spnrStatus44, spnr_rbk_users;
    private Button butttn_submit44;
    /**
     * Holds the header labels and result list; hidden until a report with rows arrives, and hidden
     * again when the report call returns an error description.
     */
    private LinearLayout ll_details_status_wise44;
    private ExpandableHeightListView lstVw_status_details44;
    private CustomOrderDetailsStatusWiseAdapter adapter;
    /**
     * Rows parsed from the latest successful report response; a new list replaces it on each such
     * response.
     */
    private List<SetDataOrderDetailsStatusWise> mDataList;
    /**
     * Every active user from the users service, including those left out of the spinner; the name
     * lookups for the selected spinner entry search this list.
     */
    private List<SetDataFetchActiveUsers> mDataList2;
    private SetDataFetchActiveUsers obj_setdata2;
    private Config config;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    private SelectedLanguageData selecectedLangData;
    private DatePickerDialog picker;
    /**
     * arrList_status is filled in init in the same order that getStatusCodeOnStatusSelection
     * checks; arrList_users holds only the names shown in spnr_rbk_users.
     */
    private ArrayList<String> arrList_status, arrList_users;
    private TextView tv_FromDate44, tv_Todate44,txt_details_status, tv_status44, tv_agencyName44, tv_retailerId44, tv_gstIn44,tv_agncyy_name,
            tv_rettailer_id,tv_gstttIn,tv_snumber,tv_rbkkName,tv_villlage,tv_OrderrId,tv_byuerNaam,tv_OrderDaate,tv_Statuss,tv_datee;
    /**
     * Session values fall back to the literal "NA" when a preference is missing. from_date,
     * to_date, strStatusCode and shopUserAdharId are written by the picker, the status spinner,
     * init and onClick, then read when the report body is built.
     */
    private String key_RetailerId="", key_pin ="",  key_aadharUserId ="", key_stateShortName = "",key_loginToken = "",
            key_webServiceURL = "",MacAddress ="", myPackageName ="", codeHash = "", api_RBKOrderReports = "",
            DateAndTime ="", from_date ="", to_date="", str_selected_spnr_status="", strStatusCode="", key_agencyName ="",
            key_gstIn ="",key_isHubRetailer="", api_fetchActiveUsers = "",
            shopUserType="", aadharUserIdOfSelectedUser="", shopUserTypeOfSelectedUser ="", key_shopUserType = "",
            key_shopUserTypeOfSelectedUser="", shopUserAdharId ="";
    /**
     * Captured when the activity object is created; init formats it once into DateAndTime.
     */
    private Calendar calendar = Calendar.getInstance();
    private RadioGroup radioGroupRBKorAllRBK;
    private RadioButton rb_RbkWise, rb_AllRbkWise;
    private LinearLayout ll_rbkOrAllRbk;
    /**
     * Tells the shared picker callback which field to fill: 1 for the from date, 2 for the to
     * date; each field's click listener sets it just before calling setDate.
     */
    private int focus = 0;

    /**
     * Window flags and the custom title are set before init, because init relies on config and
     * pDialog, which are created here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_order_details_status_wise);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A TextView replaces the default title so it can use the Amble font asset and the
            // localized app name.
            TextView tv = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv.setTypeface(typeface);
            tv.setGravity(Gravity.LEFT);
            tv.setPadding(10, 0, 0, 0);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(tv);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // config must exist before init, which uses it for the device id, package name and
        // codeHash.
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();

    }

    /**
     * Order inside matters: preferences are read before the URLs are built from them, and
     * arrList_status is filled before mCustomSpinnerStatus hands it to the adapter.
     */
    private void init() {
        // This queue carries the report request and is stopped in onDestroy; the users request
        // builds its own queue.
        requestQueue = Volley.newRequestQueue(this);
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        // codeHash is config.fileToMD5 applied to the package name and is sent in both request
        // bodies.
        codeHash = config.fileToMD5(myPackageName);
        edtTxt_from_date44 = findViewById(R.id.edtTxt_from_date44);
        edtTxt_to_date44 = findViewById(R.id.edtTxt_to_date44);
        spnrStatus44 =findViewById(R.id.spnrStatus44);
        spnr_rbk_users = findViewById(R.id.spnr_rbk_users);

        // Hidden at start because a single user is only chosen in RBK-wise mode; the radio
        // listener below shows it.
        spnr_rbk_users.setVisibility(View.GONE);

        butttn_submit44 =findViewById(R.id.butttn_submit44);
        ll_details_status_wise44 =findViewById(R.id.ll_details_status_wise44);
        ll_details_status_wise44.setVisibility(View.GONE);
        lstVw_status_details44=findViewById(R.id.lstVw_status_details44);
        lstVw_status_details44.setExpanded(true);

        ll_rbkOrAllRbk=findViewById(R.id.ll_rbkOrAllRbk);
        // Shown further down only when the stored key_shopUserTypeOfSelectedUser is "1".
        ll_rbkOrAllRbk.setVisibility(View.GONE);
        radioGroupRBKorAllRBK = findViewById(R.id.radioGroupRBKorAllRBK);
        rb_RbkWise=findViewById(R.id.rb_RbkWise);
        rb_RbkWise.setText(SelectedLanguageData.RBKWise);
        rb_AllRbkWise=findViewById(R.id.rb_AllRbkWise);
        rb_AllRbkWise.setText(SelectedLanguageData.AllRBKWise);

        txt_details_status =findViewById(R.id.txt_details_status);
        txt_details_status.setText(SelectedLanguageData.FarmerOrderDetailsStatus);
        tv_FromDate44 =findViewById(R.id.tv_FromDate44);
        tv_FromDate44.setText(SelectedLanguageData.FromDate);
        tv_Todate44 =findViewById(R.id.tv_Todate44);
        tv_Todate44.setText(SelectedLanguageData.ToDate);
        edtTxt_from_date44.setHint(SelectedLanguageData.FromDate);
        edtTxt_to_date44.setHint(SelectedLanguageData.ToDate);
        tv_status44 =findViewById(R.id.tv_status44);
        tv_status44.setText(SelectedLanguageData.Status);

        butttn_submit44.setText(SelectedLanguageData.Submit);
        tv_agncyy_name =findViewById(R.id.tv_agncyy_name);
        tv_agncyy_name.setText(SelectedLanguageData.AgencyName);
        tv_rettailer_id =findViewById(R.id.tv_rettailer_id);
        tv_rettailer_id.setText(SelectedLanguageData.RetailerId);
        tv_gstttIn =findViewById(R.id.tv_gstttIn);
        tv_gstttIn.setText(SelectedLanguageData.GSTINNumber);
        tv_snumber =findViewById(R.id.tv_snumber);
        tv_snumber.setText(SelectedLanguageData.Sno);
        tv_rbkkName =findViewById(R.id.tv_rbkkName);
        tv_rbkkName.setText(SelectedLanguageData.RBKName);
        tv_villlage =findViewById(R.id.tv_villlage);
        tv_villlage.setText(SelectedLanguageData.Village);
        tv_OrderrId =findViewById(R.id.tv_OrderrId);
        tv_OrderrId.setText(SelectedLanguageData.OrderID);
        tv_byuerNaam =findViewById(R.id.tv_byuerNaam);
        tv_byuerNaam.setText(SelectedLanguageData.BuyerName);
        tv_OrderDaate =findViewById(R.id.tv_OrderDaate);
        tv_OrderDaate.setText(SelectedLanguageData.OrderDate);
        tv_Statuss =findViewById(R.id.tv_Statuss);
        tv_Statuss.setText(SelectedLanguageData.Status);
        tv_datee =findViewById(R.id.tv_datee);
        tv_datee.setText(SelectedLanguageData.DateTime);

        tv_agencyName44 =findViewById(R.id.tv_agencyName44);
        tv_retailerId44 =findViewById(R.id.tv_retailerId44);
        tv_gstIn44 =findViewById(R.id.tv_gstIn44);

        SharedPreferences settings = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = settings.getString("key_RetailerId", "NA");
        // The pin comes from SetDataPin rather than from the preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = settings.getString("key_aadharUserId", "NA");
        key_stateShortName = settings.getString("key_stateShortName", "NA");
        key_loginToken = settings.getString("key_loginToken", "NA");
        key_webServiceURL= settings.getString("key_webServiceURL", "NA");
        key_agencyName = settings.getString("key_agencyName", "NA");
        key_gstIn = settings.getString("key_gstIn", "NA");
        key_isHubRetailer = settings.getString("key_isHubRetailer", "NA");
        key_shopUserTypeOfSelectedUser = settings.getString("key_shopUserTypeOfSelectedUser", "NA");

        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);
        api_RBKOrderReports = "https://"+key_webServiceURL + APIall.api_RBKOrderReports;
        api_fetchActiveUsers = "https://"+key_webServiceURL + APIall.api_fetchActiveUsers;

        // The order here is the display order; index 0, AllOrder, maps to condition "A".
        arrList_status = new ArrayList<>();
        arrList_status.add(SelectedLanguageData.AllOrder);
        arrList_status.add(SelectedLanguageData.OrdersPendingForDispatch);
        arrList_status.add(SelectedLanguageData.OrdersDispatched);
        arrList_status.add(SelectedLanguageData.Ordercancelled);
        arrList_status.add(SelectedLanguageData.AcknowledgedOrders);
        arrList_status.add(SelectedLanguageData.OrdersDelivered);

        SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        DateAndTime = s.format(calendar.getTime());

        // Both date fields share setDate; focus is set first so the callback knows which field to
        // fill.
        edtTxt_from_date44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focus = 1;
                setDate();
            }
        });
        edtTxt_to_date44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focus = 2;
                setDate();
            }
        });

        // Only a stored type of "1" gets the choice between one RBK and all RBKs; for others
        // onClick sends the report with shopUserAdharId left as the logged-in key_aadharUserId.
        if(key_shopUserTypeOfSelectedUser.equalsIgnoreCase("1")){
            ll_rbkOrAllRbk.setVisibility(View.VISIBLE);

        }
        // Shows the user spinner for RBK-wise and hides it for all-RBK; onClick reads the checked
        // button again rather than storing the choice here.
        radioGroupRBKorAllRBK.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_RbkWise:
                        spnr_rbk_users.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_AllRbkWise:
                        spnr_rbk_users.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Default filter is the logged-in user's own aadhar id; onClick overrides it when the
        // RBK/all-RBK choice is visible.
        shopUserAdharId = key_aadharUserId;
        // The status spinner is wired before the users request, which only fills the second
        // spinner.
        mCustomSpinnerStatus();

        // The dialog stays up until the users request answers; its success, parse-failure and
        // error paths all dismiss it.
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestFetchActiveUserss();

    }


    /**
     * Validates the dates, resolves shopUserAdharId from the radio choice and starts the report
     * request; when a check fails it shows a toast and sends nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.butttn_submit44:

                // Both date fields must be non-blank after trimming.
                if(edtTxt_from_date44.getText().toString().trim().equalsIgnoreCase("")
                || edtTxt_to_date44.getText().toString().trim().equalsIgnoreCase("")){
                    CustomToastClass.mCustomToastMessage(this,"Please Select Date");
                    return;
                }

                // When the choice is visible one option must be checked: all-RBK sends "0" as the
                // user id, RBK-wise sends the id looked up for the spinner's current name, which
                // stays an empty string if no name has been selected.
                if(ll_rbkOrAllRbk.getVisibility() == View.VISIBLE){
                    if((rb_RbkWise.isChecked() || rb_AllRbkWise.isChecked())){
                       if(rb_AllRbkWise.isChecked()){
                            shopUserAdharId = "0";
                       }else if(rb_RbkWise.isChecked()){
                           shopUserAdharId = aadharUserIdOfSelectedUser;
                       }
                        pDialog.setMessage("Processing...");
                        SafeUi.show(pDialog);
                        makeRequestRBKOrderReports();
                    }else{
                        CustomToastClass.mCustomToastMessage(this, SelectedLanguageData.PleaseSelectRbkWiseorAllRbkWise);
                        return;
                    }
                }else{
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestRBKOrderReports();
                }

                break;
        }
    }

    /**
     * Binds arrList_status to the spinner; each selection stores the label and its condition code
     * in fields read by the report body.
     */
    private void mCustomSpinnerStatus(){

        CustomSpinnerAdapter customSpinnerAdapter ;
        customSpinnerAdapter = new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1,arrList_status);
        spnrStatus44.setAdapter(customSpinnerAdapter);

        spnrStatus44.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_selected_spnr_status = parent.getItemAtPosition(position).toString();
                strStatusCode = getStatusCodeOnStatusSelection(str_selected_spnr_status);
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Compares the label case-insensitively with each localized status string, in the same order
     * as arrList_status, and returns its code; a label matching none gives an empty string. For
     * example the OrdersDispatched label gives "OD" and OrdersDelivered gives "D".
     */
    public String getStatusCodeOnStatusSelection(String statusName){
        String strStatusCode="";
        if(statusName.equalsIgnoreCase(SelectedLanguageData.AllOrder)){
            strStatusCode = "A";

        }else  if(statusName.equalsIgnoreCase(SelectedLanguageData.OrdersPendingForDispatch)){
            strStatusCode = "I";

        }else  if(statusName.equalsIgnoreCase(SelectedLanguageData.OrdersDispatched)){
            strStatusCode = "OD";

        }else  if(statusName.equalsIgnoreCase(SelectedLanguageData.Ordercancelled)){
            strStatusCode = "C";

        }else  if(statusName.equalsIgnoreCase(SelectedLanguageData.AcknowledgedOrders)){
            strStatusCode = "AO";

        }else  if(statusName.equalsIgnoreCase(SelectedLanguageData.OrdersDelivered)){
            strStatusCode = "D";

        }
        return strStatusCode;

    }

    /**
     * Opens a date picker that starts 30 days back and only allows days from then up to now; the
     * chosen date goes to the field chosen by focus.
     */
    public void setDate() {
        Calendar newCalendar = Calendar.getInstance();
        // This shifted calendar supplies both the picker's starting day and its minimum date.
        newCalendar.add(Calendar.DAY_OF_MONTH, -30);
        int day_bck = newCalendar.get(Calendar.DAY_OF_MONTH);
        int month_bck = newCalendar.get(Calendar.MONTH);
        picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                if (focus == 1) {
                    // monthOfYear is zero-based, so the fifth day of the third month (monthOfYear
                    // 2) is written as "5/3/" followed by the year, with no zero padding.
                    edtTxt_from_date44.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    from_date = edtTxt_from_date44.getText().toString().trim();
                }else if(focus == 2){
                    edtTxt_to_date44.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    to_date = edtTxt_to_date44.getText().toString().trim();
                }
            }
        }, newCalendar.get(Calendar.YEAR),month_bck , day_bck);

        // Future days cannot be picked, and the minimum set next blocks days older than the
        // shifted calendar.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());

        picker.getDatePicker().setMinDate(newCalendar.getTimeInMillis());
        picker.show();
    }

    /**
     * Posts the retailer session, date range, status code and selected user id as an XML body; a
     * JSON array answer fills the list, a JSON object answer carries a status code and message.
     */
    private void makeRequestRBKOrderReports() {
        StringRequest postRequest = new StringRequest(Request.Method.POST, api_RBKOrderReports ,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.hide();
                try {

                    // The text is parsed as a row array only when it contains "sNo" anywhere;
                    // otherwise it must be an object with statusCode and description, or the
                    // JSONException branch shows the failure toast.
                    if(response.contains("sNo")) {
                        mDataList = new ArrayList<SetDataOrderDetailsStatusWise>();
                        JSONArray jsonarray = new JSONArray(response);
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            SetDataOrderDetailsStatusWise obj_SetDataOrderDetails =new SetDataOrderDetailsStatusWise();
                            // Each field is copied only if its key is present, so a missing key
                            // leaves that setter uncalled on the row object.
                            if (jsonobject.has("sNo")) {
                                obj_SetDataOrderDetails.setsNo(jsonobject.getString("sNo"));}
                            if (jsonobject.has("shopUserName")) {
                                obj_SetDataOrderDetails.setShopUserName(jsonobject.getString("shopUserName"));}
                            if (jsonobject.has("villageName")) {
                                obj_SetDataOrderDetails.setVillageName(jsonobject.getString("villageName"));}
                            if (jsonobject.has("orderId")) {
                                obj_SetDataOrderDetails.setOrderId(jsonobject.getString("orderId"));}
                            if (jsonobject.has("txnStatus")) {
                                 obj_SetDataOrderDetails.setTxnStatus(jsonobject.getString("txnStatus"));}
                            if (jsonobject.has("buyerName")) {
                                obj_SetDataOrderDetails.setBuyerName(jsonobject.getString("buyerName"));}
                            if (jsonobject.has("orderDate")) {
                                obj_SetDataOrderDetails.setOrderDate(jsonobject.getString("orderDate"));}
                            if (jsonobject.has("deliverCancelTimeStamp")) {
                                obj_SetDataOrderDetails.setDeliverCancelTimeStamp(jsonobject.getString("deliverCancelTimeStamp"));}

                            mDataList.add(obj_SetDataOrderDetails);
                        }
                        setDataInListView();
                    }else {
                        JSONObject jsonobject = new JSONObject(response);
                        String statusCode = jsonobject.getString("statusCode");
                        String description = jsonobject.getString("description");

                        // Status "102" goes to AlertSuccessAndSwitchToLoginActivity; any other
                        // code shows the description in a fail alert and hides a result list from
                        // an earlier submit.
                        if (statusCode.equalsIgnoreCase("102")) {
                            config.AlertSuccessAndSwitchToLoginActivity(OrderDetailsStatusWiseActivity.this, "Alert", description);

                        } else {
                            config.AlertFailWithOutFinishingActivity(OrderDetailsStatusWiseActivity.this, "Alert", description);
                            ll_details_status_wise44.setVisibility(View.GONE);
                        }
                    }


                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(OrderDetailsStatusWiseActivity.this, "Failed to get Response, try again later");
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        // The message is concatenated onto an empty string, so a null Volley
                        // message shows as "null".
                        Toast.makeText(OrderDetailsStatusWiseActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                        pDialog.hide();
                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                // Declares XML so the server reads the hand-built body below; Volley's
                // getParamsEncoding defaults to UTF-8.
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Every value is read from shared state at send time: dates as written by setDate,
                // condition from the status spinner, shopUserAadhaarId as resolved in onClick.
                String body = "<root>" +
                        "<rid>"+key_RetailerId+"</rid>" +
                        "<pin>"+key_pin+"</pin>" +
                        "<mac>"+MacAddress+"</mac>" +
                        "<interfaceType>"+config.interfaceType+"</interfaceType>" +
                        "<shopUserAadhaarId>"+shopUserAdharId+"</shopUserAadhaarId>" +
                        "<aadharUserId>"+key_aadharUserId+"</aadharUserId> " +
                        "<stateShortName>"+key_stateShortName+"</stateShortName>" +
                        "<loginToken>"+key_loginToken+"</loginToken>" +
                        "<fromDate>"+from_date+"</fromDate>" +
                        "<toDate>"+to_date+"</toDate>" +
                        "<condition>"+strStatusCode+"</condition>" +
                        "<codeHash>"+codeHash+"</codeHash>" +
                        "</root>";
                if (body == null) {
                    return null;
                } else {
                    try {
                        // Encoded with the same charset declared in getBodyContentType; an
                        // unsupported charset gives a null body.
                        return body.getBytes(getParamsEncoding());
                    } catch (UnsupportedEncodingException uee) {
                        return null;
                    }
                }
            }
        };

        // A 0 ms timeout, which HttpURLConnection treats as no limit, with at most one retry and
        // the default backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        requestQueue.add(postRequest);
    }

    /**
     * Fills the header labels from stored session values and swaps in a new adapter over the
     * freshly parsed mDataList.
     */
    public void setDataInListView(){
        ll_details_status_wise44.setVisibility(View.VISIBLE);
        tv_agencyName44.setText(key_agencyName);
        tv_retailerId44.setText(key_RetailerId);
        tv_gstIn44.setText(key_gstIn);
        adapter = new CustomOrderDetailsStatusWiseAdapter(this, mDataList);
        lstVw_status_details44.setAdapter(adapter);
    }

    /**
     * Fetches the retailer's active users with a JSON POST on a cache-less queue, then fills
     * mDataList2 with every user and arrList_users with the names of type 3 users for the RBK
     * spinner.
     */
    private void makeRequestFetchActiveUserss() {
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        // This local queue shadows the field; it is started here and stopped by whichever callback
        // runs, so onDestroy does not reach it.
        final RequestQueue requestQueue = new RequestQueue(cache, network);
        requestQueue.start();

        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("rid", key_RetailerId);
        postParam.put("pin", key_pin);
        postParam.put("version", "3.77");
        postParam.put("mac", MacAddress);
        postParam.put("stateShortName", key_stateShortName);
        postParam.put("interfaceType", config.interfaceType);
        postParam.put("entity", "get_users");
        postParam.put("webServiceURL", key_webServiceURL);
        postParam.put("codeHash", codeHash);

        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, api_fetchActiveUsers, new JSONObject(postParam),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        requestQueue.stop();

                        try {
                            // A listUsers key marks success; otherwise the object must carry
                            // statusCode and description, handled as in the report request.
                            if(response.has("listUsers")) {

                                mDataList2 = new ArrayList<SetDataFetchActiveUsers>();
                                arrList_users = new ArrayList<>();

                                JSONArray jsonarray = response.getJSONArray("listUsers");
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    obj_setdata2 =new SetDataFetchActiveUsers();

                                    String shopUserName = "";
                                    if (jsonobject.has("shopUserName")) {
                                        shopUserName = jsonobject.getString("shopUserName");}

                                    String aadharUserId = "";
                                    if (jsonobject.has("aadharUserId")) {
                                        aadharUserId = jsonobject.getString("aadharUserId");}
                                    String aadharNo = "";
                                    if (jsonobject.has("aadharNo")) {
                                        aadharNo = jsonobject.getString("aadharNo");}


                                    if (jsonobject.has("shopUserType")) {
                                        shopUserType = jsonobject.getString("shopUserType");}
                                    String mobileNo = "";
                                    if (jsonobject.has("mobileNo")) {
                                        mobileNo = jsonobject.getString("mobileNo");}

                                    obj_setdata2.setShopUserName(shopUserName);
                                    obj_setdata2.setAadharUserId(aadharUserId);
                                    obj_setdata2.setAadharNo(aadharNo);
                                    obj_setdata2.setShopUserType(shopUserType);
                                    obj_setdata2.setMobileNo(mobileNo);

                                    // The display form is the name with the aadhar number in
                                    // parentheses, so a user A with number 12 gives "A(12)".
                                    obj_setdata2.setShopuserPLUSaadhar(shopUserName +"("+aadharNo+")");

                                    mDataList2.add(obj_setdata2);
                                    if(shopUserType.equalsIgnoreCase("3")) { // only users of type 3 go into the RBK users spinner
                                        arrList_users.add(shopUserName);
                                    }
                                }
                                // The spinner is built only after the whole list is parsed, so the
                                // name lookups in its listener can search a complete mDataList2.
                                mCustomSpinnerFetchActiveUsers();

                            }else {
                                String statusCode = response.getString("statusCode");
                                String description = response.getString("description");

                                if (statusCode.equalsIgnoreCase("102")) {
                                    config.AlertSuccessAndSwitchToLoginActivity(OrderDetailsStatusWiseActivity.this, "Alert", description);
                                } else {
                                    config.AlertFailWithOutFinishingActivity(OrderDetailsStatusWiseActivity.this, "Alert", description);
                                }
                            }

                        } catch (JSONException e) {
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(OrderDetailsStatusWiseActivity.this, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SafeUi.dismiss(pDialog);
                        requestQueue.stop();
                        CustomToastClass.mCustomToastMessage(OrderDetailsStatusWiseActivity.this, "Failed to get Response, try again later");

                    }
                }

        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Sets the JSON content type as a header; the body is the JSONObject built from
                // postParam.
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // Same policy as the report request: 0 ms timeout, one retry, default backoff.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(postRequest);
    }

    /**
     * Binds arrList_users to spnr_rbk_users; each selection resolves the picked name to that
     * user's aadhar id and type from mDataList2.
     */
    public void mCustomSpinnerFetchActiveUsers(){

        CustomSpinnerAdapter customSpinnerAdapter ;
        customSpinnerAdapter = new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1,arrList_users);
        spnr_rbk_users.setAdapter(customSpinnerAdapter);

        spnr_rbk_users.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String shopUserName = parent.getItemAtPosition(position).toString();
                aadharUserIdOfSelectedUser = getAdharUserIdOnAdharSelection(shopUserName);     // for getting adharUserId on adharSelection
                shopUserTypeOfSelectedUser = getShopUserTypeOnAdharSelection(shopUserName);     // for getting userType on adharSelection
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Linear search by exact, case-sensitive name: with duplicate names the first entry wins, and
     * an unknown name returns an empty string. If two entries are both named X, the id of the
     * earlier one is returned.
     */
    public String getAdharUserIdOnAdharSelection(String key){
        String adharUserId ="";
        for (SetDataFetchActiveUsers user : mDataList2){
            if (user.getShopUserName().equals(key)){
                return user.getAadharUserId().toString();
            }
        }
        return adharUserId;
    }

    /**
     * Same search as getAdharUserIdOnAdharSelection, returning the user type instead of the id.
     */
    public String getShopUserTypeOnAdharSelection(String key){
        String shopUserType ="";
        for (SetDataFetchActiveUsers user : mDataList2){
            if (user.getShopUserName().equals(key)){
                return user.getShopUserType().toString();
            }
        }
        return shopUserType;
    }

    /**
     * Routes the action-bar up arrow through onBackPressed so it plays the same exit animation as
     * the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied right after super finishes the activity so the closing transition uses these
        // animations.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Stops the field queue that carries the report request; the users queue stops itself in its
     * own callbacks.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }




}
