package fert.goi.dbt.UserMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.dortazo.payu.SubscriptionGateActivity;
import com.dortazo.payu.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.Admin.UpdatePinActivity;
import fert.goi.dbt.Languages.MainActivity;
import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.PrinterModule.PrinterSettingsActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.ReportActivity;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.ShopAreaRegistrationActivity;
import fert.goi.dbt.TestSupport;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserMenuTest {

    @Before
    public void setUp() throws Exception {
        Accounts.grantPermissions();
        Accounts.loggedIn("100001", "5001");
        // unpaidSessionIsSentToTheSubscriptionGate overrides this by saving a failed check result
        // before opening the menu.
        Accounts.paid("100001");
    }

    private static UserMenuActivity open() {
        return Robolectric.buildActivity(UserMenuActivity.class).setup().get();
    }

    /** Clicks the child with this label, as a tap in the expanded menu does. */
    private static void clickChild(UserMenuActivity menu, String label) {
        ExpandableListView list = menu.findViewById(R.id.expandableListView);
        // Searches every group's children for the label and clicks the first match; the group is
        // expanded first because a collapsed group's children have no flat list position.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
                if (label.equals(list.getExpandableListAdapter().getChild(g, c))) {
                    list.expandGroup(g);
                    // Converts the group and child to a packed position and then to the flat index
                    // that performItemClick takes; for example, group 1, child 0 with group 0
                    // collapsed gives flat index 2.
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(new View(menu), flat, 0);
                    return;
                }
            }
        }
        // Failing with the label makes a renamed or hidden entry visible in the test report.
        throw new AssertionError("no menu entry " + label);
    }

    @Test
    public void menuOpensEachModuleByItsLabel() {
        UserMenuActivity menu = open();
        ExpandableListView list = menu.findViewById(R.id.expandableListView);
        // getData is keyed by the localized group labels from SelectedLanguageData, and its values
        // are the child labels.
        List<String> admin = ExpandableListDataPump.getData(menu).get(SelectedLanguageData.Admin);
        assertTrue(admin.contains(SelectedLanguageData.AddUser));
        assertFalse(admin.contains(SelectedLanguageData.AddRBKUser)); // not a hub retailer

        clickChild(menu, SelectedLanguageData.UpdatePin);
        assertEquals(UpdatePinActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The last group is the report entry; it is clicked as a group, not as a child, and that
        // alone starts ReportActivity.
        int report = ExpandableListDataPump.getData(menu).size() - 1;
        list.performItemClick(new View(menu), list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(report)), 0);
        assertEquals(ReportActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whatsAppAndPrinterButtons() {
        UserMenuActivity menu = open();
        // The support number comes with the first entitlement recheck.
        TestSupport.awaitUntil("the support number", () -> !new UserSession(menu).getWaNumber().isEmpty());
        menu.findViewById(R.id.fab_whatsapp).performClick();
        Intent chat = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Only the prefix is checked: the support number follows wa.me/, and the message is in the
        // text parameter.
        assertTrue(chat.getDataString().startsWith("https://wa.me/919800000000?text="));
        menu.findViewById(R.id.fab_printer).performClick();
        assertEquals(PrinterSettingsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndGoesToTheLanguageScreen() throws Exception {
        UserMenuActivity menu = open();
        // Logout is driven by calling onOptionsItemSelected with a RoboMenuItem, without inflating
        // the options menu.
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.item_logout));
        assertEquals("Logged out successfully", Accounts.awaitAlert());
        // The server has already dropped the retailer's session before the alert is acknowledged.
        assertFalse(StandInServer.data().getJSONObject("sessions").has("100001"));
        Accounts.pressOk();
        assertEquals(MainActivity.class.getName(), Accounts.awaitStarted(menu));
    }

    @Test
    public void expiredSessionTokenOnLogoutGoesBackToLogin() throws Exception {
        UserMenuActivity menu = open();
        StandInServer.issueLoginToken("100001", "5001"); // a login elsewhere replaces this session
        menu.onOptionsItemSelected(new RoboMenuItem(R.id.item_logout));
        // The server refuses the replaced token and its message is shown; after OK the app goes to
        // login, not to the language screen.
        assertEquals("Invalid login token", Accounts.awaitAlert());
        Accounts.pressOk();
        assertEquals(LoginActivity.class.getName(), Accounts.awaitStarted(menu));
    }

    @Test
    public void unregisteredShopAreaIsPromptedAndRegistered() throws Exception {
        // Coordinates of "-1000" make the menu open the register dialog as soon as it starts.
        Accounts.retailerPrefs().edit().putString("key_latitude", "-1000").putString("key_longitude", "-1000").commit();
        UserMenuActivity menu = open();
        // The dialog is already showing when setup() returns, so no wait is needed before clicking
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_register_alert111).performClick();
        assertEquals(ShopAreaRegistrationActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensWhenNoShopLocationIsStored() {
        // The keys are removed entirely rather than set to "-1000", and the menu must still stay
        // open.
        Accounts.retailerPrefs().edit().remove("key_latitude").remove("key_longitude").commit();
        UserMenuActivity menu = open();
        assertFalse(menu.isFinishing());
    }

    @Test
    public void unpaidSessionIsSentToTheSubscriptionGate() throws Exception {
        // A saved check result with false as its first argument makes the menu finish at once and
        // start the subscription gate.
        new UserSession(Accounts.context()).saveCheckResult(false, "expired", 0, 120000, 9900);
        UserMenuActivity menu = open();
        assertTrue(menu.isFinishing());
        assertEquals(SubscriptionGateActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
