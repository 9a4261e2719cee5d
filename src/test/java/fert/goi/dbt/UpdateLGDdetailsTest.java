package fert.goi.dbt;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.stubs.server.StandInServer;

/** The shop's sub-district and village, the stored ones preselected. */
@RunWith(RobolectricTestRunner.class)
public class UpdateLGDdetailsTest {

    @After
    public void tearDown() {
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
        assertEquals("Lucknow", subDistricts.getSelectedItem());

        Accounts.pick(subDistricts, "Malihabad");
        TestSupport.awaitUntil("the villages of Malihabad", () -> villages.getAdapter().getCount() == 2);
        Accounts.pick(villages, "Rahimabad");
        activity.findViewById(R.id.btttn_Update421).performClick();
        assertEquals(UserMenuActivity.class.getName(), Accounts.awaitStarted(activity));
        JSONObject retailer = StandInServer.data().getJSONObject("retailers").getJSONObject("100001");
        assertEquals("820", retailer.getString("subDistrictId"));
        assertEquals("143101", retailer.getString("villageId"));
    }
}
