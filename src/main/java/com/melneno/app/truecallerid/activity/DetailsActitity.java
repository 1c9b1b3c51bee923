/*
 * Shows carrier and location details for a looked-up number and opens a map for its region.
 * initViews binds the views into static CarrierLogoHelper fields. It also queries
 * CarrierRepository for the carrier that matches ResultViews.numberSeries and countryCode, and
 * keeps that cursor open for the life of the screen. The map area's click handler reads the cursor
 * to choose the region, and onDestroy closes the cursor and the repository.
 */
package com.melneno.app.truecallerid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.melneno.app.truecallerid.database.CarrierRepository;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class DetailsActitity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);
        // initViews runs first, so the views and the carrier cursor are in place before
        // updateCarrierLogo is called and before mapLayout gets its click listener.
        initViews();
        CarrierLogoHelper.updateCarrierLogo(this);
        setupClickListeners();
        NativeAdHelper.loadFacebookNative(DetailsActitity.this, CarrierLogoHelper.nativeAdContainer, CarrierLogoHelper.freeImage);
    }
    private void setupClickListeners() {
        CarrierLogoHelper.mapLayout.setOnClickListener(this);
    }

    private void initViews() {
        CarrierLogoHelper.locationText = findViewById(R.id.txtLocation);
        CarrierLogoHelper.carrierLogo = findViewById(R.id.imgProvider);
        CarrierLogoHelper.mapLayout = findViewById(R.id.llMap);
        CarrierLogoHelper.nativeAdContainer = findViewById(R.id.nativeAdContainer);
        CarrierLogoHelper.freeImage = findViewById(R.id.imgFree);
        CarrierLogoHelper.bannerAdContainer = findViewById(R.id.bannerAdContainer);
        // The repository is stored statically so that onDestroy can close it along with its
        // cursor.
        CarrierLogoHelper.carrierRepo = new CarrierRepository(this);
        // The database is created, then opened, then queried. The query depends on
        // ResultViews.numberSeries and countryCode being set before this screen starts.
        CarrierLogoHelper.carrierRepo.createDatabase();
        CarrierLogoHelper.carrierRepo.openDatabase();
        CarrierLogoHelper.numberCursor = CarrierLogoHelper.carrierRepo.queryCarrier(ResultViews.numberSeries, ResultViews.countryCode);
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed before the repository that produced it, and both are closed before
        // super.onDestroy.
        CarrierLogoHelper.numberCursor.close();
        CarrierLogoHelper.carrierRepo.close();
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // With a carrier match, the region is the string in column 4 of the cursor's current row.
        // Each branch below starts MapActivity once, with a "region" extra.
        if (CarrierLogoHelper.numberCursor.getCount() > 0) {
            startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                    CarrierLogoHelper.numberCursor.getString(4).toString()));
        } else {
            // No carrier match: pick the region from the country code
            if (ResultViews.countryCode == "91") {
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "INDIA"));
            } else if (ResultViews.countryCode == "98") {
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "Iran"));
            } else if (ResultViews.countryCode == "39") {
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "Italy"));
            } else if (ResultViews.countryCode == "92") {
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "Palistan"));
            } else if (ResultViews.countryCode == "44") {
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "UK"));
            } else if (ResultViews.countryCode == "57") {
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "Columbia"));
            } else if (ResultViews.countryCode == "60") {
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "Malaysia"));
            } else if (ResultViews.countryCode == "64") {
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "New Zealand"));
            } else {
                // Any code not in the chain sends "Noregion", so this handler never starts
                // MapActivity without a region extra.
                startActivity(new Intent(getApplicationContext(), MapActivity.class).putExtra("region",
                        "Noregion"));
            }
        }
    }
}
