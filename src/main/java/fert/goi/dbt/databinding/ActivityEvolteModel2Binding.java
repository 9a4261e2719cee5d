/*
 * Wraps the activity_evolte_model2 layout so callers get its LinearLayout root and one required
 * Button without repeated lookups. Both inflate overloads inflate the layout and then hand the
 * result to bind, and bind can also be called directly on a view that is already inflated. bind
 * either returns a binding whose fields are all set or throws, so holders never need null checks.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ActivityEvolteModel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReceipt;

  private ActivityEvolteModel2Binding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReceipt) {
    this.rootView = rootView;
    this.buttonReceipt = buttonReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvolteModel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvolteModel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent without adding it yet; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_evolte_model2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvolteModel2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and jumps to the error path, where id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.button_Receipt;
      Button buttonReceipt = ViewBindings.findChildViewById(rootView, id);
      if (buttonReceipt == null) {
        break missingId;
      }

      return new ActivityEvolteModel2Binding((LinearLayout) rootView, buttonReceipt);
    }
    // getResourceName turns the numeric ID into a readable package:id/button_Receipt style name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
