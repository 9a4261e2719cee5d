/*
 * Shows a read-only summary of the logged-in retailer. onCreate secures and styles the window and
 * action bar, builds the Config, language-data and progress-dialog objects, then calls init. init
 * binds the label and value TextViews and sets the labels from static SelectedLanguageData
 * strings. It then reads the values from the private "MyRetailerDetails" preferences, masks the
 * mobile number and hands off to setData, which copies the values into the views. Back navigation,
 * from the action bar or the system button, closes the screen with a slide-out animation.
 */
package fert.goi.dbt.Admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import fert.goi.dbt.Config;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.R;
import fert.goi.dbt.SelectedLanguageData;

public class DealerDetailsActivity extends AppCompatActivity
{
    private TextView txt_agencyy_name,txt_mac,txt_distrct,txt_state,txt_mob_numbr,txt_retailerrID,txt_gst_in_num,txt_dealer_detailss;
    private TextView tv_r_id,tv_agency_name34,tv_mob_number,tv_state_name,tv_district_name,tv_gstIn_Num,tv_mac;
    private ProgressDialog pDialog;
    private Config config;
    private SelectedLanguageData selecectedLangData;

    /**
     * Each key_ field is overwritten in init before setData runs, so these empty initial strings
     * are never displayed.
     */
    private String  key_RetailerId = "",key_pin = "",key_aadharUserId = "",
                    key_stateShortName = "",key_loginToken = "",key_webServiceURL = "",key_ekycOrAuth = "",key_gstIn = "",key_agencyName = "",key_mobileNo = "",key_stateName = "",key_districtName = "";
    private String MacAddress = "";
    private String myPackageName = "";
    private String codeHash = "";
    /**
     * Masked copy of key_mobileNo built in init; setData shows this instead of the raw number.
     */
    private String lastFourDigitVisible = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays
        // while the retailer ID, GSTIN and mobile number are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Called in onCreate so that the enter/exit pair applies to the transition into this
        // activity.
        overridePendingTransition(R.anim.enter, R.anim.exit);

        setContentView(R.layout.activity_dealer_details);

        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag must be set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, such as the title
            // and the up arrow, so the custom TextView replaces the default title.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }
        // Must come after setDisplayOptions, which would otherwise clear the up arrow again.
        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(DealerDetailsActivity.this, R.style.MyCustomAlertDialogStyle);
        // The background is fully transparent, so only the content styled by
        // MyCustomAlertDialogStyle is drawn.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();
    }

    private void init()
    {
        //tv_ views show the values, txt_ views show the labels

        tv_r_id = findViewById(R.id.tv_r_id);
        tv_agency_name34 = findViewById(R.id.tv_agency_name34);
        tv_mob_number = findViewById(R.id.tv_mob_number);
        tv_state_name = findViewById(R.id.tv_state_name);
        tv_district_name = findViewById(R.id.tv_district_name);
        tv_gstIn_Num = findViewById(R.id.tv_gstIn_Num);
        tv_mac = findViewById(R.id.tv_mac);

        txt_dealer_detailss = findViewById(R.id.txt_dealer_detailss);
        txt_retailerrID = findViewById(R.id.txt_retailerrID);
        txt_agencyy_name = findViewById(R.id.txt_agencyy_name);
        txt_mob_numbr = findViewById(R.id.txt_mob_numbr);
        txt_state = findViewById(R.id.txt_state);
        txt_distrct = findViewById(R.id.txt_distrct);
        txt_gst_in_num = findViewById(R.id.txt_gst_in_num);
        txt_mac = findViewById(R.id.txt_mac);

        // Shown to the user in tv_mac by setData.
        MacAddress = config.getUIDAndroid();

        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        txt_dealer_detailss.setText(SelectedLanguageData.DealerDetails);
        txt_retailerrID.setText(SelectedLanguageData.RetailerId);
        txt_agencyy_name.setText(SelectedLanguageData.AgencyName);
        txt_mob_numbr.setText(SelectedLanguageData.MobileNumber);
        txt_state.setText(SelectedLanguageData.State);
        txt_distrct.setText(SelectedLanguageData.District);
        txt_gst_in_num.setText(SelectedLanguageData.GSTINNo);
        txt_mac.setText(SelectedLanguageData.Mac);


        //getting data here from shared preferences
        SharedPreferences prfs = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        // A missing key yields "NA", so an unset value appears as NA rather than as a blank field.
        key_RetailerId = prfs.getString("key_RetailerId", "NA");
        // The PIN is the only value taken from SetDataPin's static getter rather than from the
        // preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prfs.getString("key_aadharUserId", "NA");
        key_stateShortName = prfs.getString("key_stateShortName", "NA");
        key_loginToken = prfs.getString("key_loginToken", "NA");
        key_webServiceURL = prfs.getString("key_webServiceURL", "NA");
        key_ekycOrAuth = prfs.getString("key_ekycOrAuth", "NA");
        key_gstIn = prfs.getString("key_gstIn", "NA");
        key_agencyName = prfs.getString("key_agencyName", "NA");
        key_mobileNo = prfs.getString("key_mobileNo", "NA");
        key_stateName = prfs.getString("key_stateName", "NA");
        key_districtName = prfs.getString("key_districtName", "NA");

        //last 4 char are visible here

        lastFourDigitVisible = key_mobileNo.replaceAll("\\w(?=\\w{4})", "*");

        // By this point, every word character followed by at least four more has been replaced
        // with *, so "9876543210" becomes "******3210". The "NA" fallback is too short to match
        // and stays "NA".
        setData();

    }

    /**
     * Depends on init having bound the views and read the values first; it only copies the
     * prepared strings into the value TextViews.
     */
    private void setData()
    {
        tv_r_id.setText(key_RetailerId);
        tv_agency_name34.setText(key_agencyName);
        tv_mob_number.setText(lastFourDigitVisible);
        tv_state_name.setText(key_stateName);
        tv_district_name.setText(key_districtName);
        tv_gstIn_Num.setText(key_gstIn);
        tv_mac.setText(MacAddress);

    }


    @Override
    public boolean onSupportNavigateUp()
    {
        // Routes the action-bar up arrow through onBackPressed so both paths get the same exit
        // animation; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide animation applies to the activity that is
        // finishing.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
