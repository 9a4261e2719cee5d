package fert.goi.dbt.Report;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.PrinterModule.UniversalPrintActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockDuringAPeriod.StockDuringAPeriodReport;
import fert.goi.dbt.Report.StockToday.FertilizerStockTodayReport;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StockReportsTest {

    @Before
    public void setUp() throws Exception {
        // Every test runs as retailer "100001" with "5001"; the sales, receipts and stock lookups
        // below use the same "100001".
        Accounts.loggedIn("100001", "5001");
    }

    /** Opening balance, received, sale and closing balance of the row's product. */
    private static String balances(View row) {
        // Joining five columns into one string lets a single assertEquals check a whole row, with
        // the arithmetic visible in the failure message.
        return ((TextView) row.findViewById(R.id.tv_productt)).getText() + ": " + ((TextView) row.findViewById(R.id.tv_openBalacee)).getText()
                + " + " + ((TextView) row.findViewById(R.id.tv_receivedQtyy)).getText() + " - " + ((TextView) row.findViewById(R.id.tv_salee)).getText()
                + " = " + ((TextView) row.findViewById(R.id.tv_closingBalancee)).getText();
    }

    @Test
    public void stockTodayShowsTheSalesAndReceiptsOfToday() throws Exception {
        ReportScreens.keepSale("100001", 0, "101", "1", "4");
        ReportScreens.keepReceipt("100001", 0, "102", "3", "2.000");
        // setup() takes the activity through create, start and resume, so the report's load begins
        // before the wait below.
        Activity activity = Robolectric.buildActivity(FertilizerStockTodayReport.class).setup().get();
        ListView rows = activity.findViewById(R.id.lstVw_stockToday);
        // The rows arrive asynchronously, so the test polls until three child views exist; only
        // the first two are checked.
        awaitUntil("stock rows", () -> rows.getChildCount() == 3);
        // With 9.000 opening and nothing received, the 0.180 of the four units kept as a sale
        // leaves 8.820.
        assertEquals("UREA 46% N (NEEM COATED): 9.000 + 0.000 - 0.180 = 8.820", balances(rows.getChildAt(0)));
        // The 2.000 receipt of product "102" shows as received: 4.500 + 2.000 = 6.500.
        assertEquals("DAP 18:46:0: 4.500 + 2.000 - 0.000 = 6.500", balances(rows.getChildAt(1)));
        // the total column is the opening balance plus the received
        assertEquals("9.000", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_totalQtyy)).getText().toString());
        assertEquals("6.500", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_totalQtyy)).getText().toString());

        // The print button should hand the report to UniversalPrintActivity rather than print
        // itself.
        activity.findViewById(R.id.btn_stock_today_print_by_bluetooth).performClick();
        Intent print = shadowOf(activity).getNextStartedActivity();
        assertEquals(UniversalPrintActivity.class.getName(), print.getComponent().getClassName());
        assertEquals("Stock Today", print.getStringExtra(UniversalPrintActivity.EXTRA_TITLE));
        // Only a non-empty payload is required; its exact bytes are not checked here.
        assertTrue(print.getByteArrayExtra(UniversalPrintActivity.EXTRA_DATA).length > 0);
    }

    @Test
    public void stockDuringAPeriodWorksBackFromTodaysStock() throws Exception {
        // The receipt and the two sales are kept five, three and zero days back, so only some of
        // them fall inside the period picked below.
        ReportScreens.keepReceipt("100001", 5, "102", "3", "2.000");
        ReportScreens.keepSale("100001", 3, "101", "1", "4");
        ReportScreens.keepSale("100001", 0, "101", "1", "2");
        Activity activity = Robolectric.buildActivity(StockDuringAPeriodReport.class).setup().get();
        // From ten days back to two days back: the sale kept today lies after the period's end.
        ReportScreens.pickDate(activity, R.id.edtTxt_from_date, 10);
        ReportScreens.pickDate(activity, R.id.edtTxt_to_date, 2);
        // Unlike the stock of today, this report loads only after the dates are submitted.
        activity.findViewById(R.id.btn_submit_dates).performClick();
        ListView rows = activity.findViewById(R.id.lstVw_stockToday);
        awaitUntil("stock rows", () -> rows.getChildCount() == 3);
        // The report layout becomes visible only once data for the period has been shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_stockReport).getVisibility());
        // The same balances as the stock of today: the sale three days back gives the 0.180 sold,
        // and today's sale is excluded.
        assertEquals("UREA 46% N (NEEM COATED): 9.000 + 0.000 - 0.180 = 8.820", balances(rows.getChildAt(0)));
        assertEquals("DAP 18:46:0: 4.500 + 2.000 - 0.000 = 6.500", balances(rows.getChildAt(1)));

        // After the refused period, the same list must be emptied rather than keep the earlier
        // rows.
        ReportScreens.submitRefusedPeriod(activity, R.id.edtTxt_from_date, R.id.edtTxt_to_date, R.id.btn_submit_dates);
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void thePeriodIsLimitedToTheLast30Days() {
        Activity activity = Robolectric.buildActivity(StockDuringAPeriodReport.class).setup().get();
        DatePickerDialog picker = ReportScreens.pickDate(activity, R.id.edtTxt_from_date, 0);
        // One day is 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        // Both bounds allow one minute of drift, because the picker's limits were set when the
        // screen opened, slightly before this check.
        assertEquals(System.currentTimeMillis() - 30 * day, picker.getDatePicker().getMinDate(), 60_000);
        assertEquals(System.currentTimeMillis(), picker.getDatePicker().getMaxDate(), 60_000);
    }

    @Test
    public void anExpiredSessionGoesBackToTheLogin() throws Exception {
        // Issuing another token for the account after setUp's login makes the screen's next call
        // fail with "Invalid login token".
        StandInServer.issueLoginToken("100001", "5001");
        Activity activity = Robolectric.buildActivity(FertilizerStockTodayReport.class).setup().get();
        // The report itself raises the alert on load; no button is pressed first.
        awaitUntil("the session's end", () -> "Invalid login token".equals(StockScreens.alertMessage()));
        StockScreens.clickOk();
        // Pressing OK on the alert must start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
