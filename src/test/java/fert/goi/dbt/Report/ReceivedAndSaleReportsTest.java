package fert.goi.dbt.Report;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.ReceivedDuringAPeriod.ReceivedDuringAPeriodReport;
import fert.goi.dbt.Report.ReceivedToday.FertilizerReceivedTodayReport;
import fert.goi.dbt.Report.SaleDuringAPeriod.SaleDuringAPeriodReport;
import fert.goi.dbt.Report.SaleToday.FertilizerSaleTodayReport;

@RunWith(RobolectricTestRunner.class)
public class ReceivedAndSaleReportsTest {

    @Before
    public void setUp() throws Exception {
        // Every test logs in as the same retailer "100001" whose receipts and sales it writes.
        Accounts.loggedIn("100001", "5001");
    }

    /** Product and quantity of the row. */
    private static String line(View row) {
        // The received and sale reports share these row view ids, so the same helper reads the
        // rows of both.
        return ((TextView) row.findViewById(R.id.tv_productt6)).getText() + " " + ((TextView) row.findViewById(R.id.tv_receivedQuantity6)).getText();
    }

    /**
     * The period runs from ten days ago to today. The activity is returned right after the click,
     * so callers must wait for the rows themselves.
     */
    private static Activity submitPeriod(Class<? extends Activity> screen, int from, int to, int submit) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ReportScreens.pickDate(activity, from, 10);
        ReportScreens.pickDate(activity, to, 0);
        activity.findViewById(submit).performClick();
        return activity;
    }

    @Test
    public void receivedTodayListsTodaysReceipts() throws Exception {
        // One receipt is dated today and one yesterday, and only today's should be listed.
        ReportScreens.keepReceipt("100001", 0, "102", "3", "2.000");
        ReportScreens.keepReceipt("100001", 1, "101", "3", "1.000");
        Activity activity = Robolectric.buildActivity(FertilizerReceivedTodayReport.class).setup().get();
        ListView rows = activity.findViewById(R.id.lstVw_receivedToday);
        awaitUntil("received rows", () -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("DAP 18:46:0 2.000", line(rows.getChildAt(0)));
    }

    @Test
    public void withNothingReceivedTheReportIsEmpty() {
        Activity activity = Robolectric.buildActivity(FertilizerReceivedTodayReport.class).setup().get();
        ListView rows = activity.findViewById(R.id.lstVw_receivedToday);
        awaitUntil("the report", () -> rows.getAdapter() != null);
        // An empty result still sets an adapter, with zero rows, and the header still shows the
        // retailer id.
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals("100001", ((TextView) activity.findViewById(R.id.tv_RetailerID6)).getText().toString());
    }

    @Test
    public void receivedDuringAPeriodAddsUpTheReceiptsOfThePeriod() throws Exception {
        // The receipts from 5 days and 1 day ago fall inside the ten-day period, while the one
        // from 40 days ago falls outside. The two product 102 receipts are merged into one row.
        // The sale tests show 2 of unit 1 of this product as 0.100, so 10 add 0.500 to the 2.000,
        // which gives 2.500.
        ReportScreens.keepReceipt("100001", 5, "102", "3", "2.000");
        ReportScreens.keepReceipt("100001", 1, "102", "1", "10");
        ReportScreens.keepReceipt("100001", 40, "101", "3", "1.000");
        Activity activity = submitPeriod(ReceivedDuringAPeriodReport.class, R.id.edtTxt_from_date6, R.id.edtTxt_to_date6, R.id.btn_submit_dates6);
        ListView rows = activity.findViewById(R.id.lstVw_receivedToday);
        awaitUntil("received rows", () -> rows.getAdapter() != null && rows.getChildCount() == 1);
        assertEquals("DAP 18:46:0 2.500", line(rows.getChildAt(0)));

        // A from date after the to date is refused by the server, and the list is expected to be
        // left empty.
        ReportScreens.submitRefusedPeriod(activity, R.id.edtTxt_from_date6, R.id.edtTxt_to_date6, R.id.btn_submit_dates6);
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void saleTodayListsTodaysSales() throws Exception {
        // One sale is today and one two days ago, so the today report should list only the first.
        ReportScreens.keepSale("100001", 0, "101", "1", "4");
        ReportScreens.keepSale("100001", 2, "102", "1", "2");
        Activity activity = Robolectric.buildActivity(FertilizerSaleTodayReport.class).setup().get();
        ListView rows = activity.findViewById(R.id.lstVw_saleToday);
        awaitUntil("sale rows", () -> rows.getAdapter() != null && rows.getChildCount() == 1);
        // The 4 sold of unit 1 of product 101 appear as 0.180.
        assertEquals("UREA 46% N (NEEM COATED) 0.180", line(rows.getChildAt(0)));
    }

    @Test
    public void saleDuringAPeriodListsEachProductSold() throws Exception {
        ReportScreens.keepSale("100001", 0, "101", "1", "4");
        ReportScreens.keepSale("100001", 2, "102", "1", "2");
        Activity activity = submitPeriod(SaleDuringAPeriodReport.class, R.id.edtTxt_from_date7, R.id.edtTxt_to_date7, R.id.btn_submit_dates7);
        ListView rows = activity.findViewById(R.id.lstVw_saleToday);
        // Both sales fall inside the period, so there is one row for each product, in the order
        // asserted below.
        awaitUntil("sale rows", () -> rows.getAdapter() != null && rows.getChildCount() == 2);
        assertEquals("UREA 46% N (NEEM COATED) 0.180", line(rows.getChildAt(0)));
        assertEquals("DAP 18:46:0 0.100", line(rows.getChildAt(1)));

        ReportScreens.submitRefusedPeriod(activity, R.id.edtTxt_from_date7, R.id.edtTxt_to_date7, R.id.btn_submit_dates7);
        assertEquals(0, rows.getAdapter().getCount());
    }
}
