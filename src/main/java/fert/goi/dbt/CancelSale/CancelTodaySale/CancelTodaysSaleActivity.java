/*
 * Drives the cancellation of a retailer's sales from the current day, in three stages that all end
 * in one bill list. First the buyer is identified: by Aadhaar number or virtual ID (with a
 * biometric capture or an OTP), or by an EPIC or KCC number. Then today's bills for that buyer are
 * fetched. Finally the checked bills are posted for deletion. Every request carries the same
 * retailer credentials, which init() reads once from shared preferences and SetDataPin. The
 * identification result reaches the fetch through the shared field buyerIdFromResponse, and the
 * bill list reaches the delete request through mDataList and jsonArray, so each stage must finish
 * before the next one runs.
 */
package fert.goi.dbt.CancelSale.CancelTodaySale;

import android.annotation.SuppressLint;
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
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.MyVolleyRequestManager;
import fert.goi.dbt.R;
import fert.goi.dbt.RdCommonCode;
import fert.goi.dbt.SafeUi;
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
 * Implements View.OnClickListener so that one onClick switch handles the authenticate, OTP submit,
 * EPIC/KCC submit, mask/unmask and cancel-bill views that dispatch clicks to it.
 */
public class CancelTodaysSaleActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView txt_cncl_tdy_sale, txt_by_adhr_kcc_epic, txt_does_buyer_has_adhr, txt_cncl_salee, txt_slct_invoc, txt_invc_num, txt_dat_tym_invc, txt_buyer_nmme, tv_by_epic_kcc, tv_cncl_in_sale_epic, tv_byEpicKcc,
            txt_by_adhr_vrtual, tv_OtphasBeenSent121, Tv_todaysBill;
    private EditText edt_txt_enterAdhaar121, edt_txt_enterEPIC121, edt_txt_entr_KCC121, edtText_entrrOtp121, edt_txt_entr_virtualId121;
    private Config config;
    private LinearLayout ll_buyerHasAadhar, ll_byEpicKcc, ll_byAadharOrVirtual, ll_showOnAdharOrVirtualBase, ll_entrrOTP121, ll_billDetails;
    private ProgressDialog pDialog;
    private RadioGroup radioGrpByuerHasAadharYesNo, radioGrpEPICorKCC, radioGrpAadharORVirtual, radioGroupBioOtp21;
    private RadioButton radioBtnAadhar, radioBtnVirtual, rBbio121, rBotp121, radioBtnEpic, radioBtnKcc;
    private RdCommonCode rd;
    private ExpandableHeightListView listView_billDetails;
    /**
     * Null until the first successful fetch of today's bills, and replaced with a new list on
     * every fetch. Its indexes match the rows of listView_billDetails, and the cancel-bill click
     * depends on that when it pairs a row with its data item.
     */
    private List<SetDataCancelTodaysSale> mDataList;
    private CustomCancelTodaysSaleAdapter listAdapter;
    private SetDataCancelTodaysSale obj_setdata;
    private Button btttn_Authennticate_yes121, btttn_SubmittOTP121, butn_submit121, btn_cancel_bill;
    private ImageView imageview_adhar_hide2, imageview_adhar_show2;
    private String [] arr_DeleteBillOrReceiptList;
    private JSONObject jsonObject1;
    /**
     * Filled by the cancel-bill click and read by makeRequestToDeleteBillOrSale as
     * DeleteBillOrReceiptList, so it must be rebuilt before each delete request is sent.
     */
    private JSONArray jsonArray;
    private SelectedLanguageData selecectedLangData;
    private RadioButton rbAadharNo, rbAadharYes;
    private RequestQueue requestQueue;
    /**
     * Time of the last accepted consent-accept tap, taken from SystemClock.elapsedRealtime(). Its
     * starting value of 0 lets the first tap through.
     */
    private long mLastClickTime=0;

    /**
     * The key_ values are loaded in init() and fall back to placeholder strings such as
     * "no_key_RetailerId" when a preference is missing. The api_ URLs are built from
     * key_webServiceURL, and the remaining strings carry state between the authentication, fetch
     * and delete requests.
     */
    private String key_RetailerId="", key_pin="", key_aadharUserId="", key_stateShortName="", key_loginToken="",
                    key_onlyAadhaarBasedSale ="", key_webServiceURL="", MacAddress="", myPackageName ="", codeHash="", otherIdType="", str_AdhaarORvirtualID ="",
                    RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate ="", newPid=null, _txnIdFromResponse ="", ekycTxnIdFromResponse ="", buyerIdFromResponse ="",
                    EPICorKCCtoSend ="", api_todaysSale ="", api_biometricAuthentication ="", api_AadharOTP ="", api_verifyOTP ="",
                    RSsaEncrptd_otp ="", api_CancelBillOrSale ="";

    /**
     * These mirror the biometric/OTP radio group. They start as biometric even though neither
     * radio button may be checked yet, which is why commanCondition checks the buttons themselves
     * first.
     */
    private boolean bioBased= true, otpBased= false;
    private JSONObject jsonObject;
    /**
     * Kept in a field so the Accept and Decline listeners created in
     * showAlertOnAuthenticationClick can dismiss the dialog that was built after them.
     */
    private AlertDialog dialog;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is added before the layout is set, so the screen's contents are never
        // captured while it is shown.
        super.onCreate(savedInstanceState);
        //block screenshots and screen recording
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_cancel_todays_sale);
        //----------------code for toolBar--------------------------------------------
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        // Replaces the action bar title with a TextView that uses the bundled Amble font and the
        // localized app name from SelectedLanguageData.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView textview = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textview.setLayoutParams(params);
            textview.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            textview.setTypeface(myCustomFont);
            textview.setGravity(Gravity.LEFT);
            textview.setPadding(10, 0, 0, 0);
            textview.setTextColor(getResources().getColor(R.color.white));
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textview);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        //---------------end code for toolBar-----------------------------------------
        config = new Config(getBaseContext(), CancelTodaysSaleActivity.this);
        // The language data must exist before init() runs, because init() reads every label and
        // hint from it.
        selecectedLangData=new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rd=new RdCommonCode();
        // init() assigns all the views, including the four radio groups, so it has to run before
        // the listeners below are attached to them.
        init();

        // Answering "No" swaps in the EPIC/KCC section, and answering "Yes" swaps in the
        // Aadhaar/virtual-ID section. The question section is hidden either way, so the answer
        // cannot be changed on this screen.
        radioGrpByuerHasAadharYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                if (checkedId==R.id.rbAadharNo) {

                    ll_buyerHasAadhar.setVisibility(View.GONE);
                    ll_byEpicKcc.setVisibility(View.VISIBLE);
                    ll_byAadharOrVirtual.setVisibility(View.GONE);
                }
                else if (checkedId==R.id.rbAadharYes) {

                        ll_buyerHasAadhar.setVisibility(View.GONE);
                        ll_byAadharOrVirtual.setVisibility(View.VISIBLE);
                        ll_byEpicKcc.setVisibility(View.GONE);

                    // The scanner query is only made on the Aadhaar path, because the biometric
                    // capture is only offered there.
                    config.getScannerInfo();
                }
            }
        });

        // Clears the hidden EPIC or KCC field each time the selection changes, so only the field
        // in view can hold a value. otherIdType takes the matching localized label.
        radioGrpEPICorKCC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                if (checkedId==R.id.radioBtnEpic)
                {
                    edt_txt_enterEPIC121.setVisibility(View.VISIBLE);
                    edt_txt_entr_KCC121.setVisibility(View.GONE);
                    edt_txt_entr_KCC121.setText("");
                    otherIdType=selecectedLangData.EPIC;
                }
                else if (checkedId==R.id.radioBtnKcc)
                {
                    edt_txt_entr_KCC121.setVisibility(View.VISIBLE);
                    edt_txt_enterEPIC121.setVisibility(View.GONE);
                    edt_txt_enterEPIC121.setText("");
                    otherIdType=selecectedLangData.KCC;
                }
            }
        });

        // The authentication options in ll_showOnAdharOrVirtualBase appear only after an ID type
        // is picked. The other ID field is cleared for the same reason as in the EPIC/KCC
        // listener.
        radioGrpAadharORVirtual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                switch (checkedId){

                    case R.id.radioBtnAadhar:
                        edt_txt_enterAdhaar121.setVisibility(View.VISIBLE);
                        edt_txt_entr_virtualId121.setVisibility(View.GONE);
                        edt_txt_entr_virtualId121.setText("");
                        ll_showOnAdharOrVirtualBase.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioBtnVirtual:
                        edt_txt_entr_virtualId121.setVisibility(View.VISIBLE);
                        edt_txt_enterAdhaar121.setVisibility(View.GONE);
                        edt_txt_enterAdhaar121.setText("");
                        ll_showOnAdharOrVirtualBase.setVisibility(View.VISIBLE);
                        break;

                }

            }
        });

        // Keeps bioBased and otpBased mutually exclusive. commanCondition reads otpBased before it
        // requests an OTP.
        radioGroupBioOtp21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                switch (checkedId){

                    case R.id.rBbio121:
                        bioBased=true;
                        otpBased=false;
                        break;
                    case R.id.rBotp121:
                        bioBased=false;
                        otpBased=true;
                        break;

                }
            }
        });
    }

    /**
     * Binds the views, applies the localized strings, loads the retailer details and builds the
     * request URLs. Every network method in the class relies on the values set here.
     */
    private void init() {

        // This queue is used only by the biometric request. The other requests each build their
        // own queue.
        requestQueue = Volley.newRequestQueue(CancelTodaysSaleActivity.this);
        ll_buyerHasAadhar=findViewById(R.id.ll_buyerHasAadhar);
        radioGrpByuerHasAadharYesNo=findViewById(R.id.radioGrpByuerHasAadharYesNo);
        rbAadharNo=findViewById(R.id.rbAadharNo);
        rbAadharYes=findViewById(R.id.rbAadharYes);

        txt_cncl_tdy_sale=findViewById(R.id.txt_cncl_tdy_sale);
        txt_by_adhr_kcc_epic=findViewById(R.id.txt_by_adhr_kcc_epic);
        txt_does_buyer_has_adhr=findViewById(R.id.txt_does_buyer_has_adhr);
        txt_cncl_salee=findViewById(R.id.txt_cncl_salee);
        tv_cncl_in_sale_epic=findViewById(R.id.tv_cancel_inSaleEpic);
        tv_byEpicKcc=findViewById(R.id.tvv_byEpicKcc);
        tv_by_epic_kcc=findViewById(R.id.tv_byEpicOrKcc);
        txt_by_adhr_vrtual=findViewById(R.id.txt_by_adhr_vrtual);
        txt_slct_invoc=findViewById(R.id.txt_slct_invoc);
        ll_byAadharOrVirtual=findViewById(R.id.ll_byAadharOrVirtual);
        radioGrpAadharORVirtual=findViewById(R.id.radioGrpAadharORVirtual);
        radioBtnAadhar=findViewById(R.id.radioBtnAadhar);
        radioBtnVirtual=findViewById(R.id.radioBtnVirtual);

        edt_txt_enterAdhaar121=findViewById(R.id.edt_txt_enterAdhaar121);
        edt_txt_entr_virtualId121=findViewById(R.id.edt_txt_entr_virtualId121);
        ll_showOnAdharOrVirtualBase=findViewById(R.id.ll_showOnAdharOrVirtualBase);

        radioGroupBioOtp21=findViewById(R.id.radioGroupBioOtp21);
        rBbio121=findViewById(R.id.rBbio121);
        rBotp121=findViewById(R.id.rBotp121);
        btttn_Authennticate_yes121 =findViewById(R.id.btttn_Authennticate_yes121);

        tv_OtphasBeenSent121=findViewById(R.id.tv_OtphasBeenSent121);
        edtText_entrrOtp121=findViewById(R.id.edtText_entrrOtp121);
        btttn_SubmittOTP121=findViewById(R.id.btttn_SubmittOTP121);
        ll_entrrOTP121=findViewById(R.id.ll_entrrOTP121);

        //-------initialise bill details section UI elements------------
        Tv_todaysBill=findViewById(R.id.Tv_todaysBill);
        txt_invc_num=findViewById(R.id.txt_invc_num);
        txt_dat_tym_invc=findViewById(R.id.txt_dat_tym_invc);
        txt_buyer_nmme=findViewById(R.id.txt_buyer_nmme);

        imageview_adhar_hide2=findViewById(R.id.imageview_adhar_hide2);
        imageview_adhar_show2=findViewById(R.id.imageview_adhar_show2);

        ll_byEpicKcc=findViewById(R.id.ll_byEpicKcc);
        radioGrpEPICorKCC=findViewById(R.id.radioGrpEPICorKCC);
        radioBtnEpic=findViewById(R.id.radioBtnEpic);
        radioBtnKcc=findViewById(R.id.radioBtnKcc);
        edt_txt_enterEPIC121=findViewById(R.id.edt_txt_enterEPIC121);
        edt_txt_entr_KCC121=findViewById(R.id.edt_txt_entr_KCC121);
        butn_submit121=findViewById(R.id.butn_submit121);

        ll_billDetails=findViewById(R.id.ll_billDetails);
        // The bill list stays hidden until showDataInListViewNow, so the cancel-bill button cannot
        // be reached before mDataList has been filled.
        ll_billDetails.setVisibility(View.GONE);
        listView_billDetails=findViewById(R.id.listView_billDetails);
        // setExpanded(true) is applied before any adapter is set, so the list is expanded from the
        // first time it is shown.
        listView_billDetails.setExpanded(true);
        btn_cancel_bill=findViewById(R.id.btn_cancel_bill);
        //--------------------end--------------------------------------

        txt_cncl_tdy_sale.setText(selecectedLangData.CancelTodaysSale);
        txt_by_adhr_kcc_epic.setText(selecectedLangData.ByAadhaarNumberKCCNumberEPICNuber);
        txt_does_buyer_has_adhr.setText(selecectedLangData.DoesBuyerHasAaadhaar);
        rbAadharYes.setText(selecectedLangData.Yes);
        rbAadharNo.setText(selecectedLangData.No);
        txt_cncl_salee.setText(selecectedLangData.CancelTodaysSale);
        tv_cncl_in_sale_epic.setText(selecectedLangData.CancelTodaysSale);
        tv_byEpicKcc.setText(selecectedLangData.SelectIdEPICKCC);
        txt_by_adhr_vrtual.setText(selecectedLangData.ByAadhaarNumberVirtualId);
        radioBtnAadhar.setText(selecectedLangData.AadhaarNumber);
        radioBtnVirtual.setText(selecectedLangData.VirtualID);
        edt_txt_enterAdhaar121.setHint(selecectedLangData.EnterAadhaarNumber);
        edt_txt_entr_virtualId121.setHint(selecectedLangData.EnterVirtualID);
        rBbio121.setText(selecectedLangData.BioMatricBasedAuthentication);
        rBotp121.setText(selecectedLangData.OTPBasedAuthentication);
        btttn_Authennticate_yes121.setText(selecectedLangData.Authenticate);
        Tv_todaysBill.setText(selecectedLangData.TodaysBillDetails);
        txt_slct_invoc.setText(selecectedLangData.SelectInvoice);
        txt_invc_num.setText(selecectedLangData.InvoiceNumber);
        txt_dat_tym_invc.setText(selecectedLangData.DateTimeofInvoice);
        txt_buyer_nmme.setText(selecectedLangData.BuyerName);
        btn_cancel_bill.setText(selecectedLangData.CancelBill);
        radioBtnEpic.setText(selecectedLangData.EPIC);
        radioBtnKcc.setText(selecectedLangData.KCC);
        butn_submit121.setText(selecectedLangData.Submit);
        tv_by_epic_kcc.setText(selecectedLangData.CancelSaleEPICKCC);
        edt_txt_enterEPIC121.setHint(selecectedLangData.EnterEPICNo);
        edt_txt_entr_KCC121.setHint(selecectedLangData.EnterKCCNumber);
        edtText_entrrOtp121.setHint(selecectedLangData.EnterOTP);
        btttn_SubmittOTP121.setText(selecectedLangData.Submit);

        //get details from sharedPreferences file
        SharedPreferences sharedPreferences = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = sharedPreferences.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN is the one value taken from SetDataPin's static getter rather than from
        // preferences.
        key_pin =SetDataPin.getRetailer_pin();
        key_aadharUserId = sharedPreferences.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = sharedPreferences.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = sharedPreferences.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = sharedPreferences.getString("key_webServiceURL", "no_key_webServiceURL");
        key_onlyAadhaarBasedSale = sharedPreferences.getString("key_onlyAadhaarBasedSale", "NA");

        // The device identifier, package name and code hash are computed once here and sent
        // unchanged with every request.
        MacAddress=config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash= config.fileToMD5(myPackageName);

        // Only these three URLs are built up front. The OTP and OTP-verify URLs are built just
        // before their requests are sent.
        api_biometricAuthentication="https://"+key_webServiceURL+ APIall.api_biometricAuthentication;
        api_todaysSale="https://"+key_webServiceURL+ APIall.api_todaysSale;
        api_CancelBillOrSale="https://"+key_webServiceURL+ APIall.api_CancelBillOrSale;


        // When the stored flag is "Y", checked without regard to case, the yes/no question is
        // skipped and the Aadhaar/virtual-ID section is shown at once. The radio-group listener
        // and its getScannerInfo call never run on this path.
        if (key_onlyAadhaarBasedSale.equalsIgnoreCase("Y")) {

            ll_buyerHasAadhar.setVisibility(View.GONE);
            ll_byAadharOrVirtual.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.btttn_Authennticate_yes121:

                // Only the Aadhaar number goes through config.EncryptAadhar. The virtual ID is
                // stored as typed, so RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate holds
                // different forms depending on the ID type.
                if (radioBtnAadhar.isChecked())
                {

                    str_AdhaarORvirtualID =edt_txt_enterAdhaar121.getText().toString().trim();
                    RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate =config.EncryptAadhar(str_AdhaarORvirtualID);
                }
                else if (radioBtnVirtual.isChecked())
                {

                    str_AdhaarORvirtualID =edt_txt_entr_virtualId121.getText().toString().trim();
                    RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate =str_AdhaarORvirtualID;
                }
                else
                {
                    // With neither ID type chosen, the empty string sends control to the "please
                    // enter" snackbar below.
                    str_AdhaarORvirtualID ="";
                }

                // An empty field and a missing ID-type choice give the same message.
                if (str_AdhaarORvirtualID.equalsIgnoreCase(""))
                {
                    Snackbar.make(edt_txt_enterAdhaar121, selecectedLangData.PleaseEnterAadhaarVirtualIdNumber, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }
                else if (radioBtnAadhar.isChecked())
                {

                    // Only the trimmed length is checked: "123456789012" (12 characters) passes,
                    // and "12345678901" (11) shows the 12-digit message.
                    if (edt_txt_enterAdhaar121.getText().toString().trim().length() == 12)
                    {
                        commanCondition();
                    }
                    else
                    {
                        Snackbar.make(edt_txt_enterAdhaar121, selecectedLangData.AadharNumbershouldbe12digitsandonlynumbersareallowed, Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    }

                }
                else if (radioBtnVirtual.isChecked())
                {

                    // A virtual ID must be exactly 16 characters long after trimming. The error is
                    // anchored to the Aadhaar field even though the virtual-ID field is the one in
                    // view.
                    if (edt_txt_entr_virtualId121.getText().toString().trim().length() == 16)
                    {
                        commanCondition();
                    }

                    else
                    {
                        Snackbar.make(edt_txt_enterAdhaar121, selecectedLangData.VirtualIDshouldbe16digitandonlynumberesareallowed, Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                    }
                }

                break;

            case R.id.btttn_SubmittOTP121:

                enterOTPandMakeRequestForVerification();
                break;

            case R.id.butn_submit121:

                whenBtnSubmitOfEpicKccIsClicked();
                break;

            case R.id.imageview_adhar_hide2:

                // Masks both ID fields together, whichever one is visible. Moving the selection to
                // the end of the text keeps the cursor from jumping when the transformation
                // changes.
                edt_txt_enterAdhaar121.setTransformationMethod(new PasswordTransformationMethod());
                edt_txt_enterAdhaar121.setSelection(edt_txt_enterAdhaar121.getText().length());

                edt_txt_entr_virtualId121.setTransformationMethod(new PasswordTransformationMethod());
                edt_txt_entr_virtualId121.setSelection(edt_txt_entr_virtualId121.getText().length());

                // The two icons swap, so only the icon for the opposite action is shown.
                imageview_adhar_hide2.setVisibility(View.INVISIBLE);
                imageview_adhar_show2.setVisibility(View.VISIBLE);

                break;

            case R.id.imageview_adhar_show2:

                // Removing the transformation shows the digits in plain text again.
                edt_txt_enterAdhaar121.setTransformationMethod(null);
                edt_txt_enterAdhaar121.setSelection(edt_txt_enterAdhaar121.getText().length());

                edt_txt_entr_virtualId121.setTransformationMethod(null);
                edt_txt_entr_virtualId121.setSelection(edt_txt_entr_virtualId121.getText().length());

                imageview_adhar_hide2.setVisibility(View.VISIBLE);
                imageview_adhar_show2.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_cancel_bill:

                // Walks the bill rows in list order. It reads each row's checkbox and displayed
                // invoice number through getChildAt(i), which assumes row view i shows mDataList
                // item i.
                arr_DeleteBillOrReceiptList =new String[mDataList.size()];
                jsonArray=new JSONArray();

                for (int i = 0; i < mDataList.size(); i++) {

                    View item = listView_billDetails.getChildAt(i);

                    CheckBox chkBox_selectInvoice = item.findViewById(R.id.chkBox_selectInvoice);

                    TextView tv_invoiceNumber = item.findViewById(R.id.tv_invoiceNumber);

                    if (tv_invoiceNumber != null && chkBox_selectInvoice.isChecked()) {

                        String invoice_No = tv_invoiceNumber.getText().toString().trim();

                        SetDataCancelTodaysSale data = mDataList.get(i);

                        // A bill is included only when the displayed invoice number matches the
                        // data item at the same index. For example, with bills A and B and only B
                        // checked, the array ends up holding just B's entry.
                        if (invoice_No.equals(data.getInvoiceNumber()))
                        {

                            String txnId=data.getTxnId();
                            String invoiceNumber=data.getInvoiceNumber();
                            // The value sent as "invoiceDate" is the item's invoice time, not its
                            // invoiceDate field. Every entry is sent with txnType "bill".
                            String invoiceDate=data.getInvoiceTime();
                            jsonObject1=new JSONObject();

                            try
                            {
                                jsonObject1.put("invoiceNumber",invoiceNumber);
                                jsonObject1.put("txnId",txnId);
                                jsonObject1.put("invoiceDate",invoiceDate);
                                jsonObject1.put("txnType","bill");

                                jsonArray.put(jsonObject1);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The progress dialog is shown before the request starts, and the return skips the
                // warning toast. With nothing checked, the array length is 0 and only the toast is
                // shown.
                if (jsonArray.length() > 0) {
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);

                    makeRequestToDeleteBillOrSale();

                    return;
                }
                Toast.makeText(this, "Select Atleast one Sale To Cancel", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Posts the checked bills together with the retailer credentials to the cancel endpoint. It
     * expects jsonArray to have been filled by the cancel-bill click.
     */
    private void makeRequestToDeleteBillOrSale()
    {

        // A fresh queue with no cache and an HttpURLConnection stack is started for this one
        // request and handed to MyVolleyRequestManager.stopWhenFinished.
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", key_RetailerId);
            jsonObject.put("pin", key_pin);
            jsonObject.put("mac", MacAddress);
            jsonObject.put("interfaceType", Config.interfaceType);
            jsonObject.put("stateShortName", key_stateShortName);
            jsonObject.put("aadharUserId", key_aadharUserId);
            jsonObject.put("DeleteBillOrReceiptList", jsonArray);
            jsonObject.put("loginToken", key_loginToken);
            jsonObject.put("codeHash", codeHash);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, api_CancelBillOrSale, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog is dismissed before the response is parsed, so it
                        // also closes when parsing throws.
                        SafeUi.dismiss(pDialog);
                        try {

                            String statusCode = response.getString("statusCode");
                            String description = response.getString("description");

                            // Status "0" leads to the user-menu alert, "102" to the login alert,
                            // and any other code to an alert that keeps this screen open. A
                            // response without statusCode or description falls into the
                            // JSONException toast.
                            if (statusCode.equalsIgnoreCase("0"))
                            {
                                config.AlertSuccessAndSwitchToUserMenuActivity(CancelTodaysSaleActivity.this, "Success",
                                        description);
                            }
                            else if (statusCode.equalsIgnoreCase("102"))
                            {
                                config.AlertSuccessAndSwitchToLoginActivity(CancelTodaysSaleActivity.this, "Alert",
                                        description);
                            }
                            else
                            {
                                config.AlertFailWithOutFinishingActivity(CancelTodaysSaleActivity.this,"Alert",
                                        description);
                            }

                        } catch (JSONException e) {
                            CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // A timeout of 0 reaches HttpURLConnection as no timeout. DefaultRetryPolicy allows one
        // retry with a backoff multiplier of 1.0.
        int socketTimeout = 0; // 0 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjectReq.setRetryPolicy(policy);
        mRequestQueue.add(jsonObjectReq);
        Log.d("jsonObjectReq", String.valueOf(jsonObjectReq));
    }

    /**
     * Checks the EPIC or KCC number for whichever ID type is checked. A valid number becomes the
     * buyer ID for the bill fetch, with no Aadhaar authentication step.
     */
    private void whenBtnSubmitOfEpicKccIsClicked() {

        if (radioBtnEpic.isChecked()) {

            EPICorKCCtoSend=edt_txt_enterEPIC121.getText().toString().trim();
            if (EPICorKCCtoSend.length() == 0) {
                Snackbar.make(edt_txt_enterEPIC121, selecectedLangData.EPICNumberisrequired, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else if (EPICorKCCtoSend.length() > 0 && EPICorKCCtoSend.length() < 10) {
                Snackbar.make(edt_txt_enterEPIC121, selecectedLangData.EPICNumbershouldbe10digitandinproperpattern, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();

            } else if (!config.isValidEpic(EPICorKCCtoSend)) {
                Snackbar.make(edt_txt_enterEPIC121, selecectedLangData.EPICNumbershouldbe10digitandinproperpattern, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else {
                // The entered EPIC number is placed in the same field that the authentication
                // responses fill, so makeRequestToFetchTodaysSale reads a single source of buyer
                // ID.
                buyerIdFromResponse=EPICorKCCtoSend;
                CallEpicKccRequest();
            }
        } else if (radioBtnKcc.isChecked()) {

            EPICorKCCtoSend=edt_txt_entr_KCC121.getText().toString().trim();
            if (EPICorKCCtoSend.length() == 0) {
                Snackbar.make(edt_txt_entr_KCC121, selecectedLangData.KCCNumberisrequired, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else if (EPICorKCCtoSend.length() > 0 && EPICorKCCtoSend.length() < 16) {
                Snackbar.make(edt_txt_entr_KCC121, selecectedLangData.KCCNumbershouldbe16digit, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();

            } else {
                buyerIdFromResponse=EPICorKCCtoSend;
                CallEpicKccRequest();

            }
        } else {
            Snackbar.make(edt_txt_entr_KCC121, "Select Id Type EPIC/KCC", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Shows the progress dialog before the fetch, because the fetch's listeners only dismiss it.
     */
    private void CallEpicKccRequest() {

        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestToFetchTodaysSale();
    }

    /**
     * Posts the buyer ID with entity "get_today_bill". On success it rebuilds mDataList and shows
     * the bill list. It is called from the EPIC/KCC path and after status "28" from either
     * authentication path.
     */
    public void makeRequestToFetchTodaysSale() {

        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("aadharUserId", key_aadharUserId);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("stateShortName", key_stateShortName);
        // The buyer ID is whatever value buyerIdFromResponse held last: the EPIC/KCC entry, or the
        // buyerId from an authentication response.
        jsonParams.put("buyerOrOtherId", buyerIdFromResponse);
        jsonParams.put("entity", "get_today_bill");
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);
        JSONObject jsonObject = new JSONObject(jsonParams);
        // Request a response from the provided URL.
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, api_todaysSale, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        try {

                            // The presence of "todayBill" alone marks success, and statusCode is
                            // not read in that case. An empty array still opens the bill section,
                            // with no rows in it.
                            if (response.has("todayBill")) {

                                mDataList=new ArrayList<>();
                                JSONArray jsonArray=response.getJSONArray("todayBill");
                                for (int i=0; i<jsonArray.length(); i++)
                                {

                                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                                    obj_setdata=new SetDataCancelTodaysSale();
                                    String sNo="";
                                    String retailerId="";
                                    String txnId="";
                                    String invoiceNumber="";
                                    String invoiceDate ="";
                                    String invoiceTime="";
                                    String sellerOrBuyerAadharNo="";
                                    String sellerOrBuyerAadharName="";
                                    String companyShortName="";
                                    String plantShortName="";
                                    String productName="";
                                    String unitName="";
                                    String quantity="";
                                    String price="";
                                    String amount="";
                                    String receivedQty="";

                                     // Each missing field becomes "", so an item never holds null.
                                     // An item with no invoiceNumber can still be selected, and
                                     // its row is matched against "".
                                     sNo=jsonObject.has("sNo") ? jsonObject.getString("sNo") : "";
                                     retailerId= jsonObject.has("retailerId") ? jsonObject.getString("retailerId") : "";
                                     txnId= jsonObject.has("txnId") ? jsonObject.getString("txnId") : "";
                                     invoiceNumber= jsonObject.has("invoiceNumber") ? jsonObject.getString("invoiceNumber") : "";
                                     invoiceDate = jsonObject.has("invoiceDate") ? jsonObject.getString("invoiceDate") : "";
                                     invoiceTime= jsonObject.has("invoiceTime") ? jsonObject.getString("invoiceTime") : "";
                                     sellerOrBuyerAadharNo= jsonObject.has("sellerOrBuyerAadharNo") ? jsonObject.getString("sellerOrBuyerAadharNo") : "";
                                     sellerOrBuyerAadharName= jsonObject.has("sellerOrBuyerAadharName") ? jsonObject.getString("sellerOrBuyerAadharName") : "";
                                     companyShortName= jsonObject.has("companyShortName") ? jsonObject.getString("companyShortName") : "";
                                     plantShortName= jsonObject.has("plantShortName") ? jsonObject.getString("plantShortName") : "";
                                     productName= jsonObject.has("productName") ? jsonObject.getString("productName") : "";
                                     unitName= jsonObject.has("unitName") ? jsonObject.getString("unitName") : "";
                                     quantity= jsonObject.has("quantity") ? jsonObject.getString("quantity") : "";
                                     price= jsonObject.has("price") ? jsonObject.getString("price") : "";
                                     amount= jsonObject.has("amount") ? jsonObject.getString("amount") : "";
                                     receivedQty= jsonObject.has("receivedQty") ? jsonObject.getString("receivedQty") : "";

                                    obj_setdata.setsNo(sNo);
                                    obj_setdata.setRetailerId(retailerId);
                                    obj_setdata.setTxnId(txnId);
                                    obj_setdata.setInvoiceNumber(invoiceNumber);
                                    obj_setdata.setInvoiceDate(invoiceDate);
                                    obj_setdata.setInvoiceTime(invoiceTime);
                                    obj_setdata.setSellerOrBuyerAadharNo(sellerOrBuyerAadharNo);
                                    obj_setdata.setSellerOrBuyerAadharName(sellerOrBuyerAadharName);
                                    obj_setdata.setCompanyShortName(companyShortName);
                                    obj_setdata.setPlantShortName(plantShortName);
                                    obj_setdata.setProductName(productName);
                                    obj_setdata.setUnitName(unitName);
                                    obj_setdata.setQuantity(quantity);
                                    obj_setdata.setPrice(price);
                                    obj_setdata.setAmount(amount);
                                    obj_setdata.setReceivedQty(receivedQty);

                                    mDataList.add(obj_setdata);
                                }

                                // The list is shown only after every item has been added, so the
                                // adapter is built from the complete list.
                                showDataInListViewNow();
                            }
                            else {

                                // Without "todayBill", status "102" leads to the login alert and
                                // any other code to an alert that finishes this screen. This
                                // differs from the delete and authentication paths, which keep the
                                // screen open on failure.
                                String statusCode = response.getString("statusCode");
                                String description = response.getString("description");

                                if (statusCode.equalsIgnoreCase("102"))
                                {
                                    config.AlertSuccessAndSwitchToLoginActivity(CancelTodaysSaleActivity.this, "Alert",
                                            description);
                                }
                                else {
                                    config.AlertFailWithFinishingActivity(CancelTodaysSaleActivity.this, "Alert", description);
                                }

                            }

                        } catch (JSONException e) {

                            // This second dismissal only matters if the dialog was shown again
                            // after the first dismissal at the top of the listener.
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        int socketTimeout = 0; // 0 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjectReq.setRetryPolicy(policy);
        mRequestQueue.add(jsonObjectReq);
    }


    /**
     * Hides all three identification sections and shows the bill section. The adapter is replaced
     * on each call, so a second fetch shows only the new list.
     */
    public void showDataInListViewNow() {

        ll_buyerHasAadhar.setVisibility(View.GONE);
        ll_byAadharOrVirtual.setVisibility(View.GONE);
        ll_byEpicKcc.setVisibility(View.GONE);
        ll_billDetails.setVisibility(View.VISIBLE);

        listAdapter = new CustomCancelTodaysSaleAdapter(CancelTodaysSaleActivity.this, mDataList);

        listView_billDetails.setAdapter(listAdapter);
    }

    /**
     * Reads the OTP the user typed and sends it for verification. It depends on
     * makeRequestToGetOTP having stored _txnIdFromResponse first.
     */
    private void enterOTPandMakeRequestForVerification() {

        api_verifyOTP = "https://"+key_webServiceURL+ APIall.api_verifyOTP;
        String entrdOTP=edtText_entrrOtp121.getText().toString().trim();
        // The OTP goes through config.EncryptAadhar before its length is checked, so it is
        // processed even when the length check fails. A trimmed length of exactly 6 is required:
        // "123456" is sent, and "12345" shows the snackbar.
        RSsaEncrptd_otp=config.EncryptAadhar(entrdOTP);

        if (entrdOTP.length()==6)
        {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);

            makeRequestOTPVerification();
        }
        else {
            Snackbar.make(edtText_entrrOtp121, "OTP must conatin 6 digits", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }

    }

    /**
     * Sends the OTP for verification with entity "delete_bill". A success here starts the same
     * bill fetch as the biometric path.
     */
    private void makeRequestOTPVerification() {
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("rid",key_RetailerId);
        jsonParams.put("pin",key_pin);
        jsonParams.put("mac",MacAddress);
        jsonParams.put("interfaceType",Config.interfaceType);
        jsonParams.put("stateShortName",key_stateShortName);
        // The uid is the value prepared on the authenticate click: the processed Aadhaar number or
        // the raw virtual ID.
        jsonParams.put("uid",RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        jsonParams.put("entity", "delete_bill");
        jsonParams.put("otp",RSsaEncrptd_otp);
        jsonParams.put("aadharUserId",key_aadharUserId);
        // Links this verification to the OTP request through the txnId that the OTP response
        // returned.
        jsonParams.put("otpTxnId",_txnIdFromResponse);
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);

        JSONObject jsonObject = new JSONObject(jsonParams);
        // Request a response from the provided URL.
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, api_verifyOTP, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        try {

                            if (response.has("statusCode")) {

                                String statusCode = response.getString("statusCode");
                                String description = response.getString("description");

                                // Only status "28" moves on to the fetch. buyerId and ekycTxnId
                                // overwrite the stored values only when present, otherwise the
                                // earlier values stay.
                                if (statusCode.equalsIgnoreCase("28")) {

                                    if(response.has("ekycTxnId")){
                                        ekycTxnIdFromResponse=response.getString("ekycTxnId");
                                    }
                                    if (response.has("buyerId")){
                                        buyerIdFromResponse=response.getString("buyerId");
                                    }
                                    Toast.makeText(CancelTodaysSaleActivity.this, description, Toast.LENGTH_SHORT).show();
                                    // The dialog dismissed at the top of the listener is shown
                                    // again because makeRequestToFetchTodaysSale does not show one
                                    // itself.
                                    pDialog.setMessage("Processing...");
                                    SafeUi.show(pDialog);
                                    makeRequestToFetchTodaysSale();
                                } else {

                                    config.AlertFailWithOutFinishingActivity(CancelTodaysSaleActivity.this,"Alert",
                                            description);
                                }
                            }


                        } catch (JSONException e) {

                            CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        int socketTimeout = 0; // 0 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjectReq.setRetryPolicy(policy);
        mRequestQueue.add(jsonObjectReq);
    }


    /**
     * Routes a validated ID to the chosen authentication: biometric opens the consent dialog
     * first, OTP requests the code at once, and having neither checked shows a snackbar.
     */
    private void commanCondition() {

        if (rBbio121.isChecked()) {

            showAlertOnAuthenticationClick(selecectedLangData.ConsentofAadhaarHolder,
                    selecectedLangData.consentDetails);
        } else if (rBotp121.isChecked()) {
            // otpBased is set by the same radio group, so this check agrees with rBotp121 being
            // checked.
            if (otpBased ) {

                api_AadharOTP = "https://"+key_webServiceURL+ APIall.api_AadharOTP;
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestToGetOTP();
            }
        } else {
            Snackbar.make(edt_txt_entr_virtualId121, "Select Authentication Type - Biometric/OTP", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Asks the server to send an OTP for the prepared uid with entity "delete_bill". On status "0"
     * it stores the returned txnId and shows the OTP entry section.
     */
    private void makeRequestToGetOTP() {

        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("rid",key_RetailerId);
        jsonParams.put("pin",key_pin);
        jsonParams.put("mac",MacAddress);
        jsonParams.put("interfaceType",Config.interfaceType);
        jsonParams.put("stateShortName",key_stateShortName);
        jsonParams.put("aadharUserId",key_aadharUserId);
        jsonParams.put("uid",RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate);
        jsonParams.put("entity", "delete_bill");
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);

        JSONObject jsonObject = new JSONObject(jsonParams);
        // Request a response from the provided URL.
        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, api_AadharOTP, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        try {

                            // Both authentication radio buttons are disabled before the status is
                            // read, so the method cannot be changed after any parsable OTP
                            // response, including a failure.
                            rBbio121.setEnabled(false);
                            rBotp121.setEnabled(false);
                            String statusCode = response.getString("statusCode");
                            String description = response.getString("description");

                            // On "0" the authenticate button is replaced by the OTP section, and
                            // the server's description is shown as its prompt. The txnId is stored
                            // only if present, otherwise the earlier value stays for the
                            // verification.
                            if (statusCode.equalsIgnoreCase("0")) {
                                if(response.has("txnId"))
                                {
                                    _txnIdFromResponse=response.getString("txnId");
                                }
                                btttn_Authennticate_yes121.setVisibility(View.GONE);
                                ll_entrrOTP121.setVisibility(View.VISIBLE);
                                tv_OtphasBeenSent121.setText(description);
                            } else {

                                config.AlertFailWithOutFinishingActivity(CancelTodaysSaleActivity.this,"Alert",
                                        description);
                            }

                        } catch (JSONException e) {
                            CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        int socketTimeout = 0; // 0 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        jsonObjectReq.setRetryPolicy(policy);
        mRequestQueue.add(jsonObjectReq);
    }


    /**
     * Builds the consent dialog from layout_alert, with a localized heading and the message
     * rendered in a WebView. Only Accept moves on to the fingerprint capture.
     */
    private void showAlertOnAuthenticationClick(String alrtHeading, String alrtMsg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(CancelTodaysSaleActivity.this);
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.layout_alert, null);
        TextView popupHeading = dialogView.findViewById(R.id.tv_faq_ques);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Bold.ttf");
        popupHeading.setTypeface(typeface);
        WebView webMsg=dialogView.findViewById(R.id.webVw);
        webMsg.setVerticalScrollBarEnabled(false);
        popupHeading.setText(alrtHeading);

        // The message is loaded as HTML inside a justified paragraph, so any markup in the consent
        // text is rendered.
        webMsg.loadData("<html><body>"
                + "<p align=\"justify\">"
                + alrtMsg, "text/html", "utf-8");

        alertDialog.setView(dialogView);

        Button btnAccept = dialogView.findViewById(R.id.button_alert_Accept);
        btnAccept.setText(selecectedLangData.Accept);
        Button btnDecline = dialogView.findViewById(R.id.button_alert_Decline);
        btnDecline.setText(selecectedLangData.Decline);
        // The dialog is created before the listeners are set, and they reach it through the field.
        dialog =alertDialog.create();
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mis-clicking prevention, using threshold of 2000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                dialog.dismiss();
                // Starts the capture with "Auth". Its result returns through onActivityResult,
                // which handles only request code 2.
                config.ScannerOnAndCapturePid("Auth");
            }
        });
        btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Handles the capture result. rd processes it first, and the request continues only when rd
     * reports a changed PID, the request code is 2, the PID_DATA extra is present and its error
     * code is "0".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        rd.activityResult(requestCode, resultCode, data);

        // result stays null when the activity returns no Intent, and the biometric request is then
        // skipped.
        String result = null;
        if (data != null) {
            result = data.getStringExtra("PID_DATA");
        }

        // newPid is kept in a field because getBody reads it later, when Volley builds the request
        // body.
        newPid = rd.getChangedPid();
        if (newPid != null) {
            switch (requestCode) {
                case 2:
                    if (result != null) {
                        String errCode = XMLParser.getErrCode(result);
                        String errInfo = XMLParser.getErrInfo(result);
                        // Any error code other than "0" shows the parsed error info, and the
                        // screen stays open so the capture can be tried again.
                        if (errCode.equalsIgnoreCase("0")) {
                            callNewRequestNow();
                        } else {
                            config.AlertFailWithOutFinishingActivity(CancelTodaysSaleActivity.this, "Error", errInfo);
                        }

                    }
                    break;
            }
        }
    }

    /**
     * Shows the progress dialog, then sends the biometric request.
     */
    private void callNewRequestNow() {

        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestForBiometricAuthentication();
    }

    /**
     * Posts an XML body that embeds the captured PID and the uid, using entity "uid_deleteBill". A
     * status "28" reply supplies the buyer ID and triggers the bill fetch. This is the one request
     * sent through the activity's shared queue.
     */
    private void makeRequestForBiometricAuthentication() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api_biometricAuthentication,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // This path hides the dialog with hide() instead of SafeUi.dismiss, and
                        // the dialog is later shown again for the fetch on success.
                        pDialog.hide();
                        //process in the result
                        try {
                            jsonObject = new JSONObject(response);

                            // A reply without statusCode is ignored: no message appears and the
                            // dialog stays hidden. A body that is not JSON leads to the failure
                            // toast.
                            if (jsonObject.has("statusCode")) {

                                String statusCode = jsonObject.getString("statusCode");
                                String description = jsonObject.getString("description");

                                if (statusCode.equalsIgnoreCase("28")) {

                                    if(jsonObject.has("ekycTxnId")){
                                        ekycTxnIdFromResponse=jsonObject.getString("ekycTxnId");
                                    }
                                    if (jsonObject.has("buyerId")){
                                        buyerIdFromResponse=jsonObject.getString("buyerId");
                                    }
                                    Toast.makeText(CancelTodaysSaleActivity.this, description, Toast.LENGTH_SHORT).show();
                                    pDialog.setMessage("Processing...");
                                    SafeUi.show(pDialog);
                                    makeRequestToFetchTodaysSale();
                                } else {

                                    config.AlertFailWithOutFinishingActivity(CancelTodaysSaleActivity.this,"Alert",
                                            description);
                                }
                            }


                        } catch (JSONException e) {

                            CustomToastClass.mCustomToastMessage(CancelTodaysSaleActivity.this, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        Toast.makeText(CancelTodaysSaleActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                        pDialog.hide();
                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                // The body is declared as XML in the params encoding, which in Volley defaults to
                // UTF-8, to match the bytes built in getBody.
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {


                // The fields are concatenated in a fixed order. newPid is inserted as a ready-made
                // XML fragment between loginToken and uid, with no wrapping element.
                String xml = "<root>"
                        + "<rid>" + key_RetailerId + "</rid>"
                        + "<pin>" + key_pin + "</pin>"
                        + "<mac>" + MacAddress + "</mac>"
                        + "<interfaceType>" + Config.interfaceType + "</interfaceType>"
                        + "<entity>" + "uid_deleteBill" + "</entity>"
                        + "<aadharUserId>" + key_aadharUserId + "</aadharUserId> "
                        + "<stateShortName>" + key_stateShortName + "</stateShortName>"
                        + "<loginToken>" + key_loginToken + "</loginToken>"
                        + newPid
                        + "<uid>" + RSsaEncrptd_str_AdhaarOrVirtualIdtoAuthenticate + "</uid>"
                        + "<codeHash>" + codeHash + "</codeHash>"
                        +"</root>";
                try {
                    return xml.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException e) {
                    // Returning null here makes Volley send the request with no body.
                    return null;
                }
            }
        };

        // Same policy as the other requests: a zero timeout, which HttpURLConnection treats as no
        // timeout, one retry and a backoff multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1.0f));
        requestQueue.add(stringRequest);
    }


    /**
     * The action bar's up arrow is routed through onBackPressed so that it gets the same exit
     * animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The exit animation is set right after super.onBackPressed(), which is when the finishing
        // transition takes it.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
