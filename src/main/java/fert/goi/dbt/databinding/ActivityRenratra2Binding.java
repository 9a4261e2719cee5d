/*
 * Inflates activity_renratra2 or wraps an already inflated view, checking that the print button is
 * present before a binding is created. Both inflate overloads end in bind, and the private
 * constructor is reached only from there. If the button is absent, bind throws instead of
 * returning, so a binding never holds a null view.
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

/**
 * Holds the LinearLayout root of activity_renratra2 and its required print button. Both fields are
 * always non-null.
 */
public final class ActivityRenratra2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button printBTN;

  private ActivityRenratra2Binding(@NonNull LinearLayout rootView, @NonNull Button printBTN) {
    this.rootView = rootView;
    this.printBTN = printBTN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenratra2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenratra2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but adding to it is done by hand; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_renratra2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenratra2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required child, breaking out of this block always reports printBTN as the
    // missing ID.
    missingId: {
      id = R.id.printBTN;
      // If the view with this ID is not a Button, the assignment throws ClassCastException rather
      // than producing null.
      Button printBTN = ViewBindings.findChildViewById(rootView, id);
      if (printBTN == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException when given a root of
      // another type.
      return new ActivityRenratra2Binding((LinearLayout) rootView, printBTN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
