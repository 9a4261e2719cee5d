/*
 * Binds the list_row_received_today_report layout, a LinearLayout root plus four TextViews kept as
 * final public fields so callers can set their text directly. Either inflate overload creates the
 * views and hands the root to bind. bind resolves every child by id and either returns a complete
 * binding or throws.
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

public final class ListRowReceivedTodayReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyy6;

  @NonNull
  public final TextView tvPlantt6;

  @NonNull
  public final TextView tvProductt6;

  @NonNull
  public final TextView tvReceivedQuantity6;

  private ListRowReceivedTodayReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompanyy6, @NonNull TextView tvPlantt6, @NonNull TextView tvProductt6,
      @NonNull TextView tvReceivedQuantity6) {
    this.rootView = rootView;
    this.tvCompanyy6 = tvCompanyy6;
    this.tvPlantt6 = tvPlantt6;
    this.tvProductt6 = tvProductt6;
    this.tvReceivedQuantity6 = tvReceivedQuantity6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowReceivedTodayReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied and the row starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowReceivedTodayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned View is the inflated root; attaching, when
    // asked for, happens through addView on the next line.
    View root = inflater.inflate(R.layout.list_row_received_today_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowReceivedTodayReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order tv_companyy6, tv_plantt6, tv_productt6, tv_receivedQuantity6, so
    // when several are missing the earliest in that order is the one named in the exception.
    missingId: {
      id = R.id.tv_companyy6;
      TextView tvCompanyy6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyy6 == null) {
        break missingId;
      }

      id = R.id.tv_plantt6;
      TextView tvPlantt6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantt6 == null) {
        break missingId;
      }

      id = R.id.tv_productt6;
      TextView tvProductt6 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductt6 == null) {
        break missingId;
      }

      id = R.id.tv_receivedQuantity6;
      TextView tvReceivedQuantity6 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedQuantity6 == null) {
        break missingId;
      }

      return new ListRowReceivedTodayReportBinding((LinearLayout) rootView, tvCompanyy6, tvPlantt6,
          tvProductt6, tvReceivedQuantity6);
    }
    // getResourceName yields the full package:type/entry name, which reads better in the crash
    // message than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
