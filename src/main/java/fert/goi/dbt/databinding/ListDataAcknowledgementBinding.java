/*
 * Gives typed access to a LinearLayout root holding one EditText and seven TextViews. The inflate
 * overloads create the tree and pass it to bind, which looks up all eight children by ID and gives
 * them to the private constructor. bind can also wrap a tree that was inflated elsewhere. All
 * fields are final, so a binding stays tied to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class ListDataAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTextReceivedQuantity;

  @NonNull
  public final TextView tvvInvoiceNum;

  @NonNull
  public final TextView tvvPlantProduct;

  @NonNull
  public final TextView tvvQuntityMt;

  @NonNull
  public final TextView tvvRecvdQuntty;

  @NonNull
  public final TextView txtPlantProdctName;

  @NonNull
  public final TextView txtVwInvoiceNum;

  @NonNull
  public final TextView txtVwQuantityMt;

  /**
   * Stores the eight children exactly as bind found them. The constructor is private, so a binding
   * exists only after a complete lookup.
   */
  private ListDataAcknowledgementBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtTextReceivedQuantity, @NonNull TextView tvvInvoiceNum,
      @NonNull TextView tvvPlantProduct, @NonNull TextView tvvQuntityMt,
      @NonNull TextView tvvRecvdQuntty, @NonNull TextView txtPlantProdctName,
      @NonNull TextView txtVwInvoiceNum, @NonNull TextView txtVwQuantityMt) {
    this.rootView = rootView;
    this.edtTextReceivedQuantity = edtTextReceivedQuantity;
    this.tvvInvoiceNum = tvvInvoiceNum;
    this.tvvPlantProduct = tvvPlantProduct;
    this.tvvQuntityMt = tvvQuntityMt;
    this.tvvRecvdQuntty = tvvRecvdQuntty;
    this.txtPlantProdctName = txtPlantProdctName;
    this.txtVwInvoiceNum = txtVwInvoiceNum;
    this.txtVwQuantityMt = txtVwQuantityMt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDataAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDataAcknowledgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it, and only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_data_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDataAcknowledgementBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The eight lookups run in field order, each breaking out on null. The EditText is checked
    // first, so a layout missing both it and a TextView reports the EditText.
    missingId: {
      id = R.id.edtText_received_quantity;
      EditText edtTextReceivedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtTextReceivedQuantity == null) {
        break missingId;
      }

      id = R.id.tvv_invoiceNum;
      TextView tvvInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvvInvoiceNum == null) {
        break missingId;
      }

      id = R.id.tvv_plantProduct;
      TextView tvvPlantProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvvPlantProduct == null) {
        break missingId;
      }

      id = R.id.tvv_quntityMt;
      TextView tvvQuntityMt = ViewBindings.findChildViewById(rootView, id);
      if (tvvQuntityMt == null) {
        break missingId;
      }

      id = R.id.tvv_recvdQuntty;
      TextView tvvRecvdQuntty = ViewBindings.findChildViewById(rootView, id);
      if (tvvRecvdQuntty == null) {
        break missingId;
      }

      // Reaching here means the first five children were found, so a miss from this point on
      // reports one of the last three IDs.
      id = R.id.txt_plant_prodct_name;
      TextView txtPlantProdctName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlantProdctName == null) {
        break missingId;
      }

      id = R.id.txtVw_invoiceNum;
      TextView txtVwInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (txtVwInvoiceNum == null) {
        break missingId;
      }

      id = R.id.txtVw_quantity_mt;
      TextView txtVwQuantityMt = ViewBindings.findChildViewById(rootView, id);
      if (txtVwQuantityMt == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check: a root of another type throws ClassCastException
      // even when all eight children exist.
      return new ListDataAcknowledgementBinding((LinearLayout) rootView, edtTextReceivedQuantity,
          tvvInvoiceNum, tvvPlantProduct, tvvQuntityMt, tvvRecvdQuntty, txtPlantProdctName,
          txtVwInvoiceNum, txtVwQuantityMt);
    }
    // id still holds the failed lookup's ID, and getResourceName expands it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
