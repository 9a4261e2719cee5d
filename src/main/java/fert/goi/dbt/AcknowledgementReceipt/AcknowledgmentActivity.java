/*
 * Lets a retailer acknowledge receipt of a dealer dispatch. A dispatch number typed by the user is
 * posted to the acknowledgement API, and the unacknowledged transactions it returns fill a list.
 * The received quantities entered in that list are then posted to the send API. onCreate sets up
 * the window and title, then init binds the views, reads the retailer's identity and login token
 * from the MyRetailerDetails preferences and starts a one-second clock. onClick drives both steps:
 * fetch validates the number and calls makeRequestDispatchNumber, whose response fills
 * mDataListAck and calls setDataInListView; submit turns each row into jsonArray, which
 * makeRequestDDsend sends, after a confirmation dialog when key_isQREnabled is Y.
 */
package fert.goi.dbt.AcknowledgementReceipt;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DateTimeUtils;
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

/**
 * Implements View.OnClickListener so that one onClick method tells the fetch and submit buttons
 * apart by view id.
 */
public class AcknowledgmentActivity extends AppCompatActivity implements View.OnClickListener {
    // variable declaration
    private EditText edtText_dlr_disptch_num;
    private Button btn_fetch_ack,btn_sbmit_Dspth_arr_posRetailerAcknowledgementListdtls, btn_sbmit_Dspth_dtls;
    private ProgressDialog pDialog;
    private TextView txt_retailer_ack_DD, txt_delr_disptchno, txt_dispatch_details, txt_instruction_ack,
            dateTimeText, txt_instructionData;
    private Config config;
    private Context mContext;
    private Handler handler;
    private Runnable runnable;

    private ExpandableHeightListView listView_dd;
    private CustomAcknowledgementAdapter listAdapter;

    // arraylist declaration
    private List<String> arrLst = new ArrayList<>();
    /**
     * Transactions returned by the fetch. The adapter displays them and the submit loop walks them
     * by index, so list item i must correspond to list row i.
     */
    private List<SetDataAcknowledgement> mDataListAck = new ArrayList<>();
    private SelectedLanguageData selecectedLangData;
    private CardView cdrVw_dispatchDetailsDD, crdVw_retlr_ack, crdVw_instructn_ack;
    private String[] arr_posRetailerAcknowledgementList;
    private String str_afterReplacingslashes,strr;
    private int itemIndex;
    /**
     * Row objects built by the submit branch of onClick and read by makeRequestDDsend, so this
     * must be filled before that request is made.
     */
    private JSONArray jsonArray,jArr;
    private JSONObject jsonObject;

    // string variables
    private String api_Acknowledgement ="", api_ackSend ="";
    /**
     * Device id taken from Config.getUIDAndroid, sent in every request as the mac field.
     */
    private String MacAddress = "";
    private String myPackageName = "";
    /**
     * Computed by Config.fileToMD5 from the package name string and sent with each request as
     * codeHash.
     */
    private String codeHash = "";
    /**
     * Trimmed dispatch number, kept in a field because makeRequestDispatchNumber reads it after
     * onClick has validated it.
     */
    private String str_ddNum = "";

    private String key_RetailerId = "";
    /**
     * Y turns on the confirmation dialog before sending. The default is NA when the preference is
     * unset.
     */
    private String isQREnabled = "";
    private String key_pin = "";
    private String key_aadharUserId = "";
    private String key_stateShortName = "";
    private String key_loginToken = "";
    private String key_webServiceURL = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set window flag
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // animation for activity call
        overridePendingTransition(R.anim.enter, R.anim.exit);

        setContentView(R.layout.activity_acknowledgment);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status bar colour set on the next
        // line to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar = getSupportActionBar();


        // adding custom layout to action bar for custom title
        if (actionBar != null) {
            // A plain TextView replaces the title so it can use the Amble font asset and the
            // localised app title. DISPLAY_SHOW_CUSTOM below then shows only this view in place of
            // the default title.
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }
        // This line sits outside the null check, so it assumes the theme supplies an action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);


        // declaring object
        config = new Config(getBaseContext());


        // get selected language data
         selecectedLangData = new SelectedLanguageData(getBaseContext());


        // set progress dialog
        pDialog = new ProgressDialog(AcknowledgmentActivity.this, R.style.MyCustomAlertDialogStyle);
        // Clears the dialog window's own background so that only the content styled by
        // MyCustomAlertDialogStyle is drawn.
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // call to init function
        init();

    }

    // declaring and initialization variables and elements
    private void init() {
        // storing device id, package name and code hash
        MacAddress = config.getUIDAndroid();
        // The package name must be read first because codeHash on the next line is derived from
        // it.
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);


        cdrVw_dispatchDetailsDD = findViewById(R.id.cdrVw_dispatchDetailsDD);
        // The dispatch details card stays hidden until a fetch returns a transaction list;
        // setDataInListView then reveals it and hides the entry and instruction cards.
        cdrVw_dispatchDetailsDD.setVisibility(View.GONE);
        crdVw_retlr_ack = findViewById(R.id.crdVw_retlr_ack);
        crdVw_instructn_ack = findViewById(R.id.crdVw_instructn_ack);
        txt_instructionData =findViewById(R.id.txt_instructionData);
               // The instruction text is the localised steps heading followed by five localised
               // lines, each on its own line.
               txt_instructionData.setText(SelectedLanguageData.steps+"\n"+SelectedLanguageData.one+"\n"
                +SelectedLanguageData.two+"\n"+SelectedLanguageData.three+"\n"
                +SelectedLanguageData.fourth+"\n"+SelectedLanguageData.fifth);
        edtText_dlr_disptch_num = findViewById(R.id.edtText_dlr_disptch_num);

        btn_fetch_ack = findViewById(R.id.btn_fetch_ack);
        btn_sbmit_Dspth_dtls = findViewById(R.id.btn_sbmit_Dspth_dtls);

        listView_dd = findViewById(R.id.listView_dd);
        listView_dd.setExpanded(true);

        txt_retailer_ack_DD = findViewById(R.id.txt_retailer_ack_DD);
        txt_delr_disptchno = findViewById(R.id.txt_delr_disptchno);
        txt_instruction_ack = findViewById(R.id.txt_instruction_ack);
        txt_dispatch_details = findViewById(R.id.txt_dispatch_details);


        // settext on variables
        txt_retailer_ack_DD.setText(SelectedLanguageData.RetailerAcknowledgementByDealerDispatchDDNumber);
        txt_delr_disptchno.setText(SelectedLanguageData.DealerDispatchNo);
        btn_fetch_ack.setText(SelectedLanguageData.Fetch);
        txt_instruction_ack.setText(SelectedLanguageData.instack);
        txt_dispatch_details.setText(SelectedLanguageData.DispatchDetailsOfDDNo);
        btn_sbmit_Dspth_dtls.setText(SelectedLanguageData.Submit);


        dateTimeText = findViewById(R.id.dateTimeText);
        // Shows the time once. The runnable below then refreshes it every second and appends the
        // version suffix.
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());
        // reading retailer details from shared preferences
        SharedPreferences pref = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        // A missing key falls back to a no_key_ placeholder string, and that string is sent to the
        // server as it is.
        key_RetailerId = pref.getString("key_RetailerId", "no_key_RetailerId");
        // The PIN comes from SetDataPin's static value, not from the preferences file.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = pref.getString("key_aadharUserId", "no_key_aadharUserId");
        key_stateShortName = pref.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken = pref.getString("key_loginToken", "no_key_loginToken");
        key_webServiceURL = pref.getString("key_webServiceURL", "no_key_webServiceURL");
        // Any value other than Y, including the NA default, skips the confirmation dialog on
        // submit.
        isQREnabled = pref.getString("key_isQREnabled", "NA");

        // Endpoint URLs come from APIall: the first is used by the fetch request and the second by
        // the send request.
        api_Acknowledgement = APIall.api_Acknowledgement;
        api_ackSend=APIall.api_ackSend;

        // initializing objects...
        handler = new Handler();
        // The runnable reschedules itself after each update, so one post keeps the clock running
        // until its callbacks are removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime() + " V - 3.77");
                handler.postDelayed(this, 1000); // 1000 ms
            }
        };

        // Start the clock updates immediately
        handler.post(runnable);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops the self-rescheduling clock. Otherwise it would keep
        // posting and keep touching this activity's views after the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


    // navigation back on action bar
    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar up arrow through onBackPressed so that it plays the same exit
        // animation as the back key.
        onBackPressed();
        return true;
    }

    // on activity back change animation and finish current activity
    @Override
    public void onBackPressed() {
        // The transition is overridden after super finishes the activity, so the left_to_right
        // pair replaces the default exit animation.
        super.onBackPressed();
        // animation for activity finish
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

    }

    // on click for call the respective functions
    @Override
    public void onClick(View v) {
        // A single handler serves both buttons; any other view id does nothing.
        int id = v.getId();
        if (id == R.id.btn_fetch_ack) {
                // The number is trimmed before the length checks, so leading and trailing spaces
                // do not count towards the 12 characters.
                str_ddNum = edtText_dlr_disptch_num.getText().toString().trim();
                // The connectivity check comes first, so an offline user sees the offline message
                // even when the field is empty.
                if (config.isNetworkConnected() != true) {
                    Snackbar.make(v, "Offline, Check Your Internet Connectivity", Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (str_ddNum.length() == 0) {
                    Snackbar.make(v, SelectedLanguageData.DispatchNumberisrequired, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (str_ddNum.length() > 0 && str_ddNum.length() < 12) {
                    // Rejects 1 to 11 characters. For example, an 11-digit number stops here,
                    // while 12 or more characters go on to the request.
                    Snackbar.make(v, SelectedLanguageData.DispatchNumbershouldbenumericandof12digits, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else {
                    // The progress dialog is shown before the request, and both response listeners
                    // dismiss it.
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestDispatchNumber();
                }
        } else if (id == R.id.btn_sbmit_Dspth_dtls) {
                // The submission is rebuilt on every press: jsonArray is replaced, and flag ends
                // true only if at least one row was added and no empty quantity was met.
                arr_posRetailerAcknowledgementList = new String[mDataListAck.size()];
                jsonArray = new JSONArray();
                boolean flag = false;
                for (itemIndex = 0; itemIndex < mDataListAck.size(); itemIndex++) {
                    // Reads the row view at the same position as the data item, so this depends on
                    // the list holding each item as a child view, in order.
                    View selectedView = listView_dd.getChildAt(itemIndex);

                    EditText edtText_received_quantity = selectedView.findViewById(R.id.edtText_received_quantity);
                    TextView txtVw_invoiceNum = selectedView.findViewById(R.id.txtVw_invoiceNum);
                    TextView txt_plant_prodct_name = selectedView.findViewById(R.id.txt_plant_prodct_name);

                    // A row without a quantity field is skipped without a message.
                    if (edtText_received_quantity != null) {
                        String st_receive_quantity = edtText_received_quantity.getText().toString().trim();
                        // An empty quantity in any row stops the loop, and the alert names the
                        // problem.
                        if (st_receive_quantity.equalsIgnoreCase("")) {
                            config.AlertPriceExceed(AcknowledgmentActivity.this, "ALERT", SelectedLanguageData.QuantitycannotbeNull);
                            edtText_received_quantity.requestFocus();
                            // an empty quantity cancels the whole submission
                            flag = false;
                            break;
                        } else {
                            String str_invoiceNum = txtVw_invoiceNum.getText().toString().trim();
                            SetDataAcknowledgement data = mDataListAck.get(itemIndex);
                            // Checks that the row and the mDataListAck entry line up: the invoice
                            // number shown in the row must equal, ignoring case, the one stored at
                            // this index.
                            if (str_invoiceNum.equalsIgnoreCase(data.getInvoiceNumber())) {
                                String str_pth_productname = txt_plant_prodct_name.getText().toString().trim();
                                String str_txnid = data.getTxnId();
                                String str_txntype = data.getTxnType();
                                String str_invno = data.getInvoiceNumber();
                                String str_invoicedate = data.getInvoiceDate();
                                String str_companyid = data.getCompanyId();
                                String str_plantid = data.getPlantId();
                                String str_productid = data.getProductId();
                                String str_unitid = data.getUnitId();
                                // The receipt date sent is the item's invoice date, not the
                                // device's current date.
                                String str_date = data.getInvoiceDate();


                                jsonObject = new JSONObject();

                                try {
                                    jsonObject.put("txnId", str_txnid);
                                    jsonObject.put("txnType", str_txntype);
                                    jsonObject.put("invoiceNumber", str_invno);
                                    jsonObject.put("invoiceDate", str_invoicedate);
                                    jsonObject.put("companyId", str_companyid);
                                    jsonObject.put("plantId", str_plantid);
                                    jsonObject.put("productId", str_productid);
                                    // The quantity is sent as the trimmed text the user typed, not
                                    // as a number.
                                    jsonObject.put("receiveQty",st_receive_quantity);
                                    jsonObject.put("unitId", str_unitid);
                                    jsonObject.put("receiptDate", str_date);

                                    // Only rows that reach this point become entries in
                                    // posRetailerAcknowledgementList.
                                    jsonArray.put(jsonObject);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
// Set by any matched row, so a single matched row is enough to allow the send.
flag=true;
                            } else {
                                // A mismatch only shows a toast and skips this row. Rows already
                                // added stay in jsonArray, and flag keeps its value.
                                Toast.makeText(AcknowledgmentActivity.this, "Invoice number Mismatch",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
                // Example: with three rows where row 1 matches with 5 typed, row 2 has a
                // mismatched invoice and row 3 matches with 3, two objects are added and flag is
                // true. If row 3 were empty instead, flag would be reset and nothing would be
                // sent.
                if (flag) {
                    // composing master array list
                    jArr = new JSONArray();
                    // jsobj gathers the full request into jArr, but makeRequestDDsend builds its
                    // own body from the same fields and takes only jsonArray from here.
                    JSONObject jsobj = new JSONObject();
                    try {
                        jsobj.put("rid", key_RetailerId);
                        jsobj.put("pin", key_pin);
                        jsobj.put("mac", MacAddress);
                        jsobj.put("interfaceType", Config.interfaceType);
                        jsobj.put("stateShortName", key_stateShortName);
                        jsobj.put("aadharUserId", key_aadharUserId);
                        jsobj.put("posRetailerAcknowledgementList",jsonArray);

                        jsobj.put("loginToken", key_loginToken);
                        jsobj.put("codeHash", codeHash);
                        jArr.put(jsobj);
                        strr = jsonArray.toString().replaceAll("\\\\", "");


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }




                    // With QR enabled, the send waits for the user's Yes in the confirmation
                    // dialog; otherwise it starts at once.
                    if (isQREnabled.equalsIgnoreCase("Y")) {
                        ShowAlertBeforeAcknowledgment("This acknowledgement can not be reversed.", "Are you sure to proceed.");
                    } else {
                        pDialog.setMessage("Processing...");
                        SafeUi.show(pDialog);
                        makeRequestDDsend();
                    }
                }
        }
    }


    /**
     * Shows the confirmation with a custom layout. Yes dismisses it, shows the progress dialog and
     * starts makeRequestDDsend. No only dismisses it, so nothing is sent.
     */
    private void ShowAlertBeforeAcknowledgment(String header, String body) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AcknowledgmentActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_sale_confirmation, null);

        TextView tv_hdr = dialogView.findViewById(R.id.tv_hdr);
        TextView tv_msg = dialogView.findViewById(R.id.tv_msg);
        tv_hdr.setText(header);
        tv_msg.setText(body);
        builder.setView(dialogView);

        Button button_cnfrm_yes = dialogView.findViewById(R.id.button_cnfrm_yes);
        Button button_cnfrm_No = dialogView.findViewById(R.id.button_cnfrm_No);
        button_cnfrm_yes.setText(SelectedLanguageData.Yes);
        button_cnfrm_No.setText(SelectedLanguageData.No);

        // The dialog is created before the listeners are attached so that both buttons can dismiss
        // this same instance.
        final AlertDialog alertDialog_call = builder.create();

        button_cnfrm_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_call.dismiss();
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestDDsend();
            }
        });
        button_cnfrm_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog_call.dismiss();
            }
        });
        // The dialog is shown through SafeUi, the same helper used for every dialog in this
        // activity.
        SafeUi.show(alertDialog_call);

    }

    // send the acknowledged quantities to the server
    public void makeRequestDDsend() {
        // Instantiate the cache
        Cache cache = new NoCache();

        // Set up the network to use HTTPURLConnection as the HTTP client.
        Network network = new BasicNetwork(new HurlStack());

        // Instantiate the RequestQueue with the cache and network.
        RequestQueue queue = new RequestQueue(cache, network);

        // Start the queue
        queue.start();

        // Formulate the request and handle the response.

        JSONObject paramsJSON = new JSONObject();
        // The body repeats the identity and token fields of the fetch request, with the row list
        // in place of the dispatch number. jsonArray must already hold the rows built by the
        // submit branch.
        try {
            paramsJSON.put("rid", key_RetailerId);
            paramsJSON.put("pin", key_pin);
            paramsJSON.put("mac", MacAddress);
            paramsJSON.put("interfaceType", Config.interfaceType);
            paramsJSON.put("stateShortName", key_stateShortName);
            paramsJSON.put("aadharUserId", key_aadharUserId);
            // The row list is sent as a nested JSON array, not as a string.
            paramsJSON.put("posRetailerAcknowledgementList", jsonArray);
            paramsJSON.put("loginToken", key_loginToken);
            paramsJSON.put("codeHash", codeHash);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley sends paramsJSON as the POST body and delivers both listeners on the main thread,
        // so they can update dialogs directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                api_ackSend,
                paramsJSON,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        // Each request creates its own queue, so stopping it here ends that
                        // queue's threads once the single response has arrived.
                        queue.stop();

                        try {
                            // A missing statusCode or description throws JSONException, which is
                            // handled below as a timeout alert.
                            String str_sts_code = response.getString("statusCode");
                            String str_desc = response.getString("description");
                            // Status 0 ends at the user menu, 102 sends the user back to login,
                            // and any other code shows the description and finishes this activity.
                            if (str_sts_code.equalsIgnoreCase("0")) {//success
                                config.AlertSuccessAndSwitchToUserMenuActivity(AcknowledgmentActivity.this, "Success", str_desc);
                            } else if (str_sts_code.equalsIgnoreCase("102")) {
                                config.AlertSuccessAndSwitchToLoginActivity(AcknowledgmentActivity.this, "Alert", str_desc);
                            } else {
                                config.AlertFailWithFinishingActivity(AcknowledgmentActivity.this, "Alert", str_desc);
                            }

                        } catch (JSONException e) {
                            // A response that cannot be read is treated like a timeout and returns
                            // to the user menu with a retry prompt.
                            config.AlertSuccessAndSwitchToUserMenuActivity(AcknowledgmentActivity.this, "Time Out", "Please try again");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SafeUi.dismiss(pDialog);
                        // The queue is stopped on failure as well, so no path leaves its threads
                        // running.
                        queue.stop();

                        // Any network failure, including a timeout, ends at the user menu with a
                        // retry prompt.
                        config.AlertSuccessAndSwitchToUserMenuActivity(AcknowledgmentActivity.this, "Time Out", "Please try again");
                    }
                }

        ) {
            // Sets only the Content-Type header; the login token travels in the body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // The initial timeout is 0 ms, with Volley's default retry count and backoff. HurlStack
        // passes this timeout to HttpURLConnection, where 0 means wait without limit.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        queue.add(jsonObjectRequest);

        Log.d("", "");
    }

    // fetch unacknowledged transactions for the dealer dispatch number
    private void makeRequestDispatchNumber() {

        // Instantiate the cache
        Cache cache = new NoCache();

        // Set up the network to use HTTPURLConnection as the HTTP client.
        Network network = new BasicNetwork(new HurlStack());

        // Instantiate the RequestQueue with the cache and network.
        RequestQueue queue = new RequestQueue(cache, network);

        // Start the queue
        queue.start();

        // Formulate the request and handle the response.
        Map<String, String> params = new HashMap<String, String>();
        // The same identity fields go in every request. entity is fixed to get_unack_txn for this
        // lookup, and dealerDispatchNo carries the validated number.
        params.put("rid", key_RetailerId);
        params.put("pin", key_pin);
        params.put("mac", MacAddress);
        params.put("interfaceType", Config.interfaceType);
        params.put("stateShortName", key_stateShortName);
        params.put("aadharUserId", key_aadharUserId);
        params.put("entity", "get_unack_txn");
        params.put("dealerDispatchNo", str_ddNum);
        params.put("loginToken", key_loginToken);
        params.put("codeHash", codeHash);

        // The string map becomes the JSON body, so every value here is sent as a JSON string.
        JSONObject paramsJSON = new JSONObject(params);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                api_Acknowledgement,
                paramsJSON,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        // This queue is also created for one request only and is stopped as soon
                        // as its answer arrives.
                        queue.stop();
                        try {

                            // A transaction list in the response means success; otherwise
                            // statusCode and description decide which alert is shown.
                            if (response.has("poSRetailerUnAckTransactionsList")) {

                                JSONArray poSRetailerUnAckTransactionsList = response.getJSONArray("poSRetailerUnAckTransactionsList");

                                // Entries are appended to mDataListAck, the list that the adapter
                                // and the submit loop both read.
                                for (int i = 0; i < poSRetailerUnAckTransactionsList.length(); i++) {
                                    JSONObject individualJsonObject = poSRetailerUnAckTransactionsList.getJSONObject(i);
                                    // Each field is copied only when present. An absent key leaves
                                    // its setter uncalled, and the item keeps that field's
                                    // default.
                                    SetDataAcknowledgement setDataAcknowledgement = new SetDataAcknowledgement();

                                    if (individualJsonObject.has("sNo")) {
                                        setDataAcknowledgement.setsNo(individualJsonObject.getString("sNo"));

                                    }
                                    if (individualJsonObject.has("txnId")) {
                                        setDataAcknowledgement.setTxnId(individualJsonObject.getString("txnId"));

                                    }
                                    if (individualJsonObject.has("txnType")) {
                                        setDataAcknowledgement.setTxnType(individualJsonObject.getString("txnType"));

                                    }
                                    if (individualJsonObject.has("sellerId")) {
                                        setDataAcknowledgement.setSellerId(individualJsonObject.getString("sellerId"));

                                    }
                                    if (individualJsonObject.has("invoiceNumber")) {
                                        setDataAcknowledgement.setInvoiceNumber(individualJsonObject.getString("invoiceNumber"));

                                    }
                                    if (individualJsonObject.has("sellerName")) {
                                        setDataAcknowledgement.setSellerName(individualJsonObject.getString("sellerName"));

                                    }
                                    if (individualJsonObject.has("invoiceDate")) {
                                        setDataAcknowledgement.setInvoiceDate(individualJsonObject.getString("invoiceDate"));

                                    }
                                    if (individualJsonObject.has("companyShortName")) {
                                        setDataAcknowledgement.setCompanyShortName(individualJsonObject.getString("companyShortName"));

                                    }
                                    if (individualJsonObject.has("unAckQty")) {
                                        setDataAcknowledgement.setUnAckQty(individualJsonObject.getString("unAckQty"));

                                    }
                                    if (individualJsonObject.has("plantShortName")) {
                                        setDataAcknowledgement.setPlantShortName(individualJsonObject.getString("plantShortName"));

                                    }
                                    if (individualJsonObject.has("companyId")) {
                                        setDataAcknowledgement.setCompanyId(individualJsonObject.getString("companyId"));

                                    }
                                    if (individualJsonObject.has("plantId")) {
                                        setDataAcknowledgement.setPlantId(individualJsonObject.getString("plantId"));

                                    }
                                    if (individualJsonObject.has("productId")) {
                                        setDataAcknowledgement.setProductId(individualJsonObject.getString("productId"));

                                    }
                                    if (individualJsonObject.has("unitId")) {
                                        setDataAcknowledgement.setUnitId(individualJsonObject.getString("unitId"));

                                    }
                                    if (individualJsonObject.has("challanNo")) {
                                        setDataAcknowledgement.setChallanNo(individualJsonObject.getString("challanNo"));

                                    }
                                    if (individualJsonObject.has("receiverId")) {
                                        setDataAcknowledgement.setReceiverId(individualJsonObject.getString("receiverId"));

                                    }
                                    if (individualJsonObject.has("productName")) {
                                        setDataAcknowledgement.setProductName(individualJsonObject.getString("productName"));

                                    }
                                    if (individualJsonObject.has("saleQty")) {
                                        setDataAcknowledgement.setSaleQty(individualJsonObject.getString("saleQty"));

                                    }
                                    if (individualJsonObject.has("balanceQty")) {
                                        setDataAcknowledgement.setBalanceQty(individualJsonObject.getString("balanceQty"));
                                    }


                                    // add transaction from api response to the list
                                    mDataListAck.add(setDataAcknowledgement);
                                }
                                // Called once after the loop, so the adapter is built over the
                                // full list. An empty array still switches to the details card,
                                // with no rows.
                                setDataInListView();
                            }
                            else {
                                if (response.has("statusCode")) {
                                    String str_sts_code = response.getString("statusCode");
                                    String str_desc = response.getString("description");
                                    // 102 sends the user back to login. Other codes show the
                                    // description and leave this activity open so the number can
                                    // be corrected.
                                    if (str_sts_code.equalsIgnoreCase("102")) {
                                        config.AlertSuccessAndSwitchToLoginActivity(AcknowledgmentActivity.this, "Alert", str_desc);
                                    } else {
                                        config.AlertFailWithOutFinishingActivity(AcknowledgmentActivity.this, "Alert", str_desc);
                                    }
                                } else {

                                    // Without statusCode, a missing description throws
                                    // JSONException and falls through to the toast below.
                                    config.AlertFailWithOutFinishingActivity(AcknowledgmentActivity.this, "Alert", response.getString("description"));

                                }
                            }
                        } catch (JSONException e) {
                            // custom toast message
                            CustomToastClass.mCustomToastMessage(AcknowledgmentActivity.this, "Failed to get Response, try again later");
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors leave the entry screen as it is and only show a toast, so
                        // the user can fetch again.
                        SafeUi.dismiss(pDialog);
                        queue.stop();
                        // custom toast message
                        CustomToastClass.mCustomToastMessage(AcknowledgmentActivity.this, "Failed to get Response, try again later");

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // Same zero-timeout policy as the send request.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

// Add the request to the RequestQueue.
        queue.add(jsonObjectRequest);


    }

    // show the dispatch details in the listview
    public void setDataInListView() {

        // Switches the screen from number entry to the details list by showing one card and hiding
        // the other two.
        cdrVw_dispatchDetailsDD.setVisibility(View.VISIBLE);
        crdVw_retlr_ack.setVisibility(View.GONE);
        crdVw_instructn_ack.setVisibility(View.GONE);

        // A new adapter is built over the same mDataListAck instance on every fetch, so the
        // displayed rows and the submit loop read one list.
        listAdapter = new CustomAcknowledgementAdapter(AcknowledgmentActivity.this, mDataListAck);
        listView_dd.setAdapter(listAdapter);

    }
}
