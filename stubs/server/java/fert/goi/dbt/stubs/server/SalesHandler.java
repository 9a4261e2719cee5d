/*
 * Stand-in (tests only, not part of the app): answers the web services of the sale screens in place
 * of the real backend: the buyer's identification for a sale or a land declaration
 * (buyerAuthOreKYC.json, BuyerRequestAadhaarOTP.json / BuyerAuthWithAadhaarOTP.json with entity
 * "sale", requestMfmsData.json XML with entity uid / uid_auth), buyerDetails.json, the retailer's
 * stock for a sale (requestMfmsData.json entity get_stock_availability_2), the product units, the
 * state / district / sub-district / village and crop masters (mfmsapis), the sale itself
 * (salePos.json, AES; an RBK user's bookOrder.json), the soil-health-card recommendation
 * (SHCRecommendation.json, XML), the land and crop declaration (buyerLandReg.json) and the
 * bookings of the portal (view-booking, fetchBooking).
 * A sale lowers the retailer's stock and the buyer's purchase limit and keeps the bill under
 * "bills"; an order booking is kept under "rbkOrders"; OTPs under "otpTxns" (as RbkHandler) and the
 * buyer identifications under "ekycTxns".
 */
package fert.goi.dbt.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class SalesHandler extends StandInHandler {

    private static final Random RANDOM = new Random();
    private static final double CENT = 0.011;

    @Override
    public boolean handle(Exchange ex) throws Exception {
        String entity = ex.field("entity");
        if (ex.path.contains("/mfmsapis/")) {
            return masters(ex);
        } else if (ex.is("/POS/services/rest/view-booking")) {
            viewBooking(ex);
        } else if (ex.is("/POS/services/rest/fetchBooking")) {
            fetchBooking(ex);
        } else if (ex.is("/services/rest/buyerLandReg.json")) {
            landRegistration(ex);
        } else if (!ex.is("/services/rest/buyerAuthOreKYC.json") && !ex.is("/services/rest/buyerDetails.json")
                && !ex.is("/services/rest/salePos.json") && !ex.is("/services/rest/bookOrder.json")
                && !ex.is("/services/rest/SHCRecommendation.json")
                && !((ex.is("/services/rest/BuyerRequestAadhaarOTP.json") || ex.is("/services/rest/BuyerAuthWithAadhaarOTP.json"))
                        && entity.equals("sale"))
                && !(ex.is("/services/rest/requestMfmsData.json") && (entity.equals("get_stock_availability_2")
                        || (ex.isXml() && (entity.equals("uid") || entity.equals("uid_auth")))))) {
            return false;
        } else if (rejectBadToken(ex)) {
            return true;
        } else if (retailerWithPin(ex) == null) {
            replyAsAsked(ex, status("1", "Invalid Retailer ID or PIN"));
        } else if (ex.is("/buyerAuthOreKYC.json")) {
            ekycOrAuth(ex);
        } else if (ex.is("/BuyerRequestAadhaarOTP.json")) {
            requestOtp(ex);
        } else if (ex.is("/BuyerAuthWithAadhaarOTP.json")) {
            verifyOtp(ex);
        } else if (ex.is("/buyerDetails.json")) {
            buyerDetails(ex);
        } else if (ex.is("/salePos.json") || ex.is("/bookOrder.json")) {
            sale(ex);
        } else if (ex.is("/SHCRecommendation.json")) {
            shcRecommendation(ex);
        } else if (entity.equals("get_stock_availability_2")) {
            stockForSale(ex);
        } else {
            biometric(ex);
        }
        return true;
    }

    // ---- the buyer's identification ----

    /** Whether the buyer of uid is captured for eKYC or Auth. */
    private void ekycOrAuth(Exchange ex) throws Exception {
        JSONObject farmer = farmer(ex.field("uid"));
        if (farmer == null) {
            reply(ex, status("1", "Aadhaar/VID is not found"));
            return;
        }
        reply(ex, status("0", "Success").put("ekycOrAuth", farmer.getString("ekycOrAuth")));
    }

    /**
     * Success "28": a new ekycTxnId for the buyer, the buyer's details, purchase limit and history,
     * and the declared plots. A booking named in qrValue must be an open one of this retailer.
     */
    @Override
    protected void authenticated(Exchange ex, JSONObject farmer) throws Exception {
        String qrValue = ex.field("qrValue");
        if (!qrValue.isEmpty() && !qrValue.equals("NA")) {
            JSONObject booking = booking(qrValue);
            if (booking == null || !booking.getString("retailerId").equals(ex.field("rid"))
                    || !booking.getString("status").equalsIgnoreCase("OPEN")) {
                reply(ex, status("1", "Invalid or closed application " + qrValue));
                return;
            }
        }
        String ekycTxnId = UUID.randomUUID().toString().replace("-", "");
        if (!data().has("ekycTxns")) {
            data().put("ekycTxns", new JSONObject());
        }
        data().getJSONObject("ekycTxns").put(ekycTxnId, new JSONObject().put("buyerId", farmer.getString("buyerId"))
                .put("rid", ex.field("rid")));
        double[] purchased = purchasedMT(farmer.getString("buyerId"));
        JSONObject reply = status("28", "Authentication successful")
                .put("ekycTxnId", ekycTxnId)
                .put("buyerId", farmer.getString("buyerId"))
                .put("uniqueBuyerId", Long.parseLong(farmer.getString("uniqueBuyerId")))
                .put("buyerName", farmer.getString("buyerName"))
                .put("buyerAddress", farmer.getString("buyerAddress"))
                .put("availablePurchaseLimit", farmer.getString("availablePurchaseLimit"))
                .put("currentSeasonUrea", purchased[0])
                .put("currentSeasonPnk", purchased[1])
                .put("currentMonthUrea", purchased[2])
                .put("currentMonthPnk", purchased[3])
                .put("dateHeading", "Since " + new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(seasonStart().getTime()))
                .put("buyerMessage", buyerMessage(farmer))
                .put("buyer", new JSONObject().put("buyerMobileNumber", farmer.getString("buyerMobileNumber")));
        if (!qrValue.isEmpty() && !qrValue.equals("NA")) {
            reply.put("qrValue", qrValue);
        }
        reply(ex, reply.put("buyerLandCropRegDetailsList", plotRows(farmer)));
    }

    /** The buyer's mobile number, confirmed after the identification. */
    private void buyerDetails(Exchange ex) throws Exception {
        JSONObject farmer = identified(ex.field("ekycTxnId"), ex.field("buyerId"));
        if (farmer == null) {
            reply(ex, status("1", "Buyer is not authenticated"));
        } else if (!ex.field("buyerMobileNumber").matches("\\d{10}")) {
            reply(ex, status("1", "Invalid mobile number"));
        } else {
            farmer.put("buyerMobileNumber", ex.field("buyerMobileNumber"));
            reply(ex, status("0", "Buyer details saved"));
        }
    }

    // ---- stock and sale ----

    /** The retailer's products in stock, with MRP and subsidy per MT. */
    private void stockForSale(Exchange ex) throws Exception {
        if (!ex.field("ekycTxnId").isEmpty() && identified(ex.field("ekycTxnId"), null) == null) {
            reply(ex, status("1", "Buyer is not authenticated"));
            return;
        }
        JSONArray stock = data().getJSONObject("stock").optJSONArray(ex.field("rid"));
        JSONArray list = new JSONArray();
        for (int i = 0; stock != null && i < stock.length(); i++) {
            JSONObject line = stock.getJSONObject(i);
            JSONObject product = product(line.getString("productId"));
            if (product == null || Double.parseDouble(line.getString("stockInMT")) <= 0) {
                continue;
            }
            list.put(new JSONObject()
                    .put("companyId", product.getString("companyId"))
                    .put("companyShortName", product.getString("companyShortName"))
                    .put("mrp", product.getString("mrp"))
                    .put("plantId", product.getString("plantId"))
                    .put("plantShortName", product.getString("plantShortName"))
                    .put("productId", product.getString("productId"))
                    .put("productName", product.getString("productName"))
                    .put("retailerId", ex.field("rid"))
                    .put("sNo", String.valueOf(list.length() + 1))
                    .put("stock", line.getString("stock"))
                    .put("stockInMT", line.getString("stockInMT"))
                    .put("subsidyAmount", product.getString("subsidyAmount"))
                    .put("timestamp", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
        }
        if (list.length() == 0) {
            reply(ex, status("1", "No stock available"));
        } else {
            reply(ex, new JSONObject().put("rtOpeningStockList", list));
        }
    }

    /**
     * A sale (salePos.json) or an RBK user's order (bookOrder.json). Every line must name a
     * product and unit of the retailer's stock, at most the MRP of that unit, with the amount
     * quantity x price; together at most the stock and the buyer's purchase limit (-100: none).
     * A sale lowers the stock and the limit and keeps the bill; an order is kept for the hub.
     */
    private void sale(Exchange ex) throws Exception {
        JSONObject body = ex.jsonObject();
        JSONObject saleList = body.getJSONArray("retailerSaleList").getJSONObject(0);
        JSONArray lines = saleList.optJSONArray("retailerSaleDetailsList");
        JSONObject farmer = identified(saleList.optString("ekycTxnId"), saleList.optString("buyerId"));
        if (farmer == null) {
            replyQuoted(ex, status("1", "Buyer is not authenticated"));
            return;
        }
        if (lines == null || lines.length() == 0) {
            replyQuoted(ex, status("1", "No product in the sale"));
            return;
        }
        String invoiceNumber = saleList.optString("invoiceNumber");
        if (invoiceNumber.isEmpty() || find(bills(), invoiceNumber, "invoiceNumber") != null) {
            replyQuoted(ex, status("1", "Invoice number is missing or used already"));
            return;
        }
        JSONArray stock = data().getJSONObject("stock").optJSONArray(ex.field("rid"));
        Map<String, Double> wantedMT = new HashMap<>();
        double totalMT = 0;
        double totalAmount = 0;
        double totalSubsidy = 0;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject product = product(line.optString("productId"));
            JSONObject unit = product == null ? null : find(product.getJSONArray("unit"), line.optString("unitId"), "unitId");
            JSONObject inStock = stock == null ? null : find(stock, line.optString("productId"), "productId");
            if (unit == null || inStock == null) {
                replyQuoted(ex, status("1", "Product " + line.optString("productId") + " is not in your stock"));
                return;
            }
            double quantity = Double.parseDouble(line.getString("quantity"));
            double price = Double.parseDouble(line.getString("price"));
            double weight = Double.parseDouble(unit.getString("unitWeightage"));
            double unitMrp = Double.parseDouble(product.getString("mrp")) * weight;
            if (quantity <= 0) {
                replyQuoted(ex, status("1", "Quantity of " + product.getString("productName") + " must be more than 0"));
                return;
            }
            if (price > unitMrp + CENT) {
                replyQuoted(ex, status("1", "Price of " + product.getString("productName") + " exceeds the MRP "
                        + String.format(Locale.US, "%.2f", unitMrp)));
                return;
            }
            if (Math.abs(Double.parseDouble(line.getString("amount")) - quantity * price) > CENT) {
                replyQuoted(ex, status("1", "Amount of " + product.getString("productName") + " does not match quantity x price"));
                return;
            }
            wantedMT.merge(line.getString("productId"), quantity * weight, Double::sum);
            totalMT += quantity * weight;
            totalAmount += quantity * price;
            totalSubsidy += quantity * weight * Double.parseDouble(product.getString("subsidyAmount"));
        }
        for (Map.Entry<String, Double> wanted : wantedMT.entrySet()) {
            if (wanted.getValue() > Double.parseDouble(find(stock, wanted.getKey(), "productId").getString("stockInMT")) + 1e-9) {
                replyQuoted(ex, status("1", "Quantity of " + product(wanted.getKey()).getString("productName")
                        + " exceeds the available stock"));
                return;
            }
        }
        double limit = Double.parseDouble(farmer.getString("availablePurchaseLimit"));
        if (limit != -100 && totalMT > limit + 1e-9) {
            replyQuoted(ex, status("1", "Purchase limit exceeded: available " + farmer.getString("availablePurchaseLimit") + " MT"));
            return;
        }
        if (Math.abs(saleList.optDouble("totalAmount", 0) - totalAmount) > CENT * lines.length()) {
            replyQuoted(ex, status("1", "Total amount does not match the products"));
            return;
        }
        String invoiceTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date());
        if (ex.is("/bookOrder.json")) {
            bookOrder(ex, saleList, lines, farmer, totalAmount, totalSubsidy, invoiceTime);
            return;
        }
        JSONArray billLines = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject product = product(line.getString("productId"));
            double weight = Double.parseDouble(find(product.getJSONArray("unit"), line.getString("unitId"), "unitId").getString("unitWeightage"));
            double quantityMT = Double.parseDouble(line.getString("quantity")) * weight;
            JSONObject inStock = find(stock, line.getString("productId"), "productId");
            String left = String.format(Locale.US, "%.3f", Double.parseDouble(inStock.getString("stockInMT")) - quantityMT);
            inStock.put("stock", left).put("stockInMT", left);
            billLines.put(new JSONObject()
                    .put("txnId", "T" + (700000 + RANDOM.nextInt(100000)))
                    .put("productId", line.getString("productId"))
                    .put("unitId", line.getString("unitId"))
                    .put("quantity", line.getString("quantity"))
                    .put("price", line.getString("price"))
                    .put("amount", line.getString("amount"))
                    .put("subsidyPaid", String.format(Locale.US, "%.2f", quantityMT * Double.parseDouble(product.getString("subsidyAmount")))));
        }
        if (limit != -100) {
            farmer.put("availablePurchaseLimit", String.format(Locale.US, "%.3f", limit - totalMT));
        }
        JSONObject bill = new JSONObject()
                .put("rid", ex.field("rid"))
                .put("invoiceNumber", invoiceNumber)
                .put("invoiceDate", saleList.optString("invoiceDate"))
                .put("invoiceTime", invoiceTime)
                .put("buyerId", farmer.getString("buyerId"))
                .put("buyerName", farmer.getString("buyerName"))
                .put("buyerAadharNo", "XXXXXXXX" + farmer.getString("aadhaar").substring(8))
                .put("buyerAddress", farmer.getString("buyerAddress"))
                .put("saleTypeId", saleList.optString("saleTypeId", "1"))
                .put("paymentId", saleList.optInt("paymentId"))
                .put("lines", billLines);
        for (String key : new String[]{"gstin", "agencyName", "stateAuthorityNo"}) {
            if (saleList.has(key)) {
                bill.put(key, saleList.getString(key));
            }
        }
        bills().put(bill);
        JSONObject booking = booking(body.optString("qrValue"));
        if (booking != null && booking.getString("retailerId").equals(ex.field("rid"))) {
            booking.put("status", "SOLD");
        }
        replyQuoted(ex, status("0", "Sale successful. Invoice No. " + invoiceNumber)
                .put("buyerMessage", buyerMessage(farmer))
                .put("subsidyPaid", String.format(Locale.US, "%.2f", totalSubsidy))
                .put("invoiceTime", invoiceTime));
    }

    /** The order of an RBK user for the farmer, pending dispatch by the hub (the retailer of rid). */
    private void bookOrder(Exchange ex, JSONObject saleList, JSONArray lines, JSONObject farmer, double totalAmount,
                           double totalSubsidy, String invoiceTime) throws Exception {
        JSONObject user = userById(retailer(ex.field("rid")), ex.field("aadharUserId"));
        JSONArray products = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject product = product(line.getString("productId"));
            products.put(new JSONObject()
                    .put("productId", line.getString("productId"))
                    .put("productName", product.getString("productName"))
                    .put("plantName", product.getString("plantName"))
                    .put("unitName", find(product.getJSONArray("unit"), line.getString("unitId"), "unitId").getString("unitName"))
                    .put("qty", line.getString("quantity"))
                    .put("price", line.getString("price"))
                    .put("amount", line.getString("amount")));
        }
        double land = 0;
        JSONArray lands = farmer.getJSONArray("lands");
        for (int i = 0; i < lands.length(); i++) {
            land += Double.parseDouble(lands.getJSONObject(i).getString("cropLand"));
        }
        String orderId = "ORD" + saleList.getString("invoiceNumber");
        data().getJSONArray("rbkOrders").put(new JSONObject()
                .put("orderId", orderId)
                .put("txnId", "T" + (800000 + RANDOM.nextInt(100000)))
                .put("orderDate", saleList.optString("invoiceDate"))
                .put("status", "I").put("txnStatus", "Pending Dispatch")
                .put("dispatchStatus", "N").put("acknowledgeDispatchStatus", "N")
                .put("dispatchTimeStamp", "").put("dispatchAcknowledgmentTimeStamp", "").put("deliverCancelTimeStamp", "")
                .put("subsidyPaid", String.format(Locale.US, "%.2f", totalSubsidy))
                .put("totalAmount", String.format(Locale.US, "%.2f", totalAmount))
                .put("products", products)
                .put("hubRid", ex.field("rid"))
                .put("shopUserAadhaarId", ex.field("aadharUserId"))
                .put("shopUserName", user == null ? "" : user.getString("shopUserName"))
                .put("villageName", user == null ? "" : user.optString("villageName"))
                .put("buyerId", farmer.getString("buyerId"))
                .put("buyerName", farmer.getString("buyerName"))
                .put("buyerAadharNo", "XXXXXXXX" + farmer.getString("aadhaar").substring(8))
                .put("buyerAddress", farmer.getString("buyerAddress"))
                .put("totalCultLand", String.valueOf(land)));
        replyQuoted(ex, status("0", "Order booked. Order No. " + orderId).put("invoiceTime", invoiceTime));
    }

    // ---- soil health card ----

    /** The recommendation of the soil health card {state}/{year}/{card no.}/{farmer no.}. */
    private void shcRecommendation(Exchange ex) throws Exception {
        JSONObject card = find(data().getJSONArray("soilHealthCards"), ex.field("soilHealthCard"), "soilHealthCard");
        if (card == null) {
            reply(ex, status("1", "No recommendation found for Soil Health Card " + ex.field("soilHealthCard")));
        } else {
            reply(ex, new JSONObject().put("recommendationList", card.getJSONArray("recommendationList")));
        }
    }

    // ---- land and crop ----

    /**
     * The plots of a buyer, each with its crops; the land of the crops may not exceed the plot.
     * Names come from the masters; plots are numbered on from the buyer's last one.
     */
    private void landRegistration(Exchange ex) throws Exception {
        JSONArray list = ex.jsonObject().optJSONArray("buyerLandList");
        if (list == null || list.length() == 0) {
            reply(ex, status("1", "No land in the request"));
            return;
        }
        JSONObject first = list.getJSONObject(0);
        JSONObject session = data().getJSONObject("sessions").optJSONObject(first.optString("retailerId"));
        if (session == null || !session.optString("loginToken").equals(first.optString("loginToken"))) {
            reply(ex, status("102", "Invalid login token"));
            return;
        }
        JSONObject farmer = find(data().getJSONArray("farmers"), first.optString("uniqueBuyerId"), "uniqueBuyerId");
        if (farmer == null) {
            reply(ex, status("1", "Buyer is not found"));
            return;
        }
        JSONArray rows = new JSONArray();
        JSONArray lands = farmer.getJSONArray("lands");
        int plotNo = 0;
        for (int i = 0; i < lands.length(); i++) {
            plotNo = Math.max(plotNo, Integer.parseInt(lands.getJSONObject(i).getString("plotId")));
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject land = list.getJSONObject(i);
            double totalLand = number(land.optString("totalLand"));
            JSONArray crops = land.optJSONArray("landCropList");
            if (totalLand <= 0 || crops == null || crops.length() == 0) {
                reply(ex, status("1", "Enter the area and the crops of every land"));
                return;
            }
            double cropLand = 0;
            for (int c = 0; c < crops.length(); c++) {
                cropLand += number(crops.getJSONObject(c).optString("totalLand"));
            }
            if (cropLand > totalLand + 1e-9) {
                reply(ex, status("1", "Area of the crops exceeds the area of the land"));
                return;
            }
            JSONObject village = find(data().getJSONArray("villages"), land.optString("villageId"), "villageId");
            JSONObject subDistrict = find(data().getJSONArray("subDistricts"), land.optString("subDistrictId"), "subDistrictId");
            JSONObject district = find(data().getJSONArray("districts"), land.optString("districtId"), "lgdDistrictId");
            JSONObject state = find(data().getJSONArray("states"), land.optString("stateId"), "stateId");
            plotNo++;
            for (int c = 0; c < crops.length(); c++) {
                JSONObject crop = crops.getJSONObject(c);
                rows.put(new JSONObject()
                        .put("plotId", String.valueOf(plotNo))
                        .put("stateName", state == null ? "" : state.getString("stateName"))
                        .put("districtName", district == null ? "" : district.getString("districtName"))
                        .put("subDistrictName", subDistrict == null ? "" : subDistrict.getString("subDistrictName"))
                        .put("villageNameInEnglish", village == null ? land.optString("villageName") : village.getString("villageNameInEnglish"))
                        .put("khasraNo", land.optString("khasraNo"))
                        .put("season", land.optString("season"))
                        .put("year1", land.optString("fnYear"))
                        .put("cropName", crop.optString("crop"))
                        .put("totalLand", land.optString("totalLand"))
                        .put("cropLand", crop.optString("totalLand")));
            }
        }
        for (int i = 0; i < rows.length(); i++) {
            lands.put(rows.getJSONObject(i));
        }
        reply(ex, status("0", "Land and crop details saved"));
    }

    /**
     * The declared plots as the sale screens read them: one row per crop, sNo = plotId, the
     * fertilizer need of the crop (bags per acre of cropNeeds x its area) and the bags bought.
     */
    private JSONArray plotRows(JSONObject farmer) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray lands = farmer.getJSONArray("lands");
        Map<String, Double> bought = purchasedBags(farmer.getString("buyerId"));
        for (int i = 0; i < lands.length(); i++) {
            JSONObject land = lands.getJSONObject(i);
            JSONObject row = new JSONObject(land.toString())
                    .put("sNo", land.getString("plotId"))
                    .put("buyerLandRegId", farmer.getString("uniqueBuyerId") + land.getString("plotId"));
            JSONObject needs = data().getJSONObject("cropNeeds").optJSONObject(land.getString("cropName"));
            double area = Double.parseDouble(land.getString("cropLand"));
            for (String fertilizer : new String[]{"urea", "dap", "mop", "npks", "ssp"}) {
                double need = needs == null ? 0 : needs.optDouble(fertilizer, 0) * area;
                row.put(fertilizer + "Qty", String.format(Locale.US, "%.1f", need));
                row.put(fertilizer + "Purchased", String.format(Locale.US, "%.1f", bought.getOrDefault(fertilizer, 0.0)));
            }
            rows.put(row);
        }
        return rows;
    }

    // ---- masters ----

    /** GET masters of mfmsapis: states, districts, sub-districts, villages, crops, product units. */
    private boolean masters(Exchange ex) throws Exception {
        String id;
        if (ex.is("/stateDistrict/getStates")) {
            reply(ex, data().getJSONArray("states"));
        } else if ((id = ex.tail("/stateDistrict/getDistrictsOnStateId/")) != null) {
            reply(ex, all(data().getJSONArray("districts"), "stateId", id));
        } else if ((id = ex.tail("/stateDistrict/getSubDistrictsOnDistrictId/")) != null) {
            JSONObject district = find(data().getJSONArray("districts"), id, "lgdDistrictId");
            reply(ex, all(data().getJSONArray("subDistricts"), "districtId", district == null ? id : district.getString("districtId")));
        } else if ((id = ex.tail("/stateDistrict/getVillagesOnSubDistrictId/")) != null) {
            reply(ex, all(data().getJSONArray("villages"), "subDistrictId", id));
        } else if (ex.is("/cropMasters/getCropMaster")) {
            reply(ex, data().getJSONArray("crops"));
        } else if ((id = ex.tail("/unit/getProductId/")) != null) {
            JSONObject product = product(id);
            if (product == null) {
                reply(ex, 404, status("1", "No product " + id));
            } else {
                reply(ex, new JSONObject().put("productId", id).put("unit", product.getJSONArray("unit")));
            }
        } else {
            return false;
        }
        return true;
    }

    // ---- bookings of the portal ----

    /** The products of the booking named by the QR code, or one row with errorMsg. */
    private void viewBooking(Exchange ex) throws Exception {
        JSONObject booking = booking(ex.field("qrcode"));
        JSONArray rows = new JSONArray();
        if (booking == null || !booking.getString("retailerId").equals(ex.field("retailerId"))) {
            rows.put(new JSONObject().put("errorMsg", "Invalid QR Code / Application Id"));
        } else if (!booking.getString("status").equalsIgnoreCase("OPEN")) {
            rows.put(new JSONObject().put("errorMsg", "Application " + booking.getString("applicationId") + " is " + booking.getString("status")));
        } else {
            JSONArray products = booking.getJSONArray("products");
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                rows.put(new JSONObject()
                        .put("applicationId", booking.getString("applicationId"))
                        .put("bookingDate", booking.getString("bookingDate"))
                        .put("productName", product.getString("productName"))
                        .put("quantity", product.getString("quantity"))
                        .put("unitName", product.getString("unitName"))
                        .put("errorMsg", ""));
            }
        }
        reply(ex, rows);
    }

    /** The retailer's bookings dated fromDate..toDate in the status asked ("0": all), one row per product. */
    private void fetchBooking(Exchange ex) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        format.setLenient(false);
        Date from = format.parse(ex.field("fromDate"));
        Date to = format.parse(ex.field("toDate"));
        String wanted = new HashMap<String, String>() {{
            put("1", "OPEN");
            put("5", "SOLD");
            put("6", "PARTIALLY SOLD");
            put("8", "CANCELLED");
        }}.get(ex.field("status"));
        JSONArray bookings = data().getJSONArray("bookings");
        JSONArray rows = new JSONArray();
        for (int i = 0; i < bookings.length(); i++) {
            JSONObject booking = bookings.getJSONObject(i);
            Date date = format.parse(booking.getString("bookingDate"));
            if (!booking.getString("retailerId").equals(ex.field("retailerId")) || date.before(from) || date.after(to)
                    || (wanted != null && !booking.getString("status").equalsIgnoreCase(wanted))) {
                continue;
            }
            JSONArray products = booking.getJSONArray("products");
            for (int p = 0; p < products.length(); p++) {
                JSONObject product = products.getJSONObject(p);
                rows.put(new JSONObject()
                        .put("application_id", booking.getString("applicationId"))
                        .put("booking_date", booking.getString("bookingDate"))
                        .put("product_name", product.getString("productName"))
                        .put("status", booking.getString("status"))
                        .put("unit_name", product.getString("unitName"))
                        .put("quantity", product.getString("quantity")));
            }
        }
        reply(ex, rows);
    }

    // ---- look-ups ----

    /** The buyer identified under ekycTxnId (and, when buyerId is given, that buyer), else null. */
    private static JSONObject identified(String ekycTxnId, String buyerId) throws Exception {
        JSONObject txn = data().has("ekycTxns") ? data().getJSONObject("ekycTxns").optJSONObject(ekycTxnId) : null;
        if (txn == null || (buyerId != null && !txn.getString("buyerId").equals(buyerId))) {
            return null;
        }
        return find(data().getJSONArray("farmers"), txn.getString("buyerId"), "buyerId");
    }

    private static JSONObject product(String productId) throws Exception {
        return find(data().getJSONArray("products"), productId, "productId");
    }

    private static JSONObject booking(String applicationId) throws Exception {
        JSONArray bookings = data().getJSONArray("bookings");
        for (int i = 0; i < bookings.length(); i++) {
            if (bookings.getJSONObject(i).getString("applicationId").equalsIgnoreCase(applicationId)) {
                return bookings.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONArray bills() throws Exception {
        if (!data().has("bills")) {
            data().put("bills", new JSONArray());
        }
        return data().getJSONArray("bills");
    }

    private static JSONArray all(JSONArray array, String key, String value) throws Exception {
        JSONArray matching = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(key).equals(value)) {
                matching.put(array.getJSONObject(i));
            }
        }
        return matching;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rabi runs from October, Kharif from April. */
    private static Calendar seasonStart() {
        Calendar start = Calendar.getInstance();
        int month = start.get(Calendar.MONTH);
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.MONTH, month >= Calendar.OCTOBER || month < Calendar.APRIL ? Calendar.OCTOBER : Calendar.APRIL);
        if (month < Calendar.APRIL) {
            start.add(Calendar.YEAR, -1);
        }
        return start;
    }

    /** MT bought by the buyer: {season urea, season P&K, month urea, month P&K}. */
    private static double[] purchasedMT(String buyerId) throws Exception {
        double[] sums = new double[4];
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar monthStart = Calendar.getInstance();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        Date season = seasonStart().getTime();
        JSONArray bills = bills();
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (!bill.optString("buyerId").equals(buyerId)) {
                continue;
            }
            Date date = format.parse(bill.getString("invoiceDate"));
            JSONArray lines = bill.getJSONArray("lines");
            for (int l = 0; l < lines.length(); l++) {
                JSONObject line = lines.getJSONObject(l);
                JSONObject product = product(line.getString("productId"));
                JSONObject unit = find(product.getJSONArray("unit"), line.getString("unitId"), "unitId");
                double mt = Double.parseDouble(line.getString("quantity")) * Double.parseDouble(unit.getString("unitWeightage"));
                int kind = product.getString("productName").toUpperCase(Locale.ROOT).startsWith("UREA") ? 0 : 1;
                if (!date.before(season)) {
                    sums[kind] += mt;
                }
                if (!date.before(monthStart.getTime())) {
                    sums[2 + kind] += mt;
                }
            }
        }
        return sums;
    }

    /** Bags bought by the buyer per fertilizer (the first word of the product name), in the product's bag size. */
    private static Map<String, Double> purchasedBags(String buyerId) throws Exception {
        Map<String, Double> bags = new HashMap<>();
        JSONArray bills = bills();
        for (int i = 0; i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (!bill.optString("buyerId").equals(buyerId)) {
                continue;
            }
            JSONArray lines = bill.getJSONArray("lines");
            for (int l = 0; l < lines.length(); l++) {
                JSONObject line = lines.getJSONObject(l);
                JSONObject product = product(line.getString("productId"));
                JSONArray units = product.getJSONArray("unit");
                double bag = Double.parseDouble(units.getJSONObject(0).getString("unitWeightage"));
                double mt = Double.parseDouble(line.getString("quantity"))
                        * Double.parseDouble(find(units, line.getString("unitId"), "unitId").getString("unitWeightage"));
                String name = product.getString("productName").split("[\\s-]", 2)[0].toLowerCase(Locale.ROOT);
                bags.merge(name, mt / bag, Double::sum);
            }
        }
        return bags;
    }

    private static String buyerMessage(JSONObject farmer) throws Exception {
        String limit = farmer.getString("availablePurchaseLimit");
        return "Dear " + farmer.getString("buyerName") + ", "
                + (limit.equals("-100") ? "you have no purchase limit." : "your remaining purchase limit is " + limit + " MT.");
    }
}
