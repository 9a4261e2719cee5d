package fert.goi.dbt.AcknowledgementReceipt;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.R;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RBKorderDispatchByHubActivityTest {

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("200001", "6001");
    }

    @Test
    public void aHubDispatchesATickedOrderAfterSeeingItsDetails() throws Exception {
        RBKorderDispatchByHubActivity activity = Robolectric.buildActivity(RBKorderDispatchByHubActivity.class).setup().get();
        ListView orders = activity.findViewById(R.id.lstVw_rbk_Order);
        awaitUntil("orders pending dispatch", () -> orders.getChildCount() == 1);
        View row = orders.getChildAt(0);
        // The order id is the checkbox's own text, so ticking the box and reading the id use the
        // same view.
        assertEquals("ORD2025000101", ((CheckBox) row.findViewById(R.id.chkBox_selectOrderId)).getText().toString());

        // The tap goes to the id text view, not the checkbox, and opens the details dialog instead
        // of selecting the order.
        row.findViewById(R.id.tv_orderId17).performClick();
        // The latest dialog must be showing and hold the single-order list, so an unrelated dialog
        // shown earlier does not satisfy the wait.
        awaitUntil("order details", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lstVw_single_Order) != null);
        Dialog details = ShadowDialog.getLatestDialog();
        awaitUntil("products", () -> ((ListView) details.findViewById(R.id.lstVw_single_Order)).getAdapter().getCount() == 1);
        details.dismiss();

        ((CheckBox) row.findViewById(R.id.chkBox_selectOrderId)).setChecked(true);
        // Submit works on the ticked rows only, and the details panel it reveals lists the
        // products of those orders.
        activity.findViewById(R.id.btn_rbk_submit23).performClick();
        awaitUntil("products of the ticked orders",
                () -> activity.findViewById(R.id.ll_rbk_order_dispatch_details).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_rbk_order_dispatch20).performClick();

        awaitUntil("dispatched", () -> StockScreens.alertMessage() != null);
        assertEquals("Orders dispatched successfully", StockScreens.alertMessage());
        // Index 0 of rbkOrders is the order the list showed, so its record must now carry
        // dispatchStatus "Y" and status "OD".
        JSONObject order = StandInServer.data().getJSONArray("rbkOrders").getJSONObject(0);
        assertEquals("Y", order.getString("dispatchStatus"));
        assertEquals("OD", order.getString("status"));
    }

    @Test
    public void aHubWithNoOrdersPendingIsToldSo() throws Exception {
        // The array is replaced before the activity is built, so the list request made during
        // setup already finds no orders.
        StandInServer.data().put("rbkOrders", new JSONArray());
        Robolectric.buildActivity(RBKorderDispatchByHubActivity.class).setup();
        awaitUntil("no orders", () -> StockScreens.alertMessage() != null);
        assertEquals("No Data Found", StockScreens.alertMessage());
    }
}
