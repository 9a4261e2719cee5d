/*
 * Wraps the view tree of R.layout.activity_print_u_s_b_reports, whose root must be a
 * RelativeLayout, and exposes its three buttons, found by ID, as public final fields. Either
 * inflate overload inflates the layout and passes the root to bind, the only caller of the private
 * constructor.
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

public final class ActivityPrintUSBReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final Button buttonDisconnect;

  @NonNull
  public final Button buttonPrint;

  private ActivityPrintUSBReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConnect, @NonNull Button buttonDisconnect,
      @NonNull Button buttonPrint) {
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.buttonDisconnect = buttonDisconnect;
    this.buttonPrint = buttonPrint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintUSBReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintUSBReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout's root comes back for bind; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_print_u_s_b_reports, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintUSBReportsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If more than one button ID is absent, only the first in the order buttonConnect,
    // buttonDisconnect, buttonPrint is named, because each break leaves id at the failing lookup.
    missingId: {
      id = R.id.buttonConnect;
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.buttonDisconnect;
      Button buttonDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnect == null) {
        break missingId;
      }

      id = R.id.buttonPrint;
      Button buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      // Casting a root of any other class throws ClassCastException even when all three buttons
      // were found.
      return new ActivityPrintUSBReportsBinding((RelativeLayout) rootView, buttonConnect,
          buttonDisconnect, buttonPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
