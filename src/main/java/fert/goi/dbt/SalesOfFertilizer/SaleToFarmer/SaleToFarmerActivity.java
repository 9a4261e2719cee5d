/*
 * Identifies a fertilizer buyer before a sale: it collects an identity number, checks it on screen
 * and sends it to the server through one of three request chains. A 12-digit or 16-digit virtual
 * number goes either to the biometric chain or to the OTP chain. The biometric chain is
 * makeRequestToCheckAUTHOorEKYC, then the consent dialog, the scanner capture and
 * onActivityResult, then an XML post that carries the captured PID block. The OTP chain is
 * makeRequestToGetOTP, then enterOTPandMakeRequestForVerification and makeRequestOTPVerification.
 * Answering No to the first question binds the EPIC/KCC views through init2;
 * makeRequestSubmitEpicKcc then posts that number with an optional enrolment ID and opens
 * BuyerDetailsIfAdharNoActivity. The steps pass data through fields (the encrypted number,
 * _ekycOrAuth, _txnId, newPid, otherIdType, purchasingFor), so each step needs the earlier ones to
 * have run, and a status 28 reply leads on to the land screens or a purchase history dialog.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DateTimeUtils;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.MyVolleyRequestManager;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.RegistrationLandCrop.AddNewLandCropActivity;
import fert.goi.dbt.RegistrationLandCrop.CropModel;
import fert.goi.dbt.RegistrationLandCrop.SetDataLandAvailability;
import fert.goi.dbt.RegistrationLandCrop.ShowSummaryViewActivity;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.XMLParser;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its buttons and eye icons in onClick by view id and keeps all flow state in instance
 * fields, so a screen rotation that recreates the activity starts the flow again from an empty
 * form.
 */
public class SaleToFarmerActivity extends AppCompatActivity implements View.OnClickListener {

    private Config config;
    private EditText edt_txt_enterAdhaar12, edtText_entrrOtp, edt_txt_entr_virtualId12;
    private EditText edt_txt_enterAdhaarOther;
    private RadioGroup radioGroupSelfOrTenant,radioGroupselfOthers,radioGroupAdharVrtul, radioGroupBioOtp,radioGroupphotoIdMatch,radioGroupEpicOrKcc ;

    private RadioButton  rbTENANT,rBSELF, rBphotoIdYes,rbPhotoIdNo,  rbEpic, rbKcc, rBVirtuall,rBAdhaaar, rBself, rBOthers, rBotp, rBbio, RByes, RBno;
    private CardView crd_vw_RetailerSaleOnNO, crd_vw_RetailerSaleOnYes, crd_vw_hasAdhar;

    private RadioGroup radioGroupYesNo;
    private RelativeLayout rlout_adharothers;
    private SelectedLanguageData selecectedLangData;
    private LinearLayout ll_purchasing_for, ll_entrrOTP;
    private long mLastClickTime = 0;
    /**
     * str_AdhaarORvirtualID holds the trimmed number as typed; newPid stays null until
     * onActivityResult reads it from rd, and it is then placed as-is inside the XML body of the
     * biometric request.
     */
    private String str_AdhaarORvirtualID = "", str_AadharOfOthers = "", newPid = null;
    private Button btttn_SubmittOTP, btttn_Authennticate_yes;
    private TextView tv_OtphasBeenSent, txt_does_adhr, txt_rtllr_sale, txtvw_are_you, text_rttlr_sale;
    private TextView txtvw_Aadhar_enrol_id,txt_purchasing_for,txt_photoIdMatch,txtvw_enter_OrderIdType;
    private ProgressDialog pDialog;
    /**
     * The encrypted field holds config.EncryptAadhar of a 12-digit number, or a virtual ID exactly
     * as typed; the OTP request, the OTP check and both biometric requests all send it as uid.
     * _ekycOrAuth is taken from the status 0 reply of the first biometric request.
     */
    private String api_buyerAUTHorEKYC = "", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate ="" ,_ekycOrAuth ="";
    private RequestQueue requestQueue;
    private RdCommonCode rd;
    private TextView dateTimeText;
    /**
     * These keys are filled from the MyRetailerDetails preferences in init, with "NA" or "ND" as
     * fallbacks; key_isLandCropModule equal to "Y" sends a successful buyer to the land screens
     * instead of the history dialog.
     */
    private String api = "", key_stateShortName, key_onlyAadhaarBasedSale = "", _buyerMessage = "",key_isCropCompulsory="", key_isLandCompulsory="";
    private String key_isDoseCompulsory="", key_isLandCropModule="",key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_loginToken = "", MacAddress = "", key_shopUserType = "", key_webServiceURL = "", codeHash = "", myPackageName = "";
    private ImageView imageview_adhar_hide12, imageview_adhar_show12,imageview_adhar_hide127, imageview_adhar_show127;
    /**
     * entity is chosen in callNewRequestOnBaseOfEkycOrAuth and written into the XML body; _txnId
     * comes from a successful OTP request and goes back as otpTxnId; saleTypeId stays "1" and is
     * sent in the OTP check, the XML body and the next screen's intents.
     */
    private String entity = "", api_buyerRequestAadharOTP = "", api_verifyOTP = "", RSsaEncrptd_otp = "", _txnId = "",  saleTypeId = "1";
    private String _dateHeading = "";
    /**
     * Season and month quantities are overwritten only when a success reply carries them, so they
     * start at 0.0 and a missing key keeps the value from any earlier reply on this screen.
     */
    private double _currentSeasonUrea, _currentSeasonPnk;
    private double _currentMonthUrea, _currentMonthPnk;
    /**
     * Boxed so it can stay null when no reply has carried uniqueBuyerId; it is passed on under
     * that null value too.
     */
    private Long _uniqueBuyerId;
    /**
     * Set in pairs by the biometric/OTP radio listener; otpBased gates the OTP request and
     * bioBased gates the request that follows a scanner capture.
     */
    private boolean bioBased = false, otpBased = false;
    private Handler handler;  //for Date Time
    private Runnable runnable;

    /**
     * otherIdType is "EPIC", "KCC" or empty, set by the two ID-type listeners; it is sent in the
     * EPIC/KCC body and passed on in every next-screen intent, so the 12-digit path passes it
     * empty.
     */
    private String otherIdType = "", otherIdNumber = "" ;
    private EditText edt_txt_firstPart, edt_txt_secondPart, edt_txt_thirdPart,edt_txt_enter_Epic,edt_txt_entr_Kcc;
    /**
     * Built as the three enrolment parts joined with "/"; when all three are empty it is "//", and
     * that value is sent.
     */
    private String adharEnrolId = "";
    private Button butn_sbmitEpicKcc;
    private String api_submitEpicKcc="";
    /**
     * "S" or "O"; two radio groups write this same field, so the one the user changed last decides
     * what is sent on.
     */
    private String purchasingFor="";

    /**
     * The number whose last four characters are kept, behind eight stars, in the preferences
     * before a request is sent.
     */
    private String AdhaarORvirtualOrEpicOrKccOfBuyer="";
    /**
     * Rebuilt by each status 28 reply before plotMap is cleared; it stays null until such a reply
     * arrives, and goToLandScreen reads its size.
     */
    private List<SetDataLandAvailability> mDataLandStock;
    /**
     * Shared editor reused for each write to MyRetailerDetails; every write in this class calls
     * commit, so the value is on disk before the next step runs.
     */
    SharedPreferences.Editor editor;
    public static final String MyBuyerDetails_PREFS = "MyBuyerDetails";
    int casteId = 0;
    /**
     * Groups land rows by sNo within one response; it is cleared with mDataLandStock for each
     * response, so a plot id gets more crops only from rows of the same response.
     */
    Map<String, SetDataLandAvailability> plotMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window, which shows identity numbers, out of screenshots and off
        // non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_sale_to_farmer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        // Replaces the action bar title with a TextView in a custom font so the localized app
        // title can be shown.
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            TextView textView1 = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView1.setLayoutParams(layoutparams);
            textView1.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface myfont = Typeface.createFromAsset(this.getAssets(), "Amble-Regular.ttf");
            textView1.setTypeface(myfont);

            textView1.setGravity(Gravity.LEFT);
            textView1.setPadding(10, 0, 0, 0);
            textView1.setTextColor(this.getResources().getColor(R.color.white));
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(textView1);
        }
        // Enable the Up button
        actionbar.setDisplayHomeAsUpEnabled(true);

        // config and selecectedLangData must exist before init, which reads the device id, package
        // hash and every label text through them.
        config = new Config(getBaseContext(), this);
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One progress dialog is shared by every request; each path shows it just before sending
        // and closes it in that request's callbacks.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rd = new RdCommonCode();

        // init finds the radio groups, so every listener below must be attached after it or the
        // group would still be null.
        init();

        // Answering No first calls init2 so the EPIC/KCC fields and buttons are bound before their
        // card becomes visible and usable. Either answer hides crd_vw_hasAdhar, so the question
        // cannot be answered twice.
        radioGroupYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == R.id.RBno) {
                    init2();
                    crd_vw_RetailerSaleOnNO.setVisibility(View.VISIBLE);
                    crd_vw_hasAdhar.setVisibility(View.GONE);
                    crd_vw_RetailerSaleOnYes.setVisibility(View.GONE);
                } else if (i == R.id.RByes) {
                    crd_vw_RetailerSaleOnYes.setVisibility(View.VISIBLE);
                    crd_vw_hasAdhar.setVisibility(View.GONE);
                    crd_vw_RetailerSaleOnNO.setVisibility(View.GONE);
                }
            }
        });

        // Switching between the 12-digit number and the virtual ID empties the hidden field, so
        // onClick can only read the visible one. It also resets otherIdType and the stored
        // Aadhar_Or_EpicKcc flag to empty for this path.
        radioGroupAdharVrtul.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rBAdhaaar)
                {
                    edt_txt_enterAdhaar12.setVisibility(View.VISIBLE);
                    edt_txt_entr_virtualId12.setVisibility(View.GONE);
                    edt_txt_entr_virtualId12.setText("");
                    ll_purchasing_for.setVisibility(View.VISIBLE);
                    otherIdType = "";
                    editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                    editor.putString("Aadhar_Or_EpicKcc", "");
                    editor.commit();
                }
                else if (i == R.id.rBVirtuall)
                {
                    edt_txt_enterAdhaar12.setVisibility(View.GONE);
                    edt_txt_enterAdhaar12.setText("");
                    edt_txt_entr_virtualId12.setVisibility(View.VISIBLE);
                    ll_purchasing_for.setVisibility(View.VISIBLE);
                    otherIdType = "";
                    editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                    editor.putString("Aadhar_Or_EpicKcc", "");
                    editor.commit();
                }
            }
        });

        // Sets otherIdType and stores "Epic" or "Kcc" under Aadhar_Or_EpicKcc, and empties the
        // field that is hidden. The two EditTexts used here are assigned in init2, so this
        // listener relies on init2 having run first.
        radioGroupEpicOrKcc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rbEpic)
                {
                    edt_txt_enter_Epic.setVisibility(View.VISIBLE);
                    edt_txt_entr_Kcc.setVisibility(View.GONE);
                    edt_txt_entr_Kcc.setText("");
                    otherIdType = "EPIC";
                    editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                    editor.putString("Aadhar_Or_EpicKcc", "Epic");
                    editor.commit();
                }
                else if (i == R.id.rbKcc)
                {
                    edt_txt_enter_Epic.setVisibility(View.GONE);
                    edt_txt_entr_Kcc.setVisibility(View.VISIBLE);
                    edt_txt_enter_Epic.setText("");
                    otherIdType = "KCC";
                    editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
                    editor.putString("Aadhar_Or_EpicKcc", "Kcc");
                    editor.commit();
                }
            }
        });

        // Choosing Others shows the block for the other person's 12-digit number, which
        // commanCondition then length-checks.
        radioGroupselfOthers.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rBOthers)
                {
                    rlout_adharothers.setVisibility(View.VISIBLE);
                    purchasingFor = "O";
                }
                else if (i == R.id.rBself)
                {
                    rlout_adharothers.setVisibility(View.GONE);
                    purchasingFor = "S";
                }
            }
        });

        // Tenant maps to "O" and Self to "S", written to the same field the self/others group
        // uses.
        radioGroupSelfOrTenant.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rBSELF)
                {
                    purchasingFor = "S";
                }
                else if (i == R.id.rbTENANT)
                {
                    purchasingFor = "O";
                }
            }
        });

        // Only the No answer reacts here, through config.AlertSuccessAndFinishActivity; Yes is
        // read later, in CommanConditionEpicKcc2.
        radioGroupphotoIdMatch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rbPhotoIdNo)
                {
                    config.AlertSuccessAndFinishActivity(SaleToFarmerActivity.this, "Alert", SelectedLanguageData.AdviceBuyerToBringAnotherPhotoID);
                }
            }
        });

        // Keeps bioBased and otpBased opposite, so at most one of the two follow-up paths can run.
        radioGroupBioOtp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rBbio)
                {
                    bioBased = true;
                    otpBased = false;
                }
                else if (i == R.id.rBotp)
                {
                    bioBased = false;
                    otpBased = true;
                }
            }
        });

    }

    /**
     * Binds the 12-digit views, sets their labels, loads the stored retailer session, builds the
     * biometric check URL and starts the clock; it runs once, from onCreate.
     */
    private void init() {

        // This shared queue is used only by the XML biometric request; every JSON request builds
        // its own queue.
        requestQueue =  Volley.newRequestQueue(this);
        crd_vw_hasAdhar = findViewById(R.id.crd_vw_hasAdhar);
        crd_vw_RetailerSaleOnYes = findViewById(R.id.crd_vw_RetailerSaleOnYes);
        // Both sale cards start hidden until the Yes/No answer or the shop settings below reveal
        // one.
        crd_vw_RetailerSaleOnYes.setVisibility(View.GONE);
        crd_vw_RetailerSaleOnNO = findViewById(R.id.crd_vw_RetailerSaleOnNO);
        crd_vw_RetailerSaleOnNO.setVisibility(View.GONE);
        radioGroupYesNo = findViewById(R.id.radioGroupYesNo);
        rlout_adharothers = findViewById(R.id.rlout_adharothers);
        edt_txt_enterAdhaarOther = findViewById(R.id.edt_txt_enterAdhaarOther);
        radioGroupAdharVrtul = findViewById(R.id.radioGroupAdharVrtul);
        radioGroupEpicOrKcc = findViewById(R.id.radioGroupEpicOrKcc);
        radioGroupSelfOrTenant = findViewById(R.id.radioGroupSelfOrTenant);
        radioGroupphotoIdMatch = findViewById(R.id.radioGroupphotoIdMatch);
        radioGroupselfOthers = findViewById(R.id.radioGroupselfOthers);
        radioGroupBioOtp = findViewById(R.id.radioGroupBioOtp);
        edt_txt_enterAdhaar12 = findViewById(R.id.edt_txt_enterAdhaar12);
        edt_txt_entr_virtualId12 = findViewById(R.id.edt_txt_entr_virtualId12);
        edtText_entrrOtp = findViewById(R.id.edtText_entrrOtp);
        ll_purchasing_for = findViewById(R.id.ll_purchasing_for);
        ll_entrrOTP = findViewById(R.id.ll_entrrOTP);
        tv_OtphasBeenSent = findViewById(R.id.tv_OtphasBeenSent);
        dateTimeText = findViewById(R.id.dateTimeText);
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());
        btttn_SubmittOTP = findViewById(R.id.btttn_SubmittOTP);
        btttn_Authennticate_yes = findViewById(R.id.btttn_Authennticate_yes);
        rBself = findViewById(R.id.rBself);
        rBOthers = findViewById(R.id.rBOthers);
        rBAdhaaar = findViewById(R.id.rBAdhaaar);
        rBVirtuall = findViewById(R.id.rBVirtuall);
        rBbio = findViewById(R.id.rBbio);
        rBotp = findViewById(R.id.rBotp);
        RByes = findViewById(R.id.RByes);
        RBno = findViewById(R.id.RBno);
        txt_does_adhr = findViewById(R.id.txt_does_adhr);
        txt_rtllr_sale = findViewById(R.id.txt_rtllr_sale);
        txtvw_are_you = findViewById(R.id.txtvw_are_you);
        text_rttlr_sale = findViewById(R.id.text_rttlr_sale);
        txtvw_Aadhar_enrol_id = findViewById(R.id.txtvw_Aadhar_enrol_id);

        imageview_adhar_hide12 = findViewById(R.id.imageview_adhar_hide12);
        imageview_adhar_show12 = findViewById(R.id.imageview_adhar_show12);
        imageview_adhar_hide127 = findViewById(R.id.imageview_adhar_hide127);
        imageview_adhar_show127 = findViewById(R.id.imageview_adhar_show127);

        txt_does_adhr.setText(selecectedLangData.DoesBuyerHasAaadhaar);
        RByes.setText(selecectedLangData.Yes);
        RBno.setText(selecectedLangData.No);
        txt_rtllr_sale.setText(selecectedLangData.RetailerSale);
        rBAdhaaar.setText(selecectedLangData.AadhaarNumber);
        rBVirtuall.setText(selecectedLangData.VirtualID);
        edt_txt_enterAdhaar12.setHint(selecectedLangData.EnterAadhaarNumber);
        edt_txt_entr_virtualId12.setHint(selecectedLangData.EnterVirtualID);
        txtvw_are_you.setText(selecectedLangData.AreYouPurchasingFor);
        rBself.setText(selecectedLangData.Self);
        rBOthers.setText(selecectedLangData.Other);
        rBbio.setText(selecectedLangData.BioMatricBasedAuthentication);
        rBotp.setText(selecectedLangData.OTPBasedAuthentication);
        btttn_Authennticate_yes.setText(selecectedLangData.Authenticate);
        text_rttlr_sale.setText(selecectedLangData.RetailerSale);
        txtvw_Aadhar_enrol_id.setText(selecectedLangData.EnterAadhaarEnrolmentID);
        edtText_entrrOtp.setHint(selecectedLangData.EnterOTP);
        btttn_SubmittOTP.setText(selecectedLangData.Submit);
        edt_txt_enterAdhaarOther.setHint(selecectedLangData.PleaseEntertheAadhaarNumberofOtherPerson);

        // Identity, token and feature switches come from the MyRetailerDetails preferences. When a
        // key is missing, its "NA" or "ND" fallback is sent as the value.
        SharedPreferences sp = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = sp.getString("key_RetailerId", "NA");
        // The pin is read from SetDataPin rather than from the preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sp.getString("key_aadharUserId", "NA");
        key_stateShortName = sp.getString("key_stateShortName", "NA");
        key_loginToken = sp.getString("key_loginToken", "NA");
        key_webServiceURL = sp.getString("key_webServiceURL", "NA");
        key_shopUserType = sp.getString("key_shopUserTypeOfSelectedUser", "NA");
        key_onlyAadhaarBasedSale = sp.getString("key_onlyAadhaarBasedSale", "NA");
        key_isCropCompulsory = sp.getString("key_isCropCompulsory", "ND");
        key_isLandCompulsory = sp.getString("key_isLandCompulsory", "ND");
        key_isDoseCompulsory = sp.getString("key_isDoseCompulsory", "ND");
        key_isLandCropModule = sp.getString("key_isLandCropModule", "NA");

        // The device id and the code hash of the package are computed once here and sent as mac
        // and codeHash in each of the five requests.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        api_buyerAUTHorEKYC = "https://" + key_webServiceURL + APIall.api_buyerAUTHorEKYC;

        // Shop user type "3" skips the Yes/No question: it shows the 12-digit card at once,
        // relabels the heading as order booking and stores "Aadhar" as the ID kind.
        if (key_shopUserType.equalsIgnoreCase("3"))
        {
            crd_vw_RetailerSaleOnYes.setVisibility(View.VISIBLE);
            crd_vw_hasAdhar.setVisibility(View.GONE);
            txt_rtllr_sale.setText(selecectedLangData.OrderBooking);
            editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
            editor.putString("Aadhar_Or_EpicKcc", "Aadhar");
            editor.commit();
        }

        // Checked after the shop-type rule, so either setting alone is enough to skip the
        // question; this one keeps the original heading.
        if (key_onlyAadhaarBasedSale.equalsIgnoreCase("Y"))
        {
            crd_vw_hasAdhar.setVisibility(View.GONE);
            crd_vw_RetailerSaleOnYes.setVisibility(View.VISIBLE);
        }

        config.getScannerInfo();

        handler = new Handler();
        // Updates the date and time with a fixed suffix, then posts itself again one second later,
        // so it keeps running until onDestroy removes it.
        runnable = new Runnable() {
            public void run() {
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime() + " V - 3.77");
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(runnable);
    }

    @Override
    protected void onDestroy() {
        // Removing the callback ends the one-second loop; without it the handler would keep
        // posting into a destroyed activity and hold it in memory.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Builds the EPIC/KCC submit URL and binds that card's views and labels; it runs on each No
     * answer, which simply binds the same views again. whenBtnSubmitEpicKccIsClicked and the
     * EPIC/KCC listener both need it to have run first.
     */
    public void init2() {

        api_submitEpicKcc = "https://" + key_webServiceURL + APIall.api_submitEpicKcc;
        edt_txt_firstPart = findViewById(R.id.edt_txt_firstPart);
        edt_txt_secondPart = findViewById(R.id.edt_txt_secondPart);
        edt_txt_thirdPart = findViewById(R.id.edt_txt_thirdPart);
        edt_txt_enter_Epic = findViewById(R.id.edt_txt_enter_Epic);
        edt_txt_entr_Kcc = findViewById(R.id.edt_txt_entr_Kcc);
        butn_sbmitEpicKcc = findViewById(R.id.butn_sbmitEpicKcc);
        txt_purchasing_for = findViewById(R.id.txt_purchasing_for);
        txt_photoIdMatch = findViewById(R.id.txt_photoIdMatch);
        txtvw_enter_OrderIdType = findViewById(R.id.txtvw_enter_OrderIdType);

        rbEpic = findViewById(R.id.rbEpic);
        rbKcc = findViewById(R.id.rbKcc);
        rBSELF = findViewById(R.id.rBSELF);
        rbTENANT = findViewById(R.id.rbTENANT);
        rBphotoIdYes = findViewById(R.id.rBphotoIdYes);
        rbPhotoIdNo = findViewById(R.id.rbPhotoIdNo);


        rbEpic.setText(SelectedLanguageData.EPIC);
        rbKcc.setText(SelectedLanguageData.KCC);
        edt_txt_enter_Epic.setHint(SelectedLanguageData.EnterEPICNo);
        edt_txt_entr_Kcc.setHint(SelectedLanguageData.EnterKCCNumber);
        txt_purchasing_for.setText(SelectedLanguageData.PurchasingFor);
        rBSELF.setText(SelectedLanguageData.Self);
        rbTENANT.setText(SelectedLanguageData.Tenant);
        txt_photoIdMatch.setText(SelectedLanguageData.DoesthisPhotoIDmatchwithbuyer);
        txtvw_enter_OrderIdType.setText(SelectedLanguageData.OtherIdType);
        rBphotoIdYes.setText(SelectedLanguageData.Yes);
        rbPhotoIdNo.setText(SelectedLanguageData.No);
        butn_sbmitEpicKcc.setText(SelectedLanguageData.Submit);

    }

    /**
     * Routes clicks by view id; ids that match no branch are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btttn_Authennticate_yes) {

            // The 12-digit number is encrypted before sending, while a virtual ID is sent as
            // typed; with neither option chosen the number is empty and the first check below
            // fails.
            if (rBAdhaaar.isChecked())
            {
                str_AdhaarORvirtualID = edt_txt_enterAdhaar12.getText().toString().trim();
                RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarORvirtualID);

            }
            else if (rBVirtuall.isChecked())
            {
                str_AdhaarORvirtualID = edt_txt_entr_virtualId12.getText().toString().trim();
                RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = str_AdhaarORvirtualID;
            }
            else
            {
                str_AdhaarORvirtualID = "";
            }


            // Checks run in a fixed order: empty number, then Self/Others, then length. For
            // example, 11 digits with Self chosen gives the 12-digit message, and a 12-digit entry
            // with neither Self nor Others gives the purchasing prompt. Only the length is checked
            // here.
            if (str_AdhaarORvirtualID.equalsIgnoreCase(""))
            {
                Snackbar.make(edt_txt_enterAdhaar12, selecectedLangData.PleaseEnterAadhaarVirtualIdNumber, Snackbar.LENGTH_SHORT).setAction("Action", null).show();

            } else if (!rBself.isChecked() && !rBOthers.isChecked())
            {
                Snackbar.make(edt_txt_enterAdhaar12, "Select Self/Others for whom you are purchasing ?", Snackbar.LENGTH_SHORT).setAction("Action", null).show();

            }

            else if (rBAdhaaar.isChecked() && edt_txt_enterAdhaar12.getText().toString().trim().length() != 12)
            {
                Snackbar.make(edt_txt_enterAdhaar12, selecectedLangData.Aadhaarnumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT).setAction("Action", null).show();

            }
            else if(rBAdhaaar.isChecked() && edt_txt_enterAdhaar12.getText().toString().trim().length() == 12){
                // The 12-digit path moves on only at exactly 12 characters; the same handoff
                // happens for 16-character virtual IDs below.
                commanCondition();
            }
            else if (rBVirtuall.isChecked() && edt_txt_entr_virtualId12.getText().toString().trim().length() != 16)
            {
                Snackbar.make(edt_txt_enterAdhaar12, selecectedLangData.VirtualIDshouldbe16digitandonlynumberesareallowed, Snackbar.LENGTH_SHORT).setAction("Action", null).show();

            }


            else if(rBVirtuall.isChecked() && edt_txt_entr_virtualId12.getText().toString().trim().length() == 16)
            {

                commanCondition();

            }

        } else if (id == R.id.btttn_SubmittOTP) {
            enterOTPandMakeRequestForVerification();

        } else if (id == R.id.butn_sbmitEpicKcc) {
            whenBtnSubmitEpicKccIsClicked();

        } else if (id == R.id.imageview_adhar_hide12) {

            // Masks both main fields at once and swaps the eye icons; setSelection puts the cursor
            // back at the end, since changing the transformation moves it.
            edt_txt_enterAdhaar12.setTransformationMethod(new PasswordTransformationMethod());
            edt_txt_enterAdhaar12.setSelection(edt_txt_enterAdhaar12.getText().length());

            edt_txt_entr_virtualId12.setTransformationMethod(new PasswordTransformationMethod());
            edt_txt_entr_virtualId12.setSelection(edt_txt_entr_virtualId12.getText().length());

            imageview_adhar_hide12.setVisibility(View.INVISIBLE);
            imageview_adhar_show12.setVisibility(View.VISIBLE);

        } else if (id == R.id.imageview_adhar_hide127) {

            // The same masking for the other person's number, with its own pair of eye icons.
            edt_txt_enterAdhaarOther.setTransformationMethod(new PasswordTransformationMethod());
            edt_txt_enterAdhaarOther.setSelection(edt_txt_enterAdhaarOther.getText().length());

            imageview_adhar_hide127.setVisibility(View.INVISIBLE);
            imageview_adhar_show127.setVisibility(View.VISIBLE);

        } else if (id == R.id.imageview_adhar_show12) {

            // A null transformation shows the digits again; the cursor is again moved to the end.
            edt_txt_enterAdhaar12.setTransformationMethod(null);
            edt_txt_enterAdhaar12.setSelection(edt_txt_enterAdhaar12.getText().length());

            edt_txt_entr_virtualId12.setTransformationMethod(null);
            edt_txt_entr_virtualId12.setSelection(edt_txt_entr_virtualId12.getText().length());

            imageview_adhar_hide12.setVisibility(View.VISIBLE);
            imageview_adhar_show12.setVisibility(View.INVISIBLE);

        } else if (id == R.id.imageview_adhar_show127) {

            edt_txt_enterAdhaarOther.setTransformationMethod(null);
            edt_txt_enterAdhaarOther.setSelection(edt_txt_enterAdhaarOther.getText().length());

            imageview_adhar_hide127.setVisibility(View.VISIBLE);
            imageview_adhar_show127.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Validates the EPIC/KCC form: the enrolment ID must be empty or complete, then the chosen ID
     * type must pass its length rules. A complete ID has parts of 4, 5 and 5 characters; for
     * example "1234", "56789", "01234" gives "1234/56789/01234".
     */
    private void whenBtnSubmitEpicKccIsClicked()
    {
        String s1 = edt_txt_firstPart.getText().toString().trim();
        String s2 = edt_txt_secondPart.getText().toString().trim();
        String s3 = edt_txt_thirdPart.getText().toString().trim();
        // Joined before validation, so adharEnrolId is updated even when the checks below reject
        // the input.
        adharEnrolId = s1+"/"+s2+"/"+s3;

        // enrolment id is optional: either left empty or filled in completely
        if ((s1.length()== 0 && s2.length() == 0 && s3.length() == 0)
                || (s1.length() == 4 && s2.length() == 5 && s3.length() == 5))
        {
            if (rbEpic.isChecked())
            {
                otherIdNumber = edt_txt_enter_Epic.getText().toString().trim();
                // EPIC numbers need at least 10 characters and must then pass config.isValidEpic;
                // both failures show the same message. For example, 9 characters stop at the
                // length check.
                if (otherIdNumber.length() == 0)
                {
                    Snackbar.make(edt_txt_firstPart, selecectedLangData.EPICNumberisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }else if (otherIdNumber.length() >0 && otherIdNumber.length() < 10)
                {
                    Snackbar.make(edt_txt_firstPart, selecectedLangData.EPICNumbershouldbe10digitandinproperpattern, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }else if (!config.isValidEpic(otherIdNumber))
                {
                    Snackbar.make(edt_txt_firstPart, selecectedLangData.EPICNumbershouldbe10digitandinproperpattern, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }
                else
                {
                    CommanConditionEpicKcc();
                }
            }
            else if (rbKcc.isChecked())
            {
                otherIdNumber = edt_txt_entr_Kcc.getText().toString().trim();
                // KCC numbers need at least 16 characters; there is no pattern check, so a longer
                // number also passes.
                if (otherIdNumber.length() == 0)
                {
                    Snackbar.make(edt_txt_firstPart, selecectedLangData.KCCNumberisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }else if (otherIdNumber.length() >0 && otherIdNumber.length() < 16)
                {
                    Snackbar.make(edt_txt_firstPart, selecectedLangData.KCCNumbershouldbe16digit, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }
                else
                {
                    CommanConditionEpicKcc();
                }
            }
            else
            {
                Snackbar.make(edt_txt_firstPart, "Select Order Id Type", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }

        }
        else if(s1.length() >0 && s1.length() < 4
                ||
                s2.length() >0 && s2.length() < 5
                ||
                s3.length() >0 && s3.length() < 5
        )
        {
            Snackbar.make(edt_txt_firstPart, selecectedLangData.EnterAadhaarEnrolmentID, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
        else
        {
            Snackbar.make(edt_txt_firstPart, selecectedLangData.EnterAadhaarEnrolmentID, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }

    /**
     * Both Self and Tenant continue the same way, since purchasingFor was already set by their
     * listener; with neither chosen the user is prompted.
     */
    private void CommanConditionEpicKcc()
    {
        if (rBSELF.isChecked())
        {
            CommanConditionEpicKcc2();
        }
        else if(rbTENANT.isChecked())
        {
            CommanConditionEpicKcc2();
        }
        else
        {

            Snackbar.make(edt_txt_firstPart, selecectedLangData.AreYouPurchasingFor, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }

    /**
     * Picks the number by otherIdType, which the same radio listener set along with rbEpic or
     * rbKcc, stores its masked tail and sends the request only when the photo ID matches. For
     * example, "ABC1234567" is stored as "********4567".
     */
    private void CommanConditionEpicKcc2()
    {
        if(otherIdType.equalsIgnoreCase("EPIC")){
            AdhaarORvirtualOrEpicOrKccOfBuyer = edt_txt_enter_Epic.getText().toString().trim();
        }else if(otherIdType.equalsIgnoreCase("KCC")){
            AdhaarORvirtualOrEpicOrKccOfBuyer = edt_txt_entr_Kcc.getText().toString().trim();
        }
        String lastFourDigits = "";     //substring containing last 4 characters
        // A number of four characters or fewer is stored whole after the eight stars.
        if (AdhaarORvirtualOrEpicOrKccOfBuyer.length() > 4)
        {
            lastFourDigits = AdhaarORvirtualOrEpicOrKccOfBuyer.substring(AdhaarORvirtualOrEpicOrKccOfBuyer.length() - 4);
        }
        else
        {
            lastFourDigits = AdhaarORvirtualOrEpicOrKccOfBuyer;
        }
        editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
        editor.putString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "********"+lastFourDigits);
        editor.commit();
        Log.d("SALEtoFARMER", "lastFourDigits");
        Log.d("AdhaarVirtualEpicKcc", ""+lastFourDigits);

        // Yes sends the request. No stops here, since its own listener has already raised the
        // alert. No answer prompts the question again.
        if(rBphotoIdYes.isChecked()){
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestSubmitEpicKcc();
        }else if(rbPhotoIdNo.isChecked()){
            return;
        }else{
            Snackbar.make(edt_txt_firstPart, selecectedLangData.DoesthisPhotoIDmatchwithbuyer, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }

    /**
     * Others needs the other person's number to be exactly 12 characters before going on; Self
     * goes on directly. Only the length of the other number is checked here.
     */
    private void commanCondition() {
        if (rBOthers.isChecked())
        {
            if (edt_txt_enterAdhaarOther.getText().toString().trim().length() == 12)
            {
                commanCondition2();
            }
            else
            {
                Snackbar.make(edt_txt_enterAdhaar12, selecectedLangData.AadharNumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }
        }
        else if (rBself.isChecked())
        {
            commanCondition2();
        }
    }

    /**
     * Stores the masked last four characters of the buyer's number, then starts the chosen
     * authentication. For example, a 16-character virtual ID ending in 9012 is stored as
     * "********9012".
     */
    private void commanCondition2() {

        AdhaarORvirtualOrEpicOrKccOfBuyer = str_AdhaarORvirtualID;
        String lastFourDigits = "";     //substring containing last 4 characters
        if (AdhaarORvirtualOrEpicOrKccOfBuyer.length() > 4) {
            lastFourDigits = AdhaarORvirtualOrEpicOrKccOfBuyer.substring(AdhaarORvirtualOrEpicOrKccOfBuyer.length() - 4);
        } else {
            lastFourDigits = AdhaarORvirtualOrEpicOrKccOfBuyer;
        }
        editor = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE).edit();
        editor.putString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "********" + lastFourDigits);
        editor.commit();

        // Biometric first asks the server which capture kind it wants. OTP also needs otpBased,
        // which the same listener sets whenever rBotp is checked. Its URL is built only now, just
        // before the request.
        if (rBbio.isChecked()) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestToCheckAUTHOorEKYC();
        } else if (rBotp.isChecked()) {
            if (otpBased) {
                api_buyerRequestAadharOTP = "https://" + key_webServiceURL + APIall.api_buyerRequestAadharOTP;
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestToGetOTP();
            }
        }else{
            Snackbar.make(edt_txt_enterAdhaar12, "Select Authentication Type - Biometric/OTP", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }

    }

    /**
     * Shows the consent text in a dialog; Accept starts the scanner capture with the kind the
     * server returned in _ekycOrAuth, and Decline only closes the dialog. onActivityResult then
     * reads the captured PID_DATA.
     */
    public void showAlertOnAuthenticationClick(String title1, String message) {

        final android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(SaleToFarmerActivity.this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.layout_alert, null);
        TextView txt_vw_title = dialogView.findViewById(R.id.tv_faq_ques);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf");
        txt_vw_title.setTypeface(custom_font);
        WebView web_vw_message = dialogView.findViewById(R.id.webVw);
        web_vw_message.setVerticalScrollBarEnabled(false);

        txt_vw_title.setText(title1);
        // The message is inserted into a justified HTML paragraph, so any markup in the localized
        // consent text is rendered.
        web_vw_message.loadData("<html><body><p align=\"justify\">" + message, "text/html", "utf-8");
        dialogBuilder.setView(dialogView);
        Button btn_accept = dialogView.findViewById(R.id.button_alert_Accept);
        btn_accept.setText(selecectedLangData.Accept);
        Button btn_decline = dialogView.findViewById(R.id.button_alert_Decline);
        btn_decline.setText(selecectedLangData.Decline);


        final android.app.AlertDialog alertDialogCreate = dialogBuilder.create();

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                // Taps within 2000 ms of the last accepted tap are ignored. For example, taps at
                // 5000 and 5800 ms start only one capture, while a tap at 7100 ms would be
                // accepted.
                alertDialogCreate.dismiss();
                mLastClickTime = SystemClock.elapsedRealtime();

                config.ScannerOnAndCapturePid(_ekycOrAuth);
            }
        });

        btn_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCreate.dismiss();
            }
        });

        SafeUi.show(alertDialogCreate);
    }

    /**
     * Asks the server whether this buyer needs eKYC or Auth. A status 0 reply stores ekycOrAuth
     * and opens the consent dialog; 102 goes to config.AlertSuccessAndSwitchToLoginActivity, and
     * any other status shows the server description.
     */
    private void makeRequestToCheckAUTHOorEKYC() {

        // Each JSON request gets its own started queue with no cache, so no reply is ever served
        // from a cache; the queue is handed to MyVolleyRequestManager.stopWhenFinished.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_buyerAUTHorEKYC,
                jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);

                try {

                    String statusCode = response.getString("statusCode");
                    String _message = response.getString("description");

                    if (statusCode.equalsIgnoreCase("0")) {

                        _ekycOrAuth = response.getString("ekycOrAuth");

                        showAlertOnAuthenticationClick(selecectedLangData.ConsentofAadhaarHolder, selecectedLangData.consentDetails);

                    } else if (statusCode.equalsIgnoreCase("102")) {

                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity.this, "Alert", _message);

                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity.this, "Alert", _message);
                    }

                } catch (Exception e) {
                    SafeUi.dismiss(pDialog);
                    CustomToastClass.mCustomToastMessage(SaleToFarmerActivity.this, "Failed to get Response, try again later");
                    finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity.this, "Failed to get Response, try again later");
                finish();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // HurlStack passes the 0 timeout to HttpURLConnection, where 0 means no time limit for
        // connecting or reading.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(jsonObjectRequest);
    }

    /**
     * rd must see the result first so getChangedPid reflects this capture. Both the new PID and
     * PID_DATA must be present; otherwise the result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        rd.activityResult(requestCode, resultCode, data);

        String PIDData = null;
        if (data != null) {
            PIDData = data.getStringExtra("PID_DATA");
        }
        newPid = rd.getChangedPid();

        if ((newPid != null) && (PIDData != null)) {


            String err = XMLParser.getErrCode(PIDData);
            String errInfoStr = XMLParser.getErrInfo(PIDData);

            // An error code of "0" in the PID XML means the capture can be sent; any other code
            // shows the device's error text and keeps the screen open.
            if (err.equalsIgnoreCase("0")) {
                callNewRequestOnBaseOfEkycOrAuth();

            } else {
                config.AlertFailWithOutFinishingActivity(this, "Error", errInfoStr);
            }

        }
    }

    /**
     * Only the biometric path continues here. eKYC maps to entity "uid" and Auth to "uid_auth",
     * both on the same endpoint; any other value leaves api and entity as they were before this
     * call.
     */
    private void callNewRequestOnBaseOfEkycOrAuth() {

        if (bioBased) {

            if (_ekycOrAuth.equalsIgnoreCase("eKYC")) {
                api = "https://" + key_webServiceURL + APIall.api;
                entity = "uid";
            } else if (_ekycOrAuth.equalsIgnoreCase("Auth")) {
                api = "https://" + key_webServiceURL + APIall.api;
                entity = "uid_auth";
            }

            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestAfterGettingEKYCorAuthBioBased();  // used stringRequest

        }

    }


    /**
     * Posts the EPIC/KCC number and enrolment ID inside a nested buyer object with entity
     * "buyer_epic_kcc". A status 0 reply closes this screen and opens
     * BuyerDetailsIfAdharNoActivity with the buyer's details.
     */
    private void makeRequestSubmitEpicKcc()
    {
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);

        JSONObject jsonOBJBuyer = new JSONObject();
        JSONObject jsonOBJ = new JSONObject();
        try {

            jsonOBJBuyer.put("otherIdType", otherIdType);
            jsonOBJBuyer.put("otherIdNumber", otherIdNumber);
            jsonOBJBuyer.put("aadharEnrollNo", adharEnrolId);


            jsonOBJ.put("rid", key_RetailerId);
            jsonOBJ.put("pin", key_pin);
            jsonOBJ.put("interfaceType", Config.interfaceType);
            jsonOBJ.put("mac", MacAddress);
            jsonOBJ.put("loginToken", key_loginToken);
            jsonOBJ.put("stateShortName", key_stateShortName);
            jsonOBJ.put("entity", "buyer_epic_kcc");     //new entity to submit Epic or Kcc
            jsonOBJ.put("aadharUserId", key_aadharUserId);

            jsonOBJ.put("codeHash", codeHash);
            jsonOBJ.put("buyer",jsonOBJBuyer);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_submitEpicKcc,
                jsonOBJ, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);

                String _statusCode = "";
                String _description = "";
                // Status and description are read on their own, so a reply without them leaves
                // both empty and falls through to the generic alert with an empty message.
                try {

                     _statusCode = response.getString("statusCode");
                    _description = response.getString("description");

                } catch (JSONException e) {
                }


                try {

                    if (_statusCode.equalsIgnoreCase("0"))
                    {
                        // ekycTxnId, availablePurchaseLimit, buyer and most buyer fields are
                        // required: a missing one throws, lands in the catch below, shows a toast
                        // and keeps the screen open. Only the four region ids may be absent and
                        // default to empty.
                        String ekycTxnId = response.getString("ekycTxnId");
                        String availablePurchaseLimit = response.getString("availablePurchaseLimit");
                        JSONObject jsonObject = response.getJSONObject("buyer");
                        String buyerId = jsonObject.getString("buyerId");
                        String buyerName = jsonObject.getString("buyerName");
                        String buyerStateId = "";
                        if(jsonObject.has("buyerStateId"))
                            buyerStateId = jsonObject.getString("buyerStateId");
                        String buyerDistrictId = "";
                        if(jsonObject.has("buyerDistrictId"))
                            buyerDistrictId = jsonObject.getString("buyerDistrictId");
                        String buyerSubDistrictId = "";
                        if(jsonObject.has("buyerSubDistrictId"))
                            buyerSubDistrictId = jsonObject.getString("buyerSubDistrictId");
                        String buyerVillageId = "";
                        if(jsonObject.has("buyerVillageId"))
                            buyerVillageId = jsonObject.getString("buyerVillageId");
                        String buyerStateName = jsonObject.getString("buyerStateName");
                        String buyerDistrictName = jsonObject.getString("buyerDistrictName");
                        String buyerSubDistrictName = jsonObject.getString("buyerSubDistrictName");
                        String buyerVillageName = jsonObject.getString("buyerVillageName");
                        String buyerGender = jsonObject.getString("buyerGender");
                        String buyerMobileNumber = jsonObject.getString("buyerMobileNumber");
                        String buyerFatherName = jsonObject.getString("buyerFatherName");
                        String operationalLand = jsonObject.getString("operationalLand");

// Calling BuyerDetailsIfAdharNoActivity
                        finish();
                        Intent intent = new Intent(SaleToFarmerActivity.this, BuyerDetailsIfAdharNoActivity.class);
                        // These extra names, mostly without a leading underscore, differ from the
                        // 12-digit path's names, so the receiving screen must read these exact
                        // keys.
                        intent.putExtra("ekycTxnId", ekycTxnId);
                        intent.putExtra("buyerId", buyerId);
                        intent.putExtra("buyerName", buyerName);
                        intent.putExtra("purchasingFor", purchasingFor);
                        intent.putExtra("otherIdType", otherIdType);
                        intent.putExtra("buyerStateName", buyerStateName);
                        intent.putExtra("buyerStateId", buyerStateId);
                        intent.putExtra("buyerDistrictName", buyerDistrictName);
                        intent.putExtra("buyerDistrictId", buyerDistrictId);
                        intent.putExtra("buyerVillageName", buyerVillageName);
                        intent.putExtra("buyerVillageId", buyerVillageId);
                        intent.putExtra("buyerSubDistrictName", buyerSubDistrictName);
                        intent.putExtra("buyerSubDistrictId", buyerSubDistrictId);
                        intent.putExtra("buyerGender", buyerGender);
                        intent.putExtra("buyerMobileNumber",buyerMobileNumber );
                        intent.putExtra("buyerFatherName", buyerFatherName);
                        intent.putExtra("operationalLand", operationalLand);
                        intent.putExtra("_availablePurchaseLimit", availablePurchaseLimit);

                        startActivity(intent);


                    } else if (_statusCode.equalsIgnoreCase("102")) {

                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity.this, "Alert", _description);

                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity.this, "Alert", _description);
                    }

                } catch (Exception e) {
                    CustomToastClass.mCustomToastMessage(SaleToFarmerActivity.this, "Failed to get Response, try again later");

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity.this, "Failed to get Response, try again later");

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");

                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(jsonObjectRequest);
    }

    /**
     * Requests an OTP for the encrypted number. On status 0 the transaction id is kept for the
     * check, the Authenticate button is hidden and the OTP entry row appears with the server's
     * message.
     */
    private void makeRequestToGetOTP() {

        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId", key_aadharUserId);
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("entity", "sale");
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_buyerRequestAadharOTP,
                jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);

                try {
                    // Disabled as soon as any reply arrives, even a failed one, so the user cannot
                    // switch to biometric partway through the OTP flow.
                    rBbio.setEnabled(false);
                    rBotp.setEnabled(false);

                    String statuscode = response.getString("statusCode");
                    String _message = response.getString("description");

                    if (statuscode.equalsIgnoreCase("0")) {

                        _txnId = response.getString("txnId");

                        btttn_Authennticate_yes.setVisibility(View.GONE);
                        ll_entrrOTP.setVisibility(View.VISIBLE);
                        tv_OtphasBeenSent.setText(_message);

                    } else if (statuscode.equalsIgnoreCase("102")) {

                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity.this, "Alert", _message);

                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity.this, "Alert", _message);
                    }

                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(SaleToFarmerActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity.this, "Failed to get Response, try again later");

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(jsonObjectRequest);
    }

    /**
     * Needs exactly six characters; for example "12345" only shows a message. The OTP is encrypted
     * before the length check, but it is sent only when the check passes.
     */
    private void enterOTPandMakeRequestForVerification() {

        api_verifyOTP = "https://" + key_webServiceURL + APIall.api_verifyOTP;

        String _otp = edtText_entrrOtp.getText().toString().trim();
        RSsaEncrptd_otp = config.EncryptAadhar(_otp);
        if (_otp.length() == 6) {

            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);

            makeRequestOTPVerification();

        } else {
            Snackbar.make(edt_txt_enterAdhaar12, "OTP must conatin 6 digits", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }


    }

    /**
     * Checks the OTP against _txnId from makeRequestToGetOTP, so it must follow a successful OTP
     * request. A status 28 reply collects the buyer's data and land list and moves on; 102 and any
     * other status show alerts.
     */
    private void makeRequestOTPVerification() {

        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("entity", "sale");
        params.put("saleTypeId", saleTypeId);
        params.put("otp", RSsaEncrptd_otp);
        params.put("aadharUserId", key_aadharUserId);
        params.put("otpTxnId", _txnId);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        JSONObject jsonObject = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_verifyOTP,
                jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);

                try {

                    String statuscode = response.getString("statusCode");
                    String _message = response.getString("description");

                    // Success here is "28", not "0" as in the other JSON replies; ekycTxnId,
                    // buyerId, availablePurchaseLimit and the buyer object are required and throw
                    // into the catch when missing.
                    if (statuscode.equals("28")) {

                        String ekycTxnId =response.getString("ekycTxnId");
                        String buyerId =response.getString("buyerId");
                        String buyerAddress ="";
                        if(response.has("buyerAddress") ){
                            buyerAddress =response.getString("buyerAddress");
                        }
                        String buyerName ="";
                        if(response.has("buyerName") ){
                            buyerName = response.getString("buyerName");
                        }

                        String availablePurchaseLimit = response.getString("availablePurchaseLimit");


                        if(response.has("currentSeasonUrea")){
                            _currentSeasonUrea = response.getDouble("currentSeasonUrea");
                        }
                        if(response.has("currentSeasonPnk")){
                            _currentSeasonPnk = response.getDouble("currentSeasonPnk");
                        }
                        if(response.has("currentMonthUrea")){
                            _currentMonthUrea = response.getDouble("currentMonthUrea");
                        }
                        if(response.has("currentMonthPnk")){
                            _currentMonthPnk = response.getDouble("currentMonthPnk");
                        }
                        if(response.has("uniqueBuyerId")){
                            _uniqueBuyerId = response.getLong("uniqueBuyerId");
                        }
                        if(response.has("dateHeading")){
                            _dateHeading = response.getString("dateHeading");
                        }
                        if(response.has("buyerMessage")){
                            _buyerMessage = response.getString("buyerMessage");
                        }

                        JSONObject buyer = response.getJSONObject("buyer");
                        String buyerMobileNumber ="";
                        if(buyer.has("buyerMobileNumber") ){
                            buyerMobileNumber = buyer.getString("buyerMobileNumber");
                        }

                        SetDataLandAvailability setDataLandAvailability;
                        // The list and plotMap are both rebuilt for every response.
                        mDataLandStock = new ArrayList<>();
                        plotMap.clear();
                        if (response.has("buyerLandCropRegDetailsList")) {

                            // Rows sharing an sNo are merged: for example, rows A/wheat, A/rice
                            // and B/gram give two entries, with A holding two crops. Plot fields
                            // come from the first row of each sNo.
                            JSONArray jsonArray2 = response.getJSONArray("buyerLandCropRegDetailsList");

                            String plotId = "";
                            // plotId is declared outside the loop, so a row without sNo reuses the
                            // previous row's id and joins that plot; when the first row has no
                            // sNo, its key is the empty string.
                            for (int xy = 0; xy < jsonArray2.length(); xy++)
                            {
                                JSONObject jsonObject1 = jsonArray2.getJSONObject(xy);
                                if (jsonObject1.has("sNo")) {
                                    plotId = jsonObject1.getString("sNo");
                                }

                                if (plotMap.containsKey(plotId)) {
                                    setDataLandAvailability = plotMap.get(plotId);
                                } else {

                                    setDataLandAvailability = new SetDataLandAvailability();

                                    if (jsonObject1.has("sNo")) {
                                        setDataLandAvailability.setPlotId(plotId);
                                    }
                                    if (jsonObject1.has("sNo")) {
                                        setDataLandAvailability.setsNo(jsonObject1.getString("sNo"));
                                    }
                                    if (jsonObject1.has("stateName")) {
                                        setDataLandAvailability.setStateName(jsonObject1.getString("stateName"));
                                    }
                                    if (jsonObject1.has("districtName")) {
                                        setDataLandAvailability.setDistrictName(jsonObject1.getString("districtName"));
                                    }
                                    if (jsonObject1.has("subDistrictName")) {
                                        setDataLandAvailability.setSubDistrictName(jsonObject1.getString("subDistrictName"));
                                    }
                                    if (jsonObject1.has("villageNameInEnglish")) {
                                        setDataLandAvailability.setVillageNameInEnglish(jsonObject1.getString("villageNameInEnglish"));
                                    }
                                    if (jsonObject1.has("khasraNo")) {
                                        setDataLandAvailability.setKhasraNo(jsonObject1.getString("khasraNo"));
                                    }
                                    if (jsonObject1.has("season")) {
                                        setDataLandAvailability.setSeason(jsonObject1.getString("season"));
                                    }
                                    if (jsonObject1.has("year1")) {
                                        setDataLandAvailability.setYear1(jsonObject1.getString("year1"));
                                    }
                                    if (jsonObject1.has("cropName")) {
                                        setDataLandAvailability.setCropName(jsonObject1.getString("cropName"));
                                    }
                                    if (jsonObject1.has("totalLand")) {
                                        setDataLandAvailability.setTotalLand(jsonObject1.getString("totalLand"));
                                    }
                                    if (jsonObject1.has("buyerLandRegId")) {
                                        setDataLandAvailability.setbuyerLandRegId(jsonObject1.getString("buyerLandRegId"));
                                    }
                                    if (jsonObject1.has("cropLand")) {
                                        setDataLandAvailability.setcropLand(jsonObject1.getString("cropLand"));
                                    }
                                    if (jsonObject1.has("ureaQty")) {
                                        setDataLandAvailability.setUreaQty(jsonObject1.getString("ureaQty"));
                                    }
                                    if (jsonObject1.has("dapQty")) {
                                        setDataLandAvailability.setDapQty(jsonObject1.getString("dapQty"));
                                    }
                                    if (jsonObject1.has("mopQty")) {
                                        setDataLandAvailability.setMopQty(jsonObject1.getString("mopQty"));
                                    }
                                    if (jsonObject1.has("npksQty")) {
                                        setDataLandAvailability.setNpksQty(jsonObject1.getString("npksQty"));
                                    }
                                    if (jsonObject1.has("sspQty")) {
                                        setDataLandAvailability.setSspQty(jsonObject1.getString("sspQty"));
                                    }
                                    if (jsonObject1.has("ureaPurchased")) {
                                        setDataLandAvailability.setUreaPurchased(jsonObject1.getString("ureaPurchased"));
                                    }
                                    if (jsonObject1.has("dapPurchased")) {
                                        setDataLandAvailability.setDapPurchased(jsonObject1.getString("dapPurchased"));
                                    }
                                    if (jsonObject1.has("mopPurchased")) {
                                        setDataLandAvailability.setMopPurchased(jsonObject1.getString("mopPurchased"));
                                    }
                                    if (jsonObject1.has("npksPurchased")) {
                                        setDataLandAvailability.setNpksPurchased(jsonObject1.getString("npksPurchased"));
                                    }
                                    if (jsonObject1.has("sspPurchased")) {
                                        setDataLandAvailability.setSspPurchased(jsonObject1.getString("sspPurchased"));
                                    }

                                    plotMap.put(plotId, setDataLandAvailability);
                                    mDataLandStock.add(setDataLandAvailability);
                                }
                                // cropName and totalLand are required on every row; one missing
                                // value throws and drops the whole reply into the catch, so no
                                // screen change happens.
                                CropModel cropModel = new CropModel(jsonObject1.getString("cropName"), jsonObject1.getString("totalLand"));
                                setDataLandAvailability.addCrop(cropModel);
                            }



                        }

                        // mDataLandStock is always assigned above before this branch, so
                        // goToLandScreen can read its size even when the reply had no land list.
                        if (key_isLandCropModule.equalsIgnoreCase("Y")) {
                            goToLandScreen(_message, ekycTxnId, buyerId, buyerAddress, buyerName, availablePurchaseLimit, buyerMobileNumber,otherIdType,purchasingFor);
                        } else {
                            showSuccessAlert(_message, ekycTxnId, buyerId, buyerAddress, buyerName,availablePurchaseLimit,buyerMobileNumber,otherIdType,purchasingFor);
                        }

                    } else if (statuscode.equalsIgnoreCase("102")) {

                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity.this, "Alert", _message);

                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity.this, "Alert", _message);
                    }

                } catch (Exception e) {
                    Toast.makeText(SaleToFarmerActivity.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(jsonObjectRequest);
        Log.d("Request", jsonObjectRequest.toString());
    }

    /**
     * Sends the captured PID as XML on the shared queue and handles the reply like the OTP check:
     * status 28 moves on, and every other status, 102 included, shows the server description.
     */
    private void makeRequestAfterGettingEKYCorAuthBioBased() {
        StringRequest sr = new StringRequest(Request.Method.POST, api, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // hide keeps the dialog object, so the same dialog can be shown again by a later
                // request.
                pDialog.hide();
                try {

                    JSONObject object = new JSONObject(response);
                    String statuscode = object.getString("statusCode");
                    String _message = object.getString("description");

                    if (statuscode.equals("28")) {

                        String ekycTxnId = object.getString("ekycTxnId");
                        String buyerId = object.getString("buyerId");
                        String buyerAddress = "";
                        if(object.has("buyerAddress") ){
                            buyerAddress = object.getString("buyerAddress");
                        }
                        String buyerName = "";
                        if(object.has("buyerName")) {
                            buyerName = object.getString("buyerName");
                        }
                        // Unlike the OTP check, availablePurchaseLimit is optional here and
                        // defaults to empty.
                        String availablePurchaseLimit = "";
                        if(object.has("availablePurchaseLimit") ){
                            availablePurchaseLimit = object.getString("availablePurchaseLimit");
                        }

                        if(object.has("currentSeasonUrea")){
                            _currentSeasonUrea = object.getDouble("currentSeasonUrea");
                        }
                        if(object.has("currentSeasonPnk")){
                            _currentSeasonPnk = object.getDouble("currentSeasonPnk");
                        }
                        if(object.has("currentMonthUrea")){
                            _currentMonthUrea = object.getDouble("currentMonthUrea");
                        }
                        if(object.has("currentMonthPnk")){
                            _currentMonthPnk = object.getDouble("currentMonthPnk");
                        }
                        if(object.has("uniqueBuyerId")){
                            _uniqueBuyerId = object.getLong("uniqueBuyerId");
                        }
                        if(object.has("dateHeading")){
                            _dateHeading = object.getString("dateHeading");
                        }
                        if(object.has("buyerMessage")){
                            _buyerMessage = object.getString("buyerMessage");
                        }

                        JSONObject jsonObject = object.getJSONObject("buyer");

                        String buyerMobileNumber = "";
                        if(jsonObject.has("buyerMobileNumber")){
                            buyerMobileNumber = jsonObject.getString("buyerMobileNumber");
                        }

                        SetDataLandAvailability setDataLandAvailability;
                        mDataLandStock = new ArrayList<>();
                        plotMap.clear();
                        if (object.has("buyerLandCropRegDetailsList")) {

                            JSONArray jsonArray2 = object.getJSONArray("buyerLandCropRegDetailsList");

                            // Same grouping as in the OTP check: a row without sNo joins the
                            // previous row's plot, and every row must carry cropName and
                            // totalLand.
                            String plotId = "";
                            for (int xy = 0; xy < jsonArray2.length(); xy++) {
                                JSONObject jsonObject1 = jsonArray2.getJSONObject(xy);

                                if (jsonObject1.has("sNo")) {
                                    plotId = jsonObject1.getString("sNo");
                                }

                                if (plotMap.containsKey(plotId)) {
                                    setDataLandAvailability = plotMap.get(plotId);
                                } else {
                                    setDataLandAvailability = new SetDataLandAvailability();
                                    if (jsonObject1.has("sNo")) {
                                        setDataLandAvailability.setPlotId(plotId);
                                    }
                                    if (jsonObject1.has("sNo")) {
                                        setDataLandAvailability.setsNo(jsonObject1.getString("sNo"));
                                    }
                                    if (jsonObject1.has("stateName")) {
                                        setDataLandAvailability.setStateName(jsonObject1.getString("stateName"));
                                    }
                                    if (jsonObject1.has("districtName")) {
                                        setDataLandAvailability.setDistrictName(jsonObject1.getString("districtName"));
                                    }
                                    if (jsonObject1.has("subDistrictName")) {
                                        setDataLandAvailability.setSubDistrictName(jsonObject1.getString("subDistrictName"));
                                    }
                                    if (jsonObject1.has("villageNameInEnglish")) {
                                        setDataLandAvailability.setVillageNameInEnglish(jsonObject1.getString("villageNameInEnglish"));
                                    }
                                    if (jsonObject1.has("khasraNo")) {
                                        setDataLandAvailability.setKhasraNo(jsonObject1.getString("khasraNo"));
                                    }
                                    if (jsonObject1.has("season")) {
                                        setDataLandAvailability.setSeason(jsonObject1.getString("season"));
                                    }
                                    if (jsonObject1.has("year1")) {
                                        setDataLandAvailability.setYear1(jsonObject1.getString("year1"));
                                    }
                                    if (jsonObject1.has("cropName")) {
                                        setDataLandAvailability.setCropName(jsonObject1.getString("cropName"));
                                    }
                                    if (jsonObject1.has("totalLand")) {
                                        setDataLandAvailability.setTotalLand(jsonObject1.getString("totalLand"));
                                    }
                                    if (jsonObject1.has("buyerLandRegId")) {
                                        setDataLandAvailability.setbuyerLandRegId(jsonObject1.getString("buyerLandRegId"));
                                    }
                                    if (jsonObject1.has("cropLand")) {
                                        setDataLandAvailability.setcropLand(jsonObject1.getString("cropLand"));
                                    }
                                    if (jsonObject1.has("ureaQty")) {
                                        setDataLandAvailability.setUreaQty(jsonObject1.getString("ureaQty"));
                                    }
                                    if (jsonObject1.has("dapQty")) {
                                        setDataLandAvailability.setDapQty(jsonObject1.getString("dapQty"));
                                    }
                                    if (jsonObject1.has("mopQty")) {
                                        setDataLandAvailability.setMopQty(jsonObject1.getString("mopQty"));
                                    }
                                    if (jsonObject1.has("npksQty")) {
                                        setDataLandAvailability.setNpksQty(jsonObject1.getString("npksQty"));
                                    }
                                    if (jsonObject1.has("sspQty")) {
                                        setDataLandAvailability.setSspQty(jsonObject1.getString("sspQty"));
                                    }
                                    if (jsonObject1.has("ureaPurchased")) {
                                        setDataLandAvailability.setUreaPurchased(jsonObject1.getString("ureaPurchased"));
                                    }
                                    if (jsonObject1.has("dapPurchased")) {
                                        setDataLandAvailability.setDapPurchased(jsonObject1.getString("dapPurchased"));
                                    }
                                    if (jsonObject1.has("mopPurchased")) {
                                        setDataLandAvailability.setMopPurchased(jsonObject1.getString("mopPurchased"));
                                    }
                                    if (jsonObject1.has("npksPurchased")) {
                                        setDataLandAvailability.setNpksPurchased(jsonObject1.getString("npksPurchased"));
                                    }
                                    if (jsonObject1.has("sspPurchased")) {
                                        setDataLandAvailability.setSspPurchased(jsonObject1.getString("sspPurchased"));
                                    }

                                    plotMap.put(plotId, setDataLandAvailability);
                                    mDataLandStock.add(setDataLandAvailability);
                                }
                                CropModel cropModel = new CropModel(jsonObject1.getString("cropName"), jsonObject1.getString("totalLand"));
                                setDataLandAvailability.addCrop(cropModel);
                            }
                        }

                        if (key_isLandCropModule.equalsIgnoreCase("Y")) {
                            goToLandScreen(_message, ekycTxnId, buyerId, buyerAddress, buyerName, availablePurchaseLimit, buyerMobileNumber,otherIdType,purchasingFor);
                        } else {
                            showSuccessAlert(_message, ekycTxnId, buyerId, buyerAddress, buyerName,availablePurchaseLimit,buyerMobileNumber,otherIdType,purchasingFor);
                        }

                    } else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity.this, "Alert", _message);
                    }
                } catch (Exception e) {
                    Toast.makeText(SaleToFarmerActivity.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure logs, hides the progress dialog and shows a message. The
                // screen stays open.
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                pDialog.hide();
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity.this, "Failed to get Response, try again later");
            }
        }) {

            @Override
            public String getBodyContentType() {
                // Declared as XML so the server reads the body built below; getParamsEncoding is
                // Volley's default, UTF-8.
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                // The PID XML from the capture is placed between loginToken and uid as-is. The uid
                // is the same encrypted or virtual value used by the first biometric check, and
                // entity was chosen from the server's eKYC/Auth answer.
                String my_req = "<root><rid>" + key_RetailerId + "</rid>" + "<pin>" + key_pin + "</pin>"
                        + "<mac>" + MacAddress + "</mac>"
                        + "<interfaceType>" + Config.interfaceType + "</interfaceType>"
                        + "<saleTypeId>" + saleTypeId + "</saleTypeId>"
                        + "<entity>" + entity + "</entity>"
                        + "<aadharUserId>" + key_aadharUserId + "</aadharUserId> "
                        + "<stateShortName>" + key_stateShortName + "</stateShortName>"
                        + "<loginToken>" + key_loginToken + "</loginToken>" + newPid
                        + "<uid>" + RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate + "</uid>"
                        + "<codeHash>" + codeHash + "</codeHash></root>";

                if (my_req == null) {
                    return null;
                } else {
                    try {
                        // Encoding with the same charset named in the content type keeps the
                        // declared and actual encoding the same.
                        return my_req.getBytes(getParamsEncoding());

                    } catch (UnsupportedEncodingException uee) {
                        return null;
                    }
                }

            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // Uses the queue made in init, which stays alive for this activity, unlike the per-request
        // queues of the JSON calls.
        requestQueue.add(sr);
    }

    /**
     * Shows the buyer's purchase history; OK closes this screen and opens
     * BuyerDetailsIfAdharYesActivity. It reads the quantity and heading fields set by the last
     * success reply, not the parameters, for those values.
     */
    public void showSuccessAlert(String _message, final String ekycTxnId, final String buyerId, final String buyerAddress, final String buyerName, final String availablePurchaseLimit, final String buyerMobileNumber, final String otherIdType,final String purchasingFor) {

        final android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(SaleToFarmerActivity.this);
        LayoutInflater inflater = LayoutInflater.from(SaleToFarmerActivity.this);
        final View dialogView = inflater.inflate(R.layout.layout_seasonal_monthly_sale, null);
        TextView txt_title = dialogView.findViewById(R.id.txt_vw_alert333);
        TextView tv_currntMonth = dialogView.findViewById(R.id.tv_currentMonth33);
        TextView tvPandK = dialogView.findViewById(R.id.tv_PandK);
        TextView txt_message = dialogView.findViewById(R.id.txt_view_alert_message333);
        TextView tvsincemonth = dialogView.findViewById(R.id.tv_since_month);
        TextView tvsincemonthUrea = dialogView.findViewById(R.id.tv_urea_since_month);
        TextView tvcurrentmonthUrea = dialogView.findViewById(R.id.tv_urea_current_month);
        TextView tvsincemonthPnk = dialogView.findViewById(R.id.tv_p_and_k_since_month);
        TextView tvcurrmnthPnk = dialogView.findViewById(R.id.tv_p_and_k_current_month);
        TextView tvsinceMonthTotal = dialogView.findViewById(R.id.tv_total_since_month);
        TextView tvcurrentMonthTotal = dialogView.findViewById(R.id.tv_total_current_month);

        txt_title.setText(SelectedLanguageData.SalePurchaseHistory);
        tv_currntMonth.setText(SelectedLanguageData.CurrentMonth);
        tvsincemonth.setText(_dateHeading);

        // Each double is printed as Java writes it, for example 12.5 or the default 0.0.
        tvcurrentmonthUrea.setText("" + _currentMonthUrea);
        tvsincemonthUrea.setText("" + _currentSeasonUrea);
        tvcurrmnthPnk.setText("" + _currentMonthPnk);
        tvsincemonthPnk.setText("" + _currentSeasonPnk);

        // Totals use two decimals in US format, so the separator is always a dot. For example,
        // month urea 12.5 and P & K 3.25 give "15.75".
        tvcurrentMonthTotal.setText(String.format(Locale.US, "%.2f", _currentMonthUrea + _currentMonthPnk));
        tvsinceMonthTotal.setText(String.format(Locale.US, "%.2f", _currentSeasonUrea + _currentSeasonPnk));

        txt_message.setText(_buyerMessage);
        tvPandK.setText("P & K");
        ImageView imageView = dialogView.findViewById(R.id.imageView_alert333);

        imageView.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.grievance_icon));
        dialogBuilder.setView(dialogView);
        final android.app.AlertDialog alertDialogCreate = dialogBuilder.create();
        Button btn_ok = dialogView.findViewById(R.id.button_ok_Pass_alert333);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCreate.dismiss();

                finish();
                Intent intent = new Intent(SaleToFarmerActivity.this, BuyerDetailsIfAdharYesActivity.class);
                intent.putExtra("_ekycTxnId", ekycTxnId);
                // _uniqueBuyerId goes in as a boxed Long, so it is null when no reply has carried
                // uniqueBuyerId.
                intent.putExtra("_uniqueBuyerId", _uniqueBuyerId);
                intent.putExtra("saleTypeId", saleTypeId);
                intent.putExtra("_buyerId", buyerId);
                intent.putExtra("_buyerAddress", buyerAddress);
                intent.putExtra("_buyerName", buyerName);
                intent.putExtra("_availablePurchaseLimit",availablePurchaseLimit);
                intent.putExtra("_buyerMobileNumber",buyerMobileNumber );
                intent.putExtra("otherIdType",otherIdType );
                intent.putExtra("purchasingFor",purchasingFor );

                startActivity(intent);

            }
        });

        SafeUi.show(alertDialogCreate);
        // Set after showing, so the dialog can be left only through OK, which is also the only way
        // on to the next screen.
        alertDialogCreate.setCanceledOnTouchOutside(false);
        alertDialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogCreate.setCancelable(false);
    }

    /**
     * Closes this screen, then opens the land summary when the buyer has land rows, or the
     * add-land screen when there are none. Both intents carry the same extras and a copy of the
     * list.
     */
    public void goToLandScreen(String _message, String ekycTxnId, String buyerId, String buyerAddress, String buyerName, String availablePurchaseLimit, String buyerMobileNumber, String otherIdType,String purchasingFor) {

        finish();
        if (mDataLandStock.size() > 0) {

            Intent intent = new Intent(SaleToFarmerActivity.this, ShowSummaryViewActivity.class);
            // putParcelableArrayListExtra needs an ArrayList of Parcelables, hence the copy of the
            // list.
            intent.putParcelableArrayListExtra("mDataLandStock", new ArrayList<>(mDataLandStock));
            intent.putExtra("_ekycTxnId", ekycTxnId);
            intent.putExtra("_uniqueBuyerId", _uniqueBuyerId);
            intent.putExtra("saleTypeId", saleTypeId);
            intent.putExtra("_buyerId", buyerId);
            intent.putExtra("_buyerAddress", buyerAddress);
            intent.putExtra("_buyerName", buyerName);
            intent.putExtra("_availablePurchaseLimit",availablePurchaseLimit);
            intent.putExtra("_buyerMobileNumber",buyerMobileNumber );
            intent.putExtra("otherIdType",otherIdType );
            intent.putExtra("purchasingFor",purchasingFor );

            startActivity(intent);
        }

        if (mDataLandStock.size() == 0) {

            Intent intent = new Intent(SaleToFarmerActivity.this, AddNewLandCropActivity.class);
            intent.putParcelableArrayListExtra("mDataLandStock", new ArrayList<>(mDataLandStock));
            intent.putExtra("_ekycTxnId", ekycTxnId);
            intent.putExtra("_uniqueBuyerId", _uniqueBuyerId);
            intent.putExtra("saleTypeId", saleTypeId);
            intent.putExtra("_buyerId", buyerId);
            intent.putExtra("_buyerAddress", buyerAddress);
            intent.putExtra("_buyerName", buyerName);
            intent.putExtra("_availablePurchaseLimit",availablePurchaseLimit);
            intent.putExtra("_buyerMobileNumber",buyerMobileNumber );
            intent.putExtra("otherIdType",otherIdType );
            intent.putExtra("purchasingFor",purchasingFor );

            startActivity(intent);
        }

    }

    private void saveLastFourDigitOfBuyerId() {

    }

    /**
     * Handles the Up arrow as Back, so both play the same closing animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the reverse slide applies to this activity's closing.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
