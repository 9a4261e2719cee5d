/*
 * Keeps a single Bluetooth SPP connection to an ESC/POS printer, shared by the app: init creates
 * the instance once and get returns it. connect opens an RFCOMM socket on a single worker thread,
 * stores its stream, and saves the MAC and name in SharedPreferences for autoConnect. print writes
 * byte arrays on the same thread, so jobs run after any pending connect and in the order
 * submitted. A generation counter guarded by the instance lock lets a newer connect or disconnect
 * cancel an older attempt. State changes, messages and print results reach callers on the main
 * thread.
 */
package fert.goi.dbt.PrinterModule;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One Bluetooth ESC/POS printer link for the whole app (SPP over RFCOMM). It remembers the last
 * printer and the paper width; connect and print run on one worker thread, and listeners and
 * print callbacks are called on the main thread.
 */
public final class PrinterManager {

    public enum State { CONNECTED, CONNECTING, ERROR, DISCONNECTED }

    public interface Listener {
        void onStateChanged(State s, String name, String mac);
        void onMessage(String msg);
    }

    public interface PrintCallback {
        void onResult(boolean ok, String msg);
    }

    /**
     * The well-known Serial Port Profile UUID that RFCOMM serial printers expose.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String PREFS = "PrinterSettings";
    private static final String KEY_LAST_MAC = "key_lastPrinterMac";
    private static final String KEY_LAST_NAME = "key_lastPrinterName";
    private static final String KEY_PAPER = "key_paperWidth";

    private static PrinterManager instance;

    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so connects and prints never overlap and run in the order they were submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write, so a listener can add or remove listeners while a notification loop is
     * iterating.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Written under the instance lock and read from any thread; the link counts as connected only
     * when both the socket and the stream are non-null.
     */
    private volatile BluetoothSocket socket;
    private volatile OutputStream out;
    private volatile String connectedName;
    private volatile String connectedMac;
    /**
     * Incremented by every connect and disconnect under the lock; a connect task keeps its socket
     * only if the value is still the one it started with.
     */
    private int connectGen;

    private PrinterManager(Context appCtx) {
        prefs = appCtx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context appCtx) {
        // The application context is kept, so the singleton does not hold on to the calling
        // activity; later calls do nothing.
        if (instance == null) instance = new PrinterManager(appCtx.getApplicationContext());
    }

    public static synchronized PrinterManager get() {
        if (instance == null) throw new IllegalStateException("PrinterManager.init() was not called");
        return instance;
    }

    /* ---------------- adapter ---------------- */

    public static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public static List<BluetoothDevice> bondedDevices() {
        List<BluetoothDevice> list = new ArrayList<>();
        BluetoothAdapter a = adapter();
        if (a == null) return list;
        try {
            Set<BluetoothDevice> bonded = a.getBondedDevices();
            if (bonded != null) list.addAll(bonded);
        } catch (SecurityException e) {
            // no permission: nothing listed
        }
        return list;
    }

    public static boolean isBluetoothAvailable() {
        return adapter() != null;
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter a = adapter();
        try {
            return a != null && a.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /* ---------------- listeners ---------------- */

    public void addListener(Listener l) {
        // Ignores null and any listener already registered, so each listener is notified once per
        // event.
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeListener(Listener l) {
        listeners.remove(l);
    }

    private void onMain(Runnable r) {
        // Runs inline when already on the main thread, which keeps the call order; otherwise it
        // posts to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }

    private void notifyState(final State s, final String name, final String mac) {
        onMain(() -> {
            for (Listener l : listeners) l.onStateChanged(s, name, mac);
        });
    }

    private void notifyMessage(final String msg) {
        onMain(() -> {
            for (Listener l : listeners) l.onMessage(msg);
        });
    }

    /* ---------------- state ---------------- */

    public boolean isConnected() {
        return socket != null && out != null;
    }

    public String getConnectedName() {
        return isConnected() ? connectedName : null;
    }

    public String getConnectedMac() {
        return isConnected() ? connectedMac : null;
    }

    public String getLastAddress() {
        return prefs.getString(KEY_LAST_MAC, null);
    }

    public String getLastName() {
        return prefs.getString(KEY_LAST_NAME, null);
    }

    public void clearLast() {
        prefs.edit().remove(KEY_LAST_MAC).remove(KEY_LAST_NAME).apply();
    }

    public ReceiptBuilder.PaperWidth getPaperWidth() {
        // A missing value, or a stored value that is not a PaperWidth constant name, falls back to
        // MM_58.
        String w = prefs.getString(KEY_PAPER, ReceiptBuilder.PaperWidth.MM_58.name());
        try {
            return ReceiptBuilder.PaperWidth.valueOf(w);
        } catch (IllegalArgumentException e) {
            return ReceiptBuilder.PaperWidth.MM_58;
        }
    }

    public void setPaperWidth(ReceiptBuilder.PaperWidth w) {
        if (w != null) prefs.edit().putString(KEY_PAPER, w.name()).apply();
    }

    /* ---------------- connection ---------------- */

    public void autoConnect() {
        String mac = getLastAddress();
        if (mac == null) {
            notifyMessage("No saved printer");
            return;
        }
        // Does nothing when already connected to the saved printer; MACs are compared
        // case-insensitively.
        if (isConnected() && mac.equalsIgnoreCase(connectedMac)) return;
        connect(mac);
    }

    public void connect(final String mac) {
        final BluetoothAdapter a = adapter();
        if (a == null) {
            notifyState(State.ERROR, null, mac);
            notifyMessage("Bluetooth not supported");
            return;
        }
        if (!isBluetoothEnabled()) {
            notifyState(State.ERROR, null, mac);
            notifyMessage("Turn on Bluetooth first");
            return;
        }
        final int gen;
        synchronized (this) {
            // Claims a new generation and drops any current link before the attempt starts.
            // Example: connect(A) takes gen 1, then connect(B) takes gen 2 before A's socket
            // opens; when A's task reaches the check below, it sees 1 != 2 and closes its socket.
            gen = ++connectGen;
            closeSocket();
        }
        notifyState(State.CONNECTING, null, mac);
        worker.execute(() -> {
            BluetoothSocket s = null;
            try {
                BluetoothDevice device = null;
                // The paired record carries the printer's name.
                for (BluetoothDevice d : bondedDevices()) {
                    // MACs are compared case-insensitively. An unpaired address falls back to
                    // getRemoteDevice, which throws IllegalArgumentException for a malformed MAC;
                    // that exception lands in the catch below.
                    if (d.getAddress().equalsIgnoreCase(mac)) device = d;
                }
                if (device == null) device = a.getRemoteDevice(mac);
                s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // Discovery is cancelled before connecting because an ongoing scan slows RFCOMM
                // connects.
                a.cancelDiscovery();
                s.connect();
                String name = nameOf(device);
                synchronized (this) {
                    // A newer connect or disconnect ran while this one was blocked in connect(),
                    // so this socket is discarded without touching state or notifying anyone.
                    if (gen != connectGen) {
                        closeQuietly(s);
                        return;
                    }
                    out = s.getOutputStream();
                    socket = s;
                    connectedName = name;
                    connectedMac = mac;
                }
                // Only a successful connect is remembered for autoConnect.
                prefs.edit().putString(KEY_LAST_MAC, mac).putString(KEY_LAST_NAME, name).apply();
                notifyState(State.CONNECTED, name, mac);
                notifyMessage("Connected to " + name);
            } catch (IOException | SecurityException | IllegalArgumentException e) {
                closeQuietly(s);
                socket = null;
                out = null;
                notifyState(State.ERROR, null, mac);
                notifyMessage(e instanceof SecurityException ? "Bluetooth permission denied"
                        : "Connection failed: " + e.getMessage());
            }
        });
    }

    public void disconnect() {
        synchronized (this) {
            connectGen++;
            closeSocket();
        }
        notifyState(State.DISCONNECTED, null, null);
    }

    private void closeSocket() {
        // The fields are cleared before the close, so isConnected already reads false while the
        // close runs; connect and disconnect call this under the lock.
        BluetoothSocket s = socket;
        socket = null;
        out = null;
        connectedName = null;
        connectedMac = null;
        closeQuietly(s);
    }

    private static void closeQuietly(BluetoothSocket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static String nameOf(BluetoothDevice d) {
        String n = null;
        try {
            n = d.getName();
        } catch (SecurityException e) {
            // no permission: use the address
        }
        // A null or empty name is replaced by the MAC, so the label used for state and messages is
        // never empty.
        return (n == null || n.length() == 0) ? d.getAddress() : n;
    }

    /* ---------------- printing ---------------- */

    public void print(final byte[] data, final PrintCallback cb) {
        // Checked on the caller thread to fail early, and checked again on the worker, because a
        // disconnect may run before the task starts.
        if (!isConnected()) {
            deliver(cb, false, "Printer not connected");
            return;
        }
        worker.execute(() -> {
            // The stream is read once, so a concurrent disconnect cannot null it between the check
            // and the write.
            OutputStream o = out;
            if (o == null) {
                deliver(cb, false, "Printer not connected");
                return;
            }
            try {
                o.write(data);
                o.flush();
                deliver(cb, true, "Printed");
            } catch (IOException e) {
                // The MAC is captured before closeSocket clears it, so the ERROR state still names
                // the printer.
                String mac = connectedMac;
                closeSocket();
                notifyState(State.ERROR, null, mac);
                deliver(cb, false, "Print failed: " + e.getMessage());
            }
        });
    }

    private void deliver(final PrintCallback cb, final boolean ok, final String msg) {
        if (cb != null) onMain(() -> cb.onResult(ok, msg));
    }
}
