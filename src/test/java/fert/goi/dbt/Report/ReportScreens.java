package fert.goi.dbt.Report;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.stubs.server.StandInServer;

/** Shared test steps of the report screens. */
public final class ReportScreens {
    private ReportScreens() {}

    /** Taps the date field and picks the day daysAgo days before today in the picker it opens. */
    public static DatePickerDialog pickDate(Activity activity, int field, int daysAgo) {
        activity.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** Submits a period whose from date is after its to date, which the server refuses. */
    public static void submitRefusedPeriod(Activity activity, int from, int to, int submit) {
        pickDate(activity, from, 0);
        pickDate(activity, to, 5);
        activity.findViewById(submit).performClick();
        awaitUntil("the refusal", () -> "Invalid date range".equals(StockScreens.alertMessage()));
    }

    /** d/M/yyyy of the day daysAgo days before today, as the date pickers write it. */
    public static String day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return day.get(Calendar.DAY_OF_MONTH) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.YEAR);
    }

    /** A sale of daysAgo as the stand-in keeps it: the bill under "bills", the stock lowered. */
    public static void keepSale(String rid, int daysAgo, String productId, String unitId, String quantity) throws Exception {
        keep("bills", "invoiceDate", rid, daysAgo, productId, unitId, quantity, -1);
    }

    /** A receipt of daysAgo as the stand-in keeps it: the receipt under "receipts", the stock raised. */
    public static void keepReceipt(String rid, int daysAgo, String productId, String unitId, String quantity) throws Exception {
        keep("receipts", "receiptDate", rid, daysAgo, productId, unitId, quantity, 1);
    }

    private static void keep(String key, String dateKey, String rid, int daysAgo, String productId, String unitId, String quantity,
                             int sign) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        StandInServer.data().getJSONArray(key).put(new JSONObject().put("rid", rid).put("invoiceNumber", "INV" + daysAgo + productId)
                .put(dateKey, new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(day.getTime()))
                .put("lines", new JSONArray().put(new JSONObject().put("productId", productId).put("unitId", unitId).put("quantity", quantity))));
        JSONArray products = StandInServer.data().getJSONArray("products");
        double weight = 0;
        for (int i = 0; i < products.length(); i++) {
            JSONArray units = products.getJSONObject(i).getJSONArray("unit");
            for (int j = 0; products.getJSONObject(i).getString("productId").equals(productId) && j < units.length(); j++) {
                weight = units.getJSONObject(j).getString("unitId").equals(unitId) ? units.getJSONObject(j).getDouble("unitWeightage") : weight;
            }
        }
        JSONArray stock = StandInServer.data().getJSONObject("stock").getJSONArray(rid);
        for (int i = 0; i < stock.length(); i++) {
            JSONObject line = stock.getJSONObject(i);
            if (line.getString("productId").equals(productId)) {
                String left = String.format(Locale.ROOT, "%.3f", line.getDouble("stockInMT") + sign * weight * Double.parseDouble(quantity));
                line.put("stock", left).put("stockInMT", left);
            }
        }
    }
}
