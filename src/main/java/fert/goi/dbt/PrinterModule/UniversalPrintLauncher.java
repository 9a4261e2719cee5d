/*
 * Turns each kind of document into printer bytes and opens UniversalPrintActivity with them. Every
 * public launch method fills the matching ReceiptFormatter data holder, with null strings replaced
 * by "" through nz and retailer details read from SharedPreferences. It then asks ReceiptFormatter
 * to build the bytes and hands them to launch along with a screen title. Lists and numbers are
 * passed through as given. Connection and sending happen in the activity, so callers get no result
 * back.
 */
package fert.goi.dbt.PrinterModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import fert.goi.dbt.AcknowledgementReceipt.SetDataAcknowledgement;
import fert.goi.dbt.DuplicateBill.SetDataDuplicateBill;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;
import fert.goi.dbt.SoilHealthRecommendation.SetDataSHRtoPrint;

import java.util.List;

/**
 * Static helper. Activities call one of the launch methods, e.g.:
 *
 * <pre>
 *     UniversalPrintLauncher.launchStockReport(this, reportCode, dateAndTime,
 *         currentDate, fromDate, toDate, itemsList);
 * </pre>
 *
 * This builds the receipt bytes and passes them in an Intent
 * to {@link UniversalPrintActivity}, which handles connection / paper-width
 * / sending to {@link PrinterManager}. No callbacks needed.
 */
public final class UniversalPrintLauncher {

    /**
     * A private constructor so the class holds only static methods and is never instantiated.
     */
    private UniversalPrintLauncher() {}

    private static final String TAG = "UniversalPrintLauncher";

    /** Pull retailer info out of SharedPreferences using the agreed keys. */
    private static ReceiptFormatter.RetailerInfo readRetailer(Context ctx) {
        // A RetailerInfo is always returned. If reading fails, fields read before the failure keep
        // their values and the rest keep the holder's defaults.
        ReceiptFormatter.RetailerInfo r = new ReceiptFormatter.RetailerInfo();
        try {
            // The file name and keys must match whatever code writes the retailer details; a
            // missing key yields "".
            SharedPreferences sp = ctx.getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
            r.agencyName    = sp.getString("key_agencyName", "");
            r.retailerId    = sp.getString("key_RetailerId", "");
            r.gstIn         = sp.getString("key_gstIn", "");
            r.mobile        = sp.getString("key_mobile", "");
            r.licenceNumber = sp.getString("key_licenceNumber", "");
        } catch (Throwable t) {
            Log.e(TAG, "readRetailer failed", t);
        }
        return r;
    }

    private static void launch(Activity activity, String title, byte[] payload) {
        // A null activity returns silently. By then the caller has already built the bytes, and
        // readRetailer has logged a caught exception for the null context.
        if (activity == null) return;
        Intent it = new Intent(activity, UniversalPrintActivity.class);
        // A null title becomes "Print", so the activity always receives a non-empty header.
        it.putExtra(UniversalPrintActivity.EXTRA_TITLE, title == null ? "Print" : title);
        // Passed as a byte-array extra. The activity disables Print when the bytes are null or
        // empty.
        it.putExtra(UniversalPrintActivity.EXTRA_DATA, payload);
        activity.startActivity(it);
    }

    // ---------------- Report Print ----------------

    public static void launchStockReport(Activity activity,
                                         String reportCode,
                                         String dateAndTime,
                                         String currentDate,
                                         String fromDate,
                                         String toDate,
                                         List<SetDataStockTodayReport> items) {
        ReceiptFormatter.StockReportData d = new ReceiptFormatter.StockReportData();
        d.retailer    = readRetailer(activity);
        // The report code is mapped to a ReportType, which also picks the screen title below.
        d.type        = ReceiptFormatter.ReportType.fromTag(reportCode);
        d.dateAndTime = nz(dateAndTime);
        d.currentDate = nz(currentDate);
        d.fromDate    = nz(fromDate);
        d.toDate      = nz(toDate);
        // The list is passed as given, with no null check or copy here.
        d.items       = items;
        byte[] payload = ReceiptFormatter.buildStockReport(d);
        launch(activity, defaultReportTitle(d.type), payload);
    }

    private static String defaultReportTitle(ReceiptFormatter.ReportType t) {
        // Any type without a case gets the generic title "Report".
        switch (t) {
            case STOCK_TODAY:      return "Stock Today";
            case STOCK_PERIOD:     return "Stock During Period";
            case RECEIVED_TODAY:   return "Received Today";
            case RECEIVED_PERIOD:  return "Received During Period";
            case SALE_TODAY:       return "Sale Today";
            case SALE_PERIOD:      return "Sale During Period";
            default:               return "Report";
        }
    }

    // ---------------- Soil Health Recommendation ----------------

    public static void launchShr(Activity activity,
                                 String dateAndTime,
                                 String cropName,
                                 String variety,
                                 double landAcres,
                                 List<SetDataSHRtoPrint> combo1,
                                 List<SetDataSHRtoPrint> combo2) {
        ReceiptFormatter.ShrReceiptData d = new ReceiptFormatter.ShrReceiptData();
        d.retailer    = readRetailer(activity);
        d.dateAndTime = nz(dateAndTime);
        d.cropName    = nz(cropName);
        d.variety     = nz(variety);
        // The acreage goes through unchanged; any rounding or unit handling is done by
        // ReceiptFormatter.
        d.landAcres   = landAcres;
        d.combination1 = combo1;
        d.combination2 = combo2;
        byte[] payload = ReceiptFormatter.buildShrReceipt(d);
        launch(activity, "Soil Health Recommendation", payload);
    }

    // ---------------- Sale Receipt ----------------

    public static void launchSaleReceipt(Activity activity,
                                         String invoiceNumber,
                                         String dateTime,
                                         String paymentMode,
                                         String buyerName,
                                         String buyerIdNumber,
                                         String buyerAddress,
                                         String buyerGstIn,
                                         List<SetDataSaleEntered> items,
                                         double totalAmount,
                                         double cgst,
                                         double sgst,
                                         double totalTax,
                                         double totalSubsidy) {
        // Fields of d.buyer are written without creating it, so SaleReceiptData must supply a
        // non-null buyer object.
        ReceiptFormatter.SaleReceiptData d = new ReceiptFormatter.SaleReceiptData();
        d.retailer              = readRetailer(activity);
        d.buyer.name            = nz(buyerName);
        d.buyer.idNumber        = nz(buyerIdNumber);
        d.buyer.address         = nz(buyerAddress);
        d.buyer.gstIn           = nz(buyerGstIn);
        d.invoiceNumber         = nz(invoiceNumber);
        d.dateTime              = nz(dateTime);
        d.paymentMode           = nz(paymentMode);
        d.items                 = items;
        // The totals and taxes are printed as the caller supplies them and are not recomputed from
        // items here.
        d.totalAmount           = totalAmount;
        d.cgst                  = cgst;
        d.sgst                  = sgst;
        d.totalTax              = totalTax;
        // The totalSubsidy argument is stored in the field named subsidy.
        d.subsidy               = totalSubsidy;
        byte[] payload = ReceiptFormatter.buildSaleReceipt(d);
        launch(activity, "Sale Receipt", payload);
    }

    // ---------------- Duplicate Bill ----------------

    public static void launchDuplicateBill(Activity activity,
                                           List<SetDataDuplicateBill> rows,
                                           double totalAmount,
                                           double totalCgst,
                                           double totalSgst,
                                           double totalTax,
                                           double totalSubsidy) {
        // Takes no date, invoice or buyer arguments; only the rows, the totals and the retailer
        // details go into this receipt.
        ReceiptFormatter.DuplicateBillData d = new ReceiptFormatter.DuplicateBillData();
        d.retailer    = readRetailer(activity);
        d.items       = rows;
        d.totalAmount = totalAmount;
        d.cgst        = totalCgst;
        d.sgst        = totalSgst;
        d.totalTax    = totalTax;
        d.subsidy     = totalSubsidy;
        byte[] payload = ReceiptFormatter.buildDuplicateBill(d);
        launch(activity, "Duplicate Bill", payload);
    }

    // ---------------- Acknowledgement ----------------

    public static void launchAcknowledgement(Activity activity,
                                             String dateAndTime,
                                             String orderRefNo,
                                             List<SetDataAcknowledgement> items) {
        // The order reference and date are normalised with nz, while the item list is passed as
        // given.
        ReceiptFormatter.AckReceiptData d = new ReceiptFormatter.AckReceiptData();
        d.retailer    = readRetailer(activity);
        d.dateAndTime = nz(dateAndTime);
        d.orderRefNo  = nz(orderRefNo);
        d.items       = items;
        byte[] payload = ReceiptFormatter.buildAcknowledgementReceipt(d);
        launch(activity, "Acknowledgement", payload);
    }

    /**
     * Turns null into "", so string fields in the data holders are never null when set through
     * these methods.
     */
    private static String nz(String s) { return s == null ? "" : s; }
}
