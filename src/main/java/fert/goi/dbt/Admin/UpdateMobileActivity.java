/*
 * Lets a retailer replace the registered mobile number through two server round trips, with a
 * biometric capture between validation and the first request. The authenticate button checks the
 * old and new numbers and shows a consent dialog. Accepting it starts a capture through
 * config.ScannerOnAndCapturePid, whose result returns in onActivityResult and triggers an XML
 * gen_otp request. A reply carrying refNo stores refNo and mobileNo in fields and reveals the OTP
 * section, after which the update button posts a JSON verify_otp request built from those fields.
 * Both requests go to the same APIall.api_generate_otp URL, differ by their entity value, and
 * reuse the retailer details that init loads from shared preferences.
 */
package fert.goi.dbt.Admin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class UpdateMobileActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edtText_old_mob, edtText_new_mob, edtText_enter_otp;
    private TextView txt_ref_number, txt_update_mobile, txt_old_mob, txt_new_mob, txt_ref_num, txt_enter_otp11;
    private LinearLayout ll_verify_otp;
    private Button btn_update28, btn_authenticatee29;
    /**
     * Elapsed-realtime timestamp of the last accepted consent Accept tap; the starting value of
     * zero lets the first tap through.
     */
    private long mLastClickTime = 0;

    /**
     * Loaded once in init from the MyRetailerDetails preferences, except key_pin, which comes from
     * SetDataPin; every request body reuses these values.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "";
    private String key_webServiceURL = "", key_ekycOrAuth = "";
    private String api_generate_otp = "", MacAddress = "", myPackageName = "", codeHash = "";
    /**
     * str_old_mob and str_new_mob hold the trimmed input captured by setRestrictions, newPid is
     * set in onActivityResult and inserted into the gen_otp body, and str_otp is captured by
     * OtpRestrictions.
     */
    private String str_old_mob = "", str_new_mob = "", newPid = null, api_verify = "", str_otp = "";
    /**
     * Filled from the gen_otp reply; refNo and mobileNo are sent back in the verify_otp request,
     * so they stay empty until that reply has arrived.
     */
    private String sNo = "", rid = "", refNo = "", mobileNo = "";

    private Config config;
    private RdCommonCode rd;
    private RequestQueue requestQueue;
    private SelectedLanguageData selecectedLangData;
    private ProgressDialog pDialog;
    /**
     * Consent dialog built by showAlertOnAuthenticationClick, kept as a field so the Accept
     * handler and the gen_otp reply can both dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_update_mobile);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView tv = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv.setTypeface(typeface);
            tv.setGravity(Gravity.LEFT);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(tv);
        }

        actionBar.setDisplayHomeAsUpEnabled(true);

        // config must exist before init runs, because init reads the device identifier, package
        // name and code hash through it.
        config = new Config(getBaseContext(), UpdateMobileActivity.this);
        selecectedLangData=new SelectedLanguageData(getBaseContext());


        pDialog = new ProgressDialog(UpdateMobileActivity.this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This shared queue serves only the gen_otp request; the verify_otp request builds its own
        // queue each time.
        requestQueue = Volley.newRequestQueue(UpdateMobileActivity.this);

        rd = new RdCommonCode();

        init();
        // Scanner information is read once at start-up, before any capture can be started from the
        // consent dialog.
        config.getScannerInfo();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void init() {

        edtText_old_mob = findViewById(R.id.edtText_old_mob);
        edtText_new_mob = findViewById(R.id.edtText_new_mob);
        txt_ref_number = findViewById(R.id.txt_ref_number);


        edtText_enter_otp = findViewById(R.id.edtText_enter_otp);
        ll_verify_otp = findViewById(R.id.ll_verify_otp);
        // The OTP entry section stays hidden until a gen_otp reply carrying refNo makes it
        // visible.
        ll_verify_otp.setVisibility(View.GONE);

        btn_authenticatee29 = findViewById(R.id.btn_authenticatee29);

        txt_update_mobile = findViewById(R.id.txt_update_mobile);
        txt_old_mob = findViewById(R.id.txt_old_mob);
        txt_new_mob = findViewById(R.id.txt_new_mob);
        txt_ref_num = findViewById(R.id.txt_ref_num);
        txt_enter_otp11 = findViewById(R.id.txt_enter_otp11);
        btn_update28 = findViewById(R.id.btn_update28);


        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        // codeHash is whatever config.fileToMD5 returns for the package name, and it is sent with
        // both requests.
        codeHash = config.fileToMD5(myPackageName);

        txt_update_mobile.setText(selecectedLangData.UpdateMobileNumber);
        txt_old_mob.setText(selecectedLangData.EnterOldMobileNumber);
        txt_new_mob.setText(selecectedLangData.EnterNewMobileNumber);
        btn_authenticatee29.setText(selecectedLangData.Authenticate);
        txt_ref_num.setText(selecectedLangData.RefNumber);
        txt_enter_otp11.setText(selecectedLangData.EnterOTP);
        btn_update28.setText(selecectedLangData.Update);



        // A key that was never stored reads as "NA", so requests are still built, just with "NA"
        // in those fields.
        SharedPreferences sharedPreferences = getSharedPreferences("MyRetailerDetails",MODE_PRIVATE);
        key_RetailerId = sharedPreferences.getString("key_RetailerId", "NA");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sharedPreferences.getString("key_aadharUserId", "NA");
        key_stateShortName = sharedPreferences.getString("key_stateShortName", "NA");
        key_loginToken = sharedPreferences.getString("key_loginToken", "NA");
        key_webServiceURL=sharedPreferences.getString("key_webServiceURL","NA");
        key_ekycOrAuth=sharedPreferences.getString("key_ekycOrAuth","NA");

        // The same endpoint serves both the gen_otp and verify_otp calls; the entity field in each
        // body selects the operation.
        api_generate_otp= APIall.api_generate_otp;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_authenticatee29) {
            setRestrictions();
        } else if (id == R.id.btn_update28) {
            OtpRestrictions();
        }
    }

    /**
     * The checks run in order and stop at the first failure, each shown as a Snackbar anchored on
     * the old-number field. Only a minimum of 10 characters is checked here: "98765" fails at the
     * third check, while an 11-character entry passes on to the consent dialog.
     */
    private void setRestrictions() {
        str_old_mob = edtText_old_mob.getText().toString().trim();
        str_new_mob = edtText_new_mob.getText().toString().trim();
        if (str_old_mob.length() == 0) {
            Snackbar.make(edtText_old_mob, selecectedLangData.OldMobileNumberisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        } else if (str_new_mob.length() == 0) {
            Snackbar.make(edtText_old_mob, selecectedLangData.NewMobileNumberisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        } else if (str_old_mob.length() < 10 || str_new_mob.length() < 10) {
            Snackbar.make(edtText_old_mob, selecectedLangData.OnlynumbersareallowedandMobilenumbershouldbe10digits, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        } else {
            showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
        }
    }

    /**
     * Only emptiness of the trimmed OTP is checked, so any non-empty text is sent. The progress
     * dialog shown here is dismissed by either verify_otp callback.
     */
    private void OtpRestrictions() {
        str_otp = edtText_enter_otp.getText().toString().trim();
        if (str_otp.length() <= 0) {
            Snackbar.make(edtText_enter_otp, selecectedLangData.OTPisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        } else {
            pDialog.setMessage("Verifying...");
            SafeUi.show(pDialog);
            makeRequestVerifyOTP();

        }
    }

    /**
     * Builds a private queue with no cache over a plain HTTP stack, starts it, and stops it from
     * whichever callback fires, so each call owns one short-lived queue. The map becomes the JSON
     * body; refNo and mobileNo come from the earlier gen_otp reply and str_otp from
     * OtpRestrictions.
     */
    private void makeRequestVerifyOTP() {
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        RequestQueue mRequestQueue = new RequestQueue(cache, network);
        mRequestQueue.start();
        Map<String, String> params = new HashMap();
        params.put("rid", key_RetailerId);
        params.put("pin",key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId", key_aadharUserId);
        params.put("refNo", refNo);
        params.put("mobileNo", mobileNo);
        params.put("otp", str_otp);
        params.put("entity", "verify_otp");
        params.put("stateShortName", key_stateShortName);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,api_generate_otp,
                new JSONObject(params), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                // Stopping here ends the dispatcher threads of the queue created for this single
                // request.
                mRequestQueue.stop();

                try {
                    // A reply without statusCode shows nothing beyond dismissing the dialog. A
                    // reply that has statusCode but no description throws from getString and lands
                    // in the catch.
                    if (response.has("statusCode")) {
                        String statusCode = response.getString("statusCode");
                        String description = response.getString("description");

                        if (statusCode.equalsIgnoreCase("0")) {

                            // On status "0" the new number typed earlier, not the mobileNo
                            // returned by gen_otp, is saved as key_mobileNo. commit writes
                            // synchronously, before the success alert switches screens.
                            SharedPreferences.Editor editor = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit();
                            editor.putString("key_mobileNo", str_new_mob);
                            editor.commit();

                            config.AlertSuccessAndSwitchToUserMenuActivity(UpdateMobileActivity.this, "Success", description);

                        } else {
                            config.AlertFailWithOutFinishingActivity(UpdateMobileActivity.this, "Alert", description);
                        }
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(UpdateMobileActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                mRequestQueue.stop();
                CustomToastClass.mCustomToastMessage(UpdateMobileActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // An initial timeout of 0 ms leaves the HttpURLConnection under HurlStack waiting without
        // limit. The request is retried at most once, and the multiplier of 1.0 leaves the timeout
        // unchanged.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        mRequestQueue.add(jsonObjReq);
    }

    /**
     * Shows the consent text as a justified HTML paragraph in a WebView, with Accept and Decline
     * buttons. Only Accept continues the flow by starting the capture; Decline just closes the
     * dialog.
     */
    private void showAlertOnAuthenticationClick(String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(UpdateMobileActivity.this);
        View layoutView = getLayoutInflater().inflate(R.layout.layout_alert, null);
        TextView tv_faq_ques = layoutView.findViewById(R.id.tv_faq_ques);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf");
        tv_faq_ques.setTypeface(typeface);
        WebView webVw = layoutView.findViewById(R.id.webVw);
        webVw.setVerticalScrollBarEnabled(false);
        tv_faq_ques.setText(title);
        webVw.loadData("<html><body>" +
                "<p align=\"justify\">" + message, "text/html", "utf-8");
        dialogBuilder.setView(layoutView);
        Button button_alert_Accept = layoutView.findViewById(R.id.button_alert_Accept);
        button_alert_Accept.setText(selecectedLangData.Accept);
        Button button_alert_Decline =layoutView.findViewById(R.id.button_alert_Decline);
        button_alert_Decline.setText(selecectedLangData.Decline);
        dialog = dialogBuilder.create();
        button_alert_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // For example, a second tap 1500 ms after an accepted one is dropped, while a tap
                // at 2500 ms goes through and resets this timestamp.
                mLastClickTime = SystemClock.elapsedRealtime();

                // The consent dialog is closed before the capture starts; a successful gen_otp
                // reply calls dismiss again on the same dialog.
                dialog.dismiss();
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                // The scanner reply arrives later in onActivityResult, which continues the flow.
                // The progress dialog shown here is hidden when the scanner result arrives.
                config.ScannerOnAndCapturePid(key_ekycOrAuth);
            }

        });

        button_alert_Decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the gen_otp request as an XML body on the activity's shared queue. A reply with refNo
     * counts as success and moves the screen to the OTP step. Otherwise statusCode and description
     * must be present: "102" leads to the login screen through config, and any other code is shown
     * in an alert that keeps this screen open.
     */
    private void makeRequestToAuthenticate() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api_generate_otp,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pDialog.hide();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // Each field is read only if it is present, so a reply with refNo but
                            // no mobileNo leaves mobileNo at its previous value, which is empty on
                            // the first run.
                            if (jObj.has("refNo")) {
                                if (jObj.has("sNo"))
                                    sNo = jObj.getString("sNo");
                                if (jObj.has("rid"))
                                    rid = jObj.getString("rid");
                                if (jObj.has("refNo"))
                                    refNo = jObj.getString("refNo");
                                if (jObj.has("mobileNo"))
                                    mobileNo = jObj.getString("mobileNo");


                                // Showing the OTP section and hiding the authenticate button moves
                                // the screen to the verification step, and txt_ref_number displays
                                // the returned refNo.
                                ll_verify_otp.setVisibility(View.VISIBLE);
                                btn_authenticatee29.setVisibility(View.GONE);
                                txt_ref_number.setText(refNo);
                                dialog.dismiss();

                            } else {
                                String statusCode = jObj.getString("statusCode");
                                String description = jObj.getString("description");
                                if (statusCode.equalsIgnoreCase("102")) {
                                    Toast.makeText(UpdateMobileActivity.this, "102", Toast.LENGTH_SHORT).show();
                                    config.AlertSuccessAndSwitchToLoginActivity(UpdateMobileActivity.this, "Alert", description);
                                } else {
                                    config.AlertFailWithOutFinishingActivity(UpdateMobileActivity.this, "Alert", description);
                                }
                            }
                        } catch (Exception e) {
                            // Any parse error or missing key is reported as a toast of the
                            // exception message; appending "" turns a null message into the text
                            // "null".
                            Toast.makeText(UpdateMobileActivity.this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(UpdateMobileActivity.this, error.getMessage() + "", Toast.LENGTH_SHORT).show();
                pDialog.hide();
            }
        }) {
            // Overriding getBodyContentType and getBody replaces StringRequest's form encoding, so
            // the body is the XML document built below. It is encoded with getParamsEncoding,
            // which Volley defaults to UTF-8.
            public String getBodyContentType() {
                return "application/xml; charset=" + getParamsEncoding();
            }
            public byte[] getBody() throws AuthFailureError {
                // the typed mobile numbers are escaped so they cannot alter the XML; newPid is already an XML fragment
                String requestBody = "<root>" +
                        "<rid>" + key_RetailerId + "</rid>" +
                        "<pin>" + key_pin + "</pin>" +
                        "<mac>" + MacAddress + "</mac>" +
                        "<interfaceType>" + Config.interfaceType + "</interfaceType>" +

                        "<entity>gen_otp</entity>" +
                        "<aadharUserId>" + key_aadharUserId + "</aadharUserId>" +
                        "<newMobile>" + TextUtils.htmlEncode(str_new_mob) + "</newMobile>" +
                        "<oldMobile>" + TextUtils.htmlEncode(str_old_mob) + "</oldMobile>" +
                        newPid +
                        "<stateShortName>" + key_stateShortName + "</stateShortName>" +
                        "<loginToken>" + key_loginToken + "</loginToken>" +
                        "<codeHash>" + codeHash + "</codeHash>" +
                        "</root>";
                if (requestBody == null) return null;
                try {
                    return requestBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {

                    return null;
                }
            }
        };
        // Uses the same policy as the verify_otp request: no timeout limit and a single retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Passes the result to rd.activityResult before reading rd.getChangedPid and the PID_DATA
     * extra. The gen_otp request is sent only when both values are non-null and the error code
     * parsed from PID_DATA is "0". A different code shows errInfo in an alert, and a missing value
     * ends without any message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        rd.activityResult(requestCode, resultCode, data);
        String pid = null;
        if (data != null) {
            pid = data.getStringExtra("PID_DATA");
        }
        newPid = rd.getChangedPid();
        SafeUi.dismiss(pDialog);
        if (newPid != null) {
            if (pid != null) {
                String errCode = XMLParser.getErrCode(pid);
                String errInfo = XMLParser.getErrInfo(pid);
                if (errCode.equalsIgnoreCase("0")) {
                    callNextRequest();
                } else {
                    config.AlertFailWithOutFinishingActivity(UpdateMobileActivity.this, "Error", errInfo);
                }
            }
        }
    }

    /**
     * Re-checks that setRestrictions stored both numbers, so a capture result that arrives without
     * validated input does not send a gen_otp request.
     */
    private void callNextRequest() {
        if (str_old_mob.length() != 0 && str_new_mob.length() != 0) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestToAuthenticate();
        }
    }

    /**
     * Routes the action-bar up arrow through onBackPressed, so both ways out play the same slide
     * animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the transition set afterwards replaces the default
        // exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
