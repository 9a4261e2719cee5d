/*
 * Binds the list_row_shr layout, a LinearLayout root with nine TextViews arranged as three sets of
 * tvDoseKg, tvFertNamee and tvUnitYourReqrment, suffixed 1 to 3. Callers get an instance from one
 * of the inflate overloads or by passing an already-inflated root to bind. bind resolves all nine
 * ids before constructing anything, so a binding never exists with a missing view. The first
 * absent id ends the search with a NullPointerException naming it.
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

public final class ListRowShrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDoseKg1;

  @NonNull
  public final TextView tvDoseKg2;

  @NonNull
  public final TextView tvDoseKg3;

  @NonNull
  public final TextView tvFertNamee1;

  @NonNull
  public final TextView tvFertNamee2;

  @NonNull
  public final TextView tvFertNamee3;

  @NonNull
  public final TextView tvUnitYourReqrment1;

  @NonNull
  public final TextView tvUnitYourReqrment2;

  @NonNull
  public final TextView tvUnitYourReqrment3;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ListRowShrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDoseKg1,
      @NonNull TextView tvDoseKg2, @NonNull TextView tvDoseKg3, @NonNull TextView tvFertNamee1,
      @NonNull TextView tvFertNamee2, @NonNull TextView tvFertNamee3,
      @NonNull TextView tvUnitYourReqrment1, @NonNull TextView tvUnitYourReqrment2,
      @NonNull TextView tvUnitYourReqrment3) {
    this.rootView = rootView;
    this.tvDoseKg1 = tvDoseKg1;
    this.tvDoseKg2 = tvDoseKg2;
    this.tvDoseKg3 = tvDoseKg3;
    this.tvFertNamee1 = tvFertNamee1;
    this.tvFertNamee2 = tvFertNamee2;
    this.tvFertNamee3 = tvFertNamee3;
    this.tvUnitYourReqrment1 = tvUnitYourReqrment1;
    this.tvUnitYourReqrment2 = tvUnitYourReqrment2;
    this.tvUnitYourReqrment3 = tvUnitYourReqrment3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowShrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller then places
    // getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowShrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because the attach flag is fixed to false here;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.list_row_shr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowShrBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups follow name order, not set number: all three tv_dose_kg ids come first, then
    // tv_fert_namee, then tv_unit_your_reqrment. So if tv_dose_kg3 and tv_fert_namee1 are both
    // missing, the exception names tv_dose_kg3.
    missingId: {
      id = R.id.tv_dose_kg1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      TextView tvDoseKg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoseKg1 == null) {
        break missingId;
      }

      id = R.id.tv_dose_kg2;
      TextView tvDoseKg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoseKg2 == null) {
        break missingId;
      }

      id = R.id.tv_dose_kg3;
      TextView tvDoseKg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoseKg3 == null) {
        break missingId;
      }

      id = R.id.tv_fert_namee1;
      TextView tvFertNamee1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFertNamee1 == null) {
        break missingId;
      }

      id = R.id.tv_fert_namee2;
      TextView tvFertNamee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFertNamee2 == null) {
        break missingId;
      }

      id = R.id.tv_fert_namee3;
      TextView tvFertNamee3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFertNamee3 == null) {
        break missingId;
      }

      id = R.id.tv_unit_your_reqrment1;
      TextView tvUnitYourReqrment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitYourReqrment1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_your_reqrment2;
      TextView tvUnitYourReqrment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitYourReqrment2 == null) {
        break missingId;
      }

      id = R.id.tv_unit_your_reqrment3;
      TextView tvUnitYourReqrment3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitYourReqrment3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two of these TextViews
      // would still compile but wire the wrong field.
      return new ListRowShrBinding((LinearLayout) rootView, tvDoseKg1, tvDoseKg2, tvDoseKg3,
          tvFertNamee1, tvFertNamee2, tvFertNamee3, tvUnitYourReqrment1, tvUnitYourReqrment2,
          tvUnitYourReqrment3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
