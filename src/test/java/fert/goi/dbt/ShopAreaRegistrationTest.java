package fert.goi.dbt;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.stubs.server.StandInServer;

/** The shop area: the location fetched at the shop is saved through latLongUpdate.json. */
@RunWith(RobolectricTestRunner.class)
public class ShopAreaRegistrationTest {

    @Before
    public void setUp() throws Exception {
        Accounts.grantPermissions();
        Accounts.loggedIn("100001", "5001");
        // Both coordinates start at "-1000", so the latitude checked at the end can only have come
        // from the fetch and save.
        Accounts.retailerPrefs().edit().putString("key_latitude", "-1000").putString("key_longitude", "-1000").commit();
    }

    @Test
    public void savesTheFetchedLocation() throws Exception {
        ShopAreaRegistrationActivity activity = Robolectric.buildActivity(ShopAreaRegistrationActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_save_location12).getVisibility());
        // Sets the position that the fetch button reads; the save panel stays hidden until that
        // fetch has run.
        Accounts.deviceAt(26.8501, 80.9499);
        activity.findViewById(R.id.button_fetch_location111).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_save_location12).getVisibility());
        activity.findViewById(R.id.button_save_location111).performClick();
        Accounts.awaitAlert();
        Accounts.pressOk();
        // awaitStarted returns the class name of the activity started after OK, so it is compared
        // against a class name.
        assertEquals(UserMenuActivity.class.getName(), Accounts.awaitStarted(activity));
        JSONObject retailer = StandInServer.data().getJSONObject("retailers").getJSONObject("100001");
        assertEquals("26.8501", retailer.getString("latitude"));
        // The same latitude has to reach both the server record and the local preferences.
        assertEquals("26.8501", Accounts.retailerPrefs().getString("key_latitude", ""));
    }
}
