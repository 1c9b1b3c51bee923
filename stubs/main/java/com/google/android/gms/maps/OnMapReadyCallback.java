// Stand-in for the Google Maps SDK's callback that hands over a ready map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
