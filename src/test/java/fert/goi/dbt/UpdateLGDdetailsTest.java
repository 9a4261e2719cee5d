package fert.goi.dbt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.dortazo.payu.LockedActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.stubs.server.StandInServer;

/** The shop's sub-district and village, the stored ones preselected. */
@RunWith(RobolectricTestRunner.class)
public class UpdateLGDdetailsTest {

    @After
    public void tearDown() {
        // Switched back off after each test so that the setting made in setUp does not carry over
        // to later tests.
        Accounts.realSpinners(false);
    }

    @Before
    public void setUp() throws Exception {
        Accounts.realSpinners(true);
        Accounts.loggedIn("100001", "5001");
    }

    @Test
    public void updatesSubDistrictAndVillage() throws Exception {
        UpdateLGDdetailsActivity activity = Robolectric.buildActivity(UpdateLGDdetailsActivity.class).setup().get();
        Spinner subDistricts = activity.findViewById(R.id.spnr_select_subDistrict211);
        Spinner villages = activity.findViewById(R.id.spnr_select_village211);
        // The stored sub-district (Lucknow) and village (Bakshi Ka Talab) come preselected.
        TestSupport.awaitUntil("the stored village", () -> villages.getAdapter() != null
                && "Bakshi Ka Talab".equals(String.valueOf(villages.getSelectedItem())));
        // assertEquals compares with String.equals here, so this passes only if the spinner's
        // items are the name strings themselves; the village check above uses String.valueOf
        // instead.
        assertEquals("Lucknow", subDistricts.getSelectedItem());

        Accounts.pick(subDistricts, "Malihabad");
        // Picking a sub-district reloads the village list; waiting for a count of 2 lets the
        // Malihabad list arrive before Rahimabad is picked from it.
        TestSupport.awaitUntil("the villages of Malihabad", () -> villages.getAdapter().getCount() == 2);
        Accounts.pick(villages, "Rahimabad");
        activity.findViewById(R.id.btttn_Update421).performClick();
        assertEquals(UserMenuActivity.class.getName(), Accounts.awaitStarted(activity));
        JSONObject retailer = StandInServer.data().getJSONObject("retailers").getJSONObject("100001");
        // The server record holds ids, not names: the names picked above are saved as their ids.
        assertEquals("820", retailer.getString("subDistrictId"));
        assertEquals("143101", retailer.getString("villageId"));
    }

    @Test
    public void aNewRetailersLoginLeadsToTheLgdUpdateAndThenToWhatTheBillingDecides() throws Exception {
        Accounts.grantPermissions();
        Accounts.registerDevice("300001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtText_RetailerId_login)).setText("300001");
        ((EditText) login.findViewById(R.id.edtText_pin_login)).setText("5678");
        // The active-user spinner is filled from the server after this click, so the wait on its
        // adapter has to come before pressing log in.
        login.findViewById(R.id.ll_fetch_activeUser).performClick();
        TestSupport.awaitUntil("the active users", () -> ((Spinner) login.findViewById(R.id.spnr_select_user)).getAdapter() != null);
        login.findViewById(R.id.ll_loginnn).performClick();
        // Consent is accepted before the fingerprint is captured, the same order as in device
        // registration.
        Accounts.acceptConsent();
        Accounts.captureFingerprint(login);
        Intent lgd = Accounts.awaitStartedIntent(login);
        assertEquals(UpdateLGDdetailsActivity.class.getName(), lgd.getComponent().getClassName());

        // The screen is built from the intent that login started, so whatever login put into it
        // reaches this activity.
        UpdateLGDdetailsActivity activity = Robolectric.buildActivity(UpdateLGDdetailsActivity.class, lgd).setup().get();
        Spinner subDistricts = activity.findViewById(R.id.spnr_select_subDistrict211);
        Spinner villages = activity.findViewById(R.id.spnr_select_village211);
        // Waits for more than one entry, not merely for an adapter, before picking from the list.
        TestSupport.awaitUntil("the sub-districts of Barabanki", () -> subDistricts.getAdapter() != null && subDistricts.getAdapter().getCount() > 1);
        Accounts.pick(subDistricts, "Nawabganj");
        TestSupport.awaitUntil("the villages of Nawabganj", () -> villages.getAdapter() != null && villages.getAdapter().getCount() == 2);
        Accounts.pick(villages, "Dewa");
        activity.findViewById(R.id.btttn_Update421).performClick();
        Intent menu = Accounts.awaitStartedIntent(activity);
        assertEquals(UserMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("Y", StandInServer.data().getJSONObject("retailers").getJSONObject("300001").getString("isLgdUpdated"));

        // The billing data holds this retailer's subscription as blocked: the menu's check locks the app.
        UserMenuActivity userMenu = Robolectric.buildActivity(UserMenuActivity.class, menu).setup().get();
        // awaitStartedIntent returns the whole intent, so the reason extra can be checked below.
        Intent locked = Accounts.awaitStartedIntent(userMenu);
        assertEquals(LockedActivity.class.getName(), locked.getComponent().getClassName());
        assertEquals("This retailer's account is blocked. Please contact support.", locked.getStringExtra(LockedActivity.EXTRA_REASON));
    }
}
