/*
 * Drives the login screen against StandInServer. setUp resets the server, turns on real spinners,
 * grants permissions and registers device 100001; tearDown turns real spinners off again after
 * each test. logIn() runs the whole flow (fetch users, pick, consent, fingerprint) and returns the
 * activity, and each test then reads what that activity starts. The routing test calls logIn five
 * times and changes retailer or subscription data between the calls, so each case runs on the data
 * the previous one left behind and the order matters. Other tests cover a wrong PIN, denied media
 * permissions and the reset link.
 */
package fert.goi.dbt.LoginPkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;

import com.dortazo.payu.LockedActivity;
import com.dortazo.payu.SubscriptionGateActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.Admin.UpdatePinActivity;
import fert.goi.dbt.Languages.MainActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.TestSupport;
import fert.goi.dbt.UpdateLGDdetailsActivity;
import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() {
        // realSpinners is a shared switch, so it is restored here and does not carry over into
        // later tests.
        Accounts.realSpinners(false);
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.start().reset();
        Accounts.realSpinners(true);
        Accounts.grantPermissions();
        Accounts.registerDevice("100001");
    }

    private static JSONObject retailer() throws Exception {
        return StandInServer.data().getJSONObject("retailers").getJSONObject("100001");
    }

    /** Login: fetch the active users (AES), pick the first, consent, fingerprint, login3_1 (AES). */
    private static LoginActivity logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtText_RetailerId_login)).setText("100001");
        ((EditText) login.findViewById(R.id.edtText_pin_login)).setText("1234");
        login.findViewById(R.id.ll_fetch_activeUser).performClick();
        Spinner users = login.findViewById(R.id.spnr_select_user);
        TestSupport.awaitUntil("the active users", () -> users.getAdapter() != null);
        // Besides picking the first user, the helper checks how the user is shown in the list and
        // that two users are offered.
        assertEquals("Ramesh Kumar Sharma(XXXXXXXX2346)", users.getAdapter().getItem(0));
        assertEquals(2, users.getAdapter().getCount());
        // Consent and fingerprint are handled only after the login click, in this order.
        login.findViewById(R.id.ll_loginnn).performClick();
        Accounts.acceptConsent();
        Accounts.captureFingerprint(login);
        return login;
    }

    @Test
    public void unpaidLoginStoresTheSessionAndEndsOnTheSubscriptionGate() throws Exception {
        LoginActivity login = logIn();
        assertEquals(SubscriptionGateActivity.class.getName(), Accounts.awaitStarted(login));
        // The token kept in prefs must be the one the server recorded for this retailer's session.
        assertEquals(StandInServer.data().getJSONObject("sessions").getJSONObject("100001").getString("loginToken"),
                Accounts.retailerPrefs().getString("key_loginToken", ""));
        assertEquals("5001", Accounts.retailerPrefs().getString("key_aadharUserId", ""));
        assertEquals("09ABCPS1234K1Z5", Accounts.retailerPrefs().getString("key_gstIn", ""));
    }

    @Test
    public void nextScreenFollowsTheLoginReplyAndTheBillingDecision() throws Exception {
        // Paid with a GSTIN: the user menu.
        Accounts.paid("100001");
        assertEquals(UserMenuActivity.class.getName(), Accounts.awaitStarted(logIn()));

        // Paid without a GSTIN: the GSTIN screen, with the session in its extras.
        retailer().put("gstin", "NA");
        // awaitStartedIntent returns the whole intent, so its extras can be checked as well as the
        // target.
        Intent gstIn = Accounts.awaitStartedIntent(logIn());
        assertEquals(GstInActivity.class.getName(), gstIn.getComponent().getClassName());
        assertEquals("100001", gstIn.getStringExtra("intent_retailerId"));

        // A refused account that is not for payment: locked, with the server's reason.
        StandInServer.data().getJSONObject("subscriptions").put("100001",
                new JSONObject().put("status", "blocked").put("message", "Account suspended"));
        Intent locked = Accounts.awaitStartedIntent(logIn());
        assertEquals(LockedActivity.class.getName(), locked.getComponent().getClassName());
        assertEquals("Account suspended", locked.getStringExtra(LockedActivity.EXTRA_REASON));

        // LGD not updated on a QR retailer: the LGD screen, before any billing check.
        retailer().put("isLgdUpdated", "N").put("isQrEnabled", "Y");
        assertEquals(UpdateLGDdetailsActivity.class.getName(), Accounts.awaitStarted(logIn()));

        // First login: the PIN must be changed.
        retailer().put("isLgdUpdated", "Y").put("firstPinUpdate", "114");
        LoginActivity first = logIn();
        // The alert text is not checked; the call only waits for the alert so that OK can be
        // pressed.
        Accounts.awaitAlert();
        Accounts.pressOk();
        assertEquals(UpdatePinActivity.class.getName(), Accounts.awaitStarted(first));
    }

    @Test
    public void wrongPinIsRefusedWhenFetchingUsers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtText_RetailerId_login)).setText("100001");
        ((EditText) login.findViewById(R.id.edtText_pin_login)).setText("9999");
        // The wrong PIN is refused at the user-fetch step, before any user list is shown.
        login.findViewById(R.id.ll_fetch_activeUser).performClick();
        assertEquals("Invalid Retailer ID or PIN", Accounts.awaitAlert());
    }

    /** Opens the login screen and denies its media permission request; returns what the screen starts next. */
    private static Intent denyMediaPermissions() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drains the permission dialog that the screen started on creation, so the call at the end
        // returns only what the screen starts after the result.
        shadowOf(login).getNextStartedActivity(); // the system's permission dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        // Builds one denial for each permission the screen asked for, in the same order.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // Returns null when the screen starts nothing after the denial.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void mediaPermissionDeniedOnceOpensNoSettingsButDeniedForGoodDoes() {
        // The three media permissions are denied so that the screen has to ask for them.
        shadowOf((Application) Accounts.context()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // A rationale of true is Android's sign of a single denial, so no settings screen is
        // expected.
        shadowOf(Accounts.context().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        assertNull(denyMediaPermissions());

        // With the rationale false after a denial the permission counts as refused for good, and
        // the app settings screen is expected.
        shadowOf(Accounts.context().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, denyMediaPermissions().getAction());
    }

    @Test
    public void resetForgetsTheRegistrationAndGoesBackToTheLanguageScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_reset).performClick();
        // The login status is stored as the string "false", not as a boolean.
        assertEquals("false", Accounts.retailerPrefs().getString("key_LoginStatus", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
