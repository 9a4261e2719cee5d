/*
 * Shows the receipt for a fertilizer sale once the sale has been entered, and lets the user send
 * that receipt to a printer. onCreate sets up the window and action bar and then calls init, which
 * reads the sale from the launching Intent and retailer details from the "MyRetailerDetails"
 * preferences. init fills the localized labels, computes the total, CGST, SGST and total tax,
 * binds the item list, and speaks the buyer message. onClick reuses the computed fields: it either
 * builds receipt bytes with ReceiptFormatter for UniversalPrintActivity, or forwards the raw
 * fields to the Bluetooth or USB print activity, depending on PosDeviceDetector. The totals live
 * in instance fields, so they must be computed before printing.
 */
package fert.goi.dbt.Receipt;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import fert.goi.dbt.Config;
import fert.goi.dbt.CustomToastClass;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.PrinterBluetoothSale.PrinterBToothSaleActivity;
import fert.goi.dbt.PrinterModule.PosDeviceDetector;
import fert.goi.dbt.PrinterModule.ReceiptFormatter;
import fert.goi.dbt.PrinterModule.UniversalPrintActivity;
import fert.goi.dbt.PrinterUSBsale.PrintUSBActivitySale;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.TTSManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen for one receipt. All state is held in fields that are set once in init and then read by
 * onClick when the user prints.
 */
public class ReceiptActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Sale and retailer values shown on the receipt. The sale values come from Intent extras and
     * the retailer values from preferences, with preferences falling back to "NA". cgst and sgst
     * hold the tax rates as percent strings.
     */
    private String licenceNumber = "", agencyName = "", mobileNo = "", key_AdhaarORvirtualOrEpicOrKccOfBuyer = "", key_shopUserType = "", Aadhar_Or_EpicKcc = "",
            FromActivity = "", buyerName = "", buyerAddress = "", currentDateTime = "", invoiceNumber = "", sgst = "", cgst = "";
    private TextView tv_rcpt_retlr_name, tv_rcpt_rtlr_id, tv_rcpt_cert_reg_num, tv_rcpt_invoice, tv_rcpt_gstin, tv_rcpt_dateTime,
            tv_rcpt_mobile, tv_rcpt_buyerName, tv_rcpt_buyerAdhar, tv_rcpt_buyerAddress, tv_rcpt_pmnt_mode, tv_cgst, tv_sgst, tv_total_tax,
            tv_rcpt_total, tv_subsidy_to_be_borne, tv_message_to_speech;
    private ExpandableHeightListView lV_company_product_amount;
    /**
     * Sold line items passed in the Intent. Their amounts are summed into the total, and the list
     * is shown in the list view and passed on to printing.
     */
    private List<SetDataSaleEntered> mDataList;
    private Config config;
    private String key_RetailerId = "", key_pin = "", key_aadharUserId = "", key_stateShortName = "", key_loginToken = "", key_webServiceURL = "", key_agencyName = "";
    private ProgressDialog pDialog;
    private CustomReceiptAdapter adapter;
    private LinearLayout ll_gstin_Buyer;
    private TextView tv_rcpt_buyerGstIn;
    private SelectedLanguageData selecectedLangData;
    private TextView tv_receipt, tv_cash_credit_rcpt, txt_from, txt_retailer_nameAddrss, txt_retlr_id, txt_cert_reg, txt_inv_nbr,
            txt_gstin_Nuum, txt_dt_tym, txt_mobb_num, txt_To, txt_byer_nm, txt_adhar_nmbr, txt_gstIN_nbr, txt_buyer_adrs,
            txt_pmnt_mode, txt_plnt_prdct, txt_qty_unit, txt_unit_priceRs, txt_amtRS, txt_cgst, txt_sgst, txt_total_tax_amt,
            txt_total, tv_to_know_the_stock;
    private TTSManager ttsManager;
    /**
     * paymentMode holds the localized word shown on screen, and paymentModeToPrint holds the fixed
     * English word sent to printers. Both stay empty when paymentId is neither 1 nor 2.
     */
    private String buyerId = "", saleTypeId = "", paymentMode = "", paymentModeToPrint = "";
    private int paymentId;
    private String TotalSubsidy = "";
    /**
     * Money values in rupees. TotalAmountDouble is the sum of item amounts, cgst_double and
     * sgst_double are percentages of that sum, and total_tax_amount is their sum. subsidy is the
     * raw subsidy extra.
     */
    private double TotalAmountDoub = 0.0, subsidy = 0.0, TotalAmountDouble = 0.0, cgst_double = 0.0, sgst_double = 0.0, total_tax_amount = 0.0;
    private String buyerMessageforTTS = "", buyerMessageforTTS_Eng = "";
    /**
     * Scratch field written by getLastFourDigits on each call.
     */
    private String lastFourDigitMobile = "";
    /**
     * Buyer GSTIN. It is read from preferences only for sale types "2" and "3" and otherwise stays
     * empty, including on the printed receipt.
     */
    private String key_gstInNumOfBuyer = "";
    private String key_gstIn = "";
    private Button bttn_sale_print_bluetooth, bttn_sale_print_usb;

    @SuppressLint("MissingInflatedId")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window content from appearing in screenshots and in the
        // recent-apps preview while the receipt is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_receipt);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        // Replaces the action bar title with a custom TextView so the title can use the bundled
        // Amble font at 18sp, left-aligned with white text.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            TextView tv_title = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                    (ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            tv_title.setLayoutParams(layoutParams);
            tv_title.setText(selecectedLangData.DBTINFertilizer);
            Typeface face = Typeface.createFromAsset(getAssets(), "Amble-Regular.ttf");
            tv_title.setTypeface(face);
            tv_title.setGravity(Gravity.LEFT);
            tv_title.setPadding(10, 0, 0, 0);
            tv_title.setTextColor(getResources().getColor(R.color.white));
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(tv_title);
        }
        ab.setDisplayHomeAsUpEnabled(true);
        // Helpers are created here, before init runs, because init reads localized strings,
        // preferences-backed config and the TTS manager.
        config = new Config(this.getBaseContext());
        selecectedLangData = new SelectedLanguageData(this.getBaseContext());
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The TTS manager must exist before init, since init ends by asking it to speak the buyer
        // message.
        ttsManager = new TTSManager(this);

        // init does all the data loading and view binding in one pass, so every field is filled
        // before the user can press a print button.
        init();

    }

    /**
     * Binds the views, sets the localized captions, loads the Intent extras and preferences, and
     * computes the totals, in that order. The totals need mDataList and the tax rates to be loaded
     * first, and the adapter needs mDataList.
     */
    private void init() {
        ll_gstin_Buyer = findViewById(R.id.ll_gstin_Buyer);
        tv_rcpt_buyerGstIn = findViewById(R.id.tv_rcpt_buyerGstIn);
        tv_receipt = findViewById(R.id.tv_receipt);
        tv_rcpt_retlr_name = findViewById(R.id.tv_rcpt_retlr_name);
        tv_rcpt_rtlr_id = findViewById(R.id.tv_rcpt_rtlr_id);
        tv_rcpt_cert_reg_num = findViewById(R.id.tv_rcpt_cert_reg_num);
        tv_rcpt_invoice = findViewById(R.id.tv_rcpt_invoice);
        tv_rcpt_gstin = findViewById(R.id.tv_rcpt_gstin);
        tv_rcpt_dateTime = findViewById(R.id.tv_rcpt_dateTime);
        tv_rcpt_mobile = findViewById(R.id.tv_rcpt_mobile);
        tv_rcpt_buyerName = findViewById(R.id.tv_rcpt_buyerName);
        tv_rcpt_buyerAdhar = findViewById(R.id.tv_rcpt_buyerAdhar);
        tv_rcpt_buyerAddress = findViewById(R.id.tv_rcpt_buyerAddress);
        tv_rcpt_pmnt_mode = findViewById(R.id.tv_rcpt_pmnt_mode);
        tv_cgst = findViewById(R.id.tv_cgst);
        tv_sgst = findViewById(R.id.tv_sgst);
        tv_total_tax = findViewById(R.id.tv_total_tax);
        tv_rcpt_total = findViewById(R.id.tv_rcpt_total);
        tv_subsidy_to_be_borne = findViewById(R.id.tv_subsidy_to_be_borne);
        tv_message_to_speech = findViewById(R.id.tv_message_to_speech);
        tv_to_know_the_stock = findViewById(R.id.tv_to_know_the_stock);
        lV_company_product_amount = findViewById(R.id.lV_company_product_amount);
        lV_company_product_amount.setExpanded(true);
        tv_cash_credit_rcpt = findViewById(R.id.tv_cash_credit_rcpt);

        txt_from = findViewById(R.id.txt_from);
        txt_retailer_nameAddrss = findViewById(R.id.txt_retailer_nameAddrss);
        txt_retlr_id = findViewById(R.id.txt_retlr_id);
        txt_cert_reg = findViewById(R.id.txt_cert_reg);
        txt_inv_nbr = findViewById(R.id.txt_inv_nbr);
        txt_gstin_Nuum = findViewById(R.id.txt_gstin_Nuum);
        txt_dt_tym = findViewById(R.id.txt_dt_tym);
        txt_mobb_num = findViewById(R.id.txt_mobb_num);
        txt_To = findViewById(R.id.txt_To);
        txt_byer_nm = findViewById(R.id.txt_byer_nm);
        txt_adhar_nmbr = findViewById(R.id.txt_adhar_nmbr);
        txt_gstIN_nbr = findViewById(R.id.txt_gstIN_nbr);
        txt_buyer_adrs = findViewById(R.id.txt_buyer_adrs);
        txt_pmnt_mode = findViewById(R.id.txt_pmnt_mode);
        txt_plnt_prdct = findViewById(R.id.txt_plnt_prdct);
        txt_qty_unit = findViewById(R.id.txt_qty_unit);
        txt_unit_priceRs = findViewById(R.id.txt_unit_priceRs);
        txt_amtRS = findViewById(R.id.txt_amtRS);
        txt_cgst = findViewById(R.id.txt_cgst);
        txt_sgst = findViewById(R.id.txt_sgst);
        txt_total_tax_amt = findViewById(R.id.txt_total_tax_amt);
        txt_total = findViewById(R.id.txt_total);

        bttn_sale_print_bluetooth = findViewById(R.id.bttn_sale_print_bluetooth);
        bttn_sale_print_usb = findViewById(R.id.bttn_sale_print_usb);

        txt_from.setText(selecectedLangData.FROM);
        txt_retailer_nameAddrss.setText(selecectedLangData.RetailerNameAddress);
        txt_retlr_id.setText(selecectedLangData.RetailerId);
        txt_cert_reg.setText(selecectedLangData.CertificateRegistrationNo);
        txt_inv_nbr.setText(selecectedLangData.InvoiceNumber);
        txt_gstin_Nuum.setText(selecectedLangData.GSTIN);
        txt_dt_tym.setText(selecectedLangData.DateTime);
        txt_mobb_num.setText(selecectedLangData.MobileNumber);
        txt_To.setText(selecectedLangData.TO);
        txt_byer_nm.setText(selecectedLangData.BuyerName);
        txt_adhar_nmbr.setText(selecectedLangData.AadhaarNo);
        txt_gstIN_nbr.setText(selecectedLangData.GSTIN);
        txt_buyer_adrs.setText(selecectedLangData.BuyerAddress);
        txt_pmnt_mode.setText(selecectedLangData.PaymentMode);
        txt_plnt_prdct.setText(selecectedLangData.PlantProduct);
        txt_qty_unit.setText(selecectedLangData.QuantityUnit);
        txt_unit_priceRs.setText(selecectedLangData.UnitPriceRs);
        txt_amtRS.setText(selecectedLangData.AmountRs);
        txt_cgst.setText(selecectedLangData.CGST);
        txt_sgst.setText(selecectedLangData.SGST);
        txt_total_tax_amt.setText(selecectedLangData.TotalTaxAmount);
        txt_total.setText(selecectedLangData.Total);
        bttn_sale_print_bluetooth.setText(selecectedLangData.PrintByBluthooth);
        bttn_sale_print_usb.setText(selecectedLangData.PrintByUSB);
        tv_cash_credit_rcpt.setText(selecectedLangData.CASHCREDITRECEIPT);

        // The list arrives as a Serializable extra under "mDataList"; the print branches send it
        // on under the same key.
        mDataList = (ArrayList<SetDataSaleEntered>) getIntent().getSerializableExtra("mDataList");
        Bundle extras = getIntent().getExtras();
        FromActivity = extras.getString("FromActivity");
        buyerId = extras.getString("buyerId");
        buyerName = extras.getString("buyerName");
        buyerAddress = extras.getString("buyerAddress");
        currentDateTime = extras.getString("currentDateTime");
        invoiceNumber = extras.getString("invoiceNumber");
        // The subsidy is read as a double; for example, 1234.567 becomes the string "1234.57"
        // through the "##.##" pattern. Locale.US keeps '.' as the decimal separator, so
        // Double.parseDouble in onClick can read the string back on any device locale.
        subsidy = extras.getDouble("TotalSubsidy");
        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        TotalSubsidy = df.format(subsidy);
        saleTypeId = extras.getString("saleTypeId");
        paymentId = extras.getInt("paymentId");
        // The TTS message is optional; when the key is absent, buyerMessageforTTS keeps its empty
        // default, so an empty string is shown and spoken.
        if (extras != null) {
            if (extras.containsKey("buyerMessageforTTS")) {
                buyerMessageforTTS = extras.getString("buyerMessageforTTS");
            }
        }

        // paymentId 1 means cash and 2 means cashless. Each case sets the localized on-screen text
        // and the English text used for printing.
        if (paymentId == 1) {
            paymentMode = selecectedLangData.Cash;
            paymentModeToPrint = "Cash";
        } else if (paymentId == 2) {
            paymentMode = selecectedLangData.Cashless;
            paymentModeToPrint = "Cashless";
        }

        // Retailer identity and tax rates are stored per device in private preferences. Any
        // missing key yields the string "NA".
        SharedPreferences MyRetailerDetails = getSharedPreferences("MyRetailerDetails", this.MODE_PRIVATE);
        key_RetailerId = MyRetailerDetails.getString("key_RetailerId", "NA");
        // The PIN comes from the static holder in SetDataPin, not from preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = MyRetailerDetails.getString("key_aadharUserId", "NA");
        key_stateShortName = MyRetailerDetails.getString("key_stateShortName", "NA");
        key_loginToken = MyRetailerDetails.getString("key_loginToken", "NA");
        key_webServiceURL = MyRetailerDetails.getString("key_webServiceURL", "NA");
        key_agencyName = MyRetailerDetails.getString("key_agencyName", "NA");
        key_gstIn = MyRetailerDetails.getString("key_gstIn", "NA");
        // agencyName and key_agencyName are read from the same preference key. The screen uses
        // agencyName, while the formatted print path uses key_agencyName.
        agencyName = MyRetailerDetails.getString("key_agencyName", "NA");
        licenceNumber = MyRetailerDetails.getString("key_licenceNumber", "NA");
        mobileNo = MyRetailerDetails.getString("key_mobileNo", "NA");
        // The tax rates must be numeric strings such as "9". calculateCGST and calculateSGST parse
        // them with Double.valueOf, which throws NumberFormatException on anything else, including
        // the "NA" default.
        sgst = MyRetailerDetails.getString("key_sgst", "NA");
        cgst = MyRetailerDetails.getString("key_cgst", "NA");
        key_AdhaarORvirtualOrEpicOrKccOfBuyer = MyRetailerDetails.getString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "NA");
        key_shopUserType = MyRetailerDetails.getString("key_shopUserTypeOfSelectedUser", "NA");
        Aadhar_Or_EpicKcc = MyRetailerDetails.getString("Aadhar_Or_EpicKcc", "NA");

        // Chooses the caption for the buyer ID row from the stored ID type, compared
        // case-insensitively: Epic, Kcc or VID. Any other value, including "NA", keeps the Aadhaar
        // caption.
        if (Aadhar_Or_EpicKcc.equalsIgnoreCase("Epic")) {
            txt_adhar_nmbr.setText(selecectedLangData.EPIC);
        } else if (Aadhar_Or_EpicKcc.equalsIgnoreCase("Kcc")) {
            txt_adhar_nmbr.setText(selecectedLangData.KCC);
        } else {
            if (Aadhar_Or_EpicKcc.equalsIgnoreCase("VID")) {
                txt_adhar_nmbr.setText(selecectedLangData.VirtualID);
            } else {
                txt_adhar_nmbr.setText(selecectedLangData.AadhaarNo);
            }
        }

        // Mixture manufacturer sales (type "2") and planter association sales (type "3") show a
        // buyer GSTIN row. Farmer sales leave that row as defined in the layout.
        if (saleTypeId.equalsIgnoreCase("2") || saleTypeId.equalsIgnoreCase("3")) {
            key_gstInNumOfBuyer = MyRetailerDetails.getString("key_gstInNumOfBuyer", "NA");
            ll_gstin_Buyer.setVisibility(View.VISIBLE);
            tv_rcpt_buyerGstIn.setText(key_gstInNumOfBuyer);
        }
        // Shop user type "3" turns the receipt into an order detail, with an order number caption
        // instead of an invoice number.
        if (key_shopUserType.equalsIgnoreCase("3")) {
            tv_receipt.setText(selecectedLangData.FarmerOrderDetail);
            txt_inv_nbr.setText(selecectedLangData.OrderNumber);
        }
        tv_rcpt_retlr_name.setText(agencyName);
        tv_rcpt_rtlr_id.setText(key_RetailerId);
        tv_rcpt_cert_reg_num.setText(licenceNumber);
        tv_rcpt_invoice.setText(invoiceNumber);
        tv_rcpt_gstin.setText(key_gstIn);
        tv_rcpt_dateTime.setText(currentDateTime);
        // Masks the retailer mobile number so only its last four digits show. For example,
        // "9876543210" is displayed as "******3210".
        tv_rcpt_mobile.setText("******" + getLastFourDigits(mobileNo));
        tv_rcpt_buyerName.setText(buyerName);
        tv_rcpt_buyerAdhar.setText(key_AdhaarORvirtualOrEpicOrKccOfBuyer);
        tv_rcpt_buyerAddress.setText(buyerAddress);
        tv_rcpt_pmnt_mode.setText(paymentMode);
        // The call order matters. The total must be summed before both tax percentages are taken
        // of it, and the total tax adds the two results.
        addTotalAmount();
        calculateCGST();
        calculateSGST();
        calculateTotalTaxAmount();
        // The amounts are shown by plain string concatenation of doubles, without rounding. For
        // example, a 300.5 total at 9% shows "27.045".
        tv_cgst.setText("" + cgst_double);
        tv_sgst.setText("" + sgst_double);
        tv_total_tax.setText("" + total_tax_amount);
        tv_rcpt_total.setText("" + TotalAmountDouble);
        tv_subsidy_to_be_borne.setText(selecectedLangData.SubsidyAmountPaidbyGovermenttoCompanyRs + TotalSubsidy);
        tv_message_to_speech.setText(buyerMessageforTTS);
        tv_to_know_the_stock.setText(selecectedLangData.ToKnowtheStockpositionatretailer);

        // This runs after the shop-user-type check, so for sale types "1" to "3" the sale-type
        // title replaces the order-detail title set earlier. Only the invoice caption change
        // survives.
        if (saleTypeId.equalsIgnoreCase("1")) {
            tv_receipt.setText(selecectedLangData.SaletoFarmer);
        } else if (saleTypeId.equalsIgnoreCase("2")) {
            tv_receipt.setText(selecectedLangData.SaleToMixtureManufacturers);
        } else if (saleTypeId.equalsIgnoreCase("3")) {
            tv_receipt.setText(selecectedLangData.SaleToPlanterAssociation);
        }

        // The adapter gets the same list that was summed above, so the rows on screen match the
        // total.
        adapter = new CustomReceiptAdapter(ReceiptActivity.this, mDataList);
        lV_company_product_amount.setAdapter(adapter);
        // Speaks the buyer message aloud as soon as the receipt is built.
        ttsManager.speak(buyerMessageforTTS);

    }


    /**
     * Adds each item's amount string, parsed as a double, to TotalAmountDouble. For example,
     * "100.50" and "200" give 300.5. The field is accumulated rather than reset, so a second call
     * would double the total. An empty list leaves it at 0.0.
     */
    private void addTotalAmount() {
        for (int i = 0; i < mDataList.size(); i++) {
            TotalAmountDouble = TotalAmountDouble + Double.parseDouble(mDataList.get(i).getAmountRs());
        }
    }

    /**
     * CGST is the total times the rate divided by 100. For example, 300.5 at rate "9" gives
     * 27.045.
     */
    private void calculateCGST() {
        cgst_double = (TotalAmountDouble * Double.valueOf(cgst)) / 100;

    }

    /**
     * SGST follows the same formula with the SGST rate, so 300.5 at "9" also gives 27.045.
     */
    private void calculateSGST() {
        sgst_double = (TotalAmountDouble * Double.valueOf(sgst)) / 100;
    }

    /**
     * Must run after both rate methods. With the figures above it gives 54.09.
     */
    private void calculateTotalTaxAmount() {
        total_tax_amount = cgst_double + sgst_double;
    }

    /**
     * Returns the last four characters, or the whole string when it has four or fewer characters.
     * For example, "123" stays "123". A null argument would throw.
     */
    private String getLastFourDigits(String mMobleNo) {
        if (mMobleNo.length() > 4)
            lastFourDigitMobile = mMobleNo.substring(mMobleNo.length() - 4);
        else
            lastFourDigitMobile = mMobleNo;

        return lastFourDigitMobile;
    }

    /**
     * Both print buttons follow the same pattern. On a device that PosDeviceDetector does not
     * know, the receipt is formatted here into bytes for UniversalPrintActivity. On a known
     * device, the raw fields are forwarded to the transport-specific print activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bttn_sale_print_bluetooth:
                CustomToastClass.mCustomToastMessage(this, "Printing, Please wait");
                // The generic path builds a ReceiptFormatter.SaleReceiptData from the values
                // already computed in init, so the printed totals match the screen.
                if (!PosDeviceDetector.isKnownPosDevice()) {
                    ReceiptFormatter.SaleReceiptData data = new ReceiptFormatter.SaleReceiptData();
                    data.retailer.agencyName = key_agencyName;
                    data.retailer.retailerId = key_RetailerId;
                    data.retailer.gstIn = key_gstIn;
                    data.retailer.mobile = mobileNo;
                    data.retailer.licenceNumber = licenceNumber;
                    data.buyer.name = buyerName;
                    data.buyer.idNumber = buyerId;
                    data.buyer.address = buyerAddress;
                    data.buyer.gstIn = key_gstInNumOfBuyer;
                    // Printed titles and labels are fixed English strings chosen from the same
                    // codes used on screen: sale type "2" or "3" otherwise farmer, shop user type
                    // "3", and the ID type.
                    data.saleTitle = "2".equalsIgnoreCase(saleTypeId) ? "Sale To Mixture Manufacturers" : 
                                     "3".equalsIgnoreCase(saleTypeId) ? "Sale To Planter" : "Sale To Farmer";
                    // This matches the on-screen order-versus-invoice switch in init.
                    data.invoiceLabel = "3".equalsIgnoreCase(key_shopUserType) ? "Order No. : " : "Invoice No. : ";
                    data.buyer.idLabel = "Epic".equalsIgnoreCase(Aadhar_Or_EpicKcc) ? "Epic" : 
                                         "Kcc".equalsIgnoreCase(Aadhar_Or_EpicKcc) ? "Kcc" : 
                                         "VID".equalsIgnoreCase(Aadhar_Or_EpicKcc) ? "Virtual Id" : "Aadhar No";
                    data.invoiceNumber = invoiceNumber;
                    data.dateTime = currentDateTime;
                    data.paymentMode = paymentModeToPrint;
                    // The printed buyer ID number is buyerId from the Intent, not the Aadhaar,
                    // EPIC, KCC or VID value shown on screen.
                    data.items = mDataList;
                    data.totalAmount = TotalAmountDouble;
                    data.cgst = cgst_double;
                    data.sgst = sgst_double;
                    data.totalTax = total_tax_amount;
                    // This parses the Locale.US-formatted subsidy string, so the printed subsidy
                    // is rounded to two decimals like the on-screen text.
                    data.subsidy = Double.parseDouble(TotalSubsidy);
                    // The formatted bytes are passed as an extra under "extra_data", with a title
                    // under "extra_title".
                    byte[] receipt = ReceiptFormatter.buildSaleReceipt(data);
                    Intent universalIntent = new Intent(ReceiptActivity.this, UniversalPrintActivity.class);
                    universalIntent.putExtra("extra_title", "Sale Receipt");
                    universalIntent.putExtra("extra_data", receipt);
                    startActivity(universalIntent);
                } else {
                    // The Bluetooth print activity receives the sale under the same extra keys
                    // that init reads, plus the computed totals and the English payment mode, so
                    // it does not recompute them.
                    Intent intent = new Intent(ReceiptActivity.this, PrinterBToothSaleActivity.class);
                    intent.putExtra("FromActivity", FromActivity);
                    intent.putExtra("mDataList", (Serializable) mDataList);
                    intent.putExtra("buyerId", buyerId);
                    intent.putExtra("buyerName", buyerName);
                    intent.putExtra("buyerAddress", buyerAddress);
                    intent.putExtra("currentDateTime", currentDateTime);
                    intent.putExtra("invoiceNumber", invoiceNumber);
                    intent.putExtra("buyerMessageforTTS", buyerMessageforTTS);
                    // TotalSubsidy is sent back as a double, matching how init reads it with
                    // getDouble.
                    intent.putExtra("TotalSubsidy", Double.parseDouble(TotalSubsidy));
                    intent.putExtra("TotalAmountDouble", TotalAmountDouble);
                    intent.putExtra("cgst_double", cgst_double);
                    intent.putExtra("sgst_double", sgst_double);
                    intent.putExtra("total_tax_amount", total_tax_amount);
                    intent.putExtra("saleTypeId", saleTypeId);
                    intent.putExtra("paymentMode", paymentModeToPrint);
                    startActivity(intent);
                }
                break;
            case R.id.bttn_sale_print_usb:
                CustomToastClass.mCustomToastMessage(this, "Printing, Please wait");
                // The USB button repeats the Bluetooth branch exactly except for the target
                // activity. Any change to the receipt fields must be made in both branches.
                if (!PosDeviceDetector.isKnownPosDevice()) {
                    ReceiptFormatter.SaleReceiptData data = new ReceiptFormatter.SaleReceiptData();
                    data.retailer.agencyName = key_agencyName;
                    data.retailer.retailerId = key_RetailerId;
                    data.retailer.gstIn = key_gstIn;
                    data.retailer.mobile = mobileNo;
                    data.retailer.licenceNumber = licenceNumber;
                    data.buyer.name = buyerName;
                    data.buyer.idNumber = buyerId;
                    data.buyer.address = buyerAddress;
                    data.buyer.gstIn = key_gstInNumOfBuyer;
                    data.saleTitle = "2".equalsIgnoreCase(saleTypeId) ? "Sale To Mixture Manufacturers" : 
                                     "3".equalsIgnoreCase(saleTypeId) ? "Sale To Planter" : "Sale To Farmer";
                    data.invoiceLabel = "3".equalsIgnoreCase(key_shopUserType) ? "Order No. : " : "Invoice No. : ";
                    data.buyer.idLabel = "Epic".equalsIgnoreCase(Aadhar_Or_EpicKcc) ? "Epic" : 
                                         "Kcc".equalsIgnoreCase(Aadhar_Or_EpicKcc) ? "Kcc" : 
                                         "VID".equalsIgnoreCase(Aadhar_Or_EpicKcc) ? "Virtual Id" : "Aadhar No";
                    data.invoiceNumber = invoiceNumber;
                    data.dateTime = currentDateTime;
                    data.paymentMode = paymentModeToPrint;
                    data.items = mDataList;
                    data.totalAmount = TotalAmountDouble;
                    data.cgst = cgst_double;
                    data.sgst = sgst_double;
                    data.totalTax = total_tax_amount;
                    data.subsidy = Double.parseDouble(TotalSubsidy);
                    byte[] receipt = ReceiptFormatter.buildSaleReceipt(data);
                    Intent universalIntent = new Intent(ReceiptActivity.this, UniversalPrintActivity.class);
                    universalIntent.putExtra("extra_title", "Sale Receipt");
                    universalIntent.putExtra("extra_data", receipt);
                    startActivity(universalIntent);
                } else {
                    // The USB print activity gets the same extras as the Bluetooth one.
                    Intent intent = new Intent(ReceiptActivity.this, PrintUSBActivitySale.class);
                    intent.putExtra("FromActivity", FromActivity);
                    intent.putExtra("mDataList", (Serializable) mDataList);
                    intent.putExtra("buyerId", buyerId);
                    intent.putExtra("buyerName", buyerName);
                    intent.putExtra("buyerAddress", buyerAddress);
                    intent.putExtra("currentDateTime", currentDateTime);
                    intent.putExtra("invoiceNumber", invoiceNumber);
                    intent.putExtra("buyerMessageforTTS", buyerMessageforTTS);
                    intent.putExtra("TotalSubsidy", Double.parseDouble(TotalSubsidy));
                    intent.putExtra("TotalAmountDouble", TotalAmountDouble);
                    intent.putExtra("cgst_double", cgst_double);
                    intent.putExtra("sgst_double", sgst_double);
                    intent.putExtra("total_tax_amount", total_tax_amount);
                    intent.putExtra("saleTypeId", saleTypeId);
                    intent.putExtra("paymentMode", paymentModeToPrint);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shutting down the TTS manager releases the speech engine once the receipt screen is
        // gone. The null check covers a destroy that happens before onCreate created it.
        if (ttsManager != null) {
            ttsManager.shutdown();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Handle the action bar Up button like Back
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reverse slide animation is set after super.onBackPressed, while the activity
        // finishes, so leaving the screen mirrors the enter/exit transition used in onCreate.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
