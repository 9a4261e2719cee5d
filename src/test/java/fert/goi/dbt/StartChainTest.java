package fert.goi.dbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fert.goi.dbt.DeviceRegistration.DeviceRegistrationActivity;
import fert.goi.dbt.Languages.MainActivity;
import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.stubs.server.StandInServer;

/** The launcher, its routing, and device registration against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void setUp() {
        // Resetting before each test keeps state from one test out of the next; for example, the
        // single device counted in registersTheDeviceAndOpensLogin.
        StandInServer.start().reset();
        Accounts.grantPermissions();
    }

    /**
     * Waits for the spinner's adapter because the language list is filled in after the screen is
     * built, then presses proceed and returns the started intent; callers check only its target
     * class.
     */
    private static Intent proceedFromLanguageScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner languages = main.findViewById(R.id.spnr_select_language);
        TestSupport.awaitUntil("the language list", () -> languages.getAdapter() != null);
        assertEquals(2, languages.getAdapter().getCount());
        main.findViewById(R.id.ll_proceed).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still return it.
        TestSupport.awaitUntil("the next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void unregisteredDeviceProceedsToDeviceRegistration() {
        assertEquals(DeviceRegistrationActivity.class.getName(), proceedFromLanguageScreen().getComponent().getClassName());
    }

    @Test
    public void registeredDeviceProceedsToLogin() {
        // A key_LoginStatus of "true" is what sends proceed to login instead of to registration.
        Accounts.retailerPrefs().edit().putString("key_LoginStatus", "true").commit();
        assertEquals(LoginActivity.class.getName(), proceedFromLanguageScreen().getComponent().getClassName());
    }

    @Test
    public void wrongPinShowsTheServersDescription() {
        DeviceRegistrationActivity activity = Robolectric.buildActivity(DeviceRegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtText_RetailerId)).setText("100001");
        ((EditText) activity.findViewById(R.id.edtText_pin)).setText("9999");
        activity.findViewById(R.id.btn_next_reg1).performClick();
        // The alert shows the text the server answered with, not an app string.
        assertEquals("Invalid Retailer ID or PIN", Accounts.awaitAlert());
        // The second half of the form stays hidden when the PIN is refused.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_secondHalf).getVisibility());
    }

    /** Registration: retailer id + PIN → retailer shown → consent → Aadhaar → consent → fingerprint → registered → login. */
    @Test
    public void registersTheDeviceAndOpensLogin() throws Exception {
        DeviceRegistrationActivity activity = Robolectric.buildActivity(DeviceRegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edtText_RetailerId)).setText("100001");
        ((EditText) activity.findViewById(R.id.edtText_pin)).setText("1234");
        activity.findViewById(R.id.btn_next_reg1).performClick();
        TextView agency = activity.findViewById(R.id.txtVw_agency_name2);
        // The retailer's details arrive only after the server answers, so the test waits until the
        // agency name is filled in.
        TestSupport.awaitUntil("the retailer", () -> agency.getText().length() > 0);
        assertEquals("Sharma Khad Bhandar", agency.getText().toString());
        assertEquals("9876500001", ((TextView) activity.findViewById(R.id.tv_mobile_num2)).getText().toString());

        activity.findViewById(R.id.btnn_consent_yes).performClick();
        activity.findViewById(R.id.rBAadhar).performClick();
        ((EditText) activity.findViewById(R.id.edt_txt_enterAdhaar)).setText("234123412346");
        activity.findViewById(R.id.ll_Authenticate).performClick();
        // Authentication needs the consent to be accepted before the fingerprint is captured, in
        // this order.
        Accounts.acceptConsent();
        Accounts.captureFingerprint(activity);

        // key_LoginStatus turning "true" marks the end of registration; it is the same flag that
        // sends registeredDeviceProceedsToLogin to login.
        TestSupport.awaitUntil("the success alert", () -> Accounts.retailerPrefs().getString("key_LoginStatus", "").equals("true"));
        assertEquals("backend.example/DBT3_76", Accounts.retailerPrefs().getString("key_webServiceURL", ""));
        assertTrue(StandInServer.data().getJSONObject("retailers").getJSONObject("100001").getJSONArray("devices").length() == 1);
        // Pressing the success dialog's OK is what starts login.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok_Pass_alert).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
