package fert.goi.dbt.RBKmodule;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.CancelOrder.CancelOrderActivity;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {

    private CancelOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        // The account is logged in before the screen is built, so the screen starts with it.
        Accounts.loggedIn("200001", "6002");
        activity = Robolectric.buildActivity(CancelOrderActivity.class).setup().get();
    }

    @Test
    public void aFarmerIdentifiedByOtpHasAnOrderCancelled() throws Exception {
        activity.findViewById(R.id.radioBtnAadhar18).performClick();
        ((EditText) activity.findViewById(R.id.edt_txt_enterAdhaar18)).setText("890189018903");
        activity.findViewById(R.id.rBotp18).performClick();
        activity.findViewById(R.id.btttn_Authennticate_yes18).performClick();
        // The OTP entry row only appears after the server has answered the request.
        awaitUntil("OTP sent", () -> activity.findViewById(R.id.ll_entrrOTP18).getVisibility() == View.VISIBLE);

        // The OTP is read from the server's stored transactions, taking the first one; only one
        // OTP is requested in this test.
        JSONObject otpTxns = StandInServer.data().getJSONObject("otpTxns");
        ((EditText) activity.findViewById(R.id.edtText_entrrOtp18)).setText(otpTxns.getJSONObject(otpTxns.keys().next()).getString("otp"));
        activity.findViewById(R.id.btttn_SubmittOTP18).performClick();
        ListView orders = activity.findViewById(R.id.listView_billDetails18);
        // The list is filled asynchronously once the OTP is accepted, and this farmer has exactly
        // two orders.
        awaitUntil("the farmer's orders", () -> orders.getChildCount() == 2);
        // The order number is shown masked, with only its last three digits visible.
        assertEquals("**********101", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_Order_Number1)).getText().toString());

        ((CheckBox) orders.getChildAt(0).findViewById(R.id.chkBox_select18)).setChecked(true);
        activity.findViewById(R.id.btn_cancel_bill18).performClick();
        awaitUntil("cancelled", () -> "Order(s) cancelled successfully".equals(StockScreens.alertMessage()));
        // Only the checked first order changes status in the server data; the unchecked second one
        // keeps its earlier status.
        assertEquals("C", StandInServer.data().getJSONArray("rbkOrders").getJSONObject(0).getString("status"));
        assertEquals("OD", StandInServer.data().getJSONArray("rbkOrders").getJSONObject(1).getString("status"));
    }

    @Test
    public void aVirtualIdByFingerprintListsTheFarmersOrders() {
        listOrdersByVirtualId();
    }

    @Test
    public void aRowReusedForAnotherOrderShowsThatOrdersSelection() {
        ListView orders = listOrdersByVirtualId();
        ((CheckBox) orders.getChildAt(0).findViewById(R.id.chkBox_select18)).setChecked(true);
        // the first row's view handed back for the second order, as when the list is scrolled
        View row = orders.getAdapter().getView(1, orders.getChildAt(0), orders);
        // A recycled row must not carry the checkbox state of the order it showed before.
        assertFalse(((CheckBox) row.findViewById(R.id.chkBox_select18)).isChecked());
        // Reusing the row again for the first order restores its checked state, so the selection
        // is kept per order rather than in the row view.
        row = orders.getAdapter().getView(0, row, orders);
        assertTrue(((CheckBox) row.findViewById(R.id.chkBox_select18)).isChecked());
    }

    private ListView listOrdersByVirtualId() {
        // Choosing the virtual ID option makes its entry field visible.
        activity.findViewById(R.id.radioBtnVirtual18).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_txt_entr_virtualId18).getVisibility());
        ((EditText) activity.findViewById(R.id.edt_txt_entr_virtualId18)).setText("9890189018901893");
        activity.findViewById(R.id.rBbio18).performClick();
        activity.findViewById(R.id.btttn_Authennticate_yes18).performClick();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // The main looper is advanced three seconds before Accept is tapped, so anything the
        // consent dialog posts with a delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        consent.findViewById(R.id.button_alert_Accept).performClick();

        // Supplies a captured fingerprint to the screen, after which it fetches the farmer's
        // orders.
        Accounts.captureFingerprint(activity);
        ListView orders = activity.findViewById(R.id.listView_billDetails18);
        awaitUntil("the farmer's orders", () -> orders.getChildCount() == 2);
        return orders;
    }
}
