/*
 * Binds R.layout.layout_show_summary2 to one nested LinearLayout and ten text views. The text
 * views form five pairs whose IDs differ by a tv_ or tvshow_ prefix. The two-argument inflate call
 * passes through the three-argument form into bind, which resolves the eleven IDs in order and
 * either builds the binding or throws NullPointerException with the first missing ID's name. The
 * instance holds references only and fills no text itself.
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

public final class LayoutShowSummary2Binding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot. bind casts to it, so a layout with a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container within the root with its own ID. The binding holds only the container itself, not
   * any views placed in it.
   */
  @NonNull
  public final LinearLayout llCropContainer;

  @NonNull
  public final TextView tvCropname55;

  @NonNull
  public final TextView tvDistrict55;

  @NonNull
  public final TextView tvKhasraNum55;

  @NonNull
  public final TextView tvSubdistrict55;

  @NonNull
  public final TextView tvVillage55;

  /**
   * The tvshow_ views are separate objects from the tv_ views with the same suffix. For example,
   * tvshowCropName55 and tvCropname55 come from two different IDs, and writing to one leaves the
   * other unchanged.
   */
  @NonNull
  public final TextView tvshowCropName55;

  @NonNull
  public final TextView tvshowDistrict55;

  @NonNull
  public final TextView tvshowKhasraNum55;

  @NonNull
  public final TextView tvshowSubdistrict55;

  @NonNull
  public final TextView tvshowVillage55;

  /**
   * Private, and reached only from bind after every lookup has succeeded, so all eleven fields and
   * the root are non-null.
   */
  private LayoutShowSummary2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCropContainer, @NonNull TextView tvCropname55,
      @NonNull TextView tvDistrict55, @NonNull TextView tvKhasraNum55,
      @NonNull TextView tvSubdistrict55, @NonNull TextView tvVillage55,
      @NonNull TextView tvshowCropName55, @NonNull TextView tvshowDistrict55,
      @NonNull TextView tvshowKhasraNum55, @NonNull TextView tvshowSubdistrict55,
      @NonNull TextView tvshowVillage55) {
    this.rootView = rootView;
    this.llCropContainer = llCropContainer;
    this.tvCropname55 = tvCropname55;
    this.tvDistrict55 = tvDistrict55;
    this.tvKhasraNum55 = tvKhasraNum55;
    this.tvSubdistrict55 = tvSubdistrict55;
    this.tvVillage55 = tvVillage55;
    this.tvshowCropName55 = tvshowCropName55;
    this.tvshowDistrict55 = tvshowDistrict55;
    this.tvshowKhasraNum55 = tvshowKhasraNum55;
    this.tvshowSubdistrict55 = tvshowSubdistrict55;
    this.tvshowVillage55 = tvshowVillage55;
  }

  /**
   * Returns the root view given to bind, for the caller to place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching. The root gets LayoutParams only when a container later adds it.
   */
  @NonNull
  public static LayoutShowSummary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowSummary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent. The parent supplies LayoutParams, and the
    // explicit addView below attaches the view, which needs a non-null parent if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_show_summary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutShowSummary2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a null result breaks out with id naming that
    // view. If the layout lacked both tv_village55 and tvshow_village55, the first five lookups
    // would pass, id would hold R.id.tv_village55, and only that view would be reported.
    missingId: {
      id = R.id.llCropContainer;
      LinearLayout llCropContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCropContainer == null) {
        break missingId;
      }

      id = R.id.tv_cropname55;
      TextView tvCropname55 = ViewBindings.findChildViewById(rootView, id);
      if (tvCropname55 == null) {
        break missingId;
      }

      id = R.id.tv_district55;
      TextView tvDistrict55 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict55 == null) {
        break missingId;
      }

      id = R.id.tv_KhasraNum55;
      TextView tvKhasraNum55 = ViewBindings.findChildViewById(rootView, id);
      if (tvKhasraNum55 == null) {
        break missingId;
      }

      id = R.id.tv_Subdistrict55;
      TextView tvSubdistrict55 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrict55 == null) {
        break missingId;
      }

      id = R.id.tv_village55;
      TextView tvVillage55 = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage55 == null) {
        break missingId;
      }

      id = R.id.tvshow_cropName55;
      TextView tvshowCropName55 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowCropName55 == null) {
        break missingId;
      }

      id = R.id.tvshow_district55;
      TextView tvshowDistrict55 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowDistrict55 == null) {
        break missingId;
      }

      id = R.id.tvshow_KhasraNum55;
      TextView tvshowKhasraNum55 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowKhasraNum55 == null) {
        break missingId;
      }

      id = R.id.tvshow_Subdistrict55;
      TextView tvshowSubdistrict55 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowSubdistrict55 == null) {
        break missingId;
      }

      id = R.id.tvshow_village55;
      TextView tvshowVillage55 = ViewBindings.findChildViewById(rootView, id);
      if (tvshowVillage55 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. Arguments follow the constructor's
      // parameter order, and two swapped TextViews would still compile.
      return new LayoutShowSummary2Binding((LinearLayout) rootView, llCropContainer, tvCropname55,
          tvDistrict55, tvKhasraNum55, tvSubdistrict55, tvVillage55, tvshowCropName55,
          tvshowDistrict55, tvshowKhasraNum55, tvshowSubdistrict55, tvshowVillage55);
    }
    // Converts the failing ID into its full resource name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
