package fert.goi.dbt;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Started when the server reports that a newer version of the app must be installed. No SFTP
 * client is bundled with this build, so nothing is downloaded: the user is told to install the
 * new version from the store.
 */
public class DownloadSFTPTask extends AsyncTask<Void, Void, Void> {

    private final Activity activity;

    public DownloadSFTPTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (!activity.isFinishing()) {
            CustomToastClass.mCustomToastMessage(activity, "Please install the new version of the app from the store");
        }
    }
}
