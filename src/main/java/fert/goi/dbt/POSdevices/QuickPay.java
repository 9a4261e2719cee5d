/*
 * Controls the terminal's printer through one shared instance. initSunmiPrinterService binds the
 * printer service; printText and feedPaper wrap their work in a Job and pass it to submit. submit
 * runs the job at once when connected, or queues it in pending. onServiceConnected drains that
 * queue, and a disconnect clears the service again, so later jobs wait for the next connection.
 */
package fert.goi.dbt.POSdevices;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Built-in printer of the QuickPay (Sunmi) terminal, reached through its printer service. The
 * binding completes asynchronously, so print jobs asked for before it wait and run once the
 * service is connected. Without the service (any other device) nothing is printed.
 */
public class QuickPay {

    private static final String TAG = "QuickPay";
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static final QuickPay INSTANCE = new QuickPay();

    private IWoyouService woyouService;
    /**
     * Guarded by its own lock, since jobs can be queued while the connection callback drains the
     * list.
     */
    private final List<Job> pending = new ArrayList<>();

    private interface Job {
        void run(IWoyouService service) throws RemoteException;
    }

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
            // With no usable interface, queued jobs keep waiting.
            if (woyouService == null) return;
            List<Job> jobs;
            synchronized (pending) {
                // The jobs are copied and cleared under the lock but run outside it, so a slow
                // print never blocks new jobs from being queued.
                jobs = new ArrayList<>(pending);
                pending.clear();
            }
            for (Job job : jobs) submit(job);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    public static QuickPay getInstance() {
        return INSTANCE;
    }

    public void initSunmiPrinterService(Context context) {
        // A second call while connected does nothing, so only one binding is made.
        if (woyouService != null) return;
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        try {
            // The application context keeps the binding after the calling screen finishes.
            context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, "printer service not available", e);
        }
    }

    public void printText(String content, float size, boolean isBold, boolean isUnderLine) {
        submit(service -> {
            // Bold and underline are both sent before every text, each flag as the last byte of
            // its command, so one call's style does not carry over to the next.
            service.sendRAWData(new byte[]{0x1B, 0x45, (byte) (isBold ? 1 : 0)}, null);
            service.sendRAWData(new byte[]{0x1B, 0x2D, (byte) (isUnderLine ? 1 : 0)}, null);
            service.printTextWithFont(content, null, size, null);
        });
    }

    public void feedPaper() {
        // Advances the paper by three lines.
        submit(service -> service.lineWrap(3, null));
    }

    private void submit(Job job) {
        // A local copy ensures the null check and the call see the same reference, even if a
        // disconnect clears the field in between.
        IWoyouService service = woyouService;
        if (service == null) {
            Log.i(TAG, "printer service not connected yet, job waits");
            synchronized (pending) {
                pending.add(job);
            }
            return;
        }
        try {
            job.run(service);
        } catch (RemoteException e) {
            Log.e(TAG, "print failed", e);
        }
    }
}
