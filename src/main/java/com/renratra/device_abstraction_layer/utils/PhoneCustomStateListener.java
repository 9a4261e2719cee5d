/*
 * Receives telephony signal-strength callbacks and turns the GSM signal value into a High, Medium,
 * Low or NA label. The label goes into a static field that DeviceDiagnosticsInfo.getSignalStrength
 * reads.
 */
package com.renratra.device_abstraction_layer.utils;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.util.Log;

public class PhoneCustomStateListener extends PhoneStateListener {

    private static final String TAG = "PhoneCustomStateListener";
    public int signalSupport = 0;
    /**
     * Static, so every listener instance shares it: the latest callback from any registered
     * instance wins, and it reads "NA" before the first.
     */
    public static String networkSignalStrength = "NA";

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        signalSupport = signalStrength.getGsmSignalStrength();
        Log.e(TAG, "Network signal strength : " + signalSupport);
        // Values above 30 are High, 16–30 Medium and 0–15 Low. Everything else, including the
        // unknown value 99 and negatives, becomes "NA".
        if (signalSupport > 30 && signalSupport != 99) {
            networkSignalStrength = "High";
        } else if (signalSupport > 15 && signalSupport <= 30) {
            networkSignalStrength = "Medium";
        } else if (signalSupport <= 15 && signalSupport >= 0) {
            networkSignalStrength = "Low";
        } else {
            networkSignalStrength = "NA";
        }
    }
}
