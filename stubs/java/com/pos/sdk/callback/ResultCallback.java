package com.pos.sdk.callback;

/**
 * Stand-in for the POS SDK's asynchronous result callback.
 */
public interface ResultCallback<T> {
    void onFinish(T result);

    void onError(int errorCode, String message);
}
