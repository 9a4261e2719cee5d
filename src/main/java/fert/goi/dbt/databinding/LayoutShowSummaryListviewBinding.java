/*
 * Binds a layout with a LinearLayout root to one Button, one LinearLayout and one TextView found
 * among its descendants. Both inflate overloads inflate the layout without attaching it and pass
 * the root to bind, which returns an instance only when all three IDs are found.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class LayoutShowSummaryListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitAllFinally54;

  @NonNull
  public final LinearLayout layoutContainerSummary;

  @NonNull
  public final TextView tvLandAndCropSummary54;

  /**
   * Private, so instances come only from bind and all three fields are non-null.
   */
  private LayoutShowSummaryListviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitAllFinally54, @NonNull LinearLayout layoutContainerSummary,
      @NonNull TextView tvLandAndCropSummary54) {
    this.rootView = rootView;
    this.btnSubmitAllFinally54 = btnSubmitAllFinally54;
    this.layoutContainerSummary = layoutContainerSummary;
    this.tvLandAndCropSummary54 = tvLandAndCropSummary54;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowSummaryListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowSummaryListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is what bind searches;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_show_summary_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowSummaryListviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run button first, container second, text view last; the first null breaks out with
    // id naming that view, so a missing layoutContainerSummary is reported even if
    // tv_LandAndCropSummary54 is missing too.
    missingId: {
      id = R.id.btn_submitAllFinally54;
      Button btnSubmitAllFinally54 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAllFinally54 == null) {
        break missingId;
      }

      id = R.id.layoutContainerSummary;
      LinearLayout layoutContainerSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerSummary == null) {
        break missingId;
      }

      id = R.id.tv_LandAndCropSummary54;
      TextView tvLandAndCropSummary54 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandAndCropSummary54 == null) {
        break missingId;
      }

      return new LayoutShowSummaryListviewBinding((LinearLayout) rootView, btnSubmitAllFinally54,
          layoutContainerSummary, tvLandAndCropSummary54);
    }
    // This line is reached only through a break above; it converts id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
