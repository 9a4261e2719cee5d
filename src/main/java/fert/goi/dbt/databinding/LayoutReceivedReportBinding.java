/*
 * Binds the received report layout to public final fields: a root LinearLayout holding two print
 * buttons, a nested LinearLayout, an ExpandableHeightListView and fifteen TextViews. The inflate
 * overloads inflate layout_received_report and pass the root to bind. bind looks up nineteen
 * children by ID in a fixed order and calls the private constructor only when all of them are
 * present. A missing child ends bind with a NullPointerException naming that ID, so no instance
 * ever has a null field. The fields are set once and never reassigned, so a caller may keep them
 * for as long as it keeps the binding.
 */
package fert.goi.dbt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fert.goi.dbt.ExpandableHeightListView;
import fert.goi.dbt.R;

public final class LayoutReceivedReportBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from btn_received_today_print_by_bluetooth, the first ID bind checks, so its absence is
   * reported before any other.
   */
  @NonNull
  public final Button btnReceivedTodayPrintByBluetooth;

  @NonNull
  public final Button btnReceivedTodayPrintByUsb;

  @NonNull
  public final LinearLayout llReportFrom6;

  /**
   * The view at lstVw_receivedToday must be an ExpandableHeightListView or a subclass.
   * findChildViewById returns it through a generic type, so a mismatch shows up as
   * ClassCastException at the assignment in bind, not as the missing-view message.
   */
  @NonNull
  public final ExpandableHeightListView lstVwReceivedToday;

  @NonNull
  public final TextView textAgncNam;

  @NonNull
  public final TextView textCompny;

  @NonNull
  public final TextView textDtTymRecptGen;

  @NonNull
  public final TextView textGstinNum;

  @NonNull
  public final TextView textPlantt;

  @NonNull
  public final TextView textProdct;

  @NonNull
  public final TextView textRcvddQnty;

  @NonNull
  public final TextView textReportFrom;

  @NonNull
  public final TextView textRtlrId;

  @NonNull
  public final TextView tvDateTime6;

  @NonNull
  public final TextView tvFromDateToDate6;

  @NonNull
  public final TextView tvGstINnumber6;

  @NonNull
  public final TextView tvNameOfAgency6;

  @NonNull
  public final TextView tvRetailerID6;

  @NonNull
  public final TextView txtReceivedWithDate;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * for null there.
   */
  private LayoutReceivedReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReceivedTodayPrintByBluetooth, @NonNull Button btnReceivedTodayPrintByUsb,
      @NonNull LinearLayout llReportFrom6, @NonNull ExpandableHeightListView lstVwReceivedToday,
      @NonNull TextView textAgncNam, @NonNull TextView textCompny,
      @NonNull TextView textDtTymRecptGen, @NonNull TextView textGstinNum,
      @NonNull TextView textPlantt, @NonNull TextView textProdct, @NonNull TextView textRcvddQnty,
      @NonNull TextView textReportFrom, @NonNull TextView textRtlrId, @NonNull TextView tvDateTime6,
      @NonNull TextView tvFromDateToDate6, @NonNull TextView tvGstINnumber6,
      @NonNull TextView tvNameOfAgency6, @NonNull TextView tvRetailerID6,
      @NonNull TextView txtReceivedWithDate) {
    this.rootView = rootView;
    this.btnReceivedTodayPrintByBluetooth = btnReceivedTodayPrintByBluetooth;
    this.btnReceivedTodayPrintByUsb = btnReceivedTodayPrintByUsb;
    this.llReportFrom6 = llReportFrom6;
    this.lstVwReceivedToday = lstVwReceivedToday;
    this.textAgncNam = textAgncNam;
    this.textCompny = textCompny;
    this.textDtTymRecptGen = textDtTymRecptGen;
    this.textGstinNum = textGstinNum;
    this.textPlantt = textPlantt;
    this.textProdct = textProdct;
    this.textRcvddQnty = textRcvddQnty;
    this.textReportFrom = textReportFrom;
    this.textRtlrId = textRtlrId;
    this.tvDateTime6 = tvDateTime6;
    this.tvFromDateToDate6 = tvFromDateToDate6;
    this.tvGstINnumber6 = tvGstINnumber6;
    this.tvNameOfAgency6 = tvNameOfAgency6;
    this.tvRetailerID6 = tvRetailerID6;
    this.txtReceivedWithDate = txtReceivedWithDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceivedReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with no parent and no attach; the root then carries none of
    // a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceivedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent instead of the
    // inflated layout, and bind would search and cast the wrong view. Attaching is done by addView
    // below instead, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_received_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceivedReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below, with id still
    // holding the ID just tried. The return inside the block is the only way out on success.
    missingId: {
      // The order here decides what is reported. If both text_compny and tv_DateTime6 are absent,
      // the lookups stop at text_compny, which is checked sixth, and tv_DateTime6 is never looked
      // up.
      id = R.id.btn_received_today_print_by_bluetooth;
      Button btnReceivedTodayPrintByBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivedTodayPrintByBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_received_today_print_by_usb;
      Button btnReceivedTodayPrintByUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivedTodayPrintByUsb == null) {
        break missingId;
      }

      id = R.id.ll_reportFrom6;
      LinearLayout llReportFrom6 = ViewBindings.findChildViewById(rootView, id);
      if (llReportFrom6 == null) {
        break missingId;
      }

      id = R.id.lstVw_receivedToday;
      ExpandableHeightListView lstVwReceivedToday = ViewBindings.findChildViewById(rootView, id);
      if (lstVwReceivedToday == null) {
        break missingId;
      }

      id = R.id.text_agnc_nam;
      TextView textAgncNam = ViewBindings.findChildViewById(rootView, id);
      if (textAgncNam == null) {
        break missingId;
      }

      id = R.id.text_compny;
      TextView textCompny = ViewBindings.findChildViewById(rootView, id);
      if (textCompny == null) {
        break missingId;
      }

      id = R.id.text_dt_tym_recpt_gen;
      TextView textDtTymRecptGen = ViewBindings.findChildViewById(rootView, id);
      if (textDtTymRecptGen == null) {
        break missingId;
      }

      id = R.id.text_gstinNum;
      TextView textGstinNum = ViewBindings.findChildViewById(rootView, id);
      if (textGstinNum == null) {
        break missingId;
      }

      id = R.id.text_plantt;
      TextView textPlantt = ViewBindings.findChildViewById(rootView, id);
      if (textPlantt == null) {
        break missingId;
      }

      id = R.id.text_prodct;
      TextView textProdct = ViewBindings.findChildViewById(rootView, id);
      if (textProdct == null) {
        break missingId;
      }

      id = R.id.text_rcvdd_qnty;
      TextView textRcvddQnty = ViewBindings.findChildViewById(rootView, id);
      if (textRcvddQnty == null) {
        break missingId;
      }

      id = R.id.text_reportFrom;
      TextView textReportFrom = ViewBindings.findChildViewById(rootView, id);
      if (textReportFrom == null) {
        break missingId;
      }

      id = R.id.text_rtlr_id;
      TextView textRtlrId = ViewBindings.findChildViewById(rootView, id);
      if (textRtlrId == null) {
        break missingId;
      }

      id = R.id.tv_DateTime6;
      TextView tvDateTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime6 == null) {
        break missingId;
      }

      id = R.id.tv_fromDateToDate6;
      TextView tvFromDateToDate6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateToDate6 == null) {
        break missingId;
      }

      id = R.id.tv_GstINnumber6;
      TextView tvGstINnumber6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGstINnumber6 == null) {
        break missingId;
      }

      id = R.id.tv_NameOfAgency6;
      TextView tvNameOfAgency6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfAgency6 == null) {
        break missingId;
      }

      id = R.id.tv_RetailerID6;
      TextView tvRetailerID6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerID6 == null) {
        break missingId;
      }

      id = R.id.txt_received_withDate;
      TextView txtReceivedWithDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReceivedWithDate == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; another root type throws
      // ClassCastException here, after every child was found.
      return new LayoutReceivedReportBinding((LinearLayout) rootView,
          btnReceivedTodayPrintByBluetooth, btnReceivedTodayPrintByUsb, llReportFrom6,
          lstVwReceivedToday, textAgncNam, textCompny, textDtTymRecptGen, textGstinNum, textPlantt,
          textProdct, textRcvddQnty, textReportFrom, textRtlrId, tvDateTime6, tvFromDateToDate6,
          tvGstINnumber6, tvNameOfAgency6, tvRetailerID6, txtReceivedWithDate);
    }
    // getResourceName turns the integer ID into its full resource name for the message. For an ID
    // unknown to these Resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
