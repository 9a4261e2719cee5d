/*
 * Wraps the fertilizer_sale_today_report layout, which has no child views bound by id, so the
 * binding carries only its LinearLayout root. The inflate overloads create the tree and bind wraps
 * whatever root it is given.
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

public final class FertilizerSaleTodayReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FertilizerSaleTodayReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FertilizerSaleTodayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FertilizerSaleTodayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when attachToParent is true, addView does it and parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fertilizer_sale_today_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FertilizerSaleTodayReportBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so this check fails early with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FertilizerSaleTodayReportBinding((LinearLayout) rootView);
  }
}
