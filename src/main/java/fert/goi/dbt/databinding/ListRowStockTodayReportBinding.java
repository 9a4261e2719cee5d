/*
 * Binds the list_row_stock_today_report layout, a LinearLayout root with eight TextViews held as
 * public final fields. Instances come only from bind, reached either directly with an existing
 * root or through an inflate overload. bind looks up all eight ids before the constructor runs, so
 * every instance has all its fields non-null. A layout missing any of them makes bind throw a
 * NullPointerException naming the first absent id in lookup order.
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

public final class ListRowStockTodayReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClosingBalancee;

  @NonNull
  public final TextView tvCompanyy;

  @NonNull
  public final TextView tvOpenBalacee;

  @NonNull
  public final TextView tvPlantt;

  @NonNull
  public final TextView tvProductt;

  @NonNull
  public final TextView tvReceivedQtyy;

  @NonNull
  public final TextView tvSalee;

  @NonNull
  public final TextView tvTotalQtyy;

  private ListRowStockTodayReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClosingBalancee, @NonNull TextView tvCompanyy,
      @NonNull TextView tvOpenBalacee, @NonNull TextView tvPlantt, @NonNull TextView tvProductt,
      @NonNull TextView tvReceivedQtyy, @NonNull TextView tvSalee, @NonNull TextView tvTotalQtyy) {
    this.rootView = rootView;
    this.tvClosingBalancee = tvClosingBalancee;
    this.tvCompanyy = tvCompanyy;
    this.tvOpenBalacee = tvOpenBalacee;
    this.tvPlantt = tvPlantt;
    this.tvProductt = tvProductt;
    this.tvReceivedQtyy = tvReceivedQtyy;
    this.tvSalee = tvSalee;
    this.tvTotalQtyy = tvTotalQtyy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowStockTodayReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached, with no parent to
    // supply layout params, and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowStockTodayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the inflated root and lets the parent shape its layout
    // params. Attaching is done separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_row_stock_today_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowStockTodayReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookup order is tv_closingBalancee, tv_companyy, tv_openBalacee, tv_plantt, tv_productt,
    // tv_receivedQtyy, tv_salee, tv_totalQtyy. If both tv_openBalacee and tv_salee are missing,
    // the exception names tv_openBalacee and no later lookup runs.
    missingId: {
      id = R.id.tv_closingBalancee;
      TextView tvClosingBalancee = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingBalancee == null) {
        break missingId;
      }

      id = R.id.tv_companyy;
      TextView tvCompanyy = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyy == null) {
        break missingId;
      }

      id = R.id.tv_openBalacee;
      TextView tvOpenBalacee = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBalacee == null) {
        break missingId;
      }

      id = R.id.tv_plantt;
      TextView tvPlantt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantt == null) {
        break missingId;
      }

      id = R.id.tv_productt;
      TextView tvProductt = ViewBindings.findChildViewById(rootView, id);
      if (tvProductt == null) {
        break missingId;
      }

      id = R.id.tv_receivedQtyy;
      TextView tvReceivedQtyy = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedQtyy == null) {
        break missingId;
      }

      id = R.id.tv_salee;
      TextView tvSalee = ViewBindings.findChildViewById(rootView, id);
      if (tvSalee == null) {
        break missingId;
      }

      id = R.id.tv_totalQtyy;
      TextView tvTotalQtyy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQtyy == null) {
        break missingId;
      }

      // The root passed here is the same view the ids were searched under; the cast requires it to
      // be a LinearLayout.
      return new ListRowStockTodayReportBinding((LinearLayout) rootView, tvClosingBalancee,
          tvCompanyy, tvOpenBalacee, tvPlantt, tvProductt, tvReceivedQtyy, tvSalee, tvTotalQtyy);
    }
    // getResourceName gives a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
