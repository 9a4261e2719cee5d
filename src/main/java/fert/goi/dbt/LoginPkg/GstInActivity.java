/*
 * Collects a retailer's GSTIN, checks it with the web service, and then routes the user according
 * to subscription entitlement. The retailer id, PIN, Aadhaar user id, login token and state come
 * from the starting intent's extras. init takes the web-service host from the "MyRetailerDetails"
 * preferences and builds the endpoint from it. A valid submit posts a JSON request, and on
 * success, or on a reply whose description says "already", the GSTIN is saved under "key_gstIn";
 * Skip saves "NA" instead. All of these paths then call checkSubscriptionAndNavigate, which opens
 * the user menu, a payment gate or a locked screen, and finishes this screen on each outcome.
 */
package fert.goi.dbt.LoginPkg;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.UserMenu.UserMenuActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GstInActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Text length tracked by the text watcher and read in onClick; it stays 0 until the first
     * edit.
     */
    private int len;
    private EditText edtTxt_GstIn;
    private Button btn_submit_gstIn, btn_skip_gstIn;
    private TextView txt_gst, txt_gstIn;
    private Config config;
    private ProgressDialog pDialog;
    private Bundle bndl;
    /**
     * api_gstIn is set in init from the stored host; the three key_ values are read from
     * preferences there too.
     */
    private String api_gstIn = "", key_stateShortName = "", key_webServiceURL = "", key_ekycOrAuth = "";

    /**
     * Holds the value from config.getUIDAndroid(), which the request sends under "mac".
     */
    private String MacAddress, intent_stateShortName = "";

    /**
     * The intent_ values come from the launching intent's extras and are sent unchanged in the
     * request body.
     */
    private String str_gstIn = "", intent_retailerId = "", intent_pin = "", intent_aadhar_user_id = "",
            intent_loginToken = "", myPackageName = "", codeHash = "";

    private SelectedLanguageData selecectedLangData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops the window's content from appearing in screenshots or on non-secure
        // displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_gst_in);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.brown));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            textView.setLayoutParams(layoutParams);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Amble-Regular.ttf");
            textView.setTypeface(typeface);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }

        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());

        pDialog = new ProgressDialog(GstInActivity.this,
                R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must run before the text watcher is attached, because init looks up the EditText and the
        // submit button that the watcher uses.
        init();

        myPackageName = config.getPackageName(getApplicationContext());
        // A hash computed by config from the package name, sent as "codeHash" with the GSTIN
        // request.
        codeHash = config.fileToMD5(myPackageName);
        MacAddress = config.getUIDAndroid();

        // All five values must be supplied by the launching activity; getString returns null for
        // any missing key.
        bndl = getIntent().getExtras();
        intent_retailerId = bndl.getString("intent_retailerId");
        intent_pin = bndl.getString("intent_pin");
        intent_aadhar_user_id = bndl.getString("intent_aadhar_user_id");
        intent_loginToken = bndl.getString("intent_loginToken");
        intent_stateShortName = bndl.getString("intent_stateShortName");

        edtTxt_GstIn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts the raw, untrimmed text. For example, 14 characters plus a trailing space
                // give 15 and enable submit, but onClick trims before validating.
                len = edtTxt_GstIn.getText().length();

                if (len == 15) {

                    btn_submit_gstIn.setEnabled(true);
                } else {

                    btn_submit_gstIn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void init() {

        edtTxt_GstIn = findViewById(R.id.edtTxt_GstIn);

        btn_submit_gstIn = findViewById(R.id.btn_submit_gstIn);

        // Starts disabled, and only the watcher enables it, at exactly 15 characters.
        btn_submit_gstIn.setEnabled(false);

        txt_gst = findViewById(R.id.txt_gst);

        txt_gstIn = findViewById(R.id.txt_gstIn);

        txt_gst.setText(SelectedLanguageData.GSTIN);

        txt_gstIn.setText(SelectedLanguageData.GSTIN);

        btn_submit_gstIn.setText(SelectedLanguageData.Submit);

        btn_skip_gstIn = findViewById(R.id.btn_skip_gstIn);

        btn_skip_gstIn.setText("Skip");

        SharedPreferences sharedPreferences = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);

        key_stateShortName = sharedPreferences.getString("key_stateShortName", "No_state");

        key_webServiceURL = sharedPreferences.getString("key_webServiceURL", "No_webservice");

        key_ekycOrAuth = sharedPreferences.getString("key_ekycOrAuth", "No_ekycOrAuth");

        // The URL is built once here, so a host stored later is not picked up by this screen.
        api_gstIn = "https://" + key_webServiceURL + APIall.api_gstIn;
    }

    @Override
    public void onClick(View v) {

        // commit writes synchronously, so "NA" is stored before the entitlement check starts.
        if (v.getId() == R.id.btn_skip_gstIn) {
            SharedPreferences prefs =
                    getSharedPreferences(
                            "MyRetailerDetails",
                            MODE_PRIVATE
                    );
            SharedPreferences.Editor editor = prefs.edit();

            editor.putString("key_gstIn", "NA");

            editor.commit();
            checkSubscriptionAndNavigate();
            return;
        }

        // SUBMIT

        if (v.getId() == R.id.btn_submit_gstIn) {

            str_gstIn = edtTxt_GstIn.getText().toString().trim();

            // Checks run in order: the pattern through config, then connectivity, then the tracked
            // length. Only when all three pass are the dialog and the request started.
            if (config.isValidGSTNo(str_gstIn)) {

                if (config.isNetworkConnected()) {
                    if (len < 15) {
                        Snackbar.make(edtTxt_GstIn, "GSTIN requires 15 digits", Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    } else {

                        pDialog.setMessage("Verifying...");
                        SafeUi.show(pDialog);
                        makeRequestGstIn();
                    }

                } else {

                    CustomToastClass.mCustomToastMessage(GstInActivity.this, "Connection failure, check Internet connectivity");
                }

            } else {

                config.AlertFailWithOutFinishingActivity(GstInActivity.this, "Alert", SelectedLanguageData.GSTINNoshouldbeinproperpattern);
            }
        }
    }

    private void makeRequestGstIn() {

        // A new uncached queue for each request, started here and stopped in both the response and
        // the error listener.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        // The request body: the retailer's login values from the intent, the device value, the
        // interface type, the trimmed GSTIN, the fixed entity "gstin" and the code hash.
        Map<String, String> params = new HashMap<>();
        params.put("rid", intent_retailerId);
        params.put("pin", intent_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId", intent_aadhar_user_id);
        params.put("gstin", str_gstIn);
        params.put("entity", "gstin");
        params.put("stateShortName", intent_stateShortName);
        params.put("loginToken", intent_loginToken);
        params.put("codeHash", codeHash);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                api_gstIn, new JSONObject(params),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // The queue is stopped and the dialog dismissed before any parsing, so
                        // even a reply that fails to parse leaves no spinner showing.
                        queue.stop();
                        SafeUi.dismiss(pDialog);
                        try {

                            // A reply without "statusCode" only dismisses the dialog. A reply that
                            // has "statusCode" but lacks "description" throws JSONException, which
                            // ends in the failure toast.
                            if (response.has("statusCode")) {

                                String statusCode = response.getString("statusCode");
                                String description = response.getString("description");

                                // A code of "0" means the GSTIN was accepted. It is stored with
                                // commit before the entitlement check runs.
                                if (statusCode.equalsIgnoreCase("0")) {

                                    SharedPreferences prefs =
                                            getSharedPreferences(
                                                    "MyRetailerDetails",
                                                    MODE_PRIVATE
                                            );
                                    SharedPreferences.Editor editor = prefs.edit();

                                    editor.putString("key_gstIn", str_gstIn);

                                    editor.commit();
                                    checkSubscriptionAndNavigate();
                                } else if (statusCode.equalsIgnoreCase("102")) {

                                    // Code "102" shows config's alert that switches to the login
                                    // screen, and nothing is stored.
                                    config.AlertSuccessAndSwitchToLoginActivity(GstInActivity.this, "Alert", description);

                                } else {
                                    // If already registered, allow continue
                                    if (description != null
                                            && description.toLowerCase(Locale.US).contains("already")) {
                                        SharedPreferences prefs =
                                                getSharedPreferences(
                                                        "MyRetailerDetails",
                                                        MODE_PRIVATE
                                                );
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putString("key_gstIn", str_gstIn);
                                        editor.commit();
                                        CustomToastClass.mCustomToastMessage(GstInActivity.this, "GSTIN already registered for this retailer. Continuing.");
                                        checkSubscriptionAndNavigate();
                                    } else {
                                        config.AlertFailWithOutFinishingActivity(GstInActivity.this, "Alert", description);
                                    }
                                }
                            }

                        } catch (JSONException e) {

                            CustomToastClass.mCustomToastMessage(GstInActivity.this, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Network or server errors also stop the queue and dismiss the dialog before the
                // toast.
                queue.stop();
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(GstInActivity.this, "Failed to get Response, try again later");
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // The 0 becomes the request's initial timeout, which HurlStack passes to the connection,
        // where 0 means wait without limit; the library's default retry count and backoff apply.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        queue.add(jsonObjReq);
    }

    private void checkSubscriptionAndNavigate() {

        // Entitlement inputs come from the session store, not from the intent values used for the
        // GSTIN request.
        com.dortazo.payu.UserSession session =
                new com.dortazo.payu.UserSession(GstInActivity.this);

        com.dortazo.payu.BackendApiService.checkEntitlement(
                session.getRetailerId(),
                session.getDeviceId(),
                session.getMobile(),
                session.getState(),

                new com.dortazo.payu.BackendApiService.CheckCallback() {

                    @Override
                    public void onSuccess(
                            com.dortazo.payu.BackendApiService.CheckResult result) {

                        // The result is saved to the session before navigation, so later screens
                        // can read the status, expiry, recheck time and price.
                        session.saveCheckResult(result.isAccessGranted(),
                                result.status,
                                result.expiryMs,
                                result.recheckMs,
                                result.price);

                        // The WhatsApp number is kept only when the result carries one.
                        if (result.waNumber != null) session.saveWaNumber(result.waNumber);

                        // Access granted opens the user menu; otherwise shouldOpenPayment decides
                        // between the payment gate and the locked screen.
                        if (result.isAccessGranted())
                            openActivity(UserMenuActivity.class);

                        else if (result.shouldOpenPayment())
                            startActivity(new Intent(GstInActivity.this,
                                    com.dortazo.payu.SubscriptionGateActivity.class));

                        else {

                            Intent intt =
                                    new Intent(GstInActivity.this,
                                            com.dortazo.payu.LockedActivity.class);

                            // The server message is used when present and non-empty; otherwise a
                            // fixed text is passed as the reason.
                            intt.putExtra("reason",
                                    result.message != null && !result.message.isEmpty()
                                            ? result.message
                                            : "Access denied. Contact support.");

                            startActivity(intt);
                        }

                        // The screen finishes after every success outcome, so back does not return
                        // to GSTIN entry.
                        finish();
                    }

                    @Override
                    public void onError(String errorMsg) {

                        // A failed check or an offline device still opens the user menu, so
                        // entitlement errors do not block entry.
                        openActivity(UserMenuActivity.class);

                        finish();
                    }

                    @Override
                    public void onOffline() {

                        openActivity(UserMenuActivity.class);

                        finish();
                    }
                });
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK; every caller here finishes this screen right after calling it.
     */
    private void openActivity(Class<?> cls) {

        Intent intent = new Intent(GstInActivity.this, cls);

        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
        );

        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Makes the toolbar up arrow behave like back, including the reverse transition.
        onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // Plays the reverse slide animation after the default back handling.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
