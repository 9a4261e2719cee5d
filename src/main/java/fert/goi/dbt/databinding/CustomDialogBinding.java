/*
 * Binds the custom_dialog layout, a RelativeLayout root with one required Button, dialogButton.
 * inflate builds the view tree and hands it to bind, which finds the button below the root and
 * throws NullPointerException with the resource name if it is absent.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogButton;

  /**
   * Private; bind is the only caller and passes a button it has already checked.
   */
  private CustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogButton) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so a parent must be given in
   * that case.
   */
  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // The search starts from the root's children, so an ID on the root itself would not be found.
    Button dialogButton = ViewBindings.findChildViewById(rootView, R.id.dialog_button);
    if (dialogButton == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.dialog_button)));
    }

    // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
    return new CustomDialogBinding((RelativeLayout) rootView, dialogButton);
  }
}
