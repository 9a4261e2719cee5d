package com.meltatia;

/**
 * Stand-in for the POS terminal SDK's result of an asynchronous device operation.
 */
public interface OperationResult {
    int getResultCode();
}
