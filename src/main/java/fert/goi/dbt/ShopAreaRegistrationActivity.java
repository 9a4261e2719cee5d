/*
 * Lets a retailer record the shop's position. Fetch reads a fix from GPSTracker, shows the
 * latitude and longitude, and reveals Save. Save posts them as JSON to the latLongUpdate endpoint,
 * together with the retailer's stored identity fields. On statusCode "0" the coordinates are
 * committed to MyRetailerDetails and the user menu opens; "102" sends the user to login, and any
 * other code shows the server's description. The identity values sent are read once by init, from
 * SharedPreferences and Config, during onCreate.
 */
package fert.goi.dbt;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.LoginPkg.GPSTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the shop's location: the retailer stands at the shop, fetches the device's location and
 * saves it through latLongUpdate.json. On success the new latitude and longitude are stored, so the
 * user menu stops asking for the shop area.
 */
public class ShopAreaRegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    private Config config;
    private ProgressDialog pDialog;
    private GPSTracker gps;
    private TextView txt_view_latitude12, txt_view_longitude12;
    private LinearLayout ll_save_location12;

    /**
     * Read in init from MyRetailerDetails; a missing key reads as "ND" and is sent as that text.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "",
            key_loginToken = "", key_webServiceURL = "";
    private String MacAddress = "", codeHash = "";
    /**
     * Set only by a successful fetch; Save stays hidden until then, so a save sends fetched
     * values.
     */
    private String latitude = "", longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_shop_area_registration);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            TextView tv_headerText = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_headerText.setLayoutParams(lp);
            tv_headerText.setText(SelectedLanguageData.DBTINFertilizer);
            tv_headerText.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            tv_headerText.setGravity(Gravity.LEFT);
            tv_headerText.setPadding(10, 0, 0, 0);
            tv_headerText.setTextColor(getResources().getColor(R.color.white));
            tv_headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(tv_headerText);
        }
        mActionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext(), this);
        // Created once and reused by each save; SafeUi shows and dismisses it, so a reply arriving
        // after the screen closed does not crash the app.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
    }

    private void init() {
        ((TextView) findViewById(R.id.tv_shopAreaRegis12)).setText(SelectedLanguageData.ShopAreaRegistration);
        ((TextView) findViewById(R.id.tv_PleaseGoTo)).setText(SelectedLanguageData.Pleasegotoyourshopsellingcenterandpressbelowbuttontofetchlocation);
        ((TextView) findViewById(R.id.tv_label_Lat)).setText(SelectedLanguageData.Latitude);
        ((TextView) findViewById(R.id.tv_label_lon)).setText(SelectedLanguageData.Longitude);
        ((TextView) findViewById(R.id.button_fetch_location111)).setText(SelectedLanguageData.FetchLocation);
        ((TextView) findViewById(R.id.button_save_location111)).setText(SelectedLanguageData.Save);
        txt_view_latitude12 = findViewById(R.id.txt_view_latitude12);
        txt_view_longitude12 = findViewById(R.id.txt_view_longitude12);
        ll_save_location12 = findViewById(R.id.ll_save_location12);
        txt_view_latitude12.setText("");
        txt_view_longitude12.setText("");
        // Save appears only once a location has been fetched.
        ll_save_location12.setVisibility(View.GONE);

        // Identity values are read once here; a change to MyRetailerDetails while this screen is
        // open is not picked up.
        SharedPreferences prefs = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = prefs.getString("key_RetailerId", "ND");
        // The pin comes from SetDataPin's static holder, not from preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prefs.getString("key_aadharUserId", "ND");
        key_stateShortName = prefs.getString("key_stateShortName", "ND");
        key_loginToken = prefs.getString("key_loginToken", "ND");
        key_webServiceURL = prefs.getString("key_webServiceURL", "ND");

        // These two values are sent as mac and codeHash in the request.
        MacAddress = config.getUIDAndroid();
        codeHash = config.fileToMD5(config.getPackageName(getApplicationContext()));

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_fetch_location111) {
            // The shop's position comes from the device's GPS/network fix (GPSTracker asks for the
            // location permission when it is missing).
            gps = new GPSTracker(getApplicationContext(), this);
            // When GPSTracker reports that it cannot get a location, its settings alert is shown
            // and nothing is stored.
            if (!gps.canGetLocation()) {
                gps.showSettingsAlert();
            } else if (gps.getLatitude() == 0.0 && gps.getLongitude() == 0.0) {
                CustomToastClass.mCustomToastMessage(this, "Location not available yet, please try again");
            } else {
                // String.valueOf keeps the double's full text, e.g. 17.385 becomes "17.385"; that
                // same text is both shown and sent.
                latitude = String.valueOf(gps.getLatitude());
                longitude = String.valueOf(gps.getLongitude());
                txt_view_latitude12.setText(latitude);
                txt_view_longitude12.setText(longitude);
                ll_save_location12.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.button_save_location111) {
            // Without a connection, no dialog is shown and no request is made; the alert leaves
            // the user on this screen.
            if (config.isNetworkConnected()) {
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestLatLongUpdate();
            } else {
                config.AlertFailWithOutFinishingActivity(this, "No Internet Connection", "A WiFi or cellular network connection is required.");
            }
        }
    }

    private void makeRequestLatLongUpdate() {
        // Each save builds its own queue with no cache, so a reply never comes from an earlier
        // response. The queue is started before the request is added, and
        // MyVolleyRequestManager.stopWhenFinished is given it.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);

        // Every value is a string, and the map becomes the JSON body, e.g. "latitude":"17.385";
        // the key order in the body is not fixed.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("aadharUserId", key_aadharUserId);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("entity", "latLongUpdate");
        params.put("stateShortName", key_stateShortName);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://" + key_webServiceURL + APIall.latLongUpdate, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed first on every path, including malformed replies.
                SafeUi.dismiss(pDialog);
                try {
                    String statusCode = response.getString("statusCode");
                    String description = response.getString("description");
                    // statusCode is compared as text, so "0" counts as success but "00" does not.
                    if (statusCode.equalsIgnoreCase("0")) {
                        SharedPreferences.Editor editor = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit();
                        editor.putString("key_latitude", latitude);
                        editor.putString("key_longitude", longitude);
                        // commit writes synchronously, so the new coordinates are stored before
                        // the user menu is opened.
                        editor.commit();
                        config.AlertSuccessAndSwitchToUserMenuActivity(ShopAreaRegistrationActivity.this, SelectedLanguageData.Success, SelectedLanguageData.ShopArearegistrationsuccessful);
                    } else if (statusCode.equalsIgnoreCase("102")) {
                        // Code "102" opens the login screen, showing the server's description.
                        config.AlertSuccessAndSwitchToLoginActivity(ShopAreaRegistrationActivity.this, "Alert", description);
                    } else {
                        config.AlertFailWithOutFinishingActivity(ShopAreaRegistrationActivity.this, "Alert", description);
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(ShopAreaRegistrationActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and non-2xx replies end here with a generic toast; the fetched
                // values stay, so Save can be pressed again.
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(ShopAreaRegistrationActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        // gps exists only after Fetch was pressed; stopping it ends location updates when the
        // screen is destroyed.
        if (gps != null) {
            gps.stopUsingGPS();
        }
        super.onDestroy();
    }
}
