/*
 * Wraps the stock_during_a_period_report layout: a LinearLayout root holding a Button, a CardView,
 * two EditTexts, a nested LinearLayout and three TextViews. Both inflate methods end in bind,
 * which looks up all eight children in a fixed order and builds the object only when each one is
 * found. Callers read and wire the public fields directly, and the class keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.R;

public final class StockDuringAPeriodReportBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitDates;

  @NonNull
  public final CardView cdrVwDetailsOfReverseDispatch;

  @NonNull
  public final EditText edtTxtFromDate;

  @NonNull
  public final EditText edtTxtToDate;

  /**
   * A LinearLayout found under the root by its own ID, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout llStockReport;

  @NonNull
  public final TextView textFromDat;

  @NonNull
  public final TextView textStockDuring;

  @NonNull
  public final TextView textToDate;

  private StockDuringAPeriodReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitDates, @NonNull CardView cdrVwDetailsOfReverseDispatch,
      @NonNull EditText edtTxtFromDate, @NonNull EditText edtTxtToDate,
      @NonNull LinearLayout llStockReport, @NonNull TextView textFromDat,
      @NonNull TextView textStockDuring, @NonNull TextView textToDate) {
    this.rootView = rootView;
    this.btnSubmitDates = btnSubmitDates;
    this.cdrVwDetailsOfReverseDispatch = cdrVwDetailsOfReverseDispatch;
    this.edtTxtFromDate = edtTxtFromDate;
    this.edtTxtToDate = edtTxtToDate;
    this.llStockReport = llStockReport;
    this.textFromDat = textFromDat;
    this.textStockDuring = textStockDuring;
    this.textToDate = textToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDuringAPeriodReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is attached nowhere; if the caller needs
    // it on screen, it adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDuringAPeriodReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of parent, and bind needs
    // that root for its LinearLayout cast. Attaching, when requested, is a separate addView on the
    // next lines.
    View root = inflater.inflate(R.layout.stock_during_a_period_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDuringAPeriodReportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_submit_dates;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null rather than throwing when nothing matches, which is what the null checks rely
      // on.
      Button btnSubmitDates = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDates == null) {
        break missingId;
      }

      id = R.id.cdrVw_detailsOfReverseDispatch;
      CardView cdrVwDetailsOfReverseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (cdrVwDetailsOfReverseDispatch == null) {
        break missingId;
      }

      id = R.id.edtTxt_from_date;
      EditText edtTxtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtFromDate == null) {
        break missingId;
      }

      id = R.id.edtTxt_to_date;
      EditText edtTxtToDate = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtToDate == null) {
        break missingId;
      }

      id = R.id.ll_stockReport;
      LinearLayout llStockReport = ViewBindings.findChildViewById(rootView, id);
      if (llStockReport == null) {
        break missingId;
      }

      id = R.id.text_fromDat;
      TextView textFromDat = ViewBindings.findChildViewById(rootView, id);
      if (textFromDat == null) {
        break missingId;
      }

      id = R.id.text_stock_during;
      TextView textStockDuring = ViewBindings.findChildViewById(rootView, id);
      if (textStockDuring == null) {
        break missingId;
      }

      id = R.id.text_ToDate;
      TextView textToDate = ViewBindings.findChildViewById(rootView, id);
      if (textToDate == null) {
        break missingId;
      }

      return new StockDuringAPeriodReportBinding((LinearLayout) rootView, btnSubmitDates,
          cdrVwDetailsOfReverseDispatch, edtTxtFromDate, edtTxtToDate, llStockReport, textFromDat,
          textStockDuring, textToDate);
    }
    // This point is reached only through a break, so id names the first view that was absent in
    // the order above. For example, if only edtTxt_to_date were absent, the message would end with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
