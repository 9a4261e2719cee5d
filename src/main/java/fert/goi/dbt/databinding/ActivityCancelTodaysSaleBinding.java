/*
 * Holds typed references to the views of the activity_cancel_todays_sale layout, so callers can
 * reach them without their own id lookups. Callers get an instance from one of the inflate
 * methods, which build the view tree from the layout, or from bind, when the tree already exists.
 * Both inflate paths end in bind. bind looks up each required id below the root in a fixed order
 * and throws as soon as one is absent, so every instance that exists has all of its fields filled.
 * The private constructor only stores what bind found, and getRoot hands back the root
 * LinearLayout.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

/**
 * Instances never change after creation. Every field is final and set once, and the only way to
 * create one is bind, so a caller never sees a partly filled binding.
 */
public final class ActivityCancelTodaysSaleBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it is given to LinearLayout, so the layout's
   * outermost element must be one. Otherwise bind throws ClassCastException, and only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view type rather than a plain TextView. The lookup result in bind is assigned to a
   * CustomTextView local, so the view with id Tv_todaysBill must be a CustomTextView or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CustomTextView TvTodaysBill;

  /**
   * The button fields are declared as AppCompatButton, so the matching layout elements must
   * inflate to that class or a subclass for the assignments in bind to hold.
   */
  @NonNull
  public final AppCompatButton btnCancelBill;

  @NonNull
  public final AppCompatButton btttnAuthennticateYes121;

  @NonNull
  public final AppCompatButton btttnSubmittOTP121;

  @NonNull
  public final AppCompatButton butnSubmit121;

  @NonNull
  public final EditText edtTextEntrrOtp121;

  @NonNull
  public final EditText edtTxtEnterAdhaar121;

  @NonNull
  public final EditText edtTxtEnterEPIC121;

  @NonNull
  public final EditText edtTxtEntrKCC121;

  @NonNull
  public final EditText edtTxtEntrVirtualId121;

  @NonNull
  public final ImageView imageviewAdharHide2;

  @NonNull
  public final ImageView imageviewAdharShow2;

  /**
   * A view type from the project's own package. As with every field here, it is never null once
   * bind returns.
   */
  @NonNull
  public final ExpandableHeightListView listViewBillDetails;

  @NonNull
  public final LinearLayout llBillDetails;

  @NonNull
  public final LinearLayout llBuyerHasAadhar;

  @NonNull
  public final LinearLayout llByAadharOrVirtual;

  @NonNull
  public final LinearLayout llByEpicKcc;

  @NonNull
  public final LinearLayout llEntrrOTP121;

  @NonNull
  public final LinearLayout llShowOnAdharOrVirtualBase;

  /**
   * Radio buttons and their groups are kept as separate fields. This class sets no checked state
   * and adds no listeners, so any tie between a group and its buttons comes from the layout alone.
   */
  @NonNull
  public final RadioButton rBbio121;

  @NonNull
  public final RadioButton rBotp121;

  @NonNull
  public final RadioButton radioBtnAadhar;

  @NonNull
  public final RadioButton radioBtnEpic;

  @NonNull
  public final RadioButton radioBtnKcc;

  @NonNull
  public final RadioButton radioBtnVirtual;

  @NonNull
  public final RadioGroup radioGroupBioOtp21;

  @NonNull
  public final RadioGroup radioGrpAadharORVirtual;

  @NonNull
  public final RadioGroup radioGrpByuerHasAadharYesNo;

  @NonNull
  public final RadioGroup radioGrpEPICorKCC;

  @NonNull
  public final RadioButton rbAadharNo;

  @NonNull
  public final RadioButton rbAadharYes;

  @NonNull
  public final TextView tvByEpicOrKcc;

  @NonNull
  public final TextView tvCancelInSaleEpic;

  @NonNull
  public final TextView tvOtphasBeenSent121;

  @NonNull
  public final TextView tvvByEpicKcc;

  @NonNull
  public final TextView txtBuyerNmme;

  @NonNull
  public final TextView txtByAdhrKccEpic;

  @NonNull
  public final TextView txtByAdhrVrtual;

  @NonNull
  public final TextView txtCnclSalee;

  /**
   * The second CustomTextView field. The same type rule as TvTodaysBill applies to the view with
   * id txt_cncl_tdy_sale.
   */
  @NonNull
  public final CustomTextView txtCnclTdySale;

  @NonNull
  public final TextView txtDatTymInvc;

  @NonNull
  public final TextView txtDoesBuyerHasAdhr;

  @NonNull
  public final TextView txtInvcNum;

  @NonNull
  public final TextView txtSlctInvoc;

  private ActivityCancelTodaysSaleBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView TvTodaysBill, @NonNull AppCompatButton btnCancelBill,
      @NonNull AppCompatButton btttnAuthennticateYes121, @NonNull AppCompatButton btttnSubmittOTP121,
      @NonNull AppCompatButton butnSubmit121, @NonNull EditText edtTextEntrrOtp121,
      @NonNull EditText edtTxtEnterAdhaar121, @NonNull EditText edtTxtEnterEPIC121,
      @NonNull EditText edtTxtEntrKCC121, @NonNull EditText edtTxtEntrVirtualId121,
      @NonNull ImageView imageviewAdharHide2, @NonNull ImageView imageviewAdharShow2,
      @NonNull ExpandableHeightListView listViewBillDetails, @NonNull LinearLayout llBillDetails,
      @NonNull LinearLayout llBuyerHasAadhar, @NonNull LinearLayout llByAadharOrVirtual,
      @NonNull LinearLayout llByEpicKcc, @NonNull LinearLayout llEntrrOTP121,
      @NonNull LinearLayout llShowOnAdharOrVirtualBase, @NonNull RadioButton rBbio121,
      @NonNull RadioButton rBotp121, @NonNull RadioButton radioBtnAadhar,
      @NonNull RadioButton radioBtnEpic, @NonNull RadioButton radioBtnKcc,
      @NonNull RadioButton radioBtnVirtual, @NonNull RadioGroup radioGroupBioOtp21,
      @NonNull RadioGroup radioGrpAadharORVirtual, @NonNull RadioGroup radioGrpByuerHasAadharYesNo,
      @NonNull RadioGroup radioGrpEPICorKCC, @NonNull RadioButton rbAadharNo,
      @NonNull RadioButton rbAadharYes, @NonNull TextView tvByEpicOrKcc,
      @NonNull TextView tvCancelInSaleEpic, @NonNull TextView tvOtphasBeenSent121,
      @NonNull TextView tvvByEpicKcc, @NonNull TextView txtBuyerNmme,
      @NonNull TextView txtByAdhrKccEpic, @NonNull TextView txtByAdhrVrtual,
      @NonNull TextView txtCnclSalee, @NonNull CustomTextView txtCnclTdySale,
      @NonNull TextView txtDatTymInvc, @NonNull TextView txtDoesBuyerHasAdhr,
      @NonNull TextView txtInvcNum, @NonNull TextView txtSlctInvoc) {
    // Plain assignments only; no view is touched or configured here.
    this.rootView = rootView;
    this.TvTodaysBill = TvTodaysBill;
    this.btnCancelBill = btnCancelBill;
    this.btttnAuthennticateYes121 = btttnAuthennticateYes121;
    this.btttnSubmittOTP121 = btttnSubmittOTP121;
    this.butnSubmit121 = butnSubmit121;
    this.edtTextEntrrOtp121 = edtTextEntrrOtp121;
    this.edtTxtEnterAdhaar121 = edtTxtEnterAdhaar121;
    this.edtTxtEnterEPIC121 = edtTxtEnterEPIC121;
    this.edtTxtEntrKCC121 = edtTxtEntrKCC121;
    this.edtTxtEntrVirtualId121 = edtTxtEntrVirtualId121;
    this.imageviewAdharHide2 = imageviewAdharHide2;
    this.imageviewAdharShow2 = imageviewAdharShow2;
    this.listViewBillDetails = listViewBillDetails;
    this.llBillDetails = llBillDetails;
    this.llBuyerHasAadhar = llBuyerHasAadhar;
    this.llByAadharOrVirtual = llByAadharOrVirtual;
    this.llByEpicKcc = llByEpicKcc;
    this.llEntrrOTP121 = llEntrrOTP121;
    this.llShowOnAdharOrVirtualBase = llShowOnAdharOrVirtualBase;
    this.rBbio121 = rBbio121;
    this.rBotp121 = rBotp121;
    this.radioBtnAadhar = radioBtnAadhar;
    this.radioBtnEpic = radioBtnEpic;
    this.radioBtnKcc = radioBtnKcc;
    this.radioBtnVirtual = radioBtnVirtual;
    this.radioGroupBioOtp21 = radioGroupBioOtp21;
    this.radioGrpAadharORVirtual = radioGrpAadharORVirtual;
    this.radioGrpByuerHasAadharYesNo = radioGrpByuerHasAadharYesNo;
    this.radioGrpEPICorKCC = radioGrpEPICorKCC;
    this.rbAadharNo = rbAadharNo;
    this.rbAadharYes = rbAadharYes;
    this.tvByEpicOrKcc = tvByEpicOrKcc;
    this.tvCancelInSaleEpic = tvCancelInSaleEpic;
    this.tvOtphasBeenSent121 = tvOtphasBeenSent121;
    this.tvvByEpicKcc = tvvByEpicKcc;
    this.txtBuyerNmme = txtBuyerNmme;
    this.txtByAdhrKccEpic = txtByAdhrKccEpic;
    this.txtByAdhrVrtual = txtByAdhrVrtual;
    this.txtCnclSalee = txtCnclSalee;
    this.txtCnclTdySale = txtCnclTdySale;
    this.txtDatTymInvc = txtDatTymInvc;
    this.txtDoesBuyerHasAdhr = txtDoesBuyerHasAdhr;
    this.txtInvcNum = txtInvcNum;
    this.txtSlctInvoc = txtSlctInvoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelTodaysSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent. Layout parameters on the root element that need a parent to
    // resolve are therefore not applied, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelTodaysSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent. A non-null parent still supplies layout parameters for that
    // root. Attaching is then done by hand below, which keeps the view handed to bind the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_cancel_todays_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. A missing view therefore throws with the tree already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCancelTodaysSaleBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    // Writing id before each lookup, not after, is what makes the value carried out of the block
    // name the view that failed. Swapping those two lines would report the previous id instead.
    missingId: {
      // The lookups stop at the first null, so only one missing id is reported per call. If both
      // Tv_todaysBill and txt_slct_invoc are absent, the message names Tv_todaysBill alone, and
      // the second absence shows up only once the first is restored.
      id = R.id.Tv_todaysBill;
      // findChildViewById searches the views below rootView. Its result is assigned to the
      // declared local type, so a view found under the right id but of another class throws
      // ClassCastException rather than taking the break.
      CustomTextView TvTodaysBill = ViewBindings.findChildViewById(rootView, id);
      if (TvTodaysBill == null) {
        break missingId;
      }

      // Local and field names follow the id by dropping each underscore and raising the letter
      // after it. For example, btn_cancel_bill becomes btnCancelBill, while Tv_todaysBill keeps
      // its leading capital as TvTodaysBill.
      id = R.id.btn_cancel_bill;
      AppCompatButton btnCancelBill = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBill == null) {
        break missingId;
      }

      id = R.id.btttn_Authennticate_yes121;
      AppCompatButton btttnAuthennticateYes121 = ViewBindings.findChildViewById(rootView, id);
      if (btttnAuthennticateYes121 == null) {
        break missingId;
      }

      id = R.id.btttn_SubmittOTP121;
      AppCompatButton btttnSubmittOTP121 = ViewBindings.findChildViewById(rootView, id);
      if (btttnSubmittOTP121 == null) {
        break missingId;
      }

      id = R.id.butn_submit121;
      AppCompatButton butnSubmit121 = ViewBindings.findChildViewById(rootView, id);
      if (butnSubmit121 == null) {
        break missingId;
      }

      id = R.id.edtText_entrrOtp121;
      EditText edtTextEntrrOtp121 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEntrrOtp121 == null) {
        break missingId;
      }

      id = R.id.edt_txt_enterAdhaar121;
      EditText edtTxtEnterAdhaar121 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterAdhaar121 == null) {
        break missingId;
      }

      id = R.id.edt_txt_enterEPIC121;
      EditText edtTxtEnterEPIC121 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterEPIC121 == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_KCC121;
      EditText edtTxtEntrKCC121 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrKCC121 == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_virtualId121;
      EditText edtTxtEntrVirtualId121 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrVirtualId121 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_hide2;
      ImageView imageviewAdharHide2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharHide2 == null) {
        break missingId;
      }

      id = R.id.imageview_adhar_show2;
      ImageView imageviewAdharShow2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdharShow2 == null) {
        break missingId;
      }

      id = R.id.listView_billDetails;
      // Same type rule as the CustomTextView lookups: the view under listView_billDetails must be
      // an ExpandableHeightListView.
      ExpandableHeightListView listViewBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (listViewBillDetails == null) {
        break missingId;
      }

      id = R.id.ll_billDetails;
      LinearLayout llBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBillDetails == null) {
        break missingId;
      }

      id = R.id.ll_buyerHasAadhar;
      LinearLayout llBuyerHasAadhar = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerHasAadhar == null) {
        break missingId;
      }

      id = R.id.ll_byAadharOrVirtual;
      LinearLayout llByAadharOrVirtual = ViewBindings.findChildViewById(rootView, id);
      if (llByAadharOrVirtual == null) {
        break missingId;
      }

      id = R.id.ll_byEpicKcc;
      LinearLayout llByEpicKcc = ViewBindings.findChildViewById(rootView, id);
      if (llByEpicKcc == null) {
        break missingId;
      }

      id = R.id.ll_entrrOTP121;
      LinearLayout llEntrrOTP121 = ViewBindings.findChildViewById(rootView, id);
      if (llEntrrOTP121 == null) {
        break missingId;
      }

      id = R.id.ll_showOnAdharOrVirtualBase;
      LinearLayout llShowOnAdharOrVirtualBase = ViewBindings.findChildViewById(rootView, id);
      if (llShowOnAdharOrVirtualBase == null) {
        break missingId;
      }

      // Here the id already has no underscores, so the local and field names are the id unchanged.
      // The same holds for the radio lookups that follow.
      id = R.id.rBbio121;
      RadioButton rBbio121 = ViewBindings.findChildViewById(rootView, id);
      if (rBbio121 == null) {
        break missingId;
      }

      id = R.id.rBotp121;
      RadioButton rBotp121 = ViewBindings.findChildViewById(rootView, id);
      if (rBotp121 == null) {
        break missingId;
      }

      id = R.id.radioBtnAadhar;
      RadioButton radioBtnAadhar = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAadhar == null) {
        break missingId;
      }

      id = R.id.radioBtnEpic;
      RadioButton radioBtnEpic = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnEpic == null) {
        break missingId;
      }

      id = R.id.radioBtnKcc;
      RadioButton radioBtnKcc = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnKcc == null) {
        break missingId;
      }

      id = R.id.radioBtnVirtual;
      RadioButton radioBtnVirtual = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnVirtual == null) {
        break missingId;
      }

      id = R.id.radioGroupBioOtp21;
      RadioGroup radioGroupBioOtp21 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBioOtp21 == null) {
        break missingId;
      }

      id = R.id.radioGrpAadharORVirtual;
      RadioGroup radioGrpAadharORVirtual = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpAadharORVirtual == null) {
        break missingId;
      }

      id = R.id.radioGrpByuerHasAadharYesNo;
      RadioGroup radioGrpByuerHasAadharYesNo = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpByuerHasAadharYesNo == null) {
        break missingId;
      }

      id = R.id.radioGrpEPICorKCC;
      RadioGroup radioGrpEPICorKCC = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpEPICorKCC == null) {
        break missingId;
      }

      id = R.id.rbAadharNo;
      RadioButton rbAadharNo = ViewBindings.findChildViewById(rootView, id);
      if (rbAadharNo == null) {
        break missingId;
      }

      id = R.id.rbAadharYes;
      RadioButton rbAadharYes = ViewBindings.findChildViewById(rootView, id);
      if (rbAadharYes == null) {
        break missingId;
      }

      id = R.id.tv_byEpicOrKcc;
      TextView tvByEpicOrKcc = ViewBindings.findChildViewById(rootView, id);
      if (tvByEpicOrKcc == null) {
        break missingId;
      }

      id = R.id.tv_cancel_inSaleEpic;
      TextView tvCancelInSaleEpic = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelInSaleEpic == null) {
        break missingId;
      }

      id = R.id.tv_OtphasBeenSent121;
      TextView tvOtphasBeenSent121 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtphasBeenSent121 == null) {
        break missingId;
      }

      id = R.id.tvv_byEpicKcc;
      TextView tvvByEpicKcc = ViewBindings.findChildViewById(rootView, id);
      if (tvvByEpicKcc == null) {
        break missingId;
      }

      id = R.id.txt_buyer_nmme;
      TextView txtBuyerNmme = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyerNmme == null) {
        break missingId;
      }

      id = R.id.txt_by_adhr_kcc_epic;
      TextView txtByAdhrKccEpic = ViewBindings.findChildViewById(rootView, id);
      if (txtByAdhrKccEpic == null) {
        break missingId;
      }

      id = R.id.txt_by_adhr_vrtual;
      TextView txtByAdhrVrtual = ViewBindings.findChildViewById(rootView, id);
      if (txtByAdhrVrtual == null) {
        break missingId;
      }

      id = R.id.txt_cncl_salee;
      TextView txtCnclSalee = ViewBindings.findChildViewById(rootView, id);
      if (txtCnclSalee == null) {
        break missingId;
      }

      id = R.id.txt_cncl_tdy_sale;
      // The second lookup typed as CustomTextView, so the view under txt_cncl_tdy_sale must be of
      // that class.
      CustomTextView txtCnclTdySale = ViewBindings.findChildViewById(rootView, id);
      if (txtCnclTdySale == null) {
        break missingId;
      }

      id = R.id.txt_dat_tym_invc;
      TextView txtDatTymInvc = ViewBindings.findChildViewById(rootView, id);
      if (txtDatTymInvc == null) {
        break missingId;
      }

      id = R.id.txt_does_buyer_has_adhr;
      TextView txtDoesBuyerHasAdhr = ViewBindings.findChildViewById(rootView, id);
      if (txtDoesBuyerHasAdhr == null) {
        break missingId;
      }

      id = R.id.txt_invc_num;
      TextView txtInvcNum = ViewBindings.findChildViewById(rootView, id);
      if (txtInvcNum == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 44 views were found.
      id = R.id.txt_slct_invoc;
      TextView txtSlctInvoc = ViewBindings.findChildViewById(rootView, id);
      if (txtSlctInvoc == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens here, last, so a root of another type fails only
      // when every child was found. Arguments must stay in the constructor's parameter order,
      // since many neighbors share a type and a swap would still compile.
      return new ActivityCancelTodaysSaleBinding((LinearLayout) rootView, TvTodaysBill,
          btnCancelBill, btttnAuthennticateYes121, btttnSubmittOTP121, butnSubmit121,
          edtTextEntrrOtp121, edtTxtEnterAdhaar121, edtTxtEnterEPIC121, edtTxtEntrKCC121,
          edtTxtEntrVirtualId121, imageviewAdharHide2, imageviewAdharShow2, listViewBillDetails,
          llBillDetails, llBuyerHasAadhar, llByAadharOrVirtual, llByEpicKcc, llEntrrOTP121,
          llShowOnAdharOrVirtualBase, rBbio121, rBotp121, radioBtnAadhar, radioBtnEpic, radioBtnKcc,
          radioBtnVirtual, radioGroupBioOtp21, radioGrpAadharORVirtual, radioGrpByuerHasAadharYesNo,
          radioGrpEPICorKCC, rbAadharNo, rbAadharYes, tvByEpicOrKcc, tvCancelInSaleEpic,
          tvOtphasBeenSent121, tvvByEpicKcc, txtBuyerNmme, txtByAdhrKccEpic, txtByAdhrVrtual,
          txtCnclSalee, txtCnclTdySale, txtDatTymInvc, txtDoesBuyerHasAdhr, txtInvcNum, txtSlctInvoc);
    }
    // Reached only through a break, because the return inside the block skips it. getResourceName
    // gives the full name in package:type/entry form, so a missing btn_cancel_bill yields a
    // message ending in :id/btn_cancel_bill, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. Any code that wants to recover from an incomplete layout must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
