/*
 * Checks the Bluetooth print screens using Robolectric shadows and a printer paired through
 * PrinterTestSupport. The flow is: Scan starts DeviceListActivity for a result, the picked address
 * comes back as the DeviceAddress extra, the screen connects and shows a "Device Connected" toast,
 * and Print writes the bill to the printer, which is read back through printerInput. Other tests
 * check that a printer which cannot connect is forgotten on two screens, and that a pick made
 * after recreating the screen still connects on three screens.
 */
package fert.goi.dbt.PrinterBluetoothSale;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import fert.goi.dbt.PrinterBluetoothRecommendation.PrintBluetoothActivityRecommendation;
import fert.goi.dbt.PrinterBluetoothReports.BluetoothPrinterReportActivity;
import fert.goi.dbt.PrinterBluetoothReports.DeviceListActivity;
import fert.goi.dbt.PrinterModule.PrinterTestSupport;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;
import fert.goi.dbt.SoilHealthRecommendation.SetDataSHRtoPrint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PrinterBToothSaleActivityTest {

    @Test
    public void saleBillPrintsOnThePrinterPickedFromThePairedList() throws Exception {
        BluetoothDevice printer = PrinterTestSupport.pairPrinter(true);
        ArrayList<SetDataSaleEntered> items = new ArrayList<>();
        items.add(new SetDataSaleEntered("Urea 45 Kg", "2", "2 Bag", "266.50", "533.00", "1", "0", "45"));
        Intent sale = new Intent(RuntimeEnvironment.getApplication(), PrinterBToothSaleActivity.class)
                .putExtra("FromActivity", "SoilHealthCard").putExtra("mDataList", items)
                .putExtra("buyerName", "Ramesh Kumar").putExtra("buyerAddress", "Guntur")
                .putExtra("invoiceNumber", "INV-77").putExtra("saleTypeId", "1").putExtra("paymentMode", "Cash")
                .putExtra("TotalAmountDouble", 533.0);
        PrinterBToothSaleActivity screen = Robolectric.buildActivity(PrinterBToothSaleActivity.class, sale).setup().get();

        screen.findViewById(R.id.Scan).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DeviceListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The device list is built from the very intent the screen started, so it gets the same
        // extras.
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
        ListView paired = list.findViewById(R.id.paired_devices);
        // Row zero is the printer paired at the start of the test.
        shadowOf(paired).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(PrinterTestSupport.PRINTER_MAC, shadowOf(list).getResultIntent().getStringExtra("DeviceAddress"));

        // Delivers the list's result intent back to the sale screen as the answer to its request.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        awaitUntil("printer connected", () -> "Device Connected".equals(ShadowToast.getTextOfLatestToast()));

        InputStream received = PrinterTestSupport.printerInput(printer);
        screen.findViewById(R.id.mPrint).performClick();
        // readUntil collects the printer's bytes up to the given sequence, and only the text
        // before that sequence is checked.
        String bill = new String(PrinterTestSupport.readUntil(received,
                new byte[]{0x1D, 0x68, (byte) 0xA2, 0x1D, 0x77, 0x02}), StandardCharsets.UTF_8);
        assertTrue(bill.startsWith("***CASH/CREDIT RECEIPT***"));
        assertTrue(bill.contains("Buyer Name: Ramesh Kumar"));
        assertTrue(bill.contains("Urea 45 Kg |"));
    }

    /** The printer is off: connect() fails, so the dialog must close and Print must ask for a scan again. */
    private static void pickSwitchedOffPrinter(Activity screen) throws Exception {
        // Creating and closing this socket at once makes the screen's later connection attempt to
        // this printer fail.
        PrinterTestSupport.pairPrinter(true).createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close();
        screen.findViewById(R.id.Scan).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("DeviceAddress", PrinterTestSupport.PRINTER_MAC));
        // A failed connection shows no "Device Connected" toast, so the wait is for the connecting
        // dialog to close instead.
        awaitUntil("connecting dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.mPrint).performClick();
        // The scan prompt shows that the failed address was not kept for printing.
        assertEquals("Please SCAN first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saleScreenForgetsAPrinterThatCouldNotConnect() throws Exception {
        ArrayList<SetDataSaleEntered> items = new ArrayList<>();
        items.add(new SetDataSaleEntered("Urea 45 Kg", "2", "2 Bag", "266.50", "533.00", "1", "0", "45"));
        Intent sale = new Intent(RuntimeEnvironment.getApplication(), PrinterBToothSaleActivity.class)
                .putExtra("FromActivity", "SoilHealthCard").putExtra("mDataList", items).putExtra("saleTypeId", "1");
        pickSwitchedOffPrinter(Robolectric.buildActivity(PrinterBToothSaleActivity.class, sale).setup().get());
    }

    @Test
    public void recommendationScreenForgetsAPrinterThatCouldNotConnect() throws Exception {
        Intent shr = new Intent(RuntimeEnvironment.getApplication(), PrintBluetoothActivityRecommendation.class)
                .putExtra("mDataListSHR3", new ArrayList<SetDataSHRtoPrint>())
                .putExtra("mDataListSHR4", new ArrayList<SetDataSHRtoPrint>());
        pickSwitchedOffPrinter(Robolectric.buildActivity(PrintBluetoothActivityRecommendation.class, shr).setup().get());
    }

    /** The screen is recreated (say, turned) while the device list is open; the printer picked there must still connect. */
    private static void pickPrinterAfterRecreate(Class<? extends Activity> screen, Intent start) throws Exception {
        PrinterTestSupport.pairPrinter(true);
        // One test calls this helper three times, so toasts are cleared first to keep an earlier
        // "Device Connected" from ending the wait at once.
        ShadowToast.reset();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, start).setup();
        controller.get().findViewById(R.id.Scan).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The result reaches the new instance made by recreate, so connecting cannot depend on
        // anything held only by the old instance.
        shadowOf(controller.recreate().get()).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("DeviceAddress", PrinterTestSupport.PRINTER_MAC));
        awaitUntil("printer connected", () -> "Device Connected".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPrinterPickedAfterTheScreenWasRecreatedStillConnects() throws Exception {
        ArrayList<SetDataSaleEntered> items = new ArrayList<>();
        items.add(new SetDataSaleEntered("Urea 45 Kg", "2", "2 Bag", "266.50", "533.00", "1", "0", "45"));
        // The same pick-after-recreate check runs on the sale, report and recommendation screens
        // in turn.
        pickPrinterAfterRecreate(PrinterBToothSaleActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrinterBToothSaleActivity.class)
                .putExtra("FromActivity", "SoilHealthCard").putExtra("mDataList", items).putExtra("saleTypeId", "1"));
        pickPrinterAfterRecreate(BluetoothPrinterReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), BluetoothPrinterReportActivity.class)
                .putExtra("FromActivity", "FertilizerStockTodayReport").putExtra("mDataList", new ArrayList<SetDataStockTodayReport>()));
        pickPrinterAfterRecreate(PrintBluetoothActivityRecommendation.class, new Intent(RuntimeEnvironment.getApplication(), PrintBluetoothActivityRecommendation.class)
                .putExtra("mDataListSHR3", new ArrayList<SetDataSHRtoPrint>()).putExtra("mDataListSHR4", new ArrayList<SetDataSHRtoPrint>()));
    }
}
