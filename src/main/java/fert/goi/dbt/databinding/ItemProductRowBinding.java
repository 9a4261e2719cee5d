/*
 * Binds the item_product_row layout, a LinearLayout holding three TextViews, to typed fields so
 * callers fill a row without their own lookups. The inflate overloads create the row, optionally
 * add it to a parent, and pass its root to bind. bind finds tvProduct, tvQty and tvUnit in that
 * order and throws a NullPointerException naming the first absent id, so a returned binding has
 * all three views.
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

public final class ItemProductRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvUnit;

  private ItemProductRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProduct,
      @NonNull TextView tvQty, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvProduct = tvProduct;
    this.tvQty = tvQty;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater; parent only gives it layout parameters, and
    // addView attaches it when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.item_product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // For example, with tvProduct present and tvQty absent, id is R.id.tvQty at the break and the
    // message names it; tvUnit is not searched.
    missingId: {
      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout throws ClassCastException here.
      return new ItemProductRowBinding((LinearLayout) rootView, tvProduct, tvQty, tvUnit);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
