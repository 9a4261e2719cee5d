package fert.goi.dbt.UserMenu;

import android.content.Context;
import android.content.SharedPreferences;

import fert.goi.dbt.SelectedLanguageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds the user menu for the expandable list. Each key is a group title and each value holds the
 * child labels UserMenuActivity opens, all taken from the SelectedLanguageData strings. Which
 * entries appear follows the retailer details stored at login.
 */
public class ExpandableListDataPump {
    public static final String MyRetailerDetails_PREFS = "MyRetailerDetails";

    public static HashMap<String, List<String>> getData(Context c) {
        SharedPreferences mSharedPreference = c.getSharedPreferences(MyRetailerDetails_PREFS, Context.MODE_PRIVATE);

        String selectedUserType = mSharedPreference.getString("key_shopUserTypeOfSelectedUser", "NA");
        String isHubRetailer = mSharedPreference.getString("key_isHubRetailer", "NA");
        String isLandCropModule = mSharedPreference.getString("key_isLandCropModule", "NA");
        String saleToMixtureManufacturer = mSharedPreference.getString("key_saleToMixtureManufacturer", "NA");
        String saleToPlanterAssociation = mSharedPreference.getString("key_saleToPlanterAssociation", "NA");

        // A LinkedHashMap keeps insertion order, so the order of the puts below is the order the
        // groups are shown.
        HashMap<String, List<String>> expandableListDetail = new LinkedHashMap<>();

        // An RBK user (type "3") books and receives orders; the retailer's users sell.
        if (selectedUserType.equalsIgnoreCase("3")) {
            List<String> rbkModule = new ArrayList<>();
            rbkModule.add(SelectedLanguageData.OrderBooking);
            rbkModule.add(SelectedLanguageData.CancelOrder);
            rbkModule.add(SelectedLanguageData.OrderAcknowledgment);
            rbkModule.add(SelectedLanguageData.ConfirmationofDelivery);
            expandableListDetail.put(SelectedLanguageData.RBKModule, rbkModule);
        } else {
            List<String> sales = new ArrayList<>();
            sales.add(SelectedLanguageData.SaleToFarmersCultivators);
            if (saleToMixtureManufacturer.equalsIgnoreCase("Y")) {
                sales.add(SelectedLanguageData.SaleToMixtureManufacturers);
            }
            if (saleToPlanterAssociation.equalsIgnoreCase("Y")) {
                sales.add(SelectedLanguageData.SaleToPlanterAssociation);
            }
            sales.add(SelectedLanguageData.FOMsale);
            sales.add(SelectedLanguageData.Bookings);
            if (isLandCropModule.equalsIgnoreCase("Y")) {
                sales.add(SelectedLanguageData.DeclareLandAndCrop);
            }
            sales.add(SelectedLanguageData.CancelTodaysSale);
            sales.add(SelectedLanguageData.ConsentOfRetailerAckCancelation);

            List<String> acknowledgement = new ArrayList<>();
            acknowledgement.add(SelectedLanguageData.Acknowledgement);
            if (isHubRetailer.equalsIgnoreCase("Y")) {
                acknowledgement.add(SelectedLanguageData.RBKOrderDispatch);
            }

            // Adding and deleting users is left to the owner (type "1").
            List<String> admin = new ArrayList<>();
            if (selectedUserType.equalsIgnoreCase("1")) {
                admin.add(SelectedLanguageData.AddUser);
                admin.add(SelectedLanguageData.DeleteUser);
                if (isHubRetailer.equalsIgnoreCase("Y")) {
                    admin.add(SelectedLanguageData.AddRBKUser);
                    admin.add(SelectedLanguageData.DeleteRBKUser);
                }
                admin.add(SelectedLanguageData.UpdateMobile);
                admin.add(SelectedLanguageData.UpdateGSTINNumber);
            }
            admin.add(SelectedLanguageData.UpdatePin);
            admin.add(SelectedLanguageData.DealerDetails);

            expandableListDetail.put(SelectedLanguageData.Sales, sales);
            expandableListDetail.put(SelectedLanguageData.AcknowledgmentReceipt, acknowledgement);
            expandableListDetail.put(SelectedLanguageData.Admin, admin);
        }

        // The report group has no children. UserMenuActivity opens ReportActivity from a group click.
        expandableListDetail.put(SelectedLanguageData.Report, new ArrayList<>());
        return expandableListDetail;
    }
}
