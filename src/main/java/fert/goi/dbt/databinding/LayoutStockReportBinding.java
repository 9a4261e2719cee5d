/*
 * Binds the layout_stock_report layout, whose root is a LinearLayout, to typed references for
 * twenty-five of its descendants: two Buttons, one LinearLayout, one ExpandableHeightListView and
 * twenty-one TextViews. The inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each ID in a fixed order,
 * builds the instance only after all twenty-five are found, and otherwise throws, naming the first
 * missing ID. The binding only holds references: text, list adapters and click handlers are left
 * to the code that uses it.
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

public final class LayoutStockReportBinding implements ViewBinding {
  /**
   * Root passed to bind; returned by getRoot and never replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both print buttons are found here, but nothing in this class wires their clicks.
   */
  @NonNull
  public final Button btnStockTodayPrintByBluetooth;

  @NonNull
  public final Button btnStockTodayPrintByUsb;

  @NonNull
  public final LinearLayout llReportFrom;

  /**
   * Declared as ExpandableHeightListView, so the element with this ID in the layout must be that
   * class or a subclass; any other view class there makes bind fail with ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ExpandableHeightListView lstVwStockToday;

  /**
   * Fifteen text_ views and six tv_ or txt_ views follow, each field named from its ID with the
   * underscores dropped, as text_rtllr_Id becomes textRtllrId.
   */
  @NonNull
  public final TextView textAgnciNaam;

  @NonNull
  public final TextView textClosingBlnc;

  @NonNull
  public final TextView textCompanyy;

  @NonNull
  public final TextView textDatandTym;

  @NonNull
  public final TextView textGsttin;

  @NonNull
  public final TextView textOpeningBlnc;

  @NonNull
  public final TextView textPlants;

  @NonNull
  public final TextView textProductt;

  @NonNull
  public final TextView textRcvdQuantity;

  @NonNull
  public final TextView textRecvdIncludes;

  @NonNull
  public final TextView textReportFrommm;

  @NonNull
  public final TextView textRtllrId;

  @NonNull
  public final TextView textSaale;

  @NonNull
  public final TextView textSoldIncludes;

  @NonNull
  public final TextView textTotalQtyMt;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFromDateToDate;

  @NonNull
  public final TextView tvGstINnumber;

  @NonNull
  public final TextView tvNameOfAgency;

  @NonNull
  public final TextView tvRetailerID;

  @NonNull
  public final TextView txtStockWithDate;

  /**
   * The argument order must match the call in bind exactly; with twenty-one TextView parameters of
   * one type, swapping two still compiles and binds the wrong views.
   */
  private LayoutStockReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStockTodayPrintByBluetooth, @NonNull Button btnStockTodayPrintByUsb,
      @NonNull LinearLayout llReportFrom, @NonNull ExpandableHeightListView lstVwStockToday,
      @NonNull TextView textAgnciNaam, @NonNull TextView textClosingBlnc,
      @NonNull TextView textCompanyy, @NonNull TextView textDatandTym, @NonNull TextView textGsttin,
      @NonNull TextView textOpeningBlnc, @NonNull TextView textPlants, @NonNull TextView textProductt,
      @NonNull TextView textRcvdQuantity, @NonNull TextView textRecvdIncludes,
      @NonNull TextView textReportFrommm, @NonNull TextView textRtllrId, @NonNull TextView textSaale,
      @NonNull TextView textSoldIncludes, @NonNull TextView textTotalQtyMt,
      @NonNull TextView tvDateTime, @NonNull TextView tvFromDateToDate,
      @NonNull TextView tvGstINnumber, @NonNull TextView tvNameOfAgency,
      @NonNull TextView tvRetailerID, @NonNull TextView txtStockWithDate) {
    this.rootView = rootView;
    this.btnStockTodayPrintByBluetooth = btnStockTodayPrintByBluetooth;
    this.btnStockTodayPrintByUsb = btnStockTodayPrintByUsb;
    this.llReportFrom = llReportFrom;
    this.lstVwStockToday = lstVwStockToday;
    this.textAgnciNaam = textAgnciNaam;
    this.textClosingBlnc = textClosingBlnc;
    this.textCompanyy = textCompanyy;
    this.textDatandTym = textDatandTym;
    this.textGsttin = textGsttin;
    this.textOpeningBlnc = textOpeningBlnc;
    this.textPlants = textPlants;
    this.textProductt = textProductt;
    this.textRcvdQuantity = textRcvdQuantity;
    this.textRecvdIncludes = textRecvdIncludes;
    this.textReportFrommm = textReportFrommm;
    this.textRtllrId = textRtllrId;
    this.textSaale = textSaale;
    this.textSoldIncludes = textSoldIncludes;
    this.textTotalQtyMt = textTotalQtyMt;
    this.tvDateTime = tvDateTime;
    this.tvFromDateToDate = tvFromDateToDate;
    this.tvGstINnumber = tvGstINnumber;
    this.tvNameOfAgency = tvNameOfAgency;
    this.tvRetailerID = tvRetailerID;
    this.txtStockWithDate = txtStockWithDate;
  }

  /**
   * Returns the root held since construction; a binding made by inflate(inflater) has a root with
   * no parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means the root's layout attributes get no LayoutParams until it is
   * added to a container.
   */
  @NonNull
  public static LayoutStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root; true would return parent, and bind
    // would search the wrong tree. parent is still given so the root's layout attributes are
    // applied for that container type.
    View root = inflater.inflate(R.layout.layout_stock_report, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty-five lookups walks the root's subtree again, so binding once per inflated
   * view and keeping the instance avoids repeating that work.
   */
  @NonNull
  public static LayoutStockReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Control leaves this block other than by return only through break, so the code after it
    // always has id set to a lookup that returned null.
    missingId: {
      // The order of these lookups decides which ID is reported: with both ll_reportFrom and
      // tv_DateTime missing, the search stops at ll_reportFrom, the third lookup.
      id = R.id.btn_stock_today_print_by_bluetooth;
      Button btnStockTodayPrintByBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnStockTodayPrintByBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_stock_today_print_by_usb;
      Button btnStockTodayPrintByUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnStockTodayPrintByUsb == null) {
        break missingId;
      }

      id = R.id.ll_reportFrom;
      LinearLayout llReportFrom = ViewBindings.findChildViewById(rootView, id);
      if (llReportFrom == null) {
        break missingId;
      }

      id = R.id.lstVw_stockToday;
      ExpandableHeightListView lstVwStockToday = ViewBindings.findChildViewById(rootView, id);
      if (lstVwStockToday == null) {
        break missingId;
      }

      id = R.id.text_agnci_naam;
      TextView textAgnciNaam = ViewBindings.findChildViewById(rootView, id);
      if (textAgnciNaam == null) {
        break missingId;
      }

      id = R.id.text_closingBlnc;
      TextView textClosingBlnc = ViewBindings.findChildViewById(rootView, id);
      if (textClosingBlnc == null) {
        break missingId;
      }

      id = R.id.text_companyy;
      TextView textCompanyy = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyy == null) {
        break missingId;
      }

      id = R.id.text_datandTym;
      TextView textDatandTym = ViewBindings.findChildViewById(rootView, id);
      if (textDatandTym == null) {
        break missingId;
      }

      id = R.id.text_gsttin;
      TextView textGsttin = ViewBindings.findChildViewById(rootView, id);
      if (textGsttin == null) {
        break missingId;
      }

      id = R.id.text_openingBlnc;
      TextView textOpeningBlnc = ViewBindings.findChildViewById(rootView, id);
      if (textOpeningBlnc == null) {
        break missingId;
      }

      id = R.id.text_plants;
      TextView textPlants = ViewBindings.findChildViewById(rootView, id);
      if (textPlants == null) {
        break missingId;
      }

      id = R.id.text_Productt;
      TextView textProductt = ViewBindings.findChildViewById(rootView, id);
      if (textProductt == null) {
        break missingId;
      }

      id = R.id.text_rcvd_quantity;
      TextView textRcvdQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textRcvdQuantity == null) {
        break missingId;
      }

      id = R.id.text_recvd_includes;
      TextView textRecvdIncludes = ViewBindings.findChildViewById(rootView, id);
      if (textRecvdIncludes == null) {
        break missingId;
      }

      id = R.id.text_reportFrommm;
      TextView textReportFrommm = ViewBindings.findChildViewById(rootView, id);
      if (textReportFrommm == null) {
        break missingId;
      }

      id = R.id.text_rtllr_Id;
      TextView textRtllrId = ViewBindings.findChildViewById(rootView, id);
      if (textRtllrId == null) {
        break missingId;
      }

      id = R.id.text_saale;
      TextView textSaale = ViewBindings.findChildViewById(rootView, id);
      if (textSaale == null) {
        break missingId;
      }

      id = R.id.text_sold_includes;
      TextView textSoldIncludes = ViewBindings.findChildViewById(rootView, id);
      if (textSoldIncludes == null) {
        break missingId;
      }

      id = R.id.text_total_qty_mt;
      TextView textTotalQtyMt = ViewBindings.findChildViewById(rootView, id);
      if (textTotalQtyMt == null) {
        break missingId;
      }

      id = R.id.tv_DateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_fromDateToDate;
      TextView tvFromDateToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateToDate == null) {
        break missingId;
      }

      id = R.id.tv_GstINnumber;
      TextView tvGstINnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGstINnumber == null) {
        break missingId;
      }

      id = R.id.tv_NameOfAgency;
      TextView tvNameOfAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfAgency == null) {
        break missingId;
      }

      id = R.id.tv_RetailerID;
      TextView tvRetailerID = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerID == null) {
        break missingId;
      }

      // Last lookup; only if it too succeeds does control reach the constructor call below.
      id = R.id.txt_stock_withDate;
      TextView txtStockWithDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStockWithDate == null) {
        break missingId;
      }

      // The cast of the root runs only after all lookups, so a root of another type passes every
      // lookup and then throws ClassCastException here.
      return new LayoutStockReportBinding((LinearLayout) rootView, btnStockTodayPrintByBluetooth,
          btnStockTodayPrintByUsb, llReportFrom, lstVwStockToday, textAgnciNaam, textClosingBlnc,
          textCompanyy, textDatandTym, textGsttin, textOpeningBlnc, textPlants, textProductt,
          textRcvdQuantity, textRecvdIncludes, textReportFrommm, textRtllrId, textSaale,
          textSoldIncludes, textTotalQtyMt, tvDateTime, tvFromDateToDate, tvGstINnumber,
          tvNameOfAgency, tvRetailerID, txtStockWithDate);
    }
    // getResourceName gives a full name such as package:id/txt_stock_withDate instead of the raw
    // integer, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only failure signal; bind never returns null, so callers need no null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
