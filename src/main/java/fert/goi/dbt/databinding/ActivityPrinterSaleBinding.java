/*
 * Holds the inflated activity_printer_sale layout and hands back its ConstraintLayout root through
 * getRoot. Either inflate overload funnels into bind, which also accepts a view the caller already
 * inflated; no child lookups take place.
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

public final class ActivityPrinterSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPrinterSaleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_printer_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterSaleBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check gives a named
    // error for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPrinterSaleBinding((ConstraintLayout) rootView);
  }
}
