/*
 * Binds the other_tenant layout, whose LinearLayout root contains an AppCompatButton, an EditText,
 * two ImageViews and a TextView, each exposed as a public final field. The inflate overloads build
 * the view tree and pass its root to bind. bind finds the five children by id in a fixed order and
 * builds the binding only if all are present.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class OtherTenantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonAuth221;

  @NonNull
  public final EditText edtAdharOther221;

  @NonNull
  public final ImageView ivAdharHide221;

  @NonNull
  public final ImageView ivAdharShow221;

  @NonNull
  public final TextView tvHeader121;

  private OtherTenantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonAuth221, @NonNull EditText edtAdharOther221,
      @NonNull ImageView ivAdharHide221, @NonNull ImageView ivAdharShow221,
      @NonNull TextView tvHeader121) {
    this.rootView = rootView;
    this.buttonAuth221 = buttonAuth221;
    this.edtAdharOther221 = edtAdharOther221;
    this.ivAdharHide221 = ivAdharHide221;
    this.ivAdharShow221 = ivAdharShow221;
    this.tvHeader121 = tvHeader121;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so root is the layout's own top view. When
    // attachToParent is true, the following addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.other_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherTenantBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The five lookups target different view classes, and findChildViewById returns whatever type
    // the variable declares. So a view with the right id but another class fails with
    // ClassCastException at the assignment rather than at a null check.
    missingId: {
      id = R.id.button_auth221;
      AppCompatButton buttonAuth221 = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuth221 == null) {
        break missingId;
      }

      id = R.id.edt_adharOther221;
      EditText edtAdharOther221 = ViewBindings.findChildViewById(rootView, id);
      if (edtAdharOther221 == null) {
        break missingId;
      }

      id = R.id.iv_adhar_hide221;
      ImageView ivAdharHide221 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdharHide221 == null) {
        break missingId;
      }

      id = R.id.iv_adhar_show221;
      ImageView ivAdharShow221 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdharShow221 == null) {
        break missingId;
      }

      id = R.id.tv_header121;
      TextView tvHeader121 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader121 == null) {
        break missingId;
      }

      // Only reached with all five views found; the root cast needs the layout's top view to be a
      // LinearLayout.
      return new OtherTenantBinding((LinearLayout) rootView, buttonAuth221, edtAdharOther221,
          ivAdharHide221, ivAdharShow221, tvHeader121);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
