/*
 * Builds the report menu as group labels mapped to their child labels, in the order they will be
 * shown. It first resolves a Context. It then reads the retailer preferences, which decide whether
 * the hub-only order group is added. Three report groups get two children each, and one or two
 * further groups get empty child lists. ReportActivity turns the map's keys into group titles, so
 * the insertion order here is the order users see.
 */
package fert.goi.dbt.Report;

import android.content.Context;
import android.content.SharedPreferences;

import fert.goi.dbt.Languages.MainActivity;
import fert.goi.dbt.SelectedLanguageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump2 {
    public static final String MyRetailerDetails_PREFS = "MyRetailerDetails";
    public ExpandableListDataPump2() {

    }

    @SuppressWarnings("ConstantConditions")
    public static HashMap<String, List<String>> getData(Context c) {
        // When no context is passed, the application-wide context is tried. If that is also null,
        // an empty map is returned and the menu shows no groups.
        if (c ==null)
        {
            c = MainActivity.getContextOfApplication();
        }
        if (c ==null)
        {
            return new LinkedHashMap<>();
        }
        SelectedLanguageData selecectedLangData = new SelectedLanguageData(c);

        SharedPreferences mSharedPreference = c.getSharedPreferences(MyRetailerDetails_PREFS, Context.MODE_PRIVATE);

        String stateShortName = mSharedPreference.getString("key_stateShortName","No_state");
        String selectedUserType = mSharedPreference.getString("key_shopUserTypeOfSelectedUser","NA");
        String isHubRetailer = mSharedPreference.getString("key_isHubRetailer", "NA");


        // A LinkedHashMap keeps the put order below (stock, received, sale, duplicate bill, then
        // order details). A label text equal to an earlier key would replace that group.
        HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        List<String> stockReport = new ArrayList<>();
        stockReport.add(SelectedLanguageData.FertilizerStockToday);
        stockReport.add(SelectedLanguageData.FertilizerStockDuringAperiod);


        List<String> receivedReport = new ArrayList<>();
        receivedReport.add(SelectedLanguageData.FertilizerReceivedToday);
        receivedReport.add(SelectedLanguageData.FertilizerReceivedDuringAPeriod);

        List<String> saleReport = new ArrayList<>();
        saleReport.add(SelectedLanguageData.FertilizerSaleToday);
        saleReport.add(SelectedLanguageData.FertilizerSaleDuringAperiod);

        List<String> duplicateBill = new ArrayList<>();
        List<String> orderDetails = new ArrayList<>();

        expandableListDetail.put(SelectedLanguageData.FertilizerStockReport, stockReport);
        expandableListDetail.put(SelectedLanguageData.FertilizerReceivedReport, receivedReport);
        expandableListDetail.put(SelectedLanguageData.FertilizerSaleReport, saleReport);
        expandableListDetail.put(SelectedLanguageData.DUPLICATEBILL, duplicateBill);
        // A missing preference yields "NA", so the order-details group is added only for a stored
        // "Y" in either case.
        if(isHubRetailer.equalsIgnoreCase("Y")) {
            expandableListDetail.put(SelectedLanguageData.OrderDetailsStatusWise, orderDetails);
        }
        return expandableListDetail;
    }





}
