/*
 * Binds the list_row_single_order layout, exposing its three TextViews as final fields alongside
 * the LinearLayout root returned by getRoot. The inflate overloads create the views and hand the
 * root to bind. bind resolves the three ids in turn and throws on the first one it cannot find.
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

public final class ListRowSingleOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPllant;

  @NonNull
  public final TextView tvProdduct;

  @NonNull
  public final TextView tvQunttiy;

  private ListRowSingleOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPllant,
      @NonNull TextView tvProdduct, @NonNull TextView tvQunttiy) {
    this.rootView = rootView;
    this.tvPllant = tvPllant;
    this.tvProdduct = tvProdduct;
    this.tvQunttiy = tvQunttiy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSingleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the new root and consults parent only for layout params. The
    // addView below attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_single_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowSingleOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If tv_pllant is present but tv_prodduct is absent, the break leaves id set to tv_prodduct
    // and tv_qunttiy is never looked up.
    missingId: {
      id = R.id.tv_pllant;
      TextView tvPllant = ViewBindings.findChildViewById(rootView, id);
      if (tvPllant == null) {
        break missingId;
      }

      id = R.id.tv_prodduct;
      TextView tvProdduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProdduct == null) {
        break missingId;
      }

      id = R.id.tv_qunttiy;
      TextView tvQunttiy = ViewBindings.findChildViewById(rootView, id);
      if (tvQunttiy == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ListRowSingleOrderBinding((LinearLayout) rootView, tvPllant, tvProdduct,
          tvQunttiy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
