/*
 * Gives typed access to a LinearLayout root holding four TextViews. The inflate overloads build
 * that tree and pass it to bind, which finds the four views in a fixed order. bind hands them to
 * the private constructor, whose final fields keep them for the binding's life.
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

public final class ListDataAckReverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TVinvoiceNum;

  @NonNull
  public final TextView TVplantProduct;

  @NonNull
  public final TextView TVquantityMT;

  @NonNull
  public final TextView TVreceivedQuntty;

  /**
   * Only bind calls this, once all four lookups have succeeded, so no field is ever null.
   */
  private ListDataAckReverseBinding(@NonNull LinearLayout rootView, @NonNull TextView TVinvoiceNum,
      @NonNull TextView TVplantProduct, @NonNull TextView TVquantityMT,
      @NonNull TextView TVreceivedQuntty) {
    this.rootView = rootView;
    this.TVinvoiceNum = TVinvoiceNum;
    this.TVplantProduct = TVplantProduct;
    this.TVquantityMT = TVquantityMT;
    this.TVreceivedQuntty = TVreceivedQuntty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDataAckReverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDataAckReverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.list_data_ack_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDataAckReverseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first miss. If TVinvoiceNum and TVplantProduct
    // are found but TVquantityMT is not, the exception names TVquantityMT and TVreceivedQuntty is
    // never searched.
    missingId: {
      id = R.id.TVinvoiceNum;
      TextView TVinvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (TVinvoiceNum == null) {
        break missingId;
      }

      id = R.id.TVplantProduct;
      TextView TVplantProduct = ViewBindings.findChildViewById(rootView, id);
      if (TVplantProduct == null) {
        break missingId;
      }

      id = R.id.TVquantityMT;
      TextView TVquantityMT = ViewBindings.findChildViewById(rootView, id);
      if (TVquantityMT == null) {
        break missingId;
      }

      id = R.id.TVreceivedQuntty;
      TextView TVreceivedQuntty = ViewBindings.findChildViewById(rootView, id);
      if (TVreceivedQuntty == null) {
        break missingId;
      }

      return new ListDataAckReverseBinding((LinearLayout) rootView, TVinvoiceNum, TVplantProduct,
          TVquantityMT, TVreceivedQuntty);
    }
    // Runs only after a break, when id holds the missing view's ID, which getResourceName spells
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
