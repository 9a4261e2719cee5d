/*
 * Binds the clock layout: a LinearLayout root with one required TextView, tvDateTime. inflate
 * builds the tree and passes it to bind, which looks the child up and either wraps both views or
 * throws naming the missing ID.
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

public final class ClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  private ClockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is added by addView rather than by
   * the inflater.
   */
  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockBinding bind(@NonNull View rootView) {
    // With a single child, a direct null check replaces the labeled block used where several views
    // are looked up.
    TextView tvDateTime = ViewBindings.findChildViewById(rootView, R.id.tvDateTime);
    if (tvDateTime == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.tvDateTime)));
    }

    // The cast assumes the clock layout's root is a LinearLayout.
    return new ClockBinding((LinearLayout) rootView, tvDateTime);
  }
}
