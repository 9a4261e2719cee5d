package fert.goi.dbt.PrinterUSBsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import com.bellevan.library.smartpos.servicemanager.ServiceManager;
import com.cylalix.smartpos.tysmartposapi.ITYSmartPosApi;
import com.meltatia.POSTerminal;
import com.meltatia.sdk.printer.impl.PrinterDeviceImpl;
import com.pos.sdk.DevicesFactory;
import com.pos.sdk.printer.POIPrinterManager;
import com.renratra.printservice.AidlPrint;
import com.telpo.tps550.api.printer.UsbThermalPrinter;
import com.zenvotec.sdk.api.ISdkServiceManager;
import com.zenvotec.sdk.api.printer.IPrinterBinderService;
import com.zenvotec.sdk.api.printer.IPrinterCallback;

import fert.goi.dbt.POSdevices.Access.AccessPrinterActivity;
import fert.goi.dbt.POSdevices.Mantra.MantraNewActivity2;
import fert.goi.dbt.POSdevices.Renratra.EvolteModel2Activity;
import fert.goi.dbt.POSdevices.Renratra.RenratraPrinterActivity;
import fert.goi.dbt.PrinterUSBreports.PrintUSBActivityReports;
import fert.goi.dbt.R;
import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;
import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SetDataSaleEntered;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import woyou.aidlservice.jiuiv5.IWoyouService;

/** The "USB" print button on a POS terminal: Build.MODEL picks the terminal's own printer. */
@RunWith(RobolectricTestRunner.class)
public class PosPrinterRoutingTest {

    /**
     * Every bill built from the buyerName extra contains this line, so finding it identifies the
     * bill on any printer.
     */
    private static final String BUYER = "Buyer Name: Ramesh Kumar";
    private final Application app = RuntimeEnvironment.getApplication();

    private PrintUSBActivitySale printSaleOn(String model) {
        // The model is set before the screen is built, so the screen sees it during setup.
        ShadowBuild.setModel(model);
        ArrayList<SetDataSaleEntered> items = new ArrayList<>();
        // One sale line, whose total of 533.00 matches the TotalAmountDouble extra.
        items.add(new SetDataSaleEntered("Urea 45 Kg", "2", "2 Bag", "266.50", "533.00", "1", "0", "45"));
        Intent sale = new Intent(app, PrintUSBActivitySale.class)
                .putExtra("FromActivity", "SoilHealthCard").putExtra("mDataList", items)
                .putExtra("buyerName", "Ramesh Kumar").putExtra("buyerAddress", "Guntur")
                .putExtra("invoiceNumber", "INV-77").putExtra("saleTypeId", "1").putExtra("paymentMode", "Cash")
                .putExtra("TotalAmountDouble", 533.0);
        // setup() takes the screen through create, start and resume, so any printing or handoff it
        // does on start has happened when this returns.
        return Robolectric.buildActivity(PrintUSBActivitySale.class, sale).setup().get();
    }

    /** The vendor screen the sale screen handed the bill to. */
    private Intent handedTo(Activity sale, Class<?> vendorScreen) {
        // The handoff must name the vendor screen, carry the bill text, and finish the sale screen
        // so it leaves the back stack.
        Intent next = shadowOf(sale).getNextStartedActivity();
        assertEquals(vendorScreen.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("key_bill").contains(BUYER));
        assertTrue(sale.isFinishing());
        return next;
    }

    /**
     * Registers the given binder as the answer to a bindService call whose intent has this action
     * and package, which must match the intent the vendor code builds.
     */
    private void bindStandIn(String action, String pkg, IBinder service) {
        Intent intent = new Intent().setAction(action).setPackage(pkg);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(pkg, "Service"), service);
    }

    private static String last(List<String> printed) {
        return printed.get(printed.size() - 1);
    }

    @Test
    public void onlyKnownTerminalModelsUseAVendorPrinter() {
        // A model no branch recognises falls through to the USB path, which finds no device, shows
        // a toast and keeps the screen open.
        PrintUSBActivitySale screen = printSaleOn("Pixel 7");
        assertEquals("No USB Device Connected", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void mobiOceanPrintsOnTheTelpoPrinter() {
        // This model prints directly, and the sale screen finishes once the bill is printed.
        assertTrue(printSaleOn("TPS900").isFinishing());
        assertTrue(last(UsbThermalPrinter.printedTexts()).contains(BUYER));
    }

    @Test
    public void visionTekPrintsTheBillAsAnImage() {
        int before = PrinterDeviceImpl.getInstance().printedImages().size();
        printSaleOn("VA 21");
        List<Bitmap> images = PrinterDeviceImpl.getInstance().printedImages();
        assertEquals(before + 1, images.size());
        // The bill image is asserted to be 384 pixels wide, followed by a text print of three
        // newlines.
        assertEquals(384, images.get(images.size() - 1).getWidth());
        assertEquals("\n\n\n", last(PrinterDeviceImpl.getInstance().printedTexts()));
    }

    /** The VisionTek terminal reports a device as present exactly when it can hand one out. */
    @Test
    public void visionTekTerminalReportsTheAdvancedPinPadItHandsOut() {
        // A device the terminal hands out must also be reported as present, checked here for the
        // advanced pin pad.
        POSTerminal terminal = POSTerminal.getInstance(app);
        assertTrue(terminal.getDevice(POSTerminal.DEVICE_NAME_ADVANCE_PINPAD) != null);
        assertTrue(terminal.isDeviceExist(POSTerminal.DEVICE_NAME_ADVANCE_PINPAD));
    }

    @Test
    public void mantraPrintsThroughThePosSdk() {
        // The Mantra screen prints through the SDK printer as soon as it is set up, then finishes.
        Intent mantra = handedTo(printSaleOn("MVYOM7"), MantraNewActivity2.class);
        MantraNewActivity2 screen = Robolectric.buildActivity(MantraNewActivity2.class, mantra).setup().get();
        assertTrue(last(DevicesFactory.printer().printedPages()).contains(BUYER));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oasysPrintsThroughThePoiPrinterManager() {
        // This model prints from the sale screen itself, with no vendor screen in between.
        printSaleOn("P10");
        assertTrue(last(POIPrinterManager.printedPages()).contains(BUYER));
    }

    @Test
    public void analogicsPrintsThroughTheSmartPosApi() {
        printSaleOn("P30");
        assertTrue(last(ITYSmartPosApi.get(app).printedTexts()).contains(BUYER));
    }

    @Test
    public void accessPrintsLineByLineOnTheServicePrinter() {
        // The vendor screen is told which screen sent it, through "activity_from".
        Intent access = handedTo(printSaleOn("Apos A20"), AccessPrinterActivity.class);
        assertEquals("PrintUSBActivitySale", access.getStringExtra("activity_from"));
        Robolectric.buildActivity(AccessPrinterActivity.class, access).setup();
        // The bill is printed line by line, so the buyer line is expected to end with a space and
        // a newline.
        assertTrue(last(ServiceManager.printer().printedPages()).contains(BUYER + " \n"));
    }

    @Test
    public void quickPayPrintsOnceItsPrinterServiceIsBound() {
        IWoyouService.StandInPrinter service = new IWoyouService.StandInPrinter();
        bindStandIn("woyou.aidlservice.jiuiv5.IWoyouService", "woyou.aidlservice.jiuiv5", service);
        assertTrue(printSaleOn("P2-Quickpay").isFinishing());
        // The sale screen finishes at once; the print itself only happens when the posted service
        // connection runs, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.printedText().contains(BUYER));
    }

    @Test
    public void uniPosPrintsTheBillImageThroughItsPrintService() {
        AidlPrint.StandInPrinter service = new AidlPrint.StandInPrinter();
        // The same looper idling as above is needed after the vendor screen starts, because the
        // bill image is sent once the bound service connects.
        bindStandIn("com.renratra.service.printservice", "com.renratra.sdkservice", service);
        Intent uniPos = handedTo(printSaleOn("UniPOS A5"), RenratraPrinterActivity.class);
        RenratraPrinterActivity screen = Robolectric.buildActivity(RenratraPrinterActivity.class, uniPos).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.printedImages().size());
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void evoltePrintsARasterWhenReceiptIsTapped() {
        // Native graphics mode makes the bill bitmap really drawn, so the raster that reaches the
        // printer has pixels to check.
        ISdkServiceManager.StandInService service = new ISdkServiceManager.StandInService();
        bindStandIn("com.zenvotec.sdk.service.SDK_SERVICE", "com.zenvotec.sdk.service", service);
        Intent evolte = handedTo(printSaleOn("AF930"), EvolteModel2Activity.class);
        EvolteModel2Activity screen = Robolectric.buildActivity(EvolteModel2Activity.class, evolte).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is printed until Receipt is tapped, and it is only tapped after the service has
        // connected on the idled looper.
        screen.findViewById(R.id.button_Receipt).performClick();
        List<IPrinterBinderService.StandInPrinter.Raster> printed = service.printer.printedImages();
        assertEquals(1, printed.size());
        IPrinterBinderService.StandInPrinter.Raster raster = printed.get(0);
        // Each row packs 8 pixels per byte, rounded up: a width of 10 needs 2 bytes per row, so 10
        // by 3 pixels gives 6 bytes.
        assertEquals((raster.width + 7) / 8 * raster.height, raster.data.length);
        boolean inked = false;
        // At least one non-zero byte shows the raster is not blank.
        for (byte b : raster.data) inked |= b != 0;
        assertTrue(inked);
    }

    /** The service prints but never answers: the Receipt tap must return by itself (a watchdog interrupts it at 30 s). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void evolteReceiptDoesNotWaitForeverForThePrinterService() throws Exception {
        // A service whose printer records the image but never reports a result back to the screen.
        ISdkServiceManager.StandInService service = new ISdkServiceManager.StandInService() {
            final IPrinterBinderService.StandInPrinter silent = new IPrinterBinderService.StandInPrinter() {
                @Override
                public void printBitmap(int offset, byte[] data, int width, int height,
                                        IPrinterCallback callback) throws RemoteException {
                    // The callback passed on has an empty onResult, so the screen's own callback
                    // never hears back.
                    super.printBitmap(offset, data, width, height, new IPrinterCallback.Stub() {
                        @Override
                        public void onResult(int i, String s, int i1) {
                        }
                    });
                }
            };

            @Override
            public IBinder getService(int serviceId) {
                // Any service id gets the silent printer, which is why getService(3) below returns
                // the same instance.
                return silent;
            }
        };
        bindStandIn("com.zenvotec.sdk.service.SDK_SERVICE", "com.zenvotec.sdk.service", service);
        Intent evolte = handedTo(printSaleOn("AF930"), EvolteModel2Activity.class);
        EvolteModel2Activity screen = Robolectric.buildActivity(EvolteModel2Activity.class, evolte).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread main = Thread.currentThread();
        CountDownLatch clicked = new CountDownLatch(1);
        // If the tap has not returned within 30 seconds, the watchdog interrupts the test thread
        // so a blocked wait can end instead of hanging the run.
        Thread watchdog = new Thread(() -> {
            try {
                if (!clicked.await(30, TimeUnit.SECONDS)) main.interrupt();
            } catch (InterruptedException ignored) {
            }
        });
        watchdog.start();
        long start = System.nanoTime();
        screen.findViewById(R.id.button_Receipt).performClick();
        // Counting down lets the watchdog's await return true, so it exits without interrupting.
        clicked.countDown();
        // The tap must have returned in under 30 seconds, while the image must still have been
        // printed once.
        assertTrue(TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - start) < 30);
        assertEquals(1, ((IPrinterBinderService.StandInPrinter) service.getService(3)).printedImages().size());
    }

    /** An mTerminal00 with a USB printer attached whose permission the user has not given yet. */
    private static void attachUsbPrinter(Context context) {
        // The device is built with a serial reader that answers "1", so it can be added to the USB
        // manager's device list.
        UsbDevice printer = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0483, 0x5720, 7, 1, 2, "POS", "Printer",
                "1.0", new UsbConfiguration[0], "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        // The false flag marks the device as present but without permission, so the screen must
        // ask the user for it.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(printer, false);
        ShadowBuild.setModel("mTerminal00");
    }

    /** The user answers the permission dialog with "deny": Print stays disabled. */
    private void denyUsbPermission(Activity screen) {
        screen.findViewById(R.id.buttonConnect).performClick();
        // The broadcast's action is the app's package name, and its permission flag of false plays
        // the user's denial.
        app.sendBroadcast(new Intent(app.getPackageName()).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        // Idling delivers the broadcast to the screen's receiver before the Print button is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.buttonPrint).isEnabled());
    }

    @Test
    public void saleKeepsPrintOffWhenUsbPermissionIsDenied() {
        attachUsbPrinter(app);
        denyUsbPermission(printSaleOn("mTerminal00"));
    }

    @Test
    public void reportsKeepPrintOffWhenUsbPermissionIsDenied() {
        attachUsbPrinter(app);
        // An empty stock list is enough, since only the connect and permission steps are
        // exercised.
        Intent report = new Intent(app, PrintUSBActivityReports.class)
                .putExtra("mDataList", new ArrayList<SetDataStockTodayReport>())
                .putExtra("FromActivity", "FertilizerStockTodayReport");
        denyUsbPermission(Robolectric.buildActivity(PrintUSBActivityReports.class, report).setup().get());
    }
}
