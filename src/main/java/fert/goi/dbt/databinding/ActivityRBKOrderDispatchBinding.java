/*
 * Wraps the activity_r_b_k_order_dispatch layout, rooted in a LinearLayout, in a holder that gives
 * typed access to fourteen required child views: two AppCompatButtons, a check box, two
 * LinearLayouts, two ExpandableHeightListViews from the app's own package and seven text views.
 * Both inflate overloads end in bind, which resolves every view by id in a fixed order before
 * building the holder, and reports the first missing one as a NullPointerException carrying its
 * resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class ActivityRBKOrderDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view at this id must be that class or a subclass, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnRbkOrderDispatch20;

  @NonNull
  public final AppCompatButton btnRbkSubmit23;

  @NonNull
  public final CheckBox chkBoxSelectAllOrderId;

  @NonNull
  public final LinearLayout llRbkOrder;

  @NonNull
  public final LinearLayout llRbkOrderDispatchDetails;

  /**
   * ExpandableHeightListView is the app's own list class; the binding only stores the reference
   * and calls none of its methods.
   */
  @NonNull
  public final ExpandableHeightListView lstVwRbkOrder;

  @NonNull
  public final ExpandableHeightListView lstVwSbmitOrder;

  @NonNull
  public final TextView tvFrmrName;

  @NonNull
  public final TextView tvOrderByRbk;

  @NonNull
  public final TextView tvOrderDateTime;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvVillName;

  @NonNull
  public final TextView txtRbkOrderDetails;

  @NonNull
  public final TextView txtRbkOrderDisptch;

  /**
   * Private; bind is the only caller, and passes views it has already checked for null.
   */
  private ActivityRBKOrderDispatchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRbkOrderDispatch20, @NonNull AppCompatButton btnRbkSubmit23,
      @NonNull CheckBox chkBoxSelectAllOrderId, @NonNull LinearLayout llRbkOrder,
      @NonNull LinearLayout llRbkOrderDispatchDetails,
      @NonNull ExpandableHeightListView lstVwRbkOrder,
      @NonNull ExpandableHeightListView lstVwSbmitOrder, @NonNull TextView tvFrmrName,
      @NonNull TextView tvOrderByRbk, @NonNull TextView tvOrderDateTime,
      @NonNull TextView tvSelectAll, @NonNull TextView tvVillName,
      @NonNull TextView txtRbkOrderDetails, @NonNull TextView txtRbkOrderDisptch) {
    this.rootView = rootView;
    this.btnRbkOrderDispatch20 = btnRbkOrderDispatch20;
    this.btnRbkSubmit23 = btnRbkSubmit23;
    this.chkBoxSelectAllOrderId = chkBoxSelectAllOrderId;
    this.llRbkOrder = llRbkOrder;
    this.llRbkOrderDispatchDetails = llRbkOrderDispatchDetails;
    this.lstVwRbkOrder = lstVwRbkOrder;
    this.lstVwSbmitOrder = lstVwSbmitOrder;
    this.tvFrmrName = tvFrmrName;
    this.tvOrderByRbk = tvOrderByRbk;
    this.tvOrderDateTime = tvOrderDateTime;
    this.tvSelectAll = tvSelectAll;
    this.tvVillName = tvVillName;
    this.txtRbkOrderDetails = txtRbkOrderDetails;
    this.txtRbkOrderDisptch = txtRbkOrderDisptch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRBKOrderDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRBKOrderDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach false so the inflater can build layout params from it;
    // attaching happens only below, under the caller's flag.
    View root = inflater.inflate(R.layout.activity_r_b_k_order_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRBKOrderDispatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block to the error code below; only the final return
    // leaves it otherwise.
    missingId: {
      // The order of these lookups sets which id is reported when several views are absent:
      // btn_rbk_order_dispatch20 wins over any later one.
      id = R.id.btn_rbk_order_dispatch20;
      AppCompatButton btnRbkOrderDispatch20 = ViewBindings.findChildViewById(rootView, id);
      if (btnRbkOrderDispatch20 == null) {
        break missingId;
      }

      id = R.id.btn_rbk_submit23;
      AppCompatButton btnRbkSubmit23 = ViewBindings.findChildViewById(rootView, id);
      if (btnRbkSubmit23 == null) {
        break missingId;
      }

      // Each lookup searches the root's descendants and yields null when no view carries the id,
      // which here triggers the break.
      id = R.id.chkBox_selectAllOrderId;
      CheckBox chkBoxSelectAllOrderId = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxSelectAllOrderId == null) {
        break missingId;
      }

      id = R.id.ll_rbk_order;
      LinearLayout llRbkOrder = ViewBindings.findChildViewById(rootView, id);
      if (llRbkOrder == null) {
        break missingId;
      }

      id = R.id.ll_rbk_order_dispatch_details;
      LinearLayout llRbkOrderDispatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRbkOrderDispatchDetails == null) {
        break missingId;
      }

      // Both list views share a class but are fetched by separate ids, so each must exist on its
      // own.
      id = R.id.lstVw_rbk_Order;
      ExpandableHeightListView lstVwRbkOrder = ViewBindings.findChildViewById(rootView, id);
      if (lstVwRbkOrder == null) {
        break missingId;
      }

      id = R.id.lstVw_sbmit_Order;
      ExpandableHeightListView lstVwSbmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (lstVwSbmitOrder == null) {
        break missingId;
      }

      id = R.id.tv_frmr_name;
      TextView tvFrmrName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrmrName == null) {
        break missingId;
      }

      id = R.id.tv_order_ByRbk;
      TextView tvOrderByRbk = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderByRbk == null) {
        break missingId;
      }

      id = R.id.tv_order_date_time;
      TextView tvOrderDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateTime == null) {
        break missingId;
      }

      id = R.id.tv_selectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_villName;
      TextView tvVillName = ViewBindings.findChildViewById(rootView, id);
      if (tvVillName == null) {
        break missingId;
      }

      id = R.id.txt_rbk_order_details;
      TextView txtRbkOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtRbkOrderDetails == null) {
        break missingId;
      }

      id = R.id.txt_rbk_order_disptch;
      TextView txtRbkOrderDisptch = ViewBindings.findChildViewById(rootView, id);
      if (txtRbkOrderDisptch == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException unless
      // the layout root is a LinearLayout.
      return new ActivityRBKOrderDispatchBinding((LinearLayout) rootView, btnRbkOrderDispatch20,
          btnRbkSubmit23, chkBoxSelectAllOrderId, llRbkOrder, llRbkOrderDispatchDetails,
          lstVwRbkOrder, lstVwSbmitOrder, tvFrmrName, tvOrderByRbk, tvOrderDateTime, tvSelectAll,
          tvVillName, txtRbkOrderDetails, txtRbkOrderDisptch);
    }
    // id was last set to the failing lookup's id, so getResourceName names that view, e.g.
    // package:id/tv_villName when only tv_villName is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers that do not catch it fail at bind time rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
