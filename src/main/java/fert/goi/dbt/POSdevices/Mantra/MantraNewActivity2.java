/*
 * Prints a bill text from the launching intent on the terminal's built-in printer, then closes the
 * activity. onCreate stores the text and asks the SDK factory for a device manager asynchronously.
 * Only inside that callback does it fetch the printer, set the font, queue the text and start the
 * print job. setPrinterTypeface and addPrintingItems both use the printerDevice field, so they
 * must run after the callback has set it.
 */
package fert.goi.dbt.POSdevices.Mantra;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.pos.sdk.DeviceManager;
import com.pos.sdk.DevicesFactory;
import com.pos.sdk.callback.ResultCallback;
import com.pos.sdk.printer.IPrinterResultListener;
import com.pos.sdk.printer.PrinterDevice;
import com.pos.sdk.printer.param.PrintItemAlign;
import com.pos.sdk.printer.param.TextPrintItemParam;

import fert.goi.dbt.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MantraNewActivity2 extends AppCompatActivity {
    private PrinterDevice printerDevice;
    private final String TAG = "PRINTER";

    private String BILL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra_new2);

        // getStringExtra returns null when the intent has no "key_bill" extra, and that null
        // replaces the empty default and is passed on to setContent.
        BILL=getIntent().getStringExtra("key_bill");


        try {
            // The manager arrives asynchronously, so all printer work sits inside onFinish; code
            // placed after this call would run before printerDevice is set.
            DevicesFactory.create(this, new ResultCallback<DeviceManager>() {
                @Override
                public void onFinish(DeviceManager deviceManager) {
                    Log.d(TAG, "onFinish: ");
                    printerDevice = deviceManager.getPrintDevice();

                    //add additional configurations
                    try {
                        // Font and content are set before print() so the job uses both;
                        // setPrinterTypeface catches its own exceptions, so a font failure does
                        // not stop the text from being queued and printed.
                        setPrinterTypeface();
                        addPrintingItems();

                        printerDevice.print(new Bundle(), new IPrinterResultListener.Stub() {
                            @Override
                            public void onPrintFinish() {
                                Log.i(TAG, "Print Finished");
                                // Only a finished print closes the activity; on a print error or a
                                // device error the activity stays open and the error is only
                                // logged.
                                finish();
                            }

                            @Override
                            public void onPrintError(int errorCode, String message) {
                                Log.i(TAG, "Print error - " + message);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    Log.d(TAG, "onError: " + errorCode + "," + message);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置打印字体
    // Set print printerTypeface
    public void setPrinterTypeface() {
        // The asset font is copied to a fixed file path only when that file is missing, so later
        // runs reuse the copy; the bundle then points the non-Chinese typeface at that path.
        try {
            File fontFile = new File("/mnt/sdcard/addTestData.ttf");
            if (!fontFile.exists()) {
                InputStream inputStream = getAssets().open("Roboto-Regular.ttf");     //assets文件夹下的字体文件
                FileOutputStream fos = new FileOutputStream(fontFile);
                int len;
                byte[] buf = new byte[1024];
                // read() returns -1 at end of stream and otherwise up to 1024 bytes, and only len
                // bytes are written, so the last short chunk is copied without padding.
                while ((len = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                inputStream.close();
                fos.close();
            }
            Bundle typefaceBundle = new Bundle();
            String TAG_PRINT_TYPEFACE_CN = "TAG_PRINT_TYPEFACE_CN"; //chinese

            typefaceBundle.putString(TAG_PRINT_TYPEFACE_CN, "");
            String TAG_PRINT_TYPEFACE_EN = "TAG_PRINT_TYPEFACE_EN"; //others

            typefaceBundle.putString(TAG_PRINT_TYPEFACE_EN, "/mnt/sdcard/addTestData.ttf");

            printerDevice.setTypeface(typefaceBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void addPrintingItems() {
        // The whole bill is sent as a single left-aligned, non-bold text item of size 24 rather
        // than as one item per line.
        TextPrintItemParam textItem = new TextPrintItemParam();
        textItem.setContent(BILL);
        textItem.setItemAlign(PrintItemAlign.LEFT);
        textItem.setTextSize(24);
        textItem.setBold(false);

        try {
            printerDevice.addTextPrintItem(textItem);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
