/*
 * Authenticates a buyer by Aadhaar number or virtual ID, by OTP or by biometric capture, and then
 * shows the buyer's name, address and the land and crop records the server returns. The
 * Authenticate button runs commanCondition, which saves a masked ID and starts one of two chains.
 * One chain is an OTP request followed by OTP verification on Submit. The other is an AUTH/eKYC
 * check, a consent dialog, a capture started through config.ScannerOnAndCapturePid, and
 * onActivityResult posting an XML body to the bio endpoint. Both final responses are parsed the
 * same way into mDataLandStock, grouping rows by plotId through plotMap; then showBuyerDetails
 * reveals the buyer panel and a link that calls showLandDataAndViewButtons to list the plots.
 */
package fert.goi.dbt.RegistrationLandCrop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
import fert.goi.dbt.DateTimeUtils;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.XMLParser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick switches on the clicked view's id to handle the authenticate, submit-OTP, add-record,
 * eye-toggle and declared-lands views. Values produced by one asynchronous step and needed by the
 * next, such as the uid sent out, _txnId, _ekycOrAuth and newPid, are kept in fields.
 */
public class RegistrationOfLandCropActivity extends AppCompatActivity implements View.OnClickListener {
private Button btttn_Authennticate_yes41,btttn_SubmittOTP41,btttn_Add_Record41;
private ExpandableHeightListView lV_show_entered_Land41;
private EditText edt_txt_enterAdhaar41,edt_txt_entr_virtualId41;
/**
 * Holds one entry per distinct plotId. It is either received from the launching intent or rebuilt
 * from scratch by one of the two response handlers, and showLandDataAndViewButtons lists it.
 */
private List<SetDataLandAvailability> mDataLandStock;

    private RadioGroup radioGroupAdharVrtul41;
private RadioButton rBAdhaaar41,rBVirtuall41,rBbio41,rBotp41;
        private CustomListAdapterLandAvailability adapter;
private RadioGroup radioGroupBioOtp41;
private LinearLayout ll_entrrOTP41,ll_view1Registration,ll_landcrop_declaration,ll_buyer_information41,ll_landcrop_declaration2,ll_auth41;
private CardView crd_vw_RetailerSaleOnYes41;
private ImageView imageview_adhar_hide41,imageview_adhar_show41;
private TextView tv_OtphasBeenSent41;
private EditText edtText_entrrOtp41;
/**
 * Elapsed-realtime of the last accepted Accept click in the consent dialog. Starting at 0 lets the
 * first click through.
 */
private long mLastClickTime = 0;
    /**
     * All but key_pin and MacAddress are read from MyRetailerDetails in init, with "ND" when a key
     * is missing; key_pin comes from SetDataPin and MacAddress from config.getUIDAndroid. Every
     * request body here includes them.
     */
    private String key_RetailerId = "",key_pin = "",key_aadharUserId = "",key_loginToken = "",MacAddress = "";
    private Config config;
    private String key_shopUserType = "";
    private String codeHash = "";
    private String myPackageName = "";
    private RdCommonCode rd;
    private String key_onlyAadhaarBasedSale = "";
    private String api_buyerAUTHorEKYC = "";
    /**
     * The entered OTP after config.EncryptAadhar; it is sent as otp in the verification request.
     */
    private String RSsaEncrptd_otp = "";
    /**
     * Sent as saleTypeId in both the OTP verification JSON and the biometric XML body; nothing in
     * this class changes it.
     */
    private String saleTypeId = "100";
    /**
     * Set in onActivityResult from rd.getChangedPid, then inserted as-is into the biometric XML
     * body between the loginToken and uid elements.
     */
    private String newPid = null;
    /**
     * Chosen by callNewRequestOnBaseOfEkycOrAuth from _ekycOrAuth: entity is uid for eKYC and
     * uid_auth for Auth, while api is the same URL in both cases.
     */
    private String entity = "",api = "";
    private SelectedLanguageData selecectedLangData;
    private TextView tv_noRecordExist,txt_rtllr_sale41,tv_landAndCropdec41,tv_landAndCropdec41b,tv_link_view_declared_lands,txt_buyerName41,txt_buyerAddress41;
    private ProgressDialog pDialog;
    private String buyerName = "",buyerAddress = "";
    private String key_stateShortName;
    /**
     * Set only by the listener on radioGroupBioOtp41, which makes them opposite once a choice is
     * made; both start false. commanCondition needs otpBased for the OTP path, and
     * callNewRequestOnBaseOfEkycOrAuth needs bioBased.
     */
    private boolean bioBased = false,otpBased = false;
    private String otherIdType = "";
    /**
     * The first holds the trimmed input. The second holds what is sent as uid: encrypted for an
     * Aadhaar number, unchanged for a virtual ID. The third is a copy of the input that
     * commanCondition masks.
     */
    private String str_AdhaarORvirtualID = "",RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate="",AdhaarORvirtualOrEpicOrKccOfBuyer = "";
    private String api_buyerRequestAadharOTP = "";
    private String key_webServiceURL ="";
    /**
     * The ekycOrAuth value from a successful AUTH/eKYC check. It is handed to the capture call and
     * later selects entity.
     */
    private String _ekycOrAuth = "";
SharedPreferences.Editor editor;
private Handler handler;
    private TextView dateTimeText;
    private Runnable runnable;
private ArrayList<String> arrList_stock;
    /**
     * txnId from a successful OTP request, sent back as otpTxnId when the OTP is verified; it
     * stays empty until then.
     */
    private String _txnId = "";
    private String api_verifyOTP = "";
    private String uniqueBuyerId = "";
    /**
     * Reset to an empty list by each response handler and passed to the list adapter. No method in
     * this class adds to it.
     */
    List<SetDataLandAvailability> mDuplicatePlotList;
    /**
     * Maps plotId to its entry for the current response, so crops from rows with the same plot
     * are merged.
     */
    Map<String, SetDataLandAvailability> plotMap = new HashMap<>();
    /**
     * jsonRequestQueue is built lazily by getJsonRequestQueue and serves the three JSON calls.
     * bioRequestQueue is built with Volley.newRequestQueue on the first biometric request.
     * onDestroy stops whichever of them exists.
     */
    private RequestQueue jsonRequestQueue, bioRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, which matters
        // because this screen shows identity numbers and OTP entry.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);

        setContentView(R.layout.activity_registration_of_land_crop);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the setStatusBarColor call that
        // follows to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // A TextView replaces the default title so the localized app title can use the bundled
            // Amble font, left-aligned and white at 18sp.
            TextView titleTextView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleTextView.setLayoutParams(layoutParams);
            titleTextView.setText(SelectedLanguageData.DBTINFertilizer);

            Typeface typeface = Typeface.createFromAsset(getAssets(),"Amble-Regular.ttf");
            titleTextView.setTypeface(typeface);
            titleTextView.setGravity(Gravity.LEFT);
            titleTextView.setPadding(10,0,0,0);
            titleTextView.setTextColor(getResources().getColor(R.color.white));
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(titleTextView);
        }
        // Shows the up arrow; onSupportNavigateUp routes it to onBackPressed, so both exits play
        // the same animation.
        actionBar.setDisplayHomeAsUpEnabled(true);
        config = new Config(getBaseContext(),RegistrationOfLandCropActivity.this);
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One progress dialog is shared by every request. It is shown before each call and
        // dismissed or hidden in that call's handlers.
        pDialog = new ProgressDialog(RegistrationOfLandCropActivity.this,R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        arrList_stock = new ArrayList<>();

        // rd lives as long as the activity because onActivityResult hands every result to it and
        // then reads getChangedPid from it.
        rd = new RdCommonCode();

// init must run before the listeners below are attached, because it is what assigns the radio
// groups and edit texts.
init();


        // Switching between Aadhaar and virtual ID shows one field and clears the other. It also
        // resets otherIdType and commits an empty Aadhar_Or_EpicKcc to MyRetailerDetails, so a
        // value typed for the hidden type is not carried into the next authentication.
        radioGroupAdharVrtul41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rBAdhaaar41:
                        edt_txt_enterAdhaar41.setVisibility(View.VISIBLE);
                        edt_txt_entr_virtualId41.setVisibility(View.GONE);
                        edt_txt_entr_virtualId41.setText("");
                        otherIdType  = "";
                        editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                        editor.putString("Aadhar_Or_EpicKcc","");
                        editor.commit();
                        break;
                    case R.id.rBVirtuall41:
                        edt_txt_enterAdhaar41.setVisibility(View.GONE);
                        edt_txt_enterAdhaar41.setText("");
                        edt_txt_entr_virtualId41.setVisibility(View.VISIBLE);
                        otherIdType  = "";
                        editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                        editor.putString("Aadhar_Or_EpicKcc","");
                        editor.commit();


                        break;

                }
            }
        });

        // Records the chosen method in the two flags. commanCondition reads them together with the
        // radio buttons' checked state.
        radioGroupBioOtp41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rBbio41:
                        bioBased =true;
                        otpBased =false;
                        break;
                    case R.id.rBotp41:
                        bioBased =false;
                        otpBased =true;
                        break;

                }
            }
        });

    }

    private void init()
    {
        // getParcelableArrayListExtra gives null when the extra is absent. The check at the end of
        // init depends on that null to decide whether authentication is needed.
        mDataLandStock = getIntent().getParcelableArrayListExtra("mDataLandStock");
        btttn_Authennticate_yes41 = findViewById(R.id.btttn_Authennticate_yes41);
        ll_view1Registration = findViewById(R.id.ll_view1Registration);
        ll_landcrop_declaration = findViewById(R.id.ll_landcrop_declaration);
        ll_buyer_information41 = findViewById(R.id.ll_buyer_information41);
        ll_landcrop_declaration2 = findViewById(R.id.ll_landcrop_declaration2);
        crd_vw_RetailerSaleOnYes41 = findViewById(R.id.crd_vw_RetailerSaleOnYes41);
        radioGroupAdharVrtul41 = findViewById(R.id.radioGroupAdharVrtul41);
        rBAdhaaar41 = findViewById(R.id.rBAdhaaar41);
        rBVirtuall41 = findViewById(R.id.rBVirtuall41);
        edt_txt_enterAdhaar41 = findViewById(R.id.edt_txt_enterAdhaar41);
        edt_txt_entr_virtualId41 = findViewById(R.id.edt_txt_entr_virtualId41);
        radioGroupBioOtp41 =findViewById(R.id.radioGroupBioOtp41);
        rBbio41 = findViewById(R.id.rBbio41);
        rBotp41 = findViewById(R.id.rBotp41);
        ll_entrrOTP41 = findViewById(R.id.ll_entrrOTP41);
        ll_auth41 = findViewById(R.id.ll_auth41);
        tv_OtphasBeenSent41 = findViewById(R.id.tv_OtphasBeenSent41);
        edtText_entrrOtp41 = findViewById(R.id.edtText_entrrOtp41);
        btttn_SubmittOTP41 = findViewById(R.id.btttn_SubmittOTP41);
        btttn_Add_Record41 = findViewById(R.id.btttn_Add_Record41);
        lV_show_entered_Land41 =findViewById(R.id.lV_show_entered_Land41);
        imageview_adhar_hide41 = findViewById(R.id.imageview_adhar_hide41);
        imageview_adhar_show41 = findViewById(R.id.imageview_adhar_show41);

        lV_show_entered_Land41.setExpanded(true);
        tv_noRecordExist = findViewById(R.id.tv_noRecordExist);
        tv_noRecordExist.setText(SelectedLanguageData.EnterYourLandRecords);
        tv_landAndCropdec41b = findViewById(R.id.tv_landAndCropdec41b);
        tv_link_view_declared_lands = findViewById(R.id.tv_link_view_declared_lands);
        txt_buyerName41 = findViewById(R.id.txt_buyerName41);
        txt_buyerAddress41 = findViewById(R.id.txt_buyerAddress41);
        // Underlining makes this TextView look like a link; it is hidden until showBuyerDetails
        // reveals it.
        tv_link_view_declared_lands.setPaintFlags(tv_link_view_declared_lands.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_landAndCropdec41b.setText(SelectedLanguageData.DeclareLandAndCrop);
        dateTimeText = findViewById(R.id.dateTimeText);
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());

        txt_rtllr_sale41 = findViewById(R.id.txt_rtllr_sale41);
        tv_landAndCropdec41 = findViewById(R.id.tv_landAndCropdec41);
        txt_rtllr_sale41.setText(SelectedLanguageData.DeclareLandAndCrop);
        tv_landAndCropdec41.setText(SelectedLanguageData.DeclareLandAndCrop);
        rBAdhaaar41.setText(SelectedLanguageData.AadhaarNo);
        rBVirtuall41.setText(SelectedLanguageData.VirtualID);
        edt_txt_enterAdhaar41.setHint(SelectedLanguageData.EnterAadhaarNumber);
        edt_txt_entr_virtualId41.setHint(SelectedLanguageData.EnterVirtualID);
        rBbio41.setText(SelectedLanguageData.BioMatricBasedAuthentication);
        rBotp41.setText(SelectedLanguageData.OTPBasedAuthentication);
        btttn_Authennticate_yes41.setText(SelectedLanguageData.Authenticate);
        edtText_entrrOtp41.setHint(SelectedLanguageData.EnterOTP);
        btttn_SubmittOTP41.setText(SelectedLanguageData.Submit);

        // Every credential and the host used to build request URLs come from this preferences
        // file, so these reads must happen before any request is made.
        SharedPreferences prfs = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = prfs.getString("key_RetailerId", "ND");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId =prfs.getString("key_aadharUserId", "ND");
        key_stateShortName = prfs.getString("key_stateShortName", "ND");
        key_loginToken = prfs.getString("key_loginToken", "ND");
        key_webServiceURL = prfs.getString("key_webServiceURL", "ND");
        key_shopUserType = prfs.getString("key_shopUserTypeOfSelectedUser", "ND");
        key_onlyAadhaarBasedSale = prfs.getString("key_onlyAadhaarBasedSale", "ND");
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        // codeHash is computed once here and sent unchanged with every request.
        codeHash = config.fileToMD5(myPackageName);
        // Only this URL is built in init. The OTP request and verification URLs are rebuilt from
        // key_webServiceURL right before each call.
        api_buyerAUTHorEKYC = "https://"+ key_webServiceURL + APIall.api_buyerAUTHorEKYC;
        // A Handler created on the main thread lets the runnable update the clock label without
        // any thread switch.
        handler = new Handler();
        // Define the code block to be executed
        runnable = new Runnable() {
            @Override
            public void run() {
                // Update the date/time and version label
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime()+" V - 3.77");

                // Schedule the runnable to run again after 1000 milliseconds (1 second)
                handler.postDelayed(this, 1000);
            }
        };

        // Start the initial execution
        handler.post(runnable);

        // With records passed in by the caller, the list is shown at once and the authentication
        // panel is hidden.
        if (mDataLandStock != null) showLandDataAndViewButtons();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btttn_Authennticate_yes41:
                if(rBAdhaaar41.isChecked())
                {
                    // The Aadhaar input goes through config.EncryptAadhar before it is validated;
                    // a virtual ID is stored as typed.
                    str_AdhaarORvirtualID = edt_txt_enterAdhaar41.getText().toString().trim();
                    RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarORvirtualID);
                }
                else if(rBVirtuall41.isChecked())
                {
                    str_AdhaarORvirtualID = edt_txt_entr_virtualId41.getText().toString().trim();
                    RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = str_AdhaarORvirtualID;
                }
                else
                {
                    // If neither ID type is checked, the value is empty and the snackbar below
                    // asks for a number.
                    str_AdhaarORvirtualID = "";
                }
                if (str_AdhaarORvirtualID.equalsIgnoreCase("")) {
                    Snackbar.make(edt_txt_enterAdhaar41, SelectedLanguageData.PleaseEnterAadhaarVirtualIdNumber, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();

                } else {
                    if(rBAdhaaar41.isChecked())
                    {
                        String Adhaar = edt_txt_enterAdhaar41.getText().toString().trim();
                        // Only the trimmed length is tested: 12 for Aadhaar and 16 for a virtual
                        // ID. For example, "1234 5678 9012" trims to 14 characters and is
                        // rejected.
                        if (Adhaar.length() == 12) {


                            commanCondition();


                        } else {
                            Snackbar.make(edt_txt_enterAdhaar41, SelectedLanguageData.Aadhaarnumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                        }
                    }
                    else if(rBVirtuall41.isChecked())
                    {
                        String virtualId = edt_txt_entr_virtualId41.getText().toString().trim();
                        if (virtualId.length() == 16) {


                            commanCondition();


                        } else {
                            Snackbar.make(edt_txt_enterAdhaar41, SelectedLanguageData.VirtualIDshouldbe16digitandonlynumberesareallowed, Snackbar.LENGTH_SHORT)
                                    .setAction("Action", null).show();
                        }
                    }

                }
                break;

            case R.id.btttn_Add_Record41:

                // Closes this screen and returns to whatever launched it; this class does not save
                // anything on the way out.
                finish();

                break;

            case R.id.btttn_SubmittOTP41:

                enterOTPandMakeRequestForVerification();
                break;

            case R.id.imageview_adhar_hide41:
                // Masks both fields at once, whichever is visible. setSelection puts the cursor
                // back at the end after the transformation changes.
                edt_txt_enterAdhaar41.setTransformationMethod(new PasswordTransformationMethod());
                edt_txt_enterAdhaar41.setSelection(edt_txt_enterAdhaar41.getText().length());
                edt_txt_entr_virtualId41.setTransformationMethod(new PasswordTransformationMethod());
                edt_txt_entr_virtualId41.setSelection(edt_txt_entr_virtualId41.getText().length());

                imageview_adhar_hide41.setVisibility(View.INVISIBLE);
                imageview_adhar_show41.setVisibility(View.VISIBLE);

                break;

            case R.id.imageview_adhar_show41:
                // Clearing the transformation method shows the digits again; the eye icons swap so
                // only the opposite action is offered.
                edt_txt_enterAdhaar41.setTransformationMethod(null);
                edt_txt_enterAdhaar41.setSelection(edt_txt_enterAdhaar41.getText().length());
                edt_txt_entr_virtualId41.setTransformationMethod(null);
                edt_txt_entr_virtualId41.setSelection(edt_txt_entr_virtualId41.getText().length());
                imageview_adhar_hide41.setVisibility(View.VISIBLE);
                imageview_adhar_show41.setVisibility(View.INVISIBLE);

                break;

            case R.id.tv_link_view_declared_lands:

                // This link is visible only after showBuyerDetails, by which point a response
                // handler has rebuilt mDataLandStock.
                showLandDataAndViewButtons();
                break;
        }
    }

    /**
     * Reads and encrypts the OTP, then sends the verification only for a six-character input.
     */
    private void enterOTPandMakeRequestForVerification() {
        // Rebuilt on every submit, so a changed key_webServiceURL is picked up.
        api_verifyOTP = "https://"+ key_webServiceURL + APIall.api_verifyOTP;
        String str_enterOTP = edtText_entrrOtp41.getText().toString().trim();
                    /* Encrypt OTP  */

        RSsaEncrptd_otp = config.EncryptAadhar(str_enterOTP);

        // For example, "12345" shows the snackbar, while "123456" opens the progress dialog and
        // sends the value that was already encrypted above.
        if (str_enterOTP.length() == 6) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestOTPVerification();

        } else {
            Snackbar.make(edt_txt_enterAdhaar41, "OTP must conatin 6 digits", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Posts the OTP for verification and, on success, turns the response into buyer details and a
     * plot list grouped by plotId.
     */
    private void makeRequestOTPVerification() {

        RequestQueue requestQueue;
        // A shared queue without a cache is used for these calls, so every verification
        // goes to the network.
        requestQueue = getJsonRequestQueue();


        // Carries the retailer fields from init plus uid, the encrypted OTP and the _txnId from
        // makeRequestToGetOTP. An empty _txnId means no OTP request has succeeded yet.
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("rid", key_RetailerId);
        map.put("pin", key_pin);
        map.put("mac", MacAddress);
        map.put("interfaceType", Config.interfaceType);
        map.put("stateShortName", key_stateShortName);
        map.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        map.put("entity", "sale");
        map.put("saleTypeId",saleTypeId);
        map.put("otp", RSsaEncrptd_otp);
        map.put("aadharUserId", key_aadharUserId);
        map.put("otpTxnId", _txnId);
        map.put("loginToken", key_loginToken);
        map.put("codeHash", codeHash);
        // new JSONObject(map) turns each pair into a string property of the POSTed JSON body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, api_verifyOTP, new JSONObject(map),

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);

                        try {
                            String plotId = "";
                            // The list is replaced, not appended to, so records from an earlier
                            // buyer are dropped.
                            mDataLandStock = new ArrayList<SetDataLandAvailability>();
                            mDuplicatePlotList = new ArrayList<SetDataLandAvailability>();
                            mDataLandStock = new ArrayList<SetDataLandAvailability>();
                            plotMap.clear();
                            // Buyer fields are optional; a missing key leaves whatever value the
                            // field held before.
                            if(response.has("uniqueBuyerId"))
                            {
                                uniqueBuyerId = response.getString("uniqueBuyerId");
                            }
                            if(response.has("buyerName"))
                            {
                                buyerName = response.getString("buyerName");
                            }
                            if(response.has("buyerAddress"))
                            {
                                buyerAddress = response.getString("buyerAddress");
                            }
                            // The presence of the list key, not statusCode, marks success: the
                            // buyer panel opens even for an empty array. Otherwise a statusCode
                            // leads to an alert showing description, and a response with neither
                            // key shows nothing after the dialog closes.
                            if(response.has("buyerLandCropRegDetailsList"))
                            {
                                SetDataLandAvailability availability;
                                JSONArray jsonArray = response.getJSONArray("buyerLandCropRegDetailsList");
                                for(int i = 0;i<jsonArray.length();i++)
                                {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                     // plotId is declared before the loop, so a row without plotId
                                     // reuses the previous row's id and joins that plot. A first
                                     // row without it is filed under the empty string.
                                     if(jsonObject.has("plotId"))
                                    {
                                        plotId = jsonObject.getString("plotId");
                                    }


                                    // plotMap is cleared for each response, so a plotId seen in
                                    // an earlier row of this response is found on this path. It
                                    // then only gets this row's crop appended, and it is not added
                                    // again to mDataLandStock.
                                    if(plotMap.containsKey(plotId)){

                                        availability = plotMap.get(plotId);
                                    }
                                    else {
                                        // A new entry copies only the keys present in its first
                                        // row, cropName and totalLand included, and is added to
                                        // mDataLandStock exactly once.
                                        availability = new SetDataLandAvailability();
                                        if(jsonObject.has("plotId"))
                                        {
                                            availability.setPlotId(plotId);
                                        }
                                        if(jsonObject.has("sNo"))
                                        {
                                            String sNo = jsonObject.getString("sNo");

                                            availability.setsNo(sNo);
                                        }
                                        if(jsonObject.has("stateName"))
                                        {
                                            String stateName = jsonObject.getString("stateName");

                                            availability.setStateName(stateName);
                                        }
                                        if(jsonObject.has("districtName"))
                                        {
                                            String districtName = jsonObject.getString("districtName");

                                            availability.setDistrictName(districtName);
                                        }
                                        if(jsonObject.has("subDistrictName"))
                                        {
                                            String  subDistrictName = jsonObject.getString("subDistrictName");
                                            availability.setSubDistrictName(subDistrictName);
                                        }
                                        if(jsonObject.has("villageNameInEnglish"))
                                        {
                                            String  villageNameInEnglish = jsonObject.getString("villageNameInEnglish");
                                            availability.setVillageNameInEnglish(villageNameInEnglish);
                                        }
                                        if(jsonObject.has("khasraNo"))
                                        {
                                            String  khasraNo = jsonObject.getString("khasraNo");
                                            availability.setKhasraNo(khasraNo);
                                        }
                                        if(jsonObject.has("season"))
                                        {
                                            String  season = jsonObject.getString("season");
                                            availability.setSeason(season);
                                        }
                                        if(jsonObject.has("year1"))
                                        {
                                            String  year1 = jsonObject.getString("year1");
                                            availability.setYear1(year1);
                                        }
                                        if(jsonObject.has("cropName"))
                                        {
                                            String  cropName = jsonObject.getString("cropName");
                                            availability.setCropName(cropName);
                                        }
                                        if(jsonObject.has("totalLand"))
                                        {
                                            String  totalLand = jsonObject.getString("totalLand");
                                            availability.setTotalLand(totalLand);
                                        }
                                        plotMap.put(plotId, availability);
                                        mDataLandStock.add(availability);

                                    }
                                    // Every row, whether it starts a plot or not, adds one
                                    // CropModel. Rows (P1, Wheat), (P1, Rice), (P2, Gram) give two
                                    // entries: P1 with two crops and P2 with one. getString throws
                                    // when cropName or totalLand is missing, which sends parsing
                                    // to the catch before showBuyerDetails.
                                    availability.addCrop(new CropModel(jsonObject.getString("cropName"),jsonObject.getString("totalLand")));

                                }

                                showBuyerDetails();
                            }
                            else if(response.has("statusCode"))
                            {
                                // getString throws if description is absent, which also ends in
                                // the toast below.
                                config.AlertFailWithOutFinishingActivity(RegistrationOfLandCropActivity.this, "Alert", response.getString("description"));
                            }

                        } catch (JSONException e) {
                            CustomToastClass.mCustomToastMessage(RegistrationOfLandCropActivity.this, "Failed to get Response, try again later");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or an HTTP error status only closes the dialog and shows a
                // toast; the screen stays as it was, so the user can submit again.
                SafeUi.dismiss(pDialog);

                CustomToastClass.mCustomToastMessage(RegistrationOfLandCropActivity.this, "Failed to get Response, try again later");

            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Adds an explicit JSON content type header alongside the body Volley builds from
                // the JSONObject.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };



        // Timeout 0 with one retry and backoff multiplier 1.0. HurlStack passes the timeout to
        // HttpURLConnection, where 0 means no connect or read limit.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
        // Logs only the request's toString, not the body map.
        Log.d("Request",jsonObjectRequest.toString());

    }

    /**
     * Masks and stores the buyer's ID, then starts the biometric or OTP path based on the checked
     * radio button.
     */
    private void commanCondition() {
        AdhaarORvirtualOrEpicOrKccOfBuyer = str_AdhaarORvirtualID;
        String _AdhaarORvirtualOrEpicOrKccOfBuyer= "";
        int length = AdhaarORvirtualOrEpicOrKccOfBuyer.length();
        // Only the last four characters are kept: "123456789012" is stored as "********9012".
        // Inputs of four characters or fewer are stored whole after the asterisks.
        if(length  > 4)
        {
            _AdhaarORvirtualOrEpicOrKccOfBuyer = AdhaarORvirtualOrEpicOrKccOfBuyer.substring(AdhaarORvirtualOrEpicOrKccOfBuyer.length() - 4);
        }
        else {
            _AdhaarORvirtualOrEpicOrKccOfBuyer = AdhaarORvirtualOrEpicOrKccOfBuyer;
        }
        // commit writes synchronously, so the masked value is saved before any request starts.
        editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
        editor.putString("key_AdhaarORvirtualOrEpicOrKccOfBuyer","********"+_AdhaarORvirtualOrEpicOrKccOfBuyer);
        editor.commit();
        // The biometric path first asks the server whether eKYC or Auth applies; the consent
        // dialog and capture follow only if it succeeds.
        if (rBbio41.isChecked()) {

            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestToCheckAUTHorEKYC();

        } else if (rBotp41.isChecked()) {
            // The request is sent only if otpBased was set by the listener. A checked button that
            // never went through the listener leaves it false, and then nothing happens.
            if(otpBased) {

                api_buyerRequestAadharOTP = "https://"+ key_webServiceURL + APIall.api_buyerRequestAadharOTP;
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestToGetOTP();
            }

        }

        else
        {
            // Reached when neither method is checked. The ID has already been masked and saved
            // above.
            Snackbar.make(edt_txt_enterAdhaar41, "Select Authentication Type - Biometric/OTP", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }


    /**
     * Asks the server whether the buyer needs eKYC or Auth. On status 0 it stores the answer and
     * opens the consent dialog.
     */
    private void makeRequestToCheckAUTHorEKYC() {

        RequestQueue requestQueue;
        requestQueue = getJsonRequestQueue();


        // Unlike the OTP calls, this body has no aadharUserId, entity or saleTypeId.
        HashMap<String, String> map = new HashMap<String, String>();

        map.put("rid", key_RetailerId);
        map.put("pin", key_pin);
        map.put("mac", MacAddress);
        map.put("interfaceType", Config.interfaceType);
        map.put("stateShortName", key_stateShortName);
        map.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        map.put("loginToken", key_loginToken);
        map.put("codeHash", codeHash);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, api_buyerAUTHorEKYC, new JSONObject(map),

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);

                        try {

                            // Both keys are read with getString, so a response missing either one
                            // lands in the catch, which closes the activity.
                            String statusCode = response.getString("statusCode");
                            String description = response.getString("description");

                            // Status 0 continues the flow, 102 goes to the login screen through
                            // config, and any other code shows description and leaves the screen
                            // open.
                            if (statusCode.equalsIgnoreCase("0")) {
                                _ekycOrAuth = response.getString("ekycOrAuth");
                                showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder,SelectedLanguageData.consentDetails);

                            }

                            else if(statusCode.equalsIgnoreCase("102")){

                                config.AlertSuccessAndSwitchToLoginActivity(RegistrationOfLandCropActivity.this, "Alert", description);
                            }

                            else {
                                config.AlertFailWithOutFinishingActivity(RegistrationOfLandCropActivity.this, "Alert", description);
                            }

                        } catch (Exception e) {

                            SafeUi.dismiss(pDialog);

                            CustomToastClass.mCustomToastMessage(RegistrationOfLandCropActivity.this, "Failed to get Response, try again later");
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                SafeUi.dismiss(pDialog);

                CustomToastClass.mCustomToastMessage(RegistrationOfLandCropActivity.this, "Failed to get Response, try again later");
                finish();
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };



        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);

    }


    /**
     * Requests an OTP for the buyer. On success it switches the screen from the Authenticate
     * button to the OTP entry row.
     */
    private void makeRequestToGetOTP() {

        RequestQueue requestQueue;
        requestQueue = getJsonRequestQueue();


        // Sends entity "sale" and aadharUserId, but no otp or txnId, which come into play only at
        // verification.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("rid", key_RetailerId);
        map.put("pin", key_pin);
        map.put("mac", MacAddress);
        map.put("interfaceType", Config.interfaceType);

        map.put("aadharUserId", key_aadharUserId);
        map.put("stateShortName", key_stateShortName);
        map.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        map.put("entity", "sale");
        map.put("loginToken", key_loginToken);

        map.put("codeHash", codeHash);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST, api_buyerRequestAadharOTP, new JSONObject(map),

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);

                        try {

                            // The method buttons are locked before the status is read, so they
                            // stay disabled even after a non-zero status or a parse failure.
                            rBbio41.setEnabled(false);
                            rBotp41.setEnabled(false);
                            String statusCode = response.getString("statusCode");
                            String description = response.getString("description");

                            if (statusCode.equalsIgnoreCase("0")) {
                                // The server's txnId is kept for makeRequestOTPVerification. The
                                // server's description text, not a fixed string, tells the user
                                // where the OTP went.
                                _txnId = response.getString("txnId");

                                btttn_Authennticate_yes41.setVisibility(View.GONE);
                                ll_entrrOTP41.setVisibility(View.VISIBLE);
                                tv_OtphasBeenSent41.setText(description);

                            } else if(statusCode.equalsIgnoreCase("102")){

                                // Status 102 leads to the login screen through config; other
                                // non-zero codes only show an alert.
                                config.AlertSuccessAndSwitchToLoginActivity(RegistrationOfLandCropActivity.this, "Alert", description);
                            }

                            else {
                                config.AlertFailWithOutFinishingActivity(RegistrationOfLandCropActivity.this, "Alert", description);
                            }

                        } catch (JSONException e) {

                            CustomToastClass.mCustomToastMessage(RegistrationOfLandCropActivity.this, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                SafeUi.dismiss(pDialog);

                CustomToastClass.mCustomToastMessage(RegistrationOfLandCropActivity.this, "Failed to get Response, try again later");
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };



        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Shows the consent dialog with a bold title and an HTML body. Accepting starts the capture;
     * declining only closes the dialog, so Authenticate can be pressed again.
     */
    public void showAlertOnAuthenticationClick(String message1,String message2) {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RegistrationOfLandCropActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_alert, null);

        final TextView tv_faq_ques = dialogView.findViewById(R.id.tv_faq_ques);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"Amble-Bold.ttf");
        tv_faq_ques.setTypeface(typeface);
        final WebView webView = dialogView.findViewById(R.id.webVw);
        webView.setVerticalScrollBarEnabled(false);
        tv_faq_ques.setText(message1);

        // message2 is placed inside a justified paragraph and given to the WebView as UTF-8 HTML.
        String htmlContentString = "<html><body><p align=\"justify\">";

        htmlContentString = htmlContentString + message2;

        webView.loadData(htmlContentString, "text/html", "utf-8");
        dialogBuilder.setView(dialogView);
        Button Accept = dialogView.findViewById(R.id.button_alert_Accept);
        Accept.setText(SelectedLanguageData.Accept);
        Button Decline = dialogView.findViewById(R.id.button_alert_Decline);
        Decline.setText(SelectedLanguageData.Decline);
        // The dialog is created before the listeners are attached so that both of them can dismiss
        // it.
        final AlertDialog alertDialog = dialogBuilder.create();
        Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }

                alertDialog.dismiss();
                mLastClickTime = SystemClock.elapsedRealtime();
                // _ekycOrAuth from the AUTH/eKYC check is passed on. onActivityResult is where
                // this activity then looks for a PID_DATA extra.
                config.ScannerOnAndCapturePid(_ekycOrAuth);

            }
        });
        Decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        SafeUi.show(alertDialog);
    }

    /**
     * Every result is first handed to rd, then newPid is read from it. Processing continues only
     * when both newPid and a PID_DATA extra are present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        rd.activityResult(requestCode, resultCode, data);

        String pidData = null;
        if (data != null) {
            pidData = data.getStringExtra("PID_DATA");
        }
        newPid = rd.getChangedPid();
        if (newPid != null) {
            if (pidData != null) {
                String errCode = XMLParser.getErrCode(pidData);
                String errInfo = XMLParser.getErrInfo(pidData);
                // errCode "0" sends the biometric request; any other code shows errInfo in an
                // alert and the screen stays open.
                if (errCode.equalsIgnoreCase("0")) {
                    callNewRequestOnBaseOfEkycOrAuth();
                } else {
                    config.AlertFailWithOutFinishingActivity(RegistrationOfLandCropActivity.this, "Error", errInfo);
                }
            }
        }

    }

    /**
     * Does nothing unless the biometric option was chosen through its listener, even if a capture
     * result arrived.
     */
    private void callNewRequestOnBaseOfEkycOrAuth() {
        if(bioBased){
          // The two recognized values differ only in entity. Any other value leaves api and entity
          // as they were, and the request is still sent.
          if (_ekycOrAuth.equalsIgnoreCase("eKYC")) {
                api = "https://" + key_webServiceURL + APIall.api;
                entity = "uid";
            } else if (_ekycOrAuth.equalsIgnoreCase("Auth")) {
                api = "https://" + key_webServiceURL + APIall.api;
                entity = "uid_auth";
            }

            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestAfterGettingEKYCorAuthBioBased();
        }

    }

    /**
     * Posts an XML body holding the capture data and parses the JSON reply into buyer details and
     * grouped plots, the same way as the OTP path.
     */
    private void makeRequestAfterGettingEKYCorAuthBioBased() {
        if (bioRequestQueue == null) bioRequestQueue = Volley.newRequestQueue(RegistrationOfLandCropActivity.this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // hide keeps the dialog object alive, and the same pDialog is shown again
                        // for later requests.
                        pDialog.hide();

                        try {
                            String plotId = "";
                            // The body arrives as a string; a reply that is not JSON throws
                            // JSONException and shows the toast.
                            JSONObject response1 = new JSONObject(response);
                            plotMap.clear();
                            mDataLandStock = new ArrayList<SetDataLandAvailability>();
                            mDuplicatePlotList = new ArrayList<SetDataLandAvailability>();
                            mDataLandStock = new ArrayList<SetDataLandAvailability>();
                            if(response1.has("uniqueBuyerId"))
                            {
                                uniqueBuyerId = response1.getString("uniqueBuyerId");
                            }
                            if(response1.has("buyerName"))
                            {
                                buyerName = response1.getString("buyerName");
                            }
                            if(response1.has("buyerAddress"))
                            {
                                buyerAddress = response1.getString("buyerAddress");
                            }
                            // Same success rule as the OTP path: the list key opens the buyer
                            // panel even when the array is empty.
                            if(response1.has("buyerLandCropRegDetailsList"))
                            {
                                SetDataLandAvailability availability;
                                JSONArray jsonArray = response1.getJSONArray("buyerLandCropRegDetailsList");
                                for(int i = 0;i<jsonArray.length();i++)
                                {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // As in the OTP path, a row without plotId keeps the previous
                                    // row's id and joins that plot.
                                    if(jsonObject.has("plotId"))
                                    {
                                        plotId = jsonObject.getString("plotId");
                                    }


                                    // Same grouping as the OTP path. plotMap is cleared for each
                                    // response, so only a plot seen earlier in this response is
                                    // reused here and is not re-added to mDataLandStock.
                                    if(plotMap.containsKey(plotId)){

                                        availability = plotMap.get(plotId);
                                    }
                                    else {
                                        availability = new SetDataLandAvailability();
                                        if(jsonObject.has("plotId"))
                                        {
                                            availability.setPlotId(plotId);
                                        }
                                        if(jsonObject.has("sNo"))
                                        {
                                            String sNo = jsonObject.getString("sNo");

                                            availability.setsNo(sNo);
                                        }
                                        if(jsonObject.has("stateName"))
                                        {
                                            String stateName = jsonObject.getString("stateName");

                                            availability.setStateName(stateName);
                                        }
                                        if(jsonObject.has("districtName"))
                                        {
                                            String districtName = jsonObject.getString("districtName");

                                            availability.setDistrictName(districtName);
                                        }
                                        if(jsonObject.has("subDistrictName"))
                                        {
                                            String  subDistrictName = jsonObject.getString("subDistrictName");
                                            availability.setSubDistrictName(subDistrictName);
                                        }
                                        if(jsonObject.has("villageNameInEnglish"))
                                        {
                                            String  villageNameInEnglish = jsonObject.getString("villageNameInEnglish");
                                            availability.setVillageNameInEnglish(villageNameInEnglish);
                                        }
                                        if(jsonObject.has("khasraNo"))
                                        {
                                            String  khasraNo = jsonObject.getString("khasraNo");
                                            availability.setKhasraNo(khasraNo);
                                        }
                                        if(jsonObject.has("season"))
                                        {
                                            String  season = jsonObject.getString("season");
                                            availability.setSeason(season);
                                        }
                                        if(jsonObject.has("year1"))
                                        {
                                            String  year1 = jsonObject.getString("year1");
                                            availability.setYear1(year1);
                                        }
                                        if(jsonObject.has("cropName"))
                                        {
                                            String  cropName = jsonObject.getString("cropName");
                                            availability.setCropName(cropName);
                                        }
                                        if(jsonObject.has("totalLand"))
                                        {
                                            String  totalLand = jsonObject.getString("totalLand");
                                            availability.setTotalLand(totalLand);
                                        }
                                        plotMap.put(plotId, availability);
                                        mDataLandStock.add(availability);

                                    }
                                    // One crop per row, as in the OTP path. A row missing cropName
                                    // or totalLand stops parsing in the catch.
                                    availability.addCrop(new CropModel(jsonObject.getString("cropName"),jsonObject.getString("totalLand")));

                                }

                                showBuyerDetails();
                            }
                            else if(response1.has("statusCode"))
                            {
                                config.AlertFailWithOutFinishingActivity(RegistrationOfLandCropActivity.this, "Alert", response1.getString("description"));
                            }

                        } catch (JSONException e) {
                            CustomToastClass.mCustomToastMessage(RegistrationOfLandCropActivity.this, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed biometric request only logs through VolleyLog and hides the
                        // dialog; the user sees no message.
                        VolleyLog.d("TAG", "Error: " + error.getMessage());

                        pDialog.hide();

                        return;
                    }
                }
        ) {

            // Declares the XML body type, using the same charset getBody encodes with.
            @Override
            public String getBodyContentType() {
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                // Elements appear in this order: rid, pin, mac, interfaceType, saleTypeId, entity,
                // aadharUserId, stateShortName and loginToken. newPid is spliced in as text with
                // no wrapping element, followed by uid and codeHash. All values are concatenated
                // as they are.
                String xmlData = "<root><rid>" + key_RetailerId + "</rid><pin>" + key_pin + "</pin><mac>" + MacAddress + "</mac><interfaceType>" + Config.interfaceType+"</interfaceType><saleTypeId>"+saleTypeId+"</saleTypeId>"+
                        "<entity>" +entity + "</entity><aadharUserId>" + key_aadharUserId + "</aadharUserId> <stateShortName>" + key_stateShortName + "</stateShortName>" +
                        "<loginToken>" + key_loginToken + "</loginToken>"+newPid+
                        "<uid>" + RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate + "</uid>"+
                        "<codeHash>" +codeHash+"</codeHash></root>";

                if (xmlData == null)
                    return null;
                try {
                    // getParamsEncoding supplies the charset. If that charset is unsupported, the
                    // body is null.
                    return xmlData.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException e) {
                    return null;
                }


            }
        };

        // Timeout 0 with one retry, as for the JSON calls.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        postRequest.setRetryPolicy(policy);
        bioRequestQueue.add(postRequest);

    }
    /**
     * Hides the authentication panel and shows the buyer's name and address, the declared-lands
     * link and the add-record button. The plot list itself appears only when the link is tapped.
     */
    public void showBuyerDetails()
    {
        ll_auth41.setVisibility(View.GONE);
        tv_link_view_declared_lands.setVisibility(View.VISIBLE);
        ll_buyer_information41.setVisibility(View.VISIBLE);
        txt_buyerName41.setText(buyerName);
        txt_buyerAddress41.setText(buyerAddress);
        btttn_Add_Record41.setVisibility(View.VISIBLE);

    }
    /**
     * Hides the buyer and authentication panels in both cases. An empty mDataLandStock shows the
     * first declaration panel; a non-empty one shows the second panel with the plot list.
     * mDataLandStock must be non-null: init checks this, and the link path follows a response
     * handler.
     */
    private void showLandDataAndViewButtons() {

        if(mDataLandStock.size() == 0)
        {
            tv_link_view_declared_lands.setVisibility(View.GONE);
            ll_buyer_information41.setVisibility(View.GONE);
            ll_auth41.setVisibility(View.GONE);
            ll_landcrop_declaration.setVisibility(View.VISIBLE);
            ll_landcrop_declaration2.setVisibility(View.GONE);
            btttn_Add_Record41.setVisibility(View.VISIBLE);
        }

        else {
            tv_link_view_declared_lands.setVisibility(View.GONE);
            ll_buyer_information41.setVisibility(View.GONE);
            ll_auth41.setVisibility(View.GONE);
            ll_landcrop_declaration.setVisibility(View.GONE);
            ll_landcrop_declaration2.setVisibility(View.VISIBLE);
            btttn_Add_Record41.setVisibility(View.VISIBLE);
            // The adapter receives mDuplicatePlotList as it stands, which is still null when
            // reached from init, since only the response handlers assign it.
            adapter = new CustomListAdapterLandAvailability(RegistrationOfLandCropActivity.this, mDuplicatePlotList, mDataLandStock);
            lV_show_entered_Land41.setAdapter(adapter);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back path, so it gets the same exit animation.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the reverse transition applies to this activity's
        // exit.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    protected void onDestroy() {
        // Stops the once-a-second clock runnable so it no longer posts to the handler after the
        // activity is gone.
        handler.removeCallbacks(runnable);
        // Stopping the queues ends their dispatcher threads. A response arriving after this point
        // is no longer delivered to this activity's handlers.
        if (jsonRequestQueue != null) jsonRequestQueue.stop();
        if (bioRequestQueue != null) bioRequestQueue.stop();
        super.onDestroy();
    }

    /**
     * Builds the queue on first use and returns the same one after that. A RequestQueue
     * constructed directly does not run until start is called, unlike one from
     * Volley.newRequestQueue. HurlStack sends the requests over HttpURLConnection.
     */
    private RequestQueue getJsonRequestQueue() {
        if (jsonRequestQueue == null) {
            jsonRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            jsonRequestQueue.start();
        }
        return jsonRequestQueue;
    }

}
