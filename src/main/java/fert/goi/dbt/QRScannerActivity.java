/*
 * Gets an application id for a sale, either by decoding one QR code with the embedded scanner or
 * from the typed field. It then opens the sale screen for the saleTypeId the activity was started
 * with, passing qrData and saleTypeId, and finishes. The button for users without a QR code takes
 * the same path without qrData. The camera preview runs only while the screen is resumed and
 * camera permission is granted; a grant arriving in onRequestPermissionsResult starts it without
 * waiting for another resume.
 */
package fert.goi.dbt;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import fert.goi.dbt.SalesOfFertilizer.SaleToFarmer.SaleToFarmerActivity2;
import fert.goi.dbt.SalesOfFertilizer.SaleToMixtureManufacturersAndPlanter.SaleToMixtureManufacturersActivity;
import fert.goi.dbt.databinding.ActivityQrScannerBinding;

/**
 * Reads the booking QR code with the camera, or takes the application id as typed, and opens the
 * sale screen of the sale type it was started with ("1" farmer, "2"/"3" mixture manufacturer or
 * planter association) with extras qrData and saleTypeId. "Don't have QR code" opens the same
 * screen without qrData.
 */
public class QRScannerActivity extends AppCompatActivity {

    private static final int MY_PERMISSION_REQUEST_CAMERA = 0;

    private ActivityQrScannerBinding binding;
    /**
     * Stays "" when the starting intent has no saleTypeId extra, which routes to the farmer
     * screen.
     */
    private String saleTypeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this screen out of screenshots, screen recordings and the recents
        // thumbnail.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        binding = ActivityQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("saleTypeId")) {
            saleTypeId = extras.getString("saleTypeId");
        }

        binding.txtAboveFrame.setText(SelectedLanguageData.ScanQRCodeOrApplicationId);
        binding.txtOr.setText(SelectedLanguageData.Or);
        binding.edtTextBookingId11.setHint(SelectedLanguageData.EnterApplicationId);
        binding.btnSubmit11.setText(SelectedLanguageData.Submit);
        binding.btnDontHaveQR1.setText(SelectedLanguageData.DOntHaveQRCodeApplicationId);

        // decodeSingle delivers one decode result; blank text is ignored, and any other text is
        // trimmed and used as the application id.
        binding.barcodeScanner.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result.getText() != null && result.getText().trim().length() > 0) {
                    openSaleScreen(result.getText().trim());
                }
            }
        });

        binding.btnSubmit11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String typedId = binding.edtTextBookingId11.getText().toString().trim();
                // Blank or whitespace-only input shows the prompt instead of opening the sale
                // screen.
                if (typedId.isEmpty()) {
                    CustomToastClass.mCustomToastMessage(QRScannerActivity.this, SelectedLanguageData.EnterApplicationId);
                } else {
                    openSaleScreen(typedId);
                }
            }
        });

        binding.btnDontHaveQR1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSaleScreen(null);
            }
        });

        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermission(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    private void openSaleScreen(String qrData) {
        Intent nextIntent;
        // Types "2" and "3" go to the mixture manufacturer screen; every other value, including
        // "1" and "", goes to the farmer screen.
        if (saleTypeId.equals("2") || saleTypeId.equals("3")) {
            nextIntent = new Intent(QRScannerActivity.this, SaleToMixtureManufacturersActivity.class);
        } else {
            nextIntent = new Intent(QRScannerActivity.this, SaleToFarmerActivity2.class);
        }
        // A null id leaves the qrData extra absent instead of putting an empty one.
        if (qrData != null) {
            nextIntent.putExtra("qrData", qrData);
        }
        nextIntent.putExtra("saleTypeId", saleTypeId);
        startActivity(nextIntent);
        // Finishing removes the scanner from the back stack, so pressing back on the sale screen
        // does not return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request with exactly one granted result starts the preview; after a refusal
        // the scanner stays stopped, while the typed id and no-QR paths still work.
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA && grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            binding.barcodeScanner.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.barcodeScanner.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera preview while the screen is not in the foreground; onResume restarts it
        // when permission is held.
        binding.barcodeScanner.pause();
    }
}
