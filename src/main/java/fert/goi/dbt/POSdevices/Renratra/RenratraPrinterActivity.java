/*
 * Prints the bill text from the launching Intent as an image through a bound print service, then
 * closes. onCreate stores the "key_bill" extra and binds; when mServer's onServiceConnected
 * receives the binder it checks paper, calls printRAW and finishes the activity, so printing waits
 * for the bind to complete. printRAW clears the service buffer, draws the bill left-aligned at
 * size 20 on a 2-inch-wide bitmap with TextGenerator, sends the image and reads the printer
 * status.
 */
package fert.goi.dbt.POSdevices.Renratra;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.renratra.printservice.AidlPrint;
import com.renratra.textimage.TextGenerator;

import fert.goi.dbt.R;

public class RenratraPrinterActivity extends AppCompatActivity {

    Activity context;

    public AidlPrint mPrint = null;

    Boolean service_con =false;

    public TextGenerator.Justify justifyPosition;
    public ArrayAdapter<String> mAdapter ;

    private String BILL = "";

    private int mPrintStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renratra);

        Intent intent = getIntent();
        BILL = intent.getStringExtra("key_bill");

        // Printing and finish both run only from onServiceConnected, so if the bind never
        // connects, neither happens.
        binding();

    }

    private void binding() {
        try {
            Intent i = new Intent();
            i.setAction("com.renratra.service.printservice");
            i.setPackage("com.renratra.sdkservice");
            bindService(i, mServer, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private ServiceConnection mServer = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                mPrint = AidlPrint.Stub.asInterface(service);
                // printRAW turns a RemoteException into a RuntimeException, which the inner catch
                // does not match; any failure here reaches the outer catch, which skips finish.
                mPrint.checkPaper();
                service_con = true;
                try {
                    printRAW();

                    finish();

                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                // Clearing mPrint and service_con marks the service as gone until it connects
                // again.
                mPrint = null;
                service_con = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public void printRAW() throws RemoteException {
        try{
            // Flushing first drops anything left in the service buffer from an earlier job before
            // the new image is queued.
            mPrint.iFlushBuffer();

            justifyPosition = TextGenerator.Justify.ALIGN_LEFT;


            Bitmap bitmap = TextGenerator.bmpDrawText(TextGenerator.ImageWidth.Inch_2, BILL, 20,justifyPosition);

            Log.e("Str value", "<<<unicode 3>>>>" + BILL);
            Log.e("Str value", "<<<unicode 3>>>>" + TextGenerator_leopos.Justify.ALIGN_LEFT);

            mPrint.printImg(bitmap);

            // The status code is read after sending the image and is only logged.
            mPrintStatus = mPrint.iGetPrinterStatus();
            Log.e("", "mPrintStatus ------------" + mPrintStatus);

        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
