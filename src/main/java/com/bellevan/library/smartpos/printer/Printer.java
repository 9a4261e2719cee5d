/*
 * Wraps a device printing service behind one shared object whose public methods choose a binder
 * interface from ServiceManager.getDeviceModel(). Model 2 returns 21 for every call except
 * printMultiStringInLine and print, without contacting the service. Model 1 goes to the
 * IPrinterF100 helpers, and any other model goes to the IPrinter helpers. Each helper asks
 * ServiceManager for the matching service manager, wraps its printer binder with Stub.asInterface
 * and returns the service's int result unchanged. A missing manager or printer yields -536674303,
 * and a RemoteException is printed and mapped to -1 or -536674302 depending on the method; the
 * only shared state is the singleton and the Context it was first built with.
 */
package com.bellevan.library.smartpos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;
import com.bellevan.apiservice.aidl.printer.ColumnInfo;
import com.bellevan.apiservice.aidl.printer.IOnPrinterListener;
import com.bellevan.apiservice.aidl.printer.IOnPrinterListenerF100;
import com.bellevan.apiservice.aidl.printer.IPrinter;
import com.bellevan.apiservice.aidl.printer.IPrinterF100;
import com.bellevan.apiservice.aidl.printer.StatusPrinter;
import com.bellevan.apiservice.aidl.printer.StatusPrinterF100;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no binder or printer settings between calls: every helper looks up the service manager and
 * printer binder again. Font, alignment, spacing and caching state therefore live only on the
 * service side, and nothing here records which of them were set.
 */
public class Printer {
    /**
     * Created lazily under the class lock and never cleared. getInstance still returns null
     * whenever the service check fails, even after this field has been set.
     */
    private static Printer instance;
    /**
     * The Context from the first successful getInstance call. A later call with a different
     * Context does not replace it, and every helper passes this one to ServiceManager.
     */
    Context context;

    private Printer(Context context) {
        this.context = context;
    }

    public static Printer getInstance(Context context) {
        Printer printer;
        // Locking on the class makes the check-and-create step atomic, so two threads calling at
        // the same time get the same instance rather than two.
        synchronized (Printer.class) {
            // The service check runs on every call, not only the first one. When it fails the
            // caller gets null, so callers must null-check the result each time they fetch it.
            if (ServiceManager.checkServiceManager(context)) {
                if (instance == null) {
                    instance = new Printer(context);
                }
                // Returns the stored instance even when a different Context was passed this time;
                // that Context is dropped.
                printer = instance;
            } else {
                printer = null;
            }
        }
        return printer;
    }

    /**
     * Moves to x, y through the IPrinterF100 binder. A RemoteException here maps to -1, unlike
     * open or printStr, which use -536674302 for the same failure.
     */
    private int moveTo_F100(int x, int y) {
        try {
            // Fetched on each call rather than kept in a field, so a null result must be handled
            // here every time.
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                // -536674303 is the code used throughout this class for an absent service manager
                // or printer binder.
                return -536674303;
            }
            // Stub.asInterface returns null when getPrinter hands back a null binder, and the
            // following check turns that into the same code as a missing manager.
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printMoveTo(x, y);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same flow as moveTo_F100 against IServiceManager and IPrinter. This path serves every model
     * other than 1 and 2.
     */
    private int moveTo_F200(int x, int y) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printMoveTo(x, y);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Model 2 answers 21 before any lookup. The x and y values reach the selected helper without
     * any range check.
     */
    public int moveTo(int x, int y) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return moveTo_F100(x, y);
        }
        return moveTo_F200(x, y);
    }

    /**
     * Vertical output comes from asking the service to rotate the string by 90.0f. Nothing in this
     * class transforms the text itself.
     */
    private int printStrVertical_F100(String text) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            // The angle is fixed at 90.0f, so no other rotation is reachable through this class.
            return printer.printStrRotate(90.0f, text);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * IPrinter counterpart of printStrVertical_F100, with the same fixed 90.0f rotation and -1 on
     * RemoteException.
     */
    private int printStrVertical_F200(String text) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printStrRotate(90.0f, text);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The null check and the 2047-character cap sit here, so neither helper ever receives a null
     * or oversized string.
     */
    public int printStrVertical(String text) {
        // This check comes first, so on model 2 even a null string returns 21 rather than
        // -536674301.
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        // Example: a 2047-character string passes on to a helper; a 2048-character string returns
        // -536674301 on model 1 and on every model other than 2.
        if (text == null || text.length() > 2047) {
            return -536674301;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return printStrVertical_F100(text);
        }
        return printStrVertical_F200(text);
    }

    /**
     * Opens the printer through IPrinterF100. A RemoteException is reported as -536674302, the
     * code this class uses for binder failures in most of the open, close and printing helpers.
     */
    private int open_F100() {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.open();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    private int open_F200() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.open();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Nothing in this class requires open before printing or close afterwards. Any ordering
     * between these calls is left to the caller and the service.
     */
    public int open() {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return open_F100();
        }
        return open_F200();
    }

    /**
     * Column printing uses only the IPrinter interface; there is no IPrinterF100 variant. A
     * RemoteException here returns -1.
     */
    private int printMultiStringInLine_F200(List<ColumnInfo> textList) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printMultiStringInLine(textList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Model 1 is turned away with -536674303, the same code used for a missing binder. There is no
     * model-2 check, so model 2 falls through to the IPrinter path like any model other than 1.
     */
    public int printMultiStringInLine(List<PrinterColumnInfo> textList) {
        if (ServiceManager.getDeviceModel() == 1) {
            return -536674303;
        }
        // A null list returns 1 without a service call. An empty list is not rejected and still
        // reaches the service with zero columns.
        if (textList == null) {
            return 1;
        }
        // Each PrinterColumnInfo is copied field by field into the service's ColumnInfo type:
        // align mode, column space, column width and text. Example: a list [a, null, b] sends two
        // columns, a then b.
        List<ColumnInfo> serviceColumns = new ArrayList<>();
        for (PrinterColumnInfo columnInfo : textList) {
            // Null entries are skipped rather than rejected, so they never reach the service and
            // never cause an error code.
            if (columnInfo != null) {
                ColumnInfo serviceColumn = new ColumnInfo();
                serviceColumn.setAlignMode(columnInfo.getAlignMode());
                serviceColumn.setColumnSpace(columnInfo.getColumnSpace());
                serviceColumn.setColumnWidth(columnInfo.getColumnWidth());
                serviceColumn.setText(columnInfo.getText());
                serviceColumns.add(serviceColumn);
            }
        }
        return printMultiStringInLine_F200(serviceColumns);
    }

    /**
     * Forwards the text as given. The null and length checks for this path live only in printStr.
     */
    private int printStr_F100(String text) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printStr(text);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Text printing through IPrinter, with its own guards before the service lookup.
     */
    private int printStr_F200(String text) {
        // When reached from printStr these guards never trigger, because the dispatcher has
        // already rejected null and any length above 2047. They return different codes than the
        // dispatcher: 1 for an over-long string instead of -536674301.
        if (text == null) {
            return -536674301;
        }
        if (text.length() > 2047) {
            return 1;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printStr(text);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Model 2 returns 21 before validation. Otherwise a null or over-long string gets -536674301
     * on every model, and a valid string goes to the helper for model 1 or for the other models.
     */
    public int printStr(String text) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (text == null || text.length() > 2047) {
            return -536674301;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return printStr_F100(text);
        }
        return printStr_F200(text);
    }

    /**
     * Results arrive through an IOnPrinterListenerF100 stub whose onSuccess and onError forward to
     * the caller's callback. This method returns once the binder print call returns; the outcome
     * is known only through the callback.
     */
    private void print_F100(OnPrinterCallback onPrinterCallback) {
        // A null callback returns silently: nothing is submitted and no error is reported
        // anywhere.
        if (onPrinterCallback == null) {
            return;
        }
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager != null) {
                IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
                if (printer != null) {
                    // The anonymous stub captures onPrinterCallback, so the caller's object stays
                    // referenced for as long as the service holds the listener.
                    printer.print(new IOnPrinterListenerF100.Stub() {
                        public void onSuccess() throws RemoteException {
                            onPrinterCallback.onSuccess();
                        }

                        public void onError(int error) throws RemoteException {
                            onPrinterCallback.onError(error);
                        }
                    });
                    // Returning here keeps the fallback error below from running after a
                    // successful submit. That fallback fires only when the manager or printer is
                    // missing.
                    return;
                }
            }
            // With no return value available, a missing manager or printer is reported through the
            // callback as -536674303.
            onPrinterCallback.onError(-536674303);
        } catch (RemoteException e) {
            e.printStackTrace();
            // A RemoteException from getPrinter or print reaches the caller as
            // onError(-536674302), not as an exception.
            onPrinterCallback.onError(-536674302);
        }
    }

    /**
     * Mirrors print_F100 with the IPrinter and IOnPrinterListener types. The same two error codes
     * reach the callback.
     */
    private void print_F200(OnPrinterCallback onPrinterCallback) {
        if (onPrinterCallback == null) {
            return;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager != null) {
                IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
                if (printer != null) {
                    printer.print(new IOnPrinterListener.Stub() {
                        public void onSuccess() throws RemoteException {
                            onPrinterCallback.onSuccess();
                        }

                        public void onError(int error) throws RemoteException {
                            onPrinterCallback.onError(error);
                        }
                    });
                    return;
                }
            }
            onPrinterCallback.onError(-536674303);
        } catch (RemoteException e) {
            e.printStackTrace();
            onPrinterCallback.onError(-536674302);
        }
    }

    /**
     * There is no model-2 branch here, so model 2 takes the IPrinter path like any model other
     * than 1. Every result, including failures, comes back only through the callback.
     */
    public void print(OnPrinterCallback onPrinterCallback) {
        if (ServiceManager.getDeviceModel() == 1) {
            print_F100(onPrinterCallback);
        } else {
            print_F200(onPrinterCallback);
        }
    }

    /**
     * A negative line count returns 1 without a service call. Zero is accepted and forwarded to
     * the service.
     */
    private int feed_F100(int lines) {
        if (lines < 0) {
            return 1;
        }
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.feed(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Same guard as the IPrinterF100 variant: feed(-3) returns 1 and feed(0) reaches the service.
     */
    private int feed_F200(int lines) {
        if (lines < 0) {
            return 1;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.feed(lines);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * The negative-count guard lives inside each helper, after this model check. Model 2 therefore
     * returns 21 even for a negative count.
     */
    public int feed(int lines) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return feed_F100(lines);
        }
        return feed_F200(lines);
    }

    /**
     * Forwards startCaching with no arguments. Nothing in this class tracks whether caching has
     * been started or pairs this call with another.
     */
    private int startCaching_F100() {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.startCaching();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * IPrinter counterpart of startCaching_F100; a RemoteException here likewise returns
     * -536674302.
     */
    private int startCaching_F200() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.startCaching();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Returns the service result unchanged. Callers see the service's own codes mixed with
     * -536674303 and -536674302 from the helpers.
     */
    public int startCaching() {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return startCaching_F100();
        }
        return startCaching_F200();
    }

    /**
     * Only models other than 1 and 2 reach the service; both of those models return 21. The type
     * and mode values are forwarded unchecked, and a RemoteException gives -1.
     */
    public int detectBlackMark(int type, int mode) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.detectBlackMark(type, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Calls usedPaperLenManage with a first argument of 0 and a one-element array that receives
     * the value. A nonzero status becomes -1, and the array is then ignored.
     */
    private int getUsedPaperLenManage_F100() {
        // The array starts at 0 and is read only after a zero status, so a failed call never
        // returns its contents.
        int[] usedPaper = new int[1];
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            // Example: status 0 with usedPaper[0] set to 1200 returns 1200; any other status
            // returns -1 whatever the array holds.
            if (printer.usedPaperLenManage(0, usedPaper) != 0) {
                return -1;
            }
            return usedPaper[0];
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Same protocol as getUsedPaperLenManage_F100 against IPrinter: first argument 0, a
     * one-element result array, and -1 on any nonzero status or RemoteException.
     */
    private int getUsedPaperLenManage_F200() {
        int[] usedPaper = new int[1];
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            if (printer.usedPaperLenManage(0, usedPaper) != 0) {
                return -1;
            }
            return usedPaper[0];
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * One int carries either the value or a code. Model 2 yields 21, and failures yield -1 or
     * -536674303, so these share a range with the returned value.
     */
    public int getUsedPaperLenManage() {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return getUsedPaperLenManage_F100();
        }
        return getUsedPaperLenManage_F200();
    }

    /**
     * Closes through IPrinterF100. A RemoteException maps to -536674302, as in open_F100.
     */
    private int close_F100() {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.close();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    private int close_F200() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.close();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Leaves the singleton and its Context in place; only the service receives the close call.
     */
    public int close() {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return close_F100();
        }
        return close_F200();
    }

    /**
     * Passes the Bundle to the service untouched. Of its keys, only size is inspected, and that
     * happens in setFont.
     */
    private int setFont_F100(Bundle font) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setFont(font);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    private int setFont_F200(Bundle font) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setFont(font);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * The font Bundle must not be null on models other than 2, since getInt is called on it before
     * dispatch. On model 2 the method returns 21 before touching it.
     */
    public int setFont(Bundle font) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        // Bundle.getInt gives 0 for a missing size key, so a Bundle without that key passes.
        // Example: size 400 returns 1 and size 380 is forwarded.
        if (font.getInt("size") > 380) {
            return 1;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return setFont_F100(font);
        }
        return setFont_F200(font);
    }

    /**
     * The status value is forwarded as is. A RemoteException gives -1 for this setter, whereas
     * setFont uses -536674302.
     */
    private int setFontStatus_F100(int status) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setFontStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * IPrinter counterpart of setFontStatus_F100, with the same -1 on RemoteException.
     */
    private int setFontStatus_F200(int status) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setFontStatus(status);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The status value is not checked at any level here; the selected helper passes it straight to
     * the service.
     */
    public int setFontStatus(int status) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return setFontStatus_F100(status);
        }
        return setFontStatus_F200(status);
    }

    /**
     * The alignStyle value is not range-checked, so any int reaches the service. A RemoteException
     * returns -536674302.
     */
    private int setAlignStyle_F100(int alignStyle) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setAlignStyle(alignStyle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * IPrinter counterpart of setAlignStyle_F100, with the same forwarding and the same
     * RemoteException code.
     */
    private int setAlignStyle_F200(int alignStyle) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setAlignStyle(alignStyle);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int setAlignStyle(int alignStyle) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return setAlignStyle_F100(alignStyle);
        }
        return setAlignStyle_F200(alignStyle);
    }

    /**
     * The data and size values are forwarded without checks at this level or in printQRCode,
     * including a null array. A RemoteException gives -536674302.
     */
    private int printQRCode_F100(byte[] data, int size) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printQRCode(data, size);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * IPrinter counterpart of printQRCode_F100 with identical forwarding and error mapping.
     */
    private int printQRCode_F200(byte[] data, int size) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printQRCode(data, size);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int printQRCode(byte[] data, int size) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return printQRCode_F100(data, size);
        }
        return printQRCode_F200(data, size);
    }

    /**
     * Takes its QR settings from a Bundle instead of a single size. A RemoteException gives -1
     * here, unlike printQRCode's -536674302.
     */
    private int printQRCodeEx_F100(byte[] data, Bundle qr_param) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printQRCodeEx(data, qr_param);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * IPrinter counterpart of printQRCodeEx_F100. The Bundle is passed through without reading any
     * of its keys.
     */
    private int printQRCodeEx_F200(byte[] data, Bundle qrParm) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printQRCodeEx(data, qrParm);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Unlike setFont, no key of the parameter Bundle is examined before dispatch.
     */
    public int printQRCodeEx(byte[] data, Bundle qrParm) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return printQRCodeEx_F100(data, qrParm);
        }
        return printQRCodeEx_F200(data, qrParm);
    }

    /**
     * The Bitmap is a Parcelable argument of the binder call, so it is parcelled for the service
     * process. No null or size check happens here.
     */
    private int printBmp_F100(Bitmap bmp) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printBmp(bmp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * IPrinter counterpart of printBmp_F100; a RemoteException returns -536674302.
     */
    private int printBmp_F200(Bitmap bmp) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printBmp(bmp);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * The bmp argument is forwarded to the selected helper without any check on this path.
     */
    public int printBmp(Bitmap bmp) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return printBmp_F100(bmp);
        }
        return printBmp_F200(bmp);
    }

    /**
     * Sends three strings in the given order with one fontMode and one alignStyle. Unlike
     * printStr, none of the strings is null- or length-checked, and a RemoteException returns -1.
     */
    private int printThreeStrInOneLine_F100(int fontMode, int alignStyle, String aligLeftStr, String aligCenterStr, String aligRightStr) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printThreeStrInOneLine(fontMode, alignStyle, aligLeftStr, aligCenterStr, aligRightStr);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * IPrinter counterpart of printThreeStrInOneLine_F100, with the same argument order and the
     * same -1 on RemoteException.
     */
    private int printThreeStrInOneLine_F200(int fontMode, int alignStyle, String aligLeftStr, String aligCenterStr, String aligRightStr) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.printThreeStrInOneLine(fontMode, alignStyle, aligLeftStr, aligCenterStr, aligRightStr);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * All five arguments reach the chosen helper unchanged. Only model 2 returns early, with 21.
     */
    public int printThreeStrInOneLine(int fontMode, int alignStyle, String aligLeftStr, String aligCenterStr, String aligRightStr) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return printThreeStrInOneLine_F100(fontMode, alignStyle, aligLeftStr, aligCenterStr, aligRightStr);
        }
        return printThreeStrInOneLine_F200(fontMode, alignStyle, aligLeftStr, aligCenterStr, aligRightStr);
    }

    /**
     * The wordSpace and lineSpace values go to the service in that order with no range check. A
     * RemoteException returns -536674302.
     */
    private int setSpace_F100(int wordSpace, int lineSpace) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setSpace(wordSpace, lineSpace);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * IPrinter counterpart of setSpace_F100, with the same argument order and error mapping.
     */
    private int setSpace_F200(int wordSpace, int lineSpace) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setSpace(wordSpace, lineSpace);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int setSpace(int wordSpace, int lineSpace) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return setSpace_F100(wordSpace, lineSpace);
        }
        return setSpace_F200(wordSpace, lineSpace);
    }

    /**
     * The left and right values are forwarded in that order, without checking that either is
     * non-negative or that they fit the paper.
     */
    private int setMargin_F100(int left, int right) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setMargin(left, right);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * IPrinter counterpart of setMargin_F100; a RemoteException returns -536674302.
     */
    private int setMargin_F200(int left, int right) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setMargin(left, right);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int setMargin(int left, int right) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return setMargin_F100(left, right);
        }
        return setMargin_F200(left, right);
    }

    /**
     * The gray value is forwarded unchecked, and getStatus later reads a gray field back from the
     * service. A RemoteException returns -536674302.
     */
    private int setGray_F100(int gray) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setGray(gray);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * IPrinter counterpart of setGray_F100 with the same forwarding and error code.
     */
    private int setGray_F200(int gray) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setGray(gray);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    public int setGray(int gray) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return setGray_F100(gray);
        }
        return setGray_F200(gray);
    }

    /**
     * The boolean is forwarded unchanged. A RemoteException yields -1, as with the other boolean
     * setter, setBckColor.
     */
    private int setDoubleStatus_F100(boolean use) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setDoubleStatus(use);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * IPrinter counterpart of setDoubleStatus_F100, with the same -1 on RemoteException.
     */
    private int setDoubleStatus_F200(boolean use) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setDoubleStatus(use);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setDoubleStatus(boolean use) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return setDoubleStatus_F100(use);
        }
        return setDoubleStatus_F200(use);
    }

    /**
     * Forwards the flag to setBckColor on the service. A RemoteException returns -1.
     */
    private int setBckColor_F100(boolean use) {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinterF100 printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setBckColor(use);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * IPrinter counterpart of setBckColor_F100; it behaves the same apart from the interface used.
     */
    private int setBckColor_F200(boolean use) {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            IPrinter printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            return printer.setBckColor(use);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setBckColor(boolean use) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return setBckColor_F100(use);
        }
        return setBckColor_F200(use);
    }

    /**
     * Fills the caller's PrintStatus from a fresh StatusPrinterF100 that the service writes into.
     * Gray, paper presence and temperature are copied only when the service returns 0.
     */
    private int getStatus_F100(PrintStatus status) {
        IPrinterF100 printer;
        // A null target returns 1 before any service lookup.
        if (status == null) {
            return 1;
        }
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            printer = IPrinterF100.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            StatusPrinterF100 printerStatus = new StatusPrinterF100();
            int ret = printer.getStatus(printerStatus);
            // A nonzero result returns at once, so the caller's PrintStatus keeps its previous
            // values.
            if (ret != 0) {
                return ret;
            }
            status.setmGray(printerStatus.getmGray());
            status.setmIsHavePaper(printerStatus.getmIsHavePaper());
            status.setmTemperature(printerStatus.getmTemperature());
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Same as getStatus_F100 but also copies the low-battery flag. On the model-1 path that flag
     * is never set, so it keeps whatever value the PrintStatus already held.
     */
    private int getStatus_F200(PrintStatus status) {
        IPrinter printer;
        if (status == null) {
            return 1;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(this.context);
            if (serviceManager == null) {
                return -536674303;
            }
            printer = com.bellevan.apiservice.aidl.printer.IPrinter.Stub.asInterface(serviceManager.getPrinter());
            if (printer == null) {
                return -536674303;
            }
            StatusPrinter printerStatus = new StatusPrinter();
            int ret = printer.getStatus(printerStatus);
            // As on the other path, a failed query leaves every field of the caller's object
            // untouched.
            if (ret != 0) {
                return ret;
            }
            status.setmGray(printerStatus.getmGray());
            status.setmIsHavePaper(printerStatus.getmIsHavePaper());
            status.setmTemperature(printerStatus.getmTemperature());
            // Only this path copies the low-battery value.
            status.setmIsLowBattery(printerStatus.getmIsLowBaterry());
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * Model 2 returns 21 and leaves status unchanged. The fields are filled only when the result
     * is 0, so callers should check for 0 before reading them.
     */
    public int getStatus(PrintStatus status) {
        if (ServiceManager.getDeviceModel() == 2) {
            return 21;
        }
        if (ServiceManager.getDeviceModel() == 1) {
            return getStatus_F100(status);
        }
        return getStatus_F200(status);
    }
}
