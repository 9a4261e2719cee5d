/*
 * Lets an admin remove a shop user whose shopUserType is "3". onCreate secures and styles the
 * window, builds Config, language data and a progress dialog, and calls init, which reads the
 * session values from the "MyRetailerDetails" preferences, builds both endpoints, sets the
 * localized labels and starts makeRequestFetchActiveUsers. That response fills two parallel lists,
 * user objects in mDataList and their "name(aadhaarNo)" strings in arrList_users, which back the
 * spinner. Picking an entry maps its string back to an aadharUserId, which onClick sends through
 * makeRequestToDeleteUser. Each request runs on its own short-lived RequestQueue, and the outcome
 * is shown through Config alerts or a toast.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.LoginPkg.SetDataFetchActiveUsers;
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

public class DeleteRBKuserActivity extends AppCompatActivity implements View.OnClickListener
{
    private Button btn_delete_user;
    private TextView txt_delete_user,txtvw_select;
    private Spinner spnr_select_user45;

    private Config config;
    private SelectedLanguageData selecectedLangData;
    private ProgressDialog pDialog;
    /**
     * Reassigned to a fresh object for every user in the fetched array; only objects of type "3"
     * are kept in mDataList.
     */
    private SetDataFetchActiveUsers obj_setdata;
    private String MacAddress = "";
    private String myPackageName = "";
    private String codeHash = "";
    private String api_fetchActiveUsers = "";
    /**
     * Overwritten for every user in the loop, so after parsing it holds the type of the last user
     * in the response.
     */
    private String shopUserType = "";

    /**
     * Set by the spinner listener and sent as shopUserAadhaarId. It stays "" until a selection is
     * made, or when the selected text matches no entry.
     */
    private String aadharUserIdOfSelectedUser = "";

    /**
     * mDataList and arrList_users are appended in the same branch, so they have the same length
     * and order, and index i of one describes index i of the other.
     */
    private List<SetDataFetchActiveUsers> mDataList;
    private ArrayList<String> arrList_users;

    /**
     * The key_ values fall back to "no_key_..." placeholders in init, and those placeholders are
     * sent to the server as-is if a preference is missing.
     */
    private String key_RetailerId = "";
    private String key_pin = "";
    private String key_aadharUserId = "";
    private String key_stateShortName = "";
    private String key_loginToken = "";
    private String key_webServiceURL = "";

    private String api_DeleteUser = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps screenshots and non-secure displays from showing the listed names and
        // Aadhaar numbers.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        overridePendingTransition(R.anim.enter, R.anim.exit);

        setContentView(R.layout.activity_delete_user);

        Window window = getWindow();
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
            // Only DISPLAY_SHOW_CUSTOM is kept here, which clears the up arrow; it is re-enabled
            // on the next step, so that order must stay.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);

        }
        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(DeleteRBKuserActivity.this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        init();

    }

    private void init()
    {

        spnr_select_user45 = findViewById(R.id.spnr_select_user45);
        txt_delete_user = findViewById(R.id.txt_delete_user);
        txtvw_select = findViewById(R.id.txtvw_select);

        btn_delete_user = findViewById(R.id.btn_delete_user);

        MacAddress = config.getUIDAndroid();

        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);


        SharedPreferences prfs1 = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = prfs1.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN comes from SetDataPin's static getter, not from the preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = prfs1.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = prfs1.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = prfs1.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = prfs1.getString("key_webServiceURL", "no_key_webServiceURL");


        api_fetchActiveUsers = "https://"+key_webServiceURL+ APIall.api_fetchActiveUsers;
        // The delete endpoint is taken from APIall as-is, without prefixing the stored host.
        api_DeleteUser = APIall.api_DeleteRBKUser;


        txt_delete_user.setText(SelectedLanguageData.DeleteRBKUser);
        txtvw_select.setText(SelectedLanguageData.Select);
        btn_delete_user.setText(SelectedLanguageData.DeleteRBKUser);


        //progress dialog show here
        pDialog.setMessage("Processing...");
        // The dialog is shown before the request starts; the success, parse-failure and error
        // callbacks each dismiss it.
        SafeUi.show(pDialog);
        makeRequestFetchActiveUsers();

    }

    private void makeRequestFetchActiveUsers()
    {
        // No cache plus a plain HurlStack network: every call builds and starts its own queue, and
        // the callbacks stop it once the single response has arrived.
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        final RequestQueue mRequestQueue = new RequestQueue(cache, network);
        mRequestQueue.start();

        Map<String, String> jsonParams = new HashMap<String, String>();

        // Every body value is a string; "entity" set to "get_users" selects the listing, and the
        // version is sent as a fixed literal.
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("version", "3.77");
        jsonParams.put("mac", MacAddress);
        jsonParams.put("stateShortName", key_stateShortName);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("entity", "get_users");
        jsonParams.put("webServiceURL", key_webServiceURL);
        jsonParams.put("codeHash", codeHash);
        jsonParams.put("loginToken", key_loginToken);


        JSONObject jsonObject = new JSONObject(jsonParams);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,api_fetchActiveUsers, jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        // The dialog is dismissed and the queue stopped before parsing, so both
                        // happen even if parsing later throws.
                        SafeUi.dismiss(pDialog);
                        mRequestQueue.stop();

                        try
                        {
                            // A response with "listUsers" is treated as data; any other response
                            // is read as a status reply.
                            if (response.has("listUsers"))
                            {
                                // Both lists are rebuilt on each response, replacing whatever an
                                // earlier response stored.
                                mDataList = new ArrayList<SetDataFetchActiveUsers>();
                                arrList_users = new ArrayList<String>();

                                JSONArray jsonarray = response.getJSONArray("listUsers");

                                String shopUserName="",aadharUserId="",aadharNo="",mobileNo="";
                                String shopuserPlusAadhar = "";

                                for (int i = 0; i < jsonarray.length(); i++)
                                {
                                    JSONObject user = jsonarray.getJSONObject(i);

                                    //collect the data
                                    obj_setdata = new SetDataFetchActiveUsers();

                                    // getString throws JSONException if any of these five keys is
                                    // missing for any user. That aborts the whole loop before the
                                    // spinner is set, and the catch shows a toast instead.
                                    shopUserName = user.getString("shopUserName");
                                    aadharUserId = user.getString("aadharUserId");
                                    aadharNo = user.getString("aadharNo");
                                    shopUserType = user.getString("shopUserType");
                                    mobileNo = user.getString("mobileNo");

                                    // Compares the type as a string, ignoring case; users of any
                                    // other type are left out of both lists, and their objects are
                                    // discarded.
                                    if(shopUserType.equalsIgnoreCase("3"))  //only users of type 3 are listed
                                    {
                                        //set data in model class/pojo class here
                                        obj_setdata.setShopUserName(shopUserName);
                                        obj_setdata.setAadharUserId(aadharUserId);
                                        obj_setdata.setAadharNo(aadharNo);
                                        obj_setdata.setShopUserType(shopUserType);
                                        obj_setdata.setMobileNo(mobileNo);

                                        //set shopuserPlusAdhar in model/pojo class
                                        shopuserPlusAadhar = shopUserName + "("+aadharNo+")";
                                        // The same concatenation is added to arrList_users, so the
                                        // spinner text equals this field exactly. For example,
                                        // name "Name" and aadharNo "1234" give "Name(1234)", which
                                        // is what getAdharUserIdOnAdharSelection later matches on.
                                        obj_setdata.setShopuserPLUSaadhar(shopuserPlusAadhar);

                                        mDataList.add(obj_setdata);

                                        //set list here for arrayAdapter
                                        arrList_users.add(shopUserName + "("+aadharNo+")");
                                    }

                                }

                                //call customSpinnerAdapterFetchActiveUsers here
                                if(arrList_users.size()>0)
                                {
                                    //call method here
                                    mCustomSpinnerFetchActiveUsers();

                                }else
                                    {
                                        // Reached when "listUsers" is empty or contains no type
                                        // "3" user.
                                        config.AlertFailWithFinishingActivity(DeleteRBKuserActivity.this, "Alert", "No Data Found");
                                    }

                            }else
                                {
                                    // Without "listUsers", both "statusCode" and "description" are
                                    // required; if either is absent, getString throws and the
                                    // catch shows the toast.
                                    String statusCode = response.getString("statusCode");
                                    String description = response.getString("description");

                                    // "102" hands the description to the alert that switches to
                                    // the login activity; every other code uses the alert that
                                    // keeps this activity open.
                                    if(statusCode.equalsIgnoreCase("102"))
                                    {
                                        config.AlertSuccessAndSwitchToLoginActivity(DeleteRBKuserActivity.this, "Alert", description);

                                    }else
                                        {
                                            config.AlertFailWithOutFinishingActivity(DeleteRBKuserActivity.this, "Alert", description);
                                        }
                                }

                        } catch (JSONException e)
                        {
                            // Reached when an expected key is missing or has the wrong type; the
                            // user sees a generic retry message.
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(DeleteRBKuserActivity.this, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        // Covers network failures and HTTP error responses; the queue is stopped
                        // here too, since no success callback will run.
                        SafeUi.dismiss(pDialog);
                        mRequestQueue.stop();
                        CustomToastClass.mCustomToastMessage(DeleteRBKuserActivity.this, "Failed to get Response, try again later");
                    }
                }
        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                // Sets the JSON content type explicitly; no other headers are sent.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }

        };

        // The initial timeout of 0 is passed to HurlStack as the connect and read timeout, which
        // HttpURLConnection treats as no time limit.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        mRequestQueue.add(jsonObjectRequest);
    }

    // creating custom arrayAdapter for select user
    public void mCustomSpinnerFetchActiveUsers()
    {
        // Called only after a non-empty arrList_users has been built.
        CustomSpinnerAdapter dataAdapter_users;
        dataAdapter_users = new CustomSpinnerAdapter(DeleteRBKuserActivity.this, android.R.layout.simple_list_item_1, arrList_users);

        spnr_select_user45.setAdapter(dataAdapter_users);

        spnr_select_user45.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id)
            {
                // The item text is one of the "name(aadhaarNo)" strings from arrList_users.
                String selecteditem = parentView.getItemAtPosition(position).toString();

                // A Spinner also reports its initial selection at position 0 after the adapter is
                // set, so the first listed user's id is filled in without a tap.
                aadharUserIdOfSelectedUser =  getAdharUserIdOnAdharSelection(selecteditem); //here we will get aadharUserId

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

    }

    /**
     * Does a linear search of mDataList for the display string. If two users share name and
     * Aadhaar number, the first match wins; if nothing matches, it returns "".
     */
    public String getAdharUserIdOnAdharSelection(String selecteditem)
    {
        //get shop_adhar name here
        for (SetDataFetchActiveUsers userDetails : mDataList)
        {
            if (userDetails.getShopuserPLUSaadhar().equals(selecteditem))
            {
                return userDetails.getAadharUserId().toString();
            }
        }
        return "";

    }

    @Override
    public void onClick(View v)
    {
        // Only btn_delete_user is handled; any other view id falls through to default and does
        // nothing.
        switch (v.getId())
        {
            case R.id.btn_delete_user:

                //delete button clicked
                pDialog.setMessage("Processing...");
                // The dialog is shown first; each callback of the delete request dismisses it.
                SafeUi.show(pDialog);
                // Sends whatever aadharUserIdOfSelectedUser holds at this moment, including "" if
                // no user was resolved.
                makeRequestToDeleteUser();
                break;

            default:
                break;
        }

    }

    private void makeRequestToDeleteUser()
    {
        // Like the fetch, this builds a fresh uncached queue per click and stops it in whichever
        // callback runs.
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        final RequestQueue mRequestQueue2 = new RequestQueue(cache, network);
        mRequestQueue2.start();

        Map<String, String> jsonParams = new HashMap<String, String>();

        // Unlike the fetch body, this one has no version, entity or webServiceURL fields. It
        // identifies both the logged-in admin and the user to delete.
        jsonParams.put("rid", key_RetailerId);
        jsonParams.put("pin", key_pin);
        jsonParams.put("mac", MacAddress);
        jsonParams.put("stateShortName", key_stateShortName);
        jsonParams.put("interfaceType", Config.interfaceType);
        jsonParams.put("aadharUserId", key_aadharUserId);  //here login aadharUserId that is of admin
        jsonParams.put("shopUserAadhaarId", aadharUserIdOfSelectedUser);  //here aadharUserId of selected user from spinner
        jsonParams.put("loginToken", key_loginToken);
        jsonParams.put("codeHash", codeHash);


        JSONObject jsonObject = new JSONObject(jsonParams);

        JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(Request.Method.POST,api_DeleteUser, jsonObject,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        SafeUi.dismiss(pDialog);
                        mRequestQueue2.stop();

                        try {

                            // If the reply has no "statusCode", the dialog is already dismissed
                            // and nothing further is shown.
                            if(response.has("statusCode"))
                            {
                                String statusCode = response.getString("statusCode");
                                String description = response.getString("description");

                                // "0" means the delete succeeded and hands off to the alert that
                                // switches to the user menu; "102" goes to the login alert; any
                                // other code shows its description and stays on this screen.
                                if (statusCode.equalsIgnoreCase("0"))
                                {
                                    config.AlertSuccessAndSwitchToUserMenuActivity(DeleteRBKuserActivity.this, "Success", description);

                                } else if (statusCode.equalsIgnoreCase("102"))
                                {
                                    config.AlertSuccessAndSwitchToLoginActivity(DeleteRBKuserActivity.this, "Alert", description);

                                } else
                                {
                                    config.AlertFailWithOutFinishingActivity(DeleteRBKuserActivity.this, "Alert", description);
                                }
                            }

                        } catch (JSONException e) {
                            // Reached, for example, when "statusCode" is present but "description"
                            // is missing.
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(DeleteRBKuserActivity.this, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        SafeUi.dismiss(pDialog);
                        mRequestQueue2.stop();
                        CustomToastClass.mCustomToastMessage(DeleteRBKuserActivity.this, "Failed to get Response, try again later");
                    }
                }
        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }

        };
        // Same retry policy as the fetch request: a timeout of 0, with Volley's default retry
        // count and backoff multiplier.
        jsonObjectRequest2.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue2.add(jsonObjectRequest2);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Sends the up arrow through onBackPressed so both exits share the same animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Applied after super.onBackPressed so it animates the finishing activity.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
