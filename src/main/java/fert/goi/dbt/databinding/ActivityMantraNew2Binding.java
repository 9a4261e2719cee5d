/*
 * Binds the activity_mantra_new2 layout, whose only bound view is its root LinearLayout. inflate
 * inflates the layout and passes its root to bind. bind performs no child lookups.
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

public final class ActivityMantraNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  private ActivityMantraNew2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMantraNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMantraNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; addView attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.activity_mantra_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMantraNew2Binding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root view itself, so main and getRoot() return the same object.
    LinearLayout main = (LinearLayout) rootView;

    return new ActivityMantraNew2Binding((LinearLayout) rootView, main);
  }
}
