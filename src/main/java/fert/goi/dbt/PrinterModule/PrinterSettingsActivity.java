/*
 * Runs a Bluetooth printer settings screen on top of the shared PrinterManager singleton. onCreate
 * sets up the manager and registers this activity as its listener, so connection-state changes and
 * messages arrive in onStateChanged and onMessage, which repaint the status card; onDestroy
 * unregisters. The paired-device rows are rebuilt from PrinterManager.bondedDevices() on every
 * resume, refresh, switch toggle and permission grant, filtered by the show-all switch. A row tap
 * goes through onDeviceTap, doConnect and ensurePermsThen before pm.connect is called. Actions
 * that need Bluetooth permissions wait in pendingAfterPerms and are replayed from
 * onRequestPermissionsResult once all requested permissions are granted.
 */
package fert.goi.dbt.PrinterModule;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fert.goi.dbt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Central place for everything Bluetooth printer.
 *
 *   • Lists paired Bluetooth devices (tap to connect; toggle to show *all*
 *     paired devices instead of only printer-class ones).
 *   • Big connection-status banner + last device.
 *   • Manual permission request before paired devices are listed.
 *   • Bluetooth diagnostics: adapter present, on, permission granted.
 *   • Paper-width radio (58 / 80 mm).
 *   • Test-print + reconnect + disconnect + forget-printer actions live
 *     in an overflow on the status card.
 */
public class PrinterSettingsActivity extends AppCompatActivity implements PrinterManager.Listener {

    /**
     * The two request codes keep the permission prompt result (onRequestPermissionsResult) apart
     * from the enable-Bluetooth dialog result (onActivityResult); they only need to differ from
     * each other.
     */
    private static final int REQ_BT_PERMS = 9011;
    private static final int REQ_ENABLE_BT = 9012;

    /**
     * Obtained in onCreate; this activity is added as a listener there and removed in onDestroy,
     * so manager callbacks stop writing to views after destruction.
     */
    private PrinterManager pm;

    // Status card
    private TextView     tvStatusBig;
    private TextView     tvStatusName;
    private TextView     tvStatusMac;
    private TextView     tvStatusError;
    private ImageView    ivStatusIcon;
    private ImageView    btnOverflow;

    // Diagnostics
    private TextView     tvBtSupport;
    private TextView     tvBtEnabled;
    private TextView     tvPerms;

    // Device info
    private TextView     tvDeviceInfo;
    private TextView     tvPosFlag;

    // Paper width
    private RadioGroup   rgPaper;
    private RadioButton  rb58;
    private RadioButton  rb80;

    // Paired devices listing
    private LinearLayout llDevices;
    private TextView     tvNoDevices;
    private Switch       swShowAll;
    /**
     * Starts true, so every bonded device is listed until the switch is turned off, after which
     * only devices accepted by isPrinterClass appear. onDeviceTap also reads it to decide whether
     * to confirm a non-printer tap.
     */
    private boolean      showAllDevices = true;

    /**
     * Holds at most one deferred action: a second ensurePermsThen before the prompt returns
     * replaces the first. It is cleared only when run, so after a denial it stays set and runs on
     * a later grant.
     */
    private Runnable pendingAfterPerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_settings);

        // init must run before get(); the application context, not the activity, is handed over.
        PrinterManager.init(getApplicationContext());
        pm = PrinterManager.get();

        // Views must be bound before the listener is added and before onStateChanged below,
        // because both write to these fields.
        bindViews();
        pm.addListener(this);

        applyPaperRadio();
        refreshDiagnostics();

        // The list is filled now only if permissions are already held; otherwise the prompt is
        // shown and onRequestPermissionsResult fills it after a grant, with no pending action to
        // run.
        if (BluetoothPermissionHelper.hasAll(this)) {
            refreshDeviceList();
        } else {
            BluetoothPermissionHelper.request(this, REQ_BT_PERMS);
        }
        // Paints the status card from the manager's current state instead of waiting for a
        // callback; only CONNECTED or DISCONNECTED can come from this call.
        onStateChanged(pm.isConnected() ? PrinterManager.State.CONNECTED
                                        : PrinterManager.State.DISCONNECTED,
                       pm.getConnectedName(), pm.getConnectedMac());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerun on every resume so changes made in system settings, such as pairing a printer or
        // switching the adapter on, show up on return.
        refreshDiagnostics();
        refreshDeviceList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pm.removeListener(this);
    }

    /* --------------------------- View binding --------------------------- */

    private void bindViews() {
        tvStatusBig   = findViewById(R.id.ps_tv_status_big);
        tvStatusName  = findViewById(R.id.ps_tv_status_name);
        tvStatusMac   = findViewById(R.id.ps_tv_status_mac);
        tvStatusError = findViewById(R.id.ps_tv_status_error);
        ivStatusIcon  = findViewById(R.id.ps_iv_status_icon);
        btnOverflow   = findViewById(R.id.ps_btn_overflow);

        tvBtSupport = findViewById(R.id.ps_tv_bt_support);
        tvBtEnabled = findViewById(R.id.ps_tv_bt_enabled);
        tvPerms     = findViewById(R.id.ps_tv_perms);

        tvDeviceInfo = findViewById(R.id.ps_tv_device_info);
        tvPosFlag    = findViewById(R.id.ps_tv_pos_flag);

        rgPaper = findViewById(R.id.ps_rg_paper);
        rb58    = findViewById(R.id.ps_rb_58);
        rb80    = findViewById(R.id.ps_rb_80);

        llDevices   = findViewById(R.id.ps_ll_devices);
        tvNoDevices = findViewById(R.id.ps_tv_no_devices);
        swShowAll   = findViewById(R.id.ps_sw_show_all);

        // Refresh repeats the onCreate logic: diagnostics always, then the list or a permission
        // prompt.
        findViewById(R.id.ps_btn_refresh).setOnClickListener(v -> {
            refreshDiagnostics();
            if (BluetoothPermissionHelper.hasAll(PrinterSettingsActivity.this)) {
                refreshDeviceList();
            } else {
                BluetoothPermissionHelper.request(PrinterSettingsActivity.this, REQ_BT_PERMS);
            }
        });
        findViewById(R.id.ps_btn_open_bt_settings).setOnClickListener(v ->
                openSystemBluetoothSettings());
        findViewById(R.id.ps_btn_test_print).setOnClickListener(v -> testPrint());

        btnOverflow.setOnClickListener(this::showOverflow);

        rgPaper.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the 80 mm button maps to 58 mm.
            ReceiptBuilder.PaperWidth w = (checkedId == R.id.ps_rb_80)
                    ? ReceiptBuilder.PaperWidth.MM_80
                    : ReceiptBuilder.PaperWidth.MM_58;
            pm.setPaperWidth(w);
        });

        // The initial state is set before the listener is attached, so setting it triggers no
        // extra refresh.
        swShowAll.setChecked(showAllDevices);
        swShowAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showAllDevices = isChecked;
            refreshDeviceList();
        });
    }

    /**
     * Runs after bindViews has attached the radio listener, so checking a button here calls
     * pm.setPaperWidth with the value just read back.
     */
    private void applyPaperRadio() {
        if (pm.getPaperWidth() == ReceiptBuilder.PaperWidth.MM_80) rb80.setChecked(true);
        else rb58.setChecked(true);
    }

    /* --------------------------- Status card --------------------------- */

    @Override
    public void onStateChanged(PrinterManager.State state, String name, String address) {
        // CONNECTING is tested first, then CONNECTED and ERROR; any other state, DISCONNECTED
        // included, falls through to NOT CONNECTED.
        boolean ok = (state == PrinterManager.State.CONNECTED);
        boolean err = (state == PrinterManager.State.ERROR);
        if (state == PrinterManager.State.CONNECTING) {
            tvStatusBig.setText("CONNECTING…");
            tvStatusBig.setTextColor(Color.parseColor("#F9A825"));
            ivStatusIcon.setImageResource(android.R.drawable.stat_sys_data_bluetooth);
        } else if (ok) {
            tvStatusBig.setText("CONNECTED");
            tvStatusBig.setTextColor(Color.parseColor("#2E7D32"));
            ivStatusIcon.setImageResource(android.R.drawable.presence_online);
        } else if (err) {
            tvStatusBig.setText("ERROR");
            tvStatusBig.setTextColor(Color.parseColor("#C62828"));
            ivStatusIcon.setImageResource(android.R.drawable.stat_notify_error);
        } else {
            tvStatusBig.setText("NOT CONNECTED");
            tvStatusBig.setTextColor(Color.parseColor("#757575"));
            ivStatusIcon.setImageResource(android.R.drawable.presence_offline);
        }
        // A null or empty name or address from the callback falls back to the last saved printer.
        // For example, a DISCONNECTED call with null values still shows the last device; the dash
        // appears only when neither value is known.
        String displayName = (name != null && name.length() > 0) ? name : pm.getLastName();
        String displayMac  = (address != null && address.length() > 0) ? address : pm.getLastAddress();
        tvStatusName.setText(displayName == null ? "—" : displayName);
        tvStatusMac.setText(displayMac == null ? "" : displayMac);
        // Every state change hides the error line, so text set by onMessage lasts only until the
        // next state update.
        tvStatusError.setVisibility(View.GONE);
        // The overflow actions (test print, reconnect, disconnect, forget) are reachable only
        // while CONNECTED.
        btnOverflow.setVisibility(ok ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessage(String message) {
        if (TextUtils.isEmpty(message)) return;
        toast(message);
        // A keyword match on the lower-cased text decides whether the message also goes to the
        // error line. For example, "Connection failed" contains "fail" and is shown there, while a
        // message with none of the words is only toasted.
        String lower = message.toLowerCase();
        if (lower.contains("fail") || lower.contains("error") ||
            lower.contains("denied") || lower.contains("not connected") ||
            lower.contains("not supported") || lower.contains("turn on bluetooth") ||
            lower.contains("permission")) {
            tvStatusError.setText(message);
            tvStatusError.setVisibility(View.VISIBLE);
        }
    }

    private void showOverflow(View anchor) {
        // Item ids 1 to 4 are local to this menu and matched in the switch below; any other id
        // returns false.
        PopupMenu pop = new PopupMenu(this, anchor);
        pop.getMenu().add(0, 1, 0, "Test print");
        pop.getMenu().add(0, 2, 0, "Reconnect");
        pop.getMenu().add(0, 3, 0, "Disconnect");
        pop.getMenu().add(0, 4, 0, "Forget printer");
        pop.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1: testPrint(); return true;
                case 2:
                    // Reconnect needs a saved address; the autoConnect call itself still waits for
                    // permissions.
                    if (pm.getLastAddress() == null) {
                        Toast.makeText(this, "No saved printer", Toast.LENGTH_SHORT).show();
                    } else {
                        ensurePermsThen(() -> pm.autoConnect());
                    }
                    return true;
                case 3: pm.disconnect(); return true;
                case 4:
                    // The saved printer is cleared before the disconnect is issued.
                    pm.clearLast();
                    pm.disconnect();
                    Toast.makeText(this, "Saved printer forgotten", Toast.LENGTH_SHORT).show();
                    return true;
            }
            return false;
        });
        pop.show();
    }

    private void testPrint() {
        // Printing is attempted only on a live connection; otherwise the user is pointed at the
        // device list.
        if (!pm.isConnected()) {
            Toast.makeText(this, "Not connected. Tap a paired device to connect.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result message is toasted whatever the success flag is.
        pm.print(fert.goi.dbt.PrinterModule.ReceiptFormatter.buildTestPage(),
                (ok, m) -> Toast.makeText(getApplicationContext(), m, Toast.LENGTH_SHORT).show());
    }

    /* --------------------------- Diagnostics --------------------------- */

    private void refreshDiagnostics() {
        // All four checks are recomputed on each call, so this can be rerun freely after any
        // permission, adapter or resume event.
        boolean support  = PrinterManager.isBluetoothAvailable();
        boolean enabled  = PrinterManager.isBluetoothEnabled();
        boolean perms    = BluetoothPermissionHelper.hasAll(this);
        boolean posFlag  = PosDeviceDetector.isKnownPosDevice();

        tvBtSupport.setText(support ? "Bluetooth: supported" : "Bluetooth: NOT supported");
        tvBtSupport.setTextColor(support ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));

        tvBtEnabled.setText(enabled ? "Adapter: ON" : "Adapter: OFF");
        tvBtEnabled.setTextColor(enabled ? Color.parseColor("#2E7D32") : Color.parseColor("#C62828"));

        tvPerms.setText(perms ? "Permissions: granted"
                              : "Permissions: MISSING (tap a device to grant)");
        // Missing permissions use the same warning colour as the CONNECTING banner rather than the
        // failure colour.
        tvPerms.setTextColor(perms ? Color.parseColor("#2E7D32") : Color.parseColor("#F9A825"));

        tvDeviceInfo.setText(PosDeviceDetector.describe());
        tvPosFlag.setText(posFlag
                ? "Detected: POS terminal — vendor printer SDK active"
                : "Detected: regular phone / tablet — using universal Bluetooth printer");
        tvPosFlag.setTextColor(posFlag
                ? Color.parseColor("#1565C0")
                : Color.parseColor("#2E7D32"));
    }

    /* --------------------------- Paired devices --------------------------- */

    private void refreshDeviceList() {
        // Rows are rebuilt from scratch, so old rows and their click listeners are dropped before
        // the new ones are added.
        llDevices.removeAllViews();
        List<BluetoothDevice> all = PrinterManager.bondedDevices();
        List<BluetoothDevice> shown = new ArrayList<>();
        for (BluetoothDevice d : all) {
            if (showAllDevices || isPrinterClass(d)) shown.add(d);
        }
        // The empty-list text picks a cause in order: missing permission, then no bonded devices
        // at all (adapter on or off), else the filter hid them. For example, with permission
        // granted, two paired headsets and show-all off, the last message is shown.
        if (shown.isEmpty()) {
            tvNoDevices.setVisibility(View.VISIBLE);
            if (!BluetoothPermissionHelper.hasAll(this)) {
                tvNoDevices.setText("Bluetooth permission needed to list paired devices. "
                        + "Tap REFRESH (or Scan) and allow it.");
            } else if (all.isEmpty()) {
                tvNoDevices.setText(PrinterManager.isBluetoothEnabled()
                        ? "No paired devices. Tap \"Open Bluetooth Settings\" below to pair your printer first."
                        : "Bluetooth is OFF. Tap \"Open Bluetooth Settings\" below to enable it.");
            } else {
                tvNoDevices.setText("No printer-class devices.  Toggle \"Show all\" to include other paired devices.");
            }
            return;
        }
        tvNoDevices.setVisibility(View.GONE);

        LayoutInflater inf = LayoutInflater.from(this);
        for (BluetoothDevice d : shown) {
            View row = inf.inflate(R.layout.row_printer_device, llDevices, false);
            TextView tvName = row.findViewById(R.id.row_tv_name);
            TextView tvMac  = row.findViewById(R.id.row_tv_mac);
            TextView tvKind = row.findViewById(R.id.row_tv_kind);
            ImageView iv    = row.findViewById(R.id.row_iv_icon);

            String name = safeName(d);
            String mac  = d.getAddress();
            tvName.setText(name);
            tvMac.setText(mac);

            boolean looksPrinter = isPrinterClass(d);
            // The match is case-insensitive; a null connected MAC gives false, so no row is marked
            // while disconnected.
            boolean isCurrent = mac != null && mac.equalsIgnoreCase(pm.getConnectedMac());

            // Label the row with its device class.
            tvKind.setText(looksPrinter ? "Printer" : majorClassLabel(d));
            tvKind.setTextColor(looksPrinter
                    ? Color.parseColor("#2E7D32")
                    : Color.parseColor("#9E9E9E"));

            // Icon priority is current connection first, then printer class, then anything else.
            iv.setImageResource(isCurrent ? android.R.drawable.presence_online
                                : (looksPrinter ? android.R.drawable.ic_menu_save
                                                : android.R.drawable.ic_menu_help));

            // Each row captures its own device and its classification as computed at refresh time.
            row.setOnClickListener(v -> onDeviceTap(d, looksPrinter));
            llDevices.addView(row);
        }
    }

    private void onDeviceTap(BluetoothDevice d, boolean looksPrinter) {
        // Confirmation only happens with show-all on; with it off, the list holds only
        // printer-class devices, so looksPrinter is true for every tap.
        if (!looksPrinter && showAllDevices) {
            // Confirm before attempting to connect to anything non-printer.
            new AlertDialog.Builder(this)
                    .setTitle("Not a printer?")
                    .setMessage("This device is registered as \"" + majorClassLabel(d) +
                            "\", not a printer. Connection will likely fail.\n\nProceed anyway?")
                    .setNegativeButton("Cancel", null)
                    .setPositiveButton("Try anyway", (dlg, w) -> doConnect(d))
                    .show();
            return;
        }
        doConnect(d);
    }

    private void doConnect(BluetoothDevice d) {
        // The whole attempt waits for permissions. If the adapter is off, only the enable dialog
        // is raised and no connect follows; the user taps again after onActivityResult refreshes
        // the list.
        ensurePermsThen(() -> {
            BluetoothAdapter a = PrinterManager.adapter();
            if (a == null) { toast("Bluetooth not supported"); return; }
            if (!a.isEnabled()) {
                // Trigger the system "Bluetooth turn on?" dialog.
                try {
                    Intent ie = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Starting the enable request is wrapped because it can throw
                    // SecurityException; that case is reported as a denial.
                    startActivityForResult(ie, REQ_ENABLE_BT);
                } catch (SecurityException e) {
                    toast("Bluetooth permission denied");
                }
                return;
            }
            pm.connect(d.getAddress());
        });
    }

    /* --------------------------- Helpers --------------------------- */

    private static boolean isPrinterClass(BluetoothDevice d) {
        // A null device, a missing class or any Throwable, SecurityException included, counts as
        // not a printer, so one unreadable device cannot break the listing.
        if (d == null) return false;
        try {
            android.bluetooth.BluetoothClass bc = d.getBluetoothClass();
            if (bc == null) return false;
            int major = bc.getMajorDeviceClass();
            int device = bc.getDeviceClass();
            // Accepts the IMAGING major class, one specific device-class value and the MISC major
            // class; every other class returns false.
            if (major == android.bluetooth.BluetoothClass.Device.Major.IMAGING) return true;
            if (device == 1664) return true; // imaging / printer device class
            // Uncategorized devices are accepted as well.
            if (major == android.bluetooth.BluetoothClass.Device.Major.MISC) return true;
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Used only for row labels and the confirmation dialog. An unlisted major class is shown in
     * unpadded lower-case hex; for example, 7936 becomes "Class 0x1f00".
     */
    private static String majorClassLabel(BluetoothDevice d) {
        try {
            android.bluetooth.BluetoothClass bc = d.getBluetoothClass();
            if (bc == null) return "Unknown";
            switch (bc.getMajorDeviceClass()) {
                case android.bluetooth.BluetoothClass.Device.Major.MISC:      return "Misc / Unknown";
                case android.bluetooth.BluetoothClass.Device.Major.COMPUTER:  return "Computer";
                case android.bluetooth.BluetoothClass.Device.Major.PHONE:     return "Phone";
                case android.bluetooth.BluetoothClass.Device.Major.NETWORKING:return "Network";
                case android.bluetooth.BluetoothClass.Device.Major.AUDIO_VIDEO:return "Audio / Video";
                case android.bluetooth.BluetoothClass.Device.Major.PERIPHERAL:return "Peripheral";
                case android.bluetooth.BluetoothClass.Device.Major.IMAGING:   return "Imaging / Printer";
                case android.bluetooth.BluetoothClass.Device.Major.WEARABLE:  return "Wearable";
                case android.bluetooth.BluetoothClass.Device.Major.TOY:       return "Toy";
                case android.bluetooth.BluetoothClass.Device.Major.HEALTH:    return "Health";
                default:
                    return "Class 0x" + Integer.toHexString(bc.getMajorDeviceClass());
            }
        } catch (SecurityException e) {
            return "(no permission)";
        } catch (Throwable t) {
            return "Unknown";
        }
    }

    /**
     * Falls back to the MAC when the name is null, empty or forbidden, so rows always have a
     * title; any other error gives "(unknown)".
     */
    private static String safeName(BluetoothDevice d) {
        try {
            String n = d.getName();
            return (n == null || n.length() == 0) ? d.getAddress() : n;
        } catch (SecurityException e) {
            return d.getAddress();
        } catch (Throwable t) {
            return "(unknown)";
        }
    }

    private void openSystemBluetoothSettings() {
        try {
            // If no activity handles the settings intent, the failure is reported as a toast.
            startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
        } catch (Throwable t) {
            toast("Could not open Bluetooth settings");
        }
    }

    /* --------------------------- Permissions --------------------------- */

    private void ensurePermsThen(Runnable r) {
        // With permissions held, the action runs synchronously; otherwise it is parked and the
        // prompt is shown.
        if (BluetoothPermissionHelper.hasAll(this)) {
            r.run();
        } else {
            pendingAfterPerms = r;
            BluetoothPermissionHelper.request(this, REQ_BT_PERMS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
        super.onRequestPermissionsResult(requestCode, perms, results);
        // Results for other request codes are ignored; diagnostics are refreshed on both grant and
        // denial so the permission line shows the outcome.
        if (requestCode != REQ_BT_PERMS) return;
        refreshDiagnostics();
        if (BluetoothPermissionHelper.allGranted(results)) {
            // The slot is cleared before running, so an action that calls ensurePermsThen again
            // can park itself without being dropped.
            Runnable r = pendingAfterPerms; pendingAfterPerms = null;
            if (r != null) r.run();
            // The list is rebuilt after the deferred action, now that bonded devices can be read.
            refreshDeviceList();
        } else {
            toast("Bluetooth permission required");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both are refreshed whatever resultCode is, since diagnostics read the adapter state
        // directly.
        if (requestCode == REQ_ENABLE_BT) {
            refreshDiagnostics();
            refreshDeviceList();
        }
    }

    private void toast(String s) {
        // Empty messages are skipped; the application context is used for the toast.
        if (TextUtils.isEmpty(s)) return;
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}
