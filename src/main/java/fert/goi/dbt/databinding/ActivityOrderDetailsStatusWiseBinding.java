/*
 * Wraps the view tree of R.layout.activity_order_details_status_wise in one object holding
 * thirty-one of its child views as public final fields: a button, a card, two date EditTexts,
 * three layouts, a list, a radio group with two radio buttons, two spinners and eighteen
 * TextViews. Either inflate overload inflates the tree and passes its root to bind, which fetches
 * every child by ID and hands all of them, with the root, to the private constructor. Because bind
 * is the only caller of that constructor, an instance exists only when every lookup succeeded.
 * Fields are final, so a binding stays tied to the tree it was built from.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class ActivityOrderDetailsStatusWiseBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind casts to it and getRoot returns it typed as such.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton butttnSubmit44;

  @NonNull
  public final CardView crdVwDetailssStatus44;

  /**
   * edtTxtFromDate44 and edtTxtToDate44 are EditTexts bound to edtTxt_from_date44 and
   * edtTxt_to_date44, separate from the TextViews tvFromDate44 and tvTodate44 below, which have
   * their own IDs.
   */
  @NonNull
  public final EditText edtTxtFromDate44;

  @NonNull
  public final EditText edtTxtToDate44;

  @NonNull
  public final LinearLayout llBuyyerDetailss;

  @NonNull
  public final LinearLayout llDetailsStatusWise44;

  @NonNull
  public final LinearLayout llRbkOrAllRbk;

  @NonNull
  public final ExpandableHeightListView lstVwStatusDetails44;

  /**
   * The group and its two buttons are held as three separate references, each found by its own ID,
   * so code can read the group's checked ID or test either button directly.
   */
  @NonNull
  public final RadioGroup radioGroupRBKorAllRBK;

  @NonNull
  public final RadioButton rbAllRbkWise;

  @NonNull
  public final RadioButton rbRbkWise;

  @NonNull
  public final Spinner spnrRbkUsers;

  @NonNull
  public final Spinner spnrStatus44;

  @NonNull
  public final TextView tvAgencyName44;

  /**
   * tvAgncyyName (tv_agncyy_name) and tvAgencyName44 (tv_agencyName44) are distinct views; the
   * same holds for tvGstttIn and tvGstIn44, tvRettailerId and tvRetailerId44, tvStatuss and
   * tvStatus44, so names that differ by a letter or a suffix must not be swapped.
   */
  @NonNull
  public final TextView tvAgncyyName;

  @NonNull
  public final TextView tvByuerNaam;

  @NonNull
  public final TextView tvDatee;

  @NonNull
  public final TextView tvFromDate44;

  @NonNull
  public final TextView tvGstIn44;

  @NonNull
  public final TextView tvGstttIn;

  @NonNull
  public final TextView tvOrderDaate;

  @NonNull
  public final TextView tvOrderrId;

  @NonNull
  public final TextView tvRbkkName;

  @NonNull
  public final TextView tvRetailerId44;

  @NonNull
  public final TextView tvRettailerId;

  @NonNull
  public final TextView tvSnumber;

  @NonNull
  public final TextView tvStatus44;

  @NonNull
  public final TextView tvStatuss;

  @NonNull
  public final TextView tvTodate44;

  @NonNull
  public final TextView tvVilllage;

  @NonNull
  public final TextView txtDetailsStatus;

  /**
   * All thirty-two parameters are positional and the last eighteen are all TextViews, so
   * reordering arguments in bind's call still compiles and silently binds text to the wrong view.
   */
  private ActivityOrderDetailsStatusWiseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton butttnSubmit44, @NonNull CardView crdVwDetailssStatus44,
      @NonNull EditText edtTxtFromDate44, @NonNull EditText edtTxtToDate44,
      @NonNull LinearLayout llBuyyerDetailss, @NonNull LinearLayout llDetailsStatusWise44,
      @NonNull LinearLayout llRbkOrAllRbk, @NonNull ExpandableHeightListView lstVwStatusDetails44,
      @NonNull RadioGroup radioGroupRBKorAllRBK, @NonNull RadioButton rbAllRbkWise,
      @NonNull RadioButton rbRbkWise, @NonNull Spinner spnrRbkUsers, @NonNull Spinner spnrStatus44,
      @NonNull TextView tvAgencyName44, @NonNull TextView tvAgncyyName,
      @NonNull TextView tvByuerNaam, @NonNull TextView tvDatee, @NonNull TextView tvFromDate44,
      @NonNull TextView tvGstIn44, @NonNull TextView tvGstttIn, @NonNull TextView tvOrderDaate,
      @NonNull TextView tvOrderrId, @NonNull TextView tvRbkkName, @NonNull TextView tvRetailerId44,
      @NonNull TextView tvRettailerId, @NonNull TextView tvSnumber, @NonNull TextView tvStatus44,
      @NonNull TextView tvStatuss, @NonNull TextView tvTodate44, @NonNull TextView tvVilllage,
      @NonNull TextView txtDetailsStatus) {
    this.rootView = rootView;
    this.butttnSubmit44 = butttnSubmit44;
    this.crdVwDetailssStatus44 = crdVwDetailssStatus44;
    this.edtTxtFromDate44 = edtTxtFromDate44;
    this.edtTxtToDate44 = edtTxtToDate44;
    this.llBuyyerDetailss = llBuyyerDetailss;
    this.llDetailsStatusWise44 = llDetailsStatusWise44;
    this.llRbkOrAllRbk = llRbkOrAllRbk;
    this.lstVwStatusDetails44 = lstVwStatusDetails44;
    this.radioGroupRBKorAllRBK = radioGroupRBKorAllRBK;
    this.rbAllRbkWise = rbAllRbkWise;
    this.rbRbkWise = rbRbkWise;
    this.spnrRbkUsers = spnrRbkUsers;
    this.spnrStatus44 = spnrStatus44;
    this.tvAgencyName44 = tvAgencyName44;
    this.tvAgncyyName = tvAgncyyName;
    this.tvByuerNaam = tvByuerNaam;
    this.tvDatee = tvDatee;
    this.tvFromDate44 = tvFromDate44;
    this.tvGstIn44 = tvGstIn44;
    this.tvGstttIn = tvGstttIn;
    this.tvOrderDaate = tvOrderDaate;
    this.tvOrderrId = tvOrderrId;
    this.tvRbkkName = tvRbkkName;
    this.tvRetailerId44 = tvRetailerId44;
    this.tvRettailerId = tvRettailerId;
    this.tvSnumber = tvSnumber;
    this.tvStatus44 = tvStatus44;
    this.tvStatuss = tvStatuss;
    this.tvTodate44 = tvTodate44;
    this.tvVilllage = tvVilllage;
    this.txtDetailsStatus = txtDetailsStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, typed narrower than ViewBinding's
    // View so no cast is needed.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsStatusWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsStatusWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not parent, which is
    // what bind needs; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_details_status_wise, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    // If bind throws after an attach, root is left in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsStatusWiseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits this labeled block with id still set to the lookup that failed, skipping
    // the return and falling through to the throw; lookups run in this fixed order, so with both
    // tv_datee and tv_snumber absent only tv_datee is reported.
    missingId: {
      id = R.id.butttn_submit44;
      AppCompatButton butttnSubmit44 = ViewBindings.findChildViewById(rootView, id);
      if (butttnSubmit44 == null) {
        break missingId;
      }

      id = R.id.crd_vw_Detailss_status44;
      CardView crdVwDetailssStatus44 = ViewBindings.findChildViewById(rootView, id);
      if (crdVwDetailssStatus44 == null) {
        break missingId;
      }

      id = R.id.edtTxt_from_date44;
      EditText edtTxtFromDate44 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtFromDate44 == null) {
        break missingId;
      }

      id = R.id.edtTxt_to_date44;
      EditText edtTxtToDate44 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtToDate44 == null) {
        break missingId;
      }

      id = R.id.ll_buyyerDetailss;
      LinearLayout llBuyyerDetailss = ViewBindings.findChildViewById(rootView, id);
      if (llBuyyerDetailss == null) {
        break missingId;
      }

      id = R.id.ll_details_status_wise44;
      LinearLayout llDetailsStatusWise44 = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsStatusWise44 == null) {
        break missingId;
      }

      id = R.id.ll_rbkOrAllRbk;
      LinearLayout llRbkOrAllRbk = ViewBindings.findChildViewById(rootView, id);
      if (llRbkOrAllRbk == null) {
        break missingId;
      }

      id = R.id.lstVw_status_details44;
      // findChildViewById searches below rootView and casts to the declared type, so a view with
      // this ID but of another class throws ClassCastException instead of being reported missing.
      ExpandableHeightListView lstVwStatusDetails44 = ViewBindings.findChildViewById(rootView, id);
      if (lstVwStatusDetails44 == null) {
        break missingId;
      }

      id = R.id.radioGroupRBKorAllRBK;
      RadioGroup radioGroupRBKorAllRBK = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupRBKorAllRBK == null) {
        break missingId;
      }

      // The radio buttons are searched from rootView, not from radioGroupRBKorAllRBK, so they are
      // found whether or not they sit inside that group in the layout.
      id = R.id.rb_AllRbkWise;
      RadioButton rbAllRbkWise = ViewBindings.findChildViewById(rootView, id);
      if (rbAllRbkWise == null) {
        break missingId;
      }

      id = R.id.rb_RbkWise;
      RadioButton rbRbkWise = ViewBindings.findChildViewById(rootView, id);
      if (rbRbkWise == null) {
        break missingId;
      }

      id = R.id.spnr_rbk_users;
      Spinner spnrRbkUsers = ViewBindings.findChildViewById(rootView, id);
      if (spnrRbkUsers == null) {
        break missingId;
      }

      id = R.id.spnrStatus44;
      Spinner spnrStatus44 = ViewBindings.findChildViewById(rootView, id);
      if (spnrStatus44 == null) {
        break missingId;
      }

      id = R.id.tv_agencyName44;
      TextView tvAgencyName44 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName44 == null) {
        break missingId;
      }

      id = R.id.tv_agncyy_name;
      TextView tvAgncyyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgncyyName == null) {
        break missingId;
      }

      id = R.id.tv_byuerNaam;
      TextView tvByuerNaam = ViewBindings.findChildViewById(rootView, id);
      if (tvByuerNaam == null) {
        break missingId;
      }

      id = R.id.tv_datee;
      TextView tvDatee = ViewBindings.findChildViewById(rootView, id);
      if (tvDatee == null) {
        break missingId;
      }

      id = R.id.tv_FromDate44;
      TextView tvFromDate44 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate44 == null) {
        break missingId;
      }

      id = R.id.tv_gstIn44;
      TextView tvGstIn44 = ViewBindings.findChildViewById(rootView, id);
      if (tvGstIn44 == null) {
        break missingId;
      }

      id = R.id.tv_gstttIn;
      TextView tvGstttIn = ViewBindings.findChildViewById(rootView, id);
      if (tvGstttIn == null) {
        break missingId;
      }

      id = R.id.tv_OrderDaate;
      TextView tvOrderDaate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDaate == null) {
        break missingId;
      }

      id = R.id.tv_OrderrId;
      TextView tvOrderrId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderrId == null) {
        break missingId;
      }

      id = R.id.tv_rbkkName;
      TextView tvRbkkName = ViewBindings.findChildViewById(rootView, id);
      if (tvRbkkName == null) {
        break missingId;
      }

      id = R.id.tv_retailerId44;
      TextView tvRetailerId44 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerId44 == null) {
        break missingId;
      }

      id = R.id.tv_rettailer_id;
      TextView tvRettailerId = ViewBindings.findChildViewById(rootView, id);
      if (tvRettailerId == null) {
        break missingId;
      }

      id = R.id.tv_snumber;
      TextView tvSnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSnumber == null) {
        break missingId;
      }

      id = R.id.tv_status44;
      TextView tvStatus44 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus44 == null) {
        break missingId;
      }

      id = R.id.tv_Statuss;
      TextView tvStatuss = ViewBindings.findChildViewById(rootView, id);
      if (tvStatuss == null) {
        break missingId;
      }

      id = R.id.tv_Todate44;
      TextView tvTodate44 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodate44 == null) {
        break missingId;
      }

      id = R.id.tv_villlage;
      TextView tvVilllage = ViewBindings.findChildViewById(rootView, id);
      if (tvVilllage == null) {
        break missingId;
      }

      id = R.id.txt_details_status;
      TextView txtDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child lookup succeeded.
      return new ActivityOrderDetailsStatusWiseBinding((LinearLayout) rootView, butttnSubmit44,
          crdVwDetailssStatus44, edtTxtFromDate44, edtTxtToDate44, llBuyyerDetailss,
          llDetailsStatusWise44, llRbkOrAllRbk, lstVwStatusDetails44, radioGroupRBKorAllRBK,
          rbAllRbkWise, rbRbkWise, spnrRbkUsers, spnrStatus44, tvAgencyName44, tvAgncyyName,
          tvByuerNaam, tvDatee, tvFromDate44, tvGstIn44, tvGstttIn, tvOrderDaate, tvOrderrId,
          tvRbkkName, tvRetailerId44, tvRettailerId, tvSnumber, tvStatus44, tvStatuss, tvTodate44,
          tvVilllage, txtDetailsStatus);
    }
    // getResourceName converts the numeric ID into package:type/entry form, for example ending in
    // id/tv_datee, which makes the message readable; it is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException whose message carries the resource name,
    // so catch blocks for other exception types will not absorb it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
