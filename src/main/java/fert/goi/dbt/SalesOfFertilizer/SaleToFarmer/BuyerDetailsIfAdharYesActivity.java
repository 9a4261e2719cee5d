/*
 * Collects and checks a buyer's mobile number, posts it with buyer and retailer session details to
 * the buyer-details service, and on success moves to SoilHealthCardActivity. The buyer arrives
 * with an eKYC transaction id and buyer data in the starting intent. onCreate secures the window,
 * sets the action bar title and progress dialog, then calls init, which reads the intent extras
 * and the retailer session from shared preferences and builds the endpoint URL. onClick checks the
 * number and calls makeRequestBuyerDetails, whose Volley callbacks dismiss the dialog and then
 * either forward the intent data to the next screen or show the server's description. init must
 * run before any request, since the request body is built from the fields it fills.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.MyVolleyRequestManager;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BuyerDetailsIfAdharYesActivity extends AppCompatActivity implements View.OnClickListener {

    private Button butttn_next,butn_showRecomdation,butnn_sale;
    private TextView  tv_farmrCatgry,tv_mobilleNum,txt_buyer_dtls,txtEntr_Bdetails;
    private Config config;
    private  ProgressDialog pDialog;
    private CardView crd_vw_buyerDetailss;
    private LinearLayout ll_buyyerDetailss;
    /**
     * Filled from intent extras in init; each stays null if its extra is missing, and most are
     * forwarded unchanged to the next screen on success.
     */
    private String saleTypeId = "", _ekycTxnId = "",_buyerId = "" ,_buyerAddress = "" ,_buyerName = "" ,_availablePurchaseLimit = "" , _buyerMobileNumber = "";
    private String    otherIdType = "", purchasingFor = "" ;
    /**
     * Retailer session values read in init; the preference reads fall back to "NA" when a key is
     * absent, so a request then carries "NA" rather than failing on the device.
     */
    private String key_RetailerId = "" ,key_pin="",key_aadharUserId="" ,key_stateShortName ,key_loginToken ="",MacAddress="" ,key_webServiceURL="",codeHash="" ,myPackageName = "";
    /**
     * typedBuyerMobileNumber holds the trimmed number only after it passes the length check in
     * onClick; the request sends this value, not the number that came in the intent.
     */
    private String api_buyerDetails = "" ,  typedBuyerMobileNumber = "",str_selected_caste = "" ,CasteCode = "" ;
    private EditText edtText_Card_num,edtText_FarmerNum,edtText_mobille_Numm;
    private String OwnerEkycTxnId = "";
    /**
     * Read with getLong, so a missing extra yields 0 rather than null.
     */
    private Long _uniqueBuyerId;
    private String ownerUniqueBuyerId = "";
    private SelectedLanguageData selecectedLangData;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays; it is set
        // before the layout is inflated, so the first frame is covered too.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Plays the enter animation on arrival; onBackPressed plays the matching reverse pair on
        // exit.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_buyer_details_if_adhar_yes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            // custom title view for the action bar
            TextView textView = new TextView(getApplicationContext());

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            textView.setLayoutParams(layoutParams);
            // The title is read from a static field of SelectedLanguageData, as is every other
            // label on this screen.
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface typeface =Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            textView.setTypeface(typeface);

            textView.setGravity(Gravity.LEFT);
            textView.setPadding(10,0,0,0);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            // setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM, which hides
            // the default title; the up arrow is switched back on just below.
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(textView);
        }


        supportActionBar.setDisplayHomeAsUpEnabled(true);
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One dialog instance is reused for every request; the transparent window background drops
        // the default dialog frame behind the custom style.
        pDialog = new ProgressDialog(BuyerDetailsIfAdharYesActivity.this,R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // init runs after config is created because it reads the device id, package name and hash
        // from it.
        init();



    }

    private void init() {

        new Bundle();
        Bundle extras = getIntent().getExtras();

        // Keys read here carry a leading underscore, but the success path forwards the same values
        // under keys without it: "_buyerId" is read here and sent on as "buyerId".
        _ekycTxnId                  = extras.getString("_ekycTxnId");
        _uniqueBuyerId              = extras.getLong("_uniqueBuyerId");
        OwnerEkycTxnId              = extras.getString("OwnerEkycTxnId");
        ownerUniqueBuyerId          = extras.getString("ownerUniqueBuyerId");
        saleTypeId                  = extras.getString("saleTypeId");
        _buyerId                    = extras.getString("_buyerId");
        _buyerAddress               = extras.getString("_buyerAddress");
        _buyerName                  = extras.getString("_buyerName");
        _availablePurchaseLimit     = extras.getString("_availablePurchaseLimit");
        _buyerMobileNumber          = extras.getString("_buyerMobileNumber");
        otherIdType                 = extras.getString("otherIdType");
        purchasingFor               = extras.getString("purchasingFor");

        butttn_next = findViewById(R.id.butttn_next);

        butn_showRecomdation =  findViewById(R.id.butn_showRecomdation);

        butnn_sale =  findViewById(R.id.butnn_sale);


        edtText_mobille_Numm    = findViewById(R.id.edtText_mobille_Numm);
        // The caller's "NA" marker is shown as an empty field rather than as text; any other value
        // is pre-filled and can still be edited.
        if(_buyerMobileNumber.equalsIgnoreCase("NA")) edtText_mobille_Numm.setText("");
        else  edtText_mobille_Numm.setText(_buyerMobileNumber);


        crd_vw_buyerDetailss = findViewById(R.id.crd_vw_buyerDetailss);
        ll_buyyerDetailss = findViewById(R.id.ll_buyyerDetailss);

        edtText_Card_num = findViewById(R.id.edtText_Card_num);

        edtText_FarmerNum = findViewById(R.id.edtText_FarmerNum);

        txt_buyer_dtls = findViewById(R.id.txt_buyer_dtls);
        txtEntr_Bdetails = findViewById(R.id.txtEntr_Bdetails);
        tv_mobilleNum = findViewById(R.id.tv_mobilleNum);


        txt_buyer_dtls.setText(SelectedLanguageData.BuyerDetails);
        txtEntr_Bdetails.setText(SelectedLanguageData.EnterBuyerDetails);
        tv_mobilleNum.setText(SelectedLanguageData.MobileNumber);
        butttn_next.setText(SelectedLanguageData.Next);


        // The preferences file is opened in private mode; the PIN comes from SetDataPin rather
        // than from these preferences.
        SharedPreferences retailerDetails = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId      = retailerDetails.getString("key_RetailerId", "NA");
        key_pin             = SetDataPin.getRetailer_pin();
        key_aadharUserId    = retailerDetails.getString("key_aadharUserId", "NA");
        key_stateShortName  = retailerDetails.getString("key_stateShortName", "NA");
        key_loginToken      = retailerDetails.getString("key_loginToken", "NA");
        key_webServiceURL   = retailerDetails.getString("key_webServiceURL", "NA");

        // These three values come from Config and go into every request as mac and codeHash.
        MacAddress  = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash    = config.fileToMD5(myPackageName);

        // The stored service URL is host and path without a scheme, as every other screen reads it.
        api_buyerDetails  =   "https://"+key_webServiceURL+ APIall.api_buyerDetails;

        // Keeps the soft keyboard hidden when the screen opens until the retailer taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Override
    public void onClick(View v) {
        // click listener here
        switch (v.getId()) {

            // Only the next button id is handled; any other view reaching this method does
            // nothing.
            case R.id.butttn_next:


                // The check counts the characters of the untrimmed text, so "9876543210" proceeds
                // while a 9-character entry shows the snackbar instead.
                if (edtText_mobille_Numm.getText().toString().length() == 10) {
                    typedBuyerMobileNumber = edtText_mobille_Numm.getText().toString().trim();
                    // The dialog is shown before the call and dismissed in both callbacks, so it
                    // stays up for the whole round trip.
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestBuyerDetails();


                }else{
                    Snackbar.make(edtText_mobille_Numm, SelectedLanguageData.OnlynumbersareallowedandMobilenumbershouldbe10digits, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }

                break;

        }
    }



    /**
     * Builds a JSON POST to api_buyerDetails on a fresh queue with no cache, so each tap sends its
     * own request, and routes the reply by its statusCode.
     */
    private void makeRequestBuyerDetails()  {




        //creating new request queue
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // Volley dispatches nothing from a queue until start is called.
        requestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue);


        // The body carries the retailer's identity and session (rid, pin, mac, stateShortName,
        // aadharUserId, loginToken, codeHash), the buyer id, the typed mobile number and the eKYC
        // transaction id, all as strings via new JSONObject(params).
        Map<String, String> params = new HashMap<>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName",key_stateShortName);
        params.put("aadharUserId",key_aadharUserId);

        params.put("buyerId", _buyerId);
        params.put("buyerMobileNumber", typedBuyerMobileNumber);

        params.put("ekycTxnId", _ekycTxnId);


        params.put("loginToken", key_loginToken);
        params.put("codeHash",codeHash);




        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                Request.Method.POST,
                api_buyerDetails,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Dismissing first means every branch below, including the catch, leaves
                        // no dialog behind.
                        SafeUi.dismiss(pDialog);


                        try {

                            // getString throws if either key is missing; that lands in the catch
                            // and shows the generic toast.
                            final String statusCode = response.getString("statusCode");
                            final String  description = response.getString("description");

                            // "0" is success: this screen finishes before the next one starts, so
                            // going back from the soil health card screen does not return here.
                            if(statusCode.equals("0")) {

                            finish();
                            Intent soilHealthCardIntent = new Intent(BuyerDetailsIfAdharYesActivity.this, SoilHealthCardActivity.class);
                                // Besides the "AdharSide" flag, only values this screen received
                                // at start are forwarded; nothing from the response and not the
                                // typed mobile number.
                                soilHealthCardIntent.putExtra("flag","AdharSide");
                                soilHealthCardIntent.putExtra("ekycTxnId",_ekycTxnId);
                                soilHealthCardIntent.putExtra("uniqueBuyerId",_uniqueBuyerId);
                                soilHealthCardIntent.putExtra("OwnerEkycTxnId",OwnerEkycTxnId);
                                soilHealthCardIntent.putExtra("ownerUniqueBuyerId",ownerUniqueBuyerId);
                                soilHealthCardIntent.putExtra("saleTypeId",saleTypeId);
                                soilHealthCardIntent.putExtra("buyerId",_buyerId);
                                soilHealthCardIntent.putExtra("buyerName",_buyerName);
                                soilHealthCardIntent.putExtra("buyerAddress",_buyerAddress);
                                soilHealthCardIntent.putExtra("availablePurchaseLimit",_availablePurchaseLimit);
                                soilHealthCardIntent.putExtra("purchasingFor",purchasingFor);
                                soilHealthCardIntent.putExtra("otherIdType",otherIdType);
                                startActivity(soilHealthCardIntent);


                            }else  if(statusCode.equalsIgnoreCase("102"))
                                config.AlertSuccessAndSwitchToLoginActivity(BuyerDetailsIfAdharYesActivity.this, "Alert", description);
                            else
                                config.AlertFailWithOutFinishingActivity(BuyerDetailsIfAdharYesActivity.this, "Alert", description);




                        } catch (Exception e) {
                            // The toast covers JSON errors and any other exception thrown while
                            // handling the reply, including one from startActivity.
                            Toast.makeText(BuyerDetailsIfAdharYesActivity.this, "Unable to process request", Toast.LENGTH_SHORT).show();

                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley delivers connection failures, HTTP error statuses and bodies that do not
                // parse as JSON to this listener.
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(BuyerDetailsIfAdharYesActivity.this,"Failed to get Response, try again later");
            }
        } ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headerp = new HashMap<>();
                // The header map returned here replaces Volley's default headers and states the
                // JSON content type explicitly.
                headerp.put("Content-Type", "application/json; charset=utf-8");
                return headerp;
            }
        };


        // Volley hands this timeout to HurlStack, which sets it as the HttpURLConnection connect
        // and read timeout; 0 there means no limit, so the call waits, with the dialog showing,
        // until the server answers or the connection fails.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        requestQueue.add(jsonObjReq);

        Log.d("Request",jsonObjReq.toString());
    }




    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar's up arrow through onBackPressed, so both ways out share the same
        // animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Called after super so the reverse animation applies to the transition out of this
        // finishing screen.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

    }




}
