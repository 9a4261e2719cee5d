/*
 * Identifies the buyer in a retailer's fertilizer sale. The retailer enters a 12-digit Aadhaar
 * number or a 16-digit virtual ID and picks Self or Others. The holder is then checked by
 * biometric capture or by OTP against the web-service host stored in the MyRetailerDetails
 * preferences. Control runs from onClick through commanCondition to one of two paths:
 * makeRequestToCheckAUTHOorEKYC, the consent dialog, config.ScannerOnAndCapturePid,
 * onActivityResult and makeRequestAfterGettingEKYCorAuthBioBased; or makeRequestToGetOTP and, once
 * the OTP is typed, makeRequestOTPVerification. For Others, the owner is verified by OTP first,
 * then VerifyOtherTenant opens a representative section whose Aadhaar runs through
 * CommanConditionForTenant and the same requests. Verification replies with status 28 refill the
 * buyer totals, plotMap and mDataLandStock, then lead to showSuccessAlert, goToLandScreen or
 * VerifyOtherTenant, and the data moves on as Intent extras.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import fert.goi.dbt.Bookings.ProductQRAdapter;
import fert.goi.dbt.Bookings.SetDataQR;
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

import pl.droidsonroids.gif.GifImageView;

/**
 * One onClick method serves every clickable view and dispatches on the view id, so a new button
 * needs a branch there. The activity keeps request inputs and server replies in instance fields
 * that later requests and dialogs read back, which means the steps must run in the order the UI
 * enforces.
 */
public class SaleToFarmerActivity2 extends AppCompatActivity implements View.OnClickListener {

    // Defining Variables
    private Button btttn_Authennticate_yes, btttn_SubmittOTP, btttn_SubmittOTP2;

    private EditText edt_txt_enterAdhaar12, edt_txt_enterAdhaarOther, edt_txt_entr_virtualId12,
            edtText_entrrOtp, edt_txt_enter_Epic, edt_txt_entr_Kcc;
    private EditText edt_txt_firstPart, edt_txt_secondPart, edt_txt_thirdPart;
    /**
     * radioGroupBioOtp2 holds the biometric/OTP choice for the buyer in the main card, and
     * radioGroupBioOtp22 holds the same choice for the representative. Both groups write into the
     * same bioBased/otpBased flags.
     */
    private RadioGroup radioGroupAdharVrtul,radioGroupselfOthers, radioGroupBioOtp2, radioGroupYesNo
            ,radioGroupphotoIdMatch,radioGroupEpicOrKcc,radioGroupSelfOrTenant,radioGroupBioOtp22;
    private RadioButton rBAdhaaar,rBVirtuall, RByes, RBno, rBself, rBOthers,rBSELF
            ,rbTENANT,rBphotoIdYes,rbPhotoIdNo,rbEpic,rbKcc;

    /**
     * ll_BIOorOTP is shown only for Self. ll_representative stays hidden until the owner's OTP is
     * verified. ll_entrrOTP and ll_entrrOTP2 appear only after the matching OTP request returns
     * status 0.
     */
    private LinearLayout ll_BIOorOTP, ll_adhar_vrtual_owner2, ll_purchasing_for, ll_representative,ll_entrrOTP,ll_entrrOTP2;
    private CardView crd_vw_RetailerSaleOnYes, crd_vw_RetailerSaleOnNO;

    private ImageView imageview_adhar_hide12, imageview_adhar_show12,imageview_adhar_hide127, imageview_adhar_show127
            ,iv_adhar_hide221, iv_adhar_show221;
    private TextView dateTimeText, txt_rtllr_sale, txt_does_adhr, text_rttlr_sale, txtvw_Aadhar_enrol_id, txt_photoIdMatch
            , txt_purchasing_for,tv_OtphasBeenSent,tv_OtphasBeenSent2,txtvw_are_you,txtvw_enter_OrderIdType;

    private RelativeLayout rlout_adharothers;
    /**
     * button_auth2212 is reached only through its view id in onClick. It opens the representative
     * Aadhaar dialog once a biometric or OTP choice is made.
     */
    private Button button_auth2212,butn_sbmitEpicKcc;
    /**
     * These fields are rebound to the views of the newest representative dialog each time
     * showDialogForTenant inflates one. They are null before the first dialog is shown.
     */
    private EditText edt_adharOther221, edtText_entrrOtp2;

    /**
     * A shared editor that several methods reuse. Each write is followed by commit(), so the value
     * is on disk before the next step reads it.
     */
    SharedPreferences.Editor editor;
    /**
     * handler and runnable drive the clock text. The runnable posts itself again every second
     * until onDestroy removes it.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Time of the last accepted Accept tap in the biometric consent dialog. Taps less than 2000 ms
     * after it are ignored.
     */
    private long mLastClickTime = 0L;
    /**
     * RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate is sent as "uid" by every authentication and
     * OTP request, so whichever method wrote it last decides whose identity is checked. _txnId
     * carries the OTP transaction from the OTP request to its verification. api and entity are set
     * only in callNewRequestOnBaseOfEkycOrAuth. _ekycOrAuth is set only from a status-0 reply in
     * makeRequestToCheckAUTHOorEKYC.
     */
    private String str_AdhaarORvirtualID = "", OwnerAdhar = "", RSsaEncrptd_OwnerAdhar = "", str_AadharOfOthers = "", newPid = null,
            api_buyerAUTHorEKYC = "", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = "",_ekycOrAuth = "", api = "",
                    key_onlyAadhaarBasedSale = "",key_bookingUrl = "",_buyerMessage = "",key_isCropCompulsory = "", key_isLandCompulsory = ""
                    , key_isDoseCompulsory = "",key_isLandCropModule = "", key_RetailerId = "", key_pin = "", key_aadharUserId = "",
                    isQREnabled = "", key_loginToken = "", MacAddress = "", key_shopUserType = "", key_webServiceURL = "", codeHash = "", myPackageName = "",
            entity = "",api_buyerRequestAadharOTP = "",api_verifyOTP = "", RSsaEncrptd_otp = "",_txnId="";
    private String api_fetchBooking;
    /**
     * Defaults to "1" unless the launching Intent supplies saleTypeId. It is sent in every
     * verification request and forwarded to the next screen.
     */
    private String saleTypeId = "1";
    /**
     * Label for the season column in the purchase-history dialog. It is taken from dateHeading in
     * a verification reply and stays empty if none arrived.
     */
    private String _dateHeading="";

    private RadioButton rBbio2, rBotp2,rBbio22,rBotp22;
    private String key_stateShortName;
    private ProgressDialog pDialog;
    private Config config;
    private SelectedLanguageData selecectedLangData;
    private RdCommonCode rd;
    /**
     * bioBased gates callNewRequestOnBaseOfEkycOrAuth, and otpBased gates the Self OTP request in
     * commanCondition. The radio listeners keep exactly one of them true once a choice is made.
     * QrCodeFound is set by showQRdata and never reset.
     */
    private boolean bioBased = false,otpBased = false
            , QrCodeFound = false;
    /**
     * purchasingFor is "S" for Self and "O" for Others, and it stays "" until a choice is made. It
     * goes into the QR-enabled request fields and the forwarded extras.
     */
    private String otherIdType = "",otherIdNumber = "",adharEnrolId="",api_submitEpicKcc = ""
            ,purchasingFor="";
    /**
     * The plain identifier last entered, kept only to build the masked copy written to
     * preferences.
     */
    private String AdhaarORvirtualOrEpicOrKccOfBuyer = "";
    int casteId=0;

    /**
     * Plots built from the last verification reply, in first-seen order. goToLandScreen uses its
     * size to choose the next screen.
     */
    private List<SetDataLandAvailability> mDataLandStock;
    /**
     * Maps a plot's sNo to its entry in mDataLandStock, so later rows with the same sNo add crops
     * to that plot instead of creating a new one.
     */
    Map<String,SetDataLandAvailability> plotMap = new HashMap<>();

    /**
     * OwnerEkycTxnId and ownerUniqueBuyerId are filled only when the owner is verified by OTP
     * while purchasingFor is "O". They stay "" on the Self path.
     */
    private String _ekycTxnId="",_buyerId="",OwnerEkycTxnId="",ownerUniqueBuyerId = "",qrData="",api_ViewBooking = "";
    /**
     * Purchase totals shown in showSuccessAlert. As primitive doubles they read 0.0 until a reply
     * carries them, and they keep old values when a later reply omits them.
     */
    private double _currentSeasonUrea,_currentSeasonPnk;
    private double _currentMonthUrea,_currentMonthPnk;
    /**
     * Boxed so it can stay null until a reply carries uniqueBuyerId. The biometric path compares
     * String.valueOf of it, which gives "null" in that case.
     */
    private Long _uniqueBuyerId;
    private AlertDialog dialog;
    /**
     * Holds the last errorMsg seen while parsing bookings. It is a field, so it keeps its value
     * across calls.
     */
    private String errMsg="";
    private List<SetDataQR> mDataList=new ArrayList<>();

    public static final String MyBuyerDetails_PREFS = "MyBuyerDetails";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // overridePendingTransition pairs this entry animation with the reverse one in
        // onBackPressed.
        super.onCreate(savedInstanceState);

        //--------------Preventing screenshots---------
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_sale_to_farmer2);

        //----------------For Changing statusBar color-------------
        Window window = getWindow();

        // setStatusBarColor takes effect only while the window draws its own system-bar
        // backgrounds, so this flag must be set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            TextView customTextView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            customTextView.setLayoutParams(layoutParams);
            customTextView.setText(SelectedLanguageData.DBTINFertilizer);
            customTextView.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            customTextView.setGravity(Gravity.LEFT);
            customTextView.setPadding(10, 0, 0, 0);
            customTextView.setTextColor(getResources().getColor(R.color.white));
            customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // setDisplayOptions(int) replaces all display flags with DISPLAY_SHOW_CUSTOM, so
            // home-as-up is turned back on afterwards. Calling that setter before this one would
            // lose the arrow.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(customTextView);
        }

        //adding back arrow in the actionbar
        actionBar.setDisplayHomeAsUpEnabled(true);

        //----------- defining object of config class-------------
        config = new Config(getBaseContext(),this);
        // config must exist before init(), which calls it for the device id, package name and code
        // hash.
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        //---- initialize views -------
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        // pDialog is created before init() because init shows it at once when a qrData extra is
        // present.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rd = new RdCommonCode();
        // The listeners below must be set after init(), since init looks up the radio groups and
        // the views they toggle. Setting them earlier would dereference null fields.
        init();


        //----- show,hide layout behalf of selected radio button
        radioGroupAdharVrtul.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows only the input for the chosen id type and clears the other. This lets
                // onClick read just the checked one without stale text, and Aadhar_Or_EpicKcc in
                // preferences is reset to "" both times.
                if (checkedId == R.id.rBAdhaaar2) {
                    edt_txt_enterAdhaar12.setVisibility(View.VISIBLE);
                    edt_txt_entr_virtualId12.setVisibility(View.GONE);
                    edt_txt_entr_virtualId12.setText("");
                    ll_purchasing_for.setVisibility(View.VISIBLE);
                    otherIdType = "";
                    SharedPreferences retailerDetails = SaleToFarmerActivity2.this.getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
                    editor = retailerDetails.edit();
                    editor.putString("Aadhar_Or_EpicKcc", "");
                    editor.commit();
                } else if (checkedId == R.id.rBVirtuall2) {
                    edt_txt_enterAdhaar12.setVisibility(View.GONE);
                    edt_txt_enterAdhaar12.setText("");
                    edt_txt_entr_virtualId12.setVisibility(View.VISIBLE);
                    ll_purchasing_for.setVisibility(View.VISIBLE);
                    otherIdType = "";
                    SharedPreferences retailerDetails = SaleToFarmerActivity2.this.getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
                    editor = retailerDetails.edit();
                    editor.putString("Aadhar_Or_EpicKcc", "");
                    editor.commit();
                }
            }
        });

        radioGroupselfOthers.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // For Others the biometric/OTP row is hidden because commanCondition always sends
                // Others through the OTP consent dialog. Self shows the row so the retailer can
                // choose.
                if (checkedId == R.id.rBOthers2) {
                    blinkView(ll_adhar_vrtual_owner2);
                    ll_adhar_vrtual_owner2.setVisibility(View.VISIBLE);
                    ll_BIOorOTP.setVisibility(View.GONE);
                    purchasingFor = "O";
                } else if (checkedId == R.id.rBself2) {
                    blinkView(ll_adhar_vrtual_owner2);
                    ll_adhar_vrtual_owner2.setVisibility(View.VISIBLE);
                    ll_BIOorOTP.setVisibility(View.VISIBLE);
                    purchasingFor = "S";
                }
            }
        });


        radioGroupBioOtp2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only these flags change here. The checked radio button itself is read again in
                // commanCondition, so both must agree for the Self OTP branch to fire.
                if (checkedId == R.id.rBbio2) {
                    bioBased = true;
                    otpBased = false;
                } else if (checkedId == R.id.rBotp2) {
                    bioBased = false;
                    otpBased = true;
                }
            }
        });

        radioGroupBioOtp22.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The representative's choice writes the same flags as the buyer's group,
                // overwriting whatever the owner step left in them.
                if (checkedId == R.id.rBbio22) {
                    bioBased = true;
                    otpBased = false;
                } else if (checkedId == R.id.rBotp22) {
                    bioBased = false;
                    otpBased = true;
                }
            }
        });
    }

    //------Initialize views------
    private void init(){
        // Created before any request. makeRequestFetchBookings stops and replaces it, and the
        // biometric request posts to whichever queue this field holds at that time.
        requestQueue = Volley.newRequestQueue(this);
        crd_vw_RetailerSaleOnYes = findViewById(R.id.crd_vw_RetailerSale2);
        crd_vw_RetailerSaleOnYes.setVisibility(View.VISIBLE);

        //---- RadioGroup ------
        radioGroupselfOthers = findViewById(R.id.radioGroupselfOthers2);

        //-----Layout show/hide-----
        ll_adhar_vrtual_owner2 = findViewById(R.id.ll_adhar_vrtual_owner2);
        ll_BIOorOTP = findViewById(R.id.ll_BIOorOTP);
        ll_representative = findViewById(R.id.ll_representative);
        // The representative section appears only after VerifyOtherTenant runs.
        ll_representative.setVisibility(View.GONE);

        //----- date ----
        dateTimeText = findViewById(R.id.dateTimeText);
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());
        //----- Get button text--------
        btttn_Authennticate_yes = findViewById(R.id.btttn_Authennticate_yes2);
        btttn_Authennticate_yes.setText(SelectedLanguageData.Authenticate);
        //----get radio button text------
        rBAdhaaar = findViewById(R.id.rBAdhaaar2);
        rBAdhaaar.setText(SelectedLanguageData.AadhaarNumber);
        edt_txt_enterAdhaar12 = findViewById(R.id.edt_txt_enterAdhaar112);
        edt_txt_enterAdhaar12.setHint(SelectedLanguageData.EnterAadhaarNumber);
        rBVirtuall = findViewById(R.id.rBVirtuall2);
        rBVirtuall.setText(SelectedLanguageData.VirtualID);
        rBself = findViewById(R.id.rBself2);
        rBself.setText(SelectedLanguageData.Self);
        rBOthers = findViewById(R.id.rBOthers2);
        rBOthers.setText(SelectedLanguageData.Other);

        //------ write hide and show on adharNumber or virtualId--------
        imageview_adhar_hide12 = findViewById(R.id.imageview_adhar_hide112);
        edt_txt_entr_virtualId12 = findViewById(R.id.edt_txt_entr_virtualId112);
        imageview_adhar_show12 = findViewById(R.id.imageview_adhar_show112);


        radioGroupAdharVrtul = findViewById(R.id.radioGroupAdharVrtul2);
        ll_purchasing_for = findViewById(R.id.ll_purchasing_for2);

        ll_entrrOTP = findViewById(R.id.ll_entrrOTP122);
        ll_entrrOTP2 = findViewById(R.id.ll_entrrOTP1222);
        // The representative OTP entry stays hidden until makeRequestToGetOTPTenant gets status 0.
        ll_entrrOTP2.setVisibility(View.GONE);
        tv_OtphasBeenSent = findViewById(R.id.tv_OtphasBeenSent122);
        tv_OtphasBeenSent2 = findViewById(R.id.tv_OtphasBeenSent1222);
        btttn_SubmittOTP = findViewById(R.id.btttn_SubmittOTP122);
        btttn_SubmittOTP2 = findViewById(R.id.btttn_SubmittOTP1222);
        btttn_SubmittOTP.setText(SelectedLanguageData.Submit);
        edtText_entrrOtp = findViewById(R.id.edtText_entrrOtp122);
        edtText_entrrOtp2 = findViewById(R.id.edtText_entrrOtp1222);
        edtText_entrrOtp.setHint(SelectedLanguageData.EnterOTP);
        imageview_adhar_hide127 = findViewById(R.id.iv_adhar_hide221);
        imageview_adhar_show127 = findViewById(R.id.iv_adhar_show221);

        txt_rtllr_sale = findViewById(R.id.txt_rtllr_sale2);
        txt_rtllr_sale.setText(SelectedLanguageData.RetailerSale);

        //-------- get sale type id from intent---------
        Bundle extras = getIntent().getExtras();
        // Both extras are optional. Without them qrData stays "", so no booking fetch is made, and
        // saleTypeId keeps "1".
        if (extras != null) {
            if (extras.containsKey("qrData")) {
                qrData = extras.getString("qrData");
            }
            if (extras.containsKey("saleTypeId")) {
                saleTypeId = extras.getString("saleTypeId");
            }
        }

        rBbio2 = findViewById(R.id.rBbio2);
        rBotp2 = findViewById(R.id.rBotp2);
        rBbio22 = findViewById(R.id.rBbio22);
        rBotp22 = findViewById(R.id.rBotp22);
        radioGroupBioOtp2 = findViewById(R.id.radioGroupBioOtp2);
        radioGroupBioOtp22 = findViewById(R.id.radioGroupBioOtp22);

        // Missing preferences read as "NA", or "ND" for the compulsory flags, so later
        // equalsIgnoreCase checks simply fail instead of hitting null.
        SharedPreferences prlloginDetails = SaleToFarmerActivity2.this.getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = prlloginDetails.getString("key_RetailerId", "NA");

        // The PIN comes from SetDataPin rather than the preferences, and it is sent as "pin" in
        // every request.
        key_pin = SetDataPin.getRetailer_pin();
        isQREnabled = prlloginDetails.getString("key_isQREnabled", "NA");
        key_aadharUserId = prlloginDetails.getString("key_aadharUserId", "NA");
        key_stateShortName = prlloginDetails.getString("key_stateShortName", "NA");
        key_loginToken = prlloginDetails.getString("key_loginToken", "NA");
        key_webServiceURL = prlloginDetails.getString("key_webServiceURL", "NA");
        key_shopUserType = prlloginDetails.getString("key_shopUserTypeOfSelectedUser", "NA");
        key_onlyAadhaarBasedSale = prlloginDetails.getString("key_onlyAadhaarBasedSale", "NA");
        key_isCropCompulsory = prlloginDetails.getString("key_isCropCompulsory", "ND");
        key_isLandCompulsory = prlloginDetails.getString("key_isLandCompulsory", "ND");
        key_isDoseCompulsory = prlloginDetails.getString("key_isDoseCompulsory", "ND");
        key_isLandCropModule = prlloginDetails.getString("key_isLandCropModule", "NA");
        key_bookingUrl = prlloginDetails.getString("key_bookingUrl", "NA");
        api_ViewBooking = APIall.api_ViewBooking;

        MacAddress = config.getUIDAndroid();
        //-----Get CodeHash--------------
        myPackageName = config.getPackageName(getApplicationContext());
        // codeHash is computed once here from the package name and sent with each authentication
        // request.
        codeHash = config.fileToMD5(myPackageName);

        // With the default "NA" for key_webServiceURL, this URL gets the host "NA". The same host
        // pattern builds the OTP and verify URLs later.
        api_buyerAUTHorEKYC = "https://" + key_webServiceURL + APIall.api_buyerAUTHorEKYC;

        //--------HIDE AND SHOW--------------------
        if(key_shopUserType.equalsIgnoreCase("3")){
            crd_vw_RetailerSaleOnYes.setVisibility(View.VISIBLE);
            txt_rtllr_sale.setText(SelectedLanguageData.OrderBooking);

            SharedPreferences retailerDetails = SaleToFarmerActivity2.this.getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
            editor = retailerDetails.edit();
            editor.putString("Aadhar_Or_EpicKcc", "Aadhar");
            editor.commit();
        }
        if(key_onlyAadhaarBasedSale.equalsIgnoreCase("Y")){
            crd_vw_RetailerSaleOnYes.setVisibility(View.VISIBLE);
        }

        handler = new Handler();
        // Refreshes the clock text every 1000 ms by reposting itself. onDestroy must remove it, or
        // it would keep running against a destroyed activity.
        runnable = new Runnable() {
            @Override
            public void run() {
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime()+" V - 3.77");
                handler.postDelayed(this, 1000);
            }
        };
        handler.post(runnable);


        // An empty qrData means no booking lookup. Otherwise the progress dialog stays up until
        // onViewBookingResponse or onViewBookingError dismisses it.
        if(qrData.equalsIgnoreCase("")){

        }else {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestFetchBookings();
        }

    }

    private void makeRequestFetchBookings() {
        // The queue made in init is stopped and replaced, so a lookup started again does not share
        // the old queue. The new queue becomes the field the biometric request later uses.
        requestQueue.stop();
        requestQueue = Volley.newRequestQueue(SaleToFarmerActivity2.this);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                api_ViewBooking,
                SaleToFarmerActivity2.this::onViewBookingResponse,
                SaleToFarmerActivity2.this::onViewBookingError
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                try {
                    // The body is JSON with retailerId, qrcode and status "1". Any exception while
                    // building it yields a null body.
                    JSONObject jsonRequest = new JSONObject();
                    jsonRequest.put("retailerId", key_RetailerId);
                    jsonRequest.put("qrcode",qrData  );
                    jsonRequest.put("status", "1");
                    return jsonRequest.toString().getBytes("utf-8");
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // retailerId is sent both as a header and in the body.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("retailerId", key_RetailerId);
                return headers;
            }
        };

        // Volley's DefaultRetryPolicy gives the first attempt 30000 ms. The one retry gets 30000 +
        // 30000 × 1.0 = 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f
        ));

        requestQueue.add(stringRequest);
    }
    /**
     * Dismisses the progress dialog first, so it closes even if parsing fails. The reply must be a
     * JSON array with one object per booked product.
     */
    void onViewBookingResponse(String response) {
        if (pDialog != null && pDialog.isShowing()) {
            SafeUi.dismiss(pDialog);
        }
        try {
            JSONArray jsonArray = new JSONArray(response);
            // A fresh list replaces the previous lookup's results before parsing.
            mDataList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                SetDataQR data = new SetDataQR();
                if (item.has("applicationId")) {
                    data.setApplicationId(item.getString("applicationId"));
                    String applicationId = item.getString("applicationId");
                    // Keeps the last eight characters only when the id is long enough. For
                    // example, "APP0012345678" (13 characters) gives substring(5) = "12345678".
                    // Shorter ids leave last8AppID unset.
                    if (applicationId != null && applicationId.length() >= 8) {
                        String last8AppID = applicationId.substring(applicationId.length() - 8);
                        data.setLast8AppID(last8AppID);
                    }
                }
                if (item.has("bookingDate")) {
                    data.setBookingDate(item.getString("bookingDate"));
                }
                if (item.has("productName")) {
                    data.setProductName(item.getString("productName"));
                }
                // errMsg keeps the value from the last item that has the key. org.json returns the
                // text "null" for a JSON null, which the check below treats as no error.
                if (item.has("errorMsg")) {
                    data.setErrorMsg(item.getString("errorMsg"));
                    errMsg = item.getString("errorMsg");
                }
                if (item.has("quantity")) {
                    data.setQuantity(item.getString("quantity"));
                }
                if (item.has("unitName")) {
                    data.setUnitName(item.getString("unitName"));
                }
                mDataList.add(data);
            }
            // A real error message ends the activity through the finishing alert. Otherwise the
            // rows are searched for the scanned code.
            if (errMsg != null && !errMsg.isEmpty() && !errMsg.trim().equalsIgnoreCase("null")) {
                config.AlertFailWithFinishingActivity(this,"Alert", errMsg);
            } else {
                showQRdata();
            }
        } catch (JSONException e) {
            // A malformed reply is only printed. No dialog or message appears, and the progress
            // dialog is already closed.
            e.printStackTrace();
        }
    }

    /**
     * On a network or server failure the progress dialog closes and the Volley error text is shown
     * briefly. The activity stays open for manual entry.
     */
    void onViewBookingError(VolleyError error) {
        if (pDialog != null && pDialog.isShowing()) {
            SafeUi.dismiss(pDialog);
        }
        Toast.makeText(this, "Error: " + error.toString(), Toast.LENGTH_SHORT).show();
    }
    /**
     * Marks QrCodeFound when any row's applicationId equals qrData ignoring case. The id and date
     * shown come from the last such row.
     */
    private void showQRdata(){
        String applicationId = "";
        String bookingDate = "";
        for (SetDataQR item : mDataList) {
            if(item.getApplicationId().equalsIgnoreCase(qrData)){
                QrCodeFound = true;
                applicationId = item.getApplicationId();
                bookingDate = item.getBookingDate();
            }
        }
        // No matching row means no dialog, and the screen continues as a normal manual sale.
        if(QrCodeFound){
            showBookingDialog(applicationId,bookingDate);
        }
    }
    // ====================ViewBooking===========================
    private RequestQueue requestQueue;
    /**
     * Lists the products of the booking that matches qrData in a dialog headed by its id and date.
     */
    private void showBookingDialog(String applicationId,String bookingDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_booking_list, null);

        TextView tvBookingId = dialogView.findViewById(R.id.tvBookingId);
        TextView tvBookingDate = dialogView.findViewById(R.id.tvBookingDate);
        ListView listViewProducts = dialogView.findViewById(R.id.listProducts);

        tvBookingId.setText(SelectedLanguageData.ApplicationId+" : " + applicationId);
        tvBookingDate.setText(SelectedLanguageData.ApplicationDate+" : " + bookingDate);
        builder.setView(dialogView);
        List<SetDataQR> filteredList = new ArrayList<>();

        dialog = builder.create();
        // This filter uses case-sensitive equals, while showQRdata matched ignoring case. A row
        // that matched there only by case is left out of this list.
        for (SetDataQR item : mDataList) {
            if (item.getApplicationId().equals(qrData)) {
                filteredList.add(item);
            }
        }

        ProductQRAdapter adapter = new ProductQRAdapter(this, filteredList);
        listViewProducts.setAdapter(adapter);

        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        // The first create() runs before the OK button is added. This second one carries the
        // button, and it is the dialog shown and kept in the field.
        dialog = builder.create();
        SafeUi.show(dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }


    // -----------------------blinking radio button--------------
    public void blinkView(View view) {

        // Fades the view from invisible to fully visible over 500 ms. REVERSE mode matters only if
        // a repeat count is set, so as configured the fade plays once.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setStartOffset(0);
        anim.setRepeatMode(Animation.REVERSE);

        view.startAnimation(anim);

    }

    //------------------override the destroy method to remove call backs of runnable-----------
    @Override
    protected void onDestroy() {
        // Stops the self-posting clock runnable before the activity goes away.
        handler.removeCallbacks(runnable);
        super.onDestroy();

    }

    private void init2(){
        api_submitEpicKcc = "https://" + key_webServiceURL + APIall.api_submitEpicKcc;
    }

    //---------- onClick buttons--------------
    @Override
    public void onClick(View view) {
        // Dispatches by view id. Each branch reads the fields and checked state that earlier steps
        // left behind.
        int id = view.getId();
        if (id == R.id.btttn_Authennticate_yes2) {//Authenticate
            // For Aadhaar, the same 12 digits feed both the value sent for authentication and the
            // owner value. Both are computed before any validation, so a later validation failure
            // leaves them holding unchecked text.
            if (rBAdhaaar.isChecked()) {
                            str_AdhaarORvirtualID = edt_txt_enterAdhaar12.getText().toString().trim();
                            RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarORvirtualID);
                            OwnerAdhar = edt_txt_enterAdhaar12.getText().toString().trim();
                            RSsaEncrptd_OwnerAdhar = config.EncryptAadhar(OwnerAdhar);
            } else if (rBVirtuall.isChecked()) {
                str_AdhaarORvirtualID = edt_txt_entr_virtualId12.getText().toString().trim();
                // A virtual ID is sent as typed, without config.EncryptAadhar, and it does not
                // change OwnerAdhar.
                RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = str_AdhaarORvirtualID;
            }
            else {
                str_AdhaarORvirtualID = "";
            }
            // Self or Others must be chosen before the id length is checked. Without a choice,
            // commanCondition would take neither branch.
            if(!rBself.isChecked() && !rBOthers.isChecked()){
                Snackbar.make(edt_txt_enterAdhaar12,"Select Self/Others for whom you are purchasing ?", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                return;
            }
            if (rBAdhaaar.isChecked()) {
                // Only the trimmed length is checked: 12 characters for Aadhaar, 16 for a virtual
                // ID. Anything else shows the localized message and stops.
                if (edt_txt_enterAdhaar12.getText().toString().trim().length() == 12) {
                    commanCondition();
                } else {
                    Snackbar.make(edt_txt_enterAdhaar12, SelectedLanguageData.Aadhaarnumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }

            }else if (rBVirtuall.isChecked()) {
                if(edt_txt_entr_virtualId12.getText().toString().trim().length() == 16){
                    commanCondition();
                }
                else{
                    Snackbar.make(edt_txt_enterAdhaar12, SelectedLanguageData.VirtualIDshouldbe16digitandonlynumberesareallowed, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }

            }else{
                Snackbar.make(edt_txt_enterAdhaar12, SelectedLanguageData.PleaseEnterAadhaarVirtualIdNumber, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }

        } else if (id == R.id.btttn_SubmittOTP122) {//SUBMIT OTP
            enterOTPandMakeRequestForVerification();

        } else if (id == R.id.btttn_SubmittOTP1222) {//SUBMIT OTP
            enterOTPandMakeRequestForVerificationTenant();

        } else if (id == R.id.button_auth2212) {//button auth2
            // Both choices open the same representative dialog. The choice matters later, in its
            // button label and in CommanConditionForTenant.
            if (rBbio22.isChecked()) {
                showDialogForTenant("Enter Aadhaar number of Others/Representative person","");
            }
            else if (rBotp22.isChecked()) {
                showDialogForTenant("Enter Aadhaar number of Others/Representative person","");
            }else{
                Snackbar.make(edt_txt_enterAdhaar12,"Select Authentication Type - Biometric/OTP", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }

        } else if (id == R.id.imageview_adhar_hide112) {
            // Masking resets the cursor, so it is moved back to the end of the text. Both id
            // fields are masked together, and the hide/show icons swap.
            edt_txt_enterAdhaar12.setTransformationMethod(new PasswordTransformationMethod() );
            edt_txt_enterAdhaar12.setSelection(edt_txt_enterAdhaar12.getText().length());
            edt_txt_entr_virtualId12.setTransformationMethod(new PasswordTransformationMethod() );
            edt_txt_entr_virtualId12.setSelection(edt_txt_entr_virtualId12.getText().length());
            imageview_adhar_hide12.setVisibility(View.INVISIBLE);
            imageview_adhar_show12.setVisibility(View.VISIBLE);

        } else if (id == R.id.imageview_adhar_show112) {
            // A null transformation method shows the digits plainly again.
            edt_txt_enterAdhaar12.setTransformationMethod(null );
            edt_txt_enterAdhaar12.setSelection(edt_txt_enterAdhaar12.getText().length());
            edt_txt_entr_virtualId12.setTransformationMethod(null );
            edt_txt_entr_virtualId12.setSelection(edt_txt_entr_virtualId12.getText().length());
            imageview_adhar_hide12.setVisibility(View.VISIBLE);
            imageview_adhar_show12.setVisibility(View.INVISIBLE);

        } else if (id == R.id.iv_adhar_hide221) {
            // These views belong to the representative dialog. They are bound only after
            // showDialogForTenant has run once.
            edt_adharOther221.setTransformationMethod(new PasswordTransformationMethod() );
            edt_adharOther221.setSelection(edt_adharOther221.getText().length());
            iv_adhar_hide221.setVisibility(View.INVISIBLE);
            iv_adhar_show221.setVisibility(View.VISIBLE);

        } else if (id == R.id.iv_adhar_show221) {
            edt_adharOther221.setTransformationMethod(null );
            edt_adharOther221.setSelection(edt_adharOther221.getText().length());
            iv_adhar_hide221.setVisibility(View.VISIBLE);
            iv_adhar_show221.setVisibility(View.INVISIBLE);
        }
    }

    //-----------------------------------------
    private void commanCondition() {
        // Stores only a masked form of the entered id for other screens, then starts the flow that
        // fits Self or Others.
        String last4;
        AdhaarORvirtualOrEpicOrKccOfBuyer = str_AdhaarORvirtualID;
        // Keeps the last four characters. For example, "123456789012" is stored as "********9012".
        // An id of four or fewer characters is appended whole.
        if (AdhaarORvirtualOrEpicOrKccOfBuyer.length() > 4) {
            last4 = AdhaarORvirtualOrEpicOrKccOfBuyer.substring(AdhaarORvirtualOrEpicOrKccOfBuyer.length() - 4);
        } else {
            last4 = AdhaarORvirtualOrEpicOrKccOfBuyer;
        }
        SharedPreferences prlloginDetails2 = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        editor = prlloginDetails2.edit();
        editor.putString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "********" + last4);
        editor.commit();

        // Others always goes to the consent dialog and then the owner OTP request. No biometric
        // branch exists for the owner here.
        if(rBOthers.isChecked()){
            OwnerAdhar = edt_txt_enterAdhaar12.getText().toString().trim();
            RSsaEncrptd_OwnerAdhar = config.EncryptAadhar(OwnerAdhar);
            showAlertOnAuthenticationClick2(SelectedLanguageData.ConsentofAadhaarHolder,SelectedLanguageData.consentDetails);
            return;
        }
        else if (rBself.isChecked()) {
            // Self with biometric first asks the server whether to use eKYC or Auth. The progress
            // dialog shown here is dismissed in that request's callbacks.
            if (rBbio2.isChecked()) {
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestToCheckAUTHOorEKYC();
            }
            else if (rBotp2.isChecked()) {
                // The OTP request is sent only when the flag agrees with the checked button. If
                // they differ, the click does nothing.
                if (otpBased) {
                    api_buyerRequestAadharOTP = "https://" + key_webServiceURL + APIall.api_buyerRequestAadharOTP;
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestToGetOTP();
                }
            }else{
                Snackbar.make(edt_txt_enterAdhaar12,"Select Authentication Type - Biometric/OTP", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            }
        }

    }
    /**
     * Runs when the representative dialog's button is tapped. It switches the identity used by
     * later requests to the representative's Aadhaar.
     */
    public void CommanConditionForTenant() {
        String last4;
        // Overwrites the id and its transformed form that the owner step used. From here on, every
        // request sends the representative as "uid".
        str_AdhaarORvirtualID = edt_adharOther221.getText().toString().trim();
        RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate = config.EncryptAadhar(str_AdhaarORvirtualID);
        AdhaarORvirtualOrEpicOrKccOfBuyer = str_AdhaarORvirtualID;
        // The masked copy is stored with the same last-four rule before the length check, so even
        // a rejected entry replaces the stored mask.
        if (AdhaarORvirtualOrEpicOrKccOfBuyer.length() > 4) {
            last4 = AdhaarORvirtualOrEpicOrKccOfBuyer.substring(AdhaarORvirtualOrEpicOrKccOfBuyer.length() - 4);
        } else {
            last4 = AdhaarORvirtualOrEpicOrKccOfBuyer;
        }
        SharedPreferences prlloginDetails2 = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        editor = prlloginDetails2.edit();
        editor.putString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "********" + last4);
        editor.commit();

        if (edt_adharOther221.getText().toString().trim().length() == 12) {
            // Rejects a representative who matches the owner's Aadhaar text, compared ignoring
            // case, before any network call.
            if (str_AdhaarORvirtualID.equalsIgnoreCase(OwnerAdhar)) {
                Snackbar.make(edt_txt_enterAdhaar12,"Repersentative Aadhaar number can not be same as owner Aadhaar number", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                return;
            }
            // The biometric choice reuses the owner-side eKYC/Auth check. OTP uses the tenant
            // variant, which reveals the second OTP entry.
            if (rBbio22.isChecked()) {
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestToCheckAUTHOorEKYC();
            } else if (rBotp22.isChecked()) {
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestToGetOTPTenant();
            }

        } else {
            Snackbar.make(edt_txt_enterAdhaar12, SelectedLanguageData.Aadhaarnumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }

    // Alert
    public void showAlertOnAuthenticationClick(String title, String message) {
        // Consent dialog for the biometric path. Accept starts the capture with the eKYC-or-Auth
        // value returned by the server, and Decline only closes the dialog.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(SaleToFarmerActivity2.this);
        LayoutInflater factory = getLayoutInflater();
        final View alertDialogConsentAadhar = factory.inflate(R.layout.layout_alert, null);
        TextView txt_vw_alert_header = alertDialogConsentAadhar.findViewById(R.id.tv_faq_ques);
        txt_vw_alert_header.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf"));
        WebView webView_alert_message = alertDialogConsentAadhar.findViewById(R.id.webVw);
        webView_alert_message.setVerticalScrollBarEnabled(false);

        txt_vw_alert_header.setText(title);
        String mimeType = "text/html";
        String encoding = "utf-8";
        // The message is placed inside a justified paragraph and rendered in the WebView. It is
        // passed through String.format, so any % in the message text is read as a format
        // directive.
        String htmlText = "<html><body><p align=\"justify\">%s";
        String text = String.format(htmlText, message);
        webView_alert_message.loadData(text, mimeType, encoding);

        builder1.setView(alertDialogConsentAadhar);

        final Button button_alert_Yes = alertDialogConsentAadhar.findViewById(R.id.button_alert_Accept);
        button_alert_Yes.setText(SelectedLanguageData.Accept);

        final Button button_alert_NO = alertDialogConsentAadhar.findViewById(R.id.button_alert_Decline);
        button_alert_NO.setText(SelectedLanguageData.Decline);
        final AlertDialog alertDialogCreate = builder1.create();

        button_alert_Yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Accept taps within 2000 ms of the last accepted one are dropped. This keeps
                // double taps from starting two captures.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                alertDialogCreate.dismiss();

                mLastClickTime = SystemClock.elapsedRealtime();
                // onActivityResult below reads PID_DATA from the result delivered back to this
                // activity.
                config.ScannerOnAndCapturePid(_ekycOrAuth);
            }
        });
        button_alert_NO.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialogCreate.dismiss();
            }
        });
        SafeUi.show(alertDialogCreate);
    }

    /**
     * Owner consent dialog for the Others path. Accept leads straight to the owner OTP request,
     * with no tap debounce.
     */
    private void showAlertOnAuthenticationClick2(String title, String message) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(SaleToFarmerActivity2.this);
        LayoutInflater factory = getLayoutInflater();
        final View alertDialogConsentAadhar = factory.inflate(R.layout.layout_alert, null);
        // The animated image is hidden in this variant. Otherwise the layout matches the biometric
        // consent dialog.
        GifImageView gif_thumb = alertDialogConsentAadhar.findViewById(R.id.gif_thumb);
        gif_thumb.setVisibility(View.GONE);
        TextView txt_vw_alert_header = alertDialogConsentAadhar.findViewById(R.id.tv_faq_ques);
        txt_vw_alert_header.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf"));
        WebView webView_alert_message = alertDialogConsentAadhar.findViewById(R.id.webVw);
        webView_alert_message.setVerticalScrollBarEnabled(false);

        txt_vw_alert_header.setText(title);
        String mimeType = "text/html";
        String encoding = "utf-8";
        String htmlText = "<html><body><p align=\"justify\">%s";
        String text = String.format(htmlText, message);
        webView_alert_message.loadData(text, mimeType, encoding);

        builder2.setView(alertDialogConsentAadhar);

        final Button button_alert_Yes = alertDialogConsentAadhar.findViewById(R.id.button_alert_Accept);
        button_alert_Yes.setText(SelectedLanguageData.Accept);

        final Button button_alert_NO = alertDialogConsentAadhar.findViewById(R.id.button_alert_Decline);
        button_alert_NO.setText(SelectedLanguageData.Decline);
        final AlertDialog alertDialogCreate = builder2.create();

        button_alert_Yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialogCreate.dismiss();
                // The OTP URL is rebuilt here because this path bypasses the Self OTP branch in
                // commanCondition.
                api_buyerRequestAadharOTP = "https://" + key_webServiceURL + APIall.api_buyerRequestAadharOTP;
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestToGetOTP();
            }
        });
        button_alert_NO.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialogCreate.dismiss();
            }
        });
        SafeUi.show(alertDialogCreate);
    }

    //----------------------Aadhaar Number of Others/Representative person
    private void showDialogForTenant(final String tenant_Type, String msg) {
        // Asks for the representative's Aadhaar. The msg argument is not used.
        android.app.AlertDialog.Builder builder3 = new AlertDialog.Builder(SaleToFarmerActivity2.this);
        LayoutInflater inflater = SaleToFarmerActivity2.this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.other_tenant, null);
        TextView tv_header121 = dialogView.findViewById(R.id.tv_header121);
        tv_header121.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf"));
        tv_header121.setText(tenant_Type);
        //------ write hide and show on adharNumber or virtualId--------
        iv_adhar_hide221 = dialogView.findViewById(R.id.iv_adhar_hide221);
        iv_adhar_show221 = dialogView.findViewById(R.id.iv_adhar_show221);
        edt_adharOther221 = dialogView.findViewById(R.id.edt_adharOther221);

        builder3.setView(dialogView);

        final Button button_auth221 = dialogView.findViewById(R.id.button_auth221);
        // The label follows the representative's choice: Authenticate for biometric, Get OTP for
        // OTP.
        if (rBbio22.isChecked()) {
            button_auth221.setText(SelectedLanguageData.Authenticate);
        }
        if(rBotp22.isChecked()){
            button_auth221.setText(SelectedLanguageData.GetOTP);
        }

        AlertDialog tenantDialog = builder3.create();
        button_auth221.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tenantDialog.dismiss();
                CommanConditionForTenant();
            }
        });
        // Outside touches cannot close this dialog. Only its button does, and that button always
        // continues to CommanConditionForTenant.
        tenantDialog.setCanceledOnTouchOutside(false);
        SafeUi.show(tenantDialog);
    }
    //------------------------------------------------------------------
    //---------------------api call for get entity, authentication is bio based or otp-----------------------------
    private void makeRequestToCheckAUTHOorEKYC() {
        // A dedicated queue with no cache, started here and handed to
        // MyVolleyRequestManager.stopWhenFinished. It does not touch the shared field queue.
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        // "uid" is whatever the last onClick or CommanConditionForTenant stored, so this check
        // serves both owner and representative.
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_buyerAUTHorEKYC, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);
                try {
                    String statusCode = response.getString("statusCode");
                    String description = response.getString("description");

                    // Status "0" stores the eKYC-or-Auth value that
                    // callNewRequestOnBaseOfEkycOrAuth later compares, then asks for consent.
                    // "102" uses config's login-switch alert, and any other status shows its
                    // description and stays.
                    if (statusCode.equalsIgnoreCase("0")) {
                        _ekycOrAuth = response.getString("ekycOrAuth");
                        showAlertOnAuthenticationClick(SelectedLanguageData.ConsentofAadhaarHolder,SelectedLanguageData.consentDetails);
                    }
                    else if(statusCode.equalsIgnoreCase("102")){
                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                    else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                } catch (Exception e) {
                    // A reply without statusCode or description, or any other exception here,
                    // shows a failure message and closes the activity.
                    SafeUi.dismiss(pDialog);
                    CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure at this step also finishes the activity, unlike the OTP
                // requests, which keep the screen open.
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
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

        // In Volley's HurlStack a timeout of 0 becomes HttpURLConnection's no-limit timeout, and
        // the single retry keeps 0 because 0 × 1.0 adds nothing.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    //--------------handle captured PID data from the biometric device----------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to rd before newPid is read from it, so newPid reflects this result.
        rd.activityResult(requestCode, resultCode, data);
        String pidData = null;
        if (data != null) {
            pidData = data.getStringExtra("PID_DATA");
        }
        newPid = rd.getChangedPid();
        // Both values must be present. If the result has no data, or rd gives no PID, nothing
        // happens and no dialog reopens.
        if (newPid != null && pidData != null) {
            String errCode = XMLParser.getErrCode(pidData);
            String errInfo = XMLParser.getErrInfo(pidData);
            // errCode "0" from the returned PID XML continues to the server request. Any other
            // code shows the device's errInfo and keeps the activity open.
            if (errCode.equalsIgnoreCase("0")) {

                callNewRequestOnBaseOfEkycOrAuth();

            } else {
                config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity2.this, "Error", errInfo);
            }
        }
    }
    /**
     * Picks the entity for the biometric request from the server's earlier answer and sends it.
     */
    private void callNewRequestOnBaseOfEkycOrAuth() {
        // Without bioBased nothing is sent. This depends on the last radio change having picked
        // biometric.
        if (bioBased) {
            // Both answers use the same endpoint and differ only in entity: "uid" for eKYC and
            // "uid_auth" for Auth. Any other answer keeps the previous api and entity values,
            // which start as "".
            if (_ekycOrAuth.equalsIgnoreCase("eKYC")) {
                api = "https://" + key_webServiceURL + APIall.api;
                entity = "uid";
            } else if (_ekycOrAuth.equalsIgnoreCase("Auth")) {
                api = "https://" + key_webServiceURL + APIall.api;
                entity = "uid_auth";
            }
            // The progress dialog is hidden, not dismissed, in the biometric response handlers.
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestAfterGettingEKYCorAuthBioBased();
        }
    }
    //--------------------call api for get otp-------------------
    public void makeRequestToGetOTP() {

        // Same dedicated-queue pattern as the eKYC/Auth check. The reply drives the Self or owner
        // OTP entry.
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId",key_aadharUserId);
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        // entity is fixed to "sale", and aadharUserId from preferences is added. The eKYC/Auth
        // check sends neither.
        params.put("entity", "sale");
        params.put("loginToken",key_loginToken);
        params.put("codeHash", codeHash);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_buyerRequestAadharOTP, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);
                try {
                    // The owner's biometric/OTP buttons are locked as soon as any well-formed
                    // reply arrives, even a failed one, so the method cannot change mid-flow.
                    rBbio2.setEnabled(false);
                    rBotp2.setEnabled(false);
                    String statusCode = response.getString("statusCode");
                    String description = response.getString("description");

                    // Status "0" saves the transaction id that makeRequestOTPVerification must
                    // send back, hides Authenticate and shows the OTP entry with the server's
                    // description.
                    if (statusCode.equalsIgnoreCase("0")) {
                        _txnId = response.getString("txnId");
                        btttn_Authennticate_yes.setVisibility(View.GONE);
                        ll_entrrOTP.setVisibility(View.VISIBLE);
                        tv_OtphasBeenSent.setText(description);
                    }

                    else if(statusCode.equalsIgnoreCase("102")){
                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                    else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                } catch (JSONException e) {
                    // A reply missing statusCode, description or, on success, txnId shows a
                    // message. The screen stays as it was.
                    CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // Same unlimited-timeout, single-retry policy as the other authentication requests.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Representative copy of makeRequestToGetOTP. It differs only in the radio buttons it locks
     * and the OTP section it opens.
     */
    private void makeRequestToGetOTPTenant() {

        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId",key_aadharUserId);
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("entity", "sale");
        params.put("loginToken",key_loginToken);
        params.put("codeHash", codeHash);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_buyerRequestAadharOTP, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);
                try {
                    // Locks the representative's choice rather than the owner's.
                    rBbio22.setEnabled(false);
                    rBotp22.setEnabled(false);
                    String statusCode = response.getString("statusCode");
                    String description = response.getString("description");

                    if (statusCode.equalsIgnoreCase("0")) {
                        _txnId = response.getString("txnId");
                        btttn_Authennticate_yes.setVisibility(View.GONE);
                        // The second OTP section receives the sent-OTP text. Its Submit button
                        // leads to the tenant verification.
                        ll_entrrOTP2.setVisibility(View.VISIBLE);
                        tv_OtphasBeenSent2.setText(description);
                    }

                    else if(statusCode.equalsIgnoreCase("102")){
                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                    else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }

    //--------------SUBMIT OTP ---------------------
    private void enterOTPandMakeRequestForVerification() {
        // The URL is built on each submit from the stored host. The OTP goes through
        // config.EncryptAadhar before its length is checked.
        api_verifyOTP = "https://" + key_webServiceURL + APIall.api_verifyOTP;
        String otpp = edtText_entrrOtp.getText().toString().trim();
        RSsaEncrptd_otp = config.EncryptAadhar(otpp);
        // Exactly six characters are required after trimming. Anything else shows a message and
        // sends nothing.
        if (otpp.length() == 6) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestOTPVerification();
        } else {
            Snackbar.make(edt_txt_enterAdhaar12, "OTP must contain 6 digits", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }
    /**
     * Same as the owner submit, but reads the representative's OTP field and calls the tenant
     * verification.
     */
    private void enterOTPandMakeRequestForVerificationTenant() {
        api_verifyOTP = "https://" + key_webServiceURL + APIall.api_verifyOTP;
        String otpp = edtText_entrrOtp2.getText().toString().trim();
        RSsaEncrptd_otp = config.EncryptAadhar(otpp);
        if (otpp.length() == 6) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestOTPVerificationTenant();
        } else {
            Snackbar.make(edt_txt_enterAdhaar12, "OTP must contain 6 digits", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
        }
    }

    /**
     * Verifies the Self or owner OTP. On status 28 it loads buyer details, purchase totals and
     * land-crop plots from the reply.
     */
    private void makeRequestOTPVerification() {
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("entity", "sale");
        params.put("saleTypeId",saleTypeId);
        params.put("otp", RSsaEncrptd_otp);
        params.put("aadharUserId",key_aadharUserId);
        // otpTxnId must be the _txnId saved from the matching OTP request.
        params.put("otpTxnId",_txnId);
        params.put("loginToken",key_loginToken);
        params.put("codeHash", codeHash);
        // The QR code, owner Aadhaar and purchasingFor are sent only when the retailer's QR flag
        // is "Y".
        if (isQREnabled.equalsIgnoreCase("Y")) {
            params.put("qrValue", qrData);
            params.put("ownerAdhar", RSsaEncrptd_OwnerAdhar);
            params.put("purchasingFor",purchasingFor);
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_verifyOTP, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);
                try {
                    String statusCode = response.getString("statusCode");
                    String description = response.getString("description");

                    // "28" is compared with equals here, while other branches use
                    // equalsIgnoreCase. Only this status fills the buyer data.
                    if (statusCode.equals("28")){


                        if(response.has("buyerId")){
                            _buyerId=response.getString("buyerId");
                        }
                        if(response.has("ekycTxnId")){
                            _ekycTxnId=response.getString("ekycTxnId");
                        }
                        // For Others, getString is used without a has() check, so a reply missing
                        // ekycTxnId throws and ends in the catch below.
                        if(purchasingFor.equalsIgnoreCase("O")){
                            OwnerEkycTxnId = response.getString("ekycTxnId");
                        }
                        // ownerUniqueBuyerId is saved as text only when buying for others. The
                        // biometric path compares it against the representative's id later.
                        if(response.has("uniqueBuyerId")){
                            if(purchasingFor.equalsIgnoreCase("O")){
                                ownerUniqueBuyerId = response.getString("uniqueBuyerId");
                            }
                                _uniqueBuyerId = response.getLong("uniqueBuyerId");
                        }
                        // A returned qrValue replaces key_qrData in the retailer preferences.
                        if(response.has("qrValue")){
                            String qrValue = response.getString("qrValue");
                            SharedPreferences prl_qrData= getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prl_qrData.edit();
                            editor.putString("key_qrData", qrValue);
                            editor.commit();
                        }
                        String buyerAddress;
                        if(response.has("buyerAddress")){
                            buyerAddress=response.getString("buyerAddress");
                        }else{
                            buyerAddress="";
                        }
                        String buyerName;
                        if(response.has("buyerName")){
                            buyerName=response.getString("buyerName");
                        }else{
                            buyerName="";
                        }
                        // Unlike the biometric path, availablePurchaseLimit is required here, and
                        // its absence throws into the catch.
                        String availablePurchaseLimit=response.getString("availablePurchaseLimit");
                        if(response.has("currentSeasonUrea")){
                            _currentSeasonUrea=response.getDouble("currentSeasonUrea");
                        }
                        if(response.has("currentSeasonPnk")){
                            _currentSeasonPnk=response.getDouble("currentSeasonPnk");
                        }
                        if(response.has("currentMonthUrea")){
                            _currentMonthUrea=response.getDouble("currentMonthUrea");
                        }
                        if(response.has("currentMonthPnk")){
                            _currentMonthPnk=response.getDouble("currentMonthPnk");
                        }
                        if(response.has("dateHeading")){
                            _dateHeading = response.getString("dateHeading");
                        }
                        if(response.has("buyerMessage")){
                            _buyerMessage = response.getString("buyerMessage");
                        }

                        // The buyer object is required. Only its mobile number is read, and it
                        // defaults to "".
                        JSONObject buyer = response.getJSONObject("buyer");
                        String buyerMobileNumber;
                        if(buyer.has("buyerMobileNumber")){
                            buyerMobileNumber=buyer.getString("buyerMobileNumber");
                        }else{
                            buyerMobileNumber="";
                        }

                        // The list and plotMap are both rebuilt for each response.
                        mDataLandStock = new ArrayList<>();
                        plotMap.clear();

                        if(response.has("buyerLandCropRegDetailsList")){
                            JSONArray buyerLandCropRegDetailsList=response.getJSONArray("buyerLandCropRegDetailsList");
                            // keeps the last seen sNo for items that do not carry one
                            String plotId = "";
                            // Rows with the same sNo fold into one plot. For example, sNo "1",
                            // "1", "2" give two plots, the first with two CropModel entries.
                            // Location and quantity fields come from a plot's first row only.
                            for (int i = 0; i < buyerLandCropRegDetailsList.length(); i++) {
                                JSONObject CropObj = buyerLandCropRegDetailsList.getJSONObject(i);
                                if(CropObj.has("sNo")){
                                    plotId=CropObj.getString("sNo");
                                }
                                SetDataLandAvailability setDataPlot;
                                // A leading row without sNo uses the key "" and gets no plot id.
                                if(plotMap.containsKey(plotId)){
                                    setDataPlot = plotMap.get(plotId);
                                }else{
                                    setDataPlot = new SetDataLandAvailability();
                                    if(CropObj.has("sNo")){
                                        setDataPlot.setPlotId(plotId);
                                    }
                                    if(CropObj.has("sNo")){
                                        setDataPlot.setsNo(CropObj.getString("sNo"));
                                    }
                                    if(CropObj.has("stateName")){
                                        setDataPlot.setStateName(CropObj.getString("stateName"));
                                    }
                                    if(CropObj.has("districtName")){
                                        setDataPlot.setDistrictName(CropObj.getString("districtName"));
                                    }
                                    if(CropObj.has("subDistrictName")){
                                        setDataPlot.setSubDistrictName(CropObj.getString("subDistrictName"));
                                    }
                                    if(CropObj.has("villageNameInEnglish")){
                                        setDataPlot.setVillageNameInEnglish(CropObj.getString("villageNameInEnglish"));
                                    }
                                    if(CropObj.has("khasraNo")){
                                        setDataPlot.setKhasraNo(CropObj.getString("khasraNo"));
                                    }
                                    if(CropObj.has("season")){
                                        setDataPlot.setSeason(CropObj.getString("season"));
                                    }
                                    if(CropObj.has("year1")){
                                        setDataPlot.setYear1(CropObj.getString("year1"));
                                    }
                                    if(CropObj.has("cropName")){
                                        setDataPlot.setCropName(CropObj.getString("cropName"));
                                    }
                                    if(CropObj.has("totalLand")){
                                        setDataPlot.setTotalLand(CropObj.getString("totalLand"));
                                    }
                                    if(CropObj.has("buyerLandRegId")){
                                        setDataPlot.setbuyerLandRegId(CropObj.getString("buyerLandRegId"));
                                    }
                                    if(CropObj.has("cropLand")){
                                        setDataPlot.setcropLand(CropObj.getString("cropLand"));
                                    }
                                    if(CropObj.has("ureaQty")){
                                        setDataPlot.setUreaQty(CropObj.getString("ureaQty"));
                                    }
                                    if(CropObj.has("dapQty")){
                                        setDataPlot.setDapQty(CropObj.getString("dapQty"));
                                    }
                                    if(CropObj.has("mopQty")){
                                        setDataPlot.setMopQty(CropObj.getString("mopQty"));
                                    }
                                    if(CropObj.has("npksQty")){
                                        setDataPlot.setNpksQty(CropObj.getString("npksQty"));
                                    }
                                    if(CropObj.has("sspQty")){
                                        setDataPlot.setSspQty(CropObj.getString("sspQty"));
                                    }
                                    if(CropObj.has("ureaPurchased")){
                                        setDataPlot.setUreaPurchased(CropObj.getString("ureaPurchased"));
                                    }
                                    if(CropObj.has("dapPurchased")){
                                        setDataPlot.setDapPurchased(CropObj.getString("dapPurchased"));
                                    }
                                    if(CropObj.has("mopPurchased")){
                                        setDataPlot.setMopPurchased(CropObj.getString("mopPurchased"));
                                    }
                                    if(CropObj.has("npksPurchased")){
                                        setDataPlot.setNpksPurchased(CropObj.getString("npksPurchased"));
                                    }
                                    if(CropObj.has("sspPurchased")){
                                        setDataPlot.setSspPurchased(CropObj.getString("sspPurchased"));
                                    }

                                    plotMap.put(plotId, setDataPlot);
                                    mDataLandStock.add(setDataPlot);
                                }
                                // cropName and totalLand are read without has() checks. A row
                                // missing either throws, and the catch below drops the whole
                                // reply.
                                CropModel cropDetails = new CropModel(CropObj.getString("cropName"), CropObj.getString("totalLand"));
                                setDataPlot.addCrop(cropDetails);
                            }
                        }

                        // Self goes straight to the purchase-history dialog. Others opens the
                        // representative step instead, carrying the owner data already stored.
                        if(rBself.isChecked()){
                            showSuccessAlert(description,_ekycTxnId,_buyerId,buyerAddress,buyerName,availablePurchaseLimit,buyerMobileNumber,otherIdType,purchasingFor);
                        }
                        else if(rBOthers.isChecked()){

                            VerifyOtherTenant();
                        }

                    }
                    else if(statusCode.equalsIgnoreCase("102")){
                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                    else {
                        // Any status other than 28 or 102 shows its description and finishes the
                        // activity, so the retailer restarts the sale.
                        config.AlertFailWithFinishingActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                } catch (Exception e) {

                    // Any parse failure, including the required fields above, shows a short toast.
                    // The progress dialog is already dismissed.
                    Toast.makeText(SaleToFarmerActivity2.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
        // Logs only the request object's string form.
        Log.d("Request",jsonObjectRequest.toString());
    }

    /**
     * Verifies the representative's OTP. It fills the same buyer fields as the owner verification
     * but leaves the owner values untouched.
     */
    private void makeRequestOTPVerificationTenant() {
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        params.put("uid", RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        params.put("entity", "sale");
        params.put("saleTypeId",saleTypeId);
        params.put("otp", RSsaEncrptd_otp);
        params.put("aadharUserId",key_aadharUserId);
        params.put("otpTxnId",_txnId);
        params.put("loginToken",key_loginToken);
        params.put("codeHash", codeHash);
        if (isQREnabled.equalsIgnoreCase("Y")){
            params.put("qrValue", qrData);
            params.put("ownerAdhar", RSsaEncrptd_OwnerAdhar);
            params.put("purchasingFor",purchasingFor);
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_verifyOTP, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);
                try {
                    String statusCode = response.getString("statusCode");
                    String description = response.getString("description");

                    if (statusCode.equals("28")){

                        if(response.has("buyerId")){
                            _buyerId=response.getString("buyerId");
                        }
                        if(response.has("ekycTxnId")){
                            _ekycTxnId=response.getString("ekycTxnId");
                        }
                        // Unlike the owner variant, nothing is written to OwnerEkycTxnId or
                        // ownerUniqueBuyerId. Those keep the owner's values for the forwarded
                        // extras.
                        if(response.has("uniqueBuyerId")){
                            _uniqueBuyerId = response.getLong("uniqueBuyerId");
                        }
                        if(response.has("qrValue")){
                            String qrValue = response.getString("qrValue");
                            SharedPreferences prl_qrData= getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prl_qrData.edit();
                            editor.putString("key_qrData", qrValue);
                            editor.commit();
                        }
                        String buyerAddress;
                        if(response.has("buyerAddress")){
                            buyerAddress=response.getString("buyerAddress");
                        }else{
                            buyerAddress="";
                        }
                        String buyerName;
                        if(response.has("buyerName")){
                            buyerName=response.getString("buyerName");
                        }else{
                            buyerName="";
                        }
                        // availablePurchaseLimit is required here too.
                        String availablePurchaseLimit=response.getString("availablePurchaseLimit");
                        if(response.has("currentSeasonUrea")){
                            _currentSeasonUrea=response.getDouble("currentSeasonUrea");
                        }
                        if(response.has("currentSeasonPnk")){
                            _currentSeasonPnk=response.getDouble("currentSeasonPnk");
                        }
                        if(response.has("currentMonthUrea")){
                            _currentMonthUrea=response.getDouble("currentMonthUrea");
                        }
                        if(response.has("currentMonthPnk")){
                            _currentMonthPnk=response.getDouble("currentMonthPnk");
                        }
                        if(response.has("dateHeading")){
                            _dateHeading = response.getString("dateHeading");
                        }
                        if(response.has("buyerMessage")){
                            _buyerMessage = response.getString("buyerMessage");
                        }

                        JSONObject buyer = response.getJSONObject("buyer");
                        String buyerMobileNumber;
                        if(buyer.has("buyerMobileNumber")){
                            buyerMobileNumber=buyer.getString("buyerMobileNumber");
                        }else{
                            buyerMobileNumber="";
                        }

                        mDataLandStock = new ArrayList<>();
                        plotMap.clear();

                        if(response.has("buyerLandCropRegDetailsList")){
                            JSONArray buyerLandCropRegDetailsList=response.getJSONArray("buyerLandCropRegDetailsList");
                            // keeps the last seen sNo for items that do not carry one
                            String plotId = "";
                            for (int i = 0; i < buyerLandCropRegDetailsList.length(); i++) {
                                JSONObject CropObj = buyerLandCropRegDetailsList.getJSONObject(i);
                                if(CropObj.has("sNo")){
                                    plotId=CropObj.getString("sNo");
                                }
                                SetDataLandAvailability setDataPlot;
                                if(plotMap.containsKey(plotId)){
                                    setDataPlot = plotMap.get(plotId);
                                }else{
                                    setDataPlot = new SetDataLandAvailability();
                                    if(CropObj.has("sNo")){
                                        setDataPlot.setPlotId(plotId);
                                    }
                                    if(CropObj.has("sNo")){
                                        setDataPlot.setsNo(CropObj.getString("sNo"));
                                    }
                                    if(CropObj.has("stateName")){
                                        setDataPlot.setStateName(CropObj.getString("stateName"));
                                    }
                                    if(CropObj.has("districtName")){
                                        setDataPlot.setDistrictName(CropObj.getString("districtName"));
                                    }
                                    if(CropObj.has("subDistrictName")){
                                        setDataPlot.setSubDistrictName(CropObj.getString("subDistrictName"));
                                    }
                                    if(CropObj.has("villageNameInEnglish")){
                                        setDataPlot.setVillageNameInEnglish(CropObj.getString("villageNameInEnglish"));
                                    }
                                    if(CropObj.has("khasraNo")){
                                        setDataPlot.setKhasraNo(CropObj.getString("khasraNo"));
                                    }
                                    if(CropObj.has("season")){
                                        setDataPlot.setSeason(CropObj.getString("season"));
                                    }
                                    if(CropObj.has("year1")){
                                        setDataPlot.setYear1(CropObj.getString("year1"));
                                    }
                                    if(CropObj.has("cropName")){
                                        setDataPlot.setCropName(CropObj.getString("cropName"));
                                    }
                                    if(CropObj.has("totalLand")){
                                        setDataPlot.setTotalLand(CropObj.getString("totalLand"));
                                    }
                                    if(CropObj.has("buyerLandRegId")){
                                        setDataPlot.setbuyerLandRegId(CropObj.getString("buyerLandRegId"));
                                    }
                                    if(CropObj.has("cropLand")){
                                        setDataPlot.setcropLand(CropObj.getString("cropLand"));
                                    }
                                    if(CropObj.has("ureaQty")){
                                        setDataPlot.setUreaQty(CropObj.getString("ureaQty"));
                                    }
                                    if(CropObj.has("dapQty")){
                                        setDataPlot.setDapQty(CropObj.getString("dapQty"));
                                    }
                                    if(CropObj.has("mopQty")){
                                        setDataPlot.setMopQty(CropObj.getString("mopQty"));
                                    }
                                    if(CropObj.has("npksQty")){
                                        setDataPlot.setNpksQty(CropObj.getString("npksQty"));
                                    }
                                    if(CropObj.has("sspQty")){
                                        setDataPlot.setSspQty(CropObj.getString("sspQty"));
                                    }
                                    if(CropObj.has("ureaPurchased")){
                                        setDataPlot.setUreaPurchased(CropObj.getString("ureaPurchased"));
                                    }
                                    if(CropObj.has("dapPurchased")){
                                        setDataPlot.setDapPurchased(CropObj.getString("dapPurchased"));
                                    }
                                    if(CropObj.has("mopPurchased")){
                                        setDataPlot.setMopPurchased(CropObj.getString("mopPurchased"));
                                    }
                                    if(CropObj.has("npksPurchased")){
                                        setDataPlot.setNpksPurchased(CropObj.getString("npksPurchased"));
                                    }
                                    if(CropObj.has("sspPurchased")){
                                        setDataPlot.setSspPurchased(CropObj.getString("sspPurchased"));
                                    }

                                    plotMap.put(plotId, setDataPlot);
                                    mDataLandStock.add(setDataPlot);
                                }
                                CropModel cropDetails = new CropModel(CropObj.getString("cropName"), CropObj.getString("totalLand"));
                                setDataPlot.addCrop(cropDetails);
                            }
                        }

                        // This path always ends in the purchase-history dialog, whatever
                        // key_isLandCropModule says. purchasingFor is "O", set by
                        // VerifyOtherTenant.
                        showSuccessAlert(description,_ekycTxnId,_buyerId,buyerAddress,buyerName,availablePurchaseLimit,buyerMobileNumber,otherIdType,purchasingFor);
                    }

                    else if(statusCode.equalsIgnoreCase("102")){
                        config.AlertSuccessAndSwitchToLoginActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                    else {
                        config.AlertFailWithFinishingActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                } catch (Exception e) {

                    Toast.makeText(SaleToFarmerActivity2.this, "Unable to process request", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
        Log.d("Request",jsonObjectRequest.toString());
    }
    /**
     * Called after the owner's OTP is verified for Others. It closes the owner card and opens the
     * representative section.
     */
    public void VerifyOtherTenant() {
        // Disabling and dimming the owner's Submit prevents a second owner verification from
        // overwriting the stored owner data.
        btttn_SubmittOTP.setEnabled(false);
        btttn_SubmittOTP.setAlpha(0.5f);
        purchasingFor="O";
        crd_vw_RetailerSaleOnYes.setVisibility(View.GONE);
        ll_representative.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the captured PID with the ids as an XML body, then either forwards to the land-crop
     * screens or shows the purchase history.
     */
    private void makeRequestAfterGettingEKYCorAuthBioBased() {
        // This request goes to the shared field queue, which init or makeRequestFetchBookings
        // created, not a dedicated one.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, api, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResp) {
                pDialog.hide();
                try {

                    JSONObject jsonObjj = new JSONObject(strResp);
                    String statusCode = jsonObjj.getString("statusCode");
                    String description = jsonObjj.getString("description");

                    // As in the OTP verification, only "28" fills the buyer data. The same plot
                    // folding rules apply to the list below.
                    if (statusCode.equalsIgnoreCase("28")) {
                        if(jsonObjj.has("ekycTxnId")){
                            _ekycTxnId = jsonObjj.getString("ekycTxnId");
                        }
                        if(jsonObjj.has("buyerId")){
                            _buyerId = jsonObjj.getString("buyerId");
                        }
                        if(jsonObjj.has("uniqueBuyerId")){
                            _uniqueBuyerId = jsonObjj.getLong("uniqueBuyerId");
                        }
                        if(jsonObjj.has("qrValue")){
                            String qrValue = jsonObjj.getString("qrValue");
                            SharedPreferences prl_qrData= getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prl_qrData.edit();
                            editor.putString("key_qrData", qrValue);
                            editor.commit();
                        }
                        String buyerAddress;
                        if(jsonObjj.has("buyerAddress")){
                            buyerAddress=jsonObjj.getString("buyerAddress");
                        }else{
                            buyerAddress="";
                        }
                        String buyerName;
                        if(jsonObjj.has("buyerName")){
                            buyerName=jsonObjj.getString("buyerName");
                        }else{
                            buyerName="";
                        }
                        String availablePurchaseLimit;
                        // Here availablePurchaseLimit is optional and defaults to "". The OTP
                        // verifications require it.
                        if(jsonObjj.has("availablePurchaseLimit")){
                            availablePurchaseLimit=jsonObjj.getString("availablePurchaseLimit");
                        }else{
                            availablePurchaseLimit="";
                        }
                        if(jsonObjj.has("currentSeasonUrea")){
                            _currentSeasonUrea=jsonObjj.getDouble("currentSeasonUrea");
                        }
                        if(jsonObjj.has("currentSeasonPnk")){
                            _currentSeasonPnk=jsonObjj.getDouble("currentSeasonPnk");
                        }
                        if(jsonObjj.has("currentMonthUrea")){
                            _currentMonthUrea=jsonObjj.getDouble("currentMonthUrea");
                        }
                        if(jsonObjj.has("currentMonthPnk")){
                            _currentMonthPnk=jsonObjj.getDouble("currentMonthPnk");
                        }
                        if(jsonObjj.has("dateHeading")){
                            _dateHeading = jsonObjj.getString("dateHeading");
                        }
                        if(jsonObjj.has("buyerMessage")){
                            _buyerMessage = jsonObjj.getString("buyerMessage");
                        }

                        JSONObject buyer = jsonObjj.getJSONObject("buyer");
                        String buyerMobileNumber;
                        if(buyer.has("buyerMobileNumber")){
                            buyerMobileNumber=buyer.getString("buyerMobileNumber");
                        }else{
                            buyerMobileNumber="";
                        }

                        mDataLandStock = new ArrayList<>();
                        plotMap.clear();

                        if(jsonObjj.has("buyerLandCropRegDetailsList")){
                            JSONArray buyerLandCropRegDetailsList=jsonObjj.getJSONArray("buyerLandCropRegDetailsList");
                            // keeps the last seen sNo for items that do not carry one
                            String plotId = "";
                            // Same grouping by sNo as the OTP verification. Rows lacking cropName
                            // or totalLand still abort the whole reply through the catch.
                            for (int i = 0; i < buyerLandCropRegDetailsList.length(); i++) {
                                JSONObject CropObj = buyerLandCropRegDetailsList.getJSONObject(i);
                                if(CropObj.has("sNo")){
                                    plotId=CropObj.getString("sNo");
                                }
                                SetDataLandAvailability setDataPlot;
                                if(plotMap.containsKey(plotId)){
                                    setDataPlot = plotMap.get(plotId);
                                }else{
                                    setDataPlot = new SetDataLandAvailability();
                                    if(CropObj.has("sNo")){
                                        setDataPlot.setPlotId(plotId);
                                    }
                                    if(CropObj.has("sNo")){
                                        setDataPlot.setsNo(CropObj.getString("sNo"));
                                    }
                                    if(CropObj.has("stateName")){
                                        setDataPlot.setStateName(CropObj.getString("stateName"));
                                    }
                                    if(CropObj.has("districtName")){
                                        setDataPlot.setDistrictName(CropObj.getString("districtName"));
                                    }
                                    if(CropObj.has("subDistrictName")){
                                        setDataPlot.setSubDistrictName(CropObj.getString("subDistrictName"));
                                    }
                                    if(CropObj.has("villageNameInEnglish")){
                                        setDataPlot.setVillageNameInEnglish(CropObj.getString("villageNameInEnglish"));
                                    }
                                    if(CropObj.has("khasraNo")){
                                        setDataPlot.setKhasraNo(CropObj.getString("khasraNo"));
                                    }
                                    if(CropObj.has("season")){
                                        setDataPlot.setSeason(CropObj.getString("season"));
                                    }
                                    if(CropObj.has("year1")){
                                        setDataPlot.setYear1(CropObj.getString("year1"));
                                    }
                                    if(CropObj.has("cropName")){
                                        setDataPlot.setCropName(CropObj.getString("cropName"));
                                    }
                                    if(CropObj.has("totalLand")){
                                        setDataPlot.setTotalLand(CropObj.getString("totalLand"));
                                    }
                                    if(CropObj.has("buyerLandRegId")){
                                        setDataPlot.setbuyerLandRegId(CropObj.getString("buyerLandRegId"));
                                    }
                                    if(CropObj.has("cropLand")){
                                        setDataPlot.setcropLand(CropObj.getString("cropLand"));
                                    }
                                    if(CropObj.has("ureaQty")){
                                        setDataPlot.setUreaQty(CropObj.getString("ureaQty"));
                                    }
                                    if(CropObj.has("dapQty")){
                                        setDataPlot.setDapQty(CropObj.getString("dapQty"));
                                    }
                                    if(CropObj.has("mopQty")){
                                        setDataPlot.setMopQty(CropObj.getString("mopQty"));
                                    }
                                    if(CropObj.has("npksQty")){
                                        setDataPlot.setNpksQty(CropObj.getString("npksQty"));
                                    }
                                    if(CropObj.has("sspQty")){
                                        setDataPlot.setSspQty(CropObj.getString("sspQty"));
                                    }
                                    if(CropObj.has("ureaPurchased")){
                                        setDataPlot.setUreaPurchased(CropObj.getString("ureaPurchased"));
                                    }
                                    if(CropObj.has("dapPurchased")){
                                        setDataPlot.setDapPurchased(CropObj.getString("dapPurchased"));
                                    }
                                    if(CropObj.has("mopPurchased")){
                                        setDataPlot.setMopPurchased(CropObj.getString("mopPurchased"));
                                    }
                                    if(CropObj.has("npksPurchased")){
                                        setDataPlot.setNpksPurchased(CropObj.getString("npksPurchased"));
                                    }
                                    if(CropObj.has("sspPurchased")){
                                        setDataPlot.setSspPurchased(CropObj.getString("sspPurchased"));
                                    }

                                    plotMap.put(plotId, setDataPlot);
                                    mDataLandStock.add(setDataPlot);
                                }
                                CropModel cropDetails = new CropModel(CropObj.getString("cropName"), CropObj.getString("totalLand"));
                                setDataPlot.addCrop(cropDetails);
                            }
                        }

                        // Stops when the biometrically verified buyer is the owner verified
                        // earlier. For example, owner "1001" and buyer 1001L give "1001" on both
                        // sides. On Self, ownerUniqueBuyerId is "", which String.valueOf never
                        // produces, so the check passes.
                        if(ownerUniqueBuyerId.equalsIgnoreCase(String.valueOf(_uniqueBuyerId))){
                            Toast.makeText(SaleToFarmerActivity2.this,"Buyer Aadhaar number can not be same as owner",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // With the land-crop module on, control moves to the land screens.
                        // Otherwise the purchase-history dialog opens first.
                        if(key_isLandCropModule.equalsIgnoreCase("Y")){
                            goToLandScreen(description,_ekycTxnId,_buyerId,buyerAddress
                                    ,buyerName,availablePurchaseLimit
                                    ,buyerMobileNumber,otherIdType,purchasingFor);
                        }
                        else {
                            showSuccessAlert(description, _ekycTxnId
                                    , _buyerId, buyerAddress
                                    , buyerName, availablePurchaseLimit
                                    , buyerMobileNumber, otherIdType,purchasingFor);
                        }
                    }
                    else if(statusCode.equalsIgnoreCase("120")){
                        // Status "120" and every other failure show the description and keep the
                        // activity open.
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                    else {
                        config.AlertFailWithOutFinishingActivity(SaleToFarmerActivity2.this, "Alert", description);
                    }
                } catch (Exception e) {
                    Toast.makeText(SaleToFarmerActivity2.this,"Unable to process request",Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                // On a network error the progress dialog is hidden and a message is shown.
                pDialog.hide();
                CustomToastClass.mCustomToastMessage(SaleToFarmerActivity2.this,"Failed to get Response, try again later");
            }
        }) {
            @Override
            public String getBodyContentType() {
                // Volley's getParamsEncoding defaults to UTF-8, so the type and the bytes below
                // use the same charset.
                return "application/xml; charset=" + getParamsEncoding();
            }
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The QR and owner tags are added only when the retailer's QR flag is "Y".
                // Otherwise they are empty strings.
                String  qrValueTag="";
                String  ownerAdharTag="";
                if (isQREnabled.equalsIgnoreCase("Y")) {
                    qrValueTag = "<qrValue>" + qrData +"</qrValue>";
                    ownerAdharTag = "<ownerAdhar>" + RSsaEncrptd_OwnerAdhar +"</ownerAdhar>";
                }
                // newPid is inserted as is between loginToken and uid, so it must already be a
                // complete XML fragment. A space always follows the optional qrValue tag.
                String  requestBody = "<root>" +
                        "<rid>" + key_RetailerId + "</rid>" +
                        "<pin>" + key_pin + "</pin>" +
                        "<mac>" + MacAddress + "</mac>" +
                        "<interfaceType>" + config.interfaceType +"</interfaceType>"+
                        "<saleTypeId>"+saleTypeId+"</saleTypeId>"+
                        "<entity>" + entity + "</entity>" +
                        "<aadharUserId>" + key_aadharUserId+ "</aadharUserId>"+
                        "<purchasingFor>" + purchasingFor+ "</purchasingFor>"+
                        qrValueTag +" "+
                        "<stateShortName>" + key_stateShortName + "</stateShortName>"+
                        "<loginToken>"+key_loginToken+"</loginToken>"+
                        newPid +
                        "<uid>" + RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate + "</uid>" +
                        ownerAdharTag +
                        "<codeHash>" + codeHash + "</codeHash>" +
                        "</root>";
                try {
                    // The body is encoded with the same charset named in the content type.
                    return requestBody == null ? null : requestBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        // Same unlimited-timeout, single-retry policy as the other authentication calls.
        requestQueue.add(stringRequest);
    }
    /**
     * Shows the buyer's month and season purchase totals from the last reply. OK ends this
     * activity and opens BuyerDetailsIfAdharYesActivity with the buyer data. pass_alert_message is
     * not used.
     */
    public void showSuccessAlert(String pass_alert_message, String ekycTxnId,String buyerId,String buyerAddress
            ,String buyerName, String availablePurchaseLimit, String buyerMobileNumber
            ,String otherIdType,String forWhom){
        AlertDialog.Builder builder = new AlertDialog.Builder(SaleToFarmerActivity2.this);
        LayoutInflater factory = LayoutInflater.from(SaleToFarmerActivity2.this);
        final View dialogView = factory.inflate(R.layout.layout_seasonal_monthly_sale, null);
        TextView txt_vw_alert_header = dialogView.findViewById(R.id.txt_vw_alert333);
        TextView tv_current_month_title = dialogView.findViewById(R.id.tv_currentMonth33);
        TextView PandKTitle = dialogView.findViewById(R.id.tv_PandK);
        TextView txt_view_alert_message = dialogView.findViewById(R.id.txt_view_alert_message333);
        TextView tv_since_month = dialogView.findViewById(R.id.tv_since_month);
        TextView tv_urea_since_month = dialogView.findViewById(R.id.tv_urea_since_month);
        TextView tv_urea_current_month = dialogView.findViewById(R.id.tv_urea_current_month);
        TextView tv_p_and_k_since_month = dialogView.findViewById(R.id.tv_p_and_k_since_month);
        TextView tv_p_and_k_current_month = dialogView.findViewById(R.id.tv_p_and_k_current_month);
        TextView tv_total_since_month = dialogView.findViewById(R.id.tv_total_since_month);
        TextView tv_total_current_month = dialogView.findViewById(R.id.tv_total_current_month);


        // The header and column titles are localized. P & K is a fixed label.
        txt_vw_alert_header.setText(SelectedLanguageData.SalePurchaseHistory);
        tv_current_month_title.setText(SelectedLanguageData.CurrentMonth);
        tv_since_month.setText(_dateHeading);
        // Single values print in Java's default double form, for example 2.5 shows "2.5" and an
        // unset value shows "0.0".
        tv_urea_current_month.setText(_currentMonthUrea+"");
        tv_urea_since_month.setText(_currentSeasonUrea+"");
        tv_p_and_k_current_month.setText(_currentMonthPnk+"");
        tv_p_and_k_since_month.setText(_currentSeasonPnk+"");
        // Totals use US-locale two-decimal formatting. For example, urea 2.5 plus P&K 1.25 shows
        // "3.75", and unset values show "0.00".
        tv_total_current_month.setText(String.format(Locale.US,"%.2f", _currentMonthUrea+_currentMonthPnk));
        tv_total_since_month.setText(String.format(Locale.US,"%.2f", _currentSeasonUrea+_currentSeasonPnk));

        txt_view_alert_message.setText(_buyerMessage);
        PandKTitle.setText( "P & K");
        ImageView pass_img = dialogView.findViewById(R.id.imageView_alert333);
        pass_img.setImageDrawable(getBaseContext().getResources().getDrawable(R.drawable.grievance_icon));

        builder.setView(dialogView);
        final Button pass_Button_OK = dialogView.findViewById(R.id.button_ok_Pass_alert333);
        // The dialog is created before the listener is set, so the listener can dismiss this exact
        // instance.
        final AlertDialog alertDialogCreate = builder.create();
        pass_Button_OK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialogCreate.dismiss();
                // finish() runs before startActivity, so Back from the next screen does not return
                // here.
                finish();
                Intent intent = new Intent(SaleToFarmerActivity2.this, BuyerDetailsIfAdharYesActivity.class);
                intent.putExtra("_ekycTxnId",ekycTxnId);
                // _uniqueBuyerId goes in as the boxed Long and may be null if no reply carried it.
                // The owner fields are "" on the Self path.
                intent.putExtra("_uniqueBuyerId",_uniqueBuyerId);
                intent.putExtra("OwnerEkycTxnId",OwnerEkycTxnId);
                intent.putExtra("ownerUniqueBuyerId",ownerUniqueBuyerId);
                intent.putExtra("saleTypeId",saleTypeId);
                intent.putExtra("_buyerId",buyerId);
                intent.putExtra("_buyerAddress",buyerAddress);
                intent.putExtra("_buyerName",buyerName);
                intent.putExtra("_availablePurchaseLimit",availablePurchaseLimit);
                intent.putExtra("_buyerMobileNumber",buyerMobileNumber);
                intent.putExtra("otherIdType",otherIdType);
                intent.putExtra("purchasingFor",forWhom);
                startActivity(intent);
            }
        });
        SafeUi.show(alertDialogCreate);
        // Neither outside taps nor Back close the dialog. The OK button is the only way on.
        alertDialogCreate.setCanceledOnTouchOutside(false);
        alertDialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogCreate.setCancelable(false);
    }
    /**
     * Forwards to the land summary when any plot was parsed, and to the add-land screen when none
     * was. pass_alert_message is not used.
     */
    public void goToLandScreen(String pass_alert_message, String ekycTxnId,String _buyerId,String buyerAddress,String _buyerName,String _availablePurchaseLimit,String _buyerMobileNumber
            ,String otherIdType,String forWhom){
        // finish() comes first, so this activity leaves the back stack whichever screen opens.
        finish();

        // mDataLandStock must be set by the reply just handled. The biometric path assigns it
        // before calling here.
        if (mDataLandStock.size() > 0) {
            Intent intent = new Intent(SaleToFarmerActivity2.this, ShowSummaryViewActivity.class);
            // The list is copied into an ArrayList for the parcelable extra. Both screens get the
            // same set of extras.
            intent.putParcelableArrayListExtra("mDataLandStock", new ArrayList<>(mDataLandStock));
            intent.putExtra("_ekycTxnId",ekycTxnId);
            intent.putExtra("_uniqueBuyerId",_uniqueBuyerId);
            intent.putExtra("OwnerEkycTxnId",OwnerEkycTxnId);
            intent.putExtra("ownerUniqueBuyerId",ownerUniqueBuyerId);
            intent.putExtra("saleTypeId",saleTypeId);
            intent.putExtra("_buyerId",_buyerId);
            intent.putExtra("_buyerAddress",buyerAddress);
            intent.putExtra("_buyerName",_buyerName);
            intent.putExtra("_availablePurchaseLimit",_availablePurchaseLimit);
            intent.putExtra("_buyerMobileNumber",_buyerMobileNumber);
            intent.putExtra("otherIdType",otherIdType);
            intent.putExtra("purchasingFor",forWhom);
            startActivity(intent);
        }
        if (mDataLandStock.size() == 0) {
            Intent intent = new Intent(SaleToFarmerActivity2.this, AddNewLandCropActivity.class);
            intent.putParcelableArrayListExtra("mDataLandStock", new ArrayList<>(mDataLandStock));
            intent.putExtra("_ekycTxnId",ekycTxnId);
            intent.putExtra("_uniqueBuyerId",_uniqueBuyerId);
            intent.putExtra("OwnerEkycTxnId",OwnerEkycTxnId);
            intent.putExtra("ownerUniqueBuyerId",ownerUniqueBuyerId);
            intent.putExtra("saleTypeId",saleTypeId);
            intent.putExtra("_buyerId",_buyerId);
            intent.putExtra("_buyerAddress",buyerAddress);
            intent.putExtra("_buyerName",_buyerName);
            intent.putExtra("_availablePurchaseLimit",_availablePurchaseLimit);
            intent.putExtra("_buyerMobileNumber",_buyerMobileNumber);
            intent.putExtra("otherIdType",otherIdType);
            intent.putExtra("purchasingFor",forWhom);
            startActivity(intent);
        }
    }


    //---------- Backpress -----------
    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar up arrow runs the same path as the system back button, including its exit
        // animation.
        onBackPressed();
        return true;
    }

    //----------handling system back button------------------------
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after super.onBackPressed(), which is when the finish animation
        // can still be replaced.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

    }

}
