/*
 * Stand-in (tests only, not part of the app): answers the web services of the app's start chain in
 * place of the real backend: the language list and the labels of a language (mfmsapis/labels), and
 * device registration: getUidStatus3_1.json, rtAuthOreKYC.json (entity "register"),
 * registerPos.json / registerPosWithAuth.json / registerRBKUser.json (entity "register").
 */
package fert.goi.dbt.stubs.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Answers the language list, a language's labels and device registration, returning false for
 * other paths and for the capture and register paths without entity "register", so the next
 * handler is asked. Labels take each key of the English set under "1", using the chosen language's
 * text where present; an unknown language gets 404. The status, capture and register calls each
 * need a retailer matching the ID and PIN, and the latter two a user matching the decrypted
 * Aadhaar/VID. Registering also applies the pidProblem and hub/RBK checks, then adds or updates
 * the device by mac and sets deviceRegistered to "Y".
 */
public class StartHandler extends StandInHandler {

    @Override
    public boolean handle(Exchange ex) throws Exception {
        String languageId = ex.tail("/labels/getLabelsOnLanguageId/");
        if (ex.is("/labels/languages")) {
            reply(ex, data().getJSONArray("languages"));
        } else if (languageId != null) {
            labels(ex, languageId);
        } else if (ex.is("/services/rest/getUidStatus3_1.json")) {
            uidStatus(ex);
        } else if (!ex.field("entity").equals("register")) {
            return false;
        } else if (ex.is("/services/rest/rtAuthOreKYC.json")) {
            ekycOrAuth(ex);
        } else if (ex.is("/services/rest/registerPos.json") || ex.is("/services/rest/registerPosWithAuth.json")
                || ex.is("/services/rest/registerRBKUser.json")) {
            register(ex);
        } else {
            return false;
        }
        return true;
    }

    /** Object whose keys are the static fields of SelectedLanguageData: English, with the language's own texts over it. */
    private void labels(Exchange ex, String languageId) throws Exception {
        JSONObject all = data().getJSONObject("labels");
        JSONObject own = all.optJSONObject(languageId);
        if (own == null) {
            reply(ex, 404, status("1", "No labels for language " + languageId));
            return;
        }
        JSONObject labels = new JSONObject();
        JSONObject english = all.getJSONObject("1");
        for (Iterator<String> keys = english.keys(); keys.hasNext(); ) {
            String key = keys.next();
            labels.put(key, own.optString(key, english.getString(key)));
        }
        reply(ex, labels);
    }

    /** Retailer ID and PIN → retailer details for the second half of the registration. */
    private void uidStatus(Exchange ex) throws Exception {
        JSONObject retailer = retailerWithPin(ex);
        if (retailer == null) {
            reply(ex, status("1", "Invalid Retailer ID or PIN"));
            return;
        }
        if (older(ex.field("version"), retailer.getString("version"))) {
            reply(ex, status("41", "New version " + retailer.getString("version") + " is available"));
            return;
        }
        reply(ex, status("0", "Success")
                .put("ownerName", retailer.getString("ownerName"))
                .put("showConsent", retailer.getString("showConsent"))
                .put("posConfigurationDetails", new JSONObject()
                        .put("stateShortName", retailer.getString("stateShortName"))
                        .put("isAadharEnabled", retailer.getString("isAadharEnabled"))
                        .put("version", retailer.getString("version"))
                        .put("mobileNo", retailer.getString("mobileNo"))
                        .put("agencyName", retailer.getString("agencyName"))
                        .put("isHubRetailer", retailer.getString("isHubRetailer"))));
    }

    /** The Aadhaar number / VID must be one of the retailer's users; answers how that user is captured. */
    private void ekycOrAuth(Exchange ex) throws Exception {
        JSONObject retailer = retailerWithPin(ex);
        if (retailer == null) {
            reply(ex, status("1", "Invalid Retailer ID or PIN"));
            return;
        }
        String uid = decryptUid(ex.field("uid"));
        JSONObject user = uid == null ? null : userByUid(retailer, uid);
        if (user == null) {
            reply(ex, status("1", "Aadhaar/VID is not registered with this Retailer ID"));
            return;
        }
        reply(ex, status("0", "Success")
                .put("ekycOrAuth", user.getString("ekycOrAuth"))
                .put("ftype", data().getJSONObject("server").getString("fType")));
    }

    /** Registers the device (mac) for the user after a successful capture and hands out the web-service URL. */
    private void register(Exchange ex) throws Exception {
        JSONObject retailer = retailerWithPin(ex);
        if (retailer == null) {
            reply(ex, status("1", "Invalid Retailer ID or PIN"));
            return;
        }
        String uid = decryptUid(ex.field("aadharUser"));
        JSONObject user = uid == null ? null : userByUid(retailer, uid);
        if (user == null) {
            reply(ex, status("1", "Aadhaar/VID is not registered with this Retailer ID"));
            return;
        }
        String pidProblem = pidProblem(ex);
        if (pidProblem != null) {
            reply(ex, status("1", pidProblem));
            return;
        }
        boolean asRbk = ex.is("/registerRBKUser.json");
        boolean rbkUser = user.getString("shopUserType").equals("3");
        if (asRbk && !retailer.getString("isHubRetailer").equals("Y")) {
            reply(ex, status("1", "Retailer is not a Hub Retailer"));
            return;
        }
        if (asRbk != rbkUser) {
            reply(ex, status("1", asRbk ? "Aadhaar is not registered as an RBK user" : "Aadhaar belongs to an RBK user, register as RBK"));
            return;
        }
        if (ex.is("/registerPos.json")) {
            user.put("ekycOrAuth", "Auth");
        }
        JSONArray devices = retailer.getJSONArray("devices");
        JSONObject device = find(devices, ex.field("mac"), "mac");
        if (device == null) {
            device = new JSONObject().put("mac", ex.field("mac"));
            devices.put(device);
        }
        device.put("aadharUserId", user.getString("aadharUserId"))
                .put("interfaceType", ex.field("interfaceType"))
                .put("brand", ex.field("brand"))
                .put("model", ex.field("model"))
                .put("manufacturer", ex.field("manufacturer"));
        retailer.put("deviceRegistered", "Y");
        reply(ex, status("0", "Device Registered Successfully")
                .put("posConfigurationDetails", new JSONObject()
                        .put("stateShortName", retailer.getString("stateShortName"))
                        .put("isAadharMandatory", retailer.getString("isAadharEnabled"))
                        .put("isOfflineModeEnabled", "N")
                        .put("webServiceURL", data().getJSONObject("server").getString("webServiceURL"))));
    }

    private static boolean older(String sent, String current) {
        try {
            return Double.parseDouble(sent) < Double.parseDouble(current);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
