package com.meltatia;

/**
 * Stand-in for the POS terminal SDK's listener of an asynchronous device operation.
 */
public interface OperationListener {
    void handleResult(OperationResult result);
}
