/*
 * Binds the activity_duplicate_bill layout to typed fields: a root LinearLayout, one
 * AppCompatButton, one ExpandableHeightListView and five TextViews. The inflate overloads build
 * the tree from that layout and pass the root to bind. bind finds each child by ID in a fixed
 * order and calls the private constructor only when all seven exist. A missing child stops the
 * search and throws a NullPointerException naming its ID, so a returned binding never holds a null
 * field.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class ActivityDuplicateBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitDatesDBill;

  /**
   * Typed as the project's ExpandableHeightListView, so the element with ID lV_D_Bill must be that
   * class; a plain ListView there makes bind throw ClassCastException.
   */
  @NonNull
  public final ExpandableHeightListView lVDBill;

  /**
   * First of five TextView fields; sharing one type, they stay tied to the right IDs only through
   * the argument order in bind's constructor call.
   */
  @NonNull
  public final TextView textAmountRs;

  @NonNull
  public final TextView textBuyerName;

  @NonNull
  public final TextView textInvcNum;

  @NonNull
  public final TextView textInvoiceDateTime;

  @NonNull
  public final TextView txtSaleRcptTwoDaz;

  /**
   * Private and unchecked; bind is its only caller and supplies the views in field declaration
   * order.
   */
  private ActivityDuplicateBillBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitDatesDBill, @NonNull ExpandableHeightListView lVDBill,
      @NonNull TextView textAmountRs, @NonNull TextView textBuyerName,
      @NonNull TextView textInvcNum, @NonNull TextView textInvoiceDateTime,
      @NonNull TextView txtSaleRcptTwoDaz) {
    this.rootView = rootView;
    this.btnSubmitDatesDBill = btnSubmitDatesDBill;
    this.lVDBill = lVDBill;
    this.textAmountRs = textAmountRs;
    this.textBuyerName = textBuyerName;
    this.textInvcNum = textInvcNum;
    this.textInvoiceDateTime = textInvoiceDateTime;
    this.txtSaleRcptTwoDaz = txtSaleRcptTwoDaz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuplicateBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuplicateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_duplicate_bill, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuplicateBillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the failing lookup; for
    // example, a missing text_invc_num is reported as fert.goi.dbt:id/text_invc_num.
    missingId: {
      id = R.id.btn_submit_dates_dBill;
      AppCompatButton btnSubmitDatesDBill = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDatesDBill == null) {
        break missingId;
      }

      id = R.id.lV_D_Bill;
      ExpandableHeightListView lVDBill = ViewBindings.findChildViewById(rootView, id);
      if (lVDBill == null) {
        break missingId;
      }

      id = R.id.text_amountRs;
      TextView textAmountRs = ViewBindings.findChildViewById(rootView, id);
      if (textAmountRs == null) {
        break missingId;
      }

      id = R.id.text_buyer_name;
      TextView textBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (textBuyerName == null) {
        break missingId;
      }

      id = R.id.text_invc_num;
      TextView textInvcNum = ViewBindings.findChildViewById(rootView, id);
      if (textInvcNum == null) {
        break missingId;
      }

      id = R.id.text_invoice_dateTime;
      TextView textInvoiceDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textInvoiceDateTime == null) {
        break missingId;
      }

      id = R.id.txt_sale_rcpt_twoDaz;
      TextView txtSaleRcptTwoDaz = ViewBindings.findChildViewById(rootView, id);
      if (txtSaleRcptTwoDaz == null) {
        break missingId;
      }

      // Reached only after all seven children were found; the root is cast to LinearLayout here,
      // so a different root type throws ClassCastException.
      return new ActivityDuplicateBillBinding((LinearLayout) rootView, btnSubmitDatesDBill,
          lVDBill, textAmountRs, textBuyerName, textInvcNum, textInvoiceDateTime,
          txtSaleRcptTwoDaz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
