/*
 * Callbacks for printer open, failed open, close and print outcome.
 */
package com.rentevan.mTerminal100.printer;

public interface PrinterCallBack {
    void OnOpen();

    void OnOpenFailed();

    void OnClose();

    void OnPrint(int resultCode, boolean isCancelled);
}
