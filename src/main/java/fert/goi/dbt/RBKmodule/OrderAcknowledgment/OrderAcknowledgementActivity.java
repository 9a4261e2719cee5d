/*
 * Lets a retailer acknowledge farmer orders that have already been dispatched. On start it posts
 * an XML request for those orders, shows them as a checkable list, and lets the user pick some,
 * one at a time or through a select-all box. The picked ids are posted as JSON to fetch product
 * lines per order, and the result replaces the list panel with a details panel. A final JSON post
 * acknowledges the same ids and routes the user by the returned status code. The ids collected in
 * orderIdsList are shared between the details and final requests, so the final request depends on
 * a selection having been collected first.
 */
package fert.goi.dbt.RBKmodule.OrderAcknowledgment;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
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

/**
 * The onClick handler switches on view ids, so the two submit buttons reach it only if they are
 * registered with this activity as their click listener.
 */
public class OrderAcknowledgementActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_ordr_ack9, tv_select_all, tv_farmmer_name, tv_villagge, tv_orderDaateTime, txt_rbk_ack_details, tv_dispatchDateTiime;
    private CustomRBKorderAckAdapter adapter;
    private CustomSubmitOrderDispatchAdapter adapter2;
    /**
     * Created again for each order while detail responses are parsed, then given that order's id.
     */
    private ArrayList<String> arrList_CountOrderIds;
    private ExpandableHeightListView lstVw_Order_ack9, lstVw_sbmit_ack9;
    private Button btn_rbk_ack9, btn_ack_submit9;
    private CheckBox chkBox_selectAll9;
    /**
     * Device identifier, package name and codeHash are filled once in init and then sent with
     * every request body.
     */
    private String MacAddress = "", myPackageName = "", codeHash = "";
    private RequestQueue rQueue;
    private Config config;
    private ProgressDialog pDialog;
    /**
     * Full https URLs, built in init from the stored web service host and the paths in APIall.
     */
    private String api_fetchOrdersForAck = "", api_fetchOrderDetails = "", api_FinalOrderAck = "";
    /**
     * Values read from the "MyRetailerDetails" preferences, where any missing key falls back to
     * the literal "NA"; key_pin comes from SetDataPin instead.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "", key_webServiceURL = "", key_agencyName = "", key_gstIn = "";
    /**
     * Rows of the order list, appended in the fetch response; the list adapter and the select-all
     * and selection loops all index by its size.
     */
    private List<SetDataRBKorderAck> mDataList = new ArrayList<>();
    /**
     * Product lines across all selected orders, cleared at the start of every details response
     * before it is refilled.
     */
    private List<SetDataRBKorderDetails> mDataList2 = new ArrayList<>();
    /**
     * Two panels that swap: the order list is visible first, and submitData hides it and shows the
     * details panel.
     */
    private LinearLayout ll_rbk_order9, ll_rbk_order_ack_details9;
    private SelectedLanguageData selecectedLangData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and stops the window showing on non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_order_acknowledgement);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.brown));
        // Replaces the action bar title with a custom TextView so the localized title can use the
        // bundled Amble font at 18sp.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            TextView mTitleTextView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mTitleTextView.setLayoutParams(layoutParams);
            mTitleTextView.setText(SelectedLanguageData.DBTINFertilizer);
            mTitleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            mTitleTextView.setGravity(Gravity.LEFT);
            mTitleTextView.setTextColor(this.getResources().getColor(R.color.white));
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(mTitleTextView);
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // The dialog's window background is made transparent so only the custom style's content is
        // drawn.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // init must run before the listener below is set, because it is init that looks up
        // chkBox_selectAll9; init also fires the first network request.
        init();

        chkBox_selectAll9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each row's checkbox is reached through the list's child view at the same index,
                // so there must be a child view for every position from 0 to mDataList.size() - 1.
                // Checking the box ticks every row and unchecking it clears every row.
                for (int i = 0; i < mDataList.size(); i++) {
                    View v = lstVw_Order_ack9.getChildAt(i);
                    CheckBox dynamicCheckBox = v.findViewById(R.id.chkBox_selectOrderId);
                    if (b) {
                        dynamicCheckBox.setChecked(true);
                    } else {
                        dynamicCheckBox.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Resolves device and app identifiers, binds views, loads stored credentials, sets localized
     * labels and builds URLs, then shows the progress dialog and starts the order fetch.
     */
    private void init() {
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        // codeHash is whatever Config.fileToMD5 returns for this app's package name.
        codeHash = config.fileToMD5(myPackageName);
        chkBox_selectAll9 = findViewById(R.id.chkBox_selectAll9);
        btn_rbk_ack9 = findViewById(R.id.btn_rbk_ack9);
        btn_rbk_ack9.setText(SelectedLanguageData.Submit);
        btn_ack_submit9 = findViewById(R.id.btn_ack_submit9);
        btn_ack_submit9.setText(SelectedLanguageData.Submit);
        txt_ordr_ack9 = findViewById(R.id.txt_ordr_ack9);
        tv_select_all = findViewById(R.id.tv_select_all);
        tv_farmmer_name = findViewById(R.id.tv_farmmer_name);
        tv_villagge = findViewById(R.id.tv_villagge);
        tv_orderDaateTime = findViewById(R.id.tv_orderDaateTime);
        txt_rbk_ack_details = findViewById(R.id.txt_rbk_ack_details);
        tv_dispatchDateTiime = findViewById(R.id.tv_dispatchDateTiime);
        lstVw_Order_ack9 = findViewById(R.id.lstVw_Order_ack9);
        lstVw_sbmit_ack9 = findViewById(R.id.lstVw_sbmit_ack9);
        // Both lists are set expanded so they can sit inside the scrolling layout.
        lstVw_Order_ack9.setExpanded(true);
        lstVw_sbmit_ack9.setExpanded(true);
        ll_rbk_order9 = findViewById(R.id.ll_rbk_order9);
        ll_rbk_order9.setVisibility(View.VISIBLE);
        ll_rbk_order_ack_details9 = findViewById(R.id.ll_rbk_order_ack_details9);
        ll_rbk_order_ack_details9.setVisibility(View.GONE);

        final SharedPreferences sharedPref = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = sharedPref.getString("key_RetailerId", "NA");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sharedPref.getString("key_aadharUserId", "NA");
        key_stateShortName = sharedPref.getString("key_stateShortName", "NA");
        key_loginToken = sharedPref.getString("key_loginToken", "NA");
        key_webServiceURL = sharedPref.getString("key_webServiceURL", "NA");
        key_agencyName = sharedPref.getString("key_agencyName", "NA");
        key_gstIn = sharedPref.getString("key_gstIn", "NA");

        txt_ordr_ack9.setText(SelectedLanguageData.FarmerOrderAcknowledgment);
        tv_select_all.setText(SelectedLanguageData.SelectAll);
        tv_farmmer_name.setText(SelectedLanguageData.FarmerName);
        tv_villagge.setText(SelectedLanguageData.Village);
        tv_orderDaateTime.setText(SelectedLanguageData.OrderDateTime);
        tv_dispatchDateTiime.setText(SelectedLanguageData.DispatchDateAndTime);
        txt_rbk_ack_details.setText(SelectedLanguageData.DispatchackDetails);

        api_fetchOrdersForAck = "https://" + key_webServiceURL + APIall.api_fetchOrdersForAck;
        api_fetchOrderDetails = "https://" + key_webServiceURL + APIall.api_fetchOrderDetails;
        api_FinalOrderAck = "https://" + key_webServiceURL + APIall.api_FinalOrderAck;
        // The shared app-wide queue serves only the first fetch; the later two requests each use
        // their own short-lived queue.
        rQueue = Volley.newRequestQueue(this);
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestToFetchOrderForAck();
    }

    /**
     * btn_ack_submit9 collects the checked orders and loads their details; btn_rbk_ack9 sends the
     * final acknowledgment for the ids collected before.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rbk_ack9:
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestFinalOrderAck();
                break;
            case R.id.btn_ack_submit9:
                fetchCheckedOrder();
                break;
        }
    }

    /**
     * Posts an XML body and expects either a JSON array of orders or a JSON object carrying
     * statusCode and description.
     */
    private void makeRequestToFetchOrderForAck() {
        StringRequest sr = new StringRequest(Request.Method.POST, api_fetchOrdersForAck, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is hidden before parsing so that the alerts and toasts below are not
                // covered by it.
                pDialog.hide();
                try {
                    // Any response whose text contains "statusCode" after its first character
                    // takes the error branch. For example, {"statusCode":"1",...} finds the key at
                    // index 2, while an array of orders without that key gives -1 and is parsed as
                    // a list.
                    if (response.indexOf("statusCode") > 0) {
                        JSONObject jsonObject = new JSONObject(response);
                        final String statusCode = jsonObject.getString("statusCode");
                        String description = jsonObject.getString("description");
                        // Shows the server's description in an alert that finishes the activity.
                        config.AlertFailWithFinishingActivity(OrderAcknowledgementActivity.this, "Alert", description);

                    } else {
                        JSONArray jsonArray = new JSONArray(response);
                        Log.d("Response", response.toString());
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                SetDataRBKorderAck obj = new SetDataRBKorderAck();
                                // Each field is copied only when the key is present, so absent
                                // keys leave the setter uncalled rather than throwing.
                                if (jsonObject1.has("sNo")) {
                                    obj.setsNo(jsonObject1.getString("sNo"));
                                }
                                if (jsonObject1.has("shopUserName")) {
                                    obj.setShopUserName(jsonObject1.getString("shopUserName"));
                                }
                                if (jsonObject1.has("villageName")) {
                                    obj.setVillageName(jsonObject1.getString("villageName"));
                                }
                                if (jsonObject1.has("orderId")) {
                                    obj.setOrderId(jsonObject1.getString("orderId"));
                                }
                                if (jsonObject1.has("txnStatus")) {
                                    obj.setTxnStatus(jsonObject1.getString("txnStatus"));
                                }
                                if (jsonObject1.has("buyerName")) {
                                    obj.setBuyerName(jsonObject1.getString("buyerName"));
                                }
                                if (jsonObject1.has("orderDate")) {
                                    obj.setOrderDate(jsonObject1.getString("orderDate"));
                                }
                                if (jsonObject1.has("isSelect")) {
                                    obj.setIsSelect(jsonObject1.getString("isSelect"));
                                }
                                if (jsonObject1.has("dispatchTimeStamp")) {
                                    obj.setDispatchTimeStamp(jsonObject1.getString("dispatchTimeStamp"));
                                }
                                if (jsonObject1.has("dispatchAcknowledgmentTimeStamp")) {
                                    obj.setDispatchAcknowledgmentTimeStamp(jsonObject1.getString("dispatchAcknowledgmentTimeStamp"));
                                }
                                mDataList.add(obj);
                            }
                            // The adapter is bound once, after every row has been added.
                            setDataInListView();
                        } else {
                            // An empty array keeps the activity open and shows "No Data Found".
                            config.AlertFailWithOutFinishingActivity(OrderAcknowledgementActivity.this, "Alert", "No Data Found");
                        }
                    }

                } catch (JSONException e) {
                    // Reached when the text is neither valid JSON nor has the expected shape, such
                    // as a non-array body without "statusCode" past the first character.
                    CustomToastClass.mCustomToastMessage(OrderAcknowledgementActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the message is shown; the list stays empty and the
                // activity stays open.
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                Toast.makeText(OrderAcknowledgementActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                pDialog.hide();
            }
        }) {

            // The content type is declared as XML with the request's parameter encoding, which is
            // UTF-8 by Volley's default.
            @Override
            public String getBodyContentType() {
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Field values are concatenated straight into the XML. acknowledgeDispatchStatus
                // is fixed at N and dispatchStatus at Y. The Aadhaar user id fills both
                // aadharUserId and shopUserAadhaarId.
                String requestBody = "<root><rid>" + key_RetailerId + "</rid><pin>" + key_pin + "</pin><mac>" + MacAddress + "</mac><interfaceType>" + Config.interfaceType + "</interfaceType><" +
                        "stateShortName>" + key_stateShortName + "</stateShortName><acknowledgeDispatchStatus>N</acknowledgeDispatchStatus><dispatchStatus>Y</dispatchStatus><aadharUserId>" + key_aadharUserId + "</aadharUserId>" +
                        "<shopUserAadhaarId>" + key_aadharUserId + "</shopUserAadhaarId>" +
                        "<loginToken>" + key_loginToken + "</loginToken>" +
                        "<codeHash>" + codeHash + "</codeHash></root>";
                try {
                    // The body is encoded with the same charset named in getBodyContentType; if
                    // that charset is unsupported, no body is sent.
                    return requestBody == null ? null : requestBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }
        };
        // An initial timeout of 0 ms is passed to HttpURLConnection, which treats 0 as no timeout.
        // The retry count and backoff keep Volley's defaults.
        sr.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        rQueue.add(sr);
    }

    public void setDataInListView() {
        adapter = new CustomRBKorderAckAdapter(OrderAcknowledgementActivity.this, mDataList);
        lstVw_Order_ack9.setAdapter(adapter);
    }

    /**
     * Holds the ids from the most recent selection; it is set only by fetchCheckedOrder and is
     * read by both later requests.
     */
    private JSONArray orderIdsList;

    /**
     * Rebuilds the id array from scratch on every press, so ids from an earlier press are dropped.
     */
    private void fetchCheckedOrder() {
        orderIdsList = new JSONArray();
        for (int i = 0; i < mDataList.size(); i++) {
            View v = lstVw_Order_ack9.getChildAt(i);
            CheckBox dynamicCheckBox = v.findViewById(R.id.chkBox_selectOrderId);
            if (dynamicCheckBox.isChecked()) {
                // The row checkbox's text, trimmed, is taken as the order id.
                String check_orderId = dynamicCheckBox.getText().toString().trim();
                orderIdsList.put(check_orderId);
            }
        }
        // With nothing checked, no request is sent and a toast asks for a selection.
        if (orderIdsList.length() > 0) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestFetchOrderDetails();
        } else {
            CustomToastClass.mCustomToastMessage(OrderAcknowledgementActivity.this, "Please select any option ");
        }
    }

    /**
     * Sends the selected ids as JSON and expects a JSON array of orders, each carrying an orderId
     * and a products array.
     */
    private void makeRequestFetchOrderDetails() {
        // A dedicated queue with no cache is started here and stopped in both listeners, so its
        // threads end once this one request completes.
        final RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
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
            // The JSONArray is nested as-is, so the body carries orderIds as a JSON array of
            // strings.
            jsonObject.put("orderIds", orderIdsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest jsonObjReq = new CustomRequest(Request.Method.POST, api_fetchOrderDetails, jsonObject, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("RES", response.toString());
                mRequestQueue.stop();
                SafeUi.dismiss(pDialog);
                try {
                    // Clearing first keeps lines from an earlier press from being mixed in with
                    // this response.
                    mDataList2.clear();
                    if (response.length() > 0) {
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject1 = response.getJSONObject(i);
                            arrList_CountOrderIds = new ArrayList<>();

                            String order_Id = jsonObject1.getString("orderId");
                            arrList_CountOrderIds.add(order_Id);

                            // getJSONArray throws if "products" is missing, and that aborts the
                            // whole parse into the toast below.
                            JSONArray productsArray = jsonObject1.getJSONArray("products");
                            if (productsArray.length() > 0) {
                                for (int x = 0; x < productsArray.length(); x++) {
                                    SetDataRBKorderDetails obj = new SetDataRBKorderDetails();
                                    JSONObject jsonObject2 = productsArray.getJSONObject(x);
                                    if (jsonObject2.has("productName")) {
                                        obj.setProductName(jsonObject2.getString("productName"));
                                    }
                                    if (jsonObject2.has("plantName")) {
                                        obj.setPlantName(jsonObject2.getString("plantName"));
                                    }
                                    if (jsonObject2.has("unitName")) {
                                        obj.setUnitName(jsonObject2.getString("unitName"));
                                    }
                                    // Quantity is shown with its unit in brackets. For example,
                                    // qty "10" and unitName "Bags" give "10(Bags)". Unlike the
                                    // optional fields, both keys are required here, and a missing
                                    // one ends the parse.
                                    String Qty = jsonObject2.getString("qty") + "(" + jsonObject2.getString("unitName") + ")";
                                    obj.setQty(Qty);
                                    if (jsonObject2.has("price")) {
                                        obj.setPrice(jsonObject2.getString("price"));
                                    }
                                    if (jsonObject2.has("amount")) {
                                        obj.setAmount(jsonObject2.getString("amount"));
                                    }
                                    // Each product line is tagged with its parent order id, so
                                    // lines from several orders can share one list.
                                    obj.setOrderId(order_Id);
                                    mDataList2.add(obj);
                                }
                            }
                        }
                        // Runs only when the array is non-empty; an empty array just closes the
                        // dialog and leaves the order list on screen.
                        submitData();
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(OrderAcknowledgementActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRequestQueue.stop();
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(OrderAcknowledgementActivity.this, "Failed to get Response, try again later");
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Declares the JSON content type explicitly for the body that CustomRequest sends.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjReq);
    }

    /**
     * Swaps the visible panel and binds the product lines; btn_rbk_ack9 then sends the final
     * acknowledgment.
     */
    public void submitData() {
        ll_rbk_order9.setVisibility(View.GONE);
        ll_rbk_order_ack_details9.setVisibility(View.VISIBLE);
        adapter2 = new CustomSubmitOrderDispatchAdapter(OrderAcknowledgementActivity.this, mDataList2);
        lstVw_sbmit_ack9.setAdapter(adapter2);
    }

    /**
     * The toolbar's up arrow is routed through onBackPressed, so both exits play the same slide
     * animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is applied after super.onBackPressed so it overrides the default
        // transition for the finish.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Acknowledges the ids held in orderIdsList, using the same short-lived queue pattern as the
     * details request.
     */
    private void makeRequestFinalOrderAck() {
        final RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rid", key_RetailerId);
            jsonObject.put("pin", key_pin);
            jsonObject.put("mac", MacAddress);
            jsonObject.put("interfaceType", Config.interfaceType);
            jsonObject.put("stateShortName", key_stateShortName);
            jsonObject.put("aadharUserId", key_aadharUserId);
            // If no selection has been collected yet, orderIdsList is still null, and org.json's
            // put with a null value leaves the orderIds key out of the body.
            jsonObject.put("orderIds", orderIdsList);
            jsonObject.put("loginToken", key_loginToken);
            jsonObject.put("codeHash", codeHash);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Expects a single JSON object with statusCode and description.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_FinalOrderAck, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mRequestQueue.stop();
                SafeUi.dismiss(pDialog);
                try {
                    final String statusCode = response.getString("statusCode");
                    String description = response.getString("description");
                    // Status "0" counts as success and moves the user to the user menu.
                    if (statusCode.equalsIgnoreCase("0")) {
                        config.AlertSuccessAndSwitchToUserMenuActivity(OrderAcknowledgementActivity.this, "Success", description);
                    } else if (statusCode.equalsIgnoreCase("102")) {
                        config.AlertSuccessAndSwitchToLoginActivity(OrderAcknowledgementActivity.this, "Alert", description);
                    } else {
                        config.AlertFailWithOutFinishingActivity(OrderAcknowledgementActivity.this, "Alert", description);
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(OrderAcknowledgementActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRequestQueue.stop();
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(OrderAcknowledgementActivity.this, "Failed to get Response, try again later");
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // The same no-timeout policy as the other requests.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(jsonObjReq);
    }
}
