package fert.goi.dbt.PrinterModule;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UniversalPrintTest {

    private Activity reportScreen;

    @Before
    public void setUp() {
        // The retailer name stored here is what the payload's "Retailer:" line is expected to
        // show.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE)
                .edit().putString("key_agencyName", "Kisan Agro Centre").putString("key_RetailerId", "100001").apply();
        // A plain activity stands in as the report screen, so the print screen it starts can be
        // read back from its shadow.
        reportScreen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent launchStockToday() {
        SetDataStockTodayReport row = new SetDataStockTodayReport("Kisan Agro Centre", "IFFCO", "Urea", "Neem Coated",
                "50", "20", "130", "100", "01-01-2025", "01", "2025", "AP", "N", "", "");
        // The tag selects the stock-today layout, and the single row is the report's only data.
        UniversalPrintLauncher.launchStockReport(reportScreen, "FertilizerStockTodayReport", "01-01-2025 10:00",
                "01-01-2025", "", "", new ArrayList<>(Collections.singletonList(row)));
        return shadowOf(reportScreen).getNextStartedActivity();
    }

    @Test
    public void reportPrintsOverBluetoothToTheChosenPrinter() throws Exception {
        BluetoothDevice printer = PrinterTestSupport.pairPrinter(true);
        Intent started = launchStockToday();
        byte[] payload = started.getByteArrayExtra(UniversalPrintActivity.EXTRA_DATA);
        // ISO-8859-1 maps each byte to exactly one character, so the command bytes mixed into the
        // payload cannot break decoding.
        String text = new String(payload, StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("Stock Today"));
        assertTrue(text.contains("Retailer: Kisan Agro Centre"));

        UniversalPrintActivity screen = Robolectric.buildActivity(UniversalPrintActivity.class, started).setup().get();
        screen.findViewById(R.id.up_btn_scan).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is the printer paired above; the connection completes asynchronously, hence the
        // wait on the status text.
        shadowOf(chooser).clickOnItem(0);
        TextView status = screen.findViewById(R.id.up_tv_status);
        awaitUntil("printer connected", () -> "CONNECTED".equals(status.getText().toString()));

        // The printer's input is taken before Print is tapped, so the bytes written can be read
        // back afterwards.
        InputStream received = PrinterTestSupport.printerInput(printer);
        screen.findViewById(R.id.up_btn_print).performClick();
        // Reading exactly payload.length bytes and comparing them shows the screen sends the
        // launcher's bytes unchanged.
        assertArrayEquals(payload, PrinterTestSupport.read(received, payload.length));
        awaitUntil("print result", () -> "Printed".equals(ShadowToast.getTextOfLatestToast()));
        // The printer is remembered for the next print screen.
        assertEquals(PrinterTestSupport.PRINTER_MAC, PrinterManager.get().getLastAddress());
    }

    @Test
    public void printingWithNoPrinterChosenOrBluetoothOff() {
        PrinterTestSupport.pairPrinter(false);
        UniversalPrintActivity screen = Robolectric.buildActivity(UniversalPrintActivity.class, launchStockToday()).setup().get();

        // Print and Reconnect each refuse with a toast while nothing is connected and no printer
        // address is remembered.
        screen.findViewById(R.id.up_btn_print).performClick();
        assertEquals("Not connected. Tap Scan / Reconnect.", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.up_btn_reconnect).performClick();
        assertEquals("No previously connected printer. Tap Scan.", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.up_btn_scan).performClick();
        // With Bluetooth off, Scan asks the system to enable it instead of listing printers.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

        // Connecting through the manager directly still fails while Bluetooth is off, and the open
        // screen shows the resulting ERROR status and toast.
        PrinterManager.get().connect(PrinterTestSupport.PRINTER_MAC);
        assertEquals("ERROR", ((TextView) screen.findViewById(R.id.up_tv_status)).getText().toString());
        assertEquals("Turn on Bluetooth first", ShadowToast.getTextOfLatestToast());
        assertEquals(false, PrinterManager.get().isConnected());
    }
}
