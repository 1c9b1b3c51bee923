/*
 * Robolectric tests for the traffic map screen and the distance finder. Route requests go to a
 * DirectionsServer started for each test, whose url replaces DirectionsManager.directionsUrl, and
 * legTexts gives the figures each reply should put on screen. The static map and route state in
 * MapHolder, MapViewState and CountryData is reset before each test. CountryData.status, set once
 * a reply is handled, is how awaitReply knows a request finished. Places are chosen by answering
 * the autocomplete pick intent with a name and coordinates.
 */
package com.melneno.app.truecallerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.melneno.app.truecallerid.activity.DistanceFinderActivity;
import com.melneno.app.truecallerid.activity.MapHolder;
import com.melneno.app.truecallerid.activity.MapViewState;
import com.melneno.app.truecallerid.activity.TrafficFinderActivity;
import com.melneno.app.truecallerid.ads.CountryData;
import com.melneno.app.truecallerid.g.DirectionsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import directions.DirectionsServer;

/** The traffic finder's map and the distance finder's routes. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    private static final double LAT1 = 28.6139, LNG1 = 77.2090, LAT2 = 28.5355, LNG2 = 77.3910;

    private DirectionsServer server;

    @Before
    public void setUp() {
        // Started fresh for each test and stopped in tearDown.
        server = DirectionsServer.start();
        DirectionsManager.directionsUrl = server.url();
        // These fields are static and would otherwise carry a previous test's map, points, mode
        // and reply into this one.
        MapHolder.map = null;
        MapViewState.sourceLocation = null;
        MapViewState.destinationLocation = null;
        MapViewState.googleMap = null;
        CountryData.status = "";
        CountryData.pathSteps.clear();
        CountryData.travelMode = 1;
        CountryData.driveDuration = CountryData.driveDistance = "";
        CountryData.walkDuration = CountryData.walkDistance = "";
        CountryData.bicycleDuration = CountryData.bicycleDistance = "";
        CountryData.transitDuration = CountryData.transitDistance = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the directions reply set the status, then 3100 ms more. */
    private static void awaitReply(String status) throws InterruptedException {
        // The reply comes from a real HTTP request on another thread, so this waits on wall-clock
        // time, up to 5000 ms, idling the looper every 10 ms so the reply's main-thread work can
        // run.
        long end = System.currentTimeMillis() + 5000;
        while (!status.equals(CountryData.status) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(status, CountryData.status);
        // Then advances looper time by 3100 ms, so tasks the screen delays by about three seconds
        // have run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    }

    private static void pick(Activity activity, int field, double lat, double lng) {
        activity.findViewById(field).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceAutocomplete.ACTION_PICK_PLACE, request.getAction());
        // The place name is P plus the latitude, e.g. P28.6139 for LAT1, so the field's text shows
        // which point was picked.
        Intent data = new Intent().putExtra(PlaceAutocomplete.EXTRA_PLACE_NAME, "P" + lat)
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LATITUDE, lat)
                .putExtra(PlaceAutocomplete.EXTRA_PLACE_LONGITUDE, lng);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** Answers the one request held on a socket, after a delay, with the stand-in server's reply. */
    private void answer(ServerSocket held) throws Exception {
        // Accepts the one connection the screen opened; until then its request waits in the
        // socket's backlog, unanswered.
        try (Socket client = held.accept()) {
            BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
            // The request line is method, target and version; the target's query string is kept
            // and replayed against the server's url.
            String target = request.readLine().split(" ")[1];
            // Reads and drops headers up to the blank line that ends them.
            while (!request.readLine().isEmpty()) {
                // the request's headers
            }
            URL reply = new URL(server.url() + target.substring(target.indexOf('?')));
            // Only the reply's first line is relayed, so the server's body must fit on one line.
            byte[] body = new BufferedReader(new InputStreamReader(reply.openStream(), "UTF-8")).readLine().getBytes("UTF-8");
            OutputStream out = client.getOutputStream();
            // Content-Length lets the client read exactly the body before the connection closes.
            out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes("UTF-8"));
            out.write(body);
        }
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtDuration)).getText().toString();
    }

    private static String expected(String mode) {
        String[] t = DirectionsServer.legTexts(LAT1, LNG1, LAT2, LNG2, mode);
        // The shown text is the second leg text, two spaces, then the first; with both empty, as
        // for ZERO_RESULTS, it is just two spaces.
        return t[1] + "  " + t[0];
    }

    private static void assertMarkers(GoogleMap map, LatLng origin, LatLng destination) {
        // Exactly two markers after a redraw means the previous route's markers were removed; the
        // origin is added before the destination.
        List<MarkerOptions> markers = map.markers;
        assertEquals(2, markers.size());
        assertEquals("Origin Location", markers.get(0).getTitle());
        assertEquals(origin, markers.get(0).getPosition());
        assertEquals("Destination Location", markers.get(1).getTitle());
        assertEquals(destination, markers.get(1).getPosition());
    }

    /** Opens the path dialog and returns its list, asserting which of list and no-data text shows. */
    private static ListView openPath(Activity activity, boolean listed) {
        activity.findViewById(R.id.showPath).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.pathList);
        assertEquals(listed ? View.VISIBLE : View.GONE, list.getVisibility());
        assertEquals(listed ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.txtNodata).getVisibility());
        // Dismissed so later taps reach the activity; the returned list keeps its adapter for
        // reading.
        dialog.dismiss();
        return list;
    }

    @Test
    public void trafficMapShowsTrafficAndCentresOnNetworkLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        Robolectric.buildActivity(TrafficFinderActivity.class).setup();
        idle();
        assertEquals(1, MapHolder.map.getMapType());
        assertTrue(MapHolder.map.isTrafficEnabled());
        // Without a fix the map still gets its type and traffic layer, but no marker.
        assertTrue(MapHolder.map.markers.isEmpty());

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(LAT1);
        fix.setLongitude(LNG1);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // A second launch now finds the fix, and MapHolder.map is replaced by this launch's map.
        Robolectric.buildActivity(TrafficFinderActivity.class).setup();
        idle();
        GoogleMap map = MapHolder.map;
        assertEquals(1, map.getMapType());
        assertTrue(map.isTrafficEnabled());
        assertEquals(1, map.markers.size());
        // The title has three spaces, as the screen writes it.
        assertEquals("Your   location", map.markers.get(0).getTitle());
        assertEquals(new LatLng(LAT1, LNG1), map.markers.get(0).getPosition());
        CameraPosition camera = map.getCameraPosition();
        assertEquals(new LatLng(LAT1, LNG1), camera.target);
        assertEquals(17f, camera.zoom, 0f);
        assertEquals(90f, camera.bearing, 0f);
        assertEquals(40f, camera.tilt, 0f);
    }

    @Test
    public void distanceFinderShowsDrivingThenWalkingRouteAndItsSteps() throws Exception {
        Activity activity = Robolectric.buildActivity(DistanceFinderActivity.class).setup().get();
        idle();
        // Before any route, the path dialog shows its no-data text.
        openPath(activity, false);

        LatLng origin = new LatLng(LAT1, LNG1), destination = new LatLng(LAT2, LNG2);
        pick(activity, R.id.txtSource, LAT1, LNG1);
        assertEquals("P" + LAT1, ((TextView) activity.findViewById(R.id.txtSource)).getText().toString());
        // One point alone draws no markers.
        assertEquals(0, MapViewState.googleMap.markers.size());
        pick(activity, R.id.txtDestination, LAT2, LNG2);
        // Picking the second point requests a route in the driving mode the screen starts with.
        awaitReply("OK");
        assertEquals(expected("driving"), shown(activity));
        GoogleMap map = MapViewState.googleMap;
        assertMarkers(map, origin, destination);
        assertEquals(1, map.polylines.size());
        List<LatLng> points = map.polylines.get(0).getPoints();
        assertEquals(4, points.size());
        assertEquals(origin, points.get(0));
        assertEquals(destination, points.get(3));

        RadioButton walk = activity.findViewById(R.id.walk);
        // Checked before the click so the click leaves walking selected; status is cleared so
        // awaitReply waits for the walking reply, not the earlier OK.
        walk.setChecked(true);
        CountryData.status = "";
        walk.performClick();
        awaitReply("OK");
        assertEquals(expected("walking"), shown(activity));
        // Still two markers and one line: the driving route was cleared before the walking one was
        // drawn.
        assertMarkers(map, origin, destination);
        assertEquals(1, map.polylines.size());

        ListView list = openPath(activity, true);
        // Three steps come from the walking reply; getView renders row 2 directly through the
        // adapter.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Arrive at destination", ((TextView) row.findViewById(R.id.txtStep)).getText().toString());
        assertTrue(((String) list.getAdapter().getItem(0)).startsWith("Head "));

        // A new destination after walking shows the driving route of the new pair of points.
        CountryData.status = "";
        // A new destination sends driving again even though walking was selected last.
        pick(activity, R.id.txtDestination, 28.4595, 77.0266);
        awaitReply("OK");
        String[] drive = DirectionsServer.legTexts(LAT1, LNG1, 28.4595, 77.0266, "driving");
        assertEquals(drive[1] + "  " + drive[0], shown(activity));

        // A walking reply slower than three seconds: the screen waits for it.
        try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Port 0 picks a free port; pointing the url at the held socket makes the request wait
            // until answer() serves it.
            DirectionsManager.directionsUrl = "http://127.0.0.1:" + held.getLocalPort() + "/directions/json";
            walk.setChecked(true);
            CountryData.status = "";
            walk.performClick();
            // 3100 ms of looper time pass with no reply, so the duration stays empty and the
            // progress view shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            assertEquals("", shown(activity));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.avi).getVisibility());
            answer(held);
            awaitReply("OK");
        }
        String[] slowWalk = DirectionsServer.legTexts(LAT1, LNG1, 28.4595, 77.0266, "walking");
        assertEquals(slowWalk[1] + "  " + slowWalk[0], shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void noRouteCasesDrawNoLineAndListNoSteps() throws Exception {
        Activity activity = Robolectric.buildActivity(DistanceFinderActivity.class).setup().get();
        idle();
        pick(activity, R.id.txtSource, LAT1, LNG1);
        activity.findViewById(R.id.txtDestination).performClick();
        // A cancelled destination pick leaves no markers and no figures.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        idle();
        assertTrue(MapViewState.googleMap.markers.isEmpty());
        assertEquals("", shown(activity));

        // Same origin and destination: the service answers ZERO_RESULTS.
        pick(activity, R.id.txtDestination, LAT1, LNG1);
        // The same point twice gets ZERO_RESULTS, shown as two spaces from two empty texts.
        awaitReply("ZERO_RESULTS");
        assertEquals("  ", shown(activity));
        assertTrue(MapViewState.googleMap.polylines.isEmpty());
        openPath(activity, false);

        // Bicycling waits for its reply's status: a route shows its figures and markers, none
        // shows the no-path text.
        RadioButton bicycle = activity.findViewById(R.id.bicycle);
        bicycle.setChecked(true);
        // Bicycling with no route shows the no-path text instead of figures.
        bicycle.performClick();
        awaitReply("ZERO_RESULTS");
        assertEquals("Sorry Path was Not Available..!!", shown(activity));
        assertTrue(MapViewState.googleMap.markers.isEmpty());
        pick(activity, R.id.txtDestination, LAT2, LNG2);
        // A new destination returns to driving and gets an OK reply.
        awaitReply("OK");
        bicycle.setChecked(true);
        bicycle.performClick();
        // Right after the bicycling click the duration text is empty, before any bicycling figures
        // show.
        assertEquals("", shown(activity));
        awaitReply("OK");
        assertEquals(expected("bicycling"), shown(activity));
        assertMarkers(MapViewState.googleMap, new LatLng(LAT1, LNG1), new LatLng(LAT2, LNG2));
    }
}
