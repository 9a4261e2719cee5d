/*
 * Gives typed access to a view tree whose root is a LinearLayout holding one AppCompatButton, one
 * ImageView and two TextViews. Both inflate overloads build the tree and pass it to bind, which
 * finds each child by ID and hands them to the private constructor. bind can also wrap a tree
 * inflated elsewhere. Every field is final and set once.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class LayoutUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonOkPassAlert11;

  @NonNull
  public final ImageView imageViewAlert11;

  @NonNull
  public final TextView txtViewAlertMessage11;

  @NonNull
  public final TextView txtVwAlert11;

  private LayoutUpdateAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonOkPassAlert11, @NonNull ImageView imageViewAlert11,
      @NonNull TextView txtViewAlertMessage11, @NonNull TextView txtVwAlert11) {
    this.rootView = rootView;
    this.buttonOkPassAlert11 = buttonOkPassAlert11;
    this.imageViewAlert11 = imageViewAlert11;
    this.txtViewAlertMessage11 = txtViewAlertMessage11;
    this.txtVwAlert11 = txtVwAlert11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the parent only supplies layout params. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_update_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateAvailableBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that failed. If the button and image are found but the
    // message text is not, id is the txt_view_alert_message11 ID.
    missingId: {
      id = R.id.button_ok_Pass_alert11;
      AppCompatButton buttonOkPassAlert11 = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkPassAlert11 == null) {
        break missingId;
      }

      id = R.id.imageView_alert11;
      ImageView imageViewAlert11 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlert11 == null) {
        break missingId;
      }

      id = R.id.txt_view_alert_message11;
      TextView txtViewAlertMessage11 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAlertMessage11 == null) {
        break missingId;
      }

      id = R.id.txt_vw_alert11;
      TextView txtVwAlert11 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAlert11 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and that check comes only
      // after all four children were found.
      return new LayoutUpdateAvailableBinding((LinearLayout) rootView, buttonOkPassAlert11,
          imageViewAlert11, txtViewAlertMessage11, txtVwAlert11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
