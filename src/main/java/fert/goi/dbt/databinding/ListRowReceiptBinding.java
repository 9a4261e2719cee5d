/*
 * Holds direct references to the four TextViews of the list_row_receipt layout, whose root is a
 * LinearLayout, so a row can be filled without repeated id lookups. Both inflate overloads end in
 * bind, which searches the root's descendants for each id in a fixed order. It builds an instance
 * only when every view is found, and otherwise throws with the name of the first id it could not
 * find.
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

public final class ListRowReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountRecpt;

  @NonNull
  public final TextView tvProductRecpt;

  @NonNull
  public final TextView tvQuantityRecpt;

  @NonNull
  public final TextView tvUnitPriceRecpt;

  private ListRowReceiptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmountRecpt,
      @NonNull TextView tvProductRecpt, @NonNull TextView tvQuantityRecpt,
      @NonNull TextView tvUnitPriceRecpt) {
    this.rootView = rootView;
    this.tvAmountRecpt = tvAmountRecpt;
    this.tvProductRecpt = tvProductRecpt;
    this.tvQuantityRecpt = tvQuantityRecpt;
    this.tvUnitPriceRecpt = tvUnitPriceRecpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root itself, which bind needs. Parent
    // is still passed so its layout params apply, and the addView below does any attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowReceiptBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id; if
    // tv_product_recpt and tv_unit_price_recpt are both absent, only tv_product_recpt is named.
    missingId: {
      id = R.id.tv_amount_recpt;
      TextView tvAmountRecpt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRecpt == null) {
        break missingId;
      }

      id = R.id.tv_product_recpt;
      TextView tvProductRecpt = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRecpt == null) {
        break missingId;
      }

      id = R.id.tv_quantity_recpt;
      TextView tvQuantityRecpt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityRecpt == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_recpt;
      TextView tvUnitPriceRecpt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceRecpt == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListRowReceiptBinding((LinearLayout) rootView, tvAmountRecpt, tvProductRecpt,
          tvQuantityRecpt, tvUnitPriceRecpt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
