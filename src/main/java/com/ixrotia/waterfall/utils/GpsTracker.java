package com.ixrotia.waterfall.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Keeps the device position from Android's LocationManager. The constructor takes the last known
 * fix and then listens for updates at most every minTime ms until stopUsingGPS(). Latitude and
 * longitude stay 0.0 while there is no fix, which callers treat as "no position".
 */
public class GpsTracker implements LocationListener {

    // Updates are wanted only after a move of at least 10 metres.
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f;

    private final LocationManager locationManager;
    private boolean canGetLocation = false;
    private double latitude;
    private double longitude;

    /**
     * @param minTime    least time between updates, in ms
     * @param useNetwork also listen to the coarser network provider; the newest fix from either
     *                   provider is kept, and at start a last known GPS fix wins over the network one
     */
    public GpsTracker(Context context, long minTime, boolean useNetwork) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        getLocation(context, minTime, useNetwork);
    }

    private void getLocation(Context context, long minTime, boolean useNetwork) {
        if (locationManager == null) {
            return;
        }
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = fine || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean gpsOn = fine && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOn = useNetwork && coarse
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsOn && !networkOn) {
            return;
        }
        canGetLocation = true;
        try {
            if (networkOn) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                setLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
            }
            if (gpsOn) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                setLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }
        } catch (SecurityException e) {
            // Permission withdrawn between the check and the request.
            canGetLocation = false;
        }
    }

    private void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    /** True when a location provider is on and may be used. */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Stops the location updates. */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        setLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
