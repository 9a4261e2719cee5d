/*
 * Checks the duplicate-bill screen for retailer 100001, with one bill of today kept for that
 * retailer and one for retailer 200001. The first test ticks the only listed invoice, takes the
 * intent the submit click starts and then builds ReceiptDBillActivity from that same intent to see
 * the invoice number on screen. The second test makes the stored session out of date and expects
 * an alert, then the login screen after OK.
 */
package fert.goi.dbt.DuplicateBill;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.R;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DuplicateBillActivityTest {

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
        StockScreens.keepBillOfToday("100001", "100001250101101010001", "F1001", "4", "2");
        StockScreens.keepBillOfToday("200001", "200001250101101010001", "F2001", "1");
    }

    @Test
    public void aPickedInvoiceOfTheLastTwoDaysIsShownAsADuplicateBill() {
        DuplicateBillActivity activity = Robolectric.buildActivity(DuplicateBillActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lV_D_Bill);
        // Only one row is expected, so the bill kept for retailer 200001 must not be listed for
        // 100001.
        awaitUntil("invoices", () -> list.getChildCount() == 1);
        ((RadioButton) list.getChildAt(0).findViewById(R.id.radioBtnDbillll)).setChecked(true);
        activity.findViewById(R.id.btn_submit_dates_dBill).performClick();

        // getNextStartedActivity returns the intent without launching it; it is checked here and
        // then passed to buildActivity below.
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiptDBillActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("100001250101101010001", receipt.getStringExtra("invoiceNumber"));
        assertEquals(1599.0, receipt.getDoubleExtra("TotalAmountDouble", 0), 0.001);
        assertEquals(10800.0, receipt.getDoubleExtra("TotalSubsidy", 0), 0.001);

        ReceiptDBillActivity shown = Robolectric.buildActivity(ReceiptDBillActivity.class, receipt).setup().get();
        assertTrue(Accounts.showsText(shown, "100001250101101010001"));
    }

    @Test
    public void anExpiredSessionLeadsBackToLogin() throws Exception {
        // A new token is issued on the server after loggedIn, so the token the app holds no longer
        // matches the server's session.
        StandInServer.issueLoginToken("100001", "5001");
        DuplicateBillActivity activity = Robolectric.buildActivity(DuplicateBillActivity.class).setup().get();
        awaitUntil("102 alert", () -> StockScreens.alertMessage() != null);
        // The move to the login screen is expected only after OK is pressed on the alert.
        StockScreens.clickOk();
        assertEquals("fert.goi.dbt.LoginPkg.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
