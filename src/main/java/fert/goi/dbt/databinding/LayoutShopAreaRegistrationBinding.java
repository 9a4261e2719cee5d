/*
 * Binds the small R.layout.layout_shop_area_registration, a LinearLayout with two AppCompatButtons
 * and two text views, to typed fields. inflate creates the view tree and passes its root to bind,
 * which checks each of the four IDs in turn. It returns a binding only when all four are found and
 * otherwise throws NullPointerException naming the first missing one.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class LayoutShopAreaRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonRegisterAlert111;

  @NonNull
  public final AppCompatButton buttonSkipAlert111;

  @NonNull
  public final TextView txtViewAlertMessage111;

  @NonNull
  public final TextView txtVwAlert111;

  /**
   * Private and called only from bind once all four views are found, so no field is ever null.
   */
  private LayoutShopAreaRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonRegisterAlert111,
      @NonNull AppCompatButton buttonSkipAlert111, @NonNull TextView txtViewAlertMessage111,
      @NonNull TextView txtVwAlert111) {
    this.rootView = rootView;
    this.buttonRegisterAlert111 = buttonRegisterAlert111;
    this.buttonSkipAlert111 = buttonSkipAlert111;
    this.txtViewAlertMessage111 = txtViewAlertMessage111;
    this.txtVwAlert111 = txtVwAlert111;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without container LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutShopAreaRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopAreaRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the LayoutParams, because attaching is done explicitly below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shop_area_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopAreaRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the break leaves it at the first absent view. If only
    // button_skip_alert111 is missing, the register button passes, id holds button_skip_alert111,
    // and that name reaches the exception.
    missingId: {
      id = R.id.button_register_alert111;
      AppCompatButton buttonRegisterAlert111 = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegisterAlert111 == null) {
        break missingId;
      }

      id = R.id.button_skip_alert111;
      AppCompatButton buttonSkipAlert111 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipAlert111 == null) {
        break missingId;
      }

      id = R.id.txt_view_alert_message111;
      TextView txtViewAlertMessage111 = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAlertMessage111 == null) {
        break missingId;
      }

      id = R.id.txt_vw_alert111;
      TextView txtVwAlert111 = ViewBindings.findChildViewById(rootView, id);
      if (txtVwAlert111 == null) {
        break missingId;
      }

      return new LayoutShopAreaRegistrationBinding((LinearLayout) rootView, buttonRegisterAlert111,
          buttonSkipAlert111, txtViewAlertMessage111, txtVwAlert111);
    }
    // Builds a readable package:type/entry name from the numeric ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
