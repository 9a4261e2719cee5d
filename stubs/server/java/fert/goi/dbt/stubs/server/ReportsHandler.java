/*
 * Stand-in (tests only, not part of the app): answers the stock, receipt and sale reports
 * (requestMfmsData.json, entities rtposmonthstk, rtdatewiserecev, rtreceivefromto, rtdatewisesale)
 * in place of the real backend, from the same model the sales and receipts change: stock[rid]
 * (the current stock in MT per product), "bills" (the sales SalesHandler keeps) and "receipts"
 * (acknowledged receipts: {rid, receiptDate dd/MM/yyyy, lines: [{productId, unitId, quantity}]}). A stock report works back from the current stock: the closing balance of toDate is
 * today's stock less what came in after it plus what went out after it, the opening balance is
 * that less what came in during the period plus what went out during it.
 */
package fert.goi.dbt.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportsHandler extends StandInHandler {

    @Override
    public boolean handle(Exchange ex) throws Exception {
        String entity = ex.field("entity");
        if (!ex.is("/services/rest/requestMfmsData.json") || !(entity.equals("rtposmonthstk") || entity.equals("rtdatewiserecev")
                || entity.equals("rtreceivefromto") || entity.equals("rtdatewisesale"))) {
            return false;
        }
        if (rejectBadToken(ex)) {
            return true;
        }
        if (retailerWithPin(ex) == null) {
            reply(ex, status("1", "Invalid Retailer ID or PIN"));
            return true;
        }
        Date from;
        Date to;
        if (entity.equals("rtdatewiserecev")) {
            from = today();
            to = from;
        } else {
            from = RbkHandler.date(ex.field("fromDate"));
            to = RbkHandler.date(ex.field("toDate"));
        }
        if (from == null || to == null || from.after(to)) {
            reply(ex, status("1", "Invalid date range"));
            return true;
        }
        String rid = ex.field("rid");
        List<Object[]> received = movements("receipts", rid);
        List<Object[]> sold = movements("bills", rid);
        JSONArray rows = new JSONArray();
        if (entity.equals("rtposmonthstk")) {
            JSONArray stock = data().getJSONObject("stock").optJSONArray(rid);
            for (int i = 0; stock != null && i < stock.length(); i++) {
                String productId = stock.getJSONObject(i).getString("productId");
                double cb = Double.parseDouble(stock.getJSONObject(i).getString("stockInMT"))
                        - sum(received, productId, to, null) + sum(sold, productId, to, null);
                double in = sum(received, productId, from, to);
                double out = sum(sold, productId, from, to);
                rows.put(row(productId, from, to).put("ob", mt(cb - in + out)).put("recvd", mt(in)).put("sold", mt(out)).put("cb", mt(cb)));
            }
        } else {
            boolean sale = entity.equals("rtdatewisesale");
            for (Map.Entry<String, Double> line : totals(sale ? sold : received, from, to).entrySet()) {
                rows.put(row(line.getKey(), from, to).put(sale ? "sold" : "recvd", mt(line.getValue())));
            }
        }
        reply(ex, new JSONObject().put("retailerStockList1", rows));
        return true;
    }

    /**
     * Each line of the retailer's records under key (a flat array, as "bills") as {date, productId,
     * quantity in MT}. A record is {rid, invoiceDate (a bill) or receiptDate (a receipt) dd/MM/yyyy,
     * lines: [{productId, unitId, quantity}]}; the quantity is in the unit of unitId.
     */
    private static List<Object[]> movements(String key, String rid) throws Exception {
        List<Object[]> movements = new ArrayList<>();
        JSONArray records = data().optJSONArray(key);
        for (int i = 0; records != null && i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (!record.getString("rid").equals(rid)) {
                continue;
            }
            Date date = RbkHandler.date(record.optString("receiptDate", record.optString("invoiceDate")));
            JSONArray lines = record.getJSONArray("lines");
            for (int j = 0; j < lines.length(); j++) {
                JSONObject line = lines.getJSONObject(j);
                movements.add(new Object[]{date, line.getString("productId"),
                        Double.parseDouble(line.getString("quantity")) * weight(line.getString("productId"), line.getString("unitId"))});
            }
        }
        return movements;
    }

    /** The sum of the product's movements dated from..to (to null: every one after from). */
    private static double sum(List<Object[]> movements, String productId, Date from, Date to) {
        double sum = 0;
        for (Object[] movement : movements) {
            Date date = (Date) movement[0];
            boolean inside = to == null ? date.after(from) : !date.before(from) && !date.after(to);
            if (inside && movement[1].equals(productId)) {
                sum += (Double) movement[2];
            }
        }
        return sum;
    }

    /** The products that moved from..to with their totals, in the order they first moved. */
    private static Map<String, Double> totals(List<Object[]> movements, Date from, Date to) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (Object[] movement : movements) {
            if (!totals.containsKey(movement[1])) {
                double sum = sum(movements, (String) movement[1], from, to);
                if (sum > 0) {
                    totals.put((String) movement[1], sum);
                }
            }
        }
        return totals;
    }

    private static JSONObject row(String productId, Date from, Date to) throws Exception {
        JSONObject product = find(data().getJSONArray("products"), productId, "productId");
        return new JSONObject().put("companyName", product.getString("companyName")).put("plantName", product.getString("plantName"))
                .put("productName", product.getString("productName"))
                .put("fromDate", format(from)).put("toDate", format(to));
    }

    private static double weight(String productId, String unitId) throws Exception {
        JSONObject product = find(data().getJSONArray("products"), productId, "productId");
        return Double.parseDouble(find(product.getJSONArray("unit"), unitId, "unitId").getString("unitWeightage"));
    }

    private static String mt(double value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }

    private static String format(Date date) {
        return new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(date);
    }

    private static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
