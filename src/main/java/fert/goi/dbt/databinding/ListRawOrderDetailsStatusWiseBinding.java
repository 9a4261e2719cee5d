/*
 * Gives typed access to a LinearLayout root holding nine TextViews. The inflate overloads create
 * that tree and hand it to bind, which looks up the nine views by ID one after another and passes
 * them to the private constructor. bind can also wrap a tree inflated elsewhere. Fields are final
 * and set once, so every reference points into the tree passed to bind.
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

public final class ListRawOrderDetailsStatusWiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyerName46;

  @NonNull
  public final TextView tvDate46;

  @NonNull
  public final TextView tvHiddenOrderId;

  @NonNull
  public final TextView tvOrderDate46;

  @NonNull
  public final TextView tvOrderId46;

  @NonNull
  public final TextView tvRbkName46;

  @NonNull
  public final TextView tvSNo46;

  @NonNull
  public final TextView tvStatus46;

  @NonNull
  public final TextView tvVillage46;

  /**
   * Private, and bind calls it only after all nine lookups have returned views.
   */
  private ListRawOrderDetailsStatusWiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuyerName46, @NonNull TextView tvDate46,
      @NonNull TextView tvHiddenOrderId, @NonNull TextView tvOrderDate46,
      @NonNull TextView tvOrderId46, @NonNull TextView tvRbkName46, @NonNull TextView tvSNo46,
      @NonNull TextView tvStatus46, @NonNull TextView tvVillage46) {
    this.rootView = rootView;
    this.tvBuyerName46 = tvBuyerName46;
    this.tvDate46 = tvDate46;
    this.tvHiddenOrderId = tvHiddenOrderId;
    this.tvOrderDate46 = tvOrderDate46;
    this.tvOrderId46 = tvOrderId46;
    this.tvRbkName46 = tvRbkName46;
    this.tvSNo46 = tvSNo46;
    this.tvStatus46 = tvStatus46;
    this.tvVillage46 = tvVillage46;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRawOrderDetailsStatusWiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRawOrderDetailsStatusWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_raw_order_details_status_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRawOrderDetailsStatusWiseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The nine lookups run in field order, each breaking on null, so only the first ID missing in
    // that order is reported, not every missing one.
    missingId: {
      id = R.id.tv_buyerName46;
      TextView tvBuyerName46 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName46 == null) {
        break missingId;
      }

      id = R.id.tv_date46;
      TextView tvDate46 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate46 == null) {
        break missingId;
      }

      // This view is required like every other child, so a layout without it fails bind.
      id = R.id.tv_hidden_orderId;
      TextView tvHiddenOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenOrderId == null) {
        break missingId;
      }

      id = R.id.tv_orderDate46;
      TextView tvOrderDate46 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate46 == null) {
        break missingId;
      }

      id = R.id.tv_orderId46;
      TextView tvOrderId46 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId46 == null) {
        break missingId;
      }

      id = R.id.tv_rbkName46;
      TextView tvRbkName46 = ViewBindings.findChildViewById(rootView, id);
      if (tvRbkName46 == null) {
        break missingId;
      }

      // A miss here means the first six lookups passed. id becomes the tv_sNo46 ID, and
      // tv_status46 and tv_village46 are never searched.
      id = R.id.tv_sNo46;
      TextView tvSNo46 = ViewBindings.findChildViewById(rootView, id);
      if (tvSNo46 == null) {
        break missingId;
      }

      id = R.id.tv_status46;
      TextView tvStatus46 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus46 == null) {
        break missingId;
      }

      id = R.id.tv_village46;
      TextView tvVillage46 = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage46 == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast then throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListRawOrderDetailsStatusWiseBinding((LinearLayout) rootView, tvBuyerName46,
          tvDate46, tvHiddenOrderId, tvOrderDate46, tvOrderId46, tvRbkName46, tvSNo46, tvStatus46,
          tvVillage46);
    }
    // id holds the failed lookup's ID, which getResourceName expands to package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
