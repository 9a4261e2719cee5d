/*
 * Gives typed access to the views of the single_order2 layout: one ExpandableHeightListView and
 * seven TextViews under a LinearLayout root. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up all eight children by ID in a fixed order and builds the
 * instance only when every one exists. The first missing child stops the lookups and is named in a
 * NullPointerException. All fields are final, so the references stay fixed for the binding's life.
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

public final class SingleOrder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableHeightListView lstVwSingleOrder2;

  @NonNull
  public final TextView tvFarmerName2;

  @NonNull
  public final TextView tvOrderDateTime2;

  @NonNull
  public final TextView tvOrderID2;

  @NonNull
  public final TextView txtOrderDetailss2;

  @NonNull
  public final TextView txtPlaant2;

  @NonNull
  public final TextView txtProdduct2;

  @NonNull
  public final TextView txtQuaantity2;

  private SingleOrder2Binding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightListView lstVwSingleOrder2, @NonNull TextView tvFarmerName2,
      @NonNull TextView tvOrderDateTime2, @NonNull TextView tvOrderID2,
      @NonNull TextView txtOrderDetailss2, @NonNull TextView txtPlaant2,
      @NonNull TextView txtProdduct2, @NonNull TextView txtQuaantity2) {
    this.rootView = rootView;
    this.lstVwSingleOrder2 = lstVwSingleOrder2;
    this.tvFarmerName2 = tvFarmerName2;
    this.tvOrderDateTime2 = tvOrderDateTime2;
    this.tvOrderID2 = tvOrderID2;
    this.txtOrderDetailss2 = txtOrderDetailss2;
    this.txtPlaant2 = txtPlaant2;
    this.txtProdduct2 = txtProdduct2;
    this.txtQuaantity2 = txtQuaantity2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached with no parent, so the root gets no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is this layout's root and not the
    // parent. A parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.single_order2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOrder2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list view is checked first and the quantity text last. id is updated before every
    // lookup, so after a break it holds the first absent child's ID; for example, a missing
    // tv_orderID2 means the three text views after it are never searched.
    missingId: {
      id = R.id.lstVw_single_Order2;
      // The lookup result is typed as ExpandableHeightListView. The view found under this ID must
      // be of that type for the assignment to succeed.
      ExpandableHeightListView lstVwSingleOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (lstVwSingleOrder2 == null) {
        break missingId;
      }

      id = R.id.tv_farmerName2;
      TextView tvFarmerName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerName2 == null) {
        break missingId;
      }

      id = R.id.tv_orderDateTime2;
      TextView tvOrderDateTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateTime2 == null) {
        break missingId;
      }

      id = R.id.tv_orderID2;
      TextView tvOrderID2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID2 == null) {
        break missingId;
      }

      id = R.id.txt_order_detailss2;
      TextView txtOrderDetailss2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetailss2 == null) {
        break missingId;
      }

      id = R.id.txt_plaant2;
      TextView txtPlaant2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaant2 == null) {
        break missingId;
      }

      id = R.id.txt_prodduct2;
      TextView txtProdduct2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProdduct2 == null) {
        break missingId;
      }

      id = R.id.txt_quaantity2;
      TextView txtQuaantity2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuaantity2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SingleOrder2Binding((LinearLayout) rootView, lstVwSingleOrder2, tvFarmerName2,
          tvOrderDateTime2, tvOrderID2, txtOrderDetailss2, txtPlaant2, txtProdduct2, txtQuaantity2);
    }
    // Reached only through a break. getResourceName renders id as package:type/name, giving a
    // readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
