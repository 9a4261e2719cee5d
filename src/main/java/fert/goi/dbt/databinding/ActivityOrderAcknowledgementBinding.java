/*
 * Wraps the view tree of R.layout.activity_order_acknowledgement in one object whose public final
 * fields point at fifteen of its child views, so callers reach them by field instead of by
 * repeated lookups. Both inflate overloads build the tree and hand its root to bind, which finds
 * each child by ID and passes them, with the root, to the private constructor. bind is the only
 * code that calls that constructor, so each field is assigned once and each child field was
 * checked non-null first. A tree lacking any of the IDs makes bind throw rather than return a
 * partly filled object.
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

public final class ActivityOrderAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAckSubmit9;

  @NonNull
  public final AppCompatButton btnRbkAck9;

  @NonNull
  public final CheckBox chkBoxSelectAll9;

  @NonNull
  public final LinearLayout llRbkOrder9;

  @NonNull
  public final LinearLayout llRbkOrderAckDetails9;

  @NonNull
  public final ExpandableHeightListView lstVwOrderAck9;

  @NonNull
  public final ExpandableHeightListView lstVwSbmitAck9;

  @NonNull
  public final TextView tvDispatchDateTiime;

  /**
   * Despite the tv prefix this one is a LinearLayout bound to tv_dispatchDateTime; the TextView is
   * tvDispatchDateTiime above, bound to tv_dispatchDateTiime, so the two names differ by one
   * letter and must not be swapped.
   */
  @NonNull
  public final LinearLayout tvDispatchDateTime;

  @NonNull
  public final TextView tvFarmmerName;

  @NonNull
  public final TextView tvOrderDaateTime;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvVillagge;

  @NonNull
  public final TextView txtOrdrAck9;

  @NonNull
  public final TextView txtRbkAckDetails;

  /**
   * Parameters are positional and many share a type (seven TextViews, three LinearLayouts besides
   * the root), so swapping two of them in the call from bind still compiles but wires the wrong
   * views.
   */
  private ActivityOrderAcknowledgementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAckSubmit9, @NonNull AppCompatButton btnRbkAck9,
      @NonNull CheckBox chkBoxSelectAll9, @NonNull LinearLayout llRbkOrder9,
      @NonNull LinearLayout llRbkOrderAckDetails9, @NonNull ExpandableHeightListView lstVwOrderAck9,
      @NonNull ExpandableHeightListView lstVwSbmitAck9, @NonNull TextView tvDispatchDateTiime,
      @NonNull LinearLayout tvDispatchDateTime, @NonNull TextView tvFarmmerName,
      @NonNull TextView tvOrderDaateTime, @NonNull TextView tvSelectAll,
      @NonNull TextView tvVillagge, @NonNull TextView txtOrdrAck9, @NonNull TextView txtRbkAckDetails) {
    this.rootView = rootView;
    this.btnAckSubmit9 = btnAckSubmit9;
    this.btnRbkAck9 = btnRbkAck9;
    this.chkBoxSelectAll9 = chkBoxSelectAll9;
    this.llRbkOrder9 = llRbkOrder9;
    this.llRbkOrderAckDetails9 = llRbkOrderAckDetails9;
    this.lstVwOrderAck9 = lstVwOrderAck9;
    this.lstVwSbmitAck9 = lstVwSbmitAck9;
    this.tvDispatchDateTiime = tvDispatchDateTiime;
    this.tvDispatchDateTime = tvDispatchDateTime;
    this.tvFarmmerName = tvFarmmerName;
    this.tvOrderDaateTime = tvOrderDaateTime;
    this.tvSelectAll = tvSelectAll;
    this.tvVillagge = tvVillagge;
    this.txtOrdrAck9 = txtOrdrAck9;
    this.txtRbkAckDetails = txtRbkAckDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get layout methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to resolve the root's layout params from, and
    // nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_acknowledgement, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderAcknowledgementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id holding the ID that failed: if btn_ack_submit9 is found but btn_rbk_ack9
    // is not, control skips the return and reaches the throw with id equal to R.id.btn_rbk_ack9.
    missingId: {
      id = R.id.btn_ack_submit9;
      AppCompatButton btnAckSubmit9 = ViewBindings.findChildViewById(rootView, id);
      if (btnAckSubmit9 == null) {
        break missingId;
      }

      id = R.id.btn_rbk_ack9;
      AppCompatButton btnRbkAck9 = ViewBindings.findChildViewById(rootView, id);
      if (btnRbkAck9 == null) {
        break missingId;
      }

      id = R.id.chkBox_selectAll9;
      CheckBox chkBoxSelectAll9 = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxSelectAll9 == null) {
        break missingId;
      }

      id = R.id.ll_rbk_order9;
      LinearLayout llRbkOrder9 = ViewBindings.findChildViewById(rootView, id);
      if (llRbkOrder9 == null) {
        break missingId;
      }

      id = R.id.ll_rbk_order_ack_details9;
      LinearLayout llRbkOrderAckDetails9 = ViewBindings.findChildViewById(rootView, id);
      if (llRbkOrderAckDetails9 == null) {
        break missingId;
      }

      id = R.id.lstVw_Order_ack9;
      ExpandableHeightListView lstVwOrderAck9 = ViewBindings.findChildViewById(rootView, id);
      if (lstVwOrderAck9 == null) {
        break missingId;
      }

      id = R.id.lstVw_sbmit_ack9;
      ExpandableHeightListView lstVwSbmitAck9 = ViewBindings.findChildViewById(rootView, id);
      if (lstVwSbmitAck9 == null) {
        break missingId;
      }

      id = R.id.tv_dispatchDateTiime;
      TextView tvDispatchDateTiime = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchDateTiime == null) {
        break missingId;
      }

      // findChildViewById returns the type of the assignment, so if tv_dispatchDateTime were not a
      // LinearLayout this line would throw ClassCastException rather than take the missing-ID
      // path.
      id = R.id.tv_dispatchDateTime;
      LinearLayout tvDispatchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchDateTime == null) {
        break missingId;
      }

      id = R.id.tv_farmmer_name;
      TextView tvFarmmerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmmerName == null) {
        break missingId;
      }

      id = R.id.tv_orderDaateTime;
      TextView tvOrderDaateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDaateTime == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_villagge;
      TextView tvVillagge = ViewBindings.findChildViewById(rootView, id);
      if (tvVillagge == null) {
        break missingId;
      }

      id = R.id.txt_ordr_ack9;
      TextView txtOrdrAck9 = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdrAck9 == null) {
        break missingId;
      }

      id = R.id.txt_rbk_ack_details;
      TextView txtRbkAckDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtRbkAckDetails == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityOrderAcknowledgementBinding((LinearLayout) rootView, btnAckSubmit9,
          btnRbkAck9, chkBoxSelectAll9, llRbkOrder9, llRbkOrderAckDetails9, lstVwOrderAck9,
          lstVwSbmitAck9, tvDispatchDateTiime, tvDispatchDateTime, tvFarmmerName, tvOrderDaateTime,
          tvSelectAll, tvVillagge, txtOrdrAck9, txtRbkAckDetails);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/btn_rbk_ack9 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
