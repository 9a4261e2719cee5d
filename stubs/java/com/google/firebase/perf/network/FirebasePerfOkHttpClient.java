/*
 * Stand-in for com.google.firebase:firebase-perf 22.0.5 (FirebasePerfOkHttpClient): the library's
 * closure needs appcompat 1.7.1 (androidx.core >= 1.7, whose resources Debian's aapt cannot link)
 * and a configured FirebaseApp. The real class only times the call; this one just runs it.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
