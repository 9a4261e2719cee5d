package fert.goi.dbt.POSdevices;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Built-in printer of the QuickPay (Sunmi) terminal, reached through its printer service.
 * Without the service (any other device) nothing is printed.
 */
public class QuickPay {

    private static final String TAG = "QuickPay";
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static final QuickPay INSTANCE = new QuickPay();

    private IWoyouService woyouService;
    private boolean binding;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
            binding = false;
        }
    };

    public static QuickPay getInstance() {
        return INSTANCE;
    }

    public void initSunmiPrinterService(Context context) {
        if (woyouService != null || binding) return;
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        try {
            // The application context keeps the binding after the calling screen finishes.
            binding = context.getApplicationContext().bindService(intent, connService, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, "printer service not available", e);
        }
    }

    public void printText(String content, float size, boolean isBold, boolean isUnderLine) {
        if (woyouService == null) {
            Log.e(TAG, "printer service not connected");
            return;
        }
        try {
            woyouService.sendRAWData(new byte[]{0x1B, 0x45, (byte) (isBold ? 1 : 0)}, null);
            woyouService.sendRAWData(new byte[]{0x1B, 0x2D, (byte) (isUnderLine ? 1 : 0)}, null);
            woyouService.printTextWithFont(content, null, size, null);
        } catch (RemoteException e) {
            Log.e(TAG, "printText failed", e);
        }
    }

    public void feedPaper() {
        if (woyouService == null) return;
        try {
            woyouService.lineWrap(3, null);
        } catch (RemoteException e) {
            Log.e(TAG, "feedPaper failed", e);
        }
    }
}
