package fert.goi.dbt.CancelSale.AckCancel;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.R;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConsentOfRetailerAckReverseActivityTest {

    private ConsentOfRetailerAckReverseActivity activity;

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
        // Each test gets a new screen, so nothing fetched by one test is left for the next.
        activity = Robolectric.buildActivity(ConsentOfRetailerAckReverseActivity.class).setup().get();
    }

    private void fetch(String ddNumber) {
        ((EditText) activity.findViewById(R.id.edtText_dispatch_Numm)).setText(ddNumber);
        activity.findViewById(R.id.butn_fetch).performClick();
    }

    private void answer(int button) {
        activity.findViewById(R.id.btn_sbmit_reverse).performClick();
        // The confirm dialog opens at once from submit, so the latest dialog is read without a
        // wait.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(button).performClick();
    }

    @Test
    public void consentingToAReverseDispatchTakesItsQuantityOutOfTheStock() throws Exception {
        fetch("DD2024120007");
        ListView list = activity.findViewById(R.id.listView_reverse);
        awaitUntil("reverse transactions", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        answer(R.id.button_cnfrm_yes);

        awaitUntil("submitted", () -> StockScreens.alertMessage() != null);
        assertEquals("Reverse dispatch accepted", StockScreens.alertMessage());
        // The declining test shows the stock of product 103 starts at 2.000 MT, so accepting takes
        // out 1.500 MT and leaves 0.500.
        assertEquals("0.500", StockScreens.stockInMT("100001", "103"));
        // Index 2 of dealerDispatches is the record of DD2024120007, which now holds the consent.
        JSONObject dispatch = StandInServer.data().getJSONArray("dealerDispatches").getJSONObject(2);
        assertEquals("Y", dispatch.getString("reverseConsent"));
    }

    @Test
    public void decliningLeavesTheStockAndTheDispatchIsNotOfferedAgain() throws Exception {
        fetch("DD2024120007");
        ListView list = activity.findViewById(R.id.listView_reverse);
        awaitUntil("reverse transactions", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        answer(R.id.button_cnfrm_No);
        // The wait matches this exact message, since an alert with any other text would not prove
        // the decline was saved.
        awaitUntil("submitted", () -> "Reverse dispatch declined".equals(StockScreens.alertMessage()));
        assertEquals("2.000", StockScreens.stockInMT("100001", "103"));

        ConsentOfRetailerAckReverseActivity again = Robolectric.buildActivity(ConsentOfRetailerAckReverseActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.edtText_dispatch_Numm)).setText("DD2024120007");
        again.findViewById(R.id.butn_fetch).performClick();
        awaitUntil("refusal", () -> "No reverse dispatch pending for this dispatch number".equals(StockScreens.alertMessage()));
    }
}
