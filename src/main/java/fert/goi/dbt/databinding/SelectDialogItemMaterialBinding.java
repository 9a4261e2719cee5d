/*
 * Wraps the select_dialog_item_material layout, whose root is itself a TextView. There are no
 * child lookups, so bind only rejects a null root and casts it. The root and text1 are the same
 * object. inflate builds the layout and calls bind.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fert.goi.dbt.R;

public final class SelectDialogItemMaterialBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SelectDialogItemMaterialBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind sees the TextView itself; attaching, when asked, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_dialog_item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogItemMaterialBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the parameter's name before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView. text1 and rootView then refer to
    // one view.
    TextView text1 = (TextView) rootView;

    return new SelectDialogItemMaterialBinding((TextView) rootView, text1);
  }
}
