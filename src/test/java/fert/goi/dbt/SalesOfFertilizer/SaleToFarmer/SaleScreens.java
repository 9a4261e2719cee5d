package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import fert.goi.dbt.stubs.server.StandInServer;

/** Shared test set-up of the sale screens: identified buyers, the stand-in's farmers and stock, alerts. */
public final class SaleScreens {
    private SaleScreens() {}

    public static void setPref(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    /** The stand-in's record of an identification of the buyer, as a successful OTP or fingerprint leaves it. */
    public static String identified(String buyerId) throws Exception {
        if (!StandInServer.data().has("ekycTxns")) {
            StandInServer.data().put("ekycTxns", new JSONObject());
        }
        String ekycTxnId = "EKYC" + buyerId;
        StandInServer.data().getJSONObject("ekycTxns").put(ekycTxnId, new JSONObject().put("buyerId", buyerId).put("rid", "100001"));
        return ekycTxnId;
    }

    /** The OTP the stand-in sent last. */
    public static String lastOtp() throws Exception {
        JSONObject otps = StandInServer.data().getJSONObject("otpTxns");
        return otps.getJSONObject(otps.keys().next()).getString("otp");
    }

    public static JSONObject farmer(String buyerId) throws Exception {
        for (int i = 0; i < StandInServer.data().getJSONArray("farmers").length(); i++) {
            JSONObject farmer = StandInServer.data().getJSONArray("farmers").getJSONObject(i);
            if (farmer.getString("buyerId").equals(buyerId)) {
                return farmer;
            }
        }
        return null;
    }

    public static String stockInMT(String productId) throws Exception {
        for (int i = 0; i < StandInServer.data().getJSONObject("stock").getJSONArray("100001").length(); i++) {
            JSONObject line = StandInServer.data().getJSONObject("stock").getJSONArray("100001").getJSONObject(i);
            if (line.getString("productId").equals(productId)) {
                return line.getString("stockInMT");
            }
        }
        return null;
    }

    /** The message of the alert shown last, or null. */
    public static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() || shadowOf(dialog).getMessage() == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Presses OK on the alert shown last. */
    public static void clickOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
