/*
 * Lets a retailer pick one of their shop users from a spinner and ask the server to delete that
 * user. On creation the screen reads the retailer's stored details and builds both endpoint URLs
 * from the saved web service host. It then posts a get_users request while a progress dialog
 * shows. The reply fills two lists: mDataList with every returned user, and arrList_users with
 * labels only for users whose type is "2", which feed the spinner. Picking an entry maps its label
 * back to an aadharUserId, the delete button posts a delete_user request with that id, and reply
 * status codes choose which Config alert runs next.
 */
package fert.goi.dbt.Admin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.LoginPkg.SetDataFetchActiveUsers;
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
 * Implements View.OnClickListener so onClick can handle the delete button; btn_delete_user is the
 * only id its switch acts on.
 */
public class DeleteUserActivity extends AppCompatActivity implements View.OnClickListener
{
    private Config config;
    private SelectedLanguageData selecectedLangData;
    /**
     * Spinner filled only after the get_users reply arrives, so it stays empty while that request
     * is in flight.
     */
    private Spinner spnr_select_user45;
    private TextView txt_delete_user;
    private TextView txtvw_select;
    private Button btn_delete_user;
    private String MacAddress="";
    private String myPackageName="";
    /**
     * Value from Config derived from the package name, sent as codeHash in both requests.
     */
    private String codeHash="";
    private ProgressDialog pDialog;
    private String api_fetchActiveUsers ="";
    /**
     * Spinner labels for type "2" users only; entry positions match spinner positions because the
     * adapter is built straight from this list.
     */
    private ArrayList<String> arrList_users;
    /**
     * Every user from the last get_users reply, whatever its type; getAdharUserIdOnAdharSelection
     * searches this list, not arrList_users.
     */
    private List<SetDataFetchActiveUsers> mDataList;
    private SetDataFetchActiveUsers obj_setdata;
    /**
     * Held as a field but rewritten for each user in the parse loop, so after parsing it only
     * holds the last user's type.
     */
    private String shopUserType ="";
    /**
     * Stays empty until a spinner selection resolves, and stays empty if no user matches the
     * label; sent as aadharUserId in delete_user.
     */
    private String aadharUserIdOfSelectedUser="";
    /**
     * An empty string means no spinner entry has been reported yet; onClick refuses to send a
     * delete while it is empty.
     */
    private String str_selected_user="";

    /**
     * Filled in init from the MyRetailerDetails preferences; a missing key leaves its "no_key_..."
     * default, which is then sent or built into URLs as is.
     */
    private String key_RetailerId ="", key_pin ="", key_aadharUserId ="", key_stateShortName="",
            key_loginToken ="",  key_webServiceURL="";

    private String api_DeleteUser="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and display of this window on non-secure screens.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_delete_user);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView tv = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv.setTypeface(typeface);
            tv.setGravity(Gravity.LEFT);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM );
            actionBar.setCustomView(tv);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Config and the progress dialog must exist before init runs, because init reads device
        // data through config and shows pDialog.
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(DeleteUserActivity.this, R.style.MyCustomAlertDialogStyle);
        // Transparent window background so only the dialog's styled content is drawn.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    private void init()
    {
        spnr_select_user45 = findViewById(R.id.spnr_select_user45);
        txt_delete_user = findViewById(R.id.txt_delete_user);
        txtvw_select = findViewById(R.id.txtvw_select);
        btn_delete_user = findViewById(R.id.btn_delete_user);
        // Device id, package name and hash are read once here and reused by both requests.
        MacAddress=config.getUIDAndroid();
        myPackageName=config.getPackageName(getApplicationContext());
        codeHash=config.fileToMD5(myPackageName);
        txt_delete_user.setText(SelectedLanguageData.DeleteUser);
        txtvw_select.setText(SelectedLanguageData.Select);
        btn_delete_user.setText(SelectedLanguageData.Delete);
        SharedPreferences prefs = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = prefs.getString("key_RetailerId", "no_key_RetailerId");
        // The pin comes from SetDataPin's static getter, not from the preferences file like the
        // other keys.
        key_pin=SetDataPin.getRetailer_pin();
        key_aadharUserId = prefs.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = prefs.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = prefs.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL  = prefs.getString("key_webServiceURL", "no_key_webServiceURL");
        api_fetchActiveUsers = "https://"+key_webServiceURL + APIall.api_fetchActiveUsers;
        api_DeleteUser="https://"+key_webServiceURL+APIall.api_Delete_User;

        // The dialog is shown before the fetch starts and is dismissed in every callback, success
        // or error.
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestFetchActiveUsers();
    }
    private void makeRequestFetchActiveUsers()
    {
        // Each call builds its own queue with NoCache, so the reply always comes from the network.
        com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);
        // The map becomes the JSON request body through new JSONObject(params).
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid",key_RetailerId);
        params.put("pin",key_pin);
        // The version string is sent in both requests, so keep it in step with makeRequestToDeleteUser.
        params.put("version","3.77");
        params.put("mac",MacAddress);
        params.put("stateShortName",key_stateShortName);
        params.put("interfaceType", Config.interfaceType);
        // entity tells the server which operation to run; the delete request sends delete_user
        // instead.
        params.put("entity","get_users");
        params.put("webServiceURL",key_webServiceURL);
        params.put("codeHash",codeHash);
        com.android.volley.toolbox.JsonObjectRequest jr = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                api_fetchActiveUsers, new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        SafeUi.dismiss(pDialog);
                        try
                        {
                            // A reply with listUsers is treated as success; any other reply is
                            // read as a status code and description.
                            if (response.has("listUsers"))
                            {
                                mDataList =new ArrayList<>();
                                arrList_users = new ArrayList<String>();
                                JSONArray listUsers = response.getJSONArray("listUsers");
                                // Each user becomes one SetDataFetchActiveUsers entry, even if it
                                // is not shown in the spinner.
                                for (int j = 0; j < listUsers.length(); ++j) {
                                    JSONObject user = listUsers.getJSONObject(j);
                                    obj_setdata = new SetDataFetchActiveUsers();
                                    String shopUserName="";
                                    String aadharNo="";
                                    String mobileNo="";
                                    String aadharUserId="";
                                    // Reset for each user so a user without shopUserType does not
                                    // inherit the previous user's type.
                                    shopUserType="";
                                    // Any missing key leaves its value as an empty string rather
                                    // than failing the parse.
                                    if (user.has("shopUserName"))
                                    {
                                        shopUserName = user.getString("shopUserName");
                                    }
                                    if (user.has("aadharUserId"))
                                    {
                                        aadharUserId = user.getString("aadharUserId");
                                    }
                                    if (user.has("aadharNo"))
                                    {
                                        aadharNo = user.getString("aadharNo");
                                    }
                                    if(user.has("shopUserType"))
                                        shopUserType = user.getString("shopUserType");

                                    if (user.has("mobileNo"))
                                    {
                                        mobileNo = user.getString("mobileNo");
                                    }
                                    obj_setdata.setShopUserName(shopUserName);
                                    obj_setdata.setAadharUserId(aadharUserId);
                                    obj_setdata.setAadharNo(aadharNo);
                                    obj_setdata.setShopUserType(shopUserType);
                                    obj_setdata.setMobileNo(mobileNo);
                                    // The label "name(aadharNo)", such as "A(123)", is the key
                                    // that getAdharUserIdOnAdharSelection matches. It must be
                                    // built exactly as the spinner entry below.
                                    obj_setdata.setShopuserPLUSaadhar(shopUserName+"("+aadharNo+")");
                                    mDataList.add(obj_setdata);
                                    // Only type "2" users are offered for deletion; other types
                                    // stay in mDataList but never appear in the spinner.
                                    if(shopUserType.equalsIgnoreCase("2"))
                                    {
                                        arrList_users.add(shopUserName+"("+aadharNo+")");
                                    }
                                }
                                // With no type "2" users the screen shows an alert through the
                                // finishing variant instead of an empty spinner.
                                if (arrList_users.size()>0)
                                {
                                    mCustomSpinnerFetchActiveUsers();
                                }
                                else
                                {
                                    config.AlertFailWithFinishingActivity(DeleteUserActivity.this, "Alert","No Data Found");
                                }
                            }
                            else
                            {
                                // getString throws JSONException if statusCode or description is
                                // absent, which falls to the catch block and its toast.
                                String statusCode=response.getString("statusCode");
                                String description=response.getString("description");
                                // Status "102" sends the user to the login screen; any other code
                                // only shows the description and keeps this screen open.
                                if (statusCode.equalsIgnoreCase("102"))
                                {
                                    config.AlertSuccessAndSwitchToLoginActivity(DeleteUserActivity.this, "Alert",description);
                                }
                                else
                                {
                                    config.AlertFailWithOutFinishingActivity(DeleteUserActivity.this,"Alert",description);
                                }
                            }
                        }
                        catch(JSONException e1)
                        {
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(DeleteUserActivity.this,"Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {
            // Runs for network failures, timeouts and HTTP error statuses, none of which reach
            // onResponse.
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(DeleteUserActivity.this,"Failed to get Response, try again later");
            }
        }) {
            // Sets the JSON content type header on the request; the body itself comes from the
            // JSONObject passed above.
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError
            {
                Map<String,String> headers  = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }};
        // A zero timeout, which HurlStack hands to HttpURLConnection where zero means no limit,
        // with one retry and a 1.0 backoff multiplier.
        jr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        queue.add(jr);
    }
    /**
     * Called only after arrList_users has at least one entry, so the adapter never gets an empty
     * list from this path.
     */
    public void mCustomSpinnerFetchActiveUsers()
    {
        CustomSpinnerAdapter mAdapter = new CustomSpinnerAdapter(DeleteUserActivity.this,
                android.R.layout.simple_list_item_1,arrList_users);
        spnr_select_user45.setAdapter(mAdapter);
        spnr_select_user45.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The label is read back from the adapter, so it is exactly the string built in
                // the parse loop.
                str_selected_user=parent.getItemAtPosition(position).toString();
                aadharUserIdOfSelectedUser=getAdharUserIdOnAdharSelection(str_selected_user);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }
    /**
     * Linear search over mDataList returning the first user whose stored label equals the given
     * one; with duplicate labels the first user wins, and with no match it returns an empty
     * string.
     */
    public String getAdharUserIdOnAdharSelection(String selectedAdhar)
    {
        for(SetDataFetchActiveUsers user : mDataList)
        {
            if (user.getShopuserPLUSaadhar().equals(selectedAdhar))
            {
                return user.getAadharUserId().toString();
            }
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_delete_user:
                // Guards against deleting before any user has been selected; the Snackbar is
                // anchored to the title view.
                if (str_selected_user.equalsIgnoreCase(""))
                {
                    Snackbar.make(txt_delete_user, SelectedLanguageData.SelectUser, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }
                else {
                    // Same dialog reused; it is dismissed again by whichever callback handles the
                    // delete reply.
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestToDeleteUser();
                }
                break;
        }
    }
    /**
     * Builds the same kind of one-off queue and POST as the fetch, but sends entity delete_user
     * with the selected aadharUserId and the login token, and no webServiceURL.
     */
    private void makeRequestToDeleteUser()
    {
        com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid",key_RetailerId);
        params.put("pin",key_pin);
        params.put("version","3.77");
        params.put("mac",MacAddress);
        params.put("stateShortName",key_stateShortName);
        params.put("interfaceType", Config.interfaceType);
        params.put("entity","delete_user");
        // Sends whatever the last selection resolved to, which is an empty string if the label
        // matched no user.
        params.put("aadharUserId",aadharUserIdOfSelectedUser);
        params.put("loginToken",key_loginToken);
        params.put("codeHash",codeHash);
        com.android.volley.toolbox.JsonObjectRequest jr = new com.android.volley.toolbox.JsonObjectRequest(com.android.volley.Request.Method.POST,
                api_DeleteUser, new JSONObject(params),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        SafeUi.dismiss(pDialog);
                        try
                        {
                            // A reply without statusCode shows nothing; the dialog is already
                            // dismissed, so the screen simply stays as it was.
                            if (response.has("statusCode"))
                            {
                                String statusCode=response.getString("statusCode");
                                String description=response.getString("description");
                                // Status "0" shows the description and moves to the user menu;
                                // "102" goes to login; any other code keeps this screen open.
                                if (statusCode.equalsIgnoreCase("0"))
                                {
                                    ///service success
                                    config.AlertSuccessAndSwitchToUserMenuActivity(DeleteUserActivity.this, "Success",description);
                                }
                                else if (statusCode.equalsIgnoreCase("102"))
                                {
                                    config.AlertSuccessAndSwitchToLoginActivity(DeleteUserActivity.this, "Alert",description);

                                }
                                else
                                {
                                    config.AlertFailWithOutFinishingActivity(DeleteUserActivity.this, "Alert",description);
                                }
                            }

                        }
                        catch(JSONException e1)
                        {
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(DeleteUserActivity.this,"Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(DeleteUserActivity.this,"Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String,String> getHeaders() throws AuthFailureError
            {
                Map<String,String> headers  = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }};
        jr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        queue.add(jr);
        // Logs the request object after it has been queued.
        Log.d("Request==", jr.toString());
    }
    @Override
    public boolean onSupportNavigateUp()
    {
        // Up navigation reuses the back path so both exits play the same animation.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Called after super.onBackPressed so the exit animation replaces the default one for this
        // finish.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
