/*
 * Works in three AsyncTask phases. onPreExecute shows a non-cancelable 0–100 progress dialog.
 * doInBackground opens a JSch session and SFTP channel and downloads the file, publishing
 * percentages that onProgressUpdate applies on the UI thread. onPostExecute closes the dialog and
 * either starts the installer or shows a failure toast. The returned File, or null, is the only
 * hand-off from the background phase to the UI phase.
 */
package fert.goi.dbt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpProgressMonitor;

import java.io.File;
import java.util.Properties;

/**
 * Started when the server reports that a newer version of the app must be installed (status 41).
 * Fetches the new APK over SFTP from the server named by the sftp_* settings in
 * assets/dbt.properties into the app's storage, showing its progress, and hands it to the system
 * installer through the app's FileProvider.
 */
public class DownloadSFTPTask extends AsyncTask<Void, Integer, File> {

    private final Activity activity;
    /**
     * Created in onPreExecute and used in the later phases, which all run after it.
     */
    private ProgressDialog progressDialog;

    public DownloadSFTPTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Downloading new version");
        progressDialog.setMessage("Please wait…");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        SafeUi.show(progressDialog);
    }

    /** The downloaded file, or null when the server could not be reached or the file not fetched. */
    @Override
    protected File doInBackground(Void... voids) {
        Session session = null;
        try {
            Properties settings = new Config(activity).loadProperties();
            // A missing setting makes getProperty return null, so trim throws; the catch below
            // turns this into a null result and the failure toast.
            String remotePath = settings.getProperty("sftp_remote_path").trim();
            session = new JSch().getSession(settings.getProperty("sftp_user").trim(),
                    settings.getProperty("sftp_host").trim(), Integer.parseInt(settings.getProperty("sftp_port").trim()));
            session.setPassword(settings.getProperty("sftp_password").trim());
            session.setConfig("StrictHostKeyChecking", "no");
            // Both the session and the channel wait at most 30 seconds to connect.
            session.connect(30000);
            ChannelSftp sftp = (ChannelSftp) session.openChannel("sftp");
            sftp.connect(30000);
            File dir = activity.getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable, so the app's
            // cache directory is used instead.
            if (dir == null) dir = activity.getCacheDir();
            // The local name is the remote path's last segment: "/apps/dbt.apk" gives "dbt.apk". A
            // path without a slash gives lastIndexOf −1, so the whole path is kept.
            File apk = new File(dir, remotePath.substring(remotePath.lastIndexOf('/') + 1));
            // The percentage is published only when it changes.
            sftp.get(remotePath, apk.getPath(), new SftpProgressMonitor() {
                private long total, done;
                private int lastPercent = -1;

                @Override
                public void init(int op, String src, String dest, long max) {
                    total = max;
                }

                @Override
                public boolean count(long count) {
                    done += count;
                    // Example: total 2,000,000 and done 500,000 give 25. The product is taken as a
                    // long, so large files cannot overflow. When the size is unknown (0), the
                    // value stays 0.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        publishProgress(percent);
                    }
                    // Returning true lets the transfer continue.
                    return true;
                }

                @Override
                public void end() {
                }
            }, ChannelSftp.OVERWRITE);
            sftp.disconnect();
            return apk;
        } catch (Exception e) {
            Log.e("DownloadSFTPTask", "download failed", e);
            return null;
        } finally {
            // Runs on success and on failure, so the session is closed whenever it was opened.
            if (session != null) session.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... percent) {
        progressDialog.setProgress(percent[0]);
    }

    @Override
    protected void onPostExecute(File apk) {
        SafeUi.dismiss(progressDialog);
        // No toast and no installer are started for a screen that is already closing.
        if (activity.isFinishing()) {
            return;
        }
        if (apk == null) {
            CustomToastClass.mCustomToastMessage(activity, "Download failed. Please try again.");
            return;
        }
        // The authority must match a FileProvider declared with that name, and that provider must
        // cover the directory used above, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apk);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in a task of
        // its own.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(install);
    }
}
