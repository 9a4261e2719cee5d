/*
 * Wraps the activity_print_u_s_b_sale layout in a typed holder that exposes only its
 * ConstraintLayout root. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere; no child views are looked up.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fert.goi.dbt.R;

public final class ActivityPrintUSBSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPrintUSBSaleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintUSBSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintUSBSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply; attaching is left to the flag below,
    // the only place parent is dereferenced.
    View root = inflater.inflate(R.layout.activity_print_u_s_b_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintUSBSaleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityPrintUSBSaleBinding((ConstraintLayout) rootView);
  }
}
