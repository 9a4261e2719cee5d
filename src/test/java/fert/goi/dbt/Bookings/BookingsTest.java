/*
 * Robolectric tests of the bookings list and of the scanner screen that leads into a sale. The
 * first loads the bookings for account 100001 and opens one booking's product dialog. The second
 * types an application id into the scanner, follows the intent it starts to the farmer sale, and
 * builds that sale so the booked products appear. The third checks that submitting with no code
 * keeps the scanner open, while the "don't have QR" button opens the sale for its type without a
 * booking.
 */
package fert.goi.dbt.Bookings;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fert.goi.dbt.Accounts;
import fert.goi.dbt.QRScannerActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SaleScreens;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SaleToFarmerActivity2;
import fert.goi.dbt.SalesOfFertilizer.SaleToMixtureManufacturersAndPlanter.SaleToMixtureManufacturersActivity;

@RunWith(RobolectricTestRunner.class)
public class BookingsTest {

    @Before
    public void setUp() throws Exception {
        Accounts.loggedIn("100001", "5001");
    }

    @Test
    public void theBookingsOfTheRangeAreListedWithTheProductsOfEach() {
        BookingsActivity activity = Robolectric.buildActivity(BookingsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lstVw_bookings21);
        awaitUntil("bookings", () -> list.getAdapter() != null && list.getChildCount() == 2);

        TextView first = list.getChildAt(0).findViewById(R.id.tv_bookingId21);
        assertEquals("01000101", first.getText().toString());
        // The products dialog opens at once from the click, so it is read without a wait.
        first.performClick();
        Dialog products = ShadowDialog.getLatestDialog();
        assertEquals(2, ((ListView) products.findViewById(R.id.listProducts)).getAdapter().getCount());
    }

    @Test
    public void aTypedApplicationIdOpensTheSaleWhichShowsTheBookedProducts() {
        // The typed-id path is exercised with key_isQREnabled set to "Y".
        SaleScreens.setPref("key_isQREnabled", "Y");
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class,
                new Intent().putExtra("saleTypeId", "1")).setup().get();
        ((EditText) scanner.findViewById(R.id.edtText_booking_id11)).setText("APP202501000101");
        scanner.findViewById(R.id.btn_submit11).performClick();

        // getNextStartedActivity removes the intent from Robolectric's record, so it is read once
        // and then passed on.
        Intent sale = shadowOf(scanner).getNextStartedActivity();
        assertEquals(SaleToFarmerActivity2.class.getName(), sale.getComponent().getClassName());
        assertEquals("APP202501000101", sale.getStringExtra("qrData"));
        assertEquals("1", sale.getStringExtra("saleTypeId"));
        // The scanner finishes itself once it has handed the id to the sale.
        assertTrue(scanner.isFinishing());

        // Building the sale from the scanner's own intent makes it look up the booking by that
        // qrData, which opens the products dialog.
        Robolectric.buildActivity(SaleToFarmerActivity2.class, sale).setup();
        awaitUntil("booking", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listProducts) != null);
        assertEquals(2, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listProducts)).getAdapter().getCount());
    }

    @Test
    public void withoutACodeTheScannerOpensTheSaleOfItsTypeWithoutABooking() {
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class,
                new Intent().putExtra("saleTypeId", "2")).setup().get();
        scanner.findViewById(R.id.btn_submit11).performClick();
        // Idling the main looper runs any work the click posted, so a finish it caused would show
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scanner.isFinishing());

        scanner.findViewById(R.id.btn_dontHaveQR1).performClick();
        Intent sale = shadowOf(scanner).getNextStartedActivity();
        // Sale type "2" leads to the mixture manufacturers sale, where "1" led to the farmer sale.
        assertEquals(SaleToMixtureManufacturersActivity.class.getName(), sale.getComponent().getClassName());
        assertFalse(sale.hasExtra("qrData"));
        assertEquals("2", sale.getStringExtra("saleTypeId"));
    }
}
