/*
 * Drives the first screen in two network steps. onCreate fills the static texts, stores the device
 * fields and requests the language list. Each reply row goes into mDataList and, in the same
 * order, into the spinner, so a spinner position indexes mDataList directly. Proceed takes the
 * selected entry and fetches its labels, which are written into SelectedLanguageData's public
 * static fields by reflection. Only then is the choice saved and the next screen opened. The
 * application context is kept in a static field for other classes to read.
 */
package fert.goi.dbt.Languages;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fert.goi.dbt.APIall;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.DeviceRegistration.DeviceRegistrationActivity;
import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

/**
 * Launcher: lists the languages, loads the chosen language's labels into SelectedLanguageData,
 * stores the choice and the device's brand/model/manufacturer in "Pref_Lang", then opens Login
 * when key_LoginStatus is "true" and device registration otherwise.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate, so it holds null until this screen has been created once.
     */
    private static Context contextOfApplication;
    private Spinner spnr_select_language;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    /**
     * Kept parallel to the spinner's items; onClick relies on both having the same order.
     */
    private List<SetDataLanguages> mDataList = new ArrayList<>();

    public static Context getContextOfApplication() {
        return contextOfApplication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        contextOfApplication = getApplicationContext();

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            TextView titleET = new TextView(getApplicationContext());
            titleET.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Shows whatever text the static field holds when the screen is created, before any
            // new labels are loaded.
            titleET.setText(SelectedLanguageData.DBTINFertilizer);
            titleET.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            titleET.setGravity(Gravity.LEFT);
            titleET.setTextColor(getResources().getColor(R.color.white));
            titleET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(titleET);
        }

        spnr_select_language = findViewById(R.id.spnr_select_language);
        ((TextView) findViewById(R.id.tv_welcome1)).setText(SelectedLanguageData.welcome);
        ((TextView) findViewById(R.id.tv_select_language1)).setText(SelectedLanguageData.SelectLanguage);
        ((TextView) findViewById(R.id.txt_dbtINfert)).setText(SelectedLanguageData.DBTINFertilizer);
        findViewById(R.id.ll_proceed).setOnClickListener(this);

        // Written on every launch, so these fields always describe the current device.
        getSharedPreferences("Pref_Lang", Context.MODE_PRIVATE).edit()
                .putString("brand", Build.BRAND)
                .putString("model", Build.MODEL)
                .putString("manufacturer", Build.MANUFACTURER)
                .apply();

        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        // The transparent window background leaves only the dialog's styled content visible.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestQueue = Volley.newRequestQueue(this);
        makeRequestGetLanguages();
    }

    private void makeRequestGetLanguages() {
        SafeUi.show(pDialog);
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, APIall.api_Languages, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            ArrayList<String> arrList_languages = new ArrayList<>();
                            // Each element must carry languageId, language and languageEng. A
                            // missing key throws JSONException and ends in the toast; rows read
                            // before the failure stay in mDataList, but no adapter is set.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObj = response.getJSONObject(i);
                                String language = jsonObj.getString("language");
                                String languageEng = jsonObj.getString("languageEng");
                                // Example: language "Français" and languageEng "French" give the
                                // spinner label "Français (French)".
                                SetDataLanguages data = new SetDataLanguages(jsonObj.getString("languageId"), language, languageEng, language + " (" + languageEng + ")");
                                mDataList.add(data);
                                arrList_languages.add(data.getlanguagePLUSlanguageEng());
                            }
                            spnr_select_language.setAdapter(new CustomSpinnerAdapter(MainActivity.this, android.R.layout.simple_list_item_1, arrList_languages));
                            String selected = getSharedPreferences("Pref_Lang", Context.MODE_PRIVATE).getString("selected_lang", "");
                            // The saved choice is matched by English name, ignoring case. Every
                            // entry is checked, so with duplicate names the last match stays
                            // selected.
                            for (int i = 0; i < mDataList.size(); i++) {
                                if (mDataList.get(i).getLanguageEng().equalsIgnoreCase(selected)) {
                                    spnr_select_language.setSelection(i);
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                Toast.makeText(MainActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(request);
    }

    @Override
    public void onClick(View v) {
        // Before the list has loaded, or after it failed, a click does nothing.
        if (v.getId() == R.id.ll_proceed && !mDataList.isEmpty()) {
            // The spinner position doubles as the index into mDataList because both were filled in
            // the same loop.
            makeRequestGetLabels(mDataList.get(spnr_select_language.getSelectedItemPosition()));
        }
    }

    private void makeRequestGetLabels(final SetDataLanguages language) {
        SafeUi.show(pDialog);
        // The language id is appended directly to the labels URL.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, APIall.api_all_labels + language.getLanguageId(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        // Each key names a static text of SelectedLanguageData; unknown keys are skipped.
                        Iterator<String> keys = response.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                // getField finds only public fields, and set(null, …) writes a
                                // static one. A key with no such field, or a field that cannot
                                // take a String, throws and is skipped, leaving that text
                                // unchanged.
                                SelectedLanguageData.class.getField(key).set(null, response.getString(key));
                            } catch (Exception ignored) {
                            }
                        }
                        // The choice is saved only after the labels arrived, so a failed request
                        // leaves the previous choice in place.
                        getSharedPreferences("Pref_Lang", Context.MODE_PRIVATE).edit()
                                .putString("selected_lang", language.getLanguageEng())
                                .putString("key_languageId", language.getLanguageId())
                                .apply();
                        SharedPreferences shrdMyRetailerDetails = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
                        // Only a stored value of "true" (any case) opens Login; an absent key
                        // defaults to "false" and leads to registration.
                        boolean registered = shrdMyRetailerDetails.getString("key_LoginStatus", "false").equalsIgnoreCase("true");
                        startActivity(new Intent(MainActivity.this, registered ? LoginActivity.class : DeviceRegistrationActivity.class));
                        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                        // Finishing removes this screen from the back stack, so Back does not
                        // return to the language list.
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                Toast.makeText(MainActivity.this, SelectedLanguageData.FailedtogetResponsetryagainlater, Toast.LENGTH_LONG).show();
            }
        });
        requestQueue.add(request);
    }
}
