package com.dortazo.payu;

import org.json.JSONObject;

/**
 * Parsed view of an app update description from a JSON node.
 *
 * Absent or malformed → {@link #none()} (never crashes the caller).
 */
public class AppUpdateInfo {

    public enum Mode { NONE, SOFT, FORCED }

    public final Mode   mode;          // NONE | SOFT | FORCED
    public final String apkUrl;
    public final int    latestRevision;
    public final String versionName;
    public final String changelog;
    public final String sha256;

    public AppUpdateInfo(Mode mode, String apkUrl, int latestRevision,
                         String versionName, String changelog, String sha256){
        // Null arguments become NONE or "", so callers may call length() on any string field
        // without a null check.
        this.mode           = mode == null ? Mode.NONE : mode;
        this.apkUrl         = apkUrl == null ? "" : apkUrl;
        this.latestRevision = latestRevision;
        this.versionName    = versionName == null ? "" : versionName;
        this.changelog      = changelog == null ? "" : changelog;
        this.sha256         = sha256 == null ? "" : sha256;
    }

    public static AppUpdateInfo none(){
        return new AppUpdateInfo(Mode.NONE, "", 0, "", "", "");
    }

    /** True when there is something the app can actually offer to update to. */
    public boolean hasUpdate(){
        // A SOFT or FORCED mode with an empty apkUrl still counts as no update.
        return mode != Mode.NONE && apkUrl.length() > 0;
    }

    public boolean isForced(){
        return mode == Mode.FORCED;
    }

    private static Mode parseMode(String m){
        if(m == null) return Mode.NONE;
        // Matching ignores case and surrounding whitespace. "force" is an alias for FORCED, and
        // any other value, such as "optional", falls back to NONE.
        String lc = m.trim().toLowerCase();
        if(lc.equals("forced") || lc.equals("force")) return Mode.FORCED;
        if(lc.equals("soft")) return Mode.SOFT;
        return Mode.NONE;
    }

    /** Builds an info object from a JSON node; null-safe -> none. */
    public static AppUpdateInfo fromJson(JSONObject u){
        if(u == null) return none();
        try{
            // The JSON key for latestRevision is "latestRev". A missing or non-numeric value gives
            // 0.
            return new AppUpdateInfo(
                parseMode(u.optString("mode", "none")),
                u.optString("apkUrl", ""),
                u.optInt("latestRev", 0),
                u.optString("versionName", ""),
                u.optString("changelog", ""),
                u.optString("sha256", ""));
        }catch(Throwable ignored){
            // Any failure while reading the node yields none() instead of propagating.
            return none();
        }
    }
}
