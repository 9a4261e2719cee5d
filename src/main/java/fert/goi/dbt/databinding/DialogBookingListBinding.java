/*
 * Binds the dialog_booking_list layout, whose LinearLayout root holds a ListView, listProducts,
 * and two TextViews, tvBookingDate and tvBookingId. inflate builds the tree and passes the root to
 * bind, which resolves the three children in that order. A binding is created only if all three
 * are found; otherwise bind throws for the first one absent.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class DialogBookingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listProducts;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvBookingId;

  /**
   * Private; bind supplies all three views after its null checks.
   */
  private DialogBookingListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listProducts, @NonNull TextView tvBookingDate,
      @NonNull TextView tvBookingId) {
    this.rootView = rootView;
    this.listProducts = listProducts;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingId = tvBookingId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attach false, so the returned root is the layout's own view; with attachToParent
   * true, a non-null parent is required for addView.
   */
  @NonNull
  public static DialogBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child. With listProducts and tvBookingDate
   * present but tvBookingId absent, id ends as R.id.tvBookingId and that name appears in the
   * message.
   */
  @NonNull
  public static DialogBookingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.listProducts;
      ListView listProducts = ViewBindings.findChildViewById(rootView, id);
      if (listProducts == null) {
        break missingId;
      }

      id = R.id.tvBookingDate;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tvBookingId;
      TextView tvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new DialogBookingListBinding((LinearLayout) rootView, listProducts, tvBookingDate,
          tvBookingId);
    }
    // id still holds the ID of the lookup that returned null, which getResourceName turns into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
