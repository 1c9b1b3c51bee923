/*
 * Home screen with four tappable layouts and a native ad. The start layout leads to MainActivity,
 * and the share, audio and rate layouts call AdConfig.shareApp, openAudioApp and rateApp. Views
 * live in static NativeAdViews fields that initViews fills, so it must run before the listeners
 * and the native ad load that read them. The start entry goes through an interstitial the same way
 * SearchActivity's search icon does. Back opens ExitActivity instead of simply closing.
 */
package com.melneno.app.truecallerid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melneno.app.truecallerid.R;
import com.melneno.app.truecallerid.ads.AdCallback;
import com.melneno.app.truecallerid.ads.AdConfig;
import com.melneno.app.truecallerid.ads.AdHelper;
import com.melneno.app.truecallerid.ads.AdLoader;
import com.melneno.app.truecallerid.ads.NativeAdHelper;
import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The AdHelper is stored in the shared NativeAdViews holder before the views are looked
        // up.
        NativeAdViews.helper = new AdHelper(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(AdConfig.facebookTestDevice);

        initViews();
        setClickListeners();

        setupPlaceholder();
        // Same interstitial preload as in SearchActivity, with no callback, so an ad may be ready
        // when ll_start is tapped.
        AdLoader.preloadInterstitials(getApplicationContext(), null);
        NativeAdHelper.loadFacebookNative(this,NativeAdViews.nativeAdContainer,NativeAdViews.freeImage);

    }

    private void setClickListeners() {
        NativeAdViews.startLayout.setOnClickListener(this);
        NativeAdViews.audioLayout.setOnClickListener(this);
        NativeAdViews.shareLayout.setOnClickListener(this);
        NativeAdViews.rateLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupPlaceholder(){
    }



    private void initViews() {
        NativeAdViews.startLayout = findViewById(R.id.ll_start);
        NativeAdViews.audioLayout = findViewById(R.id.ll_audio);
        NativeAdViews.shareLayout = findViewById(R.id.ll_share);
        NativeAdViews.rateLayout = findViewById(R.id.ll_rate);
        NativeAdViews.freeImage = findViewById(R.id.imgFree);
        NativeAdViews.nativeAdContainer = findViewById(R.id.nativeAdContainer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_start:
                try {
                    // With primaryLoading false, MainActivity opens only from the ad's dismissal
                    // callback; otherwise it opens at once. Any exception is printed and leaves
                    // the user on this screen.
                    if (!AdLoader.primaryLoading) {
                        AdLoader.showInterstitial(this, "true", new AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                StartActivity.this.startActivity(new Intent(StartActivity.this, MainActivity.class));
                            }
                        });
                    }else{
                        startActivity(new Intent(this, MainActivity.class));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_share:
                AdConfig.shareApp(this);
                break;
            case R.id.ll_audio:
                AdConfig.openAudioApp(this);
                break;
            case R.id.ll_rate:
                AdConfig.rateApp(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
        finish();
    }
}
