/*
 * Fetches a route from the directions web service and writes the outcome into CountryData's static
 * fields and onto a GoogleMap. requestDirections builds the query URL, clears the chosen mode's
 * figures and downloads on a new thread. It then posts the reply to the main looper, where
 * showRoute parses it and the afterReply task runs. Only the newest request is applied: each call
 * bumps latestRequest and drops any pending task, so callers register afterReply after
 * requestDirections. A single instance is shared across the process.
 */
package com.melneno.app.truecallerid.g;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.util.Log;

import com.melneno.app.truecallerid.ads.CountryData;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the directions service for a route and publishes it: the status, the duration and
 * distance texts of the mode the route was asked for, the steps' instructions and a line on the
 * map.
 */
public class DirectionsManager {

    /**
     * Endpoint and key of the directions service.
     */
    public static String directionsUrl = "https://maps.googleapis.com/maps/api/directions/json";
    /**
     * This key is appended to every request URL.
     */
    public static String apiKey = "DIRECTIONS_API_KEY";

    /**
     * The instance is created by the first getInstance call and kept for the life of the process.
     */
    private static DirectionsManager instance;
    /**
     * The handler runs reply handling on the main looper, where map and UI state may be touched.
     */
    private final Handler mainHandler;
    /**
     * Number of the latest request; replies to earlier ones are dropped.
     */
    private int latestRequest;
    /**
     * This task belongs to the latest request only and is cleared by each new requestDirections
     * call.
     */
    private Runnable afterReply;

    private DirectionsManager(Context context) {
        // Only the looper is taken from the context; the context itself is not stored.
        mainHandler = new Handler(context.getMainLooper());
    }

    public static DirectionsManager getInstance(Context context) {
        if (instance == null) {
            // The application context is used so that no activity is involved in building the
            // handler.
            instance = new DirectionsManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The request runs on a worker thread; its reply is handled on the main thread. The mode's
     * duration and distance texts are emptied until the reply gives them.
     */
    public void requestDirections(LatLng origin, LatLng destination, final GoogleMap map, final String mode) {
        // Coordinates are appended with double's toString, so a latitude of 28.6 becomes "28.6".
        // The mode must be one of the four names that setFigures checks, or no figures are reset.
        final String url = directionsUrl + "?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude
                + "&mode=" + mode + "&key=" + apiKey;
        // For example, two quick calls get the numbers 1 and 2. When reply 1 arrives latestRequest
        // is already 2, so reply 1 is ignored. Only reply 2 draws a line and runs the task.
        final int request = ++latestRequest;
        // A task registered for an earlier request must not run for this one, so it is dropped
        // here.
        afterReply = null;
        // The mode's figures are blanked first, so a failed or non-OK reply leaves them empty
        // instead of showing the previous route's values.
        setFigures(mode, "", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This is null when the download throws.
                final String reply = download(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (request != latestRequest) {
                            return;
                        }
                        // The task still runs after a failed download, so waiting callers always
                        // resume.
                        if (reply != null) {
                            showRoute(reply, map, mode);
                        }
                        if (afterReply != null) {
                            afterReply.run();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Runs the task on the main thread once the reply to the latest request has been handled, or
     * that request has failed.
     */
    public void afterReply(Runnable task) {
        afterReply = task;
    }

    /**
     * The whole body is read with line breaks dropped, which the JSON parser does not need.
     */
    private String download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder reply = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                reply.append(line);
            }
            reader.close();
            connection.disconnect();
            return reply.toString();
        } catch (IOException e) {
            // Connection errors end here, and so do HTTP error statuses, because getInputStream
            // throws an IOException for those.
            Log.e("Directions", "Request failed: " + e);
            return null;
        }
    }

    private void showRoute(String reply, GoogleMap map, String mode) {
        try {
            JSONObject root = new JSONObject(reply);
            // The status is stored before it is checked, so callers can read why no route was
            // drawn.
            CountryData.status = root.getString("status");
            if (!CountryData.status.equals("OK")) {
                return;
            }
            // Only the first route's first leg is used. If either array is missing, a
            // JSONException is thrown and caught below, with the status already stored.
            JSONObject leg = root.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0);
            String duration = leg.getJSONObject("duration").getString("text");
            String distance = leg.getJSONObject("distance").getString("text");
            // The texts are kept exactly as the service formats them.
            setFigures(mode, duration, distance);
            PolylineOptions line = new PolylineOptions().width(8).color(Color.BLUE);
            // The line starts at the leg's start and then adds each step's end, so n steps give n
            // + 1 points.
            line.add(toLatLng(leg.getJSONObject("start_location")));
            JSONArray steps = leg.getJSONArray("steps");
            for (int i = 0; i < steps.length(); i++) {
                JSONObject step = steps.getJSONObject(i);
                // Html.fromHtml strips the instruction's markup, and the plain text is appended to
                // the shared CountryData.pathSteps list.
                CountryData.pathSteps.add(Html.fromHtml(step.getString("html_instructions")).toString());
                line.add(toLatLng(step.getJSONObject("end_location")));
            }
            // The line is added only once every step has parsed. A parse error partway through
            // leaves the map unchanged, but any steps already appended stay in the list.
            map.addPolyline(line);
        } catch (JSONException e) {
            Log.e("Directions", "Bad reply: " + e);
        }
    }

    /**
     * A mode that matches none of the four branches leaves every figure as it was.
     */
    private static void setFigures(String mode, String duration, String distance) {
        if (mode.equals("driving")) {
            CountryData.driveDuration = duration;
            CountryData.driveDistance = distance;
        } else if (mode.equals("walking")) {
            CountryData.walkDuration = duration;
            CountryData.walkDistance = distance;
        } else if (mode.equals("transit")) {
            CountryData.transitDuration = duration;
            CountryData.transitDistance = distance;
        } else if (mode.equals("bicycling")) {
            CountryData.bicycleDuration = duration;
            CountryData.bicycleDistance = distance;
        }
    }

    /**
     * This throws JSONException if lat or lng is missing, and showRoute catches it.
     */
    private static LatLng toLatLng(JSONObject location) throws JSONException {
        return new LatLng(location.getDouble("lat"), location.getDouble("lng"));
    }
}
