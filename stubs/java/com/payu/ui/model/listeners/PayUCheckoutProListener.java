/*
 * Stand-in for in.payu:payu-checkout-pro 1.8.0 (see com.payu.checkoutpro.PayUCheckoutPro): the
 * callbacks of a checkout.
 */
package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void setWebViewProperties(WebView webView, Object bank);

    void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener);
}
