package com.bellevan.library.smartpos.printer;

/**
 * Stand-in for the POS SDK's print-result callback.
 */
public interface OnPrinterCallback {
    void onSuccess();

    void onError(int error);
}
