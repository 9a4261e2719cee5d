/*
 * Binds to a printer SDK service, takes its printer sub-service, and prints the bill text from the
 * launching Intent as a bitmap when onClick receives the receipt button's id. onCreate stores the
 * "key_bill" extra and starts the bind; mConnection sets mPrinterBinderService once connected and
 * clears it on disconnect, so test can only print after onServiceConnected has run. test renders
 * the text with TextGenerator_leopos, turns the bitmap into bytes with PrintUtil and waits up to 4
 * seconds for the service's callback. creatTextBitmap draws text onto a white bitmap of a given
 * size, and printBalanceEnquiryText returns the bill through the reused sbMsg buffer.
 */
package fert.goi.dbt.POSdevices.Renratra;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.renratra.device_abstraction_layer.Device_Manager;
import com.renratra.printservice.AidlPrint;
import com.renratra.sdkservice.AidlSDK;
import com.zenvotec.sdk.api.ISdkServiceManager;
import com.zenvotec.sdk.api.constant.ServiceID;
import com.zenvotec.sdk.api.printer.IPrinterBinderService;
import com.zenvotec.sdk.api.printer.IPrinterCallback;

import fert.goi.dbt.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class EvolteModel2Activity extends AppCompatActivity implements View.OnClickListener  {

    private static final String TAG = "SystemPropDumper";

    private Button button_Receipt;

    private IPrinterBinderService mPrinterBinderService;

    private String BILL = "";

    public static AidlPrint aidlPrint = null;
    public static AidlSDK aidlSDK = null;

    public static Device_Manager device_manager;


    boolean isServiceBound= false;
    boolean isBold= false;


    StringBuffer sbMsg = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evolte_model2);

        Intent intent = getIntent();
        BILL = intent.getStringExtra("key_bill");

        button_Receipt = findViewById(R.id.button_Receipt);


        bindLEOPOSSDKService();

    }



    /**
     * Before the service connects, mPrinterBinderService is null and the call below throws; that
     * exception, like any other here, is caught and only printed, so the user sees nothing when
     * printing fails.
     */
    public void test() throws RemoteException {
        try {
            Bitmap bitmap = TextGenerator_leopos.bmpDrawText(BILL);

            byte[] bmpData = PrintUtil.getBitmapData(bitmap);
            // await() blocks the calling thread until the service calls onResult, whatever result
            // it reports, or for at most 4 seconds, below the 5-second limit after which Android
            // reports the app as not responding.
            CountDownLatch latch = new CountDownLatch(1);
            // The bitmap's width and height are passed alongside the raw bytes so the service can
            // lay out bmpData row by row.
            mPrinterBinderService.printBitmap(0, bmpData, bitmap.getWidth(), bitmap.getHeight(), new IPrinterCallback.Stub() {
                @Override
                public void onResult(int i, String s, int i1) throws RemoteException {
                    latch.countDown();
                }
            });
            latch.await(4, TimeUnit.SECONDS);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing sbMsg first keeps repeated calls from piling up earlier bills, so the result always
     * equals BILL.
     */
    private String printBalanceEnquiryText(){

        // Append data to StringBuffer
        sbMsg.setLength(0);
        sbMsg.append(BILL);

        return sbMsg.toString();
    }

    /**
     * The caller picks the bitmap size; StaticLayout wraps the text at that width with normal line
     * spacing and no extra gap.
     */
    public Bitmap creatTextBitmap(String text, int screenWidth, int screenHeight) {
        Bitmap mBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(mBitmap, 0.0F, 0.0F, null);

        TextPaint textpaint = new TextPaint();
        if (isBold) {
            // The family is looked up by name; when no installed family matches, Android falls
            // back to its default family and still applies bold.
            textpaint.setTypeface(Typeface.create("宋体", Typeface.BOLD));
        }
        textpaint.setAntiAlias(true);
        textpaint.setFilterBitmap(true);
        textpaint.setColor(Color.BLACK);
        textpaint.setTextSize(24);

        StaticLayout layout = new StaticLayout(text, textpaint, mBitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        textpaint.setStyle(Paint.Style.FILL);
        // Shifting the canvas 30 pixels down leaves a top margin; lines that would fall below
        // screenHeight are clipped, since the bitmap's size is fixed by the arguments.
        int off = 30;
        canvas.translate(0, off);
        layout.draw(canvas);
        return mBitmap;
    }

    public void bindLEOPOSSDKService(){
        Intent intent = new Intent();
        intent.setPackage("com.zenvotec.sdk.service");
        intent.setAction("com.zenvotec.sdk.service.SDK_SERVICE");
        // A true result means only that the system found the service; the binder arrives later in
        // mConnection.onServiceConnected.
        boolean bindSuccess = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        if (bindSuccess) {

        } else {
            Log.e(TAG, "Failed to bind printer service");
        }
    }

    /**
     * Android calls these methods on the main thread, so mPrinterBinderService is set and cleared
     * there.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // obtain the sdk manager
                ISdkServiceManager manager = ISdkServiceManager.Stub.asInterface(service);

                // get printer API (service id 3)
                IBinder binder = manager.getService(ServiceID.SERVICE_ID_PRINTER);
                mPrinterBinderService = IPrinterBinderService.Stub.asInterface(binder);
                if (mPrinterBinderService != null) {
                    Log.e(TAG, "PrinterService Successfully Connected");

                    // The battery query is a remote call; if it or getService throws
                    // RemoteException, the catch below only logs it.
                    Log.e("PrinterDebug",""+mPrinterBinderService.getBatteryLevel().getBatteryLevel());


                } else {
                    Log.e(TAG, "PrinterService Connection Failed");
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, a later test call fails on the null field inside its own try
            // block.
            mPrinterBinderService = null;
            Log.d(TAG, "PrinterService disconnected");
        }
    };

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button_Receipt:
                try {
                    test();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
               break;
        }
    }
}
