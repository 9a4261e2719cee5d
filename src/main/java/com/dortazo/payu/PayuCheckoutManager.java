/*
 * Launches PayU Checkout Pro for a paid plan returned by BackendApiService.startPayment and maps
 * the SDK's events onto a simpler ResultListener. open checks the activity and parameters, then
 * builds PayUPaymentParams from the start-payment fields with no precomputed hashes. The SDK later
 * calls the listener's generateHash hook; each request is forwarded to
 * BackendApiService.generateHash, and the server's hash goes back to the SDK keyed by its name.
 * Any throwable while building or opening is caught and reported through onError.
 */
package com.dortazo.payu;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

/**
 * Opens PayU Checkout Pro.
 *
 * The hash is generated ASYNC by PayU through {@code generateHash(...)} on our
 * PayUCheckoutProListener.  We forward the sub-hashes PayU requests to the
 * server (_get_hash.php) — see BackendApiService.generateHash().
 */
public final class PayuCheckoutManager {

    private static final String TAG = "PayuCheckout";

    /**
     * onCancel receives the SDK's isTxnInitiated flag unchanged, telling whether a transaction had
     * begun before the user cancelled.
     */
    public interface ResultListener {
        void onSuccess(Object response);
        void onFailure(String message);
        void onCancel(boolean payPending);
        void onError(String message);
    }

    private PayuCheckoutManager() {}

    public static void open(
            Activity activity,
            BackendApiService.StartPaymentResult params,
            String userCredential,
            ResultListener resultListener) {

        // Bails out early for a missing or finishing activity, or for params where
        // needsPayuCheckout is false, such as a free activation or a reply without key or txnid.
        if (activity == null || activity.isFinishing() || params == null || !params.needsPayuCheckout()) {
            if (resultListener != null) resultListener.onError("Payment could not be started.");
            return;
        }

        try {
            PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
            // The user credential is always "key:credential"; a null credential gives just "key:".
            builder.setKey(params.key)
                    .setTransactionId(params.txnid)
                    .setAmount(params.amount)
                    .setProductInfo(params.productinfo)
                    .setFirstName(params.firstname)
                    .setEmail(params.email)
                    .setPhone(params.phone)
                    .setSurl(params.surl)
                    .setFurl(params.furl)
                    .setIsProduction(params.isProduction)
                    .setUserCredential(params.key + ":" + (userCredential != null ? userCredential : ""));

            // No hashes up-front — everything is generated via generateHash().
            HashMap<String, Object> addl = new HashMap<>();
            // The five udf values go through additional params, with nulls replaced by empty
            // strings.
            addl.put("udf1", nz(params.udf1));
            addl.put("udf2", nz(params.udf2));
            addl.put("udf3", nz(params.udf3));
            addl.put("udf4", nz(params.udf4));
            addl.put("udf5", nz(params.udf5));
            builder.setAdditionalParams(addl);

            PayUPaymentParams paymentParams = builder.build();

            PayUCheckoutPro.open(activity, paymentParams, new PayUCheckoutProListener() {

                @Override
                public void onPaymentSuccess(Object response) {
                    if (resultListener != null) resultListener.onSuccess(response);
                }

                @Override
                public void onPaymentFailure(Object response) {
                    // The failure text comes from extractMessage, so it is either the payuResponse
                    // string or "Payment failed".
                    if (resultListener != null) resultListener.onFailure(extractMessage(response, "Payment failed"));
                }

                @Override
                public void onPaymentCancel(boolean isTxnInitiated) {
                    if (resultListener != null) resultListener.onCancel(isTxnInitiated);
                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    String msg = (errorResponse != null && errorResponse.getErrorMessage() != null)
                            ? errorResponse.getErrorMessage() : "Payment error";
                    if (resultListener != null) resultListener.onError(msg);
                }

                @Override
                public void setWebViewProperties(WebView webView, Object bank) {
                    // no-op
                }

                @Override
                public void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashListener) {
                    // PayU names the hash it wants and supplies the string to hash and an optional
                    // post salt in this map.
                    final String hashName      = map.get("hashName");
                    final String hashString    = map.get("hashString");
                    final String hashPostSalt  = map.get("postSalt");

                    // Without a name or a string there is nothing to send, so the method returns
                    // without contacting the server.
                    if (TextUtils.isEmpty(hashName) || TextUtils.isEmpty(hashString)) return;

                    // Passing "" as hashType makes BackendApiService leave that field out of the
                    // form; postSalt is sent only when non-empty.
                    BackendApiService.generateHash(hashName, hashString, "", hashPostSalt,
                            new BackendApiService.HashCallback() {
                                @Override
                                public void onHash(String hash) {
                                    // The reply map is keyed by the requested hashName so the SDK
                                    // can match the hash to its request.
                                    HashMap<String, String> result = new HashMap<>();
                                    result.put(hashName, hash);
                                    hashListener.onHashGenerated(result);
                                }
                                @Override
                                public void onError(String message) {
                                    Log.e(TAG, "hash generation failed: " + message);
                                    // BackendApiService already delivers this on the main thread,
                                    // so runOnUiThread runs the toast immediately.
                                    if (activity != null && !activity.isFinishing()) {
                                        activity.runOnUiThread(() ->
                                            Toast.makeText(activity, "Couldn't start payment. Please try again.", Toast.LENGTH_LONG).show()
                                        );
                                    }
                                    if (resultListener != null) resultListener.onError("Couldn't start payment. Please try again.");
                                }
                            });
                }
            });

        } catch (Throwable t) {
            // Catching Throwable also covers errors thrown inside the PayU SDK during build or
            // open.
            Log.e(TAG, "open failed", t);
            if (resultListener != null) {
                resultListener.onError("Could not start payment: " + t.getMessage());
            }
        }
    }

    private static String nz(String s) { return s != null ? s : ""; }

    private static String extractMessage(Object response, String fallback) {
        try {
            // Only a HashMap reply with a non-null payuResponse entry yields its toString; null or
            // any other type gives the fallback.
            if (response instanceof HashMap) {
                Object p = ((HashMap<?, ?>) response).get("payuResponse");
                if (p != null) return p.toString();
            }
        } catch (Throwable ignored) {}
        return fallback;
    }
}
