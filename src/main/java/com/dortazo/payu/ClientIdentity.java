/*
 * Supplies the fixed platform, app and revision values that backend requests carry, plus a random
 * per-install ID. init must store a context first; until then installId returns an empty string.
 * On first use installId creates a UUID and keeps it in private preferences, and asJson bundles
 * everything into one JSON string.
 */
package com.dortazo.payu;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONObject;

/** Stable client identity strings sent to the backend. */
public final class ClientIdentity {

    public static final String PLATFORM = "android_native";
    public static final String CLIENT_APP = "native377";

    private static final String PREFS = "client_identity_prefs";
    private static final String KEY_INSTALL_ID = "install_id";

    /** Version revision reported to the backend. */
    public static int updateRevision() {
        // Numeric revision that checkEntitlement and checkAppUpdate send as appVersion.
        return 24;
    }

    private static Context appCtx;

    private ClientIdentity() {}

    public static void init(Context context) {
        // Only the first non-null context is kept; storing the application context avoids holding
        // an Activity alive.
        if (appCtx == null && context != null) {
            appCtx = context.getApplicationContext();
        }
    }

    public static String platform() {
        return PLATFORM;
    }

    public static String clientApp() {
        return CLIENT_APP;
    }

    public static String installId() {
        Context c = appCtx;
        if (c == null) return "";
        try {
            SharedPreferences sp = c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = sp.getString(KEY_INSTALL_ID, null);
            // A missing or empty stored value triggers a new UUID. apply writes asynchronously,
            // but the new ID is returned at once.
            if (id == null || id.length() == 0) {
                id = UUID.randomUUID().toString();
                sp.edit().putString(KEY_INSTALL_ID, id).apply();
            }
            return id;
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static String asJson() {
        try {
            JSONObject j = new JSONObject();
            j.put("platform", PLATFORM);
            j.put("clientApp", CLIENT_APP);
            j.put("package", safe("fert.goi.dbt"));
            j.put("appVersion", safe("3.77"));
            j.put("updateRevision", updateRevision());
            j.put("installId", installId());
            return j.toString();
        } catch (Throwable ignored) {
            // Minimal fallback carrying only the platform.
            return "{\"platform\":\"" + PLATFORM + "\"}";
        }
    }

    private static String safe(String s) {
        return s != null ? s : "";
    }
}
