/*
 * Lets a retailer cancel a buyer's orders after proving the buyer's identity with an Aadhaar
 * number or virtual ID, using either biometric capture or a one-time password. The Authenticate
 * button validates the ID, then either shows a consent dialog that starts a scanner capture, whose
 * result returns through onActivityResult and is posted as XML, or requests an OTP and later
 * verifies it. Both paths, on status "28", store the returned buyerId and fetch that buyer's
 * orders into a checkbox list. The cancel button collects the checked rows into a JSON array and
 * posts it. Each step reads fields written by the one before it (encrypted uid, OTP txnId,
 * buyerId, mDataList, jsonArray), so the calls only work in this order.
 */
package fert.goi.dbt.RBKmodule.CancelOrder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.MyVolleyRequestManager;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields here carry state between the asynchronous request callbacks. Most requests build their
 * own short-lived Volley queue, while the biometric request uses the activity-wide one.
 */
public class CancelOrderActivity extends AppCompatActivity {
    /**
     * Created in init and used only by makeRequestForBiometricAuthentication.
     */
    private RequestQueue requestQueue;
    /**
     * One progress dialog shared by every request. Each caller sets its message and shows it
     * before sending, and each response or error callback dismisses or hides it.
     */
    private ProgressDialog pDialog;
    private Config config;
    private SelectedLanguageData selecectedLangData;
    private RdCommonCode rd;

    private RadioGroup radioGrpAadharORVirtual18,radioGroupBioOtp18;
    private RadioButton radioBtnAadhar18,radioBtnVirtual18;
    private EditText edt_txt_enterAdhaar18,edt_txt_entr_virtualId18;
    private RadioButton rBbio18,rBotp18;
    private Button btttn_Authennticate_yes18,btttn_SubmittOTP18;
    private TextView tv_OtphasBeenSent18,txt_order_number18,txt_farmer_name18,txt_dat_tym18,txt_cncl_order,txt_by_adhr_vrtual18,tv_farmerDetails18;
    private LinearLayout ll_entrrOTP18,ll_byAadharOrVirtual18,ll_showOnAdharOrVirtualBase18;
    private EditText edtText_entrrOtp18;
    private Button btn_cancel_bill;
    private CustomCancelOrderAdapter listAdapter;
    private ExpandableHeightListView listView_billDetails;
    private CheckBox chkBox_selectAllOrder;
    private String[] arr_DeleteBillOrReceiptList;
    /**
     * Rebuilt on every cancel click as a list of {txnId, orderId} objects.
     * makeRequestToDeleteOrder sends it as the "orders" field.
     */
    private JSONArray jsonArray;
    private JSONObject jsonObject1;
    private SetDataCancelOrder obj_setdata;
    /**
     * Null until the first successful order fetch. Its indexes are matched by position against the
     * list view's child rows in both the select-all listener and the cancel handler.
     */
    private List<SetDataCancelOrder> mDataList;
    private LinearLayout ll_billDetails;
    /**
     * elapsedRealtime value of the last accepted consent Accept tap, used for the 2000 ms
     * double-tap guard.
     */
    private long mLastClickTime = 0;
    /**
     * Filled in init from the "MyRetailerDetails" preferences, each with a placeholder default
     * when the key is missing. key_webServiceURL is the host that every endpoint URL is built on.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId="",
            key_stateShortName="", key_loginToken="", key_webServiceURL="",
            MacAddress = "",myPackageName = "",codeHash = "",api_verifyOTP="",RSsaEncrptd_otp = "",api_Orders ="",
            api_CancelOrder="";

    private RadioButton radioBtnAadhar, radioBtnVirtual;

    /**
     * The first holds the ID exactly as typed. The second is what requests send as "uid": the
     * Aadhaar number run through config.EncryptAadhar, or the virtual ID unchanged.
     */
    private String str_AdhaarORvirtualID = "",RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = "";
    // biometric supported
    private String api_biometricAuthentication = "", _txnIdFromResponse="", newPid = null,ekycTxnIdFromResponse="",
            buyerIdFromResponse="";
    /**
     * Mirror the biometric/OTP radio group. commanCondition requires otpBased as well as the
     * checked OTP button before it requests an OTP.
     */
    private boolean bioBased = true, otpBased = false;
    private AlertDialog dialog;

    /**
     * Built in commanCondition just before makeRequestToGetOTP, not in init.
     */
    private String api_AadharOTP;

    /**
     * Config and RdCommonCode must be created before init runs, because init reads the device id,
     * package name and code hash through config.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while ID numbers
        // and OTPs are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_cancel_order);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        // Replaces the default title with a left-aligned white TextView in the bundled Amble font
        // at 18sp.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView tv = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setText(SelectedLanguageData.DBTINFertilizer);
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            tv.setGravity(Gravity.LEFT);
            tv.setPadding(10,0,0,0);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(tv);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext(),CancelOrderActivity.this);
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rd = new RdCommonCode();
        // Called before init and before any capture, so config has scanner details when
        // ScannerOnAndCapturePid runs later.
        config.getScannerInfo();
        init();

        // Shows only the input box for the chosen ID type and clears the hidden one, so switching
        // types never leaves old digits behind. The container is shown on the first selection of
        // either type.
        radioGrpAadharORVirtual18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId) {
                    case R.id.radioBtnAadhar18:
                        edt_txt_enterAdhaar18.setVisibility(View.VISIBLE);
                        edt_txt_entr_virtualId18.setVisibility(View.GONE);
                        edt_txt_entr_virtualId18.setText("");
                        ll_showOnAdharOrVirtualBase18.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioBtnVirtual18:
                        edt_txt_entr_virtualId18.setVisibility(View.VISIBLE);
                        edt_txt_enterAdhaar18.setVisibility(View.GONE);
                        edt_txt_enterAdhaar18.setText("");
                        ll_showOnAdharOrVirtualBase18.setVisibility(View.VISIBLE);
                }
            }
        });

        // Keeps the bioBased/otpBased flags in step with the chosen authentication mode.
        radioGroupBioOtp18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId) {
                    case R.id.rBbio18:
                        bioBased = true;
                        otpBased = false;
                        break;
                    case R.id.rBotp18:
                        bioBased = false;
                        otpBased = true;
                        break;
                }
            }
        });

        // Select-all walks the list's child views by position and sets each row's checkbox to the
        // master state. It indexes children with mDataList positions, the same pairing the cancel
        // handler relies on.
        chkBox_selectAllOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < mDataList.size(); i++) {
                    View view = listView_billDetails.getChildAt(i);
                    CheckBox chkBox = view.findViewById(R.id.chkBox_select18);
                    // to get value that coming from XML
                    if (isChecked) {
                        chkBox.setChecked(true);
                    } else {
                        chkBox.setChecked(false);
                    }
                }
            }
        });

    }

    /**
     * Binds views, loads the stored retailer values, sets localised labels and builds the endpoint
     * URLs that do not depend on user input.
     */
    private void init() {
        requestQueue = Volley.newRequestQueue(this);
        chkBox_selectAllOrder = findViewById(R.id.chkBox_selectAllOrder);
        radioBtnAadhar18 = findViewById(R.id.radioBtnAadhar18);
        radioBtnVirtual18 = findViewById(R.id.radioBtnVirtual18);
        edt_txt_enterAdhaar18 = findViewById(R.id.edt_txt_enterAdhaar18);
        edt_txt_entr_virtualId18 = findViewById(R.id.edt_txt_entr_virtualId18);
        rBbio18 = findViewById(R.id.rBbio18);
        rBotp18 = findViewById(R.id.rBotp18);
        btttn_Authennticate_yes18 = findViewById(R.id.btttn_Authennticate_yes18);
        ll_entrrOTP18 = findViewById(R.id.ll_entrrOTP18);
        tv_OtphasBeenSent18 = findViewById(R.id.tv_OtphasBeenSent18);
        btttn_SubmittOTP18 = findViewById(R.id.btttn_SubmittOTP18);
        edtText_entrrOtp18 = findViewById(R.id.edtText_entrrOtp18);
        ll_byAadharOrVirtual18 = findViewById(R.id.ll_byAadharOrVirtual18);
        txt_order_number18 = findViewById(R.id.txt_order_number18);
        txt_farmer_name18 = findViewById(R.id.txt_farmer_name18);
        txt_dat_tym18 = findViewById(R.id.txt_dat_tym18);
        txt_cncl_order = findViewById(R.id.txt_cncl_order);
        txt_by_adhr_vrtual18 = findViewById(R.id.txt_by_adhr_vrtual18);
        tv_farmerDetails18 = findViewById(R.id.tv_farmerDetails18);
        radioGroupBioOtp18 = findViewById(R.id.radioGroupBioOtp18);
        radioGrpAadharORVirtual18 = findViewById(R.id.radioGrpAadharORVirtual18);
        radioBtnAadhar = findViewById(R.id.radioBtnAadhar18);
        radioBtnVirtual = findViewById(R.id.radioBtnVirtual18);
        ll_showOnAdharOrVirtualBase18 = findViewById(R.id.ll_showOnAdharOrVirtualBase18);
        ll_billDetails = findViewById(R.id.ll_billDetails18);
        // The order list stays hidden until showDataInListViewNow reveals it after a successful
        // fetch.
        ll_billDetails.setVisibility(View.GONE);
        listView_billDetails = findViewById(R.id.listView_billDetails18);
        listView_billDetails.setExpanded(true);
        btn_cancel_bill = findViewById(R.id.btn_cancel_bill18);

        // get local storage variables
        SharedPreferences prefs = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = prefs.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN comes from the static SetDataPin holder rather than from preferences, so it
        // reflects whatever that holder has at this moment.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prefs.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = prefs.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = prefs.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = prefs.getString("key_webServiceURL", "no_key_webServiceURL");

        // Device id, package name and the code hash that config derives from the package name are
        // sent with every request below.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        radioBtnAadhar18.setText(SelectedLanguageData.AadhaarNumber);
        radioBtnVirtual18.setText(SelectedLanguageData.VirtualID);
        edt_txt_enterAdhaar18.setHint(SelectedLanguageData.EnterAadhaarNumber);
        edt_txt_entr_virtualId18.setHint(SelectedLanguageData.EnterVirtualID);
        btttn_Authennticate_yes18.setText(SelectedLanguageData.Authenticate);

        txt_order_number18.setText(SelectedLanguageData.OrderNumber);
        txt_farmer_name18.setText(SelectedLanguageData.FarmerName);
        txt_dat_tym18.setText(SelectedLanguageData.OrderDateTime);
        txt_cncl_order.setText(SelectedLanguageData.CancelOrder);
        txt_by_adhr_vrtual18.setText(SelectedLanguageData.ByAadhaarNumberVirtualId);
        tv_farmerDetails18.setText(SelectedLanguageData.FarmerOrderDetailOrderCancellation);
        rBbio18.setText(SelectedLanguageData.BioMatricBasedAuthentication);
        rBotp18.setText(SelectedLanguageData.OTPBasedAuthentication);
        btn_cancel_bill.setText(SelectedLanguageData.CancelOrder);

        api_biometricAuthentication = "https://" + key_webServiceURL + APIall.api_biometricAuthentication;
        api_Orders = "https://" + key_webServiceURL + APIall.api_Orders;
        api_CancelOrder = "https://" + key_webServiceURL + APIall.api_CancelOrder;
    }

    /**
     * Handles the three buttons: Authenticate checks the ID and starts authentication, cancel
     * sends the checked orders, and Submit OTP verifies the code.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btttn_Authennticate_yes18:
                {
                    // Only an Aadhaar number is encrypted before sending; a virtual ID goes out as
                    // typed. With neither type checked the ID becomes empty and the "required"
                    // snackbar shows.
                    if (radioBtnAadhar18.isChecked()) {
                        str_AdhaarORvirtualID = edt_txt_enterAdhaar18.getText().toString().trim();
                        RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarORvirtualID);
                    } else if (radioBtnVirtual18.isChecked()) {
                        str_AdhaarORvirtualID = edt_txt_entr_virtualId18.getText().toString().trim();
                        RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = str_AdhaarORvirtualID;
                    } else {
                        str_AdhaarORvirtualID = "";
                    }

                    // After the empty check, only the trimmed length is tested: 12 characters for
                    // Aadhaar, 16 for a virtual ID. Inner spaces count, so "1234 5678 9012" is 14
                    // characters and is rejected.
                    if (str_AdhaarORvirtualID.equalsIgnoreCase("")) {
                        Snackbar.make(edt_txt_enterAdhaar18, "Aadhaar no./ Virtual ID is required", Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    } else {
                        // proceed for aadhaarno or virtualID
                        if (radioBtnAadhar18.isChecked()) {
                            if (edt_txt_enterAdhaar18.getText().toString().trim().length() == 12) {
                                commanCondition();
                            } else {
                                Snackbar.make(edt_txt_enterAdhaar18, "Aadhaar no. must contain 12 digits", Snackbar.LENGTH_SHORT)
                                        .setAction("Action", null).show();
                            }
                        } else {
                            if (radioBtnVirtual18.isChecked()) {
                                if (edt_txt_entr_virtualId18.getText().toString().trim().length() == 16) {
                                    commanCondition();
                                } else {
                                    Snackbar.make(edt_txt_enterAdhaar18, "Virtual Id must contain 16 digits", Snackbar.LENGTH_SHORT)
                                            .setAction("Action", null).show();
                                }
                            }
                        }
                    }
                    break;
            }
            // Builds the cancellation payload from the rows whose checkbox is ticked.
            case R.id.btn_cancel_bill18: {

                boolean chlkBoxChecked = false;
                arr_DeleteBillOrReceiptList = new String[mDataList.size()];
                // A fresh array on each click, so selections from an earlier attempt are not sent
                // again.
                jsonArray = new JSONArray();
                for (int i = 0; i < mDataList.size(); i++) {
                    View view = listView_billDetails.getChildAt(i);
                    CheckBox chkBox = view.findViewById(R.id.chkBox_select18);
                    // to get value that coming from XML
                    TextView orderNo = view.findViewById(R.id.tv_Order_Number1);
                    // Rows without an order-number TextView are skipped entirely.
                    if (orderNo != null) {
                        if (chkBox.isChecked()) {
                            // The row view and the model at the same index are matched by
                            // comparing the value Config.getLastThreeDigits returns for the shown
                            // order number with the value it returns for the model's orderId. A
                            // row is added only if the two are equal.
                            String getTextCondition = Config.getLastThreeDigits(orderNo.getText().toString().trim());
                            SetDataCancelOrder master = mDataList.get(i);
                            String orderId = Config.getLastThreeDigits(master.getOrderId());
                            // Set as soon as any checked row is seen, before the match test. The
                            // request is therefore sent whenever at least one box is ticked, even
                            // if no row passed the match.
                            chlkBoxChecked = true;
                            if (getTextCondition.equals(orderId)) {
                                String txnID = master.getTxnId();
                                String orderAgain = master.getOrderId();
                                jsonObject1 = new JSONObject();
                                try {
                                    jsonObject1.put("txnId", txnID);
                                    jsonObject1.put("orderId", orderAgain);
                                    jsonArray.put(jsonObject1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // The progress dialog is shown here, and the delete callbacks dismiss it.
                if (chlkBoxChecked) {
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestToDeleteOrder();
                } else {
                    Toast.makeText(this, "Select Atleast one Order To Cancel", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.btttn_SubmittOTP18:
                enterOTPandMakeRequestForVerification();
                break;
        }
    }

    /**
     * Posts the retailer credentials and the collected orders array to the cancel endpoint as
     * JSON.
     */
    private void makeRequestToDeleteOrder() {
        // A one-off queue with no cache over HurlStack is started, then given to
        // MyVolleyRequestManager.stopWhenFinished before the request is added.
        RequestQueue requestQueue1 = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue1.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue1);
        // A JSONException is only printed, so a failed put leaves the remaining fields out of the
        // body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", key_RetailerId);
            jsonObject.put("pin", key_pin);
            jsonObject.put("mac", MacAddress);
            jsonObject.put("interfaceType", Config.interfaceType);
            jsonObject.put("stateShortName", key_stateShortName);
            jsonObject.put("aadharUserId", key_aadharUserId);
            jsonObject.put("orders", jsonArray);
            jsonObject.put("loginToken", key_loginToken);
            jsonObject.put("codeHash", codeHash);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST,
                api_CancelOrder, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    String str_statusCode = response.getString("statusCode");
                    String str_description = response.getString("description");

                    // "0" calls the success alert that switches to the user menu, and "102" calls
                    // the login-switch alert. Any other code shows an alert that leaves this
                    // screen open for another try. A missing statusCode or description throws and
                    // falls to the toast.
                    if (str_statusCode.equalsIgnoreCase("0")) {
                        config.AlertSuccessAndSwitchToUserMenuActivity(CancelOrderActivity.this, "Success", str_description);
                    } else {
                        if (str_statusCode.equalsIgnoreCase("102")) {
                            config.AlertSuccessAndSwitchToLoginActivity(CancelOrderActivity.this, "Alert", str_description);
                        } else {
                            config.AlertFailWithOutFinishingActivity(CancelOrderActivity.this, "Alert", str_description);
                        }
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Zero initial timeout, which HurlStack passes to HttpURLConnection where zero means no
        // time limit, with one retry and a backoff multiplier of 1.0. The other three JSON
        // requests use the same policy.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue1.add(jsonObjRequest);
    }

    /**
     * Encrypts the entered OTP first and then checks that the trimmed text is exactly 6
     * characters. Input that fails the check is encrypted but not sent.
     */
    private void enterOTPandMakeRequestForVerification() {
        api_verifyOTP = "https://" + key_webServiceURL + APIall.api_verifyOTP;
        String str_OTP = edtText_entrrOtp18.getText().toString().trim();
        RSsaEncrptd_otp = config.EncryptAadhar(str_OTP);
        if (str_OTP.length() == 6) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestOTPVerification();
        } else {
            Snackbar.make(edtText_entrrOtp18, "OTP must conatin 6 digits", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Verifies the OTP for the "delete_bill" entity. otpTxnId is the txnId saved by
     * makeRequestToGetOTP, or an empty string if that response had none.
     */
    private void makeRequestOTPVerification() {
        RequestQueue requestQueue1 = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue1.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue1);
        Map<String, String> map = new HashMap<String, String>();
        map.put("rid", key_RetailerId);
        map.put("pin", key_pin);
        map.put("mac", MacAddress);
        map.put("interfaceType", Config.interfaceType);
        map.put("stateShortName", key_stateShortName);
        map.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        map.put("entity", "delete_bill");
        map.put("otp", RSsaEncrptd_otp);
        map.put("aadharUserId", key_aadharUserId);
        map.put("otpTxnId", _txnIdFromResponse);
        map.put("loginToken", key_loginToken);
        map.put("codeHash", codeHash);
        // JSONObject built from the string map, so every value is sent as a JSON string.
        JSONObject jsonObject = new JSONObject(map);
        // am calling this JsonObjectRequest because we are sending the request as jsonObject
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest( Request.Method.POST,
                api_verifyOTP, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                String str_statusCode = "", str_description = "";
                try {
                    if (response.has("statusCode")) {
                        str_statusCode = response.getString("statusCode");
                        str_description = response.getString("description");
                        // Status "28" is the only success path: it saves ekycTxnId and buyerId
                        // when present and then fetches orders with that buyerId. Other codes show
                        // an alert. A response without statusCode only dismisses the dialog.
                        if (str_statusCode.equalsIgnoreCase("28")) {
                            if (response.has("ekycTxnId")) {
                                ekycTxnIdFromResponse = response.getString("ekycTxnId");
                            }
                            if (response.has("buyerId")) {
                                buyerIdFromResponse = response.getString("buyerId");
                            }
                            Toast.makeText(CancelOrderActivity.this, str_description, Toast.LENGTH_SHORT).show();
                            pDialog.setMessage("Processing...");
                            SafeUi.show(pDialog);
                            makeRequestToFetchOrders();
                        } else {
                            config.AlertFailWithOutFinishingActivity(CancelOrderActivity.this, "Alert", str_description);
                        }
                    }
                } catch (JSONException e) {
                    {
                        CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue1.add(jsonObjRequest);
    }

    /**
     * Routes Authenticate by the chosen mode: biometric shows the consent dialog, and OTP requests
     * a code only when both the OTP button and the otpBased flag are set. With no mode chosen, a
     * snackbar asks for one.
     */
    private void commanCondition() {
        if (rBbio18.isChecked()) {
            showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
        } else {
            if (rBotp18.isChecked()) {
                if (otpBased) {
                    api_AadharOTP = "https://" + key_webServiceURL + APIall.api_AadharOTP;
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestToGetOTP();
                }
            } else {
                Snackbar.make(edt_txt_entr_virtualId18, "Select Authentication Type - Biometric/OTP", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }
        }
    }

    /**
     * Builds the consent dialog from layout_alert, with the title in the header and the
     * description rendered as justified HTML in a WebView. Accept begins biometric capture;
     * Decline just closes it.
     */
    private void showAlertOnAuthenticationClick(String title, String desciption) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(CancelOrderActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_alert, null);
        TextView tv_faq_ques = dialogView.findViewById(R.id.tv_faq_ques);
        tv_faq_ques.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf"));
        WebView webView = dialogView.findViewById(R.id.webVw);
        webView.setVerticalScrollBarEnabled(false);
        tv_faq_ques.setText(title);
        webView.loadData("<html><body><p align=\"justify\">"
                + desciption, "text/html", "utf-8");
        alertDialog.setView(dialogView);
        Button btnAccept = dialogView.findViewById(R.id.button_alert_Accept);
        btnAccept.setText(SelectedLanguageData.Accept);
        Button btnDecline = dialogView.findViewById(R.id.button_alert_Decline);
        btnDecline.setText(SelectedLanguageData.Decline);
        dialog = alertDialog.create();
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap less than 2000 ms after the last accepted one. Example: taps at
                // 10000 ms and 11500 ms give 1500, so the second is ignored; a tap at 12100 ms
                // gives 2100 and is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
                // Capture results come back through onActivityResult, which passes them to
                // RdCommonCode.
                config.ScannerOnAndCapturePid("Auth");
            }
        });
        btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Every result goes to RdCommonCode first. The biometric request is sent only when it then
     * reports a non-null PID and the request code is 2. newPid stays in the field for the XML body
     * built later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        rd.activityResult(requestCode, resultCode, data);
        newPid = rd.getChangedPid();
        if (newPid != null) {
            if (requestCode == 2) {
                callNewRequestNow();
            }
        }
    }

    /**
     * Shows the progress dialog before the biometric request, whose callbacks hide it.
     */
    private void callNewRequestNow() {
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestForBiometricAuthentication();
    }

    /**
     * Posts an XML body carrying the captured PID through the activity-wide queue. The response is
     * read as JSON and handled like OTP verification.
     */
    private void makeRequestForBiometricAuthentication() {
        StringRequest postRequest = new StringRequest(Request.Method.POST, api_biometricAuthentication,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // This request's callbacks hide the dialog rather than dismiss it, unlike
                        // the JSON requests.
                        pDialog.hide();
                        String str_statusCode = "", str_description = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("statusCode")) {
                                str_statusCode = jsonObject.getString("statusCode");
                                str_description = jsonObject.getString("description");
                                // Status "28" saves ekycTxnId and buyerId and then loads the
                                // buyer's orders, the same as the OTP verify path.
                                if (str_statusCode.equalsIgnoreCase("28")) {
                                    if (jsonObject.has("ekycTxnId")) {
                                        ekycTxnIdFromResponse = jsonObject.getString("ekycTxnId");
                                    }
                                    if (jsonObject.has("buyerId")) {
                                        buyerIdFromResponse = jsonObject.getString("buyerId");
                                    }
                                    Toast.makeText(CancelOrderActivity.this, str_description, Toast.LENGTH_SHORT).show();
                                    pDialog.setMessage("Processing...");
                                    SafeUi.show(pDialog);
                                    makeRequestToFetchOrders();
                                } else {
                                    config.AlertFailWithOutFinishingActivity(CancelOrderActivity.this, "Alert", str_description);
                                }
                            }
                        } catch (JSONException e) {
                            {
                                CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The raw Volley error message is logged and shown in a toast. It can be
                        // "null" when the error carries no message.
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        Toast.makeText(CancelOrderActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                        pDialog.hide();
                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Entity "uid_deleteBill" is sent here, while the OTP requests send "delete_bill".
                String entity = "uid_deleteBill";

                // Field values are concatenated without escaping. newPid is inserted verbatim
                // between loginToken and uid, so its text becomes part of the XML document.
                String webrequest = "<root><rid>" + key_RetailerId + "</rid>" +
                        "<pin>" + key_pin + "</pin>" +
                        "<mac>" + MacAddress + "</mac>" +
                        "<interfaceType>" + Config.interfaceType + "</interfaceType>" +
                        "<entity>"+entity+"</entity>" +
                        "<aadharUserId>" + key_aadharUserId + "</aadharUserId> " +
                        "<stateShortName>" + key_stateShortName + "</stateShortName>" +
                        "<loginToken>" + key_loginToken + "</loginToken>" +
                        newPid +
                        "<uid>" + RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate + "</uid>" +
                        "<codeHash>" + codeHash + "</codeHash>" +
                        "</root>";

                if (webrequest == null) {
                    return null;
                } else {
                    try {
                        // The string is encoded with the same encoding named in the content type;
                        // if that encoding is unsupported, no body is sent.
                        return webrequest.getBytes(getParamsEncoding());
                    } catch (UnsupportedEncodingException uee) {
                        return null;
                    }
                }
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(postRequest);
    }

    /**
     * Asks the server to send an OTP for the entered ID under the "delete_bill" entity.
     */
    private void makeRequestToGetOTP() {
        RequestQueue requestQueue1 = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue1.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue1);
        Map<String, String> map = new HashMap<String, String>();
        map.put("rid", key_RetailerId);
        map.put("pin", key_pin);
        map.put("mac", MacAddress);
        map.put("interfaceType", Config.interfaceType);
        map.put("stateShortName", key_stateShortName);
        map.put("aadharUserId", key_aadharUserId);
        map.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        map.put("entity", "delete_bill");
        map.put("loginToken", key_loginToken);
        map.put("codeHash", codeHash);
        JSONObject jsonObject = new JSONObject(map);
        // am calling this JsonObjectRequest because we are sending the request as jsonObject
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest( Request.Method.POST,
                api_AadharOTP, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                String str_statusCode = "", str_description = "";
                try {
                    str_statusCode = response.getString("statusCode");
                    str_description = response.getString("description");

                    // On "0", saves txnId for the verify request, hides Authenticate so it cannot
                    // be pressed again, and shows the OTP entry with the server's description.
                    // Other codes show an alert without leaving the screen.
                    if (str_statusCode.equalsIgnoreCase("0")) {

                        if (response.has("txnId")) {
                            _txnIdFromResponse = response.getString("txnId");
                        }
                        btttn_Authennticate_yes18.setVisibility(View.GONE);
                        ll_entrrOTP18.setVisibility(View.VISIBLE);
                        tv_OtphasBeenSent18.setText(str_description);
                    } else {
                        config.AlertFailWithOutFinishingActivity(CancelOrderActivity.this, "Alert", str_description);
                    }
                } catch (JSONException e) {
                    {
                        CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue1.add(jsonObjRequest);
    }

    /**
     * Loads the orders for buyerIdFromResponse, which the OTP or biometric step set, and on
     * success shows them as a selectable list.
     */
    public void makeRequestToFetchOrders() {
        RequestQueue requestQueue1 = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue1.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue1);
        Map<String, String> map = new HashMap<String, String>();
        map.put("rid", key_RetailerId);
        map.put("pin", key_pin);
        map.put("mac", MacAddress);
        map.put("aadharUserId", key_aadharUserId);
        map.put("interfaceType", Config.interfaceType);
        map.put("stateShortName", key_stateShortName);
        map.put("buyerId", buyerIdFromResponse);
        map.put("loginToken", key_loginToken);
        map.put("codeHash", codeHash);
        JSONObject jsonObject = new JSONObject(map);
        // am calling this JsonObjectRequest because we are sending the request as jsonObject
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest( Request.Method.POST,
                api_Orders, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                String str_statusCode = "", str_description = "";
                try {
                    str_statusCode = response.getString("statusCode");
                    // description is read only when the status is not "0". A success response
                    // therefore needs just statusCode and list.
                    if (str_statusCode.equalsIgnoreCase("0")) {
                        // A new list replaces any earlier one, so a repeat fetch never appends
                        // duplicates.
                        mDataList = new ArrayList<>();
                        // This local array is separate from the jsonArray field that holds the
                        // cancellation payload.
                        JSONArray jsonArray = response.getJSONArray("list");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject childJsonObject = jsonArray.getJSONObject(j);
                            obj_setdata = new SetDataCancelOrder();
                            // Each field is copied only when its key is present, so a missing key
                            // leaves that setter uncalled on the new SetDataCancelOrder.
                            if (childJsonObject.has("sNo")) {
                                obj_setdata.setsNo(childJsonObject.getString("sNo"));
                            }
                            if (childJsonObject.has("orderId")) {
                                obj_setdata.setOrderId(childJsonObject.getString("orderId"));
                            }
                            if (childJsonObject.has("buyerName")) {
                                obj_setdata.setBuyerName(childJsonObject.getString("buyerName"));
                            }
                            if (childJsonObject.has("orderDate")) {
                                obj_setdata.setOrderDate(childJsonObject.getString("orderDate"));
                            }
                            if (childJsonObject.has("rid")) {
                                obj_setdata.setRid(childJsonObject.getString("rid"));
                            }
                            if (childJsonObject.has("isSelect")) {
                                obj_setdata.setIsSelect(childJsonObject.getString("isSelect"));
                            }
                            if (childJsonObject.has("txnId")) {
                                obj_setdata.setTxnId(childJsonObject.getString("txnId"));
                            }
                            if (childJsonObject.has("productCount")) {
                                obj_setdata.setProductCount(childJsonObject.getString("productCount"));
                            }

                            mDataList.add(obj_setdata);
                        }
                        showDataInListViewNow();
                    } else {
                        str_description = response.getString("description");
                        // "102" calls the login-switch alert. Other codes call
                        // AlertFailWithFinishingActivity, a different config method from the
                        // non-finishing alert that the cancel and OTP paths use.
                        if (str_statusCode.equalsIgnoreCase("102")) {
                            config.AlertSuccessAndSwitchToLoginActivity(CancelOrderActivity.this, "Alert", str_description);
                        } else {
                            config.AlertFailWithFinishingActivity(CancelOrderActivity.this, "Alert", str_description);
                        }
                    }
                } catch (JSONException e) {
                    // The dialog is already dismissed at the top of the callback; this repeats it
                    // on the parse-failure path.
                    SafeUi.dismiss(pDialog);
                    {
                        CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(CancelOrderActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue1.add(jsonObjRequest);
    }

    /**
     * Hides the ID-entry section, reveals the order section and binds a new adapter to mDataList.
     * Positions in that list are what select-all and cancel later pair with child views.
     */
    public void showDataInListViewNow()
    {
        ll_byAadharOrVirtual18.setVisibility(View.GONE);
        ll_billDetails.setVisibility(View.VISIBLE);
        listAdapter = new CustomCancelOrderAdapter(CancelOrderActivity.this,mDataList);
        listView_billDetails.setAdapter(listAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the action-bar up arrow through onBackPressed, so it gets the same exit animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super.onBackPressed so the closing transition uses the left-to-right
        // animations instead of the defaults.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
