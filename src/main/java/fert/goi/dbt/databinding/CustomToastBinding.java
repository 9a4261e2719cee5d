/*
 * Binds the custom_toast layout, a LinearLayout root holding the required TextView
 * customToastMessage. inflate builds the tree and passes it to bind, which looks up the message
 * view and throws naming its ID if missing. toastLayout is not looked up at all; it is the root
 * view itself, so toastLayout and getRoot return the same object.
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

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customToastMessage;

  /**
   * Same object as rootView; changes made through either reference affect the one view.
   */
  @NonNull
  public final LinearLayout toastLayout;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customToastMessage, @NonNull LinearLayout toastLayout) {
    this.rootView = rootView;
    this.customToastMessage = customToastMessage;
    this.toastLayout = toastLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Only the message view needs a lookup; the other field comes from the root.
    TextView customToastMessage = ViewBindings.findChildViewById(rootView,
        R.id.custom_toast_message);
    if (customToastMessage == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.custom_toast_message)));
    }

    // The root layout itself is the toast layout.
    LinearLayout toastLayout = (LinearLayout) rootView;

    return new CustomToastBinding((LinearLayout) rootView, customToastMessage, toastLayout);
  }
}
