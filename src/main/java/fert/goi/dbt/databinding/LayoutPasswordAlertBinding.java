/*
 * Holds direct references to the views of the password alert layout so callers need no repeated ID
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root to bind. bind resolves every required child and
 * only then builds the instance through the private constructor. The root and four child
 * references are final, fixed at construction and never null afterwards, because bind throws
 * rather than return a partial object.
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

public final class LayoutPasswordAlertBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonOkPassAlert;

  @NonNull
  public final ImageView imageViewAlert;

  @NonNull
  public final TextView txtViewAlertMessage;

  @NonNull
  public final TextView txtVwAlert;

  private LayoutPasswordAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonOkPassAlert, @NonNull ImageView imageViewAlert,
      @NonNull TextView txtViewAlertMessage, @NonNull TextView txtVwAlert) {
    this.rootView = rootView;
    this.buttonOkPassAlert = buttonOkPassAlert;
    this.imageViewAlert = imageViewAlert;
    this.txtViewAlertMessage = txtViewAlertMessage;
    this.txtVwAlert = txtVwAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the layout's root are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view below; parent is still passed so
    // the inflater can build layout params from it. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_password_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_ok_Pass_alert;
      AppCompatButton buttonOkPassAlert = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkPassAlert == null) {
        break missingId;
      }

      id = R.id.imageView_alert;
      ImageView imageViewAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlert == null) {
        break missingId;
      }

      id = R.id.txt_view_alert_message;
      TextView txtViewAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAlertMessage == null) {
        break missingId;
      }

      id = R.id.txt_vw_alert;
      TextView txtVwAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAlert == null) {
        break missingId;
      }

      return new LayoutPasswordAlertBinding((LinearLayout) rootView, buttonOkPassAlert,
          imageViewAlert, txtViewAlertMessage, txtVwAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
