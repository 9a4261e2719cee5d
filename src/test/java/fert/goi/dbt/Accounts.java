package fert.goi.dbt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.stubs.RdCaptureStandIn;
import fert.goi.dbt.stubs.server.StandInServer;

/** Test steps shared by the screens' tests: the state a login leaves, consent, capture, alerts, shown texts. */
public final class Accounts {
    private Accounts() {}

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences retailerPrefs() {
        return context().getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE);
    }

    /** Location and media permissions granted, as on a set-up device. */
    public static void grantPermissions() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /** The device's GPS has a fix at this point. */
    public static void deviceAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(context().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(context().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    /** This device registered with the retailer, as DeviceRegistrationActivity leaves it. */
    public static void registerDevice(String rid) throws Exception {
        StandInServer.data().getJSONObject("retailers").getJSONObject(rid).getJSONArray("devices")
                .put(new JSONObject().put("mac", new Config(context()).getUIDAndroid()));
        retailerPrefs().edit().putString("key_webServiceURL", "backend.example/DBT3_76")
                .putString("key_ekycOrAuth", "eKYC").putString("key_version", "3.77")
                .putString("key_LoginStatus", "true").commit();
    }

    /**
     * Starts the stand-in server afresh and leaves what a login of the user leaves: the prefs
     * LoginActivity stores, with a session token the server knows, the PIN and the AES key.
     */
    public static void loggedIn(String rid, String aadharUserId) throws Exception {
        StandInServer.start().reset();
        JSONObject r = StandInServer.data().getJSONObject("retailers").getJSONObject(rid);
        String type = "", lastListedType = "";
        for (int i = 0; i < r.getJSONArray("users").length(); i++) {
            JSONObject user = r.getJSONArray("users").getJSONObject(i);
            lastListedType = user.getString("shopUserType");
            if (user.getString("aadharUserId").equals(aadharUserId)) type = lastListedType;
        }
        SharedPreferences.Editor prefs = retailerPrefs().edit()
                .putString("key_webServiceURL", "backend.example/DBT3_76")
                .putString("key_RetailerId", rid)
                .putString("key_aadharUserId", aadharUserId)
                .putString("key_loginToken", StandInServer.issueLoginToken(rid, aadharUserId))
                .putString("key_ekycOrAuth", "eKYC")
                .putString("key_shopUserTypeOfSelectedUser", type)
                // LoginActivity keeps the type of the last user of the list it fetched.
                .putString("key_shopUserType", lastListedType)
                .putString("key_isQREnabled", "N")
                .putString("key_isHold", "N")
                .putString("key_isLatLongCompulsary", "N");
        for (String key : new String[]{"stateShortName", "agencyName", "mobileNo", "stateId", "stateName", "districtId",
                "districtName", "lgdDistrictId", "subDistrictId", "villageId", "licenceNumber", "latitude", "longitude",
                "isHubRetailer", "sgst", "cgst"}) {
            prefs.putString("key_" + key, r.getString(key));
        }
        prefs.putString("key_gstIn", r.getString("gstin")).commit();
        SetDataPin.setRetailer_pin(r.getString("pin"));
        new Config(context()).setEncryptionData();
        // A Snackbar that an earlier test's screen left showing would hold back this test's first one.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** The retailer paid: the billing stand-in grants access for a year (set by tests only). */
    public static void paid(String rid) throws Exception {
        StandInServer.data().getJSONObject("subscriptions").put(rid,
                new JSONObject().put("status", "active").put("subscriptionEnd", "2099-12-31 23:59:59"));
    }

    /** Accepts the Aadhaar consent dialog (its Accept ignores taps within two seconds of start). */
    public static void acceptConsent() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_Accept).performClick();
    }

    /** Answers the fingerprint capture the activity asked for, as the RD service would. */
    public static void captureFingerprint(Activity activity) {
        // Plain startActivity calls are listed too (request code -1): they are passed over, and only
        // the capture request is answered.
        TestSupport.awaitUntil("the capture request", () -> {
            while (shadowOf(activity).peekNextStartedActivityForResult() != null && !RdCaptureStandIn.CAPTURE.equals(
                    shadowOf(activity).peekNextStartedActivityForResult().intent.getAction())) {
                shadowOf(activity).getNextStartedActivityForResult();
            }
            return shadowOf(activity).peekNextStartedActivityForResult() != null;
        });
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The capture request is also listed among the started activities; it is not a next screen.
        if (capture.equals(shadowOf(activity).peekNextStartedActivity())) shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, RdCaptureStandIn.captureResult(capture));
    }

    /** Waits for a Config alert (android.app.AlertDialog) and returns its message. */
    public static String awaitAlert() {
        // The screens' progress dialogs are AlertDialogs too; they are not alerts.
        TestSupport.awaitUntil("an alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The text of the Snackbar the screen shows, "" when none. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Spinners tell their listener of a selection on the next layout, as on a device, instead of
     * at once inside setSelection (Robolectric's default); screens that preselect from inside their
     * listener rely on that. Call with true in @Before and false in @After.
     */
    public static void realSpinners(boolean on) {
        if (on) System.setProperty("robolectric.useRealSpinnerSelection", "true");
        else System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** True when a shown TextView of the activity's window (a snackbar included) shows the text. */
    public static boolean showsText(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    public static boolean hasText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks the item as the user would in the spinner (needs realSpinners(true)). */
    public static void pick(android.widget.Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i).toString())) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Presses OK on the latest Config alert. */
    public static void pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Waits until the activity starts another one and returns its class name. */
    public static String awaitStarted(Activity activity) {
        return awaitStartedIntent(activity).getComponent().getClassName();
    }

    public static Intent awaitStartedIntent(Activity activity) {
        TestSupport.awaitUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
