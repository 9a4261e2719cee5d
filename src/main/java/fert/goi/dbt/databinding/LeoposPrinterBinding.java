/*
 * Gives typed access to a LinearLayout root holding one Button. The inflate overloads create this
 * tree, or bind wraps an existing one; bind looks the button up and hands it to the private
 * constructor.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class LeoposPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button LeoposPrintBTN;

  private LeoposPrinterBinding(@NonNull LinearLayout rootView, @NonNull Button LeoposPrintBTN) {
    this.rootView = rootView;
    this.LeoposPrintBTN = LeoposPrintBTN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeoposPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeoposPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. addView below does the attaching, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.leopos_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeoposPrinterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.LeoposPrintBTN;
      Button LeoposPrintBTN = ViewBindings.findChildViewById(rootView, id);
      if (LeoposPrintBTN == null) {
        break missingId;
      }

      // With a single lookup, reaching here means the button exists, but a root that is not a
      // LinearLayout still fails at the cast.
      return new LeoposPrinterBinding((LinearLayout) rootView, LeoposPrintBTN);
    }
    // getResourceName turns the ID into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
