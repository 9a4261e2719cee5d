/*
 * Collects and submits a fertilizer buyer's details when the buyer's record arrives with some
 * fields missing. init reads the known buyer values from the launching Intent and the retailer's
 * credentials from shared preferences, then setData locks every field that has a value and leaves
 * editable each one marked "NA". A missing state starts a chain of GET requests: picking a state
 * loads its districts, a district loads its sub-districts and a sub-district loads its villages.
 * Each spinner listener stores the chosen name and looks up its id in the list parsed from the
 * latest response. onClick checks the form in a fixed order and posts all values to the
 * buyer-details endpoint, opening the soil health card screen when the server answers with status
 * "0".
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.MyVolleyRequestManager;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that acts as its own click listener; onClick only reacts to the next button's id, so any
 * other view routed here is ignored.
 */
public class BuyerDetailsIfAdharNoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The four location spinners form a cascade, each filled only after a selection in the one
     * above it; the fifth is not used by the shown code.
     */
    private Spinner spnrStatee, spnrDistrict, spnrSubDistrict, spnrVillage, spnrFarmrCat2;
    private TextView text_buyer_details, text_prsnl_info, text_byer_frst_nm, text_FatherNam,
            text_state, text_district, text_sub_district, text_village, txt_mob_number, txt_gndr, txt_byer_adrs, tv_farmrCatgry2,
            txtBuyerLastName, txtViewStatee, txtViewDistrict, txtViewSubDistrict, txtViewVillage;
    /**
     * The last-name box is only filled in when the incoming buyer name is "NA"; otherwise it is
     * hidden and the first-name box carries the whole name.
     */
    private EditText edtTxtbyuerFirstName, edtTxtFatherName, edtTxtMobileNumber, edttxtBuyerLastName;

    private CardView cardView_buyerDetailss;
    private RadioButton rbMale, rbFemale, rbOtherr;
    private RadioGroup rgGender;
    private Button btn_next_byuerDetails;
    private SelectedLanguageData selecectedLangData;
    private ProgressDialog pDialog;
    /**
     * Lazily created queue shared by the four location lookups; the submit request uses its own
     * queue instead.
     */
    private RequestQueue requestQueue;

    private Config config;
    private Bundle bndl;
    /**
     * The buyer* values start as Intent extras and are then overwritten by spinner selections, so
     * at submit time they hold either the value that came in or the user's choice; the key_*
     * values come from shared preferences and are sent with the submit request.
     */
    private String ekycTxnId = "", _availablePurchaseLimit = "", buyerId = "", buyerName = "",
            purchasingFor = "", otherIdType = "", buyerStateName = "", buyerDistrictName = "",
            buyerVillageName = "", buyerSubDistrictName = "", buyerGender = "", buyerMobileNumber = "",
            buyerFatherName = "", operationalLand = "", buyerStateId = "", buyerDistrictId = "",
            buyerVillageId = "", buyerSubDistrictId = "", api_getDistrict = "",
            str_SelectedLgdDistrict_id = "", api_getSubDistrict = "", CasteCode = "",
            api_getStates = "", api_getvillage = "", api_buyerDetails = "", key_RetailerId = "",
            key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "",
    MacAddress = "", key_webServiceURL = "", codeHash="", myPackageName="", api_villages="";
    /**
     * Parsed records from the latest lookup responses, searched by the get*Id* methods to turn a
     * selected display name back into an id.
     */
    private List<SetDataStates> mDataListStates = new ArrayList<>();
    private List<SetDataDistricts> mDataListDistrict = new ArrayList<>();
    private List<SetDataSubDistricts> mDataListSubDistrict = new ArrayList<>();
    private List<SetDataVillages> mDataListVillages = new ArrayList<>();

    /**
     * Spinner display lists; index 0 always holds the localized "select" placeholder, so a
     * response element at index i appears at spinner position i + 1.
     */
    private ArrayList<String> arrList_states, arrList_districtName, arrList_subDistrict,
            arrList_village;
    /**
     * Values read from the form at the moment the next button is pressed; these, rather than the
     * incoming buyer fields, are what gets submitted.
     */
    private String buyerMobileNumberToSend = "", buyerNameToSend = "", buyerFatherNameToSend = "",
            genderToSend = "";

    /**
     * Sets up the window and action bar, prepares the shared Config and progress dialog, and then
     * hands over to init, which needs config to already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps this window out of screenshots and non-secure displays, since it shows
        // a buyer's personal data.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_buyer_details_if_adhar_no);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // Builds a custom TextView to use as the title so it can carry the bundled font,
            // colour and size; DISPLAY_SHOW_CUSTOM below replaces the standard title with it.
            TextView textviewTitle = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textviewTitle.setLayoutParams(layoutParams);
            textviewTitle.setText(SelectedLanguageData.DBTINFertilizer);//action bar title
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            textviewTitle.setTypeface(typeface);
            textviewTitle.setGravity(Gravity.LEFT);
            textviewTitle.setPadding(10, 0, 0, 0);
            textviewTitle.setTextColor(getResources().getColor(R.color.white));
            textviewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textviewTitle);//add the custom view to the action bar
        }
        // Enable the Up button
        actionBar.setDisplayHomeAsUpEnabled(true);

        // config must be created before init runs, because init asks it for the device id, package
        // name and code hash.
        config = new Config(getBaseContext());
        api_getStates = APIall.api_getStates;
        api_villages = APIall.api_villages;

        selecectedLangData = new SelectedLanguageData(this.getBaseContext());
        // The same dialog is reused for every request; each caller sets its message, shows it, and
        // the response or error handler dismisses it.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
    }

    /**
     * Reads every buyer value from the Intent extras, binds the views, applies the localized
     * strings and the stored retailer credentials, and finishes by calling setData to lock or
     * unlock each field.
     */
    private void init() {
        // Every extra is read with getString, so a value the caller sends as "NA" marks that field
        // as unknown to setData.
        bndl = getIntent().getExtras();
        ekycTxnId = bndl.getString("ekycTxnId");
        _availablePurchaseLimit = bndl.getString("_availablePurchaseLimit");
        buyerId = bndl.getString("buyerId");
        buyerName = bndl.getString("buyerName");
        purchasingFor = bndl.getString("purchasingFor");
        otherIdType = bndl.getString("otherIdType");

        buyerStateName = bndl.getString("buyerStateName");
        buyerStateId = bndl.getString("buyerStateId");
        buyerDistrictName = bndl.getString("buyerDistrictName");
        buyerDistrictId = bndl.getString("buyerDistrictId");
        buyerVillageName = bndl.getString("buyerVillageName");
        buyerVillageId = bndl.getString("buyerVillageId");
        buyerSubDistrictName = bndl.getString("buyerSubDistrictName");
        buyerSubDistrictId = bndl.getString("buyerSubDistrictId");


        buyerGender = bndl.getString("buyerGender");
        buyerMobileNumber = bndl.getString("buyerMobileNumber");
        buyerFatherName = bndl.getString("buyerFatherName");
        operationalLand = bndl.getString("operationalLand");

        edtTxtbyuerFirstName = findViewById(R.id.edtTxtbyuerFirstName);
        edttxtBuyerLastName = findViewById(R.id.edttxtBuyerLastName);
        txtBuyerLastName = findViewById(R.id.txtBuyerLastName);
        edtTxtFatherName = findViewById(R.id.edtTxtFatherName);
        edtTxtMobileNumber = findViewById(R.id.edtTxtMobileNumber);
        spnrStatee = findViewById(R.id.spnrStatee);
        txtViewStatee = findViewById(R.id.txtViewStatee);
        spnrDistrict = findViewById(R.id.spnrDistrict);
        txtViewDistrict = findViewById(R.id.txtViewDistrict);
        spnrSubDistrict = findViewById(R.id.spnrSubDistrict);
        txtViewSubDistrict = findViewById(R.id.txtViewSubDistrict);

        spnrVillage = findViewById(R.id.spnrVillage);
        cardView_buyerDetailss = findViewById(R.id.cardView_buyerDetailss);
        txtViewVillage = findViewById(R.id.txtViewVillage);
        rgGender = findViewById(R.id.rgGender);
        rbMale = findViewById(R.id.rbMale);
        rbFemale = findViewById(R.id.rbFemale);
        rbOtherr = findViewById(R.id.rbOtherr);
        btn_next_byuerDetails = findViewById(R.id.btn_next_byuerDetails);


        text_buyer_details = findViewById(R.id.text_buyer_details);
        text_prsnl_info = findViewById(R.id.text_prsnl_info);
        text_byer_frst_nm = findViewById(R.id.text_byer_frst_nm);
        text_FatherNam = findViewById(R.id.text_FatherNam);
        txt_mob_number = findViewById(R.id.txt_mob_number);
        txt_gndr = findViewById(R.id.txt_gndr);
        txt_byer_adrs = findViewById(R.id.txt_byer_adrs);
        text_state = findViewById(R.id.text_state);
        text_district = findViewById(R.id.text_district);
        text_sub_district = findViewById(R.id.text_sub_district);
        text_village = findViewById(R.id.text_village);
        btn_next_byuerDetails = findViewById(R.id.btn_next_byuerDetails);

        text_buyer_details.setText(SelectedLanguageData.BuyerDetails);
        text_prsnl_info.setText(SelectedLanguageData.PersonalInformation);
        edtTxtbyuerFirstName.setHint(SelectedLanguageData.EnterFirstName);
        edttxtBuyerLastName.setHint(SelectedLanguageData.EnterFarmersSurname);
        edtTxtFatherName.setHint(SelectedLanguageData.EnterFatherName);
        edtTxtMobileNumber.setHint(SelectedLanguageData.EnterMobileNumber);
        text_FatherNam.setText(SelectedLanguageData.FatherName);
        txt_mob_number.setText(SelectedLanguageData.MobileNumber);
        txt_gndr.setText(SelectedLanguageData.Gender);
        rbMale.setText(SelectedLanguageData.Male);
        rbFemale.setText(SelectedLanguageData.Female);
        rbOtherr.setText(SelectedLanguageData.Other);
        txt_byer_adrs.setText(SelectedLanguageData.BuyerAddress);
        text_state.setText(SelectedLanguageData.State);
        text_district.setText(SelectedLanguageData.District);
        text_sub_district.setText(SelectedLanguageData.SubDistrict);
        text_village.setText(SelectedLanguageData.Village);
        btn_next_byuerDetails.setText(SelectedLanguageData.Next);
        text_byer_frst_nm.setText(SelectedLanguageData.FirstNameofFarmer);
        txtBuyerLastName.setText(SelectedLanguageData.FarmerSurname);

        // Each missing preference falls back to a "no_key_..." string, and those strings are then
        // sent to the server as they are.
        SharedPreferences sharedPreferencesRegistrationDetails = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = sharedPreferencesRegistrationDetails.getString("key_RetailerId", "no_key_RetailerId");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sharedPreferencesRegistrationDetails.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = sharedPreferencesRegistrationDetails.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = sharedPreferencesRegistrationDetails.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = sharedPreferencesRegistrationDetails.getString("key_webServiceURL", "no_key_webServiceURL");

        // The device id, package name and its hash computed here are all sent with the submit
        // request.
        MacAddress = config.getUIDAndroid();

        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);
        api_buyerDetails = "https://" + key_webServiceURL + APIall.api_buyerDetails;

        setData();

    }

    /**
     * Applies one rule per field: "NA" (in any letter case) means unknown, so the input stays
     * enabled and empty; any other value is shown and locked so the user cannot change it.
     */
    private void setData() {
        if (buyerName.equalsIgnoreCase("NA")) {
            edtTxtbyuerFirstName.setEnabled(true);
            edttxtBuyerLastName.setEnabled(true);
            edtTxtbyuerFirstName.setText("");
            edttxtBuyerLastName.setText("");
        } else {
            edtTxtbyuerFirstName.setText(buyerName);
            edtTxtbyuerFirstName.setEnabled(false);
            txtBuyerLastName.setVisibility(View.GONE);
            edttxtBuyerLastName.setVisibility(View.GONE);
        }
        if (buyerFatherName.equalsIgnoreCase("NA")) {
            edtTxtFatherName.setText("");
            edtTxtFatherName.setEnabled(true);
        } else {
            edtTxtFatherName.setText(buyerFatherName);
            edtTxtFatherName.setEnabled(false);
        }
        if (buyerMobileNumber.equalsIgnoreCase("NA")) {
            edtTxtMobileNumber.setText("");
            edtTxtMobileNumber.setEnabled(true);
        } else {
            edtTxtMobileNumber.setText(buyerMobileNumber);
            edtTxtMobileNumber.setEnabled(false);
        }

        // Only a missing state starts the network lookups; the district, sub-district and village
        // spinners receive their lists only through the chain that begins with a state selection.
        if (buyerStateName.equalsIgnoreCase("NA")) {
            spnrStatee.setVisibility(View.VISIBLE);
            txtViewStatee.setVisibility(View.GONE);
            getStatesDistrictsAndAll();
        } else {
            spnrStatee.setVisibility(View.GONE);
            txtViewStatee.setVisibility(View.VISIBLE);
            txtViewStatee.setText(buyerStateName);
        }

        if (buyerDistrictName.equalsIgnoreCase("NA")) {
            spnrDistrict.setVisibility(View.VISIBLE);
            txtViewDistrict.setVisibility(View.GONE);
        } else {
            spnrDistrict.setVisibility(View.GONE);
            txtViewDistrict.setVisibility(View.VISIBLE);
            txtViewDistrict.setText(buyerDistrictName);
        }

        if (buyerSubDistrictName.equalsIgnoreCase("NA")) {
            spnrSubDistrict.setVisibility(View.VISIBLE);
            txtViewSubDistrict.setVisibility(View.GONE);
        } else {
            spnrSubDistrict.setVisibility(View.GONE);
            txtViewSubDistrict.setVisibility(View.VISIBLE);
            txtViewSubDistrict.setText(buyerSubDistrictName);
        }

        if (buyerVillageName.equalsIgnoreCase("NA")) {
            spnrVillage.setVisibility(View.VISIBLE);
            txtViewVillage.setVisibility(View.GONE);
        } else {
            spnrVillage.setVisibility(View.GONE);
            txtViewVillage.setVisibility(View.VISIBLE);
            txtViewVillage.setText(buyerVillageName);
        }

        // Codes are matched without regard to case; a code other than NA, M, F or O leaves all
        // three buttons as the layout set them.
        if (buyerGender.equalsIgnoreCase("NA")) {
            rbMale.setChecked(false);
            rbFemale.setChecked(false);
            rbOtherr.setChecked(false);
        } else if (buyerGender.equalsIgnoreCase("M")) {
            rbMale.setChecked(true);
        } else if (buyerGender.equalsIgnoreCase("F")) {
            rbFemale.setChecked(true);
        } else if (buyerGender.equalsIgnoreCase("O")) {
            rbOtherr.setChecked(true);
        }
    }

    /**
     * Without a network connection the screen cannot list states, so it shows a message and closes
     * itself instead of showing an empty spinner.
     */
    private void getStatesDistrictsAndAll() {
        if (config.isNetworkConnected()) {
            pDialog.setMessage("Fetching data...");
            SafeUi.show(pDialog);
            makeRequestgetStates();
        } else {
            CustomToastClass.mCustomToastMessage(this, "Connection failure, check Internet connectivity");
            finish();
        }
    }

    /**
     * Fetches the state list as a JSON array and, on success, builds the state spinner; this is
     * the first link in the location chain.
     */
    private void makeRequestgetStates() {
        // Initialize the RequestQueue instance once
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, api_getStates, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            // The placeholder goes in first, so with a response of two states the
                            // spinner holds three entries and position 1 is the first state.
                            arrList_states = new ArrayList<>();
                            arrList_states.add(SelectedLanguageData.SelectState);
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                SetDataStates state = new SetDataStates();
                                String stateId = jsonObject.getString("stateId");
                                String stateName = jsonObject.getString("stateName");

                                state.setStateId(stateId);
                                state.setStateName(stateName);

                                // Every record is kept so getStateIdOnStateNameSelection can map
                                // the chosen name back to its stateId.
                                mDataListStates.add(state);
                                arrList_states.add(stateName);
                            }

                            //now intialize custom spinner states
                            mCustomSpinnerStates();

                        } catch (Exception ex) {
                            // A missing key or malformed element lands here; the spinner keeps
                            // whatever adapter it had before, and the dialog is dismissed again in
                            // case it was reopened.
                            Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "Unable to process request", Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server failures show the same generic message as parse
                        // failures, and the current spinner contents stay in place.
                        SafeUi.dismiss(pDialog);
                        Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "Unable to process request", Toast.LENGTH_LONG).show();
                    }
                }
        );
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Loads the districts for the state whose id was appended to api_getDistrict by the state
     * listener, then rebuilds the district spinner.
     */
    public void makeRequestGetDistrict() {
        // Initialize the RequestQueue instance once
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, api_getDistrict, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            // A new list replaces the previous district names, and
                            // mDataListDistrict is cleared so only this state's districts remain.
                            mDataListDistrict.clear();
                            arrList_districtName = new ArrayList<>();
                            arrList_districtName.add(SelectedLanguageData.SelectDistrict);
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                SetDataDistricts district = new SetDataDistricts();
                                String districtId = jsonObject.getString("districtId");
                                String districtName = jsonObject.getString("districtName");
                                String stateId = jsonObject.getString("stateId");
                                // lgdDistrictId is kept apart from districtId because the
                                // sub-district lookup is keyed by the former while the submit
                                // request sends the latter.
                                String lgdDistrictId = jsonObject.getString("lgdDistrictId");

                                district.setDistrictId(districtId);
                                district.setDistrictName(districtName);
                                district.setStateId(stateId);
                                district.setLgdDistrictId(lgdDistrictId);

                                mDataListDistrict.add(district);
                                arrList_districtName.add(districtName);
                            }

                            //now intialize custom spinner Districts
                            mCustomSpinnerDistrict();

                        } catch (Exception ex) {
                            Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "Unable to process request", Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SafeUi.dismiss(pDialog);
                        Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "Unable to process request", Toast.LENGTH_LONG).show();
                    }
                }
        );
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Loads the sub-districts for the district whose lgd id is in api_getSubDistrict;
     * mDataListSubDistrict is cleared so lookups only match this district's entries.
     */
    public void makeRequestGetSubDistrict() {
        // Initialize the RequestQueue instance once
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, api_getSubDistrict, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            mDataListSubDistrict.clear();
                            arrList_subDistrict = new ArrayList<>();
                            arrList_subDistrict.add(SelectedLanguageData.SelectSubDistrict);
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                SetDataSubDistricts subDistrict = new SetDataSubDistricts();
                                String subDistrictId = jsonObject.getString("subDistrictId");
                                String subDistrictName = jsonObject.getString("subDistrictName");
                                String districtId = jsonObject.getString("districtId");

                                subDistrict.setSubDistrictId(subDistrictId);
                                subDistrict.setSubDistrictName(subDistrictName);
                                subDistrict.setDistrictId(districtId);

                                mDataListSubDistrict.add(subDistrict);
                                arrList_subDistrict.add(subDistrictName);
                            }

                            //now intialize custom spinner sub-districts
                            mcustomSpinnerSubDistrict();

                        } catch (Exception ex) {
                            Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "Unable to process request", Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SafeUi.dismiss(pDialog);
                        Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "Unable to process request", Toast.LENGTH_LONG).show();
                    }
                }
        );
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Loads the villages for the sub-district in api_getvillage; only the English village name is
     * shown and matched, so that name is also what gets submitted.
     */
    public void makeRequestGetVillages() {
        // Initialize the RequestQueue instance once
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, api_getvillage, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            mDataListVillages.clear();
                            arrList_village = new ArrayList<>();
                            arrList_village.add(SelectedLanguageData.SelectVillage);
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                SetDataVillages village = new SetDataVillages();

                                String villageId = jsonObject.getString("villageId");
                                String villageNameInEnglish = jsonObject.getString("villageNameInEnglish");
                                String subDistrictId = jsonObject.getString("subDistrictId");

                                village.setVillageId(villageId);
                                village.setVillageNameInEnglish(villageNameInEnglish);
                                village.setSubDistrictId(subDistrictId);

                                mDataListVillages.add(village);
                                arrList_village.add(villageNameInEnglish);
                            }

                            //now intialize custom spinner villages
                            mcustomSpinnerVillages();

                        } catch (Exception ex) {
                            Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "Unable to process request", Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SafeUi.dismiss(pDialog);
                        Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "Unable to process request", Toast.LENGTH_LONG).show();
                    }
                }
        );
        requestQueue.add(jsonArrayRequest);
    }


    /**
     * Binds the state list and its listener. Choosing the placeholder gives the district spinner
     * only its own placeholder, while choosing a real state fetches that state's districts.
     */
    public void mCustomSpinnerStates() {
        spnrStatee.setAdapter(new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1, arrList_states));

        spnrStatee.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The name is resolved to an id by a linear search; the placeholder is not in
                // mDataListStates, so it yields "".
                buyerStateName = parent.getItemAtPosition(position).toString();
                buyerStateId = getStateIdOnStateNameSelection(buyerStateName);

                if (buyerStateName.equalsIgnoreCase(SelectedLanguageData.SelectState)) {
                    arrList_districtName = new ArrayList<>();
                    arrList_districtName.add(SelectedLanguageData.SelectDistrict);
                    mCustomSpinnerDistrict();
                } else {
                    // With a chosen state whose stateId is "9", the district URL becomes
                    // APIall.api_getDistrict followed by "9".
                    api_getDistrict = APIall.api_getDistrict + buyerStateId;
                    //now make volley request and get districts
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestGetDistrict();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Shown only when the spinner reports that nothing is selected, for example when
                // its adapter becomes empty.
                Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "NO STATE SELECTED", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the district list. Its listener records both ids for the chosen name: the lgd id to
     * build the sub-district URL and the district id for the submit request.
     */
    public void mCustomSpinnerDistrict() {

        spnrDistrict.setAdapter(new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1, arrList_districtName));

        spnrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                buyerDistrictName = parent.getItemAtPosition(position).toString();
                str_SelectedLgdDistrict_id = getLgdDistrictIdOnDistrictNameSelection(buyerDistrictName);
                buyerDistrictId = getDistrictIdOnDistrictNameSelection(buyerDistrictName);

                // Choosing the placeholder rebuilds the sub-district spinner with only its
                // placeholder, so a stale sub-district list cannot stay visible under an
                // unselected district.
                if (buyerDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectDistrict)) {
                    arrList_subDistrict = new ArrayList<>();
                    arrList_subDistrict.add(SelectedLanguageData.SelectSubDistrict);
                    mcustomSpinnerSubDistrict();
                } else {
                    // Keyed by the lgd district id, not by buyerDistrictId; using the other id
                    // here would request a different set of sub-districts.
                    api_getSubDistrict = APIall.api_getSubDistrict + str_SelectedLgdDistrict_id;
                    //now make volley request and get sub-districts
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestGetSubDistrict();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(BuyerDetailsIfAdharNoActivity.this, "NO District SELECTED", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the sub-district list in the same way one level lower; the chosen sub-district's id
     * both builds the village URL and is submitted.
     */
    public void mcustomSpinnerSubDistrict() {
        spnrSubDistrict.setAdapter(new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1, arrList_subDistrict));

        spnrSubDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                buyerSubDistrictName = parent.getItemAtPosition(position).toString();
                buyerSubDistrictId = getSubDistrictIdOnSubDistrictNameSelection(buyerSubDistrictName);

                if (buyerSubDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectSubDistrict)) {
                    arrList_village = new ArrayList<>();
                    arrList_village.add(SelectedLanguageData.SelectVillage);
                    mcustomSpinnerVillages();
                } else {
                    // With sub-district id "15", the village URL becomes APIall.api_getvillage
                    // followed by "15".
                    api_getvillage = APIall.api_getvillage + buyerSubDistrictId;
                    //now make volley request and get villages
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestGetVillages();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Binds the village list; it is the end of the chain, so a selection only records the name and
     * its id and starts no request.
     */
    public void mcustomSpinnerVillages() {
        spnrVillage.setAdapter(new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1, arrList_village));

        spnrVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                buyerVillageName = parent.getItemAtPosition(position).toString();
                buyerVillageId = getVillageIdOnVillageNameSelection(buyerVillageName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns the id of the first village whose English name matches exactly (case-sensitive), so
     * with duplicate names the earlier entry wins; it returns "" when nothing matches, including
     * for the placeholder.
     */
    public String getVillageIdOnVillageNameSelection(String villageName) {
        for (SetDataVillages GetVillagesData : mDataListVillages) {
            if (GetVillagesData.getVillageNameInEnglish().equals(villageName)) {
                return GetVillagesData.getVillageId();
            }
        }
        return "";
    }

    /**
     * Same first-exact-match search over the current sub-district records, returning "" for the
     * placeholder or an unknown name.
     */
    public String getSubDistrictIdOnSubDistrictNameSelection(String subDistrictName) {
        for (SetDataSubDistricts GetSubDistrictData : mDataListSubDistrict) {
            if (GetSubDistrictData.getSubDistrictName().equals(subDistrictName)) {
                return GetSubDistrictData.getSubDistrictId();
            }
        }
        return "";
    }

    /**
     * Returns the lgd id of the first district with this exact name; only the latest district
     * response is searched, because that list is cleared on each load.
     */
    public String getLgdDistrictIdOnDistrictNameSelection(String districtName) {
        for (SetDataDistricts district : mDataListDistrict) {
            if (district.getDistrictName().equals(districtName)) {
                return district.getLgdDistrictId();
            }
        }
        return "";
    }

    /**
     * Same search as the lgd lookup but returns the districtId that is sent on submit; both must
     * scan the same list so the two ids belong to one district.
     */
    public String getDistrictIdOnDistrictNameSelection(String districtName) {
        for (SetDataDistricts GetDistrictsData : mDataListDistrict) {
            if (GetDistrictsData.getDistrictName().equals(districtName)) {
                return GetDistrictsData.getDistrictId();
            }
        }
        return "";
    }

    /**
     * Returns the stateId of the first state whose name matches exactly, or "" when none does.
     */
    public String getStateIdOnStateNameSelection(String stateName) {
        for (SetDataStates GetStatesData : mDataListStates) {
            if (GetStatesData.getStateName().equals(stateName)) {
                return GetStatesData.getStateId();
            }
        }
        return "";
    }

    /**
     * Posts every collected buyer, location and retailer value as one JSON object and routes the
     * screen by the returned statusCode.
     */
    private void makeRequestSubmitBuyerDetailss() {
        //creating new request queue
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(mRequestQueue);

        HashMap<String, String> _params = new HashMap<>();
        _params.put("rid", key_RetailerId);
        _params.put("pin", key_pin);
        _params.put("interfaceType", Config.interfaceType);
        _params.put("mac", MacAddress);
        _params.put("ekycTxnId", ekycTxnId);
        _params.put("loginToken", key_loginToken);
        // The ...ToSend values are the form contents captured in onClick, so this method must only
        // run after onClick has set them.
        _params.put("buyerMobileNumber", buyerMobileNumberToSend);
        _params.put("operationalLand", operationalLand);
        _params.put("stateShortName", key_stateShortName);
        _params.put("aadharUserId", key_aadharUserId);
        _params.put("buyerId", buyerId);
        _params.put("buyerName", buyerNameToSend);
        _params.put("buyerFatherName", buyerFatherNameToSend);
        _params.put("buyerGender", genderToSend);
        _params.put("buyerStateId", buyerStateId);
        _params.put("buyerDistrictId", buyerDistrictId);

        // Location names are sent alongside their ids; for a field that came in filled, the id is
        // whatever the caller supplied, since no lookup ran for it.
        _params.put("buyerStateName", buyerStateName);
        _params.put("buyerDistrictName", buyerDistrictName);
        _params.put("buyerSubDistrictName", buyerSubDistrictName);
        _params.put("buyerVillageName", buyerVillageName);

        _params.put("buyerSubDistrictId", buyerSubDistrictId);
        _params.put("buyerVillageId", buyerVillageId);
        _params.put("codeHash", codeHash);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_buyerDetails, new JSONObject(_params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    String statusCode = response.getString("statusCode");
                    String description = response.getString("description");

                    // "0" means accepted: this screen closes and the soil health card screen
                    // starts with the buyer values it needs, and the state name is passed as
                    // buyerAddress.
                    if (statusCode.equalsIgnoreCase("0")) {
                        finish();
                        Intent intentSuccess = new Intent(BuyerDetailsIfAdharNoActivity.this, SoilHealthCardActivity.class);
                        intentSuccess.putExtra("flag", "EpicKccSide");
                        intentSuccess.putExtra("ekycTxnId", ekycTxnId);

                        intentSuccess.putExtra("buyerId", buyerId);
                        intentSuccess.putExtra("buyerName", buyerNameToSend);
                        intentSuccess.putExtra("buyerAddress", buyerStateName);
                        intentSuccess.putExtra("availablePurchaseLimit", _availablePurchaseLimit);
                        intentSuccess.putExtra("purchasingFor", purchasingFor);
                        intentSuccess.putExtra("otherIdType", otherIdType);

                        startActivity(intentSuccess);
                    } else if (statusCode.equalsIgnoreCase("102")) {
                        config.AlertSuccessAndSwitchToLoginActivity(BuyerDetailsIfAdharNoActivity.this, "Alert", description);
                    } else {
                        config.AlertFailWithOutFinishingActivity(BuyerDetailsIfAdharNoActivity.this, "Alert", description);
                    }


                } catch (JSONException ex) {
                    SafeUi.dismiss(pDialog);
                    CustomToastClass.mCustomToastMessage(BuyerDetailsIfAdharNoActivity.this, "Failed to get Response, try again later");
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any request failure closes this screen after the message, so the user has to
                // come back here to submit again.
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(BuyerDetailsIfAdharNoActivity.this, "Failed to get Response, try again later");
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
        // Retry policy with an initial timeout of 0 ms, at most one retry and a backoff multiplier
        // of 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * Handles the next button: captures the form values, checks them in a fixed order, and submits
     * only when every check passes.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_next_byuerDetails:

                // All text is trimmed, so input made only of spaces counts as empty in the checks
                // below.
                buyerMobileNumberToSend = edtTxtMobileNumber.getText().toString().trim();
                // The first and last name are joined with one space, and the result is trimmed so
                // a hidden last-name field adds nothing.
                buyerNameToSend = (edtTxtbyuerFirstName.getText().toString().trim() + " " + edttxtBuyerLastName.getText().toString().trim()).trim();
                buyerFatherNameToSend = edtTxtFatherName.getText().toString().trim();

                // The same one-letter codes that setData reads are written back, so a gender
                // passed in as "M" comes out as "M".
                if (rbMale.isChecked()) {
                    genderToSend = "M";
                } else if (rbFemale.isChecked()) {
                    genderToSend = "F";
                } else if (rbOtherr.isChecked()) {
                    genderToSend = "O";
                }

                // Checks run top to bottom and only the first failure is shown; for example, with
                // a first name given but no father name, only the father-name message appears,
                // even if the mobile number is also empty.
                if (edtTxtbyuerFirstName.getText().toString().trim().equalsIgnoreCase("")) {
                    Snackbar.make(edtTxtbyuerFirstName, SelectedLanguageData.FirstNameofFarmerIsRequired, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (buyerFatherNameToSend.equalsIgnoreCase("")) {
                    Snackbar.make(edtTxtbyuerFirstName, SelectedLanguageData.FatherNameIsRequired, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (buyerMobileNumberToSend.equalsIgnoreCase("")) {
                    Snackbar.make(edtTxtbyuerFirstName, SelectedLanguageData.Mobilenumberisrequired, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (!rbMale.isChecked() && !rbFemale.isChecked() && !rbOtherr.isChecked()) {
                    Snackbar.make(edtTxtbyuerFirstName, SelectedLanguageData.PleaseSelectGender, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (buyerStateName.equalsIgnoreCase(SelectedLanguageData.SelectState)) {
                    Snackbar.make(edtTxtbyuerFirstName, SelectedLanguageData.PleaseSelectState, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (buyerDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectDistrict)) {
                    Snackbar.make(edtTxtbyuerFirstName, SelectedLanguageData.PleaseSelectDistrict, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (buyerSubDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectSubDistrict)) {
                    Snackbar.make(edtTxtbyuerFirstName, SelectedLanguageData.PleaseselectSubDistrict, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (buyerVillageName.equalsIgnoreCase(SelectedLanguageData.SelectVillage)) {
                    Snackbar.make(edtTxtbyuerFirstName, SelectedLanguageData.PleaseSelectVillage, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else {
                    // The dialog is shown before the request starts and dismissed by the submit
                    // handlers whatever the outcome.
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestSubmitBuyerDetailss();
                }

                break;
        }
    }

    /**
     * Stops the shared lookup queue when the screen is destroyed; the submit queue is separate and
     * is not touched here.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    //handle onSupportNavigateUp functionality
    @Override
    public boolean onSupportNavigateUp() {
        //when back arrow clicked
        onBackPressed();
        return true;
    }

    //handle back press with the return transition
    @Override
    public void onBackPressed() {
        //transition for previous activity back
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
