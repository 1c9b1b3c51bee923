/*
 * Turns the "region" string extra into one fixed latitude and longitude pair and opens it through
 * a geo: view intent, with the region as the marker label. It then finishes itself inside
 * onCreate, so it does not stay in the back stack behind the map app. It only hands off to
 * whatever app handles geo: URIs.
 */
package com.melneno.app.truecallerid.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melneno.app.truecallerid.R;

import java.util.Random;

public class MapActivity extends Activity {

    /**
     * Every branch of the chain in onCreate assigns both fields, including the final else, so the
     * URI is always built from a branch's values.
     */
    private double latitude = 21.1702;
    private double longitude = 72.8311;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        getFragmentManager()
                .findFragmentById(R.id.map);
        // Matching ignores case but is otherwise exact, so inner spacing must match. For example,
        // the Mumbai and Madhya Pradesh keys each contain a double space.
        if (getIntent().getStringExtra("region").equalsIgnoreCase("Andhra Pradesh Telecom Region")) {
            // nextInt(6) returns 0 to 5. Values 0 to 4 pick the first five pairs and 5 falls to
            // the else pair; for example, l = 2 yields 16.5062, 80.6480.
            Random random = new Random();
            int l = random.nextInt(6);
            if (l == 0) {
                latitude = 14.4426;
                longitude = 79.9865;
            } else if (l == 1) {
                latitude = 13.2172;
                longitude = 79.1003;
            } else if (l == 2) {
                latitude = 16.5062;
                longitude = 80.6480;
            } else if (l == 3) {
                latitude = 16.3067;
                longitude = 80.4365;
            } else if (l == 4) {
                latitude = 17.9689;
                longitude = 79.5941;
            } else {
                latitude = 16.50;
                longitude = 80.64;
            }

        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("WestBengal Telecom Region")) {
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(E) Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("TamilNadu Telecom Region")) {
            latitude = 13.09;
            longitude = 80.27;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Rajasthan Telecom Region")) {
            latitude = 26.5727;
            longitude = 73.8390;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Punjab Telecom Region")) {
            latitude = 30.79;
            longitude = 76.78;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Orissa Telecom Region")) {
            latitude = 20.15;
            longitude = 85.5;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("NorthEastIndia Telecom Region")) {
            latitude = 26.0;
            longitude = 92.7;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Mumbai  Telecom Region")) {
            latitude = 18.9750;
            longitude = 72.8258;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Maharashtra Telecom Region")) {
            latitude = 18.9750;
            longitude = 72.8258;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region")) {
            latitude = 23.25;
            longitude = 77.4170;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Kolkata Telecom Region")) {
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Kerala Telecom Region")) {
            latitude = 8.5074;
            longitude = 76.9730;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Karnataka Telecom Region")) {
            latitude = 12.9702;
            longitude = 77.5603;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Jammu&Kashmir Telecom Region")) {
            latitude = 33.45;
            longitude = 76.24;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Himachal Pradesh Telecom Region")) {
            latitude = 31.1033;
            longitude = 77.1722;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Haryana Telecom Region")) {
            latitude = 30.73;
            longitude = 76.78;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Gujarat Telecom Region")) {
            latitude = 23.2167;
            longitude = 72.6833;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Delhi Telecom Region")) {
            latitude = 28.6139;
            longitude = 77.2090;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Chennai Telecom Region")) {
            latitude = 13.0827;
            longitude = 80.2707;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Bihar & Jharkhand Telecom Region")) {
            latitude = 25.37;
            longitude = 85.13;
        } else if (getIntent().getStringExtra("region").equalsIgnoreCase("Assam Telecom Region")) {
            latitude = 26.14;
            longitude = 91.77;
        } else {
            latitude = 21.0;
            longitude = 78.00;
        }
        // Builds geo:lat,lng?q=<label>&z=16, where the label is "lat,lng(region)" passed through
        // Uri.encode. For "Delhi Telecom Region" this gives
        // geo:28.6139,77.209?q=28.6139%2C77.209(Delhi%20Telecom%20Region)&z=16. The double 77.2090
        // prints as 77.209, the comma becomes %2C and spaces become %20.
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q="
                        + Uri.encode(latitude + "," + longitude + "(" + getIntent().getStringExtra("region") + ")") + "&z=16")));
        // Finishing here means back from the map app returns to the screen that started this one.
        finish();
    }
}
