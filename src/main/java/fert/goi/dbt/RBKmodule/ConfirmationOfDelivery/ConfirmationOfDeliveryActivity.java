/*
 * Runs a three-step delivery confirmation for an order number the retailer types in. A Fetch click
 * posts the trimmed number to the fetch endpoint. A statusCode of "0" keeps the returned txnId and
 * chains, through CallNextRequest, into the order-details request, whose products fill mDataList2
 * and swap the entry panel for the details panel. A Submit click then posts that txnId to the
 * final confirmation endpoint. All three posts carry the same retailer session values that init
 * reads from the MyRetailerDetails preferences, so init must run before any click, and Submit
 * sends whatever txnId the last successful fetch stored.
 */
package fert.goi.dbt.RBKmodule.ConfirmationOfDelivery;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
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

public class ConfirmationOfDeliveryActivity extends AppCompatActivity {

    private Button btn_fetchh, btn_delivery_Submit19;
    private EditText edtTxt_order;
    private LinearLayout ll_order_receiving19,ll_delivery_Details19;
    private ExpandableHeightListView listView_DeliveryDetails19;
    private TextView txtOrderDateTime, txtFarmerName, txtOrderId,txt_farmer,txtvw_order,txtvw_enter_order,Tv_text_delivery19
            ,txtV_orderNum ,txtV_farmerName,txtV_orderDateTiime,txt_plant19,txt_product19,txt_quntityUnit19;

    /**
     * MacAddress and codeHash go into every request body. txnId comes from the fetch response and
     * is sent by the submit request. orderDate, buyerName and orderId come from the details
     * response and are displayed by showListDetails.
     */
    private String MacAddress = "", myPackageName = "", codeHash = "",txnId="",orderDate="",buyerName = "",orderId="";
    private Config config;
    private ProgressDialog pDialog;
    /**
     * Filled in init, each falling back to "NA" when its preference key is absent; key_pin is the
     * exception and comes from SetDataPin.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "",
            key_webServiceURL = "", key_agencyName = "", key_gstIn = "";
    /**
     * Trimmed order number, set on each valid Fetch click and sent as orderId by both the fetch
     * and the details requests.
     */
    private String str_OrderId = "";
    /**
     * Full https URLs, each built in init from the stored host and an APIall path.
     */
    private String api_fetchOrdersToBeDeliver, api_getOrderDetails = "", api_finalDeliveryConfirmation = "";
    private CustomConfiramtionOfDeliveryAdapter adapter2;
    /**
     * Product rows parsed from the details response; the adapter is given this same list object,
     * not a copy.
     */
    private List<SetDataConfirmationOfDelivery> mDataList2 = new ArrayList<>();
    private SelectedLanguageData selecectedLangData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_confirmation_of_delivery);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor on the next line to
        // take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        // Replaces the action bar title with a TextView in the bundled Amble font, showing the
        // localized title string from SelectedLanguageData.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            textView.setTypeface(typeface);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // setDisplayOptions with one flag clears every other display flag, home-as-up
            // included, which is why the up arrow is turned back on after this block.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }
        // A press on the up arrow reaches onSupportNavigateUp, which forwards it to onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One progress dialog is reused for every request, and each response or error handler
        // dismisses it through SafeUi before acting.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // init builds the endpoint URLs and loads the session values, so it has to finish before
        // either button can send a request.
        init();
    }

    /**
     * Binds the views, applies the localized labels held in SelectedLanguageData's static strings,
     * and loads the retailer session values that every request body repeats.
     */
    private void init() {
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        // codeHash is derived from the package name through Config and is sent in all three
        // request bodies.
        codeHash = config.fileToMD5(myPackageName);

        edtTxt_order = findViewById(R.id.edtTxt_order);
        btn_fetchh = findViewById(R.id.btn_fetchh);
        btn_delivery_Submit19 = findViewById(R.id.btn_delivery_Submit19);

        ll_order_receiving19 = findViewById(R.id.ll_order_receiving19);
        // The screen opens on the order-number entry panel only; showListDetails later hides it
        // and shows the details panel.
        ll_order_receiving19.setVisibility(View.VISIBLE);
        ll_delivery_Details19 = findViewById(R.id.ll_delivery_Details19);
        ll_delivery_Details19.setVisibility(View.GONE);

        listView_DeliveryDetails19 = findViewById(R.id.listView_DeliveryDetails19);
        listView_DeliveryDetails19.setExpanded(true);

        txtOrderDateTime = findViewById(R.id.txtOrderDateTime);
        txtFarmerName = findViewById(R.id.txtFarmerName);
        txtOrderId = findViewById(R.id.txtOrderId);
        txt_farmer = findViewById(R.id.txt_farmer);
        txtvw_order = findViewById(R.id.txtvw_order);
        txtvw_enter_order = findViewById(R.id.txtvw_enter_order);
        Tv_text_delivery19 = findViewById(R.id.Tv_text_delivery19);
        txtV_orderNum = findViewById(R.id.txtV_orderNum);
        txtV_farmerName = findViewById(R.id.txtV_farmerName);
        txtV_orderDateTiime = findViewById(R.id.txtV_orderDateTiime);
        txt_plant19 = findViewById(R.id.txt_plant19);
        txt_product19 = findViewById(R.id.txt_product19);
        txt_quntityUnit19 = findViewById(R.id.txt_quntityUnit19);

        txt_farmer.setText(SelectedLanguageData.FarmerOrderReceiving);
        txtvw_order.setText(SelectedLanguageData.OrderNumber);
        txtvw_enter_order.setText(SelectedLanguageData.EnterOrderNumber);
        btn_fetchh.setText(SelectedLanguageData.Fetch);
        Tv_text_delivery19.setText(SelectedLanguageData.FarmerOrderDetailDeliveryconfirmation);
        txtV_orderNum.setText(SelectedLanguageData.OrderNO);
        txtV_farmerName.setText(SelectedLanguageData.FarmerName);
        txtV_orderDateTiime.setText(SelectedLanguageData.OrderDateTime);
        txt_plant19.setText(SelectedLanguageData.Plant);
        txt_product19.setText(SelectedLanguageData.Product);
        txt_quntityUnit19.setText(SelectedLanguageData.QuantityUnit);
        btn_delivery_Submit19.setText(SelectedLanguageData.Submit);

        // Private preferences hold the logged-in retailer's session; any key missing from them
        // reads as "NA".
        SharedPreferences sp_ret = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);

        key_RetailerId = sp_ret.getString("key_RetailerId", "NA");
        // The PIN is taken from SetDataPin rather than from the preferences file.
        key_pin =SetDataPin.getRetailer_pin();
        key_aadharUserId = sp_ret.getString("key_aadharUserId", "NA");
        key_stateShortName = sp_ret.getString("key_stateShortName", "NA");
        key_loginToken = sp_ret.getString("key_loginToken", "NA");
        key_webServiceURL = sp_ret.getString("key_webServiceURL", "NA");
        key_agencyName = sp_ret.getString("key_agencyName", "NA");
        key_gstIn = sp_ret.getString("key_gstIn", "NA");

        api_fetchOrdersToBeDeliver = "https://" + key_webServiceURL + APIall.api_fetchOrdersToBeDeliver;
        api_getOrderDetails = "https://" + key_webServiceURL + APIall.api_getOrderDetails;
        api_finalDeliveryConfirmation = "https://" + key_webServiceURL + APIall.api_finalDeliveryConfirmation;

    }

    /**
     * Click handler shared by both buttons, which dispatches on the id of the clicked view.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_fetchh:

                // Fetch needs a non-empty order number after trimming. For example, "  " trims to
                // nothing, so only the enter-order-number toast appears and no request is sent.
                str_OrderId = edtTxt_order.getText().toString().trim();
                if (str_OrderId.length() > 0) {
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestfetchOrder();
                } else {
                    CustomToastClass.mCustomToastMessage(ConfirmationOfDeliveryActivity.this, SelectedLanguageData.EnterOrderNumber);
                }

                break;

            // Submit runs without checks of its own and sends txnId as it stands, which is set
            // only by a successful fetch.
            case R.id.btn_delivery_Submit19:
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestfinalSubmitDeliveryConfirmation();
                break;
        }

    }

    /**
     * Posts the order number to the fetch endpoint. On statusCode "0" it keeps txnId and chains
     * straight into the details request.
     */
    private void makeRequestfetchOrder() {

        // Each call builds and starts its own queue with no response cache, so every POST reaches
        // the server. The queue is stopped once its request has finished, so its threads end.
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        final RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);


        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("rid", key_RetailerId);
            requestJson.put("pin", key_pin);
            requestJson.put("mac", MacAddress);
            requestJson.put("interfaceType", Config.interfaceType);
            requestJson.put("stateShortName", key_stateShortName);
            requestJson.put("aadharUserId", key_aadharUserId);
            requestJson.put("orderId", str_OrderId);
            requestJson.put("loginToken", key_loginToken);
            requestJson.put("codeHash", codeHash);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers these callbacks on the main thread, so they can dismiss the dialog and
        // show alerts directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_fetchOrdersToBeDeliver, requestJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    // getString throws when statusCode or description is missing, which sends the
                    // response to the failure toast in the catch.
                    String str_statusCode = response.getString("statusCode");
                    String str_description = response.getString("description");

                    // Status is compared as text. "0" continues to the details step, "102" hands
                    // the description to Config's login-switch alert, and any other code shows its
                    // description without closing the screen.
                    if (str_statusCode.equalsIgnoreCase("0")) {
                        if (response.has("txnId")) {
                            // txnId is the one value from this response that is kept in a field,
                            // because the final submission sends it.
                            txnId = response.getString("txnId");
                        }
                        if (response.has("invoiceNumber")) {
                            String invoiceNumber  = response.getString("invoiceNumber");
                        }
                        if (response.has("amount")) {
                            String amount = response.getString("amount");
                        }
                        if (response.has("items")) {
                            String items = response.getString("items");
                        }
                        if (response.has("buyerName")) {
                            String buyerName  = response.getString("buyerName");
                        }
                        if (response.has("dateTime")) {
                            String dateTime = response.getString("dateTime");
                        }

                        // The dialog was dismissed at the top of this handler, so CallNextRequest
                        // shows it again for the second request.
                        CallNextRequest();

                    } else if (str_statusCode.equalsIgnoreCase("102")) {
                        config.AlertSuccessAndSwitchToLoginActivity(ConfirmationOfDeliveryActivity.this, "Alert", str_description);

                    } else {
                        config.AlertFailWithOutFinishingActivity(ConfirmationOfDeliveryActivity.this, "Alert", str_description);
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(ConfirmationOfDeliveryActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(ConfirmationOfDeliveryActivity.this, "Failed to get Response, try again later");
            }
        }) {
            // The only header added to the request is the JSON content type.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // A zero initial timeout is passed to HttpURLConnection as its connect and read timeout,
        // where zero means no time limit. The default retry count and backoff multiplier are kept.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        queue.add(jsonObjectRequest);
    }

    /**
     * Second step of the chain. In this class it is called only from the fetch success branch, and
     * it re-shows the dialog before starting the details request.
     */
    public void CallNextRequest() {
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestforDetails();
    }


    /**
     * Requests the order's header fields and product lines for the same str_OrderId, then passes
     * them to showListDetails.
     */
    private void makeRequestforDetails() {

        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        final RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("rid", key_RetailerId);
            requestJson.put("pin", key_pin);
            requestJson.put("mac", MacAddress);
            requestJson.put("aadharUserId", key_aadharUserId);
            requestJson.put("interfaceType", Config.interfaceType);
            requestJson.put("loginToken", key_loginToken);
            requestJson.put("codeHash", codeHash);
            requestJson.put("stateShortName", key_stateShortName);
            requestJson.put("orderId", str_OrderId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_getOrderDetails, requestJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    // A response without orderId shows nothing: the dialog closes and the screen
                    // stays on the entry panel with no message.
                    if (response.has("orderId")) {
                        // orderDate and retailerId are read with getString, so if either is
                        // missing the JSONException leads to the failure toast, even though
                        // orderId was present.
                        orderDate = response.getString("orderDate");
                        orderId = response.getString("orderId");
                        String retailerId = response.getString("retailerId");
                        if (response.has("buyerName")) {
                            buyerName  = response.getString("buyerName");
                        }
                        if (response.has("buyerAadharNo")) {
                            String buyerAadharNo = response.getString("buyerAadharNo");
                        }
                        if (response.has("buyerAddress")) {
                            String address = response.getString("buyerAddress");
                        }
                        if (response.has("totalCultLand")) {
                            String totalCultLand  = response.getString("totalCultLand");
                        }
                        if (response.has("subsidyPaid")) {
                            String subsidyPaid  = response.getString("subsidyPaid");
                        }
                        if (response.has("txnStatus")) {
                            String txnStatus = response.getString("txnStatus");
                        }
                        if (response.has("totalAmount")) {
                            String totalAmount = response.getString("totalAmount");
                        }
                        // The details panel appears only when a products array exists. An empty
                        // array still switches panels and shows an empty list.
                        if (response.has("products")) {
                            JSONArray jsonArray = response.getJSONArray("products");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                SetDataConfirmationOfDelivery setData = new SetDataConfirmationOfDelivery();
                                if (obj.has("productName")) {
                                    setData.setProductName(obj.getString("productName"));
                                }
                                if (obj.has("plantName")) {
                                    setData.setPlantName(obj.getString("plantName"));
                                }
                                if (obj.has("unitName")) {
                                    setData.setUnitName(obj.getString("unitName"));
                                }

                                // qty and unitName are both required here. For example, qty "10"
                                // and unitName "Bag" give "10(Bag)". A missing key throws, stops
                                // the loop and shows the failure toast, leaving the rows added so
                                // far in mDataList2 without the list being shown.
                                setData.setQty(obj.getString("qty")+ "("+obj.getString("unitName")  +")"  );

                                if (obj.has("price")) {
                                    setData.setPrice(obj.getString("price"));
                                }
                                if (obj.has("amount")) {
                                    setData.setAmount(obj.getString("amount"));
                                }

                                mDataList2.add(setData);
                            }
                            showListDetails();
                        }
                    }
            }catch (JSONException e){
                    CustomToastClass.mCustomToastMessage(ConfirmationOfDeliveryActivity.this, "Failed to get Response, try again later");
                }
        }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(ConfirmationOfDeliveryActivity.this, "Failed to get Response, try again later");

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        queue.add(jsonObjectRequest);
    }


    /**
     * Hides the entry panel, shows the details panel, fills the header from the fields the details
     * response set, and attaches a new adapter over mDataList2.
     */
    public void showListDetails() {

        ll_order_receiving19.setVisibility(View.GONE);
        ll_delivery_Details19.setVisibility(View.VISIBLE);

        txtOrderDateTime.setText(orderDate);
        txtFarmerName.setText(buyerName);
        txtOrderId.setText(orderId);

        adapter2 = new CustomConfiramtionOfDeliveryAdapter(ConfirmationOfDeliveryActivity.this, mDataList2);
        listView_DeliveryDetails19.setAdapter(adapter2);

    }


    /**
     * Posts the stored txnId for final confirmation. statusCode "0" hands the description to
     * Config's success alert that switches to the user menu; any other code shows it without
     * finishing the screen.
     */
    private void makeRequestfinalSubmitDeliveryConfirmation() {

        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        final RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        MyVolleyRequestManager.stopWhenFinished(queue);


        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("rid", key_RetailerId);
            requestJson.put("pin", key_pin);
            requestJson.put("mac", MacAddress);
            requestJson.put("interfaceType", Config.interfaceType);
            requestJson.put("stateShortName", key_stateShortName);
            requestJson.put("aadharUserId", key_aadharUserId);
            requestJson.put("txnId", txnId);
            requestJson.put("loginToken", key_loginToken);
            requestJson.put("codeHash", codeHash);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_finalDeliveryConfirmation, requestJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    String str_statusCode = response.getString("statusCode");
                    String str_description = response.getString("description");

                    if (str_statusCode.equalsIgnoreCase("0")) {
                        config.AlertSuccessAndSwitchToUserMenuActivity(ConfirmationOfDeliveryActivity.this, "Success", str_description);


                    } else {
                        config.AlertFailWithOutFinishingActivity(ConfirmationOfDeliveryActivity.this, "Alert", str_description);
                    }
                } catch (JSONException e) {
                    CustomToastClass.mCustomToastMessage(ConfirmationOfDeliveryActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(ConfirmationOfDeliveryActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        queue.add(jsonObjectRequest);
    }

    /**
     * Makes the action bar up arrow behave exactly like the back button, exit animation included.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed so that it replaces the default
        // transition of the finishing activity.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }


}
