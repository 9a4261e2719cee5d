/*
 * Lists orders awaiting dispatch, one row per order with a checkbox labelled by the order id, the
 * buyer, village, order date, ordering shop user and a masked order id. Checked state lives in a
 * set of order ids rather than in the views, so it survives row recycling. Tapping the masked id
 * posts that order id with the login details held in static fields of
 * RBKorderDispatchByHubActivity to the single-order endpoint. A reply holding a retailer id is
 * parsed into mDataList2 and shown in a dialog through CustomSingleOrderAdapter, while a progress
 * dialog made in the constructor covers the request.
 */
package fert.goi.dbt.AcknowledgementReceipt;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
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
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.OrderDispatch.CustomSingleOrderAdapter;
import fert.goi.dbt.RBKmodule.OrderDispatch.SetDataSingleOder;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomRBKorderDispatchAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<SetDataRBKorderDispatch> items;
    /**
     * Built once in the constructor from the stored host, then used by every single-order request.
     */
    private String api_fetchSingleOrderDetails = "", key_webServiceURL = "";
    private ProgressDialog pDialog;
    private List<SetDataSingleOder> mDataList2;
    private SetDataSingleOder obj_setdata;
    private Config config;
    /**
     * Ids of the checked rows; rows that share an order id share one checked state.
     */
    private final Set<String> checkedOrderIds = new HashSet<String>();

    public CustomRBKorderDispatchAdapter(Activity activity, List<SetDataRBKorderDispatch> items) {
        this.activity = activity;
        this.items = items;

        // getting SharedPrefs and webServiceURL
        SharedPreferences shr = activity.getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_webServiceURL = shr.getString("key_webServiceURL", "NA");

        api_fetchSingleOrderDetails = "https://"+key_webServiceURL+ APIall.api_fetchSingleOrderDetails;

        config = new Config(activity);

        // One progress dialog is made here and reused for every request; its window background is
        // transparent.
        pDialog = new ProgressDialog(activity, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null) {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // inflating list layout if null, otherwise reusing its holder
        final ViewHolder viewHolder;
        if (convertView == null) {
            // A new row gets a fresh holder, while a recycled row reuses the holder stored in its
            // tag below.
            convertView = inflater.inflate(R.layout.list_row_rbk_order_dispatch, null);
            viewHolder = new ViewHolder();
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getting order data for the row
        SetDataRBKorderDispatch p = (SetDataRBKorderDispatch) getItem(position);

        // Views are looked up on every call, so the holder always refers to this row's own views.
        viewHolder.chkBox_selectOrderId = convertView.findViewById(R.id.chkBox_selectOrderId);
        viewHolder.tv_farmer_name17 = convertView.findViewById(R.id.tv_farmer_name17);
        viewHolder.tv_Village17 = convertView.findViewById(R.id.tv_Village17);
        viewHolder.tv_OrderDateTime17 = convertView.findViewById(R.id.tv_OrderDateTime17);
        viewHolder.tv_OrderByRBK17 = convertView.findViewById(R.id.tv_OrderByRBK17);
        viewHolder.tv_orderId17 = convertView.findViewById(R.id.tv_orderId17);

        // Setting all values in listview
        viewHolder.chkBox_selectOrderId.setText(p.getOrderId());
        final String orderId = p.getOrderId();
        // The listener is detached before setChecked because a recycled row still carries the
        // listener of its previous order, and setChecked would fire it and add or remove that
        // other order's id.
        viewHolder.chkBox_selectOrderId.setOnCheckedChangeListener(null);
        viewHolder.chkBox_selectOrderId.setChecked(checkedOrderIds.contains(orderId));
        viewHolder.chkBox_selectOrderId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The order id was captured when this row was bound, so the set is updated for the
                // order the row shows now.
                if (isChecked)
                    checkedOrderIds.add(orderId);
                else
                    checkedOrderIds.remove(orderId);
            }
        });
        viewHolder.tv_farmer_name17.setText(p.getBuyerName());
        viewHolder.tv_Village17.setText(p.getVillageName());
        viewHolder.tv_OrderDateTime17.setText(p.getOrderDate());
        viewHolder.tv_OrderByRBK17.setText(p.getShopUserName());
        // only the last three digits of the order id are shown
        viewHolder.tv_orderId17.setText("********" + Config.getLastThreeDigits(p.getOrderId()));

        convertView.setTag(viewHolder);
        viewHolder.tv_orderId17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox text was set to this row's order id above, so the click fetches the
                // order the row currently shows.
                String orderId = viewHolder.chkBox_selectOrderId.getText().toString();
                makeRequestForSingleOrder(orderId);
            }
        });
        return convertView;
    }
    //=========================== METHODS ===========================
    //----- fetches the details of a single order and shows its products in a dialog ------
    public void makeRequestForSingleOrder(String orderId){
        // Each call builds its own queue with no cache and a fresh HTTP stack; it is started here
        // and stopped in both callbacks, so each queue serves a single request.
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());

        final RequestQueue mRequestQueue = new RequestQueue(cache, network);

        mRequestQueue.start();

        JSONObject jsonObje = new JSONObject();
        try{
            // These values are read from the activity's static fields at call time, so whatever
            // they hold when the row is tapped is sent.
            jsonObje.put("rid", RBKorderDispatchByHubActivity._RetailerId);
            jsonObje.put("pin", RBKorderDispatchByHubActivity._pin);
            jsonObje.put("mac", RBKorderDispatchByHubActivity._MacAddress);
            jsonObje.put("aadharUserId", RBKorderDispatchByHubActivity._aadharUserId);
            jsonObje.put("interfaceType", RBKorderDispatchByHubActivity._interfaceType);
            jsonObje.put("loginToken", RBKorderDispatchByHubActivity._loginToken);
            jsonObje.put("codeHash", RBKorderDispatchByHubActivity._codeHash);
            jsonObje.put("stateShortName", RBKorderDispatchByHubActivity._stateShortName);
            jsonObje.put("orderId", orderId);

        }catch(JSONException e){
            // A failed put is only logged, and the request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                api_fetchSingleOrderDetails,
                jsonObje,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog is dismissed before parsing, so it closes on every
                        // reply path.
                        SafeUi.dismiss(pDialog);
                        mRequestQueue.stop();
                        try{
                            // A reply without "retailerId" shows nothing and gives no message.
                            if (response.has("retailerId")) {  //check if json object has key "retailerId"
                                // getString throws JSONException if any of these keys is missing,
                                // which ends parsing and shows the failure toast below.
                                String orderDate = response.getString("orderDate");
                                String orderId = response.getString("orderId");
                                String retailerId = response.getString("retailerId");
                                String buyerName = response.getString("buyerName");
                                String buyerAadharNo = response.getString("buyerAadharNo");
                                String buyerAddress = response.getString("buyerAddress");
                                String totalCultLand = response.getString("totalCultLand");
                                String subsidyPaid = response.getString("subsidyPaid");
                                String txnStatus = response.getString("txnStatus");
                                String totalAmount = response.getString("totalAmount");
                                //---------------------------------------------
                                //get JSON array of products from server
                                // The product list is rebuilt for each response, and it replaces
                                // the previous order's list.
                                mDataList2 = new ArrayList<SetDataSingleOder>();
                                // Without a "products" key the list stays empty and the dialog
                                // still opens, with no rows.
                                if (response.has("products")) {
                                    JSONArray productLists = response.getJSONArray("products");

                                    //get jsonobject from jsonarray
                                    for (int c=0; c<productLists.length(); c++) {
                                        // A product missing any of these six keys also throws
                                        // JSONException, and then no dialog is shown.
                                        JSONObject product = productLists.getJSONObject(c);
                                        obj_setdata = new SetDataSingleOder();
                                        String productName = product.getString("productName");
                                        String plantName = product.getString("plantName");
                                        String unitName = product.getString("unitName");
                                        String qty = product.getString("qty");
                                        String price = product.getString("price");
                                        String amount = product.getString("amount");

                                        // store each product of the response for the dialog's adapter
                                        obj_setdata.setProductName(productName);
                                        obj_setdata.setPlantName(plantName);
                                        obj_setdata.setUnitName(unitName);
                                        // Quantity and unit are joined for display; "10" with unit
                                        // "MT" becomes "10(MT)".
                                        obj_setdata.setQty(qty + "(" + unitName +")");
                                        obj_setdata.setPrice(price);
                                        obj_setdata.setAmount(amount);

                                        // adding product to the list
                                        mDataList2.add(obj_setdata);
                                    }

                                }
                                // Called only after mDataList2 is complete, because the dialog
                                // builds its adapter from that field.
                                showDataforSingleOrder();
                            }
                        }catch (JSONException e) {
                            // JSON error
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(activity, "Failed to get Response, try again later");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error){

                        SafeUi.dismiss(pDialog);
                        mRequestQueue.stop();
                        // Network errors and error responses end here; the user sees the same
                        // message as for a reply that cannot be parsed.
                        CustomToastClass.mCustomToastMessage(activity, "Failed to get Response, try again later");

                    }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                // The body is sent as JSON, declared in this header.
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // The progress dialog is shown before the request is queued, and only the response
        // callbacks dismiss it.
        pDialog.show();
        mRequestQueue.add(jsonObjectRequest);

    }
    //---------------------- show the products of the order in a listview with plant, product and quantity columns
    public void showDataforSingleOrder(){

        // Builds the dialog from the current mDataList2, so it shows the products of the latest
        // parsed reply; the header texts come from SelectedLanguageData.
        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.single_order, null);
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setView(dialogView);
        final ListView lstVw_single_Order = dialogView.findViewById(R.id.lstVw_single_Order);
        final TextView txt_order_detailss = dialogView.findViewById(R.id.txt_order_detailss);
        final TextView txt_plaant = dialogView.findViewById(R.id.txt_plaant);
        final TextView txt_prodduct = dialogView.findViewById(R.id.txt_prodduct);
        final TextView txt_quaantity = dialogView.findViewById(R.id.txt_quaantity);

        txt_order_detailss.setText(SelectedLanguageData.OrderDetails);
        txt_plaant.setText(SelectedLanguageData.Plant);
        txt_prodduct.setText(SelectedLanguageData.Product);
        txt_quaantity.setText(SelectedLanguageData.Quantity);

        // The adapter gets the list itself, the one just filled by the response handler.
        CustomSingleOrderAdapter obj_CustomSingorderAdapter = new CustomSingleOrderAdapter(activity, mDataList2);
        lstVw_single_Order.setAdapter(obj_CustomSingorderAdapter);

        lstVw_single_Order.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected (AdapterView < ? > parent){
            }
        });

        // The dialog cannot be dismissed by back or by tapping outside; the Close button has an
        // empty handler and relies on AlertDialog closing itself when a button is clicked.
        dialog.setCancelable(false)
                .setPositiveButton(SelectedLanguageData.Close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert11 = dialog.create();
        alert11.show();

    }
    //---------------------------- view holder inner class
    final class ViewHolder {
        /**
         * Holds one row's views; the checkbox text carries the full order id that the masked-id
         * click reads.
         */
        CheckBox chkBox_selectOrderId;
        TextView tv_farmer_name17, tv_Village17, tv_OrderDateTime17, tv_OrderByRBK17, tv_orderId17;
    }
}
