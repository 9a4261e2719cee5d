/*
 * Wraps the select_dialog_multichoice_material layout, whose root is a single CheckedTextView.
 * bind checks that the root is not null and casts it, with no child lookups. The same view is
 * stored as both the root and text1. Both inflate overloads end in bind.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fert.goi.dbt.R;

public final class SelectDialogMultichoiceMaterialBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SelectDialogMultichoiceMaterialBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogMultichoiceMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogMultichoiceMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the CheckedTextView, not a parent, reaches bind. If attaching is
    // requested, parent must not be null.
    View root = inflater.inflate(R.layout.select_dialog_multichoice_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogMultichoiceMaterialBinding bind(@NonNull View rootView) {
    // Rejects a null view up front with a NullPointerException naming the parameter, rather than
    // failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a CheckedTextView throws ClassCastException here. On success rootView
    // and text1 hold the same object.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SelectDialogMultichoiceMaterialBinding((CheckedTextView) rootView, text1);
  }
}
