/*
 * Wraps activity_renratra, whose only exposed view is its LinearLayout root, available both as
 * getRoot and as the public main field. The inflate overloads inflate and delegate to bind, and
 * bind does no child lookups: it only checks for null and casts.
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

/**
 * Binding for activity_renratra. This layout has no child views to look up, only its root.
 */
public final class ActivityRenratraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  private ActivityRenratraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenratraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenratraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done by hand; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_renratra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenratraBinding bind(@NonNull View rootView) {
    // This explicit check makes a null rootView fail with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and the root are the same object, so both fields refer to one view; a root that is not
    // a LinearLayout throws ClassCastException here.
    LinearLayout main = (LinearLayout) rootView;

    return new ActivityRenratraBinding((LinearLayout) rootView, main);
  }
}
