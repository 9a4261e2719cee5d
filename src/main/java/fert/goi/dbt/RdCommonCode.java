package fert.goi.dbt;

import android.content.Intent;

/**
 * Keeps the PID XML (PID_DATA) that the RD service returned for the last capture, as the
 * fragment the screens insert into their request bodies.
 */
public class RdCommonCode {

    // finger type asked for in the capture options, as sent by the server ("fType")
    public static String fTypeVal = "2";

    private String changedPid;

    public void activityResult(int requestCode, int resultCode, Intent data) {
        changedPid = null;
        String pidData = data == null ? null : data.getStringExtra("PID_DATA");
        if (pidData != null) {
            // the fragment goes inside <root>, so the XML declaration is dropped
            changedPid = pidData.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "").trim();
        }
    }

    public String getChangedPid() {
        return changedPid;
    }
}
