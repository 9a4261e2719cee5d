/*
 * Stand-in (tests only, not part of the app): base class of the handlers of the local HTTPS server
 * that stands in for the app's web services on backend.example / portal.example. It holds what all
 * handlers share: the parsed request (Exchange), the AES and RSA keys the app and the server share,
 * the reply forms the app reads, the login-token check and a few look-ups in the data model.
 */
package fert.goi.dbt.stubs.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class StandInHandler {

    /** Replies and returns true when the request is this handler's; returns false to pass it on. */
    public abstract boolean handle(Exchange ex) throws Exception;

    // ---- a buyer's identification by OTP or fingerprint (the sale and the order-cancel screens) ----

    private static final Random RANDOM = new Random();

    /** The farmer whose Aadhaar or VID is uid (RSA-encrypted Aadhaar or plain VID), or null. */
    protected static JSONObject farmer(String uid) throws Exception {
        return find(data().getJSONArray("farmers"), decryptUid(uid), "aadhaar", "vid");
    }

    /** An OTP for the farmer of uid, kept under otpTxns until it is used (tests read it from there). */
    protected void requestOtp(Exchange ex) throws Exception {
        JSONObject farmer = farmer(ex.field("uid"));
        if (farmer == null) {
            reply(ex, status("1", "Aadhaar/VID is not registered"));
            return;
        }
        String txnId = UUID.randomUUID().toString();
        String otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        if (!data().has("otpTxns")) {
            data().put("otpTxns", new JSONObject());
        }
        data().getJSONObject("otpTxns").put(txnId, new JSONObject().put("buyerId", farmer.getString("buyerId")).put("otp", otp));
        reply(ex, status("0", "OTP sent to the mobile number XXXXXX" + farmer.getString("buyerMobileNumber").substring(6))
                .put("txnId", txnId));
    }

    /** The OTP of otpTxnId for the same farmer. */
    protected void verifyOtp(Exchange ex) throws Exception {
        JSONObject farmer = farmer(ex.field("uid"));
        JSONObject txn = data().has("otpTxns") ? data().getJSONObject("otpTxns").optJSONObject(ex.field("otpTxnId")) : null;
        if (farmer == null || txn == null || !txn.getString("buyerId").equals(farmer.getString("buyerId"))
                || !txn.getString("otp").equals(decryptUid(ex.field("otp")))) {
            reply(ex, status("1", "Invalid OTP"));
            return;
        }
        data().getJSONObject("otpTxns").remove(ex.field("otpTxnId"));
        authenticated(ex, farmer);
    }

    /** The fingerprint of the farmer of uid. */
    protected void biometric(Exchange ex) throws Exception {
        JSONObject farmer = farmer(ex.field("uid"));
        String pidProblem = pidProblem(ex);
        if (farmer == null) {
            reply(ex, status("1", "Aadhaar/VID is not registered"));
        } else if (pidProblem != null) {
            reply(ex, status("1", pidProblem));
        } else {
            authenticated(ex, farmer);
        }
    }

    /** Answers a farmer identified by verifyOtp or biometric; a handler that identifies farmers overrides it. */
    protected void authenticated(Exchange ex, JSONObject farmer) throws Exception {
        throw new UnsupportedOperationException();
    }

    static final String APP_PROPERTIES = "src/main/assets/dbt.properties";
    static final String RSA_PRIVATE_KEY = "stubs/server/rsa_private_key.txt";
    private static SecretKeySpec aesKey;
    private static IvParameterSpec aesIv;
    private static PrivateKey rsaKey;

    /** The in-memory model of the running server (a fresh copy of standin-data.json per start/reset). */
    protected static JSONObject data() {
        return StandInServer.data();
    }

    // ---- replies ----

    protected static JSONObject status(String statusCode, String description) throws JSONException {
        return new JSONObject().put("statusCode", statusCode).put("description", description);
    }

    /** Plain JSON (object or array), 200. */
    protected static void reply(Exchange ex, Object json) throws IOException {
        reply(ex, 200, json);
    }

    protected static void reply(Exchange ex, int httpCode, Object json) throws IOException {
        // org.json writes "/" as "\/"; both mean the same, the plain form is easier to read.
        send(ex, httpCode, json.toString().replace("\\/", "/"));
    }

    /** The AES form the app reads: it drops the first and last character and decrypts the rest. */
    protected static void replyQuoted(Exchange ex, JSONObject json) throws Exception {
        send(ex, 200, "\"" + aesEncrypt(json.toString().replace("\\/", "/")) + "\"");
    }

    /** AES-quoted when the request body was AES, plain JSON otherwise. */
    protected static void replyAsAsked(Exchange ex, JSONObject json) throws Exception {
        if (ex.encrypted) {
            replyQuoted(ex, json);
        } else {
            reply(ex, json);
        }
    }

    static void send(Exchange ex, int httpCode, String text) throws IOException {
        send(ex.http, httpCode, text);
        ex.replied = true;
    }

    static void send(HttpExchange http, int httpCode, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        http.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        http.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = http.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Replies "102" (in the request's form) and returns true when the loginToken of the request is
     * not the one issued to its retailer (field rid, or retailerId) by StandInServer.issueLoginToken.
     */
    protected static boolean rejectBadToken(Exchange ex) throws Exception {
        String rid = ex.has("rid") ? ex.field("rid") : ex.field("retailerId");
        JSONObject session = data().getJSONObject("sessions").optJSONObject(rid);
        if (session != null && !ex.field("loginToken").isEmpty()
                && ex.field("loginToken").equals(session.optString("loginToken"))) {
            return false;
        }
        replyAsAsked(ex, status("102", "Invalid login token"));
        return true;
    }

    // ---- look-ups ----

    protected static JSONObject retailer(String rid) throws JSONException {
        return data().getJSONObject("retailers").optJSONObject(rid);
    }

    /** The retailer of field rid when field pin is its PIN, else null. */
    protected static JSONObject retailerWithPin(Exchange ex) throws JSONException {
        JSONObject retailer = retailer(ex.field("rid"));
        return retailer != null && retailer.getString("pin").equals(ex.field("pin")) ? retailer : null;
    }

    /** The user of the retailer whose plain Aadhaar number or VID is uid, else null. */
    protected static JSONObject userByUid(JSONObject retailer, String uid) throws JSONException {
        return find(retailer.getJSONArray("users"), uid, "aadhaar", "vid");
    }

    protected static JSONObject userById(JSONObject retailer, String aadharUserId) throws JSONException {
        return find(retailer.getJSONArray("users"), aadharUserId, "aadharUserId");
    }

    /** The first object of the array whose value under one of the keys equals value, else null. */
    protected static JSONObject find(JSONArray array, String value, String... keys) throws JSONException {
        for (int i = 0; value != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            for (String key : keys) {
                if (value.equals(item.optString(key, null))) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Null when the request carries a captured PID fragment whose errCode (if it names one) is "0";
     * otherwise the reason to show.
     */
    protected static String pidProblem(Exchange ex) {
        if (ex.pid.isEmpty()) {
            return "Biometric data (PID) is missing";
        }
        Matcher errCode = Pattern.compile("errCode\\s*=\\s*\"([^\"]*)\"").matcher(ex.pid);
        if (errCode.find() && !errCode.group(1).equals("0")) {
            Matcher errInfo = Pattern.compile("errInfo\\s*=\\s*\"([^\"]*)\"").matcher(ex.pid);
            return "Biometric capture failed: " + (errInfo.find() ? errInfo.group(1) : errCode.group(1));
        }
        return null;
    }

    // ---- crypto shared with the app (src/main/assets/dbt.properties, stubs/server/rsa_private_key.txt) ----

    /** The app's settings file, as the app reads it from its assets. */
    static Properties appProperties() throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(APP_PROPERTIES)) {
            properties.load(in);
        }
        return properties;
    }

    private static synchronized void loadKeys() throws Exception {
        if (aesKey != null) {
            return;
        }
        Properties properties = appProperties();
        aesKey = new SecretKeySpec(Base64.getDecoder().decode(properties.getProperty("aes_key").trim()), "AES");
        aesIv = new IvParameterSpec(Base64.getDecoder().decode(properties.getProperty("aes_iv").trim()));
        byte[] pkcs8 = Base64.getMimeDecoder().decode(
                new String(Files.readAllBytes(Paths.get(RSA_PRIVATE_KEY)), StandardCharsets.US_ASCII).trim());
        rsaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
    }

    /** AES/CBC/PKCS5Padding, Base64 without line breaks, as AESencryption.encrypt. */
    protected static String aesEncrypt(String text) throws Exception {
        loadKeys();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, aesIv);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    protected static String aesDecrypt(String base64) throws Exception {
        loadKeys();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey, aesIv);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /**
     * The plain Aadhaar number / VID of a uid field: digits are taken as they are (a VID is sent
     * plain), anything else is RSA/ECB/PKCS1Padding Base64 as Config.EncryptAadhar makes it. Null
     * when it does not decrypt.
     */
    protected static String decryptUid(String uid) {
        if (uid.matches("\\d+")) {
            return uid;
        }
        try {
            loadKeys();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(uid)), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return null;
        }
    }

    // ---- the request ----

    /**
     * One request: path with duplicate slashes folded, body (AES bodies decrypted) and its fields.
     * XML bodies give the texts of the simple children of the root; the span from the first to the
     * last child that is not simple (the spliced PID fragment) is kept raw in pid. JSON object bodies give their
     * top-level values as strings (json keeps the whole object), form bodies and the query string
     * their parameters.
     */
    public static final class Exchange {
        final HttpExchange http;
        public final String method;
        public final String path;
        public final String host;
        public final String contentType;
        /** The body as text, after AES decryption when it was encrypted. */
        public final String body;
        public final boolean encrypted;
        /** The body as JSONObject or JSONArray when it was JSON, else null. */
        public final Object json;
        /** The raw PID fragment of an XML body, "" when none. */
        public final String pid;
        private final Map<String, String> fields = new HashMap<>();
        boolean replied;

        Exchange(HttpExchange http) throws IOException, JSONException {
            this.http = http;
            method = http.getRequestMethod();
            path = http.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String hostHeader = http.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "" : hostHeader.replaceAll(":\\d+$", "");
            String type = http.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type.toLowerCase(Locale.ROOT);
            readForm(http.getRequestURI().getRawQuery());
            String text;
            try (InputStream in = http.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            boolean wasEncrypted = false;
            if (!text.isEmpty() && "<{[".indexOf(text.charAt(0)) < 0 && !contentType.contains("form")) {
                try {
                    text = aesDecrypt(text).trim();
                    wasEncrypted = true;
                } catch (Exception notAes) {
                    // plain text body, kept as it is
                }
            }
            body = text;
            encrypted = wasEncrypted;
            StringBuilder pidText = new StringBuilder();
            Object parsed = null;
            if (text.startsWith("<")) {
                readXml(text, pidText);
            } else if (text.startsWith("{")) {
                JSONObject object = new JSONObject(text);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fields.put(key, String.valueOf(object.get(key)));
                }
                parsed = object;
            } else if (text.startsWith("[")) {
                parsed = new JSONArray(text);
            } else if (contentType.contains("form")) {
                readForm(text);
            }
            json = parsed;
            pid = pidText.toString();
        }

        public boolean isXml() {
            return body.startsWith("<");
        }

        /** The field's value, "" when the request has no such field. */
        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public boolean has(String name) {
            return fields.containsKey(name);
        }

        /** True when the path ends with suffix (e.g. "/services/rest/registerPos.json"). */
        public boolean is(String suffix) {
            return path.endsWith(suffix);
        }

        /** The part of the path after marker (e.g. the id of ".../getSubDistrictsOnDistrictId/162"), else null. */
        public String tail(String marker) {
            int at = path.indexOf(marker);
            return at < 0 ? null : path.substring(at + marker.length());
        }

        public JSONObject jsonObject() {
            return json instanceof JSONObject ? (JSONObject) json : new JSONObject();
        }

        private void readForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void readXml(String text, StringBuilder pidText) {
            String xml = text.replaceAll("<\\?xml[^>]*\\?>", "");
            int root = xml.indexOf("<root");
            int at = root < 0 ? 0 : xml.indexOf('>', root) + 1;
            int end = xml.lastIndexOf("</root>");
            if (end < 0) {
                end = xml.length();
            }
            int pidStart = -1;
            int pidEnd = -1;
            while (true) {
                int open = xml.indexOf('<', at);
                int close = open < 0 ? -1 : xml.indexOf('>', open);
                if (open < 0 || open >= end || close < 0) {
                    break;
                }
                String tag = xml.substring(open + 1, close);
                String name = tag.split("[\\s/]", 2)[0];
                int next;
                boolean simple;
                if (tag.endsWith("/")) {
                    simple = tag.substring(0, tag.length() - 1).trim().equals(name);
                    if (simple) {
                        fields.put(name, "");
                    }
                    next = close + 1;
                } else {
                    int endTag = xml.indexOf("</" + name + ">", close + 1);
                    next = endTag < 0 ? end : endTag + name.length() + 3;
                    String inner = xml.substring(close + 1, endTag < 0 ? end : endTag);
                    simple = endTag >= 0 && tag.equals(name) && inner.indexOf('<') < 0;
                    if (simple) {
                        fields.put(name, unescape(inner));
                    }
                }
                if (!simple) {
                    pidStart = pidStart < 0 ? open : pidStart;
                    pidEnd = next;
                }
                at = next;
            }
            if (pidStart >= 0) {
                pidText.append(xml, pidStart, pidEnd);
            }
        }

        private static String unescape(String text) {
            Matcher numeric = Pattern.compile("&#(x?)([0-9a-fA-F]+);").matcher(text);
            StringBuilder out = new StringBuilder();
            while (numeric.find()) {
                int code = Integer.parseInt(numeric.group(2), numeric.group(1).isEmpty() ? 10 : 16);
                numeric.appendReplacement(out, Matcher.quoteReplacement(new String(Character.toChars(code))));
            }
            numeric.appendTail(out);
            return out.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                    .replace("&apos;", "'").replace("&amp;", "&");
        }
    }
}
