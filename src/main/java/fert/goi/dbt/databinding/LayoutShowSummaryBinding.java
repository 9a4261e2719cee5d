/*
 * Holds typed references to fifteen descendants of the layout_show_summary layout, whose root is a
 * LinearLayout: two LinearLayouts and thirteen TextViews. Both inflate overloads inflate that
 * layout and pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves the IDs in a fixed order and either returns a populated instance or throws at the first
 * absent view, so every public field of an existing instance is non-null. The references are final
 * and keep pointing into the tree that was bound.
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

public final class LayoutShowSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCropList54;

  @NonNull
  public final LinearLayout layoutEligibilityList;

  @NonNull
  public final TextView tvCropname54;

  @NonNull
  public final TextView tvDistrict54;

  @NonNull
  public final TextView tvEligibilityHeading;

  @NonNull
  public final TextView tvKhasraNum54;

  @NonNull
  public final TextView tvPlotId54;

  @NonNull
  public final TextView tvSubdistrict54;

  @NonNull
  public final TextView tvVillage54;

  @NonNull
  public final TextView tvshowDistrict54;

  @NonNull
  public final TextView tvshowKhasraNum54;

  @NonNull
  public final TextView tvshowLandAreaAcres54;

  @NonNull
  public final TextView tvshowPlotId54;

  @NonNull
  public final TextView tvshowSubdistrict54;

  @NonNull
  public final TextView tvshowVillage54;

  /**
   * Private so only bind creates instances, and only after every argument was found; each argument
   * goes to the field of the same name.
   */
  private LayoutShowSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCropList54, @NonNull LinearLayout layoutEligibilityList,
      @NonNull TextView tvCropname54, @NonNull TextView tvDistrict54,
      @NonNull TextView tvEligibilityHeading, @NonNull TextView tvKhasraNum54,
      @NonNull TextView tvPlotId54, @NonNull TextView tvSubdistrict54, @NonNull TextView tvVillage54,
      @NonNull TextView tvshowDistrict54, @NonNull TextView tvshowKhasraNum54,
      @NonNull TextView tvshowLandAreaAcres54, @NonNull TextView tvshowPlotId54,
      @NonNull TextView tvshowSubdistrict54, @NonNull TextView tvshowVillage54) {
    this.rootView = rootView;
    this.layoutCropList54 = layoutCropList54;
    this.layoutEligibilityList = layoutEligibilityList;
    this.tvCropname54 = tvCropname54;
    this.tvDistrict54 = tvDistrict54;
    this.tvEligibilityHeading = tvEligibilityHeading;
    this.tvKhasraNum54 = tvKhasraNum54;
    this.tvPlotId54 = tvPlotId54;
    this.tvSubdistrict54 = tvSubdistrict54;
    this.tvVillage54 = tvVillage54;
    this.tvshowDistrict54 = tvshowDistrict54;
    this.tvshowKhasraNum54 = tvshowKhasraNum54;
    this.tvshowLandAreaAcres54 = tvshowLandAreaAcres54;
    this.tvshowPlotId54 = tvshowPlotId54;
    this.tvshowSubdistrict54 = tvshowSubdistrict54;
    this.tvshowVillage54 = tvshowVillage54;
  }

  /**
   * Returns the view given to bind; for an inflated binding that is the new root, whether or not
   * it was attached.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make inflate return parent, and bind would then
    // search the parent instead of the new root; parent is still passed so the root's layout
    // attributes become LayoutParams for that container.
    View root = inflater.inflate(R.layout.layout_show_summary, parent, false);
    // Attaching here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order and the first null stops the search, so if both tv_district54
   * and tvshow_village54 are missing, only tv_district54 is reported.
   */
  @NonNull
  public static LayoutShowSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A full pass returns from inside the block, so control reaches the code after it only through
    // a break, with id set to the failed lookup.
    missingId: {
      id = R.id.layoutCropList54;
      // findChildViewById searches the children of rootView and their subtrees, so an ID placed on
      // rootView itself is not matched.
      LinearLayout layoutCropList54 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCropList54 == null) {
        break missingId;
      }

      id = R.id.layoutEligibilityList;
      LinearLayout layoutEligibilityList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEligibilityList == null) {
        break missingId;
      }

      id = R.id.tv_cropname54;
      TextView tvCropname54 = ViewBindings.findChildViewById(rootView, id);
      if (tvCropname54 == null) {
        break missingId;
      }

      id = R.id.tv_district54;
      TextView tvDistrict54 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict54 == null) {
        break missingId;
      }

      id = R.id.tvEligibilityHeading;
      TextView tvEligibilityHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvEligibilityHeading == null) {
        break missingId;
      }

      id = R.id.tv_KhasraNum54;
      TextView tvKhasraNum54 = ViewBindings.findChildViewById(rootView, id);
      if (tvKhasraNum54 == null) {
        break missingId;
      }

      id = R.id.tv_plotId54;
      TextView tvPlotId54 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotId54 == null) {
        break missingId;
      }

      id = R.id.tv_Subdistrict54;
      TextView tvSubdistrict54 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrict54 == null) {
        break missingId;
      }

      id = R.id.tv_village54;
      TextView tvVillage54 = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage54 == null) {
        break missingId;
      }

      id = R.id.tvshow_district54;
      TextView tvshowDistrict54 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowDistrict54 == null) {
        break missingId;
      }

      id = R.id.tvshow_KhasraNum54;
      TextView tvshowKhasraNum54 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowKhasraNum54 == null) {
        break missingId;
      }

      id = R.id.tvshow_LandAreaAcres54;
      TextView tvshowLandAreaAcres54 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowLandAreaAcres54 == null) {
        break missingId;
      }

      id = R.id.tvshow_plotId54;
      TextView tvshowPlotId54 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowPlotId54 == null) {
        break missingId;
      }

      id = R.id.tvshow_Subdistrict54;
      TextView tvshowSubdistrict54 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowSubdistrict54 == null) {
        break missingId;
      }

      id = R.id.tvshow_village54;
      TextView tvshowVillage54 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowVillage54 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      return new LayoutShowSummaryBinding((LinearLayout) rootView, layoutCropList54,
          layoutEligibilityList, tvCropname54, tvDistrict54, tvEligibilityHeading, tvKhasraNum54,
          tvPlotId54, tvSubdistrict54, tvVillage54, tvshowDistrict54, tvshowKhasraNum54,
          tvshowLandAreaAcres54, tvshowPlotId54, tvshowSubdistrict54, tvshowVillage54);
    }
    // For a missing tv_plotId54 this gives a name of the form package:id/tv_plotId54, so the
    // message names the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a partially bound instance never reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
