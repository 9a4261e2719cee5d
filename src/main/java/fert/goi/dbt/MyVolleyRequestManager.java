/*
 * Lazily creates one shared Volley queue. Both getInstance methods synchronize on the class, so
 * concurrent first calls still create a single queue. The queue is built on the application
 * context, so it does not keep any screen alive. The no-argument getter only works after the
 * Context overload has run once.
 */
package fert.goi.dbt;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * One Volley queue for the app. getInstance(Context) creates it; getInstance() returns it.
 */
public class MyVolleyRequestManager {

    private static MyVolleyRequestManager instance;
    private final RequestQueue requestQueue;

    private MyVolleyRequestManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Later calls return the existing instance and ignore the context they pass.
     */
    public static synchronized MyVolleyRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new MyVolleyRequestManager(context);
        }
        return instance;
    }

    public static synchronized MyVolleyRequestManager getInstance() {
        if (instance == null) {
            // Fails fast instead of returning null when the queue has not been created.
            throw new IllegalStateException("MyVolleyRequestManager.getInstance(Context) was not called first");
        }
        return instance;
    }

    // Posts the JSON object and hands the reply body to the listener; a failed request gives "".
    public void somePostRequestReturningString(final JSONObject object, String url, final SomeCustomListener<String> listener) {
        // Success and failure both reach getResult, so the listener cannot tell an empty reply
        // body from a failed request.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> listener.getResult(response),
                error -> listener.getResult("")) {
            @Override
            public String getBodyContentType() {
                // The body and its declared type together send the object as UTF-8 JSON text.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return object.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        // The policy allows one retry, with the timeout multiplier left at 1.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        requestQueue.add(request);
    }

    // Stops a queue of its own, built for one request, once that request has finished.
    public static void stopWhenFinished(final RequestQueue queue) {
        // Fires after any request on that queue, so the first one to finish stops the queue.
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                queue.stop();
            }
        });
    }
}
