/*
 * Checks the today's-sale cancellation screen under Robolectric against StandInServer data. setUp
 * logs retailer 100001 in, stores two bills of today for that retailer and builds the activity.
 * The bill list fills only after the buyer is identified, so every test that ticks or cancels
 * first runs identifyBuyerByOtp or the EPIC lookup. Results are read back from the server data and
 * StockScreens: bill count, stock in MT, the farmer's purchase limit, and the alert or toast text.
 */
package fert.goi.dbt.CancelSale.CancelTodaySale;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.R;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CancelTodaysSaleActivityTest {

    private CancelTodaysSaleActivity activity;
    /**
     * Reassigned together with activity in the EPIC test, because the awaitUntil lambdas read this
     * field and must see the new screen's list.
     */
    private ListView bills;

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
        StockScreens.keepBillOfToday("100001", "100001250101101010001", "F1001", "10");
        StockScreens.keepBillOfToday("100001", "100001250101101010002", "F1001", "4");
        activity = Robolectric.buildActivity(CancelTodaysSaleActivity.class).setup().get();
        bills = activity.findViewById(R.id.listView_billDetails);
    }

    /** Identifies Mohan Lal by Aadhaar and OTP, which lists his bills of today. */
    private void identifyBuyerByOtp() throws Exception {
        ((RadioButton) activity.findViewById(R.id.rbAadharYes)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.radioBtnAadhar)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.rBotp121)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edt_txt_enterAdhaar121)).setText("678967896781");
        activity.findViewById(R.id.btttn_Authennticate_yes121).performClick();
        // The OTP panel turning visible marks the request as answered, so the otpTxns entry exists
        // before it is read.
        awaitUntil("OTP sent", () -> activity.findViewById(R.id.ll_entrrOTP121).getVisibility() == View.VISIBLE);

        JSONObject otps = StandInServer.data().getJSONObject("otpTxns");
        // Takes the first key of otpTxns, so this relies on only one OTP transaction being stored
        // at this point.
        String otp = otps.getJSONObject(otps.keys().next()).getString("otp");
        ((EditText) activity.findViewById(R.id.edtText_entrrOtp121)).setText(otp);
        activity.findViewById(R.id.btttn_SubmittOTP121).performClick();
        // Exactly two rows are expected, one for each bill kept in setUp.
        awaitUntil("today's bills", () -> bills.getChildCount() == 2);
    }

    @Test
    public void cancellingTickedBillsRemovesThemAllAndGivesTheirStockBack() throws Exception {
        identifyBuyerByOtp();
        ((CheckBox) bills.getChildAt(0).findViewById(R.id.chkBox_selectInvoice)).setChecked(true);
        ((CheckBox) bills.getChildAt(1).findViewById(R.id.chkBox_selectInvoice)).setChecked(true);
        activity.findViewById(R.id.btn_cancel_bill).performClick();

        // Waits for any alert first, then compares its text, so a wrong message fails the
        // assertion instead of timing out.
        awaitUntil("cancelled", () -> StockScreens.alertMessage() != null);
        assertEquals("Sale cancelled successfully", StockScreens.alertMessage());
        // Together with the count of four in the next test, this shows that cancelling removes
        // just the two ticked bills from the server's list.
        assertEquals(2, StandInServer.data().getJSONArray("bills").length());
        assertEquals("9.630", StockScreens.stockInMT("100001", "101"));
        assertEquals("3.130", StandInServer.data().getJSONArray("farmers").getJSONObject(0).getString("availablePurchaseLimit"));
    }

    @Test
    public void cancellingWithNothingTickedIsRefusedByTheScreen() throws Exception {
        identifyBuyerByOtp();
        // Clicked with no box ticked; the screen refuses before anything reaches the server, so
        // the bill count stays at four.
        activity.findViewById(R.id.btn_cancel_bill).performClick();

        assertEquals("Select Atleast one Sale To Cancel", ShadowToast.getTextOfLatestToast());
        assertEquals(4, StandInServer.data().getJSONArray("bills").length());
    }

    @Test
    public void aSaleOfTodayUnderAnEpicNumberIsListedAndCancelledByThatNumber() throws Exception {
        // A second retailer logs in and a new activity is built, so the screen from setUp is no
        // longer used; that retailer's sale is not one of the bills kept in setUp.
        Accounts.loggedIn("200001", "6001");
        activity = Robolectric.buildActivity(CancelTodaysSaleActivity.class).setup().get();
        bills = activity.findViewById(R.id.listView_billDetails);
        ((RadioButton) activity.findViewById(R.id.rbAadharNo)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.radioBtnEpic)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edt_txt_enterEPIC121)).setText("KRS0456721");
        activity.findViewById(R.id.butn_submit121).performClick();
        awaitUntil("the sale under the EPIC number", () -> bills.getChildCount() == 1);

        ((CheckBox) bills.getChildAt(0).findViewById(R.id.chkBox_selectInvoice)).setChecked(true);
        activity.findViewById(R.id.btn_cancel_bill).performClick();
        // Waits for the exact success text, as there is no separate non-null check in this test.
        awaitUntil("cancelled", () -> "Sale cancelled successfully".equals(StockScreens.alertMessage()));
        assertEquals("20.090", StockScreens.stockInMT("200001", "101"));
    }
}
