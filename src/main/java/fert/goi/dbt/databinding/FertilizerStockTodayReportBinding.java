/*
 * Wraps the fertilizer_stock_today_report layout, which has no child views bound by id, so the
 * binding holds only its LinearLayout root. inflate creates the view tree and bind wraps it
 * without any lookups.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fert.goi.dbt.R;

public final class FertilizerStockTodayReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FertilizerStockTodayReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FertilizerStockTodayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FertilizerStockTodayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment happens through addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fertilizer_stock_today_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FertilizerStockTodayReportBinding bind(@NonNull View rootView) {
    // A null root is refused here because the @NonNull annotation does not check at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FertilizerStockTodayReportBinding((LinearLayout) rootView);
  }
}
