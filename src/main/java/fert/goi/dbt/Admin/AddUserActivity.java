/*
 * Enrols a new user for a retailer in two server round trips, gated by identity-capture consent.
 * onCreate and init load the stored retailer settings from the "MyRetailerDetails" preferences and
 * build the check URL. The authenticate button runs setCondtions, which validates the form and
 * opens a consent dialog. Accepting the dialog posts a JSON check whose ekycOrAuth value is passed
 * to config.ScannerOnAndCapturePid. An activity result carrying PID_DATA and a PID from rd then
 * leads callNextRequest to pick the eKYC or Auth endpoint, and makeRequestForFinalStep posts an
 * XML body. Fields carry state between these steps, so each step relies on values the previous one
 * stored.
 */
package fert.goi.dbt.Admin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.XMLParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddUserActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Receives every activity result in onActivityResult and supplies the PID block that the final
     * XML body embeds.
     */
    private RdCommonCode rd;

    private EditText edtText_user_namee, edtText_user_mob, edt_txt_enterAdhaar44, edt_txt_entr_virtualId44;
    private RadioButton rBAadhar44, rBVirtualID44;
    private RadioGroup radioGroup44;
    private TextView txt_add_user, txt_user_namee, txt_user_mob, txt_select_idType;
    private ProgressDialog pDialog;
    private Button btn_authenticatee;
    private Config config;
    /**
     * Time of the last accepted consent tap, used for a two-second debounce; it starts at 0, so
     * the first tap passes.
     */
    private long mLastClickTime = 0;
    private RequestQueue requestQueue;
    /**
     * State shared across the flow: init fills the key_ values and URLs, setCondtions fills the ID
     * strings, the check response sets _ekycOrAuth, and callNextRequest fills userName and userMob
     * just before the final post.
     */
    private String userName = "", userMob = "", key_loginToken = "", key_aadharUserId = "", myPackageName = "", _statusCode = "", _ekycOrAuth = ""
            , key_stateShortName = "", key_RetailerId = "",
            key_pin = "", MacAddress = "", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = "", codeHash = "",
            str_Adhaar = "", str_VirtualId = "", str_AdhaarOrVirtualIdtoAuthenticate = "", api_CheckAUTHorEKYC = "";
    private SelectedLanguageData selecectedLangData;
    private ImageView imageview_adhar_hide34, imageview_adhar_show34;

    /**
     * Set only in onActivityResult from rd.getChangedPid(); it is inserted into the final XML body
     * as is.
     */
    private String newPid = null;
    /**
     * Final endpoint URL, chosen by callNextRequest from _ekycOrAuth before
     * makeRequestForFinalStep reads it.
     */
    private String api = "", key_webServiceURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window, which shows identity numbers, out of screenshots and out
        // of screen previews on non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_add_user1);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            TextView textview = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textview.setLayoutParams(layoutParams);
            textview.setText(SelectedLanguageData.DBTINFertilizer);
            textview.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));

            textview.setGravity(Gravity.LEFT);
            textview.setTextColor(getResources().getColor(R.color.white));
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(textview);
        }

        // This call sits outside the null check above, so it runs whether or not the custom title
        // was set.
        mActionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext(), this);
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(AddUserActivity.this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rd = new RdCommonCode();

        // init must run before the listener below, because the listener uses radioGroup44 and the
        // edit text fields that init looks up.
        init();

        radioGroup44.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows only the field for the chosen ID type and clears the hidden one. Without
                // the clearing, a value typed before switching would stay in the field that is now
                // hidden.
                switch (checkedId) {
                    case R.id.rBAadhar44:
                        edt_txt_enterAdhaar44.setVisibility(View.VISIBLE);
                        edt_txt_entr_virtualId44.setVisibility(View.GONE);

                        edt_txt_entr_virtualId44.setText("");
                        break;

                    case R.id.rBVirtualID44:
                        edt_txt_enterAdhaar44.setVisibility(View.GONE);
                        edt_txt_enterAdhaar44.setText("");

                        edt_txt_entr_virtualId44.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });

        config.getScannerInfo();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Looks up the views, applies the texts for the chosen language, and loads the retailer values
     * that both requests send. The MAC value, package name and code hash come from config and are
     * reused by every request body.
     */
    private void init() {

        edtText_user_namee = findViewById(R.id.edtText_user_namee);
        edtText_user_mob = findViewById(R.id.edtText_user_mob);

        rBAadhar44 = findViewById(R.id.rBAadhar44);
        rBVirtualID44 = findViewById(R.id.rBVirtualID44);
        radioGroup44 = findViewById(R.id.radioGroup44);
        edt_txt_enterAdhaar44 = findViewById(R.id.edt_txt_enterAdhaar44);
        edt_txt_entr_virtualId44 = findViewById(R.id.edt_txt_entr_virtualId44);
        txt_add_user = findViewById(R.id.txt_add_user);
        txt_user_namee = findViewById(R.id.txt_user_namee);
        txt_user_mob = findViewById(R.id.txt_user_mob);
        txt_select_idType = findViewById(R.id.txt_select_idType);

        btn_authenticatee = findViewById(R.id.btn_authenticatee);

        imageview_adhar_hide34 = findViewById(R.id.imageview_adhar_hide34);
        imageview_adhar_show34 = findViewById(R.id.imageview_adhar_show34);

        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        //Language Data
        txt_add_user.setText(SelectedLanguageData.AddUser);
        txt_user_namee.setText(SelectedLanguageData.UserName);
        txt_user_mob.setText(SelectedLanguageData.MobileNumber);
        txt_select_idType.setText(SelectedLanguageData.SelectIdType);
        rBAadhar44.setText(SelectedLanguageData.AadhaarNo);
        rBVirtualID44.setText(SelectedLanguageData.VirtualID);
        edt_txt_enterAdhaar44.setHint(SelectedLanguageData.EnterAadhaarNumber);
        edt_txt_entr_virtualId44.setHint(SelectedLanguageData.EnterVirtualID);
        btn_authenticatee.setText(SelectedLanguageData.Authenticate);

        requestQueue = Volley.newRequestQueue(this);

        SharedPreferences prefs = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = prefs.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN is read from SetDataPin's static getter, not from the preferences file.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prefs.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = prefs.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = prefs.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = prefs.getString("key_webServiceURL", "no_key_webServiceURL");

        api_CheckAUTHorEKYC = "https://" + key_webServiceURL + APIall.api_CheckAUTHorEKYC;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the button starts validation, and the two eye icons mask or
        // unmask both ID fields together while swapping which icon is visible.
        switch (v.getId()) {
            case R.id.btn_authenticatee:
                setCondtions();
                break;

            case R.id.imageview_adhar_hide34:
                edt_txt_enterAdhaar44.setTransformationMethod(new PasswordTransformationMethod());
                // Moves the cursor back to the end, because changing the transformation method
                // resets the selection.
                edt_txt_enterAdhaar44.setSelection(edt_txt_enterAdhaar44.getText().length());

                edt_txt_entr_virtualId44.setTransformationMethod(new PasswordTransformationMethod());
                edt_txt_entr_virtualId44.setSelection(edt_txt_entr_virtualId44.getText().length());

                //Show Hide Button
                imageview_adhar_hide34.setVisibility(View.INVISIBLE);
                imageview_adhar_show34.setVisibility(View.VISIBLE);
                break;

            case R.id.imageview_adhar_show34:
                edt_txt_enterAdhaar44.setTransformationMethod(null);
                edt_txt_enterAdhaar44.setSelection(edt_txt_enterAdhaar44.getText().length());

                edt_txt_entr_virtualId44.setTransformationMethod(null);
                edt_txt_entr_virtualId44.setSelection(edt_txt_entr_virtualId44.getText().length());

                //Show Hide Button
                imageview_adhar_hide34.setVisibility(View.VISIBLE);
                imageview_adhar_show34.setVisibility(View.INVISIBLE);
                break;


        }
    }

    //--=================SET Conditions==========================================================================\\
    private void setCondtions() {
        str_Adhaar = edt_txt_enterAdhaar44.getText().toString().trim();
        str_VirtualId = edt_txt_entr_virtualId44.getText().toString().trim();
        if (!edtText_user_namee.getText().toString().trim().equalsIgnoreCase("")) {
            if (!edtText_user_mob.getText().toString().trim().equalsIgnoreCase("")) {
                if (rBAadhar44.isChecked()) {
                    str_AdhaarOrVirtualIdtoAuthenticate = str_Adhaar;
                    // The Aadhaar number is encrypted before its length is checked, so the
                    // encrypted value is ready for both requests once validation passes.
                    RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarOrVirtualIdtoAuthenticate);
                    // Only a lower bound is enforced. With 11 characters the Snackbar asking for
                    // 12 digits appears; with 12 or more the consent dialog opens. The code does
                    // not test whether the characters are digits.
                    if (str_AdhaarOrVirtualIdtoAuthenticate.length() == 0) {
                        Snackbar.make(edtText_user_namee, SelectedLanguageData.Aadhaarnumberisrequiredforregistration, Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    } else if (str_AdhaarOrVirtualIdtoAuthenticate.length() > 0 && str_AdhaarOrVirtualIdtoAuthenticate.length() < 12) {
                        Snackbar.make(edtText_user_namee, SelectedLanguageData.Aadhaarnumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    } else {
                        showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
                    }

                } else if (rBVirtualID44.isChecked()) {
                    // For a virtual ID the raw string is stored in both the plain field and the
                    // field sent as "uid" and "aadharUser", with no EncryptAadhar call.
                    str_AdhaarOrVirtualIdtoAuthenticate =
                            RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = this.str_VirtualId;
                    if (str_AdhaarOrVirtualIdtoAuthenticate.length() <= 0) {
                        Snackbar.make(edtText_user_namee, SelectedLanguageData.VirtualIDisrequired, Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    } else if (str_AdhaarOrVirtualIdtoAuthenticate.length() > 0 && str_AdhaarOrVirtualIdtoAuthenticate.length() < 16) {
                        Snackbar.make(edtText_user_namee, SelectedLanguageData.VirtualIDshouldbe16digitandonlynumberesareallowed, Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    } else {
                        showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
                    }
                }

            } else {
                Snackbar.make(edtText_user_namee, SelectedLanguageData.Mobilenumberisrequired, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            }

        } else {
            Snackbar.make(edtText_user_namee, SelectedLanguageData.UserNameisrequired, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }


    //----------Dialog Show---------------------\
    private void showAlertOnAuthenticationClick(String alertHeadderTitle, String alertDescription) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_alert, null);
        TextView tv_alertHeadderTitle = view.findViewById(R.id.tv_faq_ques);
        tv_alertHeadderTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf"));
        WebView webView = view.findViewById(R.id.webVw);
        webView.setVerticalScrollBarEnabled(false);

        tv_alertHeadderTitle.setText(alertHeadderTitle);
        // The body is passed as HTML so that markup inside consentDetails is rendered rather than
        // shown as raw text.
        webView.loadData("<html><body><p align=\"justify\">"
                + alertDescription, "text/html", "utf-8");

        builder.setView(view);

        Button btn_alert_accept = view.findViewById(R.id.button_alert_Accept);
        btn_alert_accept.setText(SelectedLanguageData.Accept);
        Button btn_alert_decline = view.findViewById(R.id.button_alert_Decline);
        btn_alert_decline.setText(SelectedLanguageData.Decline);
        final AlertDialog alertDialog = builder.create();

        btn_alert_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores Accept taps less than 2000 ms after the previous accepted tap. For
                // example, a tap at 5000 ms followed by one at 6500 ms differs by 1500, so the
                // second tap returns early and a duplicate request is not sent.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                alertDialog.dismiss();
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);

                makeRequestToCheckAUTHOorEKYC();
            }
        });
        btn_alert_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        SafeUi.show(alertDialog);
    }

    /**
     * Posts the retailer credentials and the chosen ID as JSON, with entity "add_user". A status
     * of "0" hands ekycOrAuth to config.ScannerOnAndCapturePid, status "102" shows an alert
     * through AlertSuccessAndSwitchToLoginActivity, and any other status shows the server
     * description without finishing the activity.
     */
    public void makeRequestToCheckAUTHOorEKYC() {

        // Uses a separate cache-less queue that the local variable shadows from the field. It is
        // started here and stopped in both callbacks, so each check has its own queue.
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        final RequestQueue requestQueue = new RequestQueue(cache, network);

        requestQueue.start();

        Map<String, String> params = new HashMap();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("entity", "add_user");
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("codeHash", codeHash);
        params.put("loginToken", key_loginToken);

        // new JSONObject(params) serialises the map, so the keys below become the JSON field
        // names.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, api_CheckAUTHorEKYC, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        requestQueue.stop();
                        SafeUi.dismiss(pDialog);

                        try {
                            // A response without statusCode or description throws JSONException,
                            // which falls into the catch block and shows the generic failure
                            // toast.
                            _statusCode = response.getString("statusCode");
                            String _description = response.getString("description");
                            if (_statusCode.equalsIgnoreCase("0")) {

                                // The stored value decides the endpoint later in callNextRequest,
                                // so it must survive until the activity result arrives.
                                _ekycOrAuth = response.getString("ekycOrAuth");
                                config.ScannerOnAndCapturePid(_ekycOrAuth);

                            } else if (_statusCode.equalsIgnoreCase("102")) {
                                config.AlertSuccessAndSwitchToLoginActivity(AddUserActivity.this, "Alert", _description);
                            } else {
                                config.AlertFailWithOutFinishingActivity(AddUserActivity.this, "Alert", _description);
                            }

                        } catch (JSONException e) {
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(AddUserActivity.this, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(AddUserActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Replaces any default headers with only this Content-Type.
                Map<String, String> headers = new HashMap();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // A timeout of 0 ms is passed by HurlStack to HttpURLConnection, where zero means no time
        // limit. The policy allows one retry with a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        rd.activityResult(requestCode, resultCode, data);

        String pidXml = null;
        if (data != null) {
            pidXml = data.getStringExtra("PID_DATA");
        }
        {
            newPid = rd.getChangedPid();
            if ((newPid != null) && (pidXml != null)) {
                // The error code and info are parsed from the raw PID_DATA XML. An error code of
                // "0" proceeds to the final request, and anything else shows errInfo in an alert.
                String errCode = XMLParser.getErrCode(pidXml);
                String errInfo = XMLParser.getErrInfo(pidXml);
                if (errCode.equalsIgnoreCase("0")) {
                    callNextRequest();
                } else {
                    config.AlertFailWithOutFinishingActivity(AddUserActivity.this, "Error", errInfo);
                }

            }
        }
    }

    private void callNextRequest() {
        // Maps the mode from the check response to an endpoint, comparing case-insensitively:
        // "eKYC" uses registerPos and "Auth" uses registerPosWithAuth. Any other value sends
        // nothing. Name and mobile are re-read here, so edits made after validation are the ones
        // posted.
        if (_ekycOrAuth.equalsIgnoreCase("eKYC")) {
            api = "https://" + key_webServiceURL + APIall.registerPos;
            userName = edtText_user_namee.getText().toString().trim();
            userMob = edtText_user_mob.getText().toString().trim();
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestForFinalStep();
        } else if (_ekycOrAuth.equalsIgnoreCase("Auth")) {
            api = "https://" + key_webServiceURL + APIall.registerPosWithAuth;
            userName = edtText_user_namee.getText().toString().trim();
            userMob = edtText_user_mob.getText().toString().trim();
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestForFinalStep();
        }
    }

    // Escapes user-entered text before it is placed inside the XML request body
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Posts an XML body to the chosen endpoint through the field queue created in init. Status "0"
     * shows the success alert that switches to the user menu, "102" shows the alert that switches
     * to login, and other codes show the server description.
     */
    private void makeRequestForFinalStep() {
        StringRequest finalStepRequest = new StringRequest(Request.Method.POST, api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // hide() keeps the same ProgressDialog instance, which callNextRequest
                        // shows again on a later attempt.
                        pDialog.hide();

                        try {
                            JSONObject _Obj = new JSONObject(response);
                            String statusCode = _Obj.getString("statusCode");
                            String description = _Obj.getString("description");

                            if (statusCode.equalsIgnoreCase("0")) {
                                config.AlertSuccessAndSwitchToUserMenuActivity(AddUserActivity.this, "Success", SelectedLanguageData.UserAddedSuccessfully);
                            } else if (statusCode.equalsIgnoreCase("102")) {
                                config.AlertSuccessAndSwitchToLoginActivity(AddUserActivity.this, "Alert", description);
                            } else {
                                config.AlertFailWithOutFinishingActivity(AddUserActivity.this, "Alert", description);
                            }

                        } catch (Exception e) {
                            // A response that is not JSON, or that lacks either key, ends here.
                            // Appending "" means a null exception message is shown as "null".
                            Toast.makeText(AddUserActivity.this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(AddUserActivity.this, error.getMessage() + "", Toast.LENGTH_SHORT).show();
                pDialog.hide();
            }
        }) {
            @Override
            public String getBodyContentType() {
                // getParamsEncoding() is Volley's parameter charset, UTF-8 by default, so the
                // declared charset matches the one getBody encodes with.
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Only the user-entered name, mobile number and ID string go through escapeXml.
                // newPid is appended between aadharUserId and loginToken as a ready-made XML
                // fragment from the capture.
                String httpPostBody = "<root><rid>" + key_RetailerId + "</rid><pin>" + key_pin + "</pin><mac>" + MacAddress + "</mac><interfaceType>" + Config.interfaceType + "</interfaceType><entity>add_user</entity><stateShortName>" + key_stateShortName + "</stateShortName>"
                        + "<aadharUser>" + escapeXml(RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate) + "</aadharUser>"
                        + " <userName>" + escapeXml(userName) + "</userName><mobileNo>" + escapeXml(userMob) + "</mobileNo><aadharUserId>" + key_aadharUserId + "</aadharUserId>" + newPid + "" +
                        "<loginToken>" + key_loginToken + "</loginToken><codeHash>" + codeHash + "</codeHash></root>";

                try {
                    return httpPostBody == null ? null : httpPostBody.getBytes(getParamsEncoding());

                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

        };


        // Same policy as the check request: no time limit and one retry.
        finalStepRequest.setRetryPolicy(new DefaultRetryPolicy(0
                , 1, 1.0f));
        requestQueue.add(finalStepRequest);
        Log.d("Request==", finalStepRequest.toString());

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar's up arrow through onBackPressed, so it uses the same exit
        // animation as the back key.
        onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
