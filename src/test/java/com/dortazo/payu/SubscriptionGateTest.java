package com.dortazo.payu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.R;
import fert.goi.dbt.TestSupport;
import fert.goi.dbt.stubs.server.StandInServer;

/** The payment screen: plans → start payment → PayU checkout (never succeeds here). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionGateTest {

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
    }

    @Test
    public void subscribingStartsAPaymentThatDoesNotGrantAccess() throws Exception {
        SubscriptionGateActivity gate = Robolectric.buildActivity(SubscriptionGateActivity.class).setup().get();
        // Plans load asynchronously, and the yearly card becoming visible is the sign that they
        // have arrived.
        TestSupport.awaitUntil("the plans", () -> gate.findViewById(R.id.yearlyCard).getVisibility() == View.VISIBLE);
        assertTrue(((Button) gate.findViewById(R.id.btnMonthly)).getText().toString().startsWith("Monthly (30 days) - Rs 99.00"));
        assertFalse(gate.findViewById(R.id.btnSubscribe).isEnabled());

        gate.findViewById(R.id.btnYearly).performClick();
        gate.findViewById(R.id.btnSubscribe).performClick();
        // In tests the checkout always answers with this toast, so waiting for it means the
        // payment request has finished.
        TestSupport.awaitUntil("the checkout's answer", () -> "Payment service is not available".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject payment = StandInServer.data().getJSONArray("payments").getJSONObject(0);
        assertEquals("yearly", payment.getString("planSlug"));
        assertEquals("pending", payment.getString("status"));
        // A failed checkout must leave the gate open and grant no access.
        assertFalse(gate.isFinishing());
    }
}
