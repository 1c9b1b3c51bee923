package com.melneno.app.truecallerid.activity;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.NativeBannerHelper;
import com.melneno.app.truecallerid.receivers.AppLocationService;
import com.facebook.ads.AdSettings;
import com.facebook.j;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shows a map centred on the user's last known network location.
 */
public class TrafficFinderActivity extends androidx.e.a.e implements View.OnClickListener,
com.google.android.gms.maps.e {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffice_finder);
		MapHolder.helper = new AdHelper(this);
		j.a(getApplicationContext());
		com.facebook.appevents.g.a(this);
		AdSettings.addTestDevice(AdConfig.testDeviceId);
		MapHolder.setup(this);
		SupportMapFragment mapFragment = (SupportMapFragment) k().a(
				R.id.map);
		mapFragment.a(this);
		MapHolder.adFrame = (FrameLayout) findViewById(R.id.nativeAdContainer);
		

		NativeBannerHelper.loadFacebookNativeBanner(this, MapHolder.adFrame);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	@Override
	public void a(com.google.android.gms.maps.c arg0) {
		// Runs once the map fragment has its map ready; everything map-related must wait for this
		// callback rather than onCreate.
		MapHolder.map = arg0;
		MapHolder.map.a(1);

		MapHolder.map.a(true);

		MapHolder.locationService = new AppLocationService(this);

		// Only the network provider is asked, so with no cached network fix the map stays at its
		// default view with no marker.
		Location nwLocation = MapHolder.locationService.getLocation(LocationManager.NETWORK_PROVIDER);

		if (nwLocation != null) {
			double latitude = nwLocation.getLatitude();
			double longitude = nwLocation.getLongitude();
			Log.d("latitude", latitude + "  ----" + longitude );
			LatLng posit1 = new LatLng(latitude,longitude);

			com.google.android.gms.maps.model.f options = new com.google.android.gms.maps.model.f().a(posit1).a("Your   location");
			MapHolder.map.a(options);
			// Several camera updates run back to back; only the last animated one decides the
			// final view, so the earlier centre and zoom-5 steps are overridden.
			com.google.android.gms.maps.a_2 center = com.google.android.gms.maps.b_2.a(posit1);
			MapHolder.map.a(center);
			com.google.android.gms.maps.a_2 zoom = com.google.android.gms.maps.b_2.a(new LatLng(latitude,longitude), 5);
			MapHolder.map.b(zoom);


			CameraPosition cameraPosition = new CameraPosition.a_2()
			.a(new LatLng(latitude,longitude))      // Sets the center of the map to location user
			.a(17)                   // Sets the zoom
			.c(90)                // Sets the orientation of the camera to east
			.b(40)            // Sets the tilt of the camera to 40 degrees
			.a();          // Creates a CameraPosition from the builder
			// Animates to zoom 17, bearing 90 and tilt 40 around the same point the marker uses.
			MapHolder.map.b(com.google.android.gms.maps.b_2.a(cameraPosition));
		}

	}	



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

}
