/*
 * Wraps the inflated activity_show_summary_view layout and exposes its child views as typed final
 * fields, so callers need no lookups of their own. Both inflate overloads load the layout and pass
 * its root to bind. Bind looks up each child by id in a fixed order and hands the results to the
 * private constructor. If any lookup returns null, bind stops at that view and throws with its
 * resource name, so a binding exists only when every field was found.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

/**
 * All view fields are final and set once in the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class ActivityShowSummaryViewBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the ViewBinding method that returns the top-level
   * view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btttnProcedd25;

  @NonNull
  public final Button btttnRegiterNewLand25;

  @NonNull
  public final LinearLayout layoutFertilizerRequirement;

  @NonNull
  public final LinearLayout layoutMainContainer;

  @NonNull
  public final LinearLayout layoutPurchaseHistory;

  @NonNull
  public final TextView tvDAPPurchased;

  @NonNull
  public final TextView tvDAPRequirement;

  @NonNull
  public final TextView tvFertilizerTitle;

  @NonNull
  public final TextView tvMOPPurchased;

  @NonNull
  public final TextView tvMOPRequirement;

  @NonNull
  public final TextView tvNPKSPurchased;

  @NonNull
  public final TextView tvNpksRequirement;

  @NonNull
  public final TextView tvPurchaseHistoryTitle;

  @NonNull
  public final TextView tvSSPPurchased;

  @NonNull
  public final TextView tvSspRequirement;

  @NonNull
  public final TextView tvUreaPurchased;

  @NonNull
  public final TextView tvUreaRequirement;

  /**
   * Typed as the app's CustomTextView rather than TextView, so the view found at txt_land_dec must
   * be that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomTextView txtLandDec;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ActivityShowSummaryViewBinding(@NonNull LinearLayout rootView, @NonNull Button btttnProcedd25,
      @NonNull Button btttnRegiterNewLand25, @NonNull LinearLayout layoutFertilizerRequirement,
      @NonNull LinearLayout layoutMainContainer, @NonNull LinearLayout layoutPurchaseHistory,
      @NonNull TextView tvDAPPurchased, @NonNull TextView tvDAPRequirement,
      @NonNull TextView tvFertilizerTitle, @NonNull TextView tvMOPPurchased,
      @NonNull TextView tvMOPRequirement, @NonNull TextView tvNPKSPurchased,
      @NonNull TextView tvNpksRequirement, @NonNull TextView tvPurchaseHistoryTitle,
      @NonNull TextView tvSSPPurchased, @NonNull TextView tvSspRequirement,
      @NonNull TextView tvUreaPurchased, @NonNull TextView tvUreaRequirement,
      @NonNull CustomTextView txtLandDec) {
    this.rootView = rootView;
    this.btttnProcedd25 = btttnProcedd25;
    this.btttnRegiterNewLand25 = btttnRegiterNewLand25;
    this.layoutFertilizerRequirement = layoutFertilizerRequirement;
    this.layoutMainContainer = layoutMainContainer;
    this.layoutPurchaseHistory = layoutPurchaseHistory;
    this.tvDAPPurchased = tvDAPPurchased;
    this.tvDAPRequirement = tvDAPRequirement;
    this.tvFertilizerTitle = tvFertilizerTitle;
    this.tvMOPPurchased = tvMOPPurchased;
    this.tvMOPRequirement = tvMOPRequirement;
    this.tvNPKSPurchased = tvNPKSPurchased;
    this.tvNpksRequirement = tvNpksRequirement;
    this.tvPurchaseHistoryTitle = tvPurchaseHistoryTitle;
    this.tvSSPPurchased = tvSSPPurchased;
    this.tvSspRequirement = tvSspRequirement;
    this.tvUreaPurchased = tvUreaPurchased;
    this.tvUreaRequirement = tvUreaRequirement;
    this.txtLandDec = txtLandDec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // is still passed so the root's layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.activity_show_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same missing-view check applies whether this class
    // inflated the layout or the caller supplied the tree.
    return bind(root);
  }

  /**
   * Binds to an already inflated view tree. Each step stores the id before it searches, so when a
   * lookup returns null the break leaves id holding exactly that view's id. The order of the steps
   * therefore decides which view is reported when several are absent.
   */
  @NonNull
  public static ActivityShowSummaryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked first, so if every view is missing the error names btttn_Procedd25.
      id = R.id.btttn_Procedd25;
      Button btttnProcedd25 = ViewBindings.findChildViewById(rootView, id);
      if (btttnProcedd25 == null) {
        break missingId;
      }

      id = R.id.btttn_regiter_new_land25;
      Button btttnRegiterNewLand25 = ViewBindings.findChildViewById(rootView, id);
      if (btttnRegiterNewLand25 == null) {
        break missingId;
      }

      id = R.id.layoutFertilizerRequirement;
      LinearLayout layoutFertilizerRequirement = ViewBindings.findChildViewById(rootView, id);
      if (layoutFertilizerRequirement == null) {
        break missingId;
      }

      id = R.id.layoutMainContainer;
      LinearLayout layoutMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainContainer == null) {
        break missingId;
      }

      id = R.id.layout_Purchase_History;
      LinearLayout layoutPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tv_DAP_purchased;
      TextView tvDAPPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvDAPPurchased == null) {
        break missingId;
      }

      id = R.id.tv_DAP_Requirement;
      TextView tvDAPRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvDAPRequirement == null) {
        break missingId;
      }

      id = R.id.tvFertilizerTitle;
      TextView tvFertilizerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilizerTitle == null) {
        break missingId;
      }

      id = R.id.tv_MOP_purchased;
      TextView tvMOPPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvMOPPurchased == null) {
        break missingId;
      }

      id = R.id.tv_MOP_Requirement;
      TextView tvMOPRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvMOPRequirement == null) {
        break missingId;
      }

      id = R.id.tv_NPKS_purchased;
      TextView tvNPKSPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvNPKSPurchased == null) {
        break missingId;
      }

      id = R.id.tv_npks_Requirement;
      TextView tvNpksRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvNpksRequirement == null) {
        break missingId;
      }

      id = R.id.tv_Purchase_History_title;
      TextView tvPurchaseHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_SSP_purchased;
      TextView tvSSPPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvSSPPurchased == null) {
        break missingId;
      }

      id = R.id.tv_ssp_Requirement;
      TextView tvSspRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvSspRequirement == null) {
        break missingId;
      }

      id = R.id.tv_Urea_purchased;
      TextView tvUreaPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvUreaPurchased == null) {
        break missingId;
      }

      id = R.id.tv_Urea_Requirement;
      TextView tvUreaRequirement = ViewBindings.findChildViewById(rootView, id);
      if (tvUreaRequirement == null) {
        break missingId;
      }

      id = R.id.txt_land_dec;
      CustomTextView txtLandDec = ViewBindings.findChildViewById(rootView, id);
      if (txtLandDec == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast requires the root view itself
      // to be a LinearLayout.
      return new ActivityShowSummaryViewBinding((LinearLayout) rootView, btttnProcedd25,
          btttnRegiterNewLand25, layoutFertilizerRequirement, layoutMainContainer,
          layoutPurchaseHistory, tvDAPPurchased, tvDAPRequirement, tvFertilizerTitle,
          tvMOPPurchased, tvMOPRequirement, tvNPKSPurchased, tvNpksRequirement,
          tvPurchaseHistoryTitle, tvSSPPurchased, tvSspRequirement, tvUreaPurchased,
          tvUreaRequirement, txtLandDec);
    }
    // Turns the numeric id into its full resource name, in the package:id/name form, so the
    // message names the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
