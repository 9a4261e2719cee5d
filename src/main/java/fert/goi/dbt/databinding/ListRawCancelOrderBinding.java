/*
 * Gives typed access to a LinearLayout root holding one CheckBox and three TextViews. inflate
 * builds the tree and calls bind, which finds the four children by ID and passes them to the
 * private constructor. bind also accepts a tree inflated elsewhere, and the resulting fields are
 * final.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ListRawCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkBoxSelect18;

  @NonNull
  public final TextView tvDateTime18;

  @NonNull
  public final TextView tvFarmerName18;

  @NonNull
  public final TextView tvOrderNumber1;

  /**
   * Private, and called only by bind after all four lookups have returned views.
   */
  private ListRawCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkBoxSelect18, @NonNull TextView tvDateTime18,
      @NonNull TextView tvFarmerName18, @NonNull TextView tvOrderNumber1) {
    this.rootView = rootView;
    this.chkBoxSelect18 = chkBoxSelect18;
    this.tvDateTime18 = tvDateTime18;
    this.tvFarmerName18 = tvFarmerName18;
    this.tvOrderNumber1 = tvOrderNumber1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRawCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRawCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_raw_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRawCancelOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported. With the CheckBox missing, the error names
    // chkBox_select18 even if all three text views are also absent.
    missingId: {
      id = R.id.chkBox_select18;
      CheckBox chkBoxSelect18 = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxSelect18 == null) {
        break missingId;
      }

      id = R.id.tv_date_time18;
      TextView tvDateTime18 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime18 == null) {
        break missingId;
      }

      id = R.id.tv_farmer_name18;
      TextView tvFarmerName18 = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerName18 == null) {
        break missingId;
      }

      id = R.id.tv_Order_Number1;
      TextView tvOrderNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListRawCancelOrderBinding((LinearLayout) rootView, chkBoxSelect18, tvDateTime18,
          tvFarmerName18, tvOrderNumber1);
    }
    // Only reached through a break, when id holds the missing view's ID; getResourceName expands
    // it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
