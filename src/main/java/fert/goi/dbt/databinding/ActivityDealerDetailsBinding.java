/*
 * Binds the fifteen TextView children of the activity_dealer_details layout to final public
 * fields, with the LinearLayout root kept for getRoot. The inflate overloads create the view tree
 * and pass its root to bind. bind looks up each id in a fixed order and builds the object only
 * when all are found. A missing id stops the lookups at once, and bind throws an exception
 * carrying that id's resource name.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

/**
 * Derived from the activity_dealer_details layout.
 */
public final class ActivityDealerDetailsBinding implements ViewBinding {
  /**
   * Holds the object passed to bind, cast to LinearLayout, and getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and assigned only by the private constructor, after bind has confirmed every
   * lookup is non-null.
   */
  @NonNull
  public final TextView tvAgencyName34;

  @NonNull
  public final TextView tvDistrictName;

  @NonNull
  public final TextView tvGstInNum;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMobNumber;

  @NonNull
  public final TextView tvRId;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView txtAgencyyName;

  @NonNull
  public final TextView txtDealerDetailss;

  @NonNull
  public final TextView txtDistrct;

  @NonNull
  public final TextView txtGstInNum;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtMobNumbr;

  @NonNull
  public final TextView txtRetailerrID;

  @NonNull
  public final TextView txtState;

  /**
   * All fifteen view parameters share type TextView. Their order must mirror the call in bind
   * exactly, because a transposed pair compiles and quietly attaches text to the wrong view.
   */
  private ActivityDealerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgencyName34, @NonNull TextView tvDistrictName,
      @NonNull TextView tvGstInNum, @NonNull TextView tvMac, @NonNull TextView tvMobNumber,
      @NonNull TextView tvRId, @NonNull TextView tvStateName, @NonNull TextView txtAgencyyName,
      @NonNull TextView txtDealerDetailss, @NonNull TextView txtDistrct,
      @NonNull TextView txtGstInNum, @NonNull TextView txtMac, @NonNull TextView txtMobNumbr,
      @NonNull TextView txtRetailerrID, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.tvAgencyName34 = tvAgencyName34;
    this.tvDistrictName = tvDistrictName;
    this.tvGstInNum = tvGstInNum;
    this.tvMac = tvMac;
    this.tvMobNumber = tvMobNumber;
    this.tvRId = tvRId;
    this.tvStateName = tvStateName;
    this.txtAgencyyName = txtAgencyyName;
    this.txtDealerDetailss = txtDealerDetailss;
    this.txtDistrct = txtDistrct;
    this.txtGstInNum = txtGstInNum;
    this.txtMac = txtMac;
    this.txtMobNumbr = txtMobNumbr;
    this.txtRetailerrID = txtRetailerrID;
    this.txtState = txtState;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, narrowing the ViewBinding signature.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_* attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is done separately so that bind gets the
    // new root, not the parent the inflater would return on attach.
    View root = inflater.inflate(R.layout.activity_dealer_details, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view in lookup order. For example, if R.id.tv_mac is missing, the
   * three lookups before it succeed, the remaining eleven never run, and the exception reports
   * tv_mac's resource name.
   */
  @NonNull
  public static ActivityDealerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId exits here with id left at the failing lookup's value, so the code after the
    // block knows which view was absent.
    missingId: {
      id = R.id.tv_agency_name34;
      TextView tvAgencyName34 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName34 == null) {
        break missingId;
      }

      id = R.id.tv_district_name;
      TextView tvDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictName == null) {
        break missingId;
      }

      id = R.id.tv_gstIn_Num;
      TextView tvGstInNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGstInNum == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_mob_number;
      TextView tvMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobNumber == null) {
        break missingId;
      }

      id = R.id.tv_r_id;
      TextView tvRId = ViewBindings.findChildViewById(rootView, id);
      if (tvRId == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.txt_agencyy_name;
      TextView txtAgencyyName = ViewBindings.findChildViewById(rootView, id);
      if (txtAgencyyName == null) {
        break missingId;
      }

      id = R.id.txt_dealer_detailss;
      TextView txtDealerDetailss = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerDetailss == null) {
        break missingId;
      }

      id = R.id.txt_distrct;
      TextView txtDistrct = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrct == null) {
        break missingId;
      }

      id = R.id.txt_gst_in_num;
      TextView txtGstInNum = ViewBindings.findChildViewById(rootView, id);
      if (txtGstInNum == null) {
        break missingId;
      }

      id = R.id.txt_mac;
      TextView txtMac = ViewBindings.findChildViewById(rootView, id);
      if (txtMac == null) {
        break missingId;
      }

      id = R.id.txt_mob_numbr;
      TextView txtMobNumbr = ViewBindings.findChildViewById(rootView, id);
      if (txtMobNumbr == null) {
        break missingId;
      }

      id = R.id.txt_retailerrID;
      TextView txtRetailerrID = ViewBindings.findChildViewById(rootView, id);
      if (txtRetailerrID == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even though
      // every child was found.
      return new ActivityDealerDetailsBinding((LinearLayout) rootView, tvAgencyName34,
          tvDistrictName, tvGstInNum, tvMac, tvMobNumber, tvRId, tvStateName, txtAgencyyName,
          txtDealerDetailss, txtDistrct, txtGstInNum, txtMac, txtMobNumbr, txtRetailerrID, txtState);
    }
    // Only reached through a break; getResourceName converts the id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
