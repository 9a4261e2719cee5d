package fert.goi.dbt.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fert.goi.dbt.AcknowledgementReceipt.StockScreens;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.OrderDetailsStatusWise.OrderDetailsStatusWiseActivity;
import fert.goi.dbt.Report.StockToday.FertilizerStockTodayReport;
import fert.goi.dbt.SelectedLanguageData;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private ReportActivity open(String rid, String pin, String aadharUserId, String isHubRetailer) throws Exception {
        StockScreens.loggedIn(rid, pin, aadharUserId, "UP");
        RuntimeEnvironment.getApplication().getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit()
                .putString("key_isHubRetailer", isHubRetailer).commit();
        return Robolectric.buildActivity(ReportActivity.class).setup().get();
    }

    @Test
    public void aChildOfTheStockGroupOpensItsReport() throws Exception {
        ReportActivity activity = open("100001", "1234", "5001", "N");
        ExpandableListView menu = activity.findViewById(R.id.expandableListViewReport);
        assertEquals(SelectedLanguageData.FertilizerStockReport, menu.getExpandableListAdapter().getGroup(0));
        menu.expandGroup(0);
        shadowOf(menu).populateItems();
        menu.performItemClick(menu.getChildAt(1), 1, 0);
        assertEquals(FertilizerStockTodayReport.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyAHubRetailerHasTheOrderStatusGroup() throws Exception {
        ExpandableListView menu = open("100001", "1234", "5001", "N").findViewById(R.id.expandableListViewReport);
        assertEquals(4, menu.getExpandableListAdapter().getGroupCount());
        assertFalse(SelectedLanguageData.OrderDetailsStatusWise.equals(menu.getExpandableListAdapter().getGroup(3)));

        ReportActivity hub = open("200001", "4321", "6001", "Y");
        menu = hub.findViewById(R.id.expandableListViewReport);
        assertEquals(SelectedLanguageData.OrderDetailsStatusWise, menu.getExpandableListAdapter().getGroup(4));
        shadowOf(menu).populateItems();
        menu.performItemClick(menu.getChildAt(4), 4, 0);
        assertEquals(OrderDetailsStatusWiseActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
