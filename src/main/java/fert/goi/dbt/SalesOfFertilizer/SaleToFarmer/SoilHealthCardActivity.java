/*
 * Records a fertilizer sale for one buyer whose identity arrives in the launching intent, or a
 * farmer order when the stored shop user type is "3", and can first show soil health card
 * fertilizer recommendations for that buyer. On start it posts a stock request and fills the
 * product spinner from the reply. When the stored shop coordinates are numeric and not -1000, it
 * first measures the distance to the current device position. Picking a product loads its units,
 * quantity times price gives an amount, and Add appends a row to mDataListSaleEntered after MRP,
 * unit and duplicate checks. Submit totals the rows, checks the purchase limit, posts an
 * AES-encrypted JSON body and, on status "0", opens ReceiptActivity. The card branch loads states,
 * posts an XML lookup, filters records by crop, scales doses by the typed land area and hands the
 * rows to a print activity, with fields and on-screen rows carrying data between these steps.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.AESencryption;
import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DateTimeUtils;
import fert.goi.dbt.DecimalDigitsInputFilter;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.LocationHelper;
import fert.goi.dbt.LoginPkg.GPSTracker;
import fert.goi.dbt.MyVolleyRequestManager;
import fert.goi.dbt.PrinterBluetoothRecommendation.PrintBluetoothActivityRecommendation;
import fert.goi.dbt.PrinterModule.PosDeviceDetector;
import fert.goi.dbt.PrinterModule.UniversalPrintLauncher;
import fert.goi.dbt.PrinterUSBrecommendation.PrintUSBActivityRecommendation;
import fert.goi.dbt.R;
import fert.goi.dbt.Receipt.ReceiptActivity;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.SoilHealthRecommendation.CustomSHRecommendationAdapter;
import fert.goi.dbt.SoilHealthRecommendation.CustomSHRecommendationAdapter2;
import fert.goi.dbt.SoilHealthRecommendation.SetDataSHRtoPrint;
import fert.goi.dbt.TTSManager;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static fert.goi.dbt.SelectedLanguageData.*;

/**
 * onClick dispatches on the id of the clicked view. Several handlers only swap the visibility of
 * the LinearLayout sections (card question, card entry, non-card sale, stock list, added rows,
 * recommendation details), so those sections act as pages of one screen and each handler must
 * leave exactly the intended section visible.
 */
public class SoilHealthCardActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText edtText_Card_num, edtText_FarmerNum, edtText_enter_prices, edtText_sale_qty, edtTxt_land_in_acres;
    private Spinner spinner_state, spinner_year, spinner_plantProduct, spinner_select_unit, spnr_select_crop;
    private Button buttn_backToEnterSHCnum, butnn_sale, btnn_add, buttn_Close, buttn_back_of_SaleEnetered, buttn_SubmitSaleInEpicCase,
            butn_showRecomdation, buttn_stockAvailability, buttn_print_USB_recommendation, buttn_print_bluetooth_recommendation, buttn_sale_in_recommendation;
    private RadioGroup radioGrpSoilYesNo;
    private RadioButton rbSoilYes, rbSoilNo, rbCash, rbCashless;
    private TextView text_entr_soil, text_does_byer_has, text_statte, text_year, text_cardNum, text_farmerNum,
            tv_plantProduct, tv_availableQty, tv_subsidyRs, tv_amountRs, text_stk_avail, text_unit, text_sale_quanty, text_slct_plantProdct, plant_prodct, availQty,
            text_price, text_amount_rs, text_sbsdy, text_soil_details, by_soil_hl_crd, text_slct_crop, text_entr_land_area, LandAreaAcre, selctCrop, txt_soil_recommen, txt_by_soil,
            stck_avail, cmpnny_nm, planttName, prodct_name, quanttyMT, dtls_sale, planttProdct, saleQuntty, amountRss,
            txt_Vw_crop_namee, txt_Vw_crop_variety, cropNm, recomm1, fertName, doseKgHa, yr_req, cropVarityy,
            recomm2, frtName, doseKggHA, yrRequirmnt, dateTimeText, slct_pymnt_optn;
    private LinearLayout ll_buyerhassoil_yes_no, ll_whenSCHyes, ll_whenSCHno, ll_details_of_plant_Product, ll_stockList,
            ll_detailsOfTheSaleEntered, ll_schRecomdation, ll_recommendation1and2, ll_soil_health_recom_details;

    private ExpandableHeightListView lV_stockAvail, lV_detailsOfSaleEntered, lstVw_recomm1, lstVw_recomm2;
    private CustomSHRecommendationAdapter adapter3;
    private CustomSHRecommendationAdapter2 adapter4;
    private CustomListAdapterStockAvailability adapter;
    private CustomListAdapterSaleEntered adapter2;
    /**
     * Result of the duplicate scan in the Add handler: false when some added row already shows the
     * same plant-product label, true when none does. It is read only right after that scan, so its
     * value between adds carries no meaning.
     */
    boolean boolAddRow = false;
    private ProgressDialog pDialog;
    private Config config;
    /**
     * Spinner display lists. Index 0 of each holds a localized prompt string, and the selection
     * listeners compare the chosen text with that prompt to tell "nothing chosen" apart from a
     * real entry, so the prompt must stay first whenever a list is rebuilt.
     */
    private ArrayList<String> arrList_States, arrList_crops, arrList_year, arrList_stock, arrList_Unit;
    private String api_states = "", str_selected_state = "", str_selected_state_short_name = "", strStateID = "",
            str_selected_year = "",
            soilHealthCard = "", api_shcRecommendation = "",
            key_AdhaarORvirtualOrEpicOrKccOfBuyer = "", key_shopUserType = "", key_isLandCropModule = "", key_qrData = "", isQREnabled = "",
            key_RetailerId = "", key_pin = "", key_aadharUserId = "",
            key_loginToken = "", MacAddress = "", key_webServiceURL = "", codeHash = "", myPackageName = "", key_languageId = "",
            key_Language = "";
    private String key_stateShortName;
    private Context mContext;
    private JSONArray retailerSaleDetails, cropListArr;
    private JSONObject rtSaleDetail;
    /**
     * States parsed from the states service. getStateIdOnStateSelection and
     * getStateShortNameOnStateSelection look names up here, and makeRequestStates appends without
     * clearing, so after repeated loads the first entry with a given name is the one used.
     */
    private List<SetDataStates> mDataList = new ArrayList<>();
    private List<SetDataUnits> mDataListunit = new ArrayList<>();
    /**
     * Stock rows from the latest stock reply. It is replaced as a whole on each reply that carries
     * rtOpeningStockList and stays null until the first one, so the stock list button, product
     * selection and submit all depend on that reply having arrived.
     */
    private List<SetDataStockAvailability> mDataListStock;
    private String encryptedData = "";
    private String api_checkStockAvailability = "";
    private String api_get_Units = "";
    private RequestQueue requestQueue;
    private String api_submitSaleInEpicCase = "";
    /**
     * Built once in init from the retailer id, a yyMMddHHmmss stamp and a three-digit random
     * number. The same value goes to the server and to the receipt, so both show one invoice
     * number for the sale.
     */
    private String invoiceNumber = "";
    private String unitWeightage = "";
    private String purchasingFor = "";
    private String otherIdType = "";
    private GPSTracker gps;
    private String key_latitude = "", key_longitude = "";
    /**
     * Rows added with Add during this screen's life. getDataOfAddedList totals them and builds the
     * detail JSON from them, and SendToPrintScript passes the same list to ReceiptActivity as a
     * Serializable extra.
     */
    private List<SetDataSaleEntered> mDataListSaleEntered = new ArrayList<>();
    /**
     * The first two hold spinner text; mrpToBeMatched is copied from the chosen stock row in
     * getAllDataOnSelection and is the per-1000-kg price that the Add handler scales into a
     * per-unit price cap.
     */
    private String str_selected_PlantShortNamePlusProductName = "", str_selected_Unit = "", mrpToBeMatched = "";
    /**
     * All three strings are formatted once in init, so they hold the moment the screen was opened,
     * not the moment the sale is submitted or printed.
     */
    private String currentDate = "", currentDateTime = "", DateTimePattern3 = "";
    /**
     * Grand total of the row amounts. getDataOfAddedList resets it to zero before summing, and it
     * is sent as totalAmount and passed to the receipt.
     */
    private double TotalAmountDouble = 0;
    private double TotalSubsidy = 0;
    private double roundOff_amountRs = 0;
    private double land_in_acres = 0;
    /**
     * Read from the stock reply when that key is present, then set to -1 by
     * getDistanceBetweenShopAndRetailer; ShowDistanceMessage keeps its dialog hidden while it
     * equals -1.
     */
    private double permissableRadious = 0;
    private float subsidyOnaItem = 0;
    /**
     * mDataListSHR holds every recommendation record from the last card lookup; mDataListSHR2
     * holds only the records of the selected crop and feeds both recommendation lists, the
     * requirement recalculation and the print buttons.
     */
    private List<SetDataSHR> mDataListSHR = new ArrayList<>();
    private List<SetDataSHR> mDataListSHR2 = new ArrayList<>();
    private String source_GPSorCELL_WIFI = "";
    private String StrUnitID = "", productIdForSpinnerSet = "", subsidyAmount = "";
    private String saleTypeId = "1";
    private String str_selected_crop = "", srt_variety_name = "";
    private int paymentId = 0;
    /**
     * Time in milliseconds of the last submit that got past the purchase-limit check;
     * getDataOfAddedList drops another submit that arrives within 2000 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * Device position rounded to six decimals. Both being 0.0 means no fix has arrived yet, and
     * getRecentCoOrdinates then falls back to the values held by the GPSTracker.
     */
    private double latitude_recent = 0.0, longitude_recent = 0.0;
    /**
     * Shop-to-device distance in metres, rounded to two decimals by dff. It stays 0 when the shop
     * location is not registered, and is sent as "distance" in the sale body.
     */
    private double distanceMeters_twoDecimalPlaces = 0;
    /**
     * Kilograms in one unit of the selected unit, i.e. unitWeightage times 1000. The Add handler
     * multiplies the per-1000-kg MRP and subsidy by it to get per-unit values.
     */
    private float NoOfKgBags = 0;
    /**
     * At most three decimals with US symbols, so the decimal separator is a dot on any device
     * locale. ChangeRequirement writes requirements with it, and fetchDataOfList later reads that
     * text back for printing.
     */
    private DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
    private String _ekycTxnId = "";
    private String key_stateId = "";
    private String _UnitPrice = "";
    private String _plantName = "";
    private String _Saleqty = "";
    private String _amountRs = "";
    private String buyerId = "";
    private String buyerName = "";
    private String buyerAddress = "";
    private String availablePurchaseLimit = "";
    private String FromActivity = "";
    /**
     * Boxed from Bundle.getLong, which yields 0 when the extra is absent, so the toString call in
     * the stock request receives a value either way.
     */
    private Long _uniqueBuyerId;
    private String Crop_Name = "";
    private Bundle bndl;
    /**
     * Two decimals with a dot separator. Its output is parsed again by Float.valueOf and
     * Double.valueOf, which expect the dot, so switching to the device locale could make those
     * parses fail.
     */
    private DecimalFormat dff = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
    private String buyerMessageforTTS = "";
    private String buyerMessageforTTS_Eng = "";
    private String OwnerEkycTxnId = "";
    private String ownerUniqueBuyerId = "";
    private Handler handler;
    private Runnable runnable;

    private SelectedLanguageData selecectedLangData;
    /**
     * Print rows for the first and second recommendation lists. fetchDataOfList rebuilds both from
     * the rows currently on screen just before a print is started, so they reflect the latest land
     * area.
     */
    private List<SetDataSHRtoPrint> mDataListSHR3;
    private SetDataSHRtoPrint obj_setdataSHC;
    private List<SetDataSHRtoPrint> mDataListSHR4;
    private String GpsLocationUpdates = "GPS_LOACTION_UPDATES", StartGpsLocationUpdates = "START_GPS_LOACTION_UPDATES";
    private LocationHelper locationHelper;
    private TTSManager ttsManager;

    /**
     * Sets window flags, a custom action bar title, the shared progress dialog and request queue,
     * then calls init. The text watchers are attached only after init because the EditText fields
     * are looked up there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays, keeping
        // buyer and sale details out of captures.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_soil_health_card);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is a TextView with a font loaded from assets, shown through
            // DISPLAY_SHOW_CUSTOM in place of the default action bar title.
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(DBTINFertilizer);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(10, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);

        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());

        // One progress dialog serves every request on this screen; each request path sets its
        // message and shows it, and the callbacks dismiss or hide it.
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Queue shared by the submit, recommendation and units requests. The states request and
        // the stock request build their own queues instead.
        requestQueue = Volley.newRequestQueue(this);
        config.getAllAboutPOSDevice();
        init();

        // Recomputes the amount whenever the price changes; the quantity watcher below repeats the
        // same calculation, so either field may be typed first.
        edtText_enter_prices.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strQTY = edtText_sale_qty.getText().toString().trim();
                String strPrice = edtText_enter_prices.getText().toString().trim();

                // Both fields need text for an amount. When either is empty, the empty else-if
                // branch is the one taken and tv_amountRs is left as it is.
                if (strPrice.length() > 0 && strQTY.length() > 0) {
                    // A lone "." would make Float.parseFloat throw, so it counts as a price of 0
                    // until a digit follows it.
                    Float priceFloatVal = !strPrice.equalsIgnoreCase(".") ? Float.parseFloat(strPrice) : 0;

                    float totalAmount;
                    // The quantity can be a partial entry such as "-" while typing, since the unit
                    // spinner may set a signed input type; a parse failure blanks the amount
                    // instead of throwing.
                    try {
                        totalAmount = Float.parseFloat(strQTY) * priceFloatVal;
                    } catch (NumberFormatException e) {
                        tv_amountRs.setText("");
                        return;
                    }
                    // Two decimals with Locale.US, e.g. quantity 2 and price 266.5 give "533.00".
                    // The Add handler later reads this text as the row amount rather than
                    // recomputing it.
                    tv_amountRs.setText(String.valueOf(String.format(Locale.US, "%.2f", totalAmount)));

                } else if (strPrice.length() >= 0 && strQTY.length() >= 0) {

                } else {
                    tv_amountRs.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same amount calculation as the price watcher, run when the quantity changes.
        edtText_sale_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strQTY = edtText_sale_qty.getText().toString().trim();
                String strPrice = edtText_enter_prices.getText().toString().trim();

                if (strPrice.length() > 0 && strQTY.length() > 0) {
                    Float priceFloatVal = !strPrice.equalsIgnoreCase(".") ? Float.parseFloat(strPrice) : 0;
                    float totalAmount;
                    try {
                        totalAmount = Float.parseFloat(strQTY) * priceFloatVal;
                    } catch (NumberFormatException e) {
                        tv_amountRs.setText("");
                        return;
                    }
                    tv_amountRs.setText(String.valueOf(String.format(Locale.US, "%.2f", totalAmount)));

                } else if (strPrice.length() >= 0 && strQTY.length() >= 0) {

                } else {
                    tv_amountRs.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the quantity to three decimal places after each edit; the deletion fires
                // the watchers again on the shorter text.
                String str = s.toString();
                if (str.contains(".")) {
                    int dotIndex = str.indexOf(".");
                    int decimalPlaces = str.length() - dotIndex - 1; // Calculate decimal places
                    if (decimalPlaces > 3) {
                        // e.g. "1.23456": dotIndex 1, decimalPlaces 5, so everything from index 5
                        // is deleted, leaving "1.234".
                        s.delete(dotIndex + 4, s.length()); // Limit to 3 decimal places
                    }
                }
            }
        });

        // Recomputes the fertilizer requirement for the selected crop as the land area is typed.
        edtTxt_land_in_acres.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.equals("")) {
                    return;
                }
                // The requirement is computed from the rows of the two recommendation lists, which
                // exist only after a crop is chosen, so nothing is computed while the crop spinner
                // still shows its prompt.
                if (!str_selected_crop.equalsIgnoreCase(selecectedLangData.SelectCrop)) {
                    ChangeRequirement();
                } else {
                    Snackbar.make(edtTxt_land_in_acres, "Please Select any Crop First", Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Binds views, applies localized labels, reads intent extras and stored retailer data, builds
     * endpoint URLs, starts the clock, fires the first stock request and starts the location
     * lookup. The order matters: the stock request reads the extras, preferences, device ids and
     * URL built earlier in this method.
     */
    private void init() {
        dateTimeText = findViewById(R.id.dateTimeText);
        // Shows the time at once; the runnable below refreshes it every second.
        dateTimeText.setText(DateTimeUtils.getCurrentDateTime());
        radioGrpSoilYesNo = findViewById(R.id.radioGrpSoilYesNo);
        rbSoilYes = findViewById(R.id.rbSoilYes);
        rbSoilNo = findViewById(R.id.rbSoilNo);
        rbCash = findViewById(R.id.rbCash);
        rbCashless = findViewById(R.id.rbCashless);
        spinner_state = findViewById(R.id.spinner_state);
        spinner_year = findViewById(R.id.spinner_year);
        edtText_Card_num = findViewById(R.id.edtText_Card_num);
        edtText_FarmerNum = findViewById(R.id.edtText_FarmerNum);

        ll_whenSCHyes = findViewById(R.id.ll_whenSCHyes);
        ll_whenSCHno = findViewById(R.id.ll_whenSCHno);
        ll_whenSCHno.setVisibility(android.view.View.GONE);
        ll_buyerhassoil_yes_no = findViewById(R.id.ll_buyerhassoil_yes_no);
        spinner_plantProduct = findViewById(R.id.spinner_plantProduct);
        ll_details_of_plant_Product = findViewById(R.id.ll_details_of_plant_Product);
        tv_plantProduct = findViewById(R.id.tv_plantProduct);
        tv_availableQty = findViewById(R.id.tv_availableQty);
        spinner_select_unit = findViewById(R.id.spinner_select_unit);
        edtText_sale_qty = findViewById(R.id.edtText_sale_qty);
        edtText_enter_prices = findViewById(R.id.edtText_enter_prices);
        tv_amountRs = findViewById(R.id.tv_amountRs);
        tv_subsidyRs = findViewById(R.id.tv_subsidyRs);
        lV_stockAvail = findViewById(R.id.lV_stockAvail);
        // The Add handler, ChangeRequirement and fetchDataOfList reach list rows with
        // getChildAt(i), so they expect row i to be present as child i of these lists.
        lV_stockAvail.setExpanded(true);
        lV_detailsOfSaleEntered = findViewById(R.id.lV_detailsOfSaleEntered);
        lV_detailsOfSaleEntered.setExpanded(true);
        ll_stockList = findViewById(R.id.ll_stockList);
        ll_detailsOfTheSaleEntered = findViewById(R.id.ll_detailsOfTheSaleEntered);
        ll_schRecomdation = findViewById(R.id.ll_schRecomdation);
        text_entr_soil = findViewById(R.id.text_entr_soil);
        text_does_byer_has = findViewById(R.id.text_does_byer_has);
        text_statte = findViewById(R.id.text_statte);
        text_year = findViewById(R.id.text_year);
        text_cardNum = findViewById(R.id.text_cardNum);
        text_farmerNum = findViewById(R.id.text_farmerNum);
        butn_showRecomdation = findViewById(R.id.butn_showRecomdation);
        butnn_sale = findViewById(R.id.butnn_sale);
        text_stk_avail = findViewById(R.id.text_stk_avail);
        buttn_stockAvailability = findViewById(R.id.buttn_stockAvailability);

        text_slct_plantProdct = findViewById(R.id.text_slct_plantProdct);
        plant_prodct = findViewById(R.id.plant_prodct);
        availQty = findViewById(R.id.availQty);
        text_unit = findViewById(R.id.text_unit);
        text_sale_quanty = findViewById(R.id.text_sale_quanty);
        text_price = findViewById(R.id.text_price);
        text_amount_rs = findViewById(R.id.text_amount_rs);
        text_sbsdy = findViewById(R.id.text_sbsdy);
        buttn_backToEnterSHCnum = findViewById(R.id.buttn_backToEnterSHCnum);
        btnn_add = findViewById(R.id.btnn_add);

        text_soil_details = findViewById(R.id.text_soil_details);
        by_soil_hl_crd = findViewById(R.id.by_soil_hl_crd);
        text_slct_crop = findViewById(R.id.text_slct_crop);
        text_entr_land_area = findViewById(R.id.text_entr_land_area);
        stck_avail = findViewById(R.id.stck_avail);

        cmpnny_nm = findViewById(R.id.cmpnny_nm);
        planttName = findViewById(R.id.planttName);
        prodct_name = findViewById(R.id.prodct_name);
        quanttyMT = findViewById(R.id.quanttyMT);
        buttn_Close = findViewById(R.id.buttn_Close);

        dtls_sale = findViewById(R.id.dtls_sale);
        planttProdct = findViewById(R.id.planttProdct);
        saleQuntty = findViewById(R.id.saleQuntty);
        amountRss = findViewById(R.id.amountRss);
        buttn_back_of_SaleEnetered = findViewById(R.id.buttn_back_of_SaleEnetered);
        buttn_SubmitSaleInEpicCase = findViewById(R.id.buttn_SubmitSaleInEpicCase);

        edtTxt_land_in_acres = findViewById(R.id.edtTxt_land_in_acres);
        spnr_select_crop = findViewById(R.id.spnr_select_crop);
        lstVw_recomm1 = findViewById(R.id.lstVw_recomm1);
        lstVw_recomm2 = findViewById(R.id.lstVw_recomm2);
        lstVw_recomm1.setExpanded(true);
        lstVw_recomm2.setExpanded(true);

        txt_Vw_crop_namee = findViewById(R.id.txt_Vw_crop_namee);
        txt_Vw_crop_variety = findViewById(R.id.txt_Vw_crop_variety);
        ll_recommendation1and2 = findViewById(R.id.ll_recommendation1and2);

        txt_soil_recommen = findViewById(R.id.txt_soil_recommen);
        txt_by_soil = findViewById(R.id.txt_by_soil);
        selctCrop = findViewById(R.id.selctCrop);
        LandAreaAcre = findViewById(R.id.LandAreaAcre);
        cropNm = findViewById(R.id.cropNm);
        cropVarityy = findViewById(R.id.cropVarityy);

        recomm1 = findViewById(R.id.recomm1);
        fertName = findViewById(R.id.fertName);
        doseKgHa = findViewById(R.id.doseKgHa);
        yr_req = findViewById(R.id.yr_req);

        recomm2 = findViewById(R.id.recomm2);
        frtName = findViewById(R.id.frtName);
        doseKggHA = findViewById(R.id.doseKggHA);
        yrRequirmnt = findViewById(R.id.yrRequirmnt);
        buttn_print_USB_recommendation = findViewById(R.id.buttn_print_USB_recommendation);
        buttn_print_bluetooth_recommendation = findViewById(R.id.buttn_print_bluetooth_recommendation);
        buttn_sale_in_recommendation = findViewById(R.id.buttn_sale_in_recommendation);
        ll_soil_health_recom_details = findViewById(R.id.ll_soil_health_recom_details);
        slct_pymnt_optn = findViewById(R.id.slct_pymnt_optn);

        // Label texts come from the statically imported SelectedLanguageData strings, so the
        // screen follows the language chosen elsewhere in the app.
        text_entr_soil.setText(EnterSoilHealthCardNumber);
        text_does_byer_has.setText(DoesBuyerHasSoilHealthCard);
        rbSoilYes.setText(Yes);
        rbSoilNo.setText(No);
        text_statte.setText(State);
        text_year.setText(Year);
        text_cardNum.setText(CardNo);
        text_farmerNum.setText(FarmerNo);
        butn_showRecomdation.setText(ShowRecommendation);
        butnn_sale.setText(Sale);
        text_stk_avail.setText(StockAvailability);
        buttn_stockAvailability.setText(StockAvailability);
        text_slct_plantProdct.setText(SelectPlantProduct);
        plant_prodct.setText(PlantProduct);
        availQty.setText(AvailableQuantityMT);
        text_unit.setText(Unit);
        text_sale_quanty.setText(SaleQty);
        text_price.setText(PriceRs);
        text_amount_rs.setText(AmountRs);
        text_sbsdy.setText(SubsidyRs);
        buttn_backToEnterSHCnum.setText(Back);
        btnn_add.setText(Add);
        text_soil_details.setText(SoilHealthCardRecommendationDetails);
        by_soil_hl_crd.setText(BySoilHealthCardNumber);
        text_slct_crop.setText(SelectCrop);
        text_entr_land_area.setText(EnterLandAreainAcres);
        stck_avail.setText(StockAvailability);

        cmpnny_nm.setText(COMPANYNAME);
        planttName.setText(PLANTNAME);
        prodct_name.setText(PRODUCTNAME);
        quanttyMT.setText(QuantityMT);
        buttn_Close.setText(Close);
        dtls_sale.setText(DetailsOfTheSaleEntered);
        planttProdct.setText(PlantProduct);
        saleQuntty.setText(SaleQty);
        amountRss.setText(AmountRs);
        buttn_back_of_SaleEnetered.setText(Back);
        buttn_SubmitSaleInEpicCase.setText(Submit);

        rbCash.setText(Cash);
        rbCashless.setText(Cashless);
        slct_pymnt_optn.setText(SelectPaymentOption);
        edtText_sale_qty.setHint(EntersaleQty);
        edtText_enter_prices.setHint(EnterPrice);

        // Buyer identity and sale context come from the launching intent. Bundle.getString gives
        // null for a missing key, while getLong gives 0.
        bndl = getIntent().getExtras();
        FromActivity = bndl.getString("flag");
        _uniqueBuyerId = bndl.getLong("uniqueBuyerId");
        OwnerEkycTxnId = bndl.getString("OwnerEkycTxnId");
        ownerUniqueBuyerId = bndl.getString("ownerUniqueBuyerId");
        _ekycTxnId = bndl.getString("ekycTxnId");
        saleTypeId = bndl.getString("saleTypeId");
        buyerId = bndl.getString("buyerId");
        buyerName = bndl.getString("buyerName");
        buyerAddress = bndl.getString("buyerAddress");
        availablePurchaseLimit = bndl.getString("availablePurchaseLimit");

        // Retailer data stored at login. Missing keys give "NA", and missing coordinates give
        // "no_key", which the stock reply handler treats as an unregistered shop because it does
        // not parse as a number.
        SharedPreferences pref = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = pref.getString("key_RetailerId", "NA");
        // The PIN is taken from SetDataPin's getter rather than from these preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_latitude = pref.getString("key_latitude", "no_key");
        key_longitude = pref.getString("key_longitude", "no_key");
        key_aadharUserId = pref.getString("key_aadharUserId", "NA");
        key_stateId = pref.getString("key_stateId", "NA");
        key_stateShortName = pref.getString("key_stateShortName", "NA");
        key_loginToken = pref.getString("key_loginToken", "NA");
        key_webServiceURL = pref.getString("key_webServiceURL", "NA");

        key_AdhaarORvirtualOrEpicOrKccOfBuyer = pref.getString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "NA");
        key_shopUserType = pref.getString("key_shopUserTypeOfSelectedUser", "NA");
        key_isLandCropModule = pref.getString("key_isLandCropModule", "NA");
        key_qrData = pref.getString("key_qrData", "NA");
        isQREnabled = pref.getString("key_isQREnabled", "NA");

        SharedPreferences pref_lang = getSharedPreferences("Pref_Lang", MODE_PRIVATE);
        key_Language = pref_lang.getString("selected_lang", "No_Language");
        key_languageId = pref_lang.getString("key_languageId", "No_Language_Id");
        mContext = this;
        // Device id, package name and a hash computed by config.fileToMD5 from the package name;
        // the id and the hash go into the stock, submit and recommendation bodies as mac and
        // codeHash.
        MacAddress = config.getUIDAndroid();
        myPackageName = config.getPackageName(getApplicationContext());
        codeHash = config.fileToMD5(myPackageName);

        // Placeholder holding only the prompt; the stock reply replaces it with a new list.
        arrList_stock = new ArrayList<>();
        arrList_stock.add(SelectPlantProduct);

        // The runnable reposts itself after each run, so the clock keeps ticking until onDestroy
        // removes it from the handler.
        handler = new Handler();
        // Define the runnable task
        runnable = new Runnable() {
            @Override
            public void run() {
                dateTimeText.setText(DateTimeUtils.getCurrentDateTime() + " V - 3.77");
                // Re-execute the same runnable every second (1000 ms)
                handler.postDelayed(this, 1000L);
            }
        };

        // Start the repeating task
        handler.post(runnable);
        // States, recommendation and units URLs are used as given, while the stock and submit URLs
        // are built from the stored web service host with an https prefix.
        api_states = APIall.api_states;
        api_shcRecommendation = APIall.api_shcRecommendation;
        api_checkStockAvailability = "https://" + key_webServiceURL + APIall.api_checkStockAvailability;
        api_submitSaleInEpicCase = "https://" + key_webServiceURL + APIall.api_submitSaleInEpicCase;
        api_get_Units = APIall.api_get_Units;

        // Opens directly on the non-card sale section with the card question hidden, and asks for
        // stock at once so the product spinner can be filled.
        ll_buyerhassoil_yes_no.setVisibility(android.view.View.GONE);
        ll_whenSCHyes.setVisibility(android.view.View.GONE);
        ll_whenSCHno.setVisibility(android.view.View.VISIBLE);
        gps = new GPSTracker(mContext, SoilHealthCardActivity.this);
        pDialog.setMessage("Processing...");
        SafeUi.show(pDialog);
        makeRequestCheckStockAvailability();
        String ANDROID_VERSION = Build.VERSION.RELEASE;
        Log.d("ANDROID_VERSION", "Version Name: " + ANDROID_VERSION);
        // Interface types "961" and "963", and "957" when the Android release string is exactly
        // "14", take one synchronous GPSTracker reading; the rest go through LocationHelper
        // callbacks.
        if (Config.interfaceType.equalsIgnoreCase("961")
                || Config.interfaceType.equalsIgnoreCase("963")
                || (Config.interfaceType.equalsIgnoreCase("957") && (ANDROID_VERSION.equalsIgnoreCase("14")))
        ) {
            findLatAndLongforRenratraAndAccess();
        } else {
            findLatAndLong();
        }

        // No returns to the sale section and reloads stock; Yes shows card entry, rebuilds the
        // year list and loads states. Both paths show the progress dialog, which the request
        // callbacks close.
        radioGrpSoilYesNo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbSoilNo) {
                    ll_buyerhassoil_yes_no.setVisibility(android.view.View.GONE);
                    ll_whenSCHyes.setVisibility(android.view.View.GONE);
                    ll_whenSCHno.setVisibility(android.view.View.VISIBLE);
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestCheckStockAvailability();
                } else if (checkedId == R.id.rbSoilYes) {
                    ll_whenSCHyes.setVisibility(android.view.View.VISIBLE);
                    ll_whenSCHno.setVisibility(android.view.View.GONE);
                    // Year choices are fixed in code, with the localized prompt first;
                    // whenButtnShowRecommendationClicked refuses to continue while the prompt is
                    // selected.
                    arrList_year = new ArrayList<>();
                    arrList_year.add(selecectedLangData.PleaseSelectYear);
                    arrList_year.add("2015-16");
                    arrList_year.add("2016-17");
                    arrList_year.add("2017-18");
                    arrList_year.add("2018-19");
                    arrList_year.add("2019-20");
                    mCustomSpinnerYear();
                    pDialog.setMessage("Processing...");
                    SafeUi.show(pDialog);
                    makeRequestStates();
                }
            }
        });


        // dd/MM/yyyy date sent as invoiceDate in the sale body.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        currentDate = formatter.format(date);

        // Compact yyMMddHHmmss stamp used inside the invoice number and as the print time for
        // recommendations.
        Date date2 = new Date();
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyMMddHHmmss");
        currentDateTime = formatterDateTime.format(date2);

        // Longer date and time string passed to ReceiptActivity.
        Date date3 = new Date();
        SimpleDateFormat formatterDateTime2 = new SimpleDateFormat("dd/MM/yyyy  HH:mm:ss");
        DateTimePattern3 = formatterDateTime2.format(date3);

        //InVoice No = retailerId + currentDateTime + random No
        Random random = new Random();
        // nextInt(900) returns 0 to 899, so adding 100 gives a three-digit number from 100 to 999,
        // e.g. retailer id, 12-digit stamp and then 100..999 as the last three characters.
        int ran = random.nextInt(900) + 100;
        invoiceNumber = key_RetailerId + currentDateTime.trim() + ran;

        edtText_enter_prices.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});

        ttsManager = new TTSManager(SoilHealthCardActivity.this);

        // Shop user type "3" turns the sale into a farmer order: quantity labels switch to order
        // wording and submission goes to the book-order endpoint; the body differs only by the
        // type-3 fields added in makeRequestSaleInEpicAndKCCcase.
        if (key_shopUserType.equalsIgnoreCase("3")) {
            butnn_sale.setText(FarmerOrder);
            text_sale_quanty.setText(OrderQuantity);
            edtText_sale_qty.setHint(OrderQuantity);
            dtls_sale.setText(DetailsOfFarmerOrder);
            saleQuntty.setText(OrderQuantity);
            api_submitSaleInEpicCase = "https://" + key_webServiceURL + APIall.api_bookOrder;
        }
    }

    /**
     * Without either location permission it asks for both with request code 1, and a grant calls
     * this method again. With permission it creates a LocationHelper whose callback stores each
     * fix; onResume starts it and onDestroy stops it.
     */
    private void findLatAndLong() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {

            // Initialize the LocationHelper
            locationHelper = new LocationHelper(this, new LocationHelper.LocationListener() {
                @Override
                public void onLocationReceived(double lat, double lon) {
                    latitude_recent = lat;
                    longitude_recent = lon;

                    // Rounds to six decimals, e.g. 28.6139391 becomes 28.613939, matching the
                    // precision of the GPSTracker path.
                    latitude_recent = Math.round(latitude_recent * 1000000d) / 1000000d;
                    longitude_recent = Math.round(longitude_recent * 1000000d) / 1000000d;
                }

                @Override
                public void onLocationError(String error) {
                    Toast.makeText(mContext, "Error in getting Co-ordinates", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Takes one reading from a new GPSTracker, replacing the one init created. When the tracker
     * cannot get a location, its settings prompt is shown and the coordinates stay at their
     * previous values.
     */
    private void findLatAndLongforRenratraAndAccess() {
        gps = new GPSTracker(mContext, SoilHealthCardActivity.this);

        if (gps.canGetLocation()) {
            latitude_recent = gps.getLatitude();
            longitude_recent = gps.getLongitude();

            latitude_recent = Math.round(latitude_recent * 1000000d) / 1000000d;
            longitude_recent = Math.round(longitude_recent * 1000000d) / 1000000d;

        } else {
            gps.showSettingsAlert();
        }

    }

    /**
     * Handles request code 1, which both findLatAndLong and getRecentCoOrdinates use.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The requested array lists coarse first, so index 0 is the coarse result; a grant
            // reruns findLatAndLong to create the LocationHelper.
            if (grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, start retrieving location
                findLatAndLong();
            } else {
                // Permission denied, you can show a message or disable the functionality dependent on the permission
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ) {
                    // Permission is permanently denied (case when user selects "Don't ask again"), so we open app settings
                    showSettingsDialog();
                }else{
                    Toast.makeText(this, "Location permission is required to fetch coordinates", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Non-cancelable dialog shown after a permanent denial; Open Settings leads to this app's page
     * in system settings, Cancel only closes it.
     */
    private void showSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Location Permission Required")
                .setMessage("Location permission is permanently denied. Please enable it from App Settings to fetch shop location.")
                .setCancelable(false)
                .setPositiveButton("Open Settings", (dialog, which) -> {
                    dialog.dismiss();
                    openAppSettings();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The package URI selects this app's details screen; NEW_TASK starts it as its own task.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Stops the clock runnable and the location helper so neither keeps posting to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttn_SubmitSaleInEpicCase) {

            // Submit needs a network connection, at least one added row and a chosen payment
            // option, then asks for confirmation before anything is sent.
            if (config.isNetworkConnected()) {

                if (adapter2.getCount() > 0) {
                    // Cash maps to paymentId 1 and Cashless to 2; the value is sent in the body
                    // and passed to the receipt.
                    if (rbCash.isChecked()) {
                        paymentId = 1;
                    } else if (rbCashless.isChecked()) {
                        paymentId = 2;
                    } else {
                        Snackbar.make(edtText_Card_num, SelectPaymentOption, Snackbar.LENGTH_SHORT)
                                .setAction("Action", null).show();
                        return;
                    }
                    AlertForConfirmationSale(SaleConfirmation, AreYouSureYouWanttoSubmit);
                } else {
                    Snackbar.make(edtText_Card_num, pleaseAddProductBeforeSubmit, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                }
            } else {
                config.AlertFailWithOutFinishingActivity(SoilHealthCardActivity.this, "No Internet Connection",
                        "A WiFi or cellular network connection is required.");
            }

        } else if (id == R.id.buttn_backToEnterSHCnum) {
            // Shows the card question again and hides both entry sections.
            ll_whenSCHyes.setVisibility(android.view.View.GONE);
            ll_whenSCHno.setVisibility(android.view.View.GONE);
            ll_buyerhassoil_yes_no.setVisibility(android.view.View.VISIBLE);
            rbSoilNo.setSelected(false);

        } else if (id == R.id.buttn_back_of_SaleEnetered) {
            // Hides the added rows and shows the card question; the rows themselves stay in
            // mDataListSaleEntered.
            ll_detailsOfTheSaleEntered.setVisibility(android.view.View.GONE);
            ll_buyerhassoil_yes_no.setVisibility(android.view.View.VISIBLE);

        } else if (id == R.id.butnn_sale) {
            // Returns to the sale section with a fresh stock request, which also rebuilds the
            // product spinner.
            ll_buyerhassoil_yes_no.setVisibility(android.view.View.GONE);
            ll_whenSCHyes.setVisibility(android.view.View.GONE);
            ll_whenSCHno.setVisibility(android.view.View.VISIBLE);
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestCheckStockAvailability();

        } else if (id == R.id.buttn_stockAvailability) {
            // Replaces the sale section with a list of every stock row from the last stock reply.
            ll_whenSCHno.setVisibility(android.view.View.GONE);
            ll_stockList.setVisibility(android.view.View.VISIBLE);
            adapter = new CustomListAdapterStockAvailability(SoilHealthCardActivity.this, mDataListStock);
            lV_stockAvail.setAdapter(adapter);

        } else if (id == R.id.buttn_Close) {
            ll_stockList.setVisibility(android.view.View.GONE);
            ll_whenSCHno.setVisibility(android.view.View.VISIBLE);

        } else if (id == R.id.btnn_add) {
            // The amount comes from tv_amountRs as the watchers set it; it is not recomputed here.
            String strPrice = edtText_enter_prices.getText().toString().trim();
            _plantName = tv_plantProduct.getText().toString().trim();
            _Saleqty = edtText_sale_qty.getText().toString().trim();
            _amountRs = tv_amountRs.getText().toString().trim();
            _UnitPrice = edtText_enter_prices.getText().toString().trim();

            // Any of amount, quantity or price empty stops the add with a snackbar.
            if (_amountRs.trim().equalsIgnoreCase("") || _Saleqty.trim().equalsIgnoreCase("") || _UnitPrice.trim().equalsIgnoreCase("")) {
                Snackbar.make(edtText_Card_num, "Please fill all the fields", Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
                return;
            } else {
                // The amount text already has two decimals, so this mainly turns it into a double,
                // e.g. "533.00" becomes 533.0.
                roundOff_amountRs = Math.round(Float.parseFloat(_amountRs) * 100.0) / 100.0;
            }

            // MRP is treated as a price per 1000 kg: scaled by kg per unit it becomes the per-unit
            // cap, e.g. mrp 26650 and a 50 kg unit give 26.65 × 50 = 1332.5.
            float mrpOnParticularNoOfKgBags = ((Float.parseFloat(mrpToBeMatched) / 1000) * NoOfKgBags);
            // Row subsidy with the same per-1000-kg scaling times the quantity, e.g. subsidyAmount
            // 8000, a 50 kg unit and quantity 2 give 8 × 50 × 2 = 800.
            subsidyOnaItem = ((Float.parseFloat(subsidyAmount) / 1000) * NoOfKgBags) * Float.parseFloat(_Saleqty);
            // The cap is compared after dff formatting to two decimals, and only when mrp is above
            // 0. With the example cap 1332.5, a price of 1400 is refused.
            if (Float.parseFloat(strPrice) > Float.valueOf(dff.format(mrpOnParticularNoOfKgBags)) && Float.parseFloat(mrpToBeMatched) > 0) {
                Snackbar.make(edtText_Card_num, PriceShouldNotExceedMRP, Snackbar.LENGTH_SHORT)
                        .setAction("Action", null).show();
            } else {
                // A row stores StrUnitID and unitWeightage from the unit spinner, so the add is
                // refused while the unit prompt is selected.
                if (str_selected_Unit.equalsIgnoreCase(selecectedLangData.SelectUnit)) {
                    Snackbar.make(edtText_Card_num, PleaseselectUnit, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else if (edtText_sale_qty.getText().toString().trim().length() <= 0) {
                    Snackbar.make(edtText_Card_num, EntersaleQty, Snackbar.LENGTH_SHORT)
                            .setAction("Action", null).show();
                } else {
                    // The first row needs no duplicate scan.
                    if (mDataListSaleEntered.size() == 0) {
                        AddRowNow();
                    } else {
                        // Compares the label shown in each row view, case-insensitively; a match
                        // sets boolAddRow false and stops the scan, otherwise the scan ends with
                        // it true.
                        for (int i = 0; i < mDataListSaleEntered.size(); i++) {
                            TextView tv_plantName = lV_detailsOfSaleEntered.getChildAt(i).findViewById(R.id.tv_plantName);
                            String strPlantName = tv_plantName.getText().toString().trim();

                            if (strPlantName.equalsIgnoreCase(_plantName)) {
                                boolAddRow = false;
                                break;
                            } else {
                                boolAddRow = true;
                            }
                        }//End of fro loop

                        if (boolAddRow) {
                            AddRowNow();
                        } else {
                            Toast.makeText(SoilHealthCardActivity.this, ProductAlreadyAdded, Toast.LENGTH_SHORT).show();
                            // A duplicate clears the entry fields without adding, so a product
                            // label appears in at most one row of the sale.
                            resetAll();
                        }
                    }
                }
            }

        } else if (id == R.id.butn_showRecomdation) {
            whenButtnShowRecommendationClicked();

        } else if (id == R.id.buttn_print_USB_recommendation) {
            // Printing needs a selected crop, i.e. a non-empty mDataListSHR2; fetchDataOfList
            // copies the rows as shown, including requirements for the typed land area.
            if (mDataListSHR2.size() > 0) {
                fetchDataOfList();
                CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Printing, Please wait");
                // not a known POS device: hand off to the universal print launcher
                if (!PosDeviceDetector.isKnownPosDevice()) {
                    UniversalPrintLauncher.launchShr(SoilHealthCardActivity.this, currentDateTime,
                            str_selected_crop, srt_variety_name, land_in_acres, mDataListSHR3, mDataListSHR4);
                } else {
                    // Known POS devices get the USB print activity with both row lists, crop,
                    // variety, land area and the screen-open stamp; the lists are cast to
                    // Serializable for putExtra.
                    Intent intent = new Intent(SoilHealthCardActivity.this, PrintUSBActivityRecommendation.class);
                    intent.putExtra("mDataListSHR3", (Serializable) mDataListSHR3);
                    intent.putExtra("mDataListSHR4", (Serializable) mDataListSHR4);
                    intent.putExtra("selected_crop", str_selected_crop);
                    intent.putExtra("variety_name", srt_variety_name);
                    intent.putExtra("land_acres", land_in_acres);
                    intent.putExtra("DateAndTime", currentDateTime);
                    startActivity(intent);
                }
            }

        } else if (id == R.id.buttn_print_bluetooth_recommendation) {
            if (mDataListSHR2.size() > 0) {
                fetchDataOfList();
                CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Printing, Please wait");
                // not a known POS device: hand off to the universal print launcher
                if (!PosDeviceDetector.isKnownPosDevice()) {
                    UniversalPrintLauncher.launchShr(SoilHealthCardActivity.this, currentDateTime,
                            str_selected_crop, srt_variety_name, land_in_acres, mDataListSHR3, mDataListSHR4);
                } else {
                    // Same hand-off as the USB path, but to the Bluetooth print activity.
                    Intent intent = new Intent(SoilHealthCardActivity.this, PrintBluetoothActivityRecommendation.class);
                    intent.putExtra("mDataListSHR3", (Serializable) mDataListSHR3);
                    intent.putExtra("mDataListSHR4", (Serializable) mDataListSHR4);
                    intent.putExtra("selected_crop", str_selected_crop);
                    intent.putExtra("variety_name", srt_variety_name);
                    intent.putExtra("land_acres", land_in_acres);
                    intent.putExtra("DateAndTime", currentDateTime);
                    startActivity(intent);
                }
            }

        } else if (id == R.id.buttn_sale_in_recommendation) {
            // Leaves the recommendation view for the sale section and reloads stock.
            ll_soil_health_recom_details.setVisibility(android.view.View.GONE);
            ll_whenSCHyes.setVisibility(android.view.View.GONE);
            ll_whenSCHno.setVisibility(android.view.View.VISIBLE);
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestCheckStockAvailability();
        }
    }

    /**
     * Stores the current entry as a SetDataSaleEntered row, shows the rows section, rebinds the
     * list and clears the entry fields.
     */
    private void AddRowNow() {
        SetDataSaleEntered saleEntered = new SetDataSaleEntered();
        saleEntered.setPlantName(_plantName);
        saleEntered.setSaleQty(_Saleqty);
        // Display form "quantity(unit name)"; the bare quantity is kept separately because
        // getDataOfAddedList multiplies and sends it.
        saleEntered.setSaleQtyWithUnit(_Saleqty + "(" + str_selected_Unit + ")");
        saleEntered.setUnitPrice(_UnitPrice);
        // Subsidy and amount are stored as strings made from the numbers, and getDataOfAddedList
        // parses them back with Double.parseDouble.
        saleEntered.setSubsidy("" + subsidyOnaItem);
        saleEntered.setAmountRs("" + roundOff_amountRs);
        saleEntered.setUnitId(StrUnitID);
        saleEntered.setUnitWeightage(unitWeightage);
        mDataListSaleEntered.add(saleEntered);

        ll_detailsOfTheSaleEntered.setVisibility(android.view.View.VISIBLE);
        // A new adapter over the same list is set on each add, so the list view shows every row
        // added so far.
        adapter2 = new CustomListAdapterSaleEntered(SoilHealthCardActivity.this, mDataListSaleEntered);
        lV_detailsOfSaleEntered.setAdapter(adapter2);

        Toast.makeText(SoilHealthCardActivity.this, "Product Added", Toast.LENGTH_SHORT).show();
        resetAll();
    }

    /**
     * Returns the product and unit spinners to their prompts and empties every entry field, so the
     * next product starts from a blank form.
     */
    private void resetAll() {
        spinner_plantProduct.setSelection(0);
        ll_details_of_plant_Product.setVisibility(android.view.View.GONE);
        tv_plantProduct.setText("");
        tv_availableQty.setText("");
        spinner_select_unit.setSelection(0);
        edtText_sale_qty.setText("");
        edtText_enter_prices.setText("");
        tv_amountRs.setText("");
        tv_subsidyRs.setText("");
    }

    /**
     * Confirmation dialog built from a custom layout; only Yes continues to getDataOfAddedList, No
     * just closes it.
     */
    private void AlertForConfirmationSale(String header, String message) {
        // Alert Dialog builder is fetched
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();

        // Inflate and set the layout for the dialog and pass null as parent view
        View v = inflater.inflate(R.layout.layout_alert_sale_confirmation, null);
        TextView hdr = v.findViewById(R.id.tv_hdr);
        hdr.setText(header);
        TextView msg = v.findViewById(R.id.tv_msg);
        msg.setText(message);

        //the above inflated layout is set to alert dialog
        builder.setView(v);
        Button btnPositive = v.findViewById(R.id.button_cnfrm_yes);
        Button btnNegative = v.findViewById(R.id.button_cnfrm_No);
        btnPositive.setText(Yes);
        btnNegative.setText(No);
        final AlertDialog alertDialog = builder.create();
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                getDataOfAddedList();
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        SafeUi.show(alertDialog);
    }

    /**
     * Builds the sale detail JSON, sums amount, subsidy and weight, then checks the purchase limit
     * before submitting.
     */
    public void getDataOfAddedList() {
        retailerSaleDetails = new JSONArray();
        cropListArr = new JSONArray();
        // Totals restart at zero so confirming a second time does not count the rows twice.
        TotalSubsidy = 0;
        TotalAmountDouble = 0;
        SetDataSaleEntered obj_SetDataSaleEntered;
        float TotalWeightage = 0;
        for (int i = 0; i < mDataListSaleEntered.size(); i++) {
            obj_SetDataSaleEntered = mDataListSaleEntered.get(i);
            String val_plantName = obj_SetDataSaleEntered.getPlantName();
            String val_amountRs = obj_SetDataSaleEntered.getAmountRs();
            String val_saleQty = obj_SetDataSaleEntered.getSaleQty();
            String val_saleQtyWithUNIT = obj_SetDataSaleEntered.getSaleQtyWithUnit();
            String val_unitId = obj_SetDataSaleEntered.getUnitId();
            String val_subsidy = obj_SetDataSaleEntered.getSubsidy();
            String val_unitPrice = obj_SetDataSaleEntered.getUnitPrice();
            String val_unitWeightage = obj_SetDataSaleEntered.getUnitWeightage();
            // Weight in the unit of unitWeightage, e.g. 2 units of 0.05 plus 1 unit of 1 give 1.1,
            // compared with the buyer's limit below.
            TotalWeightage = TotalWeightage + (Float.parseFloat(val_saleQty) * Float.parseFloat(val_unitWeightage));
            TotalSubsidy = Double.parseDouble(val_subsidy) + TotalSubsidy;

            TotalAmountDouble = Double.parseDouble(val_amountRs) + TotalAmountDouble;

            // Finds the stock row whose label matches the sale row to get company, plant and
            // product ids; a sale row with no match still counts in the totals but adds no detail
            // object.
            for (int k = 0; k < mDataListStock.size(); k++) {
                SetDataStockAvailability objstockAvailability2 = mDataListStock.get(k);
                String plantShortNamePLUSproductName = objstockAvailability2.getplantShortNamePLUSproductName();
                if (val_plantName.equalsIgnoreCase(plantShortNamePLUSproductName)) {

                    String companyId2 = objstockAvailability2.getCompanyId();
                    String plantId2 = objstockAvailability2.getPlantId();
                    String productId2 = objstockAvailability2.getProductId();
                    String mrp2 = objstockAvailability2.getMrp();

                    try {
                        rtSaleDetail = new JSONObject();
                        // Item numbers are 1-based positions in mDataListSaleEntered.
                        rtSaleDetail.put("posInvoiceItemNo", (i + 1));
                        rtSaleDetail.put("companyId", companyId2);
                        rtSaleDetail.put("plantId", plantId2);
                        rtSaleDetail.put("productId", productId2);
                        rtSaleDetail.put("price", val_unitPrice);
                        rtSaleDetail.put("unitId", val_unitId);
                        rtSaleDetail.put("quantity", val_saleQty);
                        rtSaleDetail.put("amount", val_amountRs);

                        retailerSaleDetails.put(rtSaleDetail);

                    } catch (JSONException e) {
                    }
                    // Stops at the first matching stock row, so a label shared by two stock rows
                    // sends the first row's ids.
                    break;
                }
            }

        }
        // A limit of -100 lets any weight through; otherwise the total must not exceed it, e.g.
        // 1.1 against a limit of 1 is refused. The limit comes from the intent and must parse as a
        // float.
        if ((TotalWeightage <= Float.parseFloat(availablePurchaseLimit)) || (Float.parseFloat(availablePurchaseLimit) == -100)) {

            if (mDataListSaleEntered.size() > 0) {
                // A second submit within two seconds of an accepted one returns here, so the same
                // invoice is not posted twice by a double tap.
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestSaleInEpicAndKCCcase();
            }
        } else {
            Snackbar.make(edtText_Card_num, "Purchase Limit Exceed", Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        }
    }

    /**
     * Builds the nested sale JSON, sends it AES-encrypted and, on a status "0" reply, shows
     * success and opens the receipt.
     */
    private void makeRequestSaleInEpicAndKCCcase() {
        JSONObject retailerSaleList = new JSONObject();
        JSONArray retailerSaleArray = new JSONArray();
        // These values are read again from the intent bundle; the locals buyerId and buyerName
        // here shadow the fields of the same name.
        String flag = bndl.getString("flag");
        String ekycTxnId = bndl.getString("ekycTxnId");
        String buyerId = bndl.getString("buyerId");
        String buyerName = bndl.getString("buyerName");
        purchasingFor = bndl.getString("purchasingFor");
        otherIdType = bndl.getString("otherIdType");
        JSONObject jsonBody = new JSONObject();
        try {
            // Type "3" orders also send an empty ownerAadharNo and the cropList array that
            // getDataOfAddedList resets.
            if (key_shopUserType.equalsIgnoreCase("3")) {
                retailerSaleList.put("ownerAadharNo", "");
                retailerSaleList.put("cropList", cropListArr);
            }

            retailerSaleList.put("buyerUniqueBuyerId", _uniqueBuyerId);
            retailerSaleList.put("ownerEkycTxnId", OwnerEkycTxnId);
            retailerSaleList.put("ownerUniqueBuyerId", ownerUniqueBuyerId);
            retailerSaleList.put("buyerName", buyerName);
            retailerSaleList.put("buyerId", buyerId);
            retailerSaleList.put("ekycTxnId", ekycTxnId);
            retailerSaleList.put("paymentId", paymentId);
            retailerSaleList.put("otherIdType", "");
            retailerSaleList.put("purchasingFor", purchasingFor);
            // saleTypeId is sent only when the intent flag is "AdharSide"; flag must not be null
            // here.
            if (flag.equalsIgnoreCase("AdharSide")) {
                retailerSaleList.put("saleTypeId", saleTypeId);
            }
            retailerSaleList.put("invoiceDate", currentDate);
            retailerSaleList.put("invoiceNumber", invoiceNumber);
            retailerSaleList.put("totalAmount", TotalAmountDouble);
            // JSONArray keeps a reference to retailerSaleList, so the details list added on the
            // next line still appears in the sent body.
            retailerSaleArray.put(retailerSaleList);

            retailerSaleList.put("retailerSaleDetailsList", retailerSaleDetails);

            // Outer envelope: retailer credentials, device data and distance, with the
            // single-element retailerSaleList array inside.
            jsonBody.put("rid", key_RetailerId);
            jsonBody.put("pin", key_pin);
            jsonBody.put("distance", distanceMeters_twoDecimalPlaces);

            // qrValue is included only when QR is enabled for this retailer.
            if (isQREnabled.equalsIgnoreCase("Y")) {
                jsonBody.put("qrValue", key_qrData);
            }

            jsonBody.put("mac", MacAddress);
            jsonBody.put("aadharUserId", key_aadharUserId);
            jsonBody.put("interfaceType", Config.interfaceType);
            jsonBody.put("stateShortName", key_stateShortName);
            jsonBody.put("soilHealthCard", "");
            jsonBody.put("loginToken", key_loginToken);
            jsonBody.put("codeHash", codeHash);
            jsonBody.put("retailerSaleList", retailerSaleArray);
            jsonBody.put("qrFetchMode", "S");

        } catch (JSONException e) {
        }
        SafeUi.dismiss(pDialog);

        // Initialize a new StringRequest
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                api_submitSaleInEpicCase,
                new Response.Listener<String>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onResponse(String response) {
                        pDialog.hide();
                        try {
                            // The reply is a quoted string; dropping its first and last characters
                            // leaves the ciphertext, e.g. a body "abc" with its quotes becomes
                            // abc, decrypted with the same key and IV as the request.
                            String responseString = response.substring(1, response.length() - 1);
                            JSONObject jsonObject = new JSONObject(AESencryption.decrypt("AES/CBC/PKCS5Padding", responseString, Config.aesKeyObj, Config.iv));

                            String statusCode = jsonObject.getString("statusCode");
                            String description = jsonObject.getString("description");

                            // "0" is success, "102" sends the user back to login, and any other
                            // code shows the server's description.
                            if (statusCode.equalsIgnoreCase("0")) {
                                if (jsonObject.has("buyerMessage")) {
                                    // The buyer message is spoken only when the land-crop module
                                    // is "Y"; otherwise an empty string is passed to the TTS
                                    // manager.
                                    if (key_isLandCropModule.equalsIgnoreCase("Y")) {
                                        buyerMessageforTTS = jsonObject.getString("buyerMessage");
                                    } else {
                                        buyerMessageforTTS = "";
                                    }
                                    ttsManager.speak(buyerMessageforTTS);
                                }

                                // After the success alert is requested, SendToPrintScript finishes
                                // this activity and opens the receipt.
                                config.AlertSuccessAndSwitchToUserMenuActivity(SoilHealthCardActivity.this, "Success", description);
                                SendToPrintScript();

                            } else if (statusCode.equalsIgnoreCase("102")) {
                                config.AlertSuccessAndSwitchToLoginActivity(SoilHealthCardActivity.this, "Alert", description);
                            } else {
                                config.AlertFailWithOutFinishingActivity(SoilHealthCardActivity.this, "Alert", description);
                            }

                        } catch (InvalidAlgorithmParameterException e) {
                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                        } catch (InvalidKeyException e) {
                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                        } catch (NoSuchAlgorithmException e) {
                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                        } catch (BadPaddingException e) {
                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                        } catch (IllegalBlockSizeException e) {
                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                        } catch (NoSuchPaddingException e) {
                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                        } catch (JSONException e) {

                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");

                        } catch (Exception e) {
                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This code is executed if there is any error
                        SafeUi.dismiss(pDialog);
                        CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                    }
                }
        ) {
            // The body is ciphertext text, but the declared content type is JSON with Volley's
            // parameter encoding.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=" + getParamsEncoding();
            }

            // Encrypts the JSON with AES/CBC/PKCS5Padding using Config's key and IV and sends the
            // string's bytes; an encoding error sends no body, crypto errors are rethrown as
            // RuntimeException.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = jsonBody.toString();
                try {
                    encryptedData = AESencryption.encrypt("AES/CBC/PKCS5Padding", requestBody.toString(), Config.aesKeyObj, Config.iv);
                    String decryptedNow = AESencryption.decrypt("AES/CBC/PKCS5Padding", encryptedData, Config.aesKeyObj, Config.iv);
                    return encryptedData == null ? null : encryptedData.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    return null;
                } catch (InvalidAlgorithmParameterException e) {
                    throw new RuntimeException(e);
                } catch (InvalidKeyException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                } catch (BadPaddingException e) {
                    throw new RuntimeException(e);
                } catch (IllegalBlockSizeException e) {
                    throw new RuntimeException(e);
                } catch (NoSuchPaddingException e) {
                    throw new RuntimeException(e);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Closes this screen and opens ReceiptActivity with the rows, buyer details, invoice data,
     * totals, payment id and spoken message.
     */
    public void SendToPrintScript() {
        finish();
        Intent intent = new Intent(SoilHealthCardActivity.this, ReceiptActivity.class);
        intent.putExtra("mDataList", (Serializable) mDataListSaleEntered);
        intent.putExtra("FromActivity", "SoilHealthCard");
        // The receipt's buyer id comes from the stored key_AdhaarORvirtualOrEpicOrKccOfBuyer
        // preference, not from the buyerId intent extra.
        intent.putExtra("buyerId", key_AdhaarORvirtualOrEpicOrKccOfBuyer);
        intent.putExtra("buyerName", buyerName);
        intent.putExtra("buyerAddress", buyerAddress);
        intent.putExtra("currentDateTime", DateTimePattern3);
        intent.putExtra("invoiceNumber", invoiceNumber);
        intent.putExtra("TotalSubsidy", TotalSubsidy);
        intent.putExtra("TotalAmountDouble", TotalAmountDouble);
        intent.putExtra("saleTypeId", saleTypeId);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("buyerMessageforTTS", buyerMessageforTTS);
        startActivity(intent);
    }

    /**
     * Loads states with a GET and rebuilds the state spinner; each call creates its own request
     * queue.
     */
    public void makeRequestStates() {
        RequestQueue queue = Volley.newRequestQueue(this);
        // Initialize a new JsonArrayRequest instance
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                api_states,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            arrList_States = new ArrayList<>();
                            arrList_States.add(selecectedLangData.SelectState);

                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonobject = response.getJSONObject(i);
                                SetDataStates state = new SetDataStates();
                                // Missing keys become empty strings, so a partial record still
                                // adds a spinner entry and a mDataList row.
                                String stateId = (jsonobject.has("stateId") ? jsonobject.getString("stateId") : "");
                                String stateName = jsonobject.has("stateName") ? jsonobject.getString("stateName") : "";
                                String stateShortName = (jsonobject.has("stateShortName") ? jsonobject.getString("stateShortName") : "");
                                state.setStateId(stateId);
                                state.setStateName(stateName);
                                state.setStateShortName(stateShortName);
                                mDataList.add(state);
                                arrList_States.add(stateName);
                            }

                            mCustomSpinnerStates();

                        } catch (Exception e) {
                            // A parse failure shows a toast and leaves the spinner as it was.
                            Toast.makeText(SoilHealthCardActivity.this, "Unable to get States", Toast.LENGTH_LONG).show();
                            SafeUi.dismiss(pDialog);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SafeUi.dismiss(pDialog);
                    }
                }
        );

        // Add JsonArrayRequest to the RequestQueue
        queue.add(jsonArrayRequest);
    }

    /**
     * Binds the states; each selection maps the name to short name and id through mDataList, and
     * the prompt maps to empty strings.
     */
    public void mCustomSpinnerStates() {

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(SoilHealthCardActivity.this, android.R.layout.simple_list_item_1, arrList_States);
        spinner_state.setAdapter(adapter);

        spinner_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                str_selected_state = parent.getItemAtPosition(pos).toString().trim();
                str_selected_state_short_name = getStateShortNameOnStateSelection(str_selected_state);
                strStateID = getStateIdOnStateSelection(str_selected_state);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Binds the year list; the selected text goes unchanged into the card key.
     */
    public void mCustomSpinnerYear() {

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(SoilHealthCardActivity.this, android.R.layout.simple_list_item_1, arrList_year);
        spinner_year.setAdapter(adapter);

        spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                str_selected_year = parent.getItemAtPosition(pos).toString();
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Linear search by exact name; returns "" when nothing matches, as for the prompt.
     */
    public String getStateIdOnStateSelection(String stateName) {
        String stateId = "";
        for (SetDataStates stateObj : mDataList) {
            if (stateObj.getStateName().equals(stateName)) {
                stateId = stateObj.getStateId();
                break;
            }
        }
        return stateId;
    }

    /**
     * Same search returning the short name, which becomes the first part of the card key.
     */
    public String getStateShortNameOnStateSelection(String stateName) {
        String stateShortName = "";
        for (SetDataStates stateObj : mDataList) {
            if (stateObj.getStateName().equals(stateName)) {
                stateShortName = stateObj.getStateShortName();
                break;
            }
        }
        return stateShortName;
    }

    // Escapes characters that would break the XML request body
    private static String escapeXml(String value) {
        // A null value becomes the literal text "null" inside the element.
        if (value == null) {
            return "null";
        }
        // "&" is replaced first so the entities added afterwards are not escaped again, e.g. a<b&c
        // becomes a&lt;b&amp;c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Posts an XML body to the recommendation service and parses a plain JSON reply into
     * mDataListSHR and the crop list.
     */
    private void makeRequestShcRecommendation() {
        StringRequest stringReq = new StringRequest(Request.Method.POST,
                api_shcRecommendation, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                pDialog.hide();
                try {
                    // Unlike the sale reply, this one is parsed as plain JSON without decryption.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("recommendationList")) {
                        JSONArray response_new = jsonObject.getJSONArray("recommendationList");
                        try {
                            arrList_crops = new ArrayList<>();
                            arrList_crops.add(selecectedLangData.SelectCrop);
                            // Earlier records are dropped so a new card lookup does not mix crops
                            // from the previous card.
                            mDataListSHR.clear();

                            for (int i = 0; i < response_new.length(); i++) {
                                JSONObject jsonobject = response_new.getJSONObject(i);
                                SetDataSHR recommendation = new SetDataSHR();

                                // getString throws on any missing key, so one incomplete record
                                // fails the whole list and shows the failure toast.
                                Crop_Name = jsonobject.getString("Crop_Name");
                                String SampleNo = jsonobject.getString("SampleNo");
                                String Sample_id = jsonobject.getString("Sample_id");
                                String CropDetails_id = jsonobject.getString("CropDetails_id");
                                String UnitNameAcres = jsonobject.getString("UnitNameAcres");
                                String Variety_Name = jsonobject.getString("Variety_Name");

                                String Comb1_Fert1_name = jsonobject.getString("Comb1_Fert1_name");
                                String Comb1_Fert1_Mod_dose = jsonobject.getString("Comb1_Fert1_Mod_dose");
                                String Comb1_Fert2_name = jsonobject.getString("Comb1_Fert2_name");
                                String Comb1_Fert2_Mod_dose = jsonobject.getString("Comb1_Fert2_Mod_dose");
                                String Comb1_Fert3_name = jsonobject.getString("Comb1_Fert3_name");
                                String Comb1_Fert3_Mod_dose = jsonobject.getString("Comb1_Fert3_Mod_dose");

                                String Comb2_Fert1_name = jsonobject.getString("Comb2_Fert1_name");
                                String Comb2_Fert1_Mod_dose = jsonobject.getString("Comb2_Fert1_Mod_dose");
                                String Comb2_Fert2_name = jsonobject.getString("Comb2_Fert2_name");
                                String Comb2_Fert2_Mod_dose = jsonobject.getString("Comb2_Fert2_Mod_dose");
                                String Comb2_Fert3_name = jsonobject.getString("Comb2_Fert3_name");
                                String Comb2_Fert3_Mod_dose = jsonobject.getString("Comb2_Fert3_Mod_dose");

                                recommendation.setSampleNo(SampleNo);
                                recommendation.setSample_id(Sample_id);
                                recommendation.setCropDetails_id(CropDetails_id);
                                recommendation.setUnitNameAcres(UnitNameAcres);
                                recommendation.setCrop_Name(Crop_Name);
                                recommendation.setVariety_Name(Variety_Name);

                                recommendation.setComb1_Fert1_name(Comb1_Fert1_name);
                                recommendation.setComb1_Fert1_Mod_dose(Comb1_Fert1_Mod_dose);
                                recommendation.setComb1_Fert2_name(Comb1_Fert2_name);
                                recommendation.setComb1_Fert2_Mod_dose(Comb1_Fert2_Mod_dose);
                                recommendation.setComb1_Fert3_name(Comb1_Fert3_name);
                                recommendation.setComb1_Fert3_Mod_dose(Comb1_Fert3_Mod_dose);
                                recommendation.setComb2_Fert1_name(Comb2_Fert1_name);
                                recommendation.setComb2_Fert1_Mod_dose(Comb2_Fert1_Mod_dose);
                                recommendation.setComb2_Fert2_name(Comb2_Fert2_name);
                                recommendation.setComb2_Fert2_Mod_dose(Comb2_Fert2_Mod_dose);
                                recommendation.setComb2_Fert3_name(Comb2_Fert3_name);
                                recommendation.setComb2_Fert3_Mod_dose(Comb2_Fert3_Mod_dose);
                                mDataListSHR.add(recommendation);
                                // One crop entry per record, so a crop returned in two records
                                // appears twice in the spinner, and selecting it shows both
                                // records.
                                arrList_crops.add(Crop_Name);

                            }
                            // The recommendation section is shown only after every record parsed.
                            openSoilHealthRecommDetails();

                        } catch (Exception e) {
                            SafeUi.dismiss(pDialog);
                            CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                        }
                    } else {
                        // Without recommendationList, the server's description is shown as an
                        // alert.
                        String statusCode = jsonObject.getString("statusCode");
                        String description = jsonObject.getString("description");
                        config.AlertFailWithOutFinishingActivity(SoilHealthCardActivity.this, "Alert", description);
                    }
                } catch (Exception ex) {
                    CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("TAG", "Error: " + error.getMessage());
                // hide the progress dialog
                pDialog.hide();
            }
        }) {

            @Override
            public String getBodyContentType() {
                return "application/xml; charset=" + getParamsEncoding();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                // Root element with retailer credentials, the card key from
                // whenButtnShowRecommendationClicked, stored state data and the buyer id, each
                // escaped.
                String requestBody = "<root>" +
                        "<rid>" + escapeXml(key_RetailerId) + "</rid>" +
                        "<pin>" + escapeXml(key_pin) + "</pin>" +
                        "<mac>" + escapeXml(MacAddress) + "</mac>" +
                        "<interfaceType>" + escapeXml(Config.interfaceType) + "</interfaceType>" +
                        "<soilHealthCard>" + escapeXml(soilHealthCard) + "</soilHealthCard>" +
                        "<stateShortName>" + escapeXml(key_stateShortName) + "</stateShortName>" +
                        "<stateId>" + escapeXml(key_stateId) + "</stateId> " +
                        "<loginToken>" + escapeXml(key_loginToken) + "</loginToken>" +
                        "<buyerId>" + escapeXml(buyerId) + "</buyerId>" +
                        "<codeHash>" + escapeXml(codeHash) + "</codeHash>" +
                        "</root>";

                if (requestBody == null) {
                    return null;
                }

                try {
                    return requestBody.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }
        };
        stringReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringReq);
    }

    /**
     * Sets the recommendation labels, swaps visible sections and binds the crop spinner from
     * arrList_crops.
     */
    public void openSoilHealthRecommDetails() {
        txt_soil_recommen.setText(SoilHealthCardRecommendationDetails);
        txt_by_soil.setText(BySoilHealthCardNumber);
        selctCrop.setText(SelectCrop);
        LandAreaAcre.setText(EnterLandAreainAcres);
        edtTxt_land_in_acres.setHint(EnterLandAreainAcres);
        cropNm.setText(CropName);
        cropVarityy.setText(CropVariety);
        recomm1.setText(Recommendation1);
        fertName.setText(FertilizerName);
        doseKgHa.setText(Dosekgha);
        yr_req.setText(YourRequirementkg);

        recomm2.setText(Recommendation2);
        frtName.setText(FertilizerName);
        doseKggHA.setText(Dosekgha);
        yrRequirmnt.setText(YourRequirementkg);

        buttn_print_USB_recommendation.setText(PrintByUSB);
        buttn_print_bluetooth_recommendation.setText(PrintByBluthooth);
        buttn_sale_in_recommendation.setText(Sale);

        ll_buyerhassoil_yes_no.setVisibility(android.view.View.GONE);
        ll_whenSCHyes.setVisibility(android.view.View.GONE);
        ll_soil_health_recom_details.setVisibility(android.view.View.VISIBLE);
        mCustomSpinner();
    }

    /**
     * Converts each shown dose from kg per hectare to the requirement for the typed acres and
     * writes it into both lists' rows.
     */
    public void ChangeRequirement() {
        // Empty or unparsable area counts as 0, so every requirement then shows 0.
        if (edtTxt_land_in_acres.getText().length() > 0) {
            try {
                land_in_acres = Double.parseDouble(edtTxt_land_in_acres.getText().toString().trim());
            } catch (NumberFormatException e) {
                land_in_acres = 0;
            }
        } else {
            land_in_acres = 0;
        }

        //To Change for listview1
        for (int i = 0; i < mDataListSHR2.size(); i++) {
            // Row i is read as child i of the list, with mDataListSHR2 giving the row count.
            View view = lstVw_recomm1.getChildAt(i);
            TextView tv_dose_kg1 = view.findViewById(R.id.tv_dose_kg1);
            TextView tv_dose_kg2 = view.findViewById(R.id.tv_dose_kg2);
            TextView tv_dose_kg3 = view.findViewById(R.id.tv_dose_kg3);
            TextView tv_unit_your_reqrment1 = view.findViewById(R.id.tv_unit_your_reqrment1);
            TextView tv_unit_your_reqrment2 = view.findViewById(R.id.tv_unit_your_reqrment2);
            TextView tv_unit_your_reqrment3 = view.findViewById(R.id.tv_unit_your_reqrment3);

            // Rows without the dose view are skipped.
            if (tv_dose_kg1 != null) {
                String strDoseKg1 = tv_dose_kg1.getText().toString().trim();
                String strDoseKg2 = tv_dose_kg2.getText().toString().trim();
                String strDoseKg3 = tv_dose_kg3.getText().toString().trim();

                // Dividing by 2.471 acres per hectare gives kg per acre, times acres gives kg,
                // e.g. dose 100 and 5 acres give 202.347 after df formatting; dose text must
                // parse.
                double requirt_of_crop_1 = (Double.parseDouble(strDoseKg1) / 2.471) * land_in_acres;
                double requirt_of_crop_2 = (Double.parseDouble(strDoseKg2) / 2.471) * land_in_acres;
                double requirt_of_crop_3 = (Double.parseDouble(strDoseKg3) / 2.471) * land_in_acres;

                tv_unit_your_reqrment1.setText(df.format(requirt_of_crop_1));
                tv_unit_your_reqrment2.setText(df.format(requirt_of_crop_2));
                tv_unit_your_reqrment3.setText(df.format(requirt_of_crop_3));
            }
        }

        //To Change for listView2
        for (int i = 0; i < mDataListSHR2.size(); i++) {
            View view = lstVw_recomm2.getChildAt(i);
            TextView tv_dose_kg1 = view.findViewById(R.id.tv_dose_kg1);
            TextView tv_dose_kg2 = view.findViewById(R.id.tv_dose_kg2);
            TextView tv_dose_kg3 = view.findViewById(R.id.tv_dose_kg3);
            TextView tv_unit_your_reqrment1 = view.findViewById(R.id.tv_unit_your_reqrment1);
            TextView tv_unit_your_reqrment2 = view.findViewById(R.id.tv_unit_your_reqrment2);
            TextView tv_unit_your_reqrment3 = view.findViewById(R.id.tv_unit_your_reqrment3);

            if (tv_dose_kg1 != null) {
                String strDoseKg1 = tv_dose_kg1.getText().toString().trim();
                String strDoseKg2 = tv_dose_kg2.getText().toString().trim();
                String strDoseKg3 = tv_dose_kg3.getText().toString().trim();
                double requirt_of_crop_1 = (Double.parseDouble(strDoseKg1) / 2.471) * land_in_acres;
                double requirt_of_crop_2 = (Double.parseDouble(strDoseKg2) / 2.471) * land_in_acres;
                double requirt_of_crop_3 = (Double.parseDouble(strDoseKg3) / 2.471) * land_in_acres;
                tv_unit_your_reqrment1.setText(df.format(requirt_of_crop_1));
                tv_unit_your_reqrment2.setText(df.format(requirt_of_crop_2));
                tv_unit_your_reqrment3.setText(df.format(requirt_of_crop_3));
            }
        }
    }

    /**
     * Choosing a crop filters mDataListSHR into mDataListSHR2 by exact crop name and gives both
     * lists new adapters; the prompt clears the area and hides the lists.
     */
    private void mCustomSpinner() {

        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(SoilHealthCardActivity.this, android.R.layout.simple_list_item_1, arrList_crops);
        spnr_select_crop.setAdapter(adapter);

        spnr_select_crop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                str_selected_crop = parent.getItemAtPosition(pos).toString();
                srt_variety_name = getVarietyNameOnCropSelection(str_selected_crop);

                if (str_selected_crop.equalsIgnoreCase(selecectedLangData.SelectCrop)) {
                    edtTxt_land_in_acres.setText("");
                    ll_recommendation1and2.setVisibility(android.view.View.GONE);
                } else {
                    ll_recommendation1and2.setVisibility(android.view.View.VISIBLE);
                    txt_Vw_crop_namee.setText(str_selected_crop);
                    txt_Vw_crop_variety.setText(srt_variety_name);

                    // A new list per selection, so adapters from an earlier crop keep their own
                    // data.
                    mDataListSHR2 = new ArrayList<>();
                    for (int i = 0; i < mDataListSHR.size(); i++) {
                        String cropName = mDataListSHR.get(i).getCrop_Name();
                        if (cropName.equals(str_selected_crop)) {
                            mDataListSHR2.add(mDataListSHR.get(i));
                        }
                    }

                    adapter3 = new CustomSHRecommendationAdapter(SoilHealthCardActivity.this, mDataListSHR2);
                    lstVw_recomm1.setAdapter(adapter3);

                    adapter4 = new CustomSHRecommendationAdapter2(SoilHealthCardActivity.this, mDataListSHR2);
                    lstVw_recomm2.setAdapter(adapter4);
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns the variety of the first record for the crop, or "" when none matches.
     */
    public String getVarietyNameOnCropSelection(String cropName) {
        String varrietyName = "";
        for (SetDataSHR varietyName_obj : mDataListSHR) {
            if (varietyName_obj.getCrop_Name().equals(cropName)) {
                varrietyName = varietyName_obj.getVariety_Name().toString();
                break;
            }
        }
        return varrietyName;
    }

    /**
     * Copies names, doses and requirements from list 1 rows into Comb1 fields of mDataListSHR3 and
     * from list 2 into Comb2 fields of mDataListSHR4, one print row per screen row.
     */
    private void fetchDataOfList() {
        mDataListSHR3 = new ArrayList<>();
        mDataListSHR4 = new ArrayList<>();

        //To fetach the data for listview1
        for (int i = 0; i < mDataListSHR2.size(); i++) {
            View view = lstVw_recomm1.getChildAt(i);
            TextView tv_fert_namee1 = view.findViewById(R.id.tv_fert_namee1);
            TextView tv_fert_namee2 = view.findViewById(R.id.tv_fert_namee2);
            TextView tv_fert_namee3 = view.findViewById(R.id.tv_fert_namee3);
            TextView tv_dose_kg1 = view.findViewById(R.id.tv_dose_kg1);
            TextView tv_dose_kg2 = view.findViewById(R.id.tv_dose_kg2);
            TextView tv_dose_kg3 = view.findViewById(R.id.tv_dose_kg3);
            TextView tv_unit_your_reqrment1 = view.findViewById(R.id.tv_unit_your_reqrment1);
            TextView tv_unit_your_reqrment2 = view.findViewById(R.id.tv_unit_your_reqrment2);
            TextView tv_unit_your_reqrment3 = view.findViewById(R.id.tv_unit_your_reqrment3);

            // Rows lacking the requirement view add nothing.
            if (tv_unit_your_reqrment1 != null) {
                String strComb1_Fert1_name = tv_fert_namee1.getText().toString().trim();
                String strComb1_Fert2_name = tv_fert_namee2.getText().toString().trim();
                String strComb1_Fert3_name = tv_fert_namee3.getText().toString().trim();
                String strComb1_Fert1_Mod_dose = tv_dose_kg1.getText().toString().trim();
                String strComb1_Fert2_Mod_dose = tv_dose_kg2.getText().toString().trim();
                String strComb1_Fert3_Mod_dose = tv_dose_kg3.getText().toString().trim();
                String strComb1_Fert1_requirement = tv_unit_your_reqrment1.getText().toString().trim();
                String strComb1_Fert2_requirement = tv_unit_your_reqrment2.getText().toString().trim();
                String strComb1_Fert3_requirement = tv_unit_your_reqrment3.getText().toString().trim();

                obj_setdataSHC = new SetDataSHRtoPrint();
                obj_setdataSHC.setComb1_Fert1_name(strComb1_Fert1_name);
                obj_setdataSHC.setComb1_Fert2_name(strComb1_Fert2_name);
                obj_setdataSHC.setComb1_Fert3_name(strComb1_Fert3_name);
                obj_setdataSHC.setComb1_Fert1_Mod_dose(strComb1_Fert1_Mod_dose);
                obj_setdataSHC.setComb1_Fert2_Mod_dose(strComb1_Fert2_Mod_dose);
                obj_setdataSHC.setComb1_Fert3_Mod_dose(strComb1_Fert3_Mod_dose);
                obj_setdataSHC.setComb1_Fert1_requirement(strComb1_Fert1_requirement);
                obj_setdataSHC.setComb1_Fert2_requirement(strComb1_Fert2_requirement);
                obj_setdataSHC.setComb1_Fert3_requirement(strComb1_Fert3_requirement);
                mDataListSHR3.add(obj_setdataSHC);
            }
        }

        //To fetach the data for listview2
        for (int i = 0; i < mDataListSHR2.size(); i++) {
            View view = lstVw_recomm2.getChildAt(i);
            TextView tv_fert_namee1 = view.findViewById(R.id.tv_fert_namee1);
            TextView tv_fert_namee2 = view.findViewById(R.id.tv_fert_namee2);
            TextView tv_fert_namee3 = view.findViewById(R.id.tv_fert_namee3);
            TextView tv_dose_kg1 = view.findViewById(R.id.tv_dose_kg1);
            TextView tv_dose_kg2 = view.findViewById(R.id.tv_dose_kg2);
            TextView tv_dose_kg3 = view.findViewById(R.id.tv_dose_kg3);
            TextView tv_unit_your_reqrment1 = view.findViewById(R.id.tv_unit_your_reqrment1);
            TextView tv_unit_your_reqrment2 = view.findViewById(R.id.tv_unit_your_reqrment2);
            TextView tv_unit_your_reqrment3 = view.findViewById(R.id.tv_unit_your_reqrment3);

            if (tv_unit_your_reqrment1 != null) {
                String strComb2_Fert1_name = tv_fert_namee1.getText().toString().trim();
                String strComb2_Fert2_name = tv_fert_namee2.getText().toString().trim();
                String strComb2_Fert3_name = tv_fert_namee3.getText().toString().trim();
                String strComb2_Fert1_Mod_dose = tv_dose_kg1.getText().toString().trim();
                String strComb2_Fert2_Mod_dose = tv_dose_kg2.getText().toString().trim();
                String strComb2_Fert3_Mod_dose = tv_dose_kg3.getText().toString().trim();
                String strComb2_Fert1_requirement = tv_unit_your_reqrment1.getText().toString().trim();
                String strComb2_Fert2_requirement = tv_unit_your_reqrment2.getText().toString().trim();
                String strComb2_Fert3_requirement = tv_unit_your_reqrment3.getText().toString().trim();

                obj_setdataSHC = new SetDataSHRtoPrint();
                obj_setdataSHC.setComb2_Fert1_name(strComb2_Fert1_name);
                obj_setdataSHC.setComb2_Fert2_name(strComb2_Fert2_name);
                obj_setdataSHC.setComb2_Fert3_name(strComb2_Fert3_name);
                obj_setdataSHC.setComb2_Fert1_Mod_dose(strComb2_Fert1_Mod_dose);
                obj_setdataSHC.setComb2_Fert2_Mod_dose(strComb2_Fert2_Mod_dose);
                obj_setdataSHC.setComb2_Fert3_Mod_dose(strComb2_Fert3_Mod_dose);
                obj_setdataSHC.setComb2_Fert1_requirement(strComb2_Fert1_requirement);
                obj_setdataSHC.setComb2_Fert2_requirement(strComb2_Fert2_requirement);
                obj_setdataSHC.setComb2_Fert3_requirement(strComb2_Fert3_requirement);
                mDataListSHR4.add(obj_setdataSHC);
            }
        }
    }

    /**
     * Checks state, year, card number and farmer number in that order and stops at the first one
     * missing.
     */
    private void whenButtnShowRecommendationClicked() {
        String cardNum = edtText_Card_num.getText().toString().trim();
        String farmerNum = edtText_FarmerNum.getText().toString().trim();

        if (str_selected_state.equalsIgnoreCase(selecectedLangData.SelectState)) {
            Snackbar.make(edtText_Card_num, selecectedLangData.PleaseSelectState, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else if (str_selected_year.equalsIgnoreCase(selecectedLangData.PleaseSelectYear)) {
            Snackbar.make(edtText_Card_num, selecectedLangData.PleaseSelectYear, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else if (cardNum.length() == 0) {
            Snackbar.make(edtText_Card_num, EnterCardNo, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else if (farmerNum.length() == 0) {
            Snackbar.make(edtText_Card_num, PleaseEnterFarmerNumber, Snackbar.LENGTH_SHORT)
                    .setAction("Action", null).show();
        } else {
            // Card key is state short name, year, card number and farmer number joined by "/",
            // e.g. AB/2017-18/1234/56, sent as soilHealthCard.
            soilHealthCard = str_selected_state_short_name + "/" + str_selected_year + "/" + cardNum + "/" + farmerNum;
            pDialog.setMessage("Processing...");
            SafeUi.show(pDialog);
            makeRequestShcRecommendation();
        }
    }

    /**
     * Posts the stock request as JSON and fills mDataListStock and the product spinner from
     * rtOpeningStockList.
     */
    public void makeRequestCheckStockAvailability() {
        // A dedicated queue with NoCache and a HurlStack network, started here and handed to
        // MyVolleyRequestManager.stopWhenFinished.
        Cache cache = new NoCache();
        Network network = new BasicNetwork(new HurlStack());
        RequestQueue requestQueue = new RequestQueue(cache, network);
        requestQueue.start();
        MyVolleyRequestManager.stopWhenFinished(requestQueue);
        Map<String, String> param = new HashMap<String, String>();
        param.put("rid", key_RetailerId);
        param.put("pin", key_pin);
        param.put("mac", MacAddress);
        param.put("aadharUserId", key_aadharUserId);
        param.put("interfaceType", Config.interfaceType);
        param.put("stateShortName", key_stateShortName);
        param.put("entity", "get_stock_availability_2");
        param.put("loginToken", key_loginToken);
        param.put("codeHash", codeHash);

        if (isQREnabled.equalsIgnoreCase("Y")) {
            param.put("qrValue", key_qrData);
        }

        param.put("uniqueBuyerId", _uniqueBuyerId.toString());
        param.put("saleTypeId", saleTypeId);
        param.put("ekycTxnId", _ekycTxnId);
        // The body is the JSONObject of this string map.
        JSONObject jsonBody = new JSONObject(param);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_checkStockAvailability, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SafeUi.dismiss(pDialog);
                try {
                    if (response.has("permissableRadious")) {
                        permissableRadious = response.getDouble("permissableRadious");
                    }

                    // A new list per reply, so products from an earlier reply do not remain.
                    arrList_stock = new ArrayList<>();

                    if (response.has("rtOpeningStockList")) {
                        buttn_stockAvailability.setEnabled(true);
                        arrList_stock.add(selecectedLangData.SelectPlantProduct);

                        mDataListStock = new ArrayList<>();
                        JSONArray array_for_loop = response.getJSONArray("rtOpeningStockList");

                        for (int i = 0; i < array_for_loop.length(); i++) {
                            JSONObject jsonobject = array_for_loop.getJSONObject(i);
                            SetDataStockAvailability objstockAvailability = new SetDataStockAvailability();

                            String companyId = jsonobject.getString("companyId");
                            String companyShortName = jsonobject.getString("companyShortName");
                            String mrp = jsonobject.getString("mrp");
                            String plantId = jsonobject.getString("plantId");
                            String plantShortName = jsonobject.getString("plantShortName");
                            String productId = jsonobject.getString("productId");
                            String productName = jsonobject.getString("productName");
                            String retailerId = jsonobject.getString("retailerId");
                            String sNo = jsonobject.getString("sNo");
                            String stock = jsonobject.getString("stock");
                            String stockInMT = jsonobject.getString("stockInMT");
                            String subsidyAmount = jsonobject.getString("subsidyAmount");
                            String timestamp = jsonobject.getString("timestamp");

                            objstockAvailability.setCompanyId(companyId);
                            objstockAvailability.setCompanyShortName(companyShortName);
                            objstockAvailability.setMrp(mrp);
                            objstockAvailability.setPlantId(plantId);
                            objstockAvailability.setPlantShortName(plantShortName);
                            objstockAvailability.setProductId(productId);
                            objstockAvailability.setProductName(productName);
                            objstockAvailability.setRetailerId(retailerId);
                            objstockAvailability.setsNo(sNo);
                            objstockAvailability.setStock(stock);
                            objstockAvailability.setStockInMT(stockInMT);
                            objstockAvailability.setSubsidyAmount(subsidyAmount);
                            objstockAvailability.setTimestamp(timestamp);
                            // "plantShortName(productName)" is both the spinner text and the key
                            // used to find the stock row in getAllDataOnSelection and
                            // getDataOfAddedList.
                            arrList_stock.add(plantShortName + "(" + productName + ")");
                            objstockAvailability.setplantShortNamePLUSproductName(plantShortName + "(" + productName + ")");

                            mDataListStock.add(objstockAvailability);
                        }
                        // A stored shop location that is not a number counts as unregistered, like -1000.
                        boolean shopAreaRegistered;
                        try {
                            shopAreaRegistered = (Double.parseDouble(key_latitude) != -1000) && (Double.parseDouble(key_longitude) != -1000);
                        } catch (NumberFormatException e) {
                            shopAreaRegistered = false;
                        }
                        // With a registered shop, the spinner is filled after the distance step;
                        // otherwise it is filled directly.
                        if (shopAreaRegistered) {
                            getRecentCoOrdinates();
                        } else {
                            showDataInSpinner();
                        }
                    } else {
                        // Without a stock list, "102" leads to login, and other codes or code-less
                        // replies show the description.
                        if (response.has("statusCode")) {
                            String statusCode = response.getString("statusCode");
                            String description = response.getString("description");
                            if (statusCode.equalsIgnoreCase("102")) {
                                config.AlertSuccessAndSwitchToLoginActivity(SoilHealthCardActivity.this, "Alert", description);
                            } else {
                                config.AlertFailWithOutFinishingActivity(SoilHealthCardActivity.this, "Alert", description);
                            }
                        } else {
                            String description = response.getString("description");
                            config.AlertFailWithOutFinishingActivity(SoilHealthCardActivity.this, "Alert", description);
                        }
                    }
                } catch (JSONException ex) {
                    CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SoilHealthCardActivity.this, "Failed to get Response, try again later");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        requestQueue.add(jsonObjReq);
        // End of JSONObjectRequest
    }

    /**
     * Builds Location objects from the stored shop coordinates and the latest device fix, stores
     * their distance and then fills the product spinner.
     */
    private void getDistanceBetweenShopAndRetailer() {
        Location myLoc_Shop = new Location("A");
        myLoc_Shop.setLatitude(Double.parseDouble(key_latitude));
        myLoc_Shop.setLongitude(Double.parseDouble(key_longitude));

        Location myLoc_Retailer = new Location("B");
        myLoc_Retailer.setLatitude(latitude_recent);
        myLoc_Retailer.setLongitude(longitude_recent);

        // Location.distanceTo returns metres as a float.
        double distanceMeters = myLoc_Shop.distanceTo(myLoc_Retailer);
        // dff keeps two decimals, e.g. 12.3456 m becomes 12.35.
        distanceMeters_twoDecimalPlaces = Double.valueOf(dff.format(distanceMeters));
        // -1 marks the distance as taken; ShowDistanceMessage then keeps its dialog hidden.
        permissableRadious = -1;
        showDataInSpinner();

        Toast.makeText(SoilHealthCardActivity.this, "Your Distance from selling point is " + distanceMeters_twoDecimalPlaces + " meter", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds an alert from layout_password_alert with an invisible location icon; it is shown only
     * while permissableRadious is not -1, and cannot be cancelled by an outside tap or back.
     */
    public void ShowDistanceMessage(Activity activity, String header, String message) {
        // Alert Dialog builder is fetched
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflate and set the layout for the dialog and pass null as parent view
        View v = inflater.inflate(R.layout.layout_password_alert, null);
        TextView hdr = v.findViewById(R.id.txt_vw_alert);
        hdr.setText(header);
        TextView msg = v.findViewById(R.id.txt_view_alert_message);
        msg.setText(message);

        ImageView imageView_alert = v.findViewById(R.id.imageView_alert);
        imageView_alert.setImageDrawable(mContext.getResources().getDrawable(R.drawable.loc));
        imageView_alert.setVisibility(android.view.View.INVISIBLE);
        //the above inflated layout is set to alert dialog
        builder.setView(v);
        Button btnPositive = v.findViewById(R.id.button_ok_Pass_alert);
        final AlertDialog alertDialog = builder.create();
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        if (permissableRadious == -1) {
            alertDialog.hide();
        } else {
            SafeUi.show(alertDialog);
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setCancelable(false);
    }

    /**
     * Alert whose OK button closes it and reruns getRecentCoOrdinates, so the distance is measured
     * again.
     */
    public void ShowAlertToBeInRange(Activity activity, String header, String message) {
        // Alert Dialog builder is fetched
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflate and set the layout for the dialog and pass null as parent view
        View v = inflater.inflate(R.layout.layout_password_alert, null);
        TextView hdr = v.findViewById(R.id.txt_vw_alert);
        hdr.setText(header);
        TextView msg = v.findViewById(R.id.txt_view_alert_message);
        msg.setText(message);

        ImageView imageView_alert = v.findViewById(R.id.imageView_alert);
        imageView_alert.setImageDrawable(mContext.getResources().getDrawable(R.drawable.alert));

        //the above inflated layout is set to alert dialog
        builder.setView(v);
        Button btnPositive = v.findViewById(R.id.button_ok_Pass_alert);
        final AlertDialog alertDialog = builder.create();
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                getRecentCoOrdinates();
            }
        });

        SafeUi.show(alertDialog);

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setCancelable(false);
    }

    /**
     * Starts location updates when a LocationHelper exists, i.e. on the findLatAndLong path with
     * permission held.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (locationHelper != null) {
            locationHelper.start();
        }
    }

    /**
     * Gets the latest device position, asking for permission first if neither location permission
     * is held, then measures the shop distance.
     */
    public void getRecentCoOrdinates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            if (latitude_recent == 0.0 && longitude_recent == 0.0) {
                // no fix from the location helper yet: take the one the GPS tracker holds
                latitude_recent = gps.getLatitude();
                longitude_recent = gps.getLongitude();
            }
            // Records which provider GPSTracker reported, read from its static field.
            source_GPSorCELL_WIFI = GPSTracker.source_GPS_OR_CELL_WIFI;
            getDistanceBetweenShopAndRetailer();
        }
    }

    /**
     * Binds arrList_stock to the product spinner; a real product shows its details, the prompt
     * hides them.
     */
    public void showDataInSpinner() {
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(SoilHealthCardActivity.this, android.R.layout.simple_list_item_1, arrList_stock);
        spinner_plantProduct.setAdapter(adapter);

        spinner_plantProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                str_selected_PlantShortNamePlusProductName = parent.getItemAtPosition(pos).toString();
                if (!str_selected_PlantShortNamePlusProductName.equalsIgnoreCase(selecectedLangData.SelectPlantProduct)) {
                    getAllDataOnSelection(str_selected_PlantShortNamePlusProductName);
                } else {
                    ll_details_of_plant_Product.setVisibility(android.view.View.GONE);
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Copies MRP, subsidy and product id of the row with this label, shows its details, requests
     * units and clears entry fields; the loop does not stop, so the last match wins.
     */
    public void getAllDataOnSelection(String plantShortNamePlusProductName) {
        for (SetDataStockAvailability stockAvailability_obj : mDataListStock) {
            if (stockAvailability_obj.getplantShortNamePLUSproductName().equals(plantShortNamePlusProductName)) {
                String companyId = stockAvailability_obj.getCompanyId();
                String companyShortName = stockAvailability_obj.getCompanyShortName();
                mrpToBeMatched = stockAvailability_obj.getMrp();
                String plantId = stockAvailability_obj.getPlantId();
                String plantShortName = stockAvailability_obj.getPlantShortName();
                String productId = productIdForSpinnerSet = stockAvailability_obj.getProductId();
                String productName = stockAvailability_obj.getProductName();
                String retailerId = stockAvailability_obj.getRetailerId();
                String sNo = stockAvailability_obj.getsNo();
                String stock = stockAvailability_obj.getStock();
                subsidyAmount = stockAvailability_obj.getSubsidyAmount();
                String timestamp = stockAvailability_obj.getTimestamp();

                ll_details_of_plant_Product.setVisibility(android.view.View.VISIBLE);
                tv_plantProduct.setText(stockAvailability_obj.getplantShortNamePLUSproductName());
                tv_availableQty.setText(stockAvailability_obj.getStockInMT());
                showSpinnerOfUnit(productId);
                tv_subsidyRs.setText(stockAvailability_obj.getSubsidyAmount());

                edtText_sale_qty.setText("");
                edtText_enter_prices.setText("");
                tv_amountRs.setText("");
                tv_subsidyRs.setText("");
            }
        }
    }

    /**
     * Requests the product's units with the product id appended to the units URL, then rebuilds
     * the unit spinner.
     */
    private void showSpinnerOfUnit(String ProductId) {
        arrList_Unit = new ArrayList<>();
        arrList_Unit.add(selecectedLangData.SelectUnit);
        // Initialize a new JsonObjectRequest instance
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                api_get_Units + ProductId,
                null,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            // Process the JSON
                            String productId = response.getString("productId");
                            JSONArray unitsCountArray = response.getJSONArray("unit");
                            // Units of the previous product are removed before the new ones are
                            // added.
                            mDataListunit.clear();

                            for (int i = 0; i < unitsCountArray.length(); i++) {
                                JSONObject jsonobject = unitsCountArray.getJSONObject(i);
                                SetDataUnits unit = new SetDataUnits();
                                String unitId = jsonobject.getString("unitId");
                                String unitName = jsonobject.getString("unitName");
                                String unitWeightage = jsonobject.getString("unitWeightage");

                                // Input type is set per unit, so the last unit in the reply
                                // decides it: MT allows decimals and 7 characters, others whole
                                // numbers and 3.
                                if (unitName.equalsIgnoreCase("MT")) {
                                    edtText_sale_qty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                    edtText_sale_qty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                                } else {
                                    edtText_sale_qty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                    edtText_sale_qty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                                }

                                unit.setUnitIdd(unitId);
                                unit.setUnitName(unitName);
                                unit.setUnitWeightage(unitWeightage);
                                mDataListunit.add(unit);
                                arrList_Unit.add(unitName);
                            }
                            mCustomSpinnerUnits();

                            Log.d("Units", mDataListunit.toString());
                            Log.d("Unitss", arrList_Unit.toString());
                        } catch (Exception e) {
                            Toast.makeText(SoilHealthCardActivity.this, "Failed to get units", Toast.LENGTH_LONG).show();
                            Log.d("Units Failed", "Failed to get units");
                            SafeUi.dismiss(pDialog);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SafeUi.dismiss(pDialog);
                        Toast.makeText(SoilHealthCardActivity.this, "Unable to get units", Toast.LENGTH_LONG).show();
                    }
                }
        );

        // Add JsonObjectRequest to the RequestQueue
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * A selection copies the matching unit's id and weightage into fields used by the Add handler.
     */
    public void mCustomSpinnerUnits() {
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(SoilHealthCardActivity.this, android.R.layout.simple_list_item_1, arrList_Unit);
        spinner_select_unit.setAdapter(adapter);

        spinner_select_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                str_selected_Unit = parent.getItemAtPosition(pos).toString();

                // Matched by name, case-insensitively; the prompt matches nothing, so earlier
                // values stay.
                for (int i = 0; i < mDataListunit.size(); i++) {
                    SetDataUnits objdata = mDataListunit.get(i);
                    String strUnitName = objdata.getUnitName();
                    if (str_selected_Unit.equalsIgnoreCase(strUnitName)) {
                        StrUnitID = objdata.getUnitIdd();
                        unitWeightage = objdata.getUnitWeightage();
                        // e.g. unitWeightage 0.05 gives NoOfKgBags 50, the kg count used with the
                        // per-1000-kg prices.
                        NoOfKgBags = (Float.parseFloat(unitWeightage) * 1000);
                        break;
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed so it gets the same exit animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
