/*
 * Gives typed access to a LinearLayout root holding three TextViews. The tree is built by the
 * inflate overloads or taken by bind as an existing one, and bind finds the three views and gives
 * them to the private constructor.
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

public final class ListRowBookingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookingId21;

  @NonNull
  public final TextView tvDateOfBooking21;

  @NonNull
  public final TextView tvStatus21;

  /**
   * Only bind calls this, once all three views have been found.
   */
  private ListRowBookingsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBookingId21,
      @NonNull TextView tvDateOfBooking21, @NonNull TextView tvStatus21) {
    this.rootView = rootView;
    this.tvBookingId21 = tvBookingId21;
    this.tvDateOfBooking21 = tvDateOfBooking21;
    this.tvStatus21 = tvStatus21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_row_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowBookingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If tv_bookingId21 is found but tv_dateOfBooking21 is not, the break leaves id on
    // tv_dateOfBooking21 and tv_status21 is skipped.
    missingId: {
      id = R.id.tv_bookingId21;
      TextView tvBookingId21 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingId21 == null) {
        break missingId;
      }

      id = R.id.tv_dateOfBooking21;
      TextView tvDateOfBooking21 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBooking21 == null) {
        break missingId;
      }

      id = R.id.tv_status21;
      TextView tvStatus21 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus21 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListRowBookingsBinding((LinearLayout) rootView, tvBookingId21, tvDateOfBooking21,
          tvStatus21);
    }
    // getResourceName turns the saved ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
