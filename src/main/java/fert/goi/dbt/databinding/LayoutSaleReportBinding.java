/*
 * Binds the sale report layout, a LinearLayout root with two print buttons, a nested LinearLayout,
 * an ExpandableHeightListView and fifteen TextViews, to public final fields. Both inflate
 * overloads inflate layout_sale_report and delegate to bind, so bind is the single point where
 * children are resolved. bind tries nineteen IDs in a fixed sequence and builds the object through
 * the private constructor only after all are found; the first absent ID aborts with a
 * NullPointerException naming it. Its shape matches LayoutReceivedReportBinding field for field,
 * with sale IDs and a textSale field in place of textRcvddQnty.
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

public final class LayoutSaleReportBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaleTodayPrintByBluetooth;

  @NonNull
  public final Button btnSaleTodayPrintByUsb;

  /**
   * Bound from ll_reportFrom7. It is typed LinearLayout, so a different ViewGroup at that ID fails
   * with ClassCastException inside bind, not with the missing-view message.
   */
  @NonNull
  public final LinearLayout llReportFrom7;

  /**
   * Bound from lstVw_saleToday; the view there must be an ExpandableHeightListView, the only
   * project view type in this binding.
   */
  @NonNull
  public final ExpandableHeightListView lstVwSaleToday;

  @NonNull
  public final TextView textAgncyNaam;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textDatTymRcpt;

  @NonNull
  public final TextView textGstinnNumber;

  @NonNull
  public final TextView textPlant;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final TextView textRprtFrm;

  @NonNull
  public final TextView textRtlrrId;

  /**
   * Bound from text_sale. It holds the place that textRcvddQnty has in the received report
   * binding, but it is checked later, after text_rtlrr_id.
   */
  @NonNull
  public final TextView textSale;

  @NonNull
  public final TextView tvDateTime7;

  @NonNull
  public final TextView tvFromDateToDate7;

  @NonNull
  public final TextView tvGstINnumber7;

  @NonNull
  public final TextView tvNameOfAgency7;

  @NonNull
  public final TextView tvRetailerID7;

  @NonNull
  public final TextView txtSaleWithDate;

  /**
   * Only bind calls this, after all nineteen lookups returned non-null views.
   */
  private LayoutSaleReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaleTodayPrintByBluetooth, @NonNull Button btnSaleTodayPrintByUsb,
      @NonNull LinearLayout llReportFrom7, @NonNull ExpandableHeightListView lstVwSaleToday,
      @NonNull TextView textAgncyNaam, @NonNull TextView textCompany, @NonNull TextView textDatTymRcpt,
      @NonNull TextView textGstinnNumber, @NonNull TextView textPlant, @NonNull TextView textProduct,
      @NonNull TextView textRprtFrm, @NonNull TextView textRtlrrId, @NonNull TextView textSale,
      @NonNull TextView tvDateTime7, @NonNull TextView tvFromDateToDate7,
      @NonNull TextView tvGstINnumber7, @NonNull TextView tvNameOfAgency7,
      @NonNull TextView tvRetailerID7, @NonNull TextView txtSaleWithDate) {
    this.rootView = rootView;
    this.btnSaleTodayPrintByBluetooth = btnSaleTodayPrintByBluetooth;
    this.btnSaleTodayPrintByUsb = btnSaleTodayPrintByUsb;
    this.llReportFrom7 = llReportFrom7;
    this.lstVwSaleToday = lstVwSaleToday;
    this.textAgncyNaam = textAgncyNaam;
    this.textCompany = textCompany;
    this.textDatTymRcpt = textDatTymRcpt;
    this.textGstinnNumber = textGstinnNumber;
    this.textPlant = textPlant;
    this.textProduct = textProduct;
    this.textRprtFrm = textRprtFrm;
    this.textRtlrrId = textRtlrrId;
    this.textSale = textSale;
    this.tvDateTime7 = tvDateTime7;
    this.tvFromDateToDate7 = tvFromDateToDate7;
    this.tvGstINnumber7 = tvGstINnumber7;
    this.tvNameOfAgency7 = tvNameOfAgency7;
    this.tvRetailerID7 = tvRetailerID7;
    this.txtSaleWithDate = txtSaleWithDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root of layout_sale_report are
    // dropped. The view gets default params from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return parent, which bind would then search and cast.
    // Inflating detached and adding afterwards keeps root as the layout itself. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sale_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaleReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // On success, control leaves through the return at the end of this block. Every break carries
    // id, already set to the failing lookup's ID, down to the throw.
    missingId: {
      // Example: if layout_sale_report lacked both btn_sale_today_print_by_usb and text_sale, bind
      // would stop at the second lookup, and the message would name only
      // btn_sale_today_print_by_usb.
      id = R.id.btn_sale_today_print_by_bluetooth;
      Button btnSaleTodayPrintByBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleTodayPrintByBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_sale_today_print_by_usb;
      Button btnSaleTodayPrintByUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnSaleTodayPrintByUsb == null) {
        break missingId;
      }

      id = R.id.ll_reportFrom7;
      LinearLayout llReportFrom7 = ViewBindings.findChildViewById(rootView, id);
      if (llReportFrom7 == null) {
        break missingId;
      }

      id = R.id.lstVw_saleToday;
      ExpandableHeightListView lstVwSaleToday = ViewBindings.findChildViewById(rootView, id);
      if (lstVwSaleToday == null) {
        break missingId;
      }

      id = R.id.text_agncy_naam;
      TextView textAgncyNaam = ViewBindings.findChildViewById(rootView, id);
      if (textAgncyNaam == null) {
        break missingId;
      }

      id = R.id.text_company;
      TextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.text_datTymRcpt;
      TextView textDatTymRcpt = ViewBindings.findChildViewById(rootView, id);
      if (textDatTymRcpt == null) {
        break missingId;
      }

      id = R.id.text_gstinnNumber;
      TextView textGstinnNumber = ViewBindings.findChildViewById(rootView, id);
      if (textGstinnNumber == null) {
        break missingId;
      }

      id = R.id.text_plant;
      TextView textPlant = ViewBindings.findChildViewById(rootView, id);
      if (textPlant == null) {
        break missingId;
      }

      id = R.id.text_product;
      TextView textProduct = ViewBindings.findChildViewById(rootView, id);
      if (textProduct == null) {
        break missingId;
      }

      id = R.id.text_rprt_frm;
      TextView textRprtFrm = ViewBindings.findChildViewById(rootView, id);
      if (textRprtFrm == null) {
        break missingId;
      }

      id = R.id.text_rtlrr_id;
      TextView textRtlrrId = ViewBindings.findChildViewById(rootView, id);
      if (textRtlrrId == null) {
        break missingId;
      }

      id = R.id.text_sale;
      TextView textSale = ViewBindings.findChildViewById(rootView, id);
      if (textSale == null) {
        break missingId;
      }

      id = R.id.tv_DateTime7;
      TextView tvDateTime7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime7 == null) {
        break missingId;
      }

      id = R.id.tv_fromDateToDate7;
      TextView tvFromDateToDate7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateToDate7 == null) {
        break missingId;
      }

      id = R.id.tv_GstINnumber7;
      TextView tvGstINnumber7 = ViewBindings.findChildViewById(rootView, id);
      if (tvGstINnumber7 == null) {
        break missingId;
      }

      id = R.id.tv_NameOfAgency7;
      TextView tvNameOfAgency7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfAgency7 == null) {
        break missingId;
      }

      id = R.id.tv_RetailerID7;
      TextView tvRetailerID7 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerID7 == null) {
        break missingId;
      }

      id = R.id.txt_sale_withDate;
      TextView txtSaleWithDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSaleWithDate == null) {
        break missingId;
      }

      // All nineteen children exist at this point; the only failure left is the LinearLayout cast
      // of the root itself.
      return new LayoutSaleReportBinding((LinearLayout) rootView, btnSaleTodayPrintByBluetooth,
          btnSaleTodayPrintByUsb, llReportFrom7, lstVwSaleToday, textAgncyNaam, textCompany,
          textDatTymRcpt, textGstinnNumber, textPlant, textProduct, textRprtFrm, textRtlrrId,
          textSale, tvDateTime7, tvFromDateToDate7, tvGstINnumber7, tvNameOfAgency7,
          tvRetailerID7, txtSaleWithDate);
    }
    // Resources.getResourceName yields the package:type/entry form of the ID for the message.
    // Callers that handle this failure must catch NullPointerException, not a resources exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
