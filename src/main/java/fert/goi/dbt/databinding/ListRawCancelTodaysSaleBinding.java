/*
 * Gives typed access to a LinearLayout root holding a CheckBox and three TextViews. Both inflate
 * overloads end in bind, which finds the four children in a fixed order and passes them to the
 * private constructor. The resulting fields are final and never null.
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

public final class ListRawCancelTodaysSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkBoxSelectInvoice;

  @NonNull
  public final TextView tvBuyerNames;

  @NonNull
  public final TextView tvDateTimeOfInvoice;

  @NonNull
  public final TextView tvInvoiceNumber;

  /**
   * Only bind reaches this constructor, after every lookup has succeeded.
   */
  private ListRawCancelTodaysSaleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkBoxSelectInvoice, @NonNull TextView tvBuyerNames,
      @NonNull TextView tvDateTimeOfInvoice, @NonNull TextView tvInvoiceNumber) {
    this.rootView = rootView;
    this.chkBoxSelectInvoice = chkBoxSelectInvoice;
    this.tvBuyerNames = tvBuyerNames;
    this.tvDateTimeOfInvoice = tvDateTimeOfInvoice;
    this.tvInvoiceNumber = tvInvoiceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRawCancelTodaysSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRawCancelTodaysSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, if given, only shapes layout
    // params. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_raw_cancel_todays_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRawCancelTodaysSaleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break exits with id set to the ID just tried. For example, a tree lacking only
    // tv_invoiceNumber passes three lookups and fails on the fourth, and the error names
    // tv_invoiceNumber.
    missingId: {
      id = R.id.chkBox_selectInvoice;
      CheckBox chkBoxSelectInvoice = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxSelectInvoice == null) {
        break missingId;
      }

      id = R.id.tv_buyerNames;
      TextView tvBuyerNames = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerNames == null) {
        break missingId;
      }

      id = R.id.tv_dateTime_ofInvoice;
      TextView tvDateTimeOfInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeOfInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      // The LinearLayout cast can still throw ClassCastException after all children were found.
      return new ListRawCancelTodaysSaleBinding((LinearLayout) rootView, chkBoxSelectInvoice,
          tvBuyerNames, tvDateTimeOfInvoice, tvInvoiceNumber);
    }
    // getResourceName gives the full resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
