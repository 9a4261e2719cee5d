/*
 * Turns the sale, duplicate-bill, stock-report, soil-health and acknowledgement models into
 * printer byte arrays, plus a test page and a free-text page. Each public builder gets a fresh
 * ReceiptBuilder from newBuilder, whose width comes from the PrinterManager's paper width or falls
 * back to 58 mm. It appends lines with the builder's chained layout calls, ends with three feed
 * lines and returns build(). The nested data classes carry the inputs. Their string fields start
 * empty and their lists start null, so every builder checks lists before looping and skips null
 * items.
 */
package fert.goi.dbt.PrinterModule;

import fert.goi.dbt.AcknowledgementReceipt.SetDataAcknowledgement;
import fert.goi.dbt.DuplicateBill.SetDataDuplicateBill;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;
import fert.goi.dbt.SoilHealthRecommendation.SetDataSHRtoPrint;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * Formats print-model data objects into ESC/POS bytes using {@link ReceiptBuilder}.
 */
public final class ReceiptFormatter {

    /**
     * Not meant to be created; every entry point is static and keeps no state between calls.
     */
    private ReceiptFormatter() {
    }

    /**
     * A new builder per receipt, so no content carries over from one print to the next; init() is
     * applied before anything is added.
     */
    private static ReceiptBuilder newBuilder() {
        ReceiptBuilder.PaperWidth w;
        try {
            w = PrinterManager.get().getPaperWidth();
        } catch (IllegalStateException e) {
            w = ReceiptBuilder.PaperWidth.MM_58;
        }
        return new ReceiptBuilder(w).init();
    }

    /**
     * The size goes back to normal before the agency name, so only the fixed title prints double
     * width; a null retailer or blank agency name leaves just the title and the separator.
     */
    private static void addHeader(ReceiptBuilder b, RetailerInfo r) {
        b.sizeDoubleWidth().centerBold("DBT IN FERTILIZERS").sizeNormal();
        if (r != null && nn(r.agencyName).length() > 0) {
            b.center(nn(r.agencyName));
        }
        b.separator();
    }

    /**
     * Cash/credit sale receipt: retailer, buyer, item lines (CPP | Qty | Price | Amount) and tax totals.
     */
    public static byte[] buildSaleReceipt(SaleReceiptData d) {
        // A null argument still yields a printable job: a "(no data)" line and three feed lines.
        // This receipt opens with its own centred titles and retailer lines rather than addHeader.
        ReceiptBuilder b = newBuilder();
        if (d == null) {
            return b.line("(no data)").feed(3).build();
        }
        // The public retailer and buyer fields can be set to null, so empty instances stand in and
        // every field below reads as "".
        RetailerInfo r = d.retailer != null ? d.retailer : new RetailerInfo();
        BuyerInfo buyer = d.buyer != null ? d.buyer : new BuyerInfo();

        b.center("***CASH/CREDIT RECEIPT***");
        // A blank saleTitle falls back to "Sale To Farmer"; invoiceLabel and idLabel below work
        // the same way.
        String title = nn(d.saleTitle).length() > 0 ? nn(d.saleTitle) : "Sale To Farmer";
        b.center(title);
        b.newLine();
        b.line("Retailer Name & Address: " + nn(r.agencyName));
        b.line("Retailer Id: " + nn(r.retailerId));
        b.line("Certificate No: " + nn(r.licenceNumber));
        b.line("GSTIN: " + nn(r.gstIn));
        String invLabel = nn(d.invoiceLabel).length() > 0 ? nn(d.invoiceLabel) : "Invoice No. : ";
        b.line(invLabel + nn(d.invoiceNumber));
        b.line("DateTime: " + nn(d.dateTime));
        b.separator();

        b.line("Buyer Name: " + nn(buyer.name));
        b.line("Buyer Address: " + nn(buyer.address));
        // The buyer GSTIN line is printed only when it has text, while the other buyer lines
        // always print, with empty values if needed.
        if (nn(buyer.gstIn).length() > 0) {
            b.line("GSTIN NO.: " + nn(buyer.gstIn));
        }
        String idLabel = nn(buyer.idLabel).length() > 0 ? nn(buyer.idLabel) : "Aadhar No";
        b.line(idLabel + ": " + nn(buyer.idNumber));
        b.line("Payment Mode: " + nn(d.paymentMode));
        b.separator();

        b.line("CPP | Qty(Unit) | Price(Rs) | Amount(Rs)");
        if (d.items != null) {
            for (SetDataSaleEntered it : d.items) {
                if (it == null) {
                    continue;
                }
                // The dotted separator comes before each item, so the first item is also set off
                // from the column header.
                b.dottedSeparator();
                b.line(nn(it.getPlantName()) + " | " + nn(it.getSaleQtyWithUnit()) + " | " + nn(it.getUnitPrice()) + " | " + nn(it.getAmountRs()));
            }
        }

        // String.valueOf prints the raw double, so 540.0 shows as "540.0" and 1.0E7 in scientific
        // form; the duplicate bill uses money() for two fixed decimals instead.
        b.line("Total: " + String.valueOf(d.totalAmount));
        b.newLine();
        b.line("CGST(RS): " + String.valueOf(d.cgst));
        b.line("SGST(RS): " + String.valueOf(d.sgst));
        b.line("Total Tax Amount: " + String.valueOf(d.totalTax));
        b.newLine();
        if (nn(d.footerNote).length() > 0) {
            b.line(nn(d.footerNote));
        }
        // "##.##" keeps at most two decimals and drops trailing zeros, so 1234.567 prints
        // "1234.57" and 12.5 prints "12.5". It uses the default locale's decimal sign, unlike
        // money(), which fixes the US locale.
        b.line("Subsidy to be borne by the government on behalf of the farmer (Rs:)::" + new java.text.DecimalFormat("##.##").format(d.subsidy));
        b.line("'To know the stock position at retailer , send SMS RS<space><Retailer ID> to 7738299899 or visit Farmer's corner at https://urvark.nic.in'");
        b.newLine();
        b.separator();
        return b.feed(3).build();
    }

    /**
     * Reprints a bill from its stored line items; totals and taxes come from the DuplicateBillData
     * fields, not from summing the items.
     */
    public static byte[] buildDuplicateBill(DuplicateBillData d) {
        ReceiptBuilder b = newBuilder();
        if (d == null || d.items == null || d.items.isEmpty()) {
            return b.line("(no data)").feed(3).build();
        }
        // All header and buyer fields come from the first non-null item only; the loop below then
        // prints every item, this one included. A list of only null entries prints the placeholder.
        SetDataDuplicateBill head = null;
        for (SetDataDuplicateBill first : d.items) {
            if (first != null) {
                head = first;
                break;
            }
        }
        if (head == null) {
            return b.line("(no data)").feed(3).build();
        }
        addHeader(b, d.retailer);
        RetailerInfo r = d.retailer != null ? d.retailer : new RetailerInfo();

        b.centerBold("DUPLICATE BILL").separator();
        // The agency name comes from the retailer info, but the retailer ID, GSTIN and invoice
        // data come from the first item.
        b.kv("Retailer", nn(r.agencyName)).kv("Rtlr ID", nn(head.getRetailerId()));
        b.kv("GSTIN", nn(head.getGstin()));
        b.kv("Invoice", nn(head.getInvoiceNumber()));
        b.kv("Inv Date", nn(head.getInvoiceDate()) + " " + nn(head.getInvoiceTime()));
        b.kv("Payment", nn(head.getPaymentType()));
        b.kv("Sale Type", nn(head.getSaleType()));
        b.separator();
        b.bold("Buyer Details");
        b.kv("Name", nn(head.getBuyerName()));
        b.kv("ID", nn(head.getBuyerAadharNo()));
        if (nn(head.getBuyerAddress()).length() > 0) {
            b.kv("Address", nn(head.getBuyerAddress()));
        }
        b.separator();
        b.threeCol("Product", "Qty", "Amt").dottedSeparator();
        for (SetDataDuplicateBill it : d.items) {
            if (it == null) {
                continue;
            }
            b.threeCol(nn(it.getProductName()), nn(it.getSaleQtyWithUnit()), nn(it.getAmount()));
            // The unit-price line is added under an item only when a price string is present.
            if (nn(it.getPrice()).length() > 0) {
                b.line("  @ " + nn(it.getPrice()) + " / unit");
            }
        }
        b.separator();
        // Money rows use money(), so 3615 prints as "3615.00".
        b.row("Total", money(d.totalAmount));
        b.row("CGST", money(d.cgst));
        b.row("SGST", money(d.sgst));
        b.row("Total Tax", money(d.totalTax));
        b.row("Subsidy", money(d.subsidy));
        b.separator();
        b.center("*** Duplicate ***");
        return b.feed(3).build();
    }

    /**
     * One layout serves all six report types. The date line and the table columns are chosen from
     * d.type.
     */
    public static byte[] buildStockReport(StockReportData d) {
        ReceiptBuilder b = newBuilder();
        if (d == null) {
            return b.line("(no data)").feed(3).build();
        }
        addHeader(b, d.retailer);
        RetailerInfo r = d.retailer != null ? d.retailer : new RetailerInfo();

        // An empty title is replaced by the type's default, so a STOCK_PERIOD report with no title
        // is headed "Stock During Period".
        String title = nn(d.title).length() > 0 ? d.title : defaultTitle(d.type);
        b.centerBold(title);
        // Period reports always print a From/To line, even with blank dates. The "today" reports
        // print currentDate only when it has text.
        if (d.type == ReportType.STOCK_PERIOD || d.type == ReportType.RECEIVED_PERIOD || d.type == ReportType.SALE_PERIOD) {
            b.center("From " + nn(d.fromDate) + " To " + nn(d.toDate));
        } else if (nn(d.currentDate).length() > 0) {
            b.center(nn(d.currentDate));
        }
        b.separator();
        b.kv("Retailer", nn(r.agencyName)).kv("Rtlr ID", nn(r.retailerId));
        b.kv("GSTIN", nn(r.gstIn));
        b.kv("Printed", nn(d.dateAndTime));
        b.separator();

        // The stock types print four columns (opening, received, closing), the received types show
        // company and received quantity, and the sale types show company and sold quantity.
        switch (d.type) {
            case STOCK_TODAY:
            case STOCK_PERIOD:
                b.bullet("Received incl. qty from cancelled orders");
                b.bullet("Sold incl. qty from ack-reversed");
                b.dottedSeparator();
                b.fourCol("Product", "OB", "Recv", "CB");
                b.dottedSeparator();
                if (d.items != null) {
                    for (SetDataStockTodayReport it : d.items) {
                        if (it == null) {
                            continue;
                        }
                        b.fourCol(shortProd(it.getPlantName(), it.getProductName()),
                                nn(it.getOb()), nn(it.getRecvd()), nn(it.getCb()));
                        // The sold quantity has no column in the four-column layout, so it goes on
                        // an indented line under the product, and only when present.
                        if (nn(it.getSold()).length() > 0) {
                            b.line("  Sold: " + it.getSold());
                        }
                    }
                }
                break;
            case RECEIVED_TODAY:
            case RECEIVED_PERIOD:
                b.threeCol("Product", "Company", "Recv").dottedSeparator();
                if (d.items != null) {
                    for (SetDataStockTodayReport it : d.items) {
                        if (it == null) {
                            continue;
                        }
                        b.threeCol(shortProd(it.getPlantName(), it.getProductName()),
                                nn(it.getCompanyName()), nn(it.getRecvd()));
                    }
                }
                break;
            case SALE_TODAY:
            case SALE_PERIOD:
                b.threeCol("Product", "Company", "Sold").dottedSeparator();
                if (d.items != null) {
                    for (SetDataStockTodayReport it : d.items) {
                        if (it == null) {
                            continue;
                        }
                        b.threeCol(shortProd(it.getPlantName(), it.getProductName()),
                                nn(it.getCompanyName()), nn(it.getSold()));
                    }
                }
                break;
        }
        b.separator();
        return b.feed(3).build();
    }

    /**
     * Maps each report type to the title used when StockReportData.title is empty; any other value
     * gets "Report".
     */
    private static String defaultTitle(ReportType t) {
        switch (t) {
            case STOCK_TODAY:
                return "Stock Today";
            case STOCK_PERIOD:
                return "Stock During Period";
            case RECEIVED_TODAY:
                return "Received Today";
            case RECEIVED_PERIOD:
                return "Received During Period";
            case SALE_TODAY:
                return "Sale Today";
            case SALE_PERIOD:
                return "Sale During Period";
            default:
                return "Report";
        }
    }

    /**
     * Joins plant and product names with one space and drops an empty side, so ("Urea", "45kg")
     * gives "Urea 45kg" and (null, "DAP") gives "DAP".
     */
    private static String shortProd(String plant, String product) {
        String p = nn(plant);
        String pr = nn(product);
        if (p.length() == 0) {
            return pr;
        }
        if (pr.length() == 0) {
            return p;
        }
        return p + " " + pr;
    }

    /**
     * Prints up to two recommendation blocks. A block is left out entirely when its list is null
     * or empty.
     */
    public static byte[] buildShrReceipt(ShrReceiptData d) {
        ReceiptBuilder b = newBuilder();
        if (d == null) {
            return b.line("(no data)").feed(3).build();
        }
        addHeader(b, d.retailer);
        RetailerInfo r = d.retailer != null ? d.retailer : new RetailerInfo();

        b.centerBold("Soil Health Recommendation").separator();
        b.kv("Retailer", nn(r.agencyName)).kv("Rtlr ID", nn(r.retailerId));
        b.kv("GSTIN", nn(r.gstIn));
        b.kv("Printed", nn(d.dateAndTime));
        b.kv("Crop", nn(d.cropName));
        b.kv("Variety", nn(d.variety));
        // Concatenation prints the double as is, so 2 acres shows "2.0 acre(s)" and 2.5 shows "2.5
        // acre(s)".
        b.kv("Land", d.landAcres + " acre(s)");
        b.separator();

        if (d.combination1 != null && !d.combination1.isEmpty()) {
            b.bold("Recommendation 1").dottedSeparator();
            b.threeCol("Fertilizer", "Kg/ha", "Req.(Kg)").dottedSeparator();
            for (SetDataSHRtoPrint row : d.combination1) {
                if (row == null) {
                    continue;
                }
                // Each row holds three fertilizer slots, read through getters looked up by name; a
                // slot whose getters are missing or return null becomes empty strings and is
                // dropped by addShrRow.
                addShrRow(b, safeCall(row, "getComb1_Fert1_name"), safeCall(row, "getComb1_Fert1_Mod_dose"), safeCall(row, "getComb1_Fert1_requirement"));
                addShrRow(b, safeCall(row, "getComb1_Fert2_name"), safeCall(row, "getComb1_Fert2_Mod_dose"), safeCall(row, "getComb1_Fert2_requirement"));
                addShrRow(b, safeCall(row, "getComb1_Fert3_name"), safeCall(row, "getComb1_Fert3_Mod_dose"), safeCall(row, "getComb1_Fert3_requirement"));
            }
            b.separator();
        }
        if (d.combination2 != null && !d.combination2.isEmpty()) {
            b.bold("Recommendation 2").dottedSeparator();
            b.threeCol("Fertilizer", "Kg/ha", "Req.(Kg)").dottedSeparator();
            for (SetDataSHRtoPrint row : d.combination2) {
                if (row == null) {
                    continue;
                }
                // The second block reads the Comb2 getters for the same three slots, mirroring the
                // first.
                addShrRow(b, safeCall(row, "getComb2_Fert1_name"), safeCall(row, "getComb2_Fert1_Mod_dose"), safeCall(row, "getComb2_Fert1_requirement"));
                addShrRow(b, safeCall(row, "getComb2_Fert2_name"), safeCall(row, "getComb2_Fert2_Mod_dose"), safeCall(row, "getComb2_Fert2_requirement"));
                addShrRow(b, safeCall(row, "getComb2_Fert3_name"), safeCall(row, "getComb2_Fert3_Mod_dose"), safeCall(row, "getComb2_Fert3_requirement"));
            }
            b.separator();
        }
        return b.feed(3).build();
    }

    /**
     * Skips a slot only when name, dose and requirement are all empty, so a partly filled slot
     * still prints with blanks.
     */
    private static void addShrRow(ReceiptBuilder b, String name, String dose, String req) {
        if (nn(name).length() == 0 && nn(dose).length() == 0 && nn(req).length() == 0) {
            return;
        }
        b.threeCol(nn(name), nn(dose), nn(req));
    }

    /** Calls a no-arg getter by name; returns an empty string if it is missing, fails or yields null. */
    private static String safeCall(Object target, String methodName) {
        if (target == null) {
            return "";
        }
        try {
            // getMethod finds only public methods, inherited ones included, that take no
            // arguments; a non-public getter is treated as missing.
            java.lang.reflect.Method m = target.getClass().getMethod(methodName);
            Object v = m.invoke(target);
            return v == null ? "" : v.toString();
        } catch (Throwable ignore) {
            return "";
        }
    }

    /**
     * Lists each product's sold and unacknowledged quantities under the order reference; null
     * items are skipped and a null list leaves the table header only.
     */
    public static byte[] buildAcknowledgementReceipt(AckReceiptData d) {
        ReceiptBuilder b = newBuilder();
        if (d == null) {
            return b.line("(no data)").feed(3).build();
        }
        addHeader(b, d.retailer);
        RetailerInfo r = d.retailer != null ? d.retailer : new RetailerInfo();

        b.centerBold("ACKNOWLEDGEMENT").separator();
        b.kv("Retailer", nn(r.agencyName)).kv("Rtlr ID", nn(r.retailerId));
        b.kv("Order Ref", nn(d.orderRefNo));
        b.kv("Date/Time", nn(d.dateAndTime));
        b.separator();
        b.threeCol("Product", "Sold", "Unack").dottedSeparator();
        if (d.items != null) {
            for (SetDataAcknowledgement it : d.items) {
                if (it == null) {
                    continue;
                }
                b.threeCol(nn(it.getProductName()), nn(it.getSaleQty()), nn(it.getUnAckQty()));
            }
        }
        b.separator();
        return b.feed(3).build();
    }

    public static byte[] buildTestPage() {
        ReceiptBuilder b = newBuilder();
        // The label is "58mm" unless the manager reports MM_80. Any failure while reading the
        // width keeps the 58 mm label.
        String paperLabel = "58mm";
        try {
            if (PrinterManager.get().getPaperWidth() == ReceiptBuilder.PaperWidth.MM_80) {
                paperLabel = "80mm";
            }
        } catch (Throwable ignore) {
        }
        b.centerBold("PRINTER TEST PAGE").separator();
        b.kv("Paper", paperLabel);
        b.kv("Mode", "ESC/POS");
        // Fixed strings and sample rows test the printer's text styles and column layout, so the
        // output does not depend on any stored data.
        b.kv("UUID", "SPP");
        b.separator();
        b.line("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        b.line("abcdefghijklmnopqrstuvwxyz");
        b.line("0123456789 !@#$%^&*()");
        b.separator();
        b.boldOn().line("Bold text").boldOff();
        b.sizeDoubleWidth().line("Wide text").sizeNormal();
        b.sizeDoubleHeight().line("Tall text").sizeNormal();
        b.sizeDouble().line("LARGE").sizeNormal();
        b.separator();
        b.threeCol("Product", "Qty", "Amt").dottedSeparator();
        b.threeCol("Urea", "2 Bag", "540.00");
        b.threeCol("DAP", "1 Bag", "1350.00");
        b.threeCol("MOP", "3 Bag", "1725.00");
        b.separator();
        // The total is a fixed string rather than a sum of the sample rows above.
        b.row("Total", "3,615.00");
        b.separator();
        b.center("Test print successful");
        return b.feed(3).build();
    }

    /**
     * Null or empty text yields only the init sequence and three feed lines; other text is passed
     * to raw unchanged and followed by one new line.
     */
    public static byte[] buildFreeText(String text) {
        ReceiptBuilder b = newBuilder();
        if (text != null && text.length() > 0) {
            b.raw(text).newLine();
        }
        return b.feed(3).build();
    }

    /**
     * Maps null to "", so concatenation never prints the word "null" and length checks are safe to
     * call.
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }

    /**
     * Always two decimals with a '.' separator whatever the default locale, so 1.5 gives "1.50"
     * and -0.126 gives "-0.13".
     */
    private static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /**
     * Shared retailer details; fields start empty, and the builders also replace a null instance
     * with a fresh one.
     */
    public static class RetailerInfo {
        public String agencyName = "";
        public String retailerId = "";
        public String gstIn = "";
        public String mobile = "";
        public String licenceNumber = "";
    }

    public static class BuyerInfo {
        public String name = "";
        public String idNumber = "";
        public String idLabel = "";
        public String address = "";
        public String gstIn = "";
    }

    /**
     * Input for buildSaleReceipt. Empty strings ask for the built-in titles and labels, and the
     * five double amounts print exactly as set, defaulting to 0.0.
     */
    public static class SaleReceiptData {
        public RetailerInfo retailer = new RetailerInfo();
        public BuyerInfo buyer = new BuyerInfo();
        public String invoiceNumber = "";
        public String dateTime = "";
        public String paymentMode = "";
        public String footerNote = "";
        public String saleTitle = "";
        public String invoiceLabel = "";
        /**
         * Starts null; buildSaleReceipt then prints the column header with no item lines.
         */
        public List<SetDataSaleEntered> items;
        public double totalAmount;
        public double cgst;
        public double sgst;
        public double totalTax;
        public double subsidy;
    }

    /**
     * Input for buildDuplicateBill. A null or empty items list, or one holding only nulls, prints
     * the "(no data)" placeholder.
     */
    public static class DuplicateBillData {
        public RetailerInfo retailer = new RetailerInfo();
        public List<SetDataDuplicateBill> items;
        public double totalAmount;
        public double cgst;
        public double sgst;
        public double totalTax;
        public double subsidy;
    }

    /**
     * Input for buildStockReport; type picks the columns, the date line and the default title.
     */
    public static class StockReportData {
        public RetailerInfo retailer = new RetailerInfo();
        /**
         * Defaults to STOCK_TODAY, matching the fallback in fromTag.
         */
        public ReportType type = ReportType.STOCK_TODAY;
        public String title = "";
        public String dateAndTime = "";
        public String currentDate = "";
        public String fromDate = "";
        public String toDate = "";
        public List<SetDataStockTodayReport> items;
    }

    /**
     * Input for buildShrReceipt. Each combination list prints as its own recommendation block when
     * non-empty.
     */
    public static class ShrReceiptData {
        public RetailerInfo retailer = new RetailerInfo();
        public String dateAndTime = "";
        public String cropName = "";
        public String variety = "";
        public double landAcres;
        public List<SetDataSHRtoPrint> combination1;
        public List<SetDataSHRtoPrint> combination2;
    }

    /**
     * Input for buildAcknowledgementReceipt, printed as order reference, timestamp and one row per
     * item.
     */
    public static class AckReceiptData {
        public RetailerInfo retailer = new RetailerInfo();
        public String dateAndTime = "";
        public String orderRefNo = "";
        public List<SetDataAcknowledgement> items;
    }

    /**
     * The six report layouts known to buildStockReport and defaultTitle.
     */
    public enum ReportType {
        STOCK_TODAY,
        STOCK_PERIOD,
        RECEIVED_TODAY,
        RECEIVED_PERIOD,
        SALE_TODAY,
        SALE_PERIOD;

        /**
         * Maps a report tag to its type. Null or unrecognised tags give STOCK_TODAY instead of
         * throwing.
         */
        public static ReportType fromTag(String tag) {
            if (tag == null) {
                return STOCK_TODAY;
            }
            // Surrounding spaces are trimmed and case is ignored, so " fertilizersaletodayreport "
            // gives SALE_TODAY. Apart from that, each tag must match exactly; the two period tags
            // checked for received and sale have no "Fertilizer" prefix.
            String t = tag.trim();
            if (t.equalsIgnoreCase("FertilizerStockTodayReport")) {
                return STOCK_TODAY;
            }
            if (t.equalsIgnoreCase("FertilizerStockDuringAPeriodReport")) {
                return STOCK_PERIOD;
            }
            if (t.equalsIgnoreCase("FertilizerReceivedTodayReport")) {
                return RECEIVED_TODAY;
            }
            if (t.equalsIgnoreCase("ReceivedDuringAPeriodReport")) {
                return RECEIVED_PERIOD;
            }
            if (t.equalsIgnoreCase("FertilizerSaleTodayReport")) {
                return SALE_TODAY;
            }
            if (t.equalsIgnoreCase("SaleDuringAPeriodReport")) {
                return SALE_PERIOD;
            }
            return STOCK_TODAY;
        }
    }
}
