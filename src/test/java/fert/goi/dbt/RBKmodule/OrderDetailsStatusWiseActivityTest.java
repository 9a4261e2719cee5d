/*
 * Robolectric tests of the status-wise order report as seen by a hub retailer. Setup marks the
 * login as a hub in shared preferences, builds the screen and picks a period from ten days ago to
 * today. Each test then chooses either all RBKs or a single RBK, submits, and waits for the order
 * rows.
 */
package fert.goi.dbt.RBKmodule;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.OrderDetailsStatusWise.OrderDetailsStatusWiseActivity;
import fert.goi.dbt.Report.ReportScreens;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsStatusWiseActivityTest {

    private OrderDetailsStatusWiseActivity activity;

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("200001", "6001");
        // The hub flag and user type are written to "MyRetailerDetails" before the activity is
        // built, so the screen finds them when it starts. commit writes them synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit()
                .putString("key_isHubRetailer", "Y").putString("key_shopUserTypeOfSelectedUser", "1").commit();
        activity = Robolectric.buildActivity(OrderDetailsStatusWiseActivity.class).setup().get();
        // The period runs from ten days before today up to today.
        ReportScreens.pickDate(activity, R.id.edtTxt_from_date44, 10);
        ReportScreens.pickDate(activity, R.id.edtTxt_to_date44, 0);
    }

    @Test
    public void theHubSeesTheOrdersOfAllItsRbksInTheChosenStatus() {
        activity.findViewById(R.id.rb_AllRbkWise).performClick();
        ((Spinner) activity.findViewById(R.id.spnrStatus44)).setSelection(2);
        activity.findViewById(R.id.butttn_submit44).performClick();
        ListView orders = activity.findViewById(R.id.lstVw_status_details44);
        awaitUntil("dispatched orders", () -> orders.getChildCount() == 1);
        // The order id is shown masked, with only its last three digits visible.
        assertEquals("**********102", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_orderId46)).getText().toString());
        assertEquals("Dispatched", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_status46)).getText().toString());
    }

    @Test
    public void rbkWiseListsTheOrdersOfTheRbkPicked() {
        activity.findViewById(R.id.rb_RbkWise).performClick();
        Spinner users = activity.findViewById(R.id.spnr_rbk_users);
        // Switching to RBK-wise shows the user spinner at once, before its list has come from the
        // server.
        assertEquals(View.VISIBLE, users.getVisibility());
        // Exactly one RBK user is expected. Submitting then uses that user as selected by default
        // and waits for both of its orders, with no status filter applied.
        awaitUntil("RBK users", () -> users.getAdapter() != null && users.getAdapter().getCount() == 1);
        activity.findViewById(R.id.butttn_submit44).performClick();
        ListView orders = activity.findViewById(R.id.lstVw_status_details44);
        awaitUntil("all orders of the RBK", () -> orders.getChildCount() == 2);
    }
}
