package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import fert.goi.dbt.Config;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.stubs.server.StandInServer;

/** Shared test set-up of part 4's screens: a logged-in retailer, identified buyers, alerts and snackbars. */
public final class SaleScreens {
    private SaleScreens() {}

    /** Stores what a login of retailer 100001's user 5001 would have stored (prefs, PIN, AES key) and returns the issued token. */
    public static String loggedIn() throws Exception {
        StandInServer.start().reset();
        String token = StandInServer.issueLoginToken("100001", "5001");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit()
                .putString("key_webServiceURL", "backend.example/DBT3_76")
                .putString("key_RetailerId", "100001")
                .putString("key_loginToken", token)
                .putString("key_aadharUserId", "5001")
                .putString("key_stateShortName", "UP")
                .putString("key_stateId", "9")
                .putString("key_ekycOrAuth", "eKYC")
                .putString("key_shopUserTypeOfSelectedUser", "1")
                .putString("key_latitude", "-1000")
                .putString("key_longitude", "-1000")
                .putString("key_isQREnabled", "N")
                .putString("key_isLandCropModule", "N")
                .putString("key_isLandCompulsory", "N")
                .putString("key_AdhaarORvirtualOrEpicOrKccOfBuyer", "********6781")
                .putString("key_cgst", "2.5")
                .putString("key_sgst", "2.5")
                .commit();
        SetDataPin.setRetailer_pin("1234");
        new Config(RuntimeEnvironment.getApplication()).setEncryptionData();
        return token;
    }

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

    /** True when a shown TextView of the activity's window (a snackbar included) shows the text. */
    public static boolean showsText(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
