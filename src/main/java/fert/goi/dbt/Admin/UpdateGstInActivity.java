/*
 * Lets a retailer replace the GSTIN on record through two POSTs to the same endpoint. The first
 * click checks the old, new and confirmation entries and posts them with entity gstin_gen_otp. A
 * reply carrying refNo reveals the OTP panel and keeps the reference and mobile number in fields.
 * The second click posts the same GSTINs with that refNo, mobileNo and the typed OTP under entity
 * gstin_verify_otp. Status 0 saves the new GSTIN to the MyRetailerDetails preferences, and each
 * request's listeners dismiss the shared progress dialog.
 */
package fert.goi.dbt.Admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State flows between the two steps only through fields: setRestrictions captures the GSTINs, the
 * first reply fills refNum and mobileNum, and makeRequestVerifyOTP reads them all back.
 */
public class UpdateGstInActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btn_getOtp_for_GstIn;
    private  Button btn_update_GstIn;
    private EditText edtText_enter_otp77;
    private   LinearLayout ll_update_gst_in;

    private EditText edtText_old_gstin, edtText_new_gstin, edtText_confirm_gstin;

    private TextView txt_ref_numm77, txt_updt_gstin, txt_old_gstin, txt_new_gstin, txt_confirm_gstin, txt_refrnce_nmbr, txt_enter_otp77;

    private Config config;

    private ProgressDialog pDialog;

    private SelectedLanguageData selecectedLangData;

    /**
     * Filled once in init and sent as mac and codeHash in both requests.
     */
    private String MacAddress = "", myPackageName = "", codeHash = "";

    /**
     * Session values read in init; a preference that is absent keeps its placeholder default, and
     * that placeholder string is what gets sent.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "",
            key_webServiceURL = "", key_gstIn = "", str_confirm_gstin = "", str_old_gstin = "", str_new_gstin ="";


    private String api_update_gstIn = "";

    /**
     * refNum and mobileNum stay empty until a reply containing refNo arrives, so verification only
     * has real values after step one succeeded.
     */
    private String RID = "", refNum = "", mobileNum = "", str_otp = "";

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);

        setContentView(R.layout.activity_update_gst_in);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        // Replaces the default title with a TextView using the Amble font from assets, white 18sp
        // text, localized via SelectedLanguageData.
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            TextView tv = new TextView(getApplicationContext());

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setText(SelectedLanguageData.DBTINFertilizer);

            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv.setTypeface(myCustomFont);
            tv.setGravity(Gravity.LEFT);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(tv);
        }
        mActionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());

        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One dialog instance serves both steps; only its message changes between Processing and
        // Verifying.
        pDialog = new ProgressDialog(UpdateGstInActivity.this,R.style.MyCustomAlertDialogStyle);

        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must follow the Config construction above, because init reads device identifiers and the
        // hash through config.
        init();
    }

    private void init() {


        edtText_old_gstin  = findViewById(R.id.edtText_old_gstin);
        edtText_new_gstin  = findViewById(R.id.edtText_new_gstin);
        edtText_confirm_gstin  = findViewById(R.id.edtText_confirm_gstin);
        btn_getOtp_for_GstIn =  findViewById(R.id.btn_getOtp_for_GstIn);
        ll_update_gst_in = findViewById(R.id.ll_update_gst_in);
        // The OTP and update section stays hidden until the OTP-generation reply contains refNo.
        ll_update_gst_in.setVisibility(View.GONE);


        edtText_enter_otp77 = findViewById(R.id.edtText_enter_otp77);
        txt_ref_numm77 = findViewById(R.id.txt_ref_numm77);

        txt_updt_gstin = findViewById(R.id.txt_updt_gstin);
        txt_old_gstin = findViewById(R.id.txt_old_gstin);
        txt_new_gstin = findViewById(R.id.txt_new_gstin);
        txt_confirm_gstin = findViewById(R.id.txt_confirm_gstin);
        txt_refrnce_nmbr = findViewById(R.id.txt_refrnce_nmbr);
        txt_enter_otp77 = findViewById(R.id.txt_enter_otp77);
        btn_update_GstIn = findViewById(R.id.btn_update_GstIn);

        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());

        // The resulting value travels as codeHash in both request bodies.
        codeHash = config.fileToMD5(myPackageName);

        txt_updt_gstin.setText(SelectedLanguageData.UpdateGSTIN);
        txt_old_gstin.setText(SelectedLanguageData.EnterOldGstinNumber);
        txt_new_gstin.setText(SelectedLanguageData.EnterNewGstinNumber);
        txt_confirm_gstin.setText(SelectedLanguageData.ConfirmNewGstinNumber);
        btn_getOtp_for_GstIn.setText(SelectedLanguageData.GetOTP);
        txt_refrnce_nmbr.setText(SelectedLanguageData.RefNumber);
        txt_enter_otp77.setText(SelectedLanguageData.EnterOTP);
        btn_update_GstIn.setText(SelectedLanguageData.Update);

        SharedPreferences retailermyPrefs = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);

        key_RetailerId = retailermyPrefs.getString("key_RetailerId", "no_key_RetailerId");
        // The pin comes from a static holder, not from preferences, so it reflects whatever
        // SetDataPin currently holds.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = retailermyPrefs.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = retailermyPrefs.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = retailermyPrefs.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = retailermyPrefs.getString("key_webServiceURL", "no_key_webServiceURL");
        key_gstIn = retailermyPrefs.getString("key_gstIn", "NA");

        api_update_gstIn = "https://" + key_webServiceURL + APIall.api_update_gstIn;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    }

    @Override
    public void onClick(View view)
    {
        // Dispatches by view id; any other id is ignored.
        int viewId = view.getId();

        if (viewId == R.id.btn_getOtp_for_GstIn)
        {
            setRestrictions();
        }
        else if (viewId == R.id.btn_update_GstIn)
        {
            OtpRestrictions();
        }

    }

    private void setRestrictions()
    {

        // Trimmed values are stored in fields here and reused unchanged by the verify request, so
        // edits made after the OTP is requested are not sent.
        str_old_gstin = edtText_old_gstin.getText().toString().trim();

        str_new_gstin = edtText_new_gstin.getText().toString().trim();

        str_confirm_gstin = edtText_confirm_gstin.getText().toString().trim();

        // Only the new and confirmation GSTINs go through the pattern check; the old one is
        // checked for length alone below.
        if (config.isValidGSTNo(str_new_gstin) && config.isValidGSTNo(str_confirm_gstin))
        {
            // Requires at least 15 characters in all three; e.g. a 3-character old GSTIN shows the
            // pattern Snackbar even when the new ones pass.
            if (str_old_gstin.length() >= 15 && str_new_gstin.length() >= 15 && str_confirm_gstin.length() >= 15) {

                // Case is ignored here, so 27abc… and 27ABC… match, and the new value is then sent
                // exactly as typed.
                if (str_new_gstin.equalsIgnoreCase(str_confirm_gstin))
                {
                    pDialog.setMessage("Processing...");

                    // The dialog is shown before the request starts; both listeners of
                    // makeRequestGstInUpdate dismiss it.
                    SafeUi.show(pDialog);

                    makeRequestGstInUpdate();
                }
                else
                {
                    Snackbar.make(edtText_old_gstin, "Confirm GSTIN and new GSTIN number Should be Same", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }

            }
            else {

                Snackbar.make(edtText_old_gstin, SelectedLanguageData.GSTINNoshouldbeinproperpattern, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }
        }
        else
        {
            config.AlertFailWithOutFinishingActivity(UpdateGstInActivity.this,"Alert",SelectedLanguageData.GSTINNoshouldbeinproperpattern);
        }

    }



    private void makeRequestGstInUpdate()
    {
        // Each call builds its own queue with no cache over HurlStack and starts it before the
        // request is added.
        Cache cache = new NoCache();

        Network network = new BasicNetwork(new HurlStack());

        final RequestQueue mRequestQueue = new RequestQueue(cache, network);
        mRequestQueue.start();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId", key_aadharUserId);
        params.put("oldGstin", str_old_gstin);
        params.put("gstin", str_new_gstin);
        // The entity value tells the endpoint this is the OTP-generation step; the verify step
        // uses gstin_verify_otp on the same URL.
        params.put("entity", "gstin_gen_otp");
        params.put("stateShortName", key_stateShortName);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_update_gstIn, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                // Stopping the per-call queue in both listeners ends its dispatcher threads once
                // the single request is answered.
                mRequestQueue.stop();
                SafeUi.dismiss(pDialog);
                try
                {

                    // The presence of refNo marks success; every other reply is treated as an
                    // error carrying a description.
                    if (response.has("refNo")) {

                        if (response.has("sNo"))
                            response.getString("sNo");

                        if (response.has("rid"))
                            RID = response.getString("rid");

                        if (response.has("refNo"))
                            refNum = response.getString("refNo");

                        if (response.has("mobileNo"))
                            mobileNum = response.getString("mobileNo");

                        // Hiding the Get OTP button keeps this step from running again and
                        // revealing the update panel for a second reference.
                        btn_getOtp_for_GstIn.setVisibility(View.GONE);
                        ll_update_gst_in.setVisibility(View.VISIBLE);

                        txt_ref_numm77.setText(refNum);

                    } else {

                        // If description is also missing, getString throws and the catch below
                        // shows the generic toast instead.
                        config.AlertFailWithOutFinishingActivity(UpdateGstInActivity.this, "Alert", response.getString("description"));

                    }


                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(UpdateGstInActivity.this, "Failed to get Response, try again later");
                }


            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                mRequestQueue.stop();
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(UpdateGstInActivity.this, "Failed to get Response, try again later");

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Sets the JSON content type for the body built from the params map.
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Initial timeout 0 ms, one retry and a backoff multiplier of 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        mRequestQueue.add(jsonObjectRequest);
    }


    private void OtpRestrictions()
    {
        // Only the OTP is read here; the GSTINs, refNum and mobileNum come from the earlier step.
        str_otp = edtText_enter_otp77.getText().toString().trim();

        // Any non-empty OTP is accepted locally; its format is left to the server.
        if ((str_otp.length() > 0) )
        {
            pDialog.setMessage("Verifying...");

            SafeUi.show(pDialog);

            makeRequestVerifyOTP();

        }
        else
        {
            Snackbar.make(edtText_old_gstin, SelectedLanguageData.OTPisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }


    }

    private void makeRequestVerifyOTP() {

        Cache cache = new NoCache();

        Network network = new BasicNetwork(new HurlStack());

        final RequestQueue mRequestQueue = new RequestQueue(cache, network);
        mRequestQueue.start();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId", key_aadharUserId);
        params.put("oldGstin", str_old_gstin);
        params.put("gstin", str_new_gstin);
        // Echoes the reference and mobile number from the OTP-generation reply, tying this OTP to
        // that request.
        params.put("refNo", refNum);
        params.put("mobileNo", mobileNum);
        params.put("otp", str_otp);
        params.put("entity", "gstin_verify_otp");
        params.put("stateShortName", key_stateShortName);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_update_gstIn, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mRequestQueue.stop();
                SafeUi.dismiss(pDialog);
                try {
                    // A reply without statusCode is ignored after the dialog has closed, so the
                    // user sees no message.
                    if (response.has("statusCode"))
                    {
                        String statuscode = response.getString("statusCode");
                        String statusDescription = response.getString("description");
                        // Status 0 is success; the new GSTIN is saved before leaving so screens
                        // that read key_gstIn afterwards see it.
                        if (statuscode.equalsIgnoreCase("0"))
                        {
                            SharedPreferences retailermyPrefs = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);

                            SharedPreferences.Editor retailerEditor = retailermyPrefs.edit();

                            retailerEditor.putString("key_gstIn", str_new_gstin);
                            // commit writes synchronously, so the value is stored before the
                            // success alert switches activity.
                            retailerEditor.commit();

                            config.AlertSuccessAndSwitchToUserMenuActivity(UpdateGstInActivity.this, "Success", statusDescription);
                        }
                        else if (statuscode.equalsIgnoreCase("102")) {
                            config.AlertSuccessAndSwitchToLoginActivity(UpdateGstInActivity.this, "Alert", statusDescription);
                        } else

                            config.AlertFailWithOutFinishingActivity(UpdateGstInActivity.this,"Alert",statusDescription);

                    }

                }
                catch (JSONException e) {

                    CustomToastClass.mCustomToastMessage(UpdateGstInActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                mRequestQueue.stop();
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(UpdateGstInActivity.this, "Failed to get Response, try again later");

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        mRequestQueue.add(jsonObjectRequest);

        Log.d("UpdateGSTIN",jsonObjectRequest.toString());
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The up arrow reuses back handling so both paths play the same exit animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Called after super.onBackPressed so the left-to-right transition applies to this
        // activity's exit.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

    }

}
