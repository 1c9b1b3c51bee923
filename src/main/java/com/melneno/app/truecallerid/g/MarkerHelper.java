/*
 * Adds a marker to a GoogleMap at a given position, with a title and an icon built from a drawable
 * resource id. getInstance creates one shared instance on first use, and the helper holds no other
 * state.
 */
package com.melneno.app.truecallerid.g;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Puts titled markers with a drawable icon on a map.
 */
public class MarkerHelper {

    private static MarkerHelper instance;

    public static MarkerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MarkerHelper();
        }
        return instance;
    }

    public void addMarker(GoogleMap map, LatLng latLng, int iconRes, String title) {
        map.addMarker(new MarkerOptions().position(latLng).title(title)
                .icon(BitmapDescriptorFactory.fromResource(iconRes)));
    }
}
