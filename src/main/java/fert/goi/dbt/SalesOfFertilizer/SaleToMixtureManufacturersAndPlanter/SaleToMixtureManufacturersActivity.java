/*
 * Drives a screen where a retailer records a sale to a mixture manufacturer or, when saleTypeId is
 * "3", to a planter association. The user enters the buyer's GSTIN and state authority number,
 * fetches or types the agency name, then authenticates the buyer's Aadhaar number or virtual ID by
 * biometric device capture or by OTP. Retailer ID, PIN, login token and server host are read once
 * in init and sent with each request. Control moves through chained Volley callbacks: the agency
 * fetch, an optional agency submit, then either the auth-or-eKYC check, consent dialog, device
 * capture and XML biometric request, or an OTP request followed by OTP verification. Both paths
 * end in showSuccessAlert, which hands the buyer details to
 * SkipSoilHealthCardAndMakeSaleToManufacturerActivity. When launched with a qrData extra, the
 * screen first posts that code to the bookings endpoint and shows the matching booking.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToMixtureManufacturersAndPlanter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import fert.goi.dbt.Bookings.ProductQRAdapter;
import fert.goi.dbt.Bookings.SetDataQR;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DateTimeUtils;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.MyVolleyRequestManager;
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
 * Implements View.OnClickListener so that onClick below can route the authenticate, OTP submit,
 * fetch-agency and show/hide icon clicks by view id.
 */
public class SaleToMixtureManufacturersActivity extends AppCompatActivity implements View.OnClickListener {
    private RadioGroup radioGrpSelectIdType, radioGrpBiometricOrOtp;
    private RadioButton radioAdharNum, radioVirtualId, radio_bio, radio_otp;
    private EditText edt_enter_Adhr, edtTxt_enter_virtualId;
    private Button btnnAuthenticate, btttn_SubmittOTP22, butn_fetchAgencyName;
    private Config config;
    private SelectedLanguageData selecectedLangData;
    private SharedPreferences.Editor editor;
    /**
     * codeHash is computed in init by config.fileToMD5 over the package name and sent as
     * "codeHash" with every server call. str_gstInNumOfBuyer and str_stateAuthorityNum are
     * captured by SetCondtionAndFetchAgency and later forwarded unchanged to showSuccessAlert.
     */
    private String key_stateShortName, codeHash = "", myPackageName = "", api_fetchAgency = "", str_gstInNumOfBuyer = "", str_stateAuthorityNum = "";
    /**
     * Re-read from edtText_enterAgency on every authenticate click, whether the user typed it or
     * the fetch filled and locked it.
     */
    private String AgencyNameByUser = "";
    private String api_submitAgencyName = "", str_AdhaarORvirtualID = "",
            RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = "";
    private String api_RequestOTP = "";
    private String api_verifyOTP = "";
    /**
     * The second radio group flips both flags together. Only bioBased is tested, in
     * callNewRequestOnBaseOfEkycOrAuth, so a device result leads to a request only while biometric
     * mode is selected.
     */
    private boolean bioBased = true, otpBased = false;
    /**
     * _txnId comes from the OTP request response and must be echoed back as "otpTxnId" when
     * verifying. RSsaEncrptd_otp is the encrypted OTP built just before verification.
     */
    private String _txnId = "", RSsaEncrptd_otp = "";
    private RdCommonCode rd;
    private String api_buyerAUTHorEKYC = "";
    /**
     * Set only from the optional "uniqueBuyerId" in the biometric response. The OTP path never
     * assigns it, so there it is passed on with whatever value it already holds, null by default.
     */
    private Long _uniqueBuyerId;
    private String api_ViewBooking = "";
    private TextView IdType, agnyNam, slctIdType;
    private TextView tv_sale_to_manufacturers, gstInNumbr, tv_gstinNum, statAuthrteNum, tv_stateAuthorityNum, tv_OtphasBeenSent22;
    /**
     * Created in init and replaced by makeRequestFetchBookings. It carries the booking fetch and
     * the biometric XML request, while every other call builds its own short-lived queue.
     */
    private RequestQueue requestQueue;
    private String key_aadharUserId = "", key_loginToken = "";
    private ProgressDialog pDialog;
    private String MacAddress = "";
    private EditText edtText_gstin_Number, edtText_stateAuthority_Num, edtText_enterAgency, edtText_entrrOtp22;
    private TextView dateTimeText;
    /**
     * "eKYC" or "Auth" as returned by the auth-or-eKYC check. It is passed to the scanner capture
     * and decides the entity tag of the biometric request.
     */
    private String _ekycOrAuth = "";
    private String key_webServiceURL = "";
    private LinearLayout ll_AskAgencyName, ll_entrrOTP22;
    private ImageView imageview_adhar_hide3, imageview_adhar_show3;

    private Handler handler;
    private Runnable runnable;
    private String isQREnabled = "";
    private String key_pin = "";
    private String key_RetailerId = "";
    /**
     * Empty until a fetch-agency response supplies one. The value "NA" means the server has no
     * name on record, so onClick submits the typed name before authenticating.
     */
    private String _agencyName = "";
    /**
     * PID XML taken from rd after the capture device returns. It is spliced whole into the
     * biometric request body.
     */
    private String newPid = null;
    private String saleTypeId = "";
    /**
     * elapsedRealtime of the last accepted Accept click in the consent dialog, used for the 2 s
     * debounce there.
     */
    private long mLastClickTime = 0;
    /**
     * QR or application code from the "qrData" extra. When empty, no booking lookup runs. When
     * key_isQREnabled is "Y", it is also sent as qrValue.
     */
    private String qrData = "";
    /**
     * Endpoint and entity tag chosen by callNewRequestOnBaseOfEkycOrAuth immediately before
     * makeRequestAfterGettingEKYCorAuthBioBased reads them.
     */
    private String api = "", entity = "";
    private List<SetDataQR> mDataList = new ArrayList<>(); // Store multiple rows
    private AlertDialog dialog;
    /**
     * Holds the errorMsg of the last booking row that carried one. A later row without the key
     * does not clear it.
     */
    private String errMsg = "";
    /**
     * Becomes true when any booking row's applicationId matches qrData, and gates
     * showBookingDialog.
     */
    private boolean QrCodeFound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window, which shows ID numbers and OTPs, out of screenshots and
        // screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_sale_to_mixture_manufacturers);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar ab = getSupportActionBar();
        //Define custom actionBar
        if (ab != null) {
            // Builds the action bar title as a plain TextView with an asset font.
            // DISPLAY_SHOW_CUSTOM below makes the bar show this view instead of the default title.
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(lp);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            String fontName = "Amble-Regular.ttf";
            Typeface type = Typeface.createFromAsset(getAssets(), fontName);
            textView.setTypeface(type);
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(10, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(textView);
        }
        ab.setDisplayHomeAsUpEnabled(true);
        // config, pDialog and rd must exist before init runs. init asks config for the device ID,
        // code hash and scanner info, and may show pDialog for the bookings fetch.
        config = new Config(getBaseContext(), SaleToMixtureManufacturersActivity.this);
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // A transparent window background leaves only the styled progress content visible.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // rd is handed every activity result and queried for the changed PID in onActivityResult.
        rd = new RdCommonCode();

        // init binds the radio groups with findViewById, so it must run before the listeners below
        // are attached.
        init();

        //radioGrpSelectIdType
        radioGrpSelectIdType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing Aadhaar shows its field, clears the virtual ID field and stores
                // "Aadhar" under "Aadhar_Or_EpicKcc". Choosing virtual ID does the reverse and
                // stores an empty string there. Clearing the hidden field means switching back
                // always starts empty.
                if (checkedId == R.id.radioAdharNum) {
                    edt_enter_Adhr.setVisibility(View.VISIBLE);
                    edtTxt_enter_virtualId.setVisibility(View.GONE);
                    edtTxt_enter_virtualId.setText("");
                    // commit() writes synchronously, so the flag is on disk before the listener
                    // returns.
                    editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                    editor.putString("Aadhar_Or_EpicKcc", "Aadhar");
                    editor.commit();
                } else if (checkedId == R.id.radioVirtualId) {
                    edt_enter_Adhr.setVisibility(View.GONE);
                    edt_enter_Adhr.setText("");
                    edtTxt_enter_virtualId.setVisibility(View.VISIBLE);
                    editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                    editor.putString("Aadhar_Or_EpicKcc", "");
                    editor.commit();
                }
            }
        });

        //radioGrpBiometricOrOtp
        radioGrpBiometricOrOtp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both flags are set on every change, so exactly one of them is true afterwards.
                if (checkedId == R.id.radio_bio) {
                    bioBased = true;
                    otpBased = false;
                } else if (checkedId == R.id.radio_otp) {
                    bioBased = false;
                    otpBased = true;
                }
            }
        });
    }

    /**
     * Reads the launch extras and stored retailer details, binds and localises the views, builds
     * the endpoints, starts the clock ticker, and starts the bookings fetch if a QR code was
     * passed. The preference reads must come before the endpoint strings, because
     * api_buyerAUTHorEKYC is built from key_webServiceURL.
     */
    private void
    init() {
        // Intent Data
        Bundle bundle = getIntent().getExtras();
        // Both extras are optional. A missing one leaves qrData or saleTypeId as "", which skips
        // the bookings fetch or keeps the manufacturer heading.
        if (bundle != null && bundle.containsKey("qrData")) {
            qrData = bundle.getString("qrData");
        }
        if (bundle != null && bundle.containsKey("saleTypeId")) {
            saleTypeId = bundle.getString("saleTypeId");
        }

        // This queue may be stopped and replaced by makeRequestFetchBookings before the biometric
        // request uses the field.
        requestQueue = Volley.newRequestQueue(this);

        edtText_gstin_Number = findViewById(R.id.edtText_gstin_Number);
        edtText_stateAuthority_Num = findViewById(R.id.edtText_stateAuthority_Numm);
        tv_sale_to_manufacturers = findViewById(R.id.tv_sale_to_manufacturers);
        gstInNumbr = findViewById(R.id.gstInNumbr);
        tv_gstinNum = findViewById(R.id.tv_gstinNum);
        statAuthrteNum = findViewById(R.id.statAuthrteNum);
        tv_stateAuthorityNum = findViewById(R.id.tv_stateAuthorityNum);
        butn_fetchAgencyName = findViewById(R.id.butn_fetchAgencyName);

        tv_sale_to_manufacturers.setText(SelectedLanguageData.SaleToMixtureManufacturers);
        gstInNumbr.setText(SelectedLanguageData.GSTINNo);
        tv_gstinNum.setText(SelectedLanguageData.EnterGstinNo);
        statAuthrteNum.setText(SelectedLanguageData.StateAuthorityNo);
        tv_stateAuthorityNum.setText(SelectedLanguageData.EnterStateAuthorityNo);
        butn_fetchAgencyName.setText(SelectedLanguageData.FetchAgencyName);

        dateTimeText = findViewById(R.id.dateTimeText);
        // Sets the clock text once. The ticker below then refreshes it every second.
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());

        // Change Label based on saleTypeId
        if (saleTypeId.equalsIgnoreCase("3")) {
            tv_sale_to_manufacturers.setText(SelectedLanguageData.SaleToPlanterAssociation);
        }

        ll_AskAgencyName = findViewById(R.id.ll_AskAgencyName);
        edtText_enterAgency = findViewById(R.id.edtText_enterAgency);
        radioGrpSelectIdType = findViewById(R.id.radioGrpSelectIdType);
        radioAdharNum = findViewById(R.id.radioAdharNum);
        radioVirtualId = findViewById(R.id.radioVirtualId);
        edt_enter_Adhr = findViewById(R.id.edt_enter_Adhr);
        edtTxt_enter_virtualId = findViewById(R.id.edtTxt_enter_virtualId);
        radioGrpBiometricOrOtp = findViewById(R.id.radioGrpBiometricOrOtp);
        radio_bio = findViewById(R.id.radio_bio);
        radio_otp = findViewById(R.id.radio_otp);
        btnnAuthenticate = findViewById(R.id.btnnAuthenticate);

        agnyNam = findViewById(R.id.agnyNam);
        IdType = findViewById(R.id.IdType);
        slctIdType = findViewById(R.id.slctIdType);
        imageview_adhar_hide3 = findViewById(R.id.imageview_adhar_hide3);
        imageview_adhar_show3 = findViewById(R.id.imageview_adhar_show3);

            // All visible labels and hints come from the static strings of SelectedLanguageData
            // rather than from layout resources.
            agnyNam.setText(SelectedLanguageData.AgencyName);
            edtText_enterAgency.setHint(SelectedLanguageData.EnterAgencyName);
            IdType.setText(SelectedLanguageData.SelectIDType);
            slctIdType.setText(SelectedLanguageData.SelectIDType);
            radioAdharNum.setText(SelectedLanguageData.AadhaarNumber);
            radioVirtualId.setText(SelectedLanguageData.VirtualID);
            edt_enter_Adhr.setHint(SelectedLanguageData.EnterAadhaarNumber);
            edtTxt_enter_virtualId.setHint(SelectedLanguageData.EnterVirtualID);
            radio_bio.setText(SelectedLanguageData.BioMatricBasedAuthentication);
            radio_otp.setText(SelectedLanguageData.OTPBasedAuthentication);
            btnnAuthenticate.setText(SelectedLanguageData.Authenticate);

        ll_entrrOTP22 = findViewById(R.id.ll_entrrOTP22);
        tv_OtphasBeenSent22 = findViewById(R.id.tv_OtphasBeenSent22);
        edtText_entrrOtp22 = findViewById(R.id.edtText_entrrOtp22);
        btttn_SubmittOTP22 = findViewById(R.id.btttn_SubmittOTP22);

            edtText_entrrOtp22.setHint(SelectedLanguageData.EnterOTP);
            btttn_SubmittOTP22.setText(SelectedLanguageData.Submit);

        SharedPreferences settings = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        // Missing preferences fall back to marker strings such as "no_key_RetailerId" instead of
        // "", and those markers are sent to the server as they are.
        key_RetailerId = settings.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN comes from SetDataPin's static getter, not from the preferences.
        key_pin = SetDataPin.getRetailer_pin();
        // Only the exact value "Y" (case ignored) adds the QR elements to the biometric XML body;
        // the default "NA" does not.
        isQREnabled = settings.getString("key_isQREnabled", "NA");
        key_aadharUserId = settings.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = settings.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = settings.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = settings.getString("key_webServiceURL", "no_key_webServiceURL");

        // The device ID and package hash are computed once here and reused in every request body.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        api_fetchAgency = APIall.api_fetchAgency;
        api_submitAgencyName = APIall.api_submitAgencyName;
        api_buyerAUTHorEKYC = "https://" + key_webServiceURL + APIall.api_buyerAUTHorEKYC;
        api_ViewBooking = APIall.api_ViewBooking;
        // Prepares the capture device information before any biometric capture is requested.
        config.getScannerInfo();

        // The ticker re-posts itself on the main thread every 1000 ms to refresh the clock text
        // with a fixed suffix. onDestroy removes it so it stops posting once the screen is gone.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime() + " V - 3.77");
                // Repeat every 1 second
                handler.postDelayed(this, 1000);
            }
        };
        // Start the initial execution
        handler.post(runnable);

        // Without a QR code the screen waits for manual GSTIN entry.
        if (qrData.equalsIgnoreCase("")) {
            return;
        }

        // The progress dialog stays up until parseBookingsResponse or handleBookingError dismisses
        // it.
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestFetchBookings();
    }

    /**
     * Routes clicks by view id. For authenticate, an _agencyName of "NA" means the typed name must
     * be submitted first, and makeRequestToSubmitAgencyName calls CallToAuthenticate only on
     * status "0". Any other value, including "" before a fetch, authenticates at once.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnnAuthenticate) {
            // An empty typed name is rejected with a snackbar, and nothing is sent.
            if (_agencyName.equalsIgnoreCase("NA")) {
                AgencyNameByUser = edtText_enterAgency.getText().toString().trim();
                if (!AgencyNameByUser.equalsIgnoreCase("")) {
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestToSubmitAgencyName();
                } else {
                    Snackbar.make(edtText_gstin_Number, SelectedLanguageData.EnterAgencyName, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }
            } else {
                // Captures the field even when the fetch filled and locked it, so the name reaches
                // showSuccessAlert on both routes.
                AgencyNameByUser = edtText_enterAgency.getText().toString().trim();
                CallToAuthenticate();
            }
        } else if (id == R.id.btttn_SubmittOTP22) {
            enterOTPandMakeRequestForVerification();
        } else if (id == R.id.butn_fetchAgencyName) {
            SetCondtionAndFetchAgency();
        } else if (id == R.id.imageview_adhar_hide3) {
            // The hide icon masks both ID fields. Setting the selection to the text length puts
            // the cursor back at the end. The icons then swap so only the opposite action is
            // offered.
            edt_enter_Adhr.setTransformationMethod(new PasswordTransformationMethod());
            edt_enter_Adhr.setSelection(edt_enter_Adhr.getText().length());

            edtTxt_enter_virtualId.setTransformationMethod(new PasswordTransformationMethod());
            edtTxt_enter_virtualId.setSelection(edtTxt_enter_virtualId.getText().length());

            imageview_adhar_hide3.setVisibility(View.INVISIBLE);
            imageview_adhar_show3.setVisibility(View.VISIBLE);
        } else if (id == R.id.imageview_adhar_show3) {
            // A null transformation method shows the digits in plain text again.
            edt_enter_Adhr.setTransformationMethod(null);
            edt_enter_Adhr.setSelection(edt_enter_Adhr.getText().length());

            edtTxt_enter_virtualId.setTransformationMethod(null);
            edtTxt_enter_virtualId.setSelection(edtTxt_enter_virtualId.getText().length());

            imageview_adhar_hide3.setVisibility(View.VISIBLE);
            imageview_adhar_show3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the verify endpoint, encrypts the typed OTP, and sends only when it is exactly 6
     * characters long. "12345" or "1234567" show the snackbar and send nothing. The check counts
     * characters, not digits.
     */
    private void enterOTPandMakeRequestForVerification() {
        api_verifyOTP = "https://" + key_webServiceURL + APIall.api_verifyOTP;
        String _otp = edtText_entrrOtp22.getText().toString().trim();
        // Encryption runs before the length check, so RSsaEncrptd_otp is refreshed even for input
        // that is then rejected.
        RSsaEncrptd_otp = config.EncryptAadhar(_otp);
        if (_otp.length() == 6) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestOTPVerification();
        } else {
            Snackbar.make(edtText_entrrOtp22, "OTP must conatin 6 digits", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }

    /**
     * Stops the queue created in init, whose dispatchers then end, and puts a fresh one in the
     * field. The fresh queue is the one the biometric request later uses.
     */
    private void makeRequestFetchBookings() {
        requestQueue.stop();
        requestQueue = Volley.newRequestQueue(SaleToMixtureManufacturersActivity.this);

        StringRequest postRequest = new StringRequest(Request.Method.POST, api_ViewBooking,
                response -> parseBookingsResponse(response),
                error -> handleBookingError(error)) {
            // The JSON content type is declared both here and in the headers. retailerId travels
            // in the body and also as a header.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("retailerId", key_RetailerId);
                    body.put("qrcode", qrData);
                    body.put("status", "1");
                    // Body fields are retailerId, the scanned code as "qrcode", and a fixed status
                    // "1". Any exception while building it returns null instead of bytes.
                    return body.toString().getBytes("utf-8");
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("retailerId", key_RetailerId);
                return headers;
            }
        };

        // The 30000 ms initial timeout is used only for this call; the other requests use 0 ms. It
        // keeps Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(postRequest);
    }

    /**
     * Dismisses the progress dialog, rebuilds mDataList from a JSON array of booking rows, then
     * either shows the matching booking or an alert that closes the activity. A response that is
     * not a JSON array only prints the exception, and the screen stays open with no dialog.
     */
    void parseBookingsResponse(String response) {
        if (pDialog != null && pDialog.isShowing()) {
            SafeUi.dismiss(pDialog);
        }
        try {
            JSONArray jsonArray = new JSONArray(response);

            // A new list replaces any earlier result rather than appending to it.
            mDataList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                SetDataQR data = new SetDataQR();

                if (obj.has("applicationId")) {
                    data.setApplicationId(obj.getString("applicationId"));
                    String applicationId = obj.getString("applicationId");
                    // Keeps the last 8 characters for display. For example, "AB1234567890" (12
                    // characters) gives substring(4) = "34567890". IDs shorter than 8 characters
                    // leave last8AppID unset.
                    if (applicationId != null && applicationId.length() >= 8) {
                        String last8AppID = applicationId.substring(applicationId.length() - 8);
                        data.setLast8AppID(last8AppID);
                    }
                }

                if (obj.has("bookingDate")) {
                    data.setBookingDate(obj.getString("bookingDate"));
                }

                if (obj.has("productName")) {
                    data.setProductName(obj.getString("productName"));
                }

                // Each row keeps its own errorMsg, and the field errMsg ends up with the last one
                // seen.
                if (obj.has("errorMsg")) {
                    data.setErrorMsg(obj.getString("errorMsg"));
                    // Setting in Global Variable
                    errMsg = obj.getString("errorMsg");
                }

                if (obj.has("quantity")) {
                    data.setQuantity(obj.getString("quantity"));
                }

                if (obj.has("unitName")) {
                    data.setUnitName(obj.getString("unitName"));
                }

                // Rows are added even when they have no fields set.
                mDataList.add(data);
            }

            // Check for errMsg before processing data
            String errMsgVal = errMsg;
            // errMsg counts as "no error" when it is null, empty, or the text "null" in any case
            // after trimming; for example, " NULL " passes.
            if (errMsgVal == null || errMsgVal.isEmpty() || errMsgVal.trim().equalsIgnoreCase("null")) {
                // No error, show data
                showQRdata();
            } else {
                // A real error message closes this screen once the alert is acknowledged, through
                // AlertFailWithFinishingActivity.
                config.AlertFailWithFinishingActivity(this, "Alert", errMsg);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A network failure dismisses the progress dialog and toasts the Volley error text. The screen
     * stays open for manual entry.
     */
    void handleBookingError(VolleyError error) {
        if (pDialog != null && pDialog.isShowing()) {
            SafeUi.dismiss(pDialog);
        }
        Toast.makeText(SaleToMixtureManufacturersActivity.this, "Error: " + error.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Compares each row's applicationId with qrData, ignoring case. With several matches, the
     * header uses the ID and date of the last one. Nothing is shown when no row matches.
     */
    private void showQRdata() {
        String applicID = "";
        String bookingDate = "";

        for (SetDataQR obj : mDataList) {
            if (obj.getApplicationId().equalsIgnoreCase(qrData)) {
                QrCodeFound = true;
                applicID = obj.getApplicationId();
                bookingDate = obj.getBookingDate();
            }
        }

        if (QrCodeFound) {
            showBookingDialog(applicID, bookingDate);
        }
    }

    /**
     * Shows the booking header and a ProductQRAdapter list of the products for the scanned code.
     * The OK button only closes the dialog.
     */
    private void showBookingDialog(String applicationId, String bookingDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Inflate layout
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_booking_list, null);
        TextView tvBookingId = view.findViewById(R.id.tvBookingId);
        TextView tvBookingDate = view.findViewById(R.id.tvBookingDate);
        ListView listView = view.findViewById(R.id.listProducts);

        // Set header info
        tvBookingId.setText(SelectedLanguageData.ApplicationId + " : " + applicationId);
        tvBookingDate.setText(SelectedLanguageData.ApplicationDate + " : " + bookingDate);

        // Build dialog
        builder.setView(view);

        // Filter matching products
        ArrayList<SetDataQR> filteredList = new ArrayList<>();
        dialog = builder.create();
        for (SetDataQR item : mDataList) {
            // Product rows are filtered with case-sensitive equals, while showQRdata matches with
            // equalsIgnoreCase.
            if (item.getApplicationId().equals(qrData)) {
                filteredList.add(item);
            }
        }

        // Set Adapter
        ProductQRAdapter adapter = new ProductQRAdapter(this, filteredList);
        listView.setAdapter(adapter);

        // OK Button
        builder.setPositiveButton("OK", (dialog, which) -> {
            dialog.dismiss();
        });

        // Show dialog
        dialog = builder.create();
        SafeUi.show(dialog);
        // Touching outside or pressing back also closes it.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);
    }

    /**
     * Sends the encrypted UID, the encrypted OTP and the txnId from makeRequestToGetOTP. Status
     * "28" is success and passes the buyer fields to showSuccessAlert. Any other code shows the
     * description without closing the screen.
     */
    private void makeRequestOTPVerification() {
        // Each call builds its own uncached queue on HurlStack, starts it, and registers it with
        // MyVolleyRequestManager.stopWhenFinished.
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("stateShortName", key_stateShortName);
        jsonParams.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        jsonParams.put("entity", "sale");
        jsonParams.put("saleTypeId", saleTypeId);
        jsonParams.put("otp", RSsaEncrptd_otp);
        jsonParams.put("aadharUserId", key_aadharUserId);
        jsonParams.put("otpTxnId", _txnId);
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_verifyOTP, new JSONObject(jsonParams), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    String statusCode1 = response.getString("statusCode");
                    String description1 = response.getString("description");

                    if (statusCode1.equals("28")) {
                        String ekycTxnId = response.getString("ekycTxnId");
                        String buyerId = response.getString("buyerId");
                        String buyerAddress = "", buyerName = "", availablePurchaseLimit = "", buyerMobileNumber = "";
                        if (response.has("buyerAddress")) {
                            buyerAddress = response.getString("buyerAddress");
                        }
                        if (response.has("buyerName")) {
                            buyerName = response.getString("buyerName");
                        }
                        if (response.has("availablePurchaseLimit")) {
                            availablePurchaseLimit = response.getString("availablePurchaseLimit");
                        }
                        // "ekycTxnId", "buyerId" and a "buyer" object are required; if one is
                        // missing, getString or getJSONObject throws and the catch shows the
                        // failure toast. Address, name and limit default to "" when absent.
                        JSONObject buyerJsonObject = response.getJSONObject("buyer");
                        if (buyerJsonObject.has("buyerMobileNumber")) {
                            buyerMobileNumber = buyerJsonObject.getString("buyerMobileNumber");
                        }
                        showSuccessAlert(description1, AgencyNameByUser, str_stateAuthorityNum, str_gstInNumOfBuyer, ekycTxnId,
                                buyerId, buyerAddress, buyerName, availablePurchaseLimit, buyerMobileNumber, saleTypeId);

                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                description1);
                    }
                } catch (Exception e) {
                    // Failures here only toast, so the user can submit the OTP again.
                    CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // 0 ms initial timeout with Volley's default retry count and backoff multiplier. The same
        // policy is used by the other auth calls.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjReq);
    }

    /**
     * Checks the inputs in order: the GSTIN must be non-empty, the GSTIN must pass
     * config.isValidGSTNo, and the state authority number must be non-empty. Each failure shows
     * its own snackbar and sends nothing. On success the GSTIN is saved as "key_gstInNumOfBuyer"
     * before the fetch starts.
     */
    private void SetCondtionAndFetchAgency() {
        str_gstInNumOfBuyer = edtText_gstin_Number.getText().toString().trim();
        str_stateAuthorityNum = edtText_stateAuthority_Num.getText().toString().trim();
        if (str_gstInNumOfBuyer.length() > 0) {
            boolean isValid = config.isValidGSTNo(str_gstInNumOfBuyer);
            if (isValid) {
                if (str_stateAuthorityNum.length() > 0) {
                    editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                    editor.putString("key_gstInNumOfBuyer", str_gstInNumOfBuyer);
                    editor.commit();

                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestToFetchAgencyName();
                } else {
                    Snackbar.make(edtText_gstin_Number, SelectedLanguageData.StateAuthoritynumberisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }
            } else {
                Snackbar.make(edtText_gstin_Number, SelectedLanguageData.GSTINNoshouldbeinproperpattern, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }
        } else {
            Snackbar.make(edtText_gstin_Number, SelectedLanguageData.GSTINNoisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }

    /**
     * Looks up the agency registered for the GSTIN and state authority number. Status "0" reveals
     * the agency section, "102" shows an alert that moves to the login screen, and any other code
     * shows the description. An unparsable response or a network error toasts and closes the
     * activity.
     */
    private void makeRequestToFetchAgencyName() {
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("aadharUserId", key_aadharUserId);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("stateShortName", key_stateShortName);
        jsonParams.put("gstin", str_gstInNumOfBuyer);
        jsonParams.put("stateAuthorityNo", str_stateAuthorityNum);
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_fetchAgency, new JSONObject(jsonParams), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    String statusCode1 = response.getString("statusCode");
                    String description1 = response.getString("description");
                    if (statusCode1.equalsIgnoreCase("0")) {
                        // If the response has no "agencyName", _agencyName keeps its previous
                        // value.
                        if (response.has("agencyName")) {
                            _agencyName = response.getString("agencyName");
                        }
                        ll_AskAgencyName.setVisibility(View.VISIBLE);
                        // "NA" leaves the field editable for the user to type a name. Any other
                        // name is filled in and locked.
                        if (_agencyName.equalsIgnoreCase("NA")) {
                            edtText_enterAgency.setEnabled(true);
                        } else {
                            edtText_enterAgency.setText(_agencyName);
                            edtText_enterAgency.setEnabled(false);
                        }
                        // Hides the keyboard using the focused view's window token. With no
                        // focused view it is left as is.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        //Find the currently focused view, so we can grab the correct window token from it.
                        View view = getCurrentFocus();
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } else if (statusCode1.equalsIgnoreCase("102")) {
                        config.AlertSuccessAndSwitchToLoginActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                description1);
                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                description1);
                    }
                } catch (JSONException e) {
                    SafeUi.dismiss(pDialog);
                    CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                    // Both failure paths close this screen, so the user starts over.
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjReq);
    }

    /**
     * Sends the user-typed agency name together with the GSTIN and state authority number. Only
     * status "0" continues to CallToAuthenticate, so authentication waits on this call's result.
     */
    private void makeRequestToSubmitAgencyName() {
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("aadharUserId", key_aadharUserId);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("stateShortName", key_stateShortName);
        jsonParams.put("gstin", str_gstInNumOfBuyer);
        jsonParams.put("stateAuthorityNo", str_stateAuthorityNum);
        jsonParams.put("agencyName", AgencyNameByUser);
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_submitAgencyName, new JSONObject(jsonParams), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    String statusCode1 = response.getString("statusCode");
                    String description1 = response.getString("description");
                    if (statusCode1.equalsIgnoreCase("0")) {
                        // Authentication starts from the response callback, not from the click.
                        CallToAuthenticate();
                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                description1);
                    }
                } catch (JSONException e) {
                    SafeUi.dismiss(pDialog);
                    CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjReq);
    }

    /**
     * Reads the ID from the field that matches the checked ID-type radio, stores a masked copy for
     * later screens, then starts biometric or OTP authentication according to the second radio
     * group. If neither ID type is checked, the ID is "" and the snackbar asks for it.
     */
    public void CallToAuthenticate() {
        if (radioAdharNum.isChecked()) {
            str_AdhaarORvirtualID = edt_enter_Adhr.getText().toString().trim();
            // Aadhaar numbers go through config.EncryptAadhar. The virtual ID branch assigns the
            // typed text unchanged.
            RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarORvirtualID);
        } else if (radioVirtualId.isChecked()) {
            str_AdhaarORvirtualID = edtTxt_enter_virtualId.getText().toString().trim();
            RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = str_AdhaarORvirtualID;
        } else {
            str_AdhaarORvirtualID = "";
        }

        String inputString = str_AdhaarORvirtualID;
        String lastFourDigits = "";

        // Masks the ID as eight asterisks plus the last four characters: "123456789012" becomes
        // "********9012". Input of four or fewer characters is kept whole, so "123" becomes
        // "********123". An empty ID still stores "********".
        if (inputString.length() > 4) {
            lastFourDigits = inputString.substring(inputString.length() - 4);
        } else {
            lastFourDigits = inputString;
        }
        editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
        editor.putString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "********" + lastFourDigits);
        editor.commit();

        // The masked value is saved before this check, so it is written even when the empty-ID
        // snackbar follows.
        if (!(str_AdhaarORvirtualID.equalsIgnoreCase(""))) {
            if (radio_bio.isChecked()) {
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestToCheckAUTHOorEKYC();
            } else if (radio_otp.isChecked()) {
                // The OTP endpoint is built from the stored host each time this branch runs.
                api_RequestOTP = "https://" + key_webServiceURL + APIall.api_RequestOTP;
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestToGetOTP();
            } else {
                Snackbar.make(edtTxt_enter_virtualId, "Select Authentication Type - Biometric/OTP", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }
        } else {
            Snackbar.make(edtTxt_enter_virtualId, SelectedLanguageData.PleaseEnterAadhaarVirtualIdNumber, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }

    /**
     * Asks the server whether the buyer needs eKYC or plain authentication. On "0" it stores
     * ekycOrAuth and shows the consent dialog, whose Accept button starts device capture. "102"
     * moves to login and other codes show an alert. A malformed response or a network error toasts
     * and closes the activity.
     */
    private void makeRequestToCheckAUTHOorEKYC() {
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("stateShortName", key_stateShortName);
        jsonParams.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_buyerAUTHorEKYC, new JSONObject(jsonParams), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    String statusCode1 = response.getString("statusCode");
                    String description1 = response.getString("description");
                    if (statusCode1.equalsIgnoreCase("0")) {
                        _ekycOrAuth = response.getString("ekycOrAuth");
                        // The consent title and HTML body come from SelectedLanguageData.
                        showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
                    } else if (statusCode1.equalsIgnoreCase("102")) {
                        config.AlertSuccessAndSwitchToLoginActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                description1);
                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                description1);
                    }
                } catch (Exception e) {
                    SafeUi.dismiss(pDialog);
                    CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjReq);
    }

    /**
     * Shows the title in a TextView and the description as HTML in a WebView. Accept calls
     * config.ScannerOnAndCapturePid with _ekycOrAuth, and the capture result comes back through
     * onActivityResult. Accept leaves the dialog open; Decline only dismisses it.
     */
    public void showAlertOnAuthenticationClick(String title, String description) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final View alertLayout = getLayoutInflater().inflate(R.layout.layout_alert, null);
        final TextView tv_faq_ques = alertLayout.findViewById(R.id.tv_faq_ques);
        tv_faq_ques.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf"));
        WebView webView2 = alertLayout.findViewById(R.id.webVw);
        webView2.setVerticalScrollBarEnabled(false);
        tv_faq_ques.setText(title);
        // The description is prefixed with opening html, body and justified-paragraph tags before
        // loading.
        webView2.loadData("<html><body><p align=\"justify\">" + description,
                "text/html", "utf-8");
        alertDialogBuilder.setView(alertLayout);
        final Button button_alert_Accept = alertLayout.findViewById(R.id.button_alert_Accept);
        button_alert_Accept.setText(SelectedLanguageData.Accept);
        final Button button_alert_Decline = alertLayout.findViewById(R.id.button_alert_Decline);
        button_alert_Decline.setText(SelectedLanguageData.Decline);

        final AlertDialog alertDialogCreate = alertDialogBuilder.create();
        button_alert_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 2 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                config.ScannerOnAndCapturePid(_ekycOrAuth);
            }
        });

        button_alert_Decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCreate.dismiss();
            }
        });
        SafeUi.show(alertDialogCreate);
    }

    /**
     * Gives the result to rd first so that getChangedPid reflects it, then reads the raw PID XML
     * from the "PID_DATA" extra. It proceeds only when both are non-null and the PID error code is
     * "0"; a non-zero code shows errInfo. A result with no data or no changed PID is ignored
     * silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        rd.activityResult(requestCode, resultCode, data);
        String RdPid = null;
        if (data != null) {
            RdPid = data.getStringExtra("PID_DATA");
        }

        newPid = rd.getChangedPid();

        if ((newPid != null) && (RdPid != null)) {
            // Error code and info are read from the raw device XML, while the request later sends
            // rd's changed PID.
            String errCode = XMLParser.getErrCode(RdPid);
            String errInfo = XMLParser.getErrInfo(RdPid);
            if (errCode.equalsIgnoreCase("0")) {
                callNewRequestOnBaseOfEkycOrAuth();
            } else {
                config.AlertFailWithOutFinishingActivity(this, "Error", errInfo);
            }
        }
    }

    /**
     * Runs only in biometric mode. eKYC and Auth post to the same endpoint and differ only in
     * entity, "uid" or "uid_auth", with the value compared ignoring case.
     */
    private void callNewRequestOnBaseOfEkycOrAuth() {
        if (bioBased == true) {
            if (_ekycOrAuth.equalsIgnoreCase("eKYC")) {
                api = "https://" + key_webServiceURL + APIall.api_biometricAuthentication;
                entity = "uid";
            } else if (_ekycOrAuth.equalsIgnoreCase("Auth")) {
                api = "https://" + key_webServiceURL + APIall.api_biometricAuthentication;
                entity = "uid_auth";
            }
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestAfterGettingEKYCorAuthBioBased();
        }
    }


    /**
     * Posts an XML body to api on the activity-level queue. The response is read as a string and
     * parsed as JSON. On status "28" it collects the buyer fields, including the optional
     * uniqueBuyerId, and opens the success alert.
     */
    private void makeRequestAfterGettingEKYCorAuthBioBased() {
        StringRequest postRequest = new StringRequest(Request.Method.POST, api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pDialog.hide();
                        try {
                            JSONObject object = new JSONObject(response);
                            String statusCode1 = object.getString("statusCode");
                            String description1 = object.getString("description");
                            if (statusCode1.equals("28")) {
                                String ekycTxnId = object.getString("ekycTxnId");
                                String buyerId = object.getString("buyerId");
                                String buyerAddress = "", buyerName = "", availablePurchaseLimit = "", buyerMobileNumber = "";
                                if (object.has("buyerAddress")) {
                                    buyerAddress = object.getString("buyerAddress");
                                }
                                if (object.has("buyerName")) {
                                    buyerName = object.getString("buyerName");
                                }
                                if (object.has("availablePurchaseLimit")) {
                                    availablePurchaseLimit = object.getString("availablePurchaseLimit");
                                }
                                // Only this path fills _uniqueBuyerId, which showSuccessAlert
                                // reads from the field.
                                if (object.has("uniqueBuyerId")) {
                                    _uniqueBuyerId = object.getLong("uniqueBuyerId");
                                }
                                // A missing "buyer" object throws here, and the catch below shows
                                // the failure toast instead of the success alert.
                                JSONObject buyerJsonObject = object.getJSONObject("buyer");
                                if (buyerJsonObject.has("buyerMobileNumber")) {
                                    buyerMobileNumber = buyerJsonObject.getString("buyerMobileNumber");
                                }
                                showSuccessAlert(description1, AgencyNameByUser, str_stateAuthorityNum, str_gstInNumOfBuyer, ekycTxnId,
                                        buyerId, buyerAddress, buyerName, availablePurchaseLimit, buyerMobileNumber, saleTypeId);

                            } else {
                                config.AlertFailWithOutFinishingActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                        description1);
                            }
                        } catch (Exception e) {
                            CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        pDialog.hide();
                        CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                    }
                }) {

            @Override
            public String getBodyContentType() {
                // XML content type using Volley's params encoding, the same encoding getBody uses
                // below.
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The four QR-related elements are added only when key_isQREnabled is "Y".
                // Otherwise they stay "" and drop out of the XML. purchasingFor is always "S" when
                // present.
                String qrValue = "", gstin = "", ownerAdhar = "", purchasingFor = "";
                if (isQREnabled.equalsIgnoreCase("Y")) {
                    qrValue = "<qrValue>" + qrData + "</qrValue>";
                    gstin = "<gstin>" + str_gstInNumOfBuyer + "</gstin>";
                    ownerAdhar = "<ownerAdhar>" + RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate + "</ownerAdhar>";
                    purchasingFor = "<purchasingFor>S</purchasingFor>";
                }
                // Values are concatenated as they are. newPid is the device PID XML, inserted
                // whole between loginToken and uid.
                String  xml = "<root>" +
                        "<rid>" + key_RetailerId + "</rid>" +
                        "<pin>" + key_pin + "</pin>" +
                        "<mac>" + MacAddress + "</mac>" +
                        "<interfaceType>" + Config.interfaceType + "</interfaceType>" +
                        "<saleTypeId>" + saleTypeId + "</saleTypeId>" +
                        "<entity>" + entity + "</entity>" +
                        "<aadharUserId>" + key_aadharUserId + "</aadharUserId> " +
                        "<stateShortName>" + key_stateShortName + "</stateShortName>" +
                        qrValue +
                        purchasingFor +
                        gstin +
                        ownerAdhar +
                        "<loginToken>" + key_loginToken + "</loginToken>" +
                        newPid +
                        "<uid>" + RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate + "</uid>" +
                        "<codeHash>" + codeHash + "</codeHash>" +
                        "</root>";
                if (xml == null) {
                    return null;
                }
                try {
                    // Encodes with getParamsEncoding to match the declared charset. If the
                    // encoding is unsupported, null is returned.
                    return xml.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

        };
        // 0 ms initial timeout with default retries, like the other auth calls.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

    // Alert After proceed
    public void showSuccessAlert(final String message, final String _AgencyNameByUser, final String _stateAuthorityNum,
                                 final String _gstInNum, final String _ekycTxnId, final String _buyerId, String _buyerAddress,
                                 String _buyerName, String _availablePurchaseLimit, String _buyerMobileNumber, String saleTypeId) {
        // Shows a non-cancellable information dialog with the server message. OK closes this
        // screen and starts SkipSoilHealthCardAndMakeSaleToManufacturerActivity with flag
        // "SaleToMixtureManufacturer" and the buyer, agency and sale-type details. _uniqueBuyerId
        // is read from the field, not from a parameter, and the saleTypeId parameter shadows the
        // field of the same name.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SaleToMixtureManufacturersActivity.this);
        LayoutInflater inflater = LayoutInflater.from(SaleToMixtureManufacturersActivity.this);
        View alertLayout = inflater.inflate(R.layout.layout_password_alert, null);

        TextView textViewHeading = alertLayout.findViewById(R.id.txt_vw_alert);
        TextView textViewMessage = alertLayout.findViewById(R.id.txt_view_alert_message);
        textViewHeading.setText("Information");
        textViewMessage.setText(message);
        ImageView icon = alertLayout.findViewById(R.id.imageView_alert);
        // The drawable is loaded through the base context's resources.
        icon.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.grievance_icon));

        alertDialogBuilder.setView(alertLayout);
        final Button button = alertLayout.findViewById(R.id.button_ok_Pass_alert);
        final android.app.AlertDialog alertDialogCreate = alertDialogBuilder.create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCreate.dismiss();
                // finish() runs before startActivity. The activity object can still launch the
                // intent, and this screen leaves the back stack.
                finish();
                Intent intent = new Intent(SaleToMixtureManufacturersActivity.this, SkipSoilHealthCardAndMakeSaleToManufacturerActivity.class);
                intent.putExtra("flag", "SaleToMixtureManufacturer");
                // _uniqueBuyerId is a Long, so the extra may be null on the OTP path.
                intent.putExtra("_uniqueBuyerId", _uniqueBuyerId);
                intent.putExtra("_AgencyNameByUser", _AgencyNameByUser);
                intent.putExtra("_stateAuthorityNum", _stateAuthorityNum);
                intent.putExtra("_gstInNum", _gstInNum);
                intent.putExtra("_ekycTxnId", _ekycTxnId);
                intent.putExtra("_buyerId", _buyerId);
                intent.putExtra("_buyerAddress", _buyerAddress);
                intent.putExtra("_buyerName", _buyerName);
                intent.putExtra("_availablePurchaseLimit", _availablePurchaseLimit);
                intent.putExtra("_buyerMobileNumber", _buyerMobileNumber);
                intent.putExtra("saleTypeId", saleTypeId);
                startActivity(intent);
            }
        });
        SafeUi.show(alertDialogCreate);
        // Neither an outside touch nor back closes it, so OK is the only way forward.
        alertDialogCreate.setCanceledOnTouchOutside(false);
        alertDialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialogCreate.setCancelable(false);

    }

    /**
     * Requests an OTP for the UID with entity "sale". Status "0" stores txnId, hides the
     * authenticate button and shows the OTP entry with the server's text. "102" moves to login and
     * other codes show an alert. A network error only toasts, and the screen stays usable.
     */
    private void makeRequestToGetOTP() {
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("aadharUserId", key_aadharUserId);
        jsonParams.put("stateShortName", key_stateShortName);
        jsonParams.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        jsonParams.put("entity", "sale");
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_RequestOTP, new JSONObject(jsonParams), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    // The mode radios are disabled on any parsable response, before the status is
                    // checked, which locks OTP mode for the rest of this screen.
                    radio_bio.setEnabled(false);
                    radio_otp.setEnabled(false);

                    String statusCode1 = response.getString("statusCode");
                    String description1 = response.getString("description");
                    if (statusCode1.equalsIgnoreCase("0")) {
                        // txnId must be stored before the OTP row is revealed, since
                        // makeRequestOTPVerification sends it back.
                        _txnId = response.getString("txnId");
                        btnnAuthenticate.setVisibility(View.GONE);
                        ll_entrrOTP22.setVisibility(View.VISIBLE);
                        tv_OtphasBeenSent22.setText(description1);
                    } else if (statusCode1.equalsIgnoreCase("102")) {
                        config.AlertSuccessAndSwitchToLoginActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                description1);
                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToMixtureManufacturersActivity.this, "Alert",
                                description1);
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToMixtureManufacturersActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjReq);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like back, including the exit animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden after super.onBackPressed starts finishing the activity.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops the 1 s clock ticker from posting after the activity is
        // gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
