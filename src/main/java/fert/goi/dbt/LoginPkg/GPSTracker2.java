/*
 * Shows a ticking clock while it obtains one high-accuracy fix from the fused location provider
 * and stores it in public static latitude and longitude fields. onCreate shows a progress dialog,
 * builds the request and the callback, and then starts an asynchronous chain: a permission check,
 * then a location-settings check that may open a system resolution dialog, then location updates.
 * The first non-null fix stops the updates and dismisses the dialog. Depending on the
 * "from_screen" extra, it then finishes this screen or opens the user menu. Button clicks copy the
 * current fix into one of two static point pairs and measure the straight-line distance between
 * them.
 */
package fert.goi.dbt.LoginPkg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Granularity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

import fert.goi.dbt.Languages.MainActivity;
import fert.goi.dbt.R;
import fert.goi.dbt.SafeUi;
import fert.goi.dbt.UserMenu.UserMenuActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GPSTracker2 extends AppCompatActivity implements View.OnClickListener{
    private static final int REQUEST_CHECK_SETTINGS = 1001;
    private static final int REQUEST_LOCATION_PERMISSION = 1002;

    private TextView txtMessage;
    private TextView txtMessage2;
    private TextView txtDateTime;
    private TextView txt_vw_distance;

    private Button btn_lat_long1;
    private Button btn_lat_long2;
    private Button btn_distance;

    /**
     * Main-looper handler used by the clock runnable; onDestroy removes everything still posted to
     * it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * The request and the callback are built once in onCreate and reused by the settings check,
     * the update request and the cleanup in onDestroy.
     */
    private LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    /**
     * The two points saved by the buttons are static, so they outlive this activity instance
     * within the process. Both start at 0.0, so measuring before saving a point measures from
     * latitude 0, longitude 0.
     */
    public static double lat1, lon1;
    public static double lat2, lon2;

    private Location location; // location
    /**
     * Written only by the location callback; stays 0.0 until the first fix arrives.
     */
    public static double latitude;  // Device's latitude
    public static double longitude;  // Device's longitude

    private ProgressDialog pDialog;

    /**
     * getStringExtra returns null when the extra is absent, and equalsIgnoreCase(null) is false,
     * so in that case no navigation branch in the callback matches.
     */
    String fromScreen = "";

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpstracker2);

        txtMessage = findViewById(R.id.txtMessage);
        txtMessage2 = findViewById(R.id.txtMessage2);
        txtDateTime = findViewById(R.id.txtDateTime);
        txt_vw_distance = findViewById(R.id.txt_vw_distance);

        btn_lat_long1 = findViewById(R.id.btn_lat_long1);
        btn_lat_long2 = findViewById(R.id.btn_lat_long2);
        btn_distance = findViewById(R.id.btn_distance);

        // Shown at once and kept up until a fix arrives or permission is denied.
        pDialog = new ProgressDialog(GPSTracker2.this, R.style.MyCustomAlertDialogStyle);
        pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pDialog.setMessage("Fetching Location...");
        SafeUi.show(pDialog);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        Intent intent = getIntent();
        if (intent != null) {
            fromScreen = intent.getStringExtra("from_screen");
        }

        // The request and callback must exist before the permission check, because the settings
        // check and requestLocationUpdates both read them.
        buildLocationRequest();
        buildLocationCallback();
        checkLocationPermission();
    }

    /**
     * Formats a two-digit day, a short month name in the device locale, a two-digit year, and
     * 12-hour time with seconds and an AM/PM marker.
     */
    private final SimpleDateFormat sdf =
            new SimpleDateFormat("dd-MMM-yy hh:mm:ss a", Locale.getDefault());

    /**
     * Each run posts itself again 1000 ms later, so the clock keeps ticking until onDestroy clears
     * the handler.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                txtDateTime.setText(sdf.format(new Date()));

                handler.postDelayed(this, 1000);
            }
            catch (Exception e) {

                e.printStackTrace();
            }
        }
    };

    private void buildLocationRequest() {
        // Asks for fine, high-accuracy fixes every 2000 ms, accepts them as often as every 1000
        // ms, does not wait for a more accurate first fix, and uses a max delay of 0 so fixes are
        // delivered without batching.
        locationRequest =
                new LocationRequest.Builder(
                        Priority.PRIORITY_HIGH_ACCURACY, 2000)
                        .setMinUpdateIntervalMillis(1000)
                        .setGranularity(Granularity.GRANULARITY_FINE)
                        .setWaitForAccurateLocation(false)
                        .setMaxUpdateDelayMillis(0)
                        .build();
    }

    private void buildLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {

                // getLastLocation gives the newest fix in the delivered batch, or null if it holds
                // none.
                location = locationResult.getLastLocation();

                if (location != null) {

                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    // Makes the fix one-shot: after this, latitude and longitude stay as they are
                    // for this instance, and both save buttons read the same values.
                    fusedLocationClient.removeLocationUpdates(locationCallback);

                    pDialog.dismiss();

                    // For "LoginActivity" the user menu opens without finishing this screen; any
                    // other value leaves this screen open with the dialog gone.
                    if("SoilHealthCardActivity".equalsIgnoreCase(fromScreen))
                    {
                        finish();
                    } else if ("LoginActivity".equalsIgnoreCase(fromScreen)) {

                        startActivity(new Intent(GPSTracker2.this, UserMenuActivity.class));

                    }else if ("ShopAreaRegistration".equalsIgnoreCase(fromScreen))
                    {
                        finish();
                    }
                }
            }
        };
    }

    private void checkLocationPermission() {

        // Without the permission, the request runs asynchronously and onRequestPermissionsResult
        // carries the chain on; with it, the chain moves straight to the settings check.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);

        } else {
            checkLocationSettings();
        }
    }

    private void checkLocationSettings() {

        // The settings request carries the same location request, so the check covers exactly the
        // accuracy that the updates will need.
        LocationSettingsRequest request =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true)
                        .build();

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(request);

        // Success means the device settings already satisfy the request, so updates can start
        // directly.
        task.addOnSuccessListener(response -> startLocationUpdates());

        task.addOnFailureListener(e -> {
            // A resolvable failure opens a system dialog, and its outcome returns to
            // onActivityResult under REQUEST_CHECK_SETTINGS; other failures only show a toast.
            if (e instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) e)
                            .startResolutionForResult(GPSTracker2.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException ignored) { }
            } else {
                Toast.makeText(this, "GPS settings unavailable", Toast.LENGTH_LONG).show();
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {

        // Checked again because this method is reached from several asynchronous paths; without
        // the permission it returns and no updates are requested.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Passing the main looper means the callback runs on the UI thread, where it may dismiss
        // the dialog and start activities directly.
        fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                getMainLooper());
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults);

        if (requestCode == REQUEST_LOCATION_PERMISSION) {

            // An empty result array comes back when the permission request is interrupted, and it
            // is treated the same as a denial.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                checkLocationSettings();

            } else {

                // A denial ends the chain: no fix will arrive, so the static coordinates keep
                // whatever values they held before.
                pDialog.dismiss();

                Toast.makeText(
                        this,
                        "Location permission denied",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {

        super.onActivityResult(
                requestCode,
                resultCode,
                data);

        if (requestCode == REQUEST_CHECK_SETTINGS) {

            // RESULT_OK means the user accepted the settings change in the system dialog.
            if (resultCode == RESULT_OK) {
                startLocationUpdates();
            } else {
                Toast.makeText(
                        this,
                        "GPS is required",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * These instance accessors return the shared static values, so every instance reports the same
     * last fix.
     */
    public double get_Latitude() {
        return latitude;
    }

    public double get_Longitude() {
        return longitude;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the clock each time the screen resumes.
        handler.post(timeRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Needed when the screen closes before the first fix, because the callback only removes
        // the updates itself once it has a fix.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        timeRunnable = null;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.btn_lat_long1) {

            // Copies whatever the static fix holds at the moment of the click, which is 0.0 if no
            // fix has arrived yet.
            lat1 = latitude;
            lon1 = longitude;

            txtMessage.setText(
                    "Latitude   : " + lat1 + "\n" +
                            "Longitude: " + lon1);
        }

        else if (id == R.id.btn_lat_long2) {

            lat2 = latitude;
            lon2 = longitude;

            txtMessage2.setText(
                    "Latitude   : " + lat2 + "\n" +
                            "Longitude: " + lon2);
        }

        else if (id == R.id.btn_distance) {

            // The provider names "A" and "B" are only labels. distanceTo returns metres as a
            // float. For example, two points that differ only by 0.001 degrees of latitude come
            // out at about 111 m.
            Location loc1 = new Location("A");
            loc1.setLatitude(lat1);
            loc1.setLongitude(lon1);

            Location loc2 = new Location("B");
            loc2.setLatitude(lat2);
            loc2.setLongitude(lon2);

            double distance = loc1.distanceTo(loc2);

            txt_vw_distance.setText(distance + " m");

            // MainActivity opens right after the distance is set, on every press of this button.
            startActivity(new Intent(GPSTracker2.this, MainActivity.class));
        }
    }
}
