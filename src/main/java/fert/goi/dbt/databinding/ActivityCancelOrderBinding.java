/*
 * Binds the cancel-order screen's layout to typed, final view references, so callers read widgets
 * as fields instead of looking up ids. An instance comes only from inflate or bind: inflate builds
 * the view tree from R.layout.activity_cancel_order and passes its root to bind. bind resolves
 * every required child id in a fixed order and hands the results to the private constructor. If
 * any lookup fails, no instance is returned and a NullPointerException names the first absent id.
 * Once built, the fields never change, so the binding holds the references of one inflated tree
 * for as long as the caller keeps it.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Holds one reference per required child view, plus the root, all set once in the constructor. A
 * binding is tied to a single view tree, so inflating the layout again needs a new binding.
 */
public final class ActivityCancelOrderBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the view it is given to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelBill18;

  @NonNull
  public final AppCompatButton btttnAuthennticateYes18;

  @NonNull
  public final AppCompatButton btttnSubmittOTP18;

  @NonNull
  public final CheckBox chkBoxSelectAllOrder;

  @NonNull
  public final EditText edtTextEntrrOtp18;

  @NonNull
  public final EditText edtTxtEnterAdhaar18;

  @NonNull
  public final EditText edtTxtEntrVirtualId18;

  /**
   * Typed as the project's own list view class, so bind's lookup must find a view of that class
   * under this id, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableHeightListView listViewBillDetails18;

  @NonNull
  public final LinearLayout llBillDetails18;

  @NonNull
  public final LinearLayout llByAadharOrVirtual18;

  @NonNull
  public final LinearLayout llEntrrOTP18;

  @NonNull
  public final LinearLayout llShowOnAdharOrVirtualBase18;

  @NonNull
  public final RadioButton rBbio18;

  @NonNull
  public final RadioButton rBotp18;

  @NonNull
  public final RadioButton radioBtnAadhar18;

  @NonNull
  public final RadioButton radioBtnVirtual18;

  @NonNull
  public final RadioGroup radioGroupBioOtp18;

  @NonNull
  public final RadioGroup radioGrpAadharORVirtual18;

  /**
   * Uses the project's own text view subclass rather than TextView, for the same reason as the
   * list field above.
   */
  @NonNull
  public final CustomTextView tvFarmerDetails18;

  @NonNull
  public final TextView tvOtphasBeenSent18;

  @NonNull
  public final TextView txtByAdhrVrtual18;

  @NonNull
  public final TextView txtCnclOrder;

  @NonNull
  public final TextView txtDatTym18;

  @NonNull
  public final TextView txtFarmerName18;

  @NonNull
  public final TextView txtOrderNumber18;

  /**
   * Private, so the only way to build an instance is bind, which checks that no argument is null
   * first. The arguments follow the same order as the lookups in bind.
   */
  private ActivityCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelBill18,
      @NonNull AppCompatButton btttnAuthennticateYes18, @NonNull AppCompatButton btttnSubmittOTP18,
      @NonNull CheckBox chkBoxSelectAllOrder, @NonNull EditText edtTextEntrrOtp18,
      @NonNull EditText edtTxtEnterAdhaar18, @NonNull EditText edtTxtEntrVirtualId18,
      @NonNull ExpandableHeightListView listViewBillDetails18, @NonNull LinearLayout llBillDetails18,
      @NonNull LinearLayout llByAadharOrVirtual18, @NonNull LinearLayout llEntrrOTP18,
      @NonNull LinearLayout llShowOnAdharOrVirtualBase18, @NonNull RadioButton rBbio18,
      @NonNull RadioButton rBotp18, @NonNull RadioButton radioBtnAadhar18,
      @NonNull RadioButton radioBtnVirtual18, @NonNull RadioGroup radioGroupBioOtp18,
      @NonNull RadioGroup radioGrpAadharORVirtual18, @NonNull CustomTextView tvFarmerDetails18,
      @NonNull TextView tvOtphasBeenSent18, @NonNull TextView txtByAdhrVrtual18,
      @NonNull TextView txtCnclOrder, @NonNull TextView txtDatTym18,
      @NonNull TextView txtFarmerName18, @NonNull TextView txtOrderNumber18) {
    this.rootView = rootView;
    this.btnCancelBill18 = btnCancelBill18;
    this.btttnAuthennticateYes18 = btttnAuthennticateYes18;
    this.btttnSubmittOTP18 = btttnSubmittOTP18;
    this.chkBoxSelectAllOrder = chkBoxSelectAllOrder;
    this.edtTextEntrrOtp18 = edtTextEntrrOtp18;
    this.edtTxtEnterAdhaar18 = edtTxtEnterAdhaar18;
    this.edtTxtEntrVirtualId18 = edtTxtEntrVirtualId18;
    this.listViewBillDetails18 = listViewBillDetails18;
    this.llBillDetails18 = llBillDetails18;
    this.llByAadharOrVirtual18 = llByAadharOrVirtual18;
    this.llEntrrOTP18 = llEntrrOTP18;
    this.llShowOnAdharOrVirtualBase18 = llShowOnAdharOrVirtualBase18;
    this.rBbio18 = rBbio18;
    this.rBotp18 = rBotp18;
    this.radioBtnAadhar18 = radioBtnAadhar18;
    this.radioBtnVirtual18 = radioBtnVirtual18;
    this.radioGroupBioOtp18 = radioGroupBioOtp18;
    this.radioGrpAadharORVirtual18 = radioGrpAadharORVirtual18;
    this.tvFarmerDetails18 = tvFarmerDetails18;
    this.tvOtphasBeenSent18 = tvOtphasBeenSent18;
    this.txtByAdhrVrtual18 = txtByAdhrVrtual18;
    this.txtCnclOrder = txtCnclOrder;
    this.txtDatTym18 = txtDatTym18;
    this.txtFarmerName18 = txtFarmerName18;
    this.txtOrderNumber18 = txtOrderNumber18;
  }

  /**
   * Returns the same LinearLayout instance on every call. This is the view an activity or fragment
   * hands to setContentView or returns as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. The root then gets no layout parameters
   * from a container, and the caller must add it to the window itself.
   */
  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent without adding the view yet. Attaching is done on the next line instead, so the root
    // is already in the parent before bind runs.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose subtree holds every required id. A missing id, or a
   * root that is not a LinearLayout, throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labelled block gives one shared exit for every failed lookup. Breaking out skips the
    // return and falls through to the error code after the block, which reads whichever id was
    // assigned last.
    missingId: {
      id = R.id.btn_cancel_bill18;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. The result is assigned to the declared type without a check, so a
      // view of another class under this id raises a ClassCastException.
      Button btnCancelBill18 = ViewBindings.findChildViewById(rootView, id);
      // Each null check stops the scan at the first missing view. For example, if the OTP entry
      // field were absent, id would still hold R.id.edtText_entrrOtp18, and that name is reported
      // even if later ids are also missing.
      if (btnCancelBill18 == null) {
        break missingId;
      }

      id = R.id.btttn_Authennticate_yes18;
      AppCompatButton btttnAuthennticateYes18 = ViewBindings.findChildViewById(rootView, id);
      if (btttnAuthennticateYes18 == null) {
        break missingId;
      }

      id = R.id.btttn_SubmittOTP18;
      AppCompatButton btttnSubmittOTP18 = ViewBindings.findChildViewById(rootView, id);
      if (btttnSubmittOTP18 == null) {
        break missingId;
      }

      id = R.id.chkBox_selectAllOrder;
      CheckBox chkBoxSelectAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxSelectAllOrder == null) {
        break missingId;
      }

      id = R.id.edtText_entrrOtp18;
      EditText edtTextEntrrOtp18 = ViewBindings.findChildViewById(rootView, id);
      if (edtTextEntrrOtp18 == null) {
        break missingId;
      }

      id = R.id.edt_txt_enterAdhaar18;
      EditText edtTxtEnterAdhaar18 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEnterAdhaar18 == null) {
        break missingId;
      }

      id = R.id.edt_txt_entr_virtualId18;
      EditText edtTxtEntrVirtualId18 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtEntrVirtualId18 == null) {
        break missingId;
      }

      id = R.id.listView_billDetails18;
      ExpandableHeightListView listViewBillDetails18 = ViewBindings.findChildViewById(rootView, id);
      if (listViewBillDetails18 == null) {
        break missingId;
      }

      id = R.id.ll_billDetails18;
      LinearLayout llBillDetails18 = ViewBindings.findChildViewById(rootView, id);
      if (llBillDetails18 == null) {
        break missingId;
      }

      id = R.id.ll_byAadharOrVirtual18;
      LinearLayout llByAadharOrVirtual18 = ViewBindings.findChildViewById(rootView, id);
      if (llByAadharOrVirtual18 == null) {
        break missingId;
      }

      id = R.id.ll_entrrOTP18;
      LinearLayout llEntrrOTP18 = ViewBindings.findChildViewById(rootView, id);
      if (llEntrrOTP18 == null) {
        break missingId;
      }

      id = R.id.ll_showOnAdharOrVirtualBase18;
      LinearLayout llShowOnAdharOrVirtualBase18 = ViewBindings.findChildViewById(rootView, id);
      if (llShowOnAdharOrVirtualBase18 == null) {
        break missingId;
      }

      id = R.id.rBbio18;
      RadioButton rBbio18 = ViewBindings.findChildViewById(rootView, id);
      if (rBbio18 == null) {
        break missingId;
      }

      id = R.id.rBotp18;
      RadioButton rBotp18 = ViewBindings.findChildViewById(rootView, id);
      if (rBotp18 == null) {
        break missingId;
      }

      id = R.id.radioBtnAadhar18;
      RadioButton radioBtnAadhar18 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAadhar18 == null) {
        break missingId;
      }

      id = R.id.radioBtnVirtual18;
      RadioButton radioBtnVirtual18 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnVirtual18 == null) {
        break missingId;
      }

      id = R.id.radioGroupBioOtp18;
      RadioGroup radioGroupBioOtp18 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBioOtp18 == null) {
        break missingId;
      }

      id = R.id.radioGrpAadharORVirtual18;
      RadioGroup radioGrpAadharORVirtual18 = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpAadharORVirtual18 == null) {
        break missingId;
      }

      id = R.id.tv_farmerDetails18;
      CustomTextView tvFarmerDetails18 = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerDetails18 == null) {
        break missingId;
      }

      id = R.id.tv_OtphasBeenSent18;
      TextView tvOtphasBeenSent18 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtphasBeenSent18 == null) {
        break missingId;
      }

      id = R.id.txt_by_adhr_vrtual18;
      TextView txtByAdhrVrtual18 = ViewBindings.findChildViewById(rootView, id);
      if (txtByAdhrVrtual18 == null) {
        break missingId;
      }

      id = R.id.txt_cncl_order;
      TextView txtCnclOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtCnclOrder == null) {
        break missingId;
      }

      id = R.id.txt_dat_tym18;
      TextView txtDatTym18 = ViewBindings.findChildViewById(rootView, id);
      if (txtDatTym18 == null) {
        break missingId;
      }

      id = R.id.txt_farmer_name18;
      TextView txtFarmerName18 = ViewBindings.findChildViewById(rootView, id);
      if (txtFarmerName18 == null) {
        break missingId;
      }

      id = R.id.txt_order_number18;
      TextView txtOrderNumber18 = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber18 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the layout's
      // top-level element is not a LinearLayout.
      return new ActivityCancelOrderBinding((LinearLayout) rootView, btnCancelBill18,
          btttnAuthennticateYes18, btttnSubmittOTP18, chkBoxSelectAllOrder, edtTextEntrrOtp18,
          edtTxtEnterAdhaar18, edtTxtEntrVirtualId18, listViewBillDetails18, llBillDetails18,
          llByAadharOrVirtual18, llEntrrOTP18, llShowOnAdharOrVirtualBase18, rBbio18, rBotp18,
          radioBtnAadhar18, radioBtnVirtual18, radioGroupBioOtp18, radioGrpAadharORVirtual18,
          tvFarmerDetails18, tvOtphasBeenSent18, txtByAdhrVrtual18, txtCnclOrder, txtDatTym18,
          txtFarmerName18, txtOrderNumber18);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message points to the exact element in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a failed binding stops the caller at once. The
    // caller gets no chance to use a half-filled set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
