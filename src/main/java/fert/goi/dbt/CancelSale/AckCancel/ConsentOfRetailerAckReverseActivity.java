/*
 * Lets a retailer look up a dealer dispatch by its number and then send a reverse decision for the
 * transactions it returns. onCreate sets up the action bar and the progress dialog, then init
 * binds the views, sets their localized labels and loads the stored login values. The fetch button
 * checks the entered number and posts it. The JSON reply is parsed into mDataListReverse and shown
 * through CustomAckReverseAdapter. The submit button opens a Yes/No dialog whose choice sets
 * isReverse; only then is the whole list posted back with that flag. Each request runs on its own
 * uncached Volley queue that its callbacks stop, and shares the one progress dialog.
 */
package fert.goi.dbt.CancelSale.AckCancel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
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

public class ConsentOfRetailerAckReverseActivity extends AppCompatActivity implements View.OnClickListener {
    private Config config;
    private TextView txt_dispatch_nummber, tv_dispatchNumm, txt_reverse_details, txt_plnt_product,
            txt_quantityMT, txt_invc_nm, txt_rcvd_quntty, txt_rvrse_disptch;
    private EditText edtText_dispatch_Numm;
    private Button butn_fetch, btn_sbmit_reverse;
    private CardView crdVW_reverse, cdrVw_detailsOfReverseDispatch;
    private ExpandableHeightListView listView_reverse;
    private ProgressDialog pDialog;
    private CustomAckReverseAdapter listAdapter;
    private SelectedLanguageData selecectedLangData;
    /**
     * Trimmed dispatch number, read again on every fetch click and sent as dealerDispatchNo.
     */
    private String dd_Number = "";
    /**
     * The login values below are loaded in init from the MyRetailerDetails preferences. A missing
     * key leaves its "no_..." default text, and that text is sent as-is.
     */
    private String key_RetailerId = "";
    private String key_pin = "";
    private String key_aadharUserId = "";
    private String key_stateShortName = "";
    private String key_loginToken = "";
    private String key_webServiceURL = "";
    private String MacAddress = "";
    private String myPackageName = "";
    private String codeHash = "";
    private String api_getDetailsByDDnumbr = "";
    private String api_submitReverseDispatch = "";
    /**
     * Set to "Y" or "N" by the confirmation dialog just before the submit request reads it, and
     * empty until then.
     */
    private String isReverse = "";
    /**
     * Rows parsed from lookup replies. The same list object is handed to the adapter and is posted
     * on submit.
     */
    private List<SetDataAckReverse> mDataListReverse = new ArrayList<SetDataAckReverse>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // to disable screenshot
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_consent_of_retailer_ack_cancelation);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        // The title is a custom TextView in the bundled Amble font that takes the place of the
        // default title text.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            textView.setTypeface(myTypeface);
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(10, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so the
            // up arrow appears only because setDisplayHomeAsUpEnabled turns its flag back on
            // afterwards.
            actionBar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }
        actionBar.setDisplayHomeAsUpEnabled(true); // for back arrow button
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One progress dialog is created here and reused by both requests. Its window background
        // is made transparent so only the styled content shows.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init runs last because it reads from config, which must already be assigned.
        init();
    }

    /**
     * Binds views, applies labels and loads the identifiers and login values that both requests
     * send. The details card starts hidden, so only the dispatch-number input shows at first.
     */
    private void init() {
        // The device id and an MD5 value derived from the package name are sent with both requests
        // as mac and codeHash.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());  // get the package name
        codeHash = config.fileToMD5(myPackageName);  // CodeHash
        edtText_dispatch_Numm = findViewById(R.id.edtText_dispatch_Numm);
        butn_fetch = findViewById(R.id.butn_fetch);
        btn_sbmit_reverse = findViewById(R.id.btn_sbmit_reverse);
        crdVW_reverse = findViewById(R.id.crdVW_reverse);
        cdrVw_detailsOfReverseDispatch = findViewById(R.id.cdrVw_detailsOfReverseDispatch);
        cdrVw_detailsOfReverseDispatch.setVisibility(View.GONE);
        listView_reverse = findViewById(R.id.listView_reverse);
        listView_reverse.setExpanded(true);
        txt_rvrse_disptch = findViewById(R.id.txt_rvrse_disptch);
        txt_dispatch_nummber = findViewById(R.id.txt_dispatch_nummber);
        tv_dispatchNumm = findViewById(R.id.tv_dispatchNumm);
        txt_reverse_details = findViewById(R.id.txt_reverse_details);
        txt_plnt_product = findViewById(R.id.txt_plnt_product);
        txt_quantityMT = findViewById(R.id.txt_quantityMT);
        txt_invc_nm = findViewById(R.id.txt_invc_nm);
        txt_rcvd_quntty = findViewById(R.id.txt_rcvd_quntty);
        // Every label text comes from static fields of SelectedLanguageData.
        txt_rvrse_disptch.setText(SelectedLanguageData.ReverseDispatch);
        txt_dispatch_nummber.setText(SelectedLanguageData.DealerDispatchNo);
        tv_dispatchNumm.setText(SelectedLanguageData.EnterDispatchNumber);
        butn_fetch.setText(SelectedLanguageData.Fetch);
        btn_sbmit_reverse.setText(SelectedLanguageData.Submit);
        txt_reverse_details.setText(SelectedLanguageData.DetailsofReverseDispatch);
        txt_plnt_product.setText(SelectedLanguageData.PlantProduct);
        txt_quantityMT.setText(SelectedLanguageData.QuantityMT);
        txt_invc_nm.setText(SelectedLanguageData.InvoiceNumber);
        txt_rcvd_quntty.setText(SelectedLanguageData.ReceivedQuantityMT);

        SharedPreferences settings = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = settings.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN comes from SetDataPin's static value, not from these preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = settings.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = settings.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = settings.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = settings.getString("key_webServiceURL", "no_key_webServiceURL");
        // The two endpoint URLs are fixed values taken from APIall.
        api_getDetailsByDDnumbr = APIall.api_getDetailsByDDnumbr;
        api_submitReverseDispatch = APIall.api_submitReverseDispatch;

    }


    /**
     * Dispatches on the clicked view's id. Only the fetch and submit buttons do anything; any
     * other id falls through.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.butn_fetch:
                // Reading the field on each click means the request always carries the current
                // entry.
                dd_Number = edtText_dispatch_Numm.getText().toString().trim();
                // Checks run in order: connectivity, then empty input, then length. The first one
                // that fails shows a snackbar, and no request is made.
                if (!config.isNetworkConnected()) {
                    Snackbar.make(view, "Offline, Check Your Internet Connectivity", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (dd_Number.equalsIgnoreCase("")) {
                    Snackbar.make(view, SelectedLanguageData.DispatchNumberisrequired, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (dd_Number.length() > 0 && (dd_Number.length() < 12)) {
                    Snackbar.make(view, SelectedLanguageData.DispatchNumbershouldbenumericandof12digits, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else {
                    // The dialog is shown before the request and dismissed in both the response
                    // and the error callback.
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestToGetDetailsAccordingToDDNumber();
                }
                break;
            case R.id.btn_sbmit_reverse:
                // Submit always opens the confirmation first. The request itself is sent from the
                // dialog's buttons through getDataOfList.
                showAlertBeforeProcessTheReverse(SelectedLanguageData.ReverseConfirmation,SelectedLanguageData.AreYouSureYouWanttoSubmit);
                break;
        }
    }


    /**
     * Posts the dispatch number with the login values. A list reply fills mDataListReverse and
     * switches to the details card; any other reply becomes an alert.
     */
    private void makeRequestToGetDetailsAccordingToDDNumber() {
        // Instantiate the cache
        Cache cache = new NoCache();
        // Set up the network to use HttpURLConnection as the HTTP client.
        Network network = new BasicNetwork(new HurlStack());
        // Instantiate the RequestQueue with the cache and network. Start the queue.
        final RequestQueue queue = new RequestQueue(cache, network);
        // A fresh queue with no cache is built and started for each call. Both callbacks stop it,
        // so its worker threads end after this single request.
        queue.start();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        params.put("aadharUserId", key_aadharUserId);
        params.put("dealerDispatchNo", dd_Number);
        params.put("entity", "get_reverse_txn");
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);
        // The params map becomes the JSON body posted to api_getDetailsByDDnumbr. With the retry
        // policy set below, a timeout of 0 is handed to HttpURLConnection, where 0 means no time
        // limit, and one retry is allowed.
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, api_getDetailsByDDnumbr,
                new JSONObject(params), new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                queue.stop();
                SafeUi.dismiss(pDialog);
                try {
                    // The presence of posRetailerTransactionsList alone marks success. Even an
                    // empty array leads to setDataInListView, which shows the details card with no
                    // rows.
                    if (response.has("posRetailerTransactionsList")) {
                        JSONArray posRetailerTransactionsList = response.getJSONArray("posRetailerTransactionsList");
                        for (int y = 0; y < posRetailerTransactionsList.length(); y++) {
                            JSONObject posRetailerTransactionsListObject = posRetailerTransactionsList.getJSONObject(y);
                            SetDataAckReverse setDataSaleCancel = new SetDataAckReverse();
                            // Each field is copied only when its key is present; a missing key
                            // leaves that setter uncalled for the row.
                            if (posRetailerTransactionsListObject.has("sNo")) {
                                setDataSaleCancel.setsNo(posRetailerTransactionsListObject.getString("sNo"));
                            }
                            if (posRetailerTransactionsListObject.has("txnId")) {
                                setDataSaleCancel.setTxnId(posRetailerTransactionsListObject.getString("txnId"));
                            }
                            if (posRetailerTransactionsListObject.has("txnType")) {
                                setDataSaleCancel.setTxnType(posRetailerTransactionsListObject.getString("txnType"));
                            }
                            if (posRetailerTransactionsListObject.has("sellerId")) {
                                setDataSaleCancel.setSellerId(posRetailerTransactionsListObject.getString("sellerId"));
                            }
                            if (posRetailerTransactionsListObject.has("invoiceNumber")) {
                                setDataSaleCancel.setInvoiceNumber(posRetailerTransactionsListObject.getString("invoiceNumber"));
                            }
                            if (posRetailerTransactionsListObject.has("sellerName")) {
                                setDataSaleCancel.setSellerName(posRetailerTransactionsListObject.getString("sellerName"));
                            }
                            if (posRetailerTransactionsListObject.has("invoiceDate")) {
                                setDataSaleCancel.setInvoiceDate(posRetailerTransactionsListObject.getString("invoiceDate"));
                            }
                            if (posRetailerTransactionsListObject.has("companyShortName")) {
                                setDataSaleCancel.setCompanyShortName(posRetailerTransactionsListObject.getString("companyShortName"));
                            }
                            if (posRetailerTransactionsListObject.has("unAckQty")) {
                                setDataSaleCancel.setUnAckQty(posRetailerTransactionsListObject.getString("unAckQty"));
                            }
                            if (posRetailerTransactionsListObject.has("productName")) {
                                setDataSaleCancel.setPlantShortName(posRetailerTransactionsListObject.getString("productName"));
                            }
                            if (posRetailerTransactionsListObject.has("companyId")) {
                                setDataSaleCancel.setCompanyId(posRetailerTransactionsListObject.getString("companyId"));
                            }
                            if (posRetailerTransactionsListObject.has("plantId")) {
                                setDataSaleCancel.setPlantId(posRetailerTransactionsListObject.getString("plantId"));
                            }
                            if (posRetailerTransactionsListObject.has("productId")) {
                                setDataSaleCancel.setProductId(posRetailerTransactionsListObject.getString("productId"));
                            }
                             if (posRetailerTransactionsListObject.has("quantity")) {
                                setDataSaleCancel.setQuantity(posRetailerTransactionsListObject.getString("quantity"));
                            }
                            if (posRetailerTransactionsListObject.has("unitId")) {
                                setDataSaleCancel.setUnitId(posRetailerTransactionsListObject.getString("unitId"));
                            }
                            if (posRetailerTransactionsListObject.has("challanNo")) {
                                setDataSaleCancel.setChallanNo(posRetailerTransactionsListObject.getString("challanNo"));
                            }

                            if (posRetailerTransactionsListObject.has("receiverId")) {
                                setDataSaleCancel.setReceiverId(posRetailerTransactionsListObject.getString("receiverId"));
                            }
                            if (posRetailerTransactionsListObject.has("isIntendedReceiver")) {
                                setDataSaleCancel.setIsIntendedReceiver(posRetailerTransactionsListObject.getString("isIntendedReceiver"));
                            }
                            if (posRetailerTransactionsListObject.has("dealerDispatchNo")) {
                                setDataSaleCancel.setDealerDispatchNo(posRetailerTransactionsListObject.getString("dealerDispatchNo"));
                            }

                            if (posRetailerTransactionsListObject.has("companyName")) {
                                setDataSaleCancel.setCompanyName(posRetailerTransactionsListObject.getString("companyName"));
                            }
                            if (posRetailerTransactionsListObject.has("productName")) {
                                setDataSaleCancel.setProductName(posRetailerTransactionsListObject.getString("productName"));
                            }
                            if (posRetailerTransactionsListObject.has("plantName")) {
                                setDataSaleCancel.setPlantName(posRetailerTransactionsListObject.getString("plantName"));
                            }
                            if (posRetailerTransactionsListObject.has("balanceQty")) {
                                setDataSaleCancel.setBalanceQty(posRetailerTransactionsListObject.getString("balanceQty"));
                            }
                            // The display label joins the two names. For example, plantName "P1"
                            // with productName "Urea" gives "P1(Urea)"; a missing name leaves an
                            // empty part, as in "P1()".
                            String plntShortNm = "";
                            String prdcNm = "";
                            if (posRetailerTransactionsListObject.has("plantName")) {
                                plntShortNm = posRetailerTransactionsListObject.getString("plantName");
                            }
                            if (posRetailerTransactionsListObject.has("productName")) {
                                prdcNm = posRetailerTransactionsListObject.getString("productName");
                            }
                            setDataSaleCancel.setplantShortNamePLUSproductName(plntShortNm+"("+prdcNm+")");
                            // Rows are appended, so any rows from an earlier lookup in this
                            // activity remain in the list.
                            mDataListReverse.add(setDataSaleCancel);
                        }
                        System.out.println("mDataListReverse " + mDataListReverse.toString());
                        setDataInListView();
                    } else {
                        // statusCode "102" shows an alert that leads to the login screen. Any
                        // other code, or no code at all, shows the description and keeps this
                        // screen open.
                        if (response.has("statusCode")) {
                            String statusCode = response.getString("statusCode");
                            // If description is missing, getString throws a JSONException, which
                            // the catch below turns into a generic toast.
                            String description = response.getString("description");
                            if (statusCode.equalsIgnoreCase("102")) {
                                config.AlertSuccessAndSwitchToLoginActivity(ConsentOfRetailerAckReverseActivity.this, "Alert", description);
                            } else {
                                config.AlertFailWithOutFinishingActivity(ConsentOfRetailerAckReverseActivity.this, "Alert", description);
                            }
                        } else {
                            String description = response.getString("description");
                            config.AlertFailWithOutFinishingActivity(ConsentOfRetailerAckReverseActivity.this, "Alert", description);
                        }
                    }
                } catch (JSONException e) {
                    // Any parse failure ends here. Rows appended before it stay in
                    // mDataListReverse, but the details view is not shown or refreshed.
                    CustomToastClass.mCustomToastMessage(ConsentOfRetailerAckReverseActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors stop the queue, drop the progress dialog and show
                // Volley's error text.
                queue.stop();
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(ConsentOfRetailerAckReverseActivity.this, error.toString());
            }
        }) {
            // The header declares the body as UTF-8 JSON.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Add the request to the RequestQueue.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        queue.add(postRequest);
    }

    /**
     * Hides the input card and shows the details card with a new adapter over mDataListReverse. It
     * is reached only after a list reply.
     */
    public void setDataInListView() {
        crdVW_reverse.setVisibility(View.GONE);
        cdrVw_detailsOfReverseDispatch.setVisibility(View.VISIBLE);
        listAdapter = new CustomAckReverseAdapter(this, mDataListReverse);
        listView_reverse.setAdapter(listAdapter);
    }

    /**
     * Builds a Yes/No dialog from layout_alert_sale_confirmation. Both buttons dismiss it and go
     * on to submit; they differ only in the isReverse value they set.
     */
    private void showAlertBeforeProcessTheReverse(String hdr, String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.layout_alert_sale_confirmation, null);
        TextView tv_hdr = dialogLayout.findViewById(R.id.tv_hdr);
        tv_hdr.setText(hdr);
        TextView tv_msg= dialogLayout.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        builder1.setView(dialogLayout);
        Button buttn_cnfrm_yes = dialogLayout.findViewById(R.id.button_cnfrm_yes);
        Button button_cnfrm_No = dialogLayout.findViewById(R.id.button_cnfrm_No);
        buttn_cnfrm_yes.setText(SelectedLanguageData.Yes);
        button_cnfrm_No.setText(SelectedLanguageData.No);
        // The dialog is created before the listeners are attached so that each listener can
        // dismiss this same instance.
        final AlertDialog alertDialogCnfrmSaleCancel = builder1.create();
        buttn_cnfrm_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogCnfrmSaleCancel.dismiss();
                // Yes submits with isReverse "Y".
                isReverse ="Y";
                getDataOfList();

            }
        });
        button_cnfrm_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogCnfrmSaleCancel.dismiss();
                // No does not abandon the action: it still submits the list, with isReverse "N".
                isReverse ="N";
                getDataOfList();
            }
        });
        SafeUi.show(alertDialogCnfrmSaleCancel);
    }

    /**
     * Guards the submit. With no fetched rows it shows a toast and sends nothing; otherwise it
     * shows the progress dialog and posts the list.
     */
    public void getDataOfList() {
        if (mDataListReverse.size() > 0) {
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestToReverseDispatch();
        } else {
            Toast.makeText(this, "There Is No data to Reverse", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts every row of mDataListReverse with the login values and the isReverse flag. statusCode
     * "0" in the reply counts as success.
     */
    private void makeRequestToReverseDispatch() {
        // Instantiate the cache
        Cache cache = new NoCache();
        // Set up the network to use HttpURLConnection as the HTTP client.
        Network network = new BasicNetwork(new HurlStack());
        // Instantiate the RequestQueue with the cache and network. Start the queue.
        final RequestQueue queue = new RequestQueue(cache, network);
        // As in the lookup, the queue is built per call and is stopped by whichever callback runs.
        queue.start();
        JSONObject param = new JSONObject();
        JSONArray posRetailerAcknowledgementList = new JSONArray();
        // Builds one JSON object per row, in list order. If a JSONException occurs for a row, it
        // is printed and that row is left out of the array.
        for (int i = 0; i < mDataListReverse.size(); i++) {
            try {
                SetDataAckReverse objReverse = mDataListReverse.get(i);
                JSONObject formDetailsObj = new JSONObject();
                String txnId = objReverse.getTxnId();
                String txnType = objReverse.getTxnType();
                String invoiceNumber = objReverse.getInvoiceNumber();
                String invoiceDate = objReverse.getInvoiceDate();
                String companyId = objReverse.getCompanyId();
                String plantId = objReverse.getPlantId();
                String productId = objReverse.getProductId();
                String quantity = objReverse.getQuantity();
                String unitId = objReverse.getUnitId();

                formDetailsObj.put("txnId", txnId);
                formDetailsObj.put("txnType", txnType);
                formDetailsObj.put("invoiceNumber", invoiceNumber);
                formDetailsObj.put("invoiceDate", invoiceDate);
                formDetailsObj.put("companyId", companyId);
                formDetailsObj.put("plantId", plantId);
                formDetailsObj.put("productId", productId);
                // The row's quantity field is sent under the name receiveQty.
                formDetailsObj.put("receiveQty", quantity);
                formDetailsObj.put("unitId", unitId);
                // add the item object to the acknowledgement list
                posRetailerAcknowledgementList.put(formDetailsObj);

            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            param.put("rid", key_RetailerId);
            param.put("pin", key_pin);
            param.put("mac", MacAddress);
            param.put("interfaceType", Config.interfaceType);
            param.put("stateShortName", key_stateShortName);
            param.put("aadharUserId", key_aadharUserId);
            // isReverse holds the choice made in the dialog just before this call.
            param.put("isReverse", isReverse);
            param.put("loginToken", key_loginToken);
            param.put("codeHash", codeHash);
            param.put("posRetailerAcknowledgementList", posRetailerAcknowledgementList);
        } catch (
                JSONException e) {
            // A failure while filling the top-level body is only printed, and the request is still
            // sent with whatever keys were already put.
            e.printStackTrace();
        }
        // Posts the body built above to api_submitReverseDispatch, with the same no-limit timeout
        // and single retry as the lookup.
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, api_submitReverseDispatch,
                param, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                queue.stop();
                SafeUi.dismiss(pDialog);
                try {
                    String statusCode = response.getString("statusCode");
                    String description = response.getString("description");
                    // statusCode "0" shows a success alert that leads to the user menu. Any other
                    // code shows the description and keeps this screen, with the list still in
                    // place for another try.
                    if (statusCode.equalsIgnoreCase("0")) {
                        config.AlertSuccessAndSwitchToUserMenuActivity(ConsentOfRetailerAckReverseActivity.this, "Success", description);
                    } else {
                        config.AlertFailWithOutFinishingActivity(ConsentOfRetailerAckReverseActivity.this, "Alert", description);
                    }
                } catch (JSONException e) {
                    // A reply without statusCode or description ends here with a generic toast.
                    CustomToastClass.mCustomToastMessage(ConsentOfRetailerAckReverseActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                SafeUi.dismiss(pDialog);
                // Unlike the lookup, errors here show a fixed message instead of Volley's error
                // text.
                CustomToastClass.mCustomToastMessage(ConsentOfRetailerAckReverseActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // Add the request to the RequestQueue.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        queue.add(postRequest);
    }


    //override methods related to android
    @Override
    public boolean onSupportNavigateUp() {
        // Routing the action-bar up arrow through onBackPressed gives it the same exit animation
        // as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so that the closing transition uses the left-to-right animations.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
