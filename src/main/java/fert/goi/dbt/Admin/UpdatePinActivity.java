/*
 * Lets a retailer change their PIN. The three entered PINs are checked locally, the user accepts a
 * consent dialog, and control passes to config.ScannerOnAndCapturePid. The result comes back in
 * onActivityResult; when its PID_DATA error code is 0, a Volley POST sends an XML body to the
 * update endpoint with the stored retailer details, the old and new PIN and newPid. Fields carry
 * the state between steps: init loads stored details, setRestrictions saves the trimmed inputs and
 * onActivityResult saves newPid, and getBody reads all of them when the request runs. The JSON
 * reply decides which alert is shown and where the user goes next.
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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.XMLParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class UpdatePinActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the consent dialog so its Accept and Decline listeners can close it, and so the
     * success branch of the server reply can dismiss it as well.
     */
    private AlertDialog dialog;
    /*Update PIN*/
    private TextView txt_updatePin, txt_old_pin, txt_new_pin, txt_confirm_pin;
    private Button btn_authenticate_pin;
    private EditText edtText_old_pin, edtText_new_pin, edtText_confirm_pin;

    /*Volley_Request*/
    private RequestQueue requestQueue;
    /**
     * A single progress dialog is reused for two steps: it is shown when consent is accepted and
     * again before the POST. The response listener dismisses it, while the error listener hides
     * it.
     */
    private ProgressDialog pDialog;

    /*Saved_Data*/
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "",
            key_loginToken = "", key_webServiceURL = "", key_ekycOrAuth = "";

    /**
     * Trimmed input saved by setRestrictions. callNextRequest and getBody later read these values
     * rather than reading the EditTexts again.
     */
    private String str_old_pin = "", str_new_pin = "", str_confirm_pin = "";

    /*Changed_Pid*/
    private String newPid = null;

    /*Mobile_Details*/
    private String MacAddress = "", myPackageName = "", codeHash = "";

    /*APIs*/
    private String api_updatePin = "";

    /*BP&Drishti*/
    private RdCommonCode rd;

    /*Config*/
    private Config config;

    /*SelectedLangData*/
    private SelectedLanguageData selecectedLangData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display on non-secure screens while PINs are typed on
        // this screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_update_pin);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));


        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            TextView tv = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setText(SelectedLanguageData.DBTINFertilizer);
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            tv.setGravity(Gravity.LEFT);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(tv);
        }
        // This call sits outside the null check above, so it relies on the activity's theme
        // providing an action bar.
        ab.setDisplayHomeAsUpEnabled(true);

        /*Config Object*/
        config = new Config(getBaseContext(), this);

        /*Selected_Language*/
        selecectedLangData = new SelectedLanguageData(getBaseContext());

        /*Initiate_ProgressDialog*/
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /*Initiate_requestQueue*/
        requestQueue = Volley.newRequestQueue(this);

        /*Initiate_BP&Drishti*/
        rd = new RdCommonCode();

        /*Initiate_Id_&_Init_All*/
        init();

        /*Initiate_Appointed_Scanner*/
        config.getScannerInfo();

        // Keeps the soft keyboard hidden when the screen opens, until the user taps a PIN field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void init() {
        /*Update PIN*/
        edtText_old_pin = findViewById(R.id.edtText_old_pin);
        edtText_new_pin = findViewById(R.id.edtText_new_pin);
        edtText_confirm_pin = findViewById(R.id.edtText_confirm_pin);

        txt_updatePin = findViewById(R.id.txt_updatePin);
        txt_old_pin = findViewById(R.id.txt_old_pin);
        txt_new_pin = findViewById(R.id.txt_new_pin);
        txt_confirm_pin = findViewById(R.id.txt_confirm_pin);

        btn_authenticate_pin = findViewById(R.id.btn_authenticate_pin);

        /*Mobile_Details*/
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        txt_updatePin.setText(SelectedLanguageData.UpdatePin);
        txt_old_pin.setText(SelectedLanguageData.EnterOldPin);
        txt_new_pin.setText(SelectedLanguageData.EnterNewPin);
        txt_confirm_pin.setText(SelectedLanguageData.ConfirmNewPin);

        btn_authenticate_pin.setText(SelectedLanguageData.Authenticate);


        // Each stored detail defaults to the text NA when missing from MyRetailerDetails. The
        // current PIN is the one exception: it comes from SetDataPin rather than preferences, so a
        // PIN saved after an earlier update is used here.
        SharedPreferences sharedPreferences = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = sharedPreferences.getString("key_RetailerId", "NA");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sharedPreferences.getString("key_aadharUserId", "NA");
        key_stateShortName = sharedPreferences.getString("key_stateShortName", "NA");
        key_loginToken = sharedPreferences.getString("key_loginToken", "NA");
        key_webServiceURL = sharedPreferences.getString("key_webServiceURL", "NA");
        key_ekycOrAuth = sharedPreferences.getString("key_ekycOrAuth", "NA");

        /*get_APIs*/
        api_updatePin = APIall.api_updatePin;

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Only the authenticate button does anything; clicks from any other
        // view are ignored.
        switch (view.getId()) {
            case R.id.btn_authenticate_pin:
                setRestrictions();
                break;
        }
    }

    private void setRestrictions() {
        str_old_pin = edtText_old_pin.getText().toString().trim();
        str_new_pin = edtText_new_pin.getText().toString().trim();
        str_confirm_pin = edtText_confirm_pin.getText().toString().trim();

        // Checks run in order and the first failure shows its Snackbar and stops. For example, old
        // "12" with new and confirm both "5678" passes the empty checks but fails the length
        // check, since 2 < 4.
        if (str_old_pin.length() == 0) {
            Snackbar.make(edtText_old_pin, SelectedLanguageData.OldPinisrequired, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else if (str_new_pin.length() == 0) {
            Snackbar.make(edtText_old_pin, SelectedLanguageData.NewPinisrequired, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else if (str_confirm_pin.length() == 0) {
            Snackbar.make(edtText_old_pin, SelectedLanguageData.ConfirmNewPinisrequired, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else if (!(str_old_pin.length() >= 4 && str_new_pin.length() >= 4 && str_confirm_pin.length() >= 4)) {
            Snackbar.make(edtText_old_pin, SelectedLanguageData.PINshouldbe4digitsandOnlynumbersallow, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else if (!str_new_pin.equalsIgnoreCase(str_confirm_pin)) {
            Snackbar.make(edtText_old_pin, SelectedLanguageData.NewPinandConfirmpinDoesntMatch, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else {
            showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder, SelectedLanguageData.consentDetails);
        }
    }

        /*Consent_Details*/

    private void showAlertOnAuthenticationClick(String title, String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View view = inflater.inflate(R.layout.layout_alert, null);
        TextView tv = view.findViewById(R.id.tv_faq_ques);
        tv.setTypeface(Typeface.createFromAsset(this.getAssets(), "Amble-Bold.ttf"));
        final WebView webVw = view.findViewById(R.id.webVw);
        webVw.setVerticalScrollBarEnabled(false);
        tv.setText(title);
        // Appends the localized consent text to an opening HTML fragment so the WebView renders it
        // as justified HTML.
        String myHtmlString = "<html><body><p align=\"justify\">" + message;
        webVw.loadData(myHtmlString, "text/html", "utf-8");
        dialogBuilder.setView(view);

        final Button btn_accept = view.findViewById(R.id.button_alert_Accept);
        btn_accept.setText(SelectedLanguageData.Accept);
        final Button btn_decline = view.findViewById(R.id.button_alert_Decline);
        btn_decline.setText(SelectedLanguageData.Decline);
        dialog = dialogBuilder.create();

        // Accepting closes the consent dialog, shows the progress dialog and starts the capture
        // with the stored key_ekycOrAuth value. The flow continues only when onActivityResult is
        // called.
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                /*Auth&CommonCode*/
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                config.ScannerOnAndCapturePid(key_ekycOrAuth);
            }
        });
        btn_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to rd before newPid is read from it. Nothing happens unless both newPid
        // and the PID_DATA extra are present.
        rd.activityResult(requestCode, resultCode, intent);
        String pidData = null;
        if (intent != null) {
            pidData = intent.getStringExtra("PID_DATA");
        }
        newPid = rd.getChangedPid();
        if (newPid != null && pidData != null) {
            String errCode = XMLParser.getErrCode(pidData);
            String errInfo = XMLParser.getErrInfo(pidData);
            // Error code 0 in the returned PID data moves on to the server request. Any other code
            // shows errInfo in an alert and leaves the activity open so the user can try again.
            if (errCode.equalsIgnoreCase("0")) {
                callNextRequest();
            } else {
                config.AlertFailWithOutFinishingActivity(this, "Error", errInfo);
            }
        }
    }

    private void callNextRequest() {
        // Checks again that all three saved inputs are non-empty before showing progress and
        // sending the request.
        if (str_old_pin.length() != 0 && str_new_pin.length() != 0 && str_confirm_pin.length() != 0) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestToAuthenticate();
        }
    }

    private void makeRequestToAuthenticate() {

        StringRequest strReq = new StringRequest(Request.Method.POST,
                api_updatePin, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Reply handling works as follows. With statusCode 0 and no firstPinUpdate, the
                // new PIN is stored and the user goes to the user menu. With statusCode 0 and a
                // firstPinUpdate of 114, the user goes to login. With statusCode 102, the user
                // also goes to login. Any other status shows an alert and stays here. Replies with
                // no statusCode show nothing.
                pDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("statusCode")) {
                        String statusCode = object.getString("statusCode");

                        String description = object.getString("description");
                        if (statusCode.equalsIgnoreCase("0")) {
                            if (!object.has("firstPinUpdate")) {
                                // Stores the new PIN in SetDataPin so that later requests in this
                                // session send it as the current pin.
                                SetDataPin.setRetailer_pin(str_new_pin);
                                config.AlertSuccessAndSwitchToUserMenuActivity(UpdatePinActivity.this, "Success", description);
                                dialog.dismiss();
                            } else {
                                if (object.getString("firstPinUpdate").equalsIgnoreCase("114")) {
                                    config.AlertSuccessAndSwitchToLoginActivity(UpdatePinActivity.this, "Success", description);
                                }
                            }
                        } else if (statusCode.equalsIgnoreCase("102")) {
                            config.AlertSuccessAndSwitchToLoginActivity(UpdatePinActivity.this, "Alert", description);
                        } else {
                            config.AlertFailWithOutFinishingActivity(UpdatePinActivity.this, "Alert", description);
                        }
                    }
                } catch (Exception e) {
                    // Catches JSON parsing errors and missing-key errors, such as a reply without
                    // a description, and shows the exception message as a toast.
                    Toast.makeText(UpdatePinActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(UpdatePinActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.hide();
            }
        }) {

            @Override
            public String getBodyContentType() {
                // Tells the server the body is XML, encoded in Volley's params encoding, which is
                // UTF-8 by default.
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // User-entered PINs are escaped so they cannot alter the XML structure
                String req = "<root>" + "<rid>" + key_RetailerId + "</rid>" + "<pin>" + key_pin + "</pin>"
                        + "<mac>" + MacAddress + "</mac>" + "<interfaceType>" + Config.interfaceType + "</interfaceType>"
                        + "<entity>update_pospin</entity>" + "<aadharUserId>" + key_aadharUserId + "</aadharUserId>"
                        + "<newPospin>" + TextUtils.htmlEncode(str_new_pin) + "</newPospin>"
                        + "<oldPospin>" + TextUtils.htmlEncode(str_old_pin) + "</oldPospin>"
                        + newPid + "<stateShortName>" + key_stateShortName + "</stateShortName>"
                        + "<loginToken>" + key_loginToken + "</loginToken>"
                        + "<codeHash>" + codeHash + "</codeHash>"
                        + "</root>";

                if (req == null) {
                    return null;
                } else {
                    try {
                        // Encodes the body with the same charset named in getBodyContentType, so
                        // the header and the bytes agree.
                        return req.getBytes(getParamsEncoding());
                    } catch (UnsupportedEncodingException uee) {
                        return null;
                    }
                }
            }

        };

        // Sets a timeout of 0 ms, one retry and a backoff multiplier of 1.0.
        strReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(strReq);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers when the activity is destroyed, so queued requests are not
        // processed after the screen is gone.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow follows the same path as the back key, so both play the same
        // exit animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so that this left-to-right animation replaces the default
        // exit transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
