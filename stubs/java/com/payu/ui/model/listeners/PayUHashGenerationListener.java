/*
 * Stand-in for in.payu:payu-checkout-pro 1.8.0 (see com.payu.checkoutpro.PayUCheckoutPro): receives
 * the hashes the checkout asked for.
 */
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
