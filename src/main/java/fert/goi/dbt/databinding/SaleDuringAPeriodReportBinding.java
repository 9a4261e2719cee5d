/*
 * Gives typed access to the views of the sale_during_a_period_report layout. Either inflate
 * overload builds the layout and then calls bind on its root. bind looks up seven required
 * children in a fixed order and creates the instance only when all are present. Otherwise it
 * throws NullPointerException naming the first missing view by resource name. The root must be a
 * LinearLayout, and the public fields never change after construction.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class SaleDuringAPeriodReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitDates7;

  @NonNull
  public final EditText edtTxtFromDate7;

  @NonNull
  public final EditText edtTxtToDate7;

  @NonNull
  public final LinearLayout llSaleReport;

  @NonNull
  public final TextView txtFertSalePerd;

  @NonNull
  public final TextView txtFromDates;

  @NonNull
  public final TextView txtTooDat;

  private SaleDuringAPeriodReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitDates7, @NonNull EditText edtTxtFromDate7,
      @NonNull EditText edtTxtToDate7, @NonNull LinearLayout llSaleReport,
      @NonNull TextView txtFertSalePerd, @NonNull TextView txtFromDates, @NonNull TextView txtTooDat) {
    this.rootView = rootView;
    this.btnSubmitDates7 = btnSubmitDates7;
    this.edtTxtFromDate7 = edtTxtFromDate7;
    this.edtTxtToDate7 = edtTxtToDate7;
    this.llSaleReport = llSaleReport;
    this.txtFertSalePerd = txtFertSalePerd;
    this.txtFromDates = txtFromDates;
    this.txtTooDat = txtTooDat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleDuringAPeriodReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is created detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleDuringAPeriodReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, because attaching inside inflate would make LayoutInflater
    // return the parent. bind needs this layout's own root.
    View root = inflater.inflate(R.layout.sale_during_a_period_report, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if the caller passed attachToParent true together with a
      // null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleDuringAPeriodReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching. The first null result breaks out with id still
    // naming that view, and no later lookups run.
    missingId: {
      id = R.id.btn_submit_dates7;
      Button btnSubmitDates7 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDates7 == null) {
        break missingId;
      }

      id = R.id.edtTxt_from_date7;
      EditText edtTxtFromDate7 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtFromDate7 == null) {
        break missingId;
      }

      id = R.id.edtTxt_to_date7;
      EditText edtTxtToDate7 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtToDate7 == null) {
        break missingId;
      }

      id = R.id.ll_saleReport;
      LinearLayout llSaleReport = ViewBindings.findChildViewById(rootView, id);
      if (llSaleReport == null) {
        break missingId;
      }

      id = R.id.txt_fert_sale_perd;
      TextView txtFertSalePerd = ViewBindings.findChildViewById(rootView, id);
      if (txtFertSalePerd == null) {
        break missingId;
      }

      id = R.id.txt_from_dates;
      TextView txtFromDates = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDates == null) {
        break missingId;
      }

      id = R.id.txt_too_dat;
      TextView txtTooDat = ViewBindings.findChildViewById(rootView, id);
      if (txtTooDat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new SaleDuringAPeriodReportBinding((LinearLayout) rootView, btnSubmitDates7,
          edtTxtFromDate7, edtTxtToDate7, llSaleReport, txtFertSalePerd, txtFromDates, txtTooDat);
    }
    // Reached only after a break. getResourceName gives the package:type/name form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
