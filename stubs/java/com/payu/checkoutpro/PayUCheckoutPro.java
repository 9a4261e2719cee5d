/*
 * Stand-in for in.payu:payu-checkout-pro 1.8.0, the PayU payment checkout. The real SDK's closure
 * is about fifteen PayU AARs plus newer constraintlayout/recyclerview/play-services-auth than this
 * build links with Debian's aapt, and a checkout needs PayU's servers, which cannot be reached
 * here. No payment ever succeeds: open() reports that the checkout is unavailable through onError.
 */
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

public class PayUCheckoutPro {

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        ErrorResponse error = new ErrorResponse();
        error.setErrorMessage("Payment service is not available");
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }
}
