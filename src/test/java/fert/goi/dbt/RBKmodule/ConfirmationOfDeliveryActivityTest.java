package fert.goi.dbt.RBKmodule;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.ConfirmationOfDelivery.ConfirmationOfDeliveryActivity;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationOfDeliveryActivityTest {

    private ConfirmationOfDeliveryActivity activity;

    @Before
    public void setUp() throws Exception {
        // The login has to come before the activity is built, since setup runs the screen's
        // creation with that account already in place.
        Accounts.loggedIn("200001", "6002");
        activity = Robolectric.buildActivity(ConfirmationOfDeliveryActivity.class).setup().get();
    }

    @Test
    public void anOrderAcknowledgedAtTheRbkIsDelivered() throws Exception {
        JSONObject order = StandInServer.data().getJSONArray("rbkOrders").getJSONObject(1).put("status", "AO");
        ((EditText) activity.findViewById(R.id.edtTxt_order)).setText("ORD2025000102");
        activity.findViewById(R.id.btn_fetchh).performClick();
        // The details layout only becomes visible once the fetch has answered, so asserting on the
        // farmer name before this wait would race the request.
        awaitUntil("the order's details", () -> activity.findViewById(R.id.ll_delivery_Details19).getVisibility() == View.VISIBLE);
        assertEquals("Ramaiah Naidu", ((TextView) activity.findViewById(R.id.txtFarmerName)).getText().toString());
        ListView products = activity.findViewById(R.id.listView_DeliveryDetails19);
        assertEquals("DAP 18:46:0", ((TextView) products.getChildAt(0).findViewById(R.id.tv_product91)).getText().toString());

        activity.findViewById(R.id.btn_delivery_Submit19).performClick();
        awaitUntil("delivered", () -> "Order delivered successfully".equals(StockScreens.alertMessage()));
        assertEquals("D", order.getString("status"));
    }

    @Test
    public void anOrderNotYetAtTheRbkIsRefused() throws Exception {
        ((EditText) activity.findViewById(R.id.edtTxt_order)).setText("ORD2025000101");
        activity.findViewById(R.id.btn_fetchh).performClick();
        // ORD2025000101 keeps its pending-dispatch state, so the fetch ends in this alert, and the
        // details layout is expected to stay GONE.
        awaitUntil("refused", () -> "Order is Pending Dispatch, it cannot be delivered".equals(StockScreens.alertMessage()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_delivery_Details19).getVisibility());
    }

    @Test
    public void noRequestThreadIsLeftRunningOnceTheAnswerIsIn() {
        // The count is taken first, so dispatcher threads that other request queues already
        // started do not fail the test.
        long before = requestThreads();
        ((EditText) activity.findViewById(R.id.edtTxt_order)).setText("ORD2025000101");
        activity.findViewById(R.id.btn_fetchh).performClick();
        awaitUntil("refused", () -> StockScreens.alertMessage() != null);
        // Passing means the queue used for this fetch was stopped once its answer arrived,
        // bringing the count back to where it began.
        awaitUntil("the request threads to end", () -> requestThreads() <= before);
    }

    /** The live dispatcher threads of request queues. */
    private static long requestThreads() {
        // All live threads are scanned, and only Volley's network and cache dispatcher threads are
        // counted.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof NetworkDispatcher || t instanceof CacheDispatcher).count();
    }
}
