/*
 * Reads the last known location of a named provider from the system LocationManager, after first
 * registering this object for that provider's updates. The listener callbacks have empty bodies,
 * so callers only see fixes through the value getLocation returns.
 */
package com.melneno.app.truecallerid.receivers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Gives the last known location of one provider, and keeps that provider's fixes coming.
 */
public class AppLocationService implements LocationListener {

    /**
     * 1000 * 60 * 2 = 120000 ms, so updates come at most every two minutes.
     */
    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 2;
    private static final float MIN_DISTANCE_FOR_UPDATE = 10;

    private LocationManager locationManager;

    public AppLocationService(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Null when the provider is off or has no fix yet.
     */
    public Location getLocation(String provider) {
        // A disabled provider returns null without registering for updates.
        if (locationManager.isProviderEnabled(provider)) {
            locationManager.requestLocationUpdates(provider, MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
            return locationManager.getLastKnownLocation(provider);
        }
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
