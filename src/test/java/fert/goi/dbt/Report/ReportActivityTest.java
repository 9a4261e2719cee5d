/*
 * Robolectric tests of the reports menu, an expandable list of report groups. Expanding the stock
 * group and clicking a child starts the stock-today report. A hub login gets a fifth group for
 * order status that a plain retailer lacks. The groups depend on the account, so open logs in
 * before building the screen.
 */
package fert.goi.dbt.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.OrderDetailsStatusWise.OrderDetailsStatusWiseActivity;
import fert.goi.dbt.Report.StockToday.FertilizerStockTodayReport;
import fert.goi.dbt.SelectedLanguageData;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * The login comes before building, because the screen decides its groups during setup.
     */
    private ReportActivity open(String rid, String aadharUserId) throws Exception {
        Accounts.loggedIn(rid, aadharUserId);
        return Robolectric.buildActivity(ReportActivity.class).setup().get();
    }

    @Test
    public void aChildOfTheStockGroupOpensItsReport() throws Exception {
        ReportActivity activity = open("100001", "5001");
        ExpandableListView menu = activity.findViewById(R.id.expandableListViewReport);
        assertEquals(SelectedLanguageData.FertilizerStockReport, menu.getExpandableListAdapter().getGroup(0));
        menu.expandGroup(0);
        // populateItems makes the list lay out its rows, so getChildAt returns the child views
        // that expandGroup added.
        shadowOf(menu).populateItems();
        // With group 0 expanded, flat position 0 is its header and position 1 is its first child,
        // which opens the stock-today report.
        menu.performItemClick(menu.getChildAt(1), 1, 0);
        assertEquals(FertilizerStockTodayReport.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyAHubRetailerHasTheOrderStatusGroup() throws Exception {
        ExpandableListView menu = open("100001", "5001").findViewById(R.id.expandableListViewReport);
        // A plain retailer has four groups, and the last of them, at index 3, is not the
        // order-status group.
        assertEquals(4, menu.getExpandableListAdapter().getGroupCount());
        assertFalse(SelectedLanguageData.OrderDetailsStatusWise.equals(menu.getExpandableListAdapter().getGroup(3)));

        ReportActivity hub = open("200001", "6001");
        menu = hub.findViewById(R.id.expandableListViewReport);
        assertEquals(SelectedLanguageData.OrderDetailsStatusWise, menu.getExpandableListAdapter().getGroup(4));
        shadowOf(menu).populateItems();
        // With every group collapsed, flat position 4 is the fifth group's header. Clicking it
        // starts the order status screen directly.
        menu.performItemClick(menu.getChildAt(4), 4, 0);
        assertEquals(OrderDetailsStatusWiseActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
