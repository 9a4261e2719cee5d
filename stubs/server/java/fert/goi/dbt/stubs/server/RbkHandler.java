/*
 * Stand-in (tests only, not part of the app): answers the RBK order web services in place of the
 * real backend. Orders live in rbkOrders (hubRid = the hub retailer, shopUserAadhaarId = the RBK
 * user who booked it). status: I pending dispatch -> OD dispatched (hub) -> AO acknowledged (RBK)
 * -> D delivered (RBK), or C cancelled before delivery.
 * fetchOrdersForDispatch.json (XML), ordersDetails.json, getOrderDetails.json,
 * acknowledgeDispatchedOrder.json, fetchOrder.json, acknowledgeOrder.json,
 * fetchOrdersForOrderCancel.json, cancelOrder.json, RBKOrderReports.json (XML), and the farmer's
 * identification for an order (or a bill) cancellation: BuyerRequestAadhaarOTP.json /
 * BuyerAuthWithAadhaarOTP.json (entity delete_bill) and requestMfmsData.json (XML, entity
 * uid_deleteBill).
 */
package fert.goi.dbt.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class RbkHandler extends StandInHandler {


    @Override
    public boolean handle(Exchange ex) throws Exception {
        boolean buyerAuth = ex.is("/services/rest/BuyerRequestAadhaarOTP.json") || ex.is("/services/rest/BuyerAuthWithAadhaarOTP.json")
                || ex.is("/services/rest/requestMfmsData.json");
        if (buyerAuth && !ex.field("entity").equals("delete_bill") && !ex.field("entity").equals("uid_deleteBill")) {
            return false;
        }
        if (!buyerAuth && !ex.is("/services/rest/fetchOrdersForDispatch.json") && !ex.is("/services/rest/ordersDetails.json")
                && !ex.is("/services/rest/getOrderDetails.json") && !ex.is("/services/rest/acknowledgeDispatchedOrder.json")
                && !ex.is("/services/rest/fetchOrder.json") && !ex.is("/services/rest/acknowledgeOrder.json")
                && !ex.is("/services/rest/fetchOrdersForOrderCancel.json") && !ex.is("/services/rest/cancelOrder.json")
                && !ex.is("/services/rest/RBKOrderReports.json")) {
            return false;
        }
        if (rejectBadToken(ex)) {
            return true;
        }
        if (retailerWithPin(ex) == null) {
            reply(ex, status("1", "Invalid Retailer ID or PIN"));
        } else if (ex.is("/BuyerRequestAadhaarOTP.json")) {
            requestOtp(ex);
        } else if (ex.is("/BuyerAuthWithAadhaarOTP.json")) {
            verifyOtp(ex);
        } else if (ex.is("/requestMfmsData.json")) {
            biometric(ex);
        } else if (ex.is("/fetchOrdersForDispatch.json")) {
            ordersForDispatch(ex);
        } else if (ex.is("/ordersDetails.json")) {
            ordersDetails(ex);
        } else if (ex.is("/getOrderDetails.json")) {
            orderDetails(ex);
        } else if (ex.is("/acknowledgeDispatchedOrder.json")) {
            acknowledgeDispatched(ex);
        } else if (ex.is("/fetchOrder.json")) {
            orderToDeliver(ex);
        } else if (ex.is("/acknowledgeOrder.json")) {
            confirmDelivery(ex);
        } else if (ex.is("/fetchOrdersForOrderCancel.json")) {
            ordersForCancel(ex);
        } else if (ex.is("/cancelOrder.json")) {
            cancel(ex);
        } else {
            statusWise(ex);
        }
        return true;
    }

    // ---- orders of the hub ----

    /** The hub's orders in the asked dispatch / acknowledgement state, of one RBK user ("0": all). */
    private void ordersForDispatch(Exchange ex) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject order : orders(ex.field("rid"))) {
            if (order.getString("dispatchStatus").equals(ex.field("dispatchStatus"))
                    && order.getString("acknowledgeDispatchStatus").equals(ex.field("acknowledgeDispatchStatus"))
                    && (ex.field("shopUserAadhaarId").equals("0") || order.getString("shopUserAadhaarId").equals(ex.field("shopUserAadhaarId")))
                    && !order.getString("status").equals("C") && !order.getString("status").equals("D")) {
                list.put(row(order, list.length() + 1, "isSelect", "dispatchTimeStamp", "dispatchAcknowledgmentTimeStamp"));
            }
        }
        reply(ex, list);
    }

    /** The product lines of the given orders. */
    private void ordersDetails(Exchange ex) throws Exception {
        JSONArray ids = ex.jsonObject().optJSONArray("orderIds");
        JSONArray list = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject order = order(ex.field("rid"), ids.getString(i), "orderId");
            if (order != null) {
                list.put(new JSONObject().put("orderId", order.getString("orderId")).put("products", products(order)));
            }
        }
        reply(ex, list);
    }

    /** One order with its buyer and products. */
    private void orderDetails(Exchange ex) throws Exception {
        JSONObject order = order(ex.field("rid"), ex.field("orderId"), "orderId");
        if (order == null) {
            reply(ex, status("1", "Invalid Order Number"));
            return;
        }
        JSONObject reply = new JSONObject().put("retailerId", order.getString("hubRid")).put("products", products(order));
        for (String key : new String[]{"orderDate", "orderId", "buyerName", "buyerAadharNo", "buyerAddress", "totalCultLand",
                "subsidyPaid", "txnStatus", "totalAmount"}) {
            reply.put(key, order.getString(key));
        }
        reply(ex, reply);
    }

    /** The RBK user acknowledges that its dispatched orders have arrived. */
    private void acknowledgeDispatched(Exchange ex) throws Exception {
        JSONArray ids = ex.jsonObject().optJSONArray("orderIds");
        if (ids == null || ids.length() == 0) {
            reply(ex, status("1", "Please select at least one order"));
            return;
        }
        for (int i = 0; i < ids.length(); i++) {
            JSONObject order = order(ex.field("rid"), ids.getString(i), "orderId");
            if (order == null || !order.getString("shopUserAadhaarId").equals(ex.field("aadharUserId"))
                    || !order.getString("status").equals("OD")) {
                reply(ex, status("1", "Order " + ids.getString(i) + " is not dispatched to this RBK"));
                return;
            }
        }
        for (int i = 0; i < ids.length(); i++) {
            order(ex.field("rid"), ids.getString(i), "orderId").put("status", "AO").put("txnStatus", "Acknowledged")
                    .put("acknowledgeDispatchStatus", "Y").put("dispatchAcknowledgmentTimeStamp", now());
        }
        reply(ex, status("0", "Order(s) acknowledged successfully"));
    }

    /** An order the farmer comes to collect; only an order acknowledged at the RBK can be delivered. */
    private void orderToDeliver(Exchange ex) throws Exception {
        JSONObject order = order(ex.field("rid"), ex.field("orderId"), "orderId");
        if (order == null) {
            reply(ex, status("1", "Invalid Order Number"));
        } else if (!order.getString("status").equals("AO")) {
            reply(ex, status("1", "Order is " + order.getString("txnStatus") + ", it cannot be delivered"));
        } else {
            reply(ex, status("0", "Success").put("txnId", order.getString("txnId"))
                    .put("invoiceNumber", order.getString("orderId")).put("amount", order.getString("totalAmount"))
                    .put("items", String.valueOf(order.getJSONArray("products").length()))
                    .put("buyerName", order.getString("buyerName")).put("dateTime", order.getString("orderDate")));
        }
    }

    /** Delivery of the order of txnId (from fetchOrder.json). */
    private void confirmDelivery(Exchange ex) throws Exception {
        JSONObject order = order(ex.field("rid"), ex.field("txnId"), "txnId");
        if (order == null || !order.getString("status").equals("AO")) {
            reply(ex, status("1", "No order awaiting delivery for this transaction"));
            return;
        }
        order.put("status", "D").put("txnStatus", "Delivered").put("deliverCancelTimeStamp", now());
        reply(ex, status("0", "Order delivered successfully"));
    }

    /** The farmer's orders that are neither delivered nor cancelled. */
    private void ordersForCancel(Exchange ex) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject order : orders(ex.field("rid"))) {
            if (order.getString("buyerId").equals(ex.field("buyerId"))
                    && !order.getString("status").equals("C") && !order.getString("status").equals("D")) {
                list.put(row(order, list.length() + 1, "isSelect", "txnId")
                        .put("rid", order.getString("hubRid"))
                        .put("productCount", String.valueOf(order.getJSONArray("products").length())));
            }
        }
        if (list.length() == 0) {
            reply(ex, status("1", "No order of this farmer can be cancelled"));
        } else {
            reply(ex, status("0", "Success").put("list", list));
        }
    }

    /** Cancels the given orders ({txnId, orderId}). */
    private void cancel(Exchange ex) throws Exception {
        JSONArray orders = ex.jsonObject().optJSONArray("orders");
        if (orders == null || orders.length() == 0) {
            reply(ex, status("1", "Please select at least one order"));
            return;
        }
        for (int i = 0; i < orders.length(); i++) {
            JSONObject asked = orders.getJSONObject(i);
            JSONObject order = order(ex.field("rid"), asked.optString("orderId"), "orderId");
            if (order == null || !order.getString("txnId").equals(asked.optString("txnId"))
                    || order.getString("status").equals("C") || order.getString("status").equals("D")) {
                reply(ex, status("1", "Order " + asked.optString("orderId") + " cannot be cancelled"));
                return;
            }
        }
        for (int i = 0; i < orders.length(); i++) {
            order(ex.field("rid"), orders.getJSONObject(i).getString("orderId"), "orderId")
                    .put("status", "C").put("txnStatus", "Cancelled").put("deliverCancelTimeStamp", now());
        }
        reply(ex, status("0", "Order(s) cancelled successfully"));
    }

    /** The hub's orders dated fromDate..toDate in a status (A: all), of one RBK user ("0": all). */
    private void statusWise(Exchange ex) throws Exception {
        Date from = date(ex.field("fromDate"));
        Date to = date(ex.field("toDate"));
        if (from == null || to == null || from.after(to)) {
            reply(ex, status("1", "Invalid date range"));
            return;
        }
        JSONArray list = new JSONArray();
        for (JSONObject order : orders(ex.field("rid"))) {
            Date orderDate = date(order.getString("orderDate"));
            if ((ex.field("condition").equals("A") || order.getString("status").equals(ex.field("condition")))
                    && (ex.field("shopUserAadhaarId").equals("0") || order.getString("shopUserAadhaarId").equals(ex.field("shopUserAadhaarId")))
                    && !orderDate.before(from) && !orderDate.after(to)) {
                list.put(row(order, list.length() + 1, "deliverCancelTimeStamp"));
            }
        }
        if (list.length() == 0) {
            reply(ex, status("1", "No Data Found"));
        } else {
            reply(ex, list);
        }
    }

    // ---- the farmer's identification before an order cancellation ----

    @Override
    protected void authenticated(Exchange ex, JSONObject farmer) throws Exception {
        reply(ex, status("28", "Authentication successful").put("ekycTxnId", UUID.randomUUID().toString())
                .put("buyerId", farmer.getString("buyerId")).put("buyerName", farmer.getString("buyerName")));
    }

    // ---- look-ups ----

    private static List<JSONObject> orders(String hubRid) throws Exception {
        List<JSONObject> orders = new ArrayList<>();
        JSONArray all = data().getJSONArray("rbkOrders");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("hubRid").equals(hubRid)) {
                orders.add(all.getJSONObject(i));
            }
        }
        return orders;
    }

    private static JSONObject order(String hubRid, String value, String key) throws Exception {
        for (JSONObject order : orders(hubRid)) {
            if (order.getString(key).equals(value)) {
                return order;
            }
        }
        return null;
    }

    /** A list row of an order: sNo, RBK, village, id, status, buyer, date, plus the named keys of the order. */
    private static JSONObject row(JSONObject order, int sNo, String... more) throws Exception {
        JSONObject row = new JSONObject().put("sNo", String.valueOf(sNo)).put("shopUserName", order.getString("shopUserName"))
                .put("villageName", order.getString("villageName")).put("orderId", order.getString("orderId"))
                .put("txnStatus", order.getString("txnStatus")).put("buyerName", order.getString("buyerName"))
                .put("orderDate", order.getString("orderDate"));
        for (String key : more) {
            row.put(key, key.equals("isSelect") ? "N" : order.getString(key));
        }
        return row;
    }

    private static JSONArray products(JSONObject order) throws Exception {
        JSONArray products = new JSONArray();
        JSONArray all = order.getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject product = all.getJSONObject(i);
            products.put(new JSONObject().put("productName", product.getString("productName")).put("plantName", product.getString("plantName"))
                    .put("unitName", product.getString("unitName")).put("qty", product.getString("qty"))
                    .put("price", product.getString("price")).put("amount", product.getString("amount")));
        }
        return products;
    }

    /** d/M/yyyy (zero-padded or not), else null. */
    static Date date(String text) {
        SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
