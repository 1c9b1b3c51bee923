/*
 * Grid of place categories in which PlaceAdapter is given the bitmaps decoded from assets/place
 * and the labels in placeNames. Tapping a cell looks up placeNames at that position and searches
 * it in a maps app with a geo: query. When AdLoader.primaryLoading is false, the search waits
 * until an interstitial is dismissed. onCreate must decode the images before building the adapter,
 * and it also sets up the Facebook SDK, preloads interstitials and loads a native ad into
 * nativeAdContainer.
 */
package com.melneno.app.truecallerid.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.adapter.PlaceAdapter;
import com.melneno.app.truecallerid.ads.AdCallback;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.AdLoader;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class NearByActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    GridView nearByGrid;
    PlaceAdapter placeAdapter;
    AdHelper adManager;
    private AssetManager assets;
    /**
     * Filled by loadPlaceImages before setupAdapter hands the list to PlaceAdapter. Building the
     * adapter first would give it an empty list.
     */
    ArrayList<Bitmap> placeBitmaps = new ArrayList<>();
    FrameLayout nativeAdContainer;
    RelativeLayout bannerAdContainer;
    ImageView imgFree;
    /**
     * onItemClick reads this array by grid position, so entry i is the search text for cell i;
     * "Travel Agency" appears twice.
     */
    String[] placeNames = {"accounting",
            "bicyclestore",
            "bookstore",
            "bowling alley",
            "Bus Station",
            "Cafe",
            "Car Dealer",
            "Car Rental",
            "Car Repair",
            "Car Wash",
            "Airport",
            "Casino",
            "Cemetery",
            "Church",
            "City Hall",
            "Clothing Store",
            "Courthouse",
            "Dentist",
            "Department",
            "Amusement",
            "Doctor",
            "Electrician",
            "Electronic Store",
            "Embassy",
            "Establishment",
            "Finance",
            "Fire Station",
            "Florist",
            "Food",
            "Funeral Home",
            "Art Gallery",
            "Furniture Store",
            "Gas Station",
            "G.Contractor",
            "SuperMarket",
            "Gym",
            "Hair Care",
            "Library",
            "Liquor Store",
            "L.G Office",
            "Locksmith",
            "ATM",
            "Lodging",
            "Meal Delivery",
            "Meal Takeaway",
            "Mosque",
            "Movie Rental",
            "Movie Theater",
            "Movie Company",
            "Museum",
            "Night Club",
            "Painter",
            "Bakery",
            "Parking",
            "Pet Store",
            "Pharmacy",
            "Shoe Store",
            "Bank",
            "Shopping Mall",
            "Spa",
            "Stadium",
            "Storage",
            "Store",
            "Subway Station",
            "Synagogue",
            "Taxi Stand",
            "Train Station",
            "Travel Agency",
            "Bar",
            "Travel Agency",
            "University",
            "Veterinary Care",
            "Zoo",
            "Beauty Salon"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_place);
        adManager = new AdHelper(NearByActivity.this);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);
        // The order matters: views first, then images, then the adapter and its listener, since
        // each step uses fields set by the one before.
        findViews();
        loadPlaceImages();
        setupAdapter();
        setupListener();
        setupPlaceholder();
        AdLoader.preloadInterstitials(getApplicationContext(), null);
        NativeAdHelper.loadFacebookNative(NearByActivity.this, nativeAdContainer, imgFree);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupListener() {
        nearByGrid.setOnItemClickListener(this);
    }

    private void setupAdapter() {
        placeAdapter = new PlaceAdapter(this, placeBitmaps, placeNames);
        nearByGrid.setAdapter(placeAdapter);
    }

    private void findViews() {
        nearByGrid = findViewById(R.id.nearByGrid);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        imgFree = findViewById(R.id.imgFree);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
    }

    private void loadPlaceImages() {
        assets = this.getAssets();
        try {
            // Decodes every file under assets/place on the main thread. An IOException stops the
            // loop and keeps whatever was decoded so far. decodeStream returns null for a file it
            // cannot decode, and that null is added to the list.
            String[] placeFiles = assets.list("place");
            for (int i = 0; i < placeFiles.length; i++) {
                InputStream inputStream = assets.open("place/" + placeFiles[i]);
                Bitmap bm = BitmapFactory.decodeStream(inputStream);
                // Each stream is closed right after its decode. If close throws, the catch below
                // ends the loop and the bitmap just decoded is not added.
                inputStream.close();
                placeBitmaps.add(bm);
            }
        } catch (IOException ignored) {

        }
    }

    private void setupPlaceholder() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        try {
            // When primaryLoading is false, the search starts only from onAdDismissed; otherwise
            // it starts at once. Position is final so the callback can read it later.
            if (!AdLoader.primaryLoading) {
                AdLoader.showInterstitial(NearByActivity.this, "true", new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // The label is placed into the query as is. For example, the entry "Bus
                        // Station" gives geo:0,0?q=Bus Station, and a geo:0,0 query means a search
                        // near the user's location.
                        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + placeNames[position]);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        // Restricting the intent to that one package skips the app chooser, so
                        // startActivity throws ActivityNotFoundException if the package is not
                        // installed.
                        mapIntent.setPackage("com.google.android.apps.maps");
                        startActivity(mapIntent);
                    }
                });
            } else {
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + placeNames[position]);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
