/*
 * Holds typed references to the views of the single_order layout: a LinearLayout root, an
 * ExpandableHeightListView and four TextViews. Both inflate methods end in bind, and callers can
 * also call bind directly on a view they already have. bind finds every child before the
 * constructor runs, so a returned object never has a null field.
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

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class SingleOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableHeightListView lstVwSingleOrder;

  @NonNull
  public final TextView txtOrderDetailss;

  @NonNull
  public final TextView txtPlaant;

  @NonNull
  public final TextView txtProdduct;

  @NonNull
  public final TextView txtQuaantity;

  private SingleOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView lstVwSingleOrder, @NonNull TextView txtOrderDetailss,
      @NonNull TextView txtPlaant, @NonNull TextView txtProdduct, @NonNull TextView txtQuaantity) {
    this.rootView = rootView;
    this.lstVwSingleOrder = lstVwSingleOrder;
    this.txtOrderDetailss = txtOrderDetailss;
    this.txtPlaant = txtPlaant;
    this.txtProdduct = txtProdduct;
    this.txtQuaantity = txtQuaantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached, and the layout
    // params its XML declares for a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
    // parent only supplies layout params. Adding to parent happens next, and only when asked; with
    // attachToParent true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.single_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. For example, if txt_plaant and
      // txt_quaantity are both absent, the block stops at txt_plaant and only that name appears in
      // the exception.
      id = R.id.lstVw_single_Order;
      ExpandableHeightListView lstVwSingleOrder = ViewBindings.findChildViewById(rootView, id);
      if (lstVwSingleOrder == null) {
        break missingId;
      }

      id = R.id.txt_order_detailss;
      TextView txtOrderDetailss = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetailss == null) {
        break missingId;
      }

      id = R.id.txt_plaant;
      TextView txtPlaant = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaant == null) {
        break missingId;
      }

      id = R.id.txt_prodduct;
      TextView txtProdduct = ViewBindings.findChildViewById(rootView, id);
      if (txtProdduct == null) {
        break missingId;
      }

      id = R.id.txt_quaantity;
      TextView txtQuaantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuaantity == null) {
        break missingId;
      }

      return new SingleOrderBinding((LinearLayout) rootView, lstVwSingleOrder, txtOrderDetailss,
          txtPlaant, txtProdduct, txtQuaantity);
    }
    // This line is reached only through a break, so id still holds the ID that failed;
    // getResourceName turns that int into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
