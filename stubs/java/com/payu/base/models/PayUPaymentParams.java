/*
 * Stand-in for in.payu:payu-checkout-pro 1.8.0 (see com.payu.checkoutpro.PayUCheckoutPro): the
 * payment parameters and their builder, just the members the app calls.
 */
package com.payu.base.models;

import java.util.HashMap;

public class PayUPaymentParams {

    private String key, transactionId, amount, productInfo, firstName, email, phone, surl, furl, userCredential;
    private boolean isProduction;
    private HashMap<String, Object> additionalParams;

    public static class Builder {
        private final PayUPaymentParams params = new PayUPaymentParams();

        public Builder setKey(String key) { params.key = key; return this; }
        public Builder setTransactionId(String transactionId) { params.transactionId = transactionId; return this; }
        public Builder setAmount(String amount) { params.amount = amount; return this; }
        public Builder setProductInfo(String productInfo) { params.productInfo = productInfo; return this; }
        public Builder setFirstName(String firstName) { params.firstName = firstName; return this; }
        public Builder setEmail(String email) { params.email = email; return this; }
        public Builder setPhone(String phone) { params.phone = phone; return this; }
        public Builder setSurl(String surl) { params.surl = surl; return this; }
        public Builder setFurl(String furl) { params.furl = furl; return this; }
        public Builder setIsProduction(boolean isProduction) { params.isProduction = isProduction; return this; }
        public Builder setUserCredential(String userCredential) { params.userCredential = userCredential; return this; }
        public Builder setAdditionalParams(HashMap<String, Object> additionalParams) { params.additionalParams = additionalParams; return this; }

        public PayUPaymentParams build() {
            return params;
        }
    }
}
