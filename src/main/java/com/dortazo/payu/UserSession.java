package com.dortazo.payu;

import android.content.Context;
import android.content.SharedPreferences;

import fert.goi.dbt.Config;

/**
 * The logged-in retailer as the backend sees it, and the last entitlement check result.
 *
 * The ids come from the retailer details the login stores; the check result is kept in its own
 * preferences so that screens can gate locally between server checks.
 */
public class UserSession {

    private static final String PREFS = "subscription_session";

    private final SharedPreferences retailer;
    private final SharedPreferences session;
    private final Config config;

    public UserSession(Context context) {
        retailer = context.getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
        session = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        config = new Config(context);
    }

    public String getRetailerId() {
        return retailer.getString("key_RetailerId", "");
    }

    /** The device id the web services know this device by (sent to them as mac). */
    public String getDeviceId() {
        return config.getUIDAndroid();
    }

    public String getMobile() {
        return retailer.getString("key_mobileNo", "");
    }

    public String getState() {
        return retailer.getString("key_stateShortName", "");
    }

    public String getWaNumber() {
        return session.getString("waNumber", "");
    }

    public void saveWaNumber(String waNumber) {
        session.edit().putString("waNumber", waNumber).apply();
    }

    public void saveCheckResult(boolean allowed, String status, long expiryMs, long recheckMs, int price) {
        session.edit()
                .putBoolean("checked", true)
                .putBoolean("allowed", allowed)
                .putString("status", status)
                .putLong("expiryMs", expiryMs)
                .putLong("recheckMs", recheckMs)
                .putInt("price", price)
                .apply();
    }

    public long getRecheckMs() {
        return session.getLong("recheckMs", 0);
    }

    /**
     * A session never checked yet is allowed (the login decides on the server's answer). After a
     * check, the saved decision holds until the saved expiry (0 = none given) has passed.
     */
    public boolean isAllowed() {
        if (!session.getBoolean("checked", false)) return true;
        long expiryMs = session.getLong("expiryMs", 0);
        return session.getBoolean("allowed", false)
                && (expiryMs == 0 || expiryMs > System.currentTimeMillis());
    }
}
