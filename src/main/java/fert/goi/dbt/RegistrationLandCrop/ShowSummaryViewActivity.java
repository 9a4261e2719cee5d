/*
 * Shows a read-only summary of the buyer's declared land and crop records before a fertilizer sale
 * continues. onCreate secures and styles the window, then init reads the buyer and eKYC extras
 * from the launching intent and calls showListOfRecordedLandCrop. That method builds one card per
 * land parcel with a row per crop, and adds up the fertilizer quantities as it goes. It then fills
 * the requirement and purchase-history panels from those totals. Button clicks either continue to
 * the buyer-details screen or go back to add more land, and both paths carry the same extras
 * forward.
 */
package fert.goi.dbt.RegistrationLandCrop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import fert.goi.dbt.Config;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.BuyerDetailsIfAdharYesActivity;
import fert.goi.dbt.SelectedLanguageData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Handles clicks by view id for the proceed and register-new-land buttons. The buyer extras are
 * only held here so they can be passed on unchanged to whichever screen comes next.
 */
public class ShowSummaryViewActivity extends AppCompatActivity implements View.OnClickListener {
    private SelectedLanguageData selecectedLangData;
    private Config config;
    /**
     * One entry per crop declared on a land parcel, so a parcel with several crops appears several
     * times with the same land registration id.
     */
    private List<SetDataLandAvailability> mDataLandStock;
    LinearLayout mainContainer;

    /**
     * Running sum of every record's crop area in acres, built in showListOfRecordedLandCrop; with
     * no records it stays 0.0.
     */
    double grandTotalOfCropArea=0.0;

    /**
     * Requirement totals summed over all records; they must start at 0.0 because the loop only
     * adds to them.
     */
    double ureaQty = 0.0,dapQty = 0.0,mopQty = 0.0,npksQty = 0.0,sspQty =0.0;
    /**
     * Purchase figures that each record overwrites rather than adds to, so after the loop they
     * hold the values of the last record, or 0.0 when the list is empty.
     */
    double ureaPurchased = 0.0,dapPurchased = 0.0,mopPurchased = 0.0,npksPurchased = 0.0,sspPurchased =0.0;
    private TextView tvFertilizerTitle,tv_Purchase_History_title;
    private String saleTypeId="";
   /**
    * Filled from the launching intent in init and copied unchanged into the next screen's intent;
    * the two compulsory flags come from shared preferences instead.
    */
   private String _ekycTxnId="",_buyerId="",_buyerAddress="",_buyerName="",_availablePurchaseLimit="",_buyerMobileNumber="",otherIdType="",purchasingFor="",key_isCropCompulsory="",key_isLandCompulsory="";
   private String OwnerEkycTxnId="",ownerUniqueBuyerId="";
    private Long _uniqueBuyerId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and keeps the window off non-secure displays, since the
        // screen shows buyer identity and land details.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        setContentView(R.layout.activity_show_summary_view);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));


        //----------- SET ACTIONBAR TITLE --------------
        ActionBar mActionBar = getSupportActionBar();
        // The custom view replaces the default title so the localised app name can use the bundled
        // font and white text.
        if (mActionBar != null) {
            final TextView tv = new TextView(getApplicationContext());
            // Create a TextView programmatically.
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Apply the layout parameters to TextView widget
            tv.setLayoutParams(lp);
            tv.setText(SelectedLanguageData.DBTINFertilizer);
            tv.setTypeface(Typeface.createFromAsset(getAssets(),"Amble-Regular.ttf"));
            tv.setGravity(Gravity.LEFT);
            tv.setPadding(10, 0, 0, 0);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(tv);
        }
        mActionBar.setDisplayHomeAsUpEnabled(true);

        // Config and SelectedLanguageData are created before init, so the localised static strings
        // used for labels are in place when the views are filled.
        config = new Config(getBaseContext(), this);
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        init();


    }

    /**
     * Precondition: the launching intent must carry an extras bundle. A key that is missing makes
     * getString return null, which overwrites the empty-string defaults, and getLong return 0.
     */
    private void init() {
        Bundle mresultBundle = new Bundle();
        Bundle mdataBundle = getIntent().getExtras();

        // The parcelable list is read straight from the intent rather than from the bundle; every
        // later step iterates over it.
        mDataLandStock = getIntent().getParcelableArrayListExtra("mDataLandStock");
        _ekycTxnId = mdataBundle.getString("_ekycTxnId");
        _uniqueBuyerId = mdataBundle.getLong("_uniqueBuyerId");

        OwnerEkycTxnId = mdataBundle.getString("OwnerEkycTxnId");
        ownerUniqueBuyerId = mdataBundle.getString("ownerUniqueBuyerId");

        saleTypeId = mdataBundle.getString("saleTypeId");

        _buyerId = mdataBundle.getString("_buyerId");
        _buyerAddress = mdataBundle.getString("_buyerAddress");
        _buyerName = mdataBundle.getString("_buyerName");
        _availablePurchaseLimit = mdataBundle.getString("_availablePurchaseLimit");
        _buyerMobileNumber = mdataBundle.getString("_buyerMobileNumber");
        otherIdType = mdataBundle.getString("otherIdType");
        purchasingFor = mdataBundle.getString("purchasingFor");

        mainContainer = findViewById(R.id.layoutMainContainer);
        // Clears any existing children so the land cards built below are the only content of the
        // container.
        mainContainer.removeAllViews();

        tvFertilizerTitle = findViewById(R.id.tvFertilizerTitle);
        tvFertilizerTitle.setText(SelectedLanguageData.FertilizerRequirements);

        tv_Purchase_History_title = findViewById(R.id.tv_Purchase_History_title);
        tv_Purchase_History_title.setText(SelectedLanguageData.SalePurchaseHistory);

        SharedPreferences retailerDetails = getSharedPreferences("MyRetailerDetails", MODE_PRIVATE);
        // When the retailer preferences lack these keys the value is "ND", which is not "Y", so
        // onClick then treats land as optional.
        key_isCropCompulsory = retailerDetails.getString("key_isCropCompulsory", "ND");
        key_isLandCompulsory = retailerDetails.getString("key_isLandCompulsory", "ND");

        // Must run last, because it needs mainContainer and the stored list set up above.
        showListOfRecordedLandCrop();
    }

    @Override
    public void onClick(View v) {
        // The screen is finished before the next activity starts, so this summary does not stay on
        // the back stack on either path.
        switch (v.getId()) {
            case R.id.btttn_Procedd25:
                // Land counts as compulsory only when the stored flag equals "Y", ignoring case.
                // Then at least one record is needed to go on, otherwise a snackbar asks the user
                // to declare land and crop and the screen stays open.
                if(key_isLandCompulsory.equalsIgnoreCase("Y")){
                    if(mDataLandStock.size()==0){
                        Snackbar snackbar = Snackbar.make(mainContainer, SelectedLanguageData.DeclareLandAndCrop, Snackbar.LENGTH_SHORT);
                        snackbar.setAction("Action", null).show();
                    }else{
                        finish();
                        goToBuyerDetailsifAdharYesActivity();
                    }
                }
                else {
                    finish();
                    goToBuyerDetailsifAdharYesActivity();

                }

                break;
            case R.id.btttn_regiter_new_land25:
                finish();
                Intent mRegisterNewLandIntent = new Intent(this, AddNewLandCropActivity.class);
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type and the field is only declared as List. Passing the records forward
                // lets the add-land screen keep what was already entered.
                mRegisterNewLandIntent.putParcelableArrayListExtra("mDataLandStock", new ArrayList<>(mDataLandStock));
                mRegisterNewLandIntent.putExtra("_ekycTxnId", _ekycTxnId);
                mRegisterNewLandIntent.putExtra("_uniqueBuyerId", _uniqueBuyerId);
                mRegisterNewLandIntent.putExtra("OwnerEkycTxnId", OwnerEkycTxnId);
                mRegisterNewLandIntent.putExtra("ownerUniqueBuyerId", ownerUniqueBuyerId);
                mRegisterNewLandIntent.putExtra("saleTypeId", saleTypeId);

                mRegisterNewLandIntent.putExtra("_buyerId", _buyerId);
                mRegisterNewLandIntent.putExtra("_buyerAddress", _buyerAddress);
                mRegisterNewLandIntent.putExtra("_buyerName", _buyerName);
                mRegisterNewLandIntent.putExtra("_availablePurchaseLimit", _availablePurchaseLimit);
                mRegisterNewLandIntent.putExtra("_buyerMobileNumber", _buyerMobileNumber);
                mRegisterNewLandIntent.putExtra("otherIdType", otherIdType);
                mRegisterNewLandIntent.putExtra("purchasingFor", purchasingFor);
                startActivity(mRegisterNewLandIntent);

                break;
        }
    }

    /**
     * Forwards the buyer, owner and sale extras to the buyer-details screen. The land list and the
     * compulsory flags are not included.
     */
    private void goToBuyerDetailsifAdharYesActivity() {
        Intent mgoToBuyerDetailsifAdharYesActivity;
        mgoToBuyerDetailsifAdharYesActivity = new Intent(this, BuyerDetailsIfAdharYesActivity.class);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("_ekycTxnId", _ekycTxnId);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("_uniqueBuyerId", _uniqueBuyerId);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("OwnerEkycTxnId", OwnerEkycTxnId);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("ownerUniqueBuyerId", ownerUniqueBuyerId);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("saleTypeId", saleTypeId);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("_buyerId", _buyerId);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("_buyerAddress", _buyerAddress);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("_buyerName", _buyerName);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("_availablePurchaseLimit", _availablePurchaseLimit);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("_buyerMobileNumber", _buyerMobileNumber);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("otherIdType", otherIdType);
        mgoToBuyerDetailsifAdharYesActivity.putExtra("purchasingFor", purchasingFor);
        startActivity(mgoToBuyerDetailsifAdharYesActivity);
    }

    /**
     * Groups the records by buyerLandRegId into one card per parcel. The map keeps insertion
     * order, so the cards appear in the order each parcel first occurs in the list. For example,
     * records (land 7, wheat), (land 7, rice), (land 9, maize) give two cards, the first with two
     * crop rows.
     */
    private void showListOfRecordedLandCrop() {
        LinkedHashMap<Object, View> dynamicropViewMap = new LinkedHashMap<>();
        LayoutInflater inflater = LayoutInflater.from(this);

        for (SetDataLandAvailability crop : mDataLandStock) {
            // If this land area hasn't been added yet
            View landContainer = dynamicropViewMap.get(crop.getbuyerLandRegId());
            // Only the first record of a parcel creates its card, so the header fields (total
            // land, district, sub-district, village, khasra) show that record's values even when
            // later records of the same parcel differ.
            if (landContainer == null) {
                landContainer = inflater.inflate(R.layout.layout_land_container, mainContainer, false);

                TextView tvTotalLandArea = landContainer.findViewById(R.id.tv_totalLandArea23);
                         tvTotalLandArea.setText(SelectedLanguageData.TotalAreaAcres);

                TextView tvDistName = landContainer.findViewById(R.id.tv_district11);
                         tvDistName.setText(SelectedLanguageData.District);

                TextView tvSubDistName = landContainer.findViewById(R.id.tv_SubDistrict23);
                         tvSubDistName.setText(SelectedLanguageData.SubDistrict);

                TextView tvVillName = landContainer.findViewById(R.id.tv_Village23);
                         tvVillName.setText(SelectedLanguageData.Village);

                TextView tvKhasraName = landContainer.findViewById(R.id.tv_Khasra23);
                         tvKhasraName.setText(SelectedLanguageData.KhasraNo);

                TextView tvCropHeader = landContainer.findViewById(R.id.tvCropName23);
                         tvCropHeader.setText(SelectedLanguageData.CropName);

                TextView tvCropAreaHeader = landContainer.findViewById(R.id.tvCropArea23);
                         tvCropAreaHeader.setText(SelectedLanguageData.AreaAcres);

                TextView txt_totalLand = landContainer.findViewById(R.id.txt_totalLand23);
                         txt_totalLand.setText(crop.getTotalLand());

                TextView tvshow_tvDistName = landContainer.findViewById(R.id.tvshow_tvDistrict23);
                         tvshow_tvDistName.setText(crop.getDistrictName());

                TextView tvshow_subDistName = landContainer.findViewById(R.id.tvshow_tvSubDistrict23);
                         tvshow_subDistName.setText(crop.getSubDistrictName());

                TextView tvshow_tvVillName = landContainer.findViewById(R.id.tvshow_tvVillage23);
                         tvshow_tvVillName.setText(crop.getVillageNameInEnglish());

                TextView txt_totalKhasra = landContainer.findViewById(R.id.tvshow_tvKhasra23);
                         txt_totalKhasra.setText(crop.getKhasraNo());
                dynamicropViewMap.put(crop.getbuyerLandRegId(), landContainer);
                // The card is added to the screen as soon as it is created, so crop rows added
                // later through the map lookup appear on the card already shown.
                mainContainer.addView(landContainer);
            }

            // Add crop row to this land layout
            LinearLayout layoutCropList = landContainer.findViewById(R.id.layoutCropList);
            // Inflating with attachToRoot false applies the crop list's layout params without
            // attaching; the row is added explicitly once its text is set.
            View cropRow = inflater.inflate(R.layout.layout_crop_row, layoutCropList, false);

            TextView tvCropName = cropRow.findViewById(R.id.tvCropNameRow);
            tvCropName.setText(crop.getCropName());

            TextView tvCropLand = cropRow.findViewById(R.id.tvCropLandRow);
                     tvCropLand.setText(crop.getcropLand() + " " + SelectedLanguageData.Acre);
            // Each numeric string is parsed with Double.parseDouble. A non-numeric value throws
            // NumberFormatException and a null one NullPointerException, and either propagates out
            // of onCreate.
            grandTotalOfCropArea = grandTotalOfCropArea+Double.parseDouble(crop.getcropLand());
            layoutCropList.addView(cropRow);


            // Requirements accumulate across records. For example, DAP values "2.5" and "1.5" give
            // dapQty 4.0, shown as "DAP  :      4.0  Bags".
            ureaQty = ureaQty + Double.parseDouble(crop.getUreaQty());
            dapQty = dapQty + Double.parseDouble(crop.getDapQty());
            mopQty = mopQty + Double.parseDouble(crop.getMopQty());
            npksQty = npksQty + Double.parseDouble(crop.getNpksQty());
            sspQty = sspQty + Double.parseDouble(crop.getSspQty());

            // Plain assignment, not a sum: the purchased values are treated as belonging to the
            // buyer as a whole, and the last record's value is what gets displayed.
            mopPurchased = Double.parseDouble(crop.getMopPurchased());
            ureaPurchased = Double.parseDouble(crop.getUreaPurchased());
            dapPurchased = Double.parseDouble(crop.getDapPurchased());
            npksPurchased = Double.parseDouble(crop.getNpksPurchased());
            sspPurchased = Double.parseDouble(crop.getSspPurchased());

        }

        // Both panels read the fields the loop just filled, so they must run after it.
        showFertilizerRequirement();
        showPurchaseHistory();


    }

    /**
     * Each label shows its total when it is zero or more, so an empty list shows "0.0  Bags" for
     * every fertilizer. The label is hidden only when the total is negative, which can happen only
     * if a record carries a negative quantity.
     */
    private void showFertilizerRequirement() {
        TextView tv_DAP_Requirement = findViewById(R.id.tv_DAP_Requirement);
        TextView tv_Urea_Requirement = findViewById(R.id.tv_Urea_Requirement);
        TextView tv_MOP_Requirement = findViewById(R.id.tv_MOP_Requirement);
        TextView tv_npks_Requirement = findViewById(R.id.tv_npks_Requirement);
        TextView tv_ssp_Requirement = findViewById(R.id.tv_ssp_Requirement);


        if (dapQty >= 0) {
            tv_DAP_Requirement.setText("DAP  :      "+dapQty+"  Bags");
        } else {
            tv_DAP_Requirement.setVisibility(View.GONE);
        }

        if (ureaQty >= 0) {
            tv_Urea_Requirement.setText("UREA :      "+ureaQty+"  Bags");
        } else {
            tv_Urea_Requirement.setVisibility(View.GONE);
        }

        if (mopQty >= 0) {
            tv_MOP_Requirement.setText("MOP  :      "+mopQty+"  Bags");
        } else {
            tv_MOP_Requirement.setVisibility(View.GONE);
        }

        if (npksQty >= 0) {
            tv_npks_Requirement.setText("NPKS :      "+npksQty+"  Bags");
        } else {
            tv_npks_Requirement.setVisibility(View.GONE);
        }

        if (sspQty >= 0) {
            tv_ssp_Requirement.setText("SSP  :      "+sspQty+"  Bags");
        } else {
            tv_ssp_Requirement.setVisibility(View.GONE);
        }


    }

    /**
     * Same rule as the requirement panel, applied to the last record's purchase values: a value of
     * zero or more is shown, and a negative value hides its label.
     */
    private void showPurchaseHistory() {
        TextView tv_DAP_purchased = findViewById(R.id.tv_DAP_purchased);
        TextView tv_Urea_purchased = findViewById(R.id.tv_Urea_purchased);
        TextView tv_MOP_purchased = findViewById(R.id.tv_MOP_purchased);
        TextView tv_NPKS_purchased = findViewById(R.id.tv_NPKS_purchased);
        TextView tv_SSP_purchased = findViewById(R.id.tv_SSP_purchased);


        if (dapPurchased >= 0) {
            tv_DAP_purchased.setText("DAP  :      "+dapPurchased+"  Bags");
        } else {
            tv_DAP_purchased.setVisibility(View.GONE);
        }

        if (ureaPurchased >= 0) {
            tv_Urea_purchased.setText("UREA :      "+ureaPurchased+"  Bags");
        } else {
            tv_Urea_purchased.setVisibility(View.GONE);
        }

        if (mopPurchased >= 0) {
            tv_MOP_purchased.setText("MOP  :      "+mopPurchased+"  Bags");
        } else {
            tv_MOP_purchased.setVisibility(View.GONE);
        }

        if (npksPurchased >= 0) {
            tv_NPKS_purchased.setText("NPKS :      "+npksPurchased+"  Bags");
        } else {
            tv_NPKS_purchased.setVisibility(View.GONE);
        }

        if (sspPurchased >= 0) {
            tv_SSP_purchased.setText("SSP  :      "+sspPurchased+"  Bags");
        } else {
            tv_SSP_purchased.setVisibility(View.GONE);
        }


    }

    /**
     * Sends the action-bar up arrow through onBackPressed so it uses the same exit animation as
     * the system back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reverse slide is applied after super.onBackPressed, which finishes this activity, so
        // it overrides the default close transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
