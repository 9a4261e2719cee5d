/*
 * Collects a buyer's land and crop declarations for the current financial year and posts them to
 * the registration service. Start-up loads the districts of the retailer's stored state and the
 * crop master list. Choosing a district loads its sub-districts, and choosing a sub-district loads
 * its villages, so each response fills the next spinner. Each add-land press validates the form,
 * appends one land object to buyerLandListArray and a matching SetDataLandEntered to
 * mDataListLandEntered, then clears the form. Submit shows a per-plot summary with bag estimates,
 * and the dialog's button sends the whole array in one POST before moving on to the buyer details
 * screen.
 */
package fert.goi.dbt.RegistrationLandCrop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.BuyerDetailsIfAdharYesActivity;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataDistricts;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataStates;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSubDistricts;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataVillages;
import fert.goi.dbt.SelectedLanguageData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that onClick can dispatch taps by view id. The screen's state
 * lives in fields shared by the Volley callbacks, the spinner listeners and the land-collection
 * methods, and Volley delivers its responses on the main thread, so these fields are only touched
 * from one thread.
 */
public class AddNewLandCropActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edt_TotalArea21, edt_khasraNum21;
    private Spinner spnr_select_village21, spnr_select_District21, spnr_select_subDistrict21;
    LinearLayout linearContainer_Crops, linearContainer_Lands;
    private ExpandableHeightListView lV_detailsOfLandEntered;
    private CustomListAdapterLandEntered adapter2;
    private RequestQueue requestQueue;
    private TextView txt_session21, txt_new_land, tv_year21, tv_district21, tv_sub_district21, tv_village21, tv_khasraNum21, tv_TotalArea21,
            tv_season21, tv_cropNameHeading, tv_areaHeading, dtls_lands, sDistrctVillage, khasraNum, Totalarea;
    private TextView tv_buyerAddress42, tv_buyerName42, txt_buyerName42, txt_buyerAddress42, tv_link_showAll_declared_lands;
    private RadioGroup radioGroupSeason;
    private RadioButton rbRabiSeason, rbKharifSeason;
    private ImageButton buttn_add_crops21;
    private Button btttn_SKIP21, btttn_Next21, btttn_addOtherLand21;
    LinearLayout ll_detailsOfTheLandEntered;
    /**
     * The two compulsory flags come from preferences as text: "Y" for crops makes at least one
     * crop row mandatory, and "N" for land makes the skip button visible. Any other value,
     * including the "ND" default, leaves the default behaviour in place.
     */
    private String api_getStates = "", api_getSubDistrict = "", key_isCropCompulsory = "", key_isLandCompulsory = "";
    private String key_stateId = "", api_getDistrict = "";
    /**
     * These fields hold the current location choice. The names start as "ND". When a spinner still
     * shows its placeholder, addLandRow rewrites the choice to "ND" and "0".
     * str_SelectedLgdDistrict_id is what is sent as districtId and used to fetch sub-districts,
     * while buyerDistrictId is stored only on the SetDataLandEntered record.
     */
    private String buyerDistrictName = "ND", str_SelectedLgdDistrict_id = "", buyerDistrictId = "0", buyerSubDistrictName = "ND",
            buyerSubDistrictId = "", buyerVillageName = "ND", buyerVillageId = "", api_getvillage = "";
    /**
     * A single progress dialog is shared by every request in this screen, so whichever callback
     * runs first dismisses it for all of them.
     */
    private ProgressDialog pDialog;
    private String key_RetailerId, key_pin, key_aadharUserId, key_stateShortName, key_loginToken,
            key_webServiceURL, key_stateName, key_districtName, key_lgdDistrictId, key_districtId;
    private String MacAddress = "";
    private Config config;
    /**
     * Lookup records filled from the district, sub-district, village and crop responses. The
     * get...OnSelection helpers search them by exact name, and the first record with a matching
     * name wins.
     */
    private List<SetDataStates> mDataListStates = new ArrayList<>();
    private List<SetDataDistricts> mDataListDistrict = new ArrayList<>();
    private List<SetDataSubDistricts> mDataListSubDistrict = new ArrayList<>();
    private List<SetDataLandEntered> mDataListLandEntered = new ArrayList<>();
    private List<SetDataVillages> mDataListVillages = new ArrayList<>();
    private List<SetDataCrops> mDataListCrops = new ArrayList<>();
    /**
     * Spinner item lists. Each one holds a localized placeholder at index 0 followed by the names
     * in response order.
     */
    private ArrayList<String> arrList_states;
    private ArrayList<String> arrList_districtName;
    private ArrayList<String> arrList_subDistrict;
    private ArrayList<String> arrList_village;
    private ArrayList<String> arrList_crops = new ArrayList<>();
    /**
     * Received from the launching intent and only passed on to ShowSummaryViewActivity; nothing in
     * this screen reads its entries.
     */
    private ArrayList<SetDataLandAvailability> mDataLandStock;

    private String saleTypeId = "", _ekycTxnId = "",
            _buyerId = "", _buyerAddress = "", _buyerName = "", _availablePurchaseLimit = "", _buyerMobileNumber = "";
    private String otherIdType = "", purchasingFor = "";

    /**
     * Read with Bundle.getLong, so a missing extra becomes 0. The value is sent as uniqueBuyerId
     * in every land object.
     */
    private Long _uniqueBuyerId;
    private String OwnerEkycTxnId = "";
    private String ownerUniqueBuyerId = "";
    private String api_CropMaster = "", api_buyerLandReg = "";
    private Bundle bndl;
    private SelectedLanguageData selecectedLangData;
    /**
     * The request payload built so far. It holds one JSON object per added land, in the same order
     * as mDataListLandEntered, and is never cleared while the activity lives.
     */
    private JSONArray buyerLandListArray = new JSONArray();
    /**
     * Holds the "startYear-endYear" text computed in init. It is shown on screen and sent as
     * fnYear.
     */
    String financialYear = "";
    /**
     * The number of the next plot, kept as text. It starts at "1" and goes up by one after each
     * land is added, so consecutive lands get "1", "2", "3".
     */
    String plotId = "1";
    /**
     * The last total area that parsed successfully. collectCompleteSingleLandData uses it as the
     * upper bound for the sum of the crop areas.
     */
    double double_totalLandArea = 0;


    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window content from appearing in screenshots and in the
        // recent-apps preview.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_add_new_land_crop);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));//TO CHANGE STATUS BAR COLOR
        ActionBar actionBar = getSupportActionBar();
        RelativeLayout.LayoutParams layoutParams;
        // Replaces the default title with a left-aligned white TextView in the bundled Amble font,
        // showing the localized app title.
        if (actionBar != null) {
            TextView titleTV = new TextView(getApplicationContext());
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            titleTV.setLayoutParams(layoutParams);
            titleTV.setText(SelectedLanguageData.DBTINFertilizer);
            titleTV.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            titleTV.setGravity(Gravity.LEFT);
            titleTV.setPadding(10, 0, 0, 0);
            titleTV.setTextColor(getResources().getColor(R.color.white));
            titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(titleTV);
        }

        actionBar.setDisplayHomeAsUpEnabled(true);

        // config supplies the network check, the device identifier and the failure alert used
        // later in this class.
        config = new Config(getBaseContext(), AddNewLandCropActivity.this);
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init must run after pDialog exists, because it ends in setData, which shows the dialog.
        // MacAddress is assigned afterwards, but it is read only when a land is added, so by then
        // it is set.
        init();

        MacAddress = config.getUIDAndroid();
    }

    private void init() {
        new Bundle();
        Bundle extras = getIntent().getExtras();
        // The parcelable list is forwarded unchanged when the declared-lands link is opened.
        mDataLandStock = getIntent().getParcelableArrayListExtra("mDataLandStock");
        // Every string extra is stored as received. getString returns null for a missing key, and
        // these values are forwarded as-is to the next activities.
        _ekycTxnId = extras.getString("_ekycTxnId");
        _uniqueBuyerId = extras.getLong("_uniqueBuyerId");
        OwnerEkycTxnId = extras.getString("OwnerEkycTxnId");
        ownerUniqueBuyerId = extras.getString("ownerUniqueBuyerId");
        saleTypeId = extras.getString("saleTypeId");
        _buyerId = extras.getString("_buyerId");

        _buyerAddress = extras.getString("_buyerAddress");
        _buyerName = extras.getString("_buyerName");
        _availablePurchaseLimit = extras.getString("_availablePurchaseLimit");
        _buyerMobileNumber = extras.getString("_buyerMobileNumber");
        otherIdType = extras.getString("otherIdType");
        purchasingFor = extras.getString("purchasingFor");

        spnr_select_District21 = findViewById(R.id.spnr_select_District21);
        spnr_select_subDistrict21 = findViewById(R.id.spnr_select_subDistrict21);
        spnr_select_village21 = findViewById(R.id.spnr_select_village21);
        edt_khasraNum21 = findViewById(R.id.edt_khasraNum21);
        edt_TotalArea21 = findViewById(R.id.edt_TotalArea21);
        linearContainer_Crops = findViewById(R.id.linearContainer_Crops);
        linearContainer_Lands = findViewById(R.id.linearContainer_Lands);
        radioGroupSeason = findViewById(R.id.radioGroupSeason);
        rbRabiSeason = findViewById(R.id.rbRabiSeason);
        rbKharifSeason = findViewById(R.id.rbKharifSeason);

        txt_session21 = findViewById(R.id.txt_session21);
        tv_buyerName42 = findViewById(R.id.tv_buyerName42);
        tv_areaHeading = findViewById(R.id.tv_areaHeading);
        dtls_lands = findViewById(R.id.dtls_lands);
        sDistrctVillage = findViewById(R.id.sDistrctVillage);
        khasraNum = findViewById(R.id.khasraNum);
        Totalarea = findViewById(R.id.Totalarea);
        tv_buyerAddress42 = findViewById(R.id.tv_buyerAddress42);
        txt_buyerName42 = findViewById(R.id.txt_buyerName42);
        txt_buyerAddress42 = findViewById(R.id.txt_buyerAddress42);
        tv_link_showAll_declared_lands = findViewById(R.id.tv_link_showAll_declared_lands);
        tv_link_showAll_declared_lands.setPaintFlags(tv_link_showAll_declared_lands.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_new_land = findViewById(R.id.txt_new_land);
        tv_year21 = findViewById(R.id.tv_year21);
        tv_district21 = findViewById(R.id.tv_district21);
        tv_sub_district21 = findViewById(R.id.tv_sub_district21);
        tv_village21 = findViewById(R.id.tv_village21);
        tv_khasraNum21 = findViewById(R.id.tv_khasraNum21);
        tv_TotalArea21 = findViewById(R.id.tv_TotalArea21);
        tv_season21 = findViewById(R.id.tv_season21);
        tv_cropNameHeading = findViewById(R.id.tv_cropNameHeading);
        buttn_add_crops21 = findViewById(R.id.buttn_add_crops21);
        btttn_addOtherLand21 = findViewById(R.id.btttn_addOtherLand21);
        btttn_Next21 = findViewById(R.id.btttn_Next21);
        btttn_SKIP21 = findViewById(R.id.btttn_SKIP21);

        txt_new_land.setText(SelectedLanguageData.DeclareLandAndCrop);
        tv_year21.setText(SelectedLanguageData.FinancialYear);
        tv_district21.setText(SelectedLanguageData.District);
        tv_sub_district21.setText(SelectedLanguageData.SubDistrict);
        tv_village21.setText(SelectedLanguageData.Village);
        tv_khasraNum21.setText(SelectedLanguageData.KhasraNo);
        txt_buyerName42.setText(_buyerName);
        txt_buyerAddress42.setText(_buyerAddress);
        tv_buyerName42.setText(SelectedLanguageData.BuyerName);
        tv_buyerAddress42.setText(SelectedLanguageData.BuyerAddress);
        edt_khasraNum21.setHint(SelectedLanguageData.KhasraNo);

        btttn_SKIP21.setText(SelectedLanguageData.Skip);
        tv_link_showAll_declared_lands.setText(SelectedLanguageData.ViewDeclaredLandsCrops);
        dtls_lands.setText(SelectedLanguageData.DetailsOfTheDeclaredLand);
        sDistrctVillage.setText(SelectedLanguageData.SubDistrict + "/" + SelectedLanguageData.Village);
        khasraNum.setText(SelectedLanguageData.KhasraNo);
        Totalarea.setText(SelectedLanguageData.TotalAreaAcres);

        tv_TotalArea21.setText(SelectedLanguageData.TotalAreaAcres);
        tv_season21.setText(SelectedLanguageData.Season);
        rbRabiSeason.setText(SelectedLanguageData.Rabi);
        rbKharifSeason.setText(SelectedLanguageData.Kharif);
        tv_cropNameHeading.setText(SelectedLanguageData.CropName);
        tv_areaHeading.setText(SelectedLanguageData.AreaAcres);
        btttn_addOtherLand21.setText(SelectedLanguageData.AddLand);
        btttn_Next21.setText(SelectedLanguageData.Submit);


        lV_detailsOfLandEntered = findViewById(R.id.lV_detailsOfLandEntered);
        lV_detailsOfLandEntered.setExpanded(true);
        ll_detailsOfTheLandEntered = findViewById(R.id.ll_detailsOfTheLandEntered);

        // Financial year starts in April
        int year = 0;
        // Calendar.MONTH counts from 0, so ">= 3" means April or later. In May of year Y (month
        // index 4) this gives "Y-(Y+1)", and in March (index 2) it gives "(Y-1)-Y".
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        if (Calendar.getInstance().get(Calendar.MONTH) >= 3)
            financialYear = year + "-" + (year + 1);
        else
            financialYear = (year - 1) + "-" + year;
        txt_session21.setText(financialYear);

        // Every retailer value falls back to "ND" when absent. The PIN comes from SetDataPin
        // rather than from preferences.
        SharedPreferences sharedpreferences = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = sharedpreferences.getString("key_RetailerId", "ND");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sharedpreferences.getString("key_aadharUserId", "ND");
        key_stateShortName = sharedpreferences.getString("key_stateShortName", "ND");
        key_loginToken = sharedpreferences.getString("key_loginToken", "ND");
        key_webServiceURL = sharedpreferences.getString("key_webServiceURL", "ND");
        key_stateName = sharedpreferences.getString("key_stateName", "ND");
        key_districtName = sharedpreferences.getString("key_districtName", "ND");
        key_lgdDistrictId = sharedpreferences.getString("key_lgdDistrictId", "ND");
        key_districtId = sharedpreferences.getString("key_districtId", "ND");
        key_stateId = sharedpreferences.getString("key_stateId", "ND");
        key_isCropCompulsory = sharedpreferences.getString("key_isCropCompulsory", "ND");
        key_isLandCompulsory = sharedpreferences.getString("key_isLandCompulsory", "ND");

        // The land registration URL uses the host stored in preferences with https prepended. The
        // crop master URL from APIall is used as it is.
        api_buyerLandReg = "https://" + key_webServiceURL + APIall.api_buyerLandReg;
        api_CropMaster = APIall.api_CropMaster;


        setData();

    }

    private void setData() {
        // The skip button stays in its layout state unless land declaration is explicitly not
        // compulsory.
        if (key_isLandCompulsory.equalsIgnoreCase("N")) {
            btttn_SKIP21.setVisibility(View.VISIBLE);
        }

        // Without a network the screen closes at once. Otherwise the district list and the crop
        // master are requested together under one progress dialog.
        if (config.isNetworkConnected()) {
            // The district endpoint is completed with the stored state id, so only that state's
            // districts are offered.
            api_getDistrict = APIall.api_getDistrict + key_stateId;
            pDialog.setMessage("Processing...");SafeUi.show(pDialog);
            makeRequestGetDistrict();
            makeRequestCropMaster();
        } else {
            CustomToastClass.mCustomToastMessage(AddNewLandCropActivity.this, "Connection failure, check Internet connectivity");
            finish();
        }
    }

    private void makeRequestGetDistrict() {
        // A new queue is created here, and makeRequestCropMaster creates another one right after
        // and stores it in the same field. Later sub-district and village requests reuse that
        // field.
        requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jreq = new JsonArrayRequest(Request.Method.GET, api_getDistrict, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            // Index 0 is the "select district" placeholder, and each district name
                            // is added at index i + 1. mDataListDistrict is not cleared, because
                            // this request runs only once per activity.
                            arrList_districtName = new ArrayList<>();
                            arrList_districtName.add(SelectedLanguageData.SelectDistrict);
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);
                                SetDataDistricts districts = new SetDataDistricts();
                                // getString throws when a key is missing. Any such failure goes to
                                // the catch below and shows the failure toast, with no district
                                // list shown.
                                String districtID = obj.getString("districtId");
                                String districtName = obj.getString("districtName");
                                String stateId = obj.getString("stateId");
                                String lgdDistrictId = obj.getString("lgdDistrictId");
                                districts.setDistrictId(districtID);
                                districts.setDistrictName(districtName);
                                districts.setStateId(stateId);
                                districts.setLgdDistrictId(lgdDistrictId);
                                mDataListDistrict.add(districts);
                                arrList_districtName.add(districtName);
                            }
                            // The spinner is built only after the whole array has parsed, so a
                            // partial list is never shown.
                            mCustomSpinnerDistrict();
                        } catch (Exception e) {
                            Toast.makeText(AddNewLandCropActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                Toast.makeText(AddNewLandCropActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(jreq);
    }

    public void makeRequestGetSubDistrict() {
        // The queue is reused when one already exists, so these on-demand lookups do not create a
        // new queue each time.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        JsonArrayRequest jreq = new JsonArrayRequest(Request.Method.GET, api_getSubDistrict, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            arrList_subDistrict = new ArrayList<>();
                            arrList_subDistrict.add(SelectedLanguageData.SelectSubDistrict);
                            // The record list is cleared because this request runs again every
                            // time a different district is chosen. Without clearing, names from
                            // earlier districts would stay in the lookup.
                            mDataListSubDistrict.clear();
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);
                                SetDataSubDistricts subDistricts = new SetDataSubDistricts();
                                String subDistrictId = obj.getString("subDistrictId");
                                String subDistrictName = obj.getString("subDistrictName");
                                String districtId = obj.getString("districtId");
                                subDistricts.setSubDistrictId(subDistrictId);
                                subDistricts.setSubDistrictName(subDistrictName);
                                subDistricts.setDistrictId(districtId);
                                mDataListSubDistrict.add(subDistricts);
                                arrList_subDistrict.add(subDistrictName);
                            }
                            mcustomSpinnerSubDistrict();
                        } catch (Exception e) {
                            Toast.makeText(AddNewLandCropActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                Toast.makeText(AddNewLandCropActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(jreq);
    }

    public void mCustomSpinnerDistrict() {
        // Setting a new adapter makes the spinner select position 0 on layout. That fires
        // onItemSelected with the placeholder, which resets the sub-district spinner.
        spnr_select_District21.setAdapter(new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1, arrList_districtName));
        spnr_select_District21.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                buyerDistrictName = adapterView.getItemAtPosition(i).toString();
                // Both ids are looked up by the displayed name. For the placeholder no record
                // matches, so both become "", and the placeholder branch below sends no request.
                str_SelectedLgdDistrict_id = getLgdDistrictIdOnDistrictNameSelection(buyerDistrictName);
                buyerDistrictId = getDistrictIdOnDistrictNameSelection(buyerDistrictName);
                if (buyerDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectDistrict)) {
                    arrList_subDistrict = new ArrayList<>();
                    arrList_subDistrict.add(SelectedLanguageData.SelectSubDistrict);
                    mcustomSpinnerSubDistrict();
                } else {
                    // The sub-district endpoint is keyed by the LGD district id, not by the
                    // internal districtId.
                    api_getSubDistrict = APIall.api_getSubDistrict + str_SelectedLgdDistrict_id;
                    pDialog.setMessage("Processing...");SafeUi.show(pDialog);
                    // The progress dialog shown just above is dismissed by this request's success
                    // or error callback.
                    makeRequestGetSubDistrict();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(AddNewLandCropActivity.this, SelectedLanguageData.SelectDistrict, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void mcustomSpinnerSubDistrict() {
        spnr_select_subDistrict21.setAdapter(new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1, arrList_subDistrict));
        spnr_select_subDistrict21.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                buyerSubDistrictName = adapterView.getItemAtPosition(i).toString();
                // The placeholder maps to an empty id, and choosing it resets the village spinner
                // to only its placeholder.
                buyerSubDistrictId = getSubDistrictIdOnSubDistrictNameSelection(buyerSubDistrictName);

                if (buyerSubDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectSubDistrict)) {
                    arrList_village = new ArrayList<>();
                    arrList_village.add(SelectedLanguageData.SelectVillage);
                    mcustomSpinnerVillages();
                } else {
                    // The village endpoint is keyed by the internal subDistrictId taken from the
                    // sub-district response.
                    api_getvillage = APIall.api_getvillage + buyerSubDistrictId;
                    pDialog.setMessage("Processing...");SafeUi.show(pDialog);
                    makeRequestGetVillages();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void makeRequestGetVillages() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        JsonArrayRequest jreq = new JsonArrayRequest(Request.Method.GET, api_getvillage, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            arrList_village = new ArrayList<>();
                            arrList_village.add(SelectedLanguageData.SelectVillage);
                            // The village records are cleared for the same reason as the
                            // sub-districts: a new sub-district replaces the whole list.
                            mDataListVillages.clear();
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);
                                SetDataVillages villages = new SetDataVillages();
                                String villageId = obj.getString("villageId");
                                // The English village name is the one shown and the one searched
                                // by getVillageIdOnVillageNameSelection, so the two must stay in
                                // step.
                                String villageName = obj.getString("villageNameInEnglish");
                                String subDistrictId = obj.getString("subDistrictId");
                                villages.setVillageId(villageId);
                                villages.setVillageNameInEnglish(villageName);
                                villages.setSubDistrictId(subDistrictId);
                                mDataListVillages.add(villages);
                                arrList_village.add(villageName);
                            }

                            mcustomSpinnerVillages();
                        } catch (Exception e) {
                            Toast.makeText(AddNewLandCropActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                Toast.makeText(AddNewLandCropActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(jreq);
    }

    public void mcustomSpinnerVillages() {
        spnr_select_village21.setAdapter(new CustomSpinnerAdapter(this, android.R.layout.simple_list_item_1, arrList_village));
        spnr_select_village21.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a village only records its name and id. Nothing more is loaded below
                // the village level.
                buyerVillageName = adapterView.getItemAtPosition(i).toString();
                buyerVillageId = getVillageIdOnVillageNameSelection(buyerVillageName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void makeRequestCropMaster() {
        // This replaces the district request's queue in the field. The district request keeps
        // running in its own queue.
        requestQueue = Volley.newRequestQueue(this);
        JsonArrayRequest jreq = new JsonArrayRequest(Request.Method.GET, api_CropMaster, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            // The field is replaced with a new list here. Adapters that
                            // addSingleCropViewDynamically built earlier keep the list that
                            // existed when they were built. Index 0 holds the fixed text "Select
                            // Crop".
                            arrList_crops = new ArrayList<>();
                            arrList_crops.add("Select Crop");
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);
                                SetDataCrops crops = new SetDataCrops();
                                String cropId = obj.getString("cropId");
                                String cropGroupId = obj.getString("cropGroupId");
                                String cropName = obj.getString("cropName");
                                crops.setCropId(cropId);
                                crops.setCropGroupId(cropGroupId);
                                crops.setCropName(cropName);
                                mDataListCrops.add(crops);
                                arrList_crops.add(obj.getString("cropName"));
                            }
                        } catch (Exception e) {
                            // A parse failure leaves arrList_crops with only the entries read
                            // before the failing element.
                            CustomToastClass.mCustomToastMessage(AddNewLandCropActivity.this, "Unable to get Crops");
                            SafeUi.dismiss(pDialog);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(AddNewLandCropActivity.this, error.toString());
            }
        });
        requestQueue.add(jreq);
    }

    /**
     * Returns the id of the first village whose English name equals the argument, or "" when none
     * matches, which is the case for the placeholder. The comparison is case-sensitive.
     */
    public String getVillageIdOnVillageNameSelection(String villageName) {
        String villageId = "";
        for (SetDataVillages village : mDataListVillages) {
            if (village.getVillageNameInEnglish().equals(villageName)) {
                return village.getVillageId();
            }
        }
        return villageId;
    }

    /**
     * Sub-district counterpart of the village lookup: the first exact name match wins, and a
     * missing name gives "".
     */
    public String getSubDistrictIdOnSubDistrictNameSelection(String subDistrictName) {
        String subDistrictId = "";
        for (SetDataSubDistricts subDistrict : mDataListSubDistrict) {
            if (subDistrict.getSubDistrictName().equals(subDistrictName)) {
                return subDistrict.getSubDistrictId();
            }
        }
        return subDistrictId;
    }

    /**
     * Returns the LGD district id for the first district with this exact name, or "" when none
     * matches. The sub-district request and the submitted districtId both use this value.
     */
    public String getLgdDistrictIdOnDistrictNameSelection(String distName) {
        String districtLgdId = "";
        for (SetDataDistricts districts : mDataListDistrict) {
            if (districts.getDistrictName().equals(distName)) {
                return districts.getLgdDistrictId();
            }
        }
        return districtLgdId;
    }

    /**
     * Same search as above, but it returns the internal districtId. This id is kept only on the
     * local SetDataLandEntered record.
     */
    public String getDistrictIdOnDistrictNameSelection(String distName) {
        String districtId = "";
        for (SetDataDistricts districts : mDataListDistrict) {
            if (districts.getDistrictName().equals(distName)) {
                return districts.getDistrictId();
            }
        }
        return districtId;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The activity is the click listener, and each case is chosen by the clicked view's id.
        switch (view.getId()) {

            case R.id.buttn_add_crops21:
                addSingleCropViewDynamically();
                break;
            case R.id.btttn_addOtherLand21:
                addLandRow();
                break;
            case R.id.btttn_Next21:
                // The summary opens only after at least one land has been added through the
                // add-land button. The Snackbar is anchored to the khasra field.
                if (buyerLandListArray.length() > 0) {
                    ShowSummary();
                } else {
                    Snackbar.make(edt_khasraNum21, ("No Land added!"), Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }

                break;
            // The summary dialog's submit button uses the lambda set in ShowSummary, so this case
            // does nothing.
            case R.id.btn_submitAllFinally54:
                break;
            case R.id.btttn_SKIP21:
                // finish() only marks the activity for closing; the next line still runs and opens
                // the buyer details screen without sending anything.
                finish();
                goToBuyerDetailsifAdharYesActivity();
                break;
            case R.id.tv_link_showAll_declared_lands:
                // Leaves this screen for the declared-lands view. Lands added here but not yet
                // submitted are not passed on; only the received stock list and the buyer extras
                // are.
                finish();
                Intent intent1 = new Intent(this, ShowSummaryViewActivity.class);
                intent1.putParcelableArrayListExtra("mDataLandStock", new ArrayList<>(mDataLandStock));
                intent1.putExtra("_ekycTxnId", _ekycTxnId);
                intent1.putExtra("_uniqueBuyerId", _uniqueBuyerId);
                intent1.putExtra("OwnerEkycTxnId", OwnerEkycTxnId);
                intent1.putExtra("ownerUniqueBuyerId", ownerUniqueBuyerId);
                intent1.putExtra("saleTypeId", saleTypeId);
                intent1.putExtra("_buyerId", _buyerId);
                intent1.putExtra("_buyerAddress", _buyerAddress);
                intent1.putExtra("_buyerName", _buyerName);
                intent1.putExtra("_availablePurchaseLimit", _availablePurchaseLimit);
                intent1.putExtra("_buyerMobileNumber", _buyerMobileNumber);
                intent1.putExtra("otherIdType", otherIdType);
                intent1.putExtra("purchasingFor", purchasingFor);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Forwards the buyer and eKYC extras this activity received to the buyer details screen. The
     * land stock list is left out.
     */
    public void goToBuyerDetailsifAdharYesActivity() {
        Intent intent = new Intent(this, BuyerDetailsIfAdharYesActivity.class);
        intent.putExtra("_ekycTxnId", _ekycTxnId);
        intent.putExtra("_uniqueBuyerId", _uniqueBuyerId);
        intent.putExtra("OwnerEkycTxnId", OwnerEkycTxnId);
        intent.putExtra("ownerUniqueBuyerId", ownerUniqueBuyerId);
        intent.putExtra("saleTypeId", saleTypeId);
        intent.putExtra("_buyerId", _buyerId);
        intent.putExtra("_buyerAddress", _buyerAddress);
        intent.putExtra("_buyerName", _buyerName);
        intent.putExtra("_availablePurchaseLimit", _availablePurchaseLimit);
        intent.putExtra("_buyerMobileNumber", _buyerMobileNumber);
        intent.putExtra("otherIdType", otherIdType);
        intent.putExtra("purchasingFor", purchasingFor);
        startActivity(intent);
    }

    private void makeRequestToDeclareLandsandCrops() {
        // RequestQueue initialized
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // Start the queue
        mRequestQueue.start();
        // The request body is a single object {"buyerLandList": [...]} that wraps every land added
        // so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("buyerLandList", buyerLandListArray);
            StringRequest obreq = new StringRequest(Request.Method.POST, api_buyerLandReg,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The private queue is stopped once an answer arrives, since it was
                            // started only for this one request.
                            pDialog.hide();
                            mRequestQueue.stop();
                            try {
                                JSONObject obj = new JSONObject(response);
                                String statusCode = obj.getString("statusCode");
                                String message = obj.getString("description");
                                // A statusCode of "0" means success: the screen closes and moves
                                // on. Any other code shows the server's description in an alert
                                // that keeps the activity open, so the same array can be submitted
                                // again.
                                if (statusCode.equalsIgnoreCase("0")) {
                                    Toast.makeText(AddNewLandCropActivity.this, SelectedLanguageData.Success, Toast.LENGTH_SHORT).show();
                                    finish();
                                    goToBuyerDetailsifAdharYesActivity();
                                } else {
                                    config.AlertFailWithOutFinishingActivity(AddNewLandCropActivity.this, SelectedLanguageData.Alert, message);
                                }
                            } catch (Exception e) {
                                CustomToastClass.mCustomToastMessage(AddNewLandCropActivity.this, "Failed to get Response, try again later");
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error the queue is stopped and a generic toast is
                    // shown. buyerLandListArray is kept, so a later submit resends the same lands.
                    SafeUi.dismiss(pDialog);
                    mRequestQueue.stop();
                    CustomToastClass.mCustomToastMessage(AddNewLandCropActivity.this, "Failed to get Response, try again later");
                }
            }
            ) {
                @Override
                public String getBodyContentType() {
                    // The content type names the same encoding that getBody uses, which is
                    // Volley's default parameter encoding (UTF-8).
                    return "application/json; charset=" + getParamsEncoding();
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // jsonObject is turned into text when Volley sends the request, so it holds
                    // the array as it is at that moment.
                    String requestBody = jsonObject.toString();
                    if (requestBody == null) {
                        return null;
                    } else {
                        try {
                            return requestBody.getBytes(getParamsEncoding());
                        } catch (UnsupportedEncodingException uee) {
                            return null;
                        }
                    }
                }
            };

            // A timeout of 0 is passed through HurlStack to HttpURLConnection, which treats 0 as
            // no timeout. The default retry count and backoff multiplier are kept.
            obreq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            mRequestQueue.add(obreq);

        } catch (JSONException e) {
            // put with a non-null JSONArray under a fixed key does not normally throw. If it does,
            // the exception is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @SuppressLint("SetTextI18n")
    private void addSingleCropViewDynamically() {
        // The row is inflated with the container only as its layout parent and added at the end of
        // this method. The delete lambda captures this exact row and removes only it.
        final View cropRow = LayoutInflater.from(this).inflate(R.layout.row_container_crops, linearContainer_Crops, false);
        final AutoCompleteTextView autoCompleteTextView = cropRow.findViewById(R.id.spinner_crops2);
        autoCompleteTextView.setHint(SelectedLanguageData.SearchCrop);
        EditText edt_LandInAcres22 = cropRow.findViewById(R.id.edt_LandInAcres22);
        edt_LandInAcres22.setHint(SelectedLanguageData.AreaAcres);
        ImageButton imgB_deleteRow22 = cropRow.findViewById(R.id.buttn_delete_row22);
        imgB_deleteRow22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // THIS IS FOR REMOVING DYNAMIC VIEWS
                linearContainer_Crops.removeView(cropRow);
            }
        });

        // The crop adapter wraps whatever arrList_crops holds at this moment. Before the crop
        // master answers, that is the initial empty list.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, arrList_crops);
        autoCompleteTextView.setAdapter(arrayAdapter);
        autoCompleteTextView.requestFocus();
        // Tapping the field opens the full dropdown without typing. Free text is still accepted,
        // and a name that is not in the list later gets an empty cropId.
        autoCompleteTextView.setOnClickListener(view -> autoCompleteTextView.showDropDown());

        linearContainer_Crops.addView(cropRow);
    }

    @SuppressLint("SetTextI18n")
    private void ShowSummary() {

        LayoutInflater inflater = LayoutInflater.from(this);
        // The summary layout is built fresh on every submit, so it always reflects the current
        // mDataListLandEntered.
        View dialogView = inflater.inflate(R.layout.layout_show_summary_listview, null, false);

        LinearLayout layoutContainerSummary = dialogView.findViewById(R.id.layoutContainerSummary);
        TextView tv_LandAndCropSummary = dialogView.findViewById(R.id.tv_LandAndCropSummary54);
        tv_LandAndCropSummary.setText(SelectedLanguageData.LandAndCropSummary);

        Button btn_submitAll = dialogView.findViewById(R.id.btn_submitAllFinally54);
        btn_submitAll.setText(SelectedLanguageData.Submit);
        layoutContainerSummary.removeAllViews();

        // STEP 1: Plot → LandData
        Map<String, PlotSummary> plotMap = new LinkedHashMap<>();

        // Step 1 groups entries by plotId. The LinkedHashMap keeps the order in which plots were
        // added. The first entry of a plot supplies its location and khasra, and areas from later
        // entries with the same plotId are summed.
        for (SetDataLandEntered model : mDataListLandEntered) {
            String plotId = model.getPlotId();
            PlotSummary summary = plotMap.get(plotId);

            if (summary == null) {
                summary = new PlotSummary();
                summary.plotId = plotId;
                summary.khasraNo = model.getKhasraNum();
                summary.district = model.getBuyerDistrictName();
                summary.subDistrict = model.getBuyerSubDistrictName();
                summary.village = model.getBuyerVillageName();
                plotMap.put(plotId, summary);
            }

            // Add Land Area
            summary.totalLand += Double.parseDouble(model.getTotalLand());

            // ---- Crop Processing ----
            JSONArray cropsArray = model.getCropArray();
            // Each crop's area is read with getDouble, which converts the text stored by
            // collectCompleteSingleLandData. A malformed crop object is logged and skipped, not
            // counted.
            for (int i = 0; i < cropsArray.length(); i++) {
                try {
                    JSONObject cropObj = cropsArray.getJSONObject(i);
                    String cropName = cropObj.getString("crop");
                    double cropArea = cropObj.getDouble("totalLand");

                    // Crops with the same name in one plot are merged. For example, two rows of
                    // 1.5 and 2 acres under one name give 3.5 in cropLandMap.
                    Double oldVal = summary.cropLandMap.get(cropName);
                    if (oldVal != null) {
                        summary.cropLandMap.put(cropName, oldVal + cropArea);
                    } else {
                        summary.cropLandMap.put(cropName, cropArea);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // STEP 2: CALCULATE FERTILIZER REQUIREMENTS
        for (String plotId : plotMap.keySet()) {
            PlotSummary summary = plotMap.get(plotId);

            // The requirement is based on the sum of the crop areas, not on the plot's declared
            // total. A plot with no crop rows therefore gets 0 bags of each.
            double totalLandArea = 0;
            for (double a : summary.cropLandMap.values()) {
                totalLandArea += a;
            }

            // The cast truncates. With 2.75 acres of crops, urea is (int) 5.5 = 5 bags and DAP is
            // (int) 2.75 = 2 bags.
            int ureaRequirement = (int) (totalLandArea * 2.0);   // 1 acre = 2 bags
            int dapRequirement = (int) (totalLandArea * 1.0);    // 1 acre = 1 bag

            summary.eligibilityMap.put("Urea (in Bags)", ureaRequirement);
            summary.eligibilityMap.put("DAP (in Bags)", dapRequirement);
        }

        // STEP 3: SHOW DATA IN UI
        for (String plotId : plotMap.keySet()) {
            PlotSummary summary = plotMap.get(plotId);

            // Step 3 inflates one card per plot, in map order, and fills it with localized labels
            // and the summary values.
            View plotView = inflater.inflate(R.layout.layout_show_summary, layoutContainerSummary, false);

            TextView tv_plotId = plotView.findViewById(R.id.tv_plotId54);
            TextView tvshow_plotId = plotView.findViewById(R.id.tvshow_plotId54);
            TextView tv_district = plotView.findViewById(R.id.tv_district54);
            TextView tvshow_district = plotView.findViewById(R.id.tvshow_district54);
            TextView tv_Subdistrict = plotView.findViewById(R.id.tv_Subdistrict54);
            TextView tvshow_Subdistrict = plotView.findViewById(R.id.tvshow_Subdistrict54);
            TextView tv_Village = plotView.findViewById(R.id.tv_village54);
            TextView tvshow_Village = plotView.findViewById(R.id.tvshow_village54);


            TextView tv_KhasraNum = plotView.findViewById(R.id.tv_KhasraNum54);
            TextView tvshow_KhasraNum = plotView.findViewById(R.id.tvshow_KhasraNum54);
            TextView tv_cropname = plotView.findViewById(R.id.tv_cropname54);
            TextView tv_LandAreaAcres = plotView.findViewById(R.id.tvshow_LandAreaAcres54);

            LinearLayout layoutCropList = plotView.findViewById(R.id.layoutCropList54);
            LinearLayout layoutEligibility = plotView.findViewById(R.id.layoutEligibilityList);

            TextView tvEligibilityHeading = plotView.findViewById(R.id.tvEligibilityHeading);

            // The field named tvshow_plotId shows the plot's summed total land area, so its label
            // is the total land area text, not a plot number.
            tv_plotId.setText(SelectedLanguageData.Total + " " + SelectedLanguageData.LandArea + "(" + SelectedLanguageData.Acre + ")");
            tv_KhasraNum.setText(SelectedLanguageData.KhasraNo);
            tv_cropname.setText(SelectedLanguageData.CropName);
            tv_LandAreaAcres.setText(SelectedLanguageData.LandArea + " (" + SelectedLanguageData.Acre + ")");
            tv_district.setText(SelectedLanguageData.District);
            tv_Subdistrict.setText(SelectedLanguageData.SubDistrict);
            tv_Village.setText(SelectedLanguageData.Village);
            tvEligibilityHeading.setText(SelectedLanguageData.FertilizerRequirements);

            tvshow_plotId.setText(String.valueOf(summary.totalLand));

            tvshow_KhasraNum.setText(summary.khasraNo);
            tvshow_district.setText(summary.district);
            tvshow_Subdistrict.setText(summary.subDistrict);
            tvshow_Village.setText(summary.village);


            layoutCropList.removeAllViews();

            // A plot with no crops still shows a single "ND" row, so every card has at least one
            // crop line.
            if (summary.cropLandMap != null && !summary.cropLandMap.isEmpty()) {
                for (String crop : summary.cropLandMap.keySet()) {
                    View cropRow = inflater.inflate(R.layout.layout_crop_row, layoutCropList, false);
                    ((TextView) cropRow.findViewById(R.id.tvCropNameRow)).setText(crop);
                    ((TextView) cropRow.findViewById(R.id.tvCropLandRow)).setText(String.valueOf(summary.cropLandMap.get(crop)));
                    layoutCropList.addView(cropRow);
                }

            } else {
                View cropRow = inflater.inflate(R.layout.layout_crop_row, layoutCropList, false);
                ((TextView) cropRow.findViewById(R.id.tvCropNameRow)).setText("ND");
                ((TextView) cropRow.findViewById(R.id.tvCropLandRow)).setText("ND");
                layoutCropList.addView(cropRow);
            }

            layoutEligibility.removeAllViews();
            Map<String, Integer> eligibilityMap = summary.eligibilityMap;
            // Eligibility rows follow the map's iteration order. This order is not guaranteed
            // unless eligibilityMap is an ordered map.
            for (String fertilizerName : eligibilityMap.keySet()) {
                View eligibilityRow = inflater.inflate(R.layout.layout_eligibility_row, layoutEligibility, false);
                ((TextView) eligibilityRow.findViewById(R.id.tvFertilizerName)).setText(fertilizerName);
                ((TextView) eligibilityRow.findViewById(R.id.tvFertilizerQty)).setText(String.valueOf(eligibilityMap.get(fertilizerName)));
                layoutEligibility.addView(eligibilityRow);
            }


            layoutContainerSummary.addView(plotView);
        }

        // STEP 4: SHOW DIALOG

        AlertDialog dialog = new AlertDialog.Builder(AddNewLandCropActivity.this)
                .setView(dialogView)
                .setCancelable(true)
                .create();

        // The submit button starts the upload but does not close this dialog. The progress dialog
        // is shown above it.
        btn_submitAll.setOnClickListener(v -> submitAllLands(v));
        SafeUi.show(dialog);
        // setLayout is called after show, so the width change applies to the created window and
        // stretches it to screen width.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Uploads every land collected so far in one request. It is reached only from the summary
     * dialog's button.
     */
    void submitAllLands(View view) {
        pDialog.setMessage("Processing...");SafeUi.show(pDialog);
        makeRequestToDeclareLandsandCrops();
    }


    private void addLandRow() {//FOR LAND ROW
        // A non-empty area that does not parse stops here with a message. An empty area falls
        // through and is reported by the check further down.
        if (!edt_TotalArea21.getText().toString().equalsIgnoreCase("")) {
            try {
                double_totalLandArea = Double.parseDouble(edt_TotalArea21.getText().toString().trim());
            } catch (NumberFormatException e) {
                Snackbar.make(edt_khasraNum21, SelectedLanguageData.PleaseEnterTotalLandAreaAcres, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
                return;
            }
        }
        // Placeholder selections are stored as "ND" names with "0" ids, so a land can be added
        // without a full location. These rewrites happen even when the area check below rejects
        // the form.
        if (buyerDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectDistrict)) {
            buyerDistrictName = "ND";
            buyerDistrictId = "0";
            str_SelectedLgdDistrict_id = "0";
        }
        if (buyerSubDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectSubDistrict)) {
            buyerSubDistrictName = "ND";
            buyerSubDistrictId = "0";
        }
        if (buyerVillageName.equalsIgnoreCase(SelectedLanguageData.SelectVillage)) {
            buyerVillageName = "ND";
            buyerVillageId = "0";
        }
        // Only a form with a parsed total area reaches collection, so double_totalLandArea holds
        // this land's value.
        if (edt_TotalArea21.getText().toString().equalsIgnoreCase("")) {
            Snackbar.make(edt_khasraNum21, SelectedLanguageData.PleaseEnterTotalLandAreaAcres, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else {
            collectCompleteSingleLandData();
        }
    }

    private void collectCompleteSingleLandData() {

        // When crops are compulsory, at least one crop row must exist. Rows whose crop name is
        // empty are still skipped in the loop below.
        int added_crop_rows = linearContainer_Crops.getChildCount();
        if (key_isCropCompulsory.equalsIgnoreCase("Y")) {
            if (added_crop_rows == 0) {
                CustomToastClass.mCustomToastMessage(this, SelectedLanguageData.DeclareLandAndCrop);
                return;
            }
        }
        JSONArray jsonArray_crops = new JSONArray();
        // Collect the crop rows first
        double crop_LandInAcres_Entered = 0;
        // The crop rows are validated and converted before anything is stored. Any early return
        // leaves buyerLandListArray and mDataListLandEntered unchanged and discards the partial
        // jsonArray_crops.
        for (int i = 0; i < linearContainer_Crops.getChildCount(); i++) {
            View cropRow = linearContainer_Crops.getChildAt(i);
            AutoCompleteTextView autoCompleteCrop = cropRow.findViewById(R.id.spinner_crops2);
            EditText edt_LandInAcres22 = cropRow.findViewById(R.id.edt_LandInAcres22);
            String cropName = autoCompleteCrop.getText().toString().trim();
            String landInAcres = edt_LandInAcres22.getText().toString().trim();

            // Rows with an empty crop name are ignored entirely, including any area typed into
            // them.
            if (!cropName.equalsIgnoreCase("")) {
                if (cropName.trim().equalsIgnoreCase("")) {
                    CustomToastClass.mCustomToastMessage(this, SelectedLanguageData.PleaseEnterCropName);
                    return;
                } else if (landInAcres.trim().equalsIgnoreCase("")) {
                    CustomToastClass.mCustomToastMessage(this, "Please enter Land area(in acres)");
                    return;
                }
                try {
                    // The crop areas are summed across rows. With a total of 5 acres and rows of 3
                    // and 2.5, the running sum reaches 5.5 at the second row, which fails the
                    // check below.
                    crop_LandInAcres_Entered += Double.parseDouble(edt_LandInAcres22.getText().toString().trim());
                } catch (NumberFormatException e) {
                    CustomToastClass.mCustomToastMessage(this, "Please enter Land area(in acres)");
                    return;
                }
                // The id comes from an exact, case-sensitive match against the crop master list,
                // and is "" when the typed name is not found.
                String selected_crop_id = getCropIdOnCropSelection(cropName);
                if (crop_LandInAcres_Entered > double_totalLandArea) {
                    CustomToastClass.mCustomToastMessage(this, "Crop land area can not be greater than total Land area");
                    return;
                }

                try {
                    JSONObject jsonObject_crops = new JSONObject();
                    jsonObject_crops.put("crop", cropName);
                    jsonObject_crops.put("cropId", selected_crop_id);
                    // totalLand is stored as the trimmed text the user typed. ShowSummary converts
                    // it back with getDouble.
                    jsonObject_crops.put("totalLand", landInAcres);
                    jsonArray_crops.put(jsonObject_crops);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // An empty khasra is sent as "ND". plotId is checked the same way, although it normally
        // holds a number.
        String khasraNo = edt_khasraNum21.getText().toString().trim();
        String totalLandArea = edt_TotalArea21.getText().toString().trim();
        String season1 = "";
        if (khasraNo.equalsIgnoreCase("")) {
            khasraNo = "ND";
        }
        if (plotId.equalsIgnoreCase("")) {
            plotId = "ND";
        }
        // The season is taken from whichever radio button is checked, and is "ND" when neither is.
        if (rbRabiSeason.isChecked()) {
            season1 = "Rabi";
        } else if (rbKharifSeason.isChecked()) {
            season1 = "Kharif";
        } else {
            season1 = "ND";
        }
        // The land object sent to the server carries the LGD district id, the location ids and
        // names, the area, season and year, the buyer and retailer identity with the login token
        // and device id, and the crop list.
        JSONObject landListJsonObject_single = new JSONObject();
        try {
            landListJsonObject_single.put("stateId", key_stateId);
            landListJsonObject_single.put("districtId", str_SelectedLgdDistrict_id);
            landListJsonObject_single.put("subDistrictId", buyerSubDistrictId);
            landListJsonObject_single.put("villageId", buyerVillageId);
            landListJsonObject_single.put("villageName", buyerVillageName);
            landListJsonObject_single.put("khasraNo", khasraNo);
            landListJsonObject_single.put("plotId", plotId);
            landListJsonObject_single.put("totalLand", totalLandArea);
            landListJsonObject_single.put("season", season1);
            landListJsonObject_single.put("fnYear", financialYear);
            landListJsonObject_single.put("uniqueBuyerId", _uniqueBuyerId);
            landListJsonObject_single.put("retailerId", key_RetailerId);
            landListJsonObject_single.put("interfaceType", Config.interfaceType);
            landListJsonObject_single.put("mac", MacAddress);
            landListJsonObject_single.put("aadharUserId", key_aadharUserId);
            landListJsonObject_single.put("loginToken", key_loginToken);
            landListJsonObject_single.put("landCropList", jsonArray_crops);

            // The JSON goes into the payload and the same data goes into mDataListLandEntered, so
            // the two lists always grow together, one entry per land.
            buyerLandListArray.put(landListJsonObject_single);

            // The display record keeps both the internal district id and the names that
            // ShowSummary and the list adapter need. It also keeps a reference to the JSON object
            // that was just added.
            SetDataLandEntered landEntered = new SetDataLandEntered();

            landEntered.setStateId(key_stateId);
            landEntered.setBuyerDistrictId(buyerDistrictId);
            landEntered.setBuyerDistrictName(buyerDistrictName);
            landEntered.setBuyerSubDistrictId(buyerSubDistrictId);
            landEntered.setBuyerVillageName(buyerVillageName);
            landEntered.setKhasraNum(khasraNo);
            landEntered.setPlotId(plotId);
            landEntered.setTotalLand(totalLandArea);
            landEntered.setSeason(season1);
            landEntered.setYear(financialYear);
            landEntered.setUniqueBuyerId(_uniqueBuyerId);
            landEntered.setJsonObject(landListJsonObject_single);

            landEntered.setBuyerSubDistrictName(buyerSubDistrictName);
            landEntered.setCropArray(jsonArray_crops);

            mDataListLandEntered.add(landEntered);

            ll_detailsOfTheLandEntered.setVisibility(View.VISIBLE);

            // A new adapter is built over the full lists after each addition, so the expanded list
            // shows every land added so far.
            adapter2 = new CustomListAdapterLandEntered(this, mDataListLandEntered, buyerLandListArray);
            lV_detailsOfLandEntered.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();


            // The next land gets the following plot number. Integer.parseInt expects plotId to
            // stay numeric.
            plotId = String.valueOf(Integer.parseInt(plotId) + 1);
            if (mDataListLandEntered.size() > 0) {
                btttn_Next21.setVisibility(View.VISIBLE);
            } else {
                btttn_Next21.setVisibility(View.INVISIBLE);
            }
            // The form is cleared only after a successful addition. The spinner resets go through
            // the placeholder branches, which also clear the sub-district and village lists.
            resetAll();//to clear all views
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }
    /**
     * Finds the crop id for a typed or chosen crop name by exact match, returning "" when no crop
     * master entry matches.
     */
    private String getCropIdOnCropSelection(String cropName) {
        String crop_id = "";
        for (SetDataCrops crop : mDataListCrops) {
            if (crop.getCropName().equals(cropName)) {
                return crop.getCropId().toString();
            }
        }
        return crop_id;
    }

    /**
     * The action bar's up arrow behaves like the back button, including the closing animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set after super.onBackPressed(), so it applies to the transition
        // that call starts.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

    }

    /**
     * Clears the location spinners, text fields, season and crop rows. plotId and the collected
     * lands are kept, so they carry over to the next land.
     */
    private void resetAll() {
        spnr_select_District21.setSelection(0);
        spnr_select_subDistrict21.setSelection(0);
        spnr_select_village21.setSelection(0);
        edt_khasraNum21.setText("");
        edt_TotalArea21.setText("");
        radioGroupSeason.clearCheck();
        linearContainer_Crops.removeAllViews();
    }
}
