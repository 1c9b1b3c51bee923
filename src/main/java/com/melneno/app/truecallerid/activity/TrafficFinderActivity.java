/*
 * Opens a map with live traffic and, when the network provider has a last known fix, puts a marker
 * at the device's position. onCreate sets up the ad helper and Facebook SDK, requests the map
 * fragment's map asynchronously and starts a native banner in the ad container. onMapReady then
 * runs with the map and stores it, along with the location service, in MapHolder's static fields.
 * With no network location the map keeps its default camera, showing only traffic.
 */
package com.melneno.app.truecallerid.activity;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.NativeBannerHelper;
import com.melneno.app.truecallerid.receivers.AppLocationService;
import com.facebook.ads.AdSettings;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows a map centred on the user's last known network location.
 */
public class TrafficFinderActivity extends FragmentActivity implements View.OnClickListener,
OnMapReadyCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffice_finder);
		MapHolder.helper = new AdHelper(this);
		// The SDK is initialised before AppEventsLogger.activateApp, which relies on it.
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(this);
		AdSettings.addTestDevice(AdConfig.facebookTestDevice);
		MapHolder.setup(this);
		// The fragment with id map in activity_traffice_finder must be a SupportMapFragment, or
		// the cast fails.
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(
				R.id.map);
		// onMapReady is called later on the main thread, so all map setup lives there rather than
		// here.
		mapFragment.getMapAsync(this);
		MapHolder.nativeAdContainer = findViewById(R.id.nativeAdContainer);
		

		NativeBannerHelper.loadFacebookNativeBanner(this, MapHolder.nativeAdContainer);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	public void onMapReady(GoogleMap googleMap) {
		MapHolder.map = googleMap;
		// Value 1, which GoogleMap treats as MAP_TYPE_NORMAL.
		MapHolder.map.setMapType(MapViewState.mapTypeNormal);

		MapHolder.map.setTrafficEnabled(true);

		MapHolder.locationService = new AppLocationService(this);

		// Returns null when no fix is known for that provider, which skips all marker and camera
		// work.
		Location nwLocation = MapHolder.locationService.getLocation(LocationManager.NETWORK_PROVIDER);

		if (nwLocation != null) {
			double latitude = nwLocation.getLatitude();
			double longitude = nwLocation.getLongitude();
			Log.d("latitude", latitude + "  ----" + longitude );
			LatLng position = new LatLng(latitude,longitude);

			MarkerOptions options = new MarkerOptions().position(position).title("Your   location");
			MapHolder.map.addMarker(options);
			// moveCamera jumps at once and the two animateCamera calls follow; the second replaces
			// the first, so the camera settles at zoom 17, facing east (bearing 90), tilted 40
			// degrees.
			CameraUpdate center = CameraUpdateFactory.newLatLng(position);
			MapHolder.map.moveCamera(center);
			CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude), 5);
			MapHolder.map.animateCamera(zoom);


			CameraPosition cameraPosition = new CameraPosition.Builder()
			.target(new LatLng(latitude,longitude))      // Sets the center of the map to location user
			.zoom(17)                   // Sets the zoom
			.bearing(90)                // Sets the orientation of the camera to east
			.tilt(40)            // Sets the tilt of the camera to 40 degrees
			.build();          // Creates a CameraPosition from the builder
			MapHolder.map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}

	}	



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

}
