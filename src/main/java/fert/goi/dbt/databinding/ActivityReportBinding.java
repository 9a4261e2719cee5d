/*
 * Binds the activity_report layout's two required children, an ExpandableListView and a
 * CustomTextView, to typed fields under a LinearLayout root. inflate inflates the layout
 * unattached, adds it to the parent if asked and hands its root to bind. bind looks up each id in
 * turn and either builds the binding or throws with the name of the first missing id. It casts the
 * root to LinearLayout only after both lookups succeed.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListViewReport;

  @NonNull
  public final CustomTextView tvReport;

  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListViewReport, @NonNull CustomTextView tvReport) {
    this.rootView = rootView;
    this.expandableListViewReport = expandableListViewReport;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception below reports.
    int id;
    // If expandableListViewReport is absent, id still holds R.id.expandableListViewReport at the
    // break, tv_report is never searched, and the message names the first id.
    missingId: {
      id = R.id.expandableListViewReport;
      ExpandableListView expandableListViewReport = ViewBindings.findChildViewById(rootView, id);
      if (expandableListViewReport == null) {
        break missingId;
      }

      id = R.id.tv_report;
      CustomTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, expandableListViewReport,
          tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
