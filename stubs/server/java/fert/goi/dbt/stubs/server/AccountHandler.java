/*
 * Stand-in (tests only, not part of the app): answers the account web services in place of the
 * real backend: the active users of a retailer, login, GSTIN after login, forgot PIN (OTP), logout,
 * adding/deleting users and RBK users, updating mobile (OTP), PIN and GSTIN (OTP), the LGD and
 * shop-location updates, and the subscription billing service
 * (api/v2 check.php, plans.php, start_payment.php). The billing service answers unpaid ("expired")
 * unless data key "subscriptions" holds an active subscription for the retailer; only tests put one
 * there. OTPs it sends are kept under data key "accountOtps" (refNo → rid, otp, purpose, value).
 */
package fert.goi.dbt.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AccountHandler extends StandInHandler {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String GSTIN = "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$";

    @Override
    public boolean handle(Exchange ex) throws Exception {
        String entity = ex.field("entity");
        if (ex.is("/api/v2/check.php")) {
            check(ex);
        } else if (ex.is("/api/v2/plans.php")) {
            reply(ex, retailer(ex.field("retailerId")) == null ? new JSONObject().put("message", "Retailer is not registered for this service")
                    : new JSONObject().put("plans", data().getJSONObject("billing").getJSONArray("plans")));
        } else if (ex.is("/api/v2/start_payment.php")) {
            startPayment(ex);
        } else if (ex.is("/services/rest/listActiveUsers3_1.json")) {
            listUsers(ex);
        } else if (ex.is("/services/rest/login3_1.json")) {
            login(ex);
        } else if (ex.is("/services/rest/forgotPinGenOTP.json")) {
            forgotPinOtp(ex);
        } else if (ex.is("/services/rest/forgotPinVerifyOTP.json")) {
            forgotPinVerify(ex);
        } else if (ex.is("/services/rest/gstin.json")) {
            gstin(ex);
        } else if (ex.is("/services/rest/logout.json")) {
            logout(ex);
        } else if (ex.is("/services/rest/rtAuthOreKYC.json") && entity.equals("add_user")) {
            addUserCheck(ex);
        } else if ((ex.is("/services/rest/registerPos.json") || ex.is("/services/rest/registerPosWithAuth.json"))
                && entity.equals("add_user")) {
            addUser(ex, false);
        } else if (ex.is("/services/rest/addRBKUser.json") || ex.is("/services/rest/addRBKUserWithAuth.json")) {
            addUser(ex, true);
        } else if (ex.is("/services/rest/registerPos.json") && entity.equals("delete_user")) {
            deleteUser(ex, ex.field("aadharUserId"), "2");
        } else if (ex.is("/services/rest/deleteRBKUser.json")) {
            deleteUser(ex, ex.field("shopUserAadhaarId"), "3");
        } else if (ex.is("/services/rest/AadharmobUpdate.json")) {
            updateMobile(ex);
        } else if (ex.is("/services/rest/aadharPospinUpdate.json")) {
            updatePin(ex);
        } else if (ex.is("/services/rest/gstinUpdate.json")) {
            updateGstin(ex);
        } else if (ex.is("/services/rest/rtlgdUpdate.json")) {
            lgdUpdate(ex);
        } else if (ex.is("/services/rest/latLongUpdate.json")) {
            latLongUpdate(ex);
        } else {
            return false;
        }
        return true;
    }

    /** The retailer of the request (rid and PIN must match), or null after replying "Invalid Retailer ID or PIN". */
    private static JSONObject retailerOf(Exchange ex) throws Exception {
        JSONObject retailer = retailerWithPin(ex);
        if (retailer == null) {
            replyAsAsked(ex, status("1", "Invalid Retailer ID or PIN"));
        }
        return retailer;
    }

    /** Valid token and PIN: the retailer; otherwise null after replying. */
    private static JSONObject loggedIn(Exchange ex) throws Exception {
        return rejectBadToken(ex) ? null : retailerOf(ex);
    }

    private static String newOtp(String rid, String purpose, String value) throws Exception {
        String refNo = String.valueOf(100000 + RANDOM.nextInt(900000));
        // Nothing here sends the OTP anywhere. It is only stored under accountOtps, and none of
        // the replies carry it, so the step that enters the OTP has to read it from that data,
        // unlike the real service, which sends it to the retailer's mobile.
        String otp = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        data().getJSONObject("accountOtps").put(refNo,
                new JSONObject().put("rid", rid).put("otp", otp).put("purpose", purpose).put("value", value));
        return refNo;
    }

    /** The OTP record when refNo belongs to rid and purpose and otp matches; it is used up. Null otherwise. */
    private static JSONObject takeOtp(String rid, String purpose, String refNo, String otp) throws Exception {
        JSONObject otps = data().getJSONObject("accountOtps");
        JSONObject sent = otps.optJSONObject(refNo);
        if (sent == null || !sent.getString("rid").equals(rid) || !sent.getString("purpose").equals(purpose)
                || !sent.getString("otp").equals(otp)) {
            return null;
        }
        otps.remove(refNo);
        return sent;
    }

    // ---- users and login ----

    /** The retailer's active users: in AES for the login screen, plain for the delete screens (a loginToken sent must be the session's). */
    private void listUsers(Exchange ex) throws Exception {
        if (ex.has("loginToken") && rejectBadToken(ex)) {
            return;
        }
        JSONObject retailer = retailerOf(ex);
        if (retailer == null) {
            return;
        }
        JSONArray list = new JSONArray();
        JSONArray users = retailer.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            list.put(new JSONObject().put("shopUserName", user.getString("shopUserName"))
                    .put("aadharUserId", user.getString("aadharUserId"))
                    .put("aadharNo", user.getString("aadharNo"))
                    .put("shopUserType", user.getString("shopUserType"))
                    .put("mobileNo", user.getString("mobileNo")));
        }
        replyAsAsked(ex, new JSONObject().put("fType", data().getJSONObject("server").getString("fType")).put("listUsers", list));
    }

    /** The picked user of a registered device logs in with a capture; a session token is issued. */
    private void login(Exchange ex) throws Exception {
        JSONObject retailer = retailerOf(ex);
        if (retailer == null) {
            return;
        }
        JSONObject user = userById(retailer, ex.field("aadharUserId"));
        String problem = user == null ? "User is not active for this Retailer ID"
                : find(retailer.getJSONArray("devices"), ex.field("mac"), "mac") == null ? "Device is not registered with this Retailer ID"
                : pidProblem(ex);
        if (problem != null) {
            replyAsAsked(ex, status("1", problem));
            return;
        }
        String token = StandInServer.issueLoginToken(retailer.getString("rid"), user.getString("aadharUserId"));
        JSONObject dealer = new JSONObject().put("dealerId", retailer.getString("rid"));
        for (String key : new String[]{"agencyName", "stateId", "districtId", "subDistrictId", "villageId", "licenceNumber",
                "tinNumber", "mobileNo", "panNumber", "stateName", "districtName", "lgdDistrictId", "sgst", "cgst"}) {
            dealer.put(key, retailer.getString(key));
        }
        dealer.put("gstin", retailer.optString("gstin", "NA"));
        JSONObject reply = status("0", "Login Successful")
                .put("broadcastMessage", retailer.optString("broadcastMessage", "NA"))
                .put("loginToken", token)
                .put("posConfigurationDetails", new JSONObject()
                        .put("stateShortName", retailer.getString("stateShortName"))
                        .put("webServiceURL", data().getJSONObject("server").getString("webServiceURL"))
                        .put("version", retailer.getString("version"))
                        .put("firstPinUpdate", retailer.optString("firstPinUpdate", "0")))
                .put("dealer", dealer)
                .put("latitude", retailer.getString("latitude"))
                .put("longitude", retailer.getString("longitude"));
        String[][] flags = {{"isLgdUpdated", "Y"}, {"isHold", "N"}, {"bookingUrl", ""}, {"isQrEnabled", "N"},
                {"isCropCompulsary", "N"}, {"isLandCompulsary", "N"}, {"isDoseCompulsary", "N"}, {"isLandCropModule", "N"},
                {"isLatLongCompulsary", "N"}, {"onlyAadhaarBasedSale", "N"}, {"saleToMixtureManufacturer", "Y"},
                {"saleToPlanterAssociation", "Y"}};
        for (String[] flag : flags) {
            reply.put(flag[0], retailer.optString(flag[0], flag[1]));
        }
        replyQuoted(ex, reply);
    }

    /** The GSTIN entered after login. */
    private void gstin(Exchange ex) throws Exception {
        JSONObject retailer = loggedIn(ex);
        if (retailer == null) {
            return;
        }
        String gstin = ex.field("gstin");
        if (!gstin.matches(GSTIN)) {
            reply(ex, status("1", "Invalid GSTIN"));
        } else if (gstin.equals(retailer.optString("gstin"))) {
            reply(ex, status("1", "GSTIN already registered"));
        } else {
            retailer.put("gstin", gstin);
            reply(ex, status("0", "GSTIN saved successfully"));
        }
    }

    /** An OTP for a forgotten PIN goes to the retailer's mobile. */
    private void forgotPinOtp(Exchange ex) throws Exception {
        JSONObject retailer = retailer(ex.field("rid"));
        if (retailer == null) {
            reply(ex, new JSONObject().put("description", "Invalid Retailer ID"));
            return;
        }
        String refNo = newOtp(retailer.getString("rid"), "forgot_pin", "");
        reply(ex, new JSONObject().put("rid", retailer.getString("rid")).put("sNo", "1").put("refNo", refNo));
    }

    /** With the right OTP the PIN is sent to the retailer's mobile. */
    private void forgotPinVerify(Exchange ex) throws Exception {
        if (takeOtp(ex.field("rid"), "forgot_pin", ex.field("refNo"), ex.field("otp")) == null) {
            reply(ex, status("1", "Invalid OTP"));
            return;
        }
        // Despite the message, no PIN is sent anywhere. The only effect of this call is that the
        // matching OTP record is used up.
        reply(ex, status("0", "PIN has been sent to your registered mobile number"));
    }

    /** Ends the session. */
    private void logout(Exchange ex) throws Exception {
        if (loggedIn(ex) == null) {
            return;
        }
        data().getJSONObject("sessions").remove(ex.field("rid"));
        reply(ex, status("0", "Logged out successfully"));
    }

    // ---- admin ----

    /** A new user's Aadhaar/VID must not be a user of the retailer yet; new users are captured by eKYC. */
    private void addUserCheck(Exchange ex) throws Exception {
        JSONObject retailer = loggedIn(ex);
        if (retailer == null) {
            return;
        }
        String uid = decryptUid(ex.field("uid"));
        if (uid == null) {
            reply(ex, status("1", "Invalid Aadhaar/VID"));
        } else if (userByUid(retailer, uid) != null) {
            reply(ex, status("1", "User is already registered with this Retailer ID"));
        } else {
            reply(ex, status("0", "Success").put("ekycOrAuth", "eKYC"));
        }
    }

    /** Adds a user (type "2") or an RBK user (type "3", hub retailers only) after a capture. */
    private void addUser(Exchange ex, boolean rbk) throws Exception {
        JSONObject retailer = loggedIn(ex);
        if (retailer == null) {
            return;
        }
        String uid = decryptUid(ex.field("aadharUser"));
        String problem = uid == null ? "Invalid Aadhaar/VID"
                : userByUid(retailer, uid) != null ? "User is already registered with this Retailer ID"
                : rbk && !retailer.getString("isHubRetailer").equals("Y") ? "Retailer is not a Hub Retailer"
                : !ex.field("mobileNo").matches("\\d{10}") ? "Invalid mobile number"
                : pidProblem(ex);
        if (problem != null) {
            reply(ex, status("1", problem));
            return;
        }
        JSONArray users = retailer.getJSONArray("users");
        int next = 0;
        for (int i = 0; i < users.length(); i++) {
            next = Math.max(next, Integer.parseInt(users.getJSONObject(i).getString("aadharUserId")));
        }
        JSONObject user = new JSONObject().put("aadharUserId", String.valueOf(next + 1))
                .put("shopUserName", ex.field("userName"))
                .put(uid.length() == 16 ? "vid" : "aadhaar", uid)
                .put("aadharNo", "XXXXXXXX" + uid.substring(uid.length() - 4))
                .put("shopUserType", rbk ? "3" : "2")
                .put("mobileNo", ex.field("mobileNo"))
                .put("ekycOrAuth", ex.path.contains("WithAuth") ? "Auth" : "eKYC");
        if (rbk) {
            user.put("subDistrictId", ex.field("subDistrictId")).put("villageId", ex.field("villageId"))
                    .put("villageName", ex.field("villageName"));
        }
        users.put(user);
        reply(ex, status("0", rbk ? "RBK User Added Successfully" : "User Added Successfully"));
    }

    /** Deletes a user of the given type. */
    private void deleteUser(Exchange ex, String aadharUserId, String type) throws Exception {
        JSONObject retailer = loggedIn(ex);
        if (retailer == null) {
            return;
        }
        JSONArray users = retailer.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (user.getString("aadharUserId").equals(aadharUserId) && user.getString("shopUserType").equals(type)) {
                users.remove(i);
                reply(ex, status("0", "User Deleted Successfully"));
                return;
            }
        }
        reply(ex, status("1", "User not found"));
    }

    /** A new mobile number: gen_otp (XML, after a capture; the old number must be the registered one) sends an OTP, the OTP saves it. */
    private void updateMobile(Exchange ex) throws Exception {
        JSONObject retailer = loggedIn(ex);
        if (retailer == null) {
            return;
        }
        String rid = retailer.getString("rid");
        if (ex.field("entity").equals("gen_otp")) {
            String problem = !ex.field("oldMobile").equals(retailer.getString("mobileNo")) ? "Old mobile number does not match"
                    : !ex.field("newMobile").matches("\\d{10}") ? "Invalid mobile number"
                    : pidProblem(ex);
            if (problem != null) {
                reply(ex, status("1", problem));
                return;
            }
            String refNo = newOtp(rid, "mobile", ex.field("newMobile"));
            reply(ex, new JSONObject().put("sNo", "1").put("rid", rid).put("refNo", refNo).put("mobileNo", ex.field("newMobile")));
            return;
        }
        JSONObject sent = takeOtp(rid, "mobile", ex.field("refNo"), ex.field("otp"));
        if (sent == null || !sent.getString("value").equals(ex.field("mobileNo"))) {
            reply(ex, status("1", "Invalid OTP"));
            return;
        }
        retailer.put("mobileNo", sent.getString("value"));
        reply(ex, status("0", "Mobile Number Updated Successfully"));
    }

    /** A new PIN: the old PIN must match; a first PIN change sends the user back to login. */
    private void updatePin(Exchange ex) throws Exception {
        JSONObject retailer = loggedIn(ex);
        if (retailer == null) {
            return;
        }
        String problem = !ex.field("oldPospin").equals(retailer.getString("pin")) ? "Old PIN is incorrect"
                : !ex.field("newPospin").matches("\\d{4}") ? "PIN should be 4 digits"
                : pidProblem(ex);
        if (problem != null) {
            reply(ex, status("1", problem));
            return;
        }
        retailer.put("pin", ex.field("newPospin"));
        JSONObject reply = status("0", "PIN Updated Successfully");
        if (retailer.optString("firstPinUpdate").equals("114")) {
            retailer.remove("firstPinUpdate");
            reply.put("firstPinUpdate", "114");
        }
        reply(ex, reply);
    }

    /** A new GSTIN: gstin_gen_otp (the old GSTIN must be the registered one) sends an OTP, gstin_verify_otp with it saves it. */
    private void updateGstin(Exchange ex) throws Exception {
        JSONObject retailer = loggedIn(ex);
        if (retailer == null) {
            return;
        }
        String rid = retailer.getString("rid");
        if (ex.field("entity").equals("gstin_gen_otp")) {
            String problem = !ex.field("oldGstin").equals(retailer.optString("gstin")) ? "Old GSTIN does not match"
                    : !ex.field("gstin").matches(GSTIN) ? "Invalid GSTIN" : null;
            if (problem != null) {
                reply(ex, status("1", problem));
                return;
            }
            String refNo = newOtp(rid, "gstin", ex.field("gstin"));
            reply(ex, new JSONObject().put("sNo", "1").put("rid", rid).put("refNo", refNo).put("mobileNo", retailer.getString("mobileNo")));
            return;
        }
        JSONObject sent = takeOtp(rid, "gstin", ex.field("refNo"), ex.field("otp"));
        if (sent == null || !sent.getString("value").equals(ex.field("gstin"))) {
            reply(ex, status("1", "Invalid OTP"));
            return;
        }
        retailer.put("gstin", sent.getString("value"));
        reply(ex, status("0", "GSTIN Updated Successfully"));
    }

    /** The shop's sub-district (of the retailer's district) and village (optional, of that sub-district). */
    private void lgdUpdate(Exchange ex) throws Exception {
        if (rejectBadToken(ex)) {
            return;
        }
        JSONObject retailer = retailer(ex.field("retailerId"));
        JSONObject subDistrict = find(data().getJSONArray("subDistricts"), ex.field("subDistrictId"), "subDistrictId");
        JSONObject village = find(data().getJSONArray("villages"), ex.field("villageId"), "villageId");
        if (subDistrict == null || !subDistrict.getString("districtId").equals(retailer.getString("lgdDistrictId"))) {
            reply(ex, status("1", "Invalid sub-district"));
        } else if (!ex.field("villageId").isEmpty()
                && (village == null || !village.getString("subDistrictId").equals(ex.field("subDistrictId")))) {
            reply(ex, status("1", "Invalid village"));
        } else {
            retailer.put("subDistrictId", ex.field("subDistrictId")).put("subDistrictName", subDistrict.getString("subDistrictName"))
                    .put("villageId", ex.field("villageId")).put("villageName", village == null ? "" : village.getString("villageNameInEnglish"))
                    .put("isLgdUpdated", "Y");
            reply(ex, status("0", "LGD details updated successfully"));
        }
    }

    /** The shop's location. */
    private void latLongUpdate(Exchange ex) throws Exception {
        JSONObject retailer = loggedIn(ex);
        if (retailer == null) {
            return;
        }
        double latitude, longitude;
        try {
            latitude = Double.parseDouble(ex.field("latitude"));
            longitude = Double.parseDouble(ex.field("longitude"));
        } catch (NumberFormatException e) {
            reply(ex, status("1", "Invalid location"));
            return;
        }
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            reply(ex, status("1", "Invalid location"));
            return;
        }
        retailer.put("latitude", ex.field("latitude")).put("longitude", ex.field("longitude"));
        reply(ex, status("0", "Shop location saved successfully"));
    }

    // ---- subscription billing (backend.example/api/v2) ----

    /** Paid only while the retailer's subscription is granted and not past its end; otherwise unpaid. */
    private void check(Exchange ex) throws Exception {
        JSONObject billing = data().getJSONObject("billing");
        String rid = ex.field("retailerId");
        JSONObject reply = new JSONObject().put("recheck", billing.getLong("recheck"))
                .put("waNumber", billing.getString("waNumber"))
                .put("update", UpdateHandler.offer(ex));
        if (retailer(rid) == null) {
            reply(ex, reply.put("allow", false).put("status", "unknown").put("message", "Retailer is not registered for this service"));
            return;
        }
        JSONObject subscription = data().getJSONObject("subscriptions").optJSONObject(rid);
        String status = status(subscription);
        String end = subscription == null ? "" : subscription.optString("subscriptionEnd");
        boolean granted = granted(status);
        reply.put("allow", granted).put("status", status).put("subscriptionEnd", end).put("price", billing.getInt("price"))
                .put("message", granted ? "" : status.equals("expired") ? "Your subscription has expired. Please renew to continue."
                        : subscription.optString("message", "Access denied. Contact support."));
        reply(ex, reply);
    }

    /** The subscription's status: "expired" when there is none, or when a granting one is past its end. */
    private static String status(JSONObject subscription) throws Exception {
        String status = subscription == null ? "expired" : subscription.getString("status");
        String end = subscription == null ? "" : subscription.optString("subscriptionEnd");
        SimpleDateFormat ist = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        ist.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return granted(status) && !end.isEmpty() && ist.parse(end).before(new Date()) ? "expired" : status;
    }

    private static boolean granted(String status) {
        return status.equals("active") || status.equals("trial") || status.equals("verified");
    }

    /** A known plan of a known retailer gets PayU parameters for a new transaction. */
    private void startPayment(Exchange ex) throws Exception {
        JSONObject body = ex.jsonObject();
        JSONObject retailer = retailer(body.optString("retailerId"));
        JSONObject plan = find(data().getJSONObject("billing").getJSONArray("plans"), body.optString("planSlug"), "slug");
        if (retailer == null || plan == null) {
            reply(ex, 400, new JSONObject().put("message", retailer == null ? "Unknown retailer" : "Unknown plan"));
            return;
        }
        String txnid = "TXN" + System.currentTimeMillis() + RANDOM.nextInt(1000);
        data().getJSONArray("payments").put(new JSONObject().put("txnid", txnid).put("retailerId", retailer.getString("rid"))
                .put("planSlug", plan.getString("slug")).put("status", "pending"));
        boolean active = granted(status(data().getJSONObject("subscriptions").optJSONObject(retailer.getString("rid"))));
        reply(ex, new JSONObject().put("free", false).put("alreadyActive", active).put("txnid", txnid)
                .put("amount", String.format(Locale.ROOT, "%.2f", plan.getInt("price_paise") / 100.0))
                .put("key", data().getJSONObject("billing").getString("merchantKey"))
                .put("productinfo", plan.getString("label")).put("firstname", retailer.getString("ownerName"))
                .put("phone", retailer.getString("mobileNo")).put("udf1", retailer.getString("rid"))
                .put("environment", "test"));
    }
}
