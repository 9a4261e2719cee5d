/*
 * Lists orders waiting for dispatch, lets the user pick some, shows their product lines, and then
 * sends those same orders for final dispatch. On start, init reads the retailer's stored
 * credentials and server host, builds three endpoint URLs and posts an XML request whose reply
 * fills the checkable order list. The submit button collects the checked order ids into
 * orderIdsList and posts them as JSON; the reply is flattened into product rows and shown in a
 * second panel that replaces the first. The dispatch button posts the same orderIdsList, so it
 * relies on a submit having filled that array first. One progress dialog is shared by all requests
 * and is hidden or dismissed in each callback.
 */
package fert.goi.dbt.AcknowledgementReceipt;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomRequest;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.OrderDispatch.CustomSubmitOrderDispatchAdapter;
import fert.goi.dbt.RBKmodule.OrderDispatch.SetDataRBKorderDetails;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RBKorderDispatchByHubActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Device identifier from config.getUIDAndroid, the package name, and a value computed from the
     * package name by config.fileToMD5; the identifier and that value go into every request body.
     */
    private String MacAddress = "", myPackageName = "", codeHash = "";
    /**
     * Endpoint URLs, built in init by putting the https scheme and the stored host in front of the
     * matching APIall path.
     */
    private String api_fetchOrdersForDispatch = "", api_fetchOrderDetails = "", api_FinalOrderDispatch = "";
    /**
     * Values read from the MyRetailerDetails preferences in init; any key not stored there holds
     * the default NA.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "", key_webServiceURL = "",
            key_agencyName = "", key_gstIn = "";

    /**
     * The first list shows orders to pick from; the second shows the product rows of the picked
     * orders.
     */
    private ExpandableHeightListView lstVw_rbk_Order, lstVw_sbmit_Order;
    /**
     * Filled by the first fetch. The select-all listener and fetchCheckedOrder read list child i
     * for entry i, so both loops run over this list's size.
     */
    private List<SetDataRBKorderDispatch> mDataList = new ArrayList<>();
    /**
     * Emptied at the start of each details response and then filled with one row per product, each
     * row tagged with its order id.
     */
    private List<SetDataRBKorderDetails> mDataList2 = new ArrayList<>();
    private ArrayList<String> arrList_CountOrderIds;
    private RequestQueue rQueue;
    private CustomRBKorderDispatchAdapter adapter;
    private CustomSubmitOrderDispatchAdapter adapter2;
    private CheckBox chkBox_selectAllOrderId;
    private Config config;
    /**
     * Built by fetchCheckedOrder and sent unchanged by both the details request and the final
     * dispatch request.
     */
    private JSONArray orderIdsList;
    private ProgressDialog pDialog;
    private SelectedLanguageData selecectedLangData;
    private Button btn_rbk_order_dispatch20;
    private Button btn_rbk_submit23;
    private TextView tv_selectAll, tv_frmr_name, tv_villName, tv_order_date_time, tv_order_ByRbk;
    private TextView txt_rbk_order_disptch, txt_rbk_order_details;
    private LinearLayout ll_rbk_order, ll_rbk_order_dispatch_details;

    /**
     * Static copies of the request credentials, written by convertInStatic each time init runs, so
     * they hold the values of the most recently created instance.
     */
    static String _RetailerId = "", _pin, _MacAddress, _aadharUserId, _interfaceType, _loginToken, _codeHash, _stateShortName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_r_b_k_order_dispatch);

        // Needed so the status bar color set on the next line is drawn by this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A custom TextView becomes the action bar title; with DISPLAY_SHOW_CUSTOM as the only
            // display option, the default title is not drawn.
            TextView tv = new TextView(this.getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(layoutParams);
            tv.setText(SelectedLanguageData.DBTINFertilizer);
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            tv.setGravity(Gravity.LEFT);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(tv);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // The dialog is created before init because init shows it before the first request.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // init must run after config and pDialog exist, since it uses both and starts the first
        // network request.
        init();

        chkBox_selectAllOrderId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Copies the select-all state to every row checkbox. Rows are matched by position
                // in the list view.
                for (int i = 0; i < mDataList.size(); i++) {
                    CheckBox chkBox = lstVw_rbk_Order.getChildAt(i).findViewById(R.id.chkBox_selectOrderId);
                    if (isChecked == true) {
                        chkBox.setChecked(true);
                    } else {
                        chkBox.setChecked(false);
                    }
                }
            }
        });

    }

    /**
     * Binds views and sets their localized texts, loads the credentials, builds the URLs, then
     * shows the progress dialog and starts the order fetch.
     */
    private void init() {
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        chkBox_selectAllOrderId = findViewById(R.id.chkBox_selectAllOrderId);
        btn_rbk_order_dispatch20 = findViewById(R.id.btn_rbk_order_dispatch20);
        lstVw_rbk_Order = findViewById(R.id.lstVw_rbk_Order);
        lstVw_sbmit_Order = findViewById(R.id.lstVw_sbmit_Order);
        lstVw_rbk_Order.setExpanded(true);
        lstVw_sbmit_Order.setExpanded(true);

        ll_rbk_order = findViewById(R.id.ll_rbk_order);
        // The screen opens on the order panel; the details panel stays hidden until submitData
        // swaps them.
        ll_rbk_order.setVisibility(View.VISIBLE);
        ll_rbk_order_dispatch_details = findViewById(R.id.ll_rbk_order_dispatch_details);
        ll_rbk_order_dispatch_details.setVisibility(View.GONE);
        txt_rbk_order_disptch = findViewById(R.id.txt_rbk_order_disptch);
        txt_rbk_order_disptch.setText(SelectedLanguageData.RBKOrderDispatch);

        tv_selectAll = findViewById(R.id.tv_selectAll);
        tv_selectAll.setText(SelectedLanguageData.SelectAll);
        tv_frmr_name = findViewById(R.id.tv_frmr_name);
        tv_frmr_name.setText(SelectedLanguageData.FarmerName);
        tv_villName = findViewById(R.id.tv_villName);
        tv_villName.setText(SelectedLanguageData.Village);
        tv_order_date_time = findViewById(R.id.tv_order_date_time);
        tv_order_date_time.setText(SelectedLanguageData.OrderDateAndTime);
        tv_order_ByRbk = findViewById(R.id.tv_order_ByRbk);
        tv_order_ByRbk.setText(SelectedLanguageData.OrderByRBK);
        txt_rbk_order_details = findViewById(R.id.txt_rbk_order_details);
        txt_rbk_order_details.setText(SelectedLanguageData.RBKOrderDispatchDetails);
        btn_rbk_order_dispatch20.setText(SelectedLanguageData.OrderDispatch);
        btn_rbk_submit23 = findViewById(R.id.btn_rbk_submit23);
        btn_rbk_submit23.setText(SelectedLanguageData.Submit);

        SharedPreferences sharedpreferences = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = sharedpreferences.getString("key_RetailerId", "NA");
        // The pin comes from SetDataPin, not from the preferences, so it has no NA default here.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sharedpreferences.getString("key_aadharUserId", "NA");
        key_stateShortName = sharedpreferences.getString("key_stateShortName", "NA");
        key_loginToken = sharedpreferences.getString("key_loginToken", "NA");
        key_webServiceURL = sharedpreferences.getString("key_webServiceURL", "NA");
        key_agencyName = sharedpreferences.getString("key_agencyName", "NA");
        key_gstIn = sharedpreferences.getString("key_gstIn", "NA");

        // If the host key is missing, the stored default NA is used as the host, and requests to
        // these URLs reach the error listeners.
        api_fetchOrdersForDispatch = "https://" + key_webServiceURL + APIall.api_fetchOrdersForDispatch;
        api_fetchOrderDetails = "https://" + key_webServiceURL + APIall.api_fetchOrderDetails;
        api_FinalOrderDispatch = "https://" + key_webServiceURL + APIall.api_FinalOrderDispatch;

        // This queue serves only the first fetch; the details and dispatch requests each build and
        // stop their own queue.
        rQueue = Volley.newRequestQueue(this);
        pDialog.setMessage("Processing...");
        // Shown here and hidden in both callbacks of the fetch.
        SafeUi.show(pDialog);
        makeRequestToFetchOrderForDispatch();
        // Runs after the request is queued; the body is built only when the request is sent, from
        // the instance fields, not from these static copies.
        convertInStatic();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rbk_order_dispatch20:
                makeRequestFinalOrderDispatch();
                break;
            case R.id.btn_rbk_submit23:
                fetchCheckedOrder();
                break;
        }
    }

    /**
     * POSTs an XML body and accepts two reply shapes: an object carrying statusCode and
     * description, or an array of orders.
     */
    private void makeRequestToFetchOrderForDispatch() {

        StringRequest strReq = new StringRequest(Request.Method.POST, api_fetchOrdersForDispatch, new Response.Listener<String>() {
            public void onResponse(String response) {
                pDialog.hide();
                try {
                    // Detects the status object by substring. A reply such as {"statusCode":...}
                    // gives index 2; an order array without that key gives -1 and is parsed as an
                    // array. Index 0 is not tested because a JSON object starts with a brace.
                    if (response.indexOf("statusCode") > 0) {
                        JSONObject jObj = new JSONObject(response);
                        String _statusCode = jObj.getString("statusCode");
                        String _description = jObj.getString("description");
                        // Status 102 sends the user to the login screen; any other status shows
                        // the description and closes this screen.
                        if (_statusCode.equalsIgnoreCase("102")) {
                            config.AlertSuccessAndSwitchToLoginActivity(RBKorderDispatchByHubActivity.this,
                                    "Alert", _description);
                        } else {
                            config.AlertFailWithFinishingActivity(RBKorderDispatchByHubActivity.this,
                                    "Alert", _description);
                        }

                    } else {
                        JSONArray jArray = new JSONArray(response);
                        Log.d("Response", response.toString());

                        // Each field is copied only when its key is present, so absent keys leave
                        // the setter defaults in place.
                        if (jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jObj = jArray.getJSONObject(i);
                                SetDataRBKorderDispatch setData = new SetDataRBKorderDispatch();

                                if (jObj.has("buyerName")) {
                                    setData.setBuyerName(jObj.getString("buyerName"));
                                }
                                if (jObj.has("dispatchAcknowledgmentTimeStamp")) {
                                    setData.setDispatchAcknowledgmentTimeStamp(jObj.getString("dispatchAcknowledgmentTimeStamp"));
                                }
                                if (jObj.has("dispatchTimeStamp")) {
                                    setData.setDispatchTimeStamp(jObj.getString("dispatchTimeStamp"));
                                }
                                if (jObj.has("isSelect")) {
                                    setData.setIsSelect(jObj.getString("isSelect"));
                                }
                                if (jObj.has("orderDate")) {
                                    setData.setOrderDate(jObj.getString("orderDate"));
                                }
                                if (jObj.has("orderId")) {
                                    setData.setOrderId(jObj.getString("orderId"));
                                }
                                if (jObj.has("sNo")) {
                                    setData.setsNo(jObj.getString("sNo"));
                                }
                                if (jObj.has("shopUserName")) {
                                    setData.setShopUserName(jObj.getString("shopUserName"));
                                }
                                if (jObj.has("txnStatus")) {
                                    setData.setTxnStatus(jObj.getString("txnStatus"));
                                }
                                if (jObj.has("villageName")) {
                                    setData.setVillageName(jObj.getString("villageName"));
                                }
                                // Rows are appended without clearing first; this fetch runs once
                                // per init.
                                mDataList.add(setData);
                            }
                            // The adapter is created once, after every row has been parsed.
                            setDataInListView();

                        } else {
                            // An empty array keeps the screen open and shows a No Data Found
                            // alert.
                            config.AlertFailWithOutFinishingActivity(RBKorderDispatchByHubActivity.this,
                                    "Alert", "No Data Found");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply only shows a toast; the dialog was already hidden at the
                    // start of the callback.
                    CustomToastClass.mCustomToastMessage(RBKorderDispatchByHubActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                // String concatenation turns a null error message into the text null.
                Toast.makeText(RBKorderDispatchByHubActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.hide();
            }
        }) {

            @Override
            public String getBodyContentType() {
                // getParamsEncoding is Volley's parameter encoding, UTF-8 by default, and the body
                // bytes below use the same charset.
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                // Built when Volley sends the request, from the current field values. Both status
                // elements are fixed to N and shopUserAadhaarId to 0.
                String outPut = "<root>"
                        + "<rid>" + key_RetailerId + "</rid>"
                        + "<pin>" + key_pin + "</pin>"
                        + "<mac>" + MacAddress + "</mac>"
                        + "<interfaceType>" + Config.interfaceType + "</interfaceType>"
                        + "<stateShortName>" + key_stateShortName + "</stateShortName>"
                        + "<acknowledgeDispatchStatus>N</acknowledgeDispatchStatus>"
                        + "<dispatchStatus>N</dispatchStatus>"
                        + "<aadharUserId>" + key_aadharUserId + "</aadharUserId>"
                        + "<shopUserAadhaarId>0</shopUserAadhaarId>"
                        + "<loginToken>" + key_loginToken + "</loginToken>"
                        + "<codeHash>" + codeHash + "</codeHash>"
                        + "</root>";
                if (outPut == null) {
                    return null;
                } else {
                    try {
                        // Encoded with the same charset that the content type declares.
                        return outPut.getBytes(getParamsEncoding());
                    } catch (UnsupportedEncodingException uee) {
                        return null;
                    }
                }
            }

        };
        // Timeout 0 ms, which HttpURLConnection treats as no timeout, with one retry allowed and a
        // backoff multiplier of 1.
        strReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        rQueue.add(strReq);
    }

    /**
     * Binds the parsed orders to the first list; the adapter draws a checkbox for each row.
     */
    public void setDataInListView() {

        adapter = new CustomRBKorderDispatchAdapter(this, mDataList);
        lstVw_rbk_Order.setAdapter(adapter);
    }

    /**
     * Rebuilds orderIdsList from scratch, using each checked row's checkbox label as its order id,
     * so a later submit replaces the earlier selection.
     */
    private void fetchCheckedOrder() {

        orderIdsList = new JSONArray();
        for (int i = 0; i < mDataList.size(); i++) {

            CheckBox chkBox = lstVw_rbk_Order.getChildAt(i).findViewById(R.id.chkBox_selectOrderId);
            if (chkBox.isChecked()) {
                orderIdsList.put(chkBox.getText().toString().trim());
            }
        }
        // With nothing checked, only a toast is shown and no request is made.
        if (orderIdsList.length() > 0) {

            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestFetchOrderDetails();
        } else {
            CustomToastClass.mCustomToastMessage(this, "Please select any option ");
        }
    }

    /**
     * Sends the selected order ids as a JSON body and expects a JSON array of orders, each with a
     * products array.
     */
    private void makeRequestFetchOrderDetails() {

        // A separate uncached queue is started for this one request and stopped in both callbacks.
        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", key_RetailerId);
            jsonObject.put("pin", key_pin);
            jsonObject.put("mac", MacAddress);
            jsonObject.put("aadharUserId", key_aadharUserId);
            jsonObject.put("interfaceType", Config.interfaceType);
            jsonObject.put("loginToken", key_loginToken);
            jsonObject.put("codeHash", codeHash);
            jsonObject.put("stateShortName", key_stateShortName);
            // Sent as a JSON array of id strings, for example ["A","B"] when two rows are checked.
            jsonObject.put("orderIds", orderIdsList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Response.Listener<JSONArray> responseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jArray) {
                Log.d("RES", jArray.toString());
                SafeUi.dismiss(pDialog);
                // Stops this call's private queue once the reply arrives.
                mRequestQueue.stop();
                // Cleared so a repeated submit shows only the latest rows.
                mDataList2.clear();
                try {
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {

                            JSONObject obj = jArray.getJSONObject(i);
                            arrList_CountOrderIds = new ArrayList<>();
                            String _orderId = "";

                            if (obj.has("orderId")) {
                                _orderId = obj.getString("orderId");
                            }
                            arrList_CountOrderIds.add(_orderId);

                            // getJSONArray throws when products is absent; the catch then shows a
                            // toast, and rows added for earlier orders stay in the list.
                            JSONArray jArray2 = obj.getJSONArray("products");
                            if (jArray2.length() > 0) {

                                for (int j = 0; j < jArray2.length(); j++) {

                                    SetDataRBKorderDetails setData = new SetDataRBKorderDetails();
                                    JSONObject jobj2 = jArray2.getJSONObject(j);
                                    if (jobj2.has("productName")) {
                                        setData.setProductName(jobj2.getString("productName"));
                                    }
                                    if (jobj2.has("plantName")) {
                                        setData.setPlantName(jobj2.getString("plantName"));
                                    }
                                    if (jobj2.has("unitName")) {
                                        setData.setUnitName(jobj2.getString("unitName"));
                                    }
                                    if (jobj2.has("qty")) {
                                        setData.setQty(jobj2.getString("qty"));
                                    }
                                    if (jobj2.has("price")) {
                                        setData.setPrice(jobj2.getString("price"));
                                    }
                                    if (jobj2.has("amount")) {
                                        setData.setAmount(jobj2.getString("amount"));
                                    }
                                    // Each product row carries its order's id. Order A with two
                                    // products and order B with one give three rows: A, A, B.
                                    setData.setOrderId(_orderId);
                                    mDataList2.add(setData);
                                }
                            }
                        }
                        // Called only for a non-empty reply; an empty array leaves the order panel
                        // showing and gives no message.
                        submitData();
                    }

                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(RBKorderDispatchByHubActivity.this, "Failed to get Response, try again later");
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                mRequestQueue.stop();
                CustomToastClass.mCustomToastMessage(RBKorderDispatchByHubActivity.this, "Failed to get Response, try again later");
            }
        };

        // CustomRequest sends the JSON object as the body and hands the reply to responseListener
        // as a JSONArray.
        CustomRequest jsonArrayRequest = new CustomRequest(Request.Method.POST, api_fetchOrderDetails, jsonObject, responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // Same retry policy as the first fetch: timeout 0, one retry, multiplier 1.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        mRequestQueue.add(jsonArrayRequest);
    }

    /**
     * Hides the order panel, shows the details panel and binds the flattened product rows to the
     * second list.
     */
    public void submitData() {

        ll_rbk_order.setVisibility(View.GONE);
        ll_rbk_order_dispatch_details.setVisibility(View.VISIBLE);
        adapter2 = new CustomSubmitOrderDispatchAdapter(this, mDataList2);
        lstVw_sbmit_Order.setAdapter(adapter2);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like the back button, including the exit animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide animation when this screen closes.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Copies the instance credentials into the static fields declared above.
     */
    private void convertInStatic() {
        _RetailerId = key_RetailerId;
        _pin = key_pin;
        _MacAddress = MacAddress;
        _aadharUserId = key_aadharUserId;
        _interfaceType = Config.interfaceType;
        _loginToken = key_loginToken;
        _codeHash = codeHash;
        _stateShortName = key_stateShortName;
    }

    /**
     * POSTs the selected order ids for dispatch and expects one object with statusCode and
     * description.
     */
    private void makeRequestFinalOrderDispatch() {

        RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", key_RetailerId);
            jsonObject.put("pin", key_pin);
            jsonObject.put("mac", MacAddress);
            jsonObject.put("interfaceType", Config.interfaceType);
            jsonObject.put("stateShortName", key_stateShortName);
            jsonObject.put("aadharUserId", key_aadharUserId);
            // The ids from the most recent submit, which are the orders shown in the details
            // panel.
            jsonObject.put("orderIds", orderIdsList);
            jsonObject.put("loginToken", key_loginToken);
            jsonObject.put("codeHash", codeHash);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_FinalOrderDispatch, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jObj) {
                SafeUi.dismiss(pDialog);
                // Stops this call's private queue, as in the details request.
                mRequestQueue.stop();
                try {
                    String _statusCode = jObj.getString("statusCode");
                    String _description = jObj.getString("description");

                    // Status 0 shows the description and goes to the user menu; any other status
                    // shows the description and keeps this screen open.
                    if (_statusCode.equalsIgnoreCase("0")) {
                        config.AlertSuccessAndSwitchToUserMenuActivity(RBKorderDispatchByHubActivity.this, "Success", _description);
                    } else {
                        config.AlertFailWithOutFinishingActivity(RBKorderDispatchByHubActivity.this, "Alert", _description);
                    }

                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(RBKorderDispatchByHubActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                mRequestQueue.stop();
                CustomToastClass.mCustomToastMessage(RBKorderDispatchByHubActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // Same retry policy as the other two requests.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        mRequestQueue.add(jsonObjectRequest);

    }

}
