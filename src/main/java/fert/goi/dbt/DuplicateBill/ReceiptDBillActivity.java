/*
 * Shows a read-only duplicate bill for an earlier sale and sends it to a printer. onCreate sets up
 * the window and action bar, then init fills the fixed labels in the chosen language. init then
 * reads the sale from the Intent and the retailer details from the "MyRetailerDetails"
 * preferences, computes the totals and tax, and binds the item list to the list view. Those totals
 * are stored in fields, and onClick reuses them when it builds print data for either button. The
 * order matters: the totals must be computed before they are displayed or printed.
 */
package fert.goi.dbt.DuplicateBill;

import android.annotation.SuppressLint;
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
import fert.goi.dbt.SelectedLanguageData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that displays one duplicate bill; it is also the click listener for both print buttons.
 */
public class ReceiptDBillActivity extends AppCompatActivity implements  View.OnClickListener{
    /**
     * Value views that show the bill's data; the txt_ fields on the line below hold their
     * localized captions.
     */
    private TextView tv_cash_credit_rcpt, tv_receipt, tv_rcpt_retlr_name, tv_rcpt_rtlr_id, tv_rcpt_cert_reg_num, tv_rcpt_invoice, tv_rcpt_gstin, tv_rcpt_dateTime, tv_rcpt_mobile, tv_rcpt_buyerName,  tv_rcpt_buyerAddress, tv_cgst, tv_sgst,tv_total_tax,tv_rcpt_total,tv_subsidy_to_be_borne,tv_to_know_the_stock;
    private LinearLayout ll_gstin_Buyer;
    private TextView tv_rcpt_buyerGstIn,tv_rcpt_buyerAdhar,tv_rcpt_pmnt_mode;
    private TextView txt_from,txt_retailer_nameAddrss,txt_retlr_id,txt_cert_reg,txt_inv_nbr,txt_gstin_Nuum,txt_dt_tym,txt_mobb_num,txt_To,txt_byer_nm,txt_adhar_nmbr,txt_gstIN_nbr,txt_buyer_adrs,txt_plnt_prdct,txt_qty_unit,txt_pmnt_mode,txt_unit_priceRs,txt_amtRS,txt_cgst,txt_sgst,txt_total_tax_amt,txt_total;
    private CustomReceiptDBillAdapter adapter;
    private ExpandableHeightListView lV_company_product_amount;
    private Button bttn_sale_print_bluetooth, bttn_sale_print_usb;
    private ProgressDialog pDialog;
    /**
     * Source of every localized caption and heading; it is built in onCreate before init reads it.
     */
    private SelectedLanguageData selecectedLangData ;
    private Config config;
    /**
     * Every string field starts as "" so it is non-null until init runs; afterwards the values
     * come from the Intent extras or from preferences, which default to "NA".
     */
    private String licenceNumber = "", agencyName = "", mobileNo = "", key_AdhaarORvirtualOrEpicOrKccOfBuyer = "", FromActivity="",
            buyerName = "", buyerAddress = "",currentDateTime="",invoiceNumber="",sgst="",cgst="",key_RetailerId = "", key_pin = "", key_aadharUserId = "",
            key_stateShortName = "", key_loginToken = "", key_webServiceURL = "", key_agencyName = "",key_gstIn = "", lastFourDigitMobile = "";
    private String buyerId="",saleTypeId="",buyerGstin="",buyerAdhar="",paymentMode="";
    private List<SetDataDuplicateBill> mDataList;
    /**
     * TotalAmountDouble is a running sum that addTotalAmount adds to, so it must start at 0;
     * TotalSubsidy is copied from the Intent as is.
     */
    private double TotalSubsidy = 0,TotalAmountDoub=0,TotalAmountDouble=0;
    /**
     * Tax amounts computed from TotalAmountDouble and the preference rates; each starts at 0 until
     * init runs the calculate methods.
     */
    private double cgst_double=0,sgst_double=0,total_tax_amount=0;
    /**
     * Sets up the window and action bar, creates the language and config helpers, then calls init,
     * which depends on selecectedLangData already existing.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the bill, with its buyer and retailer details, from appearing in
        // screenshots or on non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_receipt);
        // The status bar colour set on the next line only takes effect when the window draws the
        // system bar backgrounds, so this flag comes first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            // The title is read through the class itself rather than the instance, unlike the
            // captions set in init.
            textView.setText(SelectedLanguageData.DBTINFertilizer);
            textView.setTypeface(Typeface.createFromAsset(getAssets(),"Amble-Regular.ttf"));
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(10,0,0,0);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

            //Set custom view to action bar
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(textView);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        config = new Config(this.getBaseContext());
        selecectedLangData = new SelectedLanguageData(this.getBaseContext());
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    /**
     * Binds the views, fills the captions, and loads the sale from the Intent and the retailer
     * from preferences. It then computes the totals and shows them, and finally attaches the item
     * adapter.
     */
    private void init() {
        ll_gstin_Buyer = findViewById(R.id.ll_gstin_Buyer);
        tv_rcpt_buyerGstIn = findViewById(R.id.tv_rcpt_buyerGstIn);
        tv_cash_credit_rcpt =findViewById( R.id.tv_cash_credit_rcpt);
        tv_receipt =findViewById( R.id.tv_receipt);
        tv_rcpt_retlr_name =findViewById( R.id.tv_rcpt_retlr_name);
        tv_rcpt_rtlr_id =findViewById( R.id.tv_rcpt_rtlr_id);
        tv_rcpt_cert_reg_num =findViewById( R.id.tv_rcpt_cert_reg_num);
        tv_rcpt_invoice =findViewById( R.id.tv_rcpt_invoice);
        tv_rcpt_gstin =findViewById( R.id.tv_rcpt_gstin);
        tv_rcpt_dateTime =findViewById( R.id.tv_rcpt_dateTime);
        tv_rcpt_mobile =findViewById( R.id.tv_rcpt_mobile);
        tv_rcpt_buyerName =findViewById( R.id.tv_rcpt_buyerName);
        tv_rcpt_buyerAdhar =findViewById( R.id.tv_rcpt_buyerAdhar);
        tv_rcpt_buyerAddress =findViewById( R.id.tv_rcpt_buyerAddress);
        tv_cgst =findViewById( R.id.tv_cgst);
        txt_pmnt_mode =findViewById( R.id.txt_pmnt_mode);
        tv_rcpt_pmnt_mode =findViewById( R.id.tv_rcpt_pmnt_mode);
        tv_sgst =findViewById( R.id.tv_sgst);
        tv_total_tax =findViewById( R.id.tv_total_tax);
        tv_rcpt_total =findViewById( R.id.tv_rcpt_total);
        tv_subsidy_to_be_borne =findViewById( R.id.tv_subsidy_to_be_borne);
        tv_to_know_the_stock =findViewById( R.id.tv_to_know_the_stock);
        lV_company_product_amount =findViewById( R.id.lV_company_product_amount);
        // Expanded mode lets the list grow to its full height, so every bill line shows inside the
        // page.
        lV_company_product_amount.setExpanded(true);


        txt_from =findViewById( R.id.txt_from );
        txt_retailer_nameAddrss =findViewById( R.id.txt_retailer_nameAddrss );
        txt_retlr_id =findViewById( R.id.txt_retlr_id);
        txt_cert_reg =findViewById( R.id.txt_cert_reg);
        txt_inv_nbr =findViewById( R.id.txt_inv_nbr);
        txt_gstin_Nuum =findViewById( R.id.txt_gstin_Nuum);
        txt_dt_tym =findViewById( R.id.txt_dt_tym);
        txt_mobb_num =findViewById( R.id.txt_mobb_num);
        txt_To =findViewById( R.id.txt_To);
        txt_byer_nm =findViewById( R.id.txt_byer_nm);
        txt_adhar_nmbr =findViewById( R.id.txt_adhar_nmbr);
        txt_gstIN_nbr =findViewById( R.id.txt_gstIN_nbr);
        txt_buyer_adrs =findViewById( R.id.txt_buyer_adrs);
        txt_plnt_prdct =findViewById( R.id.txt_plnt_prdct);
        txt_qty_unit =findViewById( R.id.txt_qty_unit);
        txt_unit_priceRs =findViewById( R.id.txt_unit_priceRs);
        txt_amtRS =findViewById( R.id.txt_amtRS);
        txt_cgst =findViewById( R.id.txt_cgst);
        txt_sgst =findViewById( R.id.txt_sgst);
        txt_total_tax_amt =findViewById( R.id.txt_total_tax_amt);
        txt_total =findViewById( R.id.txt_total);
        bttn_sale_print_bluetooth = findViewById( R.id.bttn_sale_print_bluetooth);
        bttn_sale_print_usb =findViewById( R.id.bttn_sale_print_usb);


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
        txt_plnt_prdct.setText(selecectedLangData.PlantProduct);
        txt_qty_unit.setText(selecectedLangData.QuantityUnit);
        txt_pmnt_mode.setText(selecectedLangData.PaymentMode);
        txt_unit_priceRs.setText(selecectedLangData.UnitPriceRs);
        txt_amtRS.setText(selecectedLangData.AmountRs);
        txt_cgst.setText(selecectedLangData.CGST);
        txt_sgst.setText(selecectedLangData.SGST);
        txt_total_tax_amt.setText(selecectedLangData.TotalTaxAmount);
        txt_total.setText(selecectedLangData.Total);
        bttn_sale_print_bluetooth.setText(selecectedLangData.PrintByBluthooth);
        bttn_sale_print_usb.setText(selecectedLangData.PrintByUSB);



        // The extra must be an ArrayList of SetDataDuplicateBill; the same list drives the totals,
        // the adapter and both print paths.
        mDataList = (ArrayList<SetDataDuplicateBill>) getIntent().getSerializableExtra("mDataList");
        Bundle bundle = getIntent().getExtras();
        // These keys must match the ones the launching screen used; a missing string extra comes
        // back as null.
        FromActivity= bundle.getString("FromActivity");
        buyerId=bundle.getString("buyerId");
        buyerName=bundle.getString("buyerName");
        buyerAddress=bundle.getString("buyerAddress");
        currentDateTime=bundle.getString("currentDateTime");
        invoiceNumber=bundle.getString("invoiceNumber");
        // getDouble returns 0.0 when the key is absent, so a missing subsidy shows as 0.0 instead
        // of failing.
        TotalSubsidy=bundle.getDouble("TotalSubsidy");
        saleTypeId= bundle.getString("saleTypeId");
        buyerGstin= bundle.getString("buyerGstin");
        buyerAdhar= bundle.getString("buyerAdhar");
        paymentMode= bundle.getString("paymentMode");


        // Retailer identity and tax rates come from this private preference file, and each read
        // falls back to "NA".
        SharedPreferences pref = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        key_RetailerId = pref.getString("key_RetailerId", "NA");
        // The PIN is the only value taken from the static SetDataPin holder rather than from
        // preferences.
        key_pin = SetDataPin.getRetailer_pin();
        key_aadharUserId = pref.getString("key_aadharUserId", "NA");
        key_stateShortName = pref.getString("key_stateShortName", "NA");
        key_loginToken = pref.getString("key_loginToken", "NA");
        key_webServiceURL = pref.getString("key_webServiceURL", "NA");
        // agencyName two lines below reads the same preference key: the screen shows agencyName
        // and the generic printout uses key_agencyName.
        key_agencyName = pref.getString("key_agencyName", "NA");
        key_gstIn = pref.getString("key_gstIn", "NA");
        agencyName = pref.getString("key_agencyName", "NA");
        licenceNumber = pref.getString("key_licenceNumber", "NA");
        mobileNo = pref.getString("key_mobileNo", "NA");
        // The rates are kept as strings; the calculate methods parse them, and a non-numeric value
        // such as the "NA" default makes Double.valueOf throw NumberFormatException.
        sgst=pref.getString("key_sgst", "NA");
        cgst=pref.getString("key_cgst", "NA");
        key_AdhaarORvirtualOrEpicOrKccOfBuyer = pref.getString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "NA");



        tv_rcpt_retlr_name.setText(agencyName);
        tv_rcpt_rtlr_id.setText(key_RetailerId);
        tv_rcpt_cert_reg_num.setText(licenceNumber);
        tv_rcpt_invoice.setText(invoiceNumber);
        tv_rcpt_gstin.setText(key_gstIn);
        tv_rcpt_dateTime.setText(currentDateTime);
        // Only the last four digits are shown, with the rest masked. For example, "1234567890" is
        // shown as "******7890".
        tv_rcpt_mobile.setText("******"+getLastFourDigits(mobileNo));
        tv_rcpt_buyerName.setText(buyerName);
        tv_rcpt_buyerAdhar.setText(buyerAdhar);
        tv_rcpt_buyerAddress.setText(buyerAddress);
        tv_rcpt_pmnt_mode.setText(paymentMode);
        // The buyer GSTIN row stays in its layout state unless the sale type is "2" or "3", so
        // sales to farmers ("1") show no buyer GSTIN. saleTypeId must be non-null because
        // equalsIgnoreCase is called on it.
        if(saleTypeId.equalsIgnoreCase("2")||saleTypeId.equalsIgnoreCase("3")){
            ll_gstin_Buyer.setVisibility(View.VISIBLE);
            tv_rcpt_buyerGstIn.setText(buyerGstin);
        }
        // The order is required: CGST and SGST read TotalAmountDouble, and the total tax adds the
        // two results.
        addTotalAmount();
        calculateCGST();
        calculateSGST();
        calculateTotalTaxAmount();


        // Concatenating with "" uses Double.toString without rounding, so 25.0 is shown as "25.0"
        // and a long fraction is shown in full.
        tv_cgst.setText(""+cgst_double);
        tv_sgst.setText(""+sgst_double);
        tv_total_tax.setText(""+total_tax_amount);

        tv_rcpt_total.setText(""+TotalAmountDouble);
        // The localized caption and the subsidy number are joined directly, with no separator
        // added here.
        tv_subsidy_to_be_borne.setText(selecectedLangData.SubsidyAmountPaidbyGovermenttoCompanyRs+TotalSubsidy);
        tv_to_know_the_stock.setText(selecectedLangData.ToKnowtheStockpositionatretailer);
        tv_cash_credit_rcpt.setText(selecectedLangData.DUPLICATEBILL);

        // Picks the heading by sale type; any value other than "1", "2" or "3" leaves tv_receipt
        // with its layout text.
        if(saleTypeId.equalsIgnoreCase("1")){
            tv_receipt.setText(selecectedLangData.SaletoFarmer);
        }else if(saleTypeId.equalsIgnoreCase("2")){
            tv_receipt.setText(selecectedLangData.SaleToMixtureManufacturers);
        }else if(saleTypeId.equalsIgnoreCase("3")){
            tv_receipt.setText(selecectedLangData.SaleToPlanterAssociation);
        }

        // The adapter gets the same list that was summed, so the shown lines and the total come
        // from one source.
        adapter = new CustomReceiptDBillAdapter(ReceiptDBillActivity.this, mDataList);
        lV_company_product_amount.setAdapter(adapter);
    }


    /**
     * Adds each item's amount string to TotalAmountDouble. For example, "100.5" and "200" give
     * 300.5, and an empty list leaves 0. Because it adds to the field instead of resetting it, a
     * second call would double the total. A non-numeric amount throws NumberFormatException.
     */
    private void addTotalAmount() {
        for(int i=0;i<mDataList.size();i++) {
            TotalAmountDouble=Double.parseDouble(mDataList.get(i).getAmount())+TotalAmountDouble;
        }
    }
    /**
     * CGST is the total times the rate percent. For example, a total of 1000 at a cgst of "2.5"
     * gives 1000*2.5/100 = 25.0.
     */
    private void calculateCGST() {
        double cgst1=Double.valueOf(cgst);
        cgst_double=TotalAmountDouble*cgst1/100;
    }

    /**
     * Computed the same way as CGST, using the sgst rate from preferences.
     */
    private void calculateSGST() {
        double sgst1=Double.valueOf(sgst);
        sgst_double=TotalAmountDouble*sgst1/100;
    }
    /**
     * Sums the two tax parts, so it must run after both calculate methods.
     */
    private void calculateTotalTaxAmount() {
        total_tax_amount=cgst_double+sgst_double;
    }

    /**
     * Returns the last four characters, or the whole string if it has four or fewer. For example,
     * "123" is returned unchanged, and the "NA" default is shown as "******NA". The result is also
     * stored in lastFourDigitMobile.
     */
    private String getLastFourDigits(String key_MobileNo) {
        if (key_MobileNo.length() > 4) {
            lastFourDigitMobile = key_MobileNo.substring(key_MobileNo.length() - 4);
        } else {
            lastFourDigitMobile = key_MobileNo;
        }
        return lastFourDigitMobile;
    }





    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bttn_sale_print_bluetooth:
                CustomToastClass.mCustomToastMessage(this, "Printing, Please wait");

                // isKnownPosDevice picks between the device-specific printing activities and the
                // generic byte-based printer path.
                if (PosDeviceDetector.isKnownPosDevice()) {
                    Intent intent = new Intent(this, PrinterBToothSaleActivity.class);
                    // The extras repeat the sale together with the computed totals, so the print
                    // screen gets the same figures shown here. The keys must match what the
                    // started activity reads.
                    intent.putExtra("FromActivity", FromActivity);
                    intent.putExtra("mDataList", (Serializable) mDataList);
                    intent.putExtra("buyerId", buyerId);
                    intent.putExtra("buyerName", buyerName);
                    intent.putExtra("buyerAddress", buyerAddress);
                    intent.putExtra("buyerGstin", buyerGstin);
                    intent.putExtra("buyerAdhar", buyerAdhar);
                    intent.putExtra("currentDateTime", currentDateTime);
                    intent.putExtra("invoiceNumber", invoiceNumber);
                    intent.putExtra("TotalSubsidy", TotalSubsidy);
                    intent.putExtra("TotalAmountDouble", TotalAmountDouble);
                    intent.putExtra("cgst_double", cgst_double);
                    intent.putExtra("sgst_double", sgst_double);
                    intent.putExtra("total_tax_amount", total_tax_amount);
                    intent.putExtra("saleTypeId", saleTypeId);
                    intent.putExtra("paymentMode", paymentMode);
                    startActivity(intent);
                } else {
                    // The generic path sends only the retailer name, ID and GSTIN, the items, the
                    // totals and the subsidy. Buyer details, invoice number, date and payment mode
                    // are not part of DuplicateBillData here.
                    ReceiptFormatter.DuplicateBillData d = new ReceiptFormatter.DuplicateBillData();
                    d.retailer.agencyName  = key_agencyName;
                    d.retailer.retailerId  = key_RetailerId;
                    d.retailer.gstIn       = key_gstIn;
                    d.items = mDataList;
                    d.totalAmount = TotalAmountDouble;
                    d.cgst     = cgst_double;
                    d.sgst     = sgst_double;
                    d.totalTax = total_tax_amount;
                    d.subsidy  = TotalSubsidy;
                    // The printable receipt is passed as a byte array under "extra_data", with
                    // "extra_title" labelling the job.
                    byte[] out = ReceiptFormatter.buildDuplicateBill(d);
                    Intent intent = new Intent(this, UniversalPrintActivity.class);
                    intent.putExtra("extra_title", "Duplicate Bill");
                    intent.putExtra("extra_data", out);
                    startActivity(intent);
                }
                break;
            // Same as the Bluetooth case except that a known POS device gets PrintUSBActivitySale;
            // the generic branch is identical.
            case R.id.bttn_sale_print_usb:
                CustomToastClass.mCustomToastMessage(this, "Printing, Please wait");

                if (PosDeviceDetector.isKnownPosDevice()) {
                    // The same extras as the Bluetooth case, so both device activities receive the
                    // sale in one format.
                    Intent intent = new Intent(ReceiptDBillActivity.this, PrintUSBActivitySale.class);
                    intent.putExtra("FromActivity", FromActivity);
                    intent.putExtra("mDataList", (Serializable) mDataList);
                    intent.putExtra("buyerId", buyerId);
                    intent.putExtra("buyerName", buyerName);
                    intent.putExtra("buyerAddress", buyerAddress);
                    intent.putExtra("buyerGstin", buyerGstin);
                    intent.putExtra("buyerAdhar", buyerAdhar);
                    intent.putExtra("currentDateTime", currentDateTime);
                    intent.putExtra("invoiceNumber", invoiceNumber);
                    intent.putExtra("TotalSubsidy", TotalSubsidy);
                    intent.putExtra("TotalAmountDouble", TotalAmountDouble);
                    intent.putExtra("cgst_double", cgst_double);
                    intent.putExtra("sgst_double", sgst_double);
                    intent.putExtra("total_tax_amount", total_tax_amount);
                    intent.putExtra("saleTypeId", saleTypeId);
                    intent.putExtra("paymentMode", paymentMode);
                    startActivity(intent);
                } else {
                    ReceiptFormatter.DuplicateBillData d = new ReceiptFormatter.DuplicateBillData();
                    d.retailer.agencyName  = key_agencyName;
                    d.retailer.retailerId  = key_RetailerId;
                    d.retailer.gstIn       = key_gstIn;
                    d.items = mDataList;
                    d.totalAmount = TotalAmountDouble;
                    d.cgst     = cgst_double;
                    d.sgst     = sgst_double;
                    d.totalTax = total_tax_amount;
                    d.subsidy  = TotalSubsidy;
                    byte[] out = ReceiptFormatter.buildDuplicateBill(d);
                    Intent intent = new Intent(this, UniversalPrintActivity.class);
                    intent.putExtra("extra_title", "Duplicate Bill");
                    intent.putExtra("extra_data", out);
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-back transition applies to this activity's finish.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

}
