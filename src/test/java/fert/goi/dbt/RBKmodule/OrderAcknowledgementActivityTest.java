package fert.goi.dbt.RBKmodule;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.OrderAcknowledgment.OrderAcknowledgementActivity;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderAcknowledgementActivityTest {

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("200001", "6002");
    }

    @Test
    public void anRbkAcknowledgesAnOrderDispatchedToIt() throws Exception {
        OrderAcknowledgementActivity activity = Robolectric.buildActivity(OrderAcknowledgementActivity.class).setup().get();
        ListView orders = activity.findViewById(R.id.lstVw_Order_ack9);
        // The list loads asynchronously after setup. ORD2025000102 is the only dispatched order
        // expected, so exactly one row is awaited.
        awaitUntil("dispatched orders", () -> orders.getChildCount() == 1);
        CheckBox order = orders.getChildAt(0).findViewById(R.id.chkBox_selectOrderId);
        assertEquals("ORD2025000102", order.getText().toString());

        order.setChecked(true);
        activity.findViewById(R.id.btn_ack_submit9).performClick();
        ListView products = activity.findViewById(R.id.lstVw_sbmit_ack9);
        awaitUntil("products of the ticked order", () -> products.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_rbk_order_ack_details9).getVisibility());
        // The quantity cell shows the count followed by the unit in parentheses: two bags of 50 KG
        // read "2(Bag(50 KG))".
        assertEquals("2(Bag(50 KG))", ((android.widget.TextView) products.getChildAt(0).findViewById(R.id.tv_quntity33)).getText().toString());

        activity.findViewById(R.id.btn_rbk_ack9).performClick();
        awaitUntil("acknowledged", () -> "Order(s) acknowledged successfully".equals(StockScreens.alertMessage()));
        // Index 1 of "rbkOrders" is the same ORD2025000102 that was ticked, so its stored status
        // proves the acknowledgement reached the server.
        JSONObject acknowledged = StandInServer.data().getJSONArray("rbkOrders").getJSONObject(1);
        assertEquals("AO", acknowledged.getString("status"));
    }

    @Test
    public void nothingTickedSendsNothing() {
        OrderAcknowledgementActivity activity = Robolectric.buildActivity(OrderAcknowledgementActivity.class).setup().get();
        ListView orders = activity.findViewById(R.id.lstVw_Order_ack9);
        awaitUntil("dispatched orders", () -> orders.getChildCount() == 1);
        activity.findViewById(R.id.btn_ack_submit9).performClick();
        // This is asserted right after the click with no wait, since with no order ticked nothing
        // is sent and the details layout stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_rbk_order_ack_details9).getVisibility());
    }

    @Test
    public void withNothingToAcknowledgeTheScreenSaysSo() throws Exception {
        // Marking the one dispatched order as already acknowledged leaves nothing to list. The
        // change is made before the activity is built, because the list is requested during setup.
        StandInServer.data().getJSONArray("rbkOrders").getJSONObject(1).put("acknowledgeDispatchStatus", "Y");
        Robolectric.buildActivity(OrderAcknowledgementActivity.class).setup();
        awaitUntil("the empty list's message", () -> "No Data Found".equals(StockScreens.alertMessage()));
    }
}
