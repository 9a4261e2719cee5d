/*
 * Binds the activity_onboarding_fragment2 layout, keeping only its root LinearLayout. inflate
 * inflates the layout and hands its root to bind. bind checks the root for null and casts it, with
 * no child lookups.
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

public final class ActivityOnboardingFragment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores only the root view, as no child of this layout is bound to a field.
   */
  private ActivityOnboardingFragment2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the layout's own root; attachment happens only through the
    // explicit addView.
    View root = inflater.inflate(R.layout.activity_onboarding_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingFragment2Binding bind(@NonNull View rootView) {
    // A null root fails immediately with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityOnboardingFragment2Binding((LinearLayout) rootView);
  }
}
