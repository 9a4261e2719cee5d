/*
 * Runs the print screen. It reads a title and a ready-made byte payload from the launching Intent,
 * registers itself as a listener on the shared PrinterManager, and shows the connection state in
 * two text views. Each button and the paper-width choice calls into PrinterManager. Actions that
 * need Bluetooth permission go through ensurePermsThen, which either runs them at once or holds
 * them in pendingAfterPerms until onRequestPermissionsResult reports a grant. Scanning may first
 * go through the system enable-Bluetooth request and then continue in onActivityResult with the
 * paired-device chooser. The listener is removed in onDestroy.
 */
package fert.goi.dbt.PrinterModule;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import fert.goi.dbt.R;

import java.util.List;

/**
 * Universal print screen.
 *
 * Opens from any "Print" button. Lets the user:
 *   - See current connection status (CONNECTED / CONNECTING / ERROR / DISCONNECTED).
 *   - Scan / Disconnect / Forget the saved printer.
 *   - Pick Paper Width (58mm / 80mm).
 *   - Print a Test Page (a built-in sample receipt).
 *   - Print the data passed in via {@link UniversalPrintLauncher}.
 *
 * Connects to whichever printer is already saved (autoConnect on open if a
 * MAC is stored).
 */
public class UniversalPrintActivity extends AppCompatActivity implements PrinterManager.Listener {

    /**
     * Intent extra keys; UniversalPrintLauncher writes both, and onCreate reads them back.
     */
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_DATA  = "extra_data";

    /**
     * Request codes that tell the permission callback apart from the enable-Bluetooth result; they
     * only need to differ from each other within this activity.
     */
    private static final int REQ_BT_PERMS = 7011;
    private static final int REQ_ENABLE_BT = 7012;

    private TextView tvStatus, tvDevice;
    private Button btnScan, btnReconnect, btnDisconnect, btnForget, btnTest, btnPrint;
    private RadioGroup rgPaper;
    private RadioButton rb58, rb80;

    /**
     * Receipt bytes from the Intent; when null or empty, applyInitialState disables the Print
     * button and onPrint refuses to send.
     */
    private byte[] pendingData;
    private String headerTitle;
    /**
     * A single slot: a second ensurePermsThen before the permission result arrives overwrites the
     * first action, so only the latest one runs after a grant.
     */
    private Runnable pendingAfterPerms;

    private PrinterManager pm;

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_universal_print);
        // init is given the application context rather than the activity, and is called before
        // get().
        PrinterManager.init(getApplicationContext());
        pm = PrinterManager.get();

        Intent it = getIntent();
        // Both extras fall back to null when there is no Intent, which leaves the default header
        // and a disabled Print button.
        headerTitle = it != null ? it.getStringExtra(EXTRA_TITLE) : null;
        pendingData = it != null ? it.getByteArrayExtra(EXTRA_DATA) : null;

        // headerTitle and pendingData must be set before this point, because bindViews reads the
        // title and applyInitialState reads the payload and the views that bindViews finds.
        bindViews();
        applyInitialState();
        // Registered after the views are bound, so state callbacks always find tvStatus and
        // tvDevice set.
        pm.addListener(this);

        // Reflect current connection state immediately.
        onStateChanged(pm.isConnected() ? PrinterManager.State.CONNECTED
                                        : PrinterManager.State.DISCONNECTED,
                pm.getConnectedName(), pm.getConnectedMac());

        // Auto-connect to the last saved printer when the screen opens
        // (only if not already connected and a MAC is on file).
        if (!pm.isConnected() && pm.getLastAddress() != null) {
            // Runs only when no printer is connected and an address is saved; if permission is
            // missing, the connect waits for the permission result.
            ensurePermsThen(new Runnable() { @Override public void run() {
                pm.autoConnect();
            }});
        }
    }

    private void bindViews() {
        tvStatus     = findViewById(R.id.up_tv_status);
        tvDevice     = findViewById(R.id.up_tv_device);
        btnScan      = findViewById(R.id.up_btn_scan);
        btnReconnect = findViewById(R.id.up_btn_reconnect);
        btnDisconnect= findViewById(R.id.up_btn_disconnect);
        btnForget    = findViewById(R.id.up_btn_forget);
        btnTest      = findViewById(R.id.up_btn_test);
        btnPrint     = findViewById(R.id.up_btn_print);
        rgPaper      = findViewById(R.id.up_rg_paper);
        rb58         = findViewById(R.id.up_rb_58);
        rb80         = findViewById(R.id.up_rb_80);

        // The default header stays unless a non-empty title arrives; the launcher always sends at
        // least "Print".
        if (headerTitle != null && headerTitle.length() > 0) {
            TextView tv = findViewById(R.id.up_tv_header);
            if (tv != null) tv.setText(headerTitle);
        }

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onScan(); }
        });
        btnReconnect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onReconnect(); }
        });
        btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { pm.disconnect(); }
        });
        // clearLast runs before disconnect, so any status refresh that follows finds no saved
        // printer to fall back to and shows the placeholder text.
        btnForget.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pm.clearLast();
                pm.disconnect();
                toast("Saved printer forgotten");
            }
        });
        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onPrintTest(); }
        });
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { onPrint(); }
        });

        // The listener is attached before applyInitialState checks a radio, so restoring the saved
        // width also calls setPaperWidth once with that width.
        rgPaper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the 80mm button maps to 58mm.
                pm.setPaperWidth(checkedId == R.id.up_rb_80
                        ? ReceiptBuilder.PaperWidth.MM_80
                        : ReceiptBuilder.PaperWidth.MM_58);
            }
        });
    }

    private void applyInitialState() {
        // Restore paper width radio
        ReceiptBuilder.PaperWidth pw = pm.getPaperWidth();
        // Any stored width other than MM_80 selects the 58mm button.
        if (pw == ReceiptBuilder.PaperWidth.MM_80) rb80.setChecked(true);
        else rb58.setChecked(true);

        // Disable Print button if no data was provided
        btnPrint.setEnabled(pendingData != null && pendingData.length > 0);
    }

    // ----- actions -----

    private void onScan() {
        // A null adapter means Bluetooth is unsupported. A disabled adapter triggers the system
        // enable request, and the chooser then opens from onActivityResult only if the user
        // accepts.
        ensurePermsThen(new Runnable() { @Override public void run() {
            BluetoothAdapter a = PrinterManager.adapter();
            if (a == null) { toast("Bluetooth not supported"); return; }
            if (!a.isEnabled()) {
                try { startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQ_ENABLE_BT); }
                catch (SecurityException se) { toast("Bluetooth permission denied"); }
                return;
            }
            showPairedChooser();
        }});
    }

    private void onReconnect() {
        // The saved-address check comes before the permission step, so no permission prompt
        // appears when there is nothing to reconnect to.
        if (pm.getLastAddress() == null) {
            toast("No previously connected printer. Tap Scan.");
            return;
        }
        ensurePermsThen(new Runnable() { @Override public void run() {
            pm.autoConnect();
        }});
    }

    /**
     * The test page does not use pendingData, so it still prints when the Print button is
     * disabled.
     */
    private void onPrintTest() {
        if (!pm.isConnected()) {
            toast("Not connected. Tap Scan / Reconnect.");
            return;
        }
        byte[] test = ReceiptFormatter.buildTestPage();
        // The result message is shown as a toast; toast drops a null or empty message.
        pm.print(test, new PrinterManager.PrintCallback() {
            @Override public void onResult(boolean ok, String msg) { toast(msg); }
        });
    }

    private void onPrint() {
        // Repeats the check behind the disabled button, so the method refuses empty data even if
        // it is called from elsewhere.
        if (pendingData == null || pendingData.length == 0) {
            toast("Nothing to print");
            return;
        }
        if (!pm.isConnected()) {
            toast("Not connected. Tap Scan / Reconnect.");
            return;
        }
        pm.print(pendingData, new PrinterManager.PrintCallback() {
            @Override public void onResult(boolean ok, String msg) { toast(msg); }
        });
    }

    /**
     * Lists only already-bonded devices and does no discovery, so an empty list sends the user to
     * system settings.
     */
    private void showPairedChooser() {
        List<BluetoothDevice> devices = PrinterManager.bondedDevices();
        if (devices.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("No paired printers")
                    .setMessage("Please pair your Bluetooth printer in Android Settings first, then return here.")
                    .setPositiveButton("OK", null)
                    .show();
            return;
        }
        String[] items = new String[devices.size()];
        for (int i = 0; i < devices.size(); i++) {
            BluetoothDevice d = devices.get(i);
            String nm = null;
            // getName may throw SecurityException without the connect permission; the name then
            // falls back to the MAC. For example, a nameless device shows as "MAC\nMAC".
            try { nm = d.getName(); } catch (SecurityException se) { /* ignore */ }
            if (nm == null || nm.length() == 0) nm = d.getAddress();
            items[i] = nm + "\n" + d.getAddress();
        }
        new AlertDialog.Builder(this)
                .setTitle("Select printer")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // items was built in the same order as devices, so the tapped index picks
                        // the matching device.
                        BluetoothDevice d = devices.get(which);
                        pm.connect(d.getAddress());
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    // ----- permissions / activity results -----

    private void ensurePermsThen(Runnable action) {
        // The action runs at once when every permission is already held; otherwise it is stored
        // and runs later from onRequestPermissionsResult.
        if (BluetoothPermissionHelper.hasAll(this)) { action.run(); return; }
        pendingAfterPerms = action;
        BluetoothPermissionHelper.request(this, REQ_BT_PERMS);
    }
    @Override public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grants) {
        super.onRequestPermissionsResult(requestCode, perms, grants);
        if (requestCode == REQ_BT_PERMS) {
            // On denial the stored action is kept rather than run or cleared, until the next
            // ensurePermsThen replaces it.
            if (!BluetoothPermissionHelper.allGranted(grants)) {
                toast("Bluetooth permission required");
                return;
            }
            Runnable r = pendingAfterPerms;
            pendingAfterPerms = null;
            if (r != null) r.run();
        }
    }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user cancels the enable request, no chooser appears and they must tap Scan again.
        if (requestCode == REQ_ENABLE_BT && resultCode == RESULT_OK) {
            showPairedChooser();
        }
    }

    // ----- listener callbacks -----

    @Override public void onStateChanged(PrinterManager.State s, String name, String mac) {
        // Guards against a callback arriving before bindViews has set the views.
        if (tvStatus == null) return;
        // Any state other than CONNECTED, CONNECTING or ERROR is shown as DISCONNECTED.
        switch (s) {
            case CONNECTED:
                tvStatus.setText("CONNECTED");
                tvStatus.setTextColor(Color.parseColor("#2E7D32"));
                break;
            case CONNECTING:
                tvStatus.setText("CONNECTING...");
                tvStatus.setTextColor(Color.parseColor("#F9A825"));
                break;
            case ERROR:
                tvStatus.setText("ERROR");
                tvStatus.setTextColor(Color.parseColor("#C62828"));
                break;
            default:
                tvStatus.setText("DISCONNECTED");
                tvStatus.setTextColor(Color.parseColor("#757575"));
                break;
        }
        if (tvDevice != null) {
            // Priority order: the live name with its MAC, then the saved printer as "Last: name
            // (mac)", then the placeholder. For example, name null with a saved name "P1" shows
            // "Last: P1  (saved MAC)".
            if (name != null && name.length() > 0) {
                tvDevice.setText(name + (mac != null ? "  (" + mac + ")" : ""));
            } else if (pm.getLastName() != null) {
                tvDevice.setText("Last: " + pm.getLastName() + "  (" + pm.getLastAddress() + ")");
            } else {
                tvDevice.setText("No printer paired yet");
            }
        }
    }

    /**
     * Empty manager messages are dropped here, as they also are in toast.
     */
    @Override public void onMessage(String message) {
        if (message != null && message.length() > 0) toast(message);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Without this, the shared manager would keep calling back into a destroyed activity.
        pm.removeListener(this);
    }

    private void toast(String msg) {
        // Uses the application context so toasts can still be shown from callbacks that arrive
        // while the activity is finishing.
        if (msg == null || msg.length() == 0) return;
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
