package fert.goi.dbt.SalesOfFertilizer.SaleToFarmer;

import static fert.goi.dbt.TestSupport.awaitQuiet;
import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.LoginPkg.LoginActivity;
import fert.goi.dbt.PrinterModule.UniversalPrintActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.Receipt.ReceiptActivity;
import fert.goi.dbt.SelectedLanguageData;
import fert.goi.dbt.stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SoilHealthCardActivityTest {

    /**
     * Set by start() or by the expired-session test; all helpers read it.
     */
    private SoilHealthCardActivity activity;

    @Before
    public void setUp() throws Exception {
        // A latitude and longitude of -1000 stand for a shop without a registered location, as the
        // comment below says; the distance test overwrites them.
        Accounts.loggedIn("100001", "5001");
        // a shop without a registered location: the screen does not wait for this device's location
        Accounts.retailerPrefs().edit().putString("key_latitude", "-1000").putString("key_longitude", "-1000").commit();
    }

    /** Opens the screen as BuyerDetailsIfAdharYesActivity does after the buyer's identification, and waits for the stock. */
    private void start(String buyerId, String limit) throws Exception {
        JSONObject farmer = SaleScreens.farmer(buyerId);
        // uniqueBuyerId is put as a long parsed from the farmer's string, and the owner fields are
        // empty because the purchase is for the buyer himself ("S").
        Intent intent = new Intent()
                .putExtra("flag", "AdharSide")
                .putExtra("ekycTxnId", SaleScreens.identified(buyerId))
                .putExtra("uniqueBuyerId", Long.parseLong(farmer.getString("uniqueBuyerId")))
                .putExtra("OwnerEkycTxnId", "")
                .putExtra("ownerUniqueBuyerId", "")
                .putExtra("saleTypeId", "1")
                .putExtra("buyerId", buyerId)
                .putExtra("buyerName", farmer.getString("buyerName"))
                .putExtra("buyerAddress", farmer.getString("buyerAddress"))
                .putExtra("availablePurchaseLimit", limit)
                .putExtra("purchasingFor", "S")
                .putExtra("otherIdType", "");
        activity = Robolectric.buildActivity(SoilHealthCardActivity.class, intent).setup().get();
        Spinner products = activity.findViewById(R.id.spinner_plantProduct);
        // More than one entry means the product list has loaded beyond its first item.
        awaitUntil("stock", () -> products.getAdapter() != null && products.getAdapter().getCount() > 1);
    }

    /** Picks the product (1 urea, 2 DAP, 3 MOP of the stock list) and the unit. */
    private void pickProduct(int product, String unit) {
        Spinner units = activity.findViewById(R.id.spinner_select_unit);
        Object previous = units.getAdapter(); // the product picked before's units until this one's arrive
        ((Spinner) activity.findViewById(R.id.spinner_plantProduct)).setSelection(product);
        // Waiting for a new adapter object, not just any adapter, keeps an earlier product's unit
        // list from being taken for the new one.
        awaitUntil("units", () -> units.getAdapter() != previous && units.getAdapter().getCount() > 2);
        awaitQuiet(); // a list asked for twice while the spinners settle
        // Units are matched by name; the loop does not stop early, so the last match is selected,
        // and an unknown name leaves the selection unchanged.
        for (int i = 0; i < units.getAdapter().getCount(); i++) {
            if (units.getAdapter().getItem(i).equals(unit)) {
                units.setSelection(i);
            }
        }
        // Runs the selection listener before quantity and price are typed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the product and the unit, types quantity and price, presses Add. */
    private void addProduct(int product, String unit, String quantity, String price) throws InterruptedException {
        pickProduct(product, unit);
        ((EditText) activity.findViewById(R.id.edtText_sale_qty)).setText(quantity);
        ((EditText) activity.findViewById(R.id.edtText_enter_prices)).setText(price);
        activity.findViewById(R.id.btnn_add).performClick();
        // Lets the Add click's result, a new row or a refusal message, reach the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Cash is chosen and the confirmation is accepted, but nothing is awaited; each caller waits
     * for its own outcome.
     */
    private void submitForCash() {
        ((RadioButton) activity.findViewById(R.id.rbCash)).setChecked(true);
        activity.findViewById(R.id.buttn_SubmitSaleInEpicCase).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cnfrm_yes).performClick();
    }

    /** The intent of the screen started for the class, or null (the location permission request is passed over). */
    private Intent started(Class<?> screen) {
        // Started intents are consumed in order and those of other screens are dropped, so asking
        // twice for the same screen finds it only once.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    private int rowsEntered() {
        ListView rows = activity.findViewById(R.id.lV_detailsOfSaleEntered);
        // An adapter not yet set counts as no rows.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getCount();
    }

    @Test
    public void aSaleLowersTheStockKeepsTheBillAndOpensTheReceipt() throws Exception {
        start("F1001", "2.500");
        // Ten 45 kg bags at 266.50 each.
        addProduct(1, "Bag(45 KG)", "10", "266.50");
        submitForCash();
        awaitUntil("sale", () -> activity.isFinishing());

        // 10 × 0.045 MT = 0.450 MT taken off 9.000 gives 8.550.
        assertEquals("8.550", SaleScreens.stockInMT("101"));
        // The same 0.450 MT is taken off the 2.500 limit, leaving 2.050.
        assertEquals("2.050", SaleScreens.farmer("F1001").getString("availablePurchaseLimit"));
        JSONArray bills = StandInServer.data().getJSONArray("bills");
        JSONObject bill = bills.getJSONObject(bills.length() - 1);
        assertEquals("F1001", bill.getString("buyerId"));
        // 10 × 266.50 = 2665.0.
        assertEquals("2665.0", bill.getJSONArray("lines").getJSONObject(0).getString("amount"));
        Intent receipt = started(ReceiptActivity.class);
        assertEquals(bill.getString("invoiceNumber"), receipt.getStringExtra("invoiceNumber"));
        assertEquals(1, ((ArrayList<?>) receipt.getSerializableExtra("mDataList")).size());
        // Cash is expected to be payment id 1 on the receipt.
        assertEquals(1, receipt.getIntExtra("paymentId", 0));
    }

    @Test
    public void aPriceAboveTheMrpOfTheUnitIsRefused() throws Exception {
        start("F1001", "2.500");
        // 270 per bag is above the unit's MRP, so Add must refuse it.
        addProduct(1, "Bag(45 KG)", "10", "270");

        assertTrue(Accounts.showsText(activity, SelectedLanguageData.PriceShouldNotExceedMRP));
        assertEquals(0, rowsEntered());
    }

    @Test
    public void moreThanThePurchaseLimitIsRefused() throws Exception {
        start("F1001", "2.500");
        // Three MT is above the buyer's 2.500 limit; the row is added and the refusal comes on
        // submit.
        addProduct(1, "MT", "3", "5922");
        submitForCash();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Accounts.showsText(activity, "Purchase Limit Exceed"));
        assertEquals(2, StandInServer.data().getJSONArray("bills").length());
        // The stock of product "101" keeps its 9.000.
        assertEquals("9.000", SaleScreens.stockInMT("101"));
    }

    @Test
    public void moreThanTheStockIsRefusedByTheServer() throws Exception {
        start("F1002", "-100");
        addProduct(3, "MT", "2.5", "34000");
        submitForCash();
        awaitUntil("refusal", () -> SaleScreens.alertMessage() != null);

        assertEquals("Quantity of MOP 0:0:60 exceeds the available stock", SaleScreens.alertMessage());
        // The refused sale leaves the stock at 2.000 and opens no receipt.
        assertEquals("2.000", SaleScreens.stockInMT("103"));
        assertNull(started(ReceiptActivity.class));
    }

    @Test
    public void anExpiredSessionAtTheStockSendsTheUserToTheLogin() throws Exception {
        SaleScreens.setPref("key_loginToken", "expired");
        // A bare intent is enough, because the expired token fails the very first call, the stock
        // load.
        Intent intent = new Intent().putExtra("flag", "AdharSide").putExtra("uniqueBuyerId", 800000001L)
                .putExtra("ekycTxnId", "x").putExtra("saleTypeId", "1").putExtra("availablePurchaseLimit", "2.500");
        activity = Robolectric.buildActivity(SoilHealthCardActivity.class, intent).setup().get();
        awaitUntil("alert", () -> SaleScreens.alertMessage() != null);

        SaleScreens.clickOk();
        // Pressing OK on the alert leads to LoginActivity.
        assertNotNull(started(LoginActivity.class));
    }

    /** Asks for the recommendation of the stand-in's card UP/2019-20/UP12345/1 and waits for its crops (with "Select Crop"). */
    private Spinner showRecommendation(int cropsListed) {
        ((RadioButton) activity.findViewById(R.id.rbSoilYes)).setChecked(true);
        Spinner states = activity.findViewById(R.id.spinner_state);
        awaitUntil("states", () -> states.getAdapter() != null && states.getAdapter().getCount() > 1);
        // Index 1 is the first state after the list's first item.
        states.setSelection(1);
        ((Spinner) activity.findViewById(R.id.spinner_year)).setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edtText_Card_num)).setText("UP12345");
        ((EditText) activity.findViewById(R.id.edtText_FarmerNum)).setText("1");
        activity.findViewById(R.id.butn_showRecomdation).performClick();
        Spinner crops = activity.findViewById(R.id.spnr_select_crop);
        // The exact crop count is awaited, since a count above one could be an earlier partial
        // list.
        awaitUntil("recommendation", () -> crops.getAdapter() != null && crops.getAdapter().getCount() == cropsListed);
        return crops;
    }

    @Test
    public void aSoilHealthCardGivesBothFertilizerCombinationsForTheCropAndArea() throws Exception {
        start("F1001", "2.500");
        // Three entries, counting "Select Crop".
        Spinner crops = showRecommendation(3);
        crops.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edtTxt_land_in_acres)).setText("2.471");
        shadowOf(Looper.getMainLooper()).idle();
        View comb1 = ((ListView) activity.findViewById(R.id.lstVw_recomm1)).getChildAt(0);
        View comb2 = ((ListView) activity.findViewById(R.id.lstVw_recomm2)).getChildAt(0);
        assertEquals("UREA", ((TextView) comb1.findViewById(R.id.tv_fert_namee1)).getText().toString());
        // 220.5 is the requirement of the first combination's urea for that area.
        assertEquals("220.5", ((TextView) comb1.findViewById(R.id.tv_unit_your_reqrment1)).getText().toString());
        assertEquals("SSP", ((TextView) comb2.findViewById(R.id.tv_fert_namee2)).getText().toString());
        assertEquals("312.5", ((TextView) comb2.findViewById(R.id.tv_unit_your_reqrment2)).getText().toString());

        activity.findViewById(R.id.buttn_print_bluetooth_recommendation).performClick();
        // Printing the recommendation hands it to UniversalPrintActivity.
        assertNotNull(started(UniversalPrintActivity.class));
    }

    @Test
    public void aQuantityTypedFromItsDecimalPointAfterThePriceIsPriced() throws Exception {
        start("F1001", "2.500");
        // MT is chosen so that the quantity typed is in tonnes.
        pickProduct(1, "MT");
        ((EditText) activity.findViewById(R.id.edtText_enter_prices)).setText("5922");
        EditText quantity = activity.findViewById(R.id.edtText_sale_qty);
        // Typing "." and then "5" keystroke by keystroke passes through an intermediate "." that
        // must not stop the amount from being worked out.
        quantity.append(".");
        quantity.append("5");

        // 0.5 MT × 5922 = 2961.00.
        assertEquals("2961.00", ((TextView) activity.findViewById(R.id.tv_amountRs)).getText().toString());
    }

    @Test
    public void aLandAreaTypedFromItsDecimalPointGivesTheRequirement() throws Exception {
        start("F1001", "2.500");
        showRecommendation(3).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        EditText land = activity.findViewById(R.id.edtTxt_land_in_acres);
        land.append(".");
        // The land area is typed the same way, ending at ".5", that is 0.5 acre.
        land.append("5");
        shadowOf(Looper.getMainLooper()).idle();

        View comb1 = ((ListView) activity.findViewById(R.id.lstVw_recomm1)).getChildAt(0);
        // This matches the first recommendation test scaled down: 220.5 × 0.5 / 2.471 ≈ 44.618.
        assertEquals("44.618", ((TextView) comb1.findViewById(R.id.tv_unit_your_reqrment1)).getText().toString());
    }

    @Test
    public void eachRecommendationRowOfTheCropIsPrintedWithItsOwnDoses() throws Exception {
        // a second sample of the card recommends other doses for wheat
        JSONArray rows = StandInServer.data().getJSONArray("soilHealthCards").getJSONObject(0).getJSONArray("recommendationList");
        // Round-tripping through toString makes an independent copy of the first row before the
        // sample and the two doses are changed.
        rows.put(new JSONObject(rows.getJSONObject(0).toString()).put("SampleNo", "102").put("Sample_id", "S102")
                .put("Comb1_Fert2_Mod_dose", "95.0").put("Comb2_Fert2_Mod_dose", "275.0"));
        start("F1001", "2.500");
        // The extra row raises the crop list to four entries.
        showRecommendation(4).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.buttn_print_bluetooth_recommendation).performClick();

        // ISO-8859-1 maps each byte to one character, so the dose strings can be searched in the
        // printed bytes.
        String printed = new String(started(UniversalPrintActivity.class).getByteArrayExtra(UniversalPrintActivity.EXTRA_DATA),
                StandardCharsets.ISO_8859_1);
        // The doses of both rows, for both combinations, must all be printed.
        for (String dose : new String[]{"108.7", "95.0", "312.5", "275.0"}) {
            assertTrue(dose, printed.contains(dose));
        }
    }

    @Test
    public void aBagOfTheSecondProductPickedIsSoldInThatProductsOwnUnit() throws Exception {
        // MOP comes in 25 kg bags too: its 50 kg bag is unit 2, DAP's is unit 1
        StandInServer.data().getJSONArray("products").getJSONObject(2).put("unit", new JSONArray()
                .put(new JSONObject().put("unitId", "1").put("unitName", "Bag(25 KG)").put("unitWeightage", "0.025"))
                .put(new JSONObject().put("unitId", "2").put("unitName", "Bag(50 KG)").put("unitWeightage", "0.05"))
                .put(new JSONObject().put("unitId", "3").put("unitName", "MT").put("unitWeightage", "1")));
        // F1002's stock holds the MOP of product "103".
        start("F1002", "-100");
        // DAP is picked first so that MOP's unit list has to replace another product's list.
        pickProduct(2, "Bag(50 KG)");
        addProduct(3, "Bag(50 KG)", "2", "1700");
        submitForCash();
        // Any alert counts as the server's answer here; the stock below shows what was sold.
        awaitUntil("the server's answer", () -> SaleScreens.alertMessage() != null);

        // Two 50 kg bags are 2 × 0.05 = 0.100 MT, so 2.000 becomes 1.900; a 25 kg unit would have
        // left 1.950.
        assertEquals("1.900", SaleScreens.stockInMT("103"));
    }

    @Test
    public void theDistanceFromARegisteredShopIsWorkedOutFromThisDevicesLocation() throws Exception {
        // the shop's registered location; the device stands there, and the location helper has no fix yet
        Accounts.retailerPrefs().edit().putString("key_latitude", "26.8467").putString("key_longitude", "80.9462").commit();
        // Permissions and the device's position are set before start() so the screen can read the
        // location when it opens.
        Accounts.grantPermissions();
        Accounts.deviceAt(26.8467, 80.9462);
        start("F1001", "2.500");

        // The device stands on the registered location, so the distance toast reads 0.0 meter.
        assertTrue(ShadowToast.showedToast("Your Distance from selling point is 0.0 meter"));
    }
}
