package fert.goi.dbt.Admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.DeviceRegistration.SetDataPin;
import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.TestSupport;
import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.stubs.server.StandInServer;

/** The admin screens against the stand-in, each started as the user menu starts it. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    @After
    public void tearDown() {
        // Undoes the switch made in setUp, so real spinners do not carry over into tests outside
        // this class.
        Accounts.realSpinners(false);
    }

    @Before
    public void setUp() throws Exception {
        // Switched on before any screen is built, since each test builds its activity after setUp.
        Accounts.realSpinners(true);
        Accounts.grantPermissions();
        Accounts.loggedIn("100001", "5001");
    }

    private static JSONObject retailer(String rid) throws Exception {
        return StandInServer.data().getJSONObject("retailers").getJSONObject(rid);
    }

    /**
     * Returns the first user whose shopUserName matches exactly, or null. The delete tests rely on
     * that null to show the user is gone.
     */
    private static JSONObject user(String rid, String name) throws Exception {
        JSONArray users = retailer(rid).getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("shopUserName").equals(name)) return users.getJSONObject(i);
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The alert's message, after which OK leads to the user menu. */
    private static String succeedsToUserMenu(Activity activity) {
        // The order matters: the user menu is started only after OK is pressed, so the started
        // activity is awaited after pressOk.
        String message = Accounts.awaitAlert();
        Accounts.pressOk();
        assertEquals(UserMenuActivity.class.getName(), Accounts.awaitStarted(activity));
        return message;
    }

    @Test
    public void addUser() throws Exception {
        AddUserActivity activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        type(activity, R.id.edtText_user_namee, "Mohan Lal");
        type(activity, R.id.edtText_user_mob, "9876500003");
        // The Aadhaar option must be chosen before typing, since the number goes into the field
        // that belongs to it.
        activity.findViewById(R.id.rBAadhar44).performClick();
        type(activity, R.id.edt_txt_enterAdhaar44, "678967896785");
        activity.findViewById(R.id.btn_authenticatee).performClick();
        // Consent comes before the capture, and the capture's result is what lets the screen send
        // the request.
        Accounts.acceptConsent();
        Accounts.captureFingerprint(activity);
        succeedsToUserMenu(activity);
        // Users added by this screen get type "2", the only type the delete screen lists.
        assertEquals("2", user("100001", "Mohan Lal").getString("shopUserType"));
    }

    @Test
    public void addRbkUserWithSubDistrictAndVillage() throws Exception {
        Accounts.loggedIn("200001", "6001");
        AddRBKuserActivity activity = Robolectric.buildActivity(AddRBKuserActivity.class).setup().get();
        Spinner subDistricts = activity.findViewById(R.id.spinner_rbk_sub_district);
        TestSupport.awaitUntil("the sub-districts", () -> subDistricts.getAdapter() != null && subDistricts.getAdapter().getCount() == 3);
        Accounts.pick(subDistricts, "Gannavaram");
        Spinner villages = activity.findViewById(R.id.spinner_rbk_village);
        TestSupport.awaitUntil("the villages", () -> villages.getAdapter() != null && villages.getAdapter().getCount() == 3);
        Accounts.pick(villages, "Buddhavaram");
        type(activity, R.id.edtText_rbk_user_namee, "RBK Buddhavaram");
        type(activity, R.id.edtText_rbk_user_mob, "9876500013");
        activity.findViewById(R.id.rBVirtualID74).performClick();
        type(activity, R.id.edt_txt_entr_virtualId74, "9678967896789674");
        activity.findViewById(R.id.btn_authenticatee74).performClick();
        Accounts.acceptConsent();
        Accounts.captureFingerprint(activity);
        succeedsToUserMenu(activity);
        JSONObject rbk = user("200001", "RBK Buddhavaram");
        assertEquals("3", rbk.getString("shopUserType"));
        // The stored villageId shows the pick from the village spinner reached the request, not
        // only the user's name and mobile.
        assertEquals("589002", rbk.getString("villageId"));
    }

    @Test
    public void deleteUser() throws Exception {
        DeleteUserActivity activity = Robolectric.buildActivity(DeleteUserActivity.class).setup().get();
        Spinner users = activity.findViewById(R.id.spnr_select_user45);
        TestSupport.awaitUntil("the users", () -> users.getAdapter() != null);
        assertEquals(1, users.getAdapter().getCount()); // only type "2" users may be deleted here
        // The one listed user is picked by its shown text, and the assertion below shows it is
        // Suresh Yadav who gets removed.
        Accounts.pick(users, users.getAdapter().getItem(0).toString());
        activity.findViewById(R.id.btn_delete_user).performClick();
        succeedsToUserMenu(activity);
        assertNull(user("100001", "Suresh Yadav"));
    }

    @Test
    public void deleteRbkUser() throws Exception {
        Accounts.loggedIn("200001", "6001");
        DeleteRBKuserActivity activity = Robolectric.buildActivity(DeleteRBKuserActivity.class).setup().get();
        Spinner users = activity.findViewById(R.id.spnr_select_user45);
        TestSupport.awaitUntil("the RBK users", () -> users.getAdapter() != null);
        // The last entry is picked, and the assertion shows it is RBK Kesarapalli.
        Accounts.pick(users, users.getAdapter().getItem(users.getAdapter().getCount() - 1).toString());
        activity.findViewById(R.id.btn_delete_user).performClick();
        succeedsToUserMenu(activity);
        assertNull(user("200001", "RBK Kesarapalli"));
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        Accounts.loggedIn("200001", "6001");
        StandInServer.issueLoginToken("200001", "6001"); // the stored token is no longer the session's
        DeleteRBKuserActivity activity = Robolectric.buildActivity(DeleteRBKuserActivity.class).setup().get();
        // A request carrying the stale token is answered with this alert, and OK leads to the
        // login screen instead of the user menu.
        assertEquals("Invalid login token", Accounts.awaitAlert());
        Accounts.pressOk();
        assertEquals(LoginActivity.class.getName(), Accounts.awaitStarted(activity));
    }

    @Test
    public void updateMobileWithOtp() throws Exception {
        UpdateMobileActivity activity = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        type(activity, R.id.edtText_old_mob, "9876500001");
        type(activity, R.id.edtText_new_mob, "9876500099");
        activity.findViewById(R.id.btn_authenticatee29).performClick();
        Accounts.acceptConsent();
        Accounts.captureFingerprint(activity);
        TestSupport.awaitUntil("the OTP panel", () -> StandInServer.data().optJSONObject("accountOtps").length() == 1);
        JSONObject otps = StandInServer.data().getJSONObject("accountOtps");
        TestSupport.awaitUntil("the OTP field", () -> activity.findViewById(R.id.ll_verify_otp).isShown());
        type(activity, R.id.edtText_enter_otp, otps.getJSONObject(otps.keys().next()).getString("otp"));
        activity.findViewById(R.id.btn_update28).performClick();
        succeedsToUserMenu(activity);
        assertEquals("9876500099", retailer("100001").getString("mobileNo"));
        assertEquals("9876500099", Accounts.retailerPrefs().getString("key_mobileNo", ""));
    }

    @Test
    public void cancellingTheFingerprintCaptureTakesTheSpinnerAway() throws Exception {
        UpdateMobileActivity activity = Robolectric.buildActivity(UpdateMobileActivity.class).setup().get();
        type(activity, R.id.edtText_old_mob, "9876500001");
        type(activity, R.id.edtText_new_mob, "9876500099");
        activity.findViewById(R.id.btn_authenticatee29).performClick();
        Accounts.acceptConsent();
        // After consent a dialog is showing while the capture activity runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The capture intent is taken from the activity's started-for-result record, so the
        // cancelled result is delivered to that same request.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updatePin() throws Exception {
        UpdatePinActivity activity = Robolectric.buildActivity(UpdatePinActivity.class).setup().get();
        activity.findViewById(R.id.btn_authenticate_pin).performClick();
        // With the old PIN left empty, the screen refuses with a snackbar before any consent or
        // capture starts.
        assertEquals(SelectedLanguageData.OldPinisrequired, Accounts.snackbar(activity)); // empty field refused

        type(activity, R.id.edtText_old_pin, "1234");
        type(activity, R.id.edtText_new_pin, "5678");
        type(activity, R.id.edtText_confirm_pin, "5678");
        activity.findViewById(R.id.btn_authenticate_pin).performClick();
        Accounts.acceptConsent();
        Accounts.captureFingerprint(activity);
        succeedsToUserMenu(activity);
        assertEquals("5678", retailer("100001").getString("pin"));
        assertEquals("5678", SetDataPin.getRetailer_pin());
    }

    @Test
    public void updateGstinWithOtp() throws Exception {
        UpdateGstInActivity activity = Robolectric.buildActivity(UpdateGstInActivity.class).setup().get();
        type(activity, R.id.edtText_old_gstin, "09ABCPS1234K1Z5");
        type(activity, R.id.edtText_new_gstin, "09ABCPS1234K2Z4");
        type(activity, R.id.edtText_confirm_gstin, "09ABCPS1234K2Z4");
        // Unlike the mobile update, the GSTIN OTP is requested straight from this button, with no
        // consent or fingerprint step.
        activity.findViewById(R.id.btn_getOtp_for_GstIn).performClick();
        TestSupport.awaitUntil("the OTP", () -> StandInServer.data().optJSONObject("accountOtps").length() == 1);
        JSONObject otps = StandInServer.data().getJSONObject("accountOtps");
        TestSupport.awaitUntil("the OTP field", () -> activity.findViewById(R.id.edtText_enter_otp77).isShown());
        type(activity, R.id.edtText_enter_otp77, otps.getJSONObject(otps.keys().next()).getString("otp"));
        activity.findViewById(R.id.btn_update_GstIn).performClick();
        succeedsToUserMenu(activity);
        assertEquals("09ABCPS1234K2Z4", retailer("100001").getString("gstin"));
    }

    @Test
    public void dealerDetailsShowTheStoredRetailerWithAMaskedMobile() {
        DealerDetailsActivity activity = Robolectric.buildActivity(DealerDetailsActivity.class).setup().get();
        assertEquals("100001", ((TextView) activity.findViewById(R.id.tv_r_id)).getText().toString());
        assertEquals("Sharma Khad Bhandar", ((TextView) activity.findViewById(R.id.tv_agency_name34)).getText().toString());
        // The stored mobile 9876500001 is shown as six asterisks followed by its last four digits,
        // "0001".
        assertTrue(((TextView) activity.findViewById(R.id.tv_mob_number)).getText().toString().matches("\\*{6}0001"));
    }
}
