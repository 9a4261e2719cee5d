/*
 * Lists orders in a ListView, one row each, and when a row's masked order id is tapped, fetches
 * that order's full details and shows them in a dialog. The constructor reads the retailer
 * settings and builds the request URL once. getView binds each SetDataOrderDetailsStatusWise row
 * and attaches the tap handler. makeRequestForSingleOrder posts a JSON body through Volley, and
 * its success callback stores the buyer, id, date and product list in fields before calling
 * showDataforSingleOrder. That dialog method reads only those fields, so it must run after a
 * response has filled them.
 */
package fert.goi.dbt.RBKmodule.OrderDetailsStatusWise;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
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
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.OrderDispatch.CustomSingleOrderAdapter;
import fert.goi.dbt.RBKmodule.OrderDispatch.SetDataSingleOder;
import fert.goi.dbt.SafeUi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomOrderDetailsStatusWiseAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored, not copied, so getCount and getItem always reflect its current
     * contents.
     */
    private List<SetDataOrderDetailsStatusWise> items;
    private ProgressDialog pDialog;
    /**
     * Products of the last fetched order. Each successful response replaces this list, and the
     * dialog hands it to CustomSingleOrderAdapter.
     */
    private List<SetDataSingleOder> mDataList2;
    private String myPackageName = "";
    private SetDataSingleOder obj_setdata;
    /**
     * buyerName, orderId and orderDate hold the header values of the last response. They carry
     * data from the network callback to showDataforSingleOrder.
     */
    private String buyerName = "";
    private String orderId = "";
    private String orderDate = "";
    private Config config;
    /**
     * These are filled once in the constructor from stored preferences, so values saved after the
     * adapter is built never reach its requests.
     */
    private String api_fetchSingleOrderDetails = "", key_webServiceURL = "", key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "";
    private String key_loginToken = "";
    private String MacAddress = "";
    private String codeHash = "";

    public CustomOrderDetailsStatusWiseAdapter(Activity activity, List<SetDataOrderDetailsStatusWise> items) {
        this.activity = activity;
        this.items = items;

        // Read previously stored retailer values
        SharedPreferences sharepreferences_retailer_details = activity.getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        // Each of these preference keys falls back to a fixed placeholder string when missing, so
        // those request fields are never null.
        key_webServiceURL = sharepreferences_retailer_details.getString("key_webServiceURL", "NA");
        key_RetailerId = sharepreferences_retailer_details.getString("key_RetailerId", "no_key_RetailerId");
        // The pin comes from SetDataPin rather than from the preferences file.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = sharepreferences_retailer_details.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = sharepreferences_retailer_details.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = sharepreferences_retailer_details.getString("key_loginToken", "no_key_loginToken");

        api_fetchSingleOrderDetails = "https://" + key_webServiceURL + APIall.api_fetchSingleOrderDetails;

        config = new Config(activity);
        // The progress dialog uses a custom style with a transparent window background. Both
        // response callbacks dismiss it.
        pDialog = new ProgressDialog(activity, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MacAddress = config.getUIDAndroid();

        // The hash is computed once here and sent as codeHash with every details request.
        codeHash = config.fileToMD5(myPackageName);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return items.get(location);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // The inflater is fetched on the first getView call and reused after that.
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null convertView means there is no recycled row to reuse, so a new one is inflated
        // with a fresh holder. Otherwise the holder stored in the view's tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_raw_order_details_status_wise, null);
            viewHolder = new ViewHolder();

        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // getting order data for the row
        SetDataOrderDetailsStatusWise m = (SetDataOrderDetailsStatusWise) getItem(position);

        // The views are looked up again on every bind, so the holder always points at this
        // convertView's own children.
        viewHolder.tv_hidden_orderId = convertView.findViewById(R.id.tv_hidden_orderId);
        viewHolder.tv_sNo46 = convertView.findViewById(R.id.tv_sNo46);
        viewHolder.tv_rbkName46 = convertView.findViewById(R.id.tv_rbkName46);
        viewHolder.tv_village46 = convertView.findViewById(R.id.tv_village46);
        viewHolder.tv_orderId46 = convertView.findViewById(R.id.tv_orderId46);
        viewHolder.tv_buyerName46 = convertView.findViewById(R.id.tv_buyerName46);
        viewHolder.tv_orderDate46 = convertView.findViewById(R.id.tv_orderDate46);
        viewHolder.tv_status46 = convertView.findViewById(R.id.tv_status46);
        viewHolder.tv_date46 = convertView.findViewById(R.id.tv_date46);


        // The full order id goes into the hidden view so the click handler can read it back, while
        // the visible view shows a masked form.
        viewHolder.tv_hidden_orderId.setText(m.getOrderId());
        viewHolder.tv_sNo46.setText(m.getsNo());
        viewHolder.tv_rbkName46.setText(m.getShopUserName());
        viewHolder.tv_village46.setText(m.getVillageName());
        final String LastThreeDigits = Config.getLastThreeDigits(m.getOrderId());
        // For example, if Config.getLastThreeDigits returns 123, the row shows ten asterisks
        // followed by 123.
        viewHolder.tv_orderId46.setText("**********" + LastThreeDigits);
        viewHolder.tv_buyerName46.setText(m.getBuyerName());
        viewHolder.tv_orderDate46.setText(m.getOrderDate());
        viewHolder.tv_status46.setText(m.getTxnStatus());
        // The last column shows the deliver/cancel timestamp, not the order date, which has its
        // own column.
        viewHolder.tv_date46.setText(m.getDeliverCancelTimeStamp());

        // The tag is set after binding so that the next reuse of this view finds the same holder.
        convertView.setTag(viewHolder);

        // Every bind replaces the previous listener, so a recycled view never fires for the row it
        // used to show. The order id is read from the hidden view at click time.
        viewHolder.tv_orderId46.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                String OrderNo = viewHolder.tv_hidden_orderId.getText().toString();
                makeRequestForSingleOrder(OrderNo);
            }
        });

        return convertView;

    }

    public void makeRequestForSingleOrder(String OrderNo) {

        // Each call builds its own queue with no cache, so every tap goes to the network. Both
        // callbacks stop the queue once this single request finishes.
        final RequestQueue mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();


        // The body carries the stored credentials plus the tapped order id. A JSONException here
        // is only printed, and the request is still sent with whatever fields were added.
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("rid", key_RetailerId);
            mJSONObject.put("pin", key_pin);
            mJSONObject.put("mac", MacAddress);
            mJSONObject.put("aadharUserId", key_aadharUserId);
            mJSONObject.put("interfaceType", Config.interfaceType);
            mJSONObject.put("loginToken", key_loginToken);
            mJSONObject.put("codeHash", codeHash);
            mJSONObject.put("stateShortName", key_stateShortName);
            mJSONObject.put("orderId", OrderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Volley sends mJSONObject as the POST body and delivers both callbacks on the main
        // thread, which is why they can touch dialogs and toasts directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, api_fetchSingleOrderDetails, mJSONObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        mRequestQueue.stop();

                        try {
                            // A response without retailerId is ignored: neither the dialog nor a
                            // toast is shown.
                            if (response.has("retailerId")) {
                                // org.json's getString throws if any of these keys is missing.
                                // That lands in the catch below and shows the failure toast
                                // instead of the dialog.
                                orderDate = response.getString("orderDate");
                                orderId = response.getString("orderId");
                                final String retailerId = response.getString("retailerId");
                                buyerName = response.getString("buyerName");
                                final String buyerAadharNo = response.getString("buyerAadharNo");
                                final String buyerAddress = response.getString("buyerAddress");
                                final String totalCultLand = response.getString("totalCultLand");
                                final String subsidyPaid = response.getString("subsidyPaid");
                                final String txnStatus = response.getString("txnStatus");
                                final String totalAmount = response.getString("totalAmount");

                                // The product list is reset on each response and filled only when "products" is present.
                                mDataList2 = new ArrayList<SetDataSingleOder>();
                                // Without a products array the dialog still opens, with an empty
                                // product list.
                                if (response.has("products")) {
                                    final JSONArray jsonArray2 = response.getJSONArray("products");
                                    for (int i = 0; i < jsonArray2.length(); i++) {
                                        final JSONObject nestedObject = jsonArray2.getJSONObject(i);

                                        obj_setdata = new SetDataSingleOder();
                                        final String productName = nestedObject.getString("productName");
                                        final String plantName = nestedObject.getString("plantName");
                                        final String unitName = nestedObject.getString("unitName");
                                        final String qty = nestedObject.getString("qty");
                                        final String price = nestedObject.getString("price");
                                        final String amount = nestedObject.getString("amount");


                                        obj_setdata.setProductName(productName);
                                        obj_setdata.setPlantName(plantName);
                                        obj_setdata.setUnitName(unitName);
                                        // The unit is appended to the quantity in brackets: qty 5
                                        // with unitName Bag becomes 5(Bag).
                                        obj_setdata.setQty(qty + "(" + unitName + ")");
                                        obj_setdata.setPrice(price);
                                        obj_setdata.setAmount(amount);

                                        mDataList2.add(obj_setdata);
                                    }
                                }
                                // This runs only after the header and every product parse, so a
                                // single bad product entry stops the whole dialog from appearing.
                                showDataforSingleOrder(); //mDataList2 Data will be showing here
                            }
                        } catch (JSONException e) {
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(activity, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures, timeouts and HTTP error statuses all end here with the
                        // same generic toast.
                        SafeUi.dismiss(pDialog);
                        mRequestQueue.stop();
                        CustomToastClass.mCustomToastMessage(activity, "Failed to get Response, try again later");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Only the content type is set as a header; the credentials travel in the JSON
                // body.
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * Reads orderId, buyerName, orderDate and mDataList2 as left by the last successful response.
     * Called before any response, it would show blank header text.
     */
    public void showDataforSingleOrder() {
        LayoutInflater factory_order_details = LayoutInflater.from(activity);
        final View order_details_popup = factory_order_details.inflate(R.layout.single_order2, null);
        AlertDialog.Builder order_details = new AlertDialog.Builder(activity);
        order_details.setView(order_details_popup);

        ListView lstVw_single_Order2 = order_details_popup.findViewById(R.id.lstVw_single_Order2);
        TextView tv_orderID2 = order_details_popup.findViewById(R.id.tv_orderID2);
        TextView tv_farmerName2 = order_details_popup.findViewById(R.id.tv_farmerName2);
        TextView tv_orderDateTime2 = order_details_popup.findViewById(R.id.tv_orderDateTime2);

        final String LastThreeDigits = Config.getLastThreeDigits(orderId);
        // The dialog masks the id with fifteen asterisks, more than the ten used in the list row.
        tv_orderID2.setText("***************" + LastThreeDigits);
        tv_farmerName2.setText(buyerName);
        tv_orderDateTime2.setText(orderDate);

        CustomSingleOrderAdapter mySingleOrderAdapter = new CustomSingleOrderAdapter(activity, mDataList2);
        lstVw_single_Order2.setAdapter(mySingleOrderAdapter);

        lstVw_single_Order2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The dialog cannot be dismissed with back or an outside touch. The Close button still
        // dismisses it, because AlertDialog closes on a button click even when the handler is
        // empty.
        order_details.setCancelable(false).setPositiveButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog2, final int id) {
            }
        });
        final AlertDialog alert1 = order_details.create();
        alert1.show();
    }
}
