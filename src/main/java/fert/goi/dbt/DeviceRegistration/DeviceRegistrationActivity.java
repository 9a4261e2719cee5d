/*
 * Registers this device for a retailer across two screens that share the activity's fields. On the
 * first screen, the retailer ID and PIN go as an XML body to api_getRetailerData. A status of "0"
 * stores the returned configuration in the MyRetailerDetails preferences and setData reveals the
 * second screen, while "41" offers a download of a new build. The second screen takes an Aadhaar
 * number or Virtual ID, asks for consent and posts JSON to api_CheckAUTHorEKYC2, whose ekycOrAuth
 * answer is passed to config.ScannerOnAndCapturePid. When onActivityResult gets PID_DATA with
 * error code "0", a final XML request goes to an endpoint chosen from that answer, and success
 * saves the web service URL and leads to LoginActivity.
 */
package fert.goi.dbt.DeviceRegistration;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

import fert.goi.dbt.AESencryption;
import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DateTimeUtils;
import fert.goi.dbt.DownloadSFTPTask;
import fert.goi.dbt.ForgotPinPkg.ForgotPinActivity;
import fert.goi.dbt.LoginPkg.GPSTracker;
import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.XMLParser;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;

/**
 * Most fields carry state from one step of the flow to the next: values read from the inputs, from
 * one server reply or from the capture result are read again by later requests. Volley delivers
 * responses on the main thread, so these fields are only touched from that thread.
 */
public class DeviceRegistrationActivity extends AppCompatActivity implements View.OnClickListener {
    // --- GPS TRACKER ---
    private GPSTracker gps;
    /**
     * Eye icons that switch between masked and plain text; only one icon of each pair is visible
     * at a time, and onClick swaps them.
     */
    private ImageView imageview_adhar_hide,imageview_adhar_show,iv_password_hide2,iv_password_show2;
    private static final int STORAGE_PERMISSION_CODE = 100;
    private Config config;
    AlertDialog.Builder builder;
    AlertDialog dialog;
    private SelectedLanguageData selecectedLangData;
    private RadioGroup radioGroup1, radioGroupHubOrRBK;
    private RequestQueue requestQueue;
    private Handler handler;
    private Runnable runnable;
    /**
     * newPid is set from rd.getChangedPid() in onActivityResult and is written unescaped into the
     * final registration body.
     */
    private String result_PID = "", newPid = null;
    private StringWriter sw;
    private StreamResult sr;
    private Document doc;
    /**
     * Identifier sent as uid and aadharUser: the Aadhaar number after config.EncryptAadhar, or the
     * Virtual ID as typed.
     */
    private String RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = "";
    private String _webServiceURL = "";
    private String _stateShortName = "";
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted tap on the consent
     * Accept button, used to drop taps that come within two seconds of it.
     */
    private long mLastClickTime=0;
    private String encryptedData = "";
    private TextView txtVW_reg_details_to_be_entered;
    private String str_retailerId = "";
    private RdCommonCode rd;
    private String regStatusCode = "";
    private TextView txtvw_dvice_reg;
    private String ftpUrl = "";
    private String ftpUserName = ""; // ftp server user name
    private String ftpPassword = ""; // ftp server password
    private String version = "";
    private TextView txtvw_selectAnyOne,txtvw_enter_Aadhar_VirtalId;
    /**
     * showConsent keeps "N" unless the first reply contains ownerName, so without an owner name
     * setData goes straight to the after-consent panel.
     */
    private String ownerName = "", str_pin = "", showConsent = "N";
    private String codeHash = "";
    private TextView tv_firsthalf, tv_secondhalf, tv_retailer_id, tv_retailer_pin, tv_retailer_Name, tv_retailer_Name2, txtVw_agency_name, txtVw_agency_name2, tv_mobile_num,
            tv_mobile_num2,dateTimeText;
    private EditText edtText_RetailerId, edtText_pin,edt_txt_enterAdhaar,edt_txt_entr_virtualId;
    private RadioButton rBAadhar, rBVirtualID,rb_HUB,rb_RBK;
    private Button btn_next_reg1,btnn_consent_yes,btnn_consent_No;
    private ProgressDialog pDialog;
    private String myPackageName = "",isHubRetailer="";
    private TextView tv_forgot_pin;
    private LinearLayout ll_firstHalf, ll_secondHalf, ll_consent, ll_afterConsent,ll_hubORrbk;
    private Animation rightSwipe, leftSwipe;
    public static final String MyRetailerDetails_PREFS = "MyRetailerDetails";
    public static final String MyWebService_PREFS = "MyWebService";
    private TextView tv_show_consent, tv_Authenticate;
    /**
     * api is the endpoint of the final registration request;
     * callNewRequestOnBaseOfHubRetailerOrRBK sets it just before that request is built.
     */
    private String api_getRetailerData = "", api_CheckAUTHorEKYC2 = "", api = "", statusCode = "", description = "", mobileNo = "", agencyName = "";
    private String str_Adhaar = "", str_VirtualId = "", str_AdhaarOrVirtualIdtoAuthenticate = "";
    /**
     * _ekycOrAuth comes from the auth-check reply and decides both the capture mode and the final
     * endpoint; it stays "" when the reply omits it.
     */
    private String _statusCode = "", _ekycOrAuth = "";
    // registration dtls

    private String key_brand = "", key_model = "", key_manufacturer = "";

    /**
     * Value from config.getUIDAndroid; it is sent as mac in every request and stored under
     * key_mac.
     */
    private String MacAddress;
    /**
     * Must be registered in onCreate, because registerForActivityResult is only allowed before the
     * activity reaches STARTED.
     */
    private ActivityResultLauncher<String[]> mediaPermsLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter animations for this screen; onBackPressed applies the reverse pair when leaving.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_device_registration);
        // --- STATUS BAR COLOR ---

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // setStatusBarColor only has an effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // which the line above does.
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        // --- STATUS BAR COLOR ---
        config = new Config(getBaseContext(),DeviceRegistrationActivity.this);
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(DeviceRegistrationActivity.this, R.style.MyCustomAlertDialogStyle);
        // A transparent window background lets the custom dialog style draw its own shape instead
        // of the default dialog frame.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shared queue for the two XML string requests; onDestroy stops it. The auth-check request
        // uses its own queue instead.
        requestQueue = Volley.newRequestQueue(DeviceRegistrationActivity.this);
        rd = new RdCommonCode();
        builder = new AlertDialog.Builder(DeviceRegistrationActivity.this);
        dateTimeText = findViewById(R.id.dateTimeText);
        // Initial text without the version; the runnable posted below replaces it with the time
        // plus " V - 3.77" on its first run.
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());
        tv_firsthalf = findViewById(R.id.tv_firsthalf);
        tv_secondhalf = findViewById(R.id.tv_secondhalf);
        tv_retailer_id = findViewById(R.id.tv_retailer_id);
        tv_retailer_pin = findViewById(R.id.tv_retailer_pin);
        tv_forgot_pin = findViewById(R.id.tv_forgot_pin);
        txtVw_agency_name = findViewById(R.id.txtVw_agency_name);
        txtVw_agency_name2 = findViewById(R.id.txtVw_agency_name2);
        tv_mobile_num = findViewById(R.id.tv_mobile_num);
        tv_mobile_num2 = findViewById(R.id.tv_mobile_num2);
        tv_retailer_Name = findViewById(R.id.tv_retailer_Name);
        tv_retailer_Name2 = findViewById(R.id.tv_retailer_Name2);
        txtvw_selectAnyOne = findViewById(R.id.txtvw_selectAnyOne);
        txtvw_enter_Aadhar_VirtalId = findViewById(R.id.txtvw_enter_Aadhar_VirtalId);
        txtvw_dvice_reg = findViewById(R.id.txtvw_dvice_reg);
        txtVW_reg_details_to_be_entered = findViewById(R.id.txtVW_reg_details_to_be_entered);
        iv_password_hide2 = findViewById(R.id.imageview_password_hide2);
        iv_password_show2 = findViewById(R.id.imageview_password_show2);
        imageview_adhar_hide = findViewById(R.id.imageview_adhar_hide);
        imageview_adhar_show = findViewById(R.id.imageview_adhar_show);
        radioGroup1 = findViewById(R.id.radioGroup1);
        radioGroupHubOrRBK= findViewById(R.id.radioGroupHubOrRBK);
        rBAadhar = findViewById(R.id.rBAadhar);
        rb_HUB=findViewById(R.id.rb_HUB);
        rb_RBK=findViewById(R.id.rb_RBK);
        rBVirtualID = findViewById(R.id.rBVirtualID);
        btn_next_reg1 = findViewById(R.id.btn_next_reg1);
        btnn_consent_yes=findViewById(R.id.btnn_consent_yes);
        btnn_consent_No=findViewById(R.id.btnn_consent_No);
        tv_Authenticate = findViewById(R.id.tv_Authenticate);
        tv_show_consent = findViewById(R.id.tv_show_consent);
        ll_firstHalf = findViewById(R.id.ll_firstHalf);
        ll_secondHalf = findViewById(R.id.ll_secondHalf);
        ll_hubORrbk=findViewById(R.id.ll_hubORrbk);
        ll_consent = findViewById(R.id.ll_consent);
        ll_afterConsent = findViewById(R.id.ll_afterConsent);
        edtText_RetailerId = findViewById(R.id.edtText_RetailerId);
        edtText_pin = findViewById(R.id.edtText_pin);
        edt_txt_enterAdhaar=findViewById(R.id.edt_txt_enterAdhaar);
        edt_txt_entr_virtualId=findViewById(R.id.edt_txt_entr_virtualId);
        api_getRetailerData = APIall.api_getRetailerData;
        api_CheckAUTHorEKYC2 = APIall.api_CheckAUTHorEKYC2;
        rightSwipe = AnimationUtils.loadAnimation(this, R.anim.anim_right);
        leftSwipe = AnimationUtils.loadAnimation(this, R.anim.anim_left);
        tv_firsthalf.startAnimation(rightSwipe);
        // Slides the first-screen title and panel in; setData plays the same pair on the second
        // screen.
        ll_firstHalf.startAnimation(leftSwipe);

        // set data according to previous choosed language
        setDataInPreferedLanguage();

        MacAddress = config.getUIDAndroid();
        config.getScannerInfo();
        // These config calls prepare the values later requests read, such as Config.aesKeyObj,
        // Config.iv and Config.interfaceType.
        config.setEncryptionData();
        myPackageName = config.getPackageName(getApplicationContext());
        // codeHash is the MD5 that config.fileToMD5 computes for this package; it is sent in all
        // three requests.
        codeHash = config.fileToMD5(myPackageName);


        // Switching the ID type hides the other field and clears it, so
        // whenAuthenticateButtonClicked never reads a stale value from the hidden field.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rBAadhar) {
                    edt_txt_enterAdhaar.setVisibility(View.VISIBLE);
                    edt_txt_entr_virtualId.setVisibility(View.GONE);
                    edt_txt_entr_virtualId.setText("");
                } else if (checkedId == R.id.rBVirtualID) {
                    edt_txt_enterAdhaar.setVisibility(View.GONE);
                    edt_txt_entr_virtualId.setVisibility(View.VISIBLE);
                    edt_txt_enterAdhaar.setText("");
                }

            }
        });

        // Device brand, model and manufacturer were stored earlier in Pref_Lang; the placeholder
        // defaults are sent as they are if the keys are absent.
        SharedPreferences myLanguage = getSharedPreferences("Pref_Lang", MODE_PRIVATE);
        key_brand = myLanguage.getString("brand", "no_brand_found");
        key_model = myLanguage.getString("model", "no_model_found");
        key_manufacturer = myLanguage.getString("manufacturer", "no_manufacturer_found");

        config.getScannerInfo();

        // The Handler is bound to the main looper, so the clock can update the TextView directly.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime() + " V - 3.77");
                // The runnable reposts itself every 1000 ms, so the clock keeps ticking until
                // onDestroy removes it.
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(runnable);
     getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


     mediaPermsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
             new ActivityResultCallback<Map<String, Boolean>>() {
                 @Override
                 public void onActivityResult(Map<String, Boolean> result) { onMediaPermissionsResult(result); }
             }

     );

     // Runs last in onCreate, after the launcher it uses has been registered.
     requestMediaPermissionsIfNeeded();
    }

    /**
     * Receives the grant map for only the permissions that requestMediaPermissionsIfNeeded asked
     * for; an absent key counts as not granted.
     */
    void onMediaPermissionsResult(Map<String, Boolean> result) {
        Boolean imagesGranted = null, videoGranted = null,
                visualSelectedGranted = null, storageGranted = null;
        // Map.getOrDefault exists only from API 24. Below that only the storage flag is read with
        // get, and Boolean.TRUE.equals treats null as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 34 all three media keys may be present, on API 33 only images and video, and
            // below that only the storage key.
            imagesGranted = result.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, false);
            videoGranted = result.getOrDefault(Manifest.permission.READ_MEDIA_VIDEO, false);
            visualSelectedGranted = result.getOrDefault(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, false);
            storageGranted = result.getOrDefault(Manifest.permission.READ_EXTERNAL_STORAGE, false);}
        else { storageGranted = result.get(Manifest.permission.READ_EXTERNAL_STORAGE); }

        // any one granted media permission is enough
        if (!Boolean.TRUE.equals(imagesGranted) &&
                !Boolean.TRUE.equals(videoGranted) &&
                !Boolean.TRUE.equals(visualSelectedGranted) &&
                !Boolean.TRUE.equals(storageGranted)) {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            // Shows the settings page only when no rationale can be shown any more; otherwise the
            // user is simply told of the denial.
            openAppSettingsIfPermanentlyDenied(); }
        else {Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens this app's details page in system settings only when the denial is permanent, that
     * is when the system would no longer show a rationale for any of the media permissions.
     */
    private void openAppSettingsIfPermanentlyDenied() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return;
        }
        // Opens this package's own details page, where the user can grant the permissions by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Builds the list of still-missing media permissions for this API level: API 34 and up asks
     * for images, video and user-selected visuals, API 33 for images and video, API 23 to 32 for
     * external storage read. Below API 23 nothing is requested, because permissions are granted at
     * install time there.
     */
    private void requestMediaPermissionsIfNeeded() {
        List<String> needed = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.READ_MEDIA_IMAGES); }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                    != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.READ_MEDIA_VIDEO); }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    != PackageManager.PERMISSION_GRANTED) { needed.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED); }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                needed.add(Manifest.permission.READ_MEDIA_IMAGES);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
            != PackageManager.PERMISSION_GRANTED) { needed.add(Manifest.permission.READ_MEDIA_VIDEO); }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            { needed.add(Manifest.permission.READ_EXTERNAL_STORAGE); }
        }
        // With nothing missing, the dialog is skipped and onMediaPermissionsResult is never
        // called.
        if (needed.isEmpty()) { return; }
        mediaPermsLauncher.launch(needed.toArray(new String[0])); }

    @Override
    protected void onDestroy() {
        // Without this the self-posting clock would keep running and holding this activity after
        // it is destroyed.
        handler.removeCallbacks(runnable);
        if (requestQueue != null) {
            // Stops the shared queue's dispatchers so no further queued requests are processed for
            // a finished activity.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Copies the static strings of SelectedLanguageData into the labels, hints and buttons of both
     * screens.
     */
    private void setDataInPreferedLanguage() {
        tv_retailer_id.setText(SelectedLanguageData.RetailerId);
        tv_retailer_pin.setText(SelectedLanguageData.Pin);
        tv_forgot_pin.setText(SelectedLanguageData.ForgotPin);
        txtVw_agency_name.setText(SelectedLanguageData.AgencyName);
        tv_mobile_num.setText(SelectedLanguageData.MobileNo);
        tv_retailer_Name.setText(SelectedLanguageData.RetailerName);
        txtvw_enter_Aadhar_VirtalId.setText(SelectedLanguageData.PleaseEnterAadhaarVirtualIdNumber);
        btn_next_reg1.setText(SelectedLanguageData.Next);
        btnn_consent_yes.setText(SelectedLanguageData.Yes);
        btnn_consent_No.setText(SelectedLanguageData.No);
        tv_Authenticate.setText(SelectedLanguageData.Authenticate);
        tv_show_consent.setText(SelectedLanguageData.PleaseConfirmWhetherRetailersNameMentionedAboveMatches);
        edt_txt_enterAdhaar.setHint(SelectedLanguageData.EnterAadhaarNumber);
        txtvw_selectAnyOne.setText(SelectedLanguageData.Select);
        edt_txt_entr_virtualId.setHint(SelectedLanguageData.EnterVirtualID);
        rBAadhar.setText(SelectedLanguageData.AadhaarNo);
        rBVirtualID.setText(SelectedLanguageData.VirtualID);
        rb_HUB.setText( SelectedLanguageData.HubRetailer);
        rb_RBK.setText(SelectedLanguageData.RythuBharosaKendraRBK1);
        txtvw_dvice_reg.setText(SelectedLanguageData.DeviceRegistration);
        txtVW_reg_details_to_be_entered.setText(SelectedLanguageData.RegistrationDetailstobeEnteredbyRetailLicenceHolderOnly);

    }

    // makeStringRequest
    private void makeRequestDeviceRegistration() {
        // First step: sends retailer ID, PIN, device identifiers and codeHash, and on success
        // fills the second screen. onClick shows the progress dialog before calling this.
        StringRequest postRequest = new StringRequest(Request.Method.POST, api_getRetailerData, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pDialog.hide();

                try {

                    JSONObject Jobj = new JSONObject(response);
                    // statusCode and description are required; if either is missing, getString
                    // throws and the catch below shows the exception message.
                    statusCode = Jobj.getString("statusCode");
                    description = Jobj.getString("description");

                    // ownerName and showConsent are read as a pair; a reply with ownerName but no
                    // showConsent throws and lands in the catch.
                    if (Jobj.has("ownerName")) {
                        ownerName = Jobj.getString("ownerName");
                        showConsent = Jobj.getString("showConsent");
                    }

                    if (statusCode.equalsIgnoreCase("0")) {

                        // In a "0" reply, posConfigurationDetails and each key read from it are
                        // required; a missing one aborts before anything is stored.
                        JSONObject posDetail = Jobj.getJSONObject("posConfigurationDetails");

                        String stateShortName = posDetail.getString("stateShortName");
                        // The value is discarded, but reading it still requires the key to be
                        // present.
                        posDetail.getString("isAadharEnabled");
                        version = posDetail.getString("version");
                        mobileNo = posDetail.getString("mobileNo");
                        agencyName = posDetail.getString("agencyName");
                        isHubRetailer=posDetail.getString("isHubRetailer");

                        // commit writes synchronously, so these keys are
                        // stored before the second half appears.
                        SharedPreferences details = getSharedPreferences(MyRetailerDetails_PREFS, MODE_PRIVATE);
                        SharedPreferences.Editor editor = details.edit();
                        editor.putString("key_Rid", str_retailerId);
                        editor.putString("key_version", version);
                        editor.putString("key_mac", MacAddress);
                        editor.putString("key_InterfaceType", Config.interfaceType);
                        editor.putString("key_stateShortName", stateShortName);
                        editor.putString("key_agencyName", agencyName);
                        editor.putString("key_isHubRetailer",isHubRetailer);
                        editor.putString("key_mobileNo", mobileNo);
                        editor.commit();

                        // Hands the PIN to SetDataPin before the second screen appears.
                        SetDataPin.setRetailer_pin(str_pin);
                        setData();

                    } else if (statusCode.equalsIgnoreCase("41")) {

                        // Status "41" means a new build is available; the dialog's only button
                        // starts the download.
                        AlertDownloadNewAPK(DeviceRegistrationActivity.this,"Update Available","New Version is available Kindly download from website-- portal.example\nOR\nby Clicking Download");

                    } else {

                          // Any other status shows the server's description; the activity stays
                          // open so the user can correct the input.
                          config.AlertFailWithOutFinishingActivity(DeviceRegistrationActivity.this, "Alert", description);
                    }
                } catch (Exception jex) {
                    Toast.makeText(DeviceRegistrationActivity.this, "" + jex.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures only log and toast the message; the user stays on the first
                // screen and can tap Next again.
                VolleyLog.d("TAG", "Error: " + volleyError.getMessage());
                Toast.makeText(DeviceRegistrationActivity.this, "" + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.hide();

            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Every value is escaped by xmlText; the version element is the fixed text 3.77,
                // matching the clock label.
                String xml = "<root><rid>" + xmlText(str_retailerId) + "</rid>" +
                        "<pin>" + xmlText(str_pin) + "</pin>" + "<mac>" + xmlText(MacAddress) + "</mac>" +
                        "<interfaceType>" + xmlText(Config.interfaceType) + "</interfaceType>" +
                        "<version>3.77</version>" +
                        "<entity>getUidStatus</entity> <codeHash>" + xmlText(codeHash) + "</codeHash></root>";
                try {
                    // The AES calls use Config.aesKeyObj and Config.iv prepared by
                    // config.setEncryptionData in onCreate; their result goes into encryptedData.
                    encryptedData = AESencryption.encrypt("AES/CBC/PKCS5Padding", xml.toString(), Config.aesKeyObj, Config.iv);
                    AESencryption.decrypt("AES/CBC/PKCS5Padding", encryptedData, Config.aesKeyObj, Config.iv);
                    // The returned bytes are the xml string in getParamsEncoding(), which Volley
                    // defaults to UTF-8.
                    return xml == null ? null : xml.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    // An unsupported charset sends the request with no body; every other exception
                    // below is rethrown as a RuntimeException.
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (BadPaddingException e) {
                    throw new RuntimeException(e);
                } catch (IllegalBlockSizeException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchPaddingException e) {
                    throw new RuntimeException(e);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public String getBodyContentType() {

                // Declares XML content with the same charset that getBody used to encode the
                // bytes.
                return "application/xml; charset=" + getParamsEncoding();
            }
        };

        // DefaultRetryPolicy takes the initial timeout in milliseconds (0), the maximum number of
        // retries (1) and the backoff multiplier (1).
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        requestQueue.add(postRequest);
        Log.d("string", postRequest.toString());
    }



    /**
     * Shows a non-cancelable update dialog whose single button dismisses it and starts
     * DownloadSFTPTask; back presses and outside touches cannot close it.
     */
    public void AlertDownloadNewAPK(Activity myActivity, String header, String message) {
        final android.app.AlertDialog.Builder alertDialog;
        alertDialog = new android.app.AlertDialog.Builder(myActivity);
        final LayoutInflater inflater = LayoutInflater.from(myActivity);
        final View dialogView = inflater.inflate(R.layout.layout_update_available, null);
        TextView txt_vw_alert = dialogView.findViewById(R.id.txt_vw_alert11);
        TextView txt_view_alert_message = dialogView.findViewById(R.id.txt_view_alert_message11);
        Button button_ok_Pass_alert = dialogView.findViewById(R.id.button_ok_Pass_alert11);
        button_ok_Pass_alert.setText("Download");
        txt_vw_alert.setText(header);
        txt_view_alert_message.setText(message);
        ImageView iv_icon = dialogView.findViewById(R.id.imageView_alert11);
        // Resources.getDrawable without a theme is deprecated on newer APIs but still returns the
        // drawable.
        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.update_available));
        alertDialog.setView(dialogView);
        Button btn_ok = dialogView.findViewById(R.id.button_ok_Pass_alert11);
        final android.app.AlertDialog alert = alertDialog.create();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                // A new task instance is created on each tap, since an AsyncTask-style task can
                // only be executed once.
                new DownloadSFTPTask(DeviceRegistrationActivity.this).execute();
            }
        });
        SafeUi.show(alert);
        alert.setCanceledOnTouchOutside(false);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, the Download button is the only way out of this dialog.
        alert.setCancelable(false);

    }

    /**
     * Read access is required from API 23; write access is only checked below API 29, because from
     * API 29 hasWrite is true regardless. Below API 23 both are granted at install time, so the
     * method returns true.
     */
    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasRead = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean hasWrite = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ||
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            return hasRead && hasWrite;
        }
        return true;
    }

    /**
     * Asks for both storage permissions under STORAGE_PERMISSION_CODE; below API 23 there is
     * nothing to request.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Moves from the first screen to the second and shows the agency, mobile number and owner name
     * from the first reply.
     */
    public void setData() {
        ll_firstHalf.setVisibility(View.GONE);
        ll_secondHalf.setVisibility(View.VISIBLE);
        tv_secondhalf.setVisibility(View.VISIBLE);
        tv_secondhalf.startAnimation(rightSwipe);
        ll_secondHalf.startAnimation(leftSwipe);
        txtVw_agency_name2.setText(agencyName);
        tv_mobile_num2.setText(mobileNo);
        tv_retailer_Name2.setText(ownerName);

        // The HUB/RBK choice appears only for hub retailers, and onClick then requires one of the
        // two to be selected before authenticating.
        if(isHubRetailer.equalsIgnoreCase("Y")){
            ll_hubORrbk.setVisibility(View.VISIBLE);
        }
        else
        {
            ll_hubORrbk.setVisibility(View.GONE);
        }

        // "Y" shows the consent question first and hides the rest until Yes is tapped; "N" skips
        // straight to it. Any other value leaves both panels as the layout set them.
        if (showConsent.equalsIgnoreCase("Y")) {
            ll_consent.setVisibility(View.VISIBLE);
            ll_afterConsent.setVisibility(View.GONE);
        } else if (showConsent.equalsIgnoreCase("N")) {
            ll_consent.setVisibility(View.GONE);
            ll_afterConsent.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next_reg1) {

                str_retailerId = edtText_RetailerId.getText().toString().trim();
                str_pin = edtText_pin.getText().toString().trim();

                // Checks run in order and only the first failure is shown. For example, ID "12345"
                // with PIN "1234" passes both empty checks and stops at the six-digit rule.
                if (str_retailerId.length() == 0) {
                    Snackbar.make(edtText_pin, SelectedLanguageData.RetailerIdisrequired, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (str_pin.length() == 0) {
                    Snackbar.make(edtText_pin, SelectedLanguageData.PINisrequired, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }
                else if (str_retailerId.length() < 6) {
                    Snackbar.make(edtText_pin, SelectedLanguageData.RetailerIdshouldbe60r7digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }else if (str_pin.length() < 4) {
                    Snackbar.make(edtText_pin, SelectedLanguageData.PINshouldbe4digitsandOnlynumbersallow, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (config.isNetworkConnected()) {
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestDeviceRegistration();
                } else {

                    config.AlertFailWithOutFinishingActivity(DeviceRegistrationActivity.this, "No Internet Connection", "A WiFi or cellular network connection is required.");
                }

        } else if (id == R.id.btnn_consent_No) {
                // Declining that the owner name matches closes the registration screen.
                finish();

        } else if (id == R.id.btnn_consent_yes) {

                // Accepting reveals the authentication panel; the consent panel itself stays
                // visible.
                ll_afterConsent.setVisibility(View.VISIBLE);

        } else if (id == R.id.imageview_adhar_hide) {

                edt_txt_enterAdhaar.setTransformationMethod(new PasswordTransformationMethod());
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                edt_txt_enterAdhaar.setSelection(edt_txt_enterAdhaar.getText().length());

                // One icon masks or unmasks both identifier fields together, whichever of them is
                // visible.
                edt_txt_entr_virtualId.setTransformationMethod(new PasswordTransformationMethod());
                edt_txt_entr_virtualId.setSelection(edt_txt_entr_virtualId.getText().length());

                imageview_adhar_hide.setVisibility(View.INVISIBLE);
                imageview_adhar_show.setVisibility(View.VISIBLE);

        } else if (id == R.id.imageview_adhar_show) {

                edt_txt_enterAdhaar.setTransformationMethod(null);
                edt_txt_enterAdhaar.setSelection(edt_txt_enterAdhaar.getText().length());

                edt_txt_entr_virtualId.setTransformationMethod(null);
                edt_txt_entr_virtualId.setSelection(edt_txt_entr_virtualId.getText().length());

                imageview_adhar_hide.setVisibility(View.VISIBLE);
                imageview_adhar_show.setVisibility(View.INVISIBLE);

        } else if (id == R.id.imageview_password_hide2) {
                edtText_pin.setTransformationMethod(new PasswordTransformationMethod());
                edtText_pin.setSelection(edtText_pin.getText().length());

                iv_password_hide2.setVisibility(View.INVISIBLE);
                iv_password_show2.setVisibility(View.VISIBLE);

        } else if (id == R.id.imageview_password_show2) {
                edtText_pin.setTransformationMethod(null);
                edtText_pin.setSelection(edtText_pin.getText().length());
                iv_password_show2.setVisibility(View.INVISIBLE);
                iv_password_hide2.setVisibility(View.VISIBLE);

        } else if (id == R.id.ll_Authenticate) {
                // Config.AuthType is set before the checks below, so it changes even when
                // validation then fails.
                Config.AuthType = "Biometric";

                // When the HUB/RBK panel is visible, one of its buttons must be chosen; the same
                // choice later selects the final endpoint.
                if(ll_hubORrbk.getVisibility()==View.VISIBLE) {
                    if (rb_HUB.isChecked() || rb_RBK.isChecked()) {
                        whenAuthenticateButtonClicked();
                    } else {
                        Snackbar.make(edtText_pin, SelectedLanguageData.SelectUser, Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    }
                }else
                {
                    whenAuthenticateButtonClicked();
                }

        } else if (id == R.id.tv_forgot_pin) {

                // Reads the current ID field into str_retailerId before opening ForgotPinActivity.
                str_retailerId = edtText_RetailerId.getText().toString().trim();
                startActivity(new Intent(DeviceRegistrationActivity.this, ForgotPinActivity.class));

        }
    }

    /**
     * Validates the selected identifier and, if valid, opens the consent dialog; if neither radio
     * button is checked, nothing happens.
     */
    private void whenAuthenticateButtonClicked() {
        str_Adhaar = edt_txt_enterAdhaar.getText().toString().trim();
        str_VirtualId = edt_txt_entr_virtualId.getText().toString().trim();
        if (rBAadhar.isChecked()) {
            str_AdhaarOrVirtualIdtoAuthenticate = str_Adhaar;
            // The Aadhaar number is passed through config.EncryptAadhar before any length check,
            // while a Virtual ID is kept exactly as typed.
            RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarOrVirtualIdtoAuthenticate);

            if (str_AdhaarOrVirtualIdtoAuthenticate.length() == 0) {
                Snackbar.make(edtText_pin, SelectedLanguageData.Aadhaarnumberisrequiredforregistration, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else if (str_AdhaarOrVirtualIdtoAuthenticate.length() > 0 && str_AdhaarOrVirtualIdtoAuthenticate.length() < 12) {
                Snackbar.make(edtText_pin, SelectedLanguageData.Aadhaarnumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }else
            {
                showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
            }
        } else if (rBVirtualID.isChecked()) {
            str_AdhaarOrVirtualIdtoAuthenticate = str_VirtualId;
            RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = str_AdhaarOrVirtualIdtoAuthenticate;
            if (str_AdhaarOrVirtualIdtoAuthenticate.length() <= 0) {
                Snackbar.make(edtText_pin, SelectedLanguageData.VirtualIDisrequired, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else if (str_AdhaarOrVirtualIdtoAuthenticate.length() > 0 && str_AdhaarOrVirtualIdtoAuthenticate.length() < 16) {
                Snackbar.make(edtText_pin, SelectedLanguageData.VirtualIDshouldbe16digitandonlynumberesareallowed, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }else
            {
                showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
            }
        }
    }


    /**
     * Builds the consent dialog from the shared builder and stores it in the dialog field, which
     * later steps dismiss.
     */
    private void showAlertOnAuthenticationClick(String msgHead, String msgData) {

        View dialogView = getLayoutInflater().inflate(R.layout.layout_alert, null);
        TextView textView = dialogView.findViewById(R.id.tv_faq_ques);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf");
        textView.setTypeface(typeface);

        WebView webVw = dialogView.findViewById(R.id.webVw);
        webVw.setVerticalScrollBarEnabled(false);
        textView.setText(msgHead);
        // msgData is wrapped in a justified paragraph and loaded as HTML, so it may contain
        // markup.
        String htmlData = "<html><body><p align=\"justify\">" + msgData;
        webVw.loadData(htmlData, "text/html", "utf-8");

        builder.setView(dialogView);
        Button button_alert_Accept = dialogView.findViewById(R.id.button_alert_Accept);
        button_alert_Accept.setText(SelectedLanguageData.Accept);
        Button button_alert_Decline = dialogView.findViewById(R.id.button_alert_Decline);
        button_alert_Decline.setText(SelectedLanguageData.Decline);

        dialog = builder.create();
        button_alert_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                SafeUi.dismiss(dialog);
                mLastClickTime = SystemClock.elapsedRealtime();
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                // The progress dialog stays up until the auth-check reply or error dismisses it.
                makeRequestToCheckAUTHOorEKYC();
            }

        });

        button_alert_Decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SafeUi.dismiss(dialog);
            }
        });
        dialog.show();

    }


    /**
     * Asks the server whether this registration uses eKYC or Auth, then starts capture through
     * config. It runs on its own cache-less queue, created here and stopped in both callbacks.
     */
    public void makeRequestToCheckAUTHOorEKYC() {
        // A queue built this way does nothing until start() is called on the next line.
        final RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("rid", str_retailerId);
        jsonParams.put("pin", str_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("entity", "register");
        // uid carries the encrypted Aadhaar number or the plain Virtual ID, whichever
        // whenAuthenticateButtonClicked stored.
        jsonParams.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        jsonParams.put("codeHash",codeHash);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, api_CheckAUTHorEKYC2, new JSONObject(jsonParams),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        SafeUi.dismiss(pDialog);
                        try {
                            _statusCode = response.getString("statusCode");
                            String statusMsg = response.getString("description");

                            if (_statusCode.equalsIgnoreCase("0")) {

                                if (response.has("ekycOrAuth")) {
                                    // If ekycOrAuth is absent, the earlier value is kept and
                                    // passed on as it is, "" at first.
                                    _ekycOrAuth = response.getString("ekycOrAuth");
                                }
                                if (response.has("ftype")) {
                                    // ftype is stored in the static RdCommonCode.fTypeVal, where
                                    // it is visible to the capture code.
                                    RdCommonCode.fTypeVal = response.getString("ftype");
                                }
                                // The flow continues in onActivityResult with the capture result.
                                config.ScannerOnAndCapturePid(_ekycOrAuth);

                            } else {
                                config.AlertFailWithOutFinishingActivity(DeviceRegistrationActivity.this, "Alert", statusMsg);
                            }
                        } catch (JSONException e) {
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(DeviceRegistrationActivity.this, "Failed to get Response, try again later");

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        SafeUi.dismiss(pDialog);
                        CustomToastClass.mCustomToastMessage(DeviceRegistrationActivity.this, "Failed to get Response, try again later");

                    }
                }
        ) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers map here holds only the explicit JSON Content-Type.
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;

            }

        };
        queue.add(req);
    }

    /**
     * Chooses the final endpoint from the HUB/RBK choice and _ekycOrAuth, then sends the last
     * request. RBK users always go to registerRBKUser. Hub or plain retailers go to registerPos2
     * for "eKYC" or registerPosWithAuth2 for "Auth", compared case-insensitively; any other value
     * leaves api as it was.
     */
    private void callNewRequestOnBaseOfHubRetailerOrRBK(){
     if(ll_hubORrbk.getVisibility()==View.VISIBLE){
         if(rb_HUB.isChecked()){
             if (_ekycOrAuth.equalsIgnoreCase("eKYC")) {
                 api = APIall.registerPos2;
             } else if (_ekycOrAuth.equalsIgnoreCase("Auth")) {
                 api = APIall.registerPosWithAuth2;
             }
         }else if(rb_RBK.isChecked()){
             api= APIall.registerRBKUser;

         }else {
             // No HUB/RBK selection stops here without showing the progress dialog or sending
             // anything.
             Snackbar.make(edtText_pin, SelectedLanguageData.SelectUser, Snackbar.LENGTH_SHORT)
                     .setAction("Action", null).show();
             return;
         }

         pDialog.setMessage("Processing...");
         SafeUi.show(pDialog);
         makeRequestForFinalStepRegistration();
     }else{
         if (_ekycOrAuth.equalsIgnoreCase("eKYC")) {
             api = APIall.registerPos2;
         } else if (_ekycOrAuth.equalsIgnoreCase("Auth")) {
             api = APIall.registerPosWithAuth2;
         }

         pDialog.setMessage("Processing...");
         SafeUi.show(pDialog);
         makeRequestForFinalStepRegistration();

     }
    }

    /**
     * rd.activityResult must run before rd.getChangedPid, which reads what that call processed.
     * The rest only proceeds when the result intent carries PID_DATA.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        rd.activityResult(requestCode, resultCode, data);
        String PID_DATA = null;
        if (data != null) {
            PID_DATA = data.getStringExtra("PID_DATA");
            if (PID_DATA != null) {
                Log.d("DATA VALUe", PID_DATA);
            }
        }

        // newPid is refreshed on every result, even when PID_DATA is absent.
        newPid = rd.getChangedPid();

        if (PID_DATA != null) {

            String errorCode = XMLParser.getErrCode(PID_DATA);
            String errorInfo = XMLParser.getErrInfo(PID_DATA);

            // Error code "0" means the capture succeeded and registration continues; any other
            // code shows the errInfo from the same PID_DATA.
            if (errorCode.equalsIgnoreCase("0")) {

                callNewRequestOnBaseOfHubRetailerOrRBK();
            } else {

                config.AlertFailWithOutFinishingActivity(DeviceRegistrationActivity.this, "Error", errorInfo);
            }
            Log.d("onActivityResult", "onActivityResult Called");
        }
    }

    // makeStringRequest
    private void makeRequestForFinalStepRegistration() {
        // Closes the consent dialog if it is still showing before the final request starts.
        SafeUi.dismiss(dialog);
        StringRequest postRequest = new StringRequest(Request.Method.POST, api, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                pDialog.hide();

                try {

                    JSONObject Jobj = new JSONObject(response);
                    // This statusCode is a local that shadows the field set by the first request.
                    String statusCode = Jobj.getString("statusCode");
                    String statusMsg = Jobj.getString("description");

                    if (statusCode.equals("0")) {

                        JSONObject responseDetail = Jobj.getJSONObject("posConfigurationDetails");

                        // Each key here is optional; a missing webServiceURL leaves _webServiceURL
                        // at its earlier value, which is then saved.
                        if (responseDetail.has("stateShortName")) {
                           _stateShortName = responseDetail.getString("stateShortName");
                        }
                        if (responseDetail.has("isAadharMandatory")) {
                            // These two values are read and discarded; the has checks keep a
                            // missing key from throwing.
                            responseDetail.getString("isAadharMandatory");

                        }
                        if (responseDetail.has("isOfflineModeEnabled")) {
                            responseDetail.getString("isOfflineModeEnabled");
                        }
                        if (responseDetail.has("webServiceURL")) {
                            _webServiceURL = responseDetail.getString("webServiceURL");
                        }

                        saveWebServiceURL();

                    } else {
                         config.AlertFailWithOutFinishingActivity(DeviceRegistrationActivity.this, "Alert", statusMsg);
                    }
                } catch (Exception jex) {
                    // Parse failures are only logged; the progress dialog is already hidden, so
                    // the user sees no message.
                    VolleyLog.d("TAG", "Error Occur: " + jex.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyLog.d("TAGGG", "Error Occurs: " + volleyError.getMessage());
                Toast.makeText(DeviceRegistrationActivity.this, "" + volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.hide();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // newPid goes in unescaped, so whatever markup it holds becomes part of root,
                // while every other value passes through xmlText. Agency name and mobile number
                // come from the first reply, and the owner name comes from the same reply.
                String xml = "<root><rid>" + xmlText(str_retailerId) + "</rid>" +
                        "<pin>" + xmlText(str_pin) + "</pin>" +
                        "<mac>" + xmlText(MacAddress) + "</mac>" +
                        "<interfaceType>" + xmlText(Config.interfaceType) + "</interfaceType>" + "<version>3.77</version>" +
                        "<entity>register</entity><aadharUser>" + xmlText(RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate) + "</aadharUser> <userName>" + xmlText(agencyName) + "</userName>" +
                        "<mobileNo>" + xmlText(mobileNo) + "</mobileNo>" + newPid + "<ownerName>" + xmlText(ownerName) + "</ownerName><brand>" + xmlText(key_brand) + "</brand><model>" +
                        xmlText(key_model) + "</model><manufacturer>" + xmlText(key_manufacturer) + "</manufacturer><codeHash>" + xmlText(codeHash) + "</codeHash></root>";
                try {
                    // An unsupported charset sends no body, as in the first request.
                    return xml == null ? null : xml.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/xml; charset=" + getParamsEncoding();
            }
        };
        // Same single-retry policy with a zero initial timeout as the first request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        requestQueue.add(postRequest);
        Log.d("RequestDeviceReg", postRequest.toString());
    }


    /**
     * Escapes text for use inside an XML element. TextUtils.htmlEncode replaces <, >, &, " and '
     * with entities, so "a<b&c" becomes "a&lt;b&amp;c". A null input returns null, and string
     * concatenation then writes the four letters "null" into the body.
     */
    private static String xmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Saves the final reply's URL, the eKYC or Auth mode and a "true" login flag next to the first
     * step's keys, then shows the success dialog.
     */
    public void saveWebServiceURL() {
        SharedPreferences details = getSharedPreferences(MyRetailerDetails_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = details.edit();
        editor.putString("key_webServiceURL", _webServiceURL);
        editor.putString("key_ekycOrAuth", _ekycOrAuth);
        editor.putString("key_LoginStatus", "true");
        // commit writes synchronously, so LoginActivity reads these keys once it starts.
        editor.commit();
        SafeUi.dismiss(dialog);

        AlertSuccessAndSwitchToLoginActivity(SelectedLanguageData.Success, SelectedLanguageData.DeviceRegistrationSucessfully);
    }

    /**
     * Success dialog that cannot be cancelled; its OK button is the only way to leave, and it
     * moves on to LoginActivity.
     */
    private void AlertSuccessAndSwitchToLoginActivity(String msg, String msgData) {
        final LayoutInflater inflater = LayoutInflater.from(DeviceRegistrationActivity.this);
        final View dialogView = inflater.inflate(R.layout.layout_password_alert, null);

        TextView txt_vw_alert = dialogView.findViewById(R.id.txt_vw_alert);
        TextView txt_view_alert_message = dialogView.findViewById(R.id.txt_view_alert_message);

        txt_vw_alert.setText(msg);

        txt_view_alert_message.setText(msgData);

        ImageView iv_icon = dialogView.findViewById(R.id.imageView_alert);

        iv_icon.setImageDrawable(getResources().getDrawable(R.drawable.grievance_icon));


        builder.setView(dialogView);
        Button btn_ok = dialogView.findViewById(R.id.button_ok_Pass_alert);
        // Replaces the dialog field, so later dismiss calls target this success dialog.
        dialog = builder.create();
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SafeUi.dismiss(dialog);
                // finish removes this screen from the back stack, so back from LoginActivity does
                // not return to registration.
                finish();
                startActivity(new Intent(DeviceRegistrationActivity.this, LoginActivity.class));


            }
        });

        dialog.show();
        // These flags are set after show, and they still block outside touches and the back key
        // for this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

    }

}
