/*
 * Checks PrinterSettingsActivity and the user menu's printer button through the shared
 * PrinterManager. The first test pairs a phone and a printer, filters the list with the switch,
 * picks 80 mm paper, taps the printer row to connect and reads back the test page. It then clears
 * the singleton and calls init again to show that the printer and paper width are kept. The second
 * test checks that the menu button is grey when nothing is connected, that it opens the settings
 * screen, and that it turns green once PrinterManager connects.
 */
package fert.goi.dbt.PrinterModule;

import static fert.goi.dbt.TestSupport.awaitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import fert.goi.dbt.R;
import fert.goi.dbt.UserMenu.UserMenuActivity;
import fert.goi.dbt.stubs.server.StandInServer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsActivityTest {

    @Test
    public void pickPairedPrinterAndPaperWidthThenConnect() throws Exception {
        BluetoothDevice phone = PrinterTestSupport.device("66:77:88:99:AA:BB", "My Phone", BluetoothClass.Device.PHONE_SMART);
        BluetoothDevice printer = PrinterTestSupport.pairPrinter(true, phone);
        PrinterSettingsActivity screen = Robolectric.buildActivity(PrinterSettingsActivity.class).setup().get();
        LinearLayout devices = screen.findViewById(R.id.ps_ll_devices);
        // Both paired devices are listed at first, so the show-all switch starts on.
        assertEquals(2, devices.getChildCount());

        // Showing printers only hides the phone.
        ((Switch) screen.findViewById(R.id.ps_sw_show_all)).setChecked(false);
        // Turning the switch off leaves only the printer-class device.
        assertEquals(1, devices.getChildCount());
        TextView rowName = devices.getChildAt(0).findViewById(R.id.row_tv_name);
        assertEquals("BT-Printer", rowName.getText().toString());

        // The paper width is picked before connecting, and the test page is expected to report
        // 80mm.
        screen.findViewById(R.id.ps_rb_80).performClick();
        devices.getChildAt(0).performClick();
        TextView banner = screen.findViewById(R.id.ps_tv_status_big);
        awaitUntil("printer connected", () -> "CONNECTED".equals(banner.getText().toString()));
        assertEquals(PrinterTestSupport.PRINTER_MAC, ((TextView) screen.findViewById(R.id.ps_tv_status_mac)).getText().toString());

        InputStream received = PrinterTestSupport.printerInput(printer);
        screen.findViewById(R.id.ps_btn_test_print).performClick();
        // Reads exactly as many bytes as buildTestPage() produces; ISO-8859-1 turns each byte into
        // one character.
        String page = new String(PrinterTestSupport.read(received, ReceiptFormatter.buildTestPage().length), StandardCharsets.ISO_8859_1);
        assertTrue(page.contains("PRINTER TEST PAGE"));
        assertTrue(page.contains("Paper: 80mm"));

        // Printer and paper width are kept for the next run of the app.
        ReflectionHelpers.setStaticField(PrinterManager.class, "instance", null);
        PrinterManager.init(screen.getApplicationContext());
        assertEquals(ReceiptBuilder.PaperWidth.MM_80, PrinterManager.get().getPaperWidth());
        assertEquals("BT-Printer", PrinterManager.get().getLastName());
    }

    @Test
    public void userMenuPrinterButtonOpensSettingsAndShowsTheConnection() {
        StandInServer.start().reset();
        PrinterTestSupport.pairPrinter(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("MyRetailerDetails", Context.MODE_PRIVATE).edit()
                .putString("key_latitude", "16.30").putString("key_longitude", "80.43").apply();
        UserMenuActivity menu = Robolectric.buildActivity(UserMenuActivity.class).setup().get();
        FloatingActionButton printerButton = menu.findViewById(R.id.fab_printer);
        // Grey is expected here because the printer is paired but not yet connected.
        assertEquals(Color.parseColor("#9E9E9E"), printerButton.getBackgroundTintList().getDefaultColor());

        printerButton.performClick();
        assertEquals(PrinterSettingsActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // The connection is made through the shared manager while the menu stays as it is, so the
        // button must change colour without the menu being rebuilt.
        PrinterManager.get().connect(PrinterTestSupport.PRINTER_MAC);
        awaitUntil("printer button turns green",
                () -> printerButton.getBackgroundTintList().getDefaultColor() == Color.parseColor("#2E7D32"));
    }
}
