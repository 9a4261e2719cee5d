/*
 * Gives typed access to the views of the received_during_a_period_report layout, so callers never
 * look them up by ID themselves. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up seven required child views in a fixed order and builds the instance only if
 * every one is found. If any is absent it throws NullPointerException naming that view's resource.
 * The root must be a LinearLayout, and all fields are final once set.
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

public final class ReceivedDuringAPeriodReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitDates6;

  @NonNull
  public final EditText edtTxtFromDate6;

  @NonNull
  public final EditText edtTxtToDate6;

  @NonNull
  public final LinearLayout llReceivedReport;

  @NonNull
  public final TextView txtFertRcvdPrd;

  @NonNull
  public final TextView txtFromDat;

  @NonNull
  public final TextView txtToDat;

  private ReceivedDuringAPeriodReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitDates6, @NonNull EditText edtTxtFromDate6,
      @NonNull EditText edtTxtToDate6, @NonNull LinearLayout llReceivedReport,
      @NonNull TextView txtFertRcvdPrd, @NonNull TextView txtFromDat, @NonNull TextView txtToDat) {
    this.rootView = rootView;
    this.btnSubmitDates6 = btnSubmitDates6;
    this.edtTxtFromDate6 = edtTxtFromDate6;
    this.edtTxtToDate6 = edtTxtToDate6;
    this.llReceivedReport = llReceivedReport;
    this.txtFertRcvdPrd = txtFertRcvdPrd;
    this.txtFromDat = txtFromDat;
    this.txtToDat = txtToDat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedDuringAPeriodReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the root gets no layout params from a parent
    // and is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedDuringAPeriodReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. LayoutInflater would
    // otherwise return the parent, and bind must receive the layout's own root. The parent only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.received_during_a_period_report, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite the Nullable mark, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedDuringAPeriodReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the first missing view's ID in it. Lookups
    // stop at that first miss, and later views are never searched.
    missingId: {
      id = R.id.btn_submit_dates6;
      Button btnSubmitDates6 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDates6 == null) {
        break missingId;
      }

      id = R.id.edtTxt_from_date6;
      EditText edtTxtFromDate6 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtFromDate6 == null) {
        break missingId;
      }

      id = R.id.edtTxt_to_date6;
      EditText edtTxtToDate6 = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtToDate6 == null) {
        break missingId;
      }

      id = R.id.ll_receivedReport;
      LinearLayout llReceivedReport = ViewBindings.findChildViewById(rootView, id);
      if (llReceivedReport == null) {
        break missingId;
      }

      id = R.id.txt_fert_rcvd_prd;
      TextView txtFertRcvdPrd = ViewBindings.findChildViewById(rootView, id);
      if (txtFertRcvdPrd == null) {
        break missingId;
      }

      id = R.id.txt_from_dat;
      TextView txtFromDat = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDat == null) {
        break missingId;
      }

      id = R.id.txt_to_dat;
      TextView txtToDat = ViewBindings.findChildViewById(rootView, id);
      if (txtToDat == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a LinearLayout.
      return new ReceivedDuringAPeriodReportBinding((LinearLayout) rootView, btnSubmitDates6,
          edtTxtFromDate6, edtTxtToDate6, llReceivedReport, txtFertRcvdPrd, txtFromDat, txtToDat);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
