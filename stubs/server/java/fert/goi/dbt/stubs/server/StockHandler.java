/*
 * Stand-in (tests only, not part of the app): answers, in place of the real backend, the web
 * services of sales to mixture manufacturers / planters' associations (agency name by GSTIN and
 * state-authority number), duplicate bills (requestMfmsData "genduplicatebillpos_2"), cancelling
 * today's sale ("get_today_bill", deleteBill.json; the buyer is identified by RbkHandler's
 * entity "delete_bill" / "uid_deleteBill"), a dealer's reverse dispatch ("get_reverse_txn",
 * reverseDispatchPos.json), the acknowledgement of a dealer dispatch ("get_unack_txn",
 * sendRetailerAcknowledgePos.json) and the dispatch of RBK orders by a hub retailer
 * (dispatchOrder.json; the order lists and details are RbkHandler's).
 * Bills are kept under "bills" (written by the sale), stock under "stock", dealer dispatches under
 * "dealerDispatches", RBK orders under "rbkOrders", agencies under "agencies".
 */
package fert.goi.dbt.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Answers agency lookup and registration, duplicate bills, cancelling today's sale, reverse
 * dispatch, dispatch acknowledgement and RBK order dispatch, each after the login-token check,
 * changing the data model in place. Calls that take a list check every item before changing any,
 * so one bad item changes nothing. Quantities become tonnes through the unit's unitWeightage, and
 * stock is kept per retailer and product; cancelling a bill gives back its stock and the buyer's
 * purchase limit unless that is "-100". Acknowledging lowers each line's balance, records a
 * receipt and marks the dispatch acknowledged once all balances reach zero.
 */
public class StockHandler extends StandInHandler {

    @Override
    public boolean handle(Exchange ex) throws Exception {
        String entity = ex.field("entity");
        if (ex.is("/services/rest/fetchAgencyName.json")) {
            fetchAgency(ex);
        } else if (ex.is("/services/rest/submitAgencyName.json")) {
            submitAgency(ex);
        } else if (ex.is("/services/rest/requestMfmsData.json") && entity.equals("genduplicatebillpos_2")) {
            duplicateBills(ex);
        } else if (ex.is("/services/rest/requestMfmsData.json") && entity.equals("get_today_bill")) {
            todayBills(ex);
        } else if (ex.is("/services/rest/deleteBill.json")) {
            deleteBill(ex);
        } else if (ex.is("/services/rest/requestMfmsData.json") && entity.equals("get_reverse_txn")) {
            reverseTxns(ex);
        } else if (ex.is("/services/rest/reverseDispatchPos.json")) {
            reverseConsent(ex);
        } else if (ex.is("/services/rest/requestMfmsData.json") && entity.equals("get_unack_txn")) {
            unackTxns(ex);
        } else if (ex.is("/services/rest/sendRetailerAcknowledgePos.json")) {
            acknowledge(ex);
        } else if (ex.is("/services/rest/dispatchOrder.json")) {
            dispatchOrders(ex);
        } else {
            return false;
        }
        return true;
    }

    // ---- sale to a mixture manufacturer / planters' association ----

    /** The agency registered under the GSTIN and state-authority number, "NA" when none. */
    private void fetchAgency(Exchange ex) throws Exception {
        if (rejectBadToken(ex) || rejectBadGstin(ex)) {
            return;
        }
        JSONObject agency = agency(ex.field("gstin"), ex.field("stateAuthorityNo"));
        reply(ex, status("0", "Success").put("agencyName", agency == null ? "NA" : agency.getString("agencyName")));
    }

    /** Registers the agency name the retailer typed for the GSTIN and state-authority number. */
    private void submitAgency(Exchange ex) throws Exception {
        if (rejectBadToken(ex) || rejectBadGstin(ex)) {
            return;
        }
        if (ex.field("agencyName").trim().isEmpty()) {
            reply(ex, status("1", "Agency name is required"));
            return;
        }
        JSONObject agency = agency(ex.field("gstin"), ex.field("stateAuthorityNo"));
        if (agency == null) {
            agency = new JSONObject().put("gstin", ex.field("gstin")).put("stateAuthorityNo", ex.field("stateAuthorityNo"));
            data().getJSONArray("agencies").put(agency);
        }
        agency.put("agencyName", ex.field("agencyName").trim());
        reply(ex, status("0", "Agency name saved"));
    }

    private static boolean rejectBadGstin(Exchange ex) throws Exception {
        if (ex.field("gstin").matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]") && !ex.field("stateAuthorityNo").trim().isEmpty()) {
            return false;
        }
        reply(ex, status("1", "Invalid GSTIN or State Authority Number"));
        return true;
    }

    private static JSONObject agency(String gstin, String stateAuthorityNo) throws Exception {
        JSONArray agencies = data().getJSONArray("agencies");
        for (int i = 0; i < agencies.length(); i++) {
            JSONObject agency = agencies.getJSONObject(i);
            if (agency.getString("gstin").equals(gstin) && agency.getString("stateAuthorityNo").equalsIgnoreCase(stateAuthorityNo.trim())) {
                return agency;
            }
        }
        return null;
    }

    // ---- bills ----

    /** Every line of the retailer's bills of today and yesterday. */
    private void duplicateBills(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        Calendar day = Calendar.getInstance();
        String today = date(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = date(day.getTime());
        JSONArray rows = new JSONArray();
        JSONArray bills = data().getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (!bill.getString("rid").equals(ex.field("rid"))
                    || !(bill.getString("invoiceDate").equals(today) || bill.getString("invoiceDate").equals(yesterday))) {
                continue;
            }
            JSONArray lines = bill.getJSONArray("lines");
            for (int j = 0; j < lines.length(); j++) {
                JSONObject line = lines.getJSONObject(j);
                JSONObject product = product(line.getString("productId"));
                rows.put(new JSONObject()
                        .put("invoiceDate", bill.getString("invoiceDate"))
                        .put("invoiceTime", bill.getString("invoiceTime"))
                        .put("invoiceNumber", bill.getString("invoiceNumber"))
                        .put("retailerId", bill.getString("rid"))
                        .put("buyerName", bill.getString("buyerName"))
                        .put("buyerAadharNo", bill.getString("buyerAadharNo"))
                        .put("buyerAddress", bill.getString("buyerAddress"))
                        .put("plantShortName", product.getString("plantShortName"))
                        .put("productName", product.getString("productName"))
                        .put("unitName", unit(product, line.getString("unitId")).getString("unitName"))
                        .put("quantity", line.getString("quantity"))
                        .put("amount", line.getString("amount"))
                        .put("unitId", line.getString("unitId"))
                        .put("subsidyPaid", line.getString("subsidyPaid"))
                        .put("otherIdType", bill.optString("otherIdType", "Aadhar"))
                        .put("saleTypeId", bill.getString("saleTypeId"))
                        .put("saleType", saleType(bill.getString("saleTypeId")))
                        .put("gstin", bill.optString("gstin", ""))
                        .put("paymentType", bill.optInt("paymentId", 1) == 2 ? "Cashless" : "Cash"));
            }
        }
        reply(ex, status("0", "Success").put("dupBillList", rows));
    }

    /** The lines of today's bills of the retailer to the buyer (buyerId, or the EPIC/KCC number of the bill). */
    private void todayBills(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        String buyer = ex.field("buyerOrOtherId");
        JSONArray rows = new JSONArray();
        JSONArray bills = data().getJSONArray("bills");
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (!bill.getString("rid").equals(ex.field("rid")) || !bill.getString("invoiceDate").equals(date(new Date()))
                    || buyer.isEmpty() || !(buyer.equals(bill.getString("buyerId")) || buyer.equalsIgnoreCase(bill.optString("otherIdNumber")))) {
                continue;
            }
            JSONArray lines = bill.getJSONArray("lines");
            for (int j = 0; j < lines.length(); j++) {
                JSONObject line = lines.getJSONObject(j);
                JSONObject product = product(line.getString("productId"));
                rows.put(new JSONObject()
                        .put("sNo", String.valueOf(rows.length() + 1))
                        .put("retailerId", bill.getString("rid"))
                        .put("txnId", line.getString("txnId"))
                        .put("invoiceNumber", bill.getString("invoiceNumber"))
                        .put("invoiceDate", bill.getString("invoiceDate"))
                        .put("invoiceTime", bill.getString("invoiceTime"))
                        .put("sellerOrBuyerAadharNo", bill.getString("buyerAadharNo"))
                        .put("sellerOrBuyerAadharName", bill.getString("buyerName"))
                        .put("companyShortName", product.getString("companyShortName"))
                        .put("plantShortName", product.getString("plantShortName"))
                        .put("productName", product.getString("productName"))
                        .put("unitName", unit(product, line.getString("unitId")).getString("unitName"))
                        .put("quantity", line.getString("quantity"))
                        .put("price", line.getString("price"))
                        .put("amount", line.getString("amount"))
                        .put("receivedQty", "0"));
            }
        }
        if (rows.length() == 0) {
            reply(ex, status("1", "No sale found today for this buyer"));
            return;
        }
        reply(ex, status("0", "Success").put("todayBill", rows));
    }

    /** Removes each named bill of today (by invoice number and one of its txnIds), gives its stock back and the buyer's purchase limit. */
    private void deleteBill(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        JSONArray wanted = ex.jsonObject().optJSONArray("DeleteBillOrReceiptList");
        if (wanted == null || wanted.length() == 0) {
            reply(ex, status("1", "No bill selected"));
            return;
        }
        JSONArray bills = data().getJSONArray("bills");
        int[] found = new int[wanted.length()];
        for (int k = 0; k < wanted.length(); k++) {
            JSONObject item = wanted.getJSONObject(k);
            found[k] = -1;
            for (int i = 0; i < bills.length(); i++) {
                JSONObject bill = bills.getJSONObject(i);
                if (bill.getString("rid").equals(ex.field("rid")) && bill.getString("invoiceNumber").equals(item.optString("invoiceNumber"))
                        && bill.getString("invoiceDate").equals(date(new Date()))
                        && find(bill.getJSONArray("lines"), item.optString("txnId"), "txnId") != null) {
                    found[k] = i;
                }
            }
            if (found[k] < 0) {
                reply(ex, status("1", "Bill " + item.optString("invoiceNumber") + " of today not found"));
                return;
            }
        }
        java.util.Arrays.sort(found);
        for (int k = found.length - 1; k >= 0; k--) {
            if (k < found.length - 1 && found[k] == found[k + 1]) {
                continue;
            }
            JSONObject bill = (JSONObject) bills.remove(found[k]);
            JSONObject buyer = find(data().getJSONArray("farmers"), bill.getString("buyerId"), "buyerId");
            JSONArray lines = bill.getJSONArray("lines");
            for (int j = 0; j < lines.length(); j++) {
                JSONObject line = lines.getJSONObject(j);
                BigDecimal mt = inMT(line.getString("productId"), line.getString("unitId"), line.getString("quantity"));
                addStock(bill.getString("rid"), line.getString("productId"), mt);
                if (buyer != null && !buyer.getString("availablePurchaseLimit").equals("-100")) {
                    buyer.put("availablePurchaseLimit", new BigDecimal(buyer.getString("availablePurchaseLimit")).add(mt)
                            .setScale(3, RoundingMode.HALF_UP).toPlainString());
                }
            }
        }
        reply(ex, status("0", "Sale cancelled successfully"));
    }

    // ---- dealer dispatches ----

    /** The lines of a dispatch to this retailer whose dealer asks to reverse it, not yet answered. */
    private void reverseTxns(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        JSONObject dispatch = dispatch(ex);
        if (dispatch == null || !dispatch.optString("reverseRequested").equals("Y") || dispatch.has("reverseConsent")) {
            reply(ex, status("1", "No reverse dispatch pending for this dispatch number"));
            return;
        }
        JSONArray rows = new JSONArray();
        JSONArray lines = dispatch.getJSONArray("lines");
        for (int j = 0; j < lines.length(); j++) {
            JSONObject line = lines.getJSONObject(j);
            rows.put(dispatchRow(dispatch, line, j).put("quantity", line.getString("quantity"))
                    .put("isIntendedReceiver", "Y").put("dealerDispatchNo", dispatch.getString("dealerDispatchNo"))
                    .put("companyName", dispatch.getString("companyName")).put("plantName", dispatch.getString("plantName")));
        }
        reply(ex, status("0", "Success").put("posRetailerTransactionsList", rows));
    }

    /** Reverse consent: "Y" takes the reversed quantities out of the retailer's stock, "N" refuses; either answers the request. */
    private void reverseConsent(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        String isReverse = ex.field("isReverse");
        JSONArray items = ex.jsonObject().optJSONArray("posRetailerAcknowledgementList");
        if (!(isReverse.equals("Y") || isReverse.equals("N")) || items == null || items.length() == 0) {
            reply(ex, status("1", "Invalid reverse consent"));
            return;
        }
        JSONObject dispatch = null;
        for (int k = 0; k < items.length(); k++) {
            JSONObject owner = dispatchOfTxn(ex.field("rid"), items.getJSONObject(k).optString("txnId"));
            if (owner == null || (dispatch != null && owner != dispatch)
                    || !owner.optString("reverseRequested").equals("Y") || owner.has("reverseConsent")) {
                reply(ex, status("1", "No reverse dispatch pending for transaction " + items.getJSONObject(k).optString("txnId")));
                return;
            }
            dispatch = owner;
        }
        if (isReverse.equals("Y")) {
            JSONArray lines = dispatch.getJSONArray("lines");
            for (int j = 0; j < lines.length(); j++) {
                JSONObject line = lines.getJSONObject(j);
                BigDecimal mt = inMT(line.getString("productId"), line.getString("unitId"), line.getString("quantity"));
                if (stock(ex.field("rid"), line.getString("productId")).compareTo(mt) < 0) {
                    reply(ex, status("1", "Stock of " + line.getString("productName") + " is less than the quantity to reverse"));
                    return;
                }
            }
            for (int j = 0; j < lines.length(); j++) {
                JSONObject line = lines.getJSONObject(j);
                addStock(ex.field("rid"), line.getString("productId"), inMT(line.getString("productId"), line.getString("unitId"), line.getString("quantity")).negate());
            }
        }
        dispatch.put("reverseConsent", isReverse);
        reply(ex, status("0", isReverse.equals("Y") ? "Reverse dispatch accepted" : "Reverse dispatch declined"));
    }

    /** The lines of a dispatch to this retailer that still have a quantity to acknowledge. */
    private void unackTxns(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        JSONObject dispatch = dispatch(ex);
        if (dispatch == null || dispatch.optString("acknowledged").equals("Y")) {
            reply(ex, status("1", "No unacknowledged dispatch for this dispatch number"));
            return;
        }
        JSONArray rows = new JSONArray();
        JSONArray lines = dispatch.getJSONArray("lines");
        for (int j = 0; j < lines.length(); j++) {
            JSONObject line = lines.getJSONObject(j);
            if (new BigDecimal(line.getString("balanceQty")).signum() > 0) {
                rows.put(dispatchRow(dispatch, line, j).put("saleQty", line.getString("quantity")));
            }
        }
        reply(ex, status("0", "Success").put("poSRetailerUnAckTransactionsList", rows));
    }

    /** Adds the received quantities to the stock; a quantity that is not a positive number up to the balance refuses all. */
    private void acknowledge(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        JSONArray items = ex.jsonObject().optJSONArray("posRetailerAcknowledgementList");
        if (items == null || items.length() == 0) {
            reply(ex, status("1", "Nothing to acknowledge"));
            return;
        }
        JSONObject[] lines = new JSONObject[items.length()];
        BigDecimal[] received = new BigDecimal[items.length()];
        for (int k = 0; k < items.length(); k++) {
            JSONObject item = items.getJSONObject(k);
            JSONObject dispatch = dispatchOfTxn(ex.field("rid"), item.optString("txnId"));
            lines[k] = dispatch == null ? null : find(dispatch.getJSONArray("lines"), item.optString("txnId"), "txnId");
            if (lines[k] == null) {
                reply(ex, status("1", "Transaction " + item.optString("txnId") + " not found"));
                return;
            }
            try {
                received[k] = new BigDecimal(item.optString("receiveQty"));
            } catch (NumberFormatException e) {
                received[k] = BigDecimal.ZERO;
            }
            if (received[k].signum() <= 0 || received[k].compareTo(new BigDecimal(lines[k].getString("balanceQty"))) > 0) {
                reply(ex, status("1", "Received quantity of " + lines[k].getString("productName")
                        + " must be more than 0 and not more than " + lines[k].getString("balanceQty")));
                return;
            }
        }
        for (int k = 0; k < items.length(); k++) {
            BigDecimal balance = new BigDecimal(lines[k].getString("balanceQty")).subtract(received[k]);
            lines[k].put("balanceQty", balance.setScale(3, RoundingMode.HALF_UP).toPlainString())
                    .put("unAckQty", balance.setScale(3, RoundingMode.HALF_UP).toPlainString());
            addStock(ex.field("rid"), lines[k].getString("productId"), inMT(lines[k].getString("productId"), lines[k].getString("unitId"), received[k].toPlainString()));
            // the receipt the received reports list
            data().getJSONArray("receipts").put(new JSONObject().put("rid", ex.field("rid")).put("receiptDate", date(new Date()))
                    .put("lines", new JSONArray().put(new JSONObject().put("productId", lines[k].getString("productId"))
                            .put("unitId", lines[k].getString("unitId")).put("quantity", received[k].toPlainString()))));
            JSONObject dispatch = dispatchOfTxn(ex.field("rid"), lines[k].getString("txnId"));
            boolean all = true;
            JSONArray dispatchLines = dispatch.getJSONArray("lines");
            for (int j = 0; j < dispatchLines.length(); j++) {
                all &= new BigDecimal(dispatchLines.getJSONObject(j).getString("balanceQty")).signum() == 0;
            }
            dispatch.put("acknowledged", all ? "Y" : "N");
        }
        reply(ex, status("0", "Acknowledgement submitted successfully"));
    }

    private static JSONObject dispatch(Exchange ex) throws Exception {
        JSONObject dispatch = find(data().getJSONArray("dealerDispatches"), ex.field("dealerDispatchNo"), "dealerDispatchNo");
        return dispatch != null && dispatch.getString("receiverId").equals(ex.field("rid")) ? dispatch : null;
    }

    private static JSONObject dispatchOfTxn(String rid, String txnId) throws Exception {
        JSONArray dispatches = data().getJSONArray("dealerDispatches");
        for (int i = 0; i < dispatches.length(); i++) {
            JSONObject dispatch = dispatches.getJSONObject(i);
            if (dispatch.getString("receiverId").equals(rid) && find(dispatch.getJSONArray("lines"), txnId, "txnId") != null) {
                return dispatch;
            }
        }
        return null;
    }

    private static JSONObject dispatchRow(JSONObject dispatch, JSONObject line, int index) throws Exception {
        return new JSONObject().put("sNo", String.valueOf(index + 1))
                .put("txnId", line.getString("txnId")).put("txnType", line.getString("txnType"))
                .put("sellerId", dispatch.getString("sellerId")).put("sellerName", dispatch.getString("sellerName"))
                .put("invoiceNumber", dispatch.getString("invoiceNumber")).put("invoiceDate", dispatch.getString("invoiceDate"))
                .put("companyShortName", dispatch.getString("companyShortName")).put("plantShortName", dispatch.getString("plantShortName"))
                .put("companyId", dispatch.getString("companyId")).put("plantId", dispatch.getString("plantId"))
                .put("productId", line.getString("productId")).put("productName", line.getString("productName"))
                .put("unitId", line.getString("unitId")).put("unAckQty", line.getString("unAckQty"))
                .put("balanceQty", line.getString("balanceQty"))
                .put("challanNo", dispatch.getString("challanNo")).put("receiverId", dispatch.getString("receiverId"));
    }

    // ---- RBK orders of a hub retailer ----

    /** Marks the hub's pending orders dispatched; any order not pending refuses all. */
    private void dispatchOrders(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        JSONArray ids = ex.jsonObject().optJSONArray("orderIds");
        if (ids == null || ids.length() == 0) {
            reply(ex, status("1", "Select the orders to dispatch"));
            return;
        }
        JSONObject[] orders = new JSONObject[ids.length()];
        for (int k = 0; k < ids.length(); k++) {
            orders[k] = order(ex.field("rid"), ids.optString(k));
            if (orders[k] == null || !orders[k].getString("status").equals("I") || !orders[k].getString("dispatchStatus").equals("N")) {
                reply(ex, status("1", "Order " + ids.optString(k) + " is not pending dispatch"));
                return;
            }
        }
        String now = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        for (JSONObject order : orders) {
            order.put("dispatchStatus", "Y").put("status", "OD").put("txnStatus", "Dispatched").put("dispatchTimeStamp", now);
        }
        reply(ex, status("0", "Orders dispatched successfully"));
    }

    private static JSONObject order(String hubRid, String orderId) throws Exception {
        JSONObject order = find(data().getJSONArray("rbkOrders"), orderId, "orderId");
        return order != null && order.getString("hubRid").equals(hubRid) ? order : null;
    }

    // ---- products, units and stock ----

    private static String date(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
    }

    private static String saleType(String saleTypeId) {
        switch (saleTypeId) {
            case "2": return "Mixture Manufacturer";
            case "3": return "Planter Association";
            case "5": return "FOM";
            default: return "Farmer";
        }
    }

    private static JSONObject product(String productId) throws Exception {
        return find(data().getJSONArray("products"), productId, "productId");
    }

    private static JSONObject unit(JSONObject product, String unitId) throws Exception {
        return find(product.getJSONArray("unit"), unitId, "unitId");
    }

    /** The quantity in tonnes: units times the unit's weightage. */
    private static BigDecimal inMT(String productId, String unitId, String quantity) throws Exception {
        return new BigDecimal(quantity).multiply(new BigDecimal(unit(product(productId), unitId).getString("unitWeightage")));
    }

    private static BigDecimal stock(String rid, String productId) throws Exception {
        JSONObject row = find(data().getJSONObject("stock").optJSONArray(rid) == null ? new JSONArray()
                : data().getJSONObject("stock").getJSONArray(rid), productId, "productId");
        return row == null ? BigDecimal.ZERO : new BigDecimal(row.getString("stockInMT"));
    }

    private static void addStock(String rid, String productId, BigDecimal mt) throws Exception {
        JSONObject stock = data().getJSONObject("stock");
        if (!stock.has(rid)) {
            stock.put(rid, new JSONArray());
        }
        JSONObject row = find(stock.getJSONArray(rid), productId, "productId");
        if (row == null) {
            row = new JSONObject().put("productId", productId).put("stock", "0.000").put("stockInMT", "0.000");
            stock.getJSONArray(rid).put(row);
        }
        String total = new BigDecimal(row.getString("stockInMT")).add(mt).setScale(3, RoundingMode.HALF_UP).toPlainString();
        row.put("stock", total).put("stockInMT", total);
    }
}
