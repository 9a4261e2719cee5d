/*
 * Shows the report menu as an expandable list and opens the report screen for whichever entry is
 * tapped. onCreate blocks screenshots, styles the status bar and action bar, and then calls init.
 * init loads the menu map from ExpandableListDataPump2 and binds it through
 * CustomExpandableListAdapter before attaching the click listeners. Both listeners read the title
 * list and detail map set by showDatainListViewNow. They route by comparing the tapped label text
 * against the same localized strings used to build the menu, so routing works only while those
 * labels stay distinct. Going back plays a reverse slide animation.
 */
package fert.goi.dbt.Report;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import fert.goi.dbt.Config;
import fert.goi.dbt.DuplicateBill.DuplicateBillActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.RBKmodule.OrderDetailsStatusWise.OrderDetailsStatusWiseActivity;
import fert.goi.dbt.Report.ReceivedDuringAPeriod.ReceivedDuringAPeriodReport;
import fert.goi.dbt.Report.ReceivedToday.FertilizerReceivedTodayReport;
import fert.goi.dbt.Report.SaleDuringAPeriod.SaleDuringAPeriodReport;
import fert.goi.dbt.Report.SaleToday.FertilizerSaleTodayReport;
import fert.goi.dbt.Report.StockDuringAPeriod.StockDuringAPeriodReport;
import fert.goi.dbt.Report.StockToday.FertilizerStockTodayReport;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.UserMenu.CustomExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportActivity extends AppCompatActivity {

    private TextView tv_report;
    private Intent intent;
    private ExpandableListView expandableListViewReport;
    private ExpandableListAdapter expandableListAdapter;
    private List<String> expandableListTitle;
    private HashMap<String, List<String>> expandableListDetail;
    private ProgressDialog pDialog;
    private Config config;
    private SelectedLanguageData selecectedLangData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //block screenshots and screen recording
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //enter animation
        overridePendingTransition(R.anim.enter,R.anim.exit);
        setContentView(R.layout.activity_report);

        //let the window draw the status bar background
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        getWindow().setStatusBarColor(getResources().getColor(R.color.brown));

        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            TextView textView = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(           //Setting width and height of action bar
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(SelectedLanguageData.DBTINFertilizer);

            //setting font style
            Typeface typeface = Typeface.createFromAsset(getAssets(),"Amble-Regular.ttf");   //Getting font from asset folder
            textView.setTypeface(typeface);
            textView.setGravity(Gravity.LEFT);
            textView.setPadding(10, 0, 0, 0);
            textView.setTextColor(getResources().getColor(R.color.white));

            //setting text size
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

            // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so the custom title
            // view replaces the default title.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);           //Applying the custom text view on action bar
            actionBar.setCustomView(textView);

        }
        // The up arrow shown here is handled by onSupportNavigateUp, which goes through
        // onBackPressed so the exit animation plays.
        actionBar.setDisplayHomeAsUpEnabled(true);
        config = new Config(getBaseContext());
        selecectedLangData = new SelectedLanguageData(getBaseContext());
        pDialog = new ProgressDialog(this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        init();
    }

    private void init() {
        tv_report = findViewById(R.id.tv_report);
        tv_report.setText(SelectedLanguageData.Report);
        expandableListViewReport = findViewById(R.id.expandableListViewReport);
        //Here is the method where we are calling the method which will give us the data
        showDatainListViewNow();

        expandableListViewReport.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {

                // The group title at this position is the map key, and the child index picks the
                // label within that group. Example: group 1, child 0 gives the received-today
                // label, which opens FertilizerReceivedTodayReport. Labels that match no branch
                // open nothing.
                final String sub_category = expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);

                if (sub_category.equalsIgnoreCase(SelectedLanguageData.FertilizerStockToday)) {
                    intent = new Intent(ReportActivity.this, FertilizerStockTodayReport.class);
                    startActivity(intent);
                }
                else if (sub_category.equalsIgnoreCase(SelectedLanguageData.FertilizerStockDuringAperiod)) {
                    intent = new Intent(ReportActivity.this, StockDuringAPeriodReport.class);
                    startActivity(intent);
                }

                else if (sub_category.equalsIgnoreCase(SelectedLanguageData.FertilizerReceivedToday)) {
                    intent = new Intent(ReportActivity.this, FertilizerReceivedTodayReport.class);
                    startActivity(intent);
                }

                else if (sub_category.equalsIgnoreCase(SelectedLanguageData.FertilizerReceivedDuringAPeriod)) {

                    intent = new Intent(ReportActivity.this, ReceivedDuringAPeriodReport.class);
                    startActivity(intent);
                }
                else if (sub_category.equalsIgnoreCase(SelectedLanguageData.FertilizerSaleToday)) {

                    intent = new Intent(ReportActivity.this, FertilizerSaleTodayReport.class);
                    startActivity(intent);
                }

                else if (sub_category.equalsIgnoreCase(SelectedLanguageData.FertilizerSaleDuringAperiod)) {

                    intent = new Intent(ReportActivity.this, SaleDuringAPeriodReport.class);
                    startActivity(intent);
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });

        // Duplicate bill and order details have no children, so they act on the group tap itself.
        // The other groups match no branch and just expand or collapse.
        expandableListViewReport.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                String reportName = String.valueOf(expandableListTitle.get(groupPosition));

                if (reportName.equalsIgnoreCase(SelectedLanguageData.DUPLICATEBILL)) {
                    startActivity(new Intent(ReportActivity.this, DuplicateBillActivity.class));
                }
                else if (reportName.equalsIgnoreCase(SelectedLanguageData.OrderDetailsStatusWise)) {
                    intent = new Intent(ReportActivity.this, OrderDetailsStatusWiseActivity.class);
                    startActivity(intent);
                }
                // Returning false keeps the default expand and collapse behaviour for every group,
                // including the empty ones.
                return false;
            }
        });
    }

    private void showDatainListViewNow() {
        // The application context is never null here, so the null fallback in getData is not
        // reached on this path.
        expandableListDetail = ExpandableListDataPump2.getData(getApplicationContext());

        // Titles are copied from the LinkedHashMap's key order. Title index i is therefore the
        // same group as adapter position i, which the click listeners rely on.
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle, expandableListDetail, "ReportAct");
        expandableListViewReport.setAdapter(expandableListAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The transition is set after the back handling so that it applies to the activity being
        // closed.
        super.onBackPressed();

        //goout Animation
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
