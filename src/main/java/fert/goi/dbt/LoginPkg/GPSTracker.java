/*
 * Reads position through the platform LocationManager, with this object as its listener. The
 * constructor does all setup: it checks the providers and permissions, subscribes, and seeds
 * latitude and longitude from the last known fixes. Later fixes update the same fields, and the
 * getters return them. The provider label is static, so every instance shares the most recent one.
 * Updates continue until stopUsingGPS().
 */
package fert.goi.dbt.LoginPkg;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import fert.goi.dbt.SafeUi;

/**
 * Location from the platform LocationManager (GPS, else cell/Wi-Fi network), used on the POS
 * terminals. The last known fix is read at construction and kept current while updates run.
 * canGetLocation() is false when both providers are switched off.
 */
public class GPSTracker implements LocationListener {

    // which provider gave the current fix: "GPS" or "CELL_WIFI"
    public static String source_GPS_OR_CELL_WIFI = "";

    /**
     * Updates come at most once a minute and only after about 10 metres of movement.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context mContext;
    private final Activity mActivity;
    private LocationManager locationManager;
    private boolean canGetLocation = false;
    /**
     * Both stay 0.0 until a fix arrives, so the getters return 0.0 when none has.
     */
    private double latitude = 0.0, longitude = 0.0;

    public GPSTracker(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
        getLocation();
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Computed once, here; later changes to the providers do not update it.
        canGetLocation = isGPSEnabled || isNetworkEnabled;
        if (!canGetLocation) {
            return;
        }
        // Without either permission, canGetLocation stays true but no fix is read; the location is
        // only fetched again when the screen calls back after the request.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // the screens handle request code 1 by fetching the location again
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        // The network fix is read first and the GPS fix second, so when both are enabled and
        // cached, the GPS value overwrites the network one.
        if (isNetworkEnabled) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            setLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        }
        if (isGPSEnabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            setLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
    }

    private void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Any provider other than "gps" (network, fused, passive) is labelled CELL_WIFI.
            source_GPS_OR_CELL_WIFI = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? "GPS" : "CELL_WIFI";
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Removes this listener from every provider it subscribed to.
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("Location is not enabled. Do you want to go to the settings menu?");
        // The positive button opens the system location settings; the user must come back and a
        // new tracker must be built to use the change.
        alertDialog.setPositiveButton("Settings", (dialog, which) ->
                mActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        SafeUi.show(alertDialog.create());
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        setLocation(location);
    }

    /**
     * Provider status changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Turning a provider on does not start updates; only a new getLocation, through a new
     * instance, would.
     */
    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
