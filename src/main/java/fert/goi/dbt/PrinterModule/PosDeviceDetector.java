package fert.goi.dbt.PrinterModule;

import android.os.Build;

/**
 * Tells a POS terminal with a built-in printer from an ordinary phone, by Build.MODEL. The models
 * are those the PrintUSB* screens route to a vendor printer.
 */
public final class PosDeviceDetector {

    private static final String[] POS_MODELS = {
            "TPS900", "VA 21", "MVYOM7", "UniPOS A5", "AF930", "A20", "Apos A20",
            "P2-Quickpay", "P30", "i9100", "P10"
    };

    private PosDeviceDetector() {
    }

    public static boolean isKnownPosDevice() {
        String model = Build.MODEL;
        if (model == null) return false;
        for (String m : POS_MODELS) {
            if (m.equalsIgnoreCase(model.trim())) return true;
        }
        return false;
    }

    public static String describe() {
        return "Manufacturer: " + Build.MANUFACTURER
                + "\nModel: " + Build.MODEL
                + "\nDevice: " + Build.DEVICE
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
