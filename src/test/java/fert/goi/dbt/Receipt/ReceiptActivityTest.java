/*
 * Robolectric tests of the sale receipt screen. Setup builds the intent a completed sale hands
 * over: two sale lines, buyer, invoice, totals, payment mode and a message to speak. The tests
 * check the amounts, taxes, subsidy and payment mode shown, and that the message is spoken once
 * text-to-speech reports ready. They also check that printing starts the print screen with receipt
 * bytes.
 */
package fert.goi.dbt.Receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.PrinterModule.UniversalPrintActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;
import fert.goi.dbt.SelectedLanguageData;

@RunWith(RobolectricTestRunner.class)
public class ReceiptActivityTest {

    private ReceiptActivity activity;

    @Before
    public void setUp() throws Exception {
        // The login must precede building the activity.
        Accounts.loggedIn("100001", "5001");
        ArrayList<SetDataSaleEntered> lines = new ArrayList<>();
        // The two lines are consistent with the totals passed below. 10 × 266.50 = 2665.0 and 2 ×
        // 1350.00 = 2700.0 add up to 5365.0. The subsidies 18000.0 + 2167.6 give the 20167.6
        // passed as TotalSubsidy.
        lines.add(line("KFL-KANPUR(UREA 46% N (NEEM COATED))", "10", "266.50", "2665.0", "18000.0"));
        lines.add(line("KFL-KANPUR(DAP 18:46:0)", "2", "1350.00", "2700.0", "2167.6"));
        // as SoilHealthCardActivity.SendToPrintScript starts it after a sale
        Intent intent = new Intent()
                .putExtra("mDataList", lines)
                .putExtra("FromActivity", "SoilHealthCard")
                .putExtra("buyerId", "********6781")
                .putExtra("buyerName", "Mohan Lal")
                .putExtra("buyerAddress", "Chinhat, Lucknow, Uttar Pradesh")
                .putExtra("currentDateTime", "06/01/2025  10:15:00")
                .putExtra("invoiceNumber", "100001250106101500123")
                .putExtra("TotalSubsidy", 20167.6)
                .putExtra("TotalAmountDouble", 5365.0)
                .putExtra("saleTypeId", "1")
                .putExtra("paymentId", 1)
                .putExtra("buyerMessageforTTS", "Dear Mohan Lal, your remaining purchase limit is 1.950 MT.");
        // Idling the main looper runs the work the activity posted during setup, so the views are
        // filled before any assertion.
        activity = Robolectric.buildActivity(ReceiptActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The unit text is always "(Bag)" appended to the quantity, for example "10(Bag)".
     */
    private static SetDataSaleEntered line(String plant, String quantity, String price, String amount, String subsidy) {
        SetDataSaleEntered line = new SetDataSaleEntered();
        line.setPlantName(plant);
        line.setSaleQty(quantity);
        line.setSaleQtyWithUnit(quantity + "(Bag)");
        line.setUnitPrice(price);
        line.setAmountRs(amount);
        line.setSubsidy(subsidy);
        return line;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theReceiptShowsTheLinesTaxesSubsidyAndTotalAndSpeaksTheBuyersMessage() {
        assertEquals(2, ((ListView) activity.findViewById(R.id.lV_company_product_amount)).getAdapter().getCount());
        assertEquals("5365.0", text(R.id.tv_rcpt_total));
        // Each of CGST and SGST is 2.5% of the 5365.0 total, which is 134.125. Their sum, 268.25,
        // is the total tax shown below.
        assertEquals("134.125", text(R.id.tv_cgst));
        assertEquals("134.125", text(R.id.tv_sgst));
        assertEquals("268.25", text(R.id.tv_total_tax));
        // The subsidy field is the language label with the total subsidy appended.
        assertEquals(SelectedLanguageData.SubsidyAmountPaidbyGovermenttoCompanyRs + "20167.6", text(R.id.tv_subsidy_to_be_borne));
        // paymentId 1 in the intent is expected to show as the cash label.
        assertEquals(SelectedLanguageData.Cash, text(R.id.tv_rcpt_pmnt_mode));
        // the speech engine comes up: the message waiting for it is spoken
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Dear Mohan Lal, your remaining purchase limit is 1.950 MT.",
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void printingHandsTheReceiptOnToThePrintScreen() {
        activity.findViewById(R.id.bttn_sale_print_bluetooth).performClick();

        // getNextStartedActivity hands back the intent the print click started, which is what the
        // following assertions read.
        Intent print = shadowOf(activity).getNextStartedActivity();
        assertEquals(UniversalPrintActivity.class.getName(), print.getComponent().getClassName());
        assertEquals("Sale Receipt", print.getStringExtra("extra_title"));
        // Only the presence of receipt bytes is checked, not their content.
        assertTrue(print.getByteArrayExtra("extra_data").length > 0);
    }
}
