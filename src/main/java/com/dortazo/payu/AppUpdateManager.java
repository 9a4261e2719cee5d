/*
 * Shows an update prompt for a parsed AppUpdateInfo. When the user confirms, it downloads the APK
 * on a background thread behind a progress dialog, checks its SHA-256 when one is given, and opens
 * the system package installer through a FileProvider URI. Network and disk work run on the worker
 * thread, and each dialog and toast step is posted to the main-thread Handler. Two static fields
 * are shared: sDialog, which is the dialog last shown and blocks duplicate prompts, and
 * sPendingForced, the last forced update, which reassertForced and fail prompt again. The path
 * runs maybePrompt, then startUpdate, downloadApk, sha256Of and install, with fail on each error
 * branch.
 */
package com.dortazo.payu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads and installs a new app build.
 *
 * Flow: prompt user -> download APK to app-specific storage (progress dialog)
 *       -> verify SHA-256 (when provided) -> hand off to the system installer.
 *
 * SOFT updates are dismissible; FORCED updates are non-cancelable and re-prompted
 * after a failed attempt.
 */
public final class AppUpdateManager {

    private static final String TAG = "AppUpdateManager";

    /**
     * One client is shared by every download. The read timeout limits each wait for data, not the
     * whole transfer, so a slow but steady large APK can still finish.
     */
    private static final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Runnables posted here run on the UI thread, which is where the worker's progress updates,
     * dismissals, toasts and the installer launch have to happen.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    // Last FORCED update seen, so its prompt can be re-raised later.
    private static volatile AppUpdateInfo sPendingForced;
    /**
     * Holds either the prompt AlertDialog or, once startUpdate runs, the progress dialog, so
     * maybePrompt stays silent while a download is in progress.
     */
    private static Dialog sDialog;

    private AppUpdateManager(){}

    /**
     * Show the update prompt for {@code info}.
     * Never shows a second dialog if one is already visible.
     */
    public static void maybePrompt(final Activity activity, final AppUpdateInfo info){
        if(activity == null || activity.isFinishing() || info == null) return;
        if(!info.hasUpdate()) return;
        try{
            boolean forced = info.isForced();
            // This is stored before the isShowing check, so a forced update that arrives while
            // another dialog is visible is still kept for reassertForced and for fail to prompt
            // again.
            if(forced) sPendingForced = info;
            if(sDialog != null && sDialog.isShowing()){
                return;
            }
            // For example, versionName "2.1", revision 45, an empty changelog and forced mode give
            // "Version 2.1 (rev 45)", a blank line, "A new version is available.", a blank line,
            // then the required-update line.
            StringBuilder msg = new StringBuilder();
            if(info.versionName.length() > 0){
                msg.append("Version ").append(info.versionName);
                if(info.latestRevision > 0) msg.append(" (rev ").append(info.latestRevision).append(")");
                msg.append("\n\n");
            }
            msg.append(info.changelog.length() > 0 ? info.changelog : "A new version is available.");
            if(forced) msg.append("\n\nThis update is required to continue.");

            // A non-cancelable forced prompt ignores Back and outside taps, so Update is its only
            // button.
            AlertDialog.Builder b = new AlertDialog.Builder(activity)
                .setTitle(forced ? "Update required" : "Update available")
                .setMessage(msg.toString())
                .setCancelable(!forced)
                .setPositiveButton("Update", (d,w) -> startUpdate(activity, info));
            if(!forced){
                b.setNegativeButton("Later", (d,w) -> d.dismiss());
            }
            sDialog = b.show();
        }catch(Throwable t){
            Log.e(TAG, "maybePrompt failed", t);
        }
    }

    /**
     * Re-raise the FORCED update dialog if it was hidden.
     * No-op if not forced or already showing.
     */
    public static void reassertForced(Activity activity){
        // The volatile field is read once into a local so the null check and the call use the same
        // value.
        AppUpdateInfo pending = sPendingForced;
        if(pending != null && pending.isForced()) maybePrompt(activity, pending);
    }

    /** Show a progress dialog (non-cancelable when forced) and download the APK on a worker thread. */
    private static void startUpdate(final Activity activity, final AppUpdateInfo info){
        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setTitle("Downloading update");
        pd.setMessage("Please wait…");
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setIndeterminate(false);
        // A maximum of 100 matches the whole-number percentages that downloadApk posts.
        pd.setMax(100);
        pd.setCancelable(!info.isForced());
        pd.show();
        // Replacing sDialog means maybePrompt will not stack a new prompt on top of the progress
        // dialog.
        sDialog = pd;

        Thread t = new Thread(new Runnable(){ public void run(){
            try{
                boolean hasHash = info.sha256 != null && info.sha256.trim().length() > 0;
                if(!hasHash && !isHttps(info.apkUrl)){
                    Log.e(TAG, "Refusing unverifiable non-HTTPS download: " + info.apkUrl);
                    fail(activity, pd, "Download failed");
                    return;
                }
                File apk = downloadApk(activity, info, pd);
                if(apk == null){ fail(activity, pd, "Download failed"); return; }

                if(info.sha256 != null && info.sha256.length() > 0){
                    String actual = sha256Of(apk);
                    // The comparison ignores case because sha256Of produces lowercase hex while
                    // the expected value may be uppercase.
                    if(actual == null || !actual.equalsIgnoreCase(info.sha256.trim())){
                        Log.e(TAG, "SHA-256 mismatch. expected=" + info.sha256 + " actual=" + actual);
                        // A file that fails the check is deleted so it cannot be installed later.
                        apk.delete();
                        fail(activity, pd, "Update verification failed. Please try again.");
                        return;
                    }
                }
                final File f = apk;
                // Dismissing first clears the progress dialog before the installer activity or the
                // permission screen opens.
                main.post(new Runnable(){ public void run(){
                    dismiss(pd);
                    install(activity, f);
                }});
            }catch(Throwable t){
                Log.e(TAG, "update failed", t);
                fail(activity, pd, "Update failed: " + shortErr(t));
            }
        }}, "apk-download");
        t.setDaemon(true);
        t.start();
    }

    // Streams the APK into app-specific storage, publishing progress to the dialog.
    // Returns the file, or null on an unsuccessful HTTP response.
    private static File downloadApk(Activity activity, AppUpdateInfo info, final ProgressDialog pd) throws Exception {
        Request req = new Request.Builder()
                .url(info.apkUrl)
                .header("Cache-Control", "no-store")
                .build();
        // The call runs synchronously through the Firebase Performance wrapper and blocks this
        // worker thread.
        Response resp = FirebasePerfOkHttpClient.execute(http.newCall(req));
        FileOutputStream fos = null;
        try{
            if(!resp.isSuccessful() || resp.body() == null){
                Log.e(TAG, "HTTP " + resp.code() + " for " + info.apkUrl);
                return null;
            }
            ResponseBody body = resp.body();
            // contentLength is -1 when the server gives no length. In that case total > 0 is
            // false, no progress is posted, and the bar stays at 0.
            long total = body.contentLength();
            // getExternalFilesDir can return null when shared storage is unavailable, so the app
            // cache directory is used instead.
            File dir = activity.getExternalFilesDir(null);
            if(dir == null) dir = activity.getCacheDir();
            // Using a fixed name means each download replaces the previous one instead of piling
            // up files.
            File out = new File(dir, "dbt_update.apk");
            if(out.exists()) out.delete();

            InputStream in = body.byteStream();
            fos = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            long done = 0L;
            int len, lastPct = -1;
            while((len = in.read(buf)) != -1){
                fos.write(buf, 0, len);
                done += len;
                if(total > 0){
                    // For example, 4,096,000 of 8,192,000 bytes gives 50. A post happens only when
                    // the percentage changes, which caps main-thread posts at about 101.
                    final int pct = (int)((done * 100L) / total);
                    if(pct != lastPct){
                        lastPct = pct;
                        main.post(new Runnable(){ public void run(){
                            try{ pd.setProgress(pct); }catch(Throwable ignored){}
                        }});
                    }
                }
            }
            // The file is closed before returning so it is complete before it is hashed. The
            // second close in the finally block does nothing harmful.
            fos.flush(); fos.close(); in.close();
            return out;
        }finally{
            // The file stream and the response are closed on every path, including the null return
            // for a bad status.
            if(fos != null){ try{ fos.close(); }catch(Exception ignored){} }
            // Closing the response releases the connection even when the status check returned
            // null.
            resp.close();
        }
    }

    // Hands off to the system installer, routing through the app's FileProvider so
    // the installer gets a content:// URI. On API 26+ the user's "install unknown apps"
    // consent for this app is required first.
    private static void install(Activity activity, File apk){
        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // canRequestPackageInstalls exists only from API 26, which is why it sits inside
                // the version check.
                if(!activity.getPackageManager().canRequestPackageInstalls()){
                    Toast.makeText(activity, "Allow installing apps from DBT, then tap Update again.", Toast.LENGTH_LONG).show();
                    try{
                        Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(settings);
                    }catch(Throwable ignored){}
                    // The method returns without installing. Tapping Update again downloads the
                    // APK again.
                    return;
                }
            }
            // The authority must match a FileProvider declared as "<package>.provider". Otherwise
            // getUriForFile throws, and the catch below shows a toast.
            Uri uri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".provider", apk);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK and the read-URI grant let the installer open the content URI.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(i);
        }catch(Throwable t){
            Log.e(TAG, "install failed", t);
            Toast.makeText(activity, "Could not start installer: " + shortErr(t), Toast.LENGTH_LONG).show();
        }
    }

    // Hex SHA-256 of a file, or null on IO failure.
    private static String sha256Of(File f){
        try{
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            InputStream in = new FileInputStream(f);
            byte[] buf = new byte[8192];
            int n;
            while((n = in.read(buf)) != -1){ md.update(buf, 0, n); }
            in.close();
            byte[] d = md.digest();
            StringBuilder sb = new StringBuilder(d.length * 2);
            // %02x formats a negative byte as unsigned, so -1 becomes "ff" and the digest is
            // always 64 characters.
            for(byte b : d){ sb.append(String.format("%02x", b)); }
            return sb.toString();
        }catch(Throwable t){
            Log.e(TAG, "sha256 failed", t);
            return null;
        }
    }

    /**
     * This runs from the worker thread, so all of its UI work is posted to the main thread.
     */
    private static void fail(final Activity activity, final ProgressDialog pd, final String msg){
        main.post(new Runnable(){ public void run(){
            // Dismissing first makes sDialog stop showing, so the maybePrompt call below is not
            // blocked by the duplicate check.
            dismiss(pd);
            try{ Toast.makeText(activity, msg, Toast.LENGTH_LONG).show(); }catch(Throwable ignored){}
            // A FORCED update re-raises its prompt so the user can retry.
            AppUpdateInfo pending = sPendingForced;
            // A soft update ends with only the toast. Its prompt is not shown again.
            if(pending != null && pending.isForced()) maybePrompt(activity, pending);
        }});
    }

    private static boolean isHttps(String url){
        return url != null && url.trim().regionMatches(true, 0, "https://", 0, 8);
    }

    private static void dismiss(ProgressDialog pd){
        // Exceptions are swallowed because the dialog's window may already be gone when the
        // activity has finished.
        try{ if(pd != null && pd.isShowing()) pd.dismiss(); }catch(Throwable ignored){}
    }

    private static String shortErr(Throwable t){
        String m = t != null ? t.getMessage() : null;
        // Returns the message if there is one, otherwise the class name such as
        // "SocketTimeoutException", and "error" only for a null throwable.
        return m != null ? m : (t != null ? t.getClass().getSimpleName() : "error");
    }
}
