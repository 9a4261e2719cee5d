/*
 * Checks the GSTIN screen with retailer 100001 logged in and its server-side gstin set to "NA" in
 * setUp. open() builds GstInActivity with the session extras, taking the login token that loggedIn
 * saved in prefs. One test submits a valid GSTIN for a paid retailer and expects it saved both on
 * the server and in prefs, followed by the user menu. Another skips the entry as an unpaid
 * retailer and expects the subscription gate. The third expects an empty entry to be refused.
 */
package fert.goi.dbt.LoginPkg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dortazo.payu.SubscriptionGateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.R;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.stubs.server.StandInServer;

/** The GSTIN after login, entered or skipped, then the subscription check. */
@RunWith(RobolectricTestRunner.class)
public class GstInTest {

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
        // Marks the retailer as having no GSTIN, which is the state that sends a login to this
        // screen.
        StandInServer.data().getJSONObject("retailers").getJSONObject("100001").put("gstin", "NA");
    }

    private static GstInActivity open() {
        Intent intent = new Intent(Accounts.context(), GstInActivity.class)
                .putExtra("intent_retailerId", "100001").putExtra("intent_pin", "1234")
                .putExtra("intent_aadhar_user_id", "5001").putExtra("intent_stateShortName", "UP")
                .putExtra("intent_loginToken", Accounts.retailerPrefs().getString("key_loginToken", ""));
        return Robolectric.buildActivity(GstInActivity.class, intent).setup().get();
    }

    @Test
    public void enteredGstinIsSavedAndAPaidRetailerGoesToTheMenu() throws Exception {
        // Marked paid before the screen opens, so the billing check after submit leads to the user
        // menu and not the gate.
        Accounts.paid("100001");
        GstInActivity activity = open();
        ((EditText) activity.findViewById(R.id.edtTxt_GstIn)).setText("09ABCPS1234K1Z5");
        activity.findViewById(R.id.btn_submit_gstIn).performClick();
        assertEquals(UserMenuActivity.class.getName(), Accounts.awaitStarted(activity));
        assertEquals("09ABCPS1234K1Z5", StandInServer.data().getJSONObject("retailers").getJSONObject("100001").getString("gstin"));
        assertEquals("09ABCPS1234K1Z5", Accounts.retailerPrefs().getString("key_gstIn", ""));
    }

    @Test
    public void skippedGstinOfAnUnpaidRetailerEndsOnTheGate() {
        GstInActivity activity = open();
        activity.findViewById(R.id.btn_skip_gstIn).performClick();
        assertEquals(SubscriptionGateActivity.class.getName(), Accounts.awaitStarted(activity));
        // After a skip, prefs hold "NA", the same value set on the server in setUp.
        assertEquals("NA", Accounts.retailerPrefs().getString("key_gstIn", ""));
    }

    @Test
    public void gstinOutOfPatternIsRefusedByTheScreen() {
        GstInActivity activity = open();
        ((EditText) activity.findViewById(R.id.edtTxt_GstIn)).setText("");
        activity.findViewById(R.id.btn_submit_gstIn).performClick();
        assertEquals(SelectedLanguageData.GSTINNoshouldbeinproperpattern, Accounts.awaitAlert());
    }
}
