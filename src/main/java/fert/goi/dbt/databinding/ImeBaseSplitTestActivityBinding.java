/*
 * Wraps the ime_base_split_test_activity layout, which has no child views bound by id, so the
 * binding exposes just its LinearLayout root. inflate creates the view tree and bind wraps it.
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

public final class ImeBaseSplitTestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImeBaseSplitTestActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImeBaseSplitTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImeBaseSplitTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; addView attaches it, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.ime_base_split_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImeBaseSplitTestActivityBinding bind(@NonNull View rootView) {
    // @NonNull does not guard at run time, so a null root is rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImeBaseSplitTestActivityBinding((LinearLayout) rootView);
  }
}
