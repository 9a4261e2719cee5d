/*
 * Lets a retailer record a fertilizer sale to a mixture manufacturer or planter without entering a
 * soil health card, then submit it and open a receipt. On start it reads the buyer details passed
 * in the launching intent and the retailer credentials stored in shared preferences, and it asks
 * the server for the retailer's stock. Choosing a stock entry fetches its units; entering a
 * quantity and price fills in the amount, and Add checks the price against the MRP before putting
 * the line into a sale list. Submit asks for a payment option and confirmation, totals the list,
 * checks the purchase limit and posts an AES-encrypted sale whose reply is decrypted before the
 * receipt screen is started.
 */
package fert.goi.dbt.SalesOfFertilizer.SaleToMixtureManufacturersAndPlanter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Dimension;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.AESencryption;
import fert.goi.dbt.APIall;
import fert.goi.dbt.Config;
import fert.goi.dbt.CustomSpinnerAdapter;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DecimalDigitsInputFilter;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;
import fert.goi.dbt.Receipt.ReceiptActivity;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.CustomListAdapterSaleEntered;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.CustomListAdapterStockAvailability;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataStockAvailability;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataUnits;
import fert.goi.dbt.SelectedLanguageData;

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

/**
 * A single onClick handles the Add, Close, Submit and Stock Availability buttons by switching on
 * the view id.
 */
public class SkipSoilHealthCardAndMakeSaleToManufacturerActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView text_stk_avail, tv_plantProduct, tv_availableQty, tv_amountRs, tv_subsidyRs,
            cmpnny_nm, planttName, prodct_name, quanttyMT, text_slct_plantProdct, plant_prodct, availQty,
            text_unit, text_sale_quanty, text_price, text_amount_rs, text_sbsdy, dtls_sale, planttProdct, saleQuntty, amountRss, stck_avail, slct_pymnt_optn;
    private LinearLayout ll_details_of_plant_Product, ll_stockAvailabilityy, ll_stockList55, ll_detailsOfTheSaleEntered55;
    private EditText edtText_sale_qty, edtText_enter_prices;
    private  RadioButton rbCash,rbCashless;
    private Spinner spinner_plantProduct, spinner_select_unit;
    private Button btnn_add, buttn_Close, buttn_backToEnterSHCnum, buttn_back_of_SaleEnetered, buttn_stockAvailability, buttn_SubmitSaleInEpicCase;
    private ExpandableHeightListView lV_detailsOfSaleEntered, lV_stockAvail;
    /**
     * Stock rows from the last stock response, and the lookup table that spinner labels, entered
     * sale lines and the sale request are matched against by their "plantShortName(productName)"
     * text.
     */
    private List<SetDataStockAvailability> mDataListStock;
    private CustomListAdapterStockAvailability adapter;
    private CustomListAdapterSaleEntered adapter2;
    private Config config;
    private SelectedLanguageData selecectedLangData;
    private ProgressDialog pDialog;
    /**
     * Retailer credentials, device values and server URLs, filled in init() and sent with both
     * POST requests.
     */
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "",
            key_loginToken="", MacAddress = "", key_webServiceURL = "", codeHash = "",
            myPackageName = "", api_checkStockAvailability = "",
            api_submitSale = "", key_stateShortName;

    /**
     * State of the product and unit currently selected: MRP, subsidy, product id and unit
     * weightage are copied here by the spinner listeners and read when Add is pressed.
     */
    private String str_selected_PlantShortNamePlusProductName = "",
            mrpToBeMatched = "", productIdForSpinnerSet = "",
            unitWeightage = "",
            str_selected_Unit = "", StrUnitID = "", _UnitPrice = "";
    private ArrayList<String> arrList_stock, arrList_Unit;
    /**
     * Reused as a scratch object: a new one is built for each matched sale line in
     * getDataOfAddedList().
     */
    private JSONObject rtSaleDetail = new JSONObject();
    /**
     * Sale lines for the request body; rebuilt from scratch each time the sale is confirmed, so
     * the list always mirrors mDataListSaleEntered.
     */
    private JSONArray retailerSaleDetails;
    /**
     * Time of the last submitted sale, used to ignore a second confirmation that arrives within
     * two seconds.
     */
    private long lastClickTime = 0;
    /**
     * Lines the user has added; it drives the "sale entered" list view, the request body and the
     * receipt.
     */
    private List<SetDataSaleEntered> mDataListSaleEntered = new ArrayList<>();
    /**
     * Units of the most recently fetched product, searched by name when a unit is chosen.
     */
    private List<SetDataUnits> mDataListunit = new ArrayList<>();
    /**
     * 1 for cash and 2 for cashless, set just before the confirmation dialog and sent with the
     * sale and to the receipt.
     */
    private int paymentId = 0 ;
    private Long _uniqueBuyerId;
    /**
     * NoOfKgBags is the selected unit's weightage times 1000; subsidyOnaItem is the subsidy of the
     * line being added.
     */
    private float NoOfKgBags = 0, subsidyOnaItem = 0;
    /**
     * Totals are reset and summed again in getDataOfAddedList(), then passed to the receipt
     * screen.
     */
    private double TotalAmountDouble = 0, TotalSubsidy = 0, roundOff_amountRs = 0;
    private String encryptedData = "";
    private String _plantName = "";
    private String _Saleqty = "";
    private String _amountRs = "";
    private String currentDate = "", currentDateTime = "", DateTimePattern3 = "";
    private String invoiceNumber = "";
    private String subsidyAmount = "";
    private String api_get_Units = "";
    /**
     * Result of the duplicate scan in onClick: true only if no row in the list view shows the
     * product being added.
     */
    boolean boolAddRow = false;
    /**
     * Buyer and sale details read from the launching intent in init().
     */
    private String FromActivity = "", _AgencyNameByUser = "", _gstInNum = "", _ekycTxnId = "", _buyerId = "",
            _buyerAddress = "", _buyerName = "", availablePurchaseLimit = "", _buyerMobileNumber = "", saleTypeId="",
            isQREnabled="", key_qrData="";
    /**
     * Locale.US keeps '.' as the decimal separator, so the two-decimal text this produces can be
     * parsed back by Float.valueOf on any device locale.
     */
    private DecimalFormat dff = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and keeps the window off non-secure displays while sale
        // data is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_skip_soil_health_card_and_make_sale_to_manufacturer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.brown));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            textView.setTypeface(Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf"));
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(10, 0, 0, 0);
            textView.setTextColor(this.getResources().getColor(R.color.white));
            textView.setTextSize(Dimension.SP, 18);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        // One progress dialog is shared by all network calls; each caller shows it and the
        // response or error callback dismisses it.
        pDialog = new ProgressDialog(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init() must run first because the watchers below use the edit texts and amount view it
        // looks up.
        init();
        // Both watchers compute the same amount, so editing either the price or the quantity
        // refreshes it.
        edtText_enter_prices.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String quantitySte = edtText_sale_qty.getText().toString().trim();
                String priceString = edtText_enter_prices.getText().toString().trim();
                if ((priceString.length() > 0) && (quantitySte.length() > 0))
                {
                    // A price of just "." counts as 0, since Float.parseFloat would fail on it.
                    float eneterdPrice = (priceString.equalsIgnoreCase(".")) ? 0 : Float.parseFloat(priceString);
                    float EnteresAmount;
                    try {
                        // Quantity must be a whole number: "3" at price 250.5 gives 751.5, while
                        // "2.5" throws NumberFormatException and the amount is cleared.
                        EnteresAmount = Integer.parseInt(quantitySte) * eneterdPrice;
                    } catch (NumberFormatException e) {
                        tv_amountRs.setText("");
                        return;
                    }
                    tv_amountRs.setText(String.valueOf(EnteresAmount));
                }else if (!((priceString.length() >= 0) && (quantitySte.length() >= 0))) {
                    tv_amountRs.setText("");
                }
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Mirror of the price watcher for the quantity field, e.g. quantity "4" with price "100"
        // shows 400.0.
        edtText_sale_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String quantitySte = edtText_sale_qty.getText().toString().trim();
                String priceString = edtText_enter_prices.getText().toString().trim();
                if ((priceString.length() > 0) && (quantitySte.length() > 0)) {
                    float eneterdPrice = (priceString.equalsIgnoreCase(".")) ? 0 : Float.parseFloat(priceString);
                    try {
                        tv_amountRs.setText(String.valueOf(Integer.parseInt(quantitySte) * eneterdPrice));
                    } catch (NumberFormatException e) {
                        tv_amountRs.setText("");
                    }
                } else if (!((priceString.length() >= 0) && (quantitySte.length() >= 0))) {
                    tv_amountRs.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    /**
     * Looks up views, sets every label from SelectedLanguageData, loads intent and preference
     * values, builds URLs and the invoice number, and finally starts the stock request.
     */
    private void init() {
        spinner_plantProduct = findViewById(R.id.spinner_plantProduct);
        ll_details_of_plant_Product = findViewById(R.id.ll_details_of_plant_Product);
        tv_plantProduct = findViewById(R.id.tv_plantProduct);
        tv_availableQty = findViewById(R.id.tv_availableQty);
        tv_amountRs = findViewById(R.id.tv_amountRs);
        rbCash = findViewById(R.id.rbCash);
        rbCashless = findViewById(R.id.rbCashless);
        tv_subsidyRs = findViewById(R.id.tv_subsidyRs);
        spinner_select_unit = findViewById(R.id.spinner_select_unit);
        buttn_backToEnterSHCnum = findViewById(R.id.buttn_backToEnterSHCnum);
        // The back buttons are hidden on this screen.
        buttn_backToEnterSHCnum.setVisibility(View.GONE);
        buttn_back_of_SaleEnetered = findViewById(R.id.buttn_back_of_SaleEnetered);
        buttn_back_of_SaleEnetered.setVisibility(View.GONE);
        edtText_enter_prices = findViewById(R.id.edtText_enter_prices);
        edtText_sale_qty = findViewById(R.id.edtText_sale_qty);
        lV_detailsOfSaleEntered = findViewById(R.id.lV_detailsOfSaleEntered);
        lV_detailsOfSaleEntered.setExpanded(true);
        ll_detailsOfTheSaleEntered55 = findViewById(R.id.ll_detailsOfTheSaleEntered55);
        buttn_SubmitSaleInEpicCase = findViewById(R.id.buttn_SubmitSaleInEpicCase);
        ll_stockAvailabilityy = findViewById(R.id.ll_stockAvailabilityy);
        ll_stockList55 = findViewById(R.id.ll_stockList55);
        lV_stockAvail = findViewById(R.id.lV_stockAvail);
        lV_stockAvail.setExpanded(true);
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
        btnn_add = findViewById(R.id.btnn_add);
        dtls_sale = findViewById(R.id.dtls_sale);
        planttProdct = findViewById(R.id.planttProdct);
        saleQuntty = findViewById(R.id.saleQuntty);
        amountRss = findViewById(R.id.amountRss);
        stck_avail = findViewById(R.id.stck_avail);
        cmpnny_nm = findViewById(R.id.cmpnny_nm);
        planttName = findViewById(R.id.planttName);
        prodct_name = findViewById(R.id.prodct_name);
        quanttyMT = findViewById(R.id.quanttyMT);
        buttn_Close = findViewById(R.id.buttn_Close);

        slct_pymnt_optn = findViewById(R.id.slct_pymnt_optn);

        text_stk_avail.setText(SelectedLanguageData.StockAvailability);
        buttn_stockAvailability.setText(SelectedLanguageData.StockAvailability);
        text_slct_plantProdct.setText(SelectedLanguageData.SelectPlantProduct);
        plant_prodct.setText(SelectedLanguageData.PlantProduct);
        availQty.setText(SelectedLanguageData.AvailableQuantityMT);
        text_unit.setText(SelectedLanguageData.Unit);
        text_sale_quanty.setText(SelectedLanguageData.SaleQty);
        edtText_sale_qty.setHint(SelectedLanguageData.EntersaleQty);
        text_price.setText(SelectedLanguageData.PriceRs);
        edtText_enter_prices.setHint(SelectedLanguageData.EnterPrice);
        text_amount_rs.setText(SelectedLanguageData.AmountRs);
        text_sbsdy.setText(SelectedLanguageData.SubsidyRs);
        buttn_backToEnterSHCnum.setText(SelectedLanguageData.Back);
        btnn_add.setText(SelectedLanguageData.Add);
        dtls_sale.setText(SelectedLanguageData.DetailsOfTheSaleEntered);
        planttProdct.setText(SelectedLanguageData.PlantProduct);
        saleQuntty.setText(SelectedLanguageData.SaleQty);
        amountRss.setText(SelectedLanguageData.AmountRs);
        buttn_back_of_SaleEnetered.setText(SelectedLanguageData.Back);
        buttn_SubmitSaleInEpicCase.setText(SelectedLanguageData.Submit);
        stck_avail.setText(SelectedLanguageData.StockAvailability);
        cmpnny_nm.setText(SelectedLanguageData.COMPANYNAME);
        planttName.setText(SelectedLanguageData.PLANTNAME);
        prodct_name.setText(SelectedLanguageData.PRODUCTNAME);
        quanttyMT.setText(SelectedLanguageData.QuantityMT);
        buttn_Close.setText(SelectedLanguageData.Close);

        rbCash.setText(SelectedLanguageData.Cash);
        rbCashless.setText(SelectedLanguageData.Cashless);
        slct_pymnt_optn.setText(SelectedLanguageData.SelectPaymentOption);

        // Each value here is read once from the launching intent; makeRequestSale reads some of
        // them from the intent again.
        Bundle bundle = getIntent().getExtras();
        FromActivity = bundle.getString("flag");
        _uniqueBuyerId = bundle.getLong("_uniqueBuyerId");
        _AgencyNameByUser = bundle.getString("_AgencyNameByUser");
        _gstInNum = bundle.getString("_gstInNum");
        _ekycTxnId = bundle.getString("_ekycTxnId");
        _buyerId = bundle.getString("_buyerId");
        _buyerAddress = bundle.getString("_buyerAddress");
        _buyerName = bundle.getString("_buyerName");
        availablePurchaseLimit = bundle.getString("_availablePurchaseLimit");
        _buyerMobileNumber = bundle.getString("_buyerMobileNumber");

        saleTypeId = bundle.getString("saleTypeId");

        // The "no_..." defaults end up in requests as they are if a key was never stored.
        SharedPreferences getRetailerDetails = getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        key_RetailerId = getRetailerDetails.getString("key_RetailerId", "no_key_RetailerId");
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = getRetailerDetails.getString("key_aadharUserId", "no_key_aadharUserId");

        isQREnabled = getRetailerDetails.getString("key_isQREnabled", "NA");
        key_qrData = getRetailerDetails.getString("key_qrData", "NA");

        key_stateShortName = getRetailerDetails.getString("key_stateShortName", "no_key_stateShortName");
        key_loginToken= getRetailerDetails.getString("key_loginToken","no_key_loginToken");
        key_webServiceURL = getRetailerDetails.getString("key_webServiceURL", "no_key_webServiceURL");

        // Device identifier from Config, sent as "mac" with each request.
        MacAddress = config.getUIDAndroid();

        myPackageName = config.getPackageName(getApplicationContext());
        // Value computed by Config from the package name and sent as "codeHash" with each request.
        codeHash = config.fileToMD5(myPackageName);

        arrList_stock = new ArrayList<String>();

        // Both POST endpoints are the stored web service host with an https prefix plus the APIall
        // path.
        api_checkStockAvailability = "https://" + key_webServiceURL + APIall.api_checkStockAvailability;
        api_submitSale = "https://" + key_webServiceURL + APIall.api_submitSaleInEpicCase;

        // The unit URL is taken from APIall as it is, without the stored host; the product id is
        // appended per request.
        api_get_Units = APIall.api_get_Units;
        // currentDate is sent as the invoice date, currentDateTime feeds the invoice number and
        // DateTimePattern3 is shown on the receipt.
        currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        currentDateTime = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        DateTimePattern3 = (new SimpleDateFormat("dd/MM/yyyy  HH:mm:ss").format(new Date()));
        Random rnd = new Random();
        // Invoice number is the retailer id, then the yyMMddHHmmss timestamp, then
        // nextInt(900)+100, a three-digit number from 100 to 999.
        invoiceNumber = key_RetailerId + currentDateTime.trim() + (rnd.nextInt(900) + 100);
        edtText_enter_prices.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});

        /*     Check Stock Availability     */
        pDialog.setMessage("Processing...");
        // The dialog is shown before the request and dismissed in its response or error callback.
        SafeUi.show(pDialog);
        makeRequestCheckStockAvailability();
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnn_add) {
            String buyerEnteredPrice = edtText_enter_prices.getText().toString().trim();
            _plantName = tv_plantProduct.getText().toString().trim();
            _Saleqty = edtText_sale_qty.getText().toString().trim();
            _UnitPrice = edtText_enter_prices.getText().toString().trim();
            _amountRs = tv_amountRs.getText().toString().trim();
            // The amount view is empty whenever the watchers could not compute an amount, so a
            // non-whole quantity is also caught here.
            if ((_amountRs.trim().equalsIgnoreCase("")) || (_Saleqty.trim().equalsIgnoreCase("")) || (_UnitPrice.trim().equalsIgnoreCase(""))) {
                Snackbar.make(edtText_sale_qty, "Please fill all the fields", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            } else {
                // Rounds the amount to two decimals, e.g. 751.456 becomes 751.46.
                roundOff_amountRs = (Math.round(Float.parseFloat(_amountRs) * 100.0)) / 100.0;
                // Highest allowed price per unit: MRP per 1000 kg times kilograms per unit, e.g.
                // MRP 20000 and a 50 kg unit give 1000.
                float _priceOfQuatity = Float.parseFloat(mrpToBeMatched) / 1000f * (NoOfKgBags);
                // Line subsidy is subsidy per 1000 kg times kilograms per unit times quantity,
                // e.g. 8000, 50 kg and quantity 3 give 1200.
                subsidyOnaItem = Float.parseFloat(subsidyAmount) / 1000f * (NoOfKgBags) * (Float.parseFloat(_Saleqty));

                // The price cap only applies when the MRP is above zero; it is compared after
                // rounding to two decimals through dff.
                if ((Float.parseFloat(buyerEnteredPrice) > Float.valueOf(dff.format(_priceOfQuatity))) && (Float.parseFloat(mrpToBeMatched)) > 0) {
                    Snackbar.make(edtText_sale_qty, SelectedLanguageData.PriceShouldNotExceedMRP, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if (str_selected_Unit.equalsIgnoreCase(SelectedLanguageData.SelectUnit)) {
                    Snackbar.make(edtText_sale_qty, SelectedLanguageData.PleaseselectUnit, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else if ((edtText_sale_qty.getText().toString().trim().length() <= 0)) {
                    Snackbar.make(edtText_sale_qty, SelectedLanguageData.EntersaleQty, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                } else {
                    // The first line needs no duplicate check.
                    if (mDataListSaleEntered.size() == 0) {
                        AddRowNow();
                    } else {
                        // Compares the product name against each visible row of the sale list; a
                        // match stops the scan and blocks the add.
                        for (int i1 = 0; i1 < mDataListSaleEntered.size(); i1++) {
                            View view2 = lV_detailsOfSaleEntered.getChildAt(i1);
                            TextView tv_plantName = view2.findViewById(R.id.tv_plantName);
                            String strPlantName = tv_plantName.getText().toString().trim();
                            if (strPlantName.equalsIgnoreCase(_plantName)) {
                                boolAddRow = false;
                                break;
                            } else {
                                boolAddRow = true;
                            }
                        }
                        // Either way the inputs are reset afterwards, by AddRowNow or by resetAll.
                        if (boolAddRow == true) {
                            AddRowNow();
                        } else {
                            Toast.makeText(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, SelectedLanguageData.ProductAlreadyAdded, Toast.LENGTH_SHORT).show();
                            resetAll();
                        }
                    }
                }
            }
        } else if (i == R.id.buttn_Close) {
            // Close swaps the stock table back for the Stock Availability button.
            ll_stockList55.setVisibility(View.GONE);
            ll_stockAvailabilityy.setVisibility(View.VISIBLE);
        } else if (i == R.id.buttn_SubmitSaleInEpicCase) {
            // Submit needs a network connection and a payment option before the confirmation
            // dialog appears.
            if(config.isNetworkConnected()) {

                if (rbCash.isChecked()) {
                    paymentId  = 1;
                    AlertForConfirmationSale(SelectedLanguageData.SaleConfirmation, SelectedLanguageData.AreYouSureYouWanttoSubmit);
                } else if (rbCashless.isChecked()) {
                    paymentId  = 2;
                    AlertForConfirmationSale(SelectedLanguageData.SaleConfirmation, SelectedLanguageData.AreYouSureYouWanttoSubmit);
                } else {
                    Snackbar.make(edtText_sale_qty, SelectedLanguageData.SelectPaymentOption, Snackbar.LENGTH_SHORT).setAction("Action", null).show();
                }

            }else {
                config.AlertFailWithOutFinishingActivity(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "No Internet Connection",
                        "A WiFi or cellular network connection is required.");
            }
        } else if (i == R.id.buttn_stockAvailability) {
            // The stock table adapter is rebuilt from mDataListStock each time it is opened.
            ll_stockAvailabilityy.setVisibility(View.GONE);
            ll_stockList55.setVisibility(View.VISIBLE);
            adapter = new CustomListAdapterStockAvailability(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, mDataListStock);
            lV_stockAvail.setAdapter(adapter);
        }
    }
    /**
     * Shows a custom Yes/No dialog; only Yes goes on to build and send the sale.
     */
    private void AlertForConfirmationSale(String alertTitle, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this);
        View view2 = getLayoutInflater().inflate(R.layout.layout_alert_sale_confirmation, null);
        TextView tittle_header = view2.findViewById(R.id.tv_hdr);
        TextView msg_content = view2.findViewById(R.id.tv_msg);
        tittle_header.setText(alertTitle);
        msg_content.setText(message);
        builder.setView(view2);
        Button button_cnfrm_yes = view2.findViewById(R.id.button_cnfrm_yes);
        Button button_cnfrm_No = view2.findViewById(R.id.button_cnfrm_No);
        button_cnfrm_yes.setText(SelectedLanguageData.Yes);
        button_cnfrm_No.setText(SelectedLanguageData.No);
        final AlertDialog alertDialogCreate = builder.create();
        button_cnfrm_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCreate.dismiss();
                // The dialog is dismissed before the sale is prepared, so it is gone by the time
                // the progress dialog appears.
                getDataOfAddedList();
            }
        });
        button_cnfrm_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogCreate.dismiss();
            }
        });
        SafeUi.show(alertDialogCreate);
    }
    /**
     * Turns the entered lines into the request's sale detail array and totals, checks the purchase
     * limit and then sends the sale.
     */
    public void getDataOfAddedList() {
        retailerSaleDetails = new JSONArray();
        TotalSubsidy = 0;
        TotalAmountDouble = 0;
        float totalWeight = 0;
        for (int i = 0; i < mDataListSaleEntered.size(); i++) {
            SetDataSaleEntered modelSaleEntered = mDataListSaleEntered.get(i);
            String plantNamee = modelSaleEntered.getPlantName();
            String amountRss = modelSaleEntered.getAmountRs();
            String saleQtyss = modelSaleEntered.getSaleQty();
            String saleQtyWithUnit = modelSaleEntered.getSaleQtyWithUnit();
            String unit_id4 = modelSaleEntered.getUnitId();
            String subsidy_y = modelSaleEntered.getSubsidy();
            String unitPricee = modelSaleEntered.getUnitPrice();
            // Line weight is unit weightage times quantity, e.g. weightage 0.05 and quantity 3
            // give 0.15; this is the unit checked against the purchase limit.
            float kgBags = Float.parseFloat(modelSaleEntered.getUnitWeightage()) * (Float.parseFloat(saleQtyss));
            totalWeight = totalWeight+kgBags;
            TotalSubsidy = Double.parseDouble(subsidy_y) + TotalSubsidy;
            TotalAmountDouble = Double.parseDouble(amountRss) + TotalAmountDouble;

            // Company, plant and product ids come from the stock row whose label equals the line's
            // product name; a line with no matching row adds nothing to the array but still counts
            // in the totals.
            for (int j = 0; j < mDataListStock.size(); j++) {
                SetDataStockAvailability model = mDataListStock.get(j);
                if (plantNamee.equalsIgnoreCase(model.getplantShortNamePLUSproductName())) {
                    String companyId = model.getCompanyId();
                    String plantId = model.getPlantId();
                    String productId = model.getProductId();
                    String mrp = model.getMrp();
                    rtSaleDetail = new JSONObject();
                    try {
                        // Invoice item numbers start at 1 and follow the order of the sale list.
                        rtSaleDetail.put("posInvoiceItemNo", i+1);
                        rtSaleDetail.put("companyId", companyId);
                        rtSaleDetail.put("plantId", plantId);
                        rtSaleDetail.put("productId", productId);
                        rtSaleDetail.put("price", unitPricee);
                        rtSaleDetail.put("unitId", unit_id4);
                        rtSaleDetail.put("quantity", saleQtyss);
                        rtSaleDetail.put("amount", amountRss);
                        retailerSaleDetails.put(rtSaleDetail);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        // The sale goes on if the total weight is within the limit or the limit is exactly -100;
        // otherwise it stops with a message.
        if ((totalWeight <= Float.parseFloat(availablePurchaseLimit)) || (Float.parseFloat(availablePurchaseLimit) == -100)) {
        }else {
            Snackbar.make(edtText_sale_qty, "Purchase Limit Exceed", Snackbar.LENGTH_SHORT).setAction("Action", null).show();
            return;
        }
        if (mDataListSaleEntered.size() > 0) {
            // A second confirmation within 2000 ms of the last sent one is ignored.
            if (System.currentTimeMillis() - lastClickTime < 2000) {
            } else {
                lastClickTime = System.currentTimeMillis();
                pDialog.setMessage("Processing...");
                SafeUi.show(pDialog);
                makeRequestSale();
            }
        }
    }
    /**
     * Builds the sale request, encrypts the whole JSON body with AES/CBC/PKCS5Padding using
     * Config's key and IV, and posts it to api_submitSale; the reply is decrypted the same way.
     */
    private void makeRequestSale() {

        Intent intent = getIntent();
        JSONObject rtSaleList = new JSONObject();
        JSONArray rtSaleListArray = new JSONArray();

        // "_stateAuthorityNum" is read only here and not stored in a field.
        String key_saleTypeId = intent.getStringExtra("saleTypeId"),
                key_ekycTxnId = intent.getStringExtra("_ekycTxnId"), key_buyerId = intent.getStringExtra("_buyerId"), key_buyerName = intent.getStringExtra("_buyerName"),
                key_agencyName = intent.getStringExtra("_AgencyNameByUser"),key_stateAutorityNumber = intent.getStringExtra("_stateAuthorityNum"),
                key_gstin = intent.getStringExtra("_gstInNum");

        // Each call builds and starts its own uncached queue over HurlStack.
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        JSONObject postParam = new JSONObject();
        try {
            rtSaleList.put("buyerName", key_buyerName);
            rtSaleList.put("buyerId", key_buyerId);
            rtSaleList.put("ekycTxnId", key_ekycTxnId);
            rtSaleList.put("paymentId", paymentId);
            rtSaleList.put("saleTypeId", key_saleTypeId);
            rtSaleList.put("invoiceDate", currentDate);
            rtSaleList.put("invoiceNumber", invoiceNumber);
            rtSaleList.put("totalAmount", TotalAmountDouble);
            rtSaleList.put("agencyName", key_agencyName);
            rtSaleList.put("gstin", key_gstin);
            rtSaleList.put("stateAuthorityNo", key_stateAutorityNumber);
            // The sale object goes into the array that is later put under "retailerSaleList"; the
            // detail lines are set on that same object under "retailerSaleDetailsList".
            rtSaleListArray.put(rtSaleList);
            rtSaleList.put("retailerSaleDetailsList", retailerSaleDetails);

            postParam.put("rid", key_RetailerId);
            postParam.put("pin", key_pin);
            // The QR value is sent only when the stored flag is "Y", as in the stock request.
            if(isQREnabled.equalsIgnoreCase("Y")){
                postParam.put("qrValue",key_qrData);
            }
            postParam.put("mac", MacAddress);
            postParam.put("aadharUserId", key_aadharUserId);
            postParam.put("interfaceType", Config.interfaceType);
            postParam.put("stateShortName", key_stateShortName);
            // This screen always sends an empty soil health card.
            postParam.put("soilHealthCard", "");
            postParam.put("loginToken",key_loginToken);
            postParam.put("codeHash", codeHash);
            postParam.put("retailerSaleList", rtSaleListArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = null;
        SafeUi.dismiss(pDialog);
        stringRequest = new StringRequest(Request.Method.POST, api_submitSale,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any exception below, including decryption and JSON failures, ends in the
                        // same toast.
                        pDialog.hide();
                        try {
                            int strLength = response.length();
                            // Drops the first and last characters of the reply before decrypting,
                            // e.g. the quotes around the encrypted string.
                            String strTemp = response.substring(1, strLength - 1);
                            String decryptedData  = AESencryption.decrypt("AES/CBC/PKCS5Padding", strTemp, Config.aesKeyObj, Config.iv);
                            JSONObject jsonObj = new JSONObject(decryptedData);
                            String statusCode = jsonObj.getString("statusCode");
                            String description = jsonObj.getString("description");
                            // Status "0" is success, "102" sends the user to login and any other
                            // code shows the server's description.
                            if (statusCode.equalsIgnoreCase("0")) {
                                String subsidyPaid = "", invoiceTime = "";
                                if (jsonObj.has("subsidyPaid")) {
                                    subsidyPaid = jsonObj.getString("subsidyPaid");
                                }
                                if (jsonObj.has("invoiceTime")) {
                                    invoiceTime = jsonObj.getString("invoiceTime");
                                }
                               // After the success alert, the receipt screen is opened with this
                               // sale's details.
                               config.AlertSuccessAndSwitchToUserMenuActivity(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Success", description);
                                SendToPrintScript();
                            } else if (statusCode.equalsIgnoreCase("102")) {
                               config.AlertSuccessAndSwitchToLoginActivity(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Alert", description);
                            } else {
                               config.AlertFailWithOutFinishingActivity(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Alert", description);
                            }

                        } catch (InvalidAlgorithmParameterException e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");
                        } catch (InvalidKeyException e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");
                        } catch (NoSuchAlgorithmException e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");
                        } catch (BadPaddingException e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");
                        } catch (IllegalBlockSizeException e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");
                        } catch (NoSuchPaddingException e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");
                        } catch (JSONException e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");
                        } catch (Exception e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        SafeUi.dismiss(pDialog);
                        CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");

                    }
                }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=" + getParamsEncoding();
            }
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = postParam.toString();
                try {
                    encryptedData = AESencryption.encrypt("AES/CBC/PKCS5Padding", requestBody.toString(), Config.aesKeyObj, Config.iv);
                    String deencryptedData = AESencryption.decrypt("AES/CBC/PKCS5Padding", encryptedData, Config.aesKeyObj, Config.iv);
                    // A null body means no body is sent; encoding errors also return null while
                    // crypto errors abort with a RuntimeException.
                    if (encryptedData == null) {
                        return null;
                    } else {
                        return encryptedData.getBytes(getParamsEncoding());
                    }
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
        // The retry policy is given an initial timeout of 0 with Volley's default retry count and
        // backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Closes this screen and opens ReceiptActivity with the sale lines, buyer details, invoice
     * number, totals, sale type and payment id.
     */
    public void SendToPrintScript() {
        finish();
        Intent printIntent = new Intent(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, ReceiptActivity.class);
        // The list is passed as a Serializable extra, so its element type must be serializable
        // too.
        printIntent.putExtra("mDataList", (Serializable) mDataListSaleEntered);
        printIntent.putExtra("FromActivity", "SkipSoilHealthCard");
        printIntent.putExtra("buyerId", _buyerId);
        printIntent.putExtra("buyerName", _buyerName);
        printIntent.putExtra("buyerAddress", _buyerAddress);
        printIntent.putExtra("currentDateTime", DateTimePattern3);
        printIntent.putExtra("invoiceNumber", invoiceNumber);
        printIntent.putExtra("TotalSubsidy", TotalSubsidy);
        printIntent.putExtra("TotalAmountDouble", TotalAmountDouble);
        printIntent.putExtra("saleTypeId", saleTypeId);
        printIntent.putExtra("paymentId", paymentId);
        startActivity(printIntent);
    }
    /**
     * Copies the values prepared in onClick and the selected unit into a new line, shows the sale
     * list and clears the inputs.
     */
    private void AddRowNow() {
        SetDataSaleEntered model = new SetDataSaleEntered();
        model.setPlantName(_plantName);
        model.setSaleQty(_Saleqty);
        model.setSaleQtyWithUnit(_Saleqty + "(" + str_selected_Unit + ")");
        model.setUnitPrice(_UnitPrice);
        model.setSubsidy(subsidyOnaItem+"");
        model.setAmountRs(roundOff_amountRs+"");
        model.setUnitId(StrUnitID);
        model.setUnitWeightage(unitWeightage);
        mDataListSaleEntered.add(model);
        ll_detailsOfTheSaleEntered55.setVisibility(View.VISIBLE);
        // A new adapter is set each time so the list view shows the line just added.
        adapter2 = new CustomListAdapterSaleEntered(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, mDataListSaleEntered);
        lV_detailsOfSaleEntered.setAdapter(adapter2);
        Toast.makeText(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Product Added", Toast.LENGTH_SHORT).show();
        resetAll();
    }
    /**
     * Clears the form for the next product; selecting position 0 hands control back to the spinner
     * listener's placeholder case.
     */
    private void resetAll() {
        spinner_plantProduct.setSelection(0);
        ll_details_of_plant_Product.setVisibility(View.GONE);
        tv_plantProduct.setText("");
        tv_availableQty.setText("");
        spinner_select_unit.setSelection(0);
        edtText_sale_qty.setText("");
        edtText_enter_prices.setText("");
        tv_amountRs.setText("");
        tv_subsidyRs.setText("");
    }
    /*=================================................CHECK STOCK AVAILABILITY................==================================*/
    private void makeRequestCheckStockAvailability() {
        // Posts the retailer's credentials, buyer id, sale type and eKYC transaction id to the
        // stock endpoint and fills the product spinner from the reply.
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("rid", key_RetailerId);
        postParam.put("pin", key_pin);
        postParam.put("mac", MacAddress);
        postParam.put("aadharUserId", key_aadharUserId);
        postParam.put("interfaceType", Config.interfaceType);
        postParam.put("stateShortName", key_stateShortName);
        if(isQREnabled.equalsIgnoreCase("Y")){
            postParam.put("qrValue",key_qrData);
        }
        // The "entity" value tells the endpoint which lookup to perform.
        postParam.put("entity", "get_stock_availability_2");
        postParam.put("loginToken",key_loginToken);
        postParam.put("codeHash", codeHash);
        // getLong returns 0 when the extra is missing, so this is never null.
        postParam.put("uniqueBuyerId", _uniqueBuyerId.toString());
        postParam.put("saleTypeId", saleTypeId);
        postParam.put("ekycTxnId",_ekycTxnId);
        JsonObjectRequest jsonObjReq = null;
        // Unlike the sale request, this body is plain JSON built from the map.
        jsonObjReq = new JsonObjectRequest(Request.Method.POST, api_checkStockAvailability, (new JSONObject(postParam)),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        SafeUi.dismiss(pDialog);
                        try {
                            arrList_stock = new ArrayList<String>();
                            // A reply with "rtOpeningStockList" is stock; any other reply is
                            // treated as an error with a description.
                            if (response.has("rtOpeningStockList")) {
                                buttn_stockAvailability.setEnabled(true);
                                // The placeholder is always item 0, so every stock label sits one
                                // position later in the spinner than in mDataListStock.
                                arrList_stock.add(SelectedLanguageData.SelectPlantProduct);
                                mDataListStock = new ArrayList<>();
                                JSONArray rtOpeningStockList = response.getJSONArray("rtOpeningStockList");
                                for (int i = 0; i < rtOpeningStockList.length(); i++) {
                                    JSONObject jsonObject2 = rtOpeningStockList.getJSONObject(i);
                                    SetDataStockAvailability model = new SetDataStockAvailability();
                                    model.setCompanyId(jsonObject2.getString("companyId"));
                                    model.setCompanyShortName(jsonObject2.getString("companyShortName"));
                                    model.setMrp(jsonObject2.getString("mrp"));
                                    model.setPlantId(jsonObject2.getString("plantId"));
                                    model.setPlantShortName(jsonObject2.getString("plantShortName"));
                                    model.setProductId(jsonObject2.getString("productId"));
                                    model.setProductName(jsonObject2.getString("productName"));
                                    model.setRetailerId(jsonObject2.getString("retailerId"));
                                    model.setsNo(jsonObject2.getString("sNo"));
                                    model.setStock(jsonObject2.getString("stock"));
                                    model.setStockInMT(jsonObject2.getString("stockInMT"));
                                    model.setSubsidyAmount(jsonObject2.getString("subsidyAmount"));
                                    model.setTimestamp(jsonObject2.getString("timestamp"));
                                    String plantShortName = jsonObject2.getString("plantShortName");
                                    String prdctName = jsonObject2.getString("productName");
                                    // The same "plantShortName(productName)" text is used as the
                                    // spinner label and as the key for later lookups, e.g. plant
                                    // "P1" and product "Urea" give "P1(Urea)".
                                    arrList_stock.add(plantShortName + "(" + prdctName + ")");
                                    model.setplantShortNamePLUSproductName(plantShortName + "(" + prdctName + ")");
                                    mDataListStock.add(model);

                                }
                                // An empty stock list still produces a spinner holding only the
                                // placeholder.
                                showDataInSpinner();
                            } else {
                                // Status "102" sends the user to login; other codes, or a reply
                                // with only a description, show an alert.
                                if (response.has("statusCode")) {
                                    String statusCodee = response.getString("statusCode");
                                    String descriptionn = response.getString("description");
                                    if (statusCodee.equalsIgnoreCase("102")) {
                                        config.AlertSuccessAndSwitchToLoginActivity(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Alert", descriptionn);
                                    } else {
                                        config.AlertFailWithOutFinishingActivity(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Alert", descriptionn);
                                    }

                                } else {
                                    String descriptionnn = response.getString("description");
                                    config.AlertFailWithOutFinishingActivity(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Alert", descriptionnn);
                                }
                            }

                        } catch (JSONException e) {
                            CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SafeUi.dismiss(pDialog);
                CustomToastClass.mCustomToastMessage(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Failed to get Response, try again later");

            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }

        };
        // Same zero initial timeout and default retry settings as the sale request.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjReq);
    }
    /**
     * Binds the stock labels to the product spinner; the listener runs for the initial selection
     * as well as for user choices.
     */
    public void showDataInSpinner() {
        spinner_plantProduct.setAdapter(new CustomSpinnerAdapter(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, android.R.layout.simple_list_item_1, arrList_stock));
        spinner_plantProduct.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        str_selected_PlantShortNamePlusProductName = parent.getItemAtPosition(position).toString();
                        // Choosing the placeholder only hides the product details; the earlier
                        // MRP, subsidy and unit values stay in their fields.
                        if (str_selected_PlantShortNamePlusProductName.equalsIgnoreCase(SelectedLanguageData.SelectPlantProduct)) {
                            ll_details_of_plant_Product.setVisibility(View.GONE);
                        } else {
                            getAllDataOnSelection(str_selected_PlantShortNamePlusProductName);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
    }
    /**
     * Finds the stock row with this label, shows its details, copies its MRP, subsidy and product
     * id into fields, and starts the unit request for it.
     */
    public void getAllDataOnSelection(String plantShortNamePLUSproductName) {
        for (int i = 0; i < mDataListStock.size(); i++) {
            SetDataStockAvailability model = mDataListStock.get(i);
            // The loop has no break, so if two rows had the same label the last one would set the
            // fields.
            if (model.getplantShortNamePLUSproductName().equals(plantShortNamePLUSproductName)) {
                String companyId = model.getCompanyId();
                String companyShortName = model.getCompanyShortName();
                mrpToBeMatched = model.getMrp();
                String plantId = model.getPlantId();
                String plantShortName = model.getPlantShortName();
                productIdForSpinnerSet = model.getProductId();
                String productName = model.getProductName();
                String retailerId = model.getRetailerId();
                String sNo = model.getsNo();
                String stock = model.getStock();
                subsidyAmount = model.getSubsidyAmount();
                String timestamp = model.getTimestamp();
                ll_details_of_plant_Product.setVisibility(View.VISIBLE);
                tv_plantProduct.setText(model.getplantShortNamePLUSproductName());
                tv_availableQty.setText(model.getStockInMT());
                // The unit list arrives asynchronously; until then the unit spinner still shows
                // the previous product's units.
                showSpinnerOfUnit(productIdForSpinnerSet);
                tv_subsidyRs.setText(model.getSubsidyAmount());
                // Quantity, price, amount and subsidy are cleared so nothing from the previous
                // product carries over.
                edtText_sale_qty.setText("");
                edtText_enter_prices.setText("");
                tv_amountRs.setText("");
                tv_subsidyRs.setText("");
            }
        }
    }

    /*================Spinner Of Units===========*/
    private void showSpinnerOfUnit(String productIdForSpinnerSet) {
        // Fetches the units of one product by GET and rebuilds the unit spinner; the placeholder
        // is added first so it is item 0.
        arrList_Unit = new ArrayList<String>();
        arrList_Unit.add(SelectedLanguageData.SelectUnit);
        // Volley.newRequestQueue creates and starts a new queue on each call.
        RequestQueue VolleyRequestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, api_get_Units + productIdForSpinnerSet, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The reply must carry a "unit" array; any parsing failure only closes the
                        // dialog and leaves the unit spinner unchanged.
                        SafeUi.dismiss(pDialog);
                        try {
                            String productIdd = response.getString("productId");
                            JSONArray unit = response.getJSONArray("unit");
                            // Cleared here, on reply, so mDataListunit always holds only the
                            // latest product's units.
                            mDataListunit.clear();
                            for (int i = 0; i < unit.length(); i++) {
                                JSONObject jsonObject1 = unit.getJSONObject(i);
                                SetDataUnits modelunit = new SetDataUnits();
                                String unitIdd = jsonObject1.getString("unitId");
                                String unitName = jsonObject1.getString("unitName");
                                String unitWeightage = jsonObject1.getString("unitWeightage");
                                modelunit.setUnitIdd(unitIdd);
                                modelunit.setUnitName(unitName);
                                modelunit.setUnitWeightage(unitWeightage);
                                mDataListunit.add(modelunit);
                                arrList_Unit.add(unitName);
                            }
                            // The spinner is updated only after every unit has been read.
                            mCustomSpinnerUnits();
                        } catch (Exception e) {
                            SafeUi.dismiss(pDialog);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed unit request leaves the unit spinner unchanged and shows a long
                        // toast.
                        SafeUi.dismiss(pDialog);
                        Toast.makeText(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, "Unable to get units", Toast.LENGTH_LONG).show();
                    }
                }
        );
        VolleyRequestQueue.add(request);
    }
    /**
     * Binds the unit names to the unit spinner and, on each choice, copies the matching unit's id
     * and weightage into fields.
     */
    public void mCustomSpinnerUnits() {
        spinner_select_unit.setAdapter(new CustomSpinnerAdapter(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.this, android.R.layout.simple_list_item_1, arrList_Unit));
        spinner_select_unit.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen name is kept so onClick can reject the placeholder.
                        str_selected_Unit = parent.getItemAtPosition(position).toString();
                        for (int i = 0; i < mDataListunit.size(); i++) {
                            SetDataUnits model = mDataListunit.get(i);
                            // Units are matched by name, ignoring case; the placeholder matches
                            // none, so the previous id and weightage stay.
                            if (str_selected_Unit.equalsIgnoreCase(model.getUnitName())) {
                                StrUnitID = model.getUnitIdd();
                                unitWeightage = model.getUnitWeightage();
                                // Weightage is converted to kilograms per unit, e.g. "0.05" gives
                                // 50, which drives the price cap and subsidy in onClick.
                                NoOfKgBags = Float.parseFloat(unitWeightage) * 1000;
                                break;
                            }
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }


    /**
     * The action bar's up arrow behaves like the back button, including its exit animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * The transition is set after super.onBackPressed() so it applies to this screen's exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
