/*
 * Gathers the views of the activity_consent_of_retailer_ack_cancelation layout into final public
 * fields, so callers reach them without their own lookups. Both inflate overloads end in bind,
 * which finds the fourteen child views by id under the root in a fixed order and hands them to the
 * private constructor. If any one is absent, bind throws with the resource name of the first
 * missing id, and no binding is created. The object holds only these references and the root
 * returned by getRoot.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

/**
 * Derived from the activity_consent_of_retailer_ack_cancelation layout.
 */
public final class ActivityConsentOfRetailerAckCancelationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and set once in the constructor. Because bind constructs only after
   * all fourteen lookups succeed, none of them is null.
   */
  @NonNull
  public final AppCompatButton btnSbmitReverse;

  @NonNull
  public final AppCompatButton butnFetch;

  @NonNull
  public final CardView cdrVwDetailsOfReverseDispatch;

  @NonNull
  public final CardView crdVWReverse;

  @NonNull
  public final EditText edtTextDispatchNumm;

  @NonNull
  public final ExpandableHeightListView listViewReverse;

  @NonNull
  public final TextView tvDispatchNumm;

  @NonNull
  public final TextView txtDispatchNummber;

  @NonNull
  public final TextView txtInvcNm;

  @NonNull
  public final TextView txtPlntProduct;

  @NonNull
  public final TextView txtQuantityMT;

  @NonNull
  public final TextView txtRcvdQuntty;

  @NonNull
  public final TextView txtReverseDetails;

  @NonNull
  public final TextView txtRvrseDisptch;

  /**
   * Reachable only from bind. Parameter order must match that call exactly; the two
   * AppCompatButton, two CardView and many TextView parameters would accept each other's views
   * without a compile error.
   */
  private ActivityConsentOfRetailerAckCancelationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSbmitReverse, @NonNull AppCompatButton butnFetch,
      @NonNull CardView cdrVwDetailsOfReverseDispatch, @NonNull CardView crdVWReverse,
      @NonNull EditText edtTextDispatchNumm, @NonNull ExpandableHeightListView listViewReverse,
      @NonNull TextView tvDispatchNumm, @NonNull TextView txtDispatchNummber,
      @NonNull TextView txtInvcNm, @NonNull TextView txtPlntProduct, @NonNull TextView txtQuantityMT,
      @NonNull TextView txtRcvdQuntty, @NonNull TextView txtReverseDetails,
      @NonNull TextView txtRvrseDisptch) {
    this.rootView = rootView;
    this.btnSbmitReverse = btnSbmitReverse;
    this.butnFetch = butnFetch;
    this.cdrVwDetailsOfReverseDispatch = cdrVwDetailsOfReverseDispatch;
    this.crdVWReverse = crdVWReverse;
    this.edtTextDispatchNumm = edtTextDispatchNumm;
    this.listViewReverse = listViewReverse;
    this.tvDispatchNumm = tvDispatchNumm;
    this.txtDispatchNummber = txtDispatchNummber;
    this.txtInvcNm = txtInvcNm;
    this.txtPlntProduct = txtPlntProduct;
    this.txtQuantityMT = txtQuantityMT;
    this.txtRcvdQuntty = txtRcvdQuntty;
    this.txtReverseDetails = txtReverseDetails;
    this.txtRvrseDisptch = txtRvrseDisptch;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_* attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityConsentOfRetailerAckCancelationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentOfRetailerAckCancelationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching stays off here. Attaching through the
    // inflater would make it return parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_consent_of_retailer_ack_cancelation, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id, looks the view up and breaks out on null. For example, a layout lacking
   * R.id.listView_reverse passes the first five lookups and stops at the sixth, which is the id
   * named in the exception.
   */
  @NonNull
  public static ActivityConsentOfRetailerAckCancelationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break missingId leaves this block and skips the return, with id still holding the failed
    // lookup's value.
    missingId: {
      id = R.id.btn_sbmit_reverse;
      AppCompatButton btnSbmitReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnSbmitReverse == null) {
        break missingId;
      }

      id = R.id.butn_fetch;
      AppCompatButton butnFetch = ViewBindings.findChildViewById(rootView, id);
      if (butnFetch == null) {
        break missingId;
      }

      // The generic lookup result is cast to CardView on assignment, so a view of another class
      // under this id raises ClassCastException rather than returning null.
      id = R.id.cdrVw_detailsOfReverseDispatch;
      CardView cdrVwDetailsOfReverseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (cdrVwDetailsOfReverseDispatch == null) {
        break missingId;
      }

      id = R.id.crdVW_reverse;
      CardView crdVWReverse = ViewBindings.findChildViewById(rootView, id);
      if (crdVWReverse == null) {
        break missingId;
      }

      id = R.id.edtText_dispatch_Numm;
      EditText edtTextDispatchNumm = ViewBindings.findChildViewById(rootView, id);
      if (edtTextDispatchNumm == null) {
        break missingId;
      }

      id = R.id.listView_reverse;
      ExpandableHeightListView listViewReverse = ViewBindings.findChildViewById(rootView, id);
      if (listViewReverse == null) {
        break missingId;
      }

      id = R.id.tv_dispatchNumm;
      TextView tvDispatchNumm = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchNumm == null) {
        break missingId;
      }

      id = R.id.txt_dispatch_nummber;
      TextView txtDispatchNummber = ViewBindings.findChildViewById(rootView, id);
      if (txtDispatchNummber == null) {
        break missingId;
      }

      id = R.id.txt_invc_nm;
      TextView txtInvcNm = ViewBindings.findChildViewById(rootView, id);
      if (txtInvcNm == null) {
        break missingId;
      }

      id = R.id.txt_plnt_product;
      TextView txtPlntProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtPlntProduct == null) {
        break missingId;
      }

      id = R.id.txt_quantityMT;
      TextView txtQuantityMT = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityMT == null) {
        break missingId;
      }

      id = R.id.txt_rcvd_quntty;
      TextView txtRcvdQuntty = ViewBindings.findChildViewById(rootView, id);
      if (txtRcvdQuntty == null) {
        break missingId;
      }

      id = R.id.txt_reverse_details;
      TextView txtReverseDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtReverseDetails == null) {
        break missingId;
      }

      id = R.id.txt_rvrse_disptch;
      TextView txtRvrseDisptch = ViewBindings.findChildViewById(rootView, id);
      if (txtRvrseDisptch == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; otherwise this throws
      // even when all children exist.
      return new ActivityConsentOfRetailerAckCancelationBinding((LinearLayout) rootView,
          btnSbmitReverse, butnFetch, cdrVwDetailsOfReverseDispatch, crdVWReverse,
          edtTextDispatchNumm, listViewReverse, tvDispatchNumm, txtDispatchNummber, txtInvcNm,
          txtPlntProduct, txtQuantityMT, txtRcvdQuntty, txtReverseDetails, txtRvrseDisptch);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
