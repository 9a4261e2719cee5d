/*
 * Binds the list_row_stock_availability layout, a LinearLayout root holding four TextViews whose
 * ids match the field names directly. inflate creates the view tree and delegates to bind. bind
 * resolves each id once, in a fixed order, and either returns a fully populated binding or throws
 * naming the first missing id.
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

public final class ListRowStockAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompName;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  private ListRowStockAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompName, @NonNull TextView tvPlantName,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.tvCompName = tvCompName;
    this.tvPlantName = tvPlantName;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag mean the root is created detached and its own layout_
    // attributes are not applied; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params, while false keeps the returned view
    // the root that bind expects.
    View root = inflater.inflate(R.layout.list_row_stock_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowStockAvailabilityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Order is tvCompName, tvPlantName, tvProductName, tvQuantity; a layout lacking both
    // tvPlantName and tvQuantity produces an exception naming only tvPlantName.
    missingId: {
      id = R.id.tvCompName;
      TextView tvCompName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompName == null) {
        break missingId;
      }

      id = R.id.tvPlantName;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      return new ListRowStockAvailabilityBinding((LinearLayout) rootView, tvCompName, tvPlantName,
          tvProductName, tvQuantity);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
