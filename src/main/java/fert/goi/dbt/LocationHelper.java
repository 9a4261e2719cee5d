/*
 * Wraps the fused location client. The constructor prepares a request for high-accuracy fixes
 * every 5 seconds, never more often than every 2 seconds, together with a callback. start() checks
 * permission, reports the cached fix, then subscribes for updates on the main looper. stop()
 * unsubscribes the same callback, so the listener runs only on the main thread between these two
 * calls.
 */
package fert.goi.dbt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Location updates from the fused location provider, reported to a listener until stop().
 */
public class LocationHelper {

    public interface LocationListener {
        void onLocationReceived(double lat, double lng);

        void onLocationError(String message);
    }

    private final Activity activity;
    private final LocationListener listener;
    private final FusedLocationProviderClient fusedLocationClient;
    private final LocationRequest locationRequest;
    /**
     * The same callback object is passed to both request and remove, which is how stop() finds the
     * subscription.
     */
    private final LocationCallback locationCallback;

    public LocationHelper(Activity activity, LocationListener listener) {
        this.activity = activity;
        this.listener = listener;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                .setMinUpdateIntervalMillis(2000)
                .build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                // When a batch holds several fixes, only the newest is reported.
                report(locationResult.getLastLocation());
            }
        };
    }

    private void report(Location location) {
        // A null fix, such as no cached location yet, is silently skipped.
        if (location != null) {
            listener.onLocationReceived(location.getLatitude(), location.getLongitude());
        }
    }

    @SuppressLint("MissingPermission")
    public void start() {
        // Either fine or coarse permission is enough; the error is reported only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocationError("Location permission not granted");
            return;
        }
        // The cached fix gives an early value and may arrive before or after the first live
        // update.
        fusedLocationClient.getLastLocation().addOnSuccessListener(this::report);
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                .addOnFailureListener(e -> listener.onLocationError(String.valueOf(e.getMessage())));
    }

    public void stop() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }
}
