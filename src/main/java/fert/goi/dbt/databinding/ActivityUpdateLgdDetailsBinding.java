/*
 * Gives typed access to the views of the activity_update_lgd_details layout: a LinearLayout root
 * and twelve child views, namely one AppCompatButton, two Spinners and nine TextViews. The
 * one-argument inflate calls the three-argument inflate, which calls bind, and bind may also be
 * given a root inflated elsewhere. bind looks up the twelve ids in a fixed order and either builds
 * the binding with all of them or throws a NullPointerException naming the first id it could not
 * find.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityUpdateLgdDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btttnUpdate421;

  @NonNull
  public final Spinner spnrSelectSubDistrict211;

  @NonNull
  public final Spinner spnrSelectVillage211;

  @NonNull
  public final TextView tvAgencyName421;

  @NonNull
  public final TextView tvBuyerName4245;

  @NonNull
  public final TextView tvDistrictName421;

  @NonNull
  public final TextView tvStateName421;

  @NonNull
  public final TextView tvSubDistrict421;

  @NonNull
  public final TextView tvVillage421;

  @NonNull
  public final TextView txtAgencyName421;

  @NonNull
  public final TextView txtDistrictName421;

  @NonNull
  public final TextView txtStateName421;

  /**
   * Private so instances exist only when bind has found all twelve views; nothing here checks them
   * again.
   */
  private ActivityUpdateLgdDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btttnUpdate421, @NonNull Spinner spnrSelectSubDistrict211,
      @NonNull Spinner spnrSelectVillage211, @NonNull TextView tvAgencyName421,
      @NonNull TextView tvBuyerName4245, @NonNull TextView tvDistrictName421,
      @NonNull TextView tvStateName421, @NonNull TextView tvSubDistrict421,
      @NonNull TextView tvVillage421, @NonNull TextView txtAgencyName421,
      @NonNull TextView txtDistrictName421, @NonNull TextView txtStateName421) {
    this.rootView = rootView;
    this.btttnUpdate421 = btttnUpdate421;
    this.spnrSelectSubDistrict211 = spnrSelectSubDistrict211;
    this.spnrSelectVillage211 = spnrSelectVillage211;
    this.tvAgencyName421 = tvAgencyName421;
    this.tvBuyerName4245 = tvBuyerName4245;
    this.tvDistrictName421 = tvDistrictName421;
    this.tvStateName421 = tvStateName421;
    this.tvSubDistrict421 = tvSubDistrict421;
    this.tvVillage421 = tvVillage421;
    this.txtAgencyName421 = txtAgencyName421;
    this.txtDistrictName421 = txtDistrictName421;
    this.txtStateName421 = txtStateName421;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateLgdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateLgdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the layout root rather than the parent; attaching
    // is handled by the branch below.
    View root = inflater.inflate(R.layout.activity_update_lgd_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateLgdDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: if spnr_select_village211 is missing, btttn_Update421 and
    // spnr_select_subDistrict211 are found, id holds R.id.spnr_select_village211 at the break, and
    // the nine TextView ids are never searched.
    missingId: {
      id = R.id.btttn_Update421;
      // findChildViewById returns null when no child has the id; a view that exists with the id
      // but has another class throws ClassCastException at this assignment instead.
      AppCompatButton btttnUpdate421 = ViewBindings.findChildViewById(rootView, id);
      if (btttnUpdate421 == null) {
        break missingId;
      }

      id = R.id.spnr_select_subDistrict211;
      Spinner spnrSelectSubDistrict211 = ViewBindings.findChildViewById(rootView, id);
      if (spnrSelectSubDistrict211 == null) {
        break missingId;
      }

      id = R.id.spnr_select_village211;
      Spinner spnrSelectVillage211 = ViewBindings.findChildViewById(rootView, id);
      if (spnrSelectVillage211 == null) {
        break missingId;
      }

      id = R.id.tv_agencyName421;
      TextView tvAgencyName421 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName421 == null) {
        break missingId;
      }

      id = R.id.tv_buyerName4245;
      TextView tvBuyerName4245 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName4245 == null) {
        break missingId;
      }

      // The resource id uses a capital D, R.id.tv_DistrictName421, while the field is
      // tvDistrictName421; renaming the id in the layout means changing this lookup to match.
      id = R.id.tv_DistrictName421;
      TextView tvDistrictName421 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictName421 == null) {
        break missingId;
      }

      id = R.id.tv_stateName421;
      TextView tvStateName421 = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName421 == null) {
        break missingId;
      }

      id = R.id.tv_sub_district421;
      TextView tvSubDistrict421 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDistrict421 == null) {
        break missingId;
      }

      id = R.id.tv_village421;
      TextView tvVillage421 = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage421 == null) {
        break missingId;
      }

      id = R.id.txt_agencyName421;
      TextView txtAgencyName421 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgencyName421 == null) {
        break missingId;
      }

      id = R.id.txt_DistrictName421;
      TextView txtDistrictName421 = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrictName421 == null) {
        break missingId;
      }

      id = R.id.txt_stateName421;
      TextView txtStateName421 = ViewBindings.findChildViewById(rootView, id);
      if (txtStateName421 == null) {
        break missingId;
      }

      // Reached only when every one of the twelve lookups succeeded; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityUpdateLgdDetailsBinding((LinearLayout) rootView, btttnUpdate421,
          spnrSelectSubDistrict211, spnrSelectVillage211, tvAgencyName421, tvBuyerName4245,
          tvDistrictName421, tvStateName421, tvSubDistrict421, tvVillage421, txtAgencyName421,
          txtDistrictName421, txtStateName421);
    }
    // getResourceName turns the id left by the break into its full resource name for the message;
    // if the id is unknown to these resources it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
