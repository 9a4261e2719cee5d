/*
 * Wraps the app's backend HTTP calls: entitlement check, payment start, PayU hash generation, plan
 * listing and update probing. All of them share one OkHttp client, which is traced through
 * Firebase Performance. Each public method builds a form, JSON or query-string request and
 * enqueues it asynchronously. It then parses the JSON reply into a result object, list or string
 * and posts the callback through the main-looper Handler, so callers can touch UI directly.
 * Transport failures become onOffline or an "offline" error, while non-2xx statuses and unparsable
 * bodies become onError; checkAppUpdate instead falls back to a no-update answer. Each response is
 * closed in a finally block, and the methods need no particular call order.
 */
package com.dortazo.payu;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Backend API client:
 *
 *   1. checkEntitlement() → check.php         (allow / status / message / subscriptionEnd / recheck)
 *   2. startPayment()     → start_payment.php (free activation or PayU params)
 *   3. generateHash()     → _get_hash.php     (PayU hashes)
 *   4. fetchPlans()       → plans.php
 *   5. checkAppUpdate()   → appupdate.php
 *
 * Results are delivered on the main thread.
 */
public class BackendApiService {

    // ─── PayU success / failure URLs ───────────────────────────────────────────
    public static final String SUCCESS_URL = "https://backend.example/api/v2/success.php";
    /**
     * Together with SUCCESS_URL, this is the surl/furl fallback that startPayment uses when the
     * server reply leaves those fields out.
     */
    public static final String FAILURE_URL = "https://backend.example/api/v2/failure.php";

    // ─── v2 Backend base URLs ──────────────────────────────────────────────────
    private static final String CHECK_URL = "https://backend.example/api/v2/check.php";
    /**
     * Derived by swapping only the last path segment, so the update endpoint always shares host
     * and path with CHECK_URL.
     */
    private static final String APPUPDATE_URL = CHECK_URL.replace("check.php", "appupdate.php");
    public static final String PAY_URL = "https://backend.example/api/v2/pay.php";
    // Free trial activation OR PayU params.
    private static final String START_PAYMENT_URL = "https://backend.example/api/v2/start_payment.php";
    // PayU hash generation used by the Checkout Pro hash callback.
    private static final String HASH_URL = "https://backend.example/api/v2/_get_hash.php";
    private static final String PLANS_URL = "https://backend.example/api/v2/plans.php";

    /**
     * One client for every request, so connections are pooled. A connect or read stall past 30
     * seconds raises an IOException, which reaches each call's onFailure branch.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * OkHttp runs callbacks on its own background threads; posting through this Handler moves
     * every result onto the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ─── Callbacks ─────────────────────────────────────────────────────────────
    public interface CheckCallback {
        /**
         * onOffline means no HTTP response arrived at all. onError covers a non-2xx status or a
         * body that could not be parsed.
         */
        void onSuccess(CheckResult result);
        void onOffline();
        void onError(String message);
    }

    public interface StartPaymentCallback {
        /**
         * Same split as CheckCallback: onOffline is for transport failure, onError for bad status
         * or parse failure.
         */
        void onResult(StartPaymentResult result);
        void onOffline();
        void onError(String message);
    }

    public interface HashCallback {
        /**
         * There is no separate offline method here; a transport failure arrives as
         * onError("offline").
         */
        void onHash(String hash);
        void onError(String message);
    }

    public interface PlansCallback {
        /**
         * Receives an empty list when the reply has no plans array.
         */
        void onPlans(List<Plan> plans);
        void onError(String message);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // PUBLIC API
    // ──────────────────────────────────────────────────────────────────────────

    /** check.php — entitlement status for this retailer / device. */
    public static void checkEntitlement(String retailerId, String deviceId,
                                        String mobileNo, String state,
                                        CheckCallback cb) {
        // Null arguments are sent as empty fields, so all seven keys are always present.
        // appVersion carries the numeric update revision, not a version name.
        FormBody formBody = new FormBody.Builder()
                .add("retailerId", retailerId != null ? retailerId : "")
                .add("deviceId", deviceId != null ? deviceId : "")
                .add("mobileNo", mobileNo != null ? mobileNo : "")
                .add("state", state != null ? state : "")
                .add("platform", "android")
                .add("appVersion", String.valueOf(ClientIdentity.updateRevision()))
                .add("clientApp", ClientIdentity.clientApp())
                .build();

        // no-store asks any cache on the path not to keep this entitlement reply, so each check
        // reaches the server.
        Request request = new Request.Builder()
                .url(CHECK_URL)
                .header("Cache-Control", "no-store")
                .post(formBody)
                .build();

        // The Firebase wrapper records network metrics and then enqueues the call asynchronously;
        // this method returns before any callback runs.
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> cb.onOffline());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status is reported without reading the body. The return still
                    // passes through finally, so the response is closed.
                    if (!response.isSuccessful()) {
                        mainHandler.post(() -> cb.onError("Server error: " + response.code()));
                        return;
                    }
                    String responseBody = response.body().string();
                    JSONObject json = new JSONObject(responseBody);
                    CheckResult r = new CheckResult();
                    r.allow = json.optBoolean("allow", false);
                    r.status = json.optString("status", "unknown");
                    r.message = json.optString("message", "");
                    String subscriptionEnd = json.optString("subscriptionEnd", "");
                    // Prefers subscriptionEnd and falls back to trialExpiry only when
                    // subscriptionEnd is empty. If both are missing, parseDateTime("") yields 0.
                    r.expiryMs = parseDateTime(subscriptionEnd.isEmpty()
                            ? json.optString("trialExpiry", "") : subscriptionEnd);
                    // The recheck value is in milliseconds; an absent key gives 120000, which is
                    // two minutes.
                    r.recheckMs = json.optLong("recheck", 120000L);
                    r.price = json.optInt("price", 0);
                    // The null fallback means these three fields stay null when the server omits
                    // them, so readers must null-check.
                    r.globalMessage = json.optString("globalMessage", null);
                    r.globalMessageUpdated = json.optString("globalMessageUpdated", null);
                    r.waNumber = json.optString("waNumber", null);
                    // optJSONObject yields null when "update" is absent or not an object, and that
                    // null is what fromJson receives.
                    r.update = AppUpdateInfo.fromJson(json.optJSONObject("update"));

                    mainHandler.post(() -> cb.onSuccess(r));
                } catch (Exception e) {
                    mainHandler.post(() -> cb.onError("Parse error: " + e.getMessage()));
                } finally {
                    // Runs after success, early return or exception alike, releasing the
                    // connection back to the shared client.
                    response.close();
                }
            }
        });
    }

    /**
     * Starts or repairs a payment. For free plans the server activates the
     * trial immediately and PayU is skipped; paid plans return payment params.
     */
    public static void startPayment(String retailerId, String deviceId,
                                     String planSlug, String mobileNo, String state,
                                     String phone,
                                     StartPaymentCallback cb) {
        // Unlike checkEntitlement this sends JSON. The IDs and planSlug are always present (empty
        // when null), but mobileNo, state and phone are left out entirely when null.
        JSONObject body = new JSONObject();
        try {
            body.put("retailerId", retailerId != null ? retailerId : "");
            body.put("deviceId", deviceId != null ? deviceId : "");
            body.put("platform", "android");
            body.put("clientApp", ClientIdentity.clientApp());
            body.put("planSlug", planSlug != null ? planSlug : "");
            if (mobileNo != null) body.put("mobileNo", mobileNo);
            if (state != null) body.put("state", state);
            if (phone != null) body.put("phone", phone);
        } catch (Exception ignored) {}

        RequestBody formBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                body.toString());

        Request request = new Request.Builder()
                .url(START_PAYMENT_URL)
                .header("Cache-Control", "no-store")
                .post(formBody)
                .build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(cb::onOffline);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read before the status check. A missing body becomes "", which
                    // JSONObject rejects, so the caller gets a "Parse error" onError.
                    String responseBody = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        mainHandler.post(() -> cb.onError("Server error: " + response.code()));
                        return;
                    }
                    JSONObject json = new JSONObject(responseBody);
                    StartPaymentResult r = new StartPaymentResult();
                    // A plan counts as free only when both flags are true. For example,
                    // {"free":true,"activated":false} gives free=false, and the flow falls through
                    // to needsPayuCheckout.
                    r.free = json.optBoolean("free", false) && json.optBoolean("activated", false);
                    r.alreadyActive = json.optBoolean("alreadyActive", false);
                    r.message = json.optString("message", "");
                    r.entitlementId = json.optInt("entitlementId", 0);
                    // txnid and key become null rather than empty when absent, because
                    // needsPayuCheckout tests them for null.
                    r.txnid = json.has("txnid") ? json.optString("txnid") : null;
                    r.amount = json.optString("amount", "");
                    r.key = json.has("key") ? json.optString("key") : null;
                    r.productinfo = json.optString("productinfo", "DBT Subscription");
                    r.firstname = json.optString("firstname", "DBT User");
                    r.email = json.optString("email", "");
                    // If the server echoes no phone, the caller's phone argument is used, and an
                    // empty string if that is null too.
                    r.phone = json.optString("phone", phone != null ? phone : "");
                    r.surl = json.optString("surl", SUCCESS_URL);
                    r.furl = json.optString("furl", FAILURE_URL);
                    r.udf1 = json.optString("udf1", "");
                    r.udf2 = json.optString("udf2", "");
                    r.udf3 = json.optString("udf3", "");
                    r.udf4 = json.optString("udf4", "");
                    r.udf5 = json.optString("udf5", "");
                    r.hash = json.optString("hash", "");
                    // Only an environment value equal to "live" (any case) selects production. A
                    // missing field defaults to "test", giving false.
                    r.isProduction = "live".equalsIgnoreCase(json.optString("environment", "test"));

                    mainHandler.post(() -> cb.onResult(r));
                } catch (Exception e) {
                    mainHandler.post(() -> cb.onError("Parse error: " + e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Calls the server _get_hash.php (Hash & Params API).
     * POST hashName, hashString, hashType, postSalt -> { hash: "..." }
     */
    public static void generateHash(String hashName, String hashString, String hashType, String postSalt,
                                    HashCallback cb) {
        // hashName and hashString are always posted, as empty strings if null. hashType and
        // postSalt are added only when non-empty.
        FormBody.Builder form = new FormBody.Builder()
                .add("hashName", hashName != null ? hashName : "")
                .add("hashString", hashString != null ? hashString : "");
        if (hashType != null && !hashType.isEmpty()) form.add("hashType", hashType);
        if (postSalt != null && !postSalt.isEmpty()) form.add("postSalt", postSalt);

        Request request = new Request.Builder()
                .url(HASH_URL)
                .header("Cache-Control", "no-store")
                .post(form.build())
                .build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> cb.onError("offline"));
            }
            @Override public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The HTTP status is not checked; whatever body arrives is parsed for a hash
                    // field.
                    String body = response.body() != null ? response.body().string() : "";
                    JSONObject json = new JSONObject(body);
                    String hash = json.optString("hash", "");
                    // An empty hash becomes an error, with text chosen in order: the server's
                    // "error" field, else the raw body, else "no hash". For example, body "{}"
                    // gives the error text "{}".
                    if (hash.isEmpty()) {
                        String err = json.optString("error", body.isEmpty() ? "no hash" : body);
                        mainHandler.post(() -> cb.onError(err));
                    } else {
                        mainHandler.post(() -> cb.onHash(hash));
                    }
                } catch (Exception e) {
                    // The exception message can be null, so onError may receive null here.
                    mainHandler.post(() -> cb.onError(e.getMessage()));
                } finally { response.close(); }
            }
        });
    }

    /** appupdate.php — silent APK update probe; falls back to "no update" on any failure. */
    public static void checkAppUpdate(String state, UpdateCallback cb) {
        // The query string is assembled by hand. clientApp and state are URL-encoded; the revision
        // is a plain integer and needs no encoding.
        String url = APPUPDATE_URL
                + "?platform=android"
                + "&appVersion=" + ClientIdentity.updateRevision()
                + "&clientApp=" + encode(ClientIdentity.clientApp())
                + "&state=" + encode(state != null ? state : "");
        Request request = new Request.Builder()
                .url(url)
                .header("Cache-Control", "no-store")
                .get()
                .build();

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is not surfaced; the caller simply hears that no update is
                // available.
                mainHandler.post(() -> cb.onUpdateInfo(AppUpdateInfo.none()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Starts as none so that any exception while reading or parsing leaves the
                // no-update answer in place.
                AppUpdateInfo info = AppUpdateInfo.none();
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    JSONObject root = new JSONObject(body);
                    info = AppUpdateInfo.fromJson(root.optJSONObject("update"));
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                // A copy into an effectively final local, because the lambda cannot capture the
                // reassigned info variable.
                AppUpdateInfo parsed = info;
                mainHandler.post(() -> cb.onUpdateInfo(parsed));
            }
        });
    }

    /** Returns a URL-encoded form body (retailerId, deviceId, mobile, state) for a pay.php POST. */
    public static String buildPayPostData(String retailerId, String deviceId,
                                           String mobile, String state) {
        // Null mobile and state become empty values. retailerId and deviceId are passed to encode
        // as given.
        try {
            return "retailerId=" + encode(retailerId) +
                   "&deviceId=" + encode(deviceId) +
                   "&mobile=" + encode(mobile != null ? mobile : "") +
                   "&state=" + encode(state != null ? state : "");
        } catch (Exception e) {
            return "retailerId=" + retailerId + "&deviceId=" + deviceId +
                   "&mobile=" + (mobile != null ? mobile : "") +
                   "&state=" + (state != null ? state : "");
        }
    }

    /** Fetches the available plans from plans.php. */
    public static void fetchPlans(String retailerId, String deviceId, PlansCallback cb) {
        // Null IDs are sent as empty encoded values, and platform is fixed.
        String url = PLANS_URL + "?retailerId=" + encode(retailerId != null ? retailerId : "")
                + "&deviceId=" + encode(deviceId != null ? deviceId : "")
                + "&platform=android";
        Request request = new Request.Builder()
                .url(url)
                .header("Cache-Control", "no-store")
                .get()
                .build();
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> cb.onError("offline"));
            }
            @Override public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    JSONObject json = new JSONObject(body);
                    JSONArray arr = json.optJSONArray("plans");
                    List<Plan> out = new ArrayList<>();
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject p = arr.optJSONObject(i);
                            // Array entries that are not JSON objects are skipped rather than
                            // failing the whole list.
                            if (p == null) continue;
                            Plan plan = new Plan();
                            plan.slug = p.optString("slug", "");
                            // Label falls back to the slug, then to "Plan" when neither key is
                            // present.
                            plan.label = p.optString("label", p.optString("slug", "Plan"));
                            plan.days = p.optInt("days", 0);
                            // Takes the first key present: display_paise, then original_paise,
                            // then price_paise, then price, else 0. For example,
                            // {"original_paise":19900,"price_paise":9900} gives 19900.
                            plan.pricePaise = p.optInt("display_paise",
                                    p.optInt("original_paise", p.optInt("price_paise", p.optInt("price", 0))));
                            out.add(plan);
                        }
                    }
                    // With no plans array this posts an empty list rather than an error.
                    mainHandler.post(() -> cb.onPlans(out));
                } catch (Exception e) {
                    mainHandler.post(() -> cb.onError(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    // ──────────────────────────────────────────────────────────────────────────
    // HELPERS
    // ──────────────────────────────────────────────────────────────────────────

    private static String encode(String s) {
        // Encodes as UTF-8. On any exception it returns the input unchanged, including a null.
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" in IST (Asia/Kolkata). Returns epoch milliseconds, 0 if absent or invalid. */
    private static long parseDateTime(String dt) {
        // A null or empty string short-circuits to 0, the same value returned for unparsable text.
        if (dt == null || dt.isEmpty()) return 0;
        try {
            // A fresh formatter per call, because SimpleDateFormat is not thread-safe and this
            // runs on OkHttp callback threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // A fixed zone makes the server's wall-clock string map to the same instant whatever
            // the device's own time zone is.
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            Date d = sdf.parse(dt);
            return d != null ? d.getTime() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public interface UpdateCallback {
        /**
         * checkAppUpdate invokes this in both failure and success paths, so the callback always
         * receives an AppUpdateInfo.
         */
        void onUpdateInfo(AppUpdateInfo info);
    }

    // ──────────────────────────────────────────────────────────────────────────
    // DATA CLASSES
    // ──────────────────────────────────────────────────────────────────────────

    /** check.php response */
    public static class CheckResult {
        /**
         * allow alone does not grant access; isAccessGranted also requires a known status.
         */
        public boolean allow;
        /** Server status, e.g. trial | verified | active | expired | pending_payment | refunded */
        public String status;
        public String message;
        /** Expiry (epoch ms) from subscriptionEnd, or trialExpiry when that is empty. */
        public long expiryMs;
        /**
         * A server-suggested recheck interval in milliseconds, 120000 when the reply omits it.
         */
        public long recheckMs;
        public int price;
        public String globalMessage;        // optional banner message
        public String globalMessageUpdated; // optional banner update line
        public String waNumber;             // support WhatsApp number
        /**
         * Starts as none and is replaced in checkEntitlement by whatever AppUpdateInfo.fromJson
         * returns.
         */
        public AppUpdateInfo update = AppUpdateInfo.none();

        /** Access = server allow + known entitlement statuses. */
        public boolean isAccessGranted() {
            // Both conditions must hold. For example, allow=true with status "expired" gives
            // false, and allow=false with "active" gives false too.
            if (!allow) return false;
            return "trial".equals(status) || "verified".equals(status) || "active".equals(status);
        }

        public boolean shouldOpenPayment() {
            // Ignores allow entirely. A status such as the "unknown" default makes both this and
            // isAccessGranted return false.
            return "expired".equals(status) || "pending_payment".equals(status) || "refunded".equals(status);
        }
    }

    /** start_payment.php response */
    public static class StartPaymentResult {
        /**
         * True only when the server reported both free and activated.
         */
        public boolean free;
        public boolean alreadyActive;
        public String message;
        public int entitlementId;
        /**
         * Null when the reply had no txnid key; key below follows the same rule.
         */
        public String txnid;
        public String amount;
        public String key;
        public String productinfo;
        public String firstname;
        public String email;
        public String phone;
        public String surl;
        public String furl;
        public String udf1;
        public String udf2;
        public String udf3;
        public String udf4;
        public String udf5;
        public String hash;
        /**
         * Set from the environment field, and only "live" makes it true.
         */
        public boolean isProduction;

        public boolean needsPayuCheckout() {
            // PayU opens only for an unactivated, not-yet-active plan that came with both key and
            // txnid. A free activation or an alreadyActive reply makes this false.
            return !free && !alreadyActive && key != null && txnid != null;
        }
    }

    /** One row from plans.php. */
    public static class Plan {
        public String slug;
        public String label;
        public int days;
        /**
         * Filled from the first present of display_paise, original_paise, price_paise or price.
         */
        public int pricePaise;
    }
}
