package fert.goi.dbt.SalesOfFertilizer.SaleToMixtureManufacturersAndPlanter;

import static fert.goi.dbt.TestSupport.awaitQuiet;
import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.json.JSONArray;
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
import fert.goi.dbt.Receipt.ReceiptActivity;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SaleToMixtureManufacturersActivityTest {

    /**
     * The first screen, opened in setUp for sale type "2"; the sale entry screen is a separate
     * activity returned by openSaleEntry.
     */
    private SaleToMixtureManufacturersActivity activity;

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
        Intent start = new Intent().putExtra("saleTypeId", "2");
        // The component is set explicitly on the starting intent with the "fert.goi.dbt" package.
        activity = Robolectric.buildActivity(SaleToMixtureManufacturersActivity.class,
                start.setClassName("fert.goi.dbt", SaleToMixtureManufacturersActivity.class.getName())).setup().get();
    }

    private void fetchAgency(String gstin, String stateAuthorityNo) {
        ((EditText) activity.findViewById(R.id.edtText_gstin_Number)).setText(gstin);
        ((EditText) activity.findViewById(R.id.edtText_stateAuthority_Numm)).setText(stateAuthorityNo);
        // Only starts the lookup; callers wait for either the filled agency name or the name
        // prompt.
        activity.findViewById(R.id.butn_fetchAgencyName).performClick();
    }

    /** The buyer's representative (Savitri Devi, no purchase limit) by Aadhaar and OTP. */
    private void authenticateByOtp() throws Exception {
        ((RadioButton) activity.findViewById(R.id.radioAdharNum)).setChecked(true);
        ((RadioButton) activity.findViewById(R.id.radio_otp)).setChecked(true);
        ((EditText) activity.findViewById(R.id.edt_enter_Adhr)).setText("789078907892");
        // Authenticate is pressed with OTP chosen, so the wait ends when the OTP entry appears.
        activity.findViewById(R.id.btnnAuthenticate).performClick();
        awaitUntil("OTP sent", () -> activity.findViewById(R.id.ll_entrrOTP22).getVisibility() == View.VISIBLE);
    }

    /** The agency's buyer identified by OTP; opens the sale entry as the information dialog's OK does, and waits for the stock. */
    private SkipSoilHealthCardAndMakeSaleToManufacturerActivity openSaleEntry() throws Exception {
        fetchAgency("09AAACM4321B1Z7", "UP/MIX/2022/017");
        // A known agency's name is filled into the agency field by the lookup.
        awaitUntil("agency", () -> "Awadh Mixture Fertilisers Pvt Ltd".equals(
                ((EditText) activity.findViewById(R.id.edtText_enterAgency)).getText().toString()));
        authenticateByOtp();
        JSONObject otps = StandInServer.data().getJSONObject("otpTxns");
        ((EditText) activity.findViewById(R.id.edtText_entrrOtp22)).setText(otps.getJSONObject(otps.keys().next()).getString("otp"));
        activity.findViewById(R.id.btttn_SubmittOTP22).performClick();
        // The information dialog is recognised by its OK button.
        awaitUntil("information", () -> ShadowDialog.getLatestDialog().findViewById(R.id.button_ok_Pass_alert) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok_Pass_alert).performClick();
        // The started intent is only recorded, so it is used below to build the entry screen by
        // hand.
        Intent sale = shadowOf(activity).getNextStartedActivity();

        SkipSoilHealthCardAndMakeSaleToManufacturerActivity entry =
                Robolectric.buildActivity(SkipSoilHealthCardAndMakeSaleToManufacturerActivity.class, sale).setup().get();
        Spinner products = entry.findViewById(R.id.spinner_plantProduct);
        // Four entries in the product spinner mean the stock has loaded.
        awaitUntil("stock", () -> products.getAdapter() != null && products.getAdapter().getCount() == 4);
        return entry;
    }

    /** Submits the rows entered for cash and waits for the receipt. */
    private void submitForCash(SkipSoilHealthCardAndMakeSaleToManufacturerActivity entry) {
        ((RadioButton) entry.findViewById(R.id.rbCash)).setChecked(true);
        entry.findViewById(R.id.buttn_SubmitSaleInEpicCase).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cnfrm_yes).performClick();
        // peek leaves the intent in place, so a later lookup can still find it.
        awaitUntil("receipt", () -> shadowOf(entry).peekNextStartedActivity() != null
                && ReceiptActivity.class.getName().equals(shadowOf(entry).peekNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void aSaleToAMixtureManufacturerLowersTheStockAndKeepsTheBill() throws Exception {
        SkipSoilHealthCardAndMakeSaleToManufacturerActivity entry = openSaleEntry();
        Spinner products = entry.findViewById(R.id.spinner_plantProduct);
        // Index 1 is the first product after the list's first item.
        products.setSelection(1);
        Spinner units = entry.findViewById(R.id.spinner_select_unit);
        // Three units are awaited before the unit at index 1 is picked.
        awaitUntil("units", () -> units.getAdapter() != null && units.getAdapter().getCount() == 3);
        units.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) entry.findViewById(R.id.edtText_sale_qty)).setText("10");
        ((EditText) entry.findViewById(R.id.edtText_enter_prices)).setText("266.50");
        entry.findViewById(R.id.btnn_add).performClick();
        submitForCash(entry);

        // Ten of that unit take 0.450 MT off 9.000.
        assertEquals("8.550", StockScreens.stockInMT("100001", "101"));
        JSONArray bills = StandInServer.data().getJSONArray("bills");
        JSONObject bill = bills.getJSONObject(bills.length() - 1);
        // The bill records sale type "2", F1002 as the buyer and the agency's GSTIN.
        assertEquals("2", bill.getString("saleTypeId"));
        assertEquals("F1002", bill.getString("buyerId"));
        assertEquals("09AAACM4321B1Z7", bill.getString("gstin"));
    }

    @Test
    public void aBagOfTheSecondProductPickedIsSoldInThatProductsOwnUnit() throws Exception {
        // MOP comes in 25 kg bags too: its 50 kg bag is unit 2, DAP's is unit 1
        StandInServer.data().getJSONArray("products").getJSONObject(2).put("unit", new JSONArray()
                .put(new JSONObject().put("unitId", "1").put("unitName", "Bag(25 KG)").put("unitWeightage", "0.025"))
                .put(new JSONObject().put("unitId", "2").put("unitName", "Bag(50 KG)").put("unitWeightage", "0.05"))
                .put(new JSONObject().put("unitId", "3").put("unitName", "MT").put("unitWeightage", "1")));
        SkipSoilHealthCardAndMakeSaleToManufacturerActivity entry = openSaleEntry();
        Spinner units = entry.findViewById(R.id.spinner_select_unit);
        // DAP and then MOP are picked, so MOP's units replace DAP's list.
        for (int product : new int[]{2, 3}) { // DAP, then MOP
            Object previous = units.getAdapter();
            ((Spinner) entry.findViewById(R.id.spinner_plantProduct)).setSelection(product);
            // A new adapter object is required, so DAP's list is not mistaken for MOP's.
            awaitUntil("units", () -> units.getAdapter() != previous && units.getAdapter().getCount() > 2);
            // Waits until the spinners stop requesting lists before the unit is picked.
            awaitQuiet();
        }
        units.setSelection(2); // MOP's Bag(50 KG)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) entry.findViewById(R.id.edtText_sale_qty)).setText("2");
        ((EditText) entry.findViewById(R.id.edtText_enter_prices)).setText("1700");
        entry.findViewById(R.id.btnn_add).performClick();
        submitForCash(entry);

        // Two 50 kg bags, 0.100 MT, take 2.000 down to 1.900.
        assertEquals("1.900", StockScreens.stockInMT("100001", "103"));
    }

    @Test
    public void anAgencyTheServerDoesNotKnowIsNamedByTheRetailerBeforeTheBuyerIsAuthenticated() throws Exception {
        fetchAgency("09AAACN9876C1Z3", "UP/MIX/2023/101");
        // The name prompt appears instead of a filled agency name.
        awaitUntil("agency name asked", () -> activity.findViewById(R.id.ll_AskAgencyName).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(R.id.edtText_enterAgency).isEnabled());
        ((EditText) activity.findViewById(R.id.edtText_enterAgency)).setText("Naimisharanya Agro Mixtures");
        // Authentication goes ahead with the name the retailer typed.
        authenticateByOtp();

        JSONObject agency = StandInServer.data().getJSONArray("agencies").getJSONObject(1);
        assertEquals("Naimisharanya Agro Mixtures", agency.getString("agencyName"));
    }

    @Test
    public void aGstinOfTheWrongFormIsRefused() {
        // Thirteen characters instead of a GSTIN's fifteen.
        fetchAgency("09AAACM4321B1", "UP/MIX/2022/017");
        awaitUntil("snackbar", () -> Accounts.showsText(activity, SelectedLanguageData.GSTINNoshouldbeinproperpattern));
        // The refusal comes before any lookup, so the name prompt stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_AskAgencyName).getVisibility());
    }
}
