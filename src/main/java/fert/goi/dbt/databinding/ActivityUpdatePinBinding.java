/*
 * Holds typed references to the eight child views of the activity_update_pin layout, with a
 * LinearLayout as root. inflate creates the view tree and always hands it to bind, which is also
 * callable on a view inflated elsewhere. bind checks the children one by one in declaration order
 * and either builds the binding from all of them or throws for the first one missing. The fields
 * are final and set once, so a binding never changes which views it refers to.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.CustomFontStyle.CustomTextView;
import fert.goi.dbt.R;

public final class ActivityUpdatePinBinding implements ViewBinding {
  /**
   * bind casts the received view to this type, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAuthenticatePin;

  @NonNull
  public final EditText edtTextConfirmPin;

  @NonNull
  public final EditText edtTextNewPin;

  @NonNull
  public final EditText edtTextOldPin;

  @NonNull
  public final TextView txtConfirmPin;

  @NonNull
  public final TextView txtNewPin;

  @NonNull
  public final TextView txtOldPin;

  @NonNull
  public final CustomTextView txtUpdatePin;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ActivityUpdatePinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAuthenticatePin, @NonNull EditText edtTextConfirmPin,
      @NonNull EditText edtTextNewPin, @NonNull EditText edtTextOldPin,
      @NonNull TextView txtConfirmPin, @NonNull TextView txtNewPin, @NonNull TextView txtOldPin,
      @NonNull CustomTextView txtUpdatePin) {
    this.rootView = rootView;
    this.btnAuthenticatePin = btnAuthenticatePin;
    this.edtTextConfirmPin = edtTextConfirmPin;
    this.edtTextNewPin = edtTextNewPin;
    this.edtTextOldPin = edtTextOldPin;
    this.txtConfirmPin = txtConfirmPin;
    this.txtNewPin = txtNewPin;
    this.txtOldPin = txtOldPin;
    this.txtUpdatePin = txtUpdatePin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root's XML layout parameters are then not
   * resolved against a container.
   */
  @NonNull
  public static ActivityUpdatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind needs; the
    // parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.activity_update_pin, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child not found. For instance, with the seven
   * earlier views present and txt_updatePin absent, id ends as R.id.txt_updatePin and the message
   * names that resource.
   */
  @NonNull
  public static ActivityUpdatePinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.btn_authenticate_pin;
      AppCompatButton btnAuthenticatePin = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthenticatePin == null) {
        break missingId;
      }

      id = R.id.edtText_confirm_pin;
      EditText edtTextConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextConfirmPin == null) {
        break missingId;
      }

      id = R.id.edtText_new_pin;
      EditText edtTextNewPin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextNewPin == null) {
        break missingId;
      }

      id = R.id.edtText_old_pin;
      EditText edtTextOldPin = ViewBindings.findChildViewById(rootView, id);
      if (edtTextOldPin == null) {
        break missingId;
      }

      id = R.id.txt_confirm_pin;
      TextView txtConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPin == null) {
        break missingId;
      }

      id = R.id.txt_new_pin;
      TextView txtNewPin = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPin == null) {
        break missingId;
      }

      id = R.id.txt_old_pin;
      TextView txtOldPin = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPin == null) {
        break missingId;
      }

      id = R.id.txt_updatePin;
      CustomTextView txtUpdatePin = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdatePin == null) {
        break missingId;
      }

      // Only reached when no break fired, so all eight views are non-null here.
      return new ActivityUpdatePinBinding((LinearLayout) rootView, btnAuthenticatePin,
          edtTextConfirmPin, edtTextNewPin, edtTextOldPin, txtConfirmPin, txtNewPin, txtOldPin,
          txtUpdatePin);
    }
    // getResourceName turns the integer id into its readable package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
