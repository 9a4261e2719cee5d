package fert.goi.dbt.AcknowledgementReceipt;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fert.goi.dbt.stubs.server.StandInServer;

/** Shared test set-up of the stock screens: the stand-in's stock and bills, alerts. */
public final class StockScreens {
    /**
     * A private constructor keeps this class to its static helpers.
     */
    private StockScreens() {}

    /**
     * Scans the retailer's array under "stock" in order and returns the text of the first match,
     * for example "0.500". It returns null when the product is not listed and throws a
     * JSONException when "stock" or the retailer's key is absent.
     */
    public static String stockInMT(String rid, String productId) throws Exception {
        JSONArray stock = StandInServer.data().getJSONObject("stock").getJSONArray(rid);
        for (int i = 0; i < stock.length(); i++) {
            if (stock.getJSONObject(i).getString("productId").equals(productId)) {
                return stock.getJSONObject(i).getString("stockInMT");
            }
        }
        return null;
    }

    /** A bill of today kept by the stand-in, as a sale leaves it: one line of bags of urea per quantity given. */
    public static JSONObject keepBillOfToday(String rid, String invoiceNumber, String buyerId, String... bags) throws Exception {
        // One Date feeds both formats, so invoiceDate and invoiceTime agree even when the call
        // runs across midnight.
        Date now = new Date();
        JSONArray lines = new JSONArray();
        for (int i = 0; i < bags.length; i++) {
            // Each bag count must be a whole number, or parseInt throws. For bags "4": amount 4 ×
            // 266.50 = 1066.00 and subsidyPaid 4 × 1800.0 = 7200.00, both written with two
            // decimals in Locale.ROOT so the separator is always a dot.
            double amount = Integer.parseInt(bags[i]) * 266.50;
            // txnIds are numbered from 1 in the order given, so invoice "INV1" with two counts
            // gives "INV1-1" and "INV1-2".
            lines.put(new JSONObject().put("txnId", invoiceNumber + "-" + (i + 1)).put("productId", "101").put("unitId", "1")
                    .put("quantity", bags[i]).put("price", "266.50").put("amount", String.format(Locale.ROOT, "%.2f", amount))
                    .put("subsidyPaid", String.format(Locale.ROOT, "%.2f", Integer.parseInt(bags[i]) * 1800.0)));
        }
        JSONObject bill = new JSONObject().put("rid", rid).put("invoiceNumber", invoiceNumber)
                .put("invoiceDate", new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(now))
                .put("invoiceTime", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(now))
                .put("buyerId", buyerId).put("buyerName", "Mohan Lal").put("buyerAadharNo", "XXXXXXXX6781")
                .put("buyerAddress", "Chinhat, Lucknow, Uttar Pradesh").put("saleTypeId", "1").put("paymentId", 1).put("lines", lines);
        StandInServer.data().getJSONArray("bills").put(bill);
        return bill;
    }

    /** The message of the alert (not a progress dialog) showing last, or null. */
    public static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so it can be the latest alert and is skipped here. A
        // hidden alert, or one with a null or empty message, also gives null, which lets callers
        // poll until a real message appears.
        if (dialog == null || !dialog.isShowing() || dialog instanceof android.app.ProgressDialog || shadowOf(dialog).getMessage() == null
                || shadowOf(dialog).getMessage().length() == 0) {
            return null;
        }
        return shadowOf(dialog).getMessage().toString();
    }

    /** Presses OK on the alert shown last. */
    public static void clickOk() {
        // Throws a NullPointerException when no alert has been shown. The main looper is then
        // idled so the work queued by the click has run before the caller checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
