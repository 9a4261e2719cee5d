/*
 * Stand-in for in.payu:payu-checkout-pro 1.8.0 (see com.payu.checkoutpro.PayUCheckoutPro): the error
 * a checkout reports.
 */
package com.payu.base.models;

public class ErrorResponse {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
