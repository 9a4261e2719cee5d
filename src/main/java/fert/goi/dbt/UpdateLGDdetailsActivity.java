/*
 * Lets a retailer pick a sub-district and, optionally, a village inside the district stored in the
 * retailer's saved profile, then posts that choice to the server. onCreate sets up the window and
 * title bar, and init reads the profile from SharedPreferences and starts a GET for the district's
 * sub-districts. Each sub-district response fills a spinner. Picking an entry there triggers a GET
 * for its villages, which fills a second spinner. Both lists are preselected once from the stored
 * ids. The buyer* fields hold the current choice, and the mDataList* lists map the shown names
 * back to ids for the POST sent from onClick.
 */
package fert.goi.dbt;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.Volley;

import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSubDistricts;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataVillages;
import fert.goi.dbt.UserMenu.UserMenuActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that onClick can act on the update button; the sub-district
 * and village spinners use their own anonymous listeners.
 */
public class UpdateLGDdetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private Config config;
    private SelectedLanguageData selecectedLangData;
    private Button btttn_Update421;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;

    /**
     * Profile values copied from the "MyRetailerDetails" preferences in init; any key missing
     * there is left as "ND".
     */
    String key_pin, key_webServiceURL, key_districtId, key_loginToken, key_stateShortName, key_districtName, key_lgdDistrictId, key_stateId, key_stateName, key_aadharUserId;
    String key_RetailerId = "";
    String key_agencyName = "";


    private ArrayList<String> arrList_subDistrict, arrList_village;
    /**
     * Current selection state: the names start as "ND" and the ids as "", and the spinner
     * listeners overwrite them. villageId and subDistrictId are overwritten per record while
     * villages are parsed, so afterwards they hold the last record's values.
     */
    private String api_getSubDistrict = "", api_getvillage = "", buyerSubDistrictName = "ND", buyerSubDistrictId = "", buyerVillageName = "ND", buyerVillageId = "",subDistrictId="",villageId="";

    private Spinner spnr_select_subDistrict21, spnr_select_village21;
    private List<SetDataSubDistricts> mDataListSubDistrict = new ArrayList<>();
    private List<SetDataVillages> mDataListVillages = new ArrayList<>();
    /**
     * Set to true once the stored sub-district (or village) has been found and selected. This
     * stops later selections from being forced back to the stored one.
     */
    private boolean onlyOnce = false, onlyOnceVillage = false;
    private TextView txt_agencyName421, txt_stateName421, txt_DistrictName421;
    private String api_updateLGD = APIall.api_lgdUpdate;
    String key_subDistrictId;
    String key_villageId;
    private String MacAddress = "",isQREnabled="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run right after super.onCreate so the custom enter/exit animations apply to this
        // activity's opening.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_update_lgd_details);

        Window window = this.getWindow();
        // This flag is required for setStatusBarColor on the next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(UpdateLGDdetailsActivity.this.getResources().getColor(R.color.brown));

        ActionBar mActionBar = getSupportActionBar();

        // Replaces the default title with a TextView in the bundled font. DISPLAY_SHOW_CUSTOM
        // leaves only the custom view shown.
        if (mActionBar != null) {
            TextView tv_headerText = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_headerText.setLayoutParams(lp);
            tv_headerText.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv_headerText.setTypeface(typeface);
            tv_headerText.setGravity(Gravity.LEFT);
            tv_headerText.setPadding(10, 0, 0, 0);
            tv_headerText.setTextColor(getResources().getColor(R.color.white));
            tv_headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(tv_headerText);
        }
        // To Display Back Button
        mActionBar.setDisplayHomeAsUpEnabled(true);


        // config supplies the network check, the device id and the alert dialog used in init, so
        // it has to exist before init() runs.
        config = new Config(getBaseContext(),this);
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
    }

    private void init() {

        spnr_select_subDistrict21 = findViewById(R.id.spnr_select_subDistrict211);
        spnr_select_village21 = findViewById(R.id.spnr_select_village211);


        txt_agencyName421 = findViewById(R.id.txt_agencyName421);
        txt_stateName421 = findViewById(R.id.txt_stateName421);
        txt_DistrictName421 = findViewById(R.id.txt_DistrictName421);
        btttn_Update421 =findViewById(R.id.btttn_Update421);


        // Every later request reads these fields (retailer id, token, state short name, district
        // ids), so this block must finish before any request method is called.
        SharedPreferences prefs3 = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = prefs3.getString("key_RetailerId", "ND");
        key_pin = SetDataPin.getRetailer_pin();
        key_agencyName = prefs3.getString("key_agencyName", "ND");
        key_aadharUserId = prefs3.getString("key_aadharUserId", "ND");
        isQREnabled = prefs3.getString("key_isQREnabled", "NA");
        key_stateShortName = prefs3.getString("key_stateShortName", "ND");
        key_loginToken = prefs3.getString("key_loginToken", "ND");
        key_webServiceURL = prefs3.getString("key_webServiceURL", "ND");
        key_stateName = prefs3.getString("key_stateName", "ND");
        key_districtName = prefs3.getString("key_districtName", "ND");
        key_lgdDistrictId = prefs3.getString("key_lgdDistrictId", "ND");
        key_districtId = prefs3.getString("key_districtId", "ND");
        key_stateId = prefs3.getString("key_stateId", "ND");


        // These stored ids are only compared against server records in the spinner listeners, to
        // preselect the saved sub-district and village.
        key_subDistrictId = prefs3.getString("key_subDistrictId", "ND");
        key_villageId = prefs3.getString("key_villageId", "ND");

        MacAddress = config.getUIDAndroid();

        // The sub-district lookup is keyed by the LGD district id rather than key_districtId. With
        // "ND" as the saved value, that text is appended to the URL as is.
        api_getSubDistrict = APIall.api_getSubDistrict + key_lgdDistrictId;

        // Without a connection no request is made, so both spinners stay without adapters and the
        // labels below are still filled.
        if (config.isNetworkConnected()) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestGetSubDistrict();
        } else {
            config.AlertFailWithOutFinishingActivity(this, "No Internet Connection", "A WiFi or cellular network connection is required.");
        }

        txt_agencyName421.setText(key_agencyName);
        txt_stateName421.setText(key_stateName);
        txt_DistrictName421.setText(key_districtName);

    }


    /**
     * Fetches the sub-districts once per screen. mDataListSubDistrict is only appended to here and
     * never cleared, which keeps it in step with arrList_subDistrict minus its placeholder.
     */
    private void makeRequestGetSubDistrict() {
        // Stored in a field so makeRequestGetVillages can reuse the same queue and onDestroy can
        // stop it.
        requestQueue = Volley.newRequestQueue(this);

        JsonArrayRequest jsonArrReq = new JsonArrayRequest(Request.Method.GET, api_getSubDistrict, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            // Position 0 is always the "select" prompt, so a record at index i in
                            // mDataListSubDistrict appears at spinner position i + 1.
                            arrList_subDistrict = new ArrayList<String>();
                            arrList_subDistrict.add(selecectedLangData.SelectSubDistrict);
                            // getString throws if any of the three keys is missing, so one bad
                            // record sends the whole response to the catch block and no spinner is
                            // built.
                            for (int i = 0; i < response.length(); i++) {

                                JSONObject jsonObj = response.getJSONObject(i);

                                SetDataSubDistricts data = new SetDataSubDistricts();
                                String key_subDistrictId = jsonObj.getString("subDistrictId");
                                String key_subDistrictName = jsonObj.getString("subDistrictName");
                                String key_districtId = jsonObj.getString("districtId");

                                data.setSubDistrictId(key_subDistrictId);
                                data.setSubDistrictName(key_subDistrictName);
                                data.setDistrictId(key_districtId);

                                mDataListSubDistrict.add(data);
                                arrList_subDistrict.add(key_subDistrictName);

                            }//for end


                            //custom spinner
                            mcustomSpinnerSubDistrict();


                        } catch (Exception e) {
                            // Only reached for a malformed body; HTTP or network failures go to
                            // the error listener below.
                            Toast.makeText(UpdateLGDdetailsActivity.this, selecectedLangData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                Toast.makeText(UpdateLGDdetailsActivity.this, selecectedLangData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
            }
        });

        requestQueue.add(jsonArrReq);
    }


    /**
     * Binds the sub-district names and chains the village load onto each selection. A selection
     * event also arrives for the initial position 0 (the prompt), which clears the village list
     * before preselection moves on.
     */
    public void mcustomSpinnerSubDistrict() {
        spnr_select_subDistrict21.setAdapter(new CustomSpinnerAdapter(UpdateLGDdetailsActivity.this, android.R.layout.simple_list_item_1, arrList_subDistrict));

        spnr_select_subDistrict21.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                buyerSubDistrictName = parent.getItemAtPosition(position).toString();
                // Maps the chosen name back to its id by exact match. The prompt entry yields ""
                // because no record carries that name.
                buyerSubDistrictId = getSubDistrictIdOnSubDistrictNameSelection(buyerSubDistrictName);

                // preselect the stored sub-district the first time the list is shown
                if (!onlyOnce) {

                    // Example: records [A id 11, B id 12] give spinner items [prompt, A, B]. With
                    // stored id "12" the match is at i = 1, so position 2 (B) is selected.
                    for (int i = 0; i < mDataListSubDistrict.size(); i++) {


                        if (mDataListSubDistrict.get(i).getSubDistrictId().equalsIgnoreCase(key_subDistrictId)) {

                            // setSelection fires this listener again for the new position, and
                            // that second call fetches the villages. Setting onlyOnce first stops
                            // the search from repeating.
                            spnr_select_subDistrict21.setSelection(i + 1);
                            onlyOnce = true;
                            break;
                        }

                    }

                }


                // A prompt choice resets the village spinner to just its own prompt with no
                // network call; any real sub-district loads its villages from the server.
                if (buyerSubDistrictName.equalsIgnoreCase(selecectedLangData.SelectSubDistrict)) {
                    arrList_village = new ArrayList<String>();
                    arrList_village.add(selecectedLangData.SelectVillage);
                    mcustomSpinnerVillages();

                } else {
                    api_getvillage = APIall.api_getvillage + buyerSubDistrictId;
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
     * Linear scan returning the first record with the same case-sensitive name. With duplicate
     * names the earlier id wins, and no match returns "".
     */
    public String getSubDistrictIdOnSubDistrictNameSelection(String subDistrictName) {

        for (SetDataSubDistricts subDistrict : mDataListSubDistrict) {
            if (subDistrict.getSubDistrictName().equals(subDistrictName)) {
                return subDistrict.getSubDistrictId();
            }
        }

        return "";

    }

    /**
     * Rebuilt after every village response. A new adapter resets the spinner to position 0, so
     * buyerVillageName becomes the prompt until a village is picked.
     */
    public void mcustomSpinnerVillages() {
        spnr_select_village21.setAdapter(new CustomSpinnerAdapter(UpdateLGDdetailsActivity.this, android.R.layout.simple_list_item_1, arrList_village));

        spnr_select_village21.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                buyerVillageName = parent.getItemAtPosition(position).toString();
                buyerVillageId = getVillageIdOnVillageNameSelection(buyerVillageName);


                // preselect the stored village the first time the list is shown
                if (!onlyOnceVillage) {

                    // Same offset rule as the sub-district spinner. Because onlyOnceVillage stays
                    // true after the first match, villages loaded for later sub-districts open on
                    // the prompt.
                    for (int i = 0; i < mDataListVillages.size(); i++) {


                        if (mDataListVillages.get(i).getVillageId().equalsIgnoreCase(key_villageId)) {

                            spnr_select_village21.setSelection(i + 1);
                            onlyOnceVillage = true;
                            break;
                        }

                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Called on each real sub-district selection. A response that arrives after a newer selection
     * still replaces the village list.
     */
    public void makeRequestGetVillages() {
        // Normally the queue from the sub-district request already exists; a new one is created
        // only if it does not.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(UpdateLGDdetailsActivity.this);

        JsonArrayRequest jsonArrReq = new JsonArrayRequest(Request.Method.GET, api_getvillage, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            arrList_village = new ArrayList<String>();
                            arrList_village.add(selecectedLangData.SelectVillage);
                            // Cleared on every response so name-to-id lookups only see villages of
                            // the current sub-district, unlike the sub-district list.
                            mDataListVillages.clear();
                            for (int i = 0; i < response.length(); i++) {

                                JSONObject jsonObj = response.getJSONObject(i);

                                SetDataVillages data = new SetDataVillages();
                                // Any missing key throws, and the catch block shows the failure
                                // toast; the village spinner then keeps its previous contents.
                                villageId = jsonObj.getString("villageId");
                                String key_villageNameInEnglish = jsonObj.getString("villageNameInEnglish");
                                subDistrictId = jsonObj.getString("subDistrictId");

                                data.setVillageId(villageId);
                                data.setVillageNameInEnglish(key_villageNameInEnglish);
                                data.setSubDistrictId(subDistrictId);

                                mDataListVillages.add(data);
                                arrList_village.add(key_villageNameInEnglish);

                            }//for end
                            mcustomSpinnerVillages();

                        } catch (Exception e) {
                            Toast.makeText(UpdateLGDdetailsActivity.this, selecectedLangData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);

                Toast.makeText(UpdateLGDdetailsActivity.this, selecectedLangData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();

            }
        });

        requestQueue.add(jsonArrReq);
    }

    /**
     * Matches on the English village name only, case-sensitive, returning the first hit or "" for
     * the prompt and unknown names.
     */
    public String getVillageIdOnVillageNameSelection(String villageName) {

        for (SetDataVillages village : mDataListVillages) {
            if (village.getVillageNameInEnglish().equals(villageName)) {
                return village.getVillageId();
            }
        }

        return "";

    }

    @Override
    public void onClick(View view) {

        // Only the update button is handled here; clicks from any other view fall through with no
        // effect.
        if (view.getId() == R.id.btttn_Update421) {

            // A village is optional. Leaving the prompt selected sends an empty villageId, not the
            // prompt text.
            if (buyerVillageName.equalsIgnoreCase(SelectedLanguageData.SelectVillage)) {

                buyerVillageId = "";
            }
            // A sub-district is required. The prompt text itself is shown as the message and
            // nothing is sent.
            if (buyerSubDistrictName.equalsIgnoreCase(SelectedLanguageData.SelectSubDistrict)) {
                CustomToastClass.mCustomToastMessage(this, SelectedLanguageData.SelectSubDistrict);
                return;
            }


            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestUpdateLGDdetails();
        }


    }

    /**
     * Uses a private queue that bypasses the response cache, separate from requestQueue, so
     * onDestroy does not stop this request.
     */
    private void makeRequestUpdateLGDdetails() {
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);

        HashMap<String, String> params = new HashMap<String, String>();

        // These keys form the JSON body. The two ids come from the spinners and the rest from the
        // saved profile.
        params.put("retailerId", key_RetailerId);
        params.put("subDistrictId", buyerSubDistrictId);
        params.put("villageId", buyerVillageId);
        params.put("interfaceType", Config.interfaceType);
        params.put("entity", "lgdUpdate");
        params.put("loginToken", key_loginToken);
        params.put("stateShortName", key_stateShortName);

        // The device id and Aadhaar user id are sent only when the stored QR flag is "Y", compared
        // ignoring case; the default "NA" omits them.
        if (isQREnabled.equalsIgnoreCase("Y")) {
            params.put("mac", MacAddress);
            params.put("aadharUserId", key_aadharUserId);
        }

        // The map is turned into a JSON object body for the POST. Both callbacks run on the main
        // thread, so they can touch the dialog and start activities.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, api_updateLGD, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                SafeUi.dismiss(pDialog);
                try {

                    String key_status = response.getString("statusCode");
                    // The value is unused, but a response without "description" throws and is
                    // reported as a failure even when statusCode is "0".
                    response.getString("description");


                    // Only statusCode "0" closes this screen and opens the user menu. Any other
                    // code just dismisses the dialog and leaves the form as it was.
                    if (key_status.equalsIgnoreCase("0")) {
                        finish();
                        Toast.makeText(UpdateLGDdetailsActivity.this, SelectedLanguageData.Success, Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(UpdateLGDdetailsActivity.this, UserMenuActivity.class));
                    }


                } catch (JSONException e) {
                    SafeUi.dismiss(pDialog);
                    CustomToastClass.mCustomToastMessage(UpdateLGDdetailsActivity.this, "Failed to get Response, try again later");

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(UpdateLGDdetailsActivity.this, "Failed to get Response, try again later");
            }
        }) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // Adding request to volley request queue
        int socketTimeout = 0;
        // A timeout of 0 ms is handed by HurlStack to HttpURLConnection, where zero means no
        // connect or read timeout; retries and backoff keep Volley's defaults.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        queue.add(request);

    }

    @Override
    protected void onDestroy() {
        // Cancels pending sub-district or village requests so their callbacks do not touch views
        // of a destroyed activity.
        if (requestQueue != null) requestQueue.stop();
        super.onDestroy();
    }
}
