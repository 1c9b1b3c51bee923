/*
 * Lets the user pick an origin and a destination with the Places autocomplete screen, then draws a
 * route between them on a Google Map and shows its duration and distance for driving, walking,
 * bicycling or transit. All views, the chosen points, the map and the path adapter live in static
 * fields of MapViewState. The route results, the step list, the travel mode and the reply status
 * live in static fields of CountryData. A route is started in two ways: picking a destination, or
 * the map becoming ready with both points set, starts a driving route, and each travel button
 * reruns the request in its own mode. Each request registers an afterReply callback that hides the
 * loading indicator and writes the result text once DirectionsManager has handled the reply.
 */
package com.melneno.app.truecallerid.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.adapter.PathAdapter;
import com.melneno.app.truecallerid.g.DirectionsManager;
import com.melneno.app.truecallerid.g.MarkerHelper;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.CountryData;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Acts both as the click listener for every bound control and as the map-ready callback, so
 * onClick and onMapReady run on this one instance and share the MapViewState fields.
 */
public class DistanceFinderActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById returns null for ids that
        // are not in the current view tree.
        setContentView(R.layout.activity_distance_finder);
        // Initialises the Facebook SDK and app-event logging, then registers the configured test
        // device id so that this device is served test ads.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);
        // bindViews fills the MapViewState fields that setClickListeners reads, so these two calls
        // must stay in this order.
        bindViews();
        setClickListeners();

        // Keeps an AdHelper bound to this activity in a static field of MapViewState.
        MapViewState.helper = new AdHelper(this);
        initPlaceholder();



        // The map fragment is declared in the layout. getMapAsync hands over the map later through
        // onMapReady, so this activity does not set MapViewState.googleMap until that callback
        // runs.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    private void initPlaceholder() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * bind all the click listeners to view
     */
    private void setClickListeners() {
        // Every control is routed to onClick, which tells them apart by view id.
        MapViewState.sourceText.setOnClickListener(this);
        MapViewState.destinationText.setOnClickListener(this);
        MapViewState.driveRadio.setOnClickListener(this);
        MapViewState.walkRadio.setOnClickListener(this);
        MapViewState.bicycleRadio.setOnClickListener(this);
        MapViewState.busRadio.setOnClickListener(this);
        MapViewState.showPathButton.setOnClickListener(this);
    }

    /**
     * bind all view
     */
    private void bindViews() {

        // The views go into static MapViewState fields, which onClick, onActivityResult,
        // onMapReady and the afterReply callbacks read.
        MapViewState.sourceText = findViewById(R.id.txtSource);
        MapViewState.destinationText = findViewById(R.id.txtDestination);
        MapViewState.driveRadio = findViewById(R.id.drive);
        MapViewState.walkRadio = findViewById(R.id.walk);
        MapViewState.bicycleRadio = findViewById(R.id.bicycle);
        MapViewState.durationText = findViewById(R.id.txtDuration);
        MapViewState.busRadio = findViewById(R.id.bus);
        MapViewState.loadingIndicator = findViewById(R.id.avi);
        MapViewState.dataLayout = findViewById(R.id.llData);
        MapViewState.showPathButton = findViewById(R.id.showPath);
        MapViewState.bannerAdContainer = findViewById(R.id.bannerAdContainer);



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are told apart by the request code that onClick passed to
        // startActivityForResult. Any other request code is ignored.
        if (requestCode == MapViewState.sourceRequestCode) {
            // On success, the place name fills the source field and its coordinates become the
            // origin. No route is requested here, so picking only an origin leaves the map
            // unchanged.
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                MapViewState.sourceText.setText(place.getName());
                MapViewState.sourceLocation = place.getLatLng();
            } else if (resultCode == 2) {
                // For result code 2 only PlaceAutocomplete.getStatus is called, and the stored
                // origin stays as it was.
                PlaceAutocomplete.getStatus(this, data);

            }

        } else if (requestCode == MapViewState.destinationRequestCode) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                MapViewState.destinationText.setText(place.getName());
                MapViewState.destinationLocation = place.getLatLng();

                // The indicator is shown only when an origin is already known. That is the same
                // case in which onMapReady starts a request whose callback hides the indicator
                // again.
                if (MapViewState.sourceLocation != null) {
                    MapViewState.loadingIndicator.show();
                }
                // Clears the old result text, then reuses onMapReady with the stored map to start
                // a fresh driving route. onMapReady draws nothing while the origin is still null.
                MapViewState.durationText.setText("");
                onMapReady(MapViewState.googleMap);

            } else if (resultCode == 2) {
                PlaceAutocomplete.getStatus(this, data);

            }
        }
    }


    @Override
    public void onClick(View view) {
        // Each travel-button branch runs only while its button is checked and both points are set.
        // Tapping a button that is already checked reruns its request.
        switch (view.getId()) {
            case R.id.txtSource: {

                try {
                    // Both text fields open the same autocomplete screen. Only the request code
                    // differs, and onActivityResult uses it to decide which end of the route the
                    // result fills.
                    Intent intent = new PlaceAutocomplete.IntentBuilder(1).build(this);
                    startActivityForResult(intent, MapViewState.sourceRequestCode);
                } catch (GooglePlayServicesRepairableException e) {
                    // picker unavailable, nothing is shown
                } catch (GooglePlayServicesNotAvailableException e) {
                    // picker unavailable, nothing is shown
                }
                break;
            }
            case R.id.txtDestination: {

                try {
                    Intent intent = new PlaceAutocomplete.IntentBuilder(1).build(this);
                    startActivityForResult(intent, MapViewState.destinationRequestCode);

                } catch (GooglePlayServicesRepairableException e) {
                    // picker unavailable, nothing is shown
                } catch (GooglePlayServicesNotAvailableException e) {
                    // picker unavailable, nothing is shown
                }
                break;
            }
            case R.id.drive: {
                if (MapViewState.driveRadio.isChecked()) {
                    if (MapViewState.sourceLocation != null) {
                        if (MapViewState.destinationLocation != null) {
                            // Clears the previous route and markers before the new request draws
                            // its own.
                            MapViewState.googleMap.clear();
                            MapViewState.durationText.setText("");
                            MapViewState.loadingIndicator.show();

                            // The step list is emptied before the request, so steps of an earlier
                            // route are dropped. In this file travelMode is set to 1 for driving,
                            // 2 for walking, 3 for transit and 4 for bicycling.
                            CountryData.pathSteps.clear();
                            CountryData.travelMode = 1;

                            // The mode is passed as a string. The markers and the camera move are
                            // added right after the request is issued, without waiting for the
                            // reply.
                            DirectionsManager.getInstance(DistanceFinderActivity.this).requestDirections(MapViewState.sourceLocation, MapViewState.destinationLocation, MapViewState.googleMap, "driving");
                            MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.sourceLocation, R.drawable.marker_a, "Origin Location");
                            MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.destinationLocation, R.drawable.marker_b, "Destination Location");
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(MapViewState.sourceLocation);
                            builder.include(MapViewState.destinationLocation);
                            LatLngBounds bounds = builder.build();
                            Point size = new Point();
                            getWindowManager().getDefaultDisplay().getSize(size);
                            // newLatLngBounds fits both points into an area as wide as the screen
                            // and 250 pixels tall, with 30 pixels of padding. On a display 1080
                            // pixels wide, both markers are framed inside a 1080 by 250 box.
                            MapViewState.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 250, 30));
                            // The result text is read once the directions reply has been handled.
                            DirectionsManager.getInstance(DistanceFinderActivity.this).afterReply(new Runnable() {
                                @Override
                                public void run() {
                                    MapViewState.loadingIndicator.hide();
                                    // Shows the duration, two spaces, then the distance. For
                                    // example, values "25 mins" and "12 km" produce "25 mins  12
                                    // km".
                                    MapViewState.durationText.setText(CountryData.driveDuration + "  " + CountryData.driveDistance);


                                }
                            });
                        }
                    }
                }
                break;
            }
            case R.id.walk: {
                if (MapViewState.walkRadio.isChecked()) {
                    if (MapViewState.sourceLocation != null) {
                        if (MapViewState.destinationLocation != null) {
                            MapViewState.googleMap.clear();
                            MapViewState.durationText.setText("");
                            MapViewState.loadingIndicator.show();


                            // Follows the same flow as driving, but with travelMode 2 and the
                            // walking strings of CountryData.
                            CountryData.travelMode = 2;
                            CountryData.pathSteps.clear();
                            DirectionsManager.getInstance(DistanceFinderActivity.this).requestDirections(MapViewState.sourceLocation, MapViewState.destinationLocation, MapViewState.googleMap, "walking");
                            MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.sourceLocation, R.drawable.marker_a, "Origin Location");
                            MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.destinationLocation, R.drawable.marker_b, "Destination Location");

                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(MapViewState.sourceLocation);
                            builder.include(MapViewState.destinationLocation);
                            LatLngBounds bounds = builder.build();
                            Point size = new Point();
                            getWindowManager().getDefaultDisplay().getSize(size);
                            MapViewState.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 250, 30));
                            DirectionsManager.getInstance(DistanceFinderActivity.this).afterReply(new Runnable() {
                                @Override
                                public void run() {
                                    MapViewState.loadingIndicator.hide();
                                    // The walking result is read from walkDuration and
                                    // walkDistance, which onMapReady resets to "" before each
                                    // driving request.
                                    MapViewState.durationText.setText(CountryData.walkDuration + "  " + CountryData.walkDistance);


                                }
                            });
                        }
                    }
                }
                break;
            }
            case R.id.bicycle: {
                if (MapViewState.bicycleRadio.isChecked()) {
                    if (MapViewState.sourceLocation != null) {
                        if (MapViewState.destinationLocation != null) {
                            MapViewState.googleMap.clear();
                            MapViewState.durationText.setText("");

                            CountryData.pathSteps.clear();
                            // Bicycling sets travelMode 4. It clears the map before the reply, so
                            // the map stays empty until the status check below passes.
                            CountryData.travelMode = 4;
                            // status is reset to "" so the check below cannot reuse an earlier
                            // "OK". The check runs once the reply to this request is handled.
                            CountryData.status = "";
                            // The indicator is shown after status is reset and before the request
                            // starts, and the callback below hides it.
                            MapViewState.loadingIndicator.show();
                            DirectionsManager.getInstance(DistanceFinderActivity.this).requestDirections(MapViewState.sourceLocation, MapViewState.destinationLocation, MapViewState.googleMap, "bicycling");
                            DirectionsManager.getInstance(DistanceFinderActivity.this).afterReply(new Runnable() {
                                @Override
                                public void run() {
                                    MapViewState.loadingIndicator.hide();
                                    if (CountryData.status.equals("OK")) {
                                        // Unlike the other modes, bicycling shows markers, the
                                        // camera move and the result only when the status check
                                        // passes.
                                        MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.sourceLocation, R.drawable.marker_a, "Origin Location");
                                        MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.destinationLocation, R.drawable.marker_b, "Destination Location");

                                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                                        builder.include(MapViewState.sourceLocation);
                                        builder.include(MapViewState.destinationLocation);
                                        LatLngBounds bounds = builder.build();
                                        Point size = new Point();
                                        getWindowManager().getDefaultDisplay().getSize(size);
                                        MapViewState.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 250, 30));
                                        MapViewState.durationText.setText(CountryData.bicycleDuration + "  " + CountryData.bicycleDistance);
                                    } else {
                                        // Any status other than "OK", including the "" set before
                                        // the request, leaves the cleared map empty and shows this
                                        // message.
                                        MapViewState.durationText.setText("Sorry Path was Not Available..!!");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            }
            case R.id.bus: {
                if (MapViewState.busRadio.isChecked()) {
                    if (MapViewState.sourceLocation != null) {
                        if (MapViewState.destinationLocation != null) {
                            MapViewState.googleMap.clear();
                            MapViewState.durationText.setText("");
                            MapViewState.loadingIndicator.show();
                            CountryData.pathSteps.clear();
                            // Transit sets travelMode 3 and sends the mode string "transit".
                            // Otherwise it follows the driving flow.
                            CountryData.travelMode = 3;
                            DirectionsManager.getInstance(DistanceFinderActivity.this).requestDirections(MapViewState.sourceLocation, MapViewState.destinationLocation, MapViewState.googleMap, "transit");
                            MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.sourceLocation, R.drawable.marker_a, "Origin Location");
                            MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.destinationLocation, R.drawable.marker_b, "Destination Location");

                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(MapViewState.sourceLocation);
                            builder.include(MapViewState.destinationLocation);
                            LatLngBounds bounds = builder.build();
                            Point size = new Point();
                            getWindowManager().getDefaultDisplay().getSize(size);
                            MapViewState.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 250, 30));
                            DirectionsManager.getInstance(DistanceFinderActivity.this).afterReply(new Runnable() {
                                @Override
                                public void run() {
                                    MapViewState.loadingIndicator.hide();
                                    // The transit result comes from transitDuration and
                                    // transitDistance. onMapReady does not reset these, unlike the
                                    // driving and walking strings.
                                    MapViewState.durationText.setText(CountryData.transitDuration + "  " + CountryData.transitDistance);


                                }
                            });
                        }
                    }
                }
                break;
            }
            case R.id.showPath: {
                // The dialog lists the steps of the last requested route.
                showPathDialog();
                break;
            }
        }
    }

    private void showPathDialog() {
        // A new dialog and view are built on every tap. MapViewState.pathList and noDataText are
        // overwritten with the views of this dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(DistanceFinderActivity.this).create();
        LayoutInflater inflater = LayoutInflater.from(DistanceFinderActivity.this);
        // Inflated with no parent, because AlertDialog.setView attaches the view itself.
        View subView = inflater.inflate(R.layout.path_list_dialog, null, false);
        alertDialog.setView(subView);
        MapViewState.pathList = subView.findViewById(R.id.pathList);
        MapViewState.noDataText = subView.findViewById(R.id.txtNodata);
        // The list is shown only when both points are set and the stored status is "OK". In this
        // file only the bicycling branch resets status before a request, so after any other mode
        // this check depends on what the reply left in CountryData.status.
        if (MapViewState.sourceLocation != null && MapViewState.destinationLocation != null && CountryData.status.equals("OK")) {
            // The adapter is given CountryData.pathSteps, the same list that each route request
            // here clears first.
            MapViewState.pathAdapter = new PathAdapter(DistanceFinderActivity.this, CountryData.pathSteps);
            MapViewState.pathList.setAdapter(MapViewState.pathAdapter);
            MapViewState.noDataText.setVisibility(View.GONE);
            MapViewState.pathList.setVisibility(View.VISIBLE);

        } else {
            MapViewState.noDataText.setVisibility(View.VISIBLE);
            MapViewState.pathList.setVisibility(View.GONE);
        }

        alertDialog.show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map for every later request. onActivityResult also calls this method
        // directly, passing the stored map.
        MapViewState.googleMap = googleMap;
        // Without both points only the map is stored, so the first call, from getMapAsync, draws
        // nothing.
        if (MapViewState.sourceLocation != null && MapViewState.destinationLocation != null) {
            MapViewState.googleMap.clear();

            // Resets the driving and walking strings before the request, while the bicycling and
            // transit strings keep their old values.
            CountryData.driveDistance = "";
            CountryData.walkDistance = "";
            CountryData.driveDuration = "";
            CountryData.walkDuration = "";
            // The drive radio is checked, which unchecks the others in its group, as the driving
            // result is shown below.
            MapViewState.driveRadio.setChecked(true);
            MapViewState.walkRadio.setChecked(false);
            CountryData.pathSteps.clear();
            // This path always requests driving, whichever travel button was checked before.
            DirectionsManager.getInstance(DistanceFinderActivity.this).requestDirections(MapViewState.sourceLocation, MapViewState.destinationLocation, MapViewState.googleMap, "driving");
            // Logs at error level, under the tag "distance", the driving strings as they stand
            // just after the request is issued.
            Log.e("distance", CountryData.driveDuration + "  " + CountryData.driveDistance);
            MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.sourceLocation, R.drawable.marker_a, "Origin Location");
            MarkerHelper.getInstance(DistanceFinderActivity.this).addMarker(MapViewState.googleMap, MapViewState.destinationLocation, R.drawable.marker_b, "Destination Location");

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(MapViewState.sourceLocation);
            builder.include(MapViewState.destinationLocation);
            LatLngBounds bounds = builder.build();
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            MapViewState.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 250, 30));
            // Hides the indicator shown by onActivityResult and writes the driving result once the
            // reply is handled.
            DirectionsManager.getInstance(DistanceFinderActivity.this).afterReply(new Runnable() {
                @Override
                public void run() {
                    MapViewState.loadingIndicator.hide();
                    MapViewState.durationText.setText(CountryData.driveDuration + "  " + CountryData.driveDistance);


                }
            });

        }
    }
}
