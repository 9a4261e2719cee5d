package fert.goi.dbt.AcknowledgementReceipt;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.R;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AcknowledgmentActivityTest {

    private AcknowledgmentActivity activity;

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
        activity = Robolectric.buildActivity(AcknowledgmentActivity.class).setup().get();
    }

    /** Fetches the lines of the dispatch and types a received quantity per line. */
    private ListView fetch(String ddNumber, String... received) {
        ((EditText) activity.findViewById(R.id.edtText_dlr_disptch_num)).setText(ddNumber);
        activity.findViewById(R.id.btn_fetch_ack).performClick();
        ListView list = activity.findViewById(R.id.listView_dd);
        // Callers must pass exactly one quantity per dispatch line, or this wait never ends.
        // Dispatch DD2025010001 has two lines.
        awaitUntil("dispatch lines", () -> list.getChildCount() == received.length);
        for (int i = 0; i < received.length; i++) {
            ((EditText) list.getChildAt(i).findViewById(R.id.edtText_received_quantity)).setText(received[i]);
        }
        return list;
    }

    @Test
    public void acknowledgingADispatchAddsTheReceivedQuantitiesToTheStock() throws Exception {
        fetch("DD2025010001", "5", "1.5");
        activity.findViewById(R.id.btn_sbmit_Dspth_dtls).performClick();

        awaitUntil("acknowledged", () -> StockScreens.alertMessage() != null);
        assertEquals("Acknowledgement submitted successfully", StockScreens.alertMessage());
        assertEquals("14.000", StockScreens.stockInMT("100001", "101"));
        // Receiving 1.5 brings product 102 to 6.000, so its stock was 4.500 before.
        assertEquals("6.000", StockScreens.stockInMT("100001", "102"));
        JSONObject dispatch = StandInServer.data().getJSONArray("dealerDispatches").getJSONObject(0);
        assertEquals("0.500", dispatch.getJSONArray("lines").getJSONObject(1).getString("balanceQty"));
    }

    @Test
    public void aReceivedQuantityAboveTheDispatchedOneIsRefused() throws Exception {
        fetch("DD2025010001", "5.5", "2");
        activity.findViewById(R.id.btn_sbmit_Dspth_dtls).performClick();

        awaitUntil("refusal", () -> StockScreens.alertMessage() != null);
        assertTrue(StockScreens.alertMessage().contains("not more than 5.000"));
        // Stock is still 9.000, so the refusal wrote nothing.
        assertEquals("9.000", StockScreens.stockInMT("100001", "101"));
    }

    @Test
    public void aLoneDecimalPointAsReceivedQuantityDoesNotCrashTheScreen() {
        EditText received = fetch("DD2025010001", ".", "2").getChildAt(0).findViewById(R.id.edtText_received_quantity);
        // Calling the listener directly stands in for the field losing focus; the lone "." must be
        // left as it is.
        received.getOnFocusChangeListener().onFocusChange(received, false);
        assertEquals(".", received.getText().toString());
    }

    @Test
    public void aRowReusedForAnotherLineShowsThatLinesQuantity() {
        ListView list = fetch("DD2025010001", "5", "1.5");
        // the first row's view handed back for the second line, as when the list is scrolled
        View row = list.getAdapter().getView(1, list.getChildAt(0), list);
        assertEquals("1.5", ((EditText) row.findViewById(R.id.edtText_received_quantity)).getText().toString());
        row = list.getAdapter().getView(0, row, list);
        assertEquals("5", ((EditText) row.findViewById(R.id.edtText_received_quantity)).getText().toString());
    }

    @Test
    public void aShortDispatchNumberIsRefusedByTheScreen() {
        ((EditText) activity.findViewById(R.id.edtText_dlr_disptch_num)).setText("DD20250101");
        activity.findViewById(R.id.btn_fetch_ack).performClick();
        awaitUntil("snackbar", () -> Accounts.showsText(activity, SelectedLanguageData.DispatchNumbershouldbenumericandof12digits));
        // The details card stays hidden because no fetch took place.
        assertEquals(View.GONE, activity.findViewById(R.id.cdrVw_dispatchDetailsDD).getVisibility());
    }
}
