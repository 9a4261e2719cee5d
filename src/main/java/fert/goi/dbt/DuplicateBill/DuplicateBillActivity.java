/*
 * Fetches the retailer's recent sales from the web service and lets the user pick one to reprint
 * as a duplicate bill. onCreate sets up the window, then init reads stored credentials and starts
 * makeRequestDuplicateBill with a progress dialog showing. The response handler turns each
 * dupBillList entry into a SetDataDuplicateBill in mDataList, and setDataInListNow collapses
 * consecutive rows of one invoice into mDataList2 for the adapter. The submit button is wired only
 * after a list arrives; pickDataOfListCell then gathers the checked invoice's rows, totals them
 * and opens ReceiptDBillActivity.
 */
package fert.goi.dbt.DuplicateBill;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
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
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DuplicateBillActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Session values filled in init from the "MyRetailerDetails" preferences; each falls back to
     * "NA" when its key is absent, and most of them are sent in the request body.
     */
    private String key_RetailerId = "",key_pin="",key_aadharUserId="",key_stateShortName="",key_loginToken="",MacAddress="",key_webServiceURL="";
    /**
     * api_duplicate_Bill holds the full endpoint built in init; paymentType is set in
     * pickDataOfListCell from the first row of the chosen invoice and forwarded as paymentMode.
     */
    private String myPackageName="",codeHash="",key_mobileNo="",api_duplicate_Bill="",invoiceNum="",paymentType="";

    private ExpandableHeightListView lV_D_Bill;
    private CustomListAdapterDuplicateBill adapter;
    /**
     * mDataList holds every line item from the response in response order; mDataList2 holds one
     * row per run of consecutive equal invoice numbers and backs the adapter; mDataList3 holds the
     * items of the invoice chosen for reprint.
     */
    private List<SetDataDuplicateBill> mDataList,mDataList2,mDataList3;
    /**
     * Shown from init and dismissed first thing in both the success and the error callback.
     */
    private ProgressDialog pDialog;
    /**
     * Stays disabled until a response containing dupBillList arrives, so pickDataOfListCell cannot
     * run before the lists exist.
     */
    private Button btn_submit_dates_dBill;
    private Config config;
    private SelectedLanguageData selecectedLangData;

    private TextView txt_sale_rcpt_twoDaz,text_invoice_dateTime,text_invc_num,text_buyer_name,text_amountRs;
    /**
     * Created for each request in makeRequestDuplicateBill and stopped in onDestroy.
     */
    private RequestQueue mQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this screen, which lists buyer names and invoice data, out of
        // screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_duplicate_bill);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.brown));

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            // The title is a custom TextView so it can use the bundled Amble font and the
            // selected-language text.
            TextView mTitleTextView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mTitleTextView.setLayoutParams(params);
            mTitleTextView.setText(SelectedLanguageData.DBTINFertilizer);
            Typeface mCustomFont = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            mTitleTextView.setTypeface(mCustomFont);
            mTitleTextView.setGravity(Gravity.LEFT);
            mTitleTextView.setPadding(10, 0, 0, 0);
            mTitleTextView.setTextColor(getResources().getColor(R.color.white));
            mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // Showing only the custom view replaces the default action bar title with the TextView
            // built above.
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(mTitleTextView);
        }
        mActionBar.setDisplayHomeAsUpEnabled(true);
        // config must exist before init runs, because init asks it for the device ID, package name
        // and code hash.
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(DuplicateBillActivity.this,R.style.MyCustomAlertDialogStyle);
        // A transparent window background leaves only the custom dialog style visible behind the
        // message.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    /**
     * Binds views and sets localized labels, then loads credentials and starts the request; this
     * order matters because makeRequestDuplicateBill reads the fields filled here and pDialog must
     * be showing before a callback dismisses it.
     */
    private void init() {
        lV_D_Bill = findViewById(R.id.lV_D_Bill);
        lV_D_Bill.setExpanded(true);
        txt_sale_rcpt_twoDaz = findViewById(R.id.txt_sale_rcpt_twoDaz);
        text_invoice_dateTime = findViewById(R.id.text_invoice_dateTime);
        text_invc_num = findViewById(R.id.text_invc_num);
        text_buyer_name = findViewById(R.id.text_buyer_name);
        text_amountRs = findViewById(R.id.text_amountRs);
        btn_submit_dates_dBill = findViewById(R.id.btn_submit_dates_dBill);

        txt_sale_rcpt_twoDaz.setText(SelectedLanguageData.SaleReceiptForLast2Days);
        text_invoice_dateTime.setText(SelectedLanguageData.InvoiceDateTime);
        text_invc_num.setText(SelectedLanguageData.InvoiceNumber);
        text_buyer_name.setText(SelectedLanguageData.BuyerName);
        text_amountRs.setText(SelectedLanguageData.AmountRs);
        btn_submit_dates_dBill.setText(SelectedLanguageData.Submit);
        btn_submit_dates_dBill.setEnabled(false);

        SharedPreferences ss = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = ss.getString("key_RetailerId", "NA");
        // The PIN comes from SetDataPin's static getter rather than from preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = ss.getString("key_aadharUserId", "NA");
        key_stateShortName = ss.getString("key_stateShortName", "NA");
        key_loginToken = ss.getString("key_loginToken", "NA");
        key_webServiceURL = ss.getString("key_webServiceURL", "NA");
        key_mobileNo = ss.getString("key_mobileNo", "NA");
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        api_duplicate_Bill = "https://" + key_webServiceURL + APIall.api_duplicate_Bill;
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestDuplicateBill();
    }

    /**
     * Builds the JSON body from the session fields and posts it on a fresh queue; results come
     * back on the response or error listener, both of which close pDialog before anything else.
     */
    private void makeRequestDuplicateBill() {
        // NoCache means every opening of this screen fetches fresh data rather than reusing a
        // stored response.
        mQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        mQueue.start();
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("rid", key_RetailerId);
            requestJson.put("pin", key_pin);
            requestJson.put("interfaceType", Config.interfaceType);
            requestJson.put("mac", MacAddress);
            requestJson.put("loginToken", key_loginToken);
            requestJson.put("stateShortName", key_stateShortName);
            // entity names the server operation this call asks for.
            requestJson.put("entity", "genduplicatebillpos_2");
            requestJson.put("aadharUserId", key_aadharUserId);
            requestJson.put("codeHash", codeHash);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_duplicate_Bill, requestJson,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        SafeUi.dismiss(pDialog);
                        try {
                            // Status "102" sends the user back to login, any other status except
                            // "0" shows the description and finishes the activity, and "0" shows
                            // nothing; the dupBillList parsing below runs in every case.
                            if (jsonObject.has("statusCode")) {
                                String jobDuplicateBillStatus = jsonObject.getString("statusCode");
                                String jobDuplicateBillDesc = jsonObject.optString("description", "");
                                if (jobDuplicateBillStatus.equalsIgnoreCase("102")) {
                                    config.AlertSuccessAndSwitchToLoginActivity(DuplicateBillActivity.this, "Alert", jobDuplicateBillDesc);
                                } else if (!jobDuplicateBillStatus.equalsIgnoreCase("0")) {
                                    config.AlertFailWithFinishingActivity(DuplicateBillActivity.this, "Alert", jobDuplicateBillDesc);
                                }
                            }
                            if (jsonObject.has("dupBillList")) {
                                // The click listener is attached here rather than in init, so the
                                // button only works once data exists.
                                btn_submit_dates_dBill.setEnabled(true);
                                btn_submit_dates_dBill.setOnClickListener(DuplicateBillActivity.this);
                                // New lists for each response keep rows from an earlier response
                                // out of the display.
                                mDataList = new ArrayList<>();
                                mDataList2 = new ArrayList<>();
                                JSONArray jsonArray = jsonObject.getJSONArray("dupBillList");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jObject = jsonArray.getJSONObject(i);
                                    SetDataDuplicateBill mSetDataDuplicateBill = new SetDataDuplicateBill();
                                    // Each field is copied only when its key is present; an absent
                                    // key leaves that setter uncalled.
                                    if (jObject.has("invoiceDate")) {
                                        mSetDataDuplicateBill.setInvoiceDate(jObject.getString("invoiceDate"));
                                    }
                                    if (jObject.has("invoiceTime")) {
                                        mSetDataDuplicateBill.setInvoiceTime(jObject.getString("invoiceTime"));
                                    }
                                    if (jObject.has("invoiceNumber")) {
                                        mSetDataDuplicateBill.setInvoiceNumber(jObject.getString("invoiceNumber"));
                                    }
                                    if (jObject.has("retailerId")) {
                                        mSetDataDuplicateBill.setRetailerId(jObject.getString("retailerId"));
                                    }
                                    if (jObject.has("buyerName")) {
                                        mSetDataDuplicateBill.setBuyerName(jObject.getString("buyerName"));
                                    }
                                    if (jObject.has("buyerAadharNo")) {
                                        mSetDataDuplicateBill.setBuyerAadharNo(jObject.getString("buyerAadharNo"));
                                    }
                                    if (jObject.has("buyerAddress")) {
                                        mSetDataDuplicateBill.setBuyerAddress(jObject.getString("buyerAddress"));
                                    }
                                    if (jObject.has("plantShortName")) {
                                        mSetDataDuplicateBill.setPlantShortName(jObject.getString("plantShortName"));
                                    }
                                    if (jObject.has("productName")) {
                                        mSetDataDuplicateBill.setProductName(jObject.getString("productName"));
                                    }
                                    if (jObject.has("unitName")) {
                                        mSetDataDuplicateBill.setUnitName(jObject.getString("unitName"));
                                    }
                                    if (jObject.has("quantity")) {
                                        mSetDataDuplicateBill.setQuantity(jObject.getString("quantity"));
                                    }
                                    if (jObject.has("amount")) {
                                        mSetDataDuplicateBill.setAmount(jObject.getString("amount"));
                                    }
                                    if (jObject.has("unitId")) {
                                        mSetDataDuplicateBill.setUnitId(jObject.getString("unitId"));
                                    }
                                    if (jObject.has("subsidyPaid")) {
                                        mSetDataDuplicateBill.setSubsidyPaid(jObject.getString("subsidyPaid"));
                                    }
                                    if (jObject.has("otherIdType")) {
                                        mSetDataDuplicateBill.setOtherIdType(jObject.getString("otherIdType"));
                                    }
                                    if (jObject.has("saleTypeId")) {
                                        mSetDataDuplicateBill.setSaleTypeId(jObject.getString("saleTypeId"));
                                    }
                                    if (jObject.has("saleType")) {
                                        mSetDataDuplicateBill.setSaleType(jObject.getString("saleType"));
                                    }
                                    if (jObject.has("gstin")) {
                                        mSetDataDuplicateBill.setGstin(jObject.getString("gstin"));
                                    }
                                    // paymentType is the one field given an explicit "NA"
                                    // fallback, which is what the receipt receives as paymentMode
                                    // when the server omits it.
                                    if (jObject.has("paymentType")) {
                                        mSetDataDuplicateBill.setPaymentType(jObject.getString("paymentType"));
                                    } else {
                                        mSetDataDuplicateBill.setPaymentType("NA");
                                    }
                                    // Builds a display string such as quantity "10" with unit
                                    // "Bag" giving "10(Bag)"; if either key is missing the string
                                    // is empty.
                                    if (jObject.has("quantity") && jObject.has("unitName")) {
                                        mSetDataDuplicateBill.setSaleQtyWithUnit(jObject.getString("quantity") + "(" + jObject.getString("unitName") + ")");
                                    } else {
                                        mSetDataDuplicateBill.setSaleQtyWithUnit("");
                                    }
                                    mDataList.add(mSetDataDuplicateBill);
                                }
                                setDataInListNow();
                            }
                        } catch (JSONException jsEx) {
                            jsEx.printStackTrace();
                            CustomToastClass.mCustomToastMessage(DuplicateBillActivity.this, "Error parsing response.");
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network or HTTP failure the dialog closes and a toast is shown; the submit
                // button stays disabled.
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(DuplicateBillActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        // The retry policy gets an initial timeout of 0 ms together with Volley's default retry
        // count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(jsonObjReq);
    }

    /**
     * Compares each row only with the one just before it, so rows of one invoice are merged only
     * when the service returns them next to each other; invoice numbers A, A, B, A show as A, B,
     * A. The first row is kept unless its number is blank, and the adapter is rebuilt on every
     * call.
     */
    public void setDataInListNow() {
        // Consecutive rows with the same invoice number are shown as one entry
        String invoiceNumPre = "";
        for (int i = 0; i < mDataList.size(); i++) {
            SetDataDuplicateBill mSetDataDuplicateBill = mDataList.get(i);
            if (!mSetDataDuplicateBill.getInvoiceNumber().equalsIgnoreCase(invoiceNumPre)) {
                mDataList2.add(mSetDataDuplicateBill);
            }
            invoiceNumPre = mSetDataDuplicateBill.getInvoiceNumber();
        }
        adapter = new CustomListAdapterDuplicateBill(this, mDataList2);
        lV_D_Bill.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * The action bar's up arrow acts like the back key, so both play the same exit animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is registered with this listener.
        switch (view.getId()) {
            case R.id.btn_submit_dates_dBill:
                pickDataOfListCell();
                break;
        }
    }

    /**
     * Finds the checked radio button among the list's rows, reads that row's invoice number text,
     * then builds the receipt from every mDataList row whose number matches it, ignoring case. If
     * no row is checked, a toast asks the user to pick a sale.
     */
    private void pickDataOfListCell() {
        boolean isAnySelected = false;
        String invNumb = "";
        for (int i = 0; i < mDataList2.size(); i++) {
            // Child views are read at the same index as mDataList2, and the first checked one ends
            // the search.
            View view = lV_D_Bill.getChildAt(i);
            RadioButton mRadioBtn_Dbill = view.findViewById(R.id.radioBtnDbillll);
            TextView tv_invoice_num_d_bill = view.findViewById(R.id.tv_invoice_num_d_bill);
            if (mRadioBtn_Dbill != null && mRadioBtn_Dbill.isChecked()) {
                isAnySelected = true;
                invNumb = tv_invoice_num_d_bill.getText().toString().trim();
                break;
            }
        }
        if (isAnySelected) {
            mDataList3 = new ArrayList<>();
            String buyerName = "", BuyerAddress = "", currentDateTime = "", invoiceNumber = "", buyerAdhar = "";
            String buyerAadharNo = "", saleTypeId = "", gstin = "";
            double totalSubsidyDouble = 0, totalAmountDouble = 0;
            boolean is1stAssign = true;
            // Collect all rows of the selected invoice and total their subsidy and amount
            for (int i = 0; i < mDataList.size(); i++) {
                SetDataDuplicateBill mSetDataDuplicateBill = mDataList.get(i);
                if (mSetDataDuplicateBill.getInvoiceNumber().equalsIgnoreCase(invNumb)) {
                    // Header fields come from the first matching row only; later rows of the same
                    // invoice add only to the totals and the item list.
                    if (is1stAssign) {
                        is1stAssign = false;
                        buyerAadharNo = mSetDataDuplicateBill.getBuyerAadharNo();
                        buyerName = mSetDataDuplicateBill.getBuyerName();
                        BuyerAddress = mSetDataDuplicateBill.getBuyerAddress();
                        currentDateTime = mSetDataDuplicateBill.getInvoiceTime();
                        invoiceNumber = mSetDataDuplicateBill.getInvoiceNumber();
                        gstin = mSetDataDuplicateBill.getGstin();
                        buyerAdhar = Config.getLastThreeDigits(mSetDataDuplicateBill.getBuyerAadharNo());
                        saleTypeId = mSetDataDuplicateBill.getSaleTypeId();
                        paymentType = mSetDataDuplicateBill.getPaymentType();
                    }
                    // Subsidy and amount strings are parsed and summed over the invoice's rows;
                    // for example amounts "250.5" and "300" give 550.5.
                    totalSubsidyDouble = totalSubsidyDouble + Double.parseDouble(mSetDataDuplicateBill.getSubsidyPaid());
                    totalAmountDouble = totalAmountDouble + Double.parseDouble(mSetDataDuplicateBill.getAmount());
                    mDataList3.add(mSetDataDuplicateBill);

                }
            }
            // The receipt screen gets the item list as a Serializable extra with the header fields
            // and totals; FromActivity tells it which screen opened it.
            Intent i = new Intent(DuplicateBillActivity.this, ReceiptDBillActivity.class);
            i.putExtra("mDataList", (Serializable) mDataList3);
            i.putExtra("FromActivity", "DuplicateBillActivity");
            i.putExtra("buyerId", buyerAadharNo);
            i.putExtra("buyerName", buyerName);
            i.putExtra("buyerAddress", BuyerAddress);
            i.putExtra("buyerGstin", gstin);
            // The displayed ID is the value from Config.getLastThreeDigits after eight asterisks,
            // while the full number is sent as buyerId.
            i.putExtra("buyerAdhar", "********" + buyerAdhar);
            i.putExtra("currentDateTime", currentDateTime);
            i.putExtra("invoiceNumber", invoiceNumber);
            i.putExtra("TotalSubsidy", totalSubsidyDouble);
            i.putExtra("TotalAmountDouble", totalAmountDouble);
            i.putExtra("saleTypeId", saleTypeId);
            i.putExtra("paymentMode", paymentType);
            startActivity(i);
        } else {
            Toast.makeText(DuplicateBillActivity.this, "Please Select any Sale", Toast.LENGTH_SHORT).show();
        }

    }
}
