/*
 * Scans one QR code with the back camera and returns its text to the caller. onCreate builds the
 * reader view at once if camera permission is held, otherwise requests it and builds the view when
 * the grant arrives, or finishes if it is denied. onResume and onPause start and stop the camera
 * only once the view exists. The first non-blank decoded text goes into the result intent under
 * "result" with RESULT_OK, and the activity finishes. The torch turns on one second after the view
 * starts, and a checkbox toggles it after that.
 */
package com.rentevan.mTerminal100.zxing.qrscanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import fert.goi.dbt.R;

public class QRScannerActivity extends AppCompatActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback, QRCodeReaderView.OnQRCodeReadListener {

    public static final int QR_CODE_RESULT = 1001;

    private QRCodeReaderView qrCodeReaderView;
    private CheckBox flashlightCheckBox;

    private ViewGroup mainLayout;

    /**
     * Matched in onRequestPermissionsResult; results carrying any other request code are ignored.
     */
    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_decoder);

        // Must be found before initQRCodeReaderView runs, since the scanner content is inflated
        // into it.
        mainLayout = findViewById(R.id.main_layout);

        int permissionCheck = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            initQRCodeReaderView();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The view stays null until permission is granted and it is built, so a resume before
            // then does nothing.
            if (qrCodeReaderView != null) {
                qrCodeReaderView.startCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (qrCodeReaderView != null) {
                qrCodeReaderView.stopCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        try {
            if (requestCode != MY_PERMISSION_REQUEST_CAMERA) {
                return;
            }

            // Requires exactly one result, matching the single permission requested; an empty
            // array counts as denied and closes the screen.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Camera permission was granted.", Toast.LENGTH_SHORT).show();
                initQRCodeReaderView();
            } else {
                Toast.makeText(getApplicationContext(), "Camera permission request was denied.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        try {
            // Blank text is ignored and scanning continues; e.g. "  " trims to length 0 and
            // returns here.
            if (text == null || text.trim().length() <= 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The caller reads the decoded text from the "result" extra.
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void requestCameraPermission() {
        try {
            // Both branches request the same permission with the same code; only the toast text
            // differs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.
                    CAMERA)) {
                Toast.makeText(getApplicationContext(), "Camera access is required to display the" +
                        " camera preview.", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .CAMERA}, MY_PERMISSION_REQUEST_CAMERA);

            } else {
                Toast.makeText(getApplicationContext(), "Permission is not available. Requesting camera permission.", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initQRCodeReaderView() {
        try {
            // With attachToRoot true the call returns mainLayout itself, so the lookups below
            // search the whole layout, including the new content.
            View content = getLayoutInflater().inflate(R.layout.content_decoder, mainLayout, true);
            qrCodeReaderView = content.findViewById(R.id.qrdecoderview);
            flashlightCheckBox = content.findViewById(R.id.flashlight_checkbox);

            // Refocuses every 2000 ms.
            qrCodeReaderView.setAutofocusInterval(2000L);
            qrCodeReaderView.setOnQRCodeReadListener(this);
            qrCodeReaderView.setBackCamera();

            flashlightCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    qrCodeReaderView.setTorchEnabled(isChecked);
                }
            });
            // Started here as well, since the view may be built after onResume has already run
            // with it still null.
            qrCodeReaderView.startCamera();
            turnOnFlash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void turnOnFlash() {
        // One 1000 ms interval with an empty tick; only onFinish acts, turning the torch on once.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                try {
                    qrCodeReaderView.setTorchEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
