/*
 * Resets a retailer's PIN in two steps on one screen. First the retailer id is validated and
 * posted with the device id and interface type to the OTP-generation endpoint; a reply containing
 * "rid" hides the id layout, shows the OTP layout, stores the reference number and starts a
 * ten-minute MyCountDownTimer. Then four one-digit boxes, linked by GenericTextWatcher focus
 * moves, are joined into the OTP and posted with that reference number and a package hash for
 * verification. The retailer id and reference number are shared between the two requests, so
 * verification depends on a successful generation. When the timer finishes the screen closes, and
 * onDestroy cancels a running timer.
 */
package fert.goi.dbt.ForgotPinPkg;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.MyVolleyRequestManager;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.SomeCustomListener;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPinActivity extends AppCompatActivity implements View.OnClickListener {

    private SelectedLanguageData selecectedLangData;
    private String str_RetailerId="";

    private TextView txt_forget_pin,txt_retailerId,txt_refNumber,txt_entrOTP,tv_timer_otp;
    private EditText edtTxt_forgetPin,edt_first_digit,edt_second_digit,edt_third_digit,edt_fourth_digit;
    private Button btn_request_otp,btn_submit_otp;
    private LinearLayout ll_forgotPin,ll_VerifyOTP;
    private ProgressDialog pDialog;
    private Config config;
    private MyCountDownTimer myCountDownTimer;

    private String api_forgotPinGenOTP="",api_VerifyOTP="";
    private String MacAddress="",str_add_four_digits="",codeHash="",myPackageName="";
    private String _sNo="",_refNo="",_description="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this screen's contents out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);

        // The context form of getInstance is called here, before the no-argument getInstance()
        // calls made by both request methods.
        MyVolleyRequestManager.getInstance(this);
        setContentView(R.layout.activity_forgot_pin);

        // setStatusBarColor exists only from Lollipop onward, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.brown));
        }

        ActionBar ab = getSupportActionBar();
        if(ab != null) {

            TextView tv = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);

            tv.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface myfont = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv.setTypeface(myfont);
            tv.setGravity(Gravity.LEFT);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Setting the options to DISPLAY_SHOW_CUSTOM alone clears the other display flags,
            // which is why the up arrow is re-enabled on the line after this block.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(tv);
        }
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // The transparent window background leaves only the styled dialog content visible.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        api_forgotPinGenOTP = APIall.api_forgotPinGenOTP;
        api_VerifyOTP = APIall.api_VerifyOTP_FP;

        // init must run before setDataInPreferedLanguage and the watcher setup below, because both
        // use the views that init looks up.
        init();
        setDataInPreferedLanguage();

        // Set the watcher for the first OTP digit box
        edt_first_digit.addTextChangedListener(new GenericTextWatcher(edt_first_digit));

        // Set the watcher for the second OTP digit box
        edt_second_digit.addTextChangedListener(new GenericTextWatcher(edt_second_digit));

        // Set the watcher for the Third OTP digit box
        edt_third_digit.addTextChangedListener(new GenericTextWatcher(edt_third_digit));

        // Set the watcher for the Fourth OTP digit box
        edt_fourth_digit.addTextChangedListener(new GenericTextWatcher(edt_fourth_digit));

        // used for getting UID of device
        MacAddress = config.getUIDAndroid();

        //Get Package Name
        myPackageName = config.getPackageName(getApplicationContext());
        // The hash is computed by config.fileToMD5 from the package name, and it is sent only with
        // the OTP verification request.
        codeHash = config.fileToMD5(myPackageName);
    }

    private void init() {
        txt_forget_pin = findViewById(R.id.txt_forget_pin);
        txt_retailerId = findViewById(R.id.txt_retailerId);

        edtTxt_forgetPin = findViewById(R.id.edtTxt_forgetPin);
        btn_request_otp = findViewById(R.id.btn_request_otp);
        ll_forgotPin = findViewById(R.id.ll_forgotPin);
        ll_VerifyOTP = findViewById(R.id.ll_VerifyOTP);
        txt_refNumber = findViewById(R.id.txt_refNumber);
        txt_entrOTP = findViewById(R.id.txt_entrOTP);
        tv_timer_otp = findViewById(R.id.tv_timer_otp);
        edt_first_digit = findViewById(R.id.edt_first_digit);
        edt_second_digit = findViewById(R.id.edt_second_digit);
        edt_third_digit = findViewById(R.id.edt_third_digit);
        edt_fourth_digit = findViewById(R.id.edt_fourth_digit);
        btn_submit_otp = findViewById(R.id.btn_submit_otp);

        // The label shows no number until a successful generation reply, when
        // setDataInPreferedLanguage2 appends the reference number.
        txt_refNumber.setText(SelectedLanguageData.RefNumber);

    }

    private void setDataInPreferedLanguage() {
        txt_forget_pin.setText(SelectedLanguageData.ForgotPin);
        txt_retailerId.setText(SelectedLanguageData.RetailerId);
        edtTxt_forgetPin.setHint(SelectedLanguageData.RetailerId);
        btn_request_otp.setText(SelectedLanguageData.RequestOTP);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_request_otp) {
            str_RetailerId = edtTxt_forgetPin.getText().toString().trim();
            if (str_RetailerId.length() == 0) {
                Snackbar.make(view, SelectedLanguageData.RetailerIdisrequired, Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } else if (str_RetailerId.length() < 6) {
                Snackbar.make(view,SelectedLanguageData.RetailerIdshouldbe60r7digitsandonlynumbersareallowed,Snackbar.LENGTH_LONG).setAction("Action", null).show();
            } else {
                if(config.isNetworkConnected()) {
                    pDialog.setMessage("Processing...");
                    // The dialog is shown before the request starts and is dismissed inside the
                    // response callback.
                    SafeUi.show(pDialog);
                    makeRequestForgotPin();
                } else {
                    Snackbar.make(view, "Offline, Check Your Internet Connectivity", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                }
            }
        } else if (id == R.id.btn_submit_otp) {
            // The boxes are joined in order, so "1", "2", "3" and "4" become "1234"; the value is
            // rebuilt on every press, so edits made after a failed attempt are picked up.
            str_add_four_digits = edt_first_digit.getText().toString().trim() + edt_second_digit.getText().toString().trim() + edt_third_digit.getText().toString().trim() + edt_fourth_digit.getText().toString().trim();

            // Connectivity is tested first, so when offline the offline message appears even if
            // some boxes are empty.
            if (config.isNetworkConnected()) {
                if (edt_first_digit.getText().length() > 0 && edt_second_digit.getText().length() > 0 && edt_third_digit.getText().length() > 0
                        && edt_fourth_digit.getText().length() > 0) {
                    pDialog.setMessage("Verifying...");
                    SafeUi.show(pDialog);
                    makeRequestforOtpVerification();
                } else {
                    Snackbar.make(view, "Please fill OTP then proceed", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }
            } else {
                Snackbar.make(view, "Offline, Check Your Internet Connectivity", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }
        }
    }


    private void makeRequestForgotPin() {

        //JSON Object Creation
        HashMap<String, String> params = new HashMap<>();
        params.put("rid", str_RetailerId);
        params.put("mac",MacAddress);
        params.put("interfaceType",Config.interfaceType);

        // Building the JSONObject from the map gives a flat object with string values under the
        // keys "rid", "mac" and "interfaceType".
        JSONObject jObject = new JSONObject(params);

        MyVolleyRequestManager.getInstance().somePostRequestReturningString(jObject, api_forgotPinGenOTP, new SomeCustomListener<String>() {
            @Override
            public void getResult(String result) {
                if (!result.isEmpty()) {
                    // The dialog is dismissed before parsing, so it also closes on the failure
                    // branch and when the JSON is malformed.
                    SafeUi.dismiss(pDialog);
                    try {
                        JSONObject reply = new JSONObject(result);
                        // The presence of "rid" marks success; after that, a missing "sNo" or
                        // "refNo" throws JSONException before the layouts switch, so the first
                        // step stays visible and the toast is shown.
                        if(reply.has("rid")) {
                            _sNo = reply.getString("sNo");
                            reply.getString("rid");
                            // The reference number is kept for two uses: the OTP request sends it
                            // as "refNo", and the label displays it.
                            _refNo = reply.getString("refNo");

                            // Switching visibility here hides the request button, so this success
                            // path cannot be triggered again from the same screen.
                            ll_forgotPin.setVisibility(View.GONE);
                            ll_VerifyOTP.setVisibility(View.VISIBLE);
                            setDataInPreferedLanguage2();

                        } else {
                            // Failure replies are expected to carry "description"; if it is
                            // missing, the JSONException handler shows the toast instead of the
                            // alert.
                            _description = reply.getString("description");
                            config.AlertFailWithOutFinishingActivity(ForgotPinActivity.this,"Alert",_description);
                        }
                    } catch (JSONException e) {
                        CustomToastClass.mCustomToastMessage(ForgotPinActivity.this, "Failed to get Response, try again later");
                    }
                }
            }
        });
    }

    public void setDataInPreferedLanguage2() {
        // With a reference number of "AB12" the label reads the localised RefNumber text followed
        // by " : AB12".
        txt_refNumber.setText(SelectedLanguageData.RefNumber + " : " + _refNo);
        txt_entrOTP.setText(SelectedLanguageData.PleaseEnterOTP);
        btn_submit_otp.setText(SelectedLanguageData.Submit);

        // Start timer
        startMyTimer();
    }

    private void makeRequestforOtpVerification() {

        //JSON Object Creation
        HashMap<String, String> params = new HashMap<>();
        // The retailer id is the value saved when OTP generation was requested, and the value in
        // the text box is not read again.
        params.put("rid", str_RetailerId);
        params.put("mac",MacAddress);
        params.put("interfaceType",Config.interfaceType);

        // Without a prior successful generation, _refNo is still "" and that empty value is sent.
        params.put("refNo",_refNo);
        params.put("otp",str_add_four_digits);
        params.put("codeHash",codeHash);

        JSONObject jObject = new JSONObject(params);

        MyVolleyRequestManager.getInstance().somePostRequestReturningString(jObject, api_VerifyOTP, new SomeCustomListener<String>() {
            @Override
            public void getResult(String result) {
                if (!result.isEmpty()) {
                    SafeUi.dismiss(pDialog);
                    try {
                        JSONObject reply = new JSONObject(result);
                        // A reply without "statusCode" changes nothing after the dialog closes.
                        if(reply.has("statusCode")) {
                            String _statusCode = reply.getString("statusCode");
                            String _description = reply.getString("description");

                            // Codes are compared as strings: "0" leads to the main activity, "102"
                            // leads to the login activity, and any other code shows an alert and
                            // keeps this screen open so the user can retry.
                            if (_statusCode.equalsIgnoreCase("0")) {
                                config.AlertSuccessAndSwitchToMainActivity(ForgotPinActivity.this,"Success",_description);
                            } else if (_statusCode.equalsIgnoreCase("102")) {
                                config.AlertSuccessAndSwitchToLoginActivity(ForgotPinActivity.this,"Alert",_description);
                            } else {
                                config.AlertFailWithOutFinishingActivity(ForgotPinActivity.this,"Alert",_description);
                            }
                        }

                    } catch (JSONException e) {
                        CustomToastClass.mCustomToastMessage(ForgotPinActivity.this, "Failed to get Response, try again later");
                    }
                }
            }
        });
    }


    // Moves focus between the OTP digit boxes as digits are typed or deleted
    public class GenericTextWatcher implements TextWatcher {

        /**
         * This is the box being watched; its id decides which neighbouring box receives focus.
         */
        private View view;

        /**
         * Although private, the constructor is reachable from onCreate because the watcher is
         * nested inside the activity.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the text length matters: exactly one character moves focus forward and zero
            // moves it back, so typing "5" in the second box jumps to the third and deleting it
            // returns to the first.
            String text = editable.toString();
            int id = view.getId();

            // The first box never moves backward and the fourth never moves forward, because they
            // are the ends of the chain.
            if (id == R.id.edt_first_digit) {
                if (text.length() == 1)
                    edt_second_digit.requestFocus();
            } else if (id == R.id.edt_second_digit) {
                if (text.length() == 1) {
                    edt_third_digit.requestFocus();
                } else if (text.length() == 0) {
                    edt_first_digit.requestFocus();
                }
            } else if (id == R.id.edt_third_digit) {
                if (text.length() == 1) {
                    edt_fourth_digit.requestFocus();
                } else if (text.length() == 0) {
                    edt_second_digit.requestFocus();
                }
            } else if (id == R.id.edt_fourth_digit) {
                if (text.length() == 0) {
                    edt_third_digit.requestFocus();
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    private void startMyTimer() {
        // 10 × 60 × 1000 = 600000 ms, counted down in 1000 ms ticks.
        long totalTimeCountInMilliseconds = 10 * 60 * 1000;   //10 min*60 sec*1000 milli sec
        myCountDownTimer = new MyCountDownTimer(totalTimeCountInMilliseconds, 1000);
        // The activity must be attached before start(), since the timer forwards ticks and finish
        // only when an activity is set.
        myCountDownTimer.setSourceActivity(this); // Set the source activity for callback
        myCountDownTimer.start();
    }

    // Callback method for finish event
    public void onCountDownTimerFinishEvent() {
        // Close the screen when the OTP time runs out
        finish();
    }

    // Callback method for tick event
    public void onCountDownTimerTickEvent(long millisUntilFinished) {
        // Handle the tick event
        long seconds = millisUntilFinished / 1000;
        // Integer division truncates, so 599,500 ms left shows "599 seconds remaining".
        String timerText = seconds + " seconds remaining";

        // Any remainder under 1000 ms truncates to 0 seconds, for example 800 ms, and then "Time
        // Out." is shown instead.
        if (seconds == 0) {
            timerText = "Time Out.";
        }
        tv_timer_otp.setText(timerText);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routing the up arrow through onBackPressed gives it the same exit animation as the back
        // key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // The transition is overridden after super.onBackPressed() so that the closing animation
        // uses these resources.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a successful OTP generation, hence the null check;
        // cancelling it stops ticks and the finishing call from reaching this destroyed activity.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }

}
