/*
 * Inflates or wraps the activity_soil_health_card layout and resolves 54 of its child views by id
 * into typed public fields, so callers can reach its buttons, text inputs, spinners, radio
 * controls, cards, nested LinearLayouts and two ExpandableHeightListView lists without their own
 * lookups. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance carries a full set of views. bind checks the ids one at a time in
 * a fixed order and either returns a complete binding or throws for the first id it cannot find.
 * The root view of the layout must be a LinearLayout.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class ActivitySoilHealthCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; it is the same object
   * bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found for its matching R.id entry (bind shows the exact
   * id). All are final and set once in the constructor, so they keep pointing at the same views
   * for the life of the binding.
   */
  @NonNull
  public final TextView LandAreaAcre;

  @NonNull
  public final Button butnShowRecomdation;

  @NonNull
  public final Button butnnSale;

  @NonNull
  public final Button buttnPrintBluetoothRecommendation;

  @NonNull
  public final Button buttnPrintUSBRecommendation;

  @NonNull
  public final Button buttnSaleInRecommendation;

  @NonNull
  public final TextView bySoilHlCrd;

  /**
   * The two CardView fields tie this class to androidx CardView; if the layout element with that
   * id is some other widget type, the implicit cast in bind throws ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final CardView crdVwEnterSHCnum;

  @NonNull
  public final CardView crdVwSchRecondationn;

  @NonNull
  public final TextView cropNm;

  @NonNull
  public final TextView cropVarityy;

  @NonNull
  public final TextView doseKgHa;

  @NonNull
  public final TextView doseKggHA;

  /**
   * The four EditText fields are only held as references; this class neither reads nor checks
   * their text.
   */
  @NonNull
  public final EditText edtTextCardNum;

  @NonNull
  public final EditText edtTextFarmerNum;

  @NonNull
  public final EditText edtTextLandArea;

  @NonNull
  public final EditText edtTxtLandInAcres;

  @NonNull
  public final TextView fertName;

  @NonNull
  public final TextView frtName;

  /**
   * The eight LinearLayout fields are containers found below the root and are distinct from
   * rootView; this class never changes their visibility or children.
   */
  @NonNull
  public final LinearLayout llBuyerhassoilYesNo;

  @NonNull
  public final LinearLayout llDetailsOfTheSaleEntered;

  @NonNull
  public final LinearLayout llRecommendation1and2;

  @NonNull
  public final LinearLayout llSchRecomdation;

  @NonNull
  public final LinearLayout llSoilHealthRecomDetails;

  @NonNull
  public final LinearLayout llStockList;

  @NonNull
  public final LinearLayout llWhenSCHno;

  @NonNull
  public final LinearLayout llWhenSCHyes;

  /**
   * Typed as the app's ExpandableHeightListView, so both list elements in the layout must be that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ExpandableHeightListView lstVwRecomm1;

  @NonNull
  public final ExpandableHeightListView lstVwRecomm2;

  /**
   * The RadioGroup and its two RadioButtons are bound as three separate required fields; bind does
   * not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGrpSoilYesNo;

  @NonNull
  public final RadioButton rbSoilNo;

  @NonNull
  public final RadioButton rbSoilYes;

  @NonNull
  public final TextView recomm1;

  @NonNull
  public final TextView recomm2;

  @NonNull
  public final TextView selctCrop;

  /**
   * bind attaches no adapter, items or selection to any of the four Spinner fields.
   */
  @NonNull
  public final Spinner spinnerCropNamee;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final Spinner spnrSelectCrop;

  @NonNull
  public final TextView textCardNum;

  @NonNull
  public final TextView textDoesByerHas;

  @NonNull
  public final TextView textEntrLandArea;

  @NonNull
  public final TextView textEntrSoil;

  @NonNull
  public final TextView textFarmerNum;

  @NonNull
  public final TextView textSlctCrop;

  @NonNull
  public final TextView textSoilDetails;

  @NonNull
  public final TextView textStatte;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final TextView txtBySoil;

  @NonNull
  public final TextView txtSoilRecommen;

  @NonNull
  public final TextView txtVwCropNamee;

  @NonNull
  public final TextView txtVwCropVariety;

  @NonNull
  public final TextView yrReq;

  @NonNull
  public final TextView yrRequirmnt;

  /**
   * Private, so bind is the only way to build an instance; it just stores each argument. The
   * argument order must stay in step with the call in bind, because many neighbouring parameters
   * share a type and a swap would still compile but wire a field to the wrong view.
   */
  private ActivitySoilHealthCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LandAreaAcre, @NonNull Button butnShowRecomdation,
      @NonNull Button butnnSale, @NonNull Button buttnPrintBluetoothRecommendation,
      @NonNull Button buttnPrintUSBRecommendation, @NonNull Button buttnSaleInRecommendation,
      @NonNull TextView bySoilHlCrd, @NonNull CardView crdVwEnterSHCnum,
      @NonNull CardView crdVwSchRecondationn, @NonNull TextView cropNm,
      @NonNull TextView cropVarityy, @NonNull TextView doseKgHa, @NonNull TextView doseKggHA,
      @NonNull EditText edtTextCardNum, @NonNull EditText edtTextFarmerNum,
      @NonNull EditText edtTextLandArea, @NonNull EditText edtTxtLandInAcres,
      @NonNull TextView fertName, @NonNull TextView frtName,
      @NonNull LinearLayout llBuyerhassoilYesNo,
      @NonNull LinearLayout llDetailsOfTheSaleEntered,
      @NonNull LinearLayout llRecommendation1and2, @NonNull LinearLayout llSchRecomdation,
      @NonNull LinearLayout llSoilHealthRecomDetails, @NonNull LinearLayout llStockList,
      @NonNull LinearLayout llWhenSCHno, @NonNull LinearLayout llWhenSCHyes,
      @NonNull ExpandableHeightListView lstVwRecomm1,
      @NonNull ExpandableHeightListView lstVwRecomm2, @NonNull RadioGroup radioGrpSoilYesNo,
      @NonNull RadioButton rbSoilNo, @NonNull RadioButton rbSoilYes, @NonNull TextView recomm1,
      @NonNull TextView recomm2, @NonNull TextView selctCrop, @NonNull Spinner spinnerCropNamee,
      @NonNull Spinner spinnerState, @NonNull Spinner spinnerYear,
      @NonNull Spinner spnrSelectCrop, @NonNull TextView textCardNum,
      @NonNull TextView textDoesByerHas, @NonNull TextView textEntrLandArea,
      @NonNull TextView textEntrSoil, @NonNull TextView textFarmerNum,
      @NonNull TextView textSlctCrop, @NonNull TextView textSoilDetails,
      @NonNull TextView textStatte, @NonNull TextView textYear, @NonNull TextView txtBySoil,
      @NonNull TextView txtSoilRecommen, @NonNull TextView txtVwCropNamee,
      @NonNull TextView txtVwCropVariety, @NonNull TextView yrReq, @NonNull TextView yrRequirmnt) {
    this.rootView = rootView;
    this.LandAreaAcre = LandAreaAcre;
    this.butnShowRecomdation = butnShowRecomdation;
    this.butnnSale = butnnSale;
    this.buttnPrintBluetoothRecommendation = buttnPrintBluetoothRecommendation;
    this.buttnPrintUSBRecommendation = buttnPrintUSBRecommendation;
    this.buttnSaleInRecommendation = buttnSaleInRecommendation;
    this.bySoilHlCrd = bySoilHlCrd;
    this.crdVwEnterSHCnum = crdVwEnterSHCnum;
    this.crdVwSchRecondationn = crdVwSchRecondationn;
    this.cropNm = cropNm;
    this.cropVarityy = cropVarityy;
    this.doseKgHa = doseKgHa;
    this.doseKggHA = doseKggHA;
    this.edtTextCardNum = edtTextCardNum;
    this.edtTextFarmerNum = edtTextFarmerNum;
    this.edtTextLandArea = edtTextLandArea;
    this.edtTxtLandInAcres = edtTxtLandInAcres;
    this.fertName = fertName;
    this.frtName = frtName;
    this.llBuyerhassoilYesNo = llBuyerhassoilYesNo;
    this.llDetailsOfTheSaleEntered = llDetailsOfTheSaleEntered;
    this.llRecommendation1and2 = llRecommendation1and2;
    this.llSchRecomdation = llSchRecomdation;
    this.llSoilHealthRecomDetails = llSoilHealthRecomDetails;
    this.llStockList = llStockList;
    this.llWhenSCHno = llWhenSCHno;
    this.llWhenSCHyes = llWhenSCHyes;
    this.lstVwRecomm1 = lstVwRecomm1;
    this.lstVwRecomm2 = lstVwRecomm2;
    this.radioGrpSoilYesNo = radioGrpSoilYesNo;
    this.rbSoilNo = rbSoilNo;
    this.rbSoilYes = rbSoilYes;
    this.recomm1 = recomm1;
    this.recomm2 = recomm2;
    this.selctCrop = selctCrop;
    this.spinnerCropNamee = spinnerCropNamee;
    this.spinnerState = spinnerState;
    this.spinnerYear = spinnerYear;
    this.spnrSelectCrop = spnrSelectCrop;
    this.textCardNum = textCardNum;
    this.textDoesByerHas = textDoesByerHas;
    this.textEntrLandArea = textEntrLandArea;
    this.textEntrSoil = textEntrSoil;
    this.textFarmerNum = textFarmerNum;
    this.textSlctCrop = textSlctCrop;
    this.textSoilDetails = textSoilDetails;
    this.textStatte = textStatte;
    this.textYear = textYear;
    this.txtBySoil = txtBySoil;
    this.txtSoilRecommen = txtSoilRecommen;
    this.txtVwCropNamee = txtVwCropNamee;
    this.txtVwCropVariety = txtVwCropVariety;
    this.yrReq = yrReq;
    this.yrRequirmnt = yrRequirmnt;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's own layout attributes from the XML, since it
   * has no parent to build layout params from; the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivitySoilHealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. Passing a parent with attachToParent false still lets LayoutInflater
   * build layout params for the root from that parent without adding it.
   */
  @NonNull
  public static ActivitySoilHealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so the view returned
    // is always the layout's own root rather than the parent; bind needs that root to search it
    // and cast it.
    View root = inflater.inflate(R.layout.activity_soil_health_card, parent, false);
    if (attachToParent) {
      // The root is added to parent before any view is looked up, so if bind then throws, the root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose top is this layout's root, including one inflated elsewhere. A
   * view that is present but of the wrong class fails with ClassCastException at its assignment,
   * while an absent one ends in the NullPointerException after the block.
   */
  @NonNull
  public static ActivitySoilHealthCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code. The success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup, not after, so a break leaves it naming the view that was not
      // found.
      id = R.id.LandAreaAcre;
      // findChildViewById is generic, so assigning its result to a TextView inserts a cast; the
      // expected type comes from the variable, not from the id.
      TextView LandAreaAcre = ViewBindings.findChildViewById(rootView, id);
      if (LandAreaAcre == null) {
        break missingId;
      }

      id = R.id.butn_showRecomdation;
      Button butnShowRecomdation = ViewBindings.findChildViewById(rootView, id);
      if (butnShowRecomdation == null) {
        break missingId;
      }

      id = R.id.butnn_sale;
      Button butnnSale = ViewBindings.findChildViewById(rootView, id);
      if (butnnSale == null) {
        break missingId;
      }

      id = R.id.buttn_print_bluetooth_recommendation;
      Button buttnPrintBluetoothRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (buttnPrintBluetoothRecommendation == null) {
        break missingId;
      }

      id = R.id.buttn_print_USB_recommendation;
      Button buttnPrintUSBRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (buttnPrintUSBRecommendation == null) {
        break missingId;
      }

      id = R.id.buttn_sale_in_recommendation;
      Button buttnSaleInRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (buttnSaleInRecommendation == null) {
        break missingId;
      }

      id = R.id.by_soil_hl_crd;
      TextView bySoilHlCrd = ViewBindings.findChildViewById(rootView, id);
      if (bySoilHlCrd == null) {
        break missingId;
      }

      // Example: if the first seven lookups succeed and crd_vw_enterSHCnum is absent, id equals
      // R.id.crd_vw_enterSHCnum at the break, so the exception names it and no later id such as
      // cropNm is checked.
      id = R.id.crd_vw_enterSHCnum;
      CardView crdVwEnterSHCnum = ViewBindings.findChildViewById(rootView, id);
      if (crdVwEnterSHCnum == null) {
        break missingId;
      }

      id = R.id.crd_vw_SchRecondationn;
      CardView crdVwSchRecondationn = ViewBindings.findChildViewById(rootView, id);
      if (crdVwSchRecondationn == null) {
        break missingId;
      }

      id = R.id.cropNm;
      TextView cropNm = ViewBindings.findChildViewById(rootView, id);
      if (cropNm == null) {
        break missingId;
      }

      id = R.id.cropVarityy;
      TextView cropVarityy = ViewBindings.findChildViewById(rootView, id);
      if (cropVarityy == null) {
        break missingId;
      }

      // doseKgHa and doseKggHA, like fertName and frtName further on, are separate ids looked up
      // one after the other; both of each pair must be present.
      id = R.id.doseKgHa;
      TextView doseKgHa = ViewBindings.findChildViewById(rootView, id);
      if (doseKgHa == null) {
        break missingId;
      }

      id = R.id.doseKggHA;
      TextView doseKggHA = ViewBindings.findChildViewById(rootView, id);
      if (doseKggHA == null) {
        break missingId;
      }

      id = R.id.edtText_Card_num;
      EditText edtTextCardNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTextCardNum == null) {
        break missingId;
      }

      id = R.id.edtText_FarmerNum;
      EditText edtTextFarmerNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTextFarmerNum == null) {
        break missingId;
      }

      id = R.id.edtText_land_area;
      EditText edtTextLandArea = ViewBindings.findChildViewById(rootView, id);
      if (edtTextLandArea == null) {
        break missingId;
      }

      id = R.id.edtTxt_land_in_acres;
      EditText edtTxtLandInAcres = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtLandInAcres == null) {
        break missingId;
      }

      id = R.id.fertName;
      TextView fertName = ViewBindings.findChildViewById(rootView, id);
      if (fertName == null) {
        break missingId;
      }

      id = R.id.frtName;
      TextView frtName = ViewBindings.findChildViewById(rootView, id);
      if (frtName == null) {
        break missingId;
      }

      id = R.id.ll_buyerhassoil_yes_no;
      LinearLayout llBuyerhassoilYesNo = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerhassoilYesNo == null) {
        break missingId;
      }

      id = R.id.ll_detailsOfTheSaleEntered;
      LinearLayout llDetailsOfTheSaleEntered = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsOfTheSaleEntered == null) {
        break missingId;
      }

      id = R.id.ll_recommendation1and2;
      LinearLayout llRecommendation1and2 = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendation1and2 == null) {
        break missingId;
      }

      id = R.id.ll_schRecomdation;
      LinearLayout llSchRecomdation = ViewBindings.findChildViewById(rootView, id);
      if (llSchRecomdation == null) {
        break missingId;
      }

      id = R.id.ll_soil_health_recom_details;
      LinearLayout llSoilHealthRecomDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSoilHealthRecomDetails == null) {
        break missingId;
      }

      id = R.id.ll_stockList;
      LinearLayout llStockList = ViewBindings.findChildViewById(rootView, id);
      if (llStockList == null) {
        break missingId;
      }

      id = R.id.ll_whenSCHno;
      LinearLayout llWhenSCHno = ViewBindings.findChildViewById(rootView, id);
      if (llWhenSCHno == null) {
        break missingId;
      }

      id = R.id.ll_whenSCHyes;
      LinearLayout llWhenSCHyes = ViewBindings.findChildViewById(rootView, id);
      if (llWhenSCHyes == null) {
        break missingId;
      }

      // The cast here is to the app's list class, so a plain widget of another class with this id
      // fails at this line with ClassCastException.
      id = R.id.lstVw_recomm1;
      ExpandableHeightListView lstVwRecomm1 = ViewBindings.findChildViewById(rootView, id);
      if (lstVwRecomm1 == null) {
        break missingId;
      }

      id = R.id.lstVw_recomm2;
      ExpandableHeightListView lstVwRecomm2 = ViewBindings.findChildViewById(rootView, id);
      if (lstVwRecomm2 == null) {
        break missingId;
      }

      // The group is looked up before its buttons; any one of the three being absent stops
      // binding.
      id = R.id.radioGrpSoilYesNo;
      RadioGroup radioGrpSoilYesNo = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpSoilYesNo == null) {
        break missingId;
      }

      id = R.id.rbSoilNo;
      RadioButton rbSoilNo = ViewBindings.findChildViewById(rootView, id);
      if (rbSoilNo == null) {
        break missingId;
      }

      id = R.id.rbSoilYes;
      RadioButton rbSoilYes = ViewBindings.findChildViewById(rootView, id);
      if (rbSoilYes == null) {
        break missingId;
      }

      id = R.id.recomm1;
      TextView recomm1 = ViewBindings.findChildViewById(rootView, id);
      if (recomm1 == null) {
        break missingId;
      }

      id = R.id.recomm2;
      TextView recomm2 = ViewBindings.findChildViewById(rootView, id);
      if (recomm2 == null) {
        break missingId;
      }

      id = R.id.selctCrop;
      TextView selctCrop = ViewBindings.findChildViewById(rootView, id);
      if (selctCrop == null) {
        break missingId;
      }

      id = R.id.spinner_crop_namee;
      Spinner spinnerCropNamee = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCropNamee == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.spnr_select_crop;
      Spinner spnrSelectCrop = ViewBindings.findChildViewById(rootView, id);
      if (spnrSelectCrop == null) {
        break missingId;
      }

      id = R.id.text_cardNum;
      TextView textCardNum = ViewBindings.findChildViewById(rootView, id);
      if (textCardNum == null) {
        break missingId;
      }

      id = R.id.text_does_byer_has;
      TextView textDoesByerHas = ViewBindings.findChildViewById(rootView, id);
      if (textDoesByerHas == null) {
        break missingId;
      }

      id = R.id.text_entr_land_area;
      TextView textEntrLandArea = ViewBindings.findChildViewById(rootView, id);
      if (textEntrLandArea == null) {
        break missingId;
      }

      id = R.id.text_entr_soil;
      TextView textEntrSoil = ViewBindings.findChildViewById(rootView, id);
      if (textEntrSoil == null) {
        break missingId;
      }

      id = R.id.text_farmerNum;
      TextView textFarmerNum = ViewBindings.findChildViewById(rootView, id);
      if (textFarmerNum == null) {
        break missingId;
      }

      id = R.id.text_slct_crop;
      TextView textSlctCrop = ViewBindings.findChildViewById(rootView, id);
      if (textSlctCrop == null) {
        break missingId;
      }

      id = R.id.text_soil_details;
      TextView textSoilDetails = ViewBindings.findChildViewById(rootView, id);
      if (textSoilDetails == null) {
        break missingId;
      }

      id = R.id.text_statte;
      TextView textStatte = ViewBindings.findChildViewById(rootView, id);
      if (textStatte == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.txt_by_soil;
      TextView txtBySoil = ViewBindings.findChildViewById(rootView, id);
      if (txtBySoil == null) {
        break missingId;
      }

      id = R.id.txt_soil_recommen;
      TextView txtSoilRecommen = ViewBindings.findChildViewById(rootView, id);
      if (txtSoilRecommen == null) {
        break missingId;
      }

      id = R.id.txt_Vw_crop_namee;
      TextView txtVwCropNamee = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCropNamee == null) {
        break missingId;
      }

      id = R.id.txt_Vw_crop_variety;
      TextView txtVwCropVariety = ViewBindings.findChildViewById(rootView, id);
      if (txtVwCropVariety == null) {
        break missingId;
      }

      // These are the last two lookups; control reaches the constructor call only when all 54
      // lookups return non-null.
      id = R.id.yr_req;
      TextView yrReq = ViewBindings.findChildViewById(rootView, id);
      if (yrReq == null) {
        break missingId;
      }

      id = R.id.yrRequirmnt;
      TextView yrRequirmnt = ViewBindings.findChildViewById(rootView, id);
      if (yrRequirmnt == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup passes, so a root of another
      // class that contains every id fails here with ClassCastException, not with the missing-view
      // error.
      return new ActivitySoilHealthCardBinding((LinearLayout) rootView, LandAreaAcre,
          butnShowRecomdation, butnnSale, buttnPrintBluetoothRecommendation,
          buttnPrintUSBRecommendation, buttnSaleInRecommendation, bySoilHlCrd, crdVwEnterSHCnum,
          crdVwSchRecondationn, cropNm, cropVarityy, doseKgHa, doseKggHA, edtTextCardNum,
          edtTextFarmerNum, edtTextLandArea, edtTxtLandInAcres, fertName, frtName,
          llBuyerhassoilYesNo, llDetailsOfTheSaleEntered, llRecommendation1and2, llSchRecomdation,
          llSoilHealthRecomDetails, llStockList, llWhenSCHno, llWhenSCHyes, lstVwRecomm1,
          lstVwRecomm2, radioGrpSoilYesNo, rbSoilNo, rbSoilYes, recomm1, recomm2, selctCrop,
          spinnerCropNamee, spinnerState, spinnerYear, spnrSelectCrop, textCardNum,
          textDoesByerHas, textEntrLandArea, textEntrSoil, textFarmerNum, textSlctCrop,
          textSoilDetails, textStatte, textYear, txtBySoil, txtSoilRecommen, txtVwCropNamee,
          txtVwCropVariety, yrReq, yrRequirmnt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name; no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
