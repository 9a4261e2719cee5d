/*
 * Binds the activity_skip_soil_health_card_and_make_sale_to_manufacturer layout and exposes three
 * child LinearLayouts as final fields beside the private root. The inflate overloads load the
 * layout and pass it to bind. Bind finds each child by id in turn and throws with the resource
 * name of the first one that is absent. Instances come only from bind, so every field is set
 * whenever one exists.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivitySkipSoilHealthCardAndMakeSaleToManufacturerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetailsOfTheSaleEntered55;

  @NonNull
  public final LinearLayout llStockAvailabilityy;

  @NonNull
  public final LinearLayout llStockList55;

  /**
   * Private; bind calls it only after all three lookups have returned non-null views.
   */
  private ActivitySkipSoilHealthCardAndMakeSaleToManufacturerBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout llDetailsOfTheSaleEntered55,
      @NonNull LinearLayout llStockAvailabilityy, @NonNull LinearLayout llStockList55) {
    this.rootView = rootView;
    this.llDetailsOfTheSaleEntered55 = llDetailsOfTheSaleEntered55;
    this.llStockAvailabilityy = llStockAvailabilityy;
    this.llStockList55 = llStockList55;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkipSoilHealthCardAndMakeSaleToManufacturerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkipSoilHealthCardAndMakeSaleToManufacturerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens below through addView,
    // while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_skip_soil_health_card_and_make_sale_to_manufacturer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id being searched is recorded before each lookup, so a break after a null result reports
   * that view. With all three children missing, the message names ll_detailsOfTheSaleEntered55
   * because it is checked first.
   */
  @NonNull
  public static ActivitySkipSoilHealthCardAndMakeSaleToManufacturerBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_detailsOfTheSaleEntered55;
      LinearLayout llDetailsOfTheSaleEntered55 = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsOfTheSaleEntered55 == null) {
        break missingId;
      }

      id = R.id.ll_stockAvailabilityy;
      LinearLayout llStockAvailabilityy = ViewBindings.findChildViewById(rootView, id);
      if (llStockAvailabilityy == null) {
        break missingId;
      }

      id = R.id.ll_stockList55;
      LinearLayout llStockList55 = ViewBindings.findChildViewById(rootView, id);
      if (llStockList55 == null) {
        break missingId;
      }

      // The cast means bind requires the layout's top-level element to be a LinearLayout.
      return new ActivitySkipSoilHealthCardAndMakeSaleToManufacturerBinding((LinearLayout) rootView,
          llDetailsOfTheSaleEntered55, llStockAvailabilityy, llStockList55);
    }
    // Reached only when a required child is missing; the method then throws rather than returning
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
