/*
 * Registers a new user for the district saved in the retailer's preferences. The screen loads
 * sub-districts for the saved district id and then villages for the chosen sub-district, and it
 * collects a name, a mobile number and an Aadhaar number or virtual ID. Authenticate validates the
 * form and shows a consent dialog. Accept posts a JSON check whose reply picks eKYC or Auth mode
 * and starts PID capture. onActivityResult then sends an XML body with the PID to that mode's
 * endpoint, using values that fields carry between these asynchronous steps.
 */
package fert.goi.dbt.Admin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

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
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSubDistricts;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataVillages;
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
 * Implements View.OnClickListener so that one onClick method serves the authenticate button and
 * the two eye icons that mask or reveal the ID fields.
 */
public class AddRBKuserActivity extends AppCompatActivity implements View.OnClickListener {

    private Config config;
    private SelectedLanguageData selecectedLangData;
    private ProgressDialog pDialog;
    private RdCommonCode rd;
    private RequestQueue rQueue;
    /**
     * Time of the last accepted Accept tap in the consent dialog, in elapsedRealtime milliseconds.
     * Starting at 0 lets the first tap through once the device has been up for more than two
     * seconds.
     */
    private long mLastClickTime = 0;
    /**
     * Device and app values filled in init from Config. Both the check request and the final
     * request send them.
     */
    private String MacAddress = "", myPackageName = "", codeHash = "";
    /**
     * Filled in init from the "MyRetailerDetails" preferences, each defaulting to "NA" when the
     * key is absent, except key_pin, which is read from SetDataPin.
     */
    private String key_stateName = "", key_districtName = "", key_lgdDistrictId = "", key_districtId = "", key_stateId = "",
            key_stateShortName = "", key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_loginToken = "", key_webServiceURL = "";

    /**
     * Built in onCreate once init has read key_lgdDistrictId. It is used by the single
     * sub-district load.
     */
    private String api_getSubDistrict = "";
    /**
     * Set by the sub-district spinner listener. The id stays "" while the placeholder is selected
     * because the placeholder has no entry in mDataListSubDistrict.
     */
    private String rbkSubDistrictName = "", rbkSubDistrictId = "";
    private String api_getvillage = "";
    /**
     * Set by the village spinner listener. The name is compared with the placeholder in
     * setCondtions, and the id and name are both sent in the final XML body.
     */
    private String rbkVillageName = "", rbkVillageId = "";

    /**
     * Queue shared by the sub-district and village loads and stopped in onDestroy. It is separate
     * from rQueue, which carries the final add request.
     */
    private RequestQueue requestQueue;

    /**
     * newPid holds the PID XML returned by rd after capture. It stays null until a capture result
     * arrives and is spliced directly into the final request body.
     */
    private String str_Adhaar = "", str_VirtualId = "", newPid = null;
    private String userName = "", userMob = "";
    /**
     * The value as typed and the value actually sent. For Aadhaar the sent value is Config's
     * encrypted form, and for a virtual ID it is the same text.
     */
    private String str_AdhaarOrVirtualIdtoAuthenticate = "", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = "";
    /**
     * _ekycOrAuth is taken from the check response and read later in callNextRequest to pick the
     * add endpoint.
     */
    private String api_CheckAUTHorEKYC = "", _statusCode = "", _ekycOrAuth = "";
    private String api_AddRBK = "";

    //layout components
    private TextView txt_add_rbk_user, txt_rbk_user_namee, txt_rbk_user_mob, tv_select_sub_district,
            tv_select_id_type, tv_rbk_state,   tv_rbk_district,
            tv_state,  tv_district,tv_select_vill;
    private Button btn_authenticatee74;
    private EditText edtText_rbk_user_namee, edtText_rbk_user_mob, edt_txt_enterAdhaar74, edt_txt_entr_virtualId74;
    private RadioButton rBAadhar74, rBVirtualID74;
    private RadioGroup radioGroup74;
    private ImageView imageview_adhar_hide74, imageview_adhar_show74;
    private Spinner spinner_rbk_sub_district, spinner_rbk_village;

    /**
     * Display strings for the spinners, with the localized placeholder at index 0, so each spinner
     * position is one ahead of the matching entry in the data lists.
     */
    private ArrayList<String> arrList_subDistrict, arrList_village;

    /**
     * Parsed rows used to turn a selected name back into an id. The sub-district list is only
     * appended to, while the village list is cleared on each village load.
     */
    private List<SetDataSubDistricts> mDataListSubDistrict = new ArrayList<SetDataSubDistricts>();
    private List<SetDataVillages> mDataListVillages = new ArrayList<SetDataVillages>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        //disable screen shots
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Plays the entering animation. onBackPressed plays the reverse pair when the screen
        // closes.
        overridePendingTransition(R.anim.enter, R.anim.exit);

        setContentView(R.layout.activity_add_r_b_k_user1);

        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {

            // Builds a TextView with the app font to act as the action bar title through the
            // custom-view display option.
            TextView view = new TextView(getApplicationContext());

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            view.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface face = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            view.setTypeface(face);
            view.setGravity(Gravity.LEFT);
            view.setTextColor(getResources().getColor(R.color.white));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // setDisplayOptions replaces the whole option set with only the custom view, which is
            // why home-as-up is switched on again after this block.
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setSubtitle("Tarun");
            actionbar.setCustomView(view);
        }

        //back pressed button
        actionbar.setDisplayHomeAsUpEnabled(true);


        // Config is given both a context and the activity. It supplies the device id, Aadhaar
        // encryption, scanner calls and the alert helpers used after each response.
        config = new Config(this.getBaseContext(), this);
        selecectedLangData = new SelectedLanguageData(this.getBaseContext());
        // The transparent window background leaves only the styled spinner and message visible.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // rd receives every activity result in onActivityResult and afterwards exposes the PID to
        // send.
        rd = new RdCommonCode();

        // init must run before the listener and URL below, because it binds the views and reads
        // key_lgdDistrictId.
        init();


        // Only one ID field is visible at a time. The hidden one is emptied so that switching back
        // starts blank.
        radioGroup74.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rBAadhar74) {
                    edt_txt_enterAdhaar74.setVisibility(View.VISIBLE);
                    edt_txt_entr_virtualId74.setVisibility(View.GONE);

                    edt_txt_entr_virtualId74.setText("");
                } else if (checkedId == R.id.rBVirtualID74) {
                    edt_txt_enterAdhaar74.setVisibility(View.GONE);
                    edt_txt_enterAdhaar74.setText("");
                    edt_txt_entr_virtualId74.setVisibility(View.VISIBLE);
                }
            }
        });
        config.getScannerInfo();

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The saved district id is appended as is, so a missing preference gives a URL ending in
        // "NA".
        api_getSubDistrict = APIall.api_getSubDistrict + key_lgdDistrictId;

        // The dialog shown here is dismissed by either callback of makeRequestGetSubDistrict.
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestGetSubDistrict();

    }//end of onCreate()

    /**
     * Binds the views, reads device details and saved retailer preferences, sets the localized
     * labels, builds the check URL and creates rQueue. onCreate depends on all of these being done
     * before it continues.
     */
    private void init() {
        //edit text
        edtText_rbk_user_namee = findViewById(R.id.edtText_rbk_user_namee);
        edtText_rbk_user_mob = findViewById(R.id.edtText_rbk_user_mob);

        tv_rbk_state = findViewById(R.id.tv_rbk_state);

        tv_state = findViewById(R.id.tv_state);
        tv_district = findViewById(R.id.tv_district);


        //Text view
        txt_add_rbk_user = findViewById(R.id.txt_add_rbk_user);
        txt_rbk_user_namee = findViewById(R.id.txt_rbk_user_namee);
        txt_rbk_user_mob = findViewById(R.id.txt_rbk_user_mob);
        tv_select_sub_district = findViewById(R.id.tv_select_sub_district);

        tv_select_id_type = findViewById(R.id.tv_select_id_type);
        tv_select_vill = findViewById(R.id.tv_select_vill);

        tv_rbk_district = findViewById(R.id.tv_rbk_district);

        //Button
        btn_authenticatee74 = findViewById(R.id.btn_authenticatee74);

        spinner_rbk_sub_district = findViewById(R.id.spinner_rbk_sub_district);
        spinner_rbk_village = findViewById(R.id.spinner_rbk_village);
        radioGroup74 = findViewById(R.id.radioGroup74);
        rBAadhar74 = findViewById(R.id.rBAadhar74);
        rBVirtualID74 = findViewById(R.id.rBVirtualID74);

        edt_txt_enterAdhaar74 = findViewById(R.id.edt_txt_enterAdhaar74);
        edt_txt_entr_virtualId74 = findViewById(R.id.edt_txt_entr_virtualId74);

        imageview_adhar_hide74 = findViewById(R.id.imageview_adhar_hide74);
        imageview_adhar_show74 = findViewById(R.id.imageview_adhar_show74);

        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        // codeHash is computed from the package name taken on the line above.
        codeHash = config.fileToMD5(myPackageName);


        SharedPreferences pref = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = pref.getString("key_RetailerId", "NA");

        // The PIN comes from SetDataPin's static value, not from the preferences read around it.
        key_pin = SetDataPin.getRetailer_pin();

        key_aadharUserId = pref.getString("key_aadharUserId", "NA");
        key_stateShortName = pref.getString("key_stateShortName", "NA");
        key_loginToken = pref.getString("key_loginToken", "NA");
        key_webServiceURL = pref.getString("key_webServiceURL", "NA");
        key_stateName = pref.getString("key_stateName", "NA");
        key_districtName = pref.getString("key_districtName", "NA");
        key_lgdDistrictId = pref.getString("key_lgdDistrictId", "NA");
        key_districtId = pref.getString("key_districtId", "NA");
        key_stateId = pref.getString("key_stateId", "NA");


        //Setting data
        tv_rbk_state.setText(key_stateName);

        tv_rbk_district.setText(key_districtName);

        txt_rbk_user_namee.setText(SelectedLanguageData.RBKName);
        txt_rbk_user_mob.setText(SelectedLanguageData.MobileNumber);
        tv_select_sub_district.setText(SelectedLanguageData.SubDistrict);
        tv_select_vill.setText(SelectedLanguageData.Village);
        tv_select_id_type.setText(SelectedLanguageData.SelectIDType);
        rBAadhar74.setText(SelectedLanguageData.AadhaarNumber);
        rBVirtualID74.setText(SelectedLanguageData.VirtualID);
        edt_txt_enterAdhaar74.setHint(SelectedLanguageData.EnterAadhaarNumber);
        edt_txt_entr_virtualId74.setHint(SelectedLanguageData.EnterVirtualID);
        btn_authenticatee74.setText(SelectedLanguageData.Authenticate);
        tv_state.setText(SelectedLanguageData.State);
        tv_district.setText(SelectedLanguageData.District);


        txt_add_rbk_user.setText(SelectedLanguageData.AddRythuBharosaKendraRBKUser);

        // The check request's host comes from the saved webServiceURL, while the final add request
        // uses the APIall constants as they stand.
        api_CheckAUTHorEKYC = "https://" + key_webServiceURL + APIall.api_CheckAUTHorEKYC;

        // rQueue is used only by makeRequestForFinalStep.
        rQueue = Volley.newRequestQueue(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Any other id does nothing.
        int id = v.getId();
        if (id == R.id.btn_authenticatee74) {
            setCondtions();
        } else if (id == R.id.imageview_adhar_hide74) {//hide the pwd 1 st column
            // Masks both ID fields, whichever one is visible. The caret is put back at the end of
            // the text after the display change.
            edt_txt_enterAdhaar74.setTransformationMethod(new PasswordTransformationMethod());
            edt_txt_enterAdhaar74.setSelection(edt_txt_enterAdhaar74.getText().length());

            edt_txt_entr_virtualId74.setTransformationMethod(new PasswordTransformationMethod());
            edt_txt_entr_virtualId74.setSelection(edt_txt_entr_virtualId74.getText().length());

            // The hide icon is shown only while digits are readable, and the show icon only while
            // they are masked.
            imageview_adhar_hide74.setVisibility(View.INVISIBLE);
            imageview_adhar_show74.setVisibility(View.VISIBLE);
        } else if (id == R.id.imageview_adhar_show74) {//show the pwd 1 st column
            // A null transformation method displays the digits as plain text.
            edt_txt_enterAdhaar74.setTransformationMethod(null);
            edt_txt_enterAdhaar74.setSelection(edt_txt_enterAdhaar74.getText().length());

            edt_txt_entr_virtualId74.setTransformationMethod(null);
            edt_txt_entr_virtualId74.setSelection(edt_txt_entr_virtualId74.getText().length());

            imageview_adhar_hide74.setVisibility(View.VISIBLE);
            imageview_adhar_show74.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Runs the checks in a fixed order: name, mobile, sub-district, village, then the chosen ID.
     * The first failure shows a Snackbar and stops. Only when every check passes does the consent
     * dialog open.
     */
    private void setCondtions() {

        str_Adhaar = edt_txt_enterAdhaar74.getText().toString().trim();
        str_VirtualId = edt_txt_entr_virtualId74.getText().toString().trim();

        if (edtText_rbk_user_namee.getText().toString().trim().length() != 0) {

            // Only the trimmed length is checked. For example "98765" (5 characters) is rejected,
            // while any 10 characters pass, whether or not they are digits.
            if (edtText_rbk_user_mob.getText().toString().trim().length() != 10) {
                Snackbar.make(edt_txt_enterAdhaar74, SelectedLanguageData.Mobilenumberisrequired, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();

            } else if (rbkSubDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectSubDistrict)) {
                // Both selection checks compare against the localized placeholder text, so the
                // placeholder left at index 0 blocks submission.
                Snackbar.make(edt_txt_enterAdhaar74, SelectedLanguageData.PleaseselectSubDistrict, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();

            } else if (rbkVillageName.equalsIgnoreCase(SelectedLanguageData.SelectVillage)) {
                Snackbar.make(edt_txt_enterAdhaar74, SelectedLanguageData.PleaseSelectVillage, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();

            }

            else if (rBAadhar74.isChecked()) {

                // If neither radio button is checked, none of the following branches runs and the
                // tap has no visible effect.
                str_AdhaarOrVirtualIdtoAuthenticate = str_Adhaar;
                // Encryption happens before the length checks. The encrypted result is what the
                // check request sends as uid and the final body sends as aadharUser.
                RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarOrVirtualIdtoAuthenticate);
                if (str_AdhaarOrVirtualIdtoAuthenticate.length() == 0) {
                    Snackbar.make(edt_txt_enterAdhaar74, SelectedLanguageData.Aadhaarnumberisrequiredforregistration, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();

                } else if (str_AdhaarOrVirtualIdtoAuthenticate.length() > 0 && str_AdhaarOrVirtualIdtoAuthenticate.length() < 12) {
                    // Lengths 1 to 11 get the 12-digit message, for example an 11-digit entry. Any
                    // length of 12 or more goes on to the consent dialog.
                    Snackbar.make(edt_txt_enterAdhaar74, SelectedLanguageData.Aadhaarnumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();

                } else {
                    showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
                }
            } else if (rBVirtualID74.isChecked()) {
                // The virtual ID is stored unchanged in the sent field too, so both requests carry
                // it exactly as typed.
                str_AdhaarOrVirtualIdtoAuthenticate = str_VirtualId;
                RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = str_AdhaarOrVirtualIdtoAuthenticate;
                if (str_AdhaarOrVirtualIdtoAuthenticate.length() <= 0) {
                    Snackbar.make(edt_txt_enterAdhaar74, SelectedLanguageData.VirtualIDisrequired, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();

                } else if (str_AdhaarOrVirtualIdtoAuthenticate.length() > 0 && str_AdhaarOrVirtualIdtoAuthenticate.length() < 16) {
                    // Lengths 1 to 15 are rejected with the 16-digit message. A length of 16 or
                    // more goes on to the consent dialog.
                    Snackbar.make(edt_txt_enterAdhaar74, SelectedLanguageData.VirtualIDshouldbe16digitandonlynumberesareallowed, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();

                } else {
                    showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
                }
            }
        } else {
            Snackbar.make(edt_txt_enterAdhaar74, "RBK name is Required", Snackbar
                    .LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Shows a custom consent dialog with a bold title, an HTML body in a WebView, and Accept and
     * Decline buttons. Only Accept moves the flow on, to the check request.
     */
    private void showAlertOnAuthenticationClick(String Title, String desc) {
        //Initialize the Alert Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(AddRBKuserActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.layout_alert, null);
        final TextView tv_faq_ques = dialogLayout.findViewById(R.id.tv_faq_ques);

        Typeface face = Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf");
        tv_faq_ques.setTypeface(face);


        final WebView web_VW_TermCondition = dialogLayout.findViewById(R.id.webVw);
        web_VW_TermCondition.setVerticalScrollBarEnabled(false);

        tv_faq_ques.setText(Title);

        // The description is wrapped in a minimal HTML opening so that the paragraph is justified.
        // It is loaded as UTF-8 text/html.
        web_VW_TermCondition.loadData("<html><body>" +
                        "<p align=\"justify\">" + desc,
                "text/html", "utf-8");


        builder.setView(dialogLayout);

        Button btn_accept = dialogLayout.findViewById(R.id.button_alert_Accept);
        btn_accept.setText(SelectedLanguageData.Accept);

        Button btn_Decline = dialogLayout.findViewById(R.id.button_alert_Decline);
        btn_Decline.setText(SelectedLanguageData.Decline);

        // The dialog is created before the listeners are attached so that both buttons can dismiss
        // it.
        final AlertDialog alertDialogCreate = builder.create();
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    // Taps within 2000 ms of the last accepted tap are dropped. For example, a
                    // previous tap at 10,000 ms and a new one at 11,500 ms give a gap of 1,500, so
                    // the method returns here.
                    return;
                }

                alertDialogCreate.dismiss();
                // The timestamp is recorded only for accepted taps, so dropped taps do not extend
                // the window.
                mLastClickTime = SystemClock.elapsedRealtime();

                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                // The progress dialog shown just above is dismissed by the check request's
                // callbacks.
                makeRequestToCheckAUTHorEKYC();
            }
        });
        btn_Decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the dialog. The entered values stay, so Authenticate can
                // be pressed again.
                alertDialogCreate.dismiss();
            }
        });
        SafeUi.show(alertDialogCreate);
    }

    /**
     * Posts the device, retailer and identifier values as JSON on a queue created for this call,
     * which has no cache and is started here. Both callbacks stop it. The local queue hides the
     * field of the same name, so onDestroy does not stop this one.
     */
    public void makeRequestToCheckAUTHorEKYC() {

        final RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();

        // The map becomes the JSON object body, with one string field per entry.
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("entity", "add_user");
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("codeHash", codeHash);
        params.put("loginToken", key_loginToken);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_CheckAUTHorEKYC,
                new JSONObject(params), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                // The per-call queue is stopped as soon as any response arrives, because it serves
                // only this one request.
                requestQueue.stop();
                SafeUi.dismiss(pDialog);
                try {

                    // getString throws JSONException when a key is missing, which ends in the
                    // catch block's toast. This includes a missing ekycOrAuth when the status is
                    // "0".
                    _statusCode = response.getString("statusCode");
                    String description = response.getString("description");

                    // On "0" the mode is stored for callNextRequest and passed to Config, which
                    // starts PID capture. The capture's PID is then handled in onActivityResult.
                    if (_statusCode.equalsIgnoreCase("0")) {
                        _ekycOrAuth = response.getString("ekycOrAuth");

                        config.ScannerOnAndCapturePid(_ekycOrAuth);

                    } else if (_statusCode.equalsIgnoreCase("102")) {
                        // Status "102" goes through Config's alert that switches to the login
                        // screen. Any other status shows the description and keeps this screen
                        // open for another try.
                        config.AlertSuccessAndSwitchToLoginActivity(AddRBKuserActivity.this, "Alert", description);
                    } else {
                        config.AlertFailWithOutFinishingActivity(AddRBKuserActivity.this, "Alert", description);
                    }

                } catch (JSONException e) {
                    SafeUi.dismiss(pDialog);

                    CustomToastClass.mCustomToastMessage(AddRBKuserActivity.this, "Failed to get Response, try again later");

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(AddRBKuserActivity.this, "Failed to get Response, try again later");

            }
        }) {

            /*
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only the content type is added as a header. The JSON body itself comes from the
                // params map.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }

        };
        // Volley's HurlStack passes this value to HttpURLConnection as the connect and read
        // timeout, and 0 there means no time limit. The retry count and backoff use Volley's
        // defaults.
        int socketTimeout = 0;//0 ms
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        requestQueue.add(jsonObjReq);

    }

    /**
     * rd handles the result first so that getChangedPid reflects this capture. The flow continues
     * only when both the raw PID_DATA extra and the changed PID are non-null. The error code read
     * from the raw PID decides whether to send the final request or show ErrInfo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        rd.activityResult(requestCode, resultCode, data);
        // Guards against a null Intent, for example when the capture screen closes without
        // returning data.
        String pid = (data != null) ? data.getStringExtra("PID_DATA") : null;
        newPid = rd.getChangedPid();
        if (newPid != null && pid != null) {
            String ErrCode = XMLParser.getErrCode(pid);
            String ErrInfo = XMLParser.getErrInfo(pid);
            // Error code "0" means the capture succeeded. Any other code shows the accompanying
            // ErrInfo text and leaves the form as it was.
            if (ErrCode.equalsIgnoreCase("0")) {

                callNextRequest();

            } else {
                config.AlertFailWithOutFinishingActivity(AddRBKuserActivity.this, "Error", ErrInfo);
            }
        }

    }

    /**
     * Chooses the add endpoint from the mode stored by the check response, then reads the name and
     * mobile number again and sends the final request. The match ignores case, so "EKYC" selects
     * the eKYC branch. Any other mode value sends nothing.
     */
    private void callNextRequest() {
        //Next Request

        if (_ekycOrAuth.equalsIgnoreCase("eKYC")) {

            // eKYC mode uses the plain add endpoint and Auth mode uses the Auth variant. Both
            // branches otherwise follow the same steps.
            api_AddRBK = APIall.api_AddRBK;
            userName = edtText_rbk_user_namee.getText().toString().trim();
            userMob = edtText_rbk_user_mob.getText().toString().trim();
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestForFinalStep();

        } else if (_ekycOrAuth.equalsIgnoreCase("Auth")) {
            api_AddRBK = APIall.api_AddRBKWithAuth;

            userName = edtText_rbk_user_namee.getText().toString().trim();
            userMob = edtText_rbk_user_mob.getText().toString().trim();
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestForFinalStep();
        }

    }

    /**
     * Posts the XML body through rQueue to the endpoint chosen in callNextRequest and parses the
     * reply as JSON. Status "0" shows the localized success text, and the other statuses are
     * handled as in the check request.
     */
    private void makeRequestForFinalStep() {

        StringRequest volleyFinalStep = new StringRequest(Request.Method.POST, api_AddRBK, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                pDialog.hide();

                try {
                    // The reply is read as a JSON object even though the request body is XML.
                    // Malformed text or a missing key lands in the catch block and shows the
                    // exception message.
                    JSONObject Obj = new JSONObject(response);
                    String statusCode = Obj.getString("statusCode");
                    String description = Obj.getString("description");

                    if (statusCode.equalsIgnoreCase("0")) {
                        // On success the localized message is shown rather than the server's
                        // description.
                        config.AlertSuccessAndSwitchToUserMenuActivity(AddRBKuserActivity.this, "Success", SelectedLanguageData.UserAddedSuccessfully);

                    } else if (statusCode.equalsIgnoreCase("102")) {
                        config.AlertSuccessAndSwitchToLoginActivity(AddRBKuserActivity.this, "Alert", description);
                    } else {
                        config.AlertFailWithOutFinishingActivity(AddRBKuserActivity.this, "Alert", description);
                    }

                } catch (Exception e) {
                    Toast.makeText(AddRBKuserActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(AddRBKuserActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                // hide the progress dialog
                pDialog.hide();
            }
        }) {
            @Override
            public String getBodyContentType() {

                // Volley's getParamsEncoding defaults to UTF-8, giving "application/xml;
                // charset=UTF-8" unless that method is overridden.
                return "application/xml; charset=" + getParamsEncoding();
            }

            // Builds a single root element whose child fields come in a fixed order. newPid is
            // inserted as ready-made XML between villageName and loginToken, and the sub-district
            // and village ids come from the spinner lookups.
            @Override
            public byte[] getBody() throws AuthFailureError {
                // free-text values are escaped so they cannot alter the XML structure
                String httpPostBody = "<root><rid>" + key_RetailerId + "</rid>" +
                        "<pin>" + key_pin + "</pin>" +
                        "<mac>" + MacAddress + "</mac>" +
                        "<interfaceType>" + Config.interfaceType + "</interfaceType>" +
                        "<entity>add_user</entity>" +
                        "<stateShortName>" + key_stateShortName + "</stateShortName>" +
                        "<aadharUser>" + RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate + "</aadharUser> " +
                        "<userName>" + TextUtils.htmlEncode(userName) + "</userName>" +
                        "<mobileNo>" + TextUtils.htmlEncode(userMob) + "</mobileNo>" +
                        "<aadharUserId>" + key_aadharUserId + "</aadharUserId>" +
                        "<stateId>" + key_stateId + "</stateId>" +
                        "<districtId>" + key_districtId + "</districtId>" +
                        "<subDistrictId>" + rbkSubDistrictId + "</subDistrictId>" +
                        "<villageId>" + rbkVillageId + "</villageId>" +
                        "<villageName>" + TextUtils.htmlEncode(rbkVillageName) + "</villageName>" +
                        newPid +
                        "<loginToken>" + key_loginToken + "</loginToken>" +
                        "<codeHash>" + codeHash + "</codeHash></root>";

                if (httpPostBody == null)
                    return null;
                try {
                    // Encodes with the same charset named in the content type. If that charset is
                    // unsupported, null is returned and Volley writes no body.
                    return httpPostBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException e) {
                    return null;
                }


            }
        };
        // The same no-limit timeout policy as the check request.
        int socketTimeout = 0;//0 ms
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        volleyFinalStep.setRetryPolicy(policy);
        rQueue.add(volleyFinalStep);
    }

    /**
     * Creates the shared location queue, stores it in the field, and fetches the sub-district
     * array for the saved district. It fills the display and data lists and then builds the
     * spinner. makeRequestGetVillages reuses the queue created here.
     */
    private void makeRequestGetSubDistrict() {
        requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, api_getSubDistrict, null, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                SafeUi.dismiss(pDialog);
                try {

                    // The placeholder goes in first so that position 0 of the spinner means
                    // nothing chosen yet.
                    arrList_subDistrict = new ArrayList<>();

                    arrList_subDistrict.add(SelectedLanguageData.SelectSubDistrict);

                    for (int i = 0; i < response.length(); i++) {
                        JSONObject data = response.getJSONObject(i);
                        SetDataSubDistricts setDataSubDistricts = new SetDataSubDistricts();

                        // getString throws if a row lacks one of these keys. The catch then shows
                        // a toast, and the spinner is never given an adapter because
                        // mcustomSpinnerSubDistrict is skipped.
                        String subDistrictId = data.getString("subDistrictId");
                        String subDistrictName = data.getString("subDistrictName");
                        String districtId = data.getString("districtId");

                        setDataSubDistricts.setSubDistrictId(subDistrictId);
                        setDataSubDistricts.setSubDistrictName(subDistrictName);
                        setDataSubDistricts.setDistrictId(districtId);

                        //adding data to list
                        mDataListSubDistrict.add(setDataSubDistricts);

                        //adding only sub district names to arrList_subDistrict
                        arrList_subDistrict.add(subDistrictName);
                    }

                    // Setting the adapter makes the spinner report its initial selection, the
                    // placeholder, which resets the village spinner.
                    mcustomSpinnerSubDistrict();

                } catch (Exception e) {
                    Toast.makeText(AddRBKuserActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    SafeUi.dismiss(pDialog);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures only dismiss the progress dialog and toast the error. The lists
                // stay unset until the screen is opened again.
                SafeUi.dismiss(pDialog);
                Toast.makeText(AddRBKuserActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
        int socketTimeout = 0;//0 ms
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonArrayRequest.setRetryPolicy(policy);
        requestQueue.add(jsonArrayRequest);
    }


    /**
     * Attaches the sub-district names to the spinner. Each selection resolves the id by name and
     * then either resets the village list to its placeholder or fetches the villages for the
     * chosen sub-district.
     */
    public void mcustomSpinnerSubDistrict() {


        ArrayAdapter ad = new CustomSpinnerAdapter(AddRBKuserActivity.this, android.R.layout.simple_list_item_1, arrList_subDistrict);

        spinner_rbk_sub_district.setAdapter(ad);

        //listen for the selected sub district
        spinner_rbk_sub_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rbkSubDistrictName = parent.getItemAtPosition(position).toString();


                // Gives "" for the placeholder, since only server rows are in
                // mDataListSubDistrict.
                rbkSubDistrictId = getSubDistrictIdOnSubDistrictNameSelection(rbkSubDistrictName);

                //if the placeholder is selected, reset the village list; otherwise load its villages
                if (rbkSubDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectSubDistrict)) {


                    // A village list holding only the placeholder makes the village listener set
                    // rbkVillageName to the placeholder, so setCondtions asks for a village again.
                    arrList_village = new ArrayList<>();

                    arrList_village.add(SelectedLanguageData.SelectVillage);

                    mcustomSpinnerVillages();

                } else {
                    // For example, a selected sub-district id of "101" gives the village endpoint
                    // with "101" appended.
                    api_getvillage = APIall.api_getvillage + rbkSubDistrictId;
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestGetVillages();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fetches villages on the shared location queue, creating one only if the sub-district load
     * has not. No retry policy is set here, so Volley's defaults apply.
     */
    public void makeRequestGetVillages() {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, api_getvillage, null, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {

                SafeUi.dismiss(pDialog);
                try {

                    arrList_village = new ArrayList<>();
                    arrList_village.add(SelectedLanguageData.SelectVillage);
                    // Cleared so that name lookups only see the villages of the sub-district just
                    // selected.
                    mDataListVillages.clear();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject data = response.getJSONObject(i);
                        SetDataVillages setDataGetVillages = new SetDataVillages();

                        String villageId = "";
                        String villageNameInEnglish = "";
                        String subDistrictId = "";

                        // Missing keys leave "", so such a row still appears, as a blank spinner
                        // entry with a blank id.
                        if (data.has("villageId")) {
                            villageId = data.getString("villageId");

                        }

                        if (data.has("villageNameInEnglish")) {
                            villageNameInEnglish = data.getString("villageNameInEnglish");
                        }

                        if (data.has("subDistrictId")) {
                            subDistrictId = data.getString("subDistrictId");
                        }

                        setDataGetVillages.setVillageId(villageId);
                        setDataGetVillages.setVillageNameInEnglish(villageNameInEnglish);
                        setDataGetVillages.setSubDistrictId(subDistrictId);

                        //adding data to list
                        mDataListVillages.add(setDataGetVillages);

                        //adding only village names to arrList_village
                        arrList_village.add(villageNameInEnglish);
                    }
                    // Rebinding the adapter reports position 0 again, which resets rbkVillageName
                    // to the placeholder after each sub-district change.
                    mcustomSpinnerVillages();

                } catch (Exception e) {
                    Toast.makeText(AddRBKuserActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    SafeUi.dismiss(pDialog);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                Toast.makeText(AddRBKuserActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Returns the id of the first row whose name equals the given one exactly, with case counting.
     * For example, with rows ("10", "North") and ("11", "South"), "South" gives "11". Names that
     * match no row, including the placeholder, give "".
     */
    public String getSubDistrictIdOnSubDistrictNameSelection(String subDistrictName) {

        String subDistrictId = "";
        //looping through the list with 'for'EachLoop
        for (SetDataSubDistricts subDistrict : mDataListSubDistrict) {

            //if the names match, take this sub district's id
            if (subDistrict.getSubDistrictName().equals(subDistrictName)) {
                subDistrictId = subDistrict.getSubDistrictId();
                //stop the for each
                break;
            }
        }
        return subDistrictId;
    }

    /**
     * Attaches the village names to the spinner and records the selected name and its id through
     * the lookup below.
     */
    public void mcustomSpinnerVillages() {

        ArrayAdapter ad = new CustomSpinnerAdapter(AddRBKuserActivity.this, android.R.layout.simple_list_item_1, arrList_village);

        spinner_rbk_village.setAdapter(ad);

        //listen for the selected village
        spinner_rbk_village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rbkVillageName = parent.getItemAtPosition(position).toString();

                rbkVillageId = getVillageIdOnVillageNameSelection(rbkVillageName);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Same first-match lookup as the sub-district version. With duplicate names the earlier row's
     * id is returned, and a blank name matches the first row that had no village name.
     */
    public String getVillageIdOnVillageNameSelection(String villageName) {

        String villageId = "";
        //looping through the list with 'for' EachLoop
        for (SetDataVillages village : mDataListVillages) {

            //if the names match, take this village's id
            if (village.getVillageNameInEnglish().equals(villageName)) {
                villageId = village.getVillageId();
                //stop the for each
                break;
            }
        }
        return villageId;
    }

    /**
     * Stops only the location-list queue held in the field. The final request runs on rQueue and
     * the check request on its own per-call queue.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }

    /**
     * For toolbar back press
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports that the up navigation was handled after the back handling has
        // run.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide after the activity finishes, pairing with the entry animation in
        // onCreate.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
